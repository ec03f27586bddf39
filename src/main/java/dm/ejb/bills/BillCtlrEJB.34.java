package dm.ejb.bills;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.RealisationBatch;
import dm.persist.bills.RealisationBatchHeader;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for bill and cheque realisation and other-bank-charge handling. It reads bills and
 * batches through fixed query ids and writes realisation headers, details, charge history and
 * bills-register updates.
 */
public class BillCtlrEJB implements SessionBean 
{
	
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private MainCtlr mainCtlr;
	private MainCtlrHome mainCtlrHome;
	private BtchHdrCtlr batchHdrCtlr;
	private CalculateCtlr calculateCtlr;
	private String clearingModeCode = "L";
	private String billTypeCode = "C";
	private SimpleDateFormat dateFormat;
	
	/**
	 * Credits the other bank charges to the instrument account by building contra entries in an
	 * existing batch. Both the transaction type and the particulars depend on strFlag.
	 */
	public void creditOtherBankChargeToInstrForOBCDisHonour(DHash hash) throws Exception {
		/*credit the other bank charges to the instrument account*/

		/*get the instrument data*/
		String strInstrScheme = hash.getString("strInstrScheme");
		String strInstrModule = hash.getString("strInstrModule");
		String strInstrAccountNo = hash.getString("strInstrAccountNo");
		long lngInstrAccountISN = hash.getLong("lngInstrAccountISN");
		
		/*get data for the contra entries*/
		String IndCr = "C";
		String TransStatus = "E";
		long lngBatchNo = hash.getLong("lngBatchNo");
		String strCurrencyCode = hash.getString("strCurrencyCode");
		double dblOtherBankChrgs = hash.getDouble("dblOtherBankChrgs");
		double dblExchangeRate = hash.getDouble("dblExchangeRate");
		double dblAmount = dblOtherBankChrgs * dblExchangeRate;

		String strBank = hash.getString("strBank");
		String strBranch = hash.getString("strBranch");
		String strInstCode = hash.getString("strInstCode");
		String strParticulars = "By OBC Other Bank Charges";
		String strExceptionalTxn = "N";
		String strUserId = hash.getString("strUserId");

		String strBillChequeType = hash.getString("strBillChequeType");
		String strBillScheme = hash.getString("strBillScheme");
        
		String strFlag = hash.getString("strFlag");
		String strTxnType = "";
		String strSeries = "";
		// The series defaults to an empty string when the key is absent.
		if(hash.containsKey("Series"))			
			strSeries = hash.getString("Series");
		/*for OBC the given particulars are appended*/
		if(strFlag.equals("OBC")) {
			strTxnType = "OBC";
			// For example, particulars "abc" give "By OBC Other Bank Charges(abc)".
			strParticulars = strParticulars+"("+hash.getString("particulars")+")";
		}
		/*for FOBC the txn type depends on bill or cheque*/
		else if(strFlag.equals("FOBC")) {
			// Only "B" (bill) gives FOBC. Every other value is treated as a cheque and gives FOCC.
			if((hash.getString("strBillCheque")).equals("B")) {
				strTxnType = "FOBC";
			}
			else {
				strTxnType = "FOCC";
			}
		}
			
		/*get the details of the batch and the serial numbers*/
		Date dtBatchDate = (Date) hash.getDate("dtBatchDate");
		// The credit, debit and total serial numbers come from the existing batch records. They
		// are read on each call, so the new entries continue numbering from the batch as it stands
		// now.
		DHash hMaxSrlNos = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);
		
		int intCreditSrlNos = hMaxSrlNos.getInt("CreditSrlNo");
		int intDebitSrlNos = hMaxSrlNos.getInt("DebitSrlNo");
		int intAllSrlNos = hMaxSrlNos.getInt("Count");
        
