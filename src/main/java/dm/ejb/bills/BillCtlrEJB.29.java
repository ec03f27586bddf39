package dm.ejb.bills;

import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillsRegister;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for bill purchase work. It writes one bills register row and builds the positional
 * lists that BtchHdrCtlr turns into contra and debit postings.
 */
public class BillCtlrEJB implements SessionBean {

	private DataCtlr  dataCtlr;
	private BtchHdrCtlr  batchHdrCtlr;
	private String billTypeCode = "C";

	public boolean InsertIntoBillsReg(Hashtable hsh)throws Exception{
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

		RowSet bsrs_bill = (RowSet)hsh.get("rsBill");
		// Rewinding before next() always reads the first row, wherever the caller left the cursor.
		// With an empty row set no row is current, so the first getString below throws
		// SQLException.
		bsrs_bill.beforeFirst();
		bsrs_bill.next();

		int tableName = 2929;
		Vector names = new Vector();
		Vector values = new Vector();
		String strBank = (String)hsh.get("strBank");
		String strDP = (String)hsh.get("strDP");
		String strBranch = (String)hsh.get("strBranch");
		String strBillScheme = (String)hsh.get("strBillScheme");
		String strBillChkType = (String)hsh.get("strBillChkType");
		String strFBPNextSrlNo = (String)hsh.get("strFBPNextSrlNo");
		String strKeepMargin = (String)hsh.get("strKeepMargin");
		String strOrdRecdSrlNo = (String)hsh.get("strOrdRecdSrlNo");
		String strBillMode = (String)hsh.get("strBillMode");
		String strBCF = (String)hsh.get("strBCF");
		String strPP = (String)hsh.get("strPP");
		String strPcSrlNo = "";
		// Only strPcSrlNo and strPcScheme are optional and default to "". Every Double and Long
		// key read below is required, because unboxing a missing entry throws
		// NullPointerException.
		if(hsh.get("strPcSrlNo") != null){
			strPcSrlNo = (String)hsh.get("strPcSrlNo");
		}
			String strPcScheme = "";
			if(hsh.get("strPcScheme") != null){
				strPcScheme = (String)hsh.get("strPcScheme");
			}
		Date dtEnteredDate = (Date)hsh.get("dtEnteredDate");
		String strEnteredDate = sdf.format(dtEnteredDate);

		String strBillNo = bsrs_bill.getString("BILLNO");



		// Bill date and acceptance date are both set from dtEnteredDate, not from the row set, so
		// all three dates stored are equal.
		Date dtBillDate = (Date)hsh.get("dtEnteredDate");
		String strBillDate = sdf.format(dtBillDate);

		// trim() requires a non-null DueDateFrom column. A null value throws before anything is
		// written.
		String strDueDateFrom = bsrs_bill.getString("DueDateFrom").trim();


		Date dtAcceptanceDate = (Date)hsh.get("dtEnteredDate");
		String strAcceptanceDate = sdf.format(dtAcceptanceDate);

		String strSightOrUsance = (String)hsh.get("strSightOrUsance");

		long  lngUsanceDays = bsrs_bill.getLong("UsanceDays");



		long  lngGraceDays = bsrs_bill.getLong("GraceDays");

		double dblBillAmount = ((Double)hsh.get("dblBillAmount")).doubleValue();
		double dblMarginPc = ((Double)hsh.get("dblMarginPc")).doubleValue();
		double dblMargin = ((Double)hsh.get("dblMargin")).doubleValue();
		double dblExcessMargin = ((Double)hsh.get("dblExcessMargin")).doubleValue();

		double dblMaxPurchaseAmt = 0.00;

		// Purchase amount precedence: BCF "Yes" takes dblAmt, else PP "Yes" takes dblPPA, and only
		// both "No" takes dblMaxPurchaseAmt. Any other pair of values keeps 0.00. The comparisons
		// are case-sensitive, and a null strBCF or strPP throws here.
		if(strBCF.equals("No") &&  strPP.equals("No"))
			dblMaxPurchaseAmt = ((Double)hsh.get("dblMaxPurchaseAmt")).doubleValue();

		if(strBCF.equals("Yes")){
			dblMaxPurchaseAmt = ((Double)hsh.get("dblAmt")).doubleValue();
		}else if(strPP.equals("Yes")){
			dblMaxPurchaseAmt = ((Double)hsh.get("dblPPA")).doubleValue();

		}

		String strCurrencyCode = (String)hsh.get("strCurrencyCode");
		String strModify = (String)hsh.get("strModify");

		double dblExchangeRate = ((Double)hsh.get("dblExchangeRate")).doubleValue();
		// Local currency equivalent is amount times rate, e.g. 250.00 × 4.0 = 1000.00.
		double dbllocalCurrencyEquivalent = dblBillAmount * dblExchangeRate;

		String strCurrentDate = sdf.format((Date)hsh.get("dtEnteredDate"));
		Date dtDueDate = (Date)hsh.get("DueDate");
		String  sDueDate = sdf.format(dtDueDate);


		String strBankRefNo = "";
		String strSendRecvFlag = "";


		String strObcScheme = "";
		String	 sOBCSrlNo = "";
		// The OBC scheme and serial come from the bill's own BILLSCHEME/BILLSRLNO only when DP is
		// "No" and strModify is the string "false". Every other combination reads the
		// OBCSCHEME/OBCSRLNO columns.
		if((strDP.equals("No")) && (strModify.equals("false") )){

			strObcScheme = bsrs_bill.getString("BILLSCHEME");
			sOBCSrlNo = bsrs_bill.getString("BILLSRLNO");

		}else {

			strObcScheme = bsrs_bill.getString("OBCSCHEME");
			sOBCSrlNo = bsrs_bill.getString("OBCSRLNO");

		}
		String strPurchaseType = strBillChkType;

		String strCutOff = "";


		String	 strLetterOfCreditRecdSrlNo = "";
		strLetterOfCreditRecdSrlNo = strOrdRecdSrlNo;


		String strObcToBp = "N";


		// Any DP value other than "Yes" gives "Y". A null DP has already thrown on the check
		// above.
		if(strDP.equals("Yes"))
			strObcToBp = "N";
		else
			strObcToBp = "Y";

		String strCustOf = "T";
		String strCustModule  = (String)hsh.get("strModule");

		String strCustScheme = (String)hsh.get("strScheme");

		String strCustDDAAcctNo = (String)hsh.get("strAcctNo");



		long lngCustDDAAcctISN = ((Long)hsh.get("lngAccountISN")).longValue();



		String strCustName = bsrs_bill.getString("CUSTOMERNAME");
		String strCustAddress1 = bsrs_bill.getString("CUSTOMERADD1");
		String strCustAddress2 = bsrs_bill.getString("CUSTOMERADD2");
		String strCustAddress3 = bsrs_bill.getString("CUSTOMERADD3");

		String strCustPin=	bsrs_bill.getString("CUSTOMERPIN");

		String strCustCity = bsrs_bill.getString("CustomerCity");
		String strCustState = bsrs_bill.getString("CustomerState");
		String strCustCountry = bsrs_bill.getString("CustomerCountry");

		String strChargesFrom = bsrs_bill.getString("ChargesFrom");

		String strBillStatus = "E";
		String strBillCheque = (String)hsh.get("strBillCheque");

		String strSentRecordBank = bsrs_bill.getString("SentRecBank");
		String strSentRecordBankName = bsrs_bill.getString("SentRecBankName");
		String strSentRecordBranch = bsrs_bill.getString("SentRecBranch");
		String strSentRecordBranchName = bsrs_bill.getString("SentRecBrName");
		String strSentRecordBranchAddrs1 = bsrs_bill.getString("SentRecBrAdd1");
		String strSentRecordBranchAddrs2 = bsrs_bill.getString("SentRecBrAdd2");
		String strSentRecordBranchAddrs3 = bsrs_bill.getString("SentRecBrAdd3");
		String strSentRecordBranchPincode = bsrs_bill.getString("SentRecBrPinCode");
		String strSentRecordBranchCity = bsrs_bill.getString("SentRecBrCity");
		String strSentRecordBranchState = bsrs_bill.getString("SentRecBrState");
		String strSentRecordBranchCountry = bsrs_bill.getString("SentRecBrCountry");

		long lngXfrBatchNo = ((Long)hsh.get("XfrBatchNo")).longValue();

		String strDraweeName = bsrs_bill.getString("DraweeName");
		String strDraweeAddress1 = bsrs_bill.getString("DraweeAdd1");
		String strDraweeAddress2 = bsrs_bill.getString("DraweeAdd2");
		String strDraweeAddress3 = bsrs_bill.getString("DraweeAdd3");
		String strDraweePin = bsrs_bill.getString("DraweePincode");
		String strDraweeCity = bsrs_bill.getString("DraweeCity");
		String strDraweeState = bsrs_bill.getString("DraweeState");
		String strDraweeCountry = bsrs_bill.getString("DraweeCountry");




		String strDraweeBank = bsrs_bill.getString("DraweeBank");
		String strDraweeBankName = bsrs_bill.getString("DraweeBankName");

		String strDraweeBranch = bsrs_bill.getString("DraweeBranch");
		String strDraweeBranchName = bsrs_bill.getString("DraweeBranchName");
		String strDraweeBranchAddrs1 = bsrs_bill.getString("DraweeBrAdd1");
		String strDraweeBranchAddrs2 = bsrs_bill.getString("DraweeBrAdd2");
		String strDraweeBranchAddrs3 = bsrs_bill.getString("DraweeBrAdd3");
		String strDraweeBranchCity = bsrs_bill.getString("DraweeBrCity");
		String strDraweeBranchPincode = bsrs_bill.getString("DraweeBrPinCode");
		String strDraweeBranchState = bsrs_bill.getString("DraweeBrState");
		String strDraweeBranchCountry = bsrs_bill.getString("DraweeBrCountry");

		String strDrawerBank = bsrs_bill.getString("DrawerBank");
		String strDrawerBankName = bsrs_bill.getString("DrawerBankName");
		String strDrawerBranch = bsrs_bill.getString("DrawerBranch");
		String strDrawerBranchName = bsrs_bill.getString("DrawerBranchName");
		String strDrawerAddr1 = bsrs_bill.getString("DrawerBrAdd1");
		String strDrawerAddr2 = bsrs_bill.getString("DrawerBrAdd2");
		String strDrawerAddr3 = bsrs_bill.getString("DrawerBrAdd3");
		String strDrawerCity = bsrs_bill.getString("DrawerBrCity");
		String strDrawerPincode = bsrs_bill.getString("DrawerBrPin");
		String strDrawerState = bsrs_bill.getString("DrawerBrState");
		String strDrawerCountry = bsrs_bill.getString("DrawerBrCountry");

		String strWaiverReason = bsrs_bill.getString("WaiverReason");

		String strEnteredUserId = (String)hsh.get("strUserId");


		String strBuyerSellerCode = bsrs_bill.getString("BuyerSellerCode");

		String strRealiseRetOffID = bsrs_bill.getString("RealiseRetOffID");

		String strEEFCModule = bsrs_bill.getString("EEFCModule");
		String strEEFCScheme = bsrs_bill.getString("EEFCScheme");
		String strEEFCAcctNo = bsrs_bill.getString("EEFCAcctNo");
		long lngEEFCAcctISN = bsrs_bill.getLong("EEFCAcctISN");
		String strNOSTROAGENT = bsrs_bill.getString("NOSTROAGENT");
		double dblEEFCAmount = bsrs_bill.getDouble("EEFCAmount");

		BillsRegister register = new BillsRegister();
		register.setBank(strBank);
		register.setBranch(strBranch);
		register.setBillChequeType(strBillChkType);
		register.setBillScheme(strBillScheme);
		register.setBillSerialNo(strFBPNextSrlNo);
		register.setBillMode(strBillMode);
		register.setEnteredDate(dtEnteredDate);

		register.setBillNo(strBillNo);
		register.setBillDate(dtBillDate);
		register.setDueDateFrom(strDueDateFrom);
		register.setAcceptanceDate(dtAcceptanceDate);

		register.setSightOrUsance(strSightOrUsance);
		// Usance and grace days are read as long and narrowed to int. Values beyond the int range
		// wrap.
		register.setUsanceDays((int) lngUsanceDays);
		register.setGraceDays((int) lngGraceDays);
		register.setBillAmount(dblBillAmount);


		register.setCurrencyCode(strCurrencyCode);
		register.setExchangeRate(dblExchangeRate);
		register.setLocalCurrencyEquivalent(dbllocalCurrencyEquivalent);

		register.setDueDate(dtDueDate);
		register.setMarginPercentage(dblMarginPc);
		register.setRegularMargin(dblMargin);

		register.setExcessMargin(dblExcessMargin);

		register.setObcScheme(strObcScheme);
		register.setObcSerialNo(sOBCSrlNo);

		// Starts false and becomes true only for "Y", compared ignoring case.
		register.setIsObcToBp(false);
		if(strObcToBp.equalsIgnoreCase("Y"))
			register.setIsObcToBp(true);
		register.forceUpdate("isObcToBp");

		register.setPurchaseType(strPurchaseType);
		register.setLetterOfCreditRecordSerialNo(strLetterOfCreditRecdSrlNo);
		register.setCustOf(strCustOf);

		register.setCustModule(strCustModule);
		register.setCustScheme(strCustScheme);
		register.setCustAcctNo(strCustDDAAcctNo);
		register.setCustAcctIsn(lngCustDDAAcctISN);

		register.setCustName(strCustName);
		register.setCustAddr1(strCustAddress1);
		register.setCustAddr2(strCustAddress2);
		register.setCustAddr3(strCustAddress3);
		register.setCustCity(strCustCity);
		register.setCustPin(strCustPin);
		register.setCustState(strCustState);
		register.setCustCountry(strCustCountry);

		register.setDraweeName(strDraweeName);
		register.setDraweeAddr1(strDraweeAddress1);
		register.setDraweeAddr2(strDraweeAddress2);
		register.setDraweeAddr3(strDraweeAddress3);
		register.setDraweeCity(strDraweeCity);
		register.setDraweePincode(strDraweePin);
		register.setDraweeState(strDraweeState);
		register.setDraweeCountry(strDraweeCountry);

		register.setChargesFrom(strChargesFrom);
		register.setBillStatus(strBillStatus);

		register.setBillCheque(strBillCheque);

		register.setSentRecordBank(strSentRecordBank);
		register.setSentRecordBankName(strSentRecordBankName);
		register.setSentRecordBranch(strSentRecordBranch);
		register.setSentRecordBranchName(strSentRecordBranchName);
		register.setSentRecordBranchAddrs1(strSentRecordBranchAddrs1);
		register.setSentRecordBranchAddrs2(strSentRecordBranchAddrs2);
		register.setSentRecordBranchAddrs3(strSentRecordBranchAddrs3);
		register.setSentRecordBranchPincode(strSentRecordBranchPincode);
		register.setSentRecordBranchCity(strSentRecordBranchCity);
		register.setSentRecordBranchState(strSentRecordBranchState);
		register.setSentRecordBranchCountry(strSentRecordBranchCountry);

		register.setDraweeBank(strDraweeBank);
		register.setDraweeBankName(strDraweeBankName);
		register.setDraweeBranch(strDraweeBranch);
		register.setDraweeBranchName(strDraweeBranchName);
		register.setDraweeBranchAddr1(strDraweeBranchAddrs1);
		register.setDraweeBranchAddr2(strDraweeBranchAddrs2);
		register.setDraweeBranchAddr3(strDraweeBranchAddrs3);
		register.setDraweeBranchCity(strDraweeBranchCity);
		register.setDraweeBranchPincode(strDraweeBranchPincode);
		register.setDraweeBranchCountry(strDraweeBranchCountry);
		register.setDraweeBranchState(strDraweeBranchState);

		register.setWaiverReason(strWaiverReason);
		register.setEnteredUserId(strEnteredUserId);
		// BuyerSellerCode must parse as a long. A null or non-numeric column throws
		// NumberFormatException and no row is inserted.
		register.setBuyerSellerCode(Long.parseLong(strBuyerSellerCode));
		register.setTempBatchNo(lngXfrBatchNo);


		register.setPackingCreditNo(strPcSrlNo);
		register.setPcScheme(strPcScheme);
		register.setEefcModule(strEEFCModule);
		register.setEefcScheme(strEEFCScheme);
		register.setEefcAcctNo(strEEFCAcctNo);
		register.setEefcAcctIsn(lngEEFCAcctISN);
		register.setEefcAmount(dblEEFCAmount);
		register.setDrawerBank(strDrawerBank);
		register.setDrawerBankName(strDrawerBankName);
		register.setDrawerBranch(strDrawerBranch);
		register.setDrawerBranchName(strDrawerBranchName);
		register.setDrawerAddr1(strDrawerAddr1);
		register.setDrawerAddr2(strDrawerAddr2);
		register.setDrawerAddr3(strDrawerAddr3);
		register.setDrawerPincode(strDrawerPincode);
		register.setDrawerState(strDrawerState);
		register.setDrawerCountry(strDrawerCountry);
		register.setDrawerCity(strDrawerCity);
		register.setNostroAgent(strNOSTROAGENT);
		register.setPurchaseAmount(dblMaxPurchaseAmt);
		register.setInterestCalculationTillDate(dtDueDate);
		register.setMarginKeptIn(strKeepMargin);


		// Only SQLException is wrapped, with key "error.ins.table" and the table name. Other
		// exceptions from the insert propagate unchanged.
		try{
			getPersistCtlr().insertPO(register);
			return true;

		} catch(SQLException ex) {
			throw new DMEjbException(new ExCode("error.ins.table",new Object[] {register.getTableName()}),ex);
		}
	}

