/*
 * Declares the remote methods a client calls after MenuSysCtlrHome.create returns this interface.
 * Every method declares both RemoteException and Exception, so callers must handle any checked
 * exception. Results come back as RowSet, Vector, Hashtable, ArrayList, String, int, long, boolean
 * or nothing. Being remote, arguments and results travel by value, so changes on either side to a
 * passed collection stay on that side.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * Extends EJBObject, so a reference also offers the container methods remove, getHandle,
 * getEJBHome, getPrimaryKey and isIdentical.
 */
public interface MenuSysCtlr extends EJBObject               
{    
	/**
	 * checkstats and checkstats1 share one signature and are declared void; a caller sees either a
	 * normal return or an exception.
	 */
	public void checkstats(String strBank,String strBranch,String encpassword)  throws java.rmi.RemoteException,Exception;
    public void checkstats1(String strBank,String strBranch,String encpassword)  throws java.rmi.RemoteException,Exception;
    public Vector getBranchDetails(String strBank)  throws java.rmi.RemoteException,Exception;
    public boolean getMulti(String strGroupCodes,String strMenuCodes)  throws java.rmi.RemoteException,Exception;
	/**
	 * getUserCode, getGroupCode and getMenuCode are declared void, so no value is handed back to
	 * the caller.
	 */
	public void getUserCode(String strUserCode)  throws java.rmi.RemoteException,Exception;
	public void getGroupCode(String strGroupCode,String strApply)  throws java.rmi.RemoteException,Exception;
	public Vector getMenuCodes(String strGroupCode)  throws java.rmi.RemoteException,Exception;
	public Vector getGroupCodes(String strUserCode)  throws java.rmi.RemoteException,Exception;
	public Vector getUserCodes()  throws java.rmi.RemoteException,Exception;
	public void getMenuCode(String strMenuCode,String strApply)  throws java.rmi.RemoteException,Exception;
	/**
	 * This four-argument deleteUser returns an int, while the two-argument overload further down
	 * returns nothing.
	 */
	public int deleteUser(String strUserCodes,String strBank,String strBranch,String strURC)  throws java.rmi.RemoteException,Exception;
	public int deleteGroup(String strGroupCode,String strBank,String strBranch,String strURC)  throws java.rmi.RemoteException,Exception;
	public String addGroup(String strGroupCode,String strGroupName,String strBank,String strURC)  throws java.rmi.RemoteException,Exception;
	public RowSet dupselection(String strMenuCode)  throws java.rmi.RemoteException,Exception;
	public Hashtable selectParentEntry(String strMenuCode)  throws java.rmi.RemoteException,Exception;
	public Hashtable selectChildEntry(String strMenuCode)  throws java.rmi.RemoteException,Exception;
	/**
	 * Takes menu code then parent code; the three-argument overload below takes parent code first,
	 * so moving a call between them needs the arguments reordered.
	 */
	public int gettingchildentry(String strMenuCode,String strParentCode)  throws java.rmi.RemoteException,Exception;
	public long checkforexistance(String strMenuCode,String strDescription)  throws java.rmi.RemoteException,Exception;
	public int getMenuEntry(String strMenuCode)  throws java.rmi.RemoteException,Exception;
	/**
	 * The ISN is a long here and in getDescriptionCodes, while checkPermissions and
	 * checkParentPermissions take an int.
	 */
	public void addininventory(String strMenuCode,long lngisn,String strDescription)  throws java.rmi.RemoteException,Exception;
	public RowSet showEntries(String strMenuCode)  throws java.rmi.RemoteException,Exception;
	public int  deleteMenu(int intParentCode,String strMenuCode)  throws java.rmi.RemoteException,Exception;
	public RowSet getUser(String strUserCode)  throws java.rmi.RemoteException,Exception;
	public void addinmenustructure(String strParentCode,String strMenuCode,int intlevel,int intchildno,long lngISN,String strDesc)  throws java.rmi.RemoteException,Exception;
	public void insertMaster(String strMenuCode,String strDesc)  throws java.rmi.RemoteException,Exception;
    public boolean checkDetails(String strMenuCode)  throws java.rmi.RemoteException,Exception;
	public RowSet getInventoryDetails(String strMenuCode)  throws java.rmi.RemoteException,Exception;
	/**
	 * lngOperatorId is declared as a String.
	 */
	public void updateInventoryDetails(String strMenuCode,String strMenuDesc,String strParentCode,String lngOperatorId)  throws java.rmi.RemoteException,Exception;
	public void modifyStruct(String strParentCode,String strMenuCode,String strDescription)  throws java.rmi.RemoteException,Exception;
	public void deleteStruct(String strMenuCode)  throws java.rmi.RemoteException,Exception;
	public ArrayList getStruct(String strParentCode,String strUserCode)  throws java.rmi.RemoteException,Exception;
	public void insertInventoryDetails(String strMenuCode,String strDescription,String strParentCode)  throws java.rmi.RemoteException,Exception;
	public RowSet getMenuStructure(String strMenuCode)  throws java.rmi.RemoteException,Exception;
	public void deleteStructure(String strMenuCode,String strDescription)  throws java.rmi.RemoteException,Exception;
	public Vector getCodes(String strUserCode)  throws java.rmi.RemoteException,Exception;
	public RowSet getGroupCodess(String strGroupCode)  throws java.rmi.RemoteException,Exception;
	public RowSet getMenuCodess()  throws java.rmi.RemoteException,Exception;
	public String getDescriptionCodes(String strMenuCode,long lngISN)  throws java.rmi.RemoteException,Exception;
	public RowSet getUserCodess(String strParentCode)  throws java.rmi.RemoteException,Exception;
	public RowSet getInventoryCodess(String strInventoryCode)  throws java.rmi.RemoteException,Exception;
	public RowSet getLockedCodess(String strBank,String strBranch,String strUserCode)  throws java.rmi.RemoteException,Exception;
	public RowSet getInventory(String strMenuCode)  throws java.rmi.RemoteException,Exception;
	public RowSet getInventoryChild(String strMenuCode)  throws java.rmi.RemoteException,Exception;
    public RowSet getUserModCodes(String strGroupCode,String mode) throws java.rmi.RemoteException,Exception;
    /**
     * Two-argument overload of deleteUser, declared void, unlike the four-argument form.
     */
    public void deleteUser(String strGroupCode,String mode) throws java.rmi.RemoteException,Exception;
    public RowSet getUserCodes1(String strUserCodes,String strBank,String strBranch) throws java.rmi.RemoteException,Exception;
    public void deleteGroupMod(String strUsrCode,String strUsrGrpCode) throws java.rmi.RemoteException,Exception;
    
