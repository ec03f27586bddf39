package dm.ejb.trans;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.Utils;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.trans.InwardBatchDetail;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for outward clearing entries, inward MICR file upload and building, and lookup of
 * tallied inward batches for posting.
 */
public class InwardClearingCtlrEJB implements SessionBean
{
	private Hashtable cache = new Hashtable();
	
    /**
     * Records one outward instrument. It takes the next batch and serial numbers from the locked
     * schedule, inserts the instrument and pay-in slip, writes the batch number back and updates
     * the inward batch header. It returns true or throws on the first step that changes no row.
     */
    public boolean performOutwardClrgChanges
                   (ArrayList owSchedules,ArrayList owInstruments, 
                    ArrayList owPayInslip,DHash dConf) throws Exception
    {
        int insertOwInstruments = 0;
        int insertOwPayInSlip = 0;
		long batchNo = 0;
		long txnNo = 0;
		DataCtlr dataCtlrIf = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();;
		// FOR UPDATE locks the schedule row for the rest of the transaction, so concurrent callers
		// in their own transactions wait instead of reading the same LASTBATCHNO and
		// CLEARINGSRLNO.
		String strQuery = "SELECT LASTBATCHNO,CLEARINGSRLNO FROM OWSCHEDULES WHERE BANK=? AND BRANCH=? AND CLEARINGTYPE=? AND SCHEDULEDATE >=? AND SCHEDULENO=? AND SCHEDULESTATUS = ? FOR UPDATE";
		String tranTyp = "O";
		Object aobjParam[] = { owSchedules.get(0),owSchedules.get(1),owSchedules.get(2),owSchedules.get(3),owSchedules.get(4),tranTyp};
		RowSet rs = null;
		try
		{			
			rs = getDataMgr().getRowSet(strQuery,aobjParam);
		}
		catch(Exception e)
		{
			throw e;
		}
		// Only a schedule with status "O" qualifies. Without one, nothing is written.
		if(!rs.next())
		{
			throw new Exception("No Record is available for clearing type "+owSchedules.get(2)+" and schedule date "+owSchedules.get(3)+" with schedule no. as "+owSchedules.get(4));
		}
		else
		{
			batchNo = rs.getLong("LASTBATCHNO");
			txnNo = rs.getLong("CLEARINGSRLNO");
			// The next numbers are last + 1, e.g. LASTBATCHNO 41 yields batch 42. The same batch
			// number goes into the instrument, the pay-in slip and back to OWSCHEDULES.
			batchNo = batchNo + 1;
			txnNo = txnNo + 1;
		}
		rs = null;
        Vector keys = new Vector();
        Vector values = new  Vector();
        // keys holds the type name for the value at the same index in values. The two lists must
        // keep the same length and order.
        keys.add("String");
		keys.add("String");
		keys.add("Long");
		keys.add("Long");
		keys.add("String");
		keys.add("Date");
		keys.add("Long");
		keys.add("String");
		keys.add("Long");
		keys.add("Date");
		keys.add("String");
		keys.add("String");
		keys.add("Double");	
		keys.add("String");
		keys.add("String");
		keys.add("String");
		values.add(owInstruments.get(0));
		values.add(owInstruments.get(1));
		values.add(owInstruments.get(2));
		values.add(new Long(batchNo));
		values.add(owInstruments.get(3));
		values.add(owInstruments.get(4));
		values.add(new Long(txnNo));
		values.add(owInstruments.get(5));
		values.add(owInstruments.get(6));
		values.add(owInstruments.get(7));
		// Elements 10 and 11 are bound before element 8, and element 9 is not bound.
		values.add(owInstruments.get(10));
		values.add(owInstruments.get(11));
		values.add(owInstruments.get(8));
		values.add("A");
		values.add("SYS");
		values.add("SYS"); 
		int insertType = 0;
		int insertCode = 10211;
		// With LaunchOutwardFlag set, TransCode is appended as a 17th int parameter and statement
		// 10439 replaces 10211.
		if(dConf.containsKey("LaunchOutwardFlag") && dConf.getBoolean("LaunchOutwardFlag") == true)
		{
            insertType   = dConf.getInt("TransCode");
			keys.add("int");
			values.add(new Integer(insertType));
			insertCode = 10439;
        }
			insertOwInstruments = dataCtlrIf.addNewRecord(insertCode,keys,values);
			if(insertOwInstruments == 0)
			{//error
				throw new EJBException("records not inserted in OWinstruments");
			}
        String strBranch = (String) owInstruments.get(1);
        int insrtCode = 0;
        keys.clear();
        values.clear();
        keys.add("String");
		keys.add("String");
		keys.add("String");
		keys.add("Date");
		keys.add("Long");
		keys.add("Long");
		keys.add("String");
		keys.add("String");
		keys.add("String");
		keys.add("Long");
		keys.add("Double");	
		keys.add("String");
		keys.add("String");
		keys.add("String");	
		keys.add("String");			
		values.add(owPayInslip.get(0));
		// The branch is taken from owInstruments element 1; owPayInslip element 1 is bound last.
		values.add(strBranch);
		values.add(owPayInslip.get(2));
		values.add(owPayInslip.get(3));
		values.add(owPayInslip.get(4));
		values.add(new Long(batchNo));
		values.add(owPayInslip.get(5));
		values.add(owPayInslip.get(6));
		values.add(owPayInslip.get(7));
		values.add(owPayInslip.get(8));
		values.add(owPayInslip.get(9));
		values.add("A");
		values.add("SYS");
		values.add("SYS");
		values.add(owPayInslip.get(1));
		insertOwPayInSlip = dataCtlrIf.addNewRecord(10212,keys,values);
		if(insertOwPayInSlip == 0)
		{//error
			throw new EJBException("records not inserted in OwPayInSlips");
		}
        int updateOwSchedules = 0;
        keys.clear();
        values.clear();		
		keys.add("Long");		
		keys.add("String");
		keys.add("String");
		keys.add("String");
		keys.add("Date");
		keys.add("Long");
		values.add(new Long(batchNo));
		values.add(owSchedules.get(0));
		values.add(owSchedules.get(1));
		values.add(owSchedules.get(2));
		values.add(owSchedules.get(3));
		values.add(owSchedules.get(4));
		updateOwSchedules = dataCtlrIf.updateRecord(10213,keys,values);
		if(updateOwSchedules == 0)
		{//error
			throw new EJBException("No record is updated in OWschedules");
		}
        int updateInwardBatchHeader = 0;
        keys.clear();
        values.clear();
        keys.add("Long");		
		keys.add("String");
		keys.add("String");
		keys.add("Long");
		keys.add("Date");
		// Bound order is schedule number, bank, branch, element 5 as Long and element 6 as Date,
		// so owSchedules needs at least seven elements.
		values.add(owSchedules.get(4));		
		values.add(owSchedules.get(0));
		values.add(owSchedules.get(1));
		values.add(owSchedules.get(5));
		values.add(owSchedules.get(6));
        updateInwardBatchHeader = dataCtlrIf.updateRecord(10214,keys,values);
		if(updateInwardBatchHeader == 0)
		{//error
			throw new EJBException("ReturnSchedule Couldnot be updated in InwardBatchHeader");
		}		
		return true;
    }
	
