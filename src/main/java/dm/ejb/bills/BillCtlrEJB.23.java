package dm.ejb.bills;
import dm.ejb.accounts.DDAccountClosingCtlr;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BillCtlrEJB implements SessionBean{


	private MainCtlr mainCtlr;
	private BtchHdrCtlr batchHdrCtlr;
	private DDAccountClosingCtlr accountClosingCtlr;
	private String billTypeCode = "C";

	/**
	 * Posts a bill realisation. Transfer mode ("TR") posts one or more OBC transfer lines, and
	 * cash mode ("CS") hands off to generateOBCCashFirst. Any exception is printed and the method
	 * still returns true, so the return value never signals failure.
	 */
	public boolean generateBillTransaction(DHash attrValues)throws Exception{
		try{	
			Hashtable htblcashParam=new Hashtable();
			Hashtable htblTransParam=new Hashtable();
			Hashtable htblTransBatchHdrParam=new Hashtable();
			Hashtable htblParam=new Hashtable();
			String userCode =attrValues.getString("strUserCode");	

			String chargesFrom= attrValues.getString("strChargesFrom");
			String partial= attrValues.getString("strPartial");		

			double cashBilledAmt= 0.0;		
			double realisedAmt= attrValues.getDouble("dblRealisedAmt");		
			double intAmt;
			double discountAmount= attrValues.getDouble("dblDiscountAmt");
			double otherCharges= attrValues.getDouble("dblOtherCharges");
			double overDue= attrValues.getDouble("dblOverDue");
			double partialBillAmt = attrValues.getDouble("dblPartialBillAmt");
			double totalChg= attrValues.getDouble("dblTotalChg");
			double actualBillAmt= attrValues.getDouble("dblActualBillAmt");					
			htblTransParam.put("Bank",attrValues.getString("strBank"));
			htblTransParam.put("Branch",attrValues.getString("strBranch"));				
			htblTransParam.put("Module",attrValues.getString("strModule"));			
			htblTransParam.put("Scheme",attrValues.getString("strScheme"));
			htblTransParam.put("AccountNo",attrValues.getString("strAccountNo"));						
			// Stored as Long because generateOBCTransSecond casts AccountISN to Long.
			htblTransParam.put("AccountISN", new Long(attrValues.getLong("lngAccountISN")));
			htblTransParam.put("strInstrType", attrValues.getString("strInstrType"));				

			htblParam.put("Bank",attrValues.getString("strBank"));
			htblParam.put("Branch",attrValues.getString("strBranch"));								
			htblParam.put("Module",attrValues.getString("strModule"));
			htblParam.put("Scheme",attrValues.getString("strScheme"));
			htblParam.put("AccountNo",attrValues.getString("strAccountNo"));						
			htblParam.put("AccountISN", new Long(attrValues.getLong("lngAccountISN")));
			htblParam.put("lngInstrNo",new Long(attrValues.getLong("lngInstrNo")));				

			// Only TransBatchNo is read by generateOBCTransSecond; BatchNo carries the same
			// number.
			htblTransBatchHdrParam.put("TransBatchNo",new Long(attrValues.getLong("lngXfrBatchNo")));			
			htblTransBatchHdrParam.put("Particulars","By " + attrValues.getString("strBillScheme")+"/"+attrValues.getString("BILLSRLNO"));				
			htblTransBatchHdrParam.put("BatchNo",new Long(attrValues.getLong("lngXfrBatchNo")));						
			htblTransBatchHdrParam.put("PayableAmount",new Double(attrValues.getDouble("dblPayableAmt")));
			htblTransBatchHdrParam.put("InstrumentCode",attrValues.getString("strInstrCode"));
			htblTransBatchHdrParam.put("TokenNo",new Long(attrValues.getLong("intTokenNo")));
			// chargesFrom is checked before partial, so a "D" value ignores the partial flag.
			// Example for "D": realised 1000 minus charges 50, other charges 20 and overdue 30
			// gives 900. A null chargesFrom or partial throws here.
			if(chargesFrom.equals("D")){
				intAmt= realisedAmt - totalChg - otherCharges -overDue;
			}else if(partial.equals("Y")){	
				intAmt = partialBillAmt - totalChg - otherCharges - overDue;
			}else{
				intAmt= actualBillAmt - totalChg - otherCharges - overDue;						
			}									
			htblTransBatchHdrParam.put("InterestAmount",new Double(intAmt));
			// Written back so the caller sees the derived interest amount.
			attrValues.putDouble("dblIntAmt", intAmt);
			String strRlsnMode = attrValues.getString("strRlsnMode");
			Hashtable htblParams= new Hashtable();
			htblParams.put("strBank", attrValues.getString("strBank"));
			htblParams.put("strBranch", attrValues.getString("strBranch"));
			htblParams.put ("strModule", attrValues.getString("strModule"));
			htblParams.put("strScheme", attrValues.getString("strScheme"));

			// The contra scheme rowset travels in htblParam, and generateOBCTransSecond reads the
			// GL account ISN from its first row.
			htblParam.put("rsContraSch", getScheme(htblParams));
			if(strRlsnMode.equalsIgnoreCase("TR")){
				if(attrValues.containsKey("strNetcrappl")==true){
				htblParam.put("strNetcrappl", attrValues.getString("strNetcrappl"));
				}
				htblParam.put("dblOrgnlAmt",new Double(attrValues.getDouble("dblOrgnlAmt")));
				htblParam.put("strBillScheme",attrValues.getString("strBillScheme"));
				htblParam.put("strBillChequeType",attrValues.getString("strBillChequeType"));
				htblParam.put("alstChargeActual1",attrValues.get("alstChargeActual1"));
				htblParam.put("strBillChequeType",attrValues.getString("strBillChequeType"));
				htblParam.put("dblDebitAmt1",attrValues.get("dblDebitAmt1"));	
				htblParam.put("strInstType",attrValues.get("strInstType"));		
				htblParam.put("dblTotalActualCharges", new Double(attrValues.getDouble("dblTotalActualCharges")));				

				if(attrValues.getString("strBillChequeType").equalsIgnoreCase("BP") || attrValues.getString("strBillChequeType").equalsIgnoreCase("BD")){
					// strFlag makes generateOBCTransSecond take the local-currency amount from
					// dblOrgnlAmt instead of the batch interest amount.
					htblParam.put("strFlag","Y");
					if(attrValues.getString("strShortRlsn").equalsIgnoreCase("Y")){
						htblParam.put("dblOrgnlAmt",new Double(attrValues.getDouble("dblOrgnlAmt")));								
					}
				}

				//Postings for margin
				String consMargin = "";
				double dblMargin = 0.00;
				double dblDebit = 0.00;
				double dblOrgAmt = 0.00;
				String productTypeForMargin = "";
				if(attrValues.containsKey("ProductTypeForMargin")==true){
					productTypeForMargin = attrValues.getString("ProductTypeForMargin");
				}
				if(attrValues.getString("strBillChequeType").equalsIgnoreCase("BP") || attrValues.getString("strBillChequeType").equalsIgnoreCase("BD")){
					dblMargin = attrValues.getDouble("dblMarPercent");
					dblDebit = attrValues.getDouble("dblDebitAmt1");
					dblOrgAmt = attrValues.getDouble("dblOrgnlAmt");
					if(attrValues.getString("consMargin")!=null){
						consMargin = attrValues.getString("consMargin");
					}							
					if(!productTypeForMargin.equalsIgnoreCase("OT")){
						// With consolidated margin and no margin reversal, the first posting
						// carries the original amount less the margin, and the margin itself is
						// posted later. Example: original 10000 and margin 1000 give 9000 here and
						// 1000 in the margin posting.
						if(consMargin!=null && consMargin.equalsIgnoreCase("Y") && (!attrValues.getString("strRevMargin").equalsIgnoreCase("Y"))){
							htblParam.put("dblOrgnlAmt",new Double(dblOrgAmt - dblMargin));
						}
					}
				}
				if(attrValues.getString("strBillChequeType").equalsIgnoreCase("OBC")){
					String strNetcrappl ="";
				   double dblTotOtherChargesNew=0.00;
				   if(attrValues.containsKey("strNetcrappl")==true){
					   strNetcrappl =attrValues.getString("strNetcrappl");
					   if(strNetcrappl==null)strNetcrappl="";
					   if(strNetcrappl.equalsIgnoreCase("N")){
							// For OBC bills without net credit, other charges are folded into the
							// debit amount, which generateOBCTransSecond then posts. Example:
							// debit 500 plus other charges 40 gives 540.
							double dblTotOtherCharges = attrValues.getDouble("dblDebitAmt1")+otherCharges;
							htblParam.put("dblDebitAmt1",new Double(dblTotOtherCharges));
						}
					
					}
				}
				// htblParam is one shared map that later steps edit in place. Each
				// generateOBCTransSecond call posts whatever account and dblOrgnlAmt the map holds
				// at that moment, so reordering these blocks changes which account receives which
				// amount. This first call still carries the bill account from strAccountNo.
				generateOBCTransSecond(htblTransParam,htblParam,htblTransBatchHdrParam,userCode);
				if(attrValues.getString("strBillChequeType").equalsIgnoreCase("BP") || attrValues.getString("strBillChequeType").equalsIgnoreCase("BD")){
					// Non-adhoc purchases move to the base account only when baseAccountISN is
					// supplied; otherwise later postings stay on the bill account. Adhoc purchases
					// always move to the customer account.
					if(attrValues.getString("strAdhocPurchase").equalsIgnoreCase("N")){
						if(attrValues.containsKey("baseAccountISN")==true){
							htblParam.put("AccountISN", new Long(attrValues.getLong("baseAccountISN")));
							htblParam.put("AccountNo",attrValues.getString("strBaseAccount"));
							htblParam.put("Module",attrValues.getString("strBaseModule"));	
							htblParam.put("Scheme",attrValues.getString("strBaseScheme"));
						}
					}else{
						htblParam.put("Module",attrValues.getString("strCustModule"));
						htblParam.put("Scheme",attrValues.getString("strCustScheme"));
						htblParam.put("AccountNo",attrValues.getString("strCustAcc"));								
						htblParam.put("AccountISN", new Long(attrValues.getLong("lngCustAccIsn")));	
					}						
					if(!productTypeForMargin.equalsIgnoreCase("OT")){
						// This test differs from the one above. A margin reversal alone also
						// triggers the margin posting, even though the first posting then kept the
						// full original amount.
						if(consMargin.equalsIgnoreCase("Y") ||  attrValues.getString("strRevMargin").equalsIgnoreCase("Y") ){
							htblParam.put("dblOrgnlAmt",new Double(dblMargin));
							System.out.println("********b4*2*generateOBCTransSecond*************"+dblMargin);
							generateOBCTransSecond(htblTransParam,htblParam,htblTransBatchHdrParam,userCode);								
						}
					}
					// post the excess of the debit over the original amount
					if(dblDebit > dblOrgAmt)
					{
						double virtualTrans = (dblDebit - dblOrgAmt);
						htblParam.put("dblOrgnlAmt",new Double(virtualTrans));
						System.out.println("********b4*3*generateOBCTransSecond*************");
						generateOBCTransSecond(htblTransParam,htblParam,htblTransBatchHdrParam,userCode);
					}

				}
				if(attrValues.getString("strBillChequeType").equalsIgnoreCase("BP") || attrValues.getString("strBillChequeType").equalsIgnoreCase("BD")){			
					//post interest amounts to the interest account
					String productTypeForOT="";
					if(attrValues.containsKey("strProductTypeForOT"))
							productTypeForOT = attrValues.getString("strProductTypeForOT");
					if(!productTypeForOT.equalsIgnoreCase("OT")){
							// From here htblParam points at the interest account. Normal and
							// overdue interest become two separate postings, each made only when
							// its key is present. A product type of "OT" skips both.
							htblParam.put("AccountISN", new Long(attrValues.getLong("interestAccountISN")));
							htblParam.put("AccountNo",attrValues.getString("interestAccountNo"));
							htblParam.put("Module",attrValues.getString("interestModule"));
							htblParam.put("Scheme",attrValues.getString("interestScheme"));
						//normal interest
							if(attrValues.containsKey("dblNormalInterst")){
								double intAmount = attrValues.getDouble("dblNormalInterst");
								htblParam.put("dblOrgnlAmt",new Double(intAmount));
								System.out.println("********b4*4*generateOBCTransSecond*************");
							    generateOBCTransSecond(htblTransParam,htblParam,htblTransBatchHdrParam,userCode);
							}
							//over due interest
							if(attrValues.containsKey("dblOverDueIntAmt")){
								double intAmount = attrValues.getDouble("dblOverDueIntAmt");
								htblParam.put("dblOrgnlAmt",new Double(intAmount));
								System.out.println("********b4*5*generateOBCTransSecond*************");
							    generateOBCTransSecond(htblTransParam,htblParam,htblTransBatchHdrParam,userCode);
							}																 
					}
				}
			}


			// Checked independently of "TR". A mode matching neither posts nothing, and a null
			// mode already throws at the "TR" test.
			if(strRlsnMode.equalsIgnoreCase("CS")){
				generateOBCCashFirst(htblTransParam,htblParam,htblTransBatchHdrParam,userCode);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return true;
	}
	//posts one OBC transfer line and its batch header
	public void generateOBCTransSecond(Hashtable htblTransParam, Hashtable htblParam,Hashtable paramCPN,String userCode) throws Exception{		
		
		// Builds one TRCR line for the account currently in htblParam: header first, then line,
		// then the account master. htblTransParam needs Bank, Branch and a Long AccountISN.
		// htblParam needs Bank, Branch, Module, Scheme, AccountNo, a Long AccountISN, a Long
		// lngInstrNo, a non-null strBillScheme and rsContraSch. paramCPN needs a Long
		// TransBatchNo, a Double InterestAmount and Particulars.
		System.out.println("generateOBCTransSecond"+htblTransParam+htblParam+paramCPN+userCode);
		String debitModule="";
		String debitScheme="";
		String debitAccountNo="";
		long debitAccountIsn=0;		

		//transfer scheme
		RowSet accountScheme = null;

		//dd branch rowset
		RowSet rsBranch= null;       

		//credit bank  
		String creditBank="";
		String creditBranch="";
		String creditModule="";      
		String creditScheme="";
		String creditAccountNo="";
		long creditAccountIsn=0;        
		long transferBatchNo=0;      	

		double baseExRate=1;
		double interestAmount=0;			

		String Particulars="";	
		String txnIndicator="TRCR";				
		long instrumentCode=0;		
		int cSerial = 0, drSrNo = 0, crSrNo = 0;
		String transBatch="";
		String inUpdate="";		
		String currCode="";
		String instrCurrCode="";
		String baseCurrCode="";		
		String transBankCode="";
		String transBranchCode="";		    
		String currencyComplex="";
		Date currentDay = null;
		double notionalRate=1.0;
		String instrumentType="";
		String interestFlag = "Y";
		RowSet rsTransBatchHdr = null;	
		String txnType = "OBC";

		//from and to xfer
		transBankCode=(String)htblTransParam.get("Bank");
		transBranchCode=(String)htblTransParam.get("Branch");		
		debitModule=(String)htblTransParam.get("Module");
		debitScheme=(String)htblTransParam.get("Scheme");
		debitAccountNo=(String)htblTransParam.get("AccountNo");
		debitAccountIsn=((Long)htblTransParam.get("AccountISN")).longValue();		

		accountScheme=(RowSet)htblParam.get("rsContraSch");
		rsBranch=accountClosingCtlr.getBranchRs(transBankCode, transBranchCode);	  
		
		//paramLine
		creditBank=(String)htblParam.get("Bank");
		creditBranch=(String)htblParam.get("Branch");
		creditModule=(String)htblParam.get("Module");
		creditScheme=(String)htblParam.get("Scheme");
		creditAccountNo=(String)htblParam.get("AccountNo");
		creditAccountIsn=((Long)htblParam.get("AccountISN")).longValue();
		transferBatchNo=((Long)paramCPN.get("TransBatchNo")).longValue();
		interestAmount = ((Double)paramCPN.get("InterestAmount")).doubleValue();
		Particulars = (String)paramCPN.get("Particulars");

		// For other bill schemes, module, scheme and account number are appended with no
		// separator. Example: "By BP/12" becomes "By BP/12SBGEN1001" for module SB, scheme GEN and
		// account 1001.
		if(((String)htblParam.get("strBillScheme")).equalsIgnoreCase("OBC")){
			Particulars=Particulars;
		}else{
			Particulars=Particulars+creditModule+creditScheme+creditAccountNo;
		}
		double dblAmt = 0.00;
		double dblLCYAmt = 0.00;
		double dblOrgAmt = 0.00;
		if(htblParam.containsKey("dblOrgnlAmt")==true){
			dblOrgAmt = ((Double)htblParam.get("dblOrgnlAmt")).doubleValue();		
		}
		// Example: with strFlag and an original amount of 9000, the local amount is 9000. Without
		// strFlag, the batch interest amount is used.
		if(htblParam.containsKey("strFlag")==true){
			dblLCYAmt=dblOrgAmt * baseExRate;
		}else{
			dblLCYAmt=interestAmount * baseExRate;
		}
		txnIndicator="TRCR";		
		instrumentCode=0;			
		// The year argument is counted from 1900, so -1900 gives a date in year 0. Every line gets
		// it as the cheque date.
		Date instrDate = new Date(-1900,0,1);		
		instrumentType = (String)htblTransParam.get("strInstrType");
		String tranStatus = "E";
		String extran = "N";
		String offrId="";		
		//base currency and current day of the branch
		rsBranch.beforeFirst();
		rsBranch.next();
		baseCurrCode = rsBranch.getString("BaseCurrency");
		currCode =  baseCurrCode;
		instrCurrCode  = currCode;
		currentDay = rsBranch.getDate("CURRENTDAY");
		rsBranch.beforeFirst();          	
		
		String fromBank = creditBank;
		String fromBranch = creditBranch;
						  
		instrumentCode = ((Long)htblParam.get("lngInstrNo")).longValue();
		// prepare the from leg of cr	
		Hashtable batchData = batchHdrCtlr.getTrfrHdrBatchDetails(transferBatchNo, creditBank, creditBranch);
		inUpdate = (String)batchData.get("strInUpdt");
		rsTransBatchHdr = (RowSet)batchData.get("rsTxnHdr");

		currencyComplex = batchHdrCtlr.checkBatchCurrency(instrCurrCode, baseCurrCode, currCode);		

		Hashtable htblcashParam = null;
		transBatch = inUpdate;

		// cashTrans is always false here, so this block always runs.
		boolean cashTrans=false;	
		if(!cashTrans){			


			htblcashParam = new Hashtable();
			// "I" means the header is inserted, so it gets full details. Otherwise only amount,
			// batch and parent branch are sent.
			if(inUpdate.equals("I")){							
				htblcashParam.put("strAccBank",creditBank);
				htblcashParam.put("strAccBranch",creditBranch);					
				htblcashParam.put("strTxnType",txnType);					
				htblcashParam.put("strTxnIndicator",txnIndicator);										
				htblcashParam.put("strTranStatus",tranStatus);
				htblcashParam.put("strUserID",userCode);
				htblcashParam.put("strOffrID",offrId);
				htblcashParam.put("lngBatchNo",new Long(transferBatchNo));
				// The header amount is the batch interest amount. For cheque types other than OBC
				// it is replaced below by the original amount.
				htblcashParam.put("dblTxnAmt",new Double(interestAmount));
				htblcashParam.put("strCurrCode",currCode);
				htblcashParam.put("strInstrType",instrumentType);

				htblcashParam.put("strTxnIndicator",txnIndicator);
				htblcashParam.put("dtCurrentday",currentDay);
			}else{				
				htblcashParam.put("strAccBank",creditBank);
				htblcashParam.put("strAccBranch",creditBranch);				
				htblcashParam.put("dblTxnAmt",new Double(interestAmount));
				htblcashParam.put("lngBatchNo",new Long(transferBatchNo));
				htblcashParam.put("strTxnIndicator",txnIndicator);
				htblcashParam.put("strPrntBank",fromBank);
				htblcashParam.put("strPrntBranch",fromBranch);	
			}
		}	
		System.out.println("/*********** b4 generate header *******");
		Hashtable htblTransLineParam = new Hashtable();	    	    			
		htblTransLineParam.put("strAccBank",creditBank);
		htblTransLineParam.put("strAccBranch",creditBranch);
		htblTransLineParam.put("strAccModule",creditModule);
		htblTransLineParam.put("strAccScheme",creditScheme);
		htblTransLineParam.put("strAccAcctNo",creditAccountNo);	
		htblTransLineParam.put("lngAccAcctISN",new Long(creditAccountIsn));
		htblTransLineParam.put("lngBatchNo",new Long(transferBatchNo));
		htblTransLineParam.put("strCurrCode",currCode);
		htblTransLineParam.put("dtCurrentDay",currentDay);
		htblTransLineParam.put("strInstrCurr",currCode);
		htblTransLineParam.put("dblTxnAmt",new Double(interestAmount));
		htblTransLineParam.put("dblExRate",new Double(baseExRate));
		htblTransLineParam.put("dblLCYEqv",new Double(dblLCYAmt));
		htblTransLineParam.put("lngInstrNo",new Long(instrumentCode));
		htblTransLineParam.put("dtChqDate",instrDate);				
		htblTransLineParam.put("strTxnIndicator",txnIndicator);
		htblTransLineParam.put("strPartls",Particulars);							
		htblTransLineParam.put("strTranStatus",tranStatus);				
		htblTransLineParam.put("strExTran",extran);
		htblTransLineParam.put("strUserID",userCode);
		htblTransLineParam.put("strOffrID",offrId);
		htblTransLineParam.put("strTxnType",txnType);
		htblTransLineParam.put("strPrntBank",fromBank);
		htblTransLineParam.put("strPrntBranch",fromBranch);
		htblTransLineParam.put("dblNotnlRate",new Double(notionalRate));		


		// notionalRate is already on the line, so these branches differ only in adding
		// strInstrType. Any other result leaves strInstrType off.
		if(currencyComplex.equals("Complex1")){			
			htblTransLineParam.put("strInstrType",instrumentType);
		}else if(currencyComplex.equals("Complex2")){
			htblTransLineParam.put("strInstrType",instrumentType);
			htblTransLineParam.put("dblNotnlRate",new Double(notionalRate));		
		}else if(currencyComplex.equals("Complex3")){
			htblTransLineParam.put("strInstrType",instrumentType);
			htblTransLineParam.put("dblNotnlRate",new Double(notionalRate));					
		}else if(currencyComplex.equals("Complex4")){            		            		
			htblTransLineParam.put("dblNotnlRate",new Double(notionalRate));
			htblTransLineParam.put("strInstrType",instrumentType);	
		}	
			
		// Leaves the contra scheme cursor on its first row. An empty rowset throws.
		accountScheme.first();
		long glAccountIsn = accountScheme.getLong("GLACCOUNTISN");	
		
		System.out.println("AFTER 8th block");
		if(htblParam.containsKey("dblOrgnlAmt")==true){
			System.out.println("HTBLPARAM"+htblParam);
			String strNetcrappl = "";
			 if(htblParam.containsKey("strNetcrappl")==true){
				 strNetcrappl = ((String)htblParam.get("strNetcrappl")) ;
			 }
						 
			if(((String)htblParam.get("strBillChequeType")).equalsIgnoreCase("OBC")){
				if(strNetcrappl.equalsIgnoreCase("Y")){
					// Net credit posts the debit amount less actual charges. Example: 10000 minus
					// 250 gives 9750. Both values must be Doubles.
					double dblOrgAmt1 = ((Double)htblParam.get("dblDebitAmt1")).doubleValue() - ((Double)htblParam.get("dblTotalActualCharges")).doubleValue();
					double dblLCYEqv = dblOrgAmt1* baseExRate;					
					dblAmt = dblOrgAmt1;
					htblTransLineParam.put("dblOrgnlAmt",new Double(dblOrgAmt1));
					htblTransLineParam.put("dblLCYEqv",new Double(dblLCYEqv));				
				}else if(htblParam.containsKey("strFlag") && ((String)htblParam.get("strFlag")).equalsIgnoreCase("Y")){
					htblTransLineParam.put("dblOrgnlAmt",(Double)htblParam.get("dblOrgnlAmt"));
					htblTransLineParam.put("dblLCYEqv",(Double)htblParam.get("dblOrgnlAmt"));
					dblAmt = ((Double)htblParam.get("dblOrgnlAmt")).doubleValue();
				}else{
					// Posts the debit amount, which already includes other charges when net credit
					// is "N".
					htblTransLineParam.put("dblOrgnlAmt",(Double)htblParam.get("dblDebitAmt1"));
					htblTransLineParam.put("dblLCYEqv",(Double)htblParam.get("dblDebitAmt1"));
					dblAmt = ((Double)htblParam.get("dblDebitAmt1")).doubleValue();
				}
				System.out.println("11111111111====================***********>>>>>"+htblcashParam.get("dblTxnAmt"));
			}else{
				htblTransLineParam.put("dblOrgnlAmt",(Double)htblParam.get("dblOrgnlAmt"));
				htblcashParam.put("dblTxnAmt",(Double)htblParam.get("dblOrgnlAmt"));
				dblAmt = ((Double)htblParam.get("dblOrgnlAmt")).doubleValue();
			}	
			htblTransLineParam.put("strBillChequeType",htblParam.get("strBillChequeType"));	
			htblTransLineParam.put("strBillScheme",htblParam.get("strBillScheme"));
			htblTransLineParam.put("dblDebitAmt1",htblParam.get("dblDebitAmt1"));
			htblTransLineParam.put("alstChargeActual1",htblParam.get("alstChargeActual1"));
			htblTransLineParam.put("strInstType",htblParam.get("strInstType"));
		}				
		// The header goes first because the line needs the credit, debit and line serial numbers
		// it returns.
		Hashtable tbl1 = batchHdrCtlr.addCshTransBtchHdr(htblcashParam, transBatch, cashTrans);
		System.out.println("/*********** after generate eader *******");
		crSrNo = ((Integer)tbl1.get("intCRSrNo")).intValue();
		drSrNo = ((Integer)tbl1.get("intDRSrNo")).intValue();
		cSerial = ((Integer)tbl1.get("intSrNo")).intValue();
		htblTransLineParam.put("intCRSrNo",new Integer(crSrNo));
		htblTransLineParam.put("intDRSrNo",new Integer(drSrNo));
		htblTransLineParam.put("intSrNo",new Integer(cSerial));			
		batchHdrCtlr.addCshTransBtchLn(htblTransLineParam, currencyComplex, cashTrans, instrCurrCode, baseCurrCode, currCode,glAccountIsn);

		//update account master.
		String productType = "";
		productType = (String)mainCtlr.getModuleInfo(creditModule, creditBank).get("ProductType");	
		// Product type "OT" skips the account master update. dblAmt stays 0 when dblOrgnlAmt is
		// absent.
		if(!productType.equalsIgnoreCase("OT")){
			batchHdrCtlr.updateAccountMaster("TRCR", dblAmt, creditAccountIsn);
		}
	}
					
}
