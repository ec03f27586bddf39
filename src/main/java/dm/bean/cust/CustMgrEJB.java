package dm.bean.cust;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountForTDS;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.TDSCategory;
import dm.persist.common.BranchParam;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerNew;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.FraudCustomer;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerJointOperator;
import dm.persist.cust.LockerNumber;
import dm.persist.cust.MisSubCode;
import dm.persist.cust.Signature;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * The Customer Manager Bean. Handles Customers and their details ie.Personal details,
 * Nominee,Relation,Description of Asset etc.
 */
public class CustMgrEJB extends DMBean {
	/** This variable is of Bean DataCtlr */
	public DataCtlr dataCtlr = null;
	/** This variable is of Bean DataCtlrHome */
	public DataCtlrHome dataCtlrHome = null;

	/**
	 * These Class references are filled on first use by classForName and reused afterwards. A
	 * concurrent first use only repeats the same lookup.
	 */
	public static Class signatureClass;
	public static Class lockerNumberClass;
	public static Class misSubCodeClass;
	public static Class customerClass;
	public static Class customerTdsClass;
	public static Class accountForTdsClass;
	public static Class misCodeClass;
	public static Class relationClass;
	public static Class assetCodeClass;
	public static Class classRefJ;
	public static Class customerNewClass;
	public static Class classRefL;
	public static Class classRefM;
	public static Class acctMisCodeClass;
	public static Class customerMisCodeClass;
	public static Class lockerSysParamClass;
	public static Class lockerHireClass;
	public static Class classRefR;
	public static Class custShareHoldingClass;
	public static Class lockerTypeClass;
	public static Class ddAccountClass;
	public static Class lockerJointOperatorClass;
	public static Class probableCustClass;
	public static Class custOtherBankAccountClass;
	public static Class jointHolderClass;
	public static Class partnerOfficialClass;
	public static Class accountMemoClass;
	public static Class agentCodeClass;
	public static Class guardianClass;
	public static Class addressClass;
	public static Class classRefCapE;
	public static Class classRefCapF;
	public static Class classRefCapG;
	public static Class classRefCapH;
	public static Class lockerKeyRegisterClass;
	public static Class classRefCapJ;
	public static Class classRefCapK;
	public static Class classRefCapL;
	public static Class classRefCapM;
	public static Class classRefCapN;
	public static Class freezeRegisterClass;
	public static Class lockerNomineeClass;
	public static Class classRefCapQ;
	public static Class classRefCapR;
	public static Class columnLinksClass;
	public static Class classRefCapT;
	public static Class classRefCapU;
	public static Class shareMemberClass;
	public static Class classRefCapW;
	public static Class nominalMemberMasterClass;
	public static Class classRefCapY;
	public static Class classRefCapZ;
	public static Class classRefAa;
	public static Class classRefAb;
	public static Class classRefAc;
	public static Class classRefAd;
	public static Class classRefAe;
	public static Class classRefAf;
	public static Class classRefAg;
	public static Class classRefAh;
	public static Class classRefAi;
	public static Class classRefAj;
	public static Class classRefAk;

	/**
	 * This is used for fetching list of fraud customers       <br><br>
	 * (1) fetchExistFraudCustomer.<br>
	 * <b>Parameters:</b><br>
	 * (i) None.<br>
	 * <b>Return value:</b><br>
	 * (i) FraudCustomer[]<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error fetching in DB.<br>
	 */