	/**
	 * Turns each fixed-width upload line into one row and inserts them all in a single batch.
	 * miscParams supplies OperatorId, EnterTime and TxnStatus.
	 */
	public boolean parse(ArrayList richString, HashMap miscParams) throws Exception
	{
		String userId, txnStatus;
		Date enterTime;
		
		ArrayList parsedValues = new ArrayList();
		ArrayList keyTypeList = null;
		DataCtlr dataCtlrIf=null;;
		
		dataCtlrIf = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();;
		try
		{
			userId      = (String)miscParams.get("OperatorId");
			enterTime   = (Date)miscParams.get("EnterTime");
			txnStatus   = (String)miscParams.get("TxnStatus");
			parsedValues = new ArrayList();
			keyTypeList = new ArrayList();		
			
			// These 16 types must match, position by position, the 16 values that buildInsertQuery
			// returns.
			keyTypeList.add("String");
			keyTypeList.add("String");
			keyTypeList.add("String");
			keyTypeList.add("String");
			keyTypeList.add("String");
			keyTypeList.add("String");
			
			keyTypeList.add("Date");
			
			keyTypeList.add("Double");
			
			keyTypeList.add("Long");
			keyTypeList.add("Long");
			keyTypeList.add("Long");
			keyTypeList.add("Long");
			keyTypeList.add("String");
			keyTypeList.add("String");
			keyTypeList.add("Timestamp");
			keyTypeList.add("String");
				// Every line is parsed before the batch runs, so one bad line aborts the upload
				// before statement 10223 is given anything.
				for(int i=0;i<richString.size();i++)
				{
					parsedValues.add(buildInsertQuery((String)richString.get(i),userId,enterTime,txnStatus));
				}
				dataCtlrIf.preStmtExecuteBatch(10223,parsedValues,keyTypeList);
				parsedValues = null;
				keyTypeList = null;
				return true;
			
		}
		catch(Exception e)
		{
			throw new Exception("Error in batch exceution "+e.getMessage());
		}
		finally
		{
			userId = null;
			enterTime = null;
			txnStatus = null;
		}
	}
	
	
	private ArrayList buildInsertQuery(String str,String usrId,Date dt,String flagStatus) throws Exception
	{
		System.out.println("IN buildInsertQuery str == "+str);
		StringBuffer sbuff = new StringBuffer();
		double inAmount;
		long slipNo;
		ArrayList keys = new ArrayList();
		try
		{
			// The line is a fixed-width record. Offsets 0-3 hold the bank, 3-6 the branch, 6-9 the
			// series, 9-12 the module, 12-15 the scheme, 15-18 the series number, 18-26 a ddMMyyyy
			// date, 26-37 the amount, and 37-39, 39-45, 45-55 and 55-57 four numbers. Four of the
			// three-character codes get a leading "0", e.g. "123" becomes "0123".
			String bankCode = "0"+str.substring(0,3);
			String branchCode = str.substring(3,6);
			String series = "0"+str.substring(6,9);
			String module = "0"+str.substring(9,12);
			String scheme = str.substring(12,15);
			String seriesNo = "0"+str.substring(15,18);
			keys.add(bankCode);
			keys.add(branchCode);
			keys.add(series);
			keys.add(module);
			keys.add(scheme);
			keys.add(seriesNo);
			String clrDate = str.substring(18,26);
			SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy");
			// Strict parsing rejects impossible dates, such as day 31 in a 30-day month, instead
			// of rolling them into the next month.
			sdf.setLenient(false);
			java.util.Date cDt = (java.util.Date)sdf.parse(clrDate);
			keys.add(DateUtil.parseSqlDate(cDt));
			inAmount = Double.parseDouble(str.substring(26,37));
			keys.add(new Double(inAmount));
			slipNo = Long.parseLong(str.substring(37,39));
			keys.add(new Long(slipNo));
			slipNo = Long.parseLong(str.substring(39,45));
			keys.add(new Long(slipNo));
			slipNo = Long.parseLong(str.substring(45,55));
			keys.add(new Long(slipNo));
			slipNo = Long.parseLong(str.substring(55,57));
			keys.add(new Long(slipNo));	
			String parName;	
			// Characters 57 to 79 are not read. Particulars run from offset 80 to the end, so a
			// line shorter than 80 characters fails here.
			parName = str.substring(80);
			if(parName == null)
			{
				parName = "";
			}
			keys.add(parName);			
			keys.add(usrId);
			keys.add(DateUtil.getTimestamp(dt));  
			keys.add(flagStatus);
			return keys;
			
			
		}
		catch(Exception e)
		{
			// Any failure, whether a short line, a rejected date or a non-numeric field, becomes
			// this one message and the cause is not kept.
			throw new Exception("Invalid Format for File Upload. Please upload file with correct format");
		}
		
	}
	
	
	
	
	
