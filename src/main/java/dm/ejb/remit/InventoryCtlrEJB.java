/*
 * Keeps bank instrument inventory through maker-checker steps. A maker enters a lot, which is
 * stored as one lot row plus one row per book, and a checker authorises or rejects it. Marking
 * books lost, revoking a loss and deleting a lot each follow the same request-then-approve
 * pattern. TC/GC stock has its own path of header inserts, optional contra entries, loss marking
 * and audit rows. Each method gets a fresh DataCtlr from EJBHomeCache and either builds SQL with
 * values escaped by literal or sends paired type and value vectors to numbered statements. Public
 * methods chain private steps that throw when no row changes, so a later step runs only after the
 * earlier one succeeds.
 */
package dm.ejb.remit;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.remit.LostInventory;

import java.net.InetAddress;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Timestamp;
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
 * Holds no request data in fields: apart from the two formatters built in ejbCreate and the static
 * class cache lostInventoryClass, every call carries its bank, branch and instrument data in
 * Hashtable or DHash arguments, and no method keeps results for a later call.
 */
public class InventoryCtlrEJB implements SessionBean {
	/**
	 * Status written into InventoryLotWise when a maker first enters a lot; authorisation replaces
	 * it with AUTHORISED_CODE, and both the pending-lot lookup and the rejection delete filter on
	 * this value.
	 */
	public final String ENTERED_CODE = "E";

	/**
	 * Used both as the book status every InventoryBookWise row gets at entry and as the lot status
	 * set on authorisation; rejecting an entry and approving a revoke also depend on books
	 * carrying this value.
	 */
	public final String AUTHORISED_CODE = "A";

	public final String AUTHORISED_STATUS = "A";

	/**
	 * Book status for lost instruments: addMarkInventory sets it, insertLostInventory copies only
	 * books carrying it into LostInventory, and rejectRvkLostInvent puts it back when a revoke is
	 * refused.
	 */
	public final String LOST_CODE = "L";
	
	/**
	 * Book status for issued instruments; the duplicate and mark-lost checks further down compare
	 * against the literal "I" rather than this field.
	 */
	public final String ISSUED_CODE = "I";


	public SessionContext EJB_Context = null;
	/**
	 * Created in ejbCreate with pattern dd-MMM-yyyy; every method that formats a date through it
	 * depends on ejbCreate having run first on this instance.
	 */
	private SimpleDateFormat dateFormat;
	/**
	 * Formats entry times as hour, minute and AM/PM marker, so 14:05 becomes "02:05 PM"; the
	 * detail readers store these strings under their LotEnteredTime keys.
	 */
	private SimpleDateFormat timeFormat;
	/**
	 * Cache for the LostInventory class, filled on first use by removeLostInventory through
	 * loadClass; being static, it is shared by every instance of this bean loaded by the same
	 * class loader.
	 */
	public static Class lostInventoryClass;

	public InventoryCtlrEJB() throws Exception {
	}

