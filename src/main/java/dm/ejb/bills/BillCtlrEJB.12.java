package dm.ejb.bills;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillStatusHist;
import dm.persist.bills.BillsRegister;
import dm.persist.trans.OWPayInSlip;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This class implements operations of the Bill Controller Stateless Session Bean.
 *
 */
public class BillCtlrEJB implements SessionBean 
{
	private  DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private MainCtlrHome mainCtlrHome;
	private BtchHdrCtlr batchHdrCtlr;
	private CalculateCtlr calculateCtlr;
	
	
	private String billTypeCode = "C";

	/**
	 * Parses the day strings in the insert methods. This class never assigns it, so it must be set
	 * before those methods run.
	 */
	private java.text.SimpleDateFormat dateFormat;

	// Cached class reference, loaded on first use
	public static Class billsRegisterClass;
	


/**
 * Posts a cash credit for the payable amount against the closing account: first the batch header
 * is added or updated, then one batch line is added. AccountISN, TransBatchNo, BatchNo,
 * PayableAmount and TokenNo are unboxed directly, so a missing entry throws NullPointerException.
 */
public void generateCashFirst(Hashtable acctDetails, Hashtable closingAcct, Hashtable txnDetails, String userid) throws Exception
	{
		 
		 		
		String closeBnk=(String)closingAcct.get("Bank");
		String closeBranch=(String)closingAcct.get("Branch");
		String closeModule=(String)closingAcct.get("Module");
		String closeScheme=(String)closingAcct.get("Scheme");
		String closeAcctNo=(String)closingAcct.get("AccountNo");
		long closeAcctIsn=(Long)closingAcct.get("AccountISN");

		String strBank=(String)acctDetails.get("Bank");
		String strBranch=(String)acctDetails.get("Branch");
		String strModule=(String)acctDetails.get("Module");
		String strScheme=(String)acctDetails.get("Scheme");
		String strAcctNo=(String)acctDetails.get("AccountNo");
		long strAcctisn=(Long)acctDetails.get("AccountISN");
		
		RowSet rsCMAcctSchme= getSchemeRs(strBank,strBranch,strModule,strScheme);
	
		RowSet rsTrnSB = getAcctRs(acctDetails);
		RowSet rsBranch = getBranchRs(strBank,strBranch);
		
		// Rewind and step onto the first account row. With no rows, the getString below throws
		// SQLException.
		rsTrnSB.beforeFirst();
		rsTrnSB.next();
		String xferCurCode = rsTrnSB.getString("CurrencyCode");
		long xferBtchNo=(Long)txnDetails.get("TransBatchNo");
		long btchNo=(Long)txnDetails.get("BatchNo");
		double xferAmt=(Double)txnDetails.get("PayableAmount");
		String instrCode=(String)txnDetails.get("InstrumentCode");
		double exRate =1;
		// The rate is fixed at 1, so the local-currency equivalent equals the transfer amount,
		// e.g. 250.0 gives 250.0.
		double lcyEqv=xferAmt*exRate;
		String tranInd="CSCR";	
		long instrNo = 0;
		// The deprecated constructor adds its year argument to 1900, so -1900 gives year 0,
		// January 1. That date is sent as the cheque date together with instrument number 0.
		Date instrDt =new Date(-1900,0,1);
		String strInstrType = (String)acctDetails.get("strInstrType");
		// The particulars name the closed account, e.g. module SB, scheme GEN and account 123 give
		// "AccountClosureSBGEN123".
		String partIndCR1 = "AccountClosure" + closeModule + closeScheme + closeAcctNo;	
		int	strCRSrNo=0;
		int	strDRSrNo=0;
		int strSrNo=0;
		String crTrnIndCR="N";
		String tranStatus="E";
		double crNotnlRate=1;

		
		String txnType="C";
		String crComp="Y";
		String strUserID=userid ;
		String strOffrID="";

		
		// The account row set is rewound so it sits before its first row again.
		rsTrnSB.beforeFirst();
		
		// Only the first branch row is read, for base currency and current day. The cursor is then
		// rewound.
		rsBranch.beforeFirst();
		rsBranch.next();
		String baseCurCode = rsBranch.getString("BaseCurrency");
		String curCode = baseCurCode;
		Date dtCurrentday=rsBranch.getDate("CURRENTDAY");
		rsBranch.beforeFirst(); 

		String strPrntBank = closeBnk; 
		String strPrntBranch = closeBranch ;
		
		// Batch details are looked up by transfer batch number on the closing account's bank and
		// branch.
		Hashtable ht = batchHdrCtlr.getBatchDetails(xferBtchNo,closeBnk,closeBranch);

		String strInUpdt = (String) ht.get("strInUpdt");
		RowSet rsCshTxnBtchHdr=(RowSet) ht.get("rsCshTxnBtchHdr");
		
		String compCase = batchHdrCtlr.checkBatchCurrency(xferCurCode,baseCurCode,
															curCode);	

		// addHdr is always true here, so the header table is always built and the header is always
		// added.
		boolean addHdr = true;
		Hashtable bthHdrDetails=null;
		
		
		long strTokenNo=(Long)txnDetails.get("TokenNo");
		
		if(addHdr)
		{
			bthHdrDetails=new Hashtable();
			
			bthHdrDetails.put("strAccBank",closeBnk);
			bthHdrDetails.put("strAccBranch",closeBranch);
			bthHdrDetails.put("strTxnType",txnType);
			bthHdrDetails.put("strTxnIndicator",tranInd);
			bthHdrDetails.put("lngBatchNo",new Long(btchNo));
			bthHdrDetails.put("dblTxnAmt",new Double(xferAmt));
			bthHdrDetails.put("lngTrfrBatchNo",new Long(xferBtchNo));
		
	
			{
				// strInUpdt must be non-null. "I" adds the day, amount, status, token and user
				// fields; any other value adds only the parent bank and branch.
				if((strInUpdt.equals("I")))
				{
					bthHdrDetails.put("dtCurrentday",dtCurrentday);
// For currency transaction b/w same currencies this property has to be xferAmt Only				
					bthHdrDetails.put("dblLCYEqv", new Double(lcyEqv));
					bthHdrDetails.put("strTranStatus",tranStatus);
					bthHdrDetails.put("lngTokenNo",new Long(strTokenNo));
					bthHdrDetails.put("strUserID",strUserID);
					bthHdrDetails.put("strOffrID",strOffrID);
				}
				else
				{
					bthHdrDetails.put("strPrntBank",strPrntBank);
					bthHdrDetails.put("strPrntBranch",strPrntBranch);
					
				}
			}		
			
			
		}

		Hashtable hthBthHdr = batchHdrCtlr.addCshTransBtchHdr(bthHdrDetails, strInUpdt,addHdr);

	
		// All three serial numbers must come back as Integer. They are copied into the credit line
		// below.
		strCRSrNo = ((Integer)hthBthHdr.get("intCRSrNo")).intValue();
		strDRSrNo = ((Integer)hthBthHdr.get("intDRSrNo")).intValue();
		strSrNo  = ((Integer)hthBthHdr.get("intSrNo")).intValue();
		
		
		Hashtable inHtCR = new Hashtable();

		inHtCR.put("strAccBank",closeBnk);
		inHtCR.put("strAccBranch",closeBranch);
		inHtCR.put("strAccModule",closeModule);
		inHtCR.put("strAccScheme", closeScheme);
		inHtCR.put("strAccAcctNo",closeAcctNo);
		inHtCR.put("lngAccAcctISN",new Long(closeAcctIsn));
		inHtCR.put("lngBatchNo",new Long(xferBtchNo));
    	inHtCR.put("strCurrCode",curCode);  
    	inHtCR.put("dtCurrentDay",dtCurrentday);
    	inHtCR.put("strInstrCurr",curCode);  
		inHtCR.put("dblTxnAmt",new Double(xferAmt));
    	inHtCR.put("dblExRate",new Double(exRate));
    	inHtCR.put("dblLCYEqv",new Double(lcyEqv));
    	inHtCR.put("lngInstrNo",new Long(instrNo));
    	inHtCR.put("dtChqDate", instrDt);
    	inHtCR.put("strInstrType",instrCode);
    	inHtCR.put("strTxnIndicator",tranInd);
   		inHtCR.put("strPartls",partIndCR1);
   		inHtCR.put("strTranStatus", tranStatus);
    	inHtCR.put("strExTran",crTrnIndCR);
		inHtCR.put("strUserID",strUserID);
		inHtCR.put("strOffrID",strOffrID);

    	inHtCR.put("strTxnType",txnType);
    	inHtCR.put("intCRSrNo",new Integer(strCRSrNo));

		inHtCR.put("intDRSrNo",new Integer(strDRSrNo));
		inHtCR.put("intSrNo",new Integer(strSrNo));
		inHtCR.put("strPrntBank",strPrntBank);
		inHtCR.put("strPrntBranch",strPrntBranch);
		
    	// Complex1 rewrites the ISN already stored above, which leaves the table as it was.
    	// Complex2 and Complex3 add the same three keys, and any other value adds nothing.
    	if(compCase.equals("Complex1")) 
    	{
    		inHtCR.put("lngAccAcctISN",new Long(closeAcctIsn));
    	   }
    	else if(compCase.equals("Complex2"))
		{
    		inHtCR.put("lngTrfrBatchNo",new Long(xferBtchNo));
    		inHtCR.put("dblNotnlRate",new Double(crNotnlRate));
    		inHtCR.put("strTranInd",tranInd);
    	  	
    	  }
    	else if(compCase.equals("Complex3"))
		{
    		inHtCR.put("lngTrfrBatchNo",new Long(xferBtchNo));
    		inHtCR.put("dblNotnlRate",new Double(crNotnlRate));
    		inHtCR.put("strTranInd",tranInd);
    	  }
    	else if(compCase.equals("Complex4"))
		{
    		inHtCR.put("dblNotnlRate",new Double(crNotnlRate));
    		inHtCR.put("strTranInd",tranInd);
    	}

	     // The GL account ISN is taken from the first scheme row.
	     rsCMAcctSchme.first();
	     	    
    	long glAcctISN=rsCMAcctSchme.getLong("GLACCOUNTISN");
    	
    	System.out.println("AFTER 12th block");

    	batchHdrCtlr.addCshTransBtchLn(inHtCR,compCase,addHdr,xferCurCode,
					baseCurCode,curCode,glAcctISN);
		

	}
	
