package dm.bean.loans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.persist.common.AuditTrail;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.loans.AdhocLimitsReg;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.InterestSubsidyHistory;
import dm.persist.loans.DrawalHeader;
import dm.persist.loans.KisanCreditCardAcMap;
import dm.persist.loans.LoanInstallments;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Jobs L1-L7 (loans) through the deployed ILoanMgr ; bank 'J5', loan accounts 501... */
class LoansJobsTest {

	static ILoanMgr loans;
	static DataCtlr data;

	@BeforeAll
	static void setUp() throws Exception {
		loans = TestServer.lookup("ILoanMgr");
		data = TestServer.lookup("DataCtlr");
		TestServer.sql("DELETE FROM MISCODES WHERE BANK = 'J5'", "DELETE FROM MISSUBCODES WHERE BANK = 'J5'",
				"DELETE FROM FIXEDCODESLOOKUP WHERE BANK = 'J5'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'J5'",
				"DELETE FROM CASEMASTER WHERE BANK = 'J5'", "DELETE FROM CASEWISEACTIVITY WHERE BANK = 'J5'",
				"DELETE FROM DRAWLHEADER WHERE BANK = 'J5'", "DELETE FROM LOANINSTALLMENTS WHERE BANK = 'J5'",
				"DELETE FROM ADHOCLIMITSRGSTR WHERE BANK = 'J5'", "DELETE FROM INTSUBSIDYHISTORY WHERE BANK = 'J5'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'J5'", "DELETE FROM KCCACCOUNTMAPING WHERE BANK = 'J5'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'J5'",
				"DELETE FROM AUDITTRAIL WHERE BANK = 'J5'",
				"INSERT INTO MISCODES (BANK, MISCODE, DESCRIPTION) VALUES ('J5', 'SEC', 'SECTOR'), ('J5', 'PUR', 'DRAWAL PURPOSE')",
				"INSERT INTO MISSUBCODES (BANK, MISCODE, SUBCODE, DESCRIPTION) VALUES ('J5', 'SEC', 'AGR', 'AGRICULTURE'), ('J5', 'PUR', 'SEED', 'SEEDS')",
				"INSERT INTO FIXEDCODESLOOKUP (BANK, MAINCODE, LOOKUPIDENTIFIER) VALUES ('J5', 'PUR', 'DRPURPOSE')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('J5', 'J5', 'W', 7)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS) VALUES ('J5', 'J5', 'DL', 'DL1', '501', 501, 'L')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('J5', 'JOB BANK', 'DD/MM/YYYY')");
	}

	static String refusal(Executable call) {
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return ((DMEjbException) t).getCode();
	}

	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	static CaseMaster loanCase(String caseNo, String subCode) {
		CaseMaster c = new CaseMaster();
		c.setBank("J5");
		c.setBranch("J5");
		c.setCaseNo(caseNo);
		c.setBorrowerName("RAMESH");
		c.setCaseOpenDate(Date.valueOf("2026-12-17"));
		c.setCaseOpenedBy("CLERK");
		c.setCaseReferredBy("BM");
		c.setActivityCode("001");
		c.setMisCode("SEC");
		c.setMisSubCode(subCode);
		c.setDemandAmount(200000);
		return c;
	}

	@Test
	void l1LoanCaseOpenedWithItsFirstActivity() throws Exception {
		assertEquals(1, loans.createNewCase(loanCase("C1", "AGR")));
		assertEquals(1, loans.createNewCase(loanCase("C2", "AGR")));
		assertEquals("1 2", one("SELECT CONCAT(MIN(CASEISN), ' ', MAX(CASEISN)) FROM CASEMASTER WHERE BANK = 'J5'"));
		assertEquals("001 BM", one("SELECT CONCAT(ACTIVITYCODE, ' ', REMARKS) FROM CASEWISEACTIVITY WHERE BANK = 'J5' AND CASENO = 'C1'"));

		assertEquals("record.already.present.for.case.no", refusal(() -> loans.createNewCase(loanCase("C1", "AGR"))));
		assertEquals("missubcode.does.not.exist", refusal(() -> loans.createNewCase(loanCase("C3", "XXX"))));
	}

