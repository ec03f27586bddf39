package dm.ejb.bills;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillChargeHist;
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
 * Session bean for bill processing that fills DHash parameter sets for the batch header controller
 * and reads or writes bill records through numbered queries.
 */
public class BillCtlrEJB implements SessionBean {

	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;

	private MainCtlrHome mainCtlrHome;
	private BtchHdrCtlr batchHdrCtlr;

	private String clearingModeCode = "L";
	private String billTypeCode = "C";

	public static Class billsRegisterClass;


	/** Used for contra entries for non clearing bills of Other bank */
	public void createContraTxn(DHash dhParam, RowSet rsAccountCds) throws Exception {

		String strBillChequeType = dhParam.getString("strBillChequeType");
		String strBillScheme = dhParam.getString("strBillScheme");
		String strCustomerID = dhParam.getString("strCustomerID");
		long lngCustomerISN = dhParam.getLong("lngCustomerISN");
		long lngBatchNo = dhParam.getLong("lngBatchNo");

		double dblAmount = dhParam.getDouble("dblAmount");
		String strCurrencyCode = dhParam.getString("strCurrencyCode");
		strCurrencyCode = dhParam.getString("strCurrencyCode");

		double dblExchangeRate = dhParam.getDouble("dblExchangeRate");
		String strBank = dhParam.getString("strBank");
		String strBranch = dhParam.getString("strBranch");
		String strUserId = dhParam.getString("strUserId");
		Date dtBatchDate = (Date)dhParam.getDate("dtBatchDate");

		// Only the first row is read; the cursor is rewound so a row set the caller has already
		// moved through still yields that row, and at least one row must be present.
		rsAccountCds.beforeFirst();
		rsAccountCds.next();

		String strcontraAssetModule = rsAccountCds.getString("CONTRAASSETMODULE");
		String strcontraAssetScheme = rsAccountCds.getString("CONTRAASSETSCHEME");
		String strcontraAssetAccNo = rsAccountCds.getString("CONTRAASSETACCNO");
		long lngcontraAssetGlIsn = rsAccountCds.getLong("CONTRAASSETGLISN");

		String strcontraLiabModule = rsAccountCds.getString("CONTRALIABMODULE");
		String strcontraLiabScheme = rsAccountCds.getString("CONTRALIABSCHEME");
		String strcontraLiabAccNo = rsAccountCds.getString("CONTRALIABACCNO");
		long lngcontraLiabGlIsn = rsAccountCds.getLong("CONTRALIABGLISN");

		String instantCreditFlag = "CE";
		String transStatus = "E";

		// Local currency amount, e.g. 100.00 at rate 82.5 gives 8250.00; all three history hashes
		// receive this same value.
		double lcyAmount = dblAmount * dblExchangeRate;

		String instrumentType = "";
		String particulars = "";

		String exceptionalTxnCode = "";
		String txnType = "OBC";
		String contraOrReverse = "R";

		// One lookup supplies the credit serial, debit serial and count for the batch, so every
		// entry built below shares the same numbers.
		DHash reqDHash = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);

		int intCreditSrlNo = reqDHash.getInt("CreditSrlNo");
		int intDebitSrlNo = reqDHash.getInt("DebitSrlNo");
		int intCount = reqDHash.getInt("Count");

		// The liability side is sent empty and zero with BgLc false; the contra account codes come
		// only from the row set at position 0.
		boolean isBgLc = false;
		String strLiabModule = "";
		String strLiabScheme = "";
		String strLiabAccNo = "";
		long lngLiabAccISN = 0;
		long lngLiabGlISN = 0;

		ArrayList alParam = new ArrayList();

		/** Parameters to createContraEntries */
		DHash contraInfo = new DHash();
		// "R" marks this call as a reverse contra; createNormalIntTrans sends "N" through a
		// different call.
		contraInfo.putString("ContraOrReverseContra", contraOrReverse);
		contraInfo.putBoolean("BgLc", isBgLc);
		contraInfo.putInt("Count", intCount);

		contraInfo.putLong("BatchNo", lngBatchNo);
		contraInfo.putDate("CurrentDate", dtBatchDate);
		contraInfo.putString("Bank", strBank);
		contraInfo.putString("Branch", strBranch);
		contraInfo.putString("strUserId", strUserId);

