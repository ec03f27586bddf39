package dm.ejb.common;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.User;

import java.io.ByteArrayOutputStream;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

/**
 * Session bean used for menu related operations and permissions.
 */
@SuppressWarnings({"unused","rawtypes","unchecked"})
public class MenuSysCtlrEJB implements SessionBean {

public static Class userClass;
public static Class histUserMasterClass;

/**
 * Allows the User specify whether to allow a user to login to the system
 * @param userCode the User Code .
 * @param lockFlag the System Lock information whether to allows the user to login
 * to the system.
 * @return the outcome of the lock operation.
 * @throws RemoteException when any exception occurs.
 */
public boolean unlockSystem(String userCode, String lockFlag)
            throws RemoteException {
        boolean lockValue = lockFlag.equalsIgnoreCase("Y") ? true : false;

        User user = new User();
        user.initPrimitivesAsNull();

        validateLockState(userCode, lockValue);

        if (lockValue) {
            user.setIsSystemLocked(true);
        } else {
            user.setIsSystemLocked(false);
            user.setNumPasswordAttempts(0);
        }

        user.forceUpdate ("isSystemLocked");

        QueryByExample qbe = new QueryByExample();
        User userExample =
            (User) qbe.makeExamplePO(userClass == null ?
                                         (userClass = loadClass ("dm.persist.common.User")) :
                                         userClass);
        userExample.setUserCode(userCode);

        try {
            getDataMgr().updatePO(user, qbe);
        } catch (SQLException e) {
            Object[] params = { "USERMASTER" };
            throw new DMEjbException(new ExCode("error.upd.table", params), e);
        }

        return true;
    }

private void validateLockState(String userCode, boolean lockValue)
            throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        User userExample =
            (User) qbe.makeExamplePO(userClass == null ?
                                         (userClass = loadClass ("dm.persist.common.User")) :
                                         userClass);
        userExample.setUserCode(userCode);

        User userPO = null;
        try {
            userPO = (User) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] params = { "USERMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", params), e);
        }
        if (userPO == null) {
            throw new DMEjbException(new ExCode("invalid.user"));
        }

        if (lockValue && userPO.isSystemLocked()) {
            throw new DMEjbException(new ExCode("user.already.locked"));
        }
        if (!lockValue && !userPO.isSystemLocked()) {
            throw new DMEjbException(new ExCode("user.already.unlocked"));
        }
    }

private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

