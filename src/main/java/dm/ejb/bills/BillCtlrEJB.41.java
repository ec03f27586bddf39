package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;

import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts bill purchase ledger entries into a transaction batch through
 * batchHdrCtlr. Each post method asks getRecordCount for the batch's current serial numbers and
 * count before it builds its entry, so entries land in the order the methods are called.
 */
public class BillCtlrEJB implements SessionBean {
    private MainCtlr mainCtlr;
    private BtchHdrCtlr batchHdrCtlr;
    private String clearingModeCode = "L";
    private String billTypeCode = "C";

    /**
     * Posts the reverse-contra ("R") pair for a bill against the contra asset account.
     * createContraEntries reads its list by position, so the seven slots must stay in this order:
     * 0 scheme parameter rowset, 1 account details, 2 credit leg, 3 debit leg, 4 other details, 5
     * transaction details, 6 batch header.
     */
    private void postBillContraEntries (DHash h) throws Exception {
        String ContrasAssetScheme = h.getString("strContrasAssetScheme");
        String ContrasAssetModule = h.getString("strContrasAssetModule");
        String ContrasAssetAccountNo = h.getString("strContrasAssetAccountNo");
        long ContrasAssetAccountISN = (long) h.getLong("lngContrasAssetAccountISN");
        String TransModeRSBillSch = "R";
		String obcModule = "OBC";
		String obcScheme = h.getString("OBCScheme");
		String TransTypeContra = "CE";
        String TransStatusAuthB = "E";
        long BatchNo = h.getLong("lngBatchNo");
        // Both the amount and LCYAmount come from dblBillAmount unchanged, so the exchange rate
        // passed along is not applied here.
        double RealisedAmt = h.getDouble("dblBillAmount");
        String CurrencyCode = h.getString("strCurrencyCode");
        double ExRate = h.getDouble("dblExchangeRate");
        double LCYAmount =  h.getDouble("dblBillAmount");
        String Bank = h.getString("strBank");
        String Branch = h.getString("strBranch");
        String InstrumentType = " ";
        String Narration = "";
        String ExceptionalTxn = "N";
        String UserId = h.getString("strEnterUserID");
        String ContraOrReverseContra = "R";

        Date BatchCreateDate = (Date) h.getDate("dtBatchDate");

        DHash tempDH = batchHdrCtlr.getRecordCount(Bank, Branch, BatchNo,BatchCreateDate);
        int CreditSrlNo = tempDH.getInt("CreditSrlNo");
        int DebitSrlNo = tempDH.getInt("DebitSrlNo");
        int Count = tempDH.getInt("Count");

		RowSet oRs = mainCtlr.getRsBillsSchemePara(Bank, Branch,obcModule,obcScheme);

        ArrayList al = new ArrayList();

		DHash dh2 = new DHash();

        dh2.putString("ContraOrReverseContra",ContraOrReverseContra);
		dh2.putBoolean("BgLc",false);

		dh2.putInt("Count",Count);
		dh2.putLong("BatchNo",BatchNo);
		dh2.putDate("CurrentDate",BatchCreateDate);
		dh2.putString("Bank",Bank);
		dh2.putString("Branch",Branch);
		dh2.putString("strUserId",UserId);

		al.add(0, (RowSet) oRs);

        DHash billSchParaDH = new DHash();

        // The contra asset account is sent under the "Liab" keys, and its ISN fills both the
        // account ISN and the GL ISN.
        billSchParaDH.putString("LiabModule",ContrasAssetModule);
        billSchParaDH.putString("LiabScheme",ContrasAssetScheme);
        billSchParaDH.putString("LiabAccountNo",ContrasAssetAccountNo);
        billSchParaDH.putLong("LiabAccountISN",ContrasAssetAccountISN);
        billSchParaDH.putLong("LiabGLISN", ContrasAssetAccountISN);

        al.add(1,(DHash)billSchParaDH);

        DHash creditDH = new DHash();
        creditDH.putInt("CreditSrlNo", CreditSrlNo);
        creditDH.putString("TxnType", TransModeRSBillSch);
        creditDH.putString("CurrencyCode", CurrencyCode);
        creditDH.putDouble("Amount", RealisedAmt);
        creditDH.putDouble("ExchangeRate", ExRate);
        creditDH.putDouble("LCYAmount", LCYAmount);
        creditDH.putString("InstrumentType", InstrumentType);
        creditDH.putString("TransStatus", TransStatusAuthB);
        creditDH.putString("ExceptionalTxn", ExceptionalTxn);
        al.add(2, (DHash) creditDH);

        DHash debitDH = new DHash();
        debitDH.putInt("DebitSrlNo",DebitSrlNo);
        debitDH.putString("TxnType", TransModeRSBillSch);
        debitDH.putString("CurrencyCode", CurrencyCode);
        debitDH.putDouble("Amount", RealisedAmt);
        debitDH.putDouble("ExchangeRate", ExRate);
        debitDH.putDouble("LCYAmount", LCYAmount);
        debitDH.putString("InstrumentType", InstrumentType);
        debitDH.putString("TransStatus", TransStatusAuthB);
        debitDH.putString("ExceptionalTxn", ExceptionalTxn);
        al.add(3, (DHash) debitDH);

        DHash othDH = new DHash();
        othDH.putInt("DebitSrlNo",DebitSrlNo);
        othDH.putInt("CreditSrlNo",CreditSrlNo);
        othDH.putDate("BatchCreateDate",BatchCreateDate);
        othDH.putString("TxnType", TransModeRSBillSch);
        othDH.putDouble("LCYAmount", 100.0);
        othDH.putDouble("LCYAmount", 100.0);
        othDH.putString("InstrumentType", InstrumentType);
        othDH.putString("Status", TransStatusAuthB);
        othDH.putString("InstrumentCurr", CurrencyCode);
        othDH.putString("OperatorId", UserId);
        al.add(4, (DHash) othDH);

        DHash tranDH = new DHash();
        tranDH.putDouble("LCYAmount", 100.0);
        tranDH.putInt("DebitSrlNo", DebitSrlNo);
        tranDH.putInt("CreditSrlNo", CreditSrlNo);
        tranDH.putDate("BatchCreateDate", BatchCreateDate);
        tranDH.putString("TxnType", TransModeRSBillSch);
        al.add(5, (DHash) tranDH);

		al.add(6,(DHash)dh2);

		batchHdrCtlr.createContraEntries(al);
    }



