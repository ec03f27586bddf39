package dm.ejb.accounts;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * This interface is Declared for the 'Account Renewal /Renewal Pre Matue' .
 *
 */
public interface TDAccountRenewalCtlr extends EJBObject {

	/**This method checks for the interest payment mode of the account and
	calculates interest till the current date if L(l) ,C(cumulative) or payment mode is null
	calculates the interest till the close date if monthly,quarterly or yearly along with the
	scheme details and number of days.
	@param : bank code
	@param : branch code
	@param : account number
	@param : scheme code
	@return : hashtable containing interest,startdate ,closedate,number of days for the given date.
	*/
	public Hashtable getSchemeDet(String bankCode ,String branchCode,String accountNo,String schemeCode)throws RemoteException,Exception;

	/** checks if the transferred maturity interest -(act) is on closing or renewal
	* @param 	: Account Number
	* @return 	: boolean
	*/
	public boolean checkIfXfrMatIntrstOnCls( String accountNo ) throws RemoteException, Exception;

	/**This method retrieves the amount of interiew to be DEBITED/CREDITED according to the interest payment mode
	@param : bank code
	@param : branch code
	@param : account number
	@param : scheme code
	@param : hashtable containing information about interest.
	*/
	public double getInterestAmount(String bankCode ,String branchCode,String accountNo,String schemeCode,Hashtable renewalInfo)throws RemoteException , Exception;

	/* This method sets the data to the  calcTdProv class and calls the method getRenewalDate()
 * whichcalculating the next maturity date
 * @param : Principal amount
 * @param : interest rate
 * @param : start  date  for calculating the number of days
 * @param : maturity date  for calculating the number of days
 * @return :true if valid else false
	*/
	public boolean checkRenewalDate(double principal,double rate,Date startDate,Date maturityDate)throws RemoteException,Exception;


	/** This method returns the ArrayList storing the instuctions to debit the credit head of the new Balance account opening
	* @param   : Information about the interest amount for renewal.
	* @return  : ArrayList.
	**/
	public ArrayList performAccountValidation(Hashtable renewalInfo)throws RemoteException , Exception;

	/** creates the voucher detail transactions for debiting into the respective account regarding Credit  Account Transfer entry at renewal
	*@param  : Hashtable
	**/
	public boolean creditAccountTransferEntry( Hashtable renewalInfo , double amount , double interestAmount )throws RemoteException  , Exception;

	/**To chk if Account is a TD account if the module module code is passed.
	@param modkey : module key
	@return : boolean
	 */
	public boolean checkModuleIfTD(String modkey)throws RemoteException,Exception;

	/**returns a flag whether maturity value is to be fetched from member definition or scheme definition
	 * @param bankCode
	 * @param branchCode
	 * @param scheme
	 */
	public int decideGetTDMaturityValue(String bankCode,String branchCode,String module,String scheme,String currencyCode)throws RemoteException,Exception;

	/** Calls the getMaturityValueForTDs of ITDCalculators and retrieves the
 	  * result and passes on to GetMaturityValue of TDCalculation2 to
	 * find out the result of the query
	 * @param renewalInfo	: Hashtable containing the renewal information.
	 * @returns Hashtable containing the result
	 *
	 */
	public Hashtable getTDMaturityValue( Hashtable renewalInfo )throws RemoteException,Exception;

	/* returns Recurring Deposit Scheme Rate Of Interest %
	* @param bankCode
	* @param schemeCode
	* @param rdAcctAmount  
	* @param currencyCode
	* @return hashtable
	*/
	public Hashtable getRSAcctInfo(String bankCode,String branchCode,String schemeCode,String rdAcctAmount,String currencyCode)throws RemoteException,Exception;
	
	/** returns the transaction amount for credit account transfer.
 	 *
	 * @param maturityValue	: maturity amount.
	 * @param interestAmount	: interest amount.
	 * @return 	: double value of the amount.
    	 */
	public double getTxnAmtForCraditAcTransfer( double maturityValue , double interestAmount )throws RemoteException , Exception;

	/**
	** returns boolean  value for credit account transfer
	**/
	public boolean chkAmountForCraditAcTransfer( Hashtable accountInfo )throws RemoteException,Exception;

