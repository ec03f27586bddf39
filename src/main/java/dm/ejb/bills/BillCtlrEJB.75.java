package dm.ejb.bills;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts FOBN bill entries and bill releases. Steps pass parameters through
 * shared hash objects, each reading keys earlier steps wrote and overwriting them for later ones.
 */
public class BillCtlrEJB implements SessionBean
{

	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private ValidatorCtlrHome validatorCtlrHome;

	private String pendingCode = "P";
	private String surrenderedStatus = "U";
	private String clearingModeCode = "L";
	private String billTypeCode = "C";

		
	/**
	 * Posts the FOBN bill entries in order: full-amount contra, advance debit with margin credit,
	 * then upfront charges. dshParam is shared and mutated, so keys such as dblAmount and
	 * strParticulars hold the last step's values afterwards.
	 */
	private void addOBNEntryTrans( DHash dshParam) throws Exception{
		System.out.println(" addOBNEntryTrans :dshParam=");
		String strBank = dshParam.getString("strBank");
		String strBranch = dshParam.getString("strBranch");
		String strSeqType = dshParam.getString("strSeqType");
		String strBillChqType = dshParam.getString("strBillChequeType");
		String strBillScheme = dshParam.getString("strBillScheme");
		String strBillSrlNo = dshParam.getString("strBillSrlNo");
		String strCurrDay = dshParam.getString("strCurrentDay");
		System.out.println(" inside fobn 1");
		double dblBillAmt = dshParam.getDouble("dblBillAmount");
		System.out.println(" inside fobn 1 -1");
		double dblAdvAmount = dshParam.getDouble("dblAdvAmount");
		System.out.println(" inside fobn 2");
		double dblMarginPc = dshParam.getDouble("dblMarginPc");
		double dblMarginAmt = dshParam.getDouble("dblMarginAmt");
		System.out.println(" inside fobn 3");
		double dblInstrAmt = 0.00;
		
		try{

			System.out.println("  50660 : addOBCEntryTrans :strInstantCredit=");
	
			int intAdd = 0;
	
	//	Credit EnterModule , scheme , AccountNo
		if ( (dblBillAmt - dblAdvAmount) > 0.00 )  {
	
	            // for full amount generate OBC entry
				System.out.println( " addOBCEntryTrans :createContraForOBCEntry("
						+ dshParam);
	        	dshParam.putDouble("dblAmount", dblBillAmt);
	            dshParam.putString( "strInstrScheme",
	                    dshParam.getString("strScheme"));
	            dshParam.putString( "strInstrModule",
	                    dshParam.getString("strModule"));
	            dshParam.putString( "strInstrAccountNo",
	                    dshParam.getString("strAccountNo"));
	            dshParam.putLong( "lngInstrAccountISN",
	            		dshParam.getLong("lngAccISN"));
	
	            dshParam.putString("strInstCode","");	
	
	            createContraForObnEntry(dshParam);
	
	            System.out.println("createContraForOBCEntry Transaction has been completed");
	
	        }
	
	////  for debit amount OBN base .	
	
	        if(dblAdvAmount != 0.00 && dblAdvAmount <= dblBillAmt){
	            dshParam.putString("strInstrScheme", dshParam.getString("strScheme"));
	            dshParam.putString("strInstrModule", dshParam.getString("strModule"));
	            dshParam.putString( "strInstrAccountNo", dshParam.getString("strAccountNo"));
	            dshParam.putLong( "lngInstrAccountISN",dshParam.getLong("lngAccISN")); 
	
				System.out.println(" addFOBNEntryTrans :debitOBNAcc for advance amount");    
	            dshParam.putDouble("dblAmount", dblAdvAmount);
	            
	            debitBNAccount(dshParam);
	
	            if(dblMarginAmt > 0.00){
	            	System.out.println("  inside margin pc > 0" );
	                // Net credit is advance less margin. An advance of 1000 with a margin of 100
	                // gives 900.
	                dshParam.putDouble("dblNetCreditAmount", (dblAdvAmount - dblMarginAmt));
	                dshParam.putDouble("dblMargin",dblMarginAmt);
									
	                dshParam.putString("strParticulars", "By FOBN less Margin");
	                System.out.println(" b4 credit obnbase account" );
	                System.out.println(" goin for credit margin" );	
	                dshParam.putString("strParticulars", "By OBN Margin");
	                creditMarginAccountFromBatch(dshParam);
	
	            }
	            System.out.println("createContraForOBCEntry Transaction has been completed");
	
	        }
	
			// -- Charges --//
	        String strCommUpFront =null;
	        String strChargesFrom =null;
			String strCustomerOf =null;
			
			strCommUpFront =dshParam.getString("strCommUpFront");
	        strChargesFrom =dshParam.getString("strChargesFrom");
	        strCustomerOf =dshParam.getString("strCustomerOf");
	
	
			// Both flags must be non-null, since equals is called on them. Charges post only for
			// upfront commission taken from "P".
			if ( strCommUpFront.equals("Y") && strChargesFrom.equals("P")) {
	
	            String strLiqParticulars = "ByChargesForFOBN " + strBillSrlNo;
				ArrayList list_charges = (ArrayList)dshParam.get("alstCharges");
				// Charges start at index 3, so entries 0 to 2 of alstCharges are never posted
				// here. With five charges, only indexes 3 and 4 are credited. A list of three or
				// fewer posts nothing.
				int cntr = 3;
	            double dblActualCharges = 0.00;
				while (cntr < list_charges.size()){
	
					DHash dshBillCharge = (DHash) list_charges.get(cntr);
					// Each pass overwrites dblActualCharge and dblNetCreditAmount, so only the
					// current charge is posted by creditOBNBaseAccount.
					dblActualCharges = dshBillCharge.getDouble("dblActAmount");
	                System.out.println(" 50729 : charge amount being passed :"+ dblActualCharges );
					dshParam.putDouble("dblActualCharge",dblActualCharges);
					dshParam.putDouble("dblExchangeRate",1.00);
					
					System.out.println( " 50732 : addOBCEntryTrans :creditChargeGLPLForOBCDisHonour ==" 
								+ dshBillCharge );
					dshParam.putString("strTxnType", "FOBN");
	                dshParam.putString("strParticulars", strLiqParticulars);
					
	                System.out.println(" 65332 " );
	
	                dshParam.putDouble("dblNetCreditAmount" , dshParam.getDouble("dblActualCharge"));
	                dshParam.putString("strCreditModule",dshParam.getString("strChargeModule"));
	                System.out.println("   65335" );
	                dshParam.putString("strCreditScheme",dshParam.getString("strChargeScheme"));
	                dshParam.putString("strCreditAccountNo",dshParam.getString("strChargeAccountNo"));
	                System.out.println("  65338" );
	                dshParam.putLong("lngCreditAccountISN",dshParam.getLong("lngChargeAccountISN"));
	                System.out.println(" creditmod "+ dshParam.getString("strChargeModule") );
	                System.out.println("  65341" );
	                System.out.println(" strChargeScheme "+ dshParam.getString("strChargeScheme") );
	                System.out.println(" strChargeAccountNo "+ dshParam.getString("strChargeAccountNo") );
	                System.out.println(" lngChargeAccountISN "+ dshParam.getLong("lngChargeAccountISN") );
	
	
	                try { 
	                	System.out.println(" goint to creditOBNBaseAccount for charges");	
	    				creditOBNBaseAccount(dshParam);
	    				
	                } catch (Exception e){
	    	                // Every charge failure surfaces with this one message, without the
	    	                // original cause. Charges already credited in earlier passes are not
	    	                // reversed here.
	    	                throw new Exception("Failed To Update Charges Details.");
	                }
	
					cntr++;
				}
						
			} // end of charges	
			System.out.println("addOBCEntryTrans Method has been completed");
	
		} catch(Exception e) {
	        throw e;
		}
	}

		
	
