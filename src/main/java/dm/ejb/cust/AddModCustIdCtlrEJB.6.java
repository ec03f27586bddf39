package dm.ejb.cust;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.persist.cust.Customer;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/***
 * Bean implementation class for Enterprise Bean: AddModCustIdCtlrEJB  **/
public class 
 AddModCustIdCtlrEJB  implements SessionBean
{
	private  DataCtlr dataCtlr;
	private  ValidatorCtlr validatorCtlr;
	/**
	 * The year argument is an offset from 1900, so -1900 gives year 0; month 0 is January and day
	 * 1 is the first. getShareHolderInfo returns this date when a row has no APPLIEDDATE.
	 */
	private final  Date defaultDate = new Date(-1900,00,01);
	public  static Class beanClass;




	/*******************************************************************************************************************************
	Adds a customer from a Hashtable of attributes; the status defaults to "P" unless "acctStatus" is given.
	*********************************************************************************************************************************/

	public boolean addNewCust(Hashtable NewCustomerAttributes)  throws Exception
	{
		String bank = null;
		String branch = null;
		String custType = null;
		String name = null;
		String custId = null;
		long custIsn=0;
		String userId = null;
		String acctStatus = null;
		try
		{
			bank=(String)NewCustomerAttributes.get("ParentBank");
			branch =(String)NewCustomerAttributes.get("ParentBranch");
			custType =(String)NewCustomerAttributes.get("CustType");
			name = (String)NewCustomerAttributes.get("CustName");
			custId = (String)NewCustomerAttributes.get("CustID");
			// This read sits outside the inner try, so a missing or non-Long ISN throws
			// NullPointerException or ClassCastException unwrapped. Failures from the query and
			// insert become EJBException.
			custIsn = ((Long)NewCustomerAttributes.get("ISN")).longValue();
			userId = (String)NewCustomerAttributes.get("UserCode");
			acctStatus="P";
			// A Hashtable cannot hold null values, so if the key is present the status is a
			// non-null String.
			if (NewCustomerAttributes.containsKey("acctStatus"))
			{
				acctStatus= (String)NewCustomerAttributes.get("acctStatus");
			}
	
			String baseCurr="";
			String currDate ="";
		try
		{
			String srtCurrentDay = "SELECT CURRENTDAY,BASECURRENCY  FROM BRANCHPARAMETERS where BANK='"+escapeSql(bank)+"'and  BRANCH='"+escapeSql(branch)+"'";
			RowSet rowSet= dataCtlr.getRowSet(srtCurrentDay) ;
        		validatorCtlr.valCheckRowSet(rowSet);
	      	rowSet.beforeFirst();
			// If several branch rows match, the last one's CURRENTDAY wins. If none match,
			// currDate stays "" and an empty DateCreated literal is inserted.
			while (rowSet.next()) 
	       { 
		  		java.sql.Date currentDay = rowSet.getDate("CURRENTDAY");	
				// The pattern has a trailing space and uses the JVM default locale for the month
				// abbreviation. The database must accept that form when it reads it as a date.
				SimpleDateFormat sdfd=new SimpleDateFormat("dd-MMM-yyyy ");
				currDate = sdfd.format(currentDay);
	   }
		
			String  srtInsert = "INSERT INTO CUSTOMER"+
						"(Bank,CustomerId,CustomerISN,CustomerType,Name,"+
						"DateCreated,TimeCreated,UserID,Status,masterbranch,createdatbranch)"+
						"VALUES ";
						// A missing String attribute reaches the SQL as the text null. escapeSql
						// passes null through and string concatenation then writes "null", which
						// ends up inside quotes. custIsn is numeric and goes in unquoted.
						srtInsert=srtInsert+"('"+escapeSql(bank)+"','"+escapeSql(custId)+"',"+custIsn; 
						srtInsert=srtInsert+",'"+escapeSql(custType)+"','"+escapeSql(name)+"',"+"'"+currDate+"'";
						// Only the database server's clock time is taken, in 12-hour form with an
						// am/pm marker. The date part of sysdate is dropped.
						srtInsert=srtInsert+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')"; 
						srtInsert=srtInsert+",'"+escapeSql(userId)+"','"+escapeSql(acctStatus)+"',";
						srtInsert=srtInsert+"'"+escapeSql(branch)+"','"+escapeSql(branch)+"')";
						dataCtlr.addNewRecord(srtInsert);
		}
		catch (Exception ex)
		{
	   	// The original exception is not attached, so callers see only this message.
	   	throw new EJBException("Fail To Add In To Customer Table");
		} 
		} // try
	    finally
	    {
			 bank=null;
			 branch =null;
			 custType =null;
			 name = null; 
			 custId = null;
			 custIsn=0;
			 userId = null;
			 acctStatus = null;
		}
		return true;
	}





	/**
	 * This overload always writes status "P". The master branch is used both for the
	 * branch-parameter lookup and for masterbranch and createdatbranch.
	 */
	public boolean addNewCust(Customer customer)  throws Exception
	{
		
		String bank=null;
		String branch =null;
		String custType =null;
		String name = null; 
		String custId = null;
		long custIsn=0;
		String userId = null;
			bank=customer.getBank();
			branch =customer.getMasterBranch();
			custType =customer.getCustType();
			name = customer.getName();
			custId = customer.getCustId();
			custIsn = customer.getCustIsn();
			userId = customer.getUserId();
			String baseCurr="";
			String currDate ="";
			RowSet rowSet =null;
		try
		{
			String srtCurrentDay = "SELECT CURRENTDAY,BASECURRENCY  FROM BRANCHPARAMETERS where BANK='"+escapeSql(bank)+"'and  BRANCH='"+escapeSql(branch)+"'";
			rowSet= dataCtlr.getRowSet(srtCurrentDay) ;
        	validatorCtlr.valCheckRowSet(rowSet);
	      	rowSet.beforeFirst();
			while (rowSet.next()) 
	       { 
		  		java.sql.Date currentDay = rowSet.getDate("CURRENTDAY");	
				SimpleDateFormat sdfd=new SimpleDateFormat("dd-MMM-yyyy ");
				currDate = sdfd.format(currentDay);
		   }
		
			String  srtInsert = "INSERT INTO CUSTOMER"+
						"(Bank,CustomerId,CustomerISN,CustomerType,Name,"+
						"DateCreated,TimeCreated,UserID,Status,masterbranch,createdatbranch)"+
						"VALUES ";
						srtInsert=srtInsert+"('"+escapeSql(bank)+"','"+escapeSql(custId)+"',"+custIsn; 
						srtInsert=srtInsert+",'"+escapeSql(custType)+"','"+escapeSql(name)+"',"+"'"+currDate+"'";
						srtInsert=srtInsert+",to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')"; 
						srtInsert=srtInsert+",'"+escapeSql(userId)+"','P',";
						srtInsert=srtInsert+"'"+escapeSql(branch)+"','"+escapeSql(branch)+"')";
						dataCtlr.addNewRecord(srtInsert);
		}
		catch (Exception ex)
		{
	   	throw new EJBException("Fail To Add In To Customer Table");
		} 
		return true;
	}
	
	
	
	
	/*******************************************************************************************************************************
	Adds the entered customer details to the CustomerNew table, taking them from a Hashtable of attributes.
	The overloaded version below does the same for a Customer instance.
	*********************************************************************************************************************************/
	public boolean addNewCustomerRecord(Hashtable NewCustomerAttributes)  throws Exception
	{
		String bank=null;
		String branch =null;
		String custType =null;
		String name = null; 
		String custId = null;
		long isn=0;
		String userId = null;
		String currDate ="";
		String baseCurr="";

				bank = (String)NewCustomerAttributes.get("ParentBank");
				branch = (String)NewCustomerAttributes.get("ParentBranch");
				custType = (String)NewCustomerAttributes.get("CustType");
				name = (String)NewCustomerAttributes.get("CustName");
				custId = (String)NewCustomerAttributes.get("CustID");
				isn = ((Long)NewCustomerAttributes.get("ISN")).longValue();
				userId = (String)NewCustomerAttributes.get("UserCode");
				// If DetailsEntered is absent, the text null is stored in quotes.
				String enteredDetails = (String)NewCustomerAttributes.get("DetailsEntered");
		
		try
		{
				baseCurr="";
				currDate ="";
				RowSet rowSet =null;
				
                            String srtCurrentDay = "SELECT CURRENTDAY,BASECURRENCY  FROM BRANCHPARAMETERS where BANK='"+escapeSql(bank)+"'and  BRANCH='"+escapeSql(branch)+"'";
			rowSet= dataCtlr.getRowSet(srtCurrentDay) ;
        	validatorCtlr.valCheckRowSet(rowSet);
	      	rowSet.beforeFirst();

			while (rowSet.next()) 
	       { 
		  		java.sql.Date currentDay = rowSet.getDate("CURRENTDAY");	
				SimpleDateFormat sdfd=new SimpleDateFormat("dd-MMM-yyyy ");
				currDate = sdfd.format(currentDay);
		   }
			
			String  srtInsert = "";
			
			srtInsert = "INSERT INTO CustomerNew (Bank,Branch,CustomerId,CustomerISN,Name,EnteredDate,DetailsEntered)";
			srtInsert = srtInsert + "VALUES ";
			srtInsert =srtInsert+ "('"+escapeSql(bank)+"','"+escapeSql(branch)+"','"+escapeSql(custId)+"',"+isn; 
			srtInsert =srtInsert+",'"+escapeSql(name)+"','"+currDate+"','"+escapeSql(enteredDetails)+"')";
		
					dataCtlr.addNewRecord(srtInsert);
                } // try
		catch(Exception e)
		{
			   throw new EJBException("ADDITIONS OF NEW CUSTOMER FAILS");
		}
	    finally
	    {
			 bank=null;
			 branch =null;
			 custType =null;
			 name = null; 
			 custId = null;
			 isn=0;
			 userId = null;
			 currDate =null;
			 baseCurr=null;
		}
	   
		  
		return true;
	}






public boolean addNewCustomerRecord(Customer custInstance,String enteredDetails)  throws Exception
	{
		String bank=null;
		String branch =null;
		String custType =null;
		String name = null; 
		String custId = null;
		long isn=0;
		String userId = null;
				bank = custInstance.getBank();
				branch = custInstance.getMasterBranch();
				custType = custInstance.getCustType();
				name = custInstance.getName();
				custId = custInstance.getCustId();
				isn = custInstance.getCustIsn();
				userId = custInstance.getUserId();
		try
		{
				String baseCurr="";
				String currDate ="";
				RowSet rowSet =null;


			String srtCurrentDay = "SELECT CURRENTDAY,BASECURRENCY  FROM BRANCHPARAMETERS where BANK='"+escapeSql(bank)+"'and  BRANCH='"+escapeSql(branch)+"'";
			rowSet= dataCtlr.getRowSet(srtCurrentDay) ;
        	        validatorCtlr.valCheckRowSet(rowSet);
	      	        rowSet.beforeFirst();
			while (rowSet.next()) 
	       { 
		  		java.sql.Date currentDay = rowSet.getDate("CURRENTDAY");	
				SimpleDateFormat sdfd=new SimpleDateFormat("dd-MMM-yyyy ");
				currDate = sdfd.format(currentDay);
		 	   }
			String  srtInsert = "";
			
			srtInsert = "INSERT INTO CustomerNew (Bank,Branch,CustomerId,CustomerISN,Name,EnteredDate,DetailsEntered)";
			srtInsert = srtInsert + "VALUES ";
			srtInsert =srtInsert+ "('"+escapeSql(bank)+"','"+escapeSql(branch)+"','"+escapeSql(custId)+"',"+isn; 
			srtInsert =srtInsert+",'"+escapeSql(name)+"','"+currDate+"','"+escapeSql(enteredDetails)+"')";
		
					dataCtlr.addNewRecord(srtInsert);
                } // try
		catch(Exception e)
		{
		       
			   throw new EJBException("ADDITION OF NEW CUSTOMER FAILS");
			} 
		  
		return true;
	}






	
	/**
	 * The Vector is flat, with five elements per share-holding row in this order: Long ISN, String
	 * holder type, String holder number, Date applied date, Integer share count. Callers must read
	 * it in steps of five.
	 */
	public Vector 
	 getShareHolderInfo(String accountType,String bank, long customerISN)throws Exception
	{
			String sqlStmt ="";
		sqlStmt =" Select * from CustShareHolding  ";
		sqlStmt =sqlStmt+"where CUSTOMERISN ="+customerISN+" and Bank ='"+escapeSql(bank)+"'";
		RowSet	shareRowSet = dataCtlr.getRowSet(sqlStmt);	
		try
		{
			validatorCtlr.valCheckRowSet(shareRowSet);
		    
		            Vector ivector = new Vector();
			    
			    while (shareRowSet.next()) 
				{ 
				    // getLong returns 0 for SQL NULL, so a null CUSTOMERISN comes out as 0.
				    if (new Long(shareRowSet.getLong("CUSTOMERISN")) != null)
				    	ivector.addElement(new Long(shareRowSet.getLong("CUSTOMERISN")));
				    	
				    else 
				    	ivector.addElement(new Long(0));
				    
				    
			    	// Null text columns become a single space, not an empty string.
			    	if (shareRowSet.getString("SHAREHOLDERTYPE") != null)
				    	ivector.addElement((String)shareRowSet.getString("SHAREHOLDERTYPE"));
				    	
				    else 
				    	ivector.addElement(" ");
				    	
			    	if (shareRowSet.getString("SHAREHOLDERNO") != null)
				    	ivector.addElement((String)shareRowSet.getString("SHAREHOLDERNO"));
				    	
				    else 
				    	ivector.addElement(" ");

			        
			        if (shareRowSet.getDate("APPLIEDDATE") != null)
				    	ivector.addElement((Date)(shareRowSet.getDate("APPLIEDDATE")));
				    	
				    else 
				    	ivector.addElement(defaultDate);
				    	
			    	// getInt returns 0 for SQL NULL, so a null share count comes out as 0.
			    	if (new Integer(shareRowSet.getInt("NOOFSHARES")) != null)
				    	ivector.addElement(new Integer(shareRowSet.getInt("NOOFSHARES")));
				    	
				    else 
				    	ivector.addElement(new Integer(0));
				    	
				    	
				} 
				return ivector;
		}
		catch(Exception e)
		{
			   throw new EJBException("No Share Holder Details Exeist For "+(" Entered Customer"));
			} 
	}

	public RowSet getShareHolderInfoNew(String accountType,String bank,long customerISN)throws Exception 
	{
	
	String sqlStmt ="";
	int i =1;
	int l =0;
	try
	{
		sqlStmt =" Select * from CustShareHolding  ";
		sqlStmt =sqlStmt+"where CUSTOMERISN ="+customerISN+" and Bank ='"+escapeSql(bank)+"'";
		RowSet	shareRowSet = dataCtlr.getRowSet(sqlStmt);

		try{
			validatorCtlr.valCheckRowSet(shareRowSet);
		   	return shareRowSet;
		}
		catch(Exception e)
		{
			throw new EJBException("No Share Holder Details Exeist For "+(" Entered Customer"));
		} 

	}
	catch(Exception e)
	{
		// Rewraps any failure. An EJBException from the inner catch keeps its message this way.
		throw new EJBException(e.getMessage());
	} 

	   
	}   

	public RowSet getAssetInfo(String bank,long customerISN)throws Exception 
	{
		
	String sqlStmt ="";
	int i =1;
	int l =0;
	try
	{
		sqlStmt =" Select * from CUSTOMERASSETS  ";
		sqlStmt =sqlStmt+ "where CUSTOMERISN ="+customerISN+" and Bank ='"+escapeSql(bank)+"'";
		RowSet	assetRowSet = dataCtlr.getRowSet(sqlStmt);


		try
		{
			validatorCtlr.valCheckRowSet(assetRowSet);
		    return assetRowSet;
		}
		catch(Exception e)
		{
			throw new EJBException("No Asset Details Exist For "+(" Entered Customer"));
		} 

	}
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	} 

	   
	}