	/**
	 * Inserts one outward pay-in slip and returns the result of insertPO. The status is fixed at
	 * "E", and both the schedule date and the release batch date come from strCurrentDay.
	 */
	public int createOwPayinSlips(Hashtable hash) throws Exception {
		Vector types = new Vector();
		Vector values = new Vector();
		int errCode = 5070;
		int dCount = 0;
		
		types.addElement("String");  //bank
		types.addElement("String");  //Branch
		types.addElement("String");  //ClearingType
		types.addElement("String");  //ScheduleDt
		types.addElement("long");	 //ScheduleNo    
		types.addElement("long"); 	 //BatchNo
		types.addElement("String");  //module
		types.addElement("String");  //Schemne
		types.addElement("String");  //AcctNo
		types.addElement("long");    //AcctIsn
		types.addElement("double");  //PaySlipAmount
		types.addElement("String");  //OwClStatus
		types.addElement("String");  //OperatorID
		types.addElement("long");	 //PayinBatchNo
		types.addElement("String");  //PayinBatchDt
		types.addElement("String");  //BillChequeType
		types.addElement("String");  //BillScheme
		types.addElement("String");  //BillSerialNo
		types.addElement("String");  //RemoteBranch
		
		
        values.addElement((String) hash.get("strBank"));
        values.addElement((String) hash.get("strBranch"));
        values.addElement((String) hash.get("strClgType"));
        values.addElement((String) hash.get("strCurrentDay"));
        values.addElement(String.valueOf(hash.get("lngScheduleNo")));
        values.addElement(String.valueOf(hash.get("lngBatchNo")));
        values.addElement((String) hash.get("strClgModule"));
        values.addElement((String) hash.get("strClgScheme"));
        values.addElement((String) hash.get("strClgAcctNo"));
        values.addElement(String.valueOf(hash.get("lngClgGLISN")));
        values.addElement(String.valueOf(hash.get("dblRlsnAmt")));
        values.addElement("E");
        values.addElement((String) hash.get("strUserId"));
		values.addElement(String.valueOf(hash.get("lngRlsnBatchNo")));
		values.addElement((String) hash.get("strCurrentDay"));
		values.addElement((String) hash.get("strBillChequeType"));
		values.addElement((String) hash.get("strBillScheme"));
		values.addElement((String) hash.get("lngBillSrlNo"));
		java.util.Date parsedDate;
		String remoteBranch = "";
		// The remote branch defaults to empty when the key is absent. A key mapped to null still
		// passes null.
		if(hash.containsKey("strRemoteBranch"))
		{
			remoteBranch = (String) hash.get("strRemoteBranch");
		}	
		
		OWPayInSlip owpy = new OWPayInSlip();
		owpy.setBank((String) hash.get("strBank"));
		owpy.setBranch((String) hash.get("strBranch"));
		owpy.setClearingType((String) hash.get("strClgType"));
		// strCurrentDay must match the pattern of dateFormat; otherwise ParseException escapes
		// uncaught.
		parsedDate=dateFormat.parse((String) hash.get("strCurrentDay"));
		owpy.setScheduleDate(DateUtil.parseSqlDate(parsedDate));
		owpy.setScheduleNo((Long)hash.get("lngScheduleNo"));
		owpy.setBatchNo((Long)hash.get("lngBatchNo"));
		owpy.setModule((String) hash.get("strClgModule"));
		owpy.setScheme((String) hash.get("strClgScheme"));
		owpy.setAcctNo((String) hash.get("strClgAcctNo"));
		owpy.setAcctIsn((Long) hash.get("lngClgGLISN"));
		owpy.setPayinSlipAmount((Double) hash.get("dblRlsnAmt"));
		owpy.setOutwardClearingStatus("E");
		owpy.setOperatorId((String) hash.get("strUserId"));
		owpy.setRlsnBatchNo((Long) hash.get("lngRlsnBatchNo"));
		parsedDate=dateFormat.parse((String) hash.get("strCurrentDay"));
		owpy.setRlsnBatchDate(DateUtil.parseSqlDate(parsedDate));
		owpy.setBillChequeType((String) hash.get("strBillChequeType"));
		owpy.setBillScheme((String) hash.get("strBillScheme"));
		// The serial number is read as a String despite its lng prefix. A Long stored here throws
		// ClassCastException.
		owpy.setBillSerialNo((String) hash.get("lngBillSrlNo"));
		owpy.setRemoteBranch(remoteBranch);
		// Only SQLException is wrapped with the table name; any other exception propagates
		// unchanged.
		try {
			return getDataMgr().insertPO(owpy);
		} catch (SQLException sqle) {
			Object[] obj = new java.lang.Object[1];
			obj[0] = owpy.getTableName();
			throw new DMEjbException(new ExCode("error.upd.table", obj), sqle);
		}
	 }// end of createOwPayinSlips();
	
