/*
 * Feeds a 1604 administrative request straight to AdminMsgHandler, with no server, and checks the
 * response's MTI, the action code in field 39 and the echoed trace number.
 */
package dm.iso;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.jpos.iso.ISOMsg;
import org.junit.jupiter.api.Test;

class AdminMsgHandlerTest
{
	/** A cheque-book request is answered with the admin response MTI and Statement.properties' ActionCode. */
	@Test
	void chequeBookRequestIsAnsweredWith1614() throws Exception
	{
		ISOMsg request = new ISOMsg("1604");
		request.set(2, "4000001234567899");
		request.set(3, "390000");
		request.set(11, "000009");
		request.set(12, "261217103000");
		request.set(17, "1217");
		request.set(24, "693");
		request.set(37, "000000000009");
		request.set(49, "356");
		ISOMsg response = new AdminMsgHandler(request).processRequest();
		assertEquals("1614", response.getValue(0));
		assertEquals("000", response.getValue(39));
		// Field 11 comes back exactly as sent.
		assertEquals("000009", response.getValue(11));
	}
}
