/*
 * Integration tests that drive the bills module of a deployed server. Each test seeds the tables
 * of its own bank code with plain SQL through TestServer.sql, then calls either the IBillMgr bean
 * or the BillCtlr bean. It reads the outcome back as a single string built by one SQL query
 * through one(). The two static handles set in setUp are used by every test and every helper, so
 * setUp must run first. The bank 'Y1' rows that setUp builds are shared by the Y1 tests, while
 * every other test deletes and re-seeds its own bank's rows at its start, so reruns begin from the
 * same state.
 */
package dm.ejb.bills;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dm.TestServer;
import dm.bean.bills.IBillMgr;
import dm.ejb.common.DataCtlr;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillPmtCondnDtl;
import dm.persist.bills.BillsCharge;
import dm.persist.bills.BillsDocument;
import dm.persist.bills.BillStatusHist;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.MerchandiseDtl;
import dm.persist.bills.OBCInfo;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.tradefin.BgLcParam;
import dm.persist.trans.TransferHeader;

import java.sql.Date;
import java.util.Arrays;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Bills jobs through the deployed manager; banks 'Y1', 'G3', 'G4'. */
class BillsJobsTest {

	/**
	 * Used only to build RowSets: for the one() helper's read-back queries and for the rowsets
	 * that some BillCtlr calls take as input.
	 */
	static DataCtlr data;
	/**
	 * Remote bills manager used by the IBillMgr tests; the BillCtlr tests look that bean up
	 * themselves inside each test.
	 */
	static IBillMgr bills;

	/**
	 * Runs once before any test, so both handles are set before a test or a static helper reads
	 * them.
	 */
	@BeforeAll
	static void setUp() throws Exception {
		data = TestServer.lookup("DataCtlr");
		bills = TestServer.lookup("IBillMgr");
		// Every Y1 table is emptied before it is seeded, so a rerun against the same database
		// starts from the same rows. BGLCPARA is only emptied here; the guarantee test seeds it
		// itself. The scheme row has LASTSRLNO '41', prefix 'OC', and serial and prefix both
		// required, which is what makes the next lodged cheque 'OC42'. The SCHDEFINTRATES row
		// gives module BP, scheme BP a differential of 12 from the start of the year.
		TestServer.sql("DELETE FROM BILLSPARAMETER WHERE BANK = 'Y1'", "DELETE FROM BILLSSCHEMEPARA WHERE BANK = 'Y1'",
				"DELETE FROM BILLSREGISTER WHERE BANK = 'Y1'", "DELETE FROM BILLSTATUSHIST WHERE BANK = 'Y1'",
				"DELETE FROM BANKPARAMETERS WHERE BANK = 'Y1'", "DELETE FROM CURRENCIES WHERE BANK = 'Y1'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'Y1'", "DELETE FROM SCHDEFINTRATES WHERE BANK = 'Y1'",
				"DELETE FROM BGLCPARA WHERE BANK = 'Y1'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY) VALUES ('Y1', 'JOB BANK', 'INR')",
				"INSERT INTO CURRENCIES (BANK, CURRENCYCODE, DECIMALPLACES) VALUES ('Y1', 'INR', 2)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('Y1', 'Y1', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO SCHDEFINTRATES (BANK, BRANCH, MODULE, SCHEME, CATEGORY, INTCODE, EFFECTIVEDATE, DIFFERENTIAL)"
						+ " VALUES ('Y1', 'Y1', 'BP', 'BP', 'GEN', '020', DATE '2026-01-01', 12)",
				"INSERT INTO BILLSPARAMETER (BANK, BRANCH, BILLCHEQUETYPE, LASTSRLNO, PREFIX) VALUES ('Y1', 'Y1', 'OBC', '7', 'P')",
				"INSERT INTO BILLSSCHEMEPARA (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, IMPLEMENTED, BILLMODEALLOWED, FOREIGNCURRAPPL, SERIALNOREQD,"
						+ " LASTSRLNO, PREFIXREQD, PREFIX, SUFFIXREQD, BILLENTRYAUTHREQD)"
						+ " VALUES ('Y1', 'Y1', 'OBC', 'CHQ', 'Y', 'C', 'N', 'Y', '41', 'Y', 'OC', 'Y', 'Y')");
	}