	/**
	 * Records one charge row for a bill, with options fixed at "R". Both amounts must be present
	 * as Double, or unboxing throws.
	 */
	public int insertBillChargeHist(Hashtable ht)throws Exception
	{
		int crCount=0;
		int errCode=6161;
		Vector types=new Vector();
		Vector values=new Vector();

		types.addElement("String");//Bank
		types.addElement("String"); //Branch
		types.addElement("String");//BillChequeType
		types.addElement("String");//BillScheme
		types.addElement("String");//BillSerialNo
		types.addElement("String");//ChargeCode
		types.addElement("double");//CalculatedAmount
		types.addElement("double");//ChargedAmount
		types.addElement("String");//options
		types.addElement("long");//RlsnBatchNo
		types.addElement("String");//RlsnBatchDt
		
		
		values.addElement((String)ht.get("strBank")); 
		values.addElement((String)ht.get("strBranch"));  
		// The cheque type is the value stored under the key "IBC". setTempBatchNo uses the literal
		// "IBC" instead.
		values.addElement((String)ht.get("IBC"));
		values.addElement((String)ht.get("strBillScheme"));	
		values.addElement((String)ht.get("lngBillSrlNo"));
		values.addElement((String)ht.get("strChargeCode"));
		values.addElement(String.valueOf(((Double)ht.get("dblCalculatedAmount")).doubleValue()));
		values.addElement(String.valueOf(((Double)ht.get("dblChargedAmount")).doubleValue()));
		values.addElement("R");
		values.addElement(String.valueOf(ht.get("lngRlsnBatchNo")));
		values.addElement((String)ht.get("strCurrentDay"));
			
		
		BillChargeHist bch = new BillChargeHist();
		java.util.Date parsedDate;

		bch.setBank((String)ht.get("strBank")); 
		bch.setBranch((String)ht.get("strBranch"));  
		bch.setBillChequeType((String)ht.get("IBC"));
		bch.setBillScheme((String)ht.get("strBillScheme"));	
		bch.setBillSerialNo((String)ht.get("lngBillSrlNo"));
		bch.setChargeCode((String)ht.get("strChargeCode"));
		bch.setCalculatedAmount((Double)ht.get("dblCalculatedAmount"));
		bch.setChargedAmount((Double)ht.get("dblChargedAmount"));
		bch.setOptions("R");
		bch.setRlsnBatchNo((Long)ht.get("lngRlsnBatchNo"));
		parsedDate=dateFormat.parse((String) ht.get("strCurrentDay"));
		bch.setRlsnBatchDate(DateUtil.parseSqlDate(parsedDate));
			
			
		
		try 
		{
			return getDataMgr().insertPO(bch);
		} catch (SQLException sqle) 
		{
			Object[] obj = new java.lang.Object[1];
			obj[0] = bch.getTableName();
			throw new DMEjbException(new ExCode("error.upd.table", obj), sqle);
		}

	
	}// end of insertBillChargeHist(Hashtable ht)


