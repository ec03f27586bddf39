package dm.ejb.accounts;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * Remote interface for account, customer and locker freezes. Every method also declares Exception,
 * so callers must catch more than RemoteException. A customer ID is a long in
 * getMultipleAccountDet and getCustomerAddress but a String elsewhere.
 */
public interface FreezeCtlr extends EJBObject{

		/** 
		   * To get a Hash Table for Customer Freeze Details 
		   * @param String Bank, String Sub Bank,String  Customer ID,Date Effective Date
		   * @throws Exception, RemoteException
		   * @returns Hashtable 
		   */
		Hashtable getFreezeInfo(String baseBranch,String subBranch,String customerId,Date effDate) throws Exception,RemoteException;
		/** 
  		* To get a Hash Table for Account and Freeze Details from Hash Table(Freeze Key.)
  		* @param Hash Freeze Key,Freeze Details
		* @throws Exception, RemoteException
		* @returns Hashtable 
  		*/
		Hashtable getFreezeInfo(Hashtable freezeKey,Hashtable freezeDetails)throws Exception,RemoteException;
		/** 
  		* To validate effective / Due Date
  		* @param java util Effective Date,Due Date, String Due Criteria
		* @throws Exception, RemoteException
		* @returns int 
  		*/
		int valFreezeDetails(java.util.Date effDate,java.util.Date dueDate,String dueCriteria)throws Exception,RemoteException;
		/** 
  		* To add New account freeze details to Freeze Control Table.
  		* @param String bank,String subBank,String module,String scheme,double balance,
		* String accountNumber,String freezeType,String freezeCode,long isn,
		* String freezeCurrency,String comments,java Util Date effDate,String dueDate,
		* String dueCriteria,long enteredBy
		* @throws Exception, RemoteException
		* @returns boolean 
  		*/
		boolean addNewFreeze(String bank,String subBank,String module,String scheme,
		double balance,String accountNumber,String freezeType,
		String freezeCode,long isn,String freezeCurrency,
		String comments,java.util.Date effDate,String dueDate,
		String dueCriteria,long enteredBy)throws Exception,RemoteException;
	    /** 
		 * Updates the account status details in the account master
		 * @throws Exception, RemoteException
		 * @return boolean 
		 */
		boolean updateAcctMaster(String accountNumber,String lastTxnDate,String accountStatus,
		String accountStatusChangeDate,String statusChangeButton,double amount,String statusFlag)throws Exception,RemoteException;
			/* 
		 * Gets the total values for balance and frozen amount of the given customer ID.
		 * @param long Customer ID
		* @exception Exception, RemoteException
	   * @return ArrayList
	   
		 */
		ArrayList getMultipleAccountDet(long customerId)throws Exception,RemoteException;
		/*
		 * To get the freeze reason of a corresponding Account Number.
		 * @param: String bankAccNum,String subBank,long Sequence Number 
		 * @throws Exception, RemoteException
		 * @returns String
		 
		 */
		String getFreezeReason(String bankAccNum,String subBank,long seqNo)throws Exception,RemoteException;
		/*
		 * To get all account details corresponding to Module.
		 * @param: String Balncing Bank,String Sub Bank,String module,String scheme,String Account Number
		 * @throws Exception, RemoteException
		 * @returns ArrayList
		 */
		ArrayList getAccontDetails(String baseBank,String branch,
		String module,String scheme,String accountNo)throws Exception,RemoteException;
		/*
		 * To additional details for the given Account Number
		 * like (Assigned Date,Freeze Mode,Freeze Sub Mode ,Due Date ,Freeze Remarks)
		 * @param: String Account Number
		  * @throws Exception, RemoteException
	 	 * @returns ArrayList
		 */
		ArrayList getAccontDetails(String accountNumber)throws Exception,RemoteException;
		/*
		 * To get all the customer details.
		 * @param: String Customein ID
		 * @throws Exception, RemoteException
		 * @returns Hashtable
		 */
		Hashtable getCustomerDetails(String customerId)throws Exception,RemoteException;;
		/*
		 * Validates the customer status in Customer Master against the Customer ID
		 * @param String numeric Customer ID 
		 * @throws Exception, RemoteException
		 * @returns boolean  
		 */
		boolean chkCustomerStatus(String customerId) throws Exception,RemoteException;
		/**
		  *To fetch customer local and Permanent Address.
		  *  
	      *  @return Hashtable  
		  *  
		  */
		Hashtable getCustomerAddress(String baseBank,String baseBranch,long customerId,int addressType)throws Exception,RemoteException;
		/*
		 * Validates the Account status in Financial Account Master against the Account Number
		 * @param:String Account Number
		 * @throws Exception, RemoteException
		 * @returns boolean
		 */
		boolean chkAccountstatus(String accountNo)throws Exception,RemoteException;
		/*
		 * To Validate whether Account is already frozen 
		 * @param:String Account Number
		 * @throws Exception, RemoteException
		 * @returns boolean
		 */
		boolean chkAccountFreezeStatus(String accountNumber)throws Exception,RemoteException;
	 
