/*
 * Runs the loan operations of the deployed ILoanMgr, and of IAccountMgr and the settlement, NPA,
 * term-loan, agricultural, loan and main controllers, against the database, then reads their
 * effects back with SQL. A static setup looks up ILoanMgr and DataCtlr once and seeds bank 'J5',
 * whose rows the early tests share; most other tests delete and reinsert the rows of their own
 * bank codes before calling. Each result is compared as one concatenated string returned by the
 * helper one. Refusals are checked either through refusal, which returns the DMEjbException code,
 * or by matching the thrown exception's message text. Small static builders create the request
 * objects, so a test can change one field and call again to check a refusal.
 */
package dm.bean.loans;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.persist.common.AuditTrail;
import dm.persist.loans.AccountLimitInfo;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.loans.AdhocLimitsReg;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.InterestSubsidyHistory;
import dm.persist.loans.DrawalHeader;
import dm.persist.loans.DrawalInfo;
import dm.persist.loans.KisanCreditCardAcMap;
import dm.persist.loans.LoanInstallments;
import dm.persist.loans.LoanDisbursalInfo;
import dm.persist.loans.NPAHistory;
import dm.persist.loans.RepaymentSchedule;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.DLAccount;
import dm.persist.common.SPInfo;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Loan jobs through the deployed ILoanMgr ; bank 'J5', loan accounts 501..., and banks 'F2', 'F6'-'F9', 'FB', 'FD', 'FE', 'FG'. */
class LoansJobsTest {

	static ILoanMgr loans;
	static DataCtlr data;

	/**
	 * Clears and seeds bank 'J5' once for the whole class, not before each test, so rows one J5
	 * test adds (cases, drawals, instalments, limits, mappings) stay visible to the others. The
	 * seed gives MIS code 'SEC' with sub-code 'AGR', purpose 'PUR' with sub-code 'SEED' mapped to
	 * lookup 'DRPURPOSE', drawal sequence 'W' at 7, loan account 501 and the bank parameters.
	 */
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

	/**
	 * Runs the call and requires it to throw, follows getCause until a DMEjbException, and returns
	 * that exception's message code; a chain without one fails on the cast with
	 * ClassCastException.
	 */
	static String refusal(Executable call) {
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return ((DMEjbException) t).getCode();
	}

	/**
	 * Returns the first column of the first row as text, or null for an empty result; callers
	 * aggregate with CONCAT or GROUP_CONCAT so that one row holds the whole expectation.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	/**
	 * Builds a 'J5' case under MIS code 'SEC' with the given sub-code, opened Dec 17 2026 by
	 * CLERK, referred by 'BM', activity '001', demand 200000; the sub-code decides whether the MIS
	 * check passes.
	 */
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

	/**
	 * Two new cases each return 1 and receive CASEISN 1 and 2, and C1's first activity row carries
	 * code 001 with the referrer 'BM' as its remarks. Opening C1 again is refused as a duplicate,
	 * and sub-code 'XXX', which does not exist under 'SEC', is refused.
	 */
	@Test
	void loanCaseOpenedWithItsFirstActivity() throws Exception {
		assertEquals(1, loans.createNewCase(loanCase("C1", "AGR")));
		assertEquals(1, loans.createNewCase(loanCase("C2", "AGR")));
		assertEquals("1 2", one("SELECT CONCAT(MIN(CASEISN), ' ', MAX(CASEISN)) FROM CASEMASTER WHERE BANK = 'J5'"));
		assertEquals("001 BM", one("SELECT CONCAT(ACTIVITYCODE, ' ', REMARKS) FROM CASEWISEACTIVITY WHERE BANK = 'J5' AND CASENO = 'C1'"));

		assertEquals("record.already.present.for.case.no", refusal(() -> loans.createNewCase(loanCase("C1", "AGR"))));
		assertEquals("missubcode.does.not.exist", refusal(() -> loans.createNewCase(loanCase("C3", "XXX"))));
	}

	/**
	 * Builds a drawal on J5 loan account 501 within batch 11, transaction 1; the purpose must be a
	 * sub-code of 'PUR', the only code mapped to the 'DRPURPOSE' lookup.
	 */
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

	/**
	 * The disbursement passed is 10000. The first drawal of 6000 takes number 8, one past the
	 * seeded 'W' sequence of 7. A further 5000 would total 11000 and is refused, and purpose
	 * 'GOLD' is not a 'PUR' sub-code and is refused. Then 4000 brings the total to exactly 10000
	 * and is accepted with number 9, so the refusals used up no number.
	 */
	@Test
	void drawalsNumberedAndKeptWithinTheDisbursement() throws Exception {
		loans.createDrawalHeader(drawal("SEED", 6000), 10000, false);
		assertEquals("8 6000", one("SELECT CONCAT(DRAWLNO, ' ', ROUND(DRAWLAMOUNT)) FROM DRAWLHEADER WHERE BANK = 'J5'"));
		assertEquals("drwl.amt.cannot.exceeds.txn.amt", refusal(() -> loans.createDrawalHeader(drawal("SEED", 5000), 10000, false)));
		assertEquals("invalid.purpose.code", refusal(() -> loans.createDrawalHeader(drawal("GOLD", 100), 10000, false)));
		loans.createDrawalHeader(drawal("SEED", 4000), 10000, false);
		assertEquals("9", one("SELECT MAX(DRAWLNO) FROM DRAWLHEADER WHERE BANK = 'J5'"));
	}

	/**
	 * Builds one instalment on loan 501, drawal 1, due the first of month no in 2027, with its
	 * balance equal to its amount. The date text is built as "2027-0" + no, so only no 1 to 9
	 * yields a valid date; 10 would make Date.valueOf throw IllegalArgumentException.
	 */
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

	/**
	 * Two instalments of 2500 are stored, 5000 in all. A second call that sends only instalment 2
	 * at 3000 leaves that serial reading 3000, so an existing serial is revised in place.
	 */
	@Test
	void instalmentScheduleAddedThenRevised() throws Exception {
		loans.addUpdateLoanInstallments(new LoanInstallments[] { installment(1, 2500), installment(2, 2500) }, 67);
		assertEquals("2 5000", one("SELECT CONCAT(COUNT(*), ' ', ROUND(SUM(INSTAMT))) FROM LOANINSTALLMENTS WHERE BANK = 'J5'"));
		loans.addUpdateLoanInstallments(new LoanInstallments[] { installment(2, 3000) }, 2);
		assertEquals("3000", one("SELECT ROUND(INSTAMT) FROM LOANINSTALLMENTS WHERE BANK = 'J5' AND INSTSRNO = 2"));
	}

	/**
	 * Queues two subsidy amounts, 800 then 450, each with a receivable of 99. The newest row,
	 * first in descending SEQSRNO order, is pending ('P') with 450 outstanding and a receivable of
	 * 0, so the 99 sent is not what gets stored; the two sequence numbers are consecutive.
	 */
	@Test
	void interestSubsidyQueuedAsPending() throws Exception {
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

	/**
	 * Builds an ad-hoc limit of 50000 on J5 loan 501, valid from the first date to the second; the
	 * test below shows the end date counts as part of the range.
	 */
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

	/**
	 * The first limit, Dec 17 2026 to Mar 31 2027, gets serial 1 in status 'E'. While it is still
	 * entered, Mar 1 to Jun 30 overlaps it and is refused with one code. Once the first limit is
	 * set to 'A', a range starting on Mar 31, its last day, is refused with another code. A range
	 * starting Apr 1 is accepted as serial 2.
	 */
	@Test
	void adhocLimitsMayNotOverlap() throws Exception {
		loans.saveAdhocLimitsRegister(adhoc("2026-12-17", "2027-03-31"));
		assertEquals("1 E", one("SELECT CONCAT(SERIALNO, ' ', STATUS) FROM ADHOCLIMITSRGSTR WHERE BANK = 'J5'"));
		assertEquals("date.already.exists.in.previously.defined.limits", refusal(() -> loans.saveAdhocLimitsRegister(adhoc("2027-03-01", "2027-06-30"))));
		TestServer.sql("UPDATE ADHOCLIMITSRGSTR SET STATUS = 'A' WHERE BANK = 'J5'");
		assertEquals("adhoc.limit.already.exist.from.to", refusal(() -> loans.saveAdhocLimitsRegister(adhoc("2027-03-31", "2027-06-30"))));
		loans.saveAdhocLimitsRegister(adhoc("2027-04-01", "2027-06-30"));
		assertEquals("2", one("SELECT MAX(SERIALNO) FROM ADHOCLIMITSRGSTR WHERE BANK = 'J5'"));
	}

	/**
	 * Opening case S1 records activity 001, so adding activity 009 brings the case to two rows;
	 * sending the same activity again is refused.
	 */
	@Test
	void caseActivityRecordedOncePerCode() throws Exception {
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

	/** A loan case's activity register listed with each activity's description; bank 'CV', activity codes 'V61', 'V62'. */
	@Test
	void caseActivitiesListedWithTheirDescriptions() throws Exception {
		// Seeds its own bank 'CV' and two activity codes with descriptions. The rows are collected
		// into a TreeSet so the check does not depend on the order the manager returns them in.
		TestServer.sql("DELETE FROM CASEMASTER WHERE BANK = 'CV'", "DELETE FROM CASEWISEACTIVITY WHERE BANK = 'CV'", "DELETE FROM ACTIVITYMASTER WHERE ACTIVITYCODE IN ('V61', 'V62')",
				"INSERT INTO ACTIVITYMASTER (ACTIVITYCODE, ACTIVITYDESC) VALUES ('V61', 'CASE OPENED'), ('V62', 'SUIT FILED')",
				"INSERT INTO CASEMASTER (BANK, BRANCH, CASENO, BORROWERNAME, CASEISN) VALUES ('CV', 'CV', 'V1', 'RAMESH', 1)",
				"INSERT INTO CASEWISEACTIVITY (BANK, BRANCH, CASENO, ACTIVITYCODE, ACTIVITYDATE, REMARKS) VALUES ('CV', 'CV', 'V1', 'V61', DATE '2026-12-17', 'BM'),"
						+ " ('CV', 'CV', 'V1', 'V62', DATE '2026-12-18', 'COURT')");
		java.util.Set<String> listed = new java.util.TreeSet<>();
		for (dm.persist.loans.CaseRegInfo info : loans.getCaseActivityReg("CV", "CV", "V1"))
			listed.add(info.getActivityCode() + " " + info.getActivityDesc() + " " + info.getRemarks());
		assertEquals("[V61 CASE OPENED BM, V62 SUIT FILED COURT]", listed.toString());
	}

	@Test
	void kisanCardMappedToSocietyAccountsThenModifiedWithAudit() throws Exception {
		// The first save, with flag 1 and no audit trail, creates the J5 mapping from KCC account
		// 503 to PACS 12's current account CA12. The second, with flag 2 and a trail, changes it
		// to CA13, and the PACSCAACCNO audit row records CA12 to CA13.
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

	@Test
	void emiScheduleOfTwoLoans() throws Exception {
		// Monthly EMI on 12000 over 12 months at 12%: the monthly rate is 0.01 and 1.01^12 ≈
		// 1.126825, so EMI = 120 × 1.126825 / 0.126825 ≈ 1066.19. First-month interest is 12000 ×
		// 0.01 = 120, and nothing is left after the twelfth payment.
		RepaymentSchedule[] monthly = loans.getRepaymentScheduleDetails(12000, 12, "M", 12, "E");
		assertEquals(12, monthly.length);
		assertEquals(1066.19, monthly[0].getInstallmentAmount(), 0.005);
		assertEquals(120, monthly[0].getInterestAmount(), 0.005);
		assertEquals(0, monthly[11].getContraFormAmount(), 0.005);
		// Quarterly 'R' on 40000 over 4 instalments at 10% repays 10000 of principal each time
		// plus 2.5% on the balance: 10000 + 1000 = 11000 first and 10000 + 250 = 10250 last.
		// Asking for zero instalments is refused.
		RepaymentSchedule[] quarterly = loans.getRepaymentScheduleDetails(40000, 4, "Q", 10, "R");
		assertEquals(4, quarterly.length);
		assertEquals(11000, quarterly[0].getInstallmentAmount(), 0.005);
		assertEquals(10250, quarterly[3].getInstallmentAmount(), 0.005);
		assertEquals("no.values.found", refusal(() -> loans.getRepaymentScheduleDetails(40000, 0, "Q", 10, "R")));
	}

	/**
	 * Loads the pending disbursement authorisation for F2 term loan acctNo, passing 'ACC' as the
	 * instalment-date option; when nothing is pending the call throws, which the test uses after
	 * authorising.
	 */
	static LoanDisbursalInfo disbursal(String acctNo) throws Exception {
		LoanDisbursalInfo info = new LoanDisbursalInfo();
		info.setAcctKey(new AccountKey("F2", "F2", "TL", "TL1", acctNo));
		info.setUserCode("FOFFICER");
		info.setTlInstallmentDateOn("ACC");
		return loans.fetchTLDisburseAuthDetails(info);
	}

	@Test
	void termLoanDisbursementsAuthorisedOrRejected() throws Exception {
		// Two pending disbursements on bank 'F2': batch 71 moves 50000 from loan 21 to savings 22,
		// and batch 72 moves 8000 from loan 23 to the same savings. Each has a voucher (TDSAMT
		// 4440 and 700), a LOANSDISB schedule row and entered transfer lines. LOCKROWS for the
		// three ISNs are cleared along with the bank's rows.
		String[] rows = { "DELETE FROM MODULETYPES WHERE BANK = 'F2'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'F2'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'F2'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'F2'",
				"DELETE FROM VOUCHERHEADER WHERE BANK = 'F2'", "DELETE FROM LOANSDISB WHERE BANK = 'F2'", "DELETE FROM LOCKROWS WHERE ACCOUNTISN BETWEEN 9621 AND 9623",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'F2'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'F2'", "DELETE FROM TRANSACTIONS WHERE BANK = 'F2'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('F2', 'TL', 'TERM LOANS', 'TL'), ('F2', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('F2', 'LOAN BANK', 'DD/MM/YYYY')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('F2', 'F2', 'INR', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL, INTPAYREPAYMODE)"
						+ " VALUES ('F2', 'F2', 'TL', 'TL1', '21', 9621, 'C21', 'L', 0, 0, 'M'), ('F2', 'F2', 'TL', 'TL1', '23', 9623, 'C23', 'L', 0, 0, 'M'),"
						+ " ('F2', 'F2', 'SB', 'SB1', '22', 9622, 'C21', 'L', 0, 0, NULL)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('F2', 'F2', 71, DATE '2026-12-17', 'E'), ('F2', 'F2', 72, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT, TXNSTATUS) VALUES"
						+ " ('F2', 'F2', 71, 1, DATE '2026-12-17', 'TRDR', 'TL', 'TL1', '21', 9621, 50000, 50000, 'E'), ('F2', 'F2', 71, 2, DATE '2026-12-17', 'TRCR', 'SB', 'SB1', '22', 9622, 50000, 50000, 'E'),"
						+ " ('F2', 'F2', 72, 1, DATE '2026-12-17', 'TRDR', 'TL', 'TL1', '23', 9623, 8000, 8000, 'E'), ('F2', 'F2', 72, 2, DATE '2026-12-17', 'TRCR', 'SB', 'SB1', '22', 9622, 8000, 8000, 'E')",
				"INSERT INTO VOUCHERHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNTYPE, PAYMENTMODE, XFRBATCHNO, PAYABLEAMT, TDSAMT, USERID) VALUES"
						+ " ('F2', 'F2', 'TL', 'TL1', '21', 9621, 'D', 'T', 71, 50000, 4440, 'CLERK'), ('F2', 'F2', 'TL', 'TL1', '23', 9623, 'D', 'T', 72, 8000, 700, 'CLERK')",
				"INSERT INTO LOANSDISB (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SCHEDULEDATE, SCHEDULEAMT, DISBURSEUSERID) VALUES"
						+ " ('F2', 'F2', 'TL', 'TL1', '21', 9621, DATE '2026-12-17', 50000, 'CLERK'), ('F2', 'F2', 'TL', 'TL1', '23', 9623, DATE '2026-12-17', 8000, 'CLERK')" };
		TestServer.sql(rows);
		LoanDisbursalInfo first = disbursal("21");
		// The fetched details carry transfer batch 71, the batch named on loan 21's voucher.
		assertEquals(71, first.getVoucherHeader().getTransferBatchNo());
		// Authorising posts batch 71: loan 21 goes to -50000, savings 22 to 50000 and the
		// disbursed amount to 50000. The schedule row records 50000, a first due date one month
		// after the Dec 17 business day of this monthly-repaying loan, and the 4440 the voucher
		// carried, and the header turns 'A'.
		loans.finalProcessForTLDisursementAuth(first, "A");
		assertEquals("-50000 50000 50000", one("SELECT CONCAT(ROUND(L.LOCALLEDGERBALANCE), ' ', ROUND(S.LOCALLEDGERBALANCE), ' ', ROUND(L.DISBURSEMENTAMT)) FROM ACCOUNTMASTER L, ACCOUNTMASTER S WHERE L.ACCOUNTISN = 9621 AND S.ACCOUNTISN = 9622"));
		assertEquals("50000 2027-01-17 4440", one("SELECT CONCAT(ROUND(DISBURSEAMT), ' ', TO_CHAR(FIRSTDUEDATE, 'YYYY-MM-DD'), ' ', ROUND(INSTLAMT)) FROM LOANSDISB WHERE ACCOUNTISN = 9621"));
		assertEquals("A", one("SELECT STATUS FROM TRANSFERHEADER WHERE BANK = 'F2' AND BATCHNO = 71"));

		// Rejecting loan 23 marks batch 72 'R' and leaves savings at the 50000 from batch 71; loan
		// 21 then has nothing pending, so fetching it again is refused.
		loans.finalProcessForTLDisursementAuth(disbursal("23"), "R");
		assertEquals("R 50000", one("SELECT CONCAT(H.STATUS, ' ', ROUND(S.LOCALLEDGERBALANCE)) FROM TRANSFERHEADER H, ACCOUNTMASTER S WHERE H.BANK = 'F2' AND H.BATCHNO = 72 AND S.ACCOUNTISN = 9622"));
		assertEquals("no.disbursement.is.pending.for.tl.account", refusal(() -> disbursal("21")));
	}

	@Test
	void repaymentScheduleOfTheSchemesLoanAccounts() throws Exception {
		// Scheme TL1 of 'F6' holds loan 61 (12000 over 12 months at 12%, monthly) and loan 62
		// (6000 over 12 months at 8%, quarterly), both next due 2027-01-05.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'F6'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'F6'", "DELETE FROM REPAYMENTSCHDACHIST WHERE BANK = 'F6'",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, INSTLMNTCLCLTN) VALUES ('F6', 'F6', 'TL', 'TL1', 'E')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, PERIOD, INTERESTRATE, INTPAYREPAYMODE, NXTINSTLMNTDUEDT) VALUES"
						+ " ('F6', 'F6', 'TL', 'TL1', '61', 9661, 'L', -12000, 12, 12, 'M', DATE '2027-01-05'), ('F6', 'F6', 'TL', 'TL1', '62', 9662, 'L', -6000, 12, 8, 'Q', DATE '2027-01-05')");
		// Called for the whole scheme with an empty account number; the first out parameter is 0
		// on success. Loan 61 gets 12 rows at the 1066.19 EMI ending 2027-12-05, and loan 62 gets
		// 4 quarterly rows in Jan, Apr, Jul and Oct 2027, with the contra amount ending at 0.
		SPInfo done = loans.callProcedureTLReySchedule("F6", "F6", new AccountKey("F6", "F6", "TL", "TL1", ""), "FCLERK", "O");
		assertEquals("0", String.valueOf(done.getOutParamVals()[0]));
		assertEquals("12 1066.19 2027-12-05", one("SELECT CONCAT(COUNT(*), ' ', ROUND(MAX(INSTALLMENTAMOUNT), 2), ' ', TO_CHAR(MAX(REPAYMENTDATE), 'YYYY-MM-DD')) FROM REPAYMENTSCHDACHIST WHERE ACCOUNTISN = 9661"));
		assertEquals("4 2027-10-05 0", one("SELECT CONCAT(COUNT(*), ' ', TO_CHAR(MAX(REPAYMENTDATE), 'YYYY-MM-DD'), ' ', ROUND(MIN(CFAMOUNT))) FROM REPAYMENTSCHDACHIST WHERE ACCOUNTISN = 9662"));
		// Scheme 'TL9' has no accounts, so the run fails with a message about the missing
		// schedule.
		Throwable none = assertThrows(Exception.class, () -> loans.callProcedureTLReySchedule("F6", "F6", new AccountKey("F6", "F6", "TL", "TL9", "ALL"), "FCLERK", "N"));
		assertTrue(none.getMessage().contains("NO LOAN ACCOUNT WITH A SCHEDULE"));
	}

	/**
	 * Combines the customer account from IAccountMgr with the register row for that ISN; fetching
	 * the register throws once no row awaits authorisation.
	 */
	static AccountLimitInfo limitAuth(String acctNo, long isn) throws Exception {
		AccountLimitInfo info = new AccountLimitInfo();
		info.setCustAccount(((dm.bean.accounts.IAccountMgr) TestServer.lookup("IAccountMgr")).getCustomerAccount(new AccountKey("F7", "F7", "CC", "CC1", acctNo), true));
		info.setAccountLimitsReg(loans.fetchAccountLimitsRegister("F7", isn));
		info.setUserCode("FOFFICER");
		return info;
	}

	@Test
	void accountLimitsAuthorised() throws Exception {
		// Account 71 has drawing power 1000 and a register row with limit 200000, rate 10.5 and
		// drawing power 150000. Account 72 has drawing power 0 and a row with limit 80000, no rate
		// and drawing power 60000. Both accounts carry rate 11.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'F7'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'F7'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'F7'",
				"DELETE FROM ACCOUNTLIMITREGSTR WHERE BANK = 'F7'", "DELETE FROM CUSTOMER WHERE BANK = 'F7'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, STATUS) VALUES ('F7', 'F7C', 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('F7', 'CC', 'CASH CREDIT', 'DL')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('F7', 'LIMIT BANK', 'DD/MM/YYYY')", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'F7'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('F7', 'F7', 'INR', DATE '2026-12-17')", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'F7'",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED) VALUES ('F7', 'F7', 'CC', 'CC1', 'Y')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, ACCOUNTSTATUS, DRAWINGPOWER, INTERESTRATE) VALUES"
						+ " ('F7', 'F7', 'CC', 'CC1', '71', 9671, 'F7C', 'L', 1000, 11), ('F7', 'F7', 'CC', 'CC1', '72', 9672, 'F7C', 'L', 0, 11)",
				"INSERT INTO ACCOUNTLIMITREGSTR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SERIALNO, \"LIMIT\", INTERESTRATE, SANCTIONDATE, DATEENTERED, STATUS, OPERATORID, DRAWINGPOWER) VALUES"
						+ " ('F7', 'F7', 'CC', 'CC1', '71', 9671, 1, 200000, 10.5, DATE '2026-12-16', DATE '2026-12-17', 'E', 'CLERK', 150000),"
						+ " ('F7', 'F7', 'CC', 'CC1', '72', 9672, 1, 80000, NULL, DATE '2026-12-16', DATE '2026-12-17', 'E', 'CLERK', 60000)");
		loans.authRejectAccountLimit(limitAuth("71", 9671), "A");
		loans.authRejectAccountLimit(limitAuth("72", 9672), "A");
		// Authorised values land on the accounts. Account 71 gets limit 200000, rate 10.5 and
		// drawing power 1000 + 150000 = 151000, so the register amount is added to what the
		// account had. Account 72 gets 80000, keeps its own rate 11 because the row's rate is
		// null, and reaches 0 + 60000 = 60000.
		assertEquals("200000 10.5 151000 80000 11 60000", one("SELECT CONCAT(ROUND(A.LIMITSANCTIONED), ' ', ROUND(A.INTERESTRATE, 1), ' ', ROUND(A.DRAWINGPOWER), ' ',"
				+ " ROUND(B.LIMITSANCTIONED), ' ', ROUND(B.INTERESTRATE), ' ', ROUND(B.DRAWINGPOWER)) FROM ACCOUNTMASTER A, ACCOUNTMASTER B WHERE A.ACCOUNTISN = 9671 AND B.ACCOUNTISN = 9672"));
		// The register row is now 'A' with the officer recorded, so fetching it for authorisation
		// again is refused.
		assertEquals("A FOFFICER", one("SELECT CONCAT(STATUS, ' ', OFFICERID) FROM ACCOUNTLIMITREGSTR WHERE ACCOUNTISN = 9671"));
		assertEquals("account.limit.not.sanction.for.acct.or.entry.may.be.auth", refusal(() -> limitAuth("71", 9671)));
	}

