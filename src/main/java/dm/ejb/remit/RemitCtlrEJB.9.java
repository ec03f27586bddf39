package dm.ejb.remit;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * Bean implementation class for Enterprise Bean: RemitCtlr
 */
public class  RemitCtlrEJB   implements javax.ejb.SessionBean { 

	private DataCtlr		dataCtlr;
	private CalculateCtlr	calculateCtlr;
	/**
	 * Must be set before addSubmitIPEntry or setSubmitIPEntry runs, since both format their dates
	 * through it.
	 */
	private SimpleDateFormat dateFormat;
	public static Class arrayListClass;
	
	/**
	 * Reads a positional list: each slot is cast to a fixed type, so a wrong type fails with
	 * ClassCastException and a list shorter than 35 entries fails on the highest index read.
	 * Returns the account serial number that was stored with the record.
	 */
	public String addSubmitIPEntry (ArrayList vArr) throws Exception
	{
		RowSet rsInstr 		= (RowSet) vArr.get(0);
		RowSet rsGenBankBr	= (RowSet) vArr.get(1);
		RowSet rsCurrency	= (RowSet) vArr.get(2);
		RowSet rsAcctMain	= (RowSet) vArr.get(3);
		String strAcctNo	= (String)vArr.get(4);
		String strInstrType	= (String)vArr.get(5);
		String strCustCode	= (String)vArr.get(6);
		String strCustOwnerCode	= (String)vArr.get(7);
		long lngInstrNo		= ((Long)vArr.get(8)).longValue();
		Date dtValueDate	= (Date)vArr.get(9);
		Date dtIssueDate	= (Date)vArr.get(9);
		Date dtSysDate	= (Date)vArr.get(10);
		Date dtDueDate	= (Date)vArr.get(11);
		String strInstrTypeCode		= (String)vArr.get(11);
		String strInstrBankCode		= (String)vArr.get(12);
		String strRemSrNo			= (String)vArr.get(13);
		String strCurrCode			= (String)vArr.get(14);
		String strTokenRef			= (String)vArr.get(15);
		double dblAmount			= ((Double)vArr.get(16)).doubleValue();
		double dblRate				= ((Double)vArr.get(19)).doubleValue();
		String strAcctModule		= (String)vArr.get(17);
		String strAcctScheme		= (String)vArr.get(18);
        String strAcctNo2			= (String)vArr.get(19);
		String strIPAcctModule		= (String)vArr.get(20);
		String strIPAcctScheme		= (String)vArr.get(21);
		long lngAcctISN				= ((Long)vArr.get(22)).longValue();
		String strIPModule			= (String)vArr.get(23);//IP Module
		String strIPScheme			= (String)vArr.get(24);//IP Scheme
		String strRNavs				= (String)vArr.get(25);
		String strRealise			= (String)vArr.get(26);
		String strAdviceIssued		= (String)vArr.get(27);
		String strRemarks			= (String)vArr.get(29);
		long lngBatchNo				= ((Long)vArr.get(30)).longValue();
		long lngNoOfVouchers		= ((Long)vArr.get(28)).longValue();
		String strOwnerCode			= (String)vArr.get(29);
		String strLoginId			= (String)vArr.get(30);
		long lngTokenNo				= ((Long)vArr.get(31)).longValue();
		String strChargesAcctNo		= (String)vArr.get(32);
		String strClearingType		= (String)vArr.get(33);
		String strReimbAcctNo		= (String)vArr.get(34);
		// A null date in any of these slots fails here, before anything is written.
		String strRCIssueDate		= dateFormat.format(dtIssueDate);
		String strSysDate = dateFormat.format(dtSysDate);
		String strValueDate		= dateFormat.format(dtValueDate);
		String strDueDate		= dateFormat.format(dtDueDate);
		// Rewinds so the loop sees every row whatever cursor position the caller left. With an
		// empty rowset, bank, branch and branch code stay empty strings and go to getLastSrNo as
		// such.
		rsInstr.beforeFirst();
		String strAcctBank = "";
		String strAcctBranch = "";
		String strAcctBranchCode = "";
		// the last row of the instrument rowset supplies the account bank and branch
		while(rsInstr.next()){
			strAcctBank = rsInstr.getString("Bank");
			strAcctBranch = rsInstr.getString("Branch");
			strAcctBranchCode = rsInstr.getString("BranchCode");
		}
		String strAcctSrNo = calculateCtlr.getLastSrNo(strAcctBank, strAcctBranch, strCustCode, strAcctNo, "");	
		// Local-currency equivalent, e.g. amount 1000.0 at rate 1.5 gives 1500.0, stored as the
		// text "1500.0".
		double dblLcyEqv			= dblAmount * dblRate;
		String strRecdSrNoFlag 		= "E";
		Vector vTableName 		= new Vector();
		Vector vParameterList 	= new Vector();

		
		//Transaction Info
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("long");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("long");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("long");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("double");
		vTableName.add("double");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("double");
		vTableName.add("String");
		vTableName.add("double");
		vTableName.add("String");
		vTableName.add("double");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("String");
		vTableName.add("long");
		vTableName.add("String");
		vTableName.add("String");
		//Forming Transaction Info
		vParameterList.add(strAcctBank);
		vParameterList.add(strAcctBranch);
		vParameterList.add(strCustCode);
		vParameterList.add(strCustOwnerCode);
		// Numeric values are passed as text even where the type entry says long or double.
		vParameterList.add(String.valueOf(lngInstrNo));
		vParameterList.add(strAcctSrNo);
		vParameterList.add(strRCIssueDate);
		vParameterList.add(strAcctBank);
		vParameterList.add(strAcctBranchCode);
		vParameterList.add(strAcctModule);
		vParameterList.add(strAcctScheme);
		vParameterList.add(strAcctNo2);
		vParameterList.add(strIPAcctModule);
		vParameterList.add(strIPAcctScheme);
		vParameterList.add(String.valueOf(lngAcctISN));
		vParameterList.add(strIPModule);
		vParameterList.add(strIPScheme);
		vParameterList.add(strRealise);
		vParameterList.add(strAdviceIssued);
		vParameterList.add(strRemarks);
		vParameterList.add(String.valueOf(lngBatchNo));
		vParameterList.add(strSysDate);
		vParameterList.add(strInstrTypeCode);
		vParameterList.add(String.valueOf(dblRate));
		vParameterList.add(String.valueOf(dblAmount));
		vParameterList.add(strValueDate);
		vParameterList.add(strInstrBankCode);
		vParameterList.add(strClearingType);
		vParameterList.add(String.valueOf(dblLcyEqv));
		vParameterList.add(strRemSrNo);
		vParameterList.add(strReimbAcctNo);
		vParameterList.add(strCurrCode);
		vParameterList.add(strTokenRef);
		vParameterList.add(strInstrType);
		vParameterList.add(strDueDate);
		vParameterList.add(String.valueOf(lngTokenNo));
		vParameterList.add(strLoginId);
		vParameterList.add(strRecdSrNoFlag);
		//Inserting Instrument Detail in Transaction Info
		if(dataCtlr.addNewRecord(2051,vTableName,vParameterList)==0){
			throw new EJBException("\n Record not Inserted\n");
		}	


		return strAcctSrNo;
	}

