/*
 * Runs against the deployed server through TestServer. Each test clears or creates its own rows
 * for bank A1 with SQL, calls the IDataMgr bean, and reads the outcome back from DataCtlr row sets
 * or from the returned objects. The setup SQL runs at the start of each test, so reruns begin from
 * the same rows.
 */
package dm.bean.common;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.ejb.common.DataCtlr;
import dm.persist.common.Currency;
import dm.persist.common.DMPersist;
import dm.persist.common.SPInfo;
import dm.persist.cust.Signature;

import java.sql.Blob;
import java.sql.Date;
import java.sql.Timestamp;

import javax.sql.RowSet;

import org.junit.jupiter.api.Test;

/** Photo and signature upload through the deployed IDataMgr on MariaDB; bank 'A1'. */
class DataMgrJobsTest {

	@Test
	void photoAndSignatureStoredAsBytes() throws Exception {
		// Clearing the bank first is what lets the new signature come back with serial number 1.
		TestServer.sql("DELETE FROM SIGNATUREMASTER WHERE BANK = 'A1'");
		IDataMgr dataMgr = TestServer.lookup("IDataMgr");
		Signature sign = new Signature();
		sign.setBank("A1");
		sign.setBranch("A1");
		sign.setModule("SB");
		sign.setScheme("SB1");
		sign.setAcctNo("1210");
		sign.setAcctIsn(1210);
		sign.setSignatureValidFromDate(Date.valueOf("2026-12-17"));
		sign.setSignatureValidFromTime(Timestamp.valueOf("2026-12-17 10:30:00"));
		sign.setOperatorId("CLERK");
		// The 0xFF cast is needed because Java bytes run from -128 to 127; it checks that a high
		// byte survives storage.
		byte[] signature = {1, 2, 3, 4, (byte) 0xFF};
		byte[] photo = {9, 8, 7, 0, 6};
		dataMgr.uploadPhotoAndSignature(sign, signature, photo);

		DataCtlr data = TestServer.lookup("DataCtlr");
		RowSet rs = data.getRowSet("SELECT SIGNSRLNO, SIGNATURESTATUS, SIGNATURE, PHOTO FROM SIGNATUREMASTER WHERE BANK = 'A1' AND ACCOUNTISN = 1210");
		rs.next();
		assertEquals("1 S", rs.getInt(1) + " " + rs.getString(2));
		// Blob positions start at 1, and 5 is the length of both arrays.
		assertArrayEquals(signature, ((Blob) rs.getObject(3)).getBytes(1, 5));
		assertArrayEquals(photo, ((Blob) rs.getObject(4)).getBytes(1, 5));
	}

	/** A procedure's cursor OUT parameter comes back as a row set (its last statement a plain SELECT). */
	@Test
	void rowSetProcedureAnswersItsCursor() throws Exception {
		TestServer.sql("CREATE OR REPLACE PROCEDURE A1_ROWSETPROC(p_bank IN VARCHAR2) IS BEGIN SELECT p_bank || '-ROWS' FROM DUAL; END;");
		IDataMgr dataMgr = TestServer.lookup("IDataMgr");
		// The procedure declares one parameter but the call has two placeholders; the second is
		// the cursor OUT parameter that callRowSetProcedure fills and returns as the row set.
		SPInfo info = dataMgr.callRowSetProcedure("{call A1_ROWSETPROC(?,?)}", new Object[] {"A1"});
		RowSet rs = (RowSet) info.getReturnValue();
		rs.next();
		assertEquals("A1-ROWS", rs.getString(1));
		// The procedure is dropped only when the assertions before this line pass; the CREATE OR
		// REPLACE at the start copes with a leftover one.
		TestServer.sql("DROP PROCEDURE A1_ROWSETPROC");
	}

	/** A bank's currencies read by example, grouped by quote method and ordered by it downward: one row a method, in that order. */
	@Test
	void exampleGroupedAndOrderedGivesOneRowAGroupInOrder() throws Exception {
		TestServer.sql("DELETE FROM CURRENCIES WHERE BANK = 'A1'",
				"INSERT INTO CURRENCIES (BANK, CURRENCYCODE, QUOTEMETHOD) VALUES ('A1', 'INR', 'D'), ('A1', 'USD', 'I'), ('A1', 'EUR', 'I')");
		QueryByExample qbe = new QueryByExample();
		((Currency) qbe.makeExamplePO(Currency.class)).setBank("A1");
		qbe.setSelectFields(new String[] { "QUOTEMETHOD" });
		qbe.setGroupByFields(new String[] { "QUOTEMETHOD" });
		qbe.setOrderByFields(new String[] { "QUOTEMETHOD DESC" });
		DMPersist[] rows = ((IDataMgr) TestServer.lookup("IDataMgr")).getPOList(qbe);
		assertEquals("2 I D", rows.length + " " + ((Currency) rows[0]).getQuoteMethod() + " " + ((Currency) rows[1]).getQuoteMethod());
	}
}
