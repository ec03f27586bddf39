/*
 * Remote interface for reading, inserting, overwriting, appending, updating and deleting memos.
 * Each memo is keyed by company, branch, account type, account number and memo type. Every method
 * declares both RemoteException and Exception, so callers must handle the broad Exception as well.
 */
package dm.ejb.common;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface MemoCtlr extends EJBObject
{
	public String getMemoPresent( String strCompanyID, String strBranchID, String strAccountType, 
								  String strAccountNo, String strMemoType, long lMemoID ) 
	
								  throws RemoteException, Exception;

	/**
	 * Takes one text with strCurrencyID and strLCYAmount, and the amount is passed as a String
	 * rather than a number.
	 */
	public boolean insertMemo(   String strCompanyID, String strBranchID, String strAccountType, 
								 String strAccountNo, String strMemoType, long lMemoID, long lMemoSer, 
								 String strMemoText, String strCurrencyID, String strLCYAmount )
			
								 throws RemoteException, Exception;

	public boolean overWriteMemo( String strCompanyID, String strBranchID, String strAccountType, 
								  String strAccountNo, String strMemoType, long lMemoID, long lMemoSer, 
								  String strMemoText1, String strMemoText2, String strMemoText3 )
	
								  throws RemoteException, Exception;
		

	/**
	 * Takes the same three text parts as overWriteMemo, plus strResultExists, which is passed as a
	 * String.
	 */
	public boolean appendMemo( String strCompanyID, String strBranchID, String strAccountType, 
							   String strAccountNo, String strMemoType, long lMemoID, long lMemoSer, 
							   String strMemoText1, String strMemoText2, String strMemoText3,
							   String strResultExists )
	
							   throws RemoteException, Exception;
		

	/**
	 * Takes no memo ID or serial, only the account fields and the memo type.
	 */
	public boolean delAcctMemo( String strCompanyID, String strBranchID, String strAccountType,
								String strAccountNo, String strMemoType )
	
								throws RemoteException, Exception;


	/**
	 * Takes two text parts and a bPrintFlag instead of the three parts overWriteMemo uses.
	 */
	public boolean overUpdateMemo(  String strCompanyID, String strBranchID, String strAccountType,
									String strAccountNo, String strMemoType, long lMemoID, long lMemoSer, 
									String strMemoText, String strMemoText2, boolean bPrintFlag	)
	
									throws RemoteException, Exception;	

	public String getMemo( String strCompanyIDToRead, String strBranchIDToRead, String strAccountTypeToRead, 
						   String strAccountNoToRead, String strMemoTypeToRead )
	
						   throws RemoteException, Exception;
	
}