	/**
	 * Reads a positional list, posts according to the transaction mode in slot 30, and returns
	 * RegSrNo, taken from slot 8, together with the batch number that mode produced.
	 */
	public DHash setSubmitIPEntry (ArrayList vArr) throws Exception
	{
		
		// Dumps every slot to standard output on each call.
		for(int i=0; i<vArr.size(); i++)
		   System.out.println("i :"+i+" val :"+vArr.get(i));
		
		RowSet rsInstr 		= (RowSet) vArr.get(0);
		String strBank		= (String)vArr.get(1);
		String  strBranch	= (String)vArr.get(2);
		String strAccBankCode=(String)vArr.get(3);
		String strClrngType	= (String)vArr.get(4);
		String strInstrType	= (String)vArr.get(5);
		String strRegSerialNo	= (String)vArr.get(6);
		long lngInstrNo		= ((Long)vArr.get(7)).longValue();
		String strCustCode		=(String)vArr.get(8);
		Date curDay	= (Date)vArr.get(9);
		Date valueDate	= (Date)vArr.get(10);
		Date issueDate	= (Date)vArr.get(11);
		Date lngDueDate	= (Date)vArr.get(11);
		String	strCurrencyCode	= (String)vArr.get(13);
		String	strTokenRef		= (String)vArr.get(14);

		String strInstrBillBank= (String)vArr.get(15);
		String strInstrBillBranch= (String)vArr.get(16);
		String strInstrBillAccNo = (String)vArr.get(17);
		double dblAmount			= ((Double)vArr.get(18)).doubleValue();
		double dblRate				= ((Double)vArr.get(21)).doubleValue();
		String strAcctModule		= (String)vArr.get(22);
		String strAcctScheme		= (String)vArr.get(23);
		String strInstrModule=(String)vArr.get(24);
		String strInstrScheme=(String)vArr.get(25);

        String strRNavs	= (String)vArr.get(26);
		String strRealise			= (String)vArr.get(27);
		String strAdviceIssued		= (String)vArr.get(28);
		String strSct =(String)vArr.get(29);
		String strTrnscnMode =(String)vArr.get(30);
		String strOwnerModule =(String)vArr.get(31);
	    String strOwnerScheme = (String)vArr.get(32);
		String strOwnerAccNo =(String)vArr.get(33);
		long lngOwnerAccIsn	= ((Long)vArr.get(34)).longValue();
        String strClearingType = (String)vArr.get(35);
		long lngBatchNo	= ((Long)vArr.get(36)).longValue();
	    String strInstrBankCode	= (String)vArr.get(37);

		// Unlike slots 9 to 11, slots 38 and 40 are cast to String, not Date.
		String strValueDate	= (String)vArr.get(38);
		String strLoginId			= (String)vArr.get(39);
		String strDueDate = (String)vArr.get(40);
		long lngTokenNo	= ((Long)vArr.get(41)).longValue();	
		String strPOTRCurrCode  = (String)vArr.get(42);
		String strPOBillCurrCode	= (String)vArr.get(43);
		String strAcctBank = "";
        String strAcctBranch = "";
        String strAcctNo2 ="";

		String strTxnInd;
		long lngXfrBatchNo=0;
		String strNarration="By Inward Payment";
		Vector vTableName 		= new Vector();
		Vector vParameterList 	= new Vector();
		
		// the formatted dates are not used further
		dateFormat.format(valueDate);
		dateFormat.format(issueDate);
		dateFormat.format(curDay);
		dateFormat.format(lngDueDate);
		
		DHash hash=new DHash();
		
		// e.g. amount 200.0 at rate 3.0 gives 600.0.
		double lcyEqv = dblAmount * dblRate;		
		String strGLBank="";
		String strGLBranch="";
		String strGLModule="";
		String strGLScheme="";
		String strGLAcctNo="";
		long lngGLAcctIsn=0;
		// Only the first row is used. With an empty rowset, next returns false and the getString
		// calls below fail.
		rsInstr.beforeFirst();
		rsInstr.next();


		// A "PO" instrument posts to the instrument account columns. Otherwise a non-blank
		// clearing type from slot 4 selects the credit GL columns and a blank one the debit GL
		// columns. A null description or clearing type fails on trim.
		if(!rsInstr.getString("SHORTDESCRIPTION").trim().equalsIgnoreCase("PO")){

				if(!strClrngType.trim().equals("")){
					strGLBank					= rsInstr.getString("CRGLBANK");
					strGLBranch					= rsInstr.getString("CRGLBRANCH");				
					strGLModule					= rsInstr.getString("CRGLMODULE");
					strGLScheme					= rsInstr.getString("CRGLSCHEME");
					strGLAcctNo					= rsInstr.getString("CRGLACCOUNTNO");
					lngGLAcctIsn				= rsInstr.getLong("CREDITGLISN");
				}else{
					strGLBank					= rsInstr.getString("DRGLBANK");
					strGLBranch					= rsInstr.getString("DRGLBRANCH");				
					strGLModule					= rsInstr.getString("DRGLMODULE");
					strGLScheme					= rsInstr.getString("DRGLSCHEME");
					strGLAcctNo					= rsInstr.getString("DRGLACCOUNTNO");
					lngGLAcctIsn				= rsInstr.getLong("DEBITGL");
				}	
			}else{
					strGLBank					= rsInstr.getString("INSTRBANK");
					strGLBranch					= rsInstr.getString("INSTRBRANCH");				
					strGLModule					= rsInstr.getString("INSTRMODULE");
					strGLScheme					= rsInstr.getString("INSTRSCHEME");
					strGLAcctNo					= rsInstr.getString("INSTRACCOUNTNO");
					lngGLAcctIsn				= rsInstr.getLong("INSTRMNTGLISN");
			}

		
		// The mode match ignores case. A mode matching none of the three branches posts nothing
		// and returns batch number 0. A null mode fails here.
		if(strTrnscnMode.equalsIgnoreCase("Clearing") ){
			String strXferType="I";
			try{
			// Any failure from getNextNo is replaced by an EJBException with a fixed message, so
			// the original cause is not kept.
			lngXfrBatchNo=calculateCtlr.getNextNo(strXferType,strBank,strBranch);
			}catch(Exception e){ throw new EJBException("Record not found in RemSerialNoWise Table");}
			
			double dblInstrAmt=dblAmount;				
			hash.putString("strBank",strBank);
			hash.putString("strBranch",strBranch);
			hash.putString("strClearingType",strClearingType);
			hash.putLong("lngBatchNo",lngBatchNo);
			hash.putDate("dtBatchDate",curDay);
			hash.putLong("lngXfrBatchNo",lngXfrBatchNo);
			hash.putString("strGLModule",strGLModule);
			hash.putString("strGLScheme",strGLScheme);
			hash.putString("strGLAcctNo",strGLAcctNo);
			hash.putLong("lngGLAcctISN",lngGLAcctIsn);
			hash.putString("strInstrType",strInstrType);
			// Same key and value as above, so this put leaves the hash unchanged.
			hash.putString("strBank",strBank);
			hash.putString("strInstrBankCode",strInstrBankCode);
			hash.putLong("lngInstrNo",lngInstrNo);
			hash.putDate("dtDateOfIssue",valueDate);
			hash.putDouble("dblInstrAmt",dblInstrAmt);
			hash.putString("strLoginID",strLoginId);
			
			addInBtchDetail(hash);
			System.out.println("Record Insterted successfully");

		}else if(strTrnscnMode.equalsIgnoreCase("Transfer") ){
			
			// Transfer batches draw from sequence "B". The batch number is reset to 0 for the legs
			// posted below.
			lngXfrBatchNo=calculateCtlr.getNextNo("B",strBank,strBranch);
			
			lngBatchNo=0;

			// Debit leg against the GL account chosen above. The credit leg below goes to the
			// owner account from slots 31 to 34, and both legs share lngXfrBatchNo.
			strTxnInd="TRDR";
			// A fresh hash per leg, so no key from the clearing path or the other leg carries
			// over.
			hash=new DHash();
			hash.putString("Bank",strBank);
			hash.putString("Branch",strBranch);	
			hash.putLong("lngXfrBatchNo",lngXfrBatchNo);
			hash.putLong("lngBatchNo",lngBatchNo);
			hash.putString("strInstrType",strInstrType);
			hash.putDate("dtDateOfIssue",valueDate);
			hash.putLong("lngInstrNo",lngInstrNo);
			hash.putDate("dtCurrDay",curDay);
			hash.putString("strCurrCode",strCurrencyCode);
			hash.putDouble("dblAmount",dblAmount);
			hash.putDouble("dblRate",dblRate);
			hash.putDouble("dblLCYEqv",lcyEqv);

			hash.putString("strModule",strGLModule);
			hash.putString("strScheme",strGLScheme);
			hash.putString("strAcctNo",strGLAcctNo);
			hash.putLong("lngAcctISN",lngGLAcctIsn);
			hash.putString("strLoginID",strLoginId);
			hash.putLong("intTokenNo",lngTokenNo);
			
			// Transaction and account currencies come from slots 42 and 43 here, while the cash
			// path uses slot 13 for both.
			hash.putString("strTransCurrCode",strPOTRCurrCode);
			hash.putString("strAccCurrCode",strPOBillCurrCode);
			hash.putString("strTxnInd",strTxnInd);
			hash.putDouble("dblNotnlRate",dblRate);
		
			hash.putString("strTxnType","");
			hash.putBoolean("blnCashBatch",false);
		
			performTrfrBtchHdr(hash);

			strTxnInd="TRCR";
			hash=new DHash();
			hash.putString("Bank",strBank);
			hash.putString("Branch",strBranch);	
			hash.putLong("lngXfrBatchNo",lngXfrBatchNo);
			hash.putLong("lngBatchNo",lngBatchNo);
			hash.putString("strInstrType",strInstrType);
			hash.putDate("dtDateOfIssue",valueDate);
			hash.putLong("lngInstrNo",lngInstrNo);
			hash.putDate("dtCurrDay",curDay);
			hash.putString("strCurrCode",strCurrencyCode);
			hash.putDouble("dblAmount",dblAmount);
			hash.putDouble("dblRate",dblRate);
			hash.putDouble("dblLCYEqv",lcyEqv);
			hash.putString("strModule",strOwnerModule);
			hash.putString("strScheme",strOwnerScheme);
			hash.putString("strAcctNo",strOwnerAccNo);
			hash.putLong("lngAcctISN",lngOwnerAccIsn);
			hash.putString("strLoginID",strLoginId);
			hash.putLong("intTokenNo",lngTokenNo);
		

			hash.putString("strTransCurrCode",strPOTRCurrCode);
			hash.putString("strAccCurrCode",strPOBillCurrCode);
			hash.putString("strTxnInd",strTxnInd);
			hash.putDouble("dblNotnlRate",dblRate);
		
			hash.putString("strTxnType","");
			hash.putBoolean("blnCashBatch",false);
		
			performTrfrBtchHdr(hash);

		}else if(strTrnscnMode.equalsIgnoreCase("Cash") ){		
				strTxnInd="CSCR";
			String strPOCSTxnCode="To Inward Payment Cash";
			String strPOCSTxnType="R";
			// This reassignment replaces "CSCR", so only "CSDR" reaches the hash.
			strTxnInd="CSDR";


			String strCSSeqType="C";//Cash Batch
			boolean blnCashBatch=true;
			
			// Cash batches draw from sequence "C", separate from the "I" and "B" sequences of the
			// other modes.
			lngXfrBatchNo=calculateCtlr.getNextNo(strCSSeqType,strBank,strBranch);
	
			lngBatchNo=0;

			hash=new DHash();
			hash.putString("Bank",strBank);
			hash.putString("Branch",strBranch);	
			hash.putLong("lngXfrBatchNo",lngXfrBatchNo);
			hash.putLong("lngBatchNo",lngBatchNo);
			hash.putString("strInstrType",strInstrType);
			hash.putDate("dtDateOfIssue",valueDate);
			hash.putLong("lngInstrNo",lngInstrNo);
			hash.putDate("dtCurrDay",curDay);
			hash.putString("strCurrCode",strCurrencyCode);
			hash.putDouble("dblAmount",dblAmount);
			hash.putDouble("dblRate",dblRate);
			hash.putDouble("dblLCYEqv",lcyEqv);
			
			hash.putString("strModule",strGLModule);
			hash.putString("strScheme",strGLScheme);
			hash.putString("strAcctNo",strGLAcctNo);
			hash.putLong("lngAcctISN",lngGLAcctIsn);
			hash.putString("strLoginID",strLoginId);
			hash.putLong("intTokenNo",lngTokenNo);
			
			hash.putString("strTransCurrCode",strCurrencyCode);
			hash.putString("strAccCurrCode",strCurrencyCode);
			hash.putString("strTxnInd",strTxnInd);
			hash.putDouble("dblNotnlRate",dblRate);
		
			// Only the cash path sets a transaction type and marks the hash as a cash batch.
			hash.putString("strTxnType",strPOCSTxnType);
			hash.putBoolean("blnCashBatch",blnCashBatch);

			performTrfrBtchHdr(hash);
			
		}	

		// A new hash, not the posting hash, so the caller sees only these two keys.
		DHash hashMain=new DHash();
		
		hashMain.putString("RegSrNo",strCustCode);
		hashMain.putLong("BatchNo",lngXfrBatchNo);
		return hashMain;
	}
    



