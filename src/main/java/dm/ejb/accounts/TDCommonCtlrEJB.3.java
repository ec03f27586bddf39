package dm.ejb.accounts;

import dm.bean.cache.AppParams;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MaturityCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.si.TDSICtlr;
import dm.ejb.utils.DHash;
import dm.persist.common.Module;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This Enterprise Bean is a Session Bean
 */
public class TDCommonCtlrEJB implements SessionBean {
	/**
	 *	Home of the ValidatorCtlr Session bean
	 */
	public ValidatorCtlrHome validatorCtlrHome;
	public ValidatorCtlr validatorCtlr;
	public DataCtlr dataCtlr;
	public CalculateCtlr calculateCtlr;
	public TransferInCtlr transferInCtlr;
	public TDSICtlr tdsiCtlr;
	public MaturityCtlr maturityCtlr;

	/**
	 * Applies the TD interest provision to the live accounts of the given module
	 * and scheme, posting the transfer entries when applying, and returns the
	 * parameters followed by the print details of every account.
	 */
	public ArrayList doTDProvRepApply(DHash dhParam) throws Exception {
		// dhParam is the working bag for every callee and is overwritten for each account and each
		// posting leg; strModule and strScheme are put back only when the method returns normally.
		ArrayList result = new ArrayList();
		String strInstrType = "";
		String strExcpTxn = "N";
		String strTxnType = "T";
		String strCurrentDate = "";
		String strAppendParticular = "";
		long lngXfrBat = 0;
		double dblIntProvCredit = 0;
		double dblTDSRev = 0;
		double dblIntProvDebit = 0;
		long lngBatchNo = 0;
		double dblInterestAmount = 0;
		double dblTDSAmount = 0;
		// Gives day, short month name and four-digit year; the month name follows the default
		// locale and the text also goes into SQL literals.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strTdsApplicable = "";
		//Data Members Used
		String strQuery;
		//Parms
		String strModule=dhParam.getString("strModule");
		String strScheme=dhParam.getString("strScheme");
		String strIntCmpndngBasis = dhParam.getString("strIntCmpndngBasis");
		boolean blnCompoundFlag = false;
		java.sql.Date dtAsOnDate = (java.sql.Date)dhParam.getDate("dtAsOnDate");
		System.out.println("-----------dtAsOnDate---************----"+dtAsOnDate);
		java.sql.Date dtCurrentDate = (java.sql.Date)dhParam.getDate("dtCurrentDate");
		System.out.println("-----------dtCurrentDate-***********------"+dtCurrentDate);
		String strAsOnDate = sdf.format(dtAsOnDate);
		String strIntCalPeriod  = dhParam.getString("strIntCalPeriod");
		String strIntPostingOn = dhParam.getString("strIntPostingOn");
		String strFrstQtrDorMplusD  = dhParam.getString("strFrstQtrDorMplusD");
		String strMthDayDiaryCalc = dhParam.getString("strMthDayDiaryCalc");
		// Left empty when missing, so the checks against N treat it as applicable.
		if(dhParam.containsKey("strTDSApplicable"))
			strTdsApplicable = dhParam.getString("strTDSApplicable");
		// The list holds the dhParam object itself, so element 0 shows whatever values the
		// postings below leave in it.
		result.add(dhParam);
		//Evaluating whether CompoundFlag is true or false
		if(strIntCalPeriod.equals("C") && strIntPostingOn.equals("E"))
			blnCompoundFlag = true;

		try
		{
			//Checking the posting flags required by the provision type
			if(dhParam.containsKey("provisionType"))
			{
				String provisionType = dhParam.getString("provisionType");
				boolean flag = false;
				if(provisionType.equalsIgnoreCase("A")){
					if(!dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y") && dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y"))
						flag = true;
					if(!flag)
						throw new DMEjbException(new ExCode("please.set.update.td.interest.payable"));
				}
				else if(provisionType.equalsIgnoreCase("P")){
					if(!dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y") && dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y"))
						flag = true;
					if(!flag)
						throw new DMEjbException(new ExCode("please.set.post.int.to.account"));
				}
			}

			// Only the first row is read; a row for the bank is expected.
			strQuery= "select TDSFORCOMPOUNDING from BANKPARAMETERS where Bank='" + escapeLiteral(dhParam.getString("strBank")) + "'";
			RowSet rs = dataCtlr.getRowSet(strQuery);
			rs.beforeFirst();
			rs.next();
			String strTDSForCompounding = rs.getString("TDSFORCOMPOUNDING");

			//Querying and getting current date //CURRENTDAY
			strQuery= "select CURRENTDAY from BRANCHPARAMETERS where Bank='" + escapeLiteral(dhParam.getString("strBank")) + "' and Branch='" + escapeLiteral(dhParam.getString("strBranch")) + "' ";
			rs = dataCtlr.getRowSet(strQuery);
			rs.beforeFirst();
			rs.next();
			java.sql.Date dtCurDate=(java.sql.Date)rs.getDate("CURRENTDAY");

			strCurrentDate = sdf.format(dtCurDate);

			//From Account Master Fetching all live TD accounts of the module and scheme
			strQuery="select * from AccountMaster where Bank='"+escapeLiteral(dhParam.getString("strBank"))+"' and Branch='"+escapeLiteral(dhParam.getString("strBranch"))+"' and module='"+escapeLiteral(dhParam.getString("strModule"))+"' and scheme='"+escapeLiteral(dhParam.getString("strScheme"))+"' and ACCOUNTSTATUS='L' and ";
			if( dhParam.getString("strLive").equalsIgnoreCase("L"))
				strQuery = strQuery+"PrcssdFrMtrty='N'";
			else
				strQuery = strQuery + "PrcssdFrMtrty='Y'";
			RowSet rsAccountMaster = dataCtlr.getRowSet(strQuery);
			System.out.println("-------rsAccounts--------------"+rsAccountMaster);
			try {
			validatorCtlr.valCheckRowSet ( rsAccountMaster );
			} catch ( Exception e1 )
			{ throw new  Exception("Account Details not Found for Module : " + dhParam.getString("strModule") + " and Scheme : " + dhParam.getString("strScheme")); }

