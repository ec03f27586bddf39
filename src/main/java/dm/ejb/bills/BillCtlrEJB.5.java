package dm.ejb.bills;

import dm.bean.cache.AppParams;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillStatusHist;
import dm.persist.bills.BillsRegister;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This is a session bean for bills. Each lookup runs a numbered query through dataCtlr, with
 * parameter types and values in parallel Vectors, and turns validator failures into EJBException
 * messages.
 */
public class BillCtlrEJB implements SessionBean {
 
	
	private DataCtlr dataCtlr;
	private ValidatorCtlr  validatorCtlr;
	private MainCtlrHome mainCtlrHome;
	private CalculateCtlr calculateCtlr ;
	private String pendingCode="P";
	private String surrenderedStatus="U";
	private String billTypeCode="C";
	
	public  static Class billsRegisterClass , billStatusHistClass ;
	
	public static Class beanClass;


	
	// Fetches the selected bill and checks its status and that it is not a sight bill
	public RowSet getSelectedBills(DHash dh)throws Exception{
		
		RowSet rs=null;
		try{
			String strBank = dh.getString("strBank");

			String strBranch = dh.getString("strBranch");

			String strBillChequeType = dh.getString("strBillChequeType");

			String strBillScheme = dh.getString("strBillScheme");

			String strBillSrlNo= dh.getString("strBillSrlNo");

			Vector vType = new Vector();
			Vector vdata = new Vector();

			int queryID = 6018;

			vType.addElement("String");
			vType.addElement("String");
			vType.addElement("String");
			vType.addElement("String");
			vType.addElement("String");

			vdata.addElement( strBank.trim() );
			vdata.addElement( strBranch.trim() );
			vdata.addElement( strBillChequeType.trim() );
			vdata.addElement( strBillScheme.trim() );
			vdata.addElement( strBillSrlNo.trim() );
			
			rs=dataCtlr.getRowSet( queryID, vType, vdata );
			
				try{ 
					validatorCtlr.valCheckRowSet( rs );
				}
				catch( Exception e ){
					throw  new EJBException("No Data Found in BillsRegister for BillSrlNo : "+strBillSrlNo+". Please enter correct bill Serial no.");
				}
				// This moves to the first row so its status fields can be read. beforeFirst below
				// rewinds so callers start from the top.
				rs.next();
			    String BillStatusStr=rs.getString("BillStatus");
			    String SightStr=rs.getString("SightOrUsance");
			    
			    try{
			    	validatorCtlr.valBillStatus(BillStatusStr);
			    }
			    catch(Exception e){
			    	throw new EJBException("This BillCheque " + e.getMessage());
			    }
				// A false result from valCheckRemote against "S" is reported as a sight bill.
				if( ! validatorCtlr.valCheckRemote( SightStr, "S" ))
				    throw new EJBException( "This is a Sight Bill" );
				
				rs.beforeFirst();
		}catch(Exception e){
			throw new EJBException( e.getMessage() );
		}
		
		return rs;
	}
	
	// Validates the Acceptance Date and the Due Date against the current day, the bill date and each other
	public boolean checkAcceptanceDue(DHash dh,String scheduleName ) throws Exception{
		
		 Date dtActionDate = (java.sql.Date) dh.get("dtCurrentDay");
	
		 Date dtBillDate = (java.sql.Date) dh.get("dtBillDateRsSel");

		 java.util.Date dtAcceptanceDt = (java.util.Date) dh.get("dtAcceptanceDate");
		
		 java.util.Date dtDueDate = (java.util.Date) dh.get("dtDueDate");

		 // Dates compare to the millisecond, so a time of day on either side counts, and equal
		 // values pass. The checks run in this order, and the first one that fails supplies the
		 // message.
		 if(dtAcceptanceDt.after(dtActionDate)){

			   throw new EJBException( " Acceptance Date cannot be greater then Current Day" );

		 }
		 if(dtAcceptanceDt.after(dtDueDate)){

			 throw new EJBException( " Acceptance Date cannot be greater then Due date" );

		}
		 if(dtDueDate.before(dtActionDate)){

			 throw new EJBException( " Due Date cannot be Less then Current date" );

		}

		 if(dtDueDate.before(dtAcceptanceDt)){

			 throw new EJBException( " Due  Date cannot be Less then Acceptance date" );

		}

	 	 if(dtDueDate.before(dtBillDate)){
	
			 throw new EJBException( " Due  Date cannot be Less then Bill date");
		
		}
		 if(dtAcceptanceDt.before(dtBillDate)){
				
		  	 throw new EJBException("Acceptance Date cannot be Less then Bill date");
			
		 }
		
		// The method never returns false, because a failed check always throws.
		return true;
	}
	
