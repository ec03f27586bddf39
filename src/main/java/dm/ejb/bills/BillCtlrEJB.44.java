package dm.ejb.bills;

import dm.ejb.common.CalculateCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts FIBC bill realisations: batch rows, vouchers, charges and register
 * update.
 */
public class BillCtlrEJB implements SessionBean
{
	private CalculateCtlr calculateCtlr;

	/**
	 * Sets strFullRealised, strWarning and blnPart on hsCredit and returns the same map. With
	 * charges from "D", the target is bill plus other charges. Otherwise our charges count toward
	 * the bill amount. Example with "D": bill 1000, other 50, previously realised 600. Realising
	 * 450 reaches 1050, which is full. Realising 400 reaches 1000, which is part.
	 */
	public DHash valRealiseAmtFIBC(DHash hsCredit)throws Exception
	{
		String strFullRealised="N";
		String strWarning="";
		String strChargesFrom = hsCredit.getString("strChargesFrom");
		boolean blnPart=false;


		double dblAmtToRealise = hsCredit.getDouble("dblAmtToRealise");
		double dblBillRealisedAmt = hsCredit.getDouble("dblBillRealisedAmt");
		double dblBillAmount = hsCredit.getDouble("dblBillAmount");
		double dblOtherCharges = hsCredit.getDouble("dblOtherCharges");
		double dblCharges = hsCredit.getDouble("dblCharges");

		if (strChargesFrom.equals("D"))
		{
			// The three tests are mutually exclusive, and over-realisation is also marked full.
			// The comparison is exact on doubles, so a tiny rounding difference counts as short or
			// excess. If any input is NaN, none of the tests holds and the defaults stay.
			if((dblAmtToRealise + dblBillRealisedAmt) > (dblBillAmount + dblOtherCharges))
			{
				strFullRealised="Y";
				strWarning=" Realised Amount is Exceeding BillAmount + Other Bank Charges";
			}

			if((dblAmtToRealise + dblBillRealisedAmt) < (dblBillAmount + dblOtherCharges))
			{
				blnPart=true;
				strWarning=" Realised Amount is less then BillAmount + Other Bank Charges";
			}
			if((dblAmtToRealise + dblBillRealisedAmt) ==(dblBillAmount + dblOtherCharges))
				strFullRealised="Y";

		}
		else
		{
			if((dblAmtToRealise + dblCharges + dblBillRealisedAmt) >  dblBillAmount)
			{
				strFullRealised="Y";
				strWarning=" Realised Amount is Exceeding BillAmount + Other Bank Charges";
			}

			if((dblAmtToRealise + dblCharges + dblBillRealisedAmt) < dblBillAmount)
			{
				blnPart=true;
				strWarning=" Realised Amount is less then BillAmount - Our Bank charges";
			}

			if(((dblAmtToRealise + dblCharges + dblBillRealisedAmt) == dblBillAmount))
				strFullRealised="Y";

		}

		hsCredit.putString("strFullRealised",strFullRealised);
		hsCredit.putString("strWarning",strWarning);
		hsCredit.putBoolean("blnPart",blnPart);

		return hsCredit;

	}

	/**
	  Method used to Realise the IBC  bill amount.
	   It  creates Realisation_Batch_Header,Realisation_Batch_Details ,
	   Contra reversals if any , charges if any.
	   It creates Realise Batch Entry Vouchers,Realise the Amt Without
	   Contract,Charges Entry Vouchers and updates the Bills Register.
	*/