	/**
	 * Builds one batch detail record (id 2052) from the keys of value. Every key read here must be
	 * present except strInstrBankCode.
	 */
	public void addInBtchDetail  (DHash value) throws Exception
	{

		Vector vTableName 		= new Vector();
        Vector vParameterList 	= new Vector();
			vTableName.add("String");	
			vTableName.add("String");
			vTableName.add("String");	
			vTableName.add("long");
			vTableName.add("Date");
			vTableName.add("long");
			vTableName.add("String");
			vTableName.add("String");
			vTableName.add("String");
			vTableName.add("long");
			vTableName.add("String");
			vTableName.add("String");
			vTableName.add("long");
			vTableName.add("Date");
			vTableName.add("double");
			vTableName.add("String");
			vTableName.add("String");
			vTableName.add("String");

			vParameterList.add(value.getString("strBank"));	
			vParameterList.add(value.getString("strBranch"));
			vParameterList.add(value.getString("strClearingType"));	
			vParameterList.add(String.valueOf(value.getLong("lngBatchNo")));
			vParameterList.add(value.getDate("dtBatchDate"));
			vParameterList.add(String.valueOf(value.getLong("lngXfrBatchNo")));
			vParameterList.add(value.getString("strGLModule"));
			vParameterList.add(value.getString("strGLScheme"));
			vParameterList.add(value.getString("strGLAcctNo"));
			vParameterList.add(String.valueOf(value.getLong("lngGLAcctISN")));
			vParameterList.add(value.getString("strInstrType"));
			// Without an instrument bank code, the batch bank stands in for it.
			if(value.containsKey("strInstrBankCode")){
				vParameterList.add(value.getString("strInstrBankCode"));
			}else{
				vParameterList.add(value.getString("strBank"));
			}
			vParameterList.add(String.valueOf(value.getLong("lngInstrNo")));
			vParameterList.add(value.getDate("dtDateofIssue"));
			vParameterList.add(String.valueOf(value.getDouble("dblInstrAmt")));
			// Two fixed "Y" flags sit at these positions, on either side of the login id.
			vParameterList.add("Y");
			vParameterList.add(value.getString("strLoginID"));			
			vParameterList.add("Y");
    
			// A zero return means nothing was inserted and is raised as an EJBException.
			if (dataCtlr.addNewRecord(2052,vTableName, vParameterList) == 0)
			{
            throw new EJBException ("\n record not inserted\n");    
			}

    }	
	
	
		