	/**
	 * Posts up to four credits from one hash, in order: packing credit, packing credit interest,
	 * OBN interest, net credit. Each step overwrites the strCredit* keys and dblNetCreditAmount,
	 * so a step must set all of them before its call.
	 */
	private void creditNegotiationAccounts( DHash dshObnAccounts) throws Exception {
		String strPcScheme = "";
		String strPcModule = dshObnAccounts.getString("PcModule");
		String strPcSchemeCode = dshObnAccounts.getString("PcScheme");
		String strPcAccountNo = dshObnAccounts.getString("PcAccountNo");
		String strBankCode = dshObnAccounts.getString("strBank");
		String strBranchCode = dshObnAccounts.getString("strBranch");
		String strSrlNo = dshObnAccounts.getString("strBillSrlNo");
		String strModule = dshObnAccounts.getString("strModule");
		String strSchemeCode = dshObnAccounts.getString("strScheme");
		// Every credit below is posted at an exchange rate of 1.00.
		dshObnAccounts.putDouble("dblExchangeRate",1.00);
		
        if( dshObnAccounts.getDouble("dblPCAmount") >0.00){
        		            
			dshObnAccounts.putString("strTxnType", "FOBN"); 
			dshObnAccounts.putString("strParticulars", "ByBillNegotiationtoPackingCredit"
							 	+ strSrlNo);

			dshObnAccounts.putDouble("dblNetCreditAmount", dshObnAccounts.getDouble("dblPCAmount" ) );
			dshObnAccounts.putString("strCreditModule", dshObnAccounts.getString("PcModule" ));
			dshObnAccounts.putString("strCreditScheme", dshObnAccounts.getString("PcScheme" ));
			dshObnAccounts.putString("strCreditAccountNo", dshObnAccounts.getString("PcAccountNo" ));
			dshObnAccounts.putLong("lngCreditAccountISN", dshObnAccounts.getLong("PcAccISN" ));
		        System.out.println("  b4 creditOBNBaseAccount for PCA *******");
			try {
			    
				creditOBNBaseAccount(dshObnAccounts);
			} catch (Exception e) {
				throw new Exception("Failed To Update Packing Credit Details.");
			}
						
		}
          		    
		/// Interest calculation //


		 if( dshObnAccounts.getDouble("dblInterest") >0.00){
		 		 	   
			
			
                        // Looks up the GL for the packing credit module and scheme. The second
                        // lookup uses the bill's own module and scheme instead.
                        String strSqlSPL = ("Select GLMODULE, GLSCHEME, ACCOUNTNO, GLHeadISN "
                            +" from Schemeproductlink where Bank = '"+ sqlLiteral(strBankCode)
                            +"' and BRANCH = '"+sqlLiteral(strBranchCode)+"' and MODULE = '" +sqlLiteral(strPcModule)
                            +"' and SCHEME = '" +sqlLiteral(strPcSchemeCode)
                            +"' and ProductCode= '020'" );
                        System.out.println("  b4 query to Schemeproductlink ");
			RowSet rsSpl = dataCtlr.getRowSet(strSqlSPL);
                        System.out.println(" got rowset ");
                        // A link row is required. The return of first() is not checked, so with no
                        // row the reads below throw SQLException.
                        rsSpl.first();
			dshObnAccounts.putString("strCreditModule" , rsSpl.getString("GLMODULE"));
			dshObnAccounts.putString("strCreditScheme", rsSpl.getString("GLSCHEME"));
			dshObnAccounts.putString("strCreditAccountNo", rsSpl.getString("ACCOUNTNO"));
			dshObnAccounts.putLong("lngCreditAccountISN", rsSpl.getLong("GLHeadISN"));
                        dshObnAccounts.putDouble("dblNetCreditAmount", dshObnAccounts.getDouble("dblIntAmount"));

			dshObnAccounts.putString("strParticulars", "ByBillNegotiationtoPCLiquidationInt"
					 	+ strSrlNo);

        		System.out.println("  b4 creditOBNBaseAccount Liquid Int-============== ");

			try {
				creditOBNBaseAccount(dshObnAccounts);
			} catch (Exception e) {
				throw new Exception("Failed To Update Interest Details.");
			}

 			
		 } 

         // Runs independently of the packing credit interest above. When both amounts are
         // positive, both interest credits are posted.
         if( dshObnAccounts.getDouble("dblIntAmount") >0.00){
                 
		
           String strSqlSPL = ("Select GLMODULE, GLSCHEME, ACCOUNTNO, GLHeadISN "
                            +" from Schemeproductlink where Bank = '"+ sqlLiteral(strBankCode)
                            +"' and BRANCH = '"+sqlLiteral(strBranchCode)+"' and MODULE = '" +sqlLiteral(strModule)
                            +"' and SCHEME = '" +sqlLiteral(strSchemeCode)
                            +"' and ProductCode= '020'" );
                        System.out.println("  b4 query to Schemeproductlink ");
			RowSet rsSpl = dataCtlr.getRowSet(strSqlSPL);
                        System.out.println(" got rowset ");
                        rsSpl.first();

			dshObnAccounts.putString("strCreditModule" , rsSpl.getString("GLMODULE"));
			dshObnAccounts.putString("strCreditScheme", rsSpl.getString("GLSCHEME"));
			dshObnAccounts.putString("strCreditAccountNo", rsSpl.getString("ACCOUNTNO"));
			dshObnAccounts.putLong("lngCreditAccountISN", rsSpl.getLong("GLHeadISN"));
                        dshObnAccounts.putDouble("dblNetCreditAmount", dshObnAccounts.getDouble("dblIntAmount"));

			dshObnAccounts.putString("strParticulars", "ByBillNegotiationtoOBNInterest"
					 	+ strSrlNo);

        		System.out.println("  b4 creditOBNBaseAccount Liquid Int-============== ");

			try {
				creditOBNBaseAccount(dshObnAccounts);
			} catch (Exception e) {
				throw new Exception("Failed To Update Interest Details.");
			}

 			
		 } 
		 
		 // The net credit goes to the base account. strTxnType is reset to FOBN here whatever
		 // earlier steps left in it.
		 if( dshObnAccounts.getDouble("dblNcrAmount") >0.00){

	        String strParticulars = "By Bill Negotiation Net Credit" + strSrlNo;

			dshObnAccounts.putString("strTxnType", "FOBN");
			dshObnAccounts.putString("strParticulars", strParticulars);

			dshObnAccounts.putDouble( "dblNetCreditAmount", dshObnAccounts.getDouble( "dblNcrAmount" ));
			dshObnAccounts.putString( "strCreditModule", dshObnAccounts.getString("BaseModule"));
			dshObnAccounts.putString( "strCreditScheme", dshObnAccounts.getString("BaseScheme"));
			dshObnAccounts.putString( "strCreditAccountNo", dshObnAccounts.getString("BaseAccountNo"));
			dshObnAccounts.putLong( "lngCreditAccountISN", dshObnAccounts.getLong("BaseAccISN"));

        	System.out.println("  b4 creditOBNBaseAccount NCR Details-============== ");
	        try{
			    
        	            creditOBNBaseAccount(dshObnAccounts);
    		} catch (Exception e) {
        		throw new Exception("Failed To Update Net Credit Details.");
	    	}
	
	
       }
	}


