package dm.ejb.bills;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts realisation and charge entries into a batch and updates the bills
 * register. All posting goes through batchHdrCtlr, and register updates go through dataCtlr.
 */
public class BillCtlrEJB implements SessionBean {
    private DataCtlr         dataCtlr;
    private MainCtlr         mainCtlr;

    private BtchHdrCtlr        batchHdrCtlr;


    /**
     * Posts the realisation proceeds of an FOBC bill to another credit account in the batch given
     * by the hash. Every leg uses entry status "E".
     */
    public void createOtherAccountForFOBCRealise(DHash hash) throws Exception {
        System.out.println("::::::::::::::::INSIDE:::::::::::::::::::::::::::::::::::::::::::::59542");


        String strBank = hash.getString("strBank");
        String strBranch = hash.getString("strBranch");
        String strModule = hash.getString("strModule");
        String strScheme = hash.getString("strScheme");
        String strAccountNo = hash.getString("strAccountNo");
        long lngAccountISN = hash.getLong("lngAccountISN");
        String strBillChequeType = hash.getString("strBillChequeType");
        String strBillScheme = hash.getString("strBillScheme");

        String strTransStatus = "E";
        String strTransStatusOpen = "E";
        String strBillCurrency = hash.getString("strBillCurrencyCode");
        String strBaseCurrency = hash.getString("strBaseCurrency");
        String strBillCurrencyCode = hash.getString("strBillCurrencyCode");
        String strCreditCurrency = hash.getString("strCreditCurrencyCode");
        

		System.out.println("::::::::::::::::INSIDE:::::::::::::::::::::::::::::::::::::::::::::59559");


        double dblCrAmount = hash.getDouble("dblCrAmount");
        double dblBillNotRate = hash.getDouble("dblBillNotRate");
        double dblBillExchangeRate = hash.getDouble("dblBillExchangeRate");
        double dblCrNotRate = hash.getDouble("dblCrNotRate");
        double dblCrExRate = hash.getDouble("dblCrExRate");
        // The local-currency amount is the credit amount at the credit notional rate. For example,
        // 1000 at a rate of 82.5 gives 82500. This one figure is used for both header totals and
        // for every leg.
        double dblLcyAmount = dblCrAmount * dblCrNotRate;
        
		String strExceptionCode = hash.getString("strExceptionCode");
System.out.println("::::::::::::::::INSIDE:::::::::::::::::::::::::::::::::::::::::::::59569");

		String strInstrumentType = "";

        String strExceptionalTxn = "N";
        // A non-empty exception code flags the base legs as exceptional. strExceptionCode must not
        // be null here, since equals is called on it.
        if(!strExceptionCode.equals(""))
            strExceptionalTxn = "Y";

        String strUserId  = hash.getString("strUserId");
		String strTxnType = hash.getString("strTxnType");
		long lngBatchNo   = hash.getLong("lngBatchNo");
		java.sql.Date dtBatchDate = (java.sql.Date)hash.getDate("dtBatchDate");
		// getRecordCount supplies the next credit and debit serial numbers and the record count
		// for this batch on this date. They are passed on unchanged to the create calls below.
		DHash currParam = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);
		int intCreditSrl = currParam.getInt("CreditSrlNo");
		int intDebitSrl = currParam.getInt("DebitSrlNo");
		int intCount = currParam.getInt("Count");
		String strEntryType = "E";
		RowSet rsBillsSchPara = (RowSet)hash.get("rsBillsSchPara");
		RowSet rsRegSch = mainCtlr.getRsScheme(strBank, strBranch, strModule, strScheme);
		// The scheme row is positioned once here because the nostro columns for Complex3 and the
		// whole row set for createTransCmplx23 are read from its first row.
		rsRegSch.first();

