package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

	/**
	 * The implementation class for the session bean BillCtlr.
	 */
public class BillCtlrEJB implements SessionBean {

	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private MainCtlr mainCtlr;
	private BtchHdrCtlr batchHdrCtlr;

	private String billTypeCode = "C";

	public static Class beanClass ;

	/**
	 * Posts a bill realisation that has no forward contract. It takes the debit account and batch
	 * from params, asks the batch header which posting shape applies, and creates either one entry
	 * pair or the multi-leg set.
	 */
	public void createRealnForAmountWithoutContract(DHash params)
		throws Exception {

		String bank = params.getString("strBank");
		String branch = params.getString("strBranch");
		String branch1 = branch;
		String debitModule = params.getString("strDebitBaseModule");
		String debitScheme = params.getString("strDebitBaseScheme");
		String debitAcc = params.getString("strDebitBaseAccountNo");
		long debitISn = params.getLong("lngAccountISN");
		String userId = params.getString("strUserId");
		String chequeType = params.getString("strBillChequeType");
		chequeType = params.getString("strBillScheme");
		String currentCurrencyCode = params.getString("strBillCurrencyCode");
		currentCurrencyCode = params.getString("strBillCurrencyCode");
		currentCurrencyCode = params.getString("strBaseCurrency");
		currentCurrencyCode = params.getString("strDebitCurrencyCode");
		String status = "E";
		double amount = params.getDouble("dblTxnAmount");
		double exRate = params.getDouble("dblContractExRate");
		double billToBaseCyNotionalExchRate = 1d;
		double acctToBaseCyNotionalExchRate = 1d;
		double acctToBaseCyExchangeRate = 1d;
		// Local-currency amount used for the batch totals and the Complex1 entries; for example
		// 1,000 at a rate of 82.5 gives 82,500.
		double lCYAmt = amount * exRate;
		String instrumentType = "";
		String transStatus = "E";
		String exceptionalTxn = "N";
		//allow to make exceptional transaction.
		String excpCode = params.getString("strExcpCode");
		// Any non-empty exception code marks the transaction as exceptional; an empty code leaves
		// it "N".
		if (!excpCode.equals("")){
			exceptionalTxn = "Y";
		}
		String billTxnTypeRealize = params.getString("strTxnType");
		long batchNo = params.getLong("lngBatchNo");
		Date currentDay = (Date)params.getDate("dtBatchDate");

		// Credit and debit serial numbers and the entry count come from the batch header for this
		// bank, branch, batch and day, and are passed to every entry built below.
		DHash tempHash = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);

		int crSr = tempHash.getInt("CreditSrlNo");
		int drSr = tempHash.getInt("DebitSrlNo");
		int count = tempHash.getInt("Count");

		String action = "E";

		RowSet rs = null;
		RowSet rsTxn = (RowSet)params.get("rsBillsSchPara");

		rs = mainCtlr.getRsScheme(bank, branch, debitModule, debitScheme);
		// Positions the scheme row so its nostro account columns can be read in the Complex3
		// branch.
		rs.first();

