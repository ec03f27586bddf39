package dm.bean.common;

import dm.persist.admin.UserBioMaster;
import dm.persist.admin.UserLogHist;
import dm.persist.common.CustomeMessages;
import dm.persist.common.LoginInfo;
import dm.persist.common.User;

/**
 * The ILoginMgr defines the business interface that a session bean will implement. The methods should be in tune with
 * the consolidated business logic. Every method on the business interface is also declared to throw
 * java.rmi.RemoteException as required by the EJB specification.
 * 
 */
public interface ILoginMgr extends javax.ejb.EJBObject {

   /**
    * Used to Perform login by comparing database records and filling the loginInfo object.
    * 
    */
   public LoginInfo performLogin(LoginInfo pLoginInfo) throws dm.common.DMEjbException, java.rmi.RemoteException;

   /**
    * Used to Logout by setting the logged status as 'N' and date time status as null in the User table.
    * 
    */
   public void logout(String pUserCode) throws java.rmi.RemoteException;

   /**
    * The method is called whenever a program guard is called and it validates whether user has already logged in or not
    * No need to call from business logic program.
    * 
    */
   public boolean isUserLoggedIn(LoginInfo pLoginInfo) throws java.rmi.RemoteException;

   /**
    * The method is called whenever a program is called and it validates the program pointer.
    * 
    */
   public String fetchProgramPointer(String pBankCode, String pBranchCode, String pProgramCode)
            throws java.rmi.RemoteException;

   /**
    * Used to set the attempted login and expired login count which is useful at the time of login (count getting
    * incremented)and whenever changing the pass word at that time count should be reset with 0
    * 
    */
   public void updateUserStatus(User pCurrentUser) throws java.rmi.RemoteException;

   /**
    * Used to update password in User table
    * 
    */
   public void changePassword(User pCurrentUser, String pNewPassword) throws java.rmi.RemoteException;

   /**
    * Used to fetch User details for the passed in user code
    * 
    */
   public User fetchUser(String pUserCode) throws java.rmi.RemoteException;

   /**
    * Used to fetch the all user histories
    * 
    */
   public UserLogHist[] getUserCodeHistory() throws java.rmi.RemoteException;

   /**
    * Used to delete the user history
    * 
    */
   public void deleteUserHistory(String pUserCode) throws java.rmi.RemoteException;

   /**
    * This method return the details about the last login attempt
    * 
    */
   public String[] getUserLastLoginAttempt(String pUserCode) throws java.rmi.RemoteException;

   /**
    * Used to reset the password of the user
    * 
    */
   public void resetUserPassword(User pCurrentUser, String pOldPassword, String pNewPassword)
            throws java.rmi.RemoteException;

   /**
    * Used to fetch the user details
    * 
    */
   public User fetchUserDetail(String pUserCode) throws java.rmi.RemoteException;

   /**
    * Used to fetch the finger details
    */
   public UserBioMaster[] fetchFingers(String pUserCode, String pFingerId) throws java.rmi.RemoteException;

   /**
    * Used to insert the successful login
    */
   public void insertLogInHistoryValidAttempt(LoginInfo pLoginInfo) throws java.rmi.RemoteException;
   
	/**
	 * The method name, including its spelling, is part of the remote interface. The bean and every
	 * client must change together if it is renamed. It returns the messages as a CustomeMessages
	 * array.
	 */
	public CustomeMessages[] fetchDisplayMessagess() throws java.rmi.RemoteException;
   	

}