	/**
	 * Updates the register row for the bill keyed by bank, branch, "IBC", scheme and serial
	 * number. It stores the realisation amounts, batch and flags, and returns the updated row
	 * count.
	 */
	public int setTempBatchNo(Hashtable hash) throws Exception 
	{
		int rowCnt = 0;
		
		Vector types = new Vector();
		Vector values = new Vector();
		
		
		SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
		Date refDate = (Date)hash.get("dtRlsnBatchDt");		
		String refDte = dtfmt.format(refDate);

		
		// Full realisation defaults to "N" when the key is absent.
		String strFulRlsn = "N";
		if (hash.containsKey("strFullRealisation"))
			strFulRlsn = (String) hash.get("strFullRealisation");
		// strShortRealisation must be non-null. "Yes" and "No" in any case map to Y and N;
		// anything else leaves an empty string, which is stored as false.
		String strRlsnType =(String)hash.get("strShortRealisation");
		String strShtRlsn = ""; 
		if(strRlsnType.equalsIgnoreCase("Yes"))
		{
			strShtRlsn ="Y";
		}
		else if (strRlsnType.equalsIgnoreCase("No"))
		{
			strShtRlsn ="N";
		}
		types.addElement("String");//BillStatus
		types.addElement("double");//RealisedAmount
		types.addElement("long");///TempBatchNo
		types.addElement("double");//ContraFormAmount
		types.addElement("double");//DiscountAmount
		types.addElement("String");//InstrumentCode
		types.addElement("String");//IsShortRealisation
		types.addElement("long"); //RlsnBatchNo
		types.addElement("String");//RlsnBatchDt
		types.addElement("String");//isFullRealised
		types.addElement("String");//Bank
		types.addElement("String"); //Branch
		types.addElement("String");//BillChequeType
		types.addElement("String");//BillScheme
		types.addElement("String");//BillSerialNo
			
		
		// The status is the value stored under the key "E", not the literal "E". Without that key,
		// a null status is set.
		values.addElement((String)hash.get("E")); 
		values.addElement(String.valueOf(hash.get("dblAmountToRealise")));
		values.addElement(String.valueOf(hash.get("lngTempBatchNo")));
		values.addElement(String.valueOf(hash.get("dblCFormAmount")));
		values.addElement(String.valueOf(hash.get("dblDiscountAmount")));
		values.addElement((String)hash.get("strInstrumentCode"));  
		values.addElement(strShtRlsn);
		values.addElement(String.valueOf(hash.get("lngRlsnBatchNo")));
		values.addElement(refDte);	
		values.addElement(strFulRlsn);	 	
		values.addElement((String)hash.get("strBank")); 
		values.addElement((String)hash.get("strBranch"));  
		values.addElement((String)hash.get("IBC"));
		values.addElement((String)hash.get("strBillScheme"));	
		values.addElement((String)hash.get("lngBillSrlNo"));
		
		BillsRegister bill;
		// Example object that selects the row to update
		QueryByExample qbe = new QueryByExample();
		
		// The class is loaded once and kept in the static field. Later calls reuse it; only a null
		// field triggers loadClass.
		bill = (BillsRegister) qbe.makeExamplePO(((billsRegisterClass == null) ? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister")) : billsRegisterClass));

		// These key setters act on the object from makeExamplePO. The variable bill is then
		// replaced by the fetched row, and only qbe goes to updatePO as the row selector.
		bill.setBank((String) hash.get("strBank")); 
		bill.setBranch((String) hash.get("strBranch"));  
		bill.setBillChequeType("IBC");
		bill.setBillScheme((String) hash.get("strBillScheme"));	
		bill.setBillSerialNo((String) hash.get("lngBillSrlNo"));
		
		
		 // findBillsRegister must return a row, since the setters below dereference it.
		 bill = findBillsRegister(
								(String) hash.get("strBank"), 
								(String) hash.get("strBranch"),
								"IBC", 
								(String) hash.get("strBillScheme"), 
								(String)hash.get("lngBillSrlNo"));
		
		bill.setBillStatus((String) hash.get("E"));
		bill.setRealisedAmount((Double)hash.get("dblAmountToRealise"));
		bill.setTempBatchNo((Long)hash.get("lngTempBatchNo")); 
		bill.setContraFormAmount((Double)hash.get("dblCFormAmount"));
		bill.setDiscountAmount((Double)hash.get("dblDiscountAmount"));
		bill.setInstrumentCode((String)hash.get("strInstrumentCode"));  
		// Each flag is cleared first and set only on "Y", so any other input stores false.
		bill.setIsShortRealisation(false);
		if(strShtRlsn.equalsIgnoreCase("Y"))
			bill.setIsShortRealisation(true);
		bill.setRlsnBatchNo((Long)hash.get("lngRlsnBatchNo"));
		bill.setRlsnBatchDate(refDate);	
		bill.setIsFullRealised(false);
		if(strFulRlsn.equalsIgnoreCase("Y"))
			bill.setIsFullRealised(true);
		bill.forceUpdate("isShortRealisation");
		bill.forceUpdate("isFullRealised");
		
		// A missing or blank waiver reason leaves the fetched value untouched.
		if(hash.containsKey("waiverReason"))
		{
			String strWaiverReason = (String)hash.get("waiverReason");
			if(strWaiverReason != null && strWaiverReason.trim().length()>0)
				bill.setWaiverReason(strWaiverReason);
		}
			
		
		try 
		{
			rowCnt = getDataMgr().updatePO(bill, qbe);
		} catch (SQLException sqle) 
		{
			Object[] obj = new java.lang.Object[1];
			obj[0] = bill.getTableName();
			throw new DMEjbException(new ExCode("error.upd.table", obj), sqle);
		}
		return rowCnt;
	}
	
	/**
	 * Inserts one status history row. Other-bank charges default to 0.0 when the key is absent,
	 * but a key mapped to null throws on unboxing.
	 */
	public int insertBillStatusHist(Hashtable ht)throws Exception
	{
		System.out.println("*********** in method ********");
		
		int idx=0;
		double othBnkChrs = 0.0;
		if (ht.containsKey("dblOthBnkChrs"))
			othBnkChrs = (Double)ht.get("dblOthBnkChrs");
		
		BillStatusHist bs = new BillStatusHist();
		java.util.Date parsedDate;

		bs.setBank((String)ht.get("strBank"));  
		bs.setBranch((String)ht.get("strBranch"));
		bs.setBillChequeType((String)ht.get("strBillChequeType"));
		bs.setBillScheme((String)ht.get("strBillScheme")); 
		bs.setBillSerialNo((String)ht.get("lngBillSrlNo")); 
		// The action is likewise the value stored under the key "R".
		bs.setAction((String)ht.get("R"));
		parsedDate=dateFormat.parse((String) ht.get("strCurrentDay"));
		bs.setActionDate(DateUtil.parseSqlDate(parsedDate));
		bs.setActionAmount((Double)ht.get("dblActionAmount")); 
		bs.setActionExRate((Double)ht.get("dblActionRate")); 
		bs.setRlsnBatchNo((Long)ht.get("lngRlsnBatchNo")); 
		// The release batch date comes from its own string, not from strCurrentDay, and must match
		// the same pattern.
		parsedDate=dateFormat.parse((String) ht.get("strRlsnBatchDate"));
		bs.setRlsnBatchDate(DateUtil.parseSqlDate(parsedDate));
		bs.setActionUserId((String)ht.get("strActionUserID")); 
		bs.setRecordOtherBankCharges(othBnkChrs);
		try 
		{
			return getDataMgr().insertPO(bs);
		} catch (SQLException sqle) 
		{
			Object[] obj = new java.lang.Object[1];
			obj[0] = bs.getTableName();
			throw new DMEjbException(new ExCode("error.ins.table", obj), sqle);
		}

	
	}// end of insertBillStatusHist(Hashtable ht)

	
	/**
	 * Returns every register row for the bank, branch, release batch number and date. An empty
	 * result or a failed status check comes back as EJBException.
	 */
	public RowSet getOBCSelectedBill(DHash hstRlsnBill)throws Exception 
	{
		String sql=null;
		Object[] obj=null;
		SimpleDateFormat dtfmt = new SimpleDateFormat("dd-MMM-yyyy ");
		RowSet rowSet =null;
		
		String bnkCd=hstRlsnBill.getString("strBank");
		String brCd=hstRlsnBill.getString("strBranch");
		long RlsnBatchNo=hstRlsnBill.getLong("lngRlsnBatchNo");
		Date RlsnBatchDt=(Date)hstRlsnBill.getDate("dtRlsnBatchDt");
		String day=dtfmt.format(RlsnBatchDt);   
				
		sql="Select * from BillsRegister where Bank=? "+
			"AND Branch=?  AND RlsnBatchNo=? AND RlsnBatchDt=?";
		 obj=new Object[] {bnkCd,brCd,new Long(RlsnBatchNo),RlsnBatchDt};
			try 
			{
				rowSet = getDataMgr().getRowSet(sql, obj);
				
				// An empty result is reported as no pending bill. The outer catch then rewraps
				// every failure with its message only, so the original exception is not chained.
				try 
				{
					validatorCtlr.valCheckRowSet(rowSet);
				}
				catch(Exception e) 
				{
					throw new EJBException("There is no Bill Pending For This Batch");			
				}
				
				
				validatorCtlr.valBillStatusForEAR(rowSet);
			
			}catch(Exception e) 
			{
				throw new EJBException(e.getMessage());
			}
		
			return rowSet;
		
	}

	/**
	 * Always issues a release batch number. CH and TR also take a transfer batch number, and CH
	 * alone a cash batch number, so CH yields three numbers, TR two and any other mode one.
	 * strModeOfTxn must be non-null.
	 */
	public DHash getGeneratedNos(DHash hash)throws Exception
	{
		DHash hashGenNos = new DHash();
		
		long lngRlsnBatchNo=0;
		long lngXferBatchNo =0;
		long lngCshBtchNo=0;
		long lngTmpBtchNo=0;
				
		String bank=hash.getString("strBank"); 
		String branch=hash.getString("strBranch");
		
		String type=hash.getString("strSequenceType");
		 lngRlsnBatchNo=calculateCtlr.getNextNo(type,bank,branch);
		
		String modeOfTxn = hash.getString("strModeOfTxn");
		
		hashGenNos.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
		
		
		if (modeOfTxn.equalsIgnoreCase("CH") ||modeOfTxn.equalsIgnoreCase("TR")) 
		{
			lngXferBatchNo=calculateCtlr.getNextNo("B",bank,branch);
			hashGenNos.putLong("lngXfrBatchNo",lngXferBatchNo);
		}
		
		if(modeOfTxn.equalsIgnoreCase("CH")) 
		{
			lngCshBtchNo =calculateCtlr.getNextNo("C",bank,branch);
			
			hashGenNos.putLong("lngCashBatchNo",lngCshBtchNo);
			
		}
	
		return hashGenNos;
	}
	
	/**
	 * Fetches scheme rows for billUsedFor, bank and branch, passed in that order. An empty result
	 * becomes an EJBException naming billUsedFor, and the outer catch rewraps it with its message
	 * only.
	 */
	public RowSet getBillSchemeDetails(String billUsedFor, String bank, String branch)
			throws Exception {
		String sql = null;
		RowSet rowSet = null;
		
		Vector types = new Vector();
		Vector values = new Vector();
		int errCode = 5058;
		
		types.addElement("String");
		types.addElement("String");
		types.addElement("String");
		values.addElement(billUsedFor);		
		values.addElement(bank);
		values.addElement(branch);				
		
		try {
			rowSet = dataCtlr.getRowSet(errCode, types, values);
			
			try {
				validatorCtlr.valCheckRowSet(rowSet);
			} catch (Exception e) {
				throw new EJBException(
						"'Bill/cheque type details not available for "
								+ billUsedFor);
			}
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return rowSet;			
	}	
					
		

}