		// ArrayList.add(index, e) needs index <= size(), so these adds must run in order 0 to 6;
		// the receiving call reads each parameter by its position (0 account codes, 1 liability, 2
		// credit, 3 debit, 4 and 5 instrument history, 6 contra info).
		alParam.add(0, rsAccountCds);

		/** Parameters to createContraEntries */
		DHash dhParamLiab = new DHash();
		dhParamLiab.putString("LiabModule", strLiabModule);
		dhParamLiab.putString("LiabScheme", strLiabScheme);
		dhParamLiab.putString("LiabAccountNo", strLiabAccNo);
		dhParamLiab.putLong("LiabAccountISN", lngLiabAccISN);
		dhParamLiab.putLong("LiabGLISN", lngLiabGlISN);

		alParam.add(1, dhParamLiab);

		/** Parameters to createContraEntries */
		DHash dhInstrConversionHist1 = new DHash();
		// The credit hash carries only the credit serial and the debit hash only the debit serial
		// plus the customer; the instrument history hashes carry both.
		dhInstrConversionHist1.putInt("CreditSrlNo", intCreditSrlNo);
		dhInstrConversionHist1.putString("TxnType", txnType);

		dhInstrConversionHist1.putString("CurrencyCode", strCurrencyCode);
		dhInstrConversionHist1.putDouble("Amount", dblAmount);
		dhInstrConversionHist1.putDouble("ExchangeRate", dblExchangeRate);
		dhInstrConversionHist1.putDouble("LCYAmount", lcyAmount);
		dhInstrConversionHist1.putString("InstrumentType", instrumentType);
		dhInstrConversionHist1.putString("TransStatus", transStatus);
		dhInstrConversionHist1.putString("ExceptionalTxn", exceptionalTxnCode);
		alParam.add(2, dhInstrConversionHist1);

		/** Parameters to createContraEntries */
		DHash dhInstrConversionHist = new DHash();
		dhInstrConversionHist.putInt("DebitSrlNo", intDebitSrlNo);
		dhInstrConversionHist.putString("TxnType", txnType);
		dhInstrConversionHist.putString("CurrencyCode", strCurrencyCode);
		dhInstrConversionHist.putDouble("Amount", dblAmount);
		dhInstrConversionHist.putDouble("ExchangeRate", dblExchangeRate);
		dhInstrConversionHist.putDouble("LCYAmount", lcyAmount);
		dhInstrConversionHist.putString("InstrumentType", instrumentType);
		dhInstrConversionHist.putString("TransStatus", transStatus);
		dhInstrConversionHist.putString("ExceptionalTxn", exceptionalTxnCode);

		dhInstrConversionHist.putString("CustomerID", strCustomerID);
		dhInstrConversionHist.putLong("CustomerISN", lngCustomerISN);

		alParam.add(3, dhInstrConversionHist);

		/** Parameters to createContraEntries */
		DHash dhInstrHist2 = new DHash();
		dhInstrHist2.putInt("DebitSrlNo", intDebitSrlNo);
		dhInstrHist2.putInt("CreditSrlNo", intCreditSrlNo);
		dhInstrHist2.putDate("BatchCreateDate", dtBatchDate);
		dhInstrHist2.putString("TxnType", txnType);
		dhInstrHist2.putDouble("LCYAmount", lcyAmount);
		dhInstrHist2.putString("InstrumentType", instrumentType);
		dhInstrHist2.putString("Status", transStatus);
		dhInstrHist2.putString("InstrumentCurr", strCurrencyCode);
		dhInstrHist2.putString("OperatorId", strUserId);

		alParam.add(4, dhInstrHist2);
		/** Parameters to createContraEntries */
		DHash dhInstrHist3 = new DHash();
		dhInstrHist3.putDouble("LCYAmount", lcyAmount);
		dhInstrHist3.putInt("DebitSrlNo", intDebitSrlNo);
		dhInstrHist3.putInt("CreditSrlNo", intCreditSrlNo);
		dhInstrHist3.putDate("BatchCreateDate", dtBatchDate);
		dhInstrHist3.putString("TxnType", txnType);

