package dm.ejb.accounts;

import dm.bean.cache.AppParams;
import dm.common.DMObject;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for account-opening data work. Each method looks up the DataCtlr home, creates its
 * own DataCtlr and runs literal SQL through it. The finally blocks only drop the local references.
 */
public class AcctOpenCtlrEJB extends DMObject implements SessionBean {
	public static Class cachedClass;

	/**
	 * Returns the Nominee, JointHolders and SaviFixApplicable columns of one account. It throws
	 * "No Record Found" when the ISN matches no row.
	 */
	public Hashtable AcctOpenAuthDisplay(long ISN) throws Exception {

		String strSQL = "select Nominee,JointHolders,SaviFixApplicable from AccountMaster where AccountISN=" + ISN;

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet objRowSet = null;
		Hashtable objAcctOpenAuthDisplayTable = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

			objDataCtlr = (DataCtlr) objDataCtlrHome.create();

			try {
				objRowSet = objDataCtlr.getRowSet(strSQL);
				// next() is used only to detect an empty result. The cursor is then rewound so
				// first() can read the row. Only the first row is ever read.
				if (!objRowSet.next())
					throw new Exception("No Record Found");
				objRowSet.beforeFirst();
			} catch (Exception exRowSet) {
				// Any failure in the query or the empty check is rethrown as a plain Exception,
				// keeping the message but not the original type.
				throw new Exception(exRowSet.getMessage());
			}
			objRowSet.first();
			objAcctOpenAuthDisplayTable = new Hashtable();
			objAcctOpenAuthDisplayTable.put("Nominee", objRowSet.getString("Nominee"));
			objAcctOpenAuthDisplayTable.put("JointHolders", objRowSet.getString("JointHolders"));
			objAcctOpenAuthDisplayTable.put("SaviFixApplicable", objRowSet.getString("SaviFixApplicable"));

			return objAcctOpenAuthDisplayTable;

		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}

	}

	/**
	 * Marks the account as SaviFix applicable. It returns true or throws, so false is never
	 * returned.
	 */
	public boolean updateSaviFixStatus(long ISN) throws Exception {

		String strSQL = "Update AccountMaster set SaviFixApplicable = 'Y' where AccountISN=" + ISN;
		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		boolean flag = false;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = (DataCtlr) objDataCtlrHome.create();

			try {
				// Zero rows updated means the ISN matched no account, and it is reported as an
				// error.
				if (objDataCtlr.updateRecord(strSQL) == 0)
					throw new SQLException("Error during updation of Account Master for SaviFixApplicable = Y");
				else {
					flag = true;
				}
			} catch (Exception exp) {
				throw new Exception(exp.getMessage());
			}
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;

		}
		return flag;
	}

	/**
	 * Returns the number of CustIDforTDS rows for the customer in the branch's current financial
	 * year, not a category value. Zero means no row exists yet.
	 */
	public int getTDSCat(String strBank, String strBranch, long lngCustomerISN) throws Exception {

		int intFinYr = getFinancialYear(strBank, strBranch);
		String strSQL;
		String strSQL1 = "";

		AppParams objAppParams = null;
		String sqlBankWise = "N";
		objAppParams = AppParams.getBankParam(strBank);
		sqlBankWise = objAppParams.getBankWiseTds();
		// With bank-wise TDS off ("N"), rows are counted per branch. Any other value counts across
		// every branch of the bank.
		if (sqlBankWise.equalsIgnoreCase("N")) {
			strSQL1 = "select count(*) from CustIDforTDS where bank='" + sqlText(strBank) + "' and branch='" + sqlText(strBranch)
					+ "' and CustomerISN=" + lngCustomerISN + " and FinancialYear=" + intFinYr;
		} else {
			strSQL1 = "select count(*) from CustIDforTDS where bank='" + sqlText(strBank) + "' and CustomerISN="
					+ lngCustomerISN + " and FinancialYear=" + intFinYr;
		}

		strSQL = strSQL1;

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet objRowSet = null;
		int intRet = 0;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = (DataCtlr) objDataCtlrHome.create();
			try {
				objRowSet = objDataCtlr.getRowSet(strSQL);
				if (!objRowSet.next())
					throw new Exception("No Record Found");
				objRowSet.beforeFirst();
			} catch (Exception exRowSet) {
				throw new Exception("Record not found int custIdforTDS");
			}
			objRowSet.first();

			intRet = objRowSet.getInt(1);
			return intRet;
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}
	}

	public int getFinancialYear(String strBank, String strBranch) throws Exception {

		String strSQL = "select YEARBEGINDATE from BranchParameters where bank='" + sqlText(strBank) + "' and branch='"
				+ sqlText(strBranch) + "'";

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet objRowSet = null;
		int intRet = 0;

		try {

			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

			objDataCtlr = (DataCtlr) objDataCtlrHome.create();

			try {
				objRowSet = objDataCtlr.getRowSet(strSQL);
				if (!objRowSet.next()) {
					throw new Exception("No Record Found");
				}
				objRowSet.beforeFirst();
				objRowSet.next();
				// getYear() counts years from 1900, so adding 1900 gives the calendar year of
				// YEARBEGINDATE. A missing row or a null date ends up as the same "not found"
				// message.
				intRet = objRowSet.getDate(1).getYear() + 1900;
				return intRet;
			} catch (Exception exRowSet) {
				throw new Exception("YearBeginDate not found in BranchParameter ");
			}

		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}
	}

	/**
	 * Every key read below must be present. lngCustIsnCust must be a Long, or the unboxing throws.
	 */
	public boolean insertCustIDforTDS(Hashtable obj) throws Exception {

		String strSQL;
		long lngRows;
		String strBank = (String) obj.get("strBank"); 
		String strBranch = (String) obj.get("strBranch");
		String strCustIdCust = (String) obj.get("strCustIdCust"); 
		long lngCustIsnCust = ((Long) obj.get("lngCustIsnCust")).longValue();
		String strTDSCategory = (String) obj.get("strTDSCategory"); 
		String strFinYear = "";
		String strTAXEXEMPTED = (String) obj.get("strTDSExmptd"); 
		String strTDSEXMPTREASON = (String) obj.get("strTDSExmRes"); 
		String strDATEOFEXEMPTION = (String) obj.get("strTDSExmDt"); 

		String strSQLFinyr = "select YEARBEGINDATE from BranchParameters where bank='" + sqlText(strBank) + "' and branch='"
				+ sqlText(strBranch) + "'";

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet objRowSet = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = (DataCtlr) objDataCtlrHome.create();

			objRowSet = objDataCtlr.getRowSet(strSQLFinyr);
			objRowSet.first();
			// FinancialYear uses the same YEARBEGINDATE year rule as getFinancialYear, so
			// getTDSCat counts the rows written here.
			strFinYear = (objRowSet.getDate(1).getYear() + 1900) + "";

			strSQL = "insert into CustIDforTDS(Bank,Branch,CustomerId,CustomerISN,"
					+ "FinancialYear,TDSCategory,TAXEXEMPTED,TDSEXEMPTREASON,DATEOFEXEMPTION)" +
					" values('" + sqlText(strBank) + "','" + sqlText(strBranch) + "','" + sqlText(strCustIdCust) + "'," + lngCustIsnCust + ","
					+ strFinYear + ",'" // financial year is taken from YEARBEGINDATE
					+ sqlText(strTDSCategory) + "','" + sqlText(strTAXEXEMPTED) + "','" + sqlText(strTDSEXMPTREASON) + "','" + sqlText(strDATEOFEXEMPTION)
					+ "')";
			lngRows = objDataCtlr.addNewRecord(strSQL);
			if (lngRows == 0) {
				throw new Exception("Could not insert Record in CustIDforTDS");
			} else {
				return true;
			}
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
			objRowSet = null;
		}
	}

	/**
	 * Returns a two-element list. Index 0 holds the CS/TR/CL debit and credit totals and voucher
	 * counts for one entered date. Index 1 holds the opening balance of the base-currency
	 * cash-on-hand GL.
	 */
	public ArrayList getGLTally(String strBank, String strBranch, Date eDate) throws Exception { 
		String strSQL =
				"SELECT SUBSTR(TxnIndicator,1,2)," + "(CASE SUBSTR(TxnIndicator,1,2) WHEN 'CS'  "
						+ "THEN SUM((CASE TxnIndicator  WHEN 'CSDR'  THEN NVL(LCYequivalent,0) ELSE 0 END)) "
						+ "ELSE  0 end) Dramt,COUNT(case when TxnIndicator='CSDR' then a.Bank else NULL end) CSDRvoucherCt, (case SUBSTR(TxnIndicator,1,2) WHEN 'CS'  THEN " + 
						" SUM((CASE TxnIndicator  WHEN 'CSCR' THEN NVL(LCYequivalent,0) ELSE 0 end)) "
						+ "ELSE null end) CrAmt,COUNT(case when TxnIndicator='CSCR' then a.bank else NULL end) CSCRvoucherCt"
						+ "  FROM TRANSACTIONS a,BranchParameters b "
						+ " WHERE a.bank = b.bank "
						+ " AND a.branch = b.branch"
						+ " AND a.bank = ? "
						+ " AND a.branch = ?" 
						+ " AND a.EnteredDate = ?"
						+ " and SUBSTR(TxnIndicator,1,2) = 'CS'"
						+ " AND a.CurrencyCode = b.BaseCurrency  "
						+ " GROUP BY a.bank,a.branch,SUBSTR(TxnIndicator,1,2)"

						+ " UNION ALL"

						+ " SELECT SUBSTR(TxnIndicator,1,2),"
						+ " (CASE SUBSTR(TxnIndicator,1,2) WHEN 'TR'  THEN SUM((CASE TxnIndicator WHEN 'TRDR' THEN NVL(LCYequivalent,0) ELSE 0 END)) "
						+ "ELSE  0 END) TrDrAmt, COUNT(case when TxnIndicator='TRDR' then a.Bank else NULL end) TRDRvoucherCt, (CASE SUBSTR(TxnIndicator,1,2) WHEN 'TR' THEN SUM((CASE TxnIndicator  WHEN 'TRCR'  THEN NVL(LCYequivalent,0) ELSE 0 END)) "
						+ "ELSE null end) TrCrAmt, COUNT(case when TxnIndicator='TRCR' then a.bank else NULL end) TRCRvoucherCt"

						+ " FROM TRANSACTIONS a "
						+ " WHERE a.bank = ?" 
						+ " AND a.branch = ?"
						+ " AND a.EnteredDate = ?"
						+ " and SUBSTR(TxnIndicator,1,2) = 'TR'"
						+ " GROUP BY bank,a.branch,SUBSTR(TxnIndicator,1,2)"

						+ " UNION ALL"

						+ " SELECT SUBSTR(TxnIndicator,1,2),"
						+ " (CASE SUBSTR(TxnIndicator,1,2) WHEN 'CL' THEN SUM((CASE TxnIndicator  WHEN 'CLDR'  THEN NVL(LCYequivalent,0) ELSE 0 END)) "
						+ "ELSE  0 END) ClDrAmt, COUNT(case when TxnIndicator='CLDR' then a.Bank else NULL end) CLDRvoucherCt , (CASE SUBSTR(TxnIndicator,1,2) WHEN 'CL' THEN SUM((CASE TxnIndicator WHEN 'CLCR'  THEN NVL(LCYequivalent,0) ELSE 0 END)) "
						+ "ELSE null END) ClCrAmt, COUNT(case when TxnIndicator='CLCR' then a.bank else NULL end ) CLCRvoucherCt"

						+ " FROM TRANSACTIONS a  "
						+ " WHERE a.bank = ?" 
						+ " AND a.branch = ?"
						+ " AND a.EnteredDate = ?" 
						+ " and SUBSTR(TxnIndicator,1,2) = 'CL'"
						+ " GROUP BY  a.bank,a.branch,SUBSTR(TxnIndicator,1,2)";

		String strSQL2 = "SELECT NVL(a.OPENINGBALANCE,0) " + "FROM   "
				+ " GENERALLEDGER a, CURRENCYWISEGL b,BranchParameters c  ";
		strSQL2 += " WHERE a.AccountISN = b.CashOnHandGLisn   ";
		strSQL2 += " AND a.bank = b.bank ";
		strSQL2 += " AND a.branch = b.branch ";
		strSQL2 += " AND a.bank = c.bank ";
		strSQL2 += " AND a.branch = c.branch ";
		strSQL2 += " AND a.CurrencyCode = c.Basecurrency ";
		strSQL2 += " AND b.CurrencyCode = c.Basecurrency ";
		strSQL2 += " AND c.bank = b.bank ";
		strSQL2 += " AND c.branch = b.branch ";
		strSQL2 += " AND a.bank = '" + sqlText(strBank) + "'  ";
		strSQL2 += " AND a.branch = '" + sqlText(strBranch) + "' ";

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		RowSet objRowSet = null;
		RowSet objRSet = null;

		ArrayList objResultList = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = (DataCtlr) objDataCtlrHome.create();
		
			// Nine parameters, one bank/branch/date triple per UNION ALL branch, in the order of
			// the placeholders.
			Object[] values = {strBank, strBranch, eDate, strBank, strBranch, eDate, strBank, strBranch, eDate};

			objRSet = getStorageHandler().getRowSet(strSQL, values);
			
			objRowSet = objDataCtlr.getRowSet(strSQL2);

			objResultList = new ArrayList();

			objResultList.add(objRSet);
			objResultList.add(objRowSet); 

			return objResultList;
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
			objRowSet = null;
		}
	} 

	/**
	 * PROFITLOSS is the R total plus the E total. For example, R = -500 and E = 300 gives -200.
	 */
	public RowSet getBLBalance(String strBank, String strBranch, String strFromCurr, String strToCurr) 
			throws Exception {
		String strSQL = "SELECT SUM(" + getStorageHandler().convertToCase("DECODE(GLTYPE,'A',OPENINGBALANCE,0)")
				+ ") ASSETTOTAL,SUM("
				+ getStorageHandler().convertToCase("DECODE(GLTYPE,'L',OPENINGBALANCE,0)") + ") LIABILITYTOTAL" + " ,"
				+ "SUM(" + getStorageHandler().convertToCase("DECODE(GLTYPE,'R',OPENINGBALANCE,0)") + ") PROFITTOTAL,"
				+ "SUM(" + getStorageHandler().convertToCase("DECODE(GLTYPE,'E',OPENINGBALANCE,0)") + ") LOSSTOTAL,"
				+ "SUM(" + getStorageHandler().convertToCase("DECODE(GLTYPE,'R',OPENINGBALANCE,0)") + ") + SUM("
				+ getStorageHandler().convertToCase("DECODE(GLTYPE,'E',OPENINGBALANCE,0)") + ")  PROFITLOSS,"
				+ "SUM(OPENINGBALANCE) TOTALBALANCE," + "SUM(" + getStorageHandler().convertToCase("DECODE(GLTYPE,'M',OPENINGBALANCE,0)") + ") MISASSET,"
				+ "SUM(" + getStorageHandler().convertToCase("DECODE(GLTYPE,'T',OPENINGBALANCE,0)") + ") MISLIABILITY "
				+ "FROM GENERALLEDGER " + "WHERE BANK='" + sqlText(strBank) + "' " + "AND BRANCH='" + sqlText(strBranch) + "' ";

		RowSet objRowSet = null;
		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = (DataCtlr) objDataCtlrHome.create();
			objRowSet = objDataCtlr.getRowSet(strSQL);
			return objRowSet;
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
			objRowSet = null;
		}
	}

	/**
	 * Replaces the account's securities. All existing ACCOUNTSECURITY rows for the ISN are deleted
	 * first, so an empty list leaves none.
	 */
	public void addSecurityDetails(ArrayList objSeqDetailList, DHash hshRecord) throws Exception {

		String strAcctBank = sqlText(hshRecord.getString("strAcctBank"));
		String strAcctBranch = sqlText(hshRecord.getString("strAcctBranch"));
		String strAcctModule = sqlText(hshRecord.getString("strAcctModule"));
		String strAcctScheme = sqlText(hshRecord.getString("strAcctScheme"));
		String strAcctAccountNo = sqlText(hshRecord.getString("strAcctAccountNo"));
		long lngAcctISN = hshRecord.getLong("lngAcctISN");
		
		hshRecord.getString("strCustomerId");
		hshRecord.getLong("lngCustomerISN");

		String strSQL = "delete from ACCOUNTSECURITY where ACCOUNTISN=" + lngAcctISN;

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = (DataCtlr) objDataCtlrHome.create();
			objDataCtlr.deleteRecord(strSQL);

			for (int i = 0; i < objSeqDetailList.size(); i++) {
				Hashtable hshTemp = (Hashtable) objSeqDetailList.get(i);

				String strSecurityCode = sqlText((String) hshTemp.get("SecurityCode"));
				// MarketValue and Margin must be non-null Doubles in every entry.
				double dblMarketValue = ((Double) hshTemp.get("MarketValue")).doubleValue();
				double dblMargin = ((Double) hshTemp.get("Margin")).doubleValue();
				String strMemo = sqlText((String) hshTemp.get("Memo"));
				String strSecurityType = sqlText((String) hshTemp.get("SecurityType"));

				StringBuffer sb = new StringBuffer(200);
				sb.append("insert into accountsecurity");
				sb.append(" (bank,branch,module,scheme,accountno,accountisn,securitycode,");
				sb.append("marketvalue,margin,memo,securitytype)");
				sb.append(" values ");
				sb.append("(");

				sb.append("'");
				sb.append(strAcctBank);
				sb.append("'");

				sb.append(",'");
				sb.append(strAcctBranch);
				sb.append("'");

				sb.append(",'");
				sb.append(strAcctModule);
				sb.append("'");

				sb.append(",'");
				sb.append(strAcctScheme);
				sb.append("'");

				sb.append(",'");
				sb.append(strAcctAccountNo);
				sb.append("'");

				sb.append(",");
				sb.append(lngAcctISN);

				sb.append(",'");
				sb.append(strSecurityCode);
				sb.append("'");

				sb.append(",");
				sb.append(dblMarketValue);

				sb.append(",");
				sb.append(dblMargin);

				sb.append(",'");
				sb.append(strMemo);
				sb.append("'");

				sb.append(",'");
				sb.append(strSecurityType);
				sb.append("'");

				sb.append(")");

				objDataCtlr.addNewRecord(sb.toString());
			}
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}
	}

	/**
	 * Rewrites lien rows, then sets the account interest rate and AdvAcIntRates rows. Deletes come
	 * before inserts, so a repeat run replaces rather than duplicates.
	 */
	public void addLienDetails(ArrayList objLienDetailList, DHash hshRecord) throws Exception {

		String strEffectiveDate;
		String strLienTime;
		long lngRows;
		String strSQL = "";

		String strAcctBank = hshRecord.getString("strAcctBank");
		String strAcctBranch = hshRecord.getString("strAcctBranch");
		String strAcctModule = hshRecord.getString("strAcctModule");
		String strAcctScheme = hshRecord.getString("strAcctScheme");
		String strAcctAccountNo = hshRecord.getString("strAcctAccountNo");
		long lngAcctISN = hshRecord.getLong("lngAcctISN");
		
		hshRecord.getString("strCustomerId");
		hshRecord.getLong("lngCustomerISN");

		String strUserID = hshRecord.getString("strUserID");

		Date dtCurrDate = (Date) hshRecord.getDate("dtCurrDate");
		// The pattern ends with a space, and checkKey adds another, so the lien time has two
		// spaces between date and time. The same trailing-space string is the effectivedate used
		// by the AdvAcIntRates delete and inserts, so the two stay equal.
		strEffectiveDate = new SimpleDateFormat("dd-MMM-yyyy ").format(dtCurrDate);
		strLienTime = checkKey(strEffectiveDate);

		String strMultLien = hshRecord.getString("MultiLienAllowed");

		// Inserted rows store this account in the lien* columns. On modification, the rows this
		// account created are removed. Otherwise, the rows where this account is the liened side
		// are removed.
		if (hshRecord.containsKey("strFromModification")) {
			strSQL = "delete lienregister where lienaccountisn=" + lngAcctISN;
		} else {
			strSQL = "delete lienregister where accountisn=" + lngAcctISN;
		}

		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;
		String strSQLLienMast = "";
		String strSQLInterest = "";

		try {

			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			objDataCtlr = (DataCtlr) objDataCtlrHome.create();
			objDataCtlr.deleteRecord(strSQL);

			for (int i = 0; i < objLienDetailList.size(); i++) {
				Hashtable hshTemp = (Hashtable) objLienDetailList.get(i);

				String strLienAcctBranch = (String) hshTemp.get("Branch");
				String strLienAcctModule = (String) hshTemp.get("Module");
				String strLienAcctScheme = (String) hshTemp.get("Scheme");
				String strLienAcctAccountNo = (String) hshTemp.get("AccountNo");
				long lngLienAcctISN = ((Long) hshTemp.get("AccountISN")).longValue();
				double dblLienAmount = 0.0;
				double dblPrincipalAmount = 0.0;
				// Multi-lien requires "dblLienAmount" in each entry, while "LienAmount" is
				// optional and defaults to 0. On modification, a present "dblOldLienAmt" overrides
				// it.
				if (strMultLien.equals("Y")) {
					if (hshTemp.containsKey("LienAmount")) {
						dblLienAmount = ((Double) hshTemp.get("LienAmount")).doubleValue();
					}
					dblPrincipalAmount = ((Double) hshTemp.get("dblLienAmount")).doubleValue();

					if (hshRecord.containsKey("strFromModification")) {
						if (hshTemp.containsKey("dblOldLienAmt")) {
							dblLienAmount = ((Double) hshTemp.get("dblOldLienAmt")).doubleValue();
						}
					}
				} else {
					// Without multi-lien, the lien amount and the principal are both the local
					// principal amount.
					dblLienAmount = ((Double) hshTemp.get("PrncplAmtLocal")).doubleValue();
					dblPrincipalAmount = dblLienAmount;
				}

				StringBuffer sb = new StringBuffer(200);
				sb.append("insert into lienregister");
				sb.append(" (bank,branch,module,scheme,accountno,accountisn,");
				sb.append("lienbank,lienbranch,lienmodule,lienscheme,");
				sb.append("lienaccountno,lienaccountisn,lienamount,");
				sb.append("Status,liendate,lientime,lienuserid)");
				sb.append(" values ");
				sb.append("(");

				sb.append("'");
				// The linked account's bank is this account's bank. Only branch and the following
				// columns come from the entry.
				sb.append(sqlText(strAcctBank)); // Linked Acct -------
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strLienAcctBranch)); // Linked Acct -------
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strLienAcctModule)); // Linked Acct -------
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strLienAcctScheme)); // Linked Acct -------
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strLienAcctAccountNo)); // Linked Acct -------
				sb.append("'");

				sb.append(",");
				sb.append(lngLienAcctISN); // Linked Acct -------

				sb.append(",'");
				sb.append(sqlText(strAcctBank));
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strAcctBranch));
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strAcctModule));
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strAcctScheme));
				sb.append("'");

				sb.append(",'");
				sb.append(sqlText(strAcctAccountNo));
				sb.append("'");

				sb.append(",");
				sb.append(lngAcctISN);

				sb.append(",");
				// The register stores the principal amount. AccountMaster receives dblLienAmount,
				// which can differ under multi-lien.
				sb.append(dblPrincipalAmount);

				sb.append(",'");
				sb.append("L");
				sb.append("'");

				sb.append(",'");
				sb.append(strEffectiveDate);
				sb.append("'");

				sb.append(",");
				// lien time in 12 hour format
				sb.append("TO_DATE('");
				sb.append(strLienTime);
				sb.append("','");
				// This mask must match checkKey's "hh:mm:ss a" output, which is 12-hour time with
				// an AM/PM marker.
				sb.append("DD-MON-YYYY HH:MI:SS AM");
				sb.append("')");

				sb.append(",'");
				sb.append(sqlText(strUserID));
				sb.append("'");

				sb.append(")");

				lngRows = objDataCtlr.addNewRecord(sb.toString());
				// A failed insert or a missing linked account aborts the remaining entries.
				if (lngRows == 0) {
					throw new EJBException("Fail to Insert Record in LienRegister ");
				} else {
					strSQLLienMast = "update AccountMaster set liened='Y', LienAmount=" + dblLienAmount + " where ACCOUNTISN=" + lngLienAcctISN;
					lngRows = objDataCtlr.updateRecord(strSQLLienMast);
					if (lngRows == 0) {
						throw new EJBException("Fail to Update AccountMaster for Liened Account");
					}
				}

			}
			
			double dblInterestRate = hshRecord.getDouble("dblInterestRate");

			String strIntCode = "014";
			
			boolean blnIsDL = hshRecord.containsKey("ProductTypeDL");
			
			String strApplyOn = hshRecord.getString("IntApplyOn");

			// the account's own interest rate is updated only when it is not applied on slabs
			if ((!blnIsDL && !strApplyOn.equalsIgnoreCase("SLB")) || (blnIsDL && !strApplyOn.equalsIgnoreCase("SLB"))) {
				strSQLInterest = "update AccountMaster set InterestRate=" + dblInterestRate + " " + " where ACCOUNTISN=" + lngAcctISN;
				
				lngRows = objDataCtlr.updateRecord(strSQLInterest);
				if (lngRows == 0) {
					throw new EJBException("Fail to Update Interest Rate For  New Account");
				}
			}

			strSQLInterest = "delete from advacintrates where bank='" + sqlText(strAcctBank) + "' " + "and branch='"
					+ sqlText(strAcctBranch) + "' " + "and module='" + sqlText(strAcctModule) + "' " + "and scheme='" + sqlText(strAcctScheme)
					+ "' " + " and  accountno='" + sqlText(strAcctAccountNo) + "' " + " and  accountisn=" + lngAcctISN
					+ "  and effectivedate='" + strEffectiveDate + "'";

			// Clears rates for the same effective date only. Finding no rows is not an error.
			objDataCtlr.deleteRecord(strSQLInterest);

			if (hshRecord.getString("IntApplyOn").equalsIgnoreCase("SLB")) {
				if (blnIsDL) {
					// Slab rows use code 001 for DL products and 014 otherwise. The non-slab
					// insert always uses 014.
					strIntCode = "001";
				}
				double dblSlabAmt = 0.0;
				double dblSlabAmtFC = 0.0;
				double dblTotalSlabAmt = 0.0;
				double dblSchDefIntRate = hshRecord.getDouble("SchDefIntRate");
				try {
					for (int i = 0; i < objLienDetailList.size(); i++) {
						Hashtable hshTemp = (Hashtable) objLienDetailList.get(i);

						double dblDiffIntRate = ((Double) hshTemp.get("dblInterestRate")).doubleValue();
						// The stored differential is the entry's rate plus the scheme default. For
						// example, 1.5 + 9.0 = 10.5.
						dblDiffIntRate = dblDiffIntRate + dblSchDefIntRate;
						dblSlabAmt = (((Double) hshTemp.get("PrncplAmtLocal")).doubleValue());
						// slabamount is cumulative, so list order matters. Principals of 10000
						// then 5000 store 10000 and 15000.
						dblTotalSlabAmt += dblSlabAmt;

						StringBuffer sb = new StringBuffer(150);
						sb.append("insert into advacintrates ");
						sb.append("(bank,branch,module,scheme,accountno,accountisn,");
						sb.append("interestcode, effectivedate, ");
						sb.append("differential, slabamount) ");
						sb.append("values (");

						sb.append("'");
						sb.append(sqlText(strAcctBank));
						sb.append("'");

						sb.append(",'");
						sb.append(sqlText(strAcctBranch));
						sb.append("'");

						sb.append(",'");
						sb.append(sqlText(strAcctModule));
						sb.append("'");

						sb.append(",'");
						sb.append(sqlText(strAcctScheme));
						sb.append("'");

						sb.append(",'");
						sb.append(sqlText(strAcctAccountNo));
						sb.append("'");

						sb.append(",");
						sb.append(lngAcctISN);

						sb.append(",'");
						sb.append(strIntCode);
						sb.append("'");

						sb.append(",'");
						sb.append(strEffectiveDate);
						sb.append("'");

						sb.append(",");
						sb.append(dblDiffIntRate);

						sb.append(",");
						sb.append(dblTotalSlabAmt);
						sb.append(")");
						lngRows = objDataCtlr.addNewRecord(sb.toString());
						if (lngRows == 0) {
							throw new EJBException("Fail to Insert Record in AdvAcIntRate");
						}
					}

				} catch (Exception exp) {
					throw exp;
				}

			} else {
				int nRecordType = 9727;
				Vector types = new Vector();
				// types and values are parallel vectors: element n of each describes the same
				// column.
				Vector values = new Vector();

				types.addElement("String");
				values.addElement(strAcctBank);

				types.addElement("String");
				values.addElement(strAcctBranch);

				types.addElement("String");
				values.addElement(strAcctModule);

				types.addElement("String");
				values.addElement(strAcctScheme);

				types.addElement("String");
				values.addElement(strAcctAccountNo);

				types.addElement("long");
				// The long ISN is passed as its String form, while its type entry says "long".
				values.addElement(String.valueOf(lngAcctISN));

				types.addElement("String");
				values.addElement("014");

				types.addElement("String");
				values.addElement(strEffectiveDate);

				types.addElement("double");
				values.addElement(new Double(dblInterestRate));

				try {
					objDataCtlr.addNewRecord(nRecordType, types, values);
				} catch (Exception exp) {
					System.out.println("in catch block========>" + exp.getMessage());
					// The underlying message is only printed. The caller sees a fixed message.
					throw new Exception(" Fail To Insert Record In AdvAcIntRates !");
				}
			}

			// record the lien officer on the lien register
			if (hshRecord.containsKey("UpdateLienRegister")) {
				long l = lngAcctISN;
				String strUpdateLienRegSQL = "update lienregister  set lienofficerid ='" + sqlText(strUserID)
						+ "' where lienaccountisn = " + l;
				// The row count is not checked, so no matching lien rows is accepted.
				lngRows = objDataCtlr.updateRecord(strUpdateLienRegSQL);
			}

		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}
	}

	private String checkKey(String date) throws Exception {
		String currentTime;
		// Time comes from the server clock at the call. The date part comes from the caller's
		// dtCurrDate.
		String currTime = new SimpleDateFormat("hh:mm:ss a").format(new java.util.Date()); // time in 12 hour format

		currentTime = date + " " + currTime;
		return currentTime;
	}

	/**
	 * Doubles single quotes so the value fits inside a SQL literal, so "it's" becomes "it''s". A
	 * null stays null and is concatenated as the text "null".
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * Sets the account rate or throws when no AccountMaster row has the ISN.
	 */
	public void insertInterestRates(double dblInterestRate, long lngAcctISN) throws Exception {

		String strSQL = "update accountmaster set interestrate=" + dblInterestRate + " where accountisn=" + lngAcctISN;
		DataCtlrHome objDataCtlrHome = null;
		DataCtlr objDataCtlr = null;

		try {
			objDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

			objDataCtlr = (DataCtlr) objDataCtlrHome.create();
			try {
				if (objDataCtlr.updateRecord(strSQL) == 0) {
					throw new Exception("Updation of Interest Rate Unsuccessful");
				}
			} catch (Exception exp) {
				throw exp;
			}
		} finally {
			objDataCtlr = null;
			objDataCtlrHome = null;
		}
	}

}
