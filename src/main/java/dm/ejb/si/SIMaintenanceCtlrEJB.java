/*
 * Maintains standing instructions (SI): it checks the bank, branch, scheme and locker data an SI
 * relies on, then writes one SIHeader row and numbered sidetail credit lines for each SI. Reads go
 * through a remote IDataMgr that getDataMgr creates afresh on each call, while inserts and deletes
 * go through DataCtlr, either as literal SQL or as a numeric code with parallel type and value
 * vectors. doSIMaintenance is the main path: it takes an SI number from CalculateCtlr or reuses
 * one, optionally deletes the old rows, writes the header, and then adds locker, account and
 * instrument credits in that order. Each credit line's serial is the highest stored serial plus
 * one. Most public methods turn failures into EJBException with the original message.
 */
package dm.ejb.si;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class SIMaintenanceCtlrEJB implements SessionBean
{
	/**
	 * Session context handed over by the container through setSessionContext.
	 */
	private SessionContext sc;
	/**
	 * Day-month-year formatter with pattern dd-MMM-yyyy, built once in ejbCreate and used by
	 * getLockerRates; the insert methods build their own local formatters of the same pattern.
	 */
	private SimpleDateFormat sdf;

	public SIMaintenanceCtlrEJB(){}

	/**
	 * Container creation hook; any failure while building the shared formatter becomes an
	 * EJBException, so creation fails rather than leaving sdf null for getLockerRates.
	 */
	public void ejbCreate() throws Exception
	{
		try
		{
			sdf = new SimpleDateFormat("dd-MMM-yyyy");
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * No resources are held between calls, so removal, activation and passivation need no work.
	 */
	public void ejbRemove(){}
	public void ejbActivate(){}
	public void ejbPassivate(){}
	public void setSessionContext(SessionContext ctx)
	{
		sc = ctx;
	}
	/**
	 * Checks that the scheme definition for the bank, branch, module and scheme allows standing
	 * instructions; every refusal is signalled by throwing, so callers only ever see true or an
	 * EJBException.
	 */
	public boolean getSIApplicable(String bank, String branch ,String scheme , String module) throws Exception
	{
		String strSIAppl = " ";

		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();

		try
		{

			// Parameters are bound in placeholder order bank, branch, module, scheme, which
			// differs from the method's own argument order.
			RowSet rsSIAppl = getDataMgr().getRowSet("select SIApplicable from schemedefinitions where bank=? and branch=? and module=? and scheme=?",
				new Object[] {bank,branch,module,scheme});
			// The cursor is rewound before the emptiness probe and again after it, so the read
			// that follows starts from the first row whatever position the rowset arrives in; the
			// same pattern recurs throughout this class.
			rsSIAppl.beforeFirst();
			if(!rsSIAppl.next()){
				throw new EJBException(" Schemedefinitions  Not Found For Bank='"+bank+"' And Branch='"+branch+"' And Module='"+module+"' And Scheme='"+scheme+"'");
			}

			rsSIAppl.beforeFirst();
			rsSIAppl.next();
			// A SQL NULL in SIApplicable comes back as null, and the comparison below then raises
			// NullPointerException, which the catch turns into an EJBException.
			strSIAppl = rsSIAppl.getString("SIApplicable");

			// Only Y, in any letter case, passes; every other value, F included, is rejected
			// because the first test already fails for it.
			if(!strSIAppl.equalsIgnoreCase("Y") || strSIAppl.equalsIgnoreCase("F"))
			{
				throw new EJBException("Standing Instruction not allowed for this scheme");
			}
		}

		catch(Exception e)
		{
			// EJBExceptions thrown inside the try are caught here too and rethrown with the same
			// message, so the caller still sees the specific text.
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
			hmDataCtlr=null;

		}
		return true;

	}

	/**
	 * Reads the allowed values of one column from rangeconstraints, using the TableName and
	 * ColumnName keys of htRange, and returns one Hashtable per row holding ShortDesc and
	 * LongDesc, in the order the query returns them.
	 */
	public ArrayList getRange(Hashtable htRange) throws Exception
	{

		String strTableName  	= (String)htRange.get("TableName");
		String strColumnName 	= (String)htRange.get("ColumnName");
		String strShortDesc  	= null;
		String strLongDesc	 	= null;
		ArrayList alRange 		= new ArrayList();
		Hashtable htShort 		= null;

		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();

		try
		{
			RowSet rsRangeDetails = getDataMgr().getRowSet("select shortdesc,longdesc from rangeconstraints where TableName=? and columnname=?",
				new Object[] {strTableName,strColumnName});
			rsRangeDetails.beforeFirst();
			if(!rsRangeDetails.next()){
				// An empty result is an error rather than an empty list; the message carries the
				// table and column so the caller can tell which lookup failed.
				throw new Exception(" Rangeconstraints Where Tablename='"+strTableName+"' And Columnname='"+strColumnName+"'");
			}

			rsRangeDetails.beforeFirst();
			int counter=0;
			while(rsRangeDetails.next())
			{
				// A fresh Hashtable per row keeps entries independent; Hashtable rejects null
				// values, so a NULL shortdesc or longdesc raises NullPointerException and ends in
				// the catch below.
				htShort=new Hashtable();
				strShortDesc=rsRangeDetails.getString("shortdesc");
				strLongDesc=rsRangeDetails.getString("longdesc");

				htShort.put("ShortDesc",strShortDesc);
				htShort.put("LongDesc",strLongDesc);

				// counter always equals the current list size, so inserting at counter appends:
				// three rows land at indexes 0, 1 and 2.
				alRange.add(counter,htShort);
				counter++;
			}

		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
			hmDataCtlr=null;
		}
		return alRange;
	}

	/**
	 * Bundles the allowed SI frequencies (SIHEADER.SIFREQUENCY) under key SIHeader and the allowed
	 * SI types (SIDETAIL.SITYPE) under key SIDetail; if the first lookup fails, the second never
	 * runs.
	 */
	public Hashtable getRangeDetails() throws Exception
	{
		ArrayList alSIHeader 	= new ArrayList();
		ArrayList alSIDetail 	= new ArrayList();
		Hashtable htResultSIH 	= new Hashtable();
		Hashtable htInputSIH 	= new Hashtable();
		Hashtable htInputSID 	= new Hashtable();

		htInputSIH.put("TableName","SIHEADER");
		htInputSIH.put("ColumnName","SIFREQUENCY");

		try
		{
			alSIHeader = getRange(htInputSIH);
		}

		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		htResultSIH.put("SIHeader",alSIHeader);

		htInputSID.put("TableName","SIDETAIL");
		htInputSID.put("ColumnName","SITYPE");

		try
		{
			alSIDetail = getRange(htInputSID);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		htResultSIH.put("SIDetail",alSIDetail);

		return htResultSIH;
	}


	/**
	 * Reports whether the branch works in multiple currencies, from
	 * branchparameters.multicurrency.
	 */
	public boolean getMulti( String bank, String branch) throws Exception
	{
		boolean flag = false;
		String strMulti = " ";
		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();
		try{
			RowSet rsRangeDetails = getDataMgr().getRowSet("select multicurrency from branchparameters where bank=? and branch=?",
				new Object[] {bank,branch});
			rsRangeDetails.beforeFirst();
			if(!rsRangeDetails.next()){
				throw new EJBException(" Branchparameters Details Not Found For Bank='"+bank+"' And Branch='"+branch+"'");
			}

			rsRangeDetails.beforeFirst();
			// Every row is read and the last one wins; a bank and branch pair with a single row
			// simply yields that row's value.
			while(rsRangeDetails.next())
			{
				strMulti =  rsRangeDetails.getString("multicurrency");
			}
			// Y gives true and N gives false; any other text leaves flag at false, and a NULL
			// column raises NullPointerException, which becomes an EJBException.
			if(strMulti.equalsIgnoreCase("N"))
			{
				flag=false;
			}
			else if(strMulti.equalsIgnoreCase("Y"))
			{
				flag=true;
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
			hmDataCtlr=null;
		}
		return flag;
	}

	/**
	 * Returns branchparameters.basecurrency of the first matching row, read by position as the
	 * only selected column; when no row matches, the EJBException names the bank only.
	 */
	public String getBaseCurrency(String bank, String branch) throws Exception
	{
		String strBaseCurr =  "";

		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();
		try{
			RowSet rsBaseCurr = getDataMgr().getRowSet("select basecurrency from branchparameters where bank=? and branch=?",
				new Object[] {bank,branch});
			rsBaseCurr.beforeFirst();
			if(!rsBaseCurr.next()){
				throw new EJBException("Records not found in branch parameter for"+bank);
			}
			rsBaseCurr.beforeFirst();
			rsBaseCurr.next();
			strBaseCurr = rsBaseCurr.getString(1);
		}

		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		finally
		{
			eoDataCtlr = null;
			hmDataCtlr=null;

		}

		return strBaseCurr;
	}

	/**
	 * Fetches one locker from LockerNmbrMaster and accepts it only when its status is R; the map
	 * carries LockerType, LockerStatus, LockerNo as a Long and DateOfHire as a java.sql.Date.
	 */
	public Hashtable getLockerDetails(String bank , String branch, long lockerno, String lockertype)throws Exception
	{
		RowSet rsLockerDetails = null;
		String strStatus            = "";
		Hashtable hshLockerDetails  = new Hashtable();
		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();

		try
		{
			// The locker number is a long, so it is joined into the SQL text as digits, while the
			// string keys are bound as parameters in the order type, bank, branch.
			rsLockerDetails = getDataMgr().getRowSet("Select LockerType,LockerNo,LockerStatus,DateofHire From LockerNmbrMaster where LockerType=? and LockerNo="+lockerno+" and bank=? and branch=?",
				new Object[] {lockertype,bank,branch});
			rsLockerDetails.beforeFirst();
			if(!rsLockerDetails.next())
			{
				throw new EJBException("No records available in LockerNmbrMaster");
			}
			rsLockerDetails.beforeFirst();
			rsLockerDetails.next();
			strStatus = rsLockerDetails.getString("LockerStatus");
			// A NULL status would make this comparison throw NullPointerException, which the catch
			// also reports as an EJBException.
			if(!strStatus.equalsIgnoreCase("R"))
				throw new EJBException("Locker is not rented. Please enter another locker number");

			hshLockerDetails.put("LockerType",rsLockerDetails.getString("LockerType"));
			hshLockerDetails.put("LockerStatus",strStatus);
			hshLockerDetails.put("LockerNo",new Long(rsLockerDetails.getLong("LockerNo")));
			// Hashtable refuses null values, so a locker with no DateOfHire ends in
			// NullPointerException here rather than returning a map without that key.
			hshLockerDetails.put("DateOfHire",rsLockerDetails.getDate("DateOfHire"));

		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
			hmDataCtlr=null;
		}
		return hshLockerDetails ;
	}

	/**
	 * Confirms that a hired locker, named by strBank, strBranch, strLockerType and lngLockerNo in
	 * dhData, is authorised and belongs to the customer whose ISN is lngDrCustomerISN; it returns
	 * normally only when both hold.
	 */
	public void compareLockerCustomer(DHash dhData) throws Exception
	{


		String strQuery  	= null;
		StringBuffer sb 	= new StringBuffer();
		String strBank = dhData.getString("strBank");
		String strBranch = dhData.getString("strBranch");
		String strLockerType = dhData.getString("strLockerType");
		long lngLockerNo = dhData.getLong("lngLockerNo"); 
		long lngDrAccCustIsn = dhData.getLong("lngDrCustomerISN");
		sb.append("Select CustomerIsn, LOCKERSTATUS from LCKHIREREGISTER where " );
			sb.append("BANK = ?");
			sb.append(" AND ");
			sb.append("BRANCH = ?");
			sb.append(" AND ");
			sb.append("LOCKERTYPE = ?");
			sb.append(" AND ");
			sb.append("LOCKERNO = ?");
			strQuery = sb.toString();
		RowSet rslCust  = null;
		DataCtlrHome hmiDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");

		DataCtlr eoDataCtlr =hmiDataCtlr.create();
		String strLockerStatus = "";

		try
		{
			// The locker number is bound as its decimal text, so 42 is sent as the string 42.
			rslCust = getDataMgr().getRowSet(strQuery,
				new Object[] {strBank,strBranch,strLockerType,String.valueOf(lngLockerNo)});
			rslCust.beforeFirst();
			if(!rslCust.next())
			{
				throw new Exception();
			}
			rslCust.beforeFirst();

		} 
		catch(SQLException sqexp){
				// A SQL failure and an empty result are reported with the same message, so callers
				// cannot tell them apart.
				throw new EJBException("This Locker is not Hired and Authorised");
		}
		catch(Exception exp){
				throw new EJBException("This Locker is not Hired and Authorised");
		}
		finally{
				eoDataCtlr=null;
				hmiDataCtlr=null;
		}

		
		// The checks below run outside the try, so an SQLException from first or getString
		// propagates unwrapped through the throws clause instead of becoming an EJBException; only
		// the first matching register row is examined.
		rslCust.first();
		if(rslCust.getString("LOCKERSTATUS") != null)
		{
			strLockerStatus = rslCust.getString("LOCKERSTATUS");
		}
		// The test reduces to status A in any letter case; a NULL status stays empty and so falls
		// through to the not-authorised branch.
		if(!strLockerStatus.equalsIgnoreCase("") && strLockerStatus.equalsIgnoreCase("A"))
		{
			// An authorised locker whose customer ISN differs from the debit customer's raises
			// Warning rather than EJBException, so this mismatch surfaces as a different exception
			// type from the hard failures.
			if(rslCust.getLong("CUSTOMERISN")!= lngDrAccCustIsn)
			{
				throw new Warning("Locker does not belong to same Customer as of Debit account");
			}
		}
		else
		{
			throw new EJBException("This Locker is not Authorised");
		}		
 	}

	/**
	 * Returns the annual rent in force for a locker type on the given date, stored under key
	 * AnnualRent as a Double.
	 */
	public Hashtable getLockerRates(String bank,String strLockerType,java.sql.Date dtLockerRatesDate) throws Exception
	{
		RowSet rsLockerRates = null;
		Hashtable hshLockerRates = new Hashtable();
		String strLockerRatesDate = sdf.format(dtLockerRatesDate);

		DataCtlrHome hmiDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr =hmiDataCtlr.create();

		try
		{
			// The subquery picks the latest effective date not after the requested date: with
			// rates effective at D1 and a later D2, any date from D1 up to the day before D2 gets
			// D1's rent, and a date before D1 finds nothing and fails.
			String strQuery = "Select AnnualRent From LockerRatesMaster "+
			"where bank=? and LockerType=? and "+
			"effectivedate=(select max(EffectiveDate) from lockerratesmaster where bank=? and LockerType=? and effectivedate<=?)";

			rsLockerRates = getDataMgr().getRowSet(strQuery,
				new Object[] {bank,strLockerType,bank,strLockerType,dtLockerRatesDate});
				rsLockerRates.beforeFirst();

			if(!rsLockerRates.next())
			{
				throw new EJBException(" no records in LockerRatesMaster");
			}
			rsLockerRates.beforeFirst();
			rsLockerRates.next();
			// If several rows share that effective date, only the first one's rent is returned.
			hshLockerRates.put("AnnualRent",new Double(rsLockerRates.getDouble("AnnualRent")));
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
			hmiDataCtlr = null;
		}
		return hshLockerRates;
	}

	/**
	 * Asks CalculateCtlr for the next number under document code S, the same code and arguments
	 * doSIMaintenance uses when it creates an SI.
	 */
	public long getNextNo(String bank, String branch) throws Exception
	{

		long lngNextNo=0;
		String strDocCode="S";

		CalculateCtlrHome hmCalculateCtlr = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
		CalculateCtlr eoCalculateCtlr = hmCalculateCtlr.create();
		try
		{
			lngNextNo = eoCalculateCtlr.getNextNo(strDocCode,bank,branch);
		}
		catch(Exception ex)
		{
			 throw new EJBException(ex.getMessage());
		}
		finally
		{
			eoCalculateCtlr = null;
			hmCalculateCtlr = null;
		}
		return lngNextNo;
	}

	/**
	 * Writes an SIHeader row for a debit account through DataCtlr.addNewRecord with code 10299,
	 * stamping it with the branch's current business day from branchparameters and the condition
	 * N.
	 */
	public boolean insertDebitDetails(long lngSiNo,String strBank,String strBranch,String paramDrModule,String paramDrScheme,String paramDrAccountNo,long lngDrAccountISN,String paramParticulars,String paramSIFrequency,java.sql.Date paramStartDate,java.sql.Date paramExpiryDate,long lngNoOfDaysForTrial,String paramDrGracePeriod,String paramAuthorisationRequired,String paramAllowDebit,String paramChargeCode,double dblChargeAmount,String strUserId)throws Exception
	{
		java.sql.Date dtCurrentDay = null;
		RowSet rsCurrentDay = null;

		String strCondition = "N";

 		Vector vctDataType = new Vector();
		Vector vctDataValue= new Vector();

		DataCtlrHome hmdiDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr =hmdiDataCtlr.create();

		// This read sits before the try, so a missing row or SQL failure reaches the caller
		// without being wrapped in EJBException.
		rsCurrentDay = getDataMgr().getRowSet("select currentday from branchparameters where bank=? and branch=?",
			new Object[] {strBank,strBranch});
		rsCurrentDay.beforeFirst();
		if(!rsCurrentDay.next()){
			throw new EJBException("no records of this bank/branch in branchparameters");
		}

		rsCurrentDay.beforeFirst();
		rsCurrentDay.next();

		dtCurrentDay = rsCurrentDay.getDate("currentday");

		// The type list and value list are positional pairs: entry n of vctDataType describes
		// entry n of vctDataValue, and both hold twenty entries, so adding a column means
		// inserting into both at the same index.
		vctDataType.add("Long");
		vctDataType.add("String");
		vctDataType.add("String");
		vctDataType.add("String");
		vctDataType.add("String");
		vctDataType.add("String");
		vctDataType.add("Long");
		vctDataType.add("String");
		vctDataType.add("String");
		vctDataType.add("Date");
		vctDataType.add("Date");
		vctDataType.add("Date");
		vctDataType.add("Long");
		vctDataType.add("String");
		vctDataType.add("String");
		vctDataType.add("String");
		vctDataType.add("String");
		vctDataType.add("Double");
		vctDataType.add("String");
		vctDataType.add("String");


		vctDataValue.add(new Long(lngSiNo));
		vctDataValue.add(strBank);
		vctDataValue.add(strBranch);
		vctDataValue.add(paramDrModule);
		vctDataValue.add(paramDrScheme);
		vctDataValue.add(paramDrAccountNo);
		vctDataValue.add(new Long(lngDrAccountISN));
		vctDataValue.add(paramParticulars);
		vctDataValue.add(paramSIFrequency);
		vctDataValue.add(paramStartDate);
		vctDataValue.add(paramExpiryDate);
		// The twelfth value is the business day from branchparameters, not either of the caller's
		// dates.
		vctDataValue.add(dtCurrentDay);
		vctDataValue.add(new Long(lngNoOfDaysForTrial));
		vctDataValue.add(paramDrGracePeriod);
		vctDataValue.add(paramAuthorisationRequired);
		vctDataValue.add(paramAllowDebit);
		vctDataValue.add(paramChargeCode);
		vctDataValue.add(new Double(dblChargeAmount));
		vctDataValue.add(strUserId);
		vctDataValue.add(strCondition);

		try
		{
			int returnCode = eoDataCtlr.addNewRecord(10299,vctDataType,vctDataValue);
			// A return of 0 from addNewRecord is taken as no row written and is reported as a
			// failure.
			if(returnCode == 0)
			{
				throw new EJBException("unable to insert  debit details in to SIHeader");
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			vctDataType.clear();
			vctDataValue.clear();
			eoDataCtlr=null;
		}
		return true;
	}

	/**
	 * Adds a locker credit line to sidetail with literal SQL; DrBank and DrBranch are written as
	 * empty strings.
	 */
	public boolean insertCreditDetails(long SINo,String strCrBank,String strCrBranch,String paramParticulars,String paramLockerType,long lngLockerNo,double dblAmountFixed,double paramCommission,int paramExecutionPriority,String paramCurrencyCode,String paramSItype)throws Exception
	{
		RowSet rsSequenceNo = null;
		long lngSequenceNo = 0;

		DataCtlrHome hmiDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr =hmiDataCtlr.create();


		try
		{
			// The new serial is one above the highest serial already stored for this SI, counted
			// across all debit branches: with serials 1 and 2 present the line gets 3. With no
			// rows, max returns SQL NULL, getLong yields 0 and the line gets 1.
			rsSequenceNo = eoDataCtlr.getRowSet("select max(serialno) from sidetail where SiNo="+SINo);
			rsSequenceNo.beforeFirst();
			rsSequenceNo.next();
			try
			{
				lngSequenceNo = rsSequenceNo.getLong(1);
			}
			catch(Exception e){}/* no previous serial number, numbering starts at 1 */

			// Text values go through quoteLiteral so an embedded apostrophe is doubled; numbers
			// are joined with Java's own formatting, so a double 1500 appears as 1500.0, and a
			// null string becomes the quoted text null.
			int returnCode = eoDataCtlr.addNewRecord("Insert into SIdetail (SINo,SerialNo,CrBank,CrBranch,Particulars,LockerType,LockerNo,SItype,SIamountFixed,Commission,ExecutionPriority,CurrencyCode,DrBank,DrBranch) values("+SINo+","+(lngSequenceNo+1)+",'"+quoteLiteral(strCrBank)+"','"+quoteLiteral(strCrBranch)+"','"+quoteLiteral(paramParticulars)+"','"+quoteLiteral(paramLockerType)+"',"+lngLockerNo+",'"+quoteLiteral(paramSItype)+"',"+dblAmountFixed+","+paramCommission+","+paramExecutionPriority+",'"+quoteLiteral(paramCurrencyCode)+"','','')");
			if(returnCode==0)
			{
				throw new EJBException("unable to insert in to SIDetail");
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
			rsSequenceNo = null;
		}
		return true;
	}

	/**
	 * Same as the previous overload but records the debit bank and branch on the line; the serial
	 * is still counted over all lines of the SI, whatever their debit branch.
	 */
	public boolean insertCreditDetails(long SINo,String strCrBank,String strCrBranch,String strDrBank,String strDrBranch,String paramParticulars,String paramLockerType,long lngLockerNo,double dblAmountFixed,double paramCommission,int paramExecutionPriority,String paramCurrencyCode,String paramSItype)throws Exception
	{
		RowSet rsSequenceNo = null;
		long lngSequenceNo = 0;

		DataCtlrHome hmidiDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr =hmidiDataCtlr.create();

		try
		{
			rsSequenceNo = eoDataCtlr.getRowSet("select max(serialno) from sidetail where SiNo="+SINo);
			rsSequenceNo.beforeFirst();
			rsSequenceNo.next();
			try
			{
				lngSequenceNo = rsSequenceNo.getLong(1);
			}
			catch(Exception e){}/* no previous serial number, numbering starts at 1 */
			if(eoDataCtlr.addNewRecord("Insert into SIdetail (SINo,SerialNo,CrBank,CrBranch,Particulars,LockerType,LockerNo,SItype,SIamountFixed,Commission,ExecutionPriority,CurrencyCode,DrBank,DrBranch) values("+SINo+","+(lngSequenceNo+1)+",'"+quoteLiteral(strCrBank)+"','"+quoteLiteral(strCrBranch)+"','"+quoteLiteral(paramParticulars)+"','"+quoteLiteral(paramLockerType)+"',"+lngLockerNo+",'"+quoteLiteral(paramSItype)+"',"+dblAmountFixed+","+paramCommission+","+paramExecutionPriority+",'"+quoteLiteral(paramCurrencyCode)+"','"+quoteLiteral(strDrBank)+"','"+quoteLiteral(strDrBranch)+"')")==0)
			{
				throw new EJBException("unable to insert in to SIDetail");
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr=null;
			rsSequenceNo=null;
		}
 		return true;
	}

	/**
	 * Adds a locker credit line through addNewRecord code 10307 with fourteen typed values,
	 * including the start date as a java.sql.Date and condition N, instead of literal SQL.
	 */
	public boolean insertCreditDetails(long SINo,String strCrBank,String strCrBranch,String paramParticulars,String paramLockerType,long lngLockerNo,double dblAmountFixed,double paramCommission,int paramExecutionPriority,String paramCurrencyCode,String paramSItype,java.sql.Date paramStartDate)throws Exception
	{
		RowSet rsSequenceNo = null;
		long lngSequenceNo = 0;
 		// This local formatter shadows the sdf field for the whole method.
 		SimpleDateFormat sdf= null;
		String strDate = "";
		String strCondition = "N";

 		Vector vctDataType = new Vector();
		Vector vctDataValue= new Vector();


		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();

		try
		{
			// Serials work as in the literal-SQL overloads: the highest existing serial for the SI
			// plus one, or 1 when none exist.
			rsSequenceNo = eoDataCtlr.getRowSet("select max(serialno) from sidetail where SiNo="+SINo);
			rsSequenceNo.beforeFirst();
			rsSequenceNo.next();
			try
			{
				lngSequenceNo = rsSequenceNo.getLong(1);
			}
			catch(Exception e){}/* no previous serial number, numbering starts at 1 */
			lngSequenceNo+=1;

			sdf  = new SimpleDateFormat("dd-MMM-yyyy");

			strDate = sdf.format(paramStartDate);


			vctDataType.add("Long");
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Integer");
			vctDataType.add("String");
			vctDataType.add("Date");
			vctDataType.add("String");


			vctDataValue.add(new Long(SINo));
			vctDataValue.add(new Long(lngSequenceNo));
			vctDataValue.add(strCrBank);
			vctDataValue.add(strCrBranch);
			vctDataValue.add(paramParticulars);
			vctDataValue.add(paramLockerType);
			vctDataValue.add(new Long(lngLockerNo));
			vctDataValue.add(paramSItype);
			vctDataValue.add(new Double(dblAmountFixed));
			vctDataValue.add(new Double(paramCommission));
			vctDataValue.add(new Integer(paramExecutionPriority));
			vctDataValue.add(paramCurrencyCode);
			vctDataValue.add(paramStartDate);
			vctDataValue.add(strCondition);

			int returnCode = eoDataCtlr.addNewRecord(10307,vctDataType,vctDataValue);

			if(returnCode==0)
			{
				throw new EJBException("unable to insert in to SIDetail");
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
			rsSequenceNo = null;
			sdf = null;
		}
 		return true;

	}

	/**
	 * Locker credit used by doSIMaintenance: it credits the rent account configured for the credit
	 * bank and branch, writes through addNewRecord code 10305, and counts serials only among lines
	 * of this SI with the same debit bank and branch.
	 */
	public boolean insertCreditDetails(long SINo,String strCrBank,String strCrBranch,String strDrBank,String strDrBranch,String paramParticulars,String paramLockerType,long lngLockerNo,double dblAmountFixed,double paramCommission,int paramExecutionPriority,String paramCurrencyCode,String paramSItype,java.sql.Date dtStartDate)throws Exception
	{
		RowSet rsSequenceNo = null;
		long lngSequenceNo = 0;
 		SimpleDateFormat sdf= null;
		String strDate = "";
		String strCondition = "N";

 		Vector vctDataType = new Vector();
		Vector vctDataValue= new Vector();

 		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();

		try
		{
			// Scoping max(serialno) to DrBank and DrBranch lets numbering run on across the other
			// credit lines doSIMaintenance writes for the same SI: a locker line written first
			// gets 1, and the account lines after it get 2, 3 and so on.
			rsSequenceNo = getDataMgr().getRowSet("select max(serialno) from sidetail where SiNo="+SINo+" and DrBank=? and DrBranch=?",
				new Object[] {strDrBank,strDrBranch});
			rsSequenceNo.beforeFirst();
			rsSequenceNo.next();
			try
			{
				lngSequenceNo = rsSequenceNo.getLong(1);
			}
			catch(Exception e){}/* no previous serial number, numbering starts at 1 */

			lngSequenceNo+=1;

			sdf  = new SimpleDateFormat("dd-MMM-yyyy");

			strDate = sdf.format(dtStartDate);

			/* the rent is credited to the rent account from the locker system parameters */
			String strRentSQry="select * from Lcksystmparameter where Bank=? and Branch=?";
			// Rent parameters are looked up for the credit bank and branch, and only the first
			// parameter row is used.
			RowSet rsRent  = getDataMgr().getRowSet(strRentSQry,
				new Object[] {strCrBank,strCrBranch});
			rsRent.beforeFirst();
			if(!rsRent.next())
				throw new EJBException(" Locker System Parameters Not Defined.");
			// Module, scheme, account number and account ISN of the rent account fill the credit
			// account slots, so this overload takes no credit account arguments.
			String strRentModule = rsRent.getString("Rentrecdmodule");
			String strRentScheme = rsRent.getString("Rentrecdscheme");
			String strRentAcctNo = rsRent.getString("Rentrecdaccountno");
			long lngRentAccISN = rsRent.getLong("Rentrecdacctisn");


			vctDataType.add("Long");
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");//Module
			vctDataType.add("String");//Scheme
			vctDataType.add("String");//AccountNo
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Integer");
			vctDataType.add("String");
			vctDataType.add("Date");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Double");


			vctDataValue.add(new Long(SINo));
			vctDataValue.add(new Long(lngSequenceNo));
			vctDataValue.add(strCrBank);
			vctDataValue.add(strCrBranch);
			vctDataValue.add(strRentModule);
			vctDataValue.add(strRentScheme);
			vctDataValue.add(strRentAcctNo);
			vctDataValue.add(new Long(lngRentAccISN));
			vctDataValue.add(paramParticulars);
			vctDataValue.add(paramLockerType);
			vctDataValue.add(new Long(lngLockerNo));
			vctDataValue.add(paramSItype);
			vctDataValue.add(new Double(dblAmountFixed));
			vctDataValue.add(new Double(paramCommission));
			vctDataValue.add(new Integer(paramExecutionPriority));
			vctDataValue.add(paramCurrencyCode);
			vctDataValue.add(dtStartDate);
			vctDataValue.add(strCondition);
			vctDataValue.add(strDrBank);
			vctDataValue.add(strDrBranch);
			// The fixed amount is sent twice, as the thirteenth and as the last value, so both
			// columns start out equal.
			vctDataValue.add(new Double(dblAmountFixed));


			int returnCode = eoDataCtlr.addNewRecord(10305,vctDataType,vctDataValue);

			if(returnCode==0)
			{
				throw new EJBException("unable to insert in to SIDetail");
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
			rsSequenceNo = null;
			sdf = null;
 		}
 		return true;

	}

	/**
	 * Lists instruments of a bank and currency that allow outward remittance; the rowset is
	 * rewound to before the first row so the caller can iterate it with next from the start.
	 */
	public RowSet getInsDetails(String strBank,String strCurrencyCode)throws Exception
	{

		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();
		RowSet rsInsDetails =null;

		try
		{
			 rsInsDetails = getDataMgr().getRowSet("select InstrumentCode,Description,InstrModule,InstrScheme,InstrAccountNo,INSTRMNTGLISN from InstrumentTypes Where Bank=? and CurrencyCode=? AND OwRemitAllowed='Y'",
				new Object[] {strBank,strCurrencyCode});
			rsInsDetails.beforeFirst();
			if(!rsInsDetails.next())
			{
				throw new Exception(" No Records Found In  Instrumenttypes For Bank='"+strBank+"' and CurrencyCode='"+strCurrencyCode+"' AND OwRemitAllowed='Y'");
 			}
			rsInsDetails.beforeFirst();
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
		}
		return rsInsDetails;

	}

	/**
	 * Writes an SIHeader row for an SI on another account through addNewRecord code 10300; the
	 * value layout matches insertDebitDetails entry for entry.
	 */
	public boolean insertDebitDetailsOthers(long SINo,String strBank,String strBranch,String paramModule,String paramScheme,String paramAccountNo,long paramAccountISN,String paramParticulars,String paramSIFrequency,java.sql.Date paramStartDate,java.sql.Date paramExpiryDate,long lngNoOfDaysForTrial,String paramGracePeriod,String paramAuthorisationRequired,String paramAllowDebit,String paramChargeCode,double dblChargeAmount,String paramUserId)throws Exception
	{
		RowSet rsCurrentDay = null;
 		String strSIType = "S";

		long noOfDays=0;
		int iDay = 0;
 		double dblTimeDiff = 0;
 		double dblDays = 0;

		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();

		// number of days from start to expiry date, both inclusive
		dblTimeDiff = (double)paramExpiryDate.getTime() - (double)paramStartDate.getTime();
		// Worked cases: start and expiry two days apart give 1.728e8 ms, or 2 days after dividing
		// by the 8.64e7 ms in a day, so noOfDays is 3; a 47-hour gap is rounded up by ceil to 2,
		// and an expiry two days before the start floors to -2 and also gives 3 through abs. Null
		// dates fail in getTime before the try.
		if(dblTimeDiff>0)
		{
			dblDays = Math.ceil((dblTimeDiff/8.64e+7));
		}
		else
		{
			dblDays = Math.floor((dblTimeDiff/8.64e+7));
		}
		noOfDays = (long) Math.abs(dblDays)+1;

		try
		{
			// Unlike insertDebitDetails, this read is inside the try, so its failures come back as
			// EJBException.
			rsCurrentDay = getDataMgr().getRowSet("select currentday from branchparameters where bank=? and branch=?",
				new Object[] {strBank,strBranch});
			rsCurrentDay.beforeFirst();
			if(!rsCurrentDay.next()){
				throw new EJBException("no records of this bank/branch in branchparameters");
			}

			rsCurrentDay.beforeFirst();
			rsCurrentDay.next();

			java.sql.Date sqCurrDay = rsCurrentDay.getDate("currentday");
            String strCondition = "N";

			Vector vctDataType = new Vector();
			Vector vctDataValue= new Vector();

			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Date");
			vctDataType.add("Date");
			vctDataType.add("Date");
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Double");
			vctDataType.add("String");
			vctDataType.add("String");


			vctDataValue.add(new Long(SINo));
			vctDataValue.add(strBank);
			vctDataValue.add(strBranch);
			vctDataValue.add(paramModule);
			vctDataValue.add(paramScheme);
			vctDataValue.add(paramAccountNo);
			vctDataValue.add(new Long(paramAccountISN));
			vctDataValue.add(paramParticulars);
			vctDataValue.add(paramSIFrequency);
			vctDataValue.add(paramStartDate);
			vctDataValue.add(paramExpiryDate);
			vctDataValue.add(sqCurrDay);
			vctDataValue.add(new Long(lngNoOfDaysForTrial));
			vctDataValue.add(paramGracePeriod);
			vctDataValue.add(paramAuthorisationRequired);
			vctDataValue.add(paramAllowDebit);
			vctDataValue.add(paramChargeCode);
			vctDataValue.add(new Double(dblChargeAmount));
			vctDataValue.add(paramUserId);
			vctDataValue.add(strCondition);

			int returnCode = eoDataCtlr.addNewRecord(10300,vctDataType,vctDataValue);
			if(returnCode == 0)
			{
				throw new EJBException("unable to insert  debit details in to SIHeader");
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
			rsCurrentDay = null;
 		}
		return true;
	}

	/* Inserts the SI header together with the SI period */
	private boolean insertDebitDetailsOthersEx(long SINo,String strBank,String strBranch,String paramModule,String paramScheme,String paramAccountNo,long paramAccountISN,String paramParticulars,String paramSIFrequency,java.sql.Date paramStartDate,java.sql.Date paramExpiryDate,long lngNoOfDaysForTrial,String paramGracePeriod,String paramAuthorisationRequired,String paramAllowDebit,String paramChargeCode,double dblChargeAmount,String paramUserId,long lngSISerial)throws Exception
	{
		// Private variant used by doSIMaintenance; unlike insertDebitDetailsOthers it computes the
		// day count inside the try, so null dates also end as EJBException.
		RowSet rsCurrentDay = null;
 		String strSIType = "S";

		long noOfDays=0;
		int iDay = 0;
 		double dblTimeDiff = 0;
 		double dblDays = 0;

		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();

		try
		{
			System.out.println(" insertDebitDetailsOthers : dtExpiryDate\t-\t"+paramExpiryDate);
			dblTimeDiff = (double)paramExpiryDate.getTime() - (double)paramStartDate.getTime();
			if(dblTimeDiff > 0)
			{
				dblDays = Math.ceil((dblTimeDiff/8.64e+7));
			}
			else
			{
				dblDays = Math.floor((dblTimeDiff/8.64e+7));
			}
			noOfDays = (long) Math.abs(dblDays)+1;

			rsCurrentDay = getDataMgr().getRowSet("select currentday from branchparameters where bank=? and branch=?",
				new Object[] {strBank,strBranch});
			rsCurrentDay.beforeFirst();
			if(!rsCurrentDay.next()){
				throw new EJBException("no records of this bank/branch in branchparameters");
			}

			rsCurrentDay.beforeFirst();
			rsCurrentDay.next();

			java.sql.Date sqCurrDay = rsCurrentDay.getDate("currentday");

			SimpleDateFormat sdfCurrentDate = null;
			sdfCurrentDate  = new SimpleDateFormat("dd-MMM-yyyy");
			String strCurrentDate = sdfCurrentDate.format(sqCurrDay);

			String strCondition = "N";

			Vector vctDataType = new Vector();
			Vector vctDataValue= new Vector();

			vctDataType.add("Long");//SINO
			vctDataType.add("String");//Bank
			vctDataType.add("String");//Branch
			vctDataType.add("String");//DRModule
			vctDataType.add("String");//DRScheme
			vctDataType.add("String");//DRAccountNO
			vctDataType.add("Long");//DRACCOUNT ISN
			vctDataType.add("String");//Particulars
			vctDataType.add("String");//SIFrequency
			vctDataType.add("Date");//Start Date
			vctDataType.add("Date");//ExpiryDate
			vctDataType.add("Date");//CurrentDay
			vctDataType.add("Long");//NoofDays For Trial
			vctDataType.add("Long");//SI period
			vctDataType.add("String");//Grace Period
			vctDataType.add("String");//AuthorisationRequired
			vctDataType.add("String");//Allow Debit
			vctDataType.add("String");//CHarge Code
			vctDataType.add("Double");//CHARGE AMOUNT
			vctDataType.add("String");//Entry User ID.
			vctDataType.add("String");


			vctDataValue.add(new Long(SINo));
			vctDataValue.add(strBank);
			vctDataValue.add(strBranch);
			vctDataValue.add(paramModule);
			vctDataValue.add(paramScheme);
			vctDataValue.add(paramAccountNo);
			vctDataValue.add(new Long(paramAccountISN));
			vctDataValue.add(paramParticulars);
			vctDataValue.add(paramSIFrequency);
			vctDataValue.add(paramStartDate);
			vctDataValue.add(paramExpiryDate);
			vctDataValue.add(sqCurrDay);
			vctDataValue.add(new Long(lngNoOfDaysForTrial));
			vctDataValue.add(new Long(lngSISerial));
			vctDataValue.add(paramGracePeriod);
			vctDataValue.add(paramAuthorisationRequired);
			vctDataValue.add(paramAllowDebit);
			vctDataValue.add(paramChargeCode);
			vctDataValue.add(new Double(dblChargeAmount));
			vctDataValue.add(paramUserId);
			vctDataValue.add(strCondition);

			// This 21-entry layout, with the SI period slot, is sent with code 10298; the 20-entry
			// header layouts use 10299 and 10300.
			int returnCode = eoDataCtlr.addNewRecord(10298,vctDataType,vctDataValue);
			if(returnCode == 0)
			{
				throw new EJBException("unable to insert  debit details in to SIHeader");
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			eoDataCtlr = null;
			rsCurrentDay = null;
 		}
		return true;
	}

    /**
     * Adds an account credit line to sidetail with literal SQL, taking the currency from the
     * credit branch's base currency and leaving DrBank and DrBranch empty; serials are counted
     * over all lines of the SI.
     */
    public boolean insertCreditDetailsOthers(long SINo,String strCrBank,String strCrBranch,String paramCrModule,String paramCrScheme,String paramCrAccountNo,long paramCrAccountISN,String paramParticulars,String paramSIType,double dblAmountFixed,double dblMinBalVariable,double dblMultiplesOfAmt,double dblMaximumAmount,double postage,double paramCommission,int paramExecutionPriority)throws Exception
	{
		RowSet rsBaseCurr = null;
		int retCount=0;
		String strBaseCurr="";
		long lngSequenceNo=0;
		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();


		try
		{
			String strGetMax = "select max(serialno) from sidetail where SiNo="+SINo;

			RowSet rslSrNo = eoDataCtlr.getRowSet(strGetMax);
			rslSrNo.beforeFirst();
			rslSrNo.next();

			try{
				lngSequenceNo = rslSrNo.getLong(1);
			}
			catch(Exception e1){
			}
			lngSequenceNo = lngSequenceNo+1;

			rsBaseCurr = getDataMgr().getRowSet("select basecurrency from branchparameters where bank=? and branch=?",
				new Object[] {strCrBank,strCrBranch});
			rsBaseCurr.beforeFirst();
			if(!rsBaseCurr.next())
			{
				throw new EJBException("no records found for this bank/branch in branch parameters");
			}
			rsBaseCurr.beforeFirst();
			rsBaseCurr.next();
			strBaseCurr = rsBaseCurr.getString("basecurrency");

			 // Values follow the column list one for one; CurrencyCode receives the base currency
			 // read above rather than a caller value.
			 retCount = eoDataCtlr.addNewRecord("Insert into SIdetail (SINo,SerialNo,CrBank,CrBranch,CrModule,CrScheme,CrAccountNo,CrAccountISN,Particulars,SIType,SIamountFixed,MinBalVariable,MultiplesOfAmt,MaximumAmount,Postage,Commission,ExecutionPriority,CurrencyCode,DrBank,DrBranch) values("+SINo+","+lngSequenceNo+",'"+quoteLiteral(strCrBank)+"','"+quoteLiteral(strCrBranch)+"','"+quoteLiteral(paramCrModule)+"','"+quoteLiteral(paramCrScheme)+"','"+quoteLiteral(paramCrAccountNo)+"','"+paramCrAccountISN+"','"+quoteLiteral(paramParticulars)+"','"+quoteLiteral(paramSIType)+"',"+dblAmountFixed+","+dblMinBalVariable+","+dblMultiplesOfAmt+","+dblMaximumAmount+","+postage+","+paramCommission+","+paramExecutionPriority+",'"+quoteLiteral(strBaseCurr)+"','','')");
			if(retCount == 0){
				throw new EJBException("unable to insert credit details in to sidetail table");
			}

		}
		catch(Exception e){
			throw new EJBException(e.getMessage());
		}
		finally{
			eoDataCtlr = null;
			rsBaseCurr = null;
		}
		return true;
	}

	/**
	 * Account credit used by doSIMaintenance: it sends 23 typed values through addNewRecord code
	 * 10306, scopes serials to the debit bank and branch, and has no catch, so any failure
	 * propagates as thrown.
	 */
	public void insertCreditDetailsOthers(long SINo,String strCrBank,String strCrBranch,String paramCrModule,String paramCrScheme,String paramCrAccountNo,long paramCrAccountISN,String paramParticulars,String paramSIType,double paramAmountFixed,double paramMinBalVariable,double paramMultiplesOfAmt,double paramMaximumAmount,double paramPostage,double paramCommission,int paramExecutionPriority,String paramCurrencyCode,java.sql.Date dateEntryDate,String drBank,String drBranch)throws Exception
	{
 		RowSet rsBaseCurr = null;
		RowSet rslSrNo = null;
		String strGetMax = "";
		int retCount=0;
		long lngSequenceNo=0;

		strGetMax = "select max(serialno) from sidetail where SiNo="+SINo+" and DrBank=? and DrBranch=?";

		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();

		try
		{
			rslSrNo = getDataMgr().getRowSet(strGetMax,
				new Object[] {drBank,drBranch});
			// max always returns exactly one row, so first lands on it; a NULL max makes getLong
			// return 0 and the line gets serial 1.
			rslSrNo.first();
			try
			{
				lngSequenceNo = rslSrNo.getLong(1);
			}
			catch(Exception e){}

			lngSequenceNo+=1;
			String strBaseCurr= "";


			rsBaseCurr = getDataMgr().getRowSet("select basecurrency from branchparameters where bank=? and branch=?",
				new Object[] {strCrBank,strCrBranch});
			// When the credit branch has no branchparameters row, first returns false and the
			// getString that follows throws SQLException, which reaches the caller as is.
			rsBaseCurr.first();
			strBaseCurr = rsBaseCurr.getString("basecurrency");

			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			String strCondition = "N";
			String strDate = sdf.format(dateEntryDate);

			Vector vctDataType = new Vector();
			Vector vctDataValue= new Vector();


			vctDataType.add("Long");
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Integer");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Date");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");


			vctDataValue.add(new Long(SINo));
			vctDataValue.add(new Long(lngSequenceNo));
			vctDataValue.add(strCrBank);
			vctDataValue.add(strCrBranch);
			vctDataValue.add(paramCrModule);
			vctDataValue.add(paramCrScheme);
			vctDataValue.add(paramCrAccountNo);
			vctDataValue.add(new Long(paramCrAccountISN));
			vctDataValue.add(paramParticulars);
			vctDataValue.add(paramSIType);
			vctDataValue.add(new Double(paramAmountFixed));
			vctDataValue.add(new Double(paramMinBalVariable));
			vctDataValue.add(new Double(paramMultiplesOfAmt));
			vctDataValue.add(new Double(paramMaximumAmount));
			vctDataValue.add(new Double(paramPostage));
			vctDataValue.add(new Double(paramCommission));
			vctDataValue.add(new Integer(paramExecutionPriority));
			// Two currency values are sent: the credit branch's base currency, then
			// paramCurrencyCode, which doSIMaintenance fills with the instrument code, an empty
			// string for account credits.
			vctDataValue.add(strBaseCurr);
			vctDataValue.add(paramCurrencyCode);
			vctDataValue.add(dateEntryDate);
			vctDataValue.add(strCondition);
			vctDataValue.add(drBank);
			vctDataValue.add(drBranch);

			retCount = eoDataCtlr.addNewRecord(10306,vctDataType,vctDataValue);
			if(retCount == 0){
				throw new EJBException("unable to insert credit details in to sidetail table");
			}

		}
		finally{
			eoDataCtlr = null;
			rsBaseCurr = null;
		}
	}

	/**
	 * Instrument credit used by doSIMaintenance: the same 23 values as the previous overload plus
	 * eight payee and drawee strings from dhData, 31 in all, sent with code 10308.
	 */
	public void insertCreditDetailsOthers(long SINo,String strCrBank,String strCrBranch,String paramCrModule,String paramCrScheme,String paramCrAccountNo,long paramCrAccountISN,String paramParticulars,String paramSIType,double paramAmountFixed,double paramMinBalVariable,double paramMultiplesOfAmt,double paramMaximumAmount,double paramPostage,double paramCommission,int paramExecutionPriority,String paramCurrencyCode,java.sql.Date dateEntryDate,String strDrBank,String strDrBranch,DHash dhData)throws Exception
	{
 		RowSet rsBaseCurr = null;
		RowSet rslSrNo = null;
		String strGetMax = "";
		int retCount=0;
		long lngSequenceNo=0;


		strGetMax = "select max(serialno) from sidetail where SiNo="+SINo+" and DrBank=? and DrBranch=?";

		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();


		try
		{
			rslSrNo = getDataMgr().getRowSet(strGetMax,
				new Object[] {strDrBank,strDrBranch});
			rslSrNo.first();
			try
			{
				lngSequenceNo = rslSrNo.getLong(1);
			}
			catch(Exception e){}/* no previous serial number, numbering starts at 1 */

			lngSequenceNo=lngSequenceNo+1;
			String strBaseCurr= "";

            rsBaseCurr = getDataMgr().getRowSet("select basecurrency from branchparameters where bank=? and branch=?",
                new Object[] {strCrBank,strCrBranch});
            rsBaseCurr.first();
			strBaseCurr = rsBaseCurr.getString("basecurrency");

			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			String strCondition = "N";
			String strDate = sdf.format(dateEntryDate);

			// These eight keys are read from the same instrument DHash whose amounts
			// doSIMaintenance has already unpacked and passes again as dhData.
			String strPayeeBankName = dhData.getString("strPayeeBankName");
			String strPayeeBranchName = dhData.getString("strPayeeBranchName");
			String strPayeeBranchAddrss = dhData.getString("strPayeeBranchAddrss");
			String strBenefName = dhData.getString("strBenefName");
			String strBenefAcctDetails = dhData.getString("strBenefAcctDetails");
			String strDraweeBankName = dhData.getString("strDraweeBankName");
			String strDraweeBrnchName = dhData.getString("strDraweeBrnchName");
			String strDraweeBrnchAddrss = dhData.getString("strDraweeBrnchAddrss");

			Vector vctDataType = new Vector();
			Vector vctDataValue= new Vector();


			vctDataType.add("Long");
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Long");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Double");
			vctDataType.add("Integer");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("Date");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");//Payee and drawee details
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");
			vctDataType.add("String");



			vctDataValue.add(new Long(SINo));
			vctDataValue.add(new Long(lngSequenceNo));
			vctDataValue.add(strCrBank);
			vctDataValue.add(strCrBranch);
			vctDataValue.add(paramCrModule);
			vctDataValue.add(paramCrScheme);
			vctDataValue.add(paramCrAccountNo);
			vctDataValue.add(new Long(paramCrAccountISN));
			vctDataValue.add(paramParticulars);
			vctDataValue.add(paramSIType);
			vctDataValue.add(new Double(paramAmountFixed));
			vctDataValue.add(new Double(paramMinBalVariable));
			vctDataValue.add(new Double(paramMultiplesOfAmt));
			vctDataValue.add(new Double(paramMaximumAmount));
			vctDataValue.add(new Double(paramPostage));
			vctDataValue.add(new Double(paramCommission));
			vctDataValue.add(new Integer(paramExecutionPriority));
			vctDataValue.add(strBaseCurr);
			vctDataValue.add(paramCurrencyCode);
			vctDataValue.add(dateEntryDate);
			vctDataValue.add(strCondition);
			vctDataValue.add(strDrBank);
			vctDataValue.add(strDrBranch);
			vctDataValue.add(strPayeeBankName);
			vctDataValue.add(strPayeeBranchName);
			vctDataValue.add(strPayeeBranchAddrss);
			vctDataValue.add(strBenefName);
			vctDataValue.add(strBenefAcctDetails);
			vctDataValue.add(strDraweeBankName);
			vctDataValue.add(strDraweeBrnchName);
			vctDataValue.add(strDraweeBrnchAddrss);

			int retCnt = eoDataCtlr.addNewRecord(10308,vctDataType,vctDataValue);
			if(retCnt==0)
				throw new EJBException("unable to insert credit details in to sidetail table");
		}
		finally{
			eoDataCtlr = null;
			rsBaseCurr = null;
		}
	}


	/**
	 * Returns the ledger account fields of one instrument, rewound to before the first row; any
	 * failure, an empty result included, is replaced by one message naming the instrument code, so
	 * the original cause does not reach the caller.
	 */
	public RowSet getSelectedInsDetails(String strBank,String strCurrencyCode,String strInstrCode) throws Exception
	{

 		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();
		RowSet rs =null;
		try
		{
			rs = getDataMgr().getRowSet("select InstrModule, InstrScheme, InstrAccountNo, InstrmntGLiSN from InstrumentTypes Where Bank=? and CurrencyCode=? AND OwRemitAllowed='Y' and InstrumentCode= ?",
				new Object[] {strBank,strCurrencyCode,strInstrCode});
			rs.beforeFirst();
			if(!rs.next())
			{
				throw new Exception(" No records found for InstrumentTypes Where Bank='"+strBank+"' and CurrencyCode='"+strCurrencyCode+"' AND OwRemitAllowed='Y' and InstrumentCode= '"+strInstrCode+"'");
			}
			rs.beforeFirst();
		}
		catch(Exception e)
		{
			throw new EJBException("InstrModule, InstrScheme, InstrAccountNo, InstrmntGLiSN not found in InstrumentTypes for InstrumentCode= "+strInstrCode);
		}
		finally
		{
			eoDataCtlr = null;
		}
		return rs;

	}
	/**
	 * Loads an SI for modification: htInput supplies strDrBank, strDrBranch and lngSiNo as a Long,
	 * and the list holds the header rowset at index 0 and the detail rowset at index 1.
	 */
	public ArrayList getSiHeaderDetails(Hashtable htInput)throws Exception
	{
		RowSet rsetLast=null;
		RowSet rslSIDetails = null;
		int returnCode = 0;
      	System.out.println("....in getSiHeaderDetails..");
		ArrayList alFCSIDPDApp = new ArrayList();

		String strEBDrBank = (String)htInput.get("strDrBank");
		String strEBDrBranch = (String)htInput.get("strDrBranch");
		long lngSINo = ((Long)htInput.get("lngSiNo")).longValue();

 		returnCode = 9126;

		Vector vctDataType = new Vector();
		Vector vctDataValue = new Vector();

		// The same three typed parameters, the SI number as text followed by bank and branch,
		// serve both queries 9126 and 9127.
		vctDataType.addElement("long");
		vctDataType.addElement("String");
		vctDataType.addElement("String");


		vctDataValue.addElement(String.valueOf(lngSINo));
		vctDataValue.addElement(strEBDrBank);
		vctDataValue.addElement(strEBDrBranch);


		DataCtlrHome hmdctl= (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr objDataCtlrRemote = hmdctl.create();
		try
		{
			try
			{
				rsetLast = objDataCtlrRemote.getRowSet(returnCode,vctDataType,vctDataValue);

				rsetLast.beforeFirst();
				// An empty header result means the SI is unknown for this debit branch; the header
				// rowset is returned positioned on its first row, since it is not rewound after
				// this probe.
				if(!rsetLast.next())
				{
					throw new Exception();
				}
			}
			catch(Exception exp)
			{
				// Failures here are plain Exceptions with a fixed message, not EJBExceptions.
				throw new Exception("Not a valid SI number for modification");
			}

			returnCode = 9127;
			try
			{
				// The detail rowset is not probed for rows, so an SI with a header and no lines
				// comes back with an empty second element.
				rslSIDetails = objDataCtlrRemote.getRowSet(returnCode,vctDataType,vctDataValue);
			}
			catch(Exception exp)
			{
				throw new Exception("No details found for entered SI Number");
			}
			alFCSIDPDApp.add(rsetLast);
			alFCSIDPDApp.add(rslSIDetails);
		}
		finally
		{
			objDataCtlrRemote = null;
			hmdctl = null;
		}

		return alFCSIDPDApp;
	}
   /**
    * Removes an SI's rows through delete codes 9128 and then 9129, with the same parameters as
    * getSiHeaderDetails; each failure is printed and skipped, so the second delete still runs and
    * the method returns true whatever happened.
    */
   public boolean deleteSiHeaderDetails(Hashtable htInput)throws Exception
	{
		int returnCode = 0;
      	System.out.println("....in deleteSiHeaderDetails..");

		String strEBDrBank = (String)htInput.get("strDrBank");
		String strEBDrBranch = (String)htInput.get("strDrBranch");
		long lngSINo = ((Long)htInput.get("lngSiNo")).longValue();

 		returnCode = 9128;

		Vector vctDataType = new Vector();
		Vector vctDataValue = new Vector();

		vctDataType.addElement("long");
		vctDataType.addElement("String");
		vctDataType.addElement("String");


		vctDataValue.addElement(String.valueOf(lngSINo));
		vctDataValue.addElement(strEBDrBank);
		vctDataValue.addElement(strEBDrBranch);


		DataCtlrHome hmdctl= (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr objDataCtlrRemote = hmdctl.create();
		try
		{
			try
			{
				objDataCtlrRemote.deleteRecord(returnCode,vctDataType,vctDataValue);
			}
			catch(Exception exp)
			{
				System.out.println(" getCashTxnBatchLine :"+exp);
			}

			returnCode = 9129;
			try
			{
				objDataCtlrRemote.deleteRecord(returnCode,vctDataType,vctDataValue);
			}
			catch(Exception exp)
			{
				System.out.println(" getCashTxnBatchLine :"+exp);
			}
		}
		finally
		{
			objDataCtlrRemote = null;
			hmdctl = null;
		}

		return true;
	}

 	/**
 	 * Creates or rewrites a whole SI from the positional list alstSI: index 0 holds a DHash of
 	 * header data; 1 to 3 hold marker strings that switch the locker, account and instrument parts
 	 * on; 4 holds the text true or false for update; 5 the locker DHash, 6 the account list and 7
 	 * the instrument list; 8 and 9 the credit bank and branch. It returns the SI number used.
 	 */
 	public long doSIMaintenance(ArrayList alstSI) throws Exception
	{
 	  System.out.println("*********************************************SIMaintenanceCtlrEJB.doSIMaintenance   12345   ="+"alstSI"+alstSI);

	    System.out.println("9999999999999999999999999999999999999999999");

		DHash dhSI = (DHash)alstSI.get(0);
		String strLocker    = (String)alstSI.get(1);
		String strAccountSI = (String)alstSI.get(2);
		String strIntsrSI   = (String)alstSI.get(3);
		String strUpdateOrCreate   = (String)alstSI.get(4);
		String strCrBank    = (String)alstSI.get(8);
		String strCrBranch  = (String)alstSI.get(9);
		String strBank 			= dhSI.getString("strBank");
		String strBranch 	= dhSI.getString("strBranch");
		// The debit side is the bank and branch of the header data; these copies stay fixed while
		// the loops below reuse the credit variables.
		String strDrBank    = strBank;
		String strDrBranch  = strBranch;
		String strModule 	= dhSI.getString("strDrModule");
		String strPayeeBankNameModule 	= dhSI.getString("strModuleDescription");
		String strScheme 	= dhSI.getString("strDrScheme");
		String strPayeeBankNameScheme   = dhSI.getString("strSchemeName");
		String strAccountNo 	= dhSI.getString("strDrAcctNo");
		long lngAccountISN 	= dhSI.getLong("lngDrAccountISN");
		String strAccountISN = dhSI.getString("strDrNameShort");
		java.sql.Date dtStartDate 	= (java.sql.Date)dhSI.getDate("dtStartDate");
		java.sql.Date dtExpiryDate 	= (java.sql.Date)dhSI.getDate("dtExpiryDate");
	    String strParticulars    	= dhSI.getString("strDrParticulars");
	    String strGracePeriod    	= dhSI.getString("strDrGracePeriod");
	    long lngNoOfDaysForTrial 	= dhSI.getLong("lngNoOfDaysForTrial");
	    String strAuthRequired    	= dhSI.getString("strAuthorisationrequired");
	    String strAllowDebit    	= dhSI.getString("strAllowDebit");

		String strSIFrequency  		= dhSI.getString("strSIFrequency");
		// The SI period is read as a long and goes to insertDebitDetailsOthersEx as its last
		// argument.
		long strPeriodOfSI = dhSI.getLong("lngPeriodOfSI");

		String strCurrencyCode = dhSI.getString("strCurrCode");
		String strCurrencyDescription = dhSI.getString("strCurrDesc");

		String strChargeCode    	= dhSI.getString("strChargeCode");
		double dblChargeAmount  	= dhSI.getDouble("dblChargeAmount");

		String strUserId    = dhSI.getString("strUser");
		String strSIType 	= "S";
		long lngSISerial 	= 0;
    	long lngSINo = 0;

		DataCtlrHome hmDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr eoDataCtlr = hmDataCtlr.create();
		CalculateCtlrHome hmCalculateCtlr = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
		CalculateCtlr eoCalculateCtlr = hmCalculateCtlr.create();
        try{
            long lngNextNo = 0;
            /* a new SI number is generated unless an existing SI is being modified */
            if(strUpdateOrCreate.equals("false"))
			{
				System.out.println("SIMaintenanceCtlrEJB.doSIMaintenance: calClass.getNextNo("+strSIType+" "+strBank+" "+strBranch);
				// Only the exact text false draws a new number; any other value reuses lngSiNo
				// from the header data.
				lngNextNo = eoCalculateCtlr.getNextNo(strSIType,strBank,strBranch);
				System.out.println("SIMaintenanceCtlrEJB.doSIMaintenance: lngNextNo : "+lngNextNo);
    	     }
			 else{
			 	lngSINo = dhSI.getLong("lngSiNo");
			 	lngNextNo=lngSINo;
		     }

			/* on modification the existing SI header and details are removed before they are inserted again */
            if(strUpdateOrCreate.equals("true"))
			{
				// Deletion runs only for the exact text true, so a value that is neither true nor
				// false reuses the number without clearing the old rows.
				Hashtable htSIDet = new Hashtable();

				htSIDet.put("strDrBank",strBank);
				htSIDet.put("strDrBranch",strBranch);
				htSIDet.put("lngSiNo",new Long(lngSINo));
				System.out.println("....deleteSiHeaderDetails..");
				// Delete failures are swallowed inside deleteSiHeaderDetails, so the inserts below
				// run even when old rows could not be removed.
				deleteSiHeaderDetails(htSIDet);
			}

		// The header is written before any credit line, while strModule, strScheme, strAccountNo
		// and lngAccountISN still hold the debit account; the loops below overwrite them with
		// credit-side values.
		insertDebitDetailsOthersEx(lngNextNo,strDrBank,strDrBranch,strModule,strScheme,strAccountNo,lngAccountISN,strParticulars,strSIFrequency,dtStartDate,dtExpiryDate,lngNoOfDaysForTrial,strGracePeriod,strAuthRequired,strAllowDebit,strChargeCode,dblChargeAmount,strUserId,strPeriodOfSI);
		System.out.println("SIMaintenanceCtlrEJB.doSIMaintenance:After insertDebitDetailsOthers(");
		System.out.println("strLocker="+strLocker);
		// Each part runs only when its marker string matches exactly: dhLocker, alstAccountSI or
		// alstIntsrSI.
		if(strLocker.equals("dhLocker"))
		    {
		               System.out.println("INSIDE strLocker="+strLocker);
			DHash dhLck = (DHash)alstSI.get(5);
										   
			String strLockerType = dhLck.getString("strLockerType");

			long lngLockerNo     = dhLck.getLong("lngLockerNo");

			// The locker credit uses SI type F, zero commission, the annual rent as the fixed
			// amount and generated particulars such as Credit for Locker number 7; on a new SI it
			// runs first and so takes serial 1.
			insertCreditDetails(lngNextNo,strCrBank,strCrBranch,strBank,strBranch,"Credit for Locker number "+lngLockerNo,strLockerType,lngLockerNo,dhLck.getDouble("dblAnnualRent"),0,dhLck.getInt("intLockerExPriority"), strCurrencyCode ,"F",dtStartDate);

			System.out.println("SIMaintenanceCtlrEJB.doSIMaintenance: after insertCreditDetails");
		}
		System.out.println("aFTER strLocker="+strLocker);
		String strPayeeBankNamestrLocker   = "";
		double dblAmounts =0;
        String strCrModule = "";
		double dblminbalance = 0;
		double dblmultiplesofamt = 0;
		double dblMaxamt =0;
		int intExPriority=1;
		double dblPostage = 0;
		double dblCommission = 0;
		// strInstrumentCode stays empty throughout the account loop, which runs before the
		// instrument loop sets it, so account lines send an empty currency code.
		String strInstrumentCode = "";
		long lngSequenceNo = 0;
		String strSerialNo="";
		String strSItype="";
		String strPayeeBankNamestrCrAccountNo = "";

		System.out.println("strAccountSI"+strAccountSI);
	  if(strAccountSI.equals("alstAccountSI"))
	    {

		ArrayList alstAccnt = (ArrayList)alstSI.get(6);
		System.out.println("strAccountSI.equals('alstAccountSI"+alstAccnt);

			 for(int i=0;i<alstAccnt.size();i++)
			  {
			     	DHash dhAccnt = (DHash)alstAccnt.get(i);
			     	System.out.println("strAccountSI.equals('dhAccount"+dhAccnt);

			        // Each account entry overwrites the credit bank and branch that were taken
			        // from indexes 8 and 9.
			        strCrBank 	=  dhAccnt.getString("strCrBank");
			        strCrBranch 	= dhAccnt.getString("strCrBranch");
			        strModule 	= dhAccnt.getString("strCrModule");
			        strScheme 	= dhAccnt.getString("strCrScheme");
			        strAccountNo  	= dhAccnt.getString("strCrAcctNo");
			        lngAccountISN 	= dhAccnt.getLong("lngCrAccountISN");
			        strParticulars		 	= dhAccnt.getString("strParticulars");
			        dblAmounts			= dhAccnt.getDouble("dblAmountFixed");
			        strSItype			= dhAccnt.getString("strSIType");
			        dblminbalance    = dhAccnt.getDouble("dblMinBalVariable");
			        dblmultiplesofamt    = dhAccnt.getDouble("dblMultiplesOfAmt");
			        System.out.println(" :    :strSIType="+strSItype);
			        // For fixed type F the maximum equals the fixed amount; any other type takes
			        // dblMaximumAmount from the entry.
			        if(strSItype.equals("F"))
					dblMaxamt = dblAmounts;
					else
					dblMaxamt = dhAccnt.getDouble("dblMaximumAmount");
			        System.out.println(" :    :dblMaximumAmount="+dblMaxamt);

			        // Account lines carry zero postage and commission, and their min balance and
			        // multiples are taken whatever the SI type.
			        insertCreditDetailsOthers(lngNextNo,strCrBank,strCrBranch,strModule,strScheme,strAccountNo,lngAccountISN,strParticulars,strSItype,dblAmounts,dblminbalance,dblmultiplesofamt,dblMaxamt,dblPostage,dblCommission,dhAccnt.getInt("intExPriority"),strInstrumentCode,dtStartDate,strDrBank,strDrBranch);
			        System.out.println("SIMaintenanceCtlrEJB.doSIMaintenance:after insertCreditDetailsOthers");
			}
     	}

		System.out.println("strIntsrSI          "+strIntsrSI);
        if(strIntsrSI.equals("alstIntsrSI"))
        {
			ArrayList alstIntsr = (ArrayList)alstSI.get(7);
			// Reloading the credit bank and branch undoes the values the account loop left behind,
			// so instrument lines credit the branch from indexes 8 and 9.
			strCrBank    = (String)alstSI.get(8);
			strCrBranch  = (String)alstSI.get(9);
 			for(int i = 0 ; i < alstIntsr.size() ; i++)
            {
        		DHash dhIntsr = (DHash)alstIntsr.get(i);

			    strModule 	= dhIntsr.getString("strInstrModule");
			    strScheme 	= dhIntsr.getString("strInstrScheme");
			    strAccountNo  = dhIntsr.getString("strInstrAccnt");
			    lngAccountISN = dhIntsr.getLong("lngCrAccountISN");
				strInstrumentCode   = dhIntsr.getString("strInstrumentCode");
			    strParticulars		 	= dhIntsr.getString("strParticulars");
			    dblAmounts			= dhIntsr.getDouble("dblAmountFixed");
			    strSItype			= dhIntsr.getString("strSIType");
				// Only variable type V keeps min balance and multiples; other types send 0 for
				// both.
				if(strSItype.equalsIgnoreCase("V"))
				{
					dblminbalance    = dhIntsr.getDouble("dblMinBalVariable");
					dblmultiplesofamt    = dhIntsr.getDouble("dblMultiplesOfAmt");
				}
				else
				{
					dblminbalance    = 0;
					dblmultiplesofamt    = 0;
				}

	            double dblPostageAcc=dhIntsr.getDouble("dblPostage");
	            double dblCommissionAcc=dhIntsr.getDouble("dblCommission");
	            System.out.println("after all getting details");

			    if(strSItype.equals("F"))
			        dblMaxamt = dblAmounts;
			    else
			        dblMaxamt = dhIntsr.getDouble("dblMaximumAmount");

				// Serials keep rising across all three parts because each insert counts within the
				// same SI and debit branch: on a new SI, a locker, two accounts and one instrument
				// get serials 1 to 4.
				insertCreditDetailsOthers(lngNextNo,strCrBank,strCrBranch,strModule,strScheme,strAccountNo,lngAccountISN,strParticulars,strSItype,dblAmounts,dblminbalance,dblmultiplesofamt,dblMaxamt,dblPostageAcc,dblCommissionAcc,dhIntsr.getInt("intExPriority"),strInstrumentCode,dtStartDate,strDrBank,strDrBranch,dhIntsr);
				System.out.println("SIMaintenanceCtlrEJB.doSIMaintenance: after insertCreditDetailsOthers");
            }
        }
		return lngNextNo;

	 }
	 catch(Exception ex)
	 {
        // Every failure, including the EJBExceptions raised by the helpers, reaches the caller as
        // an EJBException carrying the original message.
        throw new EJBException(ex.getMessage());
	 }
	 finally
	 {
		  hmCalculateCtlr  = null;
		  eoCalculateCtlr = null;
		  hmDataCtlr  = null;
		  eoDataCtlr = null;
		}
  }

  /**
   * Returns the hire register rows for one locker, positioned on the first row because the
   * emptiness check consumes it without rewinding; there is no catch, so SQL failures propagate as
   * thrown.
   */
  public RowSet getLckhireregisterDetails(String strBank, String strBranch, String strLockerType, long lngLockerNo)throws Exception
  {
	  String strLockHireDetails = "select * from lckHireregister where bank=? and branch=? and lockertype=? and lockerno="+lngLockerNo+"";
	  DataCtlrHome hmiDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	  DataCtlr eoDataCtlr =hmiDataCtlr.create();
	  RowSet rsLkhireregisterDetails = null;
	  try
	  {
			rsLkhireregisterDetails =getDataMgr().getRowSet(strLockHireDetails,
				new Object[] {strBank,strBranch,strLockerType});
			rsLkhireregisterDetails.beforeFirst();
			if(!rsLkhireregisterDetails.next())
			{
				throw new EJBException(" No Lckhireregister Details Found. ");
			}
	  }
	  finally
	  {
			eoDataCtlr = null;
			hmiDataCtlr = null;
	  }
	  return rsLkhireregisterDetails;
  }

  /**
   * Lists remittance instruments for a currency together with the ISN of one general ledger
   * account; htInput supplies the keys Bank, Branch, currencyCode, Module, Scheme and AccountNo.
   */
  public RowSet getInsDetails(Hashtable htInput)throws Exception
  {
	  RowSet rsLkhireregisterDetails = null;
	  String strQuery = "";

  	  DataCtlrHome hmiDataCtlr = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	  DataCtlr eoDataCtlr =hmiDataCtlr.create();

      String strBank 		 = (String)htInput.get("Bank");
      String strBranch 		 = (String)htInput.get("Branch");
      String strCurrencyCode = (String)htInput.get("currencyCode");
      String strModule       = (String)htInput.get("Module");
      String strScheme       = (String)htInput.get("Scheme");
      String strAccountNo    = (String)htInput.get("AccountNo");

	   	// INSTRMNTGLISN here is the ISN of the ledger account named by the caller, not a column of
	   	// INSTRUMENTTYPES; the only join condition is equal bank, so each remittance instrument of
	   	// the currency is paired with each matched ledger row.
	   	strQuery = "SELECT INST.INSTRUMENTCODE,INST.DESCRIPTION,INST.INSTRMODULE,INST.INSTRSCHEME,INST.INSTRACCOUNTNO,GEN.ACCOUNTISN INSTRMNTGLISN";
		strQuery +=" FROM INSTRUMENTTYPES INST,GENERALLEDGER GEN WHERE";
		strQuery += " INST.BANK=GEN.BANK AND INST.CURRENCYCODE=? AND INST.OWREMITALLOWED='Y'";
		strQuery += " AND GEN.BANK=? AND GEN.BRANCH=? AND GEN.MODULE=? AND GEN.SCHEME =";
	  	strQuery += "? AND GEN.ACCOUNTNO=?";

      try
    	{
          // Parameters follow the placeholder order: currency, bank, branch, module, scheme,
          // account number.
          rsLkhireregisterDetails = getDataMgr().getRowSet(strQuery,
              new Object[] {strCurrencyCode,strBank,strBranch,strModule,strScheme,strAccountNo});
          rsLkhireregisterDetails.beforeFirst();

          if(!rsLkhireregisterDetails.next())
	    	{
				throw new Exception(" No Records Found ");
          }

          // Rewound after the probe so the caller iterates from the first row.
          rsLkhireregisterDetails.beforeFirst();
    	}
 		 catch(Exception ex)
  	{
   	 	  throw new EJBException(ex.getMessage());
  	}
	  finally
	  {
			eoDataCtlr = null;
			hmiDataCtlr = null;
	  }

	  return rsLkhireregisterDetails;
  }

  /**
   * Doubles each apostrophe so the value can sit inside a quoted SQL literal: it's becomes it''s.
   * null passes through as null.
   */
  private static String quoteLiteral(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }

  /**
   * Looks up the remote data manager.
   *
   * @return IDataMgr
   */
  private IDataMgr getDataMgr() {
    // Each call builds a new EJBHomeCache, looks up the IDataMgr home at the server given by
    // DMServers and creates a new bean, so every getDataMgr().getRowSet in this class runs on a
    // freshly created manager.
    IDataMgr eoDataMgr=null;
    IDataMgrHome hmDataMgr=null;
    try{
      hmDataMgr=(IDataMgrHome)new EJBHomeCache().getHome
                                  ("dm.bean.common.IDataMgrHome" ,
                         "IDataMgr",
                         DMServers.SERVERIP,
                         DMServers.PORTNO,
                         DMServers.SERVERNAME);
      eoDataMgr=hmDataMgr.create();

    }catch(RemoteException re){
      // Lookup or remote failures map to DMEjbException with key remote.call.failed, and creation
      // failures to key no.data.ctrl; other exceptions pass through unchanged.
      throw new DMEjbException(new ExCode("remote.call.failed"));
    }catch(CreateException ce){
      throw new DMEjbException(new ExCode("no.data.ctrl"));
    }
    return eoDataMgr;

  }
}
