package dm.ejb.accounts;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * This interface is Declared for the Payment of Part Withdrawal of the Amount from Time Deposit Accounts.
 */
public interface TDPartWithdrawalCtlr extends EJBObject{

	/**retrieves the information according to the key which is passed as parameter.
	* @param : keys	 : keys of the account.
	* @param : RowSet thats need to be fetched.
	*	@return: RowSet which contains the information regarding Drawee, Drawee Address and Instrument Date.
	*/
	public RowSet getAcctDetails( DHash keys,RowSet schRs )throws RemoteException, Exception;

	/**
	 * @param accountInfo hashtable containing the voucher details.
	 * @param depositorInfoArList
	 * @return hashtable contatining the error message.
	 * @throws java.rmi.RemoteException
	 */
	public Hashtable valLastMultiWithdrawal( Hashtable accountInfo, ArrayList depositorInfoArList )throws RemoteException, Exception;

	/** returns the tokens for the corresponding keys for multicurrency.
	* @param txnID		: the transaction id.
	* @param tDetails 	: the transaction details.
	* @param involvesMulCurr 	: flag whether multicurrency is involved.
	* @return 			: int tokencount.
	*/
	public int getTokens( int txnID, Hashtable tDetails, boolean involvesMulCurr )throws RemoteException, Exception;

	/** returns the transfer account information according to key which is passed as a paramteris passed as a
	* @param bankCode			: bank code.
	* @param branchCode 		: branch code.
	* @param accountNumber	: account number.
	* @param schemeCode 		: scheme code.
	* @param currencyCode		: currency code
	**/
	public RowSet getTransferAcctDetails( String bankCode, String branchCode, String acctNum, String schemeCode, String currencyCode )throws RemoteException , Exception;

	/**creates a cash header entrey on the part withdrawal side and returns the txn id after commit.
	* @param transInfo	: transaction information.
	* @return				: token count.
	*/
	public long createCashHeader( Hashtable transInfo, String bankCode, long custId )throws RemoteException , Exception;

	/** creates a transfer header entrey on the part withdrawal side and returns the txn id after commit.
	* @param transInfo	: transaction information.
	* @return				: txn id.
	*/
	public long createTransferHeader( Hashtable transInfo, String bankCode )throws RemoteException , Exception;

	/** creates the voucher details entry in the database according to the hashtable containing all the details, Arraylist
	* @param details	: transaction information
	* @param chargeAcDetails		: ArrayList contining the details
	* @return :true if executed successfully else false.
	**/
	public boolean createTransferLineDebit( Hashtable details , ArrayList chargeAcDetails , String bankCode )throws RemoteException  , Exception;

	/** creates the voucher details entry in the database according to the hashtable containing all the details, Arraylist
	* @param details	: transaction information
	* @param chargeAcDetails	: ArrayList contining the details
	* @return :true if executed successfully else false.
	*/
	public boolean createTransferLineCredit( Hashtable details , ArrayList chargeAcDetails, String bankCode )throws RemoteException  , Exception;

	/** creates the voucher details entry in the database according to the hashtable contining all the details.
	* @param transInfo	: Transaction information.
	* @param glDetails		: ArrayList.
	* @return :true if executed successfully else false.
	*/
	public boolean generateCashDetails( Hashtable transInfo , ArrayList glDetails,String bankCode )throws RemoteException  ,Exception;

	/** creates the voucher details entry in the database according to the hashtable contains all details, ArrayList.
	* @param transInfo	: Transaction information.
	* @param glDetails		: ArrayList
	* @return :true if executed successfully else false.
  	*/
	public boolean createDebitTrans( Hashtable transInfo , ArrayList glDetails, String bankCode )throws RemoteException  , Exception;

	/**creates the voucher details entry in the database according to the hashtable contains all details and ArrayList.
	* @param transInfo	: Transaction information.
	* @param debitAcctDetails		: ArrayList.
	* @return :true if executed successfully else false.
	*/
	public boolean createCreditTrans( Hashtable transInfo, Hashtable creditLineDet , ArrayList debitAcctDetails, String bankCode )throws RemoteException  , Exception;

