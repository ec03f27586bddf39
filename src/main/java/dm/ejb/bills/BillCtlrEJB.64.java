package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean
{
	private MainCtlr mainCtlr;
	private BtchHdrCtlr batchHdrCtlr;
	private String billTypeCode = "C";

	/**
	 * Rebuilds an FBP realisation batch. It writes detail lines, status history, vouchers, charges
	 * and the adhoc, margin, excess, shortage and overdue entries, then the bills register and GR
	 * updates.
	 */
	public DHash addFBPRealiseModify(ArrayList collDHash) throws Exception
	{
		System.out.println("::::::::::::::::::::INSIDE ADFBPREALISE:::::::::::::::::::57899");
		// collDHash must hold at least six elements in this order: realisation, credit base, EEFC,
		// credit details, GR, then the charges list. These casts run outside the try.
		DHash realisationDHash = (DHash)collDHash.get(0);
		DHash creditBaseDHash =  (DHash)collDHash.get(1);
		DHash eefcDHash = (DHash)collDHash.get(2);
		DHash creditDetailsDHash = (DHash)collDHash.get(3);
		DHash grDHash = (DHash)collDHash.get(4);
		ArrayList arrayListCharges = (ArrayList)collDHash.get(5);

		System.out.println("::::::::::::::::::::INSIDE ADFBPREALISE:::::::::::::::::::57905");
		long lngRlsnBatchNo = realisationDHash.getLong("lngRlsnBatchNo");
		long lngBatchNo = 0;
		String strBank = realisationDHash.getString("strBank");
		String strBranch = realisationDHash.getString("strBranch");
		String strShortRealisation = realisationDHash.getString("strShortRealisation");
		String strFullRealised = realisationDHash.getString("strFullRealised");
		String strChargesFrom = realisationDHash.getString("strChargesFrom");
		String strCommUpfront = realisationDHash.getString("strCOMMUPFRONT");
	    String strDP = realisationDHash.getString("strDP");
	    System.out.println("::::::::::::::::::::INSIDE ADFBPREALISE:::::::::::::::::::57916");
	    String strCreateRealisationEntry = "";
		String strCreateTransferEntry = "";
	    String strCreateBillsRegisterEntry = "";
	    long lngAccoutingBatchNo = 0;
	    String strCreateChargesEntry = "";
	    String strCreateChargesEntryForOthers = "";
	    String strCreateExcessCreditEntry = "";
	    long lngXfrBatchNo = 0;
	    String strAdhocPurchase = realisationDHash.getString("strAdhocPurchase");
	    String strPurchaseInd = realisationDHash.getString("strPurchaseInd");
	    double dblAdhocAmt = 0;
	    String strCredit = realisationDHash.getString("strCredit");

		int count = realisationDHash.getInt("intCount");
		double dblRealisationAmt = realisationDHash.getDouble("dblBillRealiseAmt");
		double dblBaseAcctAmt = creditBaseDHash.getDouble("dblCreditBaseAmount");
		double dblEEFCAmt = 0;
		// An empty EEFC hash leaves the EEFC amount at 0, which skips every EEFC step.
		if(eefcDHash.size() > 0)
		{
			dblEEFCAmt = eefcDHash.getDouble("dblEEFCAmount");
		}
		System.out.println("::::::::::::::::::::INSIDE ADFBPREALISE:::::::::::::::::::57937");
		double dblTotalFc = realisationDHash.getDouble("dblTotalFc");
		double dblContractAmtUtilised = realisationDHash.getDouble("dblContractAmtUtilised");
		double creditBaseAmt = 0;
		double dblTotalCharges = 0;
		double dblActTotalEntry = 0;
		double dblActTotalRealise = realisationDHash.getDouble("dblActTotalRealise");
		boolean blnPart = realisationDHash.getBoolean("blnPart");
		double dblRegularMargin;
		double dblExcessCredit;
		double dblDifference;
		
		SimpleDateFormat dBformat = new SimpleDateFormat("dd-MMM-yyyy");
		Date dtBatchDate = (Date)realisationDHash.getDate("dtBatchDate");
		String strBatchDate = dBformat.format(dtBatchDate);
		
		RowSet rsBillSchPara = (RowSet)realisationDHash.get("rsBillSchPara");
		RowSet rsChargesRealise = (RowSet)realisationDHash.get("rsChargesRealise");
		// This runs before the try, so a failure here is not wrapped in EJBException.
		rsChargesRealise.beforeFirst();
		
		lngXfrBatchNo = realisationDHash.getLong("lngXfrBatchNo");
		realisationDHash.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
		// Helpers read "lngBatchNo", so it is set to the transfer batch number here.
		realisationDHash.putLong("lngBatchNo",lngXfrBatchNo);
		
		DHash chargesDHash = null;
		
		try
		{
			//Delete the earlier transfer and realisation batch details before recreating them
			if(count == 1)
			{
				// Count 1 rebuilds the whole batch. The old batch rows are selected by create date
				// before anything is deleted, so the account master can be updated from them. Then
				// the transfer and realisation records are removed and a new header is created.
				realisationDHash.putDate("dtBatchCreateDate",dtBatchDate);//For Search Of Old Generated Rlsn Batch No's

				RowSet rsBatchDet = batchHdrCtlr.selectBatchRec(realisationDHash);

				batchHdrCtlr.updateAccountMaster(strBank,rsBatchDet);
				delTransferDetailsInfo(lngXfrBatchNo,strBank,strBranch);
				delTransHeaderInfo(lngXfrBatchNo);
				delFIBCRlsnBatchDetailInfo(realisationDHash);
				delFIBCRlsnBatchHeaderInfo(realisationDHash.getString("strBillChequeType"),lngRlsnBatchNo);
				delFIBCBillStatusHistInfo(realisationDHash);

				updateBillsRegisterFOBCRealiseMod(realisationDHash);
				createRlsnBatchHeader(realisationDHash);
			}
			else
			{
				// Later counts keep the existing header. Only details and status history are
				// replaced, and the header total is reset.
				delFIBCRlsnBatchDetailInfo(realisationDHash);
				delFIBCBillStatusHistInfo(realisationDHash);
				updateBillsRegisterFOBCRealiseMod(realisationDHash);
				setTotalRslnAmt(dblRealisationAmt,lngRlsnBatchNo);
			}

			// realisationDHash is one shared parameter bag. Each add or create call reads whatever
			// keys were last written, so every key a call needs must be set again before it.
			realisationDHash.putString("strModule",creditBaseDHash.getString("strCreditBaseModule"));
			realisationDHash.putString("strScheme",creditBaseDHash.getString("strCreditBaseScheme"));
			realisationDHash.putString("strAccountNo",creditBaseDHash.getString("strCreditBaseAccountNo"));
			realisationDHash.putLong("lngAccountISN",creditBaseDHash.getLong("lngCreditBaseAccountISN"));
			realisationDHash.putDouble("dblAcctCurrExRate",1);
			realisationDHash.putString("strFCrateUsed","N");
			realisationDHash.putString("strTxnType","FBP");
			System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57810");			
			//This Is Used For Contract Txn's
			if(dblTotalFc > 0 && dblContractAmtUtilised > 0)
			{
				RowSet rsContracts = (RowSet)realisationDHash.get("rsContract");
				rsContracts.beforeFirst();
				RowSet rsFCCont = (RowSet)realisationDHash.get("rsFC");
				rsFCCont.beforeFirst();
				// Contracts and FC tags are read as pairs in lockstep, so the loop stops when
				// either rowset runs out. Each row uses the smaller of its unused tag amount and
				// dblContractAmtUtilised. For example, TAGAMOUNT 1000 and UTILISEDAMOUNT 400 leave
				// 600, so a cap of 500 yields 500. The cap is the full dblContractAmtUtilised on
				// every row and is not reduced as rows are used.
				while(rsContracts.next() && rsFCCont.next())
				{
					double dblUnadjustAmount = (rsFCCont.getDouble("TAGAMOUNT")) - (rsFCCont.getDouble("UTILISEDAMOUNT"));
					double dblUtiliseNow;
					if(dblUnadjustAmount > dblContractAmtUtilised)
					{
						dblUtiliseNow = dblContractAmtUtilised;
					}
					else
					{
						dblUtiliseNow = (rsFCCont.getDouble("TAGAMOUNT")) - (rsFCCont.getDouble("UTILISEDAMOUNT"));
					}

					realisationDHash.putDouble("dblRealisedAmt",dblUtiliseNow);
					realisationDHash.putDouble("dblBaseCurrExRate",rsContracts.getDouble("ExchangeRate"));
					realisationDHash.putString("strFCrateUsed","Y");
					addRealisationBatchDetails(realisationDHash);
				}
			}
			// The non-contract line is the base amount less the contract part at the bill rate.
			// For example, base 1500 less contract 500 gives 1000.
			System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57834");
			//This Is Used For Non Contract Txn's
			realisationDHash.putDouble("dblRealisedAmt",dblBaseAcctAmt - dblContractAmtUtilised);
			realisationDHash.putDouble("dblBaseCurrExRate",realisationDHash.getDouble("dblBillExchangeRate"));
			// The contract loop may have left the rate flag at "Y" and the account rate changed,
			// so both are reset for the base line.
			realisationDHash.putDouble("dblAcctCurrExRate",1);
			realisationDHash.putString("strFCrateUsed","N");

			addRealisationBatchDetails(realisationDHash);

			System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57843");
			// For EEFC Account
			if(dblEEFCAmt >0)
			{
				realisationDHash.putString("strModule",eefcDHash.getString("strEEFCModule"));
				realisationDHash.putString("strScheme",eefcDHash.getString("strEEFCScheme"));
				realisationDHash.putString("strAccountNo",eefcDHash.getString("strEEFCAccountNo"));
				realisationDHash.putLong("lngAccountISN",eefcDHash.getLong("lngEEFCAccountISN"));
				realisationDHash.putDouble("dblRealisedAmt",eefcDHash.getDouble("dblEEFCAmount"));
				realisationDHash.putDouble("dblBaseCurrExRate",realisationDHash.getDouble("dblBillExchangeRate"));
				realisationDHash.putDouble("dblAcctCurrExRate",realisationDHash.getDouble("dblBillExchangeRate"));
				addRealisationBatchDetails(realisationDHash);
			}

			System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57873");			
			//For Credit Details
			if(creditDetailsDHash.size() > 0)
			{
				// creditDetailsDHash holds eight entries per credit line, with keys suffixed 0, 1,
				// 2 and so on. The line count is size/8, so 16 entries give lines 0 and 1. Integer
				// division drops any leftover entries.
				for(int i = 0;i<(creditDetailsDHash.size()/8);i++)
				{
					realisationDHash.putString("strModule",creditDetailsDHash.getString("strCreditModule"+i));
					realisationDHash.putString("strScheme",creditDetailsDHash.getString("strCreditScheme"+i));
					realisationDHash.putString("strAccountNo",creditDetailsDHash.getString("strCreditAccountNo"+i));
					realisationDHash.putLong("lngAccountISN",creditDetailsDHash.getLong("lngAccountISN"+i));
					realisationDHash.putDouble("dblRealisedAmt",creditDetailsDHash.getDouble("dblCreditAmount"+i));
					realisationDHash.putDouble("dblBaseCurrExRate",realisationDHash.getDouble("dblBillExchangeRate"));
					realisationDHash.putDouble("dblAcctCurrExRate",creditDetailsDHash.getDouble("dblAcctToBaseExrate"+i));
					addRealisationBatchDetails(realisationDHash);
				}
			}

			System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57888");
			//Update Status History
			addRecordToStatusHistoryFibc(realisationDHash);

			System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57893");
			// Vouchers are created only when strCredit is "Y". A null strCredit throws and is
			// wrapped below.
			if(strCredit.equals("Y"))
			{
				//Realisation vouchers for contract txn's
				if(dblTotalFc > 0 && dblContractAmtUtilised > 0)
				{
					// This repeats the same lockstep walk with the same cap, so each contract
					// voucher matches the detail line written for it above.
					RowSet rsContracts = (RowSet)realisationDHash.get("rsContract");
					rsContracts.beforeFirst();
					RowSet rsFCCont = (RowSet)realisationDHash.get("rsFC");
					rsFCCont.beforeFirst();
					while(rsContracts.next() && rsFCCont.next())
					{
						double dblUtiliseNow;
						if((rsFCCont.getDouble("TAGAMOUNT")) - (rsFCCont.getDouble("UTILISEDAMOUNT")) > dblContractAmtUtilised)
						{
							dblUtiliseNow = dblContractAmtUtilised;
						}
						else
						{
							dblUtiliseNow = (rsFCCont.getDouble("TAGAMOUNT")) - (rsFCCont.getDouble("UTILISEDAMOUNT"));
						}

						realisationDHash.putDouble("dblTxnAmount",dblUtiliseNow);
						realisationDHash.putDouble("dblContractExRate",rsContracts.getDouble("ExchangeRate"));
						realisationDHash.putString("strCreditBaseModule",creditBaseDHash.getString("strCreditBaseModule"));
						realisationDHash.putString("strCreditBaseScheme",creditBaseDHash.getString("strCreditBaseScheme"));
						realisationDHash.putString("strCreditBaseAccountNo",creditBaseDHash.getString("strCreditBaseAccountNo"));
						realisationDHash.putLong("lngCreditBaseAccountISN",creditBaseDHash.getLong("lngCreditBaseAccountISN"));
						createRealEntryVouchers(realisationDHash);
					}
				}

				//Realisation voucher for non contract txn's
				realisationDHash.putString("strCreditBaseModule",creditBaseDHash.getString("strCreditBaseModule"));
				realisationDHash.putString("strCreditBaseScheme",creditBaseDHash.getString("strCreditBaseScheme"));
				realisationDHash.putString("strCreditBaseAccountNo",creditBaseDHash.getString("strCreditBaseAccountNo"));
				realisationDHash.putLong("lngCreditBaseAccountISN",creditBaseDHash.getLong("lngCreditBaseAccountISN"));
				// This uses the same base-minus-contract amount as the non-contract detail line.
				realisationDHash.putDouble("dblTxnAmount",dblBaseAcctAmt - dblContractAmtUtilised);
				realisationDHash.putDouble("dblContractExRate",realisationDHash.getDouble("dblBillExchangeRate"));
				realisationDHash.putString("strCreditBaseCurrencyCode",creditBaseDHash.getString("strCreditBaseCurrencyCode"));
				System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58054");
				createRealEntryVouchers(realisationDHash);
				System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58056");

				//EEFC entry
				if(dblEEFCAmt > 0)
				{
					realisationDHash.putString("strEEFCScheme",eefcDHash.getString("strEEFCScheme"));
					realisationDHash.putString("strEEFCModule",eefcDHash.getString("strEEFCModule"));
					realisationDHash.putString("strEEFCAccountNo",eefcDHash.getString("strEEFCAccountNo"));
					realisationDHash.putLong("lngEEFCAccountISN",eefcDHash.getLong("lngEEFCAccountISN"));
					realisationDHash.putString("strEEFCCurrencyCode",eefcDHash.getString("strEEFCCurrencyCode"));
					realisationDHash.putDouble("dblEEFCAmount",eefcDHash.getDouble("dblEEFCAmount"));
					realisationDHash.putDouble("dblEEFCExRate",realisationDHash.getDouble("dblBillExchangeRate"));
					createEEFCForFOBCRealise(realisationDHash);
				}

				System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57943");
				if(creditDetailsDHash.size() >0)
				{
					for(int i = 0;i<(creditDetailsDHash.size()/8);i++)
					{
						realisationDHash.putString("strModule",creditDetailsDHash.getString("strCreditModule"+i));
						realisationDHash.putString("strScheme",creditDetailsDHash.getString("strCreditScheme"+i));
						realisationDHash.putString("strAccountNo",creditDetailsDHash.getString("strCreditAccountNo"+i));
						realisationDHash.putLong("lngAccountISN",creditDetailsDHash.getLong("lngAccountISN"+i));
						realisationDHash.putDouble("dblCrAmount",creditDetailsDHash.getDouble("dblCreditAmount"+i));
						realisationDHash.putDouble("dblCrExRate",creditDetailsDHash.getDouble("dblAcctToBaseExrate"+i));
						realisationDHash.putDouble("dblCrNotRate",creditDetailsDHash.getDouble("dblAcctToBaseNotionalRate"+i));
						// The credit currency comes from the bill currency, not from
						// creditDetailsDHash.
						realisationDHash.putString("strCreditCurrencyCode",realisationDHash.getString("strBillCurrencyCode"));
						createOtherAccountForFOBCRealise(realisationDHash);
					}
				}
			}

			System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57961");
			
			// Debit charges are the realisation charges plus entry charges, unless commission is
			// upfront. Then strChargesFrom "D" with realisation charges above zero overrides this
			// to realisation charges only. For example, realise 50 and entry 20 give 70, or 50
			// when upfront or "D". The entry total is read from the hash, not from the local
			// dblActTotalEntry.
			double dblDebitCharges;
			//if commupFront = "Y" dont consider entry total charges
			if(strCommUpfront.equals("Y"))
			{
				dblDebitCharges = dblActTotalRealise;
			}
			else
			{
				dblDebitCharges = dblActTotalRealise + (realisationDHash.getDouble("dblActTotalEntry"));
			}
				//Calculate Debit Charges
				if(strChargesFrom.equals("D") && dblActTotalRealise > 0)
				{
					dblDebitCharges = dblActTotalRealise;
				}

				realisationDHash.putDouble("dblDebitCharges",dblDebitCharges);

				if(dblDebitCharges > 0)
				{
					// Charges from P&L account or realisation charges present: debit the bill account
					if(strChargesFrom.equals("P") || (dblActTotalRealise > 0))
					{
						realisationDHash.putString("strDebitModule",creditBaseDHash.getString("strCreditBaseModule"));
						realisationDHash.putString("strDebitScheme",creditBaseDHash.getString("strCreditBaseScheme"));
						realisationDHash.putString("strDebitAccountNo",creditBaseDHash.getString("strCreditBaseAccountNo"));
						realisationDHash.putLong("lngDebitAccountISN",creditBaseDHash.getLong("lngCreditBaseAccountISN"));
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::57987");
						createChargesDebit(realisationDHash);
					}
					else
					{
						// Otherwise the charge is debited to the mirror account from query 2072,
						// keyed by bank and bill currency. The key and value vectors are parallel.
						// Only the first row is used. With no row the column reads throw, and the
						// call ends in EJBException.
						Vector vectorAccountParaKey = new Vector();
						Vector vectorAccountParaValue = new Vector();
						vectorAccountParaKey.addElement("String");
						vectorAccountParaKey.addElement("String");
						vectorAccountParaValue.addElement(strBank);
						vectorAccountParaValue.addElement(realisationDHash.getString("strBillCurrencyCode"));

						RowSet rsAccountPara = mainCtlr.getGenericRowSet(2072,vectorAccountParaKey,vectorAccountParaValue);
						rsAccountPara.beforeFirst();
						rsAccountPara.next();
						realisationDHash.putString("strDebitModule",rsAccountPara.getString("MIRRORMODULE"));
						realisationDHash.putString("strDebitScheme",rsAccountPara.getString("MIRRORSCHEME"));
						realisationDHash.putString("strDebitAccountNo",rsAccountPara.getString("MIRRORACCOUNTNO"));
						realisationDHash.putLong("lngDebitAccountISN",rsAccountPara.getLong("MIRRORGLISN"));
						createChargesDebit(realisationDHash);

						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58136");
					}
				}//End Of Debit
				
				// Charge entries start at index 3 of arrayListCharges and pair in order with the
				// rows of rsChargesRealise. The loop stops at whichever runs out first. For
				// example, with six list entries and four rows, only indices 3 to 5 are posted.
				int j = 3;
				while(rsChargesRealise.next() && (j < arrayListCharges.size()))
				{
				DHash chargesDHash1 = (DHash)arrayListCharges.get(j);
					//P And L Charge Entry
					realisationDHash.putString("GLACCOUNTMODULE",rsChargesRealise.getString("GLACCOUNTMODULE"));
					realisationDHash.putString("GLACCOUNTSCHEME",rsChargesRealise.getString("GLACCOUNTSCHEME"));
					realisationDHash.putString("GLACCOUNTNO",rsChargesRealise.getString("GLACCOUNTNO"));
					realisationDHash.putLong("GLACCOUNTISN",rsChargesRealise.getLong("GLACCOUNTISN"));
					realisationDHash.putDouble("dblActTotal",chargesDHash1.getDouble("dblActAmount"));
					System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58150");
					createChargesPLEntry(realisationDHash);
					j++;
				}
				
			//update lngRlsnBatchNo
				for(int i = 3; i < arrayListCharges.size(); i++)
				{
					// Every charge from index 3 on is stamped with the realisation batch number
					// before setTotalChargesNew receives the list.
					chargesDHash = (DHash)arrayListCharges.get(i);
					chargesDHash.putLong("lngRlsnBatchNo", lngRlsnBatchNo);
					arrayListCharges.set(i, chargesDHash);
				}
				setTotalChargesNew(arrayListCharges);
				String strDebitAccountModule;
				String strDebitAccountScheme;
				String strDebitAccountNo;
				long lngDebitAccountISN;
				String strCreditAccountModule;
				String strCreditAccountScheme;
				String strCreditAccountNo;
				long lngCreditAccountISN;
				
				//ADHOC PURCHASE
				if(strAdhocPurchase.equals("Y"))
				{
					//Debit - Purchase Account No
					rsBillSchPara.beforeFirst();
					// Only the first scheme parameter row supplies the adhoc account.
					rsBillSchPara.next();
					strDebitAccountModule = rsBillSchPara.getString("AdhocAcModule");
					strDebitAccountScheme = rsBillSchPara.getString("AdhocAcScheme");
					strDebitAccountNo = rsBillSchPara.getString("AdhocAcctNo");
					lngDebitAccountISN = rsBillSchPara.getLong("AdhocAcISN");
					//Credit - Bill Account No
					strCreditAccountModule = creditBaseDHash.getString("strCreditBaseModule");
					strCreditAccountScheme = creditBaseDHash.getString("strCreditBaseScheme");
					strCreditAccountNo = creditBaseDHash.getString("strCreditBaseAccountNo");
					lngCreditAccountISN = creditBaseDHash.getLong("lngCreditBaseAccountISN");
					
				}
				else
				{
					//Debit - Customer Account
					strDebitAccountModule = realisationDHash.getString("strCustomerModule");
					strDebitAccountScheme = realisationDHash.getString("strCustomerScheme");
					strDebitAccountNo = realisationDHash.getString("strCustomerAcctNo");
					lngDebitAccountISN = realisationDHash.getLong("lngCustomerAcctISN");
					//Credit- Bill Account
					strCreditAccountModule = creditBaseDHash.getString("strCreditBaseModule");
					strCreditAccountScheme = creditBaseDHash.getString("strCreditBaseScheme");
					strCreditAccountNo = creditBaseDHash.getString("strCreditBaseAccountNo");
					lngCreditAccountISN = creditBaseDHash.getLong("lngCreditBaseAccountISN");
				}
				
				System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58180");
				//Aadhoc Purchase Recovery Entry
				if(!blnPart && strPurchaseInd.equals("F") && strCredit.equals("Y"))
					{
						// Full, non-part purchases that are credited recover the realisation
						// amount at the purchase rate, for example 1000 x 80 = 80000.
						dblAdhocAmt = dblRealisationAmt  * realisationDHash.getDouble("dblPurchaseExRate");
					}
				//Short Realisation Case
				if(strShortRealisation.equals("Y") && strCredit.equals("N"))
				{
					// A short realisation that is not credited recovers the bill amount at
					// dblExrate less the purchase amount, for example 1000 x 80 - 70000 = 10000.
					// strCredit cannot be both "Y" and "N", so this and the line above never both
					// apply.
					dblAdhocAmt = realisationDHash.getDouble("dblBillAmount") * realisationDHash.getDouble("dblExrate") - realisationDHash.getDouble("dblPurchaseAmt");
				}
				
				//Purchase Repayment
				if(dblAdhocAmt > 0)
				{
					System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58198");
					// The recovery amount is already in base currency, so the rate is forced to 1
					// for the reversal. Afterwards it is set to dblExrate, not back to its earlier
					// value, and later steps see that rate.
					realisationDHash.putDouble("dblTxnAmount",dblAdhocAmt);
					realisationDHash.putDouble("dblBillExchangeRate",1);
					// The reversal reads the bill from "rsBill", so the FBP bill rowset is placed
					// under that key.
					realisationDHash.put("rsBill",(RowSet)realisationDHash.get("rsBillFBP"));
					reverseFullContraFOBCRealise(realisationDHash);
					System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58202");
					realisationDHash.putDouble("dblBillExchangeRate",(realisationDHash.getDouble("dblExrate")));
				}
				
				//Realise Margin Entry
					dblRegularMargin = realisationDHash.getDouble("dblRegularMargin");
					// The account keys are set even when the margin is zero, and they remain for
					// the entries that follow.
					realisationDHash.putDouble("dblTxnAmount",dblRegularMargin);
					
					realisationDHash.putString("strModule",strCreditAccountModule);
					realisationDHash.putString("strScheme",strCreditAccountScheme);
					realisationDHash.putString("strAccountNo",strCreditAccountNo);
					realisationDHash.putLong("lngAccountISN",lngCreditAccountISN);
					if(dblRegularMargin>0)
					{
						debitMarginHead(realisationDHash);
					}
					
				//Excess Credit ADDITION TO CUSTOMER ACCOUNT
					dblExcessCredit = realisationDHash.getDouble("dblExcessCredit");

					// The excess credit is posted to the debit-side account chosen above, which is
					// the adhoc purchase or customer account. The same amount is then credited to
					// the bill account in the next block.
					if(strCredit.equals("Y") && dblExcessCredit > 0)
					{
						realisationDHash.putString("strEntryType","C");
						realisationDHash.putString("strModule",strDebitAccountModule);
						realisationDHash.putString("strScheme",strDebitAccountScheme);
						realisationDHash.putString("strAccountNo",strDebitAccountNo);
						realisationDHash.putLong("lngAccountISN",lngDebitAccountISN);
						realisationDHash.putDouble("dblTransAmount",dblExcessCredit);
						realisationDHash.putString("strParticulars","By FBP Realise");
						realisationDHash.putString("strInd","TRCR");
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58223");
						creditdebitFBPRealise(realisationDHash);
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58225");
					}

					if(strCredit.equals("Y") && dblExcessCredit > 0)
					{
						realisationDHash.putString("strEntryType","C");
						realisationDHash.putString("strModule",strCreditAccountModule);
						realisationDHash.putString("strScheme",strCreditAccountScheme);
						realisationDHash.putString("strAccountNo",strCreditAccountNo);
						realisationDHash.putLong("lngAccountISN",lngCreditAccountISN);
						realisationDHash.putDouble("dblTransAmount",dblExcessCredit);
						realisationDHash.putString("strParticulars","By FBP Realise");
						realisationDHash.putString("strInd","TRCR");
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58239");
						creditdebitFBPRealise(realisationDHash);
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58241");
					}

					//Adhoc Shortage
					dblDifference = realisationDHash.getDouble("dblDifference");
					String strOverDue = realisationDHash.getString("strOverDue");

					if(blnPart && strShortRealisation.equals("Y"))
					{
						realisationDHash.putString("strEntryType","D");
						realisationDHash.putString("strModule",strCreditAccountModule);
						realisationDHash.putString("strScheme",strCreditAccountScheme);
						realisationDHash.putString("strAccountNo",strCreditAccountNo);
						realisationDHash.putLong("lngAccountISN",lngCreditAccountISN);
						// The shortage is dblDifference at dblExrate, for example 100 x 80 = 8000,
						// and is debited to the bill account.
						realisationDHash.putDouble("dblTransAmount",(dblDifference * realisationDHash.getDouble("dblExrate")));
						realisationDHash.putString("strParticulars","To FBP Realise");
						realisationDHash.putString("strInd","TRDR");
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58256");
						creditdebitFBPRealise(realisationDHash);
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58258");
					}

					//Over_due Amount
					if(strOverDue.equals("Y"))
					{
						// One overdue entry is always posted: a debit when strOverDue is "Y",
						// otherwise a credit of dblOverDueAmount, even when that amount is zero.
						realisationDHash.putString("strEntryType","D");
						double dblOverDueAmount = realisationDHash.getDouble("dblOverDueAmount");

						realisationDHash.putString("strModule",strCreditAccountModule);
						realisationDHash.putString("strScheme",strCreditAccountScheme);
						realisationDHash.putString("strAccountNo",strCreditAccountNo);
						realisationDHash.putLong("lngAccountISN",lngCreditAccountISN);
						realisationDHash.putDouble("dblTransAmount",dblOverDueAmount);
						realisationDHash.putString("strParticulars","To FBP Realise");
						realisationDHash.putString("strInd","TRDR");
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58272");
						creditdebitFBPRealise(realisationDHash);
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58274");
					}
					else
					{
						realisationDHash.putString("strEntryType","C");
						double dblOverDueAmount = realisationDHash.getDouble("dblOverDueAmount");

						realisationDHash.putString("strModule",strCreditAccountModule);
						realisationDHash.putString("strScheme",strCreditAccountScheme);
						realisationDHash.putString("strAccountNo",strCreditAccountNo);
						realisationDHash.putLong("lngAccountISN",lngCreditAccountISN);
						realisationDHash.putDouble("dblTransAmount",dblOverDueAmount);
						realisationDHash.putString("strParticulars","To FBP Realise");
						realisationDHash.putString("strInd","TRCR");
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58287");
						creditdebitFBPRealise(realisationDHash);
						System.out.println(":::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::58289");
					}//End Over_Due

				if(dblEEFCAmt > 0)
				{
					// The EEFC account ISN is otherwise set only on the credit path, so it is set
					// again before the bills register update.
					realisationDHash.putLong("lngEEFCAccountISN",eefcDHash.getLong("lngEEFCAccountISN"));
				}

				//Update Bills Register
				updateBillsRegisterFOBCRealise(realisationDHash);

				if(grDHash.size() > 0)
				{
					// grDHash holds five entries per GR line, keyed by suffix i, so the line count
					// is size/5.
					for(int i = 0;i <(grDHash.size()/5);i++)
					{
						realisationDHash.putDouble("dblGrRealised",grDHash.getDouble("dblGrRealisation"+i));
						realisationDHash.putLong("lngDocumentNo",grDHash.getLong("lngGrNo"+i));
						if(strDP.equals("N"))
						{
							// For strDP "N", the bill type switches to OBC, and scheme and serial
							// come from the first FBP bill row. These keys stay in the hash after
							// the loop.
							RowSet rsBill = (RowSet)realisationDHash.get("rsBillFBP");
							rsBill.first();
							realisationDHash.putString("strBillChequeType","OBC");
							realisationDHash.putString("strBillScheme",rsBill.getString("OBCScheme"));
							realisationDHash.putString("strBillSrlNo",rsBill.getString("OBCSrlNo"));
							//Update Gr Details
							updateGrDetails(realisationDHash);
						}
						else
						{
							//Update Gr Details
							updateGrDetails(realisationDHash);
						}
					}
				}

				// The same hash that was passed in is returned, holding the last value written
				// under each key.
				return realisationDHash;
		}
		catch(Exception e)
		{
			// Only the message text is kept, appended with no separator. The original exception is
			// not attached as the cause.
			throw new EJBException("In addFBPRealise"+e.getMessage());
		}
	}

}