		alParam.add(5, dhInstrHist3);
		//contraReverse para
		alParam.add(6, contraInfo);

		batchHdrCtlr.createContraEntries(alParam);
	}


	/** Creates the credit and debit transfer entries for an instant credit amount */
	public void createNormalIntTrans(DHash dhParam) throws Exception {
		String contraOrREverse = "N";
		long lngBatchNo = dhParam.getLong("lngBatchNo");
		String strBank = dhParam.getString("strBank");
		String strBranch = dhParam.getString("strBranch");
		String strUserId = dhParam.getString("strUserId");
		String strBillChequeType = dhParam.getString("strBillChequeType");
		String strBillScheme = dhParam.getString("strBillScheme");
		String strInstrModule = dhParam.getString("strInstrModule");
		String strInstrScheme = dhParam.getString("strInstrScheme");
		String strInstrAccno  = dhParam.getString("strInstrAccno");
		long lngInstrAccountISN =  dhParam.getLong("lngInstrAccountISN");

		String strCustModule = dhParam.getString("strCustModule");
		String strCustScheme = dhParam.getString("strCustScheme");
		String strCustAccountNo = dhParam.getString("strCustAccountNo");
		long   lngCustAcctISN = dhParam.getLong("lngCustAcctISN");
		String strBaseCurrency = dhParam.getString("strBaseCurrency");
		double dblAmount = dhParam.getDouble("dblAmount");
		Date dtBatchDate = (Date)dhParam.getDate("dtBatchDate");

		// Credit and debit use the same amount, so the pair balances and the totals below are
		// equal.
		double dblCreditAmt = dblAmount;
		double dblDebitAmt = dblAmount;
		String clearingAchiveInd = "N";
		String strExcpCode = "";
		String instrumentType = "";
		String particulars = "By Instant Credit Amount";
		String transStatus = "E";

		String crind = "TRCR";
		String drind = "TRDR";

		String strTxnType = "OBC";

		DHash reqDHash = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);

		int intCreditSrlNo = reqDHash.getInt("CreditSrlNo");
		int intDebitSrlNo = reqDHash.getInt("DebitSrlNo");
		int intCount = reqDHash.getInt("Count");

		//alParam for batchHdrCtlr.createContraEntriesN(alParam).
		ArrayList alParam = new ArrayList();

		/** Parameters to createContraEntriesN */
		DHash dhCredActDtl = new DHash();
		dhCredActDtl.putLong("BatchNo", lngBatchNo);
		dhCredActDtl.putInt("CreditSr", intCreditSrlNo);
		dhCredActDtl.putDate("CurrentDay", dtBatchDate);
		dhCredActDtl.putString("CrInd", crind);
		dhCredActDtl.putString("strTxnType", strTxnType);
		dhCredActDtl.putString("Bank", strBank);
		dhCredActDtl.putString("Branch", strBranch);
		dhCredActDtl.putString("CreditModule", strInstrModule);
		dhCredActDtl.putString("CreditScheme", strInstrScheme);
		dhCredActDtl.putString("CreditAccno", strInstrAccno);
		dhCredActDtl.putLong("CreditAccountISN", lngInstrAccountISN);

		dhCredActDtl.putString("BaseCurrency", strBaseCurrency);
		dhCredActDtl.putDouble("Amount", dblAmount);
		dhCredActDtl.putString("InstrumentType", instrumentType);
		dhCredActDtl.putString("Particulars", particulars);
		dhCredActDtl.putString("TransStatus", transStatus);
		dhCredActDtl.putString("ExceptionalTxn", clearingAchiveInd);
		dhCredActDtl.putString("UserId", strUserId);

		// Strings are immutable, so reassigning here leaves the credit entry with "By Instant
		// Credit Amount" while the debit entry gets "To Instant Credit Amount"; moving this line
		// above the credit hash would give both the "To" text.
		particulars = "To Instant Credit Amount";
		/** Parameters to createContraEntriesN */
		DHash dhDebActDtl = new DHash();
		dhDebActDtl.putInt("DebitSr", intDebitSrlNo);
		dhDebActDtl.putString("CrInd", drind);
		dhDebActDtl.putString("strTxnType", strTxnType);
		dhDebActDtl.putString("DebitModule", strCustModule);
		dhDebActDtl.putString("DebitScheme", strCustScheme);
		dhDebActDtl.putString("DebitAccno", strCustAccountNo);
		dhDebActDtl.putLong("DebitAccountISN", lngCustAcctISN);

		dhDebActDtl.putString("BaseCurrency", strBaseCurrency);
		dhDebActDtl.putDouble("Amount", dblAmount);
		dhDebActDtl.putString("InstrumentType", instrumentType);
		dhDebActDtl.putString("Particulars", particulars);
		dhDebActDtl.putString("TransStatus", transStatus);
		dhDebActDtl.putString("ExceptionalTxn", clearingAchiveInd);

		// The exception code is applied only after both entry hashes were built with
		// ExceptionalTxn "N", so it reaches just the side named by strInd ("TRCR" credit, "TRDR"
		// debit); with no strInd, or any other value, the code is dropped and both entries stay
		// "N".
		if(dhParam.containsKey("strExcpCode")){
			strExcpCode = dhParam.getString("strExcpCode");
			clearingAchiveInd = "Y";
		}

		String strInd = "";
		if(dhParam.containsKey("strInd")){
			strInd = dhParam.getString("strInd");
			if(strInd.equals("TRCR")){
				dhCredActDtl.putString("strExcpCode", strExcpCode);
				dhCredActDtl.putString("ExceptionalTxn", clearingAchiveInd);
			}
			else if(strInd.equals("TRDR")){
				dhDebActDtl.putString("strExcpCode", strExcpCode);
				dhDebActDtl.putString("ExceptionalTxn", clearingAchiveInd);
			}

		}

		/** Parameters to createContraEntriesN */
		DHash dhInstrHist3 = new DHash();
		dhInstrHist3.putDouble("TotalDebitAmount", dblDebitAmt);
		dhInstrHist3.putDouble("TotalCreditAmount", dblCreditAmt);
		dhInstrHist3.putInt("DebitSrlNo", intDebitSrlNo);
		dhInstrHist3.putInt("CreditSrlNo", intCreditSrlNo);
		dhInstrHist3.putString("Status", transStatus);
		dhInstrHist3.putString("InstrumentType", instrumentType);
		dhInstrHist3.putString("InstrumentCurr", strBaseCurrency);
		dhInstrHist3.putString("TxnType", strTxnType);

		alParam.add(0, dhCredActDtl);
		alParam.add(1, dhDebActDtl);
		alParam.add(2, dhInstrHist3);
		// Position 3 holds the record count as a boxed Integer, not a DHash.
		alParam.add(3, new Integer(intCount));

		batchHdrCtlr.createContraEntriesN(alParam);

	}

	/**
	 * Records a charge on a bill in the bill charge history
	 */
	public int addBillChargeHist(DHash dhParam) throws Exception {

		int EXCEPTION_CODE1 = 6010;
		SimpleDateFormat dateFmt = new SimpleDateFormat("dd-MMM-yyyy");

		// The date must be set, since it is formatted before any field is filled.
		Date currentDate = (Date)dhParam.getDate("dtCurrentDate");
		String curDate = dateFmt.format(currentDate);

		BillChargeHist billChargehst = new BillChargeHist();
		billChargehst.setBank(dhParam.getString("strBank"));
		billChargehst.setBranch(dhParam.getString("strBranch"));
		billChargehst.setBillChequeType(dhParam.getString("strBillChequeType"));
		billChargehst.setBillScheme(dhParam.getString("strBillScheme"));
		billChargehst.setBillSerialNo(dhParam.getString("strBillSrlNo"));

		billChargehst.setChargeCode(dhParam.getString("strChargeCode"));
		billChargehst.setOptions(dhParam.getString("strWaiverReason"));

		billChargehst.setCalculatedAmount(dhParam.getDouble("dblCalculatedAmount"));
		billChargehst.setChargedAmount(dhParam.getDouble("dblChargedAmount"));		// charges amount

		billChargehst.setRlsnBatchDate(currentDate);
		// The batch number must arrive as a numeric string; a non-numeric value throws
		// NumberFormatException, which the SQLException handler below does not catch.
		billChargehst.setRlsnBatchNo(Long.parseLong(dhParam.getString("lngBatchNo")));

		int success = 0;
		try{
			success = getDataMgr().insertPO(billChargehst);
			return success;
		} catch(SQLException sqe){
			Object[] tableNames = new Object[1];
			tableNames[0] = billChargehst.getTableName();

			ExCode ec = new ExCode("error.ins.table", tableNames);
			throw new DMEjbException(ec, sqe);
		}
	}

	/** Update Account Master with Instant Credit Amount */
	public int updateAccountMaster(DHash dhParam) throws Exception {
		Vector vObjectList = new Vector();
		Vector vValueList = new Vector();

		int success = 0;

		long lngAccountISN = dhParam.getLong("lngAccountISN");
		String instantCredit =  dhParam.getString("strInstantCredit");
		double dblBillAmount = dhParam.getDouble("dblBillAmount");
		double dblTotalAmount = dhParam.getDouble("dblTotalAmount");

		// Bind types and values pair up by position: the bill amount as double first, then the
		// account ISN as long.
		int queryId = 8049;
		vObjectList.addElement("double");
		vObjectList.addElement("long");

		vValueList.addElement(new Double(dblBillAmount));
		vValueList.addElement(new Long(lngAccountISN));

		success = dataCtlr.updateRecord(queryId, vObjectList, vValueList);

		if(success == 0){
			return 0;
		}
		return success;
	}

	/**
	 * Updates the instant credit details of a bill in the bills register
	 */
	public int updateBillRgstr(DHash dhParam) throws Exception {
		Vector vObjectList = new Vector();
		Vector vValueList = new Vector();

		int success = 0;
		int queryId = 8050;

		Date dtInstantCreditDate = (Date)dhParam.getDate("dtInstantCreditDate");
		SimpleDateFormat dateFmt = new SimpleDateFormat("dd-MMM-yyyy");
		String strInstantCreditDate = dateFmt.format(dtInstantCreditDate);

		String instantCredit =  dhParam.getString("strInstantCredit");
		long lngTempBatchNo = dhParam.getLong("lngTempBatchNo");
		double dblTotalAmount = dhParam.getDouble("dblTotalAmount");
		String strBank = dhParam.getString("strBank");
		String strBranch = dhParam.getString("strBranch");
		String strBillChequeType = dhParam.getString("strBillChequeType");
		String strBillScheme = dhParam.getString("strBillScheme");
		String strSrlNo = dhParam.getString("strSrlNo");
		String strWaiverReason = dhParam.getString("strWaiverReason");
		// the example PO below holds the values for the WHERE condition
		BillsRegister billRgstr = findBillsRegister(strBank, strBranch, strBillChequeType,
				strBillScheme, strSrlNo);
		QueryByExample qbe = new QueryByExample();
		// The class is looked up on first use and kept in the static field for later calls.
		BillsRegister billRgstrWhere = (BillsRegister)qbe.makeExamplePO(billsRegisterClass == null ? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister")) : billsRegisterClass);
		billRgstrWhere.setBank(strBank);
		billRgstrWhere.setBranch(strBranch);
		billRgstrWhere.setBillChequeType(strBillChequeType);
		billRgstrWhere.setBillScheme(strBillScheme);
		billRgstrWhere.setBillSerialNo(strSrlNo);

		// Only these five fields change; every other column is written back with the values read
		// by findBillsRegister.
		billRgstr.setInstantCredit(instantCredit);
		billRgstr.setInstantCreditDate(dtInstantCreditDate);
		billRgstr.setWaiverReason(strWaiverReason);
		billRgstr.setTempBatchNo(lngTempBatchNo);
		billRgstr.setOtherBankCharges(dblTotalAmount);

		try{
			success = getDataMgr().updatePO(billRgstr, qbe);
		} catch(SQLException sqe){
			Object[] tableNames = new Object[1];
			tableNames[0] = billRgstr.getTableName();
			ExCode ec = new ExCode("error.upd.table", tableNames);
			throw new DMEjbException(ec, sqe);
		}

		if(success == 0){
			return 0;
		}
		return success;
	}

	public ArrayList getInstCrReg(DHash dhParam, boolean fromClg) throws Exception {

		String strBank = dhParam.getString("strBank");
		String strBranch = dhParam.getString("strBranch");
		String strSrlNo = dhParam.getString("strBillSrlNo");
		String strBillChequeType = dhParam.getString("strBillChequeType");
		String strBillScheme = dhParam.getString("strBillScheme");
		// Only rows booked in as "EA" with bill status "C" are matched, together with the five key
		// values.
		String bookedIn = "EA";
		String billStatus = "C";
		String message = "";

		int billsRlsnViewInstCrRegId = 8052;
		Vector objectList = new Vector();
		Vector valueList = new Vector();

		objectList.add("String");
		objectList.add("String");
		objectList.add("String");
		objectList.add("String");
		objectList.add("String");
		objectList.add("String");
		objectList.add("String");

		valueList.add(strBank);
		valueList.add(strBranch);
		valueList.add(strBillChequeType);
		valueList.add(strBillScheme);
		valueList.add(strSrlNo);
		valueList.add(bookedIn);
		valueList.add(billStatus);

		RowSet rsAcctInstCrReg = dataCtlr.getRowSet(billsRlsnViewInstCrRegId, objectList, valueList);
		try{
			// An empty result is reported with the bill serial number; the original cause is only
			// printed.
			validatorCtlr.valCheckRowSet(rsAcctInstCrReg);
		} catch(Exception e){
			System.out.println(" exep stack" + e.getMessage());
			throw new EJBException("\n Record not Found with BillSrlNo : " + strSrlNo);
		}
		rsAcctInstCrReg.beforeFirst();
		rsAcctInstCrReg.next();

		// "Y" means instant credit was already given for this bill, so the request stops here.
		if(rsAcctInstCrReg.getString("INSTANTCREDIT").equals("Y")){
			throw new Exception("Instant credit is already availed for the given BillSrlNo");
		}
		double instantCredit = rsAcctInstCrReg.getDouble("INSTANTCREDIT");
		double billAmount = rsAcctInstCrReg.getDouble("BILLAMOUNT");
		double instCrLimit = rsAcctInstCrReg.getDouble("INSTCRLIMIT");

		// A bill larger than the whole limit is rejected, but a bill that only pushes the running
		// total past the limit is returned with a warning, e.g. limit 10000, already 5000, bill
		// 6000 gives 11000 and the message.
		if(billAmount > instCrLimit){
			throw new Exception("Bill Amount is greater than Instant Credit Limit allowed");
		}
		if(instantCredit + billAmount> instCrLimit){
			message = "Instant Credit Limit already exhausted";
		}

		// Callers get the row set at index 0 and the message at index 1; an empty message means
		// the limit was not exceeded.
		ArrayList arList = new ArrayList();
		arList.add(rsAcctInstCrReg);
		arList.add(message);

		return arList;
	}


	/**
	 * A failed fetch and an empty result both give the same "No Records in Transfer Detail" error;
	 * on success the cursor is rewound so the caller starts at the first row.
	 */
	public RowSet getVouchers(String strBank, String strBranch, long lngRlsnBatchNo) throws Exception {
		RowSet rsVou = null;
		Vector vObjectList = new Vector();
		Vector vValueList = new Vector();
		int queryId = 129;

		// Query 129 binds the batch number first, ahead of bank and branch.
		vObjectList.addElement("long");
		vObjectList.addElement("String");
		vObjectList.addElement("String");

		vValueList.addElement(new Long(lngRlsnBatchNo));
		vValueList.addElement(strBank);
		vValueList.addElement(strBranch);

		try{
			rsVou = dataCtlr.getRowSet(queryId, vObjectList, vValueList);
			validatorCtlr.valCheckRowSet(rsVou);
		} catch(Exception e){
			throw new Exception("No Records in Transfer Detail");
		}

		rsVou.beforeFirst();
		return rsVou;
	}

	//Method Used for Cheque Dishonour Obc

	public boolean addBillStatusHistOBCDishonour(DHash dhObc) throws Exception {

		try{
			String strBank = dhObc.getString("strBank");
			String strBranch = dhObc.getString("strBranch");
			String strBillChequeType = dhObc.getString("strBillChequeType");
			String strBillScheme = dhObc.getString("strBillScheme");
			String strBillSrlNo = dhObc.getString("strBillSrlNo");
			String action = dhObc.getString("strAction");
			String currentDate = dhObc.getString("strCurrentDay");
			double actionAmount = dhObc.getDouble("dblBillAmount");
			String strUserID = dhObc.getString("strUserId");
			long lngBatchNo = dhObc.getLong("lngBatchNo");
			double exchangeRate = dhObc.getDouble("dblExchangeRate");
			new Double(actionAmount).toString();
			String status = null;

			int success= 0;
			int queryId = 2930;
			Vector objList = new Vector();
			Vector valList = new Vector();

			BillStatusHist billsHistory = new BillStatusHist();
			billsHistory.setBank(strBank);
			billsHistory.setBranch(strBranch);
			billsHistory.setBillChequeType(strBillChequeType);
			billsHistory.setBillScheme(strBillScheme);
			billsHistory.setBillSerialNo(strBillSrlNo);
			billsHistory.setAction(action);
			// Action date and batch date both come from strCurrentDay, which must be in
			// dd-MMM-yyyy form.
			billsHistory.setActionDate(DateUtil.parseSqlDate(currentDate,"dd-MMM-yyyy"));
			billsHistory.setActionAmount(actionAmount);
			billsHistory.setActionExRate(exchangeRate);
			billsHistory.setActionUserId(strUserID);
			billsHistory.setRlsnBatchNo(lngBatchNo);
			billsHistory.setRlsnBatchDate(DateUtil.parseSqlDate(currentDate,"dd-MMM-yyyy"));
			try{
				getDataMgr().insertPO(billsHistory);
				return true;
			} catch(Exception e){
				throw new EJBException("No Record inserted in the Table");
			}
		} catch(Exception e){
			throw new EJBException("Error in method addBillStatusHistOBCDishonour");
		}
	}

	public RowSet getRlsnHdr(DHash dhRlsnHdr) throws Exception {
		String bank = dhRlsnHdr.getString("strBank");
		String branch = dhRlsnHdr.getString("strBranch");
		long rlsnBatchNo = dhRlsnHdr.getLong("lngRlsnBatchNo");

		Date date = (Date)dhRlsnHdr.getDate("dtBatchDate");
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedBatchDate = dateFormat.format(date);

		RowSet rsRlsnHdr = null;
		int queryId = 2931;
		Vector objList = new Vector();
		Vector valList = new Vector();

		objList.add("String");
		objList.add("String");
		objList.add("String");
		objList.add("Date");
		objList.add("String");

		valList.add(bank);
		valList.add(branch);
		// The batch number is bound as text and the date as the Date taken from the hash.
		valList.add(String.valueOf(rlsnBatchNo));
		valList.add(dhRlsnHdr.getDate("dtBatchDate"));

		rsRlsnHdr = dataCtlr.getRowSet(queryId, objList, valList);
		try{
			validatorCtlr.valCheckRowSet(rsRlsnHdr);
		} catch(Exception e){
			throw new Exception("\n Record not Found ");
		}
		return rsRlsnHdr;
	}

	public RowSet getRlsndetails(DHash dhRlsnHdr) throws Exception {
		String bank = dhRlsnHdr.getString("strBank");
		String branch = dhRlsnHdr.getString("strBranch");

		long rlsnBatchNo = dhRlsnHdr.getLong("lngRlsnBatchNo");

		Date date = (Date)dhRlsnHdr.getDate("dtBatchDate");
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedBatchDate = dateFormat.format(date);

		RowSet rsRlsnHdr = null;
		int queryId = 2932;
		Vector objList = new Vector();
		Vector valList = new Vector();

		objList.add("String");
		objList.add("String");
		objList.add("String");
		objList.add("Date");
		objList.add("String");
		objList.add("String");

		valList.add(bank);
		valList.add(branch);
		// Besides the header keys, the bill scheme and serial number narrow the details to one
		// bill.
		valList.add(String.valueOf(rlsnBatchNo));
		valList.add(dhRlsnHdr.getDate("dtBatchDate"));
		valList.add(dhRlsnHdr.getString("strBillScheme"));
		valList.add(dhRlsnHdr.getString("strBillSrlNo"));

		rsRlsnHdr = dataCtlr.getRowSet(queryId, objList, valList);
		try{
			validatorCtlr.valCheckRowSet(rsRlsnHdr);
		} catch(Exception e){
			throw new Exception("\n Record not Found ");
		}
		return rsRlsnHdr;
	}

	public RowSet getVoucherDetails(DHash dhRlsnHdr) throws Exception {
		String bank = dhRlsnHdr.getString("strBank");
		String branch = dhRlsnHdr.getString("strBranch");

		long rlsnBatchNo = dhRlsnHdr.getLong("lngRlsnBatchNo");

		Date date = (Date)dhRlsnHdr.getDate("dtBatchDate");
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedBatchDate = dateFormat.format(date);

		RowSet rsRlsnHdr = null;
		int queryId = 341;
		Vector objList = new Vector();
		Vector valList = new Vector();

		objList.add("String");
		objList.add("String");
		objList.add("String");
		objList.add("Date");

		valList.add(bank);
		valList.add(branch);
		// Query 341 uses only bank, branch, batch number and batch date.
		valList.add(String.valueOf(rlsnBatchNo));
		valList.add(dhRlsnHdr.getDate("dtBatchDate"));

		rsRlsnHdr = dataCtlr.getRowSet(queryId, objList, valList);
		try{
			validatorCtlr.valCheckRowSet(rsRlsnHdr);
		} catch(Exception e){
			throw new Exception("\n Record not Found ");
		}
		return rsRlsnHdr;
	}
	public RowSet getInstrType(String instrCode, String subInstrCode) throws
	Exception {
		int queryId = 2935;
		RowSet rsInstrType = null;
		Vector objList = new Vector();
		Vector valList = new Vector();
		objList.add("String");
		objList.add("String");
		valList.add(instrCode);
		valList.add(subInstrCode);
		// The inner "Unable to get Record" is caught by the outer handler, so callers always see
		// "Record Not Found", whether the fetch failed or returned nothing.
		try{
			rsInstrType = dataCtlr.getRowSet(queryId, objList, valList);
			try{
				validatorCtlr.valCheckRowSet(rsInstrType);
			} catch(Exception e){
				throw new Exception("Unable to get Record ");
			}
		} catch(Exception e){
			throw new Exception("Record Not Found ");
		}
		return rsInstrType;
	}

	public RowSet getPendingdraweeLimitdetails(DHash dhRlsnHdr) throws Exception {
		RowSet rsRlsnHdr = null;

		int queryId = 2945;

		Date date = (Date)dhRlsnHdr.getDate("dtCurrentDate");
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String formattedBatchDate = dateFormat.format(date);

		// Bank and branch appear twice because the subquery repeats them, and the values array
		// must follow the placeholder order; only rows without an officer id, entered on the
		// current date for the given account, are returned.
		String qry = "Select SRLNO from DraweeLimitS Where Bank=? AND Branch=? AND officerid is null and SrlNo in(Select SrlNo from DraweeLimitHist Where Bank=? AND Branch=? AND EnteredDate=?) and accountisn=?";
		Object[] values = new Object[6];
		values[0] = dhRlsnHdr.getString("strBank");
		values[1] = dhRlsnHdr.getString("strBranch");
		values[2] = dhRlsnHdr.getString("strBank");
		values[3] = dhRlsnHdr.getString("strBranch");
		values[4] = (Date)dhRlsnHdr.getDate("dtCurrentDate");
		values[5] = new Long(dhRlsnHdr.getLong("lngAcctISN"));

		// As in getInstrType, an empty result and a failed fetch both end as "Record Not Found".
		try{
			rsRlsnHdr = getDataMgr().getRowSet(qry, values);
			try{
				validatorCtlr.valCheckRowSet(rsRlsnHdr);
			} catch(Exception e){
				throw new Exception("Unable to get Record ");
			}
		} catch(Exception e){
			throw new Exception("Record Not Found ");
		}
		return rsRlsnHdr;
	}

}
