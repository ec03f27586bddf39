package dm.ejb.accounts;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean computing closing rates and charges for an account, including the premature-closure
 * penalty.
 */
public class DDAccountClosingCtlrEJB implements SessionBean {
	public static Class homeClass2;

	public static Class remoteClass2;

	/**
	 * Works out the closing interest rate for an account, less any premature penalty, and passes
	 * it to the stored procedure. Expects Bank, Branch, Module, Scheme, AccountISN and strPremat.
	 */
	public Hashtable getRDCharges(Hashtable pvhshParameters) throws Exception {
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";

		long lngAccISN = 0;
		String strPremat = "";

		String strTemp;
		strBank = (String) pvhshParameters.get("Bank");
		strBranch = (String) pvhshParameters.get("Branch");
		strModule = (String) pvhshParameters.get("Module");
		strScheme = (String) pvhshParameters.get("Scheme");
		// AccountISN must be a Long. An absent key throws on unboxing.
		lngAccISN = (Long) pvhshParameters.get("AccountISN");
		strPremat = (String) pvhshParameters.get("strPremat");

		Hashtable lvhshParameters = new Hashtable();
		boolean exceptionOccure = false;
		DataCtlr dcRemote = null;
		CalculateCtlr calcRemote = null;
		TDCommonCtlr tdComRemote = null;
		EJBHomeCache ejbCache = null;
		RowSet dbRsWidth = null;
		RowSet dbRsTm = null;
		RowSet schDefRs = null;
		double dblIntRate = 0.0;
		try {
			ejbCache = new EJBHomeCache();
			dcRemote = ((DataCtlrHome) ejbCache.getHome(
					"dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP,
					DMServers.PORTNO, DMServers.SERVERNAME)).create();
			calcRemote = ((CalculateCtlrHome) ejbCache.getHome(
					"dm.ejb.common.CalculateCtlrHome",
					"CalculateCtlr", DMServers.SERVERIP,
					DMServers.PORTNO, DMServers.SERVERNAME)).create();
			tdComRemote = ((TDCommonCtlrHome) ejbCache.getHome(
					"dm.ejb.accounts.TDCommonCtlrHome", "TDCommonCtlr",
					DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME)).create();

			strTemp = "select A.INTERESTRATE, b.DEFAULTCURRENCYID,"
					+ "a.TDAPPLYDISCNT,a.opendate,a.PRNCPLAMTFORGN,"
					+ "a.PRNCPLAMTLOCAL,a.CATEGORY, a.INTPAYABLELOCAL, "
					+ "c.CURRENTDAY,c.BaseCurrency, a.LASTTXNDATE, a.MATURITYDATE "
					+ "from accountmaster a,schemedefinitions b,"
					+ "branchparameters c "
					+ "where a.bank=b.bank " + "and b.bank=c.bank "
					+ "and a.bank='" + sqlLiteral(strBank) + "' and "
					+ " a.branch=b.branch " + "and b.branch=c.branch "
					+ "and a.branch='" + sqlLiteral(strBranch) + "' and "
					+ "a.module=b.module " + "and a.scheme=b.scheme "
					+ "and a.accountisn=" + lngAccISN;

			dbRsWidth = dcRemote.getRowSet(strTemp);
			dbRsWidth.beforeFirst();
			// Only the first row of the joined account, scheme and branch data is read.
			dbRsWidth.next();
			Date currentDate = dbRsWidth.getDate("CurrentDay");
			Date movableOpnDate = dbRsWidth.getDate("opendate");
			String strDefCurrency = "";
			String strBaseCurrency = "";
			double dblPrinciplelocal = 0.0;
			double dblPrinciplefore = 0.0;
			String strTDApplyDiscnt = dbRsWidth.getString("TDApplyDiscnt");
			dblPrinciplefore = dbRsWidth.getDouble("PrncplAmtForgn");
			dblPrinciplelocal = dbRsWidth.getDouble("PrncplAmtLocal");
			double dblIntpayable = dbRsWidth.getDouble("INTPAYABLELOCAL");
			String strCategory = dbRsWidth.getString("CATEGORY");
			strDefCurrency = dbRsWidth.getString("DefaultCurrencyid");
			strBaseCurrency = dbRsWidth.getString("BaseCurrency");
			double dblInterestRate = dbRsWidth.getDouble("INTERESTRATE");

			Date dtLastTxnDate = dbRsWidth.getDate("LastTxnDate");

			String lvstrBlankDateLastTxnDate = sdf.format(dtLastTxnDate);
			Date MatDate = dbRsWidth.getDate("MaturityDate");
			String strMatDate1 = sdf.format(MatDate);
			String strDate = sdf.format(currentDate);
			String movableOpnDate1 = sdf.format(movableOpnDate);

			// Whole months between open date and current day, where any later day of month adds
			// one. For example, open 10-Jan and current 25-Mar gives 2 + 1 = 3, while current
			// 5-Mar stays at 2 with datediffdays 5.
			int datediffYear = currentDate.getYear()
					- movableOpnDate.getYear();
			int datediffMonths = 12 * datediffYear
					+ (currentDate.getMonth() - movableOpnDate.getMonth());

			int dateDiffYears = 0;
			int datediffdays = 0;

			datediffdays = currentDate.getDate() - movableOpnDate.getDate();
			if (datediffdays > 0) {
				datediffMonths = datediffMonths + 1;
			} else {
				datediffdays = Math.abs(datediffdays);
			}

			String strperi = "D";
			DHash calculateDhash = new DHash();
			double PenalCharges = 0;
			calculateDhash.putString("strBank", strBank);
			calculateDhash.putString("strBranch", strBranch);
			calculateDhash.putString("strModule", strModule);
			calculateDhash.putString("strScheme", strScheme);
			calculateDhash.putString("strCategory", strCategory);
			calculateDhash.putString("strTDApplyDiscnt", strTDApplyDiscnt);
			calculateDhash.putString("strPremature", strPremat);
			calculateDhash.putString("strEffectiveDate", movableOpnDate1);
			// The principal goes in local currency when the scheme's default currency is the
			// branch base currency, and in foreign currency otherwise.
			if (strDefCurrency.equalsIgnoreCase(strBaseCurrency)) {
				calculateDhash.putDouble("dblAmount", dblPrinciplelocal);
			} else {
				calculateDhash.putDouble("dblAmount", dblPrinciplefore);
			}

			// Day count from the millisecond gap. Math.ceil counts a part day as whole, so 45.2
			// days gives 46, and Math.abs keeps it positive if the current day is earlier.
			double temp = (currentDate.getTime() - movableOpnDate.getTime())
					/ (1000.0 * 60 * 60 * 24);

			int datediffdays1 = (int) Math.abs(Math.ceil(temp));

			System.out
					.println(" ---------------   OPEN DATE IN getRDCharges -------------"
							+ movableOpnDate);

			int dateDiffMonth1 = dateDiffYears *

			12 + datediffdays;

			int period = datediffdays1;

			calculateDhash.putString("strUnitOfPeriod", strperi);
			calculateDhash.putInt("intPeriod", datediffdays1);

			PenalCharges = 0.0;
			// Days are tried first, and a failed call counts as zero. Only a zero result falls
			// back to whole months, and strperi records which unit produced the rate, which later
			// picks the period and the DAYS or MONTHS columns of PreMaturePenal.
			try {
				PenalCharges = calcRemote
						.calculateInterestProcedure(calculateDhash);
			} catch (Exception e) {
			}

			if (PenalCharges == 0) {
				try {
					strperi = "M";
					calculateDhash.putString("strUnitOfPeriod", strperi);
					calculateDhash.putInt("intPeriod", datediffMonths);

					PenalCharges = calcRemote
							.calculateInterestProcedure(calculateDhash);

				} catch (Exception e) {
				}
			}
			// If calculation happens with 'Days'

			if (strperi.equals("D")) {
				period = datediffdays1;
			} else {
				period = datediffMonths;
			}
			if (strPremat.equalsIgnoreCase("Y")) {
				double dblPenalRate = 0.0;
				String tempsql = "Select PENINTONCLOSURE, PNLINTRSTON from SCHEMEDEFINITIONS where bank='"
						+ sqlLiteral(strBank)
						+ "' and branch='"
						+ sqlLiteral(strBranch)
						+ "' and module='"
						+ sqlLiteral(strModule)
						+ "' and scheme='" + sqlLiteral(strScheme) + "'";
				RowSet row = dcRemote.getRowSet(tempsql);
				row.first();
				String strPenIntOnClosure = row.getString("PENINTONCLOSURE");
				String strPnlintrston = row.getString("PNLINTRSTON");
				System.out.println("strPenIntOnClosure == "
						+ strPenIntOnClosure);
				System.out.println("strPnlintrston == " + strPnlintrston);

				// The penal base is the principal for P, the local interest payable for I, and
				// both for B or blank. Any other code leaves the base at 0.
				if (strPenIntOnClosure.equalsIgnoreCase("Y")) {
					double dblAmount1 = 0.0;
					if (strDefCurrency.equalsIgnoreCase(strBaseCurrency)) {
						if (strPnlintrston.equalsIgnoreCase("P")) {
							dblAmount1 = dblPrinciplelocal;
						}

						else if (strPnlintrston.equalsIgnoreCase("I")) {
							dblAmount1 = dblIntpayable;
						} else if (strPnlintrston.equalsIgnoreCase("B")
								|| strPnlintrston.trim().equals("")) {
							dblAmount1 = dblPrinciplelocal + dblIntpayable;
						}

					} else {

						if (strPnlintrston.equalsIgnoreCase("P")) {
							dblAmount1 = dblPrinciplefore;
						}

						else if (strPnlintrston.equalsIgnoreCase("I")) {
							dblAmount1 = dblIntpayable;
						} else if (strPnlintrston.equalsIgnoreCase("B")
								|| strPnlintrston.trim().equals("")) {
							dblAmount1 = dblPrinciplefore + dblIntpayable;
						}

					}

					System.out
							.println("Passed dblAmount1 == " + dblAmount1);
					System.out.println("strPeri == " + strperi);
					String strCondition = "";
					double tmPlanIntRate = 0;
					RowSet tmPrem = null;
					if (strperi.equals("D")) {

						// The latest effective row wins, then the smallest AmountFrom not below
						// the amount. If no row matches, the penal rate is 0.
						tmPrem = dcRemote
								.getRowSet("Select NVL(INTERESTRATE,0) INTERESTRATE  from PreMaturePenal where Bank='"
										+ sqlLiteral(strBank)
										+ "' and Branch='"
										+ sqlLiteral(strBranch)
										+ "' and Module='"
										+ sqlLiteral(strModule)
										+ "' and ("
										+ period
										+ " between DAYSFROM and DAYSTO)  and EFFECTIVEDATE<='"
										+ strDate
										+ "' and AMOUNTFROM>="
										+ dblAmount1
										+ "  Order By EffectiveDate Desc,AmountFrom Asc");

						if (tmPrem.next()) {
							if (tmPrem != null) {
								tmPlanIntRate = tmPrem
										.getDouble("INTERESTRATE");
							} else {
								tmPlanIntRate = 0.0;
							}
						} else {
							tmPlanIntRate = 0.0;
						}
					} else {
						tmPrem = dcRemote
								.getRowSet("Select NVL(INTERESTRATE,0) INTERESTRATE  from PreMaturePenal where Bank='"
										+ sqlLiteral(strBank)
										+ "' and Branch='"
										+ sqlLiteral(strBranch)
										+ "' and Module='"
										+ sqlLiteral(strModule)
										+ "' and ("
										+ period
										+ " between monthsfrom and MONTHSTO)  and EFFECTIVEDATE<='"
										+ strDate
										+ "' and AMOUNTFROM>="
										+ dblAmount1
										+ "  Order By EffectiveDate Desc,AmountFrom Asc");

						if (tmPrem.next()) {
							if (tmPrem != null) {
								tmPlanIntRate = tmPrem
										.getDouble("INTERESTRATE");
							} else {
								tmPlanIntRate = 0.0;
							}
						} else {
							tmPlanIntRate = 0.0;
						}
					}
					dblPenalRate = tmPlanIntRate;

				}
				// Only when the caller supplies this key, the rate becomes the lowest of the
				// calculated rate, the account's own rate and a rate recalculated as effective
				// from the current day. The flag is set when all three are zero or less.
				if (pvhshParameters.containsKey("calcIntRateForPrematClsr")) {
					if (dblInterestRate < PenalCharges) {
						PenalCharges = dblInterestRate;

					}
					calculateDhash.putString("strEffectiveDate", strDate);

					double dblAmount = 0;
					try {
						dblAmount = calcRemote
								.calculateInterestProcedure(calculateDhash);
					} catch (Exception e) {
						System.out
								.println(" Exception in calculateInterestProcedure     1:"
										+ e.getMessage());
					}

					if (dblAmount < PenalCharges) {
						PenalCharges = dblAmount;
					}
					if (dblInterestRate <= 0 && PenalCharges <= 0
							&& dblAmount <= 0) {
						exceptionOccure = true;
					}

				}

				// IntRateWithOutPenal keeps the rate before the penalty. The penalty is subtracted
				// and floored at zero, so 7.5 - 1.0 gives 6.5, and 0.5 - 1.0 gives 0.
				dblIntRate = PenalCharges;
				PenalCharges = PenalCharges - dblPenalRate;
				if (PenalCharges < 0) {
					PenalCharges = 0;
				}

			}
			String strMonths = "";
			long PrematRateUpto = 0l;

			// A premature closure keeps the current day as the date passed on. Otherwise the
			// maturity date is used.
			if (strPremat.equals("Y")) {
				PrematRateUpto = (Long) tdComRemote.diffBetweenDates(
						dtLastTxnDate, currentDate).get("lngTotalMonths");

			} else {
				strDate = strMatDate1;
			}
			int procedureName = 9188;
			Vector inparms = new Vector();
			Vector inputvalues = new Vector();
			inparms.addElement("long");
			inparms.addElement("double");
			inparms.addElement("String");
			inparms.addElement("String");
			inparms.addElement("String");

			// Values must follow the type order in inparms: long, double, then three Strings.
			inputvalues.addElement(String.valueOf(lngAccISN));

			// A premature closure passes the penal-adjusted rate, and any other closure passes the
			// account's own rate.
			if (strPremat.equals("Y")) {
				inputvalues.addElement(String.valueOf(PenalCharges));
			} else {
				inputvalues.addElement(String.valueOf(dblInterestRate));
			}

			inputvalues.addElement("N");
			inputvalues.addElement(strDate);
			inputvalues.addElement(strPremat);

			int outparms[] = { 5, 6, 7 };
			int operationCode[] = { 8, 4, 12 };
			Hashtable hash = null;
			try {
				hash = dcRemote.callProcedure(procedureName, inparms,
						inputvalues, outparms, operationCode);
			} catch (Exception e) {
				throw new Exception(e.getMessage());
			}
			// Status copies entry "0" of the procedure result as text.
			hash.put("Status", String.valueOf(hash.get("0")));
			hash.put("InterestRate", new Double(PenalCharges));
			// This is always the day count, even when Unit is M.
			hash.put("CompletedPariod", new Integer(datediffdays1));
			hash.put("IntRateWithOutPenal", new Double(dblIntRate));
			hash.put("Unit", strperi);
			hash.put("OpenDate", movableOpnDate);
			hash.put("ExceptionOccure", new Boolean(exceptionOccure));

			return hash;

		} finally {
			dbRsWidth = null;
			dbRsTm = null;
			schDefRs = null;
			dcRemote = null;
			calcRemote = null;
			tdComRemote = null;
			ejbCache = null;
		}
	}

