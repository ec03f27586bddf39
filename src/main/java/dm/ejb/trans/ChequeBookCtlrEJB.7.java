package dm.ejb.trans;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccountException;
import dm.ejb.accounts.FetchMainCodeCtlr;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class ChequeBookCtlrEJB implements SessionBean {
	public final String issuedStatus = "I";
	public final String STATUS_SUBMITTED = "S";
	public final String STATUS_UNAUTHORISED = "U";
	public final String STATUS_AUTHORISED = "A";

	private DataCtlr dataCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	private ValidatorCtlr validatorCtlr;
	private BtchHdrCtlr btchHdrCtlr;
	private AccValCtlr accValCtlr;
	private FetchMainCodeCtlr fetchMainCodeCtlr;
	private MainCtlr mainCtlr;



	public Hashtable ChqSurrAuthReject(Vector vecdtype, Vector vecValue,
			DHash dhBean) throws SQLException, Exception {
		System.out
				.println("\n\n\t\t Inside chqSurrender :::::: vecdtype:::: "
						+ vecdtype + "\n vecValue:::: " + vecValue);
		DHash dhAllAuthListVal = (DHash) dhBean.get("dhAllAuthList");
		DHash dhAllAuthListTypes = (DHash) dhBean.get("dhAllAuthListTypes");
		String strLockHandleID = dhBean.getString("strLockHandleID");
		String authRejectCode = dhBean.getString("strAuthExCode");
		Hashtable h = new Hashtable();
		Vector vecType = new Vector();
		Vector vecVal = new Vector();
		vecVal.addElement(strLockHandleID);
		vecVal.addElement("lockrows");
		vecType.addElement("String");
		vecType.addElement("String");

		System.out
				.println("\n\n\t\t Inside dhAllAuthListVal ::::::::: "
						+ dhAllAuthListVal + "\n dhAllAuthListTypes:::: "
						+ dhAllAuthListTypes);
		System.out.println("chqIssueAuth, b4 :: dolockDatabase!!!");
		mainCtlr.dolockDatabase(dhAllAuthListVal, dhAllAuthListTypes, vecVal,
				vecType);
		System.out.println("after chqIssueAuth, scssfl :: dolockDatabase!!!");
		System.out.println("Calling Procedure");
		h = dataCtlr.callProcedure(9003, vecdtype, vecValue);
		System.out.println("After authsTOPPAY   :::: h ::::");
		return h;
	}
	/**
	 * Loads the account's parameter row sets and runs account validation on
	 * them.
	 */
	public ArrayList accountValidate(DHash dhBean) throws AccountException,
			SQLException, Exception {
		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String acctNo = "";
		long acctISN = 0;
		RowSet schRS = null;
		RowSet AcctMstRS = null;
		RowSet glRS = null;
		RowSet minorRS = null;
		RowSet bnkPrmRS = null;
		RowSet branchprmRS = null;
		RowSet md_TypRS = null;
		Hashtable hashTable = new Hashtable();
		Hashtable outgoingBean = new Hashtable();
		String strTxnIn = "";
		int col_no = 0;
		String hBank = "";
		String hBranch = "";
		ArrayList arrayToReturn = new ArrayList();
		int currSET_NO = 0;
		int currTXN_SEQ_NO = 0;
		int currBO_SEQ_NO = 0;
		int currETL_SEQ_NO = 0;
		int currFIRST_ETL_SEQ_NO = 0;
		int currSCR_NUM = 0;
		int totTRANS_AM_FLDS = 0;
		int totCOL_SEQNO = 0;
		int Col_cnt = 0;
		try {
			strBank = dhBean.getString("Bank");
			strBranch = dhBean.getString("Branch");
			strModule = dhBean.getString("Module");
			strScheme = dhBean.getString("Scheme");
			acctNo = dhBean.getString("AcctNo");
			acctISN = dhBean.getLong("AcctISN");

			String bnkPrmQry = "SELECT * From BankParameters WHERE Bank ='"
					+ strBank + "'";
			bnkPrmRS = dataCtlr.getRowSet(bnkPrmQry);
			String branchprmQry = "SELECT * FROM BranchParameters WHERE Bank='"
					+ strBank + "' and Branch='" + strBranch + "'";
			branchprmRS = dataCtlr.getRowSet(branchprmQry);
			String md_TypQry = "SELECT * FROM ModuleTypes WHERE Bank='"
					+ strBank + "' and Module='" + strModule + "'";
			md_TypRS = dataCtlr.getRowSet(md_TypQry);
			String schQry = "SELECT * FROM SchemeDefinitions WHERE Bank='"
					+ strBank + "' and Branch='" + strBranch + "' and Module='"
					+ strModule + "' and Scheme='" + strScheme + "'";
			schRS = dataCtlr.getRowSet(schQry);
			String AcctMstQry = "SELECT * FROM AccountMaster WHERE Bank='"
					+ strBank + "' and Branch='" + strBranch + "' and Module='"
					+ strModule + "' and Scheme='" + strScheme
					+ "' and AccountNo='" + acctNo + "'";
			AcctMstRS = dataCtlr.getRowSet(AcctMstQry);
			String glQry = "SELECT * FROM GeneralLedger WHERE Bank='" + strBank
					+ "' and Branch='" + strBranch + "' and Module='"
					+ strModule + "' and Scheme='" + strScheme
					+ "' and AccountNo='" + acctNo + "'";
			glRS = dataCtlr.getRowSet(glQry);
			String minorQry = "SELECT * FROM AcMinors WHERE Bank='" + strBank
					+ "' and Branch='" + strBranch + "' and AccountISN="
					+ acctISN;
			minorRS = dataCtlr.getRowSet(minorQry);

			arrayToReturn = accValCtlr.performAccountValidation(bnkPrmRS,
					branchprmRS, md_TypRS, schRS, AcctMstRS, glRS, minorRS,
					"D", true);
		} catch (SQLException sqle) {
			throw new SQLException(sqle.getMessage());

		} // End of catch
		catch (Exception e) {
			throw new EJBException(e.getMessage());

		} // End of catch
		schRS = null;
		AcctMstRS = null;
		glRS = null;
		minorRS = null;
		branchprmRS = null;
		md_TypRS = null;
		outgoingBean = null;
		hashTable = null;
		col_no = 0;
		hBank = null;
		hBranch = null;
		currSET_NO = 0;
		currTXN_SEQ_NO = 0;
		currBO_SEQ_NO = 0;
		currETL_SEQ_NO = 0;
		currFIRST_ETL_SEQ_NO = 0;
		currSCR_NUM = 0;
		totTRANS_AM_FLDS = 0;
		totCOL_SEQNO = 0;
		Col_cnt = 0;

		return arrayToReturn;

	}

	/**
	 * Fetches the misc codes info of the account for the given category.
	 * 
	 * @param dhBean
	 *            DHash
	 * @param accCatgId
	 *            category id, upper-cased before the lookup
	 */
	public Hashtable getModeOfOperation(DHash dhBean, String accCatgId)
			throws Exception {
		String strBank = "";
		String strBranch = "";
		String strModule = "";
		String strScheme = "";
		String strAcctNo = "";
		Hashtable misccodeHash = new Hashtable();
		Hashtable miscodesHashtable12 = new Hashtable();
		try {

			strBank = dhBean.getString("Bank");
			strBranch = dhBean.getString("Branch");
			strModule = dhBean.getString("Module");
			strScheme = dhBean.getString("Scheme");
			strAcctNo = dhBean.getString("AcctNo");

			accCatgId = accCatgId.toUpperCase();

			misccodeHash.put("Bank", strBank);
			misccodeHash.put("Branch", strBranch);
			misccodeHash.put("Module", strModule);
			misccodeHash.put("Scheme", strScheme);
			misccodeHash.put("AccountNo", strAcctNo);

			miscodesHashtable12 = fetchMainCodeCtlr.getMiscCodesInfo(accCatgId,
					strBank, misccodeHash);

		} catch (Exception e) {
			throw e;
		} // End of catch
		return miscodesHashtable12;
	}


	/**
	 * Adds or updates the transfer batch header and adds the cheque's batch
	 * line. Always returns false.
	 */
	private boolean postChequeTransaction(Hashtable hashTable)
			throws SQLException, Exception {

		String strCmplx1 = "Complex1";
		String strCmplx2 = "Complex2";
		String strCmplx3 = "Complex3";
		String strCmplx4 = "Complex4";
		Hashtable btchLn = new Hashtable();
		boolean txnTemp = false;
		boolean batch_already_exists = false;
		String accCurrCode = "";
		String strBaseCurrCode = "";
		long lngGLAccntISN = 0;
		java.sql.Date dtCurntDay = null;
		String strAddLogic = "";
		String strInUpdt = "";
		long lngTxnAcctISN = 0;
		Hashtable h2 = null;
		Hashtable h6 = null;

		try {

			String strBank = (String) hashTable.get("Bank");
			String strBranch = (String) hashTable.get("Branch");
			String strModule = (String) hashTable.get("Module");
			String strScheme = (String) hashTable.get("Scheme");
			String acctNo = (String) hashTable.get("AcctNo");
			long acctIsn = ((Long) hashTable.get("AcctISN")).longValue();
			long batchNo = ((Long) hashTable.get("XfrBatchNo")).longValue();
			String strTxnCurrCode = (String) hashTable.get("TxnCurrCode");
			double dblTxnAmt = ((Double) hashTable.get("TxnAmt"))
					.doubleValue();
			double dblExRate = ((Double) hashTable.get("ExRate"))
					.doubleValue();
			double dblLCYEqv = ((Double) hashTable.get("LCYEqv"))
					.doubleValue();
			String strTxnIndicator = (String) hashTable.get("TxnIndicator");
			long chqNo = ((Long) hashTable.get("CheqNo")).longValue();
			java.sql.Date chqDate = (java.sql.Date) hashTable.get("ChqDate");
			String strInstruType = (String) hashTable.get("InstruType");
			String strPrtls = (String) hashTable.get("Particulars");
			String strExTran = (String) hashTable.get("ExTran");
			String strTranStatus = (String) hashTable.get("TxnStatus");
			String strUserID = (String) hashTable.get("OperId");
			String strOffrID = (String) hashTable.get("OfficerID");
			double dblNotnlRateCompx = ((Double) hashTable.get("NotnlRate"))
					.doubleValue();
			String strTxnType = (String) hashTable.get("TxnType");
			String strParntBnk = (String) hashTable.get("strPrntBank");
			String strParntBrnch = (String) hashTable.get("strPrntBranch");
			int intSrNo = 0;
			int intCRSrNo = 0;
			int intDRSrNo = 0;

			if (strTxnIndicator.equals("TRDR")) {
				lngTxnAcctISN = ((Long) hashTable.get("AcctISN"))
						.longValue();
			} else if (strTxnIndicator.equals("TRCR")) {
				lngTxnAcctISN = ((Long) hashTable.get("AcctISNCr"))
						.longValue();
			}

			RowSet acctMstrRs = fetchAccountRowSet("SELECT * FROM AccountMaster WHERE Bank='"
					+ strBank
					+ "' and Branch='"
					+ strBranch
					+ "' and AccountISN = " + lngTxnAcctISN);

			if (acctMstrRs.getString("CurrencyCode") != null)
				accCurrCode = acctMstrRs.getString("CurrencyCode");

			RowSet brchPrmRS = fetchBranchRowSet("SELECT * FROM BranchParameters WHERE Bank='"
					+ strBank + "' and Branch='" + strBranch + "'");

			if (brchPrmRS.getString("BaseCurrency") != null)
				strBaseCurrCode = brchPrmRS.getString("BaseCurrency");

			if (brchPrmRS.getDate("CurrentDay") != null)
				dtCurntDay = brchPrmRS.getDate("CurrentDay");

			RowSet schRS = fetchSchemeRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='"
					+ strBank
					+ "' and Branch='"
					+ strBranch
					+ "' and Module='"
					+ strModule
					+ "' and Scheme='"
					 + strScheme + "'");

			if (new Long(schRS.getLong("GLAccountISN")) != null)
				lngGLAccntISN = schRS.getLong("GLAccountISN");

			/* Update indicator of the transfer batch header */
			h2 = btchHdrCtlr.getTrfrHdrBatchDetails(batchNo,strBank,strBranch);

			strInUpdt = (String) h2.get("strInUpdt");
			strAddLogic = btchHdrCtlr.checkBatchCurrency(accCurrCode,strBaseCurrCode, strTxnCurrCode);
			strAddLogic = strAddLogic.toUpperCase();

			// Add or update the batch header as its update indicator says
			h6 = addCshTransactionHeader(strBank, strBranch, strUserID, strOffrID,
					batchNo, dtCurntDay, strInUpdt, batch_already_exists,
					strTxnType, strTxnIndicator, strTranStatus, dblTxnAmt,
					strTxnCurrCode, strInstruType);

			intCRSrNo = ((Integer) h6.get("intCRSrNo")).intValue();
			intDRSrNo = ((Integer) h6.get("intDRSrNo")).intValue();
			intSrNo = ((Integer) h6.get("intSrNo")).intValue();

			btchLn.put("strAccBank", strBank);
			btchLn.put("strAccBranch", strBranch);
			btchLn.put("strAccModule", strModule);
			btchLn.put("strAccScheme", strScheme);
			btchLn.put("strAccAcctNo", acctNo);
			btchLn.put("lngAccAcctISN", new Long(acctIsn));
			btchLn.put("lngBatchNo", new Long(batchNo));
			btchLn.put("strCurrCode", strTxnCurrCode);
			btchLn.put("dtCurrentDay", dtCurntDay);
			btchLn.put("strInstrCurr", strTxnCurrCode);
			btchLn.put("dblTxnAmt", new Double(dblTxnAmt));
			btchLn.put("dblExRate", new Double(dblExRate));
			btchLn.put("dblLCYEqv", new Double(dblLCYEqv));
			btchLn.put("lngInstrNo", new Long(chqNo));
			btchLn.put("dtChqDate", chqDate);
			btchLn.put("strTxnIndicator", strTxnIndicator);
			btchLn.put("strPartls", strPrtls);
			btchLn.put("strTranStatus", strTranStatus);
			btchLn.put("strExTran", strExTran);
			btchLn.put("strUserID", strUserID);
			btchLn.put("strOffrID", strOffrID);
			btchLn.put("strTxnType", strTxnType);
			btchLn.put("intCRSrNo", new Integer(intCRSrNo));
			btchLn.put("intDRSrNo", new Integer(intDRSrNo));
			btchLn.put("intSrNo", new Integer(intSrNo));
			btchLn.put("strPrntBank", strParntBnk);
			btchLn.put("strPrntBranch", strParntBrnch);
			if (strAddLogic.equalsIgnoreCase(strCmplx1)) {
				btchLn.put("strInstrType", strInstruType);
			} else if (strAddLogic.equalsIgnoreCase(strCmplx2)) {
				btchLn.put("strInstrType", strInstruType);
				btchLn.put("dblNotnlRate", new Double(dblNotnlRateCompx));
			} else if (strAddLogic.equalsIgnoreCase(strCmplx3)) {
				btchLn.put("strInstrType", strInstruType);
				btchLn.put("dblNotnlRate",new Double(dblNotnlRateCompx));
			} else if (strAddLogic.equalsIgnoreCase(strCmplx4)) {
				btchLn.put("strInstrType", strInstruType);
				btchLn.put("dblNotnlRate", new Double(dblNotnlRateCompx));
			}

			btchHdrCtlr.addCshTransBtchLn(btchLn,
					strAddLogic, batch_already_exists, accCurrCode,
					strBaseCurrCode, strTxnCurrCode, lngGLAccntISN);

		} // End of try
		catch (SQLException sqle) {
			throw new SQLException(sqle.getMessage());
		}// End of catch
		catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}// End of catch
		return txnTemp;
	}// End of method

	private RowSet fetchAccountRowSet(String strQry) throws SQLException,
			Exception {
		RowSet rowset = dataCtlr.getRowSet(strQry);

		boolean rshasval = false;

		try {
			rshasval = validatorCtlr.valCheckRowSet(rowset);
		} // End of try
		catch (Exception ex) {
			throw new EJBException("No Account Details for this Account No");
		}// End of catch
		if (rshasval) {
			rowset.first();
		}

		return rowset;
	}

	private RowSet fetchBranchRowSet(String strQry) throws SQLException,
			Exception {
		RowSet rowset = dataCtlr.getRowSet(strQry);

		boolean rshasval = false;

		try {
			rshasval = validatorCtlr.valCheckRowSet(rowset);
		} // End of try
		catch (Exception ex) {
			throw new EJBException("No Branch Details for this Branch");

		}// End of catch
		if (rshasval) {
			rowset.first();
		}
		return rowset;
	}

	private RowSet fetchSchemeRowSet(String strQry) throws SQLException,
			Exception {
		RowSet rowset = dataCtlr.getRowSet(strQry);
		boolean rshasval = false;

		try {
			rshasval = validatorCtlr.valCheckRowSet(rowset);
		} // End of try
		catch (Exception ex) {
			throw new EJBException("No Scheme Details for this Scheme");

		}// End of catch
		if (rshasval) {
			rowset.first();
		}
		return rowset;
	}