    /**
     * Posts the debit leg of a bill at rate 1.0, so LCYAmount equals the bill amount.
     * createContraEntriesCorD reads its list by position: 0 entry, 1 instrument currency, 2 mode
     * "D", 3 batch count as Integer.
     */
    private void postBillDebitEntry (DHash h) throws Exception {
        String DebitAccountNo = h.getString("strDebitScheme");
        String DebitAccountISN = h.getString("strDebitModule");
        String LiabilityAccount = h.getString("strDebitAccountNo");
        long ChoiceNoAccountISN = (long) h.getLong("lngDebitAccountISN");
        double ChargeTotal = h.getDouble("dblBillAmount");
        String TransMode = "D";
        String TransStatusAuthB = "E";
        long BatchNo = h.getLong("lngBatchNo");
        String CurrencyCode = h.getString("strCurrencyCode");
        double ExRate = 1.0;
        double LCYAmount =  ChargeTotal;
        String Bank = h.getString("strBank");
        String Branch = h.getString("strBranch");
        String InstrumentType = " ";
        String GenSrlNo = h.getString("strGenSrlNo");
        String Narration = "To Bill Purchase " + GenSrlNo ;
        // partiForInterest is checked after partiForCharges, so when both keys are present the
        // interest narration wins.
        if(h.containsKey("partiForCharges")){
			String partiForCharges = h.getString("partiForCharges");
        	Narration = "To " + partiForCharges + " " + GenSrlNo ;
		}
		if(h.containsKey("partiForInterest")){
			Narration = "To  Interest on " + GenSrlNo ;
		}
        String ExceptionalTxn = "F";
        String UserId = h.getString("strEnterUserID");
        String strSrl= h.getString("strBillChequeType");
        String strBillScheme = h.getString("strBillScheme");
        String ContraOrReverseContra = "R";

        Date BatchCreateDate = (Date) h.getDate("dtBatchDate");

        DHash tempDH = batchHdrCtlr.getRecordCount(Bank, Branch, BatchNo,BatchCreateDate);
        int CreditSrlNo = tempDH.getInt("CreditSrlNo");
        int DebitSrlNo = tempDH.getInt("DebitSrlNo");
        int Count = tempDH.getInt("Count");

        // The credit serial is stored back into h as "crsr" so that postBillCreditEntry, called
        // later with the same h, can put its credit on the same serial as this debit.
        h.putInt("crsr",CreditSrlNo);


        ArrayList al = new ArrayList();

        DHash dh1 = new DHash();
        dh1.putLong("BatchNo", BatchNo);
        dh1.putInt("DrSr", DebitSrlNo);
        dh1.putDate("CurrentDay", BatchCreateDate);
        dh1.putString("Ind", "TRDR"); //Debit or Credit
        dh1.putString("TxnType", ContraOrReverseContra); // Contra or Reverse Contra
        dh1.putString("Bank", Bank);
        dh1.putString("Branch", Branch);
        // The module goes under "Module" and the scheme under "Scheme" as read from h; the local
        // names do not match what they hold.
        dh1.putString("Module", DebitAccountISN);
        dh1.putString("Scheme", DebitAccountNo);
        dh1.putString("Accno", LiabilityAccount);
        dh1.putLong("AccountISN", ChoiceNoAccountISN);
        dh1.putString("BaseCurrency", CurrencyCode);
        dh1.putDouble("Amount", ChargeTotal);
        dh1.putDouble("ExchRate", ExRate);
        dh1.putString("InstrumentType", InstrumentType);
        dh1.putString("Particulars", Narration);
        dh1.putString("TransStatus", TransStatusAuthB);
        dh1.putString("ExceptionalTxn", ExceptionalTxn);
        dh1.putString("UserId", UserId);

        DHash dh2 = new DHash();
        dh2.putString("InstrumentCurr", CurrencyCode);

        al.add(0, (DHash) dh1);
        al.add(1, (DHash) dh2);
        al.add(2, (String) TransMode);

        al.add(3, new Integer(Count));

        batchHdrCtlr.createContraEntriesCorD(al);
    }