		ArrayList arrByRef = new ArrayList();
		DHash hParameters = new DHash();
		hParameters.putLong("BatchNo", lngBatchNo);
		hParameters.putInt("CrSr", intCreditSrlNos);
		hParameters.putInt("DrSr", intDebitSrlNos);
		hParameters.putDate("CurrentDay", dtBatchDate);
		// The entries are built as transfer credits to the instrument account, with status E and
		// marked as not exceptional.
		hParameters.putString("Ind", "TRCR");
		hParameters.putString("TxnType", strTxnType);
		hParameters.putString("Bank", strBank);
		hParameters.putString("Branch", strBranch);
		hParameters.putString("Module", strInstrModule);
		hParameters.putString("Scheme", strInstrScheme);
		hParameters.putString("Accno", strInstrAccountNo);
		hParameters.putLong("AccountISN", lngInstrAccountISN);
		hParameters.putString("BaseCurrency", strCurrencyCode);
		hParameters.putDouble("Amount", dblOtherBankChrgs);
		hParameters.putDouble("ExchRate", dblExchangeRate);
		hParameters.putString("InstrumentType", strInstCode);
		hParameters.putString("Particulars",strParticulars);
		hParameters.putString("TransStatus",TransStatus);
		hParameters.putString("ExceptionalTxn",strExceptionalTxn);
		hParameters.putString("UserId",strUserId);
		hParameters.putString("Series",strSeries);
		