private Hashtable addCshTransactionHeader(String strBank, String strBranch,
			String strUserID, String strOffrID, long batchNo,
			java.sql.Date dtCurntDay, String addInd,
			boolean batch_already_exists, String strTxnType,
			String strTxnIndicator, String strTranStatus, double dblTxnAmt,
			String strTxnCurrCode, String strInstruType) throws SQLException,
			Exception {

		String addIndValue = "I";
		String updateIndValue = "U";
		Hashtable btchHdr = new Hashtable();
		int maxSrno = 0;
		Hashtable h = new Hashtable();

		try {

			// "I" fills the whole header, "U" only the amount, indicator and
			// parent bank and branch
			if (addInd.equals(addIndValue)) {

				btchHdr.put("strAccBank", strBank);
				btchHdr.put("strAccBranch", strBranch);
				btchHdr.put("strTxnType", strTxnType);
				btchHdr.put("strTxnIndicator", strTxnIndicator);
				btchHdr.put("strTranStatus", strTranStatus);
				btchHdr.put("strUserID", strUserID);
				btchHdr.put("strOffrID", strOffrID);
				btchHdr.put("lngBatchNo", new Long(batchNo));
				btchHdr.put("dblTxnAmt", new Double(dblTxnAmt));
				btchHdr.put("strCurrCode", strTxnCurrCode);
				btchHdr.put("strInstrType", strInstruType);
				btchHdr.put("dtCurrentday", dtCurntDay);
			} else if (addInd.equals(updateIndValue)) {
				btchHdr.put("strAccBank", strBank);
				btchHdr.put("strAccBranch", strBranch);
				btchHdr.put("dblTxnAmt", new Double(dblTxnAmt));
				btchHdr.put("lngBatchNo", new Long(batchNo));
				btchHdr.put("strTxnIndicator", strTxnIndicator);
				btchHdr.put("strPrntBank", strBank);
				btchHdr.put("strPrntBranch", strBranch);
			}

			h = btchHdrCtlr.addCshTransBtchHdr(btchHdr, addInd, batch_already_exists);
		} // End of try
		catch (SQLException sqle) {
			throw new SQLException(sqle.getMessage());
		}// End of catch
		catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}// End of catch
		return h;
	}

}
