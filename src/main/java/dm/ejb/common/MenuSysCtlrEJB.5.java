package dm.ejb.common;
import dm.common.DMException;
import dm.common.ExCode;
import dm.ejb.utils.EJBHomeCache;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

import sun.misc.BASE64Encoder;

/**
 * The EJB is used as controller for Menu creation and deletion
 * activities of the system.  Methods are provided to retrieve the
 * menu hierarchy information from the system, mainly of interest to
 * the system administrator for customization of the menu structure.
 */
public class MenuSysCtlrEJB implements SessionBean{
    public static Class cachedClass;

 	/**
     * Used to load all the instances of a given JDBC RowSet relevant to the user login, and return them as an array list
     * @param loginID
     * @return ArrayList
     * @throws Exception
     */
public ArrayList login(String loginID) throws Exception {
        ArrayList result = new ArrayList();
        String sqlRetrieveMenuItems = null;
        // quotes are doubled so the login id cannot break out of the SQL literal
        String safeLoginID = loginID == null ? null : loginID.replace("'", "''");
        sqlRetrieveMenuItems = "\tSELECT systemlocked,U.VAULT UVAULT,U.NOOFPASSWATTEMPTS UNOOFPASSWATTEMPTS,U.Password UPassword,U.ParentBank  UParentBank,U.ParentBranch  UParentBranch,U.NameLong  UNameLong,U.IsDBA UIsDBA,U.IsSuperDBA UIsSuperDBA,U.Active UActive,U.OprtOtherBranches  UOprtOtherBranches,U.GROUPCODE UGROUPCODE,U.MULTICURRENCY  UMULTICURRENCY,U.LoggedInStatus  ULoggedInStatus,U.PSWDEXPIRYDATE EXPIRYDATE,BK.CustDtlEntryNow BKCustDtlEntryNow,BK.BankName  BKBankName,BK.ShareHolderReq  BKShareHolderReq,BK.MULTICURRENCY  BKMULTICURRENCY,BK.ShrHldrGrntrEntr  BKShrHldrGrntrEntr,BK.remotetxnglmodule  BKremotetxnglmodule,"+
				               "\tBK.remotetxnglscheme   BKremotetxnglscheme,BK.remotetxnglaccno  BKremotetxnglaccno,BK.remotetxnglaccisn  BKremotetxnglaccisn,BK.CustDtlEntryNow  BKCustDtlEntryNow,BK.NOOFPASSWATTEMPTS  BKNOOFPASSWATTEMPTS,BK.INTRDCRMONTHSOLD IntrdcrMonthsOld,BM.bank  BMbank,BM.bankname  BMbankname,BM.Address1  BMAddress1,BM.city  BMcity,BK.MINLNUSERCODE  BMMinLnUserCode,BK.MINLNPASSWORD  BMMinLnPassword,BK.PASSWORDVALIDITY PASSWORDVALIDITY,"+
							   "BRM.branch  BRMbranch,BRM.branchname   BRMbranchname,BRM.Address1  BRMAddress1,BRM.city  BRMcity,"+
                               " BRP.BranchManagerID  BRPBranchManagerID,BRP.CurrentDay  BRPCurrentDay,BRP.DenominationsReqd  BRPDenominationsReqd,BRP.TELLERIMPLEMENTED  BRPTELLERIMPLEMENTED,BRP.CSHMDLIMPLMNTD BRPCSHMDLIMPLMNTD, BRP.DISBURSEPAYMENT BRPDISBURSEPAYMENT,"+
                               " BRP.BASECURRENCY  BRPBASECURRENCY,\tBRP.MultiCurrency  BRPMultiCurrency,BRP.RoundOffLcy  BRPRoundOffLcy,BRP.RoundOffLcyFlag  BRPRoundOffLcyFlag,BRP.RoundOffLcyFctr   BRPRoundOffLcyFctr,BRP.MaxLendingRate  BRPMaxLendingRate,BRP.YEARBEGINDATE\tBRPYEARBEGINDATE\t,BRP"+
							   ".DayEndCompleted  DayEndCompleted ,BRP. DayBeginCompleted   DayBeginCompleted,BRP.DayBeginStarted   DayBeginStarted,BRP.DayEndStarted DayEndStarted ,BK.PANReqdAboveAmt PANReqdAboveAmt, BK.MAXFXRATEVARPC BKMaxfxratevarpc, BK.LMTATACCTORCUST Lmtatacctorcust,"+
							   " BRP.CREATEAUTHSAME, Bk.SERIESREQUIRED SeriesReqd,Reconreqd , BRP.DEFAULTCOUNTRY defCountry , BRP.DEFAULTCITY defCity , BRP.DEFAULTSTATE defState  FROM UserMaster U, BankParameters BK, BankMaster BM , BranchMaster BRM, BranchParameters BRP"+
				"\tWHERE \t"+
				"U.UserCode ='"+safeLoginID+"' AND \t"+
				"BK.bank = U.PARENTBANK AND \t"+
				"BM.bank = U.PARENTBANK AND \t"+
				"BRM.bank = U.PARENTBANK AND \t"+
				"BRM.branch = U.PARENTBRANCH AND \t"+
				"BRP.bank = U.PARENTBANK AND BRP.branch = U.PARENTBRANCH  ";

        RowSet rsMenuInventory = null;
        DataCtlr dbCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String strUserGrpCode = null, strBank = null;
        try {
            rsMenuInventory = dbCtlr.getRowSet(sqlRetrieveMenuItems);
			rsMenuInventory.beforeFirst();
			rsMenuInventory.next();
 			result.add(rsMenuInventory);
  			strUserGrpCode = escapeSql(rsMenuInventory.getString("UGROUPCODE"));
			strBank = escapeSql(rsMenuInventory.getString("UParentBank"));


			sqlRetrieveMenuItems =  "SELECT\t"+
									"A.MenuCode,A.ParentEntry,A.DisplayOrder,A.ChildEntry,B.UserDescription,B.ProgPointer,a.MENUENTRY "+
								    "\tFROM \t"+
									"MenuStructure a,MenuInventory b, GROUPMASTER G "+
									"\tWHERE\t"+
									"a.ChildEntry = b.SrlNo AND \t"+
									"A.menucode = G.DefaultMenuCode AND"+
									"\tG.BANK = b.bank AND"+
									"\tG.GROUPCODE = '"+strUserGrpCode+"' AND \t"+
									"b.SrlNo IN \t"+
									"(SELECT USR.EntryNo FROM UsrGrpPermissions USR WHERE USR.bank = '"+strBank+"' and USR.bank = B.BANK \t"+
									"AND USR.UsrGrpCode = '"+strUserGrpCode+"' AND "+
									 "USR.optionallowed='Y') AND REPORT='Y' "+
									"ORDER BY A.parententry,A.displayorder ASC";

			System.out.println();
			RowSet rsForMenu = dbCtlr.getRowSet(sqlRetrieveMenuItems);

			System.out.println("===="+rsForMenu);
			rsForMenu.beforeFirst();
			Element rootElement = new Element("TREE");
            Document XMLTree = new Document(rootElement);
            buildMenuTreeSecond(rsForMenu, rootElement);
            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            XMLOutputter fmt = new XMLOutputter();
            fmt.output(XMLTree, bao);
            String strUserEntryTree = bao.toString();
            int iStart = strUserEntryTree.indexOf("<");
            int iEnd = strUserEntryTree.indexOf(">");
            String strRoot = strUserEntryTree.substring(iStart, iEnd + 2);
            strUserEntryTree = strUserEntryTree.substring(iEnd + 2, strUserEntryTree.length());


            result.add(strUserEntryTree);
            rsMenuInventory = null;
            dbCtlr = null;
            return result;
        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
            rsMenuInventory = null;
            dbCtlr = null;
        }
    }

