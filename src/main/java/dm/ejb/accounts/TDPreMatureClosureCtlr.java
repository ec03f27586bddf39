package dm.ejb.accounts;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * This interface is declared for the Closure of the TD  account prematurely
 *
 */
public interface TDPreMatureClosureCtlr extends EJBObject {
	/**
	 * @return RowSet object of collection of rows of scheme.
	 *        generated details fetched based on bankCode,BranchCode,SchemeCode
	 *        and CurrencyCode parameters
	 * @throws java.rmi.RemoteException
	 */
	public RowSet getSchemeRs(String bankCode,String branchCode,String schemeCode,String currencyCode)throws java.rmi.RemoteException,Exception;
	/**
	 * @return RowSet object of collection of rows
	 *         generated details fetched based on hash tabkle parameters
	 * @throws java.rmi.RemoteException
	 */
	public RowSet getAcctRs(Hashtable paramHt)throws java.rmi.RemoteException,Exception;
	/** returns authentication code rowset from database for the given bank code and user id.
	 * @return RowSet object of collection of rows for authentication code.
	 *         generated details fetched based on bankCode and userCode parameters
	 * @throws java.rmi.RemoteException
	 */
	public RowSet getUserRs(String bankCode,String userCode)throws java.rmi.RemoteException,Exception;
	/* This method is to check whether member exists or not based on bankCode and branchCode parameters
	* @return RowSet object of collection of rows of ArrayList
	*         generated details fetched based on bankCode and branchCode parameters
	*         */
	public RowSet getBranchRs(String bankKey,String branchCode)throws java.rmi.RemoteException,Exception;
	/**
	 * @param bankCode,moduleCode.
	 * @return String flag Yes/No.
	 * @throws java.rmi.RemoteException
	 */
	public String getCheckModule(String bankCode,String moduleCode)throws java.rmi.RemoteException,Exception;
	/**
	 * @param paramHt hashtable containing parameters for validation of accounts.
	 * @param moduleCode
	 * @return ArrayList object that holds the error msg flag to check whether account is valid or not.
	 * @throws java.rmi.RemoteException
	 */
	public ArrayList accountValidate(Hashtable paramHt,String moduleCode)throws java.rmi.RemoteException,SQLException,Exception;
	/**
	 * @param acctDet
	 * @return Hashtable containing all accounts details.
	 * @throws java.rmi.RemoteException
	 */
	public Hashtable getAccountInfofmation(Hashtable acctDet)throws java.rmi.RemoteException,Exception;
	/**
	 * @param chargesArList
	 * @return total amount of the arguments passed.
	 * @throws java.rmi.RemoteException
	 */
	public double getTotalCharges(ArrayList chargesArList)throws java.rmi.RemoteException,Exception;
	/**
	 * fetches information about interesets based on these bankCode,BranchCode,SchemeCode and CurrencyCode parameters.
	 * @return ArrayList object containing all charge information.
	 * @throws java.rmi.RemoteException
	 */
	public ArrayList getChargeInfo(String bankCode,String branchCode,String schemeCode,String currencyCode)throws java.rmi.RemoteException,Exception;
	/**
	 * @param acctDetHt hashtable containing account details.
	 * @param bankCode
	 * @param chargesArList ArrayList object containing charges details.
	 * @return ArrayList charge Interest details.
	 * @throws java.rmi.RemoteException
	 */
	public ArrayList getChargeInterestDetails(Hashtable acctDetHt,String bankCode,ArrayList chargesArList)throws java.rmi.RemoteException,Exception;
	/**
	 * @param paramHt
	 * @return flag true or false.
	 * @throws java.rmi.RemoteException
	 */
	public boolean valMatIntOnClosure(Hashtable paramHt)throws java.rmi.RemoteException,Exception;
	/**
	 * fetches details of TDPrematureInterest
	 * @param ahtM Hashtable Object that holds intent Parameters
	 * @param bankCode nvarChar to get the information about bankCode
	 * @param branchCode nvarChar to get the information about branchCode
	 * @param accountNumber value to hold up the a/Cnumber
	 * @return vec vector object containing details about TDPrematureInterest
	 */
	public Vector getTDPrematureInterest(Hashtable ahtM,String bankCode,String branchCode,String accountNumber)throws java.rmi.RemoteException,Exception;
	/**returns the result of another method getActualInterest which calculates  interest
	* @return	: double value representing the actual interest calculated based on rate,principal and days
	* @param rate 	: double value representing the rate of interest
	* @param principal 	: double value representing the principal amount
	* @param days 	: double value representing the number of days
	*/
	public double getActualInterest( double rate , double principal,double days )throws java.rmi.RemoteException ,Exception;
	/** returns a flag containing either true or false to represent whether  it is multicurrency or not
	* @param bankCode	:bank code
	* @param branchCode	:branch code
	* @return 			:true if the currency is multicurrency else false
    * calls getMulti() method from IBranchCurrencyDetails interface
   	**/
	public boolean getMulti( String bankCode , String branchCode )throws java.rmi.RemoteException  , Exception;
	/**
	 * @param paramHt
	 * @param acctDetHt
	 * @param baseCurrencyCode
	 * @throws java.rmi.RemoteException
	 */
	public Hashtable multiCurr(Hashtable paramHt,Hashtable acctDetHt,String baseCurrencyCode)throws java.rmi.RemoteException,Exception;