	/**
	 * Updates the bills register entry named by the rsBill row. valueNames holds one type tag per
	 * value, so both vectors must keep the same length and order. The first four values are "Y",
	 * the new cheque type, bank and branch. The last four are the row's cheque type, scheme,
	 * serial number and cheque.
	 */
	public boolean updateBillsRegisterFBP(Hashtable hsh)throws Exception{

        RowSet bsrs_bill = (RowSet)hsh.get("rsBill");

		bsrs_bill.beforeFirst();
		bsrs_bill.next();

		String strBank = (String)hsh.get("strBank");
		String strBranch = (String)hsh.get("strBranch");
		String strBillChkType = (String)hsh.get("strBillChkType");

    	int tableName = 3059;
    	Vector valueNames = new Vector();
	Vector values = new Vector();

	valueNames.addElement("String");
	valueNames.addElement("String");
	valueNames.addElement("String");
	valueNames.addElement("String");
	valueNames.addElement("String");
	valueNames.addElement("String");
	valueNames.addElement("String");
	valueNames.addElement("String");

	values.addElement("Y");
	values.addElement(strBillChkType);
	values.addElement(strBank);
	values.addElement(strBranch);
	values.addElement(bsrs_bill.getString("BillChequeType"));
	values.addElement(bsrs_bill.getString("BillScheme"));
	values.addElement(bsrs_bill.getString("BillSrlNo"));
	values.addElement(bsrs_bill.getString("BillCheque"));

	try {
		dataCtlr.updateRecord( tableName,  valueNames,  values);
		return true;
      	} catch(Exception ex) {
         	throw new Exception("Could not update BillsRegister");
   	}

	}

