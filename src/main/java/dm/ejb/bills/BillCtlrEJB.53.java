package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for bill operations. Each query goes through dataCtlr by a numeric query id, with a
 * types vector and a values vector that must stay parallel and in the order the query binds them.
 */
public class BillCtlrEJB implements SessionBean  {

	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private EJBHomeCache homeCache;

	private MainCtlr mainCtlr;
	private MainCtlrHome mainCtlrHome;

	private BtchHdrCtlr batchHdrCtlr;

	//   other constants
	private String billTypeCode = "C";

	/**
	 * Builds the posting set for a reverse contra and passes it to
	 * batchHdrCtlr.createContraEntries as one positional list of seven slots.
	 */
	public void reverseContra(DHash hashMap) throws Exception
	{
		String strScheme                = hashMap.getString("strScheme ");
		String strModule                = hashMap.getString("strModule");
		String strAccountNo             = hashMap.getString("strAccountNo");
		long lngAccountISN              = hashMap.getLong("lngAccountISN");
		String strBillChequeType        = hashMap.getString("strBillChequeType");
		String strBillScheme            = hashMap.getString("strBillScheme");
		String strCustomerID            = hashMap.getString("strCustomerID");
		long lngCustomerISN             = hashMap.getLong("lngCustomerISN");

		String strInstrumentType        = "CE";
		String strTransStatus           = "E";
		long lngBatchNo                 = hashMap.getLong("lngBatchNo");
		double dblAmount                = hashMap.getDouble("dblAmount");
		String strCurrencyCode          = hashMap.getString("strCurrencyCode");
		double dblExchangeRate          = hashMap.getDouble("dblExchangeRate");
		// Local-currency value of the bill amount, for example 1000 at a rate of 82.5 gives 82500.
		// Both the credit leg and the debit leg use it.
		double dblLCYAmount             = dblAmount * dblExchangeRate;
		String strBank                  = hashMap.getString("strBank");
		String strBranch                = hashMap.getString("strBranch");              
		String strInstrumentCurr        = "";
		String strInstrumentModule      = "";                                         // Not taking anywhere
		String strExceptionalTxn        = "";

		
		String strOperatorId            = hashMap.getString("strUserId");           
		// "R" marks a reverse contra. It is written as the flag in the scheme hash and as TxnType
		// in the credit, debit, batch and header hashes.
		String strContraOrReverseContra = "R";                                          // For Reverse Contra

		java.sql.Date dteBatchCreateDate   = (java.sql.Date)hashMap.getDate("dtBatchDate");
		
		// The credit and debit serial numbers and the record count for this batch come from the
		// batch header. They feed slots 2 to 6.
		DHash hashMapFrmGetRecordCount        = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dteBatchCreateDate);
		int intCreditSrlNo          = hashMapFrmGetRecordCount.getInt("CreditSrlNo");
		int intDebitSrlNo           = hashMapFrmGetRecordCount.getInt("DebitSrlNo");
		int Count                   = hashMapFrmGetRecordCount.getInt("Count");

		// The liability side (slot 1) points back at the bill's own account.
		String strCounterRelModule       = strModule;
		String strCounterRelScheme       = strScheme;
		String strCounterRelAccountNo    = strAccountNo;
		long lngCounterRelAccountISN     = lngAccountISN;
		long lngCustLiabGLISN            = hashMap.getLong("lngCustLiabGLISN");
		
		boolean BgLc = false;

		String strCurrencyCode1             = hashMap.getString("strCurrencyCode1");
		// Both legs share this one rate, so their Amount and LCYAmount values are always equal.
		double dblExchangeRate1             = dblExchangeRate;
		String strCurrencyCode2             = hashMap.getString("strCurrencyCode2");
		String strCustomerID2               = hashMap.getString("strCustomerID2");
		long lngCustomerISN2                = hashMap.getLong("lngCustomerISN2");

		double dblTotalDebitAmount3         = hashMap.getDouble("dblTotalDebitAmount3");
		double dblTotalCreditAmount3        = hashMap.getDouble("dblTotalCreditAmount3");
		String strInstrumentCurr3           = hashMap.getString("strInstrumentCurr3");

