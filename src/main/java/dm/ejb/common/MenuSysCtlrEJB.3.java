package dm.ejb.common;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class MenuSysCtlrEJB implements SessionBean {

    private static String quoteLiteral(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    public RowSet getLockedCodess(String strBankCode, String strSystemLocked, String strParentBranch) throws Exception {
        String strSystemLockedStat = "";

        if (strSystemLocked.equals("Y")) {
            strSystemLockedStat = "N";
        } else {
            strSystemLockedStat = "Y";
        }

        System.out.println("===========b4 query =00000======:=>");

        String strQuery = "select * from " + "usermaster where parentbank='" + quoteLiteral(strBankCode) + "' and "
                + "systemlocked='" + quoteLiteral(strSystemLockedStat) + "' and parentbranch = '" + quoteLiteral(strParentBranch) + "'";
        System.out.println("===========str====111111111===:=>" + strQuery);

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (!rs.next())
                throw new Exception("No record found");
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        rs.first();

        return rs;
    }

    public RowSet getInventory(String strBank) throws Exception {
        String strQuery = "select * from " + "MenuInventory where bank='" + quoteLiteral(strBank)
                + "' and menuentry='Y' order by srlno";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (!rs.next())
                throw new Exception("No record found");
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        rs.first();

        return rs;
    }

    public RowSet getInventoryChild(String strBank) throws Exception {
        String strQuery = "select * from MenuInventory where bank='" + quoteLiteral(strBank) + "' order by srlno";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (!rs.next())
                throw new Exception("No record found");
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        rs.first();

        return rs;
    }

    public RowSet getUserModCodes(String strBankCode, String strUserCode) throws Exception {
        String strQuery = "select * from " + "usermaster where parentbank='" + quoteLiteral(strBankCode) + "' and "
                + "usercode='" + quoteLiteral(strUserCode) + "'";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (!rs.next())
                throw new Exception("No record found");
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        rs.first();

        return rs;
    }

    public RowSet getUserCodes1(String strBank, String strUserCode, String strSuper) throws Exception {
        String strQuery = "";
        if (strSuper.equalsIgnoreCase("Y")) {
            strQuery = "select * from usermaster " + "where parentbank='" + quoteLiteral(strBank)
                    + "' and (issuperdba='Y' OR isdba='Y') and usercode !='" + quoteLiteral(strUserCode) + "'";
        } else {
            strQuery = "select * from usermaster " + "where parentbank='" + quoteLiteral(strBank)
                    + "' and issuperdba='N' and usercode !='" + quoteLiteral(strUserCode) + "'";
        }
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (!rs.next())
                throw new Exception("No record found");
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        rs.first();

        return rs;
    }

    public void deleteUser(String strBankCode, String strUserCode) throws Exception {
        String strQuery = "delete from " + "usermaster where parentbank='" + quoteLiteral(strBankCode) + "' and "
                + "usercode='" + quoteLiteral(strUserCode) + "'";

        int noOfrec = 0;
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        try {
            noOfrec = DataCtlrEJB.deleteRecord(strQuery);

            if (noOfrec == 0) {
                throw new Exception("Invalid UserCode");
            }

        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    public void deleteGroupMod(String strBankCode, String strGroupCode) throws Exception {
        String strQuery = "delete from " + "groupmaster where bank='" + quoteLiteral(strBankCode) + "' and "
                + "groupcode='" + quoteLiteral(strGroupCode) + "'";

        int noOfrec = 0;
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        try {
            noOfrec = DataCtlrEJB.deleteRecord(strQuery);

            if (noOfrec == 0) {
                throw new Exception("Invalid GroupCode");
            }

        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    public void checkIfParent(String strBankCode, String strFirst) throws Exception {
        String strBank = "";

        strBank = strBankCode;

        String strQuery = "";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();
        RowSet rsBranch = null;

        try {
            if (strFirst.equalsIgnoreCase("TopLevelEntry")) {
            } else {
                strQuery = "select bank from menuinventory " + "where bank='" + quoteLiteral(strBank)
                        + "' and (userdescription='" + quoteLiteral(strFirst) + "' OR vendordescription='" + quoteLiteral(strFirst)
                        + "') and menuentry='Y'";

                rsBranch = DataCtlrEJB.getRowSet(strQuery);
                if (!rsBranch.next()) {
                    throw new Exception("Entered Entry   " + strFirst + "   is not a parententry for Bank   "
                            + strBank + ".Kindly Re-Enter");
                }
            }
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    public void checkIfChild(String strBankCode, String strFirst) throws Exception {
        String strBank = "";

        strBank = strBankCode;

        String strQuery = "";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

        DataCtlr DataCtlrEJB = conn.create();
        RowSet rsBranch = null;

        try {
            if (strFirst.equalsIgnoreCase("TopLevelEntry")) {
                throw new Exception("TopLevelEntry Cannot be added as a child entry." + "Kindly Re-Enter");
            } else {
                strQuery = "select bank from menuinventory " + "where bank='" + quoteLiteral(strBank) + "' and "
                        + "(userdescription='" + quoteLiteral(strFirst) + "' OR vendordescription='" + quoteLiteral(strFirst) + "')";

                rsBranch = DataCtlrEJB.getRowSet(strQuery);

                if (!rsBranch.next()) {
                    throw new Exception("Entered Entry   " + strFirst + "   is not present in inventory." + "Kindly Re-Enter");
                }
            }
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////////////
    // ///////// THIS METHOD CHECKS THE LOGIN DETAILS OF THE USER //
    // ///////////////////////////////////////////////////////////////////////////////////////
    public boolean checkLogin(String strUserCode) throws SQLException, Exception {
        String strPassword = "";
        String strIsDBA = "";
        String strIsSuperDBA = "";
        String strSystemLocked = "";
        String strParentBank = "";
        String strParentBranch = "";
        String strName = "";
        String strActive = "";
        String strDayEndCompleted = "";

        String strQuery = "select * from UserMaster where UserCode = '" + quoteLiteral(strUserCode) + "'";

        RowSet rsUsrCodes = null;

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        ValidatorCtlrHome conn1 = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr ValidatorCtlrEJB = conn1.create();

        try {
            rsUsrCodes = DataCtlrEJB.getRowSet(strQuery);

            if (rsUsrCodes.next()) {
                rsUsrCodes.beforeFirst();
                while (rsUsrCodes.next()) {
                    strPassword = rsUsrCodes.getString("password");
                    strIsDBA = rsUsrCodes.getString("isDBA");
                    strIsSuperDBA = rsUsrCodes.getString("isSuperDBA");
                    strSystemLocked = rsUsrCodes.getString("systemlocked");
                    strParentBank = rsUsrCodes.getString("PARENTBANK");
                    strParentBranch = rsUsrCodes.getString("PARENTBRANCH");
                    strName = rsUsrCodes.getString("NAMELONG");
                    strActive = rsUsrCodes.getString("Active");
                    String strLoggedInStatus = rsUsrCodes.getString("LoggedInStatus");
                    System.out.println("strLoggedInStatus :" + strLoggedInStatus);
                }
            }

            if (!ValidatorCtlrEJB.valIsActive(strActive))
                throw new EJBException("User not Active please contact your DBA");
            return true;
        } finally {
            conn = null;
            DataCtlrEJB = null;
            conn1 = null;
            ValidatorCtlrEJB = null;
        }
    }

    public Hashtable getLoginInfo(String strUserCode) throws SQLException, Exception {
        Hashtable hash = new Hashtable();
        String strPassword = "";
        String strIsDBA = "";
        String strIsSuperDBA = "";
        String strSystemLocked = "";
        String strParentBank = "";
        String strParentBranch = "";
        String strName = "";
        String strActive = "";
        String strLoggedInStatus = "";
        int intCheck = 0;

        String strQuery = "select * from UserMaster where UserCode = '" + quoteLiteral(strUserCode) + "'";

        RowSet rsUsrCodes = null;

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        ValidatorCtlrHome conn1 = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr ValidatorCtlrEJB = conn1.create();

        try {
            rsUsrCodes = DataCtlrEJB.getRowSet(strQuery);
            boolean blnFlag = false;
            if ((blnFlag = rsUsrCodes.next()) != true) {
                throw new EJBException(" No record available for the user ' " + strUserCode + "'");
            }
            if (blnFlag) {
                rsUsrCodes.beforeFirst();
                while (rsUsrCodes.next()) {
                    strPassword = rsUsrCodes.getString("password");
                    strIsDBA = rsUsrCodes.getString("isDBA");
                    strIsSuperDBA = rsUsrCodes.getString("isSuperDBA");
                    strSystemLocked = rsUsrCodes.getString("systemlocked");
                    strParentBank = rsUsrCodes.getString("PARENTBANK");
                    strParentBranch = rsUsrCodes.getString("PARENTBRANCH");
                    strName = rsUsrCodes.getString("NAMELONG");
                    strActive = rsUsrCodes.getString("Active");
                    strLoggedInStatus = rsUsrCodes.getString("LoggedInStatus");
                    System.out.println("strLoggedInStatus :" + strLoggedInStatus);
                }
                rsUsrCodes = DataCtlrEJB.getRowSet("select DayEndCompleted from BranchParameters where "
                        + "bank ='" + quoteLiteral(strParentBank) + "' and branch='" + quoteLiteral(strParentBranch) + "'");
                if (!rsUsrCodes.next()) {
                    throw new EJBException("Branch not found!");
                } else {
                    rsUsrCodes.beforeFirst();
                    rsUsrCodes.next();
                    if (!rsUsrCodes.getString(1).equals("Y")) {
                    }
                }
                if (ValidatorCtlrEJB.valSystemLocked(strSystemLocked))
                    throw new EJBException("User Locked please contact your DBA");
            }
            if (!ValidatorCtlrEJB.valIsActive(strActive))
                throw new EJBException("User not Active please contact your DBA");
            hash.put("strIsDBA", strIsDBA);
            hash.put("strIsSuperDBA", strIsSuperDBA);
            hash.put("strSystemLocked", strSystemLocked);
            hash.put("strLoggedInStatus", strLoggedInStatus);
            hash.put("strIsActive", strActive);
            hash.put("strUserPass", strPassword);
            hash.put("strParentBank", strParentBank);
            hash.put("strParentBranch", strParentBranch);
            hash.put("strName", strName);
            hash.put("intLogin", new Integer(intCheck));

            return hash;
        } finally {
            conn = null;
            DataCtlrEJB = null;
            conn1 = null;
            ValidatorCtlrEJB = null;
        }
    }

    public boolean checkPassword(String strUserCode, String strLoginPassword, String strLoggedInStatus, String strLoggedInUserCode)
            throws Exception {
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        ValidatorCtlrHome conn1 = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
        ValidatorCtlr ValidatorCtlrEJB = conn1.create();

        try {
            if (!ValidatorCtlrEJB.valLoginPassword(strLoginPassword, strUserCode)) {
                return false;
            }
            if (strLoggedInStatus.equals("L")) {
                throw new EJBException(" User has already Logged-In. ");
            }
            int noOfRec = DataCtlrEJB.updateRecord("update usermaster set LoggedInStatus='L' where usercode='"
                    + quoteLiteral(strLoggedInUserCode) + "'");
            if (noOfRec == 0) {
                throw new EJBException("Can not mark this user as Logged-In");
            }
            return true;
        } finally {
            conn = null;
            DataCtlrEJB = null;
            conn1 = null;
            ValidatorCtlrEJB = null;
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////////////////////////
    // This method updates the systemlocked field of the usermaster
    // table to 'Y'.
    // System Locked means the user Account is blocked
    // ///////////////////////////////////////////////////////////////////////////////////////////////////
    public int systemLocked(String strUserCode) throws Exception {
        String strQuery = "";
        int noOfRecUpdated = 0;

        strQuery = "update usermaster set systemlocked = 'Y' where " + " UserCode = '" + quoteLiteral(strUserCode) + "'";

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        try {
            noOfRecUpdated = DataCtlrEJB.updateRecord(strQuery);

            if (noOfRecUpdated == 0) {
                throw new EJBException("Problem in Locking the User!");
            }
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }

        return noOfRecUpdated;
    }

    public Hashtable getKeyDetails(String strMenuCode) throws Exception {
        Hashtable hash = new Hashtable();
        boolean blnSpecialMenu = false;
        String strUsrGrpCode = "";
        String strQuery = "";
        int intCheck = 0;
        strQuery = "select MenuCode from MenuStructure " + "where MenuCode ='" + quoteLiteral(strMenuCode) + "' AND "
                + "ParentEntry =0";
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();
        try {
            RowSet rs = DataCtlrEJB.getRowSet(strQuery);
            boolean blnFlag = false;
            if ((blnFlag = rs.next()) == true)
                intCheck = 1;
            if (intCheck == 1) {
                blnSpecialMenu = true;
                strUsrGrpCode = strMenuCode;
            } else {
                blnSpecialMenu = false;
            }
            hash.put("blnSpecialMenu", new Boolean(blnSpecialMenu));
            hash.put("strUsrGrpCode", strUsrGrpCode);
            hash.put("strMenuCode", strMenuCode);
            return hash;
        }

        finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // ///////////////////////////////////////////////////////////////////////////////////////
    // The Method returns the default MenuCode of the group of
    // the current user.
    // ///////////////////////////////////////////////////////////////////////////////////////
    // ///////////////////// BOTH APIs FOLLOW ABOUT SAME LOGIC. ///////////
    // ///////////////// API: getDefaultMenu()
    public String getDefaultMenu(String strUserCode, String bank) throws Exception {
        String strGroupCodes = "";
        String strMenuCode = "";
        String strDefMenuCode = "";
        String strQuery = "select GroupCode from UserMaster where UserCode ='" + quoteLiteral(strUserCode) + "'";

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();
        int intCheck = 0;
        RowSet rs = null;
        RowSet rsDefMenu = null;
        try {
            rs = DataCtlrEJB.getRowSet(strQuery);
            if (rs.next() != true) {
                throw new EJBException("Group Not Available for user '" + strUserCode + "'");
            } else {
                rs.beforeFirst();
                if (rs.next()) {
                    strGroupCodes = rs.getString("GroupCode");
                    strMenuCode = strGroupCodes;
                }
            }
            rsDefMenu = DataCtlrEJB.getRowSet("select defaultmenucode from GroupMaster "
                    + "where Bank='" + quoteLiteral(bank) + "' and GroupCode='" + quoteLiteral(strGroupCodes) + "'");
            boolean blnFlag = false;
            if ((blnFlag = rsDefMenu.next()) != true) {
                throw new EJBException("Default Menu not available for Group '" + strGroupCodes + "'");
            } else {
                if (blnFlag) {
                    rsDefMenu.beforeFirst();
                    rsDefMenu.next();
                    strDefMenuCode = rsDefMenu.getString("defaultmenucode");
                }
            }
            return strDefMenuCode;
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // ///////////////// API: getDefMenu()
    public Hashtable getDefMenu(String strUserCode, String bank) throws Exception {
        Hashtable hash = new Hashtable();
        String strGroupCodeFn = "";
        String strUsrGrpCodeFn = "";
        String strDefMenuCode = "";
        String strQuery = "select GroupCode from UserMaster where UserCode ='" + quoteLiteral(strUserCode) + "'";

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

        DataCtlr DataCtlrEJB = conn.create();

        RowSet rs = null;
        RowSet rsDefMenu = null;
        try {
            rs = DataCtlrEJB.getRowSet(strQuery);
            boolean blnFlag = false;
            if ((blnFlag = rs.next()) != true) {
                throw new EJBException("Group Not Available for user '" + strUserCode + "'");
            }
            blnFlag = true;
            rs.beforeFirst();
            blnFlag = rs.next();
            if (blnFlag) {
                strGroupCodeFn = rs.getString("GroupCode");

                if (strGroupCodeFn == " " || strGroupCodeFn == "") {
                    throw new EJBException("GroupCode  Not Available for user '" + strUserCode + "'");
                }
                strUsrGrpCodeFn = strGroupCodeFn;
            } else {
                throw new EJBException("Group Not Available");
            }
            rsDefMenu = DataCtlrEJB.getRowSet("select defaultmenucode from GroupMaster "
                    + "where Bank='" + quoteLiteral(bank) + "' and GroupCode='" + quoteLiteral(strGroupCodeFn) + "'");

            if ((blnFlag = rsDefMenu.next()) != true) {
                throw new EJBException("Default Menu not available for Group '" + strGroupCodeFn + "'");
            } else {
                if (blnFlag) {
                    rsDefMenu.beforeFirst();
                    rsDefMenu.next();
                    strDefMenuCode = rsDefMenu.getString("defaultmenucode");
                } else {
                    throw new EJBException("DefaultMenu Not Available!");
                }
            }
            hash.put("strGroupCode", strGroupCodeFn);
            hash.put("strUsrGrpCode", strUsrGrpCodeFn);
            hash.put("strMenuCode", strDefMenuCode);
            return hash;
        }

        finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    // //////////////////////////////////////////////////////////////////////////////////////
    // Getting Child Entries For A Particular Entry
    // //////////////////////////////////////////////////////////////////////////////////////
    // To Get ChildEntries
    public Vector getChildEntries(String strDefMenuCode, String strUsrGrpCode, int intParentEntry, String strBank) throws Exception {
        Vector vcChildEntries = new Vector();
        String strQuery = "";
        String strUserDesc = "";
        String strCheckPermissions = "";
        int intChildEntry = 0;
        int i = 0;

        RowSet rs = null;
        RowSet rsOption = null;
        RowSet rsEntryChild = null;

        intParentEntry = intParentEntry;

        strQuery = "select Childentry , MenuEntry from menustructure where " + "menucode='"
                + quoteLiteral(strDefMenuCode) + "' and parentEntry=" + intParentEntry + " Order by DisplayOrder";

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        try {
            rs = DataCtlrEJB.getRowSet(strQuery);

            if (rs.next() != true) {
                throw new EJBException("No ChildEntry Avialable for Entry '" + intParentEntry + "'");
            } // End If
            else {
                rs.beforeFirst();
                while (rs.next()) {
                    intChildEntry = rs.getInt("Childentry");
                    rsOption = DataCtlrEJB.getRowSet("select OptionAllowed "
                            + "from UsrGrpPermissions where Bank='" + quoteLiteral(strBank) + "' and UsrGrpCode ='"
                            + quoteLiteral(strUsrGrpCode) + "'and EntryNo=" + intChildEntry);

                    if (rsOption.next() == true) {
                        rsOption.beforeFirst();
                        rsOption.next();
                        strCheckPermissions = rsOption.getString(1);
                    } else {
                        strCheckPermissions = "N";
                    }
                    if (strCheckPermissions.equals("Y")) {
                        if (checkParentPermissions(strDefMenuCode, strUsrGrpCode, intChildEntry, strBank) == true) {
                            rsEntryChild = DataCtlrEJB.getRowSet("select Userdescription from menuinventory "
                                    + "where Bank='" + quoteLiteral(strBank) + "' and srlno=" + intChildEntry);

                            if (!(rsEntryChild.next())) {
                                throw new EJBException("Menuinventory details not found for "
                                        + "entry serialno = " + intChildEntry);
                            } // End If
                            else {
                                rsEntryChild.beforeFirst();
                                rsEntryChild.next();
                                strUserDesc = rsEntryChild.getString("Userdescription");

                                // ///////////// INSERTING INTO VECTOR ///////////////
                                Integer I = new Integer(intChildEntry);
                                vcChildEntries.addElement(strUserDesc);
                                vcChildEntries.addElement(I);
                            } // End Else
                        } // End If for ParentPermission
                    } // End If for Permission
                } // End While
            } // End Else
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
        return vcChildEntries;
    }

    /**
     * PUBLIC METHOD checkPermissions(String strUsrGrpCode, int
     * intEntryNo, String strBank) : This method takes the parameters
     * UsrGrpCode, EntryNo and Bank and returns the EntryNo If the
     * permission to get Right is present, else 0
     */
    public int checkPermissions(String strUsrGrpCode, int intEntryNo, String strBank) throws Exception {
        String strOption = "";
        RowSet rsOption = null;
        String strQuery = "";
        int intReturnValue = 0;
        strQuery = "select optionAllowed from UsrGrpPermissions " + " where Bank='" + quoteLiteral(strBank)
                + "' and UsrGrpCode ='" + quoteLiteral(strUsrGrpCode) + "'and EntryNo=" + intEntryNo;

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();
        try {
            rsOption = DataCtlrEJB.getRowSet(strQuery);
            boolean blnFlag = false;
            if ((blnFlag = rsOption.next()) != true) {
                intReturnValue = 0;
            }
            if (blnFlag) {
                rsOption.beforeFirst();
                rsOption.next();
                strOption = rsOption.getString(1);
                if (strOption.equals("Y")) {
                    intReturnValue = intEntryNo;
                } else {
                    intReturnValue = 0;
                }
            }
            return intReturnValue;
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    /**
     * PUBLIC METHOD checkParentPermissions(String strDefMenuCode,
     * String strUsrGrpCode, int intChild, String strBank) : This Method is called
     * repeatedly ie recursively till the Fact reaches the Topmost
     * PArent If at any point of time the permission for the given
     * Entry is towards False the operation halts and false is returned
     * If the Given User has the permissions for the given entry and for all
     * its parent entries, then the method returns true
     */
    public boolean checkParentPermissions(String strDefMenuCode, String strUsrGrpCode, int intChild, String strBank) throws Exception {
        String strQuery1 = "";
        String strQuery2 = "";
        String strRetValue1 = "";
        int intChildParentEntry = 0;
        RowSet rsParentOption = null;
        RowSet rsParentEntry = null;
        strQuery1 = "Select parentEntry from menustructure " + "where menucode ='" + quoteLiteral(strDefMenuCode)
                + "' and childEntry=" + intChild;
        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();
        try {
            rsParentEntry = DataCtlrEJB.getRowSet(strQuery1);

            if (!rsParentEntry.next()) {
                throw new EJBException("Parent  Entry Not Found For MenuCode='" + strDefMenuCode
                        + "' And Entry '" + intChild + "'");
            }
            // End If
            else {
                boolean blnResult = false;
                rsParentEntry.beforeFirst();
                while (rsParentEntry.next()) {
                    intChildParentEntry = rsParentEntry.getInt(1);
                    if (intChildParentEntry != 0) {
                        strQuery2 = "select OptionAllowed from UsrGrpPermissions "
                                + "where Bank='" + quoteLiteral(strBank) + "' and UsrGrpCode ='" + quoteLiteral(strUsrGrpCode)
                                + "'and EntryNo=" + intChildParentEntry;

                        rsParentOption = DataCtlrEJB.getRowSet(strQuery2);
                        if (!(rsParentOption.next())) {
                            return false;
                        } else {
                            rsParentOption.beforeFirst();
                            rsParentOption.next();
                            strRetValue1 = rsParentOption.getString(1);

                            if (strRetValue1.equals("Y")) {
                                blnResult = checkParentPermissions(strDefMenuCode, strUsrGrpCode,
                                        intChildParentEntry, strBank);
                                if (blnResult == false) {
                                    return blnResult;
                                }
                            } else {
                                return false;
                            }
                        } // End If for Permissions is not Null
                    } // End If for IntParentEntry
                    else {
                        // the top level entry has been reached
                        blnResult = true;
                    }
                } // End while For Record
                return blnResult;
            } // End Else for Permissions is not Null
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }

    /**
     * PUBLIC METHOD logOut() : This Method is used for Logout the
     * Sessin of an individual user
     */
    public void logOut(String strUserCode) throws Exception {
        String strQuery = "update usermaster set LoggedInStatus='N' " + "where usercode='"
                + quoteLiteral(strUserCode) + "'";

        DataCtlrHome conn = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr DataCtlrEJB = conn.create();

        try {

            int noOfrecupd = DataCtlrEJB.updateRecord(strQuery);
            if (noOfrecupd == 0) {
                throw new EJBException("Problem in Log-Out");
            }
        } finally {
            conn = null;
            DataCtlrEJB = null;
        }
    }
}
