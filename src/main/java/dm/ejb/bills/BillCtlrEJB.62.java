package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean
{
	private BtchHdrCtlr batchHdrCtlr;

	private String billTypeCode = "C";

	/**
	 * Rebuilds the realisation and transfer postings for a foreign collection bill. A holds the
	 * bill values (0), other-credit accounts (1), charges (2) and exception codes keyed by account
	 * ISN (3). Failures in the reads before the try are thrown as they are, not wrapped.
	 */
	public DHash ModifyaddNewRealisationBatchFOCCREALISE(ArrayList A) throws Exception
	{
		DHash dh = (DHash)A.get(0);
		DHash dhOtherCredit = (DHash)A.get(1);
		ArrayList alstChargesRealise = (ArrayList)A.get(2);
		DHash dhExceptionCode = (DHash)A.get(3);

		long lngRBatchNo = dh.getLong("lngRlsnBatchNo");
		String strBank = dh.getString("strBank");
		String strBranch = dh.getString("strBranch");
		int intCount = dh.getInt("intCount");
		double dblBillRealiseAmount = dh.getDouble("dblBillRealiseAmount");
		double dblTotalFc = dh.getDouble("dblTotalFc");
		double dblContractAmtUtilised = dh.getDouble("dblContractAmtUtilised");
		double dblBaseCreditAmount = dh.getDouble("dblBaseCreditAmount");
		double dblEEFCAmount = dh.getDouble("dblEEFCAmount");
		double dblActTotalRealise = dh.getDouble("dblActTotalRealise");
		dh.getDouble("dblActTotalRealise");
		SimpleDateFormat sdfmt = new SimpleDateFormat("dd-MMM-yyyy");
		Date dtBatchDate = (Date)dh.getDate("dtBatchDate");
		String strBatchDate = sdfmt.format(dtBatchDate);
		RowSet rsChargesRealise = (RowSet)dh.get("rsChargesRealise");
		// Rewound here because the charge P&L loop near the end reads this rowset from its first
		// row.
		rsChargesRealise.beforeFirst();

		try
		{
			long lngXBatchNo = dh.getLong("lngXfrBatchNo");
			dh.putLong("lngRlsnBatchNo", lngRBatchNo);
			dh.putLong("lngXfrBatchNo", lngXBatchNo);
			// lngBatchNo carries the transfer batch number, not the realisation one.
			dh.putLong("lngBatchNo", lngXBatchNo);
			dh.putString("strBillCheque", "C");

			// When intCount is 1, the old batch is torn down and its header recreated. Otherwise
			// only the details and history are replaced, and the existing header's total is reset.
			if(intCount == 1)
			{
				System.out.println("\n $$$$$$$$$$$$$ Inside intCount==1");
				dh.putDate("dtBatchCreateDate", dtBatchDate);
				// The batch is read before the transfer rows are deleted, because
				// updateAccountMaster works from this rowset.
				RowSet rsBatch = batchHdrCtlr.selectBatchRec(dh);
				System.out.println("\n $$$$$$$$$$$$$ calling updateAccountMaster");
				batchHdrCtlr.updateAccountMaster(strBank, rsBatch);
				System.out.println("\n $$$$$$$$$$$$$ calling delTransferDetailsInfo");
				delTransferDetailsInfo(lngXBatchNo, strBank, strBranch);
				System.out.println("\n $$$$$$$$$$$$$ calling delTransHeaderInfo");
				delTransHeaderInfo(lngXBatchNo);
				System.out.println("\n $$$$$$$$$$$$$ calling delFIBCRlsnBatchDetailInfo");
				delFIBCRlsnBatchDetailInfo(dh);
				delFIBCRlsnBatchHeaderInfo("OBC", lngRBatchNo);
				delFIBCBillStatusHistInfo(dh);
				System.out.println("\n $$$$$$$$$$$$$ calling updateBillsRegisterFOBCRealiseMod");
				updateBillsRegisterFOBCRealiseMod(dh);
				createRlsnBatchHeader(dh);
			}
			else
			{
				System.out.println("\n Inside else block");
				delFIBCRlsnBatchDetailInfo(dh);
				delFIBCBillStatusHistInfo(dh);
				System.out.println("\n $$$$$$$$$$$$$ calling updateBillsRegisterFOBCRealiseMod");
				updateBillsRegisterFOBCRealiseMod(dh);
				lngXBatchNo = dh.getLong("lngXfrBatchNo");
				setTotalRslnAmt(dblBillRealiseAmount, lngRBatchNo);
			}

			// The base credit account is the first target, in account currency, so its account
			// rate is 1.0.
			dh.putString("strModule", dh.getString("strCreditBaseModule"));
			dh.putString("strScheme", dh.getString("strCreditBaseScheme"));
			dh.putString("strAccountNo", dh.getString("strCreditBaseAccountNo"));
			dh.putLong("lngAccountISN", dh.getLong("lngCreditBaseAccountISN"));
			dh.putDouble("dblAcctCurrExRate", 1.0);
			dh.putString("strFCrateUsed", "N");
			dh.putString("strTxnType", "FOCC");

			if(dblTotalFc > 0.0 && dblContractAmtUtilised > 0.0)
			{
				System.out.println("\n ########### Inside dblTotalFc > 0 && dblContractAmtUtilised > 0");
				RowSet rsContract = (RowSet)dh.get("rsContract");
				rsContract.beforeFirst();
				RowSet rsFC = (RowSet)dh.get("rsFC");
				rsFC.beforeFirst();
				// Contract and FC rows are paired by position, and the loop stops at the shorter
				// rowset. Each pair posts the smaller of the tag's free amount and
				// dblContractAmtUtilised. For example, TAGAMOUNT 1000 with UTILISEDAMOUNT 700
				// leaves 300, so 300 is posted when 500 is utilised, and 200 when 200 is.
				while(rsContract.next() && rsFC.next())
				{
					double dblUtilisedAmt;
					if(rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT") > dblContractAmtUtilised)
					{
						dblUtilisedAmt = dblContractAmtUtilised;
					}
					else
					{
						dblUtilisedAmt = rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT");
					}
					dh.putDouble("dblRealisedAmt", dblUtilisedAmt);
					dh.putDouble("dblBaseCurrExRate", rsContract.getDouble("ExchangeRate"));
					dh.putString("strFCrateUsed", "Y");
					System.out.println("\n ########### calling addRealisationBatchDetails");
					addRealisationBatchDetails(dh);
				}
			}

			// The rest of the base credit goes at the bill rate, for example 5000 - 300 = 4700.
			// The rate and flag are reset because the contract loop overwrote them.
			dh.putDouble("dblRealisedAmt", dblBaseCreditAmount - dblContractAmtUtilised);
			dh.putDouble("dblBaseCurrExRate", dh.getDouble("dblBillExchangeRate"));
			dh.putDouble("dblAcctCurrExRate", 1.0);
			dh.putString("strFCrateUsed", "N");
			System.out.println("\n ########### Without Forward Contract addRealisationBatchDetails");
			addRealisationBatchDetails(dh);

			if(dblEEFCAmount > 0.0)
			{
				dh.putString("strModule", dh.getString("strEEFCModule"));
				dh.putString("strScheme", dh.getString("strEEFCScheme"));
				dh.putString("strAccountNo", dh.getString("strEEFCAccountNo"));
				dh.putLong("lngAccountISN", dh.getLong("lngEEFCAccountISN"));
				dh.putDouble("dblRealisedAmt", dh.getDouble("dblEEFCAmount"));
				dh.putDouble("dblBaseCurrExRate", dh.getDouble("dblBillExchangeRate"));
				dh.putDouble("dblAcctCurrExRate", dh.getDouble("dblEEFCExRate"));
				System.out.println("\n ########### Without dblEEFCAmount > 0");
				addRealisationBatchDetails(dh);
			}

			System.out.println("\n ########### dhOtherCredit :" + dhOtherCredit);
			// each other-credit account takes eight entries in dhOtherCredit
			if(dhOtherCredit.size() > 0)
			{
				// Integer division drops a trailing partial group. With 16 entries, accounts 0 and
				// 1 are read from keys ending in "0" and "1"; with 20 entries, still only two.
				for(int intLoop = 0; intLoop < dhOtherCredit.size() / 8; intLoop++)
				{
					System.out.println("\n ########### Other cre :" + intLoop);
					dh.putString("strModule", dhOtherCredit.getString("strCreditModule" + intLoop));
					dh.putString("strScheme", dhOtherCredit.getString("strCreditScheme" + intLoop));
					dh.putString("strAccountNo", dhOtherCredit.getString("strCreditAcctNo" + intLoop));
					dh.putLong("lngAccountISN", dhOtherCredit.getLong("lngAccountISN" + intLoop));
					dh.putDouble("dblRealisedAmt", dhOtherCredit.getDouble("dblCreditAmount" + intLoop));
					dh.putDouble("dblBaseCurrExRate", dh.getDouble("dblBillExchangeRate"));
					dh.putDouble("dblAcctCurrExRate", dhOtherCredit.getDouble("dblCreditExRate" + intLoop));
					addRealisationBatchDetails(dh);
				}
			}

			System.out.println("\n ########### calling history addRecordToStatusHistoryFibc");
			// The voucher phase below repeats the detail phase in the same order: contract part,
			// remainder, EEFC, then other credits.
			addRecordToStatusHistoryFibc(dh);
			dh.putDouble("dblTxnAmount", dh.getDouble("dblBillAmount"));
			System.out.println("\n ########### calling history reverseFullContraFOBCRealise");
			reverseFullContraFOBCRealise(dh);

			if(dblTotalFc > 0.0 && dblContractAmtUtilised > 0.0)
			{
				System.out.println("\n ########### Inside dblTotalFc > 0 && dblContractAmtUtilised > 0");
				RowSet rsContract = (RowSet)dh.get("rsContract");
				rsContract.beforeFirst();
				RowSet rsFC = (RowSet)dh.get("rsFC");
				rsFC.beforeFirst();
				while(rsContract.next() && rsFC.next())
				{
					double dblUtilisedAmt;
					if(rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT") > dblContractAmtUtilised)
					{
						dblUtilisedAmt = dblContractAmtUtilised;
					}
					else
					{
						dblUtilisedAmt = rsFC.getDouble("TAGAMOUNT") - rsFC.getDouble("UTILISEDAMOUNT");
					}
					dh.putDouble("dblTxnAmount", dblUtilisedAmt);
					dh.putDouble("dblContractExRate", rsContract.getDouble("ExchangeRate"));
					System.out.println("\n ########### calling createRealEntryVouchers ");
					// Exception codes are looked up by the account ISN written as a decimal
					// string.
					dh.putString("strExceptionCode", dhExceptionCode.getString(String.valueOf(dh.getLong("lngCreditBaseAccountISN"))));
					createRealEntryVouchers(dh);
				}
			}

			dh.putDouble("dblTxnAmount", dblBaseCreditAmount - dblContractAmtUtilised);
			dh.putDouble("dblContractExRate", dh.getDouble("dblBillExchangeRate"));
			System.out.println("\n ########### calling createRealEntryVouchers ");
			dh.putString("strExceptionCode", dhExceptionCode.getString(String.valueOf(dh.getLong("lngCreditBaseAccountISN"))));
			createRealEntryVouchers(dh);
			System.out.println("\n ########### complted createRealEntryVouchers ");

			// Charges are debited from the base credit account for the whole dblActTotalRealise.
			dh.putString("strDebitModule", dh.getString("strCreditBaseModule"));
			dh.putString("strDebitScheme", dh.getString("strCreditBaseScheme"));
			dh.putString("strDebitAccountNo", dh.getString("strCreditBaseAccountNo"));
			dh.putLong("lngDebitAccountISN", dh.getLong("lngCreditBaseAccountISN"));
			dh.putDouble("dblDebitCharges", dblActTotalRealise);
			System.out.println("\n ########### calling createChargesDebit dhBillInfo :" + dh);
			createChargesDebit(dh);
			System.out.println("\n ########### complted createChargesDebit ");

			if(dblEEFCAmount > 0.0)
			{
				System.out.println("\n ########### calling createEEFCForFOBCRealise ");
				createEEFCForFOBCRealise(dh);
				System.out.println("\n ########### complted createEEFCForFOBCRealise ");
			}

			if(dhOtherCredit.size() > 0)
			{
				for(int intLoop = 0; intLoop < dhOtherCredit.size() / 8; intLoop++)
				{
					dh.putString("strModule", dhOtherCredit.getString("strCreditModule" + intLoop));
					dh.putString("strScheme", dhOtherCredit.getString("strCreditScheme" + intLoop));
					dh.putString("strAccountNo", dhOtherCredit.getString("strCreditAcctNo" + intLoop));
					dh.putLong("lngAccountISN", dhOtherCredit.getLong("lngAccountISN" + intLoop));
					dh.putDouble("dblCrAmount", dhOtherCredit.getDouble("dblCreditAmount" + intLoop));
					dh.putDouble("dblCrExRate", dhOtherCredit.getDouble("dblCreditExRate" + intLoop));
					dh.putDouble("dblCrNotRate", dhOtherCredit.getDouble("dblCreditNotRate" + intLoop));
					dh.putString("strCreditCurrencyCode", dhOtherCredit.getString("strCreditCurrencyCode" + intLoop));
					System.out.println("\n ########### calling createOtherAccountForFOBCRealise ");
					dh.putString("strExceptionCode", dhExceptionCode.getString(String.valueOf(dhOtherCredit.getLong("lngAccountISN" + intLoop))));
					createOtherAccountForFOBCRealise(dh);
					System.out.println("\n ########### completed createOtherAccountForFOBCRealise ");
				}
			}

			System.out.println("\n\n %%%%%%%%%%% Before call to alstChargesRealise :" + alstChargesRealise);
			// charge entries in alstChargesRealise start at index 3
			int intChargeIdx = 3;
			// The charge rowset and the list from index 3 are walked in step, and the loop ends
			// when either runs out.
			while(rsChargesRealise.next() && intChargeIdx < alstChargesRealise.size())
			{
				DHash dhCharge = (DHash)alstChargesRealise.get(intChargeIdx);
				dh.putString("GLACCOUNTMODULE", rsChargesRealise.getString("GLACCOUNTMODULE"));
				dh.putString("GLACCOUNTSCHEME", rsChargesRealise.getString("GLACCOUNTSCHEME"));
				dh.putString("GLACCOUNTNO", rsChargesRealise.getString("GLACCOUNTNO"));
				dh.putLong("GLACCOUNTISN", rsChargesRealise.getLong("GLACCOUNTISN"));
				dh.putDouble("dblActTotal", dhCharge.getDouble("dblActAmount"));
				System.out.println("\n ########### calling createChargesPLEntry ");
				createChargesPLEntry(dh);
				System.out.println("\n ########### completed createChargesPLEntry ");
				intChargeIdx++;
			}

			int intSize = alstChargesRealise.size();
			// Each charge entry is stamped with the realisation batch number before the totals are
			// written.
			for(int intIdx = 3; intIdx < intSize; intIdx++)
			{
				DHash dhCharge = (DHash)alstChargesRealise.get(intIdx);
				dhCharge.putLong("lngRlsnBatchNo", lngRBatchNo);
				alstChargesRealise.set(intIdx, dhCharge);
			}
			setTotalChargesNew(alstChargesRealise);

			System.out.println("\n ########### calling updateBillsRegisterFOCCRealise ");
			updateBillsRegisterFOCCRealise(dh);
			// EnteredTotalDebitCredit reads lngRlsnBatchNo, so the transfer batch number is put
			// there only for that call. It is restored afterwards so the caller gets the
			// realisation number back.
			dh.putLong("lngRlsnBatchNo", lngXBatchNo);
			dh.putString("strBatchCreatedDate", strBatchDate);
			EnteredTotalDebitCredit(dh);
			dh.putLong("lngRlsnBatchNo", lngRBatchNo);
			return dh;
		}
		catch(Exception e)
		{
			System.out.println("\n \n ModifyaddNewRealisationBatchFOCCREALISE exception :" + e);
			throw new EJBException(" Transaction Failed .......................................");
		}
	}
}
