/*
 * Plants BankParam entries straight into AppParams' private static bankParams map by reflection,
 * then checks how reads by stamp and invalidation treat them. Each seeded entry carries the
 * current time as its last read stamp, which is what makes it count as fresh. The currency test
 * calls getCurrencyWiseTxnType with plain strings and needs no seeding.
 */
package dm.bean.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.jupiter.api.Test;

import dm.persist.common.BankParam;

/**
 * Cache rules that need no server: a fresh cached entry is served without a reload, a caller
 * already holding that read stamp gets null, and invalidation takes the prefixed key. Also the
 * currency transaction types.
 */
public class AppParamsTest {

	public static BankParam seedBankParam(String bankCode, String digitFormat) throws Exception {
		BankParam param = new BankParam();
		param.setDigitFormat(digitFormat);
		param.setLastReadTime(System.currentTimeMillis());
		// Entries are keyed by the bkParam prefix plus the bank code, so bank TA is stored under
		// bkParamTA.
		cache("bankParams").put("bkParam" + bankCode, param);
		return param;
	}

	private static Map cache(String name) throws Exception {
		Field f = AppParams.class.getDeclaredField(name);
		f.setAccessible(true);
		// The field is static, so it is read with a null instance.
		return (Map) f.get(null);
	}

	@Test
	void freshEntryServedAndSameStampGivesNull() throws Exception {
		BankParam param = seedBankParam("TA", "I");
		assertSame(param, AppParams.getBankParam("TA"));
		// Passing the entry's own stamp gives null, while a stamp one millisecond older gives the
		// entry.
		assertNull(AppParams.getBankParam("TA", param.getLastReadTime()));
		assertSame(param, AppParams.getBankParam("TA", param.getLastReadTime() - 1));

		AppParams.invalidateBankParam("TA");
		assertSame(param, cache("bankParams").get("bkParamTA"));
		AppParams.invalidateBankParam("bkParamTA");
		assertNull(cache("bankParams").get("bkParamTA"));
	}

	@Test
	void currencyWiseTxnTypes() {
		// The five cases are: all three codes equal (the second in lower case), only the first two
		// equal, only the last two equal, all different, and only the first and third equal.
		assertEquals(0, AppParams.getCurrencyWiseTxnType("INR", "inr", "INR"));
		assertEquals(1, AppParams.getCurrencyWiseTxnType("USD", "usd", "EUR"));
		assertEquals(2, AppParams.getCurrencyWiseTxnType("INR", "USD", "USD"));
		assertEquals(3, AppParams.getCurrencyWiseTxnType("INR", "USD", "EUR"));
		assertEquals(4, AppParams.getCurrencyWiseTxnType("INR", "USD", "INR"));
	}
}
