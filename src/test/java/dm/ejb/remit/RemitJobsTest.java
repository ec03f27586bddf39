/*
 * Exercises remittance operations end to end on a running server: issue, authorisation,
 * cancellation, duplicate issue and payment of drafts and pay orders, stop and lost marking,
 * reconciliation, travellers cheques, advices, charge recovery, and serial and cypher numbering.
 * Calls go through the IRemitMgr bean and the RemitCtlr and OutwardRemitTransferCtlr beans.
 * Request data is passed either as persistence objects or as DHash maps keyed by field name. Each
 * test deletes and reseeds the rows of its own bank code through TestServer.sql, and setUp does
 * the same for bank Y2 before every test, so leftovers of earlier runs do not affect results.
 * Outcomes are read back with one as a single concatenated value.
 */
package dm.ejb.remit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.remit.IRemitMgr;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import dm.persist.accounts.AccountKey;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.RemitCancelInfo;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemAdvHistory;
import dm.persist.remit.ReconciliationInfo;
import dm.persist.remit.StaleMarkDDInfo;
import dm.persist.remit.TCGCHeader;
import dm.persist.remit.TCGCPurchaseHeader;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;

import java.sql.Date;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Remittances through the deployed manager; banks 'Y2', 'G5', 'G6', 'G7'. */
class RemitJobsTest {

	/**
	 * Looked up once per class in boot. data serves the read-back queries, and remit is the
	 * manager most tests call.
	 */
	static DataCtlr data;
	static IRemitMgr remit;

	@BeforeAll
	static void boot() throws Exception {
		data = TestServer.lookup("DataCtlr");
		remit = TestServer.lookup("IRemitMgr");
	}