		double dblLCYAmountHdrUpd = hashMap.getDouble("dblLcyAmountHdrUpd");

		// A fresh home lookup and bean creation run on every call, and the mainCtlr field is
		// replaced each time.
		mainCtlrHome=(MainCtlrHome) homeCache.getHome("dm.ejb.common.MainCtlrHome","MainCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		mainCtlr = mainCtlrHome.create();
		RowSet rstPara = mainCtlr.getRsBillsSchemePara(strBank,strBranch,strBillChequeType,strBillScheme);

		// Slots are filled with add(index, ...) on an ArrayList, which throws
		// IndexOutOfBoundsException if an index is larger than the current size, so the adds must
		// run in the order 0 to 6.
		ArrayList arlListCreditDebitHash = new ArrayList();

		// 0
		DHash arlSchemeHash =  new DHash();

		// 0
		arlSchemeHash.putString("ContraOrReverseContra",strContraOrReverseContra); //Passing string "R" for reverse contra
		arlSchemeHash.putBoolean("BgLc",BgLc);
		arlSchemeHash.putInt("Count",Count);
		arlSchemeHash.putLong("BatchNo",lngBatchNo);
		arlSchemeHash.putDate("CurrentDate",dteBatchCreateDate);
		arlSchemeHash.putString("Bank",strBank);
		arlSchemeHash.putString("Branch",strBranch);
		arlSchemeHash.putString("strUserId",strOperatorId);

		// Slot 0 holds the scheme parameter rowset, not arlSchemeHash; that hash goes into slot 6
		// at the end.
		arlListCreditDebitHash.add(0,rstPara);

		// 1
		DHash arlCounterHash =  new DHash();
		arlCounterHash.putString("LiabModule",strCounterRelModule);
		arlCounterHash.putString("LiabScheme",strCounterRelScheme);
		arlCounterHash.putString("LiabAccountNo",strCounterRelAccountNo);
		arlCounterHash.putLong("LiabAccountISN",lngCounterRelAccountISN);
		arlCounterHash.putLong("LiabGLISN",lngCustLiabGLISN);

		arlListCreditDebitHash.add(1,arlCounterHash);
		
		// 2
		DHash arlCreditHash =  new DHash();
		arlCreditHash.putInt("CreditSrlNo",intCreditSrlNo);
		arlCreditHash.putString("TxnType",strContraOrReverseContra);
		arlCreditHash.putString("CurrencyCode",strCurrencyCode1);
		arlCreditHash.putDouble("Amount",dblAmount);
		arlCreditHash.putDouble("ExchangeRate",dblExchangeRate);
		arlCreditHash.putDouble("LCYAmount",dblLCYAmount);
		arlCreditHash.putString("InstrumentType",strInstrumentCurr);
		arlCreditHash.putString("TransStatus",strTransStatus);
		arlCreditHash.putString("ExceptionalTxn",strExceptionalTxn);

		arlListCreditDebitHash.add(2,arlCreditHash);

		// 3
		DHash arlDebitHash =  new DHash();
		arlDebitHash.putInt("DebitSrlNo",intDebitSrlNo);
		arlDebitHash.putString("TxnType",strContraOrReverseContra);
		arlDebitHash.putString("CurrencyCode",strCurrencyCode2);
		arlDebitHash.putDouble("Amount",dblAmount);
		arlDebitHash.putDouble("ExchangeRate",dblExchangeRate);
		arlDebitHash.putDouble("LCYAmount",dblLCYAmount);
		arlDebitHash.putString("InstrumentType",strInstrumentCurr);
		arlDebitHash.putString("TransStatus",strTransStatus);
		arlDebitHash.putString("ExceptionalTxn",strExceptionalTxn);
		arlDebitHash.putString("CustomerID",strCustomerID2);
		arlDebitHash.putLong("CustomerISN",lngCustomerISN2);

		arlListCreditDebitHash.add(3,arlDebitHash);

		// 4
		DHash arlBatchHash =  new DHash();
		arlBatchHash.putInt("DebitSrlNo",intDebitSrlNo);
		arlBatchHash.putInt("CreditSrlNo",intCreditSrlNo);
		arlBatchHash.putDate("BatchCreateDate",dteBatchCreateDate);
		arlBatchHash.putString("TxnType", strContraOrReverseContra);
		arlBatchHash.putDouble("LCYAmount",dblTotalDebitAmount3);
		arlBatchHash.putDouble("LCYAmount",dblTotalCreditAmount3);
		arlBatchHash.putString("InstrumentType",strInstrumentCurr);
		arlBatchHash.putString("Status", strTransStatus);
		arlBatchHash.putString("InstrumentCurr",strInstrumentCurr3);
		arlBatchHash.putString("OperatorId",strOperatorId);

		arlListCreditDebitHash.add(4,arlBatchHash);

		// 5
		DHash arlHeaderHash =  new DHash();

		// The header amount is taken as passed in the request, not derived from dblLCYAmount.
		arlHeaderHash.putDouble("LCYAmount",dblLCYAmountHdrUpd);

		arlHeaderHash.putInt("DebitSrlNo",intDebitSrlNo);
		arlHeaderHash.putInt("CreditSrlNo",intCreditSrlNo);
		arlHeaderHash.putDate("BatchCreateDate",dteBatchCreateDate);
		arlHeaderHash.putString("TxnType",strContraOrReverseContra);

		arlListCreditDebitHash.add(5,arlHeaderHash);

		// 6
		arlListCreditDebitHash.add(6,arlSchemeHash);

		batchHdrCtlr.createContraEntries(arlListCreditDebitHash);
		
	}

	
	/* Method is for getting the all the details corresponding to the 
	 * merchant selected by the user */
	