	// Updates the Due Date of the bill in the BillsRegister.
	public int updateDueDate(DHash dh) throws Exception {

		Date dtDueDate=(Date)dh.getDate("dtDueDate");
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		sdf.format(dtDueDate);
		String strBank = dh.getString("strBank");
		String strBranch=dh.getString("strBranch");
		String strBillChequeType = dh.getString("strBillChequeType");
		String strBillScheme = dh.getString("strBillScheme");
		String strBillSrlNo = dh.getString("strBillSrlNo");
		Date dtAcceptanceDate =  (Date)dh.getDate("dtAcceptanceDate");
		sdf.format(dtAcceptanceDate);
		int status = 0;
      

		BillsRegister bRegPo = findBillsRegister(strBank, strBranch, strBillChequeType, strBillScheme, strBillSrlNo);

		QueryByExample qbeBillRegister = new QueryByExample();
		
		BillsRegister  billRegisterPo  = null;
	
		// The Class is loaded once and kept in the static field, and later calls reuse it.
		billRegisterPo = (BillsRegister)qbeBillRegister.makeExamplePO(billsRegisterClass == null ? (billsRegisterClass=loadClass("dm.persist.bills.BillsRegister")) : billsRegisterClass );


		 // These five fields form the bill's key in the example that is passed to updatePO with
		 // the changed record.
		 billRegisterPo.setBank(strBank);
		 billRegisterPo.setBranch(strBranch);
		 billRegisterPo.setBillChequeType(strBillChequeType);
		 billRegisterPo.setBillScheme(strBillScheme);
    	 billRegisterPo.setBillSerialNo(strBillSrlNo);
		  
		 bRegPo.setDueDate(dtDueDate);


		int recs=0;
		try{
			// recs is the count returned by updatePO and is handed back to the caller.
			recs = getDataMgr().updatePO(bRegPo,qbeBillRegister);
		}catch( SQLException es ) {
			Object[] objects = new Object[ 1 ];
			objects[ 0 ] = bRegPo.getTableName();
			throw new DMEjbException( new ExCode( "error.upd.table", objects ), es );
		}
		
		return recs;

	}
	


	// Adds a record to the bill status history.
	public int addBillStatusHls(DHash dh) throws Exception{

		int queryID = 6019;
		
		int count =0;
		
		Vector vType = new Vector();
		
		Vector vdata = new Vector();
		
		String strBank = dh.getString("strBank");

		String strBranch = dh.getString("strBranch");

		String strBillChequeType = dh.getString("strBillChequeType");

		String strBillScheme = dh.getString("strBillScheme");
		
		String strBillSrlNo= dh.getString("strBillSrlNo");
	
		String strAction= dh.getString("strAction");
		
		Date dtActionDt= (Date) dh.getDate("dtActionDate");
		
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		sdf.format(dtActionDt);		
		
		double dActionAmt= dh.getDouble("dblActionAmount");
		
		double dActionRate= dh.getDouble("dblActionExRate");
		
		int iRlsnBatchNo= dh.getInt("intRlsnBatchNo");
		
		String strRlsnBatchDt=dh.getString("strRlsnBatchDt");
		
		String strActionUserId=dh.getString("strActionUserID");
		
		BillStatusHist billstatsHist = new BillStatusHist();
		
		
		billstatsHist.setBank( strBank );
		billstatsHist.setBranch( strBranch );
		billstatsHist.setBillChequeType( strBillChequeType );
		billstatsHist.setBillScheme( strBillScheme );
		billstatsHist.setBillSerialNo( strBillSrlNo );
		billstatsHist.setAction(strAction);
		billstatsHist.setActionDate(dtActionDt);
		billstatsHist.setActionAmount(dActionAmt);
		billstatsHist.setActionExRate(dActionRate);
		billstatsHist.setRlsnBatchNo(iRlsnBatchNo);
		
		// strRlsnBatchDt must match dd-MMM-yyyy, with month names in the default locale. A
		// ParseException is not an SQLException, so it leaves this method without the
		// DMEjbException wrapping.
		billstatsHist.setRlsnBatchDate(DateUtil.parseSqlDate(sdf.parse(strRlsnBatchDt)));
		billstatsHist.setActionUserId(strActionUserId);
		
		
		
			try{
			
			return getDataMgr().insertPO(billstatsHist );
			}catch( SQLException es ){
				Object[] objects = new Object[ 1 ];
				objects[ 0 ] = billstatsHist.getTableName();
				throw new DMEjbException( new ExCode( "error.ins.table", objects ), es );	
			}
	}
	