	public ArrayList findAndPerformMicrIwClgTxn(String strBank, String strBranch, long lngBatchNo, String strClearingType, java.sql.Date dtCurrentDate) throws Exception
	{
		RowSet rsAccInfo = null;
		ArrayList rsLeaves = null;
		HashMap hmInstrDet = null;
		HashMap hmInstrument = new HashMap();
		ArrayList instrumentNos = new ArrayList();
		ArrayList moduleNos = new ArrayList();
		ArrayList modulesOfChq = new ArrayList();
		ArrayList arrColl = new ArrayList();


		DataCtlr dctlr = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();
		getDataMgr();


	// INSTAMT applies the same padding in SQL: INSTRUMENTAMT 125 with DECIMAL_NO 5 gives "125.05",
	// and with 50 gives "125.50".
	String strQry = "SELECT PRESEBANK, PRESEBRANCH, CLEARINGDT, INSTRUMENTAMT, DECIMAL_NO, INSTRUMENTNO,  " + Utils.convertToCase("DECODE(LENGTH(DECIMAL_NO),1,INSTRUMENTAMT||'.0'||DECIMAL_NO,INSTRUMENTAMT||'.'||DECIMAL_NO)")+" INSTAMT ," + "TxnCode" + " from TempIwClgReg where DraweeBank=? and DraweeBranch=?";
		
		try
		{
			Object[] accParams = {strBank, strBranch};
			rsAccInfo = getDataMgr().getRowSet(strQry, accParams);
			boolean isEmpty = true;
			// isEmpty is true when at least one row exists; the cursor is rewound before the loop.
			isEmpty = rsAccInfo.next();
			if(isEmpty == true)
			{
				rsAccInfo.beforeFirst();
				long lngInstNo = -1;
				while(rsAccInfo.next())
				{
					
					hmInstrDet = new HashMap();
					lngInstNo = rsAccInfo.getLong("InstrumentNo");

					int iTxnCode = rsAccInfo.getInt("TxnCode");
					// Every module matched for the TxnCode is appended, but only one instrument
					// number is added per row. getChequeLeafDetails pairs the two lists by index,
					// so they stay aligned only while each MICR code maps to exactly one module.
					RowSet moduleRs = dctlr.getRowSet("Select Module from ModuleTypes where MICRCODE ='"+iTxnCode+"'");
					moduleRs.beforeFirst();
					if(!moduleRs.next())
					{
						throw new DMEjbException(new ExCode("no.module.type"));
					}
					moduleRs.beforeFirst();
					while(moduleRs.next())
					{
						modulesOfChq.add(moduleRs.getString("Module"));
					}
					instrumentNos.add(new Long(lngInstNo));
					hmInstrDet.put("ClearingDt", rsAccInfo.getDate("ClearingDt"));
					rsAccInfo.getDate("ClearingDt");
					hmInstrDet.put("InstrumentAmt",new Double(rsAccInfo.getDouble("InstrumentAmt")));
					hmInstrDet.put("INSTAMT",rsAccInfo.getString("INSTAMT"));
					
					if(rsAccInfo.getInt("Decimal_No")== 0)
					   hmInstrDet.put("Decimal","0");					
					else
					   hmInstrDet.put("Decimal" , rsAccInfo.getString("Decimal_No"));
			
					hmInstrDet.put("PreseBank",rsAccInfo.getString("PreseBank"));
					hmInstrDet.put("PreseBranch",rsAccInfo.getString("PreseBranch"));
					// Instruments are keyed by number. A repeated number overwrites the earlier
					// details here but appears twice in instrumentNos.
					hmInstrument.put(new Long(lngInstNo),hmInstrDet);
				}           
			}
			else
			{
				throw new Exception("No matching records found for Bank="+strBank+" and Branch="+strBranch);
			}
			
			rsLeaves = getChequeLeafDetails(strBank, strBranch, instrumentNos,modulesOfChq);
			// Rewound so the caller reads account rows from the start. The result holds leaf row
			// sets at 0, details by instrument number at 1 and this row set at 2.
			rsAccInfo.beforeFirst();
			
			arrColl.add(0,rsLeaves);
			arrColl.add(1,hmInstrument);
			arrColl.add(2,rsAccInfo);

		}
		catch(Exception e)
		{
			throw (e);
		}
		finally
		{
			strQry = null;
			rsAccInfo = null;
		}
		return arrColl;
	}