	public FraudCustomer[] fetchExistFraudCustomer() throws RemoteException {
		String query = "SELECT * FROM FRAUDLIST ORDER BY SRLNO";
		RowSet rs = null;
		FraudCustomer[] fc = null;
		try {
			rs = getDataRemote().getRowSet(query);
            if (rs == null)
				return fc;
			// Counting rows needs a scrollable RowSet: last() gives the row count, and
			// beforeFirst() rewinds so the loop reads from the first row. An empty result gives a
			// zero-length array. A null RowSet returns null.
			rs.last();
			fc = new FraudCustomer[rs.getRow()];
			rs.beforeFirst();
			int i = 0;
			while (rs.next()) {
				fc[i] = new FraudCustomer();
				fc[i].setSerialNo((int)rs.getLong("SRLNO"));
				fc[i].setFraudName(rs.getString("FRAUDNAME"));
				fc[i].setOrganizationName(rs.getString("ORGANIZATIONNAME"));
				i++;
			}

			return fc;
		} catch (SQLException sqlExp) {
			throw new DMEjbException(
				new ExCode("error.in.fetching.fraud.cust"),
				sqlExp);
		}
	}
	/**
	 * This is used for inserting record to fraud customer       <br><br>
	 * (1) insertIntoFraudCustomer.<br>
	 * <b>Parameters:</b><br>
	 * (i) FraudCustomer<br>
	 * <b>Return value:</b><br>
	 * (i) None<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error inserting in DB.<br>
	 */
	public void insertIntoFraudCustomer(FraudCustomer fraudCust) throws RemoteException {
		// The duplicate check runs before the insert. A customer id already reported by
		// isFraudCustomer2 is rejected with the id as the message argument.
		if (isFraudCustomer2(fraudCust.getCustId())) {
			Object[] objArray = new Object[1];
			objArray[0] = String.valueOf(fraudCust.getCustId());
			throw new DMEjbException(
				new ExCode("entered.record.already.exist", objArray));
		};
		Vector dataList = new Vector();
		Vector typeList = new Vector();
		// The type list must match dataList position by position: name, organisation, serial,
		// customer id.
		typeList.addElement("String");
		typeList.addElement("String");
		typeList.addElement("long");
		typeList.addElement("String");

		// Name and organisation are stored upper-cased. A null name or organisation throws before
		// any database call.
		dataList.addElement(fraudCust.getFraudName().toUpperCase());
		dataList.addElement(fraudCust.getOrganizationName().toUpperCase());
		dataList.addElement(new Long(fraudCust.getSerialNo()));
		dataList.addElement(fraudCust.getCustId());

		try {
			getDataRemote().addNewRecord(9742, typeList, dataList);
		} catch (SQLException sqlExp) {
			throw new DMEjbException(
				new ExCode("error.in.inserting.fraud.cust"),
				sqlExp);
		}
	}

	/**
	 * This is used for updating the fraud customer details       <br><br>
	 * (1) updateFraudCustomer.<br>
	 * <b>Parameters:</b><br>
	 * (i) FraudCustomer<fc>, which contains non-primary key details to be updated.<br>
	 * (i) FraudCustomer<fc>, which contains primary key details to be updated.<br>
	 * <b>Return value:</b><br>
	 * (i) None<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error modifying details in DB.<br>
	 */

	public void updateFraudCustomer(FraudCustomer fc[], FraudCustomer fc2[]) throws RemoteException {
		ArrayList mainList = new ArrayList();
		ArrayList typeList = new ArrayList();
		// This one type list serves every row. Each row must hold exactly name, organisation and
		// serial, in that order.
		typeList.add("String");
		typeList.add("String");
		typeList.add("long");
		// fc and fc2 are paired by index. The names come from fc[i] and the serial number from
		// fc2[i], so fc2 must be at least as long as fc.
		for (int i = 0; i < fc.length; i++) {
			ArrayList dataList = new ArrayList();
			dataList.add(fc[i].getFraudName().toUpperCase());
			dataList.add(fc[i].getOrganizationName().toUpperCase());
			dataList.add(new Long(fc2[i].getSerialNo()));
			mainList.add(dataList);
		}
		try {
			getDataRemote().preStmtExecuteBatch(9744, mainList, typeList);
		} catch (SQLException sqlExp) {
			throw new DMEjbException(
				new ExCode("error.in.updating.fraud.cust"),
				sqlExp);
		}
	}
	/**
	 * This is used for deleting the selected fraud customer details       <br><br>
	 * (1) deleteFraudCustomer.<br>
	 * <b>Parameters:</b><br>
	 * (i) FraudCustomer<br>
	 * <b>Return value:</b><br>
	 * (i) None<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error deleting in DB.<br>
	 */

	public void deleteFraudCustomer(FraudCustomer fc[]) throws RemoteException {
		ArrayList mainList = new ArrayList();
		ArrayList typeList = new ArrayList();
		typeList.add("long");
		for (int i = 0; i < fc.length; i++) {
			ArrayList dataList = new ArrayList();
			dataList.add(new Long(fc[i].getSerialNo()));
			mainList.add(dataList);
		}

		try {
			getDataRemote().preStmtExecuteBatch(9743, mainList, typeList);
		} catch (SQLException sqlExp) {
			throw new DMEjbException(
				new ExCode("error.in.delete.fraud.cust"),
				sqlExp);
		}
	}

	/**
	 * This is used for inserting, modifying or deleting fraud list records in a batch.<br><br>
	 * (1) updateToFraudList.<br>
	 * <b>Parameters:</b>  <br>
	 * (i) ArrayList (records)<br>
	 * (i) ArrayList (parameter types)<br>
	 * (i) String (operation: DELETION, MODIFICATION or insertion)<br>
	 * (i) boolean (whether the last record is to be inserted first)<br>
	 * <b>Return value:</b><br>
	 * (i) None<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error updating in DB.<br>
	 */