    /**
     * Function to call authentication method while login
     * @param loginID
     * @param strPassword
     * @param intNoOfFailedLogins
     * @return ArrayList
     * @throws Exception
     */
    public ArrayList login(String loginID, String strPassword,
			int intNoOfFailedLogins) throws Exception {
		ArrayList result = new ArrayList();

		String sqlMenuItems = null;
		RowSet rsMenuItems = null;

		DataCtlr dbCtlr = ((DataCtlrHome) EJBHomeCache
				.getHome("DataCtlr")).create();
		try {
			Vector key = new Vector();
			Vector val = new Vector();
			key.addElement("String");
			val.addElement(loginID);

			rsMenuItems = dbCtlr.getRowSet(9815, key, val);

			boolean flag = false;

			while (rsMenuItems.next()) {
				flag = true;
				break;
			}

			if (!flag) {
				throw new DMException(new ExCode("login.failed"));
			}
			rsMenuItems.beforeFirst();
			rsMenuItems.next();

			// Login not permitted to vault
			String strVaultFlag = rsMenuItems.getString("UVAULT");
			if (strVaultFlag.equalsIgnoreCase("Y")) {
				throw new Exception("Login Denied To Vault");
			}

			String strCurrentPassword = rsMenuItems.getString("UPassword");
			MessageDigest md = null;
			MessageDigest sha = null;
			try {
				md = MessageDigest.getInstance("MD5");
				sha = MessageDigest.getInstance("SHA-1");

			} catch (NoSuchAlgorithmException ex) {
				ex.printStackTrace();
			}
			md.update(strPassword.getBytes());
			byte raw[] = md.digest();
			raw = sha.digest(raw);
			BASE64Encoder encoder = new BASE64Encoder();
			strPassword = encoder.encode(raw);
			if (rsMenuItems.getString("systemlocked").equalsIgnoreCase("Y")) {
				throw new EJBException("User Locked. Please contact your DBA");
			}

			if (!strCurrentPassword.equalsIgnoreCase(strPassword)) {
				int iNoOfAttempts = rsMenuItems.getInt("UNOOFPASSWATTEMPTS");

				if (intNoOfFailedLogins >= iNoOfAttempts) {
					throw new Exception(
							"Login failed "
									+ iNoOfAttempts
									+ " times . System locked for user "
									+ loginID
									+ ". Please contact your DBA. ");
				} else {
					throw new DMException(new ExCode("login.failed"));
				}

			}

			String strUActive = rsMenuItems.getString("UActive").trim();
			if (strUActive.equalsIgnoreCase("C")) {
				throw new Exception("Access to this user is not allowed.");
			}
			if (strUActive.equalsIgnoreCase("S")) {
				throw new Exception(
						"Access to this user is temporarily suspended.");
			}

			String strREADYFORDAYEND_value = rsMenuItems
					.getString("READYFORDAYEND");

			String strUIsSuperDBA = rsMenuItems.getString("UIsSuperDBA");

			if (strREADYFORDAYEND_value.equalsIgnoreCase("Y")) {
				if (strUIsSuperDBA == null || strUIsSuperDBA.equals("")
						|| (strUIsSuperDBA.equalsIgnoreCase("N")))
					throw new Exception(
							"Branch Ready for Day End. Only Super DBA can login");
			}

			if (!(rsMenuItems.getString("ULoggedInStatus").equals("N"))) {
				throw new Exception("User has already logged in.");
			}
			// quotes are doubled so the login id cannot break out of the SQL literal
			String safeLoginID = loginID == null ? null : loginID.replace("'", "''");
			// mark the user as logged in
			String sqlUpdateLInSts = "update usermaster set LoggedInStatus='L' where usercode='"
					+ safeLoginID + "'";

			dbCtlr.updateRecord(sqlUpdateLInSts);

			result.add(rsMenuItems);

			String strUserGrpCode = escapeSql(rsMenuItems.getString("UGROUPCODE"));

			String strBank = escapeSql(rsMenuItems.getString("UParentBank"));
			// a menu assigned to the user itself takes precedence over the group's default menu
			RowSet rsCheckIfMenuAssignedToUsersEntry = dbCtlr
					.getRowSet("select MenuCode from MenuStructure where menucode="
							+ "'" + safeLoginID + "'");

			if (rsCheckIfMenuAssignedToUsersEntry.next()) {
				sqlMenuItems = "SELECT "
						+ "A.*,B.UserDescription,B.ProgPointer "
						+ "FROM\t"
						+ "MenuStructure A,MenuInventory B "
						+ "WHERE "
						+ "A.ChildEntry = B.SrlNo AND \t"
						+ "A.menucode='"
						+ safeLoginID
						+ "'"
						+ " AND B.bank  = '"
						+ strBank
						+ "' AND  B.SrlNo IN (SELECT EntryNo FROM UsrGrpPermissions "
						+ " WHERE bank = '"+strBank+"' AND bank = B.BANK "
						+ " AND UsrGrpCode="
						+ "'"
						+ safeLoginID
						+ "'"
						+ " "
						+ " AND optionallowed='Y') "
						+ " ORDER BY A.parententry,A.displayorder ASC";
			} else {
				sqlMenuItems = "SELECT\tA.MenuCode,A.ParentEntry,A.DisplayOrder,A.ChildEntry,B.UserDescription,B.ProgPointer,a.MENUENTRY "+
								"\tFROM \t"+
								"MenuStructure a,MenuInventory b, GROUPMASTER G " +
								"\tWHERE\t"+
								"a.ChildEntry = b.SrlNo AND \t"+
								"A.menucode = G.DefaultMenuCode AND"+
								"\tG.BANK = b.bank AND"+
								"\tG.GROUPCODE = '"+strUserGrpCode+"' AND \t"+
								"b.SrlNo IN \t"+
								"(SELECT USR.EntryNo FROM UsrGrpPermissions USR WHERE USR.bank = '"+strBank+"' and USR.bank = B.BANK \t"+
								"AND USR.UsrGrpCode = '"+strUserGrpCode+"' AND "+
								 "USR.optionallowed='Y') AND NVL(REPORT,'N')='N' "+
								"ORDER BY A.parententry,A.displayorder ASC";
			}

			RowSet rsMenuNEntryPoint = dbCtlr.getRowSet(sqlMenuItems);

			rsMenuNEntryPoint.beforeFirst();
			int flg_x = 0;
			if (rsMenuNEntryPoint.next()) {
				flg_x++;
			}
			rsMenuNEntryPoint.beforeFirst();
			Element rootElement = new Element("TREE");
			Document XMLTree = new Document(rootElement);
			buildMenuTree(rsMenuNEntryPoint, rootElement);
			ByteArrayOutputStream bao = new ByteArrayOutputStream();
			XMLOutputter fmt = new XMLOutputter();
			fmt.output(XMLTree, bao);
			String strUserEntryTree = bao.toString();
			int iStart = strUserEntryTree.indexOf("<");
			int iEnd = strUserEntryTree.indexOf(">");
			String strRoot = strUserEntryTree.substring(iStart, iEnd + 2);
			strUserEntryTree = strUserEntryTree.substring(iEnd + 2, strUserEntryTree
					.length());

			result.add(strUserEntryTree);

			rsMenuItems = null;
			dbCtlr = null;
			return result;
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		} finally {
			rsMenuItems = null;
			dbCtlr = null;
			sqlMenuItems = null;
		}
	}

