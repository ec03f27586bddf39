package dm.ejb.trans;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that rejects stop payment requests and raises and authorises revoke requests for a
 * cheque range. Every range runs from start to end inclusive; for example, 101 to 105 covers five
 * cheques. Rows are matched on Bank, Branch and AccountISN.
 */
public class ChequeBookCtlrEJB implements SessionBean {

	private DataCtlr dataCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	private ValidatorCtlr validatorCtlr;
	private CalculateCtlr calculateCtlr;
	private BtchHdrCtlr btchHdrCtlr;

	/**
	 * Leaf status written back when a stop payment request is rejected.
	 */
	public final String issuedStatus = "I";

	public final String STATUS_SUBMITTED = "S";
	public final String STATUS_UNAUTHORISED = "U";
	public final String STATUS_AUTHORISED = "A";

	private SimpleDateFormat dateFormat;

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; for example,
	 * O'Neil becomes O''Neil. A null value is returned unchanged.
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Removes one header row for the range, matched by its start cheque, status and action. It
	 * returns true or throws, so a caller's false branch never runs.
	 */
	private boolean deleteChqStpRvkHdr2(Hashtable acctDetTbl,
			long lngChequeStartNo, String strPrvStatus, String strAction)
			throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		int intRowsAffected = 0;
		String sqlStmt = "";
		try {
			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();

			sqlStmt = "DELETE ChqStpRvkHdr WHERE Bank='" + sqlLiteral(strBank) + "'"
					+ " and Branch='" + sqlLiteral(strBranch) + "'" + " and AccountISN="
					+ lngAcctISN + " and ChequeStartNo=" + lngChequeStartNo
					+ " and Status='" + sqlLiteral(strPrvStatus) + "' and Action='"
					+ sqlLiteral(strAction) + "'";

			intRowsAffected = dataCtlr.deleteRecord(sqlStmt);

			// No matching row is an error, reported as an unchecked EJBException rather than an
			// SQLException.
			if (intRowsAffected == 0) { // Error during deletion
				throw new EJBException(
						"Error during deletion in ChqStpRvkHdr");
			}
		} catch (SQLException excpSQL) {
			throw excpSQL;
		}
		return true;
	}

	/**
	 * This method will reject a pending Stop Payment Request. It will delete
	 * the corresponding cheque stop payment row for each cheque number between
	 * startno and endno from the <code>StopPaymentRgstr</code> table. It will
	 * then delete the corresponding pending stop payment row from the
	 * <code>ChqStpRvkHdr</code> table and, if that succeeds, set the status of
	 * each cheque leaf back to Issued.
	 *
	 * @param acctDetTbl
	 *            Account details (Bank, Branch, Module, Scheme, AcctNo,
	 *            AcctISN).
	 * @param lngStartNo
	 *            Cheque Number From.
	 * @param lngEndNo
	 *            Cheque Number To.
	 * @param strOffId
	 *            User ID rejecting the Request.
	 * @return returns true if the Reject Stop Payment was successful.
	 * @exception SQLException
	 *                Error during database access in DataCtlr.
	 */
	public boolean rejectStpPayDet(Hashtable acctDetTbl, long lngStartNo,
			long lngEndNo, String strOffId) throws SQLException, Exception {

		String sqlStmt = "";
		int intRowsAffected = 0;
		String strStatus = "";
		long lngChqNo = 0;
		String inStatus = "";

		try {
			// Every cheque in the range must have a register row; the first one missing throws
			// before the header row is touched. If start is greater than end, no register row is
			// deleted, but the header delete still runs.
			for (lngChqNo = lngStartNo; lngChqNo <= lngEndNo; lngChqNo++) {
				deleteStopPayment(acctDetTbl, lngChqNo);
			}
			// Status "E" with action "S" selects the pending stop payment request. Leaves are
			// reset to Issued only after that row is gone.
			if (deleteChqStpRvkHdr2(acctDetTbl, lngStartNo, "E", "S")) {
				strStatus = issuedStatus;
				for (lngChqNo = lngStartNo; lngChqNo <= lngEndNo; lngChqNo++) {
					updateChqLeafStatus(acctDetTbl, strStatus, strOffId,
							lngChqNo);
				}
			}
		} catch (SQLException excpSQL) {
			// Rewrapping keeps only the message; the SQL state, vendor error code and cause are
			// dropped.
			throw new SQLException(excpSQL.getMessage());
		} catch (Exception exp) {
			throw (exp);
		}
		return true;
	}

	private boolean deleteStopPayment(Hashtable acctDetTbl, long lngChequeNo)
			throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;

		int intRowsAffected = 0;
		String sqlStmt = "";
		try {
			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();

			sqlStmt = "DELETE StopPaymentRgstr WHERE Bank='" + sqlLiteral(strBank) + "'"
					+ " and Branch='" + sqlLiteral(strBranch) + "'" + " and AccountISN="
					+ lngAcctISN + " and ChequeNo=" + lngChequeNo;

			intRowsAffected = dataCtlr.deleteRecord(sqlStmt);

			if (intRowsAffected == 0) { // Error during deletion
				throw new EJBException(
						"Error during deletion in StopPaymentRgstr");
			}
		} catch (SQLException excpSQL) {
			throw new SQLException(excpSQL.getMessage());
		}
		return true;
	}

	/**
	 * This method will fetch the stop payment status of a particular account
	 * and cheque number range. It checks in the <code>ChqLeafDetails</code>
	 * table that each cheque is marked as stopped for payment, and in the
	 * <code>StopPaymentRgstr</code> table that the start cheque has not
	 * already been revoked.
	 *
	 * @param acctDetTbl
	 *            Account details (Bank, Branch, Module, Scheme, AcctNo,
	 *            Series, AcctISN).
	 * @param lngStartNo
	 *            From Cheque No
	 * @param lngEndNo
	 *            To Cheque No
	 * @return Returns a Hashtable with the Cheque Status, Status Date and
	 *         Instrument Code of the cheques
	 * @exception SQLException
	 * @exception Exception
	 */
	public Hashtable getRvkStpPayDet(Hashtable acctDetTbl, long lngStartNo,
			long lngEndNo) throws SQLException, Exception {

		Hashtable htblReturn = new Hashtable();
		int intTemp = 0;

		try {

			// The revoke check runs only for the start cheque, and only when the status load
			// returned values.
			htblReturn = loadChequeStatus(acctDetTbl, lngStartNo, lngEndNo);
			if (htblReturn.size() > 0) {
				checkNotRevoked(acctDetTbl, lngStartNo);
			}
		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}
		return htblReturn;
	}

	private Hashtable loadChequeStatus(Hashtable acctDetTbl, long lngStartNo,
			long lngEndNo) throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		String strSeries = "";
		RowSet rSet = null;
		String sqlStmt = "";
		int intRowCount = 0;
		Hashtable htblChqDet = new Hashtable();

		long lngChqNo = 0;

		try {

			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			strSeries = (String) acctDetTbl.get("Series");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();

			// Every cheque must be stopped ("S") in the given series; the first one that is not
			// stops the load with an error.
			for (lngChqNo = lngStartNo; lngChqNo <= lngEndNo; lngChqNo += 1) {

				sqlStmt = "SELECT * FROM ChqLeafDetails " + "WHERE Bank='"
						+ sqlLiteral(strBank) + "' and Branch='" + sqlLiteral(strBranch) + "'"
						+ " and AccountISN=" + lngAcctISN + " and ChequeNo="
						+ lngChqNo;
				sqlStmt += " and series= '" + sqlLiteral(strSeries) + "'";

				rSet = dataCtlr.getRowSet(sqlStmt);
				boolean blnResult;

				try {
					// An exception here means no leaf row exists for this cheque number.
					blnResult = validatorCtlr.valCheckRowSet(rSet);
				} catch (Exception excpBlnResult) {
					throw new EJBException(
							"No Details for Cheque Number: " + lngChqNo);
				}

				if (blnResult) { // Non-empty
					rSet.first();
					// "S": stopped for payment
					if (!validatorCtlr.valChequeStatus(rSet, "S")) {
						throw new EJBException(
								"Cheque/s not marked as 'Stopped for Payment'. Please enter correct cheque number/s");
					}
				}
			}

			// These values come from the rowset of the last cheque in the range. The returned
			// table therefore describes only the end cheque, not each leaf.
			htblChqDet.put("ChequeStatus", rSet.getString("ChequeStatus"));
			htblChqDet.put("ChequeStatusDate", rSet
					.getDate("ChequeStatusDate"));
			htblChqDet.put("InstrumentCode", rSet.getString("InstrumentCode"));

		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}
		rSet = null;
		return htblChqDet;
	}

	private boolean checkNotRevoked(Hashtable acctDetTbl, long lngChequeNo)
			throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		RowSet rSet = null;
		String sqlStmt = "";
		boolean blnResult = false;
		boolean blnReturn = false;

		try {

			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();

			sqlStmt = "SELECT RevokeDate FROM StopPaymentRgstr "
					+ "WHERE Bank='" + sqlLiteral(strBank) + "' and Branch='" + sqlLiteral(strBranch)
					+ "'" + " and AccountISN=" + lngAcctISN + " and ChequeNo="
					+ lngChequeNo;

			rSet = dataCtlr.getRowSet(sqlStmt);

			// An exception from valCheckRowSet means there is no register row for the cheque. Only
			// in that case does the method return true; otherwise it returns false or throws.
			try {
				blnResult = validatorCtlr.valCheckRowSet(rSet);
			} catch (Exception excpBlnResult) {
				blnReturn = true;
			}

			if (blnResult) { // Non-empty
				rSet.first();
				if (rSet.getDate("RevokeDate") != null) {
					throw new EJBException(
							"Stop Payment Instructions already Revoked.");
				}
			}

		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}
		rSet = null;
		return blnReturn;
	}

	/**
	 * This method will raise a revoke request for a range of stopped cheques.
	 * It updates the <code>StopPaymentRgstr</code> row of each cheque with the
	 * given revoke reason and operator id, throwing an exception if an update
	 * is unsuccessful. Finally, a new revoke status row is added to the
	 * <code>ChqStpRvkHdr</code> table.
	 *
	 * @param acctDetTbl
	 *            Account details (Bank, Branch, Module, Scheme, AcctNo,
	 *            AcctISN).
	 * @param htblMain
	 *            Request details (StartNo, EndNo, Charges, CheqAmt, CheqDate,
	 *            PayeeName, Particulars, RvkReason).
	 * @param strOffId
	 *            Operator ID raising the Revoke Request
	 * @return Returns true if the revoke status row was added.
	 */

	public boolean addRvkStpPayDetails(Hashtable acctDetTbl, Hashtable htblMain,
			String strOffId) throws SQLException, Exception {

		boolean blnInstertSuccess = false;
		long lngStartNo = 0;
		long lngEndNo = 0;
		double dblCharges = 0;
		double dbAmount = 0;
		long lngChqNo = 0;
		String strPayeeName = "";
		String strRevokeReason = "";
		String strParticulars = "";
		java.sql.Date dtChqDate;

		try {
			// StartNo, EndNo, Charges and CheqAmt must be present with these exact types, or the
			// cast or unboxing throws before anything is updated.
			lngStartNo = ((Long) (htblMain.get("StartNo"))).longValue();
			lngEndNo = ((Long) (htblMain.get("EndNo"))).longValue();
			dblCharges = ((Double) (htblMain.get("Charges"))).doubleValue();
			dbAmount = ((Double) (htblMain.get("CheqAmt"))).doubleValue();
			dtChqDate = (java.sql.Date) htblMain.get("CheqDate");
			strPayeeName = (String) htblMain.get("PayeeName");
			strParticulars = (String) htblMain.get("Particulars");
			strRevokeReason = (String) htblMain.get("RvkReason");

			// Each register row is updated before the header row is added, so a missing cheque in
			// the range throws with no header written.
			for (lngChqNo = lngStartNo; lngChqNo <= lngEndNo; lngChqNo++) {
				updateRevokeReason(acctDetTbl, lngChqNo, strRevokeReason,
						strOffId);
			}

			// The whole request table is passed on, and the new header is written with status "E"
			// and action "R". That is the pair that the authorise step deletes.
			if (addChqStpRvkHdr(acctDetTbl, htblMain, "E", "R", strOffId)) {
				blnInstertSuccess = true;
			}

		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}
		return blnInstertSuccess;
	}

	private boolean updateRevokeReason(Hashtable acctDetTbl, long lngChequeNo,
			String strStpPayReason, String strOffId) throws SQLException,
			Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;

		int intRowsAffected = 0;
		String sqlStmt = "";
		try {
			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();

			if (strStpPayReason == null) {
				// A null reason is concatenated unquoted, so the statement sets RevokeReason to
				// SQL NULL. Any other reason is quoted and escaped, which stores it as text.
				sqlStmt = "UPDATE StopPaymentRgstr "
						+ " SET RevokeReason=" + strStpPayReason
						+ ", RevokeUser='" + sqlLiteral(strOffId) + "' WHERE Bank='"
						+ sqlLiteral(strBank) + "'" + " and Branch='" + sqlLiteral(strBranch) + "'"
						+ " and AccountISN=" + lngAcctISN + " and ChequeNo="
						+ lngChequeNo;
			} else {
				sqlStmt = "UPDATE StopPaymentRgstr  SET RevokeReason='" + sqlLiteral(strStpPayReason)
						+ "', RevokeUser='" + sqlLiteral(strOffId) + "' WHERE Bank='"
						+ sqlLiteral(strBank) + "'" + " and Branch='" + sqlLiteral(strBranch) + "'"
						+ " and AccountISN=" + lngAcctISN + " and ChequeNo="
						+ lngChequeNo;
			}

			intRowsAffected = dataCtlr.updateRecord(sqlStmt);

			// Zero rows means the cheque has no StopPaymentRgstr row for this account.
			if (intRowsAffected == 0) { // Error during updation
				throw new EJBException(
						"Error during updation in StopPaymentRgstr");
			}
		} catch (SQLException excpSQL) {
			throw new SQLException(excpSQL.getMessage());
		}
		return true;
	}

	/**
	 * This method will fetch the pending revoke details of a particular
	 * account and cheque number range for authorisation. It loads the stop
	 * payment status of the cheques from the <code>ChqLeafDetails</code>
	 * table and adds the action charges, payee name, cheque date, amount and
	 * operator id of the pending revoke request, where present.
	 *
	 * @param acctDetTbl
	 *            Account details (Bank, Branch, Module, Scheme, AcctNo,
	 *            Series, AcctISN).
	 * @param lngStartNo
	 *            From Cheque No
	 * @param lngEndNo
	 *            To Cheque No
	 * @return Returns a Hashtable with the cheque status and pending revoke
	 *         details
	 * @exception SQLException
	 * @exception Exception
	 */

	public Hashtable getAuthRvkStpPayDet(Hashtable acctDetTbl,
			long lngStartNo, long lngEndNo) throws SQLException, Exception {

		Hashtable htblPostingDet = new Hashtable();
		Hashtable revokeDet;
		int intTemp = 0;

		double dblCharges = 0;
		double dbAmount = 0;
		long lnglngOperatorId = 0;
		String strOperatorId = "";

		try {
			// The pending details are looked up by the start cheque with action "R", before the
			// leaf status of the whole range is loaded.
			revokeDet = getRevokePendingDetails(acctDetTbl, lngStartNo, "R");

			htblPostingDet = loadChequeStatus(acctDetTbl, lngStartNo, lngEndNo);

			// Hashtable rejects null values, so only the pending revoke fields that are present
			// are copied into the result.
			if (revokeDet.get("ActionCharges") != null) {
				htblPostingDet.put("ActionCharges", revokeDet
						.get("ActionCharges"));
			}
			if (revokeDet.get("PayeeName") != null) {
				htblPostingDet.put("PayeeName", revokeDet.get("PayeeName"));
			}
			if (revokeDet.get("ChequeDate") != null) {
				htblPostingDet.put("ChequeDate", revokeDet.get("ChequeDate"));
			}
			if (revokeDet.get("Amount") != null) {
				htblPostingDet.put("Amount", revokeDet.get("Amount"));
			}
			if (revokeDet.get("OperatorId") != null) {
				htblPostingDet.put("OperatorId", revokeDet.get("OperatorId"));
			}
		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}
		return htblPostingDet;
	}

	/**
	 * This method performs the function of Authorising Revoke Payment
	 * instructions of an account for a cheque range. The status of the cheques
	 * is changed to 'Issued' in the <code>ChqLeafDetails</code> table. Next,
	 * the <code>StopPaymentRgstr</code> table rows are updated with the revoke
	 * date, and the pending row in the <code>ChqStpRvkHdr</code> table is
	 * deleted. Then the charges are debited from the customer account,
	 * credited to the cheque book charge GL and the transfer batch is
	 * authorised.
	 *
	 * @param acctDetTbl
	 *            Account details (Bank, Branch, Module, Scheme, AcctNo,
	 *            AcctISN, CurrDate).
	 * @param htblMain
	 *            Request details (InstruCode, StartNo, EndNo, LeavesPerBk,
	 *            Charges).
	 * @param htblRates
	 *            Rates (ExchRate, LCYEqui, NotRate).
	 * @param intCurrencyCount
	 *            Greater than zero for an exchange transaction.
	 * @param strOperId
	 *            Operator ID.
	 * @param strOffId
	 *            User ID authorising the Revoke Pending request
	 * @return Returns true on successful authorisation.
	 * @exception SQLException
	 *                 Error during database access in DataCtlr.
	 */
	public boolean authRvkStpPayDetails(Hashtable acctDetTbl, Hashtable htblMain,
			Hashtable htblRates, int intCurrencyCount, String strOperId,
			String strOffId) throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;
		java.sql.Date dtCurrDate;
		String strInstrCode;
		RowSet rSet;
		String sqlStmt = "";
		String strStatus = "";
		long lngStartNo = 0;
		long lngEndNo = 0;
		long lngChequeNo = 0;
		long lngCheqNo = 0;
		double dblAmount = 0;
		int intLeavesPerBk = 0;
		int intDuplicate = 0;
		double dblCharges = 0D;
		int intRowsAffected = 0;
		String strCurrencyCode = "";
		String strBaseCurrCode = "";
		String strCurrNo = null;
		Object obj = null;
		Object objParticulars = null;
		String particulars = "";
		long lngXfrBatchNo = 0;
		long lngChBkChrgGLiSN = 0;
		String strPostBank = "";
		String strPostBranch = "";
		String strPostModule = "";
		String strPostScheme = "";
		String strPostAcctNo = "";
		// Two request values are not used on this path: the notional rate read from htblRates, and
		// the copy of intCurrencyCount.
		int intTempCurrencyCount = intCurrencyCount;
		String struTran = "";
		Hashtable htblTxnDetails = new Hashtable();
		String strClientRefNo = "";
		long lngTxnNo = 0;
		long lngTxnISN = 0;
		double dblExRate = 0D;
		double dblLCYEqv = 0D;
		double dblNotnlRate = 0D;
		String strTxnStatus = "";
		java.sql.Date dtChqDate = new java.sql.Date(0, 0, 1);
		String strIsBackDatedTxn = "";
		String strBranchCode = "";
		String strTxnIndicator = "";
		double dblTxnAmt = 0D;
		String strTxnType = "";
		String strParticulars = "";

		try {

			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();
			dtCurrDate = (java.sql.Date) acctDetTbl.get("CurrDate");
			strInstrCode = (String) htblMain.get("InstruCode");
			lngStartNo = ((Long) (htblMain.get("StartNo"))).longValue();
			lngEndNo = ((Long) (htblMain.get("EndNo"))).longValue();
			intLeavesPerBk = ((Integer) (htblMain.get("LeavesPerBk")))
					.intValue();
			dblCharges = ((Double) (htblMain.get("Charges"))).doubleValue();

			dblExRate = ((Double) (htblRates.get("ExchRate"))).doubleValue();
			dblLCYEqv = ((Double) (htblRates.get("LCYEqui"))).doubleValue();
			dblNotnlRate = ((Double) (htblRates.get("NotRate"))).doubleValue();

			// This is the same value as issuedStatus, which the reject path writes.
			strStatus = "I";

			// The order is fixed: leaves go back to "I", the register rows get the revoke date,
			// and then the pending revoke header ("E", "R") is removed. Charges are posted only
			// after these updates. An exception at any step stops every later step.
			for (lngChequeNo = lngStartNo; lngChequeNo <= lngEndNo; lngChequeNo++) {
				updateChqLeafStatus(acctDetTbl, strStatus, strOffId,
						lngChequeNo);
			}

			for (lngChequeNo = lngStartNo; lngChequeNo <= lngEndNo; lngChequeNo++) {
				updateRevokeDate(acctDetTbl, lngChequeNo, strOffId);
			}

			deleteChqStpRvkHdr2(acctDetTbl, lngStartNo, "E", "R");

			// The batch number is drawn before posting, and both legs and the final batch update
			// share it.
			lngXfrBatchNo = calculateCtlr.getNextNo("B", strBank, strBranch);

			sqlStmt = "SELECT * FROM AccountMaster WHERE Bank='" + sqlLiteral(strBank)
					+ "' and Branch='" + sqlLiteral(strBranch) + "' and AccountISN = "
					+ lngAcctISN;
			rSet = fetchAccountRowSet(sqlStmt);
			if (rSet.getString("CurrencyCode") != null) {
				strCurrencyCode = rSet.getString("CurrencyCode");
			}

			if (rSet.getString("Bank") != null) {
				strPostBank = rSet.getString("Bank");
			}
			if (rSet.getString("Branch") != null) {
				strPostBranch = rSet.getString("Branch");
			}
			if (rSet.getString("Module") != null) {
				strPostModule = rSet.getString("Module");
			}
			if (rSet.getString("Scheme") != null) {
				strPostScheme = rSet.getString("Scheme");
			}
			if (rSet.getString("AccountNo") != null) {
				strPostAcctNo = rSet.getString("AccountNo");
			}

			// Debiting from the Customer account
			strTxnIndicator = "TRDR";
			// A positive currency count marks the charge posting as an exchange transaction,
			// ExTran "Y".
			if (intCurrencyCount > 0) {
				struTran = "Y";
			} else {
				struTran = "N";
			}
			strTxnStatus = "E";

			htblTxnDetails.put("Bank", strPostBank);
			htblTxnDetails.put("Branch", strPostBranch);
			htblTxnDetails.put("Module", strPostModule);
			htblTxnDetails.put("Scheme", strPostScheme);
			htblTxnDetails.put("AcctNo", strPostAcctNo);
			htblTxnDetails.put("AcctISN", new Long(((Long) lngAcctISN)
					.longValue()));
			htblTxnDetails.put("XfrBatchNo", new Long(
					((Long) lngXfrBatchNo).longValue()));
			htblTxnDetails.put("TxnCurrCode", strCurrencyCode);
			htblTxnDetails.put("TxnAmt", new Double(((Double) dblCharges)
					.doubleValue()));
			htblTxnDetails.put("ExRate",
					new Double(((Double) dblExRate).doubleValue()));
			htblTxnDetails.put("LCYEqv",
					new Double(((Double) dblLCYEqv).doubleValue()));
			htblTxnDetails.put("TxnIndicator", strTxnIndicator);
			// lngCheqNo is never assigned, so the charge postings always carry cheque number 0.
			htblTxnDetails.put("CheqNo", new Long(lngCheqNo));
			htblTxnDetails.put("ChqDate", dtChqDate);
			htblTxnDetails.put("InstruType", strInstrCode);
			htblTxnDetails.put("Particulars", "By Charges to " + strPostModule
					+ "," + strPostScheme + "," + strPostAcctNo);
			htblTxnDetails.put("ExTran", struTran);
			htblTxnDetails.put("TxnStatus", strTxnStatus);
			htblTxnDetails.put("OperId", strOperId);
			htblTxnDetails.put("OfficerID", strOffId);
			// The notional rate is posted with the exchange rate
			htblTxnDetails.put("NotnlRate", new Double(
					((Double) dblExRate).doubleValue()));
			// strTxnType is still empty here. The value "A" is set later and goes only into the
			// batch header.
			htblTxnDetails.put("TxnType", strTxnType);
			htblTxnDetails.put("strPrntBank", strBank);
			htblTxnDetails.put("strPrntBranch", strBranch);

			postChequeTransaction(htblTxnDetails);

			// The charge GL is looked up by the instrument type and leaves per book of the
			// request, together with Module and Scheme.
			sqlStmt = "SELECT * FROM ChequeBookControl" + " WHERE Bank='"
					+ sqlLiteral(strBank) + "' and Branch='" + sqlLiteral(strBranch) + "'"
					+ " and Module='" + sqlLiteral(strModule) + "'" + " and Scheme='"
					+ sqlLiteral(strScheme) + "'" + " and InstrType='" + sqlLiteral(strInstrCode)
					+ "'" + " and LeavesPerBook=" + intLeavesPerBk;

			rSet = dataCtlr.getRowSet(sqlStmt);
			boolean b1;
			try {
				b1 = validatorCtlr.valCheckRowSet(rSet);
			} catch (Exception e) {
				throw new EJBException(
						"No Charge GL Information for this Instrument Type");
			}

			if (b1) { // IsValid
				rSet.first();

				if (new Long(rSet.getLong("ChBkChrgGLiSN")) != null) {
					lngChBkChrgGLiSN = rSet.getLong("ChBkChrgGLiSN");
				}
			}

			sqlStmt = "SELECT * FROM GeneralLedger WHERE Bank='" + sqlLiteral(strBank)
					+ "'" + " and Branch='" + sqlLiteral(strBranch) + "'"
					+ " and AccountISN=" + lngChBkChrgGLiSN;

			rSet = dataCtlr.getRowSet(sqlStmt);
			try {
				b1 = validatorCtlr.valCheckRowSet(rSet);
			} catch (Exception e) {
				throw new EJBException(
						"No General ledger Information for this Account");
			}

			if (b1) { // IsValid
				rSet.first();

				if (rSet.getString("Bank") != null) {
					strPostBank = rSet.getString("Bank");
				}

				if (rSet.getString("Branch") != null) {
					strPostBranch = rSet.getString("Branch");
				}

				if (rSet.getString("Module") != null) {
					strPostModule = rSet.getString("Module");
				}

				if (rSet.getString("Scheme") != null) {
					strPostScheme = rSet.getString("Scheme");
				}

				if (rSet.getString("AccountNo") != null) {
					strPostAcctNo = rSet.getString("AccountNo");
				}
			}

			// Crediting to the General Ledger

			sqlStmt = "SELECT * FROM BranchParameters" + " WHERE Bank='"
					+ sqlLiteral(strBank) + "' and Branch='" + sqlLiteral(strBranch) + "'";

			rSet = fetchBranchRowSet(sqlStmt);

			if (rSet.getString("BaseCurrency") != null) {
				strBaseCurrCode = rSet.getString("BaseCurrency");
			}

			// The credit leg is posted in the branch base currency, while the debit leg used the
			// account's own CurrencyCode.
			strCurrencyCode = strBaseCurrCode;
			strTxnIndicator = "TRCR";
			strParticulars = "By Charges to " + strPostModule + ","
					+ strPostScheme + "," + strPostAcctNo;

			// Only these keys are replaced for the credit leg. XfrBatchNo, TxnAmt, ExRate, LCYEqv,
			// CheqNo, ChqDate, OperId, OfficerID and TxnType stay as put for the debit, so both
			// legs post the same amount into the same batch.
			htblTxnDetails.put("Bank", strPostBank);
			htblTxnDetails.put("Branch", strPostBranch);
			htblTxnDetails.put("Module", strPostModule);
			htblTxnDetails.put("Scheme", strPostScheme);
			htblTxnDetails.put("AcctNo", strPostAcctNo);
			htblTxnDetails.put("AcctISN", new Long(((Long) lngChBkChrgGLiSN)
					.longValue()));
			htblTxnDetails.put("TxnCurrCode", strCurrencyCode);
			htblTxnDetails.put("TxnIndicator", strTxnIndicator);
			htblTxnDetails.put("Particulars", strParticulars);
			htblTxnDetails.put("AcctISNCr", new Long(((Long) lngAcctISN)
					.longValue()));

			postChequeTransaction(htblTxnDetails);

			Hashtable htblXfrTxnNo = new Hashtable();
			int intXfrTxnCount = 0;

			// The count is taken after both postings, so it includes the detail rows just written
			// for this batch.
			sqlStmt = "SELECT count(*) FROM transferdetail " + "WHERE Bank='"
					+ sqlLiteral(strBank) + "' and Branch='" + sqlLiteral(strBranch) + "' and batchno="
					+ lngXfrBatchNo;

			rSet = dataCtlr.getRowSet(sqlStmt);
			rSet.first();
			intXfrTxnCount = rSet.getInt(1);

			// One transaction number for each transfer detail of the batch
			for (int intxfrtxnno = 1; intxfrtxnno <= intXfrTxnCount; intxfrtxnno++) {
				lngTxnNo = calculateCtlr.getNextNo("T", strBank, strBranch);

				htblXfrTxnNo.put("lngXfrTxnNo" + intxfrtxnno, new Long(
						((Long) lngTxnNo).longValue()));

			}
			strTxnType = "A";
			Hashtable htblBatchHdr = new Hashtable();
			htblBatchHdr.put("strOfficerId", strOffId);
			htblBatchHdr.put("strTxnType", strTxnType);
			htblBatchHdr.put("dtCurrentDay", dtCurrDate);
			htblBatchHdr.put("lngTrfrBatchNo", new Long(
					((Long) lngXfrBatchNo).longValue()));

			btchHdrCtlr.updateTrsfrBtchTrns(htblBatchHdr, htblXfrTxnNo);

		} catch (SQLException excpSQL) {
			throw excpSQL;
		} catch (Exception exp) {
			throw (exp);
		}

		return true;
	}

	private boolean updateRevokeDate(Hashtable acctDetTbl, long lngChequeNo,
			String strOffId) throws SQLException, Exception {

		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		long lngAcctISN = 0;

		int intRowsAffected = 0;
		String sqlStmt = "";
		String strDate = "";
		java.sql.Date dtCurrDate;

		try {
			strBank = (String) acctDetTbl.get("Bank");
			strBranch = (String) acctDetTbl.get("Branch");
			strModule = (String) acctDetTbl.get("Module");
			strScheme = (String) acctDetTbl.get("Scheme");
			strAcctNo = (String) acctDetTbl.get("AcctNo");
			lngAcctISN = ((Long) (acctDetTbl.get("AcctISN"))).longValue();
			dtCurrDate = (java.sql.Date) acctDetTbl.get("CurrDate");
			if (dtCurrDate != null) {
				strDate = dateFormat.format(dtCurrDate);
			}

			// Parameter types of the update
			Vector vtQueries = new Vector();
			vtQueries.add("Date");
			vtQueries.add("String");
			vtQueries.add("String");
			vtQueries.add("String");
			vtQueries.add("Long");
			vtQueries.add("Long");

			// Values for the updation are put into the vector
			Vector vtValues = new Vector();
			vtValues.add(dtCurrDate);
			vtValues.add(strOffId);
			vtValues.add(strBank);
			vtValues.add(strBranch);
			vtValues.add(new Long(lngAcctISN));
			vtValues.add(new Long(lngChequeNo));

			// The update takes a statement id and positional parameters rather than SQL text, so
			// no value needs quoting here.
			intRowsAffected = dataCtlr.updateRecord(10248, vtQueries, vtValues);

			// Zero rows means no register row matched the account and cheque.
			if (intRowsAffected == 0) { // Error during updation
				throw new EJBException(
						"Error during updation in StopPaymentRgstr");
			}
		} catch (SQLException excpSQL) {
			throw new SQLException(excpSQL.getMessage());
		}
		return true;
	}
}