		DHash InstValues = new DHash();
        InstValues.putString("InstrumentCurr", strCurrencyCode);
        // The contra-entry call receives its inputs by position: 0 the posting parameters, 1 the
        // instrument currency, 2 the credit indicator, 3 the total serial count boxed as an
        // Integer. Keep these indices as they are.
        arrByRef.add(0, hParameters);
        arrByRef.add(1, InstValues);
        arrByRef.add(2, IndCr);
		arrByRef.add(3, new Integer(intAllSrlNos));
		/*create the contra entries*/
		batchHdrCtlr.createContraEntriesCorD(arrByRef);
	}
	
	public long getBatchNoInfo(String strBank, String strBranch, String strBillChequeType) throws Exception {
		// The cheque/bill type is passed first as the number series, then bank and branch.
		return  calculateCtlr.getNextNo(strBillChequeType, strBank, strBranch);
	}
	
	/**
	 * Records one charge-history row with option "D" for the given bill, charge and realisation
	 * batch.
	 */
	public boolean createChargeHist(DHash Values) throws Exception {
		try {
			String strParentBank = Values.getString("strParentBank");
			String strParentBranch = Values.getString("strParentBranch");
			String strBillChequeType = Values.getString("strBillChequeType");
			String strBillScheme = Values.getString("strBillScheme");
			String strBillSrlNo = Values.getString("strBillSrlNo");
			String strChargeCode = Values.getString("strChargeCode");
			double dblCalculatedAmt = Values.getDouble("dblCalculatedAmt");
			double dblActAmount = Values.getDouble("dblActAmount");
			long lngBatchNo = Values.getLong("lngBatchNo");
			String strCurrentDay = Values.getString("strCurrentDay");
			String strBatchNumber = Long.toString(lngBatchNo);
			String strCalculatedamt = Double.toString(dblCalculatedAmt);
			String strChargedAmount = Double.toString(dblActAmount);
			BillChargeHist BillChargeHist = new BillChargeHist();
			BillChargeHist.setBank(strParentBank);
			BillChargeHist.setBranch(strParentBranch);
			BillChargeHist.setBillChequeType(strBillChequeType);
			BillChargeHist.setBillScheme(strBillScheme);
			BillChargeHist.setBillSerialNo(strBillSrlNo);
			BillChargeHist.setChargeCode(strChargeCode);			
			BillChargeHist.setOptions("D");
			BillChargeHist.setCalculatedAmount(dblCalculatedAmt);
			BillChargeHist.setChargedAmount(dblActAmount);
			// This method parses the day with the bean's dateFormat. The other inserts parse with
			// the explicit pattern "dd-MMM-yyyy", so callers must supply the format each method
			// expects.
			BillChargeHist.setRlsnBatchDate(DateUtil.parseSqlDate(dateFormat.parse(strCurrentDay)));	
			BillChargeHist.setRlsnBatchNo(lngBatchNo);
			try {
				getDataMgr().insertPO(BillChargeHist);
			}
			catch (SQLException e) {
				Object[] tableName = new Object[1];
				tableName[0] = BillChargeHist.getTableName();
				throw new DMEjbException(new ExCode("error.ins.table",tableName), e);
			}
			return true;
		}
		catch (Exception e) {
			// Any failure, including the DMEjbException that names the table, is replaced here by
			// a plain EJBException with a fixed message. The cause is not kept.
			throw new EJBException("Error in createChargeHist");
		}
	}

	/**
	 * Inserts the realisation batch header that groups the bills realised on the current day.
	 */
	public boolean addrlsnBatchhdr(DHash Values) throws Exception {
		try {
			String strBank = Values.getString("strBank");
			String strBranch = Values.getString("strBranch");
			String strBillChequeType = Values.getString("strBillChequeType");
			long lngBatchNo = Values.getLong("lngBatchNo");
			String strCurrentDay = Values.getString("strCurrentDay");
			double dblBillAmount = Values.getDouble("dblBillAmount");
			String strUserId = Values.getString("strUserId");
			String strBatchNumber = Long.toString(lngBatchNo);
			String strBillamount = Double.toString(dblBillAmount);
			Vector params = new Vector();
			Vector columns = new Vector();
			int queryId = 5020; 
            
			RealisationBatchHeader RealisationBatchHeader = new RealisationBatchHeader();
			RealisationBatchHeader.setBank(strBank);
			RealisationBatchHeader.setBranch(strBranch);
			RealisationBatchHeader.setRlsnBatchNo(lngBatchNo);
			RealisationBatchHeader.setRlsnBatchDate(DateUtil.parseSqlDate(strCurrentDay,"dd-MMM-yyyy"));
			RealisationBatchHeader.setBillChequeType(strBillChequeType);
			// A new header starts in status E with mode T, and transaction batch number 0 because
			// no transaction batch exists yet.
			RealisationBatchHeader.setModeOfTransaction("T");
			RealisationBatchHeader.setTotalRlsnAmount(dblBillAmount);
			RealisationBatchHeader.setTransactionBatchNo(0L);
			RealisationBatchHeader.setBatchStatus("E");
			RealisationBatchHeader.setUserId(strUserId);
			
			try {
				// A zero insert count is treated as failure. Both catch blocks report the same
				// fixed message without the cause.
				if(getDataMgr().insertPO(RealisationBatchHeader) == 0)
					throw new EJBException();
			}
			catch (Exception e) {
				throw new EJBException("Unable to Insert Record in Table ");
			}
		}
		catch (Exception e) {
			throw new EJBException("Unable to Insert Record in Table ");
		}
		return true;
	}	

	/**
	 * Inserts one bill's line into a realisation batch, tied to the customer account by its ISN.
	 */
	public boolean addrlsnBatchDet(DHash Values) throws Exception {
		String strBank = Values.getString("strBank");
		String strBranch = Values.getString("strBranch");
		String strBillChequeType = Values.getString("strBillChequeType");
		String strBillScheme = Values.getString("strBillScheme");
		String strBillSrlNo = Values.getString("strBillSrlNo");
		String strCustModule = Values.getString("strCustModule");
		String strCustScheme = Values.getString("strCustScheme");
		String strCustAcctNo = Values.getString("strCustAcctNo");
		long lngCustAcctISN = Values.getLong("lngCustAcctISN");
		double dblBillAmount = Values.getDouble("dblBillAmount");
		String strCurrentDay = Values.getString("strCurrentDay");
		String strCustAcctISN = Long.toString(lngCustAcctISN);
		String strBillamount = Double.toString(dblBillAmount);
		long lngBatchNo = Values.getLong("lngBatchNo");
		String strBatchNumber = Long.toString(lngBatchNo);
		Vector params = new Vector();
		Vector columns = new Vector();
		int queryId = 5021;
		
		RealisationBatch RealisationBatch = new RealisationBatch();
		RealisationBatch.setBank(strBank);
		RealisationBatch.setBranch(strBranch);
		RealisationBatch.setRlsnBatchNo(lngBatchNo);
		RealisationBatch.setRlsnBatchDate(DateUtil.parseSqlDate(strCurrentDay,"dd-MMM-yyyy"));
		RealisationBatch.setBillChequeType(strBillChequeType);
		RealisationBatch.setBillScheme(strBillScheme);
		RealisationBatch.setBillSerialNo(strBillSrlNo);
		RealisationBatch.setModule(strCustModule);
		RealisationBatch.setScheme(strCustScheme);
		RealisationBatch.setAcctNo(strCustAcctNo);
		RealisationBatch.setAcctIsn(lngCustAcctISN);			
		RealisationBatch.setRealisedAmount(dblBillAmount);			
		// Both exchange rates are fixed at 1.00 with the FC-rate flag "F". The realised amount is
		// stored as given, without conversion.
		RealisationBatch.setBaseCurrencyExRate(1.00);
		RealisationBatch.setAcctCurrencyExRate(1.00);
		RealisationBatch.setFcRateUsed("F");
		
		try {
			if(getDataMgr().insertPO(RealisationBatch) == 0)
				throw new EJBException();
		}
		catch (Exception e) {
			throw new EJBException("Unable to insert Record in the Table  "+e.getMessage());
		}
		return true;
	} 

	/**
	 * Marks an existing bills-register row with the new status, other bank charges, remarks and
	 * realisation batch details. It returns true only if the update matched a row.
	 */
	public boolean updateBillRegister(DHash Values) throws Exception {
		String strReason					= Values.getString("strReason");
		// The amount stored as other bank charges is read from the "dblOtherBankChrgs" key, even
		// though the local variable is named as a bill amount.
		double dblBillAmount				= Values.getDouble("dblOtherBankChrgs");
		String strCurrentDay				= Values.getString("strCurrentDay");
		String strUserId					= Values.getString("strUserId"); 
		long lngBatchNo						= Values.getLong("lngBatchNo");
		String strBank						= Values.getString("strBank");
		String strBranch					= Values.getString("strBranch");
		String strBillScheme				= Values.getString("strBillScheme");
		String strBillSrlNo					= Values.getString("strBillSrlNo");
		String strRemark					= Values.getString("strRemark");
		String strBillChequeType			= Values.getString("strBillChequeType");
		String strInstrumentCode			= Values.getString("strInstCode");
		String strRlsnAmount				= Double.toString(dblBillAmount);
		String strBatchNo					= Long.toString(lngBatchNo);
		String strStatus					= Values.getString("strStatus");
		Vector params						= new Vector();
		Vector columns						= new Vector();
		int queryId							= 5128;
		QueryByExample qbe	=  new QueryByExample();    		

		// BillsRegisterPO is the query-by-example criteria. Its five key fields are set below to
		// the same values used to look up BillsRegisterPO1, which carries the new values passed to
		// updatePO.
		BillsRegister BillsRegisterPO = (BillsRegister) qbe.makeExamplePO(BillsRegister.class);
		BillsRegister BillsRegisterPO1 = findBillsRegister(strBank, strBranch, strBillChequeType, strBillScheme, strBillSrlNo);

		BillsRegisterPO1.setBillStatus(strStatus);
		BillsRegisterPO1.setOtherBankCharges(dblBillAmount);
		BillsRegisterPO1.setRemarks(strRemark);
		// The realisation batch date and the realisation date are both set from the same
		// current-day string.
		BillsRegisterPO1.setRlsnBatchDate(DateUtil.parseSqlDate(strCurrentDay,"dd-MMM-yyyy"));
		BillsRegisterPO1.setRealiseReturnUserId(strUserId);	
		BillsRegisterPO1.setRlsnBatchNo(lngBatchNo);
		BillsRegisterPO1.setInstrumentCode(strInstrumentCode);
		BillsRegisterPO1.setRealisationDate(DateUtil.parseSqlDate(strCurrentDay,"dd-MMM-yyyy"));
		
		BillsRegisterPO.setBank(strBank);
		BillsRegisterPO.setBranch(strBranch);
		BillsRegisterPO.setBillChequeType(strBillChequeType);
		BillsRegisterPO.setBillScheme(strBillScheme);
		BillsRegisterPO.setBillSerialNo(strBillSrlNo);
		try {
			// A count of zero means no row matched the example. It is raised as an error like any
			// other failure, and the message gets the underlying exception text added.
			if(getDataMgr().updatePO(BillsRegisterPO1,qbe) == 0)
				throw new EJBException();
		}
		catch(Exception e) {
			throw new EJBException("No Record in the Table"+e.getMessage());
		}
		return true;
	}

	public RowSet getBatchNoInfo(DHash hMyDet) throws Exception {
		String strBank = hMyDet.getString("strBank");
		String strBranch = hMyDet.getString("strBranch");
		String strBillChequeType = hMyDet.getString("strBillChequeType");
		String strBatchStatus = hMyDet.getString("strBatchStatus");
		String strModeOfTxn = hMyDet.getString("strModeOfTxn");
		Vector params = new Vector();
		Vector columns = new Vector();
		int queryId = 5042;
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		columns.addElement(strBank);
		columns.addElement(strBranch);
		columns.addElement(strBillChequeType);
		columns.addElement(strBatchStatus);
		columns.addElement(strModeOfTxn);

		RowSet rsBatchInfo = null;
		try {
			rsBatchInfo = dataCtlr.getRowSet(queryId, params, columns);
			try {
				// The validator rejects the row set, and its error is reported as "No Record in
				// the Table".
				validatorCtlr.valCheckRowSet(rsBatchInfo);
			}
			catch (Exception e) {
				throw new EJBException("No Record in the Table");
			}
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	
		return rsBatchInfo;

	}

	/**
	 * Lists the bills in a realisation batch that are eligible for dishonour.
	 */
	public RowSet getOBCDisSelectedBill(DHash hMyDet) throws Exception{
		String strBank = hMyDet.getString("strBank");
		String strBranch = hMyDet.getString("strBranch");
		String strBillChequeType = hMyDet.getString("strBillChequeType");
		long lngRlsnBatchNo = hMyDet.getLong("lngRlsnBatchNo");
		String strRlsnBatchNo = Long.toString(lngRlsnBatchNo);
		Vector params = new Vector();
		Vector columns = new Vector();
		int queryId = 5009;
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("long");
		columns.addElement(strBank);
		columns.addElement(strBranch);
		columns.addElement(strBillChequeType);
		// The batch number is bound as a String, but its type tag is "long". Each entry in params
		// is the type of the value at the same index in columns, so the two vectors must stay
		// parallel and in query order.
		columns.addElement(strRlsnBatchNo);
		
		RowSet rsBatchInfo = null;
		try
		{
			// Only an "obcDis" value of Y, in any case, switches to query 10083 through mainCtlr
			// with seven bind values. A missing key or any other value keeps query 5009 with its
			// row and status checks.
			if(hMyDet.containsKey("obcDis") && hMyDet.getString("obcDis").equalsIgnoreCase("Y"))		
			{
				params=new Vector();
				columns=new Vector();
				queryId=10083;
				params.add("String");
				params.add("String");
				params.add("String");
				params.add("String");
				params.add("String");
				params.add("Date");
				params.addElement("long");

				columns.add(strBank);
				columns.add(strBranch);
				columns.add(strBillChequeType);
				columns.add(hMyDet.getString("strBillScheme"));
				columns.add("D");
				columns.add(DateUtil.parseSqlDate(hMyDet.getString("currDate"),"dd-MMM-yyyy"));
				columns.addElement(strRlsnBatchNo);
				try
				{
					rsBatchInfo = mainCtlr.getGenericRowSet(queryId, params, columns);
					// On the obcDis path the row set is not checked for rows. An empty result is
					// returned without error, and a non-empty one is moved back before the first
					// row so the caller's next() starts at row one.
					if(rsBatchInfo != null && rsBatchInfo.first())
						rsBatchInfo.beforeFirst();
				}
				catch (Exception e)
				{
					// This message is the same whether the query failed or the row set could not
					// be positioned.
					throw new EJBException(" There is no Bill Pending For This BatchNo ");
				}
			}
			else
			{
				rsBatchInfo = dataCtlr.getRowSet(queryId, params, columns);
				try {
					validatorCtlr.valCheckRowSet(rsBatchInfo);
				}
				catch (Exception e) {
					throw new EJBException(" There is no Bill Pending For This BatchNo ");
				}  

				try
				{	
					validatorCtlr.valBillStatusForD(rsBatchInfo);
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
		
		}
		catch (Exception e)
		{
			// Every failure in either branch ends here with the same message, so the specific
			// message rethrown from valBillStatusForD is replaced as well. The original exception
			// is not attached.
			throw new EJBException(" There is no Bill Pending For This BatchNo ");
		}		
	
		return rsBatchInfo;
	}

	public RowSet getBillChequeType(DHash hMyDet) throws Exception{
		String strBank = hMyDet.getString("strBank");
		String strBranch = hMyDet.getString("strBranch");
		String strBillChequeType = hMyDet.getString("strBillChequeType");
		Vector params = new Vector();
		Vector columns = new Vector();
		int queryId = 5010;
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		columns.addElement(strBank);
		columns.addElement(strBranch);
		columns.addElement(strBillChequeType);

		RowSet rsBatchInfo = null;
		try {
			rsBatchInfo = dataCtlr.getRowSet(queryId, params, columns);
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		try {
			validatorCtlr.valCheckRowSet(rsBatchInfo);
        }
		catch (Exception e) {
			// An empty result is reported as a missing record, separately from query failures
			// caught above.
			throw new EJBException("No Record in the Table");
		}  

		return rsBatchInfo;
	}	

	public RowSet getIBCSelectedBill(DHash hMyDet) throws Exception{
		String strBank = hMyDet.getString("strBank");
		String strBranch = hMyDet.getString("strBranch");
		String strBillChequeType = hMyDet.getString("strBillChequeType");
		String strImplemented = hMyDet.getString("strImplemented");
		String strBillMode = hMyDet.getString("strBillMode");
		Vector params = new Vector();
		Vector columns = new Vector();
		int queryId = 5011;
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		columns.addElement(strBank);
		columns.addElement(strBranch);
		columns.addElement(strBillChequeType);
		columns.addElement(strImplemented);
		columns.addElement(strBillMode);

		RowSet rsBatchInfo = null;
		try {
			rsBatchInfo = dataCtlr.getRowSet(queryId, params, columns);
		}
		catch (Exception e) {
			throw new EJBException("Record Not Found For Entered BillScheme");
		}
		try {
			validatorCtlr.valCheckRowSet(rsBatchInfo);
        }
		catch (Exception e) {
			// Query failures and empty results give the same message.
			throw new EJBException("Record Not Found For Entered BillScheme");		
		}  

 		return rsBatchInfo;
	}

	public RowSet getBillNos(DHash hMyDet) throws Exception{		 
		String strBank = hMyDet.getString("strBank");
		String strBranch = hMyDet.getString("strBranch");
		String strBillChequeType = hMyDet.getString("strBillChequeType");
		String strBillScheme = hMyDet.getString("strBillScheme");
		String strBillStatus = hMyDet.getString("strBillStatus");
		String strBillCheque = hMyDet.getString("strBillCheque");

		Vector params = new Vector();
		Vector columns = new Vector();
		int queryId = 5012;
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		columns.addElement(strBank);
		columns.addElement(strBranch);
		columns.addElement(strBillChequeType);
		columns.addElement(strBillScheme);
		columns.addElement(strBillStatus);
		columns.addElement(strBillCheque);

		RowSet rsBatchInfo = null;
		try {
			rsBatchInfo = dataCtlr.getRowSet(queryId, params, columns);
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		try {
			validatorCtlr.valCheckRowSet(rsBatchInfo);
        }
		catch (Exception e) {
			throw new EJBException("No Record in the Table");
		}  
		return rsBatchInfo;
	}
	
	public RowSet getBilldetails(DHash hMyDet) throws Exception{
		String strBank = hMyDet.getString("strBank");
		String strBranch = hMyDet.getString("strBranch");
		String strBillChequeType = hMyDet.getString("strBillChequeType");
		String strBillScheme = hMyDet.getString("strBillScheme");
		String strbillcheque = hMyDet.getString("strBillCheque");
		String strBillSrlNo = hMyDet.getString("strBillSrlNo");
		Vector params = new Vector();
		Vector columns = new Vector();
		int queryId = 5013;
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		columns.addElement(strBank);
		columns.addElement(strBranch);
		columns.addElement(strBillChequeType);
		columns.addElement(strBillScheme);
		columns.addElement(strbillcheque);
		columns.addElement(strBillSrlNo);

		RowSet rsBatchInfo = null;
		try {
			rsBatchInfo = dataCtlr.getRowSet(queryId, params, columns);					
			try {
				validatorCtlr.valCheckRowSet(rsBatchInfo);
			}
			catch (Exception e) {
				// An empty result and a query failure give the same message.
				throw new EJBException("There is no Authorised Entry For This SerialNo");
			}
		}
		catch (Exception e) {
			throw new EJBException("There is no Authorised Entry For This SerialNo");
		}
		try {
			// This runs outside the try blocks, so the status validator's own message reaches the
			// caller unchanged. The row-set checks above replace theirs with a fixed message.
			validatorCtlr.valBillStatusEA(rsBatchInfo);
		}
		catch(Exception e) {
			throw new EJBException(e.getMessage());
		}
        
		return rsBatchInfo;
	}



	public RowSet checkValidBill(String str, DHash Valies) throws Exception{
		RowSet rsget = null;
		try {
			rsget=getBillregisterDet(Valies);
			try {
				// valStatus is called with the extra true argument here, but not in getBillFOBC.
				validatorCtlr.valStatus(rsget ,true);
			}
			catch(Exception e) {
				throw new EJBException("No Record in the Table");
			}
		}
		catch(Exception e) {
			throw new EJBException(e.getMessage());
		}
		return rsget;	
	}

	public RowSet getBillFOBC(DHash Values) throws Exception{
		RowSet rsget = null;
		try {
			rsget = getBillregisterDet(Values);							
			try {
				validatorCtlr.valStatus(rsget);
			}
			catch(Exception e) {
				throw new EJBException("No Record in the Table");
			}
		}
		catch(Exception e) {
			throw new EJBException(e.getMessage());
		}		
		return rsget;


	}

	public RowSet getChequeFOCC(DHash Values) throws Exception {
		RowSet rsget = null;
		try {
			rsget = getBillRegisterDeFOCC(Values);							
			try {
				validatorCtlr.valStatus(rsget);
			}
			catch(Exception e) {
				// The validator's exception passes unchanged to the outer catch, which wraps its
				// message in an EJBException.
				throw e;
			}
		}
		catch(Exception e) {
			throw new EJBException(e.getMessage());
		}		
			return rsget;

	}

	public RowSet getBillRegisterDeFOCC(DHash Values) throws Exception{
		String strBank										= Values.getString("strBank");
		String strBranch									= Values.getString("strBranch");
		String strBillCheque								= Values.getString("strBillCheque");
		long lngRlsnBatchNo									= Values.getLong("lngRlsnBatchNo");
		// The current date is read as a Date from the key "strCurrentDate" and bound as text
		// formatted with dateFormat.
		Date currentDate									= (Date)Values.getDate("strCurrentDate");
		String strCurrentDate								= dateFormat.format(currentDate);
		String strBaseCurrency 								= Values.getString("strBaseCurrency");
		String strBillChequeType							= Values.getString("strBillChequeType");

		String strBatchNo									= Long.toString(lngRlsnBatchNo); 
	
		Vector params = new Vector();
		Vector columns = new Vector();
		int queryId = 6032;
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		params.addElement("long");
		params.addElement("String");
		params.addElement("String");
		params.addElement("String");
		columns.addElement(strBank);
		columns.addElement(strBranch);
		columns.addElement(strBillChequeType);
		columns.addElement(strBatchNo);
		columns.addElement(strCurrentDate);
		columns.addElement(strBaseCurrency);
		columns.addElement(strBillCheque);
		
		RowSet rsget = null;
		try {
			rsget = dataCtlr.getRowSet(queryId, params, columns);
			try {
				validatorCtlr.valCheckRowSet(rsget);
			}
			catch(Exception e) {
				throw new EJBException(" There is no Cheque Pending For This Batch");
			}
		}
		catch(Exception e) {
			throw new EJBException(e.getMessage());
		}
		return rsget;

	}		

	
	public boolean ValidBillAmt(DHash Values) throws Exception
	{
		double dblFcRealizedAmt	= Values.getDouble("dblChqRealAmt");
		double DFcAmtTorealize	= Values.getDouble("dblAmtToReal");
		// Equal amounts pass and only a larger realised amount is rejected. For example, 100.00
		// against 100.00 passes, and 100.01 against 100.00 throws.
		if(dblFcRealizedAmt > DFcAmtTorealize)
			throw new EJBException(" Bill Realisation amount cannot be greater then Amount to realise");
		
		return true;
	}

	public RowSet checkValidBill(DHash Values) throws Exception
	{
		RowSet rsget = null;
		try{
			rsget = getBillsNotBaseCurrency(Values);
			try{
				validatorCtlr.valStatus(rsget ,true);
			}
			catch(Exception e){
				throw e;
			}
		}
		catch(Exception e){
			// Failures are rethrown as a plain Exception carrying only the message, unlike the
			// EJBException used by the other lookups.
			throw new Exception(e.getMessage());
		}
		return rsget;	
	}
    

}