    public void setUserPermissions(ArrayList arlUserPermissionDtls) throws Exception{
		   Vector vGroupMods = (Vector) arlUserPermissionDtls.get(0);
		Vector vGroupModsSelected = (Vector)arlUserPermissionDtls.get(1);
		Hashtable htUserPermissionDtls = (Hashtable) arlUserPermissionDtls.get(2);

		String strTempUserCode = "N";
		String strUserCode = (String) htUserPermissionDtls.get("strUserCode");
		String strBank = (String) htUserPermissionDtls.get("Bank");
		String strGroupcode = (String) htUserPermissionDtls.get("UserGroupCode");
		String strUserGroupCode = "";
		int iValue = 0, pvalue = 0, MaxModsSelected = 0;

		Long currentMod;

		// every module gets a permission: "Y" when it is among the selected ones, else "N"
		for ( int i=0; i<vGroupMods.size(); i++) {
			int iEntryNo = ( (Long) vGroupMods.elementAt(i)).intValue();
			for (int p = 0; p < vGroupModsSelected.size(); p++) {
				currentMod = (Long)vGroupModsSelected.elementAt(p);
				int tempcurmod = currentMod.intValue();
				if (tempcurmod==iEntryNo)
				{
					strTempUserCode="Y";
					break;
				}
			}

			 setNewPermissions(strBank,strGroupcode,strUserCode,iEntryNo,strTempUserCode,true);

			strTempUserCode="N" ;
		}
	}