	public void checkIfParent(String strMenuCodes,String strCode)  throws java.rmi.RemoteException,Exception;
	public void checkIfChild(String strMenuCodes,String strCode)  throws java.rmi.RemoteException,Exception;
	/**
	 * checkLogin and getLoginInfo also list java.sql.SQLException, which Exception already covers
	 * for callers.
	 */
	public boolean checkLogin(String strUserCode)throws java.sql.SQLException,java.rmi.RemoteException,Exception;
	public boolean checkPassword(String strUserCode,String strPassword,String strBank,String strBranch)throws java.rmi.RemoteException,Exception;
    public int systemLocked(String strUsrCode)throws java.rmi.RemoteException,Exception;  
	public Hashtable getKeyDetails(String strUserCode)throws java.rmi.RemoteException,Exception;
	public String getDefaultMenu(String strBank,String strUserCode)throws java.rmi.RemoteException,Exception;
	public Hashtable getDefMenu(String strBank,String strUserCode)throws java.rmi.RemoteException,Exception;	
	public Vector getChildEntries(String strMenuCode,String strBank,int intlevel,String strNewUser)throws java.rmi.RemoteException,Exception;
	public int checkPermissions(String strUserCode,int intISN,String strBank)throws java.rmi.RemoteException,Exception;
	public boolean checkParentPermissions(String strBank,String strBranch,int intISN,String strMenuCode)throws java.rmi.RemoteException,Exception;
	public void logOut(String strUsrCode)throws java.rmi.RemoteException,Exception;
    public boolean unlockSystem(String strUsrCode,String strPassword)throws java.rmi.RemoteException,Exception;
    public Hashtable getLoginInfo(String strUserCode)throws java.sql.SQLException,java.rmi.RemoteException,Exception;
    public String selectPath(String strMenuCode,long lngAccntIsn)throws java.rmi.RemoteException,Exception;
    public Hashtable selectEntries(String strMenuCode)  throws java.rmi.RemoteException,Exception;
    public ArrayList getMenuStructureAll(String strParentCode,String strUserCode)  throws java.rmi.RemoteException,Exception;
    public RowSet getUsrGrpPermission(String strType,String strCode)  throws java.rmi.RemoteException,Exception;
    /**
     * strPermission is typed int; chkTicket is a boolean, as in the three-argument
     * gettingchildentry.
     */
    public String setNewPermissions(String strUserCodes,String strGroupCodes, String strApply,int strPermission,String strBank,boolean chkTicket)  throws java.rmi.RemoteException,Exception;
  