	/**
	 * Doubles single quotes for use inside a quoted SQL literal, so O'Neil becomes O''Neil. Null
	 * stays null and concatenates into the query as the text null.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * The OBN flag is set before delegating. The negotiation credits run only if the FOBC
	 * modification returns without throwing, and they read the same hash it used.
	 */
	public void modifyFOBNBillsEnrty(DHash dshParam,ArrayList alstCharges) throws Exception {
		dshParam.putString("strOBN", "Y");
		modifyFOBCBillsEnrty(dshParam,alstCharges);
		creditNegotiationAccounts(dshParam);
	}
			 

			 
	/**
	 * Computes the due date from the sight/usance flag and the chosen base date. strSightUsance
	 * must be non-null, and so must strDueDateFrom for usance bills.
	 */
	public java.util.Date getDueDateFOBN(DHash hsh) throws Exception {
        java.util.Date dtDueDate = null;
        String strSightUsance = hsh.getString("strSightUsance");
        java.util.Date dtBillDate = hsh.getDate("dtBillDate");
        String strDueDateFrom = hsh.getString("strDueDateFrom");
        int intUsanceDays = hsh.getInt("intUsanceDays");
        int intGraceDays = hsh.getInt("intGraceDays");
        java.util.Date dtAcceptanceDate = hsh.getDate("dtAcceptanceDate");
        java.util.Date dtDespatchDate = hsh.getDate("dtDespatchDate");
        int intRSMaxRealsnDays = hsh.getInt("intRSMaxRealsnDays");

        if (strSightUsance.equalsIgnoreCase("U")) // Usance
        {
            boolean blnResult = false;
            try {
                blnResult = validatorCtlr.valUsanceInfo(hsh);
            } catch (Exception e) {
                // Only the message is kept; the original exception type and stack are dropped.
                throw new Exception(e.getMessage());
            }
            if (blnResult) {
                if (strDueDateFrom.equalsIgnoreCase("B")) {
                    dtDueDate = dtBillDate;
                    dtDueDate.setYear(dtDueDate.getYear());
                    dtDueDate.setMonth(dtDueDate.getMonth());
                    // Date.setDate rolls past the month end. A bill date of 10 Jan with 30 usance
                    // and 3 grace days gives setDate(43), which is 12 Feb.
                    dtDueDate.setDate(dtDueDate.getDate() + intUsanceDays
                            + intGraceDays);
                }
                if (strDueDateFrom.equalsIgnoreCase("A")) {
                    dtDueDate = dtAcceptanceDate;
                    dtDueDate.setYear(dtDueDate.getYear());
                    dtDueDate.setMonth(dtDueDate.getMonth());
                    dtDueDate.setDate(dtDueDate.getDate() + intUsanceDays
                            + intGraceDays);
                }
                if (strDueDateFrom.equalsIgnoreCase("D")) {
                    dtDueDate = dtDespatchDate;
                    dtDueDate.setYear(dtDueDate.getYear());
                    dtDueDate.setMonth(dtDueDate.getMonth());
                    // Despatch-based due dates add the realisation days, not the usance and grace
                    // days.
                    dtDueDate.setDate(dtDueDate.getDate() + intRSMaxRealsnDays);
                }
            }
        } else {
            // Any value other than "U" is treated as sight: bill date plus the maximum realisation
            // days.
            dtDueDate = dtBillDate;
            dtDueDate.setYear(dtDueDate.getYear());
            dtDueDate.setMonth(dtDueDate.getMonth());
            dtDueDate.setDate(dtDueDate.getDate() + intRSMaxRealsnDays);
        }
		// This is null when the usance check fails or strDueDateFrom is none of B, A or D.
		return dtDueDate;
	}

