package dm.ejb.cust;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/*
 * Session bean that maintains customer records: adding and modifying customer
 * addresses, writing audit trail rows for each changed field, and reading
 * contact rows for a customer.
 */
public class AddModCustIdCtlrEJB implements SessionBean  
{

  // Inclusion of other referenced objects
   
  private DataCtlr dataCtlr;
 private ValidatorCtlr validatorCtlr;
  public static Class beanClass;
  
public boolean addAddressDet(Hashtable addressInfo,Hashtable sessionInfo) throws Exception
	{
		String bkCd=sqlText((String) sessionInfo.get("ParentBank"));
		String brCd=sqlText((String) sessionInfo.get("ParentBranch"));
		// Module and scheme stay empty, so the address and its audit row store empty strings for
		// them.
		String mdlCd="";
		String sCd="";  
		String oprtrId=sqlText((String) sessionInfo.get("UserCode"));
		String custId=sqlText((String) sessionInfo.get("CustID"));
		// The casts and lookups above run before the try, so a missing ISN or a non-String value
		// throws directly rather than as an EJBException.
		long isn=((Long) sessionInfo.get("ISN")).longValue();
		String addType=sqlText((String)addressInfo.get("AddressType"));
		String addr1=sqlText((String)addressInfo.get("Address1"));
		String addr2=sqlText((String)addressInfo.get("Address2"));
		String addr3=sqlText((String)addressInfo.get("Address3"));
		String city=sqlText((String)addressInfo.get("City"));
		String pinCd=sqlText((String)addressInfo.get("PinCode"));
		String stCd=sqlText((String)addressInfo.get("StateCode"));
		String cntryCd=sqlText((String)addressInfo.get("CountryCode"));
		String appDt=sqlText((String)addressInfo.get("AppliedDate"));
		
										
		try
		{											
		int srlNo=0;
			// ISN is a long and goes into the SQL unquoted, so it needs no escaping.
			String selStr ="Select max(srlno) from addresses where ISN = "+isn+"" ;			
	 
		RowSet addRowSet=dataCtlr.getRowSet(selStr);
		try
		{
			validatorCtlr.valCheckRowSet(addRowSet);
			addRowSet.first();			        
			// The next serial number is the highest existing one plus one: a maximum of 3 gives 4.
			// A SQL NULL maximum reads as 0 through getInt, so the first address gets 1.
			srlNo =addRowSet.getInt(1)+ 1;		
		}
		catch(Exception e)
		{
			// serial number stays 0 when no row can be read
		}
		
		String insertStr=" Insert into " ;
		insertStr+=" Addresses";
		insertStr +="(";
		insertStr += "ISN, ";
		insertStr += "ADDRESSTYPE, ";
		insertStr += "SRLNO, ";
		insertStr += "ADDRESS1 ,";
		insertStr += "ADDRESS2, ";
		insertStr += "ADDRESS3,";
		insertStr += "CITY,";
		insertStr += "PINCODE,";
		insertStr += "STATECODE,";
		insertStr += "COUNTRYCODE, ";
		insertStr += "BANK, ";
		insertStr += "BRANCH,";
		insertStr += "MODULE,";
		insertStr += "SCHEME, ";
		insertStr += "ACCOUNTNO, ";
		insertStr += "CUSTOMERID)";
		insertStr += " values (";
		insertStr += isn +",'";
		insertStr += addType +"'," ;
		insertStr += srlNo + ",'";
		insertStr += addr1 +"','";
		insertStr += addr2 +"','";
		insertStr += addr3 +"','";
		insertStr += city +"','";
		insertStr += pinCd +"','";
		insertStr += stCd +"','";
		insertStr += cntryCd +"','";
		insertStr += bkCd +"','";
		insertStr += brCd +"','";
		insertStr += mdlCd +"','";
		insertStr += sCd +"',";
		// Concatenating a null reference yields the text null, so ACCOUNTNO gets SQL NULL rather
		// than a quoted string.
		insertStr += null +",'";
		insertStr += custId +"')";
		
		// summary of the inserted values, stored as the audit trail's new value
		String strnew=" New value (" ;
		strnew +=  isn+ "," ;
		strnew += addType +"," ;
		strnew += srlNo+ ",";
		strnew += addr1 +",";
		strnew += addr2 +",";
		strnew += addr3 +","; 
		strnew += city+","; 
		strnew += pinCd+","; 
		strnew += stCd+","; 
		strnew += cntryCd +","; 
		strnew += bkCd +","; 
		strnew += brCd +",";
		strnew += mdlCd +",";
		strnew += sCd +",";
		strnew += null +","; 
		
		strnew += custId +")";
			
		int nRecs = dataCtlr.addNewRecord(insertStr);
			if(nRecs == 1)
		{ 
		
			SimpleDateFormat formatter= new SimpleDateFormat("dd-MMM-yyyy ");							
			Date currdate = new Date();
			String sysTime = formatter.format(currdate) ;					
			// Appends the closing quote of the SYSTEMDATE literal opened by "values('" and fills
			// SYSTEMTIME from the database clock. The Java formatter supplies only the date, using
			// the JVM's default locale for the month name, with its trailing space kept inside the
			// literal.
			sysTime=sysTime+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";
			String machineId = "";	
			// This records the address of the host running the bean, not of the caller.
			machineId += InetAddress.getLocalHost().getHostAddress();
			String newVal1 = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newVal1 +="CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newVal1 += "MACHINEID) ";
			newVal1 += " values('"+sysTime ;
			newVal1 += ",'"+bkCd +"','" ; 
			newVal1 += brCd +"','"; 
			newVal1 += mdlCd +"','"; 
			newVal1 += sCd +"',";
			// These two unquoted nulls fill ACCOUNTNO and ACCOUNTISN with SQL NULL; the later null
			// fills AUTHORISERID the same way.
			newVal1 += null +"," ; 
			newVal1 += null+"," ; 
			newVal1 += isn+"," ;
			newVal1 += srlNo+",'";
			// A new address has no prior state, so one row with column 'all' stands for the whole
			// record.
			newVal1 +="Addresses','all','no old value'" + ",'" ;
			newVal1 += strnew+"','"+oprtrId+"'," ;
			newVal1 += null+",'"+appDt+"','";
			newVal1 += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newVal1);
				if(nrds  == 1)
				return true;
			else
				return false;
		}
		else
			return false;
		}
		catch(Exception e)			{
			// Every failure inside the try, including audit failures thrown as exceptions, becomes
			// this one message, and the original cause is not kept.
			throw new EJBException("Addtion For New Customer Address Details Fails");
			}
	}	// end of Adding Address  Detais  
	
	
