package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
  * Bean implementation class for Enterprise Bean: BillCtlr
  */
public class BillCtlrEJB implements javax.ejb.SessionBean {

	private DataCtlr dataCtlr;
	private EJBHomeCache homeCache;
	private MainCtlr mainCtlr;
	private BtchHdrCtlr batchHdrCtlr;

	/**
	 * Builds one FBP entry for the account in base currency and hands it to the batch header
	 * controller with the entry type from strEntryType.
	 */
	public void creditdebitFBPRealise(DHash dbHash) throws Exception {
		String entryType = dbHash.getString("strEntryType");
		String tmpBank = dbHash.getString("strBank");
		String tmpBranch = dbHash.getString("strBranch");
		long tmpBatchNo = dbHash.getLong("lngBatchNo");
		Date tmpCurrentDate = (Date)dbHash.getDate("dtCurrentDate");
		ArrayList dataList = new ArrayList();
		// Credit and debit serial numbers and the entry count come from the batch header for this
		// bank, branch, batch and date.
		DHash dhash = batchHdrCtlr.getRecordCount(tmpBank,tmpBranch, 
					tmpBatchNo, tmpCurrentDate);
		int tmpCreditSrlNo = dhash.getInt("CreditSrlNo");
        int tmpDebitSrlNo = dhash.getInt("DebitSrlNo");
        int tmpCount = dhash.getInt("Count");
        DHash t1Hash = new DHash();
        t1Hash.putLong("BatchNo",tmpBatchNo);
		t1Hash.putInt("CrSr", tmpCreditSrlNo);
		t1Hash.putInt("DrSr",tmpDebitSrlNo);
		t1Hash.putDate("CurrentDay", tmpCurrentDate);
		t1Hash.putString("Ind",dbHash.getString("strInd"));
		t1Hash.putString("TxnType", "FBP");
		t1Hash.putString("Bank", tmpBank);
		t1Hash.putString("Branch", tmpBranch);
		t1Hash.putString("Module",dbHash.getString("strModule"));
		t1Hash.putString("Scheme",dbHash.getString("strScheme"));
		t1Hash.putString("Accno",dbHash.getString("strAccountNo"));
		t1Hash.putLong("AccountISN",dbHash.getLong("lngAccountISN"));
		String tmpBaseCCY = dbHash.getString("strBaseCurrency");
		t1Hash.putString("BaseCurrency",tmpBaseCCY);
		t1Hash.putDouble("Amount",dbHash.getDouble("dblTransAmount"));
		// The amount is in the base currency, which is also the instrument currency below, so the
		// rate is 1.
		t1Hash.putDouble("ExchRate",1);
		t1Hash.putString("InstrumentType","");
		t1Hash.putString("Particulars",dbHash.getString("strParticulars"));
		t1Hash.putString("TransStatus","E");
		t1Hash.putString("ExceptionalTxn","N");
		t1Hash.putString("UserId", dbHash.getString("strUserId"));
		DHash t2Hash = new DHash();
		t2Hash.putString("InstrumentCurr", tmpBaseCCY);
		// Positions 0 to 3 are fixed by the add indexes: entry fields, instrument currency, entry
		// type, then count.
		dataList.add(0,t1Hash);
		dataList.add(1,t2Hash);
		dataList.add(2,entryType);
		dataList.add(3,new Integer(tmpCount));
		batchHdrCtlr.createContraEntriesCorD(dataList);
	}