    /**
     * Reverses an FBP contra, marked by "R" in the misc params. The list sent to
     * createContraEntries has seven fixed slots: 0 scheme params row set, 1 liability
     * placeholders, 2 credit leg, 3 customer debit leg, 4 batch update, 5 customer BP account
     * update, 6 misc params. Each add(index) must equal the current size. Moving an add ahead of
     * an earlier one throws IndexOutOfBoundsException.
     */
    public void reverseFBPContra(Hashtable hsh)throws Exception{

		String strContraOrReverseContra = "R";
		boolean blnBgLc = false;

		String strBank = (String)hsh.get("strBank");
		String strBranch = (String)hsh.get("strBranch");

		String strBillScheme = (String)hsh.get("strBillScheme");
		String strBillChkType =(String)hsh.get("strBillChkType");
		String strUserId = (String)hsh.get("strUserId");
		long Batch = (((Long)hsh.get("XfrBatchNo")).longValue());

		Date CurrentDate = (Date)hsh.get("CurrentDate");

    	// Both legs and the batch update share the credit and debit serial numbers from this
    	// single batch header read for the batch number and date.
    	DHash hshRecordCount = batchHdrCtlr.getRecordCount(strBank,strBranch,Batch,CurrentDate);

		int CrSr = hshRecordCount.getInt("CreditSrlNo");
		int DrSr = hshRecordCount.getInt("DebitSrlNo");
		int count = hshRecordCount.getInt("Count");
		RowSet srsBillParamF = (RowSet)hsh.get("rsBillSchParaFOBC");

		RowSet srsBillsRegister = (RowSet)hsh.get("rsBill");
		srsBillsRegister.beforeFirst();
		srsBillsRegister.next();

		ArrayList TransactionList = new ArrayList();

		DHash dataMiscParams = new DHash();
		dataMiscParams.putString("ContraOrReverseContra",strContraOrReverseContra);
		dataMiscParams.putBoolean("BgLc",blnBgLc);
		dataMiscParams.putInt("Count",count);
		dataMiscParams.putLong("BatchNo",Batch);

		dataMiscParams.putDate("CurrentDate",CurrentDate);

		dataMiscParams.putString("Bank",strBank);
		dataMiscParams.putString("Branch",strBranch);
		dataMiscParams.putString("strUserId",strUserId);

		TransactionList.add(0,srsBillParamF);

		DHash dataLibPaidParams = new DHash();
		// Liability fields are blank placeholders with zero ISNs. The module holds a single space
		// while scheme and account number are empty strings.
		dataLibPaidParams.putString("LiabModule"," ");
		dataLibPaidParams.putString("LiabScheme","");
		dataLibPaidParams.putString("LiabAccountNo","");
		dataLibPaidParams.putLong("LiabAccountISN",0);
		dataLibPaidParams.putLong("LiabGLISN",0);


		TransactionList.add(1,dataLibPaidParams);

		DHash dataContraParams = new DHash();
		dataContraParams.putInt("CreditSrlNo",CrSr);

		String strTxnType = "FBP";
	    dataContraParams.putString("TxnType",strTxnType);

        dataContraParams.putString("CurrencyCode",(String)hsh.get("CurrencyCode"));

		double dblAmount = srsBillsRegister.getDouble("BillAmount");
	    dataContraParams.putDouble("Amount",dblAmount);

		double dblExchangeRate = srsBillsRegister.getDouble("ExchangeRate");
	    dataContraParams.putDouble("ExchangeRate",dblExchangeRate);

		// LCY amount is bill amount times rate from the register row, e.g. 1000.00 × 82.5 =
		// 82500.00. The same value goes into the credit leg, the customer leg and the batch
		// update.
		double dblLCYAmount = dblAmount*dblExchangeRate;
	    dataContraParams.putDouble("LCYAmount",dblLCYAmount);

		String strInstrumentType = "";
		dataContraParams.putString("InstrumentType",strInstrumentType);

		String strTransStatus = "E";
	    dataContraParams.putString("TransStatus",strTransStatus);

		String strExceptionalTxn = "N";
		dataContraParams.putString("ExceptionalTxn",strExceptionalTxn);


		TransactionList.add(2,dataContraParams);

		DHash dataContraCustParams = new DHash();
		dataContraCustParams.putInt("DebitSrlNo", DrSr);

		dataContraCustParams.putString("TxnType",strTxnType);


		dataContraCustParams.putString("CurrencyCode",(String)hsh.get("CurrencyCode"));
	    dataContraCustParams.putDouble("Amount",dblAmount);

	    dataContraCustParams.putDouble("ExchangeRate",dblExchangeRate);

	    dataContraCustParams.putDouble("LCYAmount",dblLCYAmount);


		strInstrumentType = "";

		dataContraCustParams.putString("InstrumentType",strInstrumentType);

	    dataContraCustParams.putString("TransStatus",strTransStatus);

		dataContraCustParams.putString("ExceptionalTxn",strExceptionalTxn);

	    dataContraCustParams.putString("CustomerID",(String)hsh.get("strCustomerID"));

	    dataContraCustParams.putLong("CustomerISN",(Long)hsh.get("lngCustomerISN"));

		TransactionList.add(3,dataContraCustParams);

		DHash dataTransBatchUpdateParams = new DHash();
		dataTransBatchUpdateParams.putInt("DebitSrlNo",DrSr);
		dataTransBatchUpdateParams.putInt("CreditSrlNo",CrSr);

		dataTransBatchUpdateParams.putDate("BatchCreateDate",CurrentDate);
		dataTransBatchUpdateParams.putString("TxnType",strTxnType);
		dataTransBatchUpdateParams.putDouble("LCYAmount",dblLCYAmount);
		dataTransBatchUpdateParams.putDouble("LCYAmount",dblLCYAmount);
		dataTransBatchUpdateParams.putString("InstrumentType",strInstrumentType);

		dataTransBatchUpdateParams.putString("Status",strTransStatus);

		dataTransBatchUpdateParams.putString("InstrumentCurr",(String)hsh.get("CurrencyCode"));



		dataTransBatchUpdateParams.putString("OperatorId",strUserId);

		TransactionList.add(4,dataTransBatchUpdateParams);

		DHash dataCustomerBPAcctUpdate = new DHash();
		// This slot takes dblLcyEquivalent from the caller's hash, not the LCY amount computed
		// above. The two can differ.
		dataCustomerBPAcctUpdate.putDouble("LCYAmount",(Double)hsh.get("dblLcyEquivalent"));
		dataCustomerBPAcctUpdate.putInt("DebitSrlNo",DrSr);
		dataCustomerBPAcctUpdate.putInt("CreditSrlNo",CrSr);
		dataCustomerBPAcctUpdate.putDate("BatchCreateDate",CurrentDate);
		dataCustomerBPAcctUpdate.putString("TxnType",strTxnType);


		TransactionList.add(5,dataCustomerBPAcctUpdate);

		TransactionList.add(6,dataMiscParams);
		batchHdrCtlr.createContraEntries(TransactionList);
	}

