/*
 * Reads and writes account-related rows through the data manager inherited from DMBean, turning
 * SQL failures into DMEjbException with a message key and, where given, the table name. It loads
 * customer addresses and freeze-register batches into arrays, fills an AccountInfo with loan-file
 * data (MIS codes, sanction figures, documents, guarantors, joint holders), and calls stored
 * procedures for loan-file updates and for account and amount checks. It also copies nominal
 * member data into history rows and builds, inserts or archives ATM account master rows. Most
 * reads share one pattern: run a parameterised query, size the result array by moving to the last
 * row, rewind, then map each row to a persistent object.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AcctDocument;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.JointHolderLink;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.AtmAccountMaster;
import dm.persist.cust.Address;
import dm.persist.cust.Customer;
import dm.persist.trans.NominalMemberMaster;
import dm.persist.trans.NominalMemberMasterHistory;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Vector;
import javax.sql.RowSet;

/**
 * Uses DMBean for getDataMgr, getMainMgr, getCustMgr, getAccountManager and loadClass, none of
 * which are defined here.
 */
public class AccountOtherTransHelper extends DMBean {

	/**
	 * Returns every address of the customer ISN in the given bank, ordered by SRLNO, each carrying
	 * its address-type and country descriptions; an empty result throws no.addr.details.available.
	 */
	public Address[] fetchAddrssList(long customerISN, String bank)
			throws RemoteException {
		RowSet rs = null;
		Address[] addresses = null;
		int i = 0;
		try {
			Object[] params = { bank, new Long(customerISN) };
			// The country join is a left outer join, so an address with no matching country is
			// kept with a null COUNTRYDESC. The address-type join requires the same bank and type,
			// so an address without a matching type row is dropped.
			String sql = "SELECT DISTINCT T.DESCRIPTION ADDRTYPEDESC, A.*, C.DESCRIPTION COUNTRYDESC "
					+ "FROM ADDRESSTYPES T, ADDRESSES A LEFT OUTER JOIN COUNTRIES C "
					+ "ON A.COUNTRYCODE = C.COUNTRYCODE "
					+ "WHERE A.BANK=? AND A.ISN = ? AND T.ADDRESSTYPE = A.ADDRESSTYPE "
					+ "AND A.BANK = T.BANK ORDER BY A.SRLNO";
			rs = getDataMgr().getRowSet(sql, params);
			// rs.next() has already moved the cursor onto the first row, which is why the rowset
			// is rewound with beforeFirst before the mapping loop.
			if (rs != null && rs.next() == false)
				throw new DMEjbException(new ExCode("no.addr.details.available"));
			// Sizes the array from the row count: with three rows, last() puts the cursor on row
			// 3, getRow() returns 3 and the array gets 3 slots. This needs a scrollable rowset.
			rs.last();
			addresses = new Address[rs.getRow()];
			rs.beforeFirst();
			while (rs.next()) {
				// The Address constructor reads the A.* columns of the current row; the two
				// descriptions come from the aliased columns and are set separately.
				Address address = new Address(rs);
				address.setAddrTypeDesc(rs.getString("ADDRTYPEDESC"));
				address.setCountryCodeDesc(rs.getString("COUNTRYDESC"));
				addresses[i++] = address;
			}
			rs.close();
			return addresses;
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table"), e);
		}
	}

