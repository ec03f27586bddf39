package dm.ejb.trans;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class ChequeBookCtlrEJB implements SessionBean  {

	public final String issuedStatus="I";
	public final String MODE_ENTRY="E";
	public final String STATUS_AUTHORISED="A";
	private final String  TYPE_TRANSFER="T";
	
	
	
	 private DataCtlrHome dataCtlrHome; 
	 private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr ;
	private CalculateCtlr calculateCtlr ;
	private BtchHdrCtlr btchHdrCtlr;
	private MainCtlr mainCtlr;
	
	
		
	/**
	 * This method creates a transaction for revoking stop payment
	 * @param arlData
	 * @exception Exception
	 */
	
	public long rvkStopPaymentTxn (ArrayList arlData)
	throws  Exception
	{
	/**
		Values in arlData	[0] = Hashtable htStrPrimaryRvk
							[1] = Hashtable htStrRvk
							[2] = Hashtable htStrRvk1
							[3] = String strRevokeCode
							[4] = String strRevokeRemarks
							[5] = String strUserID

		Values in htStrRvk1		"Charges"            = Double
								"dblExchangeRt"      = Double
								"strExceptionalTxn"  = String
								"strExceptionCode"   = String
	*/										
		long lngNextTransNo = 0L;
		try 
		{
			System.out.println("inside rvkStopPayment >>> " +arlData );
			
			// retreiving the values
			Hashtable  htStrPrimaryRvk = (Hashtable)arlData.get(0);
			Hashtable  htStrRvk = (Hashtable)arlData.get(1);
			Hashtable  htStrRvk1 = (Hashtable)arlData.get(2);
			String              strRevokeCode = (String)arlData.get(3);
			String 				strRevokeRemarks = (String)arlData.get(4);
			String              strUserID = (String)arlData.get(5);
			String strStatus = null;
		
			int 				intStRVK = 0;
			boolean             bln1 = false;		
	
			String strBank = (String)htStrRvk.get("Bank");
			String strBranch = (String)htStrRvk.get("Branch");
			java.sql.Date currentDate = (java.sql.Date)htStrRvk.get("CurrDate");
			String strModule = (String)htStrRvk.get("Module");
			String strScheme = (String) htStrRvk.get("Scheme");
			String strAcctNo = (String) htStrRvk.get("AcctNo");
			long lngAcctISN = ((Long) htStrRvk.get("AcctISN")).longValue();			
			String strBaseCurrency = (String) htStrRvk.get("AcctCurrencyCd");
			
			// Charges and dblExchangeRt must be present; a missing value fails the unboxing and
			// ends in an EJBException.
			double dblCharges1 = ((Double) htStrRvk1.get("Charges")).doubleValue();
			double dblExcRate = ((Double) htStrRvk1.get("dblExchangeRt")).doubleValue();
			String exceptionalTxn =  (String) htStrRvk1.get("strExceptionalTxn");
			String exceptionCode = (String) htStrRvk1.get("strExceptionCode");
			
			// Charges are posted only when positive; otherwise no batch number is drawn and 0 is
			// returned, while the revoke steps below still run.
			if(dblCharges1 > 0)
			{
				System.out.println("val of before getNextNo");
				
				lngNextTransNo = calculateCtlr.getNextNo("B",strBank,strBranch);
				
				System.out.println("lngNextTransNo >>>>>>>>> "  +lngNextTransNo);
				System.out.println("lngNextTransNo >>>>>>>>> after adding cond. " + lngNextTransNo);
				// The batch number is stored in htStrRvk, which is later passed to
				// addChqStpRvkHdr.
				htStrRvk.put("lngNextTransNo", new Long(lngNextTransNo));
				
				DHash dhValues = new DHash();
				dhValues.putString("strBank",strBank);
				dhValues.putString("strBranch",strBranch);
				dhValues.putString("strModule",strModule);
				dhValues.putString("strScheme",strScheme);
				dhValues.putString("strAccountNo",strAcctNo);
				dhValues.putLong("lngAccountISN",lngAcctISN);
				dhValues.putString("strBaseCurrency",strBaseCurrency);
				dhValues.putDouble("dblAmount",dblCharges1);
				dhValues.putString("strUserId",strUserID);
				dhValues.putLong("lngBatchNo",lngNextTransNo);
				dhValues.putDate("dtCurrentDate",currentDate);
				dhValues.putDouble("dblExchangeRate",dblExcRate);
				dhValues.putString("strTransStatus","E");
				dhValues.putString("strExceptionCode",exceptionCode);
				dhValues.putString("strExceptionalTxn",exceptionalTxn);
				dhValues.putString("strEntryType","D");
				dhValues.putString("strTxnType","");
				dhValues.putString("strParticulars","To Revoke Stop Payment Charges");
				dhValues.putString("strInd","TRDR");
				
				System.out.println("The dhValues for createtransaction >>>>>> "+dhValues);
				
			    DHash dhrecordCount= new DHash();
				try
				{
					dhrecordCount= btchHdrCtlr.getRecordCount(strBank,strBranch,lngNextTransNo,currentDate);	
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				int intCreditSr = dhrecordCount.getInt("CreditSrlNo");
				int intDebitSr = dhrecordCount.getInt("DebitSrlNo");
				int intCount = dhrecordCount.getInt("Count");
			
				dhValues.putInt("intCreditSr",intCreditSr );
				dhValues.putInt("intDebitSr",intDebitSr );
				dhValues.putInt("intCount",intCount );
				
				
				createTransactionCDNew(dhValues);
				// Only the debit leg carries the caller's exception data; the credit leg is always
				// posted as non-exceptional.
				dhValues.putString("strExceptionCode","");
				dhValues.putString("strExceptionalTxn","N");
				
				
				DHash dhrecordCount1 = new DHash();
				try
				{
					dhrecordCount1 = btchHdrCtlr.getRecordCount(strBank,strBranch,lngNextTransNo,currentDate);	
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				// Count is read again after the debit so the credit leg carries the updated count,
				// while the serial numbers from the first read are reused.
				intCount = dhrecordCount1.getInt("Count");
					
			    String strGLModule = (String) htStrRvk.get("strGLModule");
			    String strGLScheme = (String) htStrRvk.get("strGLScheme");
			    String strGLAcctNo = (String) htStrRvk.get("strGLAcctNo");
			    long lngGLAcctISN = ((Long) htStrRvk.get("lngGLAcctISN")).longValue(); 
			    
			    System.out.println("strGLModule >>> "+strGLModule + "strGLScheme >>> "+ strGLScheme + 
			    				   "strGLAcctNo >>> "+  strGLAcctNo +  "lngGLAcctISN >>> "+lngGLAcctISN );
			    
				dhValues.putInt("intCount",intCount);
				dhValues.putInt("intCreditSr",intCreditSr );
				// The credit leg reuses the debit's batch number, amount and date but points at
				// the GL account held in htStrRvk.
				dhValues.putString("strModule",strGLModule);
				dhValues.putString("strScheme",strGLScheme);
				dhValues.putString("strAccountNo",strGLAcctNo);
				dhValues.putLong("lngAccountISN",lngGLAcctISN);
				dhValues.putString("strEntryType","C");
				dhValues.putString("strParticulars","By Revoke Stop Payment Charges");
				dhValues.putString("strInd","TRCR");
							
				System.out.println("+++++++++++++++ Before call to createTransactionCDNew for credit++++++++"+dhValues);
			
			    createTransactionCDNew(dhValues);
			}//if condition
			
			//call to set revoke...
			intStRVK = setRevoke(htStrPrimaryRvk);
			System.out.println("inside rvkStopPayment intStRVK>>> "  +intStRVK);
				
			bln1 = addChqStpRvkHdr(htStrRvk,htStrRvk1,strRevokeCode,strRevokeRemarks,strUserID);
			System.out.println("inside rvkStopPayment bln1>>> "  +bln1);

			return lngNextTransNo;
		}
		catch(Exception e)
		{
			// Every failure, including checked ones, is rethrown as an EJBException that keeps
			// only the message.
			throw (new EJBException(e.getMessage()));
		}
	} // end rvkStopPaymentTxn   
	
		
	/**
	 * This method creates a transaction for surrendering cheque
	 * @param arlData
	 * @exception Exception
	 */
	
	public long surrenderChqTxn (ArrayList arlData)
	throws  Exception
	{
		long lngNextTransNo = 0L;
		String strNarration = "";
		try
		{
			System.out.println("inside surrenderChq >>> " +arlData );
		
			// retreiving the values
			DHash dataHash = (DHash)arlData.get(0);
			DHash htStrRvk1 = (DHash)arlData.get(1);
			String strUserId = (String)arlData.get(2);
			String strStatus = null;
			boolean blnInsert;
			long lngAccISN = (Long)arlData.get(3);
			long lngStartChqNo = (Long)arlData.get(4);
			long lngEndChqNo = (Long)arlData.get(5);
			String strRefNo = (String)arlData.get(6);
			
			System.out.println("------------------Account ISN "+lngAccISN);
			System.out.println("------------------Start Cheque No "+lngStartChqNo);
			System.out.println("------------------End Cheque No "+lngEndChqNo);
			
			
			String strBank = dataHash.getString("strBank");
			String strBranch = dataHash.getString("strBranch");
			java.sql.Date currentDate = (java.sql.Date)dataHash.getDate("CurrDate");
			String strModule = dataHash.getString("strModule");
			String strScheme = dataHash.getString("strScheme");
			String strAcctNo = dataHash.getString("strAccountNo");			
			String strBaseCurrency = dataHash.getString("AcctCurrencyCd");			
			double dblCharges1 = dataHash.getDouble("dblCharges");
			double dblExcRate =  htStrRvk1.getDouble("dblExchangeRt");
			String exceptionalTxn =  (String) htStrRvk1.get("strExceptionalTxn");
			String exceptionCode = (String) htStrRvk1.get("strExceptionCode");
			String strInstrumentCd = dataHash.getString("strInstrumentCode");
			
			System.out.println("val of before getNextNo");
			
			// post the charge transactions only when the instrument charge amount is greater than 0
			if (dblCharges1 > 0) {
			    lngNextTransNo = calculateCtlr.getNextNo("B",strBank,strBranch);
			        
				System.out.println("lngNextTransNo >>>>>>>>> "  +lngNextTransNo);
			        
				// The batch number is stored in dataHash, which is later passed to
				// insertSurrenderRec.
				dataHash.put("lngNextTransNo", new Long(lngNextTransNo));
			        
				DHash dhValues = new DHash();
				dhValues.putString("strBank",strBank);
				dhValues.putString("strBranch",strBranch);
				dhValues.putString("strModule",strModule);
				dhValues.putString("strScheme",strScheme);
				dhValues.putString("strAccountNo",strAcctNo);
				dhValues.putLong("lngAccountISN",lngAccISN);
				dhValues.putString("strBaseCurrency",strBaseCurrency);
					
			    dhValues.putDouble("dblAmount",dblCharges1);
			    dhValues.putString("strUserId",strUserId);
			    dhValues.putLong("lngBatchNo",lngNextTransNo);
			    dhValues.putDate("dtCurrentDate",currentDate);
			    dhValues.putDouble("dblExchangeRate",dblExcRate);
			    dhValues.putString("strTransStatus","E");
			    dhValues.putString("strExceptionCode",exceptionCode);
			    dhValues.putString("strExceptionalTxn",exceptionalTxn);
			    dhValues.putString("strEntryType","D");
			    dhValues.putString("strTxnType","");
			    dhValues.putString("strParticulars","To Surrender Charges");
			    dhValues.putString("strInd","TRDR");
			
			    System.out.println("The dhValues for createtransaction >>>>>> "+dhValues);
			    
			    DHash dhrecordCount= new DHash();
				try
				{
					dhrecordCount= btchHdrCtlr.getRecordCount(strBank,strBranch,lngNextTransNo,currentDate);	
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				int intCreditSr = dhrecordCount.getInt("CreditSrlNo");
				int intDebitSr = dhrecordCount.getInt("DebitSrlNo");
				int intCount = dhrecordCount.getInt("Count");
			
				dhValues.putInt("intCreditSr",intCreditSr );
				dhValues.putInt("intDebitSr",intDebitSr );
				dhValues.putInt("intCount",intCount );
				
			    
			    createTransactionCDNew(dhValues);
			    
			    // Same as the revoke flow: the exception data applies to the debit only, and the
			    // credit uses the refreshed count with the original serial numbers.
			    dhValues.putString("strExceptionCode","");
				dhValues.putString("strExceptionalTxn","N");
				
				DHash dhrecordCount1 = new DHash();
				try
				{
					dhrecordCount1 = btchHdrCtlr.getRecordCount(strBank,strBranch,lngNextTransNo,currentDate);	
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
				// Count is re-read after the debit so the credit leg sees the record just added.
				intCount = dhrecordCount1.getInt("Count");
				
				
			    String strGLModule = (String) dataHash.getString("strGLModule");
			    String strGLScheme = (String) dataHash.getString("strGLScheme");
			    String strGLAcctNo = (String) dataHash.getString("strGLAcctNo");
			    long lngGLAcctISN = (dataHash.getLong("lngGLAcctISN"));
			    
			    System.out.println("strGLModule >>> "+strGLModule + "strGLScheme >>> "+ strGLScheme + 
			    				   "strGLAcctNo >>> "+  strGLAcctNo +  "lngGLAcctISN >>> "+lngGLAcctISN );
			    
				dhValues.putInt("intCount",intCount);
				dhValues.putInt("intCreditSr",intCreditSr );
				dhValues.putString("strModule",strGLModule);
				dhValues.putString("strScheme",strGLScheme);
				dhValues.putString("strAccountNo",strGLAcctNo);
				dhValues.putLong("lngAccountISN",lngGLAcctISN);
				dhValues.putString("strEntryType","C");
				dhValues.putString("strParticulars","By Surrender Charges");
				dhValues.putString("strInd","TRCR");
							
				System.out.println("+++++++++++++++ Before call to createTransactionCDNew for credit++++++++"+dhValues);
			
			    createTransactionCDNew(dhValues);
			
			    
			}//end if condition
			// The surrender record, the leaf status update and the book count run whether or not
			// charges were posted.
			blnInsert = insertSurrenderRec(dataHash,htStrRvk1,strUserId);
			System.out.println("inside surrenderChq blnInsert>>> "  +blnInsert);

			// change the status of the surrendered leaves
			updateChqLeafSurrender(lngAccISN,lngStartChqNo,lngEndChqNo,"U",strRefNo);
			
			int intInsNo = 0;
			Vector vecColDType   = null;
			vecColDType   					= new Vector();
			Vector vecColumnValues 			= new Vector();
			vecColumnValues.add(strRefNo);
			// The instrument code must be numeric here; otherwise the parse fails and the whole
			// surrender ends in an EJBException. Query 9872 below passes the same code as a
			// String.
			vecColumnValues.add(new Long(strInstrumentCd));
			vecColumnValues.add(new Long(lngStartChqNo));
			vecColumnValues.add(new Long(lngEndChqNo));
			vecColDType.add("String");
			vecColDType.add("long");
			vecColDType.add("long");
			vecColDType.add("long");
						
			RowSet rs = mainCtlr.getGenericRowSet(9871,vecColDType,vecColumnValues);
			long lngSeriesMin = 0L,lngSeriesMax = 0L;
			// If no series row is found, both bounds stay 0 and are still passed to query 9872.
			if(rs.next())
			{
				lngSeriesMin = rs.getLong("STARTNO");
				lngSeriesMax = rs.getLong("ENDNO");
			}
			
			vecColDType.clear();
			vecColumnValues.clear();
			boolean flag = true;
			RowSet rs2 = null;
			vecColumnValues.add(strRefNo);
			vecColumnValues.add(new Long(lngAccISN));
			vecColumnValues.add(strInstrumentCd);
			vecColumnValues.add("I");
			vecColumnValues.add(new Long(lngStartChqNo));
			vecColumnValues.add(new Long(lngEndChqNo));
			vecColumnValues.add(new Long(lngSeriesMin));
			vecColumnValues.add(new Long(lngSeriesMax));
			vecColDType.add("String");
			vecColDType.add("long");
			vecColDType.add("String");
			vecColDType.add("String");
			vecColDType.add("long");
			vecColDType.add("long");
			vecColDType.add("long");
			vecColDType.add("long");
					
			try{							
				rs2 = mainCtlr.getGenericRowSet(9872,vecColDType,vecColumnValues);
			} catch(Exception e) {
				flag = false;
			}
							
			// The series counts as exhausted only when query 9872 runs and returns no row; a
			// failed query or any matching row keeps the cheque book count unchanged.
			if(rs2 != null && rs2.first()) 
			{
				flag = false;
			}
			else
			{
				vecColDType.clear();
				vecColumnValues.clear();
				flag = true;
			}		
					
			// no issued leaves left in the series: reduce the number of issued cheque books
			if(flag) 
			{
				Vector vecColDType2   = null;
				vecColDType2   				 	= new Vector();
				Vector vecColumnValues2 		= new Vector();
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				
				vecColumnValues2.add(strBank);
				vecColumnValues2.add(strBranch);
				vecColumnValues2.add(strModule);
				vecColumnValues2.add(strScheme);
				vecColumnValues2.add(strAcctNo);
				
				RowSet rs1 = mainCtlr.getGenericRowSet(9460,vecColDType2,vecColumnValues2);
				rs1.next();
				System.out.println("----Total Issued Cheque Bookes --" + rs1.getInt("NOOFCHEQUEBOOKS"));
				
				vecColumnValues2.clear();
				vecColDType2.clear();
				vecColDType2.add("int");
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				vecColDType2.add("String");
				// One book is taken off the issued count. For example, 3 issued books become 2. No
				// lower bound is applied here.
				vecColumnValues2.add(new Integer(rs1.getInt("NOOFCHEQUEBOOKS")-1));
				vecColumnValues2.add(strBank);
				vecColumnValues2.add(strBranch);
				vecColumnValues2.add(strModule);
				vecColumnValues2.add(strScheme);
				vecColumnValues2.add(strAcctNo);
				
				mainCtlr.addUpdateDeleteBalance(9759,vecColDType2,vecColumnValues2);
				rs1=null;
				vecColDType2=null;
				vecColumnValues2=null;		
			}			
					
			return lngNextTransNo;
		}
		catch(Exception e)
		{
			throw (new EJBException(e.getMessage()));
		}
	}	// surrenderChqTxn 
	
	/**
	 * Throws if the account holds the code registered for the given lookup identifier; otherwise
	 * it returns normally.
	 */
	public void chkIlliterate(DHash dhAccount,String lookupIdentifier)throws Exception
{
	String strBnk = dhAccount.getString("Bank");
	String strBr = dhAccount.getString("Branch");
	String strMod = dhAccount.getString("Module");
	String strSch = dhAccount.getString("Scheme");
	String strAcc = dhAccount.getString("AcctNo");
	long lngAccISN = dhAccount.getLong("AcctISN");
	// A null identifier fails here. Matching uses the upper-cased value.
	lookupIdentifier = lookupIdentifier.toUpperCase();

	Vector  vecDType=null;
	Vector  vecVal=null;
	RowSet rs=null;

	vecDType= new Vector();
	vecDType.addElement("String");
	vecDType.addElement("String");


	vecVal= new Vector();
	vecVal.addElement(strBnk);
	vecVal.addElement(lookupIdentifier);
	

	// Query 334 maps the bank and identifier to a MainCode/SubCode pair; no row means the
	// identifier is not set up, which is reported as such.
	rs=dataCtlr.getRowSet(334,vecDType,vecVal);
	try{
		validatorCtlr.valCheckRowSet(rs);
	}
	catch(Exception eIn){
		throw new EJBException("ILLITERATE Lookupidentifier Not Available");
	}

	rs.first();

	String strMainCode = rs.getString("MainCode");
	String strSubCode = rs.getString("SubCode");

	vecDType  = new Vector();
	vecDType.addElement("String");
	vecDType.addElement("String");
	vecDType.addElement("String");

	vecVal = new Vector();
	vecVal.addElement(String.valueOf(lngAccISN));
	vecVal.addElement(strMainCode);
	vecVal.addElement(strSubCode);

	// Any row for this account with that code pair blocks cheque book issue.
	RowSet rs1=dataCtlr.getRowSet(354,vecDType,vecVal);

	if (rs1.next())
		throw new EJBException("Cheque Book Issue is not allowed to Illiterate Account Holders");
}	
	
	/**
	 * Returns authorised entries (status A) for the account; an empty result is an error, not an
	 * empty RowSet. The long account ISN is passed as text with a "long" type tag.
	 */
	public RowSet getAuthoriseInventory(String strBank,String strBranch,String strModule,String strScheme, long strAcctISN) throws Exception
{
	String strStatus = STATUS_AUTHORISED;

	Vector vecdtype = new Vector();
	Vector  vecValue = new Vector();
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("long");
	  
	vecValue.addElement(strBank);
	vecValue.addElement(strBranch);
	vecValue.addElement(strModule);
	vecValue.addElement(strScheme);
	vecValue.addElement(strStatus);
	vecValue.addElement(String.valueOf(strAcctISN));
	
	System.out.println("vecValue-------"+vecValue);	
	System.out.println("vecdtype-------"+vecdtype);	
	
	

	RowSet rs = dataCtlr.getRowSet(355,vecdtype,vecValue);	
	try{
		validatorCtlr.valCheckRowSet(rs);

	}
	catch(Exception eIn){
		
		throw new EJBException("No Authorised Cheques Available.");
	}

	return rs;
}


	/**
	 * A missing series is only logged: the RowSet is returned even when the check fails, so
	 * callers must handle it being empty.
	 */
	public RowSet getSeries(String strBank,String strBranch,String strModule,String strScheme, String strAcctNo) throws Exception
{

	Vector vecdtype = new Vector();
	Vector  vecValue = new Vector();
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	  
	vecValue.addElement(strBank);
	vecValue.addElement(strBranch);
	vecValue.addElement(strModule);
	vecValue.addElement(strScheme);
	vecValue.addElement(strAcctNo);

	RowSet rs = dataCtlr.getRowSet(9243,vecdtype,vecValue);	
	try{
		validatorCtlr.valCheckRowSet(rs);

	}
	catch(Exception eIn){
		System.out.println("No Series Found For Entered Account.");
	}

	return rs;
}
	/**
	 * Returns the rows for the cheque number within the referenced series, after checking that
	 * each one is issued and authorised. An empty result is an error.
	 */
	public RowSet validateSeries(String strBank,String strBranch,long strAcctISN,String strRefNo,long lngChequeNo) throws Exception
{

	Vector vecdtype = new Vector();
	Vector  vecValue = new Vector();
	vecdtype.addElement("String");
	vecdtype.addElement("String");
	vecdtype.addElement("long");
	vecdtype.addElement("String");
	vecdtype.addElement("long");
	  
	vecValue.addElement(strBank);
	vecValue.addElement(strBranch);
	vecValue.addElement(String.valueOf(strAcctISN));
	vecValue.addElement(strRefNo);
	vecValue.addElement(String.valueOf(lngChequeNo));

	RowSet rs = dataCtlr.getRowSet(9244,vecdtype,vecValue);	
	try{
		validatorCtlr.valCheckRowSet(rs);	
	}
	catch(Exception eIn){
		throw new EJBException("No Series Found For Entered Account.");
	}
	

	long strCheque = 0;
	// Rewinds so the loop sees every row, whatever position the check left the cursor in.
	rs.beforeFirst();
	// Every returned row must be in status I (case ignored) and carry a non-blank OFFICERID; the
	// first row that fails stops the whole call.
	while(rs.next())
	{
		strCheque = rs.getLong("ChequeNo");
		String strStatus = rs.getString("ChequeStatus");
		if(!strStatus.equalsIgnoreCase(issuedStatus))
		{
			throw new EJBException("Status of the entered cheque no "+strCheque+" is other than 'issued', Please enter correct cheque number");
		}
		else if(rs.getString("OFFICERID") == null || rs.getString("OFFICERID").trim().equals(""))
		{
			throw new EJBException("Entered Cheque no "+strCheque+" is Pending for Authorisation");
		}
	}

	return rs;
}

	/**
	 * This method will check balance details for minimum balance in the account
	 * @param String,String,String,String,String
	 * @exception Exception
	 */
public boolean chkBalDetails(String strBank,String strBr,String strMod,String strSch,String strAcc)
							 throws Exception
	{
	boolean blnFreezeReturn=false;
	
	// A new DataCtlr is created for each call rather than using the dataCtlr field.
	DataCtlr queryCtlr = dataCtlrHome.create();
	String strQuery = "select a.scheme,a.accountno from accountmaster a, schemedefinitions s " +
                    "where s.bank=a.bank  and s.branch=a.branch and s.module=a.module and s.scheme=a.scheme "+
                    "and (a.localledgerbalance is null or a.lklavailbal is null "+
                    "or a.localledgerbalance < s.minbalwithchqbk "+
                    "or a.lklavailbal < s.minbalwithchqbk) " +
                    "and a.bank='"+escapeSqlLiteral(strBank)+"' and a.branch='"+escapeSqlLiteral(strBr)+"' and a.module='"+escapeSqlLiteral(strMod)+"' " +
                    "and a.scheme='"+escapeSqlLiteral(strSch)+"' and a.accountno='"+escapeSqlLiteral(strAcc)+"'";
    
    
	int intCount=0;
	try {
		
		RowSet rs = (RowSet) queryCtlr.getRowSet(strQuery);
		// Moving to the last row makes getRow() the row count; it is 0 when the query matched
		// nothing, leaving the result false.
		rs.last();
		// Only the assignment is conditional: the freeze check below always runs, whether or not
		// an account row fell under the minimum balance with cheque book.
		if ( rs.getRow() > 0 )
			blnFreezeReturn = true;
			
					
			DHash dhashPks = new DHash();
			dhashPks.putString("strBank",strBank);
			dhashPks.putString("strBranch",strBr);
			dhashPks.putString("strModule",strMod);
			dhashPks.putString("strScheme",strSch);
			dhashPks.putString("strAccountNo" ,strAcc);

			// an account frozen for debits may not get a cheque book
			RowSet rs1 = this.getAcctRs(dhashPks);
			String strFlag1= "";
			rs1.beforeFirst();
			while(rs1.next () ) {
				strFlag1 = (String) rs1.getString("FREEZECODE");
				if (strFlag1.equalsIgnoreCase("D"))
					throw new DMEjbException(new ExCode("acct.freeze.for.dr"));					 
			}
	}	catch (Exception e) {
		throw new DMEjbException(new ExCode("acct.freeze.for.dr"));							
	}
        return blnFreezeReturn;
	}

	/**
	 * Doubles single quotes so a value can be placed inside a quoted SQL literal.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * This is the dataMgr factory method.This creates the DataMgr bean and returns it.
	 * @return IDataMgr
	 */
	private IDataMgr getDataMgr() {
		try {
			EJBHomeCache ejbHomeCache = (EJBHomeCache) new EJBHomeCache();
			IDataMgrHome iDataMgrHome = (IDataMgrHome) ejbHomeCache.getHome
				(
					"dm.bean.common.IDataMgrHome",
					"IDataMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME
				);
			IDataMgr iDataMgr = iDataMgrHome.create();
			return iDataMgr;
		} 
		catch (RemoteException localEx) {
			throw new DMEjbException(new ExCode("remote.call.failed"), localEx);
		} 
		catch (CreateException localEx) {
			throw new DMEjbException(new ExCode("no.data.ctrl"), localEx);
		}
	}


}