	/**
	 * Looks up one leaf per cheque number, pairing chequeNo and modules by index. It throws on the
	 * first cheque with no leaf.
	 */
	private ArrayList getChequeLeafDetails(String bank, String branch, ArrayList chequeNo,ArrayList modules) throws Exception
	{
		RowSet rsLeaves = null;
		long lngChequeNo = 0;
		
		String strModule; 
		DataCtlr dctlr = null;
		ArrayList rsLeafCollection = new ArrayList();

		dctlr = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();;

		try
		{
			for(int o=0;o<chequeNo.size();o++)
			{
				lngChequeNo = ((Long) chequeNo.get(o)).longValue();
				strModule = (String)modules.get(o);
				
				Object[] leafParams = {bank, branch, new Long(lngChequeNo), strModule};
				rsLeaves = getDataMgr().getRowSet("select SERIES,MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, INSTRUMENTCODE from ChqLeafDetails where bank=? and Branch=? and ChequeNo=?"
									+ " and MODULE=?", leafParams);
				// The row set is stored already moved onto its first row, so a reader must take
				// the current row before calling next(), or the first leaf is skipped.
				if(rsLeaves.next() == false)
				{
					throw new Exception("No details found for Cheque no. "+lngChequeNo+" in this branch.");
				}
				rsLeafCollection.add(rsLeaves);
			}
			return rsLeafCollection;
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			rsLeaves = null;
			dctlr = null;
		}
	}
	
