/*
 * Maintains MASTERACCESS rows, which hold a HOMODIFIABLE flag and a user id for each bank, table
 * and column, and writes matching AUDITTRAIL rows. getParameters reads the flags for one bank and
 * table and returns them as XML with OPERATION set to MODIFY. When no rows exist it instead builds
 * one row per column of the named table, each flagged N, and sets OPERATION to INSERT.
 * setParameters takes XML of that shape back, inserts or updates the rows in one batch, calls the
 * inherited branch operation and then batches the audit inserts. Both methods reassign the shared
 * fields on every call and return exception XML instead of throwing.
 */
package dm.ejb.mmaint;

import dm.ejb.common.ApplicationSettings;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;

import java.io.ByteArrayOutputStream;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import javax.sql.RowSet;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.XMLOutputter;

public class MasterAccess extends Master
{

/**
 * Looked up and created again at the start of each public method; every SQL statement here runs
 * through it.
 */
private DataCtlr dataCtlr;
private DataCtlrHome dataCtlrHome;
/**
 * Replaced at the start of setParameters and getParameters and set to null in their finally
 * blocks, so it is only usable while one of them runs.
 */
private XMLProcessor xmlProcessor;

/**
 * This method inserts/modifies values in MASTERACCESS table
 */

public String setParameters(String parseString ) throws Exception
{
	String performBranchString = "";
	XMLOutputter xmlo=null;
	xmlProcessor = new XMLProcessor();
	Document doc = null;
	StringBuffer outputString = null;
	ByteArrayOutputStream bos = null;
	ArrayList statements = new ArrayList();
	try
		{
		    dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			dataCtlr = dataCtlrHome.create();
		}
	catch(Exception e)
		{
		return xmlProcessor.generateExceptionXML(e);
		}

	try
	{
		// The processor gets its output document and transaction name before the request is
		// parsed; the attribute and child lookups below are made on this processor.
		xmlProcessor.setDatamateDoc();
		xmlProcessor.setTransaction("MASTERACCESS");
		xmlProcessor.setParseDoc(parseString);

		HashMap masterAttributos=xmlProcessor.getMasterAttributes();
		String op = (String)masterAttributos.get("OPERATION");
		HashMap newRecordsHash = xmlProcessor.getChildHash("MASTERACCESS");
		Iterator it = newRecordsHash.keySet().iterator();
		// The first record is read outside the loops, so an empty MASTERACCESS child set makes
		// next() throw NoSuchElementException, which ends as exception XML. BRANCH is read from
		// this first record only.
		String key = (String)it.next();
		HashMap values = (HashMap)newRecordsHash.get(key);

		String strBank = (String)values.get("BANK");
		String strBranch = (String)values.get("BRANCH");
		String tableName = (String)values.get("TABLENAME");
		String columnName = (String)values.get("COLUMNNAME");
		String str = (String)values.get("HOMODIFIABLE");
		String userid = (String)values.get("USERID");
		
		// INSERT and MODIFY are compared ignoring case; any other operation skips both branches
		// and returns an empty string, and a missing OPERATION throws NullPointerException, which
		// the outer catch turns into exception XML.
		if(op.equalsIgnoreCase("INSERT"))
		{
			// One INSERT per record, the first here and the rest in the loop below, all sent
			// together in one batch.
			statements.add("Insert into MASTERACCESS(BANK,TABLENAME,COLUMNNAME,HOMODIFIABLE,USERID)"
			+ " values('" + escapeLiteral(strBank) + "','" + escapeLiteral(tableName) + "'" + ",'" + escapeLiteral(columnName) + "'" + ",'"  + escapeLiteral(str) + "','" + escapeLiteral(userid) + "')");
			
			while(it.hasNext())
			{
				key = (String)it.next();
				HashMap val = (HashMap)newRecordsHash.get(key);
				strBank = (String)val.get("BANK");
				tableName = (String)val.get("TABLENAME");
				columnName = (String)val.get("COLUMNNAME");
				str = (String)val.get("HOMODIFIABLE");
				userid = (String)val.get("USERID");
				statements.add("Insert into MASTERACCESS(BANK,TABLENAME,COLUMNNAME,HOMODIFIABLE,USERID)"
				+ " values('" + escapeLiteral(strBank) + "','" + escapeLiteral(tableName) + "'" + ",'" + escapeLiteral(columnName) + "'" + ",'"  + escapeLiteral(str) + "','" + escapeLiteral(userid)  + "')");
			}
			
			// The check stops at the first zero update count and returns INSERTFAIL.
			int executeBatch[] = dataCtlr.executeBatch(statements);
			//Checking whether statement has executed properly or not
			for (int i = 0; i < executeBatch.length; i++) 
			{
    			if (executeBatch[i] == 0)
    				return xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));
    		}
    				
			 // Runs only after the MASTERACCESS batch succeeded, with the original request and the
			 // INS code; exception XML from it becomes INSERTFAIL and no audit rows are written.
			 performBranchString = performBranchOperation(parseString,"INS"); 
			 if(xmlProcessor.isException(performBranchString))
	        	return xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));
            		
			 	String sysDate = "";
			 		long next = 0;
			 	ArrayList updateAudit = new ArrayList();
			 	int flag = 1;
				// The audit serial is the current maximum plus one. max returns one row even on an
				// empty table and getLong reads SQL NULL as 0, so the first serial is 1; with a
				// maximum of 41, every audit row of this call gets 42.
				RowSet nstrow = dataCtlr.getRowSet("select max(SERIALNO) srno from AUDITTRAIL");
				nstrow.next();
				long nstNextVal = nstrow.getLong("srno");
				SimpleDateFormat df = null;
		        df = new SimpleDateFormat ("dd-MMM-yyyy");

		//To Get The System date for Audit Manual Entry
		
					String systdateSql = "select  CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeLiteral(strBank)+"' and BRANCH='"+escapeLiteral(strBranch)+"'";
					// ApplicationDate is the branch's CURRENTDAY formatted dd-MMM-yyyy; without a
					// BRANCHPARAMETERS row for this bank and branch the server's current date is
					// used.
					RowSet systdate = dataCtlr.getRowSet(systdateSql);
					String sysDt = "";
					if(systdate.next()){
						sysDt = df.format(systdate.getDate("CURRENTDAY"));
					}
					else{
						sysDt = df.format(new Date());
					}
					
					
					java.util.Date now = new java.util.Date();
        	    	SimpleDateFormat df1=new SimpleDateFormat("hh:mm:ss a");
					String d = df1.format(now);
					
					String sysDate1 = sysDt+" "+d;
					
					 next = nstNextVal;
					next = next+1;
				Iterator keys = newRecordsHash.keySet().iterator();
				while(keys.hasNext()){
							key = (String)keys.next();
							HashMap methodArgs = (HashMap)newRecordsHash.get(key);
							String colName = (String)methodArgs.get("COLUMNNAME");
							String homoDiffiable = (String)methodArgs.get("HOMODIFIABLE");
							// Two rows per record, ChangeIndicator A: ColumnName 'columnname' with
							// OldValue 'Created' and the column name as NewValue, and ColumnName
							// 'HOMODIFIABLE' with the flag as NewValue. SystemDate and SystemTime
							// come from the database's sysdate, TableName from the TABLE key, not
							// TABLENAME, and USERID fills both OperatorId and AuthoriserID.
							String qry1 = "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,SERIALNO," +
									"TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId," +
									"AuthoriserID,MachineId,ChangeIndicator) values(to_Date(sysdate," +
									"'dd-MM-yyyy'),sysdate,'"+escapeLiteral(strBank)+"','"+escapeLiteral(strBranch)+"',"+next+",'"+escapeLiteral((String)methodArgs.get("TABLE"))+"'," +
									"'columnname','Created'" +
									",'"+escapeLiteral(colName)+"','"+sysDt+"'," +
									"'"+escapeLiteral((String)methodArgs.get("USERID"))+"'," +
									"'"+escapeLiteral((String)methodArgs.get("USERID"))+"'," +
									"'"+escapeLiteral((String)methodArgs.get("MACHINE"))+"'," +
									"'A')";
							
							String qry2 = "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,SERIALNO," +
							"TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId," +
							"AuthoriserID,MachineId,ChangeIndicator) values(to_Date(sysdate," +
							"'dd-MM-yyyy'),sysdate,'"+escapeLiteral(strBank)+"','"+escapeLiteral(strBranch)+"',"+next+",'"+escapeLiteral((String)methodArgs.get("TABLE"))+"'," +
							"'HOMODIFIABLE','Created','"+escapeLiteral(homoDiffiable)+"','"+sysDt+"'," +
							"'"+escapeLiteral((String)methodArgs.get("USERID"))+"'," +
							"'"+escapeLiteral((String)methodArgs.get("USERID"))+"'," +
						    "'"+escapeLiteral((String)methodArgs.get("MACHINE"))+"'," +
							"'A')";
							updateAudit.add(qry1);
							updateAudit.add(qry2);
						}		
				
				int retVal[] = dataCtlr.executeBatch(updateAudit);
				//Checking whether statement has executed properly or not
				for (int i = 0; i < retVal.length; i++) 
				{
	    			if (retVal[i] == 0)
	    				return xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));
	    		}
		}//end of op.equalsIgnoreCase("INSERT")
		else if(op.equalsIgnoreCase("MODIFY"))
		{
			// Current flags for this bank and table are read before the updates run, so the audit
			// step can compare old with new values.
			String querry = "select columnname,HOMODIFIABLE from MasterAccess where bank='"+escapeLiteral(strBank)+"'and tablename='"+escapeLiteral(tableName)+"'";
			HashMap result1=getHashMap(dataCtlr.getRowSet(querry));
			boolean flag = false;
			
			// Updates match on BANK, TABLENAME and COLUMNNAME; bank and table come from the first
			// record only, since the loop changes just column, flag and user id, so all records
			// are taken to share one bank and table.
			statements.add("Update MASTERACCESS set HOMODIFIABLE='"+escapeLiteral(str)+"',USERID='"+escapeLiteral(userid)+"' where BANK='"+escapeLiteral(strBank)+"' AND TABLENAME='" + escapeLiteral(tableName) + "' AND COLUMNNAME='"+escapeLiteral(columnName)+"'");
			
			while(it.hasNext())
			{
				key = (String)it.next();
				HashMap val = (HashMap)newRecordsHash.get(key);
				columnName = (String)val.get("COLUMNNAME");
				str = (String)val.get("HOMODIFIABLE");
				userid = (String)val.get("USERID");
				statements.add("Update MASTERACCESS set HOMODIFIABLE='"+escapeLiteral(str)+"',USERID='"+escapeLiteral(userid)+"' where BANK='"+escapeLiteral(strBank)+"' AND TABLENAME='" + escapeLiteral(tableName) + "' AND COLUMNNAME='"+escapeLiteral(columnName)+"'");
			}
			
			int executeBatch[] = dataCtlr.executeBatch(statements);
			//Checking whether statement has executed properly or not
			for (int i = 0; i < executeBatch.length; i++) 
			{
    			if (executeBatch[i] == 0)
    				return xmlProcessor.generateExceptionXML(new Exception("UPDATEFAIL"));
    		}

			// Called with the MOD code only after every update counted a row; exception XML from
			// it becomes UPDATEFAIL.
			performBranchString = performBranchOperation(parseString,"MOD"); 
			if(xmlProcessor.isException(performBranchString))
	        	return xmlProcessor.generateExceptionXML(new Exception("UPDATEFAIL"));
	        
	        String sysDate = "";
           	ArrayList updateAudit = new ArrayList();
		 	int flag1 = 1;

			RowSet nstrow = dataCtlr.getRowSet("select max(SERIALNO) srno from AUDITTRAIL");
			nstrow.next();
			long nstNextVal = nstrow.getLong("srno");

			SimpleDateFormat df = null;
		    df = new SimpleDateFormat ("dd-MMM-yyyy");

			String systdateSql = "select  CURRENTDAY from BRANCHPARAMETERS where BANK='"+escapeLiteral(strBank)+"' and BRANCH='"+escapeLiteral(strBranch)+"'";
					RowSet systdate = dataCtlr.getRowSet(systdateSql);
					String sysDt = "";
					if(systdate.next()){
						sysDt = df.format(systdate.getDate("CURRENTDAY"));
					}
					else{
						sysDt = df.format(new Date());
					}
					
					java.util.Date now = new java.util.Date();
        	    	SimpleDateFormat df1=new SimpleDateFormat("hh:mm:ss a");
					String d = df1.format(now);
					
					String sysDate1 = sysDt+" "+d;
					
					long next = nstNextVal+1;
					
				Iterator keys = newRecordsHash.keySet().iterator();
				while(keys.hasNext()){
					key = (String)keys.next();
					HashMap newMethodArgs = (HashMap)newRecordsHash.get(key);
					// Column names are trimmed on both sides and compared ignoring case; a null
					// COLUMNNAME or HOMODIFIABLE throws NullPointerException and the call returns
					// exception XML.
					String newColName = ((String)newMethodArgs.get("COLUMNNAME")).trim();
					String newHomoDiffiable = (String)newMethodArgs.get("HOMODIFIABLE");
					Iterator oldKeys = result1.keySet().iterator();
					while(oldKeys.hasNext()) { 
						
						HashMap oldMethodArgs = (HashMap)result1.get((String)oldKeys.next());
						String oldColName = ((String)oldMethodArgs.get("COLUMNNAME")).trim();
						
						if(newColName.equalsIgnoreCase(oldColName)) { 
							String oldHomoDiffiable = ((String)oldMethodArgs.get("HOMODIFIABLE")).trim();
							// Unchanged flags are skipped, so audit rows exist only for real
							// changes. An old flag Y and a new flag N give two rows with
							// ChangeIndicator M: one holding old and new column names, one with Y
							// as OldValue and N as NewValue.
							if(newHomoDiffiable.equalsIgnoreCase(oldHomoDiffiable))
								continue;
							flag = true;
							String qry1 = "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,SERIALNO," +
									"TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId," +
									"AuthoriserID,MachineId,ChangeIndicator) values(to_Date(sysdate," +
									"'dd-MM-yyyy'),sysdate,'"+escapeLiteral(strBank)+"','"+escapeLiteral(strBranch)+"',"+next+",'"+escapeLiteral((String)newMethodArgs.get("TABLE"))+"'," +
									"'columnname','"+escapeLiteral(oldColName)+"'" +
									",'"+escapeLiteral(newColName)+"','"+sysDt+"'," +
									"'"+escapeLiteral((String)newMethodArgs.get("USERID"))+"'," +
									"'"+escapeLiteral((String)newMethodArgs.get("USERID"))+"'," +
									"'"+escapeLiteral((String)newMethodArgs.get("MACHINE"))+"'," +
									"'M')";
							
							String qry2 = "Insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,SERIALNO," +
							"TableName, ColumnName,OldValue,NewValue,ApplicationDate,OperatorId," +
							"AuthoriserID,MachineId,ChangeIndicator) values(to_Date(sysdate," +
							"'dd-MM-yyyy'),sysdate,'"+escapeLiteral(strBank)+"','"+escapeLiteral(strBranch)+"',"+next+",'"+escapeLiteral((String)newMethodArgs.get("TABLE"))+"'," +
							"'HOMODIFIABLE','"+escapeLiteral(oldHomoDiffiable)+"','"+escapeLiteral(newHomoDiffiable)+"','"+sysDt+"'," +
							"'"+escapeLiteral((String)newMethodArgs.get("USERID"))+"'," +
							"'"+escapeLiteral((String)newMethodArgs.get("USERID"))+"'," +
						    "'"+escapeLiteral((String)newMethodArgs.get("MACHINE"))+"'," +
							"'M')";
							updateAudit.add(qry1);
							updateAudit.add(qry2);
						}
					}
				}
				// Stays false when no flag changed, and then no audit batch is sent.
				if(flag){
					int retVal[] = dataCtlr.executeBatch(updateAudit);
			//Checking whether statement has executed properly or not
					for (int p = 0; p < retVal.length; p++)
					{
						if (retVal[p] == 0)
							return xmlProcessor.generateExceptionXML(new Exception("INSERTFAIL"));
					}
				}
			}//end of op.equalsIgnoreCase("MODIFY")

	}//end of try
	catch(Exception _ex)
	{
		// Any failure after the bean was created, such as SQL errors or missing keys, is printed
		// and returned as exception XML.
		_ex.printStackTrace();
		return xmlProcessor.generateExceptionXML(_ex);
	}
	finally
	{
	   xmlProcessor = null;
	}
	return "";
}

