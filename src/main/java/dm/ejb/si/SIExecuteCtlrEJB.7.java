package dm.ejb.si;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;


/**
 * Session bean that executes the standing instructions due on a date for a bank and branch. For
 * each SI it validates every credit row first, then posts the valid rows under one batch number.
 */
public class SIExecuteCtlrEJB implements SessionBean{

	private SessionContext sessionContext;

/**
 * Executes the standing instructions that fall due on the current date.
 * alstSIExecute holds: user code, bank code, branch code, current date, amount string, user-initiated flag.
 */
public void siexecute(ArrayList alstSIExecute)throws Exception{


	System.out.println("inside siexecute: alstSIExecute="+alstSIExecute);

	String  strUserCode 			= 	(String)alstSIExecute.get(0);
	String  strBankCode			= 	(String)alstSIExecute.get(1);
	String  strBranchCode 			= 	(String)alstSIExecute.get(2);
	java.sql.Date dtCurrentDate 		= 	(java.sql.Date)alstSIExecute.get(3);
	String  strMaximumAmount		= 	(String)alstSIExecute.get(4);
	// Index 5 must be a non-null Boolean, and index 3 a java.sql.Date, or the casts fail before
	// any work starts.
	boolean blnUserInitiated		= 	((Boolean)alstSIExecute.get(5)).booleanValue();


	String  strDrBank               = 	"";
	String  strDrBranch             = 	"";
	String  strDrModule             = 	"";
	String  strDrScheme             = 	"";
	String  strDrAccountNo          = 	"";
	long	lngDrAccountISN			= 	0l;
	String  strDrParticulars        = 	"";
	String  strFrequency            = 	"";
	java.sql.Date dtStartdate	= 	null;
	java.sql.Date dtExpirydate	= 	null;
	java.sql.Date dtSIRecordeddate	= 	null;
	int  	intNoOfDaysOnTrial      = 	0;
	long  	lngPeriodOfSI			=	0l;
	String  strGracePeriod		= 	"";
	String  strAuthorisationReqd	= 	"";
	String  strAllowIfDebit		= 	"";
	double	dblSICharges		= 	0;
	String  strChargeCode		= 	"";


	String  strCrBank		= 	"";
	String  strCrBranch		= 	"";
	String  strCrModule		= 	"";
	String  strCrScheme		= 	"";
	String  strCrAccountNo	= 	"";
	long    lngCrAccountISN		= 	0l;
	String  strCrParticulars	= 	"";

	long    lngBalAcctISN       	=   	0l;
    	String  strSaviApplicable   	=   	"";


	Hashtable htbl12 = new Hashtable();
	Hashtable htbl11 = new Hashtable();
	Hashtable htblNosAmount = new Hashtable();
	Hashtable htblOthers12 = new Hashtable();
	DHash dhParams = new DHash();
	double dblActionAmount = 0.0d;

	long lngBatchNo = 0l;
	long lngSerialNo = 0l;

	double dblFlexiBal = 0.0;
	double dblAdhocLimit = 0.0;
	
	DataCtlr dataCtlr 			= 	null;
	CalculateCtlr calculateCtlr = 	null;
	MainCtlr mainCtlr 			= 	null;


	// The controller beans are created before the try. A lookup or create failure ends the call
	// before any SI is read.
	DataCtlrHome dataCtlrHome = 	(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();

	CalculateCtlrHome calculateCtlrHome = (CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr");
        calculateCtlr = calculateCtlrHome.create();

	MainCtlrHome mainCtlrHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
        mainCtlr = mainCtlrHome.create();


	try{

		System.out.println("inside siexecute: getAllDetailExecute("+dtCurrentDate+" "+strBankCode+" "+strBranchCode);
		Object objSINo = null;
		Vector vtSINos;
		try {
			vtSINos = getSIsForExecution(dtCurrentDate, strBankCode, strBranchCode);
		}
		catch (Exception excep){
			// Any failure while listing due SIs ends the whole call with this message, and no
			// status is recorded.
			throw new Exception(" No SI To Execute. ");
		}



		// The holiday count is read once per call and applies to every SI in the run.
		int intNoOfHolidays = getDayDifference(strBankCode, strBranchCode);
		System.out.println("inside siexecute: b4 OUTER : intNoOfHolidays="+intNoOfHolidays);

		System.out.println("OUTER : starts::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::::");

		for(int intDebit = 0 ; intDebit < vtSINos.size(); intDebit++){


		String strRemoteTxnIdInner = "";
		try{
			double dblMaxAmount = 0.0d;

			Object objDrAccountISN = null;
			Object objBatchNo = null;
			Object objCrModule = null;
			Object objCrScheme = null;
			Vector vtWarnings = new Vector();

			String strAmtWarnings = "";

			// The SI list must hold Long values.
			long lngSINoInner = ((Long)vtSINos.elementAt(intDebit)).longValue();
			System.out.println("SINo in SIHeader ===== "+lngSINoInner);

			System.out.println("inside siexecute: getHeaderExecute("+lngSINoInner+" "+strBankCode+" "+strBranchCode);

			RowSet rstSIsHeadersForExecute = getHeaderExecute(lngSINoInner, strBankCode, strBranchCode);
			rstSIsHeadersForExecute.first();
					strDrBank 		= rstSIsHeadersForExecute.getString("DrBank");
					strDrBranch 	= rstSIsHeadersForExecute.getString("DrBranch");
					strDrModule 	= rstSIsHeadersForExecute.getString("DrModule");
					strDrScheme 	= rstSIsHeadersForExecute.getString("DrScheme");
					strDrAccountNo 	= rstSIsHeadersForExecute.getString("DrAccountNo");
					lngDrAccountISN = rstSIsHeadersForExecute.getLong("DrAccountISN");
					strDrParticulars 	= rstSIsHeadersForExecute.getString("Particulars");
					strFrequency 			= rstSIsHeadersForExecute.getString("SIFrequency");
					dtStartdate 			= rstSIsHeadersForExecute.getDate("startdate");
					dtExpirydate 			= rstSIsHeadersForExecute.getDate("expirydate");
					dtSIRecordeddate 		= rstSIsHeadersForExecute.getDate("sirecorddate");
					intNoOfDaysOnTrial 		= rstSIsHeadersForExecute.getInt("NOOFDAYSFORTRIAL");
					lngPeriodOfSI 			= rstSIsHeadersForExecute.getLong("PERIODOFSI");
					strGracePeriod 			= rstSIsHeadersForExecute.getString("GRACEPERIOD");
					strAuthorisationReqd	= rstSIsHeadersForExecute.getString("AUTHORISATIONREQD");
					strAllowIfDebit 		= rstSIsHeadersForExecute.getString("ALLOWIFDEBIT");
					dblSICharges 			= rstSIsHeadersForExecute.getDouble("SICHARGES");
					strChargeCode 			= rstSIsHeadersForExecute.getString("ChargeCode");

                    System.out.println("  strDrBank="+				strDrBank);
                    System.out.println("  strDrBranch="+			strDrBranch);
                    System.out.println("  strDrModule="+			strDrModule);
                    System.out.println("  strDrScheme="+			strDrScheme);
                    System.out.println("  strDrAccountNo="+		strDrAccountNo);
                    System.out.println("  lngDrAccountISN="+		lngDrAccountISN);
                    System.out.println("  strDrParticulars="+		strDrParticulars);
                    System.out.println("  strFrequency="+			strFrequency);
                    System.out.println("  dtStartdate="+			dtStartdate);
                    System.out.println("  dtExpirydate="+			dtExpirydate);
                    System.out.println("  dtSIRecordeddate="+		dtSIRecordeddate);
                    System.out.println("  lngPeriodOfSI="+		lngPeriodOfSI);
                    System.out.println("  strGracePeriod="+		strGracePeriod);
                    System.out.println("  strAuthorisationReqd="+	strAuthorisationReqd);
                    System.out.println("  strAllowIfDebit="+      strAllowIfDebit);
                    System.out.println("  dblSICharges="+			dblSICharges);
                    System.out.println("  strChargeCode="+		strChargeCode);

			String strProductType = getProductType(strDrBank,strDrModule);
					
			RowSet rstDebitAccount = getAccountDrExecute(lngDrAccountISN);
			
			rstDebitAccount.beforeFirst();
			rstDebitAccount.next();
			double dblLedgerbalance = rstDebitAccount.getDouble("localledgerbalance");
			double dblLocalAvailableBalance = rstDebitAccount.getDouble("lklavailbal");
			double dblLimitSanctioned	= rstDebitAccount.getDouble("LimitSanctioned");
			double dblDrawingPower	= rstDebitAccount.getDouble("DrawingPower");
			strSaviApplicable  	= rstDebitAccount.getString("savifixapplicable");
			lngBalAcctISN          	=   rstDebitAccount.getLong("baseaccountisn");

			dblAdhocLimit = rstDebitAccount.getDouble("AdhocLimit");	

			System.out.println("strSaviApplicable"+strSaviApplicable);
			if("Y".equals(strSaviApplicable)){
				 			dblFlexiBal =	getSaviFixBalance(lngBalAcctISN);
				System.out.println("dblFlexiBal="+dblFlexiBal);
				   }
				System.out.println("dblFlexiBal"+dblFlexiBal);
				// A positive SaviFix balance adds to the funds available for the debit.
				if(dblFlexiBal >0)
				    {

					dblLocalAvailableBalance =dblLocalAvailableBalance + dblFlexiBal;
				System.out.println("dblLocalAvailableBalance  after dblLocalAvailableBalance + dblFlexiBal ="+dblLocalAvailableBalance);
				    }

			String strValidationType = "W";

			System.out.println("inside siexecute: checkAccountValidation("
				+strDrBank+" "+strDrBranch+" "+strDrModule+" "
				+strDrScheme+" "+strDrAccountNo+" "+lngDrAccountISN+" "+strValidationType);

			ArrayList alstAcctWarnings = mainCtlr.checkAccountValidation(strDrBank, strDrBranch, strDrModule
			, strDrScheme, strDrAccountNo, lngDrAccountISN, strValidationType);

			System.out.println("SiM, FIRST Block, DEBIT strDrAccountNo :"+strDrAccountNo+" alstAcctWarnings  -"+alstAcctWarnings);


			System.out.println("inside siexecute: getDetailExecute("+lngSINoInner+" "+strDrBank+" "+strDrBranch);
			RowSet rstSIsDetailsForExecute = getDetailExecute(lngSINoInner, strDrBank, strDrBranch);

			System.out.println("inside siexecute: getSumMaxExecute("+lngSINoInner+" "+strDrBank+" "+strDrBranch);
			dblMaxAmount = getSumMaxExecute(lngSINoInner, strDrBank, strDrBranch);


			System.out.println(" dblMaxAmount ="+dblMaxAmount);
					double dblSumMaxAmount = dblMaxAmount;

					boolean blnRemote = true;
					boolean blnXfr = true;
			ArrayList alstAllInserts = new ArrayList();
					int intFirst = 1;
					Hashtable htblOthersTrans1Inner = null;
					Hashtable htblOthersTransInner = null;
					int anyInserted = 0;
					String strTxnType = "";

			
			rstSIsDetailsForExecute.beforeFirst();

					int intCredit = 0;

					// first pass: validate every credit row of this SI and collect what is to be posted
					while(rstSIsDetailsForExecute.next()){

						int intPostage = 0;

					DHash dhInner = new DHash();
											
		try{


							lngSerialNo 			= rstSIsDetailsForExecute.getLong("SerialNo");
							strCrBank 				= rstSIsDetailsForExecute.getString("CrBank");
							strCrBranch 			= rstSIsDetailsForExecute.getString("CrBranch");
							strCrModule 			= rstSIsDetailsForExecute.getString("CrModule");
							strCrScheme 			= rstSIsDetailsForExecute.getString("CrScheme");
							strCrAccountNo 			= rstSIsDetailsForExecute.getString("CrAccountNo");
							lngCrAccountISN 		= rstSIsDetailsForExecute.getLong("CrAccountISN");
							strCrParticulars 		= rstSIsDetailsForExecute.getString("Particulars");

							String strLockerTypeInner 		= rstSIsDetailsForExecute.getString("LockerType");
							long lngLockerNoInner 			= rstSIsDetailsForExecute.getLong("LockerNo");
							double dblSIAmountFixed 			= rstSIsDetailsForExecute.getDouble("SIAmountFixed");
							java.sql.Date dtNextDueDate 		= rstSIsDetailsForExecute.getDate("NextDueDate");
							long lngNoOfExecutions 			= rstSIsDetailsForExecute.getLong("NoOfExecutions");
							double dblMinBalVariable 			= rstSIsDetailsForExecute.getDouble("MinBalVariable");
							double dblMultiplesOfAmt 			= rstSIsDetailsForExecute.getDouble("MultiplesOfAmt");
							double dblMaximumAmount 			= rstSIsDetailsForExecute.getDouble("MaximumAmount");
							double dblPostage 				= rstSIsDetailsForExecute.getDouble("Postage");
							double dblCommission			= rstSIsDetailsForExecute.getDouble("Commission");
							long lngExecutionPriority 		= rstSIsDetailsForExecute.getLong("ExecutionPriority");
							String strExecuted 			= rstSIsDetailsForExecute.getString("Executed");
							java.sql.Date dtLastExecutedDate 	= rstSIsDetailsForExecute.getDate("lastexecuteddate");
							String strSIType 			= rstSIsDetailsForExecute.getString("SIType");
							String strInstrCode 			= rstSIsDetailsForExecute.getString("INSTRUMENTCODE");
							String strCurrencyCode 			= rstSIsDetailsForExecute.getString("CURRENCYCODE");

														

							htblNosAmount = new Hashtable();

									htblNosAmount.put("SINo",new Long(lngSINoInner));
					htblNosAmount.put("SerialNo",new Long(lngSerialNo));
					htblNosAmount.put("BatchNo",new Long(lngBatchNo));

					htblNosAmount.put("AvailableBalance",new Double(dblLocalAvailableBalance));
					htblNosAmount.put("LedgerBalance",new Double(dblLedgerbalance));
					htblNosAmount.put("ActionAmount",new Double(dblActionAmount));

					htblNosAmount.put("Limit",new Double(dblLimitSanctioned));
					htblNosAmount.put("DrawingPower",new Double(dblDrawingPower));
										
					
					System.out.println(" just 4667 populated htblNosAmount12="+htblNosAmount);



									htbl11 = new Hashtable();
							htbl11.put("Bank",strCrBank);
							htbl11.put("Branch",strCrBranch);
							htbl11.put("Module",strCrModule);
							htbl11.put("Scheme",strCrScheme);
							htbl11.put("AccountNo",strCrAccountNo);
							htbl11.put("AccountISN",new Long(lngCrAccountISN));
					htbl11.put("Particulars",strCrParticulars);					
					
							htbl12.put("Bank",strDrBank);
							htbl12.put("Branch",strDrBranch);
							htbl12.put("Module",strDrModule);
							htbl12.put("Scheme",strDrScheme);
							htbl12.put("AccountNo",strDrAccountNo);
							htbl12.put("AccountISN", new Long(lngDrAccountISN));
					htbl12.put("Particulars",strDrParticulars);


					System.out.println(" just populated hashtable intCredit="+intCredit+" ; for htbl11= "+htbl11); 

					dhInner.put("htbl11"+intCredit,htbl11);
					
					dhInner.put("strRemoteTxnId","N");

					dhInner.put("htbl12",htbl12);
					dhInner.put("strAuthorisationReqd",strAuthorisationReqd);

					


					System.out.println("inside siexecute: b4 INNER  strRemoteTxnId="+strRemoteTxnIdInner);

					// credit account in another branch: needs a remote transaction
					if (strRemoteTxnIdInner.equals("") && (!strDrBranch.equalsIgnoreCase(strCrBranch)) ){
					dhInner.put("strRemoteTxnId","Y");
					}

					System.out.println("inserting validDueDate");
					String strValidDueDate = "N";
					dhInner.put("validDueDate",strValidDueDate);
				String strAction = "N";
				dhInner.put("Action",strAction);

				System.out.println(" strProductType ="+strProductType);
				// debit from a loan account must stay within the allowed limit
				if(strProductType.equalsIgnoreCase("DL")){
					double dblAllowedAmount = 0;
					// The allowed debit is the smaller of drawing power and limit plus ad hoc
					// limit. For example, limit 100000 plus ad hoc 10000 against drawing power
					// 80000 allows 80000. A ledger balance of -70000 plus an SI amount of 15000
					// makes 85000, which fails.
					if((dblLimitSanctioned+dblAdhocLimit) > dblDrawingPower){
					dblAllowedAmount = dblDrawingPower;
					}
					else{
					dblAllowedAmount = dblLimitSanctioned+dblAdhocLimit;
					}
					
					if((dblSIAmountFixed+Math.abs(dblLedgerbalance)) > dblAllowedAmount){
										throw new Exception(" Insufficient Balance.");
					}
				}

				String strInstrCodeOther = " ";

				System.out.println("  strLockerType= '"+strLockerTypeInner.trim()+"'"); 
				System.out.println("  strInstrCode= '"+strInstrCode.trim()+ "'" ); 
				// Instrument code takes precedence over locker type. Rows with neither are plain
				// transfers (T). The last row's type is the one later passed to the charge step.
				if (!strInstrCode.trim().equals("") ){
					System.out.println("  strInstrCode= '"+strInstrCode.trim()+ "'" ); 
					strTxnType = "R";
				}
				else if(! strLockerTypeInner.trim().equals("")){
						System.out.println("  strLockerType= '"+strLockerTypeInner.trim()+"'"); 
	                        strTxnType = "LCK";
				}
				else {
					strTxnType = "T";
				}

				System.out.println("dtNextDueDate == "+dtNextDueDate);
				int intNoOfDays = dtNextDueDate.getDate();
				System.out.println("intNoOfDays == "+intNoOfDays);

				int intNoOfMonths = dtNextDueDate.getMonth();
				System.out.println("intNoOfMonths == "+intNoOfMonths);

				int intNoOfYears = dtNextDueDate.getYear();
				System.out.println("intNoOfYears == "+intNoOfYears);
				
				System.out.println("  intNoOfDaysOnTrial="+intNoOfDaysOnTrial);
				
				System.out.println("intNoOfHolidays = = "+intNoOfHolidays);


				// last day of the grace period: due date plus trial days plus holidays
				int nodays = intNoOfDays + intNoOfDaysOnTrial + intNoOfHolidays;
				System.out.println("intTotalDays = = "+nodays);
								
				// The deprecated Date(year, month, day) constructor takes the years-since-1900 and
				// zero-based month from getYear and getMonth, and it carries an overflowing day
				// into later months. For example, due on day 28 of a 30-day month with 3 trial
				// days and 1 holiday gives day 32, which becomes day 2 of the next month.
				java.sql.Date dtcal = new java.sql.Date(intNoOfYears,intNoOfMonths,nodays);
				
				System.out.println("dtcalDueDate"+dtcal);

				System.out.println("dtCurrentDate"+dtCurrentDate);

				System.out.println("strGracePeriod"+strGracePeriod);

				java.sql.Date tempDate = null;

				// A late run is accepted only when grace is enabled, the due date has passed, and
				// today is no later than the grace end. Otherwise the run must fall exactly on the
				// due date, or the row fails with the due-date message.
				if(dtcal.compareTo(dtCurrentDate) >= 0 && strGracePeriod.equalsIgnoreCase("Y") && dtNextDueDate.compareTo(dtCurrentDate) < 0 ){
					tempDate = dtCurrentDate;
					System.out.println(tempDate);
				}
				else if(dtNextDueDate.compareTo(dtCurrentDate) == 0) {
				tempDate = dtCurrentDate;
				}
				else{
				throw new Exception("SI Due Date is not equal to the Current Date");
				}

					if((tempDate.compareTo(dtCurrentDate) == 0)){
					strValidDueDate = "Y";
					dhInner.put("validDueDate",strValidDueDate);
					}

				
				htblNosAmount.put("ActionAmount",new Double(dblMaximumAmount));

				dhInner.put("htblNosAmount12"+intCredit,htblNosAmount);

				System.out.println(" 4414 alstAllInsertsForThisSI = "+dhInner);

				ArrayList alstParam = new ArrayList();

				alstParam.add(0,strDrBank);
				alstParam.add(1,strDrBranch);
				alstParam.add(2,strDrModule);
				alstParam.add(3,strDrScheme);
				alstParam.add(4,strDrAccountNo);
				alstParam.add(5,new Long(lngDrAccountISN));
				alstParam.add(6,new Double(dblSumMaxAmount));
				alstParam.add(7,strValidationType);
				
				alstParam.add(8,new Double(dblSumMaxAmount));
				alstParam.add(9,strMaximumAmount);
				alstParam.add(10,strCurrencyCode);
				alstParam.add(11,strUserCode);
				Hashtable htblParam = new Hashtable();
				htblParam.put("UserCode",strUserCode);
				htblParam.put("Bank",strDrBank);
				htblParam.put("Branch",strDrBranch);
				htblParam.put("Module",strDrModule);
				htblParam.put("Scheme",strDrScheme);
				htblParam.put("AcctNo",strDrAccountNo);
				htblParam.put("AcctISN",new Long(lngDrAccountISN));

				System.out.println("B4 Amount Validation ======  "+dblSumMaxAmount);
				double dblAmtParam = 0.0d;

				// the SI charges are validated together with the first credit row only
				if(intFirst != 0){
					dblAmtParam = dblSumMaxAmount + dblSICharges;
				}
				else{
					dblAmtParam = dblSumMaxAmount;
				}

				ArrayList alstAmtWarnings = mainCtlr.checkAmtValidation(htblParam, dblAmtParam, strValidationType, dblAmtParam);
				System.out.println("alstAmtWarnings"+alstAmtWarnings);


				if(!alstAmtWarnings.isEmpty()){
					Vector vVector = (Vector)alstAmtWarnings.get(0);
					if(!vVector.isEmpty()){
					strAmtWarnings = (String)vVector.get(0);
					}

				}

					intFirst=0;
					String strCrProductType = " ";

					System.out.println("inside siexecute: strLockerType="+strLockerTypeInner);
				if(strLockerTypeInner.trim().equals("")){
					strCrProductType = getProductType(strCrBank,strCrModule);
					
					Hashtable CrAcctSchemeInfo = (Hashtable)mainCtlr.getSchemeInfo(strCrBank,strCrBranch,strCrModule,strCrScheme);
					System.out.println("After getSchemeInfo -------"+CrAcctSchemeInfo);
					String strSchemeType = (String)CrAcctSchemeInfo.get("SchemeType"); 


							strValidationType = "D";

						if(!strCrProductType.equalsIgnoreCase("OT")){

							// A TL credit account must have scheme type R. OT credit products skip
							// credit account validation entirely. Locker rows skip this block, so
							// strCrProductType stays a single space for them.
							if (strCrProductType.equalsIgnoreCase("TL") && (!strSchemeType.equalsIgnoreCase("R"))){
								throw new Exception("Not a Regular Scheme");
							}


					       			System.out.println("inside siexecute: checkAccountValidation("
							+strCrBank+" "+strCrBranch+" "+strCrModule+" "+strCrScheme+" "+strCrAccountNo+" "+lngCrAccountISN+" "+strValidationType);
					
					ArrayList alstCrAcctWarnings = mainCtlr.checkAccountValidation(strCrBank, strCrBranch, strCrModule,  strCrScheme, strCrAccountNo, lngCrAccountISN, strValidationType);

					System.out.println("SiM, FIRST Block, CREDIT strDrAccountNo :"+strDrAccountNo+" alstAcctWarnings  -"+alstCrAcctWarnings);
						
								
						}
					
				}

				
				System.out.println("HERE INSIDE ARRAYLIST");

				ArrayList alstSITemp = new ArrayList();
				alstSITemp.add(0,htbl12);

					if(tempDate.compareTo(dtCurrentDate) == 0 ){
					System.out.println(" setting validDueDate ==== ");
					dhInner.put("validDueDate",strValidDueDate);
					System.out.println(" setting validDueDate ==== alstAllInsertsForThisSI="+dhInner);
					   
					String strParticulars = "";

					Hashtable htblAmount = new Hashtable();
					
					System.out.println("strLockerType ==== "+strLockerTypeInner);

									htblOthersTrans1Inner = new Hashtable();
					
					String strParticularsPrefix = "TRCR BY ";
				 	
					htblOthersTrans1Inner.put("Particulars",strCrParticulars);							
					htblOthersTrans1Inner.put("TransBatchNo",new Long(lngBatchNo));

					htblOthersTrans1Inner.put("strTxnType","T");
					htblOthersTrans1Inner.put("ExRate",new Double(1.000));
					
					htblOthersTransInner = new Hashtable();

					
					String strParticularsPrefix1 = "TRDR TO " ;
					String strParticularsNew = strParticularsPrefix1+strDrModule+strDrScheme+strDrAccountNo;
					htblOthersTrans1Inner.put("Particulars",strDrParticulars);

											
					htblOthersTransInner.put("TransBatchNo", new Long(lngBatchNo));

					htblOthersTransInner.put("ExRate",new Double(1.000));

					String strType = "O";
					System.out.println("inside siexecute: strLockerType"+strLockerTypeInner); 
					if((strLockerTypeInner.trim().equals("")) && (!strCrProductType.equalsIgnoreCase("OT"))){

							htblOthersTransInner.put("TxnType","T");
							strParticulars = strParticularsPrefix+strCrModule+strCrScheme+strCrAccountNo;
							htblOthersTransInner.put("Particulars",strCrParticulars);
							strType = "O";
							System.out.println("Setting strType == "+strType);
					}
					else if(! strLockerTypeInner.trim().equals("")){
						System.out.println("inside locker details");
						String strLockerStatus = getLockerStatus(strLockerTypeInner, lngLockerNoInner ,strBankCode, strBranchCode);

						System.out.println(strLockerStatus);
						// rented locker: the rent is credited to the rent advance account
						if(strLockerStatus.equalsIgnoreCase("R")){

							RowSet rstCrAccount = getLockerRented(strBankCode, strBranchCode);

							rstCrAccount.beforeFirst();
							// If no rent advance account is configured, the credit fields keep the
							// values read from the SI row.
							if(rstCrAccount.first()){
								strCrModule = rstCrAccount.getString("RentAdvModule");
								strCrScheme = rstCrAccount.getString("RentAdvScheme");
								strCrAccountNo = rstCrAccount.getString("RentAdvAccountNo");
								lngCrAccountISN = rstCrAccount.getLong("RENTADVACCTISN"); 
							}				
							strParticulars = strParticularsPrefix+strCrModule+strCrScheme+strCrAccountNo;
							htblOthersTransInner.put("Particulars",strCrParticulars);
						}
	                        htblOthersTransInner.put("InstrumentCode",strInstrCode);
															
								htblOthersTransInner.put("TxnType","LCK");
							htblOthersTrans1Inner.put("TxnType","LCK");

					
						strType = "L";
						System.out.println("Setting strType == "+strType);
					}
					else if(! strInstrCode.trim().equals("")){
															
										
								htblOthersTransInner.put("InstrumentCode",strInstrCode);
								htblOthersTransInner.put("TxnType","R");
								htblOthersTrans1Inner.put("TxnType","R");
							
						strParticulars = strParticularsPrefix+strCrModule+strCrScheme+strCrAccountNo;
						htblOthersTransInner.put("Particulars",strCrParticulars);

						strType = "I";
						System.out.println("Setting strType == "+strType);
					}

					Hashtable htblAcctParam = new Hashtable();
					htblAcctParam.put("Bank",strCrBank);
					htblAcctParam.put("Branch",strCrBranch);

					htblAcctParam.put("Module",strCrModule);
					htblAcctParam.put("Scheme",strCrScheme);
					htblAcctParam.put("AccountNo",strCrAccountNo);
					htblAcctParam.put("AccountISN", new Long(lngCrAccountISN));

					// alstSITemp holds the debit account at index 0 and the credit account at
					// index 1.
					alstSITemp.add(1,htbl11);

					System.out.println("inside else");

					System.out.println("strSIType"+strSIType);
					System.out.println("dblLocalAvailableBalance "+dblLocalAvailableBalance);
					System.out.println("dblMaximumAmount"+dblMaximumAmount);

			Hashtable htblOperator = new Hashtable();
					htblOperator.put("Bank",strCrBank);
					htblOperator.put("Branch",strCrBranch);
					htblOperator.put("Module",strCrModule);
					htblOperator.put("Scheme",strCrScheme);
					htblOperator.put("AccountNo",strCrAccountNo);
					htblOperator.put("AccountISN",new Long(lngCrAccountISN));
					htblOperator.put("OperatorID",strUserCode);

					htblOthers12.put("PostingDate",dtCurrentDate);
					
					htblOthers12.put("Action","N");

				Hashtable htblOthers11 = new Hashtable();
					htblOthers11.put("Bank",strDrBank);
					htblOthers11.put("Branch",strDrBranch);
					htblOthers11.put("Module",strDrModule);
					htblOthers11.put("Scheme",strDrScheme);
					htblOthers11.put("AccountNo",strDrAccountNo);
					htblOthers11.put("AccountISN",new Long(lngDrAccountISN));

					// parameter list for doSIExecute, read back by position
					ArrayList alstSI = new ArrayList();
						
					alstSI.add(strSIType);
			alstSI.add(new Double (dblLocalAvailableBalance));
			alstSI.add(new Double (dblMaxAmount));

					System.out.println("credit  account is being added  at intCredit="+intCredit+" ,htblParam:"+htblAcctParam); 

			alstSI.add(htblAcctParam);
			
			alstSI.add(htblOthersTransInner);
			
			alstSI.add(htblOthers11);

			alstSI.add(htblOthersTrans1Inner);

			alstSI.add(alstSITemp);
						
					alstSI.add(new Double(dblSIAmountFixed));
		
					alstSI.add(new Long(lngBatchNo));
					alstSI.add(new Long(lngCrAccountISN));
					alstSI.add(new Long(lngDrAccountISN));
												
			alstSI.add(strType);

			alstSI.add(htblNosAmount);

						alstSI.add(strAuthorisationReqd);

				alstSI.add(new Double(dblMultiplesOfAmt));
				alstSI.add(new Double(dblMinBalVariable));
				alstSI.add(new Double(dblMaximumAmount));
				alstSI.add(strAllowIfDebit);
			
			alstSI.add(new Long(lngLockerNoInner));
				alstSI.add(dtCurrentDate);
			
                alstSI.add(strLockerTypeInner);
                                
                alstSI.add(strBankCode);
                alstSI.add(strBranchCode);

                                        alstSI.add(strUserCode);
                        
					alstSI.add(new Integer(intNoOfYears));
				
                        					alstSI.add(htblOperator);

				alstSI.add(new Long(lngSerialNo));

					alstSI.add(htbl11);

						alstSI.add(dtNextDueDate);

			alstSI.add(strFrequency);

				alstSI.add(htblOthers12);		
					alstSI.add(htbl12);
						alstSI.add(new Long(lngSINoInner));
					alstSI.add(strDrBank);
						alstSI.add(strDrBranch);
			alstSI.add(new Boolean(blnUserInitiated));
			System.out.println(" inserting the  debit done  value in the array list - 4966.");
			alstSI.add(new Boolean(false));	
			alstSI.add(new Long(0L));
			alstSI.add(new Double(dblSICharges));
			alstSI.add(strChargeCode);
			alstSI.add(new Double(dblPostage));	
			alstSI.add(new Double(dblCommission));

			System.out.println("inside siexecute: doSIExecute("+alstSI);

						dhInner.put("alstSI"+intCredit, alstSI);
						dhInner.put("Action"+intCredit, "E");
				Hashtable htblOthers12Inner = new Hashtable();

						dhInner.put("htblOthers12"+intCredit,htblOthers12Inner);
						System.out.println("======= intCredit :"+intCredit+"   == inserting alstAllInsertsForThisSI = "
						+dhInner);
				
					}
					
					else{
						dhInner.put("validDueDate",strValidDueDate);
					}
					// The row is stored at position intCredit, and every key it holds carries the
					// same suffix. The second pass relies on list index equal to key suffix. This
					// holds because each row adds exactly one entry, either here or in the catch.
					alstAllInserts.add(intCredit,dhInner);

					dhInner = null;

					System.out.println(" \n\n\n jus b4 completion of this iteration intCredit :"+intCredit
					+"   alstAll="+alstAllInserts);
				}
				catch(Exception insexe){
					
					System.out.println("Error ============ "+insexe.getMessage());
		        System.out.println("In INNER catch 11111111111111111111");
					
		        // The cause's message wins over the exception's own. A missing message becomes
		        // "null", and longer text is cut to 45 characters, so the status reason is never
		        // null and never longer than 45.
		        String strexep = "";

					strexep = insexe.getMessage();

		        if (insexe.getCause() != null)
		            strexep = insexe.getCause().getMessage();
		        if (strexep == null)
		            strexep = "null";
		        else if (strexep.length() > 45)
		            strexep = strexep.substring(0, 45);

					System.out.println(" 5028strexep . In INNER catch 11111111111111111111strexep="+strexep);
					
					htblOthers12.put("PostingDate",dtCurrentDate);
					
		        htblOthers12.put("Action","N");
					htblOthers12.put("Reason",strexep);

					dhInner.put("htblOthers12"+intCredit,htblOthers12);
					dhInner.put("htblNosAmount12"+intCredit,htblNosAmount);

					dhInner.put("Action"+intCredit,"N");
					dhInner.put("Reason"+intCredit,strexep);

					System.out.println("done with CALL 2 insertSiStatusExecute for Action N  and intCredit="+intCredit);

					alstAllInserts.add(intCredit,dhInner);
            Object objWaste = null;

					System.out.println("5088 alstAll="+alstAllInserts);
				}
	
	
	intCredit = intCredit +1;
		   }
		   System.out.println("AFTER ALL THE VALIDATIONS alstAll="+alstAllInserts);

System.out.println("AFTER ALL THE VALIDATIONS alstAll.size()="+alstAllInserts.size());

			lngBatchNo = calculateCtlr.getNextNo("B",strBankCode,strBranchCode);
			System.out.println("inside siexecute: lngTxnBatchNo="+lngBatchNo);
		
			long lngSerial = 1l;
			boolean blnLast = false;
			// second pass: post the valid rows under one batch number, record the failed ones
			for(int insrt = 0 ; insrt < alstAllInserts.size(); insrt++){

					DHash dhInnerInsert = (DHash)alstAllInserts.get(insrt);
					System.out.println("inside loop :intCreditInsert="+insrt+" :: alstAllInsertsForThisSINew="+dhInnerInsert);

					ArrayList alstSINew = null;

					Hashtable htblOthersTrans1New = null;
					Hashtable htbl11New = new Hashtable();
					Hashtable htbl12New = new Hashtable();
					Hashtable htblOthers12New = new Hashtable();
					Hashtable htblNosAmount12New = new Hashtable();
			
					String strValidDueDate = (String)dhInnerInsert.get("validDueDate");
					System.out.println("INSERT strValidDueDate="+strValidDueDate);

				// Rows that failed before the due-date check still carry validDueDate N. They are
				// neither posted nor recorded by this pass.
				if(strValidDueDate.equals("Y")){

					String strActionInner = (String)dhInnerInsert.get("Action"+insrt); 
					System.out.println(" NEW INSERT strActionInner="+strActionInner+" FOR intCreditInsert="+insrt);
						

					if(strActionInner.equals("E")){
		try{	

					alstSINew = (ArrayList)dhInnerInsert.get("alstSI"+insrt);
					
					System.out.println(" this is wat i got directly from"+
							" alstAllInsertsForThisSINew :alstSINew="+alstSINew);


					
					System.out.println(" CREDIT ACCOUNT IS  THIS ::::"+alstSINew.get(3));

					// The batch number is fetched only after all rows are validated, so the first
					// pass stored a provisional value. Indexes 4, 6, 9 and 13 are overwritten here
					// before posting.
					alstSINew.set(9,new Long(lngBatchNo));
					System.out.println("after adding batchno in  (9)  alstSINew="+alstSINew);


					htblOthersTrans1New = (Hashtable)alstSINew.get(4);
					htblOthersTrans1New.put("TransBatchNo",new Long(lngBatchNo));
	
					System.out.println("after adding batchno in htblOthersTransNew="+htblOthersTrans1New);
	
					alstSINew.set(4,htblOthersTrans1New);

					System.out.println("after adding batchno in  (4) alstSINew="+alstSINew);


					htblNosAmount12New = (Hashtable)alstSINew.get(13);
					htblNosAmount12New.put("BatchNo",new Long(lngBatchNo));
					System.out.println("after adding batchno in htblNosAmount121New="+htblNosAmount12New);

					alstSINew.set(13,htblNosAmount12New);
					System.out.println("after adding batchno in  (13) alstSINew="+alstSINew);

					htblOthersTrans1New = (Hashtable)alstSINew.get(6);
					htblOthersTrans1New.put("TransBatchNo",new Long(lngBatchNo));
						
					System.out.println("after adding batchno in htblOthersTrans1New="+htblOthersTrans1New);

					alstSINew.set(6,htblOthersTrans1New);	
						System.out.println("after adding batchno in (6) alstSINew="+alstSINew);


						strAuthorisationReqd = (String)dhInnerInsert.get("strAuthorisationReqd");

					System.out.println(" inserting the  debit done  value in the array list - 5105.");

						// With only one row, that row is the last one. Otherwise the flag is set
						// after the second-to-last row, so it applies to the next row.
						if ( alstAllInserts.size() == 1 ) blnLast = true;
					alstSINew.set(37,new Boolean(blnLast));	
					alstSINew.set(38,new Long(lngSerial));	

						// doSIExecute gets a copy with three extra trailing entries, indexes 43 to
						// 45: debit particulars, credit particulars and the amount warning.
						ArrayList alstTemp = (ArrayList)alstSINew.clone();

					System.out.println(" doSIExecute :: alstTemp ="+alstTemp);

					anyInserted = 1;

					alstTemp.add(strDrParticulars);
					alstTemp.add(strCrParticulars); 
	
					alstTemp.add(strAmtWarnings);

					doSIExecute(alstTemp);
					// Each posting advances the serial by two, so postings in one batch use
					// serials 1, 3, 5 and onward.
					lngSerial = lngSerial + 2l;

					System.out.println(" debit done  value in the array list intCreditInsert ="+insrt);
System.out.println(" debit done  value in the array list alstAll.size() ="+alstAllInserts.size());
					// When insrt is size-2, the next row is the last one, so the flag is set for
					// it. Failed rows update the flag the same way.
					if (insrt == (alstAllInserts.size()-2)) blnLast = true;
					else blnLast=false;					

					System.out.println("INSERT after doSIExecute");

					if(((String)dhInnerInsert.get("strRemoteTxnId")).equals("Y")){


						// The remote transaction id joins the credit branch code to the next "O"
						// number drawn for that branch.
						long lngRemoteTxnNo = calculateCtlr.getNextNo("O",strBankCode,strCrBranch);
						String strRemoteTxnId = strCrBranch+lngRemoteTxnNo;

						System.out.println("TEST: strRemoteTxnId="+strRemoteTxnId);

						DHash dhRemParam = new DHash();

						dhRemParam.putString("strBank",strDrBank);
						dhRemParam.putString("strBranch",strDrBranch);
						dhRemParam.put("dtCurrentDate", dtCurrentDate);

						dhRemParam.putString("strRemoteBranch",strCrBranch);

						dhRemParam.putLong("lngBatchNo", lngBatchNo);

						dhRemParam.putString("strRemoteTxnId",strRemoteTxnId);

						dhRemParam.putString("strTxnnature","TR");

						dhRemParam.putString("strParticulars",strDrParticulars);

						System.out.println("after adding batchno in dhRemParam="+dhRemParam);

						String strStatus = "E";
						String strOfficerID = " " ;

						// Without required authorisation, the remote link is created already
						// authorised, with status A. Otherwise it stays entered, with status E.
						if(strAuthorisationReqd.equals("N")){
							strStatus = "A";

							strOfficerID = strUserCode;
						}
							
						dhRemParam.putString("strStatus",strStatus);

						dhRemParam.putString("strUserID",strUserCode);
						dhRemParam.putString("strOfficerID",strUserCode);

					
						dhRemParam.putBoolean("blnRemote", blnRemote);
						System.out.println("inside siexecute: doRemoteUpdationsForSI("+dhRemParam);
						setRemoteTxnLink(dhRemParam);


							
						System.out.println("inside siexecute: after doRemoteUpdationsForSI");
							
						// blnRemote and blnXfr switch between branch kinds: a remote posting sets
						// blnRemote to false, and a same-branch posting sets it back to true.
						blnRemote = false;
					}
					else {
						
						System.out.println("TEST: blnXfr="+blnXfr);

						SimpleDateFormat simpledatefmtObj = new SimpleDateFormat("dd-MMM-yyyy");
						String strDate = simpledatefmtObj.format(dtCurrentDate);


						Vector vtParams = new Vector();
						Vector vtDataTypes = new Vector();
						vtDataTypes.add("String");
						vtDataTypes.add("String");
						vtDataTypes.add("String");
						vtDataTypes.add("Long");
						vtDataTypes.add("Date");
						vtParams.add(strBranchCode);
						vtParams.add(strBankCode);
						vtParams.add(strBranchCode);
						vtParams.add(new Long(lngBatchNo));
						vtParams.add(dtCurrentDate);

						
						// Only the first same-branch posting of this SI runs updates 10322 and
						// 10323. Later ones run 10324 with the extra TRDR parameter. A zero update
						// count raises an exception without a message, and the row is then
						// recorded with the reason text "null".
						if(blnXfr){
							if (dataCtlr.updateRecord(10322, vtDataTypes, vtParams) == 0)
							throw new Exception();
							if (dataCtlr.updateRecord(10323, vtDataTypes, vtParams) == 0)
							throw new Exception();
						}
						else{
							vtDataTypes.add("String");
							vtParams.add("TRDR");
							if (dataCtlr.updateRecord(10324, vtDataTypes, vtParams) == 0)
							throw new Exception();
						}
					
						blnRemote = true;	
						blnXfr = false;
					}
		}
		catch(Exception e){

					strActionInner = "N";
		        String strexep = "";

					strexep = e.getMessage();

		        if (e.getCause() != null)
		            strexep = e.getCause().getMessage();
		        if (strexep == null)
		            strexep = "null";
		        else if (strexep.length() > 45)
		            strexep = strexep.substring(0, 45);

					System.out.println("In INNER catch  5272 :::::::::::::::::11111111111111111111strexep="+strexep);


					htblOthers12.put("PostingDate",dtCurrentDate);					
					htblOthers12.put("Action","N");
					htblOthers12.put("Reason",strexep);

					dhInnerInsert.put("htblOthers12"+insrt,htblOthers12);
		}						
				}

					
					System.out.println("  \n \n \n 5280 intCreditInsert ="+insrt);

					System.out.println(" 5281 strActionInner="+strActionInner);

					System.out.println(" 5282 alstAllInsertsForThisSINew="+dhInnerInsert);

					System.out.println(" 5284 \n \n \n  alstAll="+alstAllInserts);
					
					// failed row: record the reason in the SI status
					if(strActionInner.equals("N")){

	System.out.println(" 5212 :debit done  value in the array list alstAll.size() ="+alstAllInserts.size());
	if (insrt == (alstAllInserts.size()-2)) blnLast = true;
	else blnLast=false;					

	System.out.println("strActionInner=n");
			
								
						htbl12New = (Hashtable)dhInnerInsert.get("htbl12");
						System.out.println("htbl12New="+htbl12New);

						String strReasonNew = "";

						// A reason exists only for rows that failed in the first pass. Rows that
						// failed while posting carry theirs in htblOthers12.
						if(dhInnerInsert.containsKey("Reason"+insrt) == true){
							strReasonNew = (String)dhInnerInsert.get("Reason"+insrt);
						}

						htbl11New = (Hashtable)dhInnerInsert.get("htbl11"+insrt);
						System.out.println(" just new credit account for iteration intCreditInsert="+insrt+" is "+"::"+"htbl11New="+htbl11New);

						htblNosAmount12New = (Hashtable)dhInnerInsert.get("htblNosAmount12"+insrt);
					htblNosAmount12New.put("BatchNo",new Long(lngBatchNo));

						System.out.println("htblNosAmount12New="+htblNosAmount12New);

						htblOthers12New = (Hashtable)dhInnerInsert.get("htblOthers12"+insrt);

						System.out.println(" 5304  intCreditInsert="+insrt+"  and htblOthers12New="+htblOthers12New);

						htblOthers12New.put("Action","N");
					// If the row has no reason of its own, the reason of the first row (Reason0)
					// is used.
					if(htblOthers12New.containsKey("Reason")){
											
						if(htblOthers12New.get("Reason") == null){
                          	htblOthers12New.put("Reason",(String)dhInnerInsert.get("Reason0"));
					    }
                   	}
					else{
						htblOthers12New.put("Reason",(String)dhInnerInsert.get("Reason0"));
						}

						System.out.println("htblOthers12New="+htblOthers12New);

						insertSiStatusExecute(htbl12New,htbl11New,htblNosAmount12New,htblOthers12New);
						System.out.println("after insertSiStatusExecute");

	}
	
				}
			}
				
				// SI charges, once something of this SI was posted
				if(anyInserted != 0 && dblSICharges > 0){
			
				String strREason = "";
				String strChargeUserCode = " ";

				// Charges from a scheduled run are posted under the user code SYS.
				if(blnUserInitiated)
		    {
					strChargeUserCode = strUserCode;
				}
				else{
					strChargeUserCode = "SYS";
				}

					ArrayList alstCharge = new ArrayList();
					alstCharge.add(strBankCode);  
					alstCharge.add(strBranchCode);
					alstCharge.add(strChargeCode);
					alstCharge.add(htbl12);
					alstCharge.add(htblOthersTrans1Inner);

					alstCharge.add(htblOthersTransInner);
					alstCharge.add(strAuthorisationReqd);
					alstCharge.add(strChargeUserCode);
					alstCharge.add(new Double(dblSICharges));
					
					alstCharge.add(new Long(lngBatchNo));
					alstCharge.add(dtCurrentDate);
					alstCharge.add(strTxnType);

					System.out.println("chargeSi("+alstCharge);
					processSiCharges(alstCharge);
					System.out.println("after chargeSi ");
				}
				}
		catch(Exception e)
		{
			System.out.println("Error ============ "+e.getMessage());

	        	System.out.println("In OUTER catch 22222222222222222");

			String strexep = "";
			strexep = e.getMessage();

		        if (e.getCause() != null)
		            strexep = e.getCause().getMessage();
		        if (strexep == null)
		            strexep = "null";
		        else if (strexep.length() > 45)
		            strexep = strexep.substring(0, 45);
			
			
			System.out.println("In OUTER catch 22222222222222222"+"strexep="+strexep);

			htblOthers12.put("PostingDate",dtCurrentDate);
			
	        	htblOthers12.put("Action","N");
			htblOthers12.put("Reason",strexep);

			// A failure while recording the status is only logged, so the loop goes on to the next
			// SI.
			try{
				insertSiStatusExecute(htbl12,htbl11,htblNosAmount,htblOthers12);
			}
			catch(Exception e1){
			System.out.println("Error ============ "+e1.getMessage());
			}
		}
		}
	}
	finally{
			Object objDatactlr = null;
			Object mainctlr = null;
			Object calcctlr = null;
	}	
    }
}