	/**
	 * Builds an NPA position for all TL schemes of 'F8' on the given date.
	 */
	static NPAHistory npaPosition(String date) {
		NPAHistory position = new NPAHistory();
		position.setBank("F8");
		position.setBranch("F8");
		position.setModule("TL");
		position.setScheme("ALL");
		position.setPositionDate(Date.valueOf(date));
		return position;
	}

	@Test
	void npaPositionAuthorisedIntoTheHistory() throws Exception {
		// Position of Dec 31: loan 81 is in class 'SS' since Sep 30 with 45000 outstanding against
		// 30000 of security, and loan 82 is standard with no NPA date. The 'SS' scheme parameter
		// sets 10% provision on the secured part and 20% on the unsecured part.
		TestServer.sql("DELETE FROM NPAREGISTER WHERE BANK = 'F8'", "DELETE FROM NPAHISTORY WHERE BANK = 'F8'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'F8'",
				"DELETE FROM NPASCHEMEPARAM WHERE BANK = 'F8'",
				"INSERT INTO NPASCHEMEPARAM (BANK, MODULE, SCHEME, NPACLASSCODE, EFFECTIVEDATE, SECPROVPCENT, UNSECPROVPCENT) VALUES ('F8', 'TL', 'TL1', 'SS', DATE '2026-04-01', 10, 20)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('F8', 'F8', 'TL', 'TL1', '81', 9681), ('F8', 'F8', 'TL', 'TL2', '82', 9682)",
				"INSERT INTO NPAREGISTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, POSITIONDATE, NPADATE, NPACLASSCODE, OUTSTANDINGAMT, VALUEOFSECURITY) VALUES"
						+ " ('F8', 'F8', 'TL', 'TL1', '81', 9681, DATE '2026-12-31', DATE '2026-09-30', 'SS', 45000, 30000),"
						+ " ('F8', 'F8', 'TL', 'TL2', '82', 9682, DATE '2026-12-31', NULL, 'STD', 12000, 0)");
		loans.npaBatchAuthorise(npaPosition("2026-12-31"));
		// Both positions are copied to history. Loan 81's NPA-since date becomes its register
		// date, Sep 30, while 82 stays without one.
		assertEquals("2 SS 45000", one("SELECT CONCAT(COUNT(*), ' ', MAX(CASE WHEN ACCOUNTISN = 9681 THEN NPACLASSCODE END), ' ', ROUND(MAX(OUTSTANDINGAMT))) FROM NPAHISTORY WHERE BANK = 'F8'"));
		assertEquals("2026-09-30 -", one("SELECT CONCAT(TO_CHAR(A.NPASINCEDATE, 'YYYY-MM-DD'), ' ', NVL(TO_CHAR(B.NPASINCEDATE, 'YYYY-MM-DD'), '-')) FROM ACCOUNTMASTER A, ACCOUNTMASTER B WHERE A.ACCOUNTISN = 9681 AND B.ACCOUNTISN = 9682"));
		// Provision for 81: the secured part is 30000 × 10% = 3000, the unsecured part is (45000 -
		// 30000) × 20% = 3000, and the total is 6000, returned joined by '#'.
		assertEquals("3000#3000#6000", ((dm.bean.accounts.IAccountMgr) TestServer.lookup("IAccountMgr")).getNPAProvision("F8", "F8", "TL", Date.valueOf("2027-01-31"), "81"));
		// Authorising the same date again finds nothing pending and fails by message; a date with
		// no register rows fails with its own code.
		assertTrue(assertThrows(Exception.class, () -> loans.npaBatchAuthorise(npaPosition("2026-12-31"))).getMessage().contains("NO NPA POSITION PENDING AUTHORISATION"));
		assertEquals("npa.records.not.present", refusal(() -> loans.npaBatchAuthorise(npaPosition("2026-11-30"))));
	}

	@Test
	void goldLoanAuctionEnteredThenAuthorised() throws Exception {
		// Auction 1 of 'F9' on Dec 17 covers two pledged items, valued 30000 and 20000, both in
		// status 'P'.
		TestServer.sql("DELETE FROM AUCTIONHEADER WHERE BANK = 'F9'", "DELETE FROM ACCOUNTWISEPAWNDETAILS WHERE BANK = 'F9'",
				"INSERT INTO AUCTIONHEADER (BANK, BRANCH, AUCTIONSRLNO, AUCTIONDATE, AUCTIONPLACE) VALUES ('F9', 'F9', 1, DATE '2026-12-17', 'BRANCH HALL')",
				"INSERT INTO ACCOUNTWISEPAWNDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ENTEREDDATE, SECURITYCODE, SECURITYSUBCODE, SRLNO, NETWT, AUCTIONSRLNO, AUCTIONDATE, AUCTIONVALUE, STATUS) VALUES"
						+ " ('F9', 'F9', 'GL', 'GL1', '91', 9691, DATE '2026-06-01', 'GOLD', 'CHAIN', 1, 20, 1, DATE '2026-12-17', 30000, 'P'),"
						+ " ('F9', 'F9', 'GL', 'GL1', '92', 9692, DATE '2026-06-02', 'GOLD', 'RING', 1, 12, 1, DATE '2026-12-17', 20000, 'P')");
		Date day = Date.valueOf("2026-12-17");
		// The entry call totals the auction, 30000 + 20000 = 50000, and leaves the header 'E'.
		// Authorising with 'S' returns 1 and turns the header 'A' and both items 'S', after which
		// a second authorisation finds nothing pending.
		loans.callEntryProcedure("F9", "F9", 1, day, "U");
		assertEquals("50000 E", one("SELECT CONCAT(ROUND(TOTALAUCTIONAMOUNT), ' ', STATUS) FROM AUCTIONHEADER WHERE BANK = 'F9'"));
		assertEquals(1, loans.callAutorizeProcedure("F9", "F9", 1, day, "S", "FOFFICER"));
		assertEquals("A S S", one("SELECT CONCAT(H.STATUS, ' ', MIN(D.STATUS), ' ', MAX(D.STATUS)) FROM AUCTIONHEADER H, ACCOUNTWISEPAWNDETAILS D WHERE H.BANK = 'F9' AND D.BANK = 'F9' GROUP BY H.STATUS"));
		assertTrue(assertThrows(Exception.class, () -> loans.callAutorizeProcedure("F9", "F9", 1, day, "S", "FOFFICER")).getMessage().contains("AUCTION NOT PENDING FOR AUTHORISATION"));
	}