	public void updateToFraudList(ArrayList listObject, ArrayList parameterList, String operation, boolean isFirst)
		throws javax.ejb.EJBException, Exception {
		String oper = operation.toLowerCase();
		// Any operation other than DELETION (9743) or MODIFICATION (9744) falls back to the
		// insertion query 9742. These are the same ids that insertIntoFraudCustomer,
		// deleteFraudCustomer and updateFraudCustomer use.
		int queryID = 9742;
		dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		dataCtlr = dataCtlrHome.create();

		if (oper.equalsIgnoreCase("DELETION")) {
			queryID = 9743;
		} else if (oper.equalsIgnoreCase("MODIFICATION")) {
			queryID = 9744;
		}

		try {
			if (isFirst) {
				ArrayList cloneObject = new ArrayList();
				// With isFirst set, the last record is taken out of the caller's list and inserted
				// on its own with the insertion query (9742), whatever the operation. The rest of
				// the list then goes through the chosen query. On an empty list remove(-1) throws,
				// and that surfaces as the "failed" EJBException below.
				cloneObject.add(listObject.remove(listObject.size() - 1));
				dataCtlr.preStmtExecuteBatch(9742, cloneObject, parameterList);
			}
			if (!listObject.isEmpty())
				dataCtlr.preStmtExecuteBatch(queryID, listObject, parameterList);

		} catch (Exception e) {
			// Every failure in either batch, including a thrown index error, is reported only as
			// this message with the lower-cased operation. The earlier single insert is not undone
			// here if the second batch fails.
			throw new EJBException("Record " + oper + " failed");
		} finally {
			// The fields are cleared on every exit, so the bean keeps no controller between calls.
			// Failures in getHome or create happen before the try and propagate unwrapped.
			dataCtlrHome = null;
			dataCtlr = null;
		}
	}

	/**
	 * This is used for checking is signature available for given account no.       <br><br>
	 * (1) isRecordExistForAcctNo.<br>
	 * <b>Parameters:</b>  <br>
	 * (i) long (account isn)<br>
	 * <b>Return value:</b><br>
	 * (i) boolean<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error fetching in DB.   <br>
	 */

	public boolean isRecordExistForAcctNo(long acctISN) throws RemoteException {
		try {
			// Only the serial column is selected. A non-null result means at least one signature
			// row matched the account ISN.
			String[] fieldStr = { "SIGNSRLNO" };
            QueryByExample qbe = new QueryByExample();
			Signature signature =
				(Signature) qbe.makeExamplePO(
					signatureClass == null
						? (signatureClass =
							classForName("dm.persist.cust.Signature"))
						: signatureClass);
			qbe.setSelectFields(fieldStr);
			signature.setAcctIsn(acctISN);
			signature = (Signature) getDataMgr().getPO(qbe);
			if (signature != null) {
				return true;
			} else {
				return false;
			}

		} catch (SQLException sqlExp) {
			Object[] obj = { "SignatureMaster" };
			throw new DMEjbException(
				new ExCode("error.fetch.table", obj),
				sqlExp);
		}
	}

	/**
	 * Method to add a customer
	 * @param cust to add.
	 * @exception java.rmi.RemoteException thrown if remote error occurs
	 */

	public Customer addNewCust(Customer cust) throws RemoteException {
		try {
			// The result is discarded, so this call only matters for any exception it raises
			// before ids are allocated.
			AppParams.getBankParam(cust.getBank()).needCustDetailEntryNow();

			// Customer id and ISN are allocated before the insert so the inserted row and the
			// CUSTOMERNEW row carry the same values.
			cust = allocateCustomerIdsOrFail(cust);

			BranchParam branchprms = null;
			branchprms =
				AppParams.getBranchParam(
					cust.getBank(),
					cust.getMasterBranch());

			// Creation time and date come from the master branch's business day, not the system
			// clock.
			cust.setTimeCreated(DateUtil.getTimestamp(branchprms.getCurrentDay()));
			cust.setDateCreated(branchprms.getCurrentDay());
			cust.setStatus("P");
			// New customers start with status "P" and both flags false. forceUpdate is called for
			// each false flag.
			cust.setIsDetailsEntered(false);
			cust.forceUpdate("isDetailsEntered");
			cust.setIsAuthorised(false);
			cust.forceUpdate("isAuthorised");

			if (getDataMgr().insertPO(cust) == 0) {
				throw new DMEjbException(
					new ExCode("error.in.inserting.cust.details"));
			}
		} catch (SQLException sqlExp) {
			throw new DMEjbException(
				new ExCode("error.in.inserting.cust.details"),
				sqlExp);

		}
		// Runs only after the customer row was inserted, and outside the SQLException handler
		// above. Its failure is reported with its own error code.
		insertCustomerNew(cust);
		return cust;
	}