	public RowSet getMerchantDetail(DHash hashMap) throws Exception {
		
		String strBank      = hashMap.getString("strBank");
		String strBranch    = hashMap.getString("strBranch");
		String strChqType   = hashMap.getString("strBillChequeType");
		String strBillScheme     = hashMap.getString("strBillScheme");
		String strBillSrNo     = hashMap.getString("strBillSrlNo");
		
		int intQueryID=5141;
		
		Vector vctDataTypesBillAcc=new Vector();
		Vector vctDataValuesBillAcc=new Vector();
		Vector vctRetValuesBillAcc=null;
		
		int intIndexBill=0;
		
		vctDataTypesBillAcc.add("String");
		vctDataTypesBillAcc.add("String");
		vctDataTypesBillAcc.add("String");
		vctDataTypesBillAcc.add("String");
		vctDataTypesBillAcc.add("String");
		vctDataValuesBillAcc.add(strBank);
		vctDataValuesBillAcc.add(strBranch);
		vctDataValuesBillAcc.add(strChqType);
		vctDataValuesBillAcc.add(strBillScheme);
		vctDataValuesBillAcc.add(strBillSrNo);
		
		// Any failure surfaces as a plain Exception that carries only the message. Its type and
		// stack trace are lost.
		try {
			RowSet rstRetRowSet = (RowSet) dataCtlr.getRowSet(intQueryID,
					vctDataTypesBillAcc, vctDataValuesBillAcc);

			validatorCtlr.valCheckRowSet(rstRetRowSet);
			return rstRetRowSet;
		} catch (Exception e) {
			throw new Exception(e.getMessage()) ;
		}
	}