	public boolean updateBillsRegisterFOCCRealise(DHash hashValues) throws Exception {
		Vector tableColumns = new Vector();
		Vector columnValues = new Vector();
		
		double tmpBillRealiseAmount = hashValues.getDouble("dblBillRealiseAmount");
		double tmpOtherbankChrgs = hashValues.getDouble("dblOtherbankChrgs");
		double tmpEEFCAmount = hashValues.getDouble("dblEEFCAmount");
		long tmpRlsnBatchNo = hashValues.getLong("lngRlsnBatchNo");
		SimpleDateFormat formatDate = new SimpleDateFormat ("dd-MMM-yyyy");
		String tmpCurrentDate = formatDate.format((Date)hashValues.getDate("dtCurrentDate"));
		// intReturn picks the update statement and must stay paired with the column list: 3045
		// fits the base ten pairs, and 3044 fits the sixteen pairs sent when the EEFC block is
		// added.
		int intReturn = 3045;
		// tableColumns and columnValues are parallel lists: the type at each index describes the
		// value at the same index, so entries must be added, moved or removed in pairs.
		tableColumns.addElement("String");tableColumns.addElement("double");tableColumns.addElement("long");tableColumns.addElement("String");tableColumns.addElement("double");
		// Every value is passed as a String, whatever its declared type; numbers go through
		// String.valueOf and the date through the dd-MMM-yyyy format above.
		columnValues.addElement("R"); columnValues.addElement(String.valueOf(tmpBillRealiseAmount)); columnValues.addElement(String.valueOf(tmpRlsnBatchNo));columnValues.addElement(tmpCurrentDate);columnValues.addElement(String.valueOf(tmpOtherbankChrgs));
		// EEFC account columns are only sent when an EEFC amount is present
		if(tmpEEFCAmount > 0){
			tableColumns.addElement("String");tableColumns.addElement("String");tableColumns.addElement("String");tableColumns.addElement("long");tableColumns.addElement("double");
			columnValues.addElement(hashValues.getString("strEEFCModule"));columnValues.addElement(hashValues.getString("strEEFCScheme"));columnValues.addElement(hashValues.getString("strEEFCAccountNo")); columnValues.addElement(String.valueOf(hashValues.getLong("lngEEFCAccountISN"))); columnValues.addElement(String.valueOf(hashValues.getDouble("dblEEFCAmount")));
			intReturn = 3044;
		}
		// These six pairs always come last, after the optional EEFC pairs, so their positions
		// shift by five when an EEFC amount is present.
		tableColumns.addElement("String");tableColumns.addElement("String");tableColumns.addElement("String");tableColumns.addElement("String");tableColumns.addElement("string");tableColumns.addElement("String");
		columnValues.addElement(hashValues.getString("strBank"));
		columnValues.addElement(hashValues.getString("strBranch"));
		columnValues.addElement(hashValues.getString("strBillChequeType"));
		columnValues.addElement(hashValues.getString("strBillScheme"));
		columnValues.addElement(hashValues.getString("strBillSrlNo"));
		columnValues.addElement("C");
		try{
			dataCtlr.updateRecord(intReturn, tableColumns, columnValues);
			// Returns true on success and never returns false; any failure from updateRecord is
			// rethrown as an EJBException with a fixed message.
			return true;
		} catch(Exception e){
			throw new EJBException("Unable to update record into table updateBillsRegister");
		}
	}