	/**
	 * Before every test, clears bank Y2 from the tables its tests write and reseeds it: one branch
	 * with a current day, two instrument types, and draft 101 of series AB issued (status I) under
	 * register serial R1.
	 */
	@BeforeEach
	void setUp() throws Exception {
		// Type DD is numbered from its own type row (SRLNOBRNCHWISE N, prefix DD, serial 41). Type
		// PO is numbered per branch (Y) and has no prefix or serial.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'Y2'", "DELETE FROM OUTREMREGISTER WHERE BANK = 'Y2'",
				"DELETE FROM INSTRUMENTTYPES WHERE BANK = 'Y2'", "DELETE FROM LOSTINSTRUMENTS WHERE BANK = 'Y2'", "DELETE FROM INREMREGISTER WHERE BANK = 'Y2'",
				"DELETE FROM IBRMASTER WHERE BANK = 'Y2'", "DELETE FROM REMSRLNOBRWISE WHERE BANK = 'Y2'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('Y2', 'Y2', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, INSTRUMENTOFTYPE, SRLNOBRNCHWISE, PREFIX, SERIALNO) VALUES ('Y2', 'DD', 'A', 'N', 'DD', 41),"
						+ " ('Y2', 'PO', 'M', 'Y', NULL, NULL)",
				"INSERT INTO OUTREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, REGISTERSRNO, DRAWBRANCH, INSTRUMENTSTATUS)"
						+ " VALUES ('Y2', 'Y2', 'DD', 'AB', 101, 'R1', 'Y2X', 'I')");
	}

	/**
	 * Same single-value reader as in the master tests, using the class's DataCtlr.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void registerSerialNumbersFromTypeOrPerBranch() throws Exception {
		// DD takes its prefix plus the type row's serial: DD41, then DD42 on the next call, so
		// each call consumes one number.
		assertEquals("DD41", remit.generateRegSerialNo("Y2", "Y2", "DD", "O", 0));
		assertEquals("DD42", remit.generateRegSerialNo("Y2", "Y2", "DD", "O", 0));
		// PO is numbered per branch, so the branch is given IBR number 77 before its first PO
		// serial is requested.
		TestServer.sql("INSERT INTO IBRMASTER (BANK, BRANCH, IBRNUMERIC) VALUES ('Y2', 'Y2', 77)");
		// Outward (O) PO serials for IBR 77 start at 1 and go on to 2, without any prefix.
		assertEquals("1", remit.generateRegSerialNo("Y2", "Y2", "PO", "O", 0));
		assertEquals("2", remit.generateRegSerialNo("Y2", "Y2", "PO", "O", 0));
		// Inward (I) serials keep a separate counter, so the first inward serial is 1 even after
		// two outward ones.
		assertEquals("1", remit.generateRegSerialNo("Y2", "Y2", "PO", "I", 0));
		// Both counters sit in one REMSRLNOBRWISE row for IBR 77: the last outward serial is 2 and
		// the last inward serial is 1.
		assertEquals("2 1", one("SELECT CONCAT(LASTOUTREMSRNO, ' ', LASTINREMSRNO) FROM REMSRLNOBRWISE WHERE BANK = 'Y2' AND IBRNUMERIC = 77"));
	}

	/** IRemitMgr.doInwardPaymentEntry: two pay orders paid through inward clearing, serial numbered per IBR with no counter row yet, get 1 and 2. */
	@Test
	void inwardPaymentsOfATypeNumberedPerBranchStartTheCounterRow() throws Exception {
		// Seeds what an inward payment needs: an inward sequence counter at 300, clearing type IC,
		// unauthorised batch 4 of that type, the bank's name, and IBR 77 for the branch. setUp has
		// removed any REMSRLNOBRWISE row, so the first payment finds no counter.
		TestServer.sql("DELETE FROM SEQUENCENUMBERS WHERE BANK = 'Y2'", "DELETE FROM CLEARINGTYPECODES WHERE BANK = 'Y2'", "DELETE FROM INWARDBATCHHEADER WHERE BANK = 'Y2'",
				"DELETE FROM INWARDBATCHDETAIL WHERE BANK = 'Y2'", "DELETE FROM BANKMASTER WHERE BANK = 'Y2'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('Y2', 'Y2', 'I', 300)",
				"INSERT INTO CLEARINGTYPECODES (BANK, CLEARINGTYPE, DESCRIPTION) VALUES ('Y2', 'IC', 'INWARD')",
				"INSERT INTO INWARDBATCHHEADER (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, STATUS) VALUES ('Y2', 'Y2', 'IC', 4, DATE '2026-12-17', 'U')",
				"INSERT INTO BANKMASTER (BANK, BANKNAME) VALUES ('Y2', 'REMIT BANK')", "INSERT INTO IBRMASTER (BANK, BRANCH, IBRNUMERIC) VALUES ('Y2', 'Y2', 77)");
		// Pays pay orders 201 and 202, each for 500, through batch 4 of clearing type IC.
		for (long no = 201; no <= 202; no++) {
			OutRemRegister reg = new OutRemRegister();
			reg.setBank("Y2");
			reg.setInstrumentCode("PO");
			reg.setInstrumentSeries("PA");
			reg.setInstrumentNo(no);
			reg.setInstrumentAmount(500);
			reg.setModeOfPayment("L");
			RemitInstrumentInfo info = new RemitInstrumentInfo();
			info.setBankCode("Y2");
			info.setBranchCode("Y2");
			info.setCurrentDate(Date.valueOf("2026-12-17"));
			info.setUserCode("CLERK");
			info.setShortDesc("PO");
			info.setClearingType("IC");
			info.setBatchNo(4);
			info.setInstrBank("Y2");
			info.setOutRemRegister(reg);
			// The type passed is the seeded PO row, which sets numbering per branch.
			info.setInstrumentType(remit.fetchInstrumentType("Y2", "PO"));
			remit.doInwardPaymentEntry(info);
		}
		// Instrument 201 received register serial 1 and 202 received serial 2, in payment order.
		assertEquals("201:1 202:2", one("SELECT GROUP_CONCAT(CONCAT(INSTRUMENTNO, ':', REGISTERSRNO) ORDER BY INSTRUMENTNO SEPARATOR ' ') FROM INREMREGISTER WHERE BANK = 'Y2'"));
		// The counter row created by the first payment ends at LASTINREMSRNO 2 for PO and IBR 77.
		assertEquals("2", one("SELECT LASTINREMSRNO FROM REMSRLNOBRWISE WHERE BANK = 'Y2' AND INSTRUMENTCODE = 'PO' AND IBRNUMERIC = 77"));
	}

	@Test
	void stopPaymentMarksRegisterAndRecordsPendingStop() throws Exception {
		// Stops draft 101, the one setUp seeded as issued. It is identified by code, series and
		// number.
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
		// The LOSTINSTRUMENTS row holds status S, the clerk, the remark as reason, and the
		// branch's current day as entered date rather than the date of issue set on the request.
		// It has no officer yet, shown as '-'.
		assertEquals("S CLERK PAYEE REPORTS LOSS 2026-12-17 -", one("SELECT CONCAT(INSTRUMENTSTATUS, ' ', USERID, ' ', REASON, ' ',"
				+ " TO_CHAR(ENTEREDDATE, 'YYYY-MM-DD'), ' ', NVL(OFFICERID, '-')) FROM LOSTINSTRUMENTS WHERE BANK = 'Y2' AND INSTRUMENTNO = 101"));
	}

	/** IRemitMgr.insertStopInstruments: drafts 301 to 303 of a member bank's branch entered as stopped by the clerk. */
	@Test
	void stopOfARangeOfAnotherBanksDraftsRecordsEachNumber() throws Exception {
		// Seeds member bank 4468 and its branch 12; the stop names them as the issuing bank and
		// branch.
		TestServer.sql("DELETE FROM MASBANKMASTER WHERE MASBANK = 4468", "DELETE FROM MASBRANCHMASTER WHERE MASBANK = 4468",
				"INSERT INTO MASBANKMASTER (MASBANK, MASBANKNAME, MEMBERTYPE) VALUES (4468, 'MEMBER BANK', 'M')",
				"INSERT INTO MASBRANCHMASTER (MASBANK, MASBRANCH, MASBRANCHNAME, MEMBERTYPE) VALUES (4468, 12, 'MEMBER BRANCH', 'M')");
		LostInstrument stop = new LostInstrument();
		stop.setBank("Y2");
		stop.setBranch("Y2");
		stop.setBankFrom("4468");
		stop.setBranchFrom("12");
		stop.setInstrumentCode("DD");
		stop.setInstrumentSeries("MB");
		stop.setInstrumentNo(301);
		stop.setEnteredDate(Date.valueOf("2026-12-17"));
		stop.setUserId("CLERK");
		// The range runs from instrument number 301, set above, to the last number 303 passed
		// here; OFFICER is the second argument.
		remit.insertStopInstruments(stop, "OFFICER", 303);
		// Each number in the range gets its own row with status S: three rows for 301 to 303
		// inclusive.
		assertEquals("301 S, 302 S, 303 S", one("SELECT GROUP_CONCAT(CONCAT(INSTRUMENTNO, ' ', INSTRUMENTSTATUS) ORDER BY INSTRUMENTNO SEPARATOR ', ') FROM LOSTINSTRUMENTS WHERE BANK = 'Y2'"));
	}

	/**
	 * Identifies draft 101 from setUp by bank, branch, code, number, register serial R1 and drawee
	 * branch, and carries the paid date to mark.
	 */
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
	void paidMarkingRejectedThenAuthorised() throws Exception {
		// Paid marking stays pending until it is authorised or rejected.
		OutRemRegister[] regs = { paid() };
		remit.updatePaidDate(regs);
		// After marking, the branch's count of instruments awaiting a decision is 1.
		assertEquals(1, remit.countMarkedPaidInstruments("Y2", "Y2"));
		// Rejecting with R drops the count back to 0.
		remit.authoriseOrRejectMarkedPaidRecords(regs, "R");
		assertEquals(0, remit.countMarkedPaidInstruments("Y2", "Y2"));
		// The same draft is marked again and then authorised with A.
		remit.updatePaidDate(regs);
		remit.authoriseOrRejectMarkedPaidRecords(regs, "A");
		// Only after authorisation does the register hold the paid date with DEBITRECVSTATUS A.
		assertEquals("2026-12-16 A", one("SELECT CONCAT(TO_CHAR(PAIDDATE, 'YYYY-MM-DD'), ' ', DEBITRECVSTATUS) FROM OUTREMREGISTER WHERE BANK = 'Y2'"));
	}

	@Test
	void reconciliationEnteredThenAuthorisedWithoutPostingForAdvisedType() throws Exception {
		// Inward register row for DD 55 of series CD under serial I1, not yet reconciled.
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
		// ENTRY records the statement date with RECSTATUS E but leaves RECDATE empty, which the
		// next query shows as '-'.
		remit.updateStatementDate(new ReconciliationInfo[0], regs, "ENTRY");
		assertEquals("E 2026-12-15 -", one("SELECT CONCAT(RECSTATUS, ' ', TO_CHAR(STATEMENTDATE, 'YYYY-MM-DD'), ' ', NVL(TO_CHAR(RECDATE, 'YYYY-MM-DD'), '-')) FROM INREMREGISTER WHERE BANK = 'Y2'"));
		// AUTHORIZE returns one number per register. Here it is 0 for this DD, the case the test
		// name calls authorising without posting.
		assertEquals(0, remit.authorizeRejectRecon(new ReconciliationInfo[0], regs, "AUTHORIZE")[0]);
		// Authorisation turns RECSTATUS to A and fills RECDATE with the reconciliation date set on
		// the register object.
		assertEquals("A 2026-12-15 2026-12-17", one("SELECT CONCAT(RECSTATUS, ' ', TO_CHAR(STATEMENTDATE, 'YYYY-MM-DD'), ' ', TO_CHAR(RECDATE, 'YYYY-MM-DD')) FROM INREMREGISTER WHERE BANK = 'Y2'"));
	}

	@Test
	void travellersChequeStockOfAgentPricedAtInventoryRate() throws Exception {
		// Seeds the agent: a forex agent row with mirror account 9001 and ISN 900, issue schedule
		// 4, one inventory cheque of series TA at rate 82.5, and a stock header of series TA at
		// rate 80.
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
		// The query names agent, currency, schedule, instrument code and series.
		TCGCHeader header = remit.getTCGCDetails(query);
		// The returned rate is the inventory cheque's 82.5, not the stock header's 80.
		assertEquals(82.5, header.getExchangeRate());
		assertEquals(4, header.getScheduleNumber());
		// The account key is the agent's mirror account from FOREXAGENTS: number 9001, ISN 900.
		assertEquals("9001 900", header.getAccountKey().getAcctNo() + " " + header.getAccountKey().getAcctISN());
		// The same query object is reused with series ZZ, for which there is no stock; the failure
		// message must mention an invalid series.
		query.setSeries("ZZ");
		assertTrue(assertThrows(Exception.class, () -> remit.getTCGCDetails(query)).getMessage().contains("Invalid series"));
	}

	/**
	 * Business day of bank G5, used as the issue date and current date by the helpers below.
	 */
	static final Date G5_DAY = Date.valueOf("2026-12-17");

	/**
	 * Key of a G5 draft by register serial, series and number, drawn on the bank's own branch and
	 * paid by transfer (T). Used to authorise, cancel, duplicate and pay drafts.
	 */
	static OutRemRegister dd(String serialNo, String series, long instrumentNo) {
		OutRemRegister reg = new OutRemRegister();
		reg.setBank("G5");
		reg.setBranch("G5");
		reg.setInstrumentCode("DD");
		reg.setRegisterSerialNo(serialNo);
		reg.setInstrumentSeries(series);
		reg.setInstrumentNo(instrumentNo);
		reg.setDraweeBank("G5");
		reg.setDraweeBranch("G5");
		reg.setModeOfPayment("T");
		return reg;
	}

	/**
	 * Wraps a register in a request with G5's bank, branch and day and OFFICER as user, which
	 * authorisation calls use as is. issue switches the user to CLERK for entry.
	 */
	static RemitInstrumentInfo info(OutRemRegister reg) {
		RemitInstrumentInfo info = new RemitInstrumentInfo();
		info.setBankCode("G5");
		info.setBranchCode("G5");
		info.setCurrentDate(G5_DAY);
		info.setUserCode("OFFICER");
		info.setAction(10);
		info.setOutRemRegister(reg);
		return info;
	}

	/**
	 * Enters the issue of draft instrumentNo of series GA for amount, against transaction txnNo,
	 * debiting savings account 17501. It returns the register serial the manager assigns. The
	 * transaction is in local currency at rate 1, so its local equivalent equals the amount.
	 */
	static String issue(long instrumentNo, double amount, long txnNo) throws Exception {
		OutRemRegister reg = new OutRemRegister();
		reg.setBank("G5");
		reg.setBranch("G5");
		reg.setInstrumentCode("DD");
		reg.setInstrumentSeries("GA");
		reg.setInstrumentNo(instrumentNo);
		reg.setDateOfIssue(G5_DAY);
		reg.setInstrumentAmount(amount);
		reg.setPayeeName("PAYEE " + instrumentNo);
		reg.setTransactionNo(txnNo);
		Transaction txn = new Transaction();
		txn.setExchangeRate(1);
		txn.setLocalCurrencyEquivalent(amount);
		TransferDetail debit = new TransferDetail();
		debit.setModule("SB");
		debit.setScheme("SB1");
		debit.setAcctNo("17501");
		debit.setAcctIsn(17501);
		RemitInstrumentInfo entry = info(reg);
		entry.setUserCode("CLERK");
		entry.setTransaction(txn);
		entry.setTxnIndicator("TR");
		entry.setTransferDetail(debit);
		entry.setCustName("PURCHASER");
		// An empty InstrumentType is passed, yet the serials still follow the seeded DD type row,
		// as the GD1 and GD2 results show.
		entry.setInstrumentType(new InstrumentType());
		return remit.saveInstrumentIssue(entry);
	}

	/**
	 * Replaces each # in sql with the G5 bank filter. A query may therefore not carry its own
	 * WHERE before #, and conditions after it must start with AND.
	 */
	static String g5(String sql) throws Exception {
		return one(sql.replace("#", "WHERE BANK = 'G5'"));
	}

	@Test
	void draftsIssuedAgainstTheirPostingAuthorisedOnceThenCancelledDuplicatedAndTheDuplicatePaid() throws Exception {
		// Clears every table the chain writes for G5, including lock rows whose handle has G5G5
		// after its first three characters. It then seeds a transaction counter at 9500, type DD
		// with prefix GD and serial 1 paying into GL 17502, four accounts (savings 17501 with
		// 50000, drafts payable 17502, commission 17503, savings 17504), and entered batch 501.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'G5'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'G5'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'G5'",
				"DELETE FROM INSTRUMENTTYPES WHERE BANK = 'G5'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'G5'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'G5'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'G5'", "DELETE FROM TRANSACTIONS WHERE BANK = 'G5'", "DELETE FROM OUTREMREGISTER WHERE BANK = 'G5'",
				"DELETE FROM OUTREMHISTORY WHERE BANK = 'G5'", "DELETE FROM INREMREGISTER WHERE BANK = 'G5'", "DELETE FROM LOSTINSTRUMENTS WHERE BANK = 'G5'",
				"DELETE FROM MODULETYPES WHERE BANK = 'G5'", "DELETE FROM LOCKROWS WHERE HANDLEID LIKE '___G5G5%'", "INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('G5', 'SB', 'DD'), ('G5', 'GL', 'OT')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('G5', 'G5', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY) VALUES ('G5', 'REMIT BANK', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('G5', 'G5', 'T', 9500)",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, SHORTDESCRIPTION, INSTRUMENTOFTYPE, SRLNOBRNCHWISE, PREFIX, SERIALNO, INSTRMODULE, INSTRSCHEME,"
						+ " INSTRACCOUNTNO, INSTRMNTGLISN) VALUES ('G5', 'DD', 'DD', 'A', 'N', 'GD', 1, 'GL', 'DDP', '17502', 17502)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('G5', 'G5', 'SB', 'SB1', '17501', 17501, 'INR', 50000, 50000), ('G5', 'G5', 'GL', 'DDP', '17502', 17502, 'INR', 0, 0),"
						+ " ('G5', 'G5', 'GL', 'COM', '17503', 17503, 'INR', 0, 0), ('G5', 'G5', 'SB', 'SB1', '17504', 17504, 'INR', 0, 0)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, STATUS) VALUES ('G5', 'G5', 501, DATE '2026-12-17', 14000, 14000, 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, INSTRUMENTTYPE, TXNSTATUS) VALUES"
						+ " ('G5', 'G5', 501, 1, DATE '2026-12-17', 'TRDR', 'SB', 'SB1', '17501', 17501, 14000, NULL, 'E'),"
						+ " ('G5', 'G5', 501, 2, DATE '2026-12-17', 'TRCR', 'GL', 'DDP', '17502', 17502, 10000, 'DD', 'E'),"
						+ " ('G5', 'G5', 501, 3, DATE '2026-12-17', 'TRCR', 'GL', 'DDP', '17502', 17502, 4000, 'DD', 'E')");
		// Batch 501 debits 17501 by 14000 against two DD-typed credits to 17502, of 10000 and
		// 4000.
		TransferHeader remittance = new TransferHeader();
		remittance.setBank("G5");
		remittance.setBranch("G5");
		remittance.setBatchNo(501);
		// Authorising the batch returns the transaction numbers 9502 and 9503, taken from the
		// type-T counter, which stood at 9500.
		assertEquals("[9502, 9503]", Arrays.toString(remit.authOrRejectOutwardRemitTransfer("OFFICER", "A", null, remittance)));
		// Each issue is entered against the transaction of its credit line. The serials follow the
		// type row, prefix GD with 1 and then 2, and the method returns both joined.
		assertEquals("GD1 GD2", issue(1001, 10000, 9502) + " " + issue(1002, 4000, 9503));
		remit.authorizeRejectInstrumentIssue(dd("GD1", "GA", 1001), "OFFICER", "A", null, 0);
		remit.authorizeRejectInstrumentIssue(dd("GD2", "GA", 1002), "OFFICER", "A", null, 0);
		// A second authorisation of GD1 must fail because the draft is already authorised.
		assertThrows(Exception.class, () -> remit.authorizeRejectInstrumentIssue(dd("GD1", "GA", 1001), "OFFICER", "A", null, 0));
		// Both drafts end issued (I), entered by CLERK, authorised by OFFICER, and tied to their
		// own transaction numbers.
		assertEquals("GD1 I CLERK OFFICER 9502, GD2 I CLERK OFFICER 9503", g5("SELECT GROUP_CONCAT(CONCAT(REGISTERSRNO, ' ', INSTRUMENTSTATUS, ' ', USERID, ' ', OFFICERID, ' ', TXNNO)"
				+ " ORDER BY REGISTERSRNO SEPARATOR ', ') FROM OUTREMREGISTER #"));
		// Batch 501 posted once: 17501 fell from 50000 to 36000 and 17502 rose from 0 to 14000.
		// The ISN bound leaves out 17503 and 17504.
		assertEquals("36000 14000", g5("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER # AND ACCOUNTISN < 17503"));

		// Prepares a pending cancellation of GD2 directly in the tables: status C, a history row
		// with action C and an empty officer, and entered batch 502 moving 4000 back from 17502 to
		// 17501.
		TestServer.sql("UPDATE OUTREMREGISTER SET INSTRUMENTSTATUS = 'C' WHERE BANK = 'G5' AND REGISTERSRNO = 'GD2'",
				"INSERT INTO OUTREMHISTORY (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, REGISTERSRNO, ACTION, ACTIONDATE, ACTIONTXNNO, USERID, OFFICERID, MODEOFPMT)"
						+ " VALUES ('G5', 'G5', 'DD', 'GA', 1002, 'GD2', 'C', DATE '2026-12-17', 502, 'CLERK', '', 'T')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('G5', 'G5', 502, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('G5', 'G5', 502, 1, DATE '2026-12-17', 'TRDR', 'GL', 17502, 4000, 'E'), ('G5', 'G5', 502, 2, DATE '2026-12-17', 'TRCR', 'SB', 17501, 4000, 'E')");
		OutRemHistory cancelled = new OutRemHistory();
		cancelled.setModeOfPayment("T");
		RemitCancelInfo cancel = new RemitCancelInfo();
		cancel.setOutRemRegister(dd("GD2", "GA", 1002));
		cancel.setOutRemHistory(cancelled);
		cancel.setUserCode("OFFICER");
		cancel.setTransferBatchNo(502);
		cancel.setBranchCurrDate(G5_DAY);
		// Authorising the cancellation with A posts batch 502, whose effect shows in the final
		// balances.
		remit.authCancelOutRemit(cancel, "A");
		// The register keeps C, and the history row now carries OFFICER.
		assertEquals("C OFFICER", g5("SELECT CONCAT(R.INSTRUMENTSTATUS, ' ', H.OFFICERID) FROM OUTREMREGISTER R JOIN OUTREMHISTORY H ON H.BANK = R.BANK AND H.REGISTERSRNO = R.REGISTERSRNO"
				+ " WHERE R.BANK = 'G5' AND R.REGISTERSRNO = 'GD2'"));

		// Prepares a pending duplicate of GD1: a duplicate issue date on GD1, new row GD3 (series
		// GB, number 2001, status D), history pointing from GD3 back to GD1, and batch 503 taking
		// a 50 charge from 17501 to commission 17503.
		TestServer.sql("UPDATE OUTREMREGISTER SET DUPLICATEISSUEDT = DATE '2026-12-17' WHERE BANK = 'G5' AND REGISTERSRNO = 'GD1'",
				"INSERT INTO OUTREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, REGISTERSRNO, DRAWEEBANK, DRAWBRANCH, INSTRUMENTAMT, INSTRUMENTSTATUS,"
						+ " MODEOFPMT, TXNNO, USERID) VALUES ('G5', 'G5', 'DD', 'GB', 2001, 'GD3', 'G5', 'G5', 10000, 'D', 'T', 503, 'CLERK')",
				"INSERT INTO OUTREMHISTORY (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, REGISTERSRNO, OLDREGISTERSRNO, ACTION, ACTIONDATE, USERID, MODEOFPMT)"
						+ " VALUES ('G5', 'G5', 'DD', 'GA', 1001, 'GD3', 'GD1', 'D', DATE '2026-12-17', 'CLERK', 'T')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('G5', 'G5', 503, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('G5', 'G5', 503, 1, DATE '2026-12-17', 'TRDR', 'SB', 17501, 50, 'E'), ('G5', 'G5', 503, 2, DATE '2026-12-17', 'TRCR', 'GL', 17503, 50, 'E')");
		OutRemRegister duplicate = dd("GD3", "GB", 2001);
		duplicate.setTransactionNo(503);
		// The duplicate is authorised through the same request wrapper, carrying transaction 503
		// on its register.
		remit.authorizeOrRejectDuplicateInstrumentIssue(info(duplicate));
		assertEquals("GD1 D, GD2 C, GD3 I OFFICER", g5("SELECT GROUP_CONCAT(CONCAT(REGISTERSRNO, ' ', INSTRUMENTSTATUS, CASE WHEN REGISTERSRNO = 'GD3' THEN CONCAT(' ', OFFICERID) END)"
				+ " ORDER BY REGISTERSRNO SEPARATOR ', ') FROM OUTREMREGISTER #"));

		// Prepares a pending payment of GD3: the register is marked paid, inward row GI1 is
		// entered with payment batch 504, and batch 504 moves 10000 from 17502 to savings 17504.
		TestServer.sql("UPDATE OUTREMREGISTER SET INSTRUMENTSTATUS = 'P', PAIDDATE = DATE '2026-12-17' WHERE BANK = 'G5' AND REGISTERSRNO = 'GD3'",
				"INSERT INTO INREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, REGISTERSRNO, INSTRUMENTNO, INSTRUMENTSERIES, INSTRUMENTAMT, INSTRUMENTSTATUS, PMTBATCHNO, MODEOFPMT, USERID)"
						+ " VALUES ('G5', 'G5', 'DD', 'GI1', 2001, 'GB', 10000, 'E', 504, 'T', 'CLERK')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('G5', 'G5', 504, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('G5', 'G5', 504, 1, DATE '2026-12-17', 'TRDR', 'GL', 17502, 10000, 'E'), ('G5', 'G5', 504, 2, DATE '2026-12-17', 'TRCR', 'SB', 17504, 10000, 'E')");
		InRemRegister payment = new InRemRegister();
		payment.setModeOfPayment("T");
		payment.setPaymentBatchNo(504);
		RemitInstrumentInfo paid = info(dd("GD3", "GB", 2001));
		paid.setInRemRegister(payment);
		paid.setShortDesc("DD");
		// Authorising the inward payment posts batch 504.
		remit.doInwardPaymentAuth(paid);
		// The inward row GI1 becomes paid (P) with OFFICER.
		assertEquals("P OFFICER", g5("SELECT CONCAT(INSTRUMENTSTATUS, ' ', OFFICERID) FROM INREMREGISTER #"));
		// Final balances in ISN order. 17501 is 50000 - 14000 + 4000 - 50 = 39950. 17502 is 14000
		// - 4000 - 10000 = 0. 17503 holds the charge of 50, and 17504 the payment of 10000. Each
		// of the four batches therefore posted exactly once.
		assertEquals("39950 0 50 10000", g5("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER #"));
	}

	/** Bank 'P3': an outward remittance's instrument and charge lines in an open transfer batch modified (old lines and charge link out, new ones in). */
	@Test
	void outwardRemittanceModifiedReplacesItsInstrumentAndChargeLines() throws Exception {
		// Seeds bank P3: savings 550301 with 20000, drafts payable 550302, commission 550303, and
		// batch 31 (status T) debiting 550301 by 10100 against a 10000 draft credit (serial 2) and
		// a 100 commission credit (serial 3). A link row ties instrument serial 2 to charge serial
		// 3 under charge code DDC.
		TestServer.sql("DELETE FROM TRANSFERHEADER WHERE BANK = 'P3'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'P3'", "DELETE FROM INSTRCHRGTXNLNK WHERE BANK = 'P3'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'P3'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'P3'", "DELETE FROM MODULETYPES WHERE BANK = 'P3'",
				"DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'P3'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'P3'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('P3', 'P3', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY, ACCNOPADING, TTLLENOFACNO) VALUES ('P3', 'REMIT BANK', 'INR', 'Z', 3)",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('P3', 'SB', 'DD'), ('P3', 'GL', 'OT')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED, INTERESTASANDWHEN) VALUES ('P3', 'P3', 'GL', 'DDP', 'DD PAYABLE', 'Y', 'N'),"
						+ " ('P3', 'P3', 'GL', 'COM', 'COMMISSION', 'Y', 'N')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('P3', 'P3', 'SB', 'SB1', '001', 550301, 'INR', 20000, 20000), ('P3', 'P3', 'GL', 'DDP', '002', 550302, 'INR', 0, 0), ('P3', 'P3', 'GL', 'COM', '003', 550303, 'INR', 0, 0)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, STATUS) VALUES ('P3', 'P3', 31, DATE '2026-12-17', 10100, 10100, 'T')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('P3', 'P3', 31, 1, DATE '2026-12-17', 'TRDR', 'SB', 'SB1', '001', 550301, 10100, 'E'), ('P3', 'P3', 31, 2, DATE '2026-12-17', 'TRCR', 'GL', 'DDP', '002', 550302, 10000, 'E'),"
						+ " ('P3', 'P3', 31, 3, DATE '2026-12-17', 'TRCR', 'GL', 'COM', '003', 550303, 100, 'E')",
				"INSERT INTO INSTRCHRGTXNLNK (BANK, BRANCH, TXNTYPE, GLISN, MODULE, SCHEME, ACCOUNTNO, BATCHNO, INSTRUMENTSRLNO, INSTRTXNNO, CHARGETRANSNO, CHARGECODE, DEFAULTCHARGEAMT,"
						+ " CHARGEAMOUNT, INSTRUMENTCODE) VALUES ('P3', 'P3', 'T', 550303, 'GL', 'COM', '003', 31, 2, 1, 3, 'DDC', 100, 100, 'DD')");
		// Names batch 31 and marks the call as a modification of the 10000 instrument at serial 2,
		// whose head is 550302.
		DHash request = new DHash();
		request.putString("strBank", "P3");
		request.putString("strBranch", "P3");
		request.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		request.putString("strUserID", "PCLERK");
		request.putLong("lngInstrmntGLiSN", 550302);
		request.putString("strInstrAccountNo", "002");
		request.putString("strInstrModule", "GL");
		request.putString("strInstrScheme", "DDP");
		request.putString("strInstrumentCode", "DD");
		request.putLong("lngBatchNo", 31);
		request.putBoolean("blnModify", true);
		request.putDouble("dblOldInstrAmt", 10000);
		request.putInt("intSrlNo", 2);
		request.putInt("InstrCount", 0);
		request.putString("strRecon", "N");
		request.putString("strProd", "OT");
		// The replacement instrument line: 8000 INR at rate 1, with its particulars.
		Hashtable<String, Object> instrument = new Hashtable<>();
		instrument.put("strParticulars", "DD TO PAYEE");
		instrument.put("strTransCurrency", "INR");
		instrument.put("dblTransAmt", 8000.0);
		instrument.put("dblExRate", 1.0);
		instrument.put("dblNRate", 1.0);
		// The charge line on commission head 550303 under code DDC, for 100.
		Hashtable<String, Object> charge = new Hashtable<>();
		charge.put("Module", "GL");
		charge.put("Scheme", "COM");
		charge.put("AccountNo", "003");
		charge.put("AccountISN", 550303L);
		charge.put("strTieredOrBanded", "B");
		charge.put("strDescription", "DD COMMISSION");
		charge.put("strChargeCode", "DDC");
		charge.put("Charges", 100.0);
		// One list per instrument, holding the instrument map followed by its charge maps.
		ArrayList<Object> all = new ArrayList<>();
		all.add(new ArrayList<Object>(Arrays.asList(instrument, charge)));
		OutwardRemitTransferCtlr outward = TestServer.lookup("OutwardRemitTransferCtlr");
		outward.doOutwardRemitTrsfrTxn(all, request, new String[] { "100" }, null);
		// Credits become 8000 + 100 = 8100, while the debit total stays at 10100.
		assertEquals("10100 8100", one("SELECT CONCAT(ROUND(TOTALDEBITAMOUNT), ' ', ROUND(TOTALCREDITAMOUNT)) FROM TRANSFERHEADER WHERE BANK = 'P3'"));
		// Serials 2 and 3 now hold 8000 and 100, both carrying the instrument's particulars, and
		// the debit at serial 1 is unchanged.
		assertEquals("1 TRDR 550301 10100, 2 TRCR 550302 8000 DD TO PAYEE, 3 TRCR 550303 100 DD TO PAYEE", one("SELECT GROUP_CONCAT(CONCAT(SERIALNO, ' ', TXNINDICATOR, ' ',"
				+ " ACCOUNTISN, ' ', ROUND(TXNAMOUNT), NVL2(PARTICULARS, CONCAT(' ', PARTICULARS), '')) ORDER BY SERIALNO SEPARATOR ', ') FROM TRANSFERDETAIL WHERE BANK = 'P3'"));
		// The charge link again ties instrument serial 2 to charge serial 3, with code DDC and
		// amount 100.
		assertEquals("2 3 DDC 100", one("SELECT CONCAT(INSTRUMENTSRLNO, ' ', CHARGETRANSNO, ' ', CHARGECODE, ' ', ROUND(CHARGEAMOUNT)) FROM INSTRCHRGTXNLNK WHERE BANK = 'P3'"));
	}

	/**
	 * Key of a G6 inward pay order, entered by OFFICER, with the statement date one day before the
	 * reconciliation date.
	 */
	static InRemRegister po(String serialNo, long instrumentNo, String instrumentCode) {
		InRemRegister reg = new InRemRegister();
		reg.setBank("G6");
		reg.setBranch("G6");
		reg.setInstrumentCode(instrumentCode);
		reg.setInstrumentSeries("PA");
		reg.setInstrumentNo(instrumentNo);
		reg.setRegisterSerialNo(serialNo);
		reg.setStatementdate(Date.valueOf("2026-12-16"));
		reg.setRecdate(Date.valueOf("2026-12-17"));
		reg.setUserId("OFFICER");
		return reg;
	}

	@Test
	void payOrdersReconciledWithTheirPostingFromTheHeadOfficeAccount() throws Exception {
		// Seeds G6: batch counter B at 600 and transaction counter T at 9600, and type PO paying
		// into 17602. BRANCHMASTER_HO maps branch SCB to account 17601, and the NOT EXISTS guard
		// keeps that bank-independent row from being inserted twice across runs. Three inward rows
		// follow: PO 61 for 3000, PO 62 for 2000, and PX 63 for 900, whose type has no
		// INSTRUMENTTYPES row.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'G6'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'G6'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'G6'",
				"DELETE FROM INSTRUMENTTYPES WHERE BANK = 'G6'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'G6'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'G6'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'G6'", "DELETE FROM TRANSACTIONS WHERE BANK = 'G6'", "DELETE FROM INREMREGISTER WHERE BANK = 'G6'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('G6', 'G6', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY, ACCNOPADING, TTLLENOFACNO) VALUES ('G6', 'RECON BANK', 'INR', 'Z', 5)",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('G6', 'G6', 'B', 600), ('G6', 'G6', 'T', 9600)",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, SHORTDESCRIPTION, INSTRUMENTOFTYPE, INSTRBANK, INSTRBRANCH, INSTRMODULE, INSTRSCHEME, INSTRACCOUNTNO,"
						+ " INSTRMNTGLISN) VALUES ('G6', 'PO', 'PO', 'M', 'G6', 'G6', 'GL', 'POP', '17602', 17602)",
				"INSERT INTO BRANCHMASTER_HO (BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) SELECT 'SCB', 'GL', 'HOA', '17601', 17601 FROM DUAL"
						+ " WHERE NOT EXISTS (SELECT 1 FROM BRANCHMASTER_HO WHERE BRANCH = 'SCB')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('G6', 'G6', 'GL', 'HOA', '17601', 17601, 'INR', 0, 0), ('G6', 'G6', 'GL', 'POP', '17602', 17602, 'INR', 0, 0)",
				"INSERT INTO INREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, REGISTERSRNO, INSTRUMENTNO, INSTRUMENTSERIES, INSTRUMENTAMT, CURRENCYCODE) VALUES"
						+ " ('G6', 'G6', 'PO', 'PR1', 61, 'PA', 3000, 'INR'), ('G6', 'G6', 'PO', 'PR2', 62, 'PA', 2000, 'INR'), ('G6', 'G6', 'PX', 'PR3', 63, 'PA', 900, 'INR')");
		// Only the two PO rows are reconciled. PR3 is left out and checked separately at the end.
		InRemRegister[] regs = { po("PR1", 61, "PO"), po("PR2", 62, "PO") };
		regs[0].setInstrumentAmount(3000);
		regs[0].setCurrencyCode("INR");
		regs[1].setInstrumentAmount(2000);
		regs[1].setCurrencyCode("INR");
		// ENTRY records the statement dates before AUTHORIZE can act on them.
		remit.updateStatementDate(new ReconciliationInfo[0], regs, "ENTRY");
		// Authorisation posts one batch per pay order, numbered from the B counter: 601 and 602.
		assertEquals("[601, 602]", Arrays.toString(remit.authorizeRejectRecon(new ReconciliationInfo[0], regs, "AUTHORIZE")));
		// Head-office account 17601 is debited 3000 + 2000 = 5000, and pay-order head 17602 is
		// credited the same.
		assertEquals("-5000 5000", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'G6'"));
		// Each batch holds a debit from 17601 and a credit to 17602 for its order's amount, listed
		// in transaction number order.
		assertEquals("601 TRDR 17601 3000, 601 TRCR 17602 3000, 602 TRDR 17601 2000, 602 TRCR 17602 2000", one("SELECT GROUP_CONCAT(CONCAT(BATCHNO, ' ', TXNINDICATOR, ' ',"
				+ " ACCOUNTISN, ' ', ROUND(TXNAMOUNT)) ORDER BY TXNNO SEPARATOR ', ') FROM TRANSACTIONS WHERE BANK = 'G6'"));
		// PR3 was not part of the call, so its RECSTATUS stays null, shown as '-'.
		assertEquals("PR1 A, PR2 A, PR3 -", one("SELECT GROUP_CONCAT(CONCAT(REGISTERSRNO, ' ', NVL(RECSTATUS, '-')) ORDER BY REGISTERSRNO SEPARATOR ', ') FROM INREMREGISTER WHERE BANK = 'G6'"));
		// Authorising PR3, whose type PX has no instrument type row, must fail.
		assertThrows(Exception.class, () -> remit.authorizeRejectRecon(new ReconciliationInfo[0], new InRemRegister[] { po("PR3", 63, "PX") }, "AUTHORIZE"));
	}

	/**
	 * One stock line of a G7 travellers cheque in the given denomination: schedule 4, series TA,
	 * rate 82.5, 10 available and 1 required.
	 */
	static TCGCHeader tc(double denomination) {
		TCGCHeader header = new TCGCHeader();
		header.setBank("G7");
		header.setBranch("G7");
		header.setAgentCode("AMX");
		header.setScheduleNumber(4);
		header.setInstrumentCode("TC");
		header.setCurrencyCode("USD");
		header.setSeries("TA");
		header.setDenomValue(denomination);
		header.setExchangeRate(82.5);
		header.setAvailableQuantity(10);
		header.setRequiredQuantity(1);
		return header;
	}

	/**
	 * One voucher leg on account acctIsn, in INR at rate 1, with the amount also as the local
	 * equivalent. The scheme is the module plus 1 (SB gives SB1, GL gives GL1), matching the
	 * seeded accounts.
	 */
	static Voucher leg(String indicator, String module, long acctIsn, double amount) {
		TransferDetail detail = new TransferDetail();
		detail.setBank("G7");
		detail.setBranch("G7");
		detail.setTransactionIndicator(indicator);
		detail.setModule(module);
		detail.setScheme(module + "1");
		detail.setAcctNo(String.valueOf(acctIsn));
		detail.setAcctIsn(acctIsn);
		detail.setTransactionAmount(amount);
		detail.setLocalCurrencyEquivalent(amount);
		detail.setExchangeRate(1);
		detail.setCurrencyCode("INR");
		detail.setParticulars("TC SALE");
		Voucher voucher = new Voucher(detail);
		voucher.setBranchCode("G7");
		return voucher;
	}

	@Test
	void travellersChequesOfTwoDenominationsIssuedAndTheirSaleAuthorisedOnce() throws Exception {
		// Seeds G7: counters B at 700 and T at 9700, savings 17701 with 50000, GL 17702, schedule
		// 4 with last batch 10, and one inventory cheque plus one stock header for each of the
		// denominations 100 and 50.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'G7'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'G7'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'G7'",
				"DELETE FROM MODULETYPES WHERE BANK = 'G7'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'G7'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'G7'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'G7'", "DELETE FROM TRANSACTIONS WHERE BANK = 'G7'", "DELETE FROM TCGCSCHEDULES WHERE BANK = 'G7'",
				"DELETE FROM TCGCINVENTORY WHERE BANK = 'G7'", "DELETE FROM TCGCHEADER WHERE BANK = 'G7'", "DELETE FROM TCGCISSUEDETAILS WHERE BANK = 'G7'",
				"DELETE FROM TCGCPURHEADER WHERE BANK = 'G7'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('G7', 'G7', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY) VALUES ('G7', 'TC BANK', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('G7', 'G7', 'B', 700), ('G7', 'G7', 'T', 9700)",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('G7', 'SB', 'DD'), ('G7', 'GL', 'OT')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('G7', 'G7', 'SB', 'SB1', '17701', 17701, 'INR', 50000, 50000), ('G7', 'G7', 'GL', 'GL1', '17702', 17702, 'INR', 0, 0)",
				"INSERT INTO TCGCSCHEDULES (BANK, BRANCH, AGENTCODE, SCHEDULENO, SCHEDULEDATE, SCHEDULESTATUS, LASTBATCHNO) VALUES ('G7', 'G7', 'AMX', 4, DATE '2026-12-01', 'O', 10)",
				"INSERT INTO TCGCINVENTORY (BANK, BRANCH, INSTRUMENTCODE, DENOMVALUE, AGENTCODE, INSTRUMENTNO, CURRENCYCODE, EXCHANGERATE, INSTRUMENTSTATUS, SERIES) VALUES"
						+ " ('G7', 'G7', 'TC', 100, 'AMX', 1, 'USD', 82.5, 'A', 'TA'), ('G7', 'G7', 'TC', 50, 'AMX', 2, 'USD', 82.5, 'A', 'TA')",
				"INSERT INTO TCGCHEADER (BANK, BRANCH, INSTRUMENTCODE, DENOMVALUE, AGENTCODE, CURRENCYCODE, EXCHANGERATE, SERIES, AVAILABLEQTY, STATUS) VALUES"
						+ " ('G7', 'G7', 'TC', 100, 'AMX', 'USD', 82.5, 'TA', 10, 'A'), ('G7', 'G7', 'TC', 50, 'AMX', 'USD', 82.5, 'TA', 10, 'A')");
		OutRemRegister buyer = new OutRemRegister();
		buyer.setBank("G7");
		buyer.setBranch("G7");
		buyer.setPurchaser("TRAVELLER");
		buyer.setModeOfPayment("T");
		Transaction sale = new Transaction();
		// The sale amount is 12375: one cheque of 100 and one of 50 at rate 82.5 make 150 x 82.5 =
		// 12375.
		sale.setTransactionAmount(12375);
		sale.setExchangeRate(82.5);
		VoucherInfo vouchers = new VoucherInfo();
		// Debits the buyer's savings and credits GL 17702 for the whole sale.
		vouchers.setVouchers(new Voucher[] { leg("TRDR", "SB", 17701, 12375), leg("TRCR", "GL", 17702, 12375) });
		InstrumentType tcType = new InstrumentType();
		tcType.setInstrumentCode("TC");
		RemitInstrumentInfo issue = new RemitInstrumentInfo();
		issue.setBankCode("G7");
		issue.setBranchCode("G7");
		issue.setCurrentDate(Date.valueOf("2026-12-17"));
		issue.setUserCode("CLERK");
		issue.setOutRemRegister(buyer);
		issue.setTransaction(sale);
		issue.setInstrumentType(tcType);
		issue.setVoucherInfo(vouchers);
		// The remittance account is 17702, the same head the credit leg posts to.
		AccountKey mirror = new AccountKey("G7", "G7", "GL", "GL1", "17702");
		mirror.setAcctISN(17702);
		issue.setRemitAcctKey(mirror);
		issue.setBaseCurrency("INR");
		issue.setAcctCurrencyCode("INR");
		issue.setTxnCurrencyCode("INR");
		issue.setExRate(1);
		// One header per denomination, each requiring one cheque.
		issue.addTCGCHeader(tc(100));
		issue.addTCGCHeader(tc(50));
		// The issue returns transfer batch 701, one past the B counter's 700.
		long batchNo = remit.doTCGCIssue(issue).getBatchNo();
		assertEquals(701, batchNo);
		// The issue read its schedule's last batch; a TC's details are then not taken from a transfer transaction.
		TestServer.sql("INSERT INTO TRANSACTIONS (TXNNO, ENTEREDDATE, BANK, BRANCH, INSTRUMENTTYPE, ACCOUNTISN, TXNINDICATOR, TXNSTATUS)"
				+ " VALUES (9801, DATE '2026-12-17', 'G7', 'G7', 'TC', 17702, 'TRCR', 'A')");
		// Points at transaction 9801, which credits the TC type's GL account 17702.
		OutRemRegister register = new OutRemRegister();
		register.setBank("G7");
		register.setBranch("G7");
		register.setTransactionNo(9801);
		register.setInstrumentCode("TC");
		tcType.setInstrumentGlIsn(17702);
		RemitInstrumentInfo details = new RemitInstrumentInfo();
		details.setOutRemRegister(register);
		details.setInstrumentType(tcType);
		details.setCurrentDate(Date.valueOf("2026-12-17"));
		details.setShortDesc("TC");
		// Looking up issue details by that transaction must fail with the transfer-not-allowed
		// message.
		assertTrue(assertThrows(Exception.class, () -> remit.fetchInstrumentDetailsForInstrumentIssue(details)).getMessage().contains("Transfer not allowed for this transaction no"));
		TCGCPurchaseHeader purchase = new TCGCPurchaseHeader();
		purchase.setBank("G7");
		purchase.setBranch("G7");
		purchase.setInstrumentCode("TC");
		purchase.setPaymentBatchNo(batchNo);
		// Authorising by payment batch 701 posts the sale.
		remit.authorizeRejectTCGCIssue(purchase, "OFFICER", "A");
		// A second authorisation of the same batch must fail.
		assertThrows(Exception.class, () -> remit.authorizeRejectTCGCIssue(purchase, "OFFICER", "A"));
		// 17701 holds 50000 - 12375 = 37625 and 17702 holds 12375, so the sale posted exactly
		// once.
		assertEquals("37625 12375", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'G7'"));
		// Both cheques are issued (I) on the business day, into batches 11 and 12, which follow
		// the schedule's last batch 10.
		assertEquals("1 I 11 2026-12-17, 2 I 12 2026-12-17", one("SELECT GROUP_CONCAT(CONCAT(INSTRUMENTNO, ' ', INSTRUMENTSTATUS, ' ', BATCHNO, ' ', TO_CHAR(ISSUEDATE, 'YYYY-MM-DD'))"
				+ " ORDER BY INSTRUMENTNO SEPARATOR ', ') FROM TCGCINVENTORY WHERE BANK = 'G7'"));
		// MIN and MAX of the detail officers both being OFFICER shows that every issue detail row
		// carries the authoriser. The purchase header reads A.
		assertEquals("A OFFICER OFFICER", one("SELECT CONCAT(P.STATUS, ' ', MIN(D.OFFICERID), ' ', MAX(D.OFFICERID)) FROM TCGCPURHEADER P, TCGCISSUEDETAILS D"
				+ " WHERE P.BANK = 'G7' AND D.BANK = 'G7' GROUP BY P.STATUS"));
	}

	/** RemitCtlr TC/GC issue lines: one per instrument written (createRecord), read back and undone with the instrument freed (deleteRec); bank 'N4'. */
	@Test
	void tcgcPaymentLinesWrittenThenUndoneFreeingTheInstruments() throws Exception {
		// Two cheques, 540401 and 540402 of series NQ, are seeded already issued (I).
		TestServer.sql("DELETE FROM TCGCPMTDETAILS WHERE BANK = 'N4'", "DELETE FROM TCGCINVENTORY WHERE BANK = 'N4'",
				"INSERT INTO TCGCINVENTORY (BANK, BRANCH, INSTRUMENTCODE, DENOMVALUE, AGENTCODE, INSTRUMENTNO, SERIES, INSTRUMENTSTATUS) VALUES"
						+ " ('N4', 'N4', 'TC', 50, 'AMX', 540401, 'NQ', 'I'), ('N4', 'N4', 'TC', 50, 'AMX', 540402, 'NQ', 'I')");
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// Writes one line per cheque with serial 1 and then 2. sr is the number minus 540399,
		// giving 2 and then 3. TEMPFR is the cheque's own number, and TEMPTO is the last number of
		// the range.
		for (long no = 540401; no <= 540402; no++) {
			dm.ejb.utils.DHash line = new dm.ejb.utils.DHash();
			line.putString("BANK", "N4");
			line.putString("BRANCH", "N4");
			line.putLong("SCHEDNO", 5404);
			line.putDate("CURRENTDAY", Date.valueOf("2026-12-17"));
			line.putLong("BATCHNO", 7);
			line.putString("SERIALNO", String.valueOf(no - 540400));
			line.putString("AGENTCODE", "AMX");
			line.putString("INSTRSERIES", "NQ");
			line.putLong("TEMPFR", no);
			line.putDouble("DENOM", 50);
			line.putString("CURRCODE", "USD");
			line.putDouble("EQAMOUNT", 4125);
			line.putDouble("RATE", 82.5);
			line.putLong("TEMPTO", 540402);
			line.putLong("sr", no - 540399);
			line.putString("strInstrCode", "TC");
			// createRecord returns 1 for each line written.
			assertEquals(1, ctlr.createRecord(line));
		}
		// Each line holds number, series, denomination 50, local amount 4125 (50 x 82.5), the day,
		// and record type E.
		assertEquals("540401 NQ 50 4125 2026-12-17 E, 540402 NQ 50 4125 2026-12-17 E", one("SELECT GROUP_CONCAT(CONCAT(INSTRUMENTNUMBER, ' ', SERIES, ' ', ROUND(DENOMINATION),"
				+ " ' ', ROUND(AMOUNT), ' ', TO_CHAR(TXNDATE, 'YYYY-MM-DD'), ' ', RECORDTYPE) ORDER BY SRLNO SEPARATOR ', ') FROM TCGCPMTDETAILS WHERE BANK = 'N4'"));
		dm.ejb.utils.DHash batch = new dm.ejb.utils.DHash();
		batch.putLong("lngSchedNo", 5404);
		batch.putLong("lngBatchNo", 7);
		assertEquals(2, ctlr.deleteRec(batch));
		assertEquals("A A", one("SELECT GROUP_CONCAT(INSTRUMENTSTATUS SEPARATOR ' ') FROM TCGCINVENTORY WHERE BANK = 'N4'"));
	}

	/** RemitCtlr.addOutRemInstrEntry: a draft entered in the outward register with its status and transaction numbers; bank 'N6'. */
	@Test
	void draftIssueEnteredThroughRemitCtlr() throws Exception {
		TestServer.sql("DELETE FROM OUTREMREGISTER WHERE BANK = 'N6'");
		dm.ejb.utils.DHash entry = new dm.ejb.utils.DHash();
		entry.putString("strBank", "N6");
		entry.putString("strBranch", "N6");
		entry.putString("strInstrumentCode", "DD");
		// The register serial 17 is supplied by the caller, not generated.
		entry.putLong("lngRegisterSrNo", 17);
		entry.putString("strInstrSeries", "NA");
		entry.putLong("lngInstrNo", 540601);
		entry.putDate("dtDateofIssue", Date.valueOf("2026-12-17"));
		entry.putString("strPurchaser", "BUYER");
		entry.putString("strModeOfPmt", "T");
		entry.putString("strPayeeName", "PAYEE");
		entry.putString("strDraweeBank", "N6");
		entry.putString("strDraweeBranch", "N6X");
		entry.putString("strCurrCodeInst", "INR");
		entry.putString("strUserID", "CLERK");
		entry.putString("strInstrumentStatus", "E");
		entry.putLong("lngAccountISN", 540602);
		entry.putDouble("lngTxnAmtInstTransInfo", 7500);
		entry.putDouble("dbExchangeRateIns", 1);
		entry.putDouble("dbLCYEquivalentIns", 7500);
		entry.putDouble("dbCommissionInst", 25);
		entry.putDouble("dbOtherChargesInst", 0);
		entry.putDouble("dbWaiverAmount", 0);
		entry.putLong("lngTxnNoIns", 5406);
		entry.putLong("lngCommTxnNoInst", 5407);
		entry.putLong("lngOtherChargesTxnNoInst", 0);
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// addOutRemInstrEntry returns 1 for the one register row it inserts.
		assertEquals(1, ctlr.addOutRemInstrEntry(entry));
		// The row holds amount 7500, status E, transaction 5406, commission transaction 5407, and
		// the entering clerk.
		assertEquals("17 NA 540601 7500 E 5406 5407 CLERK", one("SELECT CONCAT(REGISTERSRNO, ' ', INSTRUMENTSERIES, ' ', INSTRUMENTNO, ' ', ROUND(INSTRUMENTAMT), ' ',"
				+ " INSTRUMENTSTATUS, ' ', TXNNO, ' ', COMMTXNNO, ' ', USERID) FROM OUTREMREGISTER WHERE BANK = 'N6'"));
	}

	/** RemitCtlr.addInstrDebit: two debit lines of a batch take the batch's next serials; bank 'N7'. */
	@Test
	void instrumentDebitLinesTakeTheBatchsNextSerials() throws Exception {
		TestServer.sql("DELETE FROM TRANSFERDETAIL WHERE BANK = 'N7'");
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// Both lines pass serial 0 for the same batch 540799.
		for (double amount : new double[] { 100, 250 }) {
			dm.ejb.utils.DHash line = new dm.ejb.utils.DHash();
			line.putLong("lngBatchNo", 540799);
			line.putLong("lngSerialNo", 0);
			line.putDate("dtBatchCreateDt", Date.valueOf("2026-12-17"));
			line.putString("strBank", "N7");
			line.putString("strBranch", "N7");
			line.putString("strModule", "SB");
			line.putString("strScheme", "SB1");
			line.putString("strAccountNo", "540701");
			line.putLong("lngAccountISN", 540701);
			line.putString("strCurrencyCode", "INR");
			line.putDouble("dblTxnAmount", amount);
			line.putDouble("dblExchRate", 1);
			line.putDouble("dblLCYEquivalent", amount);
			line.putString("strInstrumentType", "TC");
			line.putString("strTxnIndicator", "TRDR");
			line.putString("strTxnStatus", "E");
			line.putString("strParticulars", "TC SALE");
			line.putString("strOperatorID", "CLERK");
			line.putDate("dtEnteredTime", Date.valueOf("2026-12-17"));
			// Each call returns 1 for the one line it inserts.
			assertEquals(1, ctlr.addInstrDebit(line));
		}
		// The stored serials 1 and 2 show that the controller numbers lines within the batch
		// itself. Each line also has TXNTYPE TCGC and a value-dating date equal to the day passed,
		// although no value date key is set.
		assertEquals("1 100 TCGC 2026-12-17, 2 250 TCGC 2026-12-17", one("SELECT GROUP_CONCAT(CONCAT(SERIALNO, ' ', ROUND(TXNAMOUNT), ' ', TXNTYPE, ' ',"
				+ " TO_CHAR(VALUEDATINGDATE, 'YYYY-MM-DD')) ORDER BY SERIALNO SEPARATOR ', ') FROM TRANSFERDETAIL WHERE BANK = 'N7'"));
	}

	/** RemitCtlr.addNewLostRecs: an outward draft marked lost: its history, the lost instrument row and its register status (9229); bank 'N8'. */
	@Test
	void draftMarkedLostThroughRemitCtlr() throws Exception {
		// Seeds issued draft 540801 of series NL under register serial NR1.
		TestServer.sql("DELETE FROM OUTREMREGISTER WHERE BANK = 'N8'", "DELETE FROM OUTREMHISTORY WHERE BANK = 'N8'", "DELETE FROM LOSTINSTRUMENTS WHERE BANK = 'N8'",
				"INSERT INTO OUTREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, REGISTERSRNO, DRAWBRANCH, INSTRUMENTSTATUS)"
						+ " VALUES ('N8', 'N8', 'DD', 'NL', 540801, 'NR1', 'N8X', 'I')");
		// Carries the fields of the lost row and the history row.
		dm.ejb.utils.DHash lost = new dm.ejb.utils.DHash();
		lost.putString("strBank", "N8");
		lost.putString("strBranch", "N8");
		lost.putString("strInstrumentCode", "DD");
		lost.putString("strInstrumentSeries", "NL");
		lost.putLong("lngInstrumentNo", 540801);
		lost.putString("strRegisterSrNo", "NR1");
		lost.putString("strModeOfPayment", "T");
		lost.putString("strAction", "L");
		lost.putString("strActionReason", "LOST IN POST");
		lost.putString("strShortDescription", "DD");
		lost.putString("strReason", "LOST IN POST");
		lost.putString("strInstrumentStatus", "L");
		lost.putString("strUserID", "CLERK");
		lost.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		lost.putDate("dtEnteredDate", Date.valueOf("2026-12-17"));
		lost.putDate("dtInstDate", Date.valueOf("2026-12-01"));
		// A separate map carries the register key and its new status, L.
		dm.ejb.utils.DHash status = new dm.ejb.utils.DHash();
		status.putString("strInstrumentStatus", "L");
		status.putString("strBank", "N8");
		status.putString("strBranch", "N8");
		status.putString("strRegisterSrNo", "NR1");
		status.putString("strInstrumentCode", "DD");
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// One call writes the history row and the lost row and changes the register status, then
		// returns 1.
		assertEquals(1, ctlr.addNewLostRecs(lost, status));
		// The register reads L, with exactly one lost row and one history row for the draft.
		assertEquals("L 1 1", one("SELECT CONCAT(R.INSTRUMENTSTATUS, ' ', (SELECT COUNT(*) FROM LOSTINSTRUMENTS WHERE BANK = 'N8' AND INSTRUMENTNO = 540801), ' ',"
				+ " (SELECT COUNT(*) FROM OUTREMHISTORY WHERE BANK = 'N8' AND REGISTERSRNO = 'NR1')) FROM OUTREMREGISTER R WHERE R.BANK = 'N8'"));
		// Authorisation names the instrument by code, series and number, passed as text.
		dm.ejb.utils.DHash auth = new dm.ejb.utils.DHash();
		auth.putString("strBank", "N8");
		auth.putString("strBranch", "N8");
		auth.putString("strAction", "A");
		auth.putString("strUserId", "OFFICER");
		auth.putString("strInstrumentCode", "DD");
		auth.putString("strInstrumentSeries", "NL");
		auth.putString("strInstrNo", "540801");
		auth.putString("strInstrumentStatus", "L");
		// The reply map reports SUCCESS under Msg.
		assertEquals("SUCCESS", ctlr.authLostInstrMarkOrRevoke(auth).get("Msg"));
		// The lost row keeps L and gains OFFICER.
		assertEquals("L:OFFICER", one("SELECT CONCAT(INSTRUMENTSTATUS, ':', OFFICERID) FROM LOSTINSTRUMENTS WHERE BANK = 'N8' AND INSTRUMENTNO = 540801"));
	}

	@Test
	void cypherCodeOfAnAdviceAddsTheAmountAndDateCodesToTheBranchKey() throws Exception {
		// Seeds W1, whose branch maps to master bank 61, branch 610, with cypher key 35. Amount
		// rows give code 7 from 1000 and code 11 from 5000, and a day row for the branch's current
		// day gives codes 20, 3 and 40. All are effective from one early date, whose rows are
		// cleared first.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'W1'", "DELETE FROM MASBRANCHMASTER WHERE MASBANK = 61",
				"DELETE FROM CYPHERAMOUNT WHERE EFFECTIVEDATE = DATE '1991-01-01'", "DELETE FROM CYPHERDAYMONTH WHERE EFFECTIVEDATE = DATE '1991-01-01'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, MASBANK, MASBRANCH) VALUES ('W1', 'W1', 'MAIN', DATE '1991-03-05', '61', '610')",
				"INSERT INTO MASBRANCHMASTER (MASBANK, MASBRANCH, MASBRANCHNAME, CYPHERKEY) VALUES (61, 610, 'W MASTER', 35)",
				"INSERT INTO CYPHERAMOUNT (TRANAMOUNT, CODEAMT, EFFECTIVEDATE) VALUES (1000, 7, DATE '1991-01-01'), (5000, 11, DATE '1991-01-01')",
				"INSERT INTO CYPHERDAYMONTH (CALENDERDATE, CYPHERCODE, CODEDAY, CODEMONTH, EFFECTIVEDATE) VALUES (DATE '1991-03-05', 20, 3, 40, DATE '1991-01-01')");
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// 105 equals 35 + 7 + 20 + 3 + 40. The two expected values differ by 4, the gap between
		// amount codes 11 and 7, so 1500 is coded as the 1000 row.
		assertEquals(105, ctlr.getCypherCodeFromFunction("W1", "W1", 1500, Date.valueOf("1991-03-05"), Date.valueOf("1991-03-06")));
		// 5000 takes code 11 from its own row: 35 + 11 + 20 + 3 + 40 = 109.
		assertEquals(109, ctlr.getCypherCodeFromFunction("W1", "W1", 5000, Date.valueOf("1991-03-05"), Date.valueOf("1991-03-06")));
	}

	@Test
	void pendingServiceChargesAreRecoveredFromTheAccountToTheChargeHead() throws Exception {
		// Seeds W4: savings 614001 with balance 120, charge head 614900 linked to scheme SBW for
		// code FOL, and two pending (I) FOL charges of 100 and 50, entered on different days.
		TestServer.sql("DELETE FROM BANKPARAMETERS WHERE BANK = 'W4'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'W4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'W4'",
				"DELETE FROM MODULETYPES WHERE BANK = 'W4'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'W4'", "DELETE FROM CUSTOMER WHERE BANK = 'W4'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY) VALUES ('W4', 'CHARGE BANK', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('W4', 'SB', 'SAVINGS', 'DD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('W4', 'W4', 'SB', 'SBW', 'SB SCHEME', 'Y')",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERISN, CUSTOMERID, NAME, STATUS) VALUES ('W4', 614002, 'WC4', 'W SAVER', 'A')",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'W4'", "DELETE FROM SCHARGESSCHEMELNK WHERE BANK = 'W4'",
				"DELETE FROM SCHARGEMASTER WHERE BANK = 'W4'", "DELETE FROM CHARGESMASTER WHERE BANK = 'W4'", "DELETE FROM CHANGESTXN WHERE BANK = 'W4'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'W4'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'W4'", "DELETE FROM TRANSACTIONS WHERE BANK = 'W4'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('W4', 'W4', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, CUSTOMERID, LOCALLEDGERBALANCE, LKLAVAILBAL, ACCOUNTSTATUS, CURRENCYCODE, OPENDATE, CLOSINGDATE, FREEZECODE)"
						+ " VALUES ('W4', 'W4', 'SB', 'SBW', '614001', 614001, 614002, 'WC4', 120, 120, 'L', 'INR', DATE '2026-01-02', DATE '2026-01-02', 'N')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN) VALUES ('W4', 'W4', 'GL', 'INC', '614900', 614900)",
				"INSERT INTO CHARGESMASTER (BANK, BRANCH, CHARGECODE, DESCRIPTION) VALUES ('W4', 'W4', 'FOL', 'FOLIO')",
				"INSERT INTO SCHARGEMASTER (BANK, BRANCH, SCHARGECODE, SCHARGEDESC) VALUES ('W4', 'W4', 'FOL', 'FOLIO')",
				"INSERT INTO SCHARGESSCHEMELNK (BANK, BRANCH, MODULE, SCHEME, SCHARGECODE, SCHARGEPOSTACCTISN) VALUES ('W4', 'W4', 'SB', 'SBW', 'FOL', 614900)",
				"INSERT INTO CHANGESTXN (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHARGECODE, ENTEREDDATE, ENTEREDAMOUNT, MODIFIEDAMT, STATUS) VALUES"
						+ " ('W4', 'W4', 'SB', 'SBW', '614001', 614001, 'FOL', DATE '2026-12-01', 100, 100, 'I'),"
						+ " ('W4', 'W4', 'SB', 'SBW', '614001', 614001, 'FOL', DATE '2026-12-10', 50, 50, 'I')");
		// Recovers the account's pending FOL charges up to the business day; the third argument is
		// null.
		remit.recoverChargesManually(new AccountKey("W4", "W4", "SB", "SBW", "614001"), "FOL", null, Date.valueOf("2026-12-17"));
		// One row reads the account balance, the total credited to the charge head, and each
		// charge's status and recovered amount in entry order.
		RowSet rs = data.getRowSet("SELECT (SELECT LOCALLEDGERBALANCE FROM ACCOUNTMASTER WHERE ACCOUNTISN = 614001),"
				+ " (SELECT SUM(TXNAMOUNT) FROM TRANSACTIONS WHERE BANK = 'W4' AND ACCOUNTISN = 614900 AND TXNINDICATOR = 'TRCR'),"
				+ " (SELECT GROUP_CONCAT(STATUS || TRANSACTEDAMT ORDER BY ENTEREDDATE SEPARATOR ' ') FROM CHANGESTXN WHERE BANK = 'W4') FROM DUAL");
		rs.next();
		// The balance of 120 covers the first charge of 100 in full and 20 of the second charge of
		// 50, so the account ends at 0.
		assertEquals(0, rs.getDouble(1));
		// The charge head receives 100 + 20 = 120.
		assertEquals(120, rs.getDouble(2));
		assertEquals("A100.000000 I20.000000", rs.getString(3));
	}

	/** RemitCtlr.addNewTCGCDetails: two of the agent's travellers cheques issued into the open schedule's next batch,
	 *  the stock and inventory taken down and the transfer batch written (2199/2200, 5094, 5095, 3041/2193, 5098, 5113, 302); bank 'U1'. */
	@Test
	void travellersChequesIssuedIntoTheScheduleBatchThroughRemitCtlr() throws Exception {
		// Seeds U1: batch counter B at 590, open schedule 1 of agent AG with last batch 4, a stock
		// header of 100 USD with 10 available, and cheques 591 to 593. Type TC names three heads,
		// 590001 to 590003; the mirror 590004 comes from the agent map.
		TestServer.sql("DELETE FROM SEQUENCENUMBERS WHERE BANK = 'U1'", "DELETE FROM TCGCSCHEDULES WHERE BANK = 'U1'", "DELETE FROM TCGCHEADER WHERE BANK = 'U1'",
				"DELETE FROM TCGCINVENTORY WHERE BANK = 'U1'", "DELETE FROM TCGCISSUEDETAILS WHERE BANK = 'U1'", "DELETE FROM INSTRUMENTTYPES WHERE BANK = 'U1'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'U1'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'U1'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('U1', 'U1', 'B', 590)",
				"INSERT INTO TCGCSCHEDULES (BANK, BRANCH, SCHEDULEDATE, SCHEDULENO, LASTBATCHNO, SCHEDULESTATUS, AGENTCODE, SCHEDULEFOR)"
						+ " VALUES ('U1', 'U1', DATE '2026-12-17', 1, 4, 'O', 'AG', 'I')",
				"INSERT INTO TCGCHEADER (BANK, BRANCH, INSTRUMENTCODE, DENOMVALUE, AGENTCODE, CURRENCYCODE, SERIES, AVAILABLEQTY, STATUS)"
						+ " VALUES ('U1', 'U1', 'TC', 100, 'AG', 'USD', 'S', 10, 'O')",
				"INSERT INTO TCGCINVENTORY (BANK, BRANCH, INSTRUMENTCODE, DENOMVALUE, AGENTCODE, INSTRUMENTNO, CURRENCYCODE, INSTRUMENTSTATUS, SERIES)"
						+ " VALUES ('U1', 'U1', 'TC', 100, 'AG', 591, 'USD', 'A', 'S'), ('U1', 'U1', 'TC', 100, 'AG', 592, 'USD', 'A', 'S'),"
						+ " ('U1', 'U1', 'TC', 100, 'AG', 593, 'USD', 'A', 'S')",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, INSTRMNTGLISN, INSTRBANK, INSTRBRANCH, INSTRMODULE, INSTRSCHEME, INSTRACCOUNTNO,"
						+ " CONTRAGLASSETHEADISN, CABANK, CABRANCH, CAMODULE, CASCHEME, CAACCOUNTNO, CONTRAGLLIABILITYHEAD, CLBANK, CLBRANCH, CLMODULE, CLSCHEME, CLACCOUNTNO)"
						+ " VALUES ('U1', 'TC', 590001, 'U1', 'U1', 'GL', 'GL1', '590001', 590002, 'U1', 'U1', 'GL', 'GL1', '590002', 590003, 'U1', 'U1', 'GL', 'GL1', '590003')");
		Date day = Date.valueOf("2026-12-17");
		dm.ejb.utils.DHash issue = new dm.ejb.utils.DHash();
		// Bank and branch, like several values below, are stored under more than one key name
		// each.
		for (String key : new String[] { "strBank", "strBranch", "Bank", "Branch" })
			issue.putString(key, "U1");
		issue.putString("strInstrCode", "TC");
		issue.putString("strInstrumentCode", "TC");
		issue.putString("strInstrumentType", "TC");
		issue.putString("strCurrencyCode", "USD");
		issue.putString("strInstrumentCurr", "USD");
		issue.putDouble("dblExchRate", 80);
		issue.putDouble("dblExchangeRate", 80);
		// Two cheques of 100 USD make 200, which at rate 80 is 16000 in local currency.
		issue.putDouble("dblInstrumentAmount", 200);
		issue.putDouble("dblTxnAmount", 200);
		issue.putDouble("dblLCYEquivalent", 16000);
		issue.putString("strUserId", "CLERK");
		issue.putString("strOperatorID", "CLERK");
		issue.putDate("dtBatchCreateDate", day);
		issue.putDate("dtBatchCreateDt", day);
		issue.putDate("dtEnteredTime", day);
		// One agent entry with a single denomination line, whose keys end in 0: 2 cheques of 100
		// required out of 10 available, plus the mirror account 590004.
		dm.ejb.utils.DHash agent = new dm.ejb.utils.DHash();
		agent.putString("strAgentCode", "AG");
		agent.putLong("lngScheduleNo", 1);
		agent.putString("strSeries", "S");
		agent.putInt("intCount", 1);
		agent.putDouble("dblCurrDenomValue0", 100);
		agent.putLong("dblReqQuantity0", 2);
		agent.putLong("dblAvailableQty0", 10);
		agent.putString("MirrorBank", "U1");
		agent.putString("MirrorBranch", "U1");
		agent.putString("MirrorModule", "GL");
		agent.putString("MirrorScheme", "GL1");
		agent.putString("MirrorAccountNo", "590004");
		agent.putLong("MirrorGLisn", 590004);
		agent.putDouble("dblExchRate", 80);
		agent.putDouble("dblMarkedAmount", 200);
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// Transfer batch 591 is the B counter plus one. Schedule 1's next batch is 4 + 1 = 5, and
		// both are reported as the first schedule and batch.
		dm.ejb.utils.DHash result = ctlr.addNewTCGCDetails(issue, new java.util.ArrayList<Object>(Arrays.asList(agent)));
		assertEquals("591 1 5", result.getLong("lngXfrBatchNo") + " " + result.getString("strFirstSchNo") + " " + result.getString("strFirstBatchNo"));
		// The schedule's last batch moves to 5, available stock falls from 10 to 10 - 2 = 8, and
		// the issue detail records quantity 2.
		assertEquals("5 8 2", one("SELECT CONCAT((SELECT LASTBATCHNO FROM TCGCSCHEDULES WHERE BANK = 'U1'), ' ',"
				+ " (SELECT AVAILABLEQTY FROM TCGCHEADER WHERE BANK = 'U1'), ' ', (SELECT ROUND(QTY) FROM TCGCISSUEDETAILS WHERE BANK = 'U1' AND BATCHNO = 5))"));
		// The two lowest numbers, 591 and 592, are issued into schedule 1, batch 5, while 593
		// stays available.
		assertEquals("591,592", one("SELECT GROUP_CONCAT(INSTRUMENTNO ORDER BY INSTRUMENTNO) FROM TCGCINVENTORY WHERE BANK = 'U1' AND INSTRUMENTSTATUS = 'I'"
				+ " AND SCHEDULENUMBER = 1 AND BATCHNO = 5"));
		// Batch 591 debits 590001 (INSTRMNTGLISN) and 590003 (CONTRAGLLIABILITYHEAD), and credits
		// 590002 (CONTRAGLASSETHEADISN) and the mirror 590004.
		assertEquals("590001 TRDR, 590002 TRCR, 590003 TRDR, 590004 TRCR", one("SELECT GROUP_CONCAT(CONCAT(ACCOUNTISN, ' ', TXNINDICATOR) ORDER BY ACCOUNTISN"
				+ " SEPARATOR ', ') FROM TRANSFERDETAIL WHERE BANK = 'U1' AND BATCHNO = 591"));
		// The transfer header is written with status T.
		assertEquals("T", one("SELECT STATUS FROM TRANSFERHEADER WHERE BANK = 'U1' AND BATCHNO = 591"));
	}

	/** RemitCtlr.newInstrumentIssue: a draft from the inventory entered, its number put on the day's transaction and on the transfer
	 *  lines of its batch with the new status (10450, 10451, 10452); bank 'U2'. */
	@Test
	void draftFromInventoryIssuedOnItsTransactionThroughRemitCtlr() throws Exception {
		// Transaction 5921 debits 592001 by 900. Batch 592 holds that line at serial 1 with TXNNO
		// 5921, and a credit line at serial 2 with no TXNNO.
		TestServer.sql("DELETE FROM OUTREMREGISTER WHERE BANK = 'U2'", "DELETE FROM TRANSACTIONS WHERE BANK = 'U2'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'U2'",
				"INSERT INTO TRANSACTIONS (BANK, BRANCH, TXNNO, ENTEREDDATE, ACCOUNTISN, TXNAMOUNT, TXNINDICATOR, TXNSTATUS) VALUES ('U2', 'U2', 5921, DATE '2026-12-17', 592001, 900, 'TRDR', 'E')",
				"INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, BANK, BRANCH, ACCOUNTISN, TXNAMOUNT, TXNINDICATOR, TXNSTATUS, TXNNO)"
						+ " VALUES (592, 1, DATE '2026-12-17', 'U2', 'U2', 592001, 900, 'TRDR', 'E', 5921), (592, 2, DATE '2026-12-17', 'U2', 'U2', 592002, 900, 'TRCR', 'E', NULL)");
		dm.ejb.utils.DHash entry = new dm.ejb.utils.DHash();
		entry.putString("strBank", "U2");
		entry.putString("strBranch", "U2");
		entry.putString("strInstrumentCode", "DD");
		entry.putLong("lngRegisterSrNo", 59);
		entry.putString("strInstrSeries", "UA");
		entry.putLong("lngInstrNo", 592601);
		entry.putDate("dtDateofIssue", Date.valueOf("2026-12-17"));
		entry.putString("strPurchaser", "BUYER");
		entry.putString("strModeOfPmt", "T");
		entry.putString("strPayeeName", "PAYEE");
		entry.putString("strDraweeBank", "U2");
		entry.putString("strDraweeBranch", "U2X");
		entry.putString("strCurrCodeInst", "INR");
		entry.putString("strUserID", "CLERK");
		entry.putString("strInstrumentStatus", "E");
		entry.putLong("lngAccountISN", 592001);
		entry.putDouble("lngTxnAmtInstTransInfo", 900);
		entry.putDouble("dbExchangeRateIns", 1);
		entry.putDouble("dbLCYEquivalentIns", 900);
		entry.putDouble("dbCommissionInst", 0);
		entry.putDouble("dbOtherChargesInst", 0);
		entry.putDouble("dbWaiverAmount", 0);
		entry.putLong("lngTxnNoIns", 5921);
		entry.putLong("lngCommTxnNoInst", 0);
		entry.putLong("lngOtherChargesTxnNoInst", 0);
		entry.putString("strInstrInventory", "Y");
		// The second map names transaction 5921 and the status P to set on it.
		dm.ejb.utils.DHash txn = new dm.ejb.utils.DHash();
		txn.putString("strBank", "U2");
		txn.putString("strBranch", "U2");
		txn.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
		txn.putString("strTxnStatus", "P");
		txn.putLong("lngTxnNo", 5921);
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		ctlr.newInstrumentIssue(entry, txn);
		// The register row keeps E, while transaction 5921 takes the instrument number and status
		// P.
		assertEquals("592601 E 592601 P", one("SELECT CONCAT((SELECT INSTRUMENTNO FROM OUTREMREGISTER WHERE BANK = 'U2'), ' ', (SELECT INSTRUMENTSTATUS FROM OUTREMREGISTER WHERE BANK = 'U2'),"
				+ " ' ', INSTRUMENTNO, ' ', TXNSTATUS) FROM TRANSACTIONS WHERE BANK = 'U2'"));
		// Serial 2 has no TXNNO yet is updated as well, so the transfer lines are reached through
		// batch 592 as a whole, not only by transaction number.
		assertEquals("1 592601 P, 2 592601 P", one("SELECT GROUP_CONCAT(CONCAT(SERIALNO, ' ', INSTRUMENTNO, ' ', TXNSTATUS) ORDER BY SERIALNO SEPARATOR ', ')"
				+ " FROM TRANSFERDETAIL WHERE BANK = 'U2'"));
	}

	/**
	 * Key of draft 7501 of series FS at bank FB, carrying the stale head GL STL 750010 as its
	 * account. Its issue date lies four months before FB's business day.
	 */
	static OutRemRegister staleDraft() {
		OutRemRegister draft = new OutRemRegister();
		draft.setBank("FB");
		draft.setBranch("FB");
		draft.setModule("GL");
		draft.setScheme("STL");
		draft.setAcctNo("750010");
		draft.setAcctIsn(750010);
		draft.setInstrumentCode("DD");
		draft.setShortDesc("DD");
		draft.setInstrumentSeries("FS");
		draft.setInstrumentNo(7501);
		draft.setDateOfIssue(Date.valueOf("2026-08-10"));
		draft.setInstrumentSelectionBy("I");
		return draft;
	}

	/** Bank 'FB': a draft issued four months ago (stale period 3) marked stale, its amount moved from the drafts head to the stale head once authorised. */
	@Test
	void draftPastItsStalePeriodMarkedStaleAndMovedToTheStaleHeadOnAuthorisation() throws Exception {
		// Seeds FB: counters T at 750100 and B at 750200, head STL 750010 at 0 and head DDP 750011
		// at 5000, type DD with stale period 3 paying into 750011, and issued draft 7501 for 5000
		// under register serial FR1.
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'FB'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'FB'", "DELETE FROM OUTREMREGISTER WHERE BANK = 'FB'",
				"DELETE FROM INSTRUMENTTYPES WHERE BANK = 'FB'", "DELETE FROM MODULETYPES WHERE BANK = 'FB'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'FB'",
				"DELETE FROM GENERALLEDGER WHERE BANK = 'FB'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'FB'", "DELETE FROM BANKMASTER WHERE BANK = 'FB'",
				"DELETE FROM BRANCHMASTER WHERE BANK = 'FB'", "DELETE FROM VOUCHERHEADER WHERE BANK = 'FB'", "DELETE FROM LOSTINSTRUMENTS WHERE BANK = 'FB'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'FB'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'FB'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'FB'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'FB'", "DELETE FROM CURRENCIES WHERE BANK = 'FB'",
				"INSERT INTO CURRENCIES (BANK, CURRENCYCODE) VALUES ('FB', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('FB', 'FB', 'T', 750100), ('FB', 'FB', 'B', 750200)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('FB', 'FB', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY) VALUES ('FB', 'STALE BANK', 'INR')",
				"INSERT INTO BANKMASTER (BANK, BANKNAME) VALUES ('FB', 'STALE BANK')", "INSERT INTO BRANCHMASTER (BANK, BRANCH, BRANCHNAME) VALUES ('FB', 'FB', 'MAIN')",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('FB', 'GL', 'OT')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, IMPLEMENTED) VALUES ('FB', 'FB', 'GL', 'STL', 'STALE DRAFTS', 'Y'), ('FB', 'FB', 'GL', 'DDP', 'DRAFTS PAYABLE', 'Y')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, TXNALLOWED, CURRENCYCODE) VALUES"
						+ " ('FB', 'FB', 'GL', 'STL', '750010', 750010, 'STALE DRAFTS', 'Y', 'INR'), ('FB', 'FB', 'GL', 'DDP', '750011', 750011, 'DRAFTS PAYABLE', 'Y', 'INR')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('FB', 'FB', 'GL', 'STL', '750010', 750010, 'INR', 0, 0), ('FB', 'FB', 'GL', 'DDP', '750011', 750011, 'INR', 5000, 5000)",
				"INSERT INTO INSTRUMENTTYPES (BANK, INSTRUMENTCODE, SHORTDESCRIPTION, INSTRUMENTOFTYPE, OWREMITALLOWED, STALEPERIOD, INSTRBANK, INSTRBRANCH, INSTRMODULE, INSTRSCHEME, INSTRACCOUNTNO,"
						+ " INSTRMNTGLISN, DRGLMODULE, DRGLSCHEME, DRGLACCOUNTNO) VALUES ('FB', 'DD', 'DD', 'O', 'Y', 3, 'FB', 'FB', 'GL', 'DDP', '750011', 750011, 'GL', 'DDP', '750011')",
				"INSERT INTO OUTREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, REGISTERSRNO, DRAWEEBANK, DRAWBRANCH, INSTRUMENTAMT, INSTRUMENTSTATUS, DTOFISSUE,"
						+ " PAYEENAME, USERID, OFFICERID, MODEOFPMT) VALUES ('FB', 'FB', 'DD', 'FS', 7501, 'FR1', 'FB', 'FB', 5000, 'I', DATE '2026-08-10', 'R KUMAR', 'CLERK', 'OFFICER', 'C')");
		// Reads the draft's stale-marking details. The caller then sets bank, branch, clerk and
		// business day on them before marking.
		StaleMarkDDInfo stale = remit.getInstrumentInfoForStaleMarking(staleDraft());
		stale.setBankCode("FB");
		stale.setBranchCode("FB");
		stale.setUserCode("CLERK");
		stale.setBranchCurrDate(Date.valueOf("2026-12-17"));
		// Marking returns 750201, one past the B counter's 750200.
		assertEquals(750201, remit.markDDAsStale("FB", stale));
		OutRemRegister draft = staleDraft();
		draft.setOfficerId("OFFICER");
		// The pending marking is read back for the officer and then authorised with action 10.
		StaleMarkDDInfo pending = remit.getStaleMarkingAuthorizationDetails(draft);
		pending.setBankCode("FB");
		pending.setUserCode("OFFICER");
		remit.authorizeOrRejectDDStaleMarking(pending, 10);
		// Both the register and the lost row read T, the lost row carries OFFICER, and the 5000
		// has moved from DDP 750011 to STL 750010.
		assertEquals("T T:OFFICER 750010:5000 750011:0", one("SELECT CONCAT(R.INSTRUMENTSTATUS, ' ', L.INSTRUMENTSTATUS, ':', L.OFFICERID, ' ',"
				+ " (SELECT GROUP_CONCAT(CONCAT(ACCOUNTISN, ':', ROUND(LOCALLEDGERBALANCE)) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'FB'))"
				+ " FROM OUTREMREGISTER R JOIN LOSTINSTRUMENTS L ON L.BANK = R.BANK AND L.INSTRUMENTNO = R.INSTRUMENTNO WHERE R.BANK = 'FB'"));
	}

	/** Bank 'FC': an advice of a draft drawn on the branch entered (header and detail) through RemitCtlr and authorised. */
	@Test
	void adviceEnteredThroughRemitCtlrAndAuthorised() throws Exception {
		TestServer.sql("DELETE FROM BRANCHPARAMETERS WHERE BANK = 'FC'", "DELETE FROM REMADVISEHEADER WHERE BANK = 'FC'", "DELETE FROM REMADVISEDETAIL WHERE BANK = 'FC'",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('FC', 'FC', 'MAIN', DATE '2026-12-17', 'INR')");
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// One map serves both the header call and the detail call. It carries advice batch 75001
		// from branch FD, advice number ADV9 for 12000, and one detail line for instrument 7601.
		DHash advice = new DHash();
		advice.putString("strBank", "FC");
		advice.putString("strBranch", "FC");
		advice.putLong("lngBatchNo", 75001);
		advice.putDate("dtAdvice", Date.valueOf("2026-12-16"));
		advice.putDate("CurrentDate", Date.valueOf("2026-12-17"));
		advice.putString("strFromBank", "FC");
		advice.putString("strFromBranch", "FD");
		advice.putString("strAdviceNo", "ADV9");
		advice.putDouble("dblAdviceAmt", 12000);
		advice.putString("strInstrCode", "DD");
		advice.putString("strInstrCurrencyCode", "INR");
		advice.putString("strUserId", "CLERK");
		advice.putString("strNoAdvice", "N");
		advice.putString("strSrlNo", "1");
		advice.putString("strInstrSeries", "FS");
		advice.putString("strInstrNo", "7601");
		advice.putString("strBeneficiary", "S RAO");
		advice.putDouble("dblAmount", 12000);
		// The header is written before the detail, each by its own call.
		ctlr.addNewRemAdviseHeader(advice);
		ctlr.addNewRemAdviseDetail(advice);
		DHash auth = new DHash();
		auth.putDate("currentDate", Date.valueOf("2026-12-17"));
		auth.putString("strBank", "FC");
		auth.putString("strBranch", "FC");
		auth.putString("strAction", "A");
		auth.putString("strUser", "OFFICER");
		auth.putLong("lngAdvBatchNo", 75001);
		// Authorising batch 75001 reports SUCCESS under Msg.
		assertEquals("SUCCESS", ctlr.authRemAdvice(auth).get("Msg"));
		// The join matches detail to header by batch and advice date; the header now carries
		// OFFICER.
		assertEquals("ADV9 12000 OFFICER 7601 S RAO", one("SELECT CONCAT(H.ADVREFNO, ' ', ROUND(H.ADVAMOUNT), ' ', H.OFFICERID, ' ', D.INSTRNO, ' ', D.BENEFICIARY)"
				+ " FROM REMADVISEHEADER H JOIN REMADVISEDETAIL D ON D.BANK = H.BANK AND D.ADVBATCHNO = H.ADVBATCHNO AND D.ADVBATCHDT = H.ADVDATE WHERE H.BANK = 'FC'"));
		// A second authorisation of the same batch must fail.
		assertThrows(Exception.class, () -> ctlr.authRemAdvice(auth));
	}

	/** IRemitMgr.insertRevalidateAdviceEntry: a revalidation entered on the 10th, effective the 17th, shows the 17th under its effective-date heading; bank 'FH'. */
	@Test
	void revalidatedAdviceLookupShowsItsEffectiveDate() throws Exception {
		TestServer.sql("DELETE FROM REMADVHISTORY WHERE BANK = 'FH'");
		RemAdvHistory entry = new RemAdvHistory();
		entry.setBank("FH");
		entry.setBranch("FH");
		entry.setAdvDate(Date.valueOf("2026-12-01"));
		entry.setAdvBatchNo(3);
		entry.setSerialNo("1");
		// The entered and effective dates differ, so the lookup column shows which of the two it
		// uses.
		entry.setEnteredDate(Date.valueOf("2026-12-10"));
		entry.setEffectiveDate(Date.valueOf("2026-12-17"));
		remit.insertRevalidateAdviceEntry(entry);
		RowSet rs = data.getRowSet("SELECT * FROM REMADVHISTORY WHERE BANK = 'FH'");
		rs.next();
		// The row object is built directly from the result set.
		RemAdvHistory row = new RemAdvHistory(rs);
		// Index 2 of the lookup headers is Effective Date.
		assertEquals("Effective Date", row.getAdditionalDataHeaders()[2]);
		// Index 2 of the displayed values holds the effective date, not the entered date.
		assertEquals("2026-12-17", row.getLookupAdditionalDisplay()[2]);
	}

	/**
	 * First deletes any lock row left under handle. It then builds the list passed as the second
	 * argument of authInwardPaymentEntry and authTravellerChq: two empty DHash maps, a vector of
	 * the handle and table ACCOUNTMASTER, and an empty vector.
	 */
	static ArrayList<Object> lock(String handle) throws Exception {
		TestServer.sql("DELETE FROM LOCKROWS WHERE HANDLEID = '" + handle + "'");
		return new ArrayList<Object>(Arrays.asList(new DHash(), new DHash(), new java.util.Vector<Object>(Arrays.asList(handle, "ACCOUNTMASTER")),
				new java.util.Vector<Object>()));
	}

	/** RemitCtlr.authInwardPaymentEntry (9052, DMSP_AUTHINWARDPAYMENT): an inward draft's payment by transfer authorised, its batch posted
	 *  to the beneficiary; bank 'X5'. */
	@Test
	void inwardDraftPaymentAuthorisedThroughRemitCtlr() throws Exception {
		// Seeds X5: transaction counter at 700, beneficiary savings 650501 at 0, entered inward
		// draft XI1 for 400 with payment batch 51, and batch 51 crediting 650501 with 400.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'X5'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'X5'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'X5'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'X5'", "DELETE FROM TRANSACTIONS WHERE BANK = 'X5'", "DELETE FROM INREMREGISTER WHERE BANK = 'X5'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('X5', 'X5', 'T', 700)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('X5', 'X5', 'SB', '001', '0000000001', 650501, 'INR', 0, 0)",
				"INSERT INTO INREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, REGISTERSRNO, INSTRUMENTNO, INSTRUMENTSERIES, INSTRUMENTAMT, INSTRUMENTSTATUS, PMTBATCHNO, MODEOFPMT)"
						+ " VALUES ('X5', 'X5', 'DD', 'XI1', 5001, 'XB', 400, 'E', 51, 'T')",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('X5', 'X5', 51, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('X5', 'X5', 51, 1, DATE '2026-12-17', 'TRDR', 'GL', 650502, 400, 'E'), ('X5', 'X5', 51, 2, DATE '2026-12-17', 'TRCR', 'SB', 650501, 400, 'E')");
		DHash payment = new DHash();
		// All string fields go in through one loop. The rejection and exception codes and the
		// rejection bank and branch are empty for an authorisation.
		for (String[] kv : new String[][] { { "strBank", "X5" }, { "strBranch", "X5" }, { "strAction", "A" }, { "strUserId", "OFFICER" }, { "strInstrCode", "DD" },
				{ "strInstrSeries", "XB" }, { "strRegSrlNo", "XI1" }, { "strRejectionCode", "" }, { "strExceptionCode", "" }, { "strShortDesc", "DD" },
				{ "strRejBank", "" }, { "strRejBranch", "" } })
			payment.putString(kv[0], kv[1]);
		payment.putDate("dtCurrDt", Date.valueOf("2026-12-17"));
		payment.putLong("lngInstrNo", 5001);
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// lock first clears any X5LOCK row left by an earlier run.
		ctlr.authInwardPaymentEntry(payment, lock("X5LOCK"));
		// The draft becomes P with OFFICER, batch 51 becomes A, and 650501 now holds 400.
		assertEquals("P OFFICER A 400", one("SELECT CONCAT(I.INSTRUMENTSTATUS, ' ', I.OFFICERID, ' ', H.STATUS, ' ', ROUND(A.LOCALLEDGERBALANCE))"
				+ " FROM INREMREGISTER I, TRANSFERHEADER H, ACCOUNTMASTER A WHERE I.BANK = 'X5' AND H.BANK = 'X5' AND A.ACCOUNTISN = 650501"));
	}

	/** RemitCtlr.authNNLostInstrMarkOrRevoke (9061, the routine of 9062): a draft's lost marking authorised by the officer; bank 'X6'. */
	@Test
	void lostMarkingAuthorisedThroughTheEnteredFormOfRemitCtlr() throws Exception {
		// Seeds a lost marking L for draft 6001 of series XL, entered by CLERK.
		TestServer.sql("DELETE FROM LOSTINSTRUMENTS WHERE BANK = 'X6'",
				"INSERT INTO LOSTINSTRUMENTS (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, INSTRUMENTSTATUS, USERID) VALUES ('X6', 'X6', 'DD', 'XL', 6001, 'L', 'CLERK')");
		DHash auth = new DHash();
		// This form reads code, series and status under strEnt keys, unlike the
		// authLostInstrMarkOrRevoke call above.
		for (String[] kv : new String[][] { { "strBank", "X6" }, { "strBranch", "X6" }, { "strAction", "A" }, { "strUserId", "OFFICER" },
				{ "strEntInstrumentCode", "DD" }, { "strEntInstrumentSeries", "XL" }, { "strInstrNo", "6001" }, { "strEntInstrumentStatus", "L" } })
			auth.putString(kv[0], kv[1]);
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// The reply map reports SUCCESS under Msg.
		assertEquals("SUCCESS", ctlr.authNNLostInstrMarkOrRevoke(auth).get("Msg"));
		assertEquals("L:OFFICER", one("SELECT CONCAT(INSTRUMENTSTATUS, ':', OFFICERID) FROM LOSTINSTRUMENTS WHERE BANK = 'X6'"));
	}

	/** RemitCtlr.authTravellerChq (9069, DMSP_AUTHTRAVELLERCHQ): the TC issue of a schedule's batch authorised, its payment batch posted; a
	 *  batch of the schedule with no issue refused; bank 'X7'. */
	@Test
	void travellersChequeIssueOfAScheduleBatchAuthorisedThroughRemitCtlr() throws Exception {
		// Seeds X7: savings 670701 with 10000, an entered purchase header for schedule 3 batch 8
		// with payment batch 71, its issue detail for 2 cheques of 100, and batch 71 moving 16000
		// from 670701 to 670702.
		TestServer.sql("DELETE FROM ACCOUNTMASTER WHERE BANK = 'X7'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'X7'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'X7'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'X7'", "DELETE FROM TRANSACTIONS WHERE BANK = 'X7'", "DELETE FROM TCGCPURHEADER WHERE BANK = 'X7'",
				"DELETE FROM TCGCISSUEDETAILS WHERE BANK = 'X7'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('X7', 'X7', 'T', 900)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL)"
						+ " VALUES ('X7', 'X7', 'SB', '001', '0000000001', 670701, 'INR', 10000, 10000)",
				"INSERT INTO TCGCPURHEADER (BANK, BRANCH, SCHEDULENUMBER, BATCHNUMBER, PMTBATCHNO, MODEOFPMT, INSTRUMENTCODE, STATUS)"
						+ " VALUES ('X7', 'X7', 3, 8, 71, 'T', 'TC', 'E')",
				"INSERT INTO TCGCISSUEDETAILS (BANK, BRANCH, BATCHNO, SCHEDULENUMBER, SRLNO, INSTRUMENTCODE, AGENTCODE, DENOMVALUE, CURRENCYCODE, QTY, XFRBATCHNO)"
						+ " VALUES ('X7', 'X7', 8, 3, 1, 'TC', 'AMX', 100, 'USD', 2, 71)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, STATUS) VALUES ('X7', 'X7', 71, DATE '2026-12-17', 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('X7', 'X7', 71, 1, DATE '2026-12-17', 'TRDR', 'SB', 670701, 16000, 'E'), ('X7', 'X7', 71, 2, DATE '2026-12-17', 'TRCR', 'GL', 670702, 16000, 'E')");
		DHash auth = new DHash();
		for (String[] kv : new String[][] { { "strBank", "X7" }, { "strBranch", "X7" }, { "strAction", "A" }, { "strUserId", "OFFICER" }, { "strScheduleNo", "3" },
				{ "strExptnCode", "" } })
			auth.putString(kv[0], kv[1]);
		auth.putDate("dtCurrDate", Date.valueOf("2026-12-17"));
		auth.putLong("lngBatchNo", 8);
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// Each call builds its list through lock, so the previous X7LOCK row is deleted before the
		// next attempt.
		ctlr.authTravellerChq(auth, lock("X7LOCK"));
		// The header turns A, the detail carries OFFICER, and batch 71 turns A. 670701 shows 10000
		// - 16000 = -6000, so the batch posted even though it exceeds the balance.
		assertEquals("A OFFICER A -6000", one("SELECT CONCAT(P.STATUS, ' ', D.OFFICERID, ' ', H.STATUS, ' ', ROUND(A.LOCALLEDGERBALANCE)) FROM TCGCPURHEADER P,"
				+ " TCGCISSUEDETAILS D, TRANSFERHEADER H, ACCOUNTMASTER A WHERE P.BANK = 'X7' AND D.BANK = 'X7' AND H.BANK = 'X7' AND A.ACCOUNTISN = 670701"));
		// Batch 9 of schedule 3 has neither purchase header nor issue detail, so this
		// authorisation must fail.
		auth.putLong("lngBatchNo", 9);
		assertThrows(Exception.class, () -> ctlr.authTravellerChq(auth, lock("X7LOCK")));
	}

	/** RemitCtlr.valInstrMarked: an instrument with no inward register row is not marked for payment (true), one with a row is (false); bank 'Z9'. */
	@Test
	void instrumentMarkedForPaymentOnlyWithItsInwardRegisterRow() throws Exception {
		// Only series ZA has an inward register row.
		TestServer.sql("DELETE FROM INREMREGISTER WHERE BANK = 'Z9'",
				"INSERT INTO INREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, REGISTERSRNO) VALUES ('Z9', 'Z9', 'DD', 'ZA', 'ZR1')");
		RemitCtlr ctlr = TestServer.lookup("RemitCtlr");
		// Series ZB, with no row, gives true; series ZA, with a row, gives false.
		assertEquals("true false", ctlr.valInstrMarked("Z9", "Z9", "DD", "ZB") + " " + ctlr.valInstrMarked("Z9", "Z9", "DD", "ZA"));
	}

	/** OutwardRemitTransferCtlr.valEntries: a total summed by summingEntries (0.2 + 0 + 0.1) tallies with 0.3. */
	@Test
	void summedTotalTalliesWithItsAmount() throws Exception {
		OutwardRemitTransferCtlr outward = TestServer.lookup("OutwardRemitTransferCtlr");
		// In double arithmetic 0.1 + 0.2 is 0.30000000000000004, so the assertion holds only if
		// valEntries accepts that difference rather than comparing exactly. The total is read from
		// the returned map under TotalCredit and cast to Double.
		assertTrue(outward.valEntries(0.3, (Double) outward.summingEntries(0.1, 0.2, 0, 0).get("TotalCredit")));
	}
}