	/**
    	* Calls the Do Insertion function of the TDClosed Account
 	* @param closeAcctHt the closed account details
	* this function is to create a table entry that is to insert a row in the TD
	* account closing master if the account is closed,
	*/
	public int addNewClosedAccount(Hashtable closeAcctHt)throws RemoteException,Exception;

	/**This function is for update to account master ...
	*@param  : bankCode
	*@param : branchCode
	*@param : closeDate
	*@param : custId
	*/
	public int closeAccount(String bankCode,String branchCode,java.util.Date closeDate ,long custId)throws RemoteException,Exception;

	/** This method creates the voucher header entry regarding Credit Account Transfer
	* @param: Account information
	* @return int
	*
	*/
	public int createVoucherHeader(Hashtable renewalInfo )throws RemoteException , Exception;

	/** Method to set the pay able amount.
	* @param 	: Account information about principal, interest amount and hierarchy.
	*/
	public double setPayableAmount(Hashtable accountInfoht )throws RemoteException , Exception;

	/** This method checks for shadow balance.
	* This method may gives you the account credit or debit status.
	* @param balance	 : Shadow balance for the account
	* @param amount	 : amount.
	*/
	public boolean checkShadowBalDebit(double balance,double amount )throws RemoteException , Exception;

	/** returns the charge options from charge_scheme_definitions
	    @param :- bankcode;
		@param :- branchcode;
		@param :- schemecode;
		@param :- currencycode;
		@return :- returns RowSet;
		*/
	public RowSet getChargeOptions(String bankCode,String branchCode, String schemeCode, String currencyCode) throws RemoteException , Exception;

	/* This method sets the data to the  calcTdProv class for the corresponding accounts
    	* @param : bank code
    	* @param : branch code
    	* @param : current amount
    	* @param : maturity amount
	* @param : principal
    	* @param : interest amount
    	* @return double value
    	*/
	public double setData( String bankCode , String branchCode , double amount , double currentAmount,double principal,double interest, boolean partClose )throws RemoteException,Exception;

	/** Returns the row set after executing the sql statement regarding the voucher header according to the
	* bank code, branch code, account number, scheme code, currency code and account Id.
	* @param : Account information.
	* @return :rowset
	*
	**/
	public RowSet getAccInfo( Hashtable closeAcctInfo )throws RemoteException  , Exception;

	/** returns a Rowset of time deposit new account
	* @param 	: Information about the new account.
	* @return 	: rowset
	*
	**/
	public RowSet getNewAcct( Hashtable renewalInfo )throws RemoteException  , Exception;

	/** returns the rowset of the scheme by executing a sql statement.
	* @param bankcode	: bank code
	* @param branchcode	: branch code
	* @param schemecode	: scheme code
	* @param iscucode	: currency code
	* @return 		: rowset from the sql statement of the function.
    	*/
	public RowSet getRSSchemeDefinitions( String bankCode ,String branchCode,String scheme,String currencyCode ) throws RemoteException,Exception;

	/** return the currency code
	* @param bankCode	: bank code.
	* @param branchCode	 : branlch code.
	* @return 	: String	the code of the currency.
	**/
	public String getBaseCurrency( String bankCode ,String branchCode )throws RemoteException,Exception;

	/**Returns the row set after executing the sql statement
	  * @param :- account Number
		* @param :- account id
		* @return :- returns RowSet
		*/
	public RowSet getLienRegister(String AccountNo, long accountID)throws RemoteException,Exception;

	/** calculate a new renewal date for the corresponding maturity amount,number of months and period
    	* @param amount 		: amount
    	* @param multipleOf	 	: number of months.
    	* @param startDt		: start date for calculating the number of days.
    	* @matDate 			: maturity date for calculating the number of days.
    	* @param rs			: rowset
	* @return :boolean
	*/
	public boolean valRenewalDate(double amount ,double multipleOf ,Date startDt,Date matDt,RowSet rs )throws RemoteException,Exception;

	/**Check if a lien period exists on the last balance of the account .
	  * @param :- rowset
		* @param :- account number
		* @return :- boolean
		*/
	public boolean checkLien(RowSet rs , String AccountNo)throws RemoteException,Exception;

