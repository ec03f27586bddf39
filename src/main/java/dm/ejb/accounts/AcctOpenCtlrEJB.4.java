package dm.ejb.accounts;

import dm.common.DMObject;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
* This session bean contains methods for opening accounts.
*/
public class AcctOpenCtlrEJB extends DMObject implements SessionBean {

	/**
	 * Inserts a SaviFixBaseAc record and returns the current and next due
	 * dates together with the base and SaviFix account details.
	 **/
	public Hashtable getSaviFixIns(Hashtable ht)
			throws Exception {

		// Variables Declaration
		String tableName = "SaviFixBaseAc", strQry = "";
		String strCurrDt = "";
		String strNextDueDt = "";
		Date dtCurrDt = null;
		Date dtNextDueDt = null;

		Hashtable htParams = new Hashtable();

		// Getting Parameters From Hashtable
		String strBankSF = (String) ht.get("strBank");
		String strBranchSF = (String) ht.get("strBranch");
		String strModuleSF = (String) ht.get("strModuleSF");
		String strSchemeSF = (String) ht.get("strSchemeSF");
		String strAcctNoSF = (String) ht.get("strAcctNoNextSF");
		// A missing key or a value of the wrong type fails here, before anything is written. The
		// same holds for the other unboxed values.
		long lngBPNextISNSF = ((Long) ht.get("lngBPNextISNSF")).longValue();
		String strBankDD = (String) ht.get("strBankDD");
		String strBranchDD = (String) ht.get("strBranchDD");
		String strModuleDD = (String) ht.get("strModuleDD");
		String strSchemeDD = (String) ht.get("strSchemeDD");
		String strAcctNoDD = (String) ht.get("strNextAccNoDD");
		long lngBPNextISNDD = ((Long) ht.get("lngBPNextISNDD")).longValue();
		String strBankMat = (String) ht.get("strBankMAT");
		String strBranchMat = (String) ht.get("strBranchMAT");
		String strModuleMat = (String) ht.get("strModuleMAT");
		String strSchemeMat = (String) ht.get("strSchemeMAT");
		String strAcctNoMat = (String) ht.get("strAcctNoMAT");
		long lngBPNextISNMat = ((Long) ht.get("lngAccountISNMAT")).longValue();
		String strUnitOfPeriodMat = (String) ht.get("strUnitPeriod");
		int intPeriodMat = ((Integer) ht.get("intPeriod")).intValue();
		// Forming Insert Query For SaviFixBaseAc
		strQry = "insert into " + tableName + "(";
		strQry += "FLEXIBANK,FLEXIBRANCH,FLEXIMODULE,FLEXISCHEME,FLEXIACCOUNTNO,FLEXIACCOUNTISN,BASEBANK,BASEBRANCH,BASEMODULE,BASESCHEME,BASEACCOUNTNO,BASEACCOUNTISN,";
		strQry += "MATBANK,MATBRANCH,MATMODULE,MATSCHEME,MATACCOUNTNO,MATACCOUNTISN,UNITOFPERIOD,PERIOD";
		strQry += ") ";
		strQry += " values ";
		strQry += " (";
		strQry += "'" + sqlText(strBankSF) + "',";
		strQry += "'" + sqlText(strBranchSF) + "',";
		strQry += "'" + sqlText(strModuleSF) + "',";
		strQry += "'" + sqlText(strSchemeSF) + "',";
		strQry += "'" + sqlText(strAcctNoSF) + "',";
		// Unary plus keeps the ISN numeric, so it goes in unquoted.
		strQry += + lngBPNextISNSF + ",";

		strQry += "'" + sqlText(strBankDD) + "',";
		strQry += "'" + sqlText(strBranchDD) + "',";
		strQry += "'" + sqlText(strModuleDD) + "',";
		strQry += "'" + sqlText(strSchemeDD) + "',";
		strQry += "'" + sqlText(strAcctNoDD) + "',";
		strQry += +lngBPNextISNDD + ",";

		strQry += "'" + sqlText(strBankMat) + "',";
		strQry += "'" + sqlText(strBranchMat) + "',";
		strQry += "'" + sqlText(strModuleMat) + "',";
		strQry += "'" + sqlText(strSchemeMat) + "',";
		strQry += "'" + sqlText(strAcctNoMat) + "',";
		strQry += + lngBPNextISNMat + ",";

		// Unit of period and period
		strQry += " '" + sqlText(strUnitOfPeriodMat) + "',";
		// Period is the last value and takes no trailing comma.
		strQry += + intPeriodMat;
		strQry += ")";
		// Creating Object of dm.ejb.common.DataCtlr
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try {

			// Executing Add New Record For SaviFixBaseAc
			if (dataCtlr.addNewRecord(strQry) == 0) {
				throw new Exception("Insertion on " + tableName + " failed");
			}

			// The database computes the next due date as the branch's current day plus one.
			String strCrDayNextDay = "SELECT CURRENTDAY,(CURRENTDAY+1) NextDueDt FROM BRANCHPARAMETERS where BANK='"
					+ sqlText(strBankSF) + "'and  BRANCH='" + sqlText(strBranchSF) + "'";

			RowSet rsGetNextDueDt = dataCtlr.getRowSet(strCrDayNextDay);
			try {
				// This probes for at least one row and rewinds. The catch below replaces any
				// error, including the empty case, with its own message and drops the original.
				if (rsGetNextDueDt.next() == false) {
					throw new Exception("No Record Found");
				}
				rsGetNextDueDt.beforeFirst();

			} catch (Exception ex) {
				throw new Exception("Failed to extract fields from "
						+ "SaviFixUnitPara table");
			}
			rsGetNextDueDt.beforeFirst();
			// With several matching rows, the last one's values stay in htParams.
			while (rsGetNextDueDt.next()) {
				dtCurrDt = rsGetNextDueDt.getDate("CURRENTDAY");
				dtNextDueDt = rsGetNextDueDt.getDate("NextDueDt");

				// The pattern ends in a space, so both dates carry a trailing blank into the SQL
				// built by addNewSIDet. Month abbreviations follow the JVM's default locale.
				SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy ");
				// A null CURRENTDAY or NextDueDt makes format fail.
				strCurrDt = df.format(dtCurrDt);
				strNextDueDt = df.format(dtNextDueDt);
				htParams.put("strCurday", strCurrDt);
				htParams.put("strNextDueDt", strNextDueDt);
			}

			// Base account details
			String strBaseAcctDet = "SELECT BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN FROM AccountMaster  where BANK='" + sqlText(strBankSF) + "'and BRANCH='" + sqlText(strBranchSF) + "'and ACCOUNTISN=" + lngBPNextISNDD + "";
			RowSet rsGetBaseAccountDet = dataCtlr.getRowSet(strBaseAcctDet);
			try {
				if (rsGetBaseAccountDet.next() == false) {
					throw new Exception("No Record Found");
				}
				rsGetBaseAccountDet.beforeFirst();

			} catch (Exception ex) {
				throw new Exception("Failed to extract fields from "
						+ "AccountMaster table");
			}

			rsGetBaseAccountDet.beforeFirst();

			while (rsGetBaseAccountDet.next()) {
				htParams.put("strBaseBank", rsGetBaseAccountDet.getString("BANK"));
				htParams.put("strBaseBranch", rsGetBaseAccountDet.getString("BRANCH"));
				htParams.put("strBaseModule", rsGetBaseAccountDet.getString("MODULE"));
				htParams.put("strBaseScheme", rsGetBaseAccountDet.getString("SCHEME"));
				htParams.put("strBaseAccountNo", rsGetBaseAccountDet.getString("ACCOUNTNO"));
				htParams.put("lngBaseAccountISN", new Long(rsGetBaseAccountDet.getLong("ACCOUNTISN")));
			}

			// SaviFix account details
			String strSavifixAcctDet = "SELECT BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,OpenDate,MaturityDate FROM AccountMaster  where BANK='" + sqlText(strBankSF) + "'and BRANCH='" + sqlText(strBranchSF) + "'and ACCOUNTISN=" + lngBPNextISNSF + "";

			RowSet rsGetSavifixAccountDet = dataCtlr.getRowSet(strSavifixAcctDet);
			try {
				if (rsGetSavifixAccountDet.next() == false) {
					throw new Exception("No Record Found");
				}
				rsGetSavifixAccountDet.beforeFirst();

			} catch (Exception ex) {
				throw new Exception("Failed to extract fields from "
						+ "AccountMaster table");
			}

			rsGetSavifixAccountDet.beforeFirst();

			while (rsGetSavifixAccountDet.next()) {
				htParams.put("strSaviFixBank", rsGetSavifixAccountDet.getString("BANK"));
				htParams.put("strSaviFixBranch", rsGetSavifixAccountDet.getString("BRANCH"));
				htParams.put("strSaviFixModule", rsGetSavifixAccountDet.getString("MODULE"));
				htParams.put("strSaviFixScheme", rsGetSavifixAccountDet.getString("SCHEME"));
				htParams.put("strSaviFixAccountNo", rsGetSavifixAccountDet.getString("ACCOUNTNO"));
				htParams.put("lngSaviFixAccountISN", new Long(rsGetSavifixAccountDet.getLong("ACCOUNTISN")));

				Date dtOpenDate = rsGetSavifixAccountDet.getDate("OpenDate");
				Date dtMaturityDate = rsGetSavifixAccountDet.getDate("MaturityDate");
				SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy ");
				String strOpenDate = df.format(dtOpenDate);
				String strMaturityDate = df.format(dtMaturityDate);
				htParams.put("strOpenDate", strOpenDate);
				htParams.put("strMaturityDate", strMaturityDate);
			}

			// These three keys, with the base and SaviFix details and both formatted dates above,
			// use the same names that addNewSIDet reads, so this method's result can be passed to
			// it directly.
			htParams.put("strBankSF", strBankSF);
			htParams.put("strBranchSF", strBranchSF);
			htParams.put("lngBPNextISNSF", new Long(lngBPNextISNSF));

			// Clearing these locals does not change the returned table.
			strBankSF = null;
			strBranchSF = null;

			strModuleSF = null;
			strSchemeSF = null;
			strAcctNoSF = null;
			strBankDD = null;
			strBranchDD = null;
			strModuleDD = null;
			strSchemeDD = null;
			strAcctNoDD = null;
			tableName = null;
			strQry = null;
			dataCtlr = null;

			rsGetNextDueDt = null;
			rsGetBaseAccountDet = null;
			rsGetSavifixAccountDet = null;

		} finally {
			// Clearing Variables/Objects.
			tableName = null;
			strQry = null;
			dataCtlr = null;
		}
		return htParams;

	}

