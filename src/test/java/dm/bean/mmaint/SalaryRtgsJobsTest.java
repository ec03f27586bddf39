/*
 * Tests salary upload groups, RTGS/NEFT parameters, file naming and host-to-host parameters
 * against bank 'DB'. setUp clears and reseeds before each test. It adds one open savings account
 * of MEERA IYER and three office heads, 501, 502 and 503, with 503's ISN registered as the branch
 * reconciliation account. It also sets the type E sequence at 6. The salary test adds, reads back
 * and modifies group members through the maintenance manager. The RTGS test stores a parameter,
 * asks the main manager for a file name and reads the branch's H2H parameters from the transaction
 * manager.
 */
package dm.bean.mmaint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.common.IMainMgr;
import dm.ejb.common.DataCtlr;
import dm.persist.accounts.GroupSalaryUpload;
import dm.persist.common.AuditTrail;
import dm.persist.rtgs.RtgsNeftParameter;
import dm.persist.utils.ExportInfo;

import java.sql.Date;
import java.util.stream.Stream;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Salary upload groups and RTGS/NEFT parameters and files through the deployed managers; bank 'DB'. */
class SalaryRtgsJobsTest {

	@BeforeEach
	void setUp() throws Exception {
		// The branch date 2026-12-17 and the last type E serial of 6 feed the expected file name
		// "...1712.007" in the RTGS test, and RECONGLPARAMETER marks head 503 as a recon head.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'DB'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'DB'", "DELETE FROM MODULETYPES WHERE BANK = 'DB'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'DB'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'DB'", "DELETE FROM GENERALLEDGER WHERE BANK = 'DB'",
				"DELETE FROM RECONGLPARAMETER WHERE BANK = 'DB'", "DELETE FROM GROUPSALUPLOAD WHERE BANK = 'DB'", "DELETE FROM RTGSNEFTPARAMETER WHERE BANK = 'DB'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'DB'", "DELETE FROM AUDITTRAIL WHERE BANK = 'DB'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('DB', 'DB BANK', 'DD/MM/YYYY')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, CURRENTDAY) VALUES ('DB', 'DB', DATE '2026-12-17')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('DB', 'SB', 'SAVINGS', 'DD'), ('DB', 'GL', 'OFFICE ACCOUNTS', 'OT')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED) VALUES ('DB', 'DB', 'SB', '001', 'Y'), ('DB', 'DB', 'GL', 'RTG', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, NAMELONG, ACCOUNTSTATUS) VALUES"
						+ " ('DB', 'DB', 'SB', '001', '11', 730011, 'MEERA IYER', 'O')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES ('DB', 'DB', 'GL', 'RTG', '501', 730501, 'RTGS SETTLEMENT'),"
						+ " ('DB', 'DB', 'GL', 'RTG', '502', 730502, 'NEFT SETTLEMENT'), ('DB', 'DB', 'GL', 'RTG', '503', 730503, 'BRANCH RECON')",
				"INSERT INTO RECONGLPARAMETER (BANK, BRANCH, RECONACCOUNTISN) VALUES ('DB', 'DB', 730503)",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('DB', 'DB', 'E', 6)");
	}

	static AuditTrail trail() {
		AuditTrail trail = new AuditTrail();
		trail.setBank("DB");
		trail.setBranch("DB");
		trail.setOperatorId("MAKER");
		return trail;
	}

	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Every member belongs to group PWD at 25000 with the same particulars; module, scheme and
	 * account choose the holder, and with it the name the manager fills in.
	 */
	static GroupSalaryUpload member(String module, String scheme, String accountNo) {
		GroupSalaryUpload member = new GroupSalaryUpload();
		member.setBank("DB");
		member.setBranch("DB");
		member.setRemoteBranch("DB");
		member.setGroupId("PWD");
		member.setModule(module);
		member.setScheme(scheme);
		member.setAcctNo(accountNo);
		member.setSalaryAmount(25000);
		member.setParticulars("SALARY DEC");
		return member;
	}