	/**
	 * Posts a single debit of dblMaxPurchaseAmt to the debit account for the FBP batch.
	 * createContraEntriesCorD takes four slots: 0 posting params, 1 return params, 2 account type
	 * "D", 3 record count.
	 */
	public void debitBPAccount(Hashtable hsh)throws Exception{

		String strAcType = "D";
		String strRequestedAcType = (String)hsh.get("strAcType");
		String strBank = (String)hsh.get("strBank");
		String strBranch = (String)hsh.get("strBranch");
		long Batch = (((Long)hsh.get("XfrBatchNo")).longValue());
		Date CurrentDate = (Date)hsh.get("CurrentDate");
    		DHash hshRecordCount = batchHdrCtlr.getRecordCount(strBank,strBranch,Batch,CurrentDate);
    		int CrSr = hshRecordCount.getInt("CreditSrlNo");
		int DrSr = hshRecordCount.getInt("DebitSrlNo");
		int count = hshRecordCount.getInt("Count");


		ArrayList transactionList = new ArrayList();
		DHash dataParams = new DHash();
		dataParams.putLong("BatchNo", Batch);
		dataParams.putInt("CrSr", CrSr);
		dataParams.putInt("DrSr", DrSr);
		dataParams.putDate("CurrentDay", CurrentDate);
		dataParams.putString("Ind", "TRDR");
		dataParams.putString("TxnType", "FBP");


		dataParams.putString("Bank",strBank);
		dataParams.putString("Branch",strBranch);
		dataParams.putString("Module",(String)hsh.get("strDebitModule"));



		dataParams.putString("Scheme",(String)hsh.get("strDebitScheme"));
		dataParams.putString("Accno",(String)hsh.get("strDebitAccountNo"));
		dataParams.putLong("AccountISN",((Long)hsh.get("lngDebitAccountISN")).longValue());

		dataParams.putString("BaseCurrency",(String)hsh.get("strBaseCurrency"));


		dataParams.putDouble("Amount",((Double)hsh.get("dblMaxPurchaseAmt")).doubleValue());

		// The rate is fixed at 1, so the amount is posted as already in base currency.
		dataParams.putDouble("ExchRate", 1);
		dataParams.putString("InstrumentType","");
		// The serial is appended with no separator, e.g. "15" gives "To Bill Purchase15". A
		// missing key appends the text "null".
		dataParams.putString("Particulars","To Bill Purchase" + hsh.get("strFBPNextSrlNo"));


		dataParams.putString("TransStatus","E");
		dataParams.putString("ExceptionalTxn","N");
		dataParams.putString("UserId",(String)hsh.get("strUserId"));

		DHash dataTxnRetParams = new DHash();
		dataTxnRetParams.putString("InstrumentCurr",(String)hsh.get("CurrencyCode"));


		transactionList.add(0,dataParams);
		transactionList.add(1,dataTxnRetParams);
		transactionList.add(2,strAcType);
		// The record count is boxed because list slot 3 holds an Integer.
		Integer In = new Integer(count);
		transactionList.add(3,In);


		batchHdrCtlr.createContraEntriesCorD(transactionList);


	}