	/**
	 * Returns the first column of the first row as a string, or null when the query returns no
	 * rows. The tests' GROUP_CONCAT queries fold many rows into that one value, so a whole table
	 * state is checked with a single assertEquals.
	 */
	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		// next() must be called before reading, because a rowset starts positioned before its
		// first row.
		return rs.next() ? rs.getString(1) : null;
	}

	/** An outward bill entry of bank and branch Y1 by CLERK: the bill of the key with its entry ('E') status row, no charges. */
	static OBCInfo obcEntry(BillsKey key, String cheque, String mode, double amount) {
		// The bank and branch inside the key decide which Y1 parameter rows apply to the bill.
		BillsRegister bill = new BillsRegister();
		bill.setBillsKey(key);
		bill.setBillCheque(cheque);
		bill.setBillMode(mode);
		bill.setBillAmount(amount);
		BillStatusHist hist = new BillStatusHist();
		hist.setBillsKey(key);
		// 'E' is the entry action; the lodging test reads it back through the join of register and
		// status history.
		hist.setAction("E");
		OBCInfo entry = new OBCInfo();
		entry.setBankCode("Y1");
		entry.setBranchCode("Y1");
		entry.setUserCode("CLERK");
		entry.setBillsRegister(bill);
		entry.setBillStatusHist(hist);
		// An empty array rather than no value, so the entry says explicitly that it carries no
		// charges.
		entry.setBillChargesHist(new BillChargeHist[0]);
		return entry;
	}

	@Test
	void chequeLodgedForCollectionTakesNextSchemeSerial() throws Exception {
		// The key's serial "NEW" is not kept: the test expects the server to return the scheme's
		// next serial instead.
		OBCInfo entry = obcEntry(new BillsKey("Y1", "Y1", "OBC", "CHQ", "NEW"), "C", "C", 12500);
		// Seller code, action date and an empty transfer header are added here on top of what
		// obcEntry builds.
		entry.getBillsRegister().setBuyerSellerCode(5);
		entry.getBillStatusHist().setActionDate(Date.valueOf("2026-12-17"));
		entry.setTransferHead(new TransferHeader());
		// Scheme CHQ holds LASTSRLNO '41' and prefix 'OC', so the next serial is 41 + 1 = 42,
		// written as 'OC42'.
		assertEquals("OC42", bills.createOBCEntry(entry).getBillsRegister().getBillSerialNo());
		// The scheme counter itself must advance to '42', so a second lodging would get 'OC43'.
		// The branch-level counter '7' is not the one this scheme uses.
		assertEquals("42", one("SELECT LASTSRLNO FROM BILLSSCHEMEPARA WHERE BANK = 'Y1' AND BILLSCHEME = 'CHQ'"));
		// The register row and its status row are matched on bank and serial. ROUND drops the
		// stored decimals so the amount compares as the text '12500'.
		assertEquals("12500 E", one("SELECT CONCAT(ROUND(R.BILLAMOUNT), ' ', H.ACTION) FROM BILLSREGISTER R JOIN BILLSTATUSHIST H"
				+ " ON H.BANK = R.BANK AND H.BILLSRLNO = R.BILLSRLNO WHERE R.BANK = 'Y1' AND R.BILLSRLNO = 'OC42'"));
	}

	/**
	 * Builds one document line of bank Y1, type OBC, scheme CHQ. actionFlag tells the entry call
	 * what to do with the line: the test below uses 3 to drop a document and 2 to change one.
	 */
	static BillsDocument document(String code, String number, int actionFlag) {
		BillsDocument d = new BillsDocument();
		d.setBank("Y1");
		d.setBranch("Y1");
		d.setBillChequeType("OBC");
		d.setBillScheme("CHQ");
		d.setDocumentCode(code);
		d.setDocumentNo(number);
		d.setActionFlag(actionFlag);
		return d;
	}

	/** A documentary bill edited with one of its two documents marked for deletion (3) and the other changed (2). */
	@Test
	void editedBillDropsTheDocumentMarkedForDeletionAndChangesOnlyTheOther() throws Exception {
		// Bill OD1 is seeded directly as already entered, with the documents INV I-1 and BL B-1.
		// BILLSDOCUMENTS is cleared here because setUp does not clear it.
		TestServer.sql("DELETE FROM BILLSDOCUMENTS WHERE BANK = 'Y1'",
				"INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLCHEQUE, BILLMODE, BILLAMOUNT) VALUES ('Y1', 'Y1', 'OBC', 'CHQ', 'OD1', 'B', 'D', 9000)",
				"INSERT INTO BILLSTATUSHIST (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, ACTION) VALUES ('Y1', 'Y1', 'OBC', 'CHQ', 'OD1', 'E')",
				"INSERT INTO BILLSDOCUMENTS (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, DOCUMENTCODE, DOCUMENTNO) VALUES"
						+ " ('Y1', 'Y1', 'OBC', 'CHQ', 'OD1', 'INV', 'I-1'), ('Y1', 'Y1', 'OBC', 'CHQ', 'OD1', 'BL', 'B-1')");
		// The key repeats the seeded serial OD1, so createOBCEntry acts on that existing bill
		// instead of taking a new serial.
		OBCInfo entry = obcEntry(new BillsKey("Y1", "Y1", "OBC", "CHQ", "OD1"), "B", "D", 9500);
		// INV keeps its number I-1 but is flagged for removal. BL is flagged as changed, with its
		// number going from B-1 to B-2.
		entry.setBillDocumentDetails(new BillsDocument[] { document("INV", "I-1", 3), document("BL", "B-2", 2) });
		// Empty payment-condition and merchandise arrays, so this edit touches documents only.
		entry.setPaymentCondDetails(new BillPmtCondnDtl[0]);
		entry.setMerchandiseDetails(new MerchandiseDtl[0]);
		bills.createOBCEntry(entry);
		// One document is left, 'BL B-2': INV is gone and BL carries its new number rather than
		// B-1.
		assertEquals("BL B-2", one("SELECT GROUP_CONCAT(CONCAT(DOCUMENTCODE, ' ', DOCUMENTNO) ORDER BY DOCUMENTCODE SEPARATOR ', ') FROM BILLSDOCUMENTS"
				+ " WHERE BANK = 'Y1' AND BILLSRLNO = 'OD1'"));
	}

	@Test
	void purchasedBillInterestBeyondFreeDaysAndOverdue() throws Exception {
		// Only the customer module and scheme, the two dates and the amount are set. The call
		// returns a register carrying the interest and is given no key.
		BillsRegister bill = new BillsRegister();
		bill.setBank("Y1");
		bill.setBranch("Y1");
		bill.setCustModule("BP");
		bill.setCustScheme("BP");
		bill.setBillDate(Date.valueOf("2026-09-08"));
		bill.setDueDate(Date.valueOf("2026-12-07"));
		bill.setBillAmount(100000);
		BillsSchemeParam scheme = new BillsSchemeParam();
		// Interest taken up front, 15 free days, and 14 as the overdue rate.
		scheme.setIsInterestUpFront(true);
		scheme.setMinDaysForInt(15);
		scheme.setOverDrawnInterestRate(14);
		// Computed as of 2026-12-17, which is ten days after the due date.
		BillsRegister upfront = bills.calculateInterest(bill, scheme, Date.valueOf("2026-12-17"));
		// The bill runs 90 days from 2026-09-08 to 2026-12-07. Less the 15 free days that leaves
		// 75, and 100000 × 12% × 75 / 365 = 2465.75, where 12 is the differential seeded for
		// module BP, scheme BP.
		assertEquals(2465.75, upfront.getNormalInterest());
		// Ten days past due at the overdue rate: 100000 × 14% × 10 / 365 = 383.56.
		assertEquals(383.56, upfront.getOverdueInterest());
		scheme.setIsInterestUpFront(false);
		// Same bill and scheme, with up-front switched off, computed on the due date itself.
		BillsRegister later = bills.calculateInterest(bill, scheme, Date.valueOf("2026-12-07"));
		// Here all 90 days are charged, 100000 × 12% × 90 / 365 = 2958.90, so the 15 free days
		// lower only the up-front figure.
		assertEquals(2958.9, later.getNormalInterest());
		// No day is past due on the due date, so overdue interest is zero.
		assertEquals(0, later.getOverdueInterest());
	}

	@Test
	void guaranteeAndCreditTypesOfTheBranch() throws Exception {
		// The FG type of branch Y9 is seeded under the same bank to show that another branch's
		// rows are left out.
		TestServer.sql("INSERT INTO BGLCPARA (BANK, BRANCH, BGLCTYPE, LASTSRLNO) VALUES ('Y1', 'Y1', 'BG', 3), ('Y1', 'Y1', 'LC', 9), ('Y1', 'Y9', 'FG', 1)");
		BgLcParam[] types = bills.fetchBgLcParamDetails("Y1", "Y1");
		// The types are sorted before they are compared, so the test does not depend on the order
		// of the returned array.
		assertEquals("[BG, LC]", Arrays.toString(Arrays.stream(types).map(BgLcParam::getBankGuaranteeLetterOfCreditType).sorted().toArray()));
	}

	/**
	 * G3's seeded business day. It is used as the action, batch and realisation date, so every G3
	 * step falls on the branch's current day.
	 */
	static final Date G3_DAY = Date.valueOf("2026-12-17");

	/**
	 * Identifies an existing G3 cheque for the calls that act on one bill. The key and the
	 * separate bank, branch, type, scheme and serial fields are set to the same values.
	 */
	static BillsRegister lodged(String serialNo) {
		BillsRegister bill = new BillsRegister();
		bill.setBillsKey(new BillsKey("G3", "G3", "OBC", "CHQ", serialNo));
		bill.setBank("G3");
		bill.setBranch("G3");
		bill.setBillChequeType("OBC");
		bill.setBillScheme("CHQ");
		bill.setBillSerialNo(serialNo);
		bill.setBillCheque("C");
		bill.setCustomerBranch("G3");
		return bill;
	}

	/**
	 * Lodges a G3 cheque of the given amount for customer account 17303 through createOBCEntry and
	 * returns the serial the server assigned. Later calls use that serial, not the "NEW" in the
	 * key.
	 */
	static String lodge(double amount) throws Exception {
		BillsKey key = new BillsKey("G3", "G3", "OBC", "CHQ", "NEW");
		BillsRegister bill = new BillsRegister();
		bill.setBillsKey(key);
		bill.setBillCheque("C");
		bill.setBillMode("C");
		bill.setBillAmount(amount);
		// These customer fields name savings account 17303, which is seeded in ACCOUNTMASTER. The
		// balance checks of the realisation test rely on that match.
		bill.setCustModule("SB");
		bill.setCustScheme("SB1");
		bill.setCustAcctNo("17303");
		bill.setCustAcctIsn(17303);
		bill.setCustomerBranch("G3");
		BillStatusHist hist = new BillStatusHist();
		hist.setBillsKey(key);
		hist.setAction("E");
		// The entry is dated on the branch day so its status row carries the same day as the later
		// steps.
		hist.setActionDate(G3_DAY);
		OBCInfo entry = new OBCInfo();
		entry.setBankCode("G3");
		entry.setBranchCode("G3");
		entry.setUserCode("CLERK");
		entry.setBillsRegister(bill);
		entry.setBillStatusHist(hist);
		entry.setBillChargesHist(new BillChargeHist[0]);
		// The transfer header starts empty; the balances after authorisation show the contra being
		// posted.
		entry.setTransferHead(new TransferHeader());
		return bills.createOBCEntry(entry).getBillsRegister().getBillSerialNo();
	}

	/**
	 * The five G3 accounts in ISN order are 17301 (bills for collection), 17302 (its contra),
	 * 17303 (the customer), 17304 (the nostro used as debit account) and 17305 (charges). Each
	 * result lists their rounded balances in that order.
	 */
	static String balances() throws Exception {
		return one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'G3'");
	}

	@Test
	void billsForCollectionAuthorisedOnceThenOneRealisedNetOfChargesAndOneReturnedUnpaid() throws Exception {
		// Resets every table G3 uses. The sequences start at B 300, R 50 and T 9300. The scheme
		// requires contra entries between GL 17301 and 17302. Charge COL goes to GL 17305, and all
		// five accounts start at zero.
		TestServer.sql("DELETE FROM BILLSPARAMETER WHERE BANK = 'G3'", "DELETE FROM BILLSSCHEMEPARA WHERE BANK = 'G3'", "DELETE FROM BILLSCHARGES WHERE BANK = 'G3'",
				"DELETE FROM BILLSREGISTER WHERE BANK = 'G3'", "DELETE FROM BILLSTATUSHIST WHERE BANK = 'G3'", "DELETE FROM BILLCHARGEHIST WHERE BANK = 'G3'",
				"DELETE FROM RLSNBATCHHEADER WHERE BANK = 'G3'", "DELETE FROM RLSNBATCHDETAIL WHERE BANK = 'G3'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'G3'",
				"DELETE FROM CURRENCIES WHERE BANK = 'G3'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'G3'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'G3'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'G3'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'G3'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'G3'",
				"DELETE FROM TRANSACTIONS WHERE BANK = 'G3'", "DELETE FROM MODULETYPES WHERE BANK = 'G3'", "DELETE FROM GENERALLEDGER WHERE BANK = 'G3'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY) VALUES ('G3', 'BILLS BANK', 'INR')",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('G3', 'SB', 'DD'), ('G3', 'GL', 'OT')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES ('G3', 'G3', 'GL', 'CHG', '17305', 17305, 'BILL CHARGES'),"
						+ " ('G3', 'G3', 'GL', 'BFC', '17301', 17301, 'BILLS FOR COLLECTION'), ('G3', 'G3', 'GL', 'BFCL', '17302', 17302, 'BILLS FOR COLLECTION CONTRA')",
				"INSERT INTO CURRENCIES (BANK, CURRENCYCODE, DECIMALPLACES) VALUES ('G3', 'INR', 2)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('G3', 'G3', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('G3', 'G3', 'B', 300), ('G3', 'G3', 'R', 50), ('G3', 'G3', 'T', 9300)",
				"INSERT INTO BILLSPARAMETER (BANK, BRANCH, BILLCHEQUETYPE, LASTSRLNO, PREFIX) VALUES ('G3', 'G3', 'OBC', '0', 'P')",
				"INSERT INTO BILLSSCHEMEPARA (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, IMPLEMENTED, BILLMODEALLOWED, FOREIGNCURRAPPL, SERIALNOREQD, LASTSRLNO, PREFIXREQD,"
						+ " PREFIX, SUFFIXREQD, BILLENTRYAUTHREQD, CONTRAREQD, CONTRAASSETGLISN, CONTRAASSETMODULE, CONTRAASSETSCHEME, CONTRAASSETACCNO,"
						+ " CONTRALIABGLISN, CONTRALIABMODULE, CONTRALIABSCHEME, CONTRALIABACCNO)"
						+ " VALUES ('G3', 'G3', 'OBC', 'CHQ', 'Y', 'C', 'N', 'Y', '0', 'Y', 'GC', 'Y', 'Y', 'Y', 17301, 'GL', 'BFC', '17301', 17302, 'GL', 'BFCL', '17302')",
				"INSERT INTO BILLSCHARGES (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, CHARGECODE, GLACCOUNTISN, GLACCOUNTMODULE, GLACCOUNTSCHEME, GLACCOUNTNO, OPTIONS)"
						+ " VALUES ('G3', 'G3', 'OBC', 'CHQ', 'COL', 17305, 'GL', 'CHG', '17305', 'E')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('G3', 'G3', 'GL', 'BFC', '17301', 17301, 'INR', 0, 0), ('G3', 'G3', 'GL', 'BFCL', '17302', 17302, 'INR', 0, 0),"
						+ " ('G3', 'G3', 'SB', 'SB1', '17303', 17303, 'INR', 0, 0), ('G3', 'G3', 'GL', 'NOS', '17304', 17304, 'INR', 0, 0),"
						+ " ('G3', 'G3', 'GL', 'CHG', '17305', 17305, 'INR', 0, 0)");
		// Scheme counter '0' with prefix 'GC' gives GC1, then GC2. The BILLSPARAMETER row has no
		// suffix, so none is appended.
		assertEquals("GC1 GC2", lodge(12500) + " " + lodge(8000));
		// An officer authorises both entries with action "A"; this is what posts their contra.
		bills.authRejectIbcObcEntry(lodged("GC1"), "OFFICER", "A");
		bills.authRejectIbcObcEntry(lodged("GC2"), "OFFICER", "A");
		// A second authorisation of GC1 is refused because its status has already moved past
		// entry. The message is checked so that an unrelated failure would not pass the test.
		assertTrue(assertThrows(Exception.class, () -> bills.authRejectIbcObcEntry(lodged("GC1"), "OFFICER", "A")).getMessage().contains("not awaiting authorisation"));
		// The contra is posted: 12500 + 8000 = 20500 is debited to 17301 and credited to 17302,
		// while the customer, nostro and charge accounts stay at zero.
		assertEquals("-20500 20500 0 0 0", balances());

		// A collection charge of 100 on the realisation, with option 'E', routed to the GL
		// configured for COL.
		BillsCharge collection = new BillsCharge();
		collection.setBank("G3");
		collection.setBranch("G3");
		collection.setBillChequeType("OBC");
		collection.setBillScheme("CHQ");
		collection.setChargeCode("COL");
		collection.setChargeAmt(100);
		collection.setCalculatedAmt(100);
		collection.setOptions("E");
		// The realised bill carries its realised amount, the batch day and its charges. It is
		// added to the entry's list of bills rather than set as the entry's single register.
		BillsRegister realised = lodged("GC1");
		realised.setRealisedAmount(12500);
		realised.setRlsnBatchDate(G3_DAY);
		realised.setBillsCharges(new BillsCharge[] { collection });
		// The batch header, in transfer mode, takes the full 12500 from debit account 17304, the
		// nostro.
		RealisationBatchHeader batch = new RealisationBatchHeader();
		batch.setBank("G3");
		batch.setBranch("G3");
		batch.setBillChequeType("OBC");
		batch.setModeOfTransaction("T");
		batch.setTransactionType("T");
		batch.setDebitAcctIsn(17304);
		batch.setTotalRlsnAmount(12500);
		batch.setRlsnBatchDate(G3_DAY);
		batch.setUserId("CLERK");
		OBCInfo realisation = new OBCInfo();
		realisation.setBankCode("G3");
		realisation.setBranchCode("G3");
		realisation.setBranchCurrDate(G3_DAY);
		// The entry's single register names GC1 again; the bill with the realisation figures goes
		// in through addBillsRegister.
		realisation.setBillsRegister(lodged("GC1"));
		realisation.setRlsnBatchHdr(batch);
		realisation.addBillsRegister(realised);
		// The manager returns the entry with the batch header filled in with the numbers it
		// assigned.
		batch = bills.doBillsRealisation(realisation).getRlsnBatchHdr();
		// Realisation batch 51 is the 'R' sequence 50 plus one. Transaction batch 303 is three
		// past the seeded 'B' value of 300.
		assertEquals("51 303", batch.getRlsnBatchNo() + " " + batch.getTransactionBatchNo());
		BillsRegister toAuthorise = lodged("GC1");
		// Authorisation locates the realisation through the batch number just assigned.
		toAuthorise.setRlsnBatchNo(batch.getRlsnBatchNo());
		bills.authRejectOBCOrIBCRlsnAuth(toAuthorise, batch, "A", "OFFICER", "PAID IN FULL");
		// GC1's contra is reversed, leaving 17301 at −8000 and 17302 at 8000. The nostro is
		// debited 12500, the customer receives 12500 less the 100 charge (12400), and charges hold
		// 100.
		assertEquals("-8000 8000 12400 -12500 100", balances());

		// GC2's return is staged in SQL: status 'D', realisation batch 310, and an entered
		// transfer batch that charges the customer 150 and reverses the 8000 contra, totalling
		// 8150 on each side.
		TestServer.sql("UPDATE BILLSREGISTER SET BILLSTATUS = 'D', RLSNBATCHNO = 310 WHERE BANK = 'G3' AND BILLSRLNO = 'GC2'",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, STATUS) VALUES ('G3', 'G3', 310, DATE '2026-12-17', 8150, 8150, 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('G3', 'G3', 310, 1, DATE '2026-12-17', 'TRDR', 'SB', 'SB1', '17303', 17303, 150, 'E'), ('G3', 'G3', 310, 2, DATE '2026-12-17', 'TRCR', 'GL', 'CHG', '17305', 17305, 150, 'E'),"
						+ " ('G3', 'G3', 310, 3, DATE '2026-12-17', 'TRCR', 'GL', 'BFC', '17301', 17301, 8000, 'E'), ('G3', 'G3', 310, 4, DATE '2026-12-17', 'TRDR', 'GL', 'BFCL', '17302', 17302, 8000, 'E')");
		// The key carries the authorising officer and the branch day.
		BillsKey returned = new BillsKey("G3", "G3", "OBC", "CHQ", "GC2");
		returned.setUserCode("OFFICER");
		returned.setBranchCurrDate(G3_DAY);
		BillsRegister unpaid = lodged("GC2");
		// Batch 310 ties the bill to the staged transfer batch that authorisation posts.
		unpaid.setRlsnBatchNo(310);
		OBCInfo dishonour = new OBCInfo();
		dishonour.setBankCode("G3");
		dishonour.setBranchCode("G3");
		dishonour.setBillsRegister(unpaid);
		bills.authObcDishonour(dishonour, returned, "A");
		// 17301 and 17302 return to zero after the 8000 reversal. The customer pays the 150 charge
		// (12400 − 150 = 12250), and charges rise to 100 + 150 = 250.
		assertEquals("0 0 12250 -12500 250", balances());
		// The realised bill ends as 'RA' and the returned one as 'DA'. Both record OFFICER in
		// REALISERETOFFID.
		assertEquals("GC1 RA OFFICER, GC2 DA OFFICER", one("SELECT GROUP_CONCAT(CONCAT(BILLSRLNO, ' ', BILLSTATUS, ' ', REALISERETOFFID) ORDER BY BILLSRLNO SEPARATOR ', ')"
				+ " FROM BILLSREGISTER WHERE BANK = 'G3'"));
	}

	/**
	 * A G4 cheque purchase as the purchase authorisation call identifies it: a direct purchase of
	 * 5000 against customer account 17403.
	 */
	static BillsRegister purchase(String serialNo) {
		BillsRegister bill = new BillsRegister();
		bill.setBillsKey(new BillsKey("G4", "G4", "BP", "CHQ", serialNo));
		bill.setBank("G4");
		bill.setBranch("G4");
		bill.setBillChequeType("BP");
		bill.setBillScheme("CHQ");
		bill.setBillSerialNo(serialNo);
		bill.setCustModule("SB");
		bill.setCustAcctIsn(17403);
		bill.setBillAmount(5000);
		bill.setDirectPurchase(true);
		return bill;
	}

	@Test
	void chequesPurchasedOnePostedOneRejectedAndNeitherTwice() throws Exception {
		// Two purchases, BP1 and BP2 of 5000 each, are seeded as entered with transfer batches 320
		// and 321. Batch 320 pays the customer 4900 and puts 100 to 17407; batch 321 pays the
		// customer the whole 5000.
		TestServer.sql("DELETE FROM BILLSREGISTER WHERE BANK = 'G4'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'G4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'G4'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'G4'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'G4'", "DELETE FROM TRANSACTIONS WHERE BANK = 'G4'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'G4'", "DELETE FROM MODULETYPES WHERE BANK = 'G4'",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('G4', 'SB', 'DD')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('G4', 'G4', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('G4', 'G4', 'T', 9400)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('G4', 'G4', 'SB', 'SB1', '17403', 17403, 'INR', 0, 0), ('G4', 'G4', 'BP', 'CHQ', '17406', 17406, 'INR', 0, 0),"
						+ " ('G4', 'G4', 'GL', 'INT', '17407', 17407, 'INR', 0, 0)",
				"INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLAMOUNT, BILLSTATUS, TEMPBATCHNO, CUSTOMERMODULE, CUSTOMERACCTISN)"
						+ " VALUES ('G4', 'G4', 'BP', 'CHQ', 'BP1', 5000, 'E', 320, 'SB', 17403), ('G4', 'G4', 'BP', 'CHQ', 'BP2', 5000, 'E', 321, 'SB', 17403)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, STATUS) VALUES"
						+ " ('G4', 'G4', 320, DATE '2026-12-17', 5000, 5000, 'E'), ('G4', 'G4', 321, DATE '2026-12-17', 5000, 5000, 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('G4', 'G4', 320, 1, DATE '2026-12-17', 'TRDR', 17406, 5000, 'E'), ('G4', 'G4', 320, 2, DATE '2026-12-17', 'TRCR', 17403, 4900, 'E'),"
						+ " ('G4', 'G4', 320, 3, DATE '2026-12-17', 'TRCR', 17407, 100, 'E'),"
						+ " ('G4', 'G4', 321, 1, DATE '2026-12-17', 'TRDR', 17406, 5000, 'E'), ('G4', 'G4', 321, 2, DATE '2026-12-17', 'TRCR', 17403, 5000, 'E')");
		bills.authRejectCheqBillPurchase(purchase("BP1"), "A", "DRAWEE GOOD");
		// BP2 is rejected with a reason instead of being authorised.
		bills.authRejectCheqBillPurchase(purchase("BP2"), "R", "NO LIMIT");
		// Acting on BP1 a second time is refused because it is no longer waiting at entry.
		assertTrue(assertThrows(Exception.class, () -> bills.authRejectCheqBillPurchase(purchase("BP1"), "A", "AGAIN")).getMessage().contains("not awaiting"));
		// Only batch 320 was posted: customer 17403 +4900, purchase account 17406 −5000, and 17407
		// +100. Nothing from the rejected batch 321 reaches the balances.
		assertEquals("4900 -5000 100", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'G4'"));
		// BP1 is now 'EA', and BP2 no longer appears in the register once it has been rejected.
		assertEquals("BP1 EA", one("SELECT GROUP_CONCAT(CONCAT(BILLSRLNO, ' ', BILLSTATUS)) FROM BILLSREGISTER WHERE BANK = 'G4'"));
		// The transfer headers record each outcome: 320 authorised, 321 rejected.
		assertEquals("320 A, 321 R", one("SELECT GROUP_CONCAT(CONCAT(BATCHNO, ' ', STATUS) ORDER BY BATCHNO SEPARATOR ', ') FROM TRANSFERHEADER WHERE BANK = 'G4'"));
	}

	/** An adhoc bill discounted (BD) authorised: its amount goes to the BD availed limit of the customer's account, the BP one stays; bank 'XA1'. */
	@Test
	void adhocDiscountedBillAuthorisedAddsToTheBdAvailedLimit() throws Exception {
		// Customer 917503 starts with a BD availed limit of 1000 and a BP availed limit of 200.
		// Batch 330 moves 5000 from the BD account 917506 to the customer.
		TestServer.sql("DELETE FROM BILLSREGISTER WHERE BANK = 'XA1'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'XA1'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'XA1'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'XA1'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'XA1'", "DELETE FROM TRANSACTIONS WHERE BANK = 'XA1'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'XA1'", "DELETE FROM MODULETYPES WHERE BANK = 'XA1'",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('XA1', 'SB', 'DD')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('XA1', 'XA1', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('XA1', 'XA1', 'T', 9500)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL, BDAVAILEDLMT, BPAVAILEDLMT) VALUES"
						+ " ('XA1', 'XA1', 'SB', 'SB1', '917503', 917503, 'INR', 0, 0, 1000, 200), ('XA1', 'XA1', 'BD', 'CHQ', '917506', 917506, 'INR', 0, 0, 0, 0)",
				"INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLAMOUNT, BILLSTATUS, TEMPBATCHNO, CUSTOMERMODULE, CUSTOMERACCTISN)"
						+ " VALUES ('XA1', 'XA1', 'BD', 'CHQ', 'BD1', 5000, 'E', 330, 'SB', 917503)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, STATUS) VALUES ('XA1', 'XA1', 330, DATE '2026-12-17', 5000, 5000, 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('XA1', 'XA1', 330, 1, DATE '2026-12-17', 'TRDR', 917506, 5000, 'E'), ('XA1', 'XA1', 330, 2, DATE '2026-12-17', 'TRCR', 917503, 5000, 'E')");
		BillsRegister bill = new BillsRegister();
		bill.setBillsKey(new BillsKey("XA1", "XA1", "BD", "CHQ", "BD1"));
		bill.setBank("XA1");
		bill.setBranch("XA1");
		bill.setBillChequeType("BD");
		bill.setBillScheme("CHQ");
		bill.setBillSerialNo("BD1");
		bill.setCustModule("SB");
		bill.setCustScheme("SB1");
		bill.setCustAcctNo("917503");
		bill.setCustAcctIsn(917503);
		bill.setBillAmount(5000);
		bill.setDirectPurchase(true);
		// Type BD with the adhoc flag set; the expected limits show the BD field taking the
		// amount.
		bill.setAdhoc(true);
		// Authorising with action "A" applies the limit change checked below.
		bills.authRejectCheqBillPurchase(bill, "A", "DRAWEE GOOD");
		// 1000 + 5000 = 6000 on BD, while BP stays at 200.
		assertEquals("6000 200", one("SELECT CONCAT(ROUND(BDAVAILEDLMT), ' ', ROUND(BPAVAILEDLMT)) FROM ACCOUNTMASTER WHERE BANK = 'XA1' AND ACCOUNTISN = 917503"));
	}

	/** A purchased bill (BP) returned unpaid, its dishonour authorised: its amount comes off the BP availed limit of the customer's account; bank 'XA2'. */
	@Test
	void dishonourOfAPurchasedBillAuthorisedTakesItOffTheBpAvailedLimit() throws Exception {
		// Bill BP1 already stands at 'D' with realisation batch 340, which moves 5000 back from
		// customer 917603 to GL 917606. The customer's BP availed limit starts at 8000 and BD at
		// 300.
		TestServer.sql("DELETE FROM BILLSREGISTER WHERE BANK = 'XA2'", "DELETE FROM BILLPURCHASEHIST WHERE BANK = 'XA2'", "DELETE FROM BILLSTATUSHIST WHERE BANK = 'XA2'",
				"DELETE FROM BRANCHPARAMETERS WHERE BANK = 'XA2'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'XA2'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'XA2'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'XA2'", "DELETE FROM TRANSACTIONS WHERE BANK = 'XA2'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'XA2'",
				"DELETE FROM MODULETYPES WHERE BANK = 'XA2'", "DELETE FROM GENERALLEDGER WHERE BANK = 'XA2'",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('XA2', 'SB', 'DD'), ('XA2', 'GL', 'OT')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES ('XA2', 'XA2', 'GL', 'BPC', '917606', 917606, 'BILLS PURCHASED')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('XA2', 'XA2', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('XA2', 'XA2', 'T', 9600)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL, BDAVAILEDLMT, BPAVAILEDLMT) VALUES"
						+ " ('XA2', 'XA2', 'SB', 'SB1', '917603', 917603, 'INR', 0, 0, 300, 8000), ('XA2', 'XA2', 'GL', 'BPC', '917606', 917606, 'INR', 0, 0, 0, 0)",
				"INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLAMOUNT, BILLSTATUS, RLSNBATCHNO, CUSTOMERMODULE, CUSTOMERACCTISN)"
						+ " VALUES ('XA2', 'XA2', 'BP', 'CHQ', 'BP1', 5000, 'D', 340, 'SB', 917603)",
				"INSERT INTO BILLPURCHASEHIST (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, PURCHASEDATE, PURCHASEAMT) VALUES ('XA2', 'XA2', 'BP', 'CHQ', 'BP1', DATE '2026-12-10', 5000)",
				"INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, STATUS) VALUES ('XA2', 'XA2', 340, DATE '2026-12-17', 5000, 5000, 'E')",
				"INSERT INTO TRANSFERDETAIL (BANK, BRANCH, BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, TXNSTATUS) VALUES"
						+ " ('XA2', 'XA2', 340, 1, DATE '2026-12-17', 'TRDR', 'SB', 'SB1', '917603', 917603, 5000, 'E'), ('XA2', 'XA2', 340, 2, DATE '2026-12-17', 'TRCR', 'GL', 'BPC', '917606', 917606, 5000, 'E')");
		// The key carries the officer and branch day used on authorisation.
		BillsKey returned = new BillsKey("XA2", "XA2", "BP", "CHQ", "BP1");
		returned.setUserCode("OFFICER");
		returned.setBranchCurrDate(Date.valueOf("2026-12-17"));
		// The register object has no key set; the bill is named by the separate BillsKey argument,
		// while this object supplies the customer account and the amount.
		BillsRegister unpaid = new BillsRegister();
		unpaid.setBank("XA2");
		unpaid.setBranch("XA2");
		unpaid.setCustomerBranch("XA2");
		unpaid.setCustModule("SB");
		unpaid.setCustScheme("SB1");
		unpaid.setCustAcctNo("917603");
		unpaid.setBillAmount(5000);
		// Links the return to the seeded batch 340.
		unpaid.setRlsnBatchNo(340);
		OBCInfo dishonour = new OBCInfo();
		dishonour.setBankCode("XA2");
		dishonour.setBranchCode("XA2");
		dishonour.setBillsRegister(unpaid);
		bills.authObcDishonour(dishonour, returned, "A");
		// BP availed drops from 8000 by 5000 to 3000, BD stays at 300, and the bill becomes 'DA'.
		// XA2 has a single register row, so the cross join yields one line.
		assertEquals("300 3000 DA", one("SELECT CONCAT(ROUND(A.BDAVAILEDLMT), ' ', ROUND(A.BPAVAILEDLMT), ' ', R.BILLSTATUS) FROM ACCOUNTMASTER A, BILLSREGISTER R"
				+ " WHERE A.BANK = 'XA2' AND A.ACCOUNTISN = 917603 AND R.BANK = 'XA2'"));
	}

	/** BillCtlr.addBillsRegister: a bill for collection (not FBP) lodged in the register with its 86 values; bank 'N5'. */
	@Test
	void billForCollectionLodgedThroughBillCtlr() throws Exception {
		// Only the N5 register is cleared; nothing else is seeded for N5 before the insert.
		TestServer.sql("DELETE FROM BILLSREGISTER WHERE BANK = 'N5'");
		// The entry is built by name; each key's 'str', 'dt', 'int', 'dbl' or 'lng' prefix matches
		// the put method used for it.
		dm.ejb.utils.DHash bill = new dm.ejb.utils.DHash();
		bill.putString("strCallFrom", "OBC");
		bill.putString("strBank", "N5");
		bill.putString("strBranch", "N5");
		bill.putString("strBillChequeType", "OBC");
		bill.putString("strBillScheme", "CHQ");
		bill.putString("strBillSrlNo", "N5OC1");
		bill.putString("strBillMode", "C");
		bill.putString("strBillNo", "B-17");
		bill.putString("strDueDateFrom", "B");
		bill.putString("strSightOrUsance", "S");
		bill.putString("strCurrencyID", "INR");
		bill.putString("strCustomerName", "EXPORTER");
		bill.putString("strDraweeName", "IMPORTER");
		bill.putString("strBillStatus", "E");
		bill.putString("strEnterUserID", "CLERK");
		// All five dates are set to the same day; ENTEREDDATE is the one read back.
		for (String key : new String[] { "dtEnteredDate", "strBillDate", "dtAcceptanceDate", "dtDispatchDt", "strDueDate" })
			bill.putDate(key, Date.valueOf("2026-12-17"));
		bill.putInt("intUsanceDays", 0);
		bill.putInt("intBuyerSellerCode", 0);
		bill.putInt("intGraceDays", 0);
		bill.putDouble("dblBillAmount", 25000);
		bill.putDouble("dblExchangeRate", 1);
		bill.putDouble("dblLCYequivalent", 25000);
		bill.putDouble("dblEEFCAmount", 0);
		bill.putDouble("dblChargeInFx", 0);
		bill.putLong("lngCustomerISN", 540501);
		bill.putLong("lngTempBatchNo", 5405);
		bill.putLong("lngEEFCAccountISN", 0);
		BillCtlr ctlr = TestServer.lookup("BillCtlr");
		// The insert reports one row.
		assertEquals(1, ctlr.addBillsRegister(bill));
		// TEMPBATCHNO, ENTEREDDATE and DRAWEENAME are read back to show that values from the hash
		// reached their own columns.
		assertEquals("N5OC1 25000 E 5405 2026-12-17 IMPORTER", one("SELECT CONCAT(BILLSRLNO, ' ', ROUND(BILLAMOUNT), ' ', BILLSTATUS, ' ', TEMPBATCHNO, ' ',"
				+ " TO_CHAR(ENTEREDDATE, 'YYYY-MM-DD'), ' ', DRAWEENAME) FROM BILLSREGISTER WHERE BANK = 'N5'"));
	}

	/**
	 * Key hash for a CHQ bill of bank SA and branch SA. The SB test reuses it and overwrites bank
	 * and branch afterwards.
	 */
	static dm.ejb.utils.DHash billKey(String type, String serialNo) {
		dm.ejb.utils.DHash key = new dm.ejb.utils.DHash();
		key.putString("strBank", "SA");
		key.putString("strBranch", "SA");
		key.putString("strBillChequeType", type);
		key.putString("strBillScheme", "CHQ");
		key.putString("strBillSrlNo", serialNo);
		return key;
	}

	/** Foreign cheques realised (templates 3045, 3044): the register takes status, amount, batch, day, other bank charges and the EEFC credit; bank 'SA'. */
	@Test
	void foreignChequesRealisedInTheRegisterWithAndWithoutEefcCredit() throws Exception {
		// Three bills, all at 'EA'. SA3 has BILLCHEQUE 'B' while SA1 and SA2 have 'C'.
		TestServer.sql("DELETE FROM BILLSREGISTER WHERE BANK = 'SA'",
				"INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLCHEQUE, BILLAMOUNT, BILLSTATUS) VALUES"
						+ " ('SA', 'SA', 'FOC', 'CHQ', 'SA1', 'C', 1000, 'EA'), ('SA', 'SA', 'FOC', 'CHQ', 'SA2', 'C', 2000, 'EA'), ('SA', 'SA', 'FOC', 'CHQ', 'SA3', 'B', 3000, 'EA')");
		BillCtlr ctlr = TestServer.lookup("BillCtlr");
		for (String serialNo : new String[] { "SA1", "SA2", "SA3" }) {
			dm.ejb.utils.DHash bill = billKey("FOC", serialNo);
			// SA1 is realised at 975 with 25 of other bank charges and no EEFC share. SA2 and SA3
			// get 1990, 10, and 300 for EEFC.
			bill.putDouble("dblBillRealiseAmount", serialNo.equals("SA1") ? 975 : 1990);
			bill.putDouble("dblOtherbankChrgs", serialNo.equals("SA1") ? 25 : 10);
			bill.putDouble("dblEEFCAmount", serialNo.equals("SA1") ? 0 : 300);
			bill.putLong("lngRlsnBatchNo", 570001);
			bill.putDate("dtCurrentDate", Date.valueOf("2026-12-17"));
			bill.putString("strEEFCModule", "CA");
			bill.putString("strEEFCScheme", "EEFC");
			bill.putString("strEEFCAccountNo", "570002");
			bill.putLong("lngEEFCAccountISN", 570002);
			// The call reports true for every bill, SA3 included, even though SA3 ends unchanged.
			assertTrue(ctlr.updateBillsRegisterFOCCRealise(bill));
		}
		// SA1 and SA2 become 'R' with their amount, charges, batch 570001 and the day, and SA2
		// also gets EEFC account 570002 with 300. SA1, whose EEFC amount is zero, gets neither the
		// account nor an amount, since CONCAT_WS drops the NULL amount. SA3, the 'B' row, stays
		// 'EA' with every realisation field unset.
		assertEquals("SA1 R 975 25 570001 2026-12-17 -, SA2 R 1990 10 570001 2026-12-17 570002 300, SA3 EA - - - - -", one("SELECT GROUP_CONCAT(CONCAT_WS(' ', BILLSRLNO,"
				+ " BILLSTATUS, NVL(ROUND(REALISEDAMOUNT), '-'), NVL(ROUND(OTHERBANKCHARGES), '-'), NVL(RLSNBATCHNO, '-'), NVL(TO_CHAR(REALISATIONDATE, 'YYYY-MM-DD'), '-'),"
				+ " NVL(EEFCACCTISN, '-'), ROUND(EEFCAMOUNT)) ORDER BY BILLSRLNO SEPARATOR ', ') FROM BILLSREGISTER WHERE BANK = 'SA'"));
	}

	/** A clearing cheque purchased (templates 371, 372): the purchase history row and the bill's serial on the outward instrument; bank 'SB'. */
	@Test
	void clearingChequePurchasedRecordedInHistoryAndOnItsInstrument() throws Exception {
		// Both outward instruments share schedule 5, batch 7 and clearing serial 3 and differ only
		// in clearing type, so only the clearing type given below can decide which row is updated.
		TestServer.sql("DELETE FROM BILLPURCHASEHIST WHERE BANK = 'SB'", "DELETE FROM OWINSTRUMENTS WHERE BANK = 'SB'",
				"INSERT INTO OWINSTRUMENTS (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, BATCHNO, CLEARINGSRLNO, INSTRUMENTNO, INSTRUMENTAMOUNT) VALUES"
						+ " ('SB', 'SB', '01', DATE '2026-12-17', 5, 7, 3, 570011, 5000), ('SB', 'SB', '02', DATE '2026-12-17', 5, 7, 3, 570012, 900)");
		// Starts from the SA key hash, then moves it to bank SB with serial SB9.
		dm.ejb.utils.DHash purchase = billKey("BP", "SB9");
		purchase.putString("strBank", "SB");
		purchase.putString("strBranch", "SB");
		purchase.putString("strGenSrlNo", "SB9");
		purchase.putString("strCallFrom", "BP");
		purchase.putDate("dtBatchDate", Date.valueOf("2026-12-17"));
		purchase.putDouble("dblBillAmount", 5000);
		// Interest 62.5 and rate 9 are supplied ready-made, not computed by these calls.
		purchase.putDouble("Interest", 62.5);
		purchase.putDouble("InterestRate", 9);
		purchase.putString("strEnterUserID", "CLERK");
		// 'N' is read back as ADHOCPURCHASE.
		purchase.putString("strAP", "N");
		purchase.putString("ClearingType", "01");
		purchase.putLong("ScheduleNo", 5);
		purchase.putString("ClearingSrNo", "3");
		BillCtlr ctlr = TestServer.lookup("BillCtlr");
		// Each call reports exactly one row written.
		assertEquals(1, ctlr.updateBillPurchaseHist(purchase));
		assertEquals(1, ctlr.updateOwInstruments(purchase));
		// No exchange rate was put in the hash, yet the history row holds rate 1 and an LCY
		// equivalent equal to the 5000 amount.
		assertEquals("SB9 2026-12-17 5000 1 5000 62.50 9 CLERK N", one("SELECT CONCAT_WS(' ', BILLSRLNO, TO_CHAR(PURCHASEDATE, 'YYYY-MM-DD'), ROUND(PURCHASEAMT),"
				+ " ROUND(EXCHANGERATE), ROUND(LCYEQUIVALENT), ROUND(NORMALINTAMT, 2), ROUND(NORMALINTRATE), USERID, ADHOCPURCHASE) FROM BILLPURCHASEHIST WHERE BANK = 'SB'"));
		// Only the '01' instrument receives SB9. The '02' row, with the same schedule and serial,
		// keeps a null CPSERIALNO.
		assertEquals("01 SB9, 02 -", one("SELECT GROUP_CONCAT(CONCAT(CLEARINGTYPE, ' ', NVL(CPSERIALNO, '-')) ORDER BY CLEARINGTYPE SEPARATOR ', ') FROM OWINSTRUMENTS WHERE BANK = 'SB'"));
	}

	/** Instant credit on cheques lodged for collection: BillCtlr.getInstCrReg (8052) against the account's total, updateAccountMaster (8049); bank 'TA'. */
	@Test
	void instantCreditOfChequesAddsUpOnTheAccountAgainstTheSchemeLimit() throws Exception {
		// The scheme's instant credit limit is 10000 and the account's used instant credit starts
		// at 0. Three cheques of 6000, 6000 and 12000 are seeded for that account.
		TestServer.sql("DELETE FROM BILLSREGISTER WHERE BANK = 'TA'", "DELETE FROM BILLSSCHEMEPARA WHERE BANK = 'TA'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'TA'",
				"INSERT INTO BILLSSCHEMEPARA (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, IMPLEMENTED, INSTCRLIMIT) VALUES ('TA', 'TA', 'OBC', 'CHQ', 'Y', 10000)",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, INSTANTCREDIT) VALUES ('TA', 'TA', 'SB', 'SB1', '580001', 580001, 'INR', 0)",
				"INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLAMOUNT, BILLSTATUS, BILLCHEQUE, CUSTOMERACCTISN) VALUES"
						+ " ('TA', 'TA', 'OBC', 'CHQ', 'TI1', 6000, 'EA', 'C', 580001), ('TA', 'TA', 'OBC', 'CHQ', 'TI2', 6000, 'EA', 'C', 580001),"
						+ " ('TA', 'TA', 'OBC', 'CHQ', 'TI3', 12000, 'EA', 'C', 580001)");
		BillCtlr ctlr = TestServer.lookup("BillCtlr");
		// Element 1 of the result holds the message. It is empty for TI1 because 0 + 6000 stays
		// within 10000.
		assertEquals("", ctlr.getInstCrReg(instantCreditOf("TI1"), false).get(1));
		// Only this call records instant credit on the account; the checks around it do not.
		dm.ejb.utils.DHash given = new dm.ejb.utils.DHash();
		given.putLong("lngAccountISN", 580001);
		given.putString("strInstantCredit", "Y");
		given.putDouble("dblBillAmount", 6000);
		given.putDouble("dblTotalAmount", 6000);
		assertEquals(1, ctlr.updateAccountMaster(given));
		// TI2 would bring the used 6000 to 12000, over 10000, and that is reported as a returned
		// message, not thrown.
		assertEquals("Instant Credit Limit already exhausted", ctlr.getInstCrReg(instantCreditOf("TI2"), false).get(1));
		// TI3 alone exceeds the limit (12000 > 10000), and that case throws.
		assertTrue(assertThrows(Exception.class, () -> ctlr.getInstCrReg(instantCreditOf("TI3"), false)).getMessage().contains("greater than Instant Credit Limit"));
		// The two checks after the update wrote nothing, so the account still shows the 6000
		// recorded by the update.
		assertEquals("6000", one("SELECT ROUND(INSTANTCREDIT) FROM ACCOUNTMASTER WHERE ACCOUNTISN = 580001"));
	}

	/**
	 * Key hash for a CHQ bill of type OBC in bank and branch TA.
	 */
	static dm.ejb.utils.DHash instantCreditOf(String serialNo) {
		dm.ejb.utils.DHash bill = new dm.ejb.utils.DHash();
		bill.putString("strBank", "TA");
		bill.putString("strBranch", "TA");
		bill.putString("strBillChequeType", "OBC");
		bill.putString("strBillScheme", "CHQ");
		bill.putString("strBillSrlNo", serialNo);
		return bill;
	}

	/** A foreign outward cheque lodged for collection (FOCC: serial, register row, contra batch, status history), then its entry authorised; bank 'EE'. */
	@Test
	void foreignChequeLodgedForCollectionWithItsContraEntries() throws Exception {
		// The 'B' sequence is 20. BILLSPARAMETER gives prefix 'P' and suffix '/26'. Scheme FCQ has
		// counter 8 and prefix 'FC', requires no suffix, and allows foreign currency. GL 740041
		// and 740042 are the contra pair.
		TestServer.sql("DELETE FROM BILLSPARAMETER WHERE BANK = 'EE'", "DELETE FROM BILLSSCHEMEPARA WHERE BANK = 'EE'", "DELETE FROM BILLSREGISTER WHERE BANK = 'EE'",
				"DELETE FROM BILLSTATUSHIST WHERE BANK = 'EE'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'EE'", "DELETE FROM GENERALLEDGER WHERE BANK = 'EE'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'EE'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'EE'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'EE'",
				"DELETE FROM MODULETYPES WHERE BANK = 'EE'", "INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('EE', 'GL', 'GL', 'OT')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('EE', 'EE', 'B', 20)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY) VALUES ('EE', 'EE', 'MAIN', DATE '2026-12-17')",
				"INSERT INTO BILLSPARAMETER (BANK, BRANCH, BILLCHEQUETYPE, LASTSRLNO, PREFIX, SUFFIX) VALUES ('EE', 'EE', 'OBC', '3', 'P', '/26')",
				"INSERT INTO BILLSSCHEMEPARA (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, IMPLEMENTED, BILLMODEALLOWED, FOREIGNCURRAPPL, SERIALNOREQD,"
						+ " LASTSRLNO, PREFIXREQD, PREFIX, SUFFIXREQD, BILLENTRYAUTHREQD) VALUES ('EE', 'EE', 'OBC', 'FCQ', 'Y', 'C', 'Y', 'Y', '8', 'Y', 'FC', 'N', 'Y')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, CURRENCYCODE) VALUES"
						+ " ('EE', 'EE', 'GL', 'FBA', '91', 740041, 'FOREIGN BILLS ASSET', 'INR'), ('EE', 'EE', 'GL', 'FBL', '92', 740042, 'FOREIGN BILLS LIABILITY', 'INR')");
		BillCtlr ctlr = TestServer.lookup("BillCtlr");
		Date today = Date.valueOf("2026-12-17");
		dm.ejb.utils.DHash h = new dm.ejb.utils.DHash();
		h.putString("strBank", "EE");
		h.putString("strBranch", "EE");
		h.putString("strBillChequeType", "OBC");
		h.putString("strBillScheme", "FCQ");
		// The serial is left empty; the generated one comes back in the output hash.
		h.putString("strBillSrlNo", "");
		h.putString("strBillMode", "C");
		h.putString("strBillCheque", "C");
		h.putString("strBillNo", "CHQ 004512");
		h.putString("strAccountHolderOf", "OurBranch");
		h.putString("strPayeeModule", "CA");
		h.putString("strPayeeScheme", "CA1");
		h.putString("strPayeeAccountNo", "1");
		h.putLong("lngPayeeAccountISN", 740043);
		h.putString("strPayeeName", "EE TRADERS");
		h.putString("strCurrencyCode", "USD");
		h.putDouble("dblBillAmount", 1200);
		h.putDouble("dblChequeAmt", 1200);
		h.putDouble("dblExchangeRate", 83);
		// 1200 USD at 83 gives 99600 in local currency.
		h.putDouble("dblLCYequivalent", 99600);
		h.putDouble("dblLCYAmount", 99600);
		h.putDouble("dblEEFCAmount", 0);
		h.putLong("lngEEFCacctISN", 0);
		h.putLong("lngRlsnBatchNo", 0);
		h.putDate("strEnteredDate", today);
		h.putDate("strBillDate", Date.valueOf("2026-12-10"));
		h.putDate("dtBatchDate", today);
		h.putString("strImporterCode", "7");
		h.putString("strEnterUserID", "EECLERK");
		h.putString("strUserId", "EECLERK");
		// The scheme parameters arrive as a one-row rowset built from constants, naming only the
		// two contra GL ISNs.
		h.put("rsBillsSchPara", data.getRowSet("SELECT 740041 AS ContraAssetGLISN, 740042 AS ContraLiabGLISN FROM DUAL"));
		dm.ejb.utils.DHash out = ctlr.addNewFOCC(h);
		// Scheme counter 8 + 1 = 9 with prefix 'FC' and the '/26' suffix of the BILLSPARAMETER row
		// gives 'FC9/26'. Transfer batch 21 is the 'B' sequence 20 plus one.
		assertEquals("FC9/26 21", out.getString("strBillSrlNo") + " " + out.getLong("lngXfrBatchNo"));
		// The register row is in USD at status 'E' for payee account 740043, and its status
		// history action is 'E'.
		assertEquals("1200 USD E 740043 E", one("SELECT CONCAT(ROUND(R.BILLAMOUNT), ' ', R.CURRENCYCODE, ' ', R.BILLSTATUS, ' ', R.CUSTOMERACCTISN, ' ', H.ACTION)"
				+ " FROM BILLSREGISTER R JOIN BILLSTATUSHIST H ON H.BANK = R.BANK AND H.BILLSRLNO = R.BILLSRLNO WHERE R.BANK = 'EE'"));
		// The contra lines carry the foreign amount 1200: a debit to asset GL 740041 and a credit
		// to liability GL 740042.
		assertEquals("TRCR 740042 1200, TRDR 740041 1200", one("SELECT GROUP_CONCAT(CONCAT(TXNINDICATOR, ' ', ACCOUNTISN, ' ', ROUND(TXNAMOUNT)) ORDER BY TXNINDICATOR"
				+ " SEPARATOR ', ') FROM TRANSFERDETAIL WHERE BANK = 'EE' AND BATCHNO = 21"));
		// The authorisation hash names the bill by the serial that was just generated.
		dm.ejb.utils.DHash auth = new dm.ejb.utils.DHash();
		auth.putString("strBank", "EE");
		auth.putString("strBranch", "EE");
		auth.putDate("dtBatchDate", today);
		auth.putString("strAction", "A");
		auth.putString("strUserId", "EEMGR");
		auth.putString("strBillScheme", "FCQ");
		auth.putString("strBillSrlNo", "FC9/26");
		auth.putString("strBillChequeType", "OBC");
		auth.putString("strBillCheque", "C");
		ctlr.authBillEntry(auth, new java.util.ArrayList());
		// After authorisation the bill is 'EA', ENTEROFFICERID holds the authorising user EEMGR,
		// and batch 21's header is 'A'.
		assertEquals("EA EEMGR A", one("SELECT CONCAT(R.BILLSTATUS, ' ', R.ENTEROFFICERID, ' ', T.STATUS) FROM BILLSREGISTER R, TRANSFERHEADER T"
				+ " WHERE R.BANK = 'EE' AND T.BANK = 'EE' AND T.BATCHNO = 21"));
	}

	/** An import bill received (FIBC) in USD at a branch keeping INR: its contra lines reach TRANSFERDETAIL; bank 'HB'. */
	@Test
	void importBillEntryWritesItsForeignContraLines() throws Exception {
		// Seeds type IBC, scheme FIB with counter 4 and prefix 'IM' under a '/26' branch suffix.
		// The contra GLs are 770101 and 770102, and CURRENCYWISEGL gives a mirror GL for INR and
		// another for USD.
		TestServer.sql("DELETE FROM BILLSPARAMETER WHERE BANK = 'HB'", "DELETE FROM BILLSSCHEMEPARA WHERE BANK = 'HB'", "DELETE FROM BILLSREGISTER WHERE BANK = 'HB'",
				"DELETE FROM BILLSTATUSHIST WHERE BANK = 'HB'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'HB'", "DELETE FROM GENERALLEDGER WHERE BANK = 'HB'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'HB'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'HB'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'HB'",
				"DELETE FROM MODULETYPES WHERE BANK = 'HB'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'HB'", "DELETE FROM CURRENCYWISEGL WHERE BANK = 'HB'", "DELETE FROM TRANSACTIONS WHERE BANK = 'HB'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('HB', 'GL', 'GL', 'OT')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('HB', 'HB', 'B', 30)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, BASECURRENCY, CURRENTDAY) VALUES ('HB', 'HB', 'MAIN', 'INR', DATE '2026-12-17')",
				"INSERT INTO BILLSPARAMETER (BANK, BRANCH, BILLCHEQUETYPE, LASTSRLNO, PREFIX, SUFFIX) VALUES ('HB', 'HB', 'IBC', '3', 'P', '/26')",
				"INSERT INTO BILLSSCHEMEPARA (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, IMPLEMENTED, BILLMODEALLOWED, FOREIGNCURRAPPL, SERIALNOREQD,"
						+ " LASTSRLNO, PREFIXREQD, PREFIX, SUFFIXREQD, BILLENTRYAUTHREQD) VALUES ('HB', 'HB', 'IBC', 'FIB', 'Y', 'B', 'Y', 'Y', '4', 'Y', 'IM', 'N', 'Y')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, CURRENCYCODE) VALUES"
						+ " ('HB', 'HB', 'GL', 'FBA', '91', 770101, 'IMPORT BILLS ASSET', 'INR'), ('HB', 'HB', 'GL', 'FBL', '92', 770102, 'IMPORT BILLS LIABILITY', 'INR'),"
						+ " ('HB', 'HB', 'GL', 'MIR', '1', 770103, 'INR MIRROR', 'INR'), ('HB', 'HB', 'GL', 'MIR', '2', 770104, 'USD MIRROR', 'USD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, GLACCOUNTISN) VALUES ('HB', 'HB', 'GL', 'FBA', 'ASSET', 770101), ('HB', 'HB', 'GL', 'FBL', 'LIAB', 770102)",
				"INSERT INTO CURRENCYWISEGL (BANK, BRANCH, CURRENCYCODE, MIRRORGLISN) VALUES ('HB', 'HB', 'INR', 770103), ('HB', 'HB', 'USD', 770104)");
		BillCtlr ctlr = TestServer.lookup("BillCtlr");
		Date today = Date.valueOf("2026-12-17");
		dm.ejb.utils.DHash h = new dm.ejb.utils.DHash();
		h.putString("strBank", "HB");
		h.putString("strBranch", "HB");
		h.putString("strBillChequeType", "IBC");
		h.putString("strBillScheme", "FIB");
		h.putString("strBillMode", "B");
		h.putString("strBillNo", "INV 7702");
		h.putString("strExporterAcctHolderOf", "OtherBank");
		h.putString("strExporterCode", "5");
		h.putInt("intExporterCode", 5);
		h.putString("strModule", "");
		h.putString("strScheme", "");
		h.putString("strAccountNo", "");
		h.putLong("lngCustISN", 0);
		h.putString("strCustomerName", "HB IMPORTS");
		h.putString("strCurrencyID", "USD");
		h.putString("strBaseCurrency", "INR");
		h.putString("strChargesFrom", "P");
		h.putString("strSightOrUsance", "S");
		h.putString("strBillStatus", "E");
		h.putString("strEnterUserID", "HBCLERK");
		h.putInt("intUsanceDays", 0);
		h.putInt("intGraceDays", 0);
		h.putDouble("dblBillAmount", 500);
		h.putDouble("dblCalculateAmount", 500);
		h.putDouble("dblChargedAmount", 0);
		h.putDouble("dblExchangeRate", 84);
		h.putDouble("dblNotnlRate", 84);
		// 500 USD at 84 gives 42000 in local currency.
		h.putDouble("dblLCYequivalent", 42000);
		h.putDouble("dblOtherBankCharges", 0);
		h.putDouble("dblEefcPer", 0);
		h.putDouble("strEefcAmt", 0);
		h.putLong("lngEefcIsn", 0);
		h.putDouble("dbImpcharges", 0);
		h.putString("strInstantCrDt", "");
		for (String k : new String[] {"dblAdvAmt", "dblExMargin", "dblMarginPc", "dblRegMargin"})
			h.putDouble(k, 0);
		for (String k : new String[] {"dtCurrentDate", "dtEnteredDate", "strBillDate", "dtAcceptanceDate", "strDueDate", "dtDispatchDt"})
			h.putDate(k, today);
		// A one-row rowset of scheme parameters: contra asset 770101 and liability 770102 with
		// their module, scheme and account, and COMMUPFRONT 'N'.
		RowSet bill = data.getRowSet("SELECT 'HB' AS Bank, 'HB' AS Branch, 770101 AS ContraAssetGLISN, 'GL' AS ContraAssetModule, 'FBA' AS ContraAssetScheme,"
				+ " '91' AS ContraAssetAccno, 770102 AS ContraLiabGLISN, 'GL' AS ContraLiabModule, 'FBL' AS ContraLiabScheme, '92' AS ContraLiabAccno, 'N' AS COMMUPFRONT FROM DUAL");
		// The list's first element is that parameter rowset; the remaining elements are empty
		// lists and an empty hash.
		java.util.ArrayList out = ctlr.addNewFIBC(h, new java.util.ArrayList(Arrays.asList(bill, new java.util.ArrayList(),
				new java.util.ArrayList(), new dm.ejb.utils.DHash(), new java.util.ArrayList(), new java.util.ArrayList())), "HBCLERK");
		// Element 0 is the serial, 'IM' plus 4 + 1 plus '/26'. Element 1 is the batch, 30 + 1 =
		// 31.
		assertEquals("IM5/26 31", out.get(0) + " " + out.get(1));
		// Each contra line holds the USD amount 500 and its INR equivalent 42000: a debit to the
		// asset GL and a credit to the liability GL.
		assertEquals("TRCR 770102 500 42000, TRDR 770101 500 42000", one("SELECT GROUP_CONCAT(CONCAT(TXNINDICATOR, ' ', ACCOUNTISN, ' ', ROUND(TXNAMOUNT), ' ', ROUND(LCYEQUIVALENT))"
				+ " ORDER BY TXNINDICATOR SEPARATOR ', ') FROM TRANSFERDETAIL WHERE BANK = 'HB' AND BATCHNO = 31"));
	}

	/** An export bill lodged (FOBC) in USD at a branch keeping INR: its contra lines reach TRANSFERDETAIL and are posted on authorisation; bank 'HA'. */
	@Test
	void exportBillEntryWritesItsForeignContraLines() throws Exception {
		// Same seed as the import test, but for type OBC, scheme FOB with prefix 'EX' and GLs
		// 770001 to 770004.
		TestServer.sql("DELETE FROM BILLSPARAMETER WHERE BANK = 'HA'", "DELETE FROM BILLSSCHEMEPARA WHERE BANK = 'HA'", "DELETE FROM BILLSREGISTER WHERE BANK = 'HA'",
				"DELETE FROM BILLSTATUSHIST WHERE BANK = 'HA'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'HA'", "DELETE FROM GENERALLEDGER WHERE BANK = 'HA'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'HA'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'HA'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'HA'",
				"DELETE FROM MODULETYPES WHERE BANK = 'HA'", "DELETE FROM SCHEMEDEFINITIONS WHERE BANK = 'HA'", "DELETE FROM CURRENCYWISEGL WHERE BANK = 'HA'", "DELETE FROM TRANSACTIONS WHERE BANK = 'HA'",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('HA', 'GL', 'GL', 'OT')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('HA', 'HA', 'B', 30)",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, BASECURRENCY, CURRENTDAY) VALUES ('HA', 'HA', 'MAIN', 'INR', DATE '2026-12-17')",
				"INSERT INTO BILLSPARAMETER (BANK, BRANCH, BILLCHEQUETYPE, LASTSRLNO, PREFIX, SUFFIX) VALUES ('HA', 'HA', 'OBC', '3', 'P', '/26')",
				"INSERT INTO BILLSSCHEMEPARA (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, IMPLEMENTED, BILLMODEALLOWED, FOREIGNCURRAPPL, SERIALNOREQD,"
						+ " LASTSRLNO, PREFIXREQD, PREFIX, SUFFIXREQD, BILLENTRYAUTHREQD) VALUES ('HA', 'HA', 'OBC', 'FOB', 'Y', 'B', 'Y', 'Y', '4', 'Y', 'EX', 'N', 'Y')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION, CURRENCYCODE) VALUES"
						+ " ('HA', 'HA', 'GL', 'FBA', '91', 770001, 'EXPORT BILLS ASSET', 'INR'), ('HA', 'HA', 'GL', 'FBL', '92', 770002, 'EXPORT BILLS LIABILITY', 'INR'),"
						+ " ('HA', 'HA', 'GL', 'MIR', '1', 770003, 'INR MIRROR', 'INR'), ('HA', 'HA', 'GL', 'MIR', '2', 770004, 'USD MIRROR', 'USD')",
				"INSERT INTO SCHEMEDEFINITIONS (BANK, BRANCH, MODULE, SCHEME, NAME, GLACCOUNTISN) VALUES ('HA', 'HA', 'GL', 'FBA', 'ASSET', 770001), ('HA', 'HA', 'GL', 'FBL', 'LIAB', 770002)",
				"INSERT INTO CURRENCYWISEGL (BANK, BRANCH, CURRENCYCODE, MIRRORGLISN) VALUES ('HA', 'HA', 'INR', 770003), ('HA', 'HA', 'USD', 770004)");
		BillCtlr ctlr = TestServer.lookup("BillCtlr");
		Date today = Date.valueOf("2026-12-17");
		dm.ejb.utils.DHash h = new dm.ejb.utils.DHash();
		h.putString("strBank", "HA");
		h.putString("strBranch", "HA");
		h.putString("strBillChequeType", "OBC");
		h.putString("strBillScheme", "FOB");
		h.putString("strBillMode", "B");
		h.putString("strBillNo", "INV 7701");
		h.putString("strExporterAcctHolderOf", "OtherBank");
		h.putString("strExporterCode", "5");
		h.putInt("intExporterCode", 5);
		h.putString("strModule", "");
		h.putString("strScheme", "");
		h.putString("strAccountNo", "");
		h.putLong("lngCustISN", 0);
		h.putString("strCustomerName", "HA EXPORTS");
		h.putString("strCurrencyID", "USD");
		h.putString("strBaseCurrency", "INR");
		h.putString("strChargesFrom", "P");
		h.putString("strSightOrUsance", "S");
		h.putString("strBillStatus", "E");
		h.putString("strEnterUserID", "HACLERK");
		h.putInt("intUsanceDays", 0);
		h.putInt("intGraceDays", 0);
		h.putDouble("dblBillAmount", 500);
		h.putDouble("dblCalculateAmount", 500);
		h.putDouble("dblChargedAmount", 0);
		h.putDouble("dblExchangeRate", 84);
		h.putDouble("dblNotnlRate", 84);
		h.putDouble("dblLCYequivalent", 42000);
		h.putDouble("dblOtherBankCharges", 0);
		h.putDouble("dblEefcPer", 0);
		h.putDouble("strEefcAmt", 0);
		h.putLong("lngEefcIsn", 0);
		h.putDouble("dbImpcharges", 0);
		for (String k : new String[] {"dtCurrentDate", "dtEnteredDate", "strBillDate", "dtAcceptanceDate", "strDueDate", "dtDispatchDt"})
			h.putDate(k, today);
		// A one-row rowset of scheme parameters: contra asset 770001 and liability 770002 with
		// their module, scheme and account, and COMMUPFRONT 'N'.
		RowSet bill = data.getRowSet("SELECT 'HA' AS Bank, 'HA' AS Branch, 770001 AS ContraAssetGLISN, 'GL' AS ContraAssetModule, 'FBA' AS ContraAssetScheme,"
				+ " '91' AS ContraAssetAccno, 770002 AS ContraLiabGLISN, 'GL' AS ContraLiabModule, 'FBL' AS ContraLiabScheme, '92' AS ContraLiabAccno, 'N' AS COMMUPFRONT FROM DUAL");
		// The second argument is an empty list, and the fifth element of the parameter list is
		// null here where the import test passes a list.
		java.util.ArrayList out = ctlr.addNewFOBCEntry(h, new java.util.ArrayList(), new java.util.ArrayList(Arrays.asList(bill, new java.util.ArrayList(),
				new java.util.ArrayList(), new dm.ejb.utils.DHash(), null, new java.util.ArrayList())), "HACLERK");
		// 'EX5/26' and batch 31 follow from the same arithmetic as the import bill.
		assertEquals("EX5/26 31", out.get(0) + " " + out.get(1));
		assertEquals("TRCR 770002 500 42000, TRDR 770001 500 42000", one("SELECT GROUP_CONCAT(CONCAT(TXNINDICATOR, ' ', ACCOUNTISN, ' ', ROUND(TXNAMOUNT), ' ', ROUND(LCYEQUIVALENT))"
				+ " ORDER BY TXNINDICATOR SEPARATOR ', ') FROM TRANSFERDETAIL WHERE BANK = 'HA' AND BATCHNO = 31"));
		dm.ejb.utils.DHash auth = new dm.ejb.utils.DHash();
		auth.putString("strBank", "HA");
		auth.putString("strBranch", "HA");
		auth.putDate("dtBatchDate", today);
		auth.putString("strAction", "A");
		auth.putString("strUserId", "HAMGR");
		auth.putString("strBillScheme", "FOB");
		auth.putString("strBillSrlNo", "EX5/26");
		auth.putString("strBillChequeType", "OBC");
		// 'B' marks a bill, where the foreign cheque test passes 'C'.
		auth.putString("strBillCheque", "B");
		ctlr.authBillEntry(auth, new java.util.ArrayList());
		// After authorisation the bill is 'EA' and batch 31 is 'A', and TRANSACTIONS holds the two
		// contra lines at 42000 in local currency.
		assertEquals("EA A TRCR 770002 42000, TRDR 770001 42000", one("SELECT CONCAT(R.BILLSTATUS, ' ', T.STATUS, ' ', (SELECT GROUP_CONCAT(CONCAT(X.TXNINDICATOR, ' ', X.ACCOUNTISN,"
				+ " ' ', ROUND(X.LCYEQUIVALENT)) ORDER BY X.TXNINDICATOR SEPARATOR ', ') FROM TRANSACTIONS X WHERE X.BANK = 'HA' AND X.BATCHNO = 31))"
				+ " FROM BILLSREGISTER R, TRANSFERHEADER T WHERE R.BANK = 'HA' AND T.BANK = 'HA' AND T.BATCHNO = 31"));
	}

	/** The return-unpaid entry of an OBC bill of bank 'U6' as BillCtlr.addDishonourTrans takes it: other bank charges to the customer. */
	static dm.ejb.utils.DHash returnedUnpaid(String scheme, String serialNo, double amount, double otherBankCharges) throws Exception {
		// The strings are loaded from a table of pairs; numbers, the batch date and the charge
		// inputs follow.
		dm.ejb.utils.DHash h = new dm.ejb.utils.DHash();
		// strCurrentDay and currDate are given as text in day-month-year form, while dtBatchDate
		// below is a Date.
		for (String[] kv : new String[][] { { "strParentBank", "U6" }, { "strParentBranch", "U6" }, { "strBank", "U6" }, { "strBranch", "U6" },
				{ "strSeqType", "B" }, { "strBillChequeType", "OBC" }, { "strFlag", "OBC" }, { "strBillScheme", scheme }, { "strBillSrlNo", serialNo },
				{ "strBillCheque", "C" }, { "strModify", "N" }, { "strCurrentDay", "17-Dec-2026" }, { "currDate", "17-Dec-2026" }, { "strChargeCode", "" },
				{ "strUserId", "CLERK" }, { "strCurrencyCode", "INR" }, { "strBaseCurrency", "INR" }, { "strInstCode", "CHQ" }, { "Series", "" },
				{ "strCustModule", "SB" }, { "strCustScheme", "SB1" }, { "strCustAcctNo", "3663" }, { "strInstrModule", "GL" }, { "strInstrScheme", "NOS" },
				{ "strInstrAccountNo", "3664" }, { "strInstCrModule", "" }, { "strInstCrScheme", "" }, { "strInstCrAcctNo", "" }, { "strRemark", "RETURNED" },
				{ "strReason", "FUNDS INSUFFICIENT" }, { "strInstantCredit", "N" }, { "strBatchStatus", "E" }, { "strModeOfTxn", "T" }, { "obcDis", "Y" },
				{ "strExceptionalTxn", "N" }, { "strExcpCode", "" } })
			h.putString(kv[0], kv[1]);
		h.putLong("lngCustAcctISN", 3663);
		h.putLong("lngInstrAccountISN", 3664);
		h.putLong("lngInstCrAcctISN", 0);
		h.putLong("lngRlsnBatchNo", 0);
		h.putDouble("dblAmount", amount);
		h.putDouble("dblBillAmount", amount);
		h.putDouble("dblActAmount", 0);
		h.putDouble("dblCalculatedAmt", 0);
		// Other bank charges for the customer: 50 for UC1 and 0 for UC2 in the test below.
		h.putDouble("dblOtherBankChrgs", otherBankCharges);
		h.putDouble("dblExchangeRate", 1);
		h.putBoolean("blnBgLc", false);
		h.putDate("dtBatchDate", Date.valueOf("2026-12-17"));
		// No BILLSCHARGES rows are seeded for U6, so this rowset holds no rows.
		h.put("rsBillCharges", data.getRowSet("SELECT * FROM BILLSCHARGES WHERE BANK = 'U6'"));
		h.put("alstCharges", new java.util.ArrayList<Object>());
		return h;
	}

	@Test
	void twoBillsForCollectionReturnedUnpaidThroughBillCtlrReverseTheirContraOnceAndAnUnknownBillIsRefused() throws Exception {
		// The starting state matches two lodged and authorised bills: BFC at −20500, BFCL at 20500
		// (12500 + 8000), the customer at 1000 and the nostro at 0, with both bills at 'EA'.
		TestServer.sql("DELETE FROM BILLSSCHEMEPARA WHERE BANK = 'U6'", "DELETE FROM BILLSREGISTER WHERE BANK = 'U6'", "DELETE FROM BILLSTATUSHIST WHERE BANK = 'U6'",
				"DELETE FROM RLSNBATCHHEADER WHERE BANK = 'U6'", "DELETE FROM RLSNBATCHDETAIL WHERE BANK = 'U6'", "DELETE FROM BANKPARAMETERS WHERE BANK = 'U6'",
				"DELETE FROM CURRENCIES WHERE BANK = 'U6'", "DELETE FROM BRANCHPARAMETERS WHERE BANK = 'U6'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'U6'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'U6'", "DELETE FROM GENERALLEDGER WHERE BANK = 'U6'", "DELETE FROM TRANSFERHEADER WHERE BANK = 'U6'",
				"DELETE FROM TRANSFERDETAIL WHERE BANK = 'U6'", "DELETE FROM TRANSACTIONS WHERE BANK = 'U6'", "DELETE FROM MODULETYPES WHERE BANK = 'U6'",
				"INSERT INTO BANKPARAMETERS (BANK, BANKNAME, BASECURRENCY) VALUES ('U6', 'BILLS BANK', 'INR')",
				"INSERT INTO CURRENCIES (BANK, CURRENCYCODE, DECIMALPLACES) VALUES ('U6', 'INR', 2)",
				"INSERT INTO MODULETYPES (BANK, MODULE, PRODUCTTYPE) VALUES ('U6', 'SB', 'DD'), ('U6', 'GL', 'OT')",
				"INSERT INTO BRANCHPARAMETERS (BANK, BRANCH, BRANCHNAME, CURRENTDAY, BASECURRENCY) VALUES ('U6', 'U6', 'MAIN', DATE '2026-12-17', 'INR')",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('U6', 'U6', 'B', 600), ('U6', 'U6', 'T', 6000)",
				"INSERT INTO BILLSSCHEMEPARA (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, IMPLEMENTED, CONTRAREQD, CONTRAASSETGLISN, CONTRAASSETMODULE,"
						+ " CONTRAASSETSCHEME, CONTRAASSETACCNO, CONTRALIABGLISN, CONTRALIABMODULE, CONTRALIABSCHEME, CONTRALIABACCNO)"
						+ " VALUES ('U6', 'U6', 'OBC', 'CHQ', 'Y', 'Y', 3661, 'GL', 'BFC', '3661', 3662, 'GL', 'BFCL', '3662')",
				"INSERT INTO GENERALLEDGER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, DESCRIPTION) VALUES ('U6', 'U6', 'GL', 'BFC', '3661', 3661, 'BILLS FOR COLLECTION'),"
						+ " ('U6', 'U6', 'GL', 'BFCL', '3662', 3662, 'BILLS FOR COLLECTION CONTRA'), ('U6', 'U6', 'GL', 'NOS', '3664', 3664, 'NOSTRO')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('U6', 'U6', 'GL', 'BFC', '3661', 3661, 'INR', -20500, -20500), ('U6', 'U6', 'GL', 'BFCL', '3662', 3662, 'INR', 20500, 20500),"
						+ " ('U6', 'U6', 'SB', 'SB1', '3663', 3663, 'INR', 1000, 1000), ('U6', 'U6', 'GL', 'NOS', '3664', 3664, 'INR', 0, 0)",
				"INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLCHEQUE, BILLAMOUNT, BILLSTATUS, CUSTOMERMODULE, CUSTOMERSCHEME,"
						+ " CUSTOMERACCTNO, CUSTOMERACCTISN) VALUES ('U6', 'U6', 'OBC', 'CHQ', 'UC1', 'C', 12500, 'EA', 'SB', 'SB1', '3663', 3663),"
						+ " ('U6', 'U6', 'OBC', 'CHQ', 'UC2', 'C', 8000, 'EA', 'SB', 'SB1', '3663', 3663)");
		dm.ejb.bills.BillCtlr ctlr = TestServer.lookup("BillCtlr");
		// Each call returns the number of the transfer batch it wrote for the return.
		long first = ctlr.addDishonourTrans(returnedUnpaid("CHQ", "UC1", 12500, 50));
		long second = ctlr.addDishonourTrans(returnedUnpaid("CHQ", "UC2", 8000, 0));
		// The 'B' sequence 600 yields 601, then 602.
		assertEquals("601 602", first + " " + second);
		for (String serialNo : new String[] { "UC1", "UC2" }) {
			// Each bill is authorised against the batch that its own return produced.
			long batch = serialNo.equals("UC1") ? first : second;
			BillsKey returned = new BillsKey("U6", "U6", "OBC", "CHQ", serialNo);
			returned.setUserCode("OFFICER");
			returned.setBranchCurrDate(Date.valueOf("2026-12-17"));
			BillsRegister unpaid = new BillsRegister();
			unpaid.setBillsKey(returned);
			unpaid.setBank("U6");
			unpaid.setBranch("U6");
			unpaid.setBillChequeType("OBC");
			unpaid.setBillScheme("CHQ");
			unpaid.setBillSerialNo(serialNo);
			unpaid.setCustomerBranch("U6");
			unpaid.setRlsnBatchNo(batch);
			OBCInfo dishonour = new OBCInfo();
			dishonour.setBankCode("U6");
			dishonour.setBranchCode("U6");
			dishonour.setBillsRegister(unpaid);
			bills.authObcDishonour(dishonour, returned, "A");
		}
		// Both contras are reversed to zero. UC1's 50 of other bank charges leave the customer
		// (1000 − 50 = 950) and land in the nostro 3664.
		assertEquals("0 0 950 50", one("SELECT GROUP_CONCAT(ROUND(LOCALLEDGERBALANCE) ORDER BY ACCOUNTISN SEPARATOR ' ') FROM ACCOUNTMASTER WHERE BANK = 'U6'"));
		// Both returned bills end as 'DA'.
		assertEquals("UC1 DA, UC2 DA", one("SELECT GROUP_CONCAT(CONCAT(BILLSRLNO, ' ', BILLSTATUS) ORDER BY BILLSRLNO SEPARATOR ', ') FROM BILLSREGISTER WHERE BANK = 'U6'"));
		// a bill not in the register is refused and writes nothing
		assertTrue(assertThrows(Exception.class, () -> ctlr.addDishonourTrans(returnedUnpaid("CHQ", "UC9", 100, 0))).getMessage().contains("BILLSREGISTER"));
		// Six lines remain after the two accepted returns, so the refused call for UC9 added none.
		assertEquals("6", one("SELECT COUNT(*) FROM TRANSFERDETAIL WHERE BANK = 'U6'"));
	}

	/** BillCtlr.getExchNotionalRate (8003): the rate of the rate type and currency pair on its latest date on or before the day; bank 'S3'. */
	@Test
	void exchangeRateOfTheDayIsTheLatestOnOrBeforeIt() throws Exception {
		// USD-to-INR TT rates on the 10th (83), the 15th (84) and the 20th (85), plus a BC rate of
		// 90 on the 16th.
		TestServer.sql("DELETE FROM EXCHANGERATES WHERE BANK = 'S3'", "INSERT INTO EXCHANGERATES (BANK, FROMCURRENCY, TOCURRENCYCODE, RATEDATE, RATE, RATETYPE) VALUES"
				+ " ('S3', 'USD', 'INR', DATE '2026-12-10', 83, 'TT'), ('S3', 'USD', 'INR', DATE '2026-12-15', 84, 'TT'), ('S3', 'USD', 'INR', DATE '2026-12-20', 85, 'TT'),"
				+ " ('S3', 'USD', 'INR', DATE '2026-12-16', 90, 'BC')");
		dm.ejb.utils.DHash in = new dm.ejb.utils.DHash();
		for (String[] kv : new String[][] { { "RATECODE", "TT" }, { "CURRCODE", "USD" }, { "BANK", "S3" }, { "BASECURRENCY", "INR" }, { "FOREIGNCURRAPPL", "Y" },
				{ "BRANCHCURR", "INR" } })
			in.putString(kv[0], kv[1]);
		// The day asked for is the 17th.
		in.putDate("CURRDATE", Date.valueOf("2026-12-17"));
		dm.ejb.utils.DHash out = ((BillCtlr) TestServer.lookup("BillCtlr")).getExchNotionalRate(in);
		// The 20th falls after that day and the 16th's rate is of type BC, so the latest TT rate
		// on or before the 17th is 84 from the 15th. The notional rate comes out the same.
		assertEquals("84.0 84.0", out.getDouble("ExchRate") + " " + out.getDouble("NotionalRate"));
	}
}