/**
 * This method fetches the MASTERACCESS settings of a table as XML.
 */

public String getParameters(String XMLString) throws Exception
{
	RowSet result = null;
	String[] resultSet = new String[2];
	XMLOutputter outp = null;
	xmlProcessor = new XMLProcessor();
	String bank;
	String tablename;
	try
	{
		dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dataCtlr = dataCtlrHome.create();
		String op = "";
		tablename = "";
		bank = "";
		String branch = "";
		String columnName = "";
		String HOMODIFIABLE ="";
		String querry = "";	
	}
	catch(Exception e)
		{
		return xmlProcessor.generateExceptionXML(e);
		}
	try
	{
		xmlProcessor.setDatamateDoc();
		xmlProcessor.setTransaction("MASTERACCESS");
		xmlProcessor.setParseDoc(XMLString);
		// Reads the NEW record; BANK and TABLENAME stay empty strings when absent.
		HashMap result1 = xmlProcessor.getChildElements("MASTERACCESS");
		HashMap values = (HashMap)result1.get("NEW");		
		if(values.containsKey("BANK"))
		{
			bank = (String)values.get("BANK");
		}
		if(values.containsKey("TABLENAME"))
		{
			tablename = (String)values.get("TABLENAME");
		}
		String querry ="Select columnname,homodifiable from MASTERACCESS where BANK='"+escapeLiteral(bank)+"' AND TABLENAME='"+escapeLiteral(tablename)+"'";
		result = dataCtlr.getRowSet(querry);
		String strXML = "";
		// Without MASTERACCESS rows the table name goes into SQL as an identifier, so it must be
		// non-null and hold only letters, digits, _, $, # and dots, else INVALIDTABLENAME. The
		// where 1=2 query returns no rows, but its metadata lists the table's columns.
		if(!result.next())
		{
			if(tablename == null || !tablename.matches("[A-Za-z0-9_$#.]+"))
				throw new Exception("INVALIDTABLENAME");
			querry = "Select * from "+tablename+" where 1=2";
			result = dataCtlr.getRowSet(querry);
			strXML = generateRowWiseXML(result);
			HashMap opp = new HashMap();
			// INSERT marks the returned rows as defaults, matching the INSERT branch of
			// setParameters.
			opp.put("OPERATION","INSERT");
			xmlProcessor.setMasterAttributes(opp);
		}
		else
		{
			HashMap opp = new HashMap();
			opp.put("OPERATION","MODIFY");
			xmlProcessor.setMasterAttributes(opp);
			// next() above already moved onto the first row, so the cursor is rewound to keep that
			// row in the output.
			result.beforeFirst();
			strXML = xmlProcessor.buildResultSet(result,"MASTERACCESS");
		}
		resultSet[0] = xmlProcessor.fetchXML(strXML);
	}// end try
	catch(Exception e)
	{
		return xmlProcessor.generateExceptionXML(e);	
	}
	finally
	{
		result = null;
		dataCtlrHome = null;
		xmlProcessor = null;
	}
	return resultSet[0];
}
/**
 * Builds a MASTERACCESSRS document with one ROW per metadata column, each marked KEYS=NEW and
 * holding the column name and a default HOMODIFIABLE of N, in the MCS.NAMESPACE namespace. JDBC
 * numbers columns from 1; columns ID and NAME give two ROW elements, and only metadata is read, so
 * the result needs no rows.
 */
