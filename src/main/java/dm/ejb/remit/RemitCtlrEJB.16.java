package dm.ejb.remit;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class RemitCtlrEJB implements SessionBean 
{
 private DataCtlr                dataCtlr;    
 private ValidatorCtlr           validatorCtlr;
 private CalculateCtlr           calculateCtlr;
 private SimpleDateFormat        dateFormat;
 public static Class beanClass;
 public static Class beanClass2;
 public static Class arrayListClass;

  // Lost instruments of an instrument code, then the lost items of the requested series
 public ArrayList getOutRemitInstrInfo(DHash inputHash) throws Exception 
 {
  int rsCode = 0;
  RowSet rowSet = null;
  ArrayList dataList = new ArrayList();

  Vector types = new Vector();
  Vector values= new Vector();

  try 
  {
	String strBank2 = inputHash.getString("strBank");
	String strInstrumentCode = inputHash.getString("strEntInstrumentCode");
	String strBranch2 = inputHash.getString("strEntBranch");
	String strSeries = inputHash.getString("strEntInstrumentSeries");
	long lngFromNo = inputHash.getLong("lngEntInstrumentFromNo");
	long lngToNo = inputHash.getLong("lngEntInstrumentToNo");
	String strStatus = inputHash.getString("strEntInstrumentStatus");
	String strDisplayAllItems = inputHash.getString("displayAllItems"); 

	rsCode = 187;                          //For LostInstruments
	
	types.addElement("String");
	types.addElement("String");
	types.addElement("String");
	
	strInstrumentCode = strInstrumentCode.toUpperCase();
	strBank2 = strBank2.toUpperCase();
	strBranch2 = strBranch2.toUpperCase();

	values.addElement(strInstrumentCode);
	values.addElement(strBank2);
	values.addElement(strBranch2);
	
	rowSet = dataCtlr.getRowSet(rsCode,types,values);
	try 
	{
	  validatorCtlr.valCheckRowSet(rowSet);   // You Can use Rowset if record count greater than Zero
    } 
	catch(Exception e) 
	{
	  // The validator's own message is dropped, and the caller sees only this text.
	  throw new EJBException("Record not found in Lost Instruments");
    }
      
	// The first result is rewound before it is stored, so the caller reads it from its first row.
	// It is element 0 of the list, and the series rows are element 1.
	rowSet.beforeFirst();
    dataList.add(rowSet);
	if (strDisplayAllItems.equalsIgnoreCase("Y"))  //To get All Items of a Series
	{ 
      rsCode = 188;
			
      types = new Vector();
      values = new Vector();
		
  	  types.addElement("String");
	  types.addElement("String");
	  types.addElement("String");
  	  types.addElement("String");
	  types.addElement("String");
		
	  strInstrumentCode = strInstrumentCode.toUpperCase();
      strStatus = strStatus.toUpperCase();
	  strBank2 = strBank2.toUpperCase();
	  strBranch2 = strBranch2.toUpperCase();

      values.addElement(strInstrumentCode);
	  values.addElement(strStatus);
	  // The series is passed as entered here. The range query below uppercases it.
	  values.addElement(strSeries);
	  values.addElement(strBank2);
	  values.addElement(strBranch2);

	  rowSet = dataCtlr.getRowSet(rsCode,types,values);  
	  try 
	  {
        validatorCtlr.valCheckRowSet(rowSet);
      } 
	  catch (Exception e) 
	  {
        throw new EJBException("Record not found in Lost Instruments for a given series");
      }
    } 
	else 
	{
      rsCode = 189;
			
      types = new Vector();
      values = new Vector();
		
      types.addElement("String");
      types.addElement("String");
      types.addElement("long");
      types.addElement("long");
      types.addElement("String");
      types.addElement("String");
	  types.addElement("String");

	  strInstrumentCode = strInstrumentCode.toUpperCase();
      strStatus = strStatus.toUpperCase();
	  strSeries = strSeries.toUpperCase();
	  strBank2 = strBank2.toUpperCase();
	  strBranch2 = strBranch2.toUpperCase();

      values.addElement(strInstrumentCode);
      values.addElement(strStatus);
      // The range bounds go in as strings but are tagged long, matching the placeholders of query
      // 189.
      values.addElement(String.valueOf(lngFromNo));
      values.addElement(String.valueOf(lngToNo));
	  values.addElement(strSeries);
	  values.addElement(strBank2);
	  values.addElement(strBranch2);
	  
	  rowSet = dataCtlr.getRowSet(rsCode,types,values);  
	  try 
	  {
        validatorCtlr.valCheckRowSet(rowSet);
      } 
	  catch (Exception e) 
	  {
        throw new EJBException("Record not found in Lost Instruments for a given series");
      }
    }
	dataList.add(rowSet);
	return (dataList);
   } 
   catch (Exception e) 
   {
    // Any failure above, including the EJBExceptions thrown inside, is rewrapped, and only its
    // message is kept.
    throw new EJBException(e.getMessage());
   }
  }

  // ********* Update Lost Instrument Series *************************

  public int  updateLostInstruments(DHash inputHash) throws Exception 
  {
   int rsCode = 0,rc = 0, i = 0;
   String strBank2 = null,userId = null,strBranch2 = null,strSeries = null,strInstrumentCode = null,strStatus = null;
   long lngFromNo = 0,lngToNo = 0;
   Vector types = new Vector();
   Vector values= new Vector();
   RowSet rem = null;
      
   try 
   {
	strBank2 = inputHash.getString("strBank");   
    strBranch2 = inputHash.getString("strEntBranch");
    strSeries = inputHash.getString("strEntInstrumentSeries");
    strInstrumentCode= inputHash.getString("strEntInstrumentCode");
    lngFromNo = inputHash.getLong("lngEntInstrumentFromNo");
    lngToNo = inputHash.getLong("lngEntInstrumentToNo");
    strStatus = inputHash.getString("strEntInstrumentStatus");
    userId = inputHash.getString("strUserId");


	if (inputHash.containsKey("rsRem")) 
	{
          rem = (RowSet) inputHash.get("rsRem");
          rem.beforeFirst();
    }
		
    // A nonzero From number means rows were picked from a listing. rsRem must then be present, or
    // rem.next() fails on null.
    if (lngFromNo != 0) 
	{
	   rsCode = 2963;
	   types.addElement("String");
	   types.addElement("String");
	   types.addElement("String");
	   types.addElement("long");
	   types.addElement("String");
	   types.addElement("String");
	   	   	   
	   i = 0;
	   while (rem.next()) 
	   {
		// Rows are counted from 1, so intSelected1 refers to the first row of rsRem.
		i++;
	    if (inputHash.containsKey("intSelected" + i)) 
		{
         values.add(0,userId);
         values.add(1,strInstrumentCode);
	     values.add(2,strSeries);
	     // Column 5 of rsRem supplies the instrument number that is updated.
	     values.add(3,String.valueOf(rem.getLong(5)));	
		 values.add(4,strBank2);
	     values.add(5,strBranch2);
	
	     // Only the result of the last update is kept. If nothing is selected, 0 is returned.
	     rc = dataCtlr.updateRecord(rsCode,types,values);
	   }
	  }
     } 
	 else 
	 {
       rsCode = 2963;
       types.addElement("String");
       types.addElement("String");
       types.addElement("String");
       types.addElement("long");
       types.addElement("String");
	   types.addElement("String");
	
	  values.addElement(userId);
	  values.addElement(strInstrumentCode);
      values.addElement(strSeries);
	  // Single-instrument path: the number comes from lngInstrNo, not from the From/To range.
	  values.add(String.valueOf(inputHash.getLong("lngInstrNo")));
	  values.addElement(strBank2);
	  values.addElement(strBranch2);
           
	  rc = dataCtlr.updateRecord(rsCode,types,values);
     }
	 return (rc);
    } 
	catch (Exception e) 
	{
      throw new EJBException(e.getMessage());
    }
  }

  // ********* External Transfer of Lost Instruments *************************

  public ArrayList getLostInstrInfo(DHash inputHash) throws Exception 
  {
   int rsCode = 0,rc = 0;
   String strBank2 = null,strReason = null,userId = null,strBranch2 = null,strSeries = null,strInstrumentCode = null,strStatus = null;
   long lngFromNo = 0,lngToNo = 0;
   Vector types = new Vector();
   Vector values= new Vector();
   Vector types1 = new Vector();
   Vector values1= new Vector();
   RowSet rowSet = null;
   ArrayList dataList = new ArrayList();
   Date dt = null;
   String strEnteredDate = null;
   long range = 0;
      
   try 
   {
	strBank2 = inputHash.getString("strBank");   
    strBranch2 = inputHash.getString("strEntBranch");
    strSeries = inputHash.getString("strEntInstrumentSeries");
    strInstrumentCode= inputHash.getString("strEntInstrumentCode");
    lngFromNo = inputHash.getLong("lngEntInstrumentFromNo");
    lngToNo = inputHash.getLong("lngEntInstrumentToNo");
    strReason = inputHash.getString("strEntReason");
    strStatus = inputHash.getString("strEntInstrumentStatus");
    userId = inputHash.getString("strUserId");
    dt = (Date) inputHash.get("dtEnteredDate");
    // dtEnteredDate must be present. A null date fails in format before any query runs.
    strEnteredDate = dateFormat.format(dt);
	rsCode = 185;                           //External Transfer Of Lost Instruments
	
	range = lngToNo-lngFromNo;
		
	types.addElement("String");
	types.addElement("String");
		
	values.addElement(strBank2);
	values.addElement(strInstrumentCode);
		
	rowSet = dataCtlr.getRowSet(rsCode,types,values);
	try 
	{
       validatorCtlr.valCheckRowSet(rowSet);
    } 
	catch (Exception e) 
	{
	   throw new EJBException("Record not found - "+e.getMessage());
	}
		
	dataList.add(rowSet);
	try 
	{
	  // for inserting
       rsCode = 186;                           //External Transfer Of Lost Instruments

	   types1.addElement("String");
	   types1.addElement("String");
	   types1.addElement("String");
	   types1.addElement("String");
	   types1.addElement("long");
	   types1.addElement("String");
	   types1.addElement("String");
	   types1.addElement("String");
	   types1.addElement("String");

	   // One row is inserted per number, both ends included. 100 to 103 inserts 4 rows, and From
	   // greater than To inserts none.
	   while (lngFromNo<=lngToNo) 
	   {
	      // Index positions must line up with the types1 order: the number goes fifth, as the only
	      // long.
	      values1.add(0,strBank2);
   	      values1.add(1,strBranch2);
   	      values1.add(2,strInstrumentCode);
		  values1.add(3,strSeries);
   	   	  values1.add(4,String.valueOf(lngFromNo));
   	      values1.add(5,strReason);
   	      values1.add(6,strEnteredDate);
   	      values1.add(7,strStatus);
   	      values1.add(8,userId);	
		  	 
	      dataCtlr.addNewRecord(rsCode,types1,values1);
	      lngFromNo++;
     }
	 return (dataList);
   } 
   catch (Exception e) 
   {
     throw new EJBException("Record not found for given:::ln 293 OutRemitCtlrEJB:"+e.getMessage());
   }
    } 
	catch (Exception e) 
	{
      throw new EJBException(e.getMessage());
    }
  }

  public RowSet getForexAgent(String bank, String branch, String reqCurrencyCode) throws Exception
  {
	RowSet rs = null;
	int rsCode = 5092;
	Vector types = new Vector();
	Vector values= new Vector();

    types.add("String");
	values.add(bank);
	types.add("String");
	values.add(branch);
	types.add("String");
	values.add(reqCurrencyCode);

	try
	{ 
		rs = dataCtlr.getRowSet(rsCode,types,values);
	}
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	}

	try
	{ 
	   validatorCtlr.valCheckRowSet(rs);
	   return rs;
	}
    catch(Exception e)
	{ 
		// Any failure of the check, including an empty result, is reported as no agent for the
		// currency.
		throw new EJBException(" No Agents Available for the required TC Currency");
	}
 }

	//Get the Total in TC Denomination
  public DHash getTCDenomAvailable(DHash inputHash) throws Exception
  {
	RowSet rs 	= null;
	int rsCode 	= 5093;
	DHash outputHash = new DHash();
	Vector types = new Vector();
	Vector values= new Vector();

  	String bank,branch,agentCode,tcCurrencyCode,instCode,series,status;
  	double dblDenomValues,dblAvailQty,dblTcCurrencyAmt=0;
  	double dblDenomAvail = 0;

   	bank = inputHash.getString("strBank");
   	branch = inputHash.getString("strBranch");
   	agentCode = inputHash.getString("strAgentCode");
   	tcCurrencyCode = inputHash.getString("strCurrencyCode");
   	instCode = inputHash.getString("strInstrumentCode");
   	series   = inputHash.getString("strSeries");
    // Only denominations with status A are summed.
    status = "A";

	types.add("String");
	values.add(bank);
	types.add("String");
	values.add(branch);
	types.add("String");
	values.add(agentCode);
	types.add("String");
	values.add(instCode);
	types.add("String");
	values.add(status);
	types.add("String");
	values.add(series);
			
	try
	{ 
		rs = dataCtlr.getRowSet(rsCode,types,values);
    }
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	}

	try
	{ 
		validatorCtlr.valCheckRowSet(rs);
	 }
	 catch(Exception e)
	 { throw new EJBException(" No Denominations available For this Agent For this Currency");}

	 rs.beforeFirst();
   
	 // Total value is the sum of value times quantity. For example, 50 x 10 + 100 x 5 = 1000.
	 while(rs.next())
	 {
		  dblDenomValues = rs.getDouble("DenomValue");
		  dblAvailQty    = rs.getLong("AvailableQty");

		  dblDenomAvail +=  dblDenomValues * dblAvailQty ;
	  }

	  if(dblDenomAvail  < dblTcCurrencyAmt) 
	  {
	  	throw new EJBException("This Agent Does not have Required Total Denomination you have to accept Denomination of Multiple Agents");
	  }
          	
	  outputHash.putDouble("dblDenomAvl",dblDenomAvail);
	  // The rowset is returned positioned after its last row, so readers must rewind it first.
	  outputHash.put("rsTCHdr",rs);

	  return outputHash;
  }