	/**
	 * With strBillStatus present, query 6135 runs with the status bound first. Otherwise query
	 * 10224 runs with only the four remaining binds.
	 */
	public RowSet getBillSrlNoPop(DHash hashMap) throws Exception{
		RowSet masterRowSet = null;

	 	String strBank 	   = hashMap.getString("strBank");
     	String strBranch   = hashMap.getString("strBranch");
	 	// A missing cheque type binds as an empty string.
	 	String strChequetypepara = "";
		if (hashMap.containsKey("strBillChequeType")) {
		 	strChequetypepara  	= hashMap.getString("strBillChequeType");
		 }
	 	String strBillScheme    		= hashMap.getString("strBillScheme");
		String strBillStatus = "";
		boolean flagBillStatus = false;
		if(hashMap.containsKey("strBillStatus")){
		  strBillStatus  	= (String) hashMap.getString("strBillStatus");
		  flagBillStatus = true;
		}
		  
		int intSqlId = 6135;
		
		Vector vecTyBillAcc = new Vector();
		Vector vecVaBillAcc = new Vector();

		if(flagBillStatus){
			vecTyBillAcc.addElement("String");
			vecVaBillAcc.addElement(strBillStatus);
		}
		else{
			intSqlId = 10224;
		}
		vecTyBillAcc.addElement("String");
		vecTyBillAcc.addElement("String");
		vecTyBillAcc.addElement("String");
		vecTyBillAcc.addElement("String");
	    	vecVaBillAcc.addElement(strBank);
		vecVaBillAcc.addElement(strBranch);
		vecVaBillAcc.addElement(strChequetypepara);
		vecVaBillAcc.addElement(strBillScheme);
		
		masterRowSet = (RowSet) dataCtlr.getRowSet(intSqlId,vecTyBillAcc,vecVaBillAcc);
		
		try {
			validatorCtlr.valCheckRowSet(masterRowSet);
		}catch (Exception e) {
		// Any validation failure is replaced by this message, and the original exception is
		// dropped.
		throw new Exception("There is no Bill for the BillChequetype "+ strChequetypepara+ " and BillScheme "+strBillScheme);
		}
		return masterRowSet;
	}
	
	
	
	/**
	 * Binds bank, branch, account ISN (long), currency and buyer/seller code, in that order. The
	 * rowset is returned without an emptiness check.
	 */
	public RowSet getImporterDetails(Hashtable hashMap) throws Exception
	{
    Object             kmibKey= null;
    
	String strBank=(String)hashMap.get("strBank");
	String strBranch=(String)hashMap.get("strBranch");
	String strBSC=(String)hashMap.get("strBuyerSellerCode");
	String strCC=(String)hashMap.get("strCurrencyCode");
	// lngAccountISN must be present as a Long. If it is absent, unboxing throws
	// NullPointerException.
	long lngAcctISN=((Long)hashMap.get("lngAccountISN")).longValue();
	
	Vector vecTyDraweeSelect = new Vector();
    Vector vecVaDraweeSelect = new Vector();
	
	
	vecTyDraweeSelect.addElement("String");
	vecTyDraweeSelect.addElement("String");
	vecTyDraweeSelect.addElement("long");
	vecTyDraweeSelect.addElement("String");
	vecTyDraweeSelect.addElement("String");
	vecVaDraweeSelect.addElement(strBank);
	vecVaDraweeSelect.addElement(strBranch);
	vecVaDraweeSelect.addElement(new Long(lngAcctISN));
	vecVaDraweeSelect.addElement(strCC);
	vecVaDraweeSelect.addElement(strBSC);
	
	RowSet masterRowSet = dataCtlr.getRowSet(2986,vecTyDraweeSelect,vecVaDraweeSelect);
		
	return masterRowSet;
	}
	
	/**
	 * Sets the maximum purchase amount for one account ISN and buyer/seller code. It always
	 * returns true, and failures reach the caller only as exceptions.
	 */
	public boolean updateDraweeLimits(Hashtable hashMap) throws Exception
	{
	double dblMaxPurchaseAmt=((Double)hashMap.get("dblMaxPurchaseAmt")).doubleValue();

	
	String strBSC=(String)hashMap.get("strBuyerSellerCode");
	long lngAcctISN=((Long)hashMap.get("lngAccountISN")).longValue();
	Vector vecTyUpdBillLimitMaster = new Vector();
    	Vector vecVaUpdBillLimitMaster = new Vector();

	vecTyUpdBillLimitMaster.addElement("double");
	vecTyUpdBillLimitMaster.addElement("long");
	vecTyUpdBillLimitMaster.addElement("String");
	vecVaUpdBillLimitMaster.addElement(new Double(dblMaxPurchaseAmt));
	vecVaUpdBillLimitMaster.addElement(new Long(lngAcctISN));
	vecVaUpdBillLimitMaster.addElement(strBSC);
	dataCtlr.updateRecord(2984,vecTyUpdBillLimitMaster,vecVaUpdBillLimitMaster);

	return true;
	}

