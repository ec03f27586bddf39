/*
 * Passes every call, typed or untyped, unchanged to one DHash held by the bean instance and
 * returns whatever that call returns. Nothing is converted or checked here, so the rules for keys
 * and values are those of DHash.
 */
package dm.ejb.utils;

import dm.bean.common.DMBean;

/*
* DataHashEJB bean class: the remote DataHash over one DHash, kept for the client that created it.
*/

public class DataHashEJB extends DMBean {

	/**
	 * Created with the bean and never reassigned, so everything stored lives exactly as long as
	 * this instance.
	 */
	private DHash hash = new DHash();

	public void putInt(String key, int tmp) { hash.putInt(key, tmp); }
	public int getInt(String key) { return hash.getInt(key); }
	public void putLong(String key, long tmp) { hash.putLong(key, tmp); }
	public long getLong(String key) { return hash.getLong(key); }
	public void putString(String key, String tmp) { hash.putString(key, tmp); }
	public String getString(String key) { return hash.getString(key); }
	public void putFloat(String key, float tmp) { hash.putFloat(key, tmp); }
	public float getFloat(String key) { return hash.getFloat(key); }
	public void putDouble(String key, double tmp) { hash.putDouble(key, tmp); }
	public double getDouble(String key) { return hash.getDouble(key); }
	public void putBoolean(String key, boolean tmp) { hash.putBoolean(key, tmp); }
	public boolean getBoolean(String key) { return hash.getBoolean(key); }
	public Object put(Object key, Object value) { return hash.put(key, value); }
	public Object get(Object key) { return hash.get(key); }
	public boolean containsKey(Object key) { return hash.containsKey(key); }
}
