package dm.ejb.bills;

import dm.bean.cache.AppParams;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DataHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean {

	private String billTypeCode = "C";
	private SimpleDateFormat dateFormat;
	public static Class cachedClass;

	/**
	* Posts the realisation entries of every bill held in the super realisation
	* batch and records its charge and status history.
	*/
	public void addIBCRealiseHelp(DHash taDht) throws Exception {
		// taDht must hold dhR, and dhR must hold dhL, which supplies the batch-wide fields.
		DataHash dataHashbill = (DataHash)taDht.get("dhR");
		DHash dh = (DHash)dataHashbill.get("dhL");
		
		String strBank = dh.getString("strBank");
		String strBranch = dh.getString("strBranch");
		String strBillChequeType = dh.getString("strBillChequeType");

		long lngRlsnBatchNo = taDht.getLong("lngRlsnBatchNo");

		String strRealisationMode ="";

		strRealisationMode = dh.getString("strRealisationMode");
		
		String strInstrumentType = dh.getString("strInstrumentType");
		String strLocalForeign = dh.getString("strLocalForeign");
		String strBillScheme = dh.getString("strBillScheme");
		String strSuperAction = dh.getString("strSuperAction");

		Hashtable htblSuper = new Hashtable();
		
		dh.getString("lngBillSrlNo");
		long lngBatchNo = taDht.getLong("lngBatchNo");
		System.out.println(" reached 1");

		Date dtCurrDate = (Date) dh.getDate("dtRecDate");
		System.out.println(" reached 2");
		String strUserId = dh.getString("strUser");
		System.out.println(" reached 3");
	
		dh.putString("strNew","false");		
		// GL account of the last charge posted; also used for the charge history
		long lngChargeGLISN = 0;

	
		// One pass per bill in the batch. Bill i is read from htblSuper0 to
		// htblSuper(intSuperI-1).
		for( int superI=0;superI < dh.getInt("intSuperI") ;superI++ 	){
			htblSuper = (Hashtable)dataHashbill.get ("htblSuper"+superI);
			double dblTotalAmount = ((Double) htblSuper.get ("dblTotalAmount")).doubleValue();
			double dblChargesTotal = ((Double) htblSuper.get ("dblChargesTotal")).doubleValue();
			String strShortRealisation = (String) htblSuper.get ("strShortRealisation");
			String lngBillSrlNo = (String)htblSuper.get("lngBillSrlNo");
			
			double dblBillAmount = ((Double)htblSuper.get ("dblBillAmount")).doubleValue();
			double dblRealisedAmount = ((Double)htblSuper.get ("dblAmountRealised")).doubleValue();
			double dblAmountToRealise = ((Double)htblSuper.get ("dblAmountToRealise")).doubleValue();
			double dblDiscountAmount = ((Double)htblSuper.get("dblDiscountAmount")).doubleValue();
			double dblCFormAmount = ((Double)htblSuper.get("dblCFormAmount")).doubleValue();

			 strShortRealisation = (String) htblSuper.get ("strShortRealisation");
			 RowSet rsBillSchemePara =(RowSet) htblSuper.get ("rsBillSchemePara");

			 // Only the first scheme parameter row is used.
			 rsBillSchemePara.beforeFirst();
			 rsBillSchemePara.next();	
			 
			 long lngContraAssetGLISN = rsBillSchemePara.getLong("CONTRAASSETGLISN");
			 String strContraAssetModule = rsBillSchemePara.getString("CONTRAASSETMODULE");
			 String strContraAssetScheme = rsBillSchemePara.getString("CONTRAASSETSCHEME");
			 String strContraAssetAccNo = rsBillSchemePara.getString("CONTRAASSETACCNO");
			 long lngContraLiabGLISN = rsBillSchemePara.getLong("CONTRALIABGLISN");
			 String strContraLiabModule = rsBillSchemePara.getString("CONTRALIABMODULE");
			 String strContraLiabScheme = rsBillSchemePara.getString("CONTRALIABSCHEME");
			 String strContraLiabAccNo = rsBillSchemePara.getString("CONTRALIABACCNO");
			 long lngClngSuspGLISN= rsBillSchemePara.getLong("ClgSuspGLISN");
			 String strClngSuspModule = rsBillSchemePara.getString("ClgSuspModule");
			 String strClngSuspScheme = rsBillSchemePara.getString("ClgSuspScheme");
			 String strClngSuspAccNo = rsBillSchemePara.getString("ClgSuspAccno");
		
			String strOthBkChModule  = rsBillSchemePara.getString("OthBkChModule");
			String strOthBkChScheme = rsBillSchemePara.getString("OthBkChScheme");
			String strOthBkChAccNo = rsBillSchemePara.getString("OthBkChAccno");
			long lngOthBkChGLISN = rsBillSchemePara.getLong("OthBkChGLISN");

			String strReversePartLiab = "";
			// A blank REVERSEPARTLIAB is treated as "N".
			if ( rsBillSchemePara.getString("REVERSEPARTLIAB").trim().equals(""))
				strReversePartLiab = "N";
			else
				strReversePartLiab = rsBillSchemePara.getString("REVERSEPARTLIAB");
			
			String strCombineDebit =  rsBillSchemePara.getString("COMBINEDEBIT");			
			RowSet rsCharges = (RowSet)htblSuper.get ("rsChargesGI");
			
			double dblContraLiabAmt =0;

			double dblTotalAmtRlsd = dblAmountToRealise + dblRealisedAmount;
			 
			// Contra liability amount by case. Example with bill 1000, realised 400 and 300 now
			// (total 700): short "No" and reverse "N" give 0, since 700 < 1000; short "No" and
			// reverse "Y" give 300; short "Yes" and reverse "Y" give 1000 - 400 = 600; short "Yes"
			// and reverse "N" give 1000. Any other combination, such as short "No" and "N" with
			// the total above the bill, leaves it at 0.
			if ( (strShortRealisation.equalsIgnoreCase("No") && strReversePartLiab.equalsIgnoreCase("N")
					&& dblTotalAmtRlsd == dblBillAmount)
				|| (strShortRealisation.equalsIgnoreCase("Yes") && strReversePartLiab.equalsIgnoreCase("N")) ) {
				dblContraLiabAmt = dblBillAmount;
			}
			else if (strShortRealisation.equalsIgnoreCase("No") 
				&& strReversePartLiab.equalsIgnoreCase("N") && dblTotalAmtRlsd < dblBillAmount) {
				dblContraLiabAmt = 0;
			}
			else if (strShortRealisation.equalsIgnoreCase("No") && strReversePartLiab.equalsIgnoreCase("Y")) {		
				dblContraLiabAmt = dblAmountToRealise;
			}
			else if (strShortRealisation.equalsIgnoreCase("Yes") && strReversePartLiab.equalsIgnoreCase("Y")) {				
				dblContraLiabAmt = dblBillAmount - dblRealisedAmount;
			}
			
			// On a re-run (blnFlag), the rows already written for this bill are deleted before new
			// ones are written. The same pattern repeats below for the clearing, charge history
			// and status history tables.
			if ( dh.getBoolean("blnFlag") == true ) {
				DHash dh1 = new DHash();
				dh1.putString ("lngSrlNo",lngBillSrlNo);
				dh1.putString ("strBank",strBank);
				dh1.putString ("strBranch",dh.getString("strBranch"));
				dh1.putLong ("lngBatchNo",dh.getLong("lngRlsnBatchNo"));
				dh1.putDate ("dtBatchDate",dh.getDate("dtRlsnBatchDt"));
				dh1.putString ("strBillChequeType" ,dh.getString("strBillChequeType"));
				dh1.putString ("strScheme",dh.getString("strBillScheme"));
				// Realisation mode "TR" is stored as "T". Every other mode is stored as "L".
				if (dh.getString("strRealisationMode").equalsIgnoreCase("TR")) {
					dh1.putString ("strMode","T");		
				}else
					dh1.putString ("strMode","L");				
				dh1.putString ("strTableName","RLSNBATCHDETAIL");
				boolean blnDeleted = deleteRecordFrmTable(dh1);
			}


			if (strRealisationMode.equalsIgnoreCase("TR")) {
				System.out.println("\n********into the if(strRealisationMode.equalsIgnoreCase(TR))********* ");
				if  ( dh.getBoolean("blnFlag") == true ) {
					DHash dh1 = new DHash();
					
					dh1.putString("strBank", strBank);
					dh1.putString("strBranch", strBranch);
					dh1.putString("strBillCheqType",strBillChequeType);
					dh1.putString("strBillScheme",strBillScheme);
					dh1.putString("strBillSrlNo", lngBillSrlNo);
					dh1.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
					getRlsnBatchDetailDetails(dh1);
					// updateAccountMaster uses the rows found under rsRlsnBatchDtls in
					// dataHashbill, not a value returned by the call above.
					RowSet rs = (RowSet)dataHashbill.get("rsRlsnBatchDtls");
					
					rs.beforeFirst();
					while(rs.next()) {
						System.out.println("Module : Scheme : Account No :  Realised Amount : " + rs.getString("MODULE") + " : " + rs.getString("SCHEME") + " : " +rs.getString("ACCOUNTNO") + " : " +rs.getDouble("REALISEDAMT") );
					}
					
					updateAccountMaster(strBank,rs);
				}
								
				Hashtable contraliab = new Hashtable();

				contraliab.put("strBank",strBank);
				contraliab.put("strBranch",strBranch);
				contraliab.put("lngContraLiabISN",new Long(lngContraLiabGLISN));

				try {
					getContraLiabGl(contraliab);
				}
				catch(Exception e) {
					
				}
					
				Hashtable contraasset = new Hashtable();
				contraasset.put("strBank", strBank);
				contraasset.put("strBranch", strBranch);
				contraasset.put("lngContraAssetISN", new Long(lngContraAssetGLISN));

				try {
					getContraAssetGl(contraasset);
				}
				catch(Exception e) {
					
				}
					
				// used for Contra Asset
				Hashtable bcgrouptrans = new Hashtable();
				Hashtable transactions = new Hashtable();
				bcgrouptrans.put("Bank",strBank);
				bcgrouptrans.put("Branch",strBranch);
				bcgrouptrans.put("Module",strContraAssetModule);
				bcgrouptrans.put("Scheme",strContraAssetScheme);
				bcgrouptrans.put("AccountNo",strContraAssetAccNo);
				bcgrouptrans.put("AccountISN",new Long(lngContraAssetGLISN));
				bcgrouptrans.put("strInstrType",strInstrumentType);

				contraasset.put("Bank",strBank);
				contraasset.put("Branch",strBranch);
				contraasset.put("Module",strContraAssetModule);
				contraasset.put("Scheme",strContraAssetScheme);
				contraasset.put("AccountNo",strContraAssetAccNo);
				contraasset.put("AccountISN",new Long(lngContraAssetGLISN));
				contraasset.put("dtCurrDay", dtCurrDate);

				String strBillCheque = "";
				String strBillNo = "";
				strBillCheque = (String) htblSuper.get ("strBillCheque");
				strBillNo = (String)htblSuper.get ("strBillNo");
				
				// Only cheque bills ("C") carry the cheque and bill number fields.
				if (strBillCheque.equalsIgnoreCase("C")) {
					contraasset.put("strBillCheque", strBillCheque );  
					contraasset.put("strInstrType",strInstrumentType);		
					contraasset.put("strBillNo",strBillNo);
				}
				
				transactions.put("TransBatchNo",new Long(lngBatchNo));
				transactions.put("Particulars", "By Trans:" + strBillChequeType + ":" + strBillScheme + ":" + lngBillSrlNo);
				transactions.put("BatchNo",new Long(lngBatchNo));
				transactions.put("InterestAmount", new Double(dblBillAmount));
				transactions.put("InstrumentCode", "");
				int intTokenNo = 0;
				transactions.put("TokenNo", new Integer(intTokenNo));				

				String strChrgModule="", strChrgScheme="",strChrgAccNo="";
				long lngChrgAcctIsn=0;

				strChrgModule = (String)htblSuper.get ("strCustModule");
				strChrgScheme = (String)htblSuper.get ("strCustScheme");
				strChrgAccNo = (String)htblSuper.get ("strCustAcctNo");
				lngChrgAcctIsn = ((Long)htblSuper.get ("lngCustomerAcctISN")).longValue();

				String strChrgsNarr = "To Trans:" + strBillChequeType + ":" + strBillScheme + ":" + lngBillSrlNo;
				Hashtable bcchrgtrans = new Hashtable();
				bcchrgtrans.put("Bank",strBank);
				bcchrgtrans.put("Branch",strBranch);
				bcchrgtrans.put("Module",strChrgModule);
				bcchrgtrans.put("Scheme",strChrgScheme);
				bcchrgtrans.put("AccountNo",strChrgAccNo);
				bcchrgtrans.put("AccountISN",new Long(lngChrgAcctIsn));

				Hashtable chrgtrans = new Hashtable();
				chrgtrans.put("Bank",strBank);
				chrgtrans.put("Branch",strBranch);
				chrgtrans.put("Module",strChrgModule);
				chrgtrans.put("Scheme",strChrgScheme);
				chrgtrans.put("AccountNo",strChrgAccNo);
				chrgtrans.put("AccountISN",new Long(lngChrgAcctIsn));
				chrgtrans.put("lngInstrNo", new Long(0));
				chrgtrans.put("dtCurrDay",dtCurrDate);
				chrgtrans.put("strTxnType", "IBC");

				Hashtable chrgtransactions = new Hashtable();
				chrgtransactions.put("TransBatchNo",new Long(lngBatchNo));
				chrgtransactions.put("Particulars", strChrgsNarr );
				chrgtransactions.put("BatchNo",new Long(lngBatchNo));
				chrgtransactions.put("InstrumentCode", "");
				chrgtransactions.put("TokenNo", new Integer(intTokenNo));
				boolean blnOwnCharges = true;
				// A missing PassChargeVoucher keeps own charges on. Any value other than "Yes"
				// turns them off.
				if(dh.containsKey("PassChargeVoucher"))
					blnOwnCharges = (dh.getString("PassChargeVoucher")).equals("Yes")?true:false;
				// Other bank charges are posted first, and only when positive.
				if ( dh.getDouble("dblOthBnkCharges") > 0){
					chrgtransactions.put("InterestAmount",new Double(dh.getDouble("dblOthBnkCharges")));
					generateTransFirst(bcchrgtrans,chrgtrans,chrgtransactions, strUserId );
				}

					chrgtransactions.put("Particulars", "To REALI : " + strBillChequeType + " : " + strBillScheme + ":" + lngBillSrlNo);
					chrgtransactions.put("InterestAmount",new Double(dblBillAmount));
					// A partial realisation posts only the amount to realise. With bill 1000 and
					// 300 to realise, 300 is posted. These values come from dh, not from the
					// per-bill table.
					if (dh.getDouble("dblAmountToRealise") < dh.getDouble("dblBillAmount")) {
						chrgtransactions.put("InterestAmount",new Double(dh.getDouble("dblAmountToRealise")));
					}

					// stays true while no debit account has been posted
					boolean blnSecondby = true;
					if (strBillCheque.equalsIgnoreCase("C")) {
						chrgtrans.put("strBillCheque", strBillCheque );  
						chrgtrans.put("strInstrType",strInstrumentType );		
						chrgtrans.put("strBillNo",strBillNo );
						chrgtrans.put("chqSeries",dh.getString("strSeries"));
					}
								
					int intInstCount=0;

					intInstCount = dh.getInt("intAcCount");			
					// Debit accounts are read from dhTemp0 to dhTemp(intAcCount-1).
					for(int rcount=0;rcount <= dh.getInt("intAcCount") -1 ;rcount++) {
						DHash dh2 = (DHash)dataHashbill.get("dhTemp"+ rcount);							
					
						double dblBaseCurrencyExRate = 1; double dblAcctCurrencyExRate = 1;
						String strFCrateUsed = "N";
												
						DHash dhr = new DHash();
						dhr.putString("strBank", strBank);
						dhr.putString("strBranch", strBranch);					
						dhr.putLong("lngRlsnBatchNo",lngRlsnBatchNo);
						dhr.putDate("dtRlsnBatchDt",dtCurrDate);					
						dhr.putString("strBillChequeType",strBillChequeType);
						dhr.putString("strBillScheme",strBillScheme);
						dhr.putString("strBillSrlNo",(String)htblSuper.get ("lngBillSrlNo"));
						dhr.putString ("strModule", dh2.getString("strModuleCode"));
						dhr.putString ("strScheme", dh2.getString("strSchemeCode") );
						dhr.putString ("strAccountNo", dh2.getString("strAccountNo"));
						dhr.putLong ("lngAccountISN", dh2.getLong("lngAccountISN") );

						double dblConImeAmt = dh2.getDouble("dblDebitAmount");

						// several bills share the debit accounts equally
						if (dh.getInt("intSuperI") > 1) {
							dblConImeAmt = ((Double) htblSuper.get ("dblTotalAmount")).doubleValue()/intInstCount;
						}
					
						dhr.putDouble("dblRealisedAmt", dblConImeAmt );
						dhr.putDouble("dblBaseCurrExRate", dblBaseCurrencyExRate );
						dhr.putDouble("dblAcctCurrExRate", dblAcctCurrencyExRate );
						dhr.putString("strFCrateUsed", strFCrateUsed );
						addRealisationBatchDetails(dhr);

						chrgtransactions.put("InterestAmount",new Double(dblConImeAmt));

						chrgtrans.put("Module", dh2.getString("strModuleCode"));
						chrgtrans.put("Scheme", dh2.getString("strSchemeCode"));
						chrgtrans.put("AccountNo", dh2.getString("strAccountNo"));
						chrgtrans.put("AccountISN", new Long(dh2.getLong("lngAccountISN")));
						chrgtrans.put("lngInstrNo", new Long(dh2.getLong("lngInstrNo")));
						chrgtrans.put("dtChqDate",dh2.getDate("dtInstrDate"));
						chrgtrans.put("strInstrType",strInstrumentType);
						chrgtrans.put("update","Y");
						chrgtrans.put("chqSeries",dh2.getString("chqSeries"));

						// Cleared once any debit account is posted. After the loop, true means no
						// debit account existed, and the realisation is then posted against the
						// customer account further down.
						blnSecondby = false;
						generateTransFirst(bcchrgtrans,chrgtrans,chrgtransactions, strUserId );
						// Removed so the previous account's instrument number and cheque date are
						// not carried into the next posting made with chrgtrans.
						chrgtrans.remove("dtChqDate");
						chrgtrans.remove("lngInstrNo");
					}

					// chrgtrans still holds the last debit account from the loop, so charges taken
					// from debit accounts ("D") go against that account.
					if (!blnSecondby && dh.getString("strChargesFrom").equalsIgnoreCase("D") && blnOwnCharges) {
						chrgtransactions.put("InterestAmount", new Double(dblChargesTotal));
						generateTransFirst(bcchrgtrans,chrgtrans,chrgtransactions, strUserId );
					}

					// Restores the customer account on chrgtrans after the loop overwrote it with
					// debit accounts.
					chrgtrans.put("Module",strChrgModule);
					chrgtrans.put("Scheme",strChrgScheme);
					chrgtrans.put("AccountNo",strChrgAccNo);
					chrgtrans.put("AccountISN",new Long(lngChrgAcctIsn));

					chrgtransactions.put("InterestAmount",new Double(dblBillAmount));
					// Same amount rule as above, reapplied because the loop overwrote
					// InterestAmount with each account's share.
					if (dh.getDouble("dblAmountToRealise") < dh.getDouble("dblBillAmount")) {
						chrgtransactions.put("InterestAmount",new Double(dh.getDouble("dblAmountToRealise")));
					}

					if (strBillCheque.equalsIgnoreCase("C")) {
						chrgtrans.put("chqSeries",dh.getString("strSeries"));
					}
						
					if (blnSecondby){
						generateTransFirst(bcchrgtrans,chrgtrans,chrgtransactions, strUserId );
						if (dh.getString("strChargesFrom").equalsIgnoreCase("D") && blnOwnCharges) {							
							chrgtransactions.put("Particulars", strChrgsNarr );
							chrgtransactions.put("InterestAmount", new Double(dblChargesTotal));
							generateTransFirst(bcchrgtrans,chrgtrans,chrgtransactions, strUserId );
						}
					}

				// The contra liability amount only decides whether this entry is posted. The entry
				// itself carries the bill amount set in transactions, not dblContraLiabAmt.
				if (dblContraLiabAmt > 0) {
					generateTransSecond(bcgrouptrans, contraasset, transactions, strUserId);
				}								
								
				// used for Contra Liab
				String susPense="";
				
				susPense = "To Trans:" + strBillChequeType+ ":" + strBillScheme + ":" + lngBillSrlNo;
				
				Hashtable bcgroupclgtrans = new Hashtable();
				Hashtable clgtransactions = new Hashtable();
				bcgroupclgtrans.put("Bank",strBank);
				bcgroupclgtrans.put("Branch",strBranch);
				bcgroupclgtrans.put("Module",strContraLiabModule);
				bcgroupclgtrans.put("Scheme",strContraLiabScheme);
				bcgroupclgtrans.put("AccountNo",strContraLiabAccNo);
				bcgroupclgtrans.put("AccountISN",new Long(lngContraLiabGLISN));
				bcgroupclgtrans.put("strInstrType",strInstrumentType );

				// The contra asset table is reused for the contra liability posting. Keys not
				// overwritten here, such as the cheque fields set earlier, carry over from the
				// contra asset entry.
				contraasset.put("Bank",strBank );
				contraasset.put("Branch",strBranch );
				contraasset.put("Module",strContraLiabModule );
				contraasset.put("Scheme",strContraLiabScheme );
				contraasset.put("AccountNo",strContraLiabAccNo );
				contraasset.put("AccountISN",new Long(lngContraLiabGLISN) );
				contraasset.put("lngInstrNo", new Long(0));
				contraasset.put("dtCurrDay",dtCurrDate);
				contraasset.put("strTxnType", "IBC");

				clgtransactions.put("TransBatchNo",new Long(lngBatchNo));
				clgtransactions.put("Particulars", susPense);
				
				clgtransactions.put("BatchNo",new Long(lngBatchNo));


				if (strBillCheque.equalsIgnoreCase("C")) {
					contraasset.put("strBillCheque",strBillCheque);
					contraasset.put("strInstrType",strInstrumentType);
					contraasset.put("strBillNo",strBillNo);
				}		

				clgtransactions.put("InterestAmount",new Double(dblBillAmount));
				clgtransactions.put("InstrumentCode", "");
				clgtransactions.put("TokenNo", new Integer(intTokenNo));
				
				if (dblContraLiabAmt > 0) {
					generateTransFirst(bcgroupclgtrans, contraasset, clgtransactions, strUserId );
				}
				
				Hashtable rsChargesAccounts = new Hashtable();
				int chgIndex = 0;
				
				rsCharges.beforeFirst();	
				
				// One contra entry per charge row, posted only when the matched charged amount is
				// positive.
				while (rsCharges.next())
				{
					lngChargeGLISN = rsCharges.getLong("GLACCOUNTISN");
					String strChargeGlAccModule = rsCharges.getString("GLACCOUNTMODULE");
					String strChargeGlAccScheme = rsCharges.getString("GLACCOUNTSCHEME");
					String strChargeGlAccNo = rsCharges.getString("GLACCOUNTNO");	
					Hashtable contrachargeliab = new Hashtable();
						
					contrachargeliab.put("strBank",strBank);
					contrachargeliab.put("strBranch",strBranch);
					contrachargeliab.put("lngContraLiabISN",new Long(lngChargeGLISN));
					RowSet rsChargesTrans = null;
					
					try {
						rsChargesTrans = getContraLiabGl(contrachargeliab);
					}
					catch(Exception e) {
						System.out.println("There was an exception in method addIBCRealise " + e.getMessage());
					}

					double dblChargedAmount = 0;
					// Finds this charge row's amount by charge code. With no match the amount
					// stays 0 and nothing is posted for it. With duplicate codes, the last
					// matching entry wins.
					for(int d=0;d < ((Integer) htblSuper.get("intChrgCount")).intValue() ;d++){												
						DHash dhg = (DHash) htblSuper.get("dhCharges" + d);	
						System.out.println("strAction=Confirm:bLock 16: values from dhCharges: " + dhg.getString("strChargeCode"));									
						if (rsCharges.getString("CHARGECODE").equalsIgnoreCase(dhg.getString("strChargeCode")))
						{
							dblChargedAmount = dhg.getDouble("dblChargedAmount");
						}
					}
					
					String strContraChrg="By Trans:" + strBillChequeType + ":" + strBillScheme + ":" + lngBillSrlNo;
					bcgroupclgtrans = new Hashtable();
					clgtransactions = new Hashtable();
					bcgroupclgtrans.put("Bank",strBank);
					bcgroupclgtrans.put("Branch",strBranch);
					bcgroupclgtrans.put("Module",strChargeGlAccModule);
					bcgroupclgtrans.put("Scheme",strChargeGlAccScheme);
					bcgroupclgtrans.put("AccountNo",strChargeGlAccNo);
					bcgroupclgtrans.put("AccountISN",new Long(lngChargeGLISN));
					bcgroupclgtrans.put("strInstrType",strInstrumentType );
	
					contrachargeliab.put("Bank",strBank );
					contrachargeliab.put("Branch",strBranch );
					contrachargeliab.put("Module",strChargeGlAccModule );
					contrachargeliab.put("Scheme",strChargeGlAccScheme );
					contrachargeliab.put("AccountNo",strChargeGlAccNo );
					contrachargeliab.put("AccountISN",new Long(lngChargeGLISN) );
					contrachargeliab.put("dtCurrDay",dtCurrDate);
					clgtransactions.put("TransBatchNo",new Long(lngBatchNo));
					clgtransactions.put("Particulars", strContraChrg);
					clgtransactions.put("BatchNo",new Long(lngBatchNo));
					clgtransactions.put("InterestAmount", new Double(dblChargedAmount));
					clgtransactions.put("InstrumentCode", "");
					clgtransactions.put("TokenNo", new Integer(intTokenNo));						
						
					if (dblChargedAmount > 0) {
						if (strRealisationMode.equals("CH")) {
							generateCashFirst(bcgroupclgtrans, contrachargeliab, clgtransactions, strUserId );
						}
						else {
							if ( strBillCheque.equalsIgnoreCase("C")) {				
								contrachargeliab.put("strBillCheque",strBillCheque);	
								contrachargeliab.put("strInstrType",strInstrumentType);										
								contrachargeliab.put("strBillNo",strBillNo);
							}
							generateTransSecond(bcgroupclgtrans, contrachargeliab, clgtransactions, strUserId );							
						}
					}		
					
					if (rsChargesTrans != null){
						rsChargesAccounts.put("rsChargesAcc" + chgIndex ,rsChargesTrans );
					}					

					chgIndex++;
				}
			}
			else if (strRealisationMode.equals ("CLG")) {	
				System.out.println("\n got the dhash from Clearing in SuperConfirm**********\n" + dh);
				dh.putDate ("dtSchDate",(Date)dh.getDate ("dtSchDate") );
				dh.putLong ("lngSchNo", dh.getLong("lngSchNo"));
				
				DHash dh1 = new DHash();
				dh1.putString ("lngSrlNo",(String)htblSuper.get ("lngBillSrlNo" ));
				dh1.putString ("strBank",strBank);
				dh1.putString ("strBranch",dh.getString("strBranch"));
				dh1.putString ("strClearingType",dh.getString("strClearingType"));
				dh1.putLong("lngBatchNo",dh.getLong("lngRlsnBatchNo") );
				dh1.putDate ("dtBatchDate",dh.getDate("dtRecDate") );
				dh1.putString ("strBillChequeType",dh.getString("strBillChequeType") );
				dh1.putString ("strScheme",dh.getString("strBillScheme") );
				dh1.putString ("strMode",dh.getString("strRealisationMode") );
		
				if( dh.getBoolean("blnFlag") == true ) {
					 dh1.putString ("strTableName","OWPAYINSLIPS");
					 boolean blnDeleted = deleteRecordFrmTable(dh1);
					 dh1.putLong ("lngBatchNo",dh.getLong ( "lngBatchNo" ) );
					 dh1.putLong ("lngSchNo", dh.getLong ( "lngSchNo" ) );
					 dh1.putString ("strTableName","OWINSTRUMENTS");
					 blnDeleted = deleteRecordFrmTable(dh1);
				}
				
				Hashtable clearinghs = new Hashtable();		
					
				clearinghs.put("strBank",strBank);
				clearinghs.put("strBranch",strBranch);
				clearinghs.put("strClgType",dh.getString("strClearingType"));
				clearinghs.put("strCurrentDay",dh.getDate("dtRecDate"));
				clearinghs.put("lngScheduleNo",new Long(dh.getLong("lngSchNo")));
				clearinghs.put("lngBatchNo",new Long(dh.getLong("lngBatchNo")));
				clearinghs.put("lngClgGLISN",new Long(lngClngSuspGLISN));
				clearinghs.put("strClgScheme",strClngSuspScheme);
				clearinghs.put("strClgModule",strClngSuspModule);
				clearinghs.put("strClgAcctNo",strClngSuspAccNo);		
				clearinghs.put("dblRlsnAmt",(Double)htblSuper.get ("dblTotalAmount" ));
				clearinghs.put("strUserId",dh.getString("strUser"));
				// This replaces the batch number put above with the one from taDht.
				clearinghs.put("lngBatchNo",new Long(lngBatchNo));
				clearinghs.put("lngRlsnBatchNo",new Long(dh.getLong("lngRlsnBatchNo")));
				// This put replaces the Date stored under strCurrentDay above with its formatted
				// string.
				clearinghs.put("strCurrentDay",dateFormat.format((Date)dh.getDate("dtRecDate")));
				clearinghs.put("strBillScheme",dh.getString("strBillScheme"));
				clearinghs.put("lngBillSrlNo",(String)htblSuper.get ("lngBillSrlNo" ));
				clearinghs.put("strBillChequeType",dh.getString("strBillChequeType"));

				createOwPayinSlips(clearinghs);
				
				RowSet  rsBillCharges = (RowSet) htblSuper.get ("rsBillCharges" );				
				RowSet rsBill = (RowSet)htblSuper.get ("rsBill");
				rsBill.beforeFirst();	
				rsBill.next();
				
				String strClrgAcctModule =rsBill.getString("CUSTOMERMODULE") ;
				String strClrgAcctScheme = rsBill.getString("CUSTOMERSCHEME") ;
				String strClrgAcctNo = rsBill.getString("CUSTOMERACCTNO") ;
				long lngClrgAcctISN = rsBill.getLong("CUSTOMERACCTISN");

				System.out.println("\n*************Clearing Susp Account Details : strClngSuspModule : " + strClngSuspModule + " strClngSuspScheme : " + strClngSuspScheme + " : strClngSuspAccNo : " + strClngSuspAccNo+ " lngClngSuspGLISN : " + lngClngSuspGLISN);										
				String strFCrateUsed="N";
				double dblBaseCurrencyExRate=1,dblAcctCurrencyExRate=1;

				DHash dhr = new DHash();
				dhr.putString("strBank", strBank);
				dhr.putString("strBranch", strBranch);
				dhr.putLong("lngRlsnBatchNo",lngRlsnBatchNo );
				dhr.putDate("dtRlsnBatchDt",dtCurrDate );
				dhr.putString("strBillChequeType",strBillChequeType );
				dhr.putString("strBillScheme",strBillScheme );
				dhr.putString("strBillSrlNo", lngBillSrlNo );
				dhr.putString ("strModule", strClngSuspModule );
				dhr.putString ("strScheme", strClngSuspScheme );
				dhr.putString ("strAccountNo", strClngSuspAccNo );
				dhr.putLong ("lngAccountISN", lngClngSuspGLISN );
				// In clearing mode, one detail row records the whole bill total against the
				// clearing suspense account.
				dhr.putDouble("dblRealisedAmt", dblTotalAmount );
				dhr.putDouble("dblBaseCurrExRate", dblBaseCurrencyExRate);
				dhr.putDouble("dblAcctCurrExRate", dblAcctCurrencyExRate);
				dhr.putString("strFCrateUsed", strFCrateUsed );
				addRealisationBatchDetails(dhr);				    
			}
			
			DHash dh1 = new DHash();
			dh1.putString ("lngSrlNo", (String)htblSuper.get ("lngBillSrlNo" ) );
			dh1.putString ("strBank", strBank);
			dh1.putString ("strBranch", dh.getString("strBranch") );
			dh1.putLong ("lngBatchNo", dh.getLong("lngBatchNo") );
			dh1.putDate ("dtBatchDate", dh.getDate("dtRecDate") );
			dh1.putString ("strBillChequeType",dh.getString("strBillChequeType") );
			dh1.putString ("strScheme", dh.getString("strBillScheme") );
			dh1.putString ("strMode", dh.getString("strRealisationMode") );

			String strTableName= "";
			String strOptions= "";
			if (  dh.getBoolean("blnFlag") == true ) {
				rsCharges.beforeFirst();
				while (rsCharges.next()) {
					 strTableName = "BILLCHARGEHIST";
					 strOptions = "R";
					 dh1.putString ("strTableName",strTableName);
					 dh1.putString ("strOptions",strOptions);
					 deleteRecordFrmTable(dh1);
				}
			}	
		
			// The charge rows are counted, and dhCharges0 to dhCharges(count-1) are read from
			// htblSuper. htblSuper must therefore hold one dhCharges entry per charge row.
			int rs4Count = 0;
			rsCharges.beforeFirst();			
			while(rsCharges.next()) 
				rs4Count++;
				
			int chrgCount = 0;
			while (chrgCount < rs4Count) 	{
				DHash dhg = (DHash)htblSuper.get ("dhCharges" + chrgCount);
				
				Hashtable holdCharges = new Hashtable();
				holdCharges.put("strBank",strBank);
				holdCharges.put("strBranch",strBranch);
				// lngChargeGLISN holds the GL account of the last charge row processed in the TR
				// branch, so every history row of this bill gets that same account. In CLG mode it
				// keeps the value left by an earlier bill, or 0 if there was none.
				holdCharges.put("lngContraLiabISN",new Long(lngChargeGLISN));
				holdCharges.put("IBC",dh.getString("strBillChequeType"));
				holdCharges.put("strBillScheme",dh.getString("strBillScheme"));
				holdCharges.put("lngBillSrlNo",(String)htblSuper.get ("lngBillSrlNo" ));
				holdCharges.put("dblCalculatedAmount",new Double(dhg.getDouble("dblCalculatedAmount")));
				holdCharges.put("dblChargedAmount",new Double(  dhg.getDouble("dblChargedAmount")));
				holdCharges.put("strChargeCode",dhg.getString("strChargeCode") );
				holdCharges.put("lngRlsnBatchNo",new Long(lngRlsnBatchNo));
				holdCharges.put("strCurrentDay",dateFormat.format(dtCurrDate));
				
				try {
					insertBillChargeHist(holdCharges);
				}				
				catch (Exception e) {
					// A failure on any charge aborts the whole posting, with the charge code in
					// the message.
					throw new Exception("Could not Insert a Record in BillChargeHist: ChargeCode : " + dhg.getString("strChargeCode"));					
				}			
				chrgCount=chrgCount+1;
			}
			
			
			double dblTotalAmtRealised = dblAmountToRealise + dblRealisedAmount;
			double dblBillAmtRlsd = dblRealisedAmount +  dblTotalAmount;
			String strFulRealised ="N";
			// Strictly greater. Realised 400 plus total 600 against a bill of 1000 gives 1000,
			// which is not above 1000, so the bill stays "N".
			if (dblBillAmtRlsd >   dblBillAmount )
				strFulRealised = "Y";

			String strAction = "R";
			String strWaiverReason = "";
			if(dh.containsKey("WaiverReason"))
					strWaiverReason = dh.getString("WaiverReason");
		
			// setTempBatchNo runs twice on a re-run. This call takes the short realisation flag
			// from the per-bill table, while the call below takes it from dh.
			if( dh.getBoolean("blnFlag") == true ) {
				Hashtable temphs = new Hashtable();	
				temphs.put("E",strAction);
				temphs.put("dblAmountToRealise",new Double(dblTotalAmtRealised));
				temphs.put("lngTempBatchNo",new Long(lngBatchNo) );
				temphs.put("dblCFormAmount",new Double(dblCFormAmount) );
				temphs.put("dblDiscountAmount",new Double(dblDiscountAmount));
				temphs.put("strInstrumentCode",strInstrumentType);
				temphs.put("strBank",strBank);
				temphs.put("strBranch",strBranch);				
				temphs.put("IBC",strBillChequeType);
				temphs.put("lngRlsnBatchNo",new Long(lngRlsnBatchNo) );
				temphs.put("dtRlsnBatchDt",(Date)dh.getDate("dtRecDate") );				
				temphs.put("strBillScheme",strBillScheme);
				temphs.put("lngBillSrlNo",(String)htblSuper.get ("lngBillSrlNo" ));
				temphs.put("strShortRealisation",(String)htblSuper.get ("strShortRealisation") );
				temphs.put("strFullRealisation",strFulRealised );
				temphs.put("waiverReason",strWaiverReason);
				setTempBatchNo(temphs);
			}

			Hashtable billhs = new Hashtable();	
			billhs.put("E",strAction);
			billhs.put("dblAmountToRealise",new Double (dblTotalAmtRealised));
			billhs.put("lngTempBatchNo",new Long(lngBatchNo));
			
			billhs.put("dblCFormAmount",new Double(dblCFormAmount));
			billhs.put("dblDiscountAmount",new Double(dblDiscountAmount));
			
			billhs.put("strInstrumentCode",strInstrumentType);
			billhs.put("strBank",strBank);
			billhs.put("strBranch",strBranch);
			billhs.put("lngRlsnBatchNo",new Long (lngRlsnBatchNo));
			billhs.put("dtRlsnBatchDt",(Date)dh.getDate("dtRecDate"));
			billhs.put("IBC",strBillChequeType);
			billhs.put("strBillScheme",strBillScheme);
			billhs.put("lngBillSrlNo",(String)htblSuper.get ("lngBillSrlNo" ));
			billhs.put("strShortRealisation",dh.getString("strShortRealisation") );
			billhs.put("strFullRealisation",strFulRealised);
			billhs.put("waiverReason",strWaiverReason);
	
			setTempBatchNo(billhs);
						
			if( dh.getBoolean("blnFlag") == true ) {		
				 strTableName = "BILLSTATUSHIST";			
				 strAction = "R";			
				 dh1.putString ("strTableName",strTableName);
				 dh1.putString ("strAction",strAction);
				 deleteRecordFrmTable(dh1);
			}

			// History dates use a day, abbreviated month and four-digit year pattern.
			SimpleDateFormat dfbs = new SimpleDateFormat("dd-MMM-yyyy");
			Hashtable billstatushist = new Hashtable();
			
			billstatushist.put("strBank",strBank);
			billstatushist.put("strBranch",strBranch);
			billstatushist.put("strBillChequeType",strBillChequeType);
			billstatushist.put("strBillScheme",strBillScheme);
			billstatushist.put("lngBillSrlNo",(String)htblSuper.get ("lngBillSrlNo" ));
			billstatushist.put("strCurrentDay",dfbs.format(dtCurrDate) );
			billstatushist.put("dblActionAmount", new Double(dblAmountToRealise) );
			billstatushist.put("strActionUserID", strUserId);
		
			// The status code is "R" for TR and "U" for CLG. Any other mode adds no "R" key.
			if ( strRealisationMode.equalsIgnoreCase("TR"))
				billstatushist.put("R","R" );
			else if ( strRealisationMode.equalsIgnoreCase("CLG")) {
				billstatushist.put("R","U" );
			}
			billstatushist.put("lngRlsnBatchNo",new Long (lngRlsnBatchNo) );
			billstatushist.put("strRlsnBatchDate",dfbs.format((Date) dh.getDate("dtRecDate") ));
			billstatushist.put("dblActionRate",new Double(1));
			billstatushist.put("dblOthBnkChrs",(Double) htblSuper.get("dblOthBnkCharges") );
			
			insertBillStatusHist(billstatushist);
			
			// update the cheque status of cheque bills
			if ( !dh.getString("strCustomerOf").equalsIgnoreCase("O") && dh.getString("strBillCheque").equalsIgnoreCase("C") ) {
				DHash dhc = new DHash();

				if(!AppParams.getModule(strBank,dh.getString("strCustModule")).getProductType().equalsIgnoreCase("OT")) {
					dhc.putString("strChqStatDate",dfbs.format((Date) dh.getDate("dtRecDate") ));
					dhc.putLong("lngAccountISN", dh.getLong("lngCustomerAcctISN"));
					dhc.putString("strChqNo", dh.getString("strBillNo"));
					dhc.putString("strStatus", "P");
					dhc.putString("strSeries", dh.getString("strSeries"));
					if(!dh.getString("strBillNo").equals("0"))
						updateChkStatus(dhc);
				}
			}	
		}
	}

}
