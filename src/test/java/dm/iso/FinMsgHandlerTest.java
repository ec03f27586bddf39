package dm.iso;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

import org.jpos.iso.ISOMsg;
import org.jpos.iso.packager.ISO93APackager;
import org.junit.jupiter.api.Test;

class FinMsgHandlerTest
{
	/** The shipped 1200 sample, unpacked as the daemon does, answered and packed back. */
	@Test
	void fundTransferRequestIsAnsweredWith1210() throws Exception
	{
		ISO93APackager packager = new ISO93APackager();
		byte[] file = Files.readAllBytes(Paths.get("src/test/resources/iso/fund-transfer-1200.txt"));
		assertEquals(file.length - 4, Integer.parseInt(new String(file, 0, 4, "ISO-8859-1")));
		ISOMsg request = new ISOMsg();
		request.setPackager(packager);
		request.unpack(Arrays.copyOfRange(file, 4, file.length));
		assertEquals("1200", request.getValue(0));
		assertEquals("400000", request.getValue(3));
		assertEquals("000000010000", request.getValue(4));
		assertEquals("4000001234567899=2912", request.getValue(35));
		assertEquals("0001SB001000000001234", request.getValue(102));

		ISOMsg response = FinMsgHandler.processRequest(request);
		response.setPackager(packager);
		byte[] packed = response.pack();
		assertTrue(new String(packed, "ISO-8859-1").startsWith("1210"));
		ISOMsg reply = new ISOMsg();
		reply.setPackager(packager);
		reply.unpack(packed);
		assertEquals("1210", reply.getValue(0));
		assertEquals("000", reply.getValue(39));
		assertEquals("000004", reply.getValue(11));
		assertEquals("000000010000", reply.getValue(4));
		assertTrue(((String) reply.getValue(48)).startsWith("+1000000000000000"));
		assertFalse(reply.hasField(102));
	}
}
