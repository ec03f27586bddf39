/*
 * Declares a remote key-value store, and because it extends EJBObject every call may throw
 * RemoteException. Typed put and get methods pair up for int, long, String, float, double and
 * boolean under String keys, while put, get and containsKey take any Object as key and value.
 */
package dm.ejb.utils;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface DataHash extends EJBObject
{
	public void putInt(String key, int tmp) throws RemoteException;
	public int getInt(String key) throws RemoteException;
	public void putLong(String key, long tmp) throws RemoteException;
	public long getLong(String key) throws RemoteException;
	public void putString(String key, String tmp)throws RemoteException;
	public String getString(String key) throws RemoteException;
	public void putFloat(String key, float tmp) throws RemoteException;
	public float getFloat(String key)throws RemoteException;
	public void putDouble(String key, double tmp)throws RemoteException;
	public double getDouble(String key) throws RemoteException;
	public void putBoolean(String key, boolean tmp)throws RemoteException;
	public boolean getBoolean(String key)throws RemoteException;	
	public Object put(Object key, Object value)throws RemoteException;
	public Object get(Object key) throws RemoteException;
	public boolean containsKey(Object key) throws RemoteException;
}
