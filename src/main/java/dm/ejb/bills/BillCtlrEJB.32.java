package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts bill dishonour entries. Every step reads and writes keys in one shared
 * DHash, so the order of the steps decides which account and amount each posting call sees.
 */
public class BillCtlrEJB implements SessionBean {

    private MainCtlr mainCtlr;
    private BtchHdrCtlr batchHdrCtlr;
    private String billTypeCode = "C";

    public static Class beanClass;

/** this method is used for maintaining dishonour transactions.
	 * 
	 * @param hash instance of dhash contains bill information and the transaction flags
	 * @return long value indicates Batch No
	 * @throws Exception 
	 */
    public long addDishonourTrans(DHash hash) throws Exception {

        // Reads the inputs up front. Several keys (instrument, customer, amount) are overwritten
        // in the hash by later steps, so these locals keep the values as they were on entry.
        String strParentBank = hash.getString("strParentBank");
        String strParentBranch = hash.getString("strParentBranch");

        String strBank = hash.getString("strBank");
        String strBranch = hash.getString("strBranch");
        String strSeqType = hash.getString("strSeqType");
        String strBillChequeType = hash.getString("strBillChequeType");
        String strChequeType;

		// Only BP and BD are kept as they are, in upper case. Any other cheque type, including a
		// lower-case one, becomes "OBC". This value is used only in particulars text.
		if (strBillChequeType.equalsIgnoreCase("BP")) {
			strChequeType = "BP";
		} else if (strBillChequeType.equalsIgnoreCase("BD")) {
			strChequeType = "BD";
		} else {
			strChequeType = "OBC";
		}

		String strBillScheme = hash.getString("strBillScheme");
		String strBillSrlNo = hash.getString("strBillSrlNo");
		String strModify = hash.getString("strModify");
		String strDate = hash.getString("strCurrentDay");
		String strChargeCode = hash.getString("strChargeCode");
		double dblCalculatedAmt = hash.getDouble("dblCalculatedAmt");
		double dblActAmount = hash.getDouble("dblActAmount");
		String strUser = hash.getString("strUserId");
		double dblAmount = hash.getDouble("dblAmount");
        String strInstrModule = "";
        String strInstrScheme = "";
        String strInstrAccountNo = "";
        long lngInstrAccountISN = 0;

		// The instrument account is read only for an OBCDIS transaction with strExecute "T".
		// Otherwise it stays empty with ISN 0.
		if (hash.containsKey("strTrans") && hash.getString("strTrans").equalsIgnoreCase("OBCDIS")
				&& hash.getString("strExecute").equalsIgnoreCase("T")) {
			strInstrModule = hash.getString("strInstrModule");
			strInstrScheme = hash.getString("strInstrScheme");
			strInstrAccountNo = hash.getString("strInstrAccountNo");
			lngInstrAccountISN = hash.getLong("lngInstrAccountISN");
			System.out.println("strInstrModule : " + strInstrModule + " : strInstrScheme : " + strInstrScheme
					+ " : strInstrAccountNo : " + strInstrAccountNo + " : lngInstrAccountISN : " + lngInstrAccountISN);
		}

        String strInstCrModule = hash.getString("strInstCrModule");
        String strInstCrScheme = hash.getString("strInstCrScheme");
        String strInstCrAcctNo = hash.getString("strInstCrAcctNo");
        long lngInstCrAcctISN = hash.getLong("lngInstCrAcctISN");
        System.out.println(" strInstCrModule : " + strInstCrModule + " : strInstCrScheme : " + strInstCrScheme + " : strInstCrAcctNo : "
                + strInstCrAcctNo + " : lngInstCrISN : " + lngInstCrAcctISN);
        String strCustModule = "";
        String strCustScheme = "";
        String strCustAcctNo = "";
        long lngCustAcctISN = 0;

        // The customer account is captured here because later steps replace the strCust* keys. It
        // is written back before the interest credit.
        if (hash.containsKey("strTrans") && hash.getString("strTrans").equalsIgnoreCase("OBCDIS")) {
            strCustModule = hash.getString("strCustModule");
            strCustScheme = hash.getString("strCustScheme");
            strCustAcctNo = hash.getString("strCustAcctNo");
            lngCustAcctISN = hash.getLong("lngCustAcctISN");
        }

        String Remark = hash.getString("strRemark");
        String instantCredit = hash.getString("strInstantCredit");
        double otherbankCharges = hash.getDouble("dblOtherBankChrgs");

        long batchNo = hash.getLong("lngRlsnBatchNo");
        RowSet rsBatch = null;
        new DHash();

        try {

            // A batch number of 0 means a new batch taken from the sequence. Any other number
            // re-posts an existing batch.
            if (batchNo == 0) {
                batchNo = getBatchNoInfo(strBank, strBranch, strSeqType);
            } else {
                // existing batch: remove its earlier entries before re-posting
                DHash hsStop = (DHash) hash.get("dhOldActValues");
                hash.putDate("dtBatchCreateDate", (Date) hash.getDate("dtBatchDate"));
                hash.putLong("lngBatchNo", batchNo);
                // The batch rows are fetched before the delete calls and handed to
                // updateAccountMaster only after them.
                rsBatch = batchHdrCtlr.selectBatchRec(hash);
                delTransferDetailsInfo(batchNo, strBank, strBranch);
                delTransHeaderInfo(batchNo);
                delFIBCRlsnBatchDetailInfo(hash);
                delFIBCRlsnBatchHeaderInfo(strBillChequeType, batchNo);
                delFIBCBillStatusHistInfo(hash);
                // Puts back the serial number read on entry, so later steps use it whatever the
                // delete calls left in the hash.
                hash.putString("strBillSrlNo", strBillSrlNo);
                batchHdrCtlr.updateAccountMaster(strBank, rsBatch);
            }

            hash.putLong("lngBatchNo", batchNo);

            // Example: type BP, scheme S1 and serial 42 give "BP/S1/42", so the credit particulars
            // read "By DISHN CHRG (BP/S1/42)".
            String particulars = strBillChequeType + "/" + strBillScheme + "/" + strBillSrlNo;
            hash.putString("particulars", particulars);
            hash.putString("strParticulars", "By DISHN CHRG ("+ particulars + ")");
            RowSet rsBillCharges = null;
            rsBillCharges = (RowSet) hash.get("rsBillCharges");
            // The cursor is rewound because the same rowset is walked a second time for BP/BD
            // bills.
            rsBillCharges.beforeFirst();
            ArrayList alstCharges = (ArrayList) hash.get("alstCharges");
            // charge entries start at index 3 of the charge list
            int count = 3, tempCharge = 0;
            double dblChargeTotal = 0.00;
            while (rsBillCharges.next() && count < alstCharges.size()) {
                DHash hsCharge = (DHash) alstCharges.get(count);
                hash.putString("strChargeScheme", rsBillCharges.getString("GlAccountScheme"));
                hash.putString("strChargeModule", rsBillCharges.getString("GLaccountModule"));
                hash.putString("strChargeAccountNo", rsBillCharges.getString("GlAccountNo"));
                hash.putLong("lngChargeAccountISN", rsBillCharges.getLong("GLACCOUNTISN"));
                // Example: charges of 100 and 50 give dblChargeTotal 150, which is debited as one
                // amount for OBC bills.
                dblChargeTotal = dblChargeTotal + hsCharge.getDouble("dblActAmount");
                hash.putDouble("dblActualCharge", hsCharge.getDouble("dblActAmount"));
                creditChargeGLPLForOBCDisHonour(hash);
                count++;
                tempCharge++;
            }
            hash.putString("strParticulars", "To DISHN CHRG ("+ particulars + ")");
            // dblActAmount holds the charge total only for the OBC debit. It is set back to the
            // input amount right after.
            hash.putDouble("dblActAmount",dblChargeTotal);
			if (strBillChequeType.equalsIgnoreCase("OBC")) {
				createDebitChargesForOBCDisHonour(hash);
			}
            hash.putDouble("dblActAmount", dblActAmount);
            hash.putString("strParticulars", "To " + strChequeType + " DishonourCharges");
            debitCustomerOtherChargesForOBCDisHonour(hash);

			// Without strTrans the other-bank charge is always credited. With strTrans it is
			// credited only for OBCDIS with strExecute "T".
			if (hash.containsKey("strTrans")) {
				if (hash.getString("strTrans").equalsIgnoreCase("OBCDIS")
						&& hash.getString("strExecute").equalsIgnoreCase("T")) {
					hash.putString("strInstrModule", strInstrModule);
					hash.putString("strInstrScheme", strInstrScheme);
					hash.putString("strInstrAccountNo", strInstrAccountNo);
					hash.putLong("lngInstrAccountISN", lngInstrAccountISN);
					creditOtherBankChargeToInstrForOBCDisHonour(hash);
				}
			} else {
				creditOtherBankChargeToInstrForOBCDisHonour(hash);
			}

            // The action and status code "D" are read by the history and register updates that
            // follow.
            hash.putString("strAction", "D");
            addBillStatusHistOBCDishonour(hash);
            addrlsnBatchhdr(hash);
            addrlsnBatchDet(hash);
            hash.putString("strStatus", "D");
            updateBillRegister(hash);

			// Interest is credited only for OBCDIS with a positive dblIntAmount. The amount goes
			// into both dblLcyAmount and dblAmount, and the interest credit account replaces the
			// instrument keys.
			if (hash.containsKey("strTrans") && hash.getString("strTrans").equalsIgnoreCase("OBCDIS")
					&& hash.getDouble("dblIntAmount") > 0) {
				hash.putDouble("dblLcyAmount", hash.getDouble("dblIntAmount"));
				hash.putDouble("dblAmount", hash.getDouble("dblIntAmount"));

				hash.putString("strInstrModule", hash.getString("strIntAccCrModule"));
				hash.putString("strInstrScheme", hash.getString("strIntAccCrScheme"));
				hash.putString("strInstrAccountNo", hash.getString("strIntAccCrAcctNo"));
				hash.putLong("lngInstrAccountISN", hash.getLong("lngIntAccCrAcctISN"));

				hash.putString("strCustModule", strCustModule);
				hash.putString("strCustScheme", strCustScheme);
				hash.putString("strCustAcctNo", strCustAcctNo);
				hash.putLong("lngCustAcctISN", lngCustAcctISN);

				createInstantCrRecsForOBCDisHonour(hash);
			}

			// BP/BD bills under OBCDIS are reversed against a contra account. If the bill lookup
			// finds no row, that account stays empty with ISN 0.
			if (hash.containsKey("strTrans") && hash.getString("strTrans").equalsIgnoreCase("OBCDIS")
					&& (strBillChequeType.equalsIgnoreCase("BP") || strBillChequeType.equalsIgnoreCase("BD"))) {

				String strADHOCACSCHEME = "";
				String strADHOCACMODULE = "";
				String strADHOCACCTNO = "";
				long lngADHOCACISN = 0;
				String baseModule = "";
				String baseScheme = "";
				String baseAccNo = "";
				long lngbaseAccISN = 0;
				double dblMarginPer = 0;
				if(hash.containsKey("margin"))
				dblMarginPer = hash.getDouble("margin");
				long lngCustomerISN = 0;
				String consMargin = "";
				String netCrAppl = "";
				String strconsMargin = hash.getString("consMargin");
				if (strconsMargin != null)
					consMargin = strconsMargin;
				String strnetCrAppl = hash.getString("netCrAppl");
				if (strnetCrAppl != null)
					netCrAppl = strnetCrAppl;
				String strADHOCPUR = "";
				RowSet rsBillSchPara = null;
				Vector vctColumnNames = new Vector();
				Vector vctParameters = new Vector();
				vctColumnNames.add("String");
				vctColumnNames.add("String");
				vctColumnNames.add("String");
				vctColumnNames.add("String");
				vctParameters.add(strBank);
				vctParameters.add(strBranch);
				vctParameters.add(strBillScheme);
				vctParameters.add(strBillSrlNo);
				RowSet rsBillSch = mainCtlr.getGenericRowSet(9806, vctColumnNames, vctParameters);
				if (rsBillSch != null && rsBillSch.first()) {
					RowSet rsADHOCPUR = null;
					vctColumnNames = new Vector();
					vctParameters = new Vector();
					vctColumnNames.add("String");
					vctColumnNames.add("String");
					vctColumnNames.add("String");
					vctColumnNames.add("String");
					vctColumnNames.add("String");
					vctParameters.add(strBank);
					vctParameters.add(strBranch);
					vctParameters.add(strBillChequeType);
					vctParameters.add(strBillScheme);
					vctParameters.add(strBillSrlNo);
					rsADHOCPUR = mainCtlr.getGenericRowSet(9860, vctColumnNames, vctParameters);
					if (rsADHOCPUR != null && rsADHOCPUR.first()) {
						strADHOCPUR = rsADHOCPUR.getString("ADHOCPURCHASE");
					}
					// ADHOCPURCHASE "Y" takes the ad hoc account. "N" takes the customer's account
					// and its base account. Any other value or no row leaves all of them empty.
					if (strADHOCPUR != null && strADHOCPUR.equalsIgnoreCase("Y")) {
						RowSet rsAdhocAcc = null;
						vctColumnNames = new Vector();
						vctParameters = new Vector();
						vctColumnNames.add("String");
						vctColumnNames.add("String");
						vctColumnNames.add("String");
						vctColumnNames.add("String");
						vctParameters.add(strBank);
						vctParameters.add(strBranch);
						vctParameters.add(strBillChequeType);
						vctParameters.add(strBillScheme);
						rsAdhocAcc = mainCtlr.getGenericRowSet(9859, vctColumnNames, vctParameters);
						if (rsAdhocAcc != null && rsAdhocAcc.first()) {
							strADHOCACSCHEME = rsAdhocAcc.getString("ADHOCACSCHEME");
							strADHOCACMODULE = rsAdhocAcc.getString("ADHOCACMODULE");
							strADHOCACCTNO = rsAdhocAcc.getString("ADHOCACCTNO");
							lngADHOCACISN = rsAdhocAcc.getLong("ADHOCACISN");
						}
					} else if ("N".equalsIgnoreCase(strADHOCPUR)) {
						lngCustomerISN = rsBillSch.getLong("CUSTOMERACCTISN");
						vctColumnNames = new Vector();
						vctParameters = new Vector();
						vctColumnNames.add("long");
						vctParameters.add(new Long(lngCustomerISN));
						int customerAcctScheme = 0;
						// The OBCTOBP flag chooses which query finds the customer's account.
						if (rsBillSch.getString("OBCTOBP").equalsIgnoreCase("Y")) {
							customerAcctScheme = 8019;
						} else {
							customerAcctScheme = 9868;
						}
						// A failure in this lookup is logged and swallowed. The accounts stay
						// empty and posting goes on.
						try {
							rsBillSchPara = mainCtlr.getGenericRowSet(customerAcctScheme, vctColumnNames,
				                    vctParameters);
							if (rsBillSchPara != null && rsBillSchPara.first()) {
								strADHOCACSCHEME = rsBillSchPara.getString("SCHEME");
								strADHOCACMODULE = rsBillSchPara.getString("MODULE");
								strADHOCACCTNO = rsBillSchPara.getString("ACCOUNTNO");
								lngADHOCACISN = rsBillSchPara.getLong("ACCOUNTISN");
								baseModule = rsBillSchPara.getString("BASEMODULE");
								baseScheme = rsBillSchPara.getString("BASESCHEME");
								baseAccNo = rsBillSchPara.getString("BASEACCOUNTNO");
								lngbaseAccISN = rsBillSchPara.getLong("BASEACCOUNTISN");
							}
							rsBillSchPara = null;
						} catch (Exception e) {
							System.out.println("rsBillSchPara is empty");
						}
					}
				}
				hash.putString("strInstrModule", strADHOCACMODULE);
				hash.putString("strInstrScheme", strADHOCACSCHEME);
				hash.putString("strInstrAccountNo", strADHOCACCTNO);
				hash.putLong("lngInstrAccountISN", lngADHOCACISN);
				// The credit is the full amount unless consMargin is "Y", in which case the margin
				// is taken off.
				hash.putDouble("dblOtherBankChrgs",dblAmount);
				// amount net of the margin percentage
				double actDishAmt = 0;
				// Example: amount 10000 with margin 10 gives 10000 - 1000 = 9000. With no "margin"
				// key the percentage is 0 and this equals the full amount.
				actDishAmt =dblAmount-(((dblMarginPer)*dblAmount)/100);
				if(!consMargin.equals("")){
					if(consMargin.equalsIgnoreCase("Y"))
				hash.putDouble("dblOtherBankChrgs",actDishAmt);
				}
				
				 creditOtherBankChargeToInstrForOBCDisHonour(hash); 
				 // The debit is the full amount unless netCrAppl is "Y", in which case the net
				 // amount is used.
				 hash.putDouble("dblActAmount",dblAmount);
				if(!netCrAppl.equals("")){
					if(netCrAppl.equalsIgnoreCase("Y"))
						hash.putDouble("dblActAmount",actDishAmt);
				}
				
				// For a non-ad-hoc purchase the base account is debited. Otherwise the customer
				// account keys from the hash are used.
				if ("N".equalsIgnoreCase(strADHOCPUR)) {
					hash.putString("strCustModule", baseModule);
					hash.putString("strCustScheme", baseScheme);
					hash.putString("strCustAcctNo", baseAccNo);
					hash.putLong("lngCustAcctISN", lngbaseAccISN);
				} else {
					hash.putString("strCustModule", hash.getString("strCustomerModule"));
					hash.putString("strCustScheme", hash.getString("strCustomerScheme"));
					hash.putString("strCustAcctNo", hash.getString("strCustomerAcctNo"));
					hash.putLong("lngCustAcctISN", hash.getLong("lngCustomerISN"));
				} 
				createDebitChargesForOBCDisHonour(hash);
				if(hash.containsKey("dblNormalInterst")){
				double dblNormalInterst = hash.getDouble("dblNormalInterst");
				if (dblNormalInterst > 0) {
					hash.putDouble("dblActAmount", dblNormalInterst);
					hash.putString("strParticulars", "TO "+strChequeType+" DISHONOUR NORMALINT");
					createDebitChargesForOBCDisHonour(hash);
				}}
				if(hash.containsKey("dblOverDueIntAmt")){
				double dblOverDueInt = hash.getDouble("dblOverDueIntAmt");
				if (dblOverDueInt > 0) {
					hash.putString("strParticulars", "TO "+strChequeType+" DISHONOUR OVERDUEINT");
					hash.putDouble("dblActAmount", dblOverDueInt);
					createDebitChargesForOBCDisHonour(hash);
				}}
				// Second pass over the same charge pairing, this time debiting each charge
				// separately.
				count=3;int count1=0;
				rsBillCharges.beforeFirst();
				while (rsBillCharges.next() && count < alstCharges.size()) {
					DHash hsCharge = (DHash) alstCharges.get(count);
					hash.putString("strParticulars", "TO "+strChequeType+" DISHONOUR CHARGES");
					hash.putDouble("dblActAmount", hsCharge.getDouble("dblActAmount"));
					createDebitChargesForOBCDisHonour(hash);
					count++;
					count1++;
				}
				// The margin is reversed only when the key is present and not "Y". Example: 10% of
				// 10000 gives marInt 1000.
				if(hash.containsKey("reversemargin")){
					if(!hash.getString("reversemargin").equalsIgnoreCase("Y")){
					double marInt = (dblMarginPer * dblAmount) / 100;
					hash.putDouble("dblActAmount",marInt);
					hash.putString("strChargeScheme", hash.getString("strCustScheme"));
					hash.putString("strChargeModule", hash.getString("strCustModule"));
					hash.putString("strChargeAccountNo", hash.getString("strCustAcctNo"));
					hash.putLong("lngChargeAccountISN", hash.getLong("lngCustAcctISN"));
					hash.putDouble("dblActualCharge", marInt);
					hash.putString("strParticulars", "BY BP DISHONOUR MARGINCHARGES");
					// With a net credit the margin was already left out of the debit, so it is not
					// credited here.
					if(!netCrAppl.equalsIgnoreCase("Y")){
						creditChargeGLPLForOBCDisHonour(hash);
					}
					// With a consolidated margin the credit was already reduced, so no separate
					// debit to the margin account is made. Otherwise the strCust* keys now hold
					// the margin account.
					if(!consMargin.equalsIgnoreCase("Y")){
						hash.putString("strCustModule", hash.getString("MarginMod"));
						hash.putString("strCustScheme", hash.getString("MarginSch"));
						hash.putString("strCustAcctNo", hash.getString("MarginAcc"));
						hash.putLong("lngCustAcctISN", hash.getLong("MarginAccIsn"));
						hash.putString("strParticulars", "TO BP DISHONOUR MARGINCHARGES");
						 createDebitChargesForOBCDisHonour(hash); 
					}
				}
				}
				
				// Credits normal and overdue interest to the interest account. Each is posted only
				// when positive.
				if(hash.containsKey("dblNormalInterst")){
					hash.putString("strChargeScheme", hash.getString("interestScheme"));
					hash.putString("strChargeModule", hash.getString("interestModule"));
					hash.putString("strChargeAccountNo", hash.getString("interestAccountNo"));
					hash.putLong("lngChargeAccountISN", hash.getLong("interestAccountISN"));
					double dblNormalInterst = hash.getDouble("dblNormalInterst");
					if (dblNormalInterst > 0) {
						hash.putString("strParticulars", "BY "+strChequeType+" DISHONOUR NORMALINT");
						hash.putDouble("dblActualCharge", dblNormalInterst);
						creditChargeGLPLForOBCDisHonour(hash);
					}
					double dblOverDueInt = hash.getDouble("dblOverDueIntAmt");
					if (dblOverDueInt > 0) {
						hash.putString("strParticulars", "BY "+strChequeType+" DISHONOUR OVERDUEINT");
						hash.putDouble("dblActualCharge", dblOverDueInt);
						creditChargeGLPLForOBCDisHonour(hash);
					}
				}
				// A separate hash marks this bill's margin as reversed, so the posting keys are
				// not disturbed.
				DHash hashRevMar = new DHash();
				hashRevMar.putString("bank", strBank);
				hashRevMar.putString("branch", strBranch);
				hashRevMar.putString("billChqType", strBillChequeType);
				hashRevMar.putString("billScheme", strBillScheme);
				hashRevMar.putString("billSrlNo", strBillSrlNo);
				hashRevMar.putString("strRevMargin", "Y");
				updateReverseMar(hashRevMar);
			}

            // This check is case-sensitive, unlike the other flags. A BP/BD bill without instant
            // credit gets no further entry here.
            if (instantCredit.equals("Y")) {

				// For OBCDIS the instant-credit account and the original customer account replace
				// whatever the earlier steps left in the hash.
				if (hash.containsKey("strTrans") && hash.getString("strTrans").equalsIgnoreCase("OBCDIS")) {
					hash.putString("strInstrModule", strInstCrModule);
					hash.putString("strInstrScheme", strInstCrScheme);
					hash.putString("strInstrAccountNo", strInstCrAcctNo);
					hash.putLong("lngInstrAccountISN", lngInstCrAcctISN);

					hash.putString("strCustModule", hash.getString("strCustomerModule"));
					hash.putString("strCustScheme", hash.getString("strCustomerScheme"));
					hash.putString("strCustAcctNo", hash.getString("strCustomerAcctNo"));
					hash.putLong("lngCustAcctISN", hash.getLong("lngCustomerISN"));

					hash.putString("FROM_ADD_DISHONOUR", "YES");
				}

                createInstantCrRecsForOBCDisHonour(hash);
            } else if (strBillChequeType.equalsIgnoreCase("OBC")) {
                reverseContraForOBCDisHonour(hash);
            }
            return batchNo;

        } catch (Exception exp) {
            // Every failure is rethrown as an EJBException that carries only the message text.
            throw new EJBException(" In AddDishonourTrans: " + exp.getMessage());
        }

    }

/** this method is used for maintaining dishonour for transactions of OBC.
	 * 
	 * @param hash instance of dhash contains bill information 
	 * @return long value indicates Batch No
	 * @throws Exception
	 */
    public long addFOBCDishonour(DHash hash) throws Exception {
        // OBC-only dishonour. The contra is reversed first, then charges are debited and each
        // charge is credited. The instrument account is always taken from the hash.
        String strParentBank = hash.getString("strParentBank");
        String strParentBranch = hash.getString("strParentBranch");

        String strBank = hash.getString("strBank");
        String strBranch = hash.getString("strBranch");
        String strSeqType = hash.getString("strSeqType");
        String strBillChequeType = hash.getString("strBillChequeType");
        String strBillScheme = hash.getString("strBillScheme");
        String strBillSrlNo = hash.getString("strBillSrlNo");
        String strModify = hash.getString("strModify");
        String strDate = hash.getString("strCurrentDay");
        String strChargeCode = hash.getString("strChargeCode");
        double dblCalculatedAmt = hash.getDouble("dblCalculatedAmt");
        double dblActAmount = hash.getDouble("dblActAmount");
        String strUser = hash.getString("strUserId");
        double dblAmount = hash.getDouble("dblAmount");
        String strInstrModule = hash.getString("strInstrModule");
        String strInstrScheme = hash.getString("strInstrScheme");
        String strInstrAccountNo = hash.getString("strInstrAccountNo");
        long lngInstrAccountISN = hash.getLong("lngInstrAccountISN");
        String Remark = hash.getString("strRemark");
        String instantCredit = hash.getString("strInstantCredit");
        double otherbankCharges = hash.getDouble("dblOtherBankChrgs");

        long batchNo = hash.getLong("lngRlsnBatchNo");
        RowSet rsBatch = null;
        new DHash();

        try {

            // A batch number of 0 means a new batch. Any other number deletes the earlier entries
            // and re-posts them, as in addDishonourTrans.
            if (batchNo == 0) {
                batchNo = getBatchNoInfo(strBank, strBranch, strSeqType);
            } else {
                // existing batch: remove its earlier entries before re-posting
                DHash hsStop = (DHash) hash.get("dhOldActValues");
                hash.putDate("dtBatchCreateDate", (Date) hash.getDate("dtBatchDate"));
                hash.putLong("lngBatchNo", batchNo);
                rsBatch = batchHdrCtlr.selectBatchRec(hash);
                delTransferDetailsInfo(batchNo, strBank, strBranch);
                delTransHeaderInfo(batchNo);
                delFIBCRlsnBatchDetailInfo(hash);
                delFIBCRlsnBatchHeaderInfo(strBillChequeType, batchNo);
                delFIBCBillStatusHistInfo(hash);
                hash.putString("strBillSrlNo", strBillSrlNo);
                batchHdrCtlr.updateAccountMaster(strBank, rsBatch);
            }

            hash.putLong("lngBatchNo", batchNo);

            reverseContraForOBCDisHonour(hash);
            hash.putString("strParticulars", "ToOBCDishonourCharges");
            createDebitChargesForOBCDisHonour(hash);

            hash.putString("strParticulars", "ByDishonourChargesFor");
            RowSet rsBillCharges = null;
            rsBillCharges = (RowSet) hash.get("rsBillCharges");
            rsBillCharges.beforeFirst();

            ArrayList alstCharges = (ArrayList) hash.get("alstCharges");
            // charge entries start at index 3 of the charge list
            int count = 3, tempCharge = 0;

            while (rsBillCharges.next() && count < alstCharges.size()) {
                System.out.println(" entered charges ==============================");
                DHash hsCharge = (DHash) alstCharges.get(count);

                // Only the amount is set per charge. The charge account keys are whatever the hash
                // already holds.
                hash.putDouble("dblActualCharge", hsCharge.getDouble("dblActAmount"));
                System.out.println(" entered charges ============11111==================");

                creditChargeGLPLForOBCDisHonour(hash);
                count++;
                tempCharge++;
            }
            System.out.println(" entered charges ==============================");

            debitCustomerOtherChargesForOBCDisHonour(hash);
            System.out.println(" entered charges ==============================");

            creditOtherBankChargeToInstrForOBCDisHonour(hash);
            hash.putString("strAction", "D");
            addBillStatusHistOBCDishonour(hash);
            addrlsnBatchhdr(hash);
            addrlsnBatchDet(hash);
            hash.putString("strStatus", "D");
            updateBillRegister(hash);

            return batchNo;

        } catch (Exception exp) {
            throw new EJBException(" In AddDishonourTrans: " + exp.getMessage());
        }

    }

    
}
