/*
 * Tests the master maintenance manager, which is looked up once from the test server and shared by
 * every test. Each test seeds its own rows with TestServer.sql and calls the manager. It then
 * checks one stored value through `one` or the refused code through `refusal`. setUp clears bank
 * 'QM' before every test and seeds two module types, QTD of product type TD and QSB of type DD.
 * The penalty and Aadhaar tests rely on that pair, while the other tests clear and seed the banks
 * they use themselves, so no test depends on another running first.
 */
package dm.bean.mmaint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.persist.accounts.PrematurePenal;
import dm.persist.common.AuditTrail;
import dm.persist.mmaint.ApbsUserMaster;
import dm.persist.mmaint.DepartmentAddressDetail;
import dm.persist.rtgs.RtNeRejectionCode;
import dm.persist.trans.Budget;
import dm.persist.tradefin.StdParticulars;

import java.sql.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Master maintenance and the masters of salary uploads, Aadhaar payments and RTGS/NEFT through the deployed manager; bank 'QM', transfer code
 * 98701; the data-used check of a master's deletion, bank 'G8'.
 */
class MMaintJobsTest {

	/**
	 * Set once in boot before any test runs and never reassigned, so every test calls the same
	 * remote manager.
	 */
	static IMMaintMgr mmaint;

	@BeforeAll
	static void boot() throws Exception {
		mmaint = TestServer.lookup("IMMaintMgr");
	}

	@BeforeEach
	void setUp() throws Exception {
		// Runs before each test so that the single-creation checks start from no rows. The two
		// module types decide the outcome of the premature penalty and Aadhaar checks: QTD passes
		// a term-deposit check and QSB passes a savings check.
		TestServer.sql("DELETE FROM STDPARTICULARS WHERE TRANSCODE = 98701", "DELETE FROM AUDITTRAIL WHERE BANK = 'QM'",
				"DELETE FROM PREMATUREPENAL WHERE BANK = 'QM'", "DELETE FROM BUDGETMASTER WHERE BANK = 'QM'",
				"DELETE FROM MODULETYPES WHERE BANK = 'QM'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('QM', 'QTD', 'TERM DEPOSITS', 'TD'), ('QM', 'QSB', 'SAVINGS', 'DD')");
	}

	/**
	 * Runs the query through DataCtlr and returns the first column of the first row as text, or
	 * null when there are no rows; any further rows are ignored.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Asserts that the call throws, then walks down the cause chain to the first DMEjbException
	 * and returns its code. For example, a wrapper whose cause carries
	 * "entered.record.already.exist" yields that code. If no DMEjbException is in the chain, the
	 * cast throws and the test fails.
	 */
	static String refusal(Executable call) {
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return ((DMEjbException) t).getCode();
	}

	/**
	 * Builds a fresh trail on every call, so no test shares a trail object with another.
	 */
	static AuditTrail trail() {
		AuditTrail trail = new AuditTrail();
		trail.setBank("QM");
		trail.setBranch("QM");
		trail.setOperatorId("MAKER");
		return trail;
	}

	@Test
	void standardParticularCreatedOncePerTransferCodeWithColumnAudit() throws Exception {
		StdParticulars particular = new StdParticulars();
		particular.setTransferCode(98701);
		particular.setParticulars("BY CLEARING");
		particular.setIsTransactionAllowed(false);
		// The first add must store the particulars and write a PARTICULARS audit row whose
		// indicator, old value and new value read "A", "CREATED" and "BY CLEARING".
		mmaint.addStdParticular("QM", "QM", particular, trail());
		assertEquals("BY CLEARING", one("SELECT PARTICULARS FROM STDPARTICULARS WHERE TRANSCODE = 98701"));
		assertEquals("A CREATED BY CLEARING", one("SELECT CONCAT(CHANGEINDICATOR, ' ', OLDVALUE, ' ', NEWVALUE) FROM AUDITTRAIL"
				+ " WHERE BANK = 'QM' AND TABLENAME = 'STDPARTICULARS' AND COLUMNNAME = 'PARTICULARS'"));
		// Adding the same transfer code a second time is refused, even though the object passed is
		// unchanged.
		assertEquals("entered.record.already.exist", refusal(() -> mmaint.addStdParticular("QM", "QM", particular, trail())));
	}

	/**
	 * Gives the same slab every time, from 2026-04-01 for months 0 to 12 at rate 1, so two calls
	 * with one module collide as duplicates.
	 */
	static PrematurePenal penal(String module) {
		PrematurePenal penal = new PrematurePenal();
		penal.setBank("QM");
		penal.setBranch("QM");
		penal.setModule(module);
		penal.setEffectiveDate(Date.valueOf("2026-04-01"));
		penal.setMonthsFrom(0);
		penal.setMonthsTo(12);
		penal.setAmountFrom(0);
		penal.setInterestRate(1);
		return penal;
	}

