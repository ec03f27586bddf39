/*
 * Runs the deployed DrawingPowerCtlr, with one read each through ILoanMgr and TermLoanCtlr,
 * against real tables. Each test seeds rows with TestServer.sql, passes the controller maps keyed
 * the way it reads them, and checks the stored result through one. Most checks join several
 * columns into one string, and ROUND keeps amounts free of decimals. setUp empties the bank 'DW'
 * tables before every test, while tests that use other bank codes clear their own tables in their
 * first statement. The builders entry, subSecurity, security, policy and dhIsn assemble the
 * parameter maps the tests share.
 */
package dm.ejb.loans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Drawing power through the deployed DrawingPowerCtlr; bank 'DW', customer ISN 7701; securities, insurance and
 * limit transfers banks 'DP', 'DM', 'DO', 'DS', 'DI', 'DX', 'DY', customer ISNs 7711-7719. */
class DrawingPowerJobsTest {

	/**
	 * DAY serves as the recorded, current and transfer date, and the checks format stored dates as
	 * 'YYYY-MM-DD' to compare them with it.
	 */
	static final Date DAY = Date.valueOf("2026-12-17");

	/**
	 * This runs before every test, so each 'DW' test starts with no submissions, limits,
	 * allocations, cancellations, account masters or audit rows for that bank.
	 */
	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM MANUALSUBMHEADER WHERE BANK = 'DW'", "DELETE FROM MANUALSUBMDETAILS WHERE BANK = 'DW'",
				"DELETE FROM CUSTOMERLIMITS WHERE BANK = 'DW'", "DELETE FROM CUSTTOTALCAPLIMIT WHERE BANK = 'DW'", "DELETE FROM CUSTOMERSUBLIMITS WHERE BANK = 'DW'",
				"DELETE FROM LMTSCRTALCTN WHERE BANK = 'DW'", "DELETE FROM CUSTCURRLIMITS WHERE BANK = 'DW'", "DELETE FROM CANCELLEDLIMITS WHERE BANK = 'DW'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'DW'", "DELETE FROM AUDITTRAIL WHERE BANK = 'DW'");
	}

	/**
	 * The first column of the first row as text, or null when nothing matches; DataCtlr is looked
	 * up again on each call.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Builds the two-level map that doDrawingPwrEnt takes: a DHash under "dhParam" for customer
	 * 7701 on DAY, plus the old and new limit and sub-limit codes at the top level. The tests pass
	 * headerThere as true only when they have seeded a MANUALSUBMHEADER row.
	 */
	static Hashtable<String, Object> entry(boolean headerThere, String limit, String subLimit, String newLimit, String newSubLimit) {
		DHash param = new DHash();
		param.putBoolean("blnMnulSubMHdrDet", headerThere);
		param.putLong("lngCustomerISN", 7701);
		param.putString("strCustID", "C7701");
		param.putString("strMasterBranch", "DW");
		param.putDate("dtRecordedDate", DAY);
		param.putString("strUserId", "CLERK");
		param.putString("strBank", "DW");
		param.putString("strBranch", "DW");
		param.putDate("dtCurrentDate", DAY);
		Hashtable<String, Object> h = new Hashtable<>();
		h.put("dhParam", param);
		h.put("strLimitCode", limit);
		h.put("strSubLimitCode", subLimit);
		h.put("strnewLimitCode", newLimit);
		h.put("strnewSubLimitCode", newSubLimit);
		return h;
	}

	@Test
	void drawingPowerEntryMovesTheLimitAndSubLimitCodes() throws Exception {
		// A header and one detail line with CC/STK are seeded so that the entry has an existing
		// line to move.
		TestServer.sql("INSERT INTO MANUALSUBMHEADER (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, RECORDEDDATE, USERID) VALUES ('DW', 'DW', 'C7701', 7701, DATE '2026-12-17', 'CLERK')",
				"INSERT INTO MANUALSUBMDETAILS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, RECORDEDDATE, LIMITCODE, SUBLIMITCODE) VALUES ('DW', 'DW', 'C7701', 7701, DATE '2026-12-17', 'CC', 'STK')");
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		assertTrue(dp.doDrawingPwrEnt(entry(true, "CC", "STK", "OD", "BKD")));
		// A count of 1 together with OD/BKD shows that the existing line was rewritten in place,
		// not that a second line was added.
		assertEquals("1 OD BKD", one("SELECT CONCAT(COUNT(*), ' ', MAX(LIMITCODE), ' ', MAX(SUBLIMITCODE)) FROM MANUALSUBMDETAILS WHERE BANK = 'DW'"));
	}

	@Test
	void firstEntryOfTheDayWritesTheHeaderAndTheNewCodesWhereNoneWereGiven() throws Exception {
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		// With no header seeded and empty old codes, the checks below expect a new header carrying
		// the user and a detail line carrying the new codes.
		assertTrue(dp.doDrawingPwrEnt(entry(false, "", "", "OD", "BKD")));
		assertEquals("CLERK", one("SELECT USERID FROM MANUALSUBMHEADER WHERE BANK = 'DW' AND CUSTOMERISN = 7701 AND RECORDEDDATE = DATE '2026-12-17'"));
		assertEquals("OD BKD", one("SELECT CONCAT(LIMITCODE, ' ', SUBLIMITCODE) FROM MANUALSUBMDETAILS WHERE BANK = 'DW' AND CUSTOMERISN = 7701"));
	}

	@Test
	void limitOptionEntersTheMainLimitItsSubLimitSecurityShareAndCurrencyLimit() throws Exception {
		Map<String, Object> m = new HashMap<>();
		m.put("strBank", "DW");
		m.put("strBranch", "DW");
		m.put("CustomerID", "C7701");
		m.put("CustomerISN", 7701L);
		m.put("LimitCode", "CC");
		m.put("LimitAmount", 500000.0);
		m.put("totalSanctionLimit", 500000.0);
		// With currwiseLimit "N" and base currency INR, the currency-wise row checked below
		// carries INR at rate 1 for the full sub-limit of 300000.
		m.put("currwiseLimit", "N");
		m.put("baseCurrCode", "INR");
		m.put("strSubLimitCode", "STK");
		m.put("dblSubLimitAmt", 300000.0);
		m.put("dblSubLimitCap", 350000.0);
		m.put("blnCourse", true);
		m.put("blnAlloc", false);
		m.put("strSecurityCode", "HYP");
		// The 60 percent allocation is the value getLimitWiseSec must return for HYP and customer
		// 7701.
		m.put("Allocationper", 60.0);
		m.put("dblTotalAlloc", 0.0);
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		assertTrue(dp.addLimitOption(m));
		// LIMITAMOUNT and MAXLIMIT must both read 500000, matching LimitAmount and
		// totalSanctionLimit.
		assertEquals("CC 500000 500000", one("SELECT CONCAT(LIMITCODE, ' ', ROUND(LIMITAMOUNT), ' ', ROUND(MAXLIMIT)) FROM CUSTTOTALCAPLIMIT WHERE BANK = 'DW' AND CUSTOMERISN = 7701"));
		// SUBLIMITAMOUNT takes dblSubLimitAmt (300000) and MAXSUBLIMITAMOUNT takes dblSubLimitCap
		// (350000).
		assertEquals("STK 300000 350000 HYP", one("SELECT CONCAT(SUBLIMITCODE, ' ', ROUND(SUBLIMITAMOUNT), ' ', ROUND(MAXSUBLIMITAMOUNT), ' ', SECURITYCODE) FROM CUSTOMERSUBLIMITS WHERE BANK = 'DW' AND CUSTOMERID = 'C7701'"));
		assertEquals(60.0, dp.getLimitWiseSec("HYP", 7701), 0.001);
		assertEquals("INR 300000 1", one("SELECT CONCAT(CURRENCYCODE, ' ', ROUND(CURRENTLIMITAMT), ' ', ROUND(EXCHANGERATE)) FROM CUSTCURRLIMITS WHERE BANK = 'DW' AND LIMITCODE = 'CC' AND SUBLIMITCODE = 'STK'"));
	}

	@Test
	void limitCancelledIntoTheRegisterAndRemovedWithItsSubLimits() throws Exception {
		// Customer 7701 gets one row in each limit table plus account 770101 on limit CC, and
		// customer 7702 gets one sub-limit row that must survive the cancellation.
		TestServer.sql("INSERT INTO CUSTTOTALCAPLIMIT (BANK, CUSTOMERID, CUSTOMERISN, LIMITCODE, LIMITAMOUNT) VALUES ('DW', 'C7701', 7701, 'CC', 500000)",
				"INSERT INTO CUSTOMERSUBLIMITS (BANK, CUSTOMERID, CUSTOMERISN, LIMITCODE, SUBLIMITCODE) VALUES ('DW', 'C7701', 7701, 'CC', 'STK'), ('DW', 'C7702', 7702, 'CC', 'STK')",
				"INSERT INTO LMTSCRTALCTN (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, LIMITCODE, SUBLIMITCODE) VALUES ('DW', 'DW', 'C7701', 7701, 'CC', 'STK')",
				"INSERT INTO CUSTCURRLIMITS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, LIMITCODE, SUBLIMITCODE, CURRENCYCODE) VALUES ('DW', 'DW', 'C7701', 7701, 'CC', 'STK', 'INR')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, LIMITCODE) VALUES ('DW', 'DW', 'CC', 'CC1', '77', 770101, 7701, 'CC')");
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		// Describes the audit entry for the change; TableName, ColumnName and the old and new
		// values go into AUDITTRAIL.
		Hashtable<String, Object> audit = new Hashtable<>();
		audit.put("Bank", "DW");
		audit.put("Branch", "DW");
		audit.put("AccountISN", 770101L);
		audit.put("UserID", "CLERK");
		audit.put("Module", "CC");
		audit.put("Scheme", "CC1");
		audit.put("AccountNo", "77");
		audit.put("CustomerISN", 7701L);
		audit.put("strLogMachineID", "PC1");
		audit.put("TableName", "CustTotalCapLimit");
		audit.put("ColumnName", "LIMITCODE");
		audit.put("OldValue", "CC");
		audit.put("NewValue", "");
		audit.put("CurrentDate", DAY);
		DHash param = new DHash();
		param.putString("strCustId", "C7701");
		param.putString("strLimitCode", "CC");
		param.putLong("lngCustomerISN", 7701);
		param.putDouble("dblLimitAmount", 500000);
		// The fields of the cancellation register; CancelReason and CurrentDate appear in the
		// CANCELLEDLIMITS row checked below.
		Hashtable<String, Object> cancel = new Hashtable<>();
		cancel.put("strBank", "DW");
		cancel.put("strBranch", "DW");
		cancel.put("CurrentDate", DAY);
		cancel.put("CancelReason", "CLOSED");
		cancel.put("EffectiveFrom", Date.valueOf("2026-04-01"));
		cancel.put("UserID", "CLERK");
		// The sub-limits and central server accounts are first read from the controller itself and
		// then passed back into the cancellation.
		assertTrue(dp.doCancelLimitsTxn(audit, param, dp.getCustSubLimit("DW", "C7701", "CC"), dp.getCentralServerAccounts(7701, "DW"), cancel));
		assertEquals("77 CC CLOSED", one("SELECT CONCAT(ACCOUNTNO, ' ', LIMITCODE, ' ', CANCELREASON) FROM CANCELLEDLIMITS WHERE BANK = 'DW' AND ACCOUNTISN = 770101 AND CANCELDATE = DATE '2026-12-17'"));
		// The four counts come from one row of DUAL; '0 1 0 0' leaves only the sub-limit of
		// customer 7702.
		assertEquals("0 1 0 0", one("SELECT CONCAT((SELECT COUNT(*) FROM CUSTTOTALCAPLIMIT WHERE BANK = 'DW'), ' ', (SELECT COUNT(*) FROM CUSTOMERSUBLIMITS WHERE BANK = 'DW'), ' ',"
				+ " (SELECT COUNT(*) FROM LMTSCRTALCTN WHERE BANK = 'DW'), ' ', (SELECT COUNT(*) FROM CUSTCURRLIMITS WHERE BANK = 'DW')) FROM DUAL"));
		// Four 'D' audit rows on DAY, which equals the four rows removed for 7701, one from each
		// limit table.
		assertEquals("4", one("SELECT COUNT(*) FROM AUDITTRAIL WHERE BANK = 'DW' AND CHANGEINDICATOR = 'D' AND APPLICATIONDATE = DATE '2026-12-17'"));
	}

	/**
	 * Branch equals bank, the customer ID is "C" plus the ISN and the main code is HYP, so the
	 * result agrees with the map built by security.
	 */
	static Hashtable<String, Object> subSecurity(String bank, long isn, String sub, double margin) {
		Hashtable<String, Object> h = new Hashtable<>();
		h.put("Bank", bank);
		h.put("Branch", bank);
		h.put("CustomerID", "C" + isn);
		h.put("CustomerISN", isn);
		h.put("SecuritymainCode", "HYP");
		h.put("SecuritySubCode", sub);
		h.put("Margin", margin);
		h.put("SecurityDescription", "STOCK " + sub);
		return h;
	}

	/**
	 * The same customer and main code as subSecurity, under "str"/"lng" keys, with security type
	 * P.
	 */
	static Hashtable<String, Object> security(String bank, long isn) {
		Hashtable<String, Object> h = new Hashtable<>();
		h.put("strBank", bank);
		h.put("strBranch", bank);
		h.put("strCustomerID", "C" + isn);
		h.put("lngCustomerISN", isn);
		h.put("strSecuritymainCode", "HYP");
		h.put("strSecType", "P");
		return h;
	}

	/** A customer's security entered with its first sub-security, a second sub-security added to it, and both read back, also
	 * through LoanMgr and TermLoanCtlr; bank 'DP'. */
	@Test
	void securityEnteredWithItsSubSecuritiesAndReadBack() throws Exception {
		// The SECURITYCODES row gives HYP the description HYPOTHECATION, which getSecurityDtls and
		// doesSecurityCodeExist must return.
		TestServer.sql("DELETE FROM CUSTSECURITY WHERE BANK = 'DP'", "DELETE FROM CUSTSUBSECURITY WHERE BANK = 'DP'", "DELETE FROM SECURITYCODES WHERE BANK = 'DP'",
				"INSERT INTO SECURITYCODES (BANK, SECURITYCODE, DESCRIPTION) VALUES ('DP', 'HYP', 'HYPOTHECATION')");
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		// The two calls differ in their sub code, margin and third argument ('N' and then 'M');
		// both must succeed for customer 7711.
		assertTrue(dp.doAddNewSecurity(subSecurity("DP", 7711, "STK", 25), security("DP", 7711), "N"));
		assertTrue(dp.doAddNewSecurity(subSecurity("DP", 7711, "BKD", 40), security("DP", 7711), "M"));
		assertEquals("Y", dp.getRecordpresent("DP", "DP", 7711, "HYP"));
		assertEquals("C7711", dp.getCustSecurityDetails("DP", "DP", 7711, "HYP").get("CustomerId"));
		assertEquals(2, dp.getCustSubSecurityDetails("DP", "DP", 7711, "HYP").size());
		// For an existing sub code, getCustSubSecurityCount reports the duplicate by throwing, and
		// the exact message is asserted.
		assertEquals("Sub Security Exists. Please use 'MODIFY' option", assertThrows(Exception.class, () -> dp.getCustSubSecurityCount(7711, "HYP", "STK")).getMessage());
		RowSet rs = dp.getSecurityDtls(dhIsn("DP", 7711));
		assertTrue(rs.next());
		assertEquals("P HYPOTHECATION", rs.getString("SECURITYTYPE") + " " + rs.getString("DESCRIPTION"));
		assertEquals("HYPOTHECATION", ((dm.bean.loans.ILoanMgr) TestServer.lookup("ILoanMgr")).doesSecurityCodeExist("DP", 7711, "HYP").getDesc());
		assertEquals("HYP", ((dm.ejb.accounts.TermLoanCtlr) TestServer.lookup("TermLoanCtlr")).getSecInfo("DP", 7711).getString("SECURITYMAINCODE"));
		// The ordering and the separator fix the output as BKD before STK, whatever order the rows
		// were inserted in.
		assertEquals("BKD 40 STOCK BKD, STK 25 STOCK STK", one("SELECT GROUP_CONCAT(CONCAT(SECURITYSUBCODE, ' ', ROUND(MARGINPERCENT), ' ', SECURITYDESCRIPTION) ORDER BY SECURITYSUBCODE SEPARATOR ', ')"
				+ " FROM CUSTSUBSECURITY WHERE BANK = 'DP' AND CUSTOMERISN = 7711"));
	}

	/** A sub-security whose description holds an apostrophe entered as typed; bank 'DP'. */
	@Test
	void subSecurityDescriptionWithAnApostropheEntered() throws Exception {
		// Only the rows of customer 7719 are cleared, so the 'DP' rows of the previous test are
		// left untouched.
		TestServer.sql("DELETE FROM CUSTSUBSECURITY WHERE BANK = 'DP' AND CUSTOMERISN = 7719");
		Hashtable<String, Object> sub = subSecurity("DP", 7719, "STK", 25);
		sub.put("SecurityDescription", "OWNER'S STOCK");
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		assertTrue(dp.doAddNewSecurity(sub, security("DP", 7719), "M"));
		// The exact comparison requires that the apostrophe is stored once and unchanged.
		assertEquals("OWNER'S STOCK", one("SELECT SECURITYDESCRIPTION FROM CUSTSUBSECURITY WHERE BANK = 'DP' AND CUSTOMERISN = 7719"));
	}

	/** A sub-security's margin and description modified, the change audited; bank 'DM'. */
	@Test
	void subSecurityMarginModifiedWithAudit() throws Exception {
		// Two sub-securities are seeded; only STK is modified, and BKD must read back as it was.
		TestServer.sql("DELETE FROM CUSTSUBSECURITY WHERE BANK = 'DM'", "DELETE FROM AUDITTRAIL WHERE BANK = 'DM'",
				"INSERT INTO CUSTSUBSECURITY (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, SECURITYMAINCODE, SECURITYSUBCODE, MARGINPERCENT, SECURITYDESCRIPTION)"
						+ " VALUES ('DM', 'DM', 'C7712', 7712, 'HYP', 'STK', 25, 'STOCK'), ('DM', 'DM', 'C7712', 7712, 'HYP', 'BKD', 40, 'BOOK DEBTS')");
		Hashtable<String, Object> audit = new Hashtable<>();
		audit.put("Bank", "DM");
		audit.put("Branch", "DM");
		audit.put("AccountISN", 0L);
		audit.put("UserID", "CLERK");
		// Blank module, scheme and account number together with AccountISN 0 tie the audit entry
		// to customer 7712 alone.
		audit.put("Module", " ");
		audit.put("Scheme", " ");
		audit.put("AccountNo", " ");
		audit.put("CustomerISN", 7712L);
		audit.put("strLogMachineID", "PC1");
		audit.put("TableName", "CustSubSecurity");
		audit.put("ColumnName", "MarginPercent");
		audit.put("OldValue", "25");
		audit.put("NewValue", "30");
		audit.put("CurrentDate", DAY);
		DHash param = new DHash();
		// The audit map travels inside the DHash under "htblAuditTrails", next to the new values.
		param.put("htblAuditTrails", audit);
		param.putString("strIndicator", "M");
		param.putString("strBank", "DM");
		param.putString("strBranch", "DM");
		param.putLong("lngCustomerISN", 7712);
		param.putString("strSecurityMainCode", "HYP");
		param.putString("strSecuritySubCode", "STK");
		param.putDouble("dblMarginPercent", 30);
		// strOthers is what the check expects as the new SECURITYDESCRIPTION of STK.
		param.putString("strOthers", "STOCK IN GODOWN");
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		assertTrue(dp.doModifySecurity(param));
		assertEquals("BKD 40 BOOK DEBTS, STK 30 STOCK IN GODOWN", one("SELECT GROUP_CONCAT(CONCAT(SECURITYSUBCODE, ' ', ROUND(MARGINPERCENT), ' ', SECURITYDESCRIPTION)"
				+ " ORDER BY SECURITYSUBCODE SEPARATOR ', ') FROM CUSTSUBSECURITY WHERE BANK = 'DM'"));
		// The column was passed as "MarginPercent" but is expected in upper case, and the change
		// indicator matches strIndicator 'M'.
		assertEquals("MARGINPERCENT 25 30 M", one("SELECT CONCAT(COLUMNNAME, ' ', OLDVALUE, ' ', NEWVALUE, ' ', CHANGEINDICATOR) FROM AUDITTRAIL WHERE BANK = 'DM'"));
	}

	/** A security's documents sent to the ROC and registered there, read back by customer and security; bank 'DO'. */
	@Test
	void securitySentToAndRegisteredWithTheRoc() throws Exception {
		TestServer.sql("DELETE FROM CUSTSECURITY WHERE BANK = 'DO'",
				"INSERT INTO CUSTSECURITY (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, SECURITYMAINCODE, SECURITYTYPE) VALUES ('DO', 'DO', 'C7713', 7713, 'HYP', 'P')");
		Hashtable<String, Object> sent = new Hashtable<>();
		sent.put("SentROCDate", Date.valueOf("2026-12-01"));
		sent.put("SentROCLetterRef", "ROC/12");
		sent.put("SentROCUserID", "CLERK");
		sent.put("CustomerISN", 7713L);
		sent.put("SecurityCode", "HYP");
		// strRocDetails is expected in CUSTSECURITY.ROCDETAILS.
		sent.put("strRocDetails", "FORM 8");
		Hashtable<String, Object> regd = new Hashtable<>();
		regd.put("RegdRocDate", Date.valueOf("2026-12-15"));
		regd.put("RegdRocLetterRef", "ROC/REG/9");
		regd.put("RegdRocUserID", "OFFICER");
		regd.put("CustomerISN", 7713L);
		regd.put("SecurityCode", "HYP");
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		// Each update must report exactly one row, the single security seeded for 7713.
		assertEquals(1, dp.updateCustomerSecurityDetails(sent));
		assertEquals(1, dp.updateCustomerScrtDet("DO", "DO", regd));
		Hashtable<?, ?> read = dp.getCustSecurityDescription("DO", "DO", 7713, "HYP");
		// The map values are joined through toString, so the dates are compared in their
		// yyyy-mm-dd text form.
		assertEquals("2026-12-01 ROC/12 2026-12-15 ROC/REG/9 OFFICER", read.get("SentRocDate") + " " + read.get("SentRocLetterRef") + " " + read.get("RegdRocDate")
				+ " " + read.get("RegdRocLetterRef") + " " + read.get("RegdRocUserID"));
		// The overload without bank and branch must find the same security by customer ISN and
		// code.
		assertEquals("C7713", dp.getCustSecurityDescription(7713, "HYP").get("CustomerId"));
		assertEquals("FORM 8", one("SELECT ROCDETAILS FROM CUSTSECURITY WHERE BANK = 'DO'"));
	}

	/** A security submission entered: its header and valued sub-security, and the submission and drawing power dates on the
	 * customer's security; bank 'DS'. */
	@Test
	void securitySubmissionEnteredWithItsDatesOnTheSecurity() throws Exception {
		TestServer.sql("DELETE FROM CUSTSECURITY WHERE BANK = 'DS'", "DELETE FROM SCRTSUBMHEADER WHERE BANK = 'DS'", "DELETE FROM SCRTSUBMDETAILS WHERE BANK = 'DS'",
				"INSERT INTO CUSTSECURITY (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, SECURITYMAINCODE, SECURITYTYPE) VALUES ('DS', 'DS', 'C7714', 7714, 'HYP', 'P')");
		Hashtable<String, Object> sub = new Hashtable<>();
		sub.put("SecurityMainCode", "HYP");
		sub.put("SecuritySubCode", "STK");
		sub.put("MarginPercent", 25.0);
		Hashtable<String, Object> h = new Hashtable<>();
		// The three submission lists stay empty; only alst1 carries a sub-security line.
		h.put("alstSubmission", new ArrayList<>());
		h.put("alstEffectiveFrom", new ArrayList<>());
		h.put("alstEffectiveTo", new ArrayList<>());
		h.put("strUserId", "CLERK");
		h.put("strBank", "DS");
		h.put("strBranch", "DS");
		h.put("dtCurrentDate", DAY);
		h.put("strMachineID", "PC1");
		h.put("strSecurityCode", "HYP");
		h.put("strCustID", "C7714");
		h.put("strCustName", "MILLS");
		h.put("lngCustomerISN", 7714L);
		h.put("strUpdate", "N");
		h.put("dtSecurityDt", Date.valueOf("2026-12-16"));
		h.put("dtEffectiveFrom", DAY);
		h.put("dtEffectiveTo", Date.valueOf("2027-03-31"));
		// The index suffix 0 on dblMarketValue0 and dblMarginAmount0 pairs these amounts with the
		// first entry of alst1.
		h.put("alst1", new ArrayList<>(java.util.List.of(sub)));
		h.put("dblMarketValue0", 100000.0);
		h.put("dblMarginAmount0", 75000.0);
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		assertTrue(dp.doSecuritySub(h));
		assertEquals("2026-12-16 2026-12-17 2027-03-31", one("SELECT TO_CHAR(DOCSUBMITTEDDATE, 'YYYY-MM-DD') || ' ' || TO_CHAR(DPEFFECTIVEFROM, 'YYYY-MM-DD') || ' ' || TO_CHAR(DPEFFECTIVETO, 'YYYY-MM-DD')"
				+ " FROM CUSTSECURITY WHERE BANK = 'DS'"));
		assertEquals("HYP N", one("SELECT CONCAT(SECURITYCODE, ' ', DPCALCULATEDFLAG) FROM SCRTSUBMHEADER WHERE BANK = 'DS' AND RECORDEDDATE = DATE '2026-12-17'"));
		// A security value of 100000 and a drawing power of 75000, which is the dblMarginAmount0
		// passed in and equals 100000 less the 25 percent margin.
		assertEquals("STK 100000 75000", one("SELECT CONCAT(SECURITYSUBCODE, ' ', ROUND(SECURITYVALUE), ' ', ROUND(DRAWINGPOWER)) FROM SCRTSUBMDETAILS WHERE BANK = 'DS'"));
	}

	/** A drawing power statement submitted: the header opened with the customer's sub-securities as its lines, each valued; bank 'DS'. */
	@Test
	void statementSubmittedWithTheCustomersSubSecuritiesValued() throws Exception {
		// STK under DSH is seeded both as a code and as the customer's sub-security with a 25
		// percent margin, and both header and details for 7715 are cleared.
		TestServer.sql("DELETE FROM CUSTSUBSECURITY WHERE BANK = 'DS'", "DELETE FROM SCRTSUBMHEADER WHERE BANK = 'DS' AND CUSTOMERISN = 7715",
				"DELETE FROM SCRTSUBMDETAILS WHERE BANK = 'DS' AND CUSTOMERISN = 7715", "DELETE FROM SECURITYSUBCODES WHERE BANK = 'DS'",
				"INSERT INTO SECURITYSUBCODES (BANK, SECURITYCODE, SECURITYSUBCODE, DESCRIPTION) VALUES ('DS', 'DSH', 'STK', 'STOCK')",
				"INSERT INTO CUSTSUBSECURITY (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, SECURITYMAINCODE, SECURITYSUBCODE, MARGINPERCENT, SECURITYDESCRIPTION)"
						+ " VALUES ('DS', 'DS', 'C7715', 7715, 'DSH', 'STK', 25, 'STOCK')");
		Hashtable<String, Object> header = new Hashtable<>();
		header.put("Bank", "DS");
		header.put("Branch", "DS");
		header.put("CustomerID", "C7715");
		header.put("CustomerISN", 7715L);
		header.put("SecurityCode", "DSH");
		header.put("CurrentDay", DAY);
		header.put("DocsSubmissionDate", DAY);
		header.put("DPEffectiveDateFrom", DAY);
		header.put("DPEffectiveDateTo", Date.valueOf("2027-03-31"));
		header.put("UserCode", "CLERK");
		header.put("RecordedDate", DAY);
		DHash param = new DHash();
		// False matches the cleared SCRTSUBMHEADER, since no header row exists yet for this
		// customer.
		param.putBoolean("blnIsSubMHeaderRS", false);
		param.put("hScrtSubMHeader", header);
		DHash values = new DHash();
		// The suffix 0 pairs the new value with the first line in the list, whose SecurityValue is
		// 0.0.
		values.putDouble("dblSecurityValueNew0", 80000);
		Hashtable<String, Object> line = new Hashtable<>();
		line.put("SecurityValue", 0.0);
		line.put("SecuritySubCode", "STK");
		DHash info = new DHash();
		info.putString("strSecurityCode", "DSH");
		info.putLong("CustomerISN", 7715);
		info.put("RecordedDate", DAY);
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		assertEquals(1, dp.doDPStmtSubmission(param, values, new ArrayList<>(java.util.List.of(line)), info).size());
		// The stored line carries the 25 percent margin from CUSTSUBSECURITY and the new value
		// 80000, not the 0.0 of the line passed in.
		assertEquals("STK 25 80000", one("SELECT CONCAT(SECURITYSUBCODE, ' ', ROUND(MARGIN), ' ', ROUND(SECURITYVALUE)) FROM SCRTSUBMDETAILS"
				+ " WHERE BANK = 'DS' AND CUSTOMERISN = 7715 AND SECURITYMAINCODE = 'DSH' AND RECORDEDDATE = DATE '2026-12-17'"));
	}

	/**
	 * Every "Old" value repeats the new one except the premium, which is fixed at 1500, so on
	 * Modify only the premium differs; dates are passed as dd-Mon-yyyy text.
	 */
	static DHash policy(String trans, double premium) {
		DHash d = new DHash();
		d.putString("strTrans", trans);
		d.putString("strBank", "DI");
		d.putString("strBranch", "DI");
		d.putString("strCustomerID", "C7716");
		d.putLong("lngCustISN", 7716);
		d.putString("strSecurityCode", "HYP");
		d.putString("strPolicyNo", "FIRE-1");
		d.putString("strPolicyDate", "01-Dec-2026");
		d.putString("strOldPolicyDate", "01-Dec-2026");
		d.putString("strExpiryDate", "30-Nov-2027");
		d.putString("strOldExpiryDate", "30-Nov-2027");
		d.putDouble("dblPremiumAmt", premium);
		d.putDouble("dblOldPremiumAmt", 1500);
		d.putString("strInsuranceDtls", "STOCK IN GODOWN");
		d.putString("strOldInsuranceDtls", "STOCK IN GODOWN");
		d.putString("strAssignToBank", "Y");
		d.putString("strOldAssignToBank", "Y");
		d.putLong("lngInsuranceCode", 4);
		d.putLong("lngOldInsuranceCode", 4);
		d.putDouble("insurancAmount", 200000);
		d.putDouble("insurencyOldAmount", 200000);
		d.putString("strCurrentDate", "17-Dec-2026");
		d.putString("strUserCode", "CLERK");
		d.putString("strMachineID", "PC1");
		return d;
	}

	/** The insurance policy on a customer's security entered, found, and its premium modified with audit; bank 'DI'. */
	@Test
	void insurancePolicyEnteredFoundAndModified() throws Exception {
		TestServer.sql("DELETE FROM INSURANCE WHERE BANK = 'DI'", "DELETE FROM AUDITTRAIL WHERE BANK = 'DI'");
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		// On Add the premium equals the old premium of 1500.
		assertTrue(dp.doAddModifyInsurance(policy("Add", 1500)));
		DHash look = new DHash();
		look.putLong("lngCustISN", 7716);
		look.putString("strSecurityCode", "HYP");
		look.putString("strPolicyNo", "FIRE-1");
		assertTrue(dp.chkInsurance(look).getBoolean("blnChk"));
		assertTrue(dp.doAddModifyInsurance(policy("Modify", 1800)));
		// SRLNO 1 is expected along with the policy and expiry dates converted from their text
		// form, insurance code 4 and amount 200000.
		assertEquals("1 2026-12-01 2027-11-30 1800 4 200000", one("SELECT SRLNO || ' ' || TO_CHAR(POLICYDATE, 'YYYY-MM-DD') || ' ' || TO_CHAR(EXPIRYDATE, 'YYYY-MM-DD') || ' '"
				+ " || ROUND(PREMIUMAMOUNT) || ' ' || INSURANCECOCODE || ' ' || ROUND(INSURANCEAMOUNT) FROM INSURANCE WHERE BANK = 'DI' AND CUSTOMERISN = 7716 AND POLICYNO = 'FIRE-1'"));
		// The premium is the only field whose old and new values differ, and they are expected as
		// Java double text, 1500.0 and 1800.0.
		assertEquals("PREMIUMAMOUNT 1500.0 1800.0", one("SELECT CONCAT(COLUMNNAME, ' ', OLDVALUE, ' ', NEWVALUE) FROM AUDITTRAIL WHERE BANK = 'DI' AND TABLENAME = 'INSURANCE'"));
	}

	/** A limit amount moved from one limit to another: both sides' currency-wise, sub- and main limits moved and the transfer
	 * recorded; bank 'DX'. */
	@Test
	void limitAmountTransferredBetweenLimitsAndRecorded() throws Exception {
		// CC/STK is seeded at 300000 and OD/BKD at 100000, at the currency-wise, sub-limit and
		// main-limit levels alike.
		TestServer.sql("DELETE FROM CUSTCURRLIMITS WHERE BANK = 'DX'", "DELETE FROM CUSTOMERSUBLIMITS WHERE BANK = 'DX'", "DELETE FROM CUSTTOTALCAPLIMIT WHERE BANK = 'DX'",
				"DELETE FROM LIMITXFRHISTORY WHERE BANK = 'DX'",
				"INSERT INTO CUSTCURRLIMITS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, LIMITCODE, SUBLIMITCODE, CURRENCYCODE, CURRENTLIMITAMT, EXCHANGERATE)"
						+ " VALUES ('DX', 'DX', 'C7717', 7717, 'CC', 'STK', 'INR', 300000, 1), ('DX', 'DX', 'C7717', 7717, 'OD', 'BKD', 'INR', 100000, 1)",
				"INSERT INTO CUSTOMERSUBLIMITS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, LIMITCODE, SUBLIMITCODE, CURRENTLIMITAMOUNT)"
						+ " VALUES ('DX', 'DX', 'C7717', 7717, 'CC', 'STK', 300000), ('DX', 'DX', 'C7717', 7717, 'OD', 'BKD', 100000)",
				"INSERT INTO CUSTTOTALCAPLIMIT (BANK, CUSTOMERID, CUSTOMERISN, LIMITCODE, LIMITAMOUNT) VALUES ('DX', 'C7717', 7717, 'CC', 300000), ('DX', 'C7717', 7717, 'OD', 100000)");
		Hashtable<String, Object> from = new Hashtable<>();
		from.put("strMultiCurrency", "N");
		from.put("CustomerISN", 7717L);
		from.put("TransferLimitAmount", 50000.0);
		from.put("FromMainLimitCode", "CC");
		from.put("FromSubLimitCode", "STK");
		Hashtable<String, Object> to = new Hashtable<>();
		to.put("strMultiCurrency", "N");
		to.put("CustomerISN", 7717L);
		to.put("TransferLimitAmount", 50000.0);
		to.put("LimitCode", "OD");
		to.put("SubLimitCode", "BKD");
		Hashtable<String, Object> param = new Hashtable<>();
		param.put("Bank", "DX");
		param.put("Branch", "DX");
		param.put("CustomerID", "C7717");
		param.put("CustomerISN", 7717L);
		param.put("TransferDate", DAY);
		param.put("FromMainLimitCode", "CC");
		param.put("FromSubLimitCode", "STK");
		param.put("FromCurrencySubLimitCode", "INR");
		param.put("ToMainLimitCode", "OD");
		param.put("ToSubLimitCode", "BKD");
		param.put("ToCurrencySubLimitCode", "INR");
		param.put("TransferAmount", 50000.0);
		param.put("Rate", 1.0);
		param.put("OperatorId", "CLERK");
		param.put("dblIntrstRate", 0.0);
		param.put("blnFrom", Boolean.TRUE);
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		assertTrue(dp.doTrsfrBetLimitsNew(from, to, param));
		// The three tables are joined by limit code: CC drops from 300000 to 250000 and OD rises
		// from 100000 to 150000 at each level.
		assertEquals("CC 250000 250000 250000, OD 150000 150000 150000", one("SELECT GROUP_CONCAT(CONCAT(C.LIMITCODE, ' ', ROUND(C.CURRENTLIMITAMT), ' ', ROUND(S.CURRENTLIMITAMOUNT), ' ',"
				+ " ROUND(T.LIMITAMOUNT)) ORDER BY C.LIMITCODE SEPARATOR ', ') FROM CUSTCURRLIMITS C, CUSTOMERSUBLIMITS S, CUSTTOTALCAPLIMIT T WHERE C.BANK = 'DX' AND S.BANK = 'DX'"
				+ " AND T.BANK = 'DX' AND S.LIMITCODE = C.LIMITCODE AND T.LIMITCODE = C.LIMITCODE"));
		// The history row must carry both sides' codes, the currency, the amount of 50000 and the
		// operator, with TIMEENTERED filled in.
		assertEquals("2026-12-17 CC STK OD BKD INR INR 50000 CLERK", one("SELECT TO_CHAR(TRANSFERDATE, 'YYYY-MM-DD') || ' ' || FROMLIMITCODE || ' ' || FROMSUBLIMITCODE || ' ' || TOLIMITCODE"
				+ " || ' ' || TOSUBLIMITCODE || ' ' || FROMCURRENCYCODE || ' ' || TOCURRENCYCODE || ' ' || ROUND(TRANSFERAMOUNT) || ' ' || OPERATORID FROM LIMITXFRHISTORY"
				+ " WHERE BANK = 'DX' AND CUSTOMERISN = 7717 AND TIMEENTERED IS NOT NULL"));
	}

	/** A sub-limit's new drawing power moved to its currency-wise limit and the move recorded; bank 'DY'. */
	@Test
	void drawingPowerMovedToTheCurrencyWiseLimitAndRecorded() throws Exception {
		// The currency-wise row starts with no drawing power, while the sub-limit holds ACTUALDP
		// 200000.
		TestServer.sql("DELETE FROM CUSTCURRLIMITS WHERE BANK = 'DY'", "DELETE FROM CUSTOMERSUBLIMITS WHERE BANK = 'DY'", "DELETE FROM DPTRANSFERHISTORY WHERE BANK = 'DY'",
				"INSERT INTO CUSTCURRLIMITS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, LIMITCODE, SUBLIMITCODE, CURRENCYCODE) VALUES ('DY', 'DY', 'C7718', 7718, 'CC', 'STK', 'INR')",
				"INSERT INTO CUSTOMERSUBLIMITS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, LIMITCODE, SUBLIMITCODE, ACTUALDP) VALUES ('DY', 'DY', 'C7718', 7718, 'CC', 'STK', 200000)");
		DHash d = new DHash();
		d.putString("strBank", "DY");
		d.putString("strBranch", "DY");
		d.putString("strCustomerID", "C7718");
		d.putString("strUser", "CLERK");
		d.put("dtRcrdDate", DAY);
		d.putLong("lngCustomerISN", 7718);
		d.putDouble("dblTtlNewDP", 60000);
		d.putString("strFromMainLimCode", "CC");
		d.putString("strFromSubMainLimCode", "STK");
		// intSize 1 and the suffix 0 on dblLmtAmt0, dblRate0, dpAmt0 and dpNewAmt0 describe the
		// single INR entry of alstCurrEx.
		d.putInt("intSize", 1);
		Hashtable<String, Object> currency = new Hashtable<>();
		currency.put("CurrencyCode", "INR");
		d.put("alstCurrEx", new ArrayList<>(java.util.List.of(currency)));
		DHash amount = new DHash();
		amount.putDouble("dblLmtAmt0", 300000);
		d.put("dhLmtAmt", amount);
		DHash rate = new DHash();
		rate.putDouble("dblRate0", 1);
		d.put("dhRate", rate);
		DHash used = new DHash();
		used.putDouble("dpAmt0", 140000);
		d.put("dhDpAmt", used);
		DHash moved = new DHash();
		moved.putDouble("dpNewAmt0", 60000);
		d.put("dhDpNewAmt", moved);
		d.put("dtLmtDPeffectiveFrom", DAY);
		d.put("dtLmtDPeffectiveTo", Date.valueOf("2027-03-31"));
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		assertTrue(dp.doTrfrDPtoCurrWiseLimits(d));
		// 140000 equals dpAmt0 and also 200000 less the new 60000; it must appear as both ACTUALDP
		// and CURRENTDP, with DPEFFECTIVETO taken from dtLmtDPeffectiveTo.
		assertEquals("140000 140000 2027-03-31", one("SELECT ROUND(ACTUALDP) || ' ' || ROUND(CURRENTDP) || ' ' || TO_CHAR(DPEFFECTIVETO, 'YYYY-MM-DD') FROM CUSTCURRLIMITS WHERE BANK = 'DY'"));
		assertEquals("140000", one("SELECT ROUND(CURRENTDP) FROM CUSTOMERSUBLIMITS WHERE BANK = 'DY'"));
		// The move is recorded within the same limit, CC/STK to CC/STK, for 60000 at rate 1.
		assertEquals("2026-12-17 CC STK CC STK INR 60000 1 CLERK", one("SELECT TO_CHAR(TRANSFERDATE, 'YYYY-MM-DD') || ' ' || FROMLIMITCODE || ' ' || FROMSUBLIMITCODE || ' ' || TOLIMITCODE"
				+ " || ' ' || TOSUBLIMITCODE || ' ' || TOCURRENCYCODE || ' ' || ROUND(TRANSFERAMOUNT) || ' ' || ROUND(RATE) || ' ' || OPERATORID FROM DPTRANSFERHISTORY"
				+ " WHERE BANK = 'DY' AND CUSTOMERISN = 7718 AND TIMEENTERED IS NOT NULL"));
	}

	/** An old and a new effective-from date both inside an active adhoc limit of three months find that limit; bank 'DW'. */
	@Test
	void effectiveFromDatesInsideAMultiDayAdhocLimitFindIt() throws Exception {
		// An active ('E') adhoc limit runs from 2026-12-01 to 2027-03-31 on account 770101.
		TestServer.sql("DELETE FROM ADHOCLIMITSRGSTR WHERE BANK = 'DW'", "INSERT INTO ADHOCLIMITSRGSTR (BANK, BRANCH, ACCOUNTISN, SERIALNO, EFFECTIVEFROM, EFFECTIVETO, ADHOCLIMIT, STATUS)"
				+ " VALUES ('DW', 'DW', 770101, 1, DATE '2026-12-01', DATE '2027-03-31', 50000, 'E')");
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		// DAY (2026-12-17) and 2027-01-10 both fall inside that range.
		ArrayList<?> found = dp.getAdhocLimitsRgstrDetails("DW", "DW", 770101, DAY, Date.valueOf("2027-01-10"));
		// The fields of each result row are keyed with the suffix 0 inside the first hashtable.
		assertEquals("1 1 2027-03-31", found.size() + " " + ((Hashtable<?, ?>) found.get(0)).get("SerialNo0") + " " + ((Hashtable<?, ?>) found.get(0)).get("EffectiveTo0"));
	}

	/** Two customers on the same limit, sub-limit and security: each one's DP is taken from its own sub-limit; bank 'DW'. */
	@Test
	void actualDrawingPowerTakesTheCustomersOwnSubLimit() throws Exception {
		// The rows of customer 7792 are inserted ahead of those of 7791 with a different amount,
		// and only 7791 has an allocation, with ALLOCATEDDP 300.
		TestServer.sql("INSERT INTO CUSTOMERSUBLIMITS (BANK, CUSTOMERISN, LIMITCODE, SUBLIMITCODE, SECURITYCODE, SUBLIMITAMOUNT) VALUES ('DW', 7792, 'CC', 'STK', 'HYP', 100),"
				+ " ('DW', 7791, 'CC', 'STK', 'HYP', 500)", "INSERT INTO LMTSCRTALCTN (BANK, BRANCH, CUSTOMERISN, LIMITCODE, SUBLIMITCODE, SECURITYMAINCODE, ALLOCATEDDP)"
				+ " VALUES ('DW', 'DW', 7791, 'CC', 'STK', 'HYP', 300)");
		DrawingPowerCtlr dp = TestServer.lookup("DrawingPowerCtlr");
		// assertEquals(Object, Object) applies here, so the map value must be a Double equal to
		// 300.0.
		assertEquals(300.0, dp.getActualDPCurrentDP(7791).get("ActualDP"));
	}

	/** A manual submission line reads the description of its sub-limit under its own limit, not of the same sub-limit code under another; bank 'DW'. */
	@Test
	void manualSubmissionLineDescribedByTheSubLimitOfItsLimit() throws Exception {
		// STK is given a different description under CC (STOCK) and under OD (SHARES), and the
		// detail line is under CC.
		TestServer.sql("DELETE FROM LIMITCODES WHERE BANK = 'DW'", "DELETE FROM SUBLIMITCODES WHERE BANK = 'DW'",
				"INSERT INTO LIMITCODES (BANK, LIMITCODE, DESCRIPTION) VALUES ('DW', 'CC', 'CASH CREDIT')",
				"INSERT INTO SUBLIMITCODES (BANK, LIMITCODE, SUBLIMITCODE, DESCRIPTION) VALUES ('DW', 'CC', 'STK', 'STOCK'), ('DW', 'OD', 'STK', 'SHARES')",
				"INSERT INTO MANUALSUBMDETAILS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, RECORDEDDATE, LIMITCODE, SUBLIMITCODE) VALUES ('DW', 'DW', 'C7701', 7701, DATE '2026-12-17', 'CC', 'STK')");
		ArrayList<?> lines = ((DrawingPowerCtlr) TestServer.lookup("DrawingPowerCtlr")).getManualSubMDetails("DW", "DW", 7701, DAY);
		assertEquals("1 STOCK", lines.size() + " " + ((Hashtable<?, ?>) lines.get(0)).get("SubLimitCodeDescription"));
	}

	/**
	 * Customer ISN, bank and branch under the keys getSecurityDtls reads, with branch equal to
	 * bank.
	 */
	static DHash dhIsn(String bank, long isn) {
		DHash d = new DHash();
		d.putLong("lngCustISN", isn);
		d.putString("strBank", bank);
		d.putString("strBranch", bank);
		return d;
	}
}
