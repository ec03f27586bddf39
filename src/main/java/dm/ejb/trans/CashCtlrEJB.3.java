package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.ejb.utils.LockHandleCtlrHome;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.CashTxnDenom;
import dm.persist.trans.UserDenom;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * Session bean logic for posting cash remittances. It writes batch headers and lines, charge
 * links, denomination movements and cashier totals under one batch lock.
 */
public class CashCtlrEJB extends DMBean {

	private final String ISSUED_CODE = "D";

	// cached Class objects of the persistent types used for query-by-example
	public static Class auxClassA;

	public static Class auxClassB;

	public static Class auxClassD;

	public static Class homeClass;

	// doubles single quotes so that a value stays inside its SQL string literal
	private static String sqlText(String value) {
		// A null value stays null. "O'Brien" becomes "O''Brien".
		return value == null ? null : value.replaceAll("'", "''");
	}

	// Method for Multi Cash Add
	public long addMultiCashRemitTrans(ArrayList alstMain,
			ArrayList alstParams, DHash htLogin) throws Exception {

		DataCtlr dataCtlr = null;
		BtchHdrCtlr btchHdrCtlr = null;
		LockHandleCtlr lockHandleCtlr = null;
		CalculateCtlr calculateCtlr = null;

		DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache
				.getHome("DataCtlr");
		dataCtlr = dataCtlrHome.create();
		ValidatorCtlrHome validatorCtlrHome = (ValidatorCtlrHome) EJBHomeCache
				.getHome("ValidatorCtlr");
		validatorCtlrHome.create();

		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache
				.getHome("BtchHdrCtlr");
		btchHdrCtlr = btchHdrCtlrHome.create();
		LockHandleCtlrHome lockHandleCtlrHome = (LockHandleCtlrHome) EJBHomeCache
				.getHome("LockHandleCtlr");
		lockHandleCtlr = lockHandleCtlrHome.create();
		int i = 0;
		int k = 0;

		String chequeCode = "";
		int iCRSrNo = 0;
		int iDRSrNo = 0;

		CalculateCtlrHome calculateCtlrHome = (CalculateCtlrHome) EJBHomeCache
				.getHome("CalculateCtlr");
		calculateCtlr = calculateCtlrHome.create();

		System.out.println("inside addMultiCashRemitTrans.....");

		System.out.println("alstMain from jsp........" + alstMain);
		System.out.println("alstParams from jsp........" + alstParams);
		ArrayList alstAllInstr = null;

		String strBank = (String) alstParams.get(0);
		String strBranch = (String) alstParams.get(1);
		String strBatchCurrCode = (String) alstParams.get(2);
		String strAcctCurrCode = (String) alstParams.get(3);
		String strUserCode = (String) alstParams.get(4);
		String strHOFlag = (String) alstParams.get(5);
		double dblTotCashDeposits = ((Double) alstParams.get(6)).doubleValue();
		String strExistHandleID = (String) alstParams.get(7);
		Date dtCurrDate = (Date) alstParams.get(8);
		ArrayList alstDenomDetails = null;
		ArrayList alstDenomDetails2 = null;
		Hashtable ht = null;
		Hashtable ht2 = null;
		Hashtable ht3 = null;
		Hashtable ht4 = null;

		// Denomination inputs are present only for HO flag "Y".
		if (strHOFlag.equalsIgnoreCase("Y")) {
			alstDenomDetails = (ArrayList) alstParams.get(9);
			alstDenomDetails2 = (ArrayList) alstParams.get(10);
			ht = (Hashtable) alstParams.get(11);
			ht2 = (Hashtable) alstParams.get(12);
			ht3 = (Hashtable) alstParams.get(13);
			ht4 = (Hashtable) alstParams.get(14);
		} // if(strHOFlag.equalsIgnoreCase("Y"))

		double lcyEqvTot = ((Double) alstParams.get(15)).doubleValue();
		((Double) alstParams.get(16)).doubleValue();

		String strPanGirNo = (String) alstParams.get(17);
		String strCurrDate = null;
		long lTranNo = 0;
		String[] strStmt = null;

		// used to obtain a lock
		LockAttrib obj = null;

		boolean bLockObtained = false;
		long lBatchNo;

		try {
			System.out.println("inside try block.....");
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			strCurrDate = sdf.format(dtCurrDate);
			String strStmt1 = "C";

			i = 0;
			k = 0;

			// getting the new batch number from calculator bean
			lBatchNo = calculateCtlr.getNextNo(strStmt1, strBank,
					strBranch);

			obj = new LockAttrib();

			// The java.sql.Date getters count the month from 0 and the year from 1900, hence the
			// +1 and +1900.
			long lngDay = dtCurrDate.getDate();
			long lngMM = dtCurrDate.getMonth() + 1;
			long lngYY = dtCurrDate.getYear() + 1900;

			String strDay = lngDay + "";

			String strMonth = lngMM + "";

			// Month and day are zero-padded. Month 3 and day 7 give the suffix "0307" after the
			// four-digit year.
			if (lngMM < 10) {
				strMonth = "0" + lngMM;
			}
			if (lngDay < 10) {
				strDay = "0" + strDay;
			}

			// The handle ID joins bank, branch, batch number and date, so the lock is specific to
			// this batch on this day.
			obj.strHandleID = strExistHandleID + strBank + strBranch
					+ lBatchNo + "" + lngYY + "" + strMonth + strDay;
			obj.strTransactionType = "E";
			obj.strBank = strBank;
			obj.strBranch = strBranch;
			obj.strUser = strUserCode;
			// obtains a lock on the batch
			lockHandleCtlr.obtainLock(obj);
			// The flag is set only after obtainLock returns, so a failed obtainLock never leads to
			// releaseLock.
			bLockObtained = true;

			double dblTotTxnAmt = 0.0;

			double dblTxnAmt = 0.0;
			double dblExRate = 0.0;
			double lcyEqv = 0.0;

			String strAccBank = "";
			String strAccBranch = "";
			String strAccModule = "";
			String strAccScheme = "";
			String strAccAcctNo = "";
			long lngAccAcctISN = -1;
			String strCurrCode = "";
			String strPartls = "";
			String strChrgModule = "";
			String strChrgScheme = "";
			String strChrgAcctNo = "";
			long lngNostroAcctISN = -1;
			String strTranInd = "CSCR";

			long lngInstrNo = 0;
			// The year argument is offset from 1900, so this is January 1 of year 0. It is used as
			// the cheque date on every cash line.
			Date dtChqDate = new Date(-1900, 0, 01);
			String strExTran = "N";
			String strTranStatus = "E";
			String strTxnType = "R";
			int iTransCount = 0;
			long lngSerial = 1;
			long lngCharge = 1;
			int iBatchCount = 1;

			// do for all instruments deposited
			for (int j = 0; j < alstMain.size(); j++) {
				System.out.println("inside alstMain for loop.....");

				System.out.println("in alstMain j value..." + j);

				alstAllInstr = (ArrayList) alstMain.get(j);
				// the first object in array list has header details
				// and the subsequent ones has charge details

				HashMap alstInstr = (HashMap) alstAllInstr.get(0);

				Long lgGLiSN = (Long) alstInstr.get("lngInstrmntGLiSN");

				long lngGLiSN = lgGLiSN.longValue();
				String strInstrBank = (String) alstInstr.get("strInstrBank");
				String strInstrBranch = (String) alstInstr.get("strInstrBranch");
				String strInstrModule = (String) alstInstr.get("strInstrModule");
				String strInstrScheme = (String) alstInstr.get("strInstrScheme");
				String strInstrAccountNo = (String) alstInstr
						.get("strInstrAccountNo");
				String strInstrumentCurrCode = (String) alstInstr
						.get("strInstrumentCurrCode");
				String strInstrParticulars = (String) alstInstr
						.get("strInstrParticulars");
				String strInstrumentCode = (String) alstInstr
						.get("strInstrumentCode");
				double dblInstrTransAmt = ((Double) alstInstr
						.get("dblInstrTransAmt")).doubleValue();
				double dblInstrExchRate = ((Double) alstInstr
						.get("dblExchRate")).doubleValue();
				double dblNotRate = ((Double) alstInstr.get("dblNotRate"))
						.doubleValue();
				double dblInstrLCYEqv = ((Double) alstInstr.get("dblLCYEqui"))
						.doubleValue();

				// The running total is compared against the tendered total in the denomination
				// loop.
				dblTotTxnAmt += dblInstrTransAmt;

				// set transaction amt of instrument as transactn amt in
				// TXN and BTCHLN tables
				dblTxnAmt = dblInstrTransAmt;
				// set the exchange rate of instrument as exchange rate in
				// TXN and BTCHLN tables
				dblExRate = dblInstrExchRate;

				// The LCY equivalent is scaled by the exchange rate. For example, 100 at rate 2.5
				// gives 250.
				lcyEqv = dblInstrLCYEqv * dblInstrExchRate;

				lngAccAcctISN = lngGLiSN;
				strCurrCode = strInstrumentCurrCode;
				strPartls = strInstrParticulars;
				strAccBank = strInstrBank;
				strAccBranch = strInstrBranch;
				strAccModule = strInstrModule;
				strAccScheme = strInstrScheme;
				strAccAcctNo = strInstrAccountNo;

				long lBatchTrfNo = 0;
				// The non-short-circuit | evaluates both comparisons, so strAcctCurrCode must not
				// be null. A transfer batch number is drawn only when the account currency differs
				// from the batch or instrument currency.
				boolean TrfInd = (!strAcctCurrCode
						.equals(strBatchCurrCode))
						| (!strAcctCurrCode.equals(strCurrCode));

				if (TrfInd) {
					// strStmt1 stays "B" for every later instrument and is passed to addChrgesGL
					// in that state.
					strStmt1 = "B";
					lBatchTrfNo = calculateCtlr.getNextNo(strStmt1,
							strBank, strBranch);
				}

				RowSet rsSchemeDefn = null;
				long lngNostroInstrAcctISN = 0;
				// executes the select statement
				try {
					rsSchemeDefn = dataCtlr
							.getRowSet("Select  * from schemedefinitions where BANK='"
									+ sqlText(strBank)
									+ "'"
									+ "and BRANCH='"
									+ sqlText(strBranch)
									+ "' and module='"
									+ sqlText(strInstrModule)
									+ "' and Scheme='"
									+ sqlText(strInstrScheme)
									+ "'");
					rsSchemeDefn.beforeFirst();
					if (rsSchemeDefn.next()) {
						rsSchemeDefn.beforeFirst();
					} else {
						throw new EJBException(
								" Records Not Found In Schemedefintions. ");
					}
				} catch (Exception e) {
				}

				// nostroacctisn is taken from the first matching scheme definition row.
				rsSchemeDefn.next();

				lngNostroAcctISN = rsSchemeDefn
						.getLong("nostroacctisn");

				RowSet rsAcctSchDefns = null;

				String strValue2 = null;
				// batchCurrencyCode holds the account currency and accCurrencyCode holds the batch
				// currency. checkBatchCurrency and addCshTransBtchLnNew receive them in that
				// order.
				String batchCurrencyCode = strAcctCurrCode;
				String accCurrencyCode = strBatchCurrCode;
				String instrCurrencyCode = "";
				String strGLTxnType = "Normal";

				if ((strCurrCode.equalsIgnoreCase(batchCurrencyCode))
						&& (accCurrencyCode
								.equalsIgnoreCase(strCurrCode))) {
					strGLTxnType = "Normal";
				}

				long lTrfrBatchNo = lBatchTrfNo;
				long lNostroInstrAcctISN = lngNostroAcctISN;
				long lTransCount = iTransCount;
				double dlcylEqvt = lcyEqv;
				String sInstrumentCode = strInstrumentCode;
				strValue2 = strUserCode;
				String sBank = strBank;
				String sBranch = strBranch;
				double dNotReateT = dblNotRate;
				boolean instInd = true;
				String strTxnnTyp = "";

				RowSet rsBatch = loadBatchHeader(lBatchNo, strBank,
						strBranch, dtCurrDate);

				rsBatch.beforeFirst();

				// An empty header row set means this batch has no header yet for the day, so it is
				// inserted ("I"). Otherwise the existing header is updated ("U").
				if (!rsBatch.next()) {
					chequeCode = "I";
				} else {
					chequeCode = "U";
				}// end of if rsbatch

				strTxnnTyp = btchHdrCtlr.checkBatchCurrency(
						strCurrCode, accCurrencyCode,
						batchCurrencyCode, strGLTxnType);

				Hashtable hshGLMap = null;
				if (instInd) {
					hshGLMap = new Hashtable();

					hshGLMap.put("strAccBank", strBank);
					hshGLMap.put("strAccBranch", strBranch);
					hshGLMap.put("strTxnIndicator", "CSCR");
					hshGLMap.put("lngBatchNo", new Long(lBatchNo));
					hshGLMap.put("lngTrfrBatchNo", new Long(lTrfrBatchNo));
					hshGLMap.put("strTxnType", strTxnType);
					hshGLMap.put("dtCurrentday", dtCurrDate);
					hshGLMap.put("dblTxnAmt", new Double(dblTxnAmt));
					hshGLMap.put("dblLCYEqv", new Double(dlcylEqvt));

					// On insert the officer ID becomes a blank. On update strValue2 keeps the user
					// code. Either value is later written as strOffrID on the batch line.
					if (chequeCode.equals("I")) {
						hshGLMap.put("strTranStatus", strTranStatus);
						hshGLMap.put("lngTokenNo", new Long(iTransCount));
						hshGLMap.put("strUserID", strUserCode);
						strValue2 = " ";
						hshGLMap.put("strOffrID", strValue2);

					} else {
						hshGLMap.put("strPrntBank", sBank);
						hshGLMap.put("strPrntBranch", sBranch);
					}
				}

				Hashtable hData1 = btchHdrCtlr
						.addCshTransBtchHdrNew(hshGLMap, chequeCode,
								instInd);
				int intSno = 0;

				// The serial numbers returned by the header call are copied into the batch line.
				iCRSrNo = ((Integer) hData1.get("intCRSrNo"))
						.intValue();
				iDRSrNo = ((Integer) hData1.get("intDRSrNo"))
						.intValue();

				intSno = ((Integer) hData1.get("intSrNo")).intValue();

				Hashtable hshBranchLine = new Hashtable();

				hshBranchLine.put("strAccBank", strAccBank);
				hshBranchLine.put("strAccBranch", strAccBranch);
				hshBranchLine.put("strAccModule", strAccModule);
				hshBranchLine.put("strAccScheme", strAccScheme);
				hshBranchLine.put("strAccAcctNo", strAccAcctNo);
				hshBranchLine.put("lngAccAcctISN", new Long(lngAccAcctISN));

				hshBranchLine.put("lngBatchNo", new Long(lBatchNo));
				hshBranchLine.put("dtCurrentDay", dtCurrDate);
				hshBranchLine.put("strCurrCode", batchCurrencyCode);
				hshBranchLine.put("dblTxnAmt", new Double(dblTxnAmt));
				hshBranchLine.put("dblExRate", new Double(dblExRate));
				hshBranchLine.put("dblLCYEqv", new Double(dlcylEqvt));

				hshBranchLine.put("lngNostroAcctISN", new Long(
						lNostroInstrAcctISN));
				hshBranchLine.put("lngInstrNo", new Long(lngInstrNo));
				hshBranchLine.put("dtChqDate", dtChqDate);
				hshBranchLine.put("strInstrType", sInstrumentCode);
				hshBranchLine.put("strTxnIndicator", "CSCR");
				hshBranchLine.put("strPartls", strPartls);
				hshBranchLine.put("strTranStatus", strTranStatus);
				hshBranchLine.put("strExTran", strExTran);
				hshBranchLine.put("strUserID", strUserCode);
				hshBranchLine.put("strOffrID", strValue2);
				hshBranchLine.put("strTxnType", strTxnType);
				hshBranchLine.put("intCRSrNo", new Integer(iCRSrNo));

				hshBranchLine.put("intDRSrNo", new Integer(iDRSrNo));
				hshBranchLine.put("intSrNo", new Integer(intSno));
				hshBranchLine.put("strPrntBank", sBank);
				hshBranchLine.put("strPrntBranch", sBranch);
				hshBranchLine
						.put("lngTrfrBatchNo", new Long(lBatchTrfNo));
				hshBranchLine.put("dblNotnlRate", new Double(dNotReateT));
				hshBranchLine.put("strTranInd", "CSCR");

				btchHdrCtlr.addCshTransBtchLnNew(hshBranchLine,
						strTxnnTyp, instInd, strCurrCode,
						accCurrencyCode, batchCurrencyCode,
						lngNostroAcctISN);

				ArrayList alrGlRecords = null;

				// Serial and charge numbers share one counter per batch. Instrument 0 gets serial
				// 1 and its charges get ChargeTransNo 2 and 3. Instrument 1 then moves the counter
				// to 4 for its serial, and its charges continue from 5.
				if (j > 0) {
					lngCharge++;
					lngSerial = lngCharge;
				}
				ArrayList lstLn = new ArrayList();
				for (int i1 = 1; i1 < alstAllInstr.size(); i1++) {
					System.out.println("inside alstAllInstr for loop....");

					System.out.println("in alstAllInstr...i value"
							+ i1);

					// Element 0 is always the instrument header. Only the instrument code is read
					// from it for the link row.
					HashMap alsCharges = (HashMap) alstAllInstr.get(0);
					HashMap alsCharges1 = (HashMap) alstAllInstr
							.get(i1);
					String strChargeCode1 = (String) alsCharges1
							.get("strChargeCode");
					String strDescriptions = (String) alsCharges1
							.get("strDescription");
					double dblRChrgAmt = ((Double) alsCharges1
							.get("dblCharges")).doubleValue();
					strChrgModule = (String) alsCharges1
							.get("strChrgModule");
					strChrgScheme = (String) alsCharges1
							.get("strChrgScheme");
					strChrgAcctNo = (String) alsCharges1
							.get("strChrgAcctNo");
					long lgChrgAcctISN = ((Long) alsCharges1
							.get("lngChrgAcctISN")).longValue();
					double dblChgDefAmt = ((Double) alsCharges1
							.get("lngTotalChargeAmountDef"))
							.doubleValue();
					double dblChgActAmt = ((Double) alsCharges1
							.get("lngTotalChargeAmountAct"))
							.doubleValue();
					String strInstrCode = (String) alsCharges.get("strInstrumentCode");
					// Only charges with a positive actual amount produce a link row and GL
					// postings. Zero or negative charges are skipped.
					if (dblChgActAmt > 0) {
						lngCharge++;

						lstLn.add("Insert Into InstrChrgTxnLnk(BatchNo, "
								+ "InstrumentSrlNo, Bank, Branch, Module, Scheme, AccountNo, GLiSN, "
								+ " DefaultChargeAmt, ChargeAmount, TxnType, ChargeCode,ChargeTransNo,INSTRTXNNO,INSTRUMENTCODE) "
								+ "values ("
								+ lBatchNo
								+ ", "
								+ lngSerial
								+ ",  '"
								+ sqlText(strBank)
								+ "', '"
								+ sqlText(strBranch)
								+ "', '"
								+ sqlText(strChrgModule)
								+ "', "
								+ "'"
								+ sqlText(strChrgScheme)
								+ "',  '"
								+ sqlText(strChrgAcctNo)
								+ "', "
								+ lgChrgAcctISN
								+ ", "
								+ dblChgDefAmt
								+ ", "
								+ dblChgActAmt
								+ ", "
								+ "'C', "
								+ "'"
								+ sqlText(strChargeCode1)
								+ "',"
								+ lngCharge
								+ ",'1','" + sqlText(strInstrCode) + "')");

						Hashtable ht5 = new Hashtable();
						ht5.put("AccountISN", new Long(lgChrgAcctISN));

						ht5.put("Charges", new Double(dblRChrgAmt));
						ht5.put("Module", strChrgModule);
						ht5.put("strInstrumentType", strInstrumentCode);

						ht5.put("Scheme", strChrgScheme);
						ht5.put("AccountNo", strChrgAcctNo);
						ht5.put("strChargeCode", strChargeCode1);
						ht5.put("strDescription", strDescriptions);
						ht5
								.put("lngTotalChargeAmountDef",
										new Double(dblChgDefAmt));
						ht5
								.put("lngTotalChargeAmountAct",
										new Double(dblChgActAmt));

						System.out
								.println("before call to addChrgesGL............");

						addChrgesGL(ht5, strBank, strBranch,
								dtCurrDate, strUserCode, lBatchNo,
								strBatchCurrCode, strAcctCurrCode, strStmt1,
								dblExRate, strPartls, strInstrBank,
								strInstrBranch, strInstrumentCurrCode,
								dblNotRate);

						System.out
								.println("after call to addChrgesGL............");
					} // if
				} // for
				System.out
				.println("after alstAllInstr for loop....");
				// Link rows are batched per instrument. Any statement reporting 0 rows aborts the
				// whole call.
				if(!lstLn.isEmpty()){
					int btch[] = dataCtlr.executeBatch(lstLn);
					for (int p = 0; p < btch.length; p++) {
						if(btch[p]==0){
							throw new EJBException(" Not Inserted Into Instrchrgtxnlnk. ");

						}
					}

				}

				iBatchCount++;

				String reconDetailsAdded = "No";
				if (alstInstr.containsKey("ReconDetailsAdded")) {

					reconDetailsAdded = (String) alstInstr
							.get("ReconDetailsAdded");
				}
				System.out
						.println("reconDetailsAdded====================>"
								+ reconDetailsAdded);
				// Reconciliation GL records are taken in order, one per flagged instrument, with k
				// running across all instruments. The "GL" list therefore needs at least as many
				// records as there are instruments flagged "Yes".
				if (htLogin.size() > 0 && reconDetailsAdded.equalsIgnoreCase("Yes")) {

					MainCtlr mainCtlr = null;
					MainCtlrHome mainCtlrHome = (MainCtlrHome) EJBHomeCache
							.getHome("MainCtlr");
					mainCtlr = mainCtlrHome.create();
					DHash htGL = new DHash();
					ArrayList alstGLRecords = new ArrayList();

					String srhData = "";
					if (htLogin.containsKey("valgl")) {
						srhData = htLogin.getString("valgl");
					}
					// The GL list is read only when "valgl" is "Y". Otherwise it stays empty and
					// nothing is inserted.
					if (srhData.equals("Y")) {
						alstGLRecords = (ArrayList) htLogin.get("GL");
					}
					if (alstGLRecords != null
							&& alstGLRecords.size() > 0) {
						System.out.println(" insert GL");
						htGL.putString("Bank", htLogin
								.getString("strBank"));

						htGL.putString("Branch", htLogin
								.getString("strBranch"));
						htGL.putString("TxnType", "C");
						htGL.putLong("BatchNo", lBatchNo);
						htGL.putLong("IwTxnNo", intSno);
						htGL.putString("Status", "E");
						htGL.putString("action", "I");
						ArrayList alstGL = new ArrayList();
						alstGL.add(alstGLRecords.get(k));
						mainCtlr.insertGLRec(alstGL, htGL);
						k++;
					}
				}

			}
			System.out
					.println("inside alstMain for loop.....");

			Hashtable htDataDen = null;
			Object oData = null;
			Hashtable hshQtyDenom = null;
			Object oQtyData = null;
			Hashtable htDenom = null;
			Object oDenomData = null;
			Object oUserDenomData = null;
			Object oUserQtyData = null;
			Object oUserDenomQtyData = null;
			// The denomination block needs ht2, ht3 and ht4 to be non-null. ht3 sets the loop
			// count, and ht2 and ht4 are read without a check.
			if (strHOFlag.equalsIgnoreCase("Y")) {
				if (alstDenomDetails != null) {
					htDataDen = (Hashtable) alstDenomDetails.get(0);
					Hashtable htDenomDetail1 = (Hashtable) alstDenomDetails.get(1);
					hshQtyDenom = (Hashtable) alstDenomDetails.get(2);
					Hashtable htDenomDetail3 = (Hashtable) alstDenomDetails.get(3);

				}

				if (alstDenomDetails2 != null) {
					htDenom = (Hashtable) alstDenomDetails2.get(1);
				}
				RowSet rsSetGl = null;
				String sDen = null;
				int denomnochnge = 0;
				int tCashDeposits = 0;
				int tCashDeposits6 = 0;
				double denoCashDepChng = 0.0;
				double denoCashDepChng3 = 0.0;
				double dblDenoVal = 0.0;
				double dblDenoVal2 = 0.0;
				ArrayList intDenomCshsTxnArr = new ArrayList();
				int kL = 0;
				ArrayList alstCashDenomTxn = new ArrayList();

				// Keys use 1-based suffixes, "DenomNo1" through "DenomNoN", where N is the size of
				// ht3.
				for (int l = 1; l <= ht3.size(); l++) {
					if (hshQtyDenom != null) {
						dblDenoVal = ((Double) hshQtyDenom.get("DenomValue"
								+ l)).doubleValue();

					}
					if (ht != null) {
						denomnochnge = ((Integer) ht.get("DenomNo"
								+ l)).intValue();
					}
					if (htDataDen != null) {
						sDen = (String) htDataDen.get("DenomCode" + l);
					}

					if (htDenom != null) {
						int CashrDrawCshSplt = ((Integer) htDenom
								.get("DenomQty" + l)).intValue();

					}

					// denomnochnge, sDen and dblDenoVal are declared outside the loop. When their
					// map is null they keep the previous denomination's value.
					denoCashDepChng = dblDenoVal * denomnochnge;
					dblDenoVal2 = ((Double) ht4.get("DenomValue"
							+ l)).doubleValue();
					tCashDeposits6 = ((Integer) ht2.get("DenomNo" + l))
							.intValue();
					String sDenCode = (String) ht3.get("DenomCode" + l);
					tCashDeposits = tCashDeposits6;

					denoCashDepChng3 = dblDenoVal2 * tCashDeposits6;

					if ((tCashDeposits > 0) || (denomnochnge > 0)) {

						QueryByExample qry12 = new QueryByExample();
						// The Class object is looked up once and kept in the static field.
						UserDenom obj10 = (UserDenom) qry12
								.makeExamplePO(auxClassA == null ? (auxClassA = checkKey("dm.persist.trans.UserDenom"))
										: auxClassA);

						UserDenom obj11 = new UserDenom();

						obj11.setSelfIncrement("DenominationQuantity");
						obj11.setSelfIncrement("Value");

						// Quantity and value are net of change. Five notes in and two paid out of
						// a 100 denomination give +3 and +300.
						obj11
								.setDenominationQuantity(new Integer(
										tCashDeposits
												- denomnochnge).longValue());

						obj11.setValue(denoCashDepChng3
								- denoCashDepChng);

						obj10.setUserCode(strUserCode.trim());
						obj10.setCurrencyCode(strAcctCurrCode.trim());
						obj10.setDenominationCode(sDenCode.trim());

						try {
							getDataMgr().updatePO(obj11, qry12);
						} catch (SQLException sqexc) {
							Object[] args = { obj11.getTableName() };
							throw new DMEjbException(new ExCode(
									"error.upd.table", args), sqexc);
						} // catch
						// Deposited notes are recorded with cash type "A".
						if (tCashDeposits > 0) {
							kL++;
							CashTxnDenom ctd = new CashTxnDenom();
							ctd.setBank(strBank);
							ctd.setBranch(strBranch);
							ctd.setBatchNo(lBatchNo);
							ctd.setTransactionDate(dtCurrDate);
							ctd.setCurrencyCode(strAcctCurrCode);
							ctd.setDenominationCode(sDenCode);
							ctd.setQuantity(tCashDeposits);
							ctd.setCashType("A");
							ctd.setCashierId(strUserCode);
							alstCashDenomTxn.add(ctd);
						}

					}

					System.out
							.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!dblTransAmt="
									+ dblTotTxnAmt);
					System.out.println("dblTtlDenomAmt="
							+ lcyEqvTot);
					System.out
							.println("intRefundNo!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!="
									+ denomnochnge);
					// Paid-out change rows (type "P") are added only when the summed instrument
					// amount is below the total from alstParams index 15.
					if (dblTotTxnAmt < lcyEqvTot) {

						if ((denomnochnge) > 0) {
							kL++;
							CashTxnDenom ctd = new CashTxnDenom();
							ctd.setBank(strBank);
							ctd.setBranch(strBranch);
							ctd.setBatchNo(lBatchNo);
							ctd.setTransactionDate(dtCurrDate);
							ctd.setCurrencyCode(strAcctCurrCode);
							ctd.setDenominationCode(sDen);
							ctd.setQuantity((denomnochnge));
							ctd.setCashType("P");
							ctd.setCashierId(strUserCode);
							alstCashDenomTxn.add(ctd);
						}

					}

				} // for
				// kL counts every row added to alstCashDenomTxn, so the array holds exactly those
				// rows.
				CashTxnDenom strDenomtn1[] = new CashTxnDenom[kL];
				for (int i1 = 0; i1 < kL; i1++) {
					strDenomtn1[i1] = (CashTxnDenom) alstCashDenomTxn
							.get(i1);
				}
				int successCodes1[] = getDataMgr().insertPOBatch(
						strDenomtn1);
				System.out.println("*****successCodes1*****"
						+ successCodes1);
				if(intDenomCshsTxnArr.isEmpty() == false) {
					int btcnEqv[] = dataCtlr.executeBatch(intDenomCshsTxnArr);
					for (int itc = 0; itc < btcnEqv.length; itc++) {
						if(btcnEqv[itc]==0) {
							throw new EJBException(" Problem In Denom Updations. ");
						}
					}
				}

			}

			// nvl treats a null column as 0, so both TotalDeposits and ClosingCash grow by the
			// deposited cash.
			int locTable = dataCtlr
					.updateRecord("update UserCurrency Set TotalDeposits= nvl(TotalDeposits, 0) + "
							+ dblTotCashDeposits
							+ ", ClosingCash= nvl(ClosingCash, 0) + "
							+ dblTotCashDeposits
							+ " where UserCode='"
							+ sqlText(strUserCode)
							+ "' and CurrencyCode='"
							+ sqlText(strAcctCurrCode) + "'");
			// Zero rows updated means there is no UserCurrency row for this user and currency.
			if (locTable == 0) {

				throw new EJBException(
						"This User is not a Cashier or Teller");
			}

			// UPDATE PANGIR NUMBER IN CASHTXNBATCHLINE....

			if (!strPanGirNo.equals("")) {
				QueryByExample qry13 = new QueryByExample();
				CashTxnBatchLine obj14 = (CashTxnBatchLine) qry13
						.makeExamplePO(auxClassB == null ? (auxClassB = checkKey("dm.persist.trans.CashTxnBatchLine"))
								: auxClassB);
				CashTxnBatchLine obj15 = new CashTxnBatchLine();

				obj15.initPrimitivesAsNull();
				obj15.setPanGirNo(strPanGirNo);
				obj14.setBank(strBank);
				obj14.setBranch(strBranch);
				obj14.setBatchNo(lBatchNo);
				obj14.setTransactionDate(dtCurrDate);

				try {
					getDataMgr().updatePO(obj15, qry13);

				} catch (SQLException sqexc) {
					Object[] args = { obj15.getTableName() };
					throw new DMEjbException(new ExCode(
							"error.upd.table", args), sqexc);
				} // catch

			}

		} catch (SQLException se) {

			if (bLockObtained == true) {
				lockHandleCtlr.releaseLock();
			}
			throw new EJBException(se.getMessage());

		}// EOF try-catch block for statement execution

		catch (Exception e) {
			if (bLockObtained == true) {
				lockHandleCtlr.releaseLock();
			}
			throw new EJBException(e.getMessage());
		}

		finally {
			// The batch lock is held across every insert and update above and is released here on
			// normal completion.
			if (bLockObtained == true) {
				lockHandleCtlr.releaseLock();
			}
		}

		// This is the batch number drawn with code "C" at the start.
		return lBatchNo;
	} // EOF method addMultiCashRemitTrans

}
