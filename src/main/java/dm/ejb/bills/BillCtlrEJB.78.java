package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts a foreign bill (OBN) realisation. It writes the batch header and
 * details, the status history, and the debit, credit, charge, contract and EEFC vouchers.
 */
public class BillCtlrEJB implements SessionBean {
	private DataCtlr dataCtlr;
	private BtchHdrCtlr batchHdrCtlr;
	private CalculateCtlr calculateCtlr;
	private String pendingCode = "P";
	/**
	 * arrList layout: 0 is the master hash, 1 is the other-credit hash, 2 is the FC hash, 3 is the
	 * realisation header list, and 4 is the cancel info. The optional 5 is the charges list; it is
	 * used only when strCOMMUPFRONT is "N". dhMasterInfo is updated in place and returned.
	 */
	public DHash addNewRealisationBatchFOBNREALISE(ArrayList arrList)
			throws Exception {

		DHash dhMasterInfo = (DHash) arrList.get(0);
		DHash dhCreditOtherAmount = (DHash) arrList.get(1);
		DHash dhCredFC = (DHash) arrList.get(2);
		ArrayList arrRlnHeaderinfo = (ArrayList) arrList.get(3);
		ArrayList arrchargesrealise = new ArrayList();
		DHash dhCancelInfo = (DHash) arrList.get(4);

		if (arrList.size() > 5)
			arrchargesrealise = (ArrayList) arrList.get(5);
		long lngRlsnBatchNo = (dhMasterInfo.getLong("lngRlsnBatchNo"));
		long lngBatchNo = 0;

		String strRealisationBank = dhMasterInfo.getString("strBank");
		String strRealisationBranch = dhMasterInfo.getString("strBranch");
		String strReversePartLiab = dhMasterInfo.getString("strReversePartLiab");
		String strShortRealisation = dhMasterInfo
				.getString("strShortRealisation");
		String strFullRealised = dhMasterInfo.getString("strFullRealised");
		String strCOMMUPFRONT = dhMasterInfo.getString("strCOMMUPFRONT");
		String strChargesFrom = dhMasterInfo.getString("strChargesFrom");
		int intCount = dhMasterInfo.getInt("intCount");
		double dblBillRealiseAmount = dhMasterInfo
				.getDouble("dblBillRealiseAmount");
		double dblTotalFC = dhMasterInfo.getDouble("dblTotalFc");
		double dblContractAmtUtilised = dhMasterInfo
				.getDouble("dblContractAmtUtilised");
		double dblBaseCreditAmount = dhMasterInfo
				.getDouble("dblBaseCreditAmount");
		double dblEEFCAmount = dhMasterInfo.getDouble("dblEEFCAmount");

		double dblActTotalRealise = dhMasterInfo.getDouble("dblActTotalRealise");
		// to get batch date
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		java.sql.Date dtBatchDate = (java.sql.Date) dhMasterInfo
				.getDate("dtBatchDate");
		String strBatchDate = sdf.format(dtBatchDate);
		RowSet rsChrgesRealise = null;
		rsChrgesRealise = (RowSet) dhMasterInfo.get("rsChargesRealise");
		// This runs before the try block. A missing rowset or batch date therefore escapes as the
		// raw exception, not as the EJBException below.
		rsChrgesRealise.beforeFirst();

		try {
			// A batch number of 0 means a new realisation, so both numbers are drawn from the "R"
			// and "B" series for this bank and branch. Otherwise the caller's transfer batch
			// number is reused.
			if (lngRlsnBatchNo == 0) {
				lngRlsnBatchNo = calculateCtlr.getNextNo("R",
						strRealisationBank, strRealisationBranch);
				lngBatchNo = calculateCtlr.getNextNo("B",
						strRealisationBank, strRealisationBranch);
			} else {
				lngBatchNo = (dhMasterInfo.getLong("lngXfrBatchNo"));
			}

			// The same batch number is stored under three keys because the helpers called later
			// read different ones.
			dhMasterInfo.putLong("lngRlsnBatchNo", lngRlsnBatchNo);
			dhMasterInfo.putLong("lngXfrBatchNo", lngBatchNo);
			dhMasterInfo.putLong("lngBatchNo", lngBatchNo);

			if (dhMasterInfo.getString("strModify").equalsIgnoreCase("Y")) {
				System.out.println(" inside modify");
				lngBatchNo = dhMasterInfo.getLong("lngXfrBatchNo");
				System.out
						.println("============got batch no " + lngBatchNo + "");

				dhMasterInfo.putLong("lngRlsnBatchNo", lngRlsnBatchNo);
				dhMasterInfo.putLong("lngXfrBatchNo", lngBatchNo);
				dhMasterInfo.putLong("lngBatchNo", lngBatchNo);
				dhMasterInfo.putString("strBillCheque", "B");
				// A count of 1 means this bill owns the whole batch. Header, transfer and
				// account-master effects are undone as well before everything is re-posted. For
				// any other count, only this bill's detail, history and register rows are undone.
				if (intCount == 1) {
					
		
					System.out.println("============insdie intcount =1");
					dhMasterInfo.putDate("dtBatchCreateDate", (dtBatchDate));
					RowSet rsBatchRec = batchHdrCtlr
							.selectBatchRec(dhMasterInfo);
					batchHdrCtlr.updateAccountMaster(strRealisationBank,
							rsBatchRec);

					delTransferDetailsInfo(lngBatchNo, strRealisationBank,
							strRealisationBranch);

					System.out.println("============after del batch detail");
					delTransHeaderInfo(lngBatchNo);

					System.out.println("============after del header ");
					delFIBCRlsnBatchDetailInfo(dhMasterInfo);

					System.out.println("============afte rlsndeatil");

					delFIBCRlsnBatchHeaderInfo("OBN", lngRlsnBatchNo);

					System.out.println("============afte reals header");

					delFIBCBillStatusHistInfo(dhMasterInfo);
					System.out.println("============status hist");
					updateBillsRegisterFOBCRealiseMod(dhMasterInfo);
					System.out.println("============update billregister");
				} else {
					delFIBCRlsnBatchDetailInfo(dhMasterInfo);
					delFIBCBillStatusHistInfo(dhMasterInfo);
					updateBillsRegisterFOBCRealiseMod(dhMasterInfo);
					lngBatchNo = dhMasterInfo.getLong("lngXfrBatchNo");
				}

			}
			
			System.out.println("============ outside modify if");
			// The first bill of a batch creates the header. Later bills only add their realise
			// amount to the existing header total.
			if (intCount == 1) {
				System.out.println("============b4 create rlnheader");
				createRlsnBatchHeader(dhMasterInfo);
				System.out.println("============after create rlnheader");
			} else {
				lngBatchNo = dhMasterInfo.getLong("lngXfrBatchNo");
				setTotalRslnAmt(dblBillRealiseAmount, lngRlsnBatchNo);
		}
			// Every batch-detail call reads the account fields from dhMasterInfo, so each block
			// below must overwrite all of them before calling. Otherwise values left by the
			// previous block are reused.
			dhMasterInfo.putString("strModule", dhMasterInfo
					.getString("BaseModule"));
			dhMasterInfo.putString("strScheme", dhMasterInfo
					.getString("BaseScheme"));
			dhMasterInfo.putString("strAccountNo", dhMasterInfo
					.getString("BaseAccountNo"));
			dhMasterInfo.putLong("lngAccountISN", dhMasterInfo
					.getLong("BaseAccISN"));
			dhMasterInfo.putDouble("dblAcctCurrExRate", dhMasterInfo
					.getDouble("dblBillExchangeRate"));

			dhMasterInfo.putString("strFCrateUsed", "N");
			dhMasterInfo.putString("strTxnType", "FOBN");

			if (dblTotalFC > 0 && dblContractAmtUtilised > 0) {

				RowSet rsContractdetails = (RowSet) dhMasterInfo
						.get("rsContract");
				rsContractdetails.beforeFirst();
				RowSet rsFC = (RowSet) dhMasterInfo.get("rsFC");
				rsFC.beforeFirst();
				// The contract and FC rowsets advance together, so row n of one goes with row n of
				// the other, and the shorter set ends the loop. Each row is capped at
				// dblContractAmtUtilised. For example, TAGAMOUNT 1000 with UTILISEDAMOUNT 400
				// leaves 600, so a utilised amount of 500 posts 500 and one of 700 posts 600.
				while (rsContractdetails.next() && rsFC.next()) {
					double dblContractAmount = 0.0;
					if ((rsFC.getDouble("TAGAMOUNT") - rsFC
							.getDouble("UTILISEDAMOUNT")) > dblContractAmtUtilised) {

						dblContractAmount = dblContractAmtUtilised;
					} else {
						dblContractAmount = (rsFC.getDouble("TAGAMOUNT") - rsFC
								.getDouble("UTILISEDAMOUNT"));
					}
					dhMasterInfo.putDouble("dblRealisedAmt",
							dblContractAmount);
					dhMasterInfo.putDouble("dblBaseCurrExRate",
							rsContractdetails.getDouble("ExchangeRate"));
					dhMasterInfo.putString("strFCrateUsed", "Y");
					addRealisationBatchDetails(dhMasterInfo);
				}
			}

			// for base amount, credit account
			double dblBaseAmount = dblBaseCreditAmount
					- dblContractAmtUtilised;
			// Only the part not covered by forward contracts is credited at the bill rate. For
			// example, 10000 less 4000 under contract gives 6000.
			dhMasterInfo.putDouble("dblRealisedAmt", dblBaseAmount);
			dhMasterInfo.putDouble("dblBaseCurrExRate", dhMasterInfo
					.getDouble("dblBillExchangeRate"));
			dhMasterInfo.putDouble("dblAcctCurrExRate", 1);

			dhMasterInfo.putString("strFCrateUsed", "N");
			System.out.println(" entry for credit amount");
			addRealisationBatchDetails(dhMasterInfo);

			// for purchase amount
			if ((dhMasterInfo.getDouble("PurchaseAmt"))>0){

				System.out.println("============ inside purhcase rlnsamt ");

				dhMasterInfo.putDouble("dblBaseCurrExRate", dhMasterInfo
						.getDouble("dblBillExchangeRate"));
				dhMasterInfo.putDouble("dblRealisedAmt",
						(dhMasterInfo.getDouble("dblPurchaseAmt")));
				dhMasterInfo.putString("strModule", dhMasterInfo
						.getString("strModule"));
				dhMasterInfo.putString("strScheme", dhMasterInfo
						.getString("strScheme"));
				// Re-putting the same keys keeps the base account set above for the purchase
				// entry.
				dhMasterInfo.putString("strAccountNo", dhMasterInfo
						.getString("strAccountNo"));
				dhMasterInfo.putLong("lngAccountISN", dhMasterInfo
						.getLong("lngAccountISN"));
				dhMasterInfo.putDouble("dblAcctCurrExRate", dhMasterInfo
						.getDouble("dblEEFCExRate"));


				System.out.println("============ b4 calling method for purhcaseamt");
				addRealisationBatchDetails(dhMasterInfo);

			}

			// for Credit other account
			if (dhCreditOtherAmount.size() > 0) {
				// Each other-credit account takes eight keys in dhCreditOtherAmount, suffixed with
				// its index. For example, 16 entries give accounts 0 and 1. The same divisor is
				// used again further down, so both loops cover the same accounts.
				for (int i = 0; i < dhCreditOtherAmount.size() / 8; i++) {
					System.out.println(" goin for other bank credit"+i);
					dhMasterInfo.putString("strModule",
							(dhCreditOtherAmount.getString("strCreditModule"
									+ i)));
					dhMasterInfo.putString("strScheme",
							(dhCreditOtherAmount.getString("strCreditScheme"
									+ i)));
					dhMasterInfo.putString("strAccountNo",
							(dhCreditOtherAmount
									.getString("strCreditAcctNo" + i)));
					dhMasterInfo.putLong("lngAccountISN",
							(dhCreditOtherAmount.getLong("lngAccountISN" + i)));
					dhMasterInfo.putDouble("dblRealisedAmt",
							(dhCreditOtherAmount.getDouble("dblCreditAmount"
									+ i)));
					dhMasterInfo.putDouble("dblBaseCurrExRate", dhMasterInfo
							.getDouble("dblBillExchangeRate"));
					dhMasterInfo.putDouble("dblAcctCurrExRate",
							dhCreditOtherAmount.getDouble("dblCreditExRate"
									+ i));

					System.out.println(" entry for credit amount");
					addRealisationBatchDetails(dhMasterInfo);

				}
			}
			// for EEFC Amount
			if (dblEEFCAmount > 0) {

				dhMasterInfo.putString("strModule", dhMasterInfo
						.getString("strEEFCModule"));
				dhMasterInfo.putString("strScheme", dhMasterInfo
						.getString("strEEFCScheme"));
				dhMasterInfo.putString("strAccountNo", dhMasterInfo
						.getString("strEEFCAccountNo"));
				dhMasterInfo.putLong("lngAccountISN", dhMasterInfo
						.getLong("lngEEFCAccountISN"));
				dhMasterInfo.putDouble("dblRealisedAmt", dhMasterInfo
						.getDouble("dblEEFCAmount"));
				dhMasterInfo.putDouble("dblBaseCurrExRate", dhMasterInfo
						.getDouble("dblBillExchangeRate"));
				dhMasterInfo.putDouble("dblAcctCurrExRate", dhMasterInfo
						.getDouble("dblEEFCExRate"));
				addRealisationBatchDetails(dhMasterInfo);
			}

			System.out.println(" b4 status history");
			addRecordToStatusHistoryFibc(dhMasterInfo);

			// to find the charges amount
			if (strShortRealisation.equals("Y")
					|| strFullRealised.equals("Y")) {
				System.out.println(" inside shortrealn and full realsn");
				double dblReversePurchaseAmt = 0.0;
				System.out.println(" inside purchase amt");

				if ((dhMasterInfo.getString("ChargesFr") )
						.equalsIgnoreCase("P")
						&& (dhMasterInfo.getString("commUpFr") )
								.equalsIgnoreCase("Y")) {
					System.out
							.println(" inside if ////// purchase amt"
									+ (dhMasterInfo
											.getDouble("dblPurchaseAmt")));
					System.out
							.println(" inside if ////// dblBillAmount "
									+ (dhMasterInfo
											.getDouble("dblBillAmount")));
					// The reversal is bill amount minus purchase amount only when charges come
					// from "P" and commission is upfront. For example, 10000 - 8000 = 2000. In
					// every other case 0 is passed.
					dblReversePurchaseAmt = (dhMasterInfo
							.getDouble("dblBillAmount") - (dhMasterInfo
							.getDouble("dblPurchaseAmt")));
					System.out.println(" inside if //////"
							+ dblReversePurchaseAmt);

				}

				System.out.println(" reverse full contra ");

				// contra for contra full realised which included charges,
				// comm etc...
				dhMasterInfo.putDouble("dblTxnAmount", dblReversePurchaseAmt);
				reverseFullContraFOBCRealise(dhMasterInfo);
			}

			// end charges
			RowSet rsCurrenySpvdr = selectCurrencyWiseGl(
					strRealisationBank, strRealisationBranch,
					dhMasterInfo.getString("strBillCurrency"));
			rsCurrenySpvdr.beforeFirst();
			// Only the first currency-wise GL row is used for the mirror account.
			rsCurrenySpvdr.next();

			// for currency margin
			double dblBillAdvAmount = 0.0;
			for (int i = 0; i < dhCreditOtherAmount.size() / 8; i++) {
				System.out.println(" checking credit a/c currency");
				if (!(dhCreditOtherAmount.getString("strCreditCurrencyCode"
						+ i)).equalsIgnoreCase("INR")) {
					// This value is overwritten, not summed. Only the last non-INR credit account
					// decides it. For example, a realise amount of 5000 with a non-INR credit of
					// 2000 gives 3000. If no credit account is non-INR, it stays 0.
					dblBillAdvAmount = (dhMasterInfo
							.getDouble("dblBillRealiseAmount") - dhCreditOtherAmount
							.getDouble("dblCreditAmount" + i));
				}
			}

			if (dblEEFCAmount > 0
					&& !(dhMasterInfo.getString("strEEFCCurrencyCode"))
							.equalsIgnoreCase("INR")) {

				// A non-INR EEFC amount is taken off the advance. Continuing the example, an EEFC
				// amount of 1000 turns 3000 into 2000.
				dblBillAdvAmount = dblBillAdvAmount
						- dblEEFCAmount;

			}
			System.out.println(" after checking credit a/c currency"
					+ dblBillAdvAmount);

			dhMasterInfo.putDouble("dblExchangeRate", dhMasterInfo
					.getDouble("dblBillExchangeRate"));

			System.out.println(" for margin amount 2"
					+ (dhMasterInfo.getDouble("dblBillExchangeRate")));
			
			dhMasterInfo.putString("strInstrScheme", rsCurrenySpvdr
					.getString("MirrorScheme"));
			dhMasterInfo.putString("strInstrModule", rsCurrenySpvdr
					.getString("MirrorModule"));
			System.out.println(" for margin amount 3");
			dhMasterInfo.putString("strInstrAccountNo", rsCurrenySpvdr
					.getString("MirrorAccountNo"));
			dhMasterInfo.putLong("lngInstrAccountISN", rsCurrenySpvdr
					.getLong("MirrorGLisn"));
			System.out.println(" for margin amount 4");
			dhMasterInfo.putDouble("dblAdvAmount", dblBillAdvAmount);
			System.out.println(" for margin amount 5");

			dhMasterInfo.putString("strTxnType", "FOBN");

			dhMasterInfo.putString("strParticulars",
					"ByBillNegotiation" + dhMasterInfo.getString("strBillSrlNo"));

			System.out.println(" for margin amount 6");
			System.out.println(" goin for marginamount trans");
			dhMasterInfo.putString("strBaseCurrency", dhMasterInfo
					.getString("strBillCurrency"));

			debitBNAccount(dhMasterInfo);

			// forward contract entries
			if (dblTotalFC > 0 && dblContractAmtUtilised > 0) {
				System.out
						.println("@@@@@@@@@ inside forward contract @@@@@@@@");
				RowSet rsContractdetails = (RowSet) dhMasterInfo
						.get("rsContract");
				rsContractdetails.beforeFirst();
				RowSet rsFC = (RowSet) dhMasterInfo.get("rsFC");
				rsFC.beforeFirst();

				// This is the same pairing and cap as the batch-detail loop above, so the vouchers
				// match the detail rows one for one.
				while (rsContractdetails.next() && rsFC.next()) {
					double dblContractAmount = 0.0;
					if ((rsFC.getDouble("TAGAMOUNT") - rsFC
							.getDouble("UTILISEDAMOUNT")) > dblContractAmtUtilised) {

						dblContractAmount = dblContractAmtUtilised;
					} else {
						dblContractAmount = (rsFC.getDouble("TAGAMOUNT") - rsFC
								.getDouble("UTILISEDAMOUNT"));
					}

					System.out
							.println("@@@@@@@@@ goin to forward contract trans@@@@@@@@");
					dhMasterInfo.putDouble("dblTxnAmount", dblContractAmount);
					dhMasterInfo.putDouble("dblContractExRate",
							rsContractdetails.getDouble("ExchangeRate"));
					dhMasterInfo.putString("strExceptionCode",
							dhCredFC.getString(String.valueOf(dhMasterInfo
									.getLong("lngCreditBaseAccountISN"))));
					createRealEntryVouchers(dhMasterInfo);
				}

			}
			System.out.println("@@@@@@@@@ goin to credit amount trans@@@@@@@@"
					+ dblContractAmtUtilised + "Base credit"
					+ dblBaseCreditAmount);

			dblBaseAmount = dblBaseCreditAmount - dblContractAmtUtilised;
			dhMasterInfo.putDouble("dblTxnAmount", dblBaseAmount);
			dhMasterInfo.putDouble("dblContractExRate", dhMasterInfo
					.getDouble("dblBillExchangeRate"));
			System.out.println("#### 111111111###");
			String strExceptionCode = dhCredFC.getString(String
					.valueOf(dhMasterInfo.getLong("BaseAccISN")));
			System.out.println("####222222222222 ###");
			dhMasterInfo.putString("strExceptionCode", strExceptionCode);
			
			String strTxnParticulars = "";

			dhMasterInfo.putString("strTxnType", "FOBN");
			// The net credit is in local terms. For example, 6000 at a rate of 82.5 gives 495000,
			// which is why the rate is then set to 1.
			double dblNetCreditAmount = (dblBaseAmount * (dhMasterInfo
					.getDouble("dblBillExchangeRate")));

			System.out.println("####3333333333333333 ###");

			dhMasterInfo.putString("strParticulars", strTxnParticulars);
			dhMasterInfo.putDouble("dblExchangeRate", 1);
			dhMasterInfo.putDouble("dblNetCreditAmount", dblNetCreditAmount);

			dhMasterInfo.putString("strCreditModule", dhMasterInfo
					.getString("BaseModule"));

			dhMasterInfo.putString("strCreditScheme", dhMasterInfo
					.getString("BaseScheme"));
			System.out.println("#### 4444444444444444###");
			dhMasterInfo.putString("strCreditAccountNo", dhMasterInfo
					.getString("BaseAccountNo"));
			dhMasterInfo.putLong("lngCreditAccountISN", dhMasterInfo
					.getLong("BaseAccISN"));
			System.out.println("####5555555555555555555555 ###");
			dhMasterInfo.putString("strBaseCurrency", dhMasterInfo
					.getString("strCurrencyCode"));

			System.out.println(" goin for credit****** amount transaction");
			System.out.println(" dblBaseCreditAmount "
					+ dblBaseCreditAmount);
			System.out.println(" dhBillInfo.getDouble(dblBillExchangeRate)"
					+ dhMasterInfo.getDouble("dblBillExchangeRate"));
			System.out.println(" *********************");
			creditOBNBaseAccount(dhMasterInfo);

			// addding the Actual Delayed charges and actual total
			// entry
			double dblDebitActActualCharges = 0.0;

			// With upfront commission, only the actual realise total is debited. Otherwise the
			// entry total is added, so 150 + 50 gives 200.
			if (strCOMMUPFRONT.equals("Y")) {
				dblDebitActActualCharges = dblActTotalRealise;
			} else {
				dblDebitActActualCharges = (dblActTotalRealise + dhMasterInfo
						.getDouble("dblActTotalEntry"));
			}

			// Charges taken from "D" with a positive realise total override the sum above. In the
			// example, the debit goes back to 150.
			if (strChargesFrom.equals("D") && (dblActTotalRealise > 0)) {
				dblDebitActActualCharges = dblActTotalRealise;
				System.out
						.println(" b4 charges //////" + dblActTotalRealise);
			}

			dhMasterInfo.putDouble("dblDebitCharges",
					dblDebitActActualCharges);// here the amount is
			// being
			// used as
			// charges amount only

			// if passing charges as debit
			if ((dblDebitActActualCharges) > 0
					&& (strChargesFrom.equals("P") || (dblActTotalRealise > 0))) {

				dhMasterInfo.putString("strDebitModule", dhMasterInfo
						.getString("BaseModule"));
				dhMasterInfo.putString("strDebitScheme", dhMasterInfo
						.getString("BaseScheme"));
				dhMasterInfo.putString("strDebitAccountNo", dhMasterInfo
						.getString("BaseAccountNo"));
				dhMasterInfo.putLong("lngDebitAccountISN", dhMasterInfo
						.getLong("BaseAccISN"));
				dhMasterInfo.putString("strExceptionCode", dhCredFC
						.getString(String.valueOf(dhMasterInfo
								.getLong("BaseAccISN"))));
				System.out.println(" inside credit charges");
				createChargesDebit(dhMasterInfo);
			}

			// FOR EEFC Amount
			if (dblEEFCAmount > 0) {
				strExceptionCode = dhCredFC.getString(String
						.valueOf(dhMasterInfo.getLong("lngEEFCAccountISN")));
				dhMasterInfo.putString("strExceptionCode", strExceptionCode);

				createEEFCForFOBCRealise(dhMasterInfo);
			}

			// Credit other account details
			if (dhCreditOtherAmount.size() > 0) {

				System.out
						.println("  contra for other credit a/c details");
				for (int i = 0; i < dhCreditOtherAmount.size() / 8; i++) {

					dhMasterInfo.putString("strModule",
							(dhCreditOtherAmount.getString("strCreditModule"
									+ i)));
					dhMasterInfo.putString("strScheme",
							(dhCreditOtherAmount.getString("strCreditScheme"
									+ i)));
					dhMasterInfo.putString("strAccountNo",
							(dhCreditOtherAmount
									.getString("strCreditAcctNo" + i)));
					dhMasterInfo.putLong("lngAccountISN",
							(dhCreditOtherAmount.getLong("lngAccountISN" + i)));
					dhMasterInfo.putDouble("dblCrAmount",
							(dhCreditOtherAmount.getDouble("dblCreditAmount"
									+ i)));
					dhMasterInfo.putDouble("dblCrExRate",
							(dhCreditOtherAmount.getDouble("dblCreditExRate"
									+ i)));
					dhMasterInfo.putDouble("dblCrNotRate",
							(dhCreditOtherAmount.getDouble("dblCreditNotRate"
									+ i)));

					dhMasterInfo
							.putString("strCreditCurrencyCode",
									(dhCreditOtherAmount
											.getString("strCreditCurrencyCode"
													+ i)));

					strExceptionCode = dhCredFC.getString(String
							.valueOf(dhCreditOtherAmount
									.getLong("lngAccountISN" + i)));

					dhMasterInfo.putString("strExceptionCode", strExceptionCode);
					System.out.println("@@@@@@@@@ credit other account trans@@@@@@@@");
					System.out.println("@@@@@@@@@ credit other account trans@@@@@@@@"+(dhCreditOtherAmount.getDouble("dblCreditAmount" + i)));
					System.out.println("@@@@@@@@@ credit other account trans@@@@@@@@"+(dhCreditOtherAmount.getDouble("dblCreditExRate" + i)));
					createOtherAccountForFOBCRealise(dhMasterInfo);
				}

			}

			int intArrIdxObtn = 3;

			// Charge rows are paired in order with header-list entries starting at index 3,
			// because indexes 0 to 2 are not charge entries. The loop stops at whichever of the
			// two runs out first.
			while (rsChrgesRealise.next()
					&& (intArrIdxObtn < arrRlnHeaderinfo.size())) {
				DHash dhActInfo = (DHash) arrRlnHeaderinfo
						.get(intArrIdxObtn);
				dhMasterInfo.putString("GLACCOUNTMODULE", (rsChrgesRealise)
						.getString("GLACCOUNTMODULE"));
				dhMasterInfo.putString("GLACCOUNTSCHEME", (rsChrgesRealise)
						.getString("GLACCOUNTSCHEME"));
				dhMasterInfo.putString("GLACCOUNTNO", (rsChrgesRealise)
						.getString("GLACCOUNTNO"));
				dhMasterInfo.putLong("GLACCOUNTISN", (rsChrgesRealise)
						.getLong("GLACCOUNTISN"));
				dhMasterInfo.putDouble("dblActTotal", (dhActInfo)
						.getDouble("dblActAmount"));
				
				System.out.println("@@@@@@@@@ charges pl entry@@@@@@@@");
				System.out.println("@@@@@@@@@ credit other account trans@@@@@@@@"+(dhActInfo.getDouble("dblActAmount")));
				// CHARGES FOR BILLS
				createChargesPLEntry(dhMasterInfo);
			}

			intArrIdxObtn = 3;
			// GENERAL CHARGES LINKED
			// ACCOUNT
			// ONLY FOR DEBIT CHARGES
			if (strCOMMUPFRONT.equals("N")) {
				rsChrgesRealise = (RowSet) dhMasterInfo
						.get("rsChargesEntry");
				rsChrgesRealise.beforeFirst();
				while (rsChrgesRealise.next()
						&& (intArrIdxObtn < arrchargesrealise.size())) {
					DHash dhActInfo = (DHash) arrchargesrealise
							.get(intArrIdxObtn);
					dhMasterInfo.putString("GLACCOUNTMODULE",
							(rsChrgesRealise).getString("GLACCOUNTMODULE"));
					dhMasterInfo.putString("GLACCOUNTSCHEME",
							(rsChrgesRealise).getString("GLACCOUNTSCHEME"));
					dhMasterInfo.putString("GLACCOUNTNO",
							(rsChrgesRealise).getString("GLACCOUNTNO"));
					dhMasterInfo.putLong("GLACCOUNTISN", (rsChrgesRealise)
							.getLong("GLACCOUNTISN"));
					dhMasterInfo.putDouble("dblActTotal",
							(dhActInfo).getDouble("dblActAmount"));// here
					// this
					// amount
					// is
					// considered
					// only
					// as
					// comm...
					// to
					// maintain
					// the
					// costing
					// purpose

					// CHARGES FOR BILLS
					createChargesPLEntry(dhMasterInfo);
				}

			}
			// END CHARGES LINKED ACCOUNT

			// add lngRlsnBatchNo in arr for updation
			int sizeArrRlsn = arrRlnHeaderinfo.size();
			// Entries from index 3 get the realisation batch number before their totals are saved.
			// Indexes 0 to 2 are skipped, as in the pairing loop above.
			for (int i = 3; i < sizeArrRlsn; i++) {
				DHash dhRlsRlsnno = (DHash) arrRlnHeaderinfo.get(i);
				dhRlsRlsnno.putLong("lngRlsnBatchNo", lngRlsnBatchNo);
				arrRlnHeaderinfo.set(i, dhRlsRlsnno);
			}
			setTotalChargesNew(arrRlnHeaderinfo);
			if (strCOMMUPFRONT.equals("N")) {
				// add lngRlsnBatchNo in arr for updation
				int sizeeArrRlsn = arrchargesrealise.size();
				for (int i = 3; i < sizeeArrRlsn; i++) {
					DHash dhRlsRlsnno = (DHash) arrchargesrealise.get(i);
					dhRlsRlsnno.putLong("lngRlsnBatchNo", lngRlsnBatchNo);
					arrchargesrealise.set(i, dhRlsRlsnno);
				}
				setTotalChargesNew(arrchargesrealise);
			}

			updateBillsRegisterFOBCRealise(dhMasterInfo);

			// UPDATING THE GR DETAILS
			if (dhCredFC.size() > 0) {
				// The loop count is a third of dhCredFC's size, so 6 entries update GR entries 0
				// and 1.
				for (int i = 0; i < dhCredFC.size() / 3; i++) {
					dhMasterInfo.putDouble("dblGrRealised",dhCredFC.getDouble("dblGrRealised" + i));
					// add the GrNo in hash
					dhMasterInfo.putLong("lngDocumentNo", dhCredFC.getLong("lngDocumentNo" + i));
					updateGrDetails(dhMasterInfo);
				}
			}

			// The purchase credit uses whatever account keys are current at this point, which are
			// the ones left by the other-credit loop when that loop ran.
			if ((dhMasterInfo.getDouble("dblPurchaseAmt")) > 0) {
				System.out.println(" for OBN reverse purchase amount ");
				// reverse purchase amount
				String strParticulars = "ByFOBNRealisation"
						+ dhMasterInfo.getString("strBillSrlNo");
				dhMasterInfo.putString("strTxnType", "FOBN");

				dhMasterInfo.putString("strParticulars", strParticulars);
				dhMasterInfo.putDouble("dblExchangeRate", dhMasterInfo
						.getDouble("dblBillExchangeRate"));
				dhMasterInfo.putDouble("dblNetCreditAmount",
						(dhMasterInfo.getDouble("dblPurchaseAmt")));

				dhMasterInfo.putString("strCreditModule", dhMasterInfo
						.getString("strModule"));

				dhMasterInfo.putString("strCreditScheme", dhMasterInfo
						.getString("strScheme"));
				dhMasterInfo.putString("strCreditAccountNo", dhMasterInfo
						.getString("strAccountNo"));
				dhMasterInfo.putLong("lngCreditAccountISN", dhMasterInfo
						.getLong("lngAccountISN"));
				dhMasterInfo.putString("strBaseCurrency", dhMasterInfo
						.getString("strBillCurrency"));

				System.out.println(" going for purchase amount trans");
				creditOBNBaseAccount(dhMasterInfo);
			}
			// for marginamount
			if (dhMasterInfo.getDouble("dblMarginAmt") > 0) {

				System.out.println(" for margin amount ");
				// Margin uses the first row of the bills scheme parameters in place of the
				// currency GL row.
				rsCurrenySpvdr = (RowSet) dhMasterInfo.get("rsBillsSchPara");
				rsCurrenySpvdr.beforeFirst();
				rsCurrenySpvdr.next();

				System.out.println(" for margin amount1 ");

				dhMasterInfo.putDouble("dblExchangeRate", dhMasterInfo
						.getDouble("dblBillExchangeRate"));

				System.out.println(" for margin amount 2");
				dhMasterInfo.putString("strInstrScheme", rsCurrenySpvdr
						.getString("MarginGLScheme"));
				dhMasterInfo.putString("strInstrModule", rsCurrenySpvdr
						.getString("MarginGLModule"));
				System.out.println(" for margin amount 3");
				dhMasterInfo.putString("strInstrAccountNo", rsCurrenySpvdr
						.getString("MarginGLAcctNo"));
				dhMasterInfo.putLong("lngInstrAccountISN", rsCurrenySpvdr
						.getLong("MarginGLIsn"));
				System.out.println(" for margin amount 4");
				dhMasterInfo.putDouble("dblAdvAmount", dhMasterInfo
						.getDouble("dblMarginAmt"));
				System.out.println(" for margin amount 5");

				dhMasterInfo.putString("strTxnType", "FOBN");

				dhMasterInfo.putString("strParticulars",
						"ByBillNegotiationMargin"
								+ dhMasterInfo.getString("strBillSrlNo"));

				System.out.println(" for margin amount 6");
				System.out.println(" goin for marginamount trans");
				dhMasterInfo.putString("strBaseCurrency", dhMasterInfo
						.getString("strBillCurrency"));
				debitBNAccount(dhMasterInfo);

			}

			// The transfer batch number temporarily replaces lngRlsnBatchNo so
			// EnteredTotalDebitCredit totals the transfer batch. The realisation batch number is
			// put back after that call, so the caller receives the realisation number.
			dhMasterInfo.putLong("lngRlsnBatchNo", lngBatchNo);
			dhMasterInfo.putString("strBatchCreatedDate", strBatchDate);
			EnteredTotalDebitCredit(dhMasterInfo);
			
			dhMasterInfo.putLong("lngRlsnBatchNo", lngRlsnBatchNo);

		} catch (Exception e) {
			// Any failure inside the try block surfaces as an EJBException with a fixed message.
			throw new EJBException(
					" Transaction Failed .......................................");
		}
		return dhMasterInfo;
	}

}