/*************** This is to Modify Address Details for Existing customer
	* @param 		Hashtable,Hashtable,Hashtable
		* @return 		true or false 
		* @exception 	EJBException 
*****************************************************************************************/
	
	public boolean modifyAddressDet(Hashtable oldInfo,Hashtable newInfo,Hashtable sessionInfo) throws Exception
	{
		String bkCd=sqlText((String) sessionInfo.get("ParentBank"));
		String brCd=sqlText((String) sessionInfo.get("ParentBranch"));
		String mdlCd=sqlText((String) sessionInfo.get("Module"));
		String sCd=sqlText((String) sessionInfo.get("Scheme"));
		String oprtrId=sqlText((String) sessionInfo.get("UserCode"));
		String custId=sqlText((String) sessionInfo.get("CustID"));
		long isn=((Long) sessionInfo.get("ISN")).longValue();
		// The application date comes from the session here, but from the address table as
		// AppliedDate when adding.
		String appnDt=sqlText((String) sessionInfo.get("ApplicationDate"));
		
		String nAddType=sqlText((String)newInfo.get("AddressType"));
		String nAddr1=sqlText((String)newInfo.get("Address1"));
		String nAddr2=sqlText((String)newInfo.get("Address2"));
		String nAddr3=sqlText((String)newInfo.get("Address3"));
		// The new and old tables use the key CityName, whereas addAddressDet reads City.
		String nCity=sqlText((String)newInfo.get("CityName"));
		String nPinCd=sqlText((String)newInfo.get("PinCode"));
		String nstCd=sqlText((String)newInfo.get("StateCode"));
		String ncntCd=sqlText((String)newInfo.get("CountryCode"));
		
		int oSrlNo=((Integer) oldInfo.get("SrNo")).intValue();
		String oAddType=sqlText((String)oldInfo.get("AddressType"));
		String oAddr1=sqlText((String)oldInfo.get("Address1"));
		String oAddr2=sqlText((String)oldInfo.get("Address2"));
		String oAddr3=sqlText((String)oldInfo.get("Address3"));
		String oCity=sqlText((String)oldInfo.get("CityName"));
		String oPinCd=sqlText((String)oldInfo.get("PinCode"));
		String ostCd=sqlText((String)oldInfo.get("StateCode"));
		String ocntCd=sqlText((String)oldInfo.get("CountryCode"));
					
		try
		{
			String modStr="Update Addresses " ;
			modStr += " set ADDRESSTYPE ='"+nAddType +"',";
			modStr += " ADDRESS1='"+nAddr1+"',";
			modStr += " ADDRESS2= '"+nAddr2+"',";
			modStr += " ADDRESS3= '"+nAddr3+"'";
			modStr += ",CITY='"+nCity+"',";
			modStr += "PINCODE= '"+nPinCd+"',";
			modStr += " STATECODE= '"+nstCd+"'";
			modStr += ",COUNTRYCODE='"+ncntCd+"'";
			modStr += " where ";
			// SRLNO is matched as a quoted literal and the branch is not part of the match. Only
			// one matched row counts as success.
			modStr += "  SRLNO='"+oSrlNo+"' and Bank ='"+bkCd+"'";
			modStr += " and ISN ="+isn+"";
	
		int nRecs =dataCtlr.updateRecord(modStr);
				
		// Zero matched rows, or more than one, returns false with no audit rows written. This
		// method issues no rollback of the update itself.
		if(nRecs == 1)
		{
			
			SimpleDateFormat formatter= new SimpleDateFormat("dd-MMM-yyyy ");	 						
			Date currdate = new Date();
			String sysTime = formatter.format(currdate) ;					
			sysTime=sysTime+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')";
			String machineId = ""; 
			machineId += InetAddress.getLocalHost().getHostAddress();
			// one audit trail row for each changed column
			if(!nAddType.equals(oAddType))
			{ 
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID) ";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','AddressType','"+oAddType +"'" + "," ;
			newInsrt += "'" + nAddType +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newInsrt);
			
			// A failed audit insert returns false at once, so the remaining columns get no audit
			// row. Audit rows already written stay as issued.
			if(nrds  != 1)
				return false;
			}
			if(!nAddr1.equals(oAddr1))
			{
			
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID)";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','Address1','"+oAddr1+"'" + "," ;
			newInsrt += "'" + nAddr1 +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
			}
			if(!nAddr2.equals(oAddr2))
			{
			
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID)";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','Address2','"+oAddr2+"'" + "," ;
			newInsrt += "'" + nAddr2 +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
			}
			if(!nAddr3.equals(oAddr3))
			{
				
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID)";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','Address3','"+oAddr3+"'" + "," ;
			newInsrt += "'" + nAddr3 +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
			}
			
			if(!nCity.equals(oCity))
			{
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID)";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','City','"+oCity+"'" + "," ;
			newInsrt += "'" + nCity +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
			}
			
			if(!nPinCd.equals(oPinCd))
			{
			 
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID) ";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','PinCode','"+oPinCd+"'" + "," ;
			newInsrt += "'" + nPinCd +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
				
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
			}
				
			if(!nstCd.equals(ostCd))
			{
			
			String newInsrt =	"insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID) ";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','StateCode','"+ostCd+"'" + "," ;
			newInsrt += "'" + nstCd +"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
				
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
				
			}
			if(!ncntCd.equals(ocntCd))
			{
				
			String newInsrt =	"insert into  audittrail (SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,ACCOUNTNO, ACCOUNTISN,";
			newInsrt+=			"CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, ";
			newInsrt+= 			"MACHINEID)";
			newInsrt += " values('"+sysTime ;
			newInsrt += ",'"+bkCd +"','" ; 
			newInsrt += brCd +"','"; 
			newInsrt += mdlCd +"','"; 
			newInsrt += sCd +"',";
			newInsrt += null +"," ; 
			newInsrt += null+"," ; 
			newInsrt += isn+"," ;
			newInsrt += oSrlNo+",'";
			newInsrt +="Addresses','CountryCode','"+ocntCd+"'" + "," ;
			newInsrt += "'" + ncntCd+"','"+oprtrId+"',";
			newInsrt += null+",'"+appnDt+"','";
			newInsrt += machineId+"')";
				
			int nrds = dataCtlr.addNewRecord(newInsrt);
			if(nrds  != 1)
				return false;
				
			}
			
			return true;
		}
				
		else
			return false;
		
		}
		catch(Exception e)	{
								throw new EJBException("FAIL TO MODIFY ADDRESS DETAILS");
							}
				
		}	// end of Modifying Address  Detais  
		
		
	/*************** This is to Retrive ContactsInfo Details for Existing Customer
		 * @param 		String,String,String,long
		 * @return 		Vector
		 * @exception 	EJBException
	*****************************************************************************************/
	
	public Vector getContactsInfo(String custId, String bkCd,String brCd,long isn) throws Exception
	{
		Vector colInfo=null;
		int j = 0;		
		colInfo = new Vector();
		int cnt=0;
		int rowCnt=0;
		try
		{
			int i =1;
			
			String newStr = "Select * from ";
			newStr += " Contacts where ISN =";
			newStr += isn;
			newStr += " and Bank ="+"'"+sqlText(bkCd)+"' and Branch ="+"'"+sqlText(brCd)+"' ";
			newStr += " order by CONTACTSRLNO ";
			RowSet contactRowSet=dataCtlr.getRowSet(newStr);
			try
				{
				validatorCtlr.valCheckRowSet(contactRowSet);
				}
				 catch (Exception e)
				{
					// This EJBException is caught by the outer catch below and rethrown with the
					// same message.
					throw new EJBException("No Contact Details Exeist For Entered Customer");
				}
			contactRowSet.beforeFirst();
				// Rows are flattened into one Vector with ten columns per row, so 3 rows give 30
				// elements, and row r, column k sits at index r*10 + k - 1. Contacts must have at
				// least ten columns, or getString throws.
				while(contactRowSet.next())
				{
				for (int k=1; k<=10; k++)
					colInfo.addElement(contactRowSet.getString(k));
				}
				return colInfo;
		}
		catch(Exception e)	{
								throw new EJBException(e.getMessage());
							}
	}	// end of retrieving ContactsInfo  Detais  

	public RowSet getContactsInfoNew(String custId, String bkCd,String brCd,long isn) throws Exception
	{
		Vector colInfo=null;
		int j = 0;		
		int cnt=0;
		int rowCnt=0;
			int i =1;
			
			String newStr = "Select * from ";
			newStr += " Contacts where ISN =";
			newStr += isn;
			
			// Unlike getContactsInfo, this filters by ISN only, ignoring bank and branch. It
			// returns the row set itself, so the caller owns the cursor position.
			newStr += " order by CONTACTSRLNO";
			RowSet contactRowSet=dataCtlr.getRowSet(newStr);
			try
				{
				validatorCtlr.valCheckRowSet(contactRowSet);
				}
				 catch (Exception e)
				{
					throw new EJBException("No Contact Details Exeist For Entered Customer");
				}
			// Exceptions from getRowSet are not wrapped here and reach the caller as thrown.
			return contactRowSet;
}

	/**
	 * Doubles every single quote so the value can sit inside a '...' SQL literal; for example
	 * O'Brien becomes O''Brien. A null input returns null, and concatenating that null later
	 * writes the word null into the SQL text.
	 */
	private static String sqlText(String value)
	{
		if (value == null)
			return null;
		StringBuffer buf = new StringBuffer(value.length());
		for (int n = 0; n < value.length(); n++)
		{
			char c = value.charAt(n);
			if (c == '\'')
				buf.append('\'');
			buf.append(c);
		}
		return buf.toString();
	}


}
