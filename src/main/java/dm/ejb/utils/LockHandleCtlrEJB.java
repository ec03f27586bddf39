package dm.ejb.utils;

import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.mmaint.XMLProcessor;
import dm.persist.admin.LockTable;
import dm.persist.common.LockInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import javax.ejb.EJBException;
import javax.sql.RowSet;

/*
* LockHandleCtlrEJB bean class

*/

public class LockHandleCtlrEJB extends DMBean {

	/**
	 * Set by obtainLock, obtainMultiLock and checkLock. releaseLock(), releaseMultiLock and
	 * ejbRemove act on whatever was stored here last.
	 */
	public LockAttrib lockAttrib_=null;
	/**
	 * Filled only by setLockData with BANK, BRANCH, USER and MACHINEID. Every XML-driven method
	 * reads it, so setLockData must run first or they fail on a null map.
	 */
	public HashMap masterLock=null;
	
	/**
	* default constructor
	*/
	public LockHandleCtlrEJB() {
	}
	
	/* obtains the lock for a given context. <br>
	* It inserts a record in lock handle table, if the user has required lock
	* @params[in]:'attrib' the LockAttrib instance contains all the lock instances.
	* @return boolean value
	**/
	 public boolean obtainLock(LockAttrib attrib)throws DMException{
		// Stored before the check so that releaseLock() targets this handle, even when the check
		// throws because another user holds it.
		lockAttrib_=attrib;
		logDebug("@@@@@@@ attrib.strHandleID"+lockAttrib_.strHandleID);

		// A row already held by the same user counts as success. That handle is not added to
		// hmapHandleIds, so only locks this bean inserted are tracked for a later multi-release.
		if(checkExistingLock(attrib)){
			return true;
		}else{
			if(insertLock(attrib)){
				lockAttrib_.hmapHandleIds.put(attrib.strHandleID,attrib.strHandleID);
				return true;
			}else{
				return false;
			}
		}
	}
	
	// method to check whether the lock is already present in table........
	 private boolean checkExistingLock(LockAttrib attrib)throws DMException{
		IDataMgr idm=getDataMgr();
		// At most the first matching row is examined; the handle alone identifies the lock,
		// whatever the bank or branch.
		String strGetLockHandle="SELECT * FROM locktable WHERE handleid = '"+escapeSql(attrib.strHandleID)+"' ";
		try{
			RowSet rsLockHandle=idm.getRowSet(strGetLockHandle,null);
			if(rsLockHandle==null) 
				return false;
			else if(rsLockHandle.first()) {
				logDebug("LockTable record exists...");
				String strUserName=rsLockHandle.getString("usercode");
				String strMachineId=rsLockHandle.getString("machineid");
				logDebug("LockTable User: "+strUserName+" and Current Lock Attrib" +
					" User trying to get lock: "+attrib.strUser);
				// Ownership is compared case-insensitively, so user codes differing only in case
				// share the lock.
				if(strUserName.equalsIgnoreCase(attrib.strUser)) {
					return true;
				}
				else {
					// A blank machine id picks the one-parameter message. Rows written by
					// insertLock never set MACHINEID, so they always take this path.
					if(strMachineId==null || strMachineId.trim().equals("")){
						Object[] param = new Object[1]; 
						param[0]=  strUserName;
						throw new DMException(new ExCode("obtain.lock.failed.1param",param) );
					}else{
						Object[] param = new Object[2]; 
						param[0]=  strUserName;
						param[1]=  strMachineId;
						throw new DMException(new ExCode("obtain.lock.failed.2param",param) );
					}
				}
			}
			else {
				// No row means the handle is free; an empty result and a null RowSet are treated
				// alike.
				return false;
			}
		} catch(SQLException epsqle) {
			throw new DMException(new ExCode("error.obtaining.lock"), epsqle);
		}	catch(RemoteException epsqle) {
		throw new DMException(new ExCode("error.obtaining.lock"), epsqle);
		}
	}
	