// Denomination Issue of TC

  public long addNewTCGCDetails(DHash ostDet,RowSet RowSet,ArrayList  ResultSetColl) throws Exception
  {
	 long lngBatchNo = 0,lngXfrBatchNo = 0;
   	 String  regSrNo = null;
   	 String  bank = null,branch = null,instCode = null,statusO = null;
   	 String  mirrorBank = "",mirrorBranch = "",mirrorModule = "",mirrorScheme = "",mirrorAccountNo = "";
   	 long mGLISN=0,lngDrCount,lngCrCount;
  	 DHash ostdet = null;


 	bank = ostDet.getString("strBank");
 	branch= ostDet.getString("strBranch"); 
	instCode = ostDet.getString("strInstrCode");  
	statusO = "O";
        
     try
	 {
	    // "M" numbers the issue batch and "B" the transfer batch. The two are drawn separately,
	    // and only the transfer number is returned.
	    lngBatchNo = calculateCtlr.getNextNo("M",bank,branch);
	 }
 	 catch(Exception e) 
 	 {
	    throw new EJBException("ln no 820 OutRemitCtlrEJB "+e.getMessage());
	 }
                              
     try
	 {
	    regSrNo =  calculateCtlr.getLastSrNo(bank,branch,instCode,statusO,"");
	 }
 	 catch(Exception e) 
 	 {
	    throw new EJBException("ln no 835 OutRemitCtlrEJB "+e.getMessage());
	 }
	 ostDet.putLong("lngBatchNo",lngBatchNo);
	 String  accTypeB = null;
  	 accTypeB = "B";
  	 try
  	 { lngXfrBatchNo = calculateCtlr.getNextNo(accTypeB,bank,branch); }
  	 catch(Exception e) 
  	 {	 throw new EJBException("ln no 820 OutRemitCtlrEJB "+e.getMessage());}
 
	 ostDet.putLong("lngXfrBatchNo",lngXfrBatchNo);   
 
	 ostDet.putString("strRegSrNo",regSrNo);  
            
	DHash hs = new DHash();

	// hri, DH and ostdet below are this same object, so every put overwrites earlier keys. From
	// the first contra row on, strBank and strBranch in ostDet hold the contra account, not the
	// issuing branch.
	hs = ostDet;

	for(int i=0;i<ResultSetColl.size();i++)
	{
	  hs = (DHash)ResultSetColl.get(i); 

	  ostDet.putString("strAgentCode",hs.getString("strAgentCode"));
	  ostDet.putLong("lngScheduleNo",hs.getLong("lngScheduleNo"));
      ostDet.putLong("lngBatchNo",lngBatchNo);
	
	  int cnt=hs.getInt("intCount");
	  for(int j=0;j<cnt;j++)
	  {
		double dblDenomVal;
		double dblReqQty;

	  // Keys are read with the agent index i as suffix, so every pass of the inner loop reads the
	  // same pair.
	  dblDenomVal = hs.getDouble("dblCurrDenomValue"+i);
	  dblReqQty   = hs.getDouble("dblReqQuantity"+i);

	  ostDet.putDouble("dblCurrDenomValue",dblDenomVal);
	  ostDet.putDouble("dblDenomValues",dblDenomVal);
	  ostDet.putDouble("dblReqQuantity",dblReqQty);
	
	  addNewTCGCIssueDetails(ostDet);

	 }
    }
	ostDet.putString("strInstrumentStatus","A");
	     
	for(int i=0;i<ResultSetColl.size();i++)
	{
	  hs = (DHash)ResultSetColl.get(i);

	  int cnt1=hs.getInt("intCount");
	  for(int k=0;k<cnt1;k++)
	  {
		double dblDenomVal;
		double dblReqQty;
		double dblAvailQty;

		dblDenomVal = hs.getDouble("dblCurrDenomValue"+i);
		dblReqQty   = hs.getDouble("dblReqQuantity"+i);
		dblAvailQty = hs.getDouble("dblAvailableQty"+i);

		ostDet.putDouble("dblCurrDenomValue",dblDenomVal);
		ostDet.putDouble("dblDenomValues",dblDenomVal);
		ostDet.putDouble("dblReqQuantity",dblReqQty);
		ostDet.putDouble("dblAvailableQty",dblAvailQty);

		updateTCGCHeader(ostDet);
	  }
	}

       RowSet rsCA = null,rsC=null;
         
       rsCA = getInstrDetails(bank,instCode);
         
       // hri is ostDet under another name. Batch, exchange rate, amount and dtBatchCreateDt keep
       // being read from the same map the posting keys are written into.
       DHash hri = ostDet;
	   int lngSerialNo;
	   lngDrCount=0;
	   lngCrCount=0;
       lngSerialNo = 0;
       double totalbillamount = 0;
       rsC = rsCA;
       rsC.beforeFirst();
         
	 // Each contra row posts a pair: serial 1 debits (TRDR) the asset head and serial 2 credits
	 // (TRCR) the liability head. Both counters rise by one per pair, so 3 rows give 3 debits and
	 // 3 credits.
	 while(rsC.next())
	 {
	   hri.putLong("lngBatchNo",lngXfrBatchNo);
	   hri.putInt("intSerialNo",1);
	  
	    hri.putString("strBank",rsC.getString("CAbank"));

	    hri.putString("strBranch",rsC.getString("CAbranch"));
	    hri.putString("strModule",rsC.getString("CAmodule"));
	    hri.putString("strScheme",rsC.getString("CAscheme"));
	    hri.putString("strAccountNo",rsC.getString("CAaccountNo"));
	    hri.putLong("lngAccountISN",rsC.getLong("ContraGLAssetHeadISN"));
	    hri.putString("strTxnIndicator","TRDR");

	    hri.putString("strTxnStatus","E");
	    hri.putString("strParticulars", " By Issue Of TC ");					

	    double dblExcRate = ostDet.getDouble("dblExchangeRate");
	    double dueamount = ostDet.getDouble("dblInstrumentAmount");
	    // Every contra row adds the full instrument amount at the exchange rate. For example, 500
	    // at 82.5 adds 41250 per row, and that sum becomes both header totals.
	    totalbillamount = totalbillamount + (dueamount * dblExcRate);

	    createContraDetails(hri);
	    
	    /**********************************************************************************************************************/
	    
	    lngSerialNo = 2;
	    hri.putInt("intSerialNo",lngSerialNo);
	    hri.putString("strBank",rsC.getString("CLbank"));
	    hri.putString("strBranch",rsC.getString("CLbranch"));
	    hri.putString("strModule",rsC.getString("CLmodule")); 
	    hri.putString("strScheme",rsC.getString("CLscheme"));
	    hri.putString("strAccountNo",rsC.getString("CLaccountNo"));
	    hri.putLong("lngAccountISN",rsC.getLong("ContraGLliabilityHead"));    
	    hri.putString("strTxnIndicator","TRCR");

	    hri.putString("strTxnStatus","E");
	    hri.putString("strParticulars", "To Issue Of TC "); 

	    createContraDetails(hri);
            
	    lngDrCount++;
	    lngCrCount++;
	}	
	
   RowSet rowSet = null;

   // The whole mirror RowSet is rescanned for every agent, so every agent is credited to the
   // mirror account of its last row.
   for(int k=0;k<ResultSetColl.size();k++) 
   {
	  rowSet = RowSet;
	  rowSet.beforeFirst();	  

	  // the last mirror row gives the account credited for this agent
	  while( rowSet.next())
	  { 
		mirrorBank = rowSet.getString("MirrorBank");
		mirrorBranch = rowSet.getString("MirrorBranch");
		mirrorModule = rowSet.getString("MirrorModule");
		mirrorScheme = rowSet.getString("MirrorScheme");
		mirrorAccountNo = rowSet.getString("MirrorAccountNo");
		mGLISN = rowSet.getLong("MirrorGLisn");
	  }

		hri.putString("strBank",mirrorBank);
		hri.putString("strBranch",mirrorBranch);
		hri.putString("strModule",mirrorModule);
		hri.putString("strScheme",mirrorScheme); 
		hri.putString("strAccountNo",mirrorAccountNo);
		hri.putLong("lngAccountISN",mGLISN);
		hri.putString("strTxnIndicator","TRCR");

		hri.putString("strTxnStatus","E");
		hri.putString("strParticulars", "By Issue Of TC "); 

		hs = (DHash)ResultSetColl.get(k);

		hri.putDouble("dblCurrDenomValue",hs.getDouble("dblDenomAvl"));
     
	// Agent credit serials continue after the contra pairs. With any contra row the first agent
	// gets 3. With none it gets 1.
	lngSerialNo++;  

    hri.putInt("intCSerialNo",lngSerialNo);
	createAgentCredit(hri);
    }
  	
    // These counts cover only the contra pairs. Agent credits and the instrument debit are not
    // counted.
    hri.putLong("lngDrCount",lngDrCount);
    hri.putLong("lngCrCount",lngCrCount);  

       DHash DH=new DHash();
       DH=hri ;
               
	   rsCA.beforeFirst();
               
	   // Only the first instrument row is debited, at fixed serial 100 with status T. An empty
	   // rsCA posts no instrument debit, but the header is still written.
	   if(rsCA.next())
	   {
	    DH.putString("strBank",rsCA.getString("InstrBank"));
	    DH.putString("strBranch",rsCA.getString("InstrBranch"));
	    DH.putString("strModule",rsCA.getString("InstrModule"));
	    DH.putString("strScheme",rsCA.getString("InstrScheme"));
                         
	    DH.putString("strAccountNo",rsCA.getString("InstrAccountNo"));
	    DH.putLong("lngAccountISN",rsCA.getLong("InstrmntGLiSN"));
                                
	    DH.putLong("lngBatchNo",lngXfrBatchNo);
	    DH.putLong("lngSerialNo",100);
	    DH.putString("strTxnIndicator","TRDR");
	    DH.putString("strTxnStatus","T");
	    DH.putString("strParticulars", "To Issue Of TC ");
	                
	    addInstrDebit(DH);
	   }

	 ostdet = new DHash();
	 ostdet = DH;
	 ostdet.putLong("lngBatchNo",lngXfrBatchNo);
	 // Debit and credit totals are set to the same figure, so the header balances by construction.
	 ostdet.putDouble("dblTotalDebitAmt",totalbillamount);
	 ostdet.putDouble("dblTotalCreditAmt",totalbillamount);
	 java.util.Date dt=ostDet.getDate("dtBatchCreateDt");
     SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
     String strTime = sdf.format(dt);
	 ostdet.putString("strBatchCreateTime",strTime);
	 ostdet.putLong("lngLastSrlNoDebit",lngDrCount);
	 ostdet.putLong("lngLastSrlNoCredit",lngCrCount);
	 ostdet.putString("strStatus","T");
	 ostdet.putString("strTxnType","R");
     addTransferHeader(ostdet);

	 return lngXfrBatchNo;
  }

}