public String selectPath(String strBank, long srlno) throws Exception{
		String path="";
		String sql="select progpointer from menuinventory where bank='"+escapeSql(strBank)+"' and srlno="+srlno;
		DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		try{
			rs = ctlrRemote.getRowSet(sql);
			if(!rs.next())
				throw new EJBException("No details found for Entered Values");
		}finally{
			ctlrRemote = null;
		}
		rs.first();
		path = rs.getString("progpointer");
		return path;
	}
    
    
   /**
     * This method is used for Getting a Hashtable of entries available from MenuInventory Table for a Bank Passed,
     * keyed by serial number with the user description as value
     *
     * @param strBank Bank Whose Entries Have to Be Returned
     * @return Hashtable Contains Entries Avaialbe for Bank Passed
     * @throws Exception
     */
    public Hashtable selectEntries(String strBank) throws Exception{
     	Hashtable htEntries = new Hashtable();
     	String strSql = "select SrlNo,userdescription from menuInventory where bank='"+escapeSql(strBank)+"'";
     	DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
     	RowSet rs=null;
     	try{
	     	rs = ctlrRemote.getRowSet(strSql);
	 		while(rs.next()){
				String strEntryDesc = rs.getString(2);
				int intSrlNo = rs.getInt(1);
				htEntries.put(new Integer(intSrlNo),strEntryDesc);
			}
     	}finally{
     		rs = null;
     		ctlrRemote = null;
     	}
        return htEntries;
    }
    
    
    /**
     * This method is used for Getting ArrayList of Menu Structure Avaialbe from MenuStructure Table for a Bank Passed with MenuCode Passed,
     * excluding report entries
     *
     * @param strGroupCode MenuCode Avaialbe for Bank Passed
     * @param strBank BankCode Whose Menu has to Be Returned
     * @return Arraylist Contains the Menu RowSet and the Menu Tree XML
     * @throws Exception
     */
    public ArrayList getMenuStructureAll(String strGroupCode, String strBank) throws Exception {
    	RowSet rs = null;
		String sql = "";
		sql = "SELECT\tA.MenuCode,A.ParentEntry,A.DisplayOrder,A.ChildEntry,B.UserDescription,B.ProgPointer,a.MENUENTRY ";
		sql = sql+	"\tFROM \tMenuStructure a,MenuInventory b "; 
		sql = sql+ "WHERE\tb.Bank='"+escapeSql(strBank)+"'  and   a.ChildEntry = b.SrlNo ";
		sql = sql+ "AND \tA.menucode ='"+escapeSql(strGroupCode)+"'";
		sql = sql+ " AND NVL(REPORT,'N')='N' ORDER BY A.parententry,A.displayorder ASC"; 
		DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		ArrayList arrSqls = new ArrayList();
    	try{
			rs = ctlrRemote.getRowSet(sql);
			if (!rs.next()) {
			throw new EJBException("No menustructure available for User/Group "+strGroupCode);
			}
			rs.beforeFirst();
			arrSqls.add(rs);
	
			Element treeRootElement = new Element("TREE");
			Document menuDoc = new Document(treeRootElement);
			buildMenuTreeAlt(rs, treeRootElement);
				System.out.println(" After in login. generateMenuXML."); 
			ByteArrayOutputStream baops = new ByteArrayOutputStream();
			XMLOutputter xmloutputter = new XMLOutputter();
			xmloutputter.output(menuDoc, baops);
			String strXML = baops.toString();
			int indVal=strXML.indexOf("<");
			int indexLast = strXML.indexOf(">");                                                                     
			String strXML1=strXML.substring(indVal,indexLast+2);
			System.out.println(" inside getMenuStructureAll strXML1 ="+strXML1);
			String strXML2=strXML.substring(indexLast+2,strXML.length());
			System.out.println(" inside getMenuStructureAll strXML2="+strXML2);
			arrSqls.add(strXML2);

    	}finally{
    		rs = null;
    		ctlrRemote = null;
    	}
    	return arrSqls; 
  	}
    
	/**
	 * This method is used to get details for a Pararticular Usergroup Where Permssion is 'Y'
	 * @param String strBankCode
	 * @param String strGroupCode
	 * @return RowSet having Usergroup Permission Details
	 * @throws Exception
	 */
   public RowSet getUsrGrpPermission(String strBankCode,String strGroupCode) throws Exception {
   		RowSet rs = null;
		String sql = "select * from UsrGrpPermissions  where bank='"+escapeSql(strBankCode)+"' and USRGRPCODE='"+escapeSql(strGroupCode)+"' and optionallowed='Y'";
		DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try{
			rs = ctlrRemote.getRowSet(sql);
		}finally{
			ctlrRemote = null;
		}
    	return rs;
    }
    
    /**
     * This Method Used for Setting New Information for a User Group for permissions
     *
     * @param strBank Bank Code
     * @param strGroupCode User Group Code
     * @param strUserCode User Code
     * @param intEntry Menu Entry whose permission is set
     * @param strPermission Permission value to set
     * @param Recurcive recursion flag
     * @return the menu code used
     * @throws Exception
     */
    public String setNewPermissions (String strBank,String strGroupCode,String strUserCode,int intEntry,String strPermission,boolean Recurcive) throws Exception {
    	String strTempDefaultMenu = "";
       	int tempTotalRecords = 0;
    	RowSet rs=null,rs1=null;
    	String strFldMenuEntry = "MenuEntry";
    	boolean blnSpecialUserGroup = ((Boolean) getKeyDetails(strGroupCode).get("blnSpecialMenu")).booleanValue();
    	DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    	try{
	    	if(!blnSpecialUserGroup){
	    	String strDefaultMenuSql =  "select defaultmenucode from GroupMaster where Bank='"+escapeSql(strBank)+"' and GroupCode='"+escapeSql(strGroupCode)+"'";
	    	rs = ctlrRemote.getRowSet(strDefaultMenuSql);
	    	if(!rs.next()){
                throw new EJBException("Default Menu not available for Group '"+strGroupCode+"'");
            }
	    	if(1 == 0){
	    		throw new EJBException("DefaultMenu Not Available!");
	    	}
	    	rs.beforeFirst();
	    	rs.next();
	    	strTempDefaultMenu = rs.getString("defaultmenucode");
	    	}
	    	else{
	    		strTempDefaultMenu = strGroupCode;
	    	}
	    	boolean blnCreate = checkParentPermissions(strTempDefaultMenu,strGroupCode,intEntry,strBank);
	        if(blnCreate){	
	        			if(strPermission.equals("N")){
	        				String strEntriesSql = "select Childentry , MenuEntry from menustructure where menucode='"+escapeSql(strTempDefaultMenu)+"' and parentEntry="+intEntry + " Order by DisplayOrder";
	        				rs1 = ctlrRemote.getRowSet(strEntriesSql);
	        				if (rs1.next())
	        					tempTotalRecords = 1;
	        				else {
	        					tempTotalRecords = 0;
	        					System.out.println("No ChildEntry Avialable for Entry '"+intEntry+"'");
	        				}
	        				if(tempTotalRecords!=0){
	        					rs1.beforeFirst();
	        					while (rs1.next()) {
	        							int intFldChildEntry = rs1.getInt("Childentry");
	        							String strFldMenuEntry1 = rs1.getString(strFldMenuEntry);
	        							int intRecordsUpdated = ctlrRemote.updateRecord("update UsrGrpPermissions " +
	        																			 " set OptionAllowed='"+escapeSql(strPermission)+"' " +
													  								 " where bank='"+escapeSql(strBank)+"' and USRGRPCODE='"+
													  								 escapeSql(strGroupCode)+"' and "+
													  								 "EntryNo="+intEntry);
									
	  									if (intRecordsUpdated == 0) {
											intRecordsUpdated = ctlrRemote.addNewRecord("insert into UsrGrpPermissions "+
																					    " values('"+escapeSql(strBank)+"','"+
																					    escapeSql(strGroupCode)+"',"+
																					    intEntry+",'"+
																					    escapeSql(strPermission)+"'"+")");
											if (intRecordsUpdated == 0) {
												throw new EJBException("Could not set the permissions");
											}
										}	
	        						if(strFldMenuEntry1.equals("Y")){
	        							setNewPermissions (strBank,strGroupCode,strUserCode,intFldChildEntry,strPermission,false);
	        						}
	        					}
	        				}else{
    							int intRecordsUpdated = ctlrRemote.updateRecord("update UsrGrpPermissions " +
	        																		" set OptionAllowed='"+escapeSql(strPermission)+"' " +
	        																		" where bank='"+escapeSql(strBank)+"' and USRGRPCODE='"+escapeSql(strGroupCode)+"' and "+
	        																		"EntryNo="+intEntry);
	        				}
	        				
	        			
	        			}else{
	    					int intRecordsUpdated = ctlrRemote.updateRecord("update UsrGrpPermissions " +
			        												   		" set OptionAllowed='"+escapeSql(strPermission)+"' " +
			        												   		" where bank='"+escapeSql(strBank)+"' and USRGRPCODE='"+escapeSql(strGroupCode)+"' and "+
			        												   		"EntryNo="+intEntry);
										
	  									if (intRecordsUpdated == 0) {
												intRecordsUpdated = ctlrRemote.addNewRecord("insert into UsrGrpPermissions "+
																						    " values('"+escapeSql(strBank)+"','"+
																						    escapeSql(strGroupCode)+"',"+
																						    intEntry+",'"+
																						    escapeSql(strPermission)+"'"+")");
												if (intRecordsUpdated == 0) {
													throw new EJBException("Could not set the permissions");
												}
											}
	        			}
						}else{
					    	String strPerm = "N";
					    	int intRecordsUpdated = ctlrRemote.updateRecord("update UsrGrpPermissions " +
					    												   " set OptionAllowed='"+strPerm+"' " +
					    												   " where bank='"+escapeSql(strBank)+"' and USRGRPCODE='"+escapeSql(strGroupCode)+"' and "+
					    												   "EntryNo="+intEntry);
																		
	  									if (intRecordsUpdated == 0) {
												intRecordsUpdated = ctlrRemote.addNewRecord("insert into UsrGrpPermissions "+
																						    " values('"+strBank+"','"+
																						    escapeSql(strGroupCode)+"',"+
																						    intEntry+",'"+strPerm+"'"+")");
												if (intRecordsUpdated == 0) {
													throw new EJBException("Could not set the permissions");
												}
											}
						 }
	        	}finally{
	        		rs=null;
	        		rs1=null;
	        		ctlrRemote=null;
	        	}
        return strTempDefaultMenu;
    } 
   
    
    public void checkFlow(DHash dh1,ArrayList objArrGroupPermmis, int intParentEntry,boolean blnAllChild) throws Exception{
    	String strMenuCode = dh1.getString("strMenuCode");
    	String strBank = dh1.getString("Bank");
    	String strUserCode = dh1.getString("UserGroupCode");
    	DataCtlr ctlrRemote = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    	try{
	        RowSet rs = null;
	    	int intParent,intTempChild = 0,intChild;
	    	String strprgPointer = "";
	    	int intNoParents = 0;
	    	String strUserDesc = "";
	    	int intTempCounter;
	    	int intTempAllowCounter = 0;   
	    	int intAllowCount = 0;
	    	int intFldChildEntry = 0;
	    	boolean blnBlock=false;
	                
	        String StrTempSql = "select parententry,childentry , menuentry from menustructure where menucode='"+escapeSql(strMenuCode)+"' and childentry="+intParentEntry+" and menuentry='Y'";    	
	    	rs = ctlrRemote.getRowSet(StrTempSql);
	    	if(rs.first()){
	        	String strSql = "select childentry from menustructure where menucode='"+escapeSql(strMenuCode)+"' AND parententry="+intParentEntry;
	        	RowSet rs1 = ctlrRemote.getRowSet(strSql);
	        	rs1.beforeFirst();
	        	if (rs1.first()) {
					rs1.last();
					intTempChild = rs1.getRow();
					rs1.beforeFirst();
				}
	        	int iParent = 0;
	        	while(rs1.next()){
	        		for(int index = 0;index<objArrGroupPermmis.size();index++){
	        			long intChildEntry = ((Long)objArrGroupPermmis.get(index)).longValue();
	        			int iChildEntry = Integer.parseInt(Long.toString(intChildEntry));
	        			if(blnAllChild){
							if(iChildEntry == rs1.getInt("childentry")){                          			
				    	  		intAllowCount = intAllowCount + 1;
			                }
	                	}
	                	else{
	        					if(iChildEntry == rs1.getInt("childentry")){
			                		intAllowCount = intAllowCount + 1;
		                		}
	                		 	if(intAllowCount > 0){
	                		 		iParent = 1;
	                		 		break; 
	                		 	}
	                		}	                		    	  
	        		}
	        		// stop scanning once a permitted child has been found
	        		if(iParent>0)
	        			break; 
	        	}
	        	if(blnAllChild){
	        		if(intAllowCount == intTempChild)
	        			throw new EJBException("You Can Not Have Permission To A Parent Entry With No Permission To Any Of Its Child Entry !");
	        		else 
	        			return;
				}
				else{
	                if(intAllowCount > 0)
	                 	throw new EJBException("You Can Not Have Permission To Child Entries With No Permission Its Parent Entry !");
	                else
	                 	return;
	             }	                		
	    	}
    	}finally{
    		ctlrRemote=null;
    	}
    }
    
   private Element buildMenuTree(RowSet rs,Element rootRoot) throws Exception{

		HashMap mp = new HashMap();
		try{
		int index=1;
		while (rs.next())
		{
			double parentEntry = rs.getDouble("PARENTENTRY");
			String menuEntry = rs.getString("MENUENTRY");
			if(parentEntry == 0){
				Element prevCount = null;
				// top level items alternate between right and left columns
				if(index!=0){
					prevCount = new Element("COUNTRT");
					prevCount.addContent("0");
					index=0;
				}else{
					prevCount = new Element("COUNTLT");
					prevCount.addContent("1");
					index = 1;
				}
		
				if(menuEntry.equalsIgnoreCase("Y")){	
				    Element node = new Element("ITEM");
					Element title = new Element("TITLE");
					title.addContent(rs.getString("USERDESCRIPTION"));
					node.addContent(title);					
					prevCount.addContent(node);	
					mp.put(rs.getString("CHILDENTRY"),node);				
				}else{
			    	Element node = new Element("ITEM");
					Element title = new Element("TITLE");
					title.addContent(rs.getString("USERDESCRIPTION"));
					node.addContent(title);	
					Element pathNode = new Element("HREF");
					pathNode.addContent(rs.getString("PROGPOINTER"));
					node.addContent(pathNode);
					Element prevNode = (Element)mp.get(rs.getString("PARENTENTRY"));			
					prevCount.addContent(node);
					mp.put(rs.getString("CHILDENTRY"),node);
				}
				rootRoot.addContent(prevCount);
			}else{
				if(menuEntry.equalsIgnoreCase("Y")){	
				    Element node = new Element("ITEM");
					Element title = new Element("TITLE");
					title.addContent(rs.getString("USERDESCRIPTION"));
					node.addContent(title);
					Element prevNode = (Element)mp.get(rs.getString("PARENTENTRY"));			
					prevNode.addContent(node);
					mp.put(rs.getString("CHILDENTRY"),node);						
				}
				else{
			    	Element node = new Element("ITEM");
					Element title = new Element("TITLE");
					title.addContent(rs.getString("USERDESCRIPTION"));
					node.addContent(title);	
					Element pathNode = new Element("HREF");
					pathNode.addContent(rs.getString("PROGPOINTER"));
					node.addContent(pathNode);
					Element prevNode = (Element)mp.get(rs.getString("PARENTENTRY"));			
					prevNode.addContent(node);
					mp.put(rs.getString("CHILDENTRY"),node);						
				}
			}
		}
		return rootRoot;
		}catch(Exception ex){
		throw new EJBException(ex.getMessage());
	}
}

   
   