			//ROWSETS OF THE CONTROLLING GL ACCOUNTS
			RowSet rsIntGLControllingAcno = (RowSet)dhParam.get("rsIntGL");
			RowSet rsIntProvGLControllingAcno = (RowSet)dhParam.get("rsIntPrvnGL");
			RowSet rsTDSGLControllingAcno = (RowSet)dhParam.get("rsTDSGL");
			RowSet rsTDSProvGLControllingAcno = (RowSet)dhParam.get("rsTDSPrvnGL");
			//*****************INTEREST GENERAL LEDGER CONTROLLING ACCOUNT ROWSET DETAILS.*******************
			//GETTING FIRST ROWS
			rsIntGLControllingAcno.beforeFirst();
			rsIntGLControllingAcno.next();
			String strIntGLControllingAcModule = rsIntGLControllingAcno.getString("MODULE");
			String strIntGLControllingAcScheme = rsIntGLControllingAcno.getString("SCHEME");
			String strIntGLControllingAcAccountNo = rsIntGLControllingAcno.getString("ACCOUNTNO");
			long lngIntGLControllingAcISN = rsIntGLControllingAcno.getLong("ACCOUNTISN");

			//*****************INTEREST PROVISIONING GENERAL LEDGER CONTROLLING ACCOUNT ROWSET DETAILS.*******************
			//GETTING FIRST ROWS
			rsIntProvGLControllingAcno.beforeFirst();
			rsIntProvGLControllingAcno.next();
			String strIntProvGLControllingAcModule = rsIntProvGLControllingAcno.getString("MODULE");
			String strIntProvGLControllingAcScheme = rsIntProvGLControllingAcno.getString("SCHEME");
			String strIntProvGLControllingAcAccountNo = rsIntProvGLControllingAcno.getString("ACCOUNTNO");
			long lngIntProvGLControllingAcISN = rsIntProvGLControllingAcno.getLong("ACCOUNTISN");

			//*****************TDS GENERAL LEDGER CONTROLLING ACCOUNT ROWSET DETAILS.*******************
			//GETTING FIRST ROWS
			rsTDSGLControllingAcno.beforeFirst();
			rsTDSGLControllingAcno.next();
			String strTDSControllingAcModule = rsTDSGLControllingAcno.getString("MODULE");
			String strTDSControllingAcScheme = rsTDSGLControllingAcno.getString("SCHEME");
			String strTDSControllingAcAccountNo = rsTDSGLControllingAcno.getString("ACCOUNTNO");
			long lngTDSControllingAcISN = rsTDSGLControllingAcno.getLong("ACCOUNTISN");

			//*****************TDS PROVISIONING GENERAL LEDGER CONTROLLING ACCOUNT ROWSET DETAILS.*******************
			//GETTING FIRST ROWS
			rsTDSProvGLControllingAcno.beforeFirst();
			rsTDSProvGLControllingAcno.next();
			String strTDSProvControllingAcModule = rsTDSProvGLControllingAcno.getString("MODULE");
			String strTDSProvControllingAcScheme = rsTDSProvGLControllingAcno.getString("SCHEME");
			String strTDSProvControllingAcAccountNo = rsTDSProvGLControllingAcno.getString("ACCOUNTNO");
			long lngTDSProvControllingAcISN = rsTDSProvGLControllingAcno.getLong("ACCOUNTISN");

			//Instrument Type = "", ExcpTxn = N, TxnType = T
			dhParam.putString("strInstrType","");
			dhParam.putString("strExcpTxn",strExcpTxn);
			dhParam.putString("strTxnType",strTxnType);

			String strOrgModule = "";
			String strOrgScheme = "";
			Object oCurrencyCode = null;
			//Fetching all rows from the TD Accounts queried above