	/**calls the getCustomerDetails of TDModify which gives a rowset related to Customer Details
	  * @param :- bankCode;
		 * @param :- BranchCode;
		*@param :- custId as string;
		*@return :- rowSet;
		*/
	public RowSet getCustomerDetails(String bankCode , String branchCode, String custId)throws RemoteException,Exception;

	/** returns the rowset from sql statement.
	* @param bankcode	:Bank code.
	* @param branchcode 	:Branch code.
	* @return 		:rowset from the sql statemet.
	**/
	public RowSet getBranchNm(String bankCode ,String branchCode)throws RemoteException, SQLException,Exception;

	/** returns whether the module code is conatained in the modules for the particular bank and branch code
	* @param modulekey		:module code
	* @return 				:true if the module code exists and its status is 'Y'else false
	**/
	public boolean chkModuleDesc( String module ) throws RemoteException ,Exception;

	/** returns the rowset from the sql statement.
	* @param bankcode	:bank code.
	* @return 		:rowset.
	**/
	public RowSet getSanctionAuthCode(String bankCode )throws RemoteException , Exception;

	/** returns the row set from sql statement.
	* @param bankcode	:bank code.
	* @param code		:authentication code according to the given bank code,branch code and account number.
	* @param branchcode 	:branch code
	**/
	public RowSet getSanctionAuthDesc( String bankCode ,String code,String branchCode )throws RemoteException , Exception;

	/**This method is used to add to the date in the LmtRnwHistory checking whether the authenticatio
	* is needed or not
	* @param acctLimit represents the AcctMultiLim details;
	*/
	public int addLmtRnwHistory(Hashtable acctLimit)throws RemoteException,Exception;

	/**Calls the doUpdation Of updateAccountMaster tbl
	  * @param bankcode
	  * @param branchcode
	  * @param interestPayDate
	  * @param custId
	  */
	public int updateAccountMaster(String bankCode,String branchCode,java.util.Date interestPayDate,long custId)throws RemoteException,Exception;

	/** Calls the do date checks of the Cstatementchecks and retrieves the sactiondate to a temu variable sactionDate
  	* 	@param :- sanctionDate is the date that al comfs to us from the database converted to string and parsed to a date
   	*	@param :- fromDate is the date that comes to us from the user as date
 	* 	@returns a boolean value indicating whether or not it is valid.
	*/
	public boolean getSanctionDate(java.sql.Date sanctionDate,java.sql.Date fromDate)throws RemoteException,Exception;

	/** Calls the do date check of the Cstatementchecks and retrieves the
 	*  @param reviewDate is the date that comes to us from the table of the database,
 	*  @param fromDate dfrom date put in by the user.
 	*  @param sanctionDate is the date obtained from the database retrieved from the Table
 	* returns a boolean value indicating whether or not it is valid
 	*/
	public boolean getReviewDate(java.sql.Date reviewDate,java.sql.Date fromDate,java.sql.Date sanctionDate) throws RemoteException,Exception;

	/** Calls the do date check of the Cstatementchecks and retrieves the effectivedate to a variable effectivedate
 	*  @param :- effectiveDate is the date that comes to us from the table of the database
	*  @param  fromDate dfrom date put in by the user.
	*  @param sanctionDate is the date obtained from the database retrieved from the Table
 	* returns a boolean value indicating whether or not it is valid
 	*/
	public boolean getEffectiveDateFrom(java.sql.Date effectiveDate ,java.sql.Date fromDate ,java.sql.Date sanctionDate)throws RemoteException,Exception;


	/* This method sets the data to the  calcTdProv class for the corresponding accounts
    	* @param : bank code
    	* @param : branch code
    	* @param : current amount
    	* @param : maturity amount
	* @param : principal
    	* @param : interest amount
    	* @return double value
    	*/
	public double setData( String bankCode, String branchCode, double amount, double currentAmount, double principal, double interest, boolean partClose, double balance )throws RemoteException,Exception;

	/**
	 * @param input consists of principal,rOI,isLastIntRefd,balanceDt,docDt,paymentMode and accountNo.
	 */
	public RowSet calculateInterest(DHash input) throws RemoteException,Exception;

	/**
	 * @param input consists of principal, rOI, balanceDt,docDt and differentDR.
	 */
	public RowSet calcIntRateForMinAddIntRate(DHash input) throws RemoteException,Exception;



}
