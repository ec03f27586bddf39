/*
 * Serves master-data maintenance as a session bean that takes requests as XML strings and answers
 * with XML; it also writes audit trails and reads and writes the bank and branch master tables.
 * For get, set and lock requests, XMLProcessor yields the transaction name and its NEW map, and
 * createInstance loads the Master class configured for that name, which then does the work. The
 * audit methods pair each old column with the same-named new column and bring date text toward one
 * format. They number the differing columns from nextAuditSerialNo and pass AuditTrail beans to a
 * remote IDataMgr in one batch. Other methods build SQL text with escapeQuotes and run it through
 * a DataCtlr created per call; XML-facing methods return failures as exception XML, while most
 * master-table methods rethrow.
 */
package dm.ejb.mmaint;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.ApplicationSettings;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SessionAdapter;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.AuditTrail;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * Declares no fields, so nothing carries over between calls: the XML methods create their own
 * XMLProcessor and the database methods their own DataCtlr from the cached DataCtlr home.
 */
public class MasterMaintCtlrEJB extends SessionAdapter
{
	/**
	 * Nothing to set up at creation because the bean keeps no fields of its own.
	 */
	public void ejbCreate()throws CreateException
	{
	}
	
	/**
	 * Returns the Master implementation's answer for the transaction named in the request. The
	 * request is parsed and the child elements of the transaction element are read. The DBA entry
	 * of their NEW map is set on the Master before the original XML string is passed to it. Any
	 * exception along the way, including a request with no NEW element, is printed and turned into
	 * exception XML rather than thrown.
	 */
	public String getParameters(String xmlObject) throws Exception 
	{
		  String transactionName="";
		  Master master=null;
		  MasterXMLProcessor objMasterXMLProcessor  = new MasterXMLProcessor();
		  XMLProcessor objXMLProcessor              = new XMLProcessor();
		  String strDBA="";
		  try
		  {
			// getChildElements takes only an element name, so it reads from the document loaded
			// here; parsing has to come first.
			objXMLProcessor.setParseDoc(xmlObject);
			transactionName=objXMLProcessor.getTransaction(xmlObject);			
			HashMap htmElements=objXMLProcessor.getChildElements(transactionName);
			// NEW maps column names to their text values; when the element is absent htmNew is
			// null, and the next line throws into the catch.
			HashMap htmNew = (HashMap)htmElements.get("NEW");
			strDBA=(String)htmNew.get("DBA");
			htmElements=null;htmNew=null;
			// The transaction name is the key of an application property whose value names the
			// class to instantiate; see createInstance.
			master = (Master)createInstance(transactionName);
			master.setDBA(strDBA);
			// The Master gets the raw XML string rather than the map read above; only DBA is
			// handed over separately.
			return master.getParameters(xmlObject);
		  }
		  catch(Exception e)
		  {
			e.printStackTrace();
			return objXMLProcessor.generateExceptionXML(e);
		
		  }
		  finally
		  {
			master=null;objMasterXMLProcessor=null;objXMLProcessor=null;
		  }//finally
  	 }//getParameters(XMLObject)
	
	
	/**
	 * Follows the same flow as getParameters but delegates to setParameters, and turns an
	 * exception into exception XML without printing its stack trace.
	 */
	public String setParameters(String xmlObject) throws Exception 
	{
		String transactionName="";
		Master master=null;
		MasterXMLProcessor objMasterXMLProcessor  = new MasterXMLProcessor();
		XMLProcessor objXMLProcessor              = new XMLProcessor();
		String strDBA="";
		try
		{
			objXMLProcessor.setParseDoc(xmlObject);
			transactionName=objXMLProcessor.getTransaction(xmlObject);
			HashMap htmElements=objXMLProcessor.getChildElements(transactionName);
			HashMap htmNew 		= (HashMap)htmElements.get("NEW");
			strDBA=(String)htmNew.get("DBA");
			htmElements=null;htmNew=null;
			master = (Master)createInstance(transactionName);
			master.setDBA(strDBA);
			return master.setParameters(xmlObject);
		}
		catch(Exception e)
		{
			return objXMLProcessor.generateExceptionXML(e);
		}//catch
		finally
		{
			master=null;objXMLProcessor=null;
		}
	  }//setParameters(XMLObject)
	
	/**
	 * Stores one request as a TEMPMASTERTBL row plus one TEMPDETTBL row per detail column. The
	 * master row comes from the NEW map of the TEMPMASTERTBL element. Detail rows come from every
	 * child element of the transaction element, each column tied to the master's MASTERNO and
	 * MASTERDATE. All statements go to DataCtlr.executeBatch together, and success XML comes back
	 * only when no statement reports a zero count.
	 */
	public  String setBranchData(String newElementName) throws Exception
	{
		
		String strNEWElements="";
		String strValues="";
		String strInsQry="";
		DataCtlr objDataCtlr=null;
		XMLProcessor objXMLProcessor = new XMLProcessor();				
		MasterXMLProcessor objMasterXMLProcessor = new MasterXMLProcessor();		
		try
		{
			// Fails fast: the request is not parsed at all when the DataCtlr bean cannot be
			// created.
			objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
			
		}
		catch(Exception e)
		{
			return objXMLProcessor.generateExceptionXML(e);
		}	
		int intRetArray[]=null;
		try
		{
			ArrayList ArrQry=new ArrayList();
			
			objXMLProcessor.setParseDoc(newElementName);
			// Each entry of htmNew maps a child element name, used below as a table name, to that
			// element's own column map.
			HashMap htmNew=objXMLProcessor.getXMLCildElements(objXMLProcessor.getTransaction(newElementName));
			HashMap htmMaster=objXMLProcessor.getChildElements("TEMPMASTERTBL");
			HashMap htmNEW = (HashMap)htmMaster.get("NEW");
			// One pass over the keys builds both the column list and the value list, so the nth
			// name lines up with the nth value. A comma is added only while another key follows:
			// keys A and B with values x and y give A,B and 'x','y'.
			Iterator iter=htmNEW.keySet().iterator();
				
			while(iter.hasNext())
			{
				String strColName=(String)iter.next();
				if(iter.hasNext())
					strNEWElements=strNEWElements+strColName+",";
				else
					strNEWElements=strNEWElements+strColName;
				
				// Values pass through escapeQuotes, so a'b is written as 'a''b' and stays one
				// literal.
				String strColValue = (String)htmNEW.get(strColName);
				// DATETIME text is wrapped in to_Date with the mask 'dd-MM-yyyy HH:MI:SS AM' so
				// the database converts it; every other column is inserted as a quoted string.
				if(strColName.equalsIgnoreCase("DATETIME"))
				{
					 if(iter.hasNext())
						 strValues=strValues+"to_Date('"+escapeQuotes(strColValue)+"'"+",'dd-MM-yyyy HH:MI:SS AM')"+",";
					else
						strValues=strValues+"to_Date('"+escapeQuotes(strColValue)+"'"+",'dd-MM-yyyy HH:MI:SS AM')";
				}
				else
				{	
					if(iter.hasNext())
						strValues=strValues+"'"+escapeQuotes(strColValue)+"'"+",";
					else
						strValues=strValues+"'"+escapeQuotes(strColValue)+"'";
				}
			}
			// The master insert goes into ArrQry first, ahead of all detail inserts.
			strInsQry= "Insert into TEMPMASTERTBL("+strNEWElements+")"+" values" +"(" +strValues+")";	
			ArrQry.add(strInsQry);
			
			
			iter=htmNew.keySet().iterator();
			// Both keys are read from the master map, so every detail row refers back to the
			// master row above; a missing key is escaped as null and written as 'null'.
			String strMMasterNo=(String)htmNEW.get("MASTERNO");
			String strMasterDate=(String)htmNEW.get("MASTERDATE");
			while(iter.hasNext())
			{
				String strTableName=(String)iter.next();
				// Each child element's column map yields one TEMPDETTBL row per column, stored as
				// a name and value pair rather than as real columns.
				HashMap hmpNew = 	(HashMap)htmNew.get(strTableName);
				Iterator it=hmpNew.keySet().iterator();
				while(it.hasNext())
				{	
					String strColName=(String)it.next();
					String strColValue = (String)hmpNew.get(strColName);
					
					// TABLE, OPERATION and DBA are control entries of the request and are not
					// written as detail rows; the test ignores case.
					if((!strColName.equalsIgnoreCase("TABLE"))&&
										(!strColName.equalsIgnoreCase("OPERATION"))&&
											(!strColName.equalsIgnoreCase("DBA")))
					{	
						  strInsQry= "Insert into TEMPDETTBL(MASTERNO,MASTERDATE,COLUMNNAME,COLUMNVALUE)"+" values" +"(" +"'"+escapeQuotes(strMMasterNo)+"'"+","+"'"+escapeQuotes(strMasterDate)+"'"+","+"'"+escapeQuotes(strColName)+"'"+","+"'"+escapeQuotes(strColValue)+"'"+")";	
							ArrQry.add(strInsQry);
					}
				}//inner while		
	    	}
					// executeBatch returns one count per statement in ArrQry order, master insert
					// first.
					intRetArray=objDataCtlr.executeBatch(ArrQry);
								
									for(int i=0;i<intRetArray.length;i++)
									{	
											// A zero count for any statement ends the method with
											// FAIL exception XML at the first such statement.
											if(intRetArray[i]==0)
											{	
												return objXMLProcessor.generateExceptionXML(new Exception("FAIL"));
											}	//exception for multiple inserts
									}
			
				// Reached only when every count in the batch is nonzero.
				String strOutputXML=objXMLProcessor.generateSuccessXML("SUCCESS");
				return 	(strOutputXML);
										
		}
		catch(Exception e)
		{
			return objXMLProcessor.generateExceptionXML(e);
		}
		finally
		{			
			objMasterXMLProcessor=null;objXMLProcessor=null;
			objDataCtlr=null;
		}		
	}
			
	