	// method to insert a lock in table if not locked as yet........
	private boolean insertLock(LockAttrib attrib)throws DMException{
		DataCtlr  ctlrRemote = getDataRemote();
		// MACHINEID is left out here, unlike the XML-driven inserts, which also upper-case their
		// values.
		String strInsertStmt="insert into LockTable (Bank, Branch, UserCode, TransType, HandleID) values ('"+ 
				escapeSql(attrib.strBank) +"' , '"+escapeSql(attrib.strBranch)+"' , '"+escapeSql(attrib.strUser)+"' , '"+
				escapeSql(attrib.strTransactionType)+"' , '"+escapeSql(attrib.strHandleID)+"')";
				
		logDebug("LockTable record does not exist, inserting lock for current user.");
		
		try{
			ctlrRemote.addNewRecord(strInsertStmt);
		}catch(SQLException epsqle){
			throw new DMException(new ExCode("obtain.lock.failed"), epsqle);
		}catch(RemoteException epsqle){
		throw new DMException(new ExCode("obtain.lock.failed"), epsqle);
		}
		// Always true; a failed insert surfaces only as a DMException.
		return true;
	}
	
	/*obtains the locks for the multi context based on the LockAttrib argument. <br>
	* @params: LockAttrib[] an array of LockAttribs. Contains multiple lock instances.
	* @return boolean value
	**/
	public boolean obtainMultiLock(LockAttrib[] argArray,LockAttrib attrib)throws DMException{
		// Newly inserted handles are recorded in attrib.hmapHandleIds, not in the array elements'
		// own maps.
		lockAttrib_=attrib;
		for(int i=0;i<argArray.length;i++){
			LockAttrib attribcur=argArray[i];
			// Overwrites the caller's array elements, so each lock is written with the shared
			// bank, branch, user and transaction type.
			attribcur.strBank=attrib.strBank;
			attribcur.strBranch=attrib.strBranch;
			attribcur.strUser=attrib.strUser;
			attribcur.strTransactionType=attrib.strTransactionType;

			// A lock held by another user throws here and ends the loop. Locks inserted earlier in
			// the loop stay in the table and in hmapHandleIds.
			if(checkExistingLock(attribcur)){
				// do nothing.
			}else{
				if(insertLock(attribcur)){
					lockAttrib_.hmapHandleIds.put(attribcur.strHandleID,attribcur.strHandleID);
				}
			}
		}
		// Always true; failure is reported only by exception.
		return true;
	}

	/*checks whether a lock exists for the given LockAttrib. <br>
	* @params: LockAttrib the lock to check.
	* @return boolean value
	**/
	public boolean  checkLock(LockAttrib attrib)throws DMException{
		// Remembering the attrib means a later releaseLock() deletes this handle if this user
		// holds it, even though nothing was inserted.
		lockAttrib_=attrib;
		if (checkExistingLock(attrib)) return true;
		else return false;
	}

	public LockAttrib fetchAttribs(){
		return lockAttrib_;
	}

	/*
	* releases the lock registered in table, for a given user. <br>
	* @params: none.
	* @return boolean
	**/
	public  boolean releaseLock()throws DMException{
		// Nothing obtained yet counts as released.
		if(lockAttrib_==null) return true;
		if (lockAttrib_.strHandleID==null) return true;
		
		// Deletes only when the user code also matches, so a handle held by someone else is left
		// alone.
		deleteLock(lockAttrib_.strHandleID, lockAttrib_.strUser);
		
		lockAttrib_.hmapHandleIds.remove(lockAttrib_.strHandleID);
		logInfo("Released lock for user " + lockAttrib_.strUser + 
			" with handle " + lockAttrib_.strHandleID);
		return true;
	}
	
	/*
	 * This method will delete a single lock for a given handleid and usercode 
	 * in the locktable
	 * If deletion of the lock row(s) in a table, fails an exception will be thrown
	 * @params[in]: handleid and usercode   
	 * @return true
	 */
	private boolean deleteLock(String handleid, String usercode) throws DMException {
		DataCtlr  ctlrRemote = getDataRemote();
		try {
			String dQry = "DELETE FROM LOCKTABLE WHERE HANDLEID='"+escapeSql(handleid)+"' "+ 
			"AND USERCODE = '"+escapeSql(usercode)+"' ";
			logDebug("deleteQry: " + dQry);
			ctlrRemote.deleteRecord(dQry);	
		} catch (SQLException epsqle) {
			throw new DMException(new ExCode("error.releasing.lock"), epsqle);
		} catch(RemoteException epsqle) {
			throw new DMException(new ExCode("error.releasing.lock"), epsqle);
		}
		return true;
	}