	/**
	 * @param txnId
	 * @param acctDetHt
	 * @param hasBaseCurrency
	 */
	public int getTokens( int txnId, Hashtable acctDetHt, boolean hasBaseCurrency )throws java.rmi.RemoteException ,Exception;
	/**
	 * @throws java.rmi.RemoteException
	 */
	public Hashtable getCreditDetails(Hashtable paramHt,Hashtable val,Hashtable chargeAmts)throws java.rmi.RemoteException,Exception;

	/**
	 * Act main Class and some intermediate DHash parameters as input and return flag
	 * @param transDetails
	 * @param paramHt
	 * @param amount
	 * @return flag to indicate that validation done or not.
	 * Method involves getting details about transaction of Abstract account details
	 * and schemedefinition & renewal types
	 */
	public boolean  valRenewalDetails(Hashtable transDetails,Hashtable paramHt,double amount)throws java.rmi.RemoteException,Exception;
	/**This method gives the total payable amount and calls the transfer balance of the
	 * AcctMaster to linkup the details of the corresponding receipt number of  cash receipt master
	* @param: payableAmount the payable amount.
	**/
	public boolean checkPayableAmount(double payableAmount)throws java.rmi.RemoteException,Exception;
	/**creates a transfer header entrey on the part withdrawal side and returns the txn id after commit.
	 * @param paramH	: transaction information.
	 * @return txn id.
	*/
	public long createTransferHeader(Hashtable paramH ,String bankCode)throws java.rmi.RemoteException,Exception;
	/**creates a cash header entry on the part withdrawal side and returns the txn id after commit.
	 * @param paramH	: transaction information.
	 * @return token count.
	*/
	public long createCashHeader( Hashtable paramH ,String bankCode, long custId)throws java.rmi.RemoteException,Exception;

	/** returns the ugl rowset for the corresponding part withdrawal tructions.
	* @param pvH		: field
	* @param custId  	: field
	* @return				: rowset.
	**/
	public RowSet getGL( Hashtable pvH,  long custId ) throws RemoteException,Exception;