    // Records the acceptance in the status history and updates the Due Date, the Acceptance Date
    // and the other bank's reference in the BillsRegister.
	public void addAcceptanceRecord(DHash dh,String strBank )throws Exception{
    
		String strDueDate= (String)dh.get("strDueDate");
    	String strBranch=dh.getString("strBranch");
    	String strBillChequeType= dh.getString("strBillChequeType");
    	String strBillScheme= dh.getString("strBillScheme");
		String strBillSrlNo= dh.getString("strBillSrlNo");
		String strOtherBankRefNo = "";
		BillsRegister billRegPonew = null;
		String strOtherBkRefNo= dh.getString("strOtherBkRefNo");
		String strActionNew = dh.getString("strAction");
		Date dtActionDt= (Date) dh.get("dtActionDate");
		double dActionAmt= dh.getDouble("dblActionAmount");
		double dActionRate= dh.getDouble("dblActionExRate");
		long iRlsnBatchNo= dh.getLong("intRlsnBatchNo");
		// The entry under "strRlsnBatchDt" must hold a java.sql.Date here. addBillStatusHls reads
		// the same key as a String and parses it.
		Date dtRlsnBatchDt= (Date)(dh.get("strRlsnBatchDt"));
		String strActionUserId=dh.getString("strActionUserID");
		String strAcceptanceDate= (String)(dh.get("strAcceptanceDate"));
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
    	int queryID = 6019;
		int count =0;
    	BillStatusHist billstatsHist = new BillStatusHist();
    	billstatsHist.setBank( strBank );
		billstatsHist.setBranch( strBranch );
		billstatsHist.setBillChequeType( strBillChequeType );
		billstatsHist.setBillScheme( strBillScheme );
		billstatsHist.setBillSerialNo( strBillSrlNo );
		billstatsHist.setAction(strActionNew);
		billstatsHist.setActionDate(dtActionDt);
		billstatsHist.setActionAmount(dActionAmt);
		billstatsHist.setActionExRate(dActionRate);
		billstatsHist.setRlsnBatchNo(iRlsnBatchNo);
		billstatsHist.setRlsnBatchDate(dtRlsnBatchDt);
		billstatsHist.setActionUserId(strActionUserId);
		
		// The history entry is saved before the BillsRegister row is looked up and updated.
		saveStatusHist(billstatsHist);
		
			
		Object objBillRegPo = null;
		Vector vType = new Vector();
		Vector vdata = new Vector();
		BillsRegister billRegPo=null;

		billRegPo = findBillsRegister(strBank, strBranch, strBillChequeType, strBillScheme, strBillSrlNo);

		QueryByExample qbeBillRegister = new QueryByExample();
		
		billRegPonew  = (BillsRegister)qbeBillRegister.makeExamplePO(billsRegisterClass == null ? (billsRegisterClass=loadClass("dm.persist.bills.BillsRegister")) : billsRegisterClass );


		billRegPonew.setBank(strBank);
		billRegPonew.setBranch(strBranch);
		billRegPonew.setBillChequeType(strBillChequeType);
		billRegPonew.setBillScheme(strBillScheme);
		billRegPonew.setBillSerialNo(strBillSrlNo);

		//update due date.
		
		if (strDueDate!=null && !strDueDate.trim().equals("")) {
		
			// This is parsed with the bank's configured date format, not the dd-MMM-yyyy pattern
			// used elsewhere here. A null or blank strDueDate leaves DueDate as read.
			billRegPo.setDueDate(DateUtil.parseSqlDate(strDueDate, AppParams.getBankParam(strBank).getDateFormat()));

		}
		//update acceptance date.
		
		if(strBillChequeType.equalsIgnoreCase("IBC")){

			if (strAcceptanceDate!=null && !strAcceptanceDate.trim().equals("")) {

				billRegPo.setAcceptanceDate(DateUtil.parseSqlDate(strAcceptanceDate, AppParams.getBankParam(strBank).getDateFormat()));

			}

		}else if(strBillChequeType.equalsIgnoreCase("OBC")){

			if (strAcceptanceDate!=null && !strAcceptanceDate.trim().equals("")) {

				billRegPo.setAcceptanceDate(DateUtil.parseSqlDate(strAcceptanceDate, AppParams.getBankParam(strBank).getDateFormat()));

			}
			
			billRegPo.setOtherBankReferenceNo(strOtherBkRefNo);

		}

		
		int recs=0;

		try{
			System.out.println("======before update in========");
			getDataMgr().updatePO(billRegPo,qbeBillRegister);			

    	}catch( SQLException es ){
			Object[] objects = new Object[ 1 ];
		
			objects[ 0 ] = billRegPo.getTableName();
		
			throw new DMEjbException( new ExCode( "error.upd.table", objects ), es );
		}
	}
	
	
    // Turns a pending acceptance ("AA") entry into an acceptance if one exists, else inserts the record.
    private void saveStatusHist(BillStatusHist billStatusHistPo) throws Exception
	{

		// The count looks only for rows with Action "AA" under the same five bill keys. The
		// caller's own Action plays no part in choosing update or insert.
		if(countStatusHist(billStatusHistPo)>0)
			updateStatusHist(billStatusHistPo);
		else
			insertStatusHist(billStatusHistPo);
	}
	