	static DrawalHeader drawal(String purpose, double amount) {
		DrawalHeader d = new DrawalHeader();
		d.setBank("J5");
		d.setBranch("J5");
		d.setModule("DL");
		d.setScheme("DL1");
		d.setAcctNo("501");
		d.setAcctIsn(501);
		d.setBatchNo(11);
		d.setTransactionNo(1);
		d.setTransactionDate(Date.valueOf("2026-12-17"));
		d.setPurpose(purpose);
		d.setDrawalAmount(amount);
		return d;
	}

	@Test
	void l2DrawalsNumberedAndKeptWithinTheDisbursement() throws Exception {
		loans.createDrawalHeader(drawal("SEED", 6000), 10000, false);
		assertEquals("8 6000", one("SELECT CONCAT(DRAWLNO, ' ', ROUND(DRAWLAMOUNT)) FROM DRAWLHEADER WHERE BANK = 'J5'"));
		assertEquals("drwl.amt.cannot.exceeds.txn.amt", refusal(() -> loans.createDrawalHeader(drawal("SEED", 5000), 10000, false)));
		assertEquals("invalid.purpose.code", refusal(() -> loans.createDrawalHeader(drawal("GOLD", 100), 10000, false)));
		loans.createDrawalHeader(drawal("SEED", 4000), 10000, false);
		assertEquals("9", one("SELECT MAX(DRAWLNO) FROM DRAWLHEADER WHERE BANK = 'J5'"));
	}

	static LoanInstallments installment(int no, double amount) {
		LoanInstallments i = new LoanInstallments();
		i.setBank("J5");
		i.setBranch("J5");
		i.setAcctIsn(501);
		i.setDrawalNo(1);
		i.setInstsrno(no);
		i.setInstdate(Date.valueOf("2027-0" + no + "-01"));
		i.setInstamt(amount);
		i.setInstbalance(amount);
		return i;
	}

	@Test
	void l3InstalmentScheduleAddedThenRevised() throws Exception {
		loans.addUpdateLoanInstallments(new LoanInstallments[] { installment(1, 2500), installment(2, 2500) }, 67);
		assertEquals("2 5000", one("SELECT CONCAT(COUNT(*), ' ', ROUND(SUM(INSTAMT))) FROM LOANINSTALLMENTS WHERE BANK = 'J5'"));
		loans.addUpdateLoanInstallments(new LoanInstallments[] { installment(2, 3000) }, 2);
		assertEquals("3000", one("SELECT ROUND(INSTAMT) FROM LOANINSTALLMENTS WHERE BANK = 'J5' AND INSTSRNO = 2"));
	}

	@Test
	void l4InterestSubsidyQueuedAsPending() throws Exception {
		for (double amount : new double[] { 800, 450 }) {
			InterestSubsidyHistory subsidy = new InterestSubsidyHistory();
			subsidy.setBank("J5");
			subsidy.setBranch("J5");
			subsidy.setModule("DL");
			subsidy.setScheme("DL1");
			subsidy.setAcctNo("501");
			subsidy.setAcctIsn(501);
			subsidy.setProductCode("P1");
			subsidy.setInterestDate(Date.valueOf("2026-12-31"));
			subsidy.setInterestAmount(amount);
			subsidy.setCreditReceivable(99);
			loans.addInterestSubsidyHistory(subsidy);
		}
		assertEquals("P 450 0", one("SELECT CONCAT(STATUS, ' ', ROUND(PENDINGINT), ' ', ROUND(CREDITRECV)) FROM INTSUBSIDYHISTORY WHERE BANK = 'J5' ORDER BY SEQSRNO DESC"));
		assertEquals("1", one("SELECT MAX(SEQSRNO) - MIN(SEQSRNO) FROM INTSUBSIDYHISTORY WHERE BANK = 'J5'"));
	}

	static AdhocLimitsReg adhoc(String from, String to) {
		AdhocLimitsReg l = new AdhocLimitsReg();
		l.setBank("J5");
		l.setBranch("J5");
		l.setModule("DL");
		l.setScheme("DL1");
		l.setAcctNo("501");
		l.setAcctIsn(501);
		l.setAdhocLimit(50000);
		l.setEffectiveFrom(Date.valueOf(from));
		l.setEffectiveTo(Date.valueOf(to));
		return l;
	}

