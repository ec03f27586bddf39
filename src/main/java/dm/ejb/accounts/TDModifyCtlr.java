package dm.ejb.accounts;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * This interface is declared for Modification of the existing FD account
 *
 */
public interface TDModifyCtlr extends EJBObject {
	/**Calls the function of Instrument Details for seperating the
	  * receipt orvoucher details, stores into a string tring and returns them
	  * @param instrHt 
	  */
	public String getSeperateReceipt(Hashtable instrHt)throws RemoteException, SQLException,Exception;

	/**Calls the Gets the DHash containing the Instrument Details*/
	public DHash getInstrumentDetails(Hashtable instrHt) throws RemoteException, SQLException,Exception;

	/**Calls the getRecieptNumber of the FD master*/
	public Hashtable getReceiptNo(Hashtable instRecNoHt, String bankCode, long accountId)throws RemoteException, SQLException,Exception;

	/** checks to get the inventory control value
	 */
	public String getInstrumentInv(String bankCode ,String branchCode)throws RemoteException, SQLException,Exception;

	/**Get the Receipt details and sets them into the local variables for Corresponding isn types
	  * and their respect the values.
	  */
	public Hashtable getReceiptDetails(Hashtable fdTxHt, long accountId, long custId, long receptNo)throws RemoteException, SQLException,Exception;

	/**calls the function of CashReceiptRegister for checking the
	  *  Whether the record of the cash exists in that register */
	public boolean getReceiptDetails(long AccountId, long custId)throws RemoteException, SQLException,Exception;

	/**
	* @return- flag to indicate whether a particular update has been completed or not
		* @param :- TD payer Information tyoe of Object
		* @param :- Customer ID
		* @param :- Accountld
		*/
	public boolean updateReceiptDetails( Hashtable insertDetails ,String custId, long accountID)throws RemoteException, SQLException,Exception;

	/**It is a method which calls the Function updation of Auditrailmaster which is an Object forthe Misc Trasacions.
	  *This method modifies the records
	  *@param misc Trasaction Details is a Object 
	  */
	public boolean addAuditTrail(Hashtable mtd , long runningAcctKey ,  long module)throws RemoteException, SQLException,Exception;

	/**add to an appropriate table in the deatabase according to the hashtable
	 * @param accountInfo
	 */
	public boolean addUnusableTDRec(Hashtable accountInfo )throws RemoteException, SQLException,Exception;

	/** getting max receipt_no value and to the unusale receipt no
	* @param accountInfo
	*   @return :: boolean
	*/
	public boolean addUnusableTDRecForCurrentReceipt(Hashtable accountInfo)throws RemoteException, SQLException,Exception;

	/**Calls the funtion of InstrumentDetails to get the receipt type, and a
	  * and updates the last instrument number .
	  * @param table key
	  * @param last number
	  */
	public boolean updateLastInstrNo(Hashtable isD , long noOfLeaves)throws RemoteException, SQLException,Exception;

	/**Calls the record of the FD masterbeanand getMAx
	  *  for getting the receipt number.
	  *  @param record key qualifiers for getting the corresponding values.
	  *  Error in getting the record.
	  */
	public long getTDReceiptNo(Hashtable tmpReceipt)throws RemoteException, SQLException,Exception;

	/**Calls the getRecord of the UnuasableReceiptRegst emp and get the valuesthen finally returns.
	  * @param RecNo 
	  */
	public boolean chkAcctRecptNo(long recpt)throws RemoteException, SQLException,Exception;

	/** Financial Year Tyep of receiptannot be taken into consideration.
     	* so as to retain accuracy made them into seperate functions
    	* @param recpt receipt number
    	* @return :: boolean representing inFrmtTbl.
    	*/
	public boolean chkTDAcctRecptNo(long recpt)throws RemoteException, SQLException,Exception;

	/** Financial Year Type of receiptannunot be taken into consideration
     	* so as to retain accuracy made them into seperate functions
    	* @param recpt receipt number
    	* @return :: boolean representing inFrmtTbl.
    	*/
	public boolean chkTDAcctRecptNo(long recpt, String bankCode, String branchCode)throws RemoteException, SQLException,Exception;

	/** checking for the instruments
    	* issued and for the corresponding  value we check for subsequent values
    	* @param recpt receipt keys
    	* @param bankCode Bankcode
    	* @param modType    getting for the TD/RD/PG
    	* @param branchCode Brahcode
    	* @return :: boolean representing inFrmtTbl.
    	*/
	public boolean chkTDAcctRecptNo(long recpt, String bankCode,String branchCode, String moduleCode, String modType)throws RemoteException, SQLException,Exception;