	/**
	 * Method used for allocating Customer ID and ISN
	 */
	private Customer allocateCustomerIds(Customer cust)
		throws RemoteException {
		try {
			String custId =
				getDataRemote().checkNextCustID(
					cust.getBank(),
					cust.getMasterBranch());
			long isn =
				getDataRemote().checkNextISN(cust.getBank(), cust.getMasterBranch());
			cust.setCustId(custId);
			cust.setCustIsn(isn);
			return cust;
		} catch (SQLException e) {
			// The SQLException is not passed on as the cause here, unlike
			// allocateCustomerIdsOrFail.
			throw new DMEjbException(
				new ExCode("error.in.fetching.branchparameters"));
		}
	}
	/**
	 * Method used for allocating Customer ID and ISN
	 */
	private Customer allocateCustomerIdsOrFail(Customer cust) {
		DataCtlr dCtlr = getDataRemote();
		try {
			// Id and ISN come from two separate calls for the same bank and master branch.
			// RemoteException is caught and wrapped with its cause, so this method declares no
			// checked exception.
			String custId =
				dCtlr.checkNextCustID(
					cust.getBank(),
					cust.getMasterBranch());
			long isn =
				dCtlr.checkNextISN(cust.getBank(), cust.getMasterBranch());
			cust.setCustId(custId);
			cust.setCustIsn(isn);
			return cust;
		} catch (SQLException e) {
			throw new DMEjbException(
				new ExCode("error.in.fetching.branchparameters"),
				e);
		} catch (RemoteException e) {
			throw new DMEjbException(
				new ExCode("error.in.fetching.branchparameters"),
				e);
		}
	}

	/**
	 * Method to add customer to customernew table.
	 * This method adds details of the customer
	 * that has now been entered, the details entered
	 * section for this customer is yet not entered.
	 * @param cust the customer customer
	 */
	private boolean insertCustomerNew(Customer cust)
		throws RemoteException {
		try {
			BranchParam branchprms = null;

			branchprms =
				AppParams.getBranchParam(
					cust.getBank(),
					cust.getMasterBranch());

			CustomerNew newCust = new CustomerNew();
			newCust.setBank(cust.getBank());
			newCust.setBranch(cust.getMasterBranch());
			newCust.setCustId(cust.getCustId());
			newCust.setCustIsn(cust.getCustIsn());
			newCust.setName(cust.getName());
			newCust.setEnteredDate(branchprms.getCurrentDay());
			newCust.setIsDetailsEntered(false);
			newCust.forceUpdate("isDetailsEntered");
			// Returns true or throws; this method never returns false.
			if (getDataMgr().insertPO(newCust) == 0) {
				throw new DMEjbException(
					new ExCode("error.in.inserting.customernew"));
			}
			return true;
		} catch (SQLException e) {
			throw new DMEjbException(
				new ExCode("error.in.inserting.customernew"),
				e);
		}
	}

	/**
	 * This is used by the signature manager to check if or not an
	 * account has signature authorised.      <br><br>
	 * (1) isSignAuthorized.<br>
	 * <b>Parameters:</b>  <br>
	 * (i) AccountKey<br>
	 * <b>Return value:</b><br>
	 * (i) boolean.<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error fetching in DB.<br>
	 */
	public boolean isSignAuthorized(AccountKey key)
		throws RemoteException {
		Object p = null;
		QueryByExample qbe = new QueryByExample();
		Signature signature =
			(Signature) qbe.makeExamplePO(
				signatureClass == null
					? (signatureClass =
						classForName("dm.persist.cust.Signature"))
					: signatureClass);
		// Only the status column is fetched, because allSignaturesNotSuspended reads nothing else.
		qbe.setSelectFields(
			new String[] {
				((Signature) signature).getDbColumnFor(
					"SignatureStatus")});
		((Signature) signature).setBank(key.getBank());
		((Signature) signature).setBranch(key.getBranch());
		// With a module, the signatures are matched by module, scheme and account number; without
		// one, by account ISN only.
		if (key.getModule() != null) {
			((Signature) signature).setModule(key.getModule());
			((Signature) signature).setScheme(key.getScheme());
			((Signature) signature).setAcctNo(key.getAcctNo());
		} else {
			((Signature) signature).setAcctIsn(key.getAcctISN());
		}

		try {
			p = getDataMgr().getPOList(qbe);
		} catch (SQLException E) {
			Object[] obj = { "SIGNATUREMASTER" };
			throw new DMEjbException(
				new ExCode("error.fetch.table", obj),
				E);
		}
		// No signature at all is an error rather than a false result.
		if (p == null) {
			Object[] obj = { key.getAcctNo()};
			throw new DMEjbException(
				new ExCode("signature.not.available.for.this.account", obj ));
		}
		Signature[] signaturePO = (Signature[]) p;
		return allSignaturesNotSuspended(signaturePO);
	}
	/**
	 * Returns false if any of the signatures is suspended.
	 */
	private boolean allSignaturesNotSuspended(Signature[] signaturePO) {
		// An empty array yields true. Any status "S", in either case, yields false.
		boolean isNotSuspended = true;
		for (int i = 0; i < signaturePO.length; i++) {
			if (signaturePO[i]
				.getSignatureStatus()
				.equalsIgnoreCase("S")) {
				isNotSuspended = false;
				break;
			}
		}
		return isNotSuspended;
	}