	/**returns a flag for single or multicurrency.
	* @param bankCode  the bank code
	* @param branchCode the branch code
	* @return true if the currency is multicurrency else false.
	*/
	public boolean getMulti( String bankCode, String branchCode )throws RemoteException, Exception;

	/* Add new voucher header entry with passing voucherInfo
	* @param voucherInfo <Hashtable ,representing voucher information and others.
	*/
	public boolean insertVoucherHeader( Hashtable voucherInfo )throws RemoteException, Exception;
	/**
	 * @param input consists of totalInt,split,userId,voucherFlag,mainBankCode,bankCode,mainBranchCode,glVoucherHt
	 * and pfNo.
	 */
	public double getTDSAmount(DHash input)throws RemoteException, Exception;
	
/** generates a transcation for cash payment.
	* @param transInfo	: Transaction information.
	* @param glDetails		: ArrayList .
	* @return :true if executed successfully else false.
	*/
	public boolean genrateTransForCashPaymt( DHash transInfo , ArrayList glDetails )throws RemoteException  ,Exception;

	/** return an arraylist containing the general ledger row with the debit or credit status as per the Hierarchy type.
	* @param paramHt 				:details.
   	* @return 				:ArrayList  containing a row of string values.
	**/
	public ArrayList getGLs( DHash paramHt )throws RemoteException  , Exception;

	/** get the last design date from the details and returns the date to which the calculation is to be done.
	* @param paramHt 	: details containing interest payment frequency and start date.
	* @return 			: next maturity date according to the interest payment frequency.
	*/
	public Date getLastIntDate( DHash paramHt )throws RemoteException, Exception;

	/** returns the earliest rate code amongst existing rate code
	* @return 			: RowSet containing the rate codes.
    	*/
	public RowSet getRateCodes()throws RemoteException, Exception;

	/** returns the voucher authorisation details for the bank.
	* @param bankCode		: bank code.
	* @return 			: RowSet.
	*/
	public RowSet getVoucherAuth( String bankCode )throws RemoteException , Exception;

	/** generates a authentication code and returns its value depending bank code and transaction id.
	* @param paramHt			: details containing bank code and transaction id.
	* @return 			: 	String
	*/
	public String authTDPartWithdrawal( DHash paramHt )throws RemoteException , Exception;

	/**during part withdrawal returns the no of rows affected after the withdrawal amount and principal amount is updated into the database.
	* @param paramHt		: part withdrawal details.
	* @return :number of rows affected.
	*/
	public int UpdateAcctMaster( DHash paramHt )throws RemoteException , Exception;

	/**during part withdrawal payment rowset is generated and returned that contains all the rows of the cur master from the database depending on the
	* txn id which is given and also depending on access level code.
	* @param paramHt		: data to be set to the where clause.
	* @return : Row Set containing the voucherauthatication master details.
	*/
	public RowSet getVoucherAuth( DHash paramHt )throws RemoteException , Exception;

	/** generates transations for the data which is used for the transations.
	* @param keyData  	: data containing transactions details.
	* @return :DHash
	*/
	public DHash createTransactions( DHash keyData )throws RemoteException , Exception;

	/** do transactions for the keyData which is the transaction data and is changed to string and wrapped into Dhash object.
   	* @return : DHash
	* @param keyData	: date that to be added as transaction.
    	*/
	public DHash createTransactionsNew( DHash keyData )throws RemoteException , Exception;

	/**do part withdrawal for all the part withdrawal accounts.
	* @param partWithAcct	:details about the part withdrawal accounts.
	* @return :DHash
    	*/
	public DHash doTDPartWithDrawal( DHash partWithAcct  )throws RemoteException , Exception;
	/* returns the tokens for the corresponding keys for multicurrency.
	* @param txnID		: the transaction id
	* @param tDetails 	: the transaction details
	* @param involvesMulCurr 	: flag whether multicurrency is involved
	* @return			: long tokencount.
	*/
	public long getTokens( long txnID, Hashtable tDetails, boolean involvesMulCurr )throws RemoteException, Exception;
}
