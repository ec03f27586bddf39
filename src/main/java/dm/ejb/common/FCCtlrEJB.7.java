/*
 * Computes an ECGC premium for PC accounts and posts it to a batch as accounting entries. The
 * fetch methods share one pattern: they build parallel type and value vectors for a numbered
 * query, run it through dataCtlr.getRowSet, and check the result with
 * validatorCtlr.valCheckRowSet. getProducts and getProductsInDetails take the account rows from
 * getLastApplData and run query 276 once per account to get each account's product amount for the
 * period. generateTrans then walks the product row set twice: createTransNew posts a credit/debit
 * pair per row, then debitPCAcc posts one debit per row. Before each post,
 * batchHdrCtlr.getRecordCount supplies serial numbers, and the request's "alstProducts" list must
 * line up with the row order.
 */
package dm.ejb.common;

import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class FCCtlrEJB implements SessionBean {
	/**
	 * Runs a numbered query, binding the value vector by position against the type vector, and
	 * returns the result as a RowSet; every fetch in this bean goes through it.
	 */
	private DataCtlr dataCtlr ;

	/**
	 * valCheckRowSet throws when a row set is not acceptable; each caller catches that and
	 * replaces it with its own message.
	 */
	private ValidatorCtlr validatorCtlr ;

	/**
	 * Supplies the current credit serial, debit serial and record count for a bank, branch, batch
	 * and date, and receives the finished entry lists to post.
	 */
	private BtchHdrCtlr batchHdrCtlr;
	private String typeCode = "L";

	
	/**
	 * Takes ten positional parameters: bank, branch, scheme and module twice, then bank and branch
	 * a third time. The two vectors are read by position, so any change must be made to both at
	 * the same index.
	 */
	public RowSet getPCAccounts(String strBank, String strBranch, String strScheme, String strModule ) throws Exception {

		RowSet rsltPCDetlsForFC = null;
		int iQueryId = 8021;
		
		Vector vParTyp = new Vector();
		Vector vParVal = new Vector();
		
		vParTyp.addElement("String");//strBank
		vParTyp.addElement("String");//strBranch
		vParTyp.addElement("String");//strScheme
		vParTyp.addElement("String");//strModule
		vParTyp.addElement("String");//strBank
		vParTyp.addElement("String");//strBranch
		vParTyp.addElement("String");//strScheme
		vParTyp.addElement("String");//strModule
		vParTyp.addElement("String");//strBank
		vParTyp.addElement("String");//strBranch

		vParVal.addElement(strBank);
		vParVal.addElement(strBranch);
		vParVal.addElement(strScheme);
		vParVal.addElement(strModule);
		vParVal.addElement(strBank);
		vParVal.addElement(strBranch);
		vParVal.addElement(strScheme);		
		vParVal.addElement(strModule);
		vParVal.addElement(strBank);
		vParVal.addElement(strBranch);
			
		// A single catch covers both a query failure and a validation rejection, so either one
		// reaches the caller as the same fixed message and the original cause is lost.
		try {
			rsltPCDetlsForFC = dataCtlr.getRowSet(iQueryId, vParTyp, vParVal);
			validatorCtlr.valCheckRowSet(rsltPCDetlsForFC);
		} catch (Exception ve) {		
			throw new  Exception("No Valid PC Record to Calculate ECGC Premium. Please check if PC is default.");
		}
		return rsltPCDetlsForFC;
	}



	/**
	 * Reads bank, branch, scheme, module and the account range from the request and returns the
	 * matching account rows.
	 */
	public RowSet SelectedAcDetls(DHash dhRequestMessageContents ) throws Exception {

		RowSet rsltSelectedAcDetls = null;
					
		try{
			String strBank = dhRequestMessageContents.getString("strBank");
			
			String strBranch = dhRequestMessageContents.getString("strBranch");
			
			String strScheme = dhRequestMessageContents.getString("strScheme");
			String strModule = dhRequestMessageContents.getString("strModule");
			String strAcToNo = dhRequestMessageContents.getString("strAccountTo");
			String strAcFromNo = dhRequestMessageContents.getString("strAccountFrom");
			
			int iQueryId = 272;
			Vector vParTyp = new Vector();
			Vector vParVal = new Vector();
			
			vParTyp.addElement("String");//strBank
			vParTyp.addElement("String");//strBranch
			// Here module comes before scheme and the "to" account before the "from" account,
			// unlike getPCAccounts; the value vector below follows the same order.
			vParTyp.addElement("String");//strModule
			vParTyp.addElement("String");//strScheme
			vParTyp.addElement("String");//strAcToNo
			vParTyp.addElement("String");//strAcFromNo
			
			vParVal.addElement(strBank);
			vParVal.addElement(strBranch);
			vParVal.addElement(strModule);
			vParVal.addElement(strScheme);
			vParVal.addElement(strAcToNo);
			vParVal.addElement(strAcFromNo);
			
			try {
				rsltSelectedAcDetls = dataCtlr.getRowSet(iQueryId, vParTyp, vParVal);
			}
			catch(Exception g)
			{
			    throw new EJBException(g.getMessage());
			}
			try {
				validatorCtlr.valCheckRowSet(rsltSelectedAcDetls);
			} catch (Exception ve) {		
				throw new  EJBException("No Such Accounts Exist. Please select valid Account Nos");
			}

	   } catch (Exception e){
		 throw new EJBException(e.getMessage());
	   }

	   return rsltSelectedAcDetls;
	   

	}
	

	/**
	 * Returns the account rows for a bank, branch, module and scheme under the fixed product code.
	 * getProducts reads "accountisn" from these rows, and getProductsInDetails also reads
	 * "AccountNo" and "NameShort", so the row set must expose those columns.
	 */
	public RowSet getLastApplData(DHash dhRequestMessageContents ) throws Exception {

		int iQueryId = 273;		
			
		RowSet rsltGetLastAppData = null;
		try {
			String strBank = dhRequestMessageContents.getString("strBank");
			String strBranch = dhRequestMessageContents.getString("strBranch");
			String strScheme = dhRequestMessageContents.getString("strScheme");
			String strModule = dhRequestMessageContents.getString("strModule");
			// The same constant is bound in getProducts and getProductsInDetails, so all three
			// queries look at the same product.
			String strFCProdCode = "020";
			
			Vector vParTyp = new Vector();
			Vector vParVal = new Vector();
			
			vParTyp.addElement("String");
			vParTyp.addElement("String");
			vParTyp.addElement("String");
			vParTyp.addElement("String");
			vParTyp.addElement("String");
			
			vParVal.addElement(strBank);
			vParVal.addElement(strBranch);
			vParVal.addElement(strModule);
			vParVal.addElement(strScheme);
			vParVal.addElement(strFCProdCode);
			
			rsltGetLastAppData = dataCtlr.getRowSet(iQueryId, vParTyp, vParVal);
		
			try {
				validatorCtlr.valCheckRowSet(rsltGetLastAppData);
			} catch (Exception ve) {		
				throw new EJBException("No SchemeProductLink record founf for given Account");
			}	

		} catch (Exception e) {	
			throw new EJBException(e.getMessage());
		}

		return rsltGetLastAppData;

	}

	
	// Sums the product amounts of all given accounts between the last application date and the current date
	public double getProducts(DHash dhRequestMessageContents, RowSet rsltGetLastAppData ) throws Exception {
		double dblTotalProd = 0;
		try
		{
			// Both dates are sent as text in dd-MMM-yyyy form under the type "date". A
			// SimpleDateFormat built from a pattern alone takes its month abbreviations from the
			// default locale.
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			long lAccountIsn;
					
			String strBank = dhRequestMessageContents.getString("strBank");
			String strBranch = dhRequestMessageContents.getString("strBranch");
			dhRequestMessageContents.getString("strScheme");
			dhRequestMessageContents.getString("strModule");
			String strFCProdCode = "020";
			
			// The casts require java.sql.Date values under these keys. Any other type throws
			// ClassCastException, which the outer catch turns into an EJBException.
			Date dtCurrentDate = (Date)dhRequestMessageContents.get("dtCurrentDate");
			Date dtLastApplData = (Date)dhRequestMessageContents.get("dtLstApplDate");
			
			String strCurrentDate = sdf.format(dtCurrentDate);
			String strLastApplData = sdf.format(dtLastApplData);
			

			
		int iQueryId = 276;
		
		Vector vParTyp = new Vector();
		Vector vParVal = new Vector();
		
		// The type vector is built once. The value vector is cleared and refilled for each
		// account, so both always hold six entries in the same order.
		vParTyp.addElement("String");
		vParTyp.addElement("String");
		vParTyp.addElement("date");
		vParTyp.addElement("date");
		vParTyp.addElement("long");
		vParTyp.addElement("String");
		
		// Iteration starts from wherever the cursor currently stands, so a row set that has
		// already been read to the end yields no rows and the method returns 0.
		while(rsltGetLastAppData.next())
		{
			lAccountIsn = rsltGetLastAppData.getLong("accountisn");
			
			vParVal.removeAllElements();
			vParVal.addElement(strBank);
			vParVal.addElement(strBranch);
			vParVal.addElement(strLastApplData);
			vParVal.addElement(strCurrentDate);
			// The ISN is added as its decimal string even though its declared type is "long".
			vParVal.addElement(String.valueOf(lAccountIsn));
			vParVal.addElement(strFCProdCode);
		
			RowSet rsltQry276 = dataCtlr.getRowSet(iQueryId, vParTyp, vParVal);
			
			try
			{
				validatorCtlr.valCheckRowSet(rsltQry276);
			}
			catch(Exception ve)
			{
				// One account with no result aborts the whole call; no partial total is ever
				// returned.
				throw new EJBException("No Record in the Table");
			}
			

			// Only the first row of each result is read. For example, two accounts whose TotalPrd
			// values are 1500.0 and 2500.5 return 4000.5.
			rsltQry276.next();
			double prodAmt = rsltQry276.getDouble("TotalPrd");
			dblTotalProd += prodAmt;
	}
		return dblTotalProd;
	}
	catch(Exception e)
	{
		throw new EJBException(e.getMessage());
	}
	}

	
	// Retrieves the product amount of each account together with its account number and short name
	public ArrayList getProductsInDetails(DHash dhRequestMessageContents, RowSet rsltGetLastAppData ) throws Exception {
		double dblTotalProd = 0;
		// Each element is a Hashtable with keys "dblProdAmt" (a Double), "strAcctNo" and
		// "strNameShort", in row order. createTransNew and debitPCAcc cast list elements to this
		// shape and read "dblProdAmt" by index.
		ArrayList vctr=new ArrayList();
		
		try
		{	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
			String strAcctNmbr;
			long lAccountIsn;
					
			String strBank = dhRequestMessageContents.getString("strBank");
			String strBranch = dhRequestMessageContents.getString("strBranch");
			dhRequestMessageContents.getString("strScheme");
			dhRequestMessageContents.getString("strModule");
			String strFCProdCode = "020";
			
			Date dtCurrentDate = (Date)dhRequestMessageContents.get("dtCurrentDate");
			Date dtLastApplData = (Date)dhRequestMessageContents.get("dtLstApplDate");
			
			String strCurrentDate = sdf.format(dtCurrentDate);
			String strLastApplData = sdf.format(dtLastApplData);
			
			int iQueryId = 276;
			
			Vector vParTyp = new Vector();
			Vector vParVal = new Vector();
			
			vParTyp.addElement("String");
			vParTyp.addElement("String");
			vParTyp.addElement("date");
			vParTyp.addElement("date");
			vParTyp.addElement("long");
			vParTyp.addElement("String");
			
			while(rsltGetLastAppData.next())
			{
				lAccountIsn = rsltGetLastAppData.getLong("accountisn");
				// These extra columns are why this method needs the row set to carry AccountNo and
				// NameShort, while getProducts needs only accountisn.
				strAcctNmbr=rsltGetLastAppData.getString("AccountNo");
				String nameShort=rsltGetLastAppData.getString("NameShort");
				
				vParVal.removeAllElements();
				vParVal.addElement(strBank);
				vParVal.addElement(strBranch);
				vParVal.addElement(strLastApplData);
				vParVal.addElement(strCurrentDate);
				vParVal.addElement(String.valueOf(lAccountIsn));
				vParVal.addElement(strFCProdCode);
			
				RowSet rsltQry276 = dataCtlr.getRowSet(iQueryId, vParTyp, vParVal);
				
				try
				{
					validatorCtlr.valCheckRowSet(rsltQry276);
				}
				catch(Exception ve)
				{
					// As in getProducts, an account with no result discards every entry built so
					// far and throws.
					throw new EJBException("No Record in the Table");
				}
				
	
				rsltQry276.next();
				double prodAmt = rsltQry276.getDouble("TotalPrd");
				// A new Hashtable is made for each account, so list entries never share state.
				Hashtable hash=new Hashtable();
				hash.put("dblProdAmt",new Double(prodAmt));
				hash.put("strAcctNo",strAcctNmbr);
				hash.put("strNameShort",nameShort);
				vctr.add(hash);
				dblTotalProd += prodAmt;
		}
			return vctr;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}




/**
 * Returns the PCParameter rows for a bank and branch. The inner "No records found in PCParameter"
 * exception is caught by the outer catch, so the caller always sees "No Record in the Table",
 * whatever the failure.
 */
public RowSet getECGCHead( String strBank, String strBranch ) throws Exception {
	    RowSet rsltPCParameter=null;
		try
		{
			int queryID=8024;
			Vector vParTyp = new Vector();
			Vector vParVal = new Vector();
	                
	        vParTyp.addElement("String");//strBank
	        vParTyp.addElement("String");//strBranch
	        
	        vParVal.addElement(strBank);
	        vParVal.addElement(strBranch);
	        
	        rsltPCParameter = dataCtlr.getRowSet(queryID, vParTyp, vParVal);
	        try{
				validatorCtlr.valCheckRowSet(rsltPCParameter);
				
	      	}catch(Exception ve){
	      		throw new Exception("No records found in PCParameter");
			}
		}
		catch(Exception e){
			throw new Exception("No Record in the Table");
		}
		return rsltPCParameter;		
	}


	/**
	 * Order matters: createTransNew posts a credit/debit pair for each row, then debitPCAcc posts
	 * a debit for each row. Both walk the same row set and index "alstProducts" from zero, so the
	 * row set must support beforeFirst. On success the list holds one Integer 0 at index 0; any
	 * failure becomes an EJBException.
	 */
	public ArrayList generateTrans(DHash dhRequestMessageContents, RowSet rsltGetProducts ) throws Exception {
		ArrayList vctrFinalResponseMsgCreate = new ArrayList();
		try {
				rsltGetProducts.beforeFirst();
				createTransNew( rsltGetProducts, dhRequestMessageContents);
				rsltGetProducts.beforeFirst();
				debitPCAcc(rsltGetProducts,dhRequestMessageContents);
							
				
				vctrFinalResponseMsgCreate.add(0,new Integer(0));
		}
		catch (Exception e) {
			throw new EJBException(e.getMessage());
		}

		return vctrFinalResponseMsgCreate;
	}



/**
 * Posts one balanced pair for the request's total product rather than one pair per account. The
 * credit goes to the credit account and the debit to the debit account, both for the same amount.
 */
public void createTrans(DHash dhRequestMessageContents ) throws Exception {

		String strStatusN = "N";
		String strStatusFalse = "F";
		
		// The request must hold these typed values under the exact keys read here, including
		// "dblToltalProd".
		long lngBatchNo = dhRequestMessageContents.getLong("lngBatchNo");
		
		double dblTotalProd = dhRequestMessageContents.getDouble("dblToltalProd");
		double dblPrem = dhRequestMessageContents.getDouble("dblPrem");
		
		
		String strBank = dhRequestMessageContents.getString("strBank");
		String strBranch = dhRequestMessageContents.getString("strBranch");
		String strUserId = dhRequestMessageContents.getString("strUserId");
		
		String strBillChqType = dhRequestMessageContents.getString("strBillChequeType");
		String strBillScheme = dhRequestMessageContents.getString("strBillScheme");
	
		
		String strTxnType = "PC";

		String strCrInd = "TRCR";
		String strCreditModule = dhRequestMessageContents.getString("strCreditModule");
		String strCreditScheme = dhRequestMessageContents.getString("strCreditScheme");
		String strCreditAccno = dhRequestMessageContents.getString("strCreditAccno");
		long lngCreditAccountISN = dhRequestMessageContents.getLong("lngCreditAccountISN");
		String strBaseCurrency = dhRequestMessageContents.getString("strBaseCurrency");
		// For example, a total of 200000 with dblPrem 1.5 gives 200000 * 1.5 / 100 = 3000.
		double dblAmount = dblTotalProd * dblPrem/ 100; // premium amount on the total product
		String strInstrumentType = "";
		String strParticulars = "BY Premium calculation ECGC";
		String strTransStatus = "E";
		String strExceptionalTxn = strStatusFalse;
		String strCrInd1 = "TRDR";
		String strDebitModule = dhRequestMessageContents.getString("strDebitModule");
		String strDebitScheme = dhRequestMessageContents.getString("strDebitScheme");
		String strDebitAccno = dhRequestMessageContents.getString("strDebitAccno");
		long lngDebitAccountISN = dhRequestMessageContents.getLong("lngDebitAccountISN");
		String strParticulars1 = "TO Premium calculation ECGC";
		double dblTotalAmount = dblAmount;
		
		// The same batch date is passed to getRecordCount and stored as "CurrentDay", so the
		// serials match the day the entries are posted under.
		Date dtCurrentDay = (Date)dhRequestMessageContents.get("dtBatchDate");	
		
		DHash dhReturnResponse;

		//get the contra serials
		dhReturnResponse = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo,dtCurrentDay);

		int iCreditSrlNo = dhReturnResponse.getInt("CreditSrlNo");
		int iDebitSrlNo = dhReturnResponse.getInt("DebitSrlNo");
		int iCount = dhReturnResponse.getInt("Count");

		ArrayList alstTransContents = new ArrayList();

		DHash dhTotalContContents = new DHash();
		dhTotalContContents.putLong("BatchNo", lngBatchNo);
		dhTotalContContents.putInt("CreditSr", iCreditSrlNo);
		dhTotalContContents.putDate("CurrentDay", dtCurrentDay);
		dhTotalContContents.putString("CrInd", strCrInd);
		dhTotalContContents.putString("strTxnType", strTxnType);
		dhTotalContContents.putString("Bank", strBank);
		dhTotalContContents.putString("Branch", strBranch);
		dhTotalContContents.putString("CreditModule", strCreditModule);
		dhTotalContContents.putString("CreditScheme", strCreditScheme);
		dhTotalContContents.putString("CreditAccno", strCreditAccno);
		dhTotalContContents.putLong("CreditAccountISN", lngCreditAccountISN);
		dhTotalContContents.putString("BaseCurrency", strBaseCurrency);
		dhTotalContContents.putDouble("Amount", dblAmount);
		dhTotalContContents.putString("InstrumentType", strInstrumentType);
		dhTotalContContents.putString("Particulars", strParticulars);
		dhTotalContContents.putString("TransStatus", strTransStatus);
		dhTotalContContents.putString("ExceptionalTxn", strExceptionalTxn);
		dhTotalContContents.putString("UserId", strUserId);

		DHash dhCorEntries = new DHash();
		dhCorEntries.putInt("DebitSr", iDebitSrlNo);
		dhCorEntries.putString("CrInd", strCrInd1);
		dhCorEntries.putString("strTxnType", strTxnType);
		dhCorEntries.putString("DebitModule", strDebitModule);
		dhCorEntries.putString("DebitScheme", strDebitScheme);
		dhCorEntries.putString("DebitAccno", strDebitAccno);
		dhCorEntries.putLong("DebitAccountISN", lngDebitAccountISN);
		dhCorEntries.putString("BaseCurrency", strBaseCurrency);
		dhCorEntries.putDouble("Amount", dblAmount);
		dhCorEntries.putString("InstrumentType", strInstrumentType);
		dhCorEntries.putString("Particulars", strParticulars1);
		dhCorEntries.putString("TransStatus", strTransStatus);
		dhCorEntries.putString("ExceptionalTxn", strExceptionalTxn);

		DHash dhContraSummary = new DHash();
				
		// Debit and credit totals are the same amount, so the summary balances.
		dhContraSummary.putDouble("TotalDebitAmount", dblTotalAmount);
		dhContraSummary.putDouble("TotalCreditAmount", dblTotalAmount);
		
		dhContraSummary.putInt("DebitSrlNo", iDebitSrlNo);
		dhContraSummary.putInt("CreditSrlNo", iCreditSrlNo);
		
		dhContraSummary.putString("Status", strTransStatus);
		dhContraSummary.putString("InstrumentType", strInstrumentType);
		dhContraSummary.putString("InstrumentCurr", strBaseCurrency);
		dhContraSummary.putString("TxnType", strTxnType);
		
		
		// createContraEntriesN reads this list by position: credit contents, debit contents,
		// summary, then the count as an Integer.
		alstTransContents.add(0, dhTotalContContents);  
		alstTransContents.add(1, dhCorEntries);
		alstTransContents.add(2, dhContraSummary);
		alstTransContents.add(3, new Integer(iCount));

		batchHdrCtlr.createContraEntriesN(alstTransContents);



	}



/**
 * For each product row it credits the row's Module/Scheme/AccountNo/AccountISN and debits its
 * BaseModule/BaseScheme/BaseAccountNo/BaseAccountISN. The amount is the account's product times
 * dblPrem divided by 100 times intDateDiff.
 */
public void createTransNew( RowSet rsltGetProducts, DHash dhReceiveRequestMsg) throws Exception
	{
		String strStatusN = "N";
		String strStatusFalse = "F";
		
		long lngBatchNo = dhReceiveRequestMsg.getLong("lngBatchNo");
		int iDateDiff = dhReceiveRequestMsg.getInt("intDateDiff");
		double dblTotalProd = dhReceiveRequestMsg.getDouble("dblToltalProd");
		double dblPrem = dhReceiveRequestMsg.getDouble("dblPrem");
		
		
		String strBank = dhReceiveRequestMsg.getString("strBank");
		String strBranch = dhReceiveRequestMsg.getString("strBranch");
		String strUserId = dhReceiveRequestMsg.getString("strUserId");
		
		String strBillChqType = dhReceiveRequestMsg.getString("strBillChequeType");
		String strBillScheme = dhReceiveRequestMsg.getString("strBillScheme");
		
		String strTxnType = "PC";
		
		// per-account product amounts, in the same order as the rows of rsltGetProducts
		ArrayList alstProducts = (ArrayList)dhReceiveRequestMsg.get("alstProducts");
		double dblProdAmount;
		
		String strCrInd = "TRCR";
		
		String strParticulars = "BY Premium calculation ECGC";
		String strTransStatus = "E";
		String strExceptionalTxn = strStatusFalse;
		
		String strCrInd1 = "TRDR";
		String strParticulars1 = "TO Premium calculation ECGC";
		
		Date dtCurrentDay = (Date)dhReceiveRequestMsg.get("dtBatchDate");
		

		double dblTotalAmount = 0.0;
		double dblAmount = 0.0;

		// Rewinds the cursor so every row is posted even if the caller has already iterated the
		// row set.
		rsltGetProducts.beforeFirst();
		int iPCNo = 0;
		String strCreditModule;
		String strCreditScheme;
		String strCreditAccno;
		long lngCreditAccountISN;
		String strDebitModule;
		String strDebitScheme;
		String strDebitAccno;
		long lngDebitAccountISN;

		String strBaseCurrency;
		String strInstrumentType;

		while(rsltGetProducts.next())
		{
			strCreditModule = rsltGetProducts.getString("Module");
			strCreditScheme = rsltGetProducts.getString("Scheme");
			strCreditAccno = rsltGetProducts.getString("AccountNo");	

			lngCreditAccountISN = rsltGetProducts.getLong("AccountISN");		

			strDebitModule = rsltGetProducts.getString("BaseModule");
			strDebitScheme = rsltGetProducts.getString("BaseScheme");
			strDebitAccno = rsltGetProducts.getString("BaseAccountNo");	
			lngDebitAccountISN = rsltGetProducts.getLong("BaseAccountISN");	

			// The currency comes from the request, not the row, so every pair in the batch uses
			// the same currency.
			strBaseCurrency = dhReceiveRequestMsg.getString("strBaseCurrency");		
			strInstrumentType = "";	
			// Reset for each row so that when intDateDiff is 0 or negative the pair is posted with
			// amount 0, not the previous row's amount.
			dblAmount = 0.0;
			 // The list is indexed by row position. If it has fewer elements than the row set has
			 // rows, get throws IndexOutOfBoundsException and the method stops partway.
			 Hashtable dhPrd = (Hashtable)alstProducts.get(iPCNo);
			 dblProdAmount=((Double)dhPrd.get("dblProdAmt")).doubleValue();
			 iPCNo++;
			 // premium spread over the number of days in the period
			 if(iDateDiff>0 )
			 {
			 	// For example, a product of 30000 with dblPrem 2 over 30 days gives 30000 * 2 /
			 	// (100 * 30) = 20.
			 	dblAmount = dblProdAmount * dblPrem/(100*iDateDiff);
			 }	
			 
 			// The summary total is this row's amount alone, so each summary balances only its own
 			// pair.
 			dblTotalAmount = dblAmount;
 
 			DHash dhReturnResponse;
 			//get the contra serials
			dhReturnResponse = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo,dtCurrentDay);
			
			int iCreditSrlNo = dhReturnResponse.getInt("CreditSrlNo");
			int iDebitSrlNo = dhReturnResponse.getInt("DebitSrlNo");
			int iCount = dhReturnResponse.getInt("Count");
			ArrayList alstTransContents = new ArrayList();
			
			DHash dhTotalContContents = new DHash();
			dhTotalContContents.putLong("BatchNo", lngBatchNo);
			dhTotalContContents.putInt("CreditSr", iCreditSrlNo);
			dhTotalContContents.putDate("CurrentDay", dtCurrentDay);
			dhTotalContContents.putString("CrInd", strCrInd);
			dhTotalContContents.putString("strTxnType", strTxnType);
			dhTotalContContents.putString("Bank", strBank);
			dhTotalContContents.putString("Branch", strBranch);
			dhTotalContContents.putString("CreditModule", strCreditModule);
			dhTotalContContents.putString("CreditScheme", strCreditScheme);
			dhTotalContContents.putString("CreditAccno", strCreditAccno);
			dhTotalContContents.putLong("CreditAccountISN", lngCreditAccountISN);
			dhTotalContContents.putString("BaseCurrency", strBaseCurrency);
			dhTotalContContents.putDouble("Amount", dblAmount);
			dhTotalContContents.putString("InstrumentType", strInstrumentType);
			dhTotalContContents.putString("Particulars", strParticulars);
			dhTotalContContents.putString("TransStatus", strTransStatus);
			dhTotalContContents.putString("ExceptionalTxn", strExceptionalTxn);
			dhTotalContContents.putString("UserId", strUserId);
			
			DHash dhCorEntries = new DHash();
			dhCorEntries.putInt("DebitSr", iDebitSrlNo);
			dhCorEntries.putString("CrInd", strCrInd1);
			dhCorEntries.putString("strTxnType", strTxnType);
			dhCorEntries.putString("DebitModule", strDebitModule);
			dhCorEntries.putString("DebitScheme", strDebitScheme);
			dhCorEntries.putString("DebitAccno", strDebitAccno);
			dhCorEntries.putLong("DebitAccountISN", lngDebitAccountISN);
			dhCorEntries.putString("BaseCurrency", strBaseCurrency);
			dhCorEntries.putDouble("Amount", dblAmount);
			dhCorEntries.putString("InstrumentType", strInstrumentType);
			dhCorEntries.putString("Particulars", strParticulars1);
			dhCorEntries.putString("TransStatus", strTransStatus);
			dhCorEntries.putString("ExceptionalTxn", strExceptionalTxn);
			
			DHash dhContraSummary = new DHash();
					
			dhContraSummary.putDouble("TotalDebitAmount", dblTotalAmount);
			dhContraSummary.putDouble("TotalCreditAmount", dblTotalAmount);
			
			dhContraSummary.putInt("DebitSrlNo", iDebitSrlNo);
			dhContraSummary.putInt("CreditSrlNo", iCreditSrlNo);
			
			dhContraSummary.putString("Status", strTransStatus);
			dhContraSummary.putString("InstrumentType", strInstrumentType);
			// InstrumentCurr is empty here, while createTrans puts the base currency there.
			dhContraSummary.putString("InstrumentCurr", "");
			dhContraSummary.putString("TxnType", strTxnType);
			
			
			alstTransContents.add(0, dhTotalContContents);  
			alstTransContents.add(1, dhCorEntries);
			alstTransContents.add(2, dhContraSummary);
			alstTransContents.add(3, new Integer(iCount));
			batchHdrCtlr.createContraEntriesN(alstTransContents);
			
		}

	}


 /**
  * For each product row it posts a single "TRDR" entry against the row's own account, using the
  * same per-day amount as createTransNew. JDBC matches column labels case-insensitively, so the
  * upper-case names read the same columns that createTransNew reads as Module, Scheme, AccountNo
  * and AccountISN.
  */
 public void debitPCAcc( RowSet rsltGetProducts, DHash dhReceiveRequestMsg) throws Exception
	{
		String strDebitModule = null;
		String strDebitScheme = null;
		String strDebitAccno = null;
		long lngDebitAccountISN=0;
		 
		double dblTotalProd =0;
		double dblAmount =0;

		rsltGetProducts.beforeFirst();
		int iPCNo = 0;

		while(rsltGetProducts.next())
		{
			strDebitScheme = rsltGetProducts.getString("SCHEME");
			strDebitModule = rsltGetProducts.getString("MODULE");
			strDebitAccno = rsltGetProducts.getString("ACCOUNTNO");	
			lngDebitAccountISN = rsltGetProducts.getLong("ACCOUNTISN");
			
			dblTotalProd = dhReceiveRequestMsg.getDouble("dblToltalProd");
			double dblPrem = dhReceiveRequestMsg.getDouble("dblPrem");
			String strDebitColon = "D";
			String strTransStatus = "E";
			long lngBatchNo = dhReceiveRequestMsg.getLong("lngBatchNo");
			// The currency comes from "strCurrencyCode" here, not from "strBaseCurrency" as in
			// createTransNew.
			String strCurrencyCode = dhReceiveRequestMsg.getString("strCurrencyCode");
			
			// per-account product amounts, in the same order as the rows of rsltGetProducts
			ArrayList alstProductsRcv = (ArrayList)dhReceiveRequestMsg.get("alstProducts");
			// Uses the same positional pairing with alstProducts as createTransNew, so both
			// methods charge each row the same product amount.
			double dblProdAmount = ((Double)((Hashtable)alstProductsRcv.get(iPCNo)).get("dblProdAmt")).doubleValue();
			iPCNo++;
			
			int iDateDiff = dhReceiveRequestMsg.getInt("intDateDiff");
			dblAmount = 0;
			// premium spread over the number of days in the period
			if(iDateDiff>0 )
			{
				// Same value as in createTransNew: for example, dblPrem 2 and a product of 30000
				// over 30 days gives 20.
				dblAmount = dblPrem * dblProdAmount/(100*iDateDiff);
			}
			// The rate is always 1.0, so the amount is posted unconverted.
			double dblExchRate = 1.0;
			
			String strBank = dhReceiveRequestMsg.getString("strBank");
			String strBranch = dhReceiveRequestMsg.getString("strBranch");
			String strInstrumentType = "";
			String strParticulars = "To ECGC Prem Calculation";
			String strExceptionalTxn = "F";
			// The key here is "strUserID", not the "strUserId" the other posting methods read, so
			// the request must carry this spelling for a user id to be recorded.
			String strUserId = dhReceiveRequestMsg.getString("strUserID");
			dhReceiveRequestMsg.getString("strBillChequeType");
			dhReceiveRequestMsg.getString("strBillScheme");
			String strTxnType = "PC";
			Date dtBatchDate = (Date)dhReceiveRequestMsg.get("dtBatchDate");
			
			//get the contra serials
			DHash dhReturnResponse = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);
			int iCreditSrlNo = dhReturnResponse.getInt("CreditSrlNo");
			int iDebitSrlNo = dhReturnResponse.getInt("DebitSrlNo");
			int iCount = dhReturnResponse.getInt("Count");
			
			ArrayList alstTransContents = new ArrayList();
			DHash dhTransContents = new DHash();
			dhTransContents.putLong("BatchNo", lngBatchNo);
			// Both serials travel in one hash, as "CrSr" and "DrSr", instead of in separate credit
			// and debit hashes.
			dhTransContents.putInt("CrSr", iCreditSrlNo);
			dhTransContents.putInt("DrSr", iDebitSrlNo);
			dhTransContents.putDate("CurrentDay", dtBatchDate);
			dhTransContents.putString("Ind", "TRDR");
			dhTransContents.putString("TxnType", strTxnType);
			dhTransContents.putString("Bank", strBank);
			dhTransContents.putString("Branch", strBranch);
			dhTransContents.putString("Module", strDebitModule);
			dhTransContents.putString("Scheme", strDebitScheme);
			dhTransContents.putString("Accno", strDebitAccno);
			dhTransContents.putLong("AccountISN", lngDebitAccountISN);
			dhTransContents.putString("BaseCurrency", strCurrencyCode);
			dhTransContents.putDouble("Amount", dblAmount);
			dhTransContents.putDouble("ExchRate", dblExchRate);
			dhTransContents.putString("InstrumentType", strInstrumentType);
			dhTransContents.putString("Particulars", strParticulars);
			dhTransContents.putString("TransStatus", strTransStatus);
			dhTransContents.putString("ExceptionalTxn", strExceptionalTxn);
			dhTransContents.putString("UserId", strUserId);
			
			DHash dhContraSummary = new DHash();
			dhContraSummary.putString("InstrumentCurr", "");
			
			// createContraEntriesCorD reads this list by position: entry contents, summary, the
			// "D" indicator, then the count as an Integer.
			alstTransContents.add(0, dhTransContents);
			alstTransContents.add(1, dhContraSummary);
			alstTransContents.add(2, strDebitColon);
			alstTransContents.add(3, new Integer(iCount));
			batchHdrCtlr.createContraEntriesCorD(alstTransContents);
		}
	}
}