private Element buildMenuTreeAlt(RowSet rs,Element rootRoot) throws Exception {
		HashMap mp = new HashMap();
		try {
			int index = 1;
			while (rs.next()) {
				double parentEntry = rs.getDouble("PARENTENTRY");				
				String menuEntry = rs.getString("MENUENTRY");
				if (parentEntry == 0) {
					Element prevCount = null;
					if (index != 0) {
						prevCount = new Element("COUNTRT");
						prevCount.addContent("0");
						index = 0;
					} else {
						prevCount = new Element("COUNTLT");
						prevCount.addContent("1");
						index = 1;
					}
					if (menuEntry.equalsIgnoreCase("Y")) {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						prevCount.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					} else {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
							temp1.addContent(rs.getString("USERDESCRIPTION"));	
						child.addContent(temp1);
						Element prgPointer = new Element("HREF");
						prgPointer.addContent(rs.getString("PROGPOINTER"));
						child.addContent(prgPointer);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						prevCount.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					}
					rootRoot.addContent(prevCount);

				} else {
					if (menuEntry.equalsIgnoreCase("Y")) {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						parent.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					} else {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						Element prgPointer = new Element("HREF");
						prgPointer.addContent(rs.getString("PROGPOINTER"));
						child.addContent(prgPointer);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						parent.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					}
				}
			}
			return rootRoot;
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}

  

	private Element buildMenuTreeSecond(RowSet rs,Element rootRoot) throws Exception {
		HashMap mp = new HashMap();
		try {
			int index = 1;
			while (rs.next()) {
				double parentEntry = rs.getDouble("PARENTENTRY");
				String menuEntry = rs.getString("MENUENTRY");
				if (parentEntry == 0) {
					Element prevCount = null;
					if (index != 0) {
						prevCount = new Element("COUNTRT");
						prevCount.addContent("0");
						index = 0;
					} else {
						prevCount = new Element("COUNTLT");
						prevCount.addContent("1");
						index = 1;
					}

					if (menuEntry.equalsIgnoreCase("Y")) {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						
						child.addContent(temp1);
						prevCount.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					} else {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						Element prgPointer = new Element("HREF");
						prgPointer.addContent(rs.getString("PROGPOINTER"));
						child.addContent(prgPointer);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						prevCount.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					}

					rootRoot.addContent(prevCount);

				} else {
					if (menuEntry.equalsIgnoreCase("Y")) {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						parent.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					} else {
						Element child = new Element("ITEM");
						Element temp1 = new Element("TITLE");
						temp1.addContent(rs.getString("USERDESCRIPTION"));
						child.addContent(temp1);
						Element prgPointer = new Element("HREF");
						prgPointer.addContent(rs.getString("PROGPOINTER"));
						child.addContent(prgPointer);
						Element parent = (Element) mp.get(rs
								.getString("PARENTENTRY"));
						parent.addContent(child);
						mp.put(rs.getString("CHILDENTRY"), child);
					}
				}
			}
			return rootRoot;
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
	}
	  
	
}
