package dm.ejb.bills;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean {
   // Member variables
	private DataCtlr dataCtlr;
	private EJBHomeCache homeCache;
	public static Class mainHomeClass ;

	private String clearingModeCode = "L";

	// Realises each OBC bill listed in the input and posts its transaction details.
	private void innerObcRealiseTxn(DHash in, boolean trInstr,  HashMap outRlsnUpdate, Hashtable hsh1, DHash in1) throws Exception{
		System.out.println (new StringBuffer().append("Inside innerObcRealiseTxn").append(in).append(trInstr).append(outRlsnUpdate).append(in1).append (hsh1).toString());
		ArrayList alstSrlNos =  (ArrayList)in.get("alstBillSrlNo");
		ArrayList alstSrlChkType =  (ArrayList)in.get("alstBillChequeType");
		ArrayList alstSrlScheme =  (ArrayList)in.get("alstBillScheme");
		ArrayList alstPartAmt =  (ArrayList)in.get("alstPartRlsnAmt");
		ArrayList alstAmtToRls =  (ArrayList)in.get("alstAmtToRealise");
		ArrayList alstOverDueInt =  (ArrayList)in.get("alstOverDueIntRate");
		ArrayList alstOverDueAmt =  (ArrayList)in.get("alstOverDueIntAmt");
		ArrayList alstDiscount =  (ArrayList)in.get("alstDiscount");

		ArrayList alstOtherCharges =  (ArrayList)in.get("alstOtherBnkCharges");
		ArrayList alstReason =  (ArrayList)in.get("alstReason");
		ArrayList alstTotalChar = (ArrayList) in.get ("alstTotalAmt");
		ArrayList alstCustModule = (ArrayList) in.get ("alstCustomerModule");
		ArrayList alstCustScheme = (ArrayList) in.get ("alstCustomerScheme");
		ArrayList alstCustAcNo = (ArrayList) in.get ("alstCustomerAcNo");
		ArrayList alstCustAcIsn = (ArrayList) in.get ("alstCustomerAcISN");
		ArrayList alstCustWarning = (ArrayList) in.get ("alstCustWarning");
		ArrayList alstExcName = (ArrayList) in.get ("alstCustExcpCd");
		boolean firstRecord = true;
		// Day, abbreviated month name and four-digit year, used for the display dates passed on.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

		if(alstSrlNos != null){
			for(int i=0;i< alstSrlNos.size();i++){

				// These totals come from "in", not from the per-bill lists, so every bill in the
				// loop sees the same values.
				double trAmtTotActualtxn =  in.getDouble("dblActTotal");
				double trAmtTotCal = in.getDouble("dblCalTotal");
				double trAmtOtherCharges = 0.0;

				trAmtTotActualtxn = trAmtTotActualtxn ;
				double transAmtBillAmt = in.getDouble("dblDebitAmt1");
				trAmtOtherCharges = ((Double)alstOtherCharges.get(i)).doubleValue();
				String strTxnHeaderFor = in.getString("strChargesFrom");

				double seqRlsnAmt;
				// When charges come from "D", the total actual charges and this bill's other
				// charges both reduce the posted amount; otherwise only the other charges do.
				// Example: debit 10000, charges 150, other 50 gives 9800 for "D", else 9950.
				if(strTxnHeaderFor.equals("D")) seqRlsnAmt = transAmtBillAmt - (trAmtTotActualtxn + trAmtOtherCharges);
				else seqRlsnAmt = transAmtBillAmt - trAmtOtherCharges;
				in.getDouble("dblBillAmt");
				double thisBillPartRlsnAmount = ((Double)alstPartAmt.get(i)).doubleValue();

          RowSet rsTxnHeader = null;
          RowSet rsBillCharges = null;


				DHash dHashBillImg = new DHash();
				if(in.containsKey("ProductTypeForMargin"))
					dHashBillImg.putString("ProductTypeForMargin",in.getString("ProductTypeForMargin"));

				String  bank = in.getString("strBankOBC") ;
				dHashBillImg.putString("strBank",bank);
				String  branch = in.getString("strBranchOBC") ;
				dHashBillImg.putString("strBranch",branch);
				String billchkType = (String)alstSrlChkType.get(i);
				in.putString("strBillChkTypeHdr",billchkType);
				dHashBillImg.putString("strBillChkType",billchkType);
				String billScheme1 = (String)alstSrlScheme.get(i);
				dHashBillImg.putString("strBillScheme",billScheme1);


				String billSrlno1 = (String)alstSrlNos.get(i);
				String forModify  = "N";

				String realisationMode = "N" ;
				if(trInstr)
					realisationMode = "Y";

				DHash in1Temp = new DHash();
				in1Temp.putString("strBank",bank);
				in1Temp.putString("strBranch",branch);
				in1Temp.putString("strBillChequeType",billchkType);
				in1Temp.putString("strBillScheme",billScheme1);
				in1Temp.putString("strBillSrlNo",billSrlno1);
				// The bill row is fetched for modify only when realising by transfer instruction.
				in1Temp.putString("blnForModify",realisationMode);
				// The bill record is stored in outRlsnUpdate under one key, so each iteration
				// replaces the previous bill's row set.
				outRlsnUpdate.put ("rsBillSrlNo", getBillRec(in1Temp));
				RowSet rsBillSrlno = (RowSet)outRlsnUpdate.get("rsBillSrlNo");
				// Reads assume getBillRec returned at least one row.
				rsBillSrlno.first();
				String obcToBpChanged = "N";
				String obcToBp = rsBillSrlno.getString("OBCTOBP");
				double amt = rsBillSrlno.getDouble("REALISEDAMOUNT");
				long lngBatchNo = in.getLong("lngRlsnBatchNo");
				dHashBillImg.putLong("lngRlsnBatchNo",lngBatchNo);
				long lngTempBatchNo = 0;
				// For transfer instructions the temporary batch is the TXNBATCHNO of the batch
				// header that the caller must already have put in outRlsnUpdate under
				// "rsRlsnBatchHdr"; otherwise it is the bill's own Tempbatchno.
				if (trInstr)
					{
			long creditBatchNo = 0;
			rsTxnHeader = (RowSet) outRlsnUpdate.get ("rsRlsnBatchHdr");
				rsTxnHeader.first();
					creditBatchNo = rsTxnHeader.getLong ("TXNBATCHNO");
					lngTempBatchNo = creditBatchNo;
					}
				else
					lngTempBatchNo = rsBillSrlno.getLong("Tempbatchno");
				dHashBillImg.putLong("lngTempBatchNo", lngTempBatchNo);
				in.putLong("lngTempBatchNo", lngTempBatchNo);
				dHashBillImg.putLong("lngBatchNo", lngBatchNo);
				String strTypeCode = rsBillSrlno.getString ("INSTRUMENTCODE");
				in.putString("strInstCodeTy",strTypeCode);
				Date currentDay = (Date) in.getDate("strCurrentDtOBC");
				dHashBillImg.putDate ("strCurrentDay",currentDay);
				String currentDay1 = sdf.format(currentDay);

				dHashBillImg.putString ("strCurrentDt1",currentDay1);
				dHashBillImg.putString("BILLSRLNO",billSrlno1);
				long lngInstrNo = 0;
				dHashBillImg.putLong("lngInstrNo",lngInstrNo);
				String strModule  = (String) alstCustModule.get(i);
				String strScheme  = (String) alstCustScheme.get(i);
				String strAcctNo  = (String) alstCustAcNo.get(i);
				long lngAcctISN   = ((Long) alstCustAcIsn.get(i)).longValue();
				String strEx = (String) alstExcName.get(i);
				String exChanged="";
				// A blank exception code marks the transaction as not exceptional ("N"); any other
				// code marks it "Y".
				if (strEx.trim().equals("")) exChanged = "N";
				else exChanged = "Y";
				dHashBillImg.putString("strExceptionalTxn",exChanged);
				dHashBillImg.putString("strCustExcpCd",strEx);

				dHashBillImg.putString("strModule",strModule);
				dHashBillImg.putString("strScheme",strScheme);
				dHashBillImg.putString("strAccountNo",strAcctNo);
				dHashBillImg.putLong("lngAccountISN", lngAcctISN);


				dHashBillImg.putDouble("dblRealisedAmt",transAmtBillAmt);
				dHashBillImg.putDouble("dblTempRealiseAmt",
						seqRlsnAmt);
				dHashBillImg.putDouble("dblDiscountAmt",((Double)alstDiscount.get(i)).doubleValue());
				dHashBillImg.putDouble("dblOtherCharges",trAmtOtherCharges);
				double dblOverDue = ((Double)alstOverDueAmt.get(i)).doubleValue();

				dHashBillImg.putDouble("dblOverDue",dblOverDue);
				dHashBillImg.putDouble("dblPartialBillAmt",thisBillPartRlsnAmount);
				dHashBillImg.putDouble("dblTotalChg",trAmtTotActualtxn);
				// Rates are fixed at 1 with the FC rate flag "N", so all amounts post as base
				// currency.
				dHashBillImg.putLong("lngBaseCurExRate",1);
				dHashBillImg.putLong("lndAcctCurExRate",1);
				dHashBillImg.putString("strFcRateUsed","N");
MainCtlrHome mstHome= (MainCtlrHome) homeCache.getHome ("dm.ejb.common.MainCtlrHome", "MainCtlr", DMServers.SERVERIP, DMServers.PORTNO , DMServers.SERVERNAME);
MainCtlr masterCtlr = mstHome.create();
				RowSet rsBillsSchemePara = null;
				try {
					// Scheme parameters supply the contra liability, contra asset and clearing
					// suspense accounts used for the postings of this bill.
					rsBillsSchemePara = masterCtlr.getRsBillsSchemePara(bank, branch,
							billchkType, billScheme1);
				} catch(Exception exInt) {
				}
				rsBillsSchemePara.beforeFirst();
				outRlsnUpdate.put("rsBillSchemePara", rsBillsSchemePara);
				rsBillsSchemePara.first();
				long contraLiabGLISN = rsBillsSchemePara.getLong("ContraLiabGLISN");
				long contraAssetGLISN = rsBillsSchemePara.getLong("ContraAssetGLISN");
				String reversePartLiab = rsBillsSchemePara.getString("ReversePartLiab");
				String contraLiabModule = rsBillsSchemePara.getString("ContraLiabModule");
				String contraLiabScheme = rsBillsSchemePara.getString("ContraLiabScheme");
				String contraLiabAccno = rsBillsSchemePara.getString("ContraLiabAccno");
				long clgSuspGLISN = rsBillsSchemePara.getLong("ClgSuspGLISN");
				String clgSuspModule = rsBillsSchemePara.getString("ClgSuspModule");
				String clgSuspScheme = rsBillsSchemePara.getString("ClgSuspScheme");
				String clgSuspAccno = rsBillsSchemePara.getString("ClgSuspAccno");
				// Margin handling
				String consMargin ="";
				if(rsBillsSchemePara.getString("CONSMARGIN")  != null)
				consMargin = rsBillsSchemePara.getString("CONSMARGIN");
				dHashBillImg.putString("consMargin",consMargin);
				dHashBillImg.put("lngContraLiabGLISN",new Long(contraLiabGLISN));

				String realisationType = in.getString("strRealisationMode");
				dHashBillImg.putString("REALISATIONMODE", realisationType);
				dHashBillImg.putString("strRlsnMode",realisationType);


				String strUserId = in.getString("strUserCode");
				dHashBillImg.putString("strUserCode", strUserId);
				dHashBillImg.putString("strChargesFrom",strTxnHeaderFor);
				String partial = in.getString ("strPartial");
				dHashBillImg.putString ("strPartial",partial);
				String strInstrType=in.getString("strInstType");
				dHashBillImg.putString("strInstrType",strInstrType);

				long lngXfrBatchNo = 0;
				// Only transfer ("Tr") and cash ("Ch") realisations carry a transfer batch number;
				// other modes post 0.
				if (realisationType.equalsIgnoreCase("Tr") || realisationType.equalsIgnoreCase("Ch"))
				{
					lngXfrBatchNo = in.getLong ("lngTrCashBatchNo");
					dHashBillImg.putLong("lngXfrBatchNo",lngXfrBatchNo);
				}
				else
				{
					lngXfrBatchNo = 0;
					dHashBillImg.putLong("lngXfrBatchNo",lngXfrBatchNo);
				}

				String shortRlsn="N";
				shortRlsn= in.getString ("strShortRlsn");

				rsBillSrlno.first();
				double originalAmount = rsBillSrlno.getDouble("BillAmount");
				double existingRealiseDAmt = rsBillSrlno.getDouble("RealisedAmount");
				String instantCredit= "N";
				instantCredit = rsBillSrlno.getString("InstantCredit");
				dHashBillImg.putDouble("dblActualBillAmt",originalAmount);

				// A blank InstantCredit value is treated as "N".
				if(instantCredit.trim().equals("")) instantCredit="N";
				// Includes this realisation, so the test below detects over-realisation.
				double totalRealisedAmt = existingRealiseDAmt + transAmtBillAmt;
				double payableAmt=0.0 ;
				// Effective payable amount: with ReversePartLiab "N", it is the original bill
				// amount, except when the total realised exceeds it and the short-realisation flag
				// is "N"; then it is the original for OBC and 0 for other types. With
				// ReversePartLiab "Y", a normal realisation pays this amount and a short one pays
				// the unrealised balance. Example: original 10000, already realised 4000, this
				// 3000 gives 10000, 3000 or 6000 respectively.
				if((shortRlsn.equals("N") && reversePartLiab.equals("N") && partial.equals("N")) ||(shortRlsn.equals("Y") && reversePartLiab.equals("N")))
					payableAmt=originalAmount;
				if(shortRlsn.equals("N") && reversePartLiab.equals("N") && totalRealisedAmt > originalAmount) {
					// This tests the request-level cheque type in "in", not the per-bill type from
					// alstBillChequeType.
					if ( in.getString("strBillChequeType").equalsIgnoreCase("OBC") )
						payableAmt = originalAmount;
					else
						payableAmt = 0;
				} else
					payableAmt = originalAmount;
				if(shortRlsn.equals("N") && reversePartLiab.equals("Y")) payableAmt = transAmtBillAmt;
				if(shortRlsn.equals("Y") && reversePartLiab.equals("Y"))payableAmt =  originalAmount - existingRealiseDAmt;
				dHashBillImg.putDouble("dblPayableAmt",payableAmt);
				String strInstCode=in.getString("strInstType");
				dHashBillImg.putString("strInstrCode", strInstCode);
				long intTokenNo= 0;
				dHashBillImg.putLong("intTokenNo", intTokenNo);
				// True only until the first bill whose detail posting returns normally; later
				// bills get false.
				dHashBillImg.putBoolean("blnTrDtlDelete",firstRecord);
				double transAmtBillAmtUpdate;

				if(trInstr)		{
					in.getInt("intCount");

					DHash dHashInput1 = new DHash();
					dHashInput1.putString("strBank",bank);
					dHashInput1.putString("strBranch",branch);
					dHashInput1.putString("strBillChequeType",billchkType);
					dHashInput1.putString("strBillScheme",billScheme1);
					dHashInput1.putString("strBillSrlNo",billSrlno1);
					dHashInput1.putLong("lngBatchNo",lngBatchNo);


					dHashInput1.putString("strBillStatus","R");
					Date dtCurrentDate = (Date) in.getDate("strCurrentDtOBC");
					dHashInput1.putDate("dtCurrentDate", dtCurrentDate);
					RowSet rsBillStatusHist = getRSBillStatusHist(dHashInput1);
					rsBillStatusHist.first();
					double actionAmtSumination = rsBillStatusHist.getDouble("ACTIONAMOUNT");
					// Only the part not already recorded as realised in this batch and date goes
					// to the bill update. Example: 5000 requested with 2000 already actioned gives
					// 3000.
					transAmtBillAmtUpdate = transAmtBillAmt - actionAmtSumination ;

					DHash chargeInput = new DHash ();
							chargeInput.putString ("Bank",bank);
							chargeInput.putString ("Branch",branch);
							chargeInput.putString ("BillChequeType",billchkType);
							chargeInput.putString ("BillScheme",billScheme1);
							chargeInput.putString ("BillSrlNo",billSrlno1);
							chargeInput.putLong ("RlsnBatchNo", lngBatchNo);
							chargeInput.putDate ("RlsnBatchDt",dtCurrentDate);
							rsBillCharges = getBillCharges (chargeInput);
							rsBillCharges.first();

							// Amount already realised, net of charges taken earlier
							double chargesOldSeq =  actionAmtSumination - rsBillCharges.getDouble("CHARGEDAMOUNT");
							double transAmtAmtToRealise;
							// The base for the new shadow balance depends on where charges come
							// from: the debit amount when charges come from "D", the part amount
							// for partial realisation, else the original bill amount. Charges,
							// other bank charges and overdue interest are deducted from that base.
							if(strTxnHeaderFor.equals("D"))
								transAmtAmtToRealise = transAmtBillAmt - trAmtTotActualtxn  -
										trAmtOtherCharges -  dblOverDue ;
							else if (partial.equals("Y"))
								transAmtAmtToRealise = thisBillPartRlsnAmount - trAmtTotActualtxn  -
										trAmtOtherCharges -  dblOverDue ;
							else
								transAmtAmtToRealise = originalAmount - trAmtTotActualtxn  -
										trAmtOtherCharges -  dblOverDue ;
							// Subtracting the earlier net realisation gives the remaining shadow
							// balance. Example: original 10000, charges 150, other 50, overdue 100
							// gives 9700. Earlier action 2000 less 200 charged gives 1800, so the
							// balance is 7900.
							dHashBillImg.putDouble("dblNewShadowBal",transAmtAmtToRealise - chargesOldSeq);

				}
				else {
					transAmtBillAmtUpdate = transAmtBillAmt;
				}

				dHashBillImg.putString("strOBCtoBP",obcToBp);
				dHashBillImg.putString("strInstantCredit",instantCredit);

				dHashBillImg.put("rsBillSchemePara", rsBillsSchemePara);
				try{
					dHashBillImg.putDouble("dblOrgnlAmt",in.getDouble("dblOrgnlAmt"));
					dHashBillImg.putString("strBillScheme",in.getString("strBillScheme"));
					dHashBillImg.putString("strBillChequeType",in.getString("strBillChequeType"));
					dHashBillImg.put("alstChargeActual1",outRlsnUpdate.get("alstChargeActual1"));
					dHashBillImg.putDouble("dblDebitAmt1",in.getDouble("dblDebitAmt1"));
					dHashBillImg.put("strInstType",in.getString("strInstType"));
					dHashBillImg.putDouble("dblTotalActualCharges",in.getDouble("dblTotalActualCharges" ));
					String netCrAppl = (String)rsBillsSchemePara.getString("NetCrAppl");
					dHashBillImg.putString("strNetcrappl",netCrAppl);
					// For OBC bills with NetCrAppl "N" the realised amount becomes the gross
					// original amount, replacing the debit amount set earlier. Otherwise it stays
					// at the debit amount.
					if(in.getString("strBillChequeType").equalsIgnoreCase("OBC"))
					{
						if (netCrAppl != null && netCrAppl.equalsIgnoreCase("N"))
							dHashBillImg.putDouble("dblRealisedAmt",in.getDouble("dblOrgnlAmt"));
						else
							dHashBillImg.putDouble("dblRealisedAmt",transAmtBillAmt);

					}
					// BP and BD bills carry no charge list here. They take margin, interest and
					// base accounts from the request, and "OT" products skip the base and interest
					// accounts.
					if(in.getString("strBillChequeType").equalsIgnoreCase("BP")||in.getString("strBillChequeType").equalsIgnoreCase("BD"))
					{
						dHashBillImg.put("alstChargeActual1",new ArrayList());
						dHashBillImg.putDouble("dblChargesTotal",in.getDouble("dblCalTotalChrg" ));
						String strProductType = in.getString("strProductType");
						dHashBillImg.putString("strProductTypeForOT",strProductType );
						if(!strProductType.equalsIgnoreCase("OT"))
						{
							dHashBillImg.putLong("baseAccountISN",in.getLong("baseAccountISN"));
							dHashBillImg.putString("strBaseAccount",in.getString("strBaseAccount"));
							dHashBillImg.putString("strBaseModule",in.getString("strBaseModule"));
							dHashBillImg.putString("strBaseScheme",in.getString("strBaseScheme"));
						}
						dHashBillImg.putString("strMarginMod",in.getString("strMarginMod"));
						dHashBillImg.putString("strMarginSch",in.getString("strMarginSch"));
						dHashBillImg.putString("strMarginAcc",in.getString("strMarginAcc"));
						dHashBillImg.putLong("lngMarAccIsn",in.getLong("lngMarAccIsn"));
						dHashBillImg.putString("strRevMargin",in.getString("strRevMargin"));
						dHashBillImg.putDouble("dblMarPercent",in.getDouble("dblMarPercent"));
						dHashBillImg.putString("strShortRlsn",in.getString("strShortRlsn"));

					   double intWithIn = in.getDouble("dblNormalInterst");
					   double intWithOut = in.getDouble("dblOverDueIntAmt");
						if(!strProductType.equalsIgnoreCase("OT"))
						{
							dHashBillImg.putString("interestScheme",in.getString("interestScheme"));
							dHashBillImg.putString("interestModule",in.getString("interestModule"));
							dHashBillImg.putString("interestAccountNo",in.getString("interestAccountNo"));
							dHashBillImg.putLong("interestAccountISN",in.getLong("interestAccountISN"));
						}
						dHashBillImg.putString("strCustModule",in.getString("strCustomerModule"));
						dHashBillImg.putString("strCustScheme",in.getString("strCustomerScheme"));
						dHashBillImg.putString("strCustAcc",in.getString("strCustomerAcctNo"));
						dHashBillImg.putLong("lngCustAccIsn",in.getLong("lngCustomerISNCr"));
						// Interest amounts are copied only when positive, so zero or negative
						// values leave any earlier entry untouched.
						if(intWithIn>0.0 )
						{
							dHashBillImg.putDouble("dblNormalInterst",intWithIn );
						}
						if(intWithOut>0.0)
						{
							dHashBillImg.putDouble("dblOverDueIntAmt",intWithOut);
						}
					}
					OBCRealiseTransDtl ( dHashBillImg, trInstr);
					System.out.println ("************* AFTER OBCREALISETRANSDETAIL*********");
					firstRecord = false;
				}catch (Exception exCatch){}

				hsh1.put("strFullRealised",in.getString("strFullRealised"));
				hsh1.put("strRlsnMode",realisationType);
				// Clearing realisations leave the bill in status "U"; all other modes mark it "R".
				hsh1.put("strBillStatus", ((realisationType.equalsIgnoreCase("Clg"))? "U" : "R"));
				hsh1.put("strUserId",strUserId);
				hsh1.put("strBank",bank);
				hsh1.put("strBranch",branch);
				// Each contra ISN is stored under two key names so readers of either name get the
				// same account.
				hsh1.put("lngContraLiabISN",new Long (contraLiabGLISN));
				hsh1.put("lngContraLiabGLISN",new Long(contraLiabGLISN));
				hsh1.put("lngContraAssetISN",new Long(contraAssetGLISN));
				hsh1.put("lngContraAssetGLISN",new Long(contraAssetGLISN));
				RowSet rsCharges =null;
					// These entries are set only when present in outRlsnUpdate. Because hsh1 is
					// shared across iterations, a value set for an earlier bill stays in place
					// otherwise.
					if (outRlsnUpdate.containsKey ("rsChargeGL"))
						{
							rsCharges = (RowSet) outRlsnUpdate.get ("rsChargeGL");
							hsh1.put("rsChargesGl" ,rsCharges);
						}
				RowSet rsBillChargesForRevalidate=null;
				if (outRlsnUpdate.containsKey("rsBillCharges"))
				{
					rsBillChargesForRevalidate=(RowSet)outRlsnUpdate.get("rsBillCharges");
					hsh1.put("rsBillCharges",rsBillChargesForRevalidate);
				}
				hsh1.put("Bank",bank);
				hsh1.put("Branch",branch);
				hsh1.put("Module",contraLiabModule);
				hsh1.put("Scheme",contraLiabScheme);
				hsh1.put("AccountNo",contraLiabAccno);
				hsh1.put("AccountISN",new Long(contraLiabGLISN));
				hsh1.put("strAcctNo",strAcctNo);
				hsh1.put("lngAcctISN",new Long(lngAcctISN));
				hsh1.put("strInstrType",strInstrType);
				hsh1.put("lngBatchNo",new Long(lngBatchNo));
				if (realisationType.equalsIgnoreCase("Tr") || realisationType.equalsIgnoreCase("Ch"))
					hsh1.put("XfrBatchNo",new Long(lngXfrBatchNo));
				else
					hsh1.put("XfrBatchNo",new Long(0));

				hsh1.put("dblPayableAmt",new Double(payableAmt));

				hsh1.put("strInstrCode", strInstCode);
				hsh1.put("lngInstrNo", new Long(lngInstrNo));
				hsh1.put("intTokenNo", new Long(intTokenNo));

				hsh1.put("dblAmtToRls",new Double(transAmtBillAmt));
				hsh1.put("dblBillUpAmtToRls",new Double(transAmtBillAmtUpdate));
				hsh1.put("strSrlNo",billSrlno1);
				hsh1.put("strBillChkType",billchkType);
				hsh1.put("strBillScheme",billScheme1);
				hsh1.put("strUserId",in.getString("strUserCode"));
				Date currentDay2 = (Date) in.getDate("strCurrentDtOBC");
				hsh1.put("strCurrentDay", currentDay2);
				hsh1.put("dblCharges",new Double(trAmtTotActualtxn));
				hsh1.put("dblCalAmt",new Double(trAmtTotCal));
				double discount = ((Double)alstDiscount.get(i)).doubleValue();
				hsh1.put("dblDiscount", new Double(discount));
				hsh1.put("strReason",((String)alstReason.get(i)));
				hsh1.put("strShortRlsn",shortRlsn);
				DHash dHashClgInfo = new DHash();
				// Clearing data comes from the "dhash" entry of the "dataHashRemoteClg" map in
				// "in". The schedule number is written back to "in" and "in1" as well as to hsh1.
				if(realisationType.equalsIgnoreCase("Clg")) {
					DHash dHashRemoteClgBHash = (DHash) ((HashMap)in.get("dataHashRemoteClg")).get("dhash");
					hsh1.put("strClgType",dHashRemoteClgBHash.getString("strClearingType"));
					in.putString("strClgType",dHashRemoteClgBHash.getString("strClearingType")) ;
					dHashClgInfo.putString("strClgType",dHashRemoteClgBHash.getString("strClearingType"));
					long lngClearingBatchNo = 0;
					long lngClearingScheduleNo = dHashRemoteClgBHash.getLong("lngSchNo");
					hsh1.put("lngScheduleNo", new Long(lngClearingScheduleNo));
					in.putLong("lngScheduleNo",lngClearingScheduleNo) ;
					dHashClgInfo.putLong("lngScheduleNo",lngClearingScheduleNo);
					in1.putLong("lngScheduleNo",lngClearingScheduleNo) ;

					long lngClearingSrl = 0;
					dHashClgInfo.putLong("lngClgBatchNo",dHashRemoteClgBHash.getLong("lngLastBtchNo"));
					long lngClearingSolId = 0;
					lngClearingSrl = dHashRemoteClgBHash.getLong("lngClrgSrlNo");
					in.putLong("lngClgSrlNo",lngClearingSrl) ;
					dHashClgInfo.putLong("lngClgSrlNo",lngClearingSrl);

					Date clgSchDate = (Date)dHashRemoteClgBHash.getDate("dtSchDate");
					in.putDate("dtClgScheduleDt",clgSchDate) ;
					String strClgScheduleDt = sdf.format(clgSchDate);
					in.putString("strClgScheduleDt",strClgScheduleDt) ;
					dHashClgInfo.putString("strClgScheduleDt",strClgScheduleDt);
					dHashClgInfo.putString("strBank",in.getString("strBankOBC"));
					dHashClgInfo.putString("strBranch",in.getString("strBranchOBC"));
				}
				hsh1.put("lngClgGLISN",new Long(clgSuspGLISN));
				hsh1.put("strClgScheme",clgSuspScheme);
				hsh1.put("strClgModule",clgSuspModule);
				hsh1.put("strClgAcctNo",clgSuspAccno);
				hsh1.put("dblRlsnAmt",new Double(transAmtBillAmt));
				hsh1.put("dblActualChgAmt",new Double(trAmtTotActualtxn));
				double overdueRt = ((Double)alstOverDueInt.get(i)).doubleValue();
				hsh1.put("dblOverDueIntRate",new Double(overdueRt));
				hsh1.put("dblOverDueIntAmt",new Double(dblOverDue));
				hsh1.put("strChrgOption","R");
				hsh1.put("dtCurrDay",currentDay2);
				hsh1.put("strTxnType","OBC");

				hsh1.put("strInstantCredit",instantCredit);
				hsh1.put("strOBCtoBP",obcToBp);
				hsh1.put("rsBillSchemePara", rsBillsSchemePara);

					hsh1.put("dblOrgnlAmt",new Double(in.getDouble("dblOrgnlAmt")));
					hsh1.put("strBillScheme",in.getString("strBillScheme"));
					hsh1.put("strBillScheme",in.getString("strBillScheme"));
					hsh1.put("strBillChequeType",in.getString("strBillChequeType"));
					hsh1.put("strBillChequeType",in.getString("strBillChequeType"));
					hsh1.put("alstChargeActual",outRlsnUpdate.get("alstChargeActual"));
					hsh1.put("alstChargeActual1",outRlsnUpdate.get("alstChargeActual1"));
					hsh1.put("dblDebitAmt1",new Double(in.getDouble("dblDebitAmt1")) );
					hsh1.put("strInstType",in.getString("strInstType"));
					hsh1.put("alstChargeCalculated",outRlsnUpdate.get("alstChargeCalculated"));

					// One shared empty list replaces all three charge lists for BP and BD bills,
					// overriding the values copied just above.
					if (billchkType.equalsIgnoreCase("BP")|| billchkType.equalsIgnoreCase("BD")){
						ArrayList alstCharge = new ArrayList();
						hsh1.put("alstChargeActual",alstCharge);
						hsh1.put("alstChargeActual1",alstCharge);
						hsh1.put("alstChargeCalculated",alstCharge);
					}
					hsh1.put("dblTotalActualCharges",new Double(in.getDouble("dblTotalActualCharges" )));
					hsh1.put("strChargesFrom",strTxnHeaderFor);
					hsh1.put("strCustModule",strModule);
					hsh1.put("strCustScheme",strScheme);
					hsh1.put("strCustAccountNo",strAcctNo);
					hsh1.put("lngCustAccountISN",new Long(lngAcctISN));
					hsh1.put("strFlag","Y");
					hsh1.put("dblOtherBankChargesForInsert",new Double(in.getDouble("dblOtherBankChargesForInsert")));
					System.out.println (new StringBuffer().append("@@@@OBCRealiseTransBillNo").append (hsh1).toString());
					// Posts the bill-level realisation using everything gathered in hsh1 for this
					// bill.
					OBCRealiseTransBillNo(hsh1,trInstr);

		}
	}


	}




}
