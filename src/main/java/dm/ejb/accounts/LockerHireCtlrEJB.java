/*
 * Runs the bank locker workflow. It reads locker parameters, types, numbers, keys and hire
 * records, and it writes hire, joint-holder, surrender, authorisation, key-swap and correction
 * changes. Most methods build SQL text from caller values passed through escQuotes and send it to
 * the remote DataCtlr. They then vet the returned RowSet with the remote ValidatorCtlr before
 * copying columns into a Hashtable. Both remote controllers are created in ejbCreate and kept in
 * fields, so every business method depends on that call having run first. Multi-step operations
 * run their steps in a fixed order and usually rethrow failures as an EJBException carrying only
 * the inner message. Hire corrections go through a separate data manager using query-by-example on
 * the LockerHire class cached in a static field.
 */
package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.cust.LockerHire;

import java.rmi.RemoteException;
import java.sql.ResultSet;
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

/**
 * The business operations are the public methods. After construction the only instance fields
 * written are the remote homes and controllers set in ejbCreate, so an instance keeps nothing
 * about one caller for the next.
 */
public class LockerHireCtlrEJB extends Object implements SessionBean
{
	/**
	 * Filled on first use by the query-by-example methods through loadClass and reused afterwards.
	 * Because the field is static, the lookup happens once per class loader rather than once per
	 * instance. The unsynchronised check-then-assign can at most load the same class twice.
	 */
	public static Class lockerHireClass;
	public SessionContext EJB_Context;
	/**
	 * Carries every raw SQL read, insert, update and delete, plus the numbered queries and the
	 * procedure call. It stays null until ejbCreate has run.
	 */
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	/**
	 * Vets RowSets before they are read. The methods here treat an exception from it as the
	 * not-found or not-allowed case and replace it with their own message.
	 */
	private ValidatorCtlr validatorCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	public LockerHireCtlrEJB()
	{
		EJB_Context=null;
	}
	/**
	 * Looks up both remote homes through a fresh EJBHomeCache using the DMServers address
	 * constants and creates one controller of each. No other method re-creates them, so a failure
	 * here leaves the instance unable to serve any query.
	 */
	public void ejbCreate() throws CreateException,Exception
	{
	     EJBHomeCache ejbHomeCache=new EJBHomeCache();
	     dataCtlrHome=(DataCtlrHome)ejbHomeCache.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
	     dataCtlr=dataCtlrHome.create();
	     validatorCtlrHome=(ValidatorCtlrHome)ejbHomeCache.getHome("dm.ejb.common.ValidatorCtlrHome","ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
	     validatorCtlr=validatorCtlrHome.create();
	}
	/**
	 * The lifecycle callbacks below do no work, so the controller references live exactly as long
	 * as the bean instance.
	 */
	public void ejbRemove()
	{

	}
	public void ejbActivate()
	{

	}
	public void ejbPassivate()
	{

	}
	public void setSessionContext(SessionContext paramSessionContext)
	{

	}
	/**
	 * Reads the locker system parameters for a bank, over all its branches, and returns the first
	 * row's values. If several branches have rows, the query has no ORDER BY, so which row is
	 * first depends on the database. Grace period and penal rate are boxed as Integer and Double,
	 * and a SQL NULL in either reads as 0 through getInt or getDouble.
	 */
	public Hashtable getLockerParamInfo(String strBank) throws Exception
	{
		Hashtable htblLockerParam=new Hashtable();
		ResultSet rsLockerSystem=null;
		int intGracePeriod;
		double dblPenalIntRate;
		try
		{
			// escQuotes doubles any single quote in the bank so the value stays inside its
			// literal.
			String strQLockerParam="Select * From  LckSystmParameter where Bank ='"+escQuotes(strBank)+"'";
			RowSet rsLckSysParam=dataCtlr.getRowSet(strQLockerParam);
			boolean blnChkRS=false;
			try
			{
				// An exception from valCheckRowSet decides the outcome here. It is replaced by the
				// fixed 'Locker Module Not Yet Implemented' message.
				blnChkRS=validatorCtlr.valCheckRowSet(rsLckSysParam);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Module Not Yet Implemented");
			}
			rsLckSysParam.first();
			// Hashtable refuses null values. A NULL in any String column copied here makes put
			// throw NullPointerException, which the outer catch rewraps, so every copied column
			// must be non-NULL for the call to succeed.
			htblLockerParam.put("Bank",rsLckSysParam.getString("Bank"));
			htblLockerParam.put("Branch",rsLckSysParam.getString("Branch"));
			htblLockerParam.put("RentAdvModule",rsLckSysParam.getString("RentAdvModule"));
			htblLockerParam.put("RentAdvScheme",rsLckSysParam.getString("RentAdvScheme"));
			htblLockerParam.put("RentAdvAccountNo",rsLckSysParam.getString("RentAdvAccountNo"));
			htblLockerParam.put("PasswordRequired",rsLckSysParam.getString("PasswordRequired"));
			htblLockerParam.put("LockerImplemented",rsLckSysParam.getString("LockerImplemented"));
			intGracePeriod=rsLckSysParam.getInt("GracePeriodInDays");
			htblLockerParam.put("GracePeriodInDays",new Integer(intGracePeriod));
			dblPenalIntRate=rsLckSysParam.getDouble("PenalIntRate");
			htblLockerParam.put("PenalIntRate",new Double(dblPenalIntRate));
			htblLockerParam.put("PenalIntCalcBase",rsLckSysParam.getString("PenalIntCalcBase"));
			return htblLockerParam;
		}catch(Exception ex)
		{
			// This catch also receives the EJBException thrown above and wraps it again. The
			// caller sees the same message text, but the original exception is not attached as a
			// cause.
			throw new EJBException(ex.getMessage());
		}
	}
	/**
	 * Does the same parameter read narrowed to one bank and branch. The returned Branch is the
	 * caller's argument rather than the column, so the caller's own spelling is echoed back.
	 */
	public Hashtable getLockerParamInfo(String strBank,String strBranch)throws Exception
	{
		Hashtable htblLockerParam=new Hashtable();
		ResultSet rsLockerSystem=null;
		int intGracePeriod;
		double dblPenalIntRate;
		try
		{
			String strQLockerParam="Select * From  LckSystmParameter where Bank ='"+escQuotes(strBank)+"' and Branch= '"+escQuotes(strBranch)+"'";
			RowSet rsLckSysParam=dataCtlr.getRowSet(strQLockerParam);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsLckSysParam);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Module Not Yet Implemented");
			}
			rsLckSysParam.first();
			htblLockerParam.put("Bank",rsLckSysParam.getString("Bank"));
			htblLockerParam.put("Branch",strBranch);
			htblLockerParam.put("RentAdvModule",rsLckSysParam.getString("RentAdvModule"));
			htblLockerParam.put("RentAdvScheme",rsLckSysParam.getString("RentAdvScheme"));
			htblLockerParam.put("RentAdvAccountNo",rsLckSysParam.getString("RentAdvAccountNo"));
			htblLockerParam.put("PasswordRequired",rsLckSysParam.getString("PasswordRequired"));
			htblLockerParam.put("LockerImplemented",rsLckSysParam.getString("LockerImplemented"));
			intGracePeriod=rsLckSysParam.getInt("GracePeriodInDays");
			htblLockerParam.put("GracePeriodInDays",new Integer(intGracePeriod));
			dblPenalIntRate=rsLckSysParam.getDouble("PenalIntRate");
			htblLockerParam.put("PenalIntRate",new Double(dblPenalIntRate));
			htblLockerParam.put("PenalIntCalcBase",rsLckSysParam.getString("PenalIntCalcBase"));
            return htblLockerParam;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/**
	 * Checks a locker type in LockerTypeMaster and returns its bank, type, status and level. Two
	 * gates apply in order. The row set must first pass valCheckRowSet, failing as 'Incorrect
	 * Locker Type'. Then valStatus with 'N' must return false, or 'Locker Type Entered Is Not
	 * Available' is thrown.
	 */
	public Hashtable getLockerAvailableDet(String strLckType) throws Exception
	{
		Hashtable htblLockerAvailDet=new Hashtable();
		ResultSet rsLockerTypeMst=null;
		int intLockerNo,
			intLockerQuantity;
		try
		{
			String strQLkrTypForLockerNo="Select * From  LockerTypeMaster  where LockerType ='"+escQuotes(strLckType)+"'";
			RowSet rsLockerTypMst=dataCtlr.getRowSet(strQLkrTypForLockerNo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsLockerTypMst);
			}catch(Exception ex)
			{
				throw new EJBException("Incorrect Locker Type");
			}
			rsLockerTypMst.first();
			boolean blnChkStatus=false;
			try
			{
				// The throw inside this try is caught by its own catch and rethrown with the same
				// text. Both the validator's exceptions and the status rejection therefore leave
				// with their message intact.
				blnChkStatus=validatorCtlr.valStatus(rsLockerTypMst,"N");
				if(blnChkStatus)
				throw new EJBException("Locker Type Entered Is Not Available");
			}catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
			// Rewinds to the first row because the cursor was handed to valStatus, so the reads
			// below do not depend on where the validator left it.
			rsLockerTypMst.first();
			htblLockerAvailDet.put("Bank",rsLockerTypMst.getString("Bank"));
			htblLockerAvailDet.put("LockerType",rsLockerTypMst.getString("LockerType"));
			htblLockerAvailDet.put("LockerStatus",rsLockerTypMst.getString("LockerStatus"));
			htblLockerAvailDet.put("LockerLevel",rsLockerTypMst.getString("LockerLevel"));
			return htblLockerAvailDet;
        }catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/**
	 * Applies the same two gates, limited to one bank and branch. Bank in the result is the
	 * argument, while type, status and level come from the row.
	 */
	public Hashtable getLockerAvailableDet(String strLckType,String strBank,String strBranch)throws Exception
	{
		Hashtable htblLockerAvailDet=new Hashtable();
		ResultSet rsLockerTypeMst=null;
		int intLockerNo,
			intLockerQuantity;
		try
		{
			String strQLkrTypForLockerNo="Select * From  LockerTypeMaster  where LockerType ='"+escQuotes(strLckType)+"' and Bank ='"+escQuotes(strBank)+"' and Branch= '"+escQuotes(strBranch)+"'";
			RowSet rsLockerTypMst=dataCtlr.getRowSet(strQLkrTypForLockerNo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsLockerTypMst);
			}catch(Exception ex)
			{
				throw new EJBException("Incorrect Locker Type");
			}
			rsLockerTypMst.first();
			boolean blnChkStatus=false;
			try
			{
				blnChkStatus=validatorCtlr.valStatus(rsLockerTypMst,"N");
				if(blnChkStatus)
				throw new EJBException("Locker Type Entered Is Not Available");
			}catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
			rsLockerTypMst.first();
			htblLockerAvailDet.put("Bank",strBank);
			htblLockerAvailDet.put("LockerType",rsLockerTypMst.getString("LockerType"));
			htblLockerAvailDet.put("LockerStatus",rsLockerTypMst.getString("LockerStatus"));
			htblLockerAvailDet.put("LockerLevel",rsLockerTypMst.getString("LockerLevel"));
			return htblLockerAvailDet;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/**
	 * Fetches one locker number's record and accepts it only when valStatus with 'A' returns true,
	 * the case the message calls available for issue. The int parameter is overwritten with the
	 * LockerNo read back from the row before being boxed into the result.
	 */
	public Hashtable getLockerNoDet(String strLckType,int intLockerNo) throws Exception
	{
		Hashtable htblLockerNoDet=new Hashtable();
		ResultSet rsLockerTypeMst=null;
		String strLockerStatus;
		java.sql.Date today;
		try
		{
			String strQForLockerNo="Select * From  LockerNmbrMaster  where LockerType ='"+escQuotes(strLckType)+"'and LockerNo ="+intLockerNo;
			RowSet rsLockerNmbrMst=dataCtlr.getRowSet(strQForLockerNo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsLockerNmbrMst);
			}catch(Exception ex)
			{
				throw new EJBException("LockerData is not Available");
			}
			rsLockerNmbrMst.first();
			boolean blnChkStatus=false;
			try
			{
				blnChkStatus=validatorCtlr.valStatus(rsLockerNmbrMst,"A");
				if(!blnChkStatus)
				throw new EJBException("Locker Is not Available For Issue");

			}catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
			rsLockerNmbrMst.first();
			htblLockerNoDet.put("Bank",rsLockerNmbrMst.getString("Bank"));
			htblLockerNoDet.put("Branch",rsLockerNmbrMst.getString("Branch"));
			htblLockerNoDet.put("LockerType",rsLockerNmbrMst.getString("LockerType"));
			intLockerNo=rsLockerNmbrMst.getInt("LockerNo");
			htblLockerNoDet.put("LockerNo",new Integer(intLockerNo));
			htblLockerNoDet.put("CupboardNo",rsLockerNmbrMst.getString("CupboardNo"));
			htblLockerNoDet.put("KeyNo",rsLockerNmbrMst.getString("KeyNo"));
			htblLockerNoDet.put("LockerStatus",rsLockerNmbrMst.getString("LockerStatus"));
			// DateOfHire can be NULL on a locker never hired, and Hashtable.put rejects a null
			// value. In that case the call ends in an EJBException wrapping the
			// NullPointerException message.
			htblLockerNoDet.put("DateOfHire",rsLockerNmbrMst.getDate("DateOfHire"));
			htblLockerNoDet.put("SignatureReqd",rsLockerNmbrMst.getString("SignatureReqd"));
			return htblLockerNoDet;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/**
	 * Applies the same availability check restricted to a bank and branch. Bank and Branch in the
	 * result are the caller's arguments.
	 */
	public Hashtable getLockerNoDet(String strLckType,int intLockerNo,String strBank,String strBranch)throws Exception
	{
		Hashtable htblLockerNoDet=new Hashtable();
		ResultSet rsLockerTypeMst=null;
		String strLockerStatus;
		java.sql.Date today;
		try
		{
			String strQForLockerNo="Select * From  LockerNmbrMaster  where LockerType ='"+escQuotes(strLckType)+"'and LockerNo ="+intLockerNo+" and Bank ='"+escQuotes(strBank)+"' and Branch= '"+escQuotes(strBranch)+"'";
			RowSet rsLockerNmbrMst=dataCtlr.getRowSet(strQForLockerNo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsLockerNmbrMst);
			}catch(Exception ex)
			{
				throw new EJBException("LockerData is not Available");
			}
			rsLockerNmbrMst.first();
			boolean blnChkStatus=false;
			try
			{
				blnChkStatus=validatorCtlr.valStatus(rsLockerNmbrMst,"A");
				if(!blnChkStatus)
				throw new EJBException("Locker Is not Available For Issue");
			}catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
			rsLockerNmbrMst.first();
			htblLockerNoDet.put("Bank",strBank);
			htblLockerNoDet.put("Branch",strBranch);
			htblLockerNoDet.put("LockerType",rsLockerNmbrMst.getString("LockerType"));
			intLockerNo=rsLockerNmbrMst.getInt("LockerNo");
			htblLockerNoDet.put("LockerNo",new Integer(intLockerNo));
			htblLockerNoDet.put("CupboardNo",rsLockerNmbrMst.getString("CupboardNo"));
			htblLockerNoDet.put("KeyNo",rsLockerNmbrMst.getString("KeyNo"));
			htblLockerNoDet.put("LockerStatus",rsLockerNmbrMst.getString("LockerStatus"));
			htblLockerNoDet.put("DateOfHire",rsLockerNmbrMst.getDate("DateOfHire"));
			htblLockerNoDet.put("SignatureReqd",rsLockerNmbrMst.getString("SignatureReqd"));
			return htblLockerNoDet;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
    }
	/**
	 * Records a new hire in four ordered steps: hire row, key register stamp, optional joint
	 * operator, then the locker number update. The first step that throws stops the sequence, and
	 * its message is passed on in a new EJBException.
	 */
	public boolean addLockerHireDet(Hashtable htblAddLckerDet) throws Exception
	{
		try
		{
			// Step one must succeed before anything else runs, since each catch rethrows at once.
			boolean blnLckHireInsrt=insertLckHireRegister(htblAddLckerDet);
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		try
		{
			// Step two stamps the branch day on the key register row for the locker's key.
			boolean blnLckKeyUpdt=updateLckKeyRegister(htblAddLckerDet);
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		try
		{
			// JointOperators must be present; a missing value makes equals throw
			// NullPointerException, which is rethrown. Only the exact, case-sensitive 'Y' adds a
			// joint row, built from the strJointHolderName, strHolderCustID and HolderISN entries
			// of the same table.
			String strJtHolder=(String)htblAddLckerDet.get("JointOperators");
			if(strJtHolder.equals("Y"))
			{
				boolean blnInsrtJtmrLck=insertLckJointOperator(htblAddLckerDet);
			}
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		try
		{
			// Step four marks the locker number 'R' with its hire date and time. Reaching the
			// return means every earlier step also completed.
			boolean blnLckNoUpdt=updateLockerNmbrMaster(htblAddLckerDet);
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/****************method For inserting into "LckHireRegister" table **************************************************/
	public boolean insertLckHireRegister(Hashtable htblLockerHire)				throws Exception
	{
		// Builds and runs one INSERT into LckHireRegister from the caller's table. LockerNo,
		// CustomerISN and DebitAccountISN are unboxed from Integer or Long, so each must be
		// present or NullPointerException is raised. The TD keys are optional. The column list and
		// value list each hold 29 entries in the same order, so adding a column means adding it to
		// both at the same position.
		try
		{
			System.out.println("In insertLckHireRegister(Hashtable  htblLockerHire)");
			String strQDateHire="";
			String strBank,strBranch,strLockerType;
			int intLockerNo;
			String strPrimaryName;
			String strCustId;
			long intCustIsn;
			String strSrvAddrReqd,
				   strLockerKey,
				   strDebitModule,
				   strDebitScheme,
				   strDebitAcctNo;
			long intDebitAcctNo;
			String strPassword,
				   strAgrFormRecd,
				   strRentDueTill,
				   strModeOfOper,
				   strCategory,
				   strJtMore,
				   strRemarks,
				   strStatus,
				   strOperIdFilingRegister;
			// BranchCurrentDay is required as a java.sql.Date, because SimpleDateFormat.format
			// throws NullPointerException on null.
			java.sql.Date dateBranchDay=(java.sql.Date)htblLockerHire.get("BranchCurrentDay");
			// The pattern gives a two-digit day, a three-letter month from the server's default
			// locale and a four-digit year, followed by a trailing space. The stored text
			// therefore depends on that locale.
			SimpleDateFormat sdfTodayhrDate=new SimpleDateFormat("dd-MMM-yyyy ");
			String strBranchDayofHire=sdfTodayhrDate.format(dateBranchDay);
			String strDateOfHire="";
			// The presence of strDateFlag, whatever its value, selects the branch day as the hire
			// date. Without it, the caller's strDateOfHire text is used as given and must be in a
			// form the database accepts for DateOfHire.
			if(htblLockerHire.containsKey("strDateFlag"))
				strDateOfHire=sdfTodayhrDate.format(dateBranchDay);
			else
				strDateOfHire=(String)htblLockerHire.get("strDateOfHire");
			System.out.println("$$$$$$$$$$$$$$$$$$$$$$$  strDateOfHire  "+strDateOfHire);
			strBank=(String)htblLockerHire.get("Bank");
			strBranch=(String)htblLockerHire.get("Branch");
			strLockerType=(String)htblLockerHire.get("LockerType");
			intLockerNo=((Integer)htblLockerHire.get("LockerNo")).intValue();
			strPrimaryName=(String)htblLockerHire.get("PrimaryName");
			strCustId=(String)htblLockerHire.get("CustomerID");
			intCustIsn=((Long)htblLockerHire.get("CustomerISN")).longValue();
			strSrvAddrReqd=(String)htblLockerHire.get("StaffConcession");
			strLockerKey=(String)htblLockerHire.get("KeyNo");
			strDebitModule=(String)htblLockerHire.get("DebitModule");
			strDebitScheme=(String)htblLockerHire.get("DebitScheme");
			strDebitAcctNo=(String)htblLockerHire.get("DebitAccountNo");
			intDebitAcctNo=((Long)htblLockerHire.get("DebitAccountISN")).longValue();
			strPassword=(String)htblLockerHire.get("Password");
			strAgrFormRecd=(String)htblLockerHire.get("LockerAgreement");
			strRentDueTill=(String)htblLockerHire.get("RentPaidTill");
			strModeOfOper=(String)htblLockerHire.get("ModeOfOperation");
			strCategory=(String)htblLockerHire.get("Category");
			strJtMore=(String)htblLockerHire.get("JointOperators");
			strRemarks=(String)htblLockerHire.get("Remarks");
			strStatus=(String)htblLockerHire.get("LockerStatus");
			strOperIdFilingRegister=(String)htblLockerHire.get("OperatorId");
			// TimeOfHire joins the branch business day with the server's wall-clock time in
			// 12-hour form with an AM/PM marker, such as '10:05 AM'. The day text already ends in
			// a space, so the two parts are separated by two spaces when to_Date parses them.
			SimpleDateFormat dateFormat1=new SimpleDateFormat("hh:mm a");
			String strTime=dateFormat1.format(new java.util.Date());
			String strCurrDate=strBranchDayofHire+" "+strTime;
			SimpleDateFormat sdfCurrentDate=new SimpleDateFormat("dd-MMM-yyyy ");

			String strModeDesc = (String) htblLockerHire.get("strModeOfOperationDesc");

			// The TD values default to empty strings and 0 so the INSERT always supplies all 29
			// values, whether or not a TD account was given.
			String strTDModule	= "";
			String strTDScheme	= "";
			String strTDAcNo	= "";
			long   strTDAcntISN = 0;

			if (htblLockerHire.containsKey("TDMODULE"))
				strTDModule		= (String) htblLockerHire.get("TDMODULE");
			if (htblLockerHire.containsKey("TDSCHEME"))
				strTDScheme		= (String) htblLockerHire.get("TDSCHEME");
			if (htblLockerHire.containsKey("TDACCTNO"))
				strTDAcNo		= (String) htblLockerHire.get("TDACCTNO");
			if (htblLockerHire.containsKey("TDACCTISN"))
				strTDAcntISN	= ((Long)htblLockerHire.get("TDACCTISN")).longValue();
			/****************Query for inserting into LckHireReister***************************************************/
			String strQInsertLckHireRegister=" Insert Into LckHireRegister ( Bank, Branch, LockerType, LockerNo, PrimaryName, CustomerId,";
			strQInsertLckHireRegister=strQInsertLckHireRegister+" CustomerISN, StaffConcession, DateOfHire, TimeOfHire, KeyNo, DebitModule, DebitScheme,";
			strQInsertLckHireRegister=strQInsertLckHireRegister+" DebitAccountNo, DebitAccountISN, Password, LockerAgreement, RentPaidTill,";
			strQInsertLckHireRegister=strQInsertLckHireRegister+" ModeOfOperation, Category, JointOperators, Remarks, LockerStatus, OperatorId,MODEOFOPDESC,";
			strQInsertLckHireRegister=strQInsertLckHireRegister+" TDMODULE, TDSCHEME, TDACCOUNTNO, TDACCOUNTISN)";
			strQInsertLckHireRegister=strQInsertLckHireRegister+"values ('"+escQuotes(strBank)+"','"+escQuotes(strBranch)+"','"+escQuotes(strLockerType)+"',"+intLockerNo+",";
			strQInsertLckHireRegister=strQInsertLckHireRegister+"'"+escQuotes(strPrimaryName)+"','"+escQuotes(strCustId)+"',"+intCustIsn+",'"+escQuotes(strSrvAddrReqd)+"',";
			// DateOfHire is inserted as a quoted string and left to the database's implicit date
			// conversion. TimeOfHire is converted explicitly through to_Date with a mask.
			strQInsertLckHireRegister=strQInsertLckHireRegister+"'"+escQuotes(strDateOfHire)+"',to_Date('"+strCurrDate+"','dd-mm-yyyy hh:mi am'),";
			strQInsertLckHireRegister=strQInsertLckHireRegister+"'"+escQuotes(strLockerKey)+"','"+escQuotes(strDebitModule)+"','"+escQuotes(strDebitScheme)+"','";
			strQInsertLckHireRegister=strQInsertLckHireRegister+escQuotes(strDebitAcctNo)+"',"+intDebitAcctNo+",'"+escQuotes(strPassword)+"','";
			strQInsertLckHireRegister=strQInsertLckHireRegister+escQuotes(strAgrFormRecd)+"','"+escQuotes(strRentDueTill)+"','"+escQuotes(strModeOfOper)+"','";
			strQInsertLckHireRegister=strQInsertLckHireRegister+escQuotes(strCategory)+"','"+escQuotes(strJtMore)+"','"+escQuotes(strRemarks)+"','"+escQuotes(strStatus)+"','"+escQuotes(strOperIdFilingRegister)+"','"+escQuotes(strModeDesc)+"', ";
			strQInsertLckHireRegister=strQInsertLckHireRegister+"'"+escQuotes(strTDModule)+"','"+escQuotes(strTDScheme)+"','"+escQuotes(strTDAcNo)+"',"+strTDAcntISN+")";

			System.out.println("strQInsertLckHireRegister");
			// addNewRecord must report exactly one row. Any other count, zero included, throws the
			// 'Fail To Insert In To Locker Hire Regiter' message.
			int intRsLockerHireInsrt=dataCtlr.addNewRecord(strQInsertLckHireRegister);
			boolean blnLckHireInsrt=false;
			if(intRsLockerHireInsrt==1)
				blnLckHireInsrt=true;
			else
				throw new EJBException("Fail To Insert In To Locker Hire Regiter");
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
/*****************************Update Key In Locker Key Register************************************************************************************/
	public boolean updateLckKeyRegister(Hashtable htblLckKeyRegister)throws Exception
	{
		// Stamps the branch day as AllottedLostDate on the key register rows that match locker
		// number, key, bank and branch; LockerType is not part of the match. A count of zero means
		// no such key row and fails the hire, while counts above one are accepted.
		try
		{
			int intLckNoUpdt=((Integer)htblLckKeyRegister.get("LockerNo")).intValue();
			String strKeyNoUpdt=(String)htblLckKeyRegister.get("KeyNo");
			String strBankUpdt=(String)htblLckKeyRegister.get("Bank");
			String strBranchUpdt=(String)htblLckKeyRegister.get("Branch");
			java.sql.Date dateLckKey=(java.sql.Date)htblLckKeyRegister.get("BranchCurrentDay");
			SimpleDateFormat sdfDateLckKey=new SimpleDateFormat("dd-MMM-yyyy ");
			String strDteLckKey=sdfDateLckKey.format(dateLckKey);
			String strQLckKeyUpdt="Update LockerKeyRegister  set AllottedLostDate ='"+strDteLckKey+"'";
			strQLckKeyUpdt=strQLckKeyUpdt+" where  LockerNo ="+intLckNoUpdt+" and KeyNo = '"+escQuotes(strKeyNoUpdt)+"' and Bank ='"+escQuotes(strBankUpdt)+"' and Branch = '"+escQuotes(strBranchUpdt)+"'";
			int intRsupdtKey=dataCtlr.updateRecord(strQLckKeyUpdt);
			boolean blnUpdtKey=false;
			if(intRsupdtKey==0)
				throw new EJBException("Fail To Update In To Locker Key Regiter");
			else
				blnUpdtKey=true;
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
/*****************************Insert Into "LckJointOperator" table*********************************************************/
	public boolean insertLckJointOperator(Hashtable htblLockerJoperator)    throws Exception
	{
		// Inserts one LckJointOperator row linking the primary customer, from CustomerID and
		// CustomerISN, to one joint holder, from strJointHolderName, strHolderCustID and
		// HolderISN. HireDate and DateOfEntry both receive the formatted branch day. CustomerISN
		// and HolderISN must be present as Long values.
		try
		{
			String strBank,strBranch						,
			       strLockerType,
				   strCustID,
				   strOperatorId,
				   strJointHolderName,
				   strCustIdJoint;
			int    intLockerNo;
			long   intCustIsn,
				   intCusIsnJoint;
			strBank=(String)htblLockerJoperator.get("Bank");
			strBranch=(String)htblLockerJoperator.get("Branch");
			strLockerType=(String)htblLockerJoperator.get("LockerType");

			intLockerNo=((Integer)htblLockerJoperator.get("LockerNo")).intValue();

			strCustID=(String)htblLockerJoperator.get("CustomerID");
			intCustIsn=((Long)htblLockerJoperator.get("CustomerISN")).longValue();
			strOperatorId=(String)htblLockerJoperator.get("OperatorId");
			strJointHolderName=(String)htblLockerJoperator.get("strJointHolderName");
			strCustIdJoint=(String)htblLockerJoperator.get("strHolderCustID");
			intCusIsnJoint=((Long)htblLockerJoperator.get("HolderISN")).longValue();
			java.sql.Date dateCurrent = (java.sql.Date)htblLockerJoperator.get("BranchCurrentDay");
			SimpleDateFormat sdfCurrentDate=new SimpleDateFormat("dd-MMM-yyyy ");
			String strCurrentDay=sdfCurrentDate.format(dateCurrent);
			String strInsertLockerJtOperator =" Insert Into LckJointOperator ( Bank, Branch, LockerType, LockerNo, HireDate, JointHolderName, LockerCustID, ";
			strInsertLockerJtOperator=strInsertLockerJtOperator+" LockerISN, HolderCustID, HolderISN, OperatorId, DateOfEntry ) ";
			strInsertLockerJtOperator=strInsertLockerJtOperator+"values('"+escQuotes(strBank)+"','"+escQuotes(strBranch)+"','"+escQuotes(strLockerType)+"',"+intLockerNo+",";
			strInsertLockerJtOperator=strInsertLockerJtOperator+"'"+strCurrentDay+"','"+escQuotes(strJointHolderName)+"','"+escQuotes(strCustID)+"',";
			strInsertLockerJtOperator=strInsertLockerJtOperator+intCustIsn+",'"+escQuotes(strCustIdJoint)+"',"+intCusIsnJoint+",";
			strInsertLockerJtOperator=strInsertLockerJtOperator+"'"+escQuotes(strOperatorId)+"','"+strCurrentDay+"')";

			// Exactly one inserted row counts as success; any other count throws the joint
			// operator failure message.
			int intRSLckJtHld=dataCtlr.addNewRecord(strInsertLockerJtOperator);
			boolean blnInsrtJthdr=false;
			if(intRSLckJtHld==1)
				blnInsrtJthdr=true;
			else
				throw new EJBException("Fail To Insert In To Locker Joint Operator");
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/***********************Method For updating into "LockerNmbrMaster" table***************************************************/
	public boolean updateLockerNmbrMaster(Hashtable htblLockerNmbrUpt)		   throws Exception
	{
		// Marks the locker number as hired ('R') and writes the same date and time fields as the
		// hire register insert. The row is matched on type, number, key, bank and branch.
		try
		{
			String strQDateHire="";
            String strBank;
            String strBranch;
            String strLockerType;
			int intLockerNo;
            String strLockerKey;
			strLockerType=(String)htblLockerNmbrUpt.get("LockerType");
			intLockerNo=((Integer)htblLockerNmbrUpt.get("LockerNo")).intValue();
			strLockerKey=(String)htblLockerNmbrUpt.get("KeyNo");
			strBank=(String)htblLockerNmbrUpt.get("Bank");
			strBranch=(String)htblLockerNmbrUpt.get("Branch");
			java.sql.Date dateBranchDay=(java.sql.Date)htblLockerNmbrUpt.get("BranchCurrentDay");
			SimpleDateFormat sdfTodayhrDate=new SimpleDateFormat("dd-MMM-yyyy ");
			String strToday=sdfTodayhrDate.format(dateBranchDay);
			String strDateOfHire="";
			// This uses the same strDateFlag rule as insertLckHireRegister, so both tables receive
			// the same DateOfHire text when called with one table, as addLockerHireDet and
			// hireLocker do. Each method reads the clock separately, so the two TimeOfHire values
			// can differ if a minute boundary passes between the calls.
			if(htblLockerNmbrUpt.containsKey("strDateFlag"))
				strDateOfHire=sdfTodayhrDate.format(dateBranchDay);
			else
				strDateOfHire=(String)htblLockerNmbrUpt.get("strDateOfHire");
			SimpleDateFormat dateFormat1=new SimpleDateFormat("hh:mm a");
			String strTime=dateFormat1.format(new java.util.Date());
			String strCurrDate=strToday+" "+strTime;

			// KeyNo is part of the match, so the update reaches the locker only if the caller's
			// key is the one recorded for it. Zero rows throws 'Fail To Update In To Locker Number
			// Master'.
			String strQUpdtTblLckNmbrMst=" Update  LockerNmbrMaster   set LockerStatus ='R', DateOfHire ='"+escQuotes(strDateOfHire)+"', TimeOfHire =";
			strQUpdtTblLckNmbrMst=strQUpdtTblLckNmbrMst+"to_Date('"+strCurrDate+"','dd-mm-yyyy hh:mi am')";
			strQUpdtTblLckNmbrMst=strQUpdtTblLckNmbrMst+" where LockerType='"+escQuotes(strLockerType)+"' and LockerNo ="+intLockerNo+" and KeyNo ='"+escQuotes(strLockerKey)+"' and Bank ='"+escQuotes(strBank)+"' and Branch = '"+ escQuotes(strBranch)+"'";
			int intRsLckNoUpdt=dataCtlr.updateRecord(strQUpdtTblLckNmbrMst);
			boolean blnLckNoUpdt=false;
			if(intRsLckNoUpdt==0)
				throw new EJBException("Fail To Update In To Locker Number Master");
			else
				blnLckNoUpdt=true;
			return true;
	}catch(Exception ex){ throw new EJBException(ex.getMessage()); }
	}
	/***********************************Method For Finding Details Of Locker To Surrender**************************************************************/
	public Hashtable chkLockerForSurrender(String strLckType,int intLckNo,String strBankName,String strBranchName)throws Exception
	{
		// Defaults strDue to 'Y', which is passed on unchanged to valLockerForSurrender.
		return chkLockerForSurrender(strLckType,intLckNo,strBankName,strBranchName,"Y");
	}
	/***********************************Method For Finding Details Of Locker To Surrender**************************************************************/
	public Hashtable chkLockerForSurrender(String strLckType,int intLckNo,String strBankName,String strBranchName,String strDue)throws Exception
	{
		// Requires an active ('A') hire for the locker and no visit left open, then lets
		// valLockerForSurrender judge it against strDue and the branch's current day. It returns
		// the active hire's details when the validator approves. It returns an empty Hashtable
		// when valCheckRowSet or valLockerForSurrender return false without throwing.
		Hashtable htblChkLckToSurr=new Hashtable();
		ResultSet rsLockerHireInfo=null;
		java.sql.Date dtRentPaidTill=null;
		boolean blnChkRS=false;
		try
		{
			String strQLockerInfo="Select * From LckHireRegister where LockerType ='"+escQuotes(strLckType)+"'and LockerNo ="+intLckNo+" and Bank ='"+escQuotes(strBankName)+"' and Branch = '"+escQuotes(strBranchName)+"' AND LOCKERSTATUS='A'";
			RowSet rsSetLockerInfo=dataCtlr.getRowSet(strQLockerInfo);
			boolean blnRSFound;
			try
			{
				blnRSFound=validatorCtlr.valCheckRowSet(rsSetLockerInfo);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Information Not Available-Check Entered Details");
			}
			// The row set is checked a second time after a rewind. Here a failure keeps the
			// validator's own message, while the first check's failure used the fixed 'Check
			// Entered Details' text.
			if(blnRSFound)
			{
				try
				{
					rsSetLockerInfo.beforeFirst();
					blnChkRS=validatorCtlr.valCheckRowSet(rsSetLockerInfo);
				}catch(Exception ex)
				{
					throw new EJBException(ex.getMessage());
				}
			}
			// This is the fallback current day when query 4008 yields no row. The deprecated
			// constructor with arguments (0,0,1) counts years from 1900 and months from zero.
			java.sql.Date dtCurrDay = new java.sql.Date(new java.util.Date(0,0,1).getTime());
			if(blnRSFound)
			{
				String strCurrDay="";
				Vector vtrDataType = new Vector();
				Vector vtrValues = new Vector();
				SimpleDateFormat sdfSrvDate=new SimpleDateFormat("dd-MMM-yyyy");
				vtrDataType.addElement("String");
				vtrDataType.addElement("String");
				vtrValues.addElement(strBankName);
				vtrValues.addElement(strBranchName);
				// Query 4008 takes bank and branch and supplies CURRENTDAY. Both the Date and its
				// dd-MMM-yyyy text are kept: the Date goes to the validator and the text becomes
				// the day parameter of the visit query. With no row, the text stays empty.
				RowSet rsDateNeeded = dataCtlr.getRowSet(4008,vtrDataType,vtrValues);
				if(rsDateNeeded!=null && rsDateNeeded.first())
				{
					dtCurrDay = rsDateNeeded.getDate("CURRENTDAY");
					strCurrDay=sdfSrvDate.format(rsDateNeeded.getDate("CURRENTDAY"));
				}
				// the visit check takes bank and branch followed by locker type, locker number and day
				vtrDataType.addElement("String");
				// The vectors still hold bank and branch from the 4008 call and are extended in
				// place. Query 9676 therefore receives five positional parameters whose type list
				// (String, String, String, int, String) must stay aligned with the value list.
				vtrDataType.addElement("int");
				vtrDataType.addElement("String");
				vtrValues.addElement(strLckType);
				vtrValues.addElement(new Integer(intLckNo));
				vtrValues.addElement(strCurrDay);
				boolean blnHeader =  false;
				RowSet rsLockerVisit = dataCtlr.getRowSet(9676,vtrDataType,vtrValues);
				// Only the first visit row is examined. Null columns become empty strings before
				// the test, so a row with an arrival but no leaving officer throws 'Leaving Time
				// not Entered', while a row with both blank passes. The plain Exception is
				// rewrapped by the outer catch with the same text.
				if(rsLockerVisit!=null && rsLockerVisit.first())
				{
					String strArrivalDate = rsLockerVisit.getString("ARRIVALDATE")==null ? "" : rsLockerVisit.getString("ARRIVALDATE").trim();
					String strOfficerIdLeaving = rsLockerVisit.getString("OFFICERIDLEAVING")==null ? "" : rsLockerVisit.getString("OFFICERIDLEAVING").trim();
					if(!(strArrivalDate.equalsIgnoreCase("")) && strOfficerIdLeaving.equalsIgnoreCase(""))
						throw new Exception("Leaving Time not Entered for LOCKERTYPE - "+strLckType.toUpperCase()+" and LOCKERNO - "+intLckNo);
				}
				vtrValues = null;
				vtrDataType = null;
				strCurrDay=null;
			}
			if(blnRSFound)
			{
				try
				{
					rsSetLockerInfo.beforeFirst();
					// Rewinds before handing the row set over, since the earlier valCheckRowSet
					// call had it. The validator's boolean decides whether details are fetched
					// below.
					blnChkRS=validatorCtlr.valLockerForSurrender(rsSetLockerInfo,strDue,dtCurrDay);
				}catch(Exception ex)
				{
					throw new EJBException(ex.getMessage());
				}
			}
			if(blnChkRS)
			{
				try
				{
					// getLockerHireRegisterInfo runs the same LOCKERSTATUS='A' query again and
					// builds the returned table from its first row.
					htblChkLckToSurr=getLockerHireRegisterInfo(strLckType,intLckNo,strBankName,strBranchName);
				}catch(Exception ex)
				{
					throw new EJBException(ex.getMessage());
				}
			}
			return htblChkLckToSurr;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/***********************************Method For Finding Details Of Locker **************************************************************/
	public Hashtable getLockerInfo(String strLckType,int intLckNo)throws Exception
	{
		// Reads the first LckHireRegister row for a locker type and number in any bank, branch or
		// status. When several hires are on record, the row that comes first depends on database
		// order. DateOfHire and RentPaidTill are put directly, so a NULL in either makes
		// Hashtable.put throw.
		Hashtable htblChkLckToSurr=new Hashtable();
	    ResultSet rsLockerHireInfo=null;
	    java.sql.Date dtRentPaidTill=null;
	    try
	    {
			String strQLockerInfo="Select * From LckHireRegister where LockerType ='"+escQuotes(strLckType)+"'and LockerNo ="+intLckNo;
			RowSet rsSetLockerInfo=dataCtlr.getRowSet(strQLockerInfo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetLockerInfo);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Module Not Yet Implemented");
			}
			rsSetLockerInfo.first();
			htblChkLckToSurr.put("Bank",rsSetLockerInfo.getString("Bank"));
			htblChkLckToSurr.put("Branch",rsSetLockerInfo.getString("Branch"));
			htblChkLckToSurr.put("LockerType",rsSetLockerInfo.getString("LockerType"));
			int intLockerNo=rsSetLockerInfo.getInt("LockerNo");
			htblChkLckToSurr.put("LockerNo",new Integer(intLockerNo));
			htblChkLckToSurr.put("PrimaryName",rsSetLockerInfo.getString("PrimaryName"));
			htblChkLckToSurr.put("CustomerID",rsSetLockerInfo.getString("CustomerID"));
			long intCustomerIsn=rsSetLockerInfo.getLong("CustomerISN");
			htblChkLckToSurr.put("CustomerISN",new Long(intCustomerIsn));
			htblChkLckToSurr.put("StaffConcession",rsSetLockerInfo.getString("StaffConcession"));
			java.sql.Date dtDaeOfHire=rsSetLockerInfo.getDate("DateOfHire");
			htblChkLckToSurr.put("DateOfHire",dtDaeOfHire);
			htblChkLckToSurr.put("KeyNo",rsSetLockerInfo.getString("KeyNo"));
			htblChkLckToSurr.put("Password",rsSetLockerInfo.getString("Password"));
			dtRentPaidTill=rsSetLockerInfo.getDate("RentPaidTill");
			htblChkLckToSurr.put("RentPaidTill",dtRentPaidTill);
			htblChkLckToSurr.put("ModeOfOperation",rsSetLockerInfo.getString("ModeOfOperation"));
			htblChkLckToSurr.put("ModeOfOpDesc",rsSetLockerInfo.getString("ModeOfOpDesc"));
			htblChkLckToSurr.put("Category",rsSetLockerInfo.getString("Category"));
			htblChkLckToSurr.put("JointOperators",rsSetLockerInfo.getString("JointOperators"));
			htblChkLckToSurr.put("Remarks",rsSetLockerInfo.getString("Remarks"));
			htblChkLckToSurr.put("LockerStatus",rsSetLockerInfo.getString("LockerStatus"));
			return htblChkLckToSurr;
        }catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/***********************************Method For Finding Details Of Locker **************************************************************/
	public Hashtable getLockerInfo(String strLckType,int intLckNo,String strBankName,String strBranchName,java.sql.Date dtDateOfHire)throws Exception
	{
		// Finds the held ('H') hire whose DATEOFHIRE equals the given day, formatted dd-MMM-yyyy
		// without a trailing space and compared as text. A null dtDateOfHire fails in format
		// before the try block, so it leaves as a NullPointerException rather than an
		// EJBException.
		Hashtable htblChkLckToSurr=new Hashtable();
	    ResultSet rsLockerHireInfo=null;
		SimpleDateFormat sdfCurrDate = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate = sdfCurrDate.format(dtDateOfHire);
		try
		{
			String strQLockerInfo="Select * From LckHireRegister where LockerType ='"+escQuotes(strLckType)+"'and LockerNo ="+intLckNo+" and Bank ='"+escQuotes(strBankName)+"' and Branch = '"+escQuotes(strBranchName)+"' and LOCKERSTATUS='H' and DATEOFHIRE = '"+strDate+"'";
			RowSet rsSetLockerInfo=dataCtlr.getRowSet(strQLockerInfo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetLockerInfo);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Information Not Available-Check Entered Details");
			}
			rsSetLockerInfo.first();
			htblChkLckToSurr.put("Bank",strBankName);
			htblChkLckToSurr.put("Branch",strBranchName);
			htblChkLckToSurr.put("LockerType",rsSetLockerInfo.getString("LockerType"));
			int intLockerNo=rsSetLockerInfo.getInt("LockerNo");
			htblChkLckToSurr.put("LockerNo",new Integer(intLockerNo));
			htblChkLckToSurr.put("PrimaryName",rsSetLockerInfo.getString("PrimaryName"));
			htblChkLckToSurr.put("CustomerID",rsSetLockerInfo.getString("CustomerID"));
			long intCustomerIsn=rsSetLockerInfo.getLong("CustomerISN");
			htblChkLckToSurr.put("CustomerISN",new Long(intCustomerIsn));
			htblChkLckToSurr.put("StaffConcession",rsSetLockerInfo.getString("StaffConcession"));
			htblChkLckToSurr.put("DateOfHire",rsSetLockerInfo.getDate("DateOfHire"));
			htblChkLckToSurr.put("KeyNo",rsSetLockerInfo.getString("KeyNo"));
			htblChkLckToSurr.put("Password",rsSetLockerInfo.getString("Password"));
			htblChkLckToSurr.put("RentPaidTill",rsSetLockerInfo.getDate("RentPaidTill"));
			htblChkLckToSurr.put("ModeOfOperation",rsSetLockerInfo.getString("ModeOfOperation"));
			htblChkLckToSurr.put("ModeOfOpDesc",rsSetLockerInfo.getString("ModeOfOpDesc"));
			htblChkLckToSurr.put("Category",rsSetLockerInfo.getString("Category"));
			htblChkLckToSurr.put("JointOperators",rsSetLockerInfo.getString("JointOperators"));
			htblChkLckToSurr.put("Remarks",rsSetLockerInfo.getString("Remarks"));
			htblChkLckToSurr.put("LockerStatus",rsSetLockerInfo.getString("LockerStatus"));
			// debit details may come as null, so checking before assigning
			String strDebitModule 		= "";
			String strDebitScheme 		= "";
			String strDebitAccountNo	= "";
			// If any one of the three debit columns is NULL, all three stay empty. The result
			// never mixes a real module with a blank account.
			if(rsSetLockerInfo.getString("DebitModule") != null && rsSetLockerInfo.getString("DebitScheme") != null && rsSetLockerInfo.getString("DebitAccountNo") != null)
			{
				strDebitModule 		= rsSetLockerInfo.getString("DebitModule");
				strDebitScheme 		= rsSetLockerInfo.getString("DebitScheme");
				strDebitAccountNo	= rsSetLockerInfo.getString("DebitAccountNo");
			}
			htblChkLckToSurr.put("DebitModule",strDebitModule);
			htblChkLckToSurr.put("DebitScheme",strDebitScheme);
			htblChkLckToSurr.put("DebitAccountNo",strDebitAccountNo);
			htblChkLckToSurr.put("LockerAgreement",rsSetLockerInfo.getString("LockerAgreement"));
			htblChkLckToSurr.put("OperatorId",rsSetLockerInfo.getString("OperatorId"));
			htblChkLckToSurr.put("AuthoriserID",rsSetLockerInfo.getString("AuthoriserID"));
			/*************************************Binding TD Details From Locker ***************************/
			// TD details may come as null, so checking before assigning
			String strTDModule			= "";
			String strTDScheme			= "";
			String strTDAcctNo			= "";
			// As with the debit fields, a NULL in any TD column blanks all three. TDACCOUNTISN is
			// not read into the result.
			if(rsSetLockerInfo.getString("TDMODULE") != null && rsSetLockerInfo.getString("TDSCHEME") != null && rsSetLockerInfo.getString("TDACCOUNTNO") != null)
			{
				strTDModule			    = rsSetLockerInfo.getString("TDMODULE");
				strTDScheme				= rsSetLockerInfo.getString("TDSCHEME");
				strTDAcctNo             = rsSetLockerInfo.getString("TDACCOUNTNO");
			}
			htblChkLckToSurr.put("TDModule", strTDModule );
			htblChkLckToSurr.put("TDScheme", strTDScheme );
			htblChkLckToSurr.put("TDAcctNo", strTDAcctNo );

            return htblChkLckToSurr;
        }catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/***********************************Method For Finding Details Of Locker **************************************************************/
	public Hashtable getLockerInfoForHire(String strLckType,int intLckNo,String strBankName,String strBranchName,String strCustID)throws Exception
	{
		// Reads a held ('H') or active ('A') hire for the locker, narrowed to one customer unless
		// strCustID is empty. A null strCustID throws NullPointerException at equalsIgnoreCase,
		// which is rewrapped. If both an 'H' and an 'A' row match, the first row in database order
		// is returned.
		Hashtable htblChkLckToSurr=new Hashtable();
	    ResultSet rsLockerHireInfo=null;
		String strDate = "";
		try
		{
			String strQLockerInfo ;
			if(strCustID.equalsIgnoreCase(""))
			{
				strQLockerInfo = "Select * From LckHireRegister where LockerType ='"+escQuotes(strLckType)+"'and LockerNo ="+intLckNo+" and Bank ='"+escQuotes(strBankName)+"' and Branch = '"+escQuotes(strBranchName)+"' and LOCKERSTATUS IN('H','A')";
			}
			else
			{
				strQLockerInfo = "Select * From LckHireRegister where LockerType ='"+escQuotes(strLckType)+"'and LockerNo ="+intLckNo+" and Bank ='"+escQuotes(strBankName)+"' and Branch = '"+escQuotes(strBranchName)+"' and CustomerId='"+escQuotes(strCustID)+"' and LOCKERSTATUS IN('H','A')";
			}
			RowSet rsSetLockerInfo=dataCtlr.getRowSet(strQLockerInfo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetLockerInfo);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Information Not Available-Check Entered Details");
			}
			rsSetLockerInfo.first();
			htblChkLckToSurr.put("Bank",strBankName);
			htblChkLckToSurr.put("Branch",strBranchName);
			htblChkLckToSurr.put("LockerType",rsSetLockerInfo.getString("LockerType"));
			int intLockerNo=rsSetLockerInfo.getInt("LockerNo");
			htblChkLckToSurr.put("LockerNo",new Integer(intLockerNo));
			htblChkLckToSurr.put("PrimaryName",rsSetLockerInfo.getString("PrimaryName"));
			htblChkLckToSurr.put("CustomerID",rsSetLockerInfo.getString("CustomerID"));
			long intCustomerIsn=rsSetLockerInfo.getLong("CustomerISN");
			htblChkLckToSurr.put("CustomerISN",new Long(intCustomerIsn));
			htblChkLckToSurr.put("StaffConcession",rsSetLockerInfo.getString("StaffConcession"));
			htblChkLckToSurr.put("DateOfHire",rsSetLockerInfo.getDate("DateOfHire"));
			htblChkLckToSurr.put("KeyNo",rsSetLockerInfo.getString("KeyNo"));
			htblChkLckToSurr.put("Password",rsSetLockerInfo.getString("Password"));
			htblChkLckToSurr.put("RentPaidTill",rsSetLockerInfo.getDate("RentPaidTill"));
			htblChkLckToSurr.put("ModeOfOperation",rsSetLockerInfo.getString("ModeOfOperation"));
			htblChkLckToSurr.put("ModeOfOpDesc",		 rsSetLockerInfo.getString("ModeOfOpDesc"));
			htblChkLckToSurr.put("Category",rsSetLockerInfo.getString("Category"));
			htblChkLckToSurr.put("JointOperators",rsSetLockerInfo.getString("JointOperators"));
			htblChkLckToSurr.put("Remarks",rsSetLockerInfo.getString("Remarks"));
			htblChkLckToSurr.put("LockerStatus",rsSetLockerInfo.getString("LockerStatus"));
			/*************************************Binding TD Details From Locker ***************************/
			// TD details may come as null, so checking before assigning
			String strTDModule			= "";
			String strTDScheme			= "";
			String strTDAcctNo			= "";
			if(rsSetLockerInfo.getString("TDMODULE") != null && rsSetLockerInfo.getString("TDSCHEME") != null && rsSetLockerInfo.getString("TDACCOUNTNO") != null)
			{
				strTDModule			    = rsSetLockerInfo.getString("TDMODULE");
				strTDScheme				= rsSetLockerInfo.getString("TDSCHEME");
				strTDAcctNo             = rsSetLockerInfo.getString("TDACCOUNTNO");
			}
			htblChkLckToSurr.put("TDModule", strTDModule );
			htblChkLckToSurr.put("TDScheme", strTDScheme );
			htblChkLckToSurr.put("TDAcctNo", strTDAcctNo );
			// Unlike the TD fields above, the debit fields are copied straight from the row, so a
			// NULL debit column makes Hashtable.put throw and the whole lookup fails.
			htblChkLckToSurr.put("DebitModule", rsSetLockerInfo.getString("DebitModule"));
			htblChkLckToSurr.put("DebitScheme", rsSetLockerInfo.getString("DebitScheme"));
			htblChkLckToSurr.put("DebitAccountNo", rsSetLockerInfo.getString("DebitAccountNo"));

			htblChkLckToSurr.put("LockerAgreement",rsSetLockerInfo.getString("LockerAgreement"));
			htblChkLckToSurr.put("OperatorId",rsSetLockerInfo.getString("OperatorId"));
			htblChkLckToSurr.put("AuthoriserID",rsSetLockerInfo.getString("AuthoriserID"));
            return htblChkLckToSurr;
        }catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/***********************************************************************************************************************************/
	public boolean addLockerSurrenderDet(Hashtable htblLockerInfo) throws Exception
	{
		// Surrenders a locker in five ordered steps, stopping at the first failure. The steps are:
		// close the hire row, release the locker number, return the key from 'C' to 'A', then two
		// customer-manager updates. Steps three and four replace the inner message with 'Failed To
		// Surrender Locker'. Step five raises a DMEjbException with its own code and the cause
		// attached.
		try
		{
			boolean blnHireDet=markHireSurrendered(htblLockerInfo);
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		try
		{
			boolean blnReleaseLck=	releaseLockerNumber(htblLockerInfo);
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		try
		{
			boolean blnReleaseKey=releaseKeyOnSurrender(htblLockerInfo);
		}catch(Exception ex)
		{
			throw new EJBException("Failed To Surrender Locker");
		}
		try
		{
			// Each of the two customer-manager calls looks up and creates its own ICustMgr. A
			// lookup failure surfaces as that step's generic message.
			boolean blnUpdtSideTbl=getCustMgr().updateSidetail(htblLockerInfo);
		}catch(Exception ex)
		{
			throw new EJBException("Failed To Surrender Locker");
		}

		try
		{
			getCustMgr().updateLockerNomineeJointholderSurrender(htblLockerInfo);
			return true;
		}catch(Exception ex)
		{
			throw new DMEjbException(new ExCode("error.while.updating.nominee.or.joint.holder"),ex);
		}
	}
	/*********************************Method For Marking The Locker Surrendered In LckHireRegister Table*******************************************/
	private boolean markHireSurrendered(Hashtable htblLockerInfo)throws Exception
	{
		// Sets DateOfSurrender, TimeOfSurrender, status 'S' and the surrendering officer on every
		// hire row for the locker in the bank and branch, whatever each row's current status. Zero
		// matched rows throws.
		try
		{
			String strLckType=(String)htblLockerInfo.get("LockerType");
			int intLckNo=((Integer)htblLockerInfo.get("LockerNo")).intValue();
			String strOperID=(String)htblLockerInfo.get("OperatorId");
			String strBankName=(String)htblLockerInfo.get("Bank");
			String strBrnchName=(String)htblLockerInfo.get("Branch");
			java.sql.Date dateCurrDate=(java.sql.Date)htblLockerInfo.get("BranchCurrentDay");
			SimpleDateFormat sdfCurrDate=new SimpleDateFormat("dd-MMM-yyyy ");
			String strCurrDate=sdfCurrDate.format(dateCurrDate);
			java.util.Date dateTimeNow=new java.util.Date();
			SimpleDateFormat sdfCurrTime = new SimpleDateFormat("hh:mm a");
			String strCurrTime = sdfCurrTime.format(dateTimeNow);
			String strCurrDateTime = strCurrDate+" "+strCurrTime;
			String strQMarkLckCloser=" Update  LckHireRegister Set   DateOfSurrender = '"+strCurrDate+"',";
			// The mask 'dd-MON-yyyy hh:mi am' matches the formatter's three-letter month and
			// 12-hour time. The day text ends in a space, so two spaces precede the time.
			strQMarkLckCloser=strQMarkLckCloser+"TimeOfSurrender =  to_Date('"+strCurrDateTime+"','dd-MON-yyyy hh:mi am')";
			strQMarkLckCloser=strQMarkLckCloser+", LockerStatus = 'S',SurrenderOfficerID ='"+escQuotes(strOperID)+"'" ;
			strQMarkLckCloser=strQMarkLckCloser+" Where LockerType ='"+escQuotes(strLckType)+"'and  LockerNo = "+intLckNo+" and Bank ='"+escQuotes(strBankName)+"' and Branch = '"+escQuotes(strBrnchName)+"'";
			int intrsMarkLckClsd=dataCtlr.updateRecord(strQMarkLckCloser);
			boolean blnMarkLckCls=false;
			if(intrsMarkLckClsd==0)
				throw new EJBException("Fail To Update In To LckHireRegister");
			else
				blnMarkLckCls=true;
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/**************************Method For  Releasing the Locker   In LockerNmbrMaster***************************************************/
	private boolean releaseLockerNumber(Hashtable htblLockerNmbrSurr)throws Exception
	{
		// Sets the LockerNmbrMaster status to 'S', matching on type, number, bank and branch only.
		// Zero rows throws 'Fail To Update In To LockerNmbrMaster'.
		try
		{
			String strLockerType=(String)htblLockerNmbrSurr.get("LockerType");
			int intLockerNo=((Integer)htblLockerNmbrSurr.get("LockerNo")).intValue();
			String strBankName=(String)htblLockerNmbrSurr.get("Bank");
			String strBranchName=(String)htblLockerNmbrSurr.get("Branch");
			String strReleaseLockerNo=" Update  LockerNmbrMaster Set   LockerStatus = 'S'";
			strReleaseLockerNo=strReleaseLockerNo+" Where LockerType ='"+escQuotes(strLockerType)+"' and  LockerNo = "+intLockerNo+" and Bank ='"+escQuotes(strBankName)+"' and Branch = '"+escQuotes(strBranchName)+"'";
			int intRsRlsLockerNo=dataCtlr.updateRecord(strReleaseLockerNo);
			boolean blnSurrLockerNo=false;
			if(intRsRlsLockerNo==0)
				throw new EJBException("Fail To Update In To LockerNmbrMaster");
			else
				blnSurrLockerNo=true;
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/*******************************Method For Releasing The Key Of A Surrendered Locker*************************************************************/
	private boolean releaseKeyOnSurrender(Hashtable htblLckKeyRlsSrr)throws Exception
	{
		// Moves the locker's keys from status 'C' back to 'A'. Zero rows throws, so a surrender
		// fails whenever the locker has no key in status 'C'.
		try
		{
			String strLckType=(String)htblLckKeyRlsSrr.get("LockerType");
			int intLckNo=((Integer)htblLckKeyRlsSrr.get("LockerNo")).intValue();
			String strBankName=(String)htblLckKeyRlsSrr.get("Bank");
			String strBrnchName=(String)htblLckKeyRlsSrr.get("Branch");
			String strQRlsKeyOnSurr=" Update LockerKeyRegister Set    KeyStatus  = 'A' ";
			strQRlsKeyOnSurr=strQRlsKeyOnSurr+" Where LockerType ='"+escQuotes(strLckType)+"' and  LockerNo = "+intLckNo;
			strQRlsKeyOnSurr=strQRlsKeyOnSurr+" and keyStatus = 'C'"+" and Bank ='"+escQuotes(strBankName)+"' and Branch = '"+escQuotes(strBrnchName)+"'";
			int intRSRlsKey=dataCtlr.updateRecord(strQRlsKeyOnSurr);
			boolean blnRslsKey=false;
			if(intRSRlsKey==0)
				throw new EJBException("Fail To Update In To LockerKeyRegister");
			else
				blnRslsKey=true;
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
/*********************************Authorise Transaction****************************************************************************/

	public Hashtable getLckAvaiDetForAuth(String strLckType)	throws Exception
	{
		// Returns a locker type's full master data, including sizes and quantity, without the 'N'
		// status gate used by getLockerAvailableDet. The quantity is stored under the key
		// intLockerQuantity, not LockerQuantity, and NULL sizes or quantity read as 0.
		Hashtable htblLockerAvailDet=new Hashtable();
		ResultSet rsLockerTypeMst=null;
		int intLockerNo,
			intLockerQuantity,
			intSizeWidth,
			intSizeDepth,
			intSizeHeight;
		try
		{
			String strQLkrTypForLockerNo="Select * From  LockerTypeMaster  where LockerType ='"+escQuotes(strLckType)+"'";
			RowSet rsLockerTypMst=dataCtlr.getRowSet(strQLkrTypForLockerNo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsLockerTypMst);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Type Entered Is Not Available");
			}
			rsLockerTypMst.first();
			htblLockerAvailDet.put("LockerType",rsLockerTypMst.getString("LockerType"));
			htblLockerAvailDet.put("Manufacturer",rsLockerTypMst.getString("Manufacturer"));
			htblLockerAvailDet.put("UnitOfMeasure",rsLockerTypMst.getString("UnitOfMeasure"));
			intSizeWidth=rsLockerTypMst.getInt("SizeWidth");
			htblLockerAvailDet.put("SizeWidth",new Integer(intSizeWidth));
			intSizeDepth=rsLockerTypMst.getInt("SizeDepth");
			htblLockerAvailDet.put("SizeDepth",new Integer(intSizeDepth));
			intSizeHeight=rsLockerTypMst.getInt("SizeHeight");
			htblLockerAvailDet.put("SizeHeight",new Integer(intSizeHeight));
			htblLockerAvailDet.put("LockerStatus",rsLockerTypMst.getString("LockerStatus"));
			htblLockerAvailDet.put("LockerLevel",rsLockerTypMst.getString("LockerLevel"));
			intLockerQuantity=rsLockerTypMst.getInt("LockerQuantity");
			htblLockerAvailDet.put("intLockerQuantity",new Integer(intLockerQuantity));
			return htblLockerAvailDet;
        }catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}

	/**
	 * Performs the same lookup restricted to a bank and branch. Bank and Branch are not included
	 * in the returned table.
	 */
	public Hashtable getLckAvaiDetForAuth(String strLckType,String strBank,String strBranch)	throws Exception
	{
		Hashtable htblLockerAvailDet=new Hashtable();
		ResultSet rsLockerTypeMst=null;
		int intLockerNo,
			intLockerQuantity,
			intSizeWidth,
			intSizeDepth,
			intSizeHeight;
		try
		{
			String strQLkrTypForLockerNo="Select * From  LockerTypeMaster  where LockerType ='"+escQuotes(strLckType)+"'and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
			RowSet rsLockerTypMst=dataCtlr.getRowSet(strQLkrTypForLockerNo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsLockerTypMst);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Type Entered Is Not Available");
			}
			rsLockerTypMst.first();
			htblLockerAvailDet.put("LockerType",rsLockerTypMst.getString("LockerType"));
			htblLockerAvailDet.put("Manufacturer",rsLockerTypMst.getString("Manufacturer"));
			htblLockerAvailDet.put("UnitOfMeasure",rsLockerTypMst.getString("UnitOfMeasure"));
			intSizeWidth=rsLockerTypMst.getInt("SizeWidth");
			htblLockerAvailDet.put("SizeWidth",new Integer(intSizeWidth));
			intSizeDepth=rsLockerTypMst.getInt("SizeDepth");
			htblLockerAvailDet.put("SizeDepth",new Integer(intSizeDepth));
			intSizeHeight=rsLockerTypMst.getInt("SizeHeight");
			htblLockerAvailDet.put("SizeHeight",new Integer(intSizeHeight));
			htblLockerAvailDet.put("LockerStatus",rsLockerTypMst.getString("LockerStatus"));
			htblLockerAvailDet.put("LockerLevel",rsLockerTypMst.getString("LockerLevel"));
			intLockerQuantity=rsLockerTypMst.getInt("LockerQuantity");
			htblLockerAvailDet.put("intLockerQuantity",new Integer(intLockerQuantity));
			return htblLockerAvailDet;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}

	public Hashtable getLockerJointHolderInfo(String strLckType,int intLckNo)				throws Exception
	{
		// Returns only the first joint-operator row for the locker, even when several joint
		// holders exist; getLckJtHderInfo returns them all. The inserts in this class leave
		// AuthoriserID out, so if that column is NULL, put throws and the call fails.
		Hashtable htblSetLckMortHdr=new Hashtable();
		ResultSet rsLckMort=null;
		int intLockerNo;
		java.sql.Date dtHireDate;
		try
		{
			String strMortJoin="Select * From  LckJointOperator  where LockerType ='"+escQuotes(strLckType)+"'and  LockerNo = "+intLckNo;
			RowSet rsMrtJointHdr=dataCtlr.getRowSet(strMortJoin);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsMrtJointHdr);
			}catch(Exception ex)
			{
				throw new EJBException("JointHolder Details For Locker  Is Not Available");
			}
			rsMrtJointHdr.first();
			htblSetLckMortHdr.put("LockerType",rsMrtJointHdr.getString("LockerType"));
			intLockerNo=rsMrtJointHdr.getInt("LockerNo");
			htblSetLckMortHdr.put("LockerNo",new Integer(intLockerNo));
			htblSetLckMortHdr.put("HireDate",rsMrtJointHdr.getDate("HireDate"));
			htblSetLckMortHdr.put("JointHolderName",rsMrtJointHdr.getString("JointHolderName"));
			htblSetLckMortHdr.put("OperatorID",rsMrtJointHdr.getString("OperatorID"));
			htblSetLckMortHdr.put("AuthoriserID",rsMrtJointHdr.getString("AuthoriserID"));
			htblSetLckMortHdr.put("DateOfEntry",rsMrtJointHdr.getDate("DateOfEntry"));
			return htblSetLckMortHdr;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}

	public Hashtable getLockerJointHolderInfo(String strLckType,int intLckNo,String strBank,String strBranch)	throws Exception
	{
		Hashtable htblSetLckMortHdr=new Hashtable();
		ResultSet rsLckMort=null;
		int intLockerNo;
		java.sql.Date dtHireDate;
		try
		{
			String strMortJoin="Select * From  LckJointOperator  where LockerType ='"+escQuotes(strLckType)+"'and  LockerNo = "+intLckNo+" and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
			RowSet rsMrtJointHdr=dataCtlr.getRowSet(strMortJoin);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsMrtJointHdr);
			}catch(Exception ex)
			{
				throw new EJBException("JointHolder Details For Locker  Is Not Available");
			}
			rsMrtJointHdr.first();
			htblSetLckMortHdr.put("LockerType",rsMrtJointHdr.getString("LockerType"));
			intLockerNo=rsMrtJointHdr.getInt("LockerNo");
			htblSetLckMortHdr.put("LockerNo",new Integer(intLockerNo));
			htblSetLckMortHdr.put("HireDate",rsMrtJointHdr.getDate("HireDate"));
			htblSetLckMortHdr.put("JointHolderName",rsMrtJointHdr.getString("JointHolderName"));
			htblSetLckMortHdr.put("OperatorID",rsMrtJointHdr.getString("OperatorID"));
			htblSetLckMortHdr.put("AuthoriserID",rsMrtJointHdr.getString("AuthoriserID"));
			htblSetLckMortHdr.put("DateOfEntry",rsMrtJointHdr.getDate("DateOfEntry"));
			return htblSetLckMortHdr;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}

	/**
	 * Returns the raw row set of every joint-operator row for the locker without calling
	 * valCheckRowSet. No 'not available' error is raised here, and callers must handle an empty
	 * result themselves.
	 */
	public RowSet getLckJtHderInfo(String strLckType,int intLckNo,String strBank,String strBranch)	throws Exception
	{
		Hashtable htblSetLckMortHdr=new Hashtable();
		ResultSet rsLckMort=null;
		int intLockerNo;
		java.sql.Date dtHireDate;
		RowSet rsMrtJointHdr;
		try
		{
			String strMortJoin="Select * From  LckJointOperator  where LockerType ='"+escQuotes(strLckType)+"'and  LockerNo = "+intLckNo+" and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
			rsMrtJointHdr=dataCtlr.getRowSet(strMortJoin);
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
		return rsMrtJointHdr;
	}
	public boolean rejectLockerHire(String strLckType,int intLockerType)	throws Exception
	{
		// Deletes every hire row and then every joint-operator row for the locker type and number,
		// across all banks and branches. The int argument named intLockerType is used as LockerNo.
		// Zero hire rows deleted throws 'Failed To Reject Transation'.
		try
		{
			String strQDeletLckHire="Delete From LckHireRegister Where LockerType='"+escQuotes(strLckType)+"' and LockerNo= "+intLockerType;
			int intRsDeleteLckHire=dataCtlr.deleteRecord(strQDeletLckHire);
			boolean blnDeletLckHire=false;
			if(intRsDeleteLckHire==0)
				throw new EJBException("Failed To Reject Transation ");
			else
				blnDeletLckHire=true;
			String strQDeletJtHldr="Delete From LckJointOperator Where LockerType='"+escQuotes(strLckType)+"' and LockerNo= "+intLockerType;
			int intRsDeleteJtHdr=dataCtlr.deleteRecord(strQDeletJtHldr);
			boolean blnDeletJtHldr=false;
			// A zero count is accepted for joint rows because a hire may have no joint operators
			// (addLockerHireDet inserts one only when JointOperators is 'Y'); only a negative
			// count fails.
			if(intRsDeleteJtHdr<0)
				throw new EJBException("Failed To Reject Transation ");
			else
				blnDeletJtHldr=true;
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	public boolean rejectLockerHire(String strLckType,int intLockerType,String strBank,String strBranch)	throws Exception
	{
		// Runs the same two deletes limited to one bank and branch, so rows for the same locker in
		// other branches are kept.
		try
		{
			String strQDeletLckHire="Delete From LckHireRegister Where LockerType='"+escQuotes(strLckType)+"' and LockerNo= "+intLockerType+" and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
			int intRsDeleteLckHire=dataCtlr.deleteRecord(strQDeletLckHire);
			boolean blnDeletLckHire=false;
			if(intRsDeleteLckHire==0)
				throw new EJBException("Failed To Reject Transation ");
			else
				blnDeletLckHire=true;
			String strQDeletJtHldr="Delete From LckJointOperator Where LockerType='"+escQuotes(strLckType)+"' and LockerNo= "+intLockerType+" and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
			int intRsDeleteJtHdr=dataCtlr.deleteRecord(strQDeletJtHldr);
			boolean blnDeletJtHldr=false;
			if(intRsDeleteJtHdr<0)
				throw new EJBException("Failed To Reject Transation ");
			else
				blnDeletJtHldr=true;
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	public boolean acceptLockerHire(Hashtable htblLckHire)	throws Exception
	{
		// Writes the authorised values to the hire row and to the joint-operator rows, then
		// returns true. Neither update count is checked, so matching no rows still returns true.
		// HolderISN must be present as a Long, and RentPaidTill must be a java.util.Date or a
		// subclass such as java.sql.Date, even for a hire with no joint holders.
		try
		{
			String strLckType=(String)htblLckHire.get("LockerType");
			int intLockerNo=((Integer)htblLckHire.get("LockerNo")).intValue();
			String strDebitModule=(String)htblLckHire.get("DebitModule");
			String strDebitScheme=(String)htblLckHire.get("DebitScheme");
			String strDebitAccountNo=(String)htblLckHire.get("DebitAccountNo");
			String strLockerAgreement=(String)htblLckHire.get("LockerAgreement");
			java.util.Date dtRentPaidTill=(java.util.Date)htblLckHire.get("RentPaidTill");
			String strModeOfOper=(String)htblLckHire.get("ModeOfOperation");
			String strCategory=(String)htblLckHire.get("Category");
			String strJointOpers=(String)htblLckHire.get("JointOperators");
			String strRemarks=(String)htblLckHire.get("Remarks");
			String strLckStatus=(String)htblLckHire.get("LockerStatus");
			String strAuthId=(String)htblLckHire.get("AuthoriserID");
			String strCustid=(String)htblLckHire.get("CustomerID");
			long lngCustISN=((Long)htblLckHire.get("CustomerISN")).longValue();
			String strJointHolderName=(String)htblLckHire.get("JointHolderName");
			String strHolderCustId=(String)htblLckHire.get("HolderCustID");
			long lngHolderId=((Long)htblLckHire.get("HolderISN")).longValue();
			String strBankName=(String)htblLckHire.get("Bank");
			String strBranchName=(String)htblLckHire.get("Branch");
			SimpleDateFormat sdfCurrDate=new SimpleDateFormat("dd-MMM-yyyy ");
			java.util.Date dateCurrDate=new java.util.Date();
			String strCurrDate=sdfCurrDate.format(dateCurrDate);
			SimpleDateFormat sdfDayRentPaidTill=new SimpleDateFormat("dd-MMM-yyyy ");
			// RentPaidTill is written as dd-MMM-yyyy text with a trailing space. A null value
			// throws at format, and the outer catch rewraps that exception.
			String strDayRentPaidTill=sdfCurrDate.format(dtRentPaidTill);
			try
			{
				String strLckhirUpdt=" Update LckHireRegister Set";
				strLckhirUpdt=strLckhirUpdt+"  DebitModule='"+escQuotes(strDebitModule)+"'";
				strLckhirUpdt=strLckhirUpdt+",DebitScheme='"+escQuotes(strDebitScheme)+"',LockerAgreement='"+escQuotes(strLockerAgreement)+"'";
				strLckhirUpdt=strLckhirUpdt+",RentPaidTill='"+strDayRentPaidTill+"',ModeOfOperation='"+escQuotes(strModeOfOper)+"'";
				strLckhirUpdt=strLckhirUpdt+",Category='"+escQuotes(strCategory)+"',JointOperators='"+escQuotes(strJointOpers)+"'";
				strLckhirUpdt=strLckhirUpdt+",Remarks='"+escQuotes(strRemarks)+"',LockerStatus='"+escQuotes(strLckStatus)+"'";
				strLckhirUpdt=strLckhirUpdt+",AuthoriserID='"+escQuotes(strAuthId)+"' Where LockerType='"+escQuotes(strLckType)+"' and LockerNo= "+intLockerNo+" and Bank ='"+escQuotes(strBankName)+"' and Branch = '"+escQuotes(strBranchName)+"'";
				int intRsLckHirUpdt=dataCtlr.updateRecord(strLckhirUpdt);
			}catch(Exception ex)
			{
				// Any failure of the hire update is reported as 'Locker Authrisation Fails', and
				// the joint-operator update then does not run.
				throw new EJBException("Locker Authrisation Fails");
			}
			try
			{
				String strUpdtJtHld="Update LckJointoperator Set";
				strUpdtJtHld=strUpdtJtHld+" JointHolderName='"+escQuotes(strJointHolderName)+"', HolderCustID='"+escQuotes(strHolderCustId)+"'";
				strUpdtJtHld=strUpdtJtHld+", HolderISN ='"+lngHolderId+"', AuthoriserID='"+escQuotes(strAuthId)+"'";
				strUpdtJtHld=strUpdtJtHld+" Where LockerType='"+escQuotes(strLckType)+"'and LockerNo = "+intLockerNo+" and Bank ='"+escQuotes(strBankName)+"' and Branch = '"+escQuotes(strBranchName)+"'";
				int intRsUpdtJtHldr=dataCtlr.updateRecord(strUpdtJtHld);
				return true;
        	}catch(Exception ex)
			{
				throw new EJBException("Locker Authrisation Fails");
			}
	}catch(Exception ex)
	{
		throw new EJBException(ex.getMessage());
	}
}
	/**
	 * Lists every held ('H') hire with no authoriser as a flat Vector of strings, 21 per row in
	 * select-list order. Row k's fields sit at indices 21*k to 21*k+20. For two pending hires the
	 * vector holds 42 entries, and the second hire's LockerNo is at index 21+3 = 24.
	 */
	public Vector getUnauthorisedLockerDet()	throws Exception
	{
		ResultSet rsAuthLck=null;
		Vector vctAuthLck=new Vector();
		try
		{
			String strQAuthHire=" Select Bank, Branch, LockerType, LockerNo, PrimaryName, CustomerId,";
			strQAuthHire=strQAuthHire+"CustomerISN, StaffConcession, DateOfHire, KeyNo, DebitModule, DebitScheme,";
			strQAuthHire=strQAuthHire+"DebitAccountNo, DebitAccountISN, LockerAgreement, RentPaidTill, ModeOfOperation,";
			strQAuthHire=strQAuthHire+"Category, JointOperators, Remarks, LockerStatus";
			strQAuthHire=strQAuthHire+" From LckHireRegister  Where LockerStatus='H' and AuthoriserID is null ";
			RowSet rsSetAuthLck=dataCtlr.getRowSet(strQAuthHire);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetAuthLck);
			}catch(Exception ex)
			{
				throw new EJBException("No LockerHire is Available for Authorisation");
			}
			rsSetAuthLck.beforeFirst();
			while(rsSetAuthLck.next())
			{
				// Every column is read with getString, so numbers and dates arrive in the driver's
				// text form. NULL columns become null elements, which Vector accepts.
				for(int intX=1;intX <=21;intX++)
				{
					vctAuthLck.add(rsSetAuthLck.getString(intX));
				}
			}
			return vctAuthLck;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}

	}
	/**
	 * Builds the same 21-column flat list limited to one bank and branch.
	 */
	public Vector getUnauthorisedLockerDet(String strBank,String strBranch)	throws Exception
	{
		ResultSet rsAuthLck=null;
		Vector vctAuthLck=new Vector();
		try
		{
			String strQAuthHire=" Select Bank, Branch, LockerType, LockerNo, PrimaryName, CustomerId,";
			strQAuthHire=strQAuthHire+"CustomerISN, StaffConcession, DateOfHire, KeyNo, DebitModule, DebitScheme,";
			strQAuthHire=strQAuthHire+"DebitAccountNo, DebitAccountISN, LockerAgreement, RentPaidTill, ModeOfOperation,";
			strQAuthHire=strQAuthHire+"Category, JointOperators, Remarks, LockerStatus";
			strQAuthHire=strQAuthHire+" From LckHireRegister  Where LockerStatus='H' and AuthoriserID is null  and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
			RowSet rsSetAuthLck=dataCtlr.getRowSet(strQAuthHire);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetAuthLck);
			}catch(Exception ex)
			{
				throw new EJBException("No LockerHire is Available for Authorisation");
			}
			rsSetAuthLck.beforeFirst();
			while(rsSetAuthLck.next())
			{
				for(int intX=1;intX <=21;intX++)
				{
					vctAuthLck.add(rsSetAuthLck.getString(intX));
				}
			}
			return vctAuthLck;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}

	}
	/**
	 * Lists joint-operator rows whose locker has a hire register entry in the given bank and
	 * branch, with 7 strings per row in select-list order. The EXISTS subquery checks neither hire
	 * status nor authorisation, so joint rows of any hire in that branch are included.
	 */
	public Vector getJtHldDetForAuth(String strBank,String strBranch)						throws Exception
	{
		ResultSet rsJth=null;
		Vector vctJthDet=new Vector();
		try
		{
			String strQJthAuth="Select  LockerType ,  LockerNo,  HireDate, JointHolderName , OperatorID,  AuthoriserID , DateOfEntry ";
			strQJthAuth=strQJthAuth+" From  LckJointOperator";
			strQJthAuth=strQJthAuth+" Where  exists (Select 1 from LckHireRegister";
			strQJthAuth=strQJthAuth+" Where  LckHireRegister.LockerType = LckJointOperator.LockerType and LckHireRegister.Bank ='"+escQuotes(strBank)+"' and LckHireRegister.Branch ='"+escQuotes(strBranch)+"'";
			strQJthAuth=strQJthAuth+" and LckHireRegister.LockerNo = LckJointOperator.LockerNo and LckHireRegister.Bank = LckJointOperator.Bank";
			strQJthAuth=strQJthAuth+" and LckHireRegister.Branch = LckJointOperator.Branch)";
			RowSet rsSetJntHld=dataCtlr.getRowSet(strQJthAuth);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetJntHld);
			}catch(Exception ex)
			{
				throw new EJBException("No Joint Holders Det is Available for Authorisation");
			}
			rsSetJntHld.beforeFirst();
			while(rsSetJntHld.next())
			{
				// Three joint rows give 21 entries; the third row's JointHolderName is at index
				// 2*7+3 = 17.
				for(int intX=1;intX <=7;intX++)
				{
					vctJthDet.add(rsSetJntHld.getString(intX));
				}
			}
			return vctJthDet;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}

	/**
	 * The result comes from exceptions, not from the validator's boolean. If valLockerImplemented
	 * returns normally, the method returns true. Any exception, including a missing parameter row,
	 * becomes 'Locker Module Not Yet Implemented'.
	 */
	public boolean getLockerModuleImplemented(String strBank)			throws Exception
	{
		ResultSet rsLckesImp=null;
		boolean blnGetImp=false;
		try
		{
			String strQImplemented="Select * From  LckSystmParameter where Bank ='"+escQuotes(strBank)+"'";
			RowSet rsSetLckImpl=dataCtlr.getRowSet(strQImplemented);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetLckImpl);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Module Not Yet Implemented");
			}
			rsSetLckImpl.first();
			try
			{
				blnGetImp=validatorCtlr.valLockerImplemented(rsSetLckImpl);
				return true;
			}catch(Exception ex)
			{
				throw new EJBException("Locker Module Not Yet Implemented");
			}
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}

	/**
	 * Applies the same exception-driven check to one bank and branch's parameter row.
	 */
	public boolean getLockerModuleImplemented(String strBank,String strBranch)		throws Exception
	{
		ResultSet rsLckesImp=null;
		boolean blnGetImp=false;
		try
		{
			String strQImplemented="Select * From  LckSystmParameter where Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
			RowSet rsSetLckImpl=dataCtlr.getRowSet(strQImplemented);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetLckImpl);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Module Not Yet Implemented");
			}
			rsSetLckImpl.first();
			try
			{
				blnGetImp=validatorCtlr.valLockerImplemented(rsSetLckImpl);
				return true;
			}catch(Exception ex)
			{
				throw new EJBException("Locker Module Not Yet Implemented");
			}
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}

/***************************************Locker Key  Swaping*********************************************************************/

	public Hashtable getKeyInfo(String strLckType,int intLckNo)			throws Exception
	{
		// Reads the locker's key register row for a key swap. It refuses with 'Locker is Active
		// Cannot Swap Keys' when valLockerKeyInfo returns true. The validator sees the row set
		// before any explicit positioning; the method then rewinds and returns the first row.
		ResultSet rsLckKyInf=null;
		Hashtable htblLckKeyInf=new Hashtable();
		int intRsLockerNo;
		try
		{
			String strQLocKeyInfo="Select * From  LockerKeyRegister  where LockerType ='"+escQuotes(strLckType)+"' and LockerNo= "+intLckNo;
			RowSet rsSetLckKeyInfo=dataCtlr.getRowSet(strQLocKeyInfo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetLckKeyInfo);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Key Details Not Available");
			}
			try
			{
				boolean blnChkStatus=validatorCtlr.valLockerKeyInfo(rsSetLckKeyInfo);
				if(blnChkStatus)
					throw new EJBException("Locker is Active  Cannot Swap Keys");
			}catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
			rsSetLckKeyInfo.first();
			htblLckKeyInf.put("LockerType",rsSetLckKeyInfo.getString("LockerType"));
			intRsLockerNo=rsSetLckKeyInfo.getInt("LockerNo");
			htblLckKeyInf.put("LockerNo",new Integer(intRsLockerNo));
			htblLckKeyInf.put("KeyNo",rsSetLckKeyInfo.getString("KeyNo"));
			htblLckKeyInf.put("KeyStatus",rsSetLckKeyInfo.getString("KeyStatus"));
			htblLckKeyInf.put("AllottedLostDate",rsSetLckKeyInfo.getDate("AllottedLostDate"));
			return htblLckKeyInf;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/**
	 * Performs the same swap check for one bank and branch. It also rejects keys already marked
	 * lost or already with the bank.
	 */
	public Hashtable getKeyInfo(String strLckType,int intLckNo,String strBank,String strBranch)	throws Exception
	{
		ResultSet rsLckKyInf=null;
		Hashtable htblLckKeyInf=new Hashtable();
		int intRsLockerNo;
		try
		{
			String strQLocKeyInfo="Select * From  LockerKeyRegister  where LockerType ='"+escQuotes(strLckType)+"' and LockerNo= "+intLckNo+" and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
			RowSet rsSetLckKeyInfo=dataCtlr.getRowSet(strQLocKeyInfo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetLckKeyInfo);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Key Details Not Available");
			}
			try
			{
				boolean blnChkStatus=validatorCtlr.valLockerKeyInfo(rsSetLckKeyInfo);
				if(blnChkStatus)
					throw new EJBException("Locker is Active  Cannot Swap Keys");
			}catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
			rsSetLckKeyInfo.first();
			htblLckKeyInf.put("LockerType",rsSetLckKeyInfo.getString("LockerType"));
			intRsLockerNo=rsSetLckKeyInfo.getInt("LockerNo");
			htblLckKeyInf.put("LockerNo",new Integer(intRsLockerNo));
			htblLckKeyInf.put("KeyNo",rsSetLckKeyInfo.getString("KeyNo"));
			String strLckStatus=rsSetLckKeyInfo.getString("KeyStatus");
			// Statuses L and B are compared case-insensitively. A NULL KeyStatus throws
			// NullPointerException here, which is rewrapped.
			if(strLckStatus.equalsIgnoreCase("L"))
				throw new EJBException("Key Of This Locker Is Already Marked Lost");
			else if(strLckStatus.equalsIgnoreCase("B"))
				throw new EJBException("Key of this Locker is Already with Bank");
			htblLckKeyInf.put("KeyStatus",strLckStatus);
			htblLckKeyInf.put("AllottedLostDate",rsSetLckKeyInfo.getDate("AllottedLostDate"));
			return htblLckKeyInf;
        }catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/****************************Locker Key SWapping***************************************************************/
	public boolean swapKeyFromPool(Hashtable htblKeyFrmPool)	throws Exception
	{
		// Puts a pool key on a locker. The To locker's key register row and number master row
		// change from ToKeyNo to FromKeyNo with status 'A', and LockerKeyHistory records ToKeyNo,
		// the key it had before. For example, a locker holding K9 given pool key K3 ends with K3,
		// and history shows K9. Update counts are not checked, and the swap date is the caller's
		// currentDate string.
		try
		{
			String strBank=(String)htblKeyFrmPool.get("Bank");
			String strBranch=(String)htblKeyFrmPool.get("Branch");
			String strToLckType=(String)htblKeyFrmPool.get("ToLockerType");
			String strToKeyNo=(String)htblKeyFrmPool.get("ToKeyNo");
			int intToLckNo=((Integer)htblKeyFrmPool.get("ToLockerNo")).intValue();
			String strFromKeyNo=(String)htblKeyFrmPool.get("FromKeyNo");
			String strOperatorId=(String)htblKeyFrmPool.get("OperatorId");
			String strCurrentDay=(String)htblKeyFrmPool.get("currentDate");
				try
				{
					String strQUpdtLkey="Update LockerKeyRegister Set KeyStatus = 'A' , KeyNo= '"+escQuotes(strFromKeyNo)+"'";
					strQUpdtLkey=strQUpdtLkey+" Where LockerType='"+escQuotes(strToLckType)+"'";
					strQUpdtLkey=strQUpdtLkey+" and LockerNo ="+intToLckNo;
					strQUpdtLkey=strQUpdtLkey+" and KeyNo='"+escQuotes(strToKeyNo)+"' and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
					int intRsLockKeyUpdt=dataCtlr.updateRecord(strQUpdtLkey);
				}catch(Exception ex)
				{
					throw new EJBException("Key Swaping Fails");
				}
				try
				{

					String strQUpdtLckNmbr=" Update LockerNmbrMaster Set KeyNo = '"+escQuotes(strFromKeyNo)+"'";
					strQUpdtLckNmbr=strQUpdtLckNmbr+", LockerStatus='A'";
					strQUpdtLckNmbr=strQUpdtLckNmbr+" Where LockerType='"+escQuotes(strToLckType)+"'";
					strQUpdtLckNmbr=strQUpdtLckNmbr+" and  LockerNo= "+intToLckNo+" and KeyNo= '"+escQuotes(strToKeyNo)+"' and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
					int intRsUpdtLcKeyNmbr=dataCtlr.updateRecord(strQUpdtLckNmbr);
				}catch(Exception ex)
				{
					throw new EJBException("Key Swaping Fails");
				}
				try
				{
					String strQLckKeyHist="Insert Into LockerKeyHistory(Bank,Branch,KeyNo, LockerType, LockerNo, SwappedDate, OfficerID)";
					strQLckKeyHist=strQLckKeyHist+"values ('"+escQuotes(strBank)+"','"+escQuotes(strBranch)+"','"+escQuotes(strToKeyNo)+"','"+escQuotes(strToLckType)+"',"+intToLckNo+",'"+escQuotes(strCurrentDay)+"','"+escQuotes(strOperatorId)+"')";
					int intRsLckKeyHist=dataCtlr.addNewRecord(strQLckKeyHist);
					return true;
				}catch(Exception ex)
				{
					// Every step hides its real cause behind a fixed text. A failed history insert
					// is reported as 'Key Swap From Pool Already Done.'.
					throw new EJBException("Key Swap From Pool Already Done.");
				}
	}catch(Exception ex)
	{
		throw new EJBException(ex.getMessage());
	}
}
	/**
	 * Exchanges keys between two lockers: the To locker ends with FromKeyNo and the From locker
	 * with ToKeyNo. For example, locker T holding K1 and locker F holding K2 end as T with K2 and
	 * F with K1. Both the key register and the number master are updated, both lockers become
	 * status 'A', and update counts are not checked.
	 */
	public boolean swapKeyFromLockerNumber(Hashtable htblKeyFrmPool)	throws Exception
	{
		try
		{
			String strBank=(String)htblKeyFrmPool.get("Bank");
			String strBranch=(String)htblKeyFrmPool.get("Branch");
			String strToLckType=(String)htblKeyFrmPool.get("ToLockerType");
			String strFromLckType=(String)htblKeyFrmPool.get("FromLockerType");
			String strToKeyNo=(String)htblKeyFrmPool.get("ToKeyNo");
			String strFromKeyNo=(String)htblKeyFrmPool.get("FromKeyNo");
			int intToLckNo=((Integer)htblKeyFrmPool.get("ToLockerNo")).intValue();
			int intFromLocNo=((Integer)htblKeyFrmPool.get("FromLockerNo")).intValue();
			String strOperatorId=(String)htblKeyFrmPool.get("OperatorId");

			// The swap date here is the server's own clock formatted with a trailing space, not a
			// branch day or a caller value.
			java.util.Date dtToday=new java.util.Date();
			SimpleDateFormat sdfToday=new SimpleDateFormat("dd-MMM-yyyy ");
			String strCurrentDay=sdfToday.format(dtToday);
			try
			{
					String strQUpdtLkey="Update LockerKeyRegister Set KeyStatus = 'A' , KeyNo= '"+escQuotes(strFromKeyNo)+"'";
					strQUpdtLkey=strQUpdtLkey+" Where LockerType ='"+escQuotes(strToLckType)+"'";
					strQUpdtLkey=strQUpdtLkey+" and LockerNo ="+intToLckNo;
					strQUpdtLkey=strQUpdtLkey+" and KeyNo ='"+escQuotes(strToKeyNo)+"' and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";

					String strUtdLkFnm = "Update LockerKeyRegister Set KeyStatus = 'A' , KeyNo= '"+escQuotes(strToKeyNo)+"'";
					strUtdLkFnm  +=" Where LockerType='"+escQuotes(strFromLckType)+"'";
					strUtdLkFnm +=" and LockerNo ="+intFromLocNo;
					strUtdLkFnm +=" and KeyNo='"+escQuotes(strFromKeyNo)+"' and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";

					// Each update also matches its own locker's type and number, so the row the
					// first update rewrote to FromKeyNo is not caught by the second. If From and
					// To name the same locker, the second update would match that rewritten row
					// and put ToKeyNo back.
					int intRsLockKeyUpdt=dataCtlr.updateRecord(strQUpdtLkey);
					int intRsUpdtLckFrmLckNmb=dataCtlr.updateRecord(strUtdLkFnm);
				}catch(Exception ex)
				{
					throw new EJBException("Key Swaping Fails");
				}
				try
				{
					String strQUpdtLckNmbr=" Update LockerNmbrMaster Set KeyNo = '"+escQuotes(strFromKeyNo)+"'";
					strQUpdtLckNmbr=strQUpdtLckNmbr+", LockerStatus='A'";
					strQUpdtLckNmbr=strQUpdtLckNmbr+" Where LockerType='"+escQuotes(strToLckType)+"'";
					strQUpdtLckNmbr=strQUpdtLckNmbr+" and  LockerNo= "+intToLckNo+" and KeyNo= '"+escQuotes(strToKeyNo)+"' and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
					String strQUpdtLckNmbrFrom=" Update LockerNmbrMaster Set LockerStatus='A', KeyNo = '"+escQuotes(strToKeyNo)+"'";
					strQUpdtLckNmbrFrom=strQUpdtLckNmbrFrom+" Where LockerType='"+escQuotes(strFromLckType)+"'";
					strQUpdtLckNmbrFrom=strQUpdtLckNmbrFrom+" and  LockerNo= "+intFromLocNo+" and KeyNo= '"+escQuotes(strFromKeyNo)+"' and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
					int intRsUpdtLcKeyNmbr=dataCtlr.updateRecord(strQUpdtLckNmbr);
					int intUpdtFromLocNmbr=dataCtlr.updateRecord(strQUpdtLckNmbrFrom);
				}catch(Exception ex)
				{
					throw new EJBException("Key Swaping Fails");
				}
				try
				{
					String strQueryFromLckKeyHist="Insert Into LockerKeyHistory(Bank,Branch,KeyNo, LockerType, LockerNo, SwappedDate, OfficerID)";
					strQueryFromLckKeyHist=strQueryFromLckKeyHist+" values ('"+escQuotes(strBank)+"','"+escQuotes(strBranch)+"','"+escQuotes(strFromKeyNo)+"','"+escQuotes(strFromLckType)+"',"+intFromLocNo+",'"+strCurrentDay+"','"+escQuotes(strOperatorId)+"')";
					String strQueryToLckKeyHist="Insert Into LockerKeyHistory(Bank,Branch,KeyNo, LockerType, LockerNo, SwappedDate, OfficerID)";
					strQueryToLckKeyHist=strQueryToLckKeyHist+" values ('"+escQuotes(strBank)+"','"+escQuotes(strBranch)+"','"+escQuotes(strToKeyNo)+"','"+escQuotes(strToLckType)+"',"+intToLckNo+",'"+strCurrentDay+"','"+escQuotes(strOperatorId)+"')";
					int intRsFromLckKeyHist=dataCtlr.addNewRecord(strQueryFromLckKeyHist);
					// Two history rows are written, one per locker, each holding the key that
					// locker had before the swap. A failure of either insert is reported as 'Key
					// Swap From Locker Already Done'.
					int intRsToLckKeyHist=dataCtlr.addNewRecord(strQueryToLckKeyHist);
					return true;
				}catch(Exception ex)
				{
					throw new EJBException("Key Swap From Locker Already Done");
				}

	}catch(Exception ex)
	{
		throw new EJBException(ex.getMessage());
	}
	}

	/*********************************For Correcting Locker*******************************************************************/
	public boolean modDbtDetForLckHire(Hashtable htblLckHire)	throws Exception
	{
		// Corrects a hire's debit account through query-by-example. lckHireQry holds the match
		// (bank, branch, type, number and optionally DateOfHire), and lckHireForUpdt holds the new
		// debit values that updatePO applies to the matched rows. Only SQLException is translated;
		// other failures, such as a missing DebitAccountISN, propagate unchanged.
		String strLckType=(String)htblLckHire.get("LockerType");
		int intLockerNo=((Integer)htblLckHire.get("LockerNo")).intValue();
		String strDebitModule=(String)htblLckHire.get("DebitModule");
		String strDebitScheme=(String)htblLckHire.get("DebitScheme");
		String strDebitAccountNo=(String)htblLckHire.get("DebitAccountNo");
		long lngDebitAcctIsn=((Long)htblLckHire.get("DebitAccountISN")).longValue();
		String strBank=(String)htblLckHire.get("Bank");
		String strBranch=(String)htblLckHire.get("Branch");
		QueryByExample lhqByExample=new QueryByExample();
		// The LockerHire class is loaded on first use and reused by every later call, including
		// the other correction methods.
		LockerHire lckHireQry=(LockerHire)lhqByExample.makeExamplePO(lockerHireClass==null?(lockerHireClass=loadClass("dm.persist.cust.LockerHire")):lockerHireClass);
		LockerHire lckHireForUpdt=new LockerHire();
		lckHireQry.setBank(strBank);
		lckHireQry.setBranch(strBranch);
		lckHireQry.setLockerType(strLckType);
		lckHireQry.setLockerNo(intLockerNo);
		// Without DateOfHire, the match covers every hire of that locker in the branch, whatever
		// its status.
		if(htblLckHire.containsKey("DateOfHire"))
		lckHireQry.setDateOfHire((java.sql.Date)htblLckHire.get("DateOfHire"));
		// initPrimitivesAsNull runs before any setter, so the values set afterwards are not
		// replaced by it.
		lckHireForUpdt.initPrimitivesAsNull();
		lckHireForUpdt.setDebitModule(strDebitModule);
		lckHireForUpdt.setDebitScheme(strDebitScheme);
		lckHireForUpdt.setDebitAcctNo(strDebitAccountNo);
		lckHireForUpdt.setDebitAcctIsn(lngDebitAcctIsn);
		try
		{
			// A new IDataMgr is created for this call. A DMEjbException from getDataMgr is
			// unchecked and passes straight through.
			getDataMgr().updatePO(lckHireForUpdt,lhqByExample);
			return true;
		}catch(SQLException sqlex)
		{
			Object[] oParams={"LCKHIREREGISTER"};
			throw new DMEjbException(new ExCode("error.upd.table",oParams),sqlex);
		}
	}
	public boolean modCustDetForLckHire(Hashtable htblLckhireUpd)				throws Exception
	{
		String strLckType=(String)htblLckhireUpd.get("LockerType");
		int intLockerNo=((Integer)htblLckhireUpd.get("LockerNo")).intValue();
		String strCustomerId=(String)htblLckhireUpd.get("CustomerID");
		String strPrimaryName=(String)htblLckhireUpd.get("PrimaryName");
		String strBank=(String)htblLckhireUpd.get("Bank");
		String strBranch=(String)htblLckhireUpd.get("Branch");
		// The ISN is read from the key spelled CustomerIsn and must be a String. '1024' parses to
		// 1024, while a missing or non-numeric value throws NumberFormatException outside the
		// SQLException handler.
		long lngCustIsn=Long.parseLong(((String)htblLckhireUpd.get("CustomerIsn")));
		QueryByExample lhqByExample=new QueryByExample();
		LockerHire lckHireQry=(LockerHire)lhqByExample.makeExamplePO(lockerHireClass==null?(lockerHireClass=loadClass("dm.persist.cust.LockerHire")):lockerHireClass);
		LockerHire lckHireForUpdt=new LockerHire();
		lckHireQry.setBank(strBank);
		lckHireQry.setBranch(strBranch);
		lckHireQry.setLockerType(strLckType);
		lckHireQry.setLockerNo(intLockerNo);
		if(htblLckhireUpd.containsKey("DateOfHire"))
		lckHireQry.setDateOfHire((java.sql.Date)htblLckhireUpd.get("DateOfHire"));
		lckHireForUpdt.initPrimitivesAsNull();
		lckHireForUpdt.setCustId(strCustomerId);
		lckHireForUpdt.setPrimaryName(strPrimaryName);
		lckHireForUpdt.setCustIsn(lngCustIsn);
		try
		{
			getDataMgr().updatePO(lckHireForUpdt,lhqByExample);
			return true;
		}catch(SQLException sqlex)
		{
			Object[] oParams={"LCKHIREREGISTER"};
			throw new DMEjbException(new ExCode("error.upd.table",oParams),sqlex);
		}
	}

	public boolean modJtHdrDetForLckHire(Hashtable htblUpdtJtHdr)			throws Exception
	{
		// Replaces one joint holder on a hire with a new name, id, ISN, operator and DateOfEntry,
		// the last taken from the 'currentdate' java.sql.Date. CustomerISN and HolderISN must both
		// be present as Long values. Zero updated rows throws.
		try
		{
			String strLckType=(String)htblUpdtJtHdr.get("LockerType");
			int intLockerNo=((Integer)htblUpdtJtHdr.get("LockerNo")).intValue();
			String strCustomerId=(String)htblUpdtJtHdr.get("CustomerID");
			long lngCustIsn=((Long)htblUpdtJtHdr.get("CustomerISN")).longValue();
			String strJointHolderName=(String)htblUpdtJtHdr.get("JointHolderName");
			String strHolderCustId=(String)htblUpdtJtHdr.get("HolderCustID");
			long lngHolderId=((Long)htblUpdtJtHdr.get("HolderISN")).longValue();
			String strOperIdFiling=(String)htblUpdtJtHdr.get("OperatorId");
			String strBank=(String)htblUpdtJtHdr.get("Bank");
			String strBranch=(String)htblUpdtJtHdr.get("Branch");
			String strHolderCustIdOld=(String)htblUpdtJtHdr.get("HolderCustIDOld");
			java.sql.Date dtCurrDate=(java.sql.Date)htblUpdtJtHdr.get("currentdate");
			SimpleDateFormat sdfCurrDate=new SimpleDateFormat("dd-MMM-yyyy ");
			String strCurrDate=sdfCurrDate.format(dtCurrDate);
			try
			{
				String strQUpdtJtHdr="Update LckJointOperator Set";
				strQUpdtJtHdr=strQUpdtJtHdr+" JointHolderName='"+escQuotes(strJointHolderName)+"'";
				strQUpdtJtHdr=strQUpdtJtHdr+",HolderCustID ='"+escQuotes(strHolderCustId)+"',";
				strQUpdtJtHdr= strQUpdtJtHdr+"HolderISN = "+lngHolderId+",OperatorId ='"+escQuotes(strOperIdFiling)+"',";
				strQUpdtJtHdr= strQUpdtJtHdr+" DateOfEntry ='"+strCurrDate+"'";
				strQUpdtJtHdr= strQUpdtJtHdr+" Where LockerType = '"+escQuotes(strLckType)+"'";
				strQUpdtJtHdr= strQUpdtJtHdr+" and LockerNo = "+intLockerNo;
				strQUpdtJtHdr= strQUpdtJtHdr+" and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
				// The old holder's id from HolderCustIDOld selects which joint row changes, so on
				// a locker with several joint holders only that one is replaced.
				strQUpdtJtHdr= strQUpdtJtHdr+"and HolderCustID = '"+escQuotes(strHolderCustIdOld)+"'";

				int intRsUpdtJthdr=dataCtlr.updateRecord(strQUpdtJtHdr);
				if(intRsUpdtJthdr==0)
					throw new EJBException("Fail To Update In To LckHireRegister");
				else
					return true;
			}catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
	}catch(Exception ex){
		throw new EJBException(ex.getMessage());
}
}
	public boolean addJtHdrDetForLckHire(Hashtable htblUpdtJtHdr)			throws Exception
	{
		// Adds a joint holder to an existing hire. It first sets JointOperators to 'Y' on the hire
		// rows, which must reach at least one row, and only then inserts the joint row. If the
		// flag update matches nothing, no insert is attempted.
		try
		{
			String strLckType=(String)htblUpdtJtHdr.get("LockerType");
			int intLockerNo=((Integer)htblUpdtJtHdr.get("LockerNo")).intValue();
			String strCustomerId=(String)htblUpdtJtHdr.get("CustomerID");
			long lngCustIsn=((Long)htblUpdtJtHdr.get("CustomerISN")).longValue();
			String strJointHolderName=(String)htblUpdtJtHdr.get("JointHolderName");
			String strHolderCustId=(String)htblUpdtJtHdr.get("HolderCustID");
			long lngHolderId=((Long)htblUpdtJtHdr.get("HolderISN")).longValue();
			String strOperIdFiling=(String)htblUpdtJtHdr.get("OperatorId");
			String strBank=(String)htblUpdtJtHdr.get("Bank");
			String strBranch=(String)htblUpdtJtHdr.get("Branch");
			java.util.Date dtCurrDate=new java.util.Date();
			SimpleDateFormat sdfCurrDate=new SimpleDateFormat("dd-MMM-yyyy ");
			String strCurrDate=sdfCurrDate.format(dtCurrDate);
			try
			{
				String strQUpdtJtHdr="Update LckHireRegister Set  JointOperators = 'Y' ";
				strQUpdtJtHdr= strQUpdtJtHdr+"Where LockerType ='"+escQuotes(strLckType)+"'and LockerNo = "+intLockerNo + " and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"'";
				int intRsUpdtJthdr=dataCtlr.updateRecord(strQUpdtJtHdr);
				if(intRsUpdtJthdr==0)
					throw new EJBException("Fail To Update In To LckHireRegister");
			}catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
			try
			{
				boolean blnInsertLckJthdr=insertLckJointOperatorDirect(htblUpdtJtHdr);
				return true;
			}catch(Exception ex)
			{
				throw new EJBException(ex.getMessage());
			}
	}catch(Exception ex){
		throw new EJBException(ex.getMessage());
}
	}
	// Inserts a joint holder row from the plain JointHolderName/HolderCustID keys
	private boolean insertLckJointOperatorDirect(Hashtable htblLckJtOperator)	throws Exception
	{
		// Needs BranchCurrentDay as a java.sql.Date, passed through from the caller's table.
		// HireDate therefore records the day of this addition, not the day the locker was first
		// hired.
		try
		{
			String strBank,strBranch						,
			       strLockerType,
				   strCustID,
				   strOperatorId,
				   strJointHolderName,
				   strCustIdJoint;
			int    intLockerNo;
			long   intCustIsn,
				   intCusIsnJoint;
			strBank=(String)htblLckJtOperator.get("Bank");
			strBranch=(String)htblLckJtOperator.get("Branch");
			strLockerType=(String)htblLckJtOperator.get("LockerType");

			intLockerNo=((Integer)htblLckJtOperator.get("LockerNo")).intValue();

			strCustID=(String)htblLckJtOperator.get("CustomerID");
			intCustIsn=((Long)htblLckJtOperator.get("CustomerISN")).longValue();
			strJointHolderName=(String)htblLckJtOperator.get("JointHolderName");
			strCustIdJoint=(String)htblLckJtOperator.get("HolderCustID");
			intCusIsnJoint=((Long)htblLckJtOperator.get("HolderISN")).longValue();
			strOperatorId=(String)htblLckJtOperator.get("OperatorId");
			java.sql.Date dateCurrent = (java.sql.Date)htblLckJtOperator.get("BranchCurrentDay");
			SimpleDateFormat sdfCurrentDate=new SimpleDateFormat("dd-MMM-yyyy ");
			String strCurrentDay=sdfCurrentDate.format(dateCurrent);
			String strInsertLockerJtOperator =" Insert Into LckJointOperator ( Bank, Branch, LockerType, LockerNo, HireDate, JointHolderName, LockerCustID, ";
			strInsertLockerJtOperator=strInsertLockerJtOperator+" LockerISN, HolderCustID, HolderISN, OperatorId, DateOfEntry ) ";
			strInsertLockerJtOperator=strInsertLockerJtOperator+"values('"+escQuotes(strBank)+"','"+escQuotes(strBranch)+"','"+escQuotes(strLockerType)+"',"+intLockerNo+",";
			strInsertLockerJtOperator=strInsertLockerJtOperator+"'"+strCurrentDay+"','"+escQuotes(strJointHolderName)+"','"+escQuotes(strCustID)+"',";
			strInsertLockerJtOperator=strInsertLockerJtOperator+intCustIsn+",'"+escQuotes(strCustIdJoint)+"',"+intCusIsnJoint+",";
			strInsertLockerJtOperator=strInsertLockerJtOperator+"'"+escQuotes(strOperatorId)+"','"+strCurrentDay+"')";

			int intRSLckJtHld=dataCtlr.addNewRecord(strInsertLockerJtOperator);
			boolean blnInsrtJthdr=false;
			if(intRSLckJtHld==1)
				blnInsrtJthdr=true;
			else
				throw new EJBException("Fail To Insert In To Locker Joint Operator");
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}

/*****************************For Getting MIS SUb Codes**********************************************************************/

	/*****************Method To getting ModeOfOperation Code*****************************************/
	public RowSet getMainCode(String strBank)								throws Exception
	{
		// Returns the bank's MODEOFOPERATION lookup rows with the cursor rewound before the first
		// row, so callers can loop with next(). A failed valCheckRowSet becomes a fixed message
		// naming the identifier.
		ResultSet rsMainCode=null;
		RowSet rsGetJntMorCode;
		String strInputParamName="",
			   strInputParamValue="";
		int intSizeOfRS=0;
		Vector vtrDataType,
			   vtrValues;
		try
		{
				String strQMoop="Select * from  FixedCodesLookup where Bank='"+escQuotes(strBank)+"' and LookUpIdentifier ='MODEOFOPERATION'";
				RowSet rsMoopCode=dataCtlr.getRowSet(strQMoop);
				boolean blnChkRS=false;
				try
				{
					blnChkRS=validatorCtlr.valCheckRowSet(rsMoopCode);
				}catch(Exception ex)
				{
					int intCIV=0;
					throw new EJBException("Entered LookUpIdentifier MODEOFOPERATION Not Available. Enter again");
				}
				rsMoopCode.beforeFirst();
				return rsMoopCode;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/**
	 * Returns the MIS sub codes for one MIS code in the bank, rewound so callers can loop with
	 * next(). A failed valCheckRowSet becomes 'Not A Valid MIS SUB CODE'.
	 */
	public RowSet getSubCode(String strMisCode,String strBank)							throws Exception
	{
		ResultSet rsSubCode=null;
		RowSet rsGetJntSubCode;
		String strInputParamName="";
		Vector vtrDataType=new Vector();
		try
		{
				String strQMisSub="Select * from  MISsubCodes where Bank='"+escQuotes(strBank)+"' and MISCODE ='"+escQuotes(strMisCode)+"'";
				RowSet rsMisCode=dataCtlr.getRowSet(strQMisSub);
				boolean blnChkRS=false;
				try
				{
					blnChkRS=validatorCtlr.valCheckRowSet(rsMisCode);
				}catch(Exception ex)
				{
					int intGFBNBR=0;
					throw new EJBException("Not A Valid MIS SUB CODE ");
				}

				rsMisCode.beforeFirst();
				return rsMisCode;

		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
     }
/*******************************Method for Calling Authrisation Procedure***********************************************************/
	public Hashtable authLockerHire(DHash hshLckAuth)													throws Exception
{
	// Calls procedure 9010 through DataCtlr with eight positional parameters. They are bank,
	// branch, formatted day, action, user id, locker type, locker number and key number, and the
	// type list must stay aligned with the value list entry for entry. The Hashtable DataCtlr
	// returns is passed back unchanged.
	SimpleDateFormat sdfDateAuth;
	String strFormatedDtAuth;
	Vector vctDataType,
		   vctValues;
	/**********************************Date Conversion***********************************************************/
	sdfDateAuth=new SimpleDateFormat("dd-MMM-yyyy");
	// The cast and format run before the try block, so a missing or wrong-typed dtCurrentDate
	// fails with a raw runtime exception rather than an EJBException.
	strFormatedDtAuth=sdfDateAuth.format((java.sql.Date)hshLckAuth.getDate("dtCurrentDate"));
	vctDataType=new Vector();
	vctValues=new Vector();
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	vctDataType.addElement("String");
	vctDataType.addElement("long");
	vctDataType.addElement("String");

	vctValues.addElement(hshLckAuth.getString("strBank"));
	vctValues.addElement(hshLckAuth.getString("strBranch"));
	vctValues.addElement(strFormatedDtAuth);
	vctValues.addElement(hshLckAuth.getString("strAction"));
	vctValues.addElement(hshLckAuth.getString("strUserId"));
	vctValues.addElement(hshLckAuth.getString("strLckType"));
	vctValues.addElement(hshLckAuth.getString("strLckNo"));
	vctValues.addElement(hshLckAuth.getString("strKeyNo"));
	Hashtable htblAuthReturn=new Hashtable();
	try
	{
		htblAuthReturn=dataCtlr.callProcedure(9010,vctDataType,vctValues);
	}catch(Exception ex)
	{
		throw new EJBException(ex.getMessage());
	}
	return htblAuthReturn;
}
	/**
	 * Returns the active ('A') hire row, including debit, agreement, operator and authoriser
	 * fields. chkLockerForSurrender uses it after validation. Hashtable refuses nulls, so every
	 * copied column must be non-NULL or the lookup fails.
	 */
	public Hashtable getLockerHireRegisterInfo(String strLckType,int intLckNo,String strBank,String strBranch)throws Exception
	{
		Hashtable htblChkLckToSurr=new Hashtable();
	    ResultSet rsLockerHireInfo=null;
	    try
	    {
			String strQLockerInfo="Select * From LckHireRegister where LockerType ='"+escQuotes(strLckType)+"'and LockerNo ="+intLckNo+" and Bank ='"+escQuotes(strBank)+"' and Branch = '"+escQuotes(strBranch)+"' AND LOCKERSTATUS='A'";
			RowSet rsSetLockerInfo=dataCtlr.getRowSet(strQLockerInfo);
			boolean blnChkRS=false;
			try
			{
				blnChkRS=validatorCtlr.valCheckRowSet(rsSetLockerInfo);
			}catch(Exception ex)
			{
				throw new EJBException("Locker Information Not Available-Check Entered Details");
			}
			rsSetLockerInfo.first();
			htblChkLckToSurr.put("Bank",strBank);
			htblChkLckToSurr.put("Branch",strBranch);
			htblChkLckToSurr.put("LockerType",rsSetLockerInfo.getString("LockerType"));
			int intLockerNo=rsSetLockerInfo.getInt("LockerNo");
			htblChkLckToSurr.put("LockerNo",new Integer(intLockerNo));
			htblChkLckToSurr.put("PrimaryName",rsSetLockerInfo.getString("PrimaryName"));
			htblChkLckToSurr.put("CustomerID",rsSetLockerInfo.getString("CustomerID"));
			long intCustomerIsn=rsSetLockerInfo.getLong("CustomerISN");
			htblChkLckToSurr.put("CustomerISN",new Long(intCustomerIsn));
			htblChkLckToSurr.put("StaffConcession",rsSetLockerInfo.getString("StaffConcession"));
			htblChkLckToSurr.put("DateOfHire",rsSetLockerInfo.getDate("DateOfHire"));
			htblChkLckToSurr.put("KeyNo",rsSetLockerInfo.getString("KeyNo"));
			htblChkLckToSurr.put("Password",rsSetLockerInfo.getString("Password"));
			htblChkLckToSurr.put("RentPaidTill",rsSetLockerInfo.getDate("RentPaidTill"));
			htblChkLckToSurr.put("ModeOfOperation",rsSetLockerInfo.getString("ModeOfOperation"));
			htblChkLckToSurr.put("Category",rsSetLockerInfo.getString("Category"));
			htblChkLckToSurr.put("JointOperators",rsSetLockerInfo.getString("JointOperators"));
			htblChkLckToSurr.put("Remarks",rsSetLockerInfo.getString("Remarks"));
			htblChkLckToSurr.put("LockerStatus",rsSetLockerInfo.getString("LockerStatus"));
			htblChkLckToSurr.put("DebitModule",rsSetLockerInfo.getString("DebitModule"));
			htblChkLckToSurr.put("DebitScheme",rsSetLockerInfo.getString("DebitScheme"));
			htblChkLckToSurr.put("DebitAccountNo",rsSetLockerInfo.getString("DebitAccountNo"));
			htblChkLckToSurr.put("LockerAgreement",rsSetLockerInfo.getString("LockerAgreement"));
			htblChkLckToSurr.put("OperatorId",rsSetLockerInfo.getString("OperatorId"));
			htblChkLckToSurr.put("AuthoriserID",rsSetLockerInfo.getString("AuthoriserID"));
            return htblChkLckToSurr;
        }catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/**
	 * Hires a locker in two steps only: the hire row, then the number master. Unlike
	 * addLockerHireDet, it neither stamps the key register nor adds joint operators.
	 */
	public boolean hireLocker(Hashtable htblLockerHire) throws Exception
	{
		try
		{
			System.out.println("Inside hireLocker(Hashtable  htblLockerHire)>>>>>");
			boolean blnLckHireInsrt=insertLckHireRegister(htblLockerHire);
			System.out.println("After inserton In Lck Hire Reg blnLckHireInsrt"+blnLckHireInsrt);
			boolean blnLckNoUpdt=updateLockerNmbrMaster(htblLockerHire);
			System.out.println("After Updating Locker Number Master"+blnLckNoUpdt);
			return true;
		}catch(Exception ex)
		{
			throw new EJBException(ex.getMessage());
		}
	}
	/**
	 * Runs the same two hire steps, then adds one joint-operator row for each list entry with a
	 * non-empty strCustomerID. Insert failures do not stop the loop: the failed ids are collected
	 * and reported together afterwards. By then the hire and number master writes have already
	 * run.
	 */
	public boolean hireLockerWithJointHolder(Hashtable htblLockerHire,ArrayList alstNewJoint) throws Exception
	{
		try
		{
			System.out.println("----------Inside hireLocker(Hashtable  htblLockerHire)---------");
			boolean blnLckHireInsrt=insertLckHireRegister(htblLockerHire);
			System.out.println("----------After inserton In Lck Hire Reg blnLckHireInsrt--------------"+blnLckHireInsrt);
			boolean blnLckNoUpdt=updateLockerNmbrMaster(htblLockerHire);
			System.out.println("After Updating Locker Number Master"+blnLckNoUpdt);
			/*****************************Inserting Joint holder Details********************/
			System.out.println("alstNewJoint>>>>>>>>>>"+alstNewJoint);
			Vector vtrNoInsertCustIds = new Vector();
			Hashtable htblInsertJointHolder;
			int intListSize=alstNewJoint.size();
			boolean blnInsrtJthdr=false,
					blnInsrtJoint=true;
			DHash hshJointDet;
			System.out.println("alstNewJoint>>>>>>>>>>11");
			for(int intX=0;intX<intListSize;intX++)
			{
				System.out.println("alstNewJoint>>>>>>>>>>22");
				// Each element must be a DHash holding strCustomerID, lngCustISN and
				// strCustomerName. A null strCustomerID throws at equalsIgnoreCase and aborts the
				// whole loop.
				hshJointDet=(DHash)alstNewJoint.get(intX);
				String strCusId=(String)hshJointDet.get("strCustomerID");
				Long lngCusISN=(Long)hshJointDet.get("lngCustISN");
				String strCusName=(String)hshJointDet.get("strCustomerName");
				System.out.println("alstNewJoint>>>>>>>>>>33");
				if(!strCusId.equalsIgnoreCase(""))
				{
					System.out.println("alstNewJoint>>>>>>>>>>44");
					// A fresh table for each holder copies the hire keys insertLckJointOperator
					// reads. It maps this holder onto the strJointHolderName, strHolderCustID and
					// HolderISN keys.
					htblInsertJointHolder=new Hashtable();
					htblInsertJointHolder.put("Bank",(String)htblLockerHire.get("Bank"));
					htblInsertJointHolder.put("Branch",(String)htblLockerHire.get("Branch"));
					htblInsertJointHolder.put("LockerType",(String)htblLockerHire.get("LockerType"));
					System.out.println("alstNewJoint>>>>>>>>>>55");
					htblInsertJointHolder.put("LockerNo",(Integer)htblLockerHire.get("LockerNo"));
					htblInsertJointHolder.put("CustomerID",(String)htblLockerHire.get("CustomerID"));
					htblInsertJointHolder.put("CustomerISN",(Long)htblLockerHire.get("CustomerISN"));
					System.out.println("alstNewJoint>>>>>>>>>>66");
					htblInsertJointHolder.put("BranchCurrentDay",(java.sql.Date)htblLockerHire.get("BranchCurrentDay"));
					htblInsertJointHolder.put("OperatorId",(String)htblLockerHire.get("OperatorId"));
					htblInsertJointHolder.put("strJointHolderName",strCusName);
					System.out.println("alstNewJoint>>>>>>>>>>77");
					htblInsertJointHolder.put("strHolderCustID",strCusId);
					htblInsertJointHolder.put("HolderISN",lngCusISN);
					try
					{
						System.out.println("alstNewJoint>>>>>>>>>>88");
						blnInsrtJthdr=insertLckJointOperator(htblInsertJointHolder);
						System.out.println("alstNewJoint>>>>>>>>>>99");
					}catch(Exception ex)
					{
						// A null lngCustISN makes the insert fail at unboxing, and that id is
						// recorded like any other failure.
						blnInsrtJoint=false;
						vtrNoInsertCustIds.add(strCusId);
					}
					System.out.println("blnInsrtJthdr"+blnInsrtJthdr);
				}
			}
			// Suppose the entries have ids '', 'C1' and 'C2' and C2's insert fails. The first
			// entry is skipped, C1 gets a joint row, and the message ends with '[C2]' from
			// Vector.toString.
			if(!blnInsrtJoint)
				throw new EJBException("Fail To Insert In To Locker Joint Operator "+vtrNoInsertCustIds);
			} catch(Exception ex){
				throw new EJBException(ex.getMessage());
			}
			return true;
		}

	public void updatedTDAcctDetail(String strTDMod,
									String strTDSch,
									String strTDAccNo,
									long   lngTDAccIsn,
									String strBankName,
									String strBranchName,
									String strLckType,
									long   lngLockerNo,
									java.sql.Date dtHiringDay) throws RemoteException
	{
		// Attaches a TD account to the hire identified by bank, branch, type, number and hire day,
		// using the same query-by-example path as the debit correction. Only RemoteException is
		// declared. A SQLException is raised as DMEjbException, which must be unchecked because
		// getDataMgr throws it without declaring it.
		QueryByExample lhqByExample=new QueryByExample();
		LockerHire lckHireQry=(LockerHire)lhqByExample.makeExamplePO(lockerHireClass==null?(lockerHireClass=loadClass("dm.persist.cust.LockerHire")):lockerHireClass);
		LockerHire lckHireForUpdt=new LockerHire();

		lckHireQry.setBank(strBankName);
		lckHireQry.setBranch(strBranchName);
		lckHireQry.setLockerType(strLckType);
		// Narrowing the long keeps its low 32 bits: 4294967297 becomes 1, so numbers beyond the
		// int range match a different locker number.
		lckHireQry.setLockerNo(new Long(lngLockerNo).intValue());
		lckHireQry.setDateOfHire(dtHiringDay);

		lckHireForUpdt.initPrimitivesAsNull();
		lckHireForUpdt.setTdModule(strTDMod);
		lckHireForUpdt.setTdScheme(strTDSch);
		lckHireForUpdt.setTdAcctNo(strTDAccNo);
		lckHireForUpdt.setTdaccountisn(lngTDAccIsn);
		try
		{
			getDataMgr().updatePO(lckHireForUpdt,lhqByExample);

		}catch(SQLException sqlex)
		{
			Object[] oParams={"LCKHIREREGISTER"};
			throw new DMEjbException(new ExCode("error.upd.table",oParams),sqlex);
		}
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal: it's becomes
	 * it''s, growing from 4 to 5 characters. Null is returned as null, and string concatenation
	 * then writes it as the four letters null between the quotes. All other characters pass
	 * through unchanged.
	 */
	private static String escQuotes(String strValue)
	{
		if(strValue==null)
			return null;
		// The buffer starts at the input length and grows by one character for each quote found.
		StringBuffer sbValue=new StringBuffer(strValue.length());
		for(int intX=0;intX<strValue.length();intX++)
		{
			char chValue=strValue.charAt(intX);
			if(chValue=='\'')
				sbValue.append('\'');
			sbValue.append(chValue);
		}
		return sbValue.toString();
	}

	/**
	 * Looks up the IDataMgr home and creates a new bean on every call, unlike DataCtlr, which is
	 * created once in ejbCreate. RemoteException maps to remote.call.failed and CreateException to
	 * no.data.ctrl, without the cause attached.
	 */
	private IDataMgr getDataMgr(){
		try{
		  IDataMgrHome iDMh=(IDataMgrHome)new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		  return iDMh.create();
		}catch(RemoteException remex){
			throw new DMEjbException(new ExCode("remote.call.failed"));
		}catch(CreateException cexp){
			throw new DMEjbException(new ExCode("no.data.ctrl"));
		}
	}

	/**
	 * Any exception from the lookup or the create becomes a DMEjbException with code
	 * error.ejb.lookup naming ICustMgr.
	 */
	private ICustMgr getCustMgr() throws DMEjbException {
		try{
			ICustMgrHome iCustMgrHome=(ICustMgrHome)new EJBHomeCache().getHome("dm.bean.cust.ICustMgrHome", "ICustMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return iCustMgrHome.create();
		}catch(Exception ex){
			throw new DMEjbException(new ExCode("error.ejb.lookup",new Object[]{"ICustMgr"}));
		}
	}

	/**
	 * Turns ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy initialisation
	 * of lockerHireClass needs no checked-exception handling.
	 */
	public static Class loadClass(String name){
		try
		{
			return Class.forName(name);
		}catch(ClassNotFoundException clsNFex){
			throw new NoClassDefFoundError(clsNFex.getMessage());
		}
	}
}