	@Test
	void interestRebateCreditedToTheLoansThatEarnIt() throws Exception {
		// The financial year runs Apr 1 2026 to Mar 31 2027. Loan 101 has a 10% rebate rate and
		// interest of 1200 (Oct 31), 800 (Nov 30) and 5000 (Jun 30); loan 102 has rate 0 and 400
		// of interest.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'FB'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'FB'", "DELETE FROM GENERALLEDGER WHERE BANK = 'FB'",
				"DELETE FROM SCHEMEPRODUCTLINK WHERE BANK = 'FB'", "DELETE FROM INTERESTHISTORY WHERE BANK = 'FB'", "DELETE FROM REBATEDETAILSTMP WHERE BANK = 'FB'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'FB'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'FB'", "DELETE FROM TRANSACTIONS WHERE BANK = 'FB'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY, YEARBEGINDATE, YEARENDDATE) VALUES ('FB', 'FB', 'INR', DATE '2026-12-17', DATE '2026-04-01', DATE '2027-03-31')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL, REBATERATE) VALUES"
						+ " ('FB', 'FB', 'TL', 'TL1', '101', 9701, -50000, -50000, 10), ('FB', 'FB', 'TL', 'TL1', '102', 9702, -20000, -20000, 0)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, GLTYPE) VALUES ('FB', 'FB', 'GL', 'GL1', 'TLINT', 9709, 'R')",
				"INSERT INTO SCHEMEPRODUCTLINK (BANK, BRANCH, MODULE, SCHEME, PRODUCTCODE, GLHEADISN) VALUES ('FB', 'FB', 'TL', 'TL1', 'TLI', 9709)",
				"INSERT INTO INTERESTHISTORY (BANK, BRANCH, ACCOUNTISN, APPLIEDDATE, INTERESTAMOUNT) VALUES ('FB', 'FB', 9701, DATE '2026-10-31', 1200),"
						+ " ('FB', 'FB', 9701, DATE '2026-11-30', 800), ('FB', 'FB', 9701, DATE '2026-06-30', 5000), ('FB', 'FB', 9702, DATE '2026-11-30', 400)");
		dm.persist.loans.RebateDetailsTemp review = new dm.persist.loans.RebateDetailsTemp();
		review.setBank("FB");
		review.setBranch("FB");
		review.setModule("TL");
		review.setCurrentDate(Date.valueOf("2026-12-17"));
		review.setUserCode("FOFFICER");
		review.setDispStart(0);
		review.setDispEnd(10);
		// The review lists only loan 101, since 102's rate is 0. Its rebate is 10% of all its
		// interest in the year: (1200 + 800 + 5000) × 10% = 700.
		dm.persist.loans.RebateDetailsTemp[] reviewed = loans.getRebateDetailsTemp(review);
		assertEquals(1, reviewed.length);
		assertEquals(700, reviewed[0].getRebateAmount(), 0.005);
		AccountKey scheme = new AccountKey("FB", "FB", "TL", "TL1", "");
		// Applying for Oct 1 to Dec 31 takes only 1200 + 800 = 2000 of interest, so 200 is
		// credited. Loan 101 moves from -50000 to -49800 and its rebate row reads 200, while 102
		// stays at -20000. A second run over the same quarter fails by message.
		assertEquals("SUCCESS", loans.applyRebate(scheme, "FOFFICER", "Q", Date.valueOf("2026-10-01"), Date.valueOf("2026-12-31")));
		assertEquals("-49800 -20000 200", one("SELECT CONCAT(ROUND(A.LOCALLEDGERBALANCE), ' ', ROUND(B.LOCALLEDGERBALANCE), ' ', ROUND(R.REBATEAMOUNT))"
				+ " FROM ACCOUNTMASTER A, ACCOUNTMASTER B, REBATEDETAILSTMP R WHERE A.ACCOUNTISN = 9701 AND B.ACCOUNTISN = 9702 AND R.ACCOUNTISN = 9701"));
		assertTrue(assertThrows(Exception.class, () -> loans.applyRebate(scheme, "FOFFICER", "Q", Date.valueOf("2026-10-01"), Date.valueOf("2026-12-31")))
				.getMessage().contains("NO ACCOUNT EARNS A REBATE"));
	}

	@Test
	void interestSubsidyBatchAuthorisedOntoTheLoans() throws Exception {
		// Batch 41 of 'FD' holds two entered subsidy credits from GL 'SUBSIDY': 300 to loan 141
		// and 200 to loan 142.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'FD'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'FD'", "DELETE FROM GENERALLEDGER WHERE BANK = 'FD'",
				"DELETE FROM CRSUBSIDYHISTORY WHERE BANK = 'FD'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'FD'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'FD'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'FD'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('FD', 'FD', 'INR', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('FD', 'FD', 'TL', 'TL1', '141', 9741, -9000, -9000), ('FD', 'FD', 'TL', 'TL1', '142', 9742, -4000, -4000)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, GLTYPE) VALUES ('FD', 'FD', 'GL', 'GL1', 'SUBSIDY', 9749, 'L')",
				"INSERT INTO CRSUBSIDYHISTORY (BANK, BRANCH, INTERESTDATE, SEQSRNO, PRODUCTCODE, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CREDITAMOUNT, TXNSTATUS, BATCHNO, DRMODULE, DRSCHEME, DRACCOUNTNO) VALUES"
						+ " ('FD', 'FD', DATE '2026-11-30', 1, 'P1', 'TL', 'TL1', '141', 9741, 300, 'E', 41, 'GL', 'GL1', 'SUBSIDY'),"
						+ " ('FD', 'FD', DATE '2026-11-30', 2, 'P1', 'TL', 'TL1', '142', 9742, 200, 'E', 41, 'GL', 'GL1', 'SUBSIDY')");
		// Authorising the batch posts both credits, -9000 + 300 = -8700 and -4000 + 200 = -3800,
		// and turns the rows 'A'; repeating it finds nothing pending.
		assertEquals("BATCH AUTHORISED", loans.authRejectTxn("FD", "FD", "CRSUBSIDYHISTORY", 41, "A"));
		assertEquals("-8700 -3800 A", one("SELECT CONCAT(ROUND(A.LOCALLEDGERBALANCE), ' ', ROUND(B.LOCALLEDGERBALANCE), ' ', MAX(C.TXNSTATUS))"
				+ " FROM ACCOUNTMASTER A, ACCOUNTMASTER B, CRSUBSIDYHISTORY C WHERE A.ACCOUNTISN = 9741 AND B.ACCOUNTISN = 9742 AND C.BANK = 'FD' GROUP BY A.LOCALLEDGERBALANCE, B.LOCALLEDGERBALANCE"));
		assertTrue(assertThrows(Exception.class, () -> loans.authRejectTxn("FD", "FD", "CRSUBSIDYHISTORY", 41, "A")).getMessage().contains("NO SUBSIDY CREDIT PENDING IN THE BATCH"));
	}

	@Test
	void npaScanningClassifiesByTheDaysOverdue() throws Exception {
		// Loan 151 owes 7000. Its schedule has Jul 5 paid, Aug 5 and Sep 5 each 500 unpaid, and
		// Jan 5 2027 not yet due. The scheme's classes start at 0 days for 'STD', 90 for 'SS' and
		// 455 for 'DBT'.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'FE'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'FE'", "DELETE FROM REPAYMENTSCHDACHIST WHERE BANK = 'FE'",
				"DELETE FROM NPASCHEMEPARAM WHERE BANK = 'FE'", "DELETE FROM NPAREGISTER WHERE BANK = 'FE'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('FE', 'TL', 'TERM LOANS', 'TL')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE) VALUES ('FE', 'FE', 'TL', 'TL1', '151', 9751, 'L', -7000)",
				"INSERT INTO REPAYMENTSCHDACHIST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SRNO, REPAYMENTDATE, INSTALLMENTAMOUNT, RECOVERPENDINGAMT) VALUES"
						+ " ('FE', 'FE', 'TL', 'TL1', '151', 9751, 1, DATE '2026-07-05', 500, 0), ('FE', 'FE', 'TL', 'TL1', '151', 9751, 2, DATE '2026-08-05', 500, 500),"
						+ " ('FE', 'FE', 'TL', 'TL1', '151', 9751, 3, DATE '2026-09-05', 500, 500), ('FE', 'FE', 'TL', 'TL1', '151', 9751, 4, DATE '2027-01-05', 500, 500)",
				"INSERT INTO NPASCHEMEPARAM (BANK, MODULE, SCHEME, NPACLASSCODE, EFFECTIVEDATE, NPAPERIOD) VALUES ('FE', 'TL', 'TL1', 'STD', DATE '2026-04-01', 0),"
						+ " ('FE', 'TL', 'TL1', 'SS', DATE '2026-04-01', 90), ('FE', 'TL', 'TL1', 'DBT', DATE '2026-04-01', 455)");
		dm.bean.accounts.IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		dm.persist.accounts.CustomerAccount loan = accounts.getCustomerAccount(new AccountKey("FE", "FE", "TL", "TL1", "151"), true);
		// As of Dec 31 the oldest unpaid instalment, Aug 5, is 26 + 30 + 31 + 30 + 31 = 148 days
		// overdue, between 90 and 455, so the class is 'SS'. The NPA date is Aug 5 plus 90 days,
		// which is Nov 3, and the expected recovery is the two overdue instalments, 2 × 500 =
		// 1000. The register row records the 7000 outstanding.
		dm.persist.accounts.AccountInfo npa = accounts.fetchNpaDetails(loan, Date.valueOf("2026-12-31"), true);
		assertEquals("SS", npa.getNpaClassCode());
		assertEquals(1000, Double.parseDouble(npa.getExpectedRecoveryAmt()), 0.005);
		assertEquals("148 2026-11-03 7000", one("SELECT CONCAT(ROUND(NPAAGE), ' ', TO_CHAR(NPADATE, 'YYYY-MM-DD'), ' ', ROUND(OUTSTANDINGAMT)) FROM NPAREGISTER WHERE BANK = 'FE'"));
		// As of Aug 31 the Aug 5 instalment is only 26 days overdue, under 90, so the class is
		// 'STD'; this call passes false, and the register is not checked afterwards.
		assertEquals("STD", accounts.fetchNpaDetails(loan, Date.valueOf("2026-08-31"), false).getNpaClassCode());
	}

	@Test
	void unusedLoanAmountRefundedInCashThenAuthorised() throws Exception {
		// Loan 161 of 'FG' was disbursed 50000 and owes 50000; the cash sequence 'C' stands at 60.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'FG'", "DELETE FROM MODULETYPES WHERE BANK = 'FG'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'FG'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'FG'", "DELETE FROM VOUCHERHEADER WHERE BANK = 'FG'", "DELETE FROM CASHTXNBATCHHDR WHERE BANK = 'FG'",
				"DELETE FROM CASHTXNBATCHLINE WHERE BANK = 'FG'", "DELETE FROM TRANSACTIONS WHERE BANK = 'FG'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('FG', 'FG', 'INR', DATE '2026-12-17')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('FG', 'TL', 'TERM LOANS', 'TL')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('FG', 'FG', 'C', 60)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL, DISBURSEMENTAMT) VALUES"
						+ " ('FG', 'FG', 'TL', 'TL1', '161', 9761, 'L', -50000, -50000, 50000)");
		dm.persist.loans.ReFundLoanInfo entry = new dm.persist.loans.ReFundLoanInfo();
		entry.setBankCode("FG");
		entry.setBranchCode("FG");
		entry.setBranchCurrDate(Date.valueOf("2026-12-17"));
		entry.setUserCode("FCLERK");
		entry.setCustomerAccount(((dm.bean.accounts.IAccountMgr) TestServer.lookup("IAccountMgr")).getCustomerAccount(new AccountKey("FG", "FG", "TL", "TL1", "161"), true));
		entry.setReturnAmount(8000);
		// Returning 8000 in cash opens cash batch 61, one past the sequence, with a single entered
		// header row of 8000.
		dm.persist.loans.ReFundLoanInfo refund = loans.doCashTransaction(entry);
		assertEquals(61, refund.getBatchNoForCashTrans());
		assertEquals("1 8000 E", one("SELECT CONCAT(COUNT(*), ' ', ROUND(MAX(H.TXNAMOUNT)), ' ', MAX(H.TXNSTATUS)) FROM CASHTXNBATCHHDR H WHERE H.BANK = 'FG'"));
		refund.setPayMode("C");
		refund.setUserCode("FOFFICER");
		// Authorised in cash mode, the return lowers both the debt and the disbursed amount by
		// 8000: -50000 + 8000 = -42000 and 50000 - 8000 = 42000. A second authorisation of the
		// same batch fails by message.
		assertEquals("REFUND AUTHORISED", loans.authRejectReFundLoanTxn(refund, "A"));
		assertEquals("-42000 42000", one("SELECT CONCAT(ROUND(LOCALLEDGERBALANCE), ' ', ROUND(DISBURSEMENTAMT)) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 9761"));
		assertTrue(assertThrows(Exception.class, () -> loans.authRejectReFundLoanTxn(refund, "A")).getMessage().contains("NO REFUND PENDING IN THE BATCH"));
	}

	/** Loan settlement by transfer through the deployed LoanSettlementCtlr; bank 'L1', accounts 5201xx. */
	@Test
	void loanSettledByTransferIntoABatch() throws Exception {
		// Loan 11 of 'L1' has principal 9500, interest 500, an unpaid notice charge of 150 booked
		// to GL 520108, and 300 of uncharged interest; the 800 row is already charged and
		// recovered. Interest income goes to GL 520109 through product 001, a TEMPXFRTXN row
		// debits savings 12 for 10450, and transfer sequence 'B' stands at 80.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'L1'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'L1'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'L1'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'L1'", "DELETE FROM GENERALLEDGER WHERE BANK = 'L1'", "DELETE FROM SCHEMEPRODUCTLINK WHERE BANK = 'L1'",
				"DELETE FROM SCHEMECHARGES WHERE BANK = 'L1'", "DELETE FROM CHANGESTXN WHERE BANK = 'L1'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'L1'",
				"DELETE FROM SUITFILEDDETAILS WHERE BANK = 'L1'", "DELETE FROM LOANSETTLEMENTHISTORY WHERE BANK = 'L1'", "DELETE FROM TEMPXFRTXN WHERE CLOSEDBANK = 'L1'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'L1'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'L1'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'L1'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('L1', 'SETTLE BANK', 'DD/MM/YYYY')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('L1', 'TL', 'TERM LOANS', 'TL'), ('L1', 'SB', 'SAVINGS', 'DD'), ('L1', 'GL', 'LEDGER', 'GL')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('L1', 'L1', 'INR', DATE '2026-12-17')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED, DEFAULTCURRENCYID) VALUES ('L1', 'L1', 'TL', 'L1T', 'Y', 'INR'), ('L1', 'L1', 'SB', 'L1S', 'Y', 'INR'), ('L1', 'L1', 'GL', 'GL1', 'Y', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('L1', 'L1', 'B', 80)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, CATEGORY, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL,"
						+ " PRINCIPLEBAL, INTERESTBAL) VALUES ('L1', 'L1', 'TL', 'L1T', '11', 520101, 'INR', 'GEN', 'L', -10000, -10000, 9500, 500),"
						+ " ('L1', 'L1', 'SB', 'L1S', '12', 520102, 'INR', 'GEN', 'L', 20000, 20000, 0, 0)",
				"DELETE FROM INTERESTHISTORY WHERE BANK = 'L1'", "INSERT INTO INTERESTHISTORY (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INTERESTAMOUNT, CHARGED,"
						+ " INTERESTRECOVERED) VALUES ('L1', 'L1', 'TL', 'L1T', '11', 520101, 300, 'N', 'N'), ('L1', 'L1', 'TL', 'L1T', '11', 520101, 800, 'Y', 'Y')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, GLTYPE) VALUES ('L1', 'L1', 'GL', 'GL1', 'TLINT', 520109, 'INR', 'I'),"
						+ " ('L1', 'L1', 'GL', 'GL1', 'NOTICE', 520108, 'INR', 'I')",
				"INSERT INTO SCHEMEPRODUCTLINK (BANK, BRANCH, MODULE, SCHEME, PRODUCTCODE, GLHEADISN) VALUES ('L1', 'L1', 'TL', 'L1T', '001', 520109)",
				"INSERT INTO SCHEMECHARGES (BANK, BRANCH, MODULE, SCHEME, CHARGECODE, GLACCOUNTISN, GLACCOUNTMODULE, GLACCOUNTSCHEME, GLACCOUNTNO) VALUES ('L1', 'L1', 'TL', 'L1T', 'NTC', 520108, 'GL', 'GL1', 'NOTICE')",
				"INSERT INTO CHANGESTXN (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHARGECODE, ENTEREDDATE, ENTEREDAMOUNT, MODIFIEDAMT, STATUS) VALUES ('L1', 'L1', 'TL', 'L1T', '11', 520101, 'NTC', DATE '2026-11-30', 150, 150, 'I')",
				"INSERT INTO SUITFILEDDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SUITNO, SUITFILEDDATE, SUITAMOUNT) VALUES ('L1', 'L1', 'TL', 'L1T', '11', 520101, 'S1', DATE '2026-06-01', 10000)",
				"INSERT INTO TEMPXFRTXN (CLOSEDBANK, CLOSEDBRANCH, CLOSEDMODULE, CLOSEDSCHEME, CLOSEDACNO, CLOSEDACISN, TRANSFERBANK, TRANSFERBRANCH, TRANSFERMODULE, TRANSFERSCHEME,"
						+ " TRANSFERACCOUNTNO, TRANSFERACCOUNTISN, TRANSAMT, TRANSIND, PARTICULARS, INSTRUMENTCODE, CURRENCYCODE, FCYTRNAMT, EXCHANGERATE) VALUES"
						+ " ('L1', 'L1', 'TL', 'L1T', '11', 520101, 'L1', 'L1', 'SB', 'L1S', '12', 520102, 10450, 'TRDR', 'LOAN SETTLEMENT', 'V', 'INR', 10450, 1)");
		// addTransactions takes a list of three maps in this order: the account, the settlement
		// figures, and the exception codes keyed by account ISN text, which is empty in this test.
		java.util.Hashtable<String, Object> account = new java.util.Hashtable<>();
		account.put("Bank", "L1");
		account.put("Branch", "L1");
		account.put("Module", "TL");
		account.put("Scheme", "L1T");
		account.put("AccountNo", "11");
		account.put("AccountISN", 520101L);
		account.put("UserCode", "LCLERK");
		account.put("dblUnChrgInt", 300.0);
		dm.ejb.utils.DHash settlement = new dm.ejb.utils.DHash();
		settlement.putString("strMode", "T");
		settlement.putString("strCurrCode", "INR");
		settlement.putDouble("dblSettlementAmount", 10500);
		settlement.putDouble("dblExRate", 1);
		settlement.putDouble("dblPrincipalOut", 10000);
		settlement.putDouble("dblInterestOut", 0);
		settlement.putDouble("dblChargesOut", 150);
		settlement.putDouble("dblUnchargeOut", 300);
		settlement.putDouble("dblReceivableOut", 0);
		settlement.putDouble("dblAvailableBal", -10000);
		settlement.putString("strCaseAwardedToBank", "Y");
		settlement.putString("strRemarks", "COMPROMISE");
		settlement.putString("strCustId", "C11");
		settlement.putString("strCurrDate", "17-Dec-2026");
		java.util.ArrayList<Object> details = new java.util.ArrayList<>();
		details.add(account);
		details.add(settlement);
		details.add(new dm.ejb.utils.DHash());
		dm.ejb.loans.LoanSettlementCtlr ctlr = TestServer.lookup("LoanSettlementCtlr");
		AccountKey loan = new AccountKey("L1", "L1", "TL", "L1T", "11");
		loan.setAcctISN(520101);
		// The balances come from the account and its charge and interest rows: principal 9500,
		// interest 500, charges 150, uncharged 300, and receivable 9500 + 500 + 150 + 300 = 10450.
		java.util.Hashtable<?, ?> balances = ctlr.getBalanceForTdSettlement(loan, "GEN", Date.valueOf("2026-12-17"));
		assertEquals("9500.0 500.0 150.0 300.0 10450.0", balances.get("dblPrincipalOut") + " " + balances.get("dblInterestOut") + " " + balances.get("dblChargesOut")
				+ " " + balances.get("dblUnchargeOut") + " " + balances.get("dblReceivableOut"));
		// The settlement lands in transfer batch 81, one past the sequence, with four lines
		// balancing at 10450 on each side: 150 to the notice GL, 300 to the interest GL and 10000
		// to the loan, against the 10450 debit from savings.
		assertEquals(81L, ctlr.addTransactions(details).get("lngTrans"));
		assertEquals("4 10450 10450", one("SELECT CONCAT(COUNT(*), ' ', ROUND(SUM(CASE WHEN TXNINDICATOR = 'TRCR' THEN TXNAMOUNT END)), ' ',"
				+ " ROUND(SUM(CASE WHEN TXNINDICATOR = 'TRDR' THEN TXNAMOUNT END))) FROM TRANSFERDETAIL WHERE BANK = 'L1' AND BATCHNO = 81"));
		assertEquals("150 300 10000", one("SELECT CONCAT(ROUND(MAX(CASE WHEN ACCOUNTISN = 520108 THEN TXNAMOUNT END)), ' ', ROUND(MAX(CASE WHEN ACCOUNTISN = 520109 THEN TXNAMOUNT END)), ' ',"
				+ " ROUND(MAX(CASE WHEN ACCOUNTISN = 520101 THEN TXNAMOUNT END))) FROM TRANSFERDETAIL WHERE BANK = 'L1' AND BATCHNO = 81"));
		// The charge row is marked transacted at 150, and the history and suit rows record the
		// 10500 settled, batch 81 and the case awarded to the bank.
		assertEquals("150 E", one("SELECT CONCAT(ROUND(TRANSACTEDAMT), ' ', STATUS) FROM CHANGESTXN WHERE BANK = 'L1'"));
		assertEquals("10500 81 Y", one("SELECT CONCAT(ROUND(H.SETTLEMENTAMOUNT), ' ', H.XFRBATCHNO, ' ', S.CASEAWARDSTOBANK) FROM LOANSETTLEMENTHISTORY H, SUITFILEDDETAILS S"
				+ " WHERE H.ACCOUNTISN = 520101 AND S.ACCOUNTISN = 520101"));
		// At 6000 the settlement falls short of the 10450 due, and no write-off GL is seeded for
		// the scheme, so the call fails by message.
		settlement.putDouble("dblSettlementAmount", 6000);
		assertTrue(assertThrows(Exception.class, () -> ctlr.addTransactions(details)).getMessage().contains("Writeoff GL not specified"));
	}

	/** Change in limit authorised through IAccountMgr; bank 'L3', account 520301. */
	@Test
	void changeInLimitAuthorisedOntoTheAccount() throws Exception {
		// A pending limit change on CC account 31 of 'L3', entered by the clerk: limit from 100000
		// to 150000, drawing power from 90000 to 140000, and review date to 2027-12-31.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'L3'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'L3'", "DELETE FROM LIMITRENEWALHIST WHERE BANK = 'L3'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('L3', 'L3', 'INR', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LIMITSANCTIONED, DRAWINGPOWER, REVIEWDATE) VALUES"
						+ " ('L3', 'L3', 'CC', 'CC1', '31', 520301, 'L', 100000, 90000, DATE '2026-12-31')",
				"INSERT INTO LIMITRENEWALHIST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SANCTIONDATE, NEWREVIEWDATE, ENTEREDDATE, USERID, LMTSANCTIONEDOLD,"
						+ " NEWLMTSANCTIONED, OLDDRAWINGPOWER, NEWDRAWINGPOWER) VALUES ('L3', 'L3', 'CC', 'CC1', '31', 520301, DATE '2026-12-16', DATE '2027-12-31',"
						+ " DATE '2026-12-17', 'LCLERK', 100000, 150000, 90000, 140000)");
		dm.bean.accounts.IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		dm.persist.accounts.LimitRenewalHist change = accounts.getLimitRenewalHist("L3", "L3", 520301);
		// Authorising copies the new limit, drawing power and review date onto the account and
		// records the officer on the history row; a second authorisation finds nothing pending.
		assertEquals("SUCCESS", accounts.callProcedureForChangeInLimitAuth(change, "LOFFICER", "secret").getDisplayMessage());
		assertEquals("150000 140000 2027-12-31 LOFFICER", one("SELECT CONCAT(ROUND(A.LIMITSANCTIONED), ' ', ROUND(A.DRAWINGPOWER), ' ', TO_CHAR(A.REVIEWDATE, 'YYYY-MM-DD'), ' ', H.OFFICERID)"
				+ " FROM ACCOUNTMASTER A, LIMITRENEWALHIST H WHERE A.ACCOUNTISN = 520301 AND H.ACCOUNTISN = 520301"));
		assertTrue(assertThrows(Exception.class, () -> accounts.callProcedureForChangeInLimitAuth(change, "LOFFICER", "secret")).getMessage()
				.contains("NO CHANGE IN LIMIT PENDING FOR AUTHORISATION"));
	}

	/** Uncharged interest of a loan charged into its balance; bank 'L4', accounts 5204xx. */
	@Test
	void unchargedInterestChargedToTheLoan() throws Exception {
		// KCC loans 41 (-20000) and 42 (-5000) of 'L4': loan 41 has 450 of uncharged interest from
		// Nov 30 and 300 already charged, and loan 42 has 120 uncharged. Interest income maps to
		// GL 520409 through product 001.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'L4'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'L4'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'L4'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'L4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'L4'", "DELETE FROM GENERALLEDGER WHERE BANK = 'L4'",
				"DELETE FROM SCHEMEPRODUCTLINK WHERE BANK = 'L4'", "DELETE FROM INTERESTHISTORY WHERE BANK = 'L4'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'L4'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'L4'", "DELETE FROM TRANSACTIONS WHERE BANK = 'L4'", "DELETE FROM CUSTOMER WHERE BANK = 'L4'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, STATUS) VALUES ('L4', 'C41', 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('L4', 'TL', 'TERM LOANS', 'TL')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('L4', 'KCC BANK', 'DD/MM/YYYY')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('L4', 'L4', 'INR', DATE '2026-12-17')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED, DEFAULTCURRENCYID) VALUES ('L4', 'L4', 'TL', 'KCC', 'Y', 'INR')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CURRENCYCODE, ACCOUNTSTATUS, APPLYINTEREST, LOCALLEDGERBALANCE, LKLAVAILBAL,"
						+ " OPENDATE, CLOSINGDATE, FREEZECODE) VALUES ('L4', 'L4', 'TL', 'KCC', '41', 520401, 'C41', 'INR', 'L', 'Y', -20000, -20000, DATE '2026-01-05', DATE '2031-01-05', 'N'),"
						+ " ('L4', 'L4', 'TL', 'KCC', '42', 520402, 'C41', 'INR', 'L', 'Y', -5000, -5000, DATE '2026-01-05', DATE '2031-01-05', 'N')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, GLTYPE) VALUES ('L4', 'L4', 'GL', 'GL1', 'KCCINT', 520409, 'INR', 'I')",
				"INSERT INTO SCHEMEPRODUCTLINK (BANK, BRANCH, MODULE, SCHEME, PRODUCTCODE, GLHEADISN) VALUES ('L4', 'L4', 'TL', 'KCC', '001', 520409)",
				"INSERT INTO INTERESTHISTORY (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PRODUCTCODE, APPLIEDDATE, INTERESTAMOUNT, CHARGED) VALUES"
						+ " ('L4', 'L4', 'TL', 'KCC', '41', 520401, '001', DATE '2026-11-30', 450, 'N'), ('L4', 'L4', 'TL', 'KCC', '41', 520401, '001', DATE '2026-10-31', 300, 'Y'),"
						+ " ('L4', 'L4', 'TL', 'KCC', '42', 520402, '001', DATE '2026-11-30', 120, 'N')");
		// Charging loan 41 adds only its 450, so -20000 - 450 = -20450 is returned. Loan 42 keeps
		// -5000 with its 120 still uncharged, the 450 reaches GL 520409 in an authorised transfer
		// batch, and a second call finds nothing to charge.
		assertEquals(-20450, loans.checkAndApplyLoanUnchargedInt(new AccountKey("L4", "L4", "TL", "KCC", "41"), "LOFFICER"));
		assertEquals("-5000 Y N", one("SELECT CONCAT(ROUND(B.LOCALLEDGERBALANCE), ' ', MAX(CASE WHEN H.ACCOUNTISN = 520401 THEN H.CHARGED END), ' ', MAX(CASE WHEN H.ACCOUNTISN = 520402 THEN H.CHARGED END))"
				+ " FROM ACCOUNTMASTER B, INTERESTHISTORY H WHERE B.ACCOUNTISN = 520402 AND H.BANK = 'L4' GROUP BY B.LOCALLEDGERBALANCE"));
		assertEquals("A 450", one("SELECT CONCAT(H.STATUS, ' ', ROUND(D.TXNAMOUNT)) FROM TRANSFERHEADER H, TRANSFERDETAIL D WHERE H.BANK = 'L4' AND D.BANK = 'L4'"
				+ " AND D.BATCHNO = H.BATCHNO AND D.ACCOUNTISN = 520409"));
		assertEquals("no.pending.interest.acct", refusal(() -> loans.checkAndApplyLoanUnchargedInt(new AccountKey("L4", "L4", "TL", "KCC", "41"), "LOFFICER")));
	}

	/** Loan rescheduling shown: the new schedule from the next due date; bank 'L7', account 520701. */
	@Test
	void loanRescheduleShownWithItsNewSchedule() throws Exception {
		// Loan 71 of 'L7' owes 12000 at 12%, repays monthly and is next due 2027-01-05; scheme TL1
		// calculates equal instalments.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'L7'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'L7'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'L7'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'L7'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'L7'", "DELETE FROM TERMLOANSDATA WHERE BANK = 'L7'",
				"DELETE FROM TERMLOANSHISTORY WHERE BANK = 'L7'", "DELETE FROM CUSTOMER WHERE BANK = 'L7'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, STATUS) VALUES ('L7', 'C71', 'A')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('L7', 'TL', 'TERM LOANS', 'TL')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('L7', 'RESCHEDULE BANK', 'DD/MM/YYYY')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('L7', 'L7', 'INR', DATE '2026-12-17')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED, DEFAULTCURRENCYID, INSTLMNTCLCLTN) VALUES ('L7', 'L7', 'TL', 'TL1', 'Y', 'INR', 'E')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CURRENCYCODE, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL,"
						+ " PERIOD, UNITOFPERIOD, INTERESTRATE, INTPAYREPAYMODE, OPENDATE, REVIEWDATE, NXTINSTLMNTDUEDT, CLOSINGDATE, FREEZECODE) VALUES"
						+ " ('L7', 'L7', 'TL', 'TL1', '71', 520701, 'C71', 'INR', 'L', -12000, -12000, 24, 'M', 12, 'M', DATE '2026-01-05', DATE '2027-12-05',"
						+ " DATE '2027-01-05', DATE '2027-12-05', 'N')",
				"INSERT INTO TERMLOANSDATA (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, NEXTDUEDATE, DEMANDRECVRY, EMIINSTALAMT) VALUES"
						+ " ('L7', 'L7', 'TL', 'TL1', '71', 520701, DATE '2027-01-05', 0, 600)");
		AccountKey key = new AccountKey("L7", "L7", "TL", "TL1", "71");
		dm.persist.loans.LoansReSchedulingInfo request = new dm.persist.loans.LoansReSchedulingInfo();
		request.setAccountKey(key);
		request.setCustomerAccount(((dm.bean.accounts.IAccountMgr) TestServer.lookup("IAccountMgr")).getCustomerAccount(key, true));
		request.setIsExistAccountNo(true);
		request.setRescheduleType("P");
		request.setChangeRescheduleType("");
		request.setPeriod(12);
		request.setCalculatedInterestRate(12);
		request.setUserCode("LOFFICER");
		request.setBranchCurrDate(Date.valueOf("2026-12-17"));
		// Rescheduling over 12 months from the next due date gives the same 1066.19 EMI as 12000
		// at 1% a month, 12 schedule rows, and a review date on the twelfth instalment,
		// 2027-12-05. A period of 0 gives no instalments and fails by message.
		dm.persist.loans.LoansReSchedulingInfo shown = loans.showLoansReSchedule(request, "", "");
		assertEquals(12, shown.getNewPeriod());
		assertEquals(1066.19, shown.getNewEmiAmount(), 0.005);
		assertEquals(Date.valueOf("2027-12-05"), shown.getNewreviewDate());
		assertEquals(12, shown.getRepaymentScheduleACWise().length);
		request.setPeriod(0);
		assertTrue(assertThrows(Exception.class, () -> loans.showLoansReSchedule(request, "", "")).getMessage().contains("NO INSTALMENT IN THE PERIOD"));
	}

	/**
	 * Builds a stock statement for 'L8' account acctNo under scheme CC1 when isn is 520801 and CC2
	 * otherwise: a market value of 60000 less a 25% margin gives the net 45000, in force Dec 1
	 * 2026 to Mar 31 2027.
	 */
	static dm.persist.loans.StockReg stock(String acctNo, long isn) {
		dm.persist.loans.StockReg stock = new dm.persist.loans.StockReg();
		stock.setBank("L8");
		stock.setBranch("L8");
		stock.setModule("CC");
		stock.setScheme(isn == 520801 ? "CC1" : "CC2");
		stock.setAcctNo(acctNo);
		stock.setAcctIsn(isn);
		stock.setSecurityCode("STK");
		stock.setSecurityType("S");
		stock.setDocSubmittedDate(Date.valueOf("2026-12-17"));
		stock.setDocEffectiveFrom(Date.valueOf("2026-12-01"));
		stock.setDocEffectiveTo(Date.valueOf("2027-03-31"));
		stock.setMarketValue(60000);
		stock.setMargin(25);
		stock.setNetValue(45000);
		return stock;
	}

	/** Stock statement entered: the drawing power worked from the statements in force where the scheme calculates it; bank 'L8', accounts 5208xx. */
	@Test
	void drawingPowerFromTheStockStatementsInForce() throws Exception {
		// Scheme CC1 works drawing power out automatically and CC2 does not. Both accounts start
		// at drawing power 20000 with a 30000 statement in force, and account 81 also has a 50000
		// statement that ended Nov 30.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'L8'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'L8'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'L8'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'L8'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'L8'", "DELETE FROM STOCKREG WHERE BANK = 'L8'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('L8', 'CC', 'CASH CREDIT', 'DL')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('L8', 'STOCK BANK', 'DD/MM/YYYY')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('L8', 'L8', 'INR', DATE '2026-12-17')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED, AUTOCALCULATEDP) VALUES ('L8', 'L8', 'CC', 'CC1', 'Y', 'Y'), ('L8', 'L8', 'CC', 'CC2', 'Y', 'N')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LIMITSANCTIONED, DRAWINGPOWER) VALUES"
						+ " ('L8', 'L8', 'CC', 'CC1', '81', 520801, 'L', 100000, 20000), ('L8', 'L8', 'CC', 'CC2', '82', 520802, 'L', 100000, 20000)",
				"INSERT INTO STOCKREG (BANK, BRANCH, ACCOUNTISN, SECURITYCODE, DOCEFFECTIVEFROM, DOCEFFECTIVETO, SECURITYTYPE, NETVALUE) VALUES"
						+ " ('L8', 'L8', 520801, 'STK', DATE '2026-09-01', DATE '2027-06-30', 'S', 30000), ('L8', 'L8', 520801, 'STK', DATE '2026-03-01', DATE '2026-11-30', 'S', 50000),"
						+ " ('L8', 'L8', 520802, 'STK', DATE '2026-09-01', DATE '2027-06-30', 'S', 30000)");
		dm.bean.accounts.IAccountMgr accounts = TestServer.lookup("IAccountMgr");
		loans.addStockStmtReg(stock("81", 520801), accounts.getCustomerAccount(new AccountKey("L8", "L8", "CC", "CC1", "81"), true), 0);
		loans.addStockStmtReg(stock("82", 520802), accounts.getCustomerAccount(new AccountKey("L8", "L8", "CC", "CC2", "82"), true), 0);
		// Account 81's drawing power becomes the sum of its statements in force on Dec 17, 30000 +
		// 45000 = 75000, with the expired 50000 left out and the old 20000 replaced. Account 82
		// adds the new net value to what it had, 20000 + 45000 = 65000. A second identical
		// statement for 81 is refused.
		assertEquals("75000 65000", one("SELECT CONCAT(ROUND(A.DRAWINGPOWER), ' ', ROUND(B.DRAWINGPOWER)) FROM ACCOUNTMASTER A, ACCOUNTMASTER B WHERE A.ACCOUNTISN = 520801 AND B.ACCOUNTISN = 520802"));
		assertEquals("record.present.given.for.account", refusal(() -> loans.addStockStmtReg(stock("81", 520801),
				accounts.getCustomerAccount(new AccountKey("L8", "L8", "CC", "CC1", "81"), true), 0)));
	}

	/**
	 * Builds an agricultural disbursement of 'L9' for PACS 9, application 91, serial 1, by
	 * transfer; loanNo and batchNo pick the schedule row and its transfer batch, and status
	 * carries the decision.
	 */
	static dm.persist.loans.AgriLoanDisbSchedule agriDisbursement(long loanNo, long batchNo, String status) {
		dm.persist.loans.AgriLoanDisbSchedule d = new dm.persist.loans.AgriLoanDisbSchedule();
		d.setBank("L9");
		d.setBranch("L9");
		d.setCurrentDate(Date.valueOf("2026-12-17"));
		d.setDisbursementStatus(status);
		d.setPacsCode(9);
		d.setApplicationNo(91);
		d.setApplicationSerialNo(1);
		d.setLoanNo(loanNo);
		d.setLoanSerialNo(1);
		d.setBatchNo(batchNo);
		d.setModeOfDisbursement("T");
		return d;
	}

	/** Agricultural loan disbursements authorised or rejected with their batches; bank 'L9', accounts 5209xx. */
	@Test
	void agriLoanDisbursementAuthorisedOrRejected() throws Exception {
		// Loan 901 is to receive 30000 through batch 41 and loan 902 7000 through batch 42, each
		// credited to savings 93; the schedule rows, transfer batches and reconciliation rows all
		// start entered.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'L9'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'L9'", "DELETE FROM AGRILOANDISBSCHEDULE WHERE BANK = 'L9'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'L9'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'L9'", "DELETE FROM TRANSACTIONS WHERE BANK = 'L9'",
				"DELETE FROM BRANCHRECON WHERE BANK = 'L9'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('L9', 'L9', 'INR', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('L9', 'L9', 'AL', 'AL1', '91', 520901, 'L', 0, 0), ('L9', 'L9', 'AL', 'AL1', '92', 520902, 'L', 0, 0), ('L9', 'L9', 'SB', 'SB1', '93', 520903, 'L', 0, 0)",
				"INSERT INTO AGRILOANDISBSCHEDULE (BANK, BRANCH, LOANNO, LOANSRNO, APPLICATIONNO, APPLICATIONSRLNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DISBDATE, DISBAMOUNT,"
						+ " DISBSTATUS, PACSCODE, MODEOFDISB, BATCHNO) VALUES ('L9', 'L9', 901, 1, 91, 1, 'AL', 'AL1', '91', 520901, DATE '2026-12-17', 30000, 'E', 9, 'T', 41),"
						+ " ('L9', 'L9', 902, 1, 91, 1, 'AL', 'AL1', '92', 520902, DATE '2026-12-17', 7000, 'E', 9, 'T', 42)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('L9', 'L9', 41, DATE '2026-12-17', 'E'), ('L9', 'L9', 42, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT, TXNSTATUS) VALUES"
						+ " ('L9', 'L9', 41, 1, DATE '2026-12-17', 'TRDR', 'AL', 'AL1', '91', 520901, 30000, 30000, 'E'), ('L9', 'L9', 41, 2, DATE '2026-12-17', 'TRCR', 'SB', 'SB1', '93', 520903, 30000, 30000, 'E'),"
						+ " ('L9', 'L9', 42, 1, DATE '2026-12-17', 'TRDR', 'AL', 'AL1', '92', 520902, 7000, 7000, 'E'), ('L9', 'L9', 42, 2, DATE '2026-12-17', 'TRCR', 'SB', 'SB1', '93', 520903, 7000, 7000, 'E')",
				"INSERT INTO BRANCHRECON (BANK, BRANCH, ENTEREDDATE, BATCHNO, STATUS) VALUES ('L9', 'L9', DATE '2026-12-17', 41, 'E'), ('L9', 'L9', DATE '2026-12-17', 42, 'E')");
		// Approving 901 posts batch 41: loan -30000, disbursed 30000, savings 30000. Rejecting 902
		// posts nothing, so its loan stays 0 and its row turns 'R'. Approving 901 again finds
		// batch 41 no longer pending.
		loans.authorizeLoanDisbursement(agriDisbursement(901, 41, "A"), "LOFFICER");
		loans.authorizeLoanDisbursement(agriDisbursement(902, 42, "R"), "LOFFICER");
		assertEquals("-30000 30000 30000 0 A R", one("SELECT CONCAT(ROUND(A.LOCALLEDGERBALANCE), ' ', ROUND(A.DISBURSEMENTAMT), ' ', ROUND(S.LOCALLEDGERBALANCE), ' ', ROUND(B.LOCALLEDGERBALANCE), ' ',"
				+ " (SELECT DISBSTATUS FROM AGRILOANDISBSCHEDULE WHERE BANK = 'L9' AND LOANNO = 901), ' ', (SELECT DISBSTATUS FROM AGRILOANDISBSCHEDULE WHERE BANK = 'L9' AND LOANNO = 902))"
				+ " FROM ACCOUNTMASTER A, ACCOUNTMASTER B, ACCOUNTMASTER S WHERE A.ACCOUNTISN = 520901 AND B.ACCOUNTISN = 520902 AND S.ACCOUNTISN = 520903"));
		assertTrue(assertThrows(Exception.class, () -> loans.authorizeLoanDisbursement(agriDisbursement(901, 41, "A"), "LOFFICER")).getMessage()
				.contains("NO DISBURSEMENT PENDING IN BATCH 41"));
	}

	/**
	 * Builds a notice run of 'LA' for TL accounts 101 to 102 in all schemes, applying charges and
	 * updating notice counts; the notice code must exist in NOTICEMASTER.
	 */
	static dm.persist.loans.GenerateNoticeInfo notices(String noticeCode) {
		dm.persist.loans.GenerateNoticeInfo run = new dm.persist.loans.GenerateNoticeInfo();
		run.setBankCode("LA");
		run.setBranchCode("LA");
		run.setBranchCurrDate(Date.valueOf("2026-12-17"));
		run.setModule("TL");
		run.setScheme("ALL");
		run.setFromAcctNo("101");
		run.setToAcctNo("102");
		run.setNoticeCode(noticeCode);
		run.setApplyCharges(true);
		run.setUpdateNoticeCount(true);
		return run;
	}

	/** Notices generated for a range of loan accounts, charged beyond the free ones; bank 'LA', accounts 5210xx. */
	@Test
	void noticesGeneratedAndChargedBeyondTheFreeOnes() throws Exception {
		// Notice 'OD' gives one free notice and charges 50 under 'NTC' after that. Account 101
		// already had one on Nov 17, 102 has none, and 103 lies outside the range.
		TestServer.sql("DELETE FROM NOTICEMASTER WHERE BANK = 'LA'", "DELETE FROM NOTICEDETAILS WHERE BANK = 'LA'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'LA'",
				"DELETE FROM SCHEMECHARGES WHERE BANK = 'LA'",
				"INSERT INTO NOTICEMASTER (BANK, NOTICECODE, NOTICEDESC, CHARGECODE, REPNAME, FREENOTICES) VALUES ('LA', 'OD', 'OVERDUE NOTICE', 'NTC', 'odnotice', 1)",
				"INSERT INTO SCHEMECHARGES (BANK, BRANCH, MODULE, SCHEME, CHARGECODE, CHARGEAMOUNT) VALUES ('LA', 'LA', 'TL', 'TL1', 'NTC', 50)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS) VALUES ('LA', 'LA', 'TL', 'TL1', '101', 521001, 'L'),"
						+ " ('LA', 'LA', 'TL', 'TL1', '102', 521002, 'L'), ('LA', 'LA', 'TL', 'TL1', '103', 521003, 'L')",
				"INSERT INTO NOTICEDETAILS (BANK, BRANCH, ACCOUNTISN, NOTICECODE, NOTICEDATE, CHARGEAPPLY, CHARGEAMT) VALUES ('LA', 'LA', 521001, 'OD', DATE '2026-11-17', 'N', 0)");
		// Two notices are generated, for 101 and 102. Account 101's Dec 17 notice is its second,
		// beyond the one free, so it is charged 50, while 102's first is free; the report name
		// comes from the notice master.
		dm.persist.loans.GenerateNoticeInfo done = loans.generateNotices(notices("OD"));
		assertEquals("2 NOTICES GENERATED", done.getSuccessfulMessage());
		assertEquals("odnotice", done.getReportName());
		assertEquals("Y 50 N 0", one("SELECT CONCAT(A.CHARGEAPPLY, ' ', ROUND(A.CHARGEAMT), ' ', B.CHARGEAPPLY, ' ', ROUND(B.CHARGEAMT)) FROM NOTICEDETAILS A, NOTICEDETAILS B"
				+ " WHERE A.ACCOUNTISN = 521001 AND A.NOTICEDATE = DATE '2026-12-17' AND B.ACCOUNTISN = 521002"));
		assertEquals("invalid.notice.code", refusal(() -> loans.generateNotices(notices("XX"))));
	}

	/** Loan account read for disbursal: the Account built from the key gives the key's fields; bank 'P7'. */
	@Test
	void accountForDisbursalCarriesItsKey() throws Exception {
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'P7'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS) VALUES ('P7', 'P7', 'TL', 'TL1', '7701', 547701, 'L')");
		// Only the account master row is seeded; the returned Account carries the key values plus
		// the ISN 547701 read for account 7701.
		dm.persist.accounts.Account account = loans.getAccountDetailsForDisbursal(new AccountKey("P7", "P7", "TL", "TL1", "7701"));
		assertEquals("P7 P7 TL TL1 7701 547701", account.getBank() + " " + account.getBranch() + " " + account.getModule() + " " + account.getScheme()
				+ " " + account.getAcctNo() + " " + account.getAcctISN());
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
		// The register row is saved from the entered values; reading it back by bank and ISN gives
		// the limit and serial 1, and the stored status is 'E'.
		loans.saveAccountLimitsRegister(reg);
		AccountLimitsReg saved = loans.fetchAccountLimitsRegister("A1", 1202);
		assertEquals(250000.0, saved.getLimit());
		assertEquals(1, saved.getSerialNo());
		assertEquals("E", one("SELECT STATUS FROM ACCOUNTLIMITREGSTR WHERE BANK = 'A1' AND LIMIT = 250000"));
	}

	/** Disbursement schedule of a loan added, changed and deleted through addToLoansDisb / updateToLoansDisb; bank 'N1'. */
	@Test
	void disbursementScheduleAddedChangedAndDeleted() throws Exception {
		// Disbursement schedule of 'N1' loan 540001: one row of 40000 on Dec 20, entered by CLERK
		// for customer 540100.
		TestServer.sql("DELETE FROM LOANSDISB WHERE BANK = 'N1'");
		dm.persist.loans.LoanDisbursement disb = new dm.persist.loans.LoanDisbursement();
		disb.setBank("N1");
		disb.setBranch("N1");
		disb.setModule("TL");
		disb.setScheme("TL1");
		disb.setAcctNo("540001");
		disb.setAcctISN(540001);
		disb.setCustISN(540100);
		disb.setScheduleDate(Date.valueOf("2026-12-20"));
		disb.setScheduleAmount(40000);
		disb.setSchUserID("CLERK");
		disb.setSchOfficerID("OFFICER");
		loans.addToLoansDisb(disb, false);
		String row = "SELECT CONCAT(TO_CHAR(SCHEDULEDATE, 'YYYY-MM-DD'), ' ', ROUND(SCHEDULEAMT), ' ', SCHEDULEUSERID, ' ', CUSTOMERISN) FROM LOANSDISB WHERE BANK = 'N1'";
		assertEquals("2026-12-20 40000 CLERK 540100", one(row));

		// A modification row lists the new values (date, amount, user, officer) and then the key
		// (bank, branch, ISN, old schedule date). The types list names each position's type in the
		// same order, and the outer list carries one such row.
		java.util.ArrayList changed = new java.util.ArrayList(java.util.Arrays.asList(Date.valueOf("2026-12-27"), Double.valueOf(45000), "CLERK2", "OFFICER",
				"N1", "N1", Long.valueOf(540001), Date.valueOf("2026-12-20")));
		java.util.ArrayList types = new java.util.ArrayList(java.util.Arrays.asList("Date", "double", "String", "String", "String", "String", "long", "Date"));
		loans.updateToLoansDisb(new java.util.ArrayList(java.util.Arrays.asList(changed)), types, "MODIFICATION", false);
		// The row moves to Dec 27 at 45000 by CLERK2, and the customer ISN, which is not in the
		// list, stays 540100.
		assertEquals("2026-12-27 45000 CLERK2 540100", one(row));

		// A deletion row holds only the key, with the schedule date the row was moved to, Dec 27.
		java.util.ArrayList deleted = new java.util.ArrayList(java.util.Arrays.asList("N1", "N1", Long.valueOf(540001), Date.valueOf("2026-12-27")));
		loans.updateToLoansDisb(new java.util.ArrayList(java.util.Arrays.asList(deleted)),
				new java.util.ArrayList(java.util.Arrays.asList("String", "String", "long", "Date")), "DELETION", false);
		assertEquals("0", one("SELECT COUNT(*) FROM LOANSDISB WHERE BANK = 'N1'"));
	}

	/** Refund by transfer: DMSP_INSTRANSFER in the form LoanMgrEJB.callInsTransfer binds (25 values); bank 'M1'. */
	@Test
	void unusedLoanAmountRefundedByTransferThenAuthorised() throws Exception {
		// Loan 171 of 'M1' was disbursed 50000, savings 172 holds 20000, and transfer sequence 'B'
		// stands at 70.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'M1'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'M1'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'M1'",
				"DELETE FROM VOUCHERHEADER WHERE BANK = 'M1'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'M1'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'M1'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'M1'", "DELETE FROM MODULETYPES WHERE BANK = 'M1'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'M1'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('M1', 'M BANK', 'DD/MM/YYYY')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('M1', 'M1', 'INR', DATE '2026-12-17')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('M1', 'TL', 'TERM LOANS', 'TL')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('M1', 'M1', 'B', 70)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL, DISBURSEMENTAMT) VALUES"
						+ " ('M1', 'M1', 'TL', 'TL1', '171', 530171, 'L', -50000, -50000, 50000), ('M1', 'M1', 'SB', 'SB1', '172', 530172, 'L', 20000, 20000, 0)");
		dm.persist.loans.ReFundLoanInfo entry = new dm.persist.loans.ReFundLoanInfo();
		entry.setBankCode("M1");
		entry.setBranchCode("M1");
		entry.setBranchCurrDate(Date.valueOf("2026-12-17"));
		entry.setUserCode("MCLERK");
		entry.setCustomerAccount(((dm.bean.accounts.IAccountMgr) TestServer.lookup("IAccountMgr")).getCustomerAccount(new AccountKey("M1", "M1", "TL", "TL1", "171"), true));
		entry.setReturnAmount(8000);
		// The refund carries a GL link and one debit detail; the 8000 debited from savings 172
		// equals the return amount.
		dm.persist.common.SchemeProductLink gl = new dm.persist.common.SchemeProductLink();
		gl.setGlModule("GL");
		gl.setGlScheme("PEN");
		gl.setAcctNo("9");
		entry.setSchemeProductLink(gl);
		dm.persist.loans.ReFundLoanInfo.DebitAccountDetails debit = entry.makeInstance();
		AccountKey sb = new AccountKey("M1", "M1", "SB", "SB1", "172");
		sb.setAcctISN(530172);
		debit.setAcctKey(sb);
		debit.setAmount(8000);
		entry.addDebitAcctDetails(debit);
		// The refund opens transfer batch 71 of type 'REF' with two lines and equal debit and
		// credit totals of 8000.
		dm.persist.loans.ReFundLoanInfo refund = loans.doCashTransferTxn(entry);
		assertEquals(71, refund.getBatchNoForTrans());
		assertEquals("2 REF 8000 8000", one("SELECT CONCAT(COUNT(*), ' ', MAX(D.TXNTYPE), ' ', ROUND(MAX(H.TOTALDEBITAMOUNT)), ' ', ROUND(MAX(H.TOTALCREDITAMOUNT)))"
				+ " FROM TRANSFERDETAIL D JOIN TRANSFERHEADER H ON H.BANK = D.BANK AND H.BATCHNO = D.BATCHNO WHERE D.BANK = 'M1' AND H.TXNTYPE = 'REF'"));
		refund.setPayMode("T");
		refund.setUserCode("MOFFICER");
		// Authorised by transfer, the loan goes from -50000 to -42000, its disbursed amount from
		// 50000 to 42000, and savings from 20000 to 12000.
		assertEquals("REFUND AUTHORISED", loans.authRejectReFundLoanTxn(refund, "A"));
		assertEquals("-42000 42000 12000", one("SELECT CONCAT(ROUND(L.LOCALLEDGERBALANCE), ' ', ROUND(L.DISBURSEMENTAMT), ' ', ROUND(S.LOCALLEDGERBALANCE))"
				+ " FROM ACCOUNTMASTER L, ACCOUNTMASTER S WHERE L.ACCOUNTISN = 530171 AND S.ACCOUNTISN = 530172"));
	}

	/** A reviewed NPA position authorised: history, the account's NPA date and no more interest (texts 10296, 10231); bank 'V1'. */
	@Test
	void npaReviewAuthorisedStopsTheInterestOfTheAccount() throws Exception {
		// Loan 611 of 'V1' applies interest and shows NPA since Nov 30, while its register
		// position of Dec 31 dates the NPA to Sep 30 in class '2'.
		TestServer.sql("DELETE FROM NPAREGISTER WHERE BANK = 'V1'", "DELETE FROM NPAHISTORY WHERE BANK = 'V1'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'V1'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, APPLYINTEREST, NPASINCEDATE) VALUES"
						+ " ('V1', 'V1', 'TL', 'TL1', '611', 600111, 'Y', DATE '2026-11-30')",
				"INSERT INTO NPAREGISTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, POSITIONDATE, NPADATE, NPACLASSCODE, OUTSTANDINGAMT) VALUES"
						+ " ('V1', 'V1', 'TL', 'TL1', '611', 600111, DATE '2026-12-31', DATE '2026-09-30', '2', 45000)");
		// Each review is a Hashtable of string keys, in which AccountDetail nests the account's
		// current NPA-since date; the list passed can hold several reviews.
		java.util.Hashtable<String, Object> account = new java.util.Hashtable<>();
		account.put("dtNPASinceDate", Date.valueOf("2026-11-30"));
		java.util.Hashtable<String, Object> review = new java.util.Hashtable<>();
		review.put("AuthFlag", "YES");
		review.put("IsBill", "NO");
		review.put("AccountIsn", "600111");
		review.put("OfficerId", "VOFFICER");
		review.put("AccountDetail", account);
		review.put("NpaDate", Date.valueOf("2026-09-30"));
		review.put("Bank", "V1");
		review.put("Branch", "V1");
		review.put("NpaClass", "2");
		java.util.ArrayList<Object> reviews = new java.util.ArrayList<>();
		reviews.add(review);
		dm.ejb.loans.NpaUtilCtlr npa = TestServer.lookup("NpaUtilCtlr");
		// One record is authorised: the account's NPA-since date becomes the reviewed Sep 30,
		// interest stops ('N'), the register row turns 'A' and the history row names the officer.
		assertEquals(1, npa.putAuthorizedRecords(reviews));
		assertEquals("2026-09-30 N A VOFFICER", one("SELECT CONCAT(TO_CHAR(A.NPASINCEDATE, 'YYYY-MM-DD'), ' ', A.APPLYINTEREST, ' ', R.REVIEWSTATUS, ' ', H.OFFICER)"
				+ " FROM ACCOUNTMASTER A, NPAREGISTER R, NPAHISTORY H WHERE A.ACCOUNTISN = 600111 AND R.ACCOUNTISN = 600111 AND H.ACCOUNTISN = 600111"));
	}

	/** A second NPA review authorised by another officer leaves the officer of the earlier history row; bank 'XG2'. */
	@Test
	void npaReviewAuthorisedKeepsTheOfficerOfEarlierHistory() throws Exception {
		// An earlier history row for Nov 30, with 40000 and its own officer, sits beside a Dec 31
		// register position of 45000 for the same account.
		TestServer.sql("DELETE FROM NPAREGISTER WHERE BANK = 'XG2'", "DELETE FROM NPAHISTORY WHERE BANK = 'XG2'",
				"INSERT INTO NPAHISTORY (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, POSITIONDATE, NPADATE, NPACLASSCODE, OUTSTANDINGAMT, OFFICER) VALUES"
						+ " ('XG2', 'XG2', 'TL', 'TL1', '612', 720912, DATE '2026-11-30', DATE '2026-09-30', '1', 40000, 'FIRSTOFFICER')",
				"INSERT INTO NPAREGISTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, POSITIONDATE, NPADATE, NPACLASSCODE, OUTSTANDINGAMT) VALUES"
						+ " ('XG2', 'XG2', 'TL', 'TL1', '612', 720912, DATE '2026-12-31', DATE '2026-09-30', '1', 45000)");
		java.util.Hashtable<String, Object> account = new java.util.Hashtable<>();
		account.put("dtNPASinceDate", Date.valueOf("2026-09-30"));
		java.util.Hashtable<String, Object> review = new java.util.Hashtable<>();
		review.put("AuthFlag", "YES");
		review.put("IsBill", "NO");
		review.put("AccountIsn", "720912");
		review.put("OfficerId", "NEXTOFFICER");
		review.put("AccountDetail", account);
		review.put("NpaDate", Date.valueOf("2026-09-30"));
		review.put("Bank", "XG2");
		review.put("Branch", "XG2");
		review.put("NpaClass", "1");
		java.util.ArrayList<Object> reviews = new java.util.ArrayList<>();
		reviews.add(review);
		assertEquals(1, ((dm.ejb.loans.NpaUtilCtlr) TestServer.lookup("NpaUtilCtlr")).putAuthorizedRecords(reviews));
		// After authorising, history holds both rows, each with its own officer, ordered by amount
		// with 40000 first.
		assertEquals("40000 FIRSTOFFICER, 45000 NEXTOFFICER", one("SELECT GROUP_CONCAT(CONCAT(ROUND(OUTSTANDINGAMT), ' ', OFFICER) ORDER BY OUTSTANDINGAMT SEPARATOR ', ')"
				+ " FROM NPAHISTORY WHERE BANK = 'XG2'"));
	}

	/** A loan case applied for, scrutinised and sanctioned, the borrower's salary profile revised through TermLoanCtlr; bank 'CA'. */
	@Test
	void loanCaseAppliedScrutinisedAndSanctioned() throws Exception {
		// Bank 'CA' starts with MIS code 'SEC' and sub-code 'AGR' only.
		TestServer.sql("DELETE FROM MISCODES WHERE BANK = 'CA'", "DELETE FROM MISSUBCODES WHERE BANK = 'CA'", "DELETE FROM CASEMASTER WHERE BANK = 'CA'",
				"DELETE FROM CASEWISEACTIVITY WHERE BANK = 'CA'", "DELETE FROM BORROWERINFORMATION WHERE BANK = 'CA'", "DELETE FROM CASEWISESCRUTINYREG WHERE BANK = 'CA'",
				"INSERT INTO MISCODES (BANK, MISCODE, DESCRIPTION) VALUES ('CA', 'SEC', 'SECTOR')",
				"INSERT INTO MISSUBCODES (BANK, MISCODE, SUBCODE, DESCRIPTION) VALUES ('CA', 'SEC', 'AGR', 'AGRICULTURE')");
		// Reuses the J5 case template with bank, branch, module, scheme and user overridden; the
		// case read back supplies the ISN the later steps use.
		CaseMaster opened = loanCase("A1", "AGR");
		opened.setBank("CA");
		opened.setBranch("CA");
		opened.setModule("TL");
		opened.setScheme("TL1");
		opened.setUserId("CACLERK");
		loans.createNewCase(opened);
		CaseMaster c = loans.getLoanCaseDetail("CA", "CA", "A1");
		dm.persist.loans.LoanScrutinyInfo application = new dm.persist.loans.LoanScrutinyInfo();
		application.setCaseMaster(c);
		application.setInwardNo("IN1");
		application.setProfession("SALARIED");
		// Empty lists are passed for addresses, co-borrowers, guarantors and inward documents;
		// only the borrower's company and salary are supplied.
		application.setBorrAddrs(new java.util.ArrayList());
		dm.persist.loans.Borrower company = new dm.persist.loans.Borrower();
		company.setBank("CA");
		company.setBranch("CA");
		company.setCaseNo("A1");
		company.setInwardNo("IN1");
		company.setNameOfCompany("ACME MILLS");
		company.setMonthlySalary(30000);
		application.setBorrCompany(company);
		application.setCoBorrGuars(new java.util.ArrayList());
		application.setCoBorrGuarAddrs(new java.util.ArrayList());
		application.setCoBorrGuarCmps(new java.util.ArrayList());
		application.setCaseInwardDocs(new java.util.ArrayList());
		loans.applyForLoan(application);
		// Two scrutiny codes give two rows, each recorded with result YES against the case ISN.
		loans.createCaseWiseScrutinyDetail(c, new String[] { "S01", "S02" });
		assertEquals("2", one("SELECT COUNT(*) FROM CASEWISESCRUTINYREG WHERE BANK = 'CA' AND CASENO = 'A1' AND SCRUTINYRESULT = 'YES' AND CASEISN = " + c.getCaseIsn()));

		dm.ejb.accounts.TermLoanCtlr termLoan = TestServer.lookup("TermLoanCtlr");
		// The profile read back names the company from the application. Revising it changes
		// designation and salary, while the profession 'SALARIED' entered with the application
		// stays.
		dm.persist.loans.BorrowerInfo profile = termLoan.getBorrowerDtl("CA", "CA", "A1");
		assertEquals("ACME MILLS", profile.getCompany());
		profile.setDesignation("FOREMAN");
		profile.setMonthlySalary(35000);
		termLoan.insertBorrowerCompanyDetails(profile);
		assertEquals("FOREMAN 35000 SALARIED", one("SELECT CONCAT(DESIGNATION, ' ', ROUND(MONTHLYSALARY), ' ', PROFESSION) FROM BORROWERINFORMATION WHERE BANK = 'CA'"));

		dm.persist.loans.LoanScrutinyInfo sanction = new dm.persist.loans.LoanScrutinyInfo();
		sanction.setCaseMaster(c);
		sanction.setStatusDate(Date.valueOf("2026-12-20"));
		sanction.setUserCode("CAOFFICER");
		sanction.setSanctionCondition("MORTGAGE OF LAND");
		sanction.setSanctionAmount(150000);
		sanction.setStatus("S");
		sanction.setRemarks("SANCTIONED");
		// Sanction sets case status 'S' and amount 150000 without changing the ISN; opening,
		// application and sanction between them leave activity codes 001, 002 and 003.
		loans.updateLoanScrutinyDetail(sanction);
		assertEquals("S 150000 " + c.getCaseIsn(), one("SELECT CONCAT(CASESTATUS, ' ', ROUND(AMOUNTSANCTIONED), ' ', CASEISN) FROM CASEMASTER WHERE BANK = 'CA'"));
		assertEquals("001 002 003", one("SELECT GROUP_CONCAT(ACTIVITYCODE ORDER BY ACTIVITYCODE SEPARATOR ' ') FROM CASEWISEACTIVITY WHERE BANK = 'CA' AND CASENO = 'A1'"));
	}

	/**
	 * Builds an inspection of the 'LAND' security dated Dec 16 with the given detail and status,
	 * by CAOFFICER on PC1.
	 */
	static dm.persist.loans.Inspection inspection(String detail, String status) {
		dm.persist.loans.Inspection i = new dm.persist.loans.Inspection();
		i.setBank("CA");
		i.setBranch("CA");
		i.setSecurityCode("LAND");
		i.setDateOfInspection(Date.valueOf("2026-12-16"));
		i.setInspectionDetails(detail);
		i.setInspectionStatus(status);
		i.setOperatorId("CAOFFICER");
		i.setMachineID("PC1");
		return i;
	}

	/** The security of a borrower inspected, then the inspection revised with its changes audited; bank 'CA'. */
	@Test
	void securityInspectionRecordedThenRevisedWithAudit() throws Exception {
		TestServer.sql("DELETE FROM INSPECTIONS WHERE BANK = 'CA'", "DELETE FROM AUDITTRAIL WHERE BANK = 'CA'");
		dm.persist.cust.Customer borrower = new dm.persist.cust.Customer();
		borrower.setCustIsn(720101);
		borrower.setCustId("C101");
		dm.persist.loans.InspectionInfo visit = new dm.persist.loans.InspectionInfo();
		visit.setCust(borrower);
		// The first save adds a new inspection for customer 720101 at position 0.
		visit.addInspectionRec(inspection("CROP GOOD", "S"), 0);
		loans.saveInspectionDetails(visit);
		dm.persist.loans.Inspection revised = inspection("CROP DAMAGED", "N");
		// The revised record is marked as already stored, with action flag 2 and the old detail
		// and status; the audit rows compare the old values against the new ones.
		revised.setExistInDB(true);
		revised.setActionFlag(2);
		revised.setOldDetail("CROP GOOD");
		revised.setOldStatus("S");
		visit = new dm.persist.loans.InspectionInfo();
		visit.setCust(borrower);
		visit.addInspectionRec(revised, 0);
		loans.saveInspectionDetails(visit);
		// The inspection now reads 'CROP DAMAGED' with status 'N', and two audit rows with change
		// 'M' record each column's old and new value.
		assertEquals("CROP DAMAGED N C101", one("SELECT CONCAT(INSPECTIONDETAILS, ' ', INSPECTIONSTATUS, ' ', CUSTOMERID) FROM INSPECTIONS WHERE BANK = 'CA' AND CUSTOMERISN = 720101"));
		assertEquals("INSPECTIONDETAILS:CROP GOOD>CROP DAMAGED INSPECTIONSTATUS:S>N", one("SELECT GROUP_CONCAT(CONCAT(COLUMNNAME, ':', OLDVALUE, '>', NEWVALUE) ORDER BY COLUMNNAME SEPARATOR ' ')"
				+ " FROM AUDITTRAIL WHERE BANK = 'CA' AND CHANGEINDICATOR = 'M'"));
	}

	/** A term loan disbursed by transfer to the borrower's savings account, then authorised onto both accounts; bank 'CB'. */
	@Test
	void termLoanDisbursedByTransferThenAuthorised() throws Exception {
		// Term loan 201 and savings 202 of 'CB' start at 0, a LOANSDISB schedule of 50000 is due
		// Dec 17, and transfer sequence 'B' stands at 40.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'CB'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'CB'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'CB'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'CB'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'CB'", "DELETE FROM VOUCHERHEADER WHERE BANK = 'CB'",
				"DELETE FROM LOCKROWS WHERE ACCOUNTISN BETWEEN 720201 AND 720202", "DELETE FROM LOANSDISB WHERE BANK = 'CB'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'CB'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'CB'", "DELETE FROM TRANSACTIONS WHERE BANK = 'CB'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('CB', 'TL', 'TERM LOANS', 'TL'), ('CB', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('CB', 'LOAN BANK', 'DD/MM/YYYY')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('CB', 'CB', 'INR', DATE '2026-12-17')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('CB', 'CB', 'B', 40)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE)"
						+ " VALUES ('CB', 'CB', 'TL', 'TL1', '201', 720201, 'C201', 'L', 0, 0, 'INR'), ('CB', 'CB', 'SB', 'SB1', '202', 720202, 'C201', 'L', 0, 0, 'INR')",
				"INSERT INTO LOANSDISB (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SCHEDULEDATE, SCHEDULEAMT) VALUES"
						+ " ('CB', 'CB', 'TL', 'TL1', '201', 720201, DATE '2026-12-17', 50000)");
		dm.persist.accounts.TermLoansData disbursement = new dm.persist.accounts.TermLoansData();
		disbursement.setBank("CB");
		disbursement.setBranch("CB");
		disbursement.setModule("TL");
		disbursement.setScheme("TL1");
		disbursement.setAcctNo("201");
		disbursement.setAcctIsn(720201);
		disbursement.setCustAcct(((dm.bean.accounts.IAccountMgr) TestServer.lookup("IAccountMgr")).getCustomerAccount(new AccountKey("CB", "CB", "TL", "TL1", "201"), true));
		disbursement.setCurrentDate(Date.valueOf("2026-12-17"));
		disbursement.setUserId("CBCLERK");
		disbursement.setParticulars("LOAN DISBURSEMENT");
		disbursement.setPaymentMode("T");
		disbursement.setDisburseAmt(50000);
		disbursement.setInstallmentAmt(4440);
		disbursement.setNextDueDate(Date.valueOf("2027-01-17"));
		dm.persist.trans.TransferDetail savings = new dm.persist.trans.TransferDetail();
		savings.setBank("CB");
		savings.setBranch("CB");
		savings.setModule("SB");
		savings.setScheme("SB1");
		savings.setAcctNo("202");
		savings.setAcctIsn(720202);
		savings.setTransactionAmount(50000);
		savings.setCurrencyCode("INR");
		savings.setOperatorId("CBCLERK");
		// The 50000 is credited wholly to savings 202; an empty margin line and no charge lines
		// add no further transfer lines.
		disbursement.setCrAccounts(new java.util.ArrayList(java.util.Arrays.asList(savings)));
		disbursement.setMarginAcct(new dm.persist.trans.TransferDetail());
		disbursement.setChargeAccts(new dm.persist.trans.TransferDetail[0]);
		// The disbursement opens batch 41, one past the sequence, entered with two lines and a
		// debit total of 50000, and stamps the schedule row with the Dec 17 disbursement date.
		long[] batches = loans.doTLDisbursement(disbursement);
		assertEquals(41, batches[0]);
		assertEquals("2 E 50000 2026-12-17", one("SELECT CONCAT(COUNT(*), ' ', MAX(H.STATUS), ' ', ROUND(MAX(H.TOTALDEBITAMOUNT)), ' ', TO_CHAR(MAX(L.DISBURSEDATE), 'YYYY-MM-DD'))"
				+ " FROM TRANSFERDETAIL D, TRANSFERHEADER H, LOANSDISB L WHERE D.BANK = 'CB' AND H.BANK = 'CB' AND H.BATCHNO = 41 AND L.ACCOUNTISN = 720201"));

		LoanDisbursalInfo pending = new LoanDisbursalInfo();
		pending.setAcctKey(new AccountKey("CB", "CB", "TL", "TL1", "201"));
		pending.setUserCode("CBOFFICER");
		pending.setTlInstallmentDateOn("ACC");
		// Authorising fetches the pending details again and posts them: header 'A', loan -50000,
		// savings 50000, disbursed 50000.
		loans.finalProcessForTLDisursementAuth(loans.fetchTLDisburseAuthDetails(pending), "A");
		assertEquals("A -50000 50000 50000", one("SELECT CONCAT(H.STATUS, ' ', ROUND(L.LOCALLEDGERBALANCE), ' ', ROUND(S.LOCALLEDGERBALANCE), ' ', ROUND(L.DISBURSEMENTAMT))"
				+ " FROM TRANSFERHEADER H, ACCOUNTMASTER L, ACCOUNTMASTER S WHERE H.BANK = 'CB' AND H.BATCHNO = 41 AND L.ACCOUNTISN = 720201 AND S.ACCOUNTISN = 720202"));
	}

	/**
	 * Builds a sub-drawal of 'CD' drawal 1 in batch 61 for crop 72001; the activity must be a
	 * sub-code of 'ACT', the code mapped to 'DRACTIVITY'.
	 */
	static dm.persist.loans.DrawalDetail subDrawal(String activity, double amount) {
		dm.persist.loans.DrawalDetail d = new dm.persist.loans.DrawalDetail();
		d.setBank("CD");
		d.setBranch("CD");
		d.setBatchNo(61);
		d.setTransactionNo(1);
		d.setTransactionDate(Date.valueOf("2026-12-17"));
		d.setDrawalNo(1);
		d.setActivityCode(activity);
		d.setCropCode(72001);
		d.setReligion("HIN");
		d.setGender("M");
		d.setSubDrawalAmount(amount);
		d.setUserId("CDCLERK");
		return d;
	}

	/** Drawal control: a drawal on a crop loan split into sub-drawals by activity, numbered and kept within the drawal; bank 'CD'. */
	@Test
	void drawalSplitIntoSubDrawalsWithinItsAmount() throws Exception {
		// 'CD' maps its purpose, activity and religion codes to their lookups and starts drawal
		// sequence 'W' at 0.
		TestServer.sql("DELETE FROM MISCODES WHERE BANK = 'CD'", "DELETE FROM MISSUBCODES WHERE BANK = 'CD'", "DELETE FROM FIXEDCODESLOOKUP WHERE BANK = 'CD'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'CD'", "DELETE FROM DRAWLHEADER WHERE BANK = 'CD'", "DELETE FROM DRAWLDETAIL WHERE BANK = 'CD'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'CD'", "DELETE FROM CROPMASTER WHERE CROPCODE = 72001",
				"INSERT INTO CROPMASTER (CROPCODE, DESCRIPTION) VALUES (72001, 'PADDY')",
				"INSERT INTO MISCODES (BANK, MISCODE, DESCRIPTION) VALUES ('CD', 'PUR', 'DRAWAL PURPOSE'), ('CD', 'ACT', 'DRAWAL ACTIVITY'), ('CD', 'REL', 'RELIGION')",
				"INSERT INTO MISSUBCODES (BANK, MISCODE, SUBCODE, DESCRIPTION) VALUES ('CD', 'PUR', 'CROP', 'CROP LOAN'), ('CD', 'ACT', 'SOW', 'SOWING'),"
						+ " ('CD', 'ACT', 'HAR', 'HARVEST'), ('CD', 'REL', 'HIN', 'HINDU')",
				"INSERT INTO FIXEDCODESLOOKUP (BANK, MAINCODE, LOOKUPIDENTIFIER) VALUES ('CD', 'PUR', 'DRPURPOSE'), ('CD', 'ACT', 'DRACTIVITY'), ('CD', 'REL', 'DRRELIGION')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('CD', 'CD', 'W', 0)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS) VALUES ('CD', 'CD', 'DL', 'DL1', '301', 720301, 'L')");
		DrawalHeader drawal = new DrawalHeader();
		drawal.setBank("CD");
		drawal.setBranch("CD");
		drawal.setModule("DL");
		drawal.setScheme("DL1");
		drawal.setAcctNo("301");
		drawal.setAcctIsn(720301);
		drawal.setBatchNo(61);
		drawal.setTransactionNo(1);
		drawal.setTransactionDate(Date.valueOf("2026-12-17"));
		drawal.setPurpose("CROP");
		drawal.setDrawalAmount(10000);
		// A 10000 drawal takes number 1. Sub-drawals of 6000 and 4000 are numbered 1 and 2 and
		// fill it exactly, and the header records 2 as its last sub-drawal.
		loans.createDrawalHeader(drawal, 10000, false);
		loans.createDrawalDetail(subDrawal("SOW", 6000), 10000);
		loans.createDrawalDetail(subDrawal("HAR", 4000), 10000);
		assertEquals("1 2 10000 2", one("SELECT CONCAT(MIN(D.SUBDRAWLNO), ' ', MAX(D.SUBDRAWLNO), ' ', ROUND(SUM(D.SUBDRAWLAMOUNT)), ' ', MAX(H.LASTSUBDRAWAL))"
				+ " FROM DRAWLDETAIL D, DRAWLHEADER H WHERE D.BANK = 'CD' AND H.BANK = 'CD' AND H.DRAWLNO = D.DRAWLNO"));
		// With the 10000 already split, one more unit is refused as exceeding the drawal. The
		// 'XXX' case is refused for its activity even though its amount would also exceed, so the
		// activity is checked before the amount.
		assertEquals("subdrwl.amt.cannot.exceeds.drwl.amt", refusal(() -> loans.createDrawalDetail(subDrawal("HAR", 1), 10000)));
		assertEquals("invalid.activity.code", refusal(() -> loans.createDrawalDetail(subDrawal("XXX", 1), 10000)));
	}

	/** A loan recovery entered as a loan misc transfer batch (savings to loan): a wrong line deleted, tallied and authorised
	 * through LoanCtlr (texts 3018, 9752); a second batch rejected; bank 'CC'. */
	@Test
	void loanMiscTransferBatchTalliedAndAuthorised() throws Exception {
		// Batch 51 of 'CC' is unbalanced: a debit of 3000 from savings 402 against credits of 3000
		// and 500 to loan 401, totals 3000 and 3500.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'CC'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'CC'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'CC'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'CC'", "DELETE FROM LOCKROWS WHERE ACCOUNTISN BETWEEN 720401 AND 720402",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'CC'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'CC'", "DELETE FROM TRANSACTIONS WHERE BANK = 'CC'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('CC', 'TL', 'TERM LOANS', 'TL'), ('CC', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('CC', 'LOAN BANK', 'DD/MM/YYYY')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('CC', 'CC', 'INR', DATE '2026-12-17')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL, CURRENCYCODE)"
						+ " VALUES ('CC', 'CC', 'TL', 'TL1', '401', 720401, 'C401', 'L', -50000, -50000, 'INR'), ('CC', 'CC', 'SB', 'SB1', '402', 720402, 'C401', 'L', 20000, 20000, 'INR')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, TXNTYPE) VALUES ('CC', 'CC', 51, DATE '2026-12-17', 'U', 3000, 3500, 'LM')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT, TXNSTATUS, TXNTYPE, INSTRUMENTNO) VALUES"
						+ " ('CC', 'CC', 51, 1, DATE '2026-12-17', 'TRDR', 'SB', 'SB1', '402', 720402, 3000, 3000, 'E', 'LM', 0),"
						+ " ('CC', 'CC', 51, 2, DATE '2026-12-17', 'TRCR', 'TL', 'TL1', '401', 720401, 3000, 3000, 'E', 'LM', 0),"
						+ " ('CC', 'CC', 51, 3, DATE '2026-12-17', 'TRCR', 'TL', 'TL1', '401', 720401, 500, 500, 'E', 'LM', 0)");
		dm.ejb.loans.LoanCtlr ctlr = TestServer.lookup("LoanCtlr");
		dm.ejb.utils.DHash wrongLine = new dm.ejb.utils.DHash();
		wrongLine.putString("strBank", "CC");
		wrongLine.putString("strBranch", "CC");
		wrongLine.put("dtCurrentDate", Date.valueOf("2026-12-17"));
		wrongLine.putString("strSrlNo", "3");
		wrongLine.putLong("lngBatchNo", 51);
		wrongLine.putString("strTxnType", "LM");
		// Deleting serial 3 removes the 500 credit, brings the header's credit total down from
		// 3500 to 3000 and leaves two lines.
		ctlr.deleteTransferLoanMiscRec(wrongLine);
		assertEquals("2 3000", one("SELECT CONCAT(COUNT(*), ' ', ROUND(MAX(H.TOTALCREDITAMOUNT))) FROM TRANSFERDETAIL D, TRANSFERHEADER H WHERE D.BANK = 'CC' AND H.BANK = 'CC'"));
		dm.ejb.utils.DHash tally = new dm.ejb.utils.DHash();
		tally.putString("strTxnType", "LM");
		tally.putString("strBank", "CC");
		tally.putString("strBranch", "CC");
		tally.putLong("lngBatchNo", 51);
		tally.putDouble("dblCreditAmt", 3000);
		tally.putDouble("dblDebitAmt", 3000);
		// Tallying with 3000 on each side succeeds for the now balanced batch.
		assertTrue(ctlr.tallyTransferLoanMiscBatch(tally));

		dm.ejb.utils.DHash find = new dm.ejb.utils.DHash();
		find.putString("strTransaction", "Authorization");
		find.putString("strTransfer", "authorize");
		find.putString("strBank", "CC");
		find.putString("strBranch", "CC");
		find.putString("strTxnType", "LM");
		find.put("dtCurrentDate", Date.valueOf("2026-12-17"));
		dm.ejb.utils.DHash lockRows = new dm.ejb.utils.DHash();
		lockRows.putString("strBank", "CC");
		lockRows.putString("strBranch", "CC");
		lockRows.putLong("TrBtchNo", 51);
		lockRows.put("dtCurrentDate", Date.valueOf("2026-12-17"));
		// The rows to lock for batch 51 come back as a list whose first two entries are passed on
		// as the authorisation list and its types.
		java.util.ArrayList lock = ((dm.ejb.common.MainCtlr) TestServer.lookup("MainCtlr")).getToBeLockedRows(lockRows);
		dm.ejb.utils.DHash auth = new dm.ejb.utils.DHash();
		auth.putString("strBank", "CC");
		auth.putString("strBranch", "CC");
		auth.putString("strUserID", "CCOFFICER");
		auth.putString("strIBRGLModule", "");
		auth.putString("strIBRGLScheme", "");
		auth.putString("strIBRGLAccountNo", "");
		auth.putLong("lngIBRGLAccountISN", 0);
		auth.put("dtCurrentDate", Date.valueOf("2026-12-17"));
		auth.put("rsTransHeaderDtl", ctlr.getTransAuth(find));
		auth.putLong("lngBatchNo", 51);
		auth.putString("strTxnType", "LM");
		auth.put("dhAllAuthList", lock.get(0));
		auth.put("dhAllAuthListTypes", lock.get(1));
		auth.putString("strLockHandleID", "CC51");
		// Authorisation posts the batch: header 'A' with the officer, loan -50000 + 3000 = -47000,
		// and savings 20000 - 3000 = 17000.
		assertTrue(ctlr.transferLoanMiscAuth(auth));
		assertEquals("A CCOFFICER -47000 17000", one("SELECT CONCAT(H.STATUS, ' ', H.OFFICERID, ' ', ROUND(L.LOCALLEDGERBALANCE), ' ', ROUND(S.LOCALLEDGERBALANCE))"
				+ " FROM TRANSFERHEADER H, ACCOUNTMASTER L, ACCOUNTMASTER S WHERE H.BANK = 'CC' AND H.BATCHNO = 51 AND L.ACCOUNTISN = 720401 AND S.ACCOUNTISN = 720402"));

		// A second batch 52 of 900 each way is seeded in status 'T', and the header rowset and
		// lock rows are fetched again so that they include it.
		TestServer.sql("INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, TXNTYPE) VALUES ('CC', 'CC', 52, DATE '2026-12-17', 'T', 900, 900, 'LM')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT, TXNSTATUS, TXNTYPE, INSTRUMENTNO) VALUES"
						+ " ('CC', 'CC', 52, 1, DATE '2026-12-17', 'TRDR', 'SB', 'SB1', '402', 720402, 900, 900, 'E', 'LM', 0),"
						+ " ('CC', 'CC', 52, 2, DATE '2026-12-17', 'TRCR', 'TL', 'TL1', '401', 720401, 900, 900, 'E', 'LM', 0)");
		auth.put("rsTransHeaderDtl", ctlr.getTransAuth(find));
		auth.putLong("lngBatchNo", 52);
		lockRows.putLong("TrBtchNo", 52);
		lock = ((dm.ejb.common.MainCtlr) TestServer.lookup("MainCtlr")).getToBeLockedRows(lockRows);
		auth.put("dhAllAuthList", lock.get(0));
		auth.put("dhAllAuthListTypes", lock.get(1));
		auth.putString("strLockHandleID", "CC52");
		// Rejection turns batch 52 'R' and leaves the balances at -47000 and 17000.
		assertTrue(ctlr.transferLoanMiscReject(auth));
		assertEquals("R -47000 17000", one("SELECT CONCAT(H.STATUS, ' ', ROUND(L.LOCALLEDGERBALANCE), ' ', ROUND(S.LOCALLEDGERBALANCE))"
				+ " FROM TRANSFERHEADER H, ACCOUNTMASTER L, ACCOUNTMASTER S WHERE H.BANK = 'CC' AND H.BATCHNO = 52 AND L.ACCOUNTISN = 720401 AND S.ACCOUNTISN = 720402"));
	}

	/** A debit line without a cheque deleted from a loan misc transfer batch through LoanCtlr; bank 'XG1'. */
	@Test
	void loanMiscDebitLineWithoutChequeDeleted() throws Exception {
		// Batch 53 of 'XG1' has a 3000 debit with no instrument number and a matching credit.
		TestServer.sql("DELETE FROM TRANSFERHEADER WHERE BANK = 'XG1'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'XG1'",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, TXNTYPE) VALUES ('XG1', 'XG1', 53, DATE '2026-12-17', 'U', 3000, 3000, 'LM')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, LCYEQUIVALENT, TXNSTATUS, TXNTYPE) VALUES"
						+ " ('XG1', 'XG1', 53, 1, DATE '2026-12-17', 'TRDR', 'SB', 'SB1', '402', 720902, 3000, 3000, 'E', 'LM'),"
						+ " ('XG1', 'XG1', 53, 2, DATE '2026-12-17', 'TRCR', 'TL', 'TL1', '401', 720901, 3000, 3000, 'E', 'LM')");
		dm.ejb.utils.DHash line = new dm.ejb.utils.DHash();
		line.putString("strBank", "XG1");
		line.putString("strBranch", "XG1");
		line.put("dtCurrentDate", Date.valueOf("2026-12-17"));
		line.putString("strSrlNo", "1");
		line.putLong("lngBatchNo", 53);
		line.putString("strTxnType", "LM");
		// Deleting the debit leaves one line and a debit total of 3000 - 3000 = 0.
		assertTrue(((dm.ejb.loans.LoanCtlr) TestServer.lookup("LoanCtlr")).deleteTransferLoanMiscRec(line));
		assertEquals("1 0", one("SELECT CONCAT(COUNT(*), ' ', ROUND(MAX(H.TOTALDEBITAMOUNT))) FROM TRANSFERDETAIL D, TRANSFERHEADER H WHERE D.BANK = 'XG1' AND H.BANK = 'XG1'"));
	}

	/** An account-wise inspection of a term loan recorded through TermLoanCtlr, then the same date refused; bank 'IA'. */
	@Test
	void termLoanInspectionRecordedByAccount() throws Exception {
		TestServer.sql("DELETE FROM INSPECTIONS WHERE BANK = 'IA'");
		// Account and inspection details go as Hashtables keyed by fixed names; the inspection
		// dated Dec 10 is sent with status 'Y'.
		java.util.Hashtable acct = new java.util.Hashtable();
		acct.put("ParentBank", "IA");
		acct.put("ParentBranch", "IA");
		acct.put("Bank", "IA");
		acct.put("Branch", "IA");
		acct.put("Module", "TL");
		acct.put("Scheme", "TL1");
		acct.put("AcctNo", "780001");
		acct.put("AcctISN", Long.valueOf(780001));
		acct.put("CurrentDate", Date.valueOf("2026-12-17"));
		java.util.Hashtable insp = new java.util.Hashtable();
		insp.put("InspectionDate", Date.valueOf("2026-12-10"));
		insp.put("InspectionDetails", "STOCK VERIFIED");
		insp.put("InspectionStatus", "Y");
		dm.ejb.accounts.TermLoanCtlr termLoan = TestServer.lookup("TermLoanCtlr");
		// The row stores module, scheme, account and operator, with the status 'Y' saved as 'S';
		// recording the same date again throws.
		assertTrue(termLoan.addRecTLInspectionDetails(acct, insp, "IAOFFICER"));
		assertEquals("TL TL1 780001 S IAOFFICER", one("SELECT CONCAT(MODULE, ' ', SCHEME, ' ', ACCOUNTNO, ' ', INSPECTIONSTATUS, ' ', OPERATORID) FROM INSPECTIONS"
				+ " WHERE BANK = 'IA' AND ACCOUNTISN = 780001 AND DATEOFINSPECTION = DATE '2026-12-10'"));
		assertThrows(Exception.class, () -> termLoan.addRecTLInspectionDetails(acct, insp, "IAOFFICER"));
	}

	/** Two loans settled at exactly their dues, by transfer and in cash: the charge is credited and its CHANGESTXN row transacted, the cash loan line keeps its exception code and the loan's earlier cash line (batch 20) its own; bank 'M8'. */
	@Test
	void loansSettledAtExactlyTheirDuesByTransferAndInCash() throws Exception {
		// Loans 11 and 13 of 'M8' each owe principal 10000, a 150 notice charge and 300 of
		// uncharged interest, 10450 in all; savings 12 funds loan 11 by transfer. Transfer
		// sequence 'B' is at 80 and cash 'C' at 30. Batch 20 holds an earlier cash line on loan 13
		// and a transfer line on loan 11, both with exception code E1.
		TestServer.sql("DELETE FROM MODULETYPES WHERE BANK = 'M8'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'M8'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'M8'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'M8'", "DELETE FROM GENERALLEDGER WHERE BANK = 'M8'", "DELETE FROM SCHEMEPRODUCTLINK WHERE BANK = 'M8'",
				"DELETE FROM SCHEMECHARGES WHERE BANK = 'M8'", "DELETE FROM CHANGESTXN WHERE BANK = 'M8'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'M8'",
				"DELETE FROM SUITFILEDDETAILS WHERE BANK = 'M8'", "DELETE FROM LOANSETTLEMENTHISTORY WHERE BANK = 'M8'", "DELETE FROM TEMPXFRTXN WHERE CLOSEDBANK = 'M8'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'M8'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'M8'", "DELETE FROM CASHTXNBATCHHDR WHERE BANK = 'M8'",
				"DELETE FROM CASHTXNBATCHLINE WHERE BANK = 'M8'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'M8'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT) VALUES ('M8', 'SETTLE BANK', 'DD/MM/YYYY')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('M8', 'TL', 'TERM LOANS', 'TL'), ('M8', 'SB', 'SAVINGS', 'DD'), ('M8', 'GL', 'LEDGER', 'OT')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('M8', 'M8', 'INR', DATE '2026-12-17')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, IMPLEMENTED, DEFAULTCURRENCYID) VALUES ('M8', 'M8', 'TL', 'M8T', 'Y', 'INR'), ('M8', 'M8', 'SB', 'M8S', 'Y', 'INR'),"
						+ " ('M8', 'M8', 'GL', 'GL1', 'Y', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('M8', 'M8', 'B', 80), ('M8', 'M8', 'C', 30)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, CATEGORY, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL,"
						+ " PRINCIPLEBAL, INTERESTBAL) VALUES ('M8', 'M8', 'TL', 'M8T', '11', 580101, 'INR', 'GEN', 'L', -10000, -10000, 10000, 0),"
						+ " ('M8', 'M8', 'TL', 'M8T', '13', 580103, 'INR', 'GEN', 'L', -10000, -10000, 10000, 0), ('M8', 'M8', 'SB', 'M8S', '12', 580102, 'INR', 'GEN', 'L', 20000, 20000, 0, 0)",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, GLTYPE) VALUES ('M8', 'M8', 'GL', 'GL1', 'TLINT', 580109, 'INR', 'I'),"
						+ " ('M8', 'M8', 'GL', 'GL1', 'NOTICE', 580108, 'INR', 'I')",
				"INSERT INTO SCHEMEPRODUCTLINK (BANK, BRANCH, MODULE, SCHEME, PRODUCTCODE, GLHEADISN) VALUES ('M8', 'M8', 'TL', 'M8T', '001', 580109)",
				"INSERT INTO SCHEMECHARGES (BANK, BRANCH, MODULE, SCHEME, CHARGECODE, GLACCOUNTISN, GLACCOUNTMODULE, GLACCOUNTSCHEME, GLACCOUNTNO) VALUES ('M8', 'M8', 'TL', 'M8T', 'NTC', 580108, 'GL', 'GL1', 'NOTICE')",
				"INSERT INTO CHANGESTXN (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHARGECODE, ENTEREDDATE, ENTEREDAMOUNT, MODIFIEDAMT, STATUS) VALUES"
						+ " ('M8', 'M8', 'TL', 'M8T', '11', 580101, 'NTC', DATE '2026-11-30', 150, 150, 'I'), ('M8', 'M8', 'TL', 'M8T', '13', 580103, 'NTC', DATE '2026-11-30', 150, 150, 'I')",
				"INSERT INTO SUITFILEDDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SUITNO, SUITFILEDDATE, SUITAMOUNT) VALUES"
						+ " ('M8', 'M8', 'TL', 'M8T', '11', 580101, 'S1', DATE '2026-06-01', 10000), ('M8', 'M8', 'TL', 'M8T', '13', 580103, 'S3', DATE '2026-06-01', 10000)",
				"INSERT INTO TEMPXFRTXN (CLOSEDBANK, CLOSEDBRANCH, CLOSEDMODULE, CLOSEDSCHEME, CLOSEDACNO, CLOSEDACISN, TRANSFERBANK, TRANSFERBRANCH, TRANSFERMODULE, TRANSFERSCHEME,"
						+ " TRANSFERACCOUNTNO, TRANSFERACCOUNTISN, TRANSAMT, TRANSIND, PARTICULARS, INSTRUMENTCODE, CURRENCYCODE, FCYTRNAMT, EXCHANGERATE) VALUES"
						+ " ('M8', 'M8', 'TL', 'M8T', '11', 580101, 'M8', 'M8', 'SB', 'M8S', '12', 580102, 10450, 'TRDR', 'LOAN SETTLEMENT', 'V', 'INR', 10450, 1)",
				"INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, BATCHNO, SERIALNO, TXNDATE, ACCOUNTISN, TXNAMOUNT, EXCEPTIONALTXN, EXCEPTIONCODE) VALUES ('M8', 'M8', 20, 1, DATE '2026-12-10', 580103, 75, 'Y', 'E1')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, ACCOUNTISN, TXNAMOUNT, EXCEPTIONCODE) VALUES ('M8', 'M8', 20, 1, DATE '2026-12-10', 580101, 75, 'E1')");
		dm.ejb.loans.LoanSettlementCtlr ctlr = TestServer.lookup("LoanSettlementCtlr");
		// Loan 11 is settled by transfer ('T') and loan 13 in cash ('C'), each for exactly 10450.
		for (String mode : new String[] { "T", "C" }) {
			long isn = mode.equals("T") ? 580101 : 580103;
			java.util.Hashtable<String, Object> account = new java.util.Hashtable<>();
			account.put("Bank", "M8");
			account.put("Branch", "M8");
			account.put("Module", "TL");
			account.put("Scheme", "M8T");
			account.put("AccountNo", mode.equals("T") ? "11" : "13");
			account.put("AccountISN", isn);
			account.put("UserCode", "MCLERK");
			account.put("dblUnChrgInt", 300.0);
			dm.ejb.utils.DHash settlement = new dm.ejb.utils.DHash();
			settlement.putString("strMode", mode);
			settlement.putString("strCurrCode", "INR");
			settlement.putDouble("dblSettlementAmount", 10450);
			settlement.putDouble("dblExRate", 1);
			settlement.putDouble("dblPrincipalOut", 10000);
			settlement.putDouble("dblInterestOut", 0);
			settlement.putDouble("dblChargesOut", 150);
			settlement.putDouble("dblUnchargeOut", 300);
			settlement.putDouble("dblReceivableOut", 0);
			settlement.putDouble("dblAvailableBal", -10000);
			settlement.putString("strCaseAwardedToBank", "Y");
			settlement.putString("strRemarks", "AT DUES");
			settlement.putString("strCustId", "C" + isn);
			settlement.putString("strCurrDate", "17-Dec-2026");
			java.util.ArrayList<Object> details = new java.util.ArrayList<>();
			details.add(account);
			details.add(settlement);
			// Exception codes are keyed by ISN text and padded with spaces; both runs get both
			// entries, and each settlement takes the code of its own loan.
			dm.ejb.utils.DHash exceptions = new dm.ejb.utils.DHash();
			exceptions.putString("580103", " E7 ");
			exceptions.putString("580101", " E5 ");
			details.add(exceptions);
			ctlr.addTransactions(details);
		}
		// Transfer batch 81 balances at 10450 on each side.
		assertEquals("10450 10450", one("SELECT CONCAT(ROUND(SUM(CASE WHEN TXNINDICATOR = 'TRCR' THEN TXNAMOUNT END)), ' ', ROUND(SUM(CASE WHEN TXNINDICATOR = 'TRDR' THEN TXNAMOUNT END)))"
				+ " FROM TRANSFERDETAIL WHERE BANK = 'M8' AND BATCHNO = 81"));
		// Leaving out batch 20, the cash lines are the charge 150, the interest 300 and the
		// principal 10000. The cash loan line carries 'Y' and E7 with its spaces trimmed, the
		// batch 20 lines keep E1, the transfer lines of loan 11 in batch 81 carry E5, and both
		// charge rows are transacted at 150.
		assertEquals("150 300 10000", one("SELECT GROUP_CONCAT(ROUND(TXNAMOUNT) ORDER BY TXNAMOUNT SEPARATOR ' ') FROM CASHTXNBATCHLINE WHERE BANK = 'M8' AND BATCHNO <> 20"));
		assertEquals("Y E7", one("SELECT CONCAT(EXCEPTIONALTXN, ' ', EXCEPTIONCODE) FROM CASHTXNBATCHLINE WHERE BANK = 'M8' AND ACCOUNTISN = 580103 AND BATCHNO <> 20"));
		assertEquals("E1", one("SELECT EXCEPTIONCODE FROM CASHTXNBATCHLINE WHERE BANK = 'M8' AND BATCHNO = 20"));
		assertEquals("E5", one("SELECT GROUP_CONCAT(DISTINCT EXCEPTIONCODE) FROM TRANSFERDETAIL WHERE BANK = 'M8' AND ACCOUNTISN = 580101 AND BATCHNO = 81"));
		assertEquals("E1", one("SELECT EXCEPTIONCODE FROM TRANSFERDETAIL WHERE BANK = 'M8' AND BATCHNO = 20"));
		assertEquals("150 E, 150 E", one("SELECT GROUP_CONCAT(CONCAT(ROUND(TRANSACTEDAMT), ' ', STATUS) SEPARATOR ', ') FROM CHANGESTXN WHERE BANK = 'M8'"));
	}

	/**
	 * Builds a challan of factory 'U7F', godown 7, product 'S30', season 2026, entered Dec 17 by
	 * maker; entryNo picks the row.
	 */
	static dm.persist.loans.SugarInvoiceEntry challan(long entryNo, String maker) {
		dm.persist.loans.SugarInvoiceEntry entry = new dm.persist.loans.SugarInvoiceEntry();
		entry.setFactoryCode("U7F");
		entry.setGodownNo(7);
		entry.setProductCode("S30");
		entry.setSeason("2026");
		entry.setEnteredDate(Date.valueOf("2026-12-17"));
		entry.setEntryNo(entryNo);
		entry.setUserId(maker);
		return entry;
	}

	/** Sugar challans of factory 'U7F': one received, one dispatched, authorised into the godown's stock; the maker may not authorise. */
	@Test
	void sugarChallansReceivedAndDispatchedMoveTheGodownStockWhenAuthorised() throws Exception {
		// Stock starts at 100, with 40 levy and 60 free. Entry 71 receives 50 (20 + 30) and 72
		// dispatches 30 (10 + 20), both made by CLERK; entry 73, receiving 5, was made by OFFICER.
		TestServer.sql("DELETE FROM SUGARINVOICEENTRY WHERE FACTCODE = 'U7F'", "DELETE FROM SUGARPRODSTOCK WHERE FACTCODE = 'U7F'",
				"INSERT INTO SUGARPRODSTOCK (GODOWNNO, FACTCODE, PRODCODE, SEASON, OPENINGBALANCE, CLOSINGBALANCE, LEVYOPBAL, LEVYCLBAL, FREEOPBAL, FREECLBAL)"
						+ " VALUES (7, 'U7F', 'S30', '2026', 100, 100, 40, 40, 60, 60)",
				"INSERT INTO SUGARINVOICEENTRY (FACTCODE, GODOWNNO, PRODCODE, SEASON, ENTEREDDATE, ENTRYNO, RDTYPE, QUANTITY, LEVYQTY, FREEQTY, USERID, TXNSTATUS) VALUES"
						+ " ('U7F', 7, 'S30', '2026', DATE '2026-12-17', 71, 'R', 50, 20, 30, 'CLERK', 'E'), ('U7F', 7, 'S30', '2026', DATE '2026-12-17', 72, 'D', 30, 10, 20, 'CLERK', 'E'),"
						+ " ('U7F', 7, 'S30', '2026', DATE '2026-12-17', 73, 'R', 5, 5, 0, 'OFFICER', 'E')");
		// Authorising 71 and 72 gives 100 + 50 - 30 = 120, levy 40 + 20 - 10 = 50 and free 60 + 30
		// - 20 = 70. Both entries turn 'A' under the officer, and 73 is untouched.
		loans.authRejectReceivedDispatchChallan(new dm.persist.loans.SugarInvoiceEntry[] { challan(71, "CLERK"), challan(72, "CLERK") }, "U7", "OFFICER", 10);
		assertEquals("120 50 70", one("SELECT CONCAT_WS(' ', ROUND(CLOSINGBALANCE), ROUND(LEVYCLBAL), ROUND(FREECLBAL)) FROM SUGARPRODSTOCK WHERE FACTCODE = 'U7F'"));
		assertEquals("71 A OFFICER, 72 A OFFICER, 73 E", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', ENTRYNO, TXNSTATUS, OFFICERID) ORDER BY ENTRYNO SEPARATOR ', ')"
				+ " FROM SUGARINVOICEENTRY WHERE FACTCODE = 'U7F'"));
		// OFFICER made entry 73, so OFFICER's authorisation of it is refused, and both the stock
		// and the entry stay as they were.
		assertTrue(assertThrows(Exception.class, () -> loans.authRejectReceivedDispatchChallan(new dm.persist.loans.SugarInvoiceEntry[] { challan(73, "OFFICER") },
				"U7", "OFFICER", 10)).getMessage().contains("MAKER CANNOT AUTHORISE"));
		assertEquals("120 E", one("SELECT CONCAT_WS(' ', ROUND(S.CLOSINGBALANCE), E.TXNSTATUS) FROM SUGARPRODSTOCK S, SUGARINVOICEENTRY E WHERE S.FACTCODE = 'U7F' AND E.ENTRYNO = 73"));
	}

	/** A term loan marked NPA through TermLoanCtlr (10238), interest stopped, then the marking authorised (10226, 10227): the account NPA since
	 * the day authorised; bank 'S6'. */
	@Test
	void termLoanMarkedNpaThenAuthorised() throws Exception {
		// Loan 601 of 'S6' owes 50000 and applies interest; lock rows under handle 'S6LOCK' are
		// cleared along with the bank's rows.
		TestServer.sql("DELETE FROM TLNPADETAILS WHERE BANK = 'S6'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'S6'", "DELETE FROM LOCKROWS WHERE HANDLEID = 'S6LOCK'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, LOCALLEDGERBALANCE, APPLYINTEREST)"
						+ " VALUES ('S6', 'S6', 'TL', 'TL1', '601', 764301, -50000, 'Y')");
		java.util.Hashtable acct = new java.util.Hashtable();
		for (String[] kv : new String[][] { { "ParentBank", "S6" }, { "ParentBranch", "S6" }, { "Bank", "S6" }, { "Branch", "S6" }, { "Module", "TL" },
				{ "Scheme", "TL1" }, { "AcctNo", "601" } })
			acct.put(kv[0], kv[1]);
		acct.put("AcctISN", Long.valueOf(764301));
		acct.put("CustISN", Long.valueOf(7643));
		acct.put("CurrentDate", Date.valueOf("2026-12-17"));
		acct.put("LocalLedgerBalance", Double.valueOf(-50000));
		java.util.Hashtable npa = new java.util.Hashtable();
		npa.put("NPAAmount", Double.valueOf(20000));
		npa.put("NPADate", Date.valueOf("2026-09-30"));
		npa.put("ClassCode", "SS");
		npa.put("InstallOverDue", Double.valueOf(15000));
		npa.put("InterestOverDue", Double.valueOf(5000));
		dm.ejb.accounts.TermLoanCtlr termLoan = TestServer.lookup("TermLoanCtlr");
		String accounts = "SELECT ACCOUNTISN AS AccountISN, BRANCH AS Branch FROM ACCOUNTMASTER WHERE BANK = 'S6'";
		// Marking records an NPA amount of 20000, which equals 15000 of instalments plus 5000 of
		// interest overdue, together with class 'SS', the clerk and customer 7643, and it stops
		// interest on the account before any authorisation.
		assertTrue(termLoan.addNPADetails(acct, npa, "S6CLERK", data.getRowSet(accounts)));
		assertEquals("20000 15000 5000 SS S6CLERK 7643 N", one("SELECT CONCAT_WS(' ', ROUND(N.NPAAMT), ROUND(N.INSTALMENTOD), ROUND(N.INTERESTOVERDUE), N.NPACLASSCODE,"
				+ " N.NPAMARKEDUSERID, N.CUSTOMERISN, A.APPLYINTEREST) FROM TLNPADETAILS N, ACCOUNTMASTER A WHERE N.BANK = 'S6' AND A.ACCOUNTISN = 764301"));
		// The lock argument is a list of two empty maps, a vector holding the handle and the table
		// name, and an empty vector.
		java.util.ArrayList lock = new java.util.ArrayList(java.util.Arrays.asList(new dm.ejb.utils.DHash(), new dm.ejb.utils.DHash(),
				new java.util.Vector(java.util.Arrays.asList("S6LOCK", "ACCOUNTMASTER")), new java.util.Vector()));
		// The authorisation list carries two dates, the ISN, the officer, a flag, the lock list
		// and the action text; the accounts rowset is fetched again for the call.
		termLoan.authNPA(new java.util.ArrayList(java.util.Arrays.asList(Date.valueOf("2026-12-17"), Date.valueOf("2026-12-17"), Long.valueOf(764301), "S6OFFICER",
				Boolean.TRUE, lock, "Authorise")), data.getRowSet(accounts));
		// After authorisation, the account's NPA-since date is the Dec 17 authorisation day, not
		// the Sep 30 NPA date given when marking.
		assertEquals("2026-12-17 N S6OFFICER", one("SELECT CONCAT_WS(' ', TO_CHAR(A.NPASINCEDATE, 'YYYY-MM-DD'), A.APPLYINTEREST, N.NPAMARKEDOFFID)"
				+ " FROM TLNPADETAILS N, ACCOUNTMASTER A WHERE N.BANK = 'S6' AND A.ACCOUNTISN = 764301"));
	}

	/** A KCC file of two valid members and one without an account uploaded (bulidKccTransactionFileUpload) and posted (uploadKccTxnFile,
	 * DMSP_KCCFILEUPLOAD): both KCC accounts credited, the PACS current account debited, the valid rows take the batch and the log 'A';
	 * bank 'K96' (the file's account numbers carry 3 characters of bank), accounts 96701-96703. */
	@Test
	void kccFileUploadedAndItsValidRowsPosted() throws Exception {
		// Account numbers of 'K96' are six characters long. KCC accounts 000701 (-5000) and 000702
		// (0) both map to PACS current account 000703, which holds 10000.
		TestServer.sql("DELETE FROM KCCTXNFILEUPLOAD WHERE CBSBANK = 'K96'", "DELETE FROM KCCFILELOG WHERE BANK = 'K96'", "DELETE FROM KCCACCOUNTMAPING WHERE BANK = 'K96'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'K96'", "DELETE FROM MODULETYPES WHERE BANK = 'K96'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'K96'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'K96'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'K96'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'K96'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'K96'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, DATEFORMAT, TTLLENOFACNO) VALUES ('K96', 'KCC BANK', 'DD/MM/YYYY', 6)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BASECURRENCY, CURRENTDAY) VALUES ('K96', 'K961', 'INR', DATE '2026-12-17')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('K96', 'KC', 'KISAN CARD', 'DL'), ('K96', 'CA', 'CURRENT', 'DD')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL, NAMELONG)"
						+ " VALUES ('K96', 'K961', 'KC', 'KC1', '000701', 96701, 'L', -5000, -5000, 'RAMU'), ('K96', 'K961', 'KC', 'KC1', '000702', 96702, 'L', 0, 0, 'SOMU'),"
						+ " ('K96', 'K961', 'CA', 'CA1', '000703', 96703, 'L', 10000, 10000, 'PACS')",
				"INSERT INTO KCCACCOUNTMAPING (BANK, BRANCH, KCCMODULE, KCCSCHEME, KCCACCOUNTNO, KCCACCOUNTISN, PACSCODE, PACSCAMODULE, PACSCASCHEME, PACSCAACCNO, PACSCAACISN)"
						+ " VALUES ('K96', 'K961', 'KC', 'KC1', '000701', 96701, 96, 'CA', 'CA1', '000703', 96703), ('K96', 'K961', 'KC', 'KC1', '000702', 96702, 96, 'CA', 'CA1', '000703', 96703)");
		// A header line and three detail lines. Each detail's account field joins bank, branch,
		// module, scheme and account number, and the third names account 000709, which does not
		// exist.
		java.util.ArrayList file = new java.util.ArrayList(java.util.Arrays.asList("H|KCC|17122026|9601|3", "D|M1|K96K961KCKC1000701|RAMU|1500",
				"D|M2|K96K961KCKC1000702|SOMU|2500", "D|M3|K96K961KCKC1000709|BHIMU|700"));
		// The upload stores the rows for process 9601. Posting that process credits 1500 and 2500
		// and debits the PACS account with their sum: -5000 + 1500 = -3500, 0 + 2500 = 2500, and
		// 10000 - 4000 = 6000.
		loans.bulidKccTransactionFileUpload("K96", file, "CLERK", Date.valueOf("2026-12-17"), 3, new dm.persist.common.NavigationInfo(), "K961", "KCC9601.TXT");
		loans.uploadKccTxnFile("K96", "K961", Date.valueOf("2026-12-17"), "9601", "OFFICER", null, null);
		assertEquals("-3500 2500 6000", one("SELECT CONCAT_WS(' ', SUM(CASE WHEN ACCOUNTISN = 96701 THEN ROUND(LOCALLEDGERBALANCE) END),"
				+ " SUM(CASE WHEN ACCOUNTISN = 96702 THEN ROUND(LOCALLEDGERBALANCE) END), SUM(CASE WHEN ACCOUNTISN = 96703 THEN ROUND(LOCALLEDGERBALANCE) END)) FROM ACCOUNTMASTER WHERE BANK = 'K96'"));
		// The two valid rows take the authorised batch number with status 'E', the invalid row
		// gets status 'I' and batch 0, and the file log turns 'A'.
		String batch = one("SELECT BATCHNO FROM TRANSFERHEADER WHERE BANK = 'K96' AND STATUS = 'A'");
		assertEquals("M1 E " + batch + ",M2 E " + batch + ",M3 I 0", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', PACKSMEMBERNO, STATUS, BATCHNO) ORDER BY PACKSMEMBERNO)"
				+ " FROM KCCTXNFILEUPLOAD WHERE CBSBANK = 'K96'"));
		assertEquals("A", one("SELECT PROCESSSTATUS FROM KCCFILELOG WHERE BANK = 'K96' AND PROCESSNO = 9601"));
	}

	/** Agricultural scale of finance (AgriCtlr): a crop's cash and kind requirement per unit is modified, then the row deleted; crop nature 981, crop 982. */
	@Test
	void agriScaleOfFinanceModifiedThenDeleted() throws Exception {
		// Crop nature 981, crop 982 has per-unit rows for ACRE and GUNTA.
		TestServer.sql("DELETE FROM SCALEOFFINANACE WHERE CROPNATURECODE = 981",
				"INSERT INTO SCALEOFFINANACE (CROPNATURECODE, CROPCODE, UNITOFMEASUREMENT, CASHREQUIRED, KINDREQUIRED) VALUES (981, 982, 'ACRE', 4000, 1000), (981, 982, 'GUNTA', 100, 25)");
		dm.ejb.dailydep.AgriCtlr agri = TestServer.lookup("AgriCtlr");
		dm.ejb.utils.DHash scale = new dm.ejb.utils.DHash();
		scale.putDouble("dblCropNatureCode", 981);
		scale.putDouble("dblCropCode", 982);
		scale.putString("strUnitM", "ACRE");
		scale.putDouble("dblCashReq", 5000);
		scale.putDouble("dblKindReq", 1500);
		scale.putString("strAction", "Modify");
		// Modifying with unit ACRE updates only that row, to 5000 and 1500; the same map with
		// 'Delete' then removes only ACRE and leaves GUNTA.
		agri.UpdateDelScaleOfFinance(scale);
		assertEquals("ACRE 5000 1500, GUNTA 100 25", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', UNITOFMEASUREMENT, ROUND(CASHREQUIRED), ROUND(KINDREQUIRED))"
				+ " ORDER BY UNITOFMEASUREMENT SEPARATOR ', ') FROM SCALEOFFINANACE WHERE CROPNATURECODE = 981"));
		scale.putString("strAction", "Delete");
		agri.UpdateDelScaleOfFinance(scale);
		assertEquals("GUNTA", one("SELECT GROUP_CONCAT(UNITOFMEASUREMENT) FROM SCALEOFFINANACE WHERE CROPNATURECODE = 981"));
	}

	/** Agricultural loan (AgriCtlr): the land declaration, requirement and sanction of an account are saved with the caller's statements; bank 'MS2'. */
	@Test
	void agriLoanMasterSavedWithTheCallersStatements() throws Exception {
		TestServer.sql("DELETE FROM ACCTAGRILOANMASTER WHERE BANK = 'MS2'", "DELETE FROM MISCODES WHERE BANK = 'MS2'");
		dm.ejb.dailydep.AgriCtlr agri = TestServer.lookup("AgriCtlr");
		dm.ejb.utils.DHash loan = new dm.ejb.utils.DHash();
		loan.putString("strBank", "MS2");
		loan.putString("strBranch", "MS2");
		loan.putString("strModule", "AL");
		loan.putString("strScheme", "AL1");
		loan.putString("strAccNo", "2201");
		loan.putLong("accountISN", 922201);
		loan.putLong("customerISN", 922200);
		loan.putString("strLandDec", "Y");
		loan.putString("strDate", "17-Dec-2026");
		loan.putString("strRTCSub", "Y");
		loan.putString("strPromNote", "N");
		loan.putDouble("dblTotCash", 40000);
		loan.putDouble("dblTotKind", 10000);
		loan.putDouble("dblTotLoan", 50000);
		loan.putDouble("dblMonRepay", 12);
		loan.putDouble("dblSanCash", 30000);
		loan.putDouble("dblSanKind", 8000);
		loan.putDouble("dblSanAmt", 38000);
		loan.putDouble("dblLimitSanc", 38000);
		loan.putDouble("dblShareAmt", 1900);
		// The caller's statements are passed with the account map, and the MISCODES insert among
		// them shows up after the call.
		java.util.ArrayList<String> statements = new java.util.ArrayList<>();
		statements.add("INSERT INTO MISCODES (BANK, MISCODE, DESCRIPTION) VALUES ('MS2', 'AGR', 'AGRICULTURE')");
		assertTrue(agri.insertAcctAgriLoanMaster(loan, statements));
		// Every figure given lands in its own column, and strDate '17-Dec-2026' is stored as the
		// date 2026-12-17; the joined description confirms the statement list ran as well.
		assertEquals("AL1 2201 922201 922200 Y 2026-12-17 Y N 40000 10000 50000 12 30000 8000 38000 1900 | AGRICULTURE", one("SELECT CONCAT_WS(' ', SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ " CUSTOMERISN, LANDDECLSUBMT, TO_CHAR(LANDDECLDATE, 'YYYY-MM-DD'), RTCSUBMITTED, PROMNOTESUBMT, ROUND(TOTALINCASH), ROUND(TOTALINKIND), ROUND(TOTALLOANREQUIRED),"
				+ " ROUND(MONTHSREPAYMENT), ROUND(SANCTIONEDINCASH), ROUND(SANCTIONEDINKIND), ROUND(SANCTIONEDAMOUNT), ROUND(SHAREAMTRETAINED), '|',"
				+ " (SELECT DESCRIPTION FROM MISCODES WHERE BANK = 'MS2')) FROM ACCTAGRILOANMASTER WHERE BANK = 'MS2'"));
	}

	@Test
	void boothDrawalsOfABatchListedWithTheirPurpose() throws Exception {
		// Two drawals on loan 701 of 'QY', in batches 21 and 22, both for purpose 'SEED'; 'BTH' is
		// the code mapped to the 'BOOTHCODE' lookup.
		TestServer.sql("DELETE FROM FIXEDCODESLOOKUP WHERE BANK = 'QY'", "DELETE FROM MISSUBCODES WHERE BANK = 'QY'",
				"DELETE FROM DRAWLHEADER WHERE BANK = 'QY'",
				"INSERT INTO FIXEDCODESLOOKUP (BANK, MAINCODE, LOOKUPIDENTIFIER) VALUES ('QY', 'BTH', 'BOOTHCODE')",
				"INSERT INTO MISSUBCODES (BANK, MISCODE, SUBCODE, DESCRIPTION) VALUES ('QY', 'BTH', 'SEED', 'SEEDS')",
				"INSERT INTO DRAWLHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, BATCHNO, TXNNO, TXNDATE, DRAWLNO, PURPOSE, DRAWLAMOUNT)"
						+ " VALUES ('QY', 'QY', 'DL', 'DL1', '701', 701, 21, 3, DATE '2026-12-17', 4, 'SEED', 2500),"
						+ " ('QY', 'QY', 'DL', 'DL1', '701', 701, 22, 5, DATE '2026-12-17', 5, 'SEED', 900)");
		DLAccount account = new DLAccount();
		account.setModule("DL");
		account.setScheme("DL1");
		account.setAcctNo("701");
		DrawalInfo info = new DrawalInfo();
		info.setBankCode("QY");
		info.setBranchCode("QY");
		info.setCustAcct(account);
		info.setBatchNo(21);
		info.setTxnDate(Date.valueOf("2026-12-17"));
		info.setBoothTxn(true);
		// A booth query for batch 21 on Dec 17 returns only drawal 4, with 'SEED' described as
		// 'SEEDS' under the booth code.
		DrawalHeader[] headers = loans.getDrawalHeaders(info);
		assertEquals(1, headers.length);
		assertEquals("4 SEEDS 2500", headers[0].getDrawalNo() + " " + headers[0].getPurposeDesc() + " " + Math.round(headers[0].getDrawalAmount()));
	}

	/** A term loan's other securities recorded through TermLoanCtlr.insertAccSec: the account's drawing power becomes, for a DL product,
	 * the lower of the securities' drawing power and the limit sanctioned (query 9340); bank 'B7'. */
	@Test
	void securitiesRecordedSetTheDrawingPowerOfTheLoan() throws Exception {
		// Account 701 of 'B7' starts with drawing power 0, and a sanctioned limit of 2000 is
		// passed with the account.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'B7'", "DELETE FROM ACSECURITYDTL WHERE BANK = 'B7'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, DRAWINGPOWER) VALUES ('B7', 'B7', 'DL', 'DL1', '701', 77001, 'L', 0)");
		dm.ejb.utils.DHash account = new dm.ejb.utils.DHash();
		for (String[] kv : new String[][] { { "strBank", "B7" }, { "strBranch", "B7" }, { "strModule", "DL" }, { "strScheme", "DL1" }, { "strAccNo", "701" },
				{ "Product", "DL" } })
			account.putString(kv[0], kv[1]);
		account.putLong("lngAccISN", 77001);
		account.putDouble("SanLmt", 2000);
		dm.ejb.utils.DHash security = new dm.ejb.utils.DHash();
		security.putString("SecCode", "GOLD");
		security.putString("DRAWINGPOWER", "1500");
		java.util.ArrayList<Object> others = new java.util.ArrayList<Object>();
		others.add(security);
		((dm.ejb.accounts.TermLoanCtlr) TestServer.lookup("TermLoanCtlr")).insertAccSec(account, new java.util.ArrayList<Object>(), others);
		// The one other security gives drawing power 1500, and the lower of 1500 and 2000 is
		// stored.
		assertEquals("1500", one("SELECT ROUND(DRAWINGPOWER) FROM ACCOUNTMASTER WHERE BANK = 'B7' AND ACCOUNTISN = 77001"));
	}

	/** A remote transaction linked through LoanCtlr.addRemoteTxnLink: the link keeps its nature, particulars, status and user in their
	 * own columns (query 405); bank 'B8'. */
	@Test
	void remoteTransactionLinkedWithItsNatureAndStatus() throws Exception {
		TestServer.sql("DELETE FROM REMOTETXNLINK WHERE BANK = 'B8'");
		dm.ejb.utils.DHash link = new dm.ejb.utils.DHash();
		for (String[] kv : new String[][] { { "strBank", "B8" }, { "strBranch", "B8" }, { "strSourceBranch", "B8" }, { "strTransBranch", "B9" },
				{ "strDestBranch", "B9" }, { "strRemoteTxnId", "B8801" }, { "strParticulars", "LOAN REPAID AT B9" }, { "strUserCode", "B8CLERK" } })
			link.putString(kv[0], kv[1]);
		link.put("strTxnDate", Date.valueOf("2026-12-17"));
		link.putLong("lngSourceBatchNo", 11);
		link.putLong("lngTransBatchNo", 12);
		link.putLong("lngDestBatchNo", 13);
		// The link is stored once, returning 1, with nature 'TR', its particulars, status 'E' and
		// the user each in its own column.
		assertEquals(1, ((dm.ejb.loans.LoanCtlr) TestServer.lookup("LoanCtlr")).addRemoteTxnLink(link));
		assertEquals("TR|LOAN REPAID AT B9|E|B8CLERK", one("SELECT CONCAT_WS('|', TXNNATURE, PARTICULARS, STATUS, USERID) FROM REMOTETXNLINK WHERE BANK = 'B8'"));
	}
}
