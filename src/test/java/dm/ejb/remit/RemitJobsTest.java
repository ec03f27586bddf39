package dm.ejb.remit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.remit.IRemitMgr;
import dm.ejb.common.DataCtlr;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.ReconciliationInfo;
import dm.persist.remit.TCGCHeader;

import java.sql.Date;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Jobs R1-R5 (remittances) through the deployed manager; bank 'Y2'. */
class RemitJobsTest {

	static DataCtlr data;
	static IRemitMgr remit;

	@BeforeAll
	static void boot() throws Exception {
		data = TestServer.lookup("DataCtlr");
		remit = TestServer.lookup("IRemitMgr");
	}

	@BeforeEach
	void setUp() throws Exception {
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'Y2'", "DELETE FROM OUTREMREGISTER WHERE BANK = 'Y2'",
				"DELETE FROM INSTRUMENTTYPES WHERE BANK = 'Y2'", "DELETE FROM LOSTINSTRUMENTS WHERE BANK = 'Y2'", "DELETE FROM INREMREGISTER WHERE BANK = 'Y2'",
				"DELETE FROM IBRMASTER WHERE BANK = 'Y2'", "DELETE FROM REMSRLNOBRWISE WHERE BANK = 'Y2'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('Y2', 'Y2', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, INSTRUMENTOFTYPE, SRLNOBRNCHWISE, PREFIX, SERIALNO) VALUES ('Y2', 'DD', 'A', 'N', 'DD', 41),"
						+ " ('Y2', 'PO', 'M', 'Y', NULL, NULL)",
				"INSERT INTO OUTREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, REGISTERSRNO, DRAWBRANCH, INSTRUMENTSTATUS)"
						+ " VALUES ('Y2', 'Y2', 'DD', 'AB', 101, 'R1', 'Y2X', 'I')");
	}

	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void r1RegisterSerialNumbersFromTypeOrPerBranch() throws Exception {
		assertEquals("DD41", remit.generateRegSerialNo("Y2", "Y2", "DD", "O", 0));
		assertEquals("DD42", remit.generateRegSerialNo("Y2", "Y2", "DD", "O", 0));
		TestServer.sql("INSERT INTO IBRMASTER (BANK, BRANCH, IBRNUMERIC) VALUES ('Y2', 'Y2', 77)");
		assertEquals("1", remit.generateRegSerialNo("Y2", "Y2", "PO", "O", 0));
		assertEquals("2", remit.generateRegSerialNo("Y2", "Y2", "PO", "O", 0));
		assertEquals("1", remit.generateRegSerialNo("Y2", "Y2", "PO", "I", 0));
		assertEquals("2 1", one("SELECT CONCAT(LASTOUTREMSRNO, ' ', LASTINREMSRNO) FROM REMSRLNOBRWISE WHERE BANK = 'Y2' AND IBRNUMERIC = 77"));
	}

	@Test
	void r2StopPaymentMarksRegisterAndRecordsPendingStop() throws Exception {
		InRemRegister stop = new InRemRegister();
		stop.setBank("Y2");
		stop.setBranch("Y2");
		stop.setInstrumentCode("DD");
		stop.setInstrumentSeries("AB");
		stop.setInstrumentNo(101);
		stop.setDateOfIssue(Date.valueOf("2026-12-01"));
		stop.setUserId("CLERK");
		stop.setRemarks("PAYEE REPORTS LOSS");
		remit.updateStopPayment(stop);
		assertEquals("S", one("SELECT INSTRUMENTSTATUS FROM OUTREMREGISTER WHERE BANK = 'Y2' AND INSTRUMENTNO = 101"));
		assertEquals("S CLERK PAYEE REPORTS LOSS 2026-12-17 -", one("SELECT CONCAT(INSTRUMENTSTATUS, ' ', USERID, ' ', REASON, ' ',"
				+ " TO_CHAR(ENTEREDDATE, 'YYYY-MM-DD'), ' ', NVL(OFFICERID, '-')) FROM LOSTINSTRUMENTS WHERE BANK = 'Y2' AND INSTRUMENTNO = 101"));
	}

	static OutRemRegister paid() {
		OutRemRegister reg = new OutRemRegister();
		reg.setBank("Y2");
		reg.setBranch("Y2");
		reg.setInstrumentCode("DD");
		reg.setInstrumentNo(101);
		reg.setRegisterSerialNo("R1");
		reg.setDraweeBranch("Y2X");
		reg.setPaidDate(Date.valueOf("2026-12-16"));
		return reg;
	}

	@Test
	void r3PaidMarkingRejectedThenAuthorised() throws Exception {
		OutRemRegister[] regs = { paid() };
		remit.updatePaidDate(regs);
		assertEquals(1, remit.countMarkedPaidInstruments("Y2", "Y2"));
		remit.authoriseOrRejectMarkedPaidRecords(regs, "R");
		assertEquals(0, remit.countMarkedPaidInstruments("Y2", "Y2"));
		remit.updatePaidDate(regs);
		remit.authoriseOrRejectMarkedPaidRecords(regs, "A");
		assertEquals("2026-12-16 A", one("SELECT CONCAT(TO_CHAR(PAIDDATE, 'YYYY-MM-DD'), ' ', DEBITRECVSTATUS) FROM OUTREMREGISTER WHERE BANK = 'Y2'"));
	}

	@Test
	void r4ReconciliationEnteredThenAuthorisedWithoutPostingForAdvisedType() throws Exception {
		TestServer.sql("INSERT INTO INREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, REGISTERSRNO, INSTRUMENTNO, INSTRUMENTSERIES) VALUES ('Y2', 'Y2', 'DD', 'I1', 55, 'CD')");
		InRemRegister reg = new InRemRegister();
		reg.setBank("Y2");
		reg.setBranch("Y2");
		reg.setInstrumentCode("DD");
		reg.setInstrumentSeries("CD");
		reg.setInstrumentNo(55);
		reg.setRegisterSerialNo("I1");
		reg.setStatementdate(Date.valueOf("2026-12-15"));
		reg.setRecdate(Date.valueOf("2026-12-17"));
		InRemRegister[] regs = { reg };
		remit.updateStatementDate(new ReconciliationInfo[0], regs, "ENTRY");
		assertEquals("E 2026-12-15 -", one("SELECT CONCAT(RECSTATUS, ' ', TO_CHAR(STATEMENTDATE, 'YYYY-MM-DD'), ' ', NVL(TO_CHAR(RECDATE, 'YYYY-MM-DD'), '-')) FROM INREMREGISTER WHERE BANK = 'Y2'"));
		assertEquals(0, remit.authorizeRejectRecon(new ReconciliationInfo[0], regs, "AUTHORIZE")[0]);
		assertEquals("A 2026-12-15 2026-12-17", one("SELECT CONCAT(RECSTATUS, ' ', TO_CHAR(STATEMENTDATE, 'YYYY-MM-DD'), ' ', TO_CHAR(RECDATE, 'YYYY-MM-DD')) FROM INREMREGISTER WHERE BANK = 'Y2'"));
	}

	@Test
	void r5TravellersChequeStockOfAgentPricedAtInventoryRate() throws Exception {
		TestServer.sql("DELETE FROM FOREXAGENTS WHERE BANK = 'Y2'", "DELETE FROM TCGCSCHEDULES WHERE BANK = 'Y2'",
				"DELETE FROM TCGCINVENTORY WHERE BANK = 'Y2'", "DELETE FROM TCGCHEADER WHERE BANK = 'Y2'",
				"INSERT INTO FOREXAGENTS (BANK, BRANCH, AGENTCODE, CURRENCYCODE, MIRRORGLISN, MIRRORBANK, MIRRORBRANCH, MIRRORMODULE, MIRRORSCHEME, MIRRORACCOUNTNO)"
						+ " VALUES ('Y2', 'Y2', 'AMX', 'USD', 900, 'Y2', 'Y2', 'GL', 'GL', '9001')",
				"INSERT INTO TCGCSCHEDULES (BANK, BRANCH, AGENTCODE, SCHEDULENO, SCHEDULEFOR, SCHEDULESTATUS) VALUES ('Y2', 'Y2', 'AMX', 4, 'I', 'O')",
				"INSERT INTO TCGCINVENTORY (BANK, BRANCH, INSTRUMENTCODE, DENOMVALUE, AGENTCODE, INSTRUMENTNO, CURRENCYCODE, EXCHANGERATE, INSTRUMENTSTATUS, SERIES)"
						+ " VALUES ('Y2', 'Y2', 'TC', 100, 'AMX', 1, 'USD', 82.5, 'A', 'TA')",
				"INSERT INTO TCGCHEADER (BANK, BRANCH, INSTRUMENTCODE, DENOMVALUE, AGENTCODE, CURRENCYCODE, EXCHANGERATE, SERIES, STARTNO, ENDNO, AVAILABLEQTY, STATUS)"
						+ " VALUES ('Y2', 'Y2', 'TC', 100, 'AMX', 'USD', 80, 'TA', 1, 50, 50, 'A')");
		TCGCHeader query = new TCGCHeader();
		query.setBank("Y2");
		query.setBranch("Y2");
		query.setAgentCode("AMX");
		query.setCurrencyCode("USD");
		query.setScheduleNumber(4);
		query.setInstrumentCode("TC");
		query.setSeries("TA");
		TCGCHeader header = remit.getTCGCDetails(query);
		assertEquals(82.5, header.getExchangeRate());
		assertEquals(4, header.getScheduleNumber());
		assertEquals("9001 900", header.getAccountKey().getAcctNo() + " " + header.getAccountKey().getAcctISN());
		query.setSeries("ZZ");
		assertTrue(assertThrows(Exception.class, () -> remit.getTCGCDetails(query)).getMessage().contains("Invalid series"));
	}
}