	public boolean addLimitHist(Hashtable hashMap) throws Exception
	{
	SimpleDateFormat formatter=null;

	formatter=new SimpleDateFormat("dd-MMM-yyyy");
	
	RowSet imptrRowSet=(RowSet)hashMap.get("rsImporter");;
	// Reads the importer's first row. beforeFirst resets a cursor that earlier code may have
	// moved.
	imptrRowSet.beforeFirst();
	imptrRowSet.next();
	String strBank=(String)hashMap.get("strBank");
	String strBranch=(String)hashMap.get("strBranch");
	double dblMaxPurchaseAmt=((Double)hashMap.get("dblMaxPurchaseAmt")).doubleValue();
	String strBSC=(String)hashMap.get("strBuyerSellerCode");

	String strCC=(String)hashMap.get("strCurrencyCode");
	long lngAcctISN=((Long)hashMap.get("lngAccountISN")).longValue();


	Vector vecTyLmtHistInsert = new Vector();
    Vector vecVaLmtHistInsert = new Vector();

	vecTyLmtHistInsert.addElement("String");
	vecTyLmtHistInsert.addElement("String");
	vecTyLmtHistInsert.addElement("String");
	vecTyLmtHistInsert.addElement("String");
	vecTyLmtHistInsert.addElement("String");
	vecTyLmtHistInsert.addElement("long");
	vecTyLmtHistInsert.addElement("long");
	vecTyLmtHistInsert.addElement("Date");
	vecTyLmtHistInsert.addElement("String");
	vecTyLmtHistInsert.addElement("Date");
	vecTyLmtHistInsert.addElement("double");
	vecTyLmtHistInsert.addElement("String");
	vecVaLmtHistInsert.addElement(strBank);
	vecVaLmtHistInsert.addElement(strBranch);
	vecVaLmtHistInsert.addElement(imptrRowSet.getString("Module"));
	vecVaLmtHistInsert.addElement(imptrRowSet.getString("Scheme"));
	vecVaLmtHistInsert.addElement(imptrRowSet.getString("AccountNo"));
	vecVaLmtHistInsert.addElement(new Long(imptrRowSet.getLong("AccountIsn")));
	// SrlNo is read as a string and parsed into a Long, so a non-numeric value throws
	// NumberFormatException.
	vecVaLmtHistInsert.addElement(new Long(imptrRowSet.getString("SrlNo")));
	vecVaLmtHistInsert.addElement(imptrRowSet.getDate("LimitDate"));
	vecVaLmtHistInsert.addElement(strCC);
	// currentDate must hold a java.sql.Date, or the cast throws ClassCastException.
	vecVaLmtHistInsert.addElement((Date)hashMap.get("currentDate"));				//Value Date
	vecVaLmtHistInsert.addElement(String.valueOf(dblMaxPurchaseAmt));
	vecVaLmtHistInsert.addElement((String)hashMap.get("strUserId"));


	try
	{
	dataCtlr.addNewRecord(2985,vecTyLmtHistInsert,vecVaLmtHistInsert);
	}
	catch(Exception excInsertLimitHist)
	{
		// EJBException is a system exception, so under container-managed transactions the insert's
		// transaction is rolled back. The cause is not kept.
		throw new EJBException(" Could no Insert Record Into LimitHist");
	}
	return true;
	}