	public void performInwardMicrTxn(ArrayList rsInstrDet, HashMap rsDetail, HashMap othParams) throws Exception
	{
		ArrayList lstDetailTable = new ArrayList();
		
		
		
		String strBank = (String) othParams.get("strBank");
		String strBranch = (String) othParams.get("strBranch");
		String strOperatorId = (String) othParams.get("strUserID");
		String strClearingType = (String) othParams.get("strClearingtype");
		long lngBatchNo = ((Long) othParams.get("lngBatchNo")).longValue();
		java.sql.Date dtCurrentDate = (java.sql.Date) othParams.get("dtCurrentDate");
	
		DataCtlr dctlr = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();
		
		try
		{
			// All details are built before one insertPOBatch call. The caller sees only the
			// message of any failure, wrapped in an EJBException.
			InwardBatchDetail[] ibdArr = new InwardBatchDetail[rsInstrDet.size()];
			for(int i=0;i<rsInstrDet.size();i++)
			{
				HashMap rsInstrDetail = (HashMap)rsInstrDet.get(i);
				InwardBatchDetail ibd = null;
				Long instNo  = (Long) rsInstrDetail.get("ChequeNo");
				// rsDetail is keyed by Long instrument number, as built in
				// findAndPerformMicrIwClgTxn. A ChequeNo with no entry makes the build fail.
				HashMap hTmpLst = (HashMap) rsDetail.get(new Long(instNo.longValue()));
				ibd = buildInwardBatchDetail(rsInstrDetail, hTmpLst, othParams);
				ibdArr[i] = ibd;			
			}
			getDataMgr().insertPOBatch(ibdArr);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			strOperatorId = null;
			strClearingType = null;
		}
	}
		