	private int countStatusHist(BillStatusHist billPstatsHistPo) throws Exception
	
	{
		QueryByExample qbeStats = null; 
		
		BillStatusHist billStatusHistPo=null;
		
		int recs=0;
		
		qbeStats = new QueryByExample();
		
		billStatusHistPo = (BillStatusHist)qbeStats.makeExamplePO( 

				    	       billStatusHistClass == null ? ( billStatusHistClass= loadClass("dm.persist.bills.BillStatusHist") ): billStatusHistClass );


		billStatusHistPo.setBank( billPstatsHistPo.getBank() );
    	billStatusHistPo.setBranch( billPstatsHistPo.getBranch() );
		billStatusHistPo.setBillChequeType( billPstatsHistPo.getBillChequeType() );
		billStatusHistPo.setBillScheme( billPstatsHistPo.getBillScheme() );
		billStatusHistPo.setBillSerialNo( billPstatsHistPo.getBillSerialNo() );
		billStatusHistPo.setAction("AA");



		try{

			recs = getDataMgr().getCountRows(qbeStats);

		}catch( SQLException se ){

			Object[] objects = new Object[ 1 ];

			objects[ 0 ] = "BILLSTATUSHIST";

			throw new DMEjbException( new ExCode( "error.ins.table", objects ), se );

		}

		return recs;
	}
	