	/**
	* This method add new SIAccSF Details.
	* @throws java.lang.Exception
	*/

	public long addNewSIDet(Hashtable ht) throws java.lang.Exception {

		String strTableSIUnitPara = "SaviFixUnitSI";
		String strQry = "";
		DataCtlr oDataCtlr = null;
		double dblUnMlt = 0.0;
		double dblMinBalSi = 0.0;
		String strBaseModule = "";
		String strBaseScheme = "";
		String strBaseAccountNo = "";
		String strSaviFixModule = "";
		String strSaviFixScheme = "";
		String strSaviFixAccountNo = "";
		String strNarrationDr = "";
		String strNarrationCr = "";

		// Getting Parameters From Hashtable
		String strBaseBank = (String) ht.get("strBaseBank");
		String strBaseBranch = (String) ht.get("strBaseBranch");
		strBaseModule = (String) ht.get("strBaseModule");
		strBaseScheme = (String) ht.get("strBaseScheme");
		strBaseAccountNo = (String) ht.get("strBaseAccountNo");
		long lngBaseAccountNo = ((Long) ht.get("lngBaseAccountISN")).longValue();
		String strSaviFixBank = (String) ht.get("strSaviFixBank");
		String strSaviFixBranch = (String) ht.get("strSaviFixBranch");
		strSaviFixModule = (String) ht.get("strSaviFixModule");
		strSaviFixScheme = (String) ht.get("strSaviFixScheme");
		strSaviFixAccountNo = (String) ht.get("strSaviFixAccountNo");
		long lngSaviFixAccountNo = ((Long) ht.get("lngSaviFixAccountISN")).longValue();
		String strOpenDate = (String) ht.get("strOpenDate");
		String strMaturityDate = (String) ht.get("strMaturityDate");
		String strCurDay = (String) ht.get("strCurday");
		String strNextDueDt = (String) ht.get("strNextDueDt");
		String strUserId = (String) ht.get("strUserId");

		String strBkCd = (String) ht.get("strBankSF");
		String strBrCd = (String) ht.get("strBranchSF");
		long lngISN = ((Long) ht.get("lngBPNextISNSF")).longValue();
		String strSeqCode = (String) ht.get("strSeqType");
		dblUnMlt = ((Double) ht.get("dblUnMlt")).doubleValue();
		dblMinBalSi = ((Double) ht.get("dblMinBalSi")).doubleValue();
		long lngSiNo = 0;

		// Narration for debit and credit
		strNarrationDr = "To SI" + strSaviFixModule + strSaviFixScheme + strSaviFixAccountNo;
		strNarrationCr = "To SI" + strBaseModule + strBaseScheme + strBaseAccountNo;
		CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome(
				"CalculateCtlr")).create();
		oDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