		if(strEntryType.equalsIgnoreCase("E")) {
			System.out.println(":::::::::::::::createOtherAccountForFOBCRealise:::::::::::::::::::");
				DHash hshRecValues = new DHash();
				hshRecValues.putDouble("LcyAmount",dblLcyAmount);
					hshRecValues.putInt("CreditSr",intCreditSrl);
					hshRecValues.putInt("DebitSr",intDebitSrl);
	
  				String strAcctCurrency = strCreditCurrency;
				hshRecValues.putString("AcctCurrency",strAcctCurrency );
				hshRecValues.putString("BaseCurrency", hash.getString("strBaseCurrency"));

				String strCurrency = hash.getString("strBillCurrencyCode") ;
				hshRecValues.putString("Currency", strCurrency );

  			// checkCurrency decides the leg layout through its "Complex" value. Only Complex1,
  			// Complex2 and Complex3 post anything; any other value leaves the method without an
  			// entry.
  			DHash hshReturnValues = batchHdrCtlr.checkCurrency(hshRecValues);       	
  				String strComplex = hshReturnValues.getString("Complex");

  			hshReturnValues.putString("Bank", strBank);
			hshReturnValues.putString("Module", strModule);
			hshReturnValues.putString("TransCurrency", strCurrency);
			hshReturnValues.putString("AcctCurrency", strAcctCurrency);

  			// getTransParam returns three row sets in a fixed order: the first and second
  			// transaction-parameter sets, then the component parameters.
  			ArrayList alRecords = batchHdrCtlr.getTransParam(hshReturnValues);
			RowSet rsTransParam1 = (RowSet)alRecords.get(0);
			RowSet rsTransParam2 = (RowSet)alRecords.get(1);
			RowSet rsCompPara = (RowSet)alRecords.get(2);
			rsTransParam1.beforeFirst();
			rsTransParam2.beforeFirst();
			rsCompPara.beforeFirst();
		

			// The indicator is fixed at TRCR, so the account passed in is always the credit side.
			String strIndicator = "TRCR";


			String strCreditModule = "";
			String strCreditScheme = "";
			String strCreditAccno  = "";
			long lngCreditAccountISN = 0;

			String strDebitModule  = "";
			String strDebitScheme  = "";
			String strDebitAccno   = "";
			long lngDebitAccountISN = 0;

			//For mirror accounts
			String strCreditModule1 = "";
			String strCreditScheme1 = "";
			String strCreditAccno1  = "";
			long lngCreditAccountISN1 = 0;

			String strDebitModule1  = "";
			String strDebitScheme1  = "";
			String strDebitAccno1   = "";
			long lngDebitAccountISN1 = 0;


			// Each row set has just been placed before its first row, so this moves both cursors
			// onto the first row that the mirror columns below are read from.
			rsTransParam1.next();
			rsTransParam2.next();

			// For Complex1 and Complex2 the given account is credited and the counter debit goes
			// to the mirror account on the first transaction-parameter row. The mirror-account
			// variables stay empty here.
			if(strComplex.equalsIgnoreCase("Complex1") || strComplex.equalsIgnoreCase("Complex2")){
				System.out.println(" inside complex 1/2");

				if(strIndicator.equalsIgnoreCase("TRCR")) {
					System.out.println(" inside credit ");

					strCreditModule = strModule;
					strCreditScheme = strScheme;
					strCreditAccno = strAccountNo;
					lngCreditAccountISN = lngAccountISN;

					strDebitModule = rsTransParam1.getString("MirrorModule");
					strDebitScheme = rsTransParam1.getString("MirrorScheme");
					strDebitAccno = rsTransParam1.getString("MirrorAccountNo");
					lngDebitAccountISN = rsTransParam1.getLong("MirrorGLisn");

				}
				else {
					System.out.println(" inside credit else");

					strCreditModule = rsTransParam1.getString("MirrorModule");
					strCreditScheme = rsTransParam1.getString("MirrorScheme");
					strCreditAccno = rsTransParam1.getString("MirrorAccountNo");
					lngCreditAccountISN = rsTransParam1.getLong("MirrorGLisn");

					strDebitModule = strModule;
					strDebitScheme = strScheme;
					strDebitAccno = strAccountNo;
					lngDebitAccountISN = lngAccountISN;
				}
			}
			// Complex3 has two pairs of legs. The given account is credited against the nostro
			// account from the scheme row, and a second pair is built from the mirror rows: credit
			// from the second transaction-parameter row and debit from the first.
			if(strComplex.equalsIgnoreCase("Complex3")) {
				System.out.println(" inside complex 3");
				if(strIndicator.equalsIgnoreCase("TRCR")) {
					System.out.println(" inside credit ");

					strCreditModule = strModule;
					strCreditScheme = strScheme;
					strCreditAccno = strAccountNo;
					lngCreditAccountISN = lngAccountISN;

					strDebitModule = rsRegSch.getString("NostroAcctModule");
					strDebitScheme = rsRegSch.getString("NostroAcctScheme");
					strDebitAccno = rsRegSch.getString("NostroAcctNo");
					lngDebitAccountISN = rsRegSch.getLong("NostroAcctISN");


					//Now do the same for the mirror accounts
					strCreditModule1 = rsTransParam2.getString("MirrorModule");
					strCreditScheme1 = rsTransParam2.getString("MirrorScheme");
					strCreditAccno1  = rsTransParam2.getString("MirrorAccountNo");
					lngCreditAccountISN1 = rsTransParam2.getLong("MirrorGLisn");

					strDebitModule1 = rsTransParam1.getString("MirrorModule");
					strDebitScheme1 = rsTransParam1.getString("MirrorScheme");
					strDebitAccno1  = rsTransParam1.getString("MirrorAccountNo");
					lngDebitAccountISN1 = rsTransParam1.getLong("MirrorGLisn");


				}
				else {
					System.out.println(" inside credit else");
					strCreditModule = rsRegSch.getString("NostroAcctModule");
					strCreditScheme = rsRegSch.getString("NostroAcctScheme");
					strCreditAccno  = rsRegSch.getString("NostroAcctNo");
					lngCreditAccountISN = rsRegSch.getLong("NostroAcctISN");

					strDebitModule = strModule;
					strDebitScheme = strScheme;
					strDebitAccno = strAccountNo;
					lngDebitAccountISN = lngAccountISN;

					//Now do the same for the mirror accounts
					strCreditModule1 = rsTransParam1.getString("MirrorModule");
					strCreditScheme1 = rsTransParam1.getString("MirrorScheme");
					strCreditAccno1  = rsTransParam1.getString("MirrorAccountNo");
					lngCreditAccountISN1 = rsTransParam1.getLong("MirrorGLisn");

					strDebitModule1 = rsTransParam2.getString("MirrorModule");
					strDebitScheme1 = rsTransParam2.getString("MirrorScheme");
					strDebitAccno1  = rsTransParam2.getString("MirrorAccountNo");
					lngDebitAccountISN1 = rsTransParam2.getLong("MirrorGLisn");


				}
			}

		String strProductType = "";
			rsCompPara.first();
			strProductType = rsCompPara.getString("ProductType");
			
			DHash hshRecValues1 = new DHash();			//updation of dr and cr
			DHash hshRecValues2 = new DHash();

				// Complex1 posts one debit and one credit with the same amount, rate and LCY
				// amount, so the pair balances in both currencies.
				if(strComplex.equalsIgnoreCase("Complex1")) {
					System.out.println(" inside comlepex1 actula");

					hshRecValues1.putLong("BatchNo",lngBatchNo);
					hshRecValues1.putInt("CreditSr",intCreditSrl);
					hshRecValues1.putDate("CurrentDay",dtBatchDate);
					hshRecValues1.putString("TxnType",strTxnType);
					hshRecValues1.putString("Bank",strBank);
					hshRecValues1.putString("Branch",strBranch);
					hshRecValues1.putString("CreditModule",strCreditModule);
					hshRecValues1.putString("CreditScheme",strCreditScheme);
					hshRecValues1.putString("CreditAccno",strCreditAccno);
					hshRecValues1.putLong("CreditAccountISN",lngCreditAccountISN);
					hshRecValues1.putString("CurrencyCode",strBillCurrencyCode);
					hshRecValues1.putDouble("Amount",dblCrAmount);
					hshRecValues1.putDouble("ExchangeRate",dblBillExchangeRate);
					hshRecValues1.putDouble("LCYAmount",dblLcyAmount);
					hshRecValues1.putString("InstrumentType",strInstrumentType);
					hshRecValues1.putString("Particulars", "By "+strTxnType+" Realsation Other Credit Account");
					hshRecValues1.putString("TransStatus",strTransStatus);
					hshRecValues1.putString("ExceptionalTxn",strExceptionalTxn);
					hshRecValues1.putString("UserId",strUserId);


					hshRecValues2.putLong("BatchNo",lngBatchNo);
					hshRecValues2.putInt("intDebitSr",intDebitSrl);
					hshRecValues2.putDate("CurrentDay",dtBatchDate);
					hshRecValues2.putString("TxnType",strTxnType);
					hshRecValues2.putString("Bank",strBank);
					hshRecValues2.putString("Branch",strBranch);
					hshRecValues2.putString("DebitModule",strDebitModule);
					hshRecValues2.putString("DebitScheme",strDebitScheme);
					hshRecValues2.putString("DebitAccno",strDebitAccno);
					hshRecValues2.putLong("DebitAccountISN",lngDebitAccountISN);
					hshRecValues2.putString("CurrencyCode",strBillCurrencyCode);
					hshRecValues2.putDouble("Amount",dblCrAmount);
					hshRecValues2.putDouble("ExchangeRate",dblBillExchangeRate);
					hshRecValues2.putDouble("LCYAmount",dblLcyAmount);
					hshRecValues2.putString("InstrumentType",strInstrumentType);
					hshRecValues2.putString("Particulars", "To "+strTxnType+" Realsation Other Credit Account");
					hshRecValues2.putString("TransStatus",strTransStatus);
					hshRecValues2.putString("ExceptionalTxn",strExceptionalTxn);
					hshRecValues2.putString("UserId",strUserId);

		        	batchHdrCtlr.createTransCmplx1(hshRecValues1,hshRecValues2, intCount);
				}

				if(strComplex.equalsIgnoreCase("Complex2") || strComplex.equalsIgnoreCase("Complex3")) {
					System.out.println(" inside complex 2/3 actual");

					ArrayList alHashs = new ArrayList();
					DHash hshParams = new DHash();

					hshParams.putString("Complex", strComplex);
					hshParams.putString("Bank", strBank);
					hshParams.putString("Branch", strBranch);
					hshParams.putDate("CurrentDay",dtBatchDate);
					hshParams.putLong("BatchNo",lngBatchNo);
					hshParams.putString("UserId",strUserId);


					DHash hshTransBases   = new DHash();			//updation of dr and cr
					hshTransBases.putString("TxnType",strTxnType);
					hshTransBases.putString("DebitModule",strDebitModule);
					hshTransBases.putString("DebitScheme",strDebitScheme);
					hshTransBases.putString("DebitAccno",strDebitAccno);
					hshTransBases.putLong("DebitAccountISN",lngDebitAccountISN);
					hshTransBases.putString("CurrencyCode",strBillCurrencyCode);
					hshTransBases.putDouble("Amount",dblCrAmount);
					hshTransBases.putDouble("BillToBaseNotionalRate",dblBillNotRate);
					hshTransBases.putString("InstrumentType",strInstrumentType);
					hshTransBases.putString("Particulars","To "+strTxnType+" Realise for other Credit Account");
					hshTransBases.putString("TransStatus",strTransStatus);
					hshTransBases.putString("ExceptionalTxn","N");


					DHash hshDebitOption = new DHash(); 
					hshDebitOption.putString("TxnType",strTxnType);
					hshDebitOption.putString("CreditModule",strCreditModule);
					hshDebitOption.putString("CreditScheme",strCreditScheme);
					hshDebitOption.putString("CreditAccno",strCreditAccno);
					hshDebitOption.putLong("CreditAccountISN",lngCreditAccountISN);
					hshDebitOption.putString("CurrencyCode",strBillCurrencyCode);
					hshDebitOption.putDouble("Amount",dblCrAmount);
					hshDebitOption.putString("InstrumentType",strInstrumentType);
					hshDebitOption.putString("Particulars","By "+strTxnType+" Realise for other Credit Account");
					hshDebitOption.putString("TransStatus",strTransStatus);
					hshDebitOption.putString("ExceptionalTxn",strExceptionalTxn);
					hshDebitOption.putString("strExcpCode",strExceptionCode);


					DHash hshTransBases1   = new DHash();			//updation of dr and cr
					hshTransBases1.putString("TxnType",strTxnType);
					hshTransBases1.putString("DebitModule",strDebitModule1);
					hshTransBases1.putString("DebitScheme",strDebitScheme1);
					hshTransBases1.putString("DebitAccno",strDebitAccno1);
					hshTransBases1.putLong("DebitAccountISN",lngDebitAccountISN1);
					hshTransBases1.putString("CurrencyCode",strBillCurrencyCode);
					hshTransBases1.putDouble("Amount",dblCrAmount);
					hshTransBases1.putDouble("BillToBaseNotionalRate",dblBillNotRate);
					hshTransBases1.putString("InstrumentType",strInstrumentType);
					hshTransBases1.putString("Particulars","To "+strTxnType+" Realise for other Credit Account");
					hshTransBases1.putString("TransStatus",strTransStatus);
					hshTransBases1.putString("ExceptionalTxn","N");


					DHash hshDebitOption1 = new DHash(); 
					hshDebitOption1.putString("TxnType",strTxnType);
					hshDebitOption1.putString("CreditModule",strCreditModule);
					hshDebitOption1.putString("CreditScheme",strCreditScheme);
					hshDebitOption1.putString("CreditAccno",strCreditAccno);
					hshDebitOption1.putLong("CreditAccountISN",lngCreditAccountISN);
					hshDebitOption1.putString("CreditModule1",strCreditModule1);
					hshDebitOption1.putString("CreditScheme1",strCreditScheme1);
					hshDebitOption1.putString("CreditAccno1",strCreditAccno1);
					hshDebitOption1.putLong("CreditAccountISN1",lngCreditAccountISN1);

					hshDebitOption1.putString("CurrencyCode",strBillCurrencyCode);
					hshDebitOption1.putDouble("Amount",dblCrAmount);
					hshDebitOption1.putDouble("AcctToBaseCyNotionalRate",dblCrNotRate); 
					hshDebitOption1.putString("InstrumentType",strInstrumentType);
					hshDebitOption1.putString("Particulars","By "+strTxnType+" Realise for other Credit Account");
					hshDebitOption1.putString("TransStatus",strTransStatus);
					hshDebitOption1.putString("ExceptionalTxn","N");


					// The four leg hashes already hold bill-currency defaults. This branch sets
					// the rates and currency again per case: Complex2 keeps every leg in the bill
					// currency at the credit notional rate, and Complex3 moves the debit legs to
					// the credit currency and gives the mirror legs the credit exchange rate.
					if(strComplex.equalsIgnoreCase("Complex2")) {
						System.out.println(" inside complex 2-2 act ");

						hshTransBases.putDouble("BillToBaseNotionalRate",dblCrNotRate); 
						hshTransBases.putString("CurrencyCode",strBillCurrencyCode);

						hshDebitOption.putString("CurrencyCode",strBillCurrencyCode);
						hshDebitOption.putDouble("BillToBaseNotionalRate",dblCrNotRate); 

						hshTransBases1.putString("CurrencyCode",strBillCurrencyCode);
						hshTransBases1.putDouble("BillToBaseNotionalRate",dblCrNotRate);

						hshDebitOption1.putString("CurrencyCode",strBillCurrencyCode);
						hshDebitOption1.putDouble("BillToBaseNotionalRate",dblCrNotRate);
						hshDebitOption1.putDouble("AcctToBaseCyNotionalRate",dblCrNotRate);  

					}
					else {
						System.out.println(" inside complex else 2-2 ");
						hshTransBases.putDouble("AcctToBaseCyNotionalRate",dblCrNotRate); 
						hshTransBases.putString("CurrencyCode",strCreditCurrency);

						hshDebitOption.putString("CurrencyCode",strBillCurrencyCode);
						hshDebitOption.putDouble("BillToBaseNotionalRate",dblCrNotRate); 
						hshDebitOption.putDouble("AcctToBaseCyNotionalRate",dblCrNotRate); 

						hshTransBases1.putString("CurrencyCode",strCreditCurrency);
						hshTransBases1.putDouble("AcctToBaseCyExchRate",dblCrExRate);

						hshDebitOption1.putString("CurrencyCode",strBillCurrencyCode);
						hshDebitOption1.putDouble("AcctToBaseCyExchRate",dblCrExRate);

					}

					// Total debit and total credit are both the single LCY amount, which keeps the
					// header balanced.
					DHash hshTransHeader = new DHash();		//updation of transheader

					hshTransHeader.putDouble("TotalDebitAmount",dblLcyAmount);
					hshTransHeader.putDouble("TotalCreditAmount",dblLcyAmount);
					hshTransHeader.putString("Status", strTransStatusOpen);
					hshTransHeader.putString("InstrumentType", strInstrumentType);
					hshTransHeader.putString("InstrumentCurr", strBillCurrency);
					hshTransHeader.putString("OperatorId", strUserId);
					hshTransHeader.putString("TxnType", strTxnType);

					DHash hshParams1 = new DHash();
					hshParams1.putDouble("LCYAmount",dblLcyAmount);
					hshParams1.putInt("DebitSrlNo",intDebitSrl);
					hshParams1.putInt("CreditSrlNo",intCreditSrl);
					
					// createTransCmplx23 reads this list by position, so the order is fixed:
					// scheme row set, common header fields, base debit leg, base credit leg,
					// mirror debit leg, mirror credit leg, transaction header, serial numbers and
					// LCY amount, then the record count as an Integer.
					alHashs.add(0,rsRegSch);
					alHashs.add(1,hshParams);  
					alHashs.add(2,hshTransBases);  
					alHashs.add(3,hshDebitOption);  
					alHashs.add(4,hshTransBases1);    
					alHashs.add(5,hshDebitOption1);   
					alHashs.add(6,hshTransHeader);   
					alHashs.add(7,hshParams1);      
					alHashs.add(8,new Integer(intCount));

					System.out.println(" b4 method createTransCmplx23 ");

					batchHdrCtlr.createTransCmplx23(alHashs); 												
				}
			}
	}


    /**
     * Posts the charges total as a single TRCR entry on the GL account named in the hash, with
     * contra type "C". The amount is already in the base currency, so the exchange rate is fixed
     * at 1.
     */
    public void createChargesPLEntry(DHash hash) throws Exception {
        String strContraType = "C";

        String strBank = hash.getString("strBank");
        String strBranch = hash.getString("strBranch");
        String strModule = hash.getString("GLACCOUNTMODULE");
        String strScheme = hash.getString("GLACCOUNTSCHEME");
        String strAccountNo = hash.getString("GLACCOUNTNO");
        long lngAccountISN = hash.getLong("GLACCOUNTISN");

        String strTransStatus = "E";

        long lngBatchNo = hash.getLong("lngBatchNo");
        String strBillSrlNo = hash.getString("strBillSrlNo");

        String strBaseCurrency = hash.getString("strBaseCurrency");
        double dblActTotal = hash.getDouble("dblActTotal");
        double dblExchRate = 1;
        double dblAmount = dblActTotal;

        String strInstrumentType = " ";
        String strExceptionalTxn = "N";

        String strUserId  = hash.getString("strUserId");
        String strBillChequeType = hash.getString("strBillChequeType");
        String strBillScheme = hash.getString("strBillScheme");
        String strTxnType = hash.getString("strTxnType");

        java.sql.Date dtBatchDate = (java.sql.Date) hash.getDate("dtBatchDate");
        DHash currParam  = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtBatchDate);
        int intCreditSrl = currParam.getInt("CreditSrlNo");
        int intDebitSrl  = currParam.getInt("DebitSrlNo");        
        int intCount     = currParam.getInt("Count");


        ArrayList alHashs = new ArrayList();
        DHash hshRecValues = new DHash();
        hshRecValues.putLong("BatchNo", lngBatchNo);
        hshRecValues.putInt("CrSr", intCreditSrl);
        hshRecValues.putInt("DrSr", intDebitSrl);
        hshRecValues.putDate("CurrentDay", dtBatchDate);
        hshRecValues.putString("Ind", "TRCR");
        hshRecValues.putString("TxnType", strTxnType);
        hshRecValues.putString("Bank", strBank);
        hshRecValues.putString("Branch", strBranch);

        hshRecValues.putString("Module", strModule);
        hshRecValues.putString("Scheme", strScheme);
        hshRecValues.putString("Accno", strAccountNo);

        hshRecValues.putLong("AccountISN", lngAccountISN);

        hshRecValues.putString("BaseCurrency", strBaseCurrency);
        hshRecValues.putDouble("Amount", dblActTotal);
        hshRecValues.putDouble("ExchRate", dblExchRate);
        hshRecValues.putString("InstrumentType", strInstrumentType);
        hshRecValues.putString("Particulars", "By Charges For " + strBillSrlNo);
        hshRecValues.putString("TransStatus", strTransStatus);
        hshRecValues.putString("ExceptionalTxn", strExceptionalTxn);
        hshRecValues.putString("UserId", strUserId);



        DHash hshInstrBases = new DHash();
        hshInstrBases.putString("InstrumentCurr", strBaseCurrency);

        // createContraEntriesCorD reads this list by position: the entry values, the instrument
        // currency, the contra type, then the record count.
        alHashs.add(0, hshRecValues);
        alHashs.add(1, hshInstrBases);
        alHashs.add(2, strContraType);  
        alHashs.add(3, new Integer(intCount));  
                                                                                                              
        batchHdrCtlr.createContraEntriesCorD(alHashs);
    }    


	//Updates the bills register for a realised FOBC bill.
	public boolean updateBillsRegisterFOBCRealise(DHash hshRecord)throws Exception {

		Vector vtFieldType = new Vector();
		Vector vtFieldValue = new Vector();

		double dblBillRealiseAmount = hshRecord.getDouble("dblBillRealiseAmount");
		double dblOtherbankChrgs = hshRecord.getDouble("dblOtherbankChrgs");
		double dblEEFCAmount = hshRecord.getDouble("dblEEFCAmount");
		long lngRlsnBatchNo = hshRecord.getLong("lngRlsnBatchNo");
		String strShortRealisation = hshRecord.getString("strShortRealisation");

		// The current date is sent as text with day, three-letter month and four-digit year.
		SimpleDateFormat temp = new SimpleDateFormat("dd-MMM-yyyy") ;
		java.sql.Date d = (java.sql.Date)hshRecord.getDate("dtCurrentDate") ;
		String dtCurrentDate = temp.format(d);

        // Full realisation defaults to "N" when the key is absent. When the key is present, a
        // short realisation forces "Y", so strShortRealisation must then be non-null.
        String strFullRealised = "N";
        if(hshRecord.containsKey("strFullRealised")) {
            strFullRealised = hshRecord.getString("strFullRealised");
            if(strShortRealisation.equals("Y"))
            	strFullRealised = "Y";
        }
		int intT = 3042;

		vtFieldType.addElement("String");		//status
		vtFieldType.addElement("double");		//realiseamount
		vtFieldType.addElement("long");			//lngRlsnBatchno
		vtFieldType.addElement("String");		//date
		vtFieldType.addElement("String");		//shortremark
		vtFieldType.addElement("String");		//shortreason

		vtFieldType.addElement("double");		//oth bank charges

		// Values are passed as their String forms. The first value sets the register status to
		// "R".
		vtFieldValue.addElement("R");
		vtFieldValue.addElement(String.valueOf(dblBillRealiseAmount));
		vtFieldValue.addElement(String.valueOf(lngRlsnBatchNo));
		vtFieldValue.addElement(dtCurrentDate);
		vtFieldValue.addElement(hshRecord.getString("strShortRealisation"));
		vtFieldValue.addElement(hshRecord.getString("strReason"));

		vtFieldValue.addElement(String.valueOf(dblOtherbankChrgs));

		// A positive EEFC amount adds the EEFC account and amount before the full-realisation flag
		// and switches the update to 3040. Otherwise only the flag is added and 3042 is used.
		if(dblEEFCAmount > 0) {
			vtFieldType.addElement("String");		//drmodule
			vtFieldType.addElement("String");		//drscheme
			vtFieldType.addElement("String");		//dracctno
			vtFieldType.addElement("long");			//DrAccountISN
			vtFieldType.addElement("double");		//EEFC amount
			vtFieldType.addElement("String");		//FullRealised

			vtFieldValue.addElement(hshRecord.getString("strEEFCModule"));
			vtFieldValue.addElement(hshRecord.getString("strEEFCScheme"));
			vtFieldValue.addElement(hshRecord.getString("strEEFCAccountNo"));
			vtFieldValue.addElement(String.valueOf(hshRecord.getLong("lngEEFCAccountISN")));

			vtFieldValue.addElement(String.valueOf(hshRecord.getDouble("dblEEFCAmount")));
			vtFieldValue.addElement(strFullRealised);
			intT = 3040;
		}
		else {
			vtFieldType.addElement("String");		//FullRealised
			vtFieldValue.addElement(strFullRealised);
		}


		// These trailing six fields identify the register row, and the last one is fixed to "B".
		vtFieldType.addElement("String");		//bank
		vtFieldType.addElement("String");		//branch
		vtFieldType.addElement("String");		//billchequetype
		vtFieldType.addElement("String");		//billscheme
		vtFieldType.addElement("string");		//billsrlno
		vtFieldType.addElement("String");

		vtFieldValue.addElement(hshRecord.getString("strBank"));
		vtFieldValue.addElement(hshRecord.getString("strBranch"));
		vtFieldValue.addElement(hshRecord.getString("strBillChequeType"));
		vtFieldValue.addElement(hshRecord.getString("strBillScheme"));
		vtFieldValue.addElement(hshRecord.getString("strBillSrlNo"));
		vtFieldValue.addElement("B");

		// Any failure in the update is replaced by an EJBException with a fixed message. The
		// method never returns false.
		try {
			dataCtlr.updateRecord(intT, vtFieldType, vtFieldValue);
			return true;
		} catch (Exception e) {
			throw (new EJBException("Unable to update record into table updateBillsRegister"));
		}
	}

	/**
	 * Writes the old realise amount and old other-bank charges back to the register row identified
	 * by the six trailing fields. Here the last key comes from strBillCheque.
	 */
	public boolean updateBillsRegisterFOBCRealiseMod(DHash hshRecord)throws Exception {

		Vector vtFieldType = new Vector();
		Vector vtFieldValue = new Vector();

		double dblOldBillRealiseAmount = hshRecord.getDouble("dblOldBillRealiseAmount");
		double dblOldOtherbankChrgs = hshRecord.getDouble("dblOldOtherbankChrgs");

		int intT = 3049;
		vtFieldType.addElement("double");		//old realiseamount
		vtFieldType.addElement("double");		//old oth bank charges
		vtFieldType.addElement("String");		//bank
		vtFieldType.addElement("String");		//branch
		vtFieldType.addElement("String");		//billchequetype
		vtFieldType.addElement("String");		//billscheme
		vtFieldType.addElement("string");		//billsrlno
		vtFieldType.addElement("String");		//billcheque

		vtFieldValue.addElement(String.valueOf(dblOldBillRealiseAmount));
		vtFieldValue.addElement(String.valueOf(dblOldOtherbankChrgs));
		vtFieldValue.addElement(hshRecord.getString("strBank"));
		vtFieldValue.addElement(hshRecord.getString("strBranch"));
		vtFieldValue.addElement(hshRecord.getString("strBillChequeType"));
		vtFieldValue.addElement(hshRecord.getString("strBillScheme"));    
		vtFieldValue.addElement(hshRecord.getString("strBillSrlNo"));
		vtFieldValue.addElement(hshRecord.getString("strBillCheque"));


		try {
			dataCtlr.updateRecord(intT, vtFieldType, vtFieldValue);
			return true;
		} catch (Exception e) {
			throw (new EJBException("Unable to update record into table updateBillsRegister"));
		}
	}


	//Updates the realised GR amount of a bill's document.
	public boolean updateGrDetails(DHash hshRecord)throws Exception {

		Vector vtFieldType = new Vector();
		Vector vtFieldValue = new Vector();


		double dblGrRealised = hshRecord.getDouble("dblGrRealised");
		long lngDocumentNo = hshRecord.getLong("lngDocumentNo");

		int intT = 3065;
		vtFieldType.addElement("double");		//realiseamount
		vtFieldType.addElement("String");		//bank
		vtFieldType.addElement("String");		//branch
		vtFieldType.addElement("String");		//billchequetype
		vtFieldType.addElement("String");		//billscheme
		vtFieldType.addElement("string");		//billsrlno
		vtFieldType.addElement("long");			//documentno

		// Unlike the register updates above, the amount and document number are passed as Double
		// and Long objects rather than as Strings.
		vtFieldValue.addElement(new Double(dblGrRealised));
		vtFieldValue.addElement(hshRecord.getString("strBank"));
		vtFieldValue.addElement(hshRecord.getString("strBranch"));
		vtFieldValue.addElement(hshRecord.getString("strBillChequeType"));
		vtFieldValue.addElement(hshRecord.getString("strBillScheme"));
		vtFieldValue.addElement(hshRecord.getString("strBillSrlNo"));
		vtFieldValue.addElement(new Long(lngDocumentNo));

		try {
			dataCtlr.updateRecord(intT, vtFieldType, vtFieldValue);
			return true;
		} catch (Exception e) {
			throw (new EJBException("Unable to update record into table updateBillsRegister"));
		}
	}
}