	private void insertStatusHist(BillStatusHist billstatsHist) throws Exception {

		try{

			getDataMgr().insertPO(billstatsHist );

		} catch( SQLException se){

			Object[] objects = new Object[ 1 ];

			objects[ 0 ] = "BILLSTATUSHIST";

			throw new DMEjbException( new ExCode( "error.ins.table", objects ), se );

		}
	}

private void updateStatusHist( BillStatusHist billStatusHistPo) throws Exception{

QueryByExample qbeBillStatsHist = null; 



BillStatusHist billStatusHistQBPo=null;

qbeBillStatsHist = new QueryByExample();

billStatusHistQBPo = (BillStatusHist)qbeBillStatsHist.makeExamplePO( 

		  billStatusHistClass == null ? ( billStatusHistClass=loadClass("dm.persist.bills.BillStatusHist") ): billStatusHistClass );


billStatusHistQBPo.setBank( billStatusHistPo.getBank() );

billStatusHistQBPo.setBranch( billStatusHistPo.getBranch() );

billStatusHistQBPo.setBillChequeType( billStatusHistPo.getBillChequeType() );

billStatusHistQBPo.setBillScheme( billStatusHistPo.getBillScheme() );

billStatusHistQBPo.setBillSerialNo( billStatusHistPo.getBillSerialNo() );

billStatusHistQBPo.setAction("AA");

// This overwrites the Action of the caller's record. Only "Action" is named in updFields, so the
// amount, rate, dates and user id the record carries are not written on this path.
billStatusHistPo.setAction("A");

String[] updFields ={"Action"};



try{

		getDataMgr().updatePO( billStatusHistPo,qbeBillStatsHist,updFields);

}catch( SQLException se ){

		Object[] objects = new Object[ 1 ];

		objects[ 0 ] = "BILLSTATUSHIST";

		throw new DMEjbException( new ExCode( "error.ins.table", objects ), se );
}
}

public RowSet getIBCBillInfo(DHash dh )throws Exception {

String strBank="";

RowSet billRs = null;

int queryID=5001;

strBank  = dh.getString("strBank");

String strBranch = dh.getString("strBranch");

String strBillChequeType = dh.getString("strBillChequeType");

String strBillScheme = dh.getString("strBillScheme");

String strBillSrlNo= dh.getString("strBillSrlNo");

// tells whether the Bill or the Cheque table is meant
String strBillCheque = dh.getString("strBillCheque");

String strBillOrChequeCode ="";

// "Bill" in any case gives "B", and any other value gives "C". Only the assignment belongs to the
// else, so the lines after it run in both cases.
if ( strBillCheque.equalsIgnoreCase("Bill") ) {

	strBillOrChequeCode= "B";

}
else 

	strBillOrChequeCode= "C";   // for cheque

	Vector vType = new Vector();

	Vector vdataInfo = new Vector();
	
	vType.addElement("String");

    vType.addElement("String");

    vType.addElement("String");

    vType.addElement("String");

    vType.addElement("String");


    vType.addElement("String");


    // The six values go in the order query 5001 expects. Each one is typed by the entry at the
    // same index of vType.
    vdataInfo.addElement( strBank );

    vdataInfo.addElement( strBranch );

    vdataInfo.addElement( strBillChequeType );

    vdataInfo.addElement( strBillScheme );

    vdataInfo.addElement( strBillSrlNo );

    vdataInfo.addElement( strBillOrChequeCode );

	 try{
		 billRs = dataCtlr.getRowSet( queryID, vType,vdataInfo );
			try{
				validatorCtlr.valCheckRowSet(billRs);
			}catch ( Exception e ){
				e.printStackTrace();
				throw  new EJBException("No Data Found in BillsRegister for BillSrlNo : "+strBillSrlNo+". Please enter correct bill Serial no.");
			}
	 
	 
	 }catch ( Exception e){
		 e.printStackTrace();
		 throw new EJBException( e.getMessage() );
	 }
	 
	// This rewinds to before the first row so valBillStatus and callers start from the top.
	billRs.beforeFirst();
	
	try{
		
		validatorCtlr.valBillStatus( billRs );
	}catch( Exception e ){
		throw new EJBException( e.getMessage() );
	}

return billRs;
}

	
	   