	@Test
	void l5AdhocLimitsMayNotOverlap() throws Exception {
		loans.saveAdhocLimitsRegister(adhoc("2026-12-17", "2027-03-31"));
		assertEquals("1 E", one("SELECT CONCAT(SERIALNO, ' ', STATUS) FROM ADHOCLIMITSRGSTR WHERE BANK = 'J5'"));
		assertEquals("date.already.exists.in.previously.defined.limits", refusal(() -> loans.saveAdhocLimitsRegister(adhoc("2027-03-01", "2027-06-30"))));
		TestServer.sql("UPDATE ADHOCLIMITSRGSTR SET STATUS = 'A' WHERE BANK = 'J5'");
		assertEquals("adhoc.limit.already.exist.from.to", refusal(() -> loans.saveAdhocLimitsRegister(adhoc("2027-03-31", "2027-06-30"))));
		loans.saveAdhocLimitsRegister(adhoc("2027-04-01", "2027-06-30"));
		assertEquals("2", one("SELECT MAX(SERIALNO) FROM ADHOCLIMITSRGSTR WHERE BANK = 'J5'"));
	}

	@Test
	void l6CaseActivityRecordedOncePerCode() throws Exception {
		loans.createNewCase(loanCase("S1", "AGR"));
		dm.persist.loans.CaseWiseActivity hearing = new dm.persist.loans.CaseWiseActivity();
		hearing.setBank("J5");
		hearing.setBranch("J5");
		hearing.setCaseNo("S1");
		hearing.setActivityCode("009");
		hearing.setActivityDate(Date.valueOf("2026-12-18"));
		hearing.setRemarks("SUIT FILED");
		loans.saveCaseActivityDetails(hearing);
		assertEquals("2", one("SELECT COUNT(*) FROM CASEWISEACTIVITY WHERE BANK = 'J5' AND CASENO = 'S1'"));
		assertEquals("record.exist.for.case.activity", refusal(() -> loans.saveCaseActivityDetails(hearing)));
	}

	@Test
	void l7KisanCardMappedToSocietyAccountsThenModifiedWithAudit() throws Exception {
		KisanCreditCardAcMap map = new KisanCreditCardAcMap();
		map.setBank("J5");
		map.setBranch("J5");
		map.setKccModule("KC");
		map.setKccScheme("KC1");
		map.setKccAccountNo("503");
		map.setKccAccountIsn(503);
		map.setPacsCode(12);
		map.setPacsCaAccNo("CA12");
		map.setStatus("E");
		map.setEnteredDate(Date.valueOf("2026-12-17"));
		loans.saveKisanCreditCardAcMap(map, 1, null);
		map.setPacsCaAccNo("CA13");
		AuditTrail trail = new AuditTrail();
		trail.setBank("J5");
		trail.setBranch("J5");
		trail.setOperatorId("CLERK");
		loans.saveKisanCreditCardAcMap(map, 2, trail);
		assertEquals("CA13", one("SELECT PACSCAACCNO FROM KCCACCOUNTMAPING WHERE BANK = 'J5'"));
		assertEquals("CA12 CA13", one("SELECT CONCAT(OLDVALUE, ' ', NEWVALUE) FROM AUDITTRAIL WHERE BANK = 'J5' AND COLUMNNAME = 'PACSCAACCNO'"));
	}

	/** Account limit entry: the row of ACCOUNTLIMITREGSTR, whose column LIMIT MariaDB reserves; bank 'A1'. */
	@Test
	void accountLimitEnteredAndReadBack() throws Exception {
		TestServer.sql("DELETE FROM ACCOUNTLIMITREGSTR WHERE BANK = 'A1'");
		AccountLimitsReg reg = new AccountLimitsReg();
		reg.setBank("A1");
		reg.setBranch("A1");
		reg.setModule("CC");
		reg.setScheme("CC1");
		reg.setAcctNo("1202");
		reg.setAcctIsn(1202);
		reg.setEffectiveFrom(Date.valueOf("2026-12-17"));
		reg.setEffectiveTo(Date.valueOf("2027-12-16"));
		reg.setLimit(250000);
		reg.setInterestRate(11.5);
		reg.setOperatorId("CLERK");
		loans.saveAccountLimitsRegister(reg);
		AccountLimitsReg saved = loans.fetchAccountLimitsRegister("A1", 1202);
		assertEquals(250000.0, saved.getLimit());
		assertEquals(1, saved.getSerialNo());
		assertEquals("E", one("SELECT STATUS FROM ACCOUNTLIMITREGSTR WHERE BANK = 'A1' AND LIMIT = 250000"));
	}
}