	/**
	 * Seven String binds for query 2988, in parameter order. An empty result is turned into an
	 * Exception that names the bill type and scheme.
	 */
	public RowSet getBillSrlNoForFibc(String strBank, String strBranch, String strFibcBillType, String strBillScheme, String strCustomerModule,
								String strCustomerScheme, String strCustomerAcNo) throws Exception {
		System.out.println(" inside getBillSrlNoForFibc ..."+strBank+","+strBranch+","+strFibcBillType+","+strBillScheme+","+strCustomerModule+","+strCustomerScheme+","+strCustomerAcNo);								
		RowSet masterRowSet=null;
		Vector vecTyBillRegister = new Vector();
		Vector vecVaBillRegister = new Vector();

		vecTyBillRegister.addElement("String");
		vecTyBillRegister.addElement("String");
		vecTyBillRegister.addElement("String");
		vecTyBillRegister.addElement("String");
		vecTyBillRegister.addElement("String");
		vecTyBillRegister.addElement("String");
		vecTyBillRegister.addElement("String");

   		vecVaBillRegister.addElement(strBank);
   		vecVaBillRegister.addElement(strBranch);
   		vecVaBillRegister.addElement(strFibcBillType);
   		vecVaBillRegister.addElement(strBillScheme);
   		vecVaBillRegister.addElement(strCustomerModule);
		vecVaBillRegister.addElement(strCustomerScheme);
		vecVaBillRegister.addElement(strCustomerAcNo);
		System.out.println("  2988 \n b4 getRowSet vecTyBillRegister"+ vecTyBillRegister);
		System.out.println(" b4 getRowSet vecVaBillRegister"+ vecVaBillRegister);
		masterRowSet = dataCtlr.getRowSet(2988,vecTyBillRegister,vecVaBillRegister);
		
		try{
          validatorCtlr.valCheckRowSet(masterRowSet);
		 }catch (Exception e) {
		 	System.out.println(" exep ="+e.getMessage());
			throw new Exception("Bill Register details not available for  "+ strFibcBillType+" & "+strBillScheme);
		}
		return masterRowSet;		
	}	



	/**
	 * Checks a purchase amount against bill, margin, limit and EEFC figures. Hard breaches throw;
	 * soft breaches set flags and messages in the same Hashtable, which is returned. All keys read
	 * below must be present, or unboxing or equals throws NullPointerException.
	 */
	public Hashtable valPurchaseAmount(Hashtable hashMap) throws Exception{
		double A=((Double)hashMap.get("dblTempAmt")).doubleValue();
		double B=((Double)hashMap.get("dblLcyEquivalent")).doubleValue();
		double dblPlusC=((Double)hashMap.get("dblPCAmt")).doubleValue();
		double D=((Double)hashMap.get("dblIntAmt")).doubleValue();
		double F=((Double)hashMap.get("dblTotalIntAmt")).doubleValue();
		double E=((Double)hashMap.get("dblMargin")).doubleValue();
		double G=((Double)hashMap.get("dblSanctionedLmt")).doubleValue();
		double H=((Double)hashMap.get("dblAvailedLmt")).doubleValue();
		double I=((Double)hashMap.get("dblEEFCAmt")).doubleValue();
		double dblFCAmt=((Double)hashMap.get("dblBillAmount")).doubleValue();
		double dblRate=((Double)hashMap.get("dblExchangeRate")).doubleValue();
		String AP=(String)hashMap.get("strAP");
		String pcRecord=(String)hashMap.get("pcRecord");
		String PP=(String)hashMap.get("strPP");
		String BCF=(String)hashMap.get("strBCF");
		String strBillOrCheque=(String)hashMap.get("strBillOrCheque");

		double dblEEFCExcess=0;

		boolean blnExceed             = false;
		boolean blnEEFCExceed = false;
		boolean blnAddMargin  = false;

		String str1       = " ";

		// Example: bill LCY 100000 and margin 10000 allow at most 90000, so 95000 throws.
		if(BCF.equals("Y") || PP.equals("Y"))
    	{
		if((A>((B)-E)))
		throw new Exception("Purchase Amount Exceed BillAmount");
		}
		// Exceeding the available limit (sanctioned minus availed) is only a warning. The message
		// is appended to str1, which starts as a single space.
		if(AP.equals("No"))
		{
			if(A>(G-H))
			{
			blnExceed=true;
			str1+="Purchase Amount Exceeds Available Limit"+" && ";
			}
		}
		if(I>0)
		{
		// Example: bill 2000 FC, EEFC 500, rate 80 allows at most (2000 - 500) * 80 = 120000.
		if((A>(((dblFCAmt)-I)*dblRate)))
		throw new Exception("Purchase Amount Exceeds Bill Amount-EEFCAmount");

		// EEFC in local currency above the margin is a warning. The excess is worked out below.
		if(((I*dblRate)>E))
		{
		blnEEFCExceed=true;
		str1+="EEFC Amount Exceeds Margin"+",";
		}

		}

		if((strBillOrCheque.equals("B")))
		{
		// Runs only for bills ("B") with a PC record. Here the purchase amount must cover the PC
		// credit plus the margin, and must reach the bill net of EEFC, margin, PC credit and both
		// interest amounts.
		if(pcRecord.equals("true"))
			{
			if(dblPlusC > (A-E))
			throw new Exception("Credit to PC exceeds PurchaseAmount-Margin");

			if(A<(((dblFCAmt)-I)*dblRate)-E-dblPlusC-D-F)
			{
			throw new Exception(" Purchase Amount is less then Total Credit Comprising BillAmount-EEFCAmount- MarginAmount-IntAmt-LiquiIntAmt");
			}
			}
		}

		if(blnEEFCExceed)
		{
		// Example: 500 * 80 = 40000 against a margin of 10000 gives an excess of 30000. It stays 0
		// when the EEFC amount is within the margin.
		dblEEFCExcess=((I*dblRate)-E);
		}

        hashMap.put("str1",str1);
		hashMap.put("blnExceed",new Boolean(blnExceed));
		hashMap.put("blnAddMargin",new Boolean(blnAddMargin));
		hashMap.put("blnEEFCExceed",new Boolean(blnEEFCExceed));
		hashMap.put("dblEEFCExcess",new Double(dblEEFCExcess));

    	return hashMap;

    }