	/**
	 * Posts the credit leg of a bill. The amount is either the full bill amount or, under net
	 * credit, the bill amount less margins, charges and interest, rounded to 2 places.
	 */
	private void postBillCreditEntry (DHash h) throws Exception {
		String CreditAccountISN = h.getString("strCreditModule");
		String LiabilityAccount = h.getString("strCreditScheme");
		String ChoiceNoAccountISN = h.getString("strCreditAccountNO");
		long UnderBillAccountISN = (long) h.getLong("lngCreditAccountISN");
		String DirectPurchase = h.getString("strDirectPurchase");
		String ClearingChq = h.getString("ClearingChq");

		String TransMode = "C";
		String TransStatusAuthB = "E";
		long BatchNo = h.getLong("lngBatchNo");
		String GenSrlNo = h.getString("strGenSrlNo");
		String CurrencyCode = h.getString("strCurrencyCode");
		double dblMarginAmt = h.getDouble("dblMarginAmt");
		double dblAddMargin = h.getDouble("dblAddMargin");
		double ChargeTotal = h.getDouble("dblActChargeTotal");
		double Interest = h.getDouble("Interest");

		double RealisedAmt = h.getDouble("dblBillAmount");
		String Narration = "By Bill Purchase-Margin-Charges-Int" +GenSrlNo;
		String IsFromInterest = "";
		if(h.containsKey("IsFromInterest")){
			IsFromInterest = h.getString("IsFromInterest");
		}
		// IsFromInterest defaults to "", so a call without that key takes the bill path.
		if(!IsFromInterest.equalsIgnoreCase("Y")){
			String strNetCredit = "";
			strNetCredit = h.getString("netCreditAppl");
			if(strNetCredit!=null && !strNetCredit.trim().equals("") && strNetCredit.equalsIgnoreCase("Y")){
				// Net credit example: bill 10000, margin 500, additional margin 100, charges 50
				// and interest 25 give 10000 - 500 - 100 - 50 - 25 = 9325.
				RealisedAmt = RealisedAmt - dblMarginAmt - dblAddMargin - ChargeTotal - Interest;
			}else{
				Narration = "By Bill Amount " + GenSrlNo;
			}
		}else{
				String strNetCredit = "";
			strNetCredit = h.getString("netCreditAppl");
			if(strNetCredit!=null && !strNetCredit.trim().equals("") && strNetCredit.equalsIgnoreCase("N")){
				Narration = "By Interest On " + GenSrlNo;
			}
			}
		// new BigDecimal(double) keeps the exact binary value, so a value stored just under a half
		// cent rounds down even with HALF_EVEN. For example, 2.675 becomes 2.67.
		BigDecimal bd1 = new BigDecimal(RealisedAmt);
		bd1 = bd1.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		RealisedAmt = bd1.doubleValue();

		double ExRate = 1.0;
		double LCYAmount =  RealisedAmt;
		String Bank = h.getString("strBank");
		String Branch = h.getString("strBranch");
		String InstrumentType = " ";
		String ExceptionalTxn = "F";
		String UserId = h.getString("strEnterUserID");
		String strSrl= h.getString("strBillChequeType");
		String strBillScheme = h.getString("strBillScheme");

		// The transaction type sent for this credit is the bill cheque type from h, not a fixed
		// "R" as in the debit leg.
		String ContraOrReverseContra = h.getString("strBillChequeType");
		Date BatchCreateDate = (Date) h.getDate("dtBatchDate");
		DHash tempDH = batchHdrCtlr.getRecordCount(Bank, Branch, BatchNo,
				BatchCreateDate);
		int CreditSrlNo = 0;
		System.out.println("befor credit @@@@@@@@@@@@@@@--------------------"+h);
		String IsSrlNo = "";
		if(h.containsKey("IsSrlNo")){
			IsSrlNo = h.getString("IsSrlNo");
		}
		// A fresh credit serial is taken only when the bill is neither a direct purchase nor a
		// clearing cheque, or when IsSrlNo is "Y". Otherwise this reuses "crsr", so
		// postBillDebitEntry must run first on the same h. DirectPurchase and ClearingChq must be
		// non-null, because equalsIgnoreCase is called on them.
		if ((DirectPurchase.equalsIgnoreCase("No") && ClearingChq.equalsIgnoreCase("No")) || (IsSrlNo!=null &&IsSrlNo.trim().equalsIgnoreCase("Y"))) {
			CreditSrlNo = tempDH.getInt("CreditSrlNo");
		} else {
			CreditSrlNo = h.getInt("crsr");
		}

		int DebitSrlNo = tempDH.getInt("DebitSrlNo");
		int Count = tempDH.getInt("Count");

		ArrayList al = new ArrayList();

		DHash dh1 = new DHash();
		dh1.putLong("BatchNo", BatchNo);
		dh1.putInt("CrSr", CreditSrlNo);
		dh1.putDate("CurrentDay", BatchCreateDate);
		dh1.putString("Ind", "TRCR"); //Debit or Credit
		dh1.putString("TxnType", ContraOrReverseContra); // Contra or Reverse Contra
		dh1.putString("Bank", Bank);
		dh1.putString("Branch", Branch);
		dh1.putString("Module", CreditAccountISN);
		dh1.putString("Scheme", LiabilityAccount);
		dh1.putString("Accno", ChoiceNoAccountISN);
		dh1.putLong("AccountISN", UnderBillAccountISN);
		dh1.putString("BaseCurrency", CurrencyCode);
		dh1.putDouble("Amount", RealisedAmt);
		dh1.putDouble("ExchRate", ExRate);
		dh1.putString("InstrumentType", InstrumentType);
		dh1.putString("Particulars", Narration);
		dh1.putString("TransStatus", TransStatusAuthB);
		dh1.putString("ExceptionalTxn", ExceptionalTxn);
		dh1.putString("UserId", UserId);

		DHash dh2 = new DHash();
		dh2.putString("InstrumentCurr", CurrencyCode);

		al.add(0, (DHash) dh1);
		al.add(1, (DHash) dh2);
		al.add(2, (String) TransMode);

		al.add(3, new Integer(Count));


		batchHdrCtlr.createContraEntriesCorD(al);
	}

