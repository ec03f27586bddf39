package dm.ejb.cust;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that inserts and reads Guarantors rows and records field-level changes to guarantor
 * and guardian details in AuditTrail. All SQL is built as text, so every caller-supplied string
 * passes through sqlLiteral before it is placed inside quotes.
 */
public class AddModCustIdCtlrEJB implements SessionBean
{
	 private DataCtlr dataCtlr;
	 private ValidatorCtlr validatorCtlr;
	 public static Class beanClass;

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
	 * O'Neil becomes O''Neil. A null comes back as null, and StringBuffer.append then writes the
	 * letters null between the quotes.
	 */
	private static String sqlLiteral(String strValue)
	{
		return strValue == null ? null : strValue.replace("'", "''");
	}
	
	/**
	 * Inserts one Guarantors row built from the two tables and returns true. It never returns
	 * false, and every failure leaves as an EJBException.
	 */
	public boolean addGuarantorDetails(Hashtable htGuarantorDetails,Hashtable htAccountDetails)throws Exception
	{
		String strParentBank			= (String)htAccountDetails.get("ParentBank");
		String strParentBranch		    = (String)htAccountDetails.get("ParentBranch");
		String strModule		        = (String)htAccountDetails.get("Module");
		String strScheme		        = (String)htAccountDetails.get("Scheme");	
		String strUserCode				= (String)htAccountDetails.get("UserCode");

		String strAccountNumber			= (String)htGuarantorDetails.get("AccountNumber");		
		// Casting the Object to a primitive unboxes it, so this entry must be a Long, and the int
		// entries below must be Integers. A missing key throws NullPointerException and any other
		// type throws ClassCastException, both before the try block.
		long  lGuarantorISN				= (long)htGuarantorDetails.get("AccountISN");
		String strCustNo				= (String)htGuarantorDetails.get("GuarantorCustId");
		long lInterestedPartyISN		= (long)htGuarantorDetails.get("GuarantorCustISN");
		String strInterestedPartyName	= (String)htGuarantorDetails.get("GuarantorName");
		// The key is spelled strEmoployeeName and must match the key the caller puts in the table;
		// modGuarantorDet reads the same key.
		String strEmployer				= (String)htGuarantorDetails.get("strEmoployeeName");
		
		String strDOBDate			    = (String)htGuarantorDetails.get("strDOBDate");
		int iSalaryIncome			    = (int)htGuarantorDetails.get("intSalaryIncome");
		int iNetworth					= (int)htGuarantorDetails.get("intNetworth");
		String strShareDetails			= (String)htGuarantorDetails.get("strShareDetails");
		String strShareDate				= (String)htGuarantorDetails.get("strShareDate");
		String strShareHolderType		= (String)htGuarantorDetails.get("strShareHolderType");
		String strShareNo				= (String)htGuarantorDetails.get("strShareNo");
		int iNoOfShare					= (int)htGuarantorDetails.get("intNoOfShare"); 
		try
		{
				StringBuffer sbfInsertBuffer = new StringBuffer();				
				strParentBank = sqlLiteral(strParentBank);
				strParentBranch = sqlLiteral(strParentBranch);
				strModule = sqlLiteral(strModule);
				strScheme = sqlLiteral(strScheme);
				strAccountNumber = sqlLiteral(strAccountNumber);
				strEmployer = sqlLiteral(strEmployer);
				strDOBDate = sqlLiteral(strDOBDate);
				strShareHolderType = sqlLiteral(strShareHolderType);
				strShareNo = sqlLiteral(strShareNo);
				strShareDate = sqlLiteral(strShareDate);
				// Text columns are quoted and escaped, while the ISNs and numeric fields are
				// appended as bare digits, which need no escaping.
				sbfInsertBuffer.append("insert into Guarantors (Bank,Branch,Module,Scheme,AccountNo,AccountISN,GuarantorISN,EmployerName,DateofBirth,Salary,NetWorth,");
				sbfInsertBuffer.append("ShareHolderType,ShareHolderNo,AFMDate,NoOfShares) Values ('");
				sbfInsertBuffer.append(strParentBank).append("','");
				sbfInsertBuffer.append(strParentBranch).append("','");
				sbfInsertBuffer.append(strModule).append("','");
				sbfInsertBuffer.append(strScheme).append("','");
				sbfInsertBuffer.append(strAccountNumber).append("',");
				sbfInsertBuffer.append(lGuarantorISN).append(",");
				sbfInsertBuffer.append(lInterestedPartyISN).append(",'");
				sbfInsertBuffer.append(strEmployer).append("','");
				sbfInsertBuffer.append(strDOBDate).append("',");
				sbfInsertBuffer.append(iSalaryIncome).append(",");
				sbfInsertBuffer.append(iNetworth).append(",'");				
				sbfInsertBuffer.append(strShareHolderType).append("','");
				sbfInsertBuffer.append(strShareNo).append("','");				
				sbfInsertBuffer.append(strShareDate).append("',");
				sbfInsertBuffer.append(iNoOfShare).append(")");
				
				// A count of 0 is treated as failure. The catch below also catches this
				// EJBException and rethrows a new one with the same message, so callers only ever
				// see the message text.
				if (dataCtlr.addNewRecord(sbfInsertBuffer.toString()) == 0)
					throw new EJBException("Could not Insert into Guarantors table");
				return true;									
		}
        catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
        finally
		{
			strParentBank 			= null;
			strParentBranch		 	= null;
			strModule		      	= null;
			strScheme		      	= null;
			strUserCode		       	= null;
			strAccountNumber	 	= null;
			lGuarantorISN			= 0;
			strCustNo				= null;
			lInterestedPartyISN 	= 0;
			strInterestedPartyName	= null;
			strEmployer			 	= null;
			strDOBDate			  	= null;
			iSalaryIncome		  	= 0;
			iNetworth			  	= 0;
			strShareDetails		  	= null;
			strShareDate		    = null;
			strShareHolderType		= null;
			strShareNo				= null;
			iNoOfShare				= 0;
		}		
	}

