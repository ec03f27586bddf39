package dm.ejb.bills;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillsRegister;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;

/**
 * Session bean that writes bill purchase history, outward instrument and pay-in slip records
 * through DataCtlr, and inserts bill register rows.
 */
public class BillCtlrEJB implements SessionBean
{
    private DataCtlr   dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private CalculateCtlr calculateCtlr;
	private String billTypeCode  = "C";
	private SimpleDateFormat dateFormat;
	


  /**
   * Writes one bill purchase history record through DataCtlr and returns the value from
   * addNewRecord. Callers must supply strCallFrom, dtBatchDate and the bank, branch, cheque type
   * and scheme keys.
   */
  public int updateBillPurchaseHist(DHash dshParams) throws Exception
  {
	int intFuncCode = 0;
	int intReturnValue = 371;
	Vector vtrDataTypes  = new Vector();
	Vector vtrDataValues = new Vector();
	String strRemark    = "";
	String strAP        = "";
	SimpleDateFormat sdfDate;
	double dblSpare1      = 0.00;
	double dblSpare2      = 0.00;
	double dblSpare3      = 0.00;
	double dblSpare4      = 0.00;
	
	String strBankCode    = dshParams.getString("strBank");
	String strBranchCode  = dshParams.getString("strBranch");
	String strBillChequeType = dshParams.getString("strBillChequeType");
	String strBillScheme = dshParams.getString("strBillScheme");
	String strGenSrlNo    = dshParams.getString("strGenSrlNo");
	
	java.util.Date dtBatchDate = dshParams.getDate("dtBatchDate");
	double dblLcyEquivalent = 1;
	double dblBillAmt = dshParams.getDouble("dblBillAmount");
	
	double dblInterest = dshParams.getDouble("Interest");
	double dblInterestRate = dshParams.getDouble("InterestRate");
	String strEnterUserId = dshParams.getString("strEnterUserID");
	// Outside the FBP path strAP stays "" when the key is absent.
	if(dshParams.containsKey("strAP"))strAP = dshParams.getString("strAP");
	sdfDate = new SimpleDateFormat("dd-MMM-yyyy");
	String strDate = dateFormat.format(dtBatchDate);
	String strTransactionFrom  = dshParams.getString("strCallFrom");
	
	// Types and values are parallel vectors: entry i of one describes entry i of the other. Both
	// follow the column order of record code 371, so any entry added to one list must be added at
	// the same position in the other. The bill amount appears twice, at positions 7 and 9.
	vtrDataTypes.addElement("String");//bank
	vtrDataTypes.addElement("String");//branch
	vtrDataTypes.addElement("String");//chequetype
	vtrDataTypes.addElement("String");//scheme
	vtrDataTypes.addElement("String");//geserialno
	vtrDataTypes.addElement("Date");//data date
	vtrDataTypes.addElement("double");//billamount
	vtrDataTypes.addElement("double");//lcyequivalent
	vtrDataTypes.addElement("double"); // billamount
	vtrDataTypes.addElement("double"); // interest
	vtrDataTypes.addElement("double"); // interest rate
	vtrDataTypes.addElement("String"); // Enter userid
	vtrDataTypes.addElement("String");// remarks
	vtrDataTypes.addElement("String");// AP
	
	vtrDataValues.addElement(strBankCode);
	vtrDataValues.addElement(strBranchCode);
	vtrDataValues.addElement(strBillChequeType);
	vtrDataValues.addElement(strBillScheme);
	vtrDataValues.addElement(strGenSrlNo);
	vtrDataValues.addElement(DateUtil.parseSqlDate(dtBatchDate));
	// Doubles are passed as their String form even though the type list says "double"; 1500
	// becomes "1500.0".
	vtrDataValues.addElement(String.valueOf(dblBillAmt));
	vtrDataValues.addElement(String.valueOf(dblLcyEquivalent));
	vtrDataValues.addElement(String.valueOf(dblBillAmt));
	vtrDataValues.addElement(String.valueOf(dblInterest));
	vtrDataValues.addElement(String.valueOf(dblInterestRate));
	vtrDataValues.addElement(strEnterUserId);
	vtrDataValues.addElement(" ");
	vtrDataValues.addElement(strAP);
	
	
	// Only the exact, case-sensitive value "FBP" selects the alternate record. strCallFrom must be
	// present, because equals is called on it and a null value throws NullPointerException.
	if(strTransactionFrom.equals("FBP"))
	{
		// Both vectors are rebuilt from scratch so the FBP record keeps none of the default
		// layout. They stay parallel at 17 entries each (11 here plus 6 below), and their order
		// must match record code 3001.
		vtrDataTypes.clear();
		vtrDataValues.clear();
		vtrDataTypes.addElement("String");//bank
		vtrDataTypes.addElement("String");//branch
		vtrDataTypes.addElement("String");//chequetype
		vtrDataTypes.addElement("String");//scheme
		vtrDataTypes.addElement("String");//S/A No.
		vtrDataTypes.addElement("Date");//paymentdate
		vtrDataTypes.addElement("double");//paymentamount
		vtrDataTypes.addElement("double");//exchangerate
		vtrDataTypes.addElement("double"); // LCYequivalent
		vtrDataTypes.addElement("String"); // Enter userid
		vtrDataTypes.addElement("String");//remark
		
		vtrDataValues.addElement(strBankCode);
		vtrDataValues.addElement(strBranchCode);
		vtrDataValues.addElement(strBillChequeType);
		vtrDataValues.addElement(strBillScheme);
		// On this path the serial number comes from "lngBillSrlNo", read as a String, not from
		// strGenSrlNo.
		vtrDataValues.addElement(dshParams.getString("lngBillSrlNo"));
		vtrDataValues.addElement(DateUtil.parseSqlDate(dtBatchDate));
		vtrDataValues.addElement(String.valueOf(dblBillAmt));
		// The rate stays 1 unless strPurchaseInd is "P", so by default the LCY equivalent below
		// equals the bill amount. With "P", 1000.0 at rate 2.5 gives 2500.0. strPurchaseInd must
		// be non-null on this path.
		if(dshParams.getString("strPurchaseInd").equals("P"))
			dblLcyEquivalent = dshParams.getDouble("dblExchangeRate");
		vtrDataValues.addElement(String.valueOf(dblLcyEquivalent));
		vtrDataValues.addElement(String.valueOf(dblBillAmt*dblLcyEquivalent));
		vtrDataValues.addElement(strEnterUserId);
		vtrDataValues.addElement(" ");
		
		
		// Unlike the default path, strAP is read here without a containsKey check. The interest
		// figures come from "dblInterest", "dblIntAmt", "dblPCA" and "dblLiquiIntAmt" rather than
		// from "Interest" and "InterestRate".
		strAP            = dshParams.getString("strAP");
		String strPurInd = dshParams.getString("strPurchaseInd");
		double dblInterestPct = dshParams.getDouble("dblInterest"); 
		double dblIntAmt    = dshParams.getDouble("dblIntAmt");
		double dblPCA       = dshParams.getDouble("dblPCA");
		double dblLiquiIntAmt = dshParams.getDouble("dblLiquiIntAmt");
		
		
		vtrDataTypes.addElement("String");// PurchaseInd
		vtrDataTypes.addElement("String");// AP
		vtrDataTypes.addElement("double"); // Interest PCent
		vtrDataTypes.addElement("double"); // Interest Amount
		vtrDataTypes.addElement("double"); // PCA
		vtrDataTypes.addElement("double"); // liquidated Interest
		
	
		vtrDataValues.addElement(strPurInd);
		vtrDataValues.addElement(strAP);
		vtrDataValues.addElement(String.valueOf(dblInterestPct));
		vtrDataValues.addElement(String.valueOf(dblIntAmt));
		vtrDataValues.addElement(String.valueOf(dblPCA));
		vtrDataValues.addElement(String.valueOf(dblLiquiIntAmt));
		
		
		// Switches addNewRecord to record code 3001; the default path keeps 371.
		intReturnValue=3001;
	
	}
		
	try 
	{
	     intFuncCode = dataCtlr.addNewRecord(intReturnValue,vtrDataTypes,vtrDataValues);
	}catch(Exception ex)
	{
	
	    // EJBException is a system exception, so under container-managed transactions the
	    // container rolls the transaction back. Only the message of the cause is carried over.
	    throw new EJBException(ex.getMessage());
	   
	
	}
			
	return intFuncCode;
	
	}//updateBillPurchaseHist
	
//updateBillPurHist
  public int updateBillPurHist(DHash dshParams) throws Exception
  {
	
	int intFuncCode = 0;
	int intReturnValue = 8071;
	Vector vtrDataTypes  = new Vector();
	Vector vtrDataValues = new Vector();
	String strRemark    = "";
	String strAP        = "";
	SimpleDateFormat sdfDate;
	double dblSpare1      = 0.00;
	double dblSpare2      = 0.00;
	double dblSpare3      = 0.00;
	double dblSpare4      = 0.00;
	
	String strBankCode    = dshParams.getString("strBank");
	String strBranchCode  = dshParams.getString("strBranch");
	String strBillChequeType = dshParams.getString("strBillChequeType");
	String strBillScheme = dshParams.getString("strBillScheme");
	String strGenSrlNo    = dshParams.getString("strGenSrlNo");
	
	java.util.Date dtBatchDate = dshParams.getDate("dtBatchDate");
	double dblLcyEquivalent = 1;
	double dblBillAmt = dshParams.getDouble("dblBillAmount");
	String strEnterUserId = dshParams.getString("strEnterUserID");
	double dblInterest = dshParams.getDouble("Interest");
	double dblInterestRate = dshParams.getDouble("InterestRate");
	
	sdfDate = new SimpleDateFormat("dd-MMM-yyyy");
	String strDate = dateFormat.format(dtBatchDate);
	String strTransactionFrom  = dshParams.getString("strCallFrom");
	
	
	// Ten parallel entries in the order of record code 8071: four doubles, then the user id and
	// five identifying strings. The layout differs from updateBillPurchaseHist: the rate comes
	// before the interest, and the bank, branch, type, scheme and serial come last.
	vtrDataTypes.addElement("double");       //1
	vtrDataTypes.addElement("double");       //2
	vtrDataTypes.addElement("double");	   //3
	vtrDataTypes.addElement("double");       //4
	vtrDataTypes.addElement("String");       //5  
	vtrDataTypes.addElement("String");       //6
	vtrDataTypes.addElement("String");       //7
	vtrDataTypes.addElement("String");       //8
	vtrDataTypes.addElement("String");       //9
	vtrDataTypes.addElement("String");       //10
	
	
	// Values go in as Double objects here, not as Strings.
	vtrDataValues.addElement(new Double(dblBillAmt));
	vtrDataValues.addElement(new Double(dblBillAmt));
	vtrDataValues.addElement(new Double(dblInterestRate));
	vtrDataValues.addElement(new Double(dblInterest));
	vtrDataValues.addElement(strEnterUserId);
	vtrDataValues.addElement(strBankCode);
	vtrDataValues.addElement(strBranchCode);
	vtrDataValues.addElement(strBillChequeType);
	vtrDataValues.addElement(strBillScheme);
	vtrDataValues.addElement(strGenSrlNo);
	
	try 
	{
	     intFuncCode = dataCtlr.addNewRecord(intReturnValue,vtrDataTypes,vtrDataValues);
	}catch(Exception ex)
	{
	
	    throw new EJBException(ex.getMessage());
	   
	
	}
			
	return intFuncCode;
	
	}//updateBillPurHist
	
//updateOWInstruments
  public int updateOwInstruments(DHash dshParams) throws Exception
  {
	
	int intFuncCode = 0;
	// Record code 372; the six entries below must stay in this order.
	int intReturnValue = 372;
	Vector vtrDataTypes  = new Vector();
	Vector vtrDataValues = new Vector();
	
	String strBankCode       = dshParams.getString("strBank");
	String strBranchCode     = dshParams.getString("strBranch");
	String strPayinChequeNo  = dshParams.getString("ClearingType");
	long lngPayinScheduleNo  = dshParams.getLong("ScheduleNo");
	String strPayinSerialNo  = dshParams.getString("ClearingSrNo");
	String strGeneralSrlNo   = dshParams.getString("strGenSrlNo");
	
	vtrDataTypes.addElement("String"); 
	vtrDataTypes.addElement("String");       
	vtrDataTypes.addElement("String");	   
	vtrDataTypes.addElement("String");       
	vtrDataTypes.addElement("long");       
	vtrDataTypes.addElement("String");  
	
	// The general serial number leads, ahead of bank and branch. The schedule number is the only
	// long, in fifth place, matching its "long" type entry.
	vtrDataValues.addElement(strGeneralSrlNo);       
	vtrDataValues.addElement(strBankCode);
	vtrDataValues.addElement(strBranchCode);
	vtrDataValues.addElement(strPayinChequeNo);	
	vtrDataValues.addElement(new Long(lngPayinScheduleNo));       
	vtrDataValues.addElement(strPayinSerialNo);  
	
	try 
	{
	     intFuncCode = dataCtlr.addNewRecord(intReturnValue,vtrDataTypes,vtrDataValues);
	}catch(Exception ex)
	{
	
	    // The cause is dropped; only this fixed text reaches the caller.
	    throw new EJBException("Failed To Insert Record In OWInstruments");
	   
	
	}
			
	return intFuncCode;
	
	}//updateOwInstruments
// updateOwPayInSlip
 public int updateOwPayInSlip(DHash dshParams) throws Exception
  {
	
	int intFuncCode = 0;
	int intReturnValue = 378;
	Vector vtrDataTypes  = new Vector();
	Vector vtrDataValues = new Vector();
	
	String strTranType       = dshParams.getString("strBillChequeType");
	String strBillScheme = dshParams.getString("strBillScheme");
	String strPayinChequeNo  = dshParams.getString("ClearingType");
	long lngPayinScheduleNo  = dshParams.getLong("ScheduleNo");
	String strPayinSerialNo  = dshParams.getString("ClearingSrNo");
	String strGeneralSrlNo   = dshParams.getString("strGenSrlNo");
	String strBankCode       = dshParams.getString("strBank");
	String strBranchCode     = dshParams.getString("strBranch");
	long lngPayinSNO         = dshParams.getLong("lngOwInstBatchNo");
	
	
	
	// Six strings, then two longs for record code 378. The second long is the value read from
	// "lngOwInstBatchNo".
	vtrDataTypes.addElement("String");
	vtrDataTypes.addElement("String");
	vtrDataTypes.addElement("String");
	vtrDataTypes.addElement("String");
	vtrDataTypes.addElement("String");
	vtrDataTypes.addElement("String");
	vtrDataTypes.addElement("long");
	vtrDataTypes.addElement("long");
	
	
	vtrDataValues.addElement(strTranType);
	vtrDataValues.addElement(strBillScheme);
	vtrDataValues.addElement(strGeneralSrlNo);
	vtrDataValues.addElement(strBankCode);
	vtrDataValues.addElement(strBranchCode);
	vtrDataValues.addElement(strPayinChequeNo);
	vtrDataValues.addElement(new Long(lngPayinScheduleNo));
	vtrDataValues.addElement(new Long(lngPayinSNO));
	
	
	try 
	{
	     intFuncCode = dataCtlr.addNewRecord(intReturnValue,vtrDataTypes,vtrDataValues);
	}catch(Exception ex)
	{
	
	    throw new EJBException("Failed To Insert Record In OwPayInSlip");
	   
	
	}
			
	return intFuncCode;
	
	}//updateOwPayInSlip
	
