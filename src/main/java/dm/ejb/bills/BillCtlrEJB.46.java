package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that builds bill vouchers through the batch header controller. Scheme data comes
 * from the main controller.
 */
public class BillCtlrEJB implements SessionBean
{

	private MainCtlr mainCtlr;
	private BtchHdrCtlr batchHdrCtlr;

	// Builds the realisation entry vouchers for a foreign inward bill; the posting legs
	// depend on the complex type returned by the currency check.
	public void createRealEntryVouchersFIBC(DHash dhshRealEntry) throws Exception
	{	
		String strBank=(String)dhshRealEntry.getString("strBank");
		String strBranch=(String)dhshRealEntry.getString("strBranch");
		String strModule=(String)dhshRealEntry.getString("strDebitModule");
		String strScheme=(String)dhshRealEntry.getString("strDebitScheme");
		String strDebitAccountNo=(String)dhshRealEntry.getString("strDebitAccountNo");
		long lngAccountISN=(long)dhshRealEntry.getLong("lngAccountISN");
		String strUser=(String)dhshRealEntry.getString("strUserId");
			
		String strDocumentNo=(String)dhshRealEntry.getString("strBillChequeType");
		String strCurrency=(String)dhshRealEntry.getString("strBillScheme");
		String strBillCurr = dhshRealEntry.getString("strBillCurrencyCode");
		strBillCurr = dhshRealEntry.getString("strBillCurrencyCode");
		String strBaseCurr = dhshRealEntry.getString("strBaseCurrency");
		String strAcctCurrency = dhshRealEntry.getString("strDebitCurrencyCode");
		String strStatus = "E";
		double dblLCYAmount=0;
		double dblTxnAmount = (double)dhshRealEntry.getDouble("dblTxnAmount");
		double dblBillExchangeRate = (double)dhshRealEntry.getDouble("dblBillExchangeRate");
		
		double dblBillNotRate = (double)dhshRealEntry.getDouble("dblBillNotRate");
		double dblDebitNotRate = (double)dhshRealEntry.getDouble("dblDebitNotRate");
		double dblDebitExRate = (double)dhshRealEntry.getDouble("dblDebitExRate");
		
		double dblZero = 0;	
		// The comparison is case-sensitive, so "YES" or "yes" falls to the debit notional rate.
		// For example, 1000.00 at a notional rate of 82.50 gives an LCY amount of 82500.00.
		if (dhshRealEntry.getString("strEEFC").equals("Yes"))
		{
			dblLCYAmount = dblTxnAmount * dblBillNotRate;
		}			
		else	
			dblLCYAmount = dblTxnAmount * dblDebitNotRate;
		String strInstrumentType="";			
		String strTxnStatus = "E";
		String strExceptionalTxn="N";
		String strExceptional = dhshRealEntry.getString("strExcpCode");
		// A non-empty exception code flags only the first debit leg. Every credit leg and the
		// mirror debit leg are always posted with "N".
		if(!strExceptional.equals(""))
			strExceptionalTxn="Y";
		
		String strTxnType = dhshRealEntry.getString("strTxnType");
		long lngBatchNo = dhshRealEntry.getLong("lngBatchNo");
		java.sql.Date	dtBatchDate = (Date)dhshRealEntry.getDate("dtBatchDate");
		// The serial numbers and record count continue the numbering of the existing batch. Every
		// posting call below reuses the same values rather than fetching new ones.
		DHash dhshCnt = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);
		int intCreditSrlNo = dhshCnt.getInt("CreditSrlNo");
		int intDebitSrlNo = dhshCnt.getInt("DebitSrlNo");
		int intCount = dhshCnt.getInt("Count");
		String strTransactionMode = "E";
		RowSet rsBillsSchPara = (RowSet)dhshRealEntry.get("rsBillsSchPara");
		
		RowSet rsScheme = mainCtlr.getRsScheme(strBank,strBranch,strModule,strScheme);
		 