	@Test
	void prematurePenaltyOnlyForTermDepositModulesAndOncePerSlab() throws Exception {
		// QSB is seeded with product type DD and is refused before anything is stored. QTD then
		// stores exactly one row, and the identical slab is refused on the second try.
		assertEquals("only.td.type.module.allowed", refusal(() -> mmaint.createPrematurePenal(penal("QSB"), trail())));
		mmaint.createPrematurePenal(penal("QTD"), trail());
		assertEquals("1", one("SELECT COUNT(*) FROM PREMATUREPENAL WHERE BANK = 'QM' AND MODULE = 'QTD'"));
		assertEquals("entered.record.already.exist", refusal(() -> mmaint.createPrematurePenal(penal("QTD"), trail())));
	}

	static Budget budget(String acctNo) {
		Budget budget = new Budget();
		budget.setBank("QM");
		budget.setBranch("QM");
		budget.setModule("QGL");
		budget.setScheme("QGL");
		budget.setAcctNo(acctNo);
		budget.setGlType("I");
		budget.setDescription("BUDGET " + acctNo);
		return budget;
	}

	@Test
	void budgetHeadsCreatedTogetherOrNotAtAllWhenOneIsADuplicate() throws Exception {
		// The second call mixes the new head 103 with the existing head 101. Because only 101 and
		// 102 remain afterwards, the refusal also kept 103 out of the table.
		mmaint.addBudget(new Budget[] { budget("101"), budget("102") }, trail());
		assertEquals("entered.record.already.exist",
				refusal(() -> mmaint.addBudget(new Budget[] { budget("103"), budget("101") }, trail())));
		assertEquals("101 102", one("SELECT GROUP_CONCAT(ACCOUNTNO ORDER BY ACCOUNTNO SEPARATOR ' ') FROM BUDGETMASTER WHERE BANK = 'QM'"));
	}

	@Test
	void demandDepartmentAddressEnteredOncePerDepartment() throws Exception {
		// Only PWD is on file, so POLICE passes without an exception and PWD is refused.
		TestServer.sql("DELETE FROM DEPTADRDTL WHERE BANK = 'QM'", "INSERT INTO DEPTADRDTL (BANK, BRANCH, DEPARTMENT, CITY) VALUES ('QM', 'QM', 'PWD', 'PUNE')");
		DepartmentAddressDetail dept = new DepartmentAddressDetail();
		dept.setBank("QM");
		dept.setBranch("QM");
		dept.setDepartment("POLICE");
		mmaint.checkDeptEntryExists(dept);
		dept.setDepartment("PWD");
		assertEquals("demand.dept.entry.already.done.for.this.dept", refusal(() -> mmaint.checkDeptEntryExists(dept)));
	}

	@Test
	void aadhaarPaymentUserNeedsASavingsModuleAndAKnownState() throws Exception {
		// Removing state 977 of country 091 makes the state unknown. QTD fails the savings-module
		// check first; after the switch to QSB, the module passes and the state check refuses,
		// which shows the module is checked before the state.
		TestServer.sql("DELETE FROM STATEMASTER WHERE COUNTRYCODE = '091' AND STATECODE = 977");
		ApbsUserMaster user = new ApbsUserMaster();
		user.setBank("QM");
		user.setBranch("QM");
		user.setModule("QTD");
		user.setStateCode(977);
		assertEquals("only.dd.type.module.allowed", refusal(() -> mmaint.addApbsUserMaster(user, trail())));
		user.setModule("QSB");
		assertEquals("invalid.state.code", refusal(() -> mmaint.addApbsUserMaster(user, trail())));
	}

	@Test
	void rejectionCodeDeletedForTheBankOnly() throws Exception {
		// QM holds R01 under both transaction types R and N, plus R02, while QZ holds R01. The key
		// has no transaction type set, and the expected "QMR02 QZR01" shows that both QM R01 rows
		// go and QZ is untouched.
		TestServer.sql("DELETE FROM RTNEREJECTIONCODE WHERE BANK IN ('QM', 'QZ')", "INSERT INTO RTNEREJECTIONCODE (BANK, TXNTYPE, RETURNCODE) VALUES"
				+ " ('QM', 'R', 'R01'), ('QM', 'N', 'R01'), ('QM', 'R', 'R02'), ('QZ', 'R', 'R01')");
		RtNeRejectionCode code = new RtNeRejectionCode();
		code.setBank("QM");
		code.setReturnCode("R01");
		mmaint.deleteRtNeRejectionCode(code);
		assertEquals("QMR02 QZR01", one("SELECT GROUP_CONCAT(CONCAT(BANK, RETURNCODE) ORDER BY BANK, RETURNCODE SEPARATOR ' ') FROM RTNEREJECTIONCODE WHERE BANK IN ('QM', 'QZ')"));
	}