/**
 * Assetdetails must hold an Integer SrlNo, a Double ASSETVALUE and an Integer YROFPURCHASE, and
 * Mainhash must hold a Long ISN. These casts run before the try, so a bad or missing value escapes
 * without being wrapped.
 */
public boolean  addCustAsset(Hashtable Assetdetails, Hashtable Mainhash)
throws Exception
{
		String 	bank 	= null;
		String 		branch  = null;
		
		long  		custisn 	 	= 0 ;
		String 		number  	 	= null; 
		String 		module  	 	= ""; 
		String 		scheme 	 	= ""; 
		String 		operatoremmid 	= null; 
		String 		authoriseid  	= null; 
		
	String assetcode="";

	int srlno = 0;

	double assetvalue =0.0;
	int yearofpurchase	= 0;

		    bank = (String)Mainhash.get("ParentBank");
			branch = (String)Mainhash.get("ParentBranch");
		  
			operatoremmid = (String)Mainhash.get("UserCode");
	
			number = (String)Mainhash.get("CustID");
			custisn = ((Long)Mainhash.get("ISN")).longValue();
			String appdate =(String) Mainhash.get("strAppliedDate") ;

		assetcode = (String)Assetdetails.get("AssetCode");
		srlno = ((Integer)Assetdetails.get("SrlNo")).intValue(); 
		assetvalue = ((Double)Assetdetails.get("ASSETVALUE")).doubleValue(); 
		yearofpurchase = ((Integer)Assetdetails.get("YROFPURCHASE")).intValue(); 

	try {
		
			String query  = "";
		
			query = "";
			query = "INSERT INTO CUSTOMERASSETS";
			query = query + " (BANK, CUSTOMERISN, ASSETCODE, SRLNO, ASSETVALUE, YROFPURCHASE)";
			query = query + " VALUES ";
			// A double concatenates in Java's shortest form, so 12345678.0 is written as
			// 1.2345678E7.
			query = query + "(" + "'" + escapeSql(bank) + "'" +","+custisn+","+"'" + escapeSql(assetcode) + "'" +","+ srlno + "," + assetvalue + "," +	yearofpurchase +")";
			
			String newValues ="";
			// The audit text joins the raw values with commas. It is escaped only when placed in
			// the audit insert.
			newValues = "New VALUES (" + bank + "," + custisn + "," +assetcode + "," +srlno + "," +assetvalue + "," + yearofpurchase + ")";

				// If the asset insert does not report exactly one row, no audit row is written.
				if(dataCtlr.addNewRecord(query) != 1)
						return false;



					RowSet  sssn = dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");

				   sssn.first();
				   sssn.getLong(1);
							   Date dat = new Date();
							   SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy ");
							   String currdate = sdf.format(dat);
							   String applicationdate="";
							  // This is the address of the host running the bean, not the caller's
							  // machine.
							  String mechineid=InetAddress.getLocalHost().getHostAddress();
							   
	

				String sqlStmt = "";
			    sqlStmt	= "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,"+
							"ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,COLUMNNAME,OLDVALUE, NEWVALUE,"+
							"OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)"+
							" values('"+currdate+"',to_date(to_char(sysdate,'hh:mi:ss pm'),"+
						"'hh:mi:ss pm'),"+"'"+escapeSql(bank)+"',"+"'"+escapeSql(branch)+"',";

						// account number and account ISN are stored as null
						sqlStmt=sqlStmt+"'"+module+"',"+"'"+scheme+"',"+"null,null,";
						// The columns map to CUSTOMERISN = custisn and SERIALNO = 0, followed by
						// the table name, the column name and the old value.
						sqlStmt=sqlStmt+custisn+",0,"+"'"+"CustomerAssets','all'"+
						",'no old value'";
						// authoriseid is still null at this point, so the quoted text null is
						// stored as AUTHORISERID.
						sqlStmt=sqlStmt+",'"+escapeSql(newValues)+"','"+escapeSql(operatoremmid)+"'"+","+"'"+authoriseid+"'";
						sqlStmt=sqlStmt+",'"+escapeSql(appdate)+"','"+mechineid+"')";
				// The asset row is written before the audit row. A false result here means the
				// audit insert did not report exactly one row.
				if( ( dataCtlr.addNewRecord(sqlStmt) == 1) )  
					return true;
				else
					return false;
	
	}
	catch (Exception ex)
	{
		// Any failure, including the audit insert or the host lookup, is reported only with this
		// message.
		throw new EJBException("FAIL TO ADD NEW CUSTOMER ASSETS");
	}
	
		
		
}

	// Doubles single quotes so a value can sit inside an SQL string literal; null stays null.
	private static String escapeSql(String value)
	{
		// For example, the value a'b becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}



}
