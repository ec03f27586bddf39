package unnamed;

import dm.common.DMRuntimeException;
import dm.common.ExCode;

import java.util.HashMap;
import java.util.Map;

/**
 * The SQL text of the numbered queries that DataCtlrEJB runs (getQuery2, preStmtExecuteBatch).
 * Each text is entered in the static block under its number, with ? for every value.
 */
public class QueryTemplates
{
	private static final Map<Integer, String> templates = new HashMap<Integer, String>();

	static
	{
		// Login (LoginMgrEJB): 9575 isUserLoggedIn; 9984 checkKey, the user with the bank, branch and
		// parameter columns that checkUserStatus and populateLoginInfo read; 9994 updateLoginTimestamp;
		// 9995 incrementLoginAttempts; 10470 insertLoginHistory
		templates.put(9575, "SELECT USERCODE FROM USERMASTER WHERE PARENTBANK = ? AND PARENTBRANCH = ? AND USERCODE = ? AND LOGGEDINSTATUS = 'L'");
		templates.put(9984, "SELECT U.*, BK.NOOFPASSWATTEMPTS MAXPASSWORDATTEMPTSALLOWED, BK.DATEFORMAT, BRP.READYFORDAYEND,"
				+ " BRP.BRANCHNAME BRPBRANCHNAME, BM.BANK BMBANK, BM.BANKNAME BMBANKNAME, BM.ADDRESS1 BMADDRESS1, BM.CITY BMCITY,"
				+ " BRM.ADDRESS1 BRMADDRESS1, BRM.CITY BRMCITY, C.DESCRIPTION COUNTDESC, S.DESCRIPTION STATDESC"
				+ " FROM USERMASTER U JOIN BANKPARAMETERS BK ON BK.BANK = U.PARENTBANK JOIN BANKMASTER BM ON BM.BANK = U.PARENTBANK"
				+ " JOIN BRANCHMASTER BRM ON BRM.BANK = U.PARENTBANK AND BRM.BRANCH = U.PARENTBRANCH"
				+ " JOIN BRANCHPARAMETERS BRP ON BRP.BANK = U.PARENTBANK AND BRP.BRANCH = U.PARENTBRANCH"
				+ " LEFT JOIN COUNTRIES C ON C.COUNTRYCODE = BM.COUNTRYCODE"
				+ " LEFT JOIN STATES S ON S.COUNTRYCODE = BM.COUNTRYCODE AND S.STATECODE = BM.STATECODE WHERE U.USERCODE = ?");
		templates.put(9994, "UPDATE USERMASTER SET LOGGEDINSTATUS = 'L', NOOFPASSWATTEMPTS = 0, ACTIONDATE = ?, ACTIONTIME = ? WHERE USERCODE = ?");
		templates.put(9995, "UPDATE USERMASTER SET NOOFPASSWATTEMPTS = NVL(NOOFPASSWATTEMPTS, 0) + 1 WHERE USERCODE = ?");
		templates.put(10470, "INSERT INTO USERLOGHIST (USERCODE, NAMELONG, PARENTBANK, PARENTBRANCH, MACHINEID, ACTIONDATE, ACTIONTIME, LOGGEDINSTATUS)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
	}

	/**
	 * Returns the SQL text of query number index. A number with no text fails with the message
	 * key query.template.not.found.
	 */
	public static String getTemplate(int index)
	{
		String template = templates.get(Integer.valueOf(index));
		if (template == null)
			throw new DMRuntimeException(new ExCode("query.template.not.found", new Object[] {String.valueOf(index)}));
		return template;
	}
}