			rsAccountMaster.beforeFirst();
			while(rsAccountMaster.next())
			{
				int intLastPostedFlag = blnCompoundFlag ? 1 : 0;
				Hashtable htCriteria = new Hashtable();
				long lngAccountISN = rsAccountMaster.getLong("ACCOUNTISN");
				htCriteria.put("AccountISN",new Long(lngAccountISN));
				htCriteria.put("AccountNo",rsAccountMaster.getString("ACCOUNTNO"));
				dhParam.putLong("AccountISN",lngAccountISN);
				dhParam.putDouble("TDValue",rsAccountMaster.getDouble("PRNCPLAMTLOCAL"));
				dhParam.putString("strAsOnDate",sdf.format(dtAsOnDate));
				Date dtLastIntProv = rsAccountMaster.getDate("LASTINTPROVDATE");
				Date dateIntPayCharge = rsAccountMaster.getDate("IntPayChargedDate");
				Date dtOpenDate = rsAccountMaster.getDate("OpenDate");
				System.out.println("------*************dtOpenDate----------------"+dtOpenDate);
				String strOpndate = rsAccountMaster.getString("OpenDate");
				// Without an OpenDate, and with available balance equal to principal, the account
				// is treated as opened on dtCurrentDate.
				if((strOpndate==null || strOpndate.equalsIgnoreCase("")||strOpndate.equals(" ")) && rsAccountMaster.getDouble("LKLAVAILBAL") ==rsAccountMaster.getDouble("PRNCPLAMTLOCAL") ){
					System.out.println("-----------**********************////////");
					 dtOpenDate = (java.sql.Date)dhParam.getDate("dtCurrentDate");
					System.out.println("==============dtOpenDate======================INSIDE IF"+dtOpenDate);
				}
				Date dtIntPayablePeriodFrom;
				Date dtIntPayablePeriodTo;
				// When interest is already provisioned, the period starts at the last provision
				// date and counts as last-posted; otherwise it starts at the last charged date.
				if(rsAccountMaster.getDouble("INTPAYABLELOCAL") >0)
				{
					intLastPostedFlag = 1;
					dtIntPayablePeriodFrom = dtLastIntProv;
				}
				else
					dtIntPayablePeriodFrom = dateIntPayCharge;

				// The start is never before the open date, and a missing start falls back to it.
				if (dtIntPayablePeriodFrom == null ||dtIntPayablePeriodFrom.before(dtOpenDate))
					dtIntPayablePeriodFrom = dtOpenDate;

				// A period already provisioned ends on the as-on date; any other period runs one
				// day past it, and setDate rolls over, so an as-on date on the 31st of a 31-day
				// month gives the 1st of the next month.
				if (intLastPostedFlag == 1 )
					dtIntPayablePeriodTo = (Date)dtAsOnDate.clone();
				else
				{
					dtIntPayablePeriodTo = (Date)dtAsOnDate.clone();
					dtIntPayablePeriodTo.setDate(dtIntPayablePeriodTo.getDate()+1);
				}
				dhParam.putString("strLastIntPdDate",sdf.format(dtIntPayablePeriodFrom));
				// This replaces the strAsOnDate set at the top of the loop; the calculation sees
				// the adjusted end date, while the SQL updates use the request's strAsOnDate.
				dhParam.putString("strAsOnDate",sdf.format(dtIntPayablePeriodTo));
				dhParam.putBoolean("blnFromTDProvision",true);
				dhParam.putString("strTDSForCompounding",strTDSForCompounding);
				dhParam.putDate("dtCurrentDate",dtCurrentDate);
				System.out.println("BEfore my test"+dtOpenDate.toString());
				// Interest is worked out here, before the end date is moved again further down, so
				// those later changes to dtIntPayablePeriodTo only affect the printed months and
				// days and the maturity cap.
				dblInterestAmount=calculateCtlr.calTDInterestAmount(dhParam);
				System.out.println("after calling procedure"+dblInterestAmount);
				dblTDSAmount = 0;
				DHash dhTd = null;
				int intRunningAvail = 0;
				String strRunningModule = "";
				String strRunningScheme = "";
				String strRunningAccount = "";
				long lngRunningISN = 0;
				DHash dhPrint = new DHash();
				dhPrint.putString("strAccountNo",rsAccountMaster.getString("ACCOUNTNO"));
				dhPrint.putLong("lngAccountISN",rsAccountMaster.getLong("ACCOUNTISN"));
				dhPrint.putString("strRecieptNo",rsAccountMaster.getString("TDReceiptNo"));
				dhPrint.putDouble("dblLedger",rsAccountMaster.getDouble("LocalLedgerBalance"));
				dhPrint.putDate("dtOpen",dtOpenDate);
				dhPrint.putDate("dtMaturity",rsAccountMaster.getDate("MaturityDate"));
				dhPrint.putDouble("dblRoi",rsAccountMaster.getDouble("InterestRate"));
				String strExcep = "";

				// The first period counted from the open date gets one extra day when last-posted,
				// and that day is taken back if dhParam carries a provType key.
				if ( dtIntPayablePeriodFrom.equals(dtOpenDate) &&  intLastPostedFlag != 0)
				{
					dtIntPayablePeriodTo.setDate(dtIntPayablePeriodTo.getDate()+1);
					if(dhParam.containsKey("provType"))
						dtIntPayablePeriodTo.setDate(dtIntPayablePeriodTo.getDate()-1);
				}
				// The end is capped at maturity; the clone keeps later setDate calls off the
				// rowset's own date.
				if (dtIntPayablePeriodTo.after(rsAccountMaster.getDate("MaturityDate")))
					dtIntPayablePeriodTo = (java.sql.Date) rsAccountMaster.getDate("MaturityDate").clone();
				String strPeriodKind;
				// A period counted from the open date uses the first-period kind; later periods
				// use the monthly or daily kind.
				if (dtIntPayablePeriodFrom.equals(dtOpenDate))
					strPeriodKind = strFrstQtrDorMplusD;
				else
					strPeriodKind = strMthDayDiaryCalc;
				int intLstMnth = 0;
				Date dtLstMnth = null;
				int intTotDays =0 ;
				// Length of one compounding interval ending at the period end: Q is 3 months, H is
				// 6 and M is 1, so a quarter gives about 90 to 92 days; any other basis leaves 0.
				if(strIntCmpndngBasis.equalsIgnoreCase("Q"))
					intTotDays=DateUtil.diffDays(dtIntPayablePeriodTo,DateUtil.addMonth(dtIntPayablePeriodTo,-3));
				else if(strIntCmpndngBasis.equalsIgnoreCase("H"))
					intTotDays=DateUtil.diffDays(dtIntPayablePeriodTo,DateUtil.addMonth(dtIntPayablePeriodTo,-6));
				else if(strIntCmpndngBasis.equalsIgnoreCase("M"))
					intTotDays=DateUtil.diffDays(dtIntPayablePeriodTo,DateUtil.addMonth(dtIntPayablePeriodTo,-1));
				Hashtable htDiff = null;
				try
				{
					String strLastIntPeriod = sdf.format(dtIntPayablePeriodFrom);
					if ((dtIntPayablePeriodFrom == null ) || (strLastIntPeriod.equalsIgnoreCase("31-Dec-0002")))
						dtIntPayablePeriodFrom = dtCurrentDate;
					htDiff = diffBetweenDates(dtIntPayablePeriodFrom,dtIntPayablePeriodTo);
				}
				catch(EJBException e)
				{
					System.out.println("EJB EXCEPTION OF DIFFBETDATES"+e.getMessage());
					continue;
				}
				catch (Exception e)
				{
					System.out.println("INSIDE EXCEPTION OF DIFFBETDATES"+e.getMessage());
					continue;
				}

				int totalDays = Integer.parseInt(htDiff.get("lngTotalDays").toString());
				// A day-based period longer than one compounding interval is printed as months and
				// days instead.
				if((strIntCmpndngBasis.equalsIgnoreCase("Q") || strIntCmpndngBasis.equalsIgnoreCase("H") || strIntCmpndngBasis.equalsIgnoreCase("M")) &&strPeriodKind.equalsIgnoreCase("D")&& intTotDays<totalDays){
					strPeriodKind = "M";
				}

				if (strPeriodKind.equals("M"))
				{
					dhPrint.putLong("lngMonths",(int)Long.parseLong(htDiff.get("lngTotalMonths") +""));
					System.out.println("--aa-----------------------");
					dhPrint.putLong("lngDays",((Integer)htDiff.get("intDays")).intValue());
				}
				else
				{
					System.out.println("---------in else--------------");
					dhPrint.putLong("lngMonths",0);
					dhPrint.putLong("lngDays",(int)Long.parseLong(htDiff.get("lngTotalDays") +""));
				}
				System.out.println("===============dhPrint============================"+dhPrint);
				// This total grows for every positive interest amount, also in print mode, but it
				// is only posted in apply mode.
				if(dblInterestAmount > 0)
					dblIntProvDebit += dblInterestAmount;
				dhParam.putString("strCurrencyCode",rsAccountMaster.getString("CURRENCYCODE"));
				if(dblInterestAmount > 0)
				{
					if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y") || dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y"))
					{
						dhParam.putString("strCurrencyCode",rsAccountMaster.getString("CURRENCYCODE"));
						dhParam.putLong("lngAccountISN",rsAccountMaster.getLong("ACCOUNTISN"));
						dhParam.putString("strAccountNo",rsAccountMaster.getString("ACCOUNTNO"));
						dhParam.putString("strScheme",rsAccountMaster.getString("SCHEME"));
						dhParam.putString("strModule",rsAccountMaster.getString("MODULE"));
						dhParam.putDouble("dblInterestAmount",dblInterestAmount);
						dhParam.putString("strStatus","");
						dhParam.putDate("dtOpenDate",dtOpenDate);
						System.out.println("------dhParam---------"+dhParam);
						dhParam.putDate("dtMaturityDate",rsAccountMaster.getDate("MaturityDate"));
						dhParam.putLong("lngAccountISN",rsAccountMaster.getLong("ACCOUNTISN"));
						dhParam.putString("strAccClosure","N");
						// calTDSAmount is told to update TDS only in apply mode.
						if (dhParam.getString("strPrintApply").equalsIgnoreCase("A"))
							dhParam.putString("strUpdateTDS","Y");
						else
							dhParam.putString("strUpdateTDS","N");
						if ( dblInterestAmount > 0 &&  dhParam.getString("strTDSApplicable").equalsIgnoreCase("Y"))
							dblTDSAmount = calculateCtlr.calTDSAmount(dhParam);
						dhParam.putDouble("dblTDSAmount",dblTDSAmount);

						if (dblInterestAmount < dblTDSAmount) //TDS never exceeds the interest amount
							dblTDSAmount = dblInterestAmount;
						try
						{
							// The customer's running account counts as usable only when query
							// 3094, given its ISN, TRDR and the TDS amount, returns Y in the first
							// column; an empty result or any failure means no running account.
							Hashtable hIn = getRunAcDetail(rsAccountMaster.getLong("CustomerISN"));
							if(hIn.size() > 0)
							{
								strRunningModule = (String)hIn.get("Module");
								strRunningScheme = (String)hIn.get("Scheme");
								strRunningAccount = (String)hIn.get("AccountNo");
								lngRunningISN = Long.parseLong(hIn.get("AccountISN")+"");
								Vector vParamCheck = new Vector();
								Vector vtypeDet = new Vector();
								vParamCheck.add("long");
								vParamCheck.add("String");
								vParamCheck.add("double");
								vtypeDet.add(lngRunningISN+"");
								vtypeDet.add("TRDR");
								vtypeDet.add(dblTDSAmount + "");

								RowSet rs1 = dataCtlr.getRowSet(3094,vParamCheck,vtypeDet);
								rs1.first();
								if (rs1.getString(1).equals("Y"))
									intRunningAvail = 1;
								else
									intRunningAvail = 0;
							}
							else
								intRunningAvail = 0;
						}
						catch(EJBException ee)
						{
							System.out.println("EJB Exc in Running call, exc :" + ee);
							intRunningAvail = 0;
						}
						catch(Exception ee)
						{
							System.out.println("exc in Running call, exc :" + ee);
							intRunningAvail = 0;
						}
					}

