package dm.ejb.accounts;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * This interface is declared for the Transferring  the balance from the old account to the new account after the renewal.
 *
 */

public interface TDCommonCtlr extends EJBObject{
	/* @returns the Hashtable representing the details about depositer
	 * @param bankcode
	 * @param branchcode
	 * @param accountNo
	 * @param scheme code
	 */
	public Hashtable getDepParticlrDet( String bankCode,String branchCode,String accountNo, String schemeCode ) throws RemoteException,Exception;

	/** Calls the AddNewSIDet of SIDetails and stores a set of values that is inserted into the table for a FD deposit Scheme
 	* @param dispatch the hashtable with the keys
 	* This method is called for the purpose of inserting the scheme indicator with particular set of values to the table scheme
	* indicator detail entry
	*/
	public void addNewSIDet( Hashtable dispatch )throws RemoteException,Exception;

	/**To retrieve the currently active rate for the currency for a day
	 * @param currencyCode
	 * @param date
	 */
	public Hashtable getCurrencyInfo( String currencyCode, Date date )throws RemoteException,Exception;

	/**Call the getIntPayMode of IAccountInterest and retrieves the information to a variable intParticularsHt from the account interest master
 	* @param bankCode   Bank code
	* @param branchCode Branch code
 	* @param intPayRefNo   Interest Pay reference number of the data
 	* @param intPayFreq Interest pay frequency
 	* This is a method which retrieves the interest payment mode of the table to an hash table
 	*/
	public void getInterestPayMode( String bankCode, String branchCode, String intPayRefNo, String intPayFreq ) throws RemoteException,Exception;

	/** retrieves the payable account information according to bank code and scheme code
	* @param 	: bankCode  bank code.
	* @param 	: branchCode the branch code
	* @param  	: accNum the account number
	* @param 	: schemeType the scheme type
	* @return 	: Hashtable contains information about payable accounts.
	**/
	public Hashtable getPayableHeadInfo( String bankCode , String branchCode, String accNum , String schemeType ) throws RemoteException,Exception;

	/**gives the information about the Instruments maintained
	  * to Hashtable and returns a hashtable
	  * @param bank code	   Bank key
	  */
	public Hashtable getInstrumentInfo ( String bankCode ) throws RemoteException,Exception;

	/** This method returns the details of the member definition table in the form of hash table
    	* @param : bankCode representing the bank code
	* @param : branchCode representing the branch code
    	* @return : memberInfoHt
    	*/
	public Hashtable getNextMaturityDate( String bankCode, String branchCode, String currencyCode, String schemeCode, Date startDate, String matStat, int maturityPeriod  )throws RemoteException,Exception;

	/** Calls the Add New account method of the IAccount bean and passes the key as its parameter with the Keys for accounts.
	* @param: newAccount
	*/
	public void addNewAccount( Hashtable newAccount )throws RemoteException,Exception;

	/** returns the Run Ac Isn from the customer Isn.
    	* @param 	: custIsn	the value of customer Isn.
    	* @return 	: RunAcIsn.
	 */
	public long getRunAcISNFromCustISN( long custISN )throws RemoteException,Exception;

	/** returns the run ac detail according to the  run ac Isn.
     	* @param RunAcISN	: the RunAcIsn.
    	* @return 	: Hashtable the details of the run ac account.
    	*/
	public Hashtable getRunAcDetail( long RunAcISN )throws RemoteException,Exception;

	/* Addes the record  into the tblRunningAcMaster  for the customer who is the main depositor of the account
	* @param :isn_runacct
	* @param isn_cust representing customer Id
	* @param bankCode representing the bank code
	* @param branchCode representing the branch code
	* @param acctNum representing the account number
	* @param schemeCode representing the scheme code
	* @param :current account balance
	*/
	public void addRunAcRecord( long isnRunAcct, long isnCust, String bankCode,  String branchCode, String acctNum,
								String schemeCode, String balanceAmt ) throws RemoteException,Exception;

	/* Modifies the record  in the tblRunningAcMaster  for the customer who is the main depositor of the account
	* @param :isn_runacct
	* @param isn_cust representing customer Id
	* @param bankCode representing the bank code
	* @param branchCode representing the branch code
	* @param acctNum representing the account number
	* @param schemeCode representing the scheme code
	* @param :current account balance
	*/
	public void modRunAcRecord( long isnRunAcct, long isnCust, String bankCode,  String branchCode, String acctNum,
								String schemeCode, String balanceAmt ) throws RemoteException,Exception;

	/**Checks for the glinfo of the schemecode to get the glheadcode feild.
	  * @return DHash containing the Gl Codes
	  */
	public DHash getGLInfo( DHash paramDb ) throws RemoteException,Exception;

	/** creates an arraylist with instructions to affect the credit head to the debit head.
	* @param renewalInfo	: details which are required for operation on tables of database..
	* @return		:ArrayList	 contains the instructions.
	**/
	public ArrayList doTDProvRepApply( DHash renewalInfo )throws RemoteException , Exception;

	/** creates the voucher details entry in the database according to the account information,hashtable containing all the required values that to
	* be inserted in to the database.
	* @param renewalInfo		: all the required values to be inserted in to the database.
	* @return			: true if transaction successfully completed false in any other case.
	*/
	public boolean generateTransSecond( DHash renewalInfo )throws RemoteException  , Exception;

