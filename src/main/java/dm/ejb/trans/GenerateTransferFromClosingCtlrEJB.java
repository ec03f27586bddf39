/*
 * Session bean that looks up closing-transfer data and posts a transfer transaction as a batch
 * header plus a batch line. The lookups read TempXfrTxn, AccountMaster, ExchangeRates,
 * SchemeDefinitions and BranchParameters through a DataCtlr, then pass each row set to
 * ValidatorCtlr. Most of them turn a failed check into an EJBException with a message. ejbCreate
 * must run before any business method, because every method calls create() on the homes it
 * resolves. Queries are built by string concatenation, with text values passed through sqlLiteral.
 * genTransaction takes row sets such as those returned by the lookups and hands Hashtable
 * parameter maps to BtchHdrCtlr.
 */
package dm.ejb.trans;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class GenerateTransferFromClosingCtlrEJB implements SessionBean {
	private DataCtlr dataCtlr;

	/**
	 * Resolved in ejbCreate; each business method calls create() on it to get its own DataCtlr
	 * instead of reusing the field above.
	 */
	private DataCtlrHome dataCtlrHome;
	private ValidatorCtlr validatorCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	private BtchHdrCtlr btchHdrCtlr;
	/**
	 * The EJB Home interface
	 */
	private BtchHdrCtlrHome btchHdrCtlrHome;

	public GenerateTransferFromClosingCtlrEJB() throws Exception {
	}

	/**
	 * Looks up three homes through EJBHomeCache, using the server address, port and name held in
	 * DMServers, and creates one remote from each. Any failed lookup or create propagates out of
	 * this method.
	 */
	public void ejbCreate() throws Exception {

		/* Initialize the home and remote interfaces of the others components */
		EJBHomeCache ejbHomeCache = new EJBHomeCache();
		dataCtlrHome = (DataCtlrHome)ejbHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		dataCtlr = dataCtlrHome.create();
		validatorCtlrHome = (ValidatorCtlrHome)ejbHomeCache.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		validatorCtlr = validatorCtlrHome.create();
		btchHdrCtlrHome = (BtchHdrCtlrHome)ejbHomeCache.getHome("dm.ejb.common.BtchHdrCtlrHome", "BtchHdrCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		btchHdrCtlr = btchHdrCtlrHome.create();
	}

	public void ejbRemove() {
	}

	public void ejbActivate() {
	}

	public void ejbPassivate() {
	}

	public void setSessionContext(SessionContext context) {
	}

	/**
	 * Doubles every single quote so the value can sit inside '...' in SQL: O'Neil becomes O''Neil.
	 * A null input stays null, and string concatenation then writes the text null into the query.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}

	/**
	 * Reads the TempXfrTxn rows for one closed account, identified by bank, branch and ISN; the
	 * ISN is a long, so it is appended unquoted.
	 */
	public RowSet getClosingTemp(String bank, String branch, long accountISN) throws SQLException, Exception {
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr ValCtlr = validatorCtlrHome.create();
		RowSet RSSchmDef = null;
		String strSQL = null;
		try {
			strSQL = "Select  *  from TempXfrTxn where CLOSEDBANK='"+sqlLiteral(bank)+"'and CLOSEDBRANCH='"+sqlLiteral(branch)+"'and CLOSEDACISN="+accountISN;
			RSSchmDef = DataCtlr.getRowSet(strSQL);
			/*
			 * Validating the RowSet which is returned from above getRowSet
			 * method.
			 */
			try {
				// Any exception from the check is caught and ignored, so this method returns the
				// row set whether or not the check passes.
				ValCtlr.valCheckRowSet(RSSchmDef);
			} catch (Exception e) {
			}
		} finally {
			strSQL = null;
		}
		return RSSchmDef;
	}

	/**
	 * Reads the AccountMaster row for an account by bank and ISN only, with no branch filter; the
	 * branch-aware overload follows.
	 */
	public RowSet getAccountClosingTemp(String bank, long accountISN) throws SQLException, Exception {
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr ValCtlr = validatorCtlrHome.create();
		RowSet RSTransferAcct = null;
		String strSQL = null;
		Hashtable htResultSet = new Hashtable();
		try {
			strSQL = "  Select * from AccountMaster where Bank = '" + sqlLiteral(bank) + "' and AccountISN = " + accountISN;
			RSTransferAcct = DataCtlr.getRowSet(strSQL);

			/*
			 * Validating the RowSet which is returned from above getRowSet
			 * method.
			 */
			try {
				ValCtlr.valCheckRowSet(RSTransferAcct);
			} catch (Exception e) {

				// The cause is dropped; callers see only this message.
				throw new EJBException("No AccountMaster details found");
			}

			// The row set is placed in a local map that goes out of scope; the method returns the
			// row set itself.
			htResultSet.put("RSTransferAcct", RSTransferAcct);

		} finally {
			strSQL = null;
			htResultSet = null;
		}
		return RSTransferAcct;
	}

	/**
	 * Same as the overload above, with a Branch filter added to the query.
	 */
	public RowSet getAccountClosingTemp(String bank, String branch, long accountISN) throws SQLException, Exception {
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr ValCtlr = validatorCtlrHome.create();
		RowSet RSTransferAcct = null;
		String strSQL = null;
		Hashtable htResultSet = new Hashtable();
		try {
			strSQL = "  Select * from AccountMaster where Bank = '" + sqlLiteral(bank) + "' and Branch='" + sqlLiteral(branch) + "' and  AccountISN = " + accountISN;
			RSTransferAcct = DataCtlr.getRowSet(strSQL);

			/*
			 * Validating the RowSet which is returned from above getRowSet
			 * method.
			 */
			try {
				ValCtlr.valCheckRowSet(RSTransferAcct);
			} catch (Exception e) {

				throw new EJBException("No AccountMaster details found for Bank = '" + bank + "' and AccountISN = " + accountISN);
			}

			htResultSet.put("RSTransferAcct", RSTransferAcct);

		} finally {
			strSQL = null;
			htResultSet = null;
		}
		return RSTransferAcct;
	}

	/**
	 * Finds the most recent notional exchange rate on or before rateDate for one currency pair.
	 * The date is formatted as dd-MMM-yyyy using the default locale's month abbreviations. A null
	 * excRateType throws NullPointerException.
	 */
	public Hashtable getExchangeRate(Date rateDate, String ccy, String baseCcy, String excRateType) throws SQLException, Exception {
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr ValCtlr = validatorCtlrHome.create();

		SimpleDateFormat objFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String currdt = objFormat.format(rateDate);
		RowSet RSExchRate = null;
		String strSQL = null;
		Hashtable htResultSet = new Hashtable();
		String strNotionalRate = "";
		// Only TRCR selects rate type CNB; every other value, including an empty string, selects
		// CNS.
		if (excRateType.equals("TRCR")) {
			strNotionalRate = "CNB";
		} else {
			strNotionalRate = "CNS";
		}
		try {
			// Sorting by RateDate descending, with the date condition, makes the first row the
			// latest rate not after the given date.
			strSQL = " Select * from ExchangeRates where ActualNotional='N' and   RateDate <= '" + currdt + "'" + "\tand FromCurrency='" + sqlLiteral(ccy) + "' and ToCurrencyCode='" + sqlLiteral(baseCcy) + "' and RateType='" + strNotionalRate + "' order by RateDate desc";
			RSExchRate = DataCtlr.getRowSet(strSQL);

			/*
			 * Validating the RowSet which is returned from above getRowSet
			 * method.
			 */
			try {
				ValCtlr.valCheckRowSet(RSExchRate);
			} catch (Exception e) {
				throw new EJBException("NO ExchangeRateDetails found");
			}

			/*
			 * Copy the first row of RSExchRate into the hashtable.
			 */
			RSExchRate.beforeFirst();
			// Moves the cursor to row one regardless of where the validator left it; no loop
			// follows, so only that row is copied.
			RSExchRate.next();
			htResultSet.put("Bank", RSExchRate.getString("Bank"));
			htResultSet.put("FromCurrency", RSExchRate.getString("FromCurrency"));
			htResultSet.put("ToCurrencyCode", RSExchRate.getString("ToCurrencyCode"));
			htResultSet.put("RateDate", RSExchRate.getDate("RateDate"));
			// Rate is boxed as a Double because Hashtable holds objects only.
			htResultSet.put("Rate", new Double(RSExchRate.getDouble("Rate")));
			htResultSet.put("ActualNotional", RSExchRate.getString("ActualNotional"));
			htResultSet.put("RateType", RSExchRate.getString("RateType"));

		} finally {
			RSExchRate = null;
		}
		return htResultSet;
	}

	/**
	 * Same lookup as the overload above, with the query also limited to one Bank.
	 */
	public Hashtable getExchangeRate(String bank, Date rateDate, String ccy, String baseCcy, String excRateType) throws SQLException, Exception {
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr ValCtlr = validatorCtlrHome.create();

		SimpleDateFormat objFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String currdt = objFormat.format(rateDate);
		RowSet RSExchRate = null;
		String strSQL = null;
		Hashtable htResultSet = new Hashtable();
		String strNotionalRate = "";
		if (excRateType.equals("TRCR")) {
			strNotionalRate = "CNB";
		} else {
			strNotionalRate = "CNS";
		}
		try {
			strSQL = " Select * from ExchangeRates where Bank='" + sqlLiteral(bank) + "' and ActualNotional='N' and   RateDate <= '" + currdt + "'" + "\tand FromCurrency='" + sqlLiteral(ccy) + "' and ToCurrencyCode='" + sqlLiteral(baseCcy) + "' and RateType='" + strNotionalRate + "' order by RateDate desc";
			RSExchRate = DataCtlr.getRowSet(strSQL);

			/*
			 * Validating the RowSet which is returned from above getRowSet
			 * method.
			 */
			try {
				ValCtlr.valCheckRowSet(RSExchRate);
			} catch (Exception e) {
				throw new EJBException("NO ExchangeRateDetails found");
			}

			/*
			 * Copy the first row of RSExchRate into the hashtable.
			 */
			RSExchRate.beforeFirst();
			RSExchRate.next();
			htResultSet.put("Bank", RSExchRate.getString("Bank"));
			htResultSet.put("FromCurrency", RSExchRate.getString("FromCurrency"));
			htResultSet.put("ToCurrencyCode", RSExchRate.getString("ToCurrencyCode"));
			htResultSet.put("RateDate", RSExchRate.getDate("RateDate"));
			htResultSet.put("Rate", new Double(RSExchRate.getDouble("Rate")));
			htResultSet.put("ActualNotional", RSExchRate.getString("ActualNotional"));
			htResultSet.put("RateType", RSExchRate.getString("RateType"));

		} finally {
			RSExchRate = null;
		}
		return htResultSet;
	}

	/**
	 * Returns a map holding the SchemeDefinitions row set under RSTransferScheme and the
	 * DefaultCurrencyId read from its first row.
	 */
	public Hashtable getRSScheme(String SCHMOD, String SCHM) throws SQLException, Exception {
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr ValCtlr = validatorCtlrHome.create();
		RowSet RSTransferScheme = null;
		String strSQL = null;
		Hashtable htResultSet = new Hashtable();
		try {
			strSQL = " Select * from SchemeDefinitions where Module = '" + sqlLiteral(SCHMOD) + "' and Scheme = '" + sqlLiteral(SCHM) + "'";
			RSTransferScheme = DataCtlr.getRowSet(strSQL);

			/*
			 * Validating the RowSet which is returned from above getRowSet
			 * method.
			 */
			try {
				ValCtlr.valCheckRowSet(RSTransferScheme);
			} catch (Exception e) {
				throw new EJBException("TransferScheme details not found");
			}
			/*
			 * Hashing all the values.
			 */
			htResultSet.put("RSTransferScheme", RSTransferScheme);
			// The row set in the map is left positioned on this first row.
			RSTransferScheme.first();
			htResultSet.put("DefaultCurrencyId", RSTransferScheme.getString("DefaultCurrencyId"));

		} finally {
			// Nulling the local does not clear the map entry, so the caller still receives the row
			// set.
			RSTransferScheme = null;
			strSQL = null;
		}
		return htResultSet;
	}

	public Hashtable getRSScheme(String bank, String branch, String SCHMOD, String SCHM) throws SQLException, Exception {
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr ValCtlr = validatorCtlrHome.create();
		RowSet RSTransferScheme = null;
		String strSQL = null;
		Hashtable htResultSet = new Hashtable();
		try {
			strSQL = " Select * from SchemeDefinitions where Bank='" + sqlLiteral(bank) + "' and Branch='" + sqlLiteral(branch) + "' and Module = '" + sqlLiteral(SCHMOD) + "' and Scheme = '" + sqlLiteral(SCHM) + "'";
			RSTransferScheme = DataCtlr.getRowSet(strSQL);

			/*
			 * Validating the RowSet which is returned from above getRowSet
			 * method.
			 */
			try {
				ValCtlr.valCheckRowSet(RSTransferScheme);
			} catch (Exception e) {
				throw new EJBException("TransferScheme details not found");
			}
			/*
			 * Hashing all the values.
			 */
			htResultSet.put("RSTransferScheme", RSTransferScheme);
			// beforeFirst followed by next has the same effect as first() in the overload above:
			// the cursor rests on row one.
			RSTransferScheme.beforeFirst();
			RSTransferScheme.next();
			htResultSet.put("DefaultCurrencyId", RSTransferScheme.getString("DefaultCurrencyId"));

		} finally {
			RSTransferScheme = null;
			strSQL = null;
		}
		return htResultSet;
	}

	/**
	 * Returns the BranchParameters row set for one bank and branch, or throws EJBException if the
	 * check fails.
	 */
	public RowSet getRSBranchPram(String bank, String branch) throws SQLException, Exception {
		DataCtlr DataCtlr = dataCtlrHome.create();
		ValidatorCtlr ValCtlr = validatorCtlrHome.create();
		RowSet RSBranchPram = null;
		String strSQL = null;

		try {
			strSQL = "Select * from BranchParameters where Bank='" + sqlLiteral(bank) + "' and Branch='" + sqlLiteral(branch) + "'";
			RSBranchPram = DataCtlr.getRowSet(strSQL);

			try {
				ValCtlr.valCheckRowSet(RSBranchPram);
			} catch (Exception e) {
				throw new EJBException("BranchPrameter  details not found for Bank='" + bank + "' and Branch='" + branch + "");
			}

			return RSBranchPram;
		} finally {
			// The return value is already evaluated when finally runs, so nulling the local does
			// not change what the caller receives.
			RSBranchPram = null;
		}

	}

	/**
	 * Posts one transaction line into a batch. It reads the first row of the account, branch and
	 * accounting-code row sets, fetches the batch header state for batch number lngTxnNo, and has
	 * BtchHdrCtlr insert or update the header. It then passes the serial numbers returned by the
	 * header call into the batch line. Each of the three row sets must have at least one row;
	 * next() is not checked, so an empty set fails on the first getter.
	 */
	public void genTransaction(String strBtchBank, String strBtchBranch, long lngTxnNo, RowSet rsAccount, RowSet rsAccountingCode, RowSet rsBranch, String strTxnCurrCode, double dblTxnAmt, double dblEqvm, double dblLCYEqv, String txnIndicator, String strPartls, String strUserID, double dblNotnlRate, long lngInstrNo, Date dtChqDate, String strInstrType, String strTranStatus, String strEditTran,
			String strOffrID, String strTxnType) throws SQLException, Exception {
		BtchHdrCtlr BtchHdrCtlr = btchHdrCtlrHome.create();

		RowSet rsBatchHdr = null;
		String strBtchInUpdt = null;

		int intCRSrNo = 0;
		int intDRSrNo = 0;
		int intSrNo = 0;

		// Rewinding first reads row one even if the caller left the cursor elsewhere.
		rsAccount.beforeFirst();
		rsAccount.next();
		String strAccCurrCode = rsAccount.getString("CurrencyCode");
		String strAccBank = rsAccount.getString("Bank");
		String strAccBranch = rsAccount.getString("Branch");
		String strAccModule = rsAccount.getString("Module");
		String strAccScheme = rsAccount.getString("Scheme");
		String strAccAcctNo = rsAccount.getString("AccountNo");
		long lngAccAcctISN = rsAccount.getLong("AccountISN");

		// Rewinds again so the caller can iterate rsAccount from the start afterwards.
		rsAccount.beforeFirst();

		rsBranch.beforeFirst();
		rsBranch.next();
		String strBaseCurrency = rsBranch.getString("BaseCurrency");
		// The branch's CURRENTDAY serves as the business date for both the header and the line.
		java.sql.Date dtCurrentday = rsBranch.getDate("CURRENTDAY");

		rsAccountingCode.beforeFirst();
		rsAccountingCode.next();
		long lngGLAccountISN = rsAccountingCode.getLong("GLACCOUNTISN");

		/**************** Add to BatchHeader */
		Hashtable htParams = null;
		// The returned map carries strInUpdt, the flag that selects insert or update, and the
		// header row set under rsTxnHdr.
		Hashtable htHdrBatchDetails = BtchHdrCtlr.getTrfrHdrBatchDetails(lngTxnNo, strBtchBank, strBtchBranch);
		strBtchInUpdt = (String) htHdrBatchDetails.get("strInUpdt");
		rsBatchHdr = (RowSet) htHdrBatchDetails.get("rsTxnHdr");
		// The batch currency is derived from the account, base and transaction currencies; it is
		// used only when the line is posted.
		String strBatchCurrCode = BtchHdrCtlr.checkBatchCurrency(strAccCurrCode, strBaseCurrency, strTxnCurrCode);

		boolean blnCashTran = false;
		boolean blnTransferTran = false;
		if ((blnCashTran || blnTransferTran) == false) {
			htParams = new Hashtable();
			// Equals "I": the map gets the full set of fields for a new header. Any other value
			// gets a shorter set plus the parent bank and branch for an existing header. A null
			// flag throws NullPointerException here.
			if (strBtchInUpdt.equals("I")) {
				htParams.put("strAccBank", strAccBank);
				htParams.put("strAccBranch", strAccBranch);
				htParams.put("strTxnType", strTxnType);
				htParams.put("strTxnIndicator", txnIndicator);
				htParams.put("strTranStatus", strTranStatus);
				htParams.put("strUserID", strUserID);
				htParams.put("strOffrID", strOffrID);
				htParams.put("lngBatchNo", new Long(lngTxnNo));
				htParams.put("dblTxnAmt", new Double(dblTxnAmt));
				htParams.put("strCurrCode", strTxnCurrCode);
				htParams.put("strInstrType", strInstrType);
				htParams.put("strTxnIndicator", txnIndicator);
				htParams.put("dtCurrentday", dtCurrentday);

			} else {

				htParams.put("strAccBank", strAccBank);
				htParams.put("strAccBranch", strAccBranch);
				htParams.put("dblTxnAmt", new Double(dblTxnAmt));
				htParams.put("lngBatchNo", new Long(lngTxnNo));
				htParams.put("strTxnIndicator", txnIndicator);
				htParams.put("strPrntBank", strBtchBank);
				htParams.put("strPrntBranch", strBtchBranch);

			}
		}

		// The header call returns three Integer serial numbers; a missing key makes the
		// cast-and-unbox throw NullPointerException.
		htHdrBatchDetails = BtchHdrCtlr.addCshTransBtchHdr(htParams, strBtchInUpdt, (blnCashTran || blnTransferTran));
		intCRSrNo = ((Integer) htHdrBatchDetails.get("intCRSrNo")).intValue();
		intDRSrNo = ((Integer) htHdrBatchDetails.get("intDRSrNo")).intValue();
		intSrNo = ((Integer) htHdrBatchDetails.get("intSrNo")).intValue();

		/******************* Add to Batch Line *************/
		Hashtable htBtchLn = new Hashtable();
		htBtchLn.put("strAccBank", strAccBank);
		htBtchLn.put("strAccBranch", strAccBranch);
		htBtchLn.put("strAccModule", strAccModule);
		htBtchLn.put("strAccScheme", strAccScheme);
		htBtchLn.put("strAccAcctNo", strAccAcctNo);
		htBtchLn.put("lngAccAcctISN", new Long(lngAccAcctISN));
		htBtchLn.put("lngBatchNo", new Long(lngTxnNo));
		htBtchLn.put("strCurrCode", strTxnCurrCode);
		htBtchLn.put("dtCurrentDay", dtCurrentday);
		htBtchLn.put("strInstrCurr", strTxnCurrCode);
		htBtchLn.put("dblTxnAmt", new Double(dblTxnAmt));
		// dblEqvm is passed under the key dblExRate, the name the batch-line call receives.
		htBtchLn.put("dblExRate", new Double(dblEqvm));
		htBtchLn.put("dblLCYEqv", new Double(dblLCYEqv));
		htBtchLn.put("intSrNo", new Integer(intSrNo));
		htBtchLn.put("lngInstrNo", new Long(lngInstrNo));
		htBtchLn.put("dtChqDate", dtChqDate);
		htBtchLn.put("strTxnIndicator", txnIndicator);
		htBtchLn.put("strPartls", strPartls);
		htBtchLn.put("strTranStatus", strTranStatus);
		htBtchLn.put("strExTran", strEditTran);
		htBtchLn.put("strUserID", strUserID);
		htBtchLn.put("strOffrID", strOffrID);
		htBtchLn.put("strTxnType", strTxnType);

		// These serial numbers come from the header call and tie this line to the header just
		// written.
		htBtchLn.put("intCRSrNo", new Integer(intCRSrNo));
		htBtchLn.put("intDRSrNo", new Integer(intDRSrNo));
		htBtchLn.put("intSrNo", new Integer(intSrNo));
		htBtchLn.put("strPrntBank", strBtchBank);
		htBtchLn.put("strPrntBranch", strBtchBranch);
		htBtchLn.put("dblNotnlRate", new Double(dblNotnlRate));
		htBtchLn.put("strInstrType", strInstrType);

		// The line call also receives the account, base and transaction currencies and the GL
		// account ISN from the accounting-code row.
		BtchHdrCtlr.addCshTransBtchLn(htBtchLn, strBatchCurrCode, (blnCashTran || blnTransferTran), strAccCurrCode, strBaseCurrency, strTxnCurrCode, lngGLAccountISN);

	}

}