	/**
	 * Returns all Guarantors rows for one bank, branch and account ISN. The row set goes through
	 * validatorCtlr.valCheckRowSet before it is returned, and any failure reaches the caller as an
	 * EJBException carrying only the message.
	 */
	public RowSet getGuarantorInfo(String strBank, String strBranch, long lAccountISN) throws Exception
	{
		String strQuery	= null;		
		RowSet rsInterestedPartyInfo = null;
		StringBuffer sbfInterestedPartyRecord = null;
		
		sbfInterestedPartyRecord = new StringBuffer();					
		sbfInterestedPartyRecord.append("select * from Guarantors where Bank='").append(sqlLiteral(strBank)).append("'");
		sbfInterestedPartyRecord.append(" and Branch ='").append(sqlLiteral(strBranch)).append("'");
		sbfInterestedPartyRecord.append(" and AccountISN=").append(lAccountISN);
		
		try
		{
			strQuery = sbfInterestedPartyRecord.toString();			
			rsInterestedPartyInfo = dataCtlr.getRowSet(strQuery);
			validatorCtlr.valCheckRowSet(rsInterestedPartyInfo);
			
			// The finally block clears this local only after the return value has been taken, so
			// the caller still receives the row set.
			return rsInterestedPartyInfo;
			
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{			
			strQuery	= null;		
			rsInterestedPartyInfo = null;
			sbfInterestedPartyRecord = null;
		}		
	}	
	
	
	/**
	 * Only writes AuditTrail rows, one per changed column, all tagged with the Guarantors table
	 * name; the Guarantors row itself is not updated here. The arguments come in the order
	 * account, new, old, unlike modifyGuardian.
	 */
	public boolean modGuarantorDet(DHash htAccountDetails, DHash htNewDetails, DHash htOldDetails)throws Exception
	{	
		Date dToday=null;

		
		String strParentBank = htAccountDetails.getString("ParentBank");
		String strParentBranch = htAccountDetails.getString("ParentBranch");
		String strUserCode = htAccountDetails.getString("UserCode");
		String strCustId =htAccountDetails.getString("CustID"); 
		long lCustIsn =htAccountDetails.getLong("ISN");
		
		String strModule = htAccountDetails.getString("Module");
		String strSchemeCode = htAccountDetails.getString("Scheme");
		String strApplicationDate = htAccountDetails.getString("ApplicationDate");
		String strShrHldrGrntrEntr = htAccountDetails.getString("strShrHldrGrntrEntr");

		String strNewShareDate=htNewDetails.getString("strShareDate");
		String strNewShareHolderType=htNewDetails.getString("strShareHolderType");
		String strNewShareNo=htNewDetails.getString("strShareNo");
		int intNewNoOfShare=htNewDetails.getInt("intNoOfShare");
		String strNewEmployer=htNewDetails.getString("strEmoployeeName");
		int intNewSalary=htNewDetails.getInt("intSalaryIncome");
		int intNewNetWorth=htNewDetails.getInt("intNetworth");

		String strOldShareDate=htOldDetails.getString("strShareDate");
		String strOldShareHolderType=htOldDetails.getString("strShareHolderType");
		String strOldShareNo=htOldDetails.getString("strShareNo");
		int intOldNoOfShare=htOldDetails.getInt("intNoOfShare");
		String strOldEmployer=htOldDetails.getString("strEmoployeeName");
		int intOldSalary=htOldDetails.getInt("intSalaryIncome");
		int intOldNetWorth=htOldDetails.getInt("intNetworth");

		strParentBank = sqlLiteral(strParentBank);
		strParentBranch = sqlLiteral(strParentBranch);
		strUserCode = sqlLiteral(strUserCode);
		strModule = sqlLiteral(strModule);
		strSchemeCode = sqlLiteral(strSchemeCode);
		strApplicationDate = sqlLiteral(strApplicationDate);
		strNewShareDate = sqlLiteral(strNewShareDate);
		strOldShareDate = sqlLiteral(strOldShareDate);
		strNewShareHolderType = sqlLiteral(strNewShareHolderType);
		strOldShareHolderType = sqlLiteral(strOldShareHolderType);
		strNewShareNo = sqlLiteral(strNewShareNo);
		strOldShareNo = sqlLiteral(strOldShareNo);
		strNewEmployer = sqlLiteral(strNewEmployer);
		strOldEmployer = sqlLiteral(strOldEmployer);

		// The pattern ends with a space, so every formatted date, both stored and compared,
		// carries a trailing blank. MMM gives the month abbreviation in the JVM's default locale.
		SimpleDateFormat sdFormat=new SimpleDateFormat("dd-MMM-yyyy ");
		dToday=new Date();



		// This is the address of the host running this bean. It is looked up before any write, so
		// a lookup failure stops the call with nothing written.
		String strMachineId = InetAddress.getLocalHost().getHostAddress();
		long lSerialNo = 0;
		StringBuffer sbfAuditTrailInsert=null;

		RowSet rs;
		// On an empty audittrail table, max returns SQL NULL and getLong reads that as 0, so the
		// first serial number here is 0. Every audit row written by this call reuses the one
		// serial number read here.
		String strQueryForAuditNo = "select max(SERIALNO+1) from audittrail";
		try
		{
			rs=dataCtlr.getRowSet(strQueryForAuditNo);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		// These calls sit outside the try, so their failures reach the caller as the original
		// exception rather than an EJBException.
		rs.first();
		lSerialNo = rs.getLong(1);

		// Only exactly "Y" (case-sensitive) turns on the four share audits, and the flag must not
		// be null. Employer, salary and net worth below are compared in every case.
		if(strShrHldrGrntrEntr.equals("Y"))
		{
			// Both sides were quote-doubled the same way, so the comparison still holds. A change
			// that only alters letter case writes no row. The old value must be non-null; a null
			// new value never matches and is logged as the text null.
			if(!strOldShareDate.equalsIgnoreCase(strNewShareDate))
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				// Only the time of day is kept, and it comes from the database clock, while
				// SystemDate comes from the application server clock. When to_date is given no
				// date part, Oracle fills in the first day of the current month.
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				// The cast to Object selects append(Object), which writes the bare word null, so
				// AccountNo and AccountISN get an unquoted SQL NULL. A plain append(null) would
				// not compile, because several append overloads would match it.
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
				sbfAuditTrailInsert.append(",").append("'AFMDate'").append(",'").append(strOldShareDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strNewShareDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
				try
				{
					// The returned count is not checked here; only an exception stops the
					// remaining audit rows.
					dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
			if(!strOldShareHolderType.equalsIgnoreCase(strNewShareHolderType))
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
				sbfAuditTrailInsert.append(",").append("'ShareHolderType'").append(",'").append(strOldShareHolderType).append("'");
				sbfAuditTrailInsert.append(",'").append(strNewShareHolderType).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
				try
				{
					dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
			if(!strOldShareNo.equalsIgnoreCase(strNewShareNo))
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
				sbfAuditTrailInsert.append(",").append("'ShareHolderNo'").append(",'").append(strOldShareNo).append("'");
				sbfAuditTrailInsert.append(",'").append(strNewShareNo).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
				try
				{
					dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
			if(intOldNoOfShare != intNewNoOfShare)
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
				// Numbers are quoted too, so OldValue and NewValue always receive text, such as
				// '1200'.
				sbfAuditTrailInsert.append(",").append("'NoOfShares'").append(",'").append(intOldNoOfShare).append("'");
				sbfAuditTrailInsert.append(",'").append(intNewNoOfShare).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
				try
				{
					dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
		}
		if(!strOldEmployer.equalsIgnoreCase(strNewEmployer))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
			sbfAuditTrailInsert.append(",").append("'EmployerName'").append(",'").append(strOldEmployer).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewEmployer).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			try
			{
				dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
		}
		if(intOldSalary != intNewSalary)
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
			sbfAuditTrailInsert.append(",").append("'Salary'").append(",'").append(intOldSalary).append("'");
			sbfAuditTrailInsert.append(",'").append(intNewSalary).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			try
			{
				dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
		}
		if(intOldNetWorth != intNewNetWorth)
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'Guarantors'");
			sbfAuditTrailInsert.append(",").append("'NetWorth'").append(",'").append(intOldNetWorth).append("'");
			sbfAuditTrailInsert.append(",'").append(intNewNetWorth).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(strApplicationDate).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			try
			{
				dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
		}
		sdFormat = null;
		dToday = null;
		strParentBank = null;
		strParentBranch = null;
		strUserCode = null;
		strCustId = null;
		lCustIsn = 0;
		strNewShareDate = null;
		strNewShareHolderType = null;
		strNewShareNo = null;
		strNewEmployer = null;
		strOldShareDate = null;
		strOldShareHolderType = null;
		strOldShareNo = null;
		strOldEmployer = null;
		strMachineId = null;
		lSerialNo = 0;
		sbfAuditTrailInsert = null;
		rs = null;
		strQueryForAuditNo = null;
		
		return true;
	}

	/**
	 * The arguments come in the order old, new, account, the reverse of modGuarantorDet. Writes
	 * one AuditTrail row per changed field, tagged AcMinors. The age check runs before any audit
	 * row is written.
	 */
	public boolean modifyGuardian(DHash htOldDetails, DHash htNewDetails, DHash htAccountDetails)throws Exception
	{	
		Date dToday=null;

		
		String strParentBank = htAccountDetails.getString("ParentBank");
		String strParentBranch = htAccountDetails.getString("ParentBranch");
		String strUserCode = htAccountDetails.getString("UserCode");
		String strCustId =htAccountDetails.getString("CustID"); 
		long lCustIsn =htAccountDetails.getLong("ISN");
		
		String strModule = htAccountDetails.getString("Module");
		String strSchemeCode = htAccountDetails.getString("Scheme");		

		String strNewGaurdianName=htNewDetails.getString("strGuardianName");
		String strNewNatureOfGaurdian=htNewDetails.getString("strNatureOfGaurdian");
		String strNewTitle=htNewDetails.getString("strTitle");
		String strNewRelationalCode=htNewDetails.getString("strRelationalCode");
		String strNewRelationDesc=htNewDetails.getString("strDescription");
		String strNewSourceOfFund=htNewDetails.getString("strSourceOfFund");
		Date dBranchCurDate = htNewDetails.getDate("BranchCurDate"); 		

		String strOldSourceOfFund = htOldDetails.getString("SourceOfFunds");
		String strOldRelation = htOldDetails.getString("Relation");
		String strOldGuardianName = htOldDetails.getString("GuardianName");
		String strOldGuardianTitle = htOldDetails.getString("GuardianTitle");
		String strOldNatureOfGuardian = htOldDetails.getString("NatureOfGuardian");
		Date dOldCourtOrderDate = htOldDetails.getDate("CourtOrderDt");
		Date dOldDOB = htOldDetails.getDate("DateOfBirth");
		String strOldGuardianAccNumber = htOldDetails.getString("AccountNumber");
		long lOldGuardianAccIsn = htOldDetails.getLong("AccountISN");
		long lOldGuardianCustIsn = htOldDetails.getLong("CustomerISN");
		String strOldOfficerId = htOldDetails.getString("OfficerId");

		strParentBank = sqlLiteral(strParentBank);
		strParentBranch = sqlLiteral(strParentBranch);
		strUserCode = sqlLiteral(strUserCode);
		strModule = sqlLiteral(strModule);
		strSchemeCode = sqlLiteral(strSchemeCode);
		strNewGaurdianName = sqlLiteral(strNewGaurdianName);
		strOldGuardianName = sqlLiteral(strOldGuardianName);
		strNewTitle = sqlLiteral(strNewTitle);
		strOldGuardianTitle = sqlLiteral(strOldGuardianTitle);
		strNewRelationalCode = sqlLiteral(strNewRelationalCode);
		strOldRelation = sqlLiteral(strOldRelation);
		strNewSourceOfFund = sqlLiteral(strNewSourceOfFund);
		strOldSourceOfFund = sqlLiteral(strOldSourceOfFund);
		strNewNatureOfGaurdian = sqlLiteral(strNewNatureOfGaurdian);
		strOldNatureOfGuardian = sqlLiteral(strOldNatureOfGuardian);
		

		SimpleDateFormat sdFormat=new SimpleDateFormat("dd-MMM-yyyy ");

		dToday=new Date();

		String strMachineId = InetAddress.getLocalHost().getHostAddress();
		long lSerialNo = 0;
		RowSet rs;
		StringBuffer sbfAuditTrailInsert=null;

				
		// nvl turns an empty table into 0 before 1 is added, so the first serial number is 1. All
		// rows written by this call share this one serial number. Failures in this lookup reach
		// the caller as the original exception.
		String strQueryForAuditNo = "select nvl(max(SERIALNO),0)+1 from audittrail";
		rs=dataCtlr.getRowSet(strQueryForAuditNo);			
		rs.first();
		lSerialNo = rs.getLong(1);
		strQueryForAuditNo = null;

		// L in any case selects the court-order path. Any other value goes to the date-of-birth
		// path with the age check. The value must be non-null.
		if(strNewNatureOfGaurdian.equalsIgnoreCase("L"))
		{
			String strOldCourtOrderDate = null;
			String strNewCourtOrderDate = null;
			// Both dates are formatted to day precision before comparing, so a difference in time
			// of day never produces a row. Neither date may be null.
			strNewCourtOrderDate=sdFormat.format(htNewDetails.getDate("CourtOrderDt"));
			strOldCourtOrderDate = sdFormat.format(dOldCourtOrderDate);

			if(!strOldCourtOrderDate.equalsIgnoreCase(strNewCourtOrderDate))
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
				sbfAuditTrailInsert.append(",").append("'CourtOrderDt'").append(",'").append(strOldCourtOrderDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strNewCourtOrderDate).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				// ApplicationDate here is today's date from the server clock, not a value from
				// htAccountDetails as in modGuarantorDet.
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");

				// Exceptions from the insert propagate unwrapped here, unlike in modGuarantorDet,
				// and the returned count is not checked.
				dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
			}

		}

		else
		{

			String strOldDOB = null;
			String strNewDOB = null;
			Date dNewDOB = htNewDetails.getDate("DOB");

			int iYear = dNewDOB.getYear();
			
			// Date.getYear counts from 1900 on both sides, so this is the plain difference of
			// calendar years, and months and days are ignored. For example, a birth year 19 years
			// before this year is rejected even if the birthday is still ahead, while a difference
			// of 18 passes.
			if((dToday.getYear()-iYear) > 18)
				throw new EJBException("Not A Minor Pls Check Age");

			strNewDOB = sdFormat.format(dNewDOB);
			strOldDOB = sdFormat.format(dOldDOB);

			if(!(strOldDOB.equalsIgnoreCase(strNewDOB)))
			{
				sbfAuditTrailInsert = new StringBuffer();
				sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
				sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
				sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
				sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
				sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
				sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
				sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
				sbfAuditTrailInsert.append(",'").append(strModule).append("'");
				sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
				sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
				sbfAuditTrailInsert.append(",").append("'DateOfBirth'").append(",'").append(strOldDOB).append("'");
				sbfAuditTrailInsert.append(",'").append(strNewDOB).append("'");
				sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
				sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
				sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");

				dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
			}
		}

		if(!strOldSourceOfFund.equalsIgnoreCase(strNewSourceOfFund))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
			sbfAuditTrailInsert.append(",").append("'SourceOfFunds'").append(",'").append(strOldSourceOfFund).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewSourceOfFund).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			
			dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
		}
		// The old Relation is compared with strNewRelationalCode, so both must use the same code
		// values.
		if(!strOldRelation.equalsIgnoreCase(strNewRelationalCode))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
			sbfAuditTrailInsert.append(",").append("'Relation'").append(",'").append(strOldRelation).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewRelationalCode).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			
			dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
		}
		if(!strOldGuardianName.equalsIgnoreCase(strNewGaurdianName))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
			sbfAuditTrailInsert.append(",").append("'GuardianName'").append(",'").append(strOldGuardianName).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewGaurdianName).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			
			dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
		}
		if(!strOldGuardianTitle.equalsIgnoreCase(strNewTitle))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
			sbfAuditTrailInsert.append(",").append("'GuardianTitle'").append(",'").append(strOldGuardianTitle).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewTitle).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			
			dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
		}
		if(!strOldNatureOfGuardian.equalsIgnoreCase(strNewNatureOfGaurdian))
		{
			sbfAuditTrailInsert = new StringBuffer();
			sbfAuditTrailInsert.append("insert into AuditTrail(SystemDate,SystemTime,Bank,Branch,Module,Scheme,");
			sbfAuditTrailInsert.append("AccountNo,AccountISN,CustomerISN,SerialNo,TableName,");
			sbfAuditTrailInsert.append("ColumnName,OldValue,NewValue,OperatorId,AuthoriserID,");
			sbfAuditTrailInsert.append("ApplicationDate,MachineId) values (");
			sbfAuditTrailInsert.append("'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(", to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')");
			sbfAuditTrailInsert.append(",'").append(strParentBank).append("'");
			sbfAuditTrailInsert.append(",'").append(strParentBranch).append("'");
			sbfAuditTrailInsert.append(",'").append(strModule).append("'");
			sbfAuditTrailInsert.append(",'").append(strSchemeCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",").append((Object) null);	
			sbfAuditTrailInsert.append(",").append(lCustIsn).append(",").append(lSerialNo).append(",'AcMinors'");
			sbfAuditTrailInsert.append(",").append("'NatureOfGuardian'").append(",'").append(strOldNatureOfGuardian).append("'");
			sbfAuditTrailInsert.append(",'").append(strNewNatureOfGaurdian).append("'");
			sbfAuditTrailInsert.append(",'").append(strUserCode).append("'");
			sbfAuditTrailInsert.append(",").append((Object) null).append(",'").append(sdFormat.format(dToday)).append("'");
			sbfAuditTrailInsert.append(",'").append(strMachineId).append("')");
			
			dataCtlr.addNewRecord(sbfAuditTrailInsert.toString());
		}

		sdFormat = null;
		dToday = null;
		strParentBank = null;
		strParentBranch = null;
		strUserCode = null;
		strCustId = null;
		lCustIsn = 0;
		strNewGaurdianName= null;
		strNewNatureOfGaurdian= null;
		strNewTitle= null;
		strNewRelationalCode= null;
		strNewRelationDesc= null;
		strNewSourceOfFund= null;
		strOldSourceOfFund = null;
		strOldRelation = null;
		strOldGuardianName = null;
		strOldGuardianTitle = null;
		strOldNatureOfGuardian = null;
		dOldCourtOrderDate = null;
		dOldDOB = null;
		strOldGuardianAccNumber = null;
		lOldGuardianAccIsn = 0;
		lOldGuardianCustIsn = 0;
		strOldOfficerId = null;
		strMachineId = null;
		lSerialNo = 0;
		sbfAuditTrailInsert = null;
		rs = null;		
	
		return true;
	}
}