	/*
	 * This method will delete a single lock for a given handleid and usercode 
	 * passed in the LockInfo object.
	 * If deletion of the lock row(s) in a table, fails an exception will be thrown
	 * @params[in]: LockInfo 
	 * @return true
	 */
	public boolean releaseLock(LockInfo lockInfo) throws DMException {
		// Both values must be non-blank after trimming; otherwise nothing is deleted and a
		// DMException is thrown.
		String handleid = lockInfo.getHandleID();
		String usercode = lockInfo.getUserCode();
		if(handleid==null || handleid.trim().length() <= 0
			|| usercode==null || usercode.trim().length() <= 0){
			throw new DMException("Unable to release lock as handle id or " +
				"user code is not specified");
		}
		return deleteLock(handleid, usercode);
	}


	/* method for clearing multiple locks. ***/
	public  boolean releaseMultiLock(HashMap hmap,boolean blAllReleased)throws DMException{
			logInfo("Releasing MultiLocks...");
			// true releases every handle this bean recorded and empties the map. false releases
			// only the given map's handles, but still under the user of lockAttrib_, which must
			// already be set.
			if(blAllReleased){
				if(lockAttrib_==null) return true;
				if(lockAttrib_.hmapHandleIds==null) return true;
				
				releaseHandles(lockAttrib_.strUser, lockAttrib_.hmapHandleIds);
				lockAttrib_.hmapHandleIds.clear();
			}else{
				if(hmap==null) return true;
				releaseHandles(lockAttrib_.strUser, hmap);
			}
			return true;
	}
		
	/* method for clearing multiple locks from a LockInfo object. */
	public  boolean releaseMultiLock(LockInfo lockInfo)throws DMException{
		if(lockInfo==null){
			logInfo("LockInfo was null, nothing to release");
			return false;
		}
		
		LockAttrib lockAttrib = lockInfo.getLockAttrib();
		if(lockAttrib==null){
			logInfo("LockAttrib within lockInfo was " +
				"null, nothing to release");
			return false;
		}
		HashMap hmap = lockAttrib.hmapHandleIds;
		//remove the handleid from the table
		//also will provide a check to ensure that
		//the handleids removed are those that are corresponding
		//to this user.
		releaseHandles(lockAttrib.strUser, hmap);
		return true;
	}
	
	/**
		to clear all LOCKS for the given user,
		@param argUserCode UserCode 
	*/
	public void clearLocksForUser(String argUserCode) throws RemoteException{
		DataCtlr  ctlrRemote = getDataRemote();
		try {
			// Removes every lock row for the user, whatever the handle, bank or branch.
			String sqlString ="delete from LockTable "+
			" where "+
			" UserCode='"+escapeSql(argUserCode)+"' "; 
			logDebug("deleteQry : "+sqlString);
			ctlrRemote.deleteRecord(sqlString);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.releasing.lock"), e);
		}
	}

	
	private void  releaseHandles(String userCode, HashMap hmapHandles) throws DMException {
		if(hmapHandles==null) return;
		// The keys are copied first so the map is not iterated while locks are being deleted. The
		// values are used as handle ids; the obtain methods store each handle as both key and
		// value.
		Object[] keys = hmapHandles.keySet().toArray();
		int lSize = keys.length;
		String handle = null;
		for(int i=0; i<lSize; i++){
			Object obKey = keys[i];
			handle = (String) hmapHandles.get(obKey);
			if(handle==null) {
				logInfo("Found null handleId, not " +
					"releasing it");
				continue;
			}
			// A failed delete throws and leaves the remaining handles unreleased.
			deleteLock(handle, userCode);
			logInfo("Released handleId: "+handle);
		}
	}