		/**
		 * Update the the Locker freeze status when ever a locker is freezed
		 * @param  bank Lockers' home branch, Locker hire register sequence no, Status of the Locker.
	    * @return boolean  
		 */
		boolean updateLckHireRegister(String balBank,String subBank,String lockerId,int sequence)throws Exception,RemoteException ;
		/**
		 * Update the the Locker freeze status when ever a locker is unfreezed
		 * @param  bank Lockers' home branch, Locker hire register sequence no, Status of the Locker, Freeze executed by.
	    * @return boolean  
		 */
		boolean updateLckHireRegister(String balBank,String subBank,String lockerId,int sequence,String freeUsr)throws Exception,RemoteException ;
		/** 
	 	 * Saving Freeze information to AuditTrial Table.
	     * @param auditDate,userId,termnInfo,operation,baseBank,subBank,accontNo,oldDetails,remarks,default1
		 * @exception Exception, RemoteException
	     * @return boolean
	     */
		boolean addToAuditTrial(java.util.Date auditDate,String userId,String termnInfo,String operation,
		String baseBank,String subBank,String accontNo,String oldDetails,String remarks,String default1)throws Exception,RemoteException;
		/**
		 * To get all the Joint Holder details
		 * @param Account No
		 * @returns Hashtable
		 */
		Hashtable getJointHolderInfo(String baseBank,String subBank,String module,String scheme,String Account)throws Exception,RemoteException;
		/**
		 * To get all the Officials details
		 * @param Account No
		 * @returns Hashtable
		 */
		Hashtable getPartnerOfficialInfo(String baseBank,String subBank,String module,String scheme,String Account)throws Exception,RemoteException;
		/**
		 * Amounts are doubles, matching the balance in addNewFreeze.
		 */
		boolean chkFreezeAmount(double freeze,double lien)throws Exception,RemoteException;
		/**
		* To insert into lockerhirestatushist table
		* @param Hashtable
		* @returns boolean
		*/		
		boolean insertLckStatusHist(Hashtable freezeInfo)throws Exception,RemoteException;
		/**
		* To get a Hash Table for Account and Freeze Details from Hash Table(Freeze Key.)
		* @param Hash Freeze Key,Freeze Details
		* @throws Exception, RemoteException
		* @returns Hashtable 
		*/
		Hashtable getFreezeInform(Hashtable key,Hashtable inst)throws Exception,RemoteException;
		/* 
		 * To retrieve all locker details for the given branches.
		 * @param String Base Branch, String Survey Branch
		* @exception Exception, RemoteException
	    * @return ArrayList
		 */
		 ArrayList getLockerDetails (String baseBranch,String surveyBranch)throws Exception, RemoteException;
		 /**
		  * Takes the same branch pair and freeze code as getAllLocker, but has no date and returns
		  * a RowSet.
		  */
		 RowSet getAllFreeze(String baseBranch,String subBranch,String freezeCode)throws Exception,RemoteException;
		/**
		 * freezedate is java.sql.Date, as in getFreezeInfo. valFreezeDetails, addNewFreeze and
		 * addToAuditTrial take java.util.Date instead, so callers convert per method.
		 */
		ArrayList getAllLocker(String baseBranch,String subBranch,String freezeCode,Date freezedate)throws Exception,RemoteException;
		/**
		 * Takes one DHash and returns a boolean, the same shape as freezeAccount, revokeAccount
		 * and revokeCustomer.
		 */
		boolean getAuthDetails(DHash authDetails)throws Exception,RemoteException;
		/**
		 * freezeAccountCust takes the same DHash plus four lists.
		 */
		boolean freezeAccount(DHash freezeAccount)throws RemoteException,Exception;
		/**
		 * Filters by two branches and a request status string; the result is a RowSet.
		 */
		RowSet getAllFreezedRecords(String baseBranch,String balancingBranch,String reqStatus)throws RemoteException,Exception;
		/**
		 * Takes the same Hashtable key as getLockerDetails(Hashtable), and likewise returns a
		 * RowSet.
		 */
		RowSet getFreezeDetailRecords(Hashtable selectedKey)throws RemoteException,Exception;
		/**
		 * Revocation counterpart of freezeAccount; revokeAccountCust mirrors freezeAccountCust.
		 */
		boolean revokeAccount(DHash revokeAccount)throws RemoteException,Exception;
		boolean revokeCustomer(DHash revokeCustomer)throws RemoteException,Exception;
	/**
	 * Shares its Hashtable-in, ArrayList-out shape with getFreezeCustomerDetails.
	 */
	ArrayList getFreezeDetails(Hashtable freetotal)throws Exception, RemoteException;
	/**
	 * The overload decides the result type: a Hashtable key yields a RowSet, and two branch names
	 * yield an ArrayList.
	 */
	RowSet getLockerDetails (Hashtable selectedKey)throws Exception,RemoteException;
	/**
	 * The four lists follow the DHash in the order authlist, freeCus, freezlist, lienfrelation;
	 * revokeAccountCust takes them in the same order.
	 */
	boolean freezeAccountCust(DHash freezeAccountcust,ArrayList authlist, ArrayList freeCus,ArrayList freezlist,ArrayList lienfrelation)throws Exception,RemoteException;
	/**
	 * Returns nothing, so failure is reported only by a thrown exception.
	 */
	void authoriseAccount(ArrayList req,ArrayList req1,ArrayList req2)throws RemoteException,Exception;
	boolean revokeAccountCust(DHash revokeAccountcust,ArrayList authlist, ArrayList freeCus,ArrayList freezlist,ArrayList lienfrelation)throws RemoteException,Exception;
	ArrayList getFreezeCustomerDetails(Hashtable freetotal)throws Exception, RemoteException;
	/**
	 * All four arguments are Strings, including the customer ID.
	 */
	void getCustomerStatus(String customerId,String baseBranch,String key,String cat)throws RemoteException,Exception;
	}