	/**
	 * Posts the margin credit, which is the margin plus the additional margin rounded half-even to
	 * 2 places. For example, 500.004 + 99.999 = 600.003 becomes 600.00.
	 */
	private void postMarginCreditEntry (DHash h) throws Exception {
		String ContrasAssetScheme = h.getString("strRSBillSchParaScheme");
		String ContrasAssetModule = h.getString("strRSBillSchParaModule");
		String ContrasAssetAccountNo = h.getString("strRSBillSchParaAccountNo");
		long ContrasAssetAccountISN = (long) h.getLong("lngRSBillSchParaAccountISN");
		String TransModeRSBillSch = "C";
		String TransStatusAuthB = "E";
		long BatchNo = h.getLong("lngBatchNo");
		String CurrencyCode = h.getString("strCurrencyCode");

		double RealisedAmt = h.getDouble("dblMargin") + h.getDouble("dblAddMargin");

		BigDecimal bd1 = new BigDecimal(RealisedAmt);
		bd1 = bd1.setScale(2, BigDecimal.ROUND_HALF_EVEN);
		RealisedAmt = bd1.doubleValue();

		double ExRate = 1.0;
		double LCYAmount =  RealisedAmt;
		String Bank = h.getString("strBank");
		String Branch = h.getString("strBranch");
		String InstrumentType = " ";
		String GenSrlNo = h.getString("strGenSrlNo");
		String Narration = "By Bill Purchase Margin " + GenSrlNo;
		String ExceptionalTxn = "F";
		String UserId = h.getString("strEnterUserID");
		String strSrl= h.getString("strBillChequeType");
		String strBillScheme = h.getString("strBillScheme");
		String ContraOrReverseContra = h.getString("strBillChequeType");
		Date BatchCreateDate = (Date) h.getDate("dtBatchDate");
		DHash tempDH = batchHdrCtlr.getRecordCount(Bank, Branch, BatchNo,BatchCreateDate);
		int CreditSrlNo = tempDH.getInt("CreditSrlNo");
		int DebitSrlNo = tempDH.getInt("DebitSrlNo");
		int Count = tempDH.getInt("Count");

		ArrayList al = new ArrayList();

		DHash dh1 = new DHash();
		dh1.putLong("BatchNo", BatchNo);
		dh1.putInt("CrSr", CreditSrlNo);
		dh1.putDate("CurrentDay", BatchCreateDate);
		dh1.putString("Ind", "TRCR"); //Debit or Credit
		dh1.putString("TxnType", ContraOrReverseContra); // Contra or Reverse Contra
		dh1.putString("Bank", Bank);
		dh1.putString("Branch", Branch);
		dh1.putString("Module", ContrasAssetModule);
		dh1.putString("Scheme", ContrasAssetScheme);
		dh1.putString("Accno", ContrasAssetAccountNo);
		dh1.putLong("AccountISN",  ContrasAssetAccountISN);
		dh1.putString("BaseCurrency", CurrencyCode);
		dh1.putDouble("Amount", RealisedAmt);
		dh1.putDouble("ExchRate", ExRate);
		dh1.putString("InstrumentType", InstrumentType);
		dh1.putString("Particulars", Narration);
		dh1.putString("TransStatus", TransStatusAuthB);
		dh1.putString("ExceptionalTxn", ExceptionalTxn);
		dh1.putString("UserId", UserId);

		DHash dh2 = new DHash();
		dh2.putString("InstrumentCurr", CurrencyCode);

		al.add(0, (DHash) dh1);
		al.add(1, (DHash) dh2);
		al.add(2, (String) TransModeRSBillSch);

		al.add(3, new Integer(Count));


		batchHdrCtlr.createContraEntriesCorD(al);
	}