	/**creates the voucher details entry in the database according to the hashtable contains all the details, Arraylist
	* @param paramHt	: transaction information.
	* @param data		: details .
	* returns the voucher details entry in the database according to the hashtable contains all the details, Arraylist
	*/
	public void createCashDetail( Hashtable paramHt , Hashtable data,String bankCode)throws java.rmi.RemoteException,Exception;
	/**creates the voucher details entry in the database according to the principal and interest amount.
    * transfer against transfer .
	* @param paramHt			: Transaction information.hashtable.
	* @param data 		: hashtable contains principal and interest amount.
    **/
	public void createTransferDetail( Hashtable paramHt , Hashtable data, String bankCode)throws java.rmi.RemoteException,Exception;
	/**creates the voucher details entry in the database according to the hashtable contains all the details.
	* @param transInfo		: transaction information.
	* @param glDetails  	: gl details .
	**/
	public void generateCashFirst(Hashtable transInfo , Hashtable acctDetails, Hashtable glDetails,String bankCode)throws java.rmi.RemoteException,Exception;
	/**this is to call last transactions
	* @param custId		: customer id.
	* @param paramHt		: Transaction information.hashtable.
	*/
	public void generateClosing( long custId , Hashtable paramHt ,String bankCode)throws java.rmi.RemoteException,Exception;
	/**This method is part  writsdrawal  procedure and have to do the
	* actual taskes to be done for the process and they sections are described below
	* 4)books the entries taking them from the snames and making the the corresponding
	* insert and return the success indicator which can be checked for the
	* commit and support.
	* @param :ash containing data to be used to retrieve rowset and other set of values.
	*/
	public boolean actualAddition(Hashtable accounDet,Hashtable bookinData,Hashtable transferAmount,Hashtable transeferData)throws java.rmi.RemoteException,Exception;
	/**creates the voucher details entry in the database according to the hashtable contains all details, ArrayList.
	* @param paramHt			: Transaction information.
	* @param paramHt1 			: hashtable containing transfer charge details.
	* @param data		: details
  	*/
	public void generateTransSecond( Hashtable paramHt , Hashtable paramHt1 , Hashtable data ,String bankCode)throws java.rmi.RemoteException,Exception;
	/**do the debit to the cash account credit to the mutual fund bank charge prebooked charges and do transfer debit.
	* @param paramHt			: Transaction information.hashtable.
	* @param paramHt1 			: hashtable containing interest details.
	* @param data 		: details.
	**/
	public void generateTransFirst( Hashtable paramHt , Hashtable paramHt1 , Hashtable data , String bankCode)throws java.rmi.RemoteException,Exception;
	/* Function to be called when the total closure or prematature closure is opted
	* @param ahkeys Hashtable Object that holds intent Parameters
	* @returns hashtable that is to be passed to the Balance Transferers
	*/
	public Hashtable getTDPrematureInterest(Hashtable ahtM)throws java.rmi.RemoteException,Exception;
	/** executes select statement and the values  supply to  the product definition
	* @param bankCode 	:bank code.
	* @param branchCode	:branch code.
	* @param schemeCode	:scheme code.
	* @param currencyCode	:currency code.
	* @param productCode 	:product code.
	* @return RowSet 	:rowset.
    */
	public RowSet getProductDtls(String bankCode , String branchCode , String schemeCode , String currencyCode , String productCode ) throws java.rmi.RemoteException,SQLException,Exception;
	/** this method returns rate od interest depanding on the days.
   * @param depositor		:details about depositor.
   * @return 			: hashtable details about interests.
    */
	public Hashtable getTDInterest(Hashtable depositor)throws java.rmi.RemoteException,Exception;
	/** executes sql result set and returns it.
	 * @return :: rowSet result of the execution of sql expression.
	*/
	public RowSet tdiaryQuery()throws java.rmi.RemoteException,Exception;
	/** supplies the values to  the tddiaryproc tbl to calculate interest to the amount .
	* @param input		:DHash that contains all the required .
    */
	public void tddiaryProc(DHash input)throws java.rmi.RemoteException,Exception;
	/**get the td type of holded off details and returns the interest rate.
	* @param input 		:DHash that contains details aboute.
	* @return hashtable 	:containing info about .
	*/
	public Hashtable preTdDiary(DHash input)throws java.rmi.RemoteException,Exception;
	/** executes the sql statement.
	* @param fromDate	: from date.
	* @param toDate	: to date.
	* @return 		:rowset.
    */
	public RowSet tdYearBeginEnd(String fromDate , String toDate)throws java.rmi.RemoteException,Exception;
	/* returns the product details, also taking the matures value into account */
	public RowSet getProductDtls(String bankCode, String branchCode, String schemeCode, String currencyCode, String productCode, String matures)throws SQLException,java.rmi.RemoteException,Exception;

}
