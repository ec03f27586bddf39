package dm.ejb.remit;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts TC/GC issues. It writes issue details, header and inventory quantities,
 * contra and agent entries, the instrument debit and a transfer header. Most steps share one
 * mutable DHash, so each step sees the keys that earlier steps overwrote.
 */
public class RemitCtlrEJB implements SessionBean {
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;	
	private CalculateCtlr calculateCtlr;
	public static Class beanClass;
	public static Class beanClass2;
	public static Class arrayListClass;
	
	///////////////////////////////// NewTC,GC Data Operations For Debit/Credit Contra ////////////////////////////////////////////////////////
	/**@method addNewTCGCDetails.
  * This method takes the existing Instrument Data and new Data regarding Issues of TC/GCs 
  * and posts the issue details, contra entries, agent credits and the transfer header.
  * @param DHash, ArrayList.
  * @return DHash with the transfer batch number and the first schedule, batch and agent.
  */
	public DHash addNewTCGCDetails(DHash dataBuffer,ArrayList instrNoDetails)throws Exception
	{
		String  strBank = dataBuffer.getString("strBank");
		String  strBranch = dataBuffer.getString("strBranch");
		String  strInstrCode = dataBuffer.getString("strInstrCode");
		String  strAuthStatus = "O";
		String  strAgentCode= "";
		String  strCurrencyCode = "";
		String  strSeries = "";
		String strUserId ="";
		String strType="B";
		long lngCommby=0l;

		//Setting Batch Number For the Particular Schedule And BatchDate...
		String strParticulars="";
		long lngBatchNo=0l;
		try{
			lngBatchNo = calculateCtlr.getNextNo(strType,strBank,strBranch); 
		}catch(Exception Ex){
			throw new EJBException(Ex.getMessage());
		}
		dataBuffer.putLong("lngXfrBatchNo",lngBatchNo);
		
		DHash data = new DHash();
		// the issue details are written from the same buffer
		DHash batchData = dataBuffer;
		String strFirstSchNo="";
		String strFirstBatchNo="";
		String strFirstAgentCode="";
		for(int i=0;i<instrNoDetails.size();i++){
			DHash instData=(DHash)instrNoDetails.get(i);
			DHash custData=new DHash();
			custData.putString("strBank",strBank);
			custData.putString("strBranch",strBranch);
			custData.putString("strAgentCode", instData.getString("strAgentCode"));
			custData.putLong("lngScheduleNo", instData.getLong("lngScheduleNo"));
			// Every instrument row takes its own batch number from its agent and schedule.
			// Fetching it also advances the stored counter, even if a later step fails.
			long lngLastBatchNo = getLastBatchNo(custData);
			
			// The first row's schedule, batch and agent are returned to the caller. They stay
			// empty strings when instrNoDetails is empty.
			if(i==0){
				strFirstSchNo= instData.getLong("lngScheduleNo")+"";
				strFirstBatchNo= lngLastBatchNo+"";
				strFirstAgentCode = instData.getString("strAgentCode");
			}
			batchData.putString("strAgentCode",instData.getString("strAgentCode"));
			batchData.putLong("lngScheduleNo", instData.getLong("lngScheduleNo"));
			batchData.putLong("lngBatchNo",lngLastBatchNo);	
			batchData.putLong("lngXfrBatchNo",lngBatchNo);
			dataBuffer.putString("strSeries", instData.getString("strSeries"));
			dataBuffer.putString("strAgentCode",instData.getString("strAgentCode"));
			dataBuffer.putLong("lngScheduleNo", instData.getLong("lngScheduleNo"));		
			dataBuffer.putLong("lngBatchNo",lngLastBatchNo);		
			dataBuffer.putLong("lngXfrBatchNo",lngBatchNo);	
			
			int instrCount=0;
			instrCount = instData.getInt("intCount");
			dataBuffer.putString("strInstrumentStatus","A");
			long count=1;
			double dVal=0.0d;
			long reqQty=0l;
			long availableQty=0l;
			// The denomination rows of one instrument are flat keys suffixed with the index:
			// dblCurrDenomValue0, dblReqQuantity0, dblAvailableQty0 and so on. intCount says how
			// many there are.
			for(int j=0;j<instrCount;j++){
				dVal=instData.getDouble("dblCurrDenomValue"+j);
				reqQty=instData.getLong("dblReqQuantity"+j);
				if(reqQty!=0){
				availableQty=instData.getLong("dblAvailableQty"+j);
				batchData.putDouble("dblCurrDenomValue",dVal);
				batchData.putDouble("dblDenomValues",dVal);
				batchData.putLong("dblReqQuantity",reqQty);
				// Only denominations with a non-zero requested quantity use up a serial.
				// Quantities 5, 0 and 3 give issue rows with serials 1 and 2.
				batchData.putLong("lngSrlNo",count);
				addNewTCGCIssueDetails(batchData);
				count++;
				dataBuffer.putDouble("dblCurrDenomValue",dVal);
				dataBuffer.putDouble("dblDenomValues",dVal);
				dataBuffer.putLong("dblReqQuantity",reqQty);
				dataBuffer.putLong("dblAvailableQty",availableQty);

				// This header update runs while strInstrumentStatus is still "A". The next line
				// switches it to "I" before the inventory update, so these two calls must keep
				// this order.
				updateTCGCHeader(dataBuffer);
				dataBuffer.putString("strInstrumentStatus","I");
				updateTCGCInventory(dataBuffer);
				}
			}
		}
	//Posting to ContraGLLegAssAndLib Table while AddingNewTC/GCdetails
	RowSet postingRset=getInstrDetails(strBank,strInstrCode);
	
	int intSerialNo=0;
	int intCreditCount=0;
	int intDebitCount=0;
	double dblAmount=0.0d;
	intSerialNo=1;
	postingRset.beforeFirst();
	while(postingRset.next()){
		long lngAcntIsn=0l;
		dataBuffer.putLong("lngBatchNo",lngBatchNo);
		dataBuffer.putInt("intSerialNo",intSerialNo);
		dataBuffer.putString("strBank",postingRset.getString("CAbank"));
		dataBuffer.putString("strBranch",postingRset.getString("CAbranch"));
		dataBuffer.putString("strModule",postingRset.getString("CAmodule"));
		dataBuffer.putString("strScheme",postingRset.getString("CAscheme"));
		dataBuffer.putString("strAccountNo",postingRset.getString("CAaccountNo"));
		dataBuffer.putLong("lngAccountISN",(postingRset.getLong("CONTRAGLASSETHEADISN")));
		dataBuffer.putString("strTxnIndicator","TRCR");
		dataBuffer.putString("strTxnStatus","E");
		dataBuffer.putString("strParticulars","To Issue Of TC Contra");
		double exchRate=0.0d;
		exchRate=dataBuffer.getDouble("dblExchangeRate");
		// This adds dblInstrumentAmount times dblExchangeRate, as the caller passed them, once for
		// each posting row. An amount of 500 at rate 2.0 over one row gives 1000. The mirror loop
		// below overwrites both keys, so this loop must run first.
		dblAmount+=dataBuffer.getDouble("dblInstrumentAmount")*exchRate;
		createContraDetails(dataBuffer);
		// Each posting row takes two serials, the asset leg and then the liability leg. With one
		// posting row these are 1 and 2.
		intSerialNo++;
		dataBuffer.putInt("intSerialNo",intSerialNo);
		dataBuffer.putString("strBank",postingRset.getString("CLbank"));
		dataBuffer.putString("strBranch",postingRset.getString("CLbranch"));
		dataBuffer.putString("strModule",postingRset.getString("CLmodule"));
		dataBuffer.putString("strScheme",postingRset.getString("CLscheme"));
		dataBuffer.putString("strAccountNo",postingRset.getString("CLaccountNo"));
		dataBuffer.putLong("lngAccountISN",(postingRset.getLong("CONTRAGLLIABILITYHEAD")));
		dataBuffer.putString("strTxnIndicator","TRDR");
		dataBuffer.putString("strTxnStatus","E");
		dataBuffer.putString("strParticulars","By Issue Of TC Contra");
		createContraDetails(dataBuffer);
		intSerialNo++;
	}
	
	// Agent credits go on numbering from the contra serials. One posting row and two agents give
	// credits 3 and 4.
	for(int j=0;j<instrNoDetails.size();j++){
		DHash instData=(DHash)instrNoDetails.get(j);	
		String strMirrorBank = instData.getString("MirrorBank");
		String strMirrorBranch = instData.getString("MirrorBranch");
		String strMirrorModule = instData.getString("MirrorModule");
		String strMirrorScheme = instData.getString("MirrorScheme");
		String strMirrorAccountNo = instData.getString("MirrorAccountNo");
		long lngMirrorGLiSN = instData.getLong("MirrorGLisn");
		double dMirrorExchRate = instData.getDouble("dblExchRate");
		double dMirrorMarkedAmount = instData.getDouble("dblMarkedAmount");
		
		dataBuffer.putString("strBank",strMirrorBank);
		dataBuffer.putString("strBranch",strMirrorBranch);
		dataBuffer.putString("strModule",strMirrorModule);
		dataBuffer.putString("strScheme",strMirrorScheme);
		dataBuffer.putString("strAccountNo",strMirrorAccountNo);
		dataBuffer.putLong("lngAccountISN",lngMirrorGLiSN);
		dataBuffer.putDouble("dblExchangeRate",dMirrorExchRate);
		dataBuffer.putDouble("dblInstrumentAmount",dMirrorMarkedAmount);
		dataBuffer.putString("strTxnIndicator","TRCR");
		dataBuffer.putString("strTxnStatus","E");
		dataBuffer.putString("strParticulars","By Issue Of TC ");
		dataBuffer.putInt("intCSerialNo",intSerialNo);
		createAgentCredit(dataBuffer);
		intSerialNo++;
	}
	
	// lngDrCount gets the next unused serial and lngCrCount one more. In the example above these
	// are 5 and 6.
	dataBuffer.putLong("lngDrCount",intSerialNo);
	intSerialNo++;
	dataBuffer.putLong("lngCrCount",intSerialNo);
	
	DHash data1 = new DHash();
	// the instrument debit and the transfer header are written from the same buffer
	DHash batchData1 = dataBuffer;
	long lngSerialNo=0l;
	postingRset.beforeFirst();
	// Only the first posting row supplies the instrument debit account. The rowset is rewound here
	// after the loop above, so it has to be scrollable.
	if(postingRset.next()){
		batchData1.putString("strBank",postingRset.getString("InstrBank"));
		batchData1.putString("strBranch",postingRset.getString("InstrBranch"));
		batchData1.putString("strModule",postingRset.getString("InstrModule"));
		batchData1.putString("strScheme",postingRset.getString("InstrScheme"));
		batchData1.putString("strAccountNo",postingRset.getString("InstrAccountNo"));
		
		batchData1.putLong("lngAccountISN",(postingRset.getLong("InstrmntGLiSN")));
		
		batchData1.putLong("lngBatchNo",lngBatchNo);
		batchData1.putLong("lngSerialNo",intDebitCount);
		batchData1.putString("strTxnIndicator","TRDR");
		batchData1.putString("strTxnStatus","E");
		
		batchData1.putString("strParticulars","To Issue Of TC ");
	
		addInstrDebit(batchData1);
		intSerialNo++;
	}
	
	batchData1.putLong("lngBatchNo",lngBatchNo);
	// Debit and credit totals come from the same sum, so the transfer header is always recorded as
	// balanced.
	batchData1.putDouble("dblTotalDebitAmt",dblAmount);
	batchData1.putDouble("dblTotalCreditAmt",dblAmount);

	java.util.Date dt = dataBuffer.getDate("dtBatchCreateDt");
	// A null dtBatchCreateDt makes format throw a NullPointerException. The month abbreviation
	// follows the default locale.
	SimpleDateFormat sDF=new SimpleDateFormat("dd-MMM-yyyy");
	String strBatchCreateTime=sDF.format(dt);
	batchData1.putString("strBatchCreateTime",strBatchCreateTime);
	batchData1.putLong("lngLastSrlNoDebit",intDebitCount);
	batchData1.putLong("lngLastSrlNoCredit",intCreditCount);

	batchData1.putString("strStatus","T");
	batchData1.putString("strTxnType","R");
	addTransferHeader(batchData1);
	
	DHash osResultSet=new DHash();
	osResultSet.putLong("lngXfrBatchNo",lngBatchNo);
	osResultSet.putString("strFirstSchNo",strFirstSchNo);
	osResultSet.putString("strFirstBatchNo",strFirstBatchNo);
	osResultSet.putString("strFirstAgentCode",strFirstAgentCode);
	
	return osResultSet;
	}

	
//	/////////////////////////// Getting Last Batch Number From RegularSechedule And Updating By (+1) ////////////////////////////////////////
	public long getLastBatchNo(DHash batchNo) throws Exception{
		
		int intLastBatch=2199;
		int intBatchNoUpdate=2200;
		long lngLastSrlNo=0l;
		RowSet rs1;
		
		
		//////////////// Getting Last Batch No..
		Vector vParameter=new Vector();
		Vector vData = new Vector();

		vParameter.add("String");//BANK
		vParameter.add("String");//BRANCH
		vParameter.add("String");//AGENTCODE
		vParameter.add("long");//SCHEDULENO
		vParameter.add("String");//OPERATIONFLAG
		
		vData.add(batchNo.getString("strBank"));
		vData.add(batchNo.getString("strBranch"));
		vData.add(batchNo.getString("strAgentCode"));
		vData.add(String.valueOf(batchNo.getLong("lngScheduleNo")));
		vData.add("O");
		
		rs1=(RowSet)dataCtlr.getRowSet(intLastBatch,vParameter,vData);
		try{
		    	// An empty result becomes an EJBException with a fixed message, and the
		    	// validator's own message is dropped.
		    	validatorCtlr.valCheckRowSet(rs1);
		}catch(Exception Ex){
		    	throw new EJBException("no Last Batch Number Found");
		}
		rs1.beforeFirst();
		rs1.next();
		   lngLastSrlNo=rs1.getLong("LastBatchNo");
		   lngLastSrlNo++;
		
		/////////////////Updating Last Batch No...
		int intRecordStatus = 0;
		// The update gets the same five values as the read. The increment in storage is therefore
		// left to the update, and the returned value is only computed here. Zero affected rows
		// throws.
		intRecordStatus=dataCtlr.updateRecord(intBatchNoUpdate,vParameter,vData);
		if( intRecordStatus <= 0 ){
		  throw new EJBException("Could not Update Last Batch Number in TCGCSchedule");
		}
	return lngLastSrlNo;
	
}		

////////////////////////////////////////Normal New TC Creation....getting Series N Agent From Inventory
	/**@method addNewTCGCDetails.
  * This method takes the existing Instrument Data and new Data regarding Issues of TC/GCs 
  * and posts the issue details, contra entries, agent credits and the transfer header.
  * @param DHash, RowSet, ArrayList, boolean
  * @return DHash with the transfer batch number, the generated number and the register serial number.
  */
	public DHash addNewTCGCDetails(DHash dataBuffer,RowSet allData, ArrayList additionalData, boolean reload)throws Exception
	{
		String  strBank = dataBuffer.getString("strBank");
		String  strBranch = dataBuffer.getString("strBranch");
		String  strInstrCode = dataBuffer.getString("strInstrCode");
		String  strAuthStatus = "O";
		String  strAgentCode= "";
		String  strInstrumentCode= "";
		String  strCurrencyCode = "";
		String  strSeries = "";
		String strUserId ="";
		// Two separate numbers are drawn. Type "M" becomes lngBatchNo for the issue rows and is
		// returned as lngGenNextNo. Type "B" becomes the transfer batch used for every posting.
		String strType="M";
		long lngCommby=0l;

		//Setting Batch Number For the Particular Schedule And BatchDate...
		String strParticulars="";
		long lngBatchNo;

		 try{
			lngBatchNo = calculateCtlr.getNextNo(strType,strBank,strBranch); 
		 }catch(Exception Ex){
			throw new EJBException("ln no 820 OutRemitCtlrEJB " +Ex.getMessage());
		 }
		 String strRegSrNo;
		 try{
			// The register serial number is stored in the buffer and also returned to the caller.
			strRegSrNo = calculateCtlr.getLastSrNo(strBank,strBranch,strInstrCode,strAuthStatus,"");
		 }catch(Exception Ex){
			throw new EJBException("ln no 835 OutRemitCtlrEJB " +Ex.getMessage());
		 }

		 dataBuffer.putLong("lngBatchNo",lngBatchNo);
		
		String strType2 = "B";
		long lngBatchNo1 = 0l;
		try{
			lngBatchNo1 = calculateCtlr.getNextNo(strType2,strBank,strBranch); 
			}catch(Exception Ex){
				throw new EJBException("ln no 820 OutRemitCtlrEJB " +Ex.getMessage());
			}
		
			dataBuffer.putLong("lngXfrBatchNo",lngBatchNo1);

			dataBuffer.putString("strRegSrNo",strRegSrNo);
			// the issue details are written from the same buffer
			DHash batchData=dataBuffer;
			for(int k=0;k<additionalData.size();k++){	
				DHash addData=(DHash)additionalData.get(k);
				double denomVal=addData.getDouble("dblDenomAvl");
				// Requested and available quantities come from the buffer, so every additional row
				// is issued with the same quantity. Only the agent and the denomination change
				// from row to row.
				double reqQty=dataBuffer.getDouble("dblReqQuantity");
				double availableQty=dataBuffer.getDouble("dblAvailableQty");
				batchData.putString("strAgentCode",addData.getString("strAgentCode"));
				batchData.putDouble("dblCurrDenomValue",denomVal);
				batchData.putDouble("dblDenomValues",denomVal);
				batchData.putLong("lngBatchNo",lngBatchNo);
				batchData.putDouble("dblReqQuantity",reqQty);
				addNewTCGCIssueDetails(batchData);
			 }
			 // Header updates run once for each additional row, all with status "A". No inventory
			 // update happens on this path.
			 dataBuffer.putString("strInstrumentStatus","A");
			 for(int k=0;k<additionalData.size();k++){	
				DHash addData=(DHash)additionalData.get(k);
				dataBuffer.putDouble("dblCurrDenomValue",addData.getDouble("dblDenomAvl"));
				updateTCGCHeader(dataBuffer);
			 }
		
		RowSet postingRset=getInstrDetails(strBank,strInstrCode);
		
		int lngSerialNo=0;
		int lngCrCount=0;
		int lngDrCount=0;
		long lngAccountISN =0l;
		double dblAmount=0.0d;
		postingRset.beforeFirst();
		while(postingRset.next()){
			lngAccountISN =0l;
			dataBuffer.putLong("lngBatchNo",lngBatchNo1);
			// Every posting row reuses serials 1 and 2 here, and lngDrCount and lngCrCount count
			// rows rather than serials.
			dataBuffer.putInt("intSerialNo",1);
			dataBuffer.putString("strBank",postingRset.getString("CAbank"));
			dataBuffer.putString("strBranch",postingRset.getString("CAbranch"));
			dataBuffer.putString("strModule",postingRset.getString("CAmodule"));
			dataBuffer.putString("strScheme",postingRset.getString("CAscheme"));
			dataBuffer.putString("strAccountNo",postingRset.getString("CAaccountNo"));
			
			lngAccountISN =(postingRset.getLong("ContraGLAssetHeadISN"));
			
			dataBuffer.putLong("lngAccountISN",lngAccountISN);
			dataBuffer.putString("strTxnIndicator","TRDR");
			dataBuffer.putString("strTxnStatus","E");
			dataBuffer.putString("strParticulars","By Issue Of TC ");
	
			double exchRate=0.0d;
			exchRate=dataBuffer.getDouble("dblExchangeRate");
			dblAmount+=dataBuffer.getDouble("dblInstrumentAmount")*exchRate;
			createContraDetails(dataBuffer);
			lngSerialNo=2;
			dataBuffer.putInt("intSerialNo",lngSerialNo);
			dataBuffer.putString("strBank",postingRset.getString("CLbank"));
			dataBuffer.putString("strBranch",postingRset.getString("CLbranch"));
			dataBuffer.putString("strModule",postingRset.getString("CLmodule"));
			dataBuffer.putString("strScheme",postingRset.getString("CLscheme"));
			dataBuffer.putString("strAccountNo",postingRset.getString("CLaccountNo"));
			
			lngAccountISN =(postingRset.getLong("ContraGLliabilityHead"));
			dataBuffer.putLong("lngAccountISN",lngAccountISN);
			dataBuffer.putString("strTxnIndicator","TRCR");
			dataBuffer.putString("strTxnStatus","E");
			dataBuffer.putString("strParticulars","To Issue Of TC ");
			createContraDetails(dataBuffer);
			lngDrCount++;
			lngCrCount++;
		}
		for(int j=0;j<additionalData.size();j++){
			String strMirrorBank = "";
			String strMirrorBranch = "";
			String strMirrorModule = "";
			String strMirrorScheme = "";
			String strMirrorAccountNo = "";
			long lngMirrorGLiSN = 0l;
			// the last row of the mirror data wins
			allData.beforeFirst();
			while(allData.next()){
				
			strMirrorBank = allData.getString("MirrorBank");
			strMirrorBranch = allData.getString("MirrorBranch");
			strMirrorModule = allData.getString("MirrorModule");
			strMirrorScheme = allData.getString("MirrorScheme");
			strMirrorAccountNo = allData.getString("MirrorAccountNo");
			lngMirrorGLiSN = allData.getLong("MirrorGLisn");
			}
			// The mirror account is the same for every additional row, and only dblCurrDenomValue
			// differs between credits.
			dataBuffer.putString("strBank",strMirrorBank);
			dataBuffer.putString("strBranch",strMirrorBranch);
			dataBuffer.putString("strModule",strMirrorModule);
			dataBuffer.putString("strScheme",strMirrorScheme);
			dataBuffer.putString("strAccountNo",strMirrorAccountNo);
			dataBuffer.putLong("lngAccountISN",lngMirrorGLiSN);
			dataBuffer.putString("strTxnIndicator","TRCR");
			dataBuffer.putString("strTxnStatus","E");
			dataBuffer.putString("strParticulars","By Issue Of TC ");
			
			DHash addData=(DHash)additionalData.get(j);
			dataBuffer.putDouble("dblCurrDenomValue",addData.getDouble("dblDenomAvl"));
			// When postingRset had at least one row, credits go on from 2, so two additional rows
			// give serials 3 and 4. With no posting rows they start at 1.
			lngSerialNo++;
			dataBuffer.putInt("intCSerialNo",lngSerialNo);
			createAgentCredit(dataBuffer);
		
		}
		
		dataBuffer.putLong("lngDrCount",lngDrCount);
		dataBuffer.putLong("lngCrCount",lngCrCount);
	
		DHash data = new DHash();
		// the instrument debit and the transfer header are written from the same buffer
		DHash batchData1 = dataBuffer;
		postingRset.beforeFirst();
		if(postingRset.next()){
			batchData1.putString("strBank",postingRset.getString("InstrBank"));
			batchData1.putString("strBranch",postingRset.getString("InstrBranch"));
			batchData1.putString("strModule",postingRset.getString("InstrModule"));
			batchData1.putString("strScheme",postingRset.getString("InstrScheme"));
			batchData1.putString("strAccountNo",postingRset.getString("InstrAccountNo"));
			batchData1.putLong("lngAccountISN",postingRset.getLong("InstrmntGLiSN"));
			
			batchData1.putLong("lngBatchNo",lngBatchNo1);
			// On this path the instrument debit always has serial 100 and status "T".
			batchData1.putLong("lngSerialNo",100);
			batchData1.putString("strTxnIndicator","TRDR");
			batchData1.putString("strTxnStatus","T");
			batchData1.putString("strParticulars","To Issue Of TC ");
			addInstrDebit(batchData1);
		}
		batchData1.putLong("lngBatchNo",lngBatchNo1);	
		batchData1.putDouble("dblTotalDebitAmt",dblAmount);
		batchData1.putDouble("dblTotalCreditAmt",dblAmount);
		java.util.Date dt = dataBuffer.getDate("dtBatchCreateDt");
		SimpleDateFormat sDF=new SimpleDateFormat("dd-MMM-yyyy");
		String strBatchCreateTime=sDF.format(dt);

		batchData1.putString("strBatchCreateTime",strBatchCreateTime);
		batchData1.putLong("lngLastSrlNoDebit",lngDrCount);
		batchData1.putLong("lngLastSrlNoCredit",lngCrCount);
		batchData1.putString("strStatus","T");
		batchData1.putString("strTxnType","R");
		addTransferHeader(batchData1);
		DHash osResultSet=new DHash();
		osResultSet.putLong("lngXfrBatchNo",lngBatchNo1);
		osResultSet.putLong("lngGenNextNo",lngBatchNo);
		osResultSet.putString("strRegSrNo",strRegSrNo);
		return osResultSet;
	}

