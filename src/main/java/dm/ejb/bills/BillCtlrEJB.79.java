package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts bill realisation batches. The controller fields must be set before any
 * method is called.
 */
public class BillCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;

	private MainCtlr mainCtlr;

	private BtchHdrCtlr batchHdrCtlr;

	private CalculateCtlr calculateCtlr;

	private String pendingCode = "P";


	// Mirror GL details for a bank, branch and currency; null when the lookup fails
	private RowSet selectCurrencyWiseGl(String bnkCode, String branCode, String currCode) throws Exception
	{
		ArrayList<String> whereFldNms = new ArrayList<String>();
		ArrayList<String> dataTyps = new ArrayList<String>();
		ArrayList<String> flds = new ArrayList<String>();
		ArrayList<String> whereNms = new ArrayList<String>();
		RowSet rs = null;
		flds.add("MirrorModule");
		flds.add("MirrorScheme");
		flds.add("MirrorAccountNo");
		flds.add("MirrorGLisn");
		// One type per where field, so three entries against three conditions. The four selected
		// fields take no type.
		dataTyps.add("String");
		dataTyps.add("String");
		dataTyps.add("String");
		whereFldNms.add("Bank");
		whereFldNms.add("Branch");
		whereFldNms.add("CurrencyCode");
		whereNms.add(bnkCode);
		whereNms.add(branCode);
		whereNms.add(currCode);

		try
		{
			rs =mainCtlr.genericSelect("CURRENCYWISEGL",flds,whereFldNms,dataTyps,whereNms);
		}
		catch(Exception e)
		{
		}
		return rs;
	}


	/**
	 * Posts one realisation for a bill. The voucher list must hold, in order: the header map, the
	 * primary debit, the exceptional debits, the credit charges, the debit charges and exception
	 * codes keyed by account ISN text. All steps share the header map, so each call reads keys
	 * that the puts just before it set, and reordering them changes what gets posted. Any failure
	 * comes out as an EJBException with a fixed message and no cause.
	 */
	public DHash addFibnRealise(ArrayList voucher) throws Exception
	{
		DHash dh = (DHash) voucher.get(0);
		DHash dHashDebit = (DHash) voucher.get(1);
		DHash dHashExpoDebit = (DHash) voucher.get(2);
		ArrayList credchrgs = (ArrayList) voucher.get(3);
		ArrayList debitChrgs = (ArrayList) voucher.get(4);
		DHash dbExcp = (DHash) voucher.get(5);
		
		long rlsnbatchNo = dh.getLong("lngRlsnBatchNo");
		long xfrbatchNo = 0;
		String bnkCode, brnCode, strShortRealisation, strFullRealised;
		String strChargesFrom = "";
		double dblInterestAmt = 0.0d;
		strChargesFrom = dh.getString("strChargesFrom");
			
		bnkCode = dh.getString("strBank");
		brnCode = dh.getString("strBranch");
		dh.getString("strReversePartLiab");
		strShortRealisation = dh.getString("strShortRealisation");
		strFullRealised = dh.getString("strFullRealised");
		int counter = dh.getInt("intCount");
		double actAmount = dh.getDouble("dblAmountToRealise");
		double txnAmount = dh.getDouble("dblBillAmount");
		double dmndDrft = dh.getDouble("dblTotalFc");
		double dblBillAmt = dh.getDouble("dblFcAmount");
		double dblContractAmtUtilised = dh.getDouble("dblContractAmtUtilised");
		dh.getDouble("dblActTotalRealise");
		boolean partLiability = dh.getBoolean("blnPartLiab");
		Date dtPostDate = (Date)dh.getDate("dtCurrentDate");
		Date dtDueDate = (Date)dh.getDate("dtDueDate");		
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
		Date dtBatchDate = (Date)dh.getDate("dtBatchDate");
		// Day, month abbreviation and year in the default locale. Used as the interest effective
		// date and the batch created date.
		String strDate102 = dateFormatter.format(dtBatchDate);

		RowSet rsChargesRealise = (RowSet) dh.get("rsChargesRealise");
		// The charge loops further down read this rowset from its first row.
		rsChargesRealise.beforeFirst();	
		RowSet rsChargesEntry = (RowSet) dh.get("rsChargesEntry");
		try
		{
			// Zero means a new realisation. Both numbers are drawn from the "R" and "B" series for
			// this bank and branch. Otherwise the transfer number must already be in the map.
			if (rlsnbatchNo == 0)
			{
				rlsnbatchNo = calculateCtlr.getNextNo("R",bnkCode, brnCode);
				xfrbatchNo = calculateCtlr.getNextNo("B",bnkCode, brnCode);
			}
			else
			{
				xfrbatchNo = dh.getLong("lngXfrBatchNo");
			}
			
			dh.putLong("lngRlsnBatchNo", rlsnbatchNo);
			dh.putLong("lngXfrBatchNo", xfrbatchNo);
			// lngBatchNo holds the transfer batch number as well.
			dh.putLong("lngBatchNo", xfrbatchNo);
			// On modify, the old batch rows are read and applied to the account master first.
			// After that, the transfer detail and header, the realisation detail and header and
			// the status history are deleted, so that the same batch numbers can be written again.
			// The read has to stay ahead of the deletes.
			if (dh.getString("strModify").equalsIgnoreCase("Y"))
			{
				dh.putDate("dtBatchCreateDate", dtBatchDate);				
				RowSet CrDrSet = batchHdrCtlr.selectBatchRec(dh);
				 
				batchHdrCtlr.updateAccountMaster(bnkCode, CrDrSet);
				
				delTransferDetailsInfo(xfrbatchNo, bnkCode, brnCode);
				delTransHeaderInfo(xfrbatchNo);
				delFIBCRlsnBatchDetailInfo(dh);
				delFIBCRlsnBatchHeaderInfo("IBN", rlsnbatchNo);
				delFIBCBillStatusHistInfo(dh);
			}

			// Only the first item creates the realisation batch header. Later items add their
			// amount to that batch's total.
			if (counter == 1)
			{
				createRlsnBatchHeader(dh);
			}							
			else
			{
				xfrbatchNo = dh.getLong("lngXfrBatchNo");				
				setTotalRslnAmt(actAmount, rlsnbatchNo);				
			}			
			dh.putString("strModule", dHashDebit.getString("strDebitModule"));
			dh.putString("strScheme", dHashDebit.getString("strDebitScheme"));
			dh.putString("strAccountNo", dHashDebit.getString("strDebitAcctNo"));
			dh.putLong("lngAccountISN", dHashDebit.getLong("lngAccountISN"));
			dh.putDouble("dblAcctCurrExRate", 1);
			dh.putString("strFCrateUsed", "N");
			dh.putString("strTxnType", "FIBN");
			// Bill amount not covered by demand drafts, reduced below when a contract is utilised
			double realisedAmount = dblBillAmt - dmndDrft;

			System.out.println(" b4 checking due date ");
			// Days between due date and posting date. The long division drops partial days before
			// ceil runs, so 10 days 23 hours gives 10. Because of abs, a due date before the
			// posting date also counts as a positive period.
			int intPeriodOfDep = (int)Math.abs(Math.ceil((dtDueDate.getTime() - dtPostDate.getTime()) / (1000 * 60 * 60 * 24)));
			System.out.println("  difference in date intPeriodOfDep ============= " + intPeriodOfDep);

			if (intPeriodOfDep > 0)
			{
				System.out.println("  inside credit interest");
				DHash interestDetails = new DHash();
				DHash dhSchmProdLink = new DHash();
				
				 interestDetails.putString("strBank", bnkCode);
				 interestDetails.putString("strBranch", brnCode);
				interestDetails.putString("strModule", dHashDebit.getString("strDebitModule"));
				interestDetails.putString("strScheme", dHashDebit.getString("strDebitScheme"));
				interestDetails.putString("strAccNo", dHashDebit.getString("strDebitAcctNo"));
			    interestDetails.putString("strEfffDate",strDate102);				
				interestDetails.putDouble("dblAmount", dHashDebit.getDouble("dblDebitAmount"));						
				System.out.println("  calling obn interest method " + interestDetails);
				double dblInterestRate=calOBNInterest(interestDetails);				
				dblInterestAmt = (txnAmount - dHashDebit.getDouble("dblDebitAmount")) * dh.getDouble("dblBillExchangeRate");
				// Rate is a yearly percentage over 365 days: 10000 uncovered × rate 1 × 30 days ×
				// 7.3 / 36500 = 60.
				dblInterestAmt = (dblInterestAmt * intPeriodOfDep * dblInterestRate)/36500;

				System.out.println("  b4 query to Schemeproductlink " + dblInterestAmt);

				ArrayList<String> plbFlds = new ArrayList<String>();
				ArrayList<String> plbWhereFldNms = new ArrayList<String>();
				ArrayList<String> plbDataTyps = new ArrayList<String>();
				ArrayList<String> plbWhereNms = new ArrayList<String>();
				plbFlds.add("GLMODULE");
				plbFlds.add("GLSCHEME");
				plbFlds.add("ACCOUNTNO");
				plbFlds.add("GLHeadISN");
				plbWhereFldNms.add("Bank");
				plbWhereFldNms.add("BRANCH");
				plbWhereFldNms.add("MODULE");
				plbWhereFldNms.add("SCHEME");
				plbWhereFldNms.add("ProductCode");
				plbDataTyps.add("String");
				plbDataTyps.add("String");
				plbDataTyps.add("String");
				plbDataTyps.add("String");
				plbDataTyps.add("String");
				plbWhereNms.add(bnkCode);
				plbWhereNms.add(brnCode);
				plbWhereNms.add(dHashDebit.getString("strDebitModule"));
				plbWhereNms.add(dHashDebit.getString("strDebitScheme"));
				plbWhereNms.add("020");
				System.out.println("  query Schemeproductlink "+plbWhereNms);
			RowSet rsSchemeProdLinkObnIntRec = mainCtlr.genericSelect("Schemeproductlink",plbFlds,plbWhereFldNms,plbDataTyps,plbWhereNms);
			System.out.println(" got rowset ");
				// The result of first() is not checked. With no matching row the reads below
				// throw, and the outer catch turns that into the generic failure.
				rsSchemeProdLinkObnIntRec.first();	
				System.out.println(" after rsschprod ");					
				dh.putString("strBank", bnkCode);
				dh.putString("strBranch", brnCode);
				dh.putString("strCreditModule", rsSchemeProdLinkObnIntRec.getString("GLMODULE"));
				dh.putString("strCreditScheme", rsSchemeProdLinkObnIntRec.getString("GLSCHEME"));
				System.out.println("  after rsschprod 1");
				dh.putString("strCreditAccountNo", rsSchemeProdLinkObnIntRec.getString("ACCOUNTNO"));
				dh.putLong("lngCreditAccountISN", rsSchemeProdLinkObnIntRec.getLong("GLHeadISN"));					
				System.out.println("  after rsschprod 2");
				dh.putDouble("dblNetCreditAmount", dblInterestAmt);				
				dh.putString("strParticulars", "ByForeignBillNegotiaInterest" + dh.getString("strBillSrlNo"));
				System.out.println("  b4 creditOBNBaseAccount Liquid Int-============== ");
				try
				{					
					creditOBNBaseAccount(dh);
				}
				catch(Exception e)
				{
					throw new Exception("Failed To Update Interest Details.");				
				}
			}

			// Walks the contract and FC tag rowsets in step and stops at the shorter one. Each row
			// posts what remains on the tag, capped at the utilised contract amount. With tag 500,
			// used 100 and utilised 300, it posts 300 at the contract rate. realisedAmount is
			// overwritten each pass, so only the last row counts: a bill of 1000 leaves 700. This
			// replaces the demand draft deduction.
			if (dmndDrft>0 && dblContractAmtUtilised>0)
			{
				
				RowSet rsContructDet = (RowSet)dh.get("rsContract");	
				rsContructDet.beforeFirst();
				
				RowSet rsTagDet = (RowSet)dh.get("rsFC");
				rsTagDet.beforeFirst();
				
				while(rsContructDet.next() && rsTagDet.next())
				{					
				double contractAmt=0.0d;	
					if(((rsTagDet.getDouble("TAGAMOUNT")-rsTagDet.getDouble("UTILISEDAMOUNT"))>dblContractAmtUtilised))
					{
						contractAmt=dblContractAmtUtilised;
						realisedAmount=dblBillAmt-contractAmt;
					}
					else
					{
						contractAmt=rsTagDet.getDouble("TAGAMOUNT")-rsTagDet.getDouble("UTILISEDAMOUNT");						
						realisedAmount=dblBillAmt-contractAmt;						
					}					
					dh.putDouble("dblRealisedAmt",contractAmt);
					dh.putDouble("dblBaseCurrExRate",rsContructDet.getDouble("ExchangeRate"));
					dh.putString("strFCrateUsed", "Y");	
					addRealisationBatchDetails(dh);					
				}				
			}			
			// Resets the rate fields that the contract loop left at the contract rate and "Y", so
			// the remainder posts at the bill exchange rate.
			dh.putDouble("dblRealisedAmt", realisedAmount);
			dh.putDouble("dblBaseCurrExRate", dh.getDouble("dblBillExchangeRate"));
			dh.putDouble("dblAcctCurrExRate", 1);
			dh.putString("strFCrateUsed","N");					
			addRealisationBatchDetails(dh);
			
    //Exceptional Debit Entry
			if (dHashExpoDebit.size() > 0)
			{
				// Each exceptional debit account takes 9 keys with suffix k (module, scheme,
				// account, ISN, amount, exchange rate, currency, note rate, exception counter).
				// For example, 18 entries mean accounts 1 and 2. Any other key in this map throws
				// the count off.
				for (int k = 1; k <= (dHashExpoDebit.size() / 9); k++)
				{
					dh.putString("strModule", dHashExpoDebit.getString("strDebitModule" + k));
					dh.putString("strScheme", dHashExpoDebit.getString("strDebitScheme" + k));
					dh.putString("strAccountNo",dHashExpoDebit.getString("strDebitAcctNo" + k));
					dh.putLong("lngAccountISN", dHashExpoDebit.getLong("lngAccountISN" + k));
					dh.putDouble("dblRealisedAmt",dHashExpoDebit.getDouble("dblDebitAmount" + k));
					dh.putDouble("dblBaseCurrExRate", dh.getDouble("dblBillExchangeRate"));
					dh.putDouble("dblAcctCurrExRate",dHashExpoDebit.getDouble("dblDebitExRate" + k));					
					// Accounts with a zero amount post no detail line.
					if (dHashExpoDebit.getDouble("dblDebitAmount" + k) > 0)
					{
						addRealisationBatchDetails(dh);
					}
				}
			}
			addRecordToStatusHistoryFibc(dh);
		
	//Transfer into Margin Account
			if (dh.containsKey("trFIBN"))
			{
				dh.putString("strTxnType", "FIBN");
				RowSet rsSchemeProdLinkLc=(RowSet)dh.get("rsBillsSchPara");
				rsSchemeProdLinkLc.beforeFirst();
				rsSchemeProdLinkLc.next();
				System.out.println(" for margin amount1 ");
				dh.putDouble("dblExchangeRate",dh.getDouble("dblBillExchangeRate"));
				System.out.println(" for margin amount 2");
				if(dh.getString("SightOrUsance").equalsIgnoreCase("S"))
				{
				System.out.println("inside sight!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
				dh.putString("strCreditModule", dh.getString("LcModule"));
				dh.putString("strCreditScheme", dh.getString("LcScheme"));
				System.out.println(" for margin amount 3");
				dh.putString("strCreditAccountNo", dh.getString("LcAcctNo"));
				dh.putLong("lngCreditAccountISN", dh.getLong("LcISN"));
				System.out.println(" for margin amount 4");
				}
				else
				{
					System.out.println("inside usance\n************"+dHashDebit);			
				dh.putString("strCreditModule", dHashDebit.getString("strDebitModule"));
				dh.putString("strCreditScheme", dHashDebit.getString("strDebitScheme"));
				System.out.println(" for margin amount 3");
				dh.putString("strCreditAccountNo", dHashDebit.getString("strDebitAcctNo"));
				dh.putLong("lngCreditAccountISN", dHashDebit.getLong("lngAccountISN"));
				System.out.println(" for margin amount 4");
				}
				dh.putDouble("dblNetCreditAmount", dh.getDouble("dblBillAmt"));
				System.out.println(" for margin amount 5");
				dh.putString("strTxnType", "FIBN");
				dh.putString("strParticulars", "ByForeignBillNegotiaReal" + dh.getString("strBillSrlNo"));
				System.out.println(" for margin amount 6");				
				System.out.println(" goin for marginamount trans");
				dh.putString("strBaseCurrency",dh.getString("strBillCurrency"));				
				creditOBNBaseAccount(dh);

				dh.putDouble("dblExchangeRate",dh.getDouble("dblBillExchangeRate"));
				System.out.println(" for debit amount 2");
				dh.putString("strInstrScheme", rsSchemeProdLinkLc.getString("ContraLiabScheme"));
				dh.putString("strInstrModule", rsSchemeProdLinkLc.getString("ContraLiabModule"));
				System.out.println(" for debitamount 3");
				dh.putString("strInstrAccountNo", rsSchemeProdLinkLc.getString("ContraLiabAccNo"));
				dh.putLong("lngInstrAccountISN", rsSchemeProdLinkLc.getLong("ContraLiabGLIsn"));
				System.out.println(" for debitamount 4");
				dh.putDouble("dblAdvAmount", dh.getDouble("dblBillAmt"));
				System.out.println(" for debitamount 5");
				dh.putString("strTxnType", "FOBN");
				dh.putString("strParticulars", "ByForeignBillNegotiatoLC" + dh.getString("strBillSrlNo"));
				System.out.println(" for debitamount 6");				
				System.out.println(" goin for debitmount trans");
				dh.putString("strBaseCurrency",dh.getString("strBillCurrency"));
				debitBNAccount(dh);
			
			}
			else
			{
				// Without trFIBN the contra is reversed instead. Part liability uses the amount to
				// realise, and short or full realisation uses the bill amount. Both reversals run
				// when both conditions hold.
				if (partLiability)
				{
					dh.putDouble("dblTxnAmount", actAmount);
					reverseFullContraFOBCRealise(dh);
				}
				
				if (strShortRealisation.equals("Y") || strFullRealised.equals("Y"))
				{	
					dh.putDouble("dblTxnAmount", txnAmount);					
					reverseFullContraFOBCRealise(dh);
				}
			}
			
			// Puts back the base currency changed for the margin postings.
			dh.putString("strBaseCurrency",dh.getString("BaseCurrency"));
			double creditedAmount = dblBillAmt;			
			creditedAmount = creditedAmount - dmndDrft;
		//when Contract Utilised and dmndDraft Present	
			if (dmndDrft>0 && dblContractAmtUtilised>0)
			{				
				RowSet rsContructDet = (RowSet)dh.get("rsContract");	
				rsContructDet.beforeFirst();
				
				RowSet rsTagDet = (RowSet)dh.get("rsFC");
				rsTagDet.beforeFirst();
				
				while(rsContructDet.next() && rsTagDet.next())
				{					
				double contractAmt=0.0d;	
					if(((rsTagDet.getDouble("TAGAMOUNT")-rsTagDet.getDouble("UTILISEDAMOUNT"))>dblContractAmtUtilised))
					{
						contractAmt=dblContractAmtUtilised;
						creditedAmount=dblBillAmt-contractAmt;
					}
					else
					{
						contractAmt=rsTagDet.getDouble("TAGAMOUNT")-rsTagDet.getDouble("UTILISEDAMOUNT");						
						creditedAmount=dblBillAmt-contractAmt;						
					}
					dh.putString("strDebitBaseModule", dh.getString("BaseModule"));
					dh.putString("strDebitBaseScheme", dh.getString("BaseScheme"));
					dh.putString("strDebitBaseAccountNo", dh.getString("BaseAcctNo"));
					dh.putLong("lngAccountISN", dh.getLong("BaseISN"));			
					dh.putString("strDebitCurrencyCode",dh.getString("strDebitCurrencyCode"));
					
					dh.putDouble("dblTxnAmount", contractAmt);				
					dh.putDouble("dblContractExRate",rsContructDet.getDouble("ExchangeRate"));
					dh.putInt("IntExpCounter", dHashDebit.getInt("intExceptionalCounter"));
					// Exception codes are looked up by the account ISN written as decimal text.
					dh.putString("strExcpCode",dbExcp.getString(String.valueOf(dHashDebit.getLong("lngAccountISN"))));				
					if (contractAmt > 0)
					{					
						createRealnForAmountWithoutContract(dh);						
					}
				}				
			}
	// Realisation Entry for Creditable amount, less interest (and charges when taken from the debit)
			if (strChargesFrom.equalsIgnoreCase("D")) 
			{	
				// With charges from the debit ("D"): 700 credited, 60 interest, 40 charges leaves
				// 600. Otherwise 640.
				creditedAmount = creditedAmount - dblInterestAmt - dh.getDouble("dblChargesFx");
			}
			else
			{
				creditedAmount = creditedAmount - dblInterestAmt;
			}
			System.out.println(" createRealnForAmountWithoutContract 1");
			dh.putString("strDebitBaseModule", dh.getString("BaseModule"));
			dh.putString("strDebitBaseScheme", dh.getString("BaseScheme"));
			dh.putString("strDebitBaseAccountNo", dh.getString("BaseAcctNo"));
			System.out.println(" createRealnForAmountWithoutContract 2");
			dh.putLong("lngAccountISN", dh.getLong("BaseISN"));
			dh.putString("strDebitCurrencyCode",dh.getString("strDebitCurrencyCode"));
			dh.putDouble("dblTxnAmount", creditedAmount);				
			dh.putDouble("dblContractExRate", dh.getDouble("dblBillExchangeRate"));
			System.out.println(" createRealnForAmountWithoutContract 3");
			dh.putInt("IntExpCounter", dHashDebit.getInt("intExceptionalCounter"));
			String expIsnExCri =String.valueOf(dh.getLong("BaseISN"));
			System.out.println(" createRealnForAmountWithoutContract 4");
			dh.putString("strExcpCode",dbExcp.getString(expIsnExCri));			
			// A zero or negative remainder posts nothing.
			if (creditedAmount > 0)
			{
				System.out.println(" createRealnForAmountWithoutContract 5");
				createRealnForAmountWithoutContract(dh);
			}
			
			if (dh.containsKey("strEEFCSelected"))
			{
				// Marks only the first exceptional debit that posts an amount as EEFC. Every later
				// one is set to "No".
				dh.putString("strEEFC", "Yes");
			}		
			
	//Realisation Entries for the Debit Accounts
			if (dHashExpoDebit.size() > 0)
			{
				for (int k = 1; k <= (dHashExpoDebit.size() / 9); k++)
				{
					dh.putString("strDebitModule", dHashExpoDebit.getString("strDebitModule" + k));
					dh.putString("strDebitScheme", dHashExpoDebit.getString("strDebitScheme" + k));
					dh.putString("strDebitAccountNo",dHashExpoDebit.getString("strDebitAcctNo" + k));
					dh.putLong("lngAccountISN", dHashExpoDebit.getLong("lngAccountISN" + k));
					dh.putString("strDebitCurrencyCode", dHashExpoDebit.getString("strDebitCurrencyCode" + k));				
					dh.putDouble("dblTxnAmount", dHashExpoDebit.getDouble("dblDebitAmount" + k));
					dh.putDouble("dblDebitExRate", dHashExpoDebit.getDouble("dblDebitExRate" + k));
					dh.putDouble("dblDebitNotRate", dHashExpoDebit.getDouble("dblDebitNotRate" + k));
					dh.putInt("IntExpCounter",dHashExpoDebit.getInt("intExceptionalCounter" + k));
					String expIsnNoDr =String.valueOf(dHashExpoDebit.getLong("lngAccountISN" + k));					
					dh.putString("strExcpCode",dbExcp.getString(expIsnNoDr));					
					if (dHashExpoDebit.getDouble("dblDebitAmount" + k) > 0)
					{
						System.out.println("::::::::::::::::::Calling RealEntryVouchers");
						createRealEntryVouchersFIBC(dh);
						dh.putString("strEEFC", "No");
						System.out.println("::::::::::::::::::Completed RealEntryVouchers");
					}
				}
			}			
			// "P" takes charges from the base account and then posts each charge to its P&L GL.
			// The list entries from index 3 on are paired with rowset rows, and the loop stops at
			// whichever runs out first.
			if (strChargesFrom.equals("P"))
			{	 			
				dh.putString("strDebitModule", dh.getString("BaseModule"));
				dh.putString("strDebitScheme", dh.getString("BaseScheme"));
				dh.putString("strDebitAccountNo", dh.getString("BaseAcctNo"));
				dh.putLong("lngAccountISN", dh.getLong("BaseISN"));			
				dh.putInt("IntExpCounter", dHashDebit.getInt("intExceptionalCounter"));
				dh.putDouble("dblActAmountRealised", dh.getDouble("dblActTotalRealise"));
				dh.putDouble("dblActAmountEntry",dh.getDouble("dblActTotalEntry"));
				dh.putString("strExcpCode",dbExcp.getString(String.valueOf(dh.getLong("lngAccountISN"))));
			   
				System.out.println("::::::::::::::::::Calling createChargesImporterFromBase");
				createChargesImporterFromBase(dh);
				System.out.println("::::::::::::::::::COMPLETED createChargesImporterFromBase");
   
				for(int i=3; rsChargesEntry.next() && (i<debitChrgs.size()); i++)
				{
					DHash dhChrgs = (DHash)debitChrgs.get(i);		
					dh.putString("strChargeScheme",rsChargesEntry.getString("GLACCOUNTSCHEME"));
					dh.putString("strChargeModule", rsChargesEntry.getString("GLACCOUNTMODULE"));
					dh.putString("strChargeAccountNo", rsChargesEntry.getString("GLACCOUNTNO"));
					dh.putLong("lngChargeAccountISN", rsChargesEntry.getLong("GLACCOUNTISN"));									
					dh.putDouble("dblActualChrg", dhChrgs.getDouble("dblActAmount"));		
					createChargesPLEntryFIBC(dh);
				}

				for(int i=3; rsChargesRealise.next() && (i<credchrgs.size()); i++)
				{
					DHash dhChrgs = (DHash)credchrgs.get(i);		
					dh.putString("strChargeScheme",rsChargesRealise.getString("GLACCOUNTSCHEME"));
					dh.putString("strChargeModule", rsChargesRealise.getString("GLACCOUNTMODULE"));
					dh.putString("strChargeAccountNo", rsChargesRealise.getString("GLACCOUNTNO"));
					dh.putLong("lngChargeAccountISN", rsChargesRealise.getLong("GLACCOUNTISN"));									
					dh.putDouble("dblActualChrg", dhChrgs.getDouble("dblActAmount"));		
					createChargesPLEntryFIBC(dh);
				}			
			}

			/*Stamp the realisation batch number on each credit charge and update the charge totals*/
			int intSize = credchrgs.size();
			// Only entries from index 3 on get the batch number. Credit charges are always
			// stamped, but debit charges are stamped only when charges come from the debit.
			for(int i=3; i<intSize; i++)
			{
				DHash dhChrgs = (DHash)credchrgs.get(i);
				dhChrgs.putLong("lngRlsnBatchNo",rlsnbatchNo);			
				credchrgs.set(i,dhChrgs);			
			}
			setTotalChargesNew(credchrgs);
			
		// To Update Total No Of Entered Charges Realisation	
			if (strChargesFrom.equals("D"))
			{
				intSize = debitChrgs.size();
				for(int i=3; i<intSize; i++)
				{
					DHash dhChrgs = (DHash)debitChrgs.get(i);
					dhChrgs.putLong("lngRlsnBatchNo",rlsnbatchNo);			
					debitChrgs.set(i,dhChrgs);			
				}			
				setTotalChargesNew(debitChrgs);
			}
			
		//EEFC account details	
			if (dh.containsKey("strEEFCSelected"))
			{
				// EEFC details are always taken from the first exceptional debit (suffix 1).
				dh.putString("strEEFCModule",dHashExpoDebit.getString("strDebitModule1"));
				dh.putString("strEEFCScheme",dHashExpoDebit.getString("strDebitScheme1"));
				dh.putString("strEEFCAccountNo",dHashExpoDebit.getString("strDebitAcctNo1"));
				dh.putLong("lngEEFCAccountISN", dHashExpoDebit.getLong("lngAccountISN1"));
				dh.putDouble("dblEEFCAmount", dHashExpoDebit.getDouble("dblDebitAmount1"));
			}
			
			updateBillsRegisterFIBC(dh);			
			// The totals step reads the batch number from lngRlsnBatchNo, so the transfer batch
			// number is put there for that call only and swapped back below. Callers get the
			// realisation batch number.
			dh.putLong("lngRlsnBatchNo", xfrbatchNo);
			dh.putString("strBatchCreatedDate", strDate102);			
			EnteredTotalDebitCredit(dh);             
										
			dh.putLong("lngRlsnBatchNo",rlsnbatchNo);
			return dh;
		}
		catch (Exception e)
		{
			// The original cause and message are dropped here, including the interest failure text
			// raised above.
			throw new javax.ejb.EJBException("Transaction Failed................");			
		}		
	}

	
	
}
