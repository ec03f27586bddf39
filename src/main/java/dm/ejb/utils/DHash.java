package dm.ejb.utils;

import java.util.HashMap;

/**
 * Raw HashMap keyed by String. The typed getters cast whatever is stored, so read each key with
 * the getter that matches its put, or the call throws ClassCastException.
 */
public class DHash extends HashMap {
	
	public DHash() {
		super();
	}
		
	/**
	* Store the int value into the hash table based on key name.
	*/	
	public void putInt(String key, int i) {
		this.put(key, new Integer(i));
	}
	
	/**
	* Get the int value from the hash table based on key name.
	*/	
	public int getInt(String key) {		
		// A missing key makes intValue() throw NullPointerException; the long, float, double and
		// boolean getters do the same.
		return ((Integer)get(key)).intValue();
	}
	
	/**
	* Store the String value into the table based on key name.
	*/	
	public void putString(String key, String s) {
		this.put(key, s);
	}
	
	/**
	* Get the String value from the hash table based on key name.
	*/		
	public String getString(String key) {
		// Never returns null: a missing key gives the string "null", and a non-String value comes
		// back through its toString().
		return String.valueOf(get(key));
	}	
	
	/**
	* Store the long value into the hash table based on key name.
	*/	
	public void putLong(String key, long l) {
		this.put(key, new Long(l));
	}
	
	/**
	* Get the long value from the hash table based on key name.
	*/		
	public long getLong(String key) {
		return ((Long)get(key)).longValue();
	}
		
	/**
	* Store the float value into the hash table based on key name.
	*/	
	public void putFloat(String key, float f) {
		this.put(key, new Float(f));
	}
	
	/**
	* Get the float value from the hash table based on key name.
	*/		
	public float getFloat(String key) {
		return ((Float)get(key)).floatValue();
	}
	
	/**
	* Store the double value into the hash table based on key name.
	*/	
	public void putDouble(String key, double d) {
		this.put(key, new Double(d));
	}	
	
	/**
	* Get the double value from the hash table based on key name.
	*/			
	public double getDouble(String key) {
		return ((Double)get(key)).doubleValue();
	}
	
	/**
	* Store the Boolean value into the hash table based on key name.
	*/	
	public void putBoolean(String key, boolean b) {
		this.put(key, new Boolean(b));
	}
	
	/**
	* Get the Boolean value from the hash table based on key name.
	*/			
	public boolean getBoolean(String key) {
		return ((Boolean)get(key)).booleanValue();
	}
	
	/**
	* Store the Date value into the table based on key name.
	*/	
	public void putDate(String key, java.util.Date date) {
		this.put(key, date);
	}
	
	/**
	* Get the Date value from the hash table based on key name.
	*/			
	public java.util.Date getDate(String key) {
		// This also returns values stored by putSQLDate, because java.sql.Date extends
		// java.util.Date. It returns null when the key is absent.
		return (java.util.Date)get(key);
	}
	
	/**
	* Store the SQL Date object into the table based on key name.
	*/	
	public void putSQLDate(String key, java.sql.Date date) {
		this.put(key, date);
	}
	
	/**
	* Get the SQL Date object from the hash table based on key name.
	*/			
	public java.sql.Date getSQLDate(String key) {
		return (java.sql.Date)get(key);
	}

}
