package dm.ejb.bills;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.bean.bills.IBillMgr;
import dm.ejb.common.DataCtlr;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillStatusHist;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.OBCInfo;
import dm.persist.tradefin.BgLcParam;
import dm.persist.trans.TransferHeader;

import java.sql.Date;
import java.util.Arrays;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Jobs B1, B2, B4 (bills) through the deployed manager; bank 'Y1'. */
class BillsJobsTest {

	static DataCtlr data;
	static IBillMgr bills;

	@BeforeAll
	static void setUp() throws Exception {
		data = TestServer.lookup("DataCtlr");
		bills = TestServer.lookup("IBillMgr");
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

	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void b1ChequeLodgedForCollectionTakesNextSchemeSerial() throws Exception {
		BillsKey key = new BillsKey("Y1", "Y1", "OBC", "CHQ", "NEW");
		BillsRegister bill = new BillsRegister();
		bill.setBillsKey(key);
		bill.setBillCheque("C");
		bill.setBillMode("C");
		bill.setBuyerSellerCode(5);
		bill.setBillAmount(12500);
		BillStatusHist hist = new BillStatusHist();
		hist.setBillsKey(key);
		hist.setAction("E");
		hist.setActionDate(Date.valueOf("2026-12-17"));
		OBCInfo entry = new OBCInfo();
		entry.setBankCode("Y1");
		entry.setBranchCode("Y1");
		entry.setUserCode("CLERK");
		entry.setBillsRegister(bill);
		entry.setBillStatusHist(hist);
		entry.setBillChargesHist(new BillChargeHist[0]);
		entry.setTransferHead(new TransferHeader());
		assertEquals("OC42", bills.createOBCEntry(entry).getBillsRegister().getBillSerialNo());
		assertEquals("42", one("SELECT LASTSRLNO FROM BILLSSCHEMEPARA WHERE BANK = 'Y1' AND BILLSCHEME = 'CHQ'"));
		assertEquals("12500 E", one("SELECT CONCAT(ROUND(R.BILLAMOUNT), ' ', H.ACTION) FROM BILLSREGISTER R JOIN BILLSTATUSHIST H"
				+ " ON H.BANK = R.BANK AND H.BILLSRLNO = R.BILLSRLNO WHERE R.BANK = 'Y1' AND R.BILLSRLNO = 'OC42'"));
	}

	@Test
	void b2PurchasedBillInterestBeyondFreeDaysAndOverdue() throws Exception {
		BillsRegister bill = new BillsRegister();
		bill.setBank("Y1");
		bill.setBranch("Y1");
		bill.setCustModule("BP");
		bill.setCustScheme("BP");
		bill.setBillDate(Date.valueOf("2026-09-08"));
		bill.setDueDate(Date.valueOf("2026-12-07"));
		bill.setBillAmount(100000);
		BillsSchemeParam scheme = new BillsSchemeParam();
		scheme.setIsInterestUpFront(true);
		scheme.setMinDaysForInt(15);
		scheme.setOverDrawnInterestRate(14);
		BillsRegister upfront = bills.calculateInterest(bill, scheme, Date.valueOf("2026-12-17"));
		assertEquals(2465.75, upfront.getNormalInterest());
		assertEquals(383.56, upfront.getOverdueInterest());
		scheme.setIsInterestUpFront(false);
		BillsRegister later = bills.calculateInterest(bill, scheme, Date.valueOf("2026-12-07"));
		assertEquals(2958.9, later.getNormalInterest());
		assertEquals(0, later.getOverdueInterest());
	}

	@Test
	void b4GuaranteeAndCreditTypesOfTheBranch() throws Exception {
		TestServer.sql("INSERT INTO BGLCPARA (BANK, BRANCH, BGLCTYPE, LASTSRLNO) VALUES ('Y1', 'Y1', 'BG', 3), ('Y1', 'Y1', 'LC', 9), ('Y1', 'Y9', 'FG', 1)");
		BgLcParam[] types = bills.fetchBgLcParamDetails("Y1", "Y1");
		assertEquals("[BG, LC]", Arrays.toString(Arrays.stream(types).map(BgLcParam::getBankGuaranteeLetterOfCreditType).sorted().toArray()));
	}
}