	/*
	* Before removing the bean from the pool, the lock has to be released.<br>
	* @params: none.
	* @return void
	**/ 

	public void ejbRemove() throws EJBException{
		try{
			// Only the single handle in lockAttrib_ is released here; handles in hmapHandleIds are
			// not.
			releaseLock();
			logInfo("Releasing locks on EJB instance removal...");
		}catch(DMException epe){
			throw new DMEjbException(epe);
		}
	}

	
/*	 This method will create a parent lock in the LockTable Table
	* from the LOCKCODE element of the NEW section of the given xml
*/

public String setParentLock(String argSetParentLock)throws Exception {
	HashMap hmpVO = new HashMap();
	XMLProcessor objXMLProcessor= new XMLProcessor();
	try{
		// process the xml
		objXMLProcessor.setParseDoc(argSetParentLock);
		String strTransction = objXMLProcessor.getTransaction(argSetParentLock);
		hmpVO = objXMLProcessor.getChildElements(strTransction);
		hmpVO = (HashMap)hmpVO.get("NEW");
		// create the lock data
		String strParentLock =(String)hmpVO.get("LOCKCODE");
		createLock(hmpVO, new String[]{strParentLock});
	}catch(Exception e){
		return objXMLProcessor.generateExceptionXML(e);
	}
	return objXMLProcessor.generateSuccessXML("LOCK CREATED SUCCESSFULLY");
	
}
	

/*	 This method will delete the parent lock record from the LockTable Table
	* for the LOCKCODE element of the NEW section of the given xml
*/

public String releseParentLock(String argParentLock)throws Exception {
	HashMap hmpVO = new HashMap();
	// The DataCtlr lookup sits outside the try, so only its failure is thrown. Every later
	// failure, including a missing NEW element, LOCKCODE or BRANCHPARAMETERS row, comes back as
	// exception XML.
	DataCtlr ctlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	XMLProcessor objXMLProcessor= new XMLProcessor();
	try{
		// process the xml
		objXMLProcessor.setParseDoc(argParentLock);
		String strTransction = objXMLProcessor.getTransaction(argParentLock);
		hmpVO = objXMLProcessor.getChildElements(strTransction);
		hmpVO = (HashMap)hmpVO.get("NEW");
		String strBank = (String)masterLock.get("BANK");
		String strBranch = (String)masterLock.get("BRANCH");
		String strLockCode =(String)hmpVO.get("LOCKCODE");
		RowSet rsCurrentDay =ctlrRemote.getRowSet("Select CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'");
		rsCurrentDay.next();
		java.sql.Date dtCurrentDay = rsCurrentDay.getDate("CURRENTDAY");
		// The stamp is the year, then the Date.getMonth() value and the day, each padded to two
		// digits. It must be built exactly as in createLock, since handle ids are matched by
		// string equality.
		String strYear = ""+(dtCurrentDay.getYear() + 1900);
		String strMonth = ""+dtCurrentDay.getMonth();
		String strDate = ""+dtCurrentDay.getDate();
		if (strMonth.length() == 1) strMonth = "0"+strMonth;
		if (strDate.length() == 1) strDate = "0"+strDate;
		String strDateStamp =strYear+strMonth+strDate;
		String strLockHandle=(strLockCode+strDateStamp).toUpperCase();
		// Matches on the handle alone, so the row is removed whichever user or machine holds it.
		ctlrRemote.deleteRecord("Delete from LOCKTABLE where HANDLEID='"+escapeSql(strLockHandle)+"'");
	}catch(Exception e){
		return objXMLProcessor.generateExceptionXML(e);
	}finally{
		hmpVO = null;
		ctlrRemote=null;
	}
	return objXMLProcessor.generateSuccessXML("LOCK RELEASED SUCCESSFULLY");
	
}
	
/*	 This method will insert one lock record per given lock code
	* into the LockTable Table for the current business day
*/

public void createLock(HashMap VO,String[] strParentLock)throws Exception {
	HashMap hmpVO = VO;
	ArrayList lstSql = new ArrayList();
	// Every masterLock value must be non-null, since toUpperCase throws on null before any insert
	// is queued.
	DataCtlr ctlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	try{
		String strBank = (String)masterLock.get("BANK");
		String strBranch = (String)masterLock.get("BRANCH");
		String strUserCode = (String)masterLock.get("USER");
		String strMachineId = (String)masterLock.get("MACHINEID");
		RowSet rsCurrentDay =ctlrRemote.getRowSet("Select CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'");
		rsCurrentDay.next();
		java.sql.Date dtCurrentDay = rsCurrentDay.getDate("CURRENTDAY");
		String strYear = ""+(dtCurrentDay.getYear() + 1900);
		String strMonth = ""+dtCurrentDay.getMonth();
		String strDate = ""+dtCurrentDay.getDate();
		if (strMonth.length() == 1) strMonth = "0"+strMonth;
		if (strDate.length() == 1) strDate = "0"+strDate;
		String strDateStamp =strYear+strMonth+strDate;
		// One handle per lock code: the code followed by the date stamp, upper-cased. An empty
		// array queues no inserts.
		for (int i = 0; i < strParentLock.length; i++) {		
			String strLockHandle=strParentLock[i]+strDateStamp;
			lstSql.add("Insert into LOCKTABLE(BANK, BRANCH, TRANSTYPE, HANDLEID, USERCODE, MACHINEID) values"+
						"('"+escapeSql(strBank.toUpperCase())+"','"+escapeSql(strBranch.toUpperCase())+"','MST','"+escapeSql(strLockHandle.toUpperCase())+"','"+escapeSql(strUserCode.toUpperCase())+"','"+
						escapeSql(strMachineId.toUpperCase())+"')");
		}
		// All inserts go to DataCtlr together as a single batch call.
		ctlrRemote.executeBatch(lstSql);
	}catch(Exception e){
		e.printStackTrace();
		throw e;
	}finally{
		hmpVO = null;
		ctlrRemote=null;
		lstSql = null;
	} 
}
	

/*	 This method will delete all lock records of the current
	* bank, branch, user and machine from the LockTable Table
*/

public void clearLock(HashMap VO)throws Exception {
	HashMap hmpVO = VO;
	DataCtlr ctlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	try{
		String strBank = (String)masterLock.get("BANK");
		String strBranch = (String)masterLock.get("BRANCH");
		String strUserCode = (String)masterLock.get("USER");
		String strMachineId = (String)masterLock.get("MACHINEID");
		// Removes every lock of this bank, branch, user and machine, whatever the handle or day.
		ctlrRemote.deleteRecord("Delete from LOCKTABLE where BANK='"+escapeSql(strBank.toUpperCase())+"' and BRANCH='"+escapeSql(strBranch.toUpperCase())+
								"' and USERCODE='"+escapeSql(strUserCode.toUpperCase())+"' and MACHINEID='"+escapeSql(strMachineId.toUpperCase())+"'");
	}catch(Exception e){
		e.printStackTrace();
		throw e;
	}finally{
		hmpVO = null;
		ctlrRemote=null;
	}
}
	