	private InwardBatchDetail buildInwardBatchDetail(HashMap rsInstrDetail,HashMap hTmpLst,HashMap othParams) throws Exception
	{
		String strBank = (String) othParams.get("strBank");
		String strBranch = (String) othParams.get("strBranch");
		String strOperatorId = (String) othParams.get("strUserID");
		String strClearingType = (String) othParams.get("strClearingtype");
		Long lngBatchNo = (Long) othParams.get("lngBatchNo");
		Date dtCurrentDate = (Date) othParams.get("dtCurrentDate");
		boolean lblnIsPending = false;

		String strProcessedBank;
		String strProcessedBranch;
		DataCtlr dctlr = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();
		InwardBatchDetail ibd = new InwardBatchDetail();
		try
		{
			String strModule =  (String) rsInstrDetail.get("Module");
			String strScheme =  (String) rsInstrDetail.get("Scheme");
			String strAccountNo =  (String) rsInstrDetail.get("AccountNo");
			String strInstrumentCode =  (String) rsInstrDetail.get("InstrCode");
			Long lngAccountISN =  (Long) rsInstrDetail.get("AccountISN");
			Long lngChequeNo =  (Long) rsInstrDetail.get("ChequeNo");
			String strSeries =  (String) rsInstrDetail.get("SERIES");
			String strParticulars =  (String) rsInstrDetail.get("Particular");

			Date dtInstrumentDate =  (Date) hTmpLst.get("ClearingDt");
			// Only the whole part of InstrumentAmt is kept; the fraction comes from Decimal.
			String strInstrumentAmt = new Long(((Double)hTmpLst.get("InstrumentAmt")).longValue()).toString();

			String strDecimal =  (String) hTmpLst.get("Decimal");
			// A single-digit decimal part is left-padded: amount 125 with Decimal "5" gives
			// "125.05", "50" gives "125.50", and "0" stays unpadded, giving "125.0".
			if(strDecimal.length()==1 && !strDecimal.equalsIgnoreCase("0"))
				strDecimal = "0"+strDecimal;
			String strInstrumentAmount = strInstrumentAmt+"."+strDecimal;

			String strInstrumentBank =  strBank;
			strProcessedBank =  (String) hTmpLst.get("PreseBank");
			strProcessedBranch =  (String) hTmpLst.get("PreseBranch");

			
			/**
			 * Approach to update of ShadowbalDebit
			*/

			final double dblInstrumentAmt = Double.parseDouble(strInstrumentAmount);					

			// This update runs for each instrument while its detail is being built, before the
			// caller's single insertPOBatch call.
			String updateSql = "UPDATE ACCOUNTMASTER SET " +
					"SHADOWBALDEBIT = dmsf_nvldouble(SHADOWBALDEBIT,0) + "+dblInstrumentAmt +" " +
					"WHERE ACCOUNTISN="+lngAccountISN+" ";

			dctlr.updateRecord(updateSql);
			
			/**
			 * Approach to Set the fields of the EJB
			*/

			ibd.setBank(strBank);
			ibd.setBranch(strBranch);
			ibd.setClearingType(strClearingType);//Set properties of BatchDetail
			ibd.setBatchNo(lngBatchNo);
			ibd.setBatchDate(DateUtil.parseSqlDate(dtCurrentDate));
			// One inward transaction number is drawn per instrument.
			ibd.setInwardTransactionNo(dctlr.getNextNo("I",strBank,strBranch));
			ibd.setModule(strModule);
			ibd.setScheme(strScheme);
			ibd.setAcctNo(strAccountNo);
			ibd.setAcctIsn(lngAccountISN);
			ibd.setInstrumentType(strInstrumentCode);
			ibd.setInstrumentBank(strInstrumentBank);
			ibd.setInstrumentNo(lngChequeNo);
			ibd.setInstrumentDate(DateUtil.parseSqlDate(dtInstrumentDate));
			ibd.setInstrumentAmount(new Double(strInstrumentAmount));			
			ibd.setParticulars(strParticulars);			
			// Status "E" is the value getInwrdTxnInfo selects as pending for posting.
			ibd.setStatus("E");
			ibd.setIsPending(lblnIsPending);
			ibd.setUserId(strOperatorId);
			// Entered time comes from the business date passed in, not from the clock.
			ibd.setEnteredTime(DateUtil.getTimestamp(dtCurrentDate));
			ibd.setProcessedBank(strProcessedBank);
			ibd.setProcessedBranch(strProcessedBranch);
			ibd.setSeries(strSeries);
		}
		catch(Exception e)
		{
			throw e;
		}
		finally
		{
			strOperatorId = null;
			strClearingType = null;
		}
		return ibd;
	}	

	public void performInwardMicrTxn(ArrayList rsInstrDet, String strBank, String strBranch, String strOperatorId, Date dtCurrentDate, long lngBatchNo) throws Exception
	{
		for(int i=0;i<rsInstrDet.size();i++)
		{
			HashMap rsInstrDetail = (HashMap)rsInstrDet.get(i);				
		}
	}	