	/**
    * Calls the method from DataCtlr
    */
	public void addVoucherDetail(DHash beanObj) throws Exception {

		Vector vTableName			= new Vector();
		Vector 	vParameterList		= new Vector();

		vTableName.removeAllElements();
		vParameterList.removeAllElements();
     
    	vTableName.add("String");
    	vTableName.add("String");
    	vTableName.add("String");
    	vTableName.add("String");
    	vTableName.add("String");
   		vTableName.add("long");
		vTableName.add("String");
		vTableName.add("long");
		// Record id passed to addNewRecord for the voucher detail.
		int i=2054;

		vParameterList.add(beanObj.getString("strGLBank"));	 
		vParameterList.add(beanObj.getString("strGLBranch"));
		vParameterList.add(beanObj.getString("strGLModule"));
		vParameterList.add(beanObj.getString("strGLScheme"));
		vParameterList.add(beanObj.getString("strGLAcctNo"));
	    // The ISN and batch number are sent as text although typed long.
	    vParameterList.add(String.valueOf(beanObj.getLong("lngGLAcctISN")));
		vParameterList.add(beanObj.getString("strRegSrNo"));
		vParameterList.add(String.valueOf(beanObj.getLong("lngXfrBatchNo")));

		if (dataCtlr.addNewRecord(i,vTableName, vParameterList) ==0) 
		{
				throw new EJBException("\nrecord not Inserted\n");		
		}
	
	}
}
