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

/**
 * Session bean for outward clearing lookups. Every query goes through the DataCtlr bean found
 * through EJBHomeCache. Lookups that find no rows throw instead of returning an empty rowset.
 */
public class OutClearCtlrEJB implements SessionBean
{
	private final String debitCode="D";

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
		//Initializing the caches
		schemeCache = new Hashtable();
		resultCache = new Hashtable();
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal. For example,
	 * O'Neil becomes O''Neil. A null input is returned as null.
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
				 if(!validatorEJB.valOutInstrDate(dtScheduleDate,dtInstrumentDate,stalePeriod))
				 				throw new Warning("instrument is post dated");				
		}
		 catch(Exception e){
			 throw e;
		 }
		 return stalePeriod; 
	 }
}