	/**
	 * Saves a FOCC bill. An empty serial number creates a new bill and batch. Otherwise the
	 * existing bill is deleted and inserted again.
	 */
	public DHash addNewFOCC(DHash hashMap) throws Exception{
		String strBank =hashMap.getString("strBank");
		String strBranch =hashMap.getString("strBranch");
		String strBillScheme=hashMap.getString("strBillScheme");
		String strInstrCatg ="OBC";
		String strBillSrlNo ="";
		String strBillSrlNoEntered = hashMap.getString("strBillSrlNo");
		String strBatchType="B";
		String strAccHolderOf =hashMap.getString("strAccountHolderOf");

		String strAction="";
		String strCustomerOf="";
		String strInstrument="";
		String strCustomer="";
		long lngCustomerISN=0;
		String strContraAssetGL="";
		String strContraAssetCurr="";
		String strContraLiabGL="";
		String strContraLiabCurr="";
		String strTransactionCurr="";
		String strIAPModule = "";
		String strIAPSch ="";
		String strIAPAcc="";

		Object kmibKey=null;
		SimpleDateFormat fmtDate =null;
		fmtDate = new SimpleDateFormat ("dd-MMM-yyyy");
		
		String strLimitMode="";
		long lngTempBatchNo =0;
		String strFetchImpLimitamt="";
		

		try {

	     		// Fetching a Billsrlno and BatchNo based on whether it is a new  or system assigned
	     		if(strBillSrlNoEntered.equals("")){
					strBillSrlNo = (generateNextFOCCSrNo(strBank,strBranch,strBillScheme,strInstrCatg)).trim();
					lngTempBatchNo = getNextBatchNo (strBank,strBranch,strBatchType);
				}
				else {  
					// The existing temporary batch number is read from the first row of rsBill.
					// The transfer details, header, register row and status history are removed
					// before the new inserts, so the same serial number and batch are written
					// again.
					RowSet rstBill = (RowSet)hashMap.get("rsBill");
					rstBill.beforeFirst();
					rstBill.next();
					strBillSrlNo = hashMap.getString("strBillSrlNo");
					lngTempBatchNo = rstBill.getLong("TEMPBATCHNO");
					// The serial number is also stored under strBillSrNo before the deletes run.
					hashMap.putString("strBillSrNo",strBillSrlNo);
					delTransferDetailsInfo(lngTempBatchNo,strBank,strBranch);
					delTransHeaderInfo(lngTempBatchNo);
					deleteBillsRegisterForIBC(hashMap);
					delFIBCBillStatusHist(hashMap);
				}
			hashMap.putString("strBillSrlNo",strBillSrlNo);
			hashMap.putLong("lngXfrBatchNo",lngTempBatchNo);
			hashMap.putLong("lngTempBatchNo",lngTempBatchNo);
		
				
	      		// The comparison ignores case. Any value other than OurBranch or OtherBranch maps
	      		// to "O".
	      		if( strAccHolderOf.equalsIgnoreCase("OurBranch"))  {
					strCustomerOf = "T";
				}
	      		else if( strAccHolderOf.equalsIgnoreCase("OtherBranch")){
	      			strCustomerOf = "B";
	      		}
	      		else{
	      			strCustomerOf = "O";
	      		}
				hashMap.putString("strCustomerOf",strCustomerOf);
				

				String strPayeeModule = hashMap.getString("strPayeeModule");
				String strPayeeScheme = hashMap.getString("strPayeeScheme");
				String strPayeeAccountNo = hashMap.getString("strPayeeAccountNo");
				long lngPayeeAccountISN = hashMap.getLong("lngPayeeAccountISN");
				String strPayeeName = hashMap.getString("strPayeeName");
				
				// Payee fields are copied under the customer keys before insertBillsRegister runs.
				hashMap.putString("strCustomerModule",strPayeeModule);
				hashMap.putString("strCustomerScheme",strPayeeScheme);
				hashMap.putString("strCustomerAcctNo",strPayeeAccountNo);
				hashMap.putLong("lngCustomerISN",lngPayeeAccountISN);
				hashMap.putString("strCustomerName",strPayeeName);
				
				String strPayeeAddress1 = hashMap.getString("strPayeeAdd1");
				String strPayeeAddress2 = hashMap.getString("strPayeeAdd2");
				String strPayeeAddress3 = hashMap.getString("strPayeeAdd3");
				String strPayeePinCode = hashMap.getString("strPayeePinCode");
				String strPayeeCity = hashMap.getString("strPayeeCity");
				String strPayeeState = hashMap.getString("strPayeeState");
				String strPayeeCountry = hashMap.getString("strPayeeCountry");

				hashMap.putString("strCustomerAdd1",strPayeeAddress1);
				hashMap.putString("strCustomerAdd2",strPayeeAddress2);
				hashMap.putString("strCustomerAdd3",strPayeeAddress3);
				hashMap.putString("strCustomerPinCode",strPayeePinCode);
				hashMap.putString("strCustomerCity",strPayeeCity);
				hashMap.putString("strCustomerState",strPayeeState);
				hashMap.putString("strCustomerCountry",strPayeeCountry);

			//for BillsRegister
				hashMap.putString("strBillStatus","E");
				insertBillsRegister(hashMap);
				RowSet rstPara = (RowSet)hashMap.get("rsBillsSchPara");
		    	rstPara.beforeFirst();
			    rstPara.next();
					
			// Code for Accounting
			RowSet rstAsset = getContrGLHeads( rstPara.getLong("ContraAssetGLISN"));
				rstAsset.beforeFirst();
			    hashMap.put("rsAssetAcc",rstAsset);
					
			RowSet rstLiab = getContrGLHeads(rstPara.getLong("ContraLiabGLISN"));
			rstLiab.beforeFirst();						
		  	hashMap.put("rsLiabAcc",rstLiab);
						
			debitBanksAssetHeadFOCC(hashMap);							
			CreditBanksLiabHeadFOCC(hashMap);
			//For Inserting a record into BillCustMaster
			if(((hashMap.getString("strImporterCode")).equals(""))){
				hashMap.putString("strBuyerSeller","B");	
				hashMap.putString("strLocalForeign","F");	
				addBillCustMasterForFOCC(hashMap);
			}	
							

				  							
				// dtBatchDate must be set. It is formatted as day, abbreviated month and
				// four-digit year for the status history.
				String strCurrentDay =fmtDate.format(((java.sql.Date)hashMap.getDate("dtBatchDate")));

				hashMap.putLong("lngBatchNo",lngTempBatchNo);
				hashMap.putString("strCurrentDay",strCurrentDay);
				hashMap.putString("strAction","E");
				addBillStatusHistOBCDishonour(hashMap);

			} catch(Exception excAdd){
					throw new EJBException(" Inside addnewFOCC Method "+excAdd.getMessage());
			}

    	return hashMap;
    }
	
	

    
}