  /**
   * The arguments are passed on as slip number, bank, branch, which is a different order from this
   * method's own parameters.
   */
  public long getNextTransferBatchNo(String strBank , String strBranch , String strSlipNo)throws Exception
   {
    
    return 	calculateCtlr.getNextNo(strSlipNo,strBank,strBranch);
	
   }

 /**
  * Builds a BillsRegister from the parameter map, inserts it, and returns the insertPO result.
  */
 private int insertBillRegister(DHash dshParam) throws Exception{
//about variables
	int intFuncCode = 0;
	System.out.println("******************dshParamdshParam*********"+dshParam);
	String strBillStat = "B";

    SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM-yyyy");
	String strBankCode    = dshParam.getString("strBank");
	String strBranchCode  = dshParam.getString("strBranch");
	String strBillChequeType = dshParam.getString("strBillChequeType");
	String strBillScheme = dshParam.getString("strBillScheme");
	String strBillCheque = dshParam.getString("strBillCheque");
	long lngBillSerialNo = 0;
	String strBillMode    = dshParam.getString("strBillMode");
	String strGenSerialNo    = dshParam.getString("strGenSrlNo");
	
//aboutDates 
	java.sql.Date dtEnteredDate = (java.sql.Date)dshParam.getDate("dtEnteredDate");
	String strEnteredDate = sdfDate.format(dtEnteredDate);
	
	String strTradeRefNo = dshParam.getString("strBillNo");
	// Each date read with this cast must be a java.sql.Date instance, or the cast throws
	// ClassCastException.
	java.sql.Date dtBillDate = (java.sql.Date)dshParam.getDate("dtBillDate");
	String strBillDate = sdfDate.format(dtBillDate);
	
	String strDueDateFrom = dshParam.getString("strDueDateFrom");
	String strAcceptanceInd = "";
	String strInterestInd = "";
	String strBuyerSeller = "";
	String strLatePayCharge = "";
	long lngParentBillSrlNo  = 0;
	
	java.sql.Date dtAcceptanceDate;
	java.sql.Date dtDispatchDate;
	String strClearingChq = dshParam.getString("ClearingChq");
	String strSightOrUsance = dshParam.getString("strSightOrUsance");
	long lngUsanceDays = 0;
	// Acceptance date, dispatch date and usance days are read only when ClearingChq is not "yes"
	// and strBillCheque is not "C", both compared case-insensitively. Otherwise usance days stays
	// 0. Both keys must be present, since equalsIgnoreCase is called on them.
	if(!strClearingChq.equalsIgnoreCase("yes") && !strBillCheque.equalsIgnoreCase("C")){
		dtAcceptanceDate = (java.sql.Date)dshParam.getDate("dtAcceptanceDate");
		String strAcceptanceDate = sdfDate.format(dtAcceptanceDate);
		dtDispatchDate = (java.sql.Date)dshParam.getDate("dtDespatchDate");
		String strDispatchDate = sdfDate.format(dtDispatchDate);
		lngUsanceDays = dshParam.getLong("lngUsanceDays");
	}
	else{
		String strAcceptanceDate = "";
		String strDispatchDate = "";
	}
	
//aboutAmounts
	double dlbBillAmount = dshParam.getDouble("dblBillAmount");
	String strCurrencyCode = dshParam.getString("strCurrencyID");
	double dlbBookingRate = 0;
	// The due date is read and formatted for every bill, unlike the acceptance and dispatch dates.
	java.sql.Date dtDueDate = (java.sql.Date)dshParam.getDate("dtDueDate");
	String strDueDate = sdfDate.format(dtDueDate);
	dlbBookingRate = dshParam.getDouble("dblExchangeRate");
	
	double dlbLCYequivalent = dshParam.getDouble("dblLCYequivalent");

    
//aboutcustomerAccount
	String strCustomerOf = dshParam.getString("strCustomerOf") ;
	String strCustomerModule = dshParam.getString("strCustomerModule");
	String strCustomerScheme = dshParam.getString("strCustomerScheme");
	String strCustomerAcctNo = dshParam.getString("strCustomerAcctNo");
	long lngCustomerISN  = dshParam.getLong("lngCustomerISN");
	String strCustomerName = dshParam.getString("strCustomerName");
	String strCustomerAdd1 = dshParam.getString("strCustomerAdd1");
	String strCustomerAdd2 = dshParam.getString("strCustomerAdd2");
	String strCustomerAdd3 = dshParam.getString("strCustomerAdd3");
	String strCustomerPinCode = dshParam.getString("strCustomerPinCode");
	String strCustomerCity = dshParam.getString("strCustomerCity");
	String strCustomerState = dshParam.getString("strCustomerState");
	String strCustomerCountry = dshParam.getString("strCustomerCountry");
	
//aboutdrawee
	String strDraweeName = dshParam.getString("strDraweeName");
	String strDraweeAdd1 = dshParam.getString("strDraweeAdd1");
	String strDraweeAdd2 = dshParam.getString("strDraweeAdd2");
	String strDraweeAdd3 = dshParam.getString("strDraweeAdd3");
	String strDraweePincode = dshParam.getString("strDraweePincode");
	String strDraweeCity = dshParam.getString("strDraweeCity");
	String strDraweeState = dshParam.getString("strDraweeState");
	String strDraweeCountry = dshParam.getString("strDraweeCountry");
	String strDraweeCustId = dshParam.getString("strDraweeCustId");
//about charges
	
	String strChargesFrom = dshParam.getString("strChargesFrom");
//aboutother
	String strBillStatus = dshParam.getString("strBillStatus");

	String strSentReceiveBank = dshParam.getString("strSentReceiveBank");
	String strSentReceiveBankName = dshParam.getString("strSentReceiveBankName");
	String strSentReceiveBranch = dshParam.getString("strSentReceiveBranch");
	String strSentReceiveBranchName = dshParam.getString("strSentReceiveBranchName");
	String strSentReceiveBrAdd1 = dshParam.getString("strSentReceiveBrAdd1");
	String strSentReceiveBrAdd2 = dshParam.getString("strSentReceiveBrAdd2");
	String strSentReceiveBrAdd3 = dshParam.getString("strSentReceiveBrAdd3");
	String strSentReceivePinCode = dshParam.getString("strSentReceivePinCode");
	String strSentReceiveBrCity = dshParam.getString("strSentReceiveBrCity");
	String strSentReceiveBrState = dshParam.getString("strSentReceiveBrState");
	String strSentReceiveBrCountry = dshParam.getString("strSentReceiveBrCountry");
	
	String strDraweeBank = dshParam.getString("strDraweeBank");
	String strDraweeBankName = dshParam.getString("strDraweeBankName");
	String strDraweeBranch = dshParam.getString("strDraweeBranch");
	String strDraweeBranchName = dshParam.getString("strDraweeBranchName");
	String strDraweeBrAdd1 = dshParam.getString("strDraweeBrAdd1");
	String strDraweeBrAdd2 = dshParam.getString("strDraweeBrAdd2");
	String strDraweeBrAdd3 = dshParam.getString("strDraweeBrAdd3");
	String strDraweeBrCity = dshParam.getString("strDraweeBrCity");
	String strDraweeBrPinCode = dshParam.getString("strDraweeBrPinCode");
	String strDraweeBrCountry = dshParam.getString("strDraweeBrCountry");
	
	String strWaiverReason = dshParam.getString("strWaiverReason");
	String strEnteredUserId = dshParam.getString("strEnterUserID");
	long lngBuyerSellerCode = dshParam.getLong("lngBuyerSellerCode");
	
	long lngTempBatchNo = dshParam.getLong("lngBatchNo");
	String strEEFCModule = dshParam.getString("strEEFCModule");
	String strEEFCScheme = dshParam.getString("strEEFCScheme");
	String strEEFCAccountNo = dshParam.getString("strEEFCAccountNo");
	long lngEEFCAccountISN = dshParam.getLong("lngEEFCAccountISN");
	double dblEEFCAmt = dshParam.getDouble("dblEEFCAmt");
	double dblChargedInFx = dshParam.getDouble("dblChargeInFx");
	String strNostroAgent = dshParam.getString("strNostroAgent");
	
	long lngGraceDays = dshParam.getLong("GraceDays");
	String strPurchaseType = dshParam.getString("strPurchaseType");
	
//about DrawerDetails
	String strDrawerName = dshParam.getString("strDraweeName");
	String strDrawerAdd1 = dshParam.getString("strDrawerAdd1");
	String strDrawerAdd2 = dshParam.getString("strDrawerAdd2");
	String strDrawerAdd3 = dshParam.getString("strDrawerAdd3");
	String strDrawerPincode = dshParam.getString("strDrawerPincode");
	String strDrawerCity = dshParam.getString("strDrawerCity");
	String strDrawerState = dshParam.getString("strDrawerState");
	String strDrawerCountry = dshParam.getString("strDrawerCountry");
	
	
	double dblMarginPer = dshParam.getDouble("dblMarginPer");
	double dblMarginAmt = dshParam.getDouble("dblMarginAmt");
	double dblPurchaseAmt = dshParam.getDouble("PurchaseAmt");
	
	int intBillStatus = 8078;
	BillsRegister oBillsRegister = new BillsRegister();
    // set db fields values to the object
	oBillsRegister.setBank(strBankCode);
    oBillsRegister.setBranch(strBranchCode);
    oBillsRegister.setBillChequeType(strBillChequeType);
    oBillsRegister.setBillScheme(strBillScheme);
    oBillsRegister.setBillSerialNo(strGenSerialNo);
    oBillsRegister.setBillMode(strBillMode);
    oBillsRegister.setEnteredDate(dtEnteredDate);
    oBillsRegister.setBillNo(strTradeRefNo);
    oBillsRegister.setBillDate(dtBillDate);
    oBillsRegister.setDueDateFrom(strDueDateFrom);
    
    // Same condition as above: for clearing cheques and "C" bills, the acceptance and dispatch
    // dates are left unset.
    if(!strClearingChq.equalsIgnoreCase("yes") && !strBillCheque.equalsIgnoreCase("C")){
    	oBillsRegister.setAcceptanceDate((java.sql.Date)dshParam.getDate("dtAcceptanceDate"));
    	oBillsRegister.setDispatchDate((java.sql.Date)dshParam.getDate("dtDespatchDate"));
    	  }
    oBillsRegister.setSightOrUsance(strSightOrUsance);
    // Narrowed to int for BillsRegister; this is 0 when the branch above was skipped.
    oBillsRegister.setUsanceDays((int)lngUsanceDays);
    
    oBillsRegister.setBillAmount(dlbBillAmount);
    oBillsRegister.setCurrencyCode(strCurrencyCode);
    oBillsRegister.setExchangeRate(dlbBookingRate);
    oBillsRegister.setLocalCurrencyEquivalent(dlbLCYequivalent);
    oBillsRegister.setDueDate(dtDueDate);
    
    oBillsRegister.setCustOf(strCustomerOf);
    oBillsRegister.setCustModule(strCustomerModule);
    oBillsRegister.setCustScheme(strCustomerScheme);
    oBillsRegister.setCustAcctNo(strCustomerAcctNo);
    oBillsRegister.setCustAcctIsn(lngCustomerISN);
    oBillsRegister.setCustName(strCustomerName);
    oBillsRegister.setCustAddr1(strCustomerAdd1);
    oBillsRegister.setCustAddr2(strCustomerAdd2);
    oBillsRegister.setCustAddr3(strCustomerAdd3);
    oBillsRegister.setCustCity(strCustomerCity);
    oBillsRegister.setCustPin(strCustomerPinCode);
    oBillsRegister.setCustState(strCustomerState);
    oBillsRegister.setCustCountry(strCustomerCountry);
    oBillsRegister.setDraweeName(strDraweeName);
    oBillsRegister.setDraweeAddr1(strDraweeAdd1);
    oBillsRegister.setDraweeAddr2(strDraweeAdd2);
    oBillsRegister.setDraweeAddr3(strDraweeAdd3);
    oBillsRegister.setDraweeCity(strDraweeCity);
    oBillsRegister.setDraweePincode(strDraweePincode);
    oBillsRegister.setDraweeState(strDraweeState);
    oBillsRegister.setDraweeCountry(strDraweeBrCountry);
    oBillsRegister.setChargesFrom(strChargesFrom);
    oBillsRegister.setBillStatus(strBillStatus);
    oBillsRegister.setBillCheque(strBillCheque);
   
    
     oBillsRegister.setSentRecordBank(strSentReceiveBank);
    oBillsRegister.setSentRecordBankName(strSentReceiveBankName);
    oBillsRegister.setSentRecordBranch(strSentReceiveBranch);
    oBillsRegister.setSentRecordBranchName(strSentReceiveBranchName);
    oBillsRegister.setSentRecordBranchAddrs1(strSentReceiveBrAdd1);
    oBillsRegister.setSentRecordBranchAddrs2(strSentReceiveBrAdd2);
    oBillsRegister.setSentRecordBranchAddrs3(strSentReceiveBrAdd3);
    oBillsRegister.setSentRecordBranchPincode(strSentReceivePinCode);
    oBillsRegister.setSentRecordBranchCity(strSentReceiveBrCity);
    oBillsRegister.setSentRecordBranchState(strSentReceiveBrState);
    oBillsRegister.setSentRecordBranchCountry(strSentReceiveBrCountry);
    oBillsRegister.setDraweeCustId(strDraweeCustId);
    
    oBillsRegister.setDraweeBank(strDraweeBank);
    oBillsRegister.setDraweeBankName(strDraweeBankName);
    oBillsRegister.setDraweeBranch(strDraweeBranch);
    oBillsRegister.setDraweeBranchName(strDraweeBranchName);
    oBillsRegister.setDraweeBranchAddr1(strDraweeBrAdd1);
    oBillsRegister.setDraweeBranchAddr2(strDraweeBrAdd2);
    oBillsRegister.setDraweeBranchAddr3(strDraweeBrAdd3);
    oBillsRegister.setDraweeBranchCity(strDraweeBrCity);
    oBillsRegister.setDraweeBranchPincode(strDraweeBrPinCode);
    oBillsRegister.setDraweeBranchCountry(strDraweeBrCountry);
    oBillsRegister.setDraweeBranchState(strDraweeState);
    
    oBillsRegister.setWaiverReason(strWaiverReason);
    oBillsRegister.setEnteredUserId(strEnteredUserId);
    
    oBillsRegister.setBuyerSellerCode(lngBuyerSellerCode);
    oBillsRegister.setTempBatchNo(lngTempBatchNo);
    oBillsRegister.setEefcModule(strEEFCModule);
    oBillsRegister.setEefcScheme(strEEFCScheme);
    oBillsRegister.setEefcAcctNo(strEEFCAccountNo);
    oBillsRegister.setEefcAcctIsn(lngEEFCAccountISN);
    oBillsRegister.setEefcAmount(dblEEFCAmt);
    oBillsRegister.setChargedInFix(dblChargedInFx);
    oBillsRegister.setNostroAgent(strNostroAgent);
   
    oBillsRegister.setGraceDays((int)lngGraceDays);
    
    oBillsRegister.setDrawerName(strDrawerName);
    oBillsRegister.setDrawerAddr1(strDrawerAdd1);
    oBillsRegister.setDrawerAddr2(strDrawerAdd2);
    oBillsRegister.setDrawerAddr3(strDrawerAdd3);
    oBillsRegister.setDrawerPincode(strDrawerPincode);
    oBillsRegister.setDrawerState(strDrawerState);
    oBillsRegister.setDrawerCountry(strDrawerCountry);
    oBillsRegister.setDrawerCity(strDrawerCity);
  
    oBillsRegister.setMarginPercentage(dblMarginPer);
    oBillsRegister.setExcessMargin(dblMarginAmt);
    oBillsRegister.setPurchaseAmount(dblPurchaseAmt);
	  
	
	 try{
		intFuncCode = getDataMgr().insertPO(oBillsRegister);
	  	   }catch(SQLException ex){
	  	   	// Only SQLException is wrapped here, with the table name passed into the
	  	   	// "error.ins.table" message. Other exceptions pass through unchanged.
	  	   	Object arrObj[] = {oBillsRegister.getTableName()};
	  	   	throw new DMEjbException(new ExCode("error.ins.table",arrObj),ex);
	  	   }//end catch SQLException
	
	return intFuncCode ;
}

}