	/*	 This method will look up the LockTable Table for the first
	* locked key of the given transactions and return its user code,
	* machine id and transaction, or an empty map if none is locked
	*/

	public HashMap checkLock(HashMap VO,HashMap hmpTrans)throws Exception {
		HashMap hmpVO = VO;
		HashMap hmpRet = new HashMap();   
		DataCtlr ctlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
		String strBank = (String)masterLock.get("BANK");
		String strBranch = (String)masterLock.get("BRANCH");
		String strUserCode = (String)masterLock.get("USER");
		String strMachineId = (String)masterLock.get("MACHINEID");
		RowSet rsCurrentDay =ctlrRemote.getRowSet("Select CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'");
		rsCurrentDay.next();
		java.sql.Date dtCurrentDay = rsCurrentDay.getDate("CURRENTDAY");
		String strYear = ""+(dtCurrentDay.getYear() + 1900);
		String strMonth = ""+dtCurrentDay.getMonth();
		String strDate = ""+dtCurrentDay.getDate();
		if (strMonth.length() == 1) strMonth = "0"+strMonth;
		if (strDate.length() == 1) strDate = "0"+strDate;
		String strDateStamp =strYear+strMonth+strDate;
			// Keys are lock codes and values are the transaction names reported back. HashMap
			// order is unspecified, so when several keys are locked, which one is returned is
			// arbitrary.
			Set setOfKeys = hmpTrans.keySet();
			Iterator itrKeys = setOfKeys.iterator();
			while(itrKeys.hasNext()){
				String strKey = (String)itrKeys.next();
				String strLockHandle=(strKey+strDateStamp).toUpperCase();
				RowSet rsLock =ctlrRemote.getRowSet("Select USERCODE, MACHINEID from LOCKTABLE where HANDLEID='"+escapeSql(strLockHandle)+"'");
				if(rsLock.next())
				{
					hmpRet.put("USERCODE",rsLock.getString("USERCODE"));
					hmpRet.put("MACHINEID",rsLock.getString("MACHINEID"));
					hmpRet.put("TRANSACTION",(String)hmpTrans.get(strKey));
					// The reference is returned before the finally block runs, so setting hmpRet
					// to null there does not affect the caller.
					return hmpRet;
				}
			}
			return hmpRet;
		}catch(Exception e){
			e.printStackTrace();
			throw e;
		}finally{
			hmpVO = null;
			hmpRet = null;
			ctlrRemote=null;
		}
	}

	/*	 This method will delete all lock records of the current
	* bank, branch, user and machine from the LockTable Table
*/