		// The Nostro columns read for Complex3 come from the first scheme row. The cursor must be
		// placed there before those reads.
		rsScheme.first();
		if(strTransactionMode.equalsIgnoreCase("E"))
		{	
			DHash dhshEntryData = new DHash();
			dhshEntryData.putDouble("LcyAmount",dblLCYAmount);
			dhshEntryData.putInt("CreditSr",intCreditSrlNo);
			dhshEntryData.putInt("DebitSr",intDebitSrlNo);
			String strAcctCurr = strAcctCurrency;
			dhshEntryData.putString("AcctCurrency",strAcctCurr);
			dhshEntryData.putString("BaseCurrency",dhshRealEntry.getString("strBaseCurrency"));
			String strCurr = dhshRealEntry.getString("strBillCurrencyCode");
			dhshEntryData.putString("Currency",strCurr);
			// The complex type returned here decides which legs and accounts are posted below.
			DHash dhshResult = batchHdrCtlr.checkCurrency(dhshEntryData);
			String strCmplx = dhshResult.getString("Complex");
			dhshResult.putString("Bank",strBank);
			dhshResult.putString("Module",strModule);
			String strTransCurr = strCurr;
			dhshResult.putString("TransCurrency",strTransCurr);
			dhshResult.putString("AcctCurrency",strAcctCurr);
			// The three row sets are taken by position as currency rule, DD rule and product rule.
			// The casts below depend on that order.
			ArrayList arlMirror = batchHdrCtlr.getTransParam(dhshResult);
			RowSet rsRuleCurrency = (RowSet)arlMirror.get(0);
			RowSet rsRuleDD = (RowSet)arlMirror.get(1);
			RowSet rsRuleProduct = (RowSet)arlMirror.get(2);
			
			rsRuleCurrency.beforeFirst();
			rsRuleDD.beforeFirst();
			rsRuleProduct.beforeFirst();
			String strTxnIndicator = "TRDR";
			String strAcctCurrencyModule = "";
			String strAcctCurrencyScheme = "";
			String strAcctCurrencyAccountNo = "";
			long lngAcctCurrencyISN = 0;
			String strDDModule = "";
			String strDDScheme = "";
			String strDDAccountNo = "";
			long lngDDISN = 0;
			String strMirrorModuleCurrency1 = "";
			String strMirrorSchemeCurrency1 = "";
			String strMirrorAccountNoCurrency1 = "";
			long lngMirrorAccountISNCurrency1 = 0;
			String strMirrorModuleDD1 = "";
			String strMirrorSchemeDD1 = "";
			String strMirrorAccountNoDD1 = "";
			long lngMirrorAccountISNDD1 = 0;
	
			// Only the first row of each rule set is read. An empty set leaves no current row, and
			// the column reads below then fail.
			rsRuleCurrency.next();
			rsRuleDD.next();					
			// Complex1 and Complex2 route only through the currency-rule mirror. Complex3 also
			// uses the Nostro and the DD rule. Any other complex value leaves every account field
			// empty, and no voucher is posted below.
			if (strCmplx.equalsIgnoreCase("Complex1") || strCmplx.equalsIgnoreCase("Complex2"))
			{
				if (strTxnIndicator.equalsIgnoreCase("TRCR"))
				{
					strAcctCurrencyModule = strModule;
					strAcctCurrencyScheme = strScheme;
					strAcctCurrencyAccountNo = strDebitAccountNo;
					lngAcctCurrencyISN = lngAccountISN;
					strDDModule = rsRuleCurrency.getString("MirrorModule");
					strDDScheme = rsRuleCurrency.getString("MirrorScheme");
					strDDAccountNo = rsRuleCurrency.getString("MirrorAccountNo");
					lngDDISN = rsRuleCurrency.getLong("MirrorGLisn");
				}
				else
				{
					// With the indicator fixed at TRDR, the credit side goes to the currency-rule
					// mirror GL and the debit side is the customer's own account.
					strAcctCurrencyModule = rsRuleCurrency.getString("MirrorModule");
					strAcctCurrencyScheme = rsRuleCurrency.getString("MirrorScheme");
					strAcctCurrencyAccountNo = rsRuleCurrency.getString("MirrorAccountNo");
					lngAcctCurrencyISN = rsRuleCurrency.getLong("MirrorGLisn");
					strDDModule = strModule;
					strDDScheme = strScheme;
					strDDAccountNo = strDebitAccountNo;
					lngDDISN = lngAccountISN;
				}
			}
			else if (strCmplx.equalsIgnoreCase("Complex3"))
			{
				if (strTxnIndicator.equalsIgnoreCase("TRCR"))
				{
					strAcctCurrencyModule = strModule;
					strAcctCurrencyScheme = strScheme;
					strAcctCurrencyAccountNo = strDebitAccountNo;
					lngAcctCurrencyISN = lngAccountISN;
					strDDModule = rsScheme.getString("NostroAcctModule");
					strDDScheme = rsScheme.getString("NostroAcctScheme");
					strDDAccountNo = rsScheme.getString("NostroAcctNo");
					lngDDISN = rsScheme.getLong("NostroAcctISN");
					strMirrorModuleCurrency1 = rsRuleDD.getString("MirrorModule");
					strMirrorSchemeCurrency1 = rsRuleDD.getString("MirrorScheme");
					strMirrorAccountNoCurrency1 = rsRuleDD.getString("MirrorAccountNo");
					lngMirrorAccountISNCurrency1 = rsRuleDD.getLong("MirrorGLisn");
					strMirrorModuleDD1 = rsRuleCurrency.getString("MirrorModule");
					strMirrorSchemeDD1 = rsRuleCurrency.getString("MirrorScheme");
					strMirrorAccountNoDD1 = rsRuleCurrency.getString("MirrorAccountNo");
					lngMirrorAccountISNDD1 = rsRuleCurrency.getLong("MirrorGLisn");
				}
				else
				{
					// For Complex3, the credit side is the scheme's Nostro account. The two extra
					// mirror pairs come from the currency rule (credit) and the DD rule (debit).
					strAcctCurrencyModule = rsScheme.getString("NostroAcctModule");
					strAcctCurrencyScheme = rsScheme.getString("NostroAcctScheme");
					strAcctCurrencyAccountNo = rsScheme.getString("NostroAcctNo");
					lngAcctCurrencyISN = rsScheme.getLong("NostroAcctISN");
					strDDModule = strModule;
					strDDScheme = strScheme;
					strDDAccountNo = strDebitAccountNo;
					lngDDISN = lngAccountISN;
					strMirrorModuleCurrency1 = rsRuleCurrency.getString("MirrorModule");
					strMirrorSchemeCurrency1 = rsRuleCurrency.getString("MirrorScheme");
					strMirrorAccountNoCurrency1 = rsRuleCurrency.getString("MirrorAccountNo");
					lngMirrorAccountISNCurrency1 = rsRuleCurrency.getLong("MirrorGLisn");
					strMirrorModuleDD1 = rsRuleDD.getString("MirrorModule");
					strMirrorSchemeDD1 = rsRuleDD.getString("MirrorScheme");
					strMirrorAccountNoDD1 = rsRuleDD.getString("MirrorAccountNo");
					lngMirrorAccountISNDD1 = rsRuleDD.getLong("MirrorGLisn");
				}										
			}					
			String strExchRateType = "";
			rsRuleProduct.first();
		
			strExchRateType = rsRuleProduct.getString("ProductType");					
				
			DHash dhshCreditLeg1= new DHash();
			DHash dhshDebitLeg1= new DHash();
			// Complex1 posts one credit and one debit leg with the same amount, rate and LCY
			// amount, so the pair balances.
			if (strCmplx.equalsIgnoreCase("Complex1"))
			{
				dhshCreditLeg1.putLong("BatchNo",lngBatchNo);
				dhshCreditLeg1.putInt("CreditSr",intCreditSrlNo);
				dhshCreditLeg1.putDate("CurrentDay",dtBatchDate);
				dhshCreditLeg1.putString("TxnType",strTxnType);
				dhshCreditLeg1.putString("Bank",strBank);
				dhshCreditLeg1.putString("Branch",strBranch);
				dhshCreditLeg1.putString("CreditModule",strAcctCurrencyModule);
				dhshCreditLeg1.putString("CreditScheme",strAcctCurrencyScheme);
				dhshCreditLeg1.putString("CreditAccno",strAcctCurrencyAccountNo);
				dhshCreditLeg1.putLong("CreditAccountISN",lngAcctCurrencyISN);
				dhshCreditLeg1.putString("CurrencyCode",strTransCurr);
				dhshCreditLeg1.putDouble("Amount",dblTxnAmount);
				dhshCreditLeg1.putDouble("ExchangeRate",dblBillExchangeRate);
				dhshCreditLeg1.putDouble("LCYAmount",dblLCYAmount);
				dhshCreditLeg1.putString("InstrumentType",strInstrumentType);
				dhshCreditLeg1.putString("Particulars","By Foreign Inward Bills Realsation");
				dhshCreditLeg1.putString("TransStatus",strTxnStatus);
				dhshCreditLeg1.putString("ExceptionalTxn","N");
				dhshCreditLeg1.putString("UserId",strUser);
				
				dhshDebitLeg1.putLong("BatchNo",lngBatchNo);
				dhshDebitLeg1.putInt("intDebitSr",intDebitSrlNo);
				dhshDebitLeg1.putDate("CurrentDay",dtBatchDate);
				dhshDebitLeg1.putString("TxnType",strTxnType);
				dhshDebitLeg1.putString("Bank",strBank);
				dhshDebitLeg1.putString("Branch",strBranch);
				dhshDebitLeg1.putString("DebitModule",strDDModule);
				dhshDebitLeg1.putString("DebitScheme",strDDScheme);
				dhshDebitLeg1.putString("DebitAccno",strDDAccountNo);
				dhshDebitLeg1.putLong("DebitAccountISN",lngDDISN);
				dhshDebitLeg1.putString("CurrencyCode",strTransCurr);
				dhshDebitLeg1.putDouble("Amount",dblTxnAmount);
				dhshDebitLeg1.putDouble("ExchangeRate",dblBillExchangeRate);
				dhshDebitLeg1.putDouble("LCYAmount",dblLCYAmount);
				dhshDebitLeg1.putString("InstrumentType",strInstrumentType);
				dhshDebitLeg1.putString("Particulars","To Foreign Inward Bills Realsation");
				dhshDebitLeg1.putString("TransStatus",strTxnStatus);
				dhshDebitLeg1.putString("ExceptionalTxn",strExceptionalTxn);					
				dhshDebitLeg1.putString("UserId",strUser);
				batchHdrCtlr.createTransCmplx1(dhshCreditLeg1,dhshDebitLeg1,intCount);
			}
			// Complex2 and Complex3 post four legs from one parameter list. The debit-side mirror
			// and the credit-side second account stay empty for Complex2.
			if (strCmplx.equalsIgnoreCase("Complex2") || strCmplx.equalsIgnoreCase("Complex3"))
			{
				ArrayList arlComplexParam = new ArrayList();
				DHash dhshComplexParam = new DHash();
				dhshComplexParam.putString("Complex",strCmplx);
				dhshComplexParam.putString("Bank",strBank);
				dhshComplexParam.putString("Branch",strBranch);
				dhshComplexParam.putDate("CurrentDay",dtBatchDate);
				dhshComplexParam.putLong("BatchNo",lngBatchNo);
				dhshComplexParam.putString("UserId",strUser);
	
				DHash dhshLegParam = new DHash();
				dhshLegParam.putString("TxnType",strTxnType);
				dhshLegParam.putString("DebitModule",strDDModule);
				dhshLegParam.putString("DebitScheme",strDDScheme);
				dhshLegParam.putString("DebitAccno",strDDAccountNo);
				dhshLegParam.putLong("DebitAccountISN",lngDDISN);
				dhshLegParam.putDouble("Amount",dblTxnAmount);
				dhshLegParam.putString("InstrumentType",strInstrumentType);
				// The particulars read "To <TxnType> Realise". When EEFC is "Yes", " For EEFC
				// Account" is added, and the same rule applies to each leg below.
				String strPart = new StringBuffer("To ").append(strTxnType).append(" Realise").toString();
				if (dhshRealEntry.getString("strEEFC").equals("Yes"))
				{
					strPart = new StringBuffer("To ").append(strTxnType).append(" Realise For EEFC Account").toString();
				}
				dhshLegParam.putString("Particulars",strPart);
				dhshLegParam.putString("TransStatus",strTxnStatus);
				dhshLegParam.putString("ExceptionalTxn",strExceptionalTxn);
				dhshLegParam.putString("strExcpCode",strExceptional);								
				
				DHash dhshLegParam1 = new DHash();
				dhshLegParam1.putString("TxnType",strTxnType);
				dhshLegParam1.putString("CreditModule",strAcctCurrencyModule);
				dhshLegParam1.putString("CreditScheme",strAcctCurrencyScheme);
				dhshLegParam1.putString("CreditAccno",strAcctCurrencyAccountNo);
				dhshLegParam1.putLong("CreditAccountISN",lngAcctCurrencyISN);
				dhshLegParam1.putDouble("Amount",dblTxnAmount);
				dhshLegParam1.putString("InstrumentType",strInstrumentType);
				strPart = new StringBuffer("By ").append(strTxnType).append(" Realise").toString();
				if(dhshRealEntry.getString("strEEFC").equals("Yes"))
				{
					strPart = new StringBuffer("By ").append(strTxnType).append(" Realise For EEFC Account").toString();
				}
				dhshLegParam1.putString("Particulars",strPart);
				dhshLegParam1.putString("TransStatus",strTxnStatus);
				dhshLegParam1.putString("ExceptionalTxn","N");
	
				DHash dhshLegParam2 = new DHash();
				dhshLegParam2.putString("TxnType",strTxnType);
				dhshLegParam2.putString("DebitModule",strMirrorModuleDD1);
				dhshLegParam2.putString("DebitScheme",strMirrorSchemeDD1);
				dhshLegParam2.putString("DebitAccno",strMirrorAccountNoDD1);
				dhshLegParam2.putLong("DebitAccountISN",lngMirrorAccountISNDD1);
				dhshLegParam2.putDouble("Amount",dblTxnAmount);
				dhshLegParam2.putString("InstrumentType",strInstrumentType);
				strPart = new StringBuffer("To ").append(strTxnType).append(" Realise").toString();
				if(dhshRealEntry.getString("strEEFC").equals("Yes"))
				{
					strPart = new StringBuffer("To ").append(strTxnType).append(" Realise For EEFC Account").toString();
				}
				dhshLegParam2.putString("Particulars",strPart);
				dhshLegParam2.putString("TransStatus",strTxnStatus);
				dhshLegParam2.putString("ExceptionalTxn","N");
	
				DHash dhshLegParam3 = new DHash();
				dhshLegParam3.putString("TxnType",strTxnType);
				dhshLegParam3.putString("CreditModule",strAcctCurrencyModule);
				dhshLegParam3.putString("CreditScheme",strAcctCurrencyScheme);
				dhshLegParam3.putString("CreditAccno",strAcctCurrencyAccountNo);
				dhshLegParam3.putLong("CreditAccountISN",lngAcctCurrencyISN);
				dhshLegParam3.putString("CreditModule1",strMirrorModuleCurrency1);
				dhshLegParam3.putString("CreditScheme1",strMirrorSchemeCurrency1);
				dhshLegParam3.putString("CreditAccno1",strMirrorAccountNoCurrency1);
				dhshLegParam3.putLong("CreditAccountISN1",lngMirrorAccountISNCurrency1);
				dhshLegParam3.putDouble("Amount",dblTxnAmount);
				// This default is overwritten for Complex2 with the EEFC-dependent rate. Complex3
				// keeps the debit notional rate here.
				dhshLegParam3.putDouble("AcctToBaseCyNotionalRate",dblDebitNotRate);
				dhshLegParam3.putString("InstrumentType",strInstrumentType);
				strPart = new StringBuffer("By ").append(strTxnType).append(" Realise").toString();
				if (dhshRealEntry.getString("strEEFC").equals("Yes"))
				{
					strPart = new StringBuffer("By ").append(strTxnType).append(" Realise For EEFC Account").toString();
				}
				dhshLegParam3.putString("Particulars",strPart);
				dhshLegParam3.putString("TransStatus",strTxnStatus);
				dhshLegParam3.putString("ExceptionalTxn","N");
				// Complex2 puts every leg in the bill currency. The notional rate follows the same
				// EEFC test as the LCY amount, so the rate on each leg agrees with dblLCYAmount.
				if(strCmplx.equalsIgnoreCase("Complex2"))
				{
					dhshLegParam.putString("CurrencyCode",strTransCurr);
					dhshLegParam2.putString("CurrencyCode",strTransCurr);
					dhshLegParam1.putString("CurrencyCode",strTransCurr);
					dhshLegParam3.putString("CurrencyCode",strTransCurr);
					if(dhshRealEntry.getString("strEEFC").equals("Yes"))
					{
						dhshLegParam.putDouble("BillToBaseNotionalRate",dblBillNotRate);
						dhshLegParam2.putDouble("BillToBaseNotionalRate",dblBillNotRate);
						dhshLegParam1.putDouble("BillToBaseNotionalRate",dblBillNotRate);
						dhshLegParam3.putDouble("BillToBaseNotionalRate",dblBillNotRate);
						dhshLegParam3.putDouble("AcctToBaseCyNotionalRate",dblBillNotRate);
					}
					else
					{
						dhshLegParam.putDouble("BillToBaseNotionalRate",dblDebitNotRate);
						dhshLegParam2.putDouble("BillToBaseNotionalRate",dblDebitNotRate);
						dhshLegParam1.putDouble("BillToBaseNotionalRate",dblDebitNotRate);
						dhshLegParam3.putDouble("BillToBaseNotionalRate",dblDebitNotRate);
						dhshLegParam3.putDouble("AcctToBaseCyNotionalRate",dblDebitNotRate);
					}
				}
				else	
				{
					// Complex3 puts the customer debit leg and the DD mirror debit leg in the
					// account currency, and both credit legs in the bill currency. Only the two
					// mirror-side legs carry the account-to-base exchange rate.
					dhshLegParam.putDouble("AcctToBaseCyNotionalRate",dblDebitNotRate);
					dhshLegParam.putString("CurrencyCode",strAcctCurr);
					dhshLegParam1.putString("CurrencyCode",strTransCurr);
					dhshLegParam1.putDouble("BillToBaseNotionalRate",dblDebitNotRate);
					dhshLegParam1.putDouble("AcctToBaseCyNotionalRate",dblDebitNotRate);
					dhshLegParam2.putString("CurrencyCode",strAcctCurr);
					dhshLegParam2.putDouble("AcctToBaseCyExchRate",dblDebitExRate);
					dhshLegParam3.putString("CurrencyCode",strTransCurr);
					dhshLegParam3.putDouble("AcctToBaseCyExchRate",dblDebitExRate);
				}
				DHash dhshAmountParam = new DHash();
				// Debit and credit totals are both set to the LCY amount so the batch header stays
				// balanced.
				dhshAmountParam.putDouble("TotalDebitAmount",dblLCYAmount);
				dhshAmountParam.putDouble("TotalCreditAmount",dblLCYAmount);
				dhshAmountParam.putString("Status",strStatus);
				dhshAmountParam.putString("InstrumentType",strInstrumentType);
				dhshAmountParam.putString("InstrumentCurr",strBillCurr);
				dhshAmountParam.putString("OperatorId",strUser);
				dhshAmountParam.putString("TxnType",strTxnType);
				
				DHash dhshAmountParamSetDebitCredit = new DHash();
				// The serial numbers here are the same ones read from the batch count. That keeps
				// the four legs numbered from where the batch left off.
				dhshAmountParamSetDebitCredit.putDouble("LCYAmount",dblLCYAmount);
				dhshAmountParamSetDebitCredit.putInt("DebitSrlNo",intDebitSrlNo);
				dhshAmountParamSetDebitCredit.putInt("CreditSrlNo",intCreditSrlNo);
					
				// The list is filled by explicit index 0 to 8. Reordering these adds changes which
				// object sits at each position passed on.
				arlComplexParam.add(0,rsScheme);
				arlComplexParam.add(1,dhshComplexParam);
				arlComplexParam.add(2,dhshLegParam);
				arlComplexParam.add(3,dhshLegParam1);
				arlComplexParam.add(4,dhshLegParam2);
				arlComplexParam.add(5,dhshLegParam3);
				arlComplexParam.add(6,dhshAmountParam);
				arlComplexParam.add(7,dhshAmountParamSetDebitCredit);
				arlComplexParam.add(8,new Integer(intCount));							
				batchHdrCtlr.createTransCmplx23(arlComplexParam);
			}	
			DHash dhshEntryDataUpdate = new DHash();
			dhshEntryDataUpdate.putString("TxnIndicator",strTxnIndicator);
			dhshEntryDataUpdate.putDouble("dblAmount",dblTxnAmount);
			dhshEntryDataUpdate.putString("Module",strModule);
			dhshEntryDataUpdate.putString("strBank",strBank);
			dhshEntryDataUpdate.putLong("AccountISN",lngAccountISN);
		}
	}
}