	/**
	 * Records column changes given as NEWXML, OLDXML and AUDITTRAILXML elements of the XML in
	 * objCurrentDay, each read through its NEW map. AUDITTRAILXML supplies bank, branch,
	 * operation, table, user and machine. Each old column is matched to the same-named new column,
	 * date text on both sides is normalized toward dd/MM/yyyy, and each remaining difference
	 * becomes an AuditTrail bean with the next serial number. The beans go to the remote data
	 * manager in one insertPOBatch call; success returns an empty string, failure exception XML.
	 */
	public String insertAuditTrail(String objCurrentDay) throws Exception
	{
		
		
		String	strOperation = "";
		String	ChangeIndicator	= "";				
		String	strReply     	= "";
		XMLProcessor objXMLProcessor = new XMLProcessor();		
		MasterXMLProcessor objMasterXMLProcessor = new MasterXMLProcessor();		
		try
		{
			DataCtlr objDataCtlr = null;  
			try
			{
				// If the DataCtlr cannot be created, exception XML is returned before the request
				// is parsed.
				objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
			}
			catch(Exception e)
			{
				return objXMLProcessor.generateExceptionXML(e);
			}
			objXMLProcessor.setParseDoc(objCurrentDay);
			String strQry="";
			String OldValue="";
			long sno=0;
			// M is the default change indicator; an OPERATION of INSERT, MODIFY or DELETE in any
			// case sets A, M or D, and any other value leaves M.
			ChangeIndicator	= "M";
			ArrayList update_List = new  ArrayList(10);
				ArrayList arrAuditTrail = new  ArrayList();
		
			try
			{				
				
					String newXml = "NEWXML";
					String oldXml = "OLDXML";
					String ATXml = "AUDITTRAILXML";
					int nCount = 1;
										
					HashMap htmNew=objXMLProcessor.getChildElements(newXml);
					HashMap htmOld=objXMLProcessor.getChildElements(oldXml);
					HashMap htmAT=objXMLProcessor.getChildElements(ATXml);

					// Each element keeps its column values in its NEW map; a missing element or
					// NEW child gives null here and a NullPointerException below, which the catch
					// returns as exception XML.
					HashMap hmpNew = (HashMap)htmNew.get("NEW");
					HashMap hmpOld = (HashMap)htmOld.get("NEW");
					HashMap hmpAT = (HashMap)htmAT.get("NEW");
					System.out.println("---------hmpNew-----"+hmpNew);
					System.out.println("---------hmpOld-----"+hmpOld);
					System.out.println("---------hmpAT-----"+hmpAT);
					
					String bank = (String)hmpAT.get("BANK");
					String branch = (String)hmpAT.get("BRANCH");
						
		
					// Without an OPERATION entry strOperation stays empty, so the non-INSERT
					// branch below records the real old value.
					if(hmpAT.containsKey("OPERATION"))
					{
						 strOperation = (String)hmpAT.get("OPERATION");
						 if(strOperation.equalsIgnoreCase("INSERT")) ChangeIndicator	= "A";
						 if(strOperation.equalsIgnoreCase("MODIFY")) ChangeIndicator = "M";
						 if(strOperation.equalsIgnoreCase("DELETE")) ChangeIndicator	= "D";
					}
					
				//	Get Application Date
					
					   java.util.Date dtCurrentDay=null;
	  				   SimpleDateFormat objFormatter = new SimpleDateFormat("dd-MMM-yyyy");
	  				   // The application date is the branch's CURRENTDAY from BRANCHPARAMETERS;
	  				   // when no row matches, today's date is used instead. Either way it is held
	  				   // as dd-MMM-yyyy text and later parsed with the bank's own date format for
	  				   // the ApplicationDate field.
	  				   String query = "select  CURRENTDAY from BRANCHPARAMETERS where BANK="+"'"+escapeQuotes(bank)+"'"+" and BRANCH="+"'"+escapeQuotes(branch)+"'";
					   RowSet rowset=objDataCtlr.getRowSet(query);
					   String strCurrentDay ="";
					   if(rowset.next())
					  {
						 dtCurrentDay =(rowset.getDate("CURRENTDAY"));
						 System.out.println("*********************  dtCurrentDay  "+dtCurrentDay);
						 strCurrentDay = objFormatter.format(dtCurrentDay);
						 System.out.println("*********************  dtCurrentDay  "+dtCurrentDay);

					  }
					  else
					  {
						 dtCurrentDay = new java.util.Date();
						 strCurrentDay = objFormatter.format(dtCurrentDay);
						 System.out.println("*********************  dtCurrentDay  "+strCurrentDay);

					  }
					  
				//	Get System Time
					java.util.Date dt2 = new java.util.Date();
					SimpleDateFormat sfd2 = new SimpleDateFormat("hh:mm:ss a");
					String strSysTime =  sfd2.format(dt2);
					System.out.println("*********************  dtCurrentDay  "+strSysTime);
					
					String strSysDateTime= strCurrentDay+" "+strSysTime;
					System.out.println("*********************  dtCurrentDay  "+strSysDateTime);
						
			//	Get the hted which consists of Column name and its value
					Set NSet = hmpOld.keySet();
					Iterator itrFNS = NSet.iterator();
					
					// The serial number is read once and raised by one per bean in this method, so
					// the beans of one call get consecutive numbers starting at the stored maximum
					// plus one.
					long lngUIds=nextAuditSerialNo(objDataCtlr);		


					// For each old column the whole new map is scanned. Names are matched ignoring
					// case, and the date handling below runs for each pair that meets its name
					// test before the match itself is checked.
					while(itrFNS.hasNext())
					{ 
						String strOld = (String)itrFNS.next();
						String strOldValues = (String)hmpOld.get(strOld);
							Set nSet = hmpNew.keySet();
							Iterator itNS = nSet.iterator();
							 while(itNS.hasNext())
						   {
							String strName = (String)itNS.next();
						     String strValues=(String)hmpNew.get(strName);

							// NEEDEXPIRYDATE ends in DATE, but when both names are NEEDEXPIRYDATE
							// the values are compared as they are.
							if ((strName.equalsIgnoreCase("NEEDEXPIRYDATE"))&&
										(strOld.equalsIgnoreCase("NEEDEXPIRYDATE")))
							{	
								// NEEDEXPIRYDATE is compared without date conversion
							}
							else if((!strName.startsWith("IS")) && (!strOld.startsWith("IS")) && (((strName.endsWith("DATE"))&& (strOld.endsWith("DATE"))) || ((strName.endsWith("DT"))&& (strOld.endsWith("DT"))) || ((strName.endsWith("DAY"))&& (strOld.endsWith("DAY")))))
							{																

								// This branch is taken only when neither name starts with IS and
								// both end in DATE, both in DT or both in DAY; the two names need
								// not be equal here.
								String strDate="";
								String strDD="";
								String strMM="";
								String strYY="";
									
								// A new value in d/m/y form is split into day, month and year
								// tokens; a value with no slash, or one starting with a slash, is
								// compared unchanged.
								if(strValues.indexOf("/")>0)
								{

									StringTokenizer stzToken = new StringTokenizer(strValues,"/");
									strDD=stzToken.nextToken();
									strMM=stzToken.nextToken();
									strYY=stzToken.nextToken();

									int intMM=strMM.length();
									int intDD=strDD.length();
									
									// A one-digit month is padded, so a month token 3 becomes 03
									// and the value is rebuilt around it.
									if (intMM==1)
									{
										strMM="0"+strMM;
										strDate=strDD+"/"+strMM+"/"+strYY;
										strValues=strDate;
									}
									
									// A month token longer than two characters, such as a month
									// name, is parsed by the Date(String) constructor and written
									// back as dd/MM/yyyy.
									if(strMM.length()>2)
									{
										java.util.Date dtJDate=new java.util.Date(strValues);
    									SimpleDateFormat objDateFormatter = new SimpleDateFormat("dd/MM/yyyy");
    									strValues=objDateFormatter.format(dtJDate);
	
									}

									// A one-digit day is padded the same way and the value is
									// rebuilt from the three tokens, replacing what the steps
									// above produced.
									if (intDD==1)
  									{
  										strDD="0"+strDD;
  										strDate=strDD+"/"+strMM+"/"+strYY;
  										strValues=strDate;		
	  								}
								}

								// Old values under these three names are not converted; the first
								// two end in DATE without starting with IS, so they would
								// otherwise reach the conversion.
								if(!((strOld.equalsIgnoreCase("SHAREAMTVALIDATE"))||
									(strOld.equalsIgnoreCase("SHAREMATVALIDATE"))||
									(strOld.equalsIgnoreCase("ISEDITREVIEWDATE"))))
								{              
									// toDateString turns d/Mon/yyyy text into dd-MMM-yyyy; that
									// dash form is then split so the month name can be parsed and
									// the value rewritten as dd/MM/yyyy, the form used for new
									// values.
									strOldValues = this.toDateString((String)hmpOld.get(strOld));
									if(strOldValues.indexOf("-")>0)
									{	
										StringTokenizer st = new StringTokenizer(strOldValues,"-");
										String dDD = st.nextToken();
										String mMM = st.nextToken();
										String yYY = st.nextToken();
										
										
										SimpleDateFormat objDateFormatter = new SimpleDateFormat("dd/MM/yyyy");
										int intLen=mMM.length();
										// A one-digit month token is padded, and the rebuilt text
										// is reparsed and reformatted as dd/MM/yyyy.
										if(intLen==1)
										{
											mMM="0"+mMM;
											strOldValues=dDD+"-"+mMM+"-"+yYY;
											
											strOldValues = objDateFormatter.format(new java.util.Date(strOldValues));
											
										}
										// A month-name token, longer than two characters, sends
										// the dd-MMM-yyyy text through Date(String) and out as
										// dd/MM/yyyy.
										if(mMM.length()>2)
										{
											
											java.util.Date dtJDate=new java.util.Date(strOldValues);
											java.text.SimpleDateFormat objFormatter1 = new java.text.SimpleDateFormat("dd/MM/yyyy");
											strOldValues=objFormatter1.format(dtJDate);
	
										}
										long dateDD=dDD.length();
										// A one-digit day token is padded, and the rebuilt text is
										// reparsed and reformatted, replacing the result of the
										// steps above.
										if(dateDD==1)
										{
											
											dDD="0"+dDD;
											strOldValues=dDD+"-"+mMM+"-"+yYY;
											
											strOldValues = objDateFormatter.format(new java.util.Date(strOldValues));
	
										}
									}
									
								}							
							}//else if					
							// Only a same-named pair can produce an audit row, and only when the
							// values still differ ignoring case.
							if(strName.equalsIgnoreCase(strOld))
							{	
								if (!strValues.equalsIgnoreCase(strOldValues))
								{
									// For names ending in CNO, TNO, ACCOUNTNO or ACCOUNT, a
									// one-character value is trimmed, so a single space becomes
									// empty. With a new value of one space and an empty old value,
									// the next comparison finds them equal and no row is written.
									if(strName.endsWith("CNO"))
									{
										
										if(strValues.length()==1)
										{
												strValues = strValues.trim();
										}
									}

										
									if(strName.endsWith("TNO"))
									{
										if( strValues.length()==1)
										{	
											strValues = strValues.trim();
										}
									}
									if(strName.endsWith("ACCOUNTNO"))
									{
										if( strValues.length()==1)
										{	
											strValues = strValues.trim();
										}
									}
									if(strName.endsWith("ACCOUNT"))
									{
										if(strValues.length()==1)
										{	
											strValues = strValues.trim();
										}
									}
									// continue moves on to the next new name, not to the next old
									// column.
									if(strValues.equalsIgnoreCase(strOldValues)) 
										continue;

               					 // One bean holds one changed column; its fields come from
               					 // AUDITTRAILXML, the branch date, the current serial number and
               					 // the pair being compared.
               					 AuditTrail objAudit = new AuditTrail();

									// For an INSERT the old value is recorded as the literal
									// Created; for any other operation it is the normalized old
									// value. The USER entry fills both the operator and the
									// authoriser id.
									if (strOperation.equalsIgnoreCase("INSERT"))
									{
										
										strQry= "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,SERIALNO,TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId,AuthoriserID,MachineId,ChangeIndicator) values("+ DateUtil.getSysDate() + ","+ DateUtil.getTimestamp(DateUtil.getSysDate()) + ",'" + bank + "','" + branch + "'," + lngUIds  + ",'" + (String)hmpAT.get("TABLE") +"','"+ strName + "','Created','"+ strValues + "','" + DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()) +  "','" + (String)hmpAT.get("USER") + "','" + (String)hmpAT.get("USER")+"'" + ",'" + (String)hmpAT.get("MACHINE") +"'"+ ",'"+ChangeIndicator+"')";
										System.out.println("-----------query--------"+strQry);
										objAudit.setSystemDate(DateUtil.getSysDate());
    									objAudit.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
  							     		objAudit.setBank(bank);
  										objAudit.setBranch(branch);
  										objAudit.setSerialNo(lngUIds);
    									objAudit.setColumnTableName((String)hmpAT.get("TABLE"));
    									objAudit.setColumnName(strName);
    									objAudit.setOldValue("Created");
    									objAudit.setNewValue(strValues);
    									// ApplicationDate parses the dd-MMM-yyyy branch date with
    									// the date format configured for the bank through
    									// AppParams.
    									objAudit.setApplicationDate(DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()));
    									objAudit.setOperatorId((String)hmpAT.get("USER"));
    									objAudit.setAuthoriserId((String)hmpAT.get("USER"));
    									objAudit.setMachineId((String)hmpAT.get("MACHINE"));
    									objAudit.setChangeIndicator(ChangeIndicator);
									}
									else
									{
										
										strQry= "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,SERIALNO,TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId,AuthoriserID,MachineId,ChangeIndicator) values("+ DateUtil.getSysDate() + ","+ DateUtil.getTimestamp(DateUtil.getSysDate()) + ",'" + bank + "','" + branch + "'," + lngUIds  + ",'" + (String)hmpAT.get("TABLE") +"','"+ strName + "','" + strOldValues +"','" + strValues + "','" + DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()) +  "','" + (String)hmpAT.get("USER") + "','" + (String)hmpAT.get("USER")+"'" + ",'" + (String)hmpAT.get("MACHINE") +"'"+ ",'"+ChangeIndicator+"')";
										System.out.println("-----------query--------"+strQry);
										objAudit.setSystemDate(DateUtil.getSysDate());
    									objAudit.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
  							     		objAudit.setBank(bank);
  										objAudit.setBranch(branch);
  										objAudit.setSerialNo(lngUIds);
    									objAudit.setColumnTableName((String)hmpAT.get("TABLE"));
    									objAudit.setColumnName(strName);
    									objAudit.setOldValue(strOldValues);
    									objAudit.setNewValue(strValues);
										objAudit.setApplicationDate(DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()));
    									objAudit.setOperatorId((String)hmpAT.get("USER"));
    									objAudit.setAuthoriserId((String)hmpAT.get("USER"));
    									objAudit.setMachineId((String)hmpAT.get("MACHINE"));
    									objAudit.setChangeIndicator(ChangeIndicator);

									}

									update_List.ensureCapacity(10);
           						 	update_List.add(strQry);
									arrAuditTrail.add(objAudit);
									// After a row is added the serial moves on and the break ends
									// the scan of new names, so each old column yields at most one
									// row.
									lngUIds=lngUIds+1;
									break;
								}//if(!strValues.equalsIgnoreCase(strOldValues))
							
								
							}//if(strName.equalsIgnoreCase(strOld))
						}//while nSet...
				
					}//while iterator
					System.out.println("###########==size of arrAuditTrail===11===" + arrAuditTrail.size());

				
			// The remote data manager is looked up only when there is something to insert, and all
			// beans go in a single insertPOBatch call.
			if(arrAuditTrail.size()>0)
			{
				AuditTrail[] auditTrails = (AuditTrail[])arrAuditTrail.toArray(new AuditTrail[0]);
				
				System.out.println("=========auditTrails======= " + auditTrails.length);
				getDataMgr().insertPOBatch(auditTrails);
			}

		}
		catch(Exception e)
		{
			// Any failure after the DataCtlr is created, including one in the batch insert, comes
			// back as exception XML.
			System.out.println("--------------- in catch catch - >>>> catch ========" + e);
			return objXMLProcessor.generateExceptionXML(e);
		}//catch
		
	}
	finally
	{
		objMasterXMLProcessor=null;objXMLProcessor=null;
	}//finally
			
		// strReply is never set, so success is an empty string, which callers can tell apart from
		// the exception XML.
		return strReply;
	}
	
	/**
	 * Works like insertAuditTrail(String), but also stamps each bean with MODULE, SCHEME and
	 * ACCOUNTNO from AUDITTRAILXML and with the account and customer ISNs given as arguments. It
	 * has no list of names exempt from old-value conversion, so each pair that takes the date
	 * branch has its old value passed through toDateString.
	 */
	public String insertAuditTrailForAcctWiseIntRates(String objCurrentDay,long lngACProdAccountISN, long lngCUProdCustomerISN) throws Exception
	{
		
		
		String	strOperation = "";
		String	ChangeIndicator	= "";				
		String	strReply     	= "";
		XMLProcessor objXMLProcessor = new XMLProcessor();		
		try
		{
			DataCtlr objDataCtlr = null;  
			try
			{
				objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
			}
			catch(Exception e)
			{
				return objXMLProcessor.generateExceptionXML(e);
			}
			objXMLProcessor.setParseDoc(objCurrentDay);
			String strQry="";
			long sno=0;
			ChangeIndicator	= "M";
			ArrayList update_List = new  ArrayList(10);
				ArrayList arrAuditTrail = new  ArrayList();
		
			try
			{				
				
					String newXml = "NEWXML";
					String oldXml = "OLDXML";
					String ATXml = "AUDITTRAILXML";
										
					HashMap htmNew=objXMLProcessor.getChildElements(newXml);
					HashMap htmOld=objXMLProcessor.getChildElements(oldXml);
					HashMap htmAT=objXMLProcessor.getChildElements(ATXml);

					HashMap hmpNew = (HashMap)htmNew.get("NEW");
					HashMap hmpOld = (HashMap)htmOld.get("NEW");
					HashMap hmpAT = (HashMap)htmAT.get("NEW");
					
					String bank = (String)hmpAT.get("BANK");
					String branch = (String)hmpAT.get("BRANCH");
	
					// These three entries describe the account and are copied onto every bean this
					// call produces.
					String strModule = (String)hmpAT.get("MODULE");
					String strScheme = (String)hmpAT.get("SCHEME");
					String strAccountNo = (String)hmpAT.get("ACCOUNTNO");

					if(hmpAT.containsKey("OPERATION"))
					{
						 strOperation = (String)hmpAT.get("OPERATION");
						 if(strOperation.equalsIgnoreCase("INSERT")) ChangeIndicator	= "A";
						 if(strOperation.equalsIgnoreCase("MODIFY")) ChangeIndicator = "M";
						 if(strOperation.equalsIgnoreCase("DELETE")) ChangeIndicator	= "D";
					}
					
				//	Get Application Date
					
					   java.util.Date dtCurrentDay=null;
	  				   SimpleDateFormat objFormatter = new SimpleDateFormat("dd-MMM-yyyy");
	  				   String query = "select  CURRENTDAY from BRANCHPARAMETERS where BANK="+"'"+escapeQuotes(bank)+"'"+" and BRANCH="+"'"+escapeQuotes(branch)+"'";
					   // Uses the same branch-date lookup and today's-date fallback as
					   // insertAuditTrail(String).
					   RowSet rowset=objDataCtlr.getRowSet(query);
					   String strCurrentDay ="";
					   if(rowset.next())
					  {
						 dtCurrentDay =(rowset.getDate("CURRENTDAY"));
						 strCurrentDay = objFormatter.format(dtCurrentDay);

					  }
					  else
					  {
						 dtCurrentDay = new java.util.Date();
						 strCurrentDay = objFormatter.format(dtCurrentDay);

					  }
					  
				//	Get System Time
					java.util.Date dt2 = new java.util.Date();
					SimpleDateFormat sfd2 = new SimpleDateFormat("hh:mm:ss a");
					String strSysTime =  sfd2.format(dt2);
					
					String strSysDateTime= strCurrentDay+" "+strSysTime;
						
			//	Get the hted which consists of Column name and its value
					Set NSet = hmpOld.keySet();
					Iterator itrFNS = NSet.iterator();
					
					// Numbering starts at the stored maximum plus one and rises by one per bean,
					// as in insertAuditTrail(String).
					long lngUIds=nextAuditSerialNo(objDataCtlr);		


					while(itrFNS.hasNext())
					{ 
						String strOld = (String)itrFNS.next();
						String strOldValues = (String)hmpOld.get(strOld);
							Set nSet = hmpNew.keySet();
							Iterator itNS = nSet.iterator();
							 while(itNS.hasNext())
						   {
							String strName = (String)itNS.next();
						     String strValues=(String)hmpNew.get(strName);

							if ((strName.equalsIgnoreCase("NEEDEXPIRYDATE"))&&
										(strOld.equalsIgnoreCase("NEEDEXPIRYDATE")))
							{	
								// NEEDEXPIRYDATE is compared without date conversion
							}
							else if((!strName.startsWith("IS")) && (!strOld.startsWith("IS")) && ((strName.endsWith("DATE"))&& (strOld.endsWith("DATE"))) || ((strName.endsWith("DT"))&& (strOld.endsWith("DT"))) || ((strName.endsWith("DAY"))&& (strOld.endsWith("DAY"))))
							{																

								String strDate="";
								String strDD="";
								String strMM="";
								String strYY="";
									
								if(strValues.indexOf("/")>0)
								{

									StringTokenizer stzToken = new StringTokenizer(strValues,"/");
									strDD=stzToken.nextToken();
									strMM=stzToken.nextToken();
									strYY=stzToken.nextToken();

									int intMM=strMM.length();
									int intDD=strDD.length();
									
									if (intMM==1)
									{
										strMM="0"+strMM;
										strDate=strDD+"/"+strMM+"/"+strYY;
										strValues=strDate;
									}
									
									if(strMM.length()>2)
									{
										java.util.Date dtJDate=new java.util.Date(strValues);
    									SimpleDateFormat objDateFormatter = new SimpleDateFormat("dd/MM/yyyy");
    									strValues=objDateFormatter.format(dtJDate);
	
									}

									if (intDD==1)
  									{
  										strDD="0"+strDD;
  										strDate=strDD+"/"+strMM+"/"+strYY;
  										strValues=strDate;		
	  								}
								}

								// Each pair reaching this branch converts its old value, including
								// names such as SHAREAMTVALIDATE that insertAuditTrail(String)
								// leaves alone.
								strOldValues = this.toDateString((String)hmpOld.get(strOld));
								if(strOldValues.indexOf("-")>0)
								{	
									StringTokenizer st = new StringTokenizer(strOldValues,"-");
									String dDD = st.nextToken();
									String mMM = st.nextToken();
									String yYY = st.nextToken();
									
									
									SimpleDateFormat objDateFormatter = new SimpleDateFormat("dd/MM/yyyy");
									int intLen=mMM.length();
									if(intLen==1)
									{
										mMM="0"+mMM;
										strOldValues=dDD+"-"+mMM+"-"+yYY;
										
										strOldValues = objDateFormatter.format(new java.util.Date(strOldValues));
										
									}
									if(mMM.length()>2)
									{
										
										java.util.Date dtJDate=new java.util.Date(strOldValues);
										java.text.SimpleDateFormat objFormatter1 = new java.text.SimpleDateFormat("dd/MM/yyyy");
										strOldValues=objFormatter1.format(dtJDate);

									}
									long dateDD=dDD.length();
									if(dateDD==1)
									{
										
										dDD="0"+dDD;
										strOldValues=dDD+"-"+mMM+"-"+yYY;
										
										strOldValues = objDateFormatter.format(new java.util.Date(strOldValues));

									}
								}
							}//else if					
							if(strName.equalsIgnoreCase(strOld))
							{	
								if (!strValues.equalsIgnoreCase(strOldValues))
								{
									if(strName.endsWith("CNO"))
									{
										
										if(strValues.length()==1)
										{
												strValues = strValues.trim();
										}
									}

										
									if(strName.endsWith("TNO"))
									{
										if( strValues.length()==1)
										{	
											strValues = strValues.trim();
										}
									}
									if(strName.endsWith("ACCOUNTNO"))
									{
										if( strValues.length()==1)
										{	
											strValues = strValues.trim();
										}
									}
									if(strName.endsWith("ACCOUNT"))
									{
										if(strValues.length()==1)
										{	
											strValues = strValues.trim();
										}
									}
									if(strValues.equalsIgnoreCase(strOldValues)) 
										continue;

               					 AuditTrail objAudit = new AuditTrail();

									if (strOperation.equalsIgnoreCase("INSERT"))
									{
										
										strQry= "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,Accountno,AccountIsn,CustIsn,SERIALNO,TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId,AuthoriserID,MachineId,ChangeIndicator) values("+ DateUtil.getSysDate() + ","+ DateUtil.getTimestamp(DateUtil.getSysDate()) + ",'" + bank + "','" + branch + "'," + strModule + "','" + strScheme + "','" + strAccountNo + "'," + lngACProdAccountISN + "," + lngCUProdCustomerISN + "','" + lngUIds  + ",'" + (String)hmpAT.get("TABLE") +"','"+ strName + "','Created','"+ strValues + "','" + DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()) +  "','" + (String)hmpAT.get("USER") + "','" + (String)hmpAT.get("USER")+"'" + ",'" + (String)hmpAT.get("MACHINE") +"'"+ ",'"+ChangeIndicator+"')";
										System.out.println("-----------query--------"+strQry);
										objAudit.setSystemDate(DateUtil.getSysDate());
    									objAudit.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
  							     		objAudit.setBank(bank);
  										objAudit.setBranch(branch);
  										objAudit.setModule(strModule);
  										objAudit.setScheme(strScheme);
  										objAudit.setAcctNo(strAccountNo);
  										// The ISN arguments go onto the bean unchanged; this
  										// method does not look them up.
  										objAudit.setAcctIsn(lngACProdAccountISN);
  										objAudit.setCustIsn(lngCUProdCustomerISN);
  										objAudit.setSerialNo(lngUIds);
    									objAudit.setColumnTableName((String)hmpAT.get("TABLE"));
    									objAudit.setColumnName(strName);
    									objAudit.setOldValue("Created");
    									objAudit.setNewValue(strValues);
    									objAudit.setApplicationDate(DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()));
    									objAudit.setOperatorId((String)hmpAT.get("USER"));
    									objAudit.setAuthoriserId((String)hmpAT.get("USER"));
    									objAudit.setMachineId((String)hmpAT.get("MACHINE"));
    									objAudit.setChangeIndicator(ChangeIndicator);
									}
									else
									{
										
										strQry= "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,Accountno,AccountIsn,CustIsn,SERIALNO,TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId,AuthoriserID,MachineId,ChangeIndicator) values("+ DateUtil.getSysDate() + ","+ DateUtil.getTimestamp(DateUtil.getSysDate()) + ",'" + bank + "','" + branch + "'," + strModule +  "','" + strScheme +  "','" + strAccountNo +  "'," + lngACProdAccountISN +  "," + lngCUProdCustomerISN +  "','" + lngUIds  + ",'" + (String)hmpAT.get("TABLE") +"','"+ strName + "','" + strOldValues +"','" + strValues + "','" + DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()) +  "','" + (String)hmpAT.get("USER") + "','" + (String)hmpAT.get("USER")+"'" + ",'" + (String)hmpAT.get("MACHINE") +"'"+ ",'"+ChangeIndicator+"')";
										System.out.println("-----------query--------"+strQry);
										objAudit.setSystemDate(DateUtil.getSysDate());
    									objAudit.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
  							     		objAudit.setBank(bank);
  										objAudit.setBranch(branch);
  										objAudit.setModule(strModule);
  										objAudit.setScheme(strScheme);
  										objAudit.setAcctNo(strAccountNo);
  										objAudit.setAcctIsn(lngACProdAccountISN);
  										objAudit.setCustIsn(lngCUProdCustomerISN);
  										objAudit.setSerialNo(lngUIds);
    									objAudit.setColumnTableName((String)hmpAT.get("TABLE"));
    									objAudit.setColumnName(strName);
    									objAudit.setOldValue(strOldValues);
    									objAudit.setNewValue(strValues);
										objAudit.setApplicationDate(DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()));
    									objAudit.setOperatorId((String)hmpAT.get("USER"));
    									objAudit.setAuthoriserId((String)hmpAT.get("USER"));
    									objAudit.setMachineId((String)hmpAT.get("MACHINE"));
    									objAudit.setChangeIndicator(ChangeIndicator);

									}

									update_List.ensureCapacity(10);
           						 	update_List.add(strQry);
									arrAuditTrail.add(objAudit);
									lngUIds=lngUIds+1;
									break;
								}//if(!strValues.equalsIgnoreCase(strOldValues))
							
								
							}//if(strName.equalsIgnoreCase(strOld))
						}//while nSet...
				
					}//while iterator
					System.out.println("###########==size of arrAuditTrail===11===" + arrAuditTrail.size());

				
			if(arrAuditTrail.size()>0)
			{
				AuditTrail[] auditTrails = (AuditTrail[])arrAuditTrail.toArray(new AuditTrail[0]);
				
				// All beans of the call go to the remote data manager together, and only when at
				// least one column changed.
				getDataMgr().insertPOBatch(auditTrails);
			}

		}
		catch(Exception e)
		{
			System.out.println("--------------- in catch catch - >>>> catch ========" + e);
			return objXMLProcessor.generateExceptionXML(e);
		}//catch
		
	}
	finally
	{
		objXMLProcessor=null;
	}//finally
			
		return strReply;
	}
	/**
	 * Records account-level column changes like insertAuditTrail(String), but takes the account
	 * ISN from MainCtlr.getAccountDetails for the bank, branch, account, module and scheme in
	 * AUDITTRAILXML. New values are compared as they come, with no padding or trimming. Only old
	 * values of names containing DATE are converted by toDateString.
	 */
	public String insertAuditTrail1(String objCurrentDay) throws Exception
	{
		
		
		String	strOperation = "";
		String	ChangeIndicator	= "";				
		String	strReply     	= "";
		XMLProcessor objXMLProcessor = new XMLProcessor();		
		MasterXMLProcessor objMasterXMLProcessor = new MasterXMLProcessor();		
		try
		{
			DataCtlr objDataCtlr = null;  
			try
			{
				objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
			}
			catch(Exception e)
			{
				return objXMLProcessor.generateExceptionXML(e);
			}
			objXMLProcessor.setParseDoc(objCurrentDay);
			String strQry="";
			String OldValue="";
			long sno=0;
			ChangeIndicator	= "M";
			ArrayList update_List = new  ArrayList(10);
				ArrayList arrAuditTrail = new  ArrayList();
		
			try
			{				
				
					String newXml = "NEWXML";
					String oldXml = "OLDXML";
					String ATXml = "AUDITTRAILXML";
					int nCount = 1;
										
					HashMap htmNew=objXMLProcessor.getChildElements(newXml);
					HashMap htmOld=objXMLProcessor.getChildElements(oldXml);
					HashMap htmAT=objXMLProcessor.getChildElements(ATXml);

					HashMap hmpNew = (HashMap)htmNew.get("NEW");
					HashMap hmpOld = (HashMap)htmOld.get("NEW");
					HashMap hmpAT = (HashMap)htmAT.get("NEW");
					
					String bank = (String)hmpAT.get("BANK");
					String branch = (String)hmpAT.get("BRANCH");
	
					String strModule = (String)hmpAT.get("MODULE");
					String strScheme = (String)hmpAT.get("SCHEME");
					String strAccountNo = (String)hmpAT.get("ACCOUNTNO");

				//	Account ISN from the account details

					MainCtlr objMainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();

					long lngAccountISN=0;
					Hashtable htblGetRecords=null;

					// The returned Hashtable has to hold a Long under lngAccountISN, or the
					// unboxing throws and exception XML is returned.
					htblGetRecords=objMainCtlr.getAccountDetails(bank, branch, strAccountNo, strModule, strScheme);
					lngAccountISN=((Long)htblGetRecords.get("lngAccountISN")).longValue();

					// Same OPERATION to change-indicator mapping as the other audit methods, with
					// M as the default.
					if(hmpAT.containsKey("OPERATION"))
					{
						 strOperation = (String)hmpAT.get("OPERATION");
						 if(strOperation.equalsIgnoreCase("INSERT")) ChangeIndicator	= "A";
						 if(strOperation.equalsIgnoreCase("MODIFY")) ChangeIndicator = "M";
						 if(strOperation.equalsIgnoreCase("DELETE")) ChangeIndicator	= "D";
					}
					
				//	Get Application Date
					
					   java.util.Date dtCurrentDay=null;
	  				   SimpleDateFormat objFormatter = new SimpleDateFormat("dd-MMM-yyyy");
	  				   String query = "select  CURRENTDAY from BRANCHPARAMETERS where BANK="+"'"+escapeQuotes(bank)+"'"+" and BRANCH="+"'"+escapeQuotes(branch)+"'";
					   RowSet rowset=objDataCtlr.getRowSet(query);
					   String strCurrentDay ="";
					   if(rowset.next())
					  {
						 dtCurrentDay =(rowset.getDate("CURRENTDAY"));
						 strCurrentDay = objFormatter.format(dtCurrentDay);

					  }
					  else
					  {
						 dtCurrentDay = new java.util.Date();
						 strCurrentDay = objFormatter.format(dtCurrentDay);

					  }
					  
				//	Get System Time
					java.util.Date dt2 = new java.util.Date();
					SimpleDateFormat sfd2 = new SimpleDateFormat("hh:mm:ss a");
					String strSysTime =  sfd2.format(dt2);
					
					String strSysDateTime= strCurrentDay+" "+strSysTime;
						
			//	Get the hted which consists of Column name and its value
					Set NSet = hmpOld.keySet();
					Iterator itrFNS = NSet.iterator();
					
					long lngUIds=nextAuditSerialNo(objDataCtlr);


					while(itrFNS.hasNext())
					{ 
						String strOld = (String)itrFNS.next();
						String strOldValues = (String)hmpOld.get(strOld);
							Set nSet = hmpNew.keySet();
							Iterator itNS = nSet.iterator();
							while(itNS.hasNext())
						   {
							String strName = (String)itNS.next();
						     String strValues=(String)hmpNew.get(strName);
							if(strName.equalsIgnoreCase(strOld))
							{	
							    // lastIndexOf above zero means DATE occurs anywhere after the
							    // first character, not only at the end; a name that is exactly
							    // DATE gives 0 and keeps its old value unconverted.
							    if(strName.lastIndexOf("DATE")>0)
								{
									strOldValues = this.toDateString(strOldValues);
								}
									// With no trimming or new-value normalization here, any
									// case-insensitive difference left after the old-value
									// conversion produces a row.
									if (!strValues.equalsIgnoreCase(strOldValues))
									{
                						AuditTrail objAudit = new AuditTrail();

										if (strOperation.equalsIgnoreCase("INSERT"))
										{
											
										strQry= "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,Accountno,AccountIsn,SERIALNO,TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId,AuthoriserID,MachineId,ChangeIndicator) values("+ DateUtil.getSysDate() + ","+ DateUtil.getTimestamp(DateUtil.getSysDate()) + ",'" + bank + "','" + branch + "','" + strModule  + "','" + strScheme  + "','" + strAccountNo  + "'," + lngAccountISN  + "," + lngUIds  + ",'" + (String)hmpAT.get("TABLE") +"','"+ strName + "','Created','"+ strValues + "','" + DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()) +  "','" + (String)hmpAT.get("USER") + "','" + (String)hmpAT.get("USER")+"'" + ",'" + (String)hmpAT.get("MACHINE") +"'"+ ",'"+ChangeIndicator+"')";
										objAudit.setSystemDate(DateUtil.getSysDate());
    									objAudit.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
  							     		objAudit.setBank(bank);
  										objAudit.setBranch(branch);
  										objAudit.setModule(strModule);
  										objAudit.setScheme(strScheme);
  										objAudit.setAcctNo(strAccountNo);
  										objAudit.setAcctIsn(lngAccountISN);
  										objAudit.setSerialNo(lngUIds);
    									objAudit.setColumnTableName((String)hmpAT.get("TABLE"));
    									objAudit.setColumnName(strName);
    									objAudit.setOldValue("Created");
    									objAudit.setNewValue(strValues);
    									objAudit.setApplicationDate(DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()));
    									objAudit.setOperatorId((String)hmpAT.get("USER"));
    									objAudit.setAuthoriserId((String)hmpAT.get("USER"));
    									objAudit.setMachineId((String)hmpAT.get("MACHINE"));
    									objAudit.setChangeIndicator(ChangeIndicator);
									}
										else
										{
											
										strQry= "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,Accountno,AccountIsn,SERIALNO,TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId,AuthoriserID,MachineId,ChangeIndicator) values("+ DateUtil.getSysDate() + ","+ DateUtil.getTimestamp(DateUtil.getSysDate()) + ",'" + bank + "','" + branch + "','" + strModule + "','" + strScheme + "','" + strAccountNo + "'," + lngAccountISN + "," + lngUIds + ",'" + (String)hmpAT.get("TABLE") +"','"+ strName + "','" + strOldValues +"','" + strValues + "','" + DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()) +  "','" + (String)hmpAT.get("USER") + "','" + (String)hmpAT.get("USER")+"'" + ",'" + (String)hmpAT.get("MACHINE") +"'"+ ",'"+ChangeIndicator+"')";
											objAudit.setSystemDate(DateUtil.getSysDate());
    										objAudit.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
											objAudit.setBank(bank);
  											objAudit.setBranch(branch);
  											objAudit.setModule(strModule);
  											objAudit.setScheme(strScheme);
  											objAudit.setAcctNo(strAccountNo);
  											objAudit.setAcctIsn(lngAccountISN);
  											objAudit.setSerialNo(lngUIds);
    										objAudit.setColumnTableName((String)hmpAT.get("TABLE"));
    										objAudit.setColumnName(strName);
    										objAudit.setOldValue(strOldValues);
											objAudit.setNewValue(strValues);
											objAudit.setApplicationDate(DateUtil.parseSqlDate(strCurrentDay,AppParams.getBankParam(bank).getDateFormat()));
    										objAudit.setOperatorId((String)hmpAT.get("USER"));
    										objAudit.setAuthoriserId((String)hmpAT.get("USER"));
    										objAudit.setMachineId((String)hmpAT.get("MACHINE"));
    										objAudit.setChangeIndicator(ChangeIndicator);

									}

										update_List.ensureCapacity(10);
           						 		update_List.add(strQry);
										arrAuditTrail.add(objAudit);
										// The serial advances and the break ends the scan of new
										// names, so each old column yields at most one row.
										lngUIds=lngUIds+1;
										break;
									}//if(!strValues.equalsIgnoreCase(strOldValues))
								
								
							}//if(strName.equalsIgnoreCase(strOld))
						}//while nSet...
				
					}//while iterator
					System.out.println("###########==size of arrAuditTrail===22===" + arrAuditTrail.size());

				
			if(arrAuditTrail.size()>0)
			{
				AuditTrail[] auditTrails = (AuditTrail[])arrAuditTrail.toArray(new AuditTrail[0]);
				
				System.out.println("=========auditTrails======= " + auditTrails.length);
				getDataMgr().insertPOBatch(auditTrails);
			}

		}
		catch(Exception e)
		{
			return objXMLProcessor.generateExceptionXML(e);
		}
		
	}
	finally
	{
		objXMLProcessor=null;objMasterXMLProcessor=null;
	}
		
		return strReply;
	}
	
	//	Audit trail from the given new, old and audit element names; the audit element gives bank, branch, table, user and machine
	
	public String insertAuditTrail(String NewElementString, String OldElementString,String AuditElementsString) throws Exception
	{
		
		
				
		// Compares two flat column maps taken straight from getChildElements, with no NEW lookup,
		// no date normalization and no change indicator. Bank, branch, table, user and machine
		// come from the third map. Rows are numbered from nextAuditSerialNo, and ApplicationDate
		// is the current system date rather than the branch date.
		String	strReply     	= "";
		XMLProcessor objXMLProcessor = new XMLProcessor();		
		MasterXMLProcessor objMasterXMLProcessor = new MasterXMLProcessor();		
		try
		{
			DataCtlr objDataCtlr = null;  
			try
			{
				objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
			}
			catch(Exception e)
			{
				return objXMLProcessor.generateExceptionXML(e);
			}
			
			String strQry="";
			String OldValue="";
			long lngTrailSerialno=0;
			ArrayList update_List = new  ArrayList(10);
			ArrayList arrAuditTrail = new  ArrayList();
		
			try
			{				
						
				// The three arguments are element names; each map pairs column names with text
				// values.
				HashMap htmNew=objXMLProcessor.getChildElements(NewElementString);
				HashMap htmOld=objXMLProcessor.getChildElements(OldElementString);
				HashMap htmAT=objXMLProcessor.getChildElements(AuditElementsString);

				
					String bank = (String)htmAT.get("BANK");
					String branch = (String)htmAT.get("BRANCH");
					lngTrailSerialno=nextAuditSerialNo(objDataCtlr);
					
			//	Get the htm which consists of Column name and its value
					Set NSet = htmOld.keySet();
					Iterator itrFNS = NSet.iterator();
					
					while(itrFNS.hasNext())
					{ 
						String strOld 			= (String)itrFNS.next();
						String strOldValues 	= (String)htmOld.get(strOld);
						Set nSet  = htmNew.keySet();
						Iterator itNS = nSet.iterator();

						while(itNS.hasNext())
						{
							String strName = (String)itNS.next();
						    String strValues=(String)htmNew.get(strName);
						   
							if(strName.equalsIgnoreCase(strOld))
							{	
								// Any case-insensitive difference between same-named values
								// produces one row, and the break stops the scan of new names for
								// that old column.
								if (!strValues.equalsIgnoreCase(strOldValues))
								{
									
               					 	AuditTrail objAudit = new AuditTrail();

									// The statement text uses the database sysdate, and the bean's
									// ApplicationDate below is likewise the current system date.
									strQry= "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,SERIALNO,TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId,AuthoriserID,MachineId) values("+ DateUtil.getSysDate() + ","+ DateUtil.getTimestamp(DateUtil.getSysDate()) + ",'" + bank + "','" + branch + "'," + lngTrailSerialno  + ",'" + (String)htmAT.get("TABLE") +"','"+ strName + "','" + strOldValues +"','" + strValues + "',sysdate,'" + (String)htmAT.get("USER") + "','" + (String)htmAT.get("USER")+"'" + ",'" + (String)htmAT.get("MACHINE") +"'"+ ")";
									
									objAudit.setSystemDate(DateUtil.getSysDate());
   									objAudit.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
  							     	objAudit.setBank(bank);
  									objAudit.setBranch(branch);
  									objAudit.setSerialNo(lngTrailSerialno);
   									objAudit.setColumnTableName((String)htmAT.get("TABLE"));
   									objAudit.setColumnName(strName);
   									objAudit.setOldValue(strOldValues);
   									objAudit.setNewValue(strValues);
									objAudit.setApplicationDate(DateUtil.getSysDate());
   									objAudit.setOperatorId((String)htmAT.get("USER"));
   									objAudit.setAuthoriserId((String)htmAT.get("USER"));
   									objAudit.setMachineId((String)htmAT.get("MACHINE"));

									update_List.ensureCapacity(10);
           						 	update_List.add(strQry);
									arrAuditTrail.add(objAudit);
									lngTrailSerialno=lngTrailSerialno+1;
									break;
								}//if(!strValues.equalsIgnoreCase(strOldValues))
							
								
							}//if(strName.equalsIgnoreCase(strOld))
						}//while nSet...
				
					}//while iterator
				System.out.println("###########==size of arrAuditTrail===33===" + arrAuditTrail.size());

				
				// Nothing is sent when no column changed; the method then returns the empty reply.
				if(arrAuditTrail.size()>0)
				{
					AuditTrail[] auditTrails = (AuditTrail[])arrAuditTrail.toArray(new AuditTrail[0]);
				
					System.out.println("=========auditTrails======= " + auditTrails.length);
					getDataMgr().insertPOBatch(auditTrails);
				}
			}
			catch(Exception e)
			{
				return objXMLProcessor.generateExceptionXML(e);
			}
		
		}
		finally
		{
			objXMLProcessor=null;objMasterXMLProcessor=null;
		}
				
		return strReply;
	}

	
	
	/**
	 * Looks up the remote IDataMgr home through EJBHomeCache with the host, port and server name
	 * in DMServers, then creates a bean on every call. A RemoteException becomes a DMEjbException
	 * with code remote.call.failed, and a CreateException one with no.data.ctrl.
	 */
	private IDataMgr getDataMgr() 
	{
		try{
		
		return ((IDataMgrHome)(new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome","IDataMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME))).create();
		}
		catch(RemoteException e) {throw new DMEjbException(new ExCode("remote.call.failed"));}
		catch(CreateException e) {throw new DMEjbException(new ExCode("no.data.ctrl"));}		
	}

	/**
	 * Resolves a transaction name to a class through ApplicationSettings.getAppProperty and builds
	 * it with its no-argument constructor. A name with no property, an unknown class or a class
	 * without an accessible no-argument constructor throws, and each caller turns that into
	 * exception XML.
	 */
	private Object createInstance(String type) throws Exception 
	{
		System.out.println(" String !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+type);
		String strAfterType = ApplicationSettings.getAppProperty(type);
		System.out.println(" String !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"+strAfterType);
		return Class.forName(strAfterType).newInstance();
	}

	private static String escapeQuotes(String value)
	{
		// Doubles every single quote so text can sit inside a SQL string literal; a'b becomes
		// a''b. Null comes back as null, which string concatenation writes as 'null' in the
		// statement.
		return value == null ? null : value.replace("'", "''");
	}

	// Next audit trail serial number: one above the highest stored.
	private long nextAuditSerialNo(DataCtlr objDataCtlr) throws Exception
	{
		// max(SERIALNO+1) yields one row even on an empty table; its NULL reads as 0 through
		// getLong, so numbering then starts at 0.
		RowSet rowSerial=objDataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");
		// first() moves onto that single aggregate row before it is read.
		rowSerial.first();
		return rowSerial.getLong(1);
	}
	
	/**
	 * Creates a lock through the Master class configured for the request's transaction. The NEW
	 * map's LOCKCODE is wrapped in a one-element array and passed, with the whole map, to
	 * createLock. Success XML is returned once createLock finishes, and any exception becomes
	 * exception XML.
	 */
	public String  setParentLock(String xmlObject)throws Exception
	{
		XMLProcessor objXMLProcessor  				= new XMLProcessor();
		try
		{
			objXMLProcessor.setParseDoc(xmlObject);
			String strTransaction=objXMLProcessor.getTransaction(xmlObject);			
			HashMap hmpChildElements=objXMLProcessor.getChildElements(strTransaction);
			HashMap htmNew = (HashMap)hmpChildElements.get("NEW");
			String[] strGroupCode=new String[1];
			strGroupCode[0]=(String)htmNew.get("LOCKCODE");
			
			Master master = (Master)createInstance(strTransaction);
		
			master.createLock(htmNew,strGroupCode);
			return objXMLProcessor.generateSuccessXML("LOCK CREATED SUCCESSFULLY");
		} 
		catch(Exception e)
		{
			return objXMLProcessor.generateExceptionXML(e);
		}//catch
		finally
		{
			objXMLProcessor=null;
		}
	}//setParentLock
	
	/**
	 * Removes the LOCKTABLE row whose HANDLEID is the lock code followed by digits of the branch's
	 * current business date. Bank, branch and LOCKCODE come from the NEW map of the transaction
	 * element. Every failure, including failure to create the DataCtlr, comes back as exception
	 * XML.
	 */
	public String releseParentLock(String objMasterEvent)
	{
		
		XMLProcessor objXMLProcessor              = new XMLProcessor();
		DataCtlr objDataCtlr=null;
		try
		{
			objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		}
		catch(Exception e)
		{
			return objXMLProcessor.generateExceptionXML(e);
		}
		try					
		{
			objXMLProcessor.setParseDoc(objMasterEvent);
			String strTransaction 	= objXMLProcessor.getTransaction(objMasterEvent);
			
			HashMap htmNew				= (HashMap)objXMLProcessor.getChildElements(strTransaction).get("NEW");				
			String strBank	=(String)htmNew.get("BANK");		
			String strBranch	=(String)htmNew.get("BRANCH");	
		
	  	 	// The handle's date part comes from the branch's CURRENTDAY, not from the system
	  	 	// clock.
	  	 	String strQuery ="Select CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeQuotes(strBank)+"' and BRANCH='"+escapeQuotes(strBranch)+"'";
			RowSet objRowSet=objDataCtlr.getRowSet(strQuery);
			objRowSet.next();
			java.sql.Date dtCurrentDay=objRowSet.getDate("CURRENTDAY");
			
			// getYear counts from 1900, so 1900 is added before the sum is turned into text.
			String strYY =dtCurrentDay.getYear()+1900+"";
			String strMM =dtCurrentDay.getMonth()+"";
			String strDD =dtCurrentDay.getDate()+"";
			
			// One-digit month and day values get a leading zero, so the date part has the fixed
			// layout of year, two-digit month and two-digit day.
			if (strMM.length()==1)
			{
				strMM="0"+strMM;
			}
		
			if (strDD.length()==1)
			{
				strDD="0"+strDD;
			}
		
			strQuery =strYY+strMM+strDD;
			String strGroupCode=(String)htmNew.get("LOCKCODE");
			// The lock code comes first, so a code L1 with date part YYYYMMDD gives the handle
			// L1YYYYMMDD, which is uppercased before the delete.
			strQuery =strGroupCode+strQuery;
			strQuery	="Delete from LOCKTABLE where HANDLEID='"+escapeQuotes(strQuery.toUpperCase())+"'";
			// The delete count is not looked at, so success XML is returned whether or not a row
			// was removed.
			objDataCtlr.deleteRecord(strQuery);
			return objXMLProcessor.generateSuccessXML("LOCK RELEASED SUCCESSFULLY");				
		}
		catch(Exception e)
		{
			return objXMLProcessor.generateExceptionXML(e);
		}
	
	}//releseParentLock
	
	/**
	 * Converts date text between two forms. Text with a slash after the first character, read as
	 * day/month-name/year, comes back as dd-MMM-yyyy. Other non-blank text is split on dashes and
	 * comes back as dd/MM/yyyy. Blank text gives an empty string, and null input throws at the
	 * first lastIndexOf call.
	 */
	public String toDateString(String strTemp)
	{
		
		SimpleDateFormat objFormatter       = null;
		java.util.Date dt                   = null;
		
		StringTokenizer stDate = null;
		String strPeriod="";
		String strNewPeriod="";
		
		strPeriod = strTemp;
		int inF = strPeriod.lastIndexOf("/");
		if(inF>0)			
		{
			if("".equals(strPeriod.trim()))
			{
				strPeriod = "";
			}//if not trim
			else	
			{
				   objFormatter = new SimpleDateFormat("dd-MMM-yyyy");
				   String[] sDL = new String[4];
				  
				   stDate = new StringTokenizer(strPeriod,"/");
			
				   // Parsing the day drops leading zeros, and the year is stored as an offset from
				   // 1900, the form Date.setYear expects.
				   sDL[0] = Integer.toString(Integer.parseInt(stDate.nextToken()));
				   sDL[1] = stDate.nextToken();
				   sDL[2] = Integer.toString(Integer.parseInt(stDate.nextToken())-1900);
					
				   // Month names are matched ignoring case; an unrecognised name leaves 0, so
				   // setMonth gets -1, which Date rolls back to December of the year before.
				   int intI = 0;
				   if(sDL[1].equalsIgnoreCase("Jan"))
						intI = 1;
				   if(sDL[1].equalsIgnoreCase("Feb"))
						intI = 2;
				   if(sDL[1].equalsIgnoreCase("Mar"))
						intI = 3;
				   if( sDL[1].equalsIgnoreCase("Apr"))
						intI=4;
				   if(sDL[1].equalsIgnoreCase("May"))
						intI=5;
				   if( sDL[1].equalsIgnoreCase("Jun"))
						intI=6; 
				   if( sDL[1].equalsIgnoreCase("Jul"))
						intI=7;     
				   if( sDL[1].equalsIgnoreCase("Aug"))
						 intI= 8;
				   if( sDL[1].equalsIgnoreCase("Sep"))
						 intI= 9;
				   if( sDL[1].equalsIgnoreCase("Oct"))
						intI=10;
				   if(sDL[1].equalsIgnoreCase("Nov"))
						intI=11;
				   if(sDL[1].equalsIgnoreCase("Dec"))
						intI=12;

				   sDL[1] = Integer.toString(intI);

					// The Date starts from the current moment; day, month and year are then set on
					// it, and its time of day does not appear in the dd-MMM-yyyy output.
					java.util.Date dtJDate = new java.util.Date();
					dtJDate.setDate(Integer.parseInt(sDL[0]));							
				    dtJDate.setMonth(Integer.parseInt(sDL[1])-1);
					dtJDate.setYear(Integer.parseInt(sDL[2]));						
					strNewPeriod = objFormatter.format(dtJDate);
				
			}//else if its not ""
		}
		else
		{
			if ("".equals(strPeriod.trim()))
			{
				strPeriod = "";
			}//if not trim
			else	
			{
				
					System.out.println("111"+strPeriod);
					objFormatter = new SimpleDateFormat("dd/MM/yyyy");
					stDate = new StringTokenizer(strPeriod,"-");
					// Tokens are split on dashes; the third token may carry a time after a space,
					// which is cut off below.
					int dD = Integer.parseInt(stDate.nextToken());
					System.out.println("222"+dD);
					int mM = Integer.parseInt(stDate.nextToken());
					System.out.println("333"+mM);

					String strY1 = stDate.nextToken();
					System.out.println("444"+strY1);

					StringTokenizer stz = new StringTokenizer(strY1," ");
					int yY = Integer.parseInt(stz.nextToken());
					System.out.println("555"+yY);
					
					// Date(int, int, int) takes the year minus 1900, the zero-based month and the
					// day, so dD is used as the year and yY as the day. Text laid out as Y-M-D
					// followed by a time therefore comes out as D/M/Y in dd/MM/yyyy form.
					java.util.Date dtJDate = new java.util.Date(dD-1900,(mM-1),yY);							
					System.out.println("666"+dtJDate);
			
					strNewPeriod = objFormatter.format(dtJDate);
					System.out.println("777"+strNewPeriod);
							
			}//else if its not ""
		}
		return strNewPeriod;
			
	}
	
	/**
	 * Returns the ADVACINTRATES rows kept under the lowest AccountISN among accounts that share
	 * the given account's limit code, sublimit code and customer id. The account is found in
	 * AccountMaster by BANK, BRANCH, MODULE, SCHEME and ACCOUNTNO from hmpAT. Null comes back when
	 * the ISN query yields no row; exceptions are printed and rethrown.
	 */
	public RowSet getAccountWiseInterestRates(HashMap hmpAT) throws Exception
	{
    	String strLimitCode =  "";
    	String strSubLimitCode = "";
    	String strCustomerID = "";
    	String strAccountNo = "";
           
        RowSet objRMPORset=null;
    	DataCtlr objDataCtlr=null;
      	// The DataCtlr is created outside the try, so a creation failure is thrown without its
      	// stack trace being printed here.
      	objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
       try
       {
       
        String bank = (String)hmpAT.get("BANK");
		String branch = (String)hmpAT.get("BRANCH");

		String strModule = (String)hmpAT.get("MODULE");
		String strScheme = (String)hmpAT.get("SCHEME");
		strAccountNo = (String)hmpAT.get("ACCOUNTNO");

		String strProdAccountMaster = "select limitcode, sublimitcode, customerid from AccountMaster where Bank='"+escapeQuotes(bank)+"' and Branch='"+escapeQuotes(branch)+"' and Module='"+escapeQuotes(strModule)+"' and Scheme='"+escapeQuotes(strScheme)+"' and AccountNo='"+escapeQuotes(strAccountNo)+"'";
	
		RowSet objAccountMasterRowSet = objDataCtlr.getRowSet(strProdAccountMaster);
		
		// Only the first matching account row is read.
		objAccountMasterRowSet.next();

		strLimitCode = objAccountMasterRowSet.getString("LIMITCODE");
		strSubLimitCode = objAccountMasterRowSet.getString("SUBLIMITCODE");
		strCustomerID = objAccountMasterRowSet.getString("CUSTOMERID");

		// min(AccountISN) picks a single ISN when several accounts share the limit code, sublimit
		// code and customer id.
		String strProdAccountISN = "select min(AccountISN) AcISN from AccountMaster where limitcode='"+escapeQuotes(strLimitCode)+"' and sublimitcode='"+escapeQuotes(strSubLimitCode)+"' and customerid='"+escapeQuotes(strCustomerID)+"'";
		
		RowSet objAccountISNRowSet = objDataCtlr.getRowSet(strProdAccountISN);
		if(objAccountISNRowSet.next()){

		// getString matches column labels ignoring case, so the AcISN alias is read as ACISN.
		String strDocQuery = "select * from ADVACINTRATES where ACCOUNTISN='"+escapeQuotes(objAccountISNRowSet.getString("ACISN"))+"'";
	 	
		 objRMPORset=objDataCtlr.getRowSet(strDocQuery);
		}
	}
   catch(Exception e)
   {
   	e.printStackTrace();
   	throw e;
   }
   finally
   {
   	objDataCtlr	=null;
   }
      return objRMPORset;
	}
	
	/**
	 * Runs the caller's statement text as it is through DataCtlr.updateRecord, with no escaping
	 * here; failures are printed and rethrown, and the update count is discarded.
	 */
	public void upDateFlag(String strQuery) throws Exception 
	{
		DataCtlr objDataCtlr		  = null;
		objDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
		 	objDataCtlr.updateRecord(strQuery);
		}
		 catch(Exception e)
		 {
		  e.printStackTrace();
		  throw e;
		 }
		 finally
		 {
		  objDataCtlr = null;
		 }
		}
		
		/**
		 * Returns Masbank, Masbankname and City for every row of Masbankmaster. The set is moved
		 * to its last row so getRow gives the row count; an empty result is returned as it is.
		 * Otherwise it is rewound and advanced once, so callers get it positioned on the first row
		 * and read that row before calling next. Failures are printed and rethrown.
		 */
		public RowSet getBankMasRecords() throws Exception
		{
				DataCtlr obDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
				RowSet  rsBMRset 	= null;
				
				String strQuery		=   "Select Masbank,Masbankname,City from Masbankmaster";
					
				try
				{
					rsBMRset=obDataCtlr.getRowSet(strQuery);
							
					rsBMRset.last();
					// getRow is 0 when there are no rows, which takes the first return.
					int strHit=rsBMRset.getRow();
					if(strHit<=0)
					{
						return rsBMRset;
					}
					else
					{
						rsBMRset.beforeFirst();
						if(rsBMRset.next())
						{
			
						return rsBMRset;
				
						}//if rstable
					}//else
		
				}
				catch(Exception e)
				{
				System.out.println("No Records Available");
				throw e;
				}
				return rsBMRset;
			
		}//getBankMasRecords
		
		/**
		 * Inserts one MasBankMaster row from the table's entries. MasBank and PinCode must be
		 * Integer objects, and a missing one throws a NullPointerException before any statement
		 * runs. Text entries are escaped and quoted, so a missing one is written as 'null'. A zero
		 * insert count raises an EJBException; otherwise true is returned.
		 */
		public boolean addBankMasEntry(Hashtable htblMasRec) throws Exception

		{
			System.out.println("INSIDE THE METHOD :::::::::::::::::::::::::::");
		
			DataCtlr obDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
						
			int intMasBank = ((Integer) htblMasRec.get("MasBank")).intValue();
			String strMasBankName = (String)htblMasRec.get("MasBankName");
			String strShortname = (String)htblMasRec.get("ShortName");
			String strAddress1	=	(String)htblMasRec.get("Address1");
			String strAddress2	=	(String)htblMasRec.get("Address2");
			String strAddress3	=	(String)htblMasRec.get("Address3");		  
			String strCity		=	(String)htblMasRec.get("City");
			int intPincode 	= ((Integer) htblMasRec.get("PinCode")).intValue();
			String strPhone		=	(String)htblMasRec.get("Phone");
			String strFax		=	(String)htblMasRec.get("Fax");
			String strMemberType	=	(String)htblMasRec.get("MemberType");
			
			String strAddQry = "insert into MasBankMaster(MasBank,MasBankName,ShortName,Address1,Address2,"+
		    "Address3,City,PinCode,Phone,Fax,MemberType) values ("+intMasBank+",'"+escapeQuotes(strMasBankName)+"','"+escapeQuotes(strShortname)+"','"+escapeQuotes(strAddress1)+"','"+
			escapeQuotes(strAddress2)+"','"+escapeQuotes(strAddress3)+"','"+escapeQuotes(strCity)+"',"+intPincode+",'"+escapeQuotes(strPhone)+"','"+escapeQuotes(strFax)+"','"+escapeQuotes(strMemberType)+"')";
		
			int intRet=0;
		
			try{
				System.out.println("^^^^^^^^ Inside the try block......................");
				intRet=obDataCtlr.addNewRecord(strAddQry);
				System.out.println("^^^^^^^^ The value of intRet is......................."+intRet);
				if(intRet==0)
				{		
					throw new EJBException("The record was not added!!");
				}
			
				return true;
			}
			catch (Exception e)
			{
				throw e;
			}
		}//addBankMasEntry
		
		/**
		 * Updates the MasBankMaster row keyed by MasBank with every other field, reading the same
		 * keys and types as addBankMasEntry. When no row has that MasBank the count is zero and an
		 * EJBException is thrown, so a missing bank is never inserted here.
		 */
		public boolean modBankMasEntry(Hashtable htblMasRec) throws Exception
		{
				System.out.println("INSIDE THE METHOD :::::::::::::::::::::::::::"+"htblMasRec"+htblMasRec );
			
				
				DataCtlr obDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
				System.out.println("gettings the values ::::::::::::::::::::::::::");
				int intMasBank = ((Integer)htblMasRec.get("MasBank")).intValue();
					System.out.println("intMasBank"+intMasBank);
				String strMasBankname = (String)htblMasRec.get("MasBankName");
					System.out.println("strMasBankname"+strMasBankname);
				String strShortname = (String)htblMasRec.get("ShortName");
					System.out.println("strShortname"+strShortname);
				String strAddress1	=	(String)htblMasRec.get("Address1");
					System.out.println("strAddress1"+strAddress1);
				String strAddress2	=	(String)htblMasRec.get("Address2");
					System.out.println("strAddress2"+strAddress2);
				String strAddress3	=	(String)htblMasRec.get("Address3");
					System.out.println("strAddress3"+strAddress3);		  
				String strCity		=	(String)htblMasRec.get("City");
					System.out.println("strCity"+strCity);
				int	intPincode = ((Integer)htblMasRec.get("PinCode")).intValue();
					System.out.println("intPincode"+intPincode);
					
				String strPhone		=	(String)htblMasRec.get("Phone");
				String strFax		=	(String)htblMasRec.get("Fax");
				String strMemberType		=    (String)htblMasRec.get("MemberType");
				System.out.println("INSIDE THE METHOD :::::::::::::::::::::::::::2");
				
				String strUpdQry = "update MasBankMaster set MasBankName='"+escapeQuotes(strMasBankname)+"', "+
					"ShortName='"+escapeQuotes(strShortname)+"', Address1='"+escapeQuotes(strAddress1)+"', Address2='"+escapeQuotes(strAddress2)+"', Address3='"+escapeQuotes(strAddress3)+"', City='"+escapeQuotes(strCity)+"', PinCode="+intPincode+", Phone='"+escapeQuotes(strPhone)+"', "+
					"Fax= '"+escapeQuotes(strFax)+"', MemberType='"+escapeQuotes(strMemberType)+"' where MasBank="+intMasBank+"";
				System.out.println("INSIDE THE METHOD :::::::::::::strUpdQry"+strUpdQry);
					
				int intRet = 0;	
		            
				try
				{
					System.out.println("INSIDE THE TRY BLOCK :::::::::::::");
					intRet = obDataCtlr.updateRecord(strUpdQry);
					System.out.println("INSIDE THE TRY BLOCK :::::::::::::intRet"+intRet);
					if(intRet==0)
					{		
						throw new EJBException("The record was not updated!!");
					}
			
					return true;
				}
				catch (Exception e)
				{
					throw e;
				}
						
		}//modBankMasEntry
		
		/**
		 * Returns each branch joined with its bank on Masbank, positioned on the first row in the
		 * same way as getBankMasRecords. Unlike that method, a failure is printed and not
		 * rethrown: the result is null if getRowSet itself threw, or the set in whatever position
		 * it had reached otherwise.
		 */
		public RowSet getBranchMasRecords() throws Exception
		{
				DataCtlr obDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
				RowSet  rsBMRset 	= null;
				
				String strQuery		=   "Select a.Masbank,a.Masbankname,b.Masbranch,b.Masbranchname,b.City from"+ 
										" Masbankmaster a, Masbranchmaster b where b.Masbank=a.Masbank";
					
				try
				{
					rsBMRset=obDataCtlr.getRowSet(strQuery);
							
					rsBMRset.last();
					int strHit=rsBMRset.getRow();
					if(strHit<=0)
					{
						return rsBMRset;
					}
					else
					{
						rsBMRset.beforeFirst();
						if(rsBMRset.next())
						{
			
						return rsBMRset;
				
						}//if rstable
					}//else
		
				}
				catch(Exception e)
				{
				System.out.println("No Records Available");
				}
				return rsBMRset;
			
		}//getBranchMasRecords
		
		/**
		 * Inserts one MasBranchMaster row keyed by MasBank and MasBranch, both Integer entries
		 * like PinCode; the other entries are escaped text. A zero count raises an EJBException;
		 * otherwise true is returned.
		 */
		public boolean addBranchMasEntry(Hashtable htblMasRec) throws Exception
		{
			DataCtlr obDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
						
			int intMasBank = ((Integer) htblMasRec.get("MasBank")).intValue();
			int intMasBranch = ((Integer) htblMasRec.get("MasBranch")).intValue();
			String strMasBranch = (String)htblMasRec.get("MasBranchName");
			String strShortname = (String)htblMasRec.get("ShortName");
			String strAddress1	=	(String)htblMasRec.get("Address1");
			String strAddress2	=	(String)htblMasRec.get("Address2");
			String strAddress3	=	(String)htblMasRec.get("Address3");		  
			String strCity		=	(String)htblMasRec.get("City");
			int intPincode 	= ((Integer) htblMasRec.get("PinCode")).intValue();
			String strPhone		=	(String)htblMasRec.get("Phone");
			String strFax		=	(String)htblMasRec.get("Fax");
			String strMemberType	=	(String)htblMasRec.get("MemberType");
			
			String strAddQry = "insert into MasBranchMaster(MasBank,MasBranch,MasBranchName,ShortName,"+
			"Address1,Address2,Address3,City,PinCode,Phone,Fax,MemberType) values ("+intMasBank+","+intMasBranch+","+
			"'"+escapeQuotes(strMasBranch)+"','"+escapeQuotes(strShortname)+"','"+escapeQuotes(strAddress1)+"','"+escapeQuotes(strAddress2)+"','"+escapeQuotes(strAddress3)+"',"+
			"'"+escapeQuotes(strCity)+"',"+intPincode+",'"+escapeQuotes(strPhone)+"','"+escapeQuotes(strFax)+"','"+escapeQuotes(strMemberType)+"')";
		
			int intRet=0;
		
			try{
				System.out.println("^^^^^^^^ Inside the try block......................");
				intRet=obDataCtlr.addNewRecord(strAddQry);
				System.out.println("^^^^^^^^ The value of intRet is......................."+intRet);
				if(intRet==0)
				{		
					throw new EJBException("The record was not added!!");
				}
			
				return true;
			}
			catch (Exception e)
			{
				throw e;
			}
		}//addBranchMasEntry
		
		/**
		 * Updates the MasBranchMaster row that matches both MasBank and MasBranch, leaving that
		 * pair itself unchanged. A zero count, as when no such branch exists, raises an
		 * EJBException.
		 */
		public boolean modBranchMasEntry(Hashtable htblMasRec) throws Exception
		{
				DataCtlr obDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
				
				int intMasBank = ((Integer) htblMasRec.get("MasBank")).intValue();
				int intMasBranch = ((Integer) htblMasRec.get("MasBranch")).intValue();
				String strMasBranchname = (String)htblMasRec.get("MasBranchName");
				String strShortname = (String)htblMasRec.get("ShortName");
				String strAddress1	=	(String)htblMasRec.get("Address1");
				String strAddress2	=	(String)htblMasRec.get("Address2");
				String strAddress3	=	(String)htblMasRec.get("Address3");		  
				String strCity		=	(String)htblMasRec.get("City");
				int	intPincode = ((Integer)htblMasRec.get("PinCode")).intValue();
					
				String strPhone		=	(String)htblMasRec.get("Phone");
				String strFax		=	(String)htblMasRec.get("Fax");
				String strMemberType		=    (String)htblMasRec.get("MemberType");
				
				String strUpdQry = "update MasBranchMaster set MasBranchName='"+escapeQuotes(strMasBranchname)+"', "+
				  "ShortName='"+escapeQuotes(strShortname)+"', Address1='"+escapeQuotes(strAddress1)+"', Address2='"+escapeQuotes(strAddress2)+"', Address3='"+escapeQuotes(strAddress3)+"', City='"+escapeQuotes(strCity)+"', PinCode="+intPincode+", Phone='"+escapeQuotes(strPhone)+"', "+
				 "Fax= '"+escapeQuotes(strFax)+"', MemberType='"+escapeQuotes(strMemberType)+"' where MasBank="+intMasBank+" and MasBranch="+intMasBranch+"";
				System.out.println("INSIDE THE METHOD :::::::::::::strUpdQry"+strUpdQry);
					
				int intRet = 0;	
		            
				try
				{
					System.out.println("INSIDE THE TRY BLOCK :::::::::::::");
					intRet = obDataCtlr.updateRecord(strUpdQry);
					System.out.println("INSIDE THE TRY BLOCK :::::::::::::intRet"+intRet);
					if(intRet==0)
					{		
						throw new EJBException("The record was not updated!!");
					}
			
					return true;
				}
				catch (Exception e)
				{
					throw e;
				}
						
		}//modBranchMasEntry
}//class