	/**
	 * paramList holds bank, branch, batch number, clearing type, batch date, view type and sort
	 * key in that order. For "both", the result holds the header at 0 and the pending details at
	 * 1, both rewound.
	 */
	public List getInwrdTxnInfo(List paramList) throws Exception
	{
		RowSet rsOperator = null;
		RowSet rsInwardBatchHdr = null;
		RowSet rsInwardBatchDet = null;
		java.sql.Date dtSchedule = null;
		String strBank = null;
		String strBranch = null;
		long lngBatchNo = 0;
		String strClearingType = "";
		java.sql.Date dtBatchDate = null;
		String strAccountBank = "";
		String strAccountBranch = "";
		long lstAccountNumber = 0;
		String strTransactionType = "";
		String strPendingCancel = "";
		String strOperator = "";
		String strEnteredDate = "";
		String strEnteredTime = "";
		String strAuthID = "";
		String strAuthTime = "";
		String strAuthStatus = "";
		DataCtlr dctlr = null;
		dctlr = ((DataCtlrHome)(EJBHomeCache.getHome("DataCtlr"))).create();;
		((ValidatorCtlrHome)(EJBHomeCache.getHome("ValidatorCtlr"))).create();;
		
		java.sql.Date  dtLstSchedule = null;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

		String strBatchStatus = "";
		String strGetDetailQry = "", strGetHeaderQry ="", strQryForLimitCr = "", strQryForLimitDr = "", strAccountType ="", strAccountCategory ="";
		long lngAcctIsn = 0;
		String strLimitBreach = null;
		String strOverDraft = null;
		List  resultCol = new ArrayList();
		try
		{
			strBank = (String)paramList.get(0);
			strBranch = (String)paramList.get(1);
			lngBatchNo = ((Long)paramList.get(2)).longValue();
			strClearingType = (String)paramList.get(3);
			dtBatchDate = (java.sql.Date)paramList.get(4);
			String strViewType = (String)paramList.get(5);
			String strSortBy = (String)paramList.get(6);
			// Formatting and reparsing with dd-MMM-yyyy drops the time of day, so the header
			// matches on calendar date only. The detail query below binds dtBatchDate unchanged.
			java.sql.Date dtHeaderDate = DateUtil.parseSqlDate(sdf.parse(sdf.format(dtBatchDate)));
			resultCol = new ArrayList();
			if(strViewType.equalsIgnoreCase("both"))
			{
				strGetHeaderQry = "SELECT * FROM INWARDBATCHHEADER WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHDATE =? AND BATCHNO=?";
				Object[] objArr = {strBank,strBranch,strClearingType,dtHeaderDate,
                                new Long(lngBatchNo)};
				rsInwardBatchHdr = getDataMgr().getRowSet(strGetHeaderQry,objArr);
				rsInwardBatchHdr.beforeFirst();
				if(!rsInwardBatchHdr.next())
				{
					throw new Exception("No Records Found for Clearing Type "+ strClearingType+" and Batch No "+lngBatchNo);
				}
				else
				{
					//verify the status for the T(Tally) - Post only allowed for Tally Batches
					rsInwardBatchHdr.beforeFirst();
					rsInwardBatchHdr.next();
					if(!rsInwardBatchHdr.getString("Status").equalsIgnoreCase("T"))
					{
						throw new Exception("Inward Batch Not Yet Tallied for BatchNo : "+lngBatchNo);
					}
					rsInwardBatchHdr.beforeFirst();
					resultCol.add(0,rsInwardBatchHdr);
					strGetDetailQry = "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE= ? AND BATCHNO = ? AND BATCHDATE = ? AND STATUS = ?";

					// "A" and "D" order by account and amount, ascending or descending. Any other
					// value leaves the order to the database.
					if(strSortBy.equalsIgnoreCase("A"))
					{
						strGetDetailQry = "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE= ? AND BATCHNO = ? AND BATCHDATE = ? AND STATUS = ? ORDER BY ACCOUNTISN,INSTRUMENTAMOUNT ";
					}
					if(strSortBy.equalsIgnoreCase("D"))
					{
						strGetDetailQry = "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE= ? AND BATCHNO = ? AND BATCHDATE = ? AND STATUS = ? ORDER BY ACCOUNTISN,INSTRUMENTAMOUNT DESC ";
					}
					Object[] objArr3 = {strBank,strBranch,strClearingType,new Long(lngBatchNo),dtBatchDate,("E")};
					rsInwardBatchDet = getDataMgr().getRowSet(strGetDetailQry,objArr3);
					boolean yes = rsInwardBatchDet.next();
					if(yes == false)
					{
						throw new Exception("No Pending Transaction Present For This Batch For Posting !");
					}
					else
					{
						rsInwardBatchDet.beforeFirst();
						resultCol.add(1,rsInwardBatchDet);
					}
				}
			}
			else if(strViewType.equalsIgnoreCase("inwrdhdr"))
			{

			}
			else if(strViewType.equalsIgnoreCase("indetails"))
			{

			}
		}
		catch(Exception e)
		{	
			throw new Exception(e.getMessage());
		}
		finally
		{
			strGetDetailQry = null;
			rsInwardBatchHdr = null;
			rsOperator = null;
			dtSchedule = null;
			strBank = null;
			strBranch = null;
			strClearingType = "";
			strAccountBank = "";
			strAccountBranch = "";
			strTransactionType = "";
			strPendingCancel = "";
			strOperator = "";
			strEnteredDate = "";
			strEnteredTime = "";
			strAuthID = "";
			strAuthTime = "";
			strAuthStatus = "";
			dctlr = null;
			strAccountCategory = null;
		}
		return resultCol;
	}


}