	@Test
	void salaryGroupTakesTheHoldersNameAndNumbersItsMembersAReconHeadWaits() throws Exception {
		IMMaintMgr mmaint = TestServer.lookup("IMMaintMgr");
		// The first member of the group gets serial 1 and takes its name from the account holder
		// in ACCOUNTMASTER.
		GroupSalaryUpload added = mmaint.addGroupForSalaryUpload(member("SB", "001", "11"), trail());
		assertEquals("1 MEERA IYER", added.getSerialNo() + " " + added.getName());
		// a recon head comes back unsaved, for its recon branch and transfer code to be asked
		GroupSalaryUpload recon = mmaint.addGroupForSalaryUpload(member("GL", "RTG", "503"), trail());
		assertTrue(recon.isReconAcct());
		// Only one row is in the table, so the recon head at 503 was returned but not stored.
		assertEquals("1 MEERA IYER 25000", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', SRNO, NAME, ROUND(SALAMOUNT))) FROM GROUPSALUPLOAD WHERE BANK = 'DB'"));
		// The group is fetched twice with the same arguments so that the edited member is a
		// separate object from the stored array passed as the old values.
		GroupSalaryUpload[] stored = mmaint.fetchGroupDetailsForSalaryUpload("DB", "DB", "PWD", 0, 10);
		GroupSalaryUpload changed = mmaint.fetchGroupDetailsForSalaryUpload("DB", "DB", "PWD", 0, 10)[0];
		changed.setRemoteBranch("DB");
		changed.setSalaryAmount(26000);
		mmaint.modifyGroupForSalaryUpload(new GroupSalaryUpload[] { changed }, stored, trail());
		assertEquals("26000", one("SELECT ROUND(SALAMOUNT) FROM GROUPSALUPLOAD WHERE BANK = 'DB'"));
	}

	@Test
	void parameterTakesTheSettlementHeadsAndTheFileIsNamedWithTheNextNumber() throws Exception {
		// RTGS settles through head 501 and NEFT through head 502, both under GL/RTG; the stored
		// row must keep both account numbers and the customer code.
		RtgsNeftParameter parameter = new RtgsNeftParameter();
		parameter.setBank("DB");
		parameter.setBranch("DB");
		parameter.setRtgsModule("GL");
		parameter.setRtgsScheme("RTG");
		parameter.setRtgsAcctNo("501");
		parameter.setRtgsMinAmt(200000);
		parameter.setRtgsMaxAmt(99999999);
		parameter.setNeftModule("GL");
		parameter.setNeftScheme("RTG");
		parameter.setNeftAcctNo("502");
		parameter.setNeftMinAmt(1);
		parameter.setNeftMaxAmt(1000000);
		parameter.setCustomerCode("DBC01");
		((IMMaintMgr) TestServer.lookup("IMMaintMgr")).addRtgsNeftParameter(parameter, trail());
		assertEquals("501 502 DBC01", one("SELECT CONCAT_WS(' ', RTGSACCTNO, NEFTACCTNO, CUSTOMERCODE) FROM RTGSNEFTPARAMETER WHERE BANK = 'DB'"));

		ExportInfo export = new ExportInfo();
		export.setBankCode("DB");
		export.setBranchCode("DB");
		export.setBranchCurrDate(Date.valueOf("2026-12-17"));
		export.setClientCode("DBC01");
		export.setDomainName("DBNK");
		IMainMgr main = TestServer.lookup("IMainMgr");
		// The expected name joins the domain, the client code twice and the day and month of the
		// branch date (17, 12). The extension 007 is the seeded last serial 6 plus one. A second
		// call must not end in .007, so each call uses up a number.
		assertEquals("DBNK_DBC01_DBC011712.007", main.getFileNameRtgsNeft(export));
		assertFalse(main.getFileNameRtgsNeft(export).endsWith(".007"));
		// the branch's host-to-host file parameters
		TestServer.sql("DELETE FROM H2HPARAMETERS WHERE BANK = 'DB'", "INSERT INTO H2HPARAMETERS (BANK, BRANCH, FILEPATH, LOGIN_IFSC, LOGIN_BANK_NAME, DOWNLOAD_PATH,"
				+ " NEFTDOWNLOAD, CORPORATEID) VALUES ('DB', 'DB', '/h2h/in ', 'DBNK0000001', 'DB BANK', '/h2h/out', '/h2h/neft', 'DBC01')");
		// The stored path has a trailing space, yet the expected string has a single space before
		// the IFSC, so the path comes back trimmed. A key missing from the returned map would show
		// as "null".
		assertEquals("/h2h/in DBNK0000001 DBC01", String.join(" ", Stream.of("filePath", "loginIFSC", "corporateId")
				.map(((dm.bean.trans.ITxnMgr) TestServer.lookup("ITxnMgr")).getH2hParameters("DB", "DB")::get).map(String::valueOf).toArray(String[]::new)));
	}
}