  public RowSet getIBCDueDateRange( DHash dh ) throws Exception {



    	Object objBillDateDuedateInfo = null;

    	String strTableName = dh.getString( "strTableName" );
    	
	    String strColumnName= dh.getString( "strColumnName" ); 

    	Date dtCurentDay =(Date)dh.getDate("dtCurrentDate" );
    	
		// The value stored under "intStaleMonths" is passed on as intValidDays.
		int intValidDays = dh.getInt( "intStaleMonths" );
		
		Date billDt = (Date) dh.getDate( "dtBillDate" );
		
		String strBillCheque = dh.getString( "strBillCheque" );
 
		RowSet billDateDuedateInfoRs = null;
		
	     Vector vType = new Vector();
	     
		 Vector vData = new Vector();
		
			vType.addElement("String");

		    vType.addElement("String");

		    vData.addElement(strTableName);

		    vData.addElement(strColumnName);
		    
		    int queryId = 5002;

			   try{
				   
					// The stale check runs before query 5002, so a stale cheque fails without
					// reading the table. The validator's own message is replaced by "Cheque is
					// Stale".
					validatorCtlr.valStale( dtCurentDay, intValidDays, billDt, strBillCheque);
			   }
				catch ( Exception e ){
				
					throw new EJBException("Cheque is Stale");
				
					}
				
  try{
	  
	 
		  
	  billDateDuedateInfoRs = dataCtlr.getRowSet( queryId, vType,vData);
	  
	  try { 
	
			validatorCtlr.valCheckRowSet(billDateDuedateInfoRs ); 
	
		} catch ( Exception e ) {
	
			throw new EJBException( "No Record in the Table");
		}
		  
  }catch ( Exception e ) {

		throw new EJBException( e.getMessage() );
	}
	


return billDateDuedateInfoRs;

}

public Date getDueDate( DHash dh ) throws Exception {
	
	Date dueDt = null;
	
	String strSightUsance = dh.getString("strSightUsance");
	
	Date dtBillDt = (Date) dh.getDate("dtBillDate");
	
	String dueDtFrom = dh.getString("strDueDateFrom");
	
	int intUsance= dh.getInt("intUsanceDays");
	
	int intGraceDays= dh.getInt("intGraceDays");
	
	Date dtAcceptanceDate= (Date) dh.getDate("dtAcceptanceDate");
	
	Date despDt = (Date) dh.getDate("dtDespatchDate");
	
	int intRSMaxRealsnDays= dh.getInt("intRSMaxRealsnDays");
	
	// Any value other than "U", in any case, takes the else branch. That branch uses the bill date
	// plus intRSMaxRealsnDays, with no usance or grace days.
	if(strSightUsance.equalsIgnoreCase("U")){
	
		int totalDays = 0;
	
		boolean flag = false;	

		try{
	
			flag = validatorCtlr.valUsanceInfo(dh);
	
		}catch( Exception e ){
	
			throw new Exception( e.getMessage() );
		}
		
		// If valUsanceInfo returns false, or dueDtFrom is not B, A or D, dueDt stays null and null
		// is returned.
		if(flag){
	
			if(dueDtFrom.equalsIgnoreCase("B")){
	
				dueDt = dtBillDt;
	
				// setYear and setMonth are given the values just read, so they leave the date
				// unchanged. Only setDate below shifts it.
				dueDt.setYear(dueDt.getYear());
	
				dueDt.setMonth(dueDt.getMonth());
	
				// dueDt is the same object as dtBillDt, so this moves that Date itself. setDate
				// rolls past the month end. On day 10 of a 31-day month, 30 usance days and 3
				// grace days give setDate(43), which is the 12th of the next month.
				dueDt.setDate(dueDt.getDate()+intUsance+intGraceDays);
	
			}
	
			if(dueDtFrom.equalsIgnoreCase("A")){
	
				dueDt = dtAcceptanceDate;
	
				dueDt.setYear(dueDt.getYear());
	
				dueDt.setMonth(dueDt.getMonth());
	
				dueDt.setDate(dueDt.getDate()+intUsance+intGraceDays);
	
			}
	
			if(dueDtFrom.equalsIgnoreCase("D")){
	
				dueDt= despDt;
	
				dueDt.setYear(dueDt.getYear());
	
				dueDt.setMonth(dueDt.getMonth());
	
				dueDt.setDate(dueDt.getDate()+intUsance+intGraceDays);
	
			}
		}
	}
	else{

			dueDt= dtBillDt;

			dueDt.setYear(dueDt.getYear());

			dueDt.setMonth(dueDt.getMonth());

			// As above, this shifts the object dtBillDt refers to. Day 28 of a 30-day month plus 5
			// days gives setDate(33), which is the 3rd of the next month.
			dueDt.setDate(dueDt.getDate()+intRSMaxRealsnDays);
			
    }
	
	return dueDt;
	
	}


/**
 * This returns a two-entry list: the bill serial number as a trimmed String, then the next
 * sequence number as a Long.
 */
public ArrayList genNoForIBC( DHash dh ) throws Exception{
	
	ArrayList arrSeqnoBillSrl = new ArrayList();
	
	String strBank = dh.getString( "strBank");
	
	String strBranch = dh.getString( "strBranch");
	
	String strBillChequeType = dh.getString("strBillChequeType");
	
	String strBillScheme = dh.getString("strBillScheme");
	
	String seqType = dh.getString("strSeqType");
	
	RowSet rsobj=getBranchRs(strBank,strBranch );
	
	ArrayList strBillSrlNoObj = new ArrayList();
	
		// These are passed to getSrlNo in this order: the branch RowSet, the cheque type and the
		// scheme.
		strBillSrlNoObj.add( rsobj );

		strBillSrlNoObj.add( strBillChequeType );

		strBillSrlNoObj.add( strBillScheme );

	String strBillSrlNo= getSrlNo( strBillSrlNoObj ).trim();
	
	long seqNo = calculateCtlr.getNextNo( seqType, strBank, strBranch );
	
	arrSeqnoBillSrl.add( strBillSrlNo );
	
	arrSeqnoBillSrl.add(new Long(seqNo));
		
	return arrSeqnoBillSrl;
}



public RowSet getBillCustInfo( String strCustKey ) throws Exception{

	Object objBillCustMaster = null;
	
	RowSet custRs=null;
	
	Vector vType = new Vector();
	
	Vector vdata = new Vector();
	
	int queryId=356;
	
	vType.add( "String" );
	
	vdata.add( strCustKey );

	custRs = dataCtlr.getRowSet( queryId, vType,vdata );
	 
	
	try {
			
		validatorCtlr.valCheckRowSet(custRs);
		
	} 
	catch ( Exception e ) {
	
		// The validator's message is appended after the fixed text.
		throw new EJBException( "\nRecord Not Found in  Bill Cust MAster\n"+e.getMessage());
	
	}
	
	return custRs;

}

public RowSet checkDrawerCode( String strDrawerCode, long lDrawerSrlNo) throws Exception{
 
	Vector vType = new Vector();
	
	Vector vData=new Vector();
	
	int queryID = 357;
	
	Object objDrawerInfo = null;
	
	RowSet  rs=null;
	
	vType.addElement("String");
	
	vType.addElement("long");
	
	vData.addElement(strDrawerCode);

	// The drawer serial number is sent as its decimal string, while vType marks it "long".
	vData.addElement(String.valueOf(lDrawerSrlNo));
	
	rs=dataCtlr.getRowSet( 357, vType ,vData );
	

	
	try{ 
		
		validatorCtlr.valCheckRowSet(rs);
		
	} 
	catch ( Exception e ) {
	
		throw new EJBException( "\nEnter Valid Drawer Code" );
	
	}
	
	return rs;

}

public ArrayList getBillParamInfoforIBC( String strBank, String strBranch, String strBillChequeType,
											   String strBillScheme,
											   String strSchemeCode ) throws Exception{

	RowSet billParamRs = null;
	
	RowSet billSchemeParamRs = null;
	
	int queryID1 = 2030;
	
	int queryID2 = 359;
	
	Object objBillsParameter = null;
	
	Vector vdataInfo = null;
	
	Vector vType = null;
	
	ArrayList arBillParamRS = new ArrayList();
	
	try{
	
		vType=new Vector();
	
		vdataInfo=new Vector();
	
		vType.add( "String" );
	
		vType.add( "String" );
	
		vType.add( "String" );

		vdataInfo.add( strBank );
	
		vdataInfo.add( strBranch );
	
		vdataInfo.add( strBillChequeType );
	
		billParamRs=dataCtlr.getRowSet( queryID1, vType, vdataInfo );

		try { 
			
			validatorCtlr.valCheckRowSet(billParamRs);
		
		} catch ( Exception e ) {

			throw new EJBException("Record not found in BillsParameter\n"+e.getMessage());

		}
	
		// The same vectors keep growing, so query 359 receives five values: bank, branch, cheque
		// type, scheme and scheme code.
		vType.add( "String" );
	
		vType.add( "String" );
	
		vdataInfo.add( strBillScheme );
	
		vdataInfo.add( strSchemeCode );
	
		billSchemeParamRs=dataCtlr.getRowSet( queryID2, vType, vdataInfo );

		try { 
			
			validatorCtlr.valCheckRowSet(billSchemeParamRs);
		
		} catch ( Exception e ) {

			throw new EJBException("Record not found in BillschemePara\n"+e.getMessage());

		}
	}catch( Exception e ) {
	
		throw new EJBException( "EJBException thrown in getBillParamInfo\n"+e.getMessage() );
	
	}
	
	// Both RowSets are rewound before return. The list holds the result of query 2030 first, then
	// that of query 359.
	billParamRs.beforeFirst();
	
	billSchemeParamRs.beforeFirst();
	
	arBillParamRS.add( billParamRs );
	
	arBillParamRS.add( billSchemeParamRs );
	
	return arBillParamRS;

} 

}