	/**
	 * Rebuilds interest product rows for the account and returns the total interest of product
	 * "018" as Status. Entries for the account in INTERESTONPRODUCTS are deleted before the
	 * procedure recreates them.
	 */
	public Hashtable getRDPenalCharges(Hashtable pvhshParameters)
			throws Exception {
		int procedureId = 9184;
		Hashtable hash = new Hashtable();

		DataCtlr dcRemote = null;
		CalculateCtlr calcRemote = null;
		EJBHomeCache ejbCache = null;
		try {
			ejbCache = new EJBHomeCache();
			dcRemote = ((DataCtlrHome) ejbCache.getHome(
					"dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP,
					DMServers.PORTNO, DMServers.SERVERNAME)).create();
			calcRemote = ((CalculateCtlrHome) ejbCache.getHome(
					"dm.ejb.common.CalculateCtlrHome",
					"CalculateCtlr", DMServers.SERVERIP,
					DMServers.PORTNO, DMServers.SERVERNAME)).create();

			Vector inputTypes = new Vector();
			Vector inputValues = new Vector();
			double dblInterestAmount = 0;

			inputTypes.addElement("String");
			inputTypes.addElement("String");
			inputTypes.addElement("String");
			inputTypes.addElement("String");
			inputTypes.addElement("String");
			inputTypes.addElement("long");
			inputTypes.addElement("long");
			inputTypes.addElement("long");

			// String concatenation turns an absent key into the text "null". The order must match
			// inputTypes.
			inputValues.addElement(pvhshParameters.get("Bank") + "");
			inputValues.addElement(pvhshParameters.get("Branch") + "");
			inputValues.addElement(pvhshParameters.get("strBeforeAfter") + "");
			inputValues
					.addElement(pvhshParameters.get("strIntApplyWhen") + "");
			inputValues.addElement(pvhshParameters.get("strCurrentDate") + "");
			inputValues.addElement(pvhshParameters.get("AccountISN") + "");
			inputValues.addElement(pvhshParameters.get("lngMonthsUpto") + "");
			inputValues.addElement(pvhshParameters.get("inpDaysUpto") + "");

			long lngAccISN = (Long) pvhshParameters.get("AccountISN");
			String strQuery = "DELETE FROM INTERESTONPRODUCTS WHERE ACCOUNTISN="
					+ lngAccISN;
			dcRemote.deleteRecord(strQuery);
			Hashtable hshTemp = null;
			try {
				dcRemote.callProcedure(procedureId, inputTypes,
						inputValues);
				System.out
						.println("0000000000000000 in calculator ctlr -->");
			} catch (Exception e) {
				throw new Exception(e.getMessage());
			}
			DHash dhAcct = new DHash();

			dhAcct.putString("strBank", (String) pvhshParameters.get("Bank"));
			dhAcct.putString("strBranch", (String) pvhshParameters
					.get("Branch"));
			dhAcct.putString("strModule", (String) pvhshParameters
					.get("Module"));
			dhAcct
					.putString("strScheme", (String) pvhshParameters
							.get("Scheme"));
			dhAcct.putDate("dtCurrDay", (Date) pvhshParameters
					.get("CurrentDate"));
			dhAcct.putLong("lngAccountISN", lngAccISN);
			dhAcct.putString("strCatagory", "");

			System.out
					.println("00000000calClass remote object created 000000000000000-->"
							+ calcRemote);
			// If the calculator call fails, the list stays empty and Status becomes "0.0".
			ArrayList alst = new ArrayList();
			try {
				System.out
						.println("DHACCT- 2 52 3 485 8 8 8 6 63 3 44 7 8 9 3 4 ->"
								+ dhAcct);
				alst = calcRemote.getIntrestAmount(dhAcct);
			} catch (Exception e) {
			}
			System.out
					.println("00000000000 alst returns 00000000000000" + alst);
			// When several entries match, the last one wins.
			for (int xx = 0; xx < alst.size(); xx++) {
				hshTemp = (Hashtable) alst.get(xx);
				if (((String) hshTemp.get("strProductCodeProd")).equals("018")) {
					dblInterestAmount = ((Double) hshTemp
							.get("dblTotalInterestAmount")).doubleValue();
				}

				System.out.println("al interest amount here it is returned"
						+ dblInterestAmount);
			}
			hash.put("Status", String.valueOf(dblInterestAmount));

		} finally {
			dcRemote = null;
			calcRemote = null;
			ejbCache = null;
		}
		System.out
				.println("returns function here ----------______________--------->"
						+ hash);

		return hash;
	}

	/**
	 * Doubles single quotes so the value fits inside a quoted SQL literal, so a'b becomes a''b.
	 * Null is returned unchanged.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
