/*
 * Looks up three remote controllers once per bean instance and uses them to check and record a
 * credit-side account transfer. ejbCreate must finish first, because every business method calls a
 * controller field that it fills. doAccountValidation builds SQL selects from hashtable keys,
 * fetches the rows through the data controller and passes them to the account validation
 * controller. chkAmountForCraditAcTransfer hands a scheme row set to the general validator, and
 * addNewClosingTempForCraditAcTransfer writes one TempXfrTxn row that pairs a closed account with
 * the transfer account. Each quoted string value in the SQL goes through escapeQuotes.
 */
package dm.ejb.trans;

import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class GetCrAccTransferCtlrEJB implements SessionBean {
	public SessionContext EJB_Context = null;
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	private ValidatorCtlr validatorCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	private AccValCtlrHome accValCtlrHome;
	private AccValCtlr accValCtlr;

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void setSessionContext(SessionContext sessionContext) {
	}

	/**
	 * Each home is fetched with the same host, port and server-name constants, and the result of
	 * its create call is kept for the bean's life. The three lookups do not depend on each other,
	 * and an exception from any of them propagates, so the bean is not created.
	 */
	public void ejbCreate() throws Exception {
		EJBHomeCache hCache = new EJBHomeCache();
		dataCtlrHome = (DataCtlrHome) hCache.getHome(
				"dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP,
				DMServers.PORTNO, DMServers.SERVERNAME);
		dataCtlr = dataCtlrHome.create();
		validatorCtlrHome = (ValidatorCtlrHome) hCache.getHome(
				"dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr",
				DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		validatorCtlr = validatorCtlrHome.create();
		accValCtlrHome = (AccValCtlrHome) hCache.getHome(
				"dm.ejb.accounts.AccValCtlrHome", "AccValCtlr",
				DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		accValCtlr = accValCtlrHome.create();
	}

	/**
	 * Expects the keys Bank, Branch, Module, Scheme, AcctNo, TransType and AcctISN, with AcctISN
	 * holding a Long. A missing AcctISN, or one of another type, fails at the unboxing step; that
	 * failure and any query or validation failure reach the caller as an EJBException.
	 */
	public ArrayList doAccountValidation(Hashtable htAcData) throws Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAccountNo = "";
		long lAccountISN = 0;
		RowSet rsBnkDet = null;
		RowSet rsBrnchDet = null;
		RowSet rsModType = null;
		RowSet rsSchDet = null;
		RowSet rsAcBal = null;
		RowSet rsChqDet = null;
		RowSet rsMinor = null;
		String strTransType = "";
		boolean blnIsMicrIssue = false;
		ArrayList retList = new ArrayList();
		try {
			strBank = (String) htAcData.get("Bank");
			strBranch = (String) htAcData.get("Branch");
			strModule = (String) htAcData.get("Module");
			strScheme = (String) htAcData.get("Scheme");
			strAccountNo = (String) htAcData.get("AcctNo");
			lAccountISN = ((Long) htAcData.get("AcctISN")).longValue();
			strTransType = (String) htAcData.get("TransType");

			String strBankDet = "SELECT * From BankParameters WHERE Bank ='"
					+ escapeQuotes(strBank) + "'";
			rsBnkDet = dataCtlr.getRowSet(strBankDet);

			String strBranchDet = "SELECT * FROM BranchParameters WHERE Bank='"
					+ escapeQuotes(strBank) + "' and Branch='" + escapeQuotes(strBranch) + "'";
			rsBrnchDet = dataCtlr.getRowSet(strBranchDet);

			String strMods = "SELECT * FROM ModuleTypes WHERE Bank='" + escapeQuotes(strBank)
					+ "' and Module='" + escapeQuotes(strModule) + "'";
			rsModType = dataCtlr.getRowSet(strMods);

			String strSchm = "SELECT * FROM SchemeDefinitions WHERE Bank='"
					+ escapeQuotes(strBank) + "' and Branch='" + escapeQuotes(strBranch) + "' and Module='"
					+ escapeQuotes(strModule) + "' and Scheme='" + escapeQuotes(strScheme) + "'";
			rsSchDet = dataCtlr.getRowSet(strSchm);

			String strAc = "SELECT * FROM AccountMaster WHERE Bank='" + escapeQuotes(strBank)
					+ "' and Branch='" + escapeQuotes(strBranch) + "' and Module='"
					+ escapeQuotes(strModule) + "' and Scheme='" + escapeQuotes(strScheme)
					+ "' and AccountNo='" + escapeQuotes(strAccountNo) + "'";
			rsAcBal = dataCtlr.getRowSet(strAc);

			/* Account Minors */
			String strAcMinors = "SELECT * FROM AcMinors WHERE Bank='" + escapeQuotes(strBank)
					+ "' and Branch='" + escapeQuotes(strBranch) + "' and " +
					"AccountISN=" + lAccountISN;
			// Minors are matched on bank, branch and account ISN only, and the ISN is appended as
			// a bare number rather than as a quoted string.
			rsMinor = dataCtlr.getRowSet(strAcMinors);

			// No cheque rows are loaded here, so null is passed for that row set and the MICR flag
			// is always false; the validator's list is returned unchanged.
			retList = accValCtlr.performAccountValidation(rsBnkDet,
					rsBrnchDet, rsModType, rsSchDet, rsAcBal, rsChqDet,
					rsMinor, strTransType, blnIsMicrIssue);
		} catch (Exception ex) {
			// Only the message text is carried over and the original exception is not attached as
			// a cause, so a NullPointerException from a missing key can produce a null message.
			throw new EJBException(ex.getMessage());
		}
		return retList;
	}

	/**
	 * Adds the charges to the amount with no rounding, e.g. 1000.0 and 25.0 give 1025.0.
	 */
	public double getTxnAmtForCraditAcTransfer(double dTransAmt, double dCharges) throws Exception {
		return dTransAmt + dCharges;
	}

	/**
	 * Returns true only when the validator accepts the amount, otherwise false. A scheme row set
	 * that fails valCheckRowSet is reported as Invald Scheme Input; the outer handler then catches
	 * that EJBException and rethrows it with the same message.
	 */
	public boolean chkAmountForCraditAcTransfer(double dTxnAmt, double dExchRate,
		String strScheme, RowSet rsSchemeDet)
		throws Exception {
		int iNext = 0;


		int iMsgCode = 0;
		try {
			try {
				validatorCtlr.valCheckRowSet(rsSchemeDet);
			} catch (Exception e) {
				throw new EJBException("Invald Scheme Input");
			}
			// Rewinds the cursor so that valTxnAmt reads the scheme rows from the start, wherever
			// valCheckRowSet left it.
			rsSchemeDet.beforeFirst();
			if (validatorCtlr.valTxnAmt(dTxnAmt, dExchRate, strScheme, rsSchemeDet)) {
				return true;
			}
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}
		return false;
	}


	/**
	 * Required keys are Bank, Branch, Module, Scheme, AcctNo, Particulars and CurrencyCode, plus
	 * AcctISN as a Long and TxnAmt and ExchangeRate as Double; strInstrumentCode and strUser are
	 * optional and default to empty strings. These reads sit outside the try block, so a missing
	 * or mistyped key throws its own runtime exception instead of an EJBException. The method
	 * returns true or throws; it never returns false.
	 */
	public boolean addNewClosingTempForCraditAcTransfer(RowSet rsSrcDataSet, Hashtable htValues)
		throws Exception {

		int iRecordsCount = 0;
		String strClosedBank = "";
		String strClosedBranch = "";
		String strClosedModule = "";
		String strClosedScheme = "";
		String strClosedAcNo = "";
		long lClosedAcIsn = 0;
		String strTransBank = "";
		String strTransBranch = "";
		String strTransModule = "";
		String strTransScheme = "";
		String strTransAcNo = "";
		long lTransAcIsn = 0;
		double dTotTrnAmt = 0;
		String strTransInd = "TRCR";
		String strParticulars = "";
		String strCurrencyCode = "";
		double dFcyAmount = 0;
		double dExchangeRate = 0;
		String strSql;
		String strInstrumentCode = "";
		String strUser = "";
		
		
		strTransBank = (String) htValues.get("Bank");
		strTransBranch = (String) htValues.get("Branch");
		strTransModule = (String) htValues.get("Module");
		strTransScheme = (String) htValues.get("Scheme");
		strTransAcNo = (String) htValues.get("AcctNo");
		lTransAcIsn = ((Long) htValues.get("AcctISN")).longValue();
		dTotTrnAmt = ((Double) htValues.get("TxnAmt")).doubleValue();
		strTransInd = "TRCR";
		strParticulars = (String) htValues.get("Particulars");
		strCurrencyCode = (String) htValues.get("CurrencyCode");
		dExchangeRate = ((Double) htValues.get("ExchangeRate")).doubleValue();
		if(htValues.containsKey("strInstrumentCode")){
			strInstrumentCode = (String)htValues.get("strInstrumentCode");
		}
		if(htValues.containsKey("strUser")){
			strUser = (String)htValues.get("strUser");
		}
		
		
		// The foreign-currency amount is the transaction amount times the rate, e.g. 200.0 at 1.5
		// gives 300.0; both numbers go into the insert in Double.toString form.
		dFcyAmount = dTotTrnAmt * dExchangeRate;

		try {
			// The closed account is taken from the last row of the source set
			rsSrcDataSet.beforeFirst();
			// If the source row set is empty the loop never runs, so the closed-account columns
			// are written as empty strings with an ISN of 0.
			while (rsSrcDataSet.next()) {
				strClosedBank = rsSrcDataSet.getString("Bank");
				strClosedBranch = rsSrcDataSet.getString("Branch");
				strClosedModule = rsSrcDataSet.getString("Module");
				strClosedScheme = rsSrcDataSet.getString("Scheme");
				strClosedAcNo = rsSrcDataSet.getString("Accountno");
				lClosedAcIsn = rsSrcDataSet.getLong("ACCOUNTISN");
			}

			strSql = "Insert into TempXfrTxn (CLOSEDBANK,CLOSEDBRANCH,CLOSEDMODULE,CLOSEDSCHEME,";
			strSql += "CLOSEDACNO,CLOSEDACISN,TRANSFERBANK,TRANSFERBRANCH,TRANSFERMODULE,TRANSFERSCHEME,";
			strSql += "TRANSFERACCOUNTNO,TRANSFERACCOUNTISN,TRANSAMT,TRANSIND,PARTICULARS,";
			strSql += "CURRENCYCODE,EXCHANGERATE,FCYTRNAMT,instrumentcode,userid)";
			strSql += "values ('" + escapeQuotes(strClosedBank) + "','" + escapeQuotes(strClosedBranch) + "','" + escapeQuotes(strClosedModule) + "','";
			strSql += escapeQuotes(strClosedScheme) + "', '" + escapeQuotes(strClosedAcNo) + "'," + lClosedAcIsn + ",'";
			strSql += escapeQuotes(strTransBank) + "','" + escapeQuotes(strTransBranch) + "','" + escapeQuotes(strTransModule) + "','";
			strSql += escapeQuotes(strTransScheme) + "','" + escapeQuotes(strTransAcNo) + "'," + lTransAcIsn + ",";
			// TRCR is a fixed literal, so it is the one quoted value that is not passed through
			// escapeQuotes.
			strSql += dTotTrnAmt + ",'" + strTransInd + "','";
			strSql += escapeQuotes(strParticulars) + "','" + escapeQuotes(strCurrencyCode) + "'," + dExchangeRate + ",";
			strSql += dFcyAmount + ",'"+escapeQuotes(strInstrumentCode)+"','"+escapeQuotes(strUser)+"')";

			iRecordsCount = dataCtlr.addNewRecord(strSql);

		} catch (Exception ex) {
			throw new EJBException("Fail To Insert In To TempXfrTxn Table", ex);
		}
		// A count of 0 from addNewRecord counts as a failed insert. This exception has no cause,
		// unlike the one thrown from the catch block above.
		if (iRecordsCount == 0) {
			throw new EJBException("Fail To Insert In To TempXfrTxn Table");
		} else {
			return true;
		}
	}

	/**
	 * Doubles each single quote for SQL string literals, e.g. It's becomes It''s. Null is returned
	 * as null, and string concatenation then writes the letters null between the quotes, for
	 * example when Particulars is missing.
	 */
	private static String escapeQuotes(String strValue) {
		return strValue == null ? null : strValue.replaceAll("'", "''");
	}
}
