package dm.ejb.trans;

import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class OutClearCtlrEJB implements SessionBean {

	private final  String debitCode = "D";

	private SimpleDateFormat dateFormat;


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
}