					// Postings and updates happen only when strPrintApply is A; any other value
					// only builds the print lines.
					if(dhParam.getString("strPrintApply").equalsIgnoreCase("A"))
					{
						// One transfer batch per run, created on the first account that gets a
						// posting; if none does, lngXfrBat stays 0 and the closing procedure is
						// skipped.
						if (lngXfrBat  == 0)
						{
							Hashtable htCreateHeader = new Hashtable();
							htCreateHeader.put("Bank",dhParam.getString("strBank"));
							htCreateHeader.put("Branch",dhParam.getString("strBranch"));
							htCreateHeader.put("TransType","T");
							lngXfrBat = transferInCtlr.createTransferHeader(htCreateHeader,dhParam.getString("strUserCode"));
							dhParam.putLong("lngXfrBatchNo",lngXfrBat);
						}
						if(dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y"))
						{
							if (dblTDSAmount <= dblInterestAmount)
							{
								double dblTempTDS = 0;
								double dblTempInt;
								if (intRunningAvail != 0)
									dblTempInt = dblInterestAmount + rsAccountMaster.getDouble("INTPAYABLELOCAL");
								else
									dblTempInt = dblInterestAmount + rsAccountMaster.getDouble("INTPAYABLELOCAL");
								// The TD account is credited with the new interest plus interest
								// already provisioned, e.g. 120 new plus 300 provisioned gives
								// 420.
								String strPart = "By Interest ";
								String strTxn = "TRCR";
								dhParam.putDouble("dblTxnAmount",dblTempInt);
								dhParam.putString("strParticulars",strPart);
								dhParam.putString("strTxnInd",strTxn);
								dhParam.putString("appendParticulars",getProductTypeFlag(dhParam.getString("strBank"),rsAccountMaster.getString("MODULE")));
								generateTransSecond (dhParam);
								//Pass the account to TDSICtlr.getDates()
								DHash tdsiDhash = new DHash();
								tdsiDhash.putString("Bank",dhParam.getString("strBank"));
								tdsiDhash.putString("Branch",dhParam.getString("strBranch"));
								tdsiDhash.putString("Module",rsAccountMaster.getString("Module"));
								tdsiDhash.putString("Scheme",rsAccountMaster.getString("Scheme"));
								tdsiDhash.putString("AccountNo",rsAccountMaster.getString("AccountNo"));
								tdsiDhash.putLong("AccountISN",lngAccountISN);
								tdsiCtlr.getDates(tdsiDhash);
							}
							// Debits this run's TDS plus TDSRECVBL left from provisioning, e.g. 12
							// plus 30 gives 42; it is skipped when TDS is marked N.
							if ( (dblTDSAmount + rsAccountMaster.getDouble("TDSRECVBL")) > 0  && !strTdsApplicable.equalsIgnoreCase("N"))
							{
								double dblTempTDS = dblTDSAmount +  rsAccountMaster.getDouble("TDSRECVBL");
								String strPart = "TO TDS ";
								String strTxn = "TRDR";
								dhParam.putDouble("dblTxnAmount",dblTempTDS);
								dhParam.putString("strParticulars",strPart);
								dhParam.putString("strTxnInd",strTxn);
								dhParam.putString("appendParticulars",getProductTypeFlag(dhParam.getString("strBank"),rsAccountMaster.getString("MODULE")));
								generateTransSecond (dhParam);
							}
							// Reverses the earlier provision out of the interest provision GL for
							// the full amount still held.
							if(rsAccountMaster.getDouble("INTPAYABLELOCAL") > 0)
							{
								//Intrest Prov Reversal  by
								String strPart = "By Int. Prov ";
								String strTxn = "TRDR";
								dhParam.putDouble ("dblTxnAmount", rsAccountMaster.getDouble("INTPAYABLELOCAL"));
								dhParam.putString("strParticulars",strPart);
								dhParam.putString("strTxnInd",strTxn);
								dhParam.putString("strModule",strIntProvGLControllingAcModule);
								dhParam.putString("strScheme",strIntProvGLControllingAcScheme);
								dhParam.putString("strOrigModule",strModule);
								dhParam.putString("strOrigScheme",strScheme);
								dhParam.putString("strAccountNo",strIntProvGLControllingAcAccountNo);
								dhParam.putLong("lngAccountISN",lngIntProvGLControllingAcISN);
								String appendFlag = getProductTypeFlag(dhParam.getString("strBank"),strIntProvGLControllingAcModule);
						  		if(appendFlag.equalsIgnoreCase("Y"))
						  		{
						  			dhParam.putString("strParticularModule",rsAccountMaster.getString("MODULE"));
							  		dhParam.putString("strParticularScheme",rsAccountMaster.getString("SCHEME"));
							  		dhParam.putString("strParticularAcctNo",rsAccountMaster.getString("ACCOUNTNO"));
						  		}
								dhParam.putString("appendParticulars",appendFlag);
								generateTransSecond (dhParam);
							}
							// The TDS GL gets only this run's TDS here; the carried TDSRECVBL goes
							// to the TDS provision GL in the nested leg.
							if((dblTDSAmount + rsAccountMaster.getDouble("TDSRECVBL")) > 0)
							{
								//TDS GL  payable By
								strAppendParticular = "BY Transfer:TDS: ";
								String strTxn = "TRCR";
								dhParam.putDouble ("dblTxnAmount", dblTDSAmount);
								dhParam.putString("strParticulars",strAppendParticular);
								dhParam.putString("strTxnInd",strTxn);
								dhParam.putString("strModule",strTDSControllingAcModule);
								dhParam.putString("strScheme",strTDSControllingAcScheme);
								dhParam.putString("strAccountNo",strTDSControllingAcAccountNo);
								dhParam.putLong("lngAccountISN",lngTDSControllingAcISN);
								String bank = dhParam.getString("strBank");
								String appendFlag = getProductTypeFlag(bank,strTDSControllingAcModule);
						  		if(appendFlag.equalsIgnoreCase("Y"))
						  		{
						  			dhParam.putString("strParticularModule",rsAccountMaster.getString("MODULE"));
							  		dhParam.putString("strParticularScheme",rsAccountMaster.getString("SCHEME"));
							  		dhParam.putString("strParticularAcctNo",rsAccountMaster.getString("ACCOUNTNO"));
						  		}
								dhParam.putString("appendParticulars",appendFlag);
								generateTransSecond (dhParam);
								if((rsAccountMaster.getDouble("TDSRECVBL")) > 0 && !strTdsApplicable.equalsIgnoreCase("N"))
								{//TDS GL  payable to
									strAppendParticular = "BY Transfer:TDS: ";
									strTxn = "TRCR";
									dhParam.putDouble ("dblTxnAmount", rsAccountMaster.getDouble("TDSRECVBL"));
									dhParam.putString("strParticulars",strAppendParticular);
									dhParam.putString("strTxnInd",strTxn);
									dhParam.putString("strModule",strTDSProvControllingAcModule);
									dhParam.putString("strScheme",strTDSProvControllingAcScheme);
									dhParam.putString("strAccountNo",strTDSProvControllingAcAccountNo);
									dhParam.putLong("lngAccountISN",lngTDSProvControllingAcISN);
									appendFlag = getProductTypeFlag(bank,strTDSProvControllingAcModule);
							  		if(appendFlag.equalsIgnoreCase("Y"))
							  		{
							  			dhParam.putString("strParticularModule",rsAccountMaster.getString("MODULE"));
								  		dhParam.putString("strParticularScheme",rsAccountMaster.getString("SCHEME"));
								  		dhParam.putString("strParticularAcctNo",rsAccountMaster.getString("ACCOUNTNO"));
							  		}
									dhParam.putString("appendParticulars",appendFlag);
									generateTransSecond (dhParam);
								}
								// With a usable running account, the TDS is also debited to it.
								if (intRunningAvail != 0)
								{
									//BY TDS to
									strAppendParticular = "To TDS: ";
									strTxn = "TRDR";
									dhParam.putDouble ("dblTxnAmount", dblTDSAmount);
									dhParam.putString("strParticulars",strAppendParticular);
									dhParam.putString("strTxnInd",strTxn);
									dhParam.putString("strModule",strRunningModule);
									dhParam.putString("strScheme",strRunningScheme);
									dhParam.putString("strAccountNo",strRunningAccount);
									dhParam.putLong("lngAccountISN",lngRunningISN);
									dhParam.putString("appendParticulars",getProductTypeFlag(bank,strRunningModule));
									generateTransSecond (dhParam);
								}
							}
							// With a TDS or provision amount and no running account, provision and
							// receivable are cleared and SHADOWBALDEBIT is set, not added, to the
							// total TDS; otherwise only the credit and paid interest change.
							if(((dblTDSAmount + rsAccountMaster.getDouble("INTPAYABLELOCAL")) > 0) && intRunningAvail == 0 && !strTdsApplicable.equalsIgnoreCase("N"))
								strQuery = "update AccountMaster set ShadowBalCredit=nvl(ShadowBalCredit,0)+" + (dblInterestAmount + rsAccountMaster.getDouble("INTPAYABLELOCAL")) + ",INTPAYCHARGEDDATE='" + strAsOnDate + "',TDSRECVBL=0" + ",INTPAYABLELOCAL=0" + ", IntpaidLocal = nvl(IntpaidLocal,0) + " + dblInterestAmount  + ",SHADOWBALDEBIT=" + (dblTDSAmount + rsAccountMaster.getDouble("TDSRECVBL")) + " where AccountISN=" + lngAccountISN;
							else
								strQuery = "update AccountMaster set ShadowBalCredit=nvl(ShadowBalCredit,0)+" + dblInterestAmount + ",INTPAYCHARGEDDATE='" + strAsOnDate + "'" +  ", IntpaidLocal = nvl(IntpaidLocal,0) + " + dblInterestAmount + " where AccountISN=" + lngAccountISN;
							System.out.println("----MY QUERY---:"+strQuery);
							dataCtlr.updateRecord(strQuery);
							// History row of type P; INTPROVISION carries the running
							// dblIntProvCredit at this point, not this account's amount.
							String strInsertQuery = "INSERT INTO TDINTPAYHIST ( BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, INTPAYMENTDT, INTAMOUNT, INTCRMODULE, INTCRSCHEME, INTCRACCTNO, INTCRACCTISN, TDSAMOUNT, INTERESTTYPE, INTPROVISION ) VALUES ('" + escapeLiteral(dhParam.getString("strBank")) + "','" + escapeLiteral(dhParam.getString("strBranch")) + "','" + escapeLiteral(strModule) + "','" + escapeLiteral(strScheme) + "','" + escapeLiteral(rsAccountMaster.getString("AccountNo")) + "'," + lngAccountISN + ",'" + escapeLiteral(rsAccountMaster.getString("CustomerId")) + "'," + rsAccountMaster.getLong("CustomerISN") + ",'" + strCurrentDate + "'," + dblInterestAmount + ",'" + escapeLiteral(strIntProvGLControllingAcModule) + "','" + escapeLiteral(strIntProvGLControllingAcScheme) + "','" + escapeLiteral(strIntProvGLControllingAcAccountNo) + "'," + lngIntProvGLControllingAcISN + "," + dblTDSAmount + ",'" + "P" + "',"  + dblIntProvCredit + ")";
							dataCtlr.addNewRecord(strInsertQuery);

						}
						else if((dhParam.getString("strPostIntAcct").equalsIgnoreCase("N")) && (dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y")))
						{
							double dblIntAmt = dblInterestAmount;
							if(dblTDSAmount > 0 && intRunningAvail == 0 )
							{
								strQuery = "update AccountMaster set INTPAYABLELOCAL = nvl(INTPAYABLELOCAL,0)+"+dblInterestAmount +", TDSAMTINPRVSN = nvl(TDSAMTINPRVSN,0) + " + dblTDSAmount + ", TDSRECVBL = nvl(TDSRECVBL,0) + " + dblTDSAmount + ", LASTINTPROVDATE = '" + strAsOnDate +  "' where AccountIsn = " + lngAccountISN;
								System.out.println("line 1638 " + lngAccountISN + " " + dblInterestAmount);
							}
							else
								strQuery = "update AccountMaster set INTPAYABLELOCAL = nvl(INTPAYABLELOCAL,0)+"+ dblInterestAmount +", LASTINTPROVDATE = '" + strAsOnDate +  "' where AccountIsn = " + lngAccountISN;
							dataCtlr.updateRecord(strQuery);
							// dblTDSRev adds every TDS amount from this branch, with or without a
							// running account, and the history row stores the running total.
							dblTDSRev = dblTDSRev + dblTDSAmount;
							String strInsertQuery = "INSERT INTO TDINTPAYHIST ( BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, CUSTOMERISN, INTPAYMENTDT, INTAMOUNT, INTCRMODULE, INTCRSCHEME, INTCRACCTNO, INTCRACCTISN, TDSAMOUNT, INTERESTTYPE, INTPROVISION ) VALUES ('" + escapeLiteral(dhParam.getString("strBank")) + "','" + escapeLiteral(dhParam.getString("strBranch")) + "','" + escapeLiteral(strModule) + "','" + escapeLiteral(strScheme) + "','" + escapeLiteral(rsAccountMaster.getString("AccountNo")) + "'," + lngAccountISN + ",'" + escapeLiteral(rsAccountMaster.getString("CustomerId")) + "'," + rsAccountMaster.getLong("CustomerISN") + ",'" + strCurrentDate + "'," + dblInterestAmount + ",'" + escapeLiteral(strIntProvGLControllingAcModule) + "','" + escapeLiteral(strIntProvGLControllingAcScheme) + "','" + escapeLiteral(strIntProvGLControllingAcAccountNo) + "'," + lngIntProvGLControllingAcISN + "," + dblTDSAmount + ",'" + "V" + "'," + dblTDSRev + ")";
							dataCtlr.addNewRecord(strInsertQuery);
						}
						// Interest not posted to the account goes into the closing credit to the
						// interest provision GL.
						if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("N"))
							dblIntProvCredit += dblInterestAmount;
						// The maturity value is recalculated only for TDS accrued without a
						// running account, a basis other than N and TDSFORCOMPOUNDING set to Y.
						if ((dblTDSAmount > 0) && intRunningAvail == 0 && !strIntCmpndngBasis.equals("N") )
						{
							String strTransIntTo = "";
							double dblTransAmount = 0;

							if (strTDSForCompounding.equalsIgnoreCase("Y"))
							{
								// Recalculate the maturity value on the compounded principal
								Hashtable htnew =new Hashtable();

								for (Object abc : dhParam.keySet())
								{
									if(dhParam.get(abc) != null)
										htnew.put(abc,dhParam.get(abc));
								}

								// The recalculated deposit starts the day after the as-on date.
								Date dtTD = (Date)dtAsOnDate.clone();
								dtTD.setDate(dtAsOnDate.getDate()+1);
								htnew.put("dtOpenDate",dtTD);

								// New principal is provision plus ledger plus new interest minus
								// TDS in provision, e.g. 300 + 10000 + 120 - 30 = 10390.
								double intprin = rsAccountMaster.getDouble("INTPAYABLELOCAL") + rsAccountMaster.getDouble("LOCALLEDGERBALANCE") + dblInterestAmount - rsAccountMaster.getDouble("TDSAMTINPRVSN");
								htnew.put("dblPrncplAmtLocal",new Double(intprin));
								htnew.put("strUnitOfPeriod","D");

								double dblroi = (rsAccountMaster.getDouble("InterestRate"));
								htnew.put("dblTDIntRate",new Double(dblroi));

								// Only a non-negative span is turned into days; the millisecond
								// difference is rounded up, so ten days and one millisecond counts
								// as 11 days.
								double intNoOfDays = (rsAccountMaster.getDate("MaturityDate")).getTime() - ((Date)dtTD).getTime();
								if(intNoOfDays >=0)
								{
									intNoOfDays = Math.ceil(intNoOfDays/(24*60*60*1000));
								}
								htnew.put("intPeriod",new  Integer((int)intNoOfDays));

								maturityCtlr.calMaturityValue(htnew);


							}
						}

					}

				}
				dhPrint.putDouble("dblIntPaidLocal",rsAccountMaster.getDouble("INTPAIDLOCAL"));

				// When posting to the account, the printed payable builds on INTPAIDLOCAL;
				// otherwise it builds on INTPAYABLELOCAL, net of TDS when TDS was accrued without
				// a running account.
				if(dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y"))
				{
					dhPrint.putDouble("dblNewIntPayable",dblInterestAmount + rsAccountMaster.getDouble("INTPAIDLOCAL"));
					dhPrint.putDouble("dblOldIntPayable",rsAccountMaster.getDouble("INTPAIDLOCAL"));
				}
				else
				{	if((intRunningAvail == 0) && (dblTDSAmount>0))
						dhPrint.putDouble("dblNewIntPayable",(dblInterestAmount - dblTDSAmount) + rsAccountMaster.getDouble("INTPAYABLELOCAL"));
					else
						dhPrint.putDouble("dblNewIntPayable",dblInterestAmount + rsAccountMaster.getDouble("INTPAYABLELOCAL"));
					dhPrint.putDouble("dblOldIntPayable",rsAccountMaster.getDouble("INTPAYABLELOCAL"));
				}

				dhPrint.putDate("dtOldIntPayChargedDate",dtIntPayablePeriodFrom);
				dhPrint.putDouble("dblIntAmt",dblInterestAmount);
				dhPrint.putDouble("dblTDSAmount",dblTDSAmount);
				// For payment mode O the last provision date is kept unless it is missing or
				// formats as 31-Dec-0002; any other non-null mode uses the charged date, and a
				// null mode keeps LASTINTPROVDATE.
				String strTemp = rsAccountMaster.getString("TDPAYMENTMODE");
				if((strTemp != null) && (strTemp.equalsIgnoreCase("O")))
				{
					String strDate = dtLastIntProv == null ? null : sdf.format(dtLastIntProv);
					if ((strDate == null ) || (strDate.equalsIgnoreCase("31-Dec-0002")))
						dtLastIntProv = dateIntPayCharge;
				}
				if((strTemp != null) && (!strTemp.equalsIgnoreCase("O")))
					dtLastIntProv = dateIntPayCharge;
				dhPrint.putDate("dtLastIntProvDate",dtLastIntProv);
				result.add(dhPrint);
				// Cleared so the next account does not inherit this account's append flag.
				dhParam.put("appendParticulars",null);
			}

			// Closing legs: interest GL debit for all interest, provision GL credit for unposted
			// interest, then an equal TDS provision debit and TDS GL credit.
			if(dhParam.getString("strPrintApply").equalsIgnoreCase("A"))
			{
				if (dblIntProvDebit > 0)
				{
					String strPart = "To Int Prov";
					String strTxn = "TRDR";
					dhParam.putDouble("dblTxnAmount",dblIntProvDebit);
					dhParam.putString("strParticulars",strPart);
					dhParam.putString("strTxnInd",strTxn);
					dhParam.putString("strModule",strIntGLControllingAcModule);
					dhParam.putString("strScheme",strIntGLControllingAcScheme);
					dhParam.putString("strOrigModule",strModule);
					dhParam.putString("strOrigScheme",strScheme);
					dhParam.putString("strAccountNo",strIntGLControllingAcAccountNo);
					dhParam.putLong("lngAccountISN",lngIntGLControllingAcISN);
					generateTransSecond (dhParam);
				}
				if ((dblIntProvCredit) > 0)
				{
					String strPart = "By Int. Prov ";
					String strTxn = "TRCR";
					dhParam.putDouble("dblTxnAmount",dblIntProvCredit);
					dhParam.putString("strParticulars",strPart);
					dhParam.putString("strTxnInd",strTxn);
					dhParam.putString("strModule",strIntProvGLControllingAcModule);
					dhParam.putString("strScheme",strIntProvGLControllingAcScheme);
					dhParam.putString("strOrigModule",strModule);
					dhParam.putString("strOrigScheme",strScheme);
					dhParam.putString("strAccountNo",strIntProvGLControllingAcAccountNo);
					dhParam.putLong("lngAccountISN",lngIntProvGLControllingAcISN);
					generateTransSecond (dhParam);
				}
				if (dblTDSRev > 0)
				{
					//TDS A/C Accrue TO
					strAppendParticular = "TO Transfer:TDS: ";
					String strTxn = "TRDR";
					dhParam.putDouble ("dblTxnAmount", dblTDSRev);
					dhParam.putString("strParticulars",strAppendParticular);
					dhParam.putString("strTxnInd",strTxn);
					dhParam.putString("strModule",strTDSProvControllingAcModule);
					dhParam.putString("strScheme",strTDSProvControllingAcScheme);
					dhParam.putString("strAccountNo",strTDSProvControllingAcAccountNo);
					dhParam.putLong("lngAccountISN",lngTDSProvControllingAcISN);
					generateTransSecond (dhParam);
					//By TDS A/C created By
					strAppendParticular = "BY Transfer:TDS: ";
					// No amount is set for this leg, so it reuses dblTDSRev put into dblTxnAmount
					// for the debit above and the pair stays equal.
					strTxn = "TRCR";
					dhParam.putString("strParticulars",strAppendParticular);
					dhParam.putString("strTxnInd",strTxn);
					dhParam.putString("strModule",strTDSControllingAcModule);
					dhParam.putString("strScheme",strTDSControllingAcScheme);
					dhParam.putString("strAccountNo",strTDSControllingAcAccountNo);
					dhParam.putLong("lngAccountISN",lngTDSControllingAcISN);
					generateTransSecond (dhParam);
				}
				// Procedure 9002 takes bank, branch, dtCurrentDate, A, user id, batch number, T
				// and an empty string, and runs only when a batch exists.
				Vector vParam3 = new Vector();
				vParam3.addElement(dhParam.getString("strBank"));
				vParam3.addElement(dhParam.getString("strBranch"));
				vParam3.addElement(dtCurrentDate);
				vParam3.addElement("A");
				vParam3.addElement(dhParam.getString("strUserID"));
				vParam3.addElement(new Long(lngXfrBat));
				vParam3.addElement("T");
				vParam3.addElement("");
				if (lngXfrBat > 0)
				{
					Hashtable hResult = new Hashtable();
					Vector vtype1 = new Vector();
					vtype1.addElement("String");
					vtype1.addElement("String");
					vtype1.addElement("Date");
					vtype1.addElement("String");
					vtype1.addElement("String");
					vtype1.addElement("long");
					vtype1.addElement("String");
					vtype1.addElement("String");
					dataCtlr.callProcedure(9002,vtype1,vParam3);
				}
			}
		}
		catch (EJBException ee)
		{
			throw new EJBException("Failure in TD Provision Report Apply : " + ee.getMessage());
		}
		catch (Exception ee) {
			throw new Exception (ee.getMessage());
	    }
	    dhParam.putString("strModule",strModule);
		dhParam.putString("strScheme",strScheme);
		return result;
	}

	/**
	 * Returns Y when the module's product type matches type 0, else N; Y makes callers add the TD
	 * account's module, scheme and number to the particulars.
	 */
	private String getProductTypeFlag(String bank, String module) {
		String productType =  AppParams.getModule(bank, module).getProductType();
		String appendFlag = "N";
		if(Module.compareProductType(productType,0))
	  		appendFlag = "Y";
		return appendFlag;
	}

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal; null stays null and
	 * is then concatenated as the text null.
	 */
	private static String escapeLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
