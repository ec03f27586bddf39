/*
 * Pairs a HashMap for lookup by key with an ArrayList that records keys in insertion order; put
 * fills both, so values can be read back by key or by position.
 */
package dm.bean.utils;

import java.util.ArrayList;
import java.util.HashMap;

public class DmHashArray
{

    private HashMap<Object, Object> map = new HashMap();
    private ArrayList orderedKeys = new ArrayList();

    public DmHashArray()
    {
    }

    public void put(Object key, Object value)
    {
        map.put(key, value);
        // A repeated key is appended again while the map keeps only its last value, so size()
        // counts that key twice.
        orderedKeys.add(key);
    }
    
    public Object get(Object key)
    {
        return map.get(key);
    }

    public Object get(int idx)
    {
        Object key = orderedKeys.get(idx);
        return map.get(key);        
    }
    
    public ArrayList getOrderedKeyList()
    {
        // Returns the live list, so changes to it also change get(int) and size().
        return orderedKeys;        
    }    
    
    public int size()
    {
        return orderedKeys.size();
    }
}
