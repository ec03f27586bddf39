package dm.bean.mmaint;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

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

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/**
 * Jobs M1-M3 (master maintenance) and the masters of T3, G4, W2 through the deployed manager; bank 'Q7', transfer code
 * 98701.
 */
class MMaintJobsTest {

	static IMMaintMgr mmaint;

	@BeforeAll
	static void boot() throws Exception {
		mmaint = TestServer.lookup("IMMaintMgr");
	}

	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM STDPARTICULARS WHERE TRANSCODE = 98701", "DELETE FROM AUDITTRAIL WHERE BANK = 'Q7'",
				"DELETE FROM PREMATUREPENAL WHERE BANK = 'Q7'", "DELETE FROM BUDGETMASTER WHERE BANK = 'Q7'",
				"DELETE FROM MODULETYPES WHERE BANK = 'Q7'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('Q7', 'QTD', 'TERM DEPOSITS', 'TD'), ('Q7', 'QSB', 'SAVINGS', 'DD')");
	}

	static String one(String sql) throws Exception {
		RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	static String refusal(Executable call) {
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return ((DMEjbException) t).getCode();
	}

	static AuditTrail trail() {
		AuditTrail trail = new AuditTrail();
		trail.setBank("Q7");
		trail.setBranch("Q7");
		trail.setOperatorId("MAKER");
		return trail;
	}

	@Test
	void m1StandardParticularCreatedOncePerTransferCodeWithColumnAudit() throws Exception {
		StdParticulars particular = new StdParticulars();
		particular.setTransferCode(98701);
		particular.setParticulars("BY CLEARING");
		particular.setIsTransactionAllowed(false);
		mmaint.addStdParticular("Q7", "Q7", particular, trail());
		assertEquals("BY CLEARING", one("SELECT PARTICULARS FROM STDPARTICULARS WHERE TRANSCODE = 98701"));
		assertEquals("A CREATED BY CLEARING", one("SELECT CONCAT(CHANGEINDICATOR, ' ', OLDVALUE, ' ', NEWVALUE) FROM AUDITTRAIL"
				+ " WHERE BANK = 'Q7' AND TABLENAME = 'STDPARTICULARS' AND COLUMNNAME = 'PARTICULARS'"));
		assertEquals("entered.record.already.exist", refusal(() -> mmaint.addStdParticular("Q7", "Q7", particular, trail())));
	}

	static PrematurePenal penal(String module) {
		PrematurePenal penal = new PrematurePenal();
		penal.setBank("Q7");
		penal.setBranch("Q7");
		penal.setModule(module);
		penal.setEffectiveDate(Date.valueOf("2026-04-01"));
		penal.setMonthsFrom(0);
		penal.setMonthsTo(12);
		penal.setAmountFrom(0);
		penal.setInterestRate(1);
		return penal;
	}

	@Test
	void m2PrematurePenaltyOnlyForTermDepositModulesAndOncePerSlab() throws Exception {
		assertEquals("only.td.type.module.allowed", refusal(() -> mmaint.createPrematurePenal(penal("QSB"), trail())));
		mmaint.createPrematurePenal(penal("QTD"), trail());
		assertEquals("1", one("SELECT COUNT(*) FROM PREMATUREPENAL WHERE BANK = 'Q7' AND MODULE = 'QTD'"));
		assertEquals("entered.record.already.exist", refusal(() -> mmaint.createPrematurePenal(penal("QTD"), trail())));
	}

	static Budget budget(String acctNo) {
		Budget budget = new Budget();
		budget.setBank("Q7");
		budget.setBranch("Q7");
		budget.setModule("QGL");
		budget.setScheme("QGL");
		budget.setAcctNo(acctNo);
		budget.setGlType("I");
		budget.setDescription("BUDGET " + acctNo);
		return budget;
	}

	@Test
	void m3BudgetHeadsCreatedTogetherOrNotAtAllWhenOneIsADuplicate() throws Exception {
		mmaint.addBudget(new Budget[] { budget("101"), budget("102") }, trail());
		assertEquals("entered.record.already.exist",
				refusal(() -> mmaint.addBudget(new Budget[] { budget("103"), budget("101") }, trail())));
		assertEquals("101 102", one("SELECT GROUP_CONCAT(ACCOUNTNO ORDER BY ACCOUNTNO SEPARATOR ' ') FROM BUDGETMASTER WHERE BANK = 'Q7'"));
	}

	@Test
	void t3DemandDepartmentAddressEnteredOncePerDepartment() throws Exception {
		TestServer.sql("DELETE FROM DEPTADRDTL WHERE BANK = 'Q7'", "INSERT INTO DEPTADRDTL (BANK, BRANCH, DEPARTMENT, CITY) VALUES ('Q7', 'Q7', 'PWD', 'PUNE')");
		DepartmentAddressDetail dept = new DepartmentAddressDetail();
		dept.setBank("Q7");
		dept.setBranch("Q7");
		dept.setDepartment("POLICE");
		mmaint.checkDeptEntryExists(dept);
		dept.setDepartment("PWD");
		assertEquals("demand.dept.entry.already.done.for.this.dept", refusal(() -> mmaint.checkDeptEntryExists(dept)));
	}

	@Test
	void g4AadhaarPaymentUserNeedsASavingsModuleAndAKnownState() throws Exception {
		TestServer.sql("DELETE FROM STATEMASTER WHERE COUNTRYCODE = '091' AND STATECODE = 977");
		ApbsUserMaster user = new ApbsUserMaster();
		user.setBank("Q7");
		user.setBranch("Q7");
		user.setModule("QTD");
		user.setStateCode(977);
		assertEquals("only.dd.type.module.allowed", refusal(() -> mmaint.addApbsUserMaster(user, trail())));
		user.setModule("QSB");
		assertEquals("invalid.state.code", refusal(() -> mmaint.addApbsUserMaster(user, trail())));
	}

	@Test
	void w2RejectionCodeDeletedForTheBankOnly() throws Exception {
		TestServer.sql("DELETE FROM RTNEREJECTIONCODE WHERE BANK IN ('Q7', 'Q6')", "INSERT INTO RTNEREJECTIONCODE (BANK, TXNTYPE, RETURNCODE) VALUES"
				+ " ('Q7', 'R', 'R01'), ('Q7', 'N', 'R01'), ('Q7', 'R', 'R02'), ('Q6', 'R', 'R01')");
		RtNeRejectionCode code = new RtNeRejectionCode();
		code.setBank("Q7");
		code.setReturnCode("R01");
		mmaint.deleteRtNeRejectionCode(code);
		assertEquals("Q6R01 Q7R02", one("SELECT GROUP_CONCAT(CONCAT(BANK, RETURNCODE) ORDER BY BANK, RETURNCODE SEPARATOR ' ') FROM RTNEREJECTIONCODE WHERE BANK IN ('Q7', 'Q6')"));
	}
}