	/**
	 * Posts the interest credit to the scheme product account.
	 */
	private void postInterestCreditEntry (DHash h) throws Exception {
		String ContrasAssetScheme = h.getString("strRSSchProdScheme");
		String ContrasAssetModule = h.getString("strRSSchProdModule");
		String ContrasAssetAccountNo = h.getString("strRSSchProdAccountNo");
		long ContrasAssetAccountISN = (long) h.getLong("lngRSSchProdAccountISN");
		String TransModeRSSchProd = "C";
		String TransStatusAuthB = "E";
		long BatchNo = h.getLong("lngBatchNo");
		String CurrencyCode = h.getString("strCurrencyCode");

		double RealisedAmt = h.getDouble("Interest");

		BigDecimal bd1 = new BigDecimal(RealisedAmt);
		// FLOOR always rounds toward negative infinity, unlike the HALF_EVEN used for the other
		// credits. For example, 12.349 posts as 12.34 and -12.341 posts as -12.35. Net credit
		// subtracts the unrounded interest, so the two can differ by under a cent.
		bd1 = bd1.setScale(2, BigDecimal.ROUND_FLOOR);
		RealisedAmt = bd1.doubleValue();

		double ExRate = 1.0;
		double LCYAmount =  RealisedAmt;
		String Bank = h.getString("strBank");
		String Branch = h.getString("strBranch");
		String InstrumentType = " ";
		String GenSrlNo = h.getString("strGenSrlNo");
		String Narration = "By Bill Purchase  IntAmt " + GenSrlNo;
		String ExceptionalTxn = "F";
		String UserId = h.getString("strEnterUserID");
		String strSrl= h.getString("strBillChequeType");
		String strBillScheme = h.getString("strBillScheme");
		String ContraOrReverseContra = h.getString("strBillChequeType");

		Date BatchCreateDate = (Date) h.getDate("dtBatchDate");

		DHash tempDH = batchHdrCtlr.getRecordCount(Bank, Branch, BatchNo, BatchCreateDate);
		int CreditSrlNo = tempDH.getInt("CreditSrlNo");
		int DebitSrlNo = tempDH.getInt("DebitSrlNo");
		int Count = tempDH.getInt("Count");

		ArrayList al = new ArrayList();

		DHash dh1 = new DHash();
		dh1.putLong("BatchNo", BatchNo);
		dh1.putInt("CrSr", CreditSrlNo);
		dh1.putDate("CurrentDay", BatchCreateDate);
		dh1.putString("Ind", "TRCR"); //Debit or Credit
		dh1.putString("TxnType", ContraOrReverseContra); // Contra or Reverse Contra
		dh1.putString("Bank", Bank);
		dh1.putString("Branch", Branch);
		dh1.putString("Module", ContrasAssetModule);
		dh1.putString("Scheme", ContrasAssetScheme);
		dh1.putString("Accno", ContrasAssetAccountNo);
		dh1.putLong("AccountISN",  ContrasAssetAccountISN);
		dh1.putString("BaseCurrency", CurrencyCode);
		dh1.putDouble("Amount", RealisedAmt);
		dh1.putDouble("ExchRate", ExRate);
		dh1.putString("InstrumentType", InstrumentType);
		dh1.putString("Particulars", Narration);
		dh1.putString("TransStatus", TransStatusAuthB);
		dh1.putString("ExceptionalTxn", ExceptionalTxn);
		dh1.putString("UserId", UserId);

		DHash dh2 = new DHash();
		dh2.putString("InstrumentCurr", CurrencyCode);

		al.add(0, (DHash) dh1);
		al.add(1, (DHash) dh2);
		al.add(2, (String) TransModeRSSchProd);
		al.add(3, new Integer(Count));


		batchHdrCtlr.createContraEntriesCorD(al);
	}


