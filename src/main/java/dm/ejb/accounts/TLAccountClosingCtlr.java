package dm.ejb.accounts;

import dm.ejb.utils.DHash;
import dm.persist.accounts.AccountProduct;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface TLAccountClosingCtlr extends EJBObject {
	/**
	 * @param bankCode This where clause represents the bank code
	 * @param branchCode This where clause represents the branch code
	 * @param schemecode This where clause represents the scheme code for which details are to be fetched
	 * @param currencyCode this represents the currency code for the scheme
	 * @return the ArrayList based on the parameter passed
	 */
	public ArrayList getChargeInfo(String bankCode,String branchCode,String schemeCode,String currencyCode)throws java.rmi.RemoteException,Exception;
	/* This method checks whether scheme code in account master is interest or not
	* @param : scheme code from account master
	* @return: true or false
	*/
	public boolean checkScheme(String schemeCode)throws java.rmi.RemoteException,Exception;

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
	/**
	 * @return RowSet object of collection of rows for authentication code.
	 *         generated details fetched based on bankCode and userCode parameters
	 * @throws java.rmi.RemoteException
	 */
	public RowSet getUserRs(String bankCode,String userCode)throws java.rmi.RemoteException,Exception;
	/**
	 * @return RowSet object of collection of rows of ArrayList
	 *         generated details fetched based on bankCode and branchCode parameters
	 * @throws java.rmi.RemoteException
	 */
	public RowSet getBranchRs(String bankKey,String branchCode)throws java.rmi.RemoteException,Exception;
	/**gets the interest payment mode .
	 * @param infoHt
	 * @return hashtable 		:MemberDefinition
    	 *
	   obtains connection to database using EJB connection through Pooling and
	   JNDI names
	   returns the Interest Payment Mode and returns the same
    	 */
	public Hashtable getIntDetails(Hashtable infoHt)throws RemoteException,Exception;

	/** executes the sql statement and returns the value of the sql fired sql quesry
	* @param chargeDetails	: charge details.
	* @param bankCode	: bank code.
	* @param accountNo 	: account.
   	**/
	public double getUnchargeDetails(Hashtable chargeDetails, String bankCode,String accountNo)throws java.rmi.RemoteException , Exception;

	/**The function is used to get the pending withdrawal amount for the account.
	 * @param paramHt
	 * @return hashtable containing the arguments.
	 */
	public Hashtable getPending(double payableAmount,double payableAmt,Hashtable paramHt)throws java.rmi.RemoteException ,Exception;
	/**This method is part  writsdrawal  procedure and have to do the
	 * actual taskes to be done for the process and they sections are described below
	 * 4)books the entries taking them from the snames and making the the corresponding
	 * insert and return the success indicator which can be checked for the
	 * commit and support.
	 * @param :ash containing data to be used to retrieve rowset and other set of values.
	 */
	public boolean actualAddition( Hashtable accounDet, Hashtable bData,Hashtable transferAmount, Hashtable interestData )throws java.rmi.RemoteException,Exception;
	/**returns a flag containing either true or false to represent whether  it is multicurrency or not
	 * @param bankCode	:bank code
	 * @param branchCode	:branch code
	 * @return 		true if the currency is multicurrency else false
    	* calls getMulti() method from IBranchCurrencyDetails interface
   	*/
	public boolean getMulti( String bankCode , String branchCode )throws java.rmi.RemoteException  , Exception;
	/**
	 * @param paramHt
	 * @param ratesHt
	 * @return hashtable containing multi currencies.
	 * @throws java.rmi.RemoteException
	 */
	public Hashtable multiCurr(Hashtable paramHt,Hashtable ratesHt,String currencyCode)throws java.rmi.RemoteException ,Exception;
	/**returns the tokens for the corresponding keys for multicurrency.
	 * @param txnId		: the transaction id
	 * @param paramHt 	: the transaction details
	 * @param flag 	: multicurrency flag
	 * @return			: int tokencount.
	*/
	public int getTokens( int txnId, Hashtable paramHt, boolean flag )throws java.rmi.RemoteException , Exception;
	/**
	 * @return long value of token represents the index in the transaction table.
	 */
	public long getTokens( long txnId, Hashtable paramHt, boolean flag )throws java.rmi.RemoteException , Exception;
	/**
	 * @param createTransactionHt
	 * @param accountDet hashtable containing the account details.
	 * @param chargeDetails hashtable containing the charge amount details.
	 * @return hashtable containing the credit line details.
	 * @throws java.rmi.RemoteException
	 */
	public Hashtable getCreditDetails(Hashtable createTransactionHt,Hashtable accountDet,Hashtable chargeDetails)throws java.rmi.RemoteException ,Exception;
	/**
	 * @param createTransactionHt
	 * @param withBkCharges
	 * @param accountDet
	 * @return hashtable containing debit Line details.
	 * @throws java.rmi.RemoteException
	 * returns a hashtable containing debit Line details
	 */
	public Hashtable getDebitDetails(Hashtable createTransactionHt,Hashtable withBkCharges,Hashtable accountDet)throws java.rmi.RemoteException,Exception;
	/**creates a cash header entrey on the part withdrawal side and returns the txn id after commit.
	 * @param paramH					:transaction information.
	 * @return long value of token count.
	*/
	public long createCashHeader( Hashtable paramH,String bankCode, long custId)throws java.rmi.RemoteException,Exception;
	/**creates a transfer header entry on the part withdrawal side and returns the txn id after commit.
	 * @param paramH :transaction information.
	 * @return txn id.
	*/
	public long createTransferHeader( Hashtable paramH,String bankCode)throws java.rmi.RemoteException,Exception;
	/**returns a rowset object  whenever obtained ..
	 * @return RowSet : GeneralLedger
    */
	public RowSet getSeperateAccount( String branchCode , long custId )throws RemoteException , Exception;
	/**With the information obtained from the PartWithdrawalDetail object and the
	 * invoked method DoPartWithDrawal of PartWithdralal and updates the corresponding data.
	 * The af or e object that represents the args for the Method and the remote interface
	 * Accessed. Here with the view that completeness and ease of modifications has
	 * Inly need became the set of differences and needed exceptions handling
	 * and debugging.
    */
	public void generateCashDebit(Hashtable transInfo, Hashtable recBranchHt, Hashtable data,String bankCode)throws java.rmi.RemoteException ,Exception;
	/**this is to call last transactions
	 * @param custId			:customer id
	 * @param result			:Transaction results.haahtable
	*/
	public void generateClosing( long custId, Hashtable result,String bankCode)throws java.rmi.RemoteException,Exception;
	/**try to add the details into the voucher details entry.
	 *@param	: transaction information.
	 *@param	:value to be searched.
	*/
	public void createCashDetail( Hashtable transInfo, Hashtable recBranchHt,String bankCode )throws java.rmi.RemoteException,Exception ;
	/**creates the voucher details entry .
	 * @param transInfo		: transaction information.hashtable.
	 * @param recBranchHt			: value to be searched.
    */
	public void createTransferDetail( Hashtable transInfo, Hashtable recBranchHt,String bankCode )throws java.rmi.RemoteException,Exception;
	/**process charge interest and retuens the interest arraylist.
	 * AccountDefinition,ChargeDetails,ChargesDefinition,Detail.
	 * @param paramHt 	:transaction.hashtable.
	 * @param bankCode		:bank code.
	 * @param cha		:charges.
	 * @return ArrayList
	 */
	public ArrayList getChargeInterestDetails( Hashtable paramHt,String bankCode, ArrayList cha )throws java.rmi.RemoteException,Exception;
	/**returns the actual value of the charge according to the charge hierarchy like percentage,fixed or on both
	 * @param ABank is the interest which the result of the getChargeInterestDetail function
	 * shall check on to get the corresponding value and return the value
	 */
	public double getTotalCharges( ArrayList ABank )throws java.rmi.RemoteException , Exception;

	/**This method gives the total payable amount and calls the transfer balance of the
	 * AcctMaster to linkup the details of the corresponding receipt number of  cash receipt master
	* @param: payableAmount the payable amount.
    	*/
	public boolean checkPayableAmount(double payableAmount)throws java.rmi.RemoteException,Exception;
	/** returns the ugl rowset for the corresponding part withdrawal tructions.
	 * @param acctDetails		: field
	 * @param accountID  	    :
	 * @return				: rowset.
	 **/
	public RowSet getGL( Hashtable acctDetails,long accountID)throws java.rmi.RemoteException,Exception;
	/**creates the voucher details entry in the database according to the hashtable containing all the details regarding Part withdrawal and the corresponding.
	 * @param transInfo		: transaction information.
	 * @param data		: details
     */
	public void generateTransDebit( Hashtable transInfo,Hashtable acctDetails,Hashtable data,String bankCode )throws java.rmi.RemoteException,Exception ;
	/**creates the voucher details entry in the database according to the hashtable containing all the details, Arraylist erenewed  Account transfer.
	 * @param transInfo			:
	 * @param data  :hashtable.
    */
	public void generateTransCredit( Hashtable transInfo, Hashtable acctDetails, Hashtable data,String bankCode )throws java.rmi.RemoteException,Exception ;
	/**
	 * @param accountID  ,bankCode.
	 * @return  voucher details.
	 * @throws java.rmi.RemoteException
	 */
	public RowSet getTermLoans(long accountID,String bankCode)throws java.rmi.RemoteException,Exception;
	/** Getting Voucher Details…
     *	@param: bankcode,branchcode,CustId
    */
	public RowSet getVoucherDetailsCust(String bankKey,String branchCode,String custId)throws java.rmi.RemoteException,Exception ;
	/** Getting Voucher Details…
     *	@param: bankcode,branchcode,acctNo
    */
	public RowSet getVoucherDetailsAcct(String bankKey,String branchCode,long acctNo)throws java.rmi.RemoteException,Exception ;
	/** Get the ACCloseDetail Object. here handle is for ACCloseDetails
	    @param : bankCode	    : BankCode.
	    @param : branchCode	    : BranchCode.
        @param : acctId     : Account Id
        @return : handle 	: handle for the details
      */
	public RowSet getAcCloseDetails(String bankCode,String branchCode,long acctId)throws java.rmi.RemoteException,Exception ;
	/**Calls Function Of Insertion for the AC_CLOSE_DETAIL
	    @param : Bank Code
		@param : Branch Code
		@param : Account No
		*/
	public boolean updateACCloseDetails(String bankCode,String branchCode,long acctNo)throws java.rmi.RemoteException,Exception ;
	/** Calls Function of UpdateACCloseDetails
        @param : di which is a hashtable with all the keys and the corresponding values for the insert
       */
	public boolean updateACCloseDetails(DHash input)throws java.rmi.RemoteException,Exception ;
	/**Gets a delete a particular account and including the details of
	 * account Close details
	 * @param acctId the account id
	 * @param bankCode the bank code
	 */
	public boolean deleteAc(long acctId,String bankCode)throws java.rmi.RemoteException,Exception ;
	/**
	 * @param input ,availablePrinciple,currentDate and dsKeysAndVal.
	 * @throws java.rmi.RemoteException
	 */
	public void insertupdateInterestHistory(DHash input)throws RemoteException,Exception;
	/**
	 * @param input consists of bankCode,branchCode,date,chargedToInt
	 * ,chargedDate,accountNo and resetDate.
	 * @return int 1 or 0 depending on certain cases.
	 * @throws java.rmi.RemoteException
	 */
	public int minInterestRecovery(DHash input)throws RemoteException,Exception;
	/**
	 * @param bankCode
	 * @param branchCode
	 * @param currDate
	 * @param intHistory
	 * @return String[] consists of ddValue,mmValue,yyValue and daysValue.
	 */
	public String[]  checkMinIntRecovery(String bankCode, String branchCode, Date currDate,RowSet intHistory )throws java.rmi.RemoteException, Exception;

	/** Updates the PayInterestCharged Date
	    @param : Bank Code
		@param : Branch Code
		@param : Account Code
		@param : Account No
		@param : Scheme
		*/
	public int updateIntPayChargedDate(String bankCode,String branchCode, String accountCode, String accountNo,String scheme )throws java.rmi.RemoteException, Exception;

	/** returns "AccountProduct[]" object using Standard summary
     *  Methods. Creates Hash Table ht using the vec and try to obtain connection thru
     *  DataFilterUtility.
     *  @param vec  of type Vector object
     *  @returns array of AccountProduct objects
     */
	public AccountProduct[] getSummary(Vector vec,Vector accProdVect)throws java.rmi.RemoteException,Exception;
	/**
	 * @param input
	 * @return double value consisting of interestrate.
	 * @throws java.rmi.RemoteException
	 */
	public double getInterestRateForMinDaysIntRecovery(DHash input)throws java.rmi.RemoteException,Exception;


}
