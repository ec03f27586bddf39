package dm.bean.loans;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.CaseRegInfo;
import dm.persist.loans.DrawlHeaderInfo;
import dm.persist.loans.OtherBankLoan;
import dm.persist.loans.Pacs;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean {

	public static Class classRefA;
	public static Class classRefB;
	public static Class classRefC;
	public static Class borrowerClass;
	public static Class caseMasterClass;
	public static Class BorrowerGuarantorInfoClass;
	public static Class classRefI;
	public static Class pacsClass;

	/**
	 * This method returns the drawls info for the applied/re-execution loans
	 * 
	 * @param bank
	 * @param branch
	 * @param module
	 * @param scheme
	 * @param accountNo
	 * @param txnNo
	 * @param docCode
	 * @throws SQLException
	 * @return DrawlHeaderInfo []
	 */
	public DrawlHeaderInfo[] getDrawlInfo(String bank, String branch,
			String module, String scheme, String accountNo, long txnNo,
			int docCode) throws RemoteException, SQLException {

		DrawlHeaderInfo[] drawlInfo = null;

		IDataMgr dataMgr = getDataMgr();

		dataMgr
				.getRowSet("SELECT * FROM DRAWLCOLLDETAIL WHERE BANK = ?"
						+ " AND BRANCH = ?"
						+ " AND MODULE = ?" + " AND SCHEME = ?"
						+ " AND ACCOUNTNO = ?"
						+ " AND TXNNO = ?", new Object[] { bank, branch,
						module, scheme, accountNo, new Long(txnNo) });

		// The subquery sums what this transaction has already collected on each drawl, matched by
		// bank, branch and drawl number. When no collection rows exist the outer NVL yields 0, not
		// null.
		String strSelDrawlInfo = "SELECT A.*,(SELECT NVL(SUM(NVL(DRAWLCOLLAMOUNT,0)),0) "
				+ " FROM DRAWLCOLLDETAIL B "
				+ " WHERE A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND  B.TXNNO="
				+ "?" + " AND A.DRAWLNO=B.DRAWLNO) DRAWLCOLLAMOUNT "
				+ " FROM DRAWLHEADER A "
				+ " WHERE A.BANK= ?"
				+ " AND A.BRANCH = ?"
				+ " AND A.MODULE = ?"
				+ " AND A.SCHEME = ?"
				+ " AND A.DRAWLSTATUS ='L' AND A.ACCOUNTNO = ?";
		// The transaction number comes first because its placeholder sits in the subquery, ahead
		// of the five placeholders in the outer WHERE clause.
		Object[] args = { new Long(txnNo), bank, branch, module, scheme,
				accountNo };

		int i = 0;

		RowSet rsSelDrawlInfo = dataMgr.getRowSet(strSelDrawlInfo, args);
		// An empty or null row set throws no.record.found, so a returned array is never null.
		// last() and getRow() give the row count for sizing the array, and beforeFirst() lets
		// next() start again at row one.
		if ((rsSelDrawlInfo != null) && (rsSelDrawlInfo.first())) {
			rsSelDrawlInfo.last();
			drawlInfo = new DrawlHeaderInfo[rsSelDrawlInfo.getRow()];
			rsSelDrawlInfo.beforeFirst();

			while (rsSelDrawlInfo.next()) {

				drawlInfo[i] = new DrawlHeaderInfo();
				drawlInfo[i].setModule(module);
				drawlInfo[i].setScheme(scheme);
				drawlInfo[i].setBank(bank);
				drawlInfo[i].setBranch(branch);
				drawlInfo[i].setTransactionNo(txnNo);
				drawlInfo[i].setAccountNo(rsSelDrawlInfo.getString("ACCOUNTNO"));
				drawlInfo[i].setAccountIsn(rsSelDrawlInfo.getLong("ACCOUNTISN"));
				drawlInfo[i].setOfficerId(rsSelDrawlInfo.getString("OFFICERID"));
				drawlInfo[i].setUserId(rsSelDrawlInfo.getString("USERID"));
				drawlInfo[i].setBatchNo(rsSelDrawlInfo.getLong("BATCHNO"));
				drawlInfo[i].setCustomerIsn(rsSelDrawlInfo
						.getLong("CUSTOMERISN"));
				drawlInfo[i].setTransactionDate(rsSelDrawlInfo
						.getDate("TXNDATE"));
				drawlInfo[i].setDrawlno(rsSelDrawlInfo.getLong("DRAWLNO"));
				drawlInfo[i].setPurpose(rsSelDrawlInfo.getString("PURPOSE"));
				drawlInfo[i].setDrawlduedate(rsSelDrawlInfo
						.getDate("DRAWLDUEDATE"));
				drawlInfo[i].setDrawldisbursal(rsSelDrawlInfo
						.getDate("DRAWLDISBURSAL"));
				drawlInfo[i].setDrawlamount(rsSelDrawlInfo.getDouble("DRAWLAMOUNT"));
				drawlInfo[i].setDrawloverdue(rsSelDrawlInfo
						.getDouble("DRAWLOVERDUE"));
				drawlInfo[i].setTotalCredit(rsSelDrawlInfo
						.getDouble("TOTALCREDIT"));

				// The new credit always starts at 0 for the caller to fill in. The amount
				// collected earlier under this transaction goes in the old credit amount.
				drawlInfo[i].setCreditAmount(0);
				drawlInfo[i].setRecoveryCode(docCode);

				// A negative collected sum leaves the old credit amount at its default; zero or
				// more is copied over.
				if (rsSelDrawlInfo.getDouble("DRAWLCOLLAMOUNT") >= 0)
					drawlInfo[i].setOldCreditAmount(rsSelDrawlInfo
							.getDouble("DRAWLCOLLAMOUNT"));
				i++;
			} // end while
		} else {
			throw new DMEjbException(new ExCode("no.record.found"));
		}
		return drawlInfo;
	}

	/**
	 * This method stores the Information into the drawlcolldetail table
	 * 
	 * @param aDrawlHdrInfo
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public void updateDrawlCollDetail(DrawlHeaderInfo[] aDrawlHdrInfo)
			throws RemoteException, SQLException {

		DataCtlr dataCtlRef = getDataRemote();
		int i;
		// This is never reassigned, so every row built below carries 0 as its old credit amount.
		double dblOldCreditAmount = 0;
		ArrayList vecDataType = new ArrayList();
		ArrayList vecData = new ArrayList();
		ArrayList vecWhereData = new ArrayList();
		ArrayList vecWhereDataType = new ArrayList();

		// The ten where types must follow the order of rowWhereData: five key strings, account
		// ISN, transaction number, transaction date, batch number and drawl number.
		vecWhereDataType.add("String");
		vecWhereDataType.add("String");
		vecWhereDataType.add("String");
		vecWhereDataType.add("String");
		vecWhereDataType.add("String");
		vecWhereDataType.add("long");
		vecWhereDataType.add("long");
		vecWhereDataType.add("date");
		vecWhereDataType.add("long");
		vecWhereDataType.add("long");

		// The sixteen types must follow the order of rowData. Note that this row carries the
		// branch current date where the where row carries the transaction date.
		vecDataType.add("String");
		vecDataType.add("String");
		vecDataType.add("String");
		vecDataType.add("String");
		vecDataType.add("String");
		vecDataType.add("long");
		vecDataType.add("long");
		vecDataType.add("long");
		vecDataType.add("date");
		vecDataType.add("long");
		vecDataType.add("long");
		vecDataType.add("double");
		vecDataType.add("double");
		vecDataType.add("String");
		vecDataType.add("String");
		vecDataType.add("Integer");

		for (i = 0; i < aDrawlHdrInfo.length; i++) {

			if (aDrawlHdrInfo[i].getCreditAmount() >= 0.0) {
				double dblCreditAmount = aDrawlHdrInfo[i].getCreditAmount();

				// Only a strictly positive credit is written. Zero and negative amounts add no row
				// to either list.
				if (dblCreditAmount > 0.0) {

					// For inserting into drawlcolldetail
					ArrayList rowWhereData = new ArrayList();
					ArrayList rowData = new ArrayList();
					rowWhereData.add(aDrawlHdrInfo[i].getBank());
					rowWhereData.add(aDrawlHdrInfo[i].getBranch());
					rowWhereData.add(aDrawlHdrInfo[i].getModule());
					rowWhereData.add(aDrawlHdrInfo[i].getScheme());
					rowWhereData.add(aDrawlHdrInfo[i].getAccountNo());
					rowWhereData.add(new Long(aDrawlHdrInfo[i].getAccountIsn()));
					rowWhereData
							.add(new Long(aDrawlHdrInfo[i].getTransactionNo()));
					rowWhereData.add(aDrawlHdrInfo[i].getTransactionDate());
					rowWhereData.add(new Long(aDrawlHdrInfo[i].getBatchNo()));
					rowWhereData.add(new Long(aDrawlHdrInfo[i].getDrawlno()));

					rowData.add(aDrawlHdrInfo[i].getBank());
					rowData.add(aDrawlHdrInfo[i].getBranch());
					rowData.add(aDrawlHdrInfo[i].getModule());
					rowData.add(aDrawlHdrInfo[i].getScheme());
					rowData.add(aDrawlHdrInfo[i].getAccountNo());
					rowData.add(new Long(aDrawlHdrInfo[i].getAccountIsn()));
					rowData.add(new Long(aDrawlHdrInfo[i].getCustomerIsn()));
					rowData.add(new Long(aDrawlHdrInfo[i].getTransactionNo()));
					rowData.add(aDrawlHdrInfo[i].getBranchCurrDate());
					rowData.add(new Long((aDrawlHdrInfo[i].getBatchNo())));
					rowData.add(new Long(aDrawlHdrInfo[i].getDrawlno()));
					rowData.add(new Double(dblCreditAmount));
					rowData.add(new Double(dblOldCreditAmount));
					rowData.add(aDrawlHdrInfo[i].getUserId());
					rowData.add(aDrawlHdrInfo[i].getOfficerId());
					rowData.add(new Integer(aDrawlHdrInfo[i].getRecoveryCode()));
					vecData.add(rowData);
					vecWhereData.add(rowWhereData);
				}

			}
		}
		// Both lists are filled together, so entry n of each describes the same drawl. Statement
		// 9997 runs with the where rows before 9998 runs with the full rows. Nothing runs when no
		// drawl had a positive credit.
		if (vecData.isEmpty() == false) {
			dataCtlRef.preStmtExecuteBatch(9997, vecWhereData, vecWhereDataType);
			dataCtlRef.preStmtExecuteBatch(9998, vecData, vecDataType);
		}

	}

	/**
	 * This method updates the tot credit column in drawlHeader
	 * 
	 * @param aDrawlHdrInfo
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public void updateDrawlHeaderTotalCredit(DrawlHeaderInfo[] aDrawlHdrInfo)
			throws RemoteException, SQLException {

		DataCtlr dataCtlRef = getDataRemote();
		int i;

		ArrayList vecData = new ArrayList();
		ArrayList vecDataType = new ArrayList();
		double credit = 0.000;

		// These eight types must follow the order of rowData: the amount, five key strings, the
		// drawl number and the disbursal date.
		vecDataType.add("double");
		vecDataType.add("String");
		vecDataType.add("String");
		vecDataType.add("String");
		vecDataType.add("String");
		vecDataType.add("String");
		vecDataType.add("long");
		vecDataType.add("Date");

		for (i = 0; i < aDrawlHdrInfo.length; i++) {
			// Zero credit still produces a row here, unlike the collection detail insert, which
			// needs a strictly positive amount. With an old credit of 300 that row writes -300.
			if (aDrawlHdrInfo[i].getCreditAmount() >= 0) {
				ArrayList rowData = new ArrayList();
				// When something was collected before, only the difference is added. For example,
				// credit 500 with old credit 300 writes 200. Credit 200 with old credit 300 writes
				// -100.
				if (aDrawlHdrInfo[i].getOldCreditAmount() > 0) {
					credit = aDrawlHdrInfo[i].getCreditAmount()
							- aDrawlHdrInfo[i].getOldCreditAmount();
					rowData.add(new Double(credit));
				} else {
					credit = aDrawlHdrInfo[i].getCreditAmount();
					rowData.add(new Double(credit));
				}
				rowData.add(aDrawlHdrInfo[i].getBank());
				rowData.add(aDrawlHdrInfo[i].getBranch());
				rowData.add(aDrawlHdrInfo[i].getModule());
				rowData.add(aDrawlHdrInfo[i].getScheme());
				rowData.add(aDrawlHdrInfo[i].getAccountNo());
				rowData.add(new Long(aDrawlHdrInfo[i].getDrawlno()));
				rowData.add(aDrawlHdrInfo[i].getDrawldisbursal());
				vecData.add(rowData);
			}
		}
		System.out.println("Updatable Data::" + vecData);
		if (vecData.isEmpty() == false) {
			dataCtlRef.preStmtExecuteBatch(9976, vecData, vecDataType);
		}
	}

	/**
	 * This method updates the drawal Header table with the status
	 * 
	 * @param aDrawlHdrInfo
	 * @param dtlastdate
	 * @throws RemoteException
	 * @throws SQLException
	 */
	public void updateDrawalStatus(DrawlHeaderInfo[] aDrawlHdrInfo,
			java.sql.Date dtlastdate) throws RemoteException, SQLException {

		DataCtlr dataCtlRef = getDataRemote();
		int i;
		Vector vecDataType = new Vector();
		Vector vecData = new Vector();
		ArrayList vecData1 = new ArrayList();

		String strUpdateStatus = "UPDATE DRAWLHEADER SET DRAWLSTATUS=? WHERE BANK=? AND BRANCH=? AND MODULE =? AND SCHEME=? AND ACCOUNTNO=?";

		// The key is taken from the first element only, so every element must belong to the same
		// account. An empty array throws ArrayIndexOutOfBoundsException here.
		String bank = aDrawlHdrInfo[0].getBank();
		String branch = aDrawlHdrInfo[0].getBranch();
		String module = aDrawlHdrInfo[0].getModule();
		String scheme = aDrawlHdrInfo[0].getScheme();
		String accountno = aDrawlHdrInfo[0].getAccountNo();
		Date dtlastdates = getClosingDate(bank, branch, module, scheme,
				accountno);

		// If the closing date equals the given date, one statement marks every drawl of the
		// account 'C'. A null closing date or any other date falls through to marking drawls one
		// by one.
		if (dtlastdates != null && dtlastdates.equals(dtlastdate)) {

			vecDataType.add("String");
			vecDataType.add("String");
			vecDataType.add("String");
			vecDataType.add("String");
			vecDataType.add("String");
			vecDataType.add("String");
			vecData.add("C");
			vecData.add(bank);
			vecData.add(branch);
			vecData.add(module);
			vecData.add(scheme);
			vecData.add(accountno);
			dataCtlRef.addupdatedeleteRecord(strUpdateStatus, vecDataType,
					vecData);
		} else {
			ArrayList vecWhereDataType = null;
			vecWhereDataType = new ArrayList();

			vecWhereDataType.add("String");
			vecWhereDataType.add("String");
			vecWhereDataType.add("String");
			vecWhereDataType.add("String");
			vecWhereDataType.add("String");
			vecWhereDataType.add("String");
			vecWhereDataType.add("long");
			// These types must follow the order of rowData: the status, five key strings, the
			// drawl number and the disbursal date.
			vecWhereDataType.add("Date");
			for (i = 0; i < aDrawlHdrInfo.length; i++) {

				// A drawl closes only when credit plus total credit equals the drawl amount
				// exactly. For example, 100 plus 400 closes a drawl of 500, while 99.99 plus 400
				// leaves it open.
				if ((aDrawlHdrInfo[i].getCreditAmount() + aDrawlHdrInfo[i]
						.getTotalCredit()) == aDrawlHdrInfo[i]
						.getDrawlamount()) {
					ArrayList rowData = new ArrayList();
					rowData.add("C");
					rowData.add(bank);
					rowData.add(branch);
					rowData.add(module);
					rowData.add(scheme);
					rowData.add(accountno);
					rowData.add(new Long(aDrawlHdrInfo[i].getDrawlno()));
					rowData.add(aDrawlHdrInfo[i].getDrawldisbursal());
					vecData1.add(rowData);
				}

			}
			System.out.println("STATUS CHANGE SELECTED:: " + vecData1);
			if (vecData1.isEmpty() == false) {
				dataCtlRef.preStmtExecuteBatch(9978, vecData1, vecWhereDataType);
			}
		}

	}

	/**
	 * This method returns the transaction details for the given input
	 * parameters
	 * 
	 * @param vecData
	 * @param vecFlag
	 * @return array of DrawlHeaderInfo
	 * @throws RemoteException
	 * @throws SQLException
	 * 
	 */
	public DrawlHeaderInfo[] getTransactionInfo(Vector vecData, Vector vecFlag)
			throws RemoteException, SQLException {

		DataCtlr dataCtlRef = getDataRemote();
		int i = 0;
		DrawlHeaderInfo[] aDrawlHdrInfo = null;
		RowSet rsGetTransactionInfo = dataCtlRef.getRowSet(10446, vecData,
				vecFlag);
		if ((rsGetTransactionInfo != null) && (rsGetTransactionInfo.first())) {
			rsGetTransactionInfo.last();
			aDrawlHdrInfo = new DrawlHeaderInfo[rsGetTransactionInfo.getRow()];
			rsGetTransactionInfo.beforeFirst();
			// Only the transaction number and amount are filled; the other fields keep their
			// defaults.
			while (rsGetTransactionInfo.next()) {
				aDrawlHdrInfo[i] = new DrawlHeaderInfo();
				aDrawlHdrInfo[i].setTransactionNo(rsGetTransactionInfo.getLong("TXNNO"));
				aDrawlHdrInfo[i].setTransAmt(rsGetTransactionInfo.getDouble("TXNAMOUNT"));
				i++;
			}

		} else {
			throw new DMEjbException(new ExCode("no.record.found"));
		}
		return aDrawlHdrInfo;
	}

	public double getTransAmount(Vector vecData, Vector vecFlag)
			throws RemoteException {
		DataCtlr dataCtlRef = getDataRemote();
		double txnAmount = 0;
		RowSet rsGetTransactionInfo = null;
		try {
			// Only the TXNAMOUNT of the first row is returned. An empty result throws
			// no.record.found, and an SQLException is wrapped in DMEjbException.
			rsGetTransactionInfo = dataCtlRef.getRowSet(10447, vecData, vecFlag);
			if ((rsGetTransactionInfo != null) && (rsGetTransactionInfo.first())) {
			rsGetTransactionInfo.beforeFirst();
			rsGetTransactionInfo.first();
			txnAmount = rsGetTransactionInfo.getDouble("TXNAMOUNT");
			} else {
				throw new DMEjbException(new ExCode("no.record.found"));
			}
		} catch (SQLException e) {
			throw new DMEjbException(e);
		}
		return txnAmount;
	}

	/**************************************************
	 * Pacs Related Methods
	 **************************************************/
	/**
	 * This method returns the maximum pacs code value from PACSMASTER table for
	 * the given bank and branch code
	 * 
	 * @param strBankCode
	 * @param strBranchCode
	 * @return the next pacs code
	 */
	public int getMaxPacsCode(String strBankCode, String strBranchCode)
			throws RemoteException {
		QueryByExample queryObj = new QueryByExample();
		// The class is loaded by name only while pacsClass is null; later calls reuse the cached
		// reference.
		Pacs objPacs = (Pacs) queryObj.makeExamplePO((pacsClass == null) ? (pacsClass = loadClassByName("dm.persist.loans.Pacs" ))
				: pacsClass);
		objPacs.setBankCode(strBankCode);
		objPacs.setBranchCode(strBranchCode);
		// The single select field is aliased PACSCODE so that getPacsCode reads the computed
		// value. Bank and branch come from the example object.
		queryObj
				.setSelectFields(new String[] { "dmsf_nvlint(MAX(PACSCODE)+1, 1) AS PACSCODE " });
		IDataMgr dataMgr = getDataMgr();
		try {
			objPacs = (Pacs) dataMgr.getPO(queryObj);
		} catch (SQLException sqlException) {
			Object[] objErrPara = new Object[1];
			objErrPara[0] = "PACSMASTER";
			throw new DMEjbException(new ExCode("error.fetch.table", objErrPara),
					sqlException);
		}
		return objPacs.getPacsCode();
	}

	/**
	 * This method returns the Pacs details from PACSMASTER table for the
	 * given pacs code and, when not blank, member type
	 * 
	 * @param nPacsCode
	 * @param nMemberType
	 * @return Pacs
	 */
	public Pacs fetchPacs(int nPacsCode, String nMemberType)
			throws RemoteException {
		QueryByExample queryObj = new QueryByExample();
		Pacs objPacs = (Pacs) queryObj.makeExamplePO((pacsClass == null) ? (pacsClass = loadClassByName("dm.persist.loans.Pacs")): pacsClass);
		objPacs.setPacsCode(nPacsCode);
		// A blank member type leaves member type out of the filter. A null member type throws
		// NullPointerException at trim().
		if (!nMemberType.trim().equals((""))) {
			objPacs.setMemberType(nMemberType);
		}
		IDataMgr dataMgr = getDataMgr();
		try {
			objPacs = (Pacs) dataMgr.getPO(queryObj);
		} catch (SQLException sqlException) {
			Object[] objErrPara = new Object[1];
			objErrPara[0] = "PACSMASTER";
			throw new DMEjbException(new ExCode("error.fetch.table", objErrPara),
					sqlException);
		}
		return objPacs;
	}

	/**
	 * This method fetches Pacs details for the given pacsCode
	 */
	public Pacs fetchPacsDetails(String strBankCode, String strBranchCode,
			int nPacsCode, String memberType) throws RemoteException {

		Pacs objPacs = null;
		String sql = null;
		Object objErrPara[];
		Object[] args = { strBankCode, strBranchCode, new Integer(nPacsCode), memberType };
		// Unlike fetchPacs, the member type here must match exactly. The customer is joined within
		// the same bank.
		sql = "SELECT  P.*, C.NAME CUSTNAME FROM PACSMASTER P , CUSTOMER C "
				+ "WHERE  P.BANKCODE= ? AND P.BRANCHCODE = ? AND PACSCODE = ?  AND MEMBERTYPE = ? "
				+ "AND P.CUSTOMERID = C.CUSTOMERID AND C.BANK = P.BANKCODE";

		try {
			RowSet rs = this.getDataMgr().getRowSet(sql, args);
			// Only the first matching row is read. No row at all is reported as no.recs.in.table.
			if (rs != null && rs.first()) {
				rs.beforeFirst();
				rs.next();
				objPacs = new Pacs(rs);
				objPacs.setCustName(rs.getString("CUSTNAME"));
				rs.close();
			} else {
				objErrPara = new Object[1];
				objErrPara[0] = "PACSMASTER";
				throw new DMEjbException(new ExCode("no.recs.in.table",
						objErrPara));
			}

		} catch (SQLException sqlExcep) {
			objErrPara = new Object[1];
			objErrPara[0] = "PACSMASTER";
			throw new DMEjbException(new ExCode("error.fetch.table", objErrPara),
					sqlExcep);
		}

		return objPacs;
	}

	/**
	 * This method returns Pacs Details for a given Pacs Code
	 * 
	 * @param pacscode
	 * @return Pacs
	 * @throws RemoteException
	 */
	@SuppressWarnings("unused")
	private Pacs fetchPacsByCode(int pacscode) throws RemoteException {
		return fetchPacs(pacscode, "");
	}

	/**
	 * This method performs the insert (1), update (2) and delete (3)
	 * operations on Pacs table by calling the respective methods.
	 */
	public void savePacs(Pacs objPacsInfo, int flgMode, Pacs objOldPacsInfo)
			throws RemoteException {

		// The member branch is validated for every mode, delete included, before anything is
		// written.
		validateBranchMember(objPacsInfo.getBankCode(), objPacsInfo
				.getMemBranchCode());

		Object objErrPara[];

		if (flgMode != 3) {
			try {
				// Every mode except delete resolves the customer ISN from the active customer. A
				// RemoteException from that lookup is reported as invalid.cust.id with the
				// customer id.
				objPacsInfo.setCustIsn(getCustMgr().getActiveCustomer(objPacsInfo.getBankCode(), objPacsInfo.getCustId()).getCustIsn());
				objPacsInfo.forceUpdate("isLiquidated");
			} catch (RemoteException remoteException) {
				objErrPara = new Object[1];
				objErrPara[0] = objPacsInfo.getCustId();
				throw new DMEjbException(new ExCode("invalid.cust.id",
						objErrPara));
			}
		}

		// Mode 1 inserts and mode 3 deletes. Only mode 2 audits, comparing against objOldPacsInfo
		// after the update. Any other mode writes nothing.
		if (flgMode == 1)
			insertPacs(objPacsInfo);
		else if (flgMode == 2) {
			updatePacs(objPacsInfo);
			auditPacsChanges(objPacsInfo, objOldPacsInfo);
		} else if (flgMode == 3)
			deletePacs(objPacsInfo);
	}

	/**
	 * This method inserts an record in the PACSMaster table
	 */
	private void insertPacs(Pacs pacs) throws RemoteException {
		Object objErrPara[];
		IDataMgr dataMgr = getDataMgr();
		try {
			dataMgr.insertPO(pacs);
		} catch (SQLException exSQL) {
			objErrPara = new Object[1];
			objErrPara[0] = "PACSMASTER";
			throw new DMEjbException(new ExCode("error.ins.table", objErrPara),
					exSQL);
		}
	}

	/**
	 * This method updates an existing record in the PACSMaster table
	 */
	private void updatePacs(Pacs pacs) throws RemoteException {
		QueryByExample queryObj = new QueryByExample();
		Object objErrPara[];

		Pacs objPacs = (Pacs) queryObj.makeExamplePO((pacsClass == null) ? (pacsClass = loadClassByName("dm.persist.loans.Pacs")): pacsClass);
		// The row is matched by bank, branch and pacs code. Member type is not part of the match.
		objPacs.setBankCode(pacs.getBankCode());
		objPacs.setBranchCode(pacs.getBranchCode());
		objPacs.setPacsCode(pacs.getPacsCode());

		String[] strIgnoreList = null;
		ArrayList arrIgnore = new ArrayList();
		// Each null date is named in the ignore list handed to updatePO. When no date is null the
		// list stays null.
		if (pacs.getSanctionDate() == null)
			arrIgnore.add("SanctionDate");
		if (pacs.getDtoflastaudit() == null)
			arrIgnore.add("Dtoflastaudit");
		if (pacs.getBonddate() == null)
			arrIgnore.add("Bonddate");
		if (pacs.getEstablishDate() == null)
			arrIgnore.add("EstablishDate");
		if (pacs.getReInstateDate() == null)
			arrIgnore.add("ReInstateDate");

		if (arrIgnore != null && arrIgnore.size() > 0)
			strIgnoreList = (String[]) arrIgnore.toArray(new String[0]);

		IDataMgr dataMgr = getDataMgr();
		try {
			dataMgr.updatePO(pacs, queryObj, strIgnoreList);
		} catch (SQLException exSQL) {
			objErrPara = new Object[1];
			objErrPara[0] = "PACSMASTER";
			throw new DMEjbException(new ExCode("error.upd.table", objErrPara),
					exSQL);
		}
	}

	/**
	 * This method deletes an existing record from the PACSMaster table
	 */
	private void deletePacs(Pacs pacs) throws RemoteException {
		QueryByExample queryObj = new QueryByExample();
		Object objErrPara[];

		Pacs objPacs = (Pacs) queryObj.makeExamplePO((pacsClass == null) ? (pacsClass = loadClassByName("dm.persist.loans.Pacs")): pacsClass);
		// The match uses bank, branch and pacs code only, so this covers every member type under
		// that code.
		objPacs.setBankCode(pacs.getBankCode());
		objPacs.setBranchCode(pacs.getBranchCode());
		objPacs.setPacsCode(pacs.getPacsCode());

		IDataMgr dataMgr = getDataMgr();
		try {
			dataMgr.deletePO(queryObj);
		} catch (SQLException exSQL) {
			objErrPara = new Object[1];
			objErrPara[0] = "PACSMASTER";
			throw new DMEjbException(new ExCode("error.del.table", objErrPara),
					exSQL);
		}
	}

	/**
	 * This method validates the input code for the PacsMaster table
	 */

	public boolean validateLookUpCode(String strBankName, String nPurpCode,
			String nFixedCodeIdentifier) throws RemoteException {
		String strMisSubCodeSelectQuery = null;
		String strMisCode = null;
		boolean flag = false;

		// A missing lookup identifier throws from lookupMainCode rather than returning false.
		strMisCode = lookupMainCode(strBankName, nFixedCodeIdentifier);
		Object[] args = { strBankName, nPurpCode, strMisCode };

		strMisSubCodeSelectQuery = "SELECT SUBCODE ,DESCRIPTION FROM MISSUBCODES  "
				+ "WHERE BANK=? AND SUBCODE=? AND MISCODE=? ORDER BY SUBCODE";

		try {
			RowSet rs = this.getDataMgr().getRowSet(strMisSubCodeSelectQuery,args);
			// The method returns true only when at least one sub code row exists for the bank,
			// code and main code.
			if (rs != null) {
				if (rs.first()) {
					rs.close();
					flag = true;
				}
			}
		} catch (SQLException ex) {
			Object[] objErrPara = new Object[1];
			objErrPara[0] = "MISSUBCODES." + nFixedCodeIdentifier;
			throw new DMEjbException(new ExCode("error.fetch.table", objErrPara));
		}
		return flag;
	}

	private String lookupMainCode(String strBankName, String strLookupIdEntfr)
			throws RemoteException {
		String sql = null;
		String mainCode = null;

		Object[] args = { strBankName, strLookupIdEntfr };

		sql = "SELECT MAINCODE FROM FIXEDCODESLOOKUP "
				+ "WHERE BANK = ? AND LOOKUPIDENTIFIER = ?";
		try {
			RowSet rs = this.getDataMgr().getRowSet(sql, args);
			// A null row set and an empty one are both reported as no.recs.in.table. Otherwise the
			// main code comes from the first row.
			if (rs != null) {
				if (!rs.first()) {
					Object[] objErrPara = new Object[1];
					objErrPara[0] = "FIXEDCODELOOKUP";
					throw new DMEjbException(new ExCode("no.recs.in.table",
							objErrPara));
				} else {
					rs.first();
					mainCode = rs.getString("MAINCODE");
				}
			} else {
				Object[] objErrPara = new Object[1];
				objErrPara[0] = "FIXEDCODELOOKUP";
				throw new DMEjbException(new ExCode("no.recs.in.table",
						objErrPara));
			}

		} catch (SQLException sqlexcep) {
			Object[] objErrPara = new Object[1];
			objErrPara[0] = "FIXEDCODELOOKUP." + strLookupIdEntfr;
			throw new DMEjbException(new ExCode("error.fetch.table", objErrPara),
					sqlexcep);
		}
		return mainCode;
	}

	/***************************************************************************
	 * Method for building CaseRegInfo
	 * 
	 * @param caseRegInfo
	 *            ,RowSet
	 * @return CaseRegInfo[]
	 * @throws SQLException
	 */

	private CaseRegInfo[] buildCaseRegInfos(CaseRegInfo[] caseRegInfo,
			RowSet rs) throws SQLException {
		int nordno;
		int rowCount = 0;
		rs.beforeFirst();
		rs.last();
		rowCount = rs.getRow();
		rs.beforeFirst();

		// The array passed in is discarded and rebuilt. An empty row set gives getRow() of 0 after
		// last(), so the result is a zero-length array.
		caseRegInfo = new CaseRegInfo[rowCount];
		nordno = 0;

		while (rs.next()) {
			caseRegInfo[nordno] = new CaseRegInfo();

			caseRegInfo[nordno].setCaseNo(rs.getString("CASENO"));
			caseRegInfo[nordno].setBorrowerName(rs.getString("BORROWERNAME"));
			caseRegInfo[nordno].setActivityCode(rs.getString("ACTIVITYCODE"));
			caseRegInfo[nordno].setActivityDesc(rs.getString("ACTIVITYDESC"));
			caseRegInfo[nordno].setActivityDt(rs.getDate("ACTIVITYDATE"));
			caseRegInfo[nordno].setRemarks(rs.getString("REMARKS"));
			nordno++;
		} // end while

		return caseRegInfo;
	}

	/***************************************************************************
	 * Method for validation of Crop Code
	 * 
	 * @param nCropCode
	 * @return boolean
	 * @throws RemoteException
	 */

	@SuppressWarnings("unused")
	private boolean cropCodeExists(int nCropCode) throws RemoteException {
		String selectCropCodes = "SELECT * FROM CROPMASTER "
				+ "WHERE CROPCODE=?";
		boolean flag = true;
		try {
			IDataMgr conn = getDataMgr();
			Object[] args = { new Integer(nCropCode) };
			RowSet rs = conn.getRowSet(selectCropCodes, args);
			// A null or empty row set counts as not found.
			if (rs == null || !rs.first()) {
				flag = false;
			}

		} catch (SQLException sqlExp) {
			Object[] objErrPara = new Object[1];
			objErrPara[0] = new Integer(nCropCode);
			throw new DMEjbException(new ExCode("error.fetching.crop.code",
					objErrPara), sqlExp);
		}
		return flag;

	}

	/***************************************************************************
	 * Method for fetching values of Mis Sub Code description and Mis Code
	 * Description from MisSubCodes and MisCodes tables respectively
	 * 
	 * @param caseMasterInfo
	 * @return CaseMaster
	 * @throws SQLException
	 *             , RemoteException
	 * 
	 */

	private CaseMaster fillCaseMasterDescriptions(CaseMaster caseMasterInfo)
			throws SQLException, RemoteException {
		String nselectMisSubCode = "";
		String nselectMisCode = "";
		IDataMgr conn = getDataMgr();
		RowSet rs;
		Object[] args;

		args = new Object[] { caseMasterInfo.getBank(),
				caseMasterInfo.getMisCode(), caseMasterInfo.getMisSubCode() };

		nselectMisSubCode = "SELECT * FROM MISSUBCODES WHERE BANK = ? "
				+ "AND MISCODE = ? AND SUBCODE = ?";
		rs = conn.getRowSet(nselectMisSubCode, args);
		// With no matching sub code row the sub code description is left as it was. The lookup
		// needs the main code as well as the sub code.
		if ((rs != null) && (rs.first())) {
			caseMasterInfo.setMisSubCodeDesc(rs.getString("DESCRIPTION"));
		}

		args = new Object[] { caseMasterInfo.getBank(),
				caseMasterInfo.getMisCode() };

		nselectMisCode = "SELECT * FROM MISCODES WHERE BANK = ? "
				+ "AND MISCODE = ?";
		rs = conn.getRowSet(nselectMisCode, args);
		// With no matching row the main code description is left as it was.
		if ((rs != null) && (rs.first())) {
			caseMasterInfo.setMisCodeDesc(rs.getString("DESCRIPTION"));
		}
		return caseMasterInfo;
	}

	/**
	 * This method add Other Bank Loans details into OtherLoans Table.
	 * 
	 * @param aOtherBankLoan
	 * @throws RemoteException
	 */

	private void addOtherBankLoans(OtherBankLoan[] aOtherBankLoan)
			throws RemoteException {
		logDebug("LoanMgrEJB.addLoanOthBankDetails()... ");
		int nOrdNo;
		IDataMgr dataMgr = getDataMgr();

		try {
			// Rows are inserted one at a time. The first SQLException stops the loop and is
			// reported as error.insert.othbank.detail.
			for (nOrdNo = 0; nOrdNo < aOtherBankLoan.length; nOrdNo++) {
				dataMgr.insertPO(aOtherBankLoan[nOrdNo]);
			}
		} catch (SQLException sqlException) {
			throw new DMEjbException(new ExCode("error.insert.othbank.detail"),
					sqlException);
		}
	}

}