	/**
	 * Posts the charges credit. This amount is not rounded.
	 */
	private void postChargesCreditEntry (DHash h) throws Exception {
		String TransModeRSBillSch = "C";
		String TransStatusAuthB = "E";
		String ContrasAssetScheme = h.getString("strRSChargeScheme");
		String ContrasAssetModule = h.getString("strRSChargeModule");
		String ContrasAssetAccountNo = h.getString("strRSChargeAccountNo");
		long ContrasAssetAccountISN = (long) h.getLong("lngRSChargeAccountISN");
		String ChargeDesc = h.getString("strChargeDesc");
		long BatchNo = h.getLong("lngBatchNo");
		String CurrencyCode = h.getString("strCurrencyCode");

		double RealisedAmt = 0.0;
		// A per-charge dblActAmount takes precedence over the total dblActChargeTotal.
		if(h.containsKey("dblActAmount")){
			RealisedAmt = h.getDouble("dblActAmount");
		}else{
			RealisedAmt = h.getDouble("dblActChargeTotal");
		}
		double ExRate = 1.0;
		double LCYAmount =  RealisedAmt;
		String GenSrlNo = h.getString("strGenSrlNo");
		String Bank = h.getString("strBank");
		String Branch = h.getString("strBranch");
		String InstrumentType = " ";
		String Narration = "By Bill Purchase" + ChargeDesc + GenSrlNo;
		// When partiForCharges is present, the narration drops the charge description.
		if(h.containsKey("partiForCharges")){
			String partiForCharges = h.getString("partiForCharges");
			Narration = "By " + partiForCharges + " " + GenSrlNo ;
		}
		String ExceptionalTxn = "F";
		String UserId = h.getString("strEnterUserID");
		String strSrl= h.getString("strBillChequeType");
		String strBillScheme = h.getString("strBillScheme");
		String ContraOrReverseContra = h.getString("strBillChequeType");
		Date BatchCreateDate = (Date) h.getDate("dtBatchDate");
		DHash tempDH = batchHdrCtlr.getRecordCount(Bank, Branch, BatchNo,
				BatchCreateDate);
		int CreditSrlNo = tempDH.getInt("CreditSrlNo");
		int DebitSrlNo = tempDH.getInt("DebitSrlNo");
		int Count = tempDH.getInt("Count");
		ArrayList al = new ArrayList();

		DHash dh1 = new DHash();
		dh1.putLong("BatchNo", BatchNo);
		dh1.putInt("CrSr", CreditSrlNo);
		dh1.putDate("CurrentDay", BatchCreateDate);
		dh1.putString("Ind", "TRCR"); //Debit or Credit
		dh1.putString("TxnType", ContraOrReverseContra); // Contra or Reverse Contra
		dh1.putString("Bank", Bank);
		dh1.putString("Branch", Branch);
		dh1.putString("Module", ContrasAssetModule);
		dh1.putString("Scheme", ContrasAssetScheme);
		dh1.putString("Accno", ContrasAssetAccountNo);
		dh1.putLong("AccountISN", ContrasAssetAccountISN);
		dh1.putString("BaseCurrency", CurrencyCode);
		dh1.putDouble("Amount", RealisedAmt);
		dh1.putDouble("ExchRate", ExRate);
		dh1.putString("InstrumentType", InstrumentType);
		dh1.putString("Particulars", Narration);
		dh1.putString("TransStatus", TransStatusAuthB);
		dh1.putString("ExceptionalTxn", ExceptionalTxn);
		dh1.putString("UserId", UserId);

		DHash dh2 = new DHash();
		dh2.putString("InstrumentCurr", CurrencyCode);

		al.add(0, (DHash) dh1);
		al.add(1, (DHash) dh2);
		al.add(2, (String) TransModeRSBillSch);

		al.add(3, new Integer(Count));


		batchHdrCtlr.createContraEntriesCorD(al);
	}