	public DHash addFibcRealise(ArrayList alRealise)throws Exception
	{
		// Expected layout: credit, main debit, extra debits, charge list, charge P&L list,
		// exception codes keyed by account ISN.
		DHash hsCredit = (DHash)alRealise.get(0);
		DHash hsDebit = (DHash)alRealise.get(1);
		DHash hsDebits= (DHash)alRealise.get(2);
		ArrayList alCharge= (ArrayList)alRealise.get(3);
		ArrayList alChargePL= (ArrayList)alRealise.get(4);
		DHash hsExcpCode = (DHash)alRealise.get(5);

		long lngRlsnBatchNo = hsCredit.getLong("lngRlsnBatchNo");
		long lngXfrBatchNo = 0;
		String strBank=hsCredit.getString("strBank");
		String strBranch=hsCredit.getString("strBranch");
		String strReversePartLiab=hsCredit.getString("strReversePartLiab");
		String strShortRealisation=hsCredit.getString("strShortRealisation");
		String strFullRealised=hsCredit.getString("strFullRealised");
		String strChargesFrom = hsCredit.getString("strChargesFrom");
		int intCount= hsCredit.getInt("intCount");
		double dblAmountToRealise=hsCredit.getDouble("dblAmountToRealise");
		double dblBillAmount=hsCredit.getDouble("dblBillAmount");
		double dblTotalFc =hsCredit.getDouble("dblTotalFc");
		double dblAmountToRealiseFC =0;
		double dblBaseCurrExRate =0;
		double dblFcAmount=hsCredit.getDouble("dblFcAmount");
		double dblContractAmtUtilised = hsCredit.getDouble("dblContractAmtUtilised");
		double dbTotalRealise=0.00;
		double dbActTotalEntry=0.00;
		double dblActTotalRealise=hsCredit.getDouble("dblActTotalRealise");
		boolean blnPartLiab=hsCredit.getBoolean("blnPartLiab");
		SimpleDateFormat dFormat = new SimpleDateFormat("dd-MMM-yyyy");
		Date dtRealisationDate = (Date)hsCredit.getDate("dtBatchDate");
		String strRealisationDate = dFormat.format(dtRealisationDate);
		RowSet rs = null;
		RowSet rsCharge = (RowSet)hsCredit.get("rsChargesRealise");
		// This runs outside the try, so a null or failing rowset here is not wrapped in
		// EJBException.
		rsCharge.beforeFirst();
		RowSet rsChargePL = (RowSet)hsCredit.get("rsChargesEntry");
		RowSet rsCredit =  null;

		try
		{
			// A zero realisation number means a new batch, and both the realisation and transfer
			// numbers are drawn. Otherwise the transfer number must already be present in
			// hsCredit.
			if(lngRlsnBatchNo==0)
			{
				lngRlsnBatchNo = calculateCtlr.getNextNo("R",strBank,strBranch);
				lngXfrBatchNo = calculateCtlr.getNextNo("B",strBank,strBranch);
			}
			else
			{
				lngXfrBatchNo=hsCredit.getLong("lngXfrBatchNo");
			}
			hsCredit.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
			hsCredit.putLong("lngXfrBatchNo",lngXfrBatchNo);
			hsCredit.putLong("lngBatchNo",lngXfrBatchNo);
			// Only the first bill of a batch creates the header. Later bills add their amount to
			// the existing batch total.
			if(intCount==1)
				createRlsnBatchHeader(hsCredit);
			else
			{
				lngXfrBatchNo=hsCredit.getLong("lngXfrBatchNo");
				setTotalRslnAmt(dblAmountToRealise,lngRlsnBatchNo);
			}

			hsCredit.putString("strModule",hsDebit.getString("strDebitModule"));
			hsCredit.putString("strScheme",hsDebit.getString("strDebitScheme"));
			hsCredit.putString("strAccountNo",hsDebit.getString("strDebitAcctNo"));
			hsCredit.putLong("lngAccountISN",hsDebit.getLong("lngAccountISN"));
			hsCredit.putDouble("dblAcctCurrExRate",1);
			hsCredit.putString("strFCrateUsed", "N");
			hsCredit.putString("strTxnType", "FIBC");

			// Starts as the foreign-currency amount not yet covered by contracts. If the contract
			// loop below runs, it overwrites this value on every row, so afterwards it holds only
			// dblFcAmount minus the last row's amount.
			dblAmountToRealiseFC = dblFcAmount - dblTotalFc;
			dblBaseCurrExRate    = 0;

			if (dblTotalFc >0 && dblContractAmtUtilised > 0)
			{
				double dblRealisedAmt = 0;
				rsCredit = (RowSet)hsCredit.get("rsContract");
				rsCredit.beforeFirst();
				rs = (RowSet)hsCredit.get("rsFC");
				rs.beforeFirst();

				// The contract and FC rowsets are read in lock step, so the loop stops at the end
				// of the shorter one. Each pass posts one detail row at that contract's exchange
				// rate.
				while(rsCredit.next() && rs.next())
				{


	                // A contract row's open balance is TAGAMOUNT - UTILISEDAMOUNT. The amount
	                // taken is that balance capped at dblContractAmtUtilised. Example: 800 - 300 =
	                // 500 against 400 utilised gives 400, and with dblFcAmount 1000 the remainder
	                // is 600.
	                if((rs.getDouble("TAGAMOUNT") - rs.getDouble("UTILISEDAMOUNT")) > dblContractAmtUtilised)
					{
						dblRealisedAmt   = dblContractAmtUtilised;
						dblAmountToRealiseFC = dblFcAmount - dblRealisedAmt;
					}
					else
					{
						dblRealisedAmt   = rs.getDouble("TAGAMOUNT") - rs.getDouble("UTILISEDAMOUNT");
						dblAmountToRealiseFC = dblFcAmount - dblRealisedAmt;
					}

					hsCredit.putDouble("dblRealisedAmt",dblRealisedAmt);
					hsCredit.putDouble("dblBaseCurrExRate",rsCredit.getDouble("ExchangeRate"));
					hsCredit.putString("strFCrateUsed", "Y");
					addRealisationBatchDetails(hsCredit);
				}
			}

			// The remainder is posted at the bill exchange rate. The rate fields and flag are
			// reset so that values from the last contract row do not carry over. This row is
			// written even when the remainder is zero.
			hsCredit.putDouble("dblRealisedAmt",dblAmountToRealiseFC);
			hsCredit.putDouble("dblBaseCurrExRate",hsCredit.getDouble("dblBillExchangeRate"));
			hsCredit.putDouble("dblAcctCurrExRate",1);
			hsCredit.putString("strFCrateUsed", "N");
			addRealisationBatchDetails(hsCredit);

			// hsDebits holds nine entries per additional debit account
			if(hsDebits.size() > 0)
			{
				// hsDebits holds nine keys per extra account, suffixed 1..n. Integer division
				// drops any leftover keys, and only accounts with a positive amount get a detail
				// row.
				for(int i=1;i<=hsDebits.size()/9;i++)
				{
					hsCredit.putString("strModule",hsDebits.getString("strDebitModule"+i));
					hsCredit.putString("strScheme",hsDebits.getString("strDebitScheme"+i));
					hsCredit.putString("strAccountNo",hsDebits.getString("strDebitAcctNo"+i));
					hsCredit.putLong("lngAccountISN",hsDebits.getLong("lngAccountISN"+i));
					hsCredit.putDouble("dblRealisedAmt",hsDebits.getDouble("dblDebitAmount"+i));
					hsCredit.putDouble("dblBaseCurrExRate",hsCredit.getDouble("dblBillExchangeRate"));
					hsCredit.putDouble("dblAcctCurrExRate",hsDebits.getDouble("dblDebitExRate"+i));
					if(hsDebits.getDouble("dblDebitAmount"+i)>0)
						addRealisationBatchDetails(hsCredit);

				}
			}




			addRecordToStatusHistoryFibc(hsCredit);

			// Both reversals can run in one call: part liability reverses the realised amount, and
			// short or full realisation reverses the whole bill amount.
			if(blnPartLiab)
			{
				hsCredit.putDouble("dblTxnAmount",dblAmountToRealise);
				reverseFullContraFOBCRealise(hsCredit);
			}
			if(strShortRealisation.equals("Y") || strFullRealised.equals("Y"))
			{
				hsCredit.putDouble("dblTxnAmount",dblBillAmount);
				reverseFullContraFOBCRealise(hsCredit);
			}

			// This replaces the amount read from hsCredit. From here on, dblAmountToRealise is the
			// foreign-currency remainder, not the requested amount.
			dblAmountToRealise = dblFcAmount - dblTotalFc;

			if (dblTotalFc >0 && dblContractAmtUtilised > 0)
			{
				double dblAmt=0;
				rsCredit = (RowSet)hsCredit.get("rsContract");
				rsCredit.beforeFirst();
				rs = (RowSet)hsCredit.get("rsFC");
				rs.beforeFirst();

				while(rsCredit.next() && rs.next())
				{
                  	if((rs.getDouble("TAGAMOUNT") - rs.getDouble("UTILISEDAMOUNT")) > dblContractAmtUtilised)
					{
						dblAmt   = dblContractAmtUtilised;
						dblAmountToRealise = dblFcAmount - dblAmt;
					}
					else
					{
						dblAmt   = rs.getDouble("TAGAMOUNT") - rs.getDouble("UTILISEDAMOUNT");
						dblAmountToRealise = dblFcAmount - dblAmt;
					}


					hsCredit.putString("strDebitBaseModule",hsDebit.getString("strDebitModule"));
					hsCredit.putString("strDebitBaseScheme",hsDebit.getString("strDebitScheme"));
					hsCredit.putString("strDebitBaseAccountNo",hsDebit.getString("strDebitAcctNo"));
					hsCredit.putLong("lngAccountISN",hsDebit.getLong("lngAccountISN"));
					hsCredit.putString("strDebitCurrencyCode",hsDebit.getString("strDebitCurrencyCode"));
					hsCredit.putDouble("dblTxnAmount",dblAmt);
					hsCredit.putDouble("dblContractExRate",rsCredit.getDouble("ExchangeRate"));
					hsCredit.putInt("IntExpCounter",hsDebit.getInt("intExceptionalCounter"));
					// Exception codes are keyed by the account ISN written as a decimal string.
					hsCredit.putString("strExcpCode",hsExcpCode.getString(String.valueOf(hsDebit.getLong("lngAccountISN"))));
					if (dblAmt > 0)
						createRealnForAmountWithoutContract(hsCredit);
				}

			}

			hsCredit.putString("strDebitBaseModule",hsDebit.getString("strDebitModule"));
			hsCredit.putString("strDebitBaseScheme",hsDebit.getString("strDebitScheme"));
			hsCredit.putString("strDebitBaseAccountNo",hsDebit.getString("strDebitAcctNo"));
			hsCredit.putLong("lngAccountISN",hsDebit.getLong("lngAccountISN"));
			hsCredit.putString("strDebitCurrencyCode",hsDebit.getString("strDebitCurrencyCode"));
			hsCredit.putDouble("dblTxnAmount",dblAmountToRealise);
			hsCredit.putDouble("dblContractExRate",hsCredit.getDouble("dblBillExchangeRate"));
			hsCredit.putInt("IntExpCounter",hsDebit.getInt("intExceptionalCounter"));
			hsCredit.putString("strExcpCode",hsExcpCode.getString(String.valueOf(hsDebit.getLong("lngAccountISN"))));
			if (dblAmountToRealise > 0)
				createRealnForAmountWithoutContract(hsCredit);

			// Only the first extra-debit voucher that is actually posted carries strEEFC "Yes".
			// Each posting resets it to "No".
			if(hsCredit.containsKey("strEEFCSelected"))
				hsCredit.putString("strEEFC","Yes");


			if(hsDebits.size() > 0)
			{
				for(int i=1;i<=hsDebits.size()/9;i++)
				{
					hsCredit.putString("strDebitModule",hsDebits.getString("strDebitModule"+i));
					hsCredit.putString("strDebitScheme",hsDebits.getString("strDebitScheme"+i));
					hsCredit.putString("strDebitAccountNo",hsDebits.getString("strDebitAcctNo"+i));
					hsCredit.putLong("lngAccountISN",hsDebits.getLong("lngAccountISN"+i));
					hsCredit.putString("strDebitCurrencyCode",hsDebits.getString("strDebitCurrencyCode"+i));

					hsCredit.putDouble("dblTxnAmount",hsDebits.getDouble("dblDebitAmount"+i));
					hsCredit.putDouble("dblDebitExRate",hsDebits.getDouble("dblDebitExRate"+i));
					hsCredit.putDouble("dblDebitNotRate",hsDebits.getDouble("dblDebitNotRate"+i));
					hsCredit.putInt("IntExpCounter",hsDebits.getInt("intExceptionalCounter"+i));
					hsCredit.putString("strExcpCode",hsExcpCode.getString(String.valueOf(hsDebits.getLong("lngAccountISN"+i))));
					if(hsDebits.getDouble("dblDebitAmount"+i)>0)
					{
						System.out.println("::::::::::::::::::Calling RealEntryVouchers");
						createRealEntryVouchersFIBC(hsCredit);
						hsCredit.putString("strEEFC","No");
						System.out.println("::::::::::::::::::Completed RealEntryVouchers");

					}

				}
			}

			if(strChargesFrom.equals("D"))
			{
				hsCredit.putString("strDebitModule",hsDebit.getString("strDebitModule"));
				hsCredit.putString("strDebitScheme",hsDebit.getString("strDebitScheme"));
				hsCredit.putString("strDebitAccountNo",hsDebit.getString("strDebitAcctNo"));
				hsCredit.putInt("IntExpCounter",hsDebit.getInt("intExceptionalCounter"));
				hsCredit.putLong("lngAccountISN",hsDebit.getLong("lngAccountISN"));
			    hsCredit.putDouble("dblActAmountRealised",hsCredit.getDouble("dblActTotalRealise"));
			    hsCredit.putDouble("dblActAmountEntry",hsCredit.getDouble("dblActTotalEntry"));
				hsCredit.putString("strExcpCode",hsExcpCode.getString(String.valueOf(hsDebit.getLong("lngAccountISN"))));

				System.out.println("::::::::::::::::::Calling createChargesImporterFromBase");
				createChargesImporterFromBase(hsCredit);
				System.out.println("::::::::::::::::::COMPLETED createChargesImporterFromBase");

				// Charge entries start at index 3 of the list and are paired by position with
				// rowset rows. The loop stops at whichever runs out first.
				for(int j=3;rsChargePL.next() && j < alChargePL.size();j++)
				{
					DHash hsChargePL = (DHash)alChargePL.get(j);

				    hsCredit.putString("strChargeScheme",rsChargePL.getString("GLACCOUNTSCHEME"));
				    hsCredit.putString("strChargeModule",rsChargePL.getString("GLACCOUNTMODULE"));
					hsCredit.putString("strChargeAccountNo",rsChargePL.getString("GLACCOUNTNO"));
					hsCredit.putLong("lngChargeAccountISN",rsChargePL.getLong("GLACCOUNTISN"));
					hsCredit.putDouble("dblActualChrg",hsChargePL.getDouble("dblActAmount"));

					createChargesPLEntryFIBC(hsCredit);
				}

				for(int j=3;rsCharge.next() && j < alCharge.size();j++)
				{
					DHash hsChargePL = (DHash)alCharge.get(j);
					hsCredit.putString("strChargeScheme",rsCharge.getString("GLACCOUNTSCHEME"));
				    hsCredit.putString("strChargeModule",rsCharge.getString("GLACCOUNTMODULE"));
					hsCredit.putString("strChargeAccountNo",rsCharge.getString("GLACCOUNTNO"));
					hsCredit.putLong("lngChargeAccountISN",rsCharge.getLong("GLACCOUNTISN"));
					hsCredit.putDouble("dblActualChrg",hsChargePL.getDouble("dblActAmount"));

					createChargesPLEntryFIBC(hsCredit);
				}

			}

			// Every charge entry from index 3 on is stamped with the realisation batch number
			// before totals are written.
			int size = alCharge.size();

			for(int i=3;i<size;i++)
			{
				DHash hsCredit1 =(DHash) alCharge.get(i);
				hsCredit1.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
				alCharge.set(i,hsCredit1);
			}

			setTotalChargesNew(alCharge);

			if(strChargesFrom.equals("D"))
			{
				size = alChargePL.size();

				for(int j=3;j<size;j++)
				{
					DHash hsCredit1 =(DHash) alChargePL.get(j);
					hsCredit1.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
					alChargePL.set(j,hsCredit1);
				}

				setTotalChargesNew(alChargePL);
			}

			if(hsCredit.containsKey("strEEFCSelected"))
			{
                 // The EEFC account is always taken from the first extra debit account, suffix 1.
                 hsCredit.putString("strEEFCModule",hsDebits.getString("strDebitModule1"));
				 hsCredit.putString("strEEFCScheme",hsDebits.getString("strDebitScheme1"));
				 hsCredit.putString("strEEFCAccountNo",hsDebits.getString("strDebitAcctNo1"));
                 hsCredit.putLong("lngEEFCAccountISN",hsDebits.getLong("lngAccountISN1"));
				 hsCredit.putDouble("dblEEFCAmount",hsDebits.getDouble("dblDebitAmount1"));
			}


			updateBillsRegisterFIBC(hsCredit);

			// EnteredTotalDebitCredit reads the batch number from lngRlsnBatchNo, so it is briefly
			// set to the transfer batch. It is then restored so the caller gets the realisation
			// batch.
			hsCredit.putLong("lngRlsnBatchNo",lngXfrBatchNo);
			hsCredit.putString("strBatchCreatedDate",strRealisationDate);
			EnteredTotalDebitCredit(hsCredit);
			hsCredit.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
			return hsCredit;
		}
		catch(Exception e)
		{
			// Any failure inside the block surfaces as an EJBException with a fixed message and no
			// cause attached. Failures before the block, such as a missing charges rowset,
			// propagate unchanged.
			throw new EJBException("Transaction Failed................");
		}
	}

}