	/**
	 * Same four-slot debit as debitBPAccount, but the transaction type, account, amount and rate
	 * all come from the DHash.
	 */
	private  void debitBNAccount(DHash ht)throws Exception{
		System.out.println(" debit obn 1");
		String strAcType = "D";
		String strBank = (String)ht.get("strBank");
		String strBranch = (String)ht.get("strBranch");
		long Batch =ht.getLong("lngBatchNo");
		System.out.println(" debit obn2 ");
		java.util.Date temp =(java.util.Date)ht.get("dtBatchDate");
		// Converts any java.util.Date to java.sql.Date by its millisecond value. A missing
		// dtBatchDate throws here.
		Date CurrentDate =  new Date(temp.getTime());
		DHash hshRecordCount = batchHdrCtlr.getRecordCount(strBank,strBranch,Batch,CurrentDate);
    		int CrSr = hshRecordCount.getInt("CreditSrlNo");
		int DrSr = hshRecordCount.getInt("DebitSrlNo");
		int count = hshRecordCount.getInt("Count");

		ArrayList transactionList = new ArrayList();
		DHash dataParams = new DHash();
		System.out.println(" debit obn 3 ");
		dataParams.putLong("BatchNo", Batch);
		dataParams.putInt("CrSr", CrSr);
		dataParams.putInt("DrSr", DrSr);
		dataParams.putDate("CurrentDay", CurrentDate);
		dataParams.putString("Ind", "TRDR");
		dataParams.putString("TxnType", ht.getString("strTxnType"));

		dataParams.putString("Bank",strBank);
		dataParams.putString("Branch",strBranch);
		System.out.println(" debit obn 4");
		dataParams.putString("Module",(String)ht.get("strInstrModule"));

		dataParams.putString("Scheme",(String)ht.get("strInstrScheme"));
		dataParams.putString("Accno",(String)ht.get("strInstrAccountNo"));
		System.out.println(" debit obn 5");
		dataParams.putLong("AccountISN",((Long)ht.get("lngInstrAccountISN")).longValue());

		dataParams.putString("BaseCurrency",(String)ht.get("strBaseCurrency"));
		// dblAdvAmount is unboxed directly, so a missing entry throws NullPointerException.
		double d = ((Double)ht.get("dblAdvAmount")).doubleValue();
		System.out.println(" debit obn 6");
		dataParams.putDouble("Amount",d);

		d = ht.getDouble("dblExchangeRate");
		System.out.println(" debit obn 7");
		dataParams.putDouble("ExchRate", d);

		dataParams.putString("InstrumentType","");
		dataParams.putString("Particulars","To Bill Negotiate ");
		dataParams.putString("TransStatus","E");
		dataParams.putString("ExceptionalTxn","N");
		dataParams.putString("UserId",(String)ht.get("strEnteredUserId"));
		System.out.println(" debit obn 8");
		DHash dataTxnRetParams = new DHash();
		dataTxnRetParams.putString("InstrumentCurr",(String)ht.get("strCurrencyCode"));

		transactionList.add(0,dataParams);
		transactionList.add(1,dataTxnRetParams);
		transactionList.add(2,strAcType);

		Integer In = new Integer(count);
		transactionList.add(3,In);
		System.out.println(" debit obn 9");
		batchHdrCtlr.createContraEntriesCorD(transactionList);
	}

}