public String generateRowWiseXML(ResultSet result) throws Exception
{
	Element root = null;
	Document doc = null;
	Element command = null;
	Element key = null;
	String mainTag = "MASTERACCESSRS";
	String outputString = "";
	XMLOutputter xmlo = null;
	ByteArrayOutputStream bos = null;
	ResultSetMetaData mtdt = result.getMetaData();
	try
	{
		root = new Element(mainTag,ApplicationSettings.getProperty("MCS.NAMESPACE"));
		doc = new Document(root);
		for(int i = 1;i <= mtdt.getColumnCount();i++)
		{
			command=new Element("ROW",ApplicationSettings.getProperty("MCS.NAMESPACE"));
			root.addContent(command);
			command.setAttribute("KEYS","NEW");
			Element temp1 = new Element("COLUMNNAME",ApplicationSettings.getProperty("MCS.NAMESPACE"));
			Element temp2 = new Element("HOMODIFIABLE",ApplicationSettings.getProperty("MCS.NAMESPACE"));
			command.addContent(temp1);	
			command.addContent(temp2);
			temp1.addContent(mtdt.getColumnName(i));
			temp2.addContent("N");
		}	
		xmlo = new XMLOutputter();
		try
		{
			bos = new ByteArrayOutputStream();
			xmlo. output(doc,bos);
			// toString decodes the bytes with the platform default charset.
			outputString = bos.toString();
			
		}
		catch(Exception _ex)
		{
			_ex.printStackTrace();
			// Printed and rethrown unchanged; getParameters turns it into exception XML.
			throw _ex;
		}
	}
	catch(Exception e)
	{
		e.printStackTrace();
		throw e;
	}
	return outputString;
}


}