	/**
	 * This is used to delete the signature or signature details.    <br><br>
	 * (1) deleteSignature.<br>
	 * <b>Parameters:</b>  <br>
	 * (i) AccountKey<br>
	 * (i) int (Sign serial no, 0 for all signatures of the account)<br>
	 * <b>Return value:</b><br>
	 * (i) None<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error deleting from DB.<br>
	 */

	public void deleteSignature(AccountKey key, int SignSrlNo)
		throws RemoteException {
		String bank = key.getBank();
		String branch = key.getBranch();
		long acctISN = key.getAcctISN();

        QueryByExample qbe = new QueryByExample();

		Signature signature =
			(Signature) qbe.makeExamplePO(
				signatureClass == null
					? (signatureClass =
						classForName("dm.persist.cust.Signature"))
					: signatureClass);
		signature.setBank(bank);
		signature.setBranch(branch);
		signature.setAcctIsn(acctISN);
		// A serial number of 0 leaves the serial out of the example, so every signature of the
		// account is deleted.
		if (SignSrlNo != 0) {
			signature.setSignatureSerialNo(SignSrlNo);
		}
		try {
			getDataMgr().deletePO(qbe);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table"), se);
		}
	}

	/**
	 * Marks the signatures of the given account as authorised by the given user.
	 */
	public void authSignPhoto(String authoriseId, long acctIsn)
		throws RemoteException {
		Signature image = new Signature();
		image.setSignatureStatus("A");
		image.setAuthoriseId(authoriseId);
		// The image carries the new values written by updatePO; the criteria object below selects
		// the rows.
		image.initPrimitivesAsNull();
		QueryByExample qbe = new QueryByExample();
		qbe.addRestriction("AuthoriseId", 10);
		Signature criteria =
			(Signature) qbe.makeExamplePO(
				signatureClass == null
					? (signatureClass =
						classForName("dm.persist.cust.Signature"))
					: signatureClass);
		// Only the account ISN is matched, so every signature of the account takes status "A" and
		// the given authorising id.
		criteria.setAcctIsn(acctIsn);

		try {
			getDataMgr().updatePO(image, qbe);
		} catch (SQLException e) {
			Object[] eObject = { "Signature" };
			throw new DMEjbException(
				new ExCode("error.upd.table", eObject),
				e);
		}
	}

	/**
	 * This is to fetch the locker number details
	 *
	 * @param bank
	 * @param branch
	 * @param lockerType
	 * @param lockerNo
	 * @return LockerNumber
	 * @throws RemoteException
	 */
	public LockerNumber fetchLockerNumber(
		String bank,
		String branch,
		String lockerType,
		int lockerNo)
		throws RemoteException {
		// The locker type is checked before the locker number is looked up.
		checkLockerTypeAvailable(bank, branch, lockerType);

        IDataMgr dMgr = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		LockerNumber lNmber =
			(LockerNumber) qbe.makeExamplePO(
				(lockerNumberClass == null
					? (lockerNumberClass =
						classForName("dm.persist.cust.LockerNumber"))
					: lockerNumberClass));
		lNmber.setBank(bank);
		lNmber.setBranch(branch);
		lNmber.setLockerType(lockerType);
		lNmber.setLockerNo(lockerNo);
		try {
			lNmber = (LockerNumber)dMgr.getPO(qbe);
			// A missing locker, or one whose status is not "A", throws here instead of being
			// returned.
			validateLockerNumber(lNmber);
			return (lNmber);
		} catch (SQLException sqlE) {
			Object[] obj = { "LOCKERNMBRMASTER" };
			throw new DMEjbException(
				new ExCode("error.fetch.table", obj),
				sqlE);
		}
	}

