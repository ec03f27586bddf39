package dm.ejb.cust;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.ejb.common.DataCtlr;

import java.util.Hashtable;

import javax.sql.RowSet;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Customer creation through the deployed CustCtlr, its dates given as Oracle's date text; bank 'A1'. */
class CustCtlrJobsTest {

	static CustCtlr cust;
	static DataCtlr data;

	@BeforeAll
	static void setUp() throws Exception {
		cust = TestServer.lookup("CustCtlr");
		data = TestServer.lookup("DataCtlr");
		TestServer.sql("DELETE FROM CUSTOMER WHERE BANK = 'A1'");
	}

	static String one(String sql) throws Exception {
		RowSet rs = data.getRowSet(sql);
		return rs.next() ? rs.getString(1) : null;
	}

	@Test
	void customerCreatedKeepsItsDates() throws Exception {
		Hashtable<String, Object> parameter = new Hashtable<>();
		parameter.put("Bank", "A1");
		parameter.put("Branch", "A1");
		parameter.put("UserCode", "CLERK");
		parameter.put("CustID", "A1CUST1");
		parameter.put("CustISN", 1201L);
		parameter.put("BranchCurrentDay", "17-Dec-2026");
		Hashtable<String, Object> customer = new Hashtable<>();
		customer.put("Agent", "N");
		customer.put("CustType", "I");
		customer.put("CustName", "ASHA RAO");
		customer.put("Vip", "N");
		customer.put("DateOfBirth", "05-MAR-1980");
		customer.put("Mstatus", "M");
		customer.put("MarriageAniversary", "10-feb-05");
		customer.put("NoOfDependent", 2);
		customer.put("Occupation", "TEACHER");
		customer.put("MotherName", "LATA");
		customer.put("SpouseName", "RAVI");
		customer.put("EmployedWith", "G");
		customer.put("NameOfEmployer", "SCHOOL");
		customer.put("EmployerDet", "TOWN");
		customer.put("ProfessionCode", "01");
		customer.put("BusinessType", "S");
		customer.put("IncomeSlabMax", 500000.0);
		cust.addNewCustomer(parameter, customer);

		assertEquals("2026-12-17 1980-03-05 2005-02-10 2026-12-17", one("SELECT TO_CHAR(DATECREATED, 'YYYY-MM-DD') || ' ' || TO_CHAR(DATEOFBIRTH, 'YYYY-MM-DD')"
				+ " || ' ' || TO_CHAR(MARRIAGEANIVERSARY, 'YYYY-MM-DD') || ' ' || TO_CHAR(TIMECREATED, 'YYYY-MM-DD')"
				+ " FROM CUSTOMER WHERE BANK = 'A1' AND CUSTOMERID = 'A1CUST1'"));
		assertEquals("ASHA RAO", one("SELECT NAME FROM CUSTOMER WHERE BANK = 'A1' AND DATECREATED = '17-DEC-2026' AND DATEOFBIRTH < '1-Jan-1981'"));
	}
}