	/**
	 * Returns the unauthorised entries (no OFFICERID yet) of one freeze batch, each with the
	 * customer's NAME. freeze true selects action "F" and false selects "R".
	 */
	public FreezeRegister[] getCustForAuthFreezeBatchWise(String bank,
			String branch, long batchNo, boolean freeze) throws RemoteException {
		RowSet rs = null;
		FreezeRegister[] freezeRegisters = null;
		String freezeCode = "";
		int i = 0;
		// The date filter is the branch's current business day, so a batch number entered on an
		// earlier day matches nothing and is reported as invalid.batch.number.
		Date businessDate = AppParams.getBranchParam(bank, branch)
				.getCurrentDay();
		if (freeze)
			freezeCode = "F";
		else
			freezeCode = "R";
		Object[] params = { bank, freezeCode, businessDate, new Long(batchNo) };
		try {
			// Rows must match a CUSTOMER row on bank, ISN and customer id, or they are left out;
			// results are ordered by customer id.
			String sql = "SELECT F.*, C.NAME FROM "
					+ "FREEZEREGISTER F, CUSTOMER C WHERE F.BANK = ? AND "
					+ "F.ACTION = ? AND F.TXNDATE = ? AND F.BATCHNO = ? AND "
					+ "F.OFFICERID IS NULL AND F.BANK = C.BANK AND "
					+ "F.CUSTOMERISN = C.CUSTOMERISN AND "
					+ "F.CUSTOMERID = C.CUSTOMERID ORDER BY C.CUSTOMERID";
			rs = getDataMgr().getRowSet(sql, params);
			// Both a null rowset and an empty result are reported as an invalid batch number
			// rather than as an empty array.
			if (rs == null || !rs.next())
				throw new DMEjbException(new ExCode("invalid.batch.number"));
			rs.last();
			freezeRegisters = new FreezeRegister[rs.getRow()];
			rs.beforeFirst();
			while (rs.next()) {
				freezeRegisters[i] = new FreezeRegister(rs);
				freezeRegisters[i].setNameLong(rs.getString("NAME"));
				i++;
			}
			rs.close();
			return freezeRegisters;
		} catch (SQLException e) {
			Object[] param = { "FREEZEREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}
	}

	/**
	 * Passes the caller's params straight to DMSP_LOSFILEUPDATE, which has nine placeholders, so
	 * params must supply the inputs in the procedure's order. No output value is read here, and a
	 * failure surfaces only as proc.call.exception.
	 */
	public void updateLOSFile(AccountInfo acctInfo, Object[] params)
			throws RemoteException {
		int outParams[] = { 4, Types.VARCHAR };
		try {
			getDataMgr().callProcedure("{call DMSP_LOSFILEUPDATE(?,?,?,?,?,?,?,?,?)}",
					params, outParams);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("proc.call.exception"), e);
		}

	}

	/**
	 * MIS codes are loaded first because the joint-holder check below depends on them. Guarantors
	 * are reloaded only when the AccountInfo does not report them as modified, so guarantors
	 * already edited on it stay as they are.
	 */
	public void fetchLOSDetails(AccountInfo accountInfo) throws RemoteException {
		IAccountMgr thisAcctMgr = getAccountManager();

		accountInfo.setAcctMisCode(fetchAcctMisCodes(accountInfo));
		loadLosFileDetail(accountInfo);
		accountInfo.setAcctDoc(fetchLosDocuments(accountInfo));
		if (!accountInfo.isGuarantorModified())
			accountInfo.setGuarantor(fetchGuarantorsDetails(accountInfo));
		JointHolderLink jhl = null;
		// Co-borrowers are fetched only when MIS codes exist and fetchJointHolderAllowed returns a
		// link; otherwise the joint-holder data on accountInfo is left untouched.
		if (accountInfo.getAcctMisCode() != null)
			jhl = thisAcctMgr.fetchJointHolderAllowed(accountInfo.getBank(),
					accountInfo.getAcctMisCode());
		if (jhl != null)
			accountInfo.setJointHolder(fetchLOSCoborrower(accountInfo));
		setAccountSecurityDetails(accountInfo);
	}

	/**
	 * Parses the single MISVALUE string of the loan file into one AcctMisCode per ";"-separated
	 * entry, each stamped with the account's bank, branch, module and scheme. It returns null when
	 * there is no row or the value is empty.
	 */
	private AcctMisCode[] fetchAcctMisCodes(AccountInfo accountInfo)
			throws RemoteException {
		AcctMisCode[] acctMisCodes = null;
		RowSet rs = null;
		try {
			Object[] params = { accountInfo.getBank(), accountInfo.getBranch(),
					accountInfo.getStrFileNumber() };

			String sql = "SELECT MISVALUE FROM VLOS_FILEMISCODES WHERE BANK= ? AND  BRANCH =? AND FILENUMBER = ? ";
			rs = getDataMgr().getRowSet(sql, params);

			if (rs != null && rs.next()) {
				String misCodes = rs.getString(1);
				if (misCodes != null && misCodes.length() != 0) {
					String[] codes = misCodes.split(";");
					acctMisCodes = new AcctMisCode[codes.length];
					for (int i = 0; i < codes.length; i++) {
						acctMisCodes[i] = new AcctMisCode();
						acctMisCodes[i].setBank(accountInfo.getBank());
						acctMisCodes[i].setBranch(accountInfo.getBranch());
						// When codes exist, accountInfo must carry non-null module and scheme
						// objects, because their codes are read for every entry.
						acctMisCodes[i].setModule(accountInfo.getModule()
								.getModule());
						acctMisCodes[i].setScheme(accountInfo.getScheme()
								.getScheme());
						// Each entry splits on "=": "A=1;B" gives main code A with sub code 1,
						// then main code B with sub code "". Any text after a second "=" is not
						// used.
						String[] misCodeDet = codes[i].split("=");
						acctMisCodes[i].setMainCode(misCodeDet[0]);
						acctMisCodes[i]
								.setSubCode(misCodeDet.length == 1 ? ""
										: misCodeDet[1]);
					}
				}
			}
		} catch (SQLException e) {
			Object[] param1 = { "VLOS_FILEMISCODES" };
			throw new DMEjbException(new ExCode("error.fetch.table", param1), e);
		}
		return acctMisCodes;
	}

	/**
	 * Copies only the sanctioned amount, sanctioned period and nature of loan from VLOS_FILEDETAIL
	 * onto the account's existing CustomerAccount. Nothing changes when there is no account or no
	 * detail row.
	 */
	private void loadLosFileDetail(AccountInfo accountInfo)
			throws RemoteException {
		RowSet rs = null;
		CustomerAccount customerAccount = accountInfo.getCustomerAccount();
		if (customerAccount == null)
			return;
		try {
			Object[] params1 = { accountInfo.getBank(),
					accountInfo.getBranch(), accountInfo.getStrFileNumber() };
			String query2 = "SELECT BANK, BRANCH, FILENUMBER, FILEDATE, "
					+ "FILEISN, APPLICATIONSOURCE, AGENTCODE, APPLICATIONTYPE, APPLICATIONDATE, "
					+ "MODULE, SCHEME, CUSTOMERTYPE, AMOUNTAPPLIED, MORATORIUMPERIOD, UNITOFPERIOD, "
					+ "PERIOD, LOANPURPOSE, INSTALLMENTAMOUNT, INTERESTCATEGORY, INTERESTRATE, "
					+ "DISBURSEMENTBRANCH, CUSTOMERISN, CUSTOMERID, NOTEINDEX, USERID, INTRATEFIXEDFLOATING, "
					+ "RMID, NATUREOFLOAN, DISBURSEMENTSTATUS, SANCTIONEDAMOUNT, FINANCIALYEAR, "
					+ "REPAYFREQUENCY, LIENED, GUARANTORREQUIRED, GROUPLOANCODE, APPLICATIONSTATUS,"
					+ " SANCTIONEDPERIOD, INTRATEAPPLIED, INSTALLMENTAPPLIED, "
					+ "   CBSACCOUNTSTATUS FROM VLOS_FILEDETAIL  WHERE   BANK=? AND BRANCH=? AND FILENUMBER=?";
			rs = getDataMgr().getRowSet(query2, params1);
			if (rs == null || rs.next() == false)
				return;
			// Null columns are skipped, so earlier values on the account survive. Non-numeric
			// text, such as an amount that is not a decimal or a period that is not an integer
			// like "36", throws a NumberFormatException that the SQLException handler does not
			// catch.
			if (rs.getString("SANCTIONEDAMOUNT") != null)
				customerAccount.setLimitSanctioned(Double.parseDouble(rs
						.getString("SANCTIONEDAMOUNT")));
			if (rs.getString("SANCTIONEDPERIOD") != null)
				customerAccount.setPeriod(Integer.parseInt(rs.getString(
						"SANCTIONEDPERIOD").toString()));
			if(rs.getString("NATUREOFLOAN") != null)
				customerAccount.setSecuredNature(rs.getString("NATUREOFLOAN"));
			accountInfo.setCustomerAccount(customerAccount);

		} catch (SQLException e) {
			Object[] param = { "VLOS_FILEDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}
	}

	/**
	 * Loads the loan file's documents with DOCFOR 'B', filtered by bank and file number only, and
	 * returns null when there are none.
	 */
	private AcctDocument[] fetchLosDocuments(AccountInfo accountInfo)
			throws RemoteException {
		AcctDocument[] acctDocument = null;
		RowSet rs = null;
		try {
			Object[] params = { accountInfo.getBank(),
					accountInfo.getStrFileNumber() };
			String sql = " SELECT BANK, BRANCH, MODULE, SCHEME, DOCUMENTCODE,DOCGRPCODE,ISSUEDATE, RECEIVEDDATE, "
					+ "PLACEOFISSUE, EXPIRYDATE,DOCNO,PARTICULARS FROM VLOS_FILEDOCUMENTS "
					+ "WHERE BANK = ? AND FILENUMBER = ? AND DOCFOR = 'B'";

			rs = getDataMgr().getRowSet(sql, params);
			// The probing next() has moved the cursor, and buildAcctDocuments rewinds before
			// mapping, so the first document is not skipped.
			if (rs == null || rs.next() == false)
				return acctDocument;
			acctDocument = buildAcctDocuments(rs);
			return acctDocument;
		} catch (SQLException e) {
			Object[] param = { "VLOS_FILEDOCUMENTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}
	}

	/**
	 * Counts the rows by moving to the last row, rewinds, and builds one AcctDocument per row. It
	 * closes the rowset, so the caller must not read it afterwards.
	 */
	private AcctDocument[] buildAcctDocuments(RowSet rs) {
		try {
			rs.last();
			AcctDocument[] docs = new AcctDocument[rs.getRow()];
			rs.beforeFirst();
			int i = 0;
			rs.beforeFirst();
			while (rs.next()) {
				docs[i] = new AcctDocument(rs);
				i++;
			}
			rs.close();
			return docs;
		} catch (SQLException e) {
			Object[] param = { "VLOS_FILEDOCUMENTS" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}
	}

	/**
	 * Calls DMSP_BULKACCOUNTVALIDATION with the five key fields, errorType and businessDate, and
	 * reads the first output value as a message. "SUCCESSFUL" in any case means no warnings and a
	 * null result; any other message is stored through storeWarnings and that WarningInfo is
	 * returned.
	 */
	public WarningInfo checkAccountValidations(AccountKey accountKey,
			String errorType, Date businessDate) throws RemoteException {
		Object[] params = { accountKey.getBank(), accountKey.getBranch(),
				accountKey.getModule(), accountKey.getScheme(),
				accountKey.getAcctNo(), errorType, businessDate };
		int[] paramTypes = { Types.VARCHAR, Types.INTEGER, Types.VARCHAR };
		WarningInfo warnInfo = null;
		ArrayList totalWarnings = new ArrayList();
		Vector warningCodes = null;
		Vector warnings = null;
		try {
			// String.valueOf turns a null output value into the text "null", which does not equal
			// SUCCESSFUL and so is stored as a warning.
			String msg = String.valueOf(getDataMgr().callProcedure(
					"{call DMSP_BULKACCOUNTVALIDATION(?,?,?,?,?,?,?,?,?,?)}",
					params, paramTypes).getOutParamVals()[0]);

			if (msg != null && !msg.equalsIgnoreCase("SUCCESSFUL")) {
				warnings = new Vector();
				warningCodes = new Vector();
				warnings.add(msg);
				warningCodes.add("");
				// storeWarnings receives a two-slot list: slot 0 holds the message texts and slot
				// 1 holds the codes at matching positions. A procedure message gets the empty
				// code.
				totalWarnings.add(0, warnings);
				totalWarnings.add(1, warningCodes);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			warnings = new Vector();
			warningCodes = new Vector();
			warnings.add(e.getMessage());
			// A failed procedure call is reported as a warning rather than thrown: its exception
			// message is paired with code "007", which sets it apart from messages the procedure
			// returns.
			warningCodes.add("007");
			totalWarnings.add(0, warnings);
			totalWarnings.add(1, warningCodes);
			warnInfo = getMainMgr().storeWarnings(totalWarnings, accountKey);
		}

		if (totalWarnings.size() > 0 && !totalWarnings.isEmpty()
				&& totalWarnings != null) {
			warnInfo = getMainMgr().storeWarnings(totalWarnings, accountKey);
		}

		return warnInfo; // return warning information.
	}

	/**
	 * Works like checkAccountValidations but calls DMSP_BULKCHECKAMTVALIDATION with the amount,
	 * the transaction type and the key's user code.
	 */
	public WarningInfo checkAmountValidations(AccountKey accountKey,
			String trxType, double amount) throws RemoteException {
		Object[] params = { accountKey.getBank(), accountKey.getBranch(),
				accountKey.getModule(), accountKey.getScheme(),
				accountKey.getAcctNo(), new Double(amount), trxType,
				accountKey.getUserCode() };
		int[] paramTypes = { Types.VARCHAR, Types.INTEGER, Types.VARCHAR };
		WarningInfo warnInfo = null;
		ArrayList totalWarnings = new ArrayList();
		Vector warningCodes = null;
		Vector warnings = null;
		try {
			String msg = String.valueOf(getDataMgr().callProcedure(
					"{call  DMSP_BULKCHECKAMTVALIDATION(?,?,?,?,?,?,?,?,?,?,?)}",
					params, paramTypes).getOutParamVals()[0]);

			if (msg != null && !msg.equalsIgnoreCase("SUCCESSFUL")) {
				warnings = new Vector();
				warningCodes = new Vector();
				warnings.add(msg);
				warningCodes.add("");
				totalWarnings.add(0, warnings);
				totalWarnings.add(1, warningCodes);
			}

		} catch (SQLException e) {
			e.printStackTrace();
			warnings = new Vector();
			warningCodes = new Vector();
			warnings.add(e.getMessage());
			warningCodes.add("007");
			totalWarnings.add(0, warnings);
			totalWarnings.add(1, warningCodes);
			warnInfo = getMainMgr().storeWarnings(totalWarnings, accountKey);
		}

		if (totalWarnings.size() > 0 && !totalWarnings.isEmpty()
				&& totalWarnings != null) {
			warnInfo = getMainMgr().storeWarnings(totalWarnings, accountKey);
		}

		return warnInfo; // return warning information.
	}

	/** insert nominal members history details */
	public void insertNominalHistory(NominalMemberMaster nominalMaster,
			NominalMemberMasterHistory histhorymember) throws RemoteException {

		NominalMemberMasterHistory nominalMemberHistory = (NominalMemberMasterHistory) new QueryByExample()
				.makeExamplePO((nominalMemberHistoryClass != null) ? nominalMemberHistoryClass
						: (nominalMemberHistoryClass = loadClass("dm.persist.trans.NominalMemberMasterHistory")));

		// Fills the caller's history object field by field from the master row and then inserts
		// it. Orgcode is always the fixed "O001", whatever the master holds.
		histhorymember.setNominalmemberno(nominalMaster.getNominalMemberNo());
		histhorymember.setTransactiondate(nominalMaster.getTransactionDate());
		histhorymember
				.setLiabilityexpdate(nominalMaster.getLiabilityExpDate());
		histhorymember.setOrgcode("O001");
		histhorymember.setName(nominalMaster.getName());
		histhorymember.setAddress1(nominalMaster.getAddress1());
		histhorymember.setAddress2(nominalMaster.getAddress2());
		histhorymember.setAddress3(nominalMaster.getAddress3());
		histhorymember.setCity(nominalMaster.getCity());
		histhorymember.setPincode(nominalMaster.getPinCode());
		histhorymember.setState(nominalMaster.getState());
		histhorymember.setDateofbirth(nominalMaster.getDateOfBirth());
		histhorymember.setOccupation(nominalMaster.getOccupation());
		histhorymember.setSecurityamount(nominalMaster.getSecurityAmount());
		histhorymember.setAmountsanctioned(nominalMaster.getAmountSanctioned());
		histhorymember
				.setDateofmembership(nominalMaster.getDateOfMembership());

		histhorymember.setBranchCode(nominalMaster.getBranchCode());
		histhorymember.setBranchcodea(nominalMaster.getBranchCodeA());
		histhorymember.setAccouttype(nominalMaster.getAccoutType());
		histhorymember.setSchemecode(nominalMaster.getSchemeCode());
		histhorymember.setAcctno(nominalMaster.getAcctNo());
		histhorymember.setAuthorisestatus(nominalMaster.getAuthoriseStatus());
		histhorymember.setFeesamount(nominalMaster.getFeesAmount());
		histhorymember.setModeofpayment(nominalMaster.getModeOfPayment());

		histhorymember.setBankcode(nominalMaster.getBankCode());
		histhorymember.setEnteredDate(nominalMaster.getEnteredDate());
		histhorymember.setCustId(nominalMaster.getCustomerId());
		histhorymember.setLastchangeno(nominalMaster.getLastchangeno());
		histhorymember.setPurposeformembersh(nominalMaster
				.getPurposeForMembersh());
		histhorymember.setCashtxnno(nominalMaster.getCashTxnNo());

		try {
			// The filled object is inserted as it stands; a failure is reported with the
			// NOMINAL_MEMBER_MASTER_HISTORY table name.
			getDataMgr().insertPO(histhorymember);
		} catch (SQLException e) {
			Object[] param = { "NOMINAL_MEMBER_MASTER_HISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}

	}

	/**
	 * Moves the latest nominal member details from the history table to the
	 * master table.
	 */

	private void copyNominalHistoryToMaster(NominalMemberMasterHistory iFace)
			throws RemoteException {

		// The five key values appear twice because the statement has two sets of placeholders: the
		// outer history filter and the MAX subquery.
		Object[] param = { iFace.getBankcode(), iFace.getBranchCode(),
				iFace.getOrgcode(), iFace.getNominalmemberno(),
				iFace.getTransactiondate(), iFace.getBankcode(),
				iFace.getBranchCode(), iFace.getOrgcode(),
				iFace.getNominalmemberno(), iFace.getTransactiondate() };

		try {

			// Inserts the history row with the highest LAST_CHANGE_NO for the member and
			// transaction date. Because the filter is IN, rows tied on that number are all
			// inserted. SELECT * requires both tables to share the same column order.
			getDataMgr()
					.updateRecord(
							"INSERT INTO NOMINAL_MEMBER_MASTER(SELECT * FROM NOMINAL_MEMBER_MASTER_HISTORY A "
									+ "WHERE A.BANK_CODE = ? AND  A.BRANCH_CODE = ? AND  A.ORGCODE = ? AND  A.NOMINAL_MEMBER_NO = ? "
									+ "AND  A.TRANSACTION_DATE = ?  AND LAST_CHANGE_NO IN( SELECT MAX (LAST_CHANGE_NO) FROM "
									+ "NOMINAL_MEMBER_MASTER_HISTORY B  WHERE B.BANK_CODE = ? AND  B.BRANCH_CODE = ? AND B.ORGCODE = ? "
									+ "AND B.NOMINAL_MEMBER_NO = ? AND B.TRANSACTION_DATE = ? ))",
							param);
		} catch (SQLException se) {
			Object[] errParam = { "NOMINAL_MEMBER_MASTER_HISTORY" };
			throw new DMEjbException(
					new ExCode("error.fetch.table", errParam), se);
		}
	}

	/**
	 * Loads the account and its customer. It fails if the customer is missing or the name is on
	 * the fraud list, then runs the status check and returns the ATM master row, or a new default
	 * one when none is found.
	 */
	public AtmAccountMaster getAtmAccountMaster(AccountKey accountKey)
			throws RemoteException {
		IAccountMgr acctMgr = getAccountManager();
		CustomerAccount customerAccount = acctMgr.getCustomerAccount(
				accountKey, true);
		Customer customer = getCustMgr().getCustomer(accountKey.getBank(),
				customerAccount.getCustId());
		if (customer == null)
			throw new DMEjbException(
					new ExCode("no.cust.details.use.cust.entry"));
		if (getCustMgr().isFraudCustomer(customer.getName(),
				customerAccount.getCustId()))
			throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
		// Writes the account's ISN and number back into the caller's key, so the caller sees these
		// values after the call.
		accountKey.setAcctISN(customerAccount.getAcctIsn());
		accountKey.setAcctNo(customerAccount.getAcctNo());
		// check for customer account is in final closed, pending for
		// authorization,short listed for closure.
		checkAccountStatus(customerAccount.getBank(),
				customerAccount.getAcctStatus(),
				customerAccount.getFreezeCode(),
				customerAccount.getClosingDate());
		AtmAccountMaster atmAccountMaster = (AtmAccountMaster) new QueryByExample()
				.makeExamplePO((atmAccountMasterClass != null) ? atmAccountMasterClass
						: (atmAccountMasterClass = loadClass("dm.persist.common.AtmAccountMaster")));

		// The lookup may return null; fillAtmAccountMaster turns that case into a new unsaved row.
		atmAccountMaster = findAtmAccountMaster(
				customerAccount.getBranch(), customerAccount.getAcctIsn());

		return (atmAccountMaster = fillAtmAccountMaster(customerAccount,
				accountKey, atmAccountMaster));

	}

	/**
	 * A null row becomes a new one with the key's branch, module and scheme, the account's short
	 * name as embossed name, limit 0 and existInDB false. A found row only gets existInDB true.
	 * Both paths then take the customer's long name.
	 */
	private AtmAccountMaster fillAtmAccountMaster(
			CustomerAccount customerAccount, AccountKey accountKey,
			AtmAccountMaster atmAccountMaster) throws RemoteException {
		AppParams.getBranchParam(
				accountKey.getBank(), // bank code
				accountKey.getBranch()); // branch code
		if (atmAccountMaster == null) {
			atmAccountMaster = new AtmAccountMaster();
			atmAccountMaster.setBranchCode(accountKey.getBranch());
			atmAccountMaster.setModule(accountKey.getModule());
			atmAccountMaster.setScheme(accountKey.getScheme());
			atmAccountMaster.setAccountNo(customerAccount.getAcctNo());
			atmAccountMaster.setEmbosseName(customerAccount.getNameShort());
			atmAccountMaster.setLimit(0);
			atmAccountMaster.setExistInDB(false);
		} else {
			atmAccountMaster.setExistInDB(true);
		}
		atmAccountMaster.setCustName(customerAccount.getNameLong());
		return atmAccountMaster;
	}

	/**
	 * Builds an example PO with the branch code set and asks the data manager for a matching PO;
	 * an SQL failure is reported with ATMACCOUNTMASTER.
	 */
	private AtmAccountMaster findAtmAccountMaster(String branch,
			long atmAccountIsn) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		AtmAccountMaster atmAccountMaster = (AtmAccountMaster) queryByExample
				.makeExamplePO((atmAccountMasterClass != null) ? atmAccountMasterClass
						: (atmAccountMasterClass = loadClass("dm.persist.common.AtmAccountMaster")));
		atmAccountMaster.setBranchCode(branch);
		try {
			return (AtmAccountMaster) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
			Object[] param = { "ATMACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", param), e);
		}
	}

	/**
	 * Rebuilds an account key from the row, runs checkCustomerAccount, then picks a path from
	 * fetchATMAccountCount. A count of zero goes through archiveAtmAccountMaster; any other count
	 * inserts the row with fixed activation, request, charge and processed flags.
	 */
	public void insertATMAccountMaster(AtmAccountMaster atmAccountMaster)
			throws RemoteException {
		AccountKey accountKey = new AccountKey();
		accountKey.setBank(atmAccountMaster.getBankCode());
		accountKey.setBranch(atmAccountMaster.getBranchCode());
		accountKey.setModule(atmAccountMaster.getModule());
		accountKey.setScheme(atmAccountMaster.getScheme());
		accountKey.setAcctNo(atmAccountMaster.getAccountNo());

		checkCustomerAccount(accountKey);
		int atmCardCount = fetchATMAccountCount(accountKey);

		if (atmCardCount == 0)
			archiveAtmAccountMaster(atmAccountMaster);
		else {
			atmAccountMaster.setActivate("Y");
			atmAccountMaster.setCardRequestReceived("Y");
			atmAccountMaster.setApplyCharges("N");
			atmAccountMaster.setProcessed("E");
			try {
				// The insert error uses the key error.ins.table, unlike the fetch key the read
				// methods use.
				getDataMgr().insertPO(atmAccountMaster, true);
			} catch (SQLException e) {
				Object[] param = { "ATMACCOUNTMASTER" };
				throw new DMEjbException(new ExCode("error.ins.table", param),
						e);
			}
		}

	}

	/**
	 * Copies the ATM account master row into the ATMACCOUNTMASTERHIST table,
	 * then replaces the master row.
	 * */
	private void archiveAtmAccountMaster(AtmAccountMaster atmAccountMaster)
			throws RemoteException {
		// The card request date comes first because the first placeholder is the value selected
		// into ENTEREDDATE; the five key values that follow fill the WHERE clause.
		Object[] param = { atmAccountMaster.getCardRequestDate(),
				atmAccountMaster.getBankCode(), atmAccountMaster.getBranchCode(),
				atmAccountMaster.getModule(), atmAccountMaster.getScheme(),
				atmAccountMaster.getAccountNo() };
		String ATM_STATEMENT_CHARGES_HISTORY = "INSERT INTO ATMACCOUNTMASTERHIST "
				+ "(BANKCODE, BRANCHCODE, MODULE,  SCHEME, ACCOUNTNO, CARDREQUESTRECEIVED, CARDNO, "
				+ "CARDREQUESTID, ACTIVATE, LIMIT,  USERCODE, LASTMODIFYDATE, EMBOSSEDNAME, CARDREQUESTDATE,  PROCESSED, "
				+ "PROCESSED_DATE, CHARGES_APPLY, CARD_ISSUE_DATE, EXPIRYDATE,  CHARGES_FREQUENCY, LAST_CHARGE_DATE, PROCESS_NO, "
				+ "FIRSTNAME, MIDDLENAME, LASTNAME,  MOBILENO, ISSMSSERVICEREQ, ENTEREDDATE) SELECT BANKCODE, "
				+ "BRANCHCODE, MODULE, SCHEME, ACCOUNTNO,  CARDREQUESTRECEIVED, CARDNO, CARDREQUESTID, ACTIVATE, "
				+ "LIMIT, USERCODE,  LASTMODIFYDATE, EMBOSSEDNAME, CARDREQUESTDATE, PROCESSED, PROCESSED_DATE,  "
				+ "CHARGES_APPLY, CARD_ISSUE_DATE, EXPIRYDATE, CHARGES_FREQUENCY, LAST_CHARGE_DATE,  PROCESS_NO, "
				+ "FIRSTNAME, MIDDLENAME, LASTNAME, MOBILENO, ISSMSSERVICEREQ, "
				+ "? FROM  ATMACCOUNTMASTER WHERE BANKCODE = ? AND BRANCHCODE = ? AND "
				+ "MODULE = ? AND  SCHEME = ? AND ACCOUNTNO = ?";

		try {
			getDataMgr().updateRecord(ATM_STATEMENT_CHARGES_HISTORY, param);
		} catch (SQLException e) {
			throw new DMEjbException(
					new ExCode("error.updating.accountmaster"), e);
		}
		// The history copy must run before removal, or the SELECT would find no master row to
		// copy; the given object is then inserted as the new master row.
		removeAtmAccountMaster(atmAccountMaster);
		insertAtmAccountMaster(atmAccountMaster);
	}


	public static Class customerAccountClass;

	public static Class accountKeyClass;

	public static Class cachedClassC;

	public static Class tdAccountClass;

	public static Class cachedClassI;

	/**
	 * Set by loadClass on first use in the ternaries above and reused on later calls, so each
	 * class is loaded once per JVM.
	 */
	public static Class nominalMemberHistoryClass;

	public static Class atmAccountMasterClass;
}