	/**
	 * This method fetches the description for Mode of operation from MISSUBCODES table
	 * @param bank
	 * @param subCode
	 * @return MisSubCode
	 * @throws RemoteException
	 */
	public MisSubCode getModeOfOperationDescription(
		String bank,
		String subCode)
		throws RemoteException {
        IDataMgr dMgr = null;
        dMgr = getDataMgr();
        QueryByExample qbe = new QueryByExample();
		MisSubCode persistObj =
			(MisSubCode) qbe.makeExamplePO(
				(misSubCodeClass == null
					? (misSubCodeClass =
						classForName("dm.persist.cust.MisSubCode"))
					: misSubCodeClass));

		persistObj.setBank(bank);
		persistObj.setSubCode(subCode);

		try {
			// Returns null when no sub code matches, as this method adds no not-found check.
			return (MisSubCode) dMgr.getPO(qbe);
		} catch (SQLException sqlE) {
			Object[] obj1 = { "MISSUBCODES" };
			throw new DMEjbException(
				new ExCode("error.fetch.table", obj1),
				sqlE);
		}

	}

	/**
	 * This is used to checked the locker number status.
	 */
	public void validateLockerNumber(LockerNumber lNmber) {
		String status = "";
		// Status is trimmed and compared case-insensitively. "R" is reserved, "S" is surrendered.
		// Any other value but "A" is reported as not available.
		if (lNmber != null) {
			status = lNmber.getLockerStatus().trim();
		}
		if (lNmber == null) {
			throw new DMEjbException(new ExCode("invalid.locker.number"));
		} else if (status.equalsIgnoreCase("R")) {
			throw new DMEjbException(new ExCode("locker.is.reserve"));
		} else if (status.equalsIgnoreCase("S")) {
			throw new DMEjbException(
				new ExCode("locker.is.surrendered.but.not.available"));
		} else if (!status.equalsIgnoreCase("A")) {
			throw new DMEjbException(
				new ExCode("locker.no.is.not.available"));
		}
	}

	/**
	 * This is used to insert the new locker details in to LCKHIREREGISTER table.
	 * @param lockerDetail
	 * @throws RemoteException
	 */
	public void insertLckHireRegister(LockerHire lockerDetail)
		throws RemoteException {
        IDataMgr dMgr = getDataMgr();
		Object[] objTable = new Object[] { "LCKHIREREGISTER" };
		try {
			// Zero inserted rows is reported the same way as a database error.
			int insCount = dMgr.insertPO(lockerDetail);
			if (insCount == 0) {
				throw new DMEjbException(
					new ExCode("error.ins.table", objTable));
			}
		} catch (SQLException ex) {
			throw new DMEjbException(
				new ExCode("error.ins.table", objTable),
				ex);
		}
	}

	/**
	 * Updates the LOCKERNMBRMASTER record matching the locker type, locker number,
	 * key number, bank and branch of the hire details.
	 * @param lockerNmber
	 * @param lockerDetail
	 * @throws RemoteException
	 */
	public void updateLockerNmbrMaster(
		LockerNumber lockerNmber,
		LockerHire lockerDetail)
		throws RemoteException {
        QueryByExample qbe = new QueryByExample();
		
		Object[] objTable = new Object[] { "LOCKERNMBRMASTER" };
		LockerNumber lNumber =(LockerNumber) qbe.makeExamplePO(
			lockerNumberClass == null
				? (lockerNumberClass =
					classForName("dm.persist.cust.LockerNumber"))
				: lockerNumberClass);
		// Rows are matched by the hire details' type, number, key, bank and branch. The new values
		// come from lockerNmber. Zero updated rows is an error.
		lNumber.setLockerType(lockerDetail.getLockerType());
		lNumber.setLockerNo(lockerDetail.getLockerNo());
		lNumber.setKeyNo(lockerDetail.getKeyNo());
		lNumber.setBank(lockerDetail.getBank());
		lNumber.setBranch(lockerDetail.getBranch());

		try {
			// updCount below 1 is treated the same as a database error.
			int updCount = getDataMgr().updatePO(lockerNmber, qbe);
			if (updCount < 1) {
				throw new DMEjbException(
					new ExCode("error.upd.table", objTable));
			}
		} catch (SQLException sqlE) {
			throw new DMEjbException(
				new ExCode("error.upd.table", objTable),
				sqlE);
		}
	}

	/**
	 * This is used to insert the Joint Operator Details.
	 * @param lkrJntOpt
	 * @throws RemoteException
	 */
	public void insertLockerJointOperator(LockerJointOperator lkrJntOpt)
		throws RemoteException {
        IDataMgr dMgr = getDataMgr();
		Object[] objTable = new Object[] { "LCKJOINTOPERATOR" };
		try {
			// Zero inserted rows is reported the same way as a database error.
			int insCount = dMgr.insertPO(lkrJntOpt);
			if (insCount == 0) {
				throw new DMEjbException(
					new ExCode("error.ins.table", objTable));
			}
		} catch (SQLException ex) {
			throw new DMEjbException(
				new ExCode("error.ins.table", objTable),
				ex);
		}

	}