	/**
	 * Calls stored procedure 9104 through DataCtlr with three string arguments: the table, the key
	 * column and a where clause with the charge code pasted in. It returns the procedure's result
	 * table.
	 */
	static Hashtable<?, ?> checkDataUsed(String chargeCode) throws Exception {
		Vector<String> types = new Vector<>(List.of("String", "String", "String"));
		Vector<String> values = new Vector<>(List.of("SCHARGEMASTER", "SCHARGECODE", "BANK='G8' and BRANCH='G8' and SCHARGECODE='" + chargeCode + "'"));
		return ((DataCtlr) TestServer.lookup("DataCtlr")).callProcedure(9104, types, values);
	}

	@Test
	void chargeCodeLinkedToASchemeIsKeptFromDeletionAnUnusedOneIsNot() throws Exception {
		// SC1 is linked to a scheme under bank G8. SC2's only link is under bank G9, so inside G8
		// it counts as unused.
		TestServer.sql("DELETE FROM SCHARGEMASTER WHERE BANK = 'G8'", "DELETE FROM SCHARGESSCHEMELNK WHERE BANK IN ('G8', 'G9')",
				"INSERT INTO SCHARGEMASTER (BANK, BRANCH, SCHARGECODE, SCHARGEDESC) VALUES ('G8', 'G8', 'SC1', 'LEDGER FOLIO'), ('G8', 'G8', 'SC2', 'CHEQUE RETURN')",
				"INSERT INTO SCHARGESSCHEMELNK (BANK, BRANCH, MODULE, SCHEME, SCHARGECODE) VALUES ('G8', 'G8', 'SB', 'SB1', 'SC1'), ('G9', 'G8', 'SB', 'SB1', 'SC2')");
		// For SC1 the procedure raises an error whose message contains DATAUSED. For SC2 it
		// returns Code 0 and Msg SUCCESS, and it is run twice to read both entries.
		assertTrue(assertThrows(Exception.class, () -> checkDataUsed("SC1")).getMessage().contains("DATAUSED"));
		assertEquals("0 SUCCESS", checkDataUsed("SC2").get("Code") + " " + checkDataUsed("SC2").get("Msg"));
	}

	/** The account number format of NACH debits of a bank (IMMaintMgr.fetchModuleFormate), none for a bank without one; bank 'MS6'. */
	@Test
	void nachDebitAccountFormatOfTheBank() throws Exception {
		// MS6 has ACC formats for NACH CR, NACH DR and NEFTRTGS DR, and only the NACH DR one is
		// expected back. MS7 has NACH DR, but only with format type IFSC, and gets an empty string
		// rather than null.
		TestServer.sql("DELETE FROM MODULEFORMATMASTER WHERE BANK IN ('MS6', 'MS7')",
				"INSERT INTO MODULEFORMATMASTER (BANK, BRANCH, MODULETYPE, MODULESUBTYPE, FORMATTYPE, MODULEFORMAT) VALUES"
						+ " ('MS6', 'MS6', 'NACH', 'CR', 'ACC', 'BBBBSSSSNNNN'), ('MS6', 'MS6', 'NACH', 'DR', 'ACC', 'BBBSSSNNNNNN'), ('MS6', 'MS6', 'NEFTRTGS', 'DR', 'ACC', 'NNNNNNNNNNNN'),"
						+ " ('MS7', 'MS7', 'NACH', 'DR', 'IFSC', 'XXXX')");
		assertEquals("BBBSSSNNNNNN", mmaint.fetchModuleFormate("MS6"));
		assertEquals("", mmaint.fetchModuleFormate("MS7"));
	}

	/** A new supervisor takes the next number after the branch's highest, counted as numbers ("10" after "9"); bank 'JL1'. */
	@Test
	void newSupervisorNumberedAfterTheHighest() throws Exception {
		// The IDs are stored as text, so a text maximum would pick "9" and give "10"; the expected
		// "11" shows "10" is taken as the highest.
		TestServer.sql("DELETE FROM JLG_SUPERVISORMASTER WHERE BANK = 'JL1'",
				"INSERT INTO JLG_SUPERVISORMASTER (BANK, BRANCH, SUPERVISOR_ID) VALUES ('JL1', 'JL1', '9'), ('JL1', 'JL1', '10')");
		assertEquals("11", mmaint.fetchMaxSuperId("JL1", "JL1"));
	}

	/** A new advocate takes the next number after the branch's highest, padded to three digits; bank 'JL2'. */
	@Test
	void newAdvocateNumberedAfterTheHighest() throws Exception {
		// The advocate numbers "9" and "10" are text as well; the highest is 10, the next is 11
		// and it comes back padded as "011".
		TestServer.sql("DELETE FROM ADVOCATEPANEL WHERE BANK = 'JL2'",
				"INSERT INTO ADVOCATEPANEL (BANK, BRANCH, ADVOCATENO, ADVOCATENAME) VALUES ('JL2', 'JL2', '9', 'A'), ('JL2', 'JL2', '10', 'B')");
		assertEquals("011", mmaint.getAdvocateNumber("JL2", "JL2"));
	}
}
