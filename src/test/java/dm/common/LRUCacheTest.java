package dm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * The cache holds at most 100 entries and drops the eldest (by insertion, or by access when
 * asked).
 */
class LRUCacheTest {

	@Test
	void hundredAndFirstEntryEvictsEldestInserted() {
		LRUCache cache = new LRUCache(4);
		for (int i = 0; i <= 100; i++)
			cache.put("k" + i, i);
		assertEquals(100, cache.size());
		assertFalse(cache.containsKey("k0"));
		assertTrue(cache.containsKey("k100"));
	}

	@Test
	void accessOrderKeepsRecentlyReadEntry() {
		LRUCache cache = new LRUCache(16, 0.75f, true);
		for (int i = 0; i < 100; i++)
			cache.put("k" + i, i);
		cache.get("k0");
		cache.put("k100", 100);
		assertTrue(cache.containsKey("k0"));
		assertFalse(cache.containsKey("k1"));
	}
}