public void clearLock()throws Exception {
	DataCtlr ctlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	try{
		String strBank = (String)masterLock.get("BANK");
		String strBranch = (String)masterLock.get("BRANCH");
		String strUserCode = (String)masterLock.get("USER");
		String strMachineId = (String)masterLock.get("MACHINEID");
		ctlrRemote.deleteRecord("Delete from LOCKTABLE where BANK='"+escapeSql(strBank.toUpperCase())+"' and BRANCH='"+escapeSql(strBranch.toUpperCase())+
								"' and USERCODE='"+escapeSql(strUserCode.toUpperCase())+"' and MACHINEID='"+escapeSql(strMachineId.toUpperCase())+"'");
	}catch(Exception e){
		e.printStackTrace();
		throw e;
	}finally{
		ctlrRemote=null;
	}
}	

	
/*	 This method will store the bank, branch, user and machine id
	* of the NEW section of the given xml as the master lock data
*/

public void setLockData(String argSetLockData)throws Exception {
	// Replaced before parsing, so a parse failure leaves an empty map and later methods read null
	// values.
	masterLock = new HashMap();
	// create the lock data
	XMLProcessor objXMLProcessor= new XMLProcessor();
	try{
		objXMLProcessor.setParseDoc(argSetLockData);
		String strTransction = objXMLProcessor.getTransaction(argSetLockData);
		HashMap hmpVO = objXMLProcessor.getChildElements(strTransction);
		hmpVO = (HashMap)hmpVO.get("NEW");
		masterLock.put("BANK",(String)hmpVO.get("BANK"));
		masterLock.put("BRANCH",(String)hmpVO.get("BRANCH"));
		masterLock.put("USER",(String)hmpVO.get("USER"));
		masterLock.put("MACHINEID",(String)hmpVO.get("MACHINEID"));
	}catch(Exception e){
		throw e;
	}
}
	
/*	 This method will insert a record lock into the LockTable Table
	* from the LOCKCODE and LOCKKEY elements of the NEW section of the given xml
*/
	