	/**
	 * To fetch the pan gir no from the CUSTOMERMASTER
	 * @param bank
	 * @param custId
	 * @return String
	 * @throws RemoteException
	 */
	public String getPanNo(String bank, String custId)
		throws RemoteException {
		Object p = null;
		QueryByExample qbe = new QueryByExample();
		Customer customer =
			(Customer) qbe.makeExamplePO(
				customerClass == null
					? (customerClass =
						classForName("dm.persist.cust.Customer"))
					: customerClass);
		// Only the PAN/GIR column is selected, so the returned Customer holds nothing else
		// reliably.
		qbe.setSelectFields(
			new String[] { "PanGirNo" });
		((Customer) customer).setBank(bank);
		((Customer) customer).setCustId(custId);
		try {
			p = getDataMgr().getPO(qbe);
		} catch (SQLException E) {
			throw new DMEjbException(new ExCode("error.fetch.table"), E);
		}
		// A missing customer throws cust.not.found rather than returning null.
		if (p == null) {
			throw new DMEjbException(new ExCode("cust.not.found"));
		}
		return (((Customer) p).getPanGirNo());
	}

	/**
	 * Returns the TDS details of the customer for the current financial year,
	 * with the TDS categories of the bank.<br><br>
	 * (1) getTDSDetails.<br>
	 * <b>Parameters:</b><br>
	 * (i) String (Bank)<br>
	 * (ii) String (Branch)<br>
	 * (iii) String (Customer Id)<br>
	 * <b>Return value:</b><br>
	 * (i) CustomerTDS<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error fetching in DB.<br>
	 */
	public CustomerTDS getTDSDetails(
		String bank,
		String branch,
		String custId)
		throws RemoteException {
		
		// Fetched first, so a customer rejected here stops the call before any TDS lookup. Its
		// name is copied into the result.
		Customer customer = getActiveCustomer(bank, custId);
		CustomerTDS cTDS;
		int currentFinYear;
		BranchParam bPrms = AppParams.getBranchParam(bank, branch);
		// The financial year is keyed by the calendar year of the branch's year-begin date. For
		// example, a year beginning in April is keyed by that April's year.
		currentFinYear = DateUtil.getYear(bPrms.getYearBeginDate());
		cTDS = fetchCustomerTds(bank, branch, custId, currentFinYear);
		TDSCategory[] tdsCategories =
			ensureTimingStorage().getTDSCategories(
				bank);
		// categories and desc are parallel arrays, so the same index gives a category and its
		// description.
		String[] categories = new String[tdsCategories.length];
		String[] desc = new String[tdsCategories.length];

		for (int i = 0; i < tdsCategories.length; i++) {
			categories[i] = tdsCategories[i].getTdsCategory();
			desc[i] = tdsCategories[i].getDesc();
		}
		cTDS.setTdsCategories(categories);
		cTDS.setTdsDesc(desc);
		cTDS.setCustName(customer.getName());
		return cTDS;
	}

	/**
	 * This will return the TDS accounts of the specified customer<br><br>
	 * <b>Parameters</b><br>
	 * (I)	CustomerTDS (Bank, Branch, Customer Id and Financial year)<br>
	 * <b>Return value:</b><br>
	 * (i) AccountForTDS[]<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error fetching in DB.<br>
	 */
	public AccountForTDS[] getTDSAccounts(CustomerTDS tdsObject)
		throws RemoteException {
		String bank = tdsObject.getBank();
		String branch = tdsObject.getBranch();
		String custId = tdsObject.getCustId();
		int finYear = tdsObject.getFinancialYear();

		// Bank, branch, customer id and financial year are all taken from the given object, and
		// the branch is used only under policy "N".
		return fetchTdsAccounts(bank, branch, custId, finYear);
	}

