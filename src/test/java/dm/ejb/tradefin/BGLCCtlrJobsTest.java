/*
 * Checks two posting and account-opening paths against a running TestServer. One test posts a
 * credit and a debit through BGLCCtlr.createTransactionCD, then reads back the detail serials and
 * the batch header totals. The other opens a guarantee account through
 * AcctOpenCtlr.BGAccountOpening and reads back the master and new-account rows. Each test first
 * deletes its bank's rows and seeds its reference data, so a rerun starts from the same tables.
 */
package dm.ejb.tradefin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.Test;

/** The ECGC premium posting FCCtlr hands to BGLCCtlr.createTransactionCD; bank and branch 'S9', GL module of type OT. */
class BGLCCtlrJobsTest {

	/**
	 * Builds one posting with every field fixed except entry type, indicator and amount; strModule
	 * 'S9GL' matches the MODULETYPES row the test inserts.
	 */
	static DHash entry(String entryType, String ind, double amount) {
		DHash d = new DHash();
		d.putString("strBank", "S9");
		d.putString("strBranch", "S9");
		d.putString("strModule", "S9GL");
		d.putString("strScheme", "PREM");
		d.putString("strAccountNo", "1");
		d.putLong("lngAccountISN", 9901);
		d.putString("strBaseCurrency", "INR");
		d.putDouble("dblAmount", amount);
		d.putString("strUserId", "S9USR");
		d.putLong("lngBatchNo", 77);
		d.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		d.putDouble("dblExchangeRate", 1);
		d.putString("strTransStatus", "E");
		d.putString("strExceptionalTxn", "F");
		d.putString("strEntryType", entryType);
		d.putString("strTxnType", "PC");
		d.putString("strParticulars", "By ECGC Prem");
		d.putString("strInd", ind);
		d.putString("strInstrumentType", " ");
		return d;
	}

	@Test
	void ecgcPremiumEntriesTakeNextSerialsAndTotalTheBatchHeader() throws Exception {
		// Clearing the 'S9' detail and header rows lets the first posting take serial 1.
		TestServer.sql("DELETE FROM TRANSFERDETAIL WHERE BANK = 'S9'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'S9'",
				"DELETE FROM MODULETYPES WHERE BANK = 'S9'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('S9', 'S9GL', 'GL', 'OT')");
		// Only checks that FCCtlr can be looked up; the postings go straight to BGLCCtlr.
		assertNotNull(TestServer.lookup("FCCtlr"));
		BGLCCtlr bglc = TestServer.lookup("BGLCCtlr");
		// Call order fixes the serials: this credit is expected as serial 1 and the debit that
		// follows as serial 2.
		bglc.createTransactionCD(entry("C", "TRCR", 200));
		bglc.createTransactionCD(entry("D", "TRDR", 50));
		DataCtlr data = TestServer.lookup("DataCtlr");
		RowSet rs = data.getRowSet("SELECT SERIALNO, TXNINDICATOR FROM TRANSFERDETAIL WHERE BANK = 'S9' ORDER BY SERIALNO");
		rs.next();
		// Serial and indicator are joined into one string, so a failure shows both values at once.
		assertEquals("1 TRCR", rs.getInt(1) + " " + rs.getString(2));
		rs.next();
		assertEquals("2 TRDR", rs.getInt(1) + " " + rs.getString(2));
		rs = data.getRowSet("SELECT TOTALCREDITAMOUNT, TOTALDEBITAMOUNT, LASTSRLNODEBIT FROM TRANSFERHEADER WHERE BANK = 'S9'");
		rs.next();
		// Expected header: credit total 200, debit total 50, and last debit serial 2, which is the
		// debit posted second.
		assertEquals("200.0 50.0 2", rs.getDouble(1) + " " + rs.getDouble(2) + " " + rs.getInt(3));
	}

	/** A bank guarantee account opened against its base account, authorised at once; bank 'EC'. */
	@Test
	void guaranteeAccountOpenedAgainstItsBaseAccount() throws Exception {
		// NEXTISN 740100 in BRANCHPARAMETERS is the ISN the new account is expected to receive,
		// and the ACCOUNTMASTER row 740021 is the base account named by lngBaseAccountISN.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'EC'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'EC'",
				"DELETE FROM ACCOUNTSNEW WHERE BANK = 'EC'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY, NEXTISN, ENDISN) VALUES ('EC', 'EC', 'INR', DATE '2026-12-17', 740100, 740199)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, CURRENCYCODE) VALUES ('EC', 'EC', 'CA', 'CA1', '1', 740021, 'L', 'INR')");
		java.util.Hashtable t = new java.util.Hashtable();
		java.sql.Date today = Date.valueOf("2026-12-17");
		t.put("strDefCurrId", "INR");
		t.put("strCustId", "ECCUST");
		t.put("lngCustISN", Long.valueOf(7402));
		t.put("strBank", "EC");
		t.put("strBranch", "EC");
		t.put("dtCurrentDate", today);
		t.put("strModule", "BG");
		t.put("strScheme", "BGF");
		t.put("strAccountNo", "BG/1");
		// With strAuthReq 'N', the ACCOUNTSNEW row is expected to read AUTHORISED 'Y'.
		t.put("strAuthReq", "N");
		t.put("strUserId", "ECCLERK");
		t.put("dtLmtSncDt", today);
		t.put("dtDueDate", Date.valueOf("2027-12-17"));
		t.put("strCategory", "GEN");
		t.put("strNominee", "N");
		t.put("strJointHld", "N");
		t.put("lngBaseAccountISN", Long.valueOf(740021));
		t.put("strBaseModule", "CA");
		t.put("strBaseScheme", "CA1");
		t.put("strBaseAccountNo", "1");
		t.put("dblMarginPercent", Double.valueOf(10));
		t.put("strCustomerName", "EC EXPORTS");
		t.put("strNameShort", "ECEXP");
		t.put("strSanctionLetter", "SL/1");
		t.put("strLimitCode", "BG");
		t.put("strSubLimitCode", "PER");
		t.put("StatFreq", "M");
		t.put("dblLimitSanction", Double.valueOf(500000));
		t.put("openDate", today);
		t.put("status", "L");
		dm.ejb.accounts.AcctOpenCtlr open = TestServer.lookup("AcctOpenCtlr");
		// The second argument is an empty Hashtable; the returned map must carry lngNewAccountISN
		// equal to 740100.
		assertEquals(Long.valueOf(740100), open.BGAccountOpening(t, new java.util.Hashtable()).get("lngNewAccountISN"));
		DataCtlr data = TestServer.lookup("DataCtlr");
		// ROUND drops the decimals, so margin 10 and limit 500000 compare as plain integers;
		// OFFICERID is expected to match strUserId 'ECCLERK'.
		RowSet rs = data.getRowSet("SELECT CONCAT(A.ACCOUNTNO, ' ', A.BASEACCOUNTISN, ' ', ROUND(A.MARGINPC), ' ', ROUND(A.LIMITSANCTIONED), ' ', A.ACCOUNTSTATUS,"
				+ " ' ', A.OFFICERID, ' ', N.AUTHORISED) FROM ACCOUNTMASTER A, ACCOUNTSNEW N WHERE A.ACCOUNTISN = 740100 AND N.ACCOUNTISN = A.ACCOUNTISN");
		rs.next();
		assertEquals("BG/1 740021 10 500000 L ECCLERK Y", rs.getString(1));
	}
}
