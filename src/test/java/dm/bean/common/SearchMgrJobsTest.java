/*
 * Checks two look-ups made through the search manager against rows seeded once for bank S8 and for
 * the AGNTROTHAG reason table. One is a paged customer name search and the other is the list of
 * deposit reason codes. setUp deletes before it inserts, so a rerun starts from the same rows.
 */
package dm.bean.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.bean.accounts.ITermDepositMgr;
import dm.bean.cust.ICustMgr;
import dm.persist.common.RangeConstraints;
import dm.persist.cust.Customer;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Look-ups that the customer and deposit jobs take through the search manager; bank 'S8'. */
class SearchMgrJobsTest {

	@BeforeAll
	static void setUp() throws Exception {
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'S8'", "DELETE FROM RANGECONSTRAINTS WHERE TABLENAME = 'AGNTROTHAG'",
				"INSERT INTO CUSTOMER (BANK, CUSTOMERID, NAME, MASTERBRANCH) VALUES ('S8', 'S801', 'RAMAN', 'S8'),"
						+ " ('S8', 'S802', 'RAMESH', 'S8'), ('S8', 'S803', 'SITARAM', 'S8')",
				"INSERT INTO RANGECONSTRAINTS (COLUMNNAME, SHORTDESC, LONGDESC, TABLENAME) VALUES ('RESONCOD', 'R1', 'DECEASED', 'AGNTROTHAG')");
	}

	@Test
	void customerSearchPagesNamesStartingWithTheText() throws Exception {
		ICustMgr cust = TestServer.lookup("ICustMgr");
		Customer c = new Customer();
		c.setBank("S8");
		c.setName("RAM");
		c.setSearchWithCriteria("NS");
		c.setDisplayStart(1);
		c.setDisplayEnd(10);
		// With criteria NS and the text RAM, S801 and S802 are the S8 customers whose names start
		// with RAM. getRecordCount is expected to report those 2, while the page for display rows
		// 1 to 10 is expected to hold only S802.
		Customer[] page = cust.getCustomerDetails(c);
		assertEquals(1, page.length);
		assertEquals("S802", page[0].getCustId());
		assertEquals(2, page[0].getRecordCount());
	}

	@Test
	void depositReasonCodesComeFromRangeConstraints() throws Exception {
		ITermDepositMgr td = TestServer.lookup("ITermDepositMgr");
		// fetchReasonCode takes no arguments, so the single AGNTROTHAG row seeded in setUp is
		// expected to be all it returns, together with its long description.
		RangeConstraints[] codes = td.fetchReasonCode();
		assertEquals(1, codes.length);
		assertEquals("DECEASED", codes[0].getLongDesc());
	}
}