	/**
	 * Updates the CUSTIDFORTDS record of the customer for the financial year.
	 */
	private void updateCustomerTds(CustomerTDS object)
		throws RemoteException {
		QueryByExample qbe = new QueryByExample();
        CustomerTDS tdsObject =
			(CustomerTDS) qbe.makeExamplePO(
				customerTdsClass == null
					? (customerTdsClass =
						classForName("dm.persist.cust.CustomerTDS"))
					: customerTdsClass);
		tdsObject.setBank(object.getBank());
		tdsObject.setCustId(object.getCustId());

		String TDSPolicy = AppParams.getBankParam(object.getBank()).getBankWiseTds();

		// Under policy "N", TDS records are kept per branch, so the branch becomes part of the
		// match. Otherwise the branch is cleared on the record.
		if (TDSPolicy.equalsIgnoreCase("N")) {
			tdsObject.setBranch(object.getBranch());
			object.setBranch(object.getBranch());
		} else {
			object.setBranch(null);
		}
		tdsObject.setFinancialYear(object.getFinancialYear());
		// These forced fields are written even when unset, so a cleared Branch or false flag
		// reaches the row.
		object.forceUpdate("isTaxExempted");
		object.forceUpdate("Branch");
		object.forceUpdate("isInterestExceedsThreshold");
		object.forceUpdate("DateOfExemption");

		try {
			getDataMgr().updatePO(object, qbe);
		} catch (SQLException E) {
			throw new DMEjbException(
				new ExCode("error.upd.table", new Object[] { "CUSTIDFORTDS" }),
				E);
		}
	}
	/**
	 * This will return the TDS accounts of the specified customer<br><br>
	 * <b>Parameters</b><br>
	 * (I)	String (Bank)<br>
	 * (II)	String (Branch)<br>
	 * (III)	String (Customer Id)<br>
	 * (IV)	int (Financial year)<br>
	 * <b>Return value:</b><br>
	 * (i) AccountForTDS[]<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error fetching in DB or no accounts found.<br>
	 */

	private AccountForTDS[] fetchTdsAccounts(
		String bank,
		String branch,
		String custId,
		int finYear)
		throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		AccountForTDS tdsObject =
			(AccountForTDS) qbe.makeExamplePO(
				accountForTdsClass == null
					? (accountForTdsClass =
						classForName(
							"dm.persist.accounts.AccountForTDS"))
					: accountForTdsClass);
		tdsObject.setBank(bank);
		tdsObject.setCustId(custId);
		tdsObject.setFinancialYear(finYear);
		String TDSPolicy = AppParams.getBankParam(bank).getBankWiseTds();
		// The branch restricts the match only under policy "N"; otherwise all of the bank's
		// records for the customer and year are returned.
		if (TDSPolicy.equalsIgnoreCase("N"))
			tdsObject.setBranch(branch);

		try {
			AccountForTDS[] tdsAccounts =
				(AccountForTDS[]) getDataMgr().getPOList(qbe);
			// No rows is reported as an error, so callers never receive null. This exception is
			// not a SQLException, so it passes the catch below unchanged.
			if (tdsAccounts == null)
				throw new DMEjbException(
					new ExCode(
						"no.acctwise.details",
						new Object[] { "CUSTOMERACSFORTDS" }));
			else {
				return tdsAccounts;
			}
		} catch (SQLException E) {
			throw new DMEjbException(
				new ExCode(
					"error.fetch.table",
					new Object[] { "CUSTOMERACSFORTDS" }),
				E);
		}
	}
	/**
	 * This will return the TDS details of the specified customer<br><br>
	 * <b>Parameters</b><br>
	 * (I)	String (Bank)<br>
	 * (II)	String (Branch)<br>
	 * (III)	String (Customer Id)<br>
	 * (IV)	int (Financial year)<br>
	 * <b>Return value:</b><br>
	 * (i) CustomerTDS<br>
	 * <b>Exception thrown</b><br>
	 * (i) If error fetching in DB or no details found.<br>
	 */

	private CustomerTDS fetchCustomerTds(
		String bank,
		String branch,
		String custId,
		int finYear)
		throws RemoteException {
		Object p = null;
		QueryByExample qbe = new QueryByExample();
		CustomerTDS tdsObject =
			(CustomerTDS) qbe.makeExamplePO(
				customerTdsClass == null
					? (customerTdsClass =
						classForName("dm.persist.cust.CustomerTDS"))
					: customerTdsClass);
		tdsObject.setBank(bank);
		tdsObject.setCustId(custId);
		tdsObject.setFinancialYear(finYear);

		String TDSPolicy = AppParams.getBankParam(bank).getBankWiseTds();
		if (TDSPolicy.equalsIgnoreCase("N"))
			tdsObject.setBranch(branch);

		try {
			p = getDataMgr().getPO(qbe);
		} catch (SQLException E) {
			throw new DMEjbException(
				new ExCode("error.fetch.table", new Object[] { "CUSTIDFORTDS" }),
				E);
		}
		// Missing TDS details throw no.tds.details with the customer id.
		if (p == null)
			throw new DMEjbException(
				new ExCode("no.tds.details", new Object[] { custId }));
		else {
			CustomerTDS customerTds = (CustomerTDS) p;
			// The requested year is set on the result, so the returned object always carries the
			// year asked for.
			customerTds.setFinancialYear(finYear);
			return customerTds;
		}
	}
}