	/**
	 * Releases a bill. TR and CH modes post transfer and charge entries, and CLG rewrites the
	 * outward pay-in slips. With bolDeleteTxns, existing rows are deleted first and each delete
	 * must remove at least one row, or an EJBException stops the release.
	 */
	private void releaseBill(Hashtable hshRlsnDetails,boolean bolDeleteTxns) throws Exception{
		String strMode = (String)hshRlsnDetails.get("strRlsnMode");
		int intAdd = 0;
		ResultSet rs = null;
		PreparedStatement pstmt = null;
		Vector vctColType = new Vector();
		Vector vctColValue = new Vector();
		Hashtable hshContraLiab = new Hashtable();
		Hashtable hshContraAsset = new Hashtable();
		Hashtable dshTransParam = new Hashtable();
		String strModifyUserId = (String)hshRlsnDetails.get("strUserId");
		RowSet rsChargesGl = (RowSet)hshRlsnDetails.get("rsChargesGl");
		RowSet rsBillCharges = (RowSet)hshRlsnDetails.get("rsBillCharges");

		if(strMode.equalsIgnoreCase("TR") || strMode.equalsIgnoreCase("CH")){	/** TR or Charges */
			Hashtable hshContraLiabGl = getOBCContraLiabGl(hshRlsnDetails);
			RowSet rsContraLiab = (RowSet) hshContraLiabGl.get("rsContraLiab");
			rsContraLiab.first();

			// The contra liability's module and scheme replace strModule and strScheme in
			// hshRlsnDetails. getScheme and both contra hashes then see these, not the bill's own
			// values.
			hshRlsnDetails.put("strModule",rsContraLiab.getString("Module"));
			hshRlsnDetails.put("strScheme",rsContraLiab.getString("Scheme"));

			RowSet rsScheme = getScheme(hshRlsnDetails);
			hshContraLiabGl.put("rsContraSch",rsScheme);
			hshRlsnDetails.put("rsContraSch",rsScheme);

			hshContraLiab.put("Bank", hshRlsnDetails.get("strBank"));
			hshContraLiab.put("Branch", hshRlsnDetails.get("strBranch"));
			hshContraLiab.put("Module", hshRlsnDetails.get("strModule"));
			hshContraLiab.put("Scheme", hshRlsnDetails.get("strScheme"));
			hshContraLiab.put("AccountNo", hshRlsnDetails.get("strAcctNo"));
			hshContraLiab.put("AccountISN", (Long) hshRlsnDetails.get("lngAcctISN"));
			hshContraLiab.put("strInstrType", hshRlsnDetails.get("strInstrType"));


			hshContraAsset.put("Bank", hshRlsnDetails.get("strBank"));
			hshContraAsset.put("Branch", hshRlsnDetails.get("strBranch"));
			hshContraAsset.put("Module", hshRlsnDetails.get("strModule"));
			hshContraAsset.put("Scheme", hshRlsnDetails.get("strScheme"));
			hshContraAsset.put("AccountNo", hshRlsnDetails.get("strAcctNo"));
			hshContraAsset.put("AccountISN", (Long) hshRlsnDetails.get("lngAcctISN"));

			dshTransParam.put("TransBatchNo", (Long)hshRlsnDetails.get("XfrBatchNo"));
			dshTransParam.put("BatchNo", (Long)hshRlsnDetails.get("XfrBatchNo"));
			dshTransParam.put("PayableAmount", (Double)hshRlsnDetails.get("dblPayableAmt"));
			// Starts as the payable amount. Each positive charge in the loop below replaces it
			// before its own posting.
			dshTransParam.put("InterestAmount", (Double)hshRlsnDetails.get("dblPayableAmt"));
			dshTransParam.put("InstrumentCode", hshRlsnDetails.get("strInstrCode"));
			dshTransParam.put("TokenNo", (Integer)hshRlsnDetails.get("intTokenNo"));
			dshTransParam.put("Particulars","To Trans");

			// dblPayableAmt must be present, or unboxing throws NullPointerException. The same
			// holds for the four amounts read below.
			double dblTrnsfrGlAmt = ((Double)hshRlsnDetails.get("dblPayableAmt")).doubleValue();
			if(dblTrnsfrGlAmt > 0 ){
				generateTransFirst(hshContraLiab,hshRlsnDetails,dshTransParam,strModifyUserId);
			}
			RowSet rsContraAsset = (RowSet) hshContraLiabGl.get("rsContraAsset");
			rsContraAsset.first();
			String strGLModule = rsContraAsset.getString("MODULE");
			String strGLScheme = rsContraAsset.getString("SCHEME");
			String strAccountNo = rsContraAsset.getString("ACCOUNTNO");
			long lngGLAccountISN = rsContraAsset.getLong("ACCOUNTISN");

			// The second leg reads the contra asset GL from these keys. The charge loop overwrites
			// them per row, so this leg must be generated first.
			hshRlsnDetails.put("Module",strGLModule);
			hshRlsnDetails.put("Scheme",strGLScheme);
			hshRlsnDetails.put("AccountNo",strAccountNo);
			hshRlsnDetails.put("AccountISN",new Long(lngGLAccountISN));
			
			System.out.println("condition62022"+dblTrnsfrGlAmt);
			
			if(dblTrnsfrGlAmt > 0){		
				System.out.println( "555555555555555555  ********* 55555555555  " + dshTransParam );
				generateOBCTransSecond(hshContraLiab,hshRlsnDetails,dshTransParam,strModifyUserId);
			}
			String strShortReal = (String)hshRlsnDetails.get("strShortReal");
			
	// code added for OBN
	
			double dblBillUpAmtToRls = ((Double)hshRlsnDetails.get("dblBillUpAmtToRls")).doubleValue();			
			double dblNetCreditAmount = ((Double)hshRlsnDetails.get("dblNetCreditAmount")).doubleValue();			
			double dblPurAmt = ((Double)hshRlsnDetails.get("dblPurAmt")).doubleValue();			
			double dblMargin = ((Double)hshRlsnDetails.get("dblMargin")).doubleValue();			
			
			
			// For a positive release amount, the postings run in order: debit the instrument
			// account, credit the purchase account, credit the base account with the net credit,
			// then debit the instrument account again for the margin.
			if (dblBillUpAmtToRls > 0.0){
			    DHash dshDirectObnEntry = new DHash();
			    double dblExchangeRate = 1.00;
			    dshDirectObnEntry.put("strBank",hshRlsnDetails.get("strBank"));
			    dshDirectObnEntry.put("strBranch",hshRlsnDetails.get("strBranch"));
			    dshDirectObnEntry.put("lngBatchNo",hshRlsnDetails.get("XfrBatchNo"));
			    dshDirectObnEntry.put("dtBatchDate",hshRlsnDetails.get("dtCurrDay"));
			    dshDirectObnEntry.put("strBaseCurrency",hshRlsnDetails.get("strBaseCurrency"));
			    dshDirectObnEntry.put("strUserId",hshRlsnDetails.get("strUserId"));
			    dshDirectObnEntry.put("strCurrencyCode",hshRlsnDetails.get("strCurrencyCode"));	
			    dshDirectObnEntry.put("strTxnType",hshRlsnDetails.get("strTxnType"));		    
			    dshDirectObnEntry.putDouble("dblExchangeRate", dblExchangeRate);
			    
			    dshDirectObnEntry.put("strInstrModule",hshRlsnDetails.get("strInstrModule"));
			    dshDirectObnEntry.put("strInstrScheme",hshRlsnDetails.get("strInstrScheme"));
			    dshDirectObnEntry.put("strInstrAccountNo",hshRlsnDetails.get("strInstrAccountNo"));
			    dshDirectObnEntry.put("lngInstrAccountISN",hshRlsnDetails.get("lngInstrAccountISN"));
			    
			    dshDirectObnEntry.put("dblAmount",new Double(dblBillUpAmtToRls));
			    
			    debitBNAccount(dshDirectObnEntry);

			    	    
			    dshDirectObnEntry.put("strCreditModule",hshRlsnDetails.get("strCreditModule"));
			    dshDirectObnEntry.put("strCreditScheme",hshRlsnDetails.get("strCreditScheme"));
			    dshDirectObnEntry.put("strCreditAccountNo",hshRlsnDetails.get("strCreditAccountNo"));
			    dshDirectObnEntry.put("lngCreditAccountISN",hshRlsnDetails.get("lngCreditAccountISN"));
			    dshDirectObnEntry.put("dblNetCreditAmount", new Double(dblPurAmt));
			    
			    creditOBNBaseAccount(dshDirectObnEntry);
			    
			    dshDirectObnEntry.put("strCreditModule",hshRlsnDetails.get("strBaseModule"));
			    dshDirectObnEntry.put("strCreditScheme",hshRlsnDetails.get("strBaseScheme"));
			    dshDirectObnEntry.put("strCreditAccountNo",hshRlsnDetails.get("strBaseAccountNo"));
			    dshDirectObnEntry.put("lngCreditAccountISN",hshRlsnDetails.get("lngBaseAccountISN"));
			    dshDirectObnEntry.put("dblNetCreditAmount", new Double(dblNetCreditAmount));
			    	    
			    creditOBNBaseAccount(dshDirectObnEntry);
			    
				    dshDirectObnEntry.put("strInstrModule",hshRlsnDetails.get("strInstrModule"));
			    dshDirectObnEntry.put("strInstrScheme",hshRlsnDetails.get("strInstrScheme"));
			    dshDirectObnEntry.put("strInstrAccountNo",hshRlsnDetails.get("strInstrAccountNo"));
			    dshDirectObnEntry.put("lngInstrAccountISN",hshRlsnDetails.get("lngInstrAccountISN"));
			    dshDirectObnEntry.put("dblAmount", new Double(dblMargin));
			    
			    debitBNAccount(dshDirectObnEntry);

			    }
	    
			rsChargesGl.beforeFirst();
			rsBillCharges.beforeFirst();
			// Pairs charge GL rows with bill charge rows by position and stops at the shorter set.
			// With 4 GL rows and 3 bill charges, only 3 passes run. rsBillCharges is read only to
			// bound this pairing.
			while(rsChargesGl.next() && rsBillCharges.next()){
				String strModuleCode = rsChargesGl.getString("GLaccountModule");
				String strSchemeCode = rsChargesGl.getString("GlAccountScheme");
				String strGlAccountNo = rsChargesGl.getString("GlAccountNo");
				long lngGlAccountISN = rsChargesGl.getLong("GLaccountISN");
				hshRlsnDetails.put("lngGLaccountISN",new Long(lngGlAccountISN) );

				hshRlsnDetails.put("Module",strModuleCode);
				hshRlsnDetails.put("Scheme",strSchemeCode);
				hshRlsnDetails.put("AccountNo",strGlAccountNo);
				hshRlsnDetails.put("AccountISN",new Long(lngGlAccountISN));

				getChargesGl(hshRlsnDetails);
				
				double dblChargesAmt = ((Double)hshRlsnDetails.get("dblCharges")).doubleValue();

				System.out.println("condition62124"+dblChargesAmt);


				if(dblChargesAmt > 0){ 
					System.out.println( "7777777777777777  ********* 777777777777777  " + dshTransParam );
					
					dshTransParam.put("InterestAmount",new Double(dblChargesAmt));
					generateOBCTransSecond(hshContraLiab,hshRlsnDetails,dshTransParam,strModifyUserId);
				}
			}
		}
			
		if(strMode.equalsIgnoreCase("CLG")){
			if(bolDeleteTxns){
				vctColType.addElement("String");
				vctColType.addElement("long");
				vctColType.addElement("String");
				vctColType.addElement("String");
				vctColType.addElement("String");

				vctColValue.addElement((String)hshRlsnDetails.get("strSrlNo"));
				// The batch number is sent as its decimal text under a long type tag, so 1025
				// becomes "1025".
				vctColValue.addElement(String.valueOf(hshRlsnDetails.get("lngBatchNo")));
				vctColValue.addElement((String)hshRlsnDetails.get("strBillChkType"));
				vctColValue.addElement((String)hshRlsnDetails.get("strBank"));
				vctColValue.addElement((String)hshRlsnDetails.get("strBranch"));

				// Deleting zero slips aborts the release, so a re-release expects earlier slips to
				// exist. Fresh slips are inserted next in either case.
				if(dataCtlr.deleteRecord(5048,vctColType,vctColValue)==0){	/** OWPayInslips */
					throw new EJBException("Unable to delete records from table OwPayInSlips");
				}
				vctColType.clear();
				vctColValue.clear();
			}
			insertOwPayInSlips(hshRlsnDetails);
		}
		
		if(bolDeleteTxns){
			vctColType.clear();
			vctColValue.clear();
		
			rsChargesGl.beforeFirst();
			String strBillSrlNo = (String)hshRlsnDetails.get("strSrlNo");
			String strSurrendered = "R";
			
			vctColType.addElement("String");
			vctColType.addElement("String");
			vctColType.addElement("String");
			vctColType.addElement("String");
			vctColType.addElement("String");
			vctColType.addElement("String");


			vctColValue.addElement(strBillSrlNo);
			vctColValue.addElement((String)hshRlsnDetails.get("strBillScheme"));
			vctColValue.addElement((String)hshRlsnDetails.get("strBillChkType"));
			vctColValue.addElement((String)hshRlsnDetails.get("strBank"));
			vctColValue.addElement((String)hshRlsnDetails.get("strBranch"));
			vctColValue.addElement(strSurrendered);


			// Only rows with status "R" are deleted. Finding none aborts before charge history or
			// the register are touched.
			if(dataCtlr.deleteRecord(5138,vctColType,vctColValue)==0){
				throw new EJBException("Unable to delete records");
			}
			vctColType.clear();
			vctColValue.clear();
		}

		rsChargesGl.beforeFirst();
		// A history row is written for every charge GL row, whatever its amount, each with that
		// row's charge code.
		while(rsChargesGl.next()){
			hshRlsnDetails.put("strChargeCode",rsChargesGl.getString("ChargeCode"));
			insertOBCBillChargeHist(hshRlsnDetails);
		}
		updateBillsRegister(hshRlsnDetails);
		
		vctColType.clear();
		vctColValue.clear();

			
		if(bolDeleteTxns){
			String strBillSrlNo = (String)hshRlsnDetails.get("strSrlNo");
			vctColType.addElement("String");
			vctColType.addElement("String");
			vctColType.addElement("String");
			vctColType.addElement("String");
			vctColType.addElement("String");

			// Value order must match the column order registered for id 5047. It differs from the
			// order used for 5138 above.
			vctColValue.addElement((String)hshRlsnDetails.get("strBank"));
			vctColValue.addElement((String)hshRlsnDetails.get("strBranch"));
			vctColValue.addElement((String)hshRlsnDetails.get("strBillChkType"));
			vctColValue.addElement((String)hshRlsnDetails.get("strBillScheme"));
			vctColValue.addElement(strBillSrlNo);


			if(dataCtlr.deleteRecord(5047,vctColType,vctColValue)==0){ /** BillStatusHist */
				throw new EJBException("Unable to delete record from table BillStatusHist");
			}
			vctColType.clear();
			vctColValue.clear();
		}
		
		
		// The new status history row is written only after any old rows for this bill are removed.
		insertOBCBillStatusHist(hshRlsnDetails);

	}
}