	/** Calls the method getModule type of the AccountReceiptNOregister
 	*the record for the receipt of the corresponding types of the modkey for FD & and returns its leaf
	* @param bankcode bank code to be passed
	* @param branchcode branch code
	* @param module type
	* @param modkey
	*/
	public String getRecptType(String bankCode,String branchCode, String moduleType, String moduleCode)throws RemoteException, SQLException,Exception;

	/** Updation of the inventory number by inserting the Earlier Inventory and updation of the InventoryMaster
 	*@param prevInvCode the earlier inventory, invCodeHt the new inventory*/
	public boolean updateInventory(Hashtable prevInvCode, Hashtable invCodeHt, String bankCode)throws RemoteException, SQLException,Exception;

	/** UPdate the new account into the existing account master table
	* @param newAcctHth		:new which updates the old account.
	* @param custId			:customer Id.
	* @return : true if the method executed without any error else throws error.
	*/
	public boolean updateAcctMaster( Hashtable newAcctHt,long custId )throws RemoteException, SQLException,Exception;

	/** Authenticate TD Receipt No Change Of Current Account.For this receipt no, calculate with serial of modify and
	  * update date to date of modify.
 	  * @param modifyTDAcctDet
  	* @return :: Error Msg.
     	*/
	public String authTDRcptNoChange(Hashtable modifyTDAcctDet)throws RemoteException,Exception;

	/** Check the time deposit receipt number and date and modify the receipt number according to
	* the record number and date.
	* @param :- receipt number
	* @param  recordDate 
	*/
	public RowSet CheckRecord(long receiptNo ,Date recordDate)throws RemoteException,Exception;

	/** returns modified Account Receipt No Ac Mater
	* @param modifyTDAcctDet the table which comgtainsthe information of modify
	* @param receiptnumber 
	*/
	public void accountReceiptNoChange(Hashtable modifyTDAcctDet,long receiptNo)throws RemoteException,Exception;

	/** The currentReceiptNoChange() method modifies the current receipt number
	* @param modifyTDAcctDet the details of the accounts to be changed
	* @param receiptnumber 
	*/
	public void currentReceiptNoChange(Hashtable modifyTDAcctDet,long receiptNo)throws RemoteException,Exception;


	/** The updateTdPayDtl() method updates the time deposi
	* account master and sets the values of the fields to the account .
	*/
	public void updateTdPayDtl(double payableAmount,double intAmount,double amount,String acType,long accountID)throws RemoteException,Exception;


	/** The getTdPayAccVal() method call the Select statement and pass the
	* Value to method of the ResultSchemeDesc Object
	* @param bankCode the bankcode
	* @param branchCode the bankcode
	* @param schemeCode the scheme code
	* @param accountNumber the Account number of the account given
	* @param currencyCode the currency code for the scheme
	* @return :: DHash  information inside as has
	*/
	public DHash getTdPayAccVal(String bankCode,String branchCode,String schemeCode,String accountNumber,String currencyCode,String Custid)throws RemoteException,Exception;

	/** The getModSchAccforTD() Method executes the sql result and gets the rowSet
	* @param : DHash containing Keys in term of string which is going to be parsed to the respectiv
	* @return : returns the RowSet .
	*/
	public RowSet getModSchAccforTD(DHash modifyTDAcctDet)throws RemoteException,Exception;


	/** The getLang Method retrieves  the local languagte that is calling the Corresponding Values
 	* for the Query to be given by method getRecordLang.
 	@ param :- bankcode, branchcode;
 	@ return :- returns String;
    	 */


	public String getLang(String bankCode,String branchcode)throws RemoteException,Exception;

    /** The do Insertion of UnusableReceiptMaster Account  method after creating the Other File UnsuableReceiptHist Account,
 	 * with date to current date and then returns the updation of insertion
 	 * @param acctDetails as Account Deatail...
 	 */
	public void checkReceiptInventory( Hashtable acctDetails )throws RemoteException,Exception;
		
	/**Checks whether a unusable be COLLECTED and DEPOSITED
	 * @param bankCode
	 * @param branchCode
	 * @param isnAcct
	 * @param irdDate
	 */
	public RowSet getUnusableInstrHist( String bankCode, String branchCode, long isnAcct, Date irdDate )throws java.rmi.RemoteException;
}