	/**
	 * Builds account and form details for a realisation and dispatches by realisation mode. It
	 * always returns true: any exception, including a null strChargesFrom, strPartial or
	 * strRlsnMode, is printed and swallowed.
	 */
	public boolean generateBillTransactionIBCHdr(DHash dhash) throws Exception{
		try{
			Hashtable atkdDets = new Hashtable();
			Hashtable atkcDets = new Hashtable();
			Hashtable formDets = new Hashtable();
			String strUserId = dhash.getString("strUserId");
			String chargesFrom = dhash.getString("strChargesFrom");
			String partial = dhash.getString("strPartial");
			double intAmt= 0.0d;
			double dblRealisedAmt = dhash.getDouble("dblRealisedAmt");
			double dblDiscountAmt = dhash.getDouble("dblDiscountAmt");
			double dblOtherCharges = dhash.getDouble("dblOtherCharges");
			double dblOverDueInt = dhash.getDouble("dblOverDueInt");
			double dblPartialBillAmt = dhash.getDouble("dblPartialBillAmt");
			double dblTotalCharges = dhash.getDouble("dblTotalCharges");

			// Both detail tables name the same account. Only the debit-side table carries the
			// instrument type.
			atkdDets.put("Bank",dhash.getString("strBank"));
			atkdDets.put("Branch",dhash.getString("strBranch"));
			atkdDets.put("Module",dhash.getString("strModule"));
			atkdDets.put("Scheme",dhash.getString("strScheme"));
			atkdDets.put("AccountNo",dhash.getString("strAccountNo"));
			atkdDets.put("AccountISN",new Long(dhash.getLong("lngAccountISN")));
			atkdDets.put("strInstrType",dhash.getString("strInstrType"));

			atkcDets.put("Bank",dhash.getString("strBank"));
			atkcDets.put("Branch",dhash.getString("strBranch"));
			atkcDets.put("Module",dhash.getString("strModule"));
			atkcDets.put("Scheme",dhash.getString("strScheme"));
			atkcDets.put("AccountNo",dhash.getString("strAccountNo"));
			atkcDets.put("AccountISN",new Long(dhash.getLong("lngAccountISN")));

			formDets.put("TransBatchNo",new Long(dhash.getLong("lngBatchNo")));
			formDets.put("BatchNo",new Long(dhash.getLong("XfrBatchNo")));
			formDets.put("PayableAmount",new Double(dhash.getDouble("dblPayableAmt")));
			formDets.put("TokenNo",new Integer(dhash.getInt("intTokenNo")));
			formDets.put("InstrumentCode",dhash.getString("strInstrCode"));

			// chargesFrom "D" is checked first, so the partial flag is ignored in that case.
			if(chargesFrom.equals("D")){
				// Example: realised 10000, discount 200, total charges 150, other charges 50 and
				// overdue interest 0 give 10000 + 200 - 150 - 50 - 0 = 10000.
				intAmt = dblRealisedAmt + dblDiscountAmt - dblTotalCharges - dblOtherCharges - dblOverDueInt;
			}else if (partial.equals("Y")){
				// Here the partial bill amount is added and subtracted, so the result is discount
				// - other charges - overdue interest. For example, 200 - 50 - 25 = 125.
				intAmt = dblPartialBillAmt + dblDiscountAmt - dblPartialBillAmt - dblOtherCharges - dblOverDueInt;
			}else{
				intAmt = dblPartialBillAmt + dblDiscountAmt - dblTotalCharges - dblOtherCharges - dblOverDueInt;
			}

			formDets.put("InterestAmount",new Double(intAmt));
			String RealisationMode = dhash.getString("strRlsnMode");
			// Only "CH" and "TR" post anything. Any other mode builds the details and returns
			// without posting.
			if (RealisationMode.equals("CH")){
				generateCashDebitIBCHdr(atkdDets,atkcDets,formDets,strUserId);
			}
			if (RealisationMode.equals("TR")){
				// The entry type "C" is set only on the transfer path, just before the credit is
				// created.
				atkcDets.put("strEntryType","C");
				creditTransactionIBCHdr(atkcDets);
			}

		}catch (Exception exx){
			exx.printStackTrace();
		}

		return true;

	}


}
