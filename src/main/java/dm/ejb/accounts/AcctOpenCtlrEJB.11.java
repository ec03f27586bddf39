package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.common.DMEjbException;
import dm.common.DMObject;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.persist.common.SPInfo;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class AcctOpenCtlrEJB extends DMObject implements SessionBean {
	public static Class beanClass;

	public ArrayList getTLInterestRates(DHash dhash) throws Exception {
		ArrayList alstReturn = new ArrayList();
		String strBank = dhash.getString("Bank");
		String strBranch = dhash.getString("Branch");
		String strModule = dhash.getString("strModule");
		String strScheme = dhash.getString("strScheme");
		String strProductCode = dhash.getString("ProductCode");
		String strAccountWise = dhash.getString("AccountWise");
		Date dtCurDate = (Date) dhash.get("Currentdate"); //java.sql.Date
		double dbllocalledgerbal = dhash.getDouble("SlabAmount");
		long lngAccIsn = dhash.getLong("lngAccountISN");
		DataCtlr objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlrHome maintHome = (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
		MainCtlr maintctlr = maintHome.create();
		try {
			// String.valueOf turns a null input into the text null, so the query still runs and
			// matches nothing.
			String strSQL = "SELECT  PRODUCTCODE,TieredOrBanded,InterestCode FROM SCHEMEPRODUCTLINK WHERE   Bank = '" + String.valueOf(strBank).replace("'", "''") + "' AND Branch='" + String.valueOf(strBranch).replace("'", "''") + "' AND  Module='" + String.valueOf(strModule).replace("'", "''") + "' And Scheme='" + String.valueOf(strScheme).replace("'", "''") + "' And ProductCode = '" + String.valueOf(strProductCode).replace("'", "''") + "'";
			RowSet objRS = null;
			objRS = objData.getRowSet(strSQL);
			// With no rowset, an empty list is returned rather than an error.
			if (objRS != null) {
				objRS.beforeFirst();
			} else {
				return alstReturn;
			}
			String strInterestCode = "", strTieredOrBanded = "";
			String strDescription = "";
			int intType = 0;
			while (objRS.next()) {
				DHash dhshInt = new DHash();
				strInterestCode = objRS.getString("interestcode");
				strTieredOrBanded = objRS.getString("tieredorbanded");
				ArrayList alstColumns = new ArrayList();
				ArrayList alstcolname = new ArrayList();
				ArrayList alstdatatype = new ArrayList();
				ArrayList alstValues = new ArrayList();
				alstColumns.add("DESCRIPTION");
				alstcolname.add("BANK");
				alstcolname.add("INTERESTCODE");
				alstdatatype.add("String");
				alstdatatype.add("String");
				alstValues.add(strBank);
				alstValues.add(strInterestCode);
				RowSet objInterestRS = maintctlr.genericSelect("INTERESTMASTER", alstColumns, alstcolname, alstdatatype, alstValues);
				// Every interest code linked to the product must exist in INTERESTMASTER for the
				// bank. Otherwise the whole call fails.
				if (objInterestRS == null) {
					throw new Exception("Interest Code :  " + strInterestCode + " not defined in InterestMaster");
				} else {
					objInterestRS.beforeFirst();
					if (!objInterestRS.next()) {
						throw new Exception("Interest Code :  " + strInterestCode + " not defined in InterestMaster");
					}
					// next() has already moved to the first row. first() makes the read position
					// explicit.
					objInterestRS.first();
					strDescription = objInterestRS.getString("description");
				}
				dhshInt.putString("strInterestCode", strInterestCode);
				dhshInt.putString("strTieredBanded", strTieredOrBanded);
				dhshInt.putString("strDescription", strDescription);
				// only the scheme default rate queries mark the interest code for processing
				RowSet objRateRS = null;
				if (strTieredOrBanded.equalsIgnoreCase("B")) {
					if (strAccountWise.equalsIgnoreCase("Y")) {
						strSQL = "SELECT efdate EffectiveDate,slbamt SlabAmount,Differential AdditionalInterestRate,MultipleFactor,RatesPer,c.RATE BaseRate,d.Description BaseCode,Differential + c.RATE EffectiveRate "
								+ "FROM ( SELECT MAX(EffectiveDate) efdate,MIN(SlabAmount) slbamt FROM ADVACINTRATES WHERE TRUNC(EffectiveDate)<=? AND SlabAmount>=? AND  AccountIsn=? AND interestcode=?) a, "
								+ "(SELECT EffectiveDate dt,Differential,SlabAmount samt,MultipleFactor,RatesPer,BaseCode,bank FROM ADVACINTRATES WHERE  AccountIsn = ? AND interestcode=?) b,"
								+ "BaseInterestRates c,BaseRateMaster d WHERE efdate = dt AND slbamt = samt AND c.Bank = b.Bank AND "
								+ "\tc.RATECODE = b.BASECODE AND d.Bank = b.Bank AND d.BaseCODE = b.BASECODE AND     c.Effectivedate  = (SELECT MAX(EffectiveDate) FROM BaseInterestRates WHERE   Bank=? AND ratecode = c.RateCode AND EffectiveDate<=?)";
						// Account-wise banded rates take the latest effective date on or before
						// the current date and the smallest slab amount at or above the balance.
						// With slabs of 10000 and 50000 and a balance of 20000, the 50000 slab is
						// chosen.
						Object[] listValues = {dtCurDate, new Double(dbllocalledgerbal), new Long(lngAccIsn), strInterestCode, new Long(lngAccIsn), strInterestCode, strBank, dtCurDate};
						objRateRS = ensureTimingStorage().getRowSet(strSQL, listValues);
					} else {
						// With a zero balance, no slab can be chosen. All slabs on the latest
						// effective date are read instead.
						if (dbllocalledgerbal == 0) {
							intType = 2;
							strSQL = "SELECT * FROM SCHDEFINTRATES WHERE BANK=? AND BRANCH=? AND MODULE=? AND scheme=? AND INTCODE=? AND EffectiveDate=(SELECT MAX(EffectiveDate) FROM SCHDEFINTRATES WHERE bank=? AND branch=? AND MODULE=? AND SCHEME=? AND INTCODE=?)";
							Object[] obj = {strBank, strBranch, strModule, strScheme, strInterestCode, strBank, strBranch, strModule, strScheme, strInterestCode};
							objRateRS = ensureTimingStorage().getRowSet(strSQL, obj);
						} else {
							// This is the same slab rule, applied to the scheme defaults. The base
							// rate joined in is the latest one dated on or before the current
							// date.
							strSQL = "SELECT efdate EffectiveDate,slbamt SlabAmount,Differential AdditionalInterestRate,MultipleFactor,RatesPer,c.RATE BaseRate,d.Description BaseCode,Differential + c.RATE EffectiveRate"
									+ " FROM(SELECT MAX(EffectiveDate) efdate,MIN(SlabAmount) slbamt FROM\tSCHDEFINTRATES WHERE TRUNC(EffectiveDate)<=? AND SlabAmount>=? AND  Bank=? AND Branch=? AND MODULE=? AND Scheme=? AND IntCode=?) a,"
									+ "(SELECT EffectiveDate dt,Differential,SlabAmount samt,MultipleFactor,RatesPer,BaseCode,bank\tFROM SCHDEFINTRATES\t WHERE Bank=? AND Branch=? AND MODULE=? AND Scheme=? AND IntCode=?)b,"
									+ "BaseInterestRates c,BaseRateMaster d WHERE efdate = dt AND slbamt = samt AND c.Bank = b.Bank AND c.RATECODE = b.BASECODE AND d.Bank = b.Bank "
									+ "AND d.BaseCODE = b.BASECODE AND c.Effectivedate  = (SELECT MAX(EffectiveDate) FROM BaseInterestRates WHERE Bank=? AND ratecode = b.BaseCode AND EffectiveDate<=?)";
							Object[] obj = {dtCurDate, new Double(dbllocalledgerbal), strBank, strBranch, strModule, strScheme, strInterestCode, strBank, strBranch, strModule, strScheme, strInterestCode, strBank, dtCurDate};
							objRateRS = ensureTimingStorage().getRowSet(strSQL, obj);
						}
					}
				} else {
					if (strAccountWise.equalsIgnoreCase("Y")) {
						strSQL = "SELECT a.EffectiveDate,SlabAmount,Differential AdditionalInterestRate,MultipleFactor,RatesPer,b.RATE BaseRate,c.Description BaseCode, Differential + b.RATE EffectiveRate"
								+ "\tFROM ADVACINTRATES a,BaseInterestRates b,BaseRateMaster c WHERE \tAccountIsn=? AND InterestCode=? AND b.Bank = a.Bank "
								+ "AND b.RATECODE=a.BASECODE AND c.Bank=b.Bank AND c.BaseCODE = b.rateCODE AND" + " a.EffectiveDate = (SELECT  MAX(EffectiveDate) FROM ADVACINTRATES WHERE AccountIsn=?  "
								+ "AND InterestCode=? AND EffectiveDate<=?) AND b.Effectivedate=(SELECT MAX(EffectiveDate) FROM BaseInterestRates WHERE Bank=? AND ratecode = a.BaseCode AND EffectiveDate<=?)";
						Object[] obj = {new Long(lngAccIsn), strInterestCode, new Long(lngAccIsn), strInterestCode, dtCurDate, strBank, dtCurDate};
						objRateRS = ensureTimingStorage().getRowSet(strSQL, obj);
					} else {
						intType = 4;
						strSQL = "SELECT * FROM SCHDEFINTRATES WHERE BANK=? AND BRANCH=? AND MODULE=? AND scheme=? AND INTCODE=? AND EffectiveDate=(SELECT MAX(EffectiveDate) FROM SCHDEFINTRATES WHERE bank=? AND branch=? AND MODULE=? AND SCHEME=? AND INTCODE=? )";
						Object[] obj = {strBank, strBranch, strModule, strScheme, strInterestCode, strBank, strBranch, strModule, strScheme, strInterestCode};
						objRateRS = ensureTimingStorage().getRowSet(strSQL, obj);
					}
				}
				strSQL = "";
				// intType is declared outside the row loop. Once one interest code sets it, every
				// later code in the same call is also collected into the result.
				if (intType != 0) {
					String strEffectiveDate = "";
					SimpleDateFormat dtFormat = (SimpleDateFormat) dhash.get("formatter");
					String strDesc = null;
					int intCount = 0;
					RowSet rscDesc = null;
					String strDesc1 = "";
					// Values are stored under indexed keys (basecode0, baserate0, slbamount0, and
					// so on). rowCount tells the caller how many indexes exist.
					while (objRateRS.next()) {
						String strbasecode = objRateRS.getString("BASECODE");
						dhshInt.putString("basecode" + intCount, strbasecode);
						//calcuate baserate Start
						Date dtEffticeDate = objRateRS.getDate("EffectiveDate");
						// The base rate used is the one in force at the rate row's own effective
						// date: the latest base rate dated on or before it.
						String strRate = "SELECT RATE FROM baseinterestrates WHERE bank=? AND ratecode=? AND EffectiveDate=(SELECT MAX(EffectiveDate) FROM baseinterestrates WHERE bank=? AND ratecode=? AND EffectiveDate<=?)";
						Object[] listbaserate = {strBank, strbasecode, strBank, strbasecode, dtEffticeDate};
						RowSet rstrate = ensureTimingStorage().getRowSet(strRate, listbaserate);
						double dblrate = 0;
						// A base code with no rate on or before that date is stored as 0 instead
						// of failing the call.
						if (rstrate.first()) {
							dblrate = rstrate.getDouble("RATE");
							dhshInt.putDouble("baserate" + intCount, dblrate);
						} else {
							dhshInt.putDouble("baserate" + intCount, 0);
						}
						strDesc1 = "Select Description from BaseRateMaster where bank='" + String.valueOf(strBank).replace("'", "''") + "'and BaseCode='" + String.valueOf(strbasecode).replace("'", "''") + "'";
						// A failed description lookup is only printed. rscDesc then keeps the
						// result from the previous row.
						try {
							rscDesc = objData.getRowSet(strDesc1);
						} catch (Exception e) {
							System.out.println(e.getMessage());
						}
						if (rscDesc != null) {
							if (rscDesc.first()) {
								strDesc = rscDesc.getString("DESCRIPTION");
								// strDesc is a single key, so only the description from the last
								// row read is kept.
								dhshInt.putString("strDesc", strDesc);
							}
						}
						dhshInt.putString("strEffectiveDate" + intCount, strEffectiveDate);
						dhshInt.putDouble("slbamount" + intCount, objRateRS.getDouble("SLABAMOUNT"));
						dhshInt.putDouble("differential" + intCount, objRateRS.getDouble("DIFFERENTIAL"));
						dhshInt.putDouble("multiplefactor" + intCount, objRateRS.getDouble("MULTIPLEFACTOR"));
						dhshInt.putDouble("ratesper" + intCount, objRateRS.getDouble("RATESPER"));
						intCount++;
						System.out.println("- - - - - - - - - - - - - - - -  " + intCount);
					}
					dhshInt.putInt("rowCount", intCount);
					alstReturn.add(dhshInt);
				}
			}
			System.out.println("- - - - - -  B 4 FINAL RETURN - - - - - - - - - -  ");
			objData = null;
			objRS = null;
			maintHome = null;
			maintctlr = null;
			return alstReturn;
		} catch (Exception e) {
			objData = null;
			maintHome = null;
			maintctlr = null;
			throw e;
		}
	}

	public Hashtable getDDAccOpening(Hashtable hashInputs, Hashtable htbSystem, boolean sysChgsReqd, Hashtable sysPreferences, LockHandleCtlr objLock, LockAttrib lockData, boolean locationChanged) throws Exception {
		Date curDate = null;
		curDate = (Date) hashInputs.get("dtCurday");
		String bank = (String) hashInputs.get("strBank");
		String branch = (String) hashInputs.get("strBranch");
		try {
			Hashtable returnHash = getDDAccOpening(hashInputs, htbSystem, sysChgsReqd, sysPreferences);
			// The four-argument call must return lngBPNextISN as a Long, or the cast fails before
			// any lock is taken.
			long bpisn = ((Long) returnHash.get("lngBPNextISN")).longValue();
			String strUniqueKey = "ACC";
			strUniqueKey += bank;
			strUniqueKey += branch;
			strUniqueKey += String.valueOf(bpisn);
			String transactionType = "E";
			// getDate is the day of the month, getMonth counts from 0, and getYear counts from
			// 1900, hence the +1 and +1900.
			long tmpDate = (long) curDate.getDate();
			long tmpMonth = curDate.getMonth() + 1;
			long tmpYear = curDate.getYear() + 1900;
			String strMonth = "";
			String strDay = "";
			String strYear = "";
			strMonth = strMonth + tmpMonth;
			strDay = strDay + tmpDate;
			if (tmpMonth < 10) {
				strMonth = "0" + tmpMonth;
			}
			if (tmpDate < 10) {
				strDay = "0" + strDay;
			}
			strYear = strYear + tmpYear;
			// The key is "ACC" + bank + branch + BP ISN + yyyyMMdd. For bank "B1", branch "BR",
			// ISN 42 and month 3, day 5, it reads "ACCB1BR42" followed by the four-digit year and
			// "0305".
			strUniqueKey += strYear + strMonth + strDay;
			//check lock status and take action.
			if (!lockData.strHandleID.trim().equals("") && !strUniqueKey.equals(lockData.strHandleID) && locationChanged) {
				objLock.releaseLock();
			}
			lockData.strHandleID = strUniqueKey;
			lockData.strTransactionType = transactionType;
			objLock.obtainLock(lockData);
			return returnHash;
		} catch (Exception e) {
			// On any failure the handle is cleared and only the message is kept in the
			// EJBException.
			lockData.strHandleID = "";
			throw new EJBException(e.getMessage());
		}
	}

	public double getTLInterestRateFromTD(ArrayList alstTDAcc, String strIntApplyOn) throws Exception {
		System.out.println("---- Interest Applied on strIntApplyOn---:" + strIntApplyOn);
		System.out.println("---- Interest Applied on alstTDAcc-------:" + alstTDAcc);
		double dblReturn = 0;
		double dblAvg = 0;
		// An empty list, or a mode other than AVG, MIN, MAX or WTD, returns 0. Mode matching
		// ignores case and surrounding spaces.
		if (alstTDAcc.size() > 0) {
			if (strIntApplyOn.trim().equalsIgnoreCase("AVG")) // Avg
			{
				for (int i = 0; i < alstTDAcc.size(); i++) {
					// Each entry must be a Hashtable holding a Double under dblInterestRate. WTD
					// also needs a Double under LocalLedgerBalance.
					dblAvg += (((Double) ((Hashtable) alstTDAcc.get(i)).get("dblInterestRate")).doubleValue());
				}
				dblReturn = dblAvg / alstTDAcc.size();
				System.out.println("---- be fore Return avg. ---" + dblReturn);
			}
			if (strIntApplyOn.trim().equalsIgnoreCase("MIN")) // minimum
			{
				double dblMin = ((Double) ((Hashtable) alstTDAcc.get(0)).get("dblInterestRate")).doubleValue();
				for (int i = 0; i < alstTDAcc.size(); i++) {
					dblMin = Math.min(dblMin, (((Double) ((Hashtable) alstTDAcc.get(i)).get("dblInterestRate")).doubleValue()));
				}
				System.out.println("---- be fore Return Min. ---" + dblMin);
				dblReturn = dblMin;
			}
			if (strIntApplyOn.trim().equalsIgnoreCase("MAX")) // maximum
			{
				double dblMax = ((Double) ((Hashtable) alstTDAcc.get(0)).get("dblInterestRate")).doubleValue();
				for (int i = 0; i < alstTDAcc.size(); i++) {
					dblMax = Math.max(dblMax, (((Double) ((Hashtable) alstTDAcc.get(i)).get("dblInterestRate")).doubleValue()));
				}
				System.out.println("---- be fore Return Max. ---" + dblMax);
				dblReturn = dblMax;
			}
			if (strIntApplyOn.trim().equalsIgnoreCase("WTD")) // Weighted Avg. Interest
			{
				double dblBalance = 0, dblRate = 0, dblTotalBalance = 0, dblTotalRate = 0;
				for (int i = 0; i < alstTDAcc.size(); i++) {
					Hashtable hst = (Hashtable) alstTDAcc.get(i);
					dblBalance = ((Double) hst.get("LocalLedgerBalance")).doubleValue();
					dblTotalBalance += dblBalance;
					dblRate = ((Double) hst.get("dblInterestRate")).doubleValue();
					dblTotalRate += dblRate;
					dblAvg += dblBalance * dblRate;
				}
				// Weighted average is the sum of balance × rate divided by total balance. For
				// balances 1000 at 6 and 3000 at 8: (6000 + 24000) / 4000 = 7.5. A zero total
				// balance gives NaN or infinity, not an exception.
				dblReturn = dblAvg / dblTotalBalance;
				System.out.println("------dblReturn-------:" + dblReturn);
			}
		}
		return dblReturn;
	}
	
	private void insertTDPaymentDetails(Hashtable htbTDDetails) throws Exception {
		DataCtlr objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		System.out.println("in function" + htbTDDetails);
		String strBank = (String) htbTDDetails.get("strBank");
		String strBranch = (String) htbTDDetails.get("strBranch");
		String strModule = (String) htbTDDetails.get("strModule");
		String strScheme = (String) htbTDDetails.get("strScheme");
		String strAccountNo = (String) htbTDDetails.get("strAccountNo");
		long lngAccountISN = ((Long) htbTDDetails.get("lngAccountISN")).longValue();
		double dblClrAmt = ((Double) htbTDDetails.get("dblClrAmt")).doubleValue();
		double dblTfrAmt = ((Double) htbTDDetails.get("dblTfrAmt")).doubleValue();
		double dblCashAmt = ((Double) htbTDDetails.get("dblCashAmt")).doubleValue();
		String strUserId = (String) htbTDDetails.get("strUserId");
		String strSQL = null;
		int changed = -1;
		// Values follow the column order cash, transfer, clearing, not the order in which they
		// were read. Quotes are doubled inside string literals, and a null string is written as
		// the text null.
		strSQL = "insert into TDPAYMENTDETAILS(bank,branch,module,scheme,accountno,accountisn,amtbycash,amtbytransfer,amtbyclearing,modifiedby) values('" + String.valueOf(strBank).replace("'", "''") + "','" + String.valueOf(strBranch).replace("'", "''") + "','" + String.valueOf(strModule).replace("'", "''") + "','" + String.valueOf(strScheme).replace("'", "''") + "','" + String.valueOf(strAccountNo).replace("'", "''") + "'," + lngAccountISN + " ," + dblCashAmt + "," + dblTfrAmt + "," + dblClrAmt + " ,'" + String.valueOf(strUserId).replace("'", "''") + "')";
		changed = objData.addNewRecord(strSQL);
		// An insert reporting zero rows changed is treated as failure.
		if (changed == 0) {
			throw new Exception("Failed to insert into TDPaymentDetails");
		}
	}
	
	public Hashtable dispSecurityDetails(long lngAccountISN) throws Exception {
		DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable securityTable = new Hashtable();
		RowSet rstValues = null;
		Vector hashes = new Vector();
		Vector blocks = new Vector();
		hashes.addElement("long");
		blocks.addElement(String.valueOf(lngAccountISN));
		System.out.println("First Rowset");
		// All three numbered queries take the same single long account ISN.
		rstValues = data.getRowSet(9366, hashes, blocks);
		rstValues.beforeFirst();
		// Each query must return at least one row, or the call fails. The rowsets are stored
		// positioned on their first row.
		if (!rstValues.next()) {
			throw new Exception("No Security Details Entered");
		}
		securityTable.put("strTotal", rstValues);
		rstValues = null;
		System.out.println("Second Rowset");
		rstValues = data.getRowSet(9367, hashes, blocks);
		rstValues.beforeFirst();
		if (!rstValues.next()) {
			throw new Exception("No Security Details Entered");
		}
		securityTable.put("strSecCol", rstValues);
		rstValues = null;
		System.out.println("Third Rowset");
		rstValues = data.getRowSet(9368, hashes, blocks);
		rstValues.beforeFirst();
		if (!rstValues.next()) {
			throw new Exception("No Security Details Entered");
		}
		securityTable.put("strSecDP", rstValues);
		rstValues = null;
		return securityTable;
	}
	
	public Hashtable displaySecurityDetails(long lngAccountISN) throws Exception {
		DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable securityTable = new Hashtable();
		RowSet rstValues = null;
		Vector hashes = new Vector();
		Vector blocks = new Vector();
		hashes.addElement("long");
		blocks.addElement(String.valueOf(lngAccountISN));
		// DECODE shows P as PRIMARY and C as COLLATERAL and passes any other value through. Rows
		// whose TYPEOFSECURITY is a single blank are left out.
		String strNew="SELECT s.Description,TYPEOFSECURITY SECURITY,DISPLAYCOL \"SECURITY COLUMNS\", "+ensureTimingStorage().convertToCase("DECODE(DISPLAYCOLVAL,'P','PRIMARY','C','COLLATERAL',DISPLAYCOLVAL)")+" \"COLUMN VALUES\" FROM ACSECURITYDTL,securitycodes s WHERE ACCOUNTISN =? AND TYPEOFSECURITY != ' ' "+"and s.SECURITYCODE =ACSECURITYDTL.SECURITYCODE and s.bank= ACSECURITYDTL.bank "+" ORDER BY ACSECURITYDTL.SECURITYCODE";
		rstValues = data.getRowSet(strNew, hashes, blocks);
		rstValues.beforeFirst();
		// As in dispSecurityDetails, an empty result fails the call, and the stored rowset sits on
		// its first row.
		if (!rstValues.next()) {
			throw new Exception("No Security Details Entered");
		}
		securityTable.put("strSecCol", rstValues);
		rstValues = null;
		rstValues = data.getRowSet(10202, hashes, blocks);
		rstValues.beforeFirst();
		if (!rstValues.next()) {
			throw new Exception("No Security Details Entered");
		}
		securityTable.put("strSecDP", rstValues);
		rstValues = null;
		return securityTable;
	}

	   public double IntrestRndgAmt(Hashtable htbInterest) throws Exception
	    {
	        DataCtlr data = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
	        
	        double dblTotalIntAmount=0.0;
	        Hashtable parameters=new Hashtable();
	   
	        String strInstlMntRndFlag=(String)htbInterest.get("strInstlMntRndFlag");
	        // The round-off factor must arrive as a Long and the value as a Double. Any other type
	        // fails the cast before the function is called.
	        long lngRoundOffLcyFactor=((Long)htbInterest.get("lngRoundOffLcyFactor")).longValue();
	        double dblValue=((Double)htbInterest.get("dblValue")).doubleValue();
	        Object ParamVal[] = {strInstlMntRndFlag,new Long(lngRoundOffLcyFactor), new Double(dblValue)};
	        int type[]=new int[0];
	        SPInfo spInfo=null;
	        try
	        {
	        	IDataMgr store = ensureTimingStorage();
	        	RowSet userInfo = null;
	            // DMSF_ROUNDING receives the rounding flag, the round-off factor and the value, in
	            // that order, and returns a double.
	            spInfo = store.callFunction("{? = call DMSF_ROUNDING(?,?,?)}", ParamVal, Types.DOUBLE, type);
	        } 
	        catch (SQLException exception)
	        {
	            throw new DMEjbException(new ExCode("failed.to.calculate.interest.rounding.amt"), exception);
	        }
	        System.out.println("dblTotalInterestAmount>>"+spInfo.getDouble());
	        return spInfo.getDouble();
	    }
}
