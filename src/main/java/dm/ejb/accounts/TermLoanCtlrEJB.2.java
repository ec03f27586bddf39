package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * This session bean records hearings and the next hearing date for suits filed on term loan
 * accounts. It also records inspections, lists term loan modules, runs a fixed sequence of account
 * checks, and reads the last transaction date and opening balance. All SQL is built as text, with
 * values quoted through literal.
 */
public class TermLoanCtlrEJB implements SessionBean {

	private final String ISSUED_CODE = "TL", AUTHORISED_CODE = "C";

	/**
	 * Dates are formatted with this pattern before being placed inside quoted SQL literals. The
	 * stored text therefore depends on it.
	 */
	private SimpleDateFormat dateFormat;

	private DataCtlr dataCtlr;

	private ValidatorCtlr validatorCtlr;

	private AccValCtlr accValCtlr;

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal; every string
	 * this class splices into SQL passes through here. Null is returned as null, and string
	 * concatenation then writes it as the text null.
	 */
	private static String literal(String value) {
		return value == null ? null : value.replace("'", "''");
	}




	/**
	 * Method updateHearing. This method is used to update Hearing Details
	 * 
	 * @param accountDetails
	 * @param hearingDetails
	 * @param operatorId
	 * @return boolean
	 * @throws EJBException,
	 *             java.sql.SQLException, Exception
	 */
	public boolean updateHearing(Hashtable accountDetails, Hashtable hearingDetails, String operatorId)
			throws SQLException, Exception {

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		Date currentDate, dbSuitNxtHrngDate = null, nxtHearingDate = null;

		String suitNo = "", remarks = "", query = "";

		boolean resultBool = false;

		int resultInt = 0;

		RowSet rsSuitHrng = null;

		String strSuitNxtHrngDate = "";

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			currentDate = (Date) accountDetails.get("CurrentDate");

			suitNo = (String) hearingDetails.get("SuitNo");

			nxtHearingDate = (Date) hearingDetails.get("NxtHearingDate");

			remarks = (String) hearingDetails.get("Remarks");

			// A suit is identified by bank, branch, AccountISN and suit number, and the later
			// update uses the same key.
			query = "SELECT SuitNxtHrngDate FROM SuitFiledDetails" + " WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch) + "' and AccountISN= "
					+ accountISN + " AND SuitNo='" + literal(suitNo) + "'";

			rsSuitHrng = dataCtlr.getRowSet(query);

			try {

				resultBool = validatorCtlr.valCheckRowSet(rsSuitHrng);

			} catch (Exception ex) {
				// This EJBException is caught by the outer catch below and rethrown as a new
				// EJBException carrying the same message.
				throw new EJBException("No Suit Filed Details for Account No: " + accountNo);
			}

			// When valCheckRowSet returns false, the stored next hearing date stays null, and
			// validation still runs with that null.
			if (resultBool) {
				rsSuitHrng.first();
				dbSuitNxtHrngDate = rsSuitHrng.getDate("SuitNxtHrngDate");
			}

			resultBool = validatorCtlr.valHearingDetails(dbSuitNxtHrngDate, nxtHearingDate, currentDate);

			// The hearing record is inserted first, and the suit's next hearing date is updated
			// only if that insert reports success.
			if (resultBool)
				resultBool = insertHearingDetails(accountDetails, nxtHearingDate, remarks, operatorId);

			if (resultBool)
				resultBool = updateSuitHearingDate(accountDetails, suitNo, nxtHearingDate);

			return true;

		} catch (SQLException sql) {
			// The exception is rebuilt from its message alone, so callers see a fresh SQLException
			// with no cause or SQL state.
			throw new SQLException(sql.getMessage());
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}

	}

	/**
	 * Method insertHearingDetails This method is used to insert record into
	 * Hearing Details
	 * 
	 * @param accountDetails
	 * @param nxtHearingDate
	 * @param remarks
	 * @param operatorId
	 * @return boolean
	 * @throws java.sql.SQLException, Exception
	 */
	private boolean insertHearingDetails(Hashtable accountDetails, Date nxtHearingDate, String remarks, String operatorId)
			throws SQLException, Exception {

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		Date currentDate;

		int resultInt = 0;

		String query = "", strNxtHrngDate = "";

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			// A null next hearing date is stored as an empty string literal.
			if (nxtHearingDate != null)
				strNxtHrngDate = dateFormat.format(nxtHearingDate);

			query = "INSERT INTO HearingDetails" + "(Bank, Branch, Module, Scheme, AccountNo, "
					+ "AccountISN, HearingDate, HearingRemarks, " + "UserId) " + "VALUES" + "('" + literal(bank) + "','" + literal(branch) + "','" + literal(module)
					+ "','" + literal(scheme) + "','" + literal(accountNo) + "'," + accountISN + ",'" + literal(strNxtHrngDate) + "','" + literal(remarks) + "','" + literal(operatorId)
					+ "')";

			resultInt = dataCtlr.addNewRecord(query);

			// A count of 0 rows added is treated as a failed insert.
			if (resultInt == 0) {
				throw new SQLException("Error during insertion");
			}

			return true;

		} catch (SQLException sql) {
			throw new SQLException(sql.getMessage());
		}

	}

	/**
	 * Method updateSuitHearingDate This method is used to update Suit Next
	 * Hearing Date
	 * 
	 * @param accountDetails
	 * @param suitNo
	 * @param nxtHearingDate
	 * @return boolean
	 * @throws java.sql.SQLException, Exception
	 */
	private boolean updateSuitHearingDate(Hashtable accountDetails, String suitNo, Date nxtHearingDate) throws SQLException, Exception {

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		Date currentDate;

		int resultInt = 0;

		String query = "", strNxtHrngDate = "";

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			currentDate = (Date) accountDetails.get("CurrentDate");

			if (nxtHearingDate != null)
				strNxtHrngDate = dateFormat.format(nxtHearingDate);

			query = "UPDATE SuitFiledDetails SET " + " SuitNxtHrngDate='" + literal(strNxtHrngDate) + "' WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch)
					+ "' and AccountISN=" + accountISN + " AND SuitNo ='" + literal(suitNo) + "'";

			resultInt = dataCtlr.updateRecord(query);

			// If no suit row matches bank, branch, AccountISN and suit number, the update affects
			// 0 rows and is reported as an SQLException. By then the hearing record has already
			// been inserted.
			if (resultInt == 0) {
				throw new SQLException("Error during updation");
			}

			return true;

		}

		catch (SQLException sql) {
			throw new SQLException(sql.getMessage());
		}

	}

	/**
	 * Method getTLDLModCode This method is get all Term loan Modules
	 * 
	 * @param bank
	 * @return Hashtable
	 * @throws java.sql.SQLException, Exception
	 */
	public Hashtable getTLDLModCode(String bank) throws SQLException, Exception {

		String module = "", query = "";

		Hashtable moduleHash = new Hashtable();

		RowSet rs = null;

		boolean resultBool = false;

		int cnt = 0;

		try {

			// Only modules whose product type is ISSUED_CODE or DL are returned.
			query = "SELECT Module FROM ModuleTypes " + "WHERE Bank='" + literal(bank) + "' and PRODUCTTYPE IN('" + ISSUED_CODE + "', '"
					+ "DL" + "')";

			rs = dataCtlr.getRowSet(query);

			try {
				resultBool = validatorCtlr.valCheckRowSet(rs);
			} catch (Exception ex) {

				throw new Exception("No Term Loan Module to disburse");
			}

			if (resultBool) {
				while (rs.next()) {
					cnt++;

					if (rs.getString("Module") != null) {

						module = rs.getString("Module");
						// Each module must pass validateModuleCode before it is stored. Any
						// exception it raises ends the whole lookup and is rethrown as a plain
						// Exception with the same message.
						validateModuleCode(module);
						moduleHash.put(new StringBuffer().append("Module").append(cnt).toString(), module);

					}
				}
			}
		} catch (SQLException sql) {

			throw new SQLException(sql.getMessage());

		} catch (Exception ex) {

			throw new Exception(ex.getMessage());
		}
		rs = null;
		return moduleHash;
	}

	/**
	 * Method accountValidate This method is used to validate Account
	 * 
	 * @param accountDetails
	 * @return ArrayList
	 * @throws java.sql.SQLException, Exception
	 */

	public ArrayList accountValidate(Hashtable accountDetails) throws SQLException, Exception {

		// The checks receive this category alongside the row sets.
		String moduleCategory = "D";

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		String query = "";

		RowSet rsBankPrms = null, rsBranchPrms = null, rsModulePrms = null, rsSchemePrms = null, rsAcMaster = null, rsGLShadow = null, rsAcMinors = null;

		Hashtable messageHash = new Hashtable();// stores message

		Hashtable codeHash = new Hashtable();// stores error code

		ArrayList messageList = new ArrayList();// stores messageHash, codeHash
												// and the count

		int cnt = 0, cntMresults = 0;

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			query = "SELECT * From BankParameters WHERE Bank ='" + literal(parentBank) + "'";

			rsBankPrms = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM BranchParameters " + "WHERE Bank='" + literal(parentBank) + "' and Branch='" + literal(parentBranch) + "'";

			rsBranchPrms = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM ModuleTypes " + "WHERE Bank='" + literal(bank) + "' and Module='" + literal(module) + "'";

			rsModulePrms = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM SchemeDefinitions " + "WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch) + "' and Module='" + literal(module)
					+ "' and " + "Scheme='" + literal(scheme) + "'";

			rsSchemePrms = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM AccountMaster " + "WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch) + "' and Module='" + literal(module) + "' and "
					+ "Scheme='" + literal(scheme) + "' and AccountNo='" + literal(accountNo) + "'";

			rsAcMaster = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM GeneralLedger " + "WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch) + "' and Module='" + literal(module)
					+ "' and " + "Scheme='" + literal(scheme) + "' and AccountNo='" + literal(accountNo) + "'";

			rsGLShadow = dataCtlr.getRowSet(query);

			query = null;

			query = "SELECT * FROM AcMinors " + "WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch) + "' and AccountISN=" + accountISN;

			rsAcMinors = dataCtlr.getRowSet(query);

			// Every check below follows the same pattern. An AccountException is recorded and the
			// next check still runs, so one call collects every failure instead of stopping at the
			// first.
			try {
				accValCtlr.chkAccStatus(rsAcMaster);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				// Keys are numbered from 1 in the order the checks run. For example, if the freeze
				// and overdue checks fail, the tables hold Exception1/ExceptionCode1 and
				// Exception2/ExceptionCode2, and the count is 2.
				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			// The check may have moved the cursor, so it is rewound before the next check reads
			// the same rows. Any new check that shares a RowSet needs the same rewind first.
			rsAcMaster.beforeFirst();

			try {
				accValCtlr.chkAcctFreeze(rsAcMaster, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);

				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();

			try {
				accValCtlr.chkNewAccount(rsAcMaster, rsBankPrms, rsBranchPrms);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);

				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();

			try {
				accValCtlr.chkAcctMatured(rsAcMaster, rsModulePrms, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();
			rsModulePrms.beforeFirst();
			rsBranchPrms.beforeFirst();

			try {
				// Term Loan Account Checks
				accValCtlr.chkAcctOverDue(rsAcMaster, rsModulePrms, rsBranchPrms);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsModulePrms.beforeFirst();

			try {
				accValCtlr.chkCreditAllowed(rsModulePrms, rsSchemePrms, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;

				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);

				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsBankPrms.beforeFirst();
			rsModulePrms.beforeFirst();
			rsBranchPrms.beforeFirst();

			try {
				accValCtlr.chkMinor(rsAcMinors, rsBankPrms, rsBranchPrms, rsModulePrms);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsModulePrms.beforeFirst();

			try {
				// Term Loan Account Checks
				accValCtlr.chkAccountTL(rsModulePrms, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;

				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);

				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();
			rsModulePrms.beforeFirst();
			rsBranchPrms.beforeFirst();

			try {
				accValCtlr.chkNewAcctDep(rsAcMaster, rsModulePrms, rsBranchPrms, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);

				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();
			rsModulePrms.beforeFirst();
			rsBranchPrms.beforeFirst();

			try {
				accValCtlr.chkAccMatforPreMat(rsModulePrms, rsAcMaster, rsBranchPrms, moduleCategory);
			} catch (AccountException ex) {

				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}
			rsAcMaster.beforeFirst();
			rsModulePrms.beforeFirst();
			rsBranchPrms.beforeFirst();

			try {
				accValCtlr.chkAccMatForClosing(rsModulePrms, rsAcMaster, rsBranchPrms, moduleCategory);
			} catch (AccountException ex) {
				String exceptionMsg = ex.strMessage;
				String exceptionCode = ex.strExceptionCodes;

				messageHash.put("Exception" + (cnt + 1), exceptionMsg);
				codeHash.put("ExceptionCode" + (cnt + 1), exceptionCode);

				cnt++;

			}

			// Callers read the result by position: 0 holds the messages, 1 holds the codes, and 2
			// holds the number of failures. A count of 0 means every check passed.
			messageList.add(0, messageHash);
			messageList.add(1, codeHash);
			messageList.add(2, new Integer(cnt));

		} catch (SQLException sql) {

			throw new SQLException(sql.getMessage());

		}

		catch (Exception ex) {

			throw new EJBException(ex.getMessage());

		}

		rsBankPrms = null;
		rsBranchPrms = null;
		rsModulePrms = null;
		rsSchemePrms = null;
		rsAcMaster = null;
		rsGLShadow = null;
		rsAcMinors = null;

		return messageList;
	}

	/**
	 * Method addRecTLInspectionDetails
	 * 
	 * @param accountDetails
	 * @param inspectionDetails
	 * @param inspectionId
	 * @return boolean
	 * @throws java.sql.SQLException, Exception
	 */
	public boolean addRecTLInspectionDetails(Hashtable accountDetails, Hashtable inspectionDetails, String inspectionId) throws SQLException,
			Exception {

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		String query = "", inspectionStatus = "", strDateOfInspection = "";

		String inspectionDetail = "", action = "S", strInspectionStatus = "N";

		int resultInt = 0;

		boolean resultBool = false;

		Date currentDate, inspectionDate = null;

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			currentDate = (Date) accountDetails.get("CurrentDate");

			inspectionDate = (Date) inspectionDetails.get("InspectionDate");

			inspectionDetail = (String) inspectionDetails.get("InspectionDetails");

			inspectionStatus = (String) inspectionDetails.get("InspectionStatus");

			// A status of Y in any case is stored as S, and every other value is stored as N. A
			// null status fails here, before any query runs.
			if (inspectionStatus.equalsIgnoreCase("Y"))
				strInspectionStatus = "S";

			else
				strInspectionStatus = "N";

			// The date is validated against the current date before anything is read or written.
			resultBool = validatorCtlr.valInspectionDate(inspectionDate, currentDate);

			if (!resultBool) {
				throw new EJBException("Inspection Date must be less than Current Date");
			}

			if (inspectionDate != null)
				strDateOfInspection = dateFormat.format(inspectionDate);

			// Duplicates are detected by AccountISN and formatted date alone, without bank or
			// branch. Any existing row for that date rejects the new one.
			query = "Select count(*) from Inspections where AccountISN = " + accountISN + " and DateOfInspection = " + "'"
					+ literal(strDateOfInspection) + "'";

			RowSet rsIns = dataCtlr.getRowSet(query);

			// If the lookup returns no RowSet, the duplicate check is skipped and the insert goes
			// ahead.
			if (rsIns != null) {
				rsIns.first();
				int count = rsIns.getInt(1);
				if (count > 0) {
					throw new EJBException("Inspection record is present for entered Inspection Date.");
				}
			}

			query = "INSERT INTO Inspections" + "(Bank, Branch, Module, Scheme, AccountNo, "
					+ "AccountISN, DateOfInspection, InspectionDetails, InspectionStatus, " + "OperatorId) " + "VALUES" + "('" + literal(bank) + "','"
					+ literal(branch) + "','" + literal(module) + "','" + literal(scheme) + "','" + literal(accountNo) + "'," + accountISN + "," + "'" + literal(strDateOfInspection) + "',"
					+ "'" + literal(inspectionDetail) + "'," + "'" + literal(strInspectionStatus) + "'," + "'" + literal(inspectionId) + "')";

			resultInt = dataCtlr.addNewRecord(query);

			// A count of 0 rows added is treated as a failed insert.
			if (resultInt == 0) {

				throw new SQLException("Error during insertion");
			}

			return true;

		} catch (SQLException sql) {
			throw new SQLException(sql.getMessage());
		}

	}

	/**
	 * Method getAcctDetailsforNPA This method is used to get LastTxnDate and
	 * DayOpnLedgerBal of Accounts
	 * 
	 * @param accountDetails
	 * @return Hashtable
	 * @throws java.sql.SQLException, Exception
	 */
	public Hashtable getAcctDetailsforNPA(Hashtable accountDetails) throws SQLException, Exception {

		String parentBank = "", parentBranch = "", bank = "", branch = "", module = "", scheme = "", accountNo = "";

		long accountISN = 0;

		RowSet rs = null;

		Date currentDate;

		String lastTxnDate = "", query = "";

		Hashtable lastTxnDetails = new Hashtable();

		boolean resultBool = false;

		double dayOpnLedgerBal = 0;

		try {

			parentBank = (String) accountDetails.get("ParentBank");

			parentBranch = (String) accountDetails.get("ParentBranch");

			bank = (String) accountDetails.get("Bank");

			branch = (String) accountDetails.get("Branch");

			module = (String) accountDetails.get("Module");

			scheme = (String) accountDetails.get("Scheme");

			accountNo = (String) accountDetails.get("AcctNo");

			accountISN = ((Long) accountDetails.get("AcctISN")).longValue();

			currentDate = (Date) accountDetails.get("CurrentDate");

			// The account row is looked up by bank, branch and AccountISN, and only the first row
			// is read.
			query = "SELECT LastTxnDate, DayOpnLedgerBal " + "FROM AccountMaster WHERE Bank='" + literal(bank) + "' and Branch='" + literal(branch)
					+ "' and AccountISN=" + accountISN;

			rs = dataCtlr.getRowSet(query);

			try {
				resultBool = validatorCtlr.valCheckRowSet(rs);
			} catch (Exception ex) {
				// A failed row check is reported with the account number. The outer catch below
				// rethrows it with the same message.
				throw new Exception("No Account Details for Account No: " + accountNo);
			}

			if (resultBool) {

				rs.first();

				// LastTxnDate is added only when it is not null, so callers must allow the key to
				// be missing.
				if (rs.getDate("LastTxnDate") != null)
					lastTxnDetails.put("LastTxnDate", rs.getDate("LastTxnDate"));

				// Once a row is found, DayOpnLedgerBal is always added. JDBC getDouble reports a
				// SQL NULL as 0, so a missing balance arrives as 0.0.
				if ((new Double(rs.getDouble("DayOpnLedgerBal"))) != null) {
					dayOpnLedgerBal = rs.getDouble("DayOpnLedgerBal");
					lastTxnDetails.put("DayOpnLedgerBal", new Double(dayOpnLedgerBal));
				}

			}

		} catch (SQLException sql) {
			throw new SQLException(sql.getMessage());
		} catch (Exception ex) {
			throw new Exception(ex.getMessage());
		}

		return lastTxnDetails;
	}


}