	/** Prepares a table entry with the states of the fields
    	* Calls the function of the Dml Objects as  update  (function to check for whether the row exists.)
    	* @param renewalInfo 		: fields and values in terms of string and  being subsequently parsed to an objects of the respective types
    	* @return 			: boolean confirming the insertion as true or false.
    	*/
	public boolean updateAccountMaster( DHash renewalInfo )throws RemoteException , Exception;

	/** Execute the sql statement and retrive the result like min interest id, max interest id and min id row.
	* @param bankCode 		:bank code.
	* @param branchCode 	:branch code.
	* @param schemeCode 	:scheme code.
	* @param currencyCode 	:currencyCode
	* @return 			:rowset
	**/
	public RowSet getSchemeRs( String bankCode ,String branchCode,String schemeCode,String currencyCode )throws RemoteException , Exception;

	/** retrieve the year and month from difference between the sateDate and endDate.
	* @param startDate 	:start date for calculating the number of days.
	* @param endDate 	:maturity date for calculating the number of days.
	* @return 	 	:hashtable that contains the information about difference in terms od year and month.
   	**/
	public Hashtable diffBetweenDates(Date startDate,Date endDate )throws RemoteException , Exception;

	/** creates a ArrayList with instruction to affect the debit head to the credit head.
	* @param transObj	: all the required values to perform the credit oroperation.
	* @return 	:array list containing the instructions.
   	**/
	public ArrayList doRDProvRepApply( DHash transObj )throws RemoteException,Exception;

	/**This method is used to update the Base Account
	* Calls the funciton do Updation of updateAccountMaster and updates the
	* related to the Corresponding Sceme and inserts them into a variable hash and
	* update the table nk
	* @param acctInfo is the Object
	**/
	public void updateAccountMasterforBaseAcct( DHash acctInfo )throws RemoteException,Exception;

	/** returns a Rowset according to the details of the time deposit account
	* @param :- Account details as Hashtable;
	* @return :- returns RowSet
	**/
	public RowSet getValidTDAccount(Hashtable paramHt)throws RemoteException,Exception;

	/** check for the instruments are validate according to give transaction details.
	* basically its checks for the value of leaves and vouchers in the instrument register
	* @param depositorInfht  :depositor details
	* @return		:ArrayList
    	**/
	public ArrayList chkInstrument( Hashtable depositorInfht )throws RemoteException , Exception;

	/** gives the status of the receipt acoording to receipt number.
	* @param ht	:receipt details.
	* @return		:Hashtable
    	**/
	public Hashtable chkSchemeInstrDetails(Hashtable ht)throws RemoteException,Exception;

	/** gives the status of vouchers depanding on the branch, bank codes and current currency.
	* @param paramHt	:details about depositor.
	* @return		:rowset form of the inventroy master table.
    	**/
	public  RowSet getInvStatus( Hashtable paramHt )throws RemoteException,Exception;

	/** returns a if a receipt already exists in detail entry.
	* @param recpNo	:receipt number
	* @return 	:true if exists else false
   	**/
	public boolean chkTDReceipt( String recpNo )throws RemoteException , Exception;

	/** Check the current recepit number and updates the current receipt number in inventoty master.
 	* checks for the  receipt number and all the logic regarding the validity of the receipt  then update the inventroy master.
 	* @param instHt		: instrument  details.
 	* @return 		: true if update is successfully completed else false.
    	*/
	public boolean issueTDReceipt( Hashtable  instHt )throws RemoteException  ,Exception;

	/** This method accepts the amount of TD/RD co which is eligible for cash payment and calls the function to check
 	* the cash retirement limit for the account and updates the same if it exceeds the limit.
	* @param netAmount :net amount
	*/
	public void checkCashLimitForTD(double netAmount,String bankCode,String branchCode) throws RemoteException,Exception;

	/**
	 * @throws java.rmi.RemoteException
	 */
	public void download(Date curDate, String bCode, String brCode, String moduleCode)throws RemoteException;

	/**This method accepts the amount of TD/RD co which is eligible for cash payment and calls the function to check
	* the cash retirement limit for the account and updates the same if it exceeds the limit
	* The difference from TDCommonCtlr.checkCashLimitForTD() is 
	* This one deposits the amount in same account from which withdrawal happens
	* @param input
	* @param moduleCode
	* @param depositCategory
	* @param prodCategory
	* @param netAmount :net amount
	*/
	public void checkCashLimitForTDRenewal(DHash input,String moduleCode,String depositCategory,Date prodCategory,double netAmount) throws RemoteException,Exception;

	/** returns the next date from which rd calculation is 
	* @param bankCode To get the information about scheme of the a/c
	* @param branchCode To gte the information about scheme of the a/c
	* @param schemeCode scheme code of the a/c which needs to be found data
	* @param currencyCode Code to indicate the currency of the scheme
	* @param startDate Date from which payable is to be calculated which actually represents the balance date
	* @param freq Monthly, Daily Weekly etc
	* @param goodFor Indicates the # of total modes for which the pygmy scheme is valid
	* @return Hashtable containing next date till which pygmy calculations are to be done
	*/
	public Hashtable getNextPygmyMaturityDate(String bankCode,String branchCode,String schemeCode,String currencyCode,Date startDate,String freq,int goodFor) 
																							throws RemoteException,Exception;


	/**
	* This method checks whether multiple frequency exists for a particular instrument number in voucher leaves register table
	* @param - DHash
	*
	**/
	public String[] validateMultipleTimes( DHash paramHt )throws RemoteException,Exception;
}
