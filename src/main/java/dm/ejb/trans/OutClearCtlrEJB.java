package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;
import dm.ejb.utils.DHash;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.accounts.AccountException;
import dm.ejb.common.CalculateCtlrHome;
import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import java.sql.Timestamp;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.persist.accounts.AccountKey;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.SchemeCharge;
import java.rmi.RemoteException;
import javax.ejb.CreateException;
import dm.common.Utils;

/**
 * Session bean for outward clearing lookups. Every query goes through the DataCtlr bean found
 * through EJBHomeCache. Lookups that find no rows throw instead of returning an empty rowset.
 */
public class OutClearCtlrEJB implements SessionBean
{
	//	---------------------------------------------------------
	// Member Variables
	//	---------------------------------------------------------

	private final String debitCode="D";

  // Formats schedule dates for use in the SQL queries
/**
 * Every date string in updateLateReturnTxn goes through this formatter, so it must be set before
 * that method runs or format throws NullPointerException.
 */
	//	---------------------------------------------------------
	// Instance Variables
	//	---------------------------------------------------------

	// Formatter to Print Date in a specified Format
	private SimpleDateFormat dateFormat = null;
	private Hashtable schemeCache;
	private Hashtable resultCache;

	//constructor clause
	public  OutClearCtlrEJB() throws Exception{
	}
	//call backs
	public void ejbRemove(){}
	public void ejbActivate(){}
	public void ejbPassivate(){}
	public void setSessionContext(SessionContext sc){}
	/**
	 * Fields are set here rather than in the constructor, once per bean instance. The format is a
	 * two-digit day, abbreviated month name and four-digit year, joined by hyphens.
	 */
	public void ejbCreate() throws Exception
	{
		dateFormat = new java.text.SimpleDateFormat("dd-MMM-yyyy");
		df = dateFormat;
		//Initializing the caches
		schemeCache = new Hashtable();
		resultCache = new Hashtable();
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal. For example,
	 * O'Neil becomes O''Neil. A null input is returned as null.
	 */
    /**
     * Doubles every single quote so the value stays inside one quoted SQL literal, e.g. O'Neil
     * becomes O''Neil. String.valueOf turns a null argument into the text "null" instead of
     * throwing, so a null bank matches the literal 'null'. Numeric filters are appended from long
     * or double primitives and never pass through here.
     */
	private static String escapeLiteral(String value)
	{
		if(value == null)
			return null;
		StringBuffer buf = new StringBuffer(value.length());
		for(int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if(c == '\'')
				buf.append('\'');
			buf.append(c);
		}
		return buf.toString();
	}

	 public RowSet getClearingTypeCodes(String bank, String branch) throws Exception {
		 RowSet rowset = null;
		 // Text parameters go through escapeLiteral. Numeric parameters are longs, which cannot
		 // carry quotes, so they are appended directly.
		 String sqlQuery = "select MltplSkdlOutward,clearingType, DESCRIPTION, LASTOUTSCHEDULENO "+
		 " from clearingtypeCodes where bank = '" + escapeLiteral(bank) + "' and branch = '" + escapeLiteral(branch) + "'";
		 try{
			 DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			 DataCtlr dcEJB = dchEJB.create();
			 rowset = dcEJB.getRowSet(sqlQuery);
			 // The same pattern is used throughout. next() tests for at least one row, and an
			 // empty result becomes an EJBException naming the keys. beforeFirst() then rewinds,
			 // so the caller's first next() reaches row one.
			 rowset.beforeFirst();
			 if(!rowset.next())
				 throw new EJBException("Clearing Type Codes Not Found For Bank -  " + bank+" And Branch - " + branch);
			 rowset.beforeFirst();
		 }
		 catch(Exception e){
			 // Rethrows unchanged, so callers see the DataCtlr or EJBException failure itself.
			 throw e;
		 }
		 return rowset;
	 }



		 /**
		  * ioType is matched against INWARDOUTWARD exactly as given.
		  */
		 public RowSet getRejectionsCodes(String bank,String ioType) throws Exception {
	   RowSet rowset = null;
	   String sqlQuery = "select *  from REJECTIONCODES where bank = '" + escapeLiteral(bank) + "' "
	      +"and INWARDOUTWARD='"+escapeLiteral(ioType)+"'";
	   try{
	    DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	    DataCtlr dcEJB = dchEJB.create();
	    rowset = dcEJB.getRowSet(sqlQuery);
	    rowset.beforeFirst();
	    if(!rowset.next())
	     throw new EJBException("Rejection Codes Not Found For Bank -  " + bank);
	    rowset.beforeFirst();
	   }
	   catch(Exception e){
	    throw e;
	   }
	   return rowset;
	  }


		 /**
		  * Returns every instrument of one schedule of the branch, across all clearing types.
		  */
		 public RowSet getClearingSrNo(String bank, String branch,long scheduleno) throws Exception {

			 RowSet rowset = null;

			 String sqlQuery = "select *  from OWINSTRUMENTS where bank = '"
			 + escapeLiteral(bank) + "' and branch = '" + escapeLiteral(branch)+ "' and SCHEDULENO="+ scheduleno ;
			 try{
				 DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				 DataCtlr dcEJB = dchEJB.create();
				 rowset = dcEJB.getRowSet(sqlQuery);
				 rowset.beforeFirst();
				 		
				 if(!rowset.next())
				 	 throw new EJBException("Clearing Serial Numbers Not Found For Bank -  " + bank+" And Branch - " + branch);

				 		rowset.beforeFirst();
				 		
				}
			 catch(Exception e){
				 throw e;
			 }
			 return rowset;
		 }



		 /**
		  * Like getClearingSrNo, but limited to one clearing type.
		  */
		 public RowSet getClearingSerialNo(String bank, String branch,String clearingTyp,long schdno) throws Exception {

			 RowSet rowset = null;

			 String sqlQuery = "select *  from OWINSTRUMENTS where bank = '"
			 + escapeLiteral(bank) + "' and branch = '" + escapeLiteral(branch)+ "' and ClearingType='" + escapeLiteral(clearingTyp)+ "' and SCHEDULENO="+ schdno ;
			 try{
				 DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				 DataCtlr dcEJB = dchEJB.create();
				 rowset = dcEJB.getRowSet(sqlQuery);
				 rowset.beforeFirst();

				 if(!rowset.next())
					 throw new EJBException("Clearing Serial Numbers Not Found For Bank -  " + bank+" And Branch - " + branch);

				 rowset.beforeFirst();

				}
			 catch(Exception e){
				 throw e;
			 }
			 return rowset;
		 }

		 
		 public RowSet getClearingSerialNowithBranch(String bank, String branch,String clearingTyp,long schdno) throws Exception {

			 RowSet rowset = null;
			 
			 // Instruments are reached through schedule, then pay-in slip (same schedule date),
			 // then instrument (same batch). The remote branch name comes from the slip's
			 // REMOTEBRANCH.
			 String sqlQuery = "SELECT  OI.CLEARINGSRLNO, oi.INSTRUMENTNO,OI.PAYEENAME,OI.INSTRUMENTAMOUNT, B.BRANCH REMOTEBRANCH, B.BRANCHNAME, OI.OWCLNGSTATUS "+
			 "FROM OWSCHEDULES OS,OWPAYINSLIPS OP,OWINSTRUMENTS OI,BRANCHMASTER B "+
			 "WHERE OS.BANK = '"+escapeLiteral(bank)+"' AND OS.BRANCH = '"+escapeLiteral(branch)+"' AND OS.CLEARINGTYPE = '"+escapeLiteral(clearingTyp)+"' "+
			 "AND OS.SCHEDULENO = "+schdno+" AND OP.BANK = OS.BANK AND OP.BRANCH = OS.BRANCH "+
			 "AND OP.CLEARINGTYPE = OS.CLEARINGTYPE AND OP.SCHEDULENO = OS.SCHEDULENO AND OP.SCHEDULEDATE = OS.SCHEDULEDATE "+
			 "AND OI.BANK = OP.BANK AND OI.BRANCH = OP.BRANCH AND OI.CLEARINGTYPE = OP.CLEARINGTYPE "+
			 "AND OI.SCHEDULENO = OP.SCHEDULENO AND OI.SCHEDULEDATE = OP.SCHEDULEDATE AND OI.BATCHNO = OP.BATCHNO "+
			 "AND OI.BANK = B.BANK AND B.BRANCH = OP.REMOTEBRANCH "+
			 "ORDER BY TO_NUMBER(OI.CLEARINGSRLNO),TO_NUMBER(B.BANK)" ;
			 try{
				 DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				 DataCtlr dcEJB = dchEJB.create();
				 rowset = dcEJB.getRowSet(sqlQuery);
				 rowset.beforeFirst();

				 if(!rowset.next())
					 throw new EJBException("Clearing Serial Numbers Not Found For Bank -  " + bank+" And Branch - " + branch+" And ClearingType - "+clearingTyp+"And ScheduleNo - "+schdno);

				 rowset.beforeFirst();

				}
			 catch(Exception e){
				 throw e;
			 }
			 return rowset;
		 }
		 
		 
		 public RowSet getClearingSrNo(String bank, String branch,String clearingTyp,long scheduleNo) throws Exception {

			 RowSet rowset = null;

			 // Rows with status 'A' are left out. The highest CLEARINGSRLNO comes first.
			 String sqlQuery = "select *  from OWINSTRUMENTS where bank = '"
			 + escapeLiteral(bank) + "' and branch = '" + escapeLiteral(branch)+ "' and SCHEDULENO="+ scheduleNo +" and ClearingType='"+ escapeLiteral(clearingTyp)+"' and OwClngStatus!='A' Order By CLEARINGSRLNO Desc" ;
			 try{
				 DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				 DataCtlr dcEJB = dchEJB.create();
				 rowset = dcEJB.getRowSet(sqlQuery);
				 rowset.beforeFirst();
				 		
				 		// the rowset is returned positioned on its first row
				 		if(!rowset.next())
				 			throw new EJBException("Clearing Serial Numbers Not Found For Bank -  " + bank+" And Branch - " + branch);
				}
			 catch(Exception e){
				 throw e;
			 }
			 return rowset;
		 }

		 /**
		  * Limits the schedule's instruments to a single batch.
		  */
		 public RowSet getClearingSrNo(String bank, String branch,long scheduleno, long batchno) throws Exception {
		   
		  RowSet rowset = null;
		   
		  String sqlQuery = "select *  from OWINSTRUMENTS where bank = '"
		  + escapeLiteral(bank) + "' and branch = '" + escapeLiteral(branch)+ "' and SCHEDULENO="+ scheduleno +" and BATCHNO="+ batchno ;
		  try{
		   DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		   DataCtlr dcEJB = dchEJB.create();
		   rowset = dcEJB.getRowSet(sqlQuery);
		   rowset.beforeFirst();
		    
		   if(!rowset.next())
		    throw new EJBException("Clearing Serial Numbers Not Found For Bank -  " + bank+" And Branch - " + branch);
		    rowset.beforeFirst();
		 }
		  catch(Exception e){
		   throw e;
		  }
		  return rowset;
		 }		
		 



		 /**
		  * Only instrument types with CLRNGDBTALLOWED = 'Y' are listed, in code order.
		  */
		 public RowSet getInstrumentCodes(String bank) throws Exception {

			 RowSet rowset = null;

			 String sqlQuery = "select instrumentcode, shortdescription from instrumenttypes "+
			 		"where bank = '" + escapeLiteral(bank) + "' " +" and CLRNGDBTALLOWED='Y'"+
			 		" Order By Instrumentcode ";
			 try
			 	{
				 	DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				 	DataCtlr dcEJB = dchEJB.create();
				 	rowset = dcEJB.getRowSet(sqlQuery);
				 	rowset.beforeFirst();

				 	if(!rowset.next())
						throw new EJBException("No Instruments Found For Bank -  " + bank);

			 		rowset.beforeFirst();

				}
			 catch(Exception e){
				 throw e;
			 }
			 return rowset;
		 }

		 /**
		  * Returns the clearing type settings as a table keyed by the names below. Throws when the
		  * type is unknown for the bank and branch.
		  */
		 public Hashtable getClearingTypeDetails(String bank, String branch,String clearingTyp) throws Exception {
			 RowSet rowset = null;
			 /**Varaiables Start*/
			 String strDesc="";		
			 long lngLastSchNo=0;
			 String strClrngIndicator="";
			 double dblMinAmtForHValClng=0; 
			 String strMltplSkdlOutward;
			 /**Varaiables End*/
			 Hashtable  hshData=null;
			 String sqlQuery = "select MltplSkdlOutward,description, LastOutScheduleNo, ClrngIndicator, MinAmtForHValClng from "+
			 		"ClearingTypeCodes where ClearingType =  '"	+ escapeLiteral(clearingTyp) +"' and bank='"+escapeLiteral(bank)+"' and branch = '" + escapeLiteral(branch) + "'";
			 try
			 	{
				 	DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				 	DataCtlr dcEJB = dchEJB.create();
				 	rowset = dcEJB.getRowSet(sqlQuery);
				 	rowset.beforeFirst();
				 	if(!rowset.next())
				 		throw new EJBException("Invalid Clearing Type");
				 	// Rewind then next lands on the first row. Only that row is read if several
				 	// match.
				 	rowset.beforeFirst();
				 	rowset.next();
				 	strDesc = rowset.getString("description");
				 	lngLastSchNo = rowset.getLong("LastOutScheduleNo");
				 	strClrngIndicator=rowset.getString("ClrngIndicator");
				 	dblMinAmtForHValClng=rowset.getDouble("MinAmtForHValClng");
				 	strMltplSkdlOutward = rowset.getString("MltplSkdlOutward");
			 		
			 		// A null description or ClrngIndicator makes put throw NullPointerException,
			 		// since Hashtable takes no null values.
			 		hshData = new Hashtable();
			 		hshData.put("strDesc",strDesc);
			 		// Numeric columns are boxed because Hashtable holds only objects. A null
			 		// column arrives as 0.
			 		hshData.put("lngLastOutSchNo",new Long(lngLastSchNo));
			 		hshData.put("strClrngIndicator",strClrngIndicator);
			 		hshData.put("dblMinAmtForHValClng",new Double(dblMinAmtForHValClng));
			 		hshData.put("strMltplSkdlOutward",strMltplSkdlOutward);
				}
			 catch(Exception e){
				 throw e;
			 }
			 return hshData;
		 }

		 /**
		  * Same query as getClearingTypeDetails, but the rowset is returned rewound instead of
		  * unpacked.
		  */
		 public RowSet getClearingTypeDet(String bank, String branch,String clearingTyp) throws Exception {
			 RowSet rowset = null;
			 String sqlQuery = "select MltplSkdlOutward,description, LastOutScheduleNo, ClrngIndicator, MinAmtForHValClng from "+
			 		"ClearingTypeCodes where ClearingType =  '"	+ escapeLiteral(clearingTyp) +"' and bank='"+escapeLiteral(bank)+"' and branch = '" + escapeLiteral(branch) + "'";
			 try
			 	{
				 	DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
				 	DataCtlr dcEJB = dchEJB.create();
				 	rowset = dcEJB.getRowSet(sqlQuery);
				 	rowset.beforeFirst();
				 	if(!rowset.next())
				 		throw new EJBException("Invalid Clearing Type");
				 	rowset.beforeFirst();
				}
			 catch(Exception e){
				 throw e;
			 }
			 return rowset;
		 }

		 /**
		  * Validates the schedule's status in general mode, then returns its number, last batch,
		  * clearing serial and date.
		  */
		 public Hashtable getScheduleNoDetails(String bank, String branch,long schedule,String clearingtype) throws Exception {
			 RowSet rowset = null;
			 /**Varaiables Start*/
			 String strScheduleStatus="";
			 long lngSchNo=0;
			 long lngLastBtchNo=0;
			 long lngClrgSrlNo=0;
			 Date dtSchDate = null; 
			 /**Varaiables End*/
			 Hashtable  hshData=null;
			 String sqlQuery = "select scheduleno, scheduledate, schedulestatus, lastbatchno, clearingsrlno from "+
			 		"owschedules where scheduleno = " +schedule+" and clearingtype = '"+escapeLiteral(clearingtype)+"' and bank='"+escapeLiteral(bank)+"' and branch='"+escapeLiteral(branch)+"'";
			 DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			 DataCtlr dcEJB = dchEJB.create();
			 ValidatorCtlrHome validatorHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
			ValidatorCtlr validatorEJB = validatorHome.create();
			 try
			 	{
				 	
				 	rowset = dcEJB.getRowSet(sqlQuery);
				 	rowset.beforeFirst();
				 	if(!rowset.next())
				 		throw new EJBException("Schedule Details Not Found  ");
				 	rowset.beforeFirst();
				 	rowset.next();
				 	strScheduleStatus=rowset.getString("ScheduleStatus");
				 	String mode = "general";
				 	try
						{
								 	// The schedule status must pass validation before any other
								 	// column is read. The validator's exception is rethrown as an
								 	// EJBException that keeps only its message.
								 	validatorEJB.valScheduleNo(strScheduleStatus,mode);
							}
							catch(Exception e)
							{
								throw new EJBException(e.getMessage());
							}
				 	lngSchNo = rowset.getLong("ScheduleNo");
				 	lngLastBtchNo = rowset.getLong("LastBatchNo");
				 	lngClrgSrlNo=rowset.getLong("ClearingSrlNo");
				 	// The value is a java.sql.Date, stored as is under dtSchDate.
				 	dtSchDate=rowset.getDate("ScheduleDate");
			 		// Keys are the names callers look up. Changing one breaks every reader of the
			 		// table.
			 		hshData = new Hashtable();
			 		hshData.put("lngSchNo",new Long(lngSchNo));
			 		hshData.put("lngLastBtchNo",new Long(lngLastBtchNo));
			 		hshData.put("lngClrgSrlNo",new Long(lngClrgSrlNo));
			 		hshData.put("dtSchDate",dtSchDate);

			 		
				}
			 catch(Exception e){
				 throw e;
			 }
			 return hshData;
		 }

 /**
  * Same check as getScheduleNoDetails, but returns the joined row.
  */
 public RowSet getScheduleNoDetailsFOrAuth(String bank, String branch,long schedule,String clearingtype) throws Exception {
		 RowSet rowset = null;
		 
		 String strScheduleStatus="";
		 
		 // The join adds the clearing type description to the schedule row.
		 String sqlQuery = "select o.scheduleno, o.scheduledate, o.schedulestatus, o.lastbatchno, o.clearingsrlno,"+
		 		"c.description from "+
		 		"owschedules o , ClearingTypeCodes c where o.scheduleno = " +schedule+" and o.clearingtype = '"+escapeLiteral(clearingtype)+"' and o.bank='"+escapeLiteral(bank)+"' and o.branch='"+escapeLiteral(branch)+"'"+
		 		" and\to.clearingtype =c.ClearingType "+
		 		" and  o.bank=c.bank and o.branch=c.branch";
		 DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		 DataCtlr dcEJB = dchEJB.create();
		 ValidatorCtlrHome validatorHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
		 ValidatorCtlr validatorEJB = validatorHome.create();
		 try
		 	{
			 	rowset = dcEJB.getRowSet(sqlQuery);
			 	rowset.beforeFirst();
			 	if(!rowset.next())
			 		throw new EJBException("Schedule Details Not Found  ");
			 	
			 	rowset.beforeFirst();
			 	rowset.next();
			 	strScheduleStatus=rowset.getString("ScheduleStatus");
			 	String mode = "general";
			 	try
					{
							 validatorEJB.valScheduleNo(strScheduleStatus,mode);
						}
						catch(Exception e)
						{
							throw new EJBException(e.getMessage());
						}
			}
		 catch(Exception e){
			 throw e;
		 }
		 // Unlike getScheduleNoDet, the rowset is returned still positioned on its first row, not
		 // rewound.
		 return rowset;
	 }

		 
		
		 
		 
		 /**
		  * Same check as getScheduleNoDetails, but returns the schedule row itself.
		  */
		 public RowSet getScheduleNoDet(String bank, String branch,long schedule,String clearingtype) throws Exception {
			 RowSet rowset = null;
			 /**Varaiables Start*/
			 String strScheduleStatus="";
			 /**Varaiables End*/
			 String sqlQuery = "select scheduleno, scheduledate, schedulestatus, lastbatchno, clearingsrlno from "+
			 		"owschedules where scheduleno = " +schedule+" and clearingtype = '"+escapeLiteral(clearingtype)+"' and bank='"+escapeLiteral(bank)+"' and branch='"+escapeLiteral(branch)+"'";
			 DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			 DataCtlr dcEJB = dchEJB.create();
			 ValidatorCtlrHome validatorHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
			 ValidatorCtlr validatorEJB = validatorHome.create();
			 try
			 	{
				 	
				 	rowset = dcEJB.getRowSet(sqlQuery);
				 	rowset.beforeFirst();
				 	if(!rowset.next())
				 		throw new EJBException("Schedule Details Not Found  ");
				 	
				 	rowset.beforeFirst();
				 	rowset.next();
				 	strScheduleStatus=rowset.getString("ScheduleStatus");
				 	String mode = "general";
				 	try
						{
								 	validatorEJB.valScheduleNo(strScheduleStatus,mode);
							}
							catch(Exception e)
							{
								throw new EJBException(e.getMessage());
							}
			 		// Rewound after validation so the caller iterates from the first row.
			 		rowset.beforeFirst();

				}
			 catch(Exception e){
				 throw e;
			 }
			 return rowset;
		 }

	 /** Returns the schedules of the branch, filtered by the schedule status
	  *  condition that belongs to the given schedule mode. */
	 public RowSet getScheduleNos(String bank, String branch,String clearingTyp,boolean clearingTypeFilter, 
	 		String schedulemode) throws Exception{
		 RowSet rowset = null;
		 DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		 DataCtlr dcEJB = dchEJB.create();
		  String sqlQuery="";
		 String strcondition="";
		
		 // Each mode selects the schedule statuses it may act on. An unrecognised mode leaves the
		 // condition empty, so every status is returned. A null mode throws NullPointerException.
		 if(schedulemode.equalsIgnoreCase("Change"))
		 {
		     strcondition="AND schedulestatus='O'";    
		 }
		 else if(schedulemode.equalsIgnoreCase("Posting"))
		 {
		 	strcondition="AND schedulestatus Not in( 'O' , 'C' , 'P', 'R')";
		 }
		 else if(schedulemode.equalsIgnoreCase("Ret"))
		 {
		 	strcondition="AND schedulestatus Not in( 'C' , 'R')";
		 }
		 else if(schedulemode.equalsIgnoreCase("Reg"))
		 {
		 	strcondition="AND schedulestatus Not in( 'O', 'C' , 'R', 'T')";
		 }
		 else if(schedulemode.equalsIgnoreCase("Late"))
		 {
		 	// Late is the only mode with its own message when nothing matches.
		 	strcondition=" AND schedulestatus='R' ";
		 }
		 else if(schedulemode.equalsIgnoreCase("Bounce"))
		 {
		 	strcondition="AND schedulestatus Not in('O', 'C' , 'T', 'R')";
		 }
		 else if(schedulemode.equalsIgnoreCase("Auth"))
		 {
		     strcondition="AND schedulestatus='O'";    
		 }
		 else if(schedulemode.equalsIgnoreCase("Tally"))
		 {
		 	strcondition="AND schedulestatus='C'";
		 }
		 else if(schedulemode.equalsIgnoreCase("SchDateChange"))
		 {
		 	strcondition="AND schedulestatus IN('O','C')";
		 }
		 
		 if(clearingTypeFilter){
			 // Each condition begins with AND and follows the closing quote plus a space, so it
			 // joins the WHERE clause directly.
			 sqlQuery = "select scheduleno, scheduledate, schedulestatus, clearingsrlno from "+
			 		"owschedules where clearingtype = '"+escapeLiteral(clearingTyp)+"' and bank='"+escapeLiteral(bank)+"' and branch='"+escapeLiteral(branch)+"' "+ 
			 		strcondition+" order by scheduleno DESC";
		 }
		 else{
			 sqlQuery = "select scheduleno, scheduledate, schedulestatus, clearingsrlno from owschedules where "+
			 			"bank='"+escapeLiteral(bank)+"' and branch='"+escapeLiteral(branch)+"' "+
			 			strcondition+" order by scheduleno DESC";

		 }
		 
		 try
		 	{
			  	//Fetch the schedules matching the status condition of the mode
			 	rowset = dcEJB.getRowSet(sqlQuery);
			 	rowset.beforeFirst();

			 	if (!rowset.next())
			 	{
				 	if (schedulemode.equalsIgnoreCase("Late"))
					 throw new EJBException(" Schedule Is Not Yet Posted /Regularised. ");
				 	else
				 	 throw new EJBException( "no records found "+" in OwSchedules for "+ 
				        	"Clearing Type:  "+ clearingTyp);
					 }
		 		rowset.beforeFirst();
			 }
			catch(Exception e){
			 throw e;
		 }
		 return rowset;
	 }

	
	 
	 /**
	  * Fails when the code is unknown for the bank, or when clearing debit is disabled for it.
	  */
	 public Hashtable getInstrumentDetails(String bank, String instrumentCode) throws Exception {
		 RowSet rowset = null;
		 /**Varaiables Start*/
		String strShortDesc="";
		String strClrgCrAll="";
		/**Variables End*/
		Hashtable  hshData=null;
			 String sqlQuery="select ShortDescription,CLRNGDBTALLOWED  from instrumentTypes where InstrumentCode= '"+escapeLiteral(instrumentCode)+"'" +" and bank='"+escapeLiteral(bank)+"' ";
			 DataCtlrHome dchEJB = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			 // Home lookup and create run outside the try block, so their failures reach the
			 // caller directly.
			 DataCtlr dcEJB = dchEJB.create();
			 try
			 	{
				 	rowset = dcEJB.getRowSet(sqlQuery);
				 	rowset.beforeFirst();
				 	if (!rowset.next()) {
				 			throw new EJBException("no records in instrument types," +
				     				" for "+ " InstrumentCode: " + instrumentCode);
						}
				 	rowset.beforeFirst();
				 	rowset.next();
	 				strClrgCrAll= rowset.getString("CLRNGDBTALLOWED");
		 			// Any case of N rejects the instrument type. Every other value passes and is
		 			// returned under strClrgCrAll.
		 			if(strClrgCrAll.equalsIgnoreCase("N"))
		 				throw new EJBException("Clearing Debit not allowed for this scheme");
	
		 			strShortDesc= rowset.getString("ShortDescription");

			 		// Hashtable refuses null values, so a null ShortDescription makes put throw
			 		// NullPointerException.
			 		hshData = new Hashtable();
			 		hshData.put("strInstrDesc",strShortDesc);
			 		hshData.put("strClrgCrAll",strClrgCrAll);
			 		 	
				 }
				catch(Exception e){
					 throw e;
				 }
			 return hshData;
	 }

	 /**
	  * Reads the stale period of the instrument type and checks the instrument date against the
	  * schedule date. Returns the stale period used.
	  */
	 public int getInstrumentDate(Date dtScheduleDate,Date dtInstrumentDate,String instrumentCode) throws Exception
	 {
		int stalePeriod = 0;
		RowSet rowset = null;
		String sqlQuery="select StalePeriod from InstrumentTypes "+ 
				"where InstrumentCode = '"+escapeLiteral(instrumentCode)+"'";
		DataCtlrHome dchEJB = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dcEJB = dchEJB.create();
		
		ValidatorCtlrHome validatorHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
		ValidatorCtlr validatorEJB = validatorHome.create();
		 try
		 	{
			 	//Getting the stale period from instrument types
			 	rowset = dcEJB.getRowSet(sqlQuery);
			 	rowset.beforeFirst();
			 	if(!rowset.next())
			 		throw new EJBException(" No Records For The Entered " + 
	     				" Instrument Code.  ");
			 	rowset.beforeFirst();
			 	rowset.next();
			 	// getInt gives 0 for a null StalePeriod.
			 	stalePeriod = rowset.getInt("StalePeriod");
				
				//	Validates Instrument Date
				 if(!validatorEJB.valOutInstrDate(dtInstrumentDate,dtScheduleDate,stalePeriod))
				 				throw new Warning("instrument is post dated");				
		}
		 catch(Exception e){
			 throw e;
		 }
		 return stalePeriod; 
	 }

	private SimpleDateFormat df;

  // Doubles single quotes so that a value stays one SQL string literal
	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal. Numeric arguments
	 * are appended to the SQL as they are and never pass through here. A null stays null, and
	 * string concatenation then writes the text null between the quotes.
	 */
	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal; for example O'Neil
	 * becomes O''Neil. A null argument returns null, which concatenation writes into the query as
	 * the text null.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	
	  public Hashtable getInstrumentDate(String bank,  java.sql.Date sysInstrDt, java.sql.Date sysSchDt,  String strInstrCode) throws Exception{
	                DataCtlrHome  dHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
	                DataCtlr  dCtlr =   dHome.create();
	                RowSet rsInst = null;
	                java.sql.Date staleDt = null;
	                int instrPeriod = 0;
	                int intStalePeriod = 0;
	                try{	   	
	                	Hashtable hashtable = new Hashtable();
						rsInst = dCtlr.getRowSet("select StalePeriod,ShortDescription,Clrngdbtallowed from InstrumentTypes where InstrumentCode = '"+sqlText(strInstrCode)+"' and bank='"+sqlText(bank)+"'");	
					rsInst.beforeFirst();
		            if(rsInst.next()){
						rsInst.beforeFirst();
						rsInst.next();	
						intStalePeriod = rsInst.getInt("StalePeriod");
						instrPeriod = 0;
						int nDay = sysSchDt.getDate();
						int nMon = sysSchDt.getMonth();
						int nYear = sysSchDt.getYear();
						
						// an instrument dated before the stale period counted back from the schedule date is stale
							staleDt = new java.sql.Date(nYear,nMon - intStalePeriod,nDay);
							 if(sysInstrDt.after(sysSchDt)){
							 hashtable.put("strWarningMessage","Instrument is post dated.");
						 }else
							 if(sysInstrDt.before(staleDt))
								 throw new Exception("Instrument is Stale");

						 hashtable.put("intStalePeriod",new Integer(intStalePeriod));
						 hashtable.put("ShortDescription",rsInst.getString("ShortDescription"));
						 hashtable.put("Clrngdbtallowed",rsInst.getString("Clrngdbtallowed"));
						 return hashtable;
					}else  throw new Exception("no records found in InstrumentTypes, for the entered Instrument Code: "+strInstrCode);
	                }catch(Exception e){
                     throw new Exception(e.getMessage());
	                }finally{
	                	dHome = null;
	                	dCtlr = null;
	                	rsInst = null;
	                }
	}
	   
	  
	  
	  
	  public ArrayList getBankDetails(String bank, long scheduleNo) throws Exception {
              String bankName = "";
              DataCtlrHome dHome = null;
              DataCtlr dCtlr = null;
              ArrayList resultsArray = null;
              RowSet rsBank=null, rsBranchM=null;
	                dHome = (DataCtlrHome)EJBHomeCache.getHome(new StringBuilder(String.valueOf("DataCtlr")).toString());
	                dCtlr = dHome.create();
	                
	                rsBank = dCtlr.getRowSet(new StringBuilder(String.valueOf("select bankname from bankmaster where bank=  '")).append( sqlText(bank)).append("'").toString());
	                rsBank.beforeFirst();
		            if(!rsBank.next()){
		            	throw new EJBException("No records for the entered Bank Code - "+bank);
		             }else{
			               rsBank.beforeFirst();
			               rsBank.next();
			               bankName = rsBank.getString("bankname");
		             }
	                rsBank=null;
	                
	                rsBranchM = dCtlr.getRowSet(new StringBuilder(String.valueOf("select branch, branchname from branchmaster ")).append("where bank = '").append(sqlText(bank)).append("'").toString());
	                rsBranchM.beforeFirst();
		            if(!rsBranchM.next())
		            	throw new EJBException("rsBranchM invalidated...");
		            else{
			            	java.util.Vector bdCode = new java.util.Vector();
			            	java.util.Vector bdName= new java.util.Vector();
				                rsBranchM.beforeFirst();
				                while (rsBranchM.next()) {
					                   bdCode.addElement(rsBranchM.getString(1));
					                   bdName.addElement( rsBranchM.getString(2));
				                }
				                resultsArray = new ArrayList();
					               resultsArray.add(bankName);
					               resultsArray.add( bdCode);
					               resultsArray.add( bdName);
		            }
		            return resultsArray;
	}
      
	  
	  public void addNewTrans(String bank, String branch, long scheduleNo, long batchNo,
			  String clearingType, long clearingSrlNo, String instrumentCode,long instrumentNo,
			  String series,  java.sql.Date instrumentDate, String instrumentBank,String instrumentBranch,
			  String drawerName,String payeeName, double instrumentAmount, java.sql.Date schDt,
			  String operatorId) throws Exception{
		  RowSet rsSchedules = null;
		  DataCtlrHome dHome = (DataCtlrHome)EJBHomeCache.getHome(new StringBuilder(String.valueOf("DataCtlr")).toString());
		  DataCtlr dCtlr = dHome.create();
		      long maxClrngSrlNo = 0L;
		      rsSchedules = dCtlr.getRowSet(new StringBuilder(String.valueOf("Select Max(dmsf_nvllong(clearingsrlno, 0))+1 as CLEARINGSRLNO ")).append("From OWschedules where clearingtype = '").append(sqlText(clearingType)).append("' and bank='").append(sqlText(bank)).append("' and branch='").append(sqlText(branch)).append("' and  scheduleno = ").append(scheduleNo).toString());
		      if(rsSchedules != null && rsSchedules.first())
		    	  maxClrngSrlNo = rsSchedules.getLong("clearingsrlno");
		         if(dCtlr.addNewRecord(new StringBuilder(String.valueOf("Update OWschedules set clearingsrlno = ")).append(maxClrngSrlNo).append(" where scheduleno = ").append(scheduleNo).append(" and clearingtype = '").append(sqlText(clearingType)).append("' and bank='").append(sqlText(bank)).append("' and branch='").append(sqlText(branch)).append("'").toString()) == 0L)
		            throw new EJBException("OwSchedule Table updation fails"); 
		         rsSchedules = dCtlr.getRowSet(new StringBuilder(String.valueOf("select Max(clearingsrlno) ")).append("from OWSchedules where scheduleno =").append(scheduleNo).append(" and clearingtype = '").append(sqlText(clearingType)).append("' and bank='").append(sqlText(bank)).append("' and branch='").append(sqlText(branch)).append("' ").toString());
		         rsSchedules.beforeFirst();
		         if (!rsSchedules.next()) { 
		        	 throw new EJBException(new StringBuilder(String.valueOf("Schedule Details Not Available For ScheduleNo - ")).append(scheduleNo).toString());
		         }else{
	               String sInstrDt = this.df.format(instrumentDate);
	               String sSchedDt = this.df.format(schDt);
	               rsSchedules.beforeFirst();
	               if (rsSchedules.next())
	                  clearingSrlNo = rsSchedules.getLong(1);
		         }
		         java.util.Vector colDataTypes = new java.util.Vector();
		         java.util.Vector colData = new java.util.Vector();
		    	 colDataTypes.add("String");
                colDataTypes.add("String");
				colDataTypes.add("Long");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Date");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Date");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("Double");
				colDataTypes.add("String");
				colDataTypes.add("String");
			    colData.add(bank);
			    colData.add(branch);
                colData.add( new Long(scheduleNo));
                colData.add( new Long(batchNo));
                colData.add( clearingType);
                colData.add( schDt);
                colData.add( new Long(clearingSrlNo));
                colData.add( instrumentCode);
                colData.add( new Long(instrumentNo));
                colData.add( series);
                colData.add( instrumentDate);
                colData.add( instrumentBank);
                colData.add( instrumentBranch);
                colData.add( drawerName);
                colData.add( payeeName);
                colData.add( new Double(instrumentAmount));
                colData.add( "E");
                colData.add(operatorId); 
                int intFxn = 10177;
             if(dCtlr.addNewRecord(intFxn, colDataTypes, colData) == 0L){
                            throw new EJBException("records not inserted in OWinstruments");
             }
}

	  public void addNewTrans(DHash hash) throws Exception {
		  DataCtlrHome dHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		  DataCtlr dCtlr = dHome.create();
		      RowSet rsSchedules = dCtlr.getRowSet(new StringBuilder(String.valueOf("Select Max(DMSF_NVLLONG(clearingsrlno, 0)) +1 AS CLEARINGSRLNO ")).append("From OWschedules where clearingtype = '")
		    		  .append(sqlText(hash.getString("strClearingType"))).append("' and bank='").append(sqlText(hash.getString("strBank")))
		    		  .append("' and branch='").append(sqlText(hash.getString("strBranch"))).append("' and  scheduleno = ")
		    		  .append(hash.getLong("lngScheduleNo")).toString());
		      long maxClrngSrlNo = 0L;
		      if(rsSchedules != null && rsSchedules.first())
		    	  maxClrngSrlNo = rsSchedules.getLong("CLEARINGSRLNO");
		         if(dCtlr.addNewRecord(new StringBuilder(String.valueOf("Update OWschedules set clearingsrlno=")).append(maxClrngSrlNo)
		        		 .append(" where scheduleno = ").append(hash.getLong("lngScheduleNo")).append(" and clearingtype = '")
		        		 .append(sqlText(hash.getString("strClearingType"))).append("' and bank='").append(sqlText(hash.getString("strBank")))
		        		 .append("' and branch='").append(sqlText(hash.getString("strBranch"))).append("'").toString()) == 0L)
		            throw new EJBException("OwSchedule Table updation fails"); 
		         RowSet rsMaxSrlNo = dCtlr.getRowSet(new StringBuilder(String.valueOf("select Max(clearingsrlno) ")).append("from OWSchedules where scheduleno =")
		        		 .append(hash.getLong("lngScheduleNo")).append(" and clearingtype = '")
		        		 .append(sqlText(hash.getString("strClearingType"))).append("' and bank='").append(sqlText(hash.getString("strBank")))
		        		 .append("' and branch='").append(sqlText(hash.getString("strBranch"))).append("' ").toString());
		         rsMaxSrlNo.beforeFirst();
		         if (!rsMaxSrlNo.next()) { 
		        	 throw new EJBException(new StringBuilder(String.valueOf("Schedule Details Not Available For ScheduleNo - ")).append(hash.getLong("lngScheduleNo")).toString());
		         }
	               this.df.format((Date) hash.getDate("dtInstrDate"));
	               this.df.format((Date) hash.getDate("dtSchDate"));
	               long clearingSrlNo = hash.getLong("lngClrgSrlNo");
	               rsMaxSrlNo.beforeFirst();
	               if (rsMaxSrlNo.next())
	                  clearingSrlNo = rsMaxSrlNo.getLong(1);
		         Vector colDataTypes = new Vector();
		         Vector colData = new Vector();
		    	 colDataTypes.add("String");
                colDataTypes.add("String");
				colDataTypes.add("Long");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Date");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Long");
				colDataTypes.add("String");
				colDataTypes.add("Date");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("Double");
				colDataTypes.add("String");
				colDataTypes.add("String");
				colDataTypes.add("String");
			    colData.add(hash.getString("strBank"));
			    colData.add(hash.getString("strBranch"));
                colData.add( new Long(hash.getLong("lngScheduleNo")));
                colData.add( new Long(hash.getLong("lngLastBtchNo")));
                colData.add( hash.getString("strClearingType"));
                colData.add( hash.getDate("dtSchDate"));
                colData.add( new Long(clearingSrlNo));
                colData.add( hash.getString("strInstrCode"));
                colData.add( new Long(hash.getLong("lngInstrNo")));
                colData.add( hash.getString("strSeries"));
                colData.add( hash.getDate("dtInstrDate"));
                colData.add( hash.getString("strInstrBank"));
                colData.add( hash.getString("strInstrBranch"));
                colData.add( hash.getString("strDrawersName"));
                colData.add( hash.getString("strPayeeName"));
                colData.add( new Double(hash.getDouble("dblInstrAmt")));
                colData.add( "E");
                colData.add( hash.getString("strOperatorid"));
                colData.add( hash.getString("strIBCSrlNo"));
                int intFxn;
                // with "strOWinstru" present the last column is the pending date, otherwise the transaction code
                if (hash.containsKey("strOWinstru")) {
                	colDataTypes.add("Date");
                	colData.add(hash.getDate("dtPendingDate"));
                	intFxn = 10171;
                } else {
                	colDataTypes.add("int");
                	intFxn = 10170;
                	if (hash.getInt("TransCode") > 0)
                		colData.add(new Integer(hash.getInt("TransCode")));
                	else
                		colData.add(new Integer(0));
                }
             if(dCtlr.addNewRecord(intFxn, colDataTypes, colData) == 0L){
                            throw new EJBException("records not inserted in OWinstruments");
             }
	  }
      
	  public void addNewTrans(java.lang.String bank, java.lang.String branch, long scheduleNo,long batchNo,
			  java.lang.String clearingType, long clearingSrlNo,java.lang.String instrumentCode,long instrumentNo,
			  java.sql.Date instrumentDate,java.lang.String instrumentBank,java.lang.String instrumentBranch,
			  java.lang.String drawerName,java.lang.String payeeName,double instrumentAmount,java.sql.Date schDt,
			  java.lang.String operatorId,java.lang.String ibcSerialNo) throws Exception {
		   RowSet rsSchedules = null;
		   DataCtlrHome dHome = (DataCtlrHome)EJBHomeCache.getHome(new StringBuilder(String.valueOf("DataCtlr")).toString());
		   DataCtlr dCtlr = dHome.create();
                  rsSchedules = dCtlr.getRowSet(new StringBuilder(String.valueOf("select clearingsrlno "))
						.append("from OWSchedules where scheduleno =").append(scheduleNo)
                  .append(" and clearingtype = '").append(sqlText(clearingType)).append("' and bank='").append(sqlText(bank)).append("' and branch='").append(sqlText(branch)).append("' ").toString());
                  rsSchedules.beforeFirst();
                 if(!rsSchedules.next()){
                             throw new EJBException(new StringBuilder(String.valueOf("Schedule Details Not Available For ScheduleNo - ")).append(scheduleNo).toString());
                 }else{
                              String sInstrDt = this.df.format(instrumentDate);
                              String sSchedDt = this.df.format(schDt);
                              if(dCtlr.addNewRecord(new StringBuilder(String.valueOf("Insert Into OWinstruments (bank, branch, ")).append("ScheduleNo, BatchNo, ")
                              .append("ClearingType, ScheduleDate, clearingsrlno, InstrumentType, Instrumentno, ")
                              .append("Instrumentdate, InstrumentBank, InstrumentBranch, Drawername, Payeename, ")
                              .append("Instrumentamount, OwClngStatus,OPERATORID,IBCSERIALNO) values('")
                              .append(sqlText(bank)).append("', '")
                              .append(sqlText(branch)).append("', ")
                              .append(scheduleNo).append(",")
					      .append(batchNo).append(",'")
					      .append(sqlText(clearingType)).append("','")
					      .append(sSchedDt).append("',  ")
					      .append(clearingSrlNo).append(",'")
					      .append(sqlText(instrumentCode)).append("', ")
					      .append(instrumentNo).append(", '")
					      .append(sInstrDt).append("', '")
					      .append(sqlText(instrumentBank)).append("','")
					      .append(sqlText(instrumentBranch)).append("',  '")
					      .append(sqlText(drawerName)).append("', '")
					      .append(sqlText(payeeName)).append("', ")
					      .append(instrumentAmount).append(", '")
					      .append("E").append("','")
					      .append(sqlText(operatorId)).append("','").append(sqlText(ibcSerialNo)).append("')").toString()) == 0L){
                                            throw new EJBException("records not inserted in OWinstruments");
                              }
				    }
				    if (dCtlr.addNewRecord(new StringBuilder(String.valueOf("Update OWschedules set clearingsrlno = nvl(clearingsrlno ,0)+1 "))
				                    .append("where scheduleno = ").append(scheduleNo)
				                    .append(" and clearingtype = '").append(sqlText(clearingType))
				                    .append("' and bank='").append(sqlText(bank)).append("' and branch='").append(sqlText(branch)).append("' ").toString()) == 0L) {
				            throw new EJBException("OwSchedule Table updation fails"); 
				    }
	 } 
      
	  public Hashtable getAccountDetails(java.lang.String accountNo, java.lang.String module, java.lang.String scheme)throws Exception {
		   RowSet rsAccountM = null;
		   DataCtlrHome dHome=null;
		   DataCtlr dCtlr=null;
		   dHome = (DataCtlrHome)EJBHomeCache.getHome(new StringBuilder(String.valueOf("DataCtlr")).toString());
		   dCtlr = dHome.create();
           try{
                    rsAccountM = dCtlr.getRowSet(new StringBuilder(String.valueOf("select AccountISN, NameLong,LocalLedgerBalance,")).append("LklAvailBal, LocalFloat, TotalFloat,FreezeCode, ")
                    .append("LastLedgerBal, LastAvailBal, OpenDate, DrawingPower,LimitSanctioned, AccountStatus ")
                    .append(" from accountmaster where AccountNo ='").append(sqlText(accountNo)).append("' and module = '").append(sqlText(module)).append("' and scheme = '").append(sqlText(scheme)).append("'").toString());
                    rsAccountM.beforeFirst();
                    if(!rsAccountM.next()){
                                throw new EJBException(new StringBuilder(String.valueOf("no records in accountmaster for accountno: ")).append(accountNo).toString());
                    }else{
			             rsAccountM.beforeFirst();
			             rsAccountM.next();
			             Hashtable  hashtable = new Hashtable();
			             hashtable.put("lngAccountISN",new Long(rsAccountM.getLong("AccountISN")));
			             hashtable.put("strNameLong",rsAccountM.getString("NameLong"));
			             hashtable.put("dblLclLdgrBal",new Double(rsAccountM.getDouble("LocalLedgerBalance")));
			             hashtable.put("dblLklAvailBal",new Double(rsAccountM.getDouble("LklAvailBal")));
			             hashtable.put("dblLocalFloat",new Double(rsAccountM.getDouble("LocalFloat")));
			             hashtable.put("dblTotalFloat",new Double(rsAccountM.getDouble("TotalFloat")));
			             hashtable.put("strFreezeCode",rsAccountM.getString("FreezeCode"));
			             hashtable.put("dblLastLedgerBal",new Double(rsAccountM.getDouble("LastLedgerBal")));
			             hashtable.put("dblLastAvailBal",new Double(rsAccountM.getDouble("LastAvailBal")));
			             hashtable.put("dtOpenDate",rsAccountM.getDate("OpenDate"));
			             hashtable.put("dblDrawingPower",new Double(rsAccountM.getDouble("DrawingPower")));
			             hashtable.put("dblLimitSanctioned",new Double(rsAccountM.getDouble("LimitSanctioned")));
			             hashtable.put("strAccountStatus",rsAccountM.getString("AccountStatus"));
			             return hashtable;
		            	}
           		}catch (SQLException e) {
           				throw new SQLException(e.getMessage());
				}catch (Exception e) {
                 			throw new EJBException(e.getMessage());
				}finally{	
						 dHome = null;
						 dCtlr = null;
						 rsAccountM = null;
				}
		}
      
	  public Hashtable getAccountDetails(String bank, String branch, java.lang.String accountNo, java.lang.String module, java.lang.String scheme)throws Exception {
              RowSet rsAccountM = null;
              DataCtlrHome dHome=null;
              DataCtlr dCtlr=null;
              dHome = (DataCtlrHome)EJBHomeCache.getHome(new StringBuilder(String.valueOf("DataCtlr")).toString());
              dCtlr = dHome.create();

            try{
                 rsAccountM = dCtlr.getRowSet(new StringBuilder(String.valueOf("select AccountISN, NameLong,LocalLedgerBalance,"))
                  .append("LklAvailBal, LocalFloat, TotalFloat,FreezeCode, ")
                  .append("LastLedgerBal, LastAvailBal, OpenDate, DrawingPower,LimitSanctioned, AccountStatus, ")
                  .append("ShadowBalDebit,ShadowBalCredit,CURRENCYCODE")
                  .append(" from accountmaster where AccountNo ='").append(sqlText(accountNo)).append("' and ")
                  .append("module = '").append(sqlText(module)).append("' and ")
                  .append("scheme = '").append(sqlText(scheme)).append("' and ")
                  .append("bank='").append(sqlText(bank)).append("' and ")
                  .append("branch='").append(sqlText(branch)).append("' ").toString());
                 rsAccountM.beforeFirst();
                 if(!rsAccountM.next()){
                   		   throw new EJBException(new StringBuilder(String.valueOf("no records in accountmaster for accountno: ")).append(accountNo).toString());
                 }else{
                            rsAccountM.beforeFirst();
                            rsAccountM.next();
                            Hashtable hashtable = new Hashtable();
                            hashtable.put("lngAccountISN",new Long(rsAccountM.getLong("AccountISN")));
                            hashtable.put("strNameLong",rsAccountM.getString("NameLong"));
                            hashtable.put("dblLclLdgrBal",new Double(rsAccountM.getDouble("LocalLedgerBalance")));
                            hashtable.put("dblLklAvailBal",new Double(rsAccountM.getDouble("LklAvailBal")));
                            hashtable.put("dblLocalFloat",new Double(rsAccountM.getDouble("LocalFloat")));
                            hashtable.put("dblTotalFloat",new Double(rsAccountM.getDouble("TotalFloat")));
                            hashtable.put("strFreezeCode",rsAccountM.getString("FreezeCode"));
                            hashtable.put("dblLastLedgerBal",new Double(rsAccountM.getDouble("LastLedgerBal")));
                            hashtable.put("dblLastAvailBal",new Double(rsAccountM.getDouble("LastAvailBal")));
                            hashtable.put("dtOpenDate",rsAccountM.getDate("OpenDate"));
                            hashtable.put("dblDrawingPower",new Double(rsAccountM.getDouble("DrawingPower")));
                            hashtable.put("dblLimitSanctioned",new Double(rsAccountM.getDouble("LimitSanctioned")));
                            hashtable.put("dblShadowBalDebit",new Double(rsAccountM.getDouble("ShadowBalDebit")));
                            hashtable.put("dblShadowBalCredit",new Double(rsAccountM.getDouble("ShadowBalCredit")));
                            hashtable.put("strAcctCurrencyCode",rsAccountM.getString("CURRENCYCODE"));
                            hashtable.put("strAccountStatus",rsAccountM.getString("AccountStatus"));
                           	return hashtable;
                 }
            }catch (SQLException e){
                           throw new SQLException(e.getMessage());
           	}catch (Exception e){
                            throw new EJBException(e.getMessage());
            }finally{
                          dHome = null;
                          dCtlr = null;
                          rsAccountM = null;
		   }
      }  


    public Hashtable getAccountDetails (String p_Bank, String p_Branch, String p_AccountNo, String p_Module, String p_Scheme, String p_AccountType)throws Exception{
      
       DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();        
       
       Hashtable hshDet = null;
       RowSet rs = null;
      
       if (p_AccountType.equalsIgnoreCase("OT")){
       
            System.out.println("\n**********Checking account Details into General Ledger*\n");
            try{
                rs = dc.getRowSet("Select Description, TxnAllowed,ACCOUNTISN,CURRENCYCODE from GeneralLedger where Bank = '"+sqlText(p_Bank)+"' and branch = '"+sqlText(p_Branch)
                                    +"' and Module = '"+sqlText(p_Module)+"' and Scheme = '"+sqlText(p_Scheme)+"' and AccountNo = '"+sqlText(p_AccountNo)+"'");
                rs.beforeFirst();
                
                if (!rs.next()){
                    throw new EJBException ("NO RECORDS IN GENERALLEDGER FOR ACCOUNTNO: -  "+ p_AccountNo);
                }else{
                    
                    //**********Chk for Txn Allowed
                    rs.beforeFirst();
                    rs.next();
                    if (rs.getString(2).equalsIgnoreCase("N")){                     
                        throw new EJBException("TRANSACTION NOT ALLOWED FOR THIS ACCOUNT - "+ p_AccountNo);
                    }else {
                        hshDet = new Hashtable();
                        hshDet.put("lngAccountISN",new Long(rs.getLong("ACCOUNTISN")));
                        hshDet.put("strNameLong",rs.getString("Description")); 
                        hshDet.put("dblLclLdgrBal",new Double(0));   
                        hshDet.put("dblLklAvailBal",new Double(0));
                        hshDet.put("dblLocalFloat",new Double(0));   
                        hshDet.put("dblTotalFloat",new Double(0));   
                        hshDet.put("strFreezeCode","");                     
                        hshDet.put("dblLastLedgerBal",new Double(0));   
                        hshDet.put("dblLastAvailBal",new Double(0));   
                        hshDet.put("dblDrawingPower",new Double(0));   
                        hshDet.put("dblLimitSanctioned",new Double(0));   
                        hshDet.put("dblShadowBalDebit",new Double(0));
                        hshDet.put("dblShadowBalCredit",new Double(0));
                        hshDet.put("strAcctCurrencyCode",rs.getString("CURRENCYCODE")); 
                        hshDet.put("strAccountStatus", "");
                        hshDet.put("dblPrnpAmtLocal", new Double(0));
                    }//end of if else of Chk for Txn Allowed
                }//end of else of Record Present In GeneralLedger Table 
            }catch(Exception e){
                throw new EJBException(e.getMessage());
            }//**********Checking Details into General Ledger
       }else{                
                try{
                    rs = dc.getRowSet("select AccountISN, NameLong,LocalLedgerBalance,LklAvailBal, LocalFloat, TotalFloat,FreezeCode, LastLedgerBal, LastAvailBal, " + 
                          "\tOpenDate, DrawingPower,LimitSanctioned, AccountStatus, ShadowBalDebit,ShadowBalCredit,CURRENCYCODE,CUSTOMERID,PRNCPLAMTLOCAL "+ 
                          "from accountmaster where Bank = '"+sqlText(p_Bank)+"' and branch = '"+sqlText(p_Branch)+"' and Module = '"+sqlText(p_Module)+"' "+ 
                          "and Scheme = '"+sqlText(p_Scheme)+"' and AccountNo = '"+sqlText(p_AccountNo)+"'");

                    rs.beforeFirst();
                    if (!rs.next()){
                        throw new EJBException ("no records in accountmaster for accountno: "+ p_AccountNo);
                    }else{
                        rs.beforeFirst();
                        rs.next();
                        hshDet = new Hashtable();
                        hshDet.put("lngAccountISN",new Long(rs.getLong("AccountISN")));
                        hshDet.put("strNameLong",rs.getString("NameLong"));
                        hshDet.put("dblLclLdgrBal",new Double(rs.getDouble("LocalLedgerBalance")));
                        hshDet.put("dblLklAvailBal",new Double(rs.getDouble("LklAvailBal")));
                        hshDet.put("dblLocalFloat",new Double(rs.getDouble("LocalFloat")));
                        hshDet.put("dblTotalFloat",new Double(rs.getDouble("TotalFloat")));
                        hshDet.put("strFreezeCode",rs.getString("FreezeCode"));
                        hshDet.put("dblLastLedgerBal",new Double(rs.getDouble("LastLedgerBal")));
                        hshDet.put("dblLastAvailBal",new Double(rs.getDouble("LastAvailBal")));
                        hshDet.put("dtOpenDate",rs.getDate("OpenDate"));
                        hshDet.put("dblDrawingPower",new Double(rs.getDouble("DrawingPower")));
                        hshDet.put("dblLimitSanctioned",new Double(rs.getDouble("LimitSanctioned")));
                        hshDet.put("dblShadowBalDebit",new Double(rs.getDouble("ShadowBalDebit")));
                        hshDet.put("dblShadowBalCredit",new Double(rs.getDouble("ShadowBalCredit")));
                        hshDet.put("strAcctCurrencyCode",rs.getString("CURRENCYCODE"));
                        hshDet.put("strAccountStatus",rs.getString("AccountStatus"));
                        hshDet.put("strCustomerID",rs.getString("CUSTOMERID"));
                        hshDet.put("dblPrnpAmtLocal",new Double(rs.getDouble("PRNCPLAMTLOCAL")));
                        rs = null;
                    }//** End Of else of Record is Not present In Accountmaster
                }
                catch(SQLException sqle){
                 throw new SQLException(sqle.getMessage());
                } 
                 catch(Exception e){
                    throw new EJBException(e.getMessage());
                } 
               
       }//end of else 
       
      
      
       dc = null;
       rs = null;
       return hshDet;
   
    }
    // Add Pay Slips Records

    public void addPayInSlipTrans(double paySlipAMt, double prnAmt,java.sql.Date dtschDate,String slipno,long ScheduleNo,long BatchNo,
                                String p_Bank, String p_Branch, String module, String scheme,String accNo, long accISN, String OperatorId,String strRemoteBranch)throws Exception {                                   
        
        DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        
        try{
            double IntlAmtPaid = 0;
            
            double InAmt = paySlipAMt;
            if(strRemoteBranch==null || strRemoteBranch.trim().equals(""))
                strRemoteBranch = p_Branch;            
            Vector vecDT = new Vector();
            Vector vecData = new Vector();
            
            vecDT.add("String");
            vecDT.add("String");
            vecDT.add("String");
            vecDT.add("Date");
            vecDT.add("Long");
            vecDT.add("Long");
            vecDT.add("String");
            vecDT.add("String");
            vecDT.add("String");
            vecDT.add("Long");
            vecDT.add("Double");
            vecDT.add("String");
            vecDT.add("String");
            vecDT.add("String");
            
            vecData.add(p_Bank);
            vecData.add(p_Branch);
            vecData.add(slipno);//ClearingType
            vecData.add(dtschDate);//Schedule Date
            vecData.add(new Long( ScheduleNo));//Schedule No
            vecData.add(new Long(BatchNo));//BatchNo
            vecData.add(module);//Module
            vecData.add(scheme);//Scheme
            vecData.add(accNo);//AccountNo            
            vecData.add(new Long(accISN));//AccountIsn            
            vecData.add(new Double(InAmt));            
            vecData.add("E");//OwClngStatus
            vecData.add(OperatorId);//Operator
            vecData.add(strRemoteBranch);
            
            int i = dc.addNewRecord(10172,vecDT,vecData);
            if(i==0)
                throw new EJBException("records not inserted in OWPayInSlips");
             
        }catch(SQLException sqle){
            throw new SQLException(sqle.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }finally{
            dc = null;            
        }
    }

    public void addPayInSlipTrans(double paySlipAMt, Date dtschDate,String slipno,long ScheduleNo,long BatchNo,
                                String p_Bank, String p_Branch, String module, String scheme,String accNo, long accISN, String OperatorId)throws Exception {                                   
        
        DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        
        String InsertSQL = null;
        try{
            String strSchDate = this.dateFormat.format(dtschDate);
            InsertSQL = "Insert Into OwPayInSlips(Bank, Branch, ClearingType, ScheduleDate, ScheduleNo,  BatchNo, Module, "+ 
                        "Scheme, AccountNo, AccountISN, PayInSlipAmount, OwClngStatus, OperatorId,remotebranch) values ('"+
                        sqlText(p_Bank)+"','"+sqlText(p_Branch)+"','"+sqlText(slipno)+"', '"+strSchDate+"', "+ 
                        ScheduleNo+","+ BatchNo+", '"+ sqlText(module)+"','"+sqlText(scheme)+"', '"+ 
                         sqlText(accNo)+"', "+ accISN+", "+paySlipAMt+",'"+ "E"+"', '"+sqlText(OperatorId)+"','"+sqlText(p_Branch)+"')";
            int i = dc.addNewRecord(InsertSQL);
            if(i==0)
                throw new EJBException("records not inserted in OWPayInSlips");
        }catch(SQLException sqle){
            throw new SQLException(sqle.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }finally{
            dc = null;
            InsertSQL = null;
        }
    }
    
    public void addPayInSlipTrans(double paySlipAMt, Date dtschDate,String slipno,long ScheduleNo,long BatchNo,
                                String p_Bank, String p_Branch, String module, String scheme,String accNo, long accISN, String OperatorId,
                                String remoteBranch,DHash dhashPrd,String masbnk,String masbrn)throws Exception {
        
        DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        MainCtlr mainCtlrObj = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
        
        RowSet rsTDAcct = null;
        String strResult = "";
        new Hashtable();
        
        try{
            String strSchDate = this.dateFormat.format(dtschDate);
            System.out.println(" strRemoteBranch :"+remoteBranch);
            // Fall back to the own branch when no remote branch is given
            if(remoteBranch==null || remoteBranch.trim().equals(""))
                remoteBranch = p_Branch;
            String InsertSQL = "Insert Into OwPayInSlips(Bank, Branch, ClearingType, ScheduleDate, ScheduleNo,  BatchNo, Module, "+ 
                        "Scheme, AccountNo, AccountISN, PayInSlipAmount, OwClngStatus, OperatorId,RemoteBranch,Masbank,Masbranch) values ('"+
                        sqlText(p_Bank)+"','"+sqlText(p_Branch)+"','"+sqlText(slipno)+"', '"+strSchDate
                        +"', "+ ScheduleNo+","+ BatchNo+", '"+ sqlText(module)+"','"+sqlText(scheme)+"', '"+sqlText(accNo)
                        +"', "+ accISN+", "+paySlipAMt+",'"+ "E"+"', '"+sqlText(OperatorId)+"','"+
                        sqlText(remoteBranch)+"','"+sqlText(masbnk)+"','"+sqlText(masbrn)+"')";
            int i = dc.addNewRecord(InsertSQL);
            if(i==0)
                throw new EJBException("records not inserted in OWPayInSlips");
            
            // Update the record in TDPaymentdetails for term deposit products
            String strProdType = (String) mainCtlrObj.getModuleInfo(module,p_Bank).get("ProductType");
            try{
                if(strProdType.equalsIgnoreCase("TD")){ 
                   mainCtlrObj.updateTDPayment(p_Bank,p_Branch,BatchNo,ScheduleNo,"CLEARING");
                  }
            }catch(Exception e){
                throw new Exception("Failed To Update Record In TDPAYMENTDETAILS");
            }
        }catch(SQLException sqle){
            throw new SQLException(sqle.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }finally{
            dc = null;
            rsTDAcct  = null;
        }
        if(dhashPrd!=null && !dhashPrd.isEmpty()){
                System.out.println("Inside ValGL for addPayInSlipTrans");
                DHash dhDet = new DHash();
                    dhDet.putString("Bank" ,p_Bank);
                    dhDet.putString("Branch" ,p_Branch);
                    dhDet.putString("TxnType" ,"T");
                    dhDet.putLong("BatchNo" ,BatchNo);
                    System.out.println("Batch number inside dhDet"+BatchNo);
                    dhDet.putString("Status" , "E");          
                    dhDet.putString("action" , "I");          
                    dhDet.putLong("IwTxnNo" ,ScheduleNo);
                    ArrayList arl = new ArrayList();
                    arl.add(dhashPrd);
                    mainCtlrObj.insertGLRec(arl,dhDet);
                }
        
    }
    
    public long getBatchNo(String bnk,String bra,String slipNo, long scheduleNo)throws Exception{
        DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();        
        long lastBatchNo = 0;
        
        RowSet rs = null;
        try{
            
            rs = dc.getRowSet("select lastbatchno from OWschedules where scheduleno = "+scheduleNo+" and clearingtype = '"+sqlText(slipNo)+"' and bank='"+sqlText(bnk)+"' and branch='"+sqlText(bra)+"' ");            
            rs.beforeFirst();
            if (!rs.next()){
                throw new EJBException(" No Records In Owschedules. ");
            }else{
                rs.beforeFirst();
                rs.next();
                lastBatchNo = rs.getLong(1);
            }
            
        }catch(SQLException sqle){
            throw new SQLException(sqle.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }finally{
            dc = null;
            rs = null;
        }//end of finally
        return lastBatchNo;
    }
    
    public void updateOwSch(String slipNo, long scheduleNo)throws Exception{
        DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();        
        RowSet rs = null;
        try{
            int i = dc.updateRecord("Update OWschedules set lastbatchno= nvl(lastbatchno,0)+1 where scheduleno = "+scheduleNo+" and clearingtype = '"+sqlText(slipNo)+"'");
            if(i==0)
                throw new EJBException("OwSchedule Table updation fails");
           
        }catch(SQLException sqle){
            throw new SQLException(sqle.getMessage());
        }catch(Exception e){
            throw new EJBException(e.getMessage());
        }finally{
            dc = null;           
        }
    }
        public void updateOwSch(String sBank, String sBranch, String slipNo, long scheduleNo)throws Exception{
            DataCtlr dc =  ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();        
            RowSet rs = null;
            try{
                           int i = dc.updateRecord("Update OWschedules set lastbatchno= nvl(lastbatchno,0)+1 where scheduleno = "+scheduleNo+" and clearingtype = '"+sqlText(slipNo)+"' and bank='"+sqlText(sBank)+"' and branch='"+sqlText(sBranch)+"' ");
                            if(i==0)
                                throw new EJBException(" No Schedule with clearingtype = '"+slipNo+"' and scheduleno = "+scheduleNo+" present.");
            }catch(SQLException sqle){
                throw new SQLException(sqle.getMessage());
            }catch(Exception e){
                throw new EJBException(e.getMessage());
            }finally{
                dc = null;           
            }
        }


    /**
	 * 
	 * This Account Validation will
	 * 1.Check whether the account is is in wrong CAstatus(Freezed/Dormant/...).
	 * 2.Check whether its a new account.
	 * 3.Check whether its matured or premature maturity.
	 * 4.Check whether its overdue or overdrawn or loan.
	 * 5.Check whether the account is allowed for credit.
	 * 6.Is it minor account.
	 * 7.Is it TL Account
	 * 8.Whether in ndeposited stage.
	 * 9.Whether in matured stage.
	 * @param accountNo
	 * @returns ArrayList holding the messages, the message codes and their count
	 */
    public ArrayList checkAccountValidation(String bank, String branch, String module, String scheme,
            String accountNo,
            long accountIsn) throws Exception
    {

        ValidatorCtlr valCtlr = null;
        DataCtlr dataCtlr = null;

        valCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        //Create a home object for Account Maintanance and create an instance
        AccValCtlrHome accValCtlrHome = null;
        AccValCtlr accValCtlr = null;

        accValCtlrHome =
                (AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr");
        accValCtlr = accValCtlrHome.create();

        RowSet rsBankParam = null;
        RowSet rsBranch = null;
        // Following are the row sets where records are stored to perform all the operations
        RowSet rsAccountMaster = null;
        RowSet rsModuleTypes = null;
        RowSet rsSchemeDtls = null;
        // Following row sets are not used here
        RowSet rsAddressDtls = null;
        RowSet rsWaitingInst = null;

        RowSet rsMinorDtls = null;
        RowSet rsAccount = null;

        String accountID = "";
        String schemeCode = "";
        int count = 1;

        ArrayList exceptionsList = new ArrayList();

        Hashtable htWarning = new Hashtable();
        Hashtable htWarningCode = new Hashtable();
        String strStartDate = "";
        String strEndDate = "";
        String strClass = "";
        String strAccSubClassCode = "";
        String strCAStatus = "";
        String strValueDate = "";
        String refScheme = "";
        String headAccount = "";
        String strLastIntCalcDate = "";
        String strLastintAppDate = "";
        String strScheme = "";
        String strClearingDate = "";
        String strLastCrInstrDate = "";
        String intCreditAllowed = "";
        String strWkWeek = "";

        // Single quotes in the values are doubled so they stay inside the SQL literals
        String sqlBank = String.valueOf(bank).replace("'", "''");
        String sqlBranch = String.valueOf(branch).replace("'", "''");
        String sqlModule = String.valueOf(module).replace("'", "''");
        String sqlScheme = String.valueOf(scheme).replace("'", "''");
        String sqlAccountNo = String.valueOf(accountNo).replace("'", "''");

        try {
            String strSql = " SELECT * From BankParameters WHERE Bank ='" + sqlBank
                    + "'";
            rsBankParam = dataCtlr.getRowSet(strSql);
            try {
                valCtlr.valCheckRowSet(rsBankParam);
            } catch (Exception ex) {
                throw new EJBException(" In checkAccountValidation, records not found in bankparameters!\n" +
                        ex.getMessage());
            }

            strSql =
                    "SELECT * FROM BranchParameters WHERE Bank='" + sqlBank + "' and Branch='" +
                    sqlBranch + "'";
            rsBranch = dataCtlr.getRowSet(strSql);
            try {
                valCtlr.valCheckRowSet(rsBranch);
            } catch (Exception ex) {
                throw new EJBException("in checkAccountValidation, records not found in branchparameters!\n" +
                        ex.getMessage());
            }

            strSql =
                    "SELECT * FROM ModuleTypes WHERE Bank='" + sqlBank + "' and Module='" +
                    sqlModule + "'";
            rsModuleTypes = dataCtlr.getRowSet(strSql);
            try {
                valCtlr.valCheckRowSet(rsModuleTypes);
            } catch (Exception ex) {
                throw new EJBException("in checkAccountValidation, records not found in moduleTypes!\n" +
                        ex.getMessage());
            }

            strSql =
                    "SELECT * FROM SchemeDefinitions WHERE Bank='" + sqlBank + "' and Branch='" +
                    sqlBranch + "' and Module='" + sqlModule + "' and " + "Scheme='" +
                    sqlScheme + "'";
            rsSchemeDtls = dataCtlr.getRowSet(strSql);
            try {
                valCtlr.valCheckRowSet(rsSchemeDtls);
            } catch (Exception ex) {
                throw new EJBException("in checkAccountValidation, records not found in schemedefinitions!\n" +
                        ex.getMessage());
            }

            strSql =
                    "SELECT * FROM AccountMaster WHERE Bank='" + sqlBank + "' and Branch='" +
                    sqlBranch + "' and Module='" + sqlModule +
                    "' and Scheme='" + sqlScheme + "' and AccountNo='" + sqlAccountNo +
                    "'";
            rsAccountMaster = dataCtlr.getRowSet(strSql);
            try {
                valCtlr.valCheckRowSet(rsAccountMaster);
            } catch (Exception ex) {
                throw new EJBException("in checkAccountValidation, records not found in AccountMaster!\n" +
                        ex.getMessage());
            }

            strSql =
                    "SELECT * FROM AcMinors WHERE AccountISN=" + accountIsn;
            rsMinorDtls = dataCtlr.getRowSet(strSql);
            // Minor details are optional, so a missing record is ignored
            try {
                valCtlr.valCheckRowSet(rsMinorDtls);
            } catch (Exception ex) {
            }

            //Call chkAccstatus method
            try {

                accValCtlr.chkAccStatus(rsAccountMaster);

            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }

            rsAccountMaster.beforeFirst();

            try {
                //To Call CHkAcctFreezeMethod
                String strOperation = "D";
                accValCtlr.chkAcctFreeze(rsAccountMaster, strOperation);

            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsAccountMaster.beforeFirst();
            rsBankParam.beforeFirst();
            rsBranch.beforeFirst();
            try {
                accValCtlr.chkNewAccount(rsAccountMaster, rsBankParam, rsBranch);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }

            rsAccountMaster.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkAcctMatured(rsAccountMaster, rsModuleTypes,
                        strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsAccountMaster.beforeFirst();
            rsModuleTypes.beforeFirst();
            rsBranch.beforeFirst();
            try {
                accValCtlr.chkAcctOverDue(rsAccountMaster, rsModuleTypes,
                        rsBranch);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsModuleTypes.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkCreditAllowed(rsModuleTypes, rsSchemeDtls,
                        strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsBankParam.beforeFirst();
            rsModuleTypes.beforeFirst();
            rsBranch.beforeFirst();

            try {
                accValCtlr.chkMinor(rsMinorDtls, rsBankParam, rsBranch,
                        rsModuleTypes);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsModuleTypes.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkAccountTL(rsModuleTypes, strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsAccountMaster.beforeFirst();
            rsModuleTypes.beforeFirst();
            rsBranch.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkNewAcctDep(rsAccountMaster, rsModuleTypes,
                        rsBranch, strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }

            rsAccountMaster.beforeFirst();
            rsModuleTypes.beforeFirst();
            rsBranch.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkAccMatforPreMat(rsModuleTypes,
                        rsAccountMaster,
                        rsBranch,
                        strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }

            rsAccountMaster.beforeFirst();
            rsModuleTypes.beforeFirst();
            rsBranch.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkAccMatForClosing(rsModuleTypes,
                        rsAccountMaster,
                        rsBranch,
                        strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }

            exceptionsList.add(0, htWarning);
            exceptionsList.add(1, htWarningCode);
            exceptionsList.add(2, new Integer(count - 1));

            return exceptionsList;
        } catch (SQLException sqlexcep) {
            throw new SQLException(sqlexcep.getMessage());
        } finally {
            valCtlr = null;
            dataCtlr = null;
            accValCtlrHome = null;
            accValCtlr = null;
            rsBankParam = null;
            rsBranch = null;
            rsAccountMaster = null;
            rsModuleTypes = null;
            rsSchemeDtls = null;
            rsAddressDtls = null;
            rsWaitingInst = null;
            rsMinorDtls = null;
            rsAccount = null;
        }
    }

/* 
 * Bean implementation class for Enterprise Bean: OutClearCtlr
 */
	
	/** Doubles single quotes so the value stays inside a quoted SQL string literal. */
	/**
	 * Doubles single quotes so that a value can stand inside a quoted SQL string literal.
	 */
    /**
     * Doubles each single quote so the value stays inside one quoted SQL literal. A null value
     * comes back as null, and string concatenation then writes the text null between the quotes.
     */
	private static String sqlLiteral(String value)
	{
		// A null argument comes back as null.
		if (value == null)
			return null;
		// Every single quote is written twice, for example it's becomes it''s. The +8 is only the
		// initial capacity; the buffer grows as needed.
		StringBuffer sb = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}
	
	/**Validations on Accounts & returns the exceptions for the failures, 
	* exceptions raised by AccValCtlr are considered
	* and also checks for the account minor details from AcMinors table.
	* 
	* @param		bank		bank of the account
	* @param		branch		branch of the account
	* @param		module		module of the account
	* @param		scheme		scheme of the account
	* @param		accountNo	account number
	* @param		accountISN	ISN of the account, used for the AcMinors lookup
	* @param		userId 		User_ID
	* @return		list holding the messages (Hashtable), their codes (Hashtable)
	*				and the index of the last message, used for looping in JSP.
	* @throws		Exception	If database error occurs or the scheme or currency checks fail.
	* @ejb.interface-method
	*/
	public ArrayList checkAccountValidation(String bank,String branch,String module,String scheme,String accountNo,long accountISN,String userId) throws Exception {
		ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		AccValCtlr accValCtlr = ((AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr")).create();
		RowSet bankRS=null,branchRS=null,moduleTypesRS=null,schemeRS=null,accountMasterRS=null,accountMinorsRS=null;
		// one counter numbers both exceptions and warnings
		int count=0;
		ArrayList returnValue = new ArrayList();
		Hashtable messages = new Hashtable();
		Hashtable codes = new Hashtable();	
		String strMessage="";
		String strExceptionCodes = "";
		try {
				String query = "SELECT * From BankParameters WHERE Bank ='"+sqlLiteral(bank)+"'";
				bankRS = dataCtlr.getRowSet(query);
				try {
					// An empty BankParameters result is fatal and is rewrapped with the table
					// name. The same applies to the branch, module, scheme and account lookups
					// below.
					validatorCtlr.valCheckRowSet(bankRS);////Checking ResultSet for records
				  }catch(Exception e){throw new EJBException("in checkAccountValidation, records not found in bankparameters!\n"+e.getMessage());}
				  //Fetching row from branchParameters
				 query = "SELECT * FROM BranchParameters WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"+sqlLiteral(branch)+"'";
				 branchRS = dataCtlr.getRowSet(query);
				 try {
					validatorCtlr.valCheckRowSet(branchRS);////Checking ResultSet for records
				  }catch(Exception e){throw new EJBException("in checkAccountValidation, records not found in branchparameters!\n"+e.getMessage());}
				  //Fetching row from ModuleTypes 
				 query="SELECT * FROM ModuleTypes WHERE Bank='"+sqlLiteral(bank)+"' and Module='"+sqlLiteral(module)+"'";
				 moduleTypesRS=dataCtlr.getRowSet(query);
				 try {
					validatorCtlr.valCheckRowSet(moduleTypesRS);////Checking ResultSet for records
				  }catch(Exception e){throw new EJBException("in checkAccountValidation, records not found in moduleTypes!\n"+e.getMessage());}
				  //Fetching row from SchemeDefinitions
				 query="SELECT CLRNGRECALLOW FROM SchemeDefinitions WHERE Bank='"+sqlLiteral(bank)
				 +"' and Branch='"+sqlLiteral(branch)+"' and Module='"+sqlLiteral(module)+"' and Scheme='"+sqlLiteral(scheme)+"'";
				 schemeRS=dataCtlr.getRowSet(query);
				 try {
					validatorCtlr.valCheckRowSet(schemeRS);////Checking ResultSet for records
				  }catch(Exception e){throw new EJBException("in checkAccountValidation, records not found in schemedefinitions!\n"+e.getMessage());}
				 //Fetching row from AccountMaster 
				 query="SELECT * FROM AccountMaster WHERE Bank='"+sqlLiteral(bank)+"' and Branch='"
				 +sqlLiteral(branch)+"' and Module='"+sqlLiteral(module)+"' and Scheme='"+sqlLiteral(scheme)+"' and AccountNo='"+sqlLiteral(accountNo)+"'";
				 accountMasterRS=dataCtlr.getRowSet(query);
				 try {
					validatorCtlr.valCheckRowSet(accountMasterRS);////Checking ResultSet for records
				  }catch(Exception e){throw new EJBException("in checkAccountValidation, records not found in AccountMaster!\n"+e.getMessage());}
				 //Fetching row from AcMinors 
				 query="SELECT * FROM AcMinors WHERE AccountISN="+accountISN;
				 accountMinorsRS=dataCtlr.getRowSet(query);
				 try {
					validatorCtlr.valCheckRowSet(accountMinorsRS);
				  }catch(Exception e){}
				 // The cursor is moved back to the first row because valCheckRowSet may have
				 // advanced it. Only the first matching scheme row is read.
				 schemeRS.beforeFirst();schemeRS.next();
				 // The scheme check and the currency check below throw a plain Exception out of
				 // the method instead of being collected, so either one stops all later account
				 // checks.
				 if(schemeRS.getString("CLRNGRECALLOW").equalsIgnoreCase("N")) {
				 	strMessage="Clearing Credit Not Allowed For The Scheme.";
					throw new Exception(strMessage);
				 }
				 accountMasterRS.beforeFirst();accountMasterRS.next();
				 String strCurrencyCode=accountMasterRS.getString("CURRENCYCODE");
				 branchRS.beforeFirst();branchRS.next();
				 // The comparison ignores case. The account currency must equal the branch base
				 // currency.
				 if(!strCurrencyCode.equalsIgnoreCase(branchRS.getString("BASECURRENCY"))) {
				 	strMessage="A/C Currency And Base Currency Should Be Same";
					throw new Exception(strMessage);
				 }
				 //call chkAccStatus(accountMasterRS) 
				 branchRS.beforeFirst();accountMasterRS.beforeFirst();
				 try {
					accValCtlr.chkAccStatus(accountMasterRS);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					// Keys share one running counter with the Warning entries, so each number
					// appears under exactly one prefix. Example: a freeze exception then a
					// maturity warning give Exception0 and Warning1.
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					// Warning has no code of its own, so an empty string keeps the codes table
					// aligned with the messages table.
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
//				 call chkAcctFreeze(accountMasterRS,userId) 
				 accountMasterRS.beforeFirst();
				 try {
					accValCtlr.chkAcctFreeze(accountMasterRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkNewAccount(accountMasterRS,bankRS,branchRS) 
				 accountMasterRS.beforeFirst();
				 try {
					accValCtlr.chkNewAccount(accountMasterRS,bankRS,branchRS);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkAcctMatured(accountMasterRS,moduleTypesRS,userId) 
				accountMasterRS.beforeFirst();
				try {
					accValCtlr.chkAcctMatured(accountMasterRS,moduleTypesRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkAcctOverDue(accountMasterRS,moduleTypesRS,branchRS) 
				accountMasterRS.beforeFirst();moduleTypesRS.beforeFirst();branchRS.beforeFirst();
				try {
					accValCtlr.chkAcctOverDue(accountMasterRS,moduleTypesRS,branchRS);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkMinor(accountMinorsRS,bankRS,branchRS,moduleTypesRS) 
				 moduleTypesRS.beforeFirst();bankRS.beforeFirst();moduleTypesRS.beforeFirst();branchRS.beforeFirst();
				try {
					accValCtlr.chkMinor(accountMinorsRS,bankRS,branchRS,moduleTypesRS);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkAccountTL(moduleTypesRS,userId) 
				moduleTypesRS.beforeFirst();
				try {
					accValCtlr.chkAccountTL(moduleTypesRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkNewAcctDep(accountMasterRS,moduleTypesRS,branchRS,userId)
				accountMasterRS.beforeFirst();moduleTypesRS.beforeFirst();branchRS.beforeFirst();
				try {
					accValCtlr.chkNewAcctDep(accountMasterRS,moduleTypesRS,branchRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				
				//call chkAccMatforPreMat(moduleTypesRS,accountMasterRS,branchRS,userId)
				accountMasterRS.beforeFirst();moduleTypesRS.beforeFirst();branchRS.beforeFirst();
				try {
					accValCtlr.chkAccMatforPreMat(moduleTypesRS,accountMasterRS,branchRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}
				//call chkAccMatForClosing(moduleTypesRS,accountMasterRS,branchRS,userId)
				accountMasterRS.beforeFirst();moduleTypesRS.beforeFirst();branchRS.beforeFirst();
				try {
					accValCtlr.chkAccMatForClosing(moduleTypesRS,accountMasterRS,branchRS,userId);
				}catch(AccountException e){
					strMessage = e.strMessage;
					strExceptionCodes = e.strExceptionCodes;
					messages.put("Exception"+count,strMessage);
					codes.put("ExceptionCode"+count,strExceptionCodes);
					count++;
				}catch(Warning w){
					strMessage = w.strMessage;
					messages.put("Warning"+count,strMessage);
					codes.put("WarningCode"+count,"");
					count++;
				}catch(Exception ee){throw new EJBException(ee.getMessage());}			 
								
				// The positions are fixed: 0 holds the messages, 1 holds the codes and 2 holds the
				// last index. Callers read the list by position.
				returnValue.add(0,messages);
				returnValue.add(1,codes);
				// The JSP reads this index as the last key number, so it loops 0 to count-1 and
				// looks up both the Exception and Warning prefix for each number. With no messages
				// at all the index is -1.
				returnValue.add(2,new Integer(count-1));	
				
				return returnValue;
		  }catch(SQLException ce){
				// Only the message is kept when this is rethrown. The SQL state, vendor code and
				// cause are not carried over.
				throw new SQLException(ce.getMessage());
		    }	
			finally{
						// This only drops the local references; the rowsets are not closed here.
						bankRS=null;branchRS=null;moduleTypesRS=null;schemeRS=null;accountMasterRS=null;accountMinorsRS=null;
					}
		}


  public ArrayList getClearingSrNoInfo(long lngClrSrNo,String strClrType,long lngScheduleNo, String strBank,String strBranch)throws Exception {
    ArrayList vecParam = new ArrayList();
    String strMessage="";
    DataCtlr dataCtlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    try{
      String strSQL = "select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, " +
          " a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.Drawername, a.Payeename," +
          " a.InstrumentAmount, a.owclngstatus from OWInstruments a, bankmaster b, branchmaster c" +
          " where clearingsrlno = "+lngClrSrNo+ " and scheduleno ="+lngScheduleNo+" and clearingtype= "+"'"+sqlText(strClrType)+"'"+
          " and a.instrumentbranch = c.branch and a.instrumentbank = b.bank and " +
          " c.bank = b.bank and a.bank="+"'"+sqlText(strBank)+"'"+" and a.branch="+"'"+sqlText(strBranch)+"'"+" ";
    RowSet rowSetInstrument = null;
    RowSet rowSetPayInSlips = null;
    double dblInstTotal=0;
    double dblPayInSlipTotal=0;
    try{
      rowSetInstrument = dataCtlr.getRowSet(strSQL);
      rowSetInstrument.beforeFirst();
      if(!rowSetInstrument.next())
        throw new EJBException("Invalid Data Entered: "+ lngClrSrNo);
      rowSetInstrument.beforeFirst();
      ArrayList vecInstrInfo = new ArrayList();
      ArrayList vecPaySlipInfo = new ArrayList();
      rowSetInstrument.beforeFirst();
      long lngBatchNo=0;
      long lngRowCount=0;
      boolean blnFound = false;
      rowSetInstrument.next();
      lngBatchNo=rowSetInstrument.getLong("batchno");
      String strSecondgrid ="select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, a.instrumentbank, b.bankname, " +
          " a.instrumentbranch, c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus, a.CLEARINGSRLNO from " +
          "   OWInstruments a, bankmaster b, branchmaster c where  scheduleno =" +lngScheduleNo+
          " and clearingtype= "+"'"+sqlText(strClrType)+"'"+ " and batchno="+ lngBatchNo +
          " and a.instrumentbranch = c.branch and a.instrumentbank = b.bank and c.bank = b.bank and a.bank="+"'"+sqlText(strBank)+"'"+" and a.branch="+"'"+sqlText(strBranch)+"'"+" ";
      rowSetInstrument = dataCtlr.getRowSet(strSecondgrid);
      rowSetInstrument.beforeFirst();
      while(rowSetInstrument.next()){  blnFound=true; break;  }
      if(!blnFound)   throw new EJBException("Invalid Data Entered : "+ strClrType);
      rowSetInstrument.beforeFirst();
      if(blnFound){
        while(rowSetInstrument.next()){
          lngBatchNo= rowSetInstrument.getLong(1);
          String strInstrType=rowSetInstrument.getString(2);
          Date dtInstrDate = rowSetInstrument.getDate(3);
          long lngInstrNo= rowSetInstrument.getLong(4);
          String strIBank= rowSetInstrument.getString(5);
          String strBankName=rowSetInstrument.getString(6);
          String strIBranch = rowSetInstrument.getString(7);
          String strBranchName = rowSetInstrument.getString(8);
          String strDrwrName = rowSetInstrument.getString(9);
          String strPayeeName = rowSetInstrument.getString(10);
          double dblInstrAmt = rowSetInstrument.getDouble(11);
          String strOWClngStatus= rowSetInstrument.getString(12);
          long lngClrgSrNo = rowSetInstrument.getLong(13);
          if(strOWClngStatus.equalsIgnoreCase("A"))
            throw new EJBException("This Batch is Already Authorised,You can not Modifiy");
          Hashtable hshRecord=new Hashtable();
          hshRecord.put("lngBatchNo", new Long(lngBatchNo));
          hshRecord.put("strInstrType", strInstrType);
          hshRecord.put("dtInstrDate", dtInstrDate);
          hshRecord.put("lngInstrNo", new Long(lngInstrNo));
          hshRecord.put("strIBank", strIBank);
          hshRecord.put("strBankName", strBankName);
          hshRecord.put("strIBranch", strIBranch);
          hshRecord.put("strBranchName", strBranchName);
          hshRecord.put("strDrwrName",strDrwrName);
          hshRecord.put("strPayeeName",strPayeeName);
          hshRecord.put("dblInstrAmt", new Double(dblInstrAmt));
          hshRecord.put("strOWClngStatus",strOWClngStatus);

          hshRecord.put("lngClrgSrNo",new Long(lngClrgSrNo));
          dblInstTotal += dblInstrAmt;
          vecInstrInfo.add(hshRecord);
        }

        blnFound = false;
        String strThirdgrid = "SELECT DISTINCT a.MODULE, b.description, b.ProductType, "+
                " a.scheme, c.name, a.accountno, a.PayInSlipAmount"+
                " FROM owpayinslips a, moduleTypes b,  schemedefinitions c"+
                " WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE"+
                " AND A.BANK="+"'"+sqlText(strBank)+"'"+" AND A.BANK=B.BANK AND A.BANK=C.BANK"+
                " AND A.branch="+"'"+sqlText(strBranch)+"'"+" AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH )"+
                " AND OwClngStatus= 'E' AND batchno="+lngBatchNo+" AND ScheduleNo="+lngScheduleNo+
                " AND ClearingType = '"+sqlText(strClrType)+"'";
        rowSetPayInSlips = dataCtlr.getRowSet(strThirdgrid);
        rowSetPayInSlips.beforeFirst();
        while(rowSetPayInSlips.next()){    blnFound = true;       break;
        }
        rowSetPayInSlips.beforeFirst();
        if(blnFound){
          rowSetPayInSlips.beforeFirst();
          while(rowSetPayInSlips.next()){
            if(rowSetPayInSlips.getString("ProductType").equalsIgnoreCase("OT")){
              String strOTSQL =
                  "SELECT DISTINCT a.MODULE, b.description, a.scheme, c.name, a.accountno, "+
                  " d.DESCRIPTION, a.PayInSlipAmount,a.RemoteBranch "+
                  " FROM owpayinslips a, moduleTypes b,  schemedefinitions c, generalledger d"+
                  " WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE"+
                  " AND a.scheme = d.scheme AND a.MODULE = d.MODULE  AND a.accountno = d.accountno"+
                  " AND A.BANK="+"'"+sqlText(strBank)+"'"+" AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK"+
                  " AND A.branch="+"'"+sqlText(strBranch)+"'"+" AND (A.RemoteBranch=D.BRANCH or A.Branch=D.BRANCH  )"+
                  " AND (A.RemoteBranch=C.BRANCH  or A.Branch=C.BRANCH )"+
                  " AND OwClngStatus= 'E' AND batchno="+lngBatchNo+" AND ScheduleNo="+lngScheduleNo+
                  " AND ClearingType = '"+sqlText(strClrType)+"'"+
                  " AND a.accountno='"+sqlText(rowSetPayInSlips.getString("accountno"))+"'"+
                  " AND a.MODULE='"+sqlText(rowSetPayInSlips.getString("MODULE"))+"' AND a.scheme='"+
                  sqlText(rowSetPayInSlips.getString("scheme"))+"' and a.PayInSlipAmount="+
                  rowSetPayInSlips.getDouble("PayInSlipAmount");
              RowSet rowSetSlipDetails = dataCtlr.getRowSet(strOTSQL);
              rowSetSlipDetails.beforeFirst();
              boolean blnExists=false;
              if(!rowSetSlipDetails.next())
                strMessage = "Pay in Slip not available for batch no - "+lngBatchNo;
              else{
                blnExists=true;
                strMessage ="";
              }
              rowSetSlipDetails.beforeFirst();
              if(blnExists){
                rowSetSlipDetails.beforeFirst();
                while(rowSetSlipDetails.next()){
                  if(rowSetSlipDetails.getString("Module").equalsIgnoreCase(rowSetPayInSlips.getString("Module"))){
                    String strModule = rowSetSlipDetails.getString(1);
                    String strModTypDesc = rowSetSlipDetails.getString(2);
                    String strScheme = rowSetSlipDetails.getString(3);
                    String strSchName = rowSetSlipDetails.getString(4);
                    String strAccountNo = rowSetSlipDetails.getString(5);
                    String strName = rowSetSlipDetails.getString(6);
                    double dblPaySlipAmt = rowSetSlipDetails.getDouble(7);
                    String strRemoteBranch = rowSetSlipDetails.getString(8);
                    // General ledger accounts carry no balances here, so these stay zero
                    double dblLclLdgrBal = 0;
                    double dblLklAvailBal = 0;
                    double dblLocalFlt = 0;
                    double dblTotalFlt = 0;
                    double dblDrawPwr = 0;
                    double dbllmt = 0;
                    double dblShadowCredit = 0;
                    double dblShadowDebit = 0;

                    Hashtable hshPaySlipInfo=new Hashtable();
                    hshPaySlipInfo.put("strModule",strModule);
                    hshPaySlipInfo.put("strModTypDesc",strModTypDesc);
                    hshPaySlipInfo.put("strScheme",strScheme);
                    hshPaySlipInfo.put("strSchName",strSchName);
                    hshPaySlipInfo.put("strAccountNo",strAccountNo);
                    hshPaySlipInfo.put("strName",strName);
                    hshPaySlipInfo.put("dblPaySlipAmt",new Double(dblPaySlipAmt));
                    hshPaySlipInfo.put("dblLclLdgrBal",new Double(dblLclLdgrBal));
                    hshPaySlipInfo.put("dblLklAvailBal",new Double(dblLklAvailBal));
                    hshPaySlipInfo.put("dblLclFloat",new Double(dblLocalFlt));
                    hshPaySlipInfo.put("dblTotalFloat",new Double(dblTotalFlt));
                    hshPaySlipInfo.put("dblDrwngPwr",new Double(dblDrawPwr));
                    hshPaySlipInfo.put("dblLimit",new Double(dbllmt));
                    hshPaySlipInfo.put("dblShadowCredit",new Double(dblShadowCredit));
                    hshPaySlipInfo.put("dblShadowDebit",new Double(dblShadowDebit));
                    hshPaySlipInfo.put("strRemoteBranch",strRemoteBranch);
                    dblPayInSlipTotal += dblPaySlipAmt;
                    System.out.println(" 3242   OT :strAccountNo= "+strAccountNo+"  : dblPaySlipAmt="+dblPaySlipAmt);
                    vecPaySlipInfo.add(hshPaySlipInfo);
                  }
                }
              }
            }
            else {
              String strSQL1= "select   DISTINCT  a.module, b.description, a.scheme, c.name, a.accountno, "+
                  " d.nameshort, a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  d.localfloat, "+
                  " d.totalfloat, d.drawingpower, d.LIMITSANCTIONED, d.SHADOWBALCREDIT, d.SHADOWBALDEBIT,a.RemoteBranch"+
                  " from owpayinslips a, moduleTypes b,  schemedefinitions c, accountmaster d"+
                  " where a.module = b.module  and a.scheme = c.scheme  and a.module = c.module and a.scheme = d.scheme "+
                  " and a.module = d.module  and a.accountno = d.accountno AND A.BANK="+"'"+sqlText(strBank)+"'"+
                  " AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK"+
                  " AND A.branch="+"'"+sqlText(strBranch)+"'"+" AND ( A.RemoteBranch=D.BRANCH or A.Branch=D.BRANCH )"+
                  " AND  (A.RemoteBranch=C.BRANCH or A.Branch=C.BRANCH )"+
                  " and OwClngStatus= 'E' and batchno="+lngBatchNo+" and ScheduleNo="+lngScheduleNo+
                  " and ClearingType = '"+sqlText(strClrType)+"'"+
                  " AND a.accountno='"+sqlText(rowSetPayInSlips.getString("accountno"))+"'"+
                  " AND a.MODULE='"+sqlText(rowSetPayInSlips.getString("MODULE"))+"' AND a.scheme='"+
                  sqlText(rowSetPayInSlips.getString("scheme"))+"' and a.PayInSlipAmount="+
                  rowSetPayInSlips.getDouble("PayInSlipAmount");
              RowSet rowSetSlipDetails = dataCtlr.getRowSet(strSQL1);
              rowSetSlipDetails.beforeFirst();
              boolean blnExists=false;

              if(!rowSetSlipDetails.next())
                strMessage= "Pay in Slip not available for batch no - "+lngBatchNo;
              else{
                blnExists=true;
                strMessage ="";
              }
              rowSetSlipDetails.beforeFirst();
              if(blnExists){
                rowSetSlipDetails.beforeFirst();
                while(rowSetSlipDetails.next()){
                  String strModule = rowSetSlipDetails.getString(1);
                  String strModTypDesc = rowSetSlipDetails.getString(2);
                  String strScheme = rowSetSlipDetails.getString(3);
                  String strSchName = rowSetSlipDetails.getString(4);
                  String strAccountNo = rowSetSlipDetails.getString(5);
                  String strName = rowSetSlipDetails.getString(6);
                  double dblPaySlipAmt = rowSetSlipDetails.getDouble(7);
                  double dblLclLdgrBal = rowSetSlipDetails.getDouble(8);
                  double dblLklAvailBal = rowSetSlipDetails.getDouble(9);
                  double dblLocalFlt = rowSetSlipDetails.getDouble(10);
                  double dblTotalFlt = rowSetSlipDetails.getDouble(11);
                  double dblDrawPwr = rowSetSlipDetails.getDouble(12);
                  double dbllmt = rowSetSlipDetails.getDouble(13);
                  double dblShadowCredit = rowSetSlipDetails.getDouble(14);
                  double dblShadowDebit = rowSetSlipDetails.getDouble(15);
                  String strRemoteBranch = rowSetSlipDetails.getString(16);

                  Hashtable hshPaySlipInfo=new Hashtable();
                  hshPaySlipInfo.put("strModule",strModule);
                  hshPaySlipInfo.put("strModTypDesc",strModTypDesc);
                  hshPaySlipInfo.put("strScheme",strScheme);
                  hshPaySlipInfo.put("strSchName",strSchName);
                  hshPaySlipInfo.put("strAccountNo",strAccountNo);
                  hshPaySlipInfo.put("strName",strName);
                  hshPaySlipInfo.put("dblPaySlipAmt",new Double(dblPaySlipAmt));
                  hshPaySlipInfo.put("dblLclLdgrBal",new Double(dblLclLdgrBal));
                  hshPaySlipInfo.put("dblLklAvailBal",new Double(dblLklAvailBal));
                  hshPaySlipInfo.put("dblLclFloat",new Double(dblLocalFlt));
                  hshPaySlipInfo.put("dblTotalFloat",new Double(dblTotalFlt));
                  hshPaySlipInfo.put("dblDrwngPwr",new Double(dblDrawPwr));
                  hshPaySlipInfo.put("dblLimit",new Double(dbllmt));
                  hshPaySlipInfo.put("dblShadowCredit",new Double(dblShadowCredit));
                  hshPaySlipInfo.put("dblShadowDebit",new Double(dblShadowDebit));
                  hshPaySlipInfo.put("strRemoteBranch",strRemoteBranch);
                  dblPayInSlipTotal += dblPaySlipAmt;
                  System.out.println(" 3337 :strAccountNo= "+strAccountNo+"  : dblPaySlipAmt="+dblPaySlipAmt);
                  vecPaySlipInfo.add(hshPaySlipInfo);
                }
              }
            }
          }
        }
      }
      vecParam.add(vecInstrInfo);
      vecParam.add(vecPaySlipInfo);
      vecParam.add(strMessage);
      vecParam.add(new Double(dblInstTotal));
      vecParam.add(new Double(dblPayInSlipTotal));
    }catch(Exception e){
      rowSetInstrument = null;
      rowSetPayInSlips = null;
      throw new Exception(e.getMessage());
    }
    }
    finally{
      dataCtlr=null;
    }
    return vecParam;
  }

/*
 * OutClearCtlrEJB  is the controller for  all out-clearing  instruments. Its
 * main functions are to authorize and reject instruments already entered  and
 * to select  instruments for the batch, schedule,  trial etc etc.  Also, all
 * additions, modifications etc are done using  this EJB. When an  Out-Clear
 * instrument record is created, authorized,
 * or when a snapshot is fetched for display, the requisite objects are
 * retrieved using this controller.
 */

    /**
     * Doubles single quotes so that a value can stand inside a quoted SQL literal.
     */
    private static String quote(String value) {
        return value == null ? null : value.replace("'", "''");
    }
    /**
     * <p><code>getClearingSrNoInfoForAuth</code>
     * This function is for use while instruments are being authorised.
     * For a given clearing serial no, this function returns the
     * instruments of the batch holding that serial no, the pay-in slips
     * of that batch, a pay-in slip message and the total instrument and
     * pay-in slip amounts. It is upto the caller
     * to eliminate the ones  not desired.
     * @param clearingSrlNo, clearingType, scheduleNo, bank, branch
     * @exception Exception if  execution encounters any exception.
     * @return ArrayList
     */

    public ArrayList getClearingSrNoInfoForAuth(long clearingSrlNo, String clearingType, long scheduleNo,
                                                String bank, String branch) throws Exception {
        DataCtlr DMCM = null;
        RowSet RS, rs, rsbtchds = null;
        ArrayList vec = new ArrayList();
        String payInSlipMessg = "";
        int recordOK = 0;
        DMCM = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();


        try {
            String theQuery = "select a.batchno, a.instrumenttype, " +
                    "a.instrumentdate, a.instrumentNo, " +
                    "a.instrumentbank, b.bankname, a.instrumentbranch, " +
                    "c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus from " +
                    "OWInstruments a, bankmaster b, branchmaster c " +
                    "where clearingsrlno = " + clearingSrlNo + " and " +
                    "scheduleno =" + scheduleNo +
                    " and clearingtype= '" + quote(clearingType) + "' and a.instrumentbranch = c.branch " +
                    "and a.instrumentbank = b.bank and c.bank = b.bank and a.bank='" + quote(bank) +
                    "' and a.branch='" + quote(branch) + "' and OwClngStatus!='A'";


            RS = DMCM.getRowSet(theQuery);
            RS.beforeFirst();

            if (!(RS.next())) {
                throw new EJBException("Invalid Data Entered: " + clearingSrlNo);
            }
            RS.beforeFirst();

            ArrayList instrVector = new ArrayList();
            ArrayList payVector = new ArrayList();
            RS.beforeFirst();
            rs = null;

            long batchNo = 0;
            double totalInstrAmt;

            RS.next();
            batchNo = RS.getLong("batchno");
            System.out.println("\n***************Batch Number : " + batchNo);

            theQuery = "select a.batchno, a.instrumenttype, " +
                    "a.instrumentdate, a.instrumentNo, " +
                    "a.instrumentbank, b.bankname, a.instrumentbranch, " +
                    "c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus, a.CLEARINGSRLNO from " +
                    "OWInstruments a, bankmaster b, branchmaster c " +
                    "where scheduleno =" + scheduleNo +
                    " and clearingtype= '" + quote(clearingType) + "' and batchno=" + batchNo +
                    " and a.instrumentbranch = c.branch " +
                    "and a.instrumentbank = b.bank and c.bank = b.bank and a.bank='" + quote(bank) +
                    "' and a.branch='" + quote(branch) + "' ";


            RS = DMCM.getRowSet(theQuery);
            RS.beforeFirst();

            if (!(RS.next())) {
                throw new EJBException("Invalid Data Entered : " + clearingType);
            }
            recordOK = 1;
            RS.beforeFirst();

            totalInstrAmt = 0.0;

            if (recordOK != 0) {
                while (RS.next()) {

                    batchNo = RS.getLong(1);
                    double instrAmt = RS.getDouble(11);


                    if (RS.getString(12).equalsIgnoreCase("A")) {

                        throw new EJBException("This Batch is Already Authorised,You can not Modifiy");
                    }
                    totalInstrAmt += instrAmt;


                }
                instrVector.add(RS);
            }
            System.out.println("********Total Instrument Amount : " + totalInstrAmt);

            theQuery = "SELECT DISTINCT a.MODULE, b.description, b.ProductType, a.scheme, c.name, " +
                    "a.accountno, a.PayInSlipAmount FROM owpayinslips a, " +
                    "moduleTypes b,  schemedefinitions c " +
                    "WHERE a.MODULE = b.MODULE " +
                    " AND a.scheme = c.scheme " +
                    " AND a.MODULE = c.MODULE " +
                    "AND A.BANK='" + quote(bank) + "' " +
                    "AND A.BANK=B.BANK " +
                    "AND A.BANK=C.BANK " +
                    "AND A.branch='" + quote(branch) + "' " +
                    "AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH  ) " +
                    "AND OwClngStatus= 'E' AND batchno=" + batchNo +
                    " AND ScheduleNo=" + scheduleNo + " AND ClearingType = '" +
                    quote(clearingType) + "'";

            rs = DMCM.getRowSet(theQuery);
            rs.beforeFirst();
            boolean recOK = false;
            if (rs.next()) {
                recOK = true;
            }
            rs.beforeFirst();

            double totalPaySlipAmt = 0;
            if (recOK != false) {

                rs.beforeFirst();
                while (rs.next()) {
                    rsbtchds = null;

                    if (rs.getString("ProductType").equalsIgnoreCase("OT")) {
                        theQuery = "SELECT DISTINCT a.MODULE, b.description, a.scheme, c.name, " +
                                "a.accountno, d.DESCRIPTION, a.PayInSlipAmount,a.REMOTEBRANCH,b.producttype,c.Cashreceiptallowed " +
                                ",a.Accountisn " +
                                "FROM " +
                                "owpayinslips a, " +
                                "moduleTypes b,  schemedefinitions c, generalledger d " +
                                "WHERE a.MODULE = b.MODULE " +
                                " AND a.scheme = c.scheme " +
                                " AND a.MODULE = c.MODULE " +
                                "AND a.scheme = d.scheme " +
                                "AND a.MODULE = d.MODULE  " +
                                "AND a.accountno = d.accountno " +
                                "AND A.BANK='" + quote(bank) + "' " +
                                "AND A.BANK=D.BANK " +
                                "AND A.BANK=B.BANK " +
                                "AND A.BANK=C.BANK " +
                                "AND A.branch='" + quote(branch) + "' " +
                                "AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH ) " +
                                "AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH ) " +
                                "AND OwClngStatus= 'E' AND batchno=" + batchNo +
                                " AND ScheduleNo=" + scheduleNo + " AND ClearingType = '" +
                                quote(clearingType) + "'" +
                                " AND a.accountno='" + quote(rs.getString("accountno")) + "'" +
                                " AND a.MODULE='" + quote(rs.getString("MODULE")) + "'" +
                                " AND a.scheme='" + quote(rs.getString("scheme")) + "'" +
                                " and a.PayInSlipAmount=" + rs.getDouble("PayInSlipAmount");


                        rsbtchds = DMCM.getRowSet(theQuery);
                        rsbtchds.beforeFirst();
                        boolean recOK3 = false;
                        if (!rsbtchds.next()) {
                            recOK3 = false;
                            payInSlipMessg = "Pay in Slip not available for batch no - " + batchNo;
                        } else {
                            recOK3 = true;
                            payInSlipMessg = "";
                        }
                        rsbtchds.beforeFirst();

                        if (recOK3 != false) {


                            rsbtchds.beforeFirst();
                            while (rsbtchds.next()) {
                                if (rsbtchds.getString("Module").equalsIgnoreCase(rs.getString("Module"))) {
                                    totalPaySlipAmt = totalPaySlipAmt + rsbtchds.getDouble(7);
                                }
                            }
                            payVector.add(rsbtchds);

                        }
                    } else {

                        theQuery = "select   DISTINCT a.module, b.description, a.scheme, c.name, " +
                                "a.accountno,d.Accountisn, d.nameshort, a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  " +
                                "d.localfloat, d.totalfloat, d.drawingpower, d.LIMITSANCTIONED, d.SHADOWBALCREDIT, d.SHADOWBALDEBIT," +
                                "a.RemoteBranch,b.producttype,c.Cashreceiptallowed,d.Opendate " +
                                "from owpayinslips a, moduleTypes b, " +
                                " schemedefinitions c, accountmaster d " +
                                "where a.module = b.module " +
                                " and a.scheme = c.scheme " +
                                " and a.module = c.module " +
                                "and a.scheme = d.scheme " +
                                "and a.module = d.module  " +
                                "and a.accountno = d.accountno " +
                                "AND A.BANK='" + quote(bank) + "' " +
                                "AND A.BANK=D.BANK " +
                                "AND A.BANK=B.BANK " +
                                "AND A.BANK=C.BANK " +
                                "AND A.branch='" + quote(branch) + "' " +
                                "AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH ) " +
                                "AND (A.RemoteBranch=C.BRANCH or A.Branch=C.BRANCH ) " +
                                "and OwClngStatus= 'E' " +
                                "and batchno=" + batchNo + " and ScheduleNo=" + scheduleNo +
                                " and ClearingType = '" + quote(clearingType) + "'" +
                                " AND a.accountno='" + quote(rs.getString("accountno")) + "'" +
                                " AND a.MODULE='" + quote(rs.getString("MODULE")) + "'" +
                                " AND a.scheme='" + quote(rs.getString("scheme")) + "'" +
                                " and a.PayInSlipAmount=" + rs.getDouble("PayInSlipAmount");


                        rsbtchds = DMCM.getRowSet(theQuery);
                        rsbtchds.beforeFirst();
                        boolean recOK2 = false;
                        if (!rsbtchds.next()) {
                            recOK2 = false;
                            payInSlipMessg = "Pay in Slip not available for batch no - " + batchNo;
                        } else {
                            recOK2 = true;
                            payInSlipMessg = "";
                        }
                        rsbtchds.beforeFirst();

                        if (recOK2 != false) {


                            rsbtchds.beforeFirst();
                            while (rsbtchds.next()) {

                                totalPaySlipAmt = totalPaySlipAmt + rsbtchds.getDouble(8);
                            }
                            payVector.add(rsbtchds);

                        }
                    }
                }
            }
            System.out.println("********Total Pay In Slip Amount : " + totalPaySlipAmt);
            vec.add(instrVector);
            vec.add(payVector);
            vec.add(payInSlipMessg);
            vec.add(new Double(totalInstrAmt));
            vec.add(new Double(totalPaySlipAmt));
            instrVector = null;
            payVector = null;


            return vec;

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            rsbtchds = null;
            rs = null;
        }
    }

    /**
     * <p><code>getBatchNos</code>
     *  This function  for authorize  instruments  returns  a  list  of  all
     * batch nos. having at least one record in an un-authorized state (i.e.
     * having status='E') for the associated schedule_no. It is used when
     * instruments are to be authorised based on Batch No
     * @param clearingType, scheduleNo, bank, branch
     * @exception Exception if  execution encounters any exception.
     * @return Vector
     */
    public Vector getBatchNos(String clearingType, long scheduleNo,
                              String bank, String branch) throws Exception {
        DataCtlr DMCM = null;
        RowSet rs = null;
        DMCM = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector results = new Vector();

        try {

            String theQuery = "Select BatchNo from OwInstruments where " +
                    "ClearingType= '" + quote(clearingType) + "' and ScheduleNo= " + scheduleNo +
                    " and OwClngStatus= 'E' and bank='" + quote(bank) + "' and branch='" + quote(branch) +
                    "' group by BatchNo";
            rs = DMCM.getRowSet(theQuery);
            rs.beforeFirst();
            if (!(rs.next())) {
                throw new EJBException("BatchNo not found in owinstruments for ClearingType: " + clearingType);
            }
            rs.beforeFirst();
            while (rs.next()) {
                results.addElement(new Long(rs.getLong(1)));
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            rs = null;
        }
        return results;
    }

    /**
     * <p><code>getBatchNoInfo</code>
     * For a given  clearing  type,  schedule_no and BatchNo,  this function
     * returns the list of instruments having that Batch No, together with
     * the pay-in slips of that batch. This function
     * is used during authorisation when instruments are to be authorised
     * on the  basis of the Batch No.
     * @param clearingType,scheduleNo,bank,branch,batchNo
     * @exception Exception if  execution encounters any exception.
     * @return ArrayList
     */

    public ArrayList getBatchNoInfo(String clearingType, long scheduleNo,
                                    String bank, String branch, long batchNo) throws Exception {
        ArrayList vec = new ArrayList();
        RowSet rsInstr = null;
        RowSet rsPaySlip = null;
        Hashtable payHash = null;
        Hashtable instrHash = null;
        DataCtlr DMCM = null;
        DMCM = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String paySlipMessg = "";

        try {
            //  getting query string for authorize instruments
            String theQuery = "select a.clearingSrlNo, a.instrumenttype, " +
                    "a.instrumentdate, a.instrumentNo, " +
                    "a.bank, b.bankname, a.branch, " +
                    "c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus from " +
                    "OWInstruments a, bankmaster b, branchmaster c " +
                    "where scheduleno=" + scheduleNo + " and clearingtype= '" +
                    quote(clearingType) + "' and a.branch= c.branch " +
                    "and a.bank= b.bank and c.bank= b.bank and a.bank='" + quote(bank) + "'" +
                    " and a.branch='" + quote(branch) + "' and a.batchno=" + batchNo +
                    " ";

//getting data for  authorize instruments
            rsInstr = DMCM.getRowSet(theQuery);
            rsInstr.beforeFirst();

            if (!(rsInstr.next())) {
                throw new EJBException("Records Not present for selected Batch:\t\t" + batchNo);
            }

            rsInstr.beforeFirst();


            ArrayList instrVector = new ArrayList();
            ArrayList payVector = new ArrayList();

            while (rsInstr.next()) {
                long clearingSrlNo = rsInstr.getLong(1);
                String instrType = rsInstr.getString(2);
                Date instrDate = rsInstr.getDate(3);
                long instrNo = rsInstr.getLong(4);
                String bank1 = rsInstr.getString(5);
                String bankName = rsInstr.getString(6);
                String branch1 = rsInstr.getString(7);
                String branchName = rsInstr.getString(8);
                String drwngName = rsInstr.getString(9);
                String payeeName = rsInstr.getString(10);
                double InstrumentAmount = rsInstr.getDouble(11);
                String owClngStatus = rsInstr.getString(12);

                if (owClngStatus.equalsIgnoreCase("A")) {

                    throw new EJBException("This Batch is Already Authorised,You can not Modifiy");
                }
                instrHash = new Hashtable();

                instrHash.put("lngClrngSrlNo", new Long(clearingSrlNo));
                instrHash.put("strInstrType", instrType);
                instrHash.put("dtInstrDate", instrDate);
                instrHash.put("lngInstrNo", new Long(instrNo));
                instrHash.put("strBank", bank1);
                instrHash.put("strBankName", bankName);
                instrHash.put("strBranch", branch1);
                instrHash.put("strBranchName", branchName);
                instrHash.put("strDrwrName", drwngName);
                instrHash.put("strPayeeName", payeeName);
                instrHash.put("dblInstrAmt", new Double(InstrumentAmount));
                instrHash.put("strOWClngStatus", owClngStatus);
                instrHash.put("lngBatchNo", new Long(batchNo));

                instrVector.add(instrHash);
            }

//getting query string for pay-in-slips for authorization
            theQuery = "select DISTINCT a.module, b.description, a.scheme, c.name, a.accountno, " +
                    "d.nameshort, a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  d.localfloat, " +
                    "d.totalfloat, d.drawingpower from owpayinslips a, moduleTypes b, " +
                    " schemedefinitions c, accountmaster d " +
                    "where a.module = b.module " +
                    " and a.scheme = c.scheme " +
                    " and a.module = c.module " +
                    "and a.scheme = d.scheme " +
                    "and a.module = d.module  " +
                    "and a.accountno = d.accountno " +
                    "AND A.BANK='" + quote(bank) + "' " +
                    "AND A.BANK=D.BANK " +
                    "AND A.BANK=B.BANK " +
                    "AND A.BANK=C.BANK " +
                    "AND A.branch='" + quote(branch) + "' " +
                    "AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH ) " +
                    "AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH )" +
                    "and a.batchno=" + batchNo + " and ScheduleNo=" + scheduleNo +
                    " and ClearingType = '" + quote(clearingType) + "'";
//getting data for  pay-in-slips for authorization
            rsPaySlip = DMCM.getRowSet(theQuery);

//if no resultset found, keep a message for the caller
            rsPaySlip.beforeFirst();
            if (!(rsPaySlip.next())) {
                paySlipMessg = "Pay in Slip not available.";
            }

            rsPaySlip.beforeFirst();

            while (rsPaySlip.next()) {
                String module = rsPaySlip.getString(1);
                String modTypDesc = rsPaySlip.getString(2);
                String scheme = rsPaySlip.getString(3);
                String schName = rsPaySlip.getString(4);
                String accNo = rsPaySlip.getString(5);
                String name = rsPaySlip.getString(6);
                double paySlipAmt = rsPaySlip.getDouble(7);
                double lclLedgerBal = rsPaySlip.getDouble(8);
                double LklAvailBal = rsPaySlip.getDouble(9);
                double lclFloat = rsPaySlip.getDouble(10);
                double totalFloat = rsPaySlip.getDouble(11);
                double drwngPwr = rsPaySlip.getDouble(12);

                payHash = new Hashtable();

                payHash.put("strModule", module);
                payHash.put("strModTypDesc", modTypDesc);
                payHash.put("strScheme", scheme);
                payHash.put("strSchName", schName);
                payHash.put("strAccountNo", accNo);
                payHash.put("strName", name);
                payHash.put("dblPaySlipAmt", new Double(paySlipAmt));
                payHash.put("dblLclLdgrBal", new Double(lclLedgerBal));
                payHash.put("dblLklAvailBal", new Double(LklAvailBal));
                payHash.put("dblLclFloat", new Double(lclFloat));
                payHash.put("dblTotalFloat", new Double(totalFloat));
                payHash.put("dblDrwngPwr", new Double(drwngPwr));
                payHash.put("lngBatchNo", new Long(batchNo));

                payVector.add(payHash);
            }

            vec.add(instrVector);
            vec.add(payVector);
            vec.add(paySlipMessg);


        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            DMCM = null;
            rsPaySlip = null;
            rsInstr = null;
        }
        return vec;
    }

    /**
     * <p><code>updateModTrans</code>
     * This function updates the Data in DataCtlr.
     * It updates the record in OWInstruments and OWPayInSlips table.
     * @param  bank, branch, ArrayList, operatorId, clearingType, scheduleNo
     * @exception Exception if  execution encounters any exception.
     * @return void
     */

    public void updateModTrans(String bank, String branch, ArrayList vec, String operatorId,
                               String clearingType, long scheduleNo) throws Exception {

        DataCtlr DMCM = null;
        DMCM = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String theQuery = "";
        try {
            ArrayList instrVector = (ArrayList) vec.get(0);
            ArrayList payVector = (ArrayList) vec.get(1);
            Hashtable instrHash = null;
            Hashtable payHash = null;
        /**
         * Updates the modified data for modified records in OWInstruments
         * for the appropriate clearingType
         */
            for (int i = 0; i < instrVector.size(); i++) {
                instrHash = (Hashtable) instrVector.get(i);
                long batchNo = ((Long) instrHash.get("lngBatchNo")).longValue();
                String instrType = (String) instrHash.get("strInstrType");
                Date instrDate = (Date) instrHash.get("dtInstrDate");
                long instrNo = ((Long) instrHash.get("lngInstrNo")).longValue();
                String drwngName = (String) instrHash.get("strDrwrName");
                String payeeName = (String) instrHash.get("strPayeeName");
                double instrAmt = ((Double) instrHash.get("dblInstrAmt")).doubleValue();
                String owClngStatus = (String) instrHash.get("strOWClngStatus");
                long clearingSrlNo = ((Long) instrHash.get("lngClrgSrNo")).longValue();
                String strDate = dateFormat.format(instrDate);

//         query for updating data in OWInstruments
                theQuery = "update OWInstruments set InstrumentType= '" + quote(instrType) + "', InstrumentDate='"
                        + strDate + "', instrumentno=" + instrNo
                        + ", Bank= '" + quote(bank) + "', Branch='" + quote(branch) + "', DrawerName='"
                        + quote(drwngName) + "', PayeeName='" + quote(payeeName) + "' "
                        + ", InstrumentAmount=" + instrAmt + ", operatorid='" + quote(operatorId) + "'"
                        + " where clearingtype = '" + quote(clearingType) + "'"
                        + " and batchno = " + batchNo + " and clearingsrlno = " + clearingSrlNo
                        + "";

                int intUpCnt = DMCM.updateRecord(theQuery);
                if (intUpCnt == 0) {
                    throw new EJBException("OWInstruments not updated, intUpCnt1 \t-\t" + intUpCnt);
                }
            }
        /**
         * Queries for insertion/updation of modified/new data  for modified/new
         * records in OWPayInSlips for the appropriate scheduleNo and clearingType
         */
            for (int i = 0; i < payVector.size(); i++) {
                payHash = (Hashtable) payVector.get(i);

                String module = (String) payHash.get("strModule");
                String modTypDesc = (String) payHash.get("strModTypDesc");
                String scheme = (String) payHash.get("strScheme");
                String schName = (String) payHash.get("strSchName");
                String accNo = (String) payHash.get("strAccountNo");
                String name = (String) payHash.get("strName");
                double paySlipAmt = ((Double) payHash.get("dblPaySlipAmt")).doubleValue();
                double lclLdgrBal = ((Double) payHash.get("dblLclLdgrBal")).doubleValue();
                double lklAvailBal = ((Double) payHash.get("dblLklAvailBal")).doubleValue();
                double lclFloat = ((Double) payHash.get("dblLclFloat")).doubleValue();
                double totalFloat = ((Double) payHash.get("dblTotalFloat")).doubleValue();
                double drwngPwr = ((Double) payHash.get("dblDrwngPwr")).doubleValue();
                long batchNo = ((Long) payHash.get("lngBatchNo")).longValue();
                long accISN = ((Long) payHash.get("lngAccountIsn")).longValue();
                Date schDate = (Date) payHash.get("dtSchDate");
                String strDate = new SimpleDateFormat("dd-MMM-yyyy").format(schDate);
/**
 Query For insertion/updation of data in OWPayInSlips
 */

                theQuery = "update OWPayInSlips set Module ='" + quote(module) + "',"
                        + " Scheme ='" + quote(scheme) + "',"
                        + " AccountNo = '" + quote(accNo) + "', "
                        + " PayinSlipAmount = " + paySlipAmt +
                        "where scheduleno= " + scheduleNo + " and clearingtype = '"
                        + quote(clearingType) + "' and batchno = " + batchNo
                        + " and operatorid='" + quote(operatorId) + "'"
                        + " and AccountISN = " + accISN + "";

                int intUpCnt1 = DMCM.updateRecord(theQuery);
//            if record not present insert the values

                if (intUpCnt1 == 0) {
                    theQuery = "Insert Into OwPayInSlips(Bank, Branch,"
                            + " ClearingType, ScheduleDate, ScheduleNo, "
                            + " BatchNo, Module, Scheme, AccountNo, AccountISN, PayInSlipAmount, OwClngStatus, OperatorId)"
                            + " values ('" + quote(bank) + "','" + quote(branch) + "','" + quote(clearingType) + "', '" + strDate + "', "
                            + scheduleNo + "," + batchNo + ", '" + quote(module) + "','" + quote(scheme) + "', '" + quote(accNo)
                            + "', " + accISN + ", " + paySlipAmt + ",'" + "E" + "', '" + quote(operatorId)
                            + "')";
                    intUpCnt1 = DMCM.addNewRecord(theQuery);
                    if (intUpCnt1 == 0) {
                        throw new EJBException("Failed to insert records in OWPayInSlips");
                    }
                }
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            DMCM = null;
        }
    }

/*
* This Session Bean performs DB operations for outward clearing
* and returns results (or throws exceptions) to its caller
*/
   /**
	* Deletes records from OW Instruments table according to parameters specified in arraylist (i.e scheduleno, batchno,ClearingType)
	* @param alstInstrumentAccountNo ArrayList < DHash >  instrument list
	* @throws Exception Standard 'Catch All' Exception
   */
	public void deleteInstrument(ArrayList alstInstrumentAccountNo,String pbank, String pbranch) throws Exception
	{
	   DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
	   String strClearingType = "";
	   ArrayList lstQueries = new ArrayList();
	   ArrayList lstParams = new ArrayList();
	   for(int i=0;i<alstInstrumentAccountNo.size();i++)
	   {
		  DHash dhssBranchRow = (DHash)alstInstrumentAccountNo.get(i);
		  strClearingType = dhssBranchRow.getString ("strClearingType");
		  long lngScheduleNo = dhssBranchRow.getLong ("lngScheduleNo");
		  long lngBatchNo = dhssBranchRow.getLong ("lngBatchNo");
		  long lngClearingSrlNo = dhssBranchRow.getLong ("lngClearingSrlNo");
		  lstQueries.add("Delete from OWInstruments"+" where ClearingType = ?"+" and ScheduleNo = "+lngScheduleNo+" and BatchNo = "+lngBatchNo+" and ClearingSrlNo = "+lngClearingSrlNo+" and bank=? and branch=? ");
		  lstParams.add(Utils.convertToArrayList(new Object[] {strClearingType, pbank, pbranch}));
	   }			
		if (!lstQueries.isEmpty())
		{
		 int arrExeRes[]=datactlr.executeBatch(lstQueries, lstParams);
		 for(int i=0; i<arrExeRes.length;i++)
			{
			  if (arrExeRes[i] == 0)
			  {
				 throw new EJBException ("records not deleted from OwInstruments for ClearingType = '"+strClearingType+"'. ");  
			  }
		   }
		
		}
		lstQueries = null;
		datactlr = null;
	  
	}

   /**
	* Deletes records from OW Payinslips table according to parameters specified in arraylist (i.e scheduleno, batchno, ClearingType and accountisn)
	* @param alstInstrumentAccountNo ArrayList < DHash >  pay in accounts list
	* @throws Exception Standard 'Catch All' Exception
   */
   public void deletePayinslip(ArrayList alstInstrumentAccountNo,String pbank, String pbranch) throws Exception
   {
	DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
	ArrayList lstQueries = new ArrayList();
	ArrayList lstParams = new ArrayList();
	for(int i=0;i<alstInstrumentAccountNo.size();i++)
	{
	  DHash dhssBranchRow = (DHash)alstInstrumentAccountNo.get(i);
	  String strClearingType = dhssBranchRow.getString ("strClearingType");
	  long lngScheduleNo = dhssBranchRow.getLong ("lngScheduleNo");
	  long lngBatchNo = dhssBranchRow.getLong ("lngBatchNo");
	  long lngPayActISN = 0;
	  
	  String Query="Delete from OWPayInSlips"+" where ClearingType= ?"+" and ScheduleNo= "+lngScheduleNo+" and BatchNo= "+lngBatchNo+" and bank=? and branch=?";
	  
	  if(dhssBranchRow.containsKey("lngAccountIsn"))
	  {
		lngPayActISN = dhssBranchRow.getLong ("lngAccountIsn");
		// restrict the delete to the given account ISN
		Query = new StringBuffer("Delete from OWPayInSlips")
				.append(" where ClearingType= ?")
				.append(" and ScheduleNo= ").append(lngScheduleNo)
				.append(" and BatchNo= ").append(lngBatchNo)
				.append(" and bank=? and branch=?")
				.append(" and AccountISN= ").append(lngPayActISN).append("").toString();
	  } //end if(dhssBranchRow.containsKey("lngAccountIsn"))
	  lstQueries.add(Query);
	  lstParams.add(Utils.convertToArrayList(new Object[] {strClearingType, pbank, pbranch}));
    }//End for
	
	if (!lstQueries.isEmpty())
	{
		int arrExeRes[]  = datactlr.executeBatch(lstQueries, lstParams);
		for(int i=0; i<arrExeRes.length;i++)
		{
			if (arrExeRes[i] == 0)
			{
				throw new EJBException (" Records Not Deleted From Owpayinslips. ");
			}
	    }			
	}
	lstQueries = null;
	datactlr = null;  
   }


	/**
	* Returns a hashtable containing Reg. Data
	* @param pstrBankCode String bank code
	* @param pstrBranchCode String branch code
	* @param pstrClearingType String clearing type
	* @param plngSchNo long schedule no.
	* @throws Exception Standard 'Catch All' Exception
	*/
	public Hashtable getRegScheduleNoDetails(String pstrBankCode,String pstrBranchCode,String pstrClearingType,long plngSchNo) throws Exception
	{
		Hashtable htbResults = null;
		ArrayList arrListPayAccount = null;//contains RowSets of the pay in accounts
		DHash dhssPayAccData = null;
		  
		DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
		//validates the schedule status
		ValidatorCtlr valc=((ValidatorCtlrHome) EJBHomeCache.getHome ("ValidatorCtlr")).create();
		
		try
		{
			String strQuery = new StringBuffer()
								.append("select a.scheduledate, a.schedulestatus, a.clearingtype, b.DESCRIPTION from owschedules a, clearingtypecodes b where a.scheduleno = ")
								.append(plngSchNo).append(" and  a.ClearingType = ?")
								.append("  and a.ClearingType = b.ClearingType and a.bank=? and a.branch=? and a.bank=b.bank and a.branch=b.branch").toString();
			ArrayList alstBankBranch = Utils.convertToArrayList(new Object[] {pstrBankCode, pstrBranchCode});
			
			RowSet lObjRS = datactlr.getRowSet(strQuery, Utils.convertToArrayList(new Object[] {pstrClearingType, pstrBankCode, pstrBranchCode}));
			lObjRS.beforeFirst();
			if( !lObjRS.next() )
			{
				throw new EJBException ("Schedule Details Not Available . ");
			}
			
			lObjRS.beforeFirst();
            lObjRS.next();
			String strSchStat = lObjRS.getString (2);
			
        
			try
			{
				valc.valScheduleNo (strSchStat,"regularise");
			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}
			
			htbResults = new Hashtable();
            htbResults.put ("dtSchDate", lObjRS.getDate(1));
            htbResults.put ("strClrgType", lObjRS.getString (3));
			htbResults.put ("strSchStat", strSchStat);
			htbResults.put ("strDesc", lObjRS.getString(4)); 
			String strClearingType = lObjRS.getString(3);
			
			lObjRS = null;
			
			//get the OW instruments of the schedule, then the pay in slip accounts of each batch
			lObjRS = datactlr.getRowSet(new StringBuffer("select a.clearingtype, e.description, a.instrumentdate, a.InstrumentType, d.description, a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.DrawerName, a.PayeeName, a.InstrumentAmount, a.OwClngStatus, a.SCHEDULEDATE,a.bank, b.bankname, a.branch, c.branchname, a.BATCHNO")
				.append(" from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e")
				.append(" where a.InstrumentType= d.InstrumentCode and a.ClearingType= e.clearingtype and a.bank=?")
				.append(" and a.bank = b.bank and a.branch=?")
				.append(" and a.branch = c.branch and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank  and a.scheduleno =")
				.append(plngSchNo).append(" and a.clearingtype ='").append(strClearingType).append("'").toString(), alstBankBranch);
			
			lObjRS.beforeFirst();
			
			//check whether instrument details are present or not
			if(!lObjRS.next())
			{
				throw new EJBException (" No Instrument Available for scheduleno ="+plngSchNo+" and clearingtype ='"+strClearingType+"'.");
			}
			else
			{
				System.out.println(" 4398 in outclr ctlr.. ");
				arrListPayAccount = new ArrayList(); 
				dhssPayAccData = null;
				
                lObjRS.beforeFirst();
				while(lObjRS.next())
				{
				  long lngBatchNo = lObjRS.getLong (20);
				  //check for the records in pay in slips.
				  RowSet lObjRSPayAcct = datactlr.getRowSet(new StringBuffer("select DISTINCT O.module, O.scheme, O.accountno, O.accountisn,O.RemoteBranch,M.ProductType")
				.append(" from OWPayinslips O,ModuleTypes M")
				.append(" where O.scheduleno = ").append(plngSchNo)
				.append(" and O.bank=? and O.branch=?")
				.append(" and O.BATCHNO=").append(lngBatchNo)
                .append(" and O.clearingtype='").append(strClearingType).append("' ")
				.append(" and M.bank=O.bank and M.Module=O.module").toString(), alstBankBranch);
				if(lObjRSPayAcct.first()) 
				{
					lObjRSPayAcct.beforeFirst();
					while(lObjRSPayAcct.next())
					{
						RowSet lObjRSAcctDetails;
						//OT accounts are looked up in GeneralLedger, all others in AccountMaster
						if(lObjRSPayAcct.getString("ProductType").equalsIgnoreCase("OT") )
						{
							
							lObjRSAcctDetails = datactlr.getRowSet(new StringBuffer("select DISTINCT O.module, O.scheme, O.accountno, O.accountisn,O.RemoteBranch,M.ProductType")
				.append(" from OWPayinslips O, ModuleTypes M, GeneralLedger A ")
				.append(" where O.scheduleno = ").append(plngSchNo)
				.append(" and O.bank=? and O.branch=?")
				.append(" and O.BATCHNO=").append(lngBatchNo)
                .append(" and O.clearingtype='").append(strClearingType).append("' ")
				.append(" and M.bank=O.bank and M.Module=O.module\t")
				.append("and A.Bank = O.bank  and (A.Branch = O.RemoteBranch or A.Branch = O.Branch ) ")
				.append("and A.Module = O.module  and A.Scheme = O.scheme and A.AccountNo = O.accountno").toString(), alstBankBranch);
							} 
						else
						{							
							
							lObjRSAcctDetails = datactlr.getRowSet(new StringBuffer("select DISTINCT O.module, O.scheme, O.accountno, O.accountisn,O.RemoteBranch,M.ProductType ,A.NoOfUpdates ")
				.append(" from OWPayinslips O,ModuleTypes M,AccountMaster A ")
				.append(" where O.scheduleno = ").append(plngSchNo)
				.append(" and O.bank=? and O.branch=?")
				.append(" and O.BATCHNO=").append(lngBatchNo)
                .append(" and O.clearingtype='").append(strClearingType).append("' ")
				.append(" and M.bank=O.bank and M.Module=O.module\t")
				.append("and A.Bank = O.bank  and (A.Branch = O.RemoteBranch or A.Branch = O.Branch ) ")
				.append("and A.Module = O.module  and A.Scheme = O.scheme and A.AccountNo = O.accountno").toString(), alstBankBranch);
						}
						lObjRSAcctDetails.beforeFirst();	
						if(!lObjRSAcctDetails.next())
						{
						  throw new EJBException (" No Pay In Slip Available For Batchno="+lngBatchNo+" And Clearingtype='"+strClearingType+"'. ");
		                }
						else
						{
						  arrListPayAccount.add(lObjRSAcctDetails);
						}
					}
					
				}
			}
				htbResults.put ("alstPayAccts", arrListPayAccount);
				arrListPayAccount = null;
			
				lObjRS = null;
			
			}
			return htbResults;
		}
		catch(SQLException sqlex)
		{
			throw sqlex;
		}
		catch( Exception ex )
		{
			throw ex;
		}
		finally
		{
			arrListPayAccount = null;
			dhssPayAccData = null;
		}
	}
   /**
    * Returns a hashtable containing Increase / Retune Data
    * @param plngSchNo long schedule no.
    * @throws Exception Standard 'Catch All' Exception
    */
	public Hashtable getIncrsRetnDtSchNoDetails(long plngSchNo) throws Exception
	{
		Hashtable htbResults = null;
		
		DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
		//validates the schedule status
		ValidatorCtlr valc=((ValidatorCtlrHome) EJBHomeCache.getHome ("ValidatorCtlr")).create();
		
		try
		{
			String strQuery = new StringBuffer()
								.append("select a.scheduledate, a.schedulestatus, a.clearingtype, b.description")
								.append(" from owschedules a, ClearingTypecodes b")
								.append(" where a.scheduleno = ").append(plngSchNo)
								.append(" and a.clearingtype = b.clearingtype ")
								.toString();
			
			RowSet rs = datactlr.getRowSet(strQuery);
			rs.beforeFirst();
			if( !rs.next() )
			{
				throw new EJBException (" Schedule Details Not Available. ");
			}
			
			rs.beforeFirst();
            rs.next();
			String strSchStat = rs.getString (2);
			
        
			try
			{
				valc.valScheduleNo (strSchStat,"increase");
			}
			catch(Exception e)
			{
				throw new EJBException ("Schedule has been invalidated + "+e.getMessage());
			}
			
			htbResults = new Hashtable();
            htbResults.put ("dtSchDate", rs.getDate(1));
            htbResults.put ("strClrgType", rs.getString (3));
			htbResults.put ("strDesc", rs.getString(4)); 
			htbResults.put ("strSchStat", strSchStat);
			
			rs = null;
		}
		catch(SQLException sqlex)
		{
			throw new SQLException (sqlex.getMessage());
		}
	    catch( Exception ex )
		{
			throw new EJBException (ex.getMessage());
		}
		finally
		{
			datactlr = null;
			valc = null;
		}	
		return htbResults;
	}

   /**
    * Returns a hashtable containing Increase / Retune Data
    * @param bank String bank
    * @param branch String branch
    * @param clearingType String clearing type
    * @param plngSchNo long schedule no.
    * @throws Exception Standard 'Catch All' Exception
    */
	public Hashtable getIncrsRetnDtSchNoDetails(String bank, String branch, String clearingType, long plngSchNo) throws Exception
	{
		Hashtable htbResults = null;
		
		DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
		//validates the schedule status
		ValidatorCtlr valc=((ValidatorCtlrHome) EJBHomeCache.getHome ("ValidatorCtlr")).create();
		
		try
		{
			String strQuery = new StringBuffer().append("select a.scheduledate, a.schedulestatus, a.clearingtype, b.description").append(" from owschedules a, ClearingTypecodes b").toString();
								
			strQuery = new StringBuffer().append(strQuery).append(" where a.scheduleno = ").append(plngSchNo).append(" and a.clearingtype = b.clearingtype").toString();
			
			RowSet rs = datactlr.getRowSet(new StringBuffer().append(strQuery).append(" and a.bank='").append(bank.trim()).append("' and a.branch='").append(branch.trim()).append("' and a.bank=b.bank and a.branch=b.branch and a.clearingtype='").append(clearingType).append("'").toString());
			rs.beforeFirst();
			if( !rs.next() )
			{
				throw new EJBException (" No Records Found  From Owschedules And Clearingtypecodes. ");
			}
			
			rs.beforeFirst();
            rs.next();
			String strSchStat = rs.getString (2);
			
        
			try
			{
				valc.valScheduleNo (strSchStat,"increase");
			}
			catch(Exception e)
			{
				throw new EJBException ("Schedule has been invalidated + "+e.getMessage());
			}
			
			htbResults = new Hashtable();
            htbResults.put ("dtSchDate", rs.getDate(1));
            htbResults.put ("strClrgType", rs.getString (3));
			htbResults.put ("strDesc", rs.getString(4)); 
			htbResults.put ("strSchStat", strSchStat);
			
			rs = null;
		}
		catch(SQLException sqlex)
		{
			throw new SQLException (sqlex.getMessage());
		}
	    catch( Exception ex )
		{
			throw new EJBException (ex.getMessage());
		}
		finally
		{
			datactlr = null;
			valc = null;
		}	
		return htbResults;
	}
	
   /**
    * Returns a hashtable - default use (no branch and clearing type specified)
    * @param plngSchNo long schedule no.
    * @throws Exception Standard 'Catch All' Exception
    */
	public Hashtable getScheduleNoDetails(long plngSchNo) throws Exception
	{
		Hashtable htbResults = null;
		
		DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
		//validates the schedule status
		ValidatorCtlr valc=((ValidatorCtlrHome) EJBHomeCache.getHome ("ValidatorCtlr")).create();
		
		try
		{
			String strQuery = new StringBuffer().append("select scheduledate, schedulestatus from owschedules where scheduleno = ").append(plngSchNo).append(" ").toString();
			
			RowSet rs = datactlr.getRowSet(strQuery);
			rs.beforeFirst();
			if( !rs.next() )
			{
				throw new EJBException ("Schedule Details Available.  ");
			}
			
			rs.beforeFirst();
            rs.next();
			String strSchStat = rs.getString ("ScheduleStatus");
			
        
			try
			{
				valc.valScheduleNo (strSchStat,"changedate");
			}
			catch(Exception e)
			{
				throw new EJBException ("Schedule has been invalidated + "+e.getMessage());
			}
			
			htbResults = new Hashtable();
            htbResults.put ("dtSchDate", rs.getDate("ScheduleDate"));
		}
		catch(SQLException sqlex)
		{
			throw new SQLException (sqlex.getMessage());
		}
	    catch( Exception ex )
		{
			throw new EJBException (ex.getMessage());
		}
		finally
		{
			datactlr = null;
			valc = null;
		}	
		return htbResults;
	}

   /**
    * Returns a hashtable with the schedule date, the instruments
    * and the pay in slip accounts of a schedule
    * @param plngSchNo long schedule no.
    * @throws Exception Standard 'Catch All' Exception
    */
	public Hashtable getScheduleNoDetails(String pstrBankCode, String pstrBranchCode, long plngSchNo) throws Exception
	{
		Hashtable htbResults = null;
		
		DataCtlr datactlr=((DataCtlrHome) EJBHomeCache.getHome ("DataCtlr")).create();
		//validates the schedule status
		ValidatorCtlr valc=((ValidatorCtlrHome) EJBHomeCache.getHome ("ValidatorCtlr")).create();
		
		try
		{
			String strQuery = new StringBuffer().append("select scheduledate, schedulestatus, CLEARINGTYPE from owschedules where scheduleno = ").append(plngSchNo).append(" and bank=? and branch=? ").toString();
			ArrayList alstBankBranch = Utils.convertToArrayList(new Object[] {pstrBankCode, pstrBranchCode});
			
			RowSet rs = datactlr.getRowSet(strQuery, alstBankBranch);
			rs.beforeFirst();
			if( !rs.next() )
			{
				throw new EJBException ("Invalid Schedule No "+plngSchNo);
			}
			
			rs.beforeFirst();
            rs.next();
			String strSchStat = rs.getString ("ScheduleStatus");
			String strClearingType = rs.getString("CLEARINGTYPE");
        
			try
			{
				valc.valScheduleNo (strSchStat,"posting");
			}
			catch(Exception e)
			{
				throw new EJBException (e.getMessage());
			}
			
			htbResults = new Hashtable();
            htbResults.put ("dtSchDate", rs.getDate("ScheduleDate"));

			//get instruments too, then the pay in slip accounts of each batch
			rs = datactlr.getRowSet(new StringBuffer("select a.clearingtype, e.description, a.instrumentdate, a.InstrumentType, d.description, a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.DrawerName, a.PayeeName, a.InstrumentAmount, a.OwClngStatus, a.SCHEDULEDATE,a.bank, b.bankname, a.branch, c.branchname, a.BATCHNO")
				.append(" from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e")
				.append(" where a.InstrumentType= d.InstrumentCode and a.ClearingType= e.clearingtype and a.bank=?")
				.append(" and a.bank = b.bank and a.branch=?")
				.append(" and a.branch = c.branch and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank  and a.scheduleno =")
				.append(plngSchNo).append(" and a.clearingtype ='").append(strClearingType).append("'").toString(), alstBankBranch);
			rs.beforeFirst();
			if( !rs.next() )
			{
				throw new EJBException (" Instrument details not found.  ");
			}
			else
			{
				rs.beforeFirst();
				ArrayList alstPayInSlip = new ArrayList(); 
				rs.beforeFirst();
				while(rs.next())
				{
				  long lngBatchNo = rs.getLong (20);
				  //check for the records in pay in slips.
				  RowSet lObjRSPayAcct = datactlr.getRowSet(new StringBuffer("select module, scheme, accountno, accountisn,RemoteBranch")
				.append(" from OWPayinslips")
				.append(" where scheduleno = ").append(plngSchNo)
				.append(" and bank=? and branch=?")
				.append(" and BATCHNO=").append(lngBatchNo)
                .append(" and clearingtype='").append(strClearingType).append("'").toString(), alstBankBranch);
				lObjRSPayAcct.beforeFirst();
				if(!lObjRSPayAcct.next()) 
				{
				  throw new EJBException (" PayInSlip details not found. ");
                }
				else 
				{
                  lObjRSPayAcct.beforeFirst();
				  while(lObjRSPayAcct.next())
				  {
					DHash row = new DHash();
					row.putString ("strPayMod", lObjRSPayAcct.getString(1));
					row.putString ("strPaySch", lObjRSPayAcct.getString(2));
					row.putString ("strPayAccNo", lObjRSPayAcct.getString(3));
					row.putLong ("lngPayActISN", lObjRSPayAcct.getLong (4));
					row.putString ("strRemoteBranch", lObjRSPayAcct.getString(5));
					alstPayInSlip.add (row);
				  }
				}
			}
             htbResults.put ("rsInstr", rs);
			//paying account details
			htbResults.put ("alstPayAccts", alstPayInSlip); 
			alstPayInSlip = null;
			rs = null;
			}
		}
		catch(SQLException sqlex)
		{
			throw new SQLException (sqlex.getMessage());
		}
	    catch( Exception ex )
		{
			throw new EJBException (ex.getMessage());
		}
		finally
		{
			datactlr = null;
			valc = null;
		}	
		return htbResults;
	}

/*
 * Session bean that reads schedule, instrument and pay-in slip rows for a clearing type and
 * returns them in plain collections.
 */

	/**
	 * Returns dtSchDate and alstPayAccts. alstPayAccts is a list of DHash entries (strPayMod,
	 * strPaySch, strPayAccNo, lngPayActISN, strRemoteBranch) for the pay-in slips of each
	 * instrument's batch. An EJBException is thrown if the schedule, its instruments or any
	 * batch's slips are missing.
	 */
	public Hashtable getScheduleDetails(String pbank, String pbranch
															 	   ,long plngSchNo, String pstrClrType)
                                   											  throws Exception {
		DataCtlr oDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		final ValidatorCtlr oValidatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		DHash oPayAcct = null;
		RowSet oRowSet1 = null, rowset = null;
		String strSchStatus = "", strPrgPre = "", strPrgSuf = "";
		StringBuffer strBuff = null;
		Hashtable htScheduleDetails = new Hashtable();
		ArrayList alstInstruments=null;
		long lngBtchNo=0;
		try{

			strBuff=new StringBuffer("select scheduledate, schedulestatus ");
			strBuff.append(" from owschedules where scheduleno = ").append(plngSchNo);
			strBuff.append(" and bank='").append(sqlText(pbank)).append("' and branch='").append(sqlText(pbranch));
			strBuff.append("'  and clearingtype = '").append(sqlText(pstrClrType)).append("'");
			oRowSet1 = oDataCtlr.getRowSet(strBuff.toString());
			if(! oRowSet1.next())
               throw new EJBException("Invalid Schedule No "+plngSchNo);
			// The next() above only tests for an empty result; the cursor is then reset and moved
			// to the first row again. beforeFirst requires a scrollable rowset.
			oRowSet1.beforeFirst();
			oRowSet1.next();
			strSchStatus = oRowSet1.getString("ScheduleStatus");
			strPrgSuf = pstrClrType;
			strPrgPre = "posting";
  			// Any validator failure surfaces as an EJBException carrying only its message.
  			try	{oValidatorCtlr.valScheduleNo(strSchStatus, strPrgPre);}
			catch(Exception e){throw new EJBException(e.getMessage()); }

			// Collect the data to be returned to the caller
			htScheduleDetails.put("dtSchDate",oRowSet1.getDate("ScheduleDate"));

			// Set the query to get the instruments related to the entered schedule num
			strBuff = new StringBuffer("select a.clearingtype, e.description, ");
			strBuff.append("a.instrumentdate, a.InstrumentType, d.description,");
			strBuff.append(" a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch,");
			strBuff.append(" c.branchname, a.DrawerName, a.PayeeName, a.InstrumentAmount,");
			strBuff.append(" a.OwClngStatus, a.SCHEDULEDATE,a.bank, b.bankname,");
			strBuff.append(" a.branch, c.branchname, a.BATCHNO from OWInstruments a,");
			strBuff.append(" bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e");
			strBuff.append(" where a.InstrumentType= d.InstrumentCode and a.ClearingType= e.clearingtype");
			strBuff.append(" and a.bank='").append(sqlText(pbank)).append("' and a.bank = b.bank");
			strBuff.append(" and a.branch='").append(sqlText(pbranch)).append("' and a.branch = c.branch");
			strBuff.append(" and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank");
			strBuff.append(" and a.bank=e.bank ");
			strBuff.append(" and a.scheduleno =").append(plngSchNo);
			strBuff.append(" and a.clearingtype ='").append(sqlText(strPrgSuf)).append("'");

			oRowSet1 = oDataCtlr.getRowSet(strBuff.toString());
			if(! oRowSet1.next())
				throw new EJBException("Records Not Found in OWInstruments");

			oRowSet1.beforeFirst();

			alstInstruments = new ArrayList();
			oRowSet1.beforeFirst();
	    	// One pay-in query runs per instrument row. Instruments sharing a batch append that
	    	// batch's slips again, so the list can hold duplicates.
	    	while(oRowSet1.next()){
				// Column 20 is a.BATCHNO; adding or reordering the select columns above shifts
				// this index.
				lngBtchNo=oRowSet1.getLong(20);

				// Pay-in slip accounts of the instrument's batch
				strBuff=new StringBuffer("select module, scheme, accountno, accountisn,RemoteBranch ");
				strBuff.append("from OWPayinslips where scheduleno = ").append(plngSchNo);
				strBuff.append(" and bank='").append(sqlText(pbank)).append("' and branch='").append(sqlText(pbranch));
				strBuff.append("' and BATCHNO=").append(lngBtchNo);
				strBuff.append(" and clearingtype='").append(sqlText(strPrgSuf)).append("'");

				rowset=oDataCtlr.getRowSet(strBuff.toString());
				// Every instrument's batch must have at least one pay-in slip, or the whole call
				// fails.
				if(! rowset.next()) {
        			StringBuffer strExp = new StringBuffer("Records Not Found in OWPayinslips");
        			strExp.append(" for Batchno : ").append(lngBtchNo);
        			strExp.append(" and Clearingtype : ").append(strPrgSuf);
                	throw new EJBException(strExp.toString());
            	}
           		rowset.beforeFirst();

				while(rowset.next()){
					oPayAcct = new DHash();
					oPayAcct.putString("strPayMod", rowset.getString(1));
					oPayAcct.putString("strPaySch", rowset.getString(2));
					oPayAcct.putString("strPayAccNo", rowset.getString(3));
					oPayAcct.putLong("lngPayActISN", rowset.getLong(4));
					oPayAcct.putString("strRemoteBranch", rowset.getString(5));

					alstInstruments.add(oPayAcct);
					oPayAcct = null;
				}
				rowset=null;
			}

			htScheduleDetails.put("alstPayAccts", alstInstruments);
			oPayAcct = null;
		}
        catch(SQLException e) 		{ throw new SQLException(e.getMessage()); 	}
        catch(Exception e) 		{ throw new EJBException(e.getMessage()); 	}

	  	return htScheduleDetails;
   }

 	/**
 	 * Builds a list for the clearing type's LastOutScheduleNo with no bank or branch filter.
 	 * Layout: 0 summary Hashtable, 1 instrument vectors, 2 instrument total, 3 pay-in vectors, 4
 	 * pay-in total.
 	 */
 	public ArrayList getSchChkClearingDetails(String pstrClrType) throws Exception {

	   	DataCtlr oDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
   		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		ArrayList alst = new ArrayList();
		ArrayList alst1 = new ArrayList();
		ArrayList alst2 = new ArrayList();
		String strDesc = "",strOwclngstatus="";
		long lngLstBtchNo;

		Vector oInstrument = null;
		Vector oPayAccts = null;
		Hashtable hst = null;
		Date dtSchDate=null;
		long totrecs = 0;
		double totdesc=0;

		RowSet oRowSet = null;
		try {

		// lngLstBtchNo holds the clearing type's LastOutScheduleNo and is used as scheduleno in
		// every query below. Only the first matching row is read.
		String strBuff="select a.description, a.LastOutScheduleNo, b.scheduledate from ClearingTypecodes a, OWSchedules b where a.LastOutScheduleNo = b.scheduleno and a.clearingtype = b.clearingtype and a.clearingtype = '"+sqlText(pstrClrType)+"'";
		oRowSet = oDataCtlr.getRowSet(strBuff);
		oRowSet.beforeFirst();
		if(! oRowSet.next()) {
			StringBuffer strExp = new StringBuffer(" No OWSchedule details found for clearing type= '");
			strExp.append(pstrClrType).append("'. ");

			throw new EJBException(strExp.toString());
        }

		oRowSet.beforeFirst();
		oRowSet.next();
		strDesc = oRowSet.getString(1);
		lngLstBtchNo =oRowSet.getLong(2);
		dtSchDate = oRowSet.getDate(3);
		oRowSet=null;

		// Collect the data to be returned to the caller
		hst = new Hashtable();
		hst.put("strDesc", strDesc);
		hst.put("lngLstBtchNo", new Long(lngLstBtchNo));
		hst.put("dtSchDate",dtSchDate);

		strBuff="select count(instrumentno), sum(instrumentamount) from OWInstruments where scheduleno =";
		// The query groups by batchno, but only the first returned group is read below. With
		// several batches, the count and sum cover one batch only.
		strBuff=strBuff+lngLstBtchNo+" and clearingtype ='"+sqlText(pstrClrType)+"' and owclngstatus = 'A' group by batchno";
		oRowSet = oDataCtlr.getRowSet(strBuff);

		oRowSet.beforeFirst();
		if(! oRowSet.next())
			throw new EJBException("Schedule Details Not Available. ");
		oRowSet.beforeFirst();
		oRowSet.next();

		totrecs = oRowSet.getLong(1);
		double dblInstAmt = oRowSet.getDouble(2);
		hst.put("lngCountInstr",new Long(totrecs));
		hst.put("dblInstAmt",new Double(dblInstAmt));
		oRowSet.beforeFirst();
		alst.add(hst);
		alst1 = null;
		// Detail rows are read only when that count is positive. Otherwise null goes into the
		// result at index 1 in place of the vector list.
		if (totrecs>0)
		{
			strBuff="select instrumentno, instrumentamount, clearingsrlno, OwClngStatus from OWInstruments where scheduleno = ";
			strBuff=strBuff+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"'";
			oRowSet = oDataCtlr.getRowSet(strBuff);
			oRowSet.beforeFirst();
			if(!oRowSet.next())
			{
				StringBuffer strExp = new StringBuffer(" No OWInstruments details found for scheduleno = ");
				strExp.append(lngLstBtchNo).append(" and clearingtype = '");
				strExp.append(pstrClrType).append("'. ");
				throw new EJBException(strExp.toString());
			}
			oRowSet.beforeFirst();
			alst1= new ArrayList();
			while (oRowSet.next())
			{
				oInstrument = new Vector();
				strOwclngstatus = oRowSet.getString(4);

				// An error row gives [instrumentno, clearingsrlno, status, amount] and any other
				// row gives [amount]. Status is matched case-sensitively here, while the slips
				// below also accept "e".
				if (strOwclngstatus.equals("E"))
				{
					oInstrument.addElement(new Long(oRowSet.getLong(1)));
					oInstrument.addElement(new Long(oRowSet.getLong(3)));
					oInstrument.addElement(strOwclngstatus);
				}
				double lngdblInstAmt = oRowSet.getDouble(2);
				totdesc = totdesc + lngdblInstAmt;
				oInstrument.addElement(new Double(lngdblInstAmt));
				alst1.add(oInstrument);
			}
			oRowSet=null;
		}
		alst.add(alst1);
		alst.add(new Double(totdesc));

		strBuff="select payinslipamount,OwClngStatus from OWpayinslips where scheduleno =";
		strBuff=strBuff+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"'";
		oRowSet = oDataCtlr.getRowSet(strBuff);
		double paytot = 0;
		oRowSet.beforeFirst();
		if(! oRowSet.next())
			throw new EJBException(" PayinSlip Details Not Available.  ");
		oRowSet.beforeFirst();

		alst2 = new ArrayList();
		while (oRowSet.next())
		{
			oPayAccts = new Vector();
			String strPySlipStatus = oRowSet.getString("OwClngStatus");

			// An error slip gives [status, amount] and any other slip gives [amount]; every slip
			// amount is added to paytot.
			if (strPySlipStatus.equalsIgnoreCase("E"))
			{
				oPayAccts.addElement(strPySlipStatus);
			}
			double lngPayinAmt = oRowSet.getDouble(1);
			paytot = paytot + lngPayinAmt;
			oPayAccts.addElement(new Double(lngPayinAmt));
			alst2.add(oPayAccts);
		}
		alst.add(alst2);
		alst.add(new Double(paytot));
		}
		catch(SQLException e) 		{ throw new SQLException(e.getMessage()); 	}
        catch(Exception e) 			{ throw new EJBException(e.getMessage()); 	}
    	return alst;
   	}

   	/**
   	 * Checks one bank and branch, restricted to the schedule date. Layout: 0 instrument vectors, 1
   	 * instrument total, 2 pay-in vectors, 3 pay-in total, 4 mismatch message or empty string, 5
   	 * instrument rowset, 6 pay-in rowset.
   	 */
   	public ArrayList getSchChkClearingDetails(String pbank, String pbranch, String pstrClrType) throws Exception {

	   	DataCtlr oDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
   		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		ArrayList alst = new ArrayList();
		ArrayList alst1 = new ArrayList();
		ArrayList alst2 = new ArrayList();
		String strDesc = "",strOwclngstatus="", strSchDate="";
		long lngLstBtchNo;

		Vector oInstrument = null;
		Vector oPayAccts = null;

		Hashtable hst = null;
		Date dtSchDate=null;
		double totdesc=0;

		RowSet oRowSet = null;
		RowSet oRowSet1 = null;

		try {
  			String strBuff="select a.description, a.LastOutScheduleNo, b.scheduledate from ClearingTypecodes a, OWSchedules b where a.LastOutScheduleNo = b.scheduleno and a.clearingtype = b.clearingtype and a.clearingtype = '"+sqlText(pstrClrType)+"' and a.bank='"+sqlText(pbank)+"' and a.bank=b.bank and b.branch='"+sqlText(pbranch)+"' and b.branch=a.branch ";
  			oRowSet = oDataCtlr.getRowSet(strBuff);
  			oRowSet.beforeFirst();
  			if(! oRowSet.next())
  	            throw new EJBException(" Schedule details not found .");

  			oRowSet.beforeFirst();
  			oRowSet.next();
  			strDesc = oRowSet.getString(1);
  			lngLstBtchNo =oRowSet.getLong(2);
  			dtSchDate = oRowSet.getDate(3);
  			oRowSet=null;

  			// Collect the schedule details
  			hst = new Hashtable();
  			hst.put("strDesc", strDesc);
  			hst.put("lngLstBtchNo", new Long(lngLstBtchNo));
  			hst.put("dtSchDate",dtSchDate);
  			// The date is embedded as a quoted literal, so the text dateFormat produces must be
  			// one the database accepts for ScheduleDate.
  			strSchDate=dateFormat.format(dtSchDate);
  			strBuff="select * from OWInstruments where scheduleno = "+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"' and owclngStatus='E'";
  			oRowSet = oDataCtlr.getRowSet(strBuff);
			oRowSet.beforeFirst();
			// Error instruments take priority: if any exist, only they are listed and summed,
			// otherwise the accepted ones are. The pay-in choice below is made separately, so the
			// two totals compared later may come from different statuses.
			if(oRowSet.next())
			{
				oRowSet.beforeFirst();
			}
			else
			{
				// No instruments in error: fall back to the accepted ones
				strBuff="select * from OWInstruments where scheduleno =";
  				strBuff=strBuff+lngLstBtchNo+" and clearingtype ='"+sqlText(pstrClrType)+"' and owclngstatus = 'A' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"'";

				oRowSet = oDataCtlr.getRowSet(strBuff);
			    oRowSet.beforeFirst();
				if(! oRowSet.next())
				{
				StringBuffer strExp = new StringBuffer(" for entered Schedule, ");
				strExp.append(lngLstBtchNo).append(", Instruments are not entered");
				throw new EJBException(strExp.toString());
				}

				oRowSet.beforeFirst();
			}
  			oInstrument = null;
  			alst1= new ArrayList();

  			while (oRowSet.next())
  			{
  				oInstrument = new Vector();

  				strOwclngstatus = oRowSet.getString("OwClngStatus");

  				// An error row gives a five-element vector: BatchNo, ClearingSrlNo, InstrumentNo,
  				// status, amount. Any other status gives just [amount], so the two kinds are told
  				// apart by size. A null status throws NullPointerException, which reaches the
  				// caller as EJBException.
  				if (strOwclngstatus.equals("E"))
  				{
  					oInstrument.addElement(new Long(oRowSet.getLong("BatchNo")));
  					oInstrument.addElement(new Long(oRowSet.getLong("CLEARINGSRLNO")));
				oInstrument.addElement(new Long(oRowSet.getLong("INSTRUMENTNO")));
				 	oInstrument.addElement(strOwclngstatus);
  				}
  				double lngdblInstAmt = oRowSet.getDouble("INSTRUMENTAMOUNT");
			totdesc = totdesc + lngdblInstAmt;

			oInstrument.addElement(new Double(lngdblInstAmt));
			alst1.add(oInstrument);
  			}
			// Keeps the instrument rowset for the result. After the loop its cursor sits past the
			// last row, so a reader must call beforeFirst before iterating it.
			oRowSet1=oRowSet;

  			alst.add(alst1);
  			alst.add(new Double(totdesc));

  			strBuff="select * from OWpayinslips where scheduleno =";
  			strBuff=strBuff+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"' and owclngStatus='E' ";

  			oRowSet = oDataCtlr.getRowSet(strBuff);
  			oRowSet.beforeFirst();
  			if(oRowSet.next())
  			{
  				oRowSet.beforeFirst();
  			}
  			else
  			{
  				// No pay-in slips in error: fall back to the accepted ones
  				strBuff="select * from OWpayinslips where scheduleno =";
				strBuff=strBuff+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"' and owclngStatus='A' ";
                oRowSet = oDataCtlr.getRowSet(strBuff);
				oRowSet.beforeFirst();
  				if(! oRowSet.next())
  				throw new EJBException(" No Records Found In Owpayinslips. ");
  				oRowSet.beforeFirst();
  			}
  			double paytot = 0;
  			alst2 = new ArrayList();
  			while (oRowSet.next())
  			{
				oPayAccts = new Vector();
  				String strPySlipStatus = oRowSet.getString("OwClngStatus");
				double lngPayinAmt = oRowSet.getDouble("PAYINSLIPAMOUNT");

				// An error slip gives [status, Module, Scheme, AccountNo, amount]. Any other slip
				// gives an empty vector, but its amount still enters paytot.
				if (strPySlipStatus.equalsIgnoreCase("E"))
  				{
  					oPayAccts.addElement(strPySlipStatus);
					oPayAccts.addElement(oRowSet.getString("Module"));
					oPayAccts.addElement(oRowSet.getString("Scheme"));
					oPayAccts.addElement(oRowSet.getString("AccountNo"));
                   	oPayAccts.addElement(new Double(lngPayinAmt));
  				}
  				paytot = paytot + lngPayinAmt;
  				alst2.add(oPayAccts);
  			}
  			alst.add(alst2);
 			alst.add(new Double(paytot));
 			String blank="";
 			// The totals are compared as doubles with no tolerance. Instrument amounts 0.1 and 0.2
 			// sum to 0.30000000000000004, which differs from a single slip of 0.3 and so adds the
 			// message; equal totals add the empty string at index 4.
 			if (totdesc != paytot)
 			{
 				alst.add("Credit Amount is Not Equal to Debit Amount");
 			}
 			else
 			{
 				alst.add(blank);
 			}
 			// Positional adds need exactly five entries already in the list: instrument vectors,
 			// instrument total, pay-in vectors, pay-in total and message. With any other size,
 			// add(5, ...) throws IndexOutOfBoundsException. The instrument rowset lands at index 5
 			// and the pay-in rowset at index 6.
 			alst.add(5,oRowSet1);
 			alst.add(6,oRowSet);

 			oRowSet = null;
		}
		catch(SQLException e) 		{ throw new SQLException(e.getMessage()); 	}
     	catch(Exception e) 			{ throw new EJBException(e.getMessage()); 	}
    	return alst;
   	}

   	/**
   	 * Works like the three-argument form, limited to batch plngBatchNo and without the
   	 * error-then-accepted fallback. Uses the same seven-entry layout.
   	 */
   	public ArrayList getSchChkClearingDetails(String pbank, String pbranch, String pstrClrType, long plngBatchNo) throws Exception {

	   	DataCtlr oDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
   		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();

		ArrayList alst = new ArrayList();
		ArrayList alst1 = new ArrayList();
		ArrayList alst2 = new ArrayList();
		String strDesc = "",strOwclngstatus="", strSchDate="";
		long lngLstBtchNo;

		Vector oInstrument = null;
		Vector oPayAccts = null;

		Hashtable hst = null;
		Date dtSchDate=null;
		double totdesc=0;

		RowSet oRowSet = null;
		RowSet oRowSet1 = null;

		try {
  			// Unlike the three-argument form, this query does not tie the schedule row to
  			// LastOutScheduleNo. The schedule number and date come from whichever matching row is
  			// returned first.
  			String strBuff="select a.description, a.LastOutScheduleNo, b.scheduledate from ClearingTypecodes a, OWSchedules b where a.clearingtype = b.clearingtype and a.clearingtype = '"+sqlText(pstrClrType)+"' and a.bank='"+sqlText(pbank)+"' and a.bank=b.bank and b.branch='"+sqlText(pbranch)+"' and b.branch=a.branch ";
  			oRowSet = oDataCtlr.getRowSet(strBuff);
  			oRowSet.beforeFirst();
  			if(! oRowSet.next())
  	            throw new EJBException(" No Owschedules details found. ");

  			oRowSet.beforeFirst();
  			oRowSet.next();
  			strDesc = oRowSet.getString(1);
  			lngLstBtchNo =oRowSet.getLong(2);
  			dtSchDate = oRowSet.getDate(3);
  			oRowSet=null;

  			// Collect the schedule details
  			hst = new Hashtable();
  			hst.put("strDesc", strDesc);
  			hst.put("lngLstBtchNo", new Long(lngLstBtchNo));
  			hst.put("dtSchDate",dtSchDate);
  			strSchDate=dateFormat.format(dtSchDate);

  			// There is no status filter here, so error and accepted instruments of the batch are
  			// listed and summed together.
  			strBuff="select * from OWInstruments where scheduleno = "+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"' and batchno="+plngBatchNo;
  			oRowSet = oDataCtlr.getRowSet(strBuff);
  			oRowSet.beforeFirst();
  			if(! oRowSet.next())
			{
  				StringBuffer strExp = new StringBuffer("for entered Schedule, ");
  				strExp.append(lngLstBtchNo).append(", Instruments are not entered");
  				throw new EJBException(strExp.toString());
			}
			oRowSet.beforeFirst();

  			alst1= new ArrayList();

  			while (oRowSet.next())
  			{
  				oInstrument = new Vector();
  				strOwclngstatus = oRowSet.getString("OwClngStatus");

  				if (strOwclngstatus.equals("E"))
  				{
  					oInstrument.addElement(new Long(oRowSet.getLong("BatchNo")));
  					oInstrument.addElement(new Long(oRowSet.getLong("CLEARINGSRLNO")));
					oInstrument.addElement(new Long(oRowSet.getLong("INSTRUMENTNO")));
				 	oInstrument.addElement(strOwclngstatus);
  				}
  				double lngdblInstAmt = oRowSet.getDouble("INSTRUMENTAMOUNT");
				totdesc = totdesc + lngdblInstAmt;

				oInstrument.addElement(new Double(lngdblInstAmt));
				alst1.add(oInstrument);
  			}
  			oRowSet1=oRowSet;
  			alst.add(alst1);
  			alst.add(new Double(totdesc));

  			strBuff="select * from OWpayinslips where scheduleno =";
  			strBuff=strBuff+lngLstBtchNo+" and clearingtype = '"+sqlText(pstrClrType)+"' and bank='"+sqlText(pbank)+"' and branch='"+sqlText(pbranch)+"' and ScheduleDate ='"+strSchDate+"' and batchno="+plngBatchNo;

  			oRowSet = oDataCtlr.getRowSet(strBuff);
			double paytot = 0;
  			oRowSet.beforeFirst();
  			if(! oRowSet.next())
  				throw new EJBException("no records found in owpayinslips");
  			
  			alst2 = new ArrayList();
  			
  			oRowSet.beforeFirst();
  			while (oRowSet.next())
  			{
				oPayAccts = new Vector();
  				String strPySlipStatus = oRowSet.getString("OwClngStatus");
				double lngPayinAmt = oRowSet.getDouble("PAYINSLIPAMOUNT");

				if (strPySlipStatus.equalsIgnoreCase("E"))
  				{
  					oPayAccts.addElement(strPySlipStatus);
					oPayAccts.addElement(oRowSet.getString("Module"));
					oPayAccts.addElement(oRowSet.getString("Scheme"));
					oPayAccts.addElement(oRowSet.getString("AccountNo"));
                   	oPayAccts.addElement(new Double(lngPayinAmt));
  				}
  				paytot = paytot + lngPayinAmt;
  				alst2.add(oPayAccts);
  			}
  			alst.add(alst2);
 			alst.add(new Double(paytot));
 			String blank="";
 			if (totdesc != paytot)
 			{
 				alst.add("Credit Amount is Not Equal to Debit Amount");
 			}
 			else
 			{
 				alst.add(blank);
 			}
 			// Same layout as the three-argument form, so exactly five entries must precede the two
 			// rowsets at indexes 5 and 6.
 			alst.add(5,oRowSet1);
 			alst.add(6,oRowSet);

 			oRowSet = null;
		}
		catch(SQLException e) 		{ throw new SQLException(e.getMessage()); 	}
     	catch(Exception e) 			{ throw new EJBException(e.getMessage()); 	}
    	return alst;
   	}

/*
 * Session bean that reads clearing type, schedule and instrument rows for outward clearing. Every
 * query is built by concatenation: text arguments go through escapeSqlLiteral inside single
 * quotes, and long arguments are appended as bare numbers.
 */

  // Doubles single quotes so a value cannot end the SQL string literal it is placed in.
	/** Doubles single quotes so a value can be placed inside a quoted SQL literal; null stays null. */
  private static String escapeSqlLiteral(String value) {
    // Example: a'b becomes a''b. A null argument stays null, and string concatenation then writes
    // it into the query as the text null inside quotes, so it matches stored text null, not SQL
    // NULL.
    return value == null ? null : value.replace("'", "''");
  }

  public Hashtable getPostClearingTypeDetails(String strClearingType) throws Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    Hashtable hTable = null;
    String strClearingDesc = null;
    String strOWXfrTxn = null;
    // Home lookup and bean creation sit outside the try, so their failures reach the caller
    // unwrapped. Failures inside the try leave with only their message kept.
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strClearTypeDet = "select description,XfrTxn " +
                               "from ClearingTypeCodes where ClearingType =  '" +
                               escapeSqlLiteral(strClearingType) + "'";
      rs = dCtlr.getRowSet(strClearTypeDet);
      // The rowset is rewound and tested with next() for at least one row, then rewound and
      // advanced again to read that first row. Any further matching rows are ignored.
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException("Clearing type invalidated for the entered Clearing Code. ");
      }
      rs.beforeFirst();
      rs.next();
      strClearingDesc = rs.getString("description");
      strOWXfrTxn = rs.getString("XfrTxn");
      rs = null;
      hTable = new Hashtable();
      // Hashtable rejects null values, so a NULL description or XfrTxn column makes put throw
      // NullPointerException. The catch below turns that into an exception with a null message.
      hTable.put("strDesc", strClearingDesc);
      hTable.put("strXfrTxn", strOWXfrTxn);
    }
    catch (java.sql.SQLException se) {
      // Only the message is carried over; SQLState, vendor error code and the original stack trace
      // are lost.
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      // This also catches the EJBException thrown above for a missing row. In this overload a
      // missing clearing type therefore reaches the caller as a checked Exception, while the other
      // overloads rethrow it as EJBException.
      throw new Exception(e.getMessage());
    }
    finally {
      // Clearing locals here does not touch hTable, so the table built in the try is still
      // returned.
      strClearingDesc = null;
      strOWXfrTxn = null;
      rs = null;
      dCtlr = null;
      vCtlr = null;
    }
    return hTable;
  }

  /**
   * Same lookup as the one-argument overload, narrowed to one bank.
   */
  public Hashtable getPostClearingTypeDetails(String strBankCode, String strClearingType) throws Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    Hashtable hTable = null;
    String strClearingDesc = null;
    String strOWXfrTxn = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strClearTypeDet = "select description, XfrTxn " +
                               "from ClearingTypeCodes where ClearingType =  '" +
                               escapeSqlLiteral(strClearingType) + "' and bank='" +
                               escapeSqlLiteral(strBankCode) + "' ";
      rs = dCtlr.getRowSet(strClearTypeDet);
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException("Clearing type invalidated for the entered Clearing Code ");
      }
      rs.beforeFirst();
      rs.next();
      strClearingDesc = rs.getString("description");
      strOWXfrTxn = rs.getString("XfrTxn");
      rs = null;
      hTable = new Hashtable();
      hTable.put("strDesc", strClearingDesc);
      hTable.put("strXfrTxn", strOWXfrTxn);
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      strClearingDesc = null;
      strOWXfrTxn = null;
      rs = null;
      dCtlr = null;
      vCtlr = null;
    }
    return hTable;
  }

  /**
   * Narrowed to bank and branch. Also returns the posting flags under strPostImmediate,
   * strOwretcrtopo and strPostOnAcc.
   */
  public Hashtable getPostClearingTypeDetails(String strBankCode,
                                              String strBranchCode,
                                              String strClearingType) throws
      Exception {
    DataCtlr dCtlr = null;
    RowSet rs = null;
    Hashtable hTable = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    try {
      StringBuffer sbClearTypeDet = new StringBuffer();
      sbClearTypeDet.append(
          "select description, OWPOSTONACCOUNT, XfrTxn, POSTIMMEDIATE,OWRETCREDITTOPO from ClearingTypeCodes ");
      sbClearTypeDet.append("where ClearingType =  '" + escapeSqlLiteral(strClearingType) +
                            "' and bank='" + escapeSqlLiteral(strBankCode) + "' and branch='" +
                            escapeSqlLiteral(strBranchCode) + "'");

      rs = dCtlr.getRowSet(sbClearTypeDet.toString());
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException("Clearing type invalidated for the entered Clearing Code ");
      }
      rs.beforeFirst();
      rs.next();
      String strClearingDesc =  rs.getString("description");
      String strOWXfrTxn =  rs.getString("XfrTxn");
      String strOWPostImmediate =  rs.getString("POSTIMMEDIATE");

      hTable = new Hashtable();
      hTable.put("strDesc", strClearingDesc);
      hTable.put("strXfrTxn", strOWXfrTxn);
      hTable.put("strPostImmediate", strOWPostImmediate);
      hTable.put("strOwretcrtopo", rs.getString("OWRETCREDITTOPO"));
      hTable.put("strPostOnAcc", rs.getString("OWPOSTONACCOUNT"));
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
      dCtlr = null;
    }
    return hTable;
  }

  /**
   * Returns the rowset itself, not values copied out of it. After the existence check the cursor
   * already sits on the first row, so a caller that loops with next() without first calling
   * beforeFirst() starts at the second row.
   */
  public RowSet getPostClearingTypeDet(String strBankCode, String strBranchCode,
                           String strClearingType) throws Exception {
    DataCtlr dCtlr = null;
    RowSet rs = null;

    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    try {
      String strClearTypeDet = "select  *  from ClearingTypeCodes " +
                               "where ClearingType =  '" + escapeSqlLiteral(strClearingType) +
                               "' and bank='" +
                               escapeSqlLiteral(strBankCode) + "' and branch='" +
                               escapeSqlLiteral(strBranchCode) +
                               "'";
      rs = dCtlr.getRowSet(strClearTypeDet);

      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
           blnExistFlag = true;

      }

      if (!blnExistFlag) {
        throw new EJBException( " Clearing type invalidated for the entered Clearing Code. " );

      }
    }

    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {

      dCtlr = null;

    }
    return rs;
  }


  public void getBouncingSchNoDetails(long lngSchedule) throws Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strSql = "select schedulestatus from owschedules " +
                      "where scheduleno = " + lngSchedule + " ";
      rs = dCtlr.getRowSet(strSql);
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException(" Owschedules  Schedulestatus Not Found. ");
      }
      rs.beforeFirst();
      String strScheduleNo = "";
      rs.next();
      strScheduleNo = rs.getString("ScheduleStatus");
       String strorigin = "bounce";
       // The validator decides whether the status allows the "bounce" origin. Its message is
       // appended to a fixed text, then wrapped again by the outer catch, which keeps only the
       // text.
       try {
         vCtlr.valScheduleNo(strScheduleNo,strorigin);
       }
       catch (Exception ve) {
         throw new EJBException("Schedule has been invalidated + " + ve.getMessage());
       }
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
      dCtlr = null;
      vCtlr = null;
    }
  }

  public void getBouncingSchNoDetails(String strBankCode, String strBranchCode,
                                      String strClearingType,
                                      long lngSchedule) throws Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strSql = "select schedulestatus from owschedules " +
                      "where scheduleno = " + lngSchedule + " and bank='" +
                      escapeSqlLiteral(strBankCode) + "' and branch='" +
                      escapeSqlLiteral(strBranchCode) +
                      "' and Clearingtype='" + escapeSqlLiteral(strClearingType) +
                      "'";
      rs = dCtlr.getRowSet(strSql);
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException(" owschedules schedulestatus not found . ");
      }
      rs.beforeFirst();
      String strScheduleNo = "";
      rs.next();
      strScheduleNo = rs.getString("ScheduleStatus");
      // An empty status is rejected here before the validator runs. A NULL status makes equals
      // throw NullPointerException, which leaves as an EJBException with a null message.
      if (strScheduleNo.equals(""))
        throw new EJBException(
            "Entered Schedule Is Not Of  Valid Status");

      String strorigin = "bounce";
      try {
        vCtlr.valScheduleNo(strScheduleNo,strorigin);
      }
      catch (Exception ve) {
        throw new EJBException(ve.getMessage());
      }
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());

    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());

    }
    finally {

      rs = null;
      dCtlr = null;
      vCtlr = null;

    }
  }




  public void getLateRetnSchNoDetails(String strBankCode, String strBranchCode,
                                      String strClearingType,
                                      long lngSchedule) throws Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strSql = "select schedulestatus from owschedules " +
                      "where scheduleno = " + lngSchedule + " and bank='" +
                      escapeSqlLiteral(strBankCode) + "' and branch='" +
                      escapeSqlLiteral(strBranchCode) +
                      "' and Clearingtype='" + escapeSqlLiteral(strClearingType) +
                      "'";
      rs = dCtlr.getRowSet(strSql);
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException(" Owschedules Schedulestatus Not Found. ");
      }
      rs.beforeFirst();
      String strScheduleNo = "";
      rs.next();
      strScheduleNo = rs.getString("ScheduleStatus");
      // Same check as the four-argument bounce lookup, but with origin "latereturn" and no
      // empty-status check before the validator.
      String strorigin = "latereturn";
      try {
        vCtlr.valScheduleNo(strScheduleNo,strorigin);
      }
      catch (Exception ve) {
        throw new EJBException(ve.getMessage());
      }
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
      dCtlr = null;
      vCtlr = null;
    }
  }

  public Hashtable getBouncingInstrDetails(long SchedNo, long SrNo) throws
      Exception {
    DataCtlr dCtlr = null;
    ValidatorCtlr vCtlr = null;
    RowSet rs = null;
    Hashtable hTable = null;
    DataCtlrHome dCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    ValidatorCtlrHome vCtlrHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
    vCtlr = vCtlrHome.create();
    try {
      String strClearingType = "";
      String strClearingDesc = "";
      java.sql.Date dtInstrDate = null;
      String strInstrType = "";
      String strInstrDesc = "";
      long lngInstrNo = 0;
      String strInstrBank = "";
      String strInstrBankName = "";
      String strInstrBranch = "";
      String strInstrBranchName = "";
      String strInstrDrwrName = "";
      String strInstrPayeeName = "";
      double dblInstrAmt = 0.0;
      String strInstrOwClStatus = "";
      String strPayMod = "";
      String strPaySch = "";
      String strPayAccNo = "";
      long lngPayActISN = 0;
      String strPostOnAcc = "";

      // Five-way join: an instrument is found only when its bank, branch, instrument type and
      // clearing type all have master rows. A gap in any of them reports the instrument as
      // missing.
      String strSql =
          "select  a.clearingtype, " +
          "e.description, " +
          "a.instrumentdate, " +
          "a.InstrumentType, " +
          "d.description, " +
          "a.instrumentNo, " +
          "a.bank, " +
          "b.bankname, " +
          "a.branch, " +
          "c.branchname, " +
          "a.DrawerName, " +
          "a.PayeeName, " +
          "a.InstrumentAmount, " +
          "a.OwClngStatus" +
          " from OWInstruments a, bankmaster b, " +
          "branchmaster c, instrumenttypes d, " +
          "clearingtypecodes e " +
          "where a.InstrumentType= d.InstrumentCode " +
          "and a.ClearingType= e.clearingtype " +
          "and a.bank = b.bank and a.branch = c.branch " +
          "and a.bank = c.bank " +
          "and a.scheduleno =" +
          SchedNo + " and a.clearingsrlno =" +
          SrNo + "";
      rs = dCtlr.getRowSet(strSql);
      rs.beforeFirst();
      boolean blnExistFlag = false;
      if (rs.next()) {
        blnExistFlag = true;
      }
      if (!blnExistFlag) {
        throw new EJBException("No Instrument Details for the Clearing Serial Number" + SrNo);
      }

      rs.beforeFirst();
      rs.next();
      // Columns are read by position, so the order of the select list above must stay in step with
      // these indexes.
      strClearingType = rs.getString(1);
      strClearingDesc = rs.getString(2);
      dtInstrDate = rs.getDate(3);
      strInstrType = rs.getString(4);
      strInstrDesc = rs.getString(5);
      lngInstrNo = rs.getLong(6);
      strInstrBank = rs.getString(7);
      strInstrBankName = rs.getString(8);
      strInstrBranch = rs.getString(9);
      strInstrBranchName = rs.getString(10);
      strInstrDrwrName = rs.getString(11);
      strInstrPayeeName = rs.getString(12);
      dblInstrAmt = rs.getDouble(13);
      strInstrOwClStatus = rs.getString(14);
      strPostOnAcc = rs.getString(15);

      if (strInstrOwClStatus.equalsIgnoreCase("B")) {
        throw new EJBException("Instrument already bonunce");
      }
      else if (!strInstrOwClStatus.equalsIgnoreCase("P")) {
        throw new EJBException("Instrument not posted");
      }
      else if (!strInstrOwClStatus.equalsIgnoreCase("R")) {
        throw new EJBException("'Instrument is regularised. Please use Late Return Option");
      }
      // The pay-in slip is looked up by schedule number alone, and only its first row is used.
      String strSQLPSDet = "select module, scheme, accountno, accountisn " +
                           "from OWPayinslips where scheduleno = " + SchedNo +
                           "";
      rs = dCtlr.getRowSet(strSQLPSDet);
      rs.beforeFirst();
      boolean blnExistFlag1 = false;
      if (rs.next()) {
        blnExistFlag1 = true;
      }
      if (!blnExistFlag1) {
        throw new EJBException(" Owpayinslips Details Not Found For  Scheduleno = " +  SchedNo + ". ");
      }
      rs.beforeFirst();
      rs.next();
      strPayMod = rs.getString(1);
      strPaySch = rs.getString(2);
      strPayAccNo = rs.getString(3);
      lngPayActISN = rs.getLong(4);
      rs = null;
      hTable = new Hashtable();
      hTable.put("strClrgType", strClearingType);
      hTable.put("strClrgDescr", strClearingDesc);
      hTable.put("dtInstrDate", dtInstrDate);
      hTable.put("strInstrType", strInstrType);
      hTable.put("strInstrDesc", strInstrDesc);
      // Hashtable holds objects only, so the long and double values are boxed; callers get Long
      // and Double.
      hTable.put("lngInstrNo", new Long(lngInstrNo));
      hTable.put("strInstrBank", strInstrBank);
      hTable.put("strInstrBankName", strInstrBankName);
      hTable.put("strInstrBranch", strInstrBranch);
      hTable.put("strInstrBranchName", strInstrBranchName);
      hTable.put("strInstrDrwrName", strInstrDrwrName);
      hTable.put("strInstrPayeeName", strInstrPayeeName);
      hTable.put("dblInstrAmt", new Double(dblInstrAmt));
      hTable.put("strInstrOwClStatus", strInstrOwClStatus);
      hTable.put("strPayMod", strPayMod);
      hTable.put("strPaySch", strPaySch);
      hTable.put("strPayAccNo", strPayAccNo);
      hTable.put("lngPayActISN", new Long(lngPayActISN));
      hTable.put("strPostOnAcc", strPostOnAcc);
    }
    catch (java.sql.SQLException se) {
      throw new java.sql.SQLException(se.getMessage());
    }
    catch (Exception e) {
      throw new EJBException(e.getMessage());
    }
    finally {
      rs = null;
      dCtlr = null;
      vCtlr = null;
    }
    return hTable;
  }

  /**
   * No try block here, so SQLException and other failures reach the caller unchanged, unlike in
   * the other lookups.
   */
  public Hashtable getLateInstrInfo(String p_strBank, String p_strBranch,
                                    long p_lngSchedNo,
                                    long p_lngSrNo) throws Exception {
    Hashtable hTable = new Hashtable();
    DataCtlr dCtlr = null;
    RowSet rsLateInstr = null;
     DataCtlrHome dCtlrHome =
        (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
    dCtlr = dCtlrHome.create();
    StringBuffer strSqlQry = new StringBuffer();
    strSqlQry.append("select a.clearingtype,e.description,a.instrumentdate," +
                     "a.instrumenttype,d.description,");
    strSqlQry.append("a.instrumentno, a.bank,b.bankname,a.branch,c.branchname, ");
    strSqlQry.append(
        "a.drawername,a.payeename,a.instrumentamount, a.OwClngStatus from ");
    strSqlQry.append(
        "OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, ");
    strSqlQry.append(
        "clearingtypecodes e where a.instrumenttype = d.instrumentcode ");
    strSqlQry.append(
        "and a.clearingtype = e.clearingtype and a.bank = b.bank and a.branch = c.branch ");
    strSqlQry.append("and a.bank = c.bank and scheduleno = ");
    strSqlQry.append(p_lngSchedNo);
    strSqlQry.append(" and clearingsrlno = ");
    strSqlQry.append(p_lngSrNo);

    // Ties the clearing type row to the given bank and branch. It also requires the instrument's
    // bank and branch, and the instrument type's bank, to match them.
    strSqlQry.append(" and e.bank= '" + escapeSqlLiteral(p_strBank) + "' and e.branch= '" +
                     escapeSqlLiteral(p_strBranch) + "' and e.bank=a.bank and e.branch=a.branch " +
                     "and e.bank=b.bank and e.bank=c.bank " +
                     "and e.branch=c.branch and e.bank=d.bank ");

    rsLateInstr = dCtlr.getRowSet( strSqlQry.toString());
    rsLateInstr.beforeFirst();
    if (rsLateInstr.next()) {
      rsLateInstr.beforeFirst();
      rsLateInstr.next();
      hTable.put("clearingtype", rsLateInstr.getString(1));
      hTable.put("clrdescription", rsLateInstr.getString(2));
      hTable.put("instrumentdate", rsLateInstr.getDate(3));
      hTable.put("instrumenttype", rsLateInstr.getString(4));
      hTable.put("instrdescription", rsLateInstr.getString(5));
      hTable.put("instrumentno", new Long(rsLateInstr.getLong(6)));
      hTable.put("bank", rsLateInstr.getString(7));
      hTable.put("bankname", rsLateInstr.getString(8));
      hTable.put("branch", rsLateInstr.getString(9));
      hTable.put("branchname", rsLateInstr.getString(10));
      hTable.put("drawername", rsLateInstr.getString(11));
      hTable.put("payeename", rsLateInstr.getString(12));
      hTable.put("instrumentamount", new Double(rsLateInstr.getDouble(13)));
      hTable.put("OwClngStatus", rsLateInstr.getString(14));
    }
    else {
      throw new EJBException("Instrument Details Not Found For Serial No - " +
                             p_lngSrNo +
                             " And Schedule No - " + p_lngSchedNo);
    }
    strSqlQry = null;
    // The cursor still sits on the row read above, so this is the same status already stored under
    // OwClngStatus.
    String strOwClngStatus = rsLateInstr.getString(14);
    if (strOwClngStatus.equalsIgnoreCase("B"))

    {
      throw new EJBException("Instrument already bonunce");
    }
    if (!(strOwClngStatus.equalsIgnoreCase("P")))

    {
      throw new EJBException("Instrument not posted");
    }
    if (!(strOwClngStatus.equals("R")))

    {
      throw new EJBException("Instrument Is Not Regularised  ");
    }
    return hTable;
  }

/*
 * A session bean that gathers outward clearing instrument details for bouncing and late return.
 * Each method creates the beans it needs from homes kept in EJBHomeCache and returns a Hashtable
 * with the keys listed in its comment.
 */
	/**
	 * As per a given Schedule No. and Clearing No. This
	 * function accumulates the data about the outward cleritng instruments
	 * and returns the data in a Hashtable.
	 * The Data stored in the returned Hashtable object : <BR>
	 *  <B><U>KEY</U></B> -- <B><U>VALUE</U></B> <BR>
	 * strClrgType -- Clearing Type <BR>
	 * strClrgDescr -- Clearing Description(s) <BR>
	 * dtInstrDate -- Instrument Date <BR>
	 * strInstrType -- Instrument Type <BR>
	 * strInstrDesc -- Instrument Description(s) <BR>
	 * lngInstrNo -- Instrument No
	 * strInstrBank -- Instrument Bank <BR>
	 * strInstrBankName -- Instrument Bank Name(s) <BR>
	 * strInstrBranch -- Instrument Branch <BR>
	 * strInstrBranchName -- Instrument Branch Name(s) <BR>
	 * strInstrDrwrName -- Instrument Drawer Name(s) <BR>
	 * strInstrPayeeName -- Instrument Payee Name(s) <BR>
	 * dblInstrAmt -- Instrument Amount <BR>
	 * strInstrOwClStatus -- Instrument Ow Clearing Status <BR>
	 * strPayMod -- Payable Module <BR>
	 * strPaySch -- Payable Scheme <BR>
	 * strPayAccNo -- Payable Account No. <BR>
	 * lngPayActISN -- Payable Account ISN <BR>
	 * dtSchDate -- Schedule Date <BR>
	 * intPayCnt -- Payable Account Count <BR>
	 * strProductType -- strProductType (If Single Account)
	 * The strPay... values hold the first payable account; the product type is only looked up when intPayCnt is 1
	 * @param Bank
	 * @param Branch
	 * @param intScheduleNo
	 * @param intClrgSrlNo
	 * @exception if OWInstruents details not found
	 */
	public Hashtable getBouncingInstrDetails(String Bank, String Branch, long intScheduleNo, long intClrgSrlNo) throws Exception
	{
		RowSet rs = null;
		Hashtable spareHashtable = null;
		String spareString="";
		DataCtlr spareDataCtlrObject=null;
		DataCtlrHome spareDataCtlrHomeObject=null;
		// The homes are looked up and the beans created before the try. A failure here reaches the
		// caller as thrown, without the rewrapping below.
		spareDataCtlrHomeObject=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		spareDataCtlrObject=spareDataCtlrHomeObject.create();
		ValidatorCtlr spareValidatorCtlrObject=null;
		ValidatorCtlrHome spareValidatorCtlrHomeObject=null;
		spareValidatorCtlrHomeObject=(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		spareValidatorCtlrObject=spareValidatorCtlrHomeObject.create();
		CalculateCtlrHome spareCalculateCtlrHomeObject=null;
		spareCalculateCtlrHomeObject=(CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
		spareCalculateCtlrHomeObject.create();
		MainCtlr spareMainCtlrObject=null;
		MainCtlrHome spareMainCtlrHomeObject=null;
		spareMainCtlrHomeObject=(MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		spareMainCtlrObject=spareMainCtlrHomeObject.create();
		try
		{
			// Accumulate The Current Instruments details
			Hashtable h = null;

			// String arguments pass through sqlLiteral before being placed between quotes. The
			// schedule and clearing serial numbers are longs and are appended as plain digits.
			rs  = spareDataCtlrObject.getRowSet("select a.clearingtype, e.description, a.instrumentdate, a.InstrumentType,"+
			" d.description, a.instrumentNo, a.bank, b.bankname, a.branch, c.branchname, a.DrawerName, a.PayeeName, a.InstrumentAmount,"+
			" a.OwClngStatus, a.SCHEDULEDATE from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e"+
			" where a.InstrumentType= d.InstrumentCode and a.ClearingType= e.clearingtype and a.bank='"+sqlLiteral(Bank)+"' and a.bank = b.bank and a.branch='"+
			sqlLiteral(Branch)+"' and a.branch = c.branch and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank  and a.scheduleno ="+
			intScheduleNo + " and a.clearingsrlno ="+intClrgSrlNo+"");

			// Rejects an empty result with an EJBException. The general catch below rewraps it
			// with the same message.
			rs.beforeFirst();
			if (!rs.next())
			throw (new EJBException(" OWInstruents details not found. "));


			// Only the first matching instrument row is read; any further rows are ignored.
			rs.beforeFirst();
			rs.next();

			// These indexes follow the select list order. Adding a column in the middle of the
			// query shifts every index after it.
			String strClrgType = rs.getString(1);
			String strClrgDescr = rs.getString(2);
			java.sql.Date dtInstrDate = rs.getDate(3);
			String strInstrType = rs.getString(4);
			String strInstrDesc = rs.getString(5);
			long lngInstrNo = rs.getLong(6);
			String strInstrBank = rs.getString(7);
			String strInstrBankName = rs.getString(8);
			String strInstrBranch = rs.getString(9);
			String strInstrBranchName = rs.getString(10);
			String strInstrDrwrName = rs.getString(11);
			String strInstrPayeeName = rs.getString(12);
			// For a SQL NULL, getDouble and getLong return 0 rather than failing.
			double dblInstrAmt = rs.getDouble(13);
			String strInstrOwClStatus = rs.getString(14);
			java.sql.Date dtSchDate = rs.getDate(15);

			spareString=null;
			try
			{
				// Validate the clearing serial no.
				spareValidatorCtlrObject.valClearingSerialNoForBouncing(strInstrOwClStatus);
			}
			catch (Exception e)
			{
				// Only the message survives. The caller sees an EJBException whatever type the
				// validator threw.
				throw (new EJBException( e.getMessage()));
			}

			// Filtered only by schedule, bank and branch, not by batch or clearing type. Every
			// payin slip of the schedule counts toward intPayCnt.
			rs = spareDataCtlrObject.getRowSet("select module, scheme, accountno, accountisn from OWPayinslips where scheduleno = "+intScheduleNo+
			" and bank='"+sqlLiteral(Bank)+"' and branch='"+sqlLiteral(Branch)+"'");
			rs.beforeFirst();
			if (!rs.next())
			{
				throw (new EJBException(" Owpayinslips Details Not Found For Scheduleno = "+intScheduleNo+ " And Bank='"+Bank+"' And Branch='"+
				Branch+"'. "));
			}
			// The first pass only counts rows. For example, three payin slips give intPayCnt 3.
			rs.beforeFirst();
			int intPayCnt = 0;

			// Accumulate the count of account for the given Schedule no.
			while (rs.next())
			{
				intPayCnt++;
			}

			// Back to the first row, so the strPay values describe the first payin slip only.
			rs.beforeFirst();
			rs.next();
			String strPayMod = rs.getString(1);
			String strPaySch = rs.getString(2);
			String strPayAccNo = rs.getString(3);
			long lngPayActISN = rs.getLong(4);
			DHash dPayRec = null;
			spareHashtable=null;
			String strProductType = "";
			// The product type is looked up only for a single payable account. Otherwise the key
			// holds an empty string.
			if (intPayCnt == 1)
			{
				strProductType = (String) spareMainCtlrObject.getModuleInfo( strPayMod, Bank).get("ProductType");
			}

			// Hashtable rejects null values, so a SQL NULL in any string or date column read
			// above, or a missing ProductType, makes put throw NullPointerException. The catch
			// below then turns it into an EJBException.
			h  = new Hashtable();
			h.put("strClrgType",strClrgType);
			h.put("strClrgDescr",strClrgDescr);
			h.put("dtInstrDate",dtInstrDate);
			h.put("strInstrType",strInstrType);
			h.put("strInstrDesc",strInstrDesc);
			h.put("lngInstrNo",new Long(lngInstrNo));
			h.put("strInstrBank",strInstrBank);
			h.put("strInstrBankName",strInstrBankName);
			h.put("strInstrBranch",strInstrBranch);
			h.put("strInstrBranchName",strInstrBranchName);
			h.put("strInstrDrwrName",strInstrDrwrName);
			h.put("strInstrPayeeName",strInstrPayeeName);
			h.put("dblInstrAmt",new Double(dblInstrAmt));
			h.put("strInstrOwClStatus",strInstrOwClStatus);
			h.put("strPayMod",strPayMod);
			h.put("strPaySch",strPaySch);
			h.put("strPayAccNo",strPayAccNo);
			h.put("lngPayActISN",new Long(lngPayActISN));
			h.put("dtSchDate",dtSchDate);
			h.put("intPayCnt",new Integer(intPayCnt));
			h.put("strProductType",strProductType);
			dPayRec=null;
			strPayMod=null;
			strPaySch=null;
			strPayAccNo=null;
			strProductType=null;
			return h;
		}
		catch(java.sql.SQLException se)
		{
			throw (new java.sql.SQLException(se.getMessage()));
		}
		catch(Exception de)
		{
			spareString = de.getMessage();
			throw (new EJBException(de.getMessage()));
		}
		finally
		{
			rs = null;
		}
	}


	/**
	 * As per a given Schedule No. and Clearing No. This
	 * function accumulates the data about the outward cleritng instruments
	 * and returns the data in a Hashtable.
	 * The Data stored in the returned Hashtable object : <BR>
	 *  <B><U>KEY</U></B> -- <B><U>VALUE</U></B> <BR>
	 * strClrgType -- Clearing Type <BR>
	 * strClrgDescr -- Clearing Description(s) <BR>
	 * dtInstrDate -- Instrument Date <BR>
	 * strInstrType -- Instrument Type <BR>
	 * strInstrDesc -- Instrument Description(s) <BR>
	 * lngInstrNo -- Instrument No
	 * strInstrBank -- Instrument Bank <BR>
	 * strInstrBankName -- Instrument Bank Name(s) <BR>
	 * strInstrBranch -- Instrument Branch <BR>
	 * strInstrBranchName -- Instrument Branch Name(s) <BR>
	 * strInstrDrwrName -- Instrument Drawer Name(s) <BR>
	 * strInstrPayeeName -- Instrument Payee Name(s) <BR>
	 * dblInstrAmt -- Instrument Amount <BR>
	 * strInstrOwClStatus -- Instrument Ow Clearing Status <BR>
	 * dtSchDate -- Schedule Date <BR>
	 * intPayCnt -- Payable Account Count <BR>
	 * alstPayAcct -- Array Of Accounts (Hashtable each, holding strPayMod, strPaySch, strPayAccNo,
	 * lngPayActISN, Payinslipamount, strProductType, strRemoteBranch, intMasBank, intMasBranch, lngNoOfInst) <BR>
	 * strSeries -- Series <BR>
	 * lngMicrSortCode -- MICR Sort Code <BR>
	 * intTransCode -- Transaction Code <BR>
	 * strIbcSerialNo -- IBC Serial No <BR>
	 * @param Bank
	 * @param Branch
	 * @param strClrgType
	 * @param intScheduleNo
	 * @param intClrgSrlNo
	 * @exception SQLException
	 */
	public Hashtable getBouncingInstrDetailsNew(String Bank, String Branch, String strClrgType, long intScheduleNo, long intClrgSrlNo) throws Exception
	{
		RowSet rs = null;
		Hashtable spareHashtable = null;
		String spareString="";
		DataCtlr spareDataCtlrObject=null;
		DataCtlrHome spareDataCtlrHomeObject=null;
		spareDataCtlrHomeObject=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		spareDataCtlrObject=spareDataCtlrHomeObject.create();
		ValidatorCtlr spareValidatorCtlrObject=null;
		ValidatorCtlrHome spareValidatorCtlrHomeObject=null;
		spareValidatorCtlrHomeObject=(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		spareValidatorCtlrObject=spareValidatorCtlrHomeObject.create();
		MainCtlr spareMainCtlrObject=null;
		MainCtlrHome spareMainCtlrHomeObject=null;
		spareMainCtlrHomeObject=(MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		spareMainCtlrObject=spareMainCtlrHomeObject.create();
		try
		{
			Hashtable h = null;

			// The select reads INSTRUMENTBANK and INSTRUMENTBRANCH, but bankmaster and
			// branchmaster are joined on a.bank and a.branch. So columns 8 and 10 name the
			// schedule's bank and branch until the lookup below replaces them.
			rs  = spareDataCtlrObject.getRowSet("SELECT "+
			" A.CLEARINGTYPE, E.DESCRIPTION, A.INSTRUMENTDATE, A.INSTRUMENTTYPE,"+
			" D.DESCRIPTION, A.INSTRUMENTNO, A.INSTRUMENTBANK, B.BANKNAME, A.INSTRUMENTBRANCH, C.BRANCHNAME,"+
			" A.DRAWERNAME, A.PAYEENAME, A.INSTRUMENTAMOUNT,"+
			" A.OWCLNGSTATUS, A.SCHEDULEDATE,A.BATCHNO, A.SERIES, A.TRANSCODE, A.IBCSERIALNO"+
			" from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e"+
			" where a.InstrumentType= d.InstrumentCode and a.ClearingType= '"+sqlLiteral(strClrgType)+"' and a.ClearingType= e.clearingtype and"+
			" a.bank='"+sqlLiteral(Bank)+"' and a.bank = b.bank and a.branch='"+sqlLiteral(Branch)+"' and a.branch = c.branch and"+
			" a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank  and a.scheduleno ="+
			intScheduleNo + " and a.clearingsrlno ="+intClrgSrlNo+"");

			rs.beforeFirst();

			if (!rs.next())
			throw (new EJBException(" Owinstruments Details Not Found For "+
			" Scheduleno =" + intScheduleNo+
			" And Clearingsrlno ="+intClrgSrlNo));

			rs.beforeFirst();
			rs.next();

			String strInstrBranchName =null;
			String strInstrBankName =null;
			// Overwrites the argument with the clearing type stored on the row.
			strClrgType = rs.getString(1);
			String strClrgDescr = rs.getString(2);
			java.sql.Date dtInstrDate = rs.getDate(3);
			String strInstrType = rs.getString(4);
			String strInstrDesc = rs.getString(5);
			long lngInstrNo = rs.getLong(6);
			String strInstrBank = rs.getString(7);
			strInstrBankName = rs.getString(8);
			String strInstrBranch = rs.getString(9);
			strInstrBranchName = rs.getString(10);
			String strInstrDrwrName = rs.getString(11);
			String strInstrPayeeName = rs.getString(12);
			double dblInstrAmt = rs.getDouble(13);
			String strInstrOwClStatus = rs.getString(14);
			java.sql.Date dtSchDate = rs.getDate(15);
			long lngBatchNo=rs.getLong(16);
			String strSeries = rs.getString(17);
			int intTransCode = rs.getInt(18);
			String strIbcSerialNo = rs.getString(19);

			long lngMicrSortCode=0;
			spareString=null;
			rs=null;


			// Pick the bank name and branch name from the master tables as well.
			try
			{
				// Replaces the bank and branch names with those of the instrument's own bank and
				// branch, and reads its MICR sort code. If no row matches, the names from the
				// first query stay and lngMicrSortCode stays 0. Only the first matching row is
				// used.
				String strSQL =	"SELECT BKM.BANKNAME ,BRM.BRANCHNAME, BRM.MICRSORTCODE " +
				"FROM BANKMASTER BKM,BRANCHMASTER BRM " +
				"WHERE BKM.BANK=BRM.BANK " +
				"AND BKM.BANK='"+sqlLiteral(strInstrBank)+"'" +
				" AND BRM.BRANCH='"+sqlLiteral(strInstrBranch)+"'";
				rs = spareDataCtlrObject.getRowSet(strSQL);
				if(rs != null)
				{
					if(rs.first())
					{
						strInstrBankName= rs.getString("BANKNAME");
						strInstrBranchName = rs.getString("BRANCHNAME");
						lngMicrSortCode = rs.getLong("MICRSORTCODE");
					}
				}

			}
			catch(Exception ae)
			{
				// Any failure here, an SQLException included, leaves as an EJBException. It
				// therefore does not reach the SQLException catch below.
				throw  new EJBException(ae.getMessage());
			}
			rs=null;

			spareString=null;
			try
			{
				// Validate the clearing serial no.
				spareValidatorCtlrObject.valClearingSerialNoForBouncing(strInstrOwClStatus);
			}
			catch (Exception e)
			{
				throw (new EJBException(e.getMessage()));
			}


			// Limited to the batch of the instrument read above, so only that batch's payin slips
			// are collected.
			rs = spareDataCtlrObject.getRowSet("select MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"+
			"PAYINSLIPAMOUNT,REMOTEBRANCH, MASBANK,MASBRANCH,NOOFINST from OWPayinslips where scheduleno = "+intScheduleNo+
			" and bank='"+sqlLiteral(Bank)+"' and branch='"+sqlLiteral(Branch)+"' and BATCHNO ="+lngBatchNo+"");
			rs.beforeFirst();
			if (!rs.next())
			{
				throw (new EJBException(" No Owpayinslips Details Found For "+
				"Scheduleno = "+intScheduleNo
				+ " And Bank='"+Bank+"' And Branch='"+Branch+"' And Batchno ="+lngBatchNo+""));
			}
			rs.beforeFirst();
			int intPayCnt = 0;


			// Collect the payable accounts for the given Schedule no. and batch.
			ArrayList arrlstPayAccts = new ArrayList();

			// Each payin slip row becomes its own Hashtable, and getModuleInfo is called once per
			// row. A NULL REMOTEBRANCH or a missing ProductType makes put throw
			// NullPointerException. List order is whatever the database returns, since the query
			// has no ORDER BY.
			while (rs.next())
			{
				String strPayMod = rs.getString(1);
				String strPaySch = rs.getString(2);
				String strPayAccNo = rs.getString(3);
				long lngPayActISN = rs.getLong(4);
				double dblPayinslipamount=rs.getDouble(5);
				String strRemoteBranch=rs.getString(6);
				int intMasBank=rs.getInt(7);
				int intMasBranch=rs.getInt(8);
				long lngNoOfInst=rs.getLong(9);
				String strProductType = (String) spareMainCtlrObject.getModuleInfo( strPayMod, Bank).get("ProductType");
				Hashtable h1  = new Hashtable();
				h1.put("strPayMod",strPayMod);
				h1.put("strPaySch",strPaySch);
				h1.put("strPayAccNo",strPayAccNo);
				h1.put("lngPayActISN",new Long(lngPayActISN));
				h1.put("Payinslipamount",new Double(dblPayinslipamount));
				h1.put("strProductType",strProductType);
				h1.put("strRemoteBranch",strRemoteBranch);
				h1.put("intMasBank",new Integer(intMasBank));
				h1.put("intMasBranch",new Integer(intMasBranch));
				h1.put("lngNoOfInst",new Long(lngNoOfInst));

				arrlstPayAccts.add(h1);
				intPayCnt++;
			}
			rs.beforeFirst();
			rs.next();
			spareHashtable=null;

			h  = new Hashtable();
			h.put("strClrgType",strClrgType);
			h.put("strClrgDescr",strClrgDescr);
			h.put("dtInstrDate",dtInstrDate);
			h.put("strInstrType",strInstrType);
			h.put("strInstrDesc",strInstrDesc);
			h.put("lngInstrNo",new java.lang.Long(lngInstrNo));
			h.put("strInstrBank",strInstrBank);
			h.put("strInstrBankName",strInstrBankName);
			h.put("strInstrBranch",strInstrBranch);
			h.put("strInstrBranchName",strInstrBranchName);
			h.put("strInstrDrwrName",strInstrDrwrName);
			h.put("strInstrPayeeName",strInstrPayeeName);
			h.put("dblInstrAmt",new Double(dblInstrAmt));
			h.put("strInstrOwClStatus",strInstrOwClStatus);
			h.put("dtSchDate",dtSchDate);
			h.put("intPayCnt",new java.lang.Integer(intPayCnt));
			h.put("alstPayAcct",arrlstPayAccts);
			h.put("strSeries",strSeries );
			h.put("lngMicrSortCode",new java.lang.Long(lngMicrSortCode));
			h.put("intTransCode",new java.lang.Integer(intTransCode));
			h.put("strIbcSerialNo",strIbcSerialNo);

			strClrgType=null;
			strClrgDescr=null;
			dtInstrDate=null;
			strInstrType=null;
			strInstrDesc=null;
			strInstrBank=null;
			strInstrBranch=null;
			strInstrBranchName=null;
			strInstrDrwrName=null;
			strInstrPayeeName=null;
			strInstrOwClStatus=null;
			strSeries=null;
			strIbcSerialNo=null;
			return h;
		}
		catch(java.sql.SQLException se)
		{
			throw (new java.sql.SQLException(se.getMessage()));
		}
		catch(Exception de)
		{
			spareString = de.getMessage();
			throw (new EJBException(de.getMessage()));
		}
		finally
		{
			rs = null;
		}
	}

	/**
	 * As per a given Schedule No. and Clearing No. This
	 * function accumulates the data about the outward cleritng instruments
	 * and returns the data in a Hashtable.
	 * The Data stored in the returned Hashtable object : <BR>
	 *  <B><U>KEY</U></B> -- <B><U>VALUE</U></B> <BR>
	 * strClrgType -- Clearing Type <BR>
	 * strClrgDescr -- Clearing Description(s) <BR>
	 * dtInstrDate -- Instrument Date <BR>
	 * strInstrType -- Instrument Type <BR>
	 * strInstrDesc -- Instrument Description(s) <BR>
	 * lngInstrNo -- Instrument No
	 * strInstrBank -- Instrument Bank <BR>
	 * strInstrBankName -- Instrument Bank Name(s) <BR>
	 * strInstrBranch -- Instrument Branch <BR>
	 * strInstrBranchName -- Instrument Branch Name(s) <BR>
	 * strInstrDrwrName -- Instrument Drawer Name(s) <BR>
	 * strInstrPayeeName -- Instrument Payee Name(s) <BR>
	 * dblInstrAmt -- Instrument Amount <BR>
	 * strInstrOwClStatus -- Instrument Ow Clearing Status <BR>
	 * strPayMod -- Payable Module <BR>
	 * strPaySch -- Payable Scheme <BR>
	 * strPayAccNo -- Payable Account No. <BR>
	 * lngPayActISN -- Payable Account ISN <BR>
	 * dtScheduleDate -- Schedule Date <BR>
	 * alstPayAccts -- Array Of Accounts (DHash) <BR>
	 * intPayCnt -- Payable Account Count <BR>
	 * strProductType -- strProductType (If Single Account)
	 * The strPay... values hold the last payable account read; the product type is only looked up when intPayCnt is 1
	 * lngBatchNo
	 * strOwRetCrToPO
	 * strPostOnAcc
	 * @param Bank
	 * @param Branch
	 * @param strClrgType
	 * @param lngScheduleNo
	 * @param lngClrgSrlNo
	 * @exception if  owinstruments details not found.
	 * @exception if instrument already bounce
	 * @exception if instrument is not yet regularised, pl. use Bouncing option
	 * @exception if instrument already regularised
	 */
	public Hashtable getLateInstrDetails(String Bank, String Branch, String strClrgType, long lngScheduleNo, long lngClrgSrlNo) throws Exception
	{
		RowSet rs = null;
		Hashtable spareHashtable = null;
		String spareString="";
		DataCtlr spareDataCtlrObject = null;
		DataCtlrHome spareDataCtlrHomeObject = null;
		spareDataCtlrHomeObject=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		spareDataCtlrObject=spareDataCtlrHomeObject.create();
		ValidatorCtlr spareValidatorCtlrObject = null;
		ValidatorCtlrHome spareValidatorCtlrHomeObject = null;
		spareValidatorCtlrHomeObject=(ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		spareValidatorCtlrObject=spareValidatorCtlrHomeObject.create();
		MainCtlr spareMainCtlrObject = null;
		MainCtlrHome spareMainCtlrHomeObject = null;
		spareMainCtlrHomeObject=(MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		spareMainCtlrObject=spareMainCtlrHomeObject.create();
		try
		{
			Hashtable h = null;

			// Columns 16 to 19 are selected but never read. The batch number is read by position
			// 20, and the last two columns are read by name.
			rs  = spareDataCtlrObject.getRowSet( "select a.clearingtype, e.description, a.instrumentdate, a.InstrumentType,"+
			" d.description, a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname,"+
			" a.DrawerName, a.PayeeName, a.InstrumentAmount,"+
			" a.OwClngStatus, a.SCHEDULEDATE,a.bank, b.bankname, a.branch, c.branchname, a.BATCHNO,"+
			"e.owretcredittopo,e.OWPOSTONACCOUNT"+
			" from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e"+
			" where a.InstrumentType= d.InstrumentCode and a.ClearingType= e.clearingtype and"+
			" a.bank='"+sqlLiteral(Bank)+"' and a.bank = b.bank and a.branch='"+sqlLiteral(Branch)+"'"+
			" and a.branch = c.branch and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank"+
			" and a.bank=e.bank  and a.scheduleno ="+lngScheduleNo + " and a.clearingsrlno ="+lngClrgSrlNo+
			" and  a.clearingtype='"+sqlLiteral(strClrgType)+"'");

			rs.beforeFirst();
			if (!rs.next())
			{
				throw (new EJBException(" No Owinstruments Details Found For Scheduleno ="+lngScheduleNo
				+" And Clearingsrlno ="+lngClrgSrlNo+" And  Clearingtype='"+strClrgType+"'. "));
			}

			rs.beforeFirst();
			rs.next();

			// Kept apart from the strClrgType argument. The returned strClrgType is the value
			// stored on the row.
			String strInstrClrgType = rs.getString(1);
			String strClrgDescr = rs.getString(2);
			java.sql.Date dtInstrDate = rs.getDate(3);
			String strInstrType = rs.getString(4);
			String strInstrDesc = rs.getString(5);
			long lngInstrNo = rs.getLong(6);
			String strInstrBank = rs.getString(7);
			String strInstrBankName = rs.getString(8);
			String strInstrBranch = rs.getString(9);
			String strInstrBranchName = rs.getString(10);
			String strInstrDrwrName = rs.getString(11);
			String strInstrPayeeName = rs.getString(12);
			double dblInstrAmt = rs.getDouble(13);
			String strInstrOwClStatus = rs.getString(14);
			java.sql.Date dtScheduleDate = rs.getDate(15);
			long lngBatchNo = rs.getLong(20);
			String strPostOnAcc = rs.getString("OWPOSTONACCOUNT");
			String strOwRetCrToPO = rs.getString("owretcredittopo");
			spareString=null;
			rs = null;
			try
			{
				// Same name lookup as in getBouncingInstrDetailsNew, without the MICR sort code.
				// With no match, the names from the joined query above are kept.
				String strSQL =	"SELECT BKM.BANKNAME ,BRM.BRANCHNAME "+
				"FROM BANKMASTER BKM,BRANCHMASTER BRM "+
				"WHERE BKM.BANK=BRM.BANK "+
				"AND BKM.BANK='"+sqlLiteral(strInstrBank)+"'"+
				" AND BRM.BRANCH='"+sqlLiteral(strInstrBranch)+"'";
				rs = spareDataCtlrObject.getRowSet(strSQL);
				if(rs != null)
				{
					if(rs.first())
					{
						strInstrBankName = rs.getString("BANKNAME");
						strInstrBranchName = rs.getString("BRANCHNAME");
					}
				}

			}
			catch(Exception ae)
			{
				// Any failure here, an SQLException included, is wrapped as an EJBException
				// carrying only the message.
				throw  new EJBException(ae.getMessage());
			}
			rs=null;
			try
			{
				// The validator runs before the local status checks, so its message takes
				// precedence.
				spareValidatorCtlrObject.valClearingSerialNoForLateReturn(strInstrOwClStatus);
			}
			catch (Exception e)
			{
				throw (new EJBException( e.getMessage()));
			}

			// Only status R gets past these checks, compared without regard to case: B and P get
			// their own messages, and every other value is reported as already regularised. A null
			// status throws NullPointerException at the first equalsIgnoreCase.
			if(strInstrOwClStatus.equalsIgnoreCase("B"))
			{
				throw (new EJBException( "Instrument already bonunce"));
			}
			else if(strInstrOwClStatus.equalsIgnoreCase("P"))
			{
				throw (new EJBException( "Instrument is not yet regularised, pl. use Bouncing option"));
			}
			else if(!strInstrOwClStatus.equalsIgnoreCase("R"))
			{
				throw (new EJBException( "Instrument already regularise"));
			}

			// Limited by clearing type and by the instrument's batch number taken from column 20.
			rs = spareDataCtlrObject.getRowSet("select module, scheme, accountno, accountisn, Payinslipamount ,Remotebranch"+
			" from OWPayinslips where scheduleno = "+lngScheduleNo+" and bank='"+sqlLiteral(Bank)+"' and branch='"+sqlLiteral(Branch)+"' and clearingtype='"+sqlLiteral(strClrgType)+"' and BATCHNO="+lngBatchNo+"");

			rs.beforeFirst();
			if (!rs.next())
			{
				throw (new EJBException(" No Owpayinslips Details Found For Scheduleno = "+lngScheduleNo
				+ " And Bank='"+Bank+"' And Branch='"+Branch+"' And Clearingtype='"+strClrgType+"' And Batchno="+lngBatchNo+""));
			}
			rs.beforeFirst();

			String strProductType ="";
			String strPayMod = "";
			String strPaySch = "";
			String strPayAccNo = "";
			long lngPayActISN = 0;
			ArrayList alstPayAccts = new ArrayList();
			int intPayCnt = 0;
			String strPayBranch ="";
			DHash h1 = null;
			rs.beforeFirst();
			while (rs.next())
			{
				strPayMod = rs.getString(1);
				strPaySch = rs.getString(2);
				strPayAccNo = rs.getString(3);
				lngPayActISN = rs.getLong(4);
				// Column 6 is the remote branch.
				strPayBranch = rs.getString(6);
				// Fall back to the schedule's own branch when no remote branch is set
				if(strPayBranch==null||strPayBranch.trim().equals(""))
				strPayBranch = Branch;
				// Each row gets its own DHash, with the payin slip amount taken straight from
				// column 5.
				h1  = new DHash();
				h1.putString("strPayBranch",strPayBranch);
				h1.putString("strPayMod",strPayMod);
				h1.putString("strPaySch",strPaySch);
				h1.putString("strPayAccNo",strPayAccNo);
				h1.putLong("lngPayActISN",lngPayActISN);
				h1.putDouble("Payinslipamount",rs.getDouble(5));
				alstPayAccts.add(h1);
				intPayCnt++;
			}
			h1=null;
			strProductType = "";
			// After the loop the strPay values hold the last row read. The product type is fetched
			// only when there is exactly one row, so it always belongs to that row. With two or
			// more rows it stays empty.
			if(intPayCnt == 1)
			{
				strProductType = (String) spareMainCtlrObject.getModuleInfo(
				strPayMod, Bank).get("ProductType");
			}


			// Hashtable rejects nulls, so a NULL OWPOSTONACCOUNT, owretcredittopo, name or date,
			// or a missing ProductType, makes put throw NullPointerException. The catch below
			// rewraps it as an EJBException.
			h  = new Hashtable();
			h.put("strClrgType",strInstrClrgType);
			h.put("strClrgDescr",strClrgDescr);
			h.put("dtInstrDate",dtInstrDate);
			h.put("strInstrType",strInstrType);
			h.put("strInstrDesc",strInstrDesc);
			h.put("lngInstrNo",new java.lang.Long(lngInstrNo));
			h.put("strInstrBank",strInstrBank);
			h.put("strInstrBankName",strInstrBankName);
			h.put("strInstrBranch",strInstrBranch);
			h.put("strInstrBranchName",strInstrBranchName);
			h.put("strInstrDrwrName",strInstrDrwrName);
			h.put("strInstrPayeeName",strInstrPayeeName);
			h.put("dblInstrAmt",new Double(dblInstrAmt));
			h.put("strInstrOwClStatus",strInstrOwClStatus);
			h.put("strPayMod",strPayMod);
			h.put("strPaySch",strPaySch);
			h.put("strPayAccNo",strPayAccNo);
			h.put("lngPayActISN",new java.lang.Long(lngPayActISN));
			h.put("dtScheduleDate",dtScheduleDate);
			h.put("alstPayAccts",alstPayAccts);
			h.put("lngBatchNo",new Long(lngBatchNo));
			h.put("intPayCnt",new Integer(intPayCnt));
			h.put("strProductType",strProductType);
			h.put("strOwRetCrToPO",strOwRetCrToPO);
			h.put("strPostOnAcc",strPostOnAcc);
			spareHashtable=null;
			strClrgType=null;
			strClrgDescr=null;
			dtInstrDate=null;
			strInstrType=null;
			strInstrDesc=null;
			strInstrBank=null;
			strInstrBankName=null;
			strInstrBranch=null;
			strInstrBranchName=null;
			strInstrDrwrName=null;
			strInstrPayeeName=null;
			strInstrOwClStatus=null;
			strPayMod=null;
			strPaySch=null;
			strPayAccNo=null;
			dtScheduleDate=null;
			alstPayAccts=null;
			strPayBranch=null;
			strProductType=null;
			strOwRetCrToPO=null;
			strPostOnAcc=null;
			strInstrBranchName=null;
			return h;
		}
		catch(java.sql.SQLException se)
		{
			throw (new java.sql.SQLException( se.getMessage()));
		}
		catch(Exception de)
		{
			spareString=de.getMessage();
			throw (new EJBException( de.getMessage()));
		}
		finally
		{
			rs = null;
		}
	}

/*
 * Session bean whose lookups each read only the first matching row and return its columns in a
 * Hashtable under fixed key names. A lookup with no row is reported as an EJBException.
 */

	/** Select Bouncing Instrument Details For the given ScheduleNo and ClearingSerial No. <BR>
	* Pass the ClearingBank and ClearingBranch for select details.
	* @param pStrClearingBank Clearing Bank,
	* @param pStrClearingBranch Clearing Branch
	* @param pLngSchNo Schedule No,
	* @param pLngClrgSrlNo Clearing Serial No
	* @exception Exception Throws Exception while any Error.
	* @return Hashtable
	*/
	public Hashtable getBouncingInstrumentDetails(String pStrClearingBank,String pStrClearingBranch,
		long pLngSchNo, long pLngClrgSrlNo) throws Exception
	{
		RowSet rs= null;
		// These beans are created before the try, so a lookup or create failure reaches the caller
		// unwrapped.
		DataCtlr dtCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ValidatorCtlr validator = ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		
		try
		{
			StringBuffer sbSql = new StringBuffer()
			.append("select a.clearingtype, e.description, a.instrumentdate, a.InstrumentType, d.description, ")
			.append("a.instrumentNo, a.bank, b.bankname, a.branch, c.branchname, ")
			.append("a.DrawerName, a.PayeeName, a.InstrumentAmount, a.OwClngStatus ")
			.append("from OWInstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e ")
			.append("where a.InstrumentType= d.InstrumentCode and ")
			.append("a.ClearingType= e.clearingtype and ")
			.append("a.bank='" ).append(escapeSqlLiteral(pStrClearingBank)).append("' and a.bank = b.bank ")
			.append("and a.branch='").append(escapeSqlLiteral(pStrClearingBranch)).append("' and a.branch = c.branch ") 
			.append("and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank ")
			.append(" and a.scheduleno =").append(pLngSchNo).append(" and a.clearingsrlno =").append(pLngClrgSrlNo).append("");

			rs= dtCtlr.getRowSet(sbSql.toString());
			// The cursor is positioned on the first row twice, once to test for a row and once to
			// read it. Any further rows are ignored.
			rs.beforeFirst();
			if(rs.next())
			{
				rs.beforeFirst();
				rs.next();
						// getString and getDate give null for SQL NULL, and Hashtable rejects null
						// values. A NULL in any of these columns makes its put below throw
						// NullPointerException, which reaches the caller as an EJBException.
						String strClrgType = rs.getString(1);
						String strClrgDescr= rs.getString(2);
						java.sql.Date dtInstrdt = rs.getDate(3);
						String strInstrType = rs.getString(4);
						String strInstrDesc= rs.getString(5);
						// getLong and getDouble give 0 for SQL NULL, so a missing number or amount
						// comes back as 0 or 0.0.
						long lngInstrno = rs.getLong(6);
						String strInstrBank = rs.getString(7);
						String strInstrBankName= rs.getString(8);
						String strInstrBranch = rs.getString(9);
						String strInstrBranchName = rs.getString(10);
						String strInstrDrwrName = rs.getString(11);
						String strInstrPayeeName = rs.getString(12);
						double dblInstrAmt = rs.getDouble(13);
						String strInstrOwClStatus = rs.getString(14);
					rs = null;
			
				try
				{
					// The instrument's outward clearing status must pass this check before the
					// payin slip is read. A failure surfaces with only the validator's message.
					validator.valClearingSerialNo(strInstrOwClStatus);
				}
				catch(Exception valClrgSrlEx)
				{
							throw new javax.ejb.EJBException(valClrgSrlEx.getMessage());
				}

				// The payin slip is matched on schedule, bank and branch only, not on the clearing
				// serial. With no ORDER BY, the first row returned is the one used.
				sbSql = new StringBuffer()
						.append("select module, scheme, accountno, accountisn from OWPayinslips where scheduleno = ")
						.append(pLngSchNo).append(" and bank='").append(escapeSqlLiteral(pStrClearingBank)).append("' and branch='")
						.append(escapeSqlLiteral(pStrClearingBranch)).append("'");

				rs= dtCtlr.getRowSet(sbSql.toString());
				rs.beforeFirst();
				if(rs.next())
				{
					rs.beforeFirst();
					rs.next();
						String strPayMod= rs.getString(1);
						String strPaySch= rs.getString(2);
						String strPayAccno= rs.getString(3);
						long lngPayacisn= rs.getLong(4);

					rs=null;
					// These key names are what callers read, so renaming one changes the result
					// they see.
					Hashtable h_outBO = new Hashtable();
					h_outBO.put("strClrgType",strClrgType);
					h_outBO.put("strClrgDescr",strClrgDescr);
					h_outBO.put("dtInstrDate",dtInstrdt);
					h_outBO.put("strInstrType",strInstrType);
					h_outBO.put("strInstrDesc",strInstrDesc);
					h_outBO.put("lngInstrNo",new Long(lngInstrno));
					h_outBO.put("strInstrBank",strInstrBank);
					h_outBO.put("strInstrBankName",strInstrBankName);
					h_outBO.put("strInstrBranch",strInstrBranch);
					h_outBO.put("strInstrBranchName",strInstrBranchName);
					h_outBO.put("strInstrDrwrName",strInstrDrwrName);
					h_outBO.put("strInstrPayeeName",strInstrPayeeName);
					h_outBO.put("dblInstrAmt",new Double(dblInstrAmt));
					h_outBO.put("strInstrOwClStatus" ,strInstrOwClStatus);
					h_outBO.put("strPayMod" ,strPayMod);
					h_outBO.put("strPaySch" ,strPaySch);
					h_outBO.put("strPayAccNo" ,strPayAccno);
					h_outBO.put("lngPayActISN" ,new Long(lngPayacisn));

					return h_outBO;

				}
				else
				{
					rs = null;
					// This and the other EJBExceptions thrown in the try are caught below and
					// rethrown as a new EJBException with the same message.
					throw new javax.ejb.EJBException(" No Owpayinslips Details Where Scheduleno = " + pLngSchNo
									+ " And Bank='" + pStrClearingBank + "' And Branch='" + pStrClearingBranch + "'");
				}
			}
			else
			{
				rs = null;
				throw new javax.ejb.EJBException(" No Owinstruments "+" Details Found For Scheduleno =" + pLngSchNo + " And Clearingsrlno ="+ pLngClrgSrlNo);				
			}
		}// end try
		catch(SQLException sqlEx)
		{
			// Only the message is kept. The SQL state, vendor error code and cause are not carried
			// over.
			throw new java.sql.SQLException(sqlEx.getMessage());
		}
		catch(Exception ex)
		{
			// RuntimeExceptions such as EJBException and NullPointerException land here too. A
			// NullPointerException usually has a null message.
			throw new javax.ejb.EJBException(ex.getMessage());
		}
		finally
		{
			rs = null;
			dtCtlr = null;
		
		}
	}// end getBouncingInstrumentDetails


	/** Select Rejection Details For the given RejectionCode, InwardOutward;
	* @param pStrRejectionCode Rejectioncode,
	* @exception Exception Throws Exception while any Error.
	* @return Hashtable
	*/
	public Hashtable getRejectionCodeDetails(String pStrRejectionCode)
	throws Exception
	{
		RowSet rs = null;
		DataCtlr dtCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
	
		try
		{


		StringBuffer sbSql = new StringBuffer()
		.append("select RejectionReason, ReturnCharges ")
		.append("from RejectionCodes where ")
		.append("rejectioncode = '").append(escapeSqlLiteral(pStrRejectionCode)).append("' ")
		.append("and InwardOutward = 'O'");

	    rs= dtCtlr.getRowSet(sbSql.toString());
		rs.beforeFirst();
		if(rs.next())
			{
				rs.beforeFirst();
				rs.next();
					String strRejectReason = rs.getString(1);
					// A NULL charge reads as 0.0 rather than failing the put.
					double dblRetnChrgs = rs.getDouble(2) ;
					rs = null;

			Hashtable hshOutRej = new Hashtable();
			hshOutRej.put("strRejectReason",strRejectReason);
			hshOutRej.put("dblRetnChrgs",new Double(dblRetnChrgs));
			return hshOutRej;

			} 
		 else
		{
			rs = null;
			throw new javax.ejb.EJBException(" No Rejectioncodes Details Found For Rejectioncode = '"
								+pStrRejectionCode + "' And Inwardoutward = 'O'");
		}
		}//end try

		catch(SQLException sqlEx)
		{
			throw new java.sql.SQLException(sqlEx.getMessage());
		}

		catch(Exception ex)
		{
			throw new javax.ejb.EJBException(ex.getMessage());
		}

		finally
		{
			rs = null;
			dtCtlr = null;
		
		
		}

	}// end method getRejectionCodeDetails

/** Select Rejection Details For the given Bank, RejectionCode, InwardOutward;
* @param pStrBankCode Bank,
* @param pStrInout not used; the outward flag 'O' is always selected,
* @param pStrRejectionCode Rejectioncode,
* @exception Exception Throws Exception while any Error.
* @return Hashtable
*/
	public Hashtable getRejectionCodeDetails(String pStrBankCode, String pStrInout,
													String pStrRejectionCode) throws Exception
	{
		RowSet rs = null;
		DataCtlr dtCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
	
		try
		{
			StringBuffer sbSql = new StringBuffer()
			.append("select RejectionReason, ReturnCharges,CHARGETYPE,MININSTRUMENTAMT,")
			.append("MINIMUMCHARGES, MAXIMUMCHARGES from RejectionCodes where ")
			.append("rejectioncode = '").append(escapeSqlLiteral(pStrRejectionCode)).append("' ")
			.append("and InwardOutward = 'O' and ").append("bank='").append(escapeSqlLiteral(pStrBankCode)).append("' ");
	    
			rs= dtCtlr.getRowSet(sbSql.toString());
			rs.beforeFirst();
			if(rs.next())
			{
				rs.beforeFirst();
				rs.next();
					String strRejectReason = rs.getString(1);
					double dblRetnChrgs = rs.getDouble(2);
					String strChargeType = rs.getString(3);
					double dblMinInstrAmt = rs.getDouble(4);
					double dblMinCharges = rs.getDouble(5);
					double dblMaxCharges = rs.getDouble(6) ;
					rs = null;

				Hashtable hshOutRej = new Hashtable();
				hshOutRej.put("strRejectReason",strRejectReason);
				hshOutRej.put("dblRetnChrgs",new Double(dblRetnChrgs));
				hshOutRej.put("strChargeType",strChargeType);
				hshOutRej.put("dblMinInstrAmt",new Double(dblMinInstrAmt));
				hshOutRej.put("dblMinCharges",new Double(dblMinCharges));
				hshOutRej.put("dblMaxCharges",new Double(dblMaxCharges));
				return hshOutRej;
			} 
			 else
			{
				rs = null;
				throw new javax.ejb.EJBException(" No Rejectioncodes Details Found For Rejectioncode = '"
				+pStrRejectionCode+"' And Inwardoutward = 'O' And Bank='"+pStrBankCode+"'. ");
			}
		}//end try

		catch(SQLException sqlEx)
		{
			throw new java.sql.SQLException(sqlEx.getMessage());
		}

		catch(Exception ex)
		{
			throw new javax.ejb.EJBException(ex.getMessage());
		}

		finally
		{
			rs = null;
			dtCtlr = null;
		
		
		}

	}// end method getRejectionCodeDetails
    // end class



	/** Updates the transactions for the schedule whose instrument has been
	 *	set to bounce, and returns the transaction and batch numbers created.
	 */
	public Vector  updateBounceTxn( java.sql.Date dtCurrentDay,
																		String stClearingType,
																		long lngScheduleNo,
																		String bank,
																		String branch,
																		long turSerialNo,
																		String turModule,
																		String turScheme,
																		String turAccountNo,
																		long   turAccountIsn,
																		double  dblRetnChrgs,
																		String  instrumentType,
																		long TurInstrumentNo,
																		java.sql.Date TurInstrumentDate,
																		String TurInstrumentbank,
																		String TurInstrumentbranch ,
																		double txnAmount,
																		String bounceReason,
																		String operatorId,
																		String currencyCode,
																		boolean blFlag,
																		String strRBIOptions) throws Exception {
	System.out.println("Inside updateBounceTxn--1----blFlag"+blFlag);
		String voucherNo      =    "";
		String amount         =    "";
		Hashtable hsptPayinSlip = new Hashtable();
		Vector vprepostIsn = new Vector();

		double amt     = 1.0;
	 	double zeroD   = 0.0;

		DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr")).create();
		CalculateCtlr calCtlr = ((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		MainCtlr mainCtlr = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

		Hashtable hsptRejectionCode = getRejectionCodeDetails(bounceReason);
		String strRejectCode     = null;
		if(hsptRejectionCode != null)
			strRejectCode = (String)hsptRejectionCode.get("strRejectReason");

	try {

		String strCurrentDay  = dateFormat.format(dtCurrentDay);

		SimpleDateFormat sdee = new SimpleDateFormat("hh:mm:ss a");
		String strCurrentTime = sdee.format(new java.util.Date());
		String strCurrentDateTime = strCurrentDay +" "+ strCurrentTime;
		Timestamp tstCurrentDay = DateUtil.getTimestamp(dtCurrentDay);

		dateFormat.format(TurInstrumentDate);

		int rowImplicit;

		//getting total instrument amount from  OWInstruments
			String sqlTxt  =  "select InstrumentAmount, ScheduleDate,BATCHNO  " +
												"from OWInstruments where scheduleno = ? and "+
												"clearingtype=?  and "+
												"ClearingSrlNo= ? and bank=? and branch=?";
			Object[] argsOW = {new Long(lngScheduleNo), stClearingType, new Long(turSerialNo), bank, branch};

			RowSet  rowsSelectOW = getDataMgr().getRowSet(sqlTxt, argsOW);

			rowsSelectOW.beforeFirst();

		if (!rowsSelectOW.next())
			throw new Exception(" No Owinstruments Details Found For Scheduleno = "+lngScheduleNo+" And Clearingtype='"+stClearingType+"'  And Clearingsrlno= "+turSerialNo+" And Bank='"+bank+"' And Branch='"+branch+"'") ;
				rowsSelectOW.beforeFirst();
				rowsSelectOW.next();


				double dblOwInstrAmt      =  rowsSelectOW.getDouble(1);
				java.sql.Date owInstScheduleDate = rowsSelectOW.getDate(2);
				long batchNo = rowsSelectOW.getLong("BATCHNO");

			String getInsertRecordQry ="select count(1) from OWInstruments where scheduleno = ? and "+
																	"clearingtype=?  and "+
																	"BATCHNO= ? and bank=? and branch=?";
			Object[] argsBatch = {new Long(lngScheduleNo), stClearingType, new Long(batchNo), bank, branch};

			int iCount = 0;
			RowSet rsInstruments = getDataMgr().getRowSet(getInsertRecordQry, argsBatch);
			if(rsInstruments != null){
				if (rsInstruments.first()) {
					iCount = (rsInstruments.getInt(1)) ;
					if(iCount == 0){
						throw new Exception("records not found in OWInstruments where scheduleno : "+lngScheduleNo+" and clearingtype : "+stClearingType);
					}
				}
			}

			sqlTxt  =  "select InstrumentAmount, ScheduleDate,BATCHNO, CLEARINGSRLNO, INSTRUMENTNO,INSTRUMENTBANK, INSTRUMENTBRANCH, INSTRUMENTDATE  " +
										"from OWInstruments where scheduleno = ? and "+
										"clearingtype=?  and "+
										"BATCHNO= ? and bank=? and branch=?";

			rowsSelectOW = getDataMgr().getRowSet(sqlTxt, argsBatch);
			rowsSelectOW.beforeFirst();
		if (!rowsSelectOW.next())
			throw new Exception(" No Owinstruments Details Found For Scheduleno = "+lngScheduleNo+" And Clearingtype='"+stClearingType+"'  And Batchno= "+batchNo+" And Bank='"+bank+"' And Branch='"+branch+"'")	;


		rowsSelectOW.beforeFirst();

	//getting the bank,branch ,module,Accountno,accountisn etc from
	// OWPayinslips of the batch.
		String strPaySlipqry = "" +
									"select bank, branch, module, scheme, accountno, accountisn, " +
									"PAYINSLIPAMOUNT,Remotebranch  ,"+
									"billchequetype, billscheme, billsrlno " +

									"from OWPayinslips  where scheduleno = ? and " +
									"clearingtype=? and "+
									"bank=? and branch=? and BATCHNO=?";
		Object[] argsPaySlip = {new Long(lngScheduleNo), stClearingType, bank, branch, new Long(batchNo)};

		RowSet  rowsPayinSlips  = getDataMgr().getRowSet(strPaySlipqry, argsPaySlip);

		rowsPayinSlips.beforeFirst();
		if (!rowsPayinSlips.next())
				throw new Exception(" No Owpayinslips  Details Found For Scheduleno = "+lngScheduleNo+" And Clearingtype='"+stClearingType+"' And Batchno="+batchNo) ;

		Vector dataTypes = new Vector();
		Vector dataItems = new Vector();

		dataTypes.add("Date");
		dataTypes.add("String");
		dataTypes.add("Long");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("Long");
		dataTypes.add("Double");
		dataTypes.add("Long");
		dataTypes.add("Date");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("Double");
		dataTypes.add("String");

		// several instruments in the batch: record only the bounced one
		if(iCount > 1){

			rowsSelectOW.beforeFirst();
			while(rowsSelectOW.next()){

			 if(turSerialNo == rowsSelectOW.getLong("CLEARINGSRLNO")){

					 String strInstruDate =dateFormat.format(rowsSelectOW.getDate("INSTRUMENTDATE"));

				  dataItems.clear();
					dataItems.add(dtCurrentDay);
					dataItems.add(stClearingType);
					dataItems.add(new Long(lngScheduleNo));
					dataItems.add(new Long((rowsSelectOW.getLong("CLEARINGSRLNO"))));
					dataItems.add(bank);
					dataItems.add(branch);
					dataItems.add(turModule);
					dataItems.add(turScheme);
					dataItems.add(turAccountNo);
					dataItems.add(new Long(turAccountIsn));
					dataItems.add(new Double(dblRetnChrgs));
					dataItems.add(new Long(rowsSelectOW.getLong("INSTRUMENTNO")));
					dataItems.add(rowsSelectOW.getDate("INSTRUMENTDATE"));
					dataItems.add(rowsSelectOW.getString("INSTRUMENTBANK"));
					dataItems.add(rowsSelectOW.getString("INSTRUMENTBRANCH"));
					dataItems.add(new Double(rowsSelectOW.getDouble("InstrumentAmount")));
					dataItems.add(bounceReason);

				int ret = dataCtlr.addNewRecord(10191,dataTypes,dataItems);

				if(ret == 0){
					throw new Exception("records not inserted in transactions");
				}
			 }
		}
	}else{
		rowsPayinSlips.beforeFirst();
		while(rowsPayinSlips.next()){
		 dataItems.clear();
		 dataItems.add(dtCurrentDay);
		 dataItems.add(stClearingType);
		 dataItems.add(new Long(lngScheduleNo));
		 dataItems.add(new Long(turSerialNo));
		 dataItems.add(bank);
		 dataItems.add(branch);
		 dataItems.add(rowsPayinSlips.getString("module"));
		 dataItems.add(rowsPayinSlips.getString("scheme"));
		 dataItems.add(rowsPayinSlips.getString("accountno"));
		 dataItems.add(new Long(rowsPayinSlips.getLong("accountisn")));
		 dataItems.add(new Double(dblRetnChrgs));
		 dataItems.add(new Long(TurInstrumentNo));
		 dataItems.add(TurInstrumentDate);
		 dataItems.add(TurInstrumentbank);
		 dataItems.add(TurInstrumentbranch);
		 dataItems.add(new Double(rowsPayinSlips.getDouble("PAYINSLIPAMOUNT")));
		 dataItems.add(bounceReason);

		int ret = dataCtlr.addNewRecord(10191,dataTypes,dataItems);
		if(ret == 0){
			throw new Exception("records not inserted in transactions");
		}
	}
	}


		//update instrument status to "B".
			dataTypes.clear();
			dataItems.clear();

			dataTypes.add("String");
			dataTypes.add("Long");
			dataTypes.add("Long");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");

		dataItems.add("B");
		dataItems.add(new Long(turSerialNo));
		dataItems.add(new Long(lngScheduleNo));
		dataItems.add(bank);
		dataItems.add(branch);
		dataItems.add(stClearingType);

		rowImplicit = dataCtlr.updateRecord(10203,dataTypes,dataItems);
			if(rowImplicit == 0){
				throw new Exception(" Instrument Status not set to 'B'");
			}
		String strScheduleDate = dateFormat.format(owInstScheduleDate);

			// to get the ClearingHouse codes
			String stQry = "select ClrngHouseISN, CHHaccountNo, CHHbank, CHHbranch, CHHmodule, CHHscheme, XfrTxn from clearingTypecodes " +
								 "where clearingtype=? and "+
								 "bank=? and branch=?";
			Object[] argsCHH = {stClearingType, bank, branch};
			RowSet  rowsCHHcodes = getDataMgr().getRowSet(stQry, argsCHH);
			rowsCHHcodes.beforeFirst();
		if (!rowsCHHcodes.next())
			throw new Exception(" No Clearingtypecodes Details Found For Clearingtype='"+stClearingType+"'") ;


		rowsCHHcodes.beforeFirst();
		rowsCHHcodes.next();

		long   insrtClrngHouseISN  = rowsCHHcodes.getLong("ClrngHouseISN");
		String insrtCHHAcctNo      = rowsCHHcodes.getString("CHHaccountNo");
		String insrtCHHBank        = rowsCHHcodes.getString("CHHbank");
		String insrtCHHBranch      = rowsCHHcodes.getString("CHHbranch");
		String insrtCHHModule      = rowsCHHcodes.getString("CHHmodule");
		String insrtCHHScheme      = rowsCHHcodes.getString("CHHscheme");
		String insrtCHHXferTxn     = rowsCHHcodes.getString("XfrTxn");

		String strTxnIndicator;
		if(insrtCHHXferTxn.equalsIgnoreCase("Y")){
		 strTxnIndicator = "TRCR";                      //Transfer (Credit)
		}else{
		 strTxnIndicator = "CLCR";                      //Clearing (Credit)
		}

	dataTypes.clear();
	dataTypes.add("Long");
	dataTypes.add("Date");
	dataTypes.add("String");
	dataTypes.add("String");
	dataTypes.add("String");
	dataTypes.add("String");
	dataTypes.add("String");
	dataTypes.add("Long");
	dataTypes.add("Double");
	dataTypes.add("String");
	dataTypes.add("String");
	dataTypes.add("String");
	dataTypes.add("String");
	dataTypes.add("String");
	dataTypes.add("Double");
	dataTypes.add("String");
	dataTypes.add("Double");
	dataTypes.add("Double");
	dataTypes.add("Timestamp");
	dataTypes.add("Date");
	dataTypes.add("Timestamp");
	dataTypes.add("String");
	dataTypes.add("Long");
	dataTypes.add("String");
	dataTypes.add("String");
	dataTypes.add("String");

		int intCnt = 0;
		rowsPayinSlips.beforeFirst();
		while(rowsPayinSlips.next()){
			intCnt++;
		}
		rowsPayinSlips.beforeFirst();
		rowsPayinSlips.next();
		rowsPayinSlips.getString(1);
		rowsPayinSlips.getString(2);
		String payinslipmodule  = rowsPayinSlips.getString(3);
		String payinslipscheme  = rowsPayinSlips.getString(4);
		String payinslipaccno   = rowsPayinSlips.getString(5);
		rowsPayinSlips.getLong(6);
		rowsPayinSlips.getDouble(7);

	String particulars;
	if(intCnt > 1){
		particulars = "By Bouncing"+lngScheduleNo+"/"+batchNo+"-"+TurInstrumentNo;
	}else{
		particulars = "By Bouncing"+lngScheduleNo+"/"+batchNo+"/"+payinslipmodule+"/"+payinslipscheme+"/"+payinslipaccno+"-"+TurInstrumentNo;
	}
	  if(particulars.length() > 44){
		particulars = particulars.substring(0,44);
	  }

		// credit to the clearing house account
		if(insrtCHHXferTxn.equalsIgnoreCase("N")){
				long transNo  = calCtlr.getNextNo("T", bank, branch);
				hsptPayinSlip.put("TransNo1", new Long(transNo));
				vprepostIsn.add(new Long(transNo));

				double  dblCliringAmt = amt * dblOwInstrAmt;
				dataItems.clear();
				dataItems.add(new Long(transNo));
				dataItems.add(dtCurrentDay);
				dataItems.add(bank);
				dataItems.add(branch);
				dataItems.add(insrtCHHModule);
				dataItems.add(insrtCHHScheme);
				dataItems.add(insrtCHHAcctNo);
				dataItems.add(new Long(insrtClrngHouseISN));
				dataItems.add(new Double(dblOwInstrAmt));
				dataItems.add(strTxnIndicator);
				dataItems.add(particulars);
				dataItems.add("A");
				dataItems.add(operatorId);
				dataItems.add(operatorId);
				dataItems.add(new Double(zeroD));
				dataItems.add(currencyCode);
				dataItems.add(new Double(amt));
				dataItems.add(new Double(dblCliringAmt));
				dataItems.add(tstCurrentDay);
				dataItems.add(dtCurrentDay);
				dataItems.add(tstCurrentDay);
				dataItems.add(instrumentType);
				dataItems.add(new Long(TurInstrumentNo));
				dataItems.add("N");
				dataItems.add("N");
				dataItems.add(branch);

				rowImplicit = dataCtlr.addNewRecord(10192,dataTypes,dataItems);
				if(rowImplicit == 0){
					throw new Exception("records not inserted in transactions");
				}
		}


		// To get Chargeoptions information
			String stQry2 = "select * from CHARGEOPTIONS " +
								 "where bank=? and "+
								 "branch=? and "+
								 "OPTIONS='CHQ RETURN'";
		Object[] argsCHGOPT = {bank, branch};

		RowSet  rowsCHGOPT = getDataMgr().getRowSet(stQry2, argsCHGOPT);
		rowsCHGOPT.beforeFirst();
		if (!rowsCHGOPT.next())
			throw new Exception(" No Chargeoptions Details Found For Bank='"+bank+"' And Branch='"+branch+"' And Options='CHQ RETURN'");



		rowsCHGOPT.beforeFirst();
		rowsCHGOPT.next();

		long   stglAcctISN  = rowsCHGOPT.getLong("GLACCOUNTISN");
		String stglAcctNo   = rowsCHGOPT.getString("GLACCOUNTNO");
		String stglModule   = rowsCHGOPT.getString("GLACCOUNTMODULE");
		String stglScheme   = rowsCHGOPT.getString("GLACCOUNTSCHEME");
		rowsCHGOPT.getString("CHARGECODE");

		long countcur = 0;

		// debit each payinslip account
		rowsPayinSlips.beforeFirst();
		while(rowsPayinSlips.next()){

		 rowsPayinSlips.getString(1);
		 rowsPayinSlips.getString(2);
		 payinslipmodule  = rowsPayinSlips.getString(3);
		 payinslipscheme  = rowsPayinSlips.getString(4);
		 payinslipaccno   = rowsPayinSlips.getString(5);
		 long accountIsn = rowsPayinSlips.getLong(6);
		 double payinSlipAmount   = rowsPayinSlips.getDouble(7);

		 String styProduct = (String)mainCtlr.getModuleInfo(payinslipmodule, bank).get("ProductType");
		 double currBal1 =0.0;
		 if(!styProduct.equalsIgnoreCase("OT")){
			String strCurrBal1 = 	"select LocalLedgerBalance "+
									 " from accountmaster "+
									" where accountisn = " + accountIsn+""	;
						 RowSet rowsCurrBal1 = dataCtlr.getRowSet(strCurrBal1);
						 rowsCurrBal1.beforeFirst();
						 if (!rowsCurrBal1.next())
								 throw new Exception(" No accountmaster detials found for accountisn = "+accountIsn);
						 rowsCurrBal1.beforeFirst();
						 rowsCurrBal1.next();
						 currBal1 = rowsCurrBal1.getDouble(1);
				}

		String strDrIndicator;
		if(insrtCHHXferTxn.equalsIgnoreCase("Y")){
			strDrIndicator = "TRDR";
		}else{
			strDrIndicator = "CLDR";
		}

		if(iCount > 1) {
			payinSlipAmount = dblOwInstrAmt;
		}
		double currBal      = currBal1 - payinSlipAmount;

		if(insrtCHHXferTxn.equalsIgnoreCase("N")){
			// debit goes to the suspense head of the clearing type
			if(strRBIOptions.equalsIgnoreCase("N")){
				Object[] argsSuspense = {bank, branch, stClearingType};
				RowSet rowsSuspense = getDataMgr().getRowSet("select susmodule,susscheme,susaccountno,suspenseheadisn from clearingtypecodes where bank=? and branch=? and clearingtype=?", argsSuspense);
				if(rowsSuspense == null){
					throw new Exception("No Records Found");
				}
				rowsSuspense.first();
				payinslipmodule = rowsSuspense.getString("susmodule");
				payinslipscheme = rowsSuspense.getString("susscheme");
				payinslipaccno  = rowsSuspense.getString("susaccountno");
				accountIsn      = rowsSuspense.getLong("suspenseheadisn");
			}
			long transNo = calCtlr.getNextNo("T", bank, branch);
			hsptPayinSlip.put("TransNo2", new Long(transNo));
			vprepostIsn.add(new Long(transNo));
			double lcyEquivalent1 = amt * payinSlipAmount;
			particulars = "To Bouncing"+lngScheduleNo+"/"+batchNo+"/"+insrtCHHModule+"/"+insrtCHHScheme+"/"+insrtCHHAcctNo+"-"+TurInstrumentNo;
			if(particulars.length() > 44){
				particulars = particulars.substring(0,44);
			}

			dataItems.clear();
			dataItems.add(new Long(transNo));
			dataItems.add(dtCurrentDay);
			dataItems.add(bank);
			dataItems.add(branch);
			dataItems.add(payinslipmodule);
			dataItems.add(payinslipscheme);
			dataItems.add(payinslipaccno);
			dataItems.add(new Long(accountIsn));
			dataItems.add(new Double(payinSlipAmount));
			dataItems.add(strDrIndicator);
			dataItems.add(particulars);
			dataItems.add("A");
			dataItems.add(operatorId);
			dataItems.add(operatorId);
			dataItems.add(new Double(currBal));
			dataItems.add(currencyCode);
			dataItems.add(new Double(amt));
			dataItems.add(new Double(lcyEquivalent1));
			dataItems.add(tstCurrentDay);
			dataItems.add(dtCurrentDay);
			dataItems.add(tstCurrentDay);
			dataItems.add(instrumentType);
			dataItems.add(new Long(TurInstrumentNo));
			dataItems.add("N");
			dataItems.add("N");
			dataItems.add(branch);

			rowImplicit = dataCtlr.addNewRecord(10192,dataTypes,dataItems);
			if(rowImplicit == 0){
				throw new EJBException("records not inserted in transactions");
			}
		}
		countcur += 1;
		}

		double totalRetnCharges = 0.0;
		int intSerNo = 1;
		System.out.println("\t\t11540\tintSerNo:"+intSerNo);
		String strBatchType = "B";
		System.out.println("\t\tcheck for Bug 9001 dblRetnChrgs: "+dblRetnChrgs);
		long transferBatchNo = calCtlr.getNextNo(strBatchType, bank, branch);

		dataTypes.clear();
		dataTypes.add("Long");
		dataTypes.add("Long");
		dataTypes.add("Date");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("Long");
		dataTypes.add("Double");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("Double");
		dataTypes.add("Double");
		dataTypes.add("Date");
		dataTypes.add("String");
		dataTypes.add("Date");
		dataTypes.add("String");
		dataTypes.add("String");
		dataTypes.add("String");

		// transfer credit to the clearing house account
		if(insrtCHHXferTxn.equals("Y")){
			double lcyEquivalent = amt * dblOwInstrAmt;
			dataItems.clear();
			dataTypes.clear();
			dataTypes.add("Long");
			dataTypes.add("Long");
			dataTypes.add("Date");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("Long");
			dataTypes.add("Double");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("Double");
			dataTypes.add("Double");
			dataTypes.add("Timestamp");
			dataTypes.add("String");
			dataTypes.add("Date");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataItems.add(new Long(transferBatchNo));
			dataItems.add(new Long(intSerNo));
			dataItems.add(dtCurrentDay);
			dataItems.add("TRCR");
			dataItems.add(insrtCHHBank);
			dataItems.add(insrtCHHBranch);
			dataItems.add(insrtCHHModule);
			dataItems.add(insrtCHHScheme);
			dataItems.add(insrtCHHAcctNo);
			dataItems.add(new Long(insrtClrngHouseISN));
			dataItems.add(new Double(dblOwInstrAmt));
			dataItems.add(instrumentType);
			dataItems.add(particulars);
			dataItems.add("E");
			dataItems.add(operatorId);
			dataItems.add(operatorId);
			dataItems.add(currencyCode);
			dataItems.add(new Double(amt));
			dataItems.add(new Double(lcyEquivalent));
			dataItems.add(tstCurrentDay);
			dataItems.add("N");
			dataItems.add(dtCurrentDay);
			dataItems.add("N");
			dataItems.add(insrtCHHBranch);
			dataItems.add("T");
			rowImplicit = dataCtlr.addNewRecord(10193,dataTypes,dataItems);
			if(rowImplicit == 0){
				throw new Exception("records not inserted in transferdetails");
			}
			intSerNo++;
			System.out.println("\t\t11559\tintSerNo:"+intSerNo);
		}

		if(insrtCHHXferTxn.equals("N")){
			String ctrPrnts1 = "By Clearing Bouncing "+turSerialNo+","+lngScheduleNo;
			// the statement is built but not executed
			String sqlTxn =
							"insert into transferdetail(BatchNo, SerialNo, BatchCreateDate, TxnIndicator, Bank, Branch, Module, Scheme, AccountNo, AccountISN , TxnAmount,\tInstrumentType,  Particulars, TxnStatus, OperatorId, OfficerId, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT,ENTEREDTIME,EXCEPTIONALTXN,VALUEDATINGDATE,REVERSAL,REMOTEBRANCH,TXNTYPE)values\t("+
							transferBatchNo+","+intSerNo+", '"+strCurrentDay+"','CLCR', '"+
							insrtCHHBank+"', '"+insrtCHHBranch+"', '"+insrtCHHModule+"', '"+
							insrtCHHScheme+"', '"+insrtCHHAcctNo+"', "+insrtClrngHouseISN+", "+dblOwInstrAmt+
							", '"+instrumentType+"',  '"+ctrPrnts1+"' ,'E','"+operatorId+
							"','"+operatorId+"','"+currencyCode+"',"+amt+","+
							(amt*dblOwInstrAmt)+",TO_DATE('"+strCurrentDateTime+"','DD-MON-YYYY HH:MI:SS PM'),'N','"+
							strCurrentDay+"','N','"+insrtCHHBranch+"','T')";
			System.out.println("\t\t11580\tintSerNo:"+intSerNo);
		}

	boolean blnReturnCarges = false;

	String stprojectDesc = "To Bouncing"+lngScheduleNo+"/"+batchNo+"/"+insrtCHHModule+"/"+insrtCHHScheme+"/"+insrtCHHAcctNo+"-"+TurInstrumentNo;

	if(stprojectDesc.length()> 44)
		stprojectDesc = stprojectDesc.substring(0,44);

	// transfer debits for return charges and payinslip amounts
	rowsPayinSlips.beforeFirst();
	while(rowsPayinSlips.next()){

		String payinslipbank    = rowsPayinSlips.getString(1);
		String payinslipbranch  = rowsPayinSlips.getString(2);
		payinslipmodule  = rowsPayinSlips.getString(3);
		payinslipscheme  = rowsPayinSlips.getString(4);
		payinslipaccno   = rowsPayinSlips.getString(5);
		long accountIsn = rowsPayinSlips.getLong(6);
		double payinSlipAmount   = rowsPayinSlips.getDouble(7);

		String strProductType = (String)mainCtlr.getModuleInfo(payinslipmodule, payinslipbank).get("ProductType");

		if (insrtCHHXferTxn.equals("N"))
		{
			if(iCount > 1) {
				payinSlipAmount = dblOwInstrAmt;
			}
			// the statement is built but not executed
			String sqlTxn = "insert into transferdetail(BatchNo, SerialNo, BatchCreateDate, TxnIndicator, Bank, Branch, Module, Scheme, AccountNo, AccountISN, TxnAmount, InstrumentType, Particulars, TxnStatus, OperatorId, OfficerId , CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT,ENTEREDTIME) values ("+
							transferBatchNo+","+intSerNo+",'"+strCurrentDay+"','CLDR', '"+
							payinslipbank+"', '"+payinslipbranch+"', '"+payinslipmodule+
							"', '"+payinslipscheme+"', '"+payinslipaccno+"', "+accountIsn+
							", "+payinSlipAmount+", '"+instrumentType+"','"+stprojectDesc+
							"' ,'E', '"+operatorId+"', '"+operatorId+"','"+currencyCode+
							"',"+amt+","+(amt*payinSlipAmount)+",TO_DATE('"+strCurrentDateTime+
							"','DD-MON-YYYY HH:MI:SS PM'))";
			System.out.println("\t\t11655\tintSerNo:"+intSerNo);
		}

		if(!strProductType.equals("OT") && !strProductType.equals("TD"))
			blnReturnCarges = true;

		System.out.println("\t\t11655\tdblRetnChrgs\t:"+dblRetnChrgs);
		System.out.println("\t\t11655\tstrProductType:"+strProductType);

		if(dblRetnChrgs > 0 && !strProductType.equals("OT")&& !strProductType.equals("TD")){
				blnReturnCarges = true;
				System.out.println("  11570 blnReturnCarges:"+blnReturnCarges);
			 String stprojectDesc1 = "To "+ (strRejectCode != null && strRejectCode.length() > 10 ? strRejectCode.substring(0,10) : strRejectCode)+"/"+lngScheduleNo+"/"+batchNo+"/"+stglModule+"/"+stglScheme+"/"+stglAcctNo+"-"+TurInstrumentNo;

			 if(stprojectDesc1.length()> 44){
				 stprojectDesc1 = stprojectDesc1.substring(0,44);
			 }

		 	double retnCharges = amt * dblRetnChrgs;

		   if(blFlag){
				System.out.println("Transfer Details111========blFlag"+blFlag);
	            dataItems.clear();
	            dataTypes.clear();
	            dataTypes.add("Long");
	            dataTypes.add("Long");
	            dataTypes.add("Date");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("Long");
	            dataTypes.add("Double");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("Double");
	            dataTypes.add("Double");
	            dataTypes.add("Timestamp");
	            dataTypes.add("String");
	            dataTypes.add("Date");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataTypes.add("String");
	            dataItems.add(new Long(transferBatchNo));
	            dataItems.add(new Long(intSerNo));
	            dataItems.add(dtCurrentDay);
	            dataItems.add("TRDR");
	            dataItems.add(payinslipbank);
	            dataItems.add(payinslipbranch);
	            dataItems.add(payinslipmodule);
	            dataItems.add(payinslipscheme);
	            dataItems.add(payinslipaccno);
	            dataItems.add(new Long(accountIsn));
	            dataItems.add(new Double(dblRetnChrgs));
	            dataItems.add(instrumentType);
	            dataItems.add(stprojectDesc1);
	            dataItems.add("E");
	            dataItems.add(operatorId);
	            dataItems.add(operatorId);
	            dataItems.add(currencyCode);
	            dataItems.add(new Double(amt));
	            dataItems.add(new Double(retnCharges));
	            dataItems.add(tstCurrentDay);
	            dataItems.add("N");
	            dataItems.add(dtCurrentDay);
	            dataItems.add("N");
	            dataItems.add(payinslipbranch);
	            dataItems.add("T");

				rowImplicit = dataCtlr.addNewRecord(10193, dataTypes, dataItems);

				if(rowImplicit == 0)
					throw new Exception("records not inserted in transactions");
		   }
			intSerNo++;
			totalRetnCharges += dblRetnChrgs;
			System.out.println("\t\t11675\tintSerNo:"+intSerNo);
		}

		if(insrtCHHXferTxn.equals("Y")){
			// debit goes to the suspense head of the clearing type
			if(strRBIOptions.equalsIgnoreCase("N")){
				Object[] argsSuspense = {bank, branch, stClearingType};
				RowSet rowsSuspense = getDataMgr().getRowSet("select susmodule,susscheme,susaccountno,suspenseheadisn from clearingtypecodes where bank=? and branch=? and clearingtype=?", argsSuspense);
				if(rowsSuspense == null){
					throw new Exception("No Records Found");
				}
				rowsSuspense.first();
				payinslipmodule = rowsSuspense.getString("susmodule");
				payinslipscheme = rowsSuspense.getString("susscheme");
				payinslipaccno  = rowsSuspense.getString("susaccountno");
				accountIsn      = rowsSuspense.getLong("suspenseheadisn");
			}
			if(intCnt == 1){
				System.out.println("IF dblOwInstrAmt"+dblOwInstrAmt);
				payinSlipAmount = dblOwInstrAmt;
			}else if(iCount == 1){
				System.out.println("ELSE dblPayAmt"+payinSlipAmount);
			}
			double lcyEquivalent1 = amt * payinSlipAmount;
			dataItems.clear();
			dataTypes.clear();
			dataTypes.add("Long");
			dataTypes.add("Long");
			dataTypes.add("Date");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("Long");
			dataTypes.add("Double");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("Double");
			dataTypes.add("Double");
			dataTypes.add("Timestamp");
			dataTypes.add("String");
			dataTypes.add("Date");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataItems.add(new Long(transferBatchNo));
			dataItems.add(new Long(intSerNo));
			dataItems.add(dtCurrentDay);
			dataItems.add("TRDR");
			dataItems.add(payinslipbank);
			dataItems.add(payinslipbranch);
			dataItems.add(payinslipmodule);
			dataItems.add(payinslipscheme);
			dataItems.add(payinslipaccno);
			dataItems.add(new Long(accountIsn));
			dataItems.add(new Double(payinSlipAmount));
			dataItems.add(instrumentType);
			dataItems.add(stprojectDesc);
			dataItems.add("E");
			dataItems.add(operatorId);
			dataItems.add(operatorId);
			dataItems.add(currencyCode);
			dataItems.add(new Double(amt));
			dataItems.add(new Double(lcyEquivalent1));
			dataItems.add(tstCurrentDay);
			dataItems.add("N");
			dataItems.add(dtCurrentDay);
			dataItems.add("N");
			dataItems.add(payinslipbranch);
			dataItems.add("T");

			rowImplicit = dataCtlr.addNewRecord(10193,dataTypes,dataItems);
			if(rowImplicit == 0){
				throw new Exception("records not inserted in transferdetail");
			}
			intSerNo++;
			System.out.println("\t\t11628\tintSerNo:"+intSerNo);
		}
} //while

		System.out.println("  11570 dblRetnChrgs :"+dblRetnChrgs);
		System.out.println("  11570 blnReturnCarges:"+blnReturnCarges);

		double dblChargesToPost;
		if(blFlag){
			dblChargesToPost = dblRetnChrgs;
		}else{
			dblChargesToPost = 0.0;
		}

		// credit the collected return charges to the GL account and write the batch header
		if(dblChargesToPost > 0.0 && blnReturnCarges){
			String stprojectDescCr;
			if(countcur > 1){
				stprojectDescCr = "By "+(strRejectCode != null && strRejectCode.length() > 10 ? strRejectCode.substring(0,10) : strRejectCode)+"/"+lngScheduleNo+"/"+batchNo+"-"+TurInstrumentNo;
			}else{
				stprojectDescCr = "By "+(strRejectCode != null && strRejectCode.length() > 10 ? strRejectCode.substring(0,10) : strRejectCode)+"/"+lngScheduleNo+"/"+batchNo+"/"+payinslipmodule+"/"+payinslipscheme+"/"+payinslipaccno+"-"+TurInstrumentNo;
			}
			if(stprojectDescCr.length() > 44){
				stprojectDescCr = stprojectDescCr.substring(0,44);
			}
			double lcyEquivalent = amt * totalRetnCharges;
			System.out.println("Transfer Details222========blFlag"+blFlag);
			dataItems.clear();
			dataTypes.clear();
			dataTypes.add("Long");
			dataTypes.add("Long");
			dataTypes.add("Date");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("Long");
			dataTypes.add("Double");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("Double");
			dataTypes.add("Double");
			dataTypes.add("Timestamp");
			dataTypes.add("String");
			dataTypes.add("Date");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataItems.add(new Long(transferBatchNo));
			dataItems.add(new Long(intSerNo));
			dataItems.add(dtCurrentDay);
			dataItems.add("TRCR");
			dataItems.add(bank);
			dataItems.add(branch);
			dataItems.add(stglModule);
			dataItems.add(stglScheme);
			dataItems.add(stglAcctNo);
			dataItems.add(new Long(stglAcctISN));
			dataItems.add(new Double(totalRetnCharges));
			dataItems.add(instrumentType);
			dataItems.add(stprojectDescCr);
			dataItems.add("E");
			dataItems.add(operatorId);
			dataItems.add(operatorId);
			dataItems.add(currencyCode);
			dataItems.add(new Double(amt));
			dataItems.add(new Double(lcyEquivalent));
			dataItems.add(tstCurrentDay);
			dataItems.add("N");
			dataItems.add(dtCurrentDay);
			dataItems.add("N");
			dataItems.add(branch);
			dataItems.add("T");
			rowImplicit = dataCtlr.addNewRecord(10193,dataTypes,dataItems);
			if(rowImplicit == 0){
				throw new Exception("records not inserted in transactions");
			}

			String qryHeader = "SELECT MAX(LASTSRLNOCREDIT), MAX(LASTSRLNODEBIT)  FROM TRANSFERHEADER WHERE BANK =? AND BRANCH =? AND BATCHNO =? AND BATCHCREATEDATE =?";
			Object[] argsHeader = {bank, branch, new Long(transferBatchNo), dtCurrentDay};
			RowSet rowsTransHeader = getDataMgr().getRowSet(qryHeader, argsHeader);
			rowsTransHeader.beforeFirst();
			if(!rowsTransHeader.next()){
				throw new Exception("no records found  in transferheader ");
			}
			rowsTransHeader.beforeFirst();
			rowsTransHeader.next();
			long lastSrlNoCredit = rowsTransHeader.getLong(1);
			long lastSrlNoDebit  = rowsTransHeader.getLong(2);
			if(lastSrlNoDebit == 0){
				lastSrlNoDebit += 1;
			}
			if(lastSrlNoCredit == 0){
				lastSrlNoCredit += 1;
			}

			String qryDebitSum = "SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND BATCHCREATEDATE=? AND TXNINDICATOR=?";
			Object[] argsDebit = {bank, branch, new Long(transferBatchNo), dtCurrentDay, "TRDR"};
			RowSet rowsDebitSum = getDataMgr().getRowSet(qryDebitSum, argsDebit);
			if(!rowsDebitSum.next()){
				throw new Exception("txnamount (dr) not found in transferdetail.");
			}
			rowsDebitSum.beforeFirst();
			rowsDebitSum.next();
			double totalDebit = rowsDebitSum.getDouble(1);

			String qryCreditSum = "SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND BATCHCREATEDATE=? AND TXNINDICATOR=?";
			Object[] argsCredit = {bank, branch, new Long(transferBatchNo), dtCurrentDay, "TRCR"};
			RowSet rowsCreditSum = getDataMgr().getRowSet(qryCreditSum, argsCredit);
			rowsCreditSum.beforeFirst();
			if(!rowsCreditSum.next()){
				throw new Exception("txnamount (cr) not found in transferdetail.");
			}
			rowsCreditSum.beforeFirst();
			rowsCreditSum.next();
			double totalCredit = rowsCreditSum.getDouble(1);

			dataTypes.clear();
			dataItems.clear();
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("Long");
			dataTypes.add("Double");
			dataTypes.add("Double");
			dataTypes.add("Date");
			dataTypes.add("Long");
			dataTypes.add("Long");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("String");
			dataTypes.add("Timestamp");
			dataTypes.add("String");
			dataItems.add(bank);
			dataItems.add(branch);
			dataItems.add(new Long(transferBatchNo));
			dataItems.add(new Double(totalDebit));
			dataItems.add(new Double(totalCredit));
			dataItems.add(dtCurrentDay);
			dataItems.add(new Long(lastSrlNoDebit));
			dataItems.add(new Long(lastSrlNoCredit));
			dataItems.add("T");
			dataItems.add(instrumentType);
			dataItems.add(operatorId);
			dataItems.add(operatorId);
			dataItems.add(tstCurrentDay);
			dataItems.add("T");
			hsptPayinSlip.put("BatchNo", new Long(transferBatchNo));
			rowImplicit = dataCtlr.addNewRecord(10194,dataTypes,dataItems);
			if(rowImplicit == 0){
				throw new EJBException("records not inserted in transactions");
			}
		}
		vprepostIsn.add(new Long(transferBatchNo));

		// update the shadow balances and floats of the payinslip accounts
		rowsPayinSlips.beforeFirst();
		while(rowsPayinSlips.next()){
			String payinslipbank    = rowsPayinSlips.getString(1);
			String payinslipbranch  = rowsPayinSlips.getString(2);
			String rembranch   = rowsPayinSlips.getString("Remotebranch");
			if(rembranch == null||rembranch.trim().equals(""))
				rembranch = payinslipbranch;
			String acModule   = rowsPayinSlips.getString(3);
			String acScheme   = rowsPayinSlips.getString(4);
			String acAccNo    = rowsPayinSlips.getString(5);
			long accountIsn   = rowsPayinSlips.getLong(6);
			double payinSlipAmount = rowsPayinSlips.getDouble(7);
			if(iCount > 1){
				payinSlipAmount = dblOwInstrAmt;
			}
			String strProductType = (String)mainCtlr.getModuleInfo(acModule, bank).get("ProductType");
			double shadowDebit = dblChargesToPost;
			if(insrtCHHXferTxn.equals("Y")){
				shadowDebit += payinSlipAmount;
			}
			if(strProductType.equals("TD")){
				shadowDebit = 0.0;
			}
			if(!strProductType.equalsIgnoreCase("OT")){
				Hashtable hsAcctInfo = new Hashtable();
				hsAcctInfo.put("UserCode", operatorId);
				hsAcctInfo.put("Bank", payinslipbank);
				hsAcctInfo.put("Branch", rembranch);
				hsAcctInfo.put("Module", acModule);
				hsAcctInfo.put("Scheme", acScheme);
				hsAcctInfo.put("AcctNo", acAccNo);
				hsAcctInfo.put("AcctISN", new Long(accountIsn));
				dataTypes.clear();
				dataItems.clear();
				if(strRBIOptions.equalsIgnoreCase("Y")){
					dataTypes.add("Double");
					dataTypes.add("Double");
					dataTypes.add("Date");
					dataTypes.add("Double");
					dataTypes.add("Double");
					dataTypes.add("String");
					dataTypes.add("String");
					dataTypes.add("String");
					dataTypes.add("String");
					dataTypes.add("String");
					dataItems.add(new Double(shadowDebit));
					dataItems.add(new Double(payinSlipAmount));
					dataItems.add(dtCurrentDay);
					dataItems.add(new Double(payinSlipAmount));
					dataItems.add(new Double(payinSlipAmount));
					dataItems.add(acAccNo);
					dataItems.add(acScheme);
					dataItems.add(acModule);
					dataItems.add(payinslipbank);
					dataItems.add(rembranch);
					dataCtlr.updateRecord(10195,dataTypes,dataItems);
					continue;
				}
				dataCtlr.updateRecord("update accountmaster set SHADOWBALDEBIT=DMSF_NVLDOUBLE(SHADOWBALDEBIT,0)+"+shadowDebit+
						",localfloat = DMSF_NVLDOUBLE(localfloat ,0)- "+payinSlipAmount+
						",Totalfloat = DMSF_NVLDOUBLE(Totalfloat ,0)- "+payinSlipAmount+
						"   where accountNo= '"+acAccNo+"' and scheme = '"+acScheme+
						"' and module = '"+acModule+"' and bank='"+payinslipbank+
						"' and branch='"+rembranch+"'");
			}
		}
		System.out.println("  after accountmaster updation while....");

		if(dblChargesToPost > 0.0 || insrtCHHXferTxn.equalsIgnoreCase("Y")){
			DHash authInputHash = new DHash();
			authInputHash.putString("strBank",bank);
			authInputHash.putString("strBranch", branch);
			authInputHash.putDate("strCurrentDay",dtCurrentDay);
			authInputHash.putString("strUserID",operatorId);
			authInputHash.putLong("lngBatchNo", transferBatchNo);
			authInputHash.putLong("lngBatchNo", transferBatchNo);
			authInputHash.putString("strAction","A");

			System.out.println("**********doAuthoriseTxn: "+authInputHash);
			boolean blnAuth = doAuthoriseTxn( authInputHash );
			System.out.println("**********Authorisation Success : "+blnAuth);
		}

		System.out.println("  11699 dblRetnChrgs :"+dblChargesToPost);

			rowsPayinSlips.beforeFirst();
		  rowsPayinSlips.next();

			System.out.println("**********before if condition *****111****");

	if (rowsPayinSlips.getString("billchequetype") != null){
		String cstmchequetype = rowsPayinSlips.getString("billchequetype");

		if(cstmchequetype != null && cstmchequetype.length() >0){

			System.out.println("**********before if condition ****!!!!! 88888*****");

				DHash Instr_rec = new DHash();
				Instr_rec.putString("bank", bank);
				Instr_rec.putString("branch", branch);
				Instr_rec.putString("clgType", stClearingType);
				Instr_rec.putLong("lngSchNo", lngScheduleNo);
				Instr_rec.putDate("schDate", owInstScheduleDate);
				Instr_rec.putString("strUserID", operatorId);
				Instr_rec.putDate("dtCurrentDay",dtCurrentDay);
				Instr_rec.putLong("lngClrgSrlNo", turSerialNo);
				Instr_rec.putLong("batchNo",batchNo);

				runClearingProcedure (Instr_rec);
		}
	}

	}



	catch(SQLException e) {
			System.out.println("**********before if condition ****00000000**catch2***");

		throw new SQLException(e.getMessage());
	}
	catch(Exception e) {
		throw new EJBException(e.getMessage());
	}
	finally{
		dataCtlr=null;
		calCtlr = null;
		mainCtlr= null;
	}
		return vprepostIsn;
  }


    public Vector updateBounceTxn(java.sql.Date dtCurrentDate, String clgType, long schNo, String bank,
            String branch, long clrgSrlNo, String modCode, String schCode, String acctNo, long acctIsn, double amount, String instType,
            long instrNo, java.sql.Date instDate, String instBank, String instBranch, double instAmount, String remarks, String userId,
            String currency, boolean blFlag, String tranMode, String useSuspense) throws Exception {
        System.out.println("Inside updateBounceTxn---2---blFlag" + blFlag);
        String branchCode = "";
        String remoteBranch = "";
        Hashtable hshQueryValues = new Hashtable();
        Vector vctTxnNos = new Vector();
        Vector vctColTypes = new Vector();
        Vector vctColValues = new Vector();

        double dblExchRate = 1d;
        double dblLcyEquivalent = 0D;

        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();

        try {
            String sysDate = dateFormat.format(dtCurrentDate);
            String systemTime = new SimpleDateFormat("hh:mm:ss a").format(new java.util.Date());
            String strDatewithTime = sysDate + " " + systemTime;
            Timestamp systemDate = DateUtil.getTimestamp(dtCurrentDate);
            dateFormat.format(instDate);

            double dblInstAmount;
            java.sql.Date dtScheduleDate;
            RowSet prsRows = null;

            String sqlStatement = "select InstrumentAmount, ScheduleDate,BATCHNO  from OWInstruments where scheduleno = ?"
                    + " and clearingtype=?  and ClearingSrlNo= ? and bank=? and branch=?";
            prsRows = getDataMgr().getRowSet(sqlStatement, new Object[]{new Long(schNo), clgType, new Long(clrgSrlNo), bank, branch});
            int SelectRecCount = 0;
            prsRows.beforeFirst();
            if (prsRows.next()) {
            } else {
                throw new Exception(" No Owinstruments Details Found For Scheduleno = " + schNo + " And Clearingtype='" + clgType + "'  And Clearingsrlno= " + clrgSrlNo + " And Bank='" + bank + "' And Branch='" + branch + "'");
            }
            prsRows.beforeFirst();
            prsRows.next();
            dblInstAmount = prsRows.getDouble(1);
            dtScheduleDate = prsRows.getDate(2);
            long batchno = prsRows.getLong("BATCHNO");

            String sql = "select count(1) from OWInstruments where scheduleno = ?"
                    + " and clearingtype=?  and BATCHNO= ? and bank=? and branch=?";
            RowSet rs = getDataMgr().getRowSet(sql, new Object[]{new Long(schNo), clgType, new Long(batchno), bank, branch});
            int cnt = 0;
            if (rs != null && rs.first()) {
                cnt = rs.getInt(1);
                if (cnt == 0) {
                    throw new Exception("records not found in OWInstruments where scheduleno : " + schNo + " and clearingtype : " + clgType);
                }
            }

            sqlStatement = "select InstrumentAmount, ScheduleDate,BATCHNO, CLEARINGSRLNO, INSTRUMENTNO,INSTRUMENTBANK, INSTRUMENTBRANCH, INSTRUMENTDATE  from OWInstruments where scheduleno = ?"
                    + " and clearingtype=?  and BATCHNO= ? and bank=? and branch=?";
            prsRows = getDataMgr().getRowSet(sqlStatement, new Object[]{new Long(schNo), clgType, new Long(batchno), bank, branch});
            prsRows.beforeFirst();
            if (prsRows.next()) {
            } else {
                throw new Exception(" No Owinstruments Details Found For Scheduleno = " + schNo + " And Clearingtype='" + clgType + "'  And Batchno= " + batchno + " And Bank='" + bank + "' And Branch='" + branch + "'");
            }
            prsRows.beforeFirst();

            RowSet payinslip = getDataMgr().getRowSet("select bank, branch, module, scheme, accountno, accountisn, PAYINSLIPAMOUNT,Remotebranch  ,billchequetype, billscheme, billsrlno from "
                    + "OWPayinslips  where scheduleno = ? and clearingtype=? and bank=? and branch=? and BATCHNO=?",
                    new Object[]{new Long(schNo), clgType, bank, branch, new Long(batchno)});
            payinslip.beforeFirst();
            if (payinslip.next()) {
            } else {
                throw new Exception(" No Owpayinslips  Details Found For Scheduleno = " + schNo + " And Clearingtype='" + clgType + "' And Batchno=" + batchno + "");
            }
            vctColTypes.add("Date");
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("Double");
            vctColTypes.add("Long");
            vctColTypes.add("Date");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Double");
            vctColTypes.add("String");
            if (cnt > 1) {
                prsRows.beforeFirst();
                while (prsRows.next()) {
                    if (clrgSrlNo == prsRows.getLong("CLEARINGSRLNO")) {
                        String instdt = dateFormat.format(prsRows.getDate("INSTRUMENTDATE"));
                        vctColValues.clear();
                        vctColValues.add(dtCurrentDate);
                        vctColValues.add(clgType);
                        vctColValues.add(new Long(schNo));
                        vctColValues.add(new Long(prsRows.getLong("CLEARINGSRLNO")));
                        vctColValues.add(bank);
                        vctColValues.add(branch);
                        vctColValues.add(modCode);
                        vctColValues.add(schCode);
                        vctColValues.add(acctNo);
                        vctColValues.add(new Long(acctIsn));
                        vctColValues.add(new Double(amount));
                        vctColValues.add(new Long(prsRows.getLong("INSTRUMENTNO")));
                        vctColValues.add(prsRows.getDate("INSTRUMENTDATE"));
                        vctColValues.add(prsRows.getString("INSTRUMENTBANK"));
                        vctColValues.add(prsRows.getString("INSTRUMENTBRANCH"));
                        vctColValues.add(new Double(prsRows.getDouble("InstrumentAmount")));
                        vctColValues.add(remarks);
                        int count = dataCtlr.addNewRecord(10191, vctColTypes, vctColValues);
                        if (count == 0) {
                            throw new Exception("records not inserted in transactions");
                        }
                    }
                }
            } else {
                payinslip.beforeFirst();
                while (payinslip.next()) {
                    vctColValues.clear();
                    vctColValues.add(dtCurrentDate);
                    vctColValues.add(clgType);
                    vctColValues.add(new Long(schNo));
                    vctColValues.add(new Long(clrgSrlNo));
                    vctColValues.add(bank);
                    vctColValues.add(branch);
                    vctColValues.add(payinslip.getString("module"));
                    vctColValues.add(payinslip.getString("scheme"));
                    vctColValues.add(payinslip.getString("accountno"));
                    vctColValues.add(new Long(payinslip.getLong("accountisn")));
                    vctColValues.add(new Double(amount));
                    vctColValues.add(new Long(instrNo));
                    vctColValues.add(instDate);
                    vctColValues.add(instBank);
                    vctColValues.add(instBranch);
                    vctColValues.add(new Double(payinslip.getDouble("PAYINSLIPAMOUNT")));
                    vctColValues.add(remarks);
                    int count = dataCtlr.addNewRecord(10191, vctColTypes, vctColValues);
                    if (count == 0) {
                        throw new Exception("records not inserted in transactions");
                    }
                }
            }

            vctColTypes.clear();
            vctColValues.clear();
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("Long");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColValues.add("B");
            vctColValues.add(Long.valueOf(clrgSrlNo));
            vctColValues.add(Long.valueOf(schNo));
            vctColValues.add(bank);
            vctColValues.add(branch);
            vctColValues.add(clgType);
            int count = dataCtlr.updateRecord(10203, vctColTypes, vctColValues);
            if (count == 0) {
                throw new Exception(" Instrument Status not set to 'B'");
            }

            dateFormat.format(dtScheduleDate);

            sqlStatement = "select INSTRBANK,INSTRBRANCH,INSTRMODULE,INSTRSCHEME,INSTRACCOUNTNO,INSTRMNTGLISN from INSTRUMENTTYPES where bank=? and INSTRUMENTCODE='00003'";
            prsRows = getDataMgr().getRowSet(sqlStatement, new Object[]{bank});
            if (prsRows != null && prsRows.first()) {
            } else {
                throw new Exception(" No Instrumenttypes Details Found For Instrumentcode=0003");
            }
            prsRows.first();
            String SingleAcLinkSrlNo, SingleAcLinkNarr, SingleAcLinkBr, SingleModCode, SingleSchCode;
            long SingleAcLinkISN;
            SingleAcLinkISN = prsRows.getLong("INSTRMNTGLISN");
            SingleAcLinkSrlNo = prsRows.getString("INSTRACCOUNTNO");
            SingleAcLinkBr = prsRows.getString("INSTRBANK");
            SingleAcLinkNarr = prsRows.getString("INSTRBRANCH");
            SingleModCode = prsRows.getString("INSTRMODULE");
            SingleSchCode = prsRows.getString("INSTRSCHEME");

            String obtype = "CLCR";
            String credit = "Y";
            obtype = credit.equalsIgnoreCase("Y") ? "TRCR" : "CLCR";
            double RebateAmount = 0.0;
            String payinnarration = "";

            // column types for the transactions insert (query 10192)
            vctColTypes.clear();
            vctColTypes.add("Long");
            vctColTypes.add("Date");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("Double");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Double");
            vctColTypes.add("String");
            vctColTypes.add("Double");
            vctColTypes.add("Double");
            vctColTypes.add("Timestamp");
            vctColTypes.add("Date");
            vctColTypes.add("Timestamp");
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");

            if (credit.equalsIgnoreCase("N")) {

                long TransNo1 = calculateCtlr.getNextNo("T", bank, branch);
                hshQueryValues.put("TransNo1", new Long(TransNo1));
                vctTxnNos.add(new Long(TransNo1));

                double dblLCYEquivalent = dblExchRate * dblInstAmount;

                vctColValues.clear();
                vctColValues.add(new Long(TransNo1));
                vctColValues.add(dtCurrentDate);
                vctColValues.add(bank);
                vctColValues.add(branch);
                vctColValues.add(SingleModCode);
                vctColValues.add(SingleSchCode);
                vctColValues.add(SingleAcLinkSrlNo);
                vctColValues.add(new Long(SingleAcLinkISN));
                vctColValues.add(new Double(dblInstAmount));
                vctColValues.add(obtype);
                vctColValues.add("By clrg Bncd" + new Long(schNo) + new Long(clrgSrlNo));
                vctColValues.add("A");
                vctColValues.add(userId);
                vctColValues.add(userId);
                vctColValues.add(new Double(RebateAmount));
                vctColValues.add(currency);
                vctColValues.add(new Double(dblExchRate));
                vctColValues.add(new Double(dblLCYEquivalent));
                vctColValues.add(systemDate);
                vctColValues.add(dtCurrentDate);
                vctColValues.add(systemDate);
                vctColValues.add("00003");
                vctColValues.add(new Long(instrNo));
                vctColValues.add("N");
                vctColValues.add("N");
                vctColValues.add(branch);

                int count1 = dataCtlr.addNewRecord(10192, vctColTypes, vctColValues);
                if (count1 == 0) {
                    throw new Exception("records not inserted in transactions");
                }
            }
            int NoOfRecords = 0;
            payinslip.beforeFirst();
            while (payinslip.next()) {
                NoOfRecords++;
            }
            payinslip.beforeFirst();
            payinslip.next();

            String PayinBank = payinslip.getString(1);
            String PayinBr = payinslip.getString(2);
            String PayinMod = payinslip.getString(3);
            String PayinSch = payinslip.getString(4);
            String PayinAcctNo = payinslip.getString(5);
            long PayinAcctIsn = payinslip.getLong(6);
            double PayinAmt = payinslip.getDouble(7);

            String sqlStr = "select * from CHARGEOPTIONS where bank=? and branch=? and OPTIONS='CHQ RETURN'";
            RowSet rowset = getDataMgr().getRowSet(sqlStr, new Object[]{bank, branch});
            rowset.beforeFirst();
            if (rowset.next()) {
            } else {
                throw new Exception(" No Chargeoptions Details Found For Bank='" + bank + "' And Branch='" + branch + "' And Options='CHQ RETURN'");
            }
            rowset.beforeFirst();
            rowset.next();

            long TrnIsn = rowset.getLong("GLACCOUNTISN");
            String AcctNo = rowset.getString("GLACCOUNTNO");
            String Module = rowset.getString("GLACCOUNTMODULE");
            String Scheme = rowset.getString("GLACCOUNTSCHEME");

            String strNarration = "";
            int intChrgBatchNo = 0;
            long lngPayinCount = 0L;
            long lngSrlNo = 0L;
            payinslip.beforeFirst();
            while (payinslip.next()) {
                payinslip.getString(1);
                payinslip.getString(2);
                String mod = payinslip.getString(3);
                String sch = payinslip.getString(4);
                String accNo = payinslip.getString(5);
                long isn = payinslip.getLong(6);
                double amt = payinslip.getDouble(7);

                String productType = (String) mainCtlr.getModuleInfo(mod, bank).get("ProductType");
                double dblLedgerBalance = 0.0;
                if (!productType.equalsIgnoreCase("OT")) {
                    RowSet balRs = dataCtlr.getRowSet("select LocalLedgerBalance  from accountmaster where accountisn = " + isn + "");
                    balRs.beforeFirst();
                    if (!balRs.next()) {
                        throw new Exception(" No accountmaster detials found for accountisn = " + isn);
                    }
                    balRs.beforeFirst();
                    balRs.next();
                    dblLedgerBalance = balRs.getDouble(1);
                    balRs = null;
                }
                String drTxnCode;
                if (credit.equalsIgnoreCase("Y")) {
                    drTxnCode = "TRDR";
                } else {
                    drTxnCode = "CLDR";
                }
                if (cnt > 1) {
                    amt = dblInstAmount;
                }
                double dblBalanceAfter = dblLedgerBalance - amt;
                if (useSuspense.equalsIgnoreCase("N")) {
                    sqlStatement = "select susmodule,susscheme,susaccountno,suspenseheadisn from clearingtypecodes where bank=? and branch=? and clearingtype=?";
                    prsRows = getDataMgr().getRowSet(sqlStatement, new Object[]{bank, branch, clgType});
                    if (prsRows == null) {
                        throw new Exception("No Records Found");
                    }
                    prsRows.first();
                    mod = prsRows.getString("susmodule");
                    sch = prsRows.getString("susscheme");
                    accNo = prsRows.getString("susaccountno");
                    isn = prsRows.getLong("suspenseheadisn");
                }
                if (credit.equalsIgnoreCase("N")) {
                    long TransNo2 = calculateCtlr.getNextNo("T", bank, branch);
                    hshQueryValues.put("TransNo2", new Long(TransNo2));
                    vctTxnNos.add(new Long(TransNo2));
                    double dblLCYEquivalent = dblExchRate * amt;
                    String narration = "To clrg Bncd" + schNo + clrgSrlNo;
                    vctColValues.clear();
                    vctColValues.add(new Long(TransNo2));
                    vctColValues.add(dtCurrentDate);
                    vctColValues.add(bank);
                    vctColValues.add(branch);
                    vctColValues.add(mod);
                    vctColValues.add(sch);
                    vctColValues.add(accNo);
                    vctColValues.add(new Long(isn));
                    vctColValues.add(new Double(amt));
                    vctColValues.add(drTxnCode);
                    vctColValues.add(narration);
                    vctColValues.add("A");
                    vctColValues.add(userId);
                    vctColValues.add(userId);
                    vctColValues.add(new Double(dblBalanceAfter));
                    vctColValues.add(currency);
                    vctColValues.add(new Double(dblExchRate));
                    vctColValues.add(new Double(dblLCYEquivalent));
                    vctColValues.add(systemDate);
                    vctColValues.add(dtCurrentDate);
                    vctColValues.add(systemDate);
                    vctColValues.add("00003");
                    vctColValues.add(new Long(instrNo));
                    vctColValues.add("N");
                    vctColValues.add("N");
                    vctColValues.add(branch);
                    if (dataCtlr.addNewRecord(10192, vctColTypes, vctColValues) == 0) {
                        throw new EJBException("records not inserted in transactions");
                    }
                }
                lngPayinCount += 1L;
            }
            if (credit.equalsIgnoreCase("Y")) {
                obtype = "TRCR";
            } else {
                obtype = "CLCR";
            }

            double dblTotRetnCharges = 0;
            long chargesbatchno = 0;
            java.sql.Date currentdate = dtCurrentDate;
            java.sql.Date valueratedate = dtCurrentDate;

            int intSerNo = 1;
            System.out.println("\t\t11540\tintSerNo:" + intSerNo);
            String whereClause = "";

            System.out.println("\t\tcheck for Bug 9001 dblRetnChrgs: " + amount);
            chargesbatchno = calculateCtlr.getNextNo("B", bank, branch);
            if (credit.equals("Y")) {
                String strRegardingMessage = "By Clearing Bouncing " + clrgSrlNo + "," + schNo;

                double dblLCYEquivalent1 = dblExchRate * dblInstAmount;

                vctColValues.clear();
                vctColTypes.clear();
                vctColTypes.add("Long");
                vctColTypes.add("Long");
                vctColTypes.add("Date");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("Long");
                vctColTypes.add("Double");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("Double");
                vctColTypes.add("Double");
                vctColTypes.add("Timestamp");
                vctColTypes.add("String");
                vctColTypes.add("Date");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");

                vctColValues.add(new Long(chargesbatchno));
                vctColValues.add(new Long(intSerNo));
                vctColValues.add(dtCurrentDate);
                vctColValues.add("TRCR");

                vctColValues.add(SingleAcLinkBr);
                String glsql = "SELECT ACCOUNTISN FROM GENERALLEDGER WHERE BANK=?"
                        + " AND BRANCH=? AND MODULE=?"
                        + " AND SCHEME=? AND ACCOUNTNO=?";
                rowset = getDataMgr().getRowSet(glsql, new Object[]{bank, branch, SingleModCode, SingleSchCode, SingleAcLinkSrlNo});
                rowset.beforeFirst();
                long glAcctIsn = 0;
                if (rowset != null && rowset.first()) {
                    glAcctIsn = rowset.getLong("ACCOUNTISN");
                }
                vctColValues.add(branch);
                vctColValues.add(SingleModCode);
                vctColValues.add(SingleSchCode);
                vctColValues.add(SingleAcLinkSrlNo);
                vctColValues.add(new Long(glAcctIsn));
                vctColValues.add(new Double(dblInstAmount));
                vctColValues.add("00003");
                vctColValues.add(strRegardingMessage);
                vctColValues.add("E");
                vctColValues.add(userId);
                vctColValues.add(userId);
                vctColValues.add(currency);
                vctColValues.add(new Double(dblExchRate));
                vctColValues.add(new Double(dblLCYEquivalent1));
                vctColValues.add(systemDate);
                vctColValues.add("N");
                vctColValues.add(valueratedate);

                vctColValues.add("N");
                vctColValues.add(SingleAcLinkNarr);
                vctColValues.add("T");

                int cnt1 = dataCtlr.addNewRecord(10193, vctColTypes, vctColValues);
                if (cnt1 == 0) {
                    throw new Exception("records not inserted in transferdetails");
                }
                intSerNo++;
                System.out.println("\t\t11559\tintSerNo:" + intSerNo);
            }
            if (credit.equals("N")) {
                String strRegardingMessage = "By Clearing Bouncing " + new Long(clrgSrlNo) + "," + new Long(schNo);
                StringBuffer strInsert = new StringBuffer("insert into transferdetail"
                        + "(BatchNo, SerialNo, BatchCreateDate, TxnIndicator, Bank, Branch, Module, Scheme, AccountNo, AccountISN , TxnAmount,"
                        + "\tInstrumentType,  Particulars, TxnStatus, OperatorId, OfficerId, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT,"
                        + "ENTEREDTIME,EXCEPTIONALTXN,VALUEDATINGDATE,REVERSAL,REMOTEBRANCH,TXNTYPE)values"
                        + "\t(" + chargesbatchno);
                strInsert.append("," + intSerNo + ", '" + sysDate + "','CLCR', " + "'" + SingleAcLinkBr + "', '" + SingleAcLinkNarr + "', '"
                        + SingleModCode + "', " + "'" + SingleSchCode + "', '" + SingleAcLinkSrlNo + "', " + SingleAcLinkISN + ",");
                strInsert.append(" " + dblInstAmount + ", '" + instType + "',  '" + strRegardingMessage + "' ,'E','" + userId
                        + "','" + userId + "','" + currency + "'," + dblExchRate + "," + (dblExchRate * dblInstAmount) + ",TO_DATE('" + strDatewithTime + "','DD-MON-YYYY HH:MI:SS PM'),'N','" + sysDate + "','N','" + SingleAcLinkNarr + "','T')");
                System.out.println("\t\t11580\tintSerNo:" + intSerNo);
            }
            boolean blnReturnCarges = false;
            String regardingMessage = "To Clearing Bouncing " + clrgSrlNo + ", " + schNo;
            int count2 = 1;
            payinslip.beforeFirst();
            while (payinslip.next()) {
                String bnk = payinslip.getString(1);
                String br = payinslip.getString(2);
                String mod = payinslip.getString(3);
                String sch = payinslip.getString(4);
                String accNo = payinslip.getString(5);
                long isn = payinslip.getLong(6);
                double amt = payinslip.getDouble(7);

                String productType = (String) mainCtlr.getModuleInfo(mod, bnk).get("ProductType");
                if (credit.equals("Y")) {
                    if (useSuspense.equalsIgnoreCase("N")) {
                        sqlStatement = "select susmodule,susscheme,susaccountno,suspenseheadisn from clearingtypecodes where bank=? and branch=? and clearingtype=?";
                        prsRows = getDataMgr().getRowSet(sqlStatement, new Object[]{bank, branch, clgType});
                        if (prsRows == null) {
                            throw new Exception("No Records Found");
                        }
                        prsRows.first();
                        mod = prsRows.getString("susmodule");
                        sch = prsRows.getString("susscheme");
                        accNo = prsRows.getString("susaccountno");
                        isn = prsRows.getLong("suspenseheadisn");
                    }

                    if (cnt > 1) {
                        amt = dblInstAmount;
                    }
                    double dblLCYEquivalent = dblExchRate * amt;
                    vctColValues.clear();
                    vctColTypes.clear();
                    vctColTypes.add("Long");
                    vctColTypes.add("Long");
                    vctColTypes.add("Date");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("Long");
                    vctColTypes.add("Double");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("Double");
                    vctColTypes.add("Double");
                    vctColTypes.add("Timestamp");
                    vctColTypes.add("String");
                    vctColTypes.add("Date");
                    vctColTypes.add("String");
                    vctColTypes.add("String");
                    vctColTypes.add("String");

                    vctColValues.add(new Long(chargesbatchno));
                    vctColValues.add(new Long(intSerNo));
                    vctColValues.add(dtCurrentDate);
                    vctColValues.add("TRDR");
                    vctColValues.add(bnk);
                    vctColValues.add(br);
                    vctColValues.add(mod);
                    vctColValues.add(sch);
                    vctColValues.add(accNo);
                    vctColValues.add(new Long(isn));
                    vctColValues.add(new Double(amt));
                    vctColValues.add("00003");
                    vctColValues.add(regardingMessage);
                    vctColValues.add("E");
                    vctColValues.add(userId);
                    vctColValues.add(userId);
                    vctColValues.add(currency);
                    vctColValues.add(new Double(dblExchRate));
                    vctColValues.add(new Double(dblLCYEquivalent));
                    vctColValues.add(systemDate);
                    vctColValues.add("N");
                    vctColValues.add(valueratedate);

                    vctColValues.add("N");
                    vctColValues.add(br);
                    vctColValues.add("T");
                    int cnt1 = dataCtlr.addNewRecord(10193, vctColTypes, vctColValues);
                    if (cnt1 == 0) {
                        throw new Exception("records not inserted in transactions");
                    }
                    intSerNo++;
                    System.out.println("\t\t11628\tintSerNo:" + intSerNo);
                }
                if (credit.equals("N")) {
                    if (cnt > 1) {
                        amt = dblInstAmount;
                    }
                    StringBuffer strInsert = new StringBuffer(
                            "insert into transferdetail(BatchNo, SerialNo, BatchCreateDate, TxnIndicator, Bank, Branch, Module, Scheme,"
                            + " AccountNo, AccountISN, TxnAmount, InstrumentType, Particulars, TxnStatus, OperatorId, OfficerId "
                            + ", CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT,ENTEREDTIME) values (" + chargesbatchno);
                    strInsert.append("," + intSerNo + ",'" + sysDate + "','CLDR', " + "'" + bnk + "', " + "'" + br + "', '" + mod
                            + "', '" + sch + "', '" + accNo + "', " + isn + ", " + amt + ", '" + instType + "'," + "'" + regardingMessage
                            + "' ,'E', " + "'" + userId + "', '" + userId + "','" + currency + "'," + dblExchRate + "," + (dblExchRate * amt) + ",TO_DATE('" + strDatewithTime + "','DD-MON-YYYY HH:MI:SS PM'))");
                    System.out.println("\t\t11655\tintSerNo:" + intSerNo);
                }
                if (!productType.equals("OT") && !productType.equals("TD"))
                {
                    blnReturnCarges = true;
                }
                System.out.println("\t\t11655\tdblRetnChrgs\t:" + amount);
                System.out.println("\t\t11655\tstrProductType:" + productType);
                if (amount > 0 && !productType.equals("OT") && !productType.equals("TD"))
                {
                    blnReturnCarges = true;
                    System.out.println("  11570 blnReturnCarges:" + blnReturnCarges);
                    regardingMessage = "To Bouncing Charges " + (new Long(clrgSrlNo)) + ", " + new Long(schNo);
                    double dblLCYEquivalent = dblExchRate * (amount);

                    if (blFlag) {
                        System.out.println("Transfer Details111========blFlag" + blFlag);
                        vctColValues.clear();
                        vctColTypes.clear();
                        vctColTypes.add("Long");
                        vctColTypes.add("Long");
                        vctColTypes.add("Date");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("Long");
                        vctColTypes.add("Double");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("Double");
                        vctColTypes.add("Double");
                        vctColTypes.add("Timestamp");
                        vctColTypes.add("String");
                        vctColTypes.add("Date");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");

                        vctColValues.add(new Long(chargesbatchno));
                        vctColValues.add(new Long(intSerNo));
                        vctColValues.add(dtCurrentDate);
                        vctColValues.add("TRDR");

                        vctColValues.add(bnk);
                        vctColValues.add(br);
                        vctColValues.add(mod);
                        vctColValues.add(sch);
                        vctColValues.add(accNo);
                        vctColValues.add(new Long(isn));
                        vctColValues.add(new Double(amount));
                        vctColValues.add("");
                        vctColValues.add(regardingMessage);
                        vctColValues.add("E");
                        vctColValues.add(userId);
                        vctColValues.add(userId);
                        vctColValues.add(currency);
                        vctColValues.add(new Double(dblExchRate));
                        vctColValues.add(new Double(dblLCYEquivalent));
                        vctColValues.add(systemDate);
                        vctColValues.add("N");
                        vctColValues.add(valueratedate);

                        vctColValues.add("N");
                        vctColValues.add(br);
                        vctColValues.add("T");
                        int cnt1 = dataCtlr.addNewRecord(10193, vctColTypes, vctColValues);
                        if (cnt1 == 0) {
                            throw new Exception("records not inserted in transactions");
                        }
                    }
                    intSerNo++;
                    System.out.println("\t\t11675\tintSerNo:" + intSerNo);
                    dblTotRetnCharges += amount;
                }
            }
            System.out.println("  11570 dblRetnChrgs :" + amount);
            System.out.println("  11570 blnReturnCarges:" + blnReturnCarges);

            double dblRetnChrgs;
            if (blFlag) {
                dblRetnChrgs = amount;
            } else {
                dblRetnChrgs = 0;
            }
            if (dblRetnChrgs > 0 && blnReturnCarges == true) {
                regardingMessage = "By Bouncing Charges" + (new Long(clrgSrlNo)) + ", " + new Long(schNo);
                double dblLCYEquivalent = dblExchRate * dblTotRetnCharges;

                System.out.println("Transfer Details222========blFlag" + blFlag);
                vctColValues.clear();
                vctColTypes.clear();
                vctColTypes.add("Long");
                vctColTypes.add("Long");
                vctColTypes.add("Date");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("Long");
                vctColTypes.add("Double");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("Double");
                vctColTypes.add("Double");
                vctColTypes.add("Timestamp");
                vctColTypes.add("String");
                vctColTypes.add("Date");
                vctColTypes.add("String");
                vctColTypes.add("String");
                vctColTypes.add("String");

                vctColValues.add(new Long(chargesbatchno));
                vctColValues.add(new Long(intSerNo));
                vctColValues.add(dtCurrentDate);
                vctColValues.add("TRCR");

                vctColValues.add(bank);
                vctColValues.add(branch);
                vctColValues.add(Module);
                vctColValues.add(Scheme);
                vctColValues.add(AcctNo);
                vctColValues.add(new Long(TrnIsn));
                vctColValues.add(new Double(dblTotRetnCharges));
                vctColValues.add("");
                vctColValues.add(regardingMessage);
                vctColValues.add("E");
                vctColValues.add(userId);
                vctColValues.add(userId);
                vctColValues.add(currency);
                vctColValues.add(new Double(dblExchRate));
                vctColValues.add(new Double(dblLCYEquivalent));
                vctColValues.add(systemDate);
                vctColValues.add("N");
                vctColValues.add(valueratedate);

                vctColValues.add("N");
                vctColValues.add(branch);
                vctColValues.add("T");
                int cnt1 = dataCtlr.addNewRecord(10193, vctColTypes, vctColValues);
                if (cnt1 == 0) {
                    throw new Exception("records not inserted in transactions");
                }
            }

            // transfer header: last serial numbers of the batch
            sqlStatement = "SELECT MAX(LASTSRLNOCREDIT), MAX(LASTSRLNODEBIT)  FROM TRANSFERHEADER"
                    + " WHERE BANK =? AND BRANCH =? AND BATCHNO =? AND BATCHCREATEDATE =?";
            Object[] objParams3 = {bank, branch, new Long(chargesbatchno), dtCurrentDate};
            RowSet ddRs = getDataMgr().getRowSet(sqlStatement, objParams3);
            ddRs.beforeFirst();
            long creditMaxSerial, debitMaxSerial;
            creditMaxSerial = debitMaxSerial = 0;
            if (ddRs.next()) {
                ddRs.beforeFirst();
                ddRs.next();
                creditMaxSerial = ddRs.getLong(1);
                debitMaxSerial = ddRs.getLong(2);
            } else {
                throw new Exception("no records found  in transferheader ");
            }
            ddRs = null;
            if (debitMaxSerial == 0) {
                debitMaxSerial++;
            }
            if (creditMaxSerial == 0) {
                creditMaxSerial++;
            }

            double dblDebitAmount = 0;
            double dblCreditAmount = 0;
            // transfer detail: debit and credit totals of the batch
            sqlStatement = "SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE "
                    + "BANK=? AND BRANCH=? AND BATCHNO=? AND"
                    + " BATCHCREATEDATE=? AND TXNINDICATOR=?";
            Object[] objParams4 = {bank, branch, new Long(chargesbatchno), dtCurrentDate, "TRDR"};
            rs = getDataMgr().getRowSet(sqlStatement, objParams4);
            if (rs.next()) {
                rs.beforeFirst();
                rs.next();
                dblDebitAmount = rs.getDouble(1);
            } else {
                throw new Exception("txnamount (dr) not found in transferdetail.");
            }

            sqlStatement = "SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE "
                    + "BANK=? AND BRANCH=? AND BATCHNO=? AND"
                    + " BATCHCREATEDATE=? AND TXNINDICATOR=?";
            Object[] objParams5 = {bank, branch, new Long(chargesbatchno), dtCurrentDate, "TRCR"};
            rs = getDataMgr().getRowSet(sqlStatement, objParams5);
            rs.beforeFirst();
            if (rs.next()) {
                rs.beforeFirst();
                rs.next();
                dblCreditAmount = rs.getDouble(1);
            } else {
                throw new Exception("txnamount (cr) not found in transferdetail.");
            }


            vctColTypes.clear();
            vctColValues.clear();
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Long");
            vctColTypes.add("Double");
            vctColTypes.add("Double");
            vctColTypes.add("Date");
            vctColTypes.add("Long");
            vctColTypes.add("Long");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("String");
            vctColTypes.add("Timestamp");
            vctColTypes.add("String");

            vctColValues.add(bank);
            vctColValues.add(branch);
            vctColValues.add(new Long(chargesbatchno));
            vctColValues.add(new Double(dblDebitAmount));
            vctColValues.add(new Double(dblCreditAmount));
            vctColValues.add(dtCurrentDate);
            vctColValues.add(new Long(debitMaxSerial));
            vctColValues.add(new Long(creditMaxSerial));
            vctColValues.add("T");
            vctColValues.add("00003");
            vctColValues.add(userId);
            vctColValues.add(userId);
            vctColValues.add(systemDate);
            vctColValues.add("T");

            hshQueryValues.put("BatchNo", new Long(chargesbatchno));
            int intTemp = dataCtlr.addNewRecord(10194, vctColTypes, vctColValues);
            if (intTemp == 0) {
                throw new EJBException("records not inserted in transactions");
            }

            vctTxnNos.add(new Long(chargesbatchno));

            payinslip.beforeFirst();
            while (payinslip.next()) {
                String strPayinSlipBank = payinslip.getString(1);
                String strPayinSlipBranch = payinslip.getString(2);
                String strPayinSlipRemoteBranch = payinslip.getString("Remotebranch");
                if (strPayinSlipRemoteBranch == null || strPayinSlipRemoteBranch.trim().equals("")) {
                    strPayinSlipRemoteBranch = strPayinSlipBranch;
                }
                String strPayinSlipModule = payinslip.getString(3);
                String strPayinSlipScheme = payinslip.getString(4);
                String strPayinSlipAccountNo = payinslip.getString(5);
                long lngPayinSlipAccountISN = payinslip.getLong(6);
                double dblPayinSlipAmount = payinslip.getDouble(7);

                if (cnt > 1) {
                    dblPayinSlipAmount = dblInstAmount;
                }
                String strProductType = (String) mainCtlr.getModuleInfo(strPayinSlipModule, bank).get("ProductType");
                double temprtncharge = dblRetnChrgs;
                if (strProductType.equals("TD"))
                {
                    temprtncharge = 0;
                }

                if (!strProductType.equalsIgnoreCase("OT")) {
                    String strStatus = "W";
                    Hashtable hshQueryValue = new Hashtable();
                    hshQueryValue.put("UserCode", userId);
                    hshQueryValue.put("Bank", strPayinSlipBank);
                    hshQueryValue.put("Branch", strPayinSlipRemoteBranch);
                    hshQueryValue.put("Module", strPayinSlipModule);
                    hshQueryValue.put("Scheme", strPayinSlipScheme);
                    hshQueryValue.put("AcctNo", strPayinSlipAccountNo);
                    hshQueryValue.put("AcctISN", new Long(lngPayinSlipAccountISN));

                    vctColTypes.clear();
                    vctColValues.clear();

                    if (useSuspense.equalsIgnoreCase("Y")) {
                        vctColTypes.add("Double");
                        vctColTypes.add("Double");
                        vctColTypes.add("Date");
                        vctColTypes.add("Double");
                        vctColTypes.add("Double");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");
                        vctColTypes.add("String");

                        vctColValues.add(new Double(temprtncharge));
                        vctColValues.add(new Double(dblPayinSlipAmount));
                        vctColValues.add(currentdate);
                        vctColValues.add(new Double(dblPayinSlipAmount));
                        vctColValues.add(new Double(dblPayinSlipAmount));
                        vctColValues.add(strPayinSlipAccountNo);
                        vctColValues.add(strPayinSlipScheme);
                        vctColValues.add(strPayinSlipModule);
                        vctColValues.add(strPayinSlipBank);
                        vctColValues.add(strPayinSlipRemoteBranch);
                        int counter = dataCtlr.updateRecord(10195, vctColTypes, vctColValues);
                    } else {
                        String SusSql = "update accountmaster set "
                                + "SHADOWBALDEBIT=dmsf_nvldouble(SHADOWBALDEBIT,0)+" + temprtncharge + ", "
                                + "localfloat = dmsf_nvldouble(localfloat ,0)- " + dblPayinSlipAmount + ","
                                + "Totalfloat = dmsf_nvldouble(Totalfloat ,0)- " + dblPayinSlipAmount + ""
                                + "   where accountNo= '" + strPayinSlipAccountNo + "' and scheme = '" + strPayinSlipScheme + "' and module = '" + strPayinSlipModule + "' and bank='" + strPayinSlipBank + "' and branch='" + strPayinSlipRemoteBranch + "'";

                        dataCtlr.updateRecord(SusSql);
                    }
                }
            }
            System.out.println("  after accountmaster updation while....");
            DHash hsh = new DHash();
            hsh.putString("strBank", bank);
            hsh.putString("strBranch", branch);
            hsh.putDate("strCurrentDay", dtCurrentDate);
            hsh.putString("strUserID", userId);
            hsh.putLong("lngBatchNo", chargesbatchno);
            hsh.putLong("lngBatchNo", chargesbatchno);
            hsh.putString("strAction", "A");
            System.out.println("**********doAuthoriseTxn: " + hsh);
            boolean b = doAuthoriseTxn(hsh);
            System.out.println("**********Authorisation Success : " + b);
            String pinBatch = "";
            payinslip.beforeFirst();
            payinslip.next();
            System.out.println("**********before if condition ****2222*****");
            if (!(payinslip.getString("billchequetype") == null)) {
                String payinBillType = payinslip.getString("billchequetype");

                if (payinBillType != null && payinBillType.length() > 0) {
                    DHash hshResult = new DHash();

                    hshResult.putString("bank", bank);
                    hshResult.putString("branch", branch);
                    hshResult.putString("clgType", clgType);
                    hshResult.putLong("lngSchNo", schNo);
                    hshResult.putDate("schDate", dtScheduleDate);
                    hshResult.putString("strUserID", userId);
                    hshResult.putDate("dtCurrentDay", dtCurrentDate);
                    hshResult.putLong("lngClrgSrlNo", clrgSrlNo);
                    hshResult.putLong("batchNo", batchno);

                    System.out.println("**********before if condition ****00000000*****");
                    runClearingProcedure(hshResult);

                }

            }
            System.out.println("  11699 dblRetnChrgs :" + dblRetnChrgs);
            rowset = null;
            prsRows = null;
            payinslip = null;
            ddRs = null;
            objParams4 = null;
            objParams5 = null;
            objParams3 = null;
            return vctTxnNos;
        } catch (SQLException sqlExcp) {
            System.out.println("**********before if condition ****00000000***catch1**");
            throw new SQLException(sqlExcp.getMessage());
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }


    }

    public boolean doAuthoriseTxn(DHash dhshQueryData) throws Exception {
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            Vector vctParameterValues = new Vector();
            Vector vctParameterTypes = new Vector();

            vctParameterTypes.addElement("String");
            vctParameterTypes.addElement("String");
            vctParameterTypes.addElement("date");
            vctParameterTypes.addElement("String");
            vctParameterTypes.addElement("String");
            vctParameterTypes.addElement("long");
            vctParameterTypes.addElement("String");
            vctParameterTypes.addElement("String");

            String action = "A";

            if (dhshQueryData.getString("strAction") != null) {
                action = dhshQueryData.getString("strAction");
            }

            String txnType = "T";
            String orgTxnStatus = "";
            vctParameterValues.addElement(dhshQueryData.getString("strBank"));
            vctParameterValues.addElement(dhshQueryData.getString("strBranch"));
            vctParameterValues.addElement(dhshQueryData.getDate("strCurrentDay"));
            vctParameterValues.addElement(action);
            vctParameterValues.addElement(dhshQueryData.getString("strUserID"));
            vctParameterValues.addElement(String.valueOf(dhshQueryData.getLong("lngBatchNo")));
            vctParameterValues.addElement(txnType);
            vctParameterValues.addElement(orgTxnStatus);

            dataCtlr.callProcedure(9002, vctParameterTypes, vctParameterValues);
            vctParameterTypes = null;
            vctParameterValues = null;

            return true;

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

/*
 * Session bean whose shown method posts a late return for one outward-clearing instrument, writing
 * return, transaction, transfer and balance rows under a single database lock.
 */

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal, for example O'Neil
	 * becomes O''Neil; null stays null and is then appended as the text null.
	 */
	/**
	 * Doubles single quotes so a value can sit inside a quoted SQL literal; O'Neil becomes
	 * O''Neil. Null is returned as is, and string concatenation then writes the text null.
	 */
	private static String quoteLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}


	/**
	 * Returns the serial numbers of the rows written with table id 10200 and, when a transfer
	 * batch is authorised, that batch number last. XfrTxn from clearingTypecodes picks the path:
	 * "N" writes 10200 rows and changes ledger balances directly, "Y" builds a transfer batch and
	 * authorises it.
	 */
	public Vector updateLateReturnTxn(Date      absCurrentDay,
							String	 strClearingType,
							long	 lngScheduleNo,
							String strBank,
							String strBranch,
							long	 lngClearingSrlNo,
							String strPayinModule,
							String strPayinScheme,
							String strPayinAccNo,
							long	 lngPayinAccISN,
							double dblChgAmt,
							String strNarrative,
							long	 lngBatchNo,
							Date   datePayinSlipDate,
							String strRemarks,
							String strRemarks2,
							double OwInstrRefAmt,
							String LateRetReason,
							String strUserId,
							String  strLCYCode,
							DHash hshAuthentication,
							boolean blnWithChrg,
							String flag)
						throws Exception
	{
	String strTransferDate = "";
	Vector vecTxnSrlNos = new Vector();
	String strPostDate = "";
	
	// Held at 1.0, so every local-currency equivalent below equals its base amount, for example
	// 1200.50 stays 1200.50.
	double dblExchangeRate = 1.0;

	DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
	MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
	CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();       
	
	// A null result leaves strRejectReason null, which then shows as the text null in the charge
	// narratives.
	Hashtable returnCodeInfo = getRejectionCodeDetails(LateRetReason);
	String strRejectReason = null;
		if(returnCodeInfo != null)
			strRejectReason = (String) returnCodeInfo.get("strRejectReason");
	try{
		String strLockHandleID = hshAuthentication.getString("strLockHandleID");
		String strExceptionCode = hshAuthentication.getString("strAuthExCode");
		DHash hshLockToAllocate = (DHash)hshAuthentication.get("dhAllAuthListVal"); 
		DHash hshClassTypOfLockVals = (DHash)hshAuthentication.get("dhAllAuthListTypes");

		Vector lockKey=new Vector(); 
		Vector lockKeyType=new Vector();
		Vector vecTableColumns = new Vector();
		Vector vecColumnValues = new Vector();

					// lockKey and lockKeyType are parallel: each key needs a type at the same
					// index.
					lockKey.addElement(strLockHandleID);
					lockKey.addElement("lockrows");
					lockKeyType.addElement("String");
					lockKeyType.addElement("String");

		// The lock is taken before any row is read or written, so the checks below see rows no
		// other locked call is changing.
		mainCtlr.dolockDatabase(hshLockToAllocate, hshClassTypOfLockVals, lockKey, lockKeyType);

		String trfstrCurrentDay	= dateFormat.format(absCurrentDay);
		 
		// Twelve-hour wall-clock time with AM/PM is joined to the business day, giving the day
		// followed by something like 03:15:42 PM.
		SimpleDateFormat sdfTemp	= new SimpleDateFormat("hh:mm:ss a");
		java.util.Date dtTemp		= new java.util.Date();
		strTransferDate				= sdfTemp.format(dtTemp);
		strTransferDate				= new StringBuffer(trfstrCurrentDay).append(" ").append(strTransferDate).toString();

		// Formatted from the caller's slip date before line 121 overwrites that parameter with the
		// instrument's ScheduleDate.
		strPostDate					= dateFormat.format(datePayinSlipDate);

		Timestamp timestampTemp		= DateUtil.getTimestamp(absCurrentDay);

			String strOWInstr = "";
			Object paramsOWInstr[] = { new Long(lngScheduleNo), strClearingType, new Long(lngClearingSrlNo), strBank, strBranch };
			RowSet rowSet = getDataMgr().getRowSet("select InstrumentAmount, ScheduleDate,BATCHNO from OWInstruments where scheduleno = ? and clearingtype=? and ClearingSrlNo= ? and bank=? and branch=?", paramsOWInstr);

			// Only the first matching instrument supplies the amount and batch; no match throws
			// before anything is written.
			rowSet.beforeFirst();
			if(rowSet.next())
			{
				rowSet.beforeFirst();
				rowSet.next();
			}
			else
			{
				throw new Exception(new StringBuffer("  No Owinstruments Details Found For ").append("Scheduleno = ").append(lngScheduleNo).append(" And Clearingtype='").append(strClearingType).append("' ").append(" And Clearingsrlno= ").append(lngClearingSrlNo).toString());
			}

			double dblOwInstrAmt = rowSet.getDouble(1);
			System.out.println(new StringBuffer("DBLOWINSTRAMT=").append(dblOwInstrAmt).toString());
			datePayinSlipDate = rowSet.getDate(2);
			// The instrument's own batch number, not the lngBatchNo argument, selects the sibling
			// instruments and the pay-in slips below.
			long lngInstrBatchNo = rowSet.getLong("BATCHNO");
			strOWInstr = "select count(1) from OWInstruments where scheduleno=? and clearingtype=? and BATCHNO=? and bank=? and branch=? and ClearingSrlNo=?";
			Object paramsCount[] = { new Long(lngScheduleNo), strClearingType.trim(), new Long(lngInstrBatchNo), strBank.trim(), strBranch.trim(), new Long(lngClearingSrlNo) };
			
			int istCountIns=0 ;

			RowSet rowSetCount = getDataMgr().getRowSet(strOWInstr, paramsCount);

			rowSetCount.beforeFirst();

			if(rowSetCount != null)
			{
				 if(rowSetCount.first())
				 {
					// Counts rows with the same schedule, type, batch, bank, branch and serial;
					// zero throws, and exactly one selects the per-instrument insert at line 187.
					istCountIns = rowSetCount.getInt(1);
					if(istCountIns == 0)
					{
						throw new Exception(new StringBuffer("records not found in OWInstruments where scheduleno : ").append(lngScheduleNo).append(" and clearingtype : ").append(strClearingType).toString());
					}
				} 
			}
		String strDate			= dateFormat.format(datePayinSlipDate);

		strOWInstr = "select InstrumentAmount, ScheduleDate,BATCHNO, CLEARINGSRLNO, INSTRUMENTNO,INSTRUMENTBANK, INSTRUMENTBRANCH, INSTRUMENTDATE  from OWInstruments where scheduleno = ? and clearingtype=? and BATCHNO= ? and bank=? and branch=? and ClearingSrlNo=?";
		Object paramsInstr[] = { new Long(lngScheduleNo), strClearingType, new Long(lngInstrBatchNo), strBank, strBranch, new Long(lngClearingSrlNo) };
		RowSet rowSetInstr = getDataMgr().getRowSet(strOWInstr, paramsInstr);

		rowSetInstr.beforeFirst();
		if(rowSetInstr.next())
		{
			rowSetInstr.beforeFirst();
		}
		else
		{
			throw new Exception(new StringBuffer(" No Owinstruments Details Found For ").append("Scheduleno = ").append(lngScheduleNo).append(" And ").append("Clearingtype='").append(strClearingType).append("' ").append(" And Batchno= ").append(lngInstrBatchNo).append("  And ").append("Clearingsrlno=").append(lngClearingSrlNo).toString());
		}

		rowSetInstr.beforeFirst();
		Object paramsPayin[] = { new Long(lngScheduleNo), strClearingType, strBank, strBranch, new Long(lngInstrBatchNo) };
		// At least one pay-in slip must exist for the instrument's batch, or the call fails here.
		RowSet rowSetPayin = getDataMgr().getRowSet("select bank, branch, module, scheme, accountno, accountisn, payinslipamount,Remotebranch from OWPayinslips where scheduleno = ? and clearingtype=? and bank=? and branch=? and branch=branch and BATCHNO=?", paramsPayin);

		rowSetPayin.beforeFirst();
		if(!rowSetPayin.next())
		{
			throw new Exception(new StringBuffer(" No Owpayinslips Detials Found For ").append("Scheduleno= ").append(lngScheduleNo).append(" And Clearingtype='").append(strClearingType).append("' And Batchno=").append(lngInstrBatchNo).toString());
		}
	
		// Types are matched to values by position: each insert below must add the same 17 values
		// in this order.
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("Long");
		vecTableColumns.add("Long");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Long");
		vecTableColumns.add("Double");
		vecTableColumns.add("Long");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Double");
		vecTableColumns.add("String");

		// With exactly one instrument the return row carries instrument details; otherwise one row
		// is written per pay-in slip with slip account and amount.
		if(istCountIns == 1)
		{
			rowSetInstr.beforeFirst();
			while(rowSetInstr.next())
			{
				String strInstrDate			= dateFormat.format(rowSetInstr.getDate("INSTRUMENTDATE"));
				double dblInstrumentAmount	= rowSetInstr.getDouble("InstrumentAmount");
				vecColumnValues.add(absCurrentDay);
				vecColumnValues.add(strClearingType);
				vecColumnValues.add(new Long(lngScheduleNo));
				vecColumnValues.add(new Long(rowSetInstr.getLong("CLEARINGSRLNO")));
				vecColumnValues.add(strBank);
				vecColumnValues.add(strBranch);
				vecColumnValues.add(strPayinModule);
				vecColumnValues.add(strPayinScheme);
				vecColumnValues.add(strPayinAccNo);
				vecColumnValues.add(new Long(lngPayinAccISN));
				vecColumnValues.add(new Double(dblChgAmt));
				vecColumnValues.add(new Long(rowSetInstr.getLong("INSTRUMENTNO")));
				vecColumnValues.add(rowSetInstr.getDate("INSTRUMENTDATE"));
				vecColumnValues.add(rowSetInstr.getString("INSTRUMENTBANK"));
				vecColumnValues.add(rowSetInstr.getString("INSTRUMENTBRANCH"));
				vecColumnValues.add(new Double(dblInstrumentAmount));
				vecColumnValues.add(LateRetReason);
				// A return of 0 from addNewRecord counts as a failed insert and aborts the whole
				// call.
				int insert=dataCtlr.addNewRecord(10191,vecTableColumns,vecColumnValues);
				if( insert ==0)
				{
					throw new Exception("records not inserted in transactions");
				}
			}
		}
		else
		{
			rowSetPayin.beforeFirst();
			while(rowSetPayin.next())
			{
				vecColumnValues.add(absCurrentDay);
				vecColumnValues.add(strClearingType);
				vecColumnValues.add(new Long(lngScheduleNo));
				vecColumnValues.add(new Long(lngClearingSrlNo));
				vecColumnValues.add(strBank);
				vecColumnValues.add(strBranch);
				vecColumnValues.add(rowSetPayin.getString("module"));
				vecColumnValues.add(rowSetPayin.getString("scheme"));
				vecColumnValues.add(rowSetPayin.getString("accountno"));
				vecColumnValues.add(new Long(rowSetPayin.getLong("accountisn")));
				vecColumnValues.add(new Double(dblChgAmt));
				vecColumnValues.add(new Long(lngBatchNo));
				vecColumnValues.add(strRemarks);
				vecColumnValues.add(strRemarks2);
				vecColumnValues.add(new Double(rowSetPayin.getDouble("PAYINSLIPAMOUNT")));
				vecColumnValues.add(LateRetReason);
				int insert=dataCtlr.addNewRecord(10191,vecTableColumns,vecColumnValues);
				if( insert ==0)
				{
					throw new Exception("records not inserted in transactions");
				}
			}
		}

		// updateRecord takes plain SQL text, so every string value is passed through quoteLiteral
		// before it is embedded.
		dataCtlr.updateRecord(new StringBuffer("update OWInstruments set OwClngStatus = 'B' where clearingsrlno =").append(lngClearingSrlNo).append(" and scheduleno = ").append(lngScheduleNo).append(" and bank='").append(quoteLiteral(strBank)).append("' and branch='").append(quoteLiteral(strBranch)).append("'  and ClearingType='").append(quoteLiteral(strClearingType)).append("'").toString());

		Object paramsClrType[] = { strClearingType, strBank, strBranch };
		// The clearing type must have a clearingTypecodes row; its XfrTxn value must be non-null
		// or the equalsIgnoreCase calls below throw.
		RowSet rowSetClrType = getDataMgr().getRowSet("select ClrngHouseISN, CHHaccountNo, CHHbank, CHHbranch, CHHmodule, CHHscheme, XfrTxn from clearingTypecodes where clearingtype=? and bank=? and branch=?", paramsClrType);

		rowSetClrType.beforeFirst();
		if(!rowSetClrType.next())
		{
			throw new Exception(new StringBuffer(" No Clearingtypecodes Details For ").append("Clearingtype='").append(strClearingType).append("'. ").toString());
		}

		rowSetClrType.beforeFirst();
		rowSetClrType.next();
		long lngClrngHouseISN	= rowSetClrType.getLong("ClrngHouseISN");
		String strCHHaccountNo	= rowSetClrType.getString("CHHaccountNo");
		String strCHHbank		= rowSetClrType.getString("CHHbank");	  
		String strCHHbranch		= rowSetClrType.getString("CHHbranch");
		String strCHHmodule		= rowSetClrType.getString("CHHmodule");
		String strCHHscheme		= rowSetClrType.getString("CHHscheme");
		String strXferTxn		= rowSetClrType.getString("XfrTxn");

		Object paramsCharge[] = { strBank, strBranch };
		// The CHQ RETURN option names the GL account credited with the collected return charges.
		RowSet rowSetCharge		= getDataMgr().getRowSet("select * from CHARGEOPTIONS where bank=? and branch=? and OPTIONS='CHQ RETURN'", paramsCharge);

		rowSetCharge.beforeFirst();
		if(!rowSetCharge.next())
		{
			throw new Exception(new StringBuffer(" No Chargeoptions Details Found For ").append("Bank='").append(strBank).append("' And Branch='").append(strBranch).append("' And Options='CHQ RETURN'").toString());
		} 

		rowSetCharge.beforeFirst();
		rowSetCharge.next();

		long lngRetChargeGLISN	= rowSetCharge.getLong("GLACCOUNTISN");
		String accountCR		= rowSetCharge.getString("GLACCOUNTNO");
		String moduleCR			= rowSetCharge.getString("GLACCOUNTMODULE");
		String schemeCR			= rowSetCharge.getString("GLACCOUNTSCHEME");
		String chargeCode		= rowSetCharge.getString("CHARGECODE");

		double dblLateRetAmount	= 0.0;
		String crIndicator		= "";
		// Case is ignored here and in the other equalsIgnoreCase checks, but lines 549 and 652
		// need an exact "Y", so a lower-case "y" picks TRCR/TRDR and the batch header yet writes
		// no transfer detail rows.
		if(strXferTxn.equalsIgnoreCase("Y"))
		{
			crIndicator	="TRCR";
		}
		else
		{
			crIndicator	="CLCR";
		}

		String strLiabNo = "";
		// Second layout of 24 types, shared by the 10200 inserts at lines 380 and 498.
		vecTableColumns.clear();
		vecTableColumns.add("Long");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Long");
		vecTableColumns.add("Double");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Double");
		vecTableColumns.add("String");
		vecTableColumns.add("Double");
		vecTableColumns.add("Double");
		vecTableColumns.add("Timestamp");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("String");

		// More than one pay-in slip drops the account part from the narratives and keeps each
		// slip's own amount.
		long lngCnt=0;
		rowSetPayin.beforeFirst();
		while(rowSetPayin.next())
		{
			lngCnt=lngCnt +1;
		}

		if(strXferTxn.equalsIgnoreCase("N"))
		{
			String strByNarrative;
						if(lngCnt>1)
						{
							strByNarrative = new StringBuffer("By Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("-").append(lngBatchNo).toString();
						}
						else
						{
							strByNarrative = new StringBuffer("By Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(strPayinModule).append("/").append(strPayinScheme).append("/").append(strPayinAccNo).append("-").append(lngBatchNo).toString();
						}
						
						// Narratives are cut to 44 characters; "By Late Ret " alone uses 12 of
						// them.
						if(strByNarrative.length()>44)
						{
							strByNarrative=strByNarrative.substring(0,44);
						}
			
							
		// Each 10200 row takes its own serial from the T sequence, and every serial is returned to
		// the caller.
		long lngTxnSrlNo = calculateCtlr.getNextNo("T",strBank,strBranch);
		vecTxnSrlNos.add(new Long(lngTxnSrlNo));
		System.out.println(new StringBuffer("XFR == N DBLEXRATE=").append(dblExchangeRate).toString());
		double dblLCYEqAmt = dblExchangeRate * dblOwInstrAmt;
		System.out.println(new StringBuffer("DBLLCYEQAMT").append(dblLCYEqAmt).toString());
		vecColumnValues.clear();

		vecColumnValues.add(new Long(lngTxnSrlNo));
		vecColumnValues.add(absCurrentDay);
		vecColumnValues.add(strBank);
		vecColumnValues.add(strBranch);
		vecColumnValues.add(strCHHmodule);
		vecColumnValues.add(strCHHscheme);
		vecColumnValues.add(strCHHaccountNo);
		vecColumnValues.add(new Long(lngClrngHouseISN));
		vecColumnValues.add(new Double(dblOwInstrAmt));
		vecColumnValues.add(crIndicator);
		vecColumnValues.add(strByNarrative);
		vecColumnValues.add("A");
		vecColumnValues.add(strUserId);
		vecColumnValues.add(strUserId);
		// The credit side always records a balance of 0.0 here.
		vecColumnValues.add(new Double(dblLateRetAmount));
		vecColumnValues.add(strLCYCode);
		vecColumnValues.add(new Double(dblExchangeRate));
		vecColumnValues.add(new Double(dblLCYEqAmt));
		vecColumnValues.add(timestampTemp);
		vecColumnValues.add("N");
		vecColumnValues.add("N");
		vecColumnValues.add(absCurrentDay);
		vecColumnValues.add(strBranch);
		vecColumnValues.add(strLiabNo);
		int instr=dataCtlr.addNewRecord(10200,vecTableColumns,vecColumnValues);
				if(instr ==0)
				{
					throw new Exception("records not inserted in transactions");
				}
		}

		rowSetPayin.beforeFirst();
		rowSetPayin.next();
		rowSetPayin.getString(1);
		rowSetPayin.getString(2);
		String strToModule	= rowSetPayin.getString(3);
		String strToScheme	= rowSetPayin.getString(4);
		String strToAcctNo	= rowSetPayin.getString(5);
		rowSetPayin.getLong(6);
		String drIndicator;
		if(strXferTxn.equalsIgnoreCase("Y"))
		{
			drIndicator	="TRDR";
		}
		else
		{
			drIndicator="CLDR";
		}

		rowSetPayin.beforeFirst();
		while(rowSetPayin.next())
		{
			String strModuleTmp = rowSetPayin.getString(3);
			long lngAccountISNTmp = rowSetPayin.getLong(6);
			/* fetching the product type of the pay-in module */
			String strProducttype = (String) mainCtlr.getModuleInfo(strModuleTmp, strBank).get("ProductType");
			double dblBalanceAfterPay = 0.0;
			double dblLocalLedgerBalance = 0.0;
			if(!(strProducttype.equalsIgnoreCase("OT")))
			{
				StringBuffer sfGetLocValue	= new StringBuffer("select LocalLedgerBalance  from ").append("accountmaster where accountisn = ").append(lngAccountISNTmp).append(""); 
				RowSet rowSetAcct			= dataCtlr.getRowSet(sfGetLocValue.toString());
				rowSetAcct.beforeFirst();
				if(!rowSetAcct.next())
				{
					throw new Exception(new StringBuffer(" No accountmaster detials found for accountisn = ").append(lngAccountISNTmp).toString());
				}

				rowSetAcct.beforeFirst();
				rowSetAcct.next();
				dblLocalLedgerBalance	= rowSetAcct.getDouble(1); 
			}
			else
			{
				dblBalanceAfterPay = 0.0;
			}

			String strPayinBank = rowSetPayin.getString(1);
			String strPayinBranch = rowSetPayin.getString(2);
			strToModule = rowSetPayin.getString(3);
			strToScheme = rowSetPayin.getString(4);
			strToAcctNo = rowSetPayin.getString(5);
			long lngToAccISNTmp = rowSetPayin.getLong(6);
			double dblPayAmt = rowSetPayin.getDouble(7);
			// A single slip is debited the full instrument amount; with several slips each keeps
			// its own slip amount, and the istCountIns branch only logs.
			if(lngCnt==1)
			{
				System.out.println(new StringBuffer("IF dblOwInstrAmt").append(dblOwInstrAmt).toString());
				dblPayAmt = dblOwInstrAmt;
			}
			else if(istCountIns==1)
			{
				System.out.println(new StringBuffer("ELSE dblPayAmt").append(dblPayAmt).toString());
			}
			System.out.println(new StringBuffer("DBLPAYAMT=").append(dblPayAmt).toString());


			if(!(strProducttype.equalsIgnoreCase("OT")))
			{
				System.out.println(new StringBuffer("\t\tcalculating balance dblLocalLedgerBalance :").append(dblLocalLedgerBalance).toString());
				System.out.println(new StringBuffer("\t\tcalculating balance dblPayAmt :").append(dblPayAmt).toString());
				// A projected figure from the ledger read above, taken before the update at line
				// 1013, for example 1000.00 - 250.00 = 750.00.
				dblBalanceAfterPay = dblLocalLedgerBalance-dblPayAmt;
			}

			double dblPayLCYAmt = dblExchangeRate * dblPayAmt;
			System.out.println(new StringBuffer("DBLLCYEQAMT").append(dblPayLCYAmt).toString());
				

			if(strXferTxn.equalsIgnoreCase("N"))
			{
				String strLateNarrative = new StringBuffer("To Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(strCHHmodule).append("/").append(strCHHscheme).append("/").append(strCHHaccountNo).append("-").append(lngBatchNo).toString();
				if(strLateNarrative.length()>44)
				{
					strLateNarrative=strLateNarrative.substring(0,44);
				}
						
					long lngPayTxnSrlNo = calculateCtlr.getNextNo("T",strBank,strBranch);
					vecTxnSrlNos.add(new Long(lngPayTxnSrlNo));
					vecColumnValues.clear();
					vecColumnValues.add(new Long(lngPayTxnSrlNo));
					vecColumnValues.add(absCurrentDay);
					vecColumnValues.add(strPayinBank);
					vecColumnValues.add(strPayinBranch);
					vecColumnValues.add(strToModule);
					vecColumnValues.add(strToScheme);
					vecColumnValues.add(strToAcctNo);
					vecColumnValues.add(new Long(lngToAccISNTmp));
					vecColumnValues.add(new Double(dblPayAmt));
					vecColumnValues.add(drIndicator);
					vecColumnValues.add(strLateNarrative);
					vecColumnValues.add("A");
					vecColumnValues.add(strUserId);
					vecColumnValues.add(strUserId);
					vecColumnValues.add(new Double(dblBalanceAfterPay));
					vecColumnValues.add(strLCYCode);
					vecColumnValues.add(new Double(dblExchangeRate));
					vecColumnValues.add(new Double(dblPayLCYAmt));
					vecColumnValues.add(timestampTemp);
					vecColumnValues.add("N");
					vecColumnValues.add("N");
					vecColumnValues.add(absCurrentDay);
					vecColumnValues.add(strPayinBranch);
					vecColumnValues.add(strLiabNo);
					int instr=dataCtlr.addNewRecord(10200,vecTableColumns,vecColumnValues);
					if(instr ==0)
					{
						throw new Exception("records not inserted in transactions");
					}
			}

		}


		if(strXferTxn.equalsIgnoreCase("Y"))
		{
			crIndicator	="TRCR";
		}
		else
		{
			crIndicator	="CLCR";
		}

		// Sums the charge once per qualifying slip; the charge credit at line 861 posts this
		// total.
		double dblTotalAmt		= 0.0;
		// A fresh batch number is taken on every call, even when no transfer row ends up using it.
		long lngTmpBatchNo = calculateCtlr.getNextNo("B",strBank,strBranch);
		// Serial 1 is the clearing-house credit on the "Y" path; debits and charge rows follow
		// from 2.
		long lngTnxSrlNo=1;
		vecTableColumns.clear();
		vecTableColumns.add("Long");
		vecTableColumns.add("Long");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Long");
		vecTableColumns.add("Double");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("Double");
		vecTableColumns.add("Double");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("Date");
		vecTableColumns.add("String");
		vecTableColumns.add("String");
		vecTableColumns.add("String");

		

		if(strXferTxn.equals("Y") )
		{
			String strXferNarrative;
			if(lngCnt>1)
			{
				strXferNarrative = new StringBuffer("By Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("-").append(lngBatchNo).toString();
			}
			else
			{
				strXferNarrative = new StringBuffer("By Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(strPayinModule).append("/").append(strPayinScheme).append("/").append(strPayinAccNo).append("-").append(lngBatchNo).toString();
			}
			if(strXferNarrative.length()>44)
			{
				strXferNarrative=strXferNarrative.substring(0,44);
			}
			double dblDRAmtPayin = dblExchangeRate * dblOwInstrAmt;
						vecColumnValues.clear();
						// Same as the list above except positions 20 and 22 are Timestamp,
						// matching the timestampTemp values added there.
						vecTableColumns.clear();
						vecTableColumns.add("Long");
						vecTableColumns.add("Long");
						vecTableColumns.add("Date");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("Long");
						vecTableColumns.add("Double");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("Double");
						vecTableColumns.add("Double");
						vecTableColumns.add("Timestamp");
						vecTableColumns.add("String");
						vecTableColumns.add("Timestamp");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecColumnValues.add(new Long(lngTmpBatchNo));
						vecColumnValues.add(new Long(1L));
						vecColumnValues.add(absCurrentDay);
						vecColumnValues.add("TRCR");
						vecColumnValues.add(strCHHbank);
						vecColumnValues.add(strCHHbranch);
						vecColumnValues.add(strCHHmodule);
						vecColumnValues.add(strCHHscheme);
						vecColumnValues.add(strCHHaccountNo);
						vecColumnValues.add(new Long(lngClrngHouseISN));
						vecColumnValues.add(new Double(dblOwInstrAmt));
						vecColumnValues.add(strNarrative);
						vecColumnValues.add(strXferNarrative);
						vecColumnValues.add("E");
						vecColumnValues.add(strUserId);
						vecColumnValues.add(strUserId);
						vecColumnValues.add(strLCYCode);
						vecColumnValues.add(new Double(dblExchangeRate));
						vecColumnValues.add(new Double(dblDRAmtPayin));
						vecColumnValues.add(timestampTemp);
						vecColumnValues.add("N");
						vecColumnValues.add(timestampTemp);
						vecColumnValues.add("N");
						vecColumnValues.add(strCHHbranch);
						vecColumnValues.add("T");
						int instr=dataCtlr.addNewRecord(10193,vecTableColumns,vecColumnValues);
					
						if(instr ==0)
						{
							throw new Exception("records not inserted in transferdetails");
						}
			lngTnxSrlNo = lngTnxSrlNo + 1;
		}

		rowSetPayin.beforeFirst();
		while(rowSetPayin.next())
		{
			String strPayinBank = rowSetPayin.getString(1);
			String strPayinBranch = rowSetPayin.getString(2);
			strToModule = rowSetPayin.getString(3);
			strToScheme = rowSetPayin.getString(4);
			strToAcctNo = rowSetPayin.getString(5);
			long lngToAccISN = rowSetPayin.getLong(6);
			double dblPayAmt2 = rowSetPayin.getDouble(7);
			String strNarrative2 = new StringBuffer("To Late Ret ").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(strCHHmodule).append("/").append(strCHHscheme).append("/").append(strCHHaccountNo).append("-").append(lngBatchNo).toString();
			if(strNarrative2.length()>44)
			{
				strNarrative2=strNarrative2.substring(0,44);
			}
			if(lngCnt == 1)
			{
				System.out.println(new StringBuffer("IF dblOwInstrAmt").append(dblOwInstrAmt).toString());
				dblPayAmt2 = dblOwInstrAmt;
			}
			else if(istCountIns==1)
			{
				System.out.println(new StringBuffer("ELSE dblPayAmt").append(dblPayAmt2).toString());
			}
			double dblPayLCYAmt2 = dblExchangeRate * dblPayAmt2;
			
			if(strXferTxn.equals("Y"))
			{
							vecColumnValues.clear();
							vecTableColumns.clear();
							vecTableColumns.add("Long");
							vecTableColumns.add("Long");
							vecTableColumns.add("Date");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("Long");
							vecTableColumns.add("Double");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("Double");
							vecTableColumns.add("Double");
							vecTableColumns.add("Timestamp");
							vecTableColumns.add("String");
							vecTableColumns.add("Timestamp");
							vecTableColumns.add("String");
							vecTableColumns.add("String");
							vecTableColumns.add("String");

						vecColumnValues.add(new Long(lngTmpBatchNo));
						vecColumnValues.add(new Long(lngTnxSrlNo));
						vecColumnValues.add(absCurrentDay);
						vecColumnValues.add("TRDR");
						vecColumnValues.add(strPayinBank);
						vecColumnValues.add(strPayinBranch);
						vecColumnValues.add(strToModule);
						vecColumnValues.add(strToScheme);
						vecColumnValues.add(strToAcctNo);
						vecColumnValues.add(new Long(lngToAccISN));
						vecColumnValues.add(new Double(dblPayAmt2));
						vecColumnValues.add(strNarrative);
						vecColumnValues.add(strNarrative2);
						vecColumnValues.add("E");
						vecColumnValues.add(strUserId);
						vecColumnValues.add(strUserId);
						vecColumnValues.add(strLCYCode);
						vecColumnValues.add(new Double(dblExchangeRate));
						vecColumnValues.add(new Double(dblPayLCYAmt2));
						vecColumnValues.add(timestampTemp);
						vecColumnValues.add( "N");
						vecColumnValues.add(timestampTemp);
						vecColumnValues.add("N");
						vecColumnValues.add(strPayinBranch);
						vecColumnValues.add("T");
						int instr=dataCtlr.addNewRecord(10193,vecTableColumns,vecColumnValues);
							if(instr ==0)
							{
								throw new Exception("records not inserted in transactions");
							}

						lngTnxSrlNo = lngTnxSrlNo + 1;
			}

				String strProducttype2 = (String) mainCtlr.getModuleInfo(strToModule, strBank).get("ProductType");
				// A charge applies only when positive and the slip's product type is neither TD
				// nor OT.
				if(dblChgAmt > 0.0 && !(strProducttype2.equalsIgnoreCase("TD")) && !(strProducttype2.equalsIgnoreCase("OT")))
				{	
					dblTotalAmt		= dblTotalAmt + dblChgAmt;

					String strRetChgMsg = new StringBuffer("To ").append(strRejectReason != null && strRejectReason.length() > 10 ? strRejectReason.substring(0, 10) : strRejectReason).append("/").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(moduleCR).append("/").append(schemeCR).append("/").append(accountCR).append("-").append(lngBatchNo).toString();
					if(strRetChgMsg.length()>44)
					{
						strRetChgMsg=strRetChgMsg.substring(0,44);
					}
					
					double dblChgLCYAmt = dblExchangeRate * dblChgAmt;
					// dblTotalAmt grows even when blnWithChrg is false, but then no charge debit
					// is written.
					if(blnWithChrg)
					{		
								vecColumnValues.clear();
								vecTableColumns.clear();
								vecTableColumns.add("Long");
								vecTableColumns.add("Long");
								vecTableColumns.add("Date");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("Long");
								vecTableColumns.add("Double");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("Double");
								vecTableColumns.add("Double");
								vecTableColumns.add("Timestamp");
								vecTableColumns.add("String");
								vecTableColumns.add("Timestamp");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
								vecTableColumns.add("String");
		
								vecColumnValues.add(new Long(lngTmpBatchNo));
								vecColumnValues.add(new Long(lngTnxSrlNo));
								vecColumnValues.add(absCurrentDay);
								vecColumnValues.add("TRDR");
								vecColumnValues.add(strPayinBank);
								vecColumnValues.add(strPayinBranch);
								vecColumnValues.add(strToModule);
								vecColumnValues.add(strToScheme);
								vecColumnValues.add(strToAcctNo);
								vecColumnValues.add(new Long(lngToAccISN));
								vecColumnValues.add(new Double(dblChgAmt));
								vecColumnValues.add(strNarrative);
								vecColumnValues.add(strRetChgMsg);
								vecColumnValues.add("E");
								vecColumnValues.add(strUserId);
								vecColumnValues.add(strUserId);
								vecColumnValues.add(strLCYCode);
								vecColumnValues.add(new Double(dblExchangeRate));
								vecColumnValues.add(new Double(dblChgLCYAmt));
								vecColumnValues.add(timestampTemp);
								vecColumnValues.add("N");
								vecColumnValues.add(timestampTemp);
								vecColumnValues.add("N");
								vecColumnValues.add(strPayinBranch);
								vecColumnValues.add("T");
								int instr=dataCtlr.addNewRecord(10193,vecTableColumns,vecColumnValues);
								if(instr ==0)
								{
									throw new Exception("records not inserted in transactions");
								}
					}
							
					// The serial advances even when no charge row was written, so numbers in the
					// batch can skip.
					lngTnxSrlNo = lngTnxSrlNo + 1;
			}
		}

		// This is the per-slip charge, not the sum: with 3 qualifying slips and a charge of 10.00
		// it is 10.00 while the credit at line 861 is 30.00.
		double dblTotalCharges;
		if(blnWithChrg)
		{
			dblTotalCharges = dblChgAmt;
		}
		else
		{
			dblTotalCharges = 0.0;
		}

		if (dblTotalCharges > 0.0)
		{
			String strChgNarrative;
			if(lngCnt>1)
			{
				strChgNarrative = new StringBuffer("By ").append(strRejectReason != null && strRejectReason.length() > 10 ? strRejectReason.substring(0, 10) : strRejectReason).append("/").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("-").append(lngBatchNo).toString();
			}
			else
			{
				// With one slip the account fields still hold the values read from the last slip
				// in the loop above.
				strChgNarrative = new StringBuffer("By ").append(strRejectReason != null && strRejectReason.length() > 10 ? strRejectReason.substring(0, 10) : strRejectReason).append("/").append(lngScheduleNo).append("/").append(lngInstrBatchNo).append("/").append(strToModule).append("/").append(strToScheme).append("/").append(strToAcctNo).append("-").append(lngBatchNo).toString();
			}
			if(strChgNarrative.length()>44)
			{
				strChgNarrative=strChgNarrative.substring(0,44);
			}
			
				double totalAmtBase = dblTotalAmt;
				double totalAmtAcct = dblExchangeRate * totalAmtBase;

				vecColumnValues.clear();
				vecTableColumns.clear();
				vecTableColumns.add("Long");
				vecTableColumns.add("Long");
				vecTableColumns.add("Date");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("Long");
				vecTableColumns.add("Double");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("Double");
				vecTableColumns.add("Double");
				vecTableColumns.add("Timestamp");
				vecTableColumns.add("String");
				vecTableColumns.add("Timestamp");
				vecTableColumns.add("String");
				vecTableColumns.add("String");
				vecTableColumns.add("String");

				vecColumnValues.add(new Long(lngTmpBatchNo));
				vecColumnValues.add(new Long(lngTnxSrlNo));
				vecColumnValues.add(absCurrentDay);
				vecColumnValues.add("TRCR");
				vecColumnValues.add(strBank);
				vecColumnValues.add(strBranch);
				vecColumnValues.add(moduleCR);
				vecColumnValues.add(schemeCR);
				vecColumnValues.add(accountCR);
				vecColumnValues.add(new Long(lngRetChargeGLISN));
				vecColumnValues.add(new Double(totalAmtBase));
				vecColumnValues.add(strNarrative);
				vecColumnValues.add(strChgNarrative);
				vecColumnValues.add("E");
				vecColumnValues.add(strUserId);
				vecColumnValues.add(strUserId);
				vecColumnValues.add(strLCYCode);
				vecColumnValues.add(new Double(dblExchangeRate));
				vecColumnValues.add(new Double(totalAmtAcct));
				vecColumnValues.add(timestampTemp);
				vecColumnValues.add("N");
				vecColumnValues.add(timestampTemp);
				vecColumnValues.add("N");
				vecColumnValues.add(strBranch);
				vecColumnValues.add("T");
				int instr=dataCtlr.addNewRecord(10193,vecTableColumns,vecColumnValues);
				if(instr ==0)
				{
					throw new Exception("records not inserted in transactions");
				}


		}

					// Maximums are taken over the whole transferheader table, not per bank or
					// branch.
					RowSet rowSetHeader = dataCtlr.getRowSet("select max(Lastsrlnocredit), max(LastsrlnoDebit)  from transferheader");
					rowSetHeader.beforeFirst();
					if(!(rowSetHeader.next()))
					{
						throw new Exception("no records found  in transferheader. ");
					}
					rowSetHeader.beforeFirst();
					rowSetHeader.next();
					long lngTmpCredit=rowSetHeader.getLong(1);
					long lngTmpDebit=rowSetHeader.getLong(2);
					
					 // A max of 0, which is also what getLong returns for SQL NULL on an empty
					 // table, is raised to 1.
					 if (lngTmpDebit == 0)
						 lngTmpDebit = lngTmpDebit + 1;
					 if (lngTmpCredit == 0)
						 lngTmpCredit = lngTmpCredit + 1 ;

					String strTemp = "SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND BATCHCREATEDATE=? AND TXNINDICATOR=?";

					// SUM over no matching rows gives NULL, read by getDouble as 0.0, so a batch
					// without debits reports 0.0.
					Object params[] = { strBank, strBranch, new Long(lngTmpBatchNo), absCurrentDay, "TRDR" };
					RowSet rowSetSumDr	= getDataMgr().getRowSet(strTemp, params);

					if (!rowSetSumDr.next())
					{
						throw new Exception("txnamount (dr) not found in transferdetail.");
					}
					rowSetSumDr.beforeFirst();
					rowSetSumDr.next();
					double dblSumDr=rowSetSumDr.getDouble(1);
					/*Calculating sum of transfer amount(cr)*/
					strTemp = "SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND BATCHCREATEDATE=? AND TXNINDICATOR=?";

					Object params1[] = { strBank.trim(), strBranch.trim(), new Long(lngTmpBatchNo), absCurrentDay, "TRCR"};
					RowSet rowSetSumCr = getDataMgr().getRowSet(strTemp, params1);

					rowSetSumCr.beforeFirst();
					if (!rowSetSumCr.next())
					{
						throw new Exception("txnamount (cr) not found in transferdetail.");
					}
					rowSetSumCr.beforeFirst();
					rowSetSumCr.next();
					double dblSumCr = rowSetSumCr.getDouble(1);

					// The header is written only when detail rows could exist: a positive charge
					// or XfrTxn of "Y".
					if (dblTotalCharges > 0.0 || strXferTxn.equalsIgnoreCase("Y"))
					{
						vecTableColumns.clear();
						vecColumnValues.clear();
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("Long");
						vecTableColumns.add("Double");
						vecTableColumns.add("Double");
						vecTableColumns.add("Date");
						vecTableColumns.add("Long");
						vecTableColumns.add("Long");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("String");
						vecTableColumns.add("Timestamp");
						vecTableColumns.add("String");
						vecColumnValues.add(strBank); 
						vecColumnValues.add(strBranch); 
						vecColumnValues.add(new Long(lngTmpBatchNo)); 
						vecColumnValues.add(new Double(dblSumDr)); 
						vecColumnValues.add(new Double(dblSumCr)); 
						vecColumnValues.add(absCurrentDay); 
						vecColumnValues.add(new Long(lngTmpDebit));
						vecColumnValues.add(new Long(lngTmpCredit));
						vecColumnValues.add("E");
						vecColumnValues.add("W"); 
						vecColumnValues.add(strUserId);
						vecColumnValues.add(strUserId);
						vecColumnValues.add(timestampTemp);
						vecColumnValues.add("T");
						int instr=dataCtlr.addNewRecord(10194,vecTableColumns,vecColumnValues);
						if(instr ==0)
						{
							throw new Exception("records not inserted in transactions");
						}
				}

						 
		rowSetPayin.beforeFirst();
		while(rowSetPayin.next())
		{
			String strAcctBank = rowSetPayin.getString(1);
			String strAcctBranch = rowSetPayin.getString(2);
			String strRemBranch2 = rowSetPayin.getString("Remotebranch");
			// A blank remote branch falls back to the slip's branch; a null value throws here.
			if(strRemBranch2.trim().equals(""))
			{
				strRemBranch2 = strAcctBranch;
			}

			String strAcctModule = rowSetPayin.getString(3);
			String strAcctScheme = rowSetPayin.getString(4);
			String strAcctNo = rowSetPayin.getString(5);
			long lngAcctISN = rowSetPayin.getLong(6);
			double dblPayAmt3 = rowSetPayin.getDouble(7);
			// As in the loops above, a single slip uses the full instrument amount.
			if(lngCnt == 1)
			{
				dblPayAmt3 = dblOwInstrAmt;
			}
		
		String strProducttype3 = (String) mainCtlr.getModuleInfo(strAcctModule, strBank).get("ProductType");
		double dblChrgAmt3 = dblTotalCharges;

		// TD accounts carry no charge in the balance update.
		if(strProducttype3.equalsIgnoreCase("TD") )
		{
			dblChrgAmt3=0.0;
		}	
		if(!(strProducttype3.equalsIgnoreCase("OT")))
		{
			String drAmtWithovrft = "W";	
			Hashtable hshAcctDet = new Hashtable();
			hshAcctDet.put("UserCode",strUserId);
			hshAcctDet.put("Bank",strAcctBank);
			hshAcctDet.put("Branch",strRemBranch2);
			hshAcctDet.put("Module",strAcctModule);
			hshAcctDet.put("Scheme",strAcctScheme);
			hshAcctDet.put("AcctNo",strAcctNo);	
			hshAcctDet.put("AcctISN",new Long(lngAcctISN));

			// Runs before this account's update, so a rejection throws before that account's
			// balance changes; accounts updated earlier in this loop were already changed.
			mainCtlr.checkAmtValidation(hshAcctDet, dblPayAmt3, drAmtWithovrft, dblPayAmt3);

			String strQry;
			// "N" lowers ledger and available balance by the payment and adds the charge to
			// ShadowBalDebit; otherwise payment plus charge go to ShadowBalDebit. For a payment of
			// 500.00 and a charge of 25.00: -500.00/+25.00 versus +525.00.
			if(strXferTxn.equalsIgnoreCase("N"))
			{
				strQry = new StringBuffer("update accountmaster ").append("set LocalLedgerBalance = dmsf_nvldouble(LocalLedgerBalance,0)- ").append(dblPayAmt3).append(", LklAvailBal = dmsf_nvldouble(LklAvailBal ,0)- ").append(dblPayAmt3).append(",ShadowBalDebit=dmsf_nvldouble(ShadowBalDebit,0)+ ").append(dblChrgAmt3).append(" ").append("where bank='").append(quoteLiteral(strAcctBank)).append("' and branch='").append(quoteLiteral(strRemBranch2)).append("' and ").append("module = '").append(quoteLiteral(strAcctModule)).append("' and scheme = '").append(quoteLiteral(strAcctScheme)).append("' and accountNo= '").append(quoteLiteral(strAcctNo)).append("'").toString();
			}
			else
			{
				strQry = new StringBuffer("update accountmaster set ShadowBalDebit=dmsf_nvldouble(ShadowBalDebit,0)+ ").append((dblChrgAmt3+dblPayAmt3)).append("  ").append("\twhere bank='").append(quoteLiteral(strAcctBank)).append("' and branch='").append(quoteLiteral(strRemBranch2)).append("' and ").append("module = '").append(quoteLiteral(strAcctModule)).append("' and scheme = '").append(quoteLiteral(strAcctScheme)).append("' and accountNo= '").append(quoteLiteral(strAcctNo)).append("'").toString();
			}
			dataCtlr.updateRecord(strQry);
		}

		}

		// Authorises the batch only under the same condition that wrote its header, then adds the
		// batch number after the transaction serials.
		if (dblTotalCharges > 0.0 || strXferTxn.equalsIgnoreCase("Y"))
		{
			DHash hshAuthorise = new DHash();
			hshAuthorise.putString("strBank", strBank);
			hshAuthorise.putString("strBranch", strBranch);
			hshAuthorise.putDate("strCurrentDay", absCurrentDay);
			hshAuthorise.putString("strUserID", strUserId);
			hshAuthorise.putLong("lngBatchNo", lngTmpBatchNo);
			hshAuthorise.putString("strAction", "A");
			System.out.println(new StringBuffer("  12345 : doAuthoriseTxn : ").append(hshAuthorise).toString());
			doAuthoriseTxn(hshAuthorise);
			System.out.println("**********AFTER doAuthoriseTxn: ");
			vecTxnSrlNos.add(new Long(lngTmpBatchNo));
		}
	}
	catch(SQLException sqle){
			// Only the message survives; the SQLState, vendor code and cause are dropped.
			throw new SQLException(sqle.getMessage());
		}
		catch (Exception e) {
			// Other failures become an EJBException, a system exception, so the container rolls
			// back a container-managed transaction and all rows written above.
			throw new EJBException(e.getMessage());
		}
	return vecTxnSrlNos;
	}

/*
 * Session bean that posts late returns of outward clearing instruments as transfer batches.
 */


	/**
	 * Posts a late return for one outward clearing instrument, keyed by schedule number, clearing
	 * type, clearing serial number, bank and branch. It locks the given rows, writes 10191 rows
	 * and marks the instruments 'B'. It then builds a transfer batch: a credit to the instrument
	 * account, a debit per pay-in slip and optional charge legs. Finally it writes the header,
	 * raises shadow debits and authorises the batch. dhInput must hold strLockHandleID,
	 * dhAllAuthListVal and dhAllAuthListTypes. The returned vector ends with the batch number.
	 */
	@SuppressWarnings({ "unchecked", "static-access" })
	public Vector updateLateReturnTxn(Date currDate, String clearingType,
									long scheduleNo, String bank, String branch,
									long clrgSrlNo, String moduleCode, String scheme, String accountNo,
									long accountIsn, double lateReturnCharge, 
									String txnShortName, long instrNo,
									Date instrDate, String instrBank, String instrBranch,
									double instrAmount, String sessionId, String userCode,
									String terminalId, DHash dhInput, boolean bMkRet, 
									String chqOrPO, String returnTxn) throws Exception
	{

		Vector vNodownTxnISN	= new	Vector();
		double txnExchRate		= 1;
		
		DataCtlr dataCtlr 		= ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		MainCtlr mainCtlr 		= ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
		CalculateCtlr calculateCtlr  = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();

		try {

			String strLocalLockID 			= dhInput.getString("strLockHandleID");	
			String strLocalAuthExceptionCode= dhInput.getString("strAuthExCode");

			DHash	dhDetails, dhTypes;
			dhDetails 						= (DHash)dhInput.get("dhAllAuthListVal");
			dhTypes 						= (DHash)dhInput.get("dhAllAuthListTypes");

			Vector vDTFieldToLock,vTypesOfLock;

			vDTFieldToLock = new Vector();
			vTypesOfLock = new Vector();
			Vector tmpVectFieldNames = new Vector();
			Vector valInfo = new Vector();

			vDTFieldToLock.addElement(strLocalLockID);
			vDTFieldToLock.addElement("lockrows");
			vTypesOfLock.addElement("String");
			vTypesOfLock.addElement("String"); 
			// The rows described in dhAllAuthListVal are locked under the caller's lock handle
			// before any read or write below.
			mainCtlr.dolockDatabase(dhDetails, dhTypes, vDTFieldToLock,vTypesOfLock);

			Long lngBatchNo 				= new Long(0);

			String strSqlTxnDt = "";
			String strTodaysDate="",strTodaysTime;

			Timestamp tmpTxnTimestamp;

			// dateFormat has to be set on this instance before the call; this is its first use.
			strTodaysDate = dateFormat.format(currDate);
	    	
			//	-----------------------------------------
			// Formatting the  Date in Required Format
			//	-----------------------------------------

			SimpleDateFormat tmpDateformat = new SimpleDateFormat ("hh:mm:ss a");	
			java.util.Date dtTxnDate1 = new java.util.Date();
			strTodaysTime = tmpDateformat.format(dtTxnDate1);
			strTodaysDate=new StringBuffer().append(strTodaysDate).append(" ").append(strTodaysTime).toString();
	    	
			strSqlTxnDt = dateFormat.format(instrDate);
			// This timestamp is built from currDate, not the wall clock, and is stamped on every
			// row inserted below.
			tmpTxnTimestamp = DateUtil.getTimestamp(currDate);

    		double dblInstrAmount = 0.0;
			int ownCount = 0;
			RowSet rs= null;
		
    		//	----------------------------------------------
    		//	validating scheduleno from clearingschedules for derivation of instrument details
    		//	----------------------------------------------
			
    		Object[] objListSchedule = {new Long(scheduleNo), clearingType, new Long(clrgSrlNo), bank, branch};
    		// Only the first matching row is read. Its amount, schedule date and batch number
    		// drive every step below.
    		rs = getDataMgr().getRowSet ("select InstrumentAmount, ScheduleDate,BATCHNO from OWInstruments where scheduleno = ?" +
    								" and clearingtype=? " +
    								" and ClearingSrlNo= ? and bank=? and branch=?", objListSchedule);
    		rs.beforeFirst(); 

    		// Any exception thrown inside the try block reaches the caller as an EJBException
    		// carrying only its message.
    		if (rs.next() == false) 
    			throw new Exception("  No Owinstruments Details Found For Scheduleno = "+ scheduleNo +" And Clearingtype='" + clearingType + "' " +
    								" And Clearingsrlno= "+clrgSrlNo);
    		rs.beforeFirst();rs.next();
    		dblInstrAmount= rs.getDouble(1);
    		Date dtInstruDate = rs.getDate(2);
    		long batchNo = rs.getLong("BATCHNO");

    		Object[] objListCount = {new Long(scheduleNo), clearingType.trim(), new Long(batchNo), bank.trim(), branch.trim(), new Long(clrgSrlNo)};
    		RowSet owInstruments = getDataMgr().getRowSet("select count(1) from OWInstruments where scheduleno=?" +
													" and clearingtype=? " +
    												" and BATCHNO=? and bank=? and branch=?" +
    												" and ClearingSrlNo=?", objListCount);

            owInstruments.beforeFirst();

    		// If the count query returns no row, ownCount stays 0 and the pay-in slip branch below
    		// is taken.
    		if(owInstruments != null && owInstruments.first() == true)
        	{	    		
	    		ownCount = owInstruments.getInt(1);
    			if(ownCount == 0)
    				throw new Exception("records not found in OWInstruments where scheduleno : " + scheduleNo +
									" and clearingtype : " + clearingType );
			}    		
    		String strDate = dateFormat.format(dtInstruDate);

    		// Same key as the count query plus the batch number. These rows feed the
    		// per-instrument branch below.
    		RowSet rsOWInstruments  = getDataMgr().getRowSet("select InstrumentAmount, ScheduleDate,BATCHNO, CLEARINGSRLNO, INSTRUMENTNO," +
											"INSTRUMENTBANK, INSTRUMENTBRANCH, INSTRUMENTDATE  from OWInstruments where scheduleno = ?" +
                               				" and clearingtype=? " +
                                            " and BATCHNO= ?" + 
											" and bank=? and branch=?" +
											" and ClearingSrlNo=?",
											new Object[] {new Long(scheduleNo), clearingType, new Long(batchNo), bank, branch, new Long(clrgSrlNo)});
    		rsOWInstruments.beforeFirst(); 
    		
    		if (rsOWInstruments.next() == false) 
    			throw new Exception(" No Owinstruments Details Found For Scheduleno = "+scheduleNo +
													" And Clearingtype='" + clearingType + "'  And Batchno= "+ batchNo + "" +
													"  And Clearingsrlno="+clrgSrlNo+"");
    		rsOWInstruments.beforeFirst();

    		//	----------------------------------------------
    		//	fetching instrument details from owpayinslips for derivation of instrument details
    		//	----------------------------------------------

			Object[] objListPayin = {new Long(scheduleNo), clearingType, bank, branch, new Long(batchNo)};
			// Slips are matched by batch number, not by clearing serial number, so every slip in
			// the batch gets its own rows and debit legs below.
			RowSet insts = getDataMgr().getRowSet("select bank, branch, module, scheme, accountno, accountisn, payinslipamount,Remotebranch from OWPayinslips where scheduleno = ?" +
    							" and clearingtype=? and bank=?" +
    							" and branch=? and BATCHNO=?", objListPayin);
    		insts.beforeFirst();
        
    		if(insts.next() == false) 
    			throw new Exception(" No Owpayinslips Detials Found For Scheduleno= "+ scheduleNo + " And " +
	    										"Clearingtype='" + clearingType + "' And Batchno=" + batchNo + "");

       		// These 17 type names must match, position for position, the 17 values added to
       		// valInfo for record type 10191.
       		tmpVectFieldNames.add("Date"); tmpVectFieldNames.add("String"); tmpVectFieldNames.add("Long"); tmpVectFieldNames.add("Long");
       		tmpVectFieldNames.add("String"); tmpVectFieldNames.add("String"); tmpVectFieldNames.add("String"); 
    		tmpVectFieldNames.add("String"); tmpVectFieldNames.add("String"); tmpVectFieldNames.add("Long");
    		tmpVectFieldNames.add("Double"); tmpVectFieldNames.add("Long"); tmpVectFieldNames.add("Date"); tmpVectFieldNames.add("String"); 
    		tmpVectFieldNames.add("String"); tmpVectFieldNames.add("Double"); tmpVectFieldNames.add("String");

    		double dblTxnAmt = 0.0;

			// one transaction row per instrument when the batch holds a single instrument,
			// otherwise one row per pay-in slip
    		if (ownCount == 1)
    		{
	    		rsOWInstruments.beforeFirst();
	    		while(rsOWInstruments.next()==true)
	    		{      
	        		String strInsTradte = dateFormat.format(rsOWInstruments.getDate("INSTRUMENTDATE"));
	        		double tmpInsAmt = rsOWInstruments.getDouble ("InstrumentAmount");

	        		valInfo.add(currDate);
	        		valInfo.add(clearingType);
					valInfo.add(new Long(scheduleNo));
	        		valInfo.add(new Long(rsOWInstruments.getLong("CLEARINGSRLNO")));
	        		valInfo.add(bank);
	        		valInfo.add(branch);
	        		valInfo.add(moduleCode);
	        		valInfo.add(scheme);
	        		valInfo.add(accountNo);
	        		valInfo.add(new Long(accountIsn));
	        
	        		valInfo.add(new Double(lateReturnCharge));
	        		valInfo.add(new Long(rsOWInstruments.getLong("INSTRUMENTNO")));
	        		valInfo.add (rsOWInstruments.getDate("INSTRUMENTDATE"));
					valInfo.add(rsOWInstruments.getString("INSTRUMENTBANK"));
	        		valInfo.add(rsOWInstruments.getString("INSTRUMENTBRANCH"));
	        		valInfo.add(new Double(tmpInsAmt));
	        		valInfo.add(sessionId);

	       	 		// addNewRecord returning 0 means nothing was inserted, and the whole call then
	       	 		// fails.
	       	 		int iTmp = dataCtlr.addNewRecord(10191,tmpVectFieldNames,valInfo);
	    			if(iTmp == 0)           	         
	                	throw new Exception("records not inserted in transactions");
		   		}
			}
			else 
	        {
	        	insts.beforeFirst();

	        	while(insts.next())
	            {
	            	valInfo.add(currDate);
	                valInfo.add(clearingType);
	                valInfo.add(new Long(scheduleNo));
	                valInfo.add(new Long(clrgSrlNo));
	                valInfo.add(bank);
	                valInfo.add(branch);
					valInfo.add(insts.getString("module"));
					valInfo.add(insts.getString("scheme"));
					valInfo.add(insts.getString("accountno"));
					valInfo.add(new Long(insts.getLong("accountisn")));
					valInfo.add(new Double(lateReturnCharge));
					valInfo.add(new Long(instrNo));
					valInfo.add(rsOWInstruments.getDate("INSTRUMENTDATE"));
					valInfo.add(instrBank);
					valInfo.add(instrBranch);
					valInfo.add(new Double(insts.getDouble("PAYINSLIPAMOUNT")));
					valInfo.add(sessionId);
					
					int iTmp = dataCtlr.addNewRecord(10191,tmpVectFieldNames,valInfo);
					if(iTmp == 0)           	         
						 throw new Exception("records not inserted in transactions");
				}

			}

			// mark the returned instruments with status 'B'
	        
			dataCtlr.updateRecord("update OWInstruments set OwClngStatus = 'B' where " +
								"clearingsrlno =" + clrgSrlNo + " and scheduleno = " + scheduleNo +" and bank='"+quoteLiteral(bank)+"' and branch='"+quoteLiteral(branch)+"'  and ClearingType='"+quoteLiteral(clearingType)+"'" );

	        String strInstrBank ="", strInstrBranch="", strInstrModule="", strInstrmntScheme="", strInstrmntAccountNo="";
	        long lInstrmntGLIsn=0;

	        // The instrument type code is fixed at '00003'. The first row for the bank supplies
	        // the instrument account that the batch credits.
	        RowSet rsInstrTypes = getDataMgr().getRowSet("select INSTRBANK,INSTRBRANCH,INSTRMODULE,INSTRSCHEME,INSTRACCOUNTNO,INSTRMNTGLISN " +
								"from INSTRUMENTTYPES where bank=? and INSTRUMENTCODE='00003'", new Object[] {bank});

	        rsInstrTypes.beforeFirst();
	        if(rsInstrTypes.next() == false) 
	            throw new Exception(" No Clearingtypecodes Details For Clearingtype='"+clearingType+"'. ");

			rsInstrTypes.beforeFirst();
			
			rsInstrTypes.next();
	        strInstrBank 		 	= rsInstrTypes.getString("INSTRBANK");
	        strInstrBranch 			= rsInstrTypes.getString("INSTRBRANCH");
	        strInstrModule 			= rsInstrTypes.getString("INSTRMODULE");
	        strInstrmntScheme 	 	= rsInstrTypes.getString("INSTRSCHEME");
	        strInstrmntAccountNo 	= rsInstrTypes.getString("INSTRACCOUNTNO");
	        lInstrmntGLIsn 		 	= rsInstrTypes.getLong("INSTRMNTGLISN");
	        String strTransferFlag = "Y";
	        
	        // If the ledger lookup finds a row, its ACCOUNTISN replaces INSTRMNTGLISN from
	        // INSTRUMENTTYPES; otherwise the INSTRUMENTTYPES value stays.
	        RowSet getAccountIsn = getDataMgr().getRowSet("SELECT ACCOUNTISN FROM " +
					"GENERALLEDGER WHERE BANK=? AND BRANCH=?" +
					" AND MODULE=?" +
					" AND SCHEME=?" +
					" AND ACCOUNTNO=?",
					new Object[] {strInstrBank, strInstrBranch, strInstrModule, strInstrmntScheme, strInstrmntAccountNo});
	        getAccountIsn.beforeFirst();
			if(getAccountIsn != null && getAccountIsn.first() == true)
	        lInstrmntGLIsn = getAccountIsn.getLong("ACCOUNTISN");
	        
	        // charge options for bank --- chqrtn
	        RowSet rsChargeOptions = getDataMgr().getRowSet("select * from CHARGEOPTIONS where bank=? and branch=? " +
	        							"and OPTIONS='CHQ RETURN'", new Object[] {bank, branch});
	        rsChargeOptions.beforeFirst();
	        
	        // The first CHQ RETURN option for the bank and branch supplies the charge ledger
	        // account. Without one the call fails.
	        if(rsChargeOptions.next()== false)
	            throw new Exception(" No Chargeoptions Details Found For Bank='" +bank+"' And Branch='"+branch+"' And Options='CHQ RETURN'");
	           
	        rsChargeOptions.beforeFirst();
	        rsChargeOptions.next();
	        
	        long lChgglacctisn = rsChargeOptions.getLong("GLACCOUNTISN");
	        String strChgglaccno = rsChargeOptions.getString("GLACCOUNTNO");
	        String strChgglmodule = rsChargeOptions.getString("GLACCOUNTMODULE");
	        String strChgglscheme = rsChargeOptions.getString("GLACCOUNTSCHEME");
	        String strChgcode = rsChargeOptions.getString("CHARGECODE");
		   
	        String strDebitCode;
	        if (strTransferFlag.equalsIgnoreCase("Y"))
	        	strDebitCode  = "TRCR";
	        else
	        	strDebitCode = "CLCR";

	        String strdescription1= "By Clrg Ltrtn"+scheduleNo+""+clrgSrlNo+"";
	        String strtxnCode = txnShortName;

	        // For a pay order the transaction code is fixed at "00003" instead of txnShortName.
	        if(chqOrPO.equalsIgnoreCase("PO"))
	            strtxnCode = "00003";

	       int xy=0;
	       // These 24 type names match, in order, the 24 values added for record type 10200.
	       tmpVectFieldNames.clear();
	       tmpVectFieldNames.add("Long");tmpVectFieldNames.add("Date");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("Long");
	       tmpVectFieldNames.add("Double");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("Double");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("Double");
	       tmpVectFieldNames.add("Double");tmpVectFieldNames.add("Timestamp");
	       tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("Date");tmpVectFieldNames.add("String");
	       tmpVectFieldNames.add("String");
	      
	      if (strTransferFlag.equalsIgnoreCase("N")){

	          lngBatchNo = new Long(calculateCtlr.getNextNo("T",bank,branch));
	          vNodownTxnISN.add(lngBatchNo);

	          dblTxnAmt = txnExchRate  * dblInstrAmount;

	         valInfo.clear();

	         valInfo.add(lngBatchNo);
	         valInfo.add(currDate);
	         valInfo.add(bank);
	         valInfo.add(branch);
	         valInfo.add(strInstrModule);
	         valInfo.add(strInstrmntScheme);
	         valInfo.add(strInstrmntAccountNo);
	         valInfo.add(new Long(lInstrmntGLIsn));
	         valInfo.add(new Double(dblInstrAmount));
	         valInfo.add(strDebitCode);

	         valInfo.add(strdescription1);
	         valInfo.add("A");
	         valInfo.add(userCode);
	         valInfo.add(userCode);
	         valInfo.add(new Double(0));
	         valInfo.add(terminalId);
	  	     valInfo.add(new Double(txnExchRate));
			 valInfo.add(new Double(dblTxnAmt));
			 valInfo.add(tmpTxnTimestamp);
			 valInfo.add("N");
			 valInfo.add("N");  
			 valInfo.add(currDate);
	         valInfo.add(branch);
	         valInfo.add(strtxnCode);

	         xy = dataCtlr.addNewRecord(10200,tmpVectFieldNames,valInfo);
	   	     if(xy == 0)           	         
	            throw new Exception("records not inserted in transactions");
		    }

		insts.beforeFirst();
		insts.next();
	    
	    String byModule		="";
	    String byScheme		=""; 
	    String byAcctNo		="";
	    long byAcctIsn		= 0;
	    
	    insts.getString(1);
	    insts.getString(2);
	    byModule= insts.getString(3);
		byScheme = insts.getString(4); 
	    byAcctNo = insts.getString(5);
	    byAcctIsn = insts.getLong(6);

	 	long numRows = 0;
	 	if (strTransferFlag.equalsIgnoreCase("Y"))
	        strDebitCode  = "TRDR";
	    else
	        strDebitCode = "CLDR";

	    // numRows counts the pay-in slips in the batch. When it is exactly 1, every debit leg
	    // below uses the instrument amount instead of the slip amount, so the debit equals the
	    // credit. For example, an instrument of 5000 and a slip of 4990 give a debit of 5000.
	    insts.beforeFirst();
	    while (insts.next()){
	        ++numRows;
		}
	    
	    insts.beforeFirst();
	    
	    while(insts.next()==true)
	    {
	        
	        byModule= insts.getString(3);
	        byAcctIsn = insts.getLong(6);

			// The product type comes from the module info of the slip's module. For OT the balance
			// stays 0.0; otherwise it is LocalLedgerBalance minus the pay amount, so a ledger of
			// 12000 less 5000 gives 7000.
			String prodType = (String) mainCtlr.getModuleInfo(byModule, bank).get("ProductType");
	        double dblBalAmt = 0.0;
	        double dblLocalLedgerBalance = 0.0;

	        if(!prodType.equalsIgnoreCase("OT"))
	        {
				RowSet insts1 = dataCtlr.getRowSet("select LocalLedgerBalance " +
												" from accountmaster where accountisn = " + byAcctIsn +"");
				insts1.beforeFirst();

	            if(insts1.next()==false)
	            	throw new Exception(" No accountmaster detials found for accountisn = "+byAcctIsn);
	            insts1.beforeFirst(); insts1.next();

	            dblLocalLedgerBalance = insts1.getDouble(1);
	        }
	        else
	        {
	             dblBalAmt = 0.0;
	        }

			String byBank = insts.getString(1);
			String byBranch = insts.getString(2);
	    	byModule= insts.getString(3);
	    	byScheme = insts.getString(4); 
	    	byAcctNo = insts.getString(5);
	    	byAcctIsn = insts.getLong(6);
		    double dblPayAmt = insts.getDouble(7);

	        // A single slip is posted at the instrument amount, as in the count rule above.
	        if(numRows==1){
	            dblPayAmt = dblInstrAmount;
			}

	        if(!prodType.equalsIgnoreCase("OT"))
	        {
	        	System.out.println("\t\tcalculating balance dblLocalLedgerBalance :"+ dblLocalLedgerBalance);
	        	System.out.println("\t\tcalculating balance dblPayAmt :"+ dblPayAmt);
	        	dblBalAmt = dblLocalLedgerBalance - dblPayAmt;
	        }
		    
			System.out.println("\t\tcalculated balance :\t" +dblBalAmt );

	        dblTxnAmt = txnExchRate * dblPayAmt;
			String txnParticulars = "To Clrg Ltrtn"+scheduleNo+""+clrgSrlNo+"";

	        if (strTransferFlag.equalsIgnoreCase("N")){

		          lngBatchNo = new Long(calculateCtlr.getNextNo("T",bank,branch));         
		          vNodownTxnISN.add(lngBatchNo);
		          valInfo.clear();

		          valInfo.add(lngBatchNo);
		          valInfo.add(currDate);
		          valInfo.add(byBank);
	    	      valInfo.add(byBranch);
		          valInfo.add(byModule);
		          valInfo.add(byScheme);
		          valInfo.add(byAcctNo);
		          valInfo.add(new Long(byAcctIsn));
		          valInfo.add(new Double(dblPayAmt));
		          valInfo.add(strDebitCode);
		          valInfo.add(txnParticulars);

		          valInfo.add("A");
		          valInfo.add(userCode);
		          valInfo.add(userCode);
		          valInfo.add(new Double(dblBalAmt));
		          valInfo.add(terminalId);
		          valInfo.add(new Double(txnExchRate));
		          valInfo.add(new Double(dblTxnAmt));
		          valInfo.add(tmpTxnTimestamp);
				  valInfo.add("N");
		          valInfo.add("N");  
			      valInfo.add(currDate);
				  valInfo.add(byBranch);
				  valInfo.add(strtxnCode);

		          xy = dataCtlr.addNewRecord(10200,tmpVectFieldNames,valInfo);
		          if(xy == 0)           	         
		                throw new Exception("records not inserted in transactions");
		            
		      }
		  }

		  String strDrCode1 = "";
	      double dlAcuPayamount = 0.0;

	      if (strTransferFlag.equalsIgnoreCase("Y"))
	                    strDrCode1  = "TRCR";
	      else
	            strDrCode1 = "CLCR";

		// One "B" number identifies the whole transfer batch. Every detail row, the header and the
		// authorisation use it, and detail serial numbers start at 1.
		lngBatchNo = new Long(calculateCtlr.getNextNo("B",bank,branch)); 
	    long lRcdSrlNo = 1;

	    String txnParticulars = "By Clearing Ltrtn "+clrgSrlNo+", "+scheduleNo+"";

	    dblTxnAmt = txnExchRate * dblInstrAmount;       

		valInfo.clear();
	    tmpVectFieldNames.clear();

	    // These 25 type names match, in order, the values added for each transfer detail row of
	    // record type 10193. The credit leg, debit legs, charge legs and charge credit all follow
	    // this layout.
	    tmpVectFieldNames.add("Long");tmpVectFieldNames.add("Long");
	    tmpVectFieldNames.add("Date");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("Long");
	    
	    tmpVectFieldNames.add("Double");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("Double");
	    tmpVectFieldNames.add("Double");tmpVectFieldNames.add("Timestamp");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("Timestamp");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");

	    valInfo.add(lngBatchNo);
	    valInfo.add(new Long(lRcdSrlNo));
	    valInfo.add(currDate);
	    valInfo.add("TRCR");
	    valInfo.add(strInstrBank);
	    
	    // This lookup uses the transaction bank and branch together with the instrument module,
	    // scheme and account. If no row matches, the ISN written on the credit leg is 0.
	    RowSet getAcIsn = getDataMgr().getRowSet("SELECT ACCOUNTISN FROM " +
				"GENERALLEDGER WHERE BANK=? AND BRANCH=?" +
				" AND MODULE=?" +
				" AND SCHEME=?" +
				" AND ACCOUNTNO=?",
				new Object[] {bank, branch, strInstrModule, strInstrmntScheme, strInstrmntAccountNo});
	    getAcIsn.beforeFirst();
	    long l35=0;

		if(getAcIsn != null && getAcIsn.first() == true)
	    	l35 = getAcIsn.getLong("ACCOUNTISN");

	    valInfo.add(branch);
	    valInfo.add(strInstrModule);
	    valInfo.add(strInstrmntScheme);
	    valInfo.add(strInstrmntAccountNo);
	    valInfo.add(new Long(l35));
	    valInfo.add(new Double(dblInstrAmount));
	    valInfo.add(strtxnCode);
	    valInfo.add(txnParticulars);
	    valInfo.add("E");
	    valInfo.add(userCode);
	    valInfo.add(userCode);
	    valInfo.add(terminalId);
	    valInfo.add(new Double(txnExchRate));
	    valInfo.add(new Double(dblTxnAmt));
		valInfo.add(tmpTxnTimestamp);
		valInfo.add("N");
		valInfo.add(tmpTxnTimestamp);
		valInfo.add("N");
		valInfo.add(strInstrBranch);
		valInfo.add("T");

		xy = dataCtlr.addNewRecord(10193,tmpVectFieldNames,valInfo);
	    if(xy==0) throw new Exception("records not inserted in transferdetails");
	      
	    ++lRcdSrlNo;

	    insts.beforeFirst();
	    while (insts.next())
	    {
	    	String byBank = insts.getString(1);
	    	String byBranch = insts.getString(2);
	        byModule= insts.getString(3);
	        byScheme = insts.getString(4);
	        byAcctNo = insts.getString(5);
	        byAcctIsn = insts.getLong(6);
	        double dblPayAmt = insts.getDouble(7);
	        
	        txnParticulars = "To Clearing Ltrtn "+clrgSrlNo+", "+scheduleNo+"";
	        
			if(numRows==1)
	        {
	            System.out.println("IF dblOwInstrAmt"+ dblInstrAmount);
	            dblPayAmt = dblInstrAmount;
	        }else
	            if(ownCount == 1 )
	                System.out.println("ELSE dblPayAmt"+ dblPayAmt);

	        dblTxnAmt = txnExchRate * dblPayAmt;       

	        valInfo.clear();
	        valInfo.add(lngBatchNo);
	        valInfo.add(new Long(lRcdSrlNo));
	        valInfo.add(currDate);
	        valInfo.add("TRDR");
	        valInfo.add(byBank);
	        valInfo.add(byBranch);
	        valInfo.add(byModule);
	        valInfo.add(byScheme);
	        valInfo.add(byAcctNo);
	        valInfo.add(new Long(byAcctIsn));
	        valInfo.add(new Double(dblPayAmt));
	        valInfo.add(strtxnCode);
	        valInfo.add(txnParticulars);
	        valInfo.add("E");
	        valInfo.add(userCode);
	        valInfo.add(userCode);
			valInfo.add(terminalId);
			valInfo.add(new Double(txnExchRate));
			valInfo.add(new Double(dblTxnAmt));
			valInfo.add(tmpTxnTimestamp);
			valInfo.add("N");
			valInfo.add(tmpTxnTimestamp);
			valInfo.add("N");
			valInfo.add(byBranch);
			valInfo.add("T");
	        
			xy = dataCtlr.addNewRecord(10193,tmpVectFieldNames,valInfo);
	        if(xy==0) throw new Exception("records not inserted in transactions");

	        ++lRcdSrlNo;       
			String prodType = (String) mainCtlr.getModuleInfo(byModule, bank).get("ProductType");

	            // The charge applies only when lateReturnCharge is positive and the account's
	            // product type is neither TD nor OT. dlAcuPayamount grows by the full charge for
	            // each qualifying slip, so three qualifying slips with a charge of 50 credit 150
	            // to the charge ledger.
	            if (lateReturnCharge >0    && !prodType.equalsIgnoreCase("TD") 
	            					&& !prodType.equalsIgnoreCase("OT"))
	            {
	                dlAcuPayamount += lateReturnCharge;
	                
	                txnParticulars = "To Late Return Charges "+clrgSrlNo+", "+scheduleNo+"";
	                dblTxnAmt = txnExchRate * lateReturnCharge;       
	                
	                if(bMkRet) {
	                    valInfo.clear();
	                    valInfo.add(lngBatchNo);
	                    valInfo.add(new Long(lRcdSrlNo));
	                    valInfo.add(currDate);
	                    valInfo.add("TRDR");
	                    valInfo.add(byBank);
	                    valInfo.add(byBranch);
	                    valInfo.add(byModule);
	                    valInfo.add(byScheme);
						valInfo.add(byAcctNo);
						valInfo.add(new Long(byAcctIsn));
	                    valInfo.add(new Double(lateReturnCharge));
	                    valInfo.add("");
	                    valInfo.add(txnParticulars);
	                    valInfo.add("E");
	                    valInfo.add(userCode);
	                    valInfo.add(userCode);
						valInfo.add(terminalId);
						valInfo.add(new Double(txnExchRate));
						valInfo.add(new Double(dblTxnAmt));
						valInfo.add(tmpTxnTimestamp);
						valInfo.add("N");
						valInfo.add(tmpTxnTimestamp);
						valInfo.add("N");
						valInfo.add(byBranch);
						valInfo.add("T");
						
						xy = dataCtlr.addNewRecord(10193,tmpVectFieldNames,valInfo);
						if(xy == 0)           	         
							throw new Exception("records not inserted in transactions");
					}

	                // The record serial advances for every qualifying slip even when bMkRet is
	                // false and no charge row is written, so serials within the batch can skip
	                // numbers.
	                ++lRcdSrlNo;          
	           }
	    }
	    	
	 	// The charge counts only when bMkRet is set. Otherwise no charge credit is posted and the
	 	// shadow debit below adds no charge.
	 	double dblimpchrg = (bMkRet)?lateReturnCharge:0.0;

	   	// The single charge credit carries the charge accumulated over all slips and is booked to
	   	// the ledger account from CHARGEOPTIONS.
	   	if(dblimpchrg > 0.0){

				txnParticulars = "By Late Return Charges "+clrgSrlNo+", "+scheduleNo+"";
				dblTxnAmt = txnExchRate  * dlAcuPayamount;
				dblTxnAmt = txnExchRate  * dlAcuPayamount;

	        valInfo.clear();
	        valInfo.add(lngBatchNo);
	        valInfo.add(new Long(lRcdSrlNo));
	        valInfo.add(currDate);
	        valInfo.add("TRCR");
	        valInfo.add(bank);
	        valInfo.add(branch);
	        valInfo.add(strChgglmodule);
	        valInfo.add(strChgglscheme);
	        valInfo.add(strChgglaccno);
	        valInfo.add(new Long(lChgglacctisn));
	        valInfo.add(new Double(dlAcuPayamount));
			valInfo.add("");
			valInfo.add(txnParticulars);
			valInfo.add("E");
			valInfo.add(userCode);
			valInfo.add(userCode);
			valInfo.add(terminalId);
			valInfo.add(new Double(txnExchRate));
			valInfo.add(new Double(dblTxnAmt));
			valInfo.add(tmpTxnTimestamp);
			valInfo.add("N");
			valInfo.add(tmpTxnTimestamp);
			valInfo.add("N");
			valInfo.add(branch);
			valInfo.add("T");

			xy = dataCtlr.addNewRecord(10193,tmpVectFieldNames,valInfo);
	        if(xy==0) throw new Exception("records not inserted in transactions");
		}

	    // Serial numbers are the maximum over every transferheader row, not just this bank or
	    // branch. On an empty table MAX still returns one row of NULLs, which getLong reads as 0,
	    // so the check below fails only if no row comes back at all. A 0 is then raised to 1.
	    RowSet rsMaxLastNo = dataCtlr.getRowSet("select max(Lastsrlnocredit), "+
	    								"max(LastsrlnoDebit) "+
	                                    " from transferheader");

	    rsMaxLastNo.beforeFirst();

		if( rsMaxLastNo.next() == false)
			throw new Exception("no records found  in transferheader. ");

		rsMaxLastNo.beforeFirst();
		
		long	lMaxCreditSerialNo = 0L;
		long	lMaxDebitSerialNo = 0L;
		rsMaxLastNo.next();
	    lMaxCreditSerialNo = rsMaxLastNo.getLong(1);
		lMaxDebitSerialNo = rsMaxLastNo.getLong(2);   		

	    rsMaxLastNo = null;
	    if(lMaxDebitSerialNo==0) lMaxDebitSerialNo+=1;
	    if(lMaxCreditSerialNo==0) lMaxCreditSerialNo+=1;
	   
	    // The header stores the debit and credit totals of this batch as read back from
	    // TRANSFERDETAIL, so every detail row must be inserted before these sums run. SUM over no
	    // rows yields one NULL row, which is read as 0.0.
	    String strDRAmountSum="SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND " +
							  "BATCHNO=? AND BATCHCREATEDATE=? AND TXNINDICATOR=?";

	    Object[] objList1st = {bank,branch,lngBatchNo,currDate,"TRDR"};

		RowSet recordsSet = getDataMgr().getRowSet(strDRAmountSum,objList1st);
	    double dlDRAmountSum =0.0;
	    if (recordsSet.next() == true)
	    {
			recordsSet.beforeFirst();recordsSet.next();
	        dlDRAmountSum =  recordsSet.getDouble(1);
	    }
	    else{
	    	throw new Exception("txnamount (dr) not found in transferdetail.");
		}
	     
		/****CR AMOUNT********/
		String strCRAmountSum="SELECT SUM(TXNAMOUNT) FROM TRANSFERDETAIL WHERE BANK=? AND BRANCH=? AND " +
							   "BATCHNO =? AND BATCHCREATEDATE=? AND TXNINDICATOR=?";  

		Object[] objList2nd = {bank.trim(),branch.trim(),lngBatchNo,currDate,"TRCR"};
	    recordsSet = getDataMgr().getRowSet(strCRAmountSum,objList2nd);
		recordsSet.beforeFirst();
		double dlCRAmountSum =0;
		if (recordsSet.next() == true) {      
			recordsSet.beforeFirst();recordsSet.next();
	        dlCRAmountSum=recordsSet.getDouble(1);
	    }
	    else{
	    	throw new Exception("txnamount (cr) not found in transferdetail.");
		}
	        
		tmpVectFieldNames.clear();
		valInfo.clear();

	    // These 14 type names match, in order, the 14 header values for record type 10194.
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("Long");tmpVectFieldNames.add("Double");
	    tmpVectFieldNames.add("Double");tmpVectFieldNames.add("Date");
	    tmpVectFieldNames.add("Long");tmpVectFieldNames.add("Long");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("String");tmpVectFieldNames.add("String");
	    tmpVectFieldNames.add("Timestamp");tmpVectFieldNames.add("String");
		
		valInfo.add(bank);
		valInfo.add(branch);
		valInfo.add(lngBatchNo);
		valInfo.add(new Double(dlDRAmountSum));
		valInfo.add(new Double(dlCRAmountSum));
		valInfo.add(currDate);
		valInfo.add(new Long(lMaxDebitSerialNo));
		valInfo.add(new Long(lMaxCreditSerialNo));
		valInfo.add("E");
		valInfo.add("W");
		valInfo.add(userCode);
		valInfo.add(userCode);
		valInfo.add(tmpTxnTimestamp);
		valInfo.add("T");
		
	    xy = dataCtlr.addNewRecord(10194,tmpVectFieldNames,valInfo);
	    if(xy == 0)           	         
				throw new Exception("records not inserted in transactions");

	    // add the debited amounts (and charges) to the shadow debit balance of each account
		insts.beforeFirst();
	    // Adds the debited amount plus the charge to each account's shadow debit. TD accounts get
	    // no charge and OT accounts are skipped. For example, a pay amount of 5000 with a charge
	    // of 50 raises ShadowBalDebit by 5050.
	    while(insts.next() ==  true)
	    {
			String tmpBank = insts.getString(1);
			String tmpBranch = insts.getString(2);
			String tmpRemoteBranch = insts.getString("Remotebranch");

			// A blank remote branch falls back to the slip's own branch. The resulting branch
			// selects the accountmaster row, and it must not be null because trim is called on it.
			if(tmpRemoteBranch.trim().equals(""))
				tmpRemoteBranch=tmpBranch;
			String tmpModule = insts.getString(3);
			String tmpScheme = insts.getString(4);
			String tmpAcctNo = insts.getString(5);
			long tmpAcctIsn= insts.getLong(6);
			double dblPayAmt = insts.getDouble(7);

	        if(numRows==1)
	        {
	            dblPayAmt = dblInstrAmount;
	        }

			String prodType = (String) mainCtlr.getModuleInfo(tmpModule, bank).get("ProductType");
			double dblChgAmt1 = dblimpchrg;
			
			if(prodType.equalsIgnoreCase("TD"))	dblChgAmt1 =0.0;
				
			if(!prodType.equalsIgnoreCase("OT"))
			{
				String strprocess = "W";
				Hashtable hAcDetails = new Hashtable();
		  		hAcDetails.put("UserCode", userCode);
		  		hAcDetails.put("Bank", tmpBank);
		  		hAcDetails.put("Branch", tmpRemoteBranch);
		  		hAcDetails.put("Module", tmpModule);
		  		hAcDetails.put("Scheme", tmpScheme);
		  		hAcDetails.put("AcctNo", tmpAcctNo);
		  		hAcDetails.put("AcctISN", new Long(tmpAcctIsn));
		  		ArrayList alReturn = new java.util.ArrayList();
		  		mainCtlr.checkAmtValidation(hAcDetails, dblPayAmt, strprocess, dblPayAmt);

	                dataCtlr.updateRecord("update accountmaster set ShadowBalDebit=dmsf_nvldouble(ShadowBalDebit,0)+ "+(dblChgAmt1 +dblPayAmt)+" where" +
	                						" bank='"+quoteLiteral(tmpBank)+"' and branch='"+quoteLiteral(tmpRemoteBranch)+"' and module = '"+quoteLiteral(tmpModule)+"'" +
	                						" and scheme = '"+quoteLiteral(tmpScheme)+"' and accountNo= '"+quoteLiteral(tmpAcctNo)+"'");
	            }
	        
	    }

		// The batch is authorised with action "A" only after the detail rows, the header and the
		// shadow balances are written.
		DHash authHash = new DHash();				
		authHash.putString("strBank",bank);			
		authHash.putString("strBranch",branch);			
		authHash.putDate("strCurrentDay",currDate);		
		authHash.putString("strUserID",userCode);			
		authHash.putLong("lngBatchNo",lngBatchNo.longValue());
		authHash.putString("strAction","A");
		
	 	System.out.println("  12345 : doAuthoriseTxn : "+authHash);
	    doAuthoriseTxn(authHash);
	    System.out.println("**********AFTER doAuthoriseTxn: ");
	   
	    vNodownTxnISN.add(lngBatchNo);
		tmpVectFieldNames = null;
		valInfo = null;
	
		}catch (SQLException e) {
			// Only the message is kept; the SQL state, vendor error code and cause are dropped.
			throw new SQLException(e.getMessage());
		}catch (Exception e) {
			// EJBException is unchecked, so callers get a system exception in place of the checked
			// one, carrying only the message.
			throw new EJBException(e.getMessage());
		}finally{

			dataCtlr = null;calculateCtlr = null;
		}

		return vNodownTxnISN;	
	
  }

/*
 * Session bean for outward clearing. It checks that a branch may join a clearing type, reads batch
 * instruments and pay-in slips, and authorises or rejects batches through a stored procedure.
 */
	/**
	 * This method is used to validate that a branch may take part in the given clearing type
	 * @param 	hshClearingResultInfo:Hashtable
	 * @return boolean
	 * @exception Exception
	 */
	public boolean valBranchClearing(Hashtable hshClearingResultInfo) throws Exception {
		DataCtlrHome dClearingNPSHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dClearingNPS = dClearingNPSHome.create();
		RowSet row = null;
		try {
			String bank = (String) hshClearingResultInfo.get("strBank");
			String branch = (String) hshClearingResultInfo.get("strBranch");
			String clearingType = (String) hshClearingResultInfo.get("strClrngIndicator");
	
			String sql = "select HighValueBranch,MICRbranch,LocalClearing " +
					"from branchmaster " +
					"\twhere bank = '" + sqlText(bank) + "' and branch = '" + sqlText(branch) + "'";
			row = dClearingNPS.getRowSet(sql);
			row.beforeFirst();
			int recordCount = 0;
			// Only the first matching branch row is used. An unknown bank and branch pair is an
			// error, not a refusal.
			if (row.next()) {
				int i = 1;
				row.beforeFirst();
				row.next();
				String highValueBranch = row.getString(1);
				String micrBranch = row.getString(2);
				String localClearing = row.getString("LocalClearing");
				// A flag of "N" blocks the matching clearing type. Any other flag value, and any
				// clearing type other than H, M or N, passes. The method never returns false,
				// because a refusal is always an exception.
				if (clearingType.equals("H") && highValueBranch.equals("N")) {
					throw new EJBException(" Branch can not take part in High Value Clearing");
				} else if (clearingType.equals("M") && micrBranch.equals("N")) {
					throw new EJBException(" Branch can not take part in MICR clearing");
				} else if (clearingType.equals("N") && localClearing.equals("N")) {
					throw new EJBException(" Branch can not take part in Local clearing");
				}
			} else {
				throw new EJBException("Branch Details Not Available");
			}
		} catch (Exception e) {
			throw e;
		} finally {
			
			dClearingNPS = null;
			dClearingNPSHome = null;
			row = null;
		}
		return true;
	}
	/**
	 * This method is used to get the instruments of an outward batch
	 * @param 	strBank:String
	 * @param 	strBranch:String
	 * @param 	strClearingType:String
	 * @return row:RowSet
	 * @exception Exception
	 */
	public RowSet getBatchInstrInfo(String strBank, String strBranch,
			String strClearingType, long lngScheduleNo, long lngBatchNo)	throws Exception {
		DHash hshTransData = new DHash();
		DataCtlrHome dNPSHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dNPS = dNPSHome.create();
		RowSet row = null;
		String sql = "Select o.ClearingSrlNo, o.InstrumentDate, o.InstrumentType, "
					+ "o.InstrumentNo, o.InstrumentBank, o.InstrumentBranch, "
					+ "o.DrawerName, o.PayeeName, o.InstrumentAmount , b.BranchName,o.series, o.IBCSERIALNO, o.TRANSCODE "
					+ "from OWInstruments o,BranchMaster b Where o.Bank = '"
					+ sqlText(strBank) + "' And o.Branch ='"
					+ sqlText(strBranch) + "' And o.ClearingType='"
					+ sqlText(strClearingType) + "' And o.ScheduleNo = "
					+ lngScheduleNo + " And o.BatchNo = "
					+ lngBatchNo + "  and  o.Bank = b.Bank  And o.Branch =b.Branch  order by o.ClearingSrlNo";
		row = dNPS.getRowSet(sql);
		row.beforeFirst();
		// The rowset goes back to the caller positioned before the first row, ready for next(). An
		// empty batch throws instead of returning an empty rowset.
		if (row.next()) {
			row.beforeFirst();
		} else {
			throw new EJBException("Data Not Available For Batch - "+lngBatchNo);
		}
		dNPS = null;
		dNPSHome = null;
		return row;
	}
	/**
	 * Puts up to two instruments of a batch into a hash, counted back from the end of the batch
	 * 
	 * @param strBank:String
	 * @param strBranch:String
	 * @param strClearingType:String
	 * @param lngScheduleNo:long
	 * @param lngBatchNo:long
	 * @param recsToDisplay:int
	 * @return hash:DHash
	 * @exception Exception
	 */
	public DHash getInstrInfo(String strBank, String strBranch,String strClearingType, long lngScheduleNo, long lngBatchNo, int recsToDisplay)throws Exception {
		DHash hash = new DHash();

		int maxRecs = 2;
		RowSet row = null;
				try {
			// Any failure here, including an empty batch, gives RecordsAvailable "false" and blank
			// slots instead of an exception.
			row = getBatchInstrInfo(strBank, strBranch, strClearingType,lngScheduleNo, lngBatchNo);
		} catch (Exception ex) {
			hash.put("RecordsAvailable", "false");
			for (int i = 0; i < maxRecs; i++) {
				hash.putLong("ClearingSrlNo" + i, 0);
				hash.put("InstrumentDate" + i, "");
				hash.put("InstrumentType" + i, "");
				hash.put("InstrumentNo" + i, "");
				hash.put("InstrumentBank" + i, "");
				hash.put("InstrumentBranch" + i, "");
				hash.put("DrawerName" + i, "");
				hash.put("PayeeName" + i, "");
				// The key has a space before the index, as in "InstrumentAmount 0", and readers
				// must use the same spelling. This branch sets no StartNo, EndNo, BranchName,
				// IBCSerialNo or TransCode.
				hash.putDouble("InstrumentAmount " + i, 0);
				hash.put("Series"+i,"");
				
			}
			return hash;
		}


		hash.put("RecordsAvailable", "true");
		row.first();
		// The query orders rows by ClearingSrlNo, so StartNo and EndNo are the lowest and highest
		// serial numbers in the batch.
		hash.putLong("StartNo", (row.getLong(1)));
		row.last();
		hash.putLong("EndNo", (row.getLong(1)));
		// The cursor goes past the last row, then steps back once per recsToDisplay, so that many
		// rows at the end are skipped. With 10 rows and recsToDisplay 3 it lands on row 8, and the
		// loop below reads rows 7 and 6. With recsToDisplay 0 it reads rows 10 and 9.
		row.afterLast();
		for (int rowPos = 0; rowPos < recsToDisplay; rowPos++) {
			row.previous();
		}
	
		for (int i = 0; i < maxRecs; i++) {
			// Once previous() runs off the front of the batch, this slot and any later ones get
			// zero or blank values instead of row data.
			if (row.previous()) {
				hash.putLong("ClearingSrlNo" + i, (row.getLong(1)));
				hash.putDate("InstrumentDate" + i, (row.getDate(2)));
				hash.put("InstrumentType" + i, (row.getString(3)));
				hash.putLong("InstrumentNo" + i, (row.getLong(4)));
				hash.put("InstrumentBank" + i, (row.getString(5)));
				hash.put("InstrumentBranch" + i, (row.getString(6)));
				hash.put("DrawerName" + i, (row.getString(7)));
				hash.putString("PayeeName" + i, (row.getString(8)));
				hash.putDouble("InstrumentAmount " + i, (row.getDouble(9)));
				hash.putString("BranchName" + i, (row.getString(10)));
				hash.put("Series"+i,(row.getString(11)));
				hash.put("IBCSerialNo" + i, (row.getString(12)));
				hash.putInt("TransCode"+i,(row.getInt(13)));
			} else {
				hash.putLong("ClearingSrlNo" + i, 0);
				hash.put("InstrumentDate" + i, "");
				hash.put("InstrumentType" + i, "");
				hash.put("InstrumentNo" + i, "");
				hash.put("InstrumentBank" + i, "");
				hash.put("InstrumentBranch" + i, "");
				hash.put("DrawerName" + i, "");
				hash.put("PayeeName" + i, "");
				hash.putDouble("InstrumentAmount " + i, 0);
				hash.putString("BranchName" + i, "");
				hash.put("Series"+i,"");
				hash.put("IBCSerialNo" + i, "");
				hash.putInt("TransCode"+i,0);
			}
		}
		return hash;
	}
	/**
	 * This method is used to get the branches of a bank; for the home bank the given branch is left out
	 * @param 	strHomeBank:String
	 * @param 	strBranch:String
	 * @param 	strBank:String
	 * @return row:RowSet
	 * @exception Exception
	 */
	public RowSet getBranches(String strHomeBank,String strBranch,String strBank) throws Exception {
		RowSet row = null;
		DataCtlrHome dClearingNPSHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dClearingNPS = dClearingNPSHome.create();
		String sql = "";
		// For the home bank the caller's own branch is left out of the list. For any other bank
		// every branch is listed.
		if (strHomeBank.equals(strBank)) {
			sql = "Select Branch, BranchShortName, BranchName, City, "
					+ "HighValueBranch, MICRBranch, LocalClearing "
					+ "from branchmaster where bank  = '"
					+ sqlText(strBank) + "'  And Branch <> '" + sqlText(strBranch) + "' ";

		} else {
			sql = "Select Branch, BranchShortName, BranchName, City, "
					+"HighValueBranch, MICRBranch, LocalClearing "
					+"from branchmaster where bank  = '" + sqlText(strBank) + "' ";
		}
			row = dClearingNPS.getRowSet(sql);
		row.beforeFirst();
		// The rowset is left before the first row for the caller. A bank with no qualifying
		// branches throws.
		if (row.next()) {
			row.beforeFirst();
		} else {
			throw new EJBException("Branch Details Not Available For Bank - "+ strBank);
		}

		dClearingNPSHome = null;
		dClearingNPS = null;
		return row;
	}
	/**This method is used to Get the instruments of the entered batch that holds the given
	 * Clearing Serial No. in a Clearing Type and Schedule No.
	 * @param hashCtlrtoEJB:DHash
	 * @return row:RowSet
	 * @exception throws Exception 
	 */
	public RowSet getOutwardInstrInfo(DHash hashCtlrtoEJB) throws Exception {
		String sql = "";
		RowSet row = null;
		String clearingType = hashCtlrtoEJB.getString("strClearingType");
		long lngClearingScheduleNo = hashCtlrtoEJB.getLong("lngScheduleNo");
		String strBank = hashCtlrtoEJB.getString("strBank");
		String strBranch = hashCtlrtoEJB.getString("strBranch");
		long lngGridRowNo = hashCtlrtoEJB.getLong("lngClrgSrNo");
		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr remoteObj = homeObj.create();
		sql = "select batchno, instrumentdate, instrumentType, "
			+ "Instrumentno, OwInstruments.bank, bankmaster.bankname, "
			+ "OwInstruments.branch, branchmaster.branchname, "
			+ "DrawerName, Payeename, instrumentamount "
			+ "from owinstruments, bankmaster, branchmaster "
			+ "where ClearingType= '"+ sqlText(clearingType) + "' and ScheduleNo="+ lngClearingScheduleNo
			+ " and OwInstruments.bank=branchmaster.bank "
			+ "and OwInstruments.branch = branchmaster.branch "
			+ "and branchmaster.bank = bankmaster.bank "
			+ "and batchNo = (Select BatchNo from OwInstruments where "
			+ "ClearingType='"+ sqlText(clearingType) + "' and ScheduleNo="+ lngClearingScheduleNo
			+ " and ClearingSrlNo="+ lngGridRowNo+ " and OwClngStatus = 'E' group by BatchNo)";
		try {
			try {
				row = remoteObj.getRowSet(sql);
				row.beforeFirst();
				if (!row.next()) {
					throw new Exception();
				} else {
					row.beforeFirst();
				}
			} catch (Exception e) {
				throw new EJBException("Instrument details not available "+"for ClearingType : " + clearingType);
			}
		} finally {
			remoteObj = null;
			homeObj = null;
			sql = null;
		}
		return row;
	}
	/**
	 * This method is used to get the pay-in slips of an outward batch with their account details
	 * @param 	strBank:String
	 * @param 	strBranch:String
	 * @param 	lngBatchNo:long
	 * @return row:RowSet
	 * @exception Exception
	 */
	public RowSet getOutwardPayInSlipInfo(String strBank, String strBranch,long lngBatchNo) throws Exception {
		String sql = "";
		RowSet row = null;
		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr remoteObj = homeObj.create();
		ValidatorCtlrHome valHomeObj = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
		valHomeObj.create();
		sql = "SELECT A.MODULE, B.DESCRIPTION, A.SCHEME, C.NAME, "
			+ "A.ACCOUNTNO, D.NAMELONG, A.PAYINSLIPAMOUNT, "
			+ "D.LOCALLEDGERBALANCE, D.LKLAVAILBAL, D.LIMITSANCTIONED, D.LOCALFLOAT, "
			+ "D.TOTALFLOAT, D.DRAWINGPOWER, D.SHADOWBALDEBIT,  D.SHADOWBALCREDIT FROM OWPAYINSLIPS A, MODULETYPES B, "
			+ "SCHEMEDEFINITIONS C, ACCOUNTMASTER D WHERE A.MODULE=B.MODULE AND A.SCHEME=C.SCHEME "
			+ "AND A.MODULE=C.MODULE AND A.ACCOUNTISN=D.ACCOUNTISN AND "
			+ "BATCHNO="+ lngBatchNo
			+ " AND A.BANK='" + sqlText(strBank)+ "'"
			+ " AND A.BRANCH='"+ sqlText(strBranch) + "'"
			+ " AND A.BANK=B.BANK"
			+ " AND A.BANK=C.BANK"
			+ " AND A.BANK=D.BANK"
			+ " AND A.BRANCH=C.BRANCH"
			+ " AND A.BRANCH=D.BRANCH";

		try {
			try {
				row = remoteObj.getRowSet(sql);
				row.beforeFirst();
				if (!row.next()) {
					throw new Exception();
				} else {
					row.beforeFirst();
				}
			} catch (Exception e) {
				// Any failure, including no matching pay-in slips, is reported with this single
				// message.
				throw new EJBException("Pay In Slip details not available for Batch Number : "+ lngBatchNo);
			}
		} finally {
			remoteObj = null;
			homeObj = null;
			valHomeObj = null;
			sql = null;
		}
		return row;
	}
	/**
	 * This method is used to get Instrument Information and PayInSlipInfo
	 * @param 	hshCTLRToEJB:DHash
	 * @return 	ArrayList
	 * @exception Exception
	 */
	public ArrayList getClearingSrNo(DHash hshCTLRToEJB) throws Exception {
		String strClearingType = hshCTLRToEJB.getString("strClearingType");
		long lngScheduleNo = hshCTLRToEJB.getLong("lngScheduleNo");
		String strBank = hshCTLRToEJB.getString("strBank");
		String strBranch = hshCTLRToEJB.getString("strBranch");
		long lngClrgSrNo = hshCTLRToEJB.getLong("lngClrgSrNo");
		
		// Fails before the amount check if no instrument matches the serial number or if the batch
		// has no pay-in slips.
		RowSet outwardInstrInfoRS = getOutwardInstrInfo(hshCTLRToEJB);
		outwardInstrInfoRS.beforeFirst();
		outwardInstrInfoRS.next();
		long batchNo = outwardInstrInfoRS.getLong("batchno");
		double instrAmt = outwardInstrInfoRS.getDouble("instrumentamount");
		RowSet outwardPayInSlipInfoRS = getOutwardPayInSlipInfo(strBank,strBranch, batchNo);
		outwardPayInSlipInfoRS.beforeFirst();
		outwardPayInSlipInfoRS.next();
		double payInSlipAmt = outwardPayInSlipInfoRS.getDouble("payinslipamount");
		// Only the first instrument row and the first pay-in slip row are compared, and the two
		// amounts must be exactly equal as doubles.
		if (instrAmt == payInSlipAmt) {
			ArrayList alResult = new ArrayList();
			// Both rowsets are returned positioned on their first row, not before it.
			alResult.add(outwardInstrInfoRS);
			alResult.add(outwardPayInSlipInfoRS);
		
			return alResult;
		} else {
			throw new EJBException("\n Debit and Credit are not Equal\n");
		}
	}
	/**
	 * @param clearingType:String,scheduleNo:long,batchNo:long,status:String,bank:String,branch:String,pswd:String
	 * @return updationStatus:int
	 * @exception throws Exception 
	 */
	public int setInstruments(String clearingType, long scheduleNo,long batchNo, String status, String bank, String branch,String pswd) throws Exception {
		String sql = "";
		int updationStatus;
		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		// The value passed as pswd is what gets stored in AUTHORISERID.
		String authoriserId = pswd;
		DataCtlr remoteObj = homeObj.create();
		sql = "update OWinstruments set OwClngStatus='"
			+ sqlText(status)
			+ "', AUTHORISERID='"+sqlText(authoriserId)+"' where clearingtype='"
			+ sqlText(clearingType) + "' and scheduleno="
			+ scheduleNo + " and BatchNo="
			+ batchNo + " and Bank='"
			+ sqlText(bank) + "' and Branch='"
			+ sqlText(branch) + "'";
		updationStatus = remoteObj.updateRecord(sql);
		// Zero rows updated counts as failure. Any positive count is returned as it is.
		if (updationStatus == 0) {
			throw new EJBException("\nUpdation Failed\n");
		}
		homeObj = null;
		return updationStatus;
	}

	/**
	 * @param clearingType:String,scheduleNo:long,batchNo:long,status:String,bank:String,branch:String,pswd:String
	 * @return updationStatus:int
	 * @exception throws Exception 
	 */
	public int setPayInSlips(String clearingType, long scheduleNo,long batchNo, String status, String bank, String branch,String pswd)throws Exception {
		String sql = "";
		int updationStatus;
		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		String authoriserId = pswd;
		DataCtlr remoteObj = homeObj.create();

		sql = "update OWPayinslips  set OwClngStatus='"
			+ sqlText(status)
			+ "', OFFICERID='"+sqlText(authoriserId)+"'  where clearingtype='"
			+ sqlText(clearingType) + "' and scheduleno="
			+ scheduleNo + " and BatchNo="
			+ batchNo + " and Bank='"+ sqlText(bank) + "' and Branch='"+ sqlText(branch) + "'";
		updationStatus = remoteObj.updateRecord(sql);
		if (updationStatus == 0) {
			throw new EJBException("\nUpdation Failed\n");
		}
		homeObj = null;
		return updationStatus;
	}
	/**
	 * This method is used to authorise Outward batch's
	 * @param 	hshCTLRToEJB:DHash
	 * @param 	hasValidatorError:boolean
	 * @return boolean
	 * @exception Exception
	 */
	public boolean updateTrans(DHash hshCTLRToEJB, boolean hasValidatorError) throws Exception {
		String errorCode = "";
		SimpleDateFormat minToDate = new SimpleDateFormat("hh:mm a");
		String strTransTime;
		DataCtlrHome transHomeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr transRemoteObj = transHomeObj.create();
	
			try {
			String strClearingType = hshCTLRToEJB.getString("strClearingType");
			long lngGridRowNoOrSchNo = hshCTLRToEJB.getLong("lngScheduleNo");
			String strBank = hshCTLRToEJB.getString("strBank");
			String strBranch = hshCTLRToEJB.getString("strBranch");
			long lngGridRowNo = hshCTLRToEJB.getLong("lngBatchNo");
		    String strOfficerId =  hshCTLRToEJB.getString("strOfficerID");
			String strTrans = hshCTLRToEJB.getString("strTrans");
			String minMachID = hshCTLRToEJB.getString("strMachineID");
			java.sql.Date currDate =(java.sql.Date) hshCTLRToEJB.getDate("dtCurrentDay");
			String transDate = dateFormat.format(currDate);
			String time = minToDate.format(currDate);
			strTransTime = transDate + " " + time;
			// Only "Reject", in any letter case, rejects. Every other strTrans value authorises.
			String transCode = "A";
			if (strTrans.equalsIgnoreCase("Reject")) {
				transCode = "R";
			}
			// vecDT and vecDV are parallel lists: the type name at each index describes the value
			// at the same index. The nine entries must keep this order. The batch and schedule
			// numbers are typed "long" but passed as strings.
			Vector vecDT = new Vector();
			Vector vecDV = new Vector();
			vecDT.add("String");
			vecDT.add("String");
			vecDT.add("Date");
			vecDT.add("String");
			vecDT.add("String");
			vecDT.add("long");
			vecDT.add("String");
			vecDT.add("long");
			vecDT.add("String");

			vecDV.add(strBank);
			vecDV.add(strBranch);
			vecDV.add(currDate);
			vecDV.add(transCode);
			vecDV.add(strOfficerId);
			vecDV.add(String.valueOf(lngGridRowNo));
			vecDV.add(strClearingType);
			vecDV.add(String.valueOf(lngGridRowNoOrSchNo));
			vecDV.add(minMachID);
			try {
				transRemoteObj.callProcedure(9106, vecDT, vecDV);

			} catch (Exception ex) {
				throw new EJBException(ex.getMessage());
			}
		} catch (Exception e) {
			throw new EJBException("Outward Authorization Fail : "
					+ e.getMessage());
		} finally {
			transHomeObj = null;
			transRemoteObj = null;
			minToDate = null;
			strTransTime = null;
		}
		return true;
	}
	/**
	 * This method is used to Authorize all outward batches in a Schedule
	 * @param 	hshCTLRToEJB:DHash
	 * @return boolean
	 * @exception Exception
	 */
	public boolean outwardBatchAuth(DHash hshCTLRToEJB) throws Exception {

		SimpleDateFormat minToDate = new SimpleDateFormat("hh:mm a");
		String strTransTime;
		DataCtlrHome transHomeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr transRemoteObj = transHomeObj.create();
		
			try {
			String strClearingType = hshCTLRToEJB.getString("strClearingType");
			long lngGridRowNoOrSchNo = hshCTLRToEJB.getLong("lngScheduleNo");
			String strBank = hshCTLRToEJB.getString("strBank");
			String strBranch = hshCTLRToEJB.getString("strBranch");
			String strOfficerId = hshCTLRToEJB.getString("strOfficerID");
			String strTrans = hshCTLRToEJB.getString("strTrans");
			String minMachID = hshCTLRToEJB.getString("strMachineID");
			java.sql.Date currDate =(java.sql.Date) hshCTLRToEJB.getDate("dtCurrentDay");
			String transDate = dateFormat.format(currDate);
			String time = minToDate.format(currDate);
			strTransTime = transDate + " " + time;
			String transCode = "A";
			if (strTrans.equalsIgnoreCase("Reject")) {
				transCode = "R";
			}
			
			
			
			/*
			 *|batchNo:long|:1
			 */    
			String query ="select batchno  "+
						"from OWInstruments where "+
						"Bank ='"+sqlText(strBank)+"' and "+
						"\tBranch ='"+sqlText(strBranch)+"' and "+
						"ClearingType ='"+sqlText(strClearingType)+"' and "+
						"ScheduleNo ="+lngGridRowNoOrSchNo;
			RowSet rs = transRemoteObj.getRowSet(query);
            // next() only tests for an empty result, and beforeFirst() rewinds so the loop still
            // sees the first row.
            if(!rs.next())
            	throw new EJBException(" No Batches present in "+
            	                      " Schedule ="+ lngGridRowNoOrSchNo+" and"+
            			              " ClearingType ='"+strClearingType+"'. ");
            rs.beforeFirst();
            int i=1;
			// The loop stops at the first batch whose check or procedure call throws. Batches
			// earlier in the row order have already had the procedure called.
			while(rs.next())
			{
				// This check runs before the procedure for the same batch, so a failing check
				// stops that batch from being posted.
				checkEntryOfOBCRlsnThroghClg(strBank,strBranch,strClearingType, lngGridRowNoOrSchNo, rs.getLong("batchno"), (Date) hshCTLRToEJB.getDate("dtSchDate")); 
				Vector vecDT = new Vector();
				Vector vecDV = new Vector();
				vecDT.add("String");
				vecDT.add("String");
				vecDT.add("Date");
				vecDT.add("String");
				vecDT.add("String");
				vecDT.add("long");
				vecDT.add("String");
				vecDT.add("long");
				vecDT.add("String");

				vecDV.add(strBank);
				vecDV.add(strBranch);
				vecDV.add(currDate);
				vecDV.add(transCode);
				vecDV.add(strOfficerId);
				vecDV.add(String.valueOf(rs.getLong("batchno")));
				vecDV.add(strClearingType);
				vecDV.add(String.valueOf(lngGridRowNoOrSchNo));
				vecDV.add(minMachID);
				try {
					transRemoteObj.callProcedure(9106, vecDT, vecDV);
					
				} catch (Exception ex) {
					throw new EJBException(ex.getMessage());
				}
			}
		
		} catch (Exception e) {
			throw new EJBException("Outward Authorization Fail : "
					+ e.getMessage());
		} finally {
			transHomeObj = null;
			transRemoteObj = null;
			minToDate = null;
			strTransTime = null;
		}
		
		return true;
	}

/*
 * Session bean for outward clearing batches. It authorises or rejects a batch, summarises a
 * batch's totals, pages through a batch's pay-in slips two at a time, lists open batches, and
 * builds the detail lists for a batch. Every method gets its DataCtlr from the cached "DataCtlr"
 * home.
 */

    public boolean updateTrans(DHash info) throws Exception
    {
        
        DataCtlr         dc     =(
         (DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        
        try
        {
            String  strClearingType     =   info.getString("strClearingType");
            long    lngScheduleNo       =   info.getLong("lngScheduleNo");
            String  strBank             =   info.getString("strBank");
            String  strBranch           =   info.getString("strBranch");
            long    lngBatchNo          =   info.getLong("lngBatchNo");
            String  strOfficerID        =   info.getString("strOfficerID");
            String  strTrans            =   info.getString("strTrans");
            
            String  strOWClngStatus     =   "A";
            // "Reject" (any case) deletes the batch's rows. Any other value marks instruments and
            // pay-in slips with status "A" through the set methods.
            if(strTrans.equalsIgnoreCase("Reject"))
            {
                int iInstru                 =   0;
                int iPayInSlip              =   0;
                strOWClngStatus     =   "J";
                
                // Instruments are deleted before pay-in slips. If no instrument row matches, the
                // method returns false and the pay-in slip rows are left in place.
                iInstru =   dc.deleteRecord("Delete from OWInstruments where ClearingType = '"+escapeLiteral(strClearingType)+"' and ScheduleNo = "+lngScheduleNo+" and BatchNo = "+lngBatchNo+" and bank='"+escapeLiteral(strBank)+"' and branch='"+escapeLiteral(strBranch)+"' ");

                if(iInstru==0)
                    return false;

                iPayInSlip =   dc.deleteRecord("Delete from OWPayInSlips where ClearingType = '"+escapeLiteral(strClearingType)+"' and ScheduleNo = "+lngScheduleNo+" and BatchNo = "+lngBatchNo+" and bank='"+escapeLiteral(strBank)+"' and branch='"+escapeLiteral(strBranch)+"' ");
                if(iPayInSlip==0)
                    return false;
                else
                    return true;
            }
            else if(setInstruments(strClearingType,lngScheduleNo,lngBatchNo,strOWClngStatus,strBank,strBranch,strOfficerID)==0)
            {
                return false;
            }
            else
            {
                // Pay-in slips are updated only after at least one instrument row was updated. A
                // zero count from either step returns false.
                if(setPayInSlips(strClearingType,lngScheduleNo,lngBatchNo,strOWClngStatus,strBank,strBranch,strOfficerID)==0)
                    return false;
                else
                    return true;
            }
        }
        catch(SQLException e)
        {
            
            // Only the message is carried over, so the SQLState, vendor code and cause of the
            // original are not kept.
            throw new SQLException(e.getMessage());
        }

        catch (Exception e)
        {
           
           // Also catches EJBException and RuntimeException from the block above, and wraps them
           // with this prefix.
           throw new EJBException ("Outward Authorization Fail : " +e.getMessage());
        }
        finally
        {
            // These assignments only clear this method's local references. The caller's DHash is
            // not affected.
            dc          =   null;
            info        =   null;
        }
    }

    public DHash getBatchInfo(String strBank,String strBranch,String strClearingType, Date dtSchDate, long lngScheduleNo,long lngBatchNo) throws Exception
    {

        
        DHash dhBatchInfo = new DHash();
        RowSet rsOWInstruments  =   null        , rsOWPayInSlips   =   null;
        boolean bInstruments    =   false           , bPayInSlips       =   false;
        try
        {
            rsOWInstruments =   getBatchInstrInfo(strBank, strBranch, strClearingType, lngScheduleNo, lngBatchNo);
            dhBatchInfo.put("InstrAvailable","Y");
            bInstruments =   true;
        }
        catch(Exception ec)
        {
            dhBatchInfo.put("InstrAvailable","N");
            dhBatchInfo.putDouble("dblInstrTot",0.0);
        }
        if(bInstruments==true)
        {
            rsOWInstruments.first();
            // StartNo and EndNo come from column 1 of the first and last rows. InstrCount is their
            // span, not the row count: 101 and 110 give 10 even if a number in between has no row.
            dhBatchInfo.putLong("StartNo",rsOWInstruments.getLong(1));
            rsOWInstruments.last();
            dhBatchInfo.putLong("EndNo",rsOWInstruments.getLong(1));
            dhBatchInfo.putLong("InstrCount",(dhBatchInfo.getLong("EndNo")-dhBatchInfo.getLong("StartNo")+1));

            double dblTransAmout    =   0;
            rsOWInstruments.beforeFirst();
            // Column 9 is summed as the instrument amount, so the helper's column order must keep
            // it in that position.
            while(rsOWInstruments.next())
                dblTransAmout   +=  rsOWInstruments.getDouble(9);

            dhBatchInfo.putDouble("dblInstrTot",dblTransAmout);
        }
        
        try
        {
            rsOWPayInSlips =   getBatchPayInfo(strBank, strBranch, strClearingType, lngScheduleNo, lngBatchNo);
            bPayInSlips =   true;
            dhBatchInfo.put("PayAvailable","Y");
        }
        catch(Exception e)
        {
            dhBatchInfo.put("PayAvailable","N");
            dhBatchInfo.putDouble("dblPayTot",0.0);
        }
    
        if(bPayInSlips==true)
        {
            double dblPayAmount =   0;
            int ctr=0;
            rsOWPayInSlips.beforeFirst();
            while(rsOWPayInSlips.next())
            {
                // Column 5 is payinslipamount in getBatchPayInfo's select list. ctr counts rows,
                // so PayinSlipsCount is the real number of slips.
                dblPayAmount    +=  rsOWPayInSlips.getDouble(5);
                ctr++;
            }

            dhBatchInfo.putInt("PayinSlipsCount",ctr);
            dhBatchInfo.putDouble("dblPayTot",dblPayAmount);
                
            
            
        }//if payinfo is available
        return dhBatchInfo;
    }

    public RowSet getBatchPayInfo(String strBank,String strBranch, String clearingtype,long lscheduleno, long batchno) throws Exception
    {
        DataCtlr dc =   ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rsOWPayInSlips   =   dc.getRowSet("Select Module, scheme, accountno, accountisn, payinslipamount,Masbank,Masbranch, Remotebranch from owpayinslips Where Bank = '"+escapeLiteral(strBank)+"' And Branch ='"+escapeLiteral(strBranch)+"' And ClearingType='"+escapeLiteral(clearingtype)+"' And ScheduleNo = "+lscheduleno+" And BatchNo = "+batchno+"");
        // The probe throws on an empty batch. getBatchInfo and getPayInfo treat that throw as "no
        // pay-in slips".
        rsOWPayInSlips.beforeFirst();
        if(rsOWPayInSlips.next() == false)
            throw new EJBException("Data Not Available For Batch - " + batchno);
        else
        {
            // The cursor is rewound so callers can start with next(), or with afterLast() as
            // getPayInfo does.
            rsOWPayInSlips.beforeFirst();
            dc  =   null;
            return rsOWPayInSlips;
        }
    }

    public DHash getPayInfo(String strBank,String strBranch,String strClearingType, long lScheduleNo, long lBatchNo, int iRecords) throws Exception
    {
        DHash dhRecords     = new DHash();
        int   iNoOfPayOrder =2, iLogCount=0;
        //Exception.....RecordsAvailable is False
        
        RowSet rsOWPayInSlips  = null;
        
        try
        {
            
            rsOWPayInSlips=getBatchPayInfo(strBank,strBranch,strClearingType,lScheduleNo,lBatchNo);
            
            
        }
        catch (Exception ec)
        {
            // getBatchPayInfo throws when the batch has no pay-in slips, and any other failure
            // lands here too. Every slot key is still written so the caller sees the same key set
            // as on success.
            dhRecords.put("RecordsAvailable","false");
            

            for (iLogCount=0; iLogCount < iNoOfPayOrder; iLogCount ++)
            {
                dhRecords.put("PayModule"+iLogCount,"");
                dhRecords.put("PayScheme"+iLogCount,"");
                dhRecords.put("PayAccountNo"+iLogCount,"");
                dhRecords.put("PayAccountISN"+iLogCount,"");
                dhRecords.putDouble("PayAmount"+iLogCount,0.00);
                dhRecords.putString("Masbank"+iLogCount,"");
                dhRecords.putString("Masbranch"+iLogCount,"");
                dhRecords.putString("Remotebranch"+iLogCount,"");
            }

            return dhRecords;
        }

       
        dhRecords.put("RecordsAvailable","true");
        // Paging runs backwards from the end. The cursor starts after the last row, and iRecords
        // is the number of rows already shown from the end.
        rsOWPayInSlips.afterLast();

        // Example with 5 rows and iRecords = 2: the cursor goes after-last, then row 5, then row
        // 4. The page below then reads rows 3 and 2.
        for (iLogCount=0;iLogCount<iRecords;iLogCount++)
            rsOWPayInSlips.previous();

        try
        {
            // A row after the cursor means rows nearer the end have been skipped, so a "previous"
            // page exists. The previous() call undoes the probe so the page still starts at the
            // same place. With iRecords = 0, next() fails and PreviousAllowed is false.
            if (rsOWPayInSlips.next())
            {
                dhRecords.putBoolean("PreviousAllowed",true);
                rsOWPayInSlips.previous();
            }
            else
            {
                dhRecords.putBoolean("PreviousAllowed",false);
            }
        }
        catch (Exception ec)
        {
            dhRecords.putBoolean("PreviousAllowed",false);
        }


        // Fills exactly iNoOfPayOrder slots, numbered 0 and 1. A slot with no row left gets the
        // same blank values as the no-data branch, so callers can always read both slots.
        for (iLogCount=0;iLogCount< iNoOfPayOrder;iLogCount++)
        {
            if (rsOWPayInSlips.previous())
            {
                dhRecords.put("PayModule"+iLogCount,rsOWPayInSlips.getString(1));
                dhRecords.put("PayScheme"+iLogCount,rsOWPayInSlips.getString(2));
                dhRecords.put("PayAccountNo"+iLogCount,rsOWPayInSlips.getString(3));
                dhRecords.putLong("PayAccountISN"+iLogCount,rsOWPayInSlips.getLong(4));
                dhRecords.putDouble("PayAmount"+iLogCount,rsOWPayInSlips.getDouble(5));
                dhRecords.putString("Masbank"+iLogCount,rsOWPayInSlips.getString(6));
                dhRecords.putString("Masbranch"+iLogCount,rsOWPayInSlips.getString(7));
                dhRecords.putString("Remotebranch"+iLogCount,rsOWPayInSlips.getString(8));
                System.out.println("111111111111111111111111111111111111b"+rsOWPayInSlips.getString(1));
                System.out.println("111111111111111111111111111111111111b"+rsOWPayInSlips.getString(8)+" :: "+dhRecords.getString("Remotebranch0") +"");
                
            }
            else
            {

                dhRecords.put("PayModule"+iLogCount,"");
                dhRecords.put("PayScheme"+iLogCount,"");
                dhRecords.put("PayAccountNo"+iLogCount,"");
                dhRecords.put("PayAccountISN"+iLogCount,"");
                dhRecords.putDouble("PayAmount"+iLogCount,0.00);
                dhRecords.putString("Masbank"+iLogCount,"");
                dhRecords.putString("Masbranch"+iLogCount,"");
                dhRecords.putString("Remotebranch"+iLogCount,"");
                
                System.out.println("111111111111111111111111111111111111c"+dhRecords.getString("Remotebranch0") +"");
            }

        }

        try
        {
            // One more step back shows whether older rows remain. With 5 rows and iRecords = 0 the
            // page is rows 5 and 4, and this lands on row 3, so NextAllowed is true. This call
            // moves the cursor, but the RowSet is dropped right after.
            if (rsOWPayInSlips.previous())
            {
                dhRecords.putBoolean("NextAllowed",true);
            }
            else
                dhRecords.putBoolean("NextAllowed",false);
        }
        catch (Exception ec)
        {
            dhRecords.putBoolean("NextAllowed",false);
            
        }
        
        rsOWPayInSlips = null;

        return dhRecords;
    }

    public RowSet  getBatchNo(DHash dhTrans) throws Exception
    {

        String    strBatches  ="";
        String strBank          =  dhTrans.getString("strBank");
        String strBranch        =  dhTrans.getString("strBranch");
        String strClearingType  =  dhTrans.getString("strClearingType");
        long lngScheduleNo    =  dhTrans.getLong("lngScheduleNo");
        dhTrans.getString("strSchDate");
        DataCtlrHome home=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dc=home.create();
        RowSet rowBatch;
        // Lists distinct batch numbers whose instruments are at status 'E' and that have pay-in
        // slips at the same status. Slips are matched on clearing type, bank, branch and batch
        // number, but not on schedule number.
        strBatches="SELECT DISTINCT(a.BatchNo) FROM OwInstruments a, OWPAYINSLIPS b WHERE a.ClearingType='"+escapeLiteral(strClearingType)+"' AND a.Bank='"+escapeLiteral(strBank)+"' AND a.Branch='"+escapeLiteral(strBranch)+"' AND a.ScheduleNo="+lngScheduleNo+" AND a.OWCLNGSTATUS='E' AND a.CLEARINGTYPE=b.CLEARINGTYPE AND a.BANK=b.BANK AND a.BRANCH=b.BRANCH AND a.BATCHNO=b.BATCHNO AND a.OWCLNGSTATUS=b.OWCLNGSTATUS";
        rowBatch=dc.getRowSet(strBatches); 
            
        rowBatch.beforeFirst();
        // No matching batch is reported as an EJBException, not as an empty RowSet.
        if(!rowBatch.next())
        {
            throw new EJBException (" No Batch details for Clearing type : "+ strClearingType);
        }
        rowBatch.beforeFirst();

            home=null;
            dc=null;
            
        rowBatch.beforeFirst();
        return rowBatch ;
    }

    /**
     * Returns a five-element list in this order: the instrument Hashtables, the pay-in slip
     * Hashtables, the last status message, the instrument total and the pay-in slip total, with
     * both totals as Double.
     */
    public ArrayList getClearingSrNoInfo(String strClearingType, long lngScheduleNo,
                                           String strBank, String strBranch, long lBatchNo) throws Exception
    {
        
            ArrayList alOWBatch         =new ArrayList();
            java.sql.Date dtInstrDate;
            String strIBranch=null,strDrwrName="";
            boolean bPayinSlips=false;
            String strMsg="";
            DataCtlrHome home=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            DataCtlr dc=home.create();
            RowSet rsInst,rsPayInSlips;
               

            try
            {
                String strQry="select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, a.instrumentbank,"
                +" b.bankname, a.instrumentbranch, c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, "
                +"a.owclngstatus, a.CLEARINGSRLNO "
                +" from OWInstruments a, bankmaster b, branchmaster c where scheduleno ="+lngScheduleNo+" and "
                +"clearingtype= '"+escapeLiteral(strClearingType)+"' and batchno="+lBatchNo+" and a.instrumentbranch = c.branch and a.instrumentbank ="
                +" b.bank and c.bank = b.bank and a.bank='"+escapeLiteral(strBank)+"' and a.branch='"+escapeLiteral(strBranch)+"' ";
                rsInst =dc.getRowSet(strQry);
            
                rsInst.beforeFirst();
                // A batch with no instrument rows, including a failed join to bankmaster or
                // branchmaster, is reported as an invalid batch number.
                if(rsInst.next() == false)
                    throw new EJBException("Invalid Batch Number: "+lBatchNo);
                else
                    rsInst.beforeFirst();

                ArrayList     alOWInstruments   =   new ArrayList();
                ArrayList     alOWPayInSlips    =   new ArrayList();
                double        dblInstrAmt=0,dblPaySlipAmount=0;
                while(rsInst.next())
                {
                    int iInc=     1;
                    // Reads columns in select-list order through iInc. Reordering the select list
                    // shifts every value. lBatchNo is overwritten here, but the WHERE clause
                    // limits rows to the batch that was asked for.
                    lBatchNo        =   rsInst.getLong(iInc++);
                    String     strInstrType    =   rsInst.getString(iInc++);
                    dtInstrDate     =   rsInst.getDate(iInc++);
                    long       lInstrumentNo   =   rsInst.getLong(iInc++);
                    String     strIBank        =   rsInst.getString(iInc++);
                    String     strBankName     =   rsInst.getString(iInc++);
                    strIBranch                  =   rsInst.getString(iInc++);
                    String     strBranchName   =   rsInst.getString(iInc++);
                    strDrwrName                 =   rsInst.getString(iInc++);
                    String     strPayeeName    =   rsInst.getString(iInc++);
                    double     dblInstrAmt1    =   rsInst.getDouble(iInc++);
                    String     strOWClngStatus =   rsInst.getString(iInc++);
                    long lClrgSrNo             =   rsInst.getLong(iInc);

                    // One instrument already at status "A" (any case) aborts the whole call. The
                    // lists built so far are discarded by the catch below.
                    if(strOWClngStatus.equalsIgnoreCase("A") == true)
                        throw new EJBException("This Batch is Already Authorised,You can not Modifiy");

                    Hashtable  hInstrument=new Hashtable();


                    hInstrument.put("lngBatchNo",        new Long(lBatchNo));
                    hInstrument.put("strInstrType",      strInstrType    );
                    hInstrument.put("dtInstrDate",       dtInstrDate     );
                    hInstrument.put("lngInstrNo",        new Long(lInstrumentNo));
                    hInstrument.put("strIBank",          strIBank        );
                    hInstrument.put("strBankName",       strBankName     );
                    hInstrument.put("strIBranch",        strIBranch      );
                    hInstrument.put("strBranchName",     strBranchName   );
                    hInstrument.put("strDrwrName",       strDrwrName     );
                    hInstrument.put("strPayeeName",      strPayeeName    );
                    hInstrument.put("dblInstrAmt",       new Double(dblInstrAmt1)) ;
                    hInstrument.put("strOWClngStatus",   strOWClngStatus );
                    hInstrument.put("lngClrgSrNo",       new Long(lClrgSrNo)) ;


                    dblInstrAmt+=dblInstrAmt1 ;
                    alOWInstruments.add(hInstrument);
                }

                RowSet rsPayInWork;

                // Only pay-in slips at status 'E' are read. The scheme-definition row may belong
                // to either the remote branch or the slip's own branch.
                strQry  ="SELECT DISTINCT a.MODULE, b.description, b.ProductType, a.scheme, a.accountno, a.PayInSlipAmount, c.name, "
                        +"A.REMOTEBRANCH FROM owpayinslips a, moduleTypes b,  schemedefinitions c WHERE a.MODULE = b.MODULE  "
                        +"AND a.scheme = c.scheme  AND a.MODULE = c.MODULE AND A.BANK='"+escapeLiteral(strBank)+"' AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"+escapeLiteral(strBranch)+"' AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH ) AND OwClngStatus= 'E' AND batchno="+lBatchNo+" "
                        +"AND ScheduleNo="+lngScheduleNo+" AND ClearingType = '"+escapeLiteral(strClearingType)+"'";
                rsPayInWork=dc.getRowSet(strQry);
                rsPayInWork.beforeFirst();
                if(rsPayInWork.next()==true)
                    bPayinSlips=true;
                if(bPayinSlips==true)
                {

                    rsPayInWork.beforeFirst();
                    String strRemoteBranch="";
                    while(rsPayInWork.next())
                    {
                        rsPayInSlips=null;
                        String strChecking=rsPayInWork.getString("ProductType");
                        // ProductType "OT" accounts are looked up in generalledger and have no
                        // balance columns, so their balance fields are set to zero below. All
                        // other product types read balances from accountmaster.
                        if(strChecking.equalsIgnoreCase("OT"))
                        {
                            // The row is matched again by account, module, scheme and amount. The
                            // amount is written with Java's double-to-string form, e.g. 1500.0, so
                            // it must compare equal in SQL.
                            strQry  =   "SELECT DISTINCT a.MODULE, b.description, a.scheme, c.name, a.accountno, d.DESCRIPTION,"
                                        +" a.PayInSlipAmount,a.REMOTEBRANCH FROM owpayinslips a, moduleTypes b,  schemedefinitions c, generalledger d WHERE a.MODULE = b.MODULE  AND a.scheme"
                                        +" = c.scheme  AND a.MODULE = c.MODULE AND a.scheme = d.scheme AND a.MODULE = d.MODULE  "
                                        +"AND a.accountno = d.accountno AND A.BANK='"+escapeLiteral(strBank)+"' AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"+escapeLiteral(strBranch)+"' AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH ) AND A.BRANCH=C.BRANCH AND "
                                        +"OwClngStatus= 'E' AND batchno="+lBatchNo+" AND ScheduleNo="+lngScheduleNo+" "
                                        +"AND ClearingType = '"+escapeLiteral(strClearingType)+"' AND a.accountno='"+escapeLiteral(rsPayInWork.getString("accountno"))+"' AND a.MODULE='"+escapeLiteral(rsPayInWork.getString("MODULE"))+"'"
                                        +" AND a.scheme='"+escapeLiteral(rsPayInWork.getString("scheme"))+"' and a.PayInSlipAmount="+rsPayInWork.getDouble("PayInSlipAmount") +"";
                            rsPayInSlips                    =dc.getRowSet(strQry);
                            boolean bCTransPayInSlips = false;
                            rsPayInSlips.beforeFirst();
                            if(rsPayInSlips.next() == false)
                            {
                                // strMsg holds the result of the last work row only. A later slip
                                // that is found clears a message set by an earlier one.
                                strMsg="Pay in Slip not available for batch no - "+lBatchNo;
                            }
                            else
                            {
                                 bCTransPayInSlips          =   true;
                                 strMsg="";
                            }

                            rsPayInSlips.beforeFirst();
                            if(bCTransPayInSlips==true)
                            {
                                 rsPayInSlips.beforeFirst();
                                while(rsPayInSlips.next() == true)
                                {
                                    int iInSlips = 1;
                                    // Rows whose module differs (case-insensitive) from the work
                                    // row are skipped and do not add to dblPaySlipAmount.
                                    if(rsPayInSlips.getString("Module").equalsIgnoreCase(rsPayInWork.getString("Module"))==true)
                                    {
                                    String  strModule           =   rsPayInSlips.getString(iInSlips++);
                                    String  strModTypDesc       =   rsPayInSlips.getString(iInSlips++);
                                    String  strScheme           =   rsPayInSlips.getString(iInSlips++);
                                    String  strSchName          =   rsPayInSlips.getString(iInSlips++);
                                    String  strAccountNo        =   rsPayInSlips.getString(iInSlips++);
                                    String  strName             =   rsPayInSlips.getString(iInSlips++);
                                    double dblPaySlipAmount1    =   rsPayInSlips.getDouble(iInSlips++);
                                    // In this query the eighth column is REMOTEBRANCH and the
                                    // amount is the seventh, which differs from the outer query's
                                    // order.
                                    strRemoteBranch                =   rsPayInSlips.getString(iInSlips);

                                    double dblLclLdgrBal        =   0;
                                    double dblLklAvailBal       =   0 ;
                                    double dblLclFloat          =   0 ;
                                    double dblTotalFloat        =   0 ;
                                    double dblDrwngPwr          =   0;
                                    double dblLimit             =   0 ;
                                    double dblShadowCredit      =   0;
                                    double dblShadowDebit       =   0;
                                    Hashtable hInstPayinSlips   = new    Hashtable();
                                    hInstPayinSlips.put("strModule",            strModule);
                                    hInstPayinSlips.put("strModTypDesc",        strModTypDesc );
                                    hInstPayinSlips.put("strScheme",            strScheme);
                                    hInstPayinSlips.put("strSchName",           strSchName );
                                    hInstPayinSlips.put("strAccountNo",         strAccountNo);
                                    hInstPayinSlips.put("strName",              strName);
                                    hInstPayinSlips.put("dblPaySlipAmt",    new Double(dblPaySlipAmount1)     );
                                    hInstPayinSlips.put("dblLclLdgrBal",    new Double(dblLclLdgrBal)         );
                                    hInstPayinSlips.put("dblLklAvailBal",   new Double(dblLklAvailBal)        );
                                    hInstPayinSlips.put("dblLclFloat",      new Double(dblLclFloat)       );
                                    hInstPayinSlips.put("dblTotalFloat",    new Double(dblTotalFloat)         );
                                    hInstPayinSlips.put("dblDrwngPwr",      new Double(dblDrwngPwr)           );
                                    hInstPayinSlips.put("dblLimit",         new Double(dblLimit)              );
                                    hInstPayinSlips.put("dblShadowCredit",  new Double(dblShadowCredit)       );
                                    hInstPayinSlips.put("dblShadowDebit",   new Double(dblShadowDebit)        );
                                    hInstPayinSlips.put("strRemoteBranch",  strRemoteBranch        );
                                    dblPaySlipAmount                                          +=dblPaySlipAmount1        ;
                                    alOWPayInSlips.add(hInstPayinSlips);
                                  }
                              }
                            }
                        }
                        else
                        {
                            // The select list has 16 columns. The reads below depend on this exact
                            // order, with balances in columns 8 to 15 and REMOTEBRANCH in 16.
                            strQry = "select DISTINCT a.module, b.description, a.scheme, c.name, a.accountno, d.NAMELONG, "
                                     +"a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  d.localfloat, d.totalfloat, d.drawingpower, "
                                     +"d.LIMITSANCTIONED, d.SHADOWBALCREDIT, d.SHADOWBALDEBIT,a.REMOTEBRANCH  " 
                                         +" from owpayinslips a, moduleTypes b,  schemedefinitions c, accountmaster d where a.module = b.module  "
                                         +"and a.scheme = c.scheme  and a.module = c.module and a.scheme = d.scheme and a.module = d.module  and a.accountno = d.accountno "
                                         +"AND A.BANK='"+escapeLiteral(strBank)+"' AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"+escapeLiteral(strBranch)+"' AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH )"
                                     +"AND A.BRANCH=C.BRANCH and OwClngStatus= 'E' and batchno="+lBatchNo+" and ScheduleNo="+lngScheduleNo+" and ClearingType = '"+escapeLiteral(strClearingType)+"' AND "
                                     +"a.accountno='"+escapeLiteral(rsPayInWork.getString("accountno"))+"' AND a.MODULE='"+escapeLiteral(rsPayInWork.getString("MODULE"))+"'"
                                     +" AND a.scheme='"+escapeLiteral(rsPayInWork.getString("scheme"))+"' and a.PayInSlipAmount="+rsPayInWork.getDouble("PayInSlipAmount") +"";
                            rsPayInSlips                      =   dc.getRowSet(strQry);
                            boolean bTransPayInSlips    =   false;
                            rsPayInSlips.beforeFirst();
                            if(rsPayInSlips.next() == false)
                            {
                                strMsg="Pay in Slip not available for batch no - "+lBatchNo;
                            }
                            else
                            {
                                bTransPayInSlips        =   true;
                                strMsg="";
                            }

                                rsPayInSlips.beforeFirst();

                            if(bTransPayInSlips==true)
                            {
                                rsPayInSlips.beforeFirst();
                                while(rsPayInSlips.next() == true)
                                {
                                    int iInSlips = 1;

                                    String  strModule           =   rsPayInSlips.getString(iInSlips++);
                                    String  strModTypDesc       =   rsPayInSlips.getString(iInSlips++);
                                    String  strScheme           =   rsPayInSlips.getString(iInSlips++);
                                    String  strSchName          =   rsPayInSlips.getString(iInSlips++);
                                    String  strAccountNo        =   rsPayInSlips.getString(iInSlips++);
                                    String  strName             =   rsPayInSlips.getString(iInSlips++);
                                    double dblPaySlipAmount1    =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblLclLdgrBal        =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblLklAvailBal       =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblLclFloat          =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblTotalFloat        =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblDrwngPwr          =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblLimit             =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblShadowCredit      =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblShadowDebit       =   rsPayInSlips.getDouble(iInSlips++);
                                    strRemoteBranch                =   rsPayInSlips.getString(iInSlips++);

                                    Hashtable hInstPayinSlips=new    Hashtable();

                                    hInstPayinSlips.put("strModule",            strModule);
                                    hInstPayinSlips.put("strModTypDesc",        strModTypDesc     );
                                    hInstPayinSlips.put("strScheme",            strScheme);
                                    hInstPayinSlips.put("strSchName",           strSchName);
                                    hInstPayinSlips.put("strAccountNo",         strAccountNo);
                                    hInstPayinSlips.put("strName",              strName);
                                    hInstPayinSlips.put("dblPaySlipAmt",        new Double(dblPaySlipAmount1));
                                    hInstPayinSlips.put("dblLclLdgrBal",        new Double(dblLclLdgrBal));
                                    hInstPayinSlips.put("dblLklAvailBal",       new Double(dblLklAvailBal));
                                    hInstPayinSlips.put("dblLclFloat",          new Double(dblLclFloat));
                                    hInstPayinSlips.put("dblTotalFloat",        new Double(dblTotalFloat));
                                    hInstPayinSlips.put("dblDrwngPwr",          new Double(dblDrwngPwr));
                                    hInstPayinSlips.put("dblLimit",             new Double(dblLimit));
                                    hInstPayinSlips.put("dblShadowCredit",      new Double(dblShadowCredit));
                                    hInstPayinSlips.put("dblShadowDebit",       new Double(dblShadowDebit));
                                    hInstPayinSlips.put("strRemoteBranch",      strRemoteBranch);

                                    dblPaySlipAmount                  +=dblPaySlipAmount1;
                                    alOWPayInSlips.add(hInstPayinSlips);
                                }
                            }
                       }
              
                    }
                    strRemoteBranch=null;
                }
                            // When no pay-in slips are at status 'E', the slip list stays empty,
                            // the message stays "" and the pay-in slip total is 0.
                            alOWBatch.add(alOWInstruments);
                            alOWBatch.add(alOWPayInSlips);
                            alOWBatch.add(strMsg);
                            alOWBatch.add(new Double(dblInstrAmt));
                            alOWBatch.add(new Double(dblPaySlipAmount));
            }
         catch(Exception e)
         {
            // Rewrapping keeps only the message, so callers see a plain Exception even when an
            // EJBException was thrown above.
            throw new Exception(e.getMessage());
         }
         
         finally
         {
             home=null;
             dc=null;
          }
         return alOWBatch;
    }



	public ArrayList getClearingSrNoInfoForAuth(String strClearingType, long lonScheduleNo, String strBank, String strBranch, long lonBatchNo) throws Exception 
	{
		ArrayList Rcrd1 = new ArrayList();
		String msgOnPayinslipExist="";
				
				
		DataCtlr tDmSQL=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rsTemp = null;
		RowSet rs=null;
		try {
			String strQ1 = "";
			strQ1 = "select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus, a.CLEARINGSRLNO "
				+ " from OWInstruments a, bankmaster b, branchmaster c where scheduleno =" 
				+lonScheduleNo + " and clearingtype= ? and batchno="+lonBatchNo+" and a.instrumentbranch = c.branch and a.instrumentbank = b.bank and c.bank = b.bank and a.bank=? and a.branch=? ";  

			System.out.println("strQ1\t:\t"+strQ1);

			rsTemp = tDmSQL.getRowSet(strQ1, Utils.convertToArrayList(new Object[] {strClearingType, strBank, strBranch}));
			ArrayList alstParams = Utils.convertToArrayList(new Object[] {strBank, strBranch, strClearingType});
			
			rsTemp.beforeFirst();
			if(rsTemp.next())
			{
				//Attach with Payinslip Module,SchemeNumber,AccountNumber and Amount Details..
				rsTemp.beforeFirst();
				ArrayList Rcrd3 = new ArrayList();//InstrDetails..
				ArrayList Rcrd4 = new ArrayList();//moduleDetails..
				double lonAmount1=0;
				double amount=0;
				while(rsTemp.next())
				{
					lonBatchNo=rsTemp.getLong(1);
					amount=rsTemp.getDouble(11);
					String strowclngstatus=rsTemp.getString(12).toString();
					if(strowclngstatus.equalsIgnoreCase("A")){
						throw new EJBException("This Batch is Already Authorised,You can not Modifiy");
					}
					
					lonAmount1 = lonAmount1+amount;
					
				}
				System.out.println("********Total Instrument Amount : "+lonAmount1);
			
				rsTemp.beforeFirst();
				
				Rcrd3.add(rsTemp);
				
				
				strQ1 = "SELECT DISTINCT a.MODULE, b.description, b.ProductType, a.scheme, c.name, a.accountno, a.PayInSlipAmount,A.REMOTEBRANCH FROM owpayinslips a, moduleTypes b,  schemedefinitions c WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE AND A.BANK=? AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch=? AND (A.REMOTEBRANCH=C.BRANCH  OR A.BRANCH=C.BRANCH  )AND OwClngStatus= 'E' AND batchno="+lonBatchNo+" AND ScheduleNo=" + lonScheduleNo + " AND ClearingType = ?";
			
				RowSet rsModule=tDmSQL.getRowSet(strQ1, alstParams);

				boolean anyValue=false;
				rsModule.beforeFirst();
				while(rsModule.next()){
					anyValue=true;
				}

				String Pmessage="";
				double Polamt=0;
				rsModule.beforeFirst();
				
				if(anyValue)
				{
					rsModule.beforeFirst();
				while(rsModule.next()){
					RowSet rsPayin = null;
					
					if(rsModule.getString("ProductType").equalsIgnoreCase("OT")){
						System.out.println(" if(rsModule.getString(ProductType).equalsIgnoreCase(OT)) ");
						
						strQ1 = "SELECT DISTINCT a.MODULE, b.description, a.scheme, c.name, a.accountno, d.DESCRIPTION, a.PayInSlipAmount,a.REMOTEBRANCH,b.producttype,c.CashReceiptAllowed,a.accountisn   FROM owpayinslips a, moduleTypes b,  schemedefinitions c, generalledger d WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE AND a.scheme = d.scheme AND a.MODULE = d.MODULE  AND a.accountno = d.accountno AND A.BANK=? AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch=? AND (A.REMOTEBRANCH=D.BRANCH  OR A.BRANCH=D.BRANCH) AND A.BRANCH=C.BRANCH AND OwClngStatus= 'E' AND batchno="+lonBatchNo+" AND ScheduleNo=" + lonScheduleNo + " AND ClearingType = ? AND a.accountno='"+rsModule.getString("accountno")+"' AND a.MODULE='"+rsModule.getString("MODULE")+"' AND a.scheme='"+rsModule.getString("scheme")+"' and a.PayInSlipAmount="+rsModule.getDouble("PayInSlipAmount");
						
						rs = tDmSQL.getRowSet(strQ1, alstParams);
						rs.beforeFirst();
						
						boolean payinslipexist = false;
						if(rs.next()){
							payinslipexist = true;
							msgOnPayinslipExist ="";
						}else{
							msgOnPayinslipExist = "Pay in Slip not available for batch no - "+lonBatchNo;
						}
						
						if(payinslipexist){
							rs.beforeFirst();
						while (rs.next()) 
						{
							if( (rs.getString("Module")).equalsIgnoreCase(rsModule.getString("Module")) ) 
							{
							double lonAmount=rs.getDouble(7);
							Polamt=Polamt+lonAmount;
							}
						}

							Rcrd4.add(rs);
							}
					}else{
						
						strQ1 = "select DISTINCT a.module, b.description, a.scheme, c.name, a.accountno, d.NAMELONG, a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  d.localfloat, d.totalfloat, d.drawingpower, d.LIMITSANCTIONED, d.SHADOWBALCREDIT, d.SHADOWBALDEBIT,a.REMOTEBRANCH,b.producttype,c.CashReceiptAllowed,a.accountisn,d.Opendate   from owpayinslips a, moduleTypes b,  schemedefinitions c, accountmaster d where a.module = b.module  and a.scheme = c.scheme  and a.module = c.module and a.scheme = d.scheme and a.module = d.module  and a.accountno = d.accountno AND A.BANK=? AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch=? AND (A.REMOTEBRANCH=D.BRANCH OR A.BRANCH=D.BRANCH )AND A.BRANCH=C.BRANCH and OwClngStatus= 'E' and batchno="+lonBatchNo+" and ScheduleNo=" + lonScheduleNo + " and ClearingType = ? AND a.accountno='"+rsModule.getString("accountno")+"' AND a.MODULE='"+rsModule.getString("MODULE")+"' AND a.scheme='"+rsModule.getString("scheme")+"' and a.PayInSlipAmount="+rsModule.getDouble("PayInSlipAmount");
						
						rs = tDmSQL.getRowSet(strQ1, alstParams);
						
						boolean payinslipexist = false;
						rs.beforeFirst();
						if(rs.next()){
							payinslipexist = true;
							msgOnPayinslipExist ="";
						}else{
							msgOnPayinslipExist = "Pay in Slip not available for batch no - "+lonBatchNo;
						}
						
						rs.beforeFirst();
						
						if(payinslipexist){
							rs.beforeFirst();
						while (rs.next()) 
						{
							double lonAmount=rs.getDouble(7);
							Polamt=Polamt+lonAmount;
						}

						rs.beforeFirst();
							Rcrd4.add(rs);
						}
					}
				}// end of while loop
			}//if(anyValue)
				Rcrd1.add(Rcrd3);
				Rcrd1.add(Rcrd4);
				Rcrd1.add(msgOnPayinslipExist);
				Rcrd1.add(new Double(lonAmount1));
				Rcrd1.add(new Double(Polamt));
				
			}
			else
			{
				throw new EJBException("Invalid Batch Number: " + lonBatchNo);
			}
		}
		catch (Exception e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			rs = null;
			rsTemp = null;
			
		}
		return Rcrd1;
	}
/**
* Collects the entered instruments and pay in slips of a schedule.
*
* @return ArrayList of the instrument rows, the pay in slip rows, a message,
* the instrument total and the pay in slip total.
*/
	public ArrayList getClearingSrNoInfo(String strClearingType, long lonScheduleNo, String strBank, String strBranch) throws Exception 
	{
		DataCtlr tDmSQL=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ArrayList Rcrd1 = new ArrayList();
		String msgOnPayinslipExist="";
		long lonBatchNo=0;	
		RowSet rsTemp = null;
		RowSet rs=null;
		
		try {
			String strQ1="";
			String temp = "";
			strQ1 = "select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus, a.CLEARINGSRLNO,a.Series, a.IBCSERIALNO, a.TRANSCODE"
				+ " from OWInstruments a, bankmaster b, branchmaster c where " +
				"scheduleno =" +lonScheduleNo + " " +
				"and clearingtype= ? and a.instrumentbranch = c.branch and " +
				"a.instrumentbank = b.bank and c.bank = b.bank and a.bank=? and " +
				"a.branch=? " +
					"and a.OWCLNGSTATUS = 'E' ORDER BY a.batchno,a.CLEARINGSRLNO";  
			
			rsTemp = tDmSQL.getRowSet(strQ1, Utils.convertToArrayList(new Object[] {strClearingType, strBank, strBranch}));
			ArrayList alstParams = Utils.convertToArrayList(new Object[] {strBank, strBranch, strClearingType});
			
			rsTemp.beforeFirst();
			if(rsTemp.next())
			{
				//Attach with Payinslip Module,SchemeNumber,AccountNumber and Amount Details..
				rsTemp.beforeFirst();
				ArrayList Rcrd3 = new ArrayList();//InstrDetails..
				ArrayList Rcrd4 = new ArrayList();//moduleDetails..
				double lonAmount1=0;
				double amount=0;
				int cnt = 0;
				while(rsTemp.next())
				{
					cnt++;
					lonBatchNo=rsTemp.getLong(1);
					amount=rsTemp.getDouble(11);
					String strowclngstatus=rsTemp.getString(12).toString();
					
					if(strowclngstatus.equalsIgnoreCase("A"))
						throw new EJBException("This Batch is Already Authorised. ");
					
					lonAmount1 = lonAmount1+amount;
				}
				
				rsTemp.beforeFirst();
				
				Rcrd3.add(rsTemp);
				
				String strQ2 = "SELECT DISTINCT a.MODULE, b.description, b.ProductType, a.scheme, a.accountno, a.PayInSlipAmount,A.REMOTEBRANCH,a.BATCHNO " +
						"FROM owpayinslips a, moduleTypes b,  schemedefinitions c WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE AND A.BANK=? " +
						"AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch=? " +
							"AND (A.REMOTEBRANCH=C.BRANCH  or  A.BRANCH=C.BRANCH)AND " +
							"OwClngStatus= 'E' AND ScheduleNo=" + lonScheduleNo + " " +
							"AND ClearingType = ? ORDER BY a.BATCHNO";
				
				System.out.println("\n****Module Data : "+strQ2);
				RowSet rsModule=tDmSQL.getRowSet(strQ2, alstParams);

				boolean anyValue=false;
				while(rsModule.next()){
					anyValue=true;
				}
				
				String Pmessage="";
				double Polamt=0;
				rsModule.beforeFirst();
				RowSet rsPayin=null;
				int newcount=0;
				if(anyValue)
				{
					boolean payinslipexist = false;
					rsModule.beforeFirst();
				while(rsModule.next())
				{
					newcount++;
					
					rs=null;
					rsPayin=null;					
							
					if(rsModule.getString("ProductType").equalsIgnoreCase("OT")){
						
							strQ2 = "SELECT DISTINCT a.MODULE, b.description, a.scheme, c.name, a.accountno, d.DESCRIPTION,a.PayInSlipAmount,a.REMOTEBRANCH,d.OPENINGBALANCE,c.CashReceiptAllowed,a.accountisn,b.producttype,a.BATCHNO,a.Masbank,a.Masbranch  " +
							"FROM owpayinslips a, moduleTypes b,  schemedefinitions c, generalledger d " +
							"WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE AND a.scheme = d.scheme " +
							"AND a.MODULE = d.MODULE  AND a.accountno = d.accountno AND A.BANK=? " +
							"AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch=? AND " +
							"A.BRANCH=D.BRANCH AND " +
							"A.BRANCH=C.BRANCH AND OwClngStatus= 'E' " +
							"AND ScheduleNo=" + lonScheduleNo + " AND ClearingType = ? " +
							"AND a.accountno='"+rsModule.getString("accountno")+"' AND a.MODULE='"+rsModule.getString("MODULE")+"' " +
								"AND a.scheme='"+rsModule.getString("scheme")+"'" +
								" and a.PayInSlipAmount="+rsModule.getDouble("PayInSlipAmount")+
								" and a.batchno='"+rsModule.getLong("BatchNo")+"'";
						
						rs = tDmSQL.getRowSet(strQ2, alstParams);
						
						payinslipexist = false;						
						rs.beforeFirst();
						if(rs.next()){
							payinslipexist = true;
							msgOnPayinslipExist ="";
						}else{
							msgOnPayinslipExist = "Pay in Slip not available for batch no - "+lonBatchNo;
						}
						
						rs.beforeFirst();
						
						if(payinslipexist)
						{
							rs.beforeFirst();
							while (rs.next()) 
							{
								if( (rs.getString("Module")).equalsIgnoreCase(rsModule.getString("Module")) ) 
								{
									double lonAmount=rs.getDouble(7);
									temp = rs.getString(8);
									Polamt=Polamt+lonAmount;
								}
							}
							rs.beforeFirst();
							Rcrd4.add(rs);
						}//end of if(payinslipexist)
					}
					else{
						
						strQ1 = "select DISTINCT a.module, b.description, a.scheme, c.name, a.accountno, d.NAMELONG," +
								"a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  d.localfloat, d.totalfloat, d.drawingpower, d.LIMITSANCTIONED, d.SHADOWBALCREDIT, d.SHADOWBALDEBIT,a.REMOTEBRANCH,c.CashReceiptAllowed,d.Localledgerbalance,b.producttype,a.accountisn,d.Opendate,a.BATCHNO,a.Masbank,a.Masbranch     from owpayinslips a, moduleTypes b,  schemedefinitions c, accountmaster d where a.module = b.module  and a.scheme = c.scheme  and a.module = c.module and a.scheme = d.scheme and a.module = d.module  and a.accountno = d.accountno AND A.BANK=? AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch=? AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH )AND A.BRANCH=C.BRANCH and OwClngStatus= 'E' and ScheduleNo=" + lonScheduleNo + " and ClearingType = ? AND a.accountno='"+rsModule.getString("accountno")+"' AND a.MODULE='"+rsModule.getString("MODULE")+"' AND a.scheme='"+rsModule.getString("scheme")+"' and a.PayInSlipAmount="+rsModule.getDouble("PayInSlipAmount")+" order by a.BATCHNO";
						
						rs = tDmSQL.getRowSet(strQ1, alstParams);
						rs.beforeFirst();
						payinslipexist = false;
						rs.beforeFirst();
						if(rs.next()){
							payinslipexist = true;
							msgOnPayinslipExist ="";
						}else{
							msgOnPayinslipExist = "Pay in Slip not available for batch no - "+lonBatchNo;
						}
						
						if(payinslipexist)
						{
							strQ1 = "select DISTINCT a.PayInSlipAmount" +
							" from owpayinslips a, moduleTypes b,  schemedefinitions c," +
							" accountmaster d where a.module = b.module  and a.scheme = c.scheme  and a.module = c.module " +
							"and " +
							"a.scheme = d.scheme and a.module = d.module  and a.accountno = d.accountno AND " +
							"A.BANK=? AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch=? " +
							"AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH )AND " +
									"A.BRANCH=C.BRANCH and OwClngStatus= 'E' and ScheduleNo=" + lonScheduleNo + " and ClearingType = ?" +
									" AND a.accountno='"+rsModule.getString("accountno")+"'" +
									" AND a.MODULE='"+rsModule.getString("MODULE")+"' AND a.scheme='"+rsModule.getString("scheme")+"'" +
							" and a.PayInSlipAmount="+rsModule.getDouble("PayInSlipAmount")+
							" and a.batchno='"+rsModule.getLong("BatchNo")+"'";

							rsPayin = tDmSQL.getRowSet(strQ1, alstParams);
							rsPayin.beforeFirst();
							if(rsPayin.next()){
								rsPayin.beforeFirst();
								while (rsPayin.next()) 
								{
									double lonAmount=rsPayin.getDouble(1);
									Polamt=Polamt+lonAmount;
								}
								rs.beforeFirst();	
								Rcrd4.add(rs);
							}
							
						}//payinslipexist
					}//end of else other than OT
				}// end of while loop
				System.out.println(" 15124 :    newcount="+newcount);
			}
				Rcrd1.add(Rcrd3);//1. instrument details
				Rcrd1.add(Rcrd4);//2. pay in slip details
				Rcrd1.add(msgOnPayinslipExist);//3. string msg
				Rcrd1.add(new Double(lonAmount1));//4. instrument amount
				Rcrd1.add(new Double(Polamt));//5. pay in slip amount
				
			}
			else
			{
				throw new EJBException("Invalid schedule Number: " + lonScheduleNo);
			}
		}
		catch (Exception e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			rs = null;
			rsTemp = null;
		}
		return Rcrd1;
	}

	public boolean getInstrPayAccNo(String strBankCode, String strBranchCode, String strClearingType, Date dateSchedule, long lonScheduleNo, long lonBatchNo, long lonAccountIsn) throws Exception
	{
		DHash dm = new DHash();	
		DataCtlr tDmSQL=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ArrayList varArray = null;
		RowSet rs = null;
		boolean payacc = false;
		String strQ1 = "select * from OWPAYINSLIPS where BANK=? AND BRANCH=? AND CLEARINGTYPE=? AND SCHEDULENO="+lonScheduleNo+" AND BATCHNO="+lonBatchNo+" AND SCHEDULEDATE='"+dateFormat.format(dateSchedule)+"' and ACCOUNTISN ="+lonAccountIsn;

	
		int rc = 0;	
		int i = 0;
		try
		{  
			rs = tDmSQL.getRowSet(strQ1, Utils.convertToArrayList(new Object[] {strBankCode, strBranchCode, strClearingType}));
			rs.beforeFirst();
	        	if(rs.next())
	        	{
	        		rs.beforeFirst();
			}
			else
			{
				throw new Exception();
			}	
		}
		catch(Exception e)
		{
			payacc = true;
		}
		finally
		{
			rs = null;
		}
		return payacc;
	}

	public int chkPayAccount(String strBankCode, String strBranchCode, String strClearingType, Date dateSchedule, long lonScheduleNo, long lonBatchNo, long lonAccountIsn, String remotebranch) throws Exception
	{
		DataCtlr tDmSQL=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		int payaccno = 0;
		boolean rl = false;
		String strQ1 = "select * from OWPAYINSLIPS where BANK=? AND REMOTEBRANCH=? AND CLEARINGTYPE=? AND SCHEDULENO="+lonScheduleNo+" AND BATCHNO="+lonBatchNo+" AND SCHEDULEDATE='"+dateFormat.format(dateSchedule)+"' and ACCOUNTISN ="+lonAccountIsn;
	
		try
		{  
			rs = tDmSQL.getRowSet(strQ1, Utils.convertToArrayList(new Object[] {strBankCode, remotebranch, strClearingType}));
			rs.beforeFirst();
	        	if(rs.next())
	        	{
	        		rl = true;
	        		rs.beforeFirst();
			}
			else
			{
				throw new Exception();
			}	
		}
		catch(Exception e)
		{
			rl = false;
		}
		if(rl)
		{
			rs.beforeFirst();
			while(rs.next())
				payaccno = payaccno + 1;
		}
		return payaccno;
	}

/*
 * Session bean that reads outward clearing schedules, batches and instruments, and calls the
 * posting and regularisation procedures. Each method gets a new DataCtlr from EJBHomeCache.
 */

    public RowSet getBatchNoForModify(DHash input) throws Exception {
        DataCtlr dctl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String strBanksCode = input.getString("strBank");
        String strBranch = input.getString("strBranch");
        String strClearingType = input.getString("strClearingType");
        long lngScheduleNo = input.getLong("lngScheduleNo");
        String strSchDate = input.getString("strSchDate");
        // UNION gathers batch numbers in status 'E' from both instruments and pay-in slips, and it
        // also drops a batch number that appears in both tables.
        String str2 = "SELECT DISTINCT(BatchNo) FROM OwInstruments "
                + " WHERE ClearingType='"
                + sqlLiteral(strClearingType) + "' AND "
                + "Bank='" + sqlLiteral(strBanksCode) + "' AND "
                + "Branch='" + sqlLiteral(strBranch) + "' AND "
                + "ScheduleNo=" + (lngScheduleNo) + " AND OWCLNGSTATUS='E' "
                + " union "
                + "  SELECT DISTINCT(BatchNo) FROM OWPAYINSLIPS "
                + " WHERE ClearingType='" + sqlLiteral(strClearingType)
                + "' AND " + "Bank='" + sqlLiteral(strBanksCode) + "' AND "
                + "Branch='" + sqlLiteral(strBranch) + "' AND "
                + "ScheduleNo=" + (lngScheduleNo) + " AND OWCLNGSTATUS='E'";

        RowSet rst = dctl.getRowSet(str2);
        boolean blnFlag = false;
        int i = 0;
        try {
            rst.beforeFirst();
            if (rst.next()) {
                blnFlag = true;
            } else {
                throw new Exception();
            }
        } catch (Exception exx) {
            // An empty result and any cursor failure both end up as this message naming the
            // clearing type.
            throw new EJBException("\n No Batch details for Clearing type : " + strClearingType);
        } finally {
            dctl = null;
        }
        // The cursor is rewound so callers start before the first batch.
        rst.beforeFirst();
        return rst;
    }

    public RowSet listScheduleNosDetails(String strBnksCode, String strBrnCode) throws Exception {
        DataCtlr dctl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rst = null;
        // Only schedules with status 'C' are listed. No rows gives an EJBException with the
        // message "Record not found".
        String str2 = "select scheduleno, scheduledate,ClosingAmount from owschedules where bank='" + sqlLiteral(strBnksCode) + "' and branch='" + sqlLiteral(strBrnCode) + "' and schedulestatus='C'";
        try {
            rst = dctl.getRowSet(str2);
            if (!rst.next()) {
                throw new Exception("Record not found");
            }
            rst.beforeFirst();
        } catch (Exception a) {
            throw new EJBException(a.getMessage());
        } finally {
            dctl = null;
            str2 = null;
        }
        return rst;
    }

    public RowSet outWardClearingScheduleNoDetails(String p_strBnksCode, String p_strBrnCode, long p_lngScheduleNo) throws Exception {
        DataCtlr dctl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rst = null;
        RowSet rst1 = null;
        String strQ = "select schedulestatus from owschedules where bank='" + sqlLiteral(p_strBnksCode) + "' and branch='" + sqlLiteral(p_strBrnCode) + "' and scheduleno=" + (p_lngScheduleNo);
        try {
            // This first query only checks that the schedule exists. The instruments are read in a
            // second query.
            rst = dctl.getRowSet(strQ);
            if (!rst.next()) {
                throw new Exception("Record not found");
            }
            rst.beforeFirst();
            rst.next();
            // The join on bank and branch leaves out instruments that have no ClearingBrMaster
            // row.
            strQ = "select a.InstrumentBank,a.InstrumentBranch,a.ScheduleDate,"
                    + "\ta.InstrumentNo,a.InstrumentAmount,b.MICRcityCode  from"
                    + "\tOwInstruments a,ClearingBrMaster b where a.bank='" + sqlLiteral(p_strBnksCode) + "' and a.branch='" + sqlLiteral(p_strBrnCode) + "' and a.scheduleno=" + (p_lngScheduleNo) + " and a.bank = b.bank and a.branch = b.branch";
            rst1 = dctl.getRowSet(strQ);
            if (!rst1.next()) {
                throw new Exception("Record not found in Instruments");
            }
            // The result is rewound so the caller starts before the first instrument.
            rst1.beforeFirst();
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            rst = null;
            dctl = null;
        }
        return rst1;
    }

    public RowSet getClearingTypeCodes(String strBnkCodes, String strBrnCode, String strClgType) throws Exception {
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rssClearingTypeCodes = dm.getRowSet("Select * from ClearingTypeCodes"
                + " where  bank='" + sqlLiteral(strBnkCodes) + "' and"
                + " branch='" + sqlLiteral(strBrnCode) + "' and"
                + " ClearingType='" + sqlLiteral(strClgType) + "'");
        rssClearingTypeCodes.beforeFirst();
        // The cursor is left on the first row when this returns, not before it, so callers read
        // the current row before advancing.
        if (!rssClearingTypeCodes.next()) {
            throw new EJBException("Clearing Type Codes Not Found For Bank -  " + strBnkCodes
                    + " And Branch - " + strBrnCode);
        }
        dm = null;
        return rssClearingTypeCodes;
    }

    public RowSet getOwSchedules(String strBnkCode, String strBrnCode, String strClgType, String strSchStat) throws Exception {
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rst = dm.getRowSet("select scheduleno, scheduledate, "
                + " lastbatchno, clearingsrlno from owschedules"
                + " where clearingtype = '" + sqlLiteral(strClgType) + "'"
                + " and bank='" + sqlLiteral(strBnkCode) + "'"
                + " and branch='" + sqlLiteral(strBrnCode) + "' and"
                + " schedulestatus='" + sqlLiteral(strSchStat) + "'");
        rst.beforeFirst();
        if (!rst.next()) {
            throw new EJBException("Schedules Not Found "
                    + " For Clearingtype '" + (strClgType) + "' "
                    + " and ScheduleStatus='" + (strSchStat) + "'. ");
        }
        // The cursor is rewound after the emptiness check, unlike getClearingTypeCodes.
        rst.beforeFirst();
        dm = null;
        return rst;
    }

    public RowSet getShceduleCheckDetails(String strBnkCode, String strBrnCode, String strClgType, long lngScNo) throws Exception {
        DataCtlr dm = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        // The inner UNION gives each batch one side at a time: instrument rows carry amount and
        // count with zero pay-in columns, pay-in slip rows the reverse. The outer GROUP BY sums
        // both per batch, so instruments of 100 and 250 against slips totalling 350 give TALLIED,
        // and a batch with instruments only has pay-in sums of 0 and is UNTALLIED unless its
        // instrument total is also 0.
        RowSet rst = dm.getRowSet(
                "SELECT aa.INSTRUMENTBATCHNO"
                + " ,CASE WHEN SUM(INSTRUMENTAMT) = SUM(PAYINSLIPAMT) THEN"
                + " 'TALLIED' ELSE 'UNTALLIED' END"
                + " OWCLNGSTATUS,SUM(aa.INSTRUMENTAMT),SUM(aa.INSTRNO),SUM(aa.PAYINSLIPAMT),SUM(aa.PAYINSLIPNO)"
                + " FROM (SELECT BATCHNO INSTRUMENTBATCHNO , SUM(INSTRUMENTAMOUNT) INSTRUMENTAMT"
                + " ,COUNT(INSTRUMENTNO)INSTRNO,0 PAYINSLIPAMT,0 PAYINSLIPNO FROM OWINSTRUMENTS"
                + " WHERE BANK='" + sqlLiteral(strBnkCode) + "' AND BRANCH='" + sqlLiteral(strBrnCode) + "' AND"
                + " SCHEDULENO=" + (lngScNo) + " AND CLEARINGTYPE='" + sqlLiteral(strClgType) + "'"
                + " GROUP BY BATCHNO UNION SELECT BATCHNO ,0,0,SUM(PAYINSLIPAMOUNT)"
                + " ,COUNT(PAYINSLIPAMOUNT) FROM OWPAYINSLIPS WHERE BANK='" + sqlLiteral(strBnkCode) + "' AND BRANCH='" + sqlLiteral(strBrnCode) + "' AND"
                + " SCHEDULENO=" + (lngScNo) + "" + " AND CLEARINGTYPE ='" + sqlLiteral(strClgType) + "'"
                + " GROUP BY BATCHNO,OWCLNGSTATUS) "
                + "aa GROUP BY INSTRUMENTBATCHNO ORDER BY INSTRUMENTBATCHNO");

        // No beforeFirst follows this check, so the returned cursor already sits on the first
        // batch row and callers must read it before calling next.
        if (!rst.next()) {
            throw new EJBException(" No Schedules present for Bank -  " + strBnkCode
                    + " And Branch - " + strBrnCode);
        }

        dm = null;
        return rst;
    }

    public ArrayList getScheduleInfo(String strBnkCodes, String strBrnCode,
            long lngSchNo, String strClgType) throws Exception {
        System.out.println(" getScheduleInfo " + strBnkCodes + "," + strBrnCode + "," + lngSchNo + "," + strClgType);
        String strQ = null;
        String strTAppliedAmt = "";
        String strTPrincipal = "";
        String strTInterest = "";
        String strTInstrAmt = "";
        RowSet rst = null;
        // Element 0 is the schedule date, and each later element is a RowSet of pay-in accounts
        // added by the loop below.
        ArrayList alstPayAccts = new ArrayList();

        DataCtlr dm = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        ValidatorCtlr vctl = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        try {

            strQ =
                    "select scheduledate, schedulestatus "
                    + " from owschedules where scheduleno = "
                    + lngSchNo
                    + " and bank='" + sqlLiteral(strBnkCodes) + "'"
                    + " and branch='" + sqlLiteral(strBrnCode) + "' "
                    + " and clearingtype = '" + sqlLiteral(strClgType) + "'";
            System.out.println("strQ\t-\t" + strQ);
            rst = dm.getRowSet(strQ);
            String strSchStat = "";
            String strClgTypes = "";
            String strAction = null;
            if (rst.next()) {
                rst.beforeFirst();
                rst.next();
                strSchStat = rst.getString("ScheduleStatus");
                strClgTypes = strClgType;
                strAction = "posting";
                System.out.println("posting strSchStat\t-\t" + strSchStat);
                System.out.println("posting strClgType\t-\t" + strClgTypes);
                // Validates the schedule status for the posting action
                try {
                    // The schedule status must pass the posting check before anything else is
                    // read. A rejection is rethrown with only its message kept.
                    vctl.valScheduleNo(strSchStat, strAction);
                } catch (Exception e) {
                    System.out.println("posting 16192 exep -\t" + e.getMessage());
                    throw new EJBException(e.getMessage());
                }
            } else {
                throw new EJBException("Invalid Schedule No " + lngSchNo);
            }

            // rst still sits on the schedule row read above, because it is replaced only after
            // this line.
            alstPayAccts.add(0, rst.getDate("ScheduleDate"));
            System.out.println("posting alstPayAccts\t-\t" + alstPayAccts);
            strQ = "select a.clearingtype, e.description, a.instrumentdate,"
                    + " a.InstrumentType, d.description, a.instrumentNo,"
                    + " a.instrumentbank, b.bankname, a.instrumentbranch,"
                    + " c.branchname, a.DrawerName, a.PayeeName,"
                    + " a.InstrumentAmount, a.OwClngStatus, a.SCHEDULEDATE,a.bank,"
                    + " b.bankname, a.branch, c.branchname, a.BATCHNO"
                    + " from OWInstruments a, bankmaster b, branchmaster c,"
                    + " instrumenttypes d, clearingtypecodes e"
                    + " where a.InstrumentType= d.InstrumentCode"
                    + " and a.ClearingType= e.clearingtype and"
                    + " a.bank='" + sqlLiteral(strBnkCodes) + "' and a.bank = b.bank and a.branch='" + sqlLiteral(strBrnCode) + "' and a.branch = c.branch and a.branch = e.branch and a.bank = c.bank and a.bank=d.bank and a.bank=e.bank "
                    + " and a.scheduleno =" + lngSchNo
                    + " and a.clearingtype ='" + sqlLiteral(strClgTypes) + "'";

            rst = dm.getRowSet(strQ);
            int k = 0;
            long lngBatchNo;
            RowSet rsx = null;
            RowSet rst1 = null;

            // No instruments for the schedule and clearing type ends the call before any pay-in
            // slip is read.
            if (rst.next()) {
                rst.beforeFirst();
            } else {
                throw new EJBException("Records Not Found in OWInstruments");
            }


            rst.beforeFirst();
            // This loop runs once per instrument row, not once per batch, so a batch holding
            // several instruments queries and adds its pay-in rowset once for each instrument.
            while (rst.next()) {
                // Column 20 is a.BATCHNO, counted by position in the select list above, so adding,
                // removing or reordering columns there changes which value is read as the batch
                // number.
                lngBatchNo = rst.getLong(20);
                System.out.println("posting lngBatchNo-\t" + lngBatchNo);

                strQ = "select M.producttype from  OWPayinslips O ,ModuleTypes M"
                        + " where O.bank='" + sqlLiteral(strBnkCodes) + "' and M.bank=O.bank"
                        + " and M.Module=O.module and O.branch='" + sqlLiteral(strBrnCode) + "'"
                        + " and O.clearingtype='" + sqlLiteral(strClgType) + "' and  scheduleno = "
                        + lngSchNo + " and O.batchno=" + lngBatchNo;

                rst1 = dm.getRowSet(strQ);
                if (!rst1.next()) {
                    throw new EJBException(" No Product Type Defined For The Module. ");
                }
                rst1.beforeFirst();
                rst1.next();

                // The product type is taken from the first matching pay-in slip of the batch. "OT"
                // accounts are matched against GENERALLEDGER, every other type against
                // AccountMaster, which also supplies NoOfUpdates.
                if (rst1.getString("producttype").equals("OT")) {
                    System.out.println("product type ot");
                    strQ = "select DISTINCT O.module, O.scheme, O.accountno, O.accountisn,O.RemoteBranch,M.ProductType"
                            + " from OWPayinslips O ,ModuleTypes M,GENERALLEDGER g "
                            + " where scheduleno = " + lngSchNo
                            + " and O.bank='" + sqlLiteral(strBnkCodes) + "' and O.branch='" + sqlLiteral(strBrnCode) + "'"
                            + " and O.BATCHNO=" + lngBatchNo
                            + " and O.clearingtype='" + sqlLiteral(strClgType) + "'"
                            + " and M.bank=O.bank and M.Module=O.module"
                            + "\tand g.Bank = O.bank  and (g.Branch = O.RemoteBranch or g.Branch = O.Branch ) "
                            + "and g.Module = O.module  and g.Scheme = O.scheme and g.AccountNo = O.accountno";
                    System.out.println("product type ot strQ2 : " + strQ);
                    rsx = dm.getRowSet(strQ);
                    if (rsx.next()) {
                        rsx.beforeFirst();
                    } else {
                        throw new EJBException("Records Not Found in OWPayinslips for Batchno : " + lngBatchNo + " and Clearingtype : " + strClgType);
                    }
                } else {
                    System.out.println("product type ot");
                    strQ = "select DISTINCT O.module, O.scheme, O.accountno, O.accountisn,O.RemoteBranch,M.ProductType ,A.NoOfUpdates"
                            + " from OWPayinslips O ,ModuleTypes M,AccountMaster A "
                            + " where scheduleno = " + lngSchNo
                            + " and O.bank='" + sqlLiteral(strBnkCodes) + "' and O.branch='" + sqlLiteral(strBrnCode) + "'"
                            + " and O.BATCHNO=" + lngBatchNo
                            + " and O.clearingtype='" + sqlLiteral(strClgType) + "'"
                            + " and M.bank=O.bank and M.Module=O.module"
                            + " and A.Bank = O.bank  and (A.Branch = O.RemoteBranch or A.Branch = O.Branch )"
                            + " and A.Module = O.module  and A.Scheme = O.scheme and A.AccountNo = O.accountno";
                    rsx = dm.getRowSet(strQ);
                    if (rsx.next()) {
                        rsx.beforeFirst();
                    } else {
                        throw new EJBException("Records Not Found in OWPayinslips for Batchno : " + lngBatchNo + " and Clearingtype : " + strClgType);
                    }
                }
                alstPayAccts.add(rsx);
                System.out.println("posting alstPayAccts-\t" + alstPayAccts);
            }

        } // Try ends
        catch (SQLException sqle) {
            // SQL errors are rethrown as SQLException carrying only the message, and every other
            // exception becomes an EJBException.
            throw new SQLException(sqle.getMessage());
        } catch (Exception e1) {
            throw new EJBException(e1.getMessage());
        } finally {
            strQ = null;
            strTAppliedAmt = null;
            strTPrincipal = null;
            strTInterest = null;
            strTInstrAmt = null;
            rst = null;
            dm = null;
            vctl = null;

        }
        return alstPayAccts;
    } // End Of getSchedule Info Function

    public Hashtable callDmspPosting(ArrayList p_alstPayinSInstrumentDetail) throws Exception {
        DataCtlr dctl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        int nCommand = 9195;
        // Fixed positions: 0 bank, 1 branch, 2 clearing type as String, 3 schedule number as Long,
        // 4 schedule date as java.sql.Date, 5 posted status as String. A wrong type fails the cast
        // before the procedure is called.
        String strBankCode = (String) p_alstPayinSInstrumentDetail.get(0);
        String strBranchCode = (String) p_alstPayinSInstrumentDetail.get(1);
        String strClearingType = (String) p_alstPayinSInstrumentDetail.get(2);
        long lngScheduleNo = ((Long) p_alstPayinSInstrumentDetail.get(3)).longValue();
        java.sql.Date dtScheduleDate = (java.sql.Date) p_alstPayinSInstrumentDetail.get(4);
        String strPostedStatus = (String) p_alstPayinSInstrumentDetail.get(5);
        SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy");
        String strSchDate = dt.format(dtScheduleDate);
        // A seventh element, when present, must be an Integer and replaces the default command
        // number.
        if (p_alstPayinSInstrumentDetail.size() > 6) {
            nCommand = ((Integer) p_alstPayinSInstrumentDetail.get(6)).intValue();
        }
        Vector vctInputValues = new Vector();
        // Type names and values are read in parallel by position, so both vectors must keep the
        // same order and length.
        vctInputValues.addElement("String");
        vctInputValues.addElement("String");
        vctInputValues.addElement("String");
        vctInputValues.addElement("long");
        vctInputValues.addElement("date");
        vctInputValues.addElement("String");

        Vector vctOutputValues = new Vector();
        vctOutputValues.addElement(strBankCode);
        vctOutputValues.addElement(strBranchCode);
        vctOutputValues.addElement(strClearingType);
        // The schedule number is passed as its decimal string although its type entry is "long".
        vctOutputValues.addElement(String.valueOf(lngScheduleNo));
        vctOutputValues.addElement(dtScheduleDate);
        vctOutputValues.addElement(strPostedStatus);

        Hashtable htbProcOutput = new Hashtable();
        try {
            System.out.println(" calling procedure callProcedure(" + nCommand + " \n " + vctInputValues + " \n " + vctOutputValues);
            htbProcOutput = dctl.callProcedure(nCommand, vctInputValues, vctOutputValues);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            strBankCode = null;
            strBranchCode = null;
            strClearingType = null;
            dtScheduleDate = null;
        }
        return htbProcOutput;
    }

    public Hashtable callDmspRegularise(ArrayList p_alstPayinSInstrumentDetail) throws Exception {
        DataCtlr dctl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        // Positions 0 to 5 follow callDmspPosting, and position 6 must hold the regularisation
        // date, so the list needs at least seven elements.
        String strBankCode = (String) p_alstPayinSInstrumentDetail.get(0);
        String strBranchCode = (String) p_alstPayinSInstrumentDetail.get(1);
        String strClearingType = (String) p_alstPayinSInstrumentDetail.get(2);
        long lngScheduleNo = ((Long) p_alstPayinSInstrumentDetail.get(3)).longValue();
        java.sql.Date dtScheduleDate = (java.sql.Date) p_alstPayinSInstrumentDetail.get(4);
        String strPostedStatus = (String) p_alstPayinSInstrumentDetail.get(5);
        java.sql.Date dtRegularisationDate = (java.sql.Date) p_alstPayinSInstrumentDetail.get(6);
        SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy");
        String strSchDate = dt.format(dtScheduleDate);
        // A null regularisation date fails here, before the procedure call.
        String strRegDate = dt.format(dtRegularisationDate);
        Vector vctInputValues = new Vector();
        vctInputValues.addElement("String");
        vctInputValues.addElement("String");
        vctInputValues.addElement("String");
        vctInputValues.addElement("long");
        vctInputValues.addElement("Date");
        vctInputValues.addElement("String");
        vctInputValues.addElement("Date");
        Vector vctOutputValues = new Vector();
        vctOutputValues.addElement(strBankCode);
        vctOutputValues.addElement(strBranchCode);
        vctOutputValues.addElement(strClearingType);
        vctOutputValues.addElement(String.valueOf(lngScheduleNo));
        vctOutputValues.addElement(dtScheduleDate);
        vctOutputValues.addElement(strPostedStatus);
        vctOutputValues.addElement(dtRegularisationDate);


        Hashtable htbProcOutput = new Hashtable();
        int nCommand = 9196;
        try {
            System.out.println(" calling procedure callProcedure(" + nCommand + " \n " + vctInputValues + " \n " + vctOutputValues);
            htbProcOutput = dctl.callProcedure(nCommand, vctInputValues, vctOutputValues);
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            strBankCode = null;
            strBranchCode = null;
            strClearingType = null;
            dtScheduleDate = null;
        }
        return htbProcOutput;
    }

/*
 * 
 *        Bean implementation class for Enterprise Bean: OutClearCtlr
 * 
 */

	/**
	 * Returns five entries in a fixed order: a list holding the batch instrument rowset, a list of
	 * pay-in slip detail rowsets, the pay-in message, the instrument total, and the pay-in slip
	 * total. Callers read these entries by position.
	 */
	public ArrayList getClearingSrNoInfoForAuth(long lngClrSrNo,
			String strClearingType, long lngScheduleNo, String SSWrk_Bank,
			String SSWrk_Branch, String SSWrk_Operator) throws Exception {
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
				.create();
		ArrayList arrRet = new ArrayList();
		RowSet rsInstrument = null;
		RowSet rsInstrument1 = null;
		RowSet rsPayinslip = null;
		long lngBatchNo = 0;
		double dblTotalInstrumentAmt = 0d;
		String strPayInMsg = "";
		double dblTotalPayInslipAmt = 0d;
		ArrayList rowInstrument1 = new ArrayList();
		ArrayList rowPayinslip1 = new ArrayList();

		try {
			String strQuery = "select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, "
					+ "a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.Drawername, "
					+ "a.Payeename, a.InstrumentAmount, a.owclngstatus, a.OPERATORID from OWInstruments a, "
					+ "bankmaster b, branchmaster c where clearingsrlno = "
					+ lngClrSrNo
					+ " and scheduleno ="
					+ lngScheduleNo
					+ " and clearingtype= '"
					+ sqlText(strClearingType)
					+ "' and a.instrumentbranch = c.branch and a.instrumentbank "
					+ "= b.bank and c.bank = b.bank and a.bank='"
					+ sqlText(SSWrk_Bank)
					+ "' and a.branch='"
					+ sqlText(SSWrk_Branch)
					+ "' and OwClngStatus!='A'";

			rsInstrument = dataCtlr.getRowSet(strQuery);
			rsInstrument.beforeFirst();

			if (!rsInstrument.next()) {
				throw new EJBException(
						" Owinstruments Details Not Found For Clearingsrlno : "
								+ lngClrSrNo + "");
			}

			rsInstrument.beforeFirst();

			// Rejects the whole batch if any unauthorised instrument for this serial number was
			// entered by the requesting operator, so no one can authorise their own entry.
			while (rsInstrument.next()) {
				if (rsInstrument.getString("OPERATORID").equals(
						SSWrk_Operator)) {
					throw new Exception(
							"Authorise user cannot be same as Entry user");
				}
			}

			// The batch number comes from the first matching row only. The query below then loads
			// every instrument in that batch, not just those for this serial number.
			rsInstrument.beforeFirst();
			rsInstrument.next();
			lngBatchNo = rsInstrument.getLong("batchno");
			System.out.println("\n***************Batch Number : " + lngBatchNo);

			// This query has no status filter, unlike the first one. Rows in the batch that are
			// already authorised are therefore read and trigger the rejection below.
			String strToGetInsruments = "select a.batchno, a.instrumenttype, "
					+ "a.instrumentdate, a.instrumentNo, a.instrumentbank, b.bankname, "
					+ "a.instrumentbranch, c.branchname, a.Drawername, a.Payeename, "
					+ "a.InstrumentAmount, a.owclngstatus, a.CLEARINGSRLNO from "
					+ "OWInstruments a, bankmaster b, branchmaster c where scheduleno ="
					+ lngScheduleNo
					+ " and clearingtype= '"
					+ sqlText(strClearingType)
					+ "' and batchno="
					+ lngBatchNo
					+ " and a.instrumentbranch = c.branch and a.instrumentbank = "
					+ "b.bank and c.bank = b.bank and a.bank='"
					+ sqlText(SSWrk_Bank)
					+ "' and a.branch='"
					+ sqlText(SSWrk_Branch) + "' ";

			rsInstrument1 = dataCtlr.getRowSet(strToGetInsruments);

			// The batch must contain instruments
			int iInstrumentsExist = 0;
			rsInstrument1.beforeFirst();

			if (!rsInstrument1.next()) {
				throw new EJBException("Invalid Data Entered : "
						+ strClearingType);
			}

			iInstrumentsExist = 1;
			rsInstrument1.beforeFirst();

			if (iInstrumentsExist == 1) {
				while (rsInstrument1.next()) {
					// Every row shares the batch number used in the WHERE clause, so this
					// assignment leaves the value unchanged.
					lngBatchNo = rsInstrument1.getLong(1);
					double dblInstrAmount = rsInstrument1.getDouble(11);

					if (rsInstrument1.getString(12).equalsIgnoreCase("A")) {
						throw new EJBException(
								"This Batch is Already Authorised,You can not Modifiy");
					}

					dblTotalInstrumentAmt = dblTotalInstrumentAmt
							+ dblInstrAmount;
				}

				// The rowset is stored with its cursor after the last row. Readers must reposition
				// it before reading.
				rowInstrument1.add(rsInstrument1);
			}

			System.out.println("********Total Instrument Amount : "
					+ dblTotalInstrumentAmt);

			// Each distinct pay-in slip in status E for the batch drives one detail query below.
			String strQuery1 = "SELECT DISTINCT a.MODULE, b.description, "
					+ "b.ProductType, a.scheme, c.name, a.accountno, a.PayInSlipAmount "
					+ "FROM owpayinslips a, moduleTypes b,  schemedefinitions c "
					+ "WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE "
					+ "= c.MODULE AND A.BANK='"
					+ sqlText(SSWrk_Bank)
					+ "' "
					+ "AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"
					+ sqlText(SSWrk_Branch)
					+ "' "
					+ "AND (A.REMOTEBRANCH=C.BRANCH OR A.BRANCH=C.BRANCH ) AND OwClngStatus= "
					+ "'E' AND batchno="
					+ lngBatchNo
					+ " AND ScheduleNo="
					+ lngScheduleNo
					+ " "
					+ "AND ClearingType = '" + sqlText(strClearingType) + "'";

			rsPayinslip = dataCtlr.getRowSet(strQuery1);

			int i = 0;
			rsPayinslip.beforeFirst();

			if (rsPayinslip.next()) {
				i = 1;
			}

			rsPayinslip.beforeFirst();

			String strProcessFlg = "";

			if (i == 1) {
				// Getting Data.
				rsPayinslip.beforeFirst();

				while (rsPayinslip.next()) {
					rsInstrument = null;

					// Slips of product type OT are joined to the general ledger. All others are
					// joined to the account master. The amount column is 7 in the first query and
					// 8 in the second, so the getDouble indexes must follow any change to either
					// select list.
					if (rsPayinslip.getString("ProductType")
							.equalsIgnoreCase("OT")) {
						String strQuery2 = "SELECT DISTINCT a.MODULE, b.description, "
								+ "a.scheme, c.name, a.accountno, d.DESCRIPTION, a.PayInSlipAmount,"
								+ "a.REMOTEBRANCH,b.producttype,c.Cashreceiptallowed ,a.Accountisn "
								+ "FROM owpayinslips a, moduleTypes b,  schemedefinitions c, "
								+ "generalledger d WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND "
								+ "a.MODULE = c.MODULE AND a.scheme = d.scheme AND a.MODULE = d.MODULE  AND "
								+ "a.accountno = d.accountno AND A.BANK='"
								+ sqlText(SSWrk_Bank)
								+ "' "
								+ "AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"
								+ sqlText(SSWrk_Branch)
								+ "' "
								+ "AND (A.REMOTEBRANCH=D.BRANCH OR A.BRANCH=D.BRANCH ) AND (A.REMOTEBRANCH="
								+ "C.BRANCH OR A.BRANCH=C.BRANCH ) AND OwClngStatus= 'E' AND batchno="
								+ lngBatchNo
								+ " "
								+ "AND ScheduleNo="
								+ lngScheduleNo
								+ " AND ClearingType = '"
								+ sqlText(strClearingType)
								+ "' AND a.accountno='"
								+ sqlText(rsPayinslip.getString("accountno"))
								+ "' AND a.MODULE='"
								+ sqlText(rsPayinslip.getString("MODULE"))
								+ "' "
								+ "AND a.scheme='"
								+ sqlText(rsPayinslip.getString("scheme"))
								+ "' and "
								+ "a.PayInSlipAmount="
								+ rsPayinslip.getDouble("PayInSlipAmount");

						rsInstrument = dataCtlr.getRowSet(strQuery2);
						rsInstrument.beforeFirst();
						int k = 0;

						// The message is overwritten for every slip, so only the result of the
						// last slip survives. A miss on an earlier slip is lost if a later one is
						// found.
						if (rsInstrument.next() == false) {
							strPayInMsg = "Pay in Slip not available for batch no - "
									+ lngBatchNo;
						} else {
							k = 1;
							strPayInMsg = "";
						}

						rsInstrument.beforeFirst();

						if (k == 1) {
							// Getting Data.
							rsInstrument.beforeFirst();

							while (rsInstrument.next()) {
								// Only detail rows whose module matches the driving slip are added
								// to the total.
								if (rsInstrument.getString("Module")
										.equalsIgnoreCase(
												rsPayinslip
														.getString("Module"))) {
									dblTotalPayInslipAmt = dblTotalPayInslipAmt
											+ rsInstrument.getDouble(7);
								}
							}

							rowPayinslip1.add(rsInstrument);
						}
					} else {
						String strQuery2 = "select   DISTINCT a.module, b.description, "
								+ "a.scheme, c.name, a.accountno,d.Accountisn, d.namelong, a.PayInSlipAmount, "
								+ "d.localledgerbalance, d.LklAvailBal,  d.localfloat, d.totalfloat, "
								+ "d.drawingpower, d.LIMITSANCTIONED, d.SHADOWBALCREDIT, "
								+ "d.SHADOWBALDEBIT,a.RemoteBranch,b.producttype,c.Cashreceiptallowed,d.opendate from "
								+ "owpayinslips a, moduleTypes b,  schemedefinitions c, accountmaster "
								+ "d where a.module = b.module  and a.scheme = c.scheme  and a.module = "
								+ "c.module and a.scheme = d.scheme and a.module = d.module  and a.accountno "
								+ "= d.accountno AND A.BANK='"
								+ sqlText(SSWrk_Bank)
								+ "' "
								+ "AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"
								+ sqlText(SSWrk_Branch)
								+ "' "
								+ "AND ( A.REMOTEBRANCH=D.BRANCH OR A.BRANCH=D.BRANCH ) AND (A.RemoteBranch="
								+ "C.BRANCH OR A.Branch=C.BRANCH ) and OwClngStatus= 'E' and batchno="
								+ lngBatchNo
								+ " and ScheduleNo="
								+ lngScheduleNo
								+ " "
								+ "and ClearingType = '"
								+ sqlText(strClearingType)
								+ "' AND a.accountno='"
								+ sqlText(rsPayinslip.getString("accountno"))
								+ "' AND a.MODULE='"
								+ sqlText(rsPayinslip.getString("MODULE"))
								+ "' AND "
								+ "a.scheme='"
								+ sqlText(rsPayinslip.getString("scheme"))
								+ "' and "
								+ "a.PayInSlipAmount="
								+ rsPayinslip.getDouble("PayInSlipAmount");

						rsInstrument = dataCtlr.getRowSet(strQuery2);
						rsInstrument.beforeFirst();
						int k = 0;

						if (rsInstrument.next() == false) {
							strPayInMsg = "Pay in Slip not available for batch no - "
									+ lngBatchNo;
						} else {
							k = 1;
							strPayInMsg = "";
						}

						rsInstrument.beforeFirst();

						if (k == 1) {
							// Getting Data.
							rsInstrument.beforeFirst();

							while (rsInstrument.next()) {
								dblTotalPayInslipAmt = dblTotalPayInslipAmt
										+ rsInstrument.getDouble(8);
							}

							rowPayinslip1.add(rsInstrument);
						}
					}
				}
			}

			System.out.println("********Total Pay In Slip Amount : "
					+ dblTotalPayInslipAmt);
			// Keep this order in step with the callers that read entries by position.
			arrRet.add(rowInstrument1);
			arrRet.add(rowPayinslip1);
			arrRet.add(strPayInMsg);
			arrRet.add(new Double(dblTotalInstrumentAmt));
			arrRet.add(new Double(dblTotalPayInslipAmt));
		} catch (Warning warn) {
			throw new Warning(warn.getMessage());
		} catch (Exception exce) {
			throw new Exception(exce.getMessage());
		} finally {
			rsInstrument = null;
			rsInstrument1 = null;
			rsPayinslip = null;
		}

		return arrRet;
	}

	/**
	 * The batch is found through a subquery on the serial number. That subquery must return at
	 * most one batch number, or the database rejects the scalar comparison. Returns the same five
	 * entries as above, plus the pay-in slip rowset as a sixth entry.
	 */
	public ArrayList getAuthInfo(long lngClrSrNo, String strClearingType,
			long lngScheduleNo, String SSWrk_Bank, String SSWrk_Branch,
			String strCheckBy, long lngBatchNo, String strUserChoice)
			throws Exception {
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
				.create();
		ArrayList arrRet = new ArrayList();
		RowSet rsInstrument = null;
		RowSet rsPayinslip = null;

		double dblTotalInstrumentAmt = 0d;
		String strPayInMsg = "";
		double dblTotalPayInslipAmt = 0d;
		int iInstrumentsExist = 0;

		try {
			String strQuery = "select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, "
					+ "a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, "
					+ "a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus, "
					+ "a.OPERATORID,a.clearingsrlno,a.series,a.IBCSERIALNO,a.TRANSCODE "
					+ "from OWInstruments a, bankmaster b, branchmaster c where "
					+ "batchno=(select batchno from OWInstruments where clearingsrlno = "
					+ lngClrSrNo
					+ " and scheduleno ="
					+ lngScheduleNo
					+ " and clearingtype= '"
					+ sqlText(strClearingType)
					+ "' and bank='"
					+ sqlText(SSWrk_Bank)
					+ "' and branch='"
					+ sqlText(SSWrk_Branch)
					+ "' and OwClngStatus!='A' ) "
					+ "and scheduleno =" + lngScheduleNo + " and clearingtype= '"
					+ sqlText(strClearingType) + "' and "
					+ "a.instrumentbranch = c.branch and a.instrumentbank = b.bank and c.bank = "
					+ "b.bank and a.bank='" + sqlText(SSWrk_Bank) + "' and a.branch='"
					+ sqlText(SSWrk_Branch) + "' and OwClngStatus!='A'";

			ArrayList rowInstrument1 = new ArrayList();
			ArrayList rowPayinslip1 = new ArrayList();

			rsInstrument = dataCtlr.getRowSet(strQuery);

			rsInstrument.beforeFirst();

			if (rsInstrument.next()) {
				iInstrumentsExist = 1;
			} else {
				iInstrumentsExist = 0;
			}

			rsInstrument.beforeFirst();

			// ToGetInsruments.

			while (rsInstrument.next()) {
				// The same-operator check applies only when strUserChoice is N, in any case. Any
				// other choice lets the entry user authorise.
				if (strUserChoice.equalsIgnoreCase("N")) {
					if (rsInstrument.getString("OPERATORID").equals(strCheckBy)) {
						throw new Exception(
								"Authorise user cannot be same as Entry user");
					}
				}

				// This overwrites the lngBatchNo parameter. If no instruments are found, the
				// caller's value is kept and used for the pay-in slip lookup.
				lngBatchNo = rsInstrument.getLong(1);

				double dblInstrAmount = rsInstrument.getDouble(11);

				if (rsInstrument.getString(12).equalsIgnoreCase("A")) {
					throw new EJBException(
							"This Batch is Already Authorised,You can not Modifiy");
				}

				dblTotalInstrumentAmt = dblTotalInstrumentAmt + dblInstrAmount;
			}

			rsInstrument.beforeFirst();
			// The list keeps this rowset even though rsInstrument is later reassigned to detail
			// rowsets.
			rowInstrument1.add(rsInstrument);

			System.out.println("********Total Instrument Amount : "
					+ dblTotalInstrumentAmt);

			String strQuery1 = "SELECT DISTINCT a.MODULE, b.description, "
					+ "b.ProductType, a.scheme, a.accountno, a.PayInSlipAmount FROM owpayinslips a, "
					+ "moduleTypes b,  schemedefinitions c WHERE a.MODULE = b.MODULE  AND a.scheme "
					+ "= c.scheme  AND a.MODULE = c.MODULE AND A.BANK='"
					+ sqlText(SSWrk_Bank)
					+ "' AND A.BANK=B.BANK AND "
					+ "A.BANK=C.BANK AND A.branch='"
					+ sqlText(SSWrk_Branch)
					+ "' AND (A.REMOTEBRANCH=C.BRANCH OR A.BRANCH=C.BRANCH ) AND OwClngStatus= "
					+ "'E' AND batchno=" + lngBatchNo + " AND ScheduleNo="
					+ lngScheduleNo + " AND ClearingType = '" + sqlText(strClearingType)
					+ "'";

			rsPayinslip = dataCtlr.getRowSet(strQuery1);

			int i = 0;
			rsPayinslip.beforeFirst();

			if (rsPayinslip.next())
				i = 1;
			rsPayinslip.beforeFirst();

			String strProcessFlg = "";

			if (i == 1) {
				rsPayinslip.beforeFirst();

				while (rsPayinslip.next()) {
					rsInstrument = null;

					if (rsPayinslip.getString("ProductType").equalsIgnoreCase(
							"OT")) {

						String strQuery2 = "SELECT DISTINCT a.MODULE, b.description, "
								+ "a.scheme, c.name, a.accountno, d.DESCRIPTION, "
								+ "a.PayInSlipAmount,a.REMOTEBRANCH,b.producttype,c.Cashreceiptallowed "
								+ ",a.Accountisn,a.MASBANK,a.MASBRANCH "
								+ "FROM owpayinslips a, moduleTypes b,  schemedefinitions c, generalledger d "
								+ "WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE "
								+ "AND a.scheme = d.scheme AND a.MODULE = d.MODULE  AND a.accountno = d.accountno "
								+ "AND A.BANK='" + sqlText(SSWrk_Bank) + "' AND "
								+ "A.BANK=D.BANK " + "AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"
								+ sqlText(SSWrk_Branch) + "' AND "
								+ "((a.remotebranch <> a.branch AND a.remotebranch=d.branch) OR "
								+ "(a.remotebranch = a.branch AND a.branch=d.branch)) AND "
								+ "((a.remotebranch <> a.branch AND a.remotebranch=c.branch)  OR "
								+ "(a.remotebranch = a.branch AND a.branch=c.branch )) AND "
								+ "OwClngStatus= 'E' AND batchno=" + lngBatchNo + " AND ScheduleNo="
								+ lngScheduleNo + " AND ClearingType = '"
								+ sqlText(strClearingType) + "' AND a.accountno='"
								+ sqlText(rsPayinslip.getString("accountno")) + "' AND a.MODULE='"
								+ sqlText(rsPayinslip.getString("MODULE")) + "' AND a.scheme='"
								+ sqlText(rsPayinslip.getString("scheme")) + "' " + "and a.PayInSlipAmount="
								+ rsPayinslip.getDouble("PayInSlipAmount");

						rsInstrument = dataCtlr.getRowSet(strQuery2);
						rsInstrument.beforeFirst();
						int k = 0;

						if (rsInstrument.next() == false) {
							strPayInMsg = "Pay in Slip not available for batch no - "
									+ lngBatchNo;
						} else {
							k = 1;
							strPayInMsg = "";
						}

						rsInstrument.beforeFirst();

						if (k == 1) {
							rsInstrument.beforeFirst();

							while (rsInstrument.next()) {
								if (rsInstrument.getString("Module")
										.equalsIgnoreCase(
												rsPayinslip.getString("Module"))) {
									dblTotalPayInslipAmt = dblTotalPayInslipAmt
											+ rsInstrument.getDouble(7);
								}
							}

							rowPayinslip1.add(rsInstrument);
						}
					} else {
						String strQuery2 = "select DISTINCT a.module, b.description, "
								+ "a.scheme, c.name, a.accountno,d.accountisn, d.namelong, "
								+ "a.payinslipamount, d.localledgerbalance, d.lklavailbal,  "
								+ "d.localfloat, d.totalfloat, d.drawingpower, d.limitsanctioned, "
								+ "d.shadowbalcredit, d.shadowbaldebit,a.remotebranch,b.producttype,"
								+ "c.cashreceiptallowed,d.opendate,a.masbank, a.masbranch  FROM "
								+ "OWPAYINSLIPS A, MODULETYPES B,  SCHEMEDEFINITIONS C, ACCOUNTMASTER D WHERE "
								+ "a.module = b.module  AND a.scheme = c.scheme AND a.module = c.module "
								+ "AND a.scheme = d.scheme AND " + "a.module = d.module AND "
								+ "a.accountno = d.accountno AND a.bank='" + sqlText(SSWrk_Bank)
								+ "' AND " + "a.bank=d.bank AND a.bank=b.bank AND a.bank=c.bank AND "
								+ "a.branch='" + sqlText(SSWrk_Branch) + "' AND "
								+ "c.bank=d.bank AND c.branch=d.branch AND c.module=d.module AND "
								+ "c.scheme=d.scheme AND "
								+ "((a.remotebranch <> a.branch AND a.remotebranch=d.branch) OR "
								+ "(a.remotebranch = a.branch AND a.branch=d.branch)) AND "
								+ "((a.remotebranch <> a.branch AND a.remotebranch=c.branch)  OR "
								+ "(a.remotebranch = a.branch AND a.branch=c.branch )) "
								+ "AND OwClngStatus= 'E' AND batchno=" + lngBatchNo
								+ " AND ScheduleNo=" + lngScheduleNo
								+ " AND ClearingType = '" + sqlText(strClearingType)
								+ "' AND a.accountno='"
								+ sqlText(rsPayinslip.getString("accountno")) + "' " + "AND a.MODULE='"
								+ sqlText(rsPayinslip.getString("MODULE")) + "' AND a.scheme='"
								+ sqlText(rsPayinslip.getString("scheme")) + "' "
								+ "and a.PayInSlipAmount="
								+ rsPayinslip.getDouble("PayInSlipAmount");

						rsInstrument = dataCtlr.getRowSet(strQuery2);
						rsInstrument.beforeFirst();
						int k = 0;

						if (rsInstrument.next() == false) {
							strPayInMsg = "Pay in Slip not available for batch no - "
									+ lngBatchNo;
						} else {
							k = 1;
							strPayInMsg = "";
						}

						rsInstrument.beforeFirst();

						if (k == 1) {
							rsInstrument.beforeFirst();

							while (rsInstrument.next()) {
								dblTotalPayInslipAmt = dblTotalPayInslipAmt
										+ rsInstrument.getDouble(8);
							}

							rowPayinslip1.add(rsInstrument);
						}
					}
				}
			}

			System.out.println("********Total Pay In Slip Amount : "
					+ dblTotalPayInslipAmt);

			// An error is raised only when neither instruments nor pay-in slips exist, so a batch
			// with only one kind still returns.
			if (i == 0 && iInstrumentsExist == 0) {
				throw new Exception(
						" No Instrument Or Payinslip Presend For Entered Schedule. ");
			}

			arrRet.add(rowInstrument1);
			arrRet.add(rowPayinslip1);
			arrRet.add(strPayInMsg);
			arrRet.add(new Double(dblTotalInstrumentAmt));
			arrRet.add(new Double(dblTotalPayInslipAmt));
			// The pay-in slip rowset is returned with its cursor after the last row.
			arrRet.add(rsPayinslip);
		} catch (Warning warn) {
			throw new Warning(warn.getMessage());
		} catch (Exception exce) {
			throw new Exception(exce.getMessage());
		} finally {
			rsInstrument = null;
			rsPayinslip = null;
		}

		return arrRet;
	}

	/**
	 * Fails with "Invalid Bank Code" when the bank is unknown. Otherwise it adds Bankshortname to
	 * the branch details returned by MainCtlr. Any failure is rethrown as a plain Exception that
	 * carries only the message.
	 */
	public Hashtable getBranchMstrDet(String bank, String branch)
			throws Exception {
		String Query = "select  Bank," + "Bankshortname" + "  from BankMaster where "
				+ "Bank" + " =  '" + sqlText(bank) + "'";

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
				.create();
		MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr"))
				.create();

		RowSet rsBankMstr = null;

		try {
			rsBankMstr = dataCtlr.getRowSet(Query);

			// This relies on a freshly returned rowset whose cursor sits before the first row.
			if (rsBankMstr.next() == false) {
				throw new Exception("Invalid Bank Code");
			}

			Hashtable table = mainCtlr.getBranchMstrDet(bank, branch);

			table.put("Bankshortname", rsBankMstr.getString("Bankshortname"));

			return table;
		} catch (Exception exce) {
			throw new Exception(exce.getMessage());
		} finally {
			Query = null;
			rsBankMstr = null;
		}
	}

	/**
	 * Reads the schedule's last batch number without changing it. A null rowset yields 0, and a
	 * schedule with no row fails.
	 */
	public long chkOwSchSelectUpdtBatch(String strBank, String strBranch,
			String strClearingType, long lngScheduleNo) throws Exception {
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
				.create();
		RowSet rsRet = null;
		long lngBatchNo = 0L;

		try {
			rsRet = dataCtlr.getRowSet("select lastbatchno from OWschedules"
					+ " where scheduleno = " + lngScheduleNo
					+ " and clearingtype = '" + sqlText(strClearingType)
					+ "' and bank='" + sqlText(strBank) + "' and branch='" + sqlText(strBranch)
					+ "'");
			System.out.println("rsRet ...................................."
					+ rsRet);

			if (rsRet != null) {
				rsRet.beforeFirst();

				if (rsRet.next() == true) {
					lngBatchNo = rsRet.getLong("lastbatchno");
					System.out
							.println("lngBatchNo ...................................."
									+ lngBatchNo);
				} else
					throw new Exception("No records found!");
			}
		} catch (Exception exce) {
			// Every failure, including "No records found!", leaves as an unchecked EJBException
			// carrying only the message.
			throw new EJBException(exce.getMessage());
		} finally {
			if (rsRet != null)
				rsRet = null;
		}

		return lngBatchNo;
	}

/*
 * Session bean for outward clearing operations.
 */
	/**
	* @ejb.interface-method
	*/
	public boolean updatePayInSlipNewModify(DHash hshTemp, boolean booApprove) throws Exception{
		boolean booModified = true;


		DataCtlr objDataCtrlHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();


		// SET takes the new account values while WHERE finds the row by its old account ISN,
		// number, module and scheme, so both sets of keys must be present in the hash.
		String strQry = "update OWPayInSlips set  "+
					"Module='"+ sqlLiteral(hshTemp.getString("strModule")) +"', "+
					"Scheme='"+ sqlLiteral(hshTemp.getString("strScheme")) +"', "+
					"AccountNo='"+ sqlLiteral(hshTemp.getString("strAccountNo")) +"', "+
					"AccountISN="+ hshTemp.getLong("lngAccountIsn") +", "+
					"PayInSlipAmount="+ hshTemp.getDouble("dblPayInSlipAmt") +" , "+
					"RemoteBranch='"+ sqlLiteral(hshTemp.getString("RemoteBranch")) +"',"+
					"Masbank='"+ sqlLiteral(hshTemp.getString("Masbank")) +"',"+
					"Masbranch='"+ sqlLiteral(hshTemp.getString("Masbranch")) +"'"+
					" where "+
					"ClearingType= '"+ sqlLiteral(hshTemp.getString("strClearingType")) +"' and "+
					"ScheduleNo= "+ hshTemp.getLong("lngScheduleNo") +" and "+
					"BatchNo= "+ hshTemp.getLong("lngBatchNo") +" and "+
					"bank= '"+ sqlLiteral(hshTemp.getString("strBank")) +"' and "+
					"branch='"+ sqlLiteral(hshTemp.getString("strBranch")) +"' and AccountISN= "+ hshTemp.getLong("lngOldAccountIsn") +
					" and ACCOUNTNO='" + sqlLiteral(hshTemp.getString("strOldAcctNo"))+"' and MODULE='" + sqlLiteral(hshTemp.getString("strOldModule")) + "'"+
					" and SCHEME='" +sqlLiteral(hshTemp.getString("strOldScheme")) +"'";



		try{

			try{
				objDataCtrlHome.updateRecord(strQry);
			}
			catch(Exception ex){
				// The result is always true; failure is reported only through the EJBException,
				// which carries the message of the cause.
				throw new EJBException("Modification Of Pay In Slip Failed - "+ ex.getMessage());
			}

		}finally{
			objDataCtrlHome = null;

		}
		return booModified;
	}

	/**
	* @ejb.interface-method
	*/
	public boolean updateInstrModify(DHash hshTemp) throws Exception{
		boolean booModified = true;
		String strSeries = "";
		String strIBCSrlNo = "";
		int intTransCode = 0;



		DataCtlr objDataCtrlHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		// Series, IBC serial number and transaction code are optional and default to an empty
		// string and 0.
		if(hshTemp.containsKey("strSeries"))
			strSeries = hshTemp.getString("strSeries");
		if(hshTemp.containsKey("strIBCSrlNo"))
			strIBCSrlNo = hshTemp.getString("strIBCSrlNo");
		if(hshTemp.containsKey("TransCode"))
			intTransCode = hshTemp.getInt("TransCode");



		Vector vtrDataTypes = new Vector();
		Vector vtrDataValues = new Vector();



		vtrDataTypes.add("String");
		vtrDataTypes.add("Long");
		vtrDataTypes.add("Date");
		vtrDataTypes.add("String");
		vtrDataTypes.add("String");
		vtrDataTypes.add("String");
		vtrDataTypes.add("String");
		vtrDataTypes.add("Double");
		vtrDataTypes.add("String");
		vtrDataTypes.add("String");
		vtrDataTypes.add("int");
		vtrDataTypes.add("String");
		vtrDataTypes.add("Long");
		vtrDataTypes.add("Long");
		vtrDataTypes.add("Long");
		vtrDataTypes.add("String");
		vtrDataTypes.add("String");


		vtrDataValues.add(hshTemp.getString("strInstrCode"));
		vtrDataValues.add(new Long(hshTemp.getLong("lngInstrNo")));
		vtrDataValues.add(hshTemp.getDate("dtInstrDate"));
		vtrDataValues.add(hshTemp.getString("strInstrBank"));
		vtrDataValues.add(hshTemp.getString("strInstrBranch"));
		vtrDataValues.add(hshTemp.getString("strDrawer"));
		vtrDataValues.add(hshTemp.getString("strPayee"));
		vtrDataValues.add(new Double(hshTemp.getDouble("dblInstrAmt")));
		vtrDataValues.add(strSeries);
		vtrDataValues.add(strIBCSrlNo);
		vtrDataValues.add(new Integer(intTransCode));
		vtrDataValues.add(hshTemp.getString("strClrgType"));
		vtrDataValues.add(new Long(hshTemp.getLong("lngSchNo")));
		vtrDataValues.add(new Long(hshTemp.getLong("lngBatchNo")));
		vtrDataValues.add(new Long(hshTemp.getLong("lngClrgSrlNo")));
		vtrDataValues.add(hshTemp.getString("strBank"));
		vtrDataValues.add(hshTemp.getString("strBranch"));


		try{

			try{

				// The type list and the value list are matched by position, 17 entries each; any
				// addition or reordering must be made in both and in the same order statement
				// 10176 expects.
				objDataCtrlHome.updateRecord(10176,vtrDataTypes,vtrDataValues);
			}
			catch(Exception ex){
				throw new EJBException("Modification Of Instrument Failed - "+ ex.getMessage());
			}

		}finally{
			objDataCtrlHome = null;

		}
		return booModified;
	}

	/**
	* @ejb.interface-method
	*/
	public RowSet isServiceBranch(String strBank,String strBranch,String strServiceBranch)throws Exception
	{
		DataCtlr objDataCtrlHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rsRowSet = null;
		try{
			try{
				String strQry = "SELECT BANK, BRANCH, SERVICEBRANCH FROM BRANCHMASTER WHERE BANK='"+sqlLiteral(strBank)+"' AND BRANCH='"+sqlLiteral(strBranch)+"' AND SERVICEBRANCH='"+sqlLiteral(strServiceBranch)+"'";
				rsRowSet = objDataCtrlHome.getRowSet(strQry);
				if(rsRowSet == null)
					throw new Exception("No Record(s) Found.");
				rsRowSet.beforeFirst();
				return rsRowSet;
			}catch(Exception ex){
					throw new EJBException(ex.getMessage());
			}
		}finally{
			// The returned rowset was already evaluated before this runs, so clearing the local
			// does not affect what the caller receives.
			rsRowSet = null;

			objDataCtrlHome = null;

		}
	}

	/**
	* @ejb.interface-method
	*/
	public ArrayList getClearingSrNoDetailForDisplay(String strClearingType, long lngScheduleNo,String strBank,String strBranch)throws Exception{

		// Arguments are quoted here once, so the queries below must not pass them through
		// sqlLiteral again.
		strClearingType = sqlLiteral(strClearingType);
		strBank = sqlLiteral(strBank);
		strBranch = sqlLiteral(strBranch);
		DataCtlr objDataCtrlHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		String strQry  = "SELECT DISTINCT a.MODULE, b.description, b.ProductType, a.scheme, c.name, a.accountno, a.PayInSlipAmount "+
						 "FROM owpayinslips a, moduleTypes b,  schemedefinitions c "+
						 "WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE "+
						 "AND A.BANK='"+strBank+"' AND A.BANK=B.BANK AND A.BANK=C.BANK "+
						 "AND A.branch='"+strBranch+"' AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH ) AND OwClngStatus= 'E' AND ScheduleNo=" + lngScheduleNo + " AND ClearingType = '"+strClearingType+"'";
		RowSet rsRowSet1 = objDataCtrlHome.getRowSet(strQry);
		RowSet rsRowSet2 = null;
		ArrayList arlArrayList = new ArrayList();
		String strModule = "";
		String strDesc = "";
		String strTmpModule = "";
		int intOrdertransDone = 0;
		int intTransDone = 0;

		// When the first query finds nothing, the list comes back empty and no exception is
		// thrown.
		if(rsRowSet1!=null && rsRowSet1.first()){
			rsRowSet1.beforeFirst();
			while(rsRowSet1.next()){
				// A row is skipped only when its module equals the module of the row just before
				// it, since the first query has no ORDER BY.
				if(strTmpModule!=null  && strTmpModule.equalsIgnoreCase(rsRowSet1.getString("MODULE"))){
					System.out.println ("**********module**************" + strTmpModule );
				}else{
					strTmpModule = null;
					// Once the account-master rowset has been fetched, every later new module
					// takes the general-ledger branch whatever its product type.
					if(rsRowSet1.getString("ProductType").equalsIgnoreCase("OT") ||  intTransDone>0){
						if(intOrdertransDone==0){
							strQry  = "SELECT DISTINCT A.MODULE, B.DESCRIPTION MODDESC, A.SCHEME, C.NAME, A.ACCOUNTNO, A.PAYINSLIPAMOUNT,A.REMOTEBRANCH,D.DESCRIPTION GLDESC, B.PRODUCTTYPE,A.ACCOUNTISN,A.BATCHNO,A.MASBANK,A.MASBRANCH "+
										"FROM owpayinslips a, moduleTypes b,  schemedefinitions c ,GENERALLEDGER D "+
										"WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme AND a.MODULE = c.MODULE "+
										"AND A.BANK='"+strBank+"' AND A.BANK=B.BANK AND A.BANK=C.BANK "+
										"AND A.SCHEME = D.SCHEME AND A.MODULE = D.MODULE  AND A.ACCOUNTNO = D.ACCOUNTNO "+
										"AND A.branch='"+strBranch+"' AND A.BANK=D.BANK AND A.BRANCH=D.BRANCH "+
										"AND A.BRANCH=C.BRANCH AND OwClngStatus= 'E' AND ScheduleNo=" + lngScheduleNo + " AND ClearingType = '"+strClearingType+"' ORDER BY a.BATCHNO" ;
							rsRowSet2 = objDataCtrlHome.getRowSet(strQry);
							// Only the first new module with product type OT fetches the
							// general-ledger rowset, and only the first non-OT module fetches the
							// account-master rowset, so the returned list never holds more than
							// two rowsets.
							if( !(rsRowSet2 == null && !rsRowSet2.first()) ){

								rsRowSet2.beforeFirst();
								arlArrayList.add(rsRowSet2);
							}else{
								throw new EJBException("Invalid schedule Number: " + lngScheduleNo);
							}
							intOrdertransDone++;
						}
					}else{
						if(intTransDone==0){
							strQry  = "SELECT DISTINCT A.MODULE, B.DESCRIPTION, A.SCHEME, C.NAME, A.ACCOUNTNO, D.NAMELONG,A.PAYINSLIPAMOUNT, D.LOCALLEDGERBALANCE, D.LKLAVAILBAL, "+
								" D.LOCALFLOAT, D.TOTALFLOAT, D.DRAWINGPOWER, D.LIMITSANCTIONED, D.SHADOWBALCREDIT, D.SHADOWBALDEBIT,A.REMOTEBRANCH,C.CASHRECEIPTALLOWED,D.LOCALLEDGERBALANCE,B.PRODUCTTYPE,A.ACCOUNTISN,D.OPENDATE,A.BATCHNO,A.MASBANK,A.MASBRANCH "+
								"FROM owpayinslips a, moduleTypes b,  schemedefinitions c ,ACCOUNTMASTER D "+
								"WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme AND a.MODULE = c.MODULE "+
								"AND A.BANK='"+strBank+"' AND A.BANK=B.BANK AND A.BANK=C.BANK "+
								"AND A.SCHEME = D.SCHEME AND A.MODULE = D.MODULE  AND A.ACCOUNTNO = D.ACCOUNTNO "+
								"AND A.branch='"+strBranch+"' AND A.BANK=D.BANK AND (A.REMOTEBRANCH=D.BRANCH OR A.BRANCH=D.BRANCH ) AND A.BRANCH=C.BRANCH "+
								"AND OwClngStatus= 'E' AND ScheduleNo=" + lngScheduleNo + " AND ClearingType = '"+strClearingType+"' ORDER BY a.BATCHNO" ;

							rsRowSet2 = objDataCtrlHome.getRowSet(strQry);

							if(!(rsRowSet2 == null && !rsRowSet2.first())){

								rsRowSet2.beforeFirst();
								arlArrayList.add(rsRowSet2);
							}else{
								throw new EJBException("Invalid schedule Number: " + lngScheduleNo);
							}
							intTransDone++;
						}
					}
				}
				strTmpModule = rsRowSet1.getString("MODULE");
			}
		}

		return  arlArrayList;
	}

	private boolean runClearingProcedure(DHash shTemp) throws Exception{
		DataCtlr objDataCtrlHome = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		Vector vec = new Vector();
		Vector vec1	= new Vector();
		try {
			vec1.addElement("String");
			vec1.addElement("String");
			vec1.addElement("String");
			vec1.addElement("long");
			vec1.addElement("Date");
			vec1.addElement("String");
			vec1.addElement("Date");
			vec1.addElement("long");
			vec1.addElement("long");

			vec.addElement(shTemp.getString("bank"));
			vec.addElement(shTemp.getString("branch"));
			vec.addElement(shTemp.getString("clgType"));
			vec.addElement(new Long(shTemp.getLong("lngSchNo")));
			vec.addElement(shTemp.getDate("schDate"));
			vec.addElement(shTemp.getString("strUserID"));
			vec.addElement( shTemp.getDate("dtCurrentDay"));
			vec.addElement(new Long(shTemp.getLong("lngClrgSrlNo")));
			vec.addElement(new Long(shTemp.getLong("batchNo")));
			int procId = 10271 ;
			System.out.println("**********before in 10271 *********");
			// Procedure 10271 takes nine parameters; vec1 holds their types and vec their values
			// in the same order.
			objDataCtrlHome.callProcedure(procId, vec1, vec);
			System.out.println("**********after in 10271 *********");
		}
		catch(Exception ex){
			// The rethrown exception keeps only the message of the original, not its type or stack
			// trace.
			throw new Exception(ex.getMessage());
		}
		finally{
			vec=null;
			vec1=null;
			objDataCtrlHome = null;
		}
		return true;
}
/** 
 * @ejb.interface-method 
 */ 
public void checkEntryOfOBCRlsnThroghClg(String bank, String branch,String clrgType,long schNo,long batchNo,Date schDate) throws RemoteException,SQLException {

		QueryByExample dmDataObject = new QueryByExample();
		// The class is looked up once and kept in the static realisationBatchHeaderClass for later calls.
		RealisationBatchHeader obj = (RealisationBatchHeader) dmDataObject.makeExamplePO(realisationBatchHeaderClass == null ? (realisationBatchHeaderClass = lookupClass("dm.persist.bills.RealisationBatchHeader")) : realisationBatchHeaderClass);
		obj.setBank(bank);
		obj.setBranch(branch);
		obj.setClearingType(clrgType);
		obj.setClgScheduleNo(schNo);
		obj.setClgScheduleDate(schDate);
		obj.setTransactionBatchNo(batchNo);
		obj.setBatchStatus("E");

		// Any realisation batch header in status E for this schedule and batch means the entry was
		// made through OBC, and authorising it here is refused.
		int count = getDataMgr().getCountRows(dmDataObject);
		if(count>0){
			throw new DMEjbException("This entry is done through OBC, to authorise this entry use OBC Realization option ");
		}

}

	private IDataMgr getDataMgr() {
		IDataMgr dataMgr = null;
		try {
			EJBHomeCache hc = new EJBHomeCache();
			IDataMgrHome dataMgrHome = (IDataMgrHome) hc.getHome("dm.bean.common.IDataMgrHome",
						"IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);

			dataMgr = dataMgrHome.create();
		} catch(RemoteException remote){
				// Remote and create failures are turned into DMEjbException with separate codes so
				// callers can tell them apart.
				throw new DMEjbException(new ExCode("remote.call.failed"));
        	}catch(CreateException e) {
				throw new DMEjbException(new ExCode("no.data.ctrl"));
		}
		return dataMgr;
	}
	
	public static Class realisationBatchHeaderClass;
	public static Class lookupClass(String className) {
		try {
			return Class.forName(className);
		}catch (ClassNotFoundException cnfe) {
			// The checked lookup failure becomes an error, so callers need no catch clause.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}

	private static IRemitMgr getRemitMgr() throws RemoteException {
		IRemitMgr remitMgr = null;
		try {
			EJBHomeCache hc = new EJBHomeCache();
			IRemitMgrHome remitMgrHome = (IRemitMgrHome) hc.getHome("dm.bean.remit.IRemitMgrHome",
						"IRemitMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);

			remitMgr = remitMgrHome.create();
		}catch(CreateException remote){
			throw new DMRuntimeException(new ExCode("home.create.failed"), remote);
		}
		return remitMgr;
	}
	
/** 
	 * @ejb.interface-method
	 */
public void insertCharges(DHash hash, Date scrollDate)throws Exception{

		AccountKey ack = new AccountKey();
	    String flowTypeCode = "OUTRET";
	    String recoveCharge="";
	    long batchNo = 0;
	    String chargeDescription="";
	    String chargeTypeSrv = "CHQ RETURN";
	    boolean  blnCollectAllChrg= false;
	    boolean appForRec=false;
	    long trnsBatch=0;


		ack.setBank(hash.getString("strBank"));
	    ack.setBranch(hash.getString("strBranch"));
	    ack.setModule(hash.getString("strPayMod"));
	    ack.setScheme(hash.getString("strPaySch"));
	    ack.setAcctNo(hash.getString("strPayAccNo"));
	    ack.setAcctISN(hash.getLong("lngPayActISN"));
	    ack.setUserCode(hash.getString("strUser"));
	    ack.setBranchCurrDate(scrollDate);

		recoveCharge=hash.getString("recoverCharges");
		String chargeCode="";

		blnCollectAllChrg = hash.getBoolean("recoverLater");
		
		// The charge is fetched with an empty charge code; when no scheme charge comes back,
		// appForRec stays false and recovery goes ahead.
		SchemeCharge schCharge = getRemitMgr().fetchSchemeCharge(ack.getBank(),ack.getBranch(),ack.getModule(),ack.getScheme(),chargeCode);
		if(schCharge!=null)
		appForRec=schCharge.appForRec();

		// Without a recovery mode in the hash no charge is recorded.
		if(!(appForRec) && recoveCharge != null){

			double dblAmount = hash.getDouble("dblDefCharges");
		    double dblActCharge = hash.getDouble("dblActCharges");

			// Only a positive difference is recovered, e.g. a default charge of 150.0 against an
			// actual charge of 100.0 records 50.0.
			double recoveryAmount = dblAmount - dblActCharge;



			chargeDescription = this.getChargeCode(hash.getString("strBank"),hash.getString("strBranch"),hash.getString("strPayMod"),hash.getString("strPaySch"),chargeTypeSrv);
			batchNo = hash.getLong("batchNo");

			if(dblAmount> dblActCharge){
				if((recoveCharge.equalsIgnoreCase("M")) || recoveCharge.equalsIgnoreCase("A")){
					// With recoverLater set the amount goes to CHANGESTXN for later collection,
					// otherwise to INCOMESEEPAGE.
					if(blnCollectAllChrg){
						try{
							getRemitMgr().insertIntoChangestxn(ack, batchNo, chargeDescription, recoveryAmount, flowTypeCode);
						}catch (Exception  e){
							Object[] arr = {"CHANGESTXN"};
            				throw new DMEjbException(new ExCode("error.ins.table",arr),e);
						}
					}
					else{
						try{
							getRemitMgr().insertIntoIncomeseepage(ack, recoveryAmount,chargeDescription,batchNo );
						}catch (Exception e1){
							Object[] arr = {"INCOMESEEPAGE"};
            				throw new DMEjbException(new ExCode("error.ins.table",arr),e1);
						}
					}

				}
			}



	}
}
/**
	* Returns the last charge code configured in the charge options for the given charge type.
	*/
private String getChargeCode(String strBank, String strBranch, String strModule, String strScheme,String chargeDescription)throws Exception{
		InwardClearingCtlrHome dmiward = null;
		InwardClearingCtlr dmi = null;
		EJBHomeCache hc = new EJBHomeCache();
		dmiward = (InwardClearingCtlrHome) hc.getHome("dm.ejb.trans.InwardClearingCtlrHome","InwardClearingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		dmi = dmiward.create();
		try{
			RowSet rsetValidOp = dmi.getChargeOptions(strBank,strBranch,strModule,strScheme,chargeDescription);
			rsetValidOp.beforeFirst();
			long overnPenalty = 0;
			String chargeCode="";
			// Every row overwrites the previous one, so the last charge code listed wins; with no
			// rows the result is an empty string.
			while(rsetValidOp.next()){
			   chargeCode = rsetValidOp.getString("CHARGECODE");
			}
	        rsetValidOp.close();
			rsetValidOp = null;
			return chargeCode;
		}catch(Exception e){
			// Any failure while reading the options, not only a missing row, is reported as a
			// missing CHEQUE RETURN option.
			throw new Exception("Option For 'CHEQUE RETURN' In ChargeOption Table Is Not Available");
		}

	}
}
