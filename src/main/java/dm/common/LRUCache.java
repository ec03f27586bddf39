/*
 * Map that keeps at most 100 entries. LinkedHashMap calls removeEldestEntry after each put, so
 * once that count is passed the eldest entry is dropped. Eviction follows insertion order unless
 * the four-argument constructor gets true for access order.
 */
package dm.common;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class LRUCache extends LinkedHashMap implements Serializable 
{
    /**
     The <tt>LinkedHashMap</tt> default initial capacity (16)
     and load factor (0.75).
     */
    public static final int DEFAULT_INITIAL_CAPACITY = 16;
    public static final float DEFAULT_LOAD_FACTOR = 0.75f;
    private static final int MAX_ENTRIES = 100;
    
    public LRUCache()
    {
    	super();
    }
    
    public LRUCache(int size)
    {
    	super(size);
    }
    
    public LRUCache(int size, float loadfactor)
    {
    	super(size, loadfactor);
    }
    
    public LRUCache(int size, float loadfactor, boolean order)
    {
    	super(size,loadfactor,order);
    }
    
    public LRUCache(Map map)
    {
    	super(map);
    }
    
    @Override
	public boolean removeEldestEntry(Map.Entry eldest)
    {
    	// The check runs after the insert, so the size briefly reaches 101 before the eldest entry
    	// is removed.
    	if (size() > MAX_ENTRIES)
    	{
    		return true;
    	}

    	return false;
    }
}