    /**
     * DHash and ArrayList arrive as copies, so any change the bean makes to them is not seen in
     * the caller's objects.
     */
    public void checkFlow(DHash permFlow,ArrayList params,int partialAuth,boolean tickAvail) throws RemoteException,Exception;
    /**
     * Overloaded with the three-argument login below, which adds strFiller and intFiller; both
     * return an ArrayList.
     */
    public ArrayList login(String strUserCode)  throws java.rmi.RemoteException,Exception;
    public ArrayList login(String strUserCode,String strFiller,int intFiller)  throws java.rmi.RemoteException,Exception;
    public  void setUserPermissions(ArrayList permissions) throws java.rmi.RemoteException,Exception;
	/**
	 * A long positional list of mostly String parameters, so the compiler cannot catch two swapped
	 * adjacent strings. lngFlag is a double, and dtSysDate is a java.sql.Date placed after
	 * strZipCode.
	 */
	public String addNewUser(String strUserCode,String strUserName,String strPassword,String strBankCode,String strBranchCode,String strAuthCode,String strGroupCode,String scUserStatus,String strNewUser,String strEMail,String strPhoneNo,String strSignIsn,double lngFlag,String strCity,String strState,String strCountry,String strZipCode,Date dtSysDate,String EMP_FILE1,String strAccntFile,String strSummFile,String strMemoFile,String strUnloadFile,String strIntLedFile,String strCustTable,String strIntRateTable)  throws java.rmi.RemoteException,Exception;
    public String addGroupMod1(String strGroupCode,String strGroupName,String strBank,String strURC)  throws java.rmi.RemoteException,Exception;
    /**
     * Differs from addNewUser: it has no strZipCode, the status is named strStatus, dtSysDate
     * follows strCountry, and strOperatorRate, strLedBank and strLedBranch are added at the end.
     * An addNewUser argument list cannot be reused unchanged.
     */
    public String addNewUserMod(String strUserCode,String strUserName,String strPassword,String strBankCode,String strBranchCode,String strAuthCode,String strGroupCode,String strStatus,String strNewUser,String strEMail,String strPhoneNo,String strSignIsn,double lngFlag,String strCity,String strState,String strCountry,Date dtSysDate,String EMP_FILE1,String strAccntFile,String strSummFile,String strMemoFile,String strUnloadFile,String strIntLedFile,String strCustTable,String strIntRateTable,String strOperatorRate,String strLedBank, String strLedBranch)throws java.rmi.RemoteException,Exception;
    public void changePassword(String strUserCode,String strOldPassword,String strNewPassword,Date dtChngPass)  throws java.rmi.RemoteException,Exception;
    public RowSet getAllUserCode(DHash htSelCriteria)  throws java.rmi.RemoteException,Exception;
    public void addPassWrdRestriction(DHash htUpdFields,DHash htKeys,DHash htKeyVals)  throws java.rmi.RemoteException,Exception;
    public RowSet getBranchDet(String strBranchCode)  throws java.rmi.RemoteException,Exception;
    public RowSet getUseropernTrackingRecords(Date dtSysDt,String lngOper)  throws java.rmi.RemoteException,Exception;
    /**
     * The group code is an int here; deleteUsrGrpPrmsTable takes it as a String plus an int
     * intFlag.
     */
    public void insertUsrGrpPrmsTable(String strNewUserCode,String strUserCode,int strGrpCode)  throws java.rmi.RemoteException,Exception;
    public void deleteUsrGrpPrmsTable(String strUserCode,String strGroupCode,int intFlag)  throws java.rmi.RemoteException,Exception;
    public RowSet getUserGrpCode(String strGrpCode)  throws java.rmi.RemoteException,Exception;
    public void checkClosingCash(String strOperatorId,String strBranchCode)  throws java.rmi.RemoteException,Exception;
    public void getUserDenom(String strUserCode,String strBranch,String strCashAC)  throws java.rmi.RemoteException,Exception;
    /**
     * Three-argument overload with parent code first and a boolean chkTicket.
     */
    public int gettingchildentry(String strParentCode,String strMenuCode,boolean chkTicket)  throws java.rmi.RemoteException,Exception;
    public RowSet getUserCodesFor(String strBank,String strBranch,String strRetain,String strUserCodes)  throws java.rmi.RemoteException,Exception;
    public RowSet getUserAuthCodes(String strBank,String strBranch,String strUserCode)  throws java.rmi.RemoteException,Exception;
    /**
     * authAddNewUser, authRejectNewUser, authModifyUser and rejectModifyUser share this exact
     * parameter list. lngFlag comes after strGroupCode and dtSysDate after strSignIsn, an order
     * unlike addNewUser.
     */
    public String authAddNewUser(String strUserCode,String strUserName,String strPassword,String strBankCode,String strBranchCode,String strAuthCode,String strGroupCode,double lngFlag,String strNewUser,String strEMail,String strPhoneNo,String strSignIsn,Date dtSysDate,String strCity,String strState,String strCountry,String strZipCode,String EMP_FILE1,String strAccntFile,String strSummFile,String strMemoFile,String strUnloadFile)  throws java.rmi.RemoteException,Exception;
    public String authRejectNewUser(String strUserCode,String strUserName,String strPassword,String strBankCode,String strBranchCode,String strAuthCode,String strGroupCode,double lngFlag,String strNewUser,String strEMail,String strPhoneNo,String strSignIsn,Date dtSysDate,String strCity,String strState,String strCountry,String strZipCode,String EMP_FILE1,String strAccntFile,String strSummFile,String strMemoFile,String strUnloadFile)  throws java.rmi.RemoteException,Exception;
    public String authModifyUser(String strUserCode,String strUserName,String strPassword,String strBankCode,String strBranchCode,String strAuthCode,String strGroupCode,double lngFlag,String strNewUser,String strEMail,String strPhoneNo,String strSignIsn,Date dtSysDate,String strCity,String strState,String strCountry,String strZipCode,String EMP_FILE1,String strAccntFile,String strSummFile,String strMemoFile,String strUnloadFile)  throws java.rmi.RemoteException,Exception;
    public String rejectModifyUser(String strUserCode,String strUserName,String strPassword,String strBankCode,String strBranchCode,String strAuthCode,String strGroupCode,double lngFlag,String strNewUser,String strEMail,String strPhoneNo,String strSignIsn,Date dtSysDate,String strCity,String strState,String strCountry,String strZipCode,String EMP_FILE1,String strAccntFile,String strSummFile,String strMemoFile,String strUnloadFile)  throws java.rmi.RemoteException,Exception;
    public void deleteEntryUser(String strUserCode,String strBankCode,String strBranchCode,String strAuthCode,String strGroupCode)  throws java.rmi.RemoteException,Exception;
    /**
     * dtSysDate is the second parameter here, while rejectDeleteUser takes it third, after
     * strBankCode.
     */
    public String authDeletionUser(String strUserCode,Date dtSysDate,String strBankCode,String strBranchCode,String strAuthCode,String strGroupCode,String strGrpCode,String strNewUser)  throws java.rmi.RemoteException,Exception;
    public RowSet popUserCodes(String strBankCode,String strBranchCode)  throws java.rmi.RemoteException,Exception;
    public String rejectDeleteUser(String strUserCode,String strBankCode,Date dtSysDate,String strBranchCode,String strAuthCode,String strGroupCode)  throws java.rmi.RemoteException,Exception;
    /**
     * Declared void, so a caller sees either a normal return or an exception.
     */
    public void canSameUserAuthUser(String strBankCode,String strBranchCode,String strAuthCode,String strGroupCode,String strNewUser)  throws java.rmi.RemoteException,Exception;
}