public String setRecordLock(String argSetLock)throws Exception {
	HashMap hmpVO = new HashMap();
	XMLProcessor objXMLProcessor= new XMLProcessor();
	DataCtlr ctlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	try{
		// process the xml
		objXMLProcessor.setParseDoc(argSetLock);
		String strTransction = objXMLProcessor.getTransaction(argSetLock);
		hmpVO = objXMLProcessor.getChildElements(strTransction);
		hmpVO = (HashMap)hmpVO.get("NEW");
		// create the lock data
		String strLock =(String)hmpVO.get("LOCKCODE");
		String strEJBName =(String)hmpVO.get("LOCKKEY");
		String strBank = (String)masterLock.get("BANK");
		String strBranch = (String)masterLock.get("BRANCH");
		String strUserCode = (String)masterLock.get("USER");
		String strMachineId = (String)masterLock.get("MACHINEID");
		RowSet rsCurrentDay =ctlrRemote.getRowSet("Select CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'");
		rsCurrentDay.next();
		java.sql.Date dtCurrentDay = rsCurrentDay.getDate("CURRENTDAY");
		String strYear = ""+(dtCurrentDay.getYear() + 1900);
		String strMonth = ""+dtCurrentDay.getMonth();
		String strDate = ""+dtCurrentDay.getDate();
		if (strMonth.length() == 1) strMonth = "0"+strMonth;
		if (strDate.length() == 1) strDate = "0"+strDate;
		String strDateStamp =strYear+strMonth+strDate;
		// Record handles are LOCKCODE, then LOCKKEY, then the stamp. For example, MST and MST040
		// give "MSTMST040" followed by the stamp.
		String strLockHandle=strLock+strEJBName+strDateStamp;
		ctlrRemote.addNewRecord("Insert into LOCKTABLE(BANK, BRANCH, TRANSTYPE, HANDLEID, USERCODE, MACHINEID) values"+
					"('"+escapeSql(strBank.toUpperCase())+"','"+escapeSql(strBranch.toUpperCase())+"','MST','"+escapeSql(strLockHandle.toUpperCase())+"','"+escapeSql(strUserCode.toUpperCase())+"','"+
					escapeSql(strMachineId.toUpperCase())+"')");
	}catch(Exception e){
		return objXMLProcessor.generateExceptionXML(e);
	}finally{
		hmpVO = null;
		ctlrRemote=null;
	}
	return objXMLProcessor.generateSuccessXML("LOCK CREATED SUCCESSFULLY");
}
	
/*	 This method will delete a record lock from the LockTable Table
	* for the LOCKCODE and LOCKKEY elements of the NEW section of the given xml
*/
	
public String releseRecordLock(String argReleseLock)throws Exception {
	HashMap hmpVO = new HashMap();
	XMLProcessor objXMLProcessor= new XMLProcessor();
	DataCtlr ctlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	try{
		// process the xml
		objXMLProcessor.setParseDoc(argReleseLock);
		String strTransction = objXMLProcessor.getTransaction(argReleseLock);
		hmpVO = objXMLProcessor.getChildElements(strTransction);
		hmpVO = (HashMap)hmpVO.get("NEW");
		// create the lock data
		String strLock =(String)hmpVO.get("LOCKCODE");
		String strEJBName =(String)hmpVO.get("LOCKKEY");
		String strBank = (String)masterLock.get("BANK");
		String strBranch = (String)masterLock.get("BRANCH");
		String strUserCode = (String)masterLock.get("USER");
		String strMachineId = (String)masterLock.get("MACHINEID");
		RowSet rsCurrentDay =ctlrRemote.getRowSet("Select CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'");
		rsCurrentDay.next();
		java.sql.Date dtCurrentDay = rsCurrentDay.getDate("CURRENTDAY");
		String strYear = ""+(dtCurrentDay.getYear() + 1900);
		String strMonth = ""+dtCurrentDay.getMonth();
		String strDate = ""+dtCurrentDay.getDate();
		if (strMonth.length() == 1) strMonth = "0"+strMonth;
		if (strDate.length() == 1) strDate = "0"+strDate;
		String strDateStamp =strYear+strMonth+strDate;
		String strLockHandle=(strLock+strEJBName+strDateStamp).toUpperCase();
		// Matches on the handle alone, upper-cased as on insert.
		ctlrRemote.deleteRecord("Delete from LOCKTABLE where HANDLEID='"+escapeSql(strLockHandle)+"'");
	}catch(Exception e){
		return objXMLProcessor.generateExceptionXML(e);
	}finally{
		hmpVO = null;
		ctlrRemote=null;
	}
	return objXMLProcessor.generateSuccessXML("LOCK RELESED SUCCESSFULLY");
}

