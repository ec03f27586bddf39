/*
 * Declares the remote interface that clients use to reach a lock-control bean. Locks can be
 * obtained, checked and released through LockAttrib or LockInfo objects, or through string and map
 * arguments, and lock table entries can be listed by host name. Because it extends EJBObject,
 * every method can throw RemoteException.
 */
package dm.ejb.utils;

import dm.common.DMException;
import dm.persist.admin.LockTable;
import dm.persist.common.LockInfo;

import java.rmi.RemoteException;
import java.util.HashMap;

import javax.ejb.EJBObject;

public interface LockHandleCtlr extends EJBObject
{
	public boolean obtainLock(LockAttrib lockattrib) throws RemoteException,DMException;
	public boolean checkLock(LockAttrib lockattrib) throws RemoteException,DMException;
	/**
	 * Takes several lock attribute sets together with a parent lock in a single remote call.
	 */
	public boolean obtainMultiLock(LockAttrib[] lockattribs, LockAttrib parentlock) throws RemoteException,DMException;
	/**
	 * Takes no lock description, unlike the LockInfo overload below.
	 */
	public boolean releaseLock() throws RemoteException,DMException;
	/**
	 * Takes a map of lock attributes and a boolean flag named parentlock.
	 */
	public boolean releaseMultiLock(HashMap lockattribs, boolean parentlock)throws RemoteException,DMException; 
	public void clearLocksForUser(String userCode) throws RemoteException;
	public boolean releaseLock(LockInfo pLockInfo) throws DMException, RemoteException;
	public LockAttrib fetchAttribs() throws RemoteException ;
	public String setParentLock(String pWhereClause) throws java.lang.Exception , RemoteException;
	public String releseParentLock(String child) throws java.lang.Exception , RemoteException;
	public void clearLock()throws java.lang.Exception, RemoteException;
	public void setLockData(String lockdata) throws java.lang.Exception, RemoteException;
	public String setRecordLock(String recData) throws java.lang.Exception, RemoteException;
	public String releseRecordLock(String child) throws java.lang.Exception , RemoteException;
	public String checkRecordLock(String child) throws java.lang.Exception , RemoteException;
	/**
	 * Takes record data as a map together with an array of sibling names.
	 */
	public void createLock(HashMap recData , String[] siblings) throws java.lang.Exception, RemoteException;
	public void clearLock(HashMap siblingsDetail) throws java.lang.Exception, RemoteException;
	public HashMap checkLock(HashMap recData , HashMap siblingsDetail) throws  java.lang.Exception, RemoteException;
	public boolean releaseMultiLock(LockInfo pLockInfo)throws DMException, RemoteException;
	/**
	 * Returns LockTable entries selected by the given host name.
	 */
	public LockTable[] fetchLockTableList(String hostName) throws RemoteException;
}
