/*
 * Checks SWIFT message validation and the sender-to-receiver information look-up on a deployed
 * manager. The seed data gives gateway QGW1 a minimum amount of 500, message code 103 on QGW1 and
 * code 202 on QGW2, plus one information row for QGW1. setUp deletes before it inserts, so a rerun
 * starts from the same rows, and it stores the looked-up manager in a static field for the test.
 * The helpers build a minimal MessageDetail and reduce an expected failure to its message text.
 */
package dm.bean.swift;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import dm.TestServer;
import dm.common.DMEjbException;
import dm.persist.swift.MessageDetail;
import dm.persist.swift.SenderToReceiverInformation;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** SWIFT message data through the deployed manager; bank 'Q1', gateway 'QGW1'. */
class SwiftJobsTest {

	static ISwiftMgr swift;

	@BeforeAll
	static void setUp() throws Exception {
		TestServer.sql("DELETE FROM GATEWAY WHERE GATEWAY = 'QGW1'", "DELETE FROM MESSAGECODE WHERE GATEWAY IN ('QGW1', 'QGW2')",
				"DELETE FROM SENDRTORECVRINFO WHERE GATEWAY = 'QGW1'",
				"INSERT INTO GATEWAY (BANK, GATEWAY, MINIMUMAMOUNT) VALUES ('Q1', 'QGW1', 500)",
				"INSERT INTO MESSAGECODE (BANK, GATEWAY, MESSAGECODE) VALUES ('Q1', 'QGW1', '103'), ('Q1', 'QGW2', '202')",
				"INSERT INTO SENDRTORECVRINFO (BANK, GATEWAY, CODE, DESCRIPTION) VALUES ('Q1', 'QGW1', 'ACC', 'ACCOUNT WITH')");
		swift = TestServer.lookup("ISwiftMgr");
	}

	static MessageDetail message(String gateway, String code, String amount) {
		MessageDetail m = new MessageDetail();
		m.setGateway(gateway);
		m.setMessagecode(code);
		m.setFundtrfamt(amount);
		return m;
	}

	/**
	 * Expects the call to throw, then walks the cause chain to the first DMEjbException. If there
	 * is none, it stops at the innermost cause and returns that message, so a refusal wrapped by
	 * the remote layer still compares by its own text.
	 */
	static String refusal(Executable call) {
		Throwable t = assertThrows(Exception.class, call);
		while (!(t instanceof DMEjbException) && t.getCause() != null)
			t = t.getCause();
		return t.getMessage();
	}

	@Test
	void messageCheckedForGatewayCodeOfThatGatewayAndMinimumAmount() throws Exception {
		// 500.00 equals the seeded minimum of 500, so this call must pass, while 499.99 below is
		// refused.
		swift.getSwiftData(message("QGW1", "103", "500.00"));
		assertEquals("Invalid Gateway code", refusal(() -> swift.getSwiftData(message("QGWX", "103", "900"))));
		// Code 202 is seeded only under QGW2, so a message code is valid only for the gateway it
		// is stored under.
		assertEquals("Invalid Message code", refusal(() -> swift.getSwiftData(message("QGW1", "202", "900"))));
		assertEquals("Transfer Amount can not be less then minimum amount",
				refusal(() -> swift.getSwiftData(message("QGW1", "103", "499.99"))));
		// QGW1 has one seeded row, code ACC, so exactly one entry with its description comes back.
		SenderToReceiverInformation[] info = swift.fetchAdditionalInfo("Q1", "QGW1", "Q1");
		assertEquals(1, info.length);
		assertEquals("ACCOUNT WITH", info[0].getDesc());
	}
}