    public String addGroupMod1(String strBank,String strDefaultGroupCode,String strDefaultGroupDescription,String strDefaultMenuCode)throws Exception{

		DataCtlr dbCtlr = null;
		String strInsertMenuTable="";

		deleteGroupMod(strBank,strDefaultGroupCode);//**Deleting the existing group first**//
		String sqlDeleteCurrentGroup ="";
		// quotes are doubled so the values cannot break out of the SQL literals
		String sqlBank = escapeSql(strBank);
		String sqlGroupCode = escapeSql(strDefaultGroupCode);
		String sqlGroupDescription = escapeSql(strDefaultGroupDescription);
		String sqlMenuCode = escapeSql(strDefaultMenuCode);
        sqlDeleteCurrentGroup = "delete from usrgrppermissions where usrgrpcode='"+sqlGroupCode+"'";
        dbCtlr =  ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {

		   dbCtlr.deleteRecord(sqlDeleteCurrentGroup);


	//**To check the code's existence as a menucode in the system**//
			String sqlMenuExists = "select menucode from menumaster where menucode='"+sqlGroupCode+"'";
			RowSet rsMenuExists = null;

			rsMenuExists = dbCtlr.getRowSet(sqlMenuExists);

			if(rsMenuExists.next()){
				throw new Exception(strDefaultGroupCode +"   already exists as MenuCode");
			}

	//**To check the code's existence as a usercode in the system**//
			String sqlUserExists = "select usercode  from usermaster where usercode='"+sqlGroupCode+"'" + " and PARENTBANK='" + sqlBank + "'";
			RowSet rsUserExists = null;

			rsUserExists = dbCtlr.getRowSet(sqlUserExists);

			if(rsUserExists.next()){

				throw new Exception(strDefaultGroupCode + "   already exists as UserCode");
			}


	//**To check the groupcode's existence in the system**//
			String sqlGroupExists = "select groupcode from groupmaster where groupcode='"+sqlGroupCode+"'" + " and BANK='" + sqlBank + "'";
			RowSet rsGroupExists = null;

			rsGroupExists = dbCtlr.getRowSet(sqlGroupExists);


			if(rsGroupExists.next()){

				throw new Exception("Entered GroupCode   "+strDefaultGroupCode + "  already exists");
			}

		   strInsertMenuTable = "insert into groupmaster values('"+sqlBank+"','"+sqlGroupCode+"','"+sqlGroupDescription+"','"+sqlMenuCode+"')";

		  dbCtlr.addNewRecord(strInsertMenuTable);


		   //**getting all the childentries of the provided menucode for assigning permiisions to the newly created group**//
		   String sqlGetChildEntries = "select childentry from menustructure where menucode='"+sqlMenuCode+"'";
		   RowSet rsGetChildEntries = null;

		   rsGetChildEntries = dbCtlr.getRowSet(sqlGetChildEntries);


		   //**inserting data for each entry in the grppermissions table**//
		   int iCurrentEntry = 0;
		   String sqlInsertEntry = "";
		   while(rsGetChildEntries.next()){
				 iCurrentEntry = rsGetChildEntries.getInt(1);
				 sqlInsertEntry = "insert into usrgrppermissions values('"+sqlBank+"','"+sqlGroupCode+"',"+iCurrentEntry+",'Y')";

				 dbCtlr.addNewRecord(sqlInsertEntry);
		   }

		} finally {
		 dbCtlr = null;

		}
		   return "added succesfully";

}

    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