		if(action.equalsIgnoreCase("E")){
			DHash forCheckC1 = new DHash();
			forCheckC1.putDouble("LcyAmount", lCYAmt);
			forCheckC1.putInt("CreditSr", crSr);
			forCheckC1.putInt("DebitSr", drSr);

			// account currency is the debit account's currency
			String acctCurrency = currentCurrencyCode;
			forCheckC1.putString("AcctCurrency", acctCurrency); 

			String baseCurrency = "";
			baseCurrency = params.getString("strBaseCurrency");
			forCheckC1.putString("BaseCurrency", baseCurrency); 

			String cyCode = "";
			cyCode = params.getString("strBillCurrencyCode");
			// acctCurrency was taken from currentCurrencyCode before this overwrite, so it keeps
			// the debit account currency. From here on currentCurrencyCode is the bill currency,
			// and every later cyCode copy uses that.
			currentCurrencyCode = cyCode;
			forCheckC1.putString("Currency", cyCode); 

			// The returned hash decides the posting shape through its "Complex" value. It replaces
			// the record-count hash, whose serial numbers and count were already copied out.
			tempHash = batchHdrCtlr.checkCurrency(forCheckC1);

			String complexType = tempHash.getString("Complex");

			tempHash.putString("Bank", bank);
			tempHash.putString("Module", debitModule);
			cyCode = currentCurrencyCode;
			tempHash.putString("TransCurrency", cyCode);
			tempHash.putString("AcctCurrency", acctCurrency);

			ArrayList transactions = batchHdrCtlr.getTransParam(tempHash);
			// getTransParam is expected to return three row sets in this order: first mirror,
			// second mirror, product codes.
			RowSet rs1 = (RowSet)transactions.get(0);
			RowSet rs2 = (RowSet)transactions.get(1);
			RowSet rs3 = (RowSet)transactions.get(2);
			rs1.beforeFirst();
			rs2.beforeFirst();
			rs3.beforeFirst();							// Product Codes

			String txnIndicator = "TRDR";
			String creditGLModule = "";
			String creditGLScheme = "";
			String creditGLAccountNo = "";
			long creditGLAccountISN = 0;
			String creditGLModule1 = "";
			String creditGLScheme1 = "";
			String creditGLAccountNo1 = "";
			long creditGLAccountISN1 = 0;
			String debitGLModule = "";
			String debitGLScheme = "";
			String debitGLAccountNo = "";
			long debitGLAccountISN = 0;
			String debitGLModule1 = "";
			String debitGLScheme1 = "";
			String debitGLAccountNo1 = "";
			long debitGLAccountISN1=0;
			// Each mirror row set is moved to its first row once; only that row's accounts are
			// read below.
			rs1.next();

			rs2.next();
			// Complex1 and Complex2 pair the debit account with the first mirror account from rs1.
			// Complex3 pairs it with the nostro account from the scheme row, and adds a second
			// pair from the rs1 and rs2 mirrors, whose direction swaps with the indicator.
			if(complexType.equalsIgnoreCase("Complex1") ||
				complexType.equalsIgnoreCase("Complex2")){
				if(txnIndicator.equalsIgnoreCase("TRCR")){
					creditGLModule = debitModule;
					creditGLScheme = debitScheme;
					creditGLAccountNo = debitAcc;
					creditGLAccountISN = debitISn;
					debitGLModule = rs1.getString("MirrorModule");
					debitGLScheme = rs1.getString("MirrorScheme");
					debitGLAccountNo = rs1.getString("MirrorAccountNo");
					debitGLAccountISN = rs1.getLong("MirrorGLisn");
				} else {
					creditGLModule = rs1.getString("MirrorModule");
					creditGLScheme = rs1.getString("MirrorScheme");
					creditGLAccountNo = rs1.getString("MirrorAccountNo");
					creditGLAccountISN = rs1.getLong("MirrorGLisn");
					debitGLModule = debitModule;
					debitGLScheme = debitScheme;
					debitGLAccountNo = debitAcc;
					debitGLAccountISN = debitISn;
				}
			} else if(complexType.equalsIgnoreCase("Complex3")){
				if(txnIndicator.equalsIgnoreCase("TRCR")){
					creditGLModule = debitModule;
					creditGLScheme = debitScheme;
					creditGLAccountNo = debitAcc;
					creditGLAccountISN = debitISn;
					debitGLModule = rs.getString("NostroAcctModule");
					debitGLScheme = rs.getString("NostroAcctScheme");
					debitGLAccountNo = rs.getString("NostroAcctNo");
					debitGLAccountISN = rs.getLong("NostroAcctISN");
					creditGLModule1 = rs2.getString("MirrorModule");
					creditGLScheme1 = rs2.getString("MirrorScheme");
					creditGLAccountNo1 = rs2.getString("MirrorAccountNo");
					creditGLAccountISN1 = rs2.getLong("MirrorGLisn");
					debitGLModule1 = rs1.getString("MirrorModule");
					debitGLScheme1 = rs1.getString("MirrorScheme");
					debitGLAccountNo1 = rs1.getString("MirrorAccountNo");
					debitGLAccountISN1 = rs1.getLong("MirrorGLisn");
				} else {
					creditGLModule = rs.getString("NostroAcctModule");
					creditGLScheme = rs.getString("NostroAcctScheme");
					creditGLAccountNo = rs.getString("NostroAcctNo");
					creditGLAccountISN = rs.getLong("NostroAcctISN");
					debitGLModule = debitModule;
					debitGLScheme = debitScheme;
					debitGLAccountNo = debitAcc;
					debitGLAccountISN = debitISn;
					creditGLModule1 = rs1.getString("MirrorModule");
					creditGLScheme1 = rs1.getString("MirrorScheme");
					creditGLAccountNo1 = rs1.getString("MirrorAccountNo");
					creditGLAccountISN1 = rs1.getLong("MirrorGLisn");
					debitGLModule1 = rs2.getString("MirrorModule");
					debitGLScheme1 = rs2.getString("MirrorScheme");
					debitGLAccountNo1 = rs2.getString("MirrorAccountNo");
					debitGLAccountISN1 = rs2.getLong("MirrorGLisn");
				}
			}
			rs3.first();
			rs3.getString("ProductType");

			DHash creditEntries = new DHash();
			DHash debitEntries = new DHash();
			// Complex1 posts one credit and one debit entry at the contract rate. Only the debit
			// side carries the exception flag and code; the credit side is always "N".
			if(complexType.equalsIgnoreCase("Complex1")) {
				creditEntries.putLong("BatchNo", batchNo);
				creditEntries.putInt("CreditSr", crSr);
				creditEntries.putDate("CurrentDay", currentDay);
				creditEntries.putString("TxnType", billTxnTypeRealize);
				creditEntries.putString("Bank", bank);
				creditEntries.putString("Branch", branch1);
				creditEntries.putString("CreditModule", creditGLModule);
				creditEntries.putString("CreditScheme", creditGLScheme);
				creditEntries.putString("CreditAccno", creditGLAccountNo);
				creditEntries.putLong("CreditAccountISN", creditGLAccountISN);
				cyCode = currentCurrencyCode;
				creditEntries.putString("CurrencyCode", cyCode);
				creditEntries.putDouble("Amount", amount);
				creditEntries.putDouble("ExchangeRate", exRate);
				creditEntries.putDouble("LCYAmount", lCYAmt);
				creditEntries.putString("InstrumentType", instrumentType);
				creditEntries.putString("Particulars", "By Foreign Inward Bills Realsation");
				creditEntries.putString("TransStatus", transStatus);
				creditEntries.putString("ExceptionalTxn", "N");
				creditEntries.putString("UserId", userId);
				debitEntries.putLong("BatchNo", batchNo);
				debitEntries.putInt("intDebitSr", drSr);
				debitEntries.putDate("CurrentDay", currentDay);
				debitEntries.putString("TxnType", billTxnTypeRealize);
				debitEntries.putString("Bank", bank);
				debitEntries.putString("Branch", branch1);
				debitEntries.putString("DebitModule", debitGLModule);
				debitEntries.putString("DebitScheme", debitGLScheme);
				debitEntries.putString("DebitAccno", debitGLAccountNo);
				debitEntries.putLong("DebitAccountISN", debitGLAccountISN);
				cyCode = currentCurrencyCode;
				debitEntries.putString("CurrencyCode", cyCode);
				debitEntries.putDouble("Amount", amount);
				debitEntries.putDouble("ExchangeRate", exRate);
				debitEntries.putDouble("LCYAmount", lCYAmt);
				debitEntries.putString("InstrumentType", instrumentType);
				debitEntries.putString("Particulars", "To Foreign Inward Bills Realsation");
				debitEntries.putString("TransStatus", transStatus);
				debitEntries.putString("ExceptionalTxn", exceptionalTxn);
				debitEntries.putString("UserId", userId);
				debitEntries.putString("strExcpCode",excpCode);
				batchHdrCtlr.createTransCmplx1(
												creditEntries,
												debitEntries,
												count);
			}
			// createTransCmplx23 receives its inputs by list position 0 to 8. The scheme row set,
			// header, two debit/credit pairs, batch status, serial numbers and count must keep
			// this order.
			if(complexType.equalsIgnoreCase("Complex2") ||
				complexType.equalsIgnoreCase("Complex3")){
				ArrayList transList = new ArrayList();
				DHash cmplxHsh = new DHash();
				cmplxHsh.putString("Complex", complexType);
				cmplxHsh.putString("Bank", bank);
				cmplxHsh.putString("Branch", branch1);
				cmplxHsh.putDate("CurrentDay", currentDay);
				cmplxHsh.putLong("BatchNo", batchNo);
				cmplxHsh.putString("UserId", userId);
				DHash debitGLHash1 = new DHash();
				debitGLHash1.putString("TxnType", billTxnTypeRealize);
				debitGLHash1.putString("DebitModule", debitGLModule);
				debitGLHash1.putString("DebitScheme", debitGLScheme);
				debitGLHash1.putString("DebitAccno", debitGLAccountNo);
				debitGLHash1.putLong("DebitAccountISN", debitGLAccountISN);
				debitGLHash1.putDouble("Amount", amount);
				debitGLHash1.putString("InstrumentType", instrumentType);
				debitGLHash1.putString("Particulars", "To " + billTxnTypeRealize + " Realise");
				debitGLHash1.putString("TransStatus", transStatus);
				debitGLHash1.putString("ExceptionalTxn", exceptionalTxn);
				DHash creditGLHash1 = new DHash();
				creditGLHash1.putString("TxnType", billTxnTypeRealize);
				creditGLHash1.putString("CreditModule", creditGLModule);
				creditGLHash1.putString("CreditScheme", creditGLScheme);
				creditGLHash1.putString("CreditAccno", creditGLAccountNo);
				creditGLHash1.putLong("CreditAccountISN", creditGLAccountISN);
				creditGLHash1.putDouble("Amount", amount);
				creditGLHash1.putString("InstrumentType", instrumentType);
				creditGLHash1.putString("Particulars", "By " + billTxnTypeRealize + " Realise");
				creditGLHash1.putString("TransStatus", transStatus);
				creditGLHash1.putString("ExceptionalTxn", exceptionalTxn);
				DHash debitGLHash2 = new DHash();
				debitGLHash2.putString("TxnType", billTxnTypeRealize);
				debitGLHash2.putString("DebitModule", debitGLModule1);
				debitGLHash2.putString("DebitScheme", debitGLScheme1);
				debitGLHash2.putString("DebitAccno", debitGLAccountNo1);
				debitGLHash2.putLong("DebitAccountISN", debitGLAccountISN1);
				debitGLHash2.putDouble("Amount", amount);
				debitGLHash2.putString("InstrumentType", instrumentType);
				debitGLHash2.putString("Particulars", "To " + billTxnTypeRealize + " Realise");
				debitGLHash2.putString("TransStatus", transStatus);
				debitGLHash2.putString("ExceptionalTxn", exceptionalTxn);
				DHash creditGLHash2 = new DHash();
				creditGLHash2.putString("TxnType", billTxnTypeRealize);
				creditGLHash2.putString("CreditModule", creditGLModule);
				creditGLHash2.putString("CreditScheme", creditGLScheme);
				creditGLHash2.putString("CreditAccno", creditGLAccountNo);
				creditGLHash2.putLong("CreditAccountISN", creditGLAccountISN);
				creditGLHash2.putString("CreditModule1", creditGLModule1);
				creditGLHash2.putString("CreditScheme1", creditGLScheme1);
				creditGLHash2.putString("CreditAccno1", creditGLAccountNo1);
				creditGLHash2.putLong("CreditAccountISN1", creditGLAccountISN1);
				creditGLHash2.putDouble("Amount", amount);
				creditGLHash2.putDouble("AcctToBaseCyNotionalRate",
										acctToBaseCyNotionalExchRate);
				creditGLHash2.putString("InstrumentType", instrumentType);
				creditGLHash2.putString("Particulars", "By " + billTxnTypeRealize + " Realise");
				creditGLHash2.putString("TransStatus", transStatus);
				creditGLHash2.putString("ExceptionalTxn", exceptionalTxn);
				// Complex2 posts all four legs in the bill currency with a notional rate of 1.
				// Complex3 posts both debit legs in the debit account currency and both credit
				// legs in the bill currency.
				if(complexType.equalsIgnoreCase("Complex2")){
					debitGLHash1.putDouble("BillToBaseNotionalRate",
											billToBaseCyNotionalExchRate);
					cyCode = currentCurrencyCode;
					debitGLHash1.putString("CurrencyCode", cyCode);
					cyCode = currentCurrencyCode;
					creditGLHash1.putString("CurrencyCode", cyCode);
					creditGLHash1.putDouble("BillToBaseNotionalRate",
											billToBaseCyNotionalExchRate);
					cyCode = currentCurrencyCode;
					debitGLHash2.putString("CurrencyCode", cyCode);
					debitGLHash2.putDouble("BillToBaseNotionalRate",
											billToBaseCyNotionalExchRate);
					cyCode = currentCurrencyCode;
					creditGLHash2.putString("CurrencyCode", cyCode);
					creditGLHash2.putDouble("BillToBaseNotionalRate",
											billToBaseCyNotionalExchRate);
					creditGLHash2.putDouble("AcctToBaseCyNotionalRate",
											acctToBaseCyNotionalExchRate);
				} else {
					debitGLHash1.putDouble("AcctToBaseCyNotionalRate",
											acctToBaseCyNotionalExchRate);
					debitGLHash1.putString("CurrencyCode", acctCurrency);
					cyCode = currentCurrencyCode;
					creditGLHash1.putString("CurrencyCode", cyCode);
					creditGLHash1.putDouble("BillToBaseNotionalRate",
											acctToBaseCyNotionalExchRate);
					creditGLHash1.putDouble("AcctToBaseCyNotionalRate",
											acctToBaseCyNotionalExchRate);
					debitGLHash2.putString("CurrencyCode", acctCurrency);
					debitGLHash2.putDouble("AcctToBaseCyExchRate",
											acctToBaseCyExchangeRate);
					cyCode = currentCurrencyCode;
					creditGLHash2.putString("CurrencyCode", cyCode);
					creditGLHash2.putDouble("AcctToBaseCyExchRate",
											acctToBaseCyExchangeRate);
				}
				DHash batchStatus3 = new DHash();
				// Both totals are the same local amount, so the batch status records equal debits
				// and credits.
				batchStatus3.putDouble("TotalDebitAmount", lCYAmt);
				batchStatus3.putDouble("TotalCreditAmount", lCYAmt);
				batchStatus3.putString("Status", status);
				batchStatus3.putString("InstrumentType", instrumentType);
				cyCode = currentCurrencyCode;
				batchStatus3.putString("InstrumentCurr", cyCode);
				batchStatus3.putString("OperatorId", userId);
				batchStatus3.putString("TxnType", billTxnTypeRealize);
				DHash forCheckC2 = new DHash();			
				forCheckC2.putDouble("LCYAmount", lCYAmt);
				forCheckC2.putInt("DebitSrlNo", drSr);
				forCheckC2.putInt("CreditSrlNo", crSr);
				transList.add(0, rs);
				transList.add(1, cmplxHsh);
				transList.add(2, debitGLHash1);
				transList.add(3, creditGLHash1);
				transList.add(4, debitGLHash2);
				transList.add(5, creditGLHash2);
				transList.add(6, batchStatus3);
				transList.add(7, forCheckC2);
				transList.add(8, new Integer(count));
				batchHdrCtlr.createTransCmplx23(transList);
			}
			DHash parameters = new DHash();
			parameters.putString("TxnIndicator", txnIndicator);
			parameters.putDouble("dblAmount", amount);
			parameters.putString("Module", debitModule);
			parameters.putString("strBank", bank);
			parameters.putLong("AccountISN", debitISn);

		}

	}

	/**
	 * Debits the importer's account in base currency at a rate of 1 for the realised amount plus
	 * the entry amount. For example, 250 plus 50 is debited as 300.
	 */
	public void createChargesImporterFromBase(DHash params)
		throws Exception {

		String drCrInd = "D";
		String status = "E";
		String module = params.getString("strDebitModule");
		String scheme = params.getString("strDebitScheme");
		String accNo = params.getString("strDebitAccountNo");
		long glAccISn = params.getLong("lngAccountISN");
		long batchNo = params.getLong("lngBatchNo");
		String serialNo = params.getString("strBillSrlNo");
		String baseCurrency = params.getString("strBaseCurrency");
		double amount = params.getDouble("dblActAmountRealised");
		amount += params.getDouble("dblActAmountEntry");
		double exchangeRate = 1d;
		String bank = params.getString("strBank");
		String branch = params.getString("strBranch");
		String instrumentType = params.getString("strInstrCode");

		String particulars = "'To Charge For " + serialNo;
		String exceptionalTxn = "N";
		//allow to make exceptional transaction.
		String excpCode = params.getString("strExcpCode");
		if (!excpCode.equals("")){
			exceptionalTxn = "Y";
		}
		String userId = params.getString("strUserId");
		String chequeType = params.getString("strBillChequeType");
		chequeType = params.getString("strBillScheme");
		String billTxnType = "FIBC";
		Date currentDay = (Date)params.getDate("dtBatchDate");
		DHash tempHash = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);

		int crSr = tempHash.getInt("CreditSrlNo");
		int drSr = tempHash.getInt("DebitSrlNo");
		int count = tempHash.getInt("Count");

		ArrayList list = new ArrayList();
		DHash listVect1 = new DHash();
		listVect1.putLong("BatchNo", batchNo);
		listVect1.putInt("CrSr", crSr);
		listVect1.putInt("DrSr", drSr);
		listVect1.putDate("CurrentDay", currentDay);
		listVect1.putString("Ind", "TRDR");
		listVect1.putString("TxnType", billTxnType);
		listVect1.putString("Bank", bank);
		listVect1.putString("Branch", branch);
		listVect1.putString("Module", module);
		listVect1.putString("Scheme", scheme);
		listVect1.putString("Accno", accNo);
		listVect1.putLong("AccountISN", glAccISn);
		listVect1.putString("BaseCurrency", baseCurrency);
		listVect1.putDouble("Amount", amount);
		listVect1.putDouble("ExchRate", exchangeRate);
		listVect1.putString("InstrumentType", instrumentType);
		listVect1.putString("Particulars", particulars);
		listVect1.putString("TransStatus", status);
		listVect1.putString("ExceptionalTxn", exceptionalTxn);
		//allow to make exceptional transaction.
		listVect1.putString("strExcpCode",excpCode);
		listVect1.putString("UserId", userId);
		DHash listVect2 = new DHash();
		listVect2.putString("InstrumentCurr", baseCurrency);
		list.add(0, listVect1);
		list.add(1, listVect2);
		// createContraEntriesCorD reads this list by position: entry details, instrument currency,
		// debit/credit indicator, count.
		list.add(2, drCrInd);
		list.add(3, new Integer(count));
		batchHdrCtlr.createContraEntriesCorD(list);

	}

	/**
	 * Credits the charge account in base currency at a rate of 1 for the actual charge. The
	 * exception flag here is always "N" and no exception code is passed.
	 */
	public void createChargesPLEntryFIBC(DHash params)
		throws Exception {

		String account = params.getString("strChargeScheme");
		String module = params.getString("strChargeModule");
		String accNo = params.getString("strChargeAccountNo");
		long glAccISn = params.getLong("lngChargeAccountISN");
		String drCrInd = "C";
		String status = "E";
		long batchNo = params.getLong("lngBatchNo");
		String serialNo = params.getString("strBillSrlNo");
		String baseCurrency = params.getString("strBaseCurrency");
		double amount = params.getDouble("dblActualChrg");
		double exchangeRate = 1d;
		String bank = params.getString("strBank");
		String branch = params.getString("strBranch");
		String instrumentType = params.getString("strInstrCode");
		String particulars = "By Charges For" + serialNo;
		String exceptionalTxn = "N";
		String userId = params.getString("strUserId");
		String chequeType = params.getString("strBillChequeType");
		chequeType = params.getString("strBillScheme");
		String billTxnType = "FIBC";
		Date currentDay = (Date)params.getDate("dtBatchDate");
		DHash tempHash = batchHdrCtlr.getRecordCount(bank, branch, batchNo, currentDay);

		int crSr = tempHash.getInt("CreditSrlNo");
		int drSr = tempHash.getInt("DebitSrlNo");
		int count = tempHash.getInt("Count");

		ArrayList list = new ArrayList();
		DHash listVect1 = new DHash();
		listVect1.putLong("BatchNo", batchNo);
		listVect1.putInt("CrSr", crSr);
		listVect1.putInt("DrSr", drSr);
		listVect1.putDate("CurrentDay", currentDay);
		listVect1.putString("Ind", "TRCR");
		listVect1.putString("TxnType", billTxnType);
		listVect1.putString("Bank", bank);
		listVect1.putString("Branch", branch);
		listVect1.putString("Module", module);
		listVect1.putString("Scheme", account);
		listVect1.putString("Accno", accNo);
		listVect1.putLong("AccountISN",glAccISn);
		listVect1.putString("BaseCurrency", baseCurrency);
		listVect1.putDouble("Amount", amount);
		listVect1.putDouble("ExchRate", exchangeRate);
		listVect1.putString("InstrumentType", instrumentType);
		listVect1.putString("Particulars", particulars);
		listVect1.putString("TransStatus", status);
		listVect1.putString("ExceptionalTxn", exceptionalTxn);
		listVect1.putString("UserId", userId);
		DHash listVect2 = new DHash();
		listVect2.putString("InstrumentCurr", baseCurrency);
		list.add(0, listVect1);
		list.add(1, listVect2);
		list.add(2, drCrInd);
		list.add(3, new Integer(count));
		batchHdrCtlr.createContraEntriesCorD(list);

	}

	/**
	 * Column types and values are positional and must stay in step: seven leading columns, then
	 * either six EEFC-plus-flag columns or the flag alone, then five trailing columns. Adding a
	 * value without its type, or the reverse, shifts every later column.
	 */
	public boolean updateBillsRegisterFIBC(DHash params)
		throws Exception {

		Vector colTypes = new Vector();
		Vector colValues = new Vector();
		String swiftMsgStatus = "N";

		String shortRealisation = params.getString("strShortRealisation");
		double amtToRealise = params.getDouble("dblAmtToRealise");
		double chargesOut = params.getDouble("dblCharges");

		long realisationBatchNo = params.getLong("lngRlsnBatchNo");
		// The date is written as day, three-letter month and four-digit year; the formatter is
		// created per call, not shared.
		SimpleDateFormat sdf =
			new SimpleDateFormat("dd-MMM-yyyy");
		String currentDate =
			sdf.format((Date)params.getDate("dtCurrentDate"));
		int propCode = 6039;
		// The flag stays "N" unless strFullRealised is present. If present, its value is used, but
		// a short realisation forces "Y". Without that key a short realisation still leaves "N".
		if(params.containsKey("strFullRealised")){
			swiftMsgStatus = params.getString("strFullRealised");
			if(shortRealisation.equals("Y")){
				swiftMsgStatus = "Y";
			}
		}
		// Property code depends on two inputs. strModify "false" selects 3060, or 3061 when
		// strEEFCSelected is present. Any other strModify value keeps 6039, or 3066 with EEFC.
		// Only the presence of the EEFC key counts, not its value.
		if(params.getString("strModify").equals("false")){
			propCode = 3060;
			if(params.containsKey("strEEFCSelected")){
				propCode = 3061;
			}
		} else {
			if(params.containsKey("strEEFCSelected")){
				propCode=3066;
			}
		}

		colTypes.addElement("String");
		colTypes.addElement("double");
		colTypes.addElement("long");
		colTypes.addElement("String");
		colTypes.addElement("String");
		colTypes.addElement("String");
		colTypes.addElement("double");

		if (params.containsKey("strEEFCSelected")){
			colTypes.addElement("String"); //EEFC Module  	
			colTypes.addElement("String"); //EEFC Scheme 
			colTypes.addElement("String"); //EEFC Acc No  
			colTypes.addElement("long");   //EEFC ISN
			colTypes.addElement("double"); //EEFC Amount
			colTypes.addElement("String"); //Full Rlsn flag
		} else {
			colTypes.addElement("String"); //Full Rlsn flag
		}

		colTypes.addElement("String");
		colTypes.addElement("String");
		colTypes.addElement("String");
		colTypes.addElement("String");
		colTypes.addElement("string");
  
		// Values follow the same order as colTypes above. The first value is always "R", and
		// numbers are passed as their String.valueOf text.
		colValues.addElement("R");
		colValues.addElement(String.valueOf(amtToRealise));
		colValues.addElement(String.valueOf(realisationBatchNo));
		colValues.addElement(currentDate);
		colValues.addElement(params.getString("strShortRealisation"));
		colValues.addElement(params.getString("strReason"));
		colValues.addElement(String.valueOf(chargesOut));

		if (params.containsKey("strEEFCSelected")){
			colValues.addElement(params.getString("strEEFCModule"));
			colValues.addElement(params.getString("strEEFCScheme"));
			colValues.addElement(params.getString("strEEFCAccountNo"));
			colValues.addElement(String.valueOf(params.getLong("lngEEFCAccountISN")));
			colValues.addElement(String.valueOf(params.getDouble("dblEEFCAmount")));
			colValues.addElement(swiftMsgStatus);
		} else {
			colValues.addElement(swiftMsgStatus);
		}
		
		// The five trailing values are bank, branch, cheque type, scheme and serial number, in the
		// order the property expects.
		colValues.addElement(params.getString("strBank"));
		colValues.addElement(params.getString("strBranch"));
		colValues.addElement(params.getString("strBillChequeType"));

		colValues.addElement(params.getString("strBillScheme"));
		colValues.addElement(params.getString("strBillSrlNo"));

		// Any failure from updateRecord reaches the caller as an EJBException with this fixed
		// message; true is returned only when the update does not throw.
		try{
			dataCtlr.updateRecord(propCode, colTypes, colValues);
			return true;
		} catch (Exception ex){
			throw new EJBException("Unable to update record into table updateBillsRegister"); 
		}

	}

	/**
	 * Sums entries keyed XfrDebitAmt1 to XfrDebitAmtN, where N is the table size, so keys must run
	 * from 1 with no gaps. A missing key unboxes null and throws NullPointerException. An empty
	 * table returns 0.
	 */
	public double checkValidAmountFIBC(Hashtable htDebits, double dblAmtToRealise)throws Exception{
		double total = 0 ;
		double dblXfrFcyAmt = 0 ;

		for(int i=1;i <= htDebits.size() ;i++){
			dblXfrFcyAmt = 0 ;
			dblXfrFcyAmt = ((Double)htDebits.get(("XfrDebitAmt"+i))).doubleValue();
			total += dblXfrFcyAmt ;
			// Checked after each addition, so it fails at the first entry that crosses the limit.
			// For example, with a limit of 100 and entries 40 then 70, it throws on the second. A
			// total equal to the limit passes.
			if(total > dblAmtToRealise){
				throw new Exception("Debit Amount Total Exceed Amount To Realise");
			}
		}
		return total ;
	}

	/**
	 * Returns true only when the validator does not throw. Any exception is rethrown as a plain
	 * Exception carrying just its message.
	 */
	public boolean valAmountFIBC(double lngAmt, double lngActComm) throws Exception{
		try{
			validatorCtlr.valAmountFIBC(lngAmt, lngActComm);
			return true;
		} catch (Exception e) { throw new Exception(e.getMessage()); }
	}

}
