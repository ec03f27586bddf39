package dm.ejb.accounts;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Builds SQL from its inputs and hands the work to the controller fields. Those fields must be set
 * before any method is called, since every method dereferences them.
 */
public class TDCommonCtlrEJB implements SessionBean {
	public ValidatorCtlr validatorCtlr;
	public DataCtlr dataCtlr;
	public CalculateCtlr calculateCtlr;
	public BtchHdrCtlr batchHeaderCtlr;

	public static Class homeInterfaceClass;
	public static Class cachedClass;

	// insert 2nd one row of entries in CashTransBR and CashTransBRLn tables 
	public boolean generateTransSecond(DHash htblData) throws Exception {
		try {
			// Declare Variables
			RowSet rs;
			String strExTran;			
			String strBank;
			String strBranch;
			String strModule;
			String strScheme;
			String strAccountNo;
			long lngAccountISN;
			
			// Get Values from Hashtable			
			strBank = htblData.getString("strBank");
			strBranch = htblData.getString("strBranch");
			strModule = htblData.getString("strModule");
			strScheme = htblData.getString("strScheme");
			strAccountNo = htblData.getString("strAccountNo");
			lngAccountISN = htblData.getLong("lngAccountISN");
			String strOrigModule = htblData.getString("strOrigModule");
			String strOrigScheme = htblData.getString("strOrigScheme");
			
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\t000 :"+strBank+":"+strBranch+":"+strModule+":"+strScheme);
			
			rs = getSchemeRs(strBank, strBranch, strModule, strScheme);
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\t444");

			long lngCashBatchNo = htblData.getLong("lngXfrBatchNo");
			double dblTxnAmount = htblData.getDouble("dblTxnAmount");
			// Variables for Hashtable
			String strTxnType;

			String strParticulars = htblData.getString("strParticulars");
			String strAppendDRTxnPartls = htblData
					.getString("appendParticulars");
			// A missing value or the text "null" appends " module-scheme" with a leading space.
			// "Y" in any case appends module/scheme/account with no separator. Any other value
			// leaves the particulars unchanged.
			if (strAppendDRTxnPartls == null
					|| strAppendDRTxnPartls.equalsIgnoreCase("null")) {
				strParticulars += " " + strOrigModule + "-" + strOrigScheme;
			} else if (strAppendDRTxnPartls.equalsIgnoreCase("Y")) {
					String strTempModule = htblData.getString("strParticularModule");
					String strTempScheme = htblData.getString("strParticularScheme");
					String strTempAccountNo = htblData.getString("strParticularAcctNo");
					strParticulars += strTempModule + "/" + strTempScheme + "/" + strTempAccountNo;			
			}
			double exchRate =  htblData.getDouble("dblExchRate");
			// Local equivalent is amount times rate, e.g. 1000 * 1.25 = 1250.
			double lcyEqv = (dblTxnAmount * exchRate);
						
			
			String strTxnIndicator1 = htblData.getString("strTxnInd");
			long lnginstrNo = 0;
			// The deprecated Date constructor takes the year as an offset from 1900, so -1900
			// gives January 1 of year 0; it is stored as the cheque date alongside instrument
			// number 0.
			Date dtChqDate = new Date(-1900, 0, 1);
			
			String strInstrType1 = htblData.getString("strInstrType");
			// Normalises a missing instrument type, or the text "null", to an empty string before
			// it is stored.
			if (strInstrType1 == null|| strInstrType1.equalsIgnoreCase("null"))
			{
				strInstrType1 = "";
			}
			
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\t888");
			int intSrNo = 0;
			int intCRSrNo = 0;
			int intDRSrNo = 0;
					
			strExTran = htblData.getString("strExcpTxn");
			String strTranStatus = "E";
			double dblNotnlRate = htblData.getDouble("dblNotnlRate");
			strTxnType = htblData.getString("strTxnType");
			String strPrintLaterTD = "Y";
			String userId = htblData.getString("strUserID");
			String offrId = "";
			String strBaseCurrency = htblData.getString("strBaseCurrency");
			String strCurrencyCode = htblData.getString("strCurrencyCode");			
			 // The batch currency is read from the same key as the transaction currency, so both
			 // match in the currency check.
			 String strTDTranBatchCurr=htblData.getString("strCurrencyCode");
			java.sql.Date dtCurrentDay1 = (java.sql.Date)htblData.getDate("dtCurrentDate");	
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\t7777 ");
			
			Hashtable htblReturn1 = batchHeaderCtlr.getTrfrHdrBatchDetails(lngCashBatchNo, strBank, strBranch);
			String strInUpdt = (String)htblReturn1.get("strInUpdt");
			RowSet rsTxnHdr = (RowSet)htblReturn1.get("rsTxnHdr");
			
			// check whether the batch and transaction currencies differ
			String strCheckComplexTxn = batchHeaderCtlr.checkBatchCurrency(strTDTranBatchCurr,strBaseCurrency,strCurrencyCode);

			boolean blnCashBatch = false;
			Hashtable htbl = null;
			// blnCashBatch is set to false just above, so this block always runs and the header
			// table is never null.
			if (!blnCashBatch) 
			{
				htbl = new Hashtable();
				// "I" sends the full set of header fields. Any other non-null value sends the
				// reduced set with parent bank and branch. A null strInUpdt throws and is
				// rewrapped below.
				if (strInUpdt.equals("I")) 
				{
					htbl.put("strAccBank", strBank);
					htbl.put("strAccBranch", strBranch);
					htbl.put("strTxnType", strTxnType);
					htbl.put("strTxnIndicator", strTxnIndicator1);
					htbl.put("strTranStatus", strTranStatus);
					htbl.put("strUserID", userId);
					htbl.put("strOffrID", offrId);
					htbl.put("lngBatchNo", new Long(lngCashBatchNo));					
					htbl.put("dblTxnAmt", new Double(dblTxnAmount));
					htbl.put("strCurrCode", strCurrencyCode);
					htbl.put("strInstrType", strInstrType1);
					htbl.put("strTxnIndicator", strTxnIndicator1);
					htbl.put("dtCurrentday", dtCurrentDay1);
				} 
				else 
				{				
					htbl.put("strAccBank", strBank);
					htbl.put("strAccBranch", strBranch);
					htbl.put("dblTxnAmt", new  Double(dblTxnAmount));
					htbl.put("lngBatchNo", new Long(lngCashBatchNo));
					htbl.put("strTxnIndicator", strTxnIndicator1);
					htbl.put("strPrntBank", strBank);
					htbl.put("strPrntBranch", strBranch);
				}		
			}
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\t6666 htblUpdate :"+htbl +" strInUpdt :"+strInUpdt+" blnCashBatch :"+blnCashBatch);

			Hashtable htblReturn2 = batchHeaderCtlr.addCshTransBtchHdr(htbl, strInUpdt, blnCashBatch);
			System.out.println(" 2nd traaaaaaaaaaaaaaaaaaaaaaaaxn ========\tafter 6666 htblReturn2 :"+htblReturn2);
			// The header call must return Integer values under all three keys; a missing key
			// throws.
			intCRSrNo = ((Integer)htblReturn2.get("intCRSrNo")).intValue();
			intDRSrNo = ((Integer)htblReturn2.get("intDRSrNo")).intValue();
			intSrNo = ((Integer)htblReturn2.get("intSrNo")).intValue();			

				Hashtable htblTxnData = new Hashtable();
				
				htblTxnData.put("strAccBank", strBank);
				htblTxnData.put("strAccBranch", strBranch);
				htblTxnData.put("strAccModule", strModule);
				htblTxnData.put("strAccScheme",strScheme);
				htblTxnData.put("strAccAcctNo", strAccountNo);
				htblTxnData.put("lngAccAcctISN", new Long(lngAccountISN));
				htblTxnData.put("lngBatchNo", new Long(lngCashBatchNo));
				htblTxnData.put("strCurrCode", strCurrencyCode);				
				
				htblTxnData.put("dtCurrentDay", dtCurrentDay1);
				htblTxnData.put("strInstrCurr",strCurrencyCode);
				htblTxnData.put("dblTxnAmt",new Double(dblTxnAmount));
				htblTxnData.put("dblExRate",new Double(exchRate));	
				htblTxnData.put("dblLCYEqv", new Double(lcyEqv));
				htblTxnData.put("intSrNo", new Integer(intSrNo));
				htblTxnData.put("lngInstrNo",new Long(lnginstrNo));
				htblTxnData.put("dtChqDate",dtChqDate);
				htblTxnData.put("strTxnIndicator", strTxnIndicator1);
				htblTxnData.put("strPartls", strParticulars);
				htblTxnData.put("strTranStatus", strTranStatus);
				htblTxnData.put("strExTran", strExTran);				
				htblTxnData.put("strUserID", userId);
				htblTxnData.put("strOffrID", offrId);
				htblTxnData.put("strTxnType", strTxnType);
				htblTxnData.put("intCRSrNo", new Integer(intCRSrNo));
				htblTxnData.put("intDRSrNo", new Integer(intDRSrNo));
				htblTxnData.put("intSrNo", new Integer(intSrNo));			
				htblTxnData.put("strPrntBank", strBank);
				htblTxnData.put("strPrntBranch", strBranch);
				
				htblTxnData.put("dblNotnlRate", new Double(dblNotnlRate ));	
				
				// dblNotnlRate was already put above, so the only effect of these branches is that
				// strInstrType is sent only when the check returns one of Complex1 to Complex4.
				if(strCheckComplexTxn.equals("Complex1"))
				{					
					htblTxnData.put("strInstrType", strInstrType1);
				}
				else if(strCheckComplexTxn.equals("Complex2"))
				{					
					htblTxnData.put("strInstrType", strInstrType1);	
					htblTxnData.put("dblNotnlRate", new Double(dblNotnlRate ));	
				}	
				else if(strCheckComplexTxn.equals("Complex3"))
				{					
					htblTxnData.put("strInstrType", strInstrType1);	
					htblTxnData.put("dblNotnlRate", new Double(dblNotnlRate ));	
				}
				else if(strCheckComplexTxn.equals("Complex4"))
				{					
					htblTxnData.put("dblNotnlRate", new Double(dblNotnlRate ));	
					htblTxnData.put("strInstrType", strInstrType1);
				}	
				
					// getSchemeRs has already rejected an empty row set, so the first scheme row
					// supplies the GL account.
					rs.first();
					long lngGLAcc = rs.getLong("GLACCOUNTISN");
				batchHeaderCtlr.addCshTransBtchLn(htblTxnData,strCheckComplexTxn,blnCashBatch,strTDTranBatchCurr,strBaseCurrency,strCurrencyCode, lngGLAcc);
		
			
			return true;

		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	
	/*Updates the Interest Amount and Interest Last day in the account master */
	public boolean updateAccountMaster(DHash htblInterest) throws Exception {

		try {
			String strUpdate;
			strUpdate = "update AccountMaster set INTPAYABLELOCAL = "
					+ htblInterest.getDouble("dblInterestAmount")
					+ ", LASTINTPROVDATE = '"
					+ escapeLiteral(htblInterest.getString("strAsOnDate"))
					+ "'  where AccountIsn = "
					+ htblInterest.getLong("lngAccountISN")
					+ " AND bank = '"
					+ escapeLiteral(htblInterest.getString("strBank"))
					+ "' and Branch = '"
					+ escapeLiteral(htblInterest.getString("strBranch")) + "'";
			// strTDSInPrvnReq must be present. "Y" in any case replaces the statement with one
			// that also adds the TDS amount to the stored total, counting a null total as 0.
			if (htblInterest.getString("strTDSInPrvnReq").equalsIgnoreCase(
					"Y")) {
				strUpdate = "update AccountMaster set INTPAYABLELOCAL = "
						+ htblInterest.getDouble("dblInterestAmount")
						+ ", TDSAMTINPRVSN = nvl(TDSAMTINPRVSN,0) + "
						+ htblInterest.getDouble("dblTDSAmount")
						+ ", LASTINTPROVDATE = '"
						+ escapeLiteral(htblInterest.getString("strAsOnDate"))
						+ "' where AccountIsn = "
						+ htblInterest.getLong("lngAccountISN")
						+ " AND bank = '" + escapeLiteral(htblInterest.getString("strBank"))
						+ "' and Branch = '"
						+ escapeLiteral(htblInterest.getString("strBranch")) + "'";
			}
			Integer objTempInt = dataCtlr.updateRecord(strUpdate);
			// An update that touches no row is reported as a failure.
			if (((Integer) objTempInt.intValue()) == 0)
				throw new Exception("Could not update AccountMaster table");
			return true;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}
	
	
	public RowSet getSchemeRs(String strBank, String strBranch, String strModule, String strScheme)
			throws Exception {

		RowSet lrs = null;		
		try {
			String strSql = "select * from schemedefinitions where bank='"
					+ escapeLiteral(strBank) + "' and branch='" + escapeLiteral(strBranch) + "' "
					+ " and module='" + escapeLiteral(strModule) + "' and scheme='"
					+ escapeLiteral(strScheme) + "'";
		
			lrs = dataCtlr.getRowSet(strSql);
			// Any validation failure is reported as an empty scheme table. The outer catch rewraps
			// it as an EJBException with that message.
			try {
				validatorCtlr.valCheckRowSet(lrs);
				return lrs;
			} catch (Exception e) {
				throw new EJBException(
						"no records in schemedefinition table");
			}
		} catch (Exception e) {
			throw new EJBException(e.getMessage());

		}		
	}

	public Hashtable getTDInterest(Hashtable htblTemp) throws Exception {

		String strSql;
		double dblIntAmt = 0;
		String strBank = (String) htblTemp.get("Bank");
		String strBranch = (String) htblTemp.get("Branch");
		String strModule = (String) htblTemp.get("Module");
		String strScheme = (String) htblTemp.get("Scheme");
		long lngAccountISN = ((Long) htblTemp.get("AccountISN")).longValue();
		String strDpstOrInstlmntFrq;
		String strIntCmpndngBasis;
		String strLstQtrDorMplusD;
		int intDayInYear;
		java.sql.Date dtOpenDate;
		java.sql.Date dtCurrentDay;
		double dblPrincipalAmount;
		String strCurrencyId;
		String strBaseCurr;
		String strCategory;
		String strTDApplyDiscnt;
		RowSet rs = null;
		double dblInterestRate = 0;
		// The join is keyed on bank, branch, module and scheme; only the first row returned is
		// read.
		strSql = "select b.DPSTORINSTLMNTFRQ,b.INTCMPNDNGBASIS,b.LSTQTRDORMPLUSD,b.DAYSINYEAR,b.DEFAULTCURRENCYID,a.TDAPPLYDISCNT,a.opendate,a.PRNCPLAMTFORGN,a.PRNCPLAMTLOCAL,a.CATEGORY,c.CURRENTDAY,c.BaseCurrency from accountmaster a,schemedefinitions b,branchparameters c where a.bank=b.bank and b.bank=c.bank and a.bank='"
				+ escapeLiteral(strBank)
				+ "' and  a.branch=b.branch and b.branch=c.branch and a.branch='"
				+ escapeLiteral(strBranch)
				+ "' and a.module=b.module and "
				+ "a.scheme=b.scheme and a.accountisn="
				+ lngAccountISN;
		rs = dataCtlr.getRowSet(strSql);
		rs.beforeFirst();
		rs.next();
		dtCurrentDay = rs.getDate("CurrentDay");
		dtOpenDate = rs.getDate("opendate");
		strDpstOrInstlmntFrq = rs.getString("DpstorInstlmntFrq");
		strIntCmpndngBasis = rs.getString("IntCmpndngBasis");
		strLstQtrDorMplusD = rs.getString("LstqtrDormPlusd");
		strTDApplyDiscnt = rs.getString("TDApplyDiscnt");
		intDayInYear = rs.getInt("DaysInYear");
		dblPrincipalAmount = rs.getDouble("PrncplAmtForgn");
		double dblPrncplAmtLocal = rs.getDouble("PrncplAmtLocal");
		strCategory = rs.getString("CATEGORY");
		strCurrencyId = rs.getString("DefaultCurrencyid");
		strBaseCurr = rs.getString("BaseCurrency");
		SimpleDateFormat dateFormatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate = dateFormatter.format(dtCurrentDay);
		String strOpenDate = dateFormatter.format(dtOpenDate);
		// getYear is offset from 1900 on both dates, so the difference is unaffected.
		int yearC = dtCurrentDay.getYear();
		int monC = dtCurrentDay.getMonth();
		int dateC = dtCurrentDay.getDate();
		int yearO = dtOpenDate.getYear();
		int monO = dtOpenDate.getMonth();
		int dateO = dtOpenDate.getDate();
		int intPeriod = 0;
		int intUnit = 0;
		// Whole months between open date and current day, plus one when the current day of month
		// is past the opening day. For example, opened on the 15th of month 1 and today the 20th
		// of month 3 a year later gives 12*1 + 2 = 14, then 15. On the same day of month no month
		// is added.
		int intTotMon = 12 * (yearC - yearO) + (monC - monO);
		if (dateC > dateO) {
			intTotMon = intTotMon + 1;
		}
		intTotMon = intTotMon;
		int intTotDays = 0;
		double dblIntAmount = 0.0;
		DHash RateHt = new DHash();
		RateHt.putString("strBank", strBank);
		RateHt.putString("strBranch", strBranch);		
		RateHt.putString("strModule", strModule);
		RateHt.putString("strScheme", strScheme);
		RateHt.putString("strCategory", strCategory);
		RateHt.putString("strTDApplyDiscnt", strTDApplyDiscnt);
		RateHt.putString("strPremature", "Y");
		RateHt.putString("strEffectiveDate", strDate);
		// When the account currency equals the base currency the local principal is used,
		// otherwise the foreign principal. The same choice is repeated for the interest call
		// below.
		if (strCurrencyId.equalsIgnoreCase(strBaseCurr)) {
			RateHt.putDouble("dblAmount", dblPrncplAmtLocal);			
		} else {
			RateHt.putDouble("dblAmount", dblPrincipalAmount);
		}
		
		// try a rate by months first, then by days
		try {
			RateHt.putString("strUnitOfPeriod", "M");
			RateHt.putInt("intPeriod", intTotMon);
			dblInterestRate = calculateCtlr.calculateInterestProcedure(RateHt);
		} catch (Exception op) {
		}
		if (dblInterestRate == 0.0) {
			// Elapsed days, rounded up and made positive. 86,400,000 ms is one day, so 36 hours
			// becomes 1.5 and then 2. A current day before the open date still yields a positive
			// count.
			intTotDays = (int) Math.abs(Math.ceil(((dtCurrentDay.getTime() - dtOpenDate.getTime()))/(1000.0 * 60 * 60 * 24)));
			int tmpDpsPeriod = intTotDays;
			RateHt.putString("strUnitOfPeriod", "D");
			RateHt.putInt("intPeriod", intTotDays);
			// If the day lookup also fails, the rate stays 0 and the interest is still calculated
			// with it.
			try {
				dblInterestRate = calculateCtlr.calculateInterestProcedure(RateHt);
			} catch (Exception op) {
			}
		}
		DHash IntHt = new DHash();
		IntHt.putString("strDpstOrInstlmntFrq", strDpstOrInstlmntFrq);
		IntHt.putString("strIntCmpndngBasis", strIntCmpndngBasis);
		IntHt.putString("strLstQtrDorMplusD", strLstQtrDorMplusD);
		IntHt.putInt("DayInYear", intDayInYear);
		IntHt.putDate("dtOpenDate", dtOpenDate);
		IntHt.putDate("dtToDate", dtCurrentDay);
		IntHt.putDouble("dblInterestRate", dblInterestRate);
		IntHt.putString("strDefCurrID", strCurrencyId);
		IntHt.putString("strBaseCurr", strBaseCurr);		
		if (strCurrencyId.equalsIgnoreCase(strBaseCurr)) {
			IntHt.putDouble("dblAmount", dblPrncplAmtLocal);
		} else {
			IntHt.putDouble("dblAmount", dblPrincipalAmount);
		}
		try {
			dblIntAmount = calculateCtlr.calIntPreMat(IntHt);
		} catch (Exception op) {
			throw new EJBException(op.getMessage());
		}
		Hashtable htblInterest = new Hashtable();
		htblInterest.put("InterestRate", new Double(dblInterestRate));
		htblInterest.put("InterestAmount", new Double(dblIntAmount));
		return htblInterest;
	}

	/* method to get the running account isn from the customer isn */
	public long getRunAcISNFromCustISN(
			long lngCustISN) throws Exception {
		String strSql;
		long lngRunAcISN = 0;
		strSql = "select AccountISN from TDRUNNINGAC where customerisn="
				+ lngCustISN;
		// Errors are only printed, so a return of 0 means either no match or a failure.
		try {
			RowSet lrs = dataCtlr.getRowSet(strSql);

			lrs.beforeFirst();
			lrs.next();
			lngRunAcISN = lrs.getLong("AccountISN");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return lngRunAcISN;
	}

	/*Method to Get the running account Details */
	public Hashtable getRunAcDetail(long lngCustISN) throws Exception {
		Hashtable htb = new Hashtable();
		String strSql = "select * from TDRUNNINGAC where customerisn = "
				+ lngCustISN;
		// On any error the table comes back empty or partly filled, never as an exception.
		try {
			RowSet lrs = dataCtlr.getRowSet(strSql);

			lrs.beforeFirst();
			lrs.next();
			htb.put("AccountISN", new Long(lrs.getLong("AccountISN")));
			htb.put("Module", lrs.getString("Module"));
			htb.put("Scheme", lrs.getString("Scheme"));
			htb.put("AccountNo", lrs.getString("AccountNo"));
		} catch (Exception e) {
			System.out.println(" Exc in getting Running Account :" + e);
		}
		return htb;
	}

	/*Method to Modify the running account details  */
	public void modRunAcRecord(long lngCustomerISN, long lngRunAcISN,
			String strBank, String strBranch, String strModule,
			String strScheme, String strAcNo) throws Exception {
		try {
			String strSql;
			strSql = "update TDRUNNINGAC set accountisn="
					+ lngRunAcISN + ", bank='" + escapeLiteral(strBank) + "', branch='"
					+ escapeLiteral(strBranch) + "', module='" + escapeLiteral(strModule) + "', scheme='"
					+ escapeLiteral(strScheme) + "', accountno='" + escapeLiteral(strAcNo)
					+ "'  where customerIsn=" + lngCustomerISN;
			System.out.println("Mod Query " + strSql);

			Integer objTempInt = dataCtlr.updateRecord(strSql);
			if (((Integer) objTempInt).intValue() == 0)
				throw new Exception("Could not update runac table");
			return;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	/* Method to Add a record to running account table */
	public void addRunAcRecord(long lngCustISN,
			long lngRunAcISN, String strBank, String strBranch,
			String strModule, String strScheme, String strAcNo)
			throws Exception {
		try {
			// The insert has no column list, so values must follow the table's column order:
			// customer ISN, account ISN, bank, branch, module, scheme, account number.
			String strSql = "insert into TDRUNNINGAC values (" + lngCustISN
					+ "," + lngRunAcISN + ",'" + escapeLiteral(strBank) + "','"
					+ escapeLiteral(strBranch) + "','" + escapeLiteral(strModule) + "','" + escapeLiteral(strScheme)
					+ "','" + escapeLiteral(strAcNo) + "')";
			System.out.println("Add Query " + strSql);

			Integer objTempInt = dataCtlr.addNewRecord(strSql);
			if (((Integer) objTempInt.intValue()) == 0)
				throw new Exception("Could not update runac table");
			return;
		} catch (Exception e) {
			throw new Exception(e.getMessage());
		}
	}

	/* doubles single quotes so a value stays inside its SQL string literal */
	private static String escapeLiteral(String value) {
		// "it's" becomes "it''s". A null stays null and is concatenated as the text null inside
		// the quotes.
		return value == null ? null : value.replace("'", "''");
	}

}