	/**
	 * Builds the two formatters that the date and time formatting below relies on; an exception
	 * from either constructor is caught and dropped, so the create call itself still completes.
	 */
	public void ejbCreate() throws CreateException, Exception {
   	 try{
		dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		timeFormat = new SimpleDateFormat("hh:mm aaa");
   	 }
   	 catch(Exception e){}
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void setSessionContext(SessionContext ics) {
	}

//-------------------------------------INSTRUMENT CODES --------------------------------------------//

	/**
	 * Method to Fetch the Instrument Code
	 * against the combination of bank & short description.
	 *
	 */
	public Hashtable getInstrumentCode(String bank, String strShortDescription) throws SQLException, Exception {

		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		RowSet drowSet=null;
		String selectQuery = "";
		int records =0;
		Hashtable htInstruCodes = new Hashtable();
		int counter = 0;
		
		// Every method follows this pattern: fetch the home from EJBHomeCache and create its own
		// DataCtlr. The create call sits outside the try, so a failure there reaches the caller
		// without the re-wrapping done by the catch blocks.
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();

		try {
			// Matches on bank and short description only, with both values passed through literal
			// so an embedded quote is doubled; every matching row contributes its InstrumentCode
			// to the result.
			selectQuery = "SELECT * FROM InstrumentTypes WHERE " +
								"Bank='"+literal(bank)+"' AND " +
								"ShortDescription='"+literal(strShortDescription)+"'";
			drowSet = dc.getRowSet(selectQuery);
			
				 // The first next() is a probe for at least one row. An empty result throws, and
				 // any exception inside this block, the probe's own included, becomes an
				 // EJBException saying the codes do not exist, which the outer catch then wraps
				 // again with the same message.
				 try{				 	
					if(drowSet.next())
						records =1;
					else
						throw new Exception("No Record Found");
					drowSet.beforeFirst();				 	
				 }catch (Exception e){
					throw new EJBException("InstrumentCodes does not exist.");
				 }
				if(records==1)
				{
					drowSet.beforeFirst();
					// Keys run InstruCode1, InstruCode2 and so on in row order, so two matching
					// rows give a table of two entries; callers must read them by counting up from
					// 1 until a key is missing.
					while(drowSet.next())
					{
						counter = counter + 1;
						htInstruCodes.put("InstruCode"+counter,drowSet.getString("InstrumentCode"));
					}
				}								
		}
		catch(SQLException sqlex)
		{
			// Rethrows with the message alone, so the original stack trace, SQL state and vendor
			// code are not carried to the caller.
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{
			drowSet = null;
			dcHome = null;
			dc = null;
			selectQuery = "";
		}
		return htInstruCodes;
	}
	
/**
 * This Method returns all the Instrument Codes to be populated in the combo
 *@params String
 *@params String
 *@params String
 *@return RowSet
 */

	public RowSet initInstrumentCode(String bank, String denomRequired,String invent_Level) throws SQLException, Exception {

		DataCtlr objDataCtlr = null;		
		DataCtlrHome objDataCtlrHome = null;
		RowSet objRowSet=null;
		String strSelectQuery = "";
		int intRowsFound =0;
		Hashtable htInstCodes = new Hashtable();
		int counter = 0;
		
		objDataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		objDataCtlr = objDataCtlrHome.create();

		try {
			// Builds the combo list: distinct pairs of RangeConstraints long description and
			// InstrumentTypes short description, joined on the short description, limited to
			// constraint rows for table INSTRUMENTTYPES column SHORTDESCRIPTION and to one bank,
			// inventory level and denomination flag.
			strSelectQuery = "Select distinct a.longdesc,b.shortdescription from Rangeconstraints a,Instrumenttypes b where a.Tablename='INSTRUMENTTYPES' and "+ 
								"\ta.Columnname='SHORTDESCRIPTION'  and b.bank='"+literal(bank)+"'" +
								" and b.instrumentinventory='"+literal(invent_Level)+"'"+
								" and b.shortdescription=a.shortdesc and b.DenomRequired='"+literal(denomRequired)+"'";

			objRowSet = objDataCtlr.getRowSet(strSelectQuery);
				
				 // After the probe finds a row, beforeFirst rewinds the cursor so the caller's
				 // first next() lands on the first pair; with no rows the exception text names the
				 // bank that had no codes.
				 try{				 	
					if(objRowSet.next())
						intRowsFound =1;
					else
						throw new Exception("InstrumentCodes Do Not Exist For Bank -  "+bank);
					objRowSet.beforeFirst();			
					return objRowSet;	 	
				 }catch (Exception e){
					throw e;
				 }						
		}
		catch(SQLException sqlex)
		{
			throw sqlex;
		}
		catch(Exception e)
		{
			throw e;
		}finally{
			// Nulling objRowSet here cannot change the value already being returned, because the
			// return expression is evaluated before the finally block runs.
			objRowSet = null;
			objDataCtlrHome = null;
			objDataCtlr = null;
			strSelectQuery = "";
		}
	}

	
//-----------------------CALLED FROM BEFORE AUTHORISATION LEVEL FROM INVENTORY MAINTAINANCE --------------------//
	
	/**
	 * Method to Validate Details entered for Instrument Code 
	 * and Fetching for authorisation purpose(maker) 
	 * (against the combination of bank & short description & instruCode).
	 *
	 */
	public void getInventMaintDet(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		String bank = "";
		String branch = "";
		long startNo = 0;
		long endNo = 0;
		int noOfBooks = 0;
		int leavesPerBk = 0;
		
		ValidatorCtlr vr = null;		
		ValidatorCtlrHome vrHome = null;
			
		vrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		vr = vrHome.create();		

		// The duplicate checks run only when ValidatorCtlr.valInstruInfo accepts the start, end,
		// book count and leaves per book; when it returns false the method returns normally
		// without checking anything. Both checks report a clash by throwing, so their boolean
		// results are not needed here.
		try {
				// Bank and branch come from htHeader; NoofBooks and LeavesPerBk must be Integer
				// and StartNo and EndNo Long objects in htDet, or the casts and unboxing fail
				// before validation starts.
				bank = (String)htHeader.get("Bank");
				branch = (String)htHeader.get("Branch");
				noOfBooks = ((Integer)htDet.get("NoofBooks")).intValue();
				leavesPerBk = ((Integer)htDet.get("LeavesPerBk")).intValue();
				
				/*Call to Validate Instrument No.s Entered */
				if(vr.valInstruInfo(((Long)htDet.get("StartNo")).longValue(),((Long)htDet.get("EndNo")).longValue(),noOfBooks,leavesPerBk))
				{	
					//		Call to check Insertion in Inventory LotWise NonExistence
					checkLotWiseDuplicate(bank,branch,htDet);			
	
					//		Call to check Insertion in Inventory BookWise NonExistence
					checkBookWiseDuplicate(bank,branch,htDet);
				}			
		}
		catch(SQLException sqlex)
		{
			throw sqlex;
		}
		catch(Exception e)
		{
			throw e;
		}finally{
			
			vr = null;		
			vrHome = null;

		}			
	}

	
	/**
	 * Method to check whether the details
	 * inputed already exists or not in table InventoryLotWise.
	 *
	 */
	private boolean checkLotWiseDuplicate(String bank,String branch,Hashtable htDet) throws SQLException, Exception {
		
		// Looks for an InventoryLotWise row of the same bank, branch, instrument and upper-cased
		// series whose number range overlaps the entered one, and throws a message naming that
		// row's status.
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		RowSet drowSet=null;
		String strQuery = "";
		String instrCode = "";
		boolean blnRet = false;
		long startNo = 0;
		long endNo = 0;
		int records =0;			
		int strIntNoofBooks=0;
		String strSeries="";
				
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();

		try {
				instrCode = (String)htDet.get("InstruCode");
				strSeries = ((String)htDet.get("Series")).toUpperCase();
				startNo = ((Long)htDet.get("StartNo")).longValue();
				endNo = ((Long)htDet.get("EndNo")).longValue();
				
				// Overlap test: a stored row lying wholly inside the entered range, or the entered
				// start or end falling inside a stored row. Entered 150-250 against stored 100-199
				// matches through the start; entered 50-300 matches through the first clause;
				// entered 200-300 matches nothing.
				strQuery="SELECT * FROM InventoryLotWise WHERE Bank='"+literal(bank)+"' " +
								  "AND Branch='"+literal(branch)+"' AND InstrumentType='"+literal(instrCode)+"'"+
								  " and Series='"+literal(strSeries)+"'"+
								  " AND ((Startno >= "+startNo+" AND Endno <="+endNo+")OR "+
								  		"("+startNo+"  between StartNo AND  EndNo or "+
								  		""+endNo+" between StartNo AND  EndNo ))";
				
				drowSet = dc.getRowSet(strQuery);
				
				 // An empty result throws inside this block and is dropped, leaving blnRet false.
				 // That is the only path on which the method returns normally, because any row
				 // found leads to one of the throws below.
				 try{
					if(!drowSet.next())
					{	
						throw new Exception ("No Record Found InventoryLotWise");
					}
					drowSet.beforeFirst();
					blnRet = true;
				}
				 catch (Exception e){
				 }
				
				if(blnRet)
				{
					
					drowSet.beforeFirst();
					
					// Only the first overlapping row is inspected: status A reports already
					// authorised, R reports rejected, and any other value, including E from a
					// fresh entry, reports pending authorisation.
					if(drowSet.next()){
							if(drowSet.getString("INVENTORYSTATUS").equals("A"))
							throw new Exception("Inventory for entered instrument Details already Authorised");
							else if(drowSet.getString("INVENTORYSTATUS").equals("R"))
							throw new Exception("Inventory for entered instrument Details already Marked Rejected");
							else
							throw new Exception("Inventory for entered instrument Details Pending for Authorisation");
					}
				}
		}
		catch(SQLException sqlex)
		{
			throw sqlex;
		}
		catch(Exception e)
		{
			throw e;
		}finally{
			dc = null;		
			dcHome = null;
			drowSet=null;
			strQuery = "";
			instrCode = "";
		}
		return blnRet;
	}
	
	/**
	 * Method to check whether the details
	 * inputed already exists already entered by making(maker).
	 *
	 */
	private boolean checkBookWiseDuplicate(String bank,String branch,Hashtable htDet) throws SQLException, Exception {
		
		// Runs the same overlap query as the lot check, against InventoryBookWise, but examines
		// every overlapping book rather than only the first.
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		RowSet drowSet=null;
		String strQuery = "";
		String instrCode = "";
		boolean blnRet = false;
		long startNo = 0;
		long endNo = 0;
		int records =0;			
		int strIntNoofBooks=0;
		String strSeries="";
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		
		try {
				instrCode = (String)htDet.get("InstruCode");
				strSeries = ((String)htDet.get("Series")).toUpperCase();
				startNo = ((Long)htDet.get("StartNo")).longValue();
				endNo = ((Long)htDet.get("EndNo")).longValue();
				
				strQuery="SELECT * FROM InventoryBookWise WHERE Bank='"+literal(bank)+"' " +
				  "AND Branch='"+literal(branch)+"' AND InstrumentType='"+literal(instrCode)+"'"+
				  " and Series='"+literal(strSeries)+"'"+
				  " AND ((Startno >= "+startNo+" AND Endno <="+endNo+")OR "+
				  		"("+startNo+"  between StartNo AND  EndNo or "+
				  		""+endNo+" between StartNo AND  EndNo ))";

				drowSet = dc.getRowSet(strQuery);
				 try{
					if(!drowSet.next())
					{	
						throw new Exception ("No Record Found in InventoryBookWise");
					}
					drowSet.beforeFirst();
					blnRet = true;
				}
				 catch (Exception e){
				 }

				if(blnRet)
				{
					drowSet.beforeFirst();
					while(drowSet.next()){
						
						if(drowSet.getString("BOOKSTATUS").equals("A"))
							throw new Exception("for entered instrument Details Pending for Authorisation or already authorised");
						else if(drowSet.getString("BOOKSTATUS").equals("I"))
							throw new Exception("Inventory for entered instrument Details already Issued");
						else if(drowSet.getString("BOOKSTATUS").equals("L"))
							throw new Exception("Inventory for entered instrument Details already Marked Lost");
					}
				}
		}
		catch(SQLException sqlex)
		{
			throw sqlex;
		}
		catch(Exception e)
		{
			throw e;
		}finally{
		
			dc = null;		
			dcHome = null;
			strQuery = "";
			instrCode = "";

		}
		return blnRet;
	}
	
	/**
	 * Method to Add the inventory from Instrument Inventory Maintainance
	 *
	 */
	public boolean addInventory(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		System.out.println ( "::::::::::::::::::    addInventory():::::::::::::::::::::::   1" );
		boolean blnIsAdded = false;
		String status = "";
		String remarks = "";	
		
		try {
				// Writes the lot row first with status E; the book rows are written only after
				// that returns true and get status A straight away, so a freshly entered lot is E
				// at lot level but A at book level until a checker acts.
				if(addLotWise(htHeader,htDet,ENTERED_CODE,operatorId))
				{
					// Instruments other than cheques ("CH") are stored one leaf per book
					status = AUTHORISED_CODE;
					if(!((String)htDet.get("ShortDesc")).equalsIgnoreCase("CH"))
					{
						// This overwrites LeavesPerBk in the caller's own htDet after the lot row
						// has been written, so the lot row keeps the entered leaves per book while
						// each book row covers a single instrument.
						htDet.put("LeavesPerBk",new Integer("1"));
					}
					if(addBookWise(htHeader,htDet,status,operatorId))
					{
						blnIsAdded = true;
					}
				}
				System.out.println ( "::::::::::::::::::    addInventory():::::::::::::::::::::::   2" );
		}
		catch(SQLException sqlex)
		{
			// SQL errors are re-thrown with the message only; any other failure, including the
			// EJBException a step raises when nothing is inserted, becomes a new EJBException
			// carrying its message.
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			System.out.println ( "::::::::::::::::::    addInventory():::::::::::::::::::::::   3" );
			throw new EJBException(e.getMessage());
		}finally{
			status = "";
			remarks = "";
		}
		return blnIsAdded;
	}	

	/**
	 * Adds a record into table InventoryLotWise.This method
	 * is called only once
	 *
	 */
	private boolean addLotWise(Hashtable htHeader,Hashtable htDet,String status,String operatorId) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		Date currDay = null;
		String instruCode = "";
		String shortDesc = "";
		Date lotDate = null;
		String series = "";
		double rate = 0;
		long startNo = 0;
		long endNo = 0;
		int noOfBooks = 0;
		int leavesPerBk = 0;
		String micr = "";
		int totDenom = 0;
		String strLotDate = "";
		String strCurrDay = "";	
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		
		try {
				System.out.println ( "::::::::::::::::::    addInventLotWise():::::::::::::::::::::::   1" );
				// Every htDet value is cast to its wrapper type, so StartNo and EndNo must be
				// Long, Rate Double, NoofBooks and LeavesPerBk Integer, and Series must be present
				// because it is upper-cased.
				bank = (String)htHeader.get("Bank");
				branch = (String)htHeader.get("Branch");
				currDay = (Date)htHeader.get("CurrentDate");
				instruCode = (String)htDet.get("InstruCode");
				shortDesc = (String)htDet.get("ShortDesc");
				lotDate = (Date)htDet.get("LotDate");
				series = ((String)htDet.get("Series")).toUpperCase();
				rate = ((Double)htDet.get("Rate")).doubleValue();
				startNo = ((Long)htDet.get("StartNo")).longValue();
				endNo = ((Long)htDet.get("EndNo")).longValue();
				noOfBooks = ((Integer)htDet.get("NoofBooks")).intValue();
				leavesPerBk = ((Integer)htDet.get("LeavesPerBk")).intValue();
				micr = (String)htDet.get("MICRType");
				if(lotDate != null)
					strLotDate = dateFormat.format(lotDate);				
				if(currDay != null)
					strCurrDay = dateFormat.format(currDay);
//	ADDITION TO TABLE INVENTORYLOTWISE STARTS ------------------------------------------------
				Vector columnTypes = new Vector();
				// columnTypes and values are parallel lists: the n-th type says how the n-th value
				// is bound, so both must keep the same fourteen-item order of bank, branch,
				// instrument, lot date, series, start, end, MICR type, rate, books, leaves, entry
				// date, status and operator.
				Vector values = new Vector();				
				columnTypes.add("String");
				columnTypes.add("String");
				columnTypes.add("String");
				columnTypes.add("Date");
				columnTypes.add("String");
				columnTypes.add("Long");
				columnTypes.add("Long");
				columnTypes.add("String");
				columnTypes.add("Double");
				columnTypes.add("Integer");
				columnTypes.add("Integer");
				columnTypes.add("Date");
				columnTypes.add("String");
				columnTypes.add("String");
				values.add(bank);
				values.add(branch);
				values.add(instruCode);
				values.add(lotDate);
				values.add(series);
				values.add(new Long(startNo));
				values.add(new Long(endNo));
				values.add(micr);
				values.add((Double)htDet.get("Rate"));
				values.add((Integer)htDet.get("NoofBooks"));
				values.add((Integer)htDet.get("LeavesPerBk"));
				values.add(currDay);
				values.add(status);
				values.add(operatorId);
				// A zero count means no row was inserted and raises an EJBException; only
				// SQLException is caught in this method, so that EJBException passes straight
				// through to addInventory.
				int totRecs = dc.addNewRecord(10233, columnTypes, values);
//	ADDITION TO TABLE INVENTORYLOTWISE ENDS ------------------------------------------------
		
				if(totRecs == 0)	
					throw new EJBException("Failed to insert in InventoryLotWise");				
				}
		catch(SQLException sqlex)
		{
			throw sqlex;
		}
		finally{
			dc = null;		
			dcHome = null;

			sQuery = "";
			bank = "";
			branch = "";
			currDay = null;
			instruCode = "";
			shortDesc = "";
			lotDate = null;
			series = "";
			rate = 0;
			startNo = 0;
			endNo = 0;
			noOfBooks = 0;
			leavesPerBk = 0;
			micr = "";
			totDenom = 0;
			strLotDate = "";
			strCurrDay = "";
		}
		
		// Returns true on every path that does not throw, so addInventory's test of the result
		// only distinguishes success from an exception.
		return true;
	}

	/**
	 * Adds the details to InventoryBookWise table, one record
	 * per book in the entered range.
	 *
	 */
	private boolean addBookWise(Hashtable htHeader,Hashtable htDet,String status,String operatorId) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		Date currDay = null;
		String instruCode = "";
		String shortDesc = "";
		Date lotDate = null;
		String series = "";
		double rate = 0;
		long startNo = 0;
		long endNo = 0;
		int noOfBooks = 0;
		int leavesPerBk = 0;
		String micr = "";
		int totDenom = 0;
		String strLotDate = "";
		String strCurrDay = "";	
		boolean blnIsAdded = false;
		long prevStartNo = 0;
		long prevEndNo = 0;

		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();

		try {
					bank = (String)htHeader.get("Bank");
					branch = (String)htHeader.get("Branch");
					currDay = (Date)htHeader.get("CurrentDate");
					instruCode = (String)htDet.get("InstruCode");
					shortDesc = (String)htDet.get("ShortDesc");
					lotDate = (Date)htDet.get("LotDate");
					series = ((String)htDet.get("Series")).toUpperCase();
					rate = ((Double)htDet.get("Rate")).doubleValue();
					startNo = ((Long)htDet.get("StartNo")).longValue();
					endNo = ((Long)htDet.get("EndNo")).longValue();
					noOfBooks = ((Integer)htDet.get("NoofBooks")).intValue();
					leavesPerBk = ((Integer)htDet.get("LeavesPerBk")).intValue();
					micr = (String)htDet.get("MICRType");
					if(lotDate != null)
						strLotDate = dateFormat.format(lotDate);				
					if(currDay != null)
						strCurrDay = dateFormat.format(currDay);
					
					// BEGINING THE LOOP FOR INSERTING RECORDS IN TO INVENTORYBOOKWISE TABLE
	     				prevStartNo = startNo;
					// Cuts the range into books of leavesPerBk numbers each: start 1001, end 1100
					// and 25 leaves give 1001-1025, 1026-1050, 1051-1075 and 1076-1100. The loop
					// stops once a book's end reaches or passes endNo, so with end 1090 the last
					// book is still 1076-1100. leavesPerBk must be positive for the start to
					// advance.
					do {
						// Each book ends leavesPerBk - 1 past its own start; with leavesPerBk 1,
						// as set for non-cheque instruments, start and end are equal and each row
						// holds one instrument.
						prevEndNo = prevStartNo + leavesPerBk - 1;
				//ADDITION TO TABLE INVENTORYBOOKWISE STARTS ---------------------------------------------
						Vector columnTypes = new Vector();
						Vector values = new Vector();				
						// Twelve parallel entries: the lot layout without book count and leaves,
						// carrying this book's own start and end instead of the lot's.
						columnTypes.add("String");
						columnTypes.add("String");
						columnTypes.add("String");
						columnTypes.add("Date");
						columnTypes.add("String");
						columnTypes.add("Long");
						columnTypes.add("Long");
						columnTypes.add("String");
						columnTypes.add("Double");
						columnTypes.add("Date");
						columnTypes.add("String");
						columnTypes.add("String");
						values.add(bank);
						values.add(branch);
						values.add(instruCode);
						values.add(lotDate);
						values.add(series);
						values.add(new Long(prevStartNo));
						values.add(new Long(prevEndNo));
						values.add(micr);
						values.add((Double)htDet.get("Rate"));
						values.add(currDay);
						values.add(status);
						values.add(operatorId);
						// Each book is a separate insert; a zero count throws in the middle of the
						// loop, after earlier books have already been sent to addNewRecord.
						int totRecs = dc.addNewRecord(10234, columnTypes, values);
				//ADDITION TO TABLE INVENTORYBOOKWISE ENDS ----------------------------------------------
		
						if(totRecs == 0)	
							throw new EJBException("Failed to insert in InventoryBookWise");				
						else
							blnIsAdded = true;
						// The next book begins one past this book's end, so the books tile the
						// range with no gaps and no overlaps.
						prevStartNo = prevEndNo + 1;
					}
					while(!(prevEndNo >= endNo));				
					
		}
		catch(SQLException sqlex)
		{
			throw sqlex;
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			currDay = null;
			instruCode = "";
			shortDesc = "";
			lotDate = null;
			series = "";
			rate = 0;
			startNo = 0;
			endNo = 0;
			noOfBooks = 0;
			leavesPerBk = 0;
			micr = "";
			totDenom = 0;
			strLotDate = "";
			strCurrDay = "";
			prevStartNo = 0;
			prevEndNo = 0;
		}
		return blnIsAdded;
	}	

//--------------------------------------INVENTORY MAINTAINANCE (AFTER MODIFICATION)--//
	/**
	 * Method to return the pending for authorisation rows for a 
	 * particular instrument
	 *
	 */
	public ArrayList getPndingInventMaint(Hashtable htHeader,String instruCode) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		RowSet drowSet=null;
		boolean blnIsExists = false;
		int totRecs = 0;
		int counter = 0;
		String status = "";
		ArrayList col = new ArrayList();
		Hashtable pndInstrumentTypes = new Hashtable();
		Hashtable pndSeries = new Hashtable();
		Hashtable pndStartNo = new Hashtable();
		Hashtable pndEndNo = new Hashtable();
		Hashtable pndStatus = new Hashtable();
		Hashtable pndOperatorId = new Hashtable();
		Hashtable pndLotDate = new Hashtable();
		String instrumentType = "";
		String series = "";
		String operatorId = "";
		Date lotDate = null;
		long startNo = 0;
		long endNo = 0;
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		
		try {
				 
				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 // Lists every lot of one instrument still in status E for the bank and branch,
				 // whatever its series or range; the instrument code comes from the separate
				 // argument, not from an htDet entry.
				 sQuery = "SELECT * FROM InventoryLotWise WHERE Bank='"+literal(bank)+"' " +
				"AND Branch='"+literal(branch)+"' AND InstrumentType='"+literal(instruCode)+"' AND InventoryStatus='"+ENTERED_CODE+"'";
				 drowSet = dc.getRowSet(sQuery);
				 	
				 	// No pending lot turns into an EJBException saying the code is not pending, so
				 	// whenever the method returns normally the list holds all seven tables.
				 	try{
						 if(drowSet.next())
							 blnIsExists =true;
						 else
							 throw new Exception("No Record Found");
						 	
						 drowSet.beforeFirst();	
				 	}catch(Exception e){
				 		throw new EJBException("Entered Instrument Code not pending for Authorisation");
				 	}
					if(blnIsExists)
					{
						drowSet.beforeFirst();
						// Each column goes into its own Hashtable keyed by column name plus a
						// 1-based row counter, so the second row's series sits under Series2; the
						// lot date key is dtLotDate rather than LotDate.
						while(drowSet.next())
						{
							counter = counter + 1;
							if(drowSet.getString("InstrumentType")!=null)
							{
								instrumentType = drowSet.getString("InstrumentType");
								
								pndInstrumentTypes.put("InstrumentType"+counter,instrumentType);
							}
							if(drowSet.getString("Series")!=null)
							{
								series = drowSet.getString("Series");							
								pndSeries.put("Series"+counter,series);
							}
							// Wrapping getLong in a new Long always yields an object, so StartNo
							// and EndNo entries are written for every row; a NULL column arrives
							// as 0, as JDBC getLong returns for SQL NULL.
							if(new Long(drowSet.getLong("StartNo"))!=null)
							{
								startNo = drowSet.getLong("StartNo");							
								pndStartNo.put("StartNo"+counter,new Long(startNo));
							}
							if(new Long(drowSet.getLong("EndNo"))!=null)
							{
								endNo = drowSet.getLong("EndNo");							
								pndEndNo.put("EndNo"+counter,new Long(endNo));
							}
							if(drowSet.getString("InventoryStatus") != null)
							{
								status = drowSet.getString("InventoryStatus");							
								pndStatus.put("InventoryStatus"+counter,status);
							}
							if(drowSet.getString("OperatorId") != null)
							{
								operatorId = drowSet.getString("OperatorId");							
								pndOperatorId.put("OperatorId"+counter,operatorId);
							}
							// LotDate is tested through getString but stored through getDate, so
							// the table holds a java.sql.Date value.
							if(drowSet.getString("LotDate") != null)
							{
								lotDate = drowSet.getDate("LotDate");
								pndLotDate.put("dtLotDate"+counter,lotDate);
							}
						}
						// Fixed positions the caller reads by index: 0 instrument types, 1 series,
						// 2 start numbers, 3 end numbers, 4 status, 5 operator, 6 lot dates.
						col.add(0,pndInstrumentTypes);
						col.add(1,pndSeries);
						col.add(2,pndStartNo);
						col.add(3,pndEndNo);
						col.add(4,pndStatus);
						col.add(5,pndOperatorId);
						col.add(6,pndLotDate);
					}
			}
			catch(SQLException sqlex)
			{
				throw sqlex;
			}
			catch(Exception e)
			{
				throw e;
			}finally{
				dc = null;		
				dcHome = null;
				sQuery = "";
				bank = "";
				branch = "";
				counter = 0;
				status = "";
				pndInstrumentTypes = null;
				pndSeries = null;
				pndStartNo = null;
				pndEndNo = null;
				pndStatus = null;
				pndOperatorId = null;
				pndLotDate = null;
			}
			return col;
	}//ends getPndingInventMaint
	
	//------------------------------------------------------
	/**
	 * Method to return the pending for authorisation row for a 
	 * particular instrument
	 *
	 */
	public ArrayList getAuthInstrumentDet(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		String strBank = "";
		String strBranch = "";
		ArrayList col = new ArrayList();
		Date dtEnteredDate = null;
		Hashtable htLotWise = new Hashtable(); 
		String status = "E";
		ArrayList htBook = null;
				
		try {
				 // Fetches the lot in status E whose range matches exactly, then uses that lot's
				 // entry date to pick its books that no officer has signed; the result is a
				 // two-item list of the lot table and the eleven-table book list.
				 htLotWise = getLotWiseDetails(htHeader,htDet,status);
				 
				 // LotEnteredDate1 is the first matching lot's entry date, because
				 // getLotWiseDetails numbers its keys from 1; if that column was NULL the key is
				 // absent and null is passed on as the date parameter.
				 dtEnteredDate = (Date)htLotWise.get("LotEnteredDate1");

				 htBook = getBookWiseByLotDate(htHeader,htDet,dtEnteredDate);								
				 
				 col.add(0,htLotWise);				 			 
				 col.add(1,htBook);				 			 
			}
			catch(SQLException sqlex)
			{
				throw sqlex;
			}
			catch(Exception e)
			{
				throw e;
			}finally{
				strBank = "";
				strBranch = "";
				dtEnteredDate = null;
				htBook = null;
				status = "";
				htLotWise = null;
			}
			return col;
	}//ends getAuthInstrumentDet
	
	/**
	 * Reads the lot rows with the given status whose start and end equal the entered numbers
	 * exactly, flattening them into one Hashtable keyed by column name plus a 1-based counter,
	 * such as Rate1 or NoOfBooks1. Series is matched as entered, without upper-casing.
	 */
	private Hashtable getLotWiseDetails(Hashtable htHeader,Hashtable htDet,String status) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		RowSet drowSet=null;
		int totRecs = 0;
		int counter = 0;
		Hashtable htInstrumentTypes = new Hashtable();		
		String instrumentType = "";
		String series = "";
		Date lotDate = null;
		Date lotEnteredDate = null;
		String micrNonMicr = "";
		double rate=0.0;		
		int noOfBooks=0;		
		int noOfLeaves=0;	
		String operatorID = "";	
		String officerID = "";
		String strLotEnteredTime = "";		
		long startNum =0;
		long endNum =0;
		boolean blnIsExists = false;
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		
		try {
					bank = (String)htHeader.get("Bank");
					branch = (String)htHeader.get("Branch");
					instrumentType = (String)htDet.get("InstruCode");
					series = (String)htDet.get("Series");
					startNum = ((Long)htDet.get("StartNo")).longValue();
					endNum = ((Long)htDet.get("EndNo")).longValue();
// --------------------CHECK IF THE ENTERED INSTRUMENT CODES PENDING FOR AUTHORISATION IN INVENTORYLOTWISE START
					sQuery = "SELECT * FROM InventoryLotWise WHERE Bank='"+literal(bank)+"' "+
								"AND Branch='"+literal(branch)+"' AND InstrumentType='"+literal(instrumentType)+"' AND "+
								"Series='"+literal(series)+"' AND "+
								"InventoryStatus='"+literal(status)+"' and \t"+
								"StartNo ="+startNum+" and EndNo = "+endNum;
					
//--------------------CHECK IF THE ENTERED INSTRUMENT CODES PENDING FOR AUTHORISATION IN INVENTORYLOTWISE END					
					drowSet = dc.getRowSet(sQuery);
				
				 // An empty result becomes an EJBException saying the code is not pending for
				 // authorisation, whichever status was asked for.
				 try{
					 if(drowSet.next())
						 blnIsExists =true;
					 else
						 throw new Exception("No Record Found in InventoryLotWise");
					 drowSet.beforeFirst();
				 }catch (Exception ee){
				 		throw new EJBException("Entered Instrument Code not pending for Authorisation");
					}
					if(blnIsExists)
					{
						drowSet.beforeFirst();
						while(drowSet.next())
						{
							counter = counter + 1;
							if(drowSet.getString("InstrumentType")!=null)
							{
								instrumentType = drowSet.getString("InstrumentType");								
								htInstrumentTypes.put("InstrumentType"+counter,instrumentType);
							}
							if(drowSet.getDate("LotDate")!=null)
							{
								lotDate = drowSet.getDate("LotDate");								
								htInstrumentTypes.put("LotDate"+counter,lotDate);
							}
							if(drowSet.getString("Series")!=null)
							{
								series = drowSet.getString("Series");							
								htInstrumentTypes.put("Series"+counter,series);
							}
							if(new Long(drowSet.getLong("StartNo"))!=null)
							{
								startNum = drowSet.getLong("StartNo");							
								htInstrumentTypes.put("StartNo"+counter,new Long(startNum));
							}
							if(new Long(drowSet.getLong("EndNo"))!=null)
							{
								endNum = drowSet.getLong("EndNo");							
								htInstrumentTypes.put("EndNo"+counter,new Long(endNum));
							}
							if(drowSet.getString("MICRnonMICRInst")!=null)
							{
								micrNonMicr = drowSet.getString("MICRnonMICRInst");							
								htInstrumentTypes.put("MICRnonMICRInst"+counter,micrNonMicr);
							}
							// The Rate, NoOfBooks and NoOfLeaves wrappers are never null, so those
							// three keys are always written, holding 0 when the column is NULL.
							if(new Double(drowSet.getDouble("Rate"))!=null)
							{
								rate = drowSet.getDouble("Rate");							
								htInstrumentTypes.put("Rate"+counter,new Double(rate));
							}
							if(new Integer(drowSet.getInt("NoOfBooks"))!=null)
							{
								noOfBooks = drowSet.getInt("NoOfBooks");							
								htInstrumentTypes.put("NoOfBooks"+counter,new Integer(noOfBooks));
							}
							if(new Integer(drowSet.getInt("NoOfLeaves"))!=null)
							{
								noOfLeaves = drowSet.getInt("NoOfLeaves");							
								htInstrumentTypes.put("NoOfLeaves"+counter,new Integer(noOfLeaves));
							}

							if(drowSet.getDate("LotEnteredDate")!=null)
							{
								lotEnteredDate = drowSet.getDate("LotEnteredDate");								
								htInstrumentTypes.put("LotEnteredDate"+counter,lotEnteredDate);
							}			
							if(drowSet.getString("InventoryStatus") != null)
							{
								status = drowSet.getString("InventoryStatus");							
								htInstrumentTypes.put("InventoryStatus"+counter,status);
							}
							if(drowSet.getString("OperatorId") != null)
							{
								operatorID = drowSet.getString("OperatorId");							
								htInstrumentTypes.put("OperatorId"+counter,operatorID);
							}						
							// The time column is tested with getDate but formatted from
							// getTimestamp, so hour and minute reach timeFormat and come out as
							// strings like 09:40 AM.
							if(drowSet.getDate("LotEnteredTime") != null)
							{
								strLotEnteredTime = timeFormat.format(drowSet.getTimestamp("LotEnteredTime"));
								htInstrumentTypes.put("LotEnteredTime"+counter,strLotEnteredTime);
							}
						}				
					}				
					
			}
			catch(SQLException sqlex)
			{
				throw sqlex;
			}
			catch(Exception e)
			{
				throw e;
			}finally{
				dc = null;		
				dcHome = null;
				sQuery = "";
				bank = "";
				branch = "";
				counter = 0;
				instrumentType = "";
				series = "";
				lotDate = null;
				lotEnteredDate = null;
				micrNonMicr = "";
				rate=0.0;		
				noOfBooks=0;		
				noOfLeaves=0;	
				operatorID = "";
				status = "";
			}
			return htInstrumentTypes;
	}//ends getLotWiseDetails

	/**
	 * Returns the books of a lot that no officer has signed, selected by bank, branch, instrument,
	 * series, the lot's entry date and a range inside the entered start and end. Unlike most
	 * queries here it binds its seven values as parameters through IDataMgr instead of
	 * concatenating them.
	 */
	private ArrayList getBookWiseByLotDate(Hashtable htHeader,Hashtable htDet,Date dtLotDate) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		RowSet drowSet=null;
		boolean blnIsExists = false;
		int totRecs = 0;
		int itr = 0;
		ArrayList col = new ArrayList();
		Hashtable htInstrumentTypes = new Hashtable();
		Hashtable htLotDate = new Hashtable();
		Hashtable htSeries = new Hashtable();
		Hashtable htRate = new Hashtable();
		Hashtable htStartNo = new Hashtable();
		Hashtable htEndNo = new Hashtable();
		Hashtable htMICR = new Hashtable();
		Hashtable htStatus = new Hashtable();
		Hashtable htDate = new Hashtable();
		Hashtable htOperatorId = new Hashtable();
		Hashtable htTime = new Hashtable();
		String instrumentCode = "";
		String series = "";
		Date dateEntry = null;
		String strTimeEntry = "";
		long startNum = 0;
		long endNum = 0;
		String bookStatus = "";		
		double rate=0.0;
		int cntr = 0;
		Vector columnTypes = new Vector();
		Vector values = new Vector();
		Object[] params = null;
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		
		try {
					 bank = (String)htHeader.get("Bank");
					 branch = (String)htHeader.get("Branch");
					 instrumentCode = (String)htDet.get("InstruCode");
					 series = (String)htDet.get("Series");
					 startNum = ((Long)htDet.get("StartNo")).longValue();
					 endNum = ((Long)htDet.get("EndNo")).longValue();
		
                 sQuery = "SELECT * FROM InventoryBookWise WHERE Bank=? AND Branch=? AND InstrumentType=? AND Series=? AND LotEnteredDate =? AND OfficerId is null AND StartNo>=?  AND EndNo<= ?";
			
				 // params must follow the placeholder order: bank, branch, instrument, series,
				 // entry date, start number, end number.
				 params = new Object[7];
				 params[0] = bank; params[1] = branch;
				 params[2] = instrumentCode; 
				 params[3] = series;
				 params[4] = dtLotDate;
				 params[5] = new Long(startNum);
				 params[6] = new Long(endNum);
				 					
				 drowSet = getDataMgr().getRowSet(sQuery,params);
				
				 try{
					 if(drowSet.next())
						 blnIsExists =true;
					 else
						 throw new Exception("No Record Found");
					 drowSet.beforeFirst();
				}catch (Exception ee){
					throw new EJBException("Entered Instrument Code not pending for Authorisation");
				}
					if(blnIsExists)
					{
						drowSet.beforeFirst();
						itr = 0;
						// Per-row values go into eleven parallel tables keyed by column name plus
						// counter; the series local is reused to carry MICR type and operator id
						// on their way into their own tables.
						while(drowSet.next())
						{
							itr = itr +1;
														
							if(drowSet.getString("InstrumentType")!=null)
							{
								instrumentCode = drowSet.getString("InstrumentType");								
								htInstrumentTypes.put("InstrumentType"+itr,instrumentCode);
							}
							if(drowSet.getDate("LotDate")!=null)
							{
								dateEntry = drowSet.getDate("LotDate");								
								htLotDate.put("LotDate"+itr,dateEntry);
							}
							if(drowSet.getString("Series")!=null)
							{
								series = drowSet.getString("Series");							
								htSeries.put("Series"+itr,series);
							}
							if(new Double(drowSet.getDouble("Rate"))!=null)
							{
								rate = drowSet.getDouble("Rate");							
								htRate.put("Rate"+itr,new Double(rate));
							}

							if(new Long(drowSet.getLong("StartNo"))!=null)
							{
								startNum = drowSet.getLong("StartNo");							
								htStartNo.put("StartNo"+itr,new Long(startNum));
							}
							if(new Long(drowSet.getLong("EndNo"))!=null)
							{
								endNum = drowSet.getLong("EndNo");							
								htEndNo.put("EndNo"+itr,new Long(endNum));
							}
							if(drowSet.getString("MICRnonMICRInst")!=null)
							{
								series = drowSet.getString("MICRnonMICRInst");							
								htMICR.put("MICRnonMICRInst"+itr,series);
							}
							if(drowSet.getString("BookStatus")!=null)
							{
								bookStatus = drowSet.getString("BookStatus");							
								htStatus.put("BookStatus"+itr,bookStatus);
							}	
							if(drowSet.getDate("LotEnteredDate")!=null)
							{
								dateEntry = drowSet.getDate("LotEnteredDate");								
								htDate.put("LotEnteredDate"+itr,dateEntry);
							}
							if(drowSet.getString("OperatorId")!=null)
							{
								series = drowSet.getString("OperatorId");							
								htOperatorId.put("OperatorId"+itr,series);
							}
							if(drowSet.getDate("LotEnteredTime")!=null)
							{
								dateEntry = drowSet.getDate("LotEnteredTime");								
								strTimeEntry = timeFormat.format(dateEntry);
								htTime.put("LotEnteredTime"+itr,strTimeEntry);
							}
						}
						// Index map for callers: 0 instrument, 1 lot date, 2 series, 3 rate, 4
						// start, 5 end, 6 MICR type, 7 book status, 8 entry date, 9 operator, 10
						// entry time.
						col.add(0,htInstrumentTypes);
						col.add(1,htLotDate);
						col.add(2,htSeries);
						col.add(3,htRate);
						col.add(4,htStartNo);
						col.add(5,htEndNo);
						col.add(6,htMICR);
						col.add(7,htStatus);
						col.add(8,htDate);
						col.add(9,htOperatorId);
						col.add(10,htTime);
					}
			}
			catch(SQLException sqlex)
			{
				// SQL errors keep only their message; everything else, including the not-pending
				// EJBException, is wrapped again as EJBException.
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}finally{
				dc = null;		
				dcHome = null;
				sQuery = "";
				itr = 0;
				bank = "";
				branch = "";
				instrumentCode = "";
				dateEntry = null;
				strTimeEntry = "";
				startNum = 0;
				endNum = 0;
				bookStatus = "";			
				rate=0.0;
				bookStatus = "";
				series = "";
				columnTypes = null;
				values = null;
				params = null;
			
			}
			return col;
	}//ends getBookWiseByLotDate


	/**
	 * Authorises the Inventory when fetched from the front end.
	 *
	 */
	public boolean authoriseInventMaint(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		
		// The flag is read from the first row returned for bank and branch. This lookup and the
		// self-check below run before the try, so their exceptions reach the caller as thrown,
		// without the EJBException wrapping applied to the updates.
		boolean blnIsAuthorised = false;
		String remarks  = "";
		Vector v = new Vector();
		v.addElement("String");
		v.addElement("String");
		Vector v1 = new Vector();
		v1.addElement((String)htHeader.get("Bank"));
		v1.addElement((String)htHeader.get("Branch"));
		DataCtlr sdc = null;		
		DataCtlrHome sdcHome = null;
		sdcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		sdc = sdcHome.create();
		RowSet rs = sdc.getRowSet(9372,v,v1);
		rs.first();
		// Only the value N, compared ignoring case, triggers the self-check; any other value lets
		// the entering operator authorise as well.
		String createauthsame = rs.getString("CREATEAUTHSAME");
		System.out.println(createauthsame);
		 
		// The same vectors are cleared and refilled for the second lookup, which finds the lot's
		// entering operator by bank, branch, instrument, series, start and end.
		v.clear();
		v1.clear();
		
		// the creator may not authorise his own entry unless the bank allows it
		if(createauthsame.equalsIgnoreCase("N"))
		{
			v.addElement("String");
			v.addElement("String");
			v.addElement("String");
			v.addElement("String");
			v.addElement("long");
			v.addElement("long");
			v1.addElement((String)htHeader.get("Bank"));
			v1.addElement((String)htHeader.get("Branch"));
			v1.addElement((String)htDet.get("InstruCode"));
			v1.addElement((String)htDet.get("Series"));
			// Start and end are passed as strings produced by String.valueOf, while their type
			// entries name long.
			v1.addElement(String.valueOf((Long)htDet.get("StartNo")));
			v1.addElement(String.valueOf((Long)htDet.get("EndNo")));
			RowSet rs1 = sdc.getRowSet(9373,v,v1);
			rs1.first();
			// The comparison ignores case, so operator ids that differ only in letter case count
			// as the same user and the call is refused.
			if (operatorId.equalsIgnoreCase(rs1.getString("OPERATORID")))
			{
				throw new Exception("User Can Not Authorize Inventory Entered By Him");
			}
		}
		
		try {
				// htHeader contains bank & branch,currDay
				// htDet contains instruCode
				// Updation of InventoryLotWise Level Authorised Call to method "updateLotWiseStatus"
				// Updation of InventoryBookWise Level Authorised Call to method "updateBookWiseOfficer"				
				
				if(updateLotWiseStatus(htHeader,htDet,AUTHORISED_CODE,operatorId))
				{
						if(updateBookWiseOfficer(htHeader,htDet,AUTHORISED_CODE,operatorId))
						{
							blnIsAuthorised = true;
						}
				}
		}catch(SQLException sqlex)
		{
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{
			remarks  = "";
			v = null;
			sdc = null;		
			sdcHome = null;
			v1 = null;
			rs = null;
			remarks  = "";
		}
		return blnIsAuthorised;		
	}

	
	/**
	 * Updates the Inventory status to "Authorised" for
	 * the particular instrument.
	 *
	 */
	private boolean updateLotWiseStatus(Hashtable htHeader,Hashtable htDet,String status,String operatorId) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instruCode = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		
		try {
				bank = (String)htHeader.get("Bank");
				branch = (String)htHeader.get("Branch");
				instruCode = (String)htDet.get("InstruCode");
				series = ((String)htDet.get("Series")).toUpperCase();
				startNo = ((Long)htDet.get("StartNo")).longValue();
				endNo = ((Long)htDet.get("EndNo")).longValue();

				// Matches the lot by exact start and end plus upper-cased series, and only while
				// OfficerId is NULL, so authorising the same lot twice changes nothing the second
				// time and throws. Concatenating null produces the SQL text "is null".
				sQuery = "UPDATE InventoryLotwise SET InventoryStatus='"+literal(status)+"', OfficerId='"+literal(operatorId)+"'"
							+" WHERE Bank='"+literal(bank)+"' and Branch='"+literal(branch)+"' and " +
									"InstrumentType='"+literal(instruCode)+"' and " +
									"Series='"+literal(series)+"' and StartNo="+startNo+" and "
									+"EndNo="+endNo+" and "
									+"OfficerId is "+null;				
				
				totRecs = dc.updateRecord(sQuery);	

				// The EJBException for a zero count is not an SQLException, so it passes the catch
				// below and reaches authoriseInventMaint, which wraps it again.
				if(totRecs == 0)
				{
					throw new EJBException("Failed to update InventoryLotwise");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw sqleval;
		}
		finally{
		dc = null;		
		dcHome = null;
		sQuery = "";
		bank = "";
		branch = "";
		instruCode = "";
		series = "";
		startNo = 0;
		endNo = 0;
		totRecs = 0;
		}
	}
	
	/**
	 * Updates the Data to "OfficerId".
	 *
	 */
	private boolean updateBookWiseOfficer(Hashtable htHeader,Hashtable htDet,String status,String operatorId) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instruCode = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		
		try {

				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instruCode = (String)htDet.get("InstruCode"); 
				 series = ((String)htDet.get("Series")).toUpperCase();
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();
				 // Stamps books inside the range rather than exact matches: any book whose start
				 // is at or above StartNo and end at or below EndNo, with the passed status and no
				 // officer yet. BookStatus itself is left unchanged.
				 sQuery = "UPDATE InventoryBookwise SET OfficerId='"+literal(operatorId)+"' WHERE Bank='"+literal(bank)+"' and Branch='"+literal(branch)
										+"' and BookStatus='"+literal(status)+"' and InstrumentType='"+literal(instruCode)+"' and "
										+"Series='"+literal(series)+"' and StartNo>="+startNo+" and "
										+"EndNo<="+endNo+" and "
										+"OfficerId is "+null;				
				 totRecs = dc.updateRecord(sQuery);
				 if(totRecs == 0)
				{
					throw new EJBException("Error during updation in InventoryBookwise");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instruCode = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;
		}
	}

	
/**
 * Method to reject pending for authorisation rows.
 * 
 */
				
	public boolean rejectInventMaint(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		
		// Applies the same CREATEAUTHSAME self-check as authorisation, before the try and before
		// anything is deleted, so an operator blocked there gets a plain Exception.
		boolean blnIsAuthorised = false;
		String remarks  = "";
			Vector v = new Vector();
			v.addElement("String");
			v.addElement("String");
			Vector v1 = new Vector();
			v1.addElement((String)htHeader.get("Bank"));
			v1.addElement((String)htHeader.get("Branch"));
			DataCtlr sdc = null;		
			DataCtlrHome sdcHome = null;
			sdcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
			sdc = sdcHome.create();
			RowSet rs = sdc.getRowSet(9372,v,v1);
			rs.first();
			String createauthsame = rs.getString("CREATEAUTHSAME");
			System.out.println(createauthsame);
			 
			v.clear();
			v1.clear();
			
			// the creator may not reject his own entry unless the bank allows it
			if(createauthsame.equalsIgnoreCase("N"))
			{
				v.addElement("String");
				v.addElement("String");
				v.addElement("String");
				v.addElement("String");
				v.addElement("long");
				v.addElement("long");
				v1.addElement((String)htHeader.get("Bank"));
				v1.addElement((String)htHeader.get("Branch"));
				v1.addElement((String)htDet.get("InstruCode"));
				v1.addElement((String)htDet.get("Series"));
				v1.addElement(String.valueOf((Long)htDet.get("StartNo")));
				v1.addElement(String.valueOf((Long)htDet.get("EndNo")));
				RowSet rs1 = sdc.getRowSet(9373,v,v1);
				rs1.first();
				if (operatorId.equalsIgnoreCase(rs1.getString("OPERATORID")))
				{
					throw new Exception("User Can Not Reject Inventory Entered By Him");
				}
			}
		try {
				// htHeader contains bank & branch,currDay
				// htDet contains instruCode
				// Deleting record from InventoryLotWise Level Authorised Call to method "deleteLotWise"
				//		Deleting record from InventoryBookWise Level Authorised Call to method "deleteBookWise"									
				if(deleteLotWise(htHeader,htDet,ENTERED_CODE))
				{	
					if(deleteBookWise(htHeader,htDet,AUTHORISED_CODE))
					{
						blnIsAuthorised = true;
					}
				}
				return blnIsAuthorised;		
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
	}

	/**
	 * Deletes the single lot row matched by exact range, upper-cased series, the given status and
	 * no officer; a zero count throws. The status value is concatenated without passing through
	 * literal.
	 */
	private boolean deleteLotWise(Hashtable htHeader,Hashtable htDet,String status) throws SQLException, Exception {
		
			DataCtlr dc = null;		
			DataCtlrHome dcHome = null;
			String sQuery = "";
			String bank = "";
			String branch = "";
			String instrumentType = "";
			String series = "";
			long startNo = 0;
			long endNo = 0;
			int totRecs = 0;
		
			dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
			dc = dcHome.create();
		
			try {
					bank = (String)htHeader.get("Bank");
					branch = (String)htHeader.get("Branch");
					instrumentType = (String)htDet.get("InstruCode");
					series = ((String)htDet.get("Series")).toUpperCase();
					startNo = ((Long)htDet.get("StartNo")).longValue();
					endNo = ((Long)htDet.get("EndNo")).longValue();

//					 Delete the entered record from the main DB
					sQuery = "DELETE FROM InventoryLotwise WHERE Bank='"+literal(bank)+"' "+
								"and Branch='"+literal(branch)+"' and InstrumentType='"+
								literal(instrumentType)+"' and Series='"+literal(series)+"' and StartNo="+startNo+" and"
							+" EndNo="+endNo+" and  InventoryStatus='"+status+"' and OfficerId is "+null;				

					totRecs = dc.deleteRecord(sQuery);				
//					 Checking the result for successful deletion
					 if(totRecs == 0)
					{
						throw new EJBException("Failed to delete from  InventoryLotwise");						
					}
					else
					{
						return true;
					}
			}
			catch(SQLException sqleval)
			{
				throw new SQLException(sqleval.getMessage());
			}
			finally{
				dc = null;		
				dcHome = null;
				sQuery = "";
				bank = "";
				branch = "";
				instrumentType = "";
				series = "";
				startNo = 0;
				endNo = 0;
				totRecs = 0;
			}
	}
	
	/**
	 * Deletes every book inside the range that has the given book status and no officer, and
	 * throws if none were removed.
	 */
	private boolean deleteBookWise(Hashtable htHeader,Hashtable htDet,String bookStatus) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instrumentType = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;		

		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		try {

				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instrumentType = (String)htDet.get("InstruCode"); 
				 series = ((String)htDet.get("Series")).toUpperCase();
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();
				sQuery = "DELETE FROM InventoryBookWise WHERE Bank='"+literal(bank)+"' and Branch='"+literal(branch)
									+"' and InstrumentType='"+literal(instrumentType)+
									"' and Series='"+literal(series)+"' and StartNo>="+startNo+
									" and EndNo<="+endNo+" and BookStatus='"+bookStatus+"'"+
									" and OfficerId is "+null;
				totRecs = dc.deleteRecord(sQuery);	
					
				 if(totRecs == 0)
				{
					throw new EJBException("Failed to delete from InventoryBookWise");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw sqleval;
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instrumentType = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;	
		}
	}
	// ------------------------------------------------------------------------------------------------- //
	//----------------------------------------------MARK INVENTORY ------------------------------------ //
	/**
	 * Returns the Instrument details when the information is passed
	 * against the combination of Bank,Branch,InstrCode,Series,StartNo,EndNo
	 * from table InventoryBookwise when mark inventory is clicked(maker).
	 *
	 */
	public ArrayList getInventBookWise(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		
		ValidatorCtlr vr = null;		
		ValidatorCtlrHome vrHome = null;
		
		String sQuery = "";
		String bank = "";
		String branch = "";
		RowSet drowSet=null;
		boolean blnIsExists = false;
		int totRecs = 0;
		int itr = 0;
		ArrayList col = new ArrayList();
		Hashtable htInstrumentTypes = new Hashtable();
		Hashtable htLotDate = new Hashtable();
		Hashtable htSeries = new Hashtable();
		Hashtable htRate = new Hashtable();
		Hashtable htStartNo = new Hashtable();
		Hashtable htEndNo = new Hashtable();
		Hashtable htMICR = new Hashtable();
		Hashtable htStatus = new Hashtable();
		Hashtable htDate = new Hashtable();
		Hashtable htOperatorId = new Hashtable();
		Hashtable htTime = new Hashtable();
		String instrumentCode = "";
		String series = "";
		Date dateEntry = null;
		String strTimeEntry = "";
		long startNum = 0;
		long endNum = 0;
		String bookStatus = "";		
		double rate=0.0;
		String strAuthStatus = "A";
		String strLostStatus = "L";
		String strIssueStatus = "I";
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		
		vrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		vr = vrHome.create();		
		
		try {
					 bank = (String)htHeader.get("Bank");
					 branch = (String)htHeader.get("Branch");
					 instrumentCode = (String)htDet.get("InstruCode");
					 series = (String)htDet.get("Series");
  					 startNum = ((Long)htDet.get("StartNo")).longValue();
					 endNum = ((Long)htDet.get("EndNo")).longValue();
					 String strReason  = (String)htDet.get("LostReason"); 
  
					 sQuery = "SELECT * FROM InventoryBookWise WHERE Bank='"+literal(bank)+"' " +
								"AND Branch='"+literal(branch)+"' AND InstrumentType='"+
								literal(instrumentCode)+"'";
					 sQuery += " and OfficerId is not null ";
					 sQuery += " and bookstatus in('L','I')";					 
					 sQuery += " and series = '"+literal(series)+"'";					 
					 sQuery += " and (StartNo  between "+ startNum +" and "+endNum+")  ";
					 sQuery += " and "+endNum+" <= ( Select max(endno) from  inventoryLotwise " ;
					 sQuery += "  WHERE SERIES = '"+literal(series)+"'";
					 sQuery += "  and Bank='"+literal(bank)+"' AND Branch='"+literal(branch)+"' AND InstrumentType='"+literal(instrumentCode)+"' )";
					 
					 
					 drowSet = dc.getRowSet(sQuery);
				// blnIsExists ends true whenever next and beforeFirst complete, so an empty result
				// gives an empty loop and the method returns eleven empty tables.
				try{
					 if(!drowSet.next())
						 blnIsExists= false;
					 drowSet.beforeFirst();
					 blnIsExists =true;
				}catch(Exception e){
				}
				System.out.println("record found ********"+blnIsExists);	
				if(blnIsExists)
				{
					drowSet.beforeFirst();
					itr = 0;
				   	while(drowSet.next())
					{
						itr = itr+1;
						System.out.println(" inside while "+drowSet.getLong("StartNo"));
						
						// Each row is checked in turn for a missing officer, then for the lost
						// code and then the issued code through ValidatorCtlr.valBookStatus, each
						// with its own message; only a row passing all three is copied into the
						// tables.
						if(drowSet.getString("OfficerId") == null || drowSet.getString("OfficerId").trim().equals(""))
						{
							throw new EJBException("Inventory details entered are not Authorised.");																					
						}
						else if(vr.valBookStatus(drowSet,strLostStatus))
						{
							throw new EJBException("Entered Instrument "+ drowSet.getLong("StartNo") + "is already marked as lost");							
						}
						else if(vr.valBookStatus(drowSet,strIssueStatus))
						{
							throw new EJBException("Entered Instrument "+ drowSet.getLong("StartNo") + "is already Issued");
						}
						else
						{	
							if(drowSet.getString("InstrumentType")!=null)
							{
								instrumentCode = drowSet.getString("InstrumentType");								
								htInstrumentTypes.put("InstrumentType"+itr,instrumentCode);
							}
							if(drowSet.getDate("LotDate")!=null)
							{
								dateEntry = drowSet.getDate("LotDate");								
								htLotDate.put("LotDate"+itr,dateEntry);
							}
							if(drowSet.getString("Series")!=null)
							{
								series = drowSet.getString("Series");							
								htSeries.put("Series"+itr,series);
							}
							if(new Double(drowSet.getDouble("Rate"))!=null)
							{
								rate = drowSet.getDouble("Rate");							
								htRate.put("Rate"+itr,new Double(rate));
							}

							if(new Long(drowSet.getLong("StartNo"))!=null)
							{
								startNum = drowSet.getLong("StartNo");							
								htStartNo.put("StartNo"+itr,new Long(startNum));
							}
							if(new Long(drowSet.getLong("EndNo"))!=null)
							{
								endNum = drowSet.getLong("EndNo");							
								htEndNo.put("EndNo"+itr,new Long(endNum));
							}
							if(drowSet.getString("MICRnonMICRInst")!=null)
							{
								series = drowSet.getString("MICRnonMICRInst");							
								htMICR.put("MICRnonMICRInst"+itr,series);
							}
							if(drowSet.getString("BookStatus")!=null)
							{
								bookStatus = drowSet.getString("BookStatus");							
								htStatus.put("BookStatus"+itr,bookStatus);
							}	
							if(drowSet.getDate("LotEnteredDate")!=null)
							{
								dateEntry = drowSet.getDate("LotEnteredDate");								
								htDate.put("LotEnteredDate"+itr,dateEntry);
							}
							if(drowSet.getString("OperatorId")!=null)
							{
								series = drowSet.getString("OperatorId");							
								htOperatorId.put("OperatorId"+itr,series);
							}
							if(drowSet.getDate("LotEnteredTime")!=null)
							{
								dateEntry = drowSet.getDate("LotEnteredTime");								
								strTimeEntry = timeFormat.format(dateEntry);
								htTime.put("LotEnteredTime"+itr,strTimeEntry);
							}
						}				
					}
					col.add(0,htInstrumentTypes);
					col.add(1,htLotDate);
					col.add(2,htSeries);
					col.add(3,htRate);
					col.add(4,htStartNo);
					col.add(5,htEndNo);
					col.add(6,htMICR);
					col.add(7,htStatus);
					col.add(8,htDate);
					col.add(9,htOperatorId);
					col.add(10,htTime);
				}
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				// Non-SQL failures are re-thrown as a plain Exception carrying the message, unlike
				// the EJBException wrapping used by most methods here.
				throw new Exception(e.getMessage());
			}finally{
				dc = null;		
				dcHome = null;
				sQuery = "";
				itr = 0;
				bank = "";
				branch = "";
				instrumentCode = "";
				dateEntry = null;
				strTimeEntry = "";
				startNum = 0;
				endNum = 0;
				bookStatus = "";			
				rate=0.0;		
	
				vrHome = null;
				strAuthStatus = "";
				strLostStatus = "";
				 strIssueStatus ="";

			}
			return col;
	}

////////////////////////////// Mark Inventory

	public boolean addMarkInventory(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		boolean blnIsAuthorised = false;
		int totRecs = 0;
		try {
				// Sets every book in the range to L first, then copies each L book in the range
				// into LostInventory; the result is true only if at least one LostInventory row
				// was inserted.
				if(updateBookWiseStatus(htHeader,htDet,LOST_CODE))
				{
						if(insertLostInventory(htHeader,htDet,operatorId))
						{
							blnIsAuthorised = true;
						}
				}
		}catch(SQLException sqlex)
		{
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{			
			totRecs = 0;
		}
		return blnIsAuthorised;		
	}

	/**
	 * Sets BookStatus on every book of the upper-cased series whose range lies within StartNo and
	 * EndNo, with no test of current status or officer. Callers use it to set L when marking lost
	 * or refusing a revoke, and A when a loss is refused or a revoke approved.
	 */
	private boolean updateBookWiseStatus(Hashtable htHeader,Hashtable htDet,String status) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instruCode = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;		

		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		try {

				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instruCode = (String)htDet.get("InstruCode"); 
				 series = (String)htDet.get("Series");
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();

				sQuery = "UPDATE InventoryBookwise SET BookStatus='"+literal(status)+"' WHERE"
							+" Bank='"+literal(bank)+"' and Branch='"+literal(branch)+"' and"
							+" InstrumentType='"+literal(instruCode)+"' and Series='"+literal(series.toUpperCase())+"'"
							+" and StartNo>="+startNo+" and EndNo<="+endNo;

				 totRecs = dc.updateRecord(sQuery);

				 if(totRecs == 0)
				{
					throw new EJBException("Error during updation in InventoryBookwise");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instruCode = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;	
		}
	}

	/**
	 * Writes one LostInventory row per book now in status L within the range, carrying that book's
	 * own start and end, the current date, the reason from htDet and the operator id.
	 */
	private boolean insertLostInventory(Hashtable htHeader,Hashtable htDet,String operator) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		RowSet drowSet = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instruCode = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;
		String strLotDate = "";
		Date currDay = null;
		String strCurDay = "";
		boolean blnIsInserted = false;
		String strReason  = ""; 

		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		
		try {
				bank = (String)htHeader.get("Bank");
				branch = (String)htHeader.get("Branch");
				currDay = (Date)htHeader.get("CurrentDate");
				instruCode = (String)htDet.get("InstruCode");
				series = (String)htDet.get("Series");
				startNo = ((Long)htDet.get("StartNo")).longValue();
				endNo = ((Long)htDet.get("EndNo")).longValue();
				strReason = (String)htDet.get("LostReason");
				
				if(currDay != null)
					strCurDay = dateFormat.format(currDay);
	
				sQuery = "SELECT * FROM InventoryBookWise WHERE Bank='"+literal(bank)+"' " +
											"AND Branch='"+literal(branch)+"' AND InstrumentType='"+
											literal(instruCode)+"'" +
											" and Series='"+literal(series.toUpperCase())+"'" +
											" and StartNo>="+startNo+
											" and EndNo<="+endNo+" and BookStatus='"+LOST_CODE+"'";  

					drowSet = dc.getRowSet(sQuery);
					// Rows that were already in L before this call are copied as well, not only
					// those changed by updateBookWiseStatus just before.
					drowSet.beforeFirst();
					while(drowSet.next())
					{	
						Vector columnTypes = new Vector();
						Vector values = new Vector();				
						// Nine parallel entries; series is inserted as given, while the lookup
						// above matched its upper-cased form.
						columnTypes.add("String");
						columnTypes.add("String");
						columnTypes.add("String");
						columnTypes.add("String");
						columnTypes.add("long");
						columnTypes.add("long");
						columnTypes.add("Date");
						columnTypes.add("String");
						columnTypes.add("String");
						values.add(bank);
						values.add(branch);
						values.add(instruCode);
						values.add(series);
						values.add(new Long(drowSet.getLong("StartNo")));
						values.add(new Long(drowSet.getLong("EndNo")));
						values.add(currDay);
						values.add(strReason);
						values.add(operator);
						totRecs = dc.addNewRecord(10357, columnTypes, values);
					
						if(totRecs == 0)
						{
							throw new EJBException("Error during insertion in LostInventory");					
						}
						else
						{
							blnIsInserted = true;
						}
				}
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instruCode = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;
			strCurDay  = "";
			currDay = null;				
		}
		return blnIsInserted;		
	}
	
	public ArrayList getAuthMarkInventDet(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		ArrayList col = new ArrayList();
		Hashtable htLotWise = new Hashtable(); 
		String status = "L";
		
		try {
				 // Builds the eleven-table book list for books in status L and appends the pending
				 // loss details at index 11; add(11, ...) needs the list to hold exactly eleven
				 // items, which getBookWiseDetails supplies whenever it returns.
				 col = getBookWiseDetails(htHeader,htDet,status);
				 
				 col.add(11,getLostInventoryDetails(htHeader,htDet));				 			 

			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}finally{
				status = "";
				htLotWise = null;
			}
			return col;
	}//ends getAuthMarkInventDet
	
	/**
	 * Reads every book in the range whatever its officer, and fails if none exist or if
	 * ValidatorCtlr.valBookStatus returns false for any book with the expected status; otherwise
	 * it returns the same eleven indexed tables as getBookWiseByLotDate.
	 */
	private ArrayList getBookWiseDetails(Hashtable htHeader,Hashtable htDet,String status) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		
		ValidatorCtlr vr = null;		
		ValidatorCtlrHome vrHome = null;
		
		String sQuery = "";
		String bank = "";
		String branch = "";
		RowSet drowSet=null;
		boolean blnIsExists = false;
		int totRecs = 0;
		int itr = 0;
		ArrayList col = new ArrayList();
		Hashtable htInstrumentTypes = new Hashtable();
		Hashtable htLotDate = new Hashtable();
		Hashtable htSeries = new Hashtable();
		Hashtable htRate = new Hashtable();
		Hashtable htStartNo = new Hashtable();
		Hashtable htEndNo = new Hashtable();
		Hashtable htMICR = new Hashtable();
		Hashtable htStatus = new Hashtable();
		Hashtable htDate = new Hashtable();
		Hashtable htOperatorId = new Hashtable();
		Hashtable htTime = new Hashtable();
		String instrumentCode = "";
		String series = "";
		Date dateEntry = null;
		String strTimeEntry = "";
		long startNum = 0;
		long endNum = 0;
		String bookStatus = "";		
		double rate=0.0;
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		vrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		vr = vrHome.create();		
		
		try {
				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instrumentCode = (String)htDet.get("InstruCode");
				 series = (String)htDet.get("Series");
				 startNum = ((Long)htDet.get("StartNo")).longValue();
				 endNum = ((Long)htDet.get("EndNo")).longValue();

				sQuery = "SELECT * FROM InventoryBookWise WHERE Bank='"+literal(bank)+"' " +
							"AND Branch='"+literal(branch)+"' AND InstrumentType='"+
							literal(instrumentCode)+"' and Series='"+literal(series)+"' "+
						  "and StartNo>="+startNum+" and EndNo<="+endNum;
	
					 drowSet = dc.getRowSet(sQuery);
					 
					try{
						 if(drowSet.next())
							 blnIsExists =true;
						 else
							 throw new Exception("No Record Found");
	 
						 drowSet.beforeFirst();
					}catch (Exception e){												
							throw new EJBException("Entered Instrument Details does not exist. Pls enter correct Instrument Details");				
					}
					
				if(blnIsExists)
				{
					drowSet.beforeFirst();
					itr = 0;
					while(drowSet.next())
					{
						itr = itr +1;
						// The check runs before the row is copied, so a single non-matching book
						// aborts the whole read and no partial list is returned.
						if (!vr.valBookStatus(drowSet,status))
						{
							throw new EJBException("Instrument are issued from this Inventory");
						}	
						if(drowSet.getString("InstrumentType")!=null)
						{
							instrumentCode = drowSet.getString("InstrumentType");								
							htInstrumentTypes.put("InstrumentType"+itr,instrumentCode);
						}
						if(drowSet.getDate("LotDate")!=null)
						{
							dateEntry = drowSet.getDate("LotDate");								
							htLotDate.put("LotDate"+itr,dateEntry);
						}
						if(drowSet.getString("Series")!=null)
						{
							series = drowSet.getString("Series");							
							htSeries.put("Series"+itr,series);
						}
						if(new Double(drowSet.getDouble("Rate"))!=null)
						{
							rate = drowSet.getDouble("Rate");							
							htRate.put("Rate"+itr,new Double(rate));
						}

						if(new Long(drowSet.getLong("StartNo"))!=null)
						{
							startNum = drowSet.getLong("StartNo");							
							htStartNo.put("StartNo"+itr,new Long(startNum));
						}
						if(new Long(drowSet.getLong("EndNo"))!=null)
						{
							endNum = drowSet.getLong("EndNo");							
							htEndNo.put("EndNo"+itr,new Long(endNum));
						}
						if(drowSet.getString("MICRnonMICRInst")!=null)
						{
							series = drowSet.getString("MICRnonMICRInst");							
							htMICR.put("MICRnonMICRInst"+itr,series);
						}
						if(drowSet.getString("BookStatus")!=null)
						{
							bookStatus = drowSet.getString("BookStatus");							
							htStatus.put("BookStatus"+itr,bookStatus);
						}	
						if(drowSet.getDate("LotEnteredDate")!=null)
						{
							dateEntry = drowSet.getDate("LotEnteredDate");								
							htDate.put("LotEnteredDate"+itr,dateEntry);
						}
						if(drowSet.getString("OperatorId")!=null)
						{
							series = drowSet.getString("OperatorId");							
							htOperatorId.put("OperatorId"+itr,series);
						}
						if(drowSet.getDate("LotEnteredTime")!=null)
						{
							dateEntry = drowSet.getDate("LotEnteredTime");								
							strTimeEntry = timeFormat.format(dateEntry);
							htTime.put("LotEnteredTime"+itr,strTimeEntry);
						}
					}
					col.add(0,htInstrumentTypes);
					col.add(1,htLotDate);
					col.add(2,htSeries);
					col.add(3,htRate);
					col.add(4,htStartNo);
					col.add(5,htEndNo);
					col.add(6,htMICR);
					col.add(7,htStatus);
					col.add(8,htDate);
					col.add(9,htOperatorId);
					col.add(10,htTime);
				}
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}finally{
				dc = null;		
				dcHome = null;
				sQuery = "";
				itr = 0;
				bank = "";
				branch = "";
				instrumentCode = "";
				dateEntry = null;
				strTimeEntry = "";
				startNum = 0;
				endNum = 0;
				bookStatus = "";			
				rate=0.0;
	
				vr = null;		
				vrHome = null;
			}
			return col;
	}

	/**
	 * Finds the unapproved loss, LostOfficerId NULL, recorded for exactly this range and returns
	 * date, reason and operator from its first row under LostDate, LostReason and LostOperID.
	 */
	private Hashtable getLostInventoryDetails(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;		
		
		String sQuery = "";
		String bank = "";
		String branch = "";
		RowSet drowSet=null;
		boolean blnIsExists = false;
		int totRecs = 0;
		int itr = 0;
		Hashtable htLostDetails = new Hashtable();
				
		String instruCode = "";
		String series = "";
		Date dateEntry = null;
		String strTimeEntry = "";
		long startNum = 0;
		long endNum = 0;
		String bookStatus = "";		
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
					
		try {
				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instruCode = (String)htDet.get("InstruCode");
				 series = (String)htDet.get("Series");
				 startNum = ((Long)htDet.get("StartNo")).longValue();
				 endNum = ((Long)htDet.get("EndNo")).longValue();

				sQuery = "SELECT * FROM LostInventory WHERE Bank='"+literal(bank)+"' " +
							"AND Branch='"+literal(branch)+"' AND InstrumentType='"+
							literal(instruCode)+"' AND InstrumentSeries='"+literal(series)+"' "+
						  "AND InstrumentStartNo="+startNum+" AND InstrumentEndNo="+endNum
						  +" AND LostOfficerId is "+null;
	
				drowSet = dc.getRowSet(sQuery);
	
				try{
						if(drowSet.next())
							blnIsExists =true;
						else
							throw new Exception("No Record Found");
	
						drowSet.beforeFirst();
				}catch (Exception e){												
							throw new EJBException("Entered Instrument details not pending for Authorisation");				
				}
					
				if(blnIsExists)
				{
					drowSet.first();
					if(drowSet.getDate("LostDate")!=null)
					{
						 htLostDetails.put("LostDate",drowSet.getDate("LostDate"));
					}
					if(drowSet.getString("LostReason")!=null)
					{
						 htLostDetails.put("LostReason",drowSet.getString("LostReason"));
					}
					if(drowSet.getString("LostOperatorId")!=null)
					{
						 htLostDetails.put("LostOperID",drowSet.getString("LostOperatorId"));
					}
				}				
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}finally{
				dc = null;		
				dcHome = null;
				sQuery = "";
				dateEntry = null;
				strTimeEntry = "";				
				bookStatus = "";			
			}
			return htLostDetails;
	}

	public boolean authMarkLostInvent(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		
		boolean blnIsAuthorised = false;
		String remarks  = "";
		
		try {
					
				// Approving a loss only stamps the officer on LostInventory; the book status
				// already became L when the maker marked it.
				if(updateLostOfficer(htHeader,htDet,operatorId))
				{
					blnIsAuthorised = true;
				}
		}catch(SQLException sqlex)
		{
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{
			remarks  = "";
		}
		return blnIsAuthorised;		
	}

	private boolean updateLostOfficer(Hashtable htHeader,Hashtable htDet,String officerId) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instruCode = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;		

		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		try {

				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instruCode = (String)htDet.get("InstruCode"); 
				 series = (String)htDet.get("Series");
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();				 

				// Matches on start number alone, with no end number and no NULL-officer condition,
				// so every LostInventory row of this bank, branch, series and instrument that
				// begins at StartNo is stamped, including rows stamped earlier.
				sQuery = "UPDATE LostInventory SET LostOfficerId='"+literal(officerId)+"'"
							+" WHERE Bank='"+literal(bank)+"' and Branch='"+literal(branch)+"'"
							+" and InstrumentSeries='"+literal(series)+"' and InstrumentType="
							+"'"+literal(instruCode)+"' and InstrumentStartNo="+startNo;
System.out.println("######## 1st updte ==>");
				 totRecs = dc.updateRecord(sQuery);

				 if(totRecs == 0)
				{
					throw new EJBException("Error during updation in LostInventory");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instruCode = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;	
		}
	}

	public boolean rejectMarkLostInvent(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		boolean blnIsAuthorised = false;
		String remarks   = "";
		int totRecs = 0;
		try {

				// Refusing a loss puts the books in the range back to A and then deletes the
				// pending LostInventory row, which must match the exact start and end and have no
				// officer.
				if(updateBookWiseStatus(htHeader,htDet,AUTHORISED_CODE))
				{
						if(deleteLostInventory(htHeader,htDet))
						{
							blnIsAuthorised = true;
						}
				}
		}catch(SQLException sqlex)
		{
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{			
			totRecs = 0;
		}
		return blnIsAuthorised;		
	}

	/**
	 * Deletes only the unapproved loss for this exact range; a zero count throws.
	 */
	private boolean deleteLostInventory(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instruCode = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;		

		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		try {
				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instruCode = (String)htDet.get("InstruCode"); 
				 series = (String)htDet.get("Series");
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();				 

				sQuery = "DELETE FROM LostInventory WHERE Bank='"+literal(bank)+"' and Branch='"+literal(branch)+"' "
							+"and InstrumentSeries='"+literal(series)+"' and InstrumentType='"+literal(instruCode)+"' "
							+"and InstrumentStartNo="+startNo+" and InstrumentEndNo="+
							endNo+" and LostOfficerId is NULL";
				 totRecs = dc.deleteRecord(sQuery);

				 if(totRecs == 0)
				{
					throw new EJBException("Error during deletion in LostInventory");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instruCode = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;	
		}
	}
	
	/**
	 * Deletes LostInventory rows by example: a blank persistent object of the cached class is
	 * filled with bank, branch, instrument, series, start and end, and IDataMgr.deletePO removes
	 * the rows it describes. An SQLException becomes a DMEjbException with code error.del.table
	 * and the table name as parameter.
	 */
	private void removeLostInventory(Hashtable htHeader,Hashtable htDet) throws RemoteException {

		QueryByExample exam = new QueryByExample();
		LostInventory invt = null;		
		// loadClass runs only while the static cache is null; every later call reuses the stored
		// Class.
		invt = (LostInventory)exam.makeExamplePO((lostInventoryClass == null) ? (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")) : lostInventoryClass);
		
		invt.setBank((String)htHeader.get("Bank"));
		invt.setBranch((String)htHeader.get("Branch"));	
		invt.setInstrumentType((String)htDet.get("InstruCode"));
		invt.setInstrumentSeries((String)htDet.get("Series"));
		invt.setInstrumentStartNo((Long)htDet.get("StartNo"));
		invt.setInstrumentendno((Long)htDet.get("EndNo"));

		try {
				IDataMgr dm = getDataMgr();
				dm.deletePO(exam);			
		} catch(SQLException sql) {
					Object[] params = { "LOSTINVENTORY" };
					throw new DMEjbException(new ExCode("error.del.table",params),sql);
		}			 
	}


	public ArrayList getRvkLostInventDet(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		ArrayList col = new ArrayList();
		Hashtable htLotWise = new Hashtable(); 
		String status = "L";
		
		try {
				 // Returns the books in status L plus, at index 11, the loss record found by start
				 // number, for display on the revoke screen.
				 col = getBookWiseDetails(htHeader,htDet,status);
				 
				 col.add(11,getRevokedLostDetails(htHeader,htDet));				 			 

			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}finally{
				status = "";
				htLotWise = null;
			}
			return col;
	}//ends getRvkLostInventDet
	
	/**
	 * Matches by start number only, ignoring officer and revoke columns, and returns the first
	 * row's loss data; its keys LostOperId and LostOffrId differ in case from the LostOperID key
	 * of getLostInventoryDetails.
	 */
	private Hashtable getRevokedLostDetails(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;		
		
		String sQuery = "";
		String bank = "";
		String branch = "";
		RowSet drowSet=null;
		boolean blnIsExists = false;
		int totRecs = 0;
		int itr = 0;
		Hashtable htLostDetails = new Hashtable();
				
		String instruCode = "";
		String series = "";
		Date dateEntry = null;
		String strTimeEntry = "";
		long startNum = 0;
		long endNum = 0;
		String bookStatus = "";		
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
					
		try {
				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instruCode = (String)htDet.get("InstruCode");
				 series = (String)htDet.get("Series");
				 startNum = ((Long)htDet.get("StartNo")).longValue();
				 endNum = ((Long)htDet.get("EndNo")).longValue();

				sQuery = "SELECT * FROM LostInventory WHERE Bank='"+literal(bank)+"' " +
							"AND Branch='"+literal(branch)+"' AND InstrumentType='"+
							literal(instruCode)+"' AND InstrumentSeries='"+literal(series)+"' "+
						  "AND InstrumentStartNo="+startNum;
	
				drowSet = dc.getRowSet(sQuery);
	
				try{
						if(drowSet.next())
							blnIsExists =true;
						else
							throw new Exception("No Record Found");
	
						drowSet.beforeFirst();
				}catch (Exception e){												
							throw new EJBException("No Lost Inventory Details for entered Instrument details");				
				}
					
				if(blnIsExists)
				{
					drowSet.first();
					if(drowSet.getDate("LostDate")!=null)
					{
						 htLostDetails.put("LostDate",drowSet.getDate("LostDate"));
					}
					if(drowSet.getString("LostReason")!=null)
					{
						 htLostDetails.put("LostReason",drowSet.getString("LostReason"));
					}
					if(drowSet.getString("LostOperatorId")!=null)
					{
						 htLostDetails.put("LostOperId",drowSet.getString("LostOperatorId"));
					}
					if(drowSet.getString("LostOfficerId")!=null)
					{
						 htLostDetails.put("LostOffrId",drowSet.getString("LostOfficerId"));
					}
				}				
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}finally{
				dc = null;		
				dcHome = null;
				sQuery = "";
				dateEntry = null;
				strTimeEntry = "";				
				bookStatus = "";			
			}
			return htLostDetails;
	}

	public boolean updateRvkLostInvent(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		boolean blnIsAuthorised = false;
		String remarks   = "";
		String status = "A";
		int totRecs = 0;
		try {

				// Records the maker's revoke request only; the books stay in L until a checker
				// approves the revoke.
				if(updateRevokeDetails(htHeader,htDet,operatorId))
				{
						blnIsAuthorised = true;
				}
		}catch(SQLException sqlex)
		{
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{			
			totRecs = 0;
		}
		return blnIsAuthorised;		
	}

	/**
	 * Sends nine values to statement 10360 in this order: current date, reason, operator, branch,
	 * then bank, branch, series, instrument and start number. Branch appears twice, so the list
	 * must keep the statement's placeholder order exactly.
	 */
	private boolean updateRevokeDetails(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		
			DataCtlr dc = null;		
			DataCtlrHome dcHome = null;
			String sQuery = "";
			String bank = "";
			String branch = "";
			String instrumentType = "";
			String series = "";
			long startNo = 0;
			long endNo = 0;
			int totRecs = 0;
			String strCurDay = "";
			Date currDay = null;
			String revokeReason = "";
		
			dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
			dc = dcHome.create();
		
			try {
					bank = (String)htHeader.get("Bank");
					branch = (String)htHeader.get("Branch");
					currDay = (Date)htHeader.get("CurrentDate");
					instrumentType = (String)htDet.get("InstruCode");
					series = (String)htDet.get("Series");
					startNo = ((Long)htDet.get("StartNo")).longValue();
					endNo = ((Long)htDet.get("EndNo")).longValue();
					revokeReason = (String)htDet.get("RvkReason");
					
					if(currDay != null)
						strCurDay = dateFormat.format(currDay);

				Vector v1 = new Vector();
				v1.add("Date");
				v1.add("String");
				v1.add("String");
				v1.add("String");
				v1.add("String");
				v1.add("String");
				v1.add("String");
				v1.add("String");
				v1.add("Long");
				Vector v2 = new Vector();
				v2.add(currDay);
				v2.add(revokeReason);
				v2.add(operatorId);
				v2.add(branch);
				v2.add(bank);
				v2.add(branch);
				v2.add(series);
				v2.add(instrumentType);
				v2.add(new Long(startNo));
System.out.println("#######= 2nd updte ==>");
				totRecs = dc.updateRecord(10360,v1,v2);

				 if(totRecs == 0)
				{
					throw new EJBException("Error during updation in LostInventory");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instrumentType = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;
			strCurDay = "";
			revokeReason = "";				
		}
	}

	public Hashtable getAuthRvkLostInventDet(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		Hashtable htRevoke = null;

		try {

				 // Delegates to getRevokeDetails and re-wraps any non-SQL failure as EJBException
				 // with the same message.
				 htRevoke = getRevokeDetails(htHeader,htDet);
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			return htRevoke;
	}//ends getAuthRvkLostInventDet
	

	/**
	 * Fetches the revoke request awaiting approval, RevokedAuthId NULL, for the exact range,
	 * adding RevokeDate, RevokeReason and RevokedUserId to the loss fields.
	 */
	private Hashtable getRevokeDetails(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;		
		
		String sQuery = "";
		String bank = "";
		String branch = "";
		RowSet drowSet=null;
		boolean blnIsExists = false;
		int totRecs = 0;
		int itr = 0;
		Hashtable htLostDetails = new Hashtable();
				
		String instrumentType = "";
		String series = "";
		Date dateEntry = null;
		String strTimeEntry = "";
		long startNo = 0;
		long endNo = 0;
		String bookStatus = "";		
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
					
		try {
				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instrumentType = (String)htDet.get("InstruCode");
				 series = (String)htDet.get("Series");
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();

				sQuery = "SELECT * FROM LostInventory WHERE Bank='"+literal(bank)+"' " +
							"AND Branch='"+literal(branch)+"' AND InstrumentType='"+
							literal(instrumentType)+"' AND InstrumentSeries='"+literal(series)+"' "+
						  "AND InstrumentStartNo="+startNo+" AND InstrumentEndNo="
						  +endNo+" AND RevokedAuthId is "+null;
	
				drowSet = dc.getRowSet(sQuery);
	
				try{
						if(drowSet.next())
							blnIsExists =true;
						else
							throw new Exception("No Record Found");
	
						drowSet.beforeFirst();
				}catch (Exception e){												
							throw new EJBException("No records available for display.Please enter correct Instrument Details");				
				}
					
				if(blnIsExists)
				{
					drowSet.first();
					if(drowSet.getDate("LostDate")!=null)
					{
						 htLostDetails.put("LostDate",drowSet.getDate("LostDate"));
					}
					if(drowSet.getString("LostReason")!=null)
					{
						 htLostDetails.put("LostReason",drowSet.getString("LostReason"));
					}
					if(drowSet.getString("LostOperatorId")!=null)
					{
						 htLostDetails.put("LostOperId",drowSet.getString("LostOperatorId"));
					}
					if(drowSet.getString("LostOfficerId")!=null)
					{
						 htLostDetails.put("LostOffrId",drowSet.getString("LostOfficerId"));
					}
					if(drowSet.getDate("RevokeDate")!=null)
					{
						 htLostDetails.put("RevokeDate",drowSet.getDate("RevokeDate"));
					}
					if(drowSet.getString("RevokeReason")!=null)
					{
						 htLostDetails.put("RevokeReason",drowSet.getString("RevokeReason"));
					}
					if(drowSet.getString("RevokedUserId")!=null)
					{
						 htLostDetails.put("RevokedUserId",drowSet.getString("RevokedUserId"));
					}
				}				
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}finally{
				dc = null;		
				dcHome = null;
				sQuery = "";
				dateEntry = null;
				strTimeEntry = "";				
				bookStatus = "";			
			}
			return htLostDetails;
	}

	public boolean authRvkLostInvent(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		
		boolean blnIsAuthorised = false;
		String remarks  = "";
		
		try {
				// Approval order: books back to A, then the revoke approver and date recorded,
				// then the LostInventory rows for the range deleted through removeLostInventory.
				// The flag is set before that delete, but a failed delete still ends in an
				// EJBException rather than a true result.
				if(updateBookWiseStatus(htHeader,htDet,AUTHORISED_CODE))
				{
					if(updateRevokeAuth(htHeader,htDet,operatorId))
					{
						blnIsAuthorised = true;
						removeLostInventory(htHeader,htDet);
					}
				}
		}catch(SQLException sqlex)
		{
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{
			remarks  = "";
		}
		return blnIsAuthorised;		
	}

	/**
	 * Sends seven values to statement 10364 in this order: date, approving operator, bank, branch,
	 * series, instrument and start number.
	 */
	private boolean updateRevokeAuth(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instrumentType = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;		
		String strCurDay = "";
		Date currDay = null;
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		try {

				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 currDay = (Date)htHeader.get("CurrentDate");
				 instrumentType = (String)htDet.get("InstruCode"); 
				 series = (String)htDet.get("Series");
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();

				 if(currDay != null)
					strCurDay = dateFormat.format(currDay);
				Vector v1 = new Vector();
				v1.add("Date");
				v1.add("String");
				v1.add("String");
				v1.add("String");
				v1.add("String");
				v1.add("String");
				v1.add("Long");
				Vector v2 = new Vector();
				v2.add(currDay);
				v2.add(operatorId);
				v2.add(bank);
				v2.add(branch);
				v2.add(series);
				v2.add(instrumentType);
				v2.add(new Long(startNo));
System.out.println("###### 3rd updte ==>");
				totRecs = dc.updateRecord(10364,v1,v2);

				 if(totRecs == 0)
				{
					throw new EJBException("Error during updation in LostInventory");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instrumentType = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;
			strCurDay  = "";
			currDay = null;		
		}
	}

	public boolean rejectRvkLostInvent(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		boolean blnIsAuthorised = false;
		String remarks   = "";
		int totRecs = 0;
		try {

				// Refusing a revoke puts the range's books back to L and clears the request
				// fields, so the loss stays in force.
				if(updateBookWiseStatus(htHeader,htDet,LOST_CODE))
				{
						if(updateRevokeClear(htHeader,htDet))
						{
							blnIsAuthorised = true;
						}
				}
		}catch(SQLException sqlex)
		{
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{			
			totRecs = 0;
		}
		return blnIsAuthorised;		
	}

	private boolean updateRevokeClear(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instrumentType = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;		

		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		try {

				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instrumentType = (String)htDet.get("InstruCode"); 
				 series = (String)htDet.get("Series");
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();

			 // Sets the four revoke request columns to NULL for the loss starting at StartNo, only
			 // while RevokedAuthId is NULL, so an approved revoke cannot be cleared this way.
			 sQuery = "UPDATE LostInventory SET RevokeDate="+null
							+", RevokeReason="+null+", RevokedUserId="+null
							+", RecordedAtBranch="+null+" WHERE "
							+"Bank='"+literal(bank)+"' and Branch='"+literal(branch)+"'"
							+" and InstrumentSeries='"+literal(series)+"' and InstrumentType="
							+"'"+literal(instrumentType)+"' and InstrumentStartNo="+startNo
							+" AND RevokedAuthId is "+null;
System.out.println("###### 4th updte ==>");
				 totRecs = dc.updateRecord(sQuery);

				 if(totRecs == 0)
				{
					throw new EJBException("Error during updation in LostInventory");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instrumentType = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;	
		}
	}	


	public ArrayList getDelInventDet(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		Hashtable htLotWise = new Hashtable(); 
		ArrayList col = new ArrayList();
		String status = "A";

		try {

				 // The lot is fetched by exact range first, so a missing lot fails before the
				 // books are read; books must all be in status A, and the lot details go in at
				 // index 11. Only SQLException is re-wrapped here; other exceptions pass through
				 // as thrown.
				 htLotWise = getLotDeleteDetails(htHeader,htDet);				 

				 col = getBookWiseDetails(htHeader,htDet,status);
				 col.add(11,htLotWise);
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}finally{
				status = "";
				htLotWise = null;
			}
			return col;
	}//ends getDelInventDet

	/**
	 * Reads the first lot row with this exact range, whatever its status or officer, into keys
	 * that match what insertDeletedInvent later reads from htLotDet.
	 */
	private Hashtable getLotDeleteDetails(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;		
		
		String sQuery = "";
		String bank = "";
		String branch = "";
		RowSet drowSet=null;
		boolean blnIsExists = false;
		int totRecs = 0;
		int itr = 0;
		Hashtable htLotDet = new Hashtable();
				
		String instrumentType = "";
		String series = "";
		Date dateEntry = null;
		String strTimeEntry = "";
		long startNo = 0;
		long endNo = 0;
		String bookStatus = "";		
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
					
		try {
				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instrumentType = (String)htDet.get("InstruCode");
				 series = (String)htDet.get("Series");
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();

				sQuery = "SELECT * FROM InventoryLotWise WHERE Bank='"+literal(bank)+"' " +
							"AND Branch='"+literal(branch)+"' AND InstrumentType='"+
							literal(instrumentType)+"' AND Series='"+literal(series)+"' "+
						  "AND StartNo="+startNo+" AND EndNo="+endNo;
	
				drowSet = dc.getRowSet(sQuery);
	
				try{
						if(drowSet.next())
							blnIsExists =true;
						else
							throw new Exception("No Record Found");
	
						drowSet.beforeFirst();
				}catch (Exception e){												
							throw new EJBException("Entered Instrument Details does not exist. Pls enter correct Instrument Details");				
				}
					
				if(blnIsExists)
				{
					drowSet.first();
					if(drowSet.getDate("LotDate")!=null)
					{
						 htLotDet.put("LotDate",drowSet.getDate("LotDate"));
					}
					if(drowSet.getString("MICRnonMICRInst")!=null)
					{
						 htLotDet.put("MICRnonMICRInst",drowSet.getString("MICRnonMICRInst"));
					}
					// NoOfBooks and NoOfLeaves are always stored as Integer, which
					// insertDeletedInvent casts and unboxes.
					if(new Integer(drowSet.getInt("NoOfBooks"))!=null)
					{
						 htLotDet.put("NoOfBooks",new Integer(drowSet.getInt("NoOfBooks")));
					}
					if(new Integer(drowSet.getInt("NoOfLeaves"))!=null)
					{
						 htLotDet.put("NoOfLeaves",new Integer(drowSet.getInt("NoOfLeaves")));
					}
					if(drowSet.getDate("LotEnteredDate")!=null)
					{
						 htLotDet.put("LotEnteredDate",drowSet.getDate("LotEnteredDate"));
					}
					if(drowSet.getString("OperatorId")!=null)
					{
						 htLotDet.put("OperatorId",drowSet.getString("OperatorId"));
					}
					if(drowSet.getString("OfficerId")!=null)
					{
						 htLotDet.put("OfficerId",drowSet.getString("OfficerId"));
					}
					// LotEnteredTime is stored as a java.sql.Date, which insertDeletedInvent later
					// turns into a Timestamp.
					if(drowSet.getDate("LotEnteredTime")!=null)
					{
						 htLotDet.put("LotEnteredTime",drowSet.getDate("LotEnteredTime"));
					}
				}				
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}finally{
				dc = null;		
				dcHome = null;
				sQuery = "";
				dateEntry = null;
				strTimeEntry = "";				
				bookStatus = "";			
			}
			return htLotDet;
	}

	
	public boolean addDelInvent(Hashtable htHeader,Hashtable htDet,Hashtable htLotDet,String operatorId) throws SQLException, Exception {
		
		boolean blnIsAuthorised = false;
		String remarks   = "";
		
		try {
				// A delete request only adds a DltdInstInvntry row; the lot and its books stay in
				// place until authDelInvent removes them.
				if(insertDeletedInvent(htHeader,htDet,htLotDet,operatorId))
				{
						blnIsAuthorised = true;
				}
				
		}catch(SQLException sqlex)
		{
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{
			remarks  = "";
		}
		return blnIsAuthorised;		
	}	

	/**
	 * htLotDet must carry NoOfBooks and NoOfLeaves as Integer, or the unboxing fails before any
	 * insert is attempted.
	 */
	private boolean insertDeletedInvent(Hashtable htHeader,Hashtable htDet,Hashtable htLotDet,String operatorId) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instruCode = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;
		String strLotDate = "";
		Date currDay = null;
		String strCurDay = "";
		boolean blnIsInserted = false;
		String strLotEntDate = "";
		String strLotEntTme = "";
		Date lotDate = null;
		String micrType = "";
		int totBooks = 0;
		int totLeaves = 0;
		Date lotEntDate = null;
		Date lotEntTme = null;
		String lotEntBy = "";
		String offBy = "";

		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		
		try {
				bank = (String)htHeader.get("Bank");
				branch = (String)htHeader.get("Branch");
				currDay = (Date)htHeader.get("CurrentDate");
				instruCode = (String)htDet.get("InstruCode");
				series = (String)htDet.get("Series");
				startNo = ((Long)htDet.get("StartNo")).longValue();
				endNo = ((Long)htDet.get("EndNo")).longValue();
				lotDate = (Date)htLotDet.get("LotDate");
				micrType = (String)htLotDet.get("MICRnonMICRInst");
				totBooks = ((Integer)htLotDet.get("NoOfBooks")).intValue();
				totLeaves = ((Integer)htLotDet.get("NoOfLeaves")).intValue();
				lotEntDate = (Date)htLotDet.get("LotEnteredDate");
				lotEntTme = (Date)htLotDet.get("LotEnteredTime");								
				lotEntBy = (String)htLotDet.get("OperatorId");
				offBy = (String)htLotDet.get("OfficerId");

				if(lotDate != null)
					strLotDate = dateFormat.format(lotDate);
				if(lotEntDate != null)
					strLotEntDate = dateFormat.format(lotEntDate);
				if(lotEntTme != null)
					strLotEntTme = dateFormat.format(lotEntTme);				
				if(currDay != null)
					strCurDay = dateFormat.format(currDay);				
				
				// currTime comes from the current business date and entTime from the stored entry
				// time, both converted through DateUtil.getTimestamp.
				Timestamp currTime = DateUtil.getTimestamp(currDay);
				Timestamp entTime =  DateUtil.getTimestamp(lotEntTme);
					
/*------------- Inserting into DeletedInv -------------------- */
				Vector v1 = new Vector();
				// Seventeen parallel entries: lot identity and range, book and leaf counts as
				// Long, the original entering user, date, time and officer, MICR type, then the
				// deleting operator with the current date and time.
				v1.add("String");
				v1.add("String");
				v1.add("String");
				v1.add("Date");
				v1.add("String");
				v1.add("Long");
				v1.add("Long");
				v1.add("Long");
				v1.add("Long");
				v1.add("String");
				v1.add("Date");
				v1.add("Date");
				v1.add("String");
				v1.add("String");
				v1.add("String");
				v1.add("Date");
				v1.add("Date");
				Vector v2 = new Vector();
				v2.add(bank);
				v2.add(branch);
				v2.add(instruCode);
				v2.add(lotDate);
				v2.add(series);
				v2.add(new Long(totBooks));
				v2.add(new Long(totLeaves));
				v2.add(new Long(startNo));
				v2.add(new Long(endNo));
				v2.add(lotEntBy);
				v2.add(lotEntDate);
				v2.add(entTime);
				v2.add(offBy);
				v2.add(micrType);
				v2.add(operatorId);
				v2.add(currDay);
				v2.add(currTime);
				totRecs = dc.addNewRecord(10336, v1, v2);

				if(totRecs == 0)
				{
					throw new EJBException("Error during insertion in DltdInstInvntry");
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instruCode = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;
			strCurDay  = "";
			currDay = null;				
		}
	}


	/**
	 * Refuses a new delete request when statement 10369 finds any request row for the same bank,
	 * branch, instrument, series, start, end and date; it returns normally only when none exists.
	 * The date string must match dd-MMM-yyyy or parsing throws.
	 */
	public void ChkExisitngDel(DHash dh) throws Exception{
		int totRecs = 0;
		DataCtlr dmCtlr = null;
		String strDate = dh.getString("Date");
		java.util.Date dlMntTime = new SimpleDateFormat("dd-MMM-yyyy").parse(strDate);
		Date sqlDate = DateUtil.parseSqlDate(dlMntTime);
		
		DataCtlrHome dmCtlrHome= (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dmCtlr = dmCtlrHome.create();
		Vector columnTypes = new Vector();
		columnTypes.addElement("String");
		columnTypes.addElement("String");
		columnTypes.addElement("String");
		columnTypes.addElement("String");
		columnTypes.addElement("Long");
		columnTypes.addElement("Long");
		columnTypes.addElement("Date");
		Vector vValues = new Vector();
		vValues.addElement(dh.getString("strBank"));
		vValues.addElement(dh.getString("strBranch"));
		vValues.addElement(dh.getString("strInstr"));
		vValues.addElement(dh.getString("strSeries"));
		// The start number is read under the key StarNo, while the end number uses EndNo.
		vValues.addElement(new Long(dh.getLong("StarNo")));
		vValues.addElement(new Long(dh.getLong("EndNo")));
		vValues.addElement(sqlDate);
		RowSet rsChkLDel = dmCtlr.getRowSet(10369, columnTypes, vValues);
		boolean blnRet = false;
		if(!rsChkLDel.next())
			blnRet = false;
		else
			blnRet = true;
		System.out.println(" bollean ----"+blnRet);
		// Any existing deletion request for this range and date blocks a new one. A blank
		// or null LotDltAuthBy means it is still pending; anything else means it is approved.
		if(blnRet)
		{
			System.out.println(" inside blnRet");
			rsChkLDel.beforeFirst();
			rsChkLDel.next();	
		System.out.println(" authorised by ---- "+rsChkLDel.getString("LotDltAuthBy"));
			if( rsChkLDel.getString("LotDltAuthBy") == null || rsChkLDel.getString("LotDltAuthBy").trim().equalsIgnoreCase(""))
			throw new Exception("Entered Inventory Lot Pending For Authorization");
			else
			throw new Exception("Entered Inventory Lot Already Authorized");
		}
	}
	
	public ArrayList getAuthDelInventDet(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		Hashtable htDelDet = new Hashtable(); 
		ArrayList col = new ArrayList();
		String status = "A";

		try {

				 // The pending delete request is read first, then the books in status A; the
				 // request details are placed at index 11.
				 htDelDet = getDeletedInventDetails(htHeader,htDet);				 

				 col = getBookWiseDetails(htHeader,htDet,status);
				 col.add(11,htDelDet);
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}finally{
				status = "";
				htDelDet = null;
			}
			return col;
	}//ends getAuthDelInventDet

	/**
	 * Loads the pending delete request, LotDltAuthBy NULL, for the exact range and passes its
	 * first row through ValidatorCtlr.valInstruNumbers and valSeries before copying it; the
	 * NoOfLeaves key takes its value from the LeavesPerBook column.
	 */
	private Hashtable getDeletedInventDetails(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;		
		
		ValidatorCtlr vr = null;
		ValidatorCtlrHome vrHome = null;
		
		String sQuery = "";
		String bank = "";
		String branch = "";
		RowSet drowSet=null;
		boolean blnIsExists = false;
		int totRecs = 0;
		int itr = 0;
		Hashtable htDelDet = new Hashtable();
				
		String instrumentType = "";
		String series = "";
		Date dateEntry = null;
		String strTimeEntry = "";
		long startNo = 0;
		long endNo = 0;
		String bookStatus = "";		
		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
			
		vrHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		vr = vrHome.create();	
				
		try {
				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instrumentType = (String)htDet.get("InstruCode");
				 series = (String)htDet.get("Series");
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();
				sQuery = "SELECT * FROM DltdInstInvntry WHERE Bank='"+literal(bank)+"' " +
							"AND Branch='"+literal(branch)+"' AND InstrumentType='"+
							literal(instrumentType)+"' and Series='"+literal(series)+"' and StartNo="+startNo
							+" and EndNo="+endNo+" and LotDltAuthBy is "+null;

				drowSet = dc.getRowSet(sQuery);
	
				try{
						if(drowSet.next())
							blnIsExists =true;
						else
							throw new Exception("No Record Found");
						drowSet.beforeFirst();
				}catch (Exception e){												
							throw new EJBException("Entered Instrument Details does not exist. Pls enter correct Instrument Details");				
				}
					
				if(blnIsExists)
				{
					drowSet.first();
					if(!vr.valInstruNumbers(drowSet,startNo,endNo))
					{
						throw new EJBException("Entered Instrument numbers does not exists. Please enter correct numbers");
					}
					else if(!vr.valSeries(drowSet,series))
					{
						throw new EJBException("Entered Series does not exists. Please enter correct Series");
					}	
					else
					{
						if(drowSet.getDate("LotDate")!=null)
						{
							htDelDet.put("LotDate",drowSet.getDate("LotDate"));
						}
						if(new Integer(drowSet.getInt("NoOfBooks"))!=null)
						{
							htDelDet.put("NoOfBooks",new Integer(drowSet.getInt("NoOfBooks")));
						}
						if(new Integer(drowSet.getInt("LeavesPerBook"))!=null)
						{
							htDelDet.put("NoOfLeaves",new Integer(drowSet.getInt("LeavesPerBook")));
						}
						if(drowSet.getString("LotEnteredBy")!=null)
						{
							htDelDet.put("LotEnteredBy",drowSet.getString("LotEnteredBy"));
						}
						if(drowSet.getDate("LotEnteredDate")!=null)
						{
							htDelDet.put("LotEnteredDate",drowSet.getDate("LotEnteredDate"));
						}
						if(drowSet.getDate("LotEnteredTime")!=null)
						{
							htDelDet.put("LotEnteredTime",drowSet.getDate("LotEnteredTime"));
						}
						if(drowSet.getString("MICRnonMICRInst")!=null)
						{
							htDelDet.put("MICRnonMICRInst",drowSet.getString("MICRnonMICRInst"));
						}
						if(drowSet.getString("LotDeletedBy")!=null)
						{
							htDelDet.put("LotDeletedBy",drowSet.getString("LotDeletedBy"));
						}
						if(drowSet.getDate("LotDeletedDate")!=null)
						{
							htDelDet.put("LotDeletedDate",drowSet.getDate("LotDeletedDate"));
						}
						if(drowSet.getDate("LotDeletedTime")!=null)
						{
							htDelDet.put("LotDeletedTime",drowSet.getDate("LotDeletedTime"));
						}
					}	
				}				
			}
			catch(SQLException sqlex)
			{
				throw new SQLException(sqlex.getMessage());
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}finally{
				dc = null;		
				dcHome = null;
				vr = null;
				vrHome= null;
				sQuery = "";
				dateEntry = null;
				strTimeEntry = "";				
				bookStatus = "";			
			}
			return htDelDet;
	}

	public boolean authDelInvent(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		
		boolean blnIsAuthorised = false;
		String remarks  = "";
		
		try {			
				// Approval runs books first, then the lot row, then the request stamp; each step
				// throws if it affects no row, so a range with no books stops the lot from being
				// deleted.
				if(deleteBookWiseRange(htHeader,htDet))
				{
					if(deleteLotWiseRange(htHeader,htDet))
					{
						if(updateDeletedAuth(htHeader,htDet,operatorId))
						{
							blnIsAuthorised = true;
						}
					}
				}
				
		}catch(SQLException sqlex)
		{
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{
			remarks  = "";
		}
		return blnIsAuthorised;		
	}

	/**
	 * Removes every book of the range whatever its status or officer, lost or issued books
	 * included.
	 */
	private boolean deleteBookWiseRange(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instrumentType = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;		

		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		try {
				bank = (String)htHeader.get("Bank");
				branch = (String)htHeader.get("Branch");
				instrumentType = (String)htDet.get("InstruCode");
				series = (String)htDet.get("Series");
				startNo = ((Long)htDet.get("StartNo")).longValue();
				endNo = ((Long)htDet.get("EndNo")).longValue();

				sQuery = "DELETE FROM InventoryBookWise WHERE Bank='"+literal(bank)
							+"' and Branch='"+literal(branch)+"' "
							+"and Series='"+literal(series)+"' and InstrumentType='"
							+literal(instrumentType)+"' and StartNo>="+startNo
							+" and EndNo<="+endNo;

				totRecs = dc.deleteRecord(sQuery);					
				
				 if(totRecs == 0)
				{
					throw new EJBException("Error during deletion in InventoryBookWise");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instrumentType = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;	
		}
	}

	/**
	 * Deletes the lot row whose start and end equal the entered numbers exactly; a zero count
	 * throws.
	 */
	private boolean deleteLotWiseRange(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instrumentType = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;		

		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		try {
				bank = (String)htHeader.get("Bank");
				branch = (String)htHeader.get("Branch");
				instrumentType = (String)htDet.get("InstruCode");
				series = (String)htDet.get("Series");
				startNo = ((Long)htDet.get("StartNo")).longValue();
				endNo = ((Long)htDet.get("EndNo")).longValue();

				sQuery = "DELETE FROM InventoryLotwise WHERE Bank='"+literal(bank)
							+"' and Branch='"+literal(branch)+"' "
							+"and Series='"+literal(series)+"' and InstrumentType='"
							+literal(instrumentType)+"' and StartNo="+startNo
							+" and EndNo="+endNo;

				totRecs = dc.deleteRecord(sQuery);
				 if(totRecs == 0)
				{
					throw new EJBException("Error during deletion in InventoryBookWise");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instrumentType = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;	
		}
	}

	/**
	 * Stamps the approver only on a request not yet approved, so repeating the call matches no row
	 * and throws.
	 */
	private boolean updateDeletedAuth(Hashtable htHeader,Hashtable htDet,String operatorId) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instrumentType = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		try {
		
				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instrumentType = (String)htDet.get("InstruCode"); 
				 series = (String)htDet.get("Series");
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();
				 
				sQuery = "UPDATE DltdInstInvntry SET LotDltAuthBy='"+literal(operatorId)+"'"
							+" WHERE Bank='"+literal(bank)+"' and Branch='"+literal(branch)+"'"
							+" and Series='"+literal(series)+"' and InstrumentType="
							+"'"+literal(instrumentType)+"' and StartNo="+startNo+" and EndNo="
							+endNo+" AND LotDltAuthBy is "+null;

				 totRecs = dc.updateRecord(sQuery);

				 if(totRecs == 0)
				{
					throw new EJBException("Failed to update DltdInstInvntry");					
				}
				else
				{
					return true;
				}							
		}
		catch(SQLException sqleval)
		{
			throw sqleval;
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instrumentType = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;
				
		}
	}

	public boolean rejectDelInvent(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		boolean blnIsAuthorised = false;
		String remarks  = "";
		
		try {
				if(deleteDeletedInvent(htHeader,htDet))
				{
					blnIsAuthorised = true;
				}
				
		}catch(SQLException sqlex)
		{
			throw new SQLException(sqlex.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}finally{
			remarks  = "";
		}
		return blnIsAuthorised;		
	}

	/**
	 * Removes the pending request only; the DELETE text is sent through updateRecord, and a zero
	 * count throws.
	 */
	private boolean deleteDeletedInvent(Hashtable htHeader,Hashtable htDet) throws SQLException, Exception {
		
		DataCtlr dc = null;		
		DataCtlrHome dcHome = null;
		String sQuery = "";
		String bank = "";
		String branch = "";
		String instrumentType = "";
		String series = "";
		long startNo = 0;
		long endNo = 0;
		int totRecs = 0;		
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
	
		try {
				 bank = (String)htHeader.get("Bank");
				 branch = (String)htHeader.get("Branch");
				 instrumentType = (String)htDet.get("InstruCode"); 
				 series = (String)htDet.get("Series");
				 startNo = ((Long)htDet.get("StartNo")).longValue();
				 endNo = ((Long)htDet.get("EndNo")).longValue();
				 				 
				sQuery = "DELETE FROM DltdInstInvntry WHERE Bank='"+literal(bank)
							+"' and Branch='"+literal(branch)+"' "
							+"and Series='"+literal(series)+"' and InstrumentType='"
							+literal(instrumentType)+"' and StartNo="+startNo
							+" and EndNo="+endNo
							+" AND LotDltAuthBy is "+null;

				 totRecs = dc.updateRecord(sQuery);

				 if(totRecs == 0)
				{
					throw new EJBException("Error during deletion in DltdInstInvntry");					
				}
				else
				{
					return true;
				}
		}
		catch(SQLException sqleval)
		{
			throw new SQLException(sqleval.getMessage());
		}
		finally{
			dc = null;		
			dcHome = null;
			sQuery = "";
			bank = "";
			branch = "";
			instrumentType = "";
			series = "";
			startNo = 0;
			endNo = 0;
			totRecs = 0;
				
		}
	}

	/**
	 * Looks up lost-inventory rows through statement 10359 with bank, branch, instrument, the
	 * current date parsed from dd-MMM-yyyy and series, in that order; the row set comes back
	 * rewound before its first row.
	 */
	public RowSet getLostInstr(DHash dh)throws SQLException,Exception{		
		
		String bank = dh.getString("strBank");
		String branch = dh.getString("strBranch");
		String instCode = dh.getString("strInstrCode");

		String strLstDt = dh.getString("strCurrDt");
		java.util.Date dlLstDate = new SimpleDateFormat("dd-MMM-yyyy").parse(strLstDt);
		Date lstDate = DateUtil.parseSqlDate(dlLstDate);

		String strSeries = dh.getString("strSeries");
		Vector colTypes = new Vector();
		Vector val = new Vector();
			
		colTypes.add("String");
		colTypes.add("String");	
		colTypes.add("String");
		colTypes.add("Date");
		colTypes.add("String");

		val.add(bank);
		val.add(branch);	
		val.add(instCode);
		val.add(lstDate);
		val.add(strSeries);
					
		DataCtlr srCtlr = null;
		DataCtlrHome srCtlrHome = null;
				
		srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		srCtlr = srCtlrHome.create();
		RowSet rs = null;
			try {
			 	rs = srCtlr.getRowSet(10359,colTypes, val);

				// Any failure, the empty probe included, becomes one EJBException saying the
				// inventory was not found or may already be revoked.
				try{
					if(!rs.next())
						throw new Exception("No Record Found");
					rs.beforeFirst();
					return rs;
					}catch (Exception e){
					 	 throw new EJBException("Entered Inventory Details Not Found In Lost Inventory or Inventory May be already revoked");
						}
			}
			finally{					
				rs = null;
				srCtlr = null;
				srCtlrHome = null;
				
				bank = null;
				branch = null;
				instCode = null;
				strSeries = null;
				lstDate=null;
		}
		
	}//ends getLostInstr

	public RowSet getLostInstrDet(DHash dh) throws SQLException,Exception{		
		String bank = dh.getString("strBank");
		String branch = dh.getString("strBranch");
		String instCode = dh.getString("strInstrCode");
		String series = dh.getString("strSeries");
		
		// Lists losses already approved by an officer and not yet revoked, for one instrument and
		// series.
		String strQry = "Select * from LostInventory  where ";
	    	   strQry += "Bank='"+literal(bank)+"'";
	    	   strQry += " and Branch='"+literal(branch)+"'";
	    	   strQry += "  and InstrumentType= '"+literal(instCode)+"'";
	   		   strQry += " and LostOfficerid is not Null and RevokedUserid is Null" ;
	   	   strQry += " and InstrumentSeries ='"+literal(series)+"'" ;
	    	 
		DataCtlr srCtlr = null;
		DataCtlrHome srCtlrHome = null;
				
		srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		srCtlr = srCtlrHome.create();
		RowSet rs = null;
			try {
			 	rs = srCtlr.getRowSet(strQry);

				try{
					if(!rs.next())
						throw new Exception("No Record Found");
					rs.beforeFirst();
					return rs;
					}catch (Exception e){
					 	 throw new EJBException("No lost Inventory found for entered Instrumnet and series. Or it may be pending for authorisation");
						}
			}
			finally{					
				rs = null;
				srCtlr = null;
				srCtlrHome = null;
				
				bank = null;
				branch = null;
				instCode = null;
				series = null;
				strQry = null;
		}
		
	}

	/**
	 * Reads revoke requests through statement 10363 with bank, branch, instrument, series and the
	 * current date parsed from dd-MMM-yyyy.
	 */
	public RowSet getLostRvkAut(DHash dh)throws SQLException,Exception{		
		
		String bank = dh.getString("strBank");
		String branch = dh.getString("strBranch");
		String instCode = dh.getString("strInstrCode");
		String series = dh.getString("strSeries");
		String strrevDate = dh.getString("strCurrDay");
		java.util.Date dlrevDate = new SimpleDateFormat("dd-MMM-yyyy").parse(strrevDate);
		Date revDate = DateUtil.parseSqlDate(dlrevDate);
		   
		Vector colTypes = new Vector();
		Vector val = new Vector();
			
		colTypes.add("String");
		colTypes.add("String");	
		colTypes.add("String");
		colTypes.add("String");
		colTypes.add("Date");

		val.add(bank);
		val.add(branch);	
		val.add(instCode);
		val.add(series);
		val.add(revDate);
		
		
		DataCtlr srCtlr = null;
		DataCtlrHome srCtlrHome = null;
				
		srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		srCtlr = srCtlrHome.create();
		RowSet rs = null;
			try {
			 	rs = srCtlr.getRowSet(10363,colTypes, val);
				
				try{
					if(!rs.next())
						throw new Exception("No Record Found");
					rs.beforeFirst();
					return rs;
					}catch (Exception e){
					 	 throw new EJBException("No lost Inventory found for entered Instrumnet and series. Or it may be pending for authorisation");
						}
			}
			finally{					
				rs = null;
				srCtlr = null;
				srCtlrHome = null;
				
				bank = null;
				branch = null;
				instCode = null;
				series = null;
				revDate = null;
				dlrevDate = null;
				colTypes = null;
				val = null;
		}
		
	}
	
	public RowSet getInstrDel(DHash dh)throws SQLException,Exception{
		
		// Each value is escaped as it is read, so the query below concatenates them directly; the
		// caller's strStatus chooses which lot status is listed.
		String bank = literal(dh.getString("strBank"));
		String branch = literal(dh.getString("strBranch"));
		String instrCode = literal(dh.getString("strInstrCode"));
		String series = literal(dh.getString("strSeries"));
		String instStatus  = literal(dh.getString("strStatus"));
		
		
		String strQry = "Select * from InventoryLotwise  where ";
	    	   strQry += "Bank='"+bank+"'";
	    	   strQry += " and Branch='"+branch+"'";
	    	   strQry += "  and InstrumentType= '"+instrCode+"'";
	    	   strQry += " and Series ='"+series+"'" ;	
	    	   strQry += " and InventoryStatus = '" + instStatus + "'";    	    
		DataCtlr srCtlr = null;
		DataCtlrHome srCtlrHome = null;
				
		srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		srCtlr = srCtlrHome.create();
		RowSet rs = null;
			try {
			 	rs = srCtlr.getRowSet(strQry);

				try{
					if(!rs.next())
						throw new Exception("No Record Found");
					rs.beforeFirst();
					return rs;
					}catch (Exception e){
					 	 throw new EJBException("No Inventory Lot Available for Delete for Enterd instrument Info or may  be unauthorised..");
						}
			}
			finally{					
				rs = null;
				srCtlr = null;
				srCtlrHome = null;
				
				bank = null;
				branch = null;
				instrCode = null;
				series = null;
				instStatus=null;
				strQry = null;
					}
		
	}

	
	public RowSet getInventDelAuth(DHash dh)throws SQLException,Exception{		
		
		String bank = dh.getString("strBank");
		String branch = dh.getString("strBranch");
		String instCode = dh.getString("strInstrCode");

		String series = dh.getString("strSeries");
		String strCurDt = dh.getString("strCurrDt");


		Vector colTypes = new Vector();
		Vector val = new Vector();
			
		colTypes.add("String");
		colTypes.add("String");	
		colTypes.add("String");
		colTypes.add("String");
		colTypes.add("Date");

		val.add(bank);
		val.add(branch);	
		val.add(instCode);
		val.add(series);
		// DateUtil.parseSqlDate converts the dd-MMM-yyyy string into the date bound as the fifth
		// value of statement 10358.
		val.add(DateUtil.parseSqlDate(strCurDt,"dd-MMM-yyyy"));
		
		
		DataCtlr srCtlr = null;
		DataCtlrHome srCtlrHome = null;
				
		srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		srCtlr = srCtlrHome.create();
		RowSet rs = null;
			try {
			 	rs = srCtlr.getRowSet(10358 ,colTypes, val);
				
				try{
					if(!rs.next())
						throw new Exception("No Record Found");
					rs.beforeFirst();
					return rs;
					}catch (Exception e){
					 	 throw new EJBException("No Inventory Lot Available To Delete for Enterd instrument Information");
						}
			}
			finally{					
				rs = null;
				srCtlr = null;
				srCtlrHome = null;
				
				bank = null;
				branch = null;
				instCode = null;
				series = null;
				strCurDt = null;				
				colTypes = null;
				val = null;
		}
		
	}
	
//////////////////////////////TCGC INVENTORY //////////////////////////////////////////////////////


public boolean updateTCGC(DHash dh) throws SQLException, Exception {
		String strQuery = "";
		int noOfRecords = 0;
		DataCtlr  dc = null;		
		DataCtlrHome dcHome = null;
		int recordsAffected = 0;
		String bank ="";
		String branch ="";
		String instrumentCode="";
		double tcgcValue=0;
		String agentCode="";
		String currencyCode="";
		double exchRate=0;
		String series="";
		long startNo=0;
		long endNo=0;
		String entered="";
		String enteredDate = "";
		long enteredNo=0;
		String userId="";
		dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		dc = dcHome.create();
		try{
				bank = dh.getString("strBank");
				branch = dh.getString("strBranch");
				instrumentCode=dh.getString("strInstrumentCode");
				tcgcValue = dh.getDouble("dblDenomValue");
				agentCode=dh.getString("strAgentCode");
				currencyCode=dh.getString("strCurrencyCode");
				exchRate= dh.getDouble("dblExchRate");
				// Series is upper-cased before the insert; a missing strSeries fails here, and the
				// catch below turns that into an EJBException.
				series= dh.getString("strSeries").toUpperCase();
				startNo= dh.getLong("lngStartNo");
				endNo= dh.getLong("lngEndNo");
				enteredDate= dh.getString("strEntDate");
				java.util.Date d =  new SimpleDateFormat("dd-MMM-yyyy").parse(enteredDate);  
				java.sql.Date enteredDate1 = DateUtil.parseSqlDate(d);
				// enteredNo counts the instruments in the inclusive range: start 501 and end 550
				// give 50.
				enteredNo =  dh.getLong("lngEndNo")- dh.getLong("lngStartNo")+1;
				dh.getString("E");
				entered="E";
			    userId = dh.getString("strUserID");
								
				  Vector columnTypes = new Vector();
				  Vector values = new Vector();
				  // Fourteen parallel entries ending with the instrument count, status E and the
				  // user id.
				  columnTypes.add("String");
				  columnTypes.add("String");
				  columnTypes.add("String");
				  columnTypes.add("Double");
				  columnTypes.add("String");
				  columnTypes.add("String");
				  columnTypes.add("Double");			  
				  columnTypes.add("String");
				  columnTypes.add("Long");
				  columnTypes.add("Long");
				  columnTypes.add("Date");
				  columnTypes.add("Long");
				  columnTypes.add("String");
				  columnTypes.add("String");
				
				  values.add(bank);
				  values.add(branch);
				  values.add(instrumentCode);	  	
				  values.add(new Double(tcgcValue));
				  values.add(agentCode);	  	
				  values.add(currencyCode);
				  values.add(new Double(exchRate));
				  values.add(series);
				  values.add(new Long(startNo));
				  values.add(new Long(endNo));
				  values.add(enteredDate1);
				  values.add(new Long(enteredNo));
				  values.add(entered);
				  values.add(userId);
			  
				  int val=dc.addNewRecord(10356
												,columnTypes,values);

				if(val== 0)
				{
					throw new EJBException("Error During Insertion in TCGCHEADER");
				}			
		}
		catch(Exception ex)
		{
			// Every failure, including the zero-count EJBException above, is wrapped with the
			// prefix "Failure in TCGCInventoryMaintainace : " ahead of its message.
			throw new EJBException("Failure in TCGCInventoryMaintainace : "+ex.getMessage());
		}
		finally
		{
			strQuery = null;
			dc = null;		
			dcHome = null;		
		}		
		return true;
	}

public RowSet getInstrList(DHash dh) throws SQLException, Exception 
{		
			// Binds bank, denomination flag and two instrument types to statement 9165, in that
			// order.
			Vector vTypes = new Vector();		
			Vector vValues = new Vector();
			vTypes.add("String");
			vTypes.add("String");
			vTypes.add("String");
			vTypes.add("String");
			
			vValues.add(dh.getString("strBank"));
			vValues.add(dh.getString("strDenomReqd"));
			vValues.add(dh.getString("strInstrType1"));
			vValues.add(dh.getString("strInstrType2"));

			RowSet rowSet = null;
			DataCtlr dc = null;		
			DataCtlrHome dcHome = null;
			dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
			dc = dcHome.create();
		try {		
                 try{
					// The inner catch replaces any failure, a query error or an empty result
					// alike, with the single message about TC GC codes.
					rowSet = dc.getRowSet(9165,vTypes,vValues);					
					if(!rowSet.next()){
					throw new Exception("No Record Found");	
						}
					rowSet.beforeFirst();
					return rowSet;
					}catch (Exception e){
					 	 throw new Exception("No Instrumnet Code Defined for TC GC");
						}			
			} finally {
				rowSet = null;
				dc = null;		
				dcHome = null;				
				vTypes = null;
			}
		} 	

public RowSet chkInstrList(DHash dh) throws SQLException, Exception 
{		
			Vector vTypes = new Vector();		
			Vector vValues = new Vector();
			vTypes.add("String");
			vTypes.add("String");
			vTypes.add("String");
			vTypes.add("String");
			
			vValues.add(dh.getString("strBank"));
			vValues.add(dh.getString("strInstrumentType"));
			vValues.add(dh.getString("strInstrumentCode"));
			vValues.add(dh.getString("strDenomReqd"));

			RowSet rowSet = null;
			DataCtlr dc = null;		
			DataCtlrHome dcHome = null;
			dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
			dc = dcHome.create();
		try {		
                 try{
					// Statement 9166 gets bank, instrument type, instrument code and denomination
					// flag; any failure becomes the invalid-code message.
					rowSet = dc.getRowSet(9166,vTypes,vValues);					
					if(!rowSet.next()){
						throw new Exception("No Record Found");	}
					rowSet.beforeFirst();
					return rowSet;
					}catch (Exception e){
					 	 throw new Exception("Invalid Instrument Code for TC GC");
						}			
			} finally {
				rowSet = null;
				dc = null;		
				dcHome = null;				
				vTypes = null;
			}
		} 	

		public RowSet chkAgents(DHash dh) throws SQLException, Exception 
		 {		
					Vector vTypes = new Vector();		
					Vector vValues = new Vector();
					vTypes.add("String");
					vTypes.add("String");
					vTypes.add("String");
					vTypes.add("String");
					
					vValues.add(dh.getString("strBank"));
					vValues.add(dh.getString("strBranch"));
					vValues.add(dh.getString("strCurrencyCode"));
					vValues.add(dh.getString("strAgentCode"));		
					RowSet rowSet = null;
					DataCtlr dc = null;		
					DataCtlrHome dcHome = null;
					dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
					dc = dcHome.create();
					
				try {		
		             try{
						// Statement 9168 gets bank, branch, currency and agent code; an empty
						// result or any error reports an invalid agent code.
						rowSet = dc.getRowSet(9168,vTypes,vValues);							
						if(!rowSet.next()){
						throw new Exception("No Record Found");	}
						rowSet.beforeFirst();
						return rowSet;
						}catch (Exception e){
						 	 throw new Exception("Invalid Agent Code Entered");
							}																		
					} finally {
						rowSet = null;
						dc = null;		
						dcHome = null;				
						vTypes = null;
						
					}
			   }
		//TCGC INVENTEORY
			   
		public RowSet chkInstrTCGC(DHash dh) throws SQLException, Exception 
		{		
			Vector vTypes = new Vector();		
			Vector vValues = new Vector();
			vTypes.add("String");
			vTypes.add("String");
			vTypes.add("String");
			vTypes.add("String");
			vTypes.add("String");
			vTypes.add("String");

			vValues.add(dh.getString("strBank"));
			vValues.add(dh.getString("strBranch"));
			vValues.add(dh.getString("strAgentCode"));
			vValues.add(dh.getString("strInstrumentCode"));
			vValues.add(dh.getString("strStatus"));
			vValues.add(dh.getString("strDateEnt"));

			RowSet rowSet = null;
			DataCtlr dc = null;		
			DataCtlrHome dcHome = null;
			dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
			dc = dcHome.create();
			try {		
	                 try{
						// Statement 9167 gets six strings, the entry date among them as text; an
						// empty result reports no TC/GC inventory pending authorisation.
						rowSet = dc.getRowSet(9167,vTypes,vValues);					
						if(!rowSet.next())
						throw new Exception("No Record Found");	
						rowSet.beforeFirst();
						return rowSet;
					 }catch (Exception e){
					 	 throw new Exception("No Such TCGC Inventory pending for Authorisations");
						}			
			} finally {
				rowSet = null;
				dc = null;		
				dcHome = null;				
				vTypes = null;
			}
	}
		   
  /**
   * Acts on a TC/GC inventory entry by calling DMSP_TCGCINVENTORYAUTH, optionally passing contra
   * entries first, and returns the batch number it passed to the procedure.
   */
  public long doTCGCInventoryAuth(DHash dh) throws SQLException, Exception {

		  CalculateCtlr calc=null;
		  DataCtlr dc = null;
		  DataCtlrHome dcHome = null;		  
		  long genBatchNo=0;
		  String passContra = dh.getString("strPassContra");
		  calc=((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();  		 
		  dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		  dc = dcHome.create();

		  // contra entries are passed only when authorising with contra required
		  if(passContra.equals("Y") && (dh.getString("strAction")).equals("A"))
		  {	
			// Both contra legs share one new batch number from CalculateCtlr.getNextNo with type
			// B. Each leg overwrites the same dh keys (entry type, indicator, particulars, module,
			// scheme, account and ISN) before calling creditdebitTCGCAuth, so the credit leg must
			// be sent before the debit values replace it; afterwards dh holds the debit values.
			dh.putLong("lngBatchNo",calc.getNextNo("B",dh.getString("strBank"),dh.getString("strBranch")));
			dh.putString("strEntryType","C");
			dh.putString("strInd","TRCR");
			dh.putString("strParticulars","ByTCGC Inventory Mainatainence");
			dh.putString("strModule",dh.getString("strCrModule"));
			dh.putString("strScheme",dh.getString("strCrScheme"));
			dh.putString("strAccountNo",dh.getString("strCrAccountNo"));
			dh.putLong("lngAccountISN",dh.getLong("lngCrAccountISN"));
			creditdebitTCGCAuth(dh);
			dh.putString("strEntryType","D");
			dh.putString("strInd","TRDR");
			dh.putString("strParticulars","To TCGC Inventory Mainatainence");
			dh.putString("strModule",dh.getString("strDrModule"));
			dh.putString("strScheme",dh.getString("strDrScheme"));
			dh.putString("strAccountNo",dh.getString("strDrAccountNo"));
			dh.putLong("lngAccountISN",dh.getLong("lngDrAccountISN"));
			creditdebitTCGCAuth(dh);
		  }				
		else
			{ 
				
				System.out.println(" batch no in else "+genBatchNo);
				// Without contra entries the batch number passed to the procedure, and returned,
				// is 0.
				dh.putLong("lngBatchNo",genBatchNo);
			}

		  String strBank  	   				   = dh.getString("strBank") ;      	
		  String strBranch 					     = dh.getString("strBranch") ;  
		  String strCurrencyCode                   = dh.getString("strCurrencyCode") ;
		  Date dtCurDate                          = (Date)dh.getDate("dtCurrentDate");
		  String strInstrumentCode                 = dh.getString("strInstrumentCode");
		  String strAgentCode                    = dh.getString("strAgentCode");
		  double dtblTransAmount                    = dh.getDouble("dblTransAmount"); 
		  String strSeries                 = dh.getString("strSeries");
		  String strStartNo                 = dh.getString("strStartNo");
		  String strEndNo                 = dh.getString("strEndNo");
		  double dblExRate                  = dh.getDouble("dblExRate");
		  String strAction                  = dh.getString("strAction"); 
		  String strUserId=dh.getString("strUserId");
		  long batchNo=dh.getLong("lngBatchNo");
		  	  
		  // Fourteen inputs in the procedure's positional order; start and end numbers go in as
		  // strings, amounts and rate as Double, the batch number as Long.
		  Object[] inParams = {strBank,              strBranch,
								  strCurrencyCode,         dtCurDate,
								  strInstrumentCode, 		 strAgentCode,     
								  new Double(dtblTransAmount), 		 strSeries,  
								  strStartNo,				  strEndNo,
								  new Double(dblExRate),				  strAction,
								  strUserId,			  new Long(batchNo)};
		  
		  // ty lists two SQL types, INTEGER then VARCHAR, passed with the inputs; the call text
		  // has sixteen placeholders.
		  int[ ] ty = {java.sql.Types.INTEGER,java.sql.Types.VARCHAR};
		  IDataMgr objDataMgr = null;
		 try{			  
			  objDataMgr = getDataMgr();
			  objDataMgr.callProcedure("{call DMSP_TCGCINVENTORYAUTH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",inParams,ty);
		 }catch(Exception e){
			 // Any failure in the call becomes a DMEjbException with a fixed message, without the
			 // underlying cause attached.
			 throw new DMEjbException("Autharisation failed  due to failure in Procedure");
		 }
		  finally{
				objDataMgr = null;		  
		  }
		  return batchNo;
	}
	  	
 	/**
 	 * Builds one contra entry, credit or debit as strEntryType says, and hands it to
 	 * BtchHdrCtlr.createContraEntriesCorD, using the serial numbers and count that getRecordCount
 	 * reports for the batch and date.
 	 */
 	public void creditdebitTCGCAuth(DHash dh)throws Exception{
 			 String strEntryType = dh.getString("strEntryType");
 			 String strBank = dh.getString("strBank");
 			 String strBranch = dh.getString("strBranch");
 			 long lBatchNo = dh.getLong("lngBatchNo");
 			 Date dtCurrentDate = (Date)dh.getDate("dtCurrentDate");
 			 // lNoOfLeaves holds the parsed start number and leav the parsed end number; both
 			 // strings are trimmed first, and non-numeric text throws NumberFormatException before
 			 // any entry is built. Denomination 50 with start 101 and end 120 gives an amount of
 			 // 50 × 20 = 1000.
 			 long lNoOfLeaves = Long.parseLong(dh.getString("strStartNo").trim());
 			 long leav= Long.parseLong(dh.getString("strEndNo").trim());
			 BtchHdrCtlrHome btchHdrCtlrHome = null;
			 BtchHdrCtlr btchHdrCtlr = null;
			 btchHdrCtlrHome = (BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr");
			 btchHdrCtlr = btchHdrCtlrHome.create();
			 DHash dhInp  = null;
			 DHash dhPara = null;
			 DHash dhResult = null;
			 ArrayList vIn = null;
 	try{ 		
			 // CreditSrlNo, DebitSrlNo and Count come back in dhResult and are passed on as CrSr,
			 // DrSr and the fourth list item.
			 dhResult =btchHdrCtlr.getRecordCount(strBank,strBranch,lBatchNo,dtCurrentDate);
			 int crsrlno = dhResult.getInt("CreditSrlNo");
			 int drsrlno = dhResult.getInt("DebitSrlNo"); 
			 int lcount  = dhResult.getInt("Count");
			 vIn = new ArrayList();
			 
			 dhInp  = new DHash();
			 dhInp.putLong("BatchNo",lBatchNo);
			 dhInp.putInt("CrSr",crsrlno);
			 dhInp.putInt("DrSr",drsrlno);
			 dhInp.putDate("CurrentDay",dtCurrentDate);
			 dhInp.putString("Ind",dh.getString("strInd"));
			 dhInp.putString("TxnType","");
			 dhInp.putString("Bank",strBank);
			 dhInp.putString("Branch",strBranch);
			 dhInp.putString("Module",dh.getString("strModule"));
			 dhInp.putString("Scheme",dh.getString("strScheme"));	
			 dhInp.putString("Accno",dh.getString("strAccountNo"));
			 dhInp.putLong("AccountISN",dh.getLong("lngAccountISN"));
				String strBaseCurrency = dh.getString("strBaseCurrency");
			dhInp.putString("BaseCurrency",strBaseCurrency);
			// amount is the denomination times the number of instruments in the range
			dhInp.putDouble("Amount", dh.getDouble("dblTransAmount")*(leav-lNoOfLeaves+1));
			dhInp.putDouble("ExchRate",dh.getDouble("dblExRate"));
			dhInp.putString("InstrumentType",dh.getString("strInstrumentCode"));
			dhInp.putString("Particulars",dh.getString("strParticulars"));	
			 	             
			// Entries are created with TransStatus E and ExceptionalTxn N, and TxnType is left
			// empty.
			dhInp.putString("TransStatus","E");
			dhInp.putString("ExceptionalTxn","N");      
			dhInp.putString("UserId",dh.getString("strUserId"));       
			dhPara = new DHash();
			dhPara.putString("InstrumentCurr", strBaseCurrency);
			 // The list is positional: 0 the entry fields, 1 the instrument currency, 2 entry type
			 // C or D, 3 the record count as Integer.
			 vIn.add(0,dhInp);
			 vIn.add(1,dhPara);
			 vIn.add(2,strEntryType);
			 vIn.add(3,new Integer(lcount));
			 btchHdrCtlr.createContraEntriesCorD(vIn);
	}finally{
			dhInp = null;
			dhPara = null;
			dhResult = null;
			btchHdrCtlr = null;
			btchHdrCtlrHome = null;
			dtCurrentDate = null;
			strBank = null;
			strBranch = null;
			vIn = null;
		}					
} 

      public RowSet getInstruments(String strBank) throws Exception{
		
		DataCtlr srCtlr = null;
		DataCtlrHome srCtlrHome = null;
				
		srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		srCtlr = srCtlrHome.create();
		RowSet rs = null;
			
			try {
			 	// Lists the bank's instrument types whose DenomRequired is Y.
			 	rs = srCtlr.getRowSet("Select * from InstrumentTypes where Bank='"+literal(strBank)+"' and DenomRequired='Y' ");
				rs.beforeFirst();	
				// Unlike most readers above, the cursor is not rewound after the probe, so the row
				// set comes back positioned on its first row.
				if(!rs.next())
					throw new Exception("No Instrument Code Defined for TC GC ");
				return rs;
					}finally {			
				rs = null;
				srCtlr = null;
				srCtlrHome = null;
			}
      }
		
	   public RowSet getValidTCGC(DHash dh) throws Exception{
		
				
		String strBank = dh.getString("strBank");
		String strBranch = dh.getString("strBranch");
		String strAgent = dh.getString("strAgent");
		String strCurrency = dh.getString("strCurrency");
		String strICode = dh.getString("strICode");
		String transaction = dh.getString("Transaction");
		String strSql="";
		System.out.println(" B 4 querey ");
		if(transaction.equalsIgnoreCase("L")){
			double s = dh.getDouble("dblDenom"); 
			strSql= "Select * from TCGCInventory where bank='"+literal(strBank)+"' and branch='"+literal(strBranch)+"' and InstrumentCode='"+literal(strICode)+"' and  DENOMVALUE="+s+" and agentcode='"+literal(strAgent)+"' and (instrumentstatus='A' or Instrumentstatus='I')";}
		else{
			strSql="Select * from TCGCInventory where bank='"+literal(strBank)+"' and branch='"+literal(strBranch)+"' and InstrumentCode='"+literal(strICode)+"' and agentcode='"+literal(strAgent)+"' and instrumentstatus='L' ";
		}
		System.out.println(" after query building....");
			DataCtlr srCtlr = null;
		DataCtlrHome srCtlrHome = null;
				
		srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		srCtlr = srCtlrHome.create();
		RowSet rs = null;
			
			try {
			 	rs = srCtlr.getRowSet(strSql);
				rs.beforeFirst();	
				// The probe is not undone, so the caller receives the row set positioned on its
				// first row.
				if(!rs.next())
					throw new Exception("No Recors Found in TCGCInventory");
				return rs;
					}finally {
				
				rs = null;
				srCtlr = null;
				srCtlrHome = null;
				strSql = null;
				transaction = null;
				strICode = null;
				strCurrency = null;
				strAgent = null;
				strBranch = null;
				strBank = null;
			}
	   }
	   

	   public RowSet getTCGCSeries(DHash dh) throws Exception{
		
				
		String strBank = dh.getString("strBank");
		String strBranch = dh.getString("strBranch");
		String strAgent = dh.getString("strAgent");
		String strCurrency = dh.getString("strCurrency");
		double dblDenom = dh.getDouble("dblDenom");
		String strICode = dh.getString("strICode");
		String strSql="";
		System.out.println(" B 4 querey ");
		// Distinct series among instruments of this denomination in status A or I, from which the
		// user picks what to mark lost.
		strSql = "Select Distinct(Series) from TCGCInventory where bank='"+literal(strBank)+"' and branch='"+literal(strBranch)+"' and InstrumentCode='"+literal(strICode)+"' and  DENOMVALUE="+dblDenom+" and agentcode='"+literal(strAgent)+"' and (instrumentstatus='A' or Instrumentstatus='I')";
		System.out.println(" after query building....");
		DataCtlr srCtlr = null;
		DataCtlrHome srCtlrHome = null;
				
		srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
		srCtlr = srCtlrHome.create();
		RowSet rs = null;
			
			try {
					rs = srCtlr.getRowSet(strSql);
				rs.beforeFirst();	
				if(!rs.next())
					throw new Exception("No Valid Series to Mark as Lost");
				return rs;
			}finally {
				rs = null;
				srCtlr = null;
				srCtlrHome = null;
				strSql = null;
				strICode = null;
				strCurrency = null;
				strAgent = null;
				strBranch = null;
				strBank = null;
			}
	   }

	   
	public int markLostTCGC(DHash dh) throws Exception{
		String strBank = dh.getString("strBank");
		String strBranch = dh.getString("strBranch");
		String strAgent = dh.getString("strAgent");
		String strCurrency = dh.getString("strCurrency");
		double dblDenom = dh.getDouble("dblDenom");
		String strICode = dh.getString("strICode");
		String strSeries = dh.getString("strSeries");
		long lStartNo = dh.getLong("lngStartNo");
		long lEndNo = dh.getLong("lngEndNo");		
		// The same filter is used to validate, audit and update: instruments in the numbered
		// range, series and denomination whose status is A or I.
		String strValidateSql = "Select InstrumentStatus,InstrumentNo from TCGCInventory where bank='"+literal(strBank)+"' and branch='"+literal(strBranch)+"' and InstrumentCode='"+literal(strICode)+"' and  DENOMVALUE="+dblDenom+" and agentcode='"+literal(strAgent)+"' and InstrumentNo between "+lStartNo+" and "+lEndNo+" and Series='"+literal(strSeries)+"' and  (instrumentstatus='A' or Instrumentstatus='I')";
				DataCtlrHome srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");			
				RowSet rs = srCtlrHome.create().getRowSet(strValidateSql);
				rs.beforeFirst();				
				if(!rs.next())
					throw new Exception("This TC/GC is not Valid for Marking as Lost");								
				else
				{
				ArrayList old = new ArrayList();	
				int iSrlNo=0,iUpdateResult=0;
				String strDeclinedAt="",strDeclineReason="";
				String strCurrentDate = dh.getString("strCurrentDate");
				String strInstrumentStatus="";
				long lInstrumentNo=0;
				String strAuditStatus="";
			    // The local host address is written into each audit row as MachineId.
			    String strHostAddress = InetAddress.getLocalHost().getHostAddress();
			    rs.beforeFirst();
			    while(rs.next())
			    {
		    		DHash dhAudit = new DHash();
    				lInstrumentNo=rs.getLong("InstrumentNo");
			    	strInstrumentStatus=rs.getString("InstrumentStatus");
			    	// The old value pairs number and status, so instrument 1005 in status A is
			    	// audited as "1005:A"; serial numbers start at 1 for each call.
			    	strAuditStatus=lInstrumentNo+":"+strInstrumentStatus;
			    	iSrlNo++;							
					dhAudit.putInt("srlno",iSrlNo);							
					dhAudit.putString("TableName","TCGCINVENTORY");
					dhAudit.putString("ColumnName","INSTRUMENTSTATUS");
					dhAudit.putString("OldValue",strAuditStatus);
					dhAudit.putString("NewValue","L");
					dhAudit.putString("MachineId",strHostAddress);
					dhAudit.putString("ChangeIndicator","M");
					dhAudit.putString("Bank",strBank);
					dhAudit.putString("Branch",strBranch);
					dhAudit.putString("USER",dh.getString("strUserID"));					
					dhAudit.putString("strCurrentDate",strCurrentDate);															
		    		old.add(dhAudit);						
			    }
				// Audit rows are written before the status update, through a separate DataCtlr.
				insertAuditTrail(old);		
				String strUpdateSql = "Update TCGCInventory set InstrumentStatus='L' where  bank='"+literal(strBank)+"' and branch='"+literal(strBranch)+"' and InstrumentCode='"+literal(strICode)+"' and  DENOMVALUE="+dblDenom+" and agentcode='"+literal(strAgent)+"' and InstrumentNo between "+lStartNo+" and "+lEndNo+" and Series='"+literal(strSeries)+"' and  (instrumentstatus='A' or Instrumentstatus='I')";		
				// Returns the count of instruments changed to L; a zero count throws.
				iUpdateResult=srCtlrHome.create().updateRecord(strUpdateSql);
				if(iUpdateResult==0)
					throw new EJBException("Fail to Update Records");
				return iUpdateResult;
			}
	   }
	/**
	 * Turns each DHash into one AuditTrail INSERT statement and sends them all together through
	 * executeBatch.
	 */
	private void insertAuditTrail(ArrayList old) throws Exception
	{
		ArrayList alValueForBatch = new ArrayList();
		String strBasicAuditTrail = "Insert Into AuditTrail(SystemDate,SystemTime,Bank,Branch,SerialNo,TableName,ColumnName,OldValue,NewValue,OperatorID,AuthoriserID,ApplicationDate,MachineID,CHANGEINDICATOR) Values (";
		System.out.println(" Inside Audit Trial    ");
		for(int i = 0; i < old.size();i++)
		{											
			String strInsertIntoAuditStage = "";				
			DHash dhAudit = (DHash)old.get(i);
			System.out.println(" Printing...dhAudit....."+dhAudit);								
			int iSrlNo = dhAudit.getInt("srlno");	
			String strTableName = dhAudit.getString("TableName");
			String strColumnName = dhAudit.getString("ColumnName");
			String strOldValue = dhAudit.getString("OldValue");				
			String strNewValue = dhAudit.getString("NewValue");
			String strMachineId = dhAudit.getString("MachineId");
			String strChangeInd =  dhAudit.getString("ChangeIndicator");									
			String strBank = dhAudit.getString("Bank");
			String strBranch=dhAudit.getString("Branch");
			String strUser=dhAudit.getString("USER");
			String strCurrentDate = dhAudit.getString("strCurrentDate");
			String strTime = "";						
			// SystemDate comes from the caller's strCurrentDate text, while SystemTime and
			// ApplicationDate come from the database's sysdate; the user is written as both
			// operator and authoriser, and every string value passes through literal.
			strInsertIntoAuditStage = strBasicAuditTrail+"'"+literal(strCurrentDate)+"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"+literal(strBank)+"','"+literal(strBranch)+"',"+iSrlNo+",'"+literal(strTableName)+"','"+literal(strColumnName)+"','"+literal(strOldValue)+"','"+literal(strNewValue)+"','"+literal(strUser)+"','"+literal(strUser)+"',to_date(to_char(sysdate)),'"+literal(strMachineId)+"','"+literal(strChangeInd)+"')" ;
			System.out.println("-------String Insert ="+strInsertIntoAuditStage);
			alValueForBatch.add(strInsertIntoAuditStage);
		}
		DataCtlr objDataCtlr=	((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		int iUpdateResultForBatch[] = objDataCtlr.executeBatch(alValueForBatch);
		strBasicAuditTrail = null;		
		alValueForBatch = null;
		objDataCtlr = null;
		// Only an empty result array is treated as a failure.
		if(iUpdateResultForBatch.length==0)
			throw new EJBException("Unable to Insert in to Audit Trail");
		iUpdateResultForBatch = null;
	}
	/**
	 * Restores lost TC/GC instruments one by one from alListForUpdate, each DHash supplying
	 * InstrumentNo, Issued, denom and series, and writes the audit rows before the updates.
	 */
	public int revokLostTCGC(DHash dh,ArrayList alListForUpdate) throws Exception{
		System.out.println("Inside  revokLostTCGC Code ");
		System.out.println(" DHash  dhParam =------  "+dh);
		String strUpdateQry = "Update TCGCInventory set InstrumentStatus=";
		int iSrlNo=0;
		DHash dHRevoke = null;
		String strInstrumentCode = dh.getString("strICode");
		double dblDenom = 0;
		int iInstrumentNo=0;
		String strSeries="";
		String strBank = dh.getString("strBank");
		String strBranch = dh.getString("strBranch");
		String strAgent = dh.getString("strAgent");
		ArrayList alUpdateQry = new ArrayList();
		ArrayList old = new ArrayList();
	    String strHostAddress = InetAddress.getLocalHost().getHostAddress();
	    String strAuditTrailOldValue = "";
	    String strAuditUpdateValue="";
		for(int i =0 ; i<alListForUpdate.size();i++)
		{
				dHRevoke = (DHash)alListForUpdate.get(i);
				System.out.println("dHRevoke "+i+"= "+dHRevoke);
				iInstrumentNo = dHRevoke.getInt("InstrumentNo");
				String strIssued = dHRevoke.getString("Issued");
				dblDenom = dHRevoke.getDouble("denom");
				strSeries = dHRevoke.getString("series");				
				// instruments not yet issued go back to authorised, issued ones back to issued
				if(strIssued.equalsIgnoreCase("N"))
				{
					 strAuditTrailOldValue = strUpdateQry+"'A'";
					strAuditUpdateValue="A";
				}	
				else
				{
					strAuditTrailOldValue = strUpdateQry+"'I'";
					strAuditUpdateValue="I";
				}
				// Each statement matches a single instrument number and only while its status is
				// still L; strAuditTrailOldValue holds the UPDATE prefix with the new status, not
				// an audit value.
				alUpdateQry.add(strAuditTrailOldValue+"where  bank='"+literal(strBank)+"' and branch='"+literal(strBranch)+"' and InstrumentCode='"+literal(strInstrumentCode)+"' and  DENOMVALUE="+dblDenom+" and agentcode='"+literal(strAgent)+"' and InstrumentNo ="+iInstrumentNo+" and Series='"+literal(strSeries)+"' and  instrumentstatus='L'");	
				DHash dhAudit = new DHash();
				iSrlNo++;							
				dhAudit.putInt("srlno",iSrlNo);							
				dhAudit.putString("TableName","TCGCINVENTORY");
				dhAudit.putString("ColumnName","INSTRUMENTSTATUS");
				// Here the old value is written status first, as in "L:1005", the reverse of the
				// number-then-status form used by markLostTCGC.
				dhAudit.putString("OldValue","L:"+iInstrumentNo);
				dhAudit.putString("NewValue",strAuditUpdateValue);
				dhAudit.putString("MachineId",strHostAddress);
				dhAudit.putString("ChangeIndicator","M");
				dhAudit.putString("Bank",strBank);
				dhAudit.putString("Branch",strBranch);
				dhAudit.putString("USER",dh.getString("strUserID"));					
				dhAudit.putString("strCurrentDate",dh.getString("strCurrentDate"));																				
				System.out.println("---- --- B 4 adding for Audit Trial --- "+dhAudit);
				old.add(dhAudit);
		}
		insertAuditTrail(old);		
		DataCtlrHome srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr srCtlr = srCtlrHome.create();
		// Returns the length of the batch result array rather than a sum of changed rows.
		int i[] = srCtlr.executeBatch(alUpdateQry);
		if(i.length==0)
			throw new EJBException("Fail to Update TCGC Inventory");
				else
			return i.length;						
	}
	
	public RowSet getAgentCode(String strBank,String strBranch,String strInstrumentCode) throws Exception{
		System.out.println("Inside  getAgent Code ");
		// Lists forex agents of the bank whose currency equals that of the given instrument code
		// for this bank and branch; the inner select compares with =, so it must return at most
		// one currency.
		String strAgent = "Select * from ForexAgents  where bank='"+literal(strBank)+"' and currencycode=(select currencycode from Instrumenttypes where bank='"+literal(strBank)+"' and branch='"+literal(strBranch)+"' and InstrumentCode='"+literal(strInstrumentCode)+"')";
		DataCtlrHome srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr srCtlr = srCtlrHome.create();
		RowSet rs = srCtlr.getRowSet(strAgent);
		rs.beforeFirst();
		// Returned positioned on its first row, since the probe is not undone.
		if(!rs.next())
			throw new Exception("No Agent Code Defined For Entered InstrumentCode ");	
		else								
		return rs;
	}

	public RowSet valAgentCode(String strBank,String strBranch,String strInstrumentCode,String strAgentCode) throws Exception{
		
		// Adds branch and agent code to the same currency match, so a result confirms that one
		// agent serves the instrument's currency.
		String strAgent = "Select * from ForexAgents where bank='"+literal(strBank)+"' and branch='"+literal(strBranch)+"' and AgentCode='"+literal(strAgentCode)+"' and CurrencyCode=";
		strAgent+="(Select CurrencyCode from InstrumentTypes where  bank='"+literal(strBank)+"' and branch='"+literal(strBranch)+"' and InstrumentCode='"+literal(strInstrumentCode)+"')";

		DataCtlrHome srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr srCtlr = srCtlrHome.create();
		RowSet rs = srCtlr.getRowSet(strAgent);
		rs.beforeFirst();
		if(!rs.next())
			throw new Exception("Entered Agent Code Does Not Exist For InstrumentCode ="+strInstrumentCode);	
		else			
		return rs;
	}	
	public long validationStartEndNmbr(Hashtable htCredit) throws Exception{
		String cBank = (String)htCredit.get("strBank");
		String cBranch = (String)htCredit.get("strBranch");
		String cSeries = (String)htCredit.get("strSeries");
		String cInstrumentType = (String)htCredit.get("strInstruCode");
		long cStartno = ((Long)htCredit.get("lngStartNo")).longValue(); 
		long cEndno = 0;		
		// Finds the end number of the book starting exactly at lngStartNo; a book stored as
		// 1001-1025 gives 1025 for start 1001. The start number is compared as quoted text.
		String strEndNo = "select ENDNO from INVENTORYBOOKWISE where Bank ='"+literal(cBank)+"' and Branch ='"+literal(cBranch)+"' and INSTRUMENTTYPE ='"+literal(cInstrumentType)+"' and SERIES ='"+literal(cSeries)+"' and STARTNO='"+cStartno+"'";
		DataCtlrHome srCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr srCtlr = srCtlrHome.create();
		RowSet rs = srCtlr.getRowSet(strEndNo);
		rs.beforeFirst();
		// No book starting at that number throws; otherwise the first row's ENDNO is returned.
		if(!rs.next())
			throw new Exception("EndNo is not Exist");
		cEndno = rs.getLong("ENDNO");
		return cEndno;
	}
	/*
	**	these data access methods helps in accessing data independent 
	**	of implementing RDBMS package.	
	*/
	
	private IDataMgr getDataMgr() throws DMEjbException
	{
		try {
            // Looks up the IDataMgr home at the host, port and server name set in DMServers and
            // creates a bean on each call; RemoteException maps to code remote.call.failed and
            // CreateException to no.main.ctrl.
            IDataMgrHome idmHome = (IDataMgrHome)new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome","IDataMgr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
            return idmHome.create();
		}
		catch(RemoteException re) {
		    throw new DMEjbException(new ExCode("remote.call.failed"));
		}
		catch(CreateException ce){
			throw new DMEjbException(new ExCode("no.main.ctrl"));
		}        
    }

	/*
	**	doubles single quotes so that a value can stand inside an SQL string literal.
	*/
	private static String literal(String value) {
		// A null value stays null, and concatenating it between quotes yields the text 'null' in
		// the query; a value such as it's becomes it''s.
		return (value == null) ? null : value.replaceAll("'", "''");
	}
	
    public static Class loadClass(String name) {
    	try {
    		// A missing class is rethrown as NoClassDefFoundError, an unchecked error, so callers
    		// such as removeLostInventory need no catch.
    		return Class.forName(name);
    	}
    	catch(ClassNotFoundException e) {
    		throw new NoClassDefFoundError(e.getMessage());
    	}
    }

 } // END OF INVENTORY CONTROL EJB