	/**@method addNewTCGCIssueDetails.
  * This method inserts the issue details of TC/GCs 
  * and then Returns Boolean Value...
  * @param DHash.
  * @return boolean.
  */
	public boolean addNewTCGCIssueDetails(DHash dataBuffer)throws Exception
	{
	Vector vParameter =new Vector();
	int  intTxnSrNo=5094;
	Vector vData = new Vector();
    	int intRecordStatus=0;
	
	// This reads "Bank" and "Branch", not the strBank and strBranch keys used elsewhere. The
	// exchange rate comes from "dblExchRate", not "dblExchangeRate".
	String strBank =dataBuffer.getString("Bank");
	String strBranch = dataBuffer.getString("Branch");
	long    lngBatchNo = dataBuffer.getLong("lngBatchNo");
	String  strInstrumentCode = dataBuffer.getString("strInstrumentCode");
	String  strAgentCode = dataBuffer.getString("strAgentCode");
	String  strCurrencyCode = dataBuffer.getString("strCurrencyCode");
	double  strDenomValues = dataBuffer.getDouble("dblDenomValues");
	long strRequestedQuantity = dataBuffer.getLong("dblReqQuantity");
	double  exchRate  = dataBuffer.getDouble("dblExchRate");
	String  strUserId = dataBuffer.getString("strUserId");
	long	xfrBatchNo = dataBuffer.getLong("lngXfrBatchNo");
    long    lngScheduleNo = dataBuffer.getLong("lngScheduleNo");
	long	lngSrlNo = dataBuffer.getLong("lngSrlNo");

	vParameter.add("String");	//strBank
	vParameter.add("String");	//strBranch
	vParameter.add("long");		//lngBatchNo
	vParameter.add("long");		//lngScheduleNo
	vParameter.add("String");	//strInstrumentCode
	vParameter.add("String");	//strAgentCode
	vParameter.add("String");	//strCurrencyCode
	vParameter.add("double");	//strDenomValues
	vParameter.add("double");	//strRequestedQuantity
	vParameter.add("double");	//strExchRate
	vParameter.add("String");	//strUserId
	vParameter.add("long");	//XfrBatch
	vParameter.add("long");	//SrlNo

	vData.add(strBank) ;
	vData.add(strBranch) ;
	vData.add(String.valueOf(lngBatchNo));
	vData.add(String.valueOf(lngScheduleNo));
	vData.add(strInstrumentCode);
	vData.add(strAgentCode) ;
	vData.add(strCurrencyCode) ;
	vData.add(String.valueOf(strDenomValues)) ;
	vData.add(String.valueOf(strRequestedQuantity));
	vData.add(String.valueOf(exchRate));
	vData.add(strUserId);
	vData.add(String.valueOf(xfrBatchNo));
	vData.add(String.valueOf(lngSrlNo));
	try{
		// A result of zero is treated as failure. Every failure, including this one, is rethrown
		// as an EJBException that keeps only the message.
		if(((intRecordStatus=dataCtlr.addNewRecord(intTxnSrNo,vParameter,vData))!=0))
		{
			return(true);
		}
		else{
			throw new EJBException("Records not inserted");
		}
	}
	catch(Exception ex){
		throw new EJBException(ex.getMessage());
	}
}

/**@method updateTCGCHeader.
  * This method Updates the TC/GC Header quantities
  * @param DHash.
  * @return boolean.
  */
	public boolean updateTCGCHeader(DHash dataBuffer)throws Exception{
		int intTxnSrNo=5095;
		Vector vParameter=new Vector();
		Vector vData=new Vector();

		long strAvailableQuantity = dataBuffer.getLong("dblAvailableQty");
		long strRequestedQuantity = dataBuffer.getLong("dblReqQuantity");
		

		String strBank=dataBuffer.getString("strBank");
		String strBranch=dataBuffer.getString("strBranch");
		String strSeries=dataBuffer.getString("strSeries");
		String strAgentCode=dataBuffer.getString("strAgentCode");
		String strCurrencyCode = dataBuffer.getString("strCurrencyCode");
		String strInstrumentCode = dataBuffer.getString("strInstrumentCode");
		String strInstrumentStatus = dataBuffer.getString("strInstrumentStatus");
		double dCurrDenomValue = dataBuffer.getDouble("dblCurrDenomValue");
		
		// The first two values are the available and requested quantities. The seven key values
		// follow them in the same order as vData.
		vParameter.add("long");//AvailableQuantity
		vParameter.add("long");//IssuedQty
		vParameter.add("String");
		vParameter.add("String");
		vParameter.add("String");
		vParameter.add("String");
		vParameter.add("String");
		vParameter.add("String");
		vParameter.add("double");
		
		vData.add(String.valueOf(strAvailableQuantity));
		vData.add(String.valueOf(strRequestedQuantity));
		vData.add(strBank);
		vData.add(strBranch);
		vData.add(strAgentCode);
		vData.add(strCurrencyCode);
		vData.add(strInstrumentCode);
		vData.add(strSeries);
		vData.add(String.valueOf(dCurrDenomValue));
		
		try{
	// An update that touches no row throws instead of returning false.
	if((dataCtlr.updateRecord(intTxnSrNo,vParameter,vData))!=0)
	return true;
	else			
		throw new EJBException("Records not updated");
		}catch(Exception Ex){
			throw new EJBException(Ex.getMessage());
		
		}

	}
	
	}