		try {

			try {
				// The SI number is drawn first because it is written both to SaviFixUnitSI and to
				// SaviFixBaseAc. A failure is rethrown without its cause.
				lngSiNo = calculateCtlr.getNextNo(strSeqCode, strBkCd, strBrCd);

			} catch (Exception ex) {
				throw new Exception("Failed to GetNextNO");
			}

			// Insert query for the standing instruction
			strQry = "insert into " + strTableSIUnitPara + "(";
			strQry += "BASEBANK,BASEBRANCH,BASEMODULE,BASESCHEME,BASEACCOUNTNO,BASEACCOUNTISN,DEBITPARTICULARS,";
			strQry += "SAVIFIXBANK,SAVIFIXBRANCH,SAVIFIXMODULE,SAVIFIXSCHEME,SAVIFIXACCOUNTNO,SAVIFIXACCOUNTISN,CREDITPARTICULARS,";
			strQry += "STARTDATE,EXPIRYDATE,NEXTDUEDATE,SIRECORDDATE,MULTIPLESOF,MINBALVARIABLE,";
			strQry += "USERID,SINO";
			strQry += ")";
			strQry += "values ";
			strQry += " (";

			strQry += "'" + sqlText(strBaseBank) + "',";
			strQry += "'" + sqlText(strBaseBranch) + "',";
			strQry += "'" + sqlText(strBaseModule) + "',";
			strQry += "'" + sqlText(strBaseScheme) + "',";
			strQry += "'" + sqlText(strBaseAccountNo) + "',";
			strQry += lngBaseAccountNo + ",";
			strQry += "'" + sqlText(strNarrationDr) + "',";

			strQry += "'" + sqlText(strSaviFixBank) + "',";
			strQry += "'" + sqlText(strSaviFixBranch) + "',";
			strQry += "'" + sqlText(strSaviFixModule) + "',";
			strQry += "'" + sqlText(strSaviFixScheme) + "',";
			strQry += "'" + sqlText(strSaviFixAccountNo) + "',";
			strQry += lngSaviFixAccountNo + ",";
			strQry += "'" + sqlText(strNarrationCr) + "',";

			// Dates go in as the formatted strings from getSaviFixIns, leaving the database to
			// parse them.
			strQry += "'" + sqlText(strOpenDate) + "',";
			strQry += "'" + sqlText(strMaturityDate) + "',";
			strQry += "'" + sqlText(strNextDueDt) + "',";
			strQry += "'" + sqlText(strCurDay) + "',";
			// Doubles are written with Double.toString. For example, 100 becomes 100.0 and ten
			// million becomes 1.0E7.
			strQry += dblUnMlt + ",";
			strQry += dblMinBalSi + ",";

			strQry += "'" + sqlText(strUserId) + "',";
			strQry += lngSiNo;

			strQry += ")";

			if (oDataCtlr.addNewRecord(strQry) == 0) {
				throw new Exception("Failed to insert into "
						+ strTableSIUnitPara + " table");
			}

			// Only BaseBank and BaseAccountISN are matched, so every SaviFixBaseAc row for that
			// base account gets this SINO and unit amount. Matching no row throws.
			strQry = "update SaviFixBaseAc ";
			strQry += "  set SINO=" + lngSiNo;
			strQry += ",UNITMULTIPLEAMT=" + dblUnMlt;
			strQry += " where BaseBank='" + sqlText(strBaseBank) + "'" +
					" and BaseAccountISN=" + lngBaseAccountNo + "";

			// addNewRecord also runs the update, and zero affected rows counts as failure.
			if ((oDataCtlr.addNewRecord(strQry)) == 0) {
				throw new Exception(
						"SF:Failed to update SaviFixBaseAc table");
			}

		} finally {
			// Clearing Variables/Objects.
			strBaseBank = null;
			strBaseBranch = null;
			strBaseModule = null;
			strBaseScheme = null;
			strBaseAccountNo = null;
			lngBaseAccountNo = 0;
			strSaviFixBank = null;
			strSaviFixBranch = null;
			strSaviFixModule = null;
			strSaviFixScheme = null;
			strSaviFixAccountNo = null;
			lngSaviFixAccountNo = 0;
			strOpenDate = null;
			strMaturityDate = null;
			strCurDay = null;
			strNextDueDt = null;
			strUserId = null;
			strTableSIUnitPara = null;
			strQry = null;
			oDataCtlr = null;
			lngISN = 0;
		} // end try-finally

		// The caller receives the SI number stored in both tables.
		return lngSiNo;
	}

	/**
	 * Doubles single quotes so that a value can stand inside a quoted SQL
	 * string literal.
	 */
	private static String sqlText(String value) {
		// A quote is doubled, so it's becomes it''s. Null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
}
