package dm.iso;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.utils.BlackBox;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.jpos.iso.ISOMsg;
import org.junit.jupiter.api.Test;

/** dm.utils.BlackBox's balance inquiry (request type 2) for the account of field 102; bank 01 (iso.properties). */
class BlackBoxTest
{
	@Test
	void balanceInquiryReadsTheBankParameters() throws Exception
	{
		// bank 01 is shared by every ISO test: its row is added when missing, never replaced
		TestServer.sql("INSERT INTO BANKPARAMETERS (BANK, BASECURRENCY) SELECT '01', 'INR' FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM BANKPARAMETERS WHERE BANK = '01')");
		TestServer.context();
		ISOMsg request = new ISOMsg("1200");
		request.set(102, "0001SB0010000000012");
		BlackBox box = new BlackBox();
		Field field = BlackBox.class.getDeclaredField("request");
		field.setAccessible(true);
		field.set(box, request);
		Method loadBalance = BlackBox.class.getDeclaredMethod("loadBalance");
		loadBalance.setAccessible(true);
		assertEquals(Boolean.TRUE, loadBalance.invoke(box));
	}
}