	public void reverseFullContraFOBCRealise(DHash hashParam) throws Exception {
		String tmpLiabModule = "";
		String tmpLiabScheme = "";
		String tmpLiabAccountNo = "";
		long tmpLiabAccountISN = 0;
   		String tmpCustomerId = "";
   		long tmpCustomerISN = 0;
   		String tmpBillChqType = hashParam.getString("strBillChequeType");
   		String tmpBillScheme =hashParam.getString("strBillScheme");
   		String tmpCreTxnType = "CE";
   		String tmpDbtStatus="E";
   		// Rewinds and reads only the first row; an empty rowset leaves no current row for
   		// getDouble.
   		RowSet rsBills = (RowSet)hashParam.get("rsBill");
   		rsBills.beforeFirst();
   		rsBills.next();
   		double tmpexchangerate = rsBills.getDouble("ExchangeRate");
   		long tmpBatchNo = hashParam.getLong("lngBatchNo");
   		String tmpBaseCurrency=hashParam.getString("strBaseCurrency");
   		double tmpTxnAmount = hashParam.getDouble("dblTxnAmount");
   		// Local-currency amount, e.g. 1000.0 at rate 82.5 gives 82500.0.
   		double tmpLcyAmount = tmpTxnAmount*tmpexchangerate;
   		String tmpBank = hashParam.getString("strBank");
   		String tmpBranch = hashParam.getString("strBranch");
   		String tmpUserId = "";
   		String tmpBgLc="";
   		String tmpExceptionalTxn="N";
   		String usr = hashParam.getString("strUserId");
   		String txnType = hashParam.getString("strTxnType");
   		Date batchDate = (Date)hashParam.getDate("dtBatchDate");
   		DHash dbhash = batchHdrCtlr.getRecordCount(tmpBank,tmpBranch, tmpBatchNo, batchDate);
   		int crSrl = dbhash.getInt("CreditSrlNo");
   		int drSrl = dbhash.getInt("DebitSrlNo");
   		int cnt = dbhash.getInt("Count");
   		MainCtlrHome mainCtlrHome =null;
   		// The home is looked up on every call, and the mainCtlr field is replaced each time.
   		mainCtlrHome = (MainCtlrHome)homeCache.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		mainCtlr = (MainCtlr)mainCtlrHome.create();
	   	RowSet tmpRsContraGl = (RowSet)hashParam.get("rsBillsSchPara");
	   	tmpRsContraGl.beforeFirst();
	   	tmpRsContraGl.next();
   		long tmpDrContraGlIsn=0;
   		long tmpCrContraGl=0;
   	   	// Rewinds again after the single next() above; the loop keeps only the last row's GL ISNs,
   	   	// and an empty rowset leaves both at 0.
   	   	tmpRsContraGl.beforeFirst();
	   	while(tmpRsContraGl.next()){
   			tmpDrContraGlIsn = tmpRsContraGl.getLong("CONTRAASSETGLISN");
   			tmpCrContraGl=tmpRsContraGl.getLong("CONTRALIABGLISN");
	   	}
	   	RowSet rsContraHeads = this.getContrGLHeads(tmpBank,tmpCrContraGl);
		// Only the last matching row's liability account is kept; with no rows the liability
		// fields stay empty strings and 0.
		while(rsContraHeads.next()){
			tmpLiabModule = rsContraHeads.getString("MODULE");
			tmpLiabScheme = rsContraHeads.getString("SCHEME");
			tmpLiabAccountNo = rsContraHeads.getString("ACCOUNTNO");
			tmpLiabAccountISN = rsContraHeads.getLong("ACCOUNTISN");
		}
		boolean tmpBgLcCharges  = false;
		long tmpLiabGL = 0;
   		String tmpAssetCurrCode=hashParam.getString("strBillCurrencyCode");
   		double tmpDebitExchangeRate=tmpexchangerate;
   		String tmpLiabCurrencyCode = hashParam.getString("strBillCurrencyCode");
   		double tmpAmountLCY = tmpTxnAmount;
   		double tmpCrLCYAmount = tmpTxnAmount;
   		String tmpInstrumentCurr=hashParam.getString("strBillCurrencyCode");
   		double tmpAmtLcy = tmpLcyAmount;

   		ArrayList dataList = new ArrayList();
   		DHash t1Hash = new DHash();
   		String str = "";
   		t1Hash.putString("ContraOrReverseContra", "R");
   		t1Hash.putBoolean("BgLc",tmpBgLcCharges);
   		t1Hash.putInt("Count", cnt);
   		t1Hash.putLong("BatchNo", tmpBatchNo);
   		t1Hash.putDate("CurrentDate", batchDate);
   		t1Hash.putString("Bank", tmpBank);
   		t1Hash.putString("Branch", tmpBranch);
   		t1Hash.putString("strUserId",usr);
		// The rowset goes in as is, already moved past its last row by the loop above.
		dataList.add(0,tmpRsContraGl);
   		DHash t1aHash = new DHash();
   		t1aHash.putString("LiabModule", tmpLiabModule);
   		t1aHash.putString("LiabScheme", tmpLiabScheme);
   		t1aHash.putString("LiabAccountNo", tmpLiabAccountNo);
   		t1aHash.putLong("LiabAccountISN", tmpLiabAccountISN);
   		t1aHash.putLong("LiabGLISN", tmpLiabGL);
		dataList.add(1,t1aHash);
		DHash t2Hash = new DHash();
		t2Hash.putInt("CreditSrlNo",crSrl);
		t2Hash.putString("TxnType", txnType);
		t2Hash.putString("CurrencyCode",tmpAssetCurrCode);
		t2Hash.putDouble("Amount",tmpTxnAmount);
		t2Hash.putDouble("ExchangeRate",tmpDebitExchangeRate);
		t2Hash.putDouble("LCYAmount",tmpLcyAmount);
		t2Hash.putString("InstrumentType", str);
		t2Hash.putString("TransStatus", tmpDbtStatus);
		t2Hash.putString("ExceptionalTxn", tmpExceptionalTxn);
		dataList.add(2, t2Hash);
		DHash t3Hash = new DHash();
		t3Hash.putInt("DebitSrlNo",drSrl);
		t3Hash.putString("TxnType", txnType);
		t3Hash.putString("CurrencyCode",tmpLiabCurrencyCode);
		t3Hash.putDouble("Amount",tmpTxnAmount);
		t3Hash.putDouble("ExchangeRate",tmpexchangerate);
		t3Hash.putDouble("LCYAmount",tmpLcyAmount);
		t3Hash.putString("InstrumentType", str);
		t3Hash.putString("TransStatus", tmpDbtStatus);
		t3Hash.putString("ExceptionalTxn", tmpExceptionalTxn);
		t3Hash.putString("CustomerID", tmpCustomerId);
		t3Hash.putLong("CustomerISN", tmpCustomerISN);
		dataList.add(3,t3Hash);
		DHash t4Hash = new DHash();
		t4Hash.putInt("DebitSrlNo",drSrl);
		t4Hash.putInt("CreditSrlNo",crSrl);
   		t4Hash.putDate("BatchCreateDate", batchDate);
   		t4Hash.putString("TxnType", txnType);
		t4Hash.putDouble("LCYAmount",tmpAmountLCY);
		t4Hash.putDouble("LCYAmount",tmpCrLCYAmount);
		t4Hash.putString("InstrumentType", str);
		t4Hash.putString("Status", tmpDbtStatus);
		t4Hash.putString("InstrumentCurr",tmpInstrumentCurr);
		t4Hash.putString("OperatorId",usr);
		dataList.add(4, t4Hash);

		DHash hash1 = new DHash();
		hash1.putDouble("LCYAmount", tmpAmtLcy);
		hash1.putInt("DebitSrlNo", drSrl);
		hash1.putInt("CreditSrlNo", crSrl);
		hash1.putDate("BatchCreateDate", batchDate);
		hash1.putString("TxnType",txnType);
        // The list positions 0 to 6 are fixed by the add indexes, so createContraEntries receives
        // each part at a set position.
        dataList.add(5, hash1);
		dataList.add(6, t1Hash);
		batchHdrCtlr.createContraEntries(dataList);
}
}