/*	 This method will return, as xml, the user code and machine id of the
	* record lock for the LOCKCODE and LOCKKEY elements of the NEW section of the given xml
	* <TRANSACTION>
	* <NEW>
    * <LOCKCODE>MST</LOCKCODE>
    * <LOCKKEY>MST040</LOCKKEY>
	* </NEW>
	* </TRANSACTION> 
*/
	
public String checkRecordLock(String argCheckLock)throws Exception {
	HashMap hmpVO = new HashMap();
	String strTransction = null;
	XMLProcessor objXMLProcessor= new XMLProcessor();
	DataCtlr ctlrRemote = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	RowSet rs = null;
	try{
		// process the xml
		objXMLProcessor.setParseDoc(argCheckLock);
		strTransction = objXMLProcessor.getTransaction(argCheckLock);
		hmpVO = objXMLProcessor.getChildElements(strTransction);
		hmpVO = (HashMap)hmpVO.get("NEW");
		// create the lock data
		String strLock =(String)hmpVO.get("LOCKCODE");
		String strEJBName =(String)hmpVO.get("LOCKKEY");
		String strBank = (String)masterLock.get("BANK");
		String strBranch = (String)masterLock.get("BRANCH");
		String strUserCode = (String)masterLock.get("USER");
		String strMachineId = (String)masterLock.get("MACHINEID");
		RowSet rsCurrentDay =ctlrRemote.getRowSet("Select CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeSql(strBank)+"' and BRANCH='"+escapeSql(strBranch)+"'");
		rsCurrentDay.next();
		java.sql.Date dtCurrentDay = rsCurrentDay.getDate("CURRENTDAY");
		String strYear = ""+(dtCurrentDay.getYear() + 1900);
		String strMonth = ""+dtCurrentDay.getMonth();
		String strDate = ""+dtCurrentDay.getDate();
		if (strMonth.length() == 1) strMonth = "0"+strMonth;
		if (strDate.length() == 1) strDate = "0"+strDate;
		String strDateStamp =strYear+strMonth+strDate;
		String strLockHandle=(strLock+strEJBName+strDateStamp).toUpperCase();
		// Returns at most the holder's user code and machine id; an unlocked record yields an
		// empty result set.
		rs = ctlrRemote.getRowSet("Select USERCODE, MACHINEID from LOCKTABLE where HANDLEID='"+escapeSql(strLockHandle)+"'");
		objXMLProcessor.setDatamateDoc();
		objXMLProcessor.setTransaction(strTransction);
		// The result is built before the finally block nulls these locals, so the returned XML is
		// unaffected.
		return objXMLProcessor.fetchXML(
			objXMLProcessor.buildResultSet(
				rs,
				strTransction
			)
		);
	}catch(Exception e){
		return objXMLProcessor.generateExceptionXML(e);
	}finally{
		rs = null;
		hmpVO = null;
		objXMLProcessor=null;
		ctlrRemote=null;
	}
}

/**
	to fetch Lock Table info
	@param argSobt sobt
*/
public LockTable[] fetchLockTableList(String argSobt) throws RemoteException{
	LockTable objLockTable = null;
	QueryByExample qbe = new QueryByExample();
	LockTable examplePO = 
		(LockTable) qbe.makeExamplePO(
			lockTableClass==null?(lockTableClass = loadClass("dm.persist.admin.LockTable")):lockTableClass);
	examplePO.setTransferType(argSobt);
	try{
		return (LockTable[])getDataMgr().getPOList(qbe);
	}catch (SQLException e){
		throw new DMEjbException(new ExCode("error.fetch.table", 
			new Object[] {"LOCKTABLE"}), e);
	}
}


public static Class lockTableClass;
public static Class loadClass(String className){
	try{
		return Class.forName(className);
	}catch (ClassNotFoundException cnfEx) {
		// Rethrown as an Error, so callers need not declare or catch it.
		throw new NoClassDefFoundError(cnfEx.getMessage());
	}
}

// doubles single quotes so that a value stays inside its SQL string literal
private static String escapeSql(String value){
	return value == null ? null : value.replaceAll("'", "''");
}
}
