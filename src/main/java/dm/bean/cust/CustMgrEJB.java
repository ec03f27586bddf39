package dm.bean.cust;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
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
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.ejb.utils.DMServers;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.Guarantor;
import dm.persist.accounts.Guardian;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.common.AuditTrail;
import dm.persist.cust.AssetCode;
import dm.persist.cust.MisCode;
import dm.persist.cust.Relation;
import dm.persist.loans.LoanFacility;
import dm.persist.trans.ShareMember;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Types;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.Scheme;
import dm.persist.cust.CustomerTDSTemp;
import dm.persist.cust.MisSubInfo;
import dm.persist.accounts.AccountStatusHistory;
import dm.persist.accounts.AcctMisCode;
import dm.persist.cust.CustomerMisCode;
import dm.persist.cust.MisRelation;
import dm.persist.cust.ModuleMisCode;
import java.sql.Date;
import dm.persist.common.SPInfo;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.CustDependents;
import dm.persist.cust.CustLoanAvailed;
import dm.persist.cust.CustLoanIntended;
import dm.persist.cust.CustOtherBankAccount;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.CustomerAsset;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.cust.LockerSysParam;
import dm.persist.cust.ProbableCust;
import dm.bean.accounts.AccountFactory;
import dm.persist.accounts.DDAccount;
import dm.persist.common.DMPersist;
import dm.persist.cust.LockerType;
import dm.persist.accounts.TDAccount;
import dm.persist.common.BankMaster;
import dm.persist.common.BranchMaster;
import dm.common.TextUtil;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.TLAccount;
import dm.persist.common.Module;
import dm.persist.cust.CustomerInfo;
import dm.persist.cust.DeathMarkDetails;
import dm.persist.si.SIDetail;
import dm.persist.si.SIMaintenanceInfo;
import dm.bean.common.ISearchMgr;
import dm.bean.common.ISearchMgrHome;
import dm.common.DMRuntimeException;
import dm.persist.dailydep.AgentCode;
import javax.ejb.CreateException;
import dm.persist.cust.LockerHireInfo;
import dm.persist.cust.LockerKeyHistory;
import dm.persist.cust.LockerKeyRegister;
import dm.persist.common.NetCustomerMaster;
import dm.persist.cust.BeneficiaryAccounts;
import dm.persist.cust.LockerAttendenceReg;
import dm.persist.cust.LockerRentTransaction;
import java.util.List;
import dm.persist.accounts.FreezeRegister;
import dm.persist.loans.LoanInstallments;
import dm.bean.accounts.AccountOtherTransHelper;
import dm.persist.accounts.JointHolderLink;
import dm.persist.accounts.WarningInfo;
import dm.persist.cust.AdditionalInfo;
import dm.persist.cust.AdditionalInfoValues;
import dm.persist.cust.Column;
import dm.persist.cust.ColumnLinks;
import dm.persist.cust.LockerNominee;
import dm.persist.cust.LockerKeyLostBrokenHistory;
import java.util.SortedSet;
import java.util.TreeSet;
import dm.persist.accounts.TDInterestSI;
import dm.persist.cust.SignatureInfo;
import dm.common.DMException;
import dm.persist.accounts.DocType;
import dm.persist.trans.NominalMemberMaster;
import dm.bean.common.ILoginMgr;
import dm.bean.common.ILoginMgrHome;
import dm.persist.accounts.PowerOfAttorney;
import dm.persist.admin.UserBioHist;
import dm.persist.admin.UserBioMaster;
import dm.persist.common.User;
import dm.bean.common.IMainMgr;
import dm.persist.cust.LockerRentHistory;
import java.sql.Timestamp;
import dm.persist.accounts.AccountDetailsInfo;
import dm.persist.accounts.CustExemptionHist;
import dm.persist.cust.LockerJointOperatorHist;
import dm.persist.cust.LockerNomineeHist;
import dm.persist.si.SIHeader;
import dm.persist.si.SIRevoked;
import dm.persist.trans.AdharDetails;
import java.util.Hashtable;
import dm.persist.cust.CustKycDocumentDtlHist;
import dm.persist.mmaint.CustomerKycDocument;
import dm.persist.mmaint.KycDocumentType;

/**
 * The Customer Manager Bean. Handles Customers and their details ie.Personal details,
 * Nominee,Relation,Description of Asset etc.
 */
public class CustMgrEJB extends DMBean {
	/** This variable is of Bean DataCtlr */
	public DataCtlr dataCtlr = null;
	/** This variable is of Bean DataCtlrHome */
    /**
     * Stores a reference to the Datacontroller's home for retrieving the
     * DataController when required.
     */
	public DataCtlrHome dataCtlrHome = null;

	/**
	 * These Class references are filled on first use by classForName and reused afterwards. A
	 * concurrent first use only repeats the same lookup.
	 */
	/**
	 * Each class reference is loaded by name on first use and reused after that.
	 */
  // Persistent-object classes, resolved lazily on first use.
    /**
     * Class objects for the persistence types are resolved on first use by the ternaries below,
     * then reused by later calls and by every instance.
     */
	public static Class signatureClass;
	// Lazily loaded persistence classes used as query-by-example templates
    // cached Class objects, resolved lazily through classForName
    /**
     * These Class fields start null and are filled by classForName on first use. Later calls reuse
     * the cached value.
     */
	// Lazily resolved persistence classes used to build query-by-example objects
	/**
	 * These class handles are filled lazily on first use through classForName and then reused by
	 * every instance.
	 */
    /**
     * These are filled lazily by the first method that needs each class, then reused by every
     * instance because they are static.
     */
    // Cached persistent classes used to build query-by-example templates
	public static Class lockerNumberClass;
    /**
     * These are filled lazily by the first method that needs each class, then reused by every
     * instance because they are static.
     */
	public static Class misSubCodeClass;
	public static Class customerClass;
    /**
     * These are filled lazily by the first method that needs each class, then reused by every
     * instance because they are static.
     */
	public static Class customerTdsClass;
	public static Class accountForTdsClass;
	public static Class misCodeClass;
	public static Class relationClass;
    /**
     * These are filled lazily by the first method that needs each class, then reused by every
     * instance because they are static.
     */
	public static Class assetCodeClass;
	public static Class classRefJ;
	public static Class customerNewClass;
	public static Class classRefL;
	public static Class classRefM;
	public static Class acctMisCodeClass;
	public static Class customerMisCodeClass;
	public static Class lockerSysParamClass;
  /**
   * These caches are filled on first use by the method that needs them. Read them only through the
   * same null check.
   */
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
	public static Class lockerKeyLostBrokenHistoryClass;
	public static Class fraudCustomerClass;
	public static Class shareMemberClass;
	public static Class classRefCapW;
	public static Class nominalMemberMasterClass;
	public static Class misRelationClass;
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
		// isFraudCustomerId is rejected with the id as the message argument.
		if (isFraudCustomerId(fraudCust.getCustId())) {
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
				signature.getDbColumnFor(
					"SignatureStatus")});
		signature.setBank(key.getBank());
		signature.setBranch(key.getBranch());
		// With a module, the signatures are matched by module, scheme and account number; without
		// one, by account ISN only.
		if (key.getModule() != null) {
			signature.setModule(key.getModule());
			signature.setScheme(key.getScheme());
			signature.setAcctNo(key.getAcctNo());
		} else {
			signature.setAcctIsn(key.getAcctISN());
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
		qbe.addRestriction("AuthoriseId", RestrictionConstants.IS_NULL_CONDITION);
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
		customer.setBank(bank);
		customer.setCustId(custId);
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
			getAccountMgrUnchecked().getTDSCategories(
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

/*
 * Customer Manager Session Bean<BR>
 * Manages Customer related functions like customer authorisation, TDS details and master lookups
 */

/**
 * Saves each submitted TDS account, then writes the audit trails. The stored rows are matched by
 * array index, so the fetch must return at least as many rows as tds.getAcctForTDS(), in the same
 * order.
 */
public CustomerTDS updateAccountsForTDS(CustomerTDS tds,CustomerTDS old) throws RemoteException{


	AccountForTDS[] acctForTDSs=tds.getAcctForTDS();

	ArrayList list = new ArrayList();
	AccountForTDS[] acctForTDSStored=fetchTdsAccounts(tds.getBank(),tds.getBranch(),tds.getCustId(),tds.getFinancialYear());

	// One base trail holds the fields common to every row (date, time, customer, operator,
	// machine). Each row is a clone of it, so later changes to the base do not affect rows already
	// built.
	AuditTrail at=createTdsAuditTrail(tds);

	for(int i=0;i<acctForTDSs.length;i++)
	{
		AccountForTDS acctForTDS=acctForTDSs[i];

		AccountForTDS oldAcctForTDS=acctForTDSStored[i];
		updateTdsCustId(acctForTDS,tds.getCustId());

		updateCustomerTds(tds);

		callUpdateCustTds(acctForTDS);

		insertCustExemptionHistory(tds,acctForTDS);

		// The account fields are set on the base before cloning, so each account's trails carry
		// its own bank, branch, scheme and account number.
		at.setBank(acctForTDS.getBank());
		at.setBranch(acctForTDS.getBranch());
		at.setModule(acctForTDS.getModule());
		at.setScheme(acctForTDS.getScheme());
		at.setAcctNo(acctForTDS.getAcctNo());
		at.setAcctIsn(acctForTDS.getAcctIsn());

		// Customer-level changes are compared again for each account, so one changed category
		// gives one trail per account.
		list= buildTdsAuditTrails(tds, old, list, at);

		list= buildAccountTdsAuditTrails(oldAcctForTDS, acctForTDS, at, list);

	}

// Trails are inserted only after every account has been updated. A failure inside the loop
// therefore inserts none of them here.
for (int i = 0; i < list.size(); i++)
	{
		AuditTrail c = (AuditTrail) list.get(i);
		getMainMgr().insertAuditTrail(c);
	}

	return tds;

}
/**
 *  This method builds the Audit Trails super set
 *
 * @param tds CustomerTDS
 * @param old CustomerTDS
 * @param list ArrayList
 * @param a AuditTrail
 * @return ArrayList
 */
private ArrayList buildTdsAuditTrails(CustomerTDS tds, CustomerTDS old, ArrayList list, AuditTrail a)
	{
	

		if (!tds.getTdsCategory().equalsIgnoreCase(old.getTdsCategory()))
		{
			AuditTrail temp = (AuditTrail) a.clone();

			temp.setOldValue(old.getTdsCategory());
			temp.setNewValue(tds.getTdsCategory());
			temp.setColumnName("TDSCATEGORY");
			list.add(temp);
		}

		if (tds.getFinancialYear() != old.getFinancialYear())
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.getFinancialYear()));
			temp.setNewValue(String.valueOf(tds.getFinancialYear()));
			temp.setColumnName("FINANCIALYEAR");
			list.add(temp);
		}

		// A change of the exemption flag also logs the exemption reason and date, even when those
		// two are unchanged, giving three rows in all.
		if (tds.isTaxExempted() != old.isTaxExempted())
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.isTaxExempted()));
			temp.setNewValue(String.valueOf(tds.isTaxExempted()));
			temp.setColumnName("TAXEXEMPTED");
			list.add(temp);

			AuditTrail temp1 = (AuditTrail) a.clone();
			temp1.setOldValue(String.valueOf(old.getTdsExemptReason()));
			temp1.setNewValue(String.valueOf(tds.getTdsExemptReason()));
			temp1.setColumnName("TDSEXEMPTREASON");
			list.add(temp1);

			AuditTrail temp2 = (AuditTrail) a.clone();
			temp2.setOldValue(String.valueOf(old.getDateOfExemption()));
			temp2.setNewValue(String.valueOf(tds.getDateOfExemption()));
			temp2.setColumnName("DATEOFEXEMPTION");
			list.add(temp2);
		}

		if (tds.isInterestExceedsThreshold()!= old.isInterestExceedsThreshold())
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.isInterestExceedsThreshold()));
			temp.setNewValue(String.valueOf(tds.isInterestExceedsThreshold()));
			temp.setColumnName("INTEXCDSTHRSHLD");
			list.add(temp);
		}
	
		return list;
	}

/**
 *  This method executes DMSP_UPDATECUSTTDS for the account's customer and financial year
 *
 * @param acctForTDS AccountForTDS
 * @throws RemoteException Remote Exception
 */
private void callUpdateCustTds(AccountForTDS acctForTDS) throws RemoteException
	{
		int[] jdbcTypes =
			{
				Types.INTEGER,
				Types.VARCHAR
			};

		String module = acctForTDS.getBranch();
		if (AppParams.getBankParam(acctForTDS.getBank()).getBankWiseTds().equalsIgnoreCase("N"))
		{
			module = acctForTDS.getBranch();
		}
		else
		{
			module = "";
		}

		Object[] objects =
			{
				acctForTDS.getBank(),
				acctForTDS.getBranch(),
				new Long(acctForTDS.getFinancialYear()),
				new Long(acctForTDS.getCustIsn())
					};

		// A failed procedure call is rethrown with the procedure name as the message parameter.
		try
		{
			IDataMgr dmgr = getDataMgr();
			dmgr.callProcedure("{call DMSP_UPDATECUSTTDS(?,?,?,?,?,?)}", objects, jdbcTypes);
		}
		catch (SQLException e)
		{
			Object[] params =
				{
					"DMSP_UPDATECUSTTDS"
				};

			throw new DMEjbException(new ExCode("proc.call.exception", params), e);
		}
	}
/**
 *  Fetches  MISCodes for an account type
 *
 * @param bank String
 * @param finTrans String
 * @param ca String
 * @param module String
 * @param prompt String
 * @return MisCode[]
 * @throws RemoteException Remote Exception
 */
public MisCode[] fetchCustMisCodes(String bank, String finTrans, String ca, String module, String prompt) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		MisCode misCode = (MisCode) qbe.makeExamplePO(MisCode.class);

		String[] misGroup={module,prompt};
		String[] fintransandca={finTrans,ca};
		qbe.addRestriction("MisGrouping", RestrictionConstants.IN_CONDITION, misGroup);

		misCode.setBank(bank);
		qbe.addRestriction("ApplicableFor", RestrictionConstants.IN_CONDITION, fintransandca);

		MisCode[] misCodes = null;

		try
		{
			misCodes = (MisCode[]) (getDataMgr()).getPOList(qbe);
		}
		catch (SQLException e)
		{
			Object[] e1 =
				{
			        misCode.getTableName()
				};

			throw new DMEjbException(new ExCode("error.fetch.table", e1), e);
		}
		if (misCodes != null)
		{
			for (int i = 0; i < misCodes.length; i++)
			{
				MisSubCode[] mscodes = fetchMisSubCodes(misCodes[i].getMisCode(), misCodes[i].getBank());
				misCodes[i].setMisSubCode(mscodes);
			}
		}
		return misCodes;
	}

	/**
	 * Fetches the relations of a bank
	 *
	 * @param bank String
	 * @return Relation[]
	 * @throws RemoteException Remote Exception
	 */
	public Relation[] fetchRelations(String bank) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		Relation relationPO = (Relation) qbe.makeExamplePO(Relation.class);
		relationPO.setBank(bank);
		Relation[] objectList = null;
		try {
			objectList = (Relation[]) (getDataMgr()).getPOList(qbe);
		} catch (SQLException e) {
			Object[] params = { relationPO.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		return objectList;

	}
	
	/**
	 * Fetches the asset codes of a bank
	 *
	 * @param bank String
	 * @return AssetCode[]
	 * @throws RemoteException Remote Exception
	 */
	public AssetCode[] fetchAssetCodes(String bank) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		AssetCode assetCodePO = (AssetCode) qbe.makeExamplePO(AssetCode.class);
		assetCodePO.setBank(bank);
		AssetCode[] objectList = null;
		try {
			objectList = (AssetCode[]) (getDataMgr()).getPOList(qbe);
		} catch (SQLException e) {
			Object[] params = { assetCodePO.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		return objectList;

	}
	
	/**
	 * Fetches the sub codes of an MIS code, ordered by sub code
	 *
	 * @param mischeadCode String
	 * @param bank String
	 * @return MisSubCode[]
	 * @throws RemoteException Remote Exception
	 */
	public MisSubCode[] fetchMisSubCodes(String mischeadCode, String bank) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		MisSubCode subCodePO = (MisSubCode) qbe.makeExamplePO(MisSubCode.class);
		subCodePO.setMisCode(mischeadCode);
		subCodePO.setBank(bank);
		qbe.setOrderByFields(new String[] { "SubCode" });
		MisSubCode[] misSubCodes = null;
		try {
			misSubCodes = (MisSubCode[]) (getDataMgr()).getPOList(qbe);
		} catch (SQLException e) {
			Object[] params = { subCodePO.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		return misSubCodes;

	}
	
	
	/**
	 * Fetches the loan facilities of a bank. Any SQL failure is reported against the table of the
	 * example object.
	 */
	public LoanFacility[] fetchLoanFacilitys(String bank) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		LoanFacility co = (LoanFacility) qbe.makeExamplePO(LoanFacility.class);
		co.setBank(bank);
		LoanFacility[] msc = null;
		try {
			msc = (LoanFacility[]) (getDataMgr()).getPOList(qbe);
		} catch (SQLException se) {
			Object[] params = { co.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table", params), se);
		}

		return msc;

	}
	
	/**
	 * Builds the base trail used by both audit builders. The machine id is this server's local IP
	 * address, and failure to resolve it becomes a RemoteException. The same user is recorded as
	 * both operator and authoriser.
	 */
	private AuditTrail createTdsAuditTrail(CustomerTDS tds) throws RemoteException
	{
		AuditTrail at = new AuditTrail();
		String machineId = "";

		try
		{
			InetAddress ia = InetAddress.getLocalHost();
			machineId = ia.getHostAddress();
		}
		catch (UnknownHostException e)
		{
			throw new RemoteException("Unknown Host");
		}

		at.setSystemDate(DateUtil.getSysDate());
		at.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
		at.setCustIsn(tds.getCustIsn());
		at.setColumnTableName("CUSTIDFORTDS");
		at.setOperatorId(tds.getUserId());
		at.setAuthoriserId(tds.getUserId());
		at.setApplicationDate(tds.getCurrentDate());
		at.setMachineId(machineId);
		at.setChangeIndicator("M");
		return at;
	}
	/**
	 * This method builds the Audit Trails super set
	 *
	 * @param old AccountForTDS
	 * @param ac AccountForTDS
	 * @param a AuditTrail
	 * @param list ArrayList
	 * @return ArrayList
	 */
private ArrayList buildAccountTdsAuditTrails(AccountForTDS old, AccountForTDS ac, AuditTrail a, ArrayList list)
	{
		if (old.getTdsDeducted()  != ac.getTdsDeducted() )
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.getTdsDeducted()));
			temp.setNewValue(String.valueOf(ac.getTdsDeducted()));
			temp.setColumnName("TDSDEDUCTED");
			list.add(temp);
		}

		if (old.getEstimatedInterest() != ac.getEstimatedInterest() )
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.getEstimatedInterest()));
			temp.setNewValue(String.valueOf(ac.getEstimatedInterest()));
			temp.setColumnName("ESTIMATEDINTEREST");
			list.add(temp);
		}

		if (old.getInterestPaid() != ac.getInterestPaid())
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.getInterestPaid()));
			temp.setNewValue(String.valueOf(ac.getInterestPaid()));
			temp.setColumnName("INTPAID");
			list.add(temp);
		}

		if (old.getInterestPayable() != ac.getInterestPayable())
		{
			AuditTrail temp = (AuditTrail) a.clone();
			temp.setOldValue(String.valueOf(old.getInterestPayable()));
			temp.setNewValue(String.valueOf(ac.getInterestPayable()));
			temp.setColumnName("INTPAYABLE");
			list.add(temp);
		}

		return list;
	}
/**
 * This method updates table CUSTIDFORTDS for the given Customer ID.
 *
 * @param acctForTDS AccountForTDS
 * @param custId String
 * @throws RemoteException Remote Exception
 */
private void updateTdsCustId(AccountForTDS acctForTDS,String custId) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		AccountForTDS po = (AccountForTDS) qbe.makeExamplePO(AccountForTDS.class);
		po.setBank(acctForTDS.getBank());
		po.setBranch(acctForTDS.getBranch());
		po.setCustId(custId);

		po.setAcctIsn(acctForTDS.getAcctIsn());
		po.setFinancialYear(acctForTDS.getFinancialYear());


		try
		{
			getDataMgr().updatePO(acctForTDS,qbe);

		}
		catch (SQLException e)
		{
			Object[] params =
				{
			        "CUSTIDFORTDS"
				};

			throw new DMEjbException(new ExCode("error.upd.table", params), e);
		}
	}

	/**
	 * Fills the customer TDS details and the TDS category list into the account info
	 *
	 * @param ac AccountInfo
	 * @return AccountInfo
	 * @throws RemoteException Remote Exception
	 */
	public AccountInfo fetchCustomerTdsDetails(AccountInfo ac) throws RemoteException
	{
		long custisn = ac.getCustomerAccount().getCustIsn();
		int currentyear =DateUtil.getYear(AppParams.getBranchParam(ac.getBank(),ac.getBranch()).getYearBeginDate());
		CustomerTDS c = fetchCustomerIdForTDS(ac.getBank(),ac.getBranch(),currentyear,custisn);
		if(c != null)
		{
			ac.setCustomerTds(c);
			// This check uses only bank and customer ISN, not branch or year.
			boolean  tdsExist= hasAccountForTds(ac.getBank(),custisn);
			ac.setCustAcctForTDSExist(tdsExist);
		}
	    ac.setTdsCategoryList(getAccountMgrUnchecked().getTDSCategories(ac.getBank()));
		return ac;

	}
	
	
	/**
	 * Checks whether the customer has accounts for TDS
	 *
	 * @param bank String
	 * @param custiSn long
	 * @return boolean
	 * @throws RemoteException Remote Exception
	 */
	private boolean hasAccountForTds(String bank,long custiSn) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		qbe.setSelectFields(new String[]{"ACCOUNTNO"});
		AccountForTDS po = (AccountForTDS) qbe.makeExamplePO(AccountForTDS.class);
		po.setBank(bank);
		po.setCustIsn(custiSn);
		
		int count = 0;

		try
		{
			count = getDataMgr().getCountRows(qbe);
		}
		catch (SQLException e)
		{
			Object[] params =
				{
			        "CUSTOMERACSFORTDS"
				};

			throw new DMEjbException(new ExCode("error.ins.table", params), e);
		}

		return (count != 0);
	}

	/**
	 * getAccountMgrUnchecked Looks up an Account manager instance
	 *
	 * @return IAccountMgr AccountMgr instance
	 */

	private IAccountMgr getAccountMgrUnchecked()
	{
		IAccountMgrHome accountMgrHome = null;
		IAccountMgr accountMgr = null;

		try
		{
			EJBHomeCache homeCache = new EJBHomeCache();
			accountMgrHome = (IAccountMgrHome) homeCache.getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			accountMgr = accountMgrHome.create();
		}
		catch (Exception e)
		{
			Object[] obj =
				{
			        "IAccountMgr"
				};

			throw new DMEjbException(new ExCode("error.ejb.lookup", obj));
		}
		return accountMgr;
	}
	
	
	
	/**
	 * This method gets the Customer.
	 *
	 * @param bank String
	 * @param custId Customer Id
	 * @return Customer Customer entity
	 * @throws RemoteException Remote Exception
	 */

	public Customer getCustomer(String bank, String custId) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		Customer po = (Customer) qbe.makeExamplePO(Customer.class);
		po.setBank(bank);
		po.setCustId(custId);
		Customer customer = null;

		try
		{
			customer = (Customer) getDataMgr().getPO(qbe);
		}
		catch (SQLException e)
		{
			Object[] params =
				{
			        "CUSTOMER"
				};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		return customer;
	}

	/**
	 * This method gets the Customer.
	 *
	 * @param bank String
	 * @param custIsn long Customer Isn
	 * @return Customer Customer entity
	 * @throws RemoteException Remote Exception
	 */
	public Customer getCustomer(String bank, long custIsn) throws RemoteException
	{
		IDataMgr dmgr = getDataMgr();

		QueryByExample qbe = new QueryByExample();
		Customer po = (Customer) qbe.makeExamplePO(Customer.class);
		po.setBank(bank);
		po.setCustIsn(custIsn);
		Customer customer = null;

		try
		{
			customer = (Customer) dmgr.getPO(qbe);
		}
		catch (SQLException e)
		{
			Object[] params =
				{
			        "Customer"
				};

			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		// Unlike the custId overload, a missing customer is an error here.
		if (customer == null)
		{
			throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
		}

		return customer;
	}

/**
 * Authorises the Customer
 *
 * @param ac AccountInfo
 * @throws RemoteException Remote Exception
 */
public void authoriseNewCustomer(AccountInfo ac) throws RemoteException
{
	Customer[] customer = findUnauthorisedCustomers(ac);

	if (customer.length>0)
	{
		authoriseCustomers(customer,ac.getUserCode());
		authoriseCustomerNews(customer);
	}
}
/**
 * Finds the unauthorised Customers
 *
 * @param ac AccountInfo
 * @return Customer[] Array of Customers that are unauthorised
 * @throws RemoteException Remote Exception
 */
private Customer[] findUnauthorisedCustomers(AccountInfo ac) throws RemoteException
{
	IDataMgr dmgr = getDataMgr();

	QueryByExample qbe = new QueryByExample();
	Customer po = (Customer) qbe.makeExamplePO(Customer.class);
	Customer[] customer = null;
	StringBuffer custIds = new StringBuffer();
	custIds.append(sqlLiteral(ac.getCustomerAccount().getCustId())+" ,");

	custIds = appendNomineeCustIds(ac, custIds);

	custIds = appendGuarantorCustIds(ac, custIds);

	custIds = appendGuardianCustIds(ac, custIds);

	custIds = appendJointHolderCustIds(ac, custIds);

	custIds = appendPartnerOfficialCustIds(ac, custIds);

	custIds = appendIntroducerCustId(ac, custIds);

	// The buffer always holds at least the holder's id here.
	if (custIds.length() > 0)
	{
		// Cuts the list at the last comma. For example, "'C1' ,'C2', " becomes "'C1' ,'C2'", which
		// is passed as the CustId restriction value.
		String s1 = custIds.substring(0, custIds.lastIndexOf(","));


		po.setBank(ac.getBank());
		po.setCustId(s1);
		qbe.addRestriction("CustId", RestrictionConstants.IN_CONDITION);

		try
		{
			customer = (Customer[]) dmgr.getPOList(qbe);
		}
		catch (SQLException e)
		{
			Object[] params =
				{
			        "Customer"
				};

			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}

		if (customer == null)
		{
			throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
		}
	}
	ArrayList ar = new ArrayList();

	for (int i = 0; i < customer.length; i++)
	{
		// Status "A" is the value authoriseCustomers writes, so rows already authorised are
		// skipped.
		if (!customer[i].getStatus().equalsIgnoreCase("A"))
		{
			ar.add(customer[i]);
		}
	}

	return (Customer[])ar.toArray(new Customer[0]);
}
/**
 * Quotes a value as an SQL string literal, doubling embedded quotes
 *
 * @param value String
 * @return String
 */
private static String sqlLiteral(String value)
{
	String s = String.valueOf(value);
	StringBuffer sb = new StringBuffer(s.length() + 2);
	sb.append('\'');
	for (int i = 0; i < s.length(); i++)
	{
		char c = s.charAt(i);
		if (c == '\'')
		{
			sb.append('\'');
		}
		sb.append(c);
	}
	sb.append('\'');
	return sb.toString();
}
/**
 * Appends the nominee Cust Ids
 *
 * @param ac AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendNomineeCustIds(AccountInfo ac, StringBuffer custIds)
{
	if (ac.getCustomerAccount().canHaveNominee() && ac.getCustomerAccount().hasNominee())
	{
		Nominee[] nominee = ac.getNominees();

		for (int i = 0; i < nominee.length; i++)
		{
			custIds.append(sqlLiteral(nominee[i].getNomineeCustId())+", ");
			// A minor nominee's guardian must be authorised too.
			if (nominee[i].isMinor())
			{
				custIds.append(sqlLiteral(nominee[i].getGuardianCustId())+", ");
			}
		}
	}

	return custIds;
}

/**
 * Appends the guarantor Cust Ids
 *
 * @param accountInfo AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendGuarantorCustIds(AccountInfo accountInfo, StringBuffer custIds)
{
	int minGuarantors = accountInfo.getScheme().getMinGuarantorsRequired();

	// Guarantors are included only when the scheme requires at least one.
	if (accountInfo.getCustomerAccount().canHaveGuarantor() && minGuarantors > 0)
	{
		Guarantor[] guar = accountInfo.getGuarantor();

		for (int i = 0; i < guar.length; i++)
		{
			custIds.append(sqlLiteral(guar[i].getCustId())+", ");
		}
	}

	return custIds;
}

/**
 * Appends the guardian Cust Ids
 *
 * @param ac AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendGuardianCustIds(AccountInfo ac, StringBuffer custIds)
{
	if (ac.getCustomerAccount().canHaveGuardian() && ac.isGuardianReqd())
	{
		Guardian guardian = ac.getGuardian();
		custIds.append(sqlLiteral(guardian.getGuardianCustId())+", ");
	}

	return custIds;
}

/**
 * Appends the joint holder Cust Ids
 *
 * @param ac AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendJointHolderCustIds(AccountInfo ac, StringBuffer custIds)
{
	if (ac.getCustomerAccount().canHaveJointHolder() && ac.getCustomerAccount().hasJointHolders())
	{
		JointHolder[] holder = ac.getJointHolder();

		for (int i = 0; i < holder.length; i++)
		{
			custIds.append(sqlLiteral(holder[i].getJointHolderCustId())+", ");

			// A minor joint holder's guardian must be authorised too.
			if (holder[i].isMinor())
			{
				custIds.append(sqlLiteral(holder[i].getGuardianCustId())+", ");
			}
		}
	}

	return custIds;
}

/**
 * Appends the partner official Cust Ids
 *
 * @param ac AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendPartnerOfficialCustIds(AccountInfo ac, StringBuffer custIds)
{
	// Partner officials are included only for customer type "O".
	if (ac.getCustomerAccount().canHavePartnerOfficial() && ac.getCustType().equalsIgnoreCase("O"))
	{
		PartnerOfficial[] partner = ac.getPartnerOfficial();

		for (int i = 0; i < partner.length; i++)
		{
			custIds.append(sqlLiteral(partner[i].getPartnerCustId())+", ");
		}
	}

	return custIds;
}

/**
 * Appends the introducer Cust Ids
 *
 * @param ac AccountInfo
 * @param custIds StringBuffer
 * @return StringBuffer
 */
private StringBuffer appendIntroducerCustId(AccountInfo ac, StringBuffer custIds)
{
	if (ac.getCustomerAccount().canHaveIntroducer() && ac.isIntroducerShareSelect())
	{
		ShareMember shareHolder = ac.getShareMemberDetails();
		custIds.append(sqlLiteral(shareHolder.getCustomerId())+", ");
	}

	return custIds;
}

/**
 * Marks the Customer as authorised
 *
 * @param customer Customer[]
 * @param userId String
 * @throws RemoteException DMEjbException
 */
private void authoriseCustomers(Customer[] customer, String userId) throws RemoteException
{
	QueryByExample[] qbe = new QueryByExample[customer.length];
	Customer[] table = new Customer[customer.length];
	Customer[] sUpdate = new Customer[customer.length];

	for (int i = 0; i < customer.length; i++)
	{
		qbe[i] = new QueryByExample();
		table[i] = (Customer) qbe[i].makeExamplePO(Customer.class);
		table[i].setBank(customer[i].getBank());
		table[i].setCustId(customer[i].getCustId());


		sUpdate[i] = new Customer();
		// Primitives start as null and the flag is forced, so the update carries only the fields
		// set here.
		sUpdate[i].initPrimitivesAsNull();
		sUpdate[i].setStatus("A");
		sUpdate[i].setAuthoriserId(userId);
		sUpdate[i].setIsAuthorised(true);
		sUpdate[i].forceUpdate("isAuthorised");
		
	}

	try
	{
		getDataMgr().updatePOBatch(sUpdate, qbe);
	}
	catch (SQLException se)
	{
		Object[] params =
			{
				"CUSTOMER"
			};

		throw new DMEjbException(new ExCode("error.upd.table", params), se);
	}
}
/**
 * Marks the Customer as authorised in the Customernew table
 *
 * @param customer Customer[]
 * @throws RemoteException DMEjbException
 */
private void authoriseCustomerNews(Customer[] customer) throws RemoteException
{
	QueryByExample[] qbe = new QueryByExample[customer.length];
	CustomerNew[] table = new CustomerNew[customer.length];
	CustomerNew[] sUpdate = new CustomerNew[customer.length];

	for (int i = 0; i < customer.length; i++)
	{
		qbe[i] = new QueryByExample();
		table[i] = (CustomerNew) qbe[i].makeExamplePO(CustomerNew.class);
		table[i].setBank(customer[i].getBank());
		table[i].setCustId(customer[i].getCustId());


		sUpdate[i] = new CustomerNew();
		sUpdate[i].initPrimitivesAsNull();
		sUpdate[i].setIsAuthorised(true);
		sUpdate[i].forceUpdate("isAuthorised");
	}

	try
	{
		getDataMgr().updatePOBatch(sUpdate, qbe);
	}
	catch (SQLException se)
	{
		Object[] params =
			{
				"CUSTOMERNEW"
			};

		throw new DMEjbException(new ExCode("error.upd.table", params), se);
	}
}

/*
 * <p>Title: CustMgrEJB.java </p>
 * <p>Description: The CustMgrEJB contains business logic for storing and
 * retrieving information on Customer Entity/Object.
 *
 * @extends DMBean
 */

    public void addCustIDforTDS(AccountInfo ai) throws RemoteException {
        // check first if TDS is applicable for that product and TDS category is NOT ASSIGNED
        int TDScat = getTDSCat(ai.getBank(), ai.getBranch(),
                               ai.getCustomerAccount().getCustIsn());

        // A category of 0 means none is assigned yet, so fresh rows are inserted. A positive
        // category takes the copy-and-update path below. A negative category, or a scheme without
        // TDS, changes nothing.
        if (ai.getScheme().isTdsApplicable() && (TDScat == 0)) {
            // The financial year key is the year of the branch's year-begin date. The three TDS
            // methods derive it the same way, and the values must match for the temp copy to find
            // its row.
            int finYear = DateUtil.getYear(AppParams.getBranchParam(ai.getBank(),
                    ai.getBranch()).getYearBeginDate());
            CustomerTDS ctds = new CustomerTDS();
            ctds.setBank(ai.getBank());
            // A bank-wise TDS flag of "N" keys the row by branch. Any other value stores a blank
            // branch, so the customer holds one row for the whole bank. saveTdsTemp and
            // copyTdsToTemp apply the same test, and all three must agree or the temp and main
            // rows are keyed differently.
            if (AppParams.getBankParam(ai.getBank()).getBankWiseTds().equalsIgnoreCase(
                    "N")) {
                ctds.setBranch(ai.getBranch());
            } else {
                ctds.setBranch("");
            }
            ctds.setCustId(ai.getCustomerAccount().getCustId());
            ctds.setCustIsn(ai.getCustomerAccount().getCustIsn());
            ctds.setFinancialYear(finYear);
            ctds.setTdsCategory(ai.getCustomerTds().getTdsCategory());
            ctds.setIsTaxExempted(ai.getCustomerTds().isTaxExempted());
            ctds.setTdsExemptReason(ai.getCustomerTds().getTdsExemptReason());
            ctds.forceUpdate("isTaxExempted");
            ctds.setTdsExemptReason(ai.getCustomerTds().getTdsExemptReason());

            // The exemption date is set only for exempted customers and stays unset otherwise.
            if (ai.getCustomerTds().isTaxExempted()) {
                ctds.setDateOfExemption(ai.getCurrentDate());
            }

            // If this insert fails, the exception ends the method before the temp row and
            // exemption history are written.
            try {
                getDataMgr().insertPO(ctds);
            } catch (SQLException sqlExc) {
                Object[] obj = {
                        "CUSTIDFORTDS"};
                throw new DMEjbException(new ExCode("error.ins.table", obj),
                                         sqlExc);
            }

            saveTdsTemp(ai, ctds);
            insertCustExemptionHist(ai);

        }

        // An existing category is copied into CUSTIDFORTDSTEMP with status 'E' before
        // updateCustomerTds runs, so the temp table keeps the values as they stood before the
        // update. Swapping these two calls would copy the new values instead.
        if (ai.getScheme().isTdsApplicable() && (TDScat > 0)) {
            copyTdsToTemp(ai);
            updateCustomerTds(ai);
            insertCustExemptionHist(ai);
        }
    }

    private void copyTdsToTemp(AccountInfo ai) throws RemoteException {
        final IDataMgr dataMgr = getDataMgr();
        RowSet rs = null;
        int finYear = DateUtil.getYear(AppParams.getBranchParam(ai.getBank(),
                ai.getBranch()).getYearBeginDate());
        long custIsn = ai.getCustomerAccount().getCustIsn();

        try {

            if (AppParams.getBankParam(ai.getBank()).getBankWiseTds().equalsIgnoreCase(
                    "N")) {
                String qry =
                        "INSERT INTO CUSTIDFORTDSTEMP(BANK,BRANCH,CUSTOMERID,CUSTOMERISN " +
                        ",FINANCIALYEAR,TDSCATEGORY " +
                        ",TAXEXEMPTED " +
                        ",DATEOFEXEMPTION,INTEXCDSTHRSHLD" +
                        ",CUSTESTIMTDINTRST,CUSTINTPDANDPYBL" +
                        ",CUSTTDSDEDUCTED,CUSTTDSRCVRBL" +
                        ",TDSEXEMPTREASON,STATUS)" +
                        "(SELECT BANK,BRANCH,CUSTOMERID,CUSTOMERISN,FINANCIALYEAR" +
                        ",TDSCATEGORY" +
                        ",TAXEXEMPTED" +
                        ",DATEOFEXEMPTION,INTEXCDSTHRSHLD" +
                        ",CUSTESTIMTDINTRST,CUSTINTPDANDPYBL" +
                        ",CUSTTDSDEDUCTED,CUSTTDSRCVRBL" +
                        ",TDSEXEMPTREASON,'E'" +
                        "FROM CUSTIDFORTDS " +
                        "WHERE BANK=? AND BRANCH=? " +
                        "AND CUSTOMERISN=? " +
                        "AND FINANCIALYEAR=?" +
                        ")";
                final Object[] obj = new Object[] {
                        ai.getBank(), ai.getBranch(), new Long(custIsn),
                        new Integer(finYear)};
                int count = dataMgr.updateRecord(qry, obj);

            } else {
                // In bank-wise mode the branch is not part of the key, so the BRANCH filter is
                // dropped and rows match on bank, customer ISN and financial year alone.
                final String qry =
                        "INSERT INTO CUSTIDFORTDSTEMP(BANK,BRANCH,CUSTOMERID,CUSTOMERISN " +
                        ",FINANCIALYEAR,TDSCATEGORY " +
                        ",TAXEXEMPTED " +
                        ",DATEOFEXEMPTION,INTEXCDSTHRSHLD" +
                        ",CUSTESTIMTDINTRST,CUSTINTPDANDPYBL" +
                        ",CUSTTDSDEDUCTED,CUSTTDSRCVRBL" +
                        ",TDSEXEMPTREASON,STATUS)" +
                        "(SELECT BANK,BRANCH,CUSTOMERID,CUSTOMERISN,FINANCIALYEAR" +
                        ",TDSCATEGORY" +
                        ",TAXEXEMPTED" +
                        ",DATEOFEXEMPTION,INTEXCDSTHRSHLD" +
                        ",CUSTESTIMTDINTRST,CUSTINTPDANDPYBL" +
                        ",CUSTTDSDEDUCTED,CUSTTDSRCVRBL" +
                        ",TDSEXEMPTREASON,'E'" +
                        "FROM CUSTIDFORTDS " +
                        "WHERE BANK=? " +
                        "AND CUSTOMERISN=? " +
                        "AND FINANCIALYEAR=?" +
                        ")";

                final Object[] obj = new Object[] {
                        ai.getBank(), new Long(custIsn), new Integer(finYear)};
                int count = dataMgr.updateRecord(qry, obj);
            }
        } catch (SQLException sqlExc) {
            Object[] obj = {
                    "CUSTIDFORTDSTEMP"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj),
                                     sqlExc);

        }

    }

    private void saveTdsTemp(AccountInfo ai, CustomerTDS ctds) throws RemoteException {
        int finYear = DateUtil.getYear(AppParams.getBranchParam(ai.getBank(),
                ai.getBranch()).getYearBeginDate());
        CustomerTDSTemp custtemp = new CustomerTDSTemp();
        custtemp.setBank(ctds.getBank());
        if (AppParams.getBankParam(ai.getBank()).getBankWiseTds().equalsIgnoreCase(
                "N")) {
            custtemp.setBranch(ctds.getBranch());
        } else {
            custtemp.setBranch("");
        }
        custtemp.setCustId(ctds.getCustId());
        custtemp.setCustIsn(ctds.getCustIsn());
        custtemp.setFinancialYear(ctds.getFinancialYear());
        custtemp.setTdsCategory(ctds.getTdsCategory());
        custtemp.setIsTaxExempted(ctds.isTaxExempted());
        custtemp.setTdsExemptReason(ctds.getTdsExemptReason());
        custtemp.forceUpdate("isTaxExempted");
        custtemp.setTdsExemptReason(ctds.getTdsExemptReason());

        if (ai.getCustomerTds().isTaxExempted()) {
            custtemp.setDateOfExemption(ctds.getDateOfExemption());
        }
        // New rows enter the temp table with status N, while rows copied from an existing record
        // get E.
        custtemp.setStatus("N");

        try {
            getDataMgr().insertPO(custtemp);
        } catch (SQLException sqlExc) {
            Object[] obj = {
                    "CUSTIDFORTDS"};
            throw new DMEjbException(new ExCode("error.ins.table", obj),
                                     sqlExc);
        }
    }

    /**
     * This method updates an existing customers's addrForCorres.
     * @param bankCode The bank code of the current bank
     * @param custId
     * @param addrForCorres A flag that indicates wether the curr address is
     * the address to be used for correspondance
     * @param addrToUpd Whether the address has to be updated or not
     * @throws RemoteException
     */
    public void setCustAddrForCorr(String bankCode, String custId,
                                   int addrForCorres, boolean addrToUpd) throws RemoteException {
        // If no address update, return...
        if (!addrToUpd) {
            // Returns before any database access when no update is asked for.
            return;
        }
        QueryByExample qbe = new QueryByExample();

        Customer custCrit =
                (Customer) qbe.makeExamplePO(Customer.class);

        custCrit.setBank(bankCode);
        custCrit.setCustId(custId);

        Customer custToUpd = new Customer();
        // Clearing the primitives keeps the update to the address flag set next. The rows to
        // update are chosen by bank and customer ID in the example.
        custToUpd.initPrimitivesAsNull();
        custToUpd.setAddrForCorresp(addrForCorres);
        try {
            getDataMgr().updatePO(custToUpd, qbe);
        } catch (SQLException sqle) {
            Object[] os = {
                    "CUSTOMER"};
            throw new DMEjbException(new ExCode("error.upd.table", os), sqle);
        }
    }

    /**
     * Creates a new customer with basic attributes and adds it
     * through <code>addNewCust()</code>.
     * @param name
     * @param custType
     * @param dob
     * @param customerAcc
     * @param panIgirRef
     * @param employerDetails set only when not blank
     * @param addrForCorresp
     * @return the added customer
     * @throws java.rmi.RemoteException
     */
    public Customer createNewCustomer(String name, String custType, java.sql.Date dob,
                                      CustomerAccount customerAcc,
                                      String panIgirRef,
                                      String employerDetails,
                                      int addrForCorresp) throws RemoteException {
        Customer cust = new Customer();
        cust.setBank(customerAcc.getBank());
        cust.setName(name);
        cust.setCustType(custType);
        if (dob != null) {
            cust.setDateOfBirth(dob);
        }
        cust.setCreatedAtBranch(customerAcc.getBranch());
        cust.setMasterBranch(customerAcc.getBranch());
        cust.setUserId(customerAcc.getUserId());
        cust.setPanGirNo(panIgirRef);
        // employerDetails must not be null. A blank or spaces-only value leaves employer details
        // unset, which is how the shorter overloads skip it.
        if (!employerDetails.trim().equals("")) {
            cust.setEmployerDetails(employerDetails);
        }
        cust.setAddrForCorresp(addrForCorresp);

        return addNewCust(cust);
    }

    public Customer createNewCustomer(String name, String custType, java.sql.Date dob,
                                      CustomerAccount customerAcc,
                                      String panIgirRef,
                                      int addrForCorresp) throws RemoteException {
        return createNewCustomer(name, custType, dob, customerAcc, panIgirRef, " ",addrForCorresp);
    }

    public Customer createNewCustomer(String name, String custType, java.sql.Date dob,
                                      CustomerAccount customerAcc, int addrForCorresp) throws
            RemoteException {
        // Passes a single space as the PAN/GIR reference. Unlike employer details, it is stored as
        // given.
        return createNewCustomer(name, custType, dob, customerAcc, " ", addrForCorresp);
    }

    public MisCode[] fetchMisCodes(String bankCode, String branchCode, String acType,
                                   String acSubType) throws RemoteException {
        try {
            IDataMgr dataMgr = getDataMgr();
            Object[] args = new Object[] {
                    bankCode, acType, acSubType};
            RowSet rs = dataMgr.getRowSet("SELECT A.*, B.DESCRIPTION,B.MISGROUPING, B.APPLICABLEFOR FROM MDLMISCDREQMT A, MISCODES B WHERE A.BANK=? AND A.MODULE=? AND A.SCHEME=? AND A.BANK = B.BANK AND A.MISCODE = B.MISCODE AND NVL(B.MISGROUPING, 'B') IN ('I', 'B') ORDER BY A.ORDEROFENTRY",
                                          args);
            // No matching rows is an error here rather than an empty array.
            if (rs == null || !rs.first()) {
                throw new DMEjbException(new ExCode("no.miscodes.defined"));
            }
            return buildMisCodes(bankCode, rs,
                                 AppParams.getImplementedScheme(bankCode,
                    branchCode, acType, acSubType));
        } catch (SQLException sqlExc) {
            throw new DMEjbException(new ExCode(
                    "no.record.in.acct.master"), sqlExc);
        }
    }

    /**
     * Builds the misCode array for the scheme, leaving out the miscodes of
     * the charges that the scheme does not allow.
     * @param bankCode  The bank for which miscodes are to be created
     * @param rs  A rowset that has retrieved the miscodes from the entry. The
     * miscodes will be used for the accounts which are implemented by the scheme
     * @param scheme
     * @return
     * @throws java.rmi.RemoteException
     * @throws java.sql.SQLException
     */
    private MisCode[] buildMisCodes(String bankCode, RowSet rs, Scheme scheme) throws
            RemoteException, SQLException {
        ArrayList miscCodeList = new ArrayList();
        // The caller has already moved to the first row to test for emptiness. Rewinding here
        // keeps the loop's first next() from skipping that row.
        rs.beforeFirst();
        // Only the charges the scheme disallows are looked up, and their main codes are the
        // miscodes left out below.
        FixedCodeLookup[] chg = fetchChargeLookups(bankCode,
                scheme.allowChequeBook(),
                scheme.allowAgainstEffect());

        String misForCBookCharge = "";
        String misForReturnedChargeCh = "";
        String misForAgainstEffectCh = "";
        if (chg != null && chg.length > 0) {
            // Lookups without a main code are ignored. If an identifier appears more than once,
            // the last one wins.
            for (int i1 = 0; i1 < chg.length; i1++) {
                if (chg[i1].getLookUpIdentifier().equalsIgnoreCase(
                        "CHEQUEBOOKCHARGESAPPL") && chg[i1].getMainCode() != null) {
                    misForCBookCharge = chg[i1].getMainCode();
                } else if (chg[i1].getLookUpIdentifier().equalsIgnoreCase(
                        "CHEQUERETURNCHARGESAPPL") && chg[i1].getMainCode() != null) {
                    misForReturnedChargeCh = chg[i1].getMainCode();
                } else if (chg[i1].getLookUpIdentifier().equalsIgnoreCase(
                        "AGAINSTEFFECTCHARGESAPPL") && chg[i1].getMainCode() != null) {
                    misForAgainstEffectCh = chg[i1].getMainCode();
                }
            }
        }
        while (rs.next()) {
            String bank = rs.getString("BANK");
            String misCode = rs.getString("MISCODE");
            // The comparison is case-insensitive. A row whose MISCODE is null never matches and is
            // kept.
            if (!misForCBookCharge.equalsIgnoreCase(misCode) &&
                !misForReturnedChargeCh.equalsIgnoreCase(misCode) &&
                !misForAgainstEffectCh.equalsIgnoreCase(misCode)) {
                MisCode mc = new MisCode(rs);
                //Whether the given miscode has a relation type defined for it
                boolean hasMisRelation = isMisRelationExist(bank, misCode);
                mc.setMisSubCode(fetchMisSubCodesByDesc(bank, misCode));
                mc.setHasMisRelation(hasMisRelation);
                miscCodeList.add(mc);
            }
        }
        // No rows give an empty array, not null.
        return (MisCode[]) miscCodeList.toArray(new MisCode[0]);
    }

    private MisSubCode[] fetchMisSubCodesByDesc(String bank, String misCode) throws
            RemoteException {
        RowSet mscSubRs = null;
        QueryByExample qbe = new QueryByExample();

        MisSubCode subCodeCriteria =
                (MisSubCode) qbe.makeExamplePO(MisSubCode.class);
        subCodeCriteria.setBank(bank);
        subCodeCriteria.setMisCode(misCode);
        // Sub codes come back ordered by the column mapped to Desc.
        qbe.setOrderByFields(new String[] {
                             subCodeCriteria.getDbColumnFor("Desc")});
        try {
            return (MisSubCode[])getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object obj[] = {"MisSubCodes"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj), e);
        }

    }

    // Fetches the charge lookups of the charges that are not allowed
    private FixedCodeLookup[] fetchChargeLookups(String bank,
                                       boolean chequeBookRequired,
                                       boolean againstEffectRequired) throws
            RemoteException {
        QueryByExample qbe = new QueryByExample();
        FixedCodeLookup[] chg = null;
        FixedCodeLookup chargeLookupCriteria =
                (FixedCodeLookup) qbe.makeExamplePO(FixedCodeLookup.class);
        StringBuffer lookUpTypesToFetchB = new StringBuffer();
        if (!chequeBookRequired) {
            lookUpTypesToFetchB.append("'CHEQUEBOOKCHARGESAPPL', ");
            lookUpTypesToFetchB.append("'CHEQUERETURNCHARGESAPPL', ");
        }

        if (!againstEffectRequired) {
            lookUpTypesToFetchB.append("'AGAINSTEFFECTCHARGESAPPL' ,");
        }
        if (lookUpTypesToFetchB.length() > 0) {
            // Cuts at the last comma to drop the trailing separator. With cheque books disallowed
            // and against effect allowed, "'CHEQUEBOOKCHARGESAPPL', 'CHEQUERETURNCHARGESAPPL', "
            // becomes "'CHEQUEBOOKCHARGESAPPL', 'CHEQUERETURNCHARGESAPPL'".
            String inString =
                    lookUpTypesToFetchB.substring(0,
                    lookUpTypesToFetchB.lastIndexOf(","));
            chargeLookupCriteria.setBank(bank);
            chargeLookupCriteria.setLookUpIdentifier(inString);
            qbe.addRestriction("LookUpIdentifier", RestrictionConstants.IN_CONDITION);
            try {
                chg = (FixedCodeLookup[]) getDataMgr().
                      getPOList(qbe);
            } catch (SQLException e) {
                Object[] obj = {
                        "FIXEDCODESLOOKUP"};
                throw new DMEjbException(new ExCode("error.fetch.table", obj),
                                         e);
            }
        }
        // Null when the scheme allows both cheque books and against-effect charges. In that case
        // no query is run and buildMisCodes excludes no miscode.
        return chg;
    }

    public Customer getActiveCustomer(String bank, String custId) throws RemoteException {
        // Defaults checkNullCustomer to false and checkPendingAuth to true.
        return getActiveCustomer(bank, custId, false, true);
    }

    public Customer getActiveCustomer(String bank, String custId,
                                      boolean checkNullCustomer) throws RemoteException {
        return getActiveCustomer(bank, custId, checkNullCustomer, true);
    }

    /**
     * Gets a customer if active, together with its customer accounts.
     * The sequence of steps is as follows:
     * <br>a) Get the Customer
     * <br>b) if no Customer found then CustomerException
     * <br>c) if the name is in the fraud list then an exception
     * <br>d) call <code>validateActiveCustomer</code>
     * @param bank
     * @param branch
     * @param custId
     * @return
     * @throws java.rmi.RemoteException
     */
    public Customer getActiveCustomer(String bank, String branch,
                                      String custId) throws RemoteException {
        // Existence is checked before the fraud list, and the fraud list before status, so each
        // failure reports its own key in that order.
        Customer cust = getCustomer(bank, custId);
        if (cust == null) {
            throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
        }
        if (isFraudCustomer(cust.getName(), custId)) {
            throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
        }
        // Passing true makes a status of P fail, along with blank, D, U and F.
        cust = validateActiveCustomer(cust, true);

        ArrayList rs = getAccountMgrUnchecked().getCustAccounts(bank, branch, custId, "Unauthorised");
        cust.setCustAccounts(rs);
        return cust;
    }

    public Customer getActiveCustomer(String bank, String custId,
                                      boolean checkNullCustomer,
                                      boolean checkPendingAuth) throws RemoteException {
        return getActiveCustomer(bank, custId, checkNullCustomer, checkPendingAuth, "");
    }

    /**
     * To validate the status of the instance.
     * @param cust
     * @param allowPendingForAuth
     * @return
     */
    private Customer validateActiveCustomer(Customer cust,
                                            boolean allowPendingForAuth) {
        // The status must not be null, since it is trimmed before the checks.
        String statusMessageKey = statusErrorCode(cust.getStatus().trim(),
                allowPendingForAuth);

        if (!statusMessageKey.trim().equals(""))
            throw new DMEjbException(new ExCode(statusMessageKey));
        return cust;
    }

    /**
     * Returns the error key for the customer status, or an empty string
     * when the status is acceptable.
     * @param custStatus
     * @param allowPendingForAuth
     * @return
     */
    private String statusErrorCode(String custStatus,
                                   boolean allowPendingForAuth) {
        // An empty result means the status is acceptable. The checks are case-insensitive, and A
        // or any status not listed passes. A status of only spaces counts as not present.
        String statusErrorCode = "";
        if (custStatus.trim().length() == 0) {
            statusErrorCode = "cust.status.not.present";
        }

        else if (custStatus.equalsIgnoreCase("D")) {
            statusErrorCode = "cust.is.dead";
        } else // dead
        if (custStatus.equalsIgnoreCase("U")) {
            statusErrorCode = "cust.is.unusable";
        } else // unusable
        if (allowPendingForAuth && custStatus.equalsIgnoreCase("P")) {
            statusErrorCode = "cust.is.pending.for.auth";
        } else if (custStatus.equalsIgnoreCase("F")) {
            statusErrorCode = "customer.marked.freeze.cannot.open.new.account";
        }
        return statusErrorCode;
    }

    /**
     * Gets the authorised customer details.
     * If no such customer exists or the customer is not
     * authorised then a suitable Exception need warnig is
     * thrown.
     * <br>To get an active customer use <code>getActiveCustomer()</code>
     * @param bank
     * @param custId
     * @return
     * @throws RemoteException
     */
    public Customer getCanvassCustDetails(String bank, String custId) throws RemoteException {
        Customer cust = null;
        RowSet rs = null;

        QueryByExample qbe = new QueryByExample();
        // Only these four columns are loaded, so other fields of the returned customer are not
        // filled in.
        qbe.setSelectFields(new String[] {
                            "CUSTOMERISN", "NAME", "STATUS", "CREATEDATBRANCH"});
        Customer crit =
                (Customer) qbe.makeExamplePO(Customer.class);
        crit.setBank(bank);
        crit.setCustId(custId);
        // Only customers of type C qualify. A customer of another type yields no row and the
        // not-exist error.
        crit.setCustType("C");

        try {
            cust = (Customer) getDataMgr().getPO(qbe);
            // Validation runs inside the try, but it throws the unchecked DMEjbException, not
            // SQLException, so its errors pass through unchanged.
            validateCanvassCustomer(cust, custId);
        } catch (SQLException e) {
            Object[] obj = {
                    "Customer"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj), e);
        }
        return cust;
    }

    /**
     * Validates the customer if exists and is active
     * @param cust
     * @param custId
     */
    private void validateCanvassCustomer(Customer cust, String custId) {
        if (cust == null) {
            Object[] obj = {
                    custId};
            throw new DMEjbException(new ExCode("canvassed.cust.doesnot.exist",
                    obj));
        }
        String custStatus = cust.getStatus();
        if (custStatus.trim().length() == 0) {
            throw new DMEjbException(new ExCode("canvassed.cust.status.not.present"));
        }
        if (custStatus.equalsIgnoreCase("D")) {
            throw new DMEjbException(new ExCode("canvassed.cust.is.dead"));
        } else // dead
        if (custStatus.equalsIgnoreCase("U")) {
            throw new DMEjbException(new ExCode("canvassed.cust.is.unusable"));
        } else // unusable
        if (custStatus.equalsIgnoreCase("P")) {
            throw new DMEjbException(new ExCode("canvassed.cust.not.authorised"));
        } else if (!custStatus.equalsIgnoreCase("A")) {
            throw new DMEjbException(new ExCode("canvassed.cust.not.authorised"));
        }
    }

    public MisSubInfo[] fetchMisSubDetail(AccountKey key, String moduleCode,
                                          String misGroupCode, String subCode,
                                          int runType) throws RemoteException {
        String bank = key.getBank();
        // These checks run before any account rows are read.
        verifyMisCodeExists(bank, misGroupCode);
        verifyMisSubCodeExists(bank, misGroupCode, subCode);
        verifyModuleMisCodeLinked(key, misGroupCode);

        return fetchMisSubInfoRows(key, moduleCode, runType, misGroupCode);
    }

    private MisSubInfo[] fetchMisSubInfoRows(AccountKey key, String moduleCode,
                                             int runType, String misGroupCode) throws
            RemoteException {
        RowSet rs = null;
        try {
            rs = fetchAccountsWithMisSubCode(key, moduleCode, misGroupCode, runType);
            // An empty result is an error, so buildMisSubInfos always sees at least one row.
            if (rs == null || !rs.first()) {
                throw new DMEjbException(new ExCode("no.row.selected"));
            }
            return buildMisSubInfos(rs, key, misGroupCode);
        } catch (SQLException e) {
            Object[] obj = {
                    "ACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj));
        }

    }

    private MisSubInfo[] buildMisSubInfos(RowSet rs, AccountKey key,
                                          String misGroupCode) throws
            RemoteException, SQLException {
        int i = 0;
        MisSubInfo msInf = null;
        MisSubInfo[] infRows = null;
        MisCode m = fetchMisCode(key.getBank(), misGroupCode);
        // Miscodes applicable for C are refused before any row is built.
        if (m.getApplicableFor().equalsIgnoreCase("C")) {
            throw new DMEjbException(new ExCode("mis.not.applicable"));
        }
        String desc = m.getDesc();
        // The row count comes from the cursor position after last(), so three rows give getRow()
        // of 3 and an array of three. This needs a scrollable rowset, and beforeFirst() is
        // required or the loop would start past the end.
        rs.last();
        infRows = new MisSubInfo[rs.getRow()];
        rs.beforeFirst();
        while (rs.next()) {
            msInf = new MisSubInfo();
            msInf.setAccNo(rs.getString("ACCOUNTNO"));
            msInf.setAccName(rs.getString("NAMELONG"));
            msInf.setSubCode(rs.getString("SUBCODE"));
            msInf.setMisSubDescription(rs.getString("DESCRIPTION"));
            msInf.setMisDescription(desc);
            msInf.setAccISN(rs.getLong("ACCOUNTISN"));
            infRows[i] = msInf;
            i++;
        }
        return infRows;
    }



    /**
     * Each Class field is filled by classForName on first use and reused afterwards; null only
     * means it has not been resolved yet.
     */
    public static Class cachedClass;
    public static Class otherCachedClass;
    public static Class extraCachedClass;
    public static Class fixedCodeLookupClass;
    public static Class moduleMisCodeClass;


    // searchType 1: all live accounts of the scheme, 2: from the given account number onwards,
    // 3: between the given account numbers; other values return null.
    private RowSet fetchAccountsWithMisSubCode(AccountKey acctKey, String toAcctNo, String misMainCode, int searchType) throws SQLException, RemoteException{
        // The LEFT JOIN keeps live accounts (status L) that have no row for this main code; their
        // SUBCODE and DESCRIPTION come back null. Descriptions are cut to 20 characters. Bank and
        // branch are bound twice, once per sub-select, and each bind array must follow the
        // placeholder order.
        RowSet rs = null;
        switch(searchType){
            case 1:
            {
                Object[] bindObj = new Object[] {acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),acctKey.getScheme(),acctKey.getBank(),acctKey.getBranch(),misMainCode};
                rs = getDataMgr().getRowSet("SELECT AB.MODULE,AB.SCHEME,AB.ACCOUNTNO,AB.ACCOUNTISN,AB.NAMELONG,PR.SUBCODE,PR.SUBDESC DESCRIPTION FROM(SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG FROM ACCOUNTMASTER A WHERE A.BANK=? AND  A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTSTATUS='L')AB LEFT JOIN (SELECT AM.SUBCODE,SUBSTR(MS.DESCRIPTION,1,20) SUBDESC,AM.ACCOUNTNO,AM.ACCOUNTISN FROM MISCODES MC,  MISSUBCODES MS,ACMISCODES AM WHERE MC.BANK = AM.BANK AND MS.MISCODE = AM.MAINCODE AND MS.SUBCODE = AM.SUBCODE AND  MC.BANK = MS.BANK AND MC.MISCODE = AM.MAINCODE AND MC.MISCODE = MS.MISCODE AND AM.BANK=? AND AM.BRANCH=? AND AM.MAINCODE =?)PR ON AB.ACCOUNTISN = PR.ACCOUNTISN",bindObj);
                break;
            }
            case 2:
            {
                Object[] bindObj = new Object[] {acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),acctKey.getScheme(),acctKey.getAcctNo(),acctKey.getBank(),acctKey.getBranch(),misMainCode};
                rs = getDataMgr().getRowSet("SELECT AB.MODULE,AB.SCHEME,AB.ACCOUNTNO,AB.ACCOUNTISN,AB.NAMELONG,PR.SUBCODE,PR.SUBDESC DESCRIPTION FROM (SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG FROM ACCOUNTMASTER A WHERE A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTSTATUS='L' AND A.ACCOUNTNO >= ?)AB LEFT JOIN (SELECT AM.SUBCODE,SUBSTR(MS.DESCRIPTION,1,20) SUBDESC, AM.ACCOUNTNO,AM.ACCOUNTISN FROM MISCODES MC, MISSUBCODES MS, ACMISCODES AM WHERE MC.BANK = AM.BANK AND MS.MISCODE = AM.MAINCODE AND MS.SUBCODE = AM.SUBCODE  AND MC.BANK = MS.BANK AND MC.MISCODE = AM.MAINCODE AND MC.MISCODE = MS.MISCODE AND AM.BANK=? AND  AM.BRANCH=? AND AM.MAINCODE =?) PR ON AB.ACCOUNTISN = PR.ACCOUNTISN",bindObj);
                break;
            }
            case 3:
            {
                // Both account-number bounds are inclusive.
                Object[] bindObj = new Object[] {acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),acctKey.getScheme(),acctKey.getAcctNo(),toAcctNo,acctKey.getBank(),acctKey.getBranch(),misMainCode};
                rs = getDataMgr().getRowSet("SELECT AB.MODULE,AB.SCHEME,AB.ACCOUNTNO,AB.ACCOUNTISN,AB.NAMELONG,PR.SUBCODE,PR.SUBDESC DESCRIPTION FROM (SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG FROM ACCOUNTMASTER A WHERE A.BANK=? AND  A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTSTATUS='L' AND A.ACCOUNTNO >=? AND A.ACCOUNTNO <=?)AB LEFT JOIN (SELECT AM.SUBCODE,SUBSTR(MS.DESCRIPTION,1,20) SUBDESC, AM.ACCOUNTNO,AM.ACCOUNTISN  FROM MISCODES MC, MISSUBCODES MS,ACMISCODES AM WHERE MC.BANK = AM.BANK AND MS.MISCODE = AM.MAINCODE AND  MS.SUBCODE = AM.SUBCODE AND MC.BANK = MS.BANK AND MC.MISCODE = AM.MAINCODE AND MC.MISCODE = MS.MISCODE AND  AM.BANK=? AND AM.BRANCH=? AND AM.MAINCODE =?)PR ON AB.ACCOUNTISN = PR.ACCOUNTISN",bindObj);
                break;
            }
            default:
                break;
        }
        return rs;
    }

    /**
     * Throws mis.code.does.not.exist when no MISCODES row matches bank and main code, and returns
     * normally otherwise.
     */
    private void verifyMisCodeExists(String bank, String misCode) throws RemoteException{
        QueryByExample qbe = new QueryByExample();
        MisCode misCodeObj = (MisCode)qbe.makeExamplePO((misCodeClass==null)?(misCodeClass=classForName("dm.persist.cust.MisCode")):misCodeClass);
        misCodeObj.setBank(bank);
        misCodeObj.setMisCode(misCode);
        if(countTableRows(qbe,"MISCODES")==0){
            throw new DMEjbException(new ExCode("mis.code.does.not.exist"));
        }
    }
    /**
     * Throws missubcode.not.exist unless bank, main code and sub code all match one MISSUBCODES
     * row.
     */
    private void verifyMisSubCodeExists(String bank, String misCode,String subCode) throws RemoteException{
        QueryByExample qbe = new QueryByExample();
        MisSubCode misSubCodeObj = (MisSubCode)qbe.makeExamplePO((misSubCodeClass==null)?(misSubCodeClass=classForName("dm.persist.cust.MisSubCode")
            ):misSubCodeClass);
        misSubCodeObj.setBank(bank);
        misSubCodeObj.setMisCode(misCode);
        misSubCodeObj.setSubCode(subCode);
        if(countTableRows(qbe,"MISSUBCODES")==0){
            throw new DMEjbException(new ExCode("missubcode.not.exist"));
        }
    }

   /**
    * tableName only names the table in the error message; the rows counted are those matching qbe.
    */
   private int countTableRows(QueryByExample qbe, String tableName) throws RemoteException{
        int i=0;
        try{
            i=(getDataMgr().getCountRows(qbe));
        }catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {tableName}) ),  sqle);
        }
        return i;
   }

    /**
     * Never returns null, because a missing row raises mis.code.not.available.
     */
    public MisCode fetchMisCode(String bank, String misCode) throws RemoteException{
        QueryByExample qbe = new QueryByExample();
        MisCode misCdObj = (MisCode)qbe.makeExamplePO(misCodeClass==null?(misCodeClass=classForName("dm.persist.cust.MisCode")):misCodeClass);

        misCdObj.setBank(bank);
        misCdObj.setMisCode(misCode);
        MisCode bigobj = new MisCode();
        try{
            bigobj=(MisCode) getDataMgr().getPO(qbe);
        }catch(SQLException sqle){
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"MISCODES"}) ),  sqle);
        }
       if(bigobj == null){
            throw new DMEjbException(new ExCode("mis.code.not.available"));
        }
        return bigobj;
    }


    /**
     * Matches on bank, module and scheme only; branch and account number play no part. Throws
     * mis.not.linked.to.scheme when no row is found.
     */
    private void verifyModuleMisCodeLinked(AccountKey acctKey, String misCode) throws RemoteException{
        ModuleMisCode modMisCd=null;
        QueryByExample qbe = new QueryByExample();
        ModuleMisCode MMisCdObj = (ModuleMisCode)qbe.makeExamplePO((moduleMisCodeClass==null)?(moduleMisCodeClass=classForName("dm.persist.cust.ModuleMisCode")):moduleMisCodeClass);
        MMisCdObj.setBank(acctKey.getBank());
        MMisCdObj.setModule(acctKey.getModule());
        MMisCdObj.setScheme(acctKey.getScheme());
        MMisCdObj.setMisCode(misCode);
        try{
            modMisCd=(ModuleMisCode) getDataMgr().getPO(qbe);
        }catch(SQLException sqle){
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"MDLMISCDREQMT"}) ),  sqle);
        }
       if(modMisCd == null){
            throw new DMEjbException(new ExCode("mis.not.linked.to.scheme"));
        }

    }

    /**
     * Every entry of rowIndices must be a decimal integer. A non-numeric entry throws
     * NumberFormatException before any row is read or written.
     */
    public void updateMissubCode(AccountKey acctKey,MisSubInfo[] m1,String misMainCode,String misSubCode,String[] rowIndices) throws RemoteException,SQLException{
        int rowIds[] = new int[rowIndices.length];
        int noOfRows = rowIds.length;
        for(int i=0;i<rowIndices.length;++i){
            rowIds[i]=Integer.parseInt(rowIndices[i]);
        }

        updateAcctMisCodes(noOfRows,rowIds,misMainCode,misSubCode,acctKey,m1);
    }

    /**
     * rowIds hold 1-based positions into m1, so a row id of 1 picks m1[0], and an id of 0 or above
     * m1.length throws ArrayIndexOutOfBoundsException. Each picked account is matched on bank,
     * branch, module, scheme, account number, main code and account ISN. With no matching row it
     * is queued for insert, otherwise for update. Updates run before inserts, each as one batch.
     */
    private void updateAcctMisCodes(int noOfRows,int rowIds[],String misMainCode,String misSubCode,AccountKey acctKey,MisSubInfo[] m1) throws RemoteException,SQLException{
        ArrayList arrUpd = new ArrayList();
        ArrayList arrIns = new ArrayList();
        QueryByExample[] modMisList = new QueryByExample[noOfRows];
        AcctMisCode[] modMisObj = new AcctMisCode[noOfRows];
        int indexRow=0;
        for(int i=0;i<noOfRows;++i){
            modMisList[i] = new QueryByExample();
            indexRow = rowIds[i];

            modMisObj[i] = (AcctMisCode)modMisList[i].makeExamplePO((acctMisCodeClass==null)?(acctMisCodeClass=classForName("dm.persist.accounts.AcctMisCode")):acctMisCodeClass);
            modMisObj[i].setBank(acctKey.getBank());
            modMisObj[i].setBranch(acctKey.getBranch());
            modMisObj[i].setModule(acctKey.getModule());
            modMisObj[i].setScheme(acctKey.getScheme());
            modMisObj[i].setAcctNo(m1[indexRow-1].getAccNo());
            modMisObj[i].setMainCode(misMainCode);
            modMisObj[i].setAcctIsn(m1[indexRow-1].getAccISN());

            if (getDataMgr().getCountRows(modMisList[i])<=0){
                 arrIns.add(modMisObj[i]);
            }else{
                 arrUpd.add(modMisObj[i]);
            }
        }
        if(arrUpd.size() > 0 ){
            updateAcctMisCodeSubCodes(arrUpd,misSubCode);
        }
        if(arrIns.size() > 0 ){
           insertAcctMisCodes(arrIns,misSubCode);
        }
    }

    private void updateAcctMisCodeSubCodes(ArrayList arrMisCodes, String misSubCode ) throws RemoteException{
 
        AcctMisCode[] modMisCd = new AcctMisCode[arrMisCodes.size()];
        for(int i=0;i < arrMisCodes.size();++i){
           modMisCd[i] = (AcctMisCode)arrMisCodes.get(i);
        }


        QueryByExample[] modMisList = new QueryByExample[modMisCd.length];

        AcctMisCode[] modMisObjWhere = new AcctMisCode[modMisCd.length];

        AcctMisCode[] modMisObjSet = new AcctMisCode[modMisCd.length];
        
        // The where-example carries no account ISN, so the update matches every row with that
        // account number and main code in the scheme, not only the one ISN counted earlier.
        for(int i=0;i<modMisCd.length;i++){
            modMisList[i] = new QueryByExample();
            
            modMisObjWhere[i] = (AcctMisCode)modMisList[i].makeExamplePO((acctMisCodeClass==null)?(acctMisCodeClass=classForName("dm.persist.accounts.AcctMisCode")):acctMisCodeClass);
            modMisObjWhere[i].setBank(modMisCd[i].getBank());
            modMisObjWhere[i].setBranch(modMisCd[i].getBranch());
            modMisObjWhere[i].setModule(modMisCd[i].getModule());
            modMisObjWhere[i].setScheme(modMisCd[i].getScheme());
            modMisObjWhere[i].setAcctNo(modMisCd[i].getAcctNo());
            modMisObjWhere[i].setMainCode(modMisCd[i].getMainCode());
            // Primitives are nulled so the set object carries only the sub code as a value to
            // write.
            modMisObjSet[i] = new AcctMisCode();
            modMisObjSet[i].initPrimitivesAsNull();
            modMisObjSet[i].setSubCode(misSubCode);
        }
        try{
            getDataMgr().updatePOBatch(modMisObjSet,modMisList);
        }catch (SQLException sqle){
            throw new DMEjbException(new ExCode("error.upd.table",(new Object[] {"ACMISCODES"}) ),  sqle);
        }    
    }

    private void  insertAcctMisCodes(ArrayList arrMisCodes,String misSubCode) throws RemoteException{
        AcctMisCode[] modMisCd = new AcctMisCode[arrMisCodes.size()];
        for(int i=0;i < arrMisCodes.size();++i){
           modMisCd[i] = (AcctMisCode)arrMisCodes.get(i);
        }
        for(int i=0;i<modMisCd.length;i++){
           // The sub code is set on the queued objects themselves, which already hold the key
           // fields and the account ISN filled in by updateAcctMisCodes.
           modMisCd[i].setSubCode(misSubCode);
        }
        try{
            getDataMgr().insertPOBatch(modMisCd);
        }catch (SQLException sqle){
            throw new DMEjbException(new ExCode("error.ins.table",(new Object[] {"ACMISCODES"}) ),  sqle);
        }    
    }

    /**
     * Joint accounts are skipped without error. Otherwise only the PanGirNo field is written, for
     * the customer matching bank and customer id.
     */
    public void updatePanNo(String bank, String custId, String PanNo, boolean isJointAcct) throws RemoteException{
        if(!isJointAcct){
        Customer objCustomer = new Customer();
        objCustomer.initPrimitivesAsNull();
        objCustomer.setPanGirNo(PanNo);
        QueryByExample qbe = new QueryByExample();
        Customer cusobj = (Customer)qbe.makeExamplePO((customerClass==null)?(customerClass=classForName("dm.persist.cust.Customer")):customerClass);
        cusobj.setBank(bank);
        cusobj.setCustId(custId);
        try{
            getDataMgr().updatePO(objCustomer, qbe);
        } catch (SQLException sqle){
            throw new DMEjbException(new ExCode("error.upd.table",(new Object[] {"Customer"}) ),  sqle);
        }
        }
    }


    /**
     * Throws lookupidentifier.not.available when no row matches, so the result is never null.
     */
    public FixedCodeLookup fetchFixedCodeLookup(String bank, String lookUpIdentifier) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        FixedCodeLookup fixCdLkp = (FixedCodeLookup)qbe.makeExamplePO((fixedCodeLookupClass==null)?(fixedCodeLookupClass=classForName("dm.persist.common.FixedCodeLookup")):fixedCodeLookupClass);
        fixCdLkp.setBank(bank);
        fixCdLkp.setLookUpIdentifier(lookUpIdentifier);
        FixedCodeLookup bigobj =null;
        try{
            bigobj=(FixedCodeLookup) getDataMgr().getPO(qbe);
        }catch(SQLException sqle){
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"FIXEDCODESLOOKUP"}) ),  sqle);
        }
        if(bigobj==null){
            throw new DMEjbException((new ExCode("lookupidentifier.not.available",(new Object[] {lookUpIdentifier,"FIXEDCODESLOOKUP"}) )));
        }
        return bigobj;
    }

    /**
     * Does nothing, without error, for a joint account or when isValidDate rejects the date.
     * Otherwise only the birth date is written.
     */
    public void updateCustBirthDate(String bank, String custId, Date birthDt, boolean isJointAcct) throws RemoteException{
        if(!isJointAcct&&isValidDate(bank,birthDt)){
        Customer objCustomer = new Customer();
        objCustomer.initPrimitivesAsNull();
        objCustomer.setDateOfBirth(birthDt);
        QueryByExample qbe = new QueryByExample();
        Customer cusobj =(Customer) qbe.makeExamplePO((customerClass==null)?(customerClass=classForName("dm.persist.cust.Customer")):customerClass);
        cusobj.setBank(bank);
        cusobj.setCustId(custId);
        try{
            getDataMgr().updatePO(objCustomer,qbe);
        } catch (SQLException sqle){
            throw new DMEjbException(new ExCode("error.upd.table",(new Object[] {"Customer"}) ),  sqle);
        }
        }

    }

    public MisSubCode[] fetchMisSubCodesFor(String bank,String lookupIdentifier) throws RemoteException{
        Object[] bindObj1 = new Object[] {bank,bank,lookupIdentifier};
        RowSet rs=null;
        try{
            // MISCODE comes from the lookup's MAINCODE. An identifier with no lookup row makes the
            // sub-select null, so no sub codes match. More than one lookup row makes the
            // sub-select fail, which is reported as the error below.
            rs = getDataMgr().getRowSet("SELECT * FROM MISSUBCODES WHERE BANK = ? AND MISCODE=(SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = ?) ORDER BY SUBCODE",bindObj1);
           
            MisSubCode[] misSubCodes=new MisSubCode[0];
              // No matching sub codes yields an empty array, never null.
              if(rs==null||(!(rs.first()))){
                  return misSubCodes;
              }
              
              // The row set must be scrollable. last() and getRow() size the array, and
              // beforeFirst() rewinds so next() starts from the first row again; three rows give
              // an array of length 3.
              rs.last();
              misSubCodes = new MisSubCode[rs.getRow()];
              rs.beforeFirst();
              int i  = 0;
              while(rs.next()){
                  misSubCodes[i] = new MisSubCode(rs);
                  i++;
              }
              return misSubCodes;
              
         }catch(SQLException sqle){

                // Only the identifier reaches the message; the SQLException is not passed on as
                // cause.
                Object[] bindObj = new Object[] {lookupIdentifier};
                throw new DMEjbException(new ExCode("error.fetching.missubcodes.for",bindObj));
         }
         
    }

    /**
     * Nothing is inserted, and no error is raised, when the customer already has a row for this
     * main code, whatever its sub code; that sub code is left as it is.
     */
    public void insertCustomerMisCode(String bank, String misMainCode, String misSubCode, String custId, long custIsn) throws RemoteException
      {
          if (!customerMisCodeExists(bank,custIsn,misMainCode))
          {
              CustomerMisCode custMisCode = new CustomerMisCode();
              custMisCode.setBank(bank);
              custMisCode.setCustId(custId);
              custMisCode.setCustIsn(custIsn);
              custMisCode.setMainCode(misMainCode);
              custMisCode.setSubCode(misSubCode);
              try
              {
                  getDataMgr().insertPO(custMisCode);
              }
              catch (SQLException sqle)
              {
                  throw new DMEjbException(new ExCode("error.ins.table",(new Object[] {"CustomerMisCodes"}) ), sqle);
              }
          }
      }

    /**
     * Only CUSTOMERID is selected. The match ignores sub code and customer id and uses bank,
     * customer ISN and main code.
     */
    private boolean customerMisCodeExists(String bank, long custIsn, String misMainCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        qbe.setSelectFields(new String[] {"CUSTOMERID"});
        CustomerMisCode custMisCode =(CustomerMisCode) qbe.makeExamplePO((customerMisCodeClass==null)?(customerMisCodeClass=classForName("dm.persist.cust.CustomerMisCode")):customerMisCodeClass);
        custMisCode.setBank(bank);
        custMisCode.setCustIsn(custIsn);
        custMisCode.setMainCode(misMainCode);
        int count = 0;
        try{
            count = (getDataMgr().getCountRows(qbe));
        }catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.ins.table",(new Object[] {"CUSTOMERMISCODES"}) ),  sqle);
        }            
        return (count != 0)?true:false;
    }

    /**
     * Applicability is read from the old main code. C replaces the customer row, A changes only
     * the account row's sub code, and B does both. Any other value changes nothing. fetchMisCode
     * throws when the old main code does not exist.
     */
    public void updateMisCodeForMarkAcctMajor(AccountStatusHistory acctStatusHistory)  throws RemoteException{
        String bank = acctStatusHistory.getBank();
        long custIsn = acctStatusHistory.getCustIsn();
        long acctIsn = acctStatusHistory.getAcctIsn();
        String custId = acctStatusHistory.getCustId();        
        String oldMisMainCode = acctStatusHistory.getOldMisMainCode();
        String oldMisSubCode = acctStatusHistory.getOldMisSubCode();
        String newMisMainCode = acctStatusHistory.getNewMisMainCode();        
        String newMisSubCode = acctStatusHistory.getNewMisSubCode();
        MisCode objMisCode = fetchMisCode(bank,acctStatusHistory.getOldMisMainCode());
        if((objMisCode!=null)&&(objMisCode.getApplicableFor().equalsIgnoreCase("C"))){
            // Delete runs first so the insert below is not skipped by customerMisCodeExists, which
            // matches on main code alone. If the new main code differs and already has a row, the
            // insert is skipped and the old row stays deleted.
            deleteCustomerMisCode(bank, custIsn, oldMisMainCode,oldMisSubCode);
            insertCustomerMisCode(bank, newMisMainCode,newMisSubCode, custId, custIsn);
        }else if((objMisCode!=null)&&(objMisCode.getApplicableFor().equalsIgnoreCase("A"))){
            // The account row keeps the old main code and only takes the new sub code.
            updateAcctMisCode(acctIsn,oldMisMainCode,newMisSubCode);
        }else if(objMisCode!=null&&(objMisCode.getApplicableFor().equalsIgnoreCase("B"))){
            deleteCustomerMisCode(bank, custIsn, oldMisMainCode,oldMisSubCode);
            insertCustomerMisCode(bank, newMisMainCode,newMisSubCode, custId, custIsn);
            updateAcctMisCode(acctIsn,oldMisMainCode,newMisSubCode);
        }        
    }

  private void deleteCustomerMisCode(String bank, long custIsn,String mainCode, String subCode) throws RemoteException{
      QueryByExample qbe = new QueryByExample();
      CustomerMisCode custMisCode =(CustomerMisCode) qbe.makeExamplePO((customerMisCodeClass==null)?(customerMisCodeClass=classForName("dm.persist.cust.CustomerMisCode")):customerMisCodeClass);
      custMisCode.setBank(bank);
      custMisCode.setCustIsn(custIsn);
      custMisCode.setMainCode(mainCode);
      custMisCode.setSubCode(subCode);
        try{
            getDataMgr().deletePO(qbe);
        }catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.del.table",(new Object[] {"CUSTOMERMISCODES"}) ),  sqle);
        }            	
    }
    

    /**
     * finYear is the calendar year of the branch's year-begin date. When the bank-wise TDS flag is
     * N, rows are counted for this branch only; any other value counts across the whole bank. The
     * count itself is returned.
     */
    public int getTDSCat(String bank,String branch,long custIsn) throws RemoteException{

        int finYear = DateUtil.getYear(AppParams.getBranchParam(bank,branch).getYearBeginDate());
        RowSet rs = null;
         if(AppParams.getBankParam(bank).getBankWiseTds().equalsIgnoreCase("N")){
       }
        try{
            if(AppParams.getBankParam(bank).getBankWiseTds().equalsIgnoreCase("N")){
            Object[] bindObj = new Object[] {bank,branch,new Long(custIsn),new Integer(finYear)};
            rs  = getDataMgr().getRowSet("SELECT COUNT(1) FROM CUSTIDFORTDS WHERE BANK = ? AND BRANCH = ? AND CUSTOMERISN = ? AND FINANCIALYEAR = ?",bindObj);
            }else{
            Object[] bindObj = new Object[] {bank,new Long(custIsn),new Integer(finYear)};
            rs  = getDataMgr().getRowSet("SELECT COUNT(1) FROM CUSTIDFORTDS WHERE BANK = ?  AND CUSTOMERISN = ? AND FINANCIALYEAR = ?",bindObj);    
            }
            // COUNT(1) always yields one row, so this only fires when no row set comes back.
            if(rs==null||!rs.first()){
                throw new DMEjbException(new ExCode("record.not.found.in.custidfortds"));
            }
            rs.first();
            return rs.getInt(1);
        }catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"CUSTIDFORTDS"}) ),  sqle);
        }            	

    }

    public MisRelation[] fetchMisRelation(String bank) throws RemoteException{
        RowSet rs=null;
        MisRelation misRelations[]=null;
        try{
            Object[] bindObj = new Object[] {bank};
            // Only relations whose presence flag is N or null are returned, and null is reported
            // as N. With no rows, getRow() after last() gives 0 and an empty array is returned.
            rs = getDataMgr().getRowSet("SELECT FIRSTPAIRMISCODE,FIRSTPAIRSUBCODE,SECONDPAIRMISCODE,SECONDPAIRSUBCODE,NVL(PRESENCEFLAG,'N') PRESENCEFLAG FROM MISRELATIONS WHERE BANK = ? AND NVL(PRESENCEFLAG,'N') = 'N'",bindObj);
            rs.last();
            misRelations = new MisRelation[rs.getRow()];
            int i=0;
            rs.beforeFirst();
            while(rs.next()){
                misRelations[i] = new MisRelation(rs);
                i++;
            }

        }catch(SQLException sqle){
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"MISRELATIONS"})),sqle);
        }
        return misRelations;
    }
    /**
     * Matches on bank and customer id, not on customer ISN.
     */
    public CustomerMisCode[] fetchCustomerMisCodes(String bank, String custId) throws RemoteException{
        CustomerMisCode[] objCustMisCodes=null;
        QueryByExample qbe = new QueryByExample();
        CustomerMisCode custMisCode = (CustomerMisCode)qbe.makeExamplePO((customerMisCodeClass==null)?(customerMisCodeClass = classForName("dm.persist.cust.CustomerMisCode")):customerMisCodeClass);
        custMisCode.setBank(bank);
        custMisCode.setCustId(custId);
        try{
             objCustMisCodes=(CustomerMisCode[]) getDataMgr().getPOList(qbe);
        }catch(SQLException sqle){
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"CUSTOMERMISCODES"}) ),  sqle);
        }
        return objCustMisCodes;
    }

/*
 * Facade for customer-centric queries and operations.
 */
	public static Class persistClass;

	
/***************************************************************************************
	 * This method fetches records from MISSUBCODES table. First the main code for the
	 * subcodes table is fetched from the fixedcodelookup table. Then using this main code
	 * the fetch operation is executed on subcodes table.
	 * @param:p_bank -- Bank
	 * @param:p_branch -- branch
	 * @return: An array of MisSubCode class
	 * @throws: RemoteException
	 **************************************************************************************/
	public MisSubCode[] fetchMisSubCode(String p_bank, String p_branch)
		throws RemoteException
	{
		MisSubCode mscodes[] = null;
		try {
			FixedCodeLookup fixedcodes = fetchFixedCodeLookup(p_bank, p_branch);
			// With no fixed-code lookup row, the method returns null without querying MISSUBCODES.
			if ( fixedcodes != null )	{
				QueryByExample qbe = new QueryByExample();
				// The Class is resolved by name on first use and reused on later calls; the same
				// pattern applies to each static Class field.
				MisSubCode msc = (MisSubCode) qbe.makeExamplePO(misSubCodeClass == null
						? (misSubCodeClass = classForName("dm.persist.cust.MisSubCode")) : misSubCodeClass);
				// Subcodes are matched on bank and main code only; branch is used solely for the
				// fixed-code lookup.
				msc.setBank(p_bank);
				msc.setMisCode(fixedcodes.getMainCode());
				
				mscodes = (MisSubCode[]) getDataMgr().getPOList(qbe);
				}
			
		
		} catch ( SQLException e) {
			Object[] args={"MISSUBCODES"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),e);
		}
		return mscodes;
	}

	/**
	 * Updates the TDS exemption details of the given CustomerTDS object for the particular financial year
	 * @param accountInfo -- the AccountInfo object. The CustomerTDS object which contains the data to be updated and the unique id
	 * identifying the record to be updated should be in this object.
	 */
	public void modifyCustIDforTDS(AccountInfo accountInfo) throws RemoteException{
		
		CustomerTDS customerTDS = accountInfo.getCustomerTds();
		
		// Nothing is updated or audited unless the scheme applies TDS and a TDS category was
		// supplied. In every other case the call returns silently.
		if(accountInfo.getScheme().isTdsApplicable() && customerTDS != null && customerTDS.getTdsCategory() != null){
			// The financial year is keyed by the calendar year in which the branch's financial
			// year begins.
			int finYr = DateUtil.getYear(AppParams.getBranchParam(accountInfo.getBank(),accountInfo.getBranch()).getYearBeginDate());
			// Read before the update below runs, so the value handed to auditTdsUpdate reflects
			// the record as it stood before this change.
			CustomerTDS customerTDSForUpdate = fetchCustomerIdForTDS(accountInfo.getBank(),accountInfo.getBranch(),finYr,accountInfo.getCustomerAccount().getCustIsn());
			
			QueryByExample qbe = new QueryByExample();
			CustomerTDS tdsForFetching = (CustomerTDS)qbe.makeExamplePO(customerTdsClass == null
					? (customerTdsClass = classForName("dm.persist.cust.CustomerTDS")) : customerTdsClass);
			tdsForFetching.setBank(accountInfo.getBank());
			// Branch is added to the match only when TDS is not kept bank-wise. Otherwise the
			// update applies to the customer's record for that year across all branches of the
			// bank.
			if(AppParams.getBankParam(accountInfo.getBank()).getBankWiseTds().equalsIgnoreCase("N")){				
			tdsForFetching.setBranch(accountInfo.getBranch());
			}
			tdsForFetching.setCustId(accountInfo.getCustomerAccount().getCustId());
			tdsForFetching.setFinancialYear(finYr);
					
			CustomerTDS tdsForUpdating = new CustomerTDS();
			tdsForUpdating.initPrimitivesAsNull();
			// By default DateOfExemption is left out of the update, so an existing exemption date
			// is kept. The skip list is cleared only when the customer is exempted, which writes
			// the new date.
			String[] skipList = new String[] {"DateOfExemption"};
			if(customerTDS.isTaxExempted()){
				tdsForUpdating.setDateOfExemption(customerTDS.getDateOfExemption());
				skipList = null;
			}
			tdsForUpdating.setTdsCategory(customerTDS.getTdsCategory());
			tdsForUpdating.setTdsExemptReason(customerTDS.getTdsExemptReason());
			tdsForUpdating.setIsTaxExempted(customerTDS.isTaxExempted());
			// The exemption flag is forced into the update whether it is true or false.
			tdsForUpdating.forceUpdate("isTaxExempted");
			try{
				getDataMgr().updatePO(tdsForUpdating, qbe,skipList);
			}
			catch(SQLException sqle){
				Object args[] = {"CUSTIDFORTDS"};
				throw new DMEjbException(new ExCode("error.upd.table",args),sqle);
			}
			auditTdsUpdate(customerTDSForUpdate, accountInfo);
		}
			
	}

	/**
	 * Checks whether Locker Module is implemented or not
	 * @return boolean
	 */
	public boolean isLockerModuleImplimented(String bank, String branch) throws RemoteException{
		QueryByExample qbe = new QueryByExample();
		LockerSysParam lsp = (LockerSysParam)qbe.makeExamplePO(lockerSysParamClass == null
				? (lockerSysParamClass = classForName("dm.persist.cust.LockerSysParam")) : lockerSysParamClass);
		lsp.setBank(bank);
		lsp.setBranch(branch);
		LockerSysParam lsp1 = null;
		boolean flag = false;
		try{
			// A missing parameter row for the bank and branch raises an error rather than
			// returning false.
			lsp1 = (LockerSysParam)getDataMgr().getPO(qbe);
			if(lsp1 == null) {
				Object[] args={"LCKSYSTMPARAMETER"};
				throw new DMEjbException(new ExCode("no.recs.in.table",args));			
			}			
			else {
				
				flag = lsp1.isLockerImplemented();
				
			}
		}
		catch(SQLException sqle) {
			// The SQLException is not attached to the DMEjbException here, so the original cause
			// is lost.
			Object[] args={lsp.getTableName()};	
			throw new DMEjbException(new ExCode("error.fetch.table",args));
		}
		return flag;	
	}
	
	/**
	 * Method to check whether the customer is a Fraud Customer
	 * @param custName
	 * @param custId
	 * @return true if the name or the customer id is in the fraud list
	 * @throws RemoteException
	 */
	public boolean isFraudCustomer(String custName,String custId) throws RemoteException {
		
		String p_fraudName = custName;		
		Object[] args = {p_fraudName};
		String custIds = ""; 
		String fraudName = "";  
	    	
		String sql = "SELECT * FROM FRAUDLIST WHERE FRAUDNAME = ? ";	
	
		FraudCustomer[] fCust = null;	
		try {
			RowSet rs = getDataMgr().getRowSet(sql,args);
			if (rs == null)
				return false;
			// Moving to the last row gives the row count used to size the array; for example,
			// three matching rows give an array of length 3. The rowset must be scrollable, and
			// beforeFirst rewinds it so the loop starts at row one.
			rs.last();
			int res = rs.getRow();
			fCust = new FraudCustomer[res];
			rs.beforeFirst();
			
			for (int i=0;rs.next();i++){				
				fCust[i] = new FraudCustomer();
				fCust[i].setFraudName(rs.getString("FRAUDNAME"));
				fCust[i].setCustId(rs.getString("CUSTOMERID"));
				
			// a listed name without a customer id
			// marks a fraud customer			

				fraudName = fCust[i].getFraudName();
				custIds = fCust[i].getCustId();				
				
				// A row that has a name but a blank customer id returns true for any custId passed
				// in. The loop stops at the first such row, so later rows are not read.
				if((fraudName != null) && (!fraudName.equalsIgnoreCase(""))) 
				{
					if((custIds == null) || (custIds.equalsIgnoreCase(""))){						
						return true;
					}
				}
								
			// checking for CustId
				
				if((custId != null ) && (!(custId.equalsIgnoreCase("")))) {
					// The id comparison ignores case. The name was matched by the SQL equality
					// instead, so its case sensitivity follows the database.
					if(custId.equalsIgnoreCase(custIds)){					
						return true;
					}					
				}
			}
		} catch ( SQLException ex){
			throw new DMEjbException(new ExCode("error.in.fetching.fraud.cust"),ex);
		}		
		return false;
	}

	
	/************************************************************************
		 * Moves the account to a new customer id through DMSP_CUSTOMERIDUPDATEFORACC
		 
		 * @param acct -- CustomerAccount object
		 
		 * @param newCustId -- Modified Customer id
		 
		 * @param modCustId -- Customer Module according to the new customer id
		 
		 * @param custName -- Customer name
		 
		 * @param txnDate -- transaction date
		 
		 * @throws RemoteException
		 
		 ***********************************************************************/
	public void updateCustomerId(CustomerAccount acct,String newCustId,String modCustId,
			String custName,Date txnDate)  throws RemoteException {
		
		// Runs before the procedure call, so any exception it raises stops the account move before
		// anything is changed.
		getActiveCustomer(acct.getBank(),newCustId);
		
		String custid = acct.getCustId();
		long acct_isn = acct.getAcctIsn();
		long existingIsn = acct.getCustIsn();
		long cust_isn = new Long(existingIsn).longValue();
		
		Object[] args={acct.getBank(),acct.getBranch(),acct.getModule(),acct.getScheme(),acct.getAcctNo(),
				new Long(acct_isn),new Long(cust_isn),custid,newCustId,modCustId,custName,txnDate};
		
		// Twelve input values fill the first twelve placeholders. The two trailing placeholders
		// are out parameters, typed by argTypes as INTEGER then VARCHAR, giving 12 + 2 = 14 in
		// all.
		String sql = "{CALL DMSP_CUSTOMERIDUPDATEFORACC(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		int[] argTypes = {Types.INTEGER,Types.VARCHAR};
		try {
			getDataMgr().callProcedure(sql,args,argTypes);
		  }catch ( SQLException ex ) {
			throw new DMEjbException(new ExCode("proc.call.exception"),ex);
		  }

	}	

	/**
	 * Checks if the entered customer name already exists in the Customer table
	 * @param custName -- customer name
	 * return - a boolean value -- true if present, false otherwise
	 */
	public boolean doesEnteredCustomerExist(String custName) throws RemoteException{
		SPInfo spinfo = callCheckName(custName);
		if(spinfo != null){
			// The return code is parsed as a number, so "1" and "1.0" both count as a match. A
			// non-numeric code makes parseDouble throw instead of returning false.
			if(Double.parseDouble(spinfo.getReturnCode()) == 1) return true;
			else return false;
		}
		else return false;
	}
	
	// Runs DMSP_CHECKNAME for the customer name; a return code of 1 means the name exists
	
	private SPInfo callCheckName(String custName) throws RemoteException {
		Object[] args={custName};
		SPInfo spinfo = null;
		// One input (the name) plus two out parameters, typed DOUBLE then VARCHAR, make the three
		// placeholders.
		String sql = "{CALL DMSP_CHECKNAME(?,?,?)}";
		int[] argTypes = { Types.DOUBLE,Types.VARCHAR};
		try {
			spinfo = getDataMgr().callProcedure(sql, args,argTypes);
		}catch ( SQLException ex ) {
			
			throw new DMEjbException(new ExCode("proc.call.exception"),ex);
		}
		return spinfo;
	}
	
	/**
	 * Creates a new customer and inserts records to the various customer tables
	 * @param custCreateInfo - the CreateCustomerInfo object containing the arrays of the  
	 * related tables 	 
	 * @return String - CustID
	 */
	public String createCustomer(CreateCustomerInfo custCreateInfo ) throws RemoteException {

		Customer customer = custCreateInfo.getCustomer();
		CustomerMisCode[] customerMisCode = custCreateInfo.getCustomerMisCode();		
			
		// Ids are allocated first because every insert below copies custId and custIsn from this
		// customer object.
		customer = allocateCustomerIds(customer);		

		// The main CUSTOMER row is inserted before any dependent table rows.
		insertCustomer(custCreateInfo.getAddress(),customer,custCreateInfo.getBranch());
		
		insertMisCodes(customerMisCode,customer);
				
		insertAddresses(custCreateInfo.getAddress(),customer,custCreateInfo.getBranch());
		
		insertContacts(custCreateInfo.getContact(),customer,custCreateInfo.getBranch());
		
		insertCustomerNew(customer,custCreateInfo.getBranch());				
		
		// Only individual customers carry these details.
		
		if(customer.getCustType().equalsIgnoreCase("I")){		
			insertDependents(custCreateInfo.getCustDependents(),customer);			
			insertCustomerAssets(custCreateInfo.getCustomerAsset(),customer);			
			insertLoanAvailed(custCreateInfo.getCustLoanAvailed(),customer);			
			insertLoanIntended(custCreateInfo.getCustLoanIntended(),customer);		
			insertOtherBankAccounts(custCreateInfo.getCustOtherBankAccount(),customer);
			insertProbableCusts(custCreateInfo.getProbableCust(),customer,custCreateInfo.getBranch());			
		}
		//Insert the shareholder's record into custshareholding table only if that type of bank. 
		if ( AppParams.getBankParam(customer.getBank()).isShareHolderRequired())
			saveCustShareHolder(custCreateInfo.getCustShareHolding(),customer);
		
		// KYC documents are saved only when the bank is configured for customer-wise KYC ("Y" in
		// any case). A null setting skips them.
		String custwisekyc = AppParams.getBankParam(customer.getBank()).getKyccustwise();
		if(custwisekyc != null && custwisekyc.equalsIgnoreCase("Y")){
			// The list is copied into an array of its exact size; an empty list passes a
			// zero-length array.
			CustomerKycDocumentDetail[] arrKyc = new CustomerKycDocumentDetail[custCreateInfo.getAlstCustKycDetail().size()];
			custCreateInfo.getAlstCustKycDetail().toArray(arrKyc);
			saveKycDocumentDetails(arrKyc,customer,custCreateInfo.getBranch(),custCreateInfo.getTxnType());
		}
		// The id returned is the one set by allocateCustomerIds above.
		return customer.getCustId();
	}
	
//	**********************************************************************************
	   /**
	   *This method is to assign values to the properties of customer such as isVIP or status etc.
	   *@param addressobj - An array of VOs of Address
	   *@param custAddress - customer VO
	   * @param branch
	   *@return Customer
	   ***********************************************************************************/

	private Customer prepareCustomer(Address[] addressobj, Customer custAddress, String branch) {

		if (addressobj != null && addressobj.length > 0) {
			for (int i = 0; i < addressobj.length; i++) {
			 // Check for the address that is used as Address for correspondence  
				if (addressobj[i].isAddressForCorr()) {
					// If it is the address for correspondence, Then store the serial number of that address into customer main
					custAddress.setAddrForCorresp(addressobj[i].getSerialNo());
					break;
				}
			}
		}	
		
		custAddress.setCreatedAtBranch(branch);
		// New customers start in status "P" and unauthorised; the flags are forced so they are
		// written even when false.
		custAddress.setStatus("P");
		custAddress.setIsAuthorised(false);
		custAddress.setIsDetailsEntered(true );
		custAddress.forceUpdate("isVip");
		custAddress.forceUpdate("isAuthorised");
		custAddress.forceUpdate("isDetailsEntered");	
		return custAddress;	
	}	
	
//	***************************************************************************
	   /**
	   *This method is to assign values to the Contact object properties such as bank, custId,custIsn etc.
	   *@param contacts - An array of VOs of Contact
	   *@param customer - customer VO
	   *@param branch
	   *@return Contact[]
	   ***************************************************************************/
	
	private Contact[] assignContacts(Contact[] contacts, Customer customer , String branch) {
		
		if (contacts != null && contacts.length > 0) {
			for (int i = 0; i < contacts.length; i++) {
				contacts[i].setBank(customer.getBank());			
				contacts[i].setBranch(branch);			
				contacts[i].setCustId(customer.getCustId());				
				contacts[i].setCustIsn(customer.getCustIsn());
			}
		}
		return contacts;
	}
	
	
	private int[] insertContacts(Contact[] contacts, Customer customer, String branch) throws RemoteException {	
		
		// The assign methods set keys on the passed array elements in place and return the same
		// array.
		contacts = assignContacts(contacts,customer,branch);
		int[] returnedInts = null;
		// Null or empty input skips the database call, and null is returned instead of an array of
		// counts.
		if (contacts !=null && contacts.length > 0) {
			try {
				returnedInts = getDataMgr().insertPOBatch(contacts);
			} catch (SQLException sqle) {
				Object[] args={"PROBABLECUST"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInts;
	}
		
	private int[] insertAddresses(Address[] addresses, Customer customer, String branch)throws RemoteException {	
		
		addresses = assignAddresses(addresses,customer,branch);
		int[] returnedInts = null;
		if (addresses != null && addresses.length > 0) {
			try {				
				returnedInts = getDataMgr().insertPOBatch(addresses);
			} 
			catch (SQLException sqle) {
				Object[] args={"PROBABLECUST"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInts;
	}

	private Address[] assignAddresses(Address[] addresses, Customer customer, String branch) {				
		if (addresses != null && addresses.length > 0) {
			for (int i = 0; i < addresses.length; i++) {
				addresses[i].setBank(customer.getBank());				
				addresses[i].setBranch(branch);				
				addresses[i].setCustId(customer.getCustId());				
				addresses[i].setCustIsn(customer.getCustIsn());
			}
		}
		return addresses;
	}

	
//	***************************************************************************
	   /**
	   *This method is to insert the customer object values to the CUSTOMER table(main table)
	   *@param addresses- addresses of the customer
	   *@param customer- customer Object
	   *@param branch- branch
	   *@return number of records inserted
	   ***************************************************************************/
	private int insertCustomer(	Address[] addresses, 
								Customer customer, 
								String branch
	) throws RemoteException {
		
		customer = prepareCustomer(addresses,customer, branch);
		int returnedInt = 0;
		// prepareCustomer always returns the object it was given, so this check fails only when
		// the caller passed a null customer.
		if (customer != null) {
			try {
				returnedInt = getDataMgr().insertPO(customer);
			} 
			catch (SQLException sqle) {
				Object[] args={"CUSTOMER"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInt;
	}
	
	private int[] insertProbableCusts(ProbableCust[] probablecust,Customer customer,String branch)throws RemoteException {		
		
		probablecust = assignProbableCusts(probablecust,customer,branch);
		int[] returnedInts = null;
		if (probablecust != null && probablecust.length > 0) {
			try {
				returnedInts = getDataMgr().insertPOBatch(probablecust);
			}catch (SQLException sqle) {
				Object[] args={"PROBABLECUST"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInts;
		}
	
	private ProbableCust[] assignProbableCusts(ProbableCust[] probablecust,Customer customer,String branch) { 		
		if (probablecust != null && probablecust.length > 0) {
			for (int i = 0; i < probablecust.length; i++) {
				probablecust[i].setBank(customer.getBank());		
				probablecust[i].setBranch(branch);	
				probablecust[i].setCustId(customer.getCustId());			
				probablecust[i].setCustIsn(customer.getCustIsn());
			}
		}
		return probablecust;
	}
	
	/**
	   *This method is to insert the CustShareHolding record of the customer
	   *@param custShareHolder -  CustShareHolding object.
	   *@param customer - customer VO
	   *@return number of records inserted
	   ***************************************************************************/
	     
		
	public int saveCustShareHolder(CustShareHolding custShareHolder,Customer customer)throws RemoteException {	
		
		custShareHolder = prepareShareHolding(custShareHolder,customer);
		int returnedInt = 0;
		if (custShareHolder != null) {
			try {
				returnedInt = getDataMgr().insertPO(custShareHolder);
			} catch (SQLException sqle) {
				Object[] args={"CUSTSHAREHOLDING"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInt;
	}

	/******************************************************************************
	   *
	   *This method is to prepare the CustShareHolding VO object
	   *@param custShareHolding -  CustShareHolding object.
	   *@param customer - customer VO
	   *@return CustShareHolding
	   ******************************************************************************/
	  
	
	private CustShareHolding prepareShareHolding(CustShareHolding custShareHolding, Customer customer ) { 
		
		
		// A null holding is returned unchanged, and saveCustShareHolder then inserts nothing and
		// returns 0.
		if (custShareHolding != null ) {
								 
			custShareHolding.setBank(customer.getBank());
			custShareHolding.setCustId(customer.getCustId());		
			custShareHolding.setCustIsn(customer.getCustIsn());
	    }
		return custShareHolding;
		}
	
	
	
	
	/*
	 * @param otherbankaccounts
	 * @param customer
	 * @throws java.rmi.RemoteException
	 */
	private int[] insertOtherBankAccounts(CustOtherBankAccount[] otherbankaccounts,Customer customer)throws RemoteException {	
		
		otherbankaccounts = assignOtherBankAccounts(otherbankaccounts,customer);
		int[] returnedInts = null;
		if (otherbankaccounts != null && otherbankaccounts.length > 0) {
			try {
				returnedInts = getDataMgr().insertPOBatch(otherbankaccounts);
			} catch (SQLException sqle) {
				Object[] args={"CUSTOTHBANKAC"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInts;
		}

private CustOtherBankAccount[] assignOtherBankAccounts(CustOtherBankAccount[] otherbankaccounts,Customer customer) { 		

		if (otherbankaccounts != null && otherbankaccounts.length > 0) {
			for (int i = 0; i < otherbankaccounts.length; i++) {
			otherbankaccounts[i].setBank(customer.getBank());		
			otherbankaccounts[i].setCustId(customer.getCustId());			
			otherbankaccounts[i].setCustIsn(customer.getCustIsn());
			}
		}

		return otherbankaccounts;

	}
/*
 * @param customer
 * @param branch
 * @return number of records inserted
 * @throws java.rmi.RemoteException
 */

	private int insertCustomerNew(Customer customer,String branch)throws RemoteException 
	{
		CustomerNew customernew = buildCustomerNew(customer, branch);
		int returnedInt = 0;
		if (customernew != null) {
			try {
				returnedInt = getDataMgr().insertPO(customernew);
			}	catch (SQLException sqle) {
				Object[] args={"CUSTOMERNEW"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInt;
	}
	
/*
 * @param customer
 * @param branch
 * @return CustomerNew
 */


	private CustomerNew buildCustomerNew(Customer customer,String branch )	{
		
		CustomerNew customernew = new CustomerNew();
		
		customernew.setBank(customer.getBank());
		customernew.setBranch(branch);		
		customernew.setCustId(customer.getCustId());		
		customernew.setCustIsn(customer.getCustIsn());
		// The entry date is taken from the customer's creation date.
		customernew.setEnteredDate(customer.getDateCreated());		
		customernew.setName(customer.getName());
		// Mirrors the main customer row: unauthorised, details entered, with both flags forced
		// into the insert.
		customernew.setIsAuthorised(false);
		customernew.forceUpdate("isAuthorised");
		customernew.setIsDetailsEntered(true );
		customernew.forceUpdate("isDetailsEntered");
			
		return customernew;
	}

	/*
	 * @param codes
	 * @param customer
	 * @return CustomerMisCode[]
	 */
	private CustomerMisCode[] assignMisCodes(CustomerMisCode[] codes, Customer customer) {
		
		if(codes != null)	{
			// Only null is checked here; an empty array simply skips the loop, and insertMisCodes
			// then skips the insert.
			for(int i=0; i < codes.length; i++)	{
				codes[i].setBank(customer.getBank());
				codes[i].setCustId(customer.getCustId());
				codes[i].setCustIsn(customer.getCustIsn());
			}
		}
		
		return codes;
	}

	/*
	 * @param codes
	 * @param customer
	 * @throws java.rmi.RemoteException
	 */
	private int[] insertMisCodes(CustomerMisCode[] codes, Customer customer)throws RemoteException {
		
		codes = assignMisCodes(codes, customer);
		int[] returnedInts = null;
		
		if(codes != null && codes.length>0)	{
			try	{
				returnedInts = getDataMgr().insertPOBatch(codes);
			}
			catch (SQLException sqle)	{
				Object[] args={"CUSTOMERMISCODES"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		return returnedInts;
	}

/*
 * @param dependents
 * @param customer
 * @throws java.rmi.RemoteException
 */
	private int[] insertDependents(CustDependents[] dependents,	Customer customer)throws RemoteException {		

		int[] returnedInts = null;
		dependents = assignDependents(dependents, customer);
		
		if(dependents != null && dependents.length>0)	{
			try	{
				returnedInts = getDataMgr().insertPOBatch(dependents);
			}
			catch (SQLException sqle)	{
				Object[] args={"CUSTDEPENDENTS"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}		
		return returnedInts;
	}
	
	/*
	 * @param depend
	 * @param customer
	 * @return CustDependents[]
	 */
	private CustDependents[] assignDependents(CustDependents[] depend,	Customer customer) {
		
		if(depend != null && depend.length>0)	{
			for(int i=0; i < depend.length; i++)	{				
				depend[i].setBank(customer.getBank());
				depend[i].setCustId(customer.getCustId());
				depend[i].setCustIsn(customer.getCustIsn());
			}
		}
		
		return depend;
	}
	
	
	/*
	 * @param custasset
	 * @param customer
	 * @throws java.rmi.RemoteException
	 */
	private int[] insertCustomerAssets(CustomerAsset[] custasset,Customer customer)throws RemoteException{
		custasset = assignCustomerAssets(custasset, customer);
		int returnedInts[] = null;
		
		if(custasset!= null && custasset.length>0){
			try{
				returnedInts = getDataMgr().insertPOBatch(custasset);
			}
			catch (SQLException sqle){
				Object[] args={"CUSTOMERASSETS"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		
		return returnedInts;
	}
	
	
	/*
	 * @param custasset
	 * @param customer
	 * @return CustomerAsset[]
	 */
	
	private CustomerAsset[] assignCustomerAssets(CustomerAsset[] custasset,Customer customer) {
		
		if(custasset!= null && custasset.length>0){
			
			for(int i=0; i<custasset.length; i++){  				
				custasset[i].setBank(customer.getBank());
				custasset[i].setCustIsn(customer.getCustIsn());				
			}
		}		
		
		return custasset;
	}
	/******************************************************************************
	   * Insert the vo array for LoanIntended to DB
	   *@param loanintended - CustLoanIntended VO object array.
	   *@param customer - Customer Main
	   *@return
	   ******************************************************************************/
	private int[] insertLoanIntended(CustLoanIntended[] loanintended, Customer customer)throws RemoteException{
		
		loanintended = assignLoanIntended(loanintended, customer);		
		int[] returnedInts = null;
		
		if (loanintended != null && loanintended.length > 0){
			try{
				returnedInts = getDataMgr().insertPOBatch(loanintended);
			}
			catch (SQLException sqle){
				Object[] args={"CUSTLOANINTENDED"};
				throw new DMEjbException(new ExCode("error.ins.table",args),sqle);
			}
		}
		
		return returnedInts;
	}
	
	
	/*
	 * @param custloanintended
	 * @param customer
	 * @return CustLoanIntended[]
	 */
	
	private CustLoanIntended[] assignLoanIntended(CustLoanIntended[] custloanintended,Customer customer){
		
		if(custloanintended!= null && custloanintended.length>0){
			
			for(int i=0; i<custloanintended.length; i++){   				
				custloanintended[i].setCustIsn(customer.getCustIsn());
			}
		}
		return custloanintended;
	}
	
	
	
	/**
	   * Insert the vo array for LoanAvailed to DB if it is not null
	   *@param loanavailed - CustLoanAvailed VO object array.
	   *@param customer - Customer Main
	   *@return
	   ******************************************************************************/
	
	private int[] insertLoanAvailed(CustLoanAvailed[] loanavailed,Customer customer)throws RemoteException {
		
		loanavailed = assignLoanAvailed(loanavailed, customer);		
		int[] returnedInts = null;
		
		if(loanavailed != null && loanavailed.length>0){			
		
		try{
			returnedInts = getDataMgr().insertPOBatch(loanavailed);
		}
		catch (SQLException sqle){
			Object[] args={"CUSTLOANAVAILED"};
			throw new DMEjbException(new ExCode("error.ins.table",args),sqle);			
		}
	  }
		return returnedInts;
	}
	
	/*
	 * @param custloanavailed
	 * @param customer
	 * @return CustLoanAvailed[]
	 */
	
	private CustLoanAvailed[] assignLoanAvailed(CustLoanAvailed[] custloanavailed,Customer customer){
		
		if(custloanavailed!= null && custloanavailed.length>0){
			
			for(int i=0; i<custloanavailed.length; i++){   			
				custloanavailed[i].setBank(customer.getBank());
				custloanavailed[i].setCustIsn(customer.getCustIsn());
				
			}
		}
		return custloanavailed;
	}

	/**
	 * Validates a given Locker Number. This method has to be called only to validate locker number in locker allotment.
	 * @param bank
	 * @param branch
	 * @param lockerNo -- given locker number
	 * @throws  DMEjbException -- If the locker is not found or its status is not Rented(R)
	 */
	
	public void validateLockerNumber(String bank,String branch,int lockerNo ) throws RemoteException {
		LockerNumber lockerNoObj = null;
		QueryByExample qbe = new QueryByExample();
		lockerNoObj = (LockerNumber) qbe.makeExamplePO(lockerNumberClass == null
				? (lockerNumberClass = classForName("dm.persist.cust.LockerNumber")) : lockerNumberClass);
		// Only the status column is selected, since that is the only value this method checks.
		String fields[] = { 
				lockerNoObj.getDbColumnFor("LockerStatus")
			};
		qbe.setSelectFields(fields);
		lockerNoObj.setBank(bank);
		lockerNoObj.setBranch(branch);
		lockerNoObj.setLockerNo(lockerNo);
		try {
			lockerNoObj = (LockerNumber) getDataMgr().getPO(qbe);
			if (lockerNoObj == null) {
				Object[] args = { "LOCKERNMBRMASTER" };
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
				}
			else { 
				// The status comparison is exact, so only an upper-case "R" passes.
				if(!lockerNoObj.getLockerStatus().equals("R")){
					throw new DMEjbException(new ExCode("locker.is.not.rented"));					
				}				
			}
		} catch (SQLException sqle) {
			Object[] args = { "LOCKERNMBRMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}

	}

	/**
	 * Fetches a locker hire object
	 * @param bank
	 * @param branch
	 * @param lockerType
	 * @param lockerNo
	 * @param activeRec -- if true, gets only active records
	 * @return the matching LockerHire, or null
	 * @throws java.rmi.RemoteException
	 */
	public LockerHire fetchLockerHire(String bank,String branch,String lockerType,int lockerNo,boolean activeRec ) throws RemoteException {
		LockerHire hireObj = null;
		QueryByExample qbe = new QueryByExample();
		hireObj = (LockerHire) qbe.makeExamplePO(lockerHireClass == null
				? (lockerHireClass = classForName("dm.persist.cust.LockerHire")) : lockerHireClass);
		//rentpaidtill,custisn,isstaffconcession
		String fields[] = { hireObj.getDbColumnFor("RentPaidTill"),hireObj.getDbColumnFor("CustIsn"),hireObj.getDbColumnFor("isStaffConcession") };
		qbe.setSelectFields(fields);
		hireObj.setBank(bank);
		hireObj.setBranch(branch);
		hireObj.setLockerType(lockerType);
		hireObj.setLockerNo(lockerNo);
		// With activeRec false no status filter is applied, so a hire record in any status may be
		// returned.
		if(activeRec) hireObj.setLockerStatus("A");
		try {
			hireObj = (LockerHire) getDataMgr().getPO(qbe);			
		} catch (SQLException sqle) {
			Object[] args = { "LCKHIREREGISTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		return hireObj;		
	}	

	public static Class customerAssetClass;

	/**
	 * Returns the annual rent from the rate row with the latest effective date on or before
	 * openDate. For example, if rates exist for three effective dates and openDate falls between
	 * the second and third, the second row is used. When no such row exists,
	 * record.not.found.in.locker.rates.master is thrown.
	 */
	private double getLockerRent(String bank, String lockerType, Date openDate, boolean isStaff) 
	throws RemoteException
	{
		double rent = 0.0;
	
		// The bank and locker type appear twice because the outer query and the subquery each take
		// them. The order must match the placeholders: outer BANK and LOCKERTYPE, then subquery
		// BANK, LOCKERTYPE and EFFECTIVEDATE.
		Object[] values = {bank, lockerType, bank, lockerType, openDate};

		RowSet rowSet = null;

		try
		{
			rowSet = getDataMgr().getRowSet("SELECT ANNUALRENT, ANNUALRENTSTAFF FROM LOCKERRATESMASTER "+ "WHERE BANK=? AND LOCKERTYPE=? AND EFFECTIVEDATE=("+ "SELECT MAX(EFFECTIVEDATE) FROM LOCKERRATESMASTER "+ "WHERE BANK=? AND LOCKERTYPE=? AND EFFECTIVEDATE<=?)", values);

			if(rowSet == null || !rowSet.first())
				throw new DMEjbException(new ExCode("record.not.found.in.locker.rates.master"));

			rent = rowSet.getDouble("ANNUALRENT");

			// For staff the staff rent replaces the general rent read just above.
			if(isStaff)
				rent = rowSet.getDouble("ANNUALRENTSTAFF");
			rowSet.close();
		}
		catch(SQLException sqlE) 
		{
			Object[] values1 = {"LOCKERRATESMASTER"};
			
			throw new DMEjbException(new ExCode("error.fetch.table",values1));
		}

		return rent;
	}
	public LockerSysParam fetchLockerSysParam(String bank, String branch) 
	throws RemoteException
	{
		LockerSysParam lockerSysParam = null;
		
		QueryByExample queryByExample = new QueryByExample();
		
		// The select list is narrowed to the four rent-record columns, and bank and branch form
		// the match.
		lockerSysParam = (LockerSysParam)queryByExample.makeExamplePO
				((lockerSysParamClass == null)?
				(lockerSysParamClass = classForName("dm.persist.cust.LockerSysParam")):lockerSysParamClass);
			
		queryByExample.setSelectFields(new String[] {
		lockerSysParam.getDbColumnFor("RentRecordModule"),
		lockerSysParam.getDbColumnFor("RentRecordScheme"), 
		lockerSysParam.getDbColumnFor("RentRecordAcctNo"),
		lockerSysParam.getDbColumnFor("RentRecdAcctIsn")
		});
					
		lockerSysParam.setBank(bank);
		lockerSysParam.setBranch(branch);

		try
		{
			lockerSysParam = 
			(LockerSysParam)getDataMgr().getPO(queryByExample);
		}
		catch(SQLException sqlE)
		{	
			Object[] values = {"LCKSYSTMPARAMETER"};
			
			throw new DMEjbException(new ExCode("error.fetch.table",values),sqlE);
		}
		
		// A missing parameter row is an error rather than a null return.
		if(lockerSysParam == null)
			throw new DMEjbException(new ExCode("locker.system.parameters.not.defined"));

			
		return lockerSysParam;
	}

	/**
	 * A date is treated as valid when it formats to non-blank text in the bank's date format.
	 */
	private static boolean isValidDate(String bank, Date date)
	{
		if(DateUtil.formatDate(date, AppParams.getBankParam(bank).getDateFormat()).trim().length() > 0)
			return true;

		return false;        
	}

	/**
	 * Order: birth date, employer, asset, then share holding. Each step issues its own database
	 * call.
	 */
	public void updateCustomerDetails(Guarantor guarantor) 	throws RemoteException{
		
		// The birth date is updated only when the guarantor is an existing customer, meaning
		// neither the new-customer flag nor the new-share flag is set.
		if( (!guarantor.isNewCustSelected()) && (!guarantor.isNewCustShareSelected())){
			updateCustBirthDate(guarantor.getBank(),
					guarantor.getCustId(),guarantor.getDateOfBirth(),
					guarantor.isBirthDateExist());
		}
		updateCustEmployer(guarantor);
		
		saveCustAsset(guarantor);
		
		// A share holding is added only when none exists yet and a non-empty share holder number
		// was given. It is linked through the guarantor ISN as the customer ISN.
		if(!guarantor.isShareHoldingDetailsExist()){
			if((guarantor.getShareHolderNo() != null) 
					&& (!guarantor.getShareHolderNo().equalsIgnoreCase(""))){
				CustShareHolding custShareHolding = new CustShareHolding();
				custShareHolding.initPrimitivesAsNull();
				custShareHolding.setShareHolderType(guarantor.getShareHolderType());
				custShareHolding.setShareHolderNo(guarantor.getShareHolderNo());
				custShareHolding.setNumShares(guarantor.getNumShares());
				custShareHolding.setShareAmount(guarantor.getShareAmount());
				custShareHolding.setAppliedDate(guarantor.getAppliedForMembershipDate());
				Customer customer= new Customer();
				customer.setBank(guarantor.getBank());
				customer.setCustId(guarantor.getCustId());
				customer.setCustIsn(guarantor.getGuarantorIsn());
				saveCustShareHolder(custShareHolding,customer);
			}
		}
	}
	private  void updateCustEmployer(Guarantor guarantor)  throws RemoteException
	{
		String empDetails = guarantor.getEmployerName();

		// Employer details are cut to 45 characters. For example, a 60-character name keeps its
		// first 45. A null or blank name is never set on the update object.
		if((empDetails != null) && (empDetails.trim().length() >=45))
			empDetails = empDetails.substring(0,45);
		
		Customer customer = new Customer();
		customer.initPrimitivesAsNull();
		
		// Only values set on customer are meant to be written. The match is made through
		// customerPO in queryByExample: bank plus custId.
		if((empDetails != null) && (empDetails.trim().length() > 0))
			customer.setEmployerDetails(empDetails);
		
		customer.setFactoryCode(guarantor.getFactoryCode());
		customer.setFactoryShareNo(guarantor.getFactoryShareNo());

		QueryByExample queryByExample = new QueryByExample();

		Customer customerPO = (Customer)queryByExample.makeExamplePO
		((customerClass == null)?
		(customerClass = classForName("dm.persist.cust.Customer")):customerClass);
			
		customerPO.setBank(guarantor.getBank());

		customerPO.setCustId(guarantor.getCustId());

		try
		{
			getDataMgr().updatePO(customer, queryByExample);
		}
		catch(SQLException sqlE)
		{
			Object[] values = {"CUSTOMER"};
			
			throw new DMEjbException(new ExCode("error.upd.table",values),sqlE);
		}	
	}
	/**
	 * Looks up the guarantor's asset by asset code and guarantor ISN.
	 */
	private void saveCustAsset(Guarantor guarantor) 
	throws RemoteException
	{	
		QueryByExample queryByExample = new QueryByExample();

		CustomerAsset custAssetPO = (CustomerAsset)queryByExample.makeExamplePO
		((customerAssetClass == null)?
		(customerAssetClass = classForName("dm.persist.cust.CustomerAsset")):customerAssetClass);

		custAssetPO.setAssetCode(guarantor.getAssetCode());

		custAssetPO.setCustIsn(guarantor.getGuarantorIsn());
		
		int countRows = 0;

		try
		{ 
			countRows = getDataMgr().getCountRows(queryByExample);
		}
		catch(SQLException sqlE)
		{ 	
			Object[] values = {"CUSTOMERASSETS"};
			
			throw new DMEjbException(new ExCode("error.fetch.table",values),sqlE);
		}

		// A row is inserted only when this asset code is missing for the guarantor. An existing
		// row keeps its stored value and is not updated with the new net worth.
		if(countRows == 0)
		{	CustomerAsset custAsset = new CustomerAsset();
			custAsset.setBank(guarantor.getBank());
			custAsset.setCustIsn(guarantor.getGuarantorIsn());
			custAsset.setAssetCode(guarantor.getAssetCode());
			// countRows is 0 here, so a newly created asset row always gets serial number 1.
			custAsset.setSerialNo(++countRows);
			custAsset.setAssetValue(guarantor.getNetWorth());
		
			try
			{ 
				getDataMgr().insertPO(custAsset);
			}
			catch(SQLException sqlE)
			{	
				Object[] values = {"CUSTOMERASSETS"};
				
				throw new DMEjbException(new ExCode("error.ins.table",values),sqlE);
			}
		}
	}
	public double fetchNetWorth(String bank, long custISN) 
	throws RemoteException
	{	
		IDataMgr dmgr = getDataMgr();


		double netWorth = 0.0;

		QueryByExample queryByExample = new QueryByExample();

		// Resolving the asset code may insert the default code as a side effect.
		CustomerAsset custAssetPO = (CustomerAsset)queryByExample.makeExamplePO
		((customerAssetClass == null)?(customerAssetClass = classForName("dm.persist.cust.CustomerAsset")) :customerAssetClass);

		custAssetPO.setAssetCode(fetchAssetCode(bank));

		custAssetPO.setCustIsn(custISN);

		try
		{ 
			CustomerAsset customerAsset = (CustomerAsset) dmgr.getPO(queryByExample);
			
			// With no asset row the net worth is 0.0.
			if (customerAsset != null) 
				netWorth = customerAsset.getAssetValue();

			return netWorth;
		}
		catch(SQLException sqlE)
		{	
			Object[] values = {"CUSTOMERASSETS"};	
			
			throw new DMEjbException(new ExCode("error.ins.table",values),sqlE);
		}	
	}
	/**
	 * Returns the bank's asset code whose description matches %WORTH%. When none exists, the first
	 * call inserts the default NWT / NETWORTH code and returns it.
	 */
	public String fetchAssetCode(String bank) 
	throws RemoteException
	{	
	
		IDataMgr dmgr = getDataMgr();
		String assetCode = "NWT";
		String assetDesc = "NETWORTH";

		QueryByExample queryByExample = new QueryByExample();

		AssetCode assetCodePO = 
		(AssetCode)queryByExample.makeExamplePO
		((assetCodeClass == null)?
		(assetCodeClass = classForName("dm.persist.cust.AssetCode")):assetCodeClass);

		assetCodePO.setBank(bank);

		assetCodePO.setAssetDesc("%WORTH%");
				
		queryByExample.addRestriction
		("AssetDesc", RestrictionConstants.LIKE);

		try
		{
			AssetCode assetCodeVO = (AssetCode)dmgr.getPO(queryByExample);

			// no net worth asset code yet: create the default one
			if(assetCodeVO==null)
				assetCode = insertAssetCode(bank, assetCode, assetDesc);
			else
				assetCode = assetCodeVO.getAssetCode();

			return assetCode;
		}
		catch(SQLException sqlE)
		{
			Object[] values = {"ASSETCODES"};

			throw new DMEjbException
			(new ExCode("error.fetch.table",values),sqlE);
		}
	}


	/**
	 * Returns the asset code passed in once it is inserted for the bank.
	 */
	private String insertAssetCode(String bank, String assetCode, 
	String assetDesc) throws RemoteException
	{
		IDataMgr dmgr = getDataMgr();
		
		QueryByExample queryByExample = new QueryByExample();

		AssetCode assetCodePO = 
		(AssetCode)queryByExample.makeExamplePO((assetCodeClass == null)?
		(assetCodeClass = classForName("dm.persist.cust.AssetCode")):assetCodeClass);

		assetCodePO.setBank(bank);
			
		assetCodePO.setBank(bank);

		assetCodePO.setAssetCode(assetCode);

		assetCodePO.setAssetDesc(assetDesc);

		try
		{
			dmgr.insertPO(assetCodePO);
			
			return assetCode;
		}
		catch(SQLException sqlE)
		{
			Object[] values = {"ASSETCODES"};
			
			throw new DMEjbException(new ExCode("error.ins.table",values),sqlE);
		}
	}
	
	public String fetchRelationDescOfGuardian(String guardianRel)
	throws RemoteException
	{
		// The empty description is returned when no relation matches and also when the query
		// fails.
		String relationDesc = "";

		QueryByExample queryByExample = new QueryByExample();

		Relation relationPO = (Relation)queryByExample.makeExamplePO
		((relationClass == null)?
		(relationClass = classForName("dm.persist.cust.Relation")):relationClass);

		relationPO.setRelation(guardianRel);
		
		try
		{
			Relation guardianVO = (Relation)getDataMgr().getPO(queryByExample);
			
			if(guardianVO != null)
				relationDesc = guardianVO.getDesc();
		}
		catch(SQLException sqlE)
		{	
			Object[] values = {"RELATIONS"};
			
			// the exception is built but not thrown: an empty description is returned
			new DMEjbException(new ExCode("error.fetch.table",values),sqlE);
		}
		
		return relationDesc;
	}

	public CustShareHolding fetchCustShareHoldingDetails(String bank, String custId) 
	throws RemoteException
	{
		// Returns null when the customer has no share holding row.
		CustShareHolding custShareHolding = null;

		QueryByExample queryByExample = new QueryByExample();

		CustShareHolding custShareHoldingPO = (CustShareHolding)queryByExample.makeExamplePO
		((custShareHoldingClass == null)? (custShareHoldingClass = classForName("dm.persist.cust.CustShareHolding")):custShareHoldingClass);

		custShareHoldingPO.setBank(bank);
			
		custShareHoldingPO.setCustId(custId);
		
		try
		{ 
			custShareHolding = (CustShareHolding) getDataMgr().getPO(queryByExample);
		}
		catch(SQLException sqlE)
		{
			Object[] values = {"CUSTSHAREHOLDING"};
			
			throw new DMEjbException(new ExCode("error.fetch.table",values));
		}
			
		return custShareHolding;
	}

	public boolean isCustShareHoldingDetailsExist(String bank, String custId)
	throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();

		CustShareHolding custShareHolding = (CustShareHolding)queryByExample.makeExamplePO
		((custShareHoldingClass == null)? (custShareHoldingClass = classForName("dm.persist.cust.CustShareHolding")):custShareHoldingClass);

		custShareHolding.setBank(bank);
			
		custShareHolding.setCustId(custId);

		int countRows = 0;
		
		try
		{ 			
			countRows =	getDataMgr().getCountRows(queryByExample);
		}
		catch(SQLException sqlE)
		{
			Object[] values = {"CUSTSHAREHOLDING"};
			
			throw new DMEjbException(new ExCode("error.fetch.table",values),sqlE);
		}
		
		// Any non-zero count means share holding details exist.
		if(countRows != 0)
			return true;

		return false;
	}
	public Customer getActiveCustomer(String bank, String custId, boolean isLive, boolean custAccountrequired,String branch) throws RemoteException
	{
		// Checks run in this order: the customer must exist, the name must not be on the fraud
		// list, and only then is the active view built and accounts attached.
		Customer customer= getCustomer(bank,custId);
		if (customer == null)
		{
			throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
		}
		else if(isFraudCustomer(customer.getName(),custId))
				{
					throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
				}
		Customer  ActiveCustomer=validateActiveCustomer(customer,custAccountrequired);
		ArrayList custAccounts = new ArrayList();
		String status ="All";
		// isLive limits the accounts fetched to status "Live". Otherwise "All" is requested.
		if(isLive)
			status = "Live";
			
		custAccounts = getAccountMgrUnchecked().getCustAccounts(bank,branch,custId,status);
		// A null account list leaves the customer's accounts as they were.
		if (custAccounts !=null)
			ActiveCustomer.setCustAccounts(custAccounts);
		
		return ActiveCustomer;
	}
	public void addCustIDforTDS(CustomerTDS customerTDS) throws RemoteException 
	{
		try
		{
			IDataMgr dmgr = getDataMgr();
			
			// The flag comparison ignores case. With bank-wise TDS "N" the given branch is kept,
			// and any other value stores an empty branch.
			if (AppParams.getBankParam(customerTDS.getBank()).getBankWiseTds().equalsIgnoreCase("N"))
				customerTDS.setBranch(customerTDS.getBranch());	
			else	
				customerTDS.setBranch("");	
			
			dmgr.insertPO(customerTDS);
		}
		catch(SQLException sqlse)
		{
			Object[] values = {"CUSTIDFORTDS"};
			
			throw new DMEjbException(new ExCode("error.ins.table",values),sqlse);
		}		
	}

	public void rejectSignature(AccountKey accountKey) throws RemoteException
	{
		String bank      = accountKey.getBank();
		String branch   	= accountKey.getBranch();
		long acctISN    	= accountKey.getAcctISN();

		QueryByExample queryByExample = new QueryByExample();

		Signature signaturePO = (Signature)queryByExample.makeExamplePO
		((signatureClass == null)?
		(signatureClass = classForName("dm.persist.cust.Signature")):signatureClass);
			
		signaturePO.setBank(bank);

		signaturePO.setBranch(branch);

		signaturePO.setAcctIsn(acctISN);

		// All of the account's signature rows for this bank and branch are deleted, narrowed by
		// the AuthoriseId restriction.
		queryByExample.addRestriction("AuthoriseId", RestrictionConstants.IS_NULL_CONDITION);

		try
		{
			getDataMgr().deletePO(queryByExample);
		}
		catch(SQLException sqlE)
		{
			throw new DMEjbException(new ExCode("error.del.table"), sqlE);
		}
	}
	
	
	private void checkLockerTypeAvailable(String bank, String branch, String lockerId)
	throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();

		LockerType lockerType = (LockerType)queryByExample.makeExamplePO
		((lockerTypeClass == null)? (lockerTypeClass = classForName("dm.persist.cust.LockerType")):lockerTypeClass);

		queryByExample.setSelectFields(new String[]{lockerType.getDbColumnFor("LockerStatus")});
					
		lockerType.setBank(bank);

		lockerType.setBranch(branch);

		lockerType.setLockerType(lockerId);

		lockerType.setLockerStatus("A");

		int countRows = 0;
		
		// A locker type counts as available only if a row for this bank, branch and type has
		// status "A".
		try
		{
			// The not-available exception thrown in this try is not an SQLException, so it passes
			// through the catch unchanged.
			countRows = getDataMgr().getCountRows(queryByExample);

			if(countRows == 0)
				throw new DMEjbException(new ExCode("locker.type.is.not.available"));
		}
		catch(SQLException sqlE)
		{	
			Object[] values = {"LOCKERTYPEMASTER"};
			
			throw new DMEjbException(new ExCode("error.ins.table",values),sqlE);
		}
	}

	
	/**
	 * Loads the customer for deletion. It throws invalid.cust.id when the customer is missing and
	 * rejects statuses P, D and U.
	 */
	public CreateCustomerInfo fetchCustomerStatus(String bank,String custId) throws RemoteException, Exception
	{
		QueryByExample queryByExample = new QueryByExample();

		CreateCustomerInfo createCustomerInfo = null;

		Customer customerPO = (Customer)queryByExample.makeExamplePO
		((customerClass == null)?
		(customerClass = classForName("dm.persist.cust.Customer")):customerClass);
			
		customerPO.setBank(bank);
		customerPO.setCustId(custId);
		
		Customer customerVO = null;
		try
		{
			 customerVO = (Customer)getDataMgr().getPO(queryByExample);
			 // Both this exception and the status check below are not SQLExceptions, so they reach
			 // the caller as thrown.
			 if(customerVO==null)
			 {
				 Object[] values = {custId};
				 throw new DMEjbException(new ExCode("invalid.cust.id",values)) ;
			 }
			 checkCustomerStatusForDeletion(customerVO.getStatus());

		}
		catch (SQLException se)
		{
			throw new DMEjbException(new ExCode("error.fetch.table"));
		}
		
		if(customerVO != null)
		{
			if(createCustomerInfo == null)
				createCustomerInfo = new CreateCustomerInfo();
			
			createCustomerInfo.setCustomer(customerVO);
		}
		
		return createCustomerInfo;
	}
	
	/**
	 * Status comparison ignores case. Any status other than P, D or U passes without error.
	 */
	private void checkCustomerStatusForDeletion(String status) throws Exception
	 {
		
		 if(status.equalsIgnoreCase("P") )
			 throw new DMEjbException(new ExCode("this.customer.is.pending.for.authorisation.cannot.be.deleted"));
		 else if(status.equalsIgnoreCase("D"))
			 throw new DMEjbException(new ExCode("this.customer.is.already.death.marked.cannot.be.deleted"));
		 else if(status.equalsIgnoreCase("U"))
			 throw new DMEjbException(new ExCode("this.customer.is.already.unusable.cannot.be.deleted"));
	 }
	 
	/**
	 * Returns null rather than an empty array when the query gives no list.
	 */
	private CustomerAccount[] fetchCustAccounts(String bank,String custId) throws RemoteException
	{
		 CustomerAccount[] customerAccount = null;
		 
		 QueryByExample queryByExample = new QueryByExample();

		 // AccountFactory lets the query build account objects. Each result is then cast to
		 // CustomerAccount.
		 queryByExample.setPOFactory(new AccountFactory());

		 DDAccount ddAccountPO = (DDAccount)queryByExample.makeExamplePO
		 ((ddAccountClass == null)?	(ddAccountClass =classForName("dm.persist.accounts.DDAccount")):ddAccountClass);
			
		 ddAccountPO.setBank(bank);
		 ddAccountPO.setCustId(custId);
		 
		 DMPersist[] DMPersist = null;
		 try
		 {
			 DMPersist= getDataMgr().getPOList(queryByExample);
			 if(DMPersist != null)
			 {
				 customerAccount = new CustomerAccount[DMPersist.length];

				 for(int i = 0; i< customerAccount.length;i++)
					 customerAccount[i] = (CustomerAccount)DMPersist[i];
			 }
		 
		 }catch (SQLException se)
		 {
			 
			 throw new DMEjbException(new ExCode("error.fetch.table"));
		 }
		
		 
		 return customerAccount;
	 }
	
	
	/**
	 * Only LockerNo and LockerType are selected, and the hires are matched on bank and customer
	 * ID.
	 */
	private LockerHire[] fetchLockerHires(String bank,String custId) throws RemoteException
	{
		LockerHire[] lockerHire = null;
		LockerJointOperator[] lockerJointOperator = null;
		QueryByExample queryByExample = new QueryByExample();
		 LockerHire lockerHirePO = (LockerHire)queryByExample.makeExamplePO
		 ((lockerHireClass == null)?
		 (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);

		queryByExample.setSelectFields(new String[] 
		                               {lockerHirePO.getDbColumnFor("LockerNo"), 
				lockerHirePO.getDbColumnFor("LockerType")});
			
		 lockerHirePO.setBank(bank);
		 lockerHirePO.setCustId(custId);
		 try
		 {
			 lockerHire = (LockerHire[])getDataMgr().getPOList(queryByExample);  
			 // not a hirer: look for lockers the customer operates jointly
			 if(lockerHire==null)
			 {
				 lockerJointOperator = fetchJointOperators(bank,custId);
				 if(lockerJointOperator !=null)
					 for ( int i=0;i<lockerJointOperator.length;i++)
						 lockerHire =  fetchLockerHiresByTypeAndNo(lockerJointOperator[i].getLockerType(),lockerJointOperator[i].getLockerNo());
			 }
		 
		 }catch (SQLException se)
		 {
			 Object[] values = {"LCKHIREREGISTER"};
			 
			 throw new DMEjbException(new ExCode("error.fetch.table",values));
		 }

		 return lockerHire;
	 }

	private LockerHire[] fetchLockerHiresByTypeAndNo(String lockerType,int lockerNo ) throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();
		
		 LockerHire lockerHirePO = (LockerHire)queryByExample.makeExamplePO
		 ((lockerHireClass == null)?
		 (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);

		 queryByExample.setSelectFields(new String[] 
		    {lockerHirePO.getDbColumnFor("LockerNo"), 
			lockerHirePO.getDbColumnFor("LockerType")});
		
		 lockerHirePO.setLockerType(lockerType);
		 lockerHirePO.setLockerNo(lockerNo);
		 try
		 {
			 return (LockerHire[])getDataMgr().getPOList(queryByExample);  
		 
		 }catch (SQLException se)
		 {
			 Object[] values = {"LCKHIREREGISTER"};
			 
			 throw new DMEjbException(new ExCode("error.fetch.table",values));
		 }
	}
	private LockerJointOperator[] fetchJointOperators(String bank,String custId) throws RemoteException
	{
		LockerJointOperator[] lockerJointOperator = null;
		QueryByExample queryByExample = new QueryByExample();
		 LockerJointOperator lockerJointOperatorPO = (LockerJointOperator)queryByExample.makeExamplePO
		 ((lockerJointOperatorClass == null)?
		 (lockerJointOperatorClass = classForName("dm.persist.cust.LockerJointOperator")):lockerJointOperatorClass);

		 queryByExample.setSelectFields(new String[] 
		 {lockerJointOperatorPO.getDbColumnFor("LockerNo"),
  		lockerJointOperatorPO.getDbColumnFor("LockerType")});
			
		 lockerJointOperatorPO.setBank(bank);
		 lockerJointOperatorPO.setLockerCustId(custId);
		 try
		 {
			 lockerJointOperator = (LockerJointOperator[])getDataMgr().getPOList(queryByExample);  
		 }catch (SQLException se)
		 {
			 Object[] values = {"LCKJOINTOPERATOR"};
			 
			 throw new DMEjbException(new ExCode("error.fetch.table",values));
		 }

		 return lockerJointOperator;
	}

	 
	/**
	 * Attaches the customer's accounts and locker hires to the given info object.
	 */
	public CreateCustomerInfo validateCustInfoForDeletion(CreateCustomerInfo createCustomerInfo,String bank,String custId)
	throws RemoteException {
		CustomerAccount[] custAccount = null;
		LockerHire[] lockerHire = null;
		
		custAccount = fetchCustAccounts(bank,custId);
		// Accounts and lockers are set only when found, so values already on createCustomerInfo
		// are kept otherwise.
		if(custAccount != null )
			createCustomerInfo.setCustomerAccount(custAccount);
		
		lockerHire = fetchLockerHires(bank,custId);
		if(lockerHire != null )
			createCustomerInfo.setLockerHire(lockerHire);
		
		return createCustomerInfo;
	}

	 /**
	  * Marks the customer unusable ("U") and records the status change in the audit trail. The
	  * match is on bank and custId only.
	  */
	 public void updateCustomerStatus(String userBranch,String terminalId,
			 Customer customerDetails,Date applicationDate) throws RemoteException
	 {
		 	Customer customerPO = null;
			
			QueryByExample queryByExample = new QueryByExample();
			
		 	customerPO = (Customer)queryByExample.makeExamplePO
			(	(customerClass == null)? (customerClass = classForName("dm.persist.cust.Customer")):customerClass);

			customerPO.setBank(customerDetails.getBank());
			
			customerPO.setCustId(customerDetails.getCustId());
			
			Customer customer = new Customer();
			
			customer.initPrimitivesAsNull();
			
			customer.setStatus("U");
			
		 	try
			{
				getDataMgr().updatePO(customer, queryByExample);
				// The customer is re-read after the update so that the audit trail gets the row
				// with status "U" as its new value. Moving the fetch before updatePO would record
				// the old status on both sides.
				insertStatusAuditTrail(userBranch,terminalId, customerDetails,fetchCustomer(customerDetails.getBank(),customerDetails.getCustId()),applicationDate);
			}
			catch(SQLException sqlE)
			{
				Object[] values = {"CUSTOMER"};
				
				throw new DMEjbException(new ExCode("error.upd.table",values),sqlE);
			}	
	 } 
	
	private Customer fetchCustomer(String bank,String custId)throws RemoteException
	{
		Customer customerVO=null;
		QueryByExample queryByExample = new QueryByExample();
		Customer customerPO = (Customer)queryByExample.makeExamplePO
		( (customerClass == null)?
		 (customerClass = classForName("dm.persist.cust.Customer")):customerClass);
			
		customerPO.setBank(bank);
		customerPO.setCustId(custId);
		
		try
		{
			 customerVO = (Customer)getDataMgr().getPO(queryByExample);
		}
		catch (SQLException se)
		{
			throw new DMEjbException(new ExCode("error.fetch.table"));
		}
		return customerVO;
	}
	/**
	 * The old value comes from the caller's copy of the customer and the new value from the row
	 * read back after the update. Branch and custIsn are taken from the re-read row. Every entry
	 * written here uses change indicator "D".
	 */
	private void insertStatusAuditTrail(String userBranch,String terminalId,Customer oldCustomer,Customer newCustomer,Date applicationDate)
	throws RemoteException
	{

		AuditTrail auditTrailPO = new AuditTrail();
		
		auditTrailPO.setBank(oldCustomer.getBank());
	
		auditTrailPO.setBranch(newCustomer.getMasterBranch());
		
		auditTrailPO.setCustIsn(newCustomer.getCustIsn());
		
		auditTrailPO.setColumnTableName("CUSTOMER");
	
		auditTrailPO.setColumnName("Status");
	
		auditTrailPO.setOldValue(oldCustomer.getStatus());
	
		auditTrailPO.setNewValue(newCustomer.getStatus());
		
		auditTrailPO.setAuthoriserId(oldCustomer.getUserId());
		
		auditTrailPO.setMachineId(terminalId);
		
		auditTrailPO.setApplicationDate(applicationDate);
		
		auditTrailPO.setOperatorId(userBranch);
		
		auditTrailPO.setChangeIndicator("D");
		
		getMainMgr().insertAuditTrail(auditTrailPO);
	}
	@SuppressWarnings("unused")
	private int countCustAccounts(String bank, String custId) throws RemoteException
	{
		int countRows = 0;
		
		QueryByExample queryByExample = new QueryByExample();
	
		queryByExample.setPOFactory(new AccountFactory());
			
		DDAccount ddAccountPO = (DDAccount)queryByExample.makeExamplePO
		((ddAccountClass == null)?	(ddAccountClass =
			classForName("dm.persist.accounts.DDAccount")):ddAccountClass);
			
		ddAccountPO.setBank(bank);
			
		ddAccountPO.setCustId(custId);
			
		try
		{
			countRows = getDataMgr().getCountRows(queryByExample);	

		}
		catch (SQLException se)
		{
			throw new DMEjbException(new ExCode("error.fetch.table"));
		}
		
		return countRows;

	}

/*
 *  Manages customer related data.
 */

   private void markCustomerNewAuthorised( String custId,String bank ) throws RemoteException
   {
      CustomerNew cust = new CustomerNew();
      cust.setIsAuthorised(true);
      cust.forceUpdate("isAuthorised");
      cust.initPrimitivesAsNull();

      QueryByExample example = new QueryByExample();
      // The Class is resolved once and cached in the static field, and later calls reuse it. Every
      // example object in this class is built the same way.
      CustomerNew example_obj = (CustomerNew) example.makeExamplePO((customerNewClass == null)? (customerNewClass = classForName("dm.persist.cust.CustomerNew")): customerNewClass);
      example_obj.setBank(bank);
      example_obj.setCustId(custId);

      try
      {
            // The first argument carries the values to write, and the example carries the bank and
            // customer id that select the rows to change.
            getDataMgr().updatePO(cust,example);
      }
      catch(SQLException sqlExc)
      {
            throw new DMEjbException( new ExCode("error.upd.table", new Object[] {"CUSTOMERNEW"}), sqlExc);
      }
   }

   public void rejectCustomer( String bank,String custId,String authId ) throws RemoteException
   {
         Customer custCustmr = new Customer();
         custCustmr.setStatus("U");
         custCustmr.setAuthoriserId(authId);
         custCustmr.initPrimitivesAsNull();
         
         QueryByExample example = new QueryByExample();
         Customer example_obj = (Customer) example.makeExamplePO((customerClass==null )? (customerClass=classForName("dm.persist.cust.Customer")): customerClass);
         example_obj.setBank(bank);
         example_obj.setCustId(custId);

         try
         {
            // The CUSTOMER row is given status U and the rejecting user, then deleteCustomerNew is
            // called for the same bank and customer id. A SQLException from either step is
            // reported as an update failure on CUSTOMER.
            getDataMgr().updatePO(custCustmr,example);
            deleteCustomerNew(bank,custId);
         }
         catch(SQLException sqlExc)
         {
            throw new DMEjbException( new ExCode("error.upd.table", new Object[] {"CUSTOMER"}), sqlExc);
         }
   }

  private int countLockerHires( String bank, String custId ) throws RemoteException
  {
      int totalHires = 0;
      RowSet hiresRs = null;
      QueryByExample queryExample = new QueryByExample();
      LockerHire lockerHireExamplePO =
        (LockerHire)queryExample.makeExamplePO(
            (lockerHireClass == null)?(lockerHireClass=classForName("dm.persist.cust.LockerHire")):lockerHireClass);

      lockerHireExamplePO.setBank(bank);
      lockerHireExamplePO.setCustId(custId);
      try
      {
            totalHires = getDataMgr().getCountRows(queryExample);
            // The lockers where the customer is a joint operator are checked only when the
            // customer holds no hire directly. Each of those lockers is counted by type and
            // number.
            if(totalHires==0)
            {
                LockerJointOperator[] ljos = fetchJointOperators(bank,custId);
                if(ljos!=null)
                {
                    for(int i=0;i<ljos.length;i++)
                    {
                        totalHires = countLockerHiresByLocker(ljos[i].getLockerType(),ljos[i].getLockerNo());
                    }
                }
            }

            return totalHires;

      }
      catch(SQLException sql)
      {
            throw new DMEjbException( new ExCode("error.fetch.table",
                                                  new Object[] {"LCKHIREREGISTER"}));
      }
  }

  private int countLockerHiresByLocker(String lockerType,int lockNo)
  throws RemoteException
  {
      int totalHires = 0;
      QueryByExample queryExample = new QueryByExample();
      LockerHire lockerHireExamplePO =
      (LockerHire)queryExample.makeExamplePO(
      (lockerHireClass == null)?(lockerHireClass=classForName("dm.persist.cust.LockerHire")):lockerHireClass);

	  // Only locker type and number are set, so hires of this locker by any customer of any bank
	  // are counted.
	  lockerHireExamplePO.setLockerType(lockerType);
	  lockerHireExamplePO.setLockerNo(lockNo);

      try
      {
            totalHires = getDataMgr().getCountRows(queryExample);
            return totalHires;
      }
      catch(SQLException sql)
      {
            throw new DMEjbException( new ExCode("error.fetch.table",
                                                  new Object[] {"LCKHIREREGISTER"}));
      }
  }

   /**
    * Fills in the counts that block deletion of a customer: accounts first, then locker hires.
    */
   public CreateCustomerInfo fetchCountForValidateCustInfoForDeletion( CreateCustomerInfo createCustInfo, String bank, String custId ) throws RemoteException
   {

      int count = 0,lockerHireCount = 0;
      //get the count of the accounts.
      count = countCustAccounts( bank,custId );
      // Counts are set only when non-zero, so on zero the passed object keeps whatever value it
      // already had. The same object is returned.
      if( !(count == 0)) createCustInfo.setCustomerAccountCount(count);

      lockerHireCount = countLockerHires( bank ,custId);
      if( !(lockerHireCount == 0))
      {
         createCustInfo.setLockerHireCount(lockerHireCount);
      }

     return createCustInfo;
  }
   
   public Customer fetchCustTDAcctDetails(String bank, String branch, String custId, Date workDate) throws RemoteException {
       CustomerAccount[] custTDAccounts = null;
       Customer customerInfo = getCustomer(bank,custId);
       if (customerInfo == null)
           throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
       try {
           // The bindings follow placeholder order: workDate first for the NVL on OPENDATE, then
           // bank, branch and customer id, then workDate again for the maturity cutoff. Only
           // accounts with status 'L' and product type TD, in this branch and maturing strictly
           // after workDate, are returned. A missing open date reads as workDate.
           RowSet rs = getDataMgr().getRowSet(
                   "SELECT A.BANK, A.BRANCH, A.MODULE, A.SCHEME, A.ACCOUNTNO, NVL(A.OPENDATE, ?) OPENDATE, "
                   + "A.PRNCPLAMTLOCAL FROM ACCOUNTMASTER A, MODULETYPES M WHERE A.BANK=M.BANK AND A.MODULE=M.MODULE AND "
                   + "M.PRODUCTTYPE='TD' AND A.BANK=? AND A.BRANCH = ? AND A.CUSTOMERID=? AND A.ACCOUNTSTATUS = 'L'  AND A.MATURITYDATE > ?",
                   new Object[]{workDate, bank, branch, custId,workDate});
           custTDAccounts = toTdAccounts(rs);
       } catch (SQLException sqlexc) {
           throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ACCOUNTMASTER, MODULETYPES"}), sqlexc);
       }
       // toTdAccounts returns null rather than an empty array when no row matches, so a customer
       // with no qualifying TD account in the branch gets an error instead of an empty list.
       if (custTDAccounts == null) {
           throw new DMEjbException(new ExCode("no.td.accts.found.for.cust.in.login.branch", new Object[]{custId}));
       }
       customerInfo.setCustAccounts(custTDAccounts);
       return customerInfo;
   }

   /**
    * Rewinds the row set before reading, closes it afterwards, and returns null when it holds no
    * rows. Each row becomes a TDAccount, so the selected columns must suit that constructor.
    */
   private CustomerAccount[] toTdAccounts(RowSet rs) {
       ArrayList resultVector = new ArrayList();
       CustomerAccount[] custTDAccount = null;
       try {
           rs.beforeFirst();
           int index = 0;
           for (; rs.next(); index++) {
               resultVector.add(new TDAccount(rs));
           }
           rs.close();
       } catch (SQLException sqlexception) {
           throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ACCOUNTMASTER"}), sqlexception);
       }
       if (resultVector.size() > 0) {
           custTDAccount = (CustomerAccount[]) resultVector.toArray(new CustomerAccount[0]);
       }
       return custTDAccount;
   }   // end of method toTdAccounts

    /**
     * Fetches all the customer information available for authorizing
     *  the customer.
     *
     *
     */
    public CreateCustomerInfo fetchCustomerForAuthorization( String bank,String custId,String branchCode) throws RemoteException
    {
          boolean checkExist = false;

          // The customer is loaded first because its agent, ISN and status drive the later steps.
          // The pending-accounts check and the already-authorised check throw and stop the fetch.
          Customer custCustomer = loadActiveCustomer( bank,custId );
          String agentName = getAgentName(bank, branchCode, custCustomer.getAgent());
          custCustomer.setAgentName(agentName);
          checkNoPendingAccounts(bank,custId);
          checkExist = checkCustomerDetailsEntered(custCustomer.getCustIsn(),branchCode);
          checkNotAuthorized(custCustomer.getStatus());

          custCustomer.setCustDetailsEntered(checkExist);
          CreateCustomerInfo createCustomerInfo = new CreateCustomerInfo();
          
          // Only individual customers (type I, any case) get assets, loans, probable customers and
          // other bank accounts. Other types keep the empty info created above. Dependents are
          // fetched only when the customer records more than zero.
          if( custCustomer!=null && (custCustomer.getCustType().equalsIgnoreCase("I") ) ) 
          {
              createCustomerInfo=buildCustomerInfo(bank,custId,custCustomer.getCustIsn());
              if(custCustomer.getNumDependents()>0)
              {
                  createCustomerInfo.setCustomerDependents(fetchCustDependents(bank,custId));
              }
          }

          String businessTypeDesc = null;
          // The lookup is skipped for a null or empty business type, which leaves businessTypeDesc
          // null.
          if ((custCustomer.getBusinessType() != null) && (!custCustomer.getBusinessType().equals(""))) {
          businessTypeDesc = this.getSearchMgr().fetchRangeConstraints(
                  custCustomer.getDbColumnFor("BusinessType"),
                  "CUSTOMER", 
                  custCustomer.getBusinessType());
          }
          
          CustShareHolding custShareHolding = fetchCustShareHoldingDetails(bank,custId);
          if(custShareHolding!=null) {
              String shareHoldingDesc  =   this.getSearchMgr().fetchRangeConstraints(
                  custShareHolding.getDbColumnFor("ShareHolderType"),
                  "CUSTSHAREHOLDING", custShareHolding.getShareHolderType());
              createCustomerInfo.setShareHoldingDesc(shareHoldingDesc);
          }          
          createCustomerInfo.setCustShareHolding(custShareHolding);         
          createCustomerInfo.setBusinessTypeDesc(businessTypeDesc);
          
          createCustomerInfo.setCustomer(custCustomer);
          Address[] addresses=fetchAddresses(custCustomer.getCustIsn());
          createCustomerInfo.setAddresses(addresses);

          Contact[] contacts = getAccountMgrUnchecked().fetchContactList(custCustomer.getCustIsn(),false);
          createCustomerInfo.setContacts(contacts);

          MisSubCode [] misSubCodeArray = fetchCustomerMisSubCodes(bank,custId);
          createCustomerInfo.setMisSubcodes(misSubCodeArray);

	      // KYC document details are attached only when the bank parameter is Y, compared without
	      // regard to case.
	      if(AppParams.getBankParam(bank).getKyccustwise().equalsIgnoreCase("Y"))
	      {
	        createCustomerInfo.setCustKycDocumentDetail(getCustKycDetails(bank,custId));
	      }

          return createCustomerInfo;
    }

    private CustDependents[] fetchCustDependents(String bank,String custid) throws RemoteException
    {
        CustDependents[] custdependents=null;

        // bank appears twice because both CUSTDEPENDENTS and RELATIONS are filtered by bank. The
        // order must match the three placeholders.
        Object binding[]={bank,custid,bank};
        try
        {
            RowSet rs=getDataMgr().getRowSet("SELECT  C.*,R.DESCRIPTION  FROM " +
            "CUSTDEPENDENTS C, RELATIONS R WHERE C.BANK =  ?  AND C.CUSTOMERID =  ? " +
            "AND  C.RELATION = R.RELATION  AND  R.BANK = ?",binding);
            if(rs!=null)
            {
                // The array stays null when there are no dependents. The other fetch methods that
                // size their arrays from the row count behave the same way.
                if (rs.first())
                {
                     int cnt=0;
                     rs.last();
                     custdependents=new CustDependents[rs.getRow()];
                     rs.beforeFirst();

                     while( rs.next() )
                     {

                         custdependents[cnt]=new CustDependents(rs);
                         // The relation description is read by the column name Relation maps for
                         // Desc, which must match the selected R.DESCRIPTION.
                         custdependents[cnt].setRelationDesc(rs.getString(new Relation().getDbColumnFor("Desc")));
                         cnt++;
                     }
                }
            }
            rs.close();
	        return custdependents;

         }
         catch(SQLException sqe)
        {
             throw new DMEjbException(new ExCode("error.fetch.table"),sqe);
        }
    }
   
   /**
    * Collects the extra details kept only for individual customers.
    */
   private CreateCustomerInfo buildCustomerInfo(String bank,String custId,long custIsn) throws RemoteException
   {
       CreateCustomerInfo createCustomerInfo = new CreateCustomerInfo();
       createCustomerInfo.setCustomerAssets(fetchCustomerAssets(bank,custIsn));
	   createCustomerInfo.setCustomerLoanAvailed(fetchCustLoansAvailed(bank,custIsn));
      
       createCustomerInfo.setProbableCustomer(fetchProbableCustomers(bank,custId));
	   createCustomerInfo.setCustomerLoanIntendeds(fetchCustLoansIntended(custIsn,bank));
	   createCustomerInfo.setCustOtherBankAccounts(fetchOtherBankAccounts(custId));
       return createCustomerInfo;
   }

   /**
    * Loads the customer through getActiveCustomer and adds descriptions for marital status,
    * profession and occupation. Returns null unchanged when no customer is found.
    */
   private Customer loadActiveCustomer(String bank,String custId) throws RemoteException
   {
       Customer customer=getActiveCustomer(bank,custId,true,false);
       if(customer!=null) {
                String maritalStatusDesc = this.getSearchMgr().fetchRangeConstraints(
                customer.getDbColumnFor("MaritalStatus"),
                "CUSTOMER", 
                customer.getMaritalStatus());
                customer.setMaritalStatusDesc(maritalStatusDesc);
                
                String professionalDesc = this.getSearchMgr().fetchRangeConstraints(
                customer.getDbColumnFor("ProfessionCode"),
                "CUSTOMER", 
                customer.getProfessionCode());
                customer.setProfessionalDesc(professionalDesc);
                
                String occupationDesc = this.getSearchMgr().fetchRangeConstraints(
                customer.getDbColumnFor("Occupation"),
                "CUSTOMER", 
                customer.getOccupation());
                customer.setOccupationDesc(occupationDesc);
         }

       return customer;
   }
   
   private Address[] fetchAddresses(long isn)throws RemoteException
   {
       Address address[]= queryAddresses(isn);
       // A null array from queryAddresses is returned as it is. Each fetched address is flagged as
       // existing in the database and given its state description.
       for (int i = 0; address != null && i < address.length; i++) {
           String stateDesc = this.getMainMgr().getStateDesc(
                   address[i].getStateCode(),
                   address[i].getCountryCode());
           address[i].setStateCodeDesc(stateDesc);
           address[i].setExistInDB(true);
       }
       return address;
   }
   
   private Address[] queryAddresses(long isn) throws RemoteException
   {
	   RowSet rs=null;
	   Address addresses[]=null;
	   try
	   {
           Object[] binding = {new Long(isn)};
           StringBuffer buffer=new StringBuffer();
           buffer.append("SELECT DISTINCT T.DESCRIPTION ADDRTYPEDESC, A.*, C.DESCRIPTION COUNTRYDESC ");
           // The outer join keeps addresses whose country code has no COUNTRIES row, and
           // COUNTRYDESC is then null. Rows come back in SRLNO order.
           buffer.append("FROM ADDRESSTYPES T, ADDRESSES A LEFT OUTER JOIN COUNTRIES C ");
           buffer.append("ON A.COUNTRYCODE = C.COUNTRYCODE WHERE ISN=? AND T.ADDRESSTYPE = A.ADDRESSTYPE ");
           buffer.append("AND A.BANK = T.BANK ORDER BY A.SRLNO");
           
				   rs=getDataMgr().getRowSet(buffer.toString(),binding);
		           if (rs != null && rs.first())
		           {
		               addresses=mapAddresses(rs);
		           }
		           return addresses;
	   }
	   catch(SQLException ex)
	   {
	   	throw new DMEjbException(new ExCode("error.fetch.table"),ex);
	   }
   }
   
   /**
    * Precondition: rs is scrollable and holds at least one row, which the caller checks with
    * first(). The array is sized from the last row number, then the cursor is rewound to read
    * every row. With 3 rows, last() gives getRow() 3 and slots 0 to 2 are filled.
    */
   private Address[] mapAddresses(RowSet rs) throws SQLException {
        int cnt = 0;
        Address[] addresses = null;
        rs.last();
        addresses = new Address[rs.getRow()];
        rs.beforeFirst();
        while (rs.next()) 
        {
            Address currentAddress=new Address(rs);
            // These aliases are set in the query built by queryAddresses, and renaming either side
            // breaks the lookup.
            currentAddress.setAddrTypeDesc(rs.getString("ADDRTYPEDESC"));
            currentAddress.setCountryCodeDesc(rs.getString("COUNTRYDESC"));
            addresses[cnt] = currentAddress;
            cnt++;
        }
        return addresses;
   }
   
   private ProbableCust[] fetchProbableCustomers(String bank,String custId) throws RemoteException
   {
	   ProbableCust probableCustomers[]=null;   	
	   QueryByExample queryExample=new QueryByExample();
	   ProbableCust example=(ProbableCust)queryExample.makeExamplePO((probableCustClass==null )?(probableCustClass=classForName("dm.persist.cust.ProbableCust")):probableCustClass);
	   example.setBank(bank);
       example.setCustId(custId);
       queryExample.setOrderByFields( new String[]{example.getDbColumnFor("SerialNo")} );
	   try
	   {
	   		probableCustomers = (ProbableCust[])getDataMgr().getPOList(queryExample);
	   		probableCustomers=fillBankAndBranchNames(probableCustomers);
	   		return probableCustomers;
	   }
	   catch(SQLException ex)
	   {
	   		throw new DMEjbException(new ExCode("error.fetch.table"));
	   }
   }
   
   private ProbableCust[] fillBankAndBranchNames(ProbableCust[] probableCustomers) throws RemoteException {
       if (probableCustomers != null) {
           for (int i = 0; i < probableCustomers.length; i++) {
               // Null, empty and whitespace-only codes are skipped. The branch lookup is keyed by
               // the other bank together with the branch.
               if (probableCustomers[i].getOtherBank() != null && !probableCustomers[i].getOtherBank().trim().equals("")) {
                   BankMaster bankMaster = this.getMainMgr().fetchBankMaster(probableCustomers[i].getOtherBank());
                   probableCustomers[i].setBankName(bankMaster.getBankName());
               }
               if (probableCustomers[i].getOtherBranch() != null && !probableCustomers[i].getOtherBranch().trim().equals("")) {
                   BranchMaster branchMaster = this.getMainMgr().fetchBranchMaster(probableCustomers[i].getOtherBank(), probableCustomers[i].getOtherBranch());
                   probableCustomers[i].setBranchName(branchMaster.getBranchName());
               }
           }
       }
       return probableCustomers;
   }
   
   private CustomerAsset[] fetchCustomerAssets(String bank,long customerId) throws RemoteException
   {
        CustomerAsset customerAssets[]=null;
        try
        {	
	           Object binding[]={bank,new Long(customerId)};
	           RowSet rs=getDataMgr().getRowSet("SELECT C.*, A.ASSETDESCRIPTION FROM  CUSTOMERASSETS C, ASSETCODES A " +
	           "WHERE C.BANK = ? AND C.ASSETCODE = A.ASSETCODE AND  C.CUSTOMERISN = ?  " +
	           "ORDER BY C.SRLNO ",binding);
	           
	           if(rs!=null)
	           {
	                if(rs.first())
	                {
	                	int cnt=0;
	                	rs.last();
	                	customerAssets=new CustomerAsset[rs.getRow()];
	                    rs.beforeFirst();
	                    
	                	while( rs.next() )
	                    {
	                        customerAssets[cnt]=new CustomerAsset(rs);
	                        customerAssets[cnt].setAssetTypeDesc(rs.getString(new AssetCode().getDbColumnFor("AssetDesc")));
	                    	cnt++;
	                    }
	                }//if first
	            }//if !=null
	            rs.close();
	            return customerAssets;
        }
        catch(SQLException ex)
        {
        	throw new DMEjbException(new ExCode("error.fetch.table"),ex);
        }
   }
   
   private CustLoanAvailed[] fetchCustLoansAvailed(String bank,long custIsn) throws RemoteException
   {
	   Object binding[]={bank,new Long(custIsn)};
	   RowSet rs=null;
	   CustLoanAvailed loansAvailed[]=null;
	   StringBuffer query=new StringBuffer();
	   query.append("SELECT C.*, L.LOANDESCRIPTION, BM.BANKNAME, BR.BRANCHNAME  ").append("FROM CUSTLOANAVAILED C, LOANFACILITIES L, BANKMASTER BM, BRANCHMASTER BR  ");
       query.append("WHERE C.BANK = ? AND C.CUSTOMERISN = ? AND L.BANK = C.BANK AND L.LOANCODE = C.LOANCODE  ");
	   // All joins are inner, so a loan whose facility, bank or branch has no master row is left
	   // out.
	   query.append("AND BM.BANK = C.LOANBANK AND BR.BANK = C.LOANBANK AND BR.BRANCH = C.LOANBRANCH");
	   try
	   {
	           rs=getDataMgr().getRowSet(query.toString(),binding);
	           if(rs!=null)
			   {
	                if(rs.first())
	                {
	                	loansAvailed=mapLoansAvailed(rs);
	                }
	           }
	           return loansAvailed;
	   }
	   catch(SQLException ex)
	   {
	   		throw new DMEjbException(new ExCode("error.fetch.table"),ex);
	   }
   }
   
   private CustLoanAvailed[] mapLoansAvailed(RowSet rs){
       RowSet rst = null;
       CustLoanAvailed loansAvailed[]=null;
       try{
           int cnt=0;
           rs.last();
           loansAvailed=new CustLoanAvailed[rs.getRow()];
           rs.beforeFirst();
           while(rs.next()) {
               loansAvailed[cnt]=new CustLoanAvailed(rs);
               loansAvailed[cnt].setBankName(rs.getString(new BankMaster().getDbColumnFor("BankName")));
               // Serial numbers are 1-based positions in the order rows are read, so the third row
               // gets 3. The query has no ORDER BY, so the numbering follows the order the
               // database returns.
               loansAvailed[cnt].setLoanAvailedSrNo(cnt+1);
               loansAvailed[cnt].setBranchName(rs.getString(new BranchMaster().getDbColumnFor("BranchName")));
               loansAvailed[cnt].setLoanAvailedTypeDesc(rs.getString(new LoanFacility().getDbColumnFor("LoanDesc")));
               cnt++;
           }
           rs.close();
       }catch(SQLException ex){
           throw new DMEjbException(new ExCode("error.fetch.table"),ex);
       }
       return loansAvailed;
   }
   
   private CustLoanIntended[] fetchCustLoansIntended(long custIsn,String bank) throws RemoteException
   {
       RowSet rs=null;
       CustLoanIntended loansIntended[]=null;
       
       // The binding order is ISN then bank, matching the two placeholders. The bank filter
       // applies only to LOANFACILITIES.
       Object binding[]={new Long(custIsn),bank};
       try
       {
           
               rs=getDataMgr().getRowSet("SELECT  C.*,L.LOANDESCRIPTION   FROM " +
               " CUSTLOANINTENDED C,LOANFACILITIES L WHERE C.CUSTOMERISN = ? AND  " +
               " C.LOANCODE = L.LOANCODE AND L.BANK = ? ",binding);
               if(rs!=null)
               {
                   if(rs.first())
                   {
                       int cnt=0;
                       rs.last();
                       loansIntended= new CustLoanIntended[rs.getRow()];
                       rs.beforeFirst();
                       
                       while( rs.next() )
                       {
                           loansIntended[cnt]=new CustLoanIntended(rs);
                           loansIntended[cnt].setLoanIntendedSrNo(cnt+1);
                           loansIntended[cnt].setLoanIntendedTypeDesc(rs.getString(new LoanFacility().getDbColumnFor("LoanDesc")));
                           cnt++;
                       }//while
                   }//if first
               }//if !=null
               rs.close();
               return loansIntended;
       }
       catch(SQLException ex)
       {
           throw new DMEjbException(new ExCode("error.fetch.table"),ex);
       }
   }
   
   private CustOtherBankAccount[] fetchOtherBankAccounts(String custId) throws RemoteException
   {
       CustOtherBankAccount[] otherBank = null;
       otherBank = fetchCustOtherBankAccounts( custId );

       if( otherBank != null && otherBank.length > 0)
       {
            for(int i=0;i < otherBank.length; i++ ){
            // Column names are taken from the first element because they are the same for every
            // element, while the values come from element i.
            String typeOfAc = getSearchMgr().fetchRangeConstraints(
            otherBank[0].getDbColumnFor("TypeOfAc"),"CUSTOTHBANKAC",otherBank[i].getTypeOfAc());
            String typeOfBank = getSearchMgr().fetchRangeConstraints(
            otherBank[0].getDbColumnFor("TypeOfBank"),"CUSTOTHBANKAC",otherBank[i].getTypeOfBank());

            // The bank name is looked up per account, using that account's own bank code.
            BankMaster bankMaster = this.getMainMgr().fetchBankMaster(otherBank[i].getBank());
            otherBank[i].setBankName(bankMaster.getBankName());
            otherBank[i].setTypeOfAcDesc(typeOfAc);
            otherBank[i].setBankTypeDesc(typeOfBank);
            }// end of for looop
       }// end of if check
       return otherBank;
     }
   
   private CustOtherBankAccount[] fetchCustOtherBankAccounts( String custId ) throws RemoteException
   {
       CustOtherBankAccount[] otObj = null;
       QueryByExample qbe = new QueryByExample();
       CustOtherBankAccount example = (CustOtherBankAccount)
       qbe.makeExamplePO((custOtherBankAccountClass == null)?
       (custOtherBankAccountClass = 
      classForName("dm.persist.cust.CustOtherBankAccount")): custOtherBankAccountClass);

       // Only the customer id is set, so matching rows from every bank are returned.
       example.setCustId(custId);

       try{
             otObj = (CustOtherBankAccount[])(getDataMgr().getPOList(qbe));
       }catch(SQLException e){
              throw new DMEjbException(new ExCode("error.fetch.table"));
         }
         return otObj;
       }
   
   
   
   private MisSubCode[] fetchCustomerMisSubCodes( String bank, String custId ) throws RemoteException
   {
   	MisSubCode []misSubCodeArray=null;
   	Object binding[]={bank,custId};
   	try
   	{
   		
	   		// Each row pairs a sub code from MISSUBCODES with the description of its main code
	   		// from MISCODES, limited to the codes listed for the customer in CUSTOMERMISCODES.
	   		RowSet rs=getDataMgr().getRowSet("SELECT  C.* , B.DESCRIPTION FROM  CUSTOMERMISCODES A, MISCODES B, MISSUBCODES C " +
	   		" WHERE A.BANK = B.BANK AND A.MAINCODE = B.MISCODE AND A.BANK = C.BANK AND A.MAINCODE = C.MISCODE" +
	   		" AND A.SUBCODE = C.SUBCODE AND A.BANK = ? " +
	   		" AND A.CUSTOMERID = ?",binding);
	   		
	   		if(rs!=null)
	   		{
	   			
	   			if(rs.first())
	   			{
	   				
	   				int cnt=0;
	   				rs.last();
	   				misSubCodeArray=new MisSubCode[rs.getRow()];
	   				rs.beforeFirst();
	   				while( rs.next() )
	   				{
	   					
	   					misSubCodeArray[cnt]=new MisSubCode(rs);
	   					misSubCodeArray[cnt].setMisCodeDesc(rs.getString(new MisCode().getDbColumnFor("Desc")));
	   					cnt++;
	   				}
	   			}
	   		}
	   		rs.close();
	         return misSubCodeArray;
   		
   	}
   	catch(SQLException sqe)
   	{
   		throw new DMEjbException(new ExCode("error.fetch.table"),sqe);
   	}
   }
   
   /**
    * A null status passes. Status A in any case throws customer.already.authorized.
    */
   private void checkNotAuthorized( String status )
   {
        if ( status != null )
        {
                if( (status.equalsIgnoreCase("A")))
                {
                       throw new DMEjbException( new ExCode("customer.already.authorized") );
                }
        }
   }

    /**
     * Authorizes the customer information for the customer with the given customerId.
     *
     *
     */
    public void authorizeCustomer( String bank,String custId,String authId ) throws RemoteException
    {
          // Sets status A, the authoriser and the authorised flag on CUSTOMER. forceUpdate is
          // called for isAuthorised, as in markCustomerNewAuthorised.
          Customer custCustmr = new Customer();
          custCustmr.setStatus("A");
          custCustmr.setAuthoriserId(authId);
          custCustmr.setIsAuthorised(true);
          custCustmr.forceUpdate("isAuthorised");
          custCustmr.initPrimitivesAsNull();

          QueryByExample example = new QueryByExample();
          Customer example_obj = (Customer) example.makeExamplePO((customerClass==null )? (customerClass=classForName("dm.persist.cust.Customer")): customerClass);
          example_obj.setBank(bank);
          example_obj.setCustId(custId);

          try
          {
               getDataMgr().updatePO(custCustmr,example);
               // Runs only after the CUSTOMER update returns. A SQLException from that update
               // stops the method before CUSTOMERNEW is touched.
               markCustomerNewAuthorised( custId,bank );
               // The KYC document detail is updated with the authoriser as officer only when the
               // bank parameter is exactly Y. A null parameter skips this step.
               if(AppParams.getBankParam(bank).getKyccustwise() != null && AppParams.getBankParam(bank).getKyccustwise().equals("Y"))
               {
                   CustomerKycDocumentDetail custkycDocDetail = new CustomerKycDocumentDetail();
                   custkycDocDetail.setBank(bank);
                   custkycDocDetail.setCustId(custId);
                   custkycDocDetail.setOfficerId(authId);
                   updateKycDocDetail(custkycDocDetail,true);
               }
          }
          catch(SQLException sqlExc)
          {
                throw new DMEjbException( new ExCode("error.upd.table", new Object[] {"CUSTOMER"}), sqlExc);
          }
    }

    public static Class resolvedClass;
    public static Class loadedClass;
    public static Class lookupClass;
    public static Class storedClass;

    private void deleteCustomerNew(String bankCode, String customerID)
    throws RemoteException {
        CustomerNew custNewCrit = null;
        QueryByExample qbe = new QueryByExample();
        // The Class is resolved by name on first use and the cached value is reused after that.
        custNewCrit = (CustomerNew)qbe.makeExamplePO((customerNewClass == null) ? (customerNewClass = classForName("dm.persist.cust.CustomerNew")) : customerNewClass);
        custNewCrit.setBank(bankCode);
        custNewCrit.setCustId(customerID);
        try {
            // The fields set on the example are the match criteria, so every row for this bank and
            // customer ID is deleted.
            getDataMgr().deletePO(qbe);
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.del.table", new Object[]{"CUSTOMERNEW"}), sqle);
        }
    }

    private boolean checkCustomerDetailsEntered(long custISN, String branchCode) throws RemoteException {
        CustomerNew custNew = fetchCustomerNew(custISN);
        if (custNew != null) {
            // The branch match ignores case. The flag is returned only for an unauthorised record
            // of this branch; the other cases throw.
            if (!custNew.getBranch().equalsIgnoreCase(branchCode))
                throw new DMEjbException(new ExCode("this.customer.belongs.to.branch",new Object[]{custNew.getBranch()}));
            else
                if (custNew.isAuthorised())
                    throw new DMEjbException(new ExCode("customer.already.authorized"));
        }
        return custNew.isDetailsEntered();
    }

    private CustomerNew fetchCustomerNew(long custISN) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        CustomerNew custNewCrit = (CustomerNew)qbe.makeExamplePO((customerNewClass == null) ? (customerNewClass = classForName("dm.persist.cust.CustomerNew")) : customerNewClass);
        custNewCrit.setCustIsn(custISN);
        CustomerNew customer = null;
        try {
            customer = (CustomerNew)getDataMgr().getPO(qbe);
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table"));
        }
        return customer;
    }

    public SIMaintenanceInfo fetchLockerDetails(SIMaintenanceInfo siMaintenanceInfo) throws RemoteException {
        SIDetail siDetail = siMaintenanceInfo.getSiDetail();
        validateLockerNumber(siDetail.getCreditBank(), siDetail.getCreditBranch(),
                             siDetail.getLockerNo());
        LockerHire lockerHire = fetchLockerHire(siDetail.getCreditBank(), siDetail.getCreditBranch(),
                                                siDetail.getLockerType(), siDetail.getLockerNo(), true);
        if (lockerHire == null) {
            throw new DMEjbException(new ExCode("locker.no.is.not.authorized", new Object [] {String.valueOf(siDetail.getLockerNo())}));
        }
        Date paidTillDt = lockerHire.getRentPaidTill();
        siMaintenanceInfo.setLockerRentPaidTillDate(paidTillDt);
        siMaintenanceInfo.setLockerWarnigs(getLockerWarnings(paidTillDt, siMaintenanceInfo.getBranchCurrDate(), siDetail, siMaintenanceInfo.getDrCustomerISN()));
        double lockerRent = getLockerRent(siDetail.getCreditBank(), siDetail.getLockerType(), siMaintenanceInfo.getBranchCurrDate(), lockerHire.isStaffConcession());
        // Fixed and maximum amounts are both set to the rent, so the instruction is for exactly
        // that sum.
        siDetail.setSiAmountFixed(lockerRent);
        siDetail.setMaxAmount(lockerRent);
        siMaintenanceInfo.setSiDetail(siDetail);
        return siMaintenanceInfo;
    }

    private String[] getLockerWarnings(Date paidTillDate, Date branchCurrDate, SIDetail siDetail, long drCustISN) throws RemoteException {
        ArrayList warnString = new ArrayList();
        if (paidTillDate != null) {
            // A null paid-till date adds no warning. Only a date strictly before the branch date
            // adds one.
            if (paidTillDate.before(branchCurrDate)) {
                warnString .add(TextUtil.getLocalizedMessage("rent.is.already.paid.for.this.year"));
            }
        }

        // The same hire is fetched again with the same arguments. fetchLockerDetails has already
        // thrown if it was null.
        LockerHire lockerHire = fetchLockerHire(siDetail.getCreditBank(), siDetail.getCreditBranch(),
                                                siDetail.getLockerType(), siDetail.getLockerNo(), true);
        // A hire owned by a different customer ISN adds a warning; it does not stop the operation.
        if (lockerHire.getCustIsn() != drCustISN)
            warnString.add(TextUtil.getLocalizedMessage("locker.does.not.belong.to.same.customer"));
        // Returns an empty array, never null, when there are no warnings.
        return (String[])warnString.toArray(new String[0]);
    }

    public CustomerInfo getCustomerDetails(CustomerInfo custInfo) throws RemoteException {
        String bankCode = custInfo.getBankCode();
        String branchCode = custInfo.getBranchCode();
        AccountBase acctBase = null;
        AccountKey acctKey = null;
        String customerID = custInfo.getCustomerID();
        acctKey = custInfo.getAcctKey();

        // The account-key path runs only when no customer ID was given. A given customer ID goes
        // straight to completeCustomerInfo.
        if ((customerID == null) || (customerID.trim().length() == 0)) {
            acctKey = custInfo.getAcctKey();
            String module =  acctKey.getModule();
            String scheme = acctKey.getScheme();

            // The module check runs before the account lookup, so a product type 0 module is
            // rejected without fetching the account.
            Module modType = getMarkableModule(bankCode, module);
            Scheme schemeRec = AppParams.getImplementedScheme(bankCode, branchCode, module, scheme);

            acctBase = getAccountMgrUnchecked().getAccount(acctKey, true, false);
            long acctISN = acctBase.getAcctKey().getAcctISN();
            String acctDesc = acctBase.getNameLong();

            acctKey.setAcctISN(acctISN);
            CustomerAccount custAccount = getAccountMgrUnchecked().getCustomerAccount(acctKey, true);
            if ( custAccount != null)
            {
            	String acctMemo = custAccount.getAcctMemo();
            	// Only the text before the first colon is kept as the old memo, e.g. "DECEASED:X"
            	// gives "DECEASED". A memo with no colon is kept whole.
            	String[] arr = acctMemo.split(":");
            	acctMemo = arr[0];
            	String custID = custAccount.getCustId();
            	custInfo.setOldMemo(acctMemo);
            	custInfo.setAcctOpenDate(custAccount.getOpenDate());
            	custInfo.setCustomerID(custID);
            }
            custInfo.setModuleDesc(modType.getDesc());
            custInfo.setSchemeName(schemeRec.getName());
            custInfo.setAcctNoDesc(acctDesc);
        }
        return completeCustomerInfo(custInfo);
    }

    public CustomerInfo getLockerDetails(String bankCode, String customerID) throws RemoteException {
        CustomerInfo custInfo = new CustomerInfo();
        // A null list means none. Joint operators may still be null and are passed on as they are.
        LockerHire [] lockerHires = fetchLockerHiresOfCustomer(bankCode, customerID);
        if (lockerHires == null)
            throw new DMEjbException(new ExCode("no.locker.details"));
        LockerJointOperator [] lockerJointOperators = fetchLockerJointOperators(bankCode, customerID);
        custInfo.setLockerHires(lockerHires);
        custInfo.setLockerJointOperators(lockerJointOperators);
        return custInfo;
    }

    public LockerHire getLockerDetails(String bank,  String branch, String lockerType, int lockerNumber, long custISN) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        LockerHire  envLockerHireCrit = (LockerHire)qbe.makeExamplePO((lockerHireClass == null) ? (lockerHireClass = classForName("dm.persist.cust.LockerHire")) : lockerHireClass);
        envLockerHireCrit.setBank(bank);
        envLockerHireCrit.setBranch(branch);
        envLockerHireCrit.setLockerType(lockerType);
        envLockerHireCrit.setLockerNo(lockerNumber);
        envLockerHireCrit.setCustIsn(custISN);
        try {
            return (LockerHire)(getDataMgr().getPO(qbe));
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LCKHIREREGISTER"}), sqle);
        }
    }

    private CustomerAccount[] fetchCustomerAccounts(CustomerInfo custInfo) throws RemoteException {
        String bankCode = custInfo.getBankCode();
        String branchCode = custInfo.getBranchCode();
        String customerID = custInfo.getCustomerID();
        AccountKey acctKey = custInfo.getAcctKey();

        CustomerAccount [] customerAccounts = null;

        // With a customer ID, the result is null when there are no accounts. With an account key,
        // it is always a one-element array.
        if ((customerID != null) && (customerID.trim().length() != 0)) {
            ArrayList custAccounts = getAccountMgrUnchecked().getCustAccounts(bankCode, branchCode, customerID, "");
            if ((custAccounts != null) && (custAccounts.size() > 0)) {
                customerAccounts = (CustomerAccount [])custAccounts.toArray(new CustomerAccount[0]);
            }
        } else {
            acctKey = custInfo.getAcctKey();
            // The account ISN is resolved first, because the customer account lookup uses this
            // key.
            acctKey.setAcctISN(getAccountMgrUnchecked().getAccount(acctKey, true, false).getAcctKey().getAcctISN());
            customerAccounts = new CustomerAccount[1];
            customerAccounts[0] = getAccountMgrUnchecked().getCustomerAccount(acctKey, true);
        }
        return customerAccounts;
    }

    public CustomerInfo getJointHolders(String bank, String custId) throws RemoteException {
        JointHolder[] jtHolders = fetchJointHolders(bank, custId);
        if (jtHolders == null)
            throw new DMEjbException(new ExCode("no.joint.holder.details"));
        CustomerInfo custInfo = new CustomerInfo();
        custInfo.setJointHolders(jtHolders);
        return custInfo;
    }

    public CustomerInfo getPartnerOfficials(String bank, String custId) throws RemoteException {
        PartnerOfficial [] partnerOfficials = fetchPartnerOfficials(bank, custId);
        if (partnerOfficials == null)
            throw new DMEjbException(new ExCode("no.partner.official.details"));
        CustomerInfo custInfo = new CustomerInfo();
        custInfo.setPartnerOfficials(partnerOfficials);
        return custInfo;
    }

    /**
     * Validation comes first so nothing is written when an unselected category still has records.
     * Returns 0 when accounts are not selected or are null, otherwise the freeze batch number. The
     * customer is marked deleted whatever the selections are.
     */
    public long performDeathMarkCustomer(CustomerInfo custInfo) throws RemoteException {
        long freezeBatchNo = 0L;
        validateDeathMarkSelections(custInfo);
        // The death details row is written before any locker, account or memo change.
        insertDeathMarkDetails(custInfo);
        if (custInfo.isLockersSelected() && custInfo.getLockerHires() != null) {
            releaseLockerHires(custInfo.getLockerHires());
        }
        if (custInfo.isCustAcctsSelected()&& custInfo.getCustomerAccts() != null) {
            freezeBatchNo = freezeCustomerAccounts(custInfo);
            String memoText = custInfo.getNewMemo();
            String officerId = custInfo.getUserCode();
            Date enteredDate = custInfo.getBranchCurrDate();
            applyDeathMemo(custInfo.getCustomerAccts(), memoText, officerId, enteredDate);
            // Guardians get the same memo text, officer and date as the customer's accounts.
            saveGuardianMemos(fetchGuardians(custInfo.getBankCode(), custInfo.getBranchCode(), custInfo.getCustomer().getCustIsn()),
                              memoText, officerId, enteredDate);
        }
        // This runs after freezing and memos, and before joint holder and partner deletion.
        markCustomerDeleted(custInfo.getBankCode(), custInfo.getCustomerID());
        if (custInfo.isJointHoldersSel() && custInfo.getJointHolders() != null) {
            deleteJointHolderAccounts(custInfo);
        }
        if (custInfo.isPartnersSelected()&& custInfo.getPartnerOfficials() != null) {
            deletePartnerOfficialAccounts(custInfo);
        }
        return freezeBatchNo;
    }

    /**
     * The REPORTDISPLAY read below has no customer filter. It takes whatever the table holds after
     * this procedure call, so keep the call and the read together and in this order. The customer
     * null check runs first, so the procedure is never called for an unknown customer.
     */
    public Customer fetchLoanInfoOfCustAccts(String bankCode, String custID, Date applicableDate) throws RemoteException {
        Customer customer = getCustomer(bankCode, custID);
        String dateFormat = AppParams.getBankParam(bankCode).getDateFormat();
        if (customer == null) {
            throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
        }else
        {
        callInterestProcedure(new Object[]{bankCode, custID, "", applicableDate});
        }
        CustomerAccount[] customerAccounts = null;

        try {
            RowSet custAccs
                    = getDataMgr().getRowSet("SELECT COL1, COL2, COL3, COL4, COL5, "
                                      + " COL6, COL7, COL8, COL9 FROM REPORTDISPLAY", new Object[]{});
            customerAccounts = toCustomerAccounts(custAccs, dateFormat);
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ACCOUNTMASTER, MODULETYPES"}), sqle);
        }
        if (customerAccounts == null) {
            throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"CUSTOMER"}));
        }
        customer.setCustAccounts(customerAccounts);
        return customer;
    }

    private CustomerAccount[] toCustomerAccounts(RowSet custAccs, String dateFormat) {
        ArrayList as = new ArrayList();
        CustomerAccount[] custAccounts = null;
        try {
            // The rowset is rewound so every row is read even if its cursor was moved. It is
            // closed only when reading succeeds.
            custAccs.beforeFirst();
            int srlNo = 0;
            while(custAccs.next()) {
                CustomerAccount custAccount = new TLAccount(custAccs);
                custAccount.setBranch(custAccs.getString("COL2"));
                custAccount.setModule(custAccs.getString("COL3"));
                custAccount.setScheme(custAccs.getString("COL4"));
                custAccount.setAcctNo(custAccs.getString("COL5"));
                custAccount.setAcctIsn(custAccs.getLong("COL6"));
                custAccount.setLocalLedgerBalance(custAccs.getDouble("COL7"));
                custAccount.setOverdueAmount(custAccs.getDouble("COL8"));
                // An empty or null COL9 leaves the overdue date unset. Otherwise it is parsed with
                // the bank's date format.
                if (custAccs.getString("COL9") != null && custAccs.getString("COL9").length()>0) {
                    custAccount.setOverdueDate(DateUtil.parseSqlDate(custAccs.getString("COL9"), dateFormat));
                }
                as.add(custAccount);
                srlNo++;
            }
            custAccs.close();
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ACCOUNTMASTER"}), sqle);
        }
        // Returns null, not an empty array, when there are no rows. The caller treats null as "no
        // records".
        if (as.size() > 0) {
            custAccounts = (CustomerAccount[])as.toArray(new CustomerAccount[0]);
        }
        return custAccounts;
    }
    private void validateCustomerDeathMarkable(Customer cust, String branchCode) {
        // Checks run in order: status D, then type O, then branch. A blank master branch passes
        // for any login branch.
        if (cust.getStatus().equalsIgnoreCase("D"))
            throw new DMEjbException(new ExCode("cust.is.dead"));
        else if (cust.getCustType().equalsIgnoreCase("O"))
            throw new DMEjbException(new ExCode("cust.type.is.organization.can.not.be.death.marked"));
        else if (cust.getMasterBranch() != null && cust.getMasterBranch().trim().length()>0  && !cust.getMasterBranch().equalsIgnoreCase(branchCode))
            throw new DMEjbException(new ExCode("cust.is.not.from.login.branch"));
    }

    private Address getAddressBySerialNo(String bankCode, String branchCode, int serialNumber, long custIsn, String customerID) throws RemoteException {
        Address[] addresss = fetchAddress(bankCode, branchCode, custIsn);
        if (addresss == null)
            throw new DMEjbException(new ExCode("no.address.info.available.for.customer",new Object[]{customerID}));
        Address address = new Address();
        address = addresss[0];
        // With no serial match, the first address is returned.
        for(int cntr=0; cntr<addresss.length; cntr++)
            if (serialNumber == addresss[cntr].getSerialNo()) {
                address = addresss[cntr];
                break;
            }
        return address;
    }

    private Module getMarkableModule(String bankCode, String moduleCode) {
        Module modType = AppParams.getModule(bankCode, moduleCode);
        // Product type 0 is rejected with the general-ledger error.
        if (Module.compareProductType(modType.getProductType(), 0))
            throw new DMEjbException(new ExCode("generalledger.accts.can.not.be.marked.death"));
        return modType;
    }

    private LockerHire[] fetchLockerHiresOfCustomer(String bankCode, String custID) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        LockerHire  lockerHireCrit = (LockerHire)qbe.makeExamplePO((lockerHireClass == null) ? (lockerHireClass = classForName("dm.persist.cust.LockerHire")) : lockerHireClass);
        lockerHireCrit.setBank(bankCode);
        lockerHireCrit.setCustId(custID);
        LockerHire [] lockerHires = null;
        try {
            lockerHires = (LockerHire [])getDataMgr().getPOList(qbe);
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LCKHIREREGISTER"}), sqle);
        }
        return lockerHires;
    }

    private LockerJointOperator[] fetchLockerJointOperators(String bankCode, String custID) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        LockerJointOperator lockerJointOperatorCrit = (LockerJointOperator)qbe.makeExamplePO((lockerJointOperatorClass == null) ? (lockerJointOperatorClass = classForName("dm.persist.cust.LockerJointOperator")) : lockerJointOperatorClass);
        lockerJointOperatorCrit.setBank(bankCode);
        lockerJointOperatorCrit.setHolderCustId(custID);
        LockerJointOperator [] lockerJointOperators = null;
        try {
            lockerJointOperators = (LockerJointOperator [])getDataMgr().getPOList(qbe);
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LCKJOINTOPERATOR"}), sqle);
        }
        return lockerJointOperators;
    }

    private JointHolder[] fetchJointHolders(String bankCode, String custID) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        JointHolder jtHolderCrit = (JointHolder)qbe.makeExamplePO((jointHolderClass == null) ? (jointHolderClass = classForName("dm.persist.accounts.JointHolder")) : jointHolderClass);
        jtHolderCrit.setBank(bankCode);
        jtHolderCrit.setJointHolderCustId(custID);
        JointHolder [] jtHolders = null;
        try {
            jtHolders = (JointHolder [])getDataMgr().getPOList(qbe);
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"JOINTHOLDERS"}), sqle);
        }
        return jtHolders;
    }

    private PartnerOfficial[] fetchPartnerOfficials(String bankCode, String custID) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PartnerOfficial partnerOffCrit = (PartnerOfficial)qbe.makeExamplePO((partnerOfficialClass == null) ? (partnerOfficialClass = classForName("dm.persist.accounts.PartnerOfficial")) : partnerOfficialClass);
        partnerOffCrit.setBank(bankCode);
        partnerOffCrit.setPartnerCustId(custID);
        PartnerOfficial [] partnerOfficials = null;
        try {
            partnerOfficials = (PartnerOfficial [])getDataMgr().getPOList(qbe);
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"PARTNERSOFFICIALS"}), sqle);
        }
        return partnerOfficials;
    }

    private void validateDeathMarkSelections(CustomerInfo custInfo) throws RemoteException {
        String bankCode = custInfo.getBankCode();
        String customerID = custInfo.getCustomerID();
        // Each unselected category must have no records. A null list from getPOList counts as
        // none.
        if (!custInfo.isLockersSelected() && (fetchLockerHiresOfCustomer(bankCode, customerID) != null))
            throw new DMEjbException(new ExCode("no.lockers.selected"));
        if (!custInfo.isJointHoldersSel() && (fetchJointHolders(bankCode, customerID) != null))
            throw new DMEjbException(new ExCode("no.joint.holders.selected"));
        if (!custInfo.isPartnersSelected() && fetchPartnerOfficials(bankCode, customerID) != null)
            throw new DMEjbException(new ExCode("no.partner.official.details.selected"));
    }

    private void insertDeathMarkDetails(CustomerInfo custInfo) throws RemoteException {
        Customer customer = custInfo.getCustomer();
        // Both date and time come from the branch's current day, not the system clock.
        Date currDate = AppParams.getBranchParam(custInfo.getBankCode(), custInfo.getBranchCode()).getCurrentDay();
        DeathMarkDetails deMarkDetails = new DeathMarkDetails();
        deMarkDetails.setBank(custInfo.getBankCode());
        deMarkDetails.setCustId(customer.getCustId());
        deMarkDetails.setCustIsn(customer.getCustIsn());
        deMarkDetails.setDateOfDeath(custInfo.getDateOfDeath());
        deMarkDetails.setDeathLetterDate(custInfo.getDeathLetterDate());
        deMarkDetails.setDeathLetterNo(custInfo.getDeathLetterNo());
        // The freeze reason is stored as the reason of death.
        deMarkDetails.setReasonOfDeath(custInfo.getFreezeReason());
        deMarkDetails.setDeathMarkedDate(currDate);
        deMarkDetails.setDeathMarkedTime(DateUtil.getTimestamp(currDate));
        deMarkDetails.setNameOfDeceased(customer.getName());
        deMarkDetails.setOperationId(custInfo.getUserCode());
        // The operation ID and officer ID are both the user code.
        deMarkDetails.setOfficerId(custInfo.getUserCode());
        try {
            getDataMgr().insertPO(deMarkDetails);
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"DEATHMARKDETAILS"}), sqle);
        }
    }

    private void releaseLockerHires(LockerHire []lockerHires) throws RemoteException {
        QueryByExample [] qbes = new QueryByExample[lockerHires.length];
        LockerHire [] lockerHiresNew = new LockerHire[lockerHires.length];
        LockerHire []lockerHiresCrit = new LockerHire[lockerHires.length];
        for (int cntr=0; cntr<lockerHires.length; cntr++) {
            qbes[cntr] = new QueryByExample();
            lockerHiresCrit[cntr] = (LockerHire)qbes[cntr].makeExamplePO((lockerHireClass == null) ? (lockerHireClass = classForName("dm.persist.cust.LockerHire")) : lockerHireClass);
            // The criteria match on bank, branch, type and number, not the customer. Every hire
            // row for that locker is updated.
            lockerHiresCrit[cntr].setBank(lockerHires[cntr].getBank());
            lockerHiresCrit[cntr].setBranch(lockerHires[cntr].getBranch());
            lockerHiresCrit[cntr].setLockerType(lockerHires[cntr].getLockerType());
            lockerHiresCrit[cntr].setLockerNo(lockerHires[cntr].getLockerNo());
            lockerHiresNew[cntr] = new LockerHire();
            // Primitive fields start out null here, so only the locker status carries a value in
            // the batch update.
            lockerHiresNew[cntr].initPrimitivesAsNull();
            lockerHiresNew[cntr].setLockerStatus("L");
        }
        try {
            getDataMgr().updatePOBatch(lockerHiresNew, qbes);
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"LCKHIREREGISTER"}), sqle);
        }
    }

    /**
     * The batch number is taken before the accounts are split. Both freeze calls share afr, so
     * both use the same batch. Product types 1 and 3 go to the freeze list and 4 and 2 to the
     * debit freeze list. Accounts of any other type are not frozen.
     */
    private long freezeCustomerAccounts(CustomerInfo custInfo) throws RemoteException {
        AccountFreezeInfo afr = new AccountFreezeInfo();
        afr.setBatchNo(getMainMgr().getNextFreezeBatchNo());
        CustomerAccount [] customerAccounts = custInfo.getCustomerAccts();
        afr.setBranchCode(custInfo.getBranchCode());
        afr.setFreezeReason(custInfo.getFreezeReason());
        afr.setUserCode(custInfo.getUserCode());
        ArrayList debitAccounts = new ArrayList();
        ArrayList depoAccounts = new ArrayList();
        for (int cntr=0; cntr<customerAccounts.length; cntr++) {
            String productType = AppParams.getModule(custInfo.getBankCode(), customerAccounts[cntr].getModule()).getProductType();
            if (Module.compareProductType(productType, 1)||
                Module.compareProductType(productType, 3)) {
                depoAccounts.add(customerAccounts[cntr]);
            } else if (Module.compareProductType(productType, 4)||
                       Module.compareProductType(productType, 2)) {
                debitAccounts.add(customerAccounts[cntr]);
            }
        }
        freezeAccounts(depoAccounts, afr);
        debitFreezeAccounts(debitAccounts, afr);
        return afr.getBatchNo();
    }


    /**
     * Accounts are split by whether a memo row already exists. Existing rows go to the second save
     * and new ones to the first. Each memo list stays index-aligned with its account list, and the
     * new text replaces the old memo.
     */
    private void applyDeathMemo(CustomerAccount[] custAccounts, String memoText, String officerId, Date enteredDate) throws RemoteException {
        AccountMemo[] acctMemos = new AccountMemo[custAccounts.length];
        ArrayList accounts = new ArrayList();
        ArrayList accounts2 = new ArrayList();

        ArrayList acctMemos2 = new ArrayList();
        ArrayList acctMemos3 = new ArrayList();

        for (int cntr=0; cntr<custAccounts.length; cntr++) {
            acctMemos[cntr] = fetchAccountMemo(custAccounts[cntr].getBank(),
                                               custAccounts[cntr].getBranch(),
                                               custAccounts[cntr].getAcctIsn());
            if (acctMemos[cntr] != null) {
                accounts2.add(custAccounts[cntr]);
                acctMemos[cntr].setMemo(memoText);
                acctMemos3.add(acctMemos[cntr]);

            } else {
                acctMemos[cntr] = new AccountMemo();
                accounts.add(custAccounts[cntr]);
                acctMemos[cntr].setMemo(memoText);
                acctMemos2.add(acctMemos[cntr]);
            }
        }
        saveAccountMemos(accounts, acctMemos2, officerId, enteredDate);
        saveAccountMemosAgain(accounts2, acctMemos3, officerId, enteredDate);
    }

    private AccountMemo fetchAccountMemo(String bank, String branch, long acctIsn) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        AccountMemo accountMemoCrit = (AccountMemo)qbe.makeExamplePO((accountMemoClass == null) ? (accountMemoClass = classForName("dm.persist.accounts.AccountMemo")) : accountMemoClass);
        accountMemoCrit.setBank(bank);
        accountMemoCrit.setBranch(branch);
        accountMemoCrit.setAcctIsn(acctIsn);
        AccountMemo accountMemo = null;
        try {
            accountMemo = (AccountMemo)getDataMgr().getPO(qbe);
        } catch(SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ACCOUNTMEMO"}), sqle);
        }
        return accountMemo;
    }

    private void updateAccountMemos(CustomerAccount[] custAccounts, AccountMemo[] acctMemos, String officerId, Date enteredDate)  throws RemoteException {
        QueryByExample [] qbes = new QueryByExample[custAccounts.length];
        AccountMemo[] accountMemoCritArr = new AccountMemo[custAccounts.length];
        String memo;
        // qbes and acctMemos are filled index for index, and acctMemos must be at least as long as
        // custAccounts. The criteria match on bank, branch and account ISN only.
        for (int cntr=0; cntr<custAccounts.length; cntr++) {
            qbes[cntr] = new QueryByExample();
            accountMemoCritArr[cntr] = (AccountMemo)qbes[cntr].makeExamplePO((accountMemoClass == null) ? (accountMemoClass = classForName("dm.persist.accounts.AccountMemo")) : accountMemoClass);
            accountMemoCritArr[cntr].setBank(custAccounts[cntr].getBank());
            accountMemoCritArr[cntr].setBranch(custAccounts[cntr].getBranch());
            accountMemoCritArr[cntr].setAcctIsn(custAccounts[cntr].getAcctIsn());
            // The memo is read before the reset and set again after it, so it survives whatever
            // the reset clears.
            memo = acctMemos[cntr].getMemo();
            acctMemos[cntr].initPrimitivesAsNull();
            acctMemos[cntr].setMemo(memo);
            acctMemos[cntr].setOperatorId(officerId);
            acctMemos[cntr].setOfficerId(officerId);
            acctMemos[cntr].setEnteredDate(enteredDate);
        }
        updateAccountMemos(acctMemos, qbes);
    }

/*
 * BEAN CUST-MANAGER
 */


  // private methods
  private void copyAccountDetailsToMemos(CustomerAccount [] accts,
                                         AccountMemo [] acctmemo,
                                         String operator,
                                         Date currdate)
     throws RemoteException
  {
     String memo ="";
     // The memo array is paired with the account array by index and must be at least as long. The
     // memo text is read first and written back, so only the account key, operator, date, customer
     // ISN, "M" and event 0 are replaced. All memos go out in one insert after the loop.
     for(int i=0; i< accts.length; i++)
     {
        memo = acctmemo[i].getMemo();
        acctmemo[i].setBank(accts[i].getBank());
        acctmemo[i].setBranch(accts[i].getBranch());
        acctmemo[i].setModule(accts[i].getModule());
        acctmemo[i].setScheme(accts[i].getScheme());
        acctmemo[i].setAcctNo(accts[i].getAcctNo());
        acctmemo[i].setAcctIsn(accts[i].getAcctIsn());
        acctmemo[i].setMemo(memo);
        acctmemo[i].setOperatorId(operator);
        acctmemo[i].setOfficerId(operator);
        acctmemo[i].setEnteredDate(currdate);
        acctmemo[i].setCustIsn(accts[i].getCustIsn());
        acctmemo[i].setUpdatedBy("M");
        acctmemo[i].setEventNo(0);
     }
     insertAccountMemos(acctmemo);
  }

  private void deleteJointHolderAccounts(CustomerInfo custinfo)
     throws RemoteException
  {
     JointHolder [] jointholder = custinfo.getJointHolders();
     AccountKey [] acctKeys = new AccountKey[jointholder.length];

     for(int i=0; i < jointholder.length; i++)
     {
        acctKeys[i] = new AccountKey();
        acctKeys[i].setBank(jointholder[i].getBank());
        acctKeys[i].setBranch(jointholder[i].getBranch());
        acctKeys[i].setModule(jointholder[i].getModule());
        acctKeys[i].setScheme(jointholder[i].getScheme());
        acctKeys[i].setAcctNo(jointholder[i].getAcctNo());
        acctKeys[i].setAcctISN(jointholder[i].getAcctIsn());
     }

     // all the accounts are to be frozen
     freezeAccounts( acctKeys);
     saveJointHolderMemos( jointholder,
                                    custinfo.getNewMemo(),
                                    custinfo.getUserCode(),
                                    custinfo.getBranchCurrDate());
  }

  private void deletePartnerOfficialAccounts(CustomerInfo custinfo)
     throws RemoteException
  {
     // get the partner officials for the customer
     PartnerOfficial [] officials = custinfo.getPartnerOfficials();
     AccountKey [] acctKeys = new AccountKey[officials.length];

     for(int i=0; i < officials.length; i++)
     {
        acctKeys[i] = new AccountKey();
        acctKeys[i].setBank(officials[i].getBank());
        acctKeys[i].setBranch(officials[i].getBranch());
        acctKeys[i].setModule(officials[i].getModule());
        acctKeys[i].setScheme(officials[i].getScheme());
        acctKeys[i].setAcctNo(officials[i].getAcctNo());
        acctKeys[i].setAcctISN(officials[i].getAcctIsn());
     }

     // all the accounts are to be frozen
     freezeAccounts( acctKeys);
     savePartnerMemos( officials,
                                custinfo.getNewMemo(),
                                custinfo.getUserCode(),
                                custinfo.getBranchCurrDate());
  }

  private void freezeAccounts(AccountKey[] acckey)
     throws RemoteException
  {
     // prepare the query by example objects
     QueryByExample[] qbeArray     = new QueryByExample[acckey.length];
     DDAccount[] examp         = new DDAccount[acckey.length];
     DDAccount[]   up          = new DDAccount[acckey.length];

     // Example and update objects share an index, so the row selected by qbeArray[i] gets up[i].
     // An empty key array gives an empty batch.
     for(int i=0; i < acckey.length; i++)
     {
        qbeArray[i] = new QueryByExample();
        // The static class is resolved on first use and cached. Two concurrent first calls may
        // both resolve it, and both store the class for the same name.
        examp[i] = (DDAccount) qbeArray[i].makeExamplePO(ddAccountClass == null ? (ddAccountClass = classForName("dm.persist.accounts.DDAccount")) : ddAccountClass);

        // set the composite key
        examp[i].setBank(acckey[i].getBank());
        examp[i].setBranch(acckey[i].getBranch());
        examp[i].setModule(acckey[i].getModule());
        examp[i].setScheme(acckey[i].getScheme());
        examp[i].setAcctNo(acckey[i].getAcctNo());
        examp[i].setAcctIsn(acckey[i].getAcctISN());

        // set the fields which are to be updated
        up[i] = new DDAccount();
        up[i].setFreezeCode("T"); // mark the account as frozen
        up[i].initPrimitivesAsNull();
     }

     // carry out the updation of account
     try
     {
       // Any SQLException from the batch is reported against ACCOUNTMASTER, whichever key caused
       // it.
       getDataMgr().updatePOBatch(up,qbeArray);
     }
     catch(SQLException e)
     {
       Object [] args = { "ACCOUNTMASTER" };
       throw new DMEjbException(new ExCode( "error.upd.table", args), e);
     }
  }

  /**
   * The example matches on bank and customer id only, so every row with that pair is given status
   * "D".
   */
  private void markCustomerDeleted(String bank, String custid)
     throws RemoteException
  {
     QueryByExample qbe = new QueryByExample();
     Customer [] examp = new Customer[1];
     examp[0] = (Customer) qbe.makeExamplePO
    		 (customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer")) : customerClass);
     examp[0].setBank(bank);
     examp[0].setCustId(custid);

     // set the data to be updated
     Customer[] up    = new Customer[1];
     up[0]   = new Customer();
     up[0].initPrimitivesAsNull();
     up[0].setStatus("D"); // indicates deleted status

     try
     {
       getDataMgr().updatePO(up[0], qbe);
     }
     catch(SQLException e)
     {
       Object [] args = { "CUSTOMER" };
       throw new DMEjbException(new ExCode( "error.upd.table", args), e);
     }

  } // end of method markCustomerDeleted

  /**
   * Returns the reference of the IAccountMgr EJB.
   */
  private IAccountMgr getAccountMgr()
    throws RemoteException
  {
    IAccountMgr mgr = null;
    Object objref = null;
    try
    {
      IAccountMgrHome home = (IAccountMgrHome)
      new EJBHomeCache().getHome( "dm.bean.accounts.IAccountMgrHome",
                                  "IAccountMgr",
                                  DMServers.SERVERIP,
                                  DMServers.PORTNO,
                                  DMServers.SERVERNAME);
      mgr = home.create();
    }
    catch(CreateException e)
    {
      // The CreateException is dropped rather than chained, unlike in getSearchMgr. A
      // RemoteException from the lookup or create passes through unchanged.
      throw new DMRuntimeException( new ExCode("no.main.ctrl") );
    }
    return mgr;
  }

  /**
   * Returns reference to the ISearchMgr.
   */
  private ISearchMgr getSearchMgr() throws RemoteException
  {
    ISearchMgr mgr = null;
    Object objref = null;
    try
    {
      objref    = new EJBHomeCache().getHome( "dm.bean.common.ISearchMgrHome",
                                              "ISearchMgr",
                                              DMServers.SERVERIP,
                                              DMServers.PORTNO,
                                              DMServers.SERVERNAME);

      ISearchMgrHome     sh     = ((ISearchMgrHome)objref);
      mgr      = sh.create();
    }
    catch(CreateException ce)
    {
      // The CreateException is kept as the cause.
      throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
    }
    return mgr;
  }

  private String getAgentName(String bank, String branch, String agent)
     throws RemoteException
  {
    QueryByExample qbe=new QueryByExample();
    AgentCode agentExample =(AgentCode) qbe.makeExamplePO(agentCodeClass == null ? (agentCodeClass = classForName("dm.persist.dailydep.AgentCode")) : agentCodeClass);
    agentExample.setBank(bank);
    agentExample.setBranch(branch);
    agentExample.setBusinessAgent(agent);
    AgentCode tmp=null;
    try
    {
      tmp=(AgentCode)getDataMgr().getPO(qbe);
    }
    catch(SQLException e)
    {
      Object [] args = { "AGENTCODES" };
      throw new DMEjbException(new ExCode( "error.fetch.table", args), e);
    }
    // Never returns null. A missing agent row or a missing name gives an empty string.
    return tmp!=null && tmp.getAgentName()!=null?tmp.getAgentName():"";
  }

  /**
   * Passes when the customer has no accounts at all. Throws on the first account still pending
   * authorisation, whatever the state of the others.
   */
  private void checkNoPendingAccounts(String bank, String custid )
        throws RemoteException
  {
     CustomerAccount [] existingAccts = getCustomerAccounts(bank,custid);

     if( existingAccts!= null && existingAccts.length > 0)
     {
        if( ! areAccountsAuthorised(existingAccts))
        {
            throw new DMEjbException( new ExCode("acct.is.pending.for.authorisation"));
        }
     }
  }

  /**
   * Returns null, not an empty array, when the data controller gives back no accounts. Blank
   * branch and status arguments are passed, so accounts of every status are returned, unlike the
   * "Live" filter used for guardians.
   */
  private CustomerAccount[] getCustomerAccounts(String bank, String custid)
        throws RemoteException
  {
        CustomerAccount[] custAccounts = null;
        ArrayList accountList = getAccountMgrUnchecked().getCustAccounts(bank, "", custid, "");
        if(accountList != null && accountList.size() > 0)
        {
                custAccounts = new CustomerAccount[accountList.size()];
                for (int i = 0;i < accountList.size();i++)
                        custAccounts[i] = (CustomerAccount)accountList.get(i);
        }
        return custAccounts;
  }

  /**
   * Only a null or empty array passes without looking at any status. Otherwise the loop stops at
   * the first pending account and returns false. The true set in the inner branch just keeps the
   * loop going, so the result is true only if every account has a non-blank status other than "P",
   * in any letter case and with any padding.
   */
  private boolean areAccountsAuthorised(CustomerAccount[] custAccounts)
  {
        boolean result = true;
        if (custAccounts != null)
        {
            for (int i = 0 ; i < custAccounts.length ;i++)
            {
                CustomerAccount eachAccount = custAccounts[i];
                // a missing, blank or "P" status means pending authorisation
                if(eachAccount.getAcctStatus() != null &&
                    !eachAccount.getAcctStatus().trim().equalsIgnoreCase("P"))
                {
                    if(eachAccount.getAcctStatus().trim().length() > 0)
                    {
                        result = true;
                    }
                    else
                    {
                        result = false;
                        break;
                    }
                }
                else
                {
                    result = false;
                    break;
                }
            }
        }
        return result;
  }


  // public methods

  public CreateCustomerInfo fetchCustomerForModify( String bankCode,
                                                    String custId,
                                                    String branchCode)
    throws RemoteException
  {
    Customer customer = loadActiveCustomer(bankCode, custId);
    String agentname= getAgentName(bankCode,branchCode,customer.getAgent());
    customer.setAgentName(agentname);

    CreateCustomerInfo custInfo = new CreateCustomerInfo();
    if( customer != null)
    {
       // Only individual customers ("I") get the built customer info. Other types keep the empty
       // object created above and are filled by the steps below.
       if(customer.getCustType().equalsIgnoreCase("I"))
       {
        custInfo = buildCustomerInfo( bankCode, custId, customer.getCustIsn());

        // fetch dependents of customer
        if(customer.getNumDependents() > 0)
        {
          CustDependents [] dependents = fetchCustDependents(bankCode, custId);
          custInfo.setCustomerDependents(dependents);
        }
    }

      String typeofbusiness=null;

       // set the short description from the codemgr
      if(customer.getBusinessType()!=null && !customer.getBusinessType().equals(""))
      {
        typeofbusiness= getSearchMgr().fetchRangeConstraints(customer.getDbColumnFor("BusinessType"),"CUSTOMER",customer.getBusinessType());
      }

      // share holder type description
      String shareholderdesc = null;

       CustShareHolding custShareHolding = fetchCustShareHoldingDetails(bankCode,custId);


           // The description is looked up only when a shareholding exists. The holding itself is
           // set even when null.
           if(custShareHolding!=null)
           {
            shareholderdesc = getSearchMgr().fetchRangeConstraints(custShareHolding.getDbColumnFor("ShareHolderType"),"CUSTSHAREHOLDING",custShareHolding.getShareHolderType());
            custInfo.setShareHoldingDesc(shareholderdesc);
           }

       custInfo.setCustShareHolding(custShareHolding);

      custInfo.setBusinessTypeDesc(typeofbusiness);
      custInfo.setCustomer(customer);
      custInfo.setAddresses(fetchAddresses(customer.getCustIsn())); // to get addresses
      custInfo.setContacts(getAccountMgrUnchecked().fetchContactList(customer.getCustIsn(),false)); // to get contacts
       // fetch mis codes
      custInfo.setMisSubcodes(fetchCustomerMisSubCodes(bankCode, custId));
      // set informations for other tables
      custInfo = attachAddressesAndContacts(custInfo);
      // Uses the bank and id from the stored customer, not the method arguments.
      CustomerMisCode[] custMisCode = fetchCustomerMisCodes(custInfo.getCustomer().getBank(),
                         custInfo.getCustomer().getCustId());
      custInfo.setCustomerMisCode(custMisCode);
    }
    return custInfo;
  }

  /**
   * Each helper returns the same object after the next one runs, so the chain fills addresses,
   * contacts, dependents, probable customers, assets, loans availed, loans intended and other bank
   * accounts in that order. Every loop accepts a null array.
   */
  private CreateCustomerInfo attachAddressesAndContacts(CreateCustomerInfo createCustInfo)
  {
    Address[] addresses = createCustInfo.getAddresses();
    // Addresses and probable customers are passed through without setting existInDB. All the other
    // records are marked as existing in the database.
    for(int i=0; addresses != null && i< addresses.length; i++)
        createCustInfo.setAddress(addresses[i]);

    int i=0;
    Contact[] contacts = createCustInfo.getContacts();
    for( i=0; contacts != null && i< contacts.length; i++)
    {
        // for setting the exist in db value of contact to true
        contacts[i].setExistInDB(true);
        createCustInfo.setContact(contacts[i]);
    }
    return attachDependentsAndAssets(createCustInfo);
  }

  private CreateCustomerInfo attachDependentsAndAssets(CreateCustomerInfo createCustInfo)
  {
     // for setting the custdependents array in the createcustinfo object
     int i=0;
     CustDependents []   dependents = createCustInfo.getCustomerDependents();
    if(dependents != null && dependents.length > 0)
    {
       for(i=0; i < dependents.length; i++)
       {
          dependents[i].setExistInDB(true);
          createCustInfo.setCustDependents(dependents[i]);
       }
    }

    // for setting probable cust value in createcustomerinfo object
    ProbableCust []     probable    = createCustInfo.getProbableCustomer();
    for(i=0; probable != null && i < probable.length; i++)
    {
       createCustInfo.setProbableCust(probable[i]);
    }

    //for setting customerassets array into custinfo object
    CustomerAsset []    assets      = createCustInfo.getCustomerAssets();
    for(i=0; assets != null && i < assets.length; i++)
    {
       assets[i].setExistInDB(true);
       createCustInfo.setCustomerAsset(assets[i]);
    }
    return attachLoanAndBankDetails(createCustInfo);
  }

  private CreateCustomerInfo attachLoanAndBankDetails( CreateCustomerInfo createCustInfo)
  {
    int i=0;

    //for setting custavailed values into createcustinfo object
    CustLoanAvailed []  availed     = createCustInfo.getCustomerLoanAvailed();
    for(i=0; availed != null && i < availed.length;i++)
    {
      availed[i].setExistInDB(true);
      createCustInfo.setCustLoanAvailed(availed[i]);
    }

    //for setting custloan intended into createcustinfo object
    CustLoanIntended [] intends     = createCustInfo.getCustomerLoanIntendeds();
    for( i=0; intends != null && i< intends.length; i++)
    {
      intends[i].setExistInDB(true);
      createCustInfo.setCustLoanIntended(intends[i]);
    }

    //for setting customer bankaccounts into createcustinfo object
    CustOtherBankAccount [] accounts    = createCustInfo.getCustOtherBankAccounts();
    for( i=0; accounts != null && i < accounts.length; i++)
    {
      accounts[i].setExistInDB(true);
      createCustInfo.setCustOtherBankAccount(accounts[i]);
    }
    return createCustInfo;
  }


   /*
    * Called when the operator modifies customer details.
    * The old informations and new informations are passed to this method.
    * In this method multiple sections may be modified. Since the same
    * old information and new information object, together with the same
    * audittrail object are to be used, this method has listed all those sections
    */
    public void modifyCustomerEntry( CreateCustomerInfo newCustInfo,
                                     CreateCustomerInfo oldCustInfo)
    throws RemoteException
    {
        String custtype = newCustInfo.getCustomer().getCustType();

        // Order matters here. The customer row and sections 1 to 3 (MIS codes, addresses,
        // contacts) are written first. Individual customers then get sections 5 to 11 and the
        // propagation to linked account records. Section 4 and index 0 are never processed by this
        // method.
        auditCustomerUpdate( newCustInfo,  oldCustInfo);

         String swId = newCustInfo.getBranch();
         Customer customer = newCustInfo.getCustomer();
         String machineId = newCustInfo.getMachineID();
         Date currdate = newCustInfo.getBranchCurrDate();
         String userID = newCustInfo.getUserCode();
         AuditTrail audit = null;

         // create an audit trails object which is to be logged as a part of transaction
          audit              = createBranchAuditTrail( userID,
                                                 currdate,
                                                 machineId,
                                                 customer,
                                                 swId);
          if(custtype.equalsIgnoreCase("I"))
          {
             modifyIndividualCustomer( newCustInfo,  oldCustInfo);
          }

          boolean[] modifications = newCustInfo.IsRecordModified();
         // Organisation customers ("O") get only the shareholding section (11), and only when the
         // bank requires shareholders. Individual customers already get section 11 inside
         // modifyIndividualCustomer. The flags array must have at least 12 entries.
         if(AppParams.getBankParam(newCustInfo.getBankCode()).isShareHolderRequired() && custtype.equalsIgnoreCase("O") )
         {
           auditModifiedSection( newCustInfo,  oldCustInfo,
                                 audit, modifications[11] ? 11 : 0 );
         }

      // save the KYC documents when KYC is kept customer-wise
      if(AppParams.getBankParam(newCustInfo.getBankCode()).getKyccustwise()!=null && AppParams.getBankParam(newCustInfo.getBankCode()).getKyccustwise().equals("Y"))
      {
            // Runs only when the bank keeps KYC customer-wise ("Y"). The KYC detail list must not
            // be null. The customer's user id is set to the operator before saving.
            CustomerKycDocumentDetail custKycDet[] = new CustomerKycDocumentDetail[newCustInfo.getAlstCustKycDetail().size()] ;
            newCustInfo.getAlstCustKycDetail().toArray(custKycDet) ;
            newCustInfo.getCustomer().setUserId(userID);
            this.saveKycDocumentDetails(custKycDet, newCustInfo.getCustomer(),newCustInfo.getBranch(),newCustInfo.getTxnType());
      }

    } // end of method modifyCustomerEntry

/**
 * for inputs only which are customer info object containing both new and old informations
 */
public void modifyIndividualCustomer( CreateCustomerInfo newCustInfo, CreateCustomerInfo oldCustInfo)
      throws RemoteException
   {
         String swId = newCustInfo.getBranch();
         Customer customer = newCustInfo.getCustomer();
         String machineId = newCustInfo.getMachineID();
         Date currdate = newCustInfo.getBranchCurrDate();
         String userID = newCustInfo.getUserCode();
         AuditTrail audit = null;

         // create an audit trails object which is to be logged as a part of transaction
          audit              = createBranchAuditTrail( userID,
                                                 currdate,
                                                 machineId,
                                                 customer,
                                                 swId);

         // now record the modifications value wise
         boolean[] modifications = newCustInfo.IsRecordModified();
         // Covers sections 5 to 11 inclusive. An unmodified section passes 0, which falls to the
         // default case and does nothing.
         for( int i=5;i < 12; i++)
            auditModifiedSection( newCustInfo,  oldCustInfo, audit, modifications[i] ? i : 0 );

         // Runs after the sections so that the customer's new details reach guarantor, joint
         // holder, nominee, partner official, DD account and guardian records.
         auditCustomerChanges( customer,  newCustInfo.getCustShareHolding());

   }

    // i is the index of a modified section, or 0 when nothing is to be done
    private void auditModifiedSection( CreateCustomerInfo newCustInfo,
                                       CreateCustomerInfo oldCustInfo,
                                       AuditTrail audit, int i)
    throws RemoteException
    {
      switch(i)
         {
            case 5:
               // Dependents are processed only while the new record counts at least one dependent.
               if(newCustInfo.getCustomer().getNumDependents() > 0)
               {
                   processDependents( newCustInfo, oldCustInfo.getCustDependents(), audit);
               }
               break;

            case 6:
               updateProbableCusts( newCustInfo, newCustInfo.getCustomer(),
                     newCustInfo.getBranch(), oldCustInfo.getProbableCust(), audit);
               break;

            case 7:
               updateCustomerAssets( newCustInfo, oldCustInfo.getCustomerAsset(), audit);
               break;

            case 8:
               updateCustLoansAvailed(newCustInfo, oldCustInfo.getCustLoanAvailed(), audit);
               break;

            case 9:
               processLoanIntendeds( newCustInfo, oldCustInfo.getCustLoanIntended(), audit);
               break;

            case 10:
            	processOtherBankAccounts(newCustInfo,oldCustInfo.getCustOtherBankAccount(),audit);
                break;

            case 11:
               auditShareHolding(newCustInfo, oldCustInfo.getCustShareHolding(), audit);
               break;

            default:
               break;
        }
    }


  /**
   * INTERNAL HELPER
   * method for updating customer informations
   */


  private void auditCustomerChanges(Customer customer, CustShareHolding sharehol)
               throws RemoteException
  {
    // there are several places where this change has to be made
    updateGuarantorFromHolding( customer,  sharehol);
    updateJointHolder( customer);
    updateNominee( customer);
    updatePartnerOfficial( customer);
    updateDDAccount(customer);
    updateGuardianDobs( customer);

  }
  /**
   * method for updating date of birth in guardian details
   */
  private void updateGuardianDobs(Customer newcustomer)
  throws RemoteException
  {
     ArrayList al = new ArrayList();
     // get all live accounts of the customer
     al = getAccountMgrUnchecked().getCustAccounts(newcustomer.getBank(),"",newcustomer.getCustId(),"Live");
     if( al != null && al.size() > 0)
     {
        for( int j=0; j < al.size(); j++)
        {
           long acctIsn = ((CustomerAccount)al.get(j)).getAcctIsn();
           Guardian guardian = new Guardian();

           QueryByExample query = new QueryByExample();
           Guardian examp = (Guardian) query.makeExamplePO(guardianClass == null ? (guardianClass = classForName("dm.persist.accounts.Guardian")) : guardianClass);
           examp.setAcctIsn( acctIsn );
           examp.setBank (newcustomer.getBank());
           examp.setBank (newcustomer.getBank());

           // The update object carries only the date of birth. The match is on account ISN and
           // bank.
           guardian.initPrimitivesAsNull();
           guardian.setDateOfBirth( newcustomer.getDateOfBirth());

           try
           {
              // One update per account. An SQLException stops the loop, and earlier accounts keep
              // their new date.
              getDataMgr().updatePO(guardian, query);
           }
           catch(SQLException e)
           {
              Object [] args = { "ACMINORS" };
              throw new DMEjbException(new ExCode( "error.upd.table", args), e);
           }
        }
     } // end of if loop
  } // end of method updateGuardianDobs

  /*
    * Called when the operator modifies an Customer details..
    * The new informations are passed to this method along with
    * the old informations.
    */
  private void auditCustomerUpdate( CreateCustomerInfo createCustInfo,
                                    CreateCustomerInfo oldInfo)
  throws RemoteException
  {

    String swId = createCustInfo.getBranch();
    String machineId = createCustInfo.getMachineID();
    Customer customer = createCustInfo.getCustomer();
    Date currdate = createCustInfo.getBranchCurrDate();
    String userID = createCustInfo.getUserCode();
    AuditTrail audit = null;

    // create an audit trails object which is to be logged as a part of transaction
    audit = createBranchAuditTrail( userID,
                               currdate,
                               machineId,
                               customer,
                               swId);

    // The customer row is updated and marked as having new details before any section is touched.
    // A failure here stops every later section.
    updateCustomer( customer, oldInfo.getCustomer(), audit);

    markCustomerNewDetailsEntered(customer);

    // now record the modifications value wise
    boolean[] modifications = createCustInfo.IsRecordModified();

    // Sections run in loop order 1, 2, 3: MIS codes, then addresses, then contacts. The case order
    // in the switch does not change this.
    for( int i=1; i <= 3; i++)
    {
       // based on the value of infoOpt, the appropriate section has to be updated
       int infoOpt = modifications[i] ? i : 0;

       switch(infoOpt)
       {
          case 3: // contact
            updateContacts( createCustInfo, oldInfo.getContact(), audit);
            break;

          case 2: // address
            updateAddresses( createCustInfo, oldInfo.getAddress(),
                             customer, audit);
            break;

          case 1: // mis code
            auditMisCodes(  createCustInfo,  customer,
              oldInfo,  audit) ;
            break;

          default:
            break;
        }
     }
  }

    private void auditMisCodes( CreateCustomerInfo createCustInfo,
                                Customer newcustomer,
                                CreateCustomerInfo  oldInfo,
                                AuditTrail          auditTrail)
    throws RemoteException
    {

        CustomerMisCode[] customerMisCode = createCustInfo.getCustomerMisCode();
        CustomerMisCode[] customerTmpMisCode = null;
        String machineID = createCustInfo.getMachineID();
        String userID=createCustInfo.getUserCode();
        Date currdate=createCustInfo.getBranchCurrDate();
        // replace the stored mis codes with the new ones
         deleteMisCodes( newcustomer.getCustId(),
                         newcustomer.getBank(),
                         newcustomer.getCustIsn());

         insertMisCodes( customerMisCode,newcustomer);

        // now audit each modifications: 2 = modified, 1 = created
        customerTmpMisCode = oldInfo.getCustomerMisCode();
        int i = 0;
        for(i=0; customerMisCode != null && i < customerMisCode.length; i++)
       {
           // A flag of 2 is audited against the old code at the same index, so the old array must
           // line up with the new one and be at least as long for flagged entries. A flag of 1
           // writes a creation audit. Any other flag writes no audit.
           if( customerMisCode[i].getActionFlag() == 2)
           {
              getMainMgr().insertColumnWiseAuditTrailsForUpdate( customerMisCode[i], customerTmpMisCode[i],
                                                                auditTrail);
           }
           else if(customerMisCode[i].getActionFlag()== 1)
           {
                insertMisCodeAuditTrail(userID,machineID,newcustomer,customerMisCode[i],currdate);

           }
       }
    }

    /**
     * method for deleting the customermiscode details
     */
     private void deleteMisCodes( String custid,
                          String bank,
                         long custisn)
        throws RemoteException
     {
        QueryByExample qbe = new QueryByExample();
        CustomerMisCode examp = (CustomerMisCode) qbe.makeExamplePO
                               ( customerMisCodeClass == null ? (customerMisCodeClass = classForName("dm.persist.cust.CustomerMisCode")) : customerMisCodeClass);

        examp.setCustId( custid);
        examp.setBank( bank);
        examp.setCustIsn( custisn);

        try
        {
           getDataMgr().deletePO( qbe);
        }
        catch( SQLException e)
        {
           Object [] args = { "CUSTOMERMISCODES" };
           throw new DMEjbException(new ExCode( "error.del.table", args), e);
        }
     }

    private void auditShareHolding( CreateCustomerInfo createCustInfo,
                                    CustShareHolding oldHolding,
                                    AuditTrail auditTrail)
    throws RemoteException
    {
      CustShareHolding        shareholding = createCustInfo.getCustShareHolding();
      String machineID = createCustInfo.getMachineID();
      String userID    =createCustInfo.getUserCode();
      Date currdate    =createCustInfo.getBranchCurrDate();
       Customer                cust = createCustInfo.getCustomer();
      // first determine whether its a creation of shareholding or simple modification of it
      if( oldHolding == null)
      {
        // save the new shareholding
        saveCustShareHolder(shareholding, cust);

        // now insert an audit trail for this creation
        insertShareHoldingAudit( userID, machineID, cust, shareholding, currdate);

      }
      else
      {
         // there is a shareholding already existing. Update it
         updateShareHolding( shareholding, oldHolding, auditTrail, cust);
      }
    }

  private void insertShareHoldingAudit( String userID,
                                        String machineID,
                                        Customer customer,
                                        CustShareHolding shareholding,
                                        Date currdate)
  throws RemoteException
  {
    // The creation audit has action "A" and uses the same user as both operator and authoriser.
    AuditTrail audit = createAuditTrail( customer, userID, currdate, machineID, "A");
    audit.setColumnTableName("CUSTOMERASSETS");
    audit.setNewValue(formatNewValues(shareholding));
    audit.setAuthoriserId(userID);
    getMainMgr().insertAuditTrail(audit);
  }

  private void updateShareHolding( CustShareHolding newHolding,
                                   CustShareHolding oldHolding,
                                   AuditTrail auditTrail,
                                   Customer newcustomer)
  throws RemoteException
  {
    // Both holdings are prepared with the same customer before the update and the column-wise
    // comparison, so the audit diff reflects only real changes.
    newHolding = prepareShareHolding(newHolding,  newcustomer);
  	oldHolding = prepareShareHolding( oldHolding, newcustomer);

    QueryByExample qbe = new QueryByExample();
    CustShareHolding examp = (CustShareHolding) qbe.makeExamplePO
                             ( custShareHoldingClass == null ? (custShareHoldingClass = classForName("dm.persist.cust.CustShareHolding")) : custShareHoldingClass);
    // The row is matched by customer ISN alone.
    examp.setCustIsn( newcustomer.getCustIsn());

    // a missing share holder number is forced into the update
    if( newHolding.getShareHolderNo() == null)
    {
      oldHolding.setShareHolderNo(oldHolding.getShareHolderNo() != null && !oldHolding.getShareHolderNo().equals("")
              ? oldHolding.getShareHolderNo() : null);
      newHolding.forceUpdate( "ShareHolderNo");
    }

    try
    {
      // The column-wise audit runs only if the update returns without an SQLException. Either
      // failure is reported as an update error on CUSTSHAREHOLDING.
      getDataMgr().updatePO(newHolding, qbe);
      getMainMgr().insertColumnWiseAuditTrailsForUpdate( newHolding, oldHolding, auditTrail);
    }
    catch(SQLException e)
    {
      Object [] args = { "CUSTSHAREHOLDING" };
      throw new DMEjbException(new ExCode( "error.upd.table", args), e);
    }

  } // end of method updateShareHolding

// Update and insert handling for a customer's probable customers, addresses, contacts, assets and loans,
// with their audit trails.
    public static Class contactClass;
    /**
     * Existing probable customers are always deleted before inserting, so a null or empty new list
     * leaves the customer with none. Incoming rows that match an existing row by serial number and
     * custIsn are re-flagged 2. This gives them a column-wise update audit instead of an insert
     * audit.
     */
    private void updateProbableCusts(CreateCustomerInfo createCustInfo, Customer customer, String action, ProbableCust[] exProbableCust, AuditTrail auditTrail) throws RemoteException {
        ProbableCust[] probableCusts = createCustInfo.getProbableCust();
        String machineID = createCustInfo.getMachineID();
        String userCode = createCustInfo.getUserCode();
        Date currentSystemDate = createCustInfo.getBranchCurrDate();
        // existing rows are replaced: delete all of them, then insert the new set
        deleteProbableCusts(customer.getCustId(), customer.getBank());
        if (probableCusts != null && probableCusts.length > 0) {
            probableCusts = assignProbableCusts(probableCusts, customer, action);
            insertProbableCusts(probableCusts);
        }
        if (exProbableCust != null && exProbableCust.length > 0) {
            for (int i = 0; i < exProbableCust.length; i++) {
                for (int j = 0; probableCusts != null && j < probableCusts.length; j++) {
                    if (exProbableCust[i].getSerialNo() == probableCusts[j].getSerialNo() && exProbableCust[i].getCustIsn() == probableCusts[j].getCustIsn()) {
                        probableCusts[j].setActionFlag(2);
                    }
                }
            }
        }
        // A flag 2 row is audited against exProbableCust at the same index i, not the index it was
        // matched at. This needs exProbableCust to be at least as long as probableCusts and in the
        // same order.
        for (int i = 0; probableCusts != null && i < probableCusts.length; i++) {
            if (probableCusts[i].getActionFlag() == 2) {
                getMainMgr().insertColumnWiseAuditTrailsForUpdate(probableCusts[i], exProbableCust[i], auditTrail);
            } else if (probableCusts[i].getActionFlag() == 1) {
                insertProbableCustAuditTrail(userCode, machineID, customer, probableCusts[i], currentSystemDate);
            }
        }
    }
    private void deleteProbableCusts(String customerId, String bank) throws RemoteException {
        QueryByExample query = new QueryByExample();
        ProbableCust probableCustCriteria = (ProbableCust) query.makeExamplePO((probableCustClass == null)?(probableCustClass=classForName("dm.persist.cust.ProbableCust")):probableCustClass);
        probableCustCriteria.setCustId(customerId);
        probableCustCriteria.setBank(bank);
        try{
            getDataMgr().deletePO(query);
        }catch(SQLException ex){
            throw new DMEjbException(new ExCode("error.del.table", new Object[] { "PROBABLECUST" }), ex);
        }
    }
    private void insertProbableCusts(ProbableCust[] probableCusts) throws RemoteException {
        try{
            for (int i = 0; probableCusts != null && i < probableCusts.length; i++) {
                getDataMgr().insertPO(probableCusts[i]);
            }
        }catch(SQLException ex){
            throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "PROBABLECUST" }), ex);
        }
    }
    private void updateAddresses(CreateCustomerInfo createCustInfo, Address[] excustomerAddresses, Customer customer, AuditTrail auditTrail) throws RemoteException {
    	Address[] addresses = createCustInfo.getAddress();
    	String machineID = createCustInfo.getMachineID();
    	String userCode = createCustInfo.getUserCode();
    	Date currentSystemDate = createCustInfo.getBranchCurrDate();
    	String currentBranch = createCustInfo.getBranch();
    	String currentBank = createCustInfo.getBankCode();
        int serialNo = 0;
    	// One template is reused for every shift. Each call overwrites its custIsn, serial and
    	// bank.
    	Address tempAddress = new Address();
    	for (int i = 0; addresses != null && i < addresses.length; i++) {
        	if (addresses[i].getActionFlag() == 3) {
            	// deleteAddress matches on bank, branch, custId, custIsn and serial, so these must
            	// be set before the delete.
            	addresses[i].setCustIsn(customer.getCustIsn());
            	addresses[i].setBank(currentBank);
            	addresses[i].setBranch(currentBranch);
            	addresses[i].setCustId(customer.getCustId());
            	deleteAddress(addresses[i]);
            	//We need to update the SerialNo when there are records after the deletion
            	if(i +1 < addresses.length && addresses[i+1].getActionFlag() != 3)
            		serialNo = addresses[i].getSerialNo();
            }
        	// Rows after a deletion are renumbered one at a time to close the gap. For existing
        	// serials 1, 2 and 3 with serial 2 flagged 3, serial 2 is deleted and serialNo becomes
        	// 2. The row at serial 3 then moves to 2, and serialNo becomes 3. This relies on the
        	// array being in serial order.
        	if(i +1 < addresses.length && addresses[i+1].getActionFlag() != 3){
        		if(serialNo != 0 && addresses[i].getActionFlag() != 1){
        			tempAddress.setCustIsn(addresses[i].getCustIsn());
        			tempAddress.setSerialNo(addresses[i].getSerialNo());
        			tempAddress.setBank(addresses[i].getBank());
        			shiftAddressSerialNo(tempAddress,serialNo);
        			serialNo ++;
        		}
        	} else {
        		// On the last entry, a new address (flag 1) takes serialNo - 1 once a gap has been
        		// closed. With existing serials 1, 2 and 3, serial 2 deleted and one new address,
        		// the new address gets serial 3.
        		if(serialNo != 0 && addresses[i].getActionFlag() == 1){
        			addresses[i].setSerialNo(serialNo -1);
        			serialNo ++;
        		}
        	}
        	
        }
    	for (int i = 0; addresses != null && i < addresses.length; i++) {
            addresses[i].setCustIsn(customer.getCustIsn());
            addresses[i].setBank(currentBank);
            addresses[i].setBranch(currentBranch);
            addresses[i].setCustId(customer.getCustId());
            // A flag 2 update keeps module, scheme and account number from the existing address at
            // the same index. excustomerAddresses must therefore line up with addresses by
            // position.
            if (addresses[i].getActionFlag() == 2) {
            	addresses[i].setModule(excustomerAddresses[i].getModule());
            	addresses[i].setScheme(excustomerAddresses[i].getScheme());
            	addresses[i].setAcctNo(excustomerAddresses[i].getAcctNo());
            	updateAddress(addresses[i], excustomerAddresses[i], auditTrail);
            } else {
                // Rows flagged 3 were already deleted in the first pass. Rows with any flag other
                // than 1 or 2 are left untouched.
                if (addresses[i].getActionFlag() != 1) {
                	continue;
                }

                insertAddress(addresses[i]);

                addAddressAuditTrail(userCode, machineID, customer, addresses[i], currentSystemDate);
            }
        }
    }
    private void deleteAddress(Address address) throws RemoteException {
    	QueryByExample query = new QueryByExample();
    	Address addressCriteria = (Address) query.makeExamplePO((addressClass == null)?(addressClass=classForName("dm.persist.cust.Address")):addressClass);
    	addressCriteria.setBank(address.getBank());
    	addressCriteria.setBranch(address.getBranch());
    	addressCriteria.setCustId(address.getCustId());
    	addressCriteria.setCustIsn(address.getCustIsn());
    	addressCriteria.setSerialNo(address.getSerialNo());
        try {
        	getDataMgr().deletePO(query);
        } catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.del.table", new Object[] { "ADDRESSES" }), ex);
        }
    }
    /**
     * Moves the row whose serial is serialNo + 1 to serialNo, for the same custIsn and bank. The
     * serial set on tempAddress by the caller is overwritten here, and the criterion set first is
     * replaced by serialNo + 1.
     */
    private void shiftAddressSerialNo(Address tempAddress, int serialNo) throws RemoteException {
    	QueryByExample query = new QueryByExample();
    	tempAddress.setSerialNo(serialNo);
    	Address addressCriteria = (Address) query.makeExamplePO((addressClass == null)?(addressClass=classForName("dm.persist.cust.Address")):addressClass);
    	addressCriteria.setSerialNo(tempAddress.getSerialNo());
    	addressCriteria.setCustIsn(tempAddress.getCustIsn());
    	addressCriteria.setSerialNo(tempAddress.getSerialNo() + 1);
    	addressCriteria.setBank(tempAddress.getBank());
    	String[] fieldsTobeIgnored = new String[1];
    	fieldsTobeIgnored[0] = "SerialNo";
        try {
        	getDataMgr().updatePO(tempAddress, query, fieldsTobeIgnored);
        } catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "ADDRESSES" }), ex);
        }
    	
	}
	private void updateAddress(Address newAddress, Address oldAddress, AuditTrail auditTrail) throws RemoteException {
    	QueryByExample query = new QueryByExample();
    	Address addressCriteria = (Address) query.makeExamplePO((addressClass == null)?(addressClass=classForName("dm.persist.cust.Address")):addressClass);
    	addressCriteria.setCustIsn(newAddress.getCustIsn());
    	addressCriteria.setSerialNo(newAddress.getSerialNo());
    	addressCriteria.setBank(newAddress.getBank());
        try {
            getDataMgr().updatePO(newAddress, query);

            // The correspondence marker is set whenever the new address is for correspondence or
            // its flag differs from the old address.
            if(newAddress.isAddressForCorr() || newAddress.isAddressForCorr() != oldAddress.isAddressForCorr()) {
            	setCustAddrForCorr(newAddress.getBank(), newAddress.getCustId(), newAddress.getSerialNo(), true);
            }
            // The update audit runs only after the row update and the correspondence step succeed.
            getMainMgr().insertColumnWiseAuditTrailsForUpdate(newAddress, oldAddress, auditTrail);
        } catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "ADDRESSES" }), ex);
        }	
    }
    private void insertAddress(Address address) throws RemoteException {
    	try{
    		getDataMgr().insertPO(address);
	        // The correspondence marker is set only after the insert succeeds, and only for
	        // correspondence addresses.
	        if(address.isAddressForCorr()) setCustAddrForCorr(address.getBank(), address.getCustId(), address.getSerialNo(), true);
    	}catch(SQLException ex){
    		throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "ADDRESSES" }), ex);
    	}
    }
    /**
     * Address inserts are audited with change indicator "A" under table name CUSTOMER, with the
     * operator as authoriser.
     */
    private void addAddressAuditTrail(String losuserId, String machineId, Customer customer, Address address, Date currentSystemDate) throws RemoteException {
        AuditTrail auditTrail = createAuditTrail(customer, losuserId, currentSystemDate, machineId, "A");
        auditTrail.setColumnTableName("CUSTOMER");
        auditTrail.setColumnName("ALL");
        auditTrail.setOldValue("No old Value ");
        String newValue = formatNewValues((DMPersist) address);
        auditTrail.setNewValue(newValue);
        auditTrail.setAuthoriserId(losuserId);
        getMainMgr().insertAuditTrail(auditTrail);
    }
    /**
     * Builds "NEW VALUES(" plus every logical field value, comma-separated, then ")". Fields with
     * values 1, A and a null give "NEW VALUES(1,A,null)". An object with no logical fields makes
     * the last index -1 and throws ArrayIndexOutOfBoundsException.
     */
    private String formatNewValues(DMPersist dmObject) {
        String[] tableFields = dmObject.getLogicalFields();
        String field = "NEW VALUES(";
        for (int i = 0; i < tableFields.length - 1; i++) {
            field = field + dmObject.getValue(tableFields[i]) + ",";
        }
        field = field + dmObject.getValue(tableFields[tableFields.length - 1]);
        field = field + ")";
        return field;
    }
    private void updateContacts(CreateCustomerInfo cInfo, Contact[] oldContacts, AuditTrail auditTrail) throws RemoteException {
        Contact[] contacts = cInfo.getContact();
        Customer customer = cInfo.getCustomer();
        String machineID = cInfo.getMachineID();
        String userCode = cInfo.getUserCode();
        Date currentSystemDate = cInfo.getBranchCurrDate();
        String currentBranch = cInfo.getBranch();
        // The shared customer object is given the bank code here. Contact rows and their audit
        // trails then take the bank from it.
        customer.setBank(cInfo.getBankCode());
    	// Contacts listed for deletion are removed by serial number before any updates or inserts
    	// run.
    	if(cInfo.getContactDeletedSrNo() != null){
    		deleteContacts(cInfo);
    	}
        for (int i = 0; contacts != null && i < contacts.length; i++) {
            contacts[i].setBank(customer.getBank());
            contacts[i].setBranch(currentBranch);
            contacts[i].setCustId(customer.getCustId());
            contacts[i].setCustIsn(customer.getCustIsn());

            if (contacts[i].getActionFlag() == 2) {
                updateContact(contacts[i]);
                getMainMgr().insertColumnWiseAuditTrailsForUpdate(contacts[i], oldContacts[i], auditTrail);
            } else {
                if (contacts[i].getActionFlag() != 1)
                    continue;
                insertContact(contacts[i]);
                addContactAuditTrail(userCode, machineID, customer, contacts[i], currentSystemDate);
            }
        }
    }
    private void deleteContacts(CreateCustomerInfo cInfo) throws RemoteException{
        // The caller calls this only when the array is non-null, so no null check is made here.
        int[] sNos = cInfo.getContactDeletedSrNo();
    	for(int i=0; i<sNos.length;i++){
        	deleteContact(cInfo.getBankCode(), cInfo.getCustomer().getCustId(), sNos[i]);
        }
    }
    /**
     * The match is only on bank, custId and contact serial number. custIsn and branch are not
     * used.
     */
    private void deleteContact(String bankCode, String custId, int sNo) throws RemoteException{
    	QueryByExample query = new QueryByExample();
    	Contact contactCriteria = (Contact) query.makeExamplePO((contactClass == null)?(contactClass=classForName("dm.persist.cust.Contact")):contactClass);
    	contactCriteria.setBank(bankCode);
    	contactCriteria.setCustId(custId);
    	contactCriteria.setContactSerialNo(sNo);
        try{
            getDataMgr().deletePO(query);
        }catch(SQLException ex){
            throw new DMEjbException(new ExCode("error.del.table", new Object[] { "CONTACTS" }), ex);
        }
    }
    /**
     * Contact inserts are audited the same way as address inserts, with indicator "A" under table
     * name CUSTOMER.
     */
    private void addContactAuditTrail(String losuserId, String machineId, Customer customer, Contact contact, Date currentSystemDate) throws RemoteException {
        AuditTrail auditTrail = createAuditTrail(customer, losuserId, currentSystemDate, machineId, "A");
        auditTrail.setColumnTableName("CUSTOMER");
        auditTrail.setColumnName("ALL");
        auditTrail.setOldValue("No old Value ");
        String newValue = formatNewValues((DMPersist) contact);
        auditTrail.setNewValue(newValue);
        auditTrail.setAuthoriserId(losuserId);
        getMainMgr().insertAuditTrail(auditTrail);
    }
    /**
     * The branch comes from the customer's master branch, not the logon branch. Column "ALL" and
     * the placeholder old value are preset, so asset and loan insert audits that do not set them
     * still carry them.
     */
    private AuditTrail createAuditTrail(Customer customer, String userCode, Date currentSystemDate, String machineID, String changeIndicator) {
        AuditTrail auditTrail = new AuditTrail();
        auditTrail.setBank(customer.getBank());
        auditTrail.setBranch(customer.getMasterBranch());
        auditTrail.setCustIsn(customer.getCustIsn());
        auditTrail.setMachineId(machineID);
        auditTrail.setApplicationDate(currentSystemDate);
        auditTrail.setApplicationDate(currentSystemDate);
        auditTrail.setOperatorId(userCode);
        auditTrail.setChangeIndicator(changeIndicator);
        auditTrail.setColumnName("ALL");
        auditTrail.setOldValue("No old Value ");
        return auditTrail;
    }
    private void updateContact(Contact contact) throws RemoteException {
    	QueryByExample query = new QueryByExample();
    	Contact contactCriteria = (Contact) query.makeExamplePO((contactClass == null)?(contactClass=classForName("dm.persist.cust.Contact")):contactClass);
    	// The row to update is found by custIsn, contact number and bank, not by contact serial
    	// number.
    	contactCriteria.setCustIsn(contact.getCustIsn());
    	contactCriteria.setContactNo(contact.getContactNo());
    	contactCriteria.setBank(contact.getBank());
        try{
            getDataMgr().updatePO(contact, query);
        }catch(SQLException ex){
            throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "CONTACTS" }), ex);
        }
    }
    private void insertContact(Contact contact) throws RemoteException {
  		try {
			getDataMgr().insertPO(contact);
        } catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "CONTACTS" }), ex);
        }
    }
    private void updateCustomer(Customer customer, Customer oldCustomer, AuditTrail auditTrail) throws RemoteException {
    	QueryByExample query = new QueryByExample();
        Customer customerCriteria = (Customer) query.makeExamplePO((customerClass == null)?(customerClass=classForName("dm.persist.cust.Customer")):customerClass);
        customerCriteria.setCustIsn(customer.getCustIsn());
        customerCriteria.setBank(customer.getBank());
        customerCriteria.setCustId(customer.getCustId());
        // isVip and isDetailsEntered are named to forceUpdate on every save. isDetailsEntered is
        // always true after this update.
        customer.setIsVip(customer.isVip());
        customer.forceUpdate("isVip");
        customer.setIsDetailsEntered(true);
        customer.forceUpdate("isDetailsEntered");
        // Occupation "SER", in any case, clears the profession code. Any other occupation,
        // including null, clears the four employer fields.
        if (customer.getOccupation() != null && customer.getOccupation().equalsIgnoreCase("SER")) {
            customer.setProfessionCode(null);
            customer.forceUpdate("ProfessionCode");
        } else {
            customer.setEmployeeNo(null);
            customer.forceUpdate("EmployeeNo");
            customer.setEmployerType(null);
            customer.forceUpdate("EmployerType");
            customer.setNameOfEmployer(null);
            customer.forceUpdate("NameOfEmployer");
            customer.setEmployerDetails(null);
            customer.forceUpdate("EmployerDetails");
        }
        // Marital status "S", in any case, clears spouse name and anniversary. Other statuses keep
        // them.
        if(customer.getMaritalStatus() != null && customer.getMaritalStatus().equalsIgnoreCase("S")){
        	customer.setSpouseName(null);
            customer.forceUpdate("SpouseName");
            customer.setMarriageAniversary(null);
            customer.forceUpdate("MarriageAniversary");
        }
        try{
            // The audit runs only after the update succeeds. An SQLException from either is
            // reported as a CUSTOMER update error.
            getDataMgr().updatePO(customer, query);
	        getMainMgr().insertColumnWiseAuditTrailsForUpdate(customer, oldCustomer,auditTrail);
        }catch(SQLException ex){
            throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "CUSTOMER" }), ex);
        }
   }
    private void markCustomerNewDetailsEntered(Customer customer) throws RemoteException {
		QueryByExample query = new QueryByExample();
		CustomerNew customerNewTemp = new CustomerNew();
		CustomerNew customerNewCriteria = (CustomerNew) query.makeExamplePO((customerNewClass == null)?(customerNewClass=classForName("dm.persist.cust.CustomerNew")):customerNewClass);
		customerNewCriteria.setCustIsn(customer.getCustIsn());
		customerNewCriteria.setBank(customer.getBank());
		customerNewCriteria.setCustId(customer.getCustId());
		// The template starts with its primitives nulled and carries only the forced
		// isDetailsEntered flag. The match is on custIsn, bank and custId.
		customerNewTemp.initPrimitivesAsNull();
		customerNewTemp.setIsDetailsEntered(true);
		customerNewTemp.forceUpdate("isDetailsEntered");
		try{
    		getDataMgr().updatePO(customerNewTemp, query);
		}catch(SQLException ex){
    		throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "CUSTOMERNEW" }), ex);
		}
	}
    /**
     * Unlike createAuditTrail, this takes the branch from logonBranch and sets the authoriser to
     * the operator.
     */
    private AuditTrail createBranchAuditTrail(String userCode, Date systemDate, String machineID, Customer customer, String logonBranch) {
        AuditTrail auditTrail = new AuditTrail();
        auditTrail.setBank(customer.getBank());
        auditTrail.setCustIsn(customer.getCustIsn());
        auditTrail.setOperatorId(userCode);
        auditTrail.setAuthoriserId(userCode);
        auditTrail.setApplicationDate(systemDate);
        auditTrail.setMachineId(machineID);
        auditTrail.setBranch(logonBranch);
        return auditTrail;
    }
    private void updateCustomerAssets(CreateCustomerInfo createCustInfo, CustomerAsset[] assets, AuditTrail auditTrail) throws RemoteException{
        CustomerAsset[] customerAsset = createCustInfo.getCustomerAsset();
        String machineID = createCustInfo.getMachineID();
        String userCode = createCustInfo.getUserCode();
        Date currentSystemDate = createCustInfo.getBranchCurrDate();
        Customer customer = createCustInfo.getCustomer();
        String bankCode = createCustInfo.getBankCode();
        long custIsn = customer.getCustIsn();
        for (int i = 0; customerAsset != null && i < customerAsset.length; i++) {
            customerAsset[i].setCustIsn(custIsn);
            customerAsset[i].setBank(bankCode);
            if (customerAsset[i].getActionFlag() == 2){
				// A flag 2 asset is updated and audited only when an old asset exists at the same
				// index. Otherwise it is skipped without error.
				if(assets.length > i){
					updateCustomerAsset(customerAsset[i], assets[i], custIsn, bankCode, auditTrail);
				}
            }else if (customerAsset[i].getActionFlag() == 1) {
                insertCustomerAsset(customerAsset[i]);
                addCustomerAssetAuditTrail(userCode, machineID, customer, customerAsset[i], currentSystemDate);
            }
        }
    }
    private void updateCustomerAsset(CustomerAsset newAsset, CustomerAsset oldAsset, long custIsn, String bankCode, AuditTrail auditTrail) throws RemoteException{
    	Object[] obj = new Object[10];
		obj[0] = newAsset.getAssetCode();
		obj[1] = new Integer(newAsset.getSerialNo());
		obj[2] = new Double(newAsset.getAssetValue());
		obj[3] = new Integer(newAsset.getYearOfPurchase());
		obj[4] = oldAsset.getAssetCode();
		obj[5] = new Integer(oldAsset.getSerialNo());
		obj[6] = new Double(oldAsset.getAssetValue());
		obj[7] = new Integer(oldAsset.getYearOfPurchase());
		obj[8] = new Long(custIsn);
		obj[9] = bankCode;
		try{
			// Without a single key, the old row is found by all four old values plus custIsn and
			// bank. Rows identical in all of these are updated together. The parameters are
			// ordered four new, four old, then custIsn, then bank, to follow the placeholders.
			getDataMgr().updateRecord("UPDATE CUSTOMERASSETS SET ASSETCODE = ?,  SRLNO= ?, ASSETVALUE= ?, YROFPURCHASE = ? WHERE ASSETCODE = ? AND SRLNO = ? AND ASSETVALUE= ? AND  YROFPURCHASE = ? AND CUSTOMERISN = ? AND BANK = ?",obj);
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(newAsset, oldAsset,auditTrail);
		}catch(SQLException ex){
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "CUSTOMERASSETS" }), ex);
		}
    }
    private void insertCustomerAsset(CustomerAsset customerAsset) throws RemoteException {
    	try{
    		getDataMgr().insertPO(customerAsset);
        }catch(SQLException ex){
    		throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "CUSTOMERASSETS" }), ex);
		}
    }
    private void addCustomerAssetAuditTrail(String userCode, String machineID, Customer customer, CustomerAsset customerAsset, Date currentSystemDate) throws RemoteException {
        AuditTrail auditTrail = createAuditTrail(customer, userCode, currentSystemDate, machineID, "A");
        auditTrail.setColumnTableName("CUSTOMERASSETS");
        String newValue = formatNewValues((DMPersist) customerAsset);
        auditTrail.setNewValue(newValue);
        auditTrail.setAuthoriserId(userCode);
        getMainMgr().insertAuditTrail(auditTrail);
    }

    private void updateCustLoansAvailed(CreateCustomerInfo createCustInfo, CustLoanAvailed[] custLoanAvaileds, AuditTrail auditTrail) throws RemoteException {
        CustLoanAvailed[] custLoanAvailed = createCustInfo.getCustLoanAvailed();
        String machineID = createCustInfo.getMachineID();
        String userCode = createCustInfo.getUserCode();
        Date currentSystemDate = createCustInfo.getBranchCurrDate();
        String bankCode = createCustInfo.getBankCode();
        Customer customer = createCustInfo.getCustomer();
        long custIsn = customer.getCustIsn();
        for (int i = 0; custLoanAvailed != null && i < custLoanAvailed.length; i++) {
            custLoanAvailed[i].setCustIsn(custIsn);
            custLoanAvailed[i].setBank(bankCode);
            if (custLoanAvailed[i].getActionFlag() == 2){
            	// Same positional pairing as assets. Here the caller writes the update audit,
            	// because updateCustLoanAvailed does not.
            	if(custLoanAvaileds.length > i){
		        	updateCustLoanAvailed(custLoanAvailed[i], custLoanAvaileds[i], custIsn, bankCode);
                    getMainMgr().insertColumnWiseAuditTrailsForUpdate(custLoanAvailed[i], custLoanAvaileds[i], auditTrail);
            	}
            }else if (custLoanAvailed[i].getActionFlag() == 1) {
            	insertCustLoanAvailed(custLoanAvailed[i]);
                addCustLoanAvailedAuditTrail(userCode, machineID, customer, custLoanAvailed[i], currentSystemDate);
        	}
		}
	}

    private void addCustLoanAvailedAuditTrail(String userCode, String machineID, Customer customer, CustLoanAvailed custLoanAvailed, Date currentSystemDate) throws RemoteException {
        AuditTrail auditTrail = createAuditTrail(customer, userCode, currentSystemDate, machineID, "A");
        auditTrail.setColumnTableName("CUSTLOANAVAILED");
        String newValue = formatNewValues((DMPersist) custLoanAvailed);
        auditTrail.setNewValue(newValue);
        auditTrail.setAuthoriserId(userCode);
        getMainMgr().insertAuditTrail(auditTrail);
    }

    private void insertCustLoanAvailed(CustLoanAvailed custLoanAvailed) throws RemoteException {
    	try{
    		getDataMgr().insertPO(custLoanAvailed);
        }catch(SQLException ex){
    		throw new DMEjbException(new ExCode("error.ins.table", new Object[] { "CUSTLOANAVAILED" }), ex);
		}
    }
	private void updateCustLoanAvailed(CustLoanAvailed newLoanAvailed, CustLoanAvailed oldLoanAvailed, long custIsn, String bankCode) throws RemoteException{
    	Object[] obj = new Object[14];
		obj[0] = newLoanAvailed.getLoanBank();
		obj[1] = newLoanAvailed.getLoanBranch();
		obj[2] = newLoanAvailed.getLoanCode();
		obj[3] = new Integer(newLoanAvailed.getLoanPeriodMonths());
		obj[4] = new Integer(newLoanAvailed.getLoanExpiryYear());
		obj[5] = newLoanAvailed.getLoanDate();
		obj[6] = new Double(newLoanAvailed.getLoanOutstandingBalance());
		obj[7] = oldLoanAvailed.getLoanBank();
		obj[8] = oldLoanAvailed.getLoanBranch();
		obj[9] = oldLoanAvailed.getLoanCode();
		obj[10] = new Integer(oldLoanAvailed.getLoanPeriodMonths());
		obj[11] = new Integer(oldLoanAvailed.getLoanExpiryYear());
	 	obj[12] = new Long(custIsn);
		obj[13] = bankCode;
		try{
			// The 14 parameters are seven new values, then the old bank, branch, code, period and
			// expiry year, then custIsn and bank. The old loan date and balance are not part of
			// the match.
			getDataMgr().updateRecord("UPDATE CUSTLOANAVAILED SET LOANBANK = ?,  LOANBRANCH = ?, LOANCODE = ?, LOANPERIODMONTHS = ?, LOANEXPIRYYEAR = ? , LOANDATE = ?, LOANOUTSTANDBAL =? WHERE LOANBANK = ? AND LOANBRANCH = ? AND LOANCODE = ? AND LOANPERIODMONTHS = ? AND LOANEXPIRYYEAR = ?  AND CUSTOMERISN = ? AND BANK = ?",obj);
        }catch(SQLException ex){
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "CUSTLOANAVAILED" }), ex);
 		}
    }
	private void updateCustLoanIntended(CustLoanIntended newLoanIntended, CustLoanIntended oldLoanIntended) throws RemoteException { 
    	Object[] obj = new Object[3];
		obj[0] = newLoanIntended.getLoanCode();
		obj[1] = oldLoanIntended.getLoanCode();
	 	obj[2] = new Long(oldLoanIntended.getCustIsn());
		try{
			// The row is matched only by the old loan code and custIsn. Bank is not in the
			// criteria.
			getDataMgr().updateRecord("UPDATE CUSTLOANINTENDED SET LOANCODE = ? WHERE LOANCODE = ?  AND CUSTOMERISN = ?",obj);
        }catch(SQLException ex){
			throw new DMEjbException(new ExCode("error.upd.table", new Object[] { "CUSTLOANINTENDED" }), ex);
 		}
   	}

// Customer manager bean: customer sub-record processing (loans, other bank accounts,
// dependents), updates of records linked to a customer, account freezing and locker key swaps.
	public static Class custDependentsClass;
	public static Class guarantorClass;
	public static Class nomineeClass;
	public static Class lockerKeyHistoryClass;

	/**
	 * SQL failures surface as DMEjbException, with the table name as message parameter and the
	 * SQLException as cause.
	 */
	private void insertCustLoanIntended(CustLoanIntended custLoanIntended)
			throws RemoteException {
		try {
			getDataMgr().insertPO(custLoanIntended);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "CUSTLOANINTENDED" };
			throw new DMEjbException(new ExCode(
					"error.ins.table", errorParams), sqle);
		}
	}

	/**
	 * New and old arrays are paired by position: new[i] is compared with old[i]. A null new array
	 * does nothing.
	 */
	private void processLoanIntendeds(CreateCustomerInfo createCustomerInfo,
			CustLoanIntended[] oldCustLoanIntended, AuditTrail mainAuditTrail)
			throws RemoteException {
		CustLoanIntended[] newCustLoanIntended = createCustomerInfo
				.getCustLoanIntended();
		String machineId = createCustomerInfo.getMachineID();
		String userCode = createCustomerInfo.getUserCode();
		Date branchCurDate = createCustomerInfo.getBranchCurrDate();
		Customer customer = createCustomerInfo.getCustomer();
		long custIsn = customer.getCustIsn();

		for (int i = 0; (newCustLoanIntended != null) && (i < newCustLoanIntended.length); i++) {
			newCustLoanIntended[i].setCustIsn(custIsn);
			// Action flag 2 updates, but only when an old entry exists at the same index. Flag 1
			// inserts. Any other flag skips the entry.
			if ((oldCustLoanIntended.length > i)
					&& (newCustLoanIntended[i].getActionFlag() == 2)) {
				updateCustLoanIntended(newCustLoanIntended[i],
						oldCustLoanIntended[i]);
				// Updates are audited column by column against the main audit trail. Inserts get
				// their own "A" audit row holding all the new values.
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(
						newCustLoanIntended[i], oldCustLoanIntended[i],
						mainAuditTrail);
			} else if (newCustLoanIntended[i].getActionFlag() == 1) {
				insertCustLoanIntended(newCustLoanIntended[i]);
				insertLoanIntendedAuditTrail(userCode, machineId, customer,
						newCustLoanIntended[i], branchCurDate);
			}
		}
	}

	/**
	 * The audit row is written as action "A" with the acting user also recorded as authoriser.
	 */
	private void insertLoanIntendedAuditTrail(String userCode,
			String machineId, Customer customer,
			CustLoanIntended custLoanIntended, Date branchCurDate)
			throws RemoteException {
		AuditTrail custAuditTrail = createAuditTrail(customer, userCode,
				branchCurDate, machineId, "A");
		custAuditTrail.setColumnTableName("CUSTLOANINTENDED");
		String newValue = formatNewValues((DMPersist) custLoanIntended);
		custAuditTrail.setNewValue(newValue);
		custAuditTrail.setAuthoriserId(userCode);
		getMainMgr().insertAuditTrail(custAuditTrail);
	}

	/**
	 * Works like processLoanIntendeds, except that flag 2 always updates. It reads the old entry
	 * at the same index without checking the old array's length.
	 */
	private void processOtherBankAccounts(
			CreateCustomerInfo createCustomerInfo,
			CustOtherBankAccount[] oldCustOtherBankAccount,
			AuditTrail mainAuditTrail) throws RemoteException {
		CustOtherBankAccount[] newCustOtherBankAccount = createCustomerInfo
				.getCustOtherBankAccount();
		String machineId = createCustomerInfo.getMachineID();
		String userCode = createCustomerInfo.getUserCode();
		Date branchCurDate = createCustomerInfo.getBranchCurrDate();
		Customer customer = createCustomerInfo.getCustomer();
		long custIsn = customer.getCustIsn();
		String custId = customer.getCustId();

		for (int i = 0; (newCustOtherBankAccount != null)
				&& (i < newCustOtherBankAccount.length); i++) {
			// Customer id and Isn are stamped first, because updateOtherBankAccount matches rows
			// on Isn and serial number.
			newCustOtherBankAccount[i].setCustId(custId);
			newCustOtherBankAccount[i].setCustIsn(custIsn);
			if (newCustOtherBankAccount[i].getActionFlag() == 2) {
				updateOtherBankAccount(newCustOtherBankAccount[i]);
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(
						newCustOtherBankAccount[i],
						oldCustOtherBankAccount[i], mainAuditTrail);
			} else if (newCustOtherBankAccount[i].getActionFlag() == 1) {
				insertOtherBankAccount(newCustOtherBankAccount[i]);
				insertOtherBankAccountAuditTrail(userCode, machineId,
						customer, newCustOtherBankAccount[i], branchCurDate);
			}
		}
	}

	private void updateOtherBankAccount(CustOtherBankAccount custOtherBankAccount)
			throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		// The persistence class is looked up on first use and cached in a static field shared by
		// all instances.
		CustOtherBankAccount custOtherBankAccountEx = (CustOtherBankAccount) qbe
				.makeExamplePO(custOtherBankAccountClass == null ? (custOtherBankAccountClass = classForName("dm.persist.cust.CustOtherBankAccount"))
						: custOtherBankAccountClass);
		custOtherBankAccountEx.setCustIsn(custOtherBankAccount.getCustIsn());
		custOtherBankAccountEx
				.setSerialNo(custOtherBankAccount.getSerialNo());
		try {
			getDataMgr().updatePO(custOtherBankAccount, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "CUSTOTHBANKAC" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	private void insertOtherBankAccount(CustOtherBankAccount custOtherBankAccount)
			throws RemoteException {
		try {
			getDataMgr().insertPO(custOtherBankAccount);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "CUSTOTHBANKAC" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	private void insertOtherBankAccountAuditTrail(String userCode,
			String machineId, Customer customer,
			CustOtherBankAccount custOtherBankAcc, Date branchCurDate)
			throws RemoteException {
		AuditTrail custAuditTrail = createAuditTrail(customer, userCode,
				branchCurDate, machineId, "A");
		custAuditTrail.setColumnTableName("CUSTOTHBANKAC");
		String newValue = formatNewValues((DMPersist) custOtherBankAcc);
		custAuditTrail.setNewValue(newValue);
		custAuditTrail.setAuthoriserId(userCode);
		getMainMgr().insertAuditTrail(custAuditTrail);
	}

	/**
	 * Bank, customer id and Isn are stamped on every dependent before the flag is read. Updates
	 * match on all three plus the serial number.
	 */
	private void processDependents(CreateCustomerInfo createCustomerInfo,
			CustDependents[] oldCustDependents, AuditTrail mainAuditTrail)
			throws RemoteException {
		CustDependents[] newCustDependents = createCustomerInfo
				.getCustDependents();
		String machineId = createCustomerInfo.getMachineID();
		String userCode = createCustomerInfo.getUserCode();
		Date branchCurDate = createCustomerInfo.getBranchCurrDate();
		Customer customer = createCustomerInfo.getCustomer();
		String custId = customer.getCustId();
		String bank = createCustomerInfo.getBankCode();
		long custIsn = customer.getCustIsn();

		for (int i = 0; (newCustDependents != null)
				&& (i < newCustDependents.length); i++) {
			newCustDependents[i].setCustId(custId);
			newCustDependents[i].setCustIsn(custIsn);
			newCustDependents[i].setBank(bank);
			if (newCustDependents[i].getActionFlag() == 2) {
				updateDependents(newCustDependents[i]);
				getMainMgr().insertColumnWiseAuditTrailsForUpdate(
						newCustDependents[i], oldCustDependents[i],
						mainAuditTrail);
			} else if (newCustDependents[i].getActionFlag() == 1) {
				insertDependents(newCustDependents[i]);
				insertDependentsAuditTrail(userCode, machineId, customer,
						newCustDependents[i], branchCurDate);
			}
		}
	}

	private void insertDependents(CustDependents custDependents)
			throws RemoteException {
		try {
			getDataMgr().insertPO(custDependents);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "CUSTDEPENDENTS" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	private void updateDependents(CustDependents custDependents)
			throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		CustDependents custDependentsEx = (CustDependents) qbe
				.makeExamplePO(custDependentsClass == null ? (custDependentsClass = classForName("dm.persist.cust.CustDependents"))
						: custDependentsClass);
		custDependentsEx.setCustIsn(custDependents.getCustIsn());
		custDependentsEx.setBank(custDependents.getBank());
		custDependentsEx.setCustId(custDependents.getCustId());
		custDependentsEx.setSerialNo(custDependents.getSerialNo());
		try {
			getDataMgr().updatePO(custDependents, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "CUSTDEPENDENTS" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	private void insertDependentsAuditTrail(String userCode, String machineId,
			Customer customer, CustDependents custDependents, Date branchCurDate)
			throws RemoteException {
		AuditTrail custAuditTrail = createAuditTrail(customer, userCode,
				branchCurDate, machineId, "A");
		custAuditTrail.setColumnTableName("CUSTDEPENDENTS");
		String newValue = formatNewValues((DMPersist) custDependents);
		custAuditTrail.setNewValue(newValue);
		custAuditTrail.setAuthoriserId(userCode);
		getMainMgr().insertAuditTrail(custAuditTrail);
	}

	/**
	 * Copies this customer's name, birth date and share holding onto every guarantor row linked by
	 * guarantor Isn and bank. When custShareHolding is null, only name and birth date are set.
	 */
	private void updateGuarantorFromHolding(Customer customer,
			CustShareHolding custShareHolding) throws RemoteException {
		Guarantor guarantor = new Guarantor();
		QueryByExample qbe = new QueryByExample();
		Guarantor guarantorEx = (Guarantor) qbe
				.makeExamplePO(guarantorClass == null ? (guarantorClass = classForName("dm.persist.accounts.Guarantor"))
						: guarantorClass);
		guarantorEx.setGuarantorIsn(customer.getCustIsn());
		guarantorEx.setBank(customer.getBank());
		// Primitives start as null, so only the fields set below take part in the update.
		guarantor.initPrimitivesAsNull();
		guarantor.setGuarantorName(customer.getName());
		guarantor.setDateOfBirth(customer.getDateOfBirth());
		if (custShareHolding != null) {
			guarantor.setShareAmount(custShareHolding.getShareAmount());
			guarantor.setShareHolderNo(custShareHolding.getShareHolderNo());
			// The null is forced so that a missing share holder number reaches the update instead
			// of being dropped.
			if (custShareHolding.getShareHolderNo() == null) {
				guarantor.setShareHolderNo(null);
				guarantor.forceUpdate("ShareHolderNo");
			}
			guarantor.setShareHolderType(custShareHolding.getShareHolderType());
			guarantor.setNumShares(custShareHolding.getNumShares());
		}
		try {
			getDataMgr().updatePO(guarantor, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "GUARANTORS" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * Only the minor birth date is copied to joint holder rows where this customer is the joint
	 * holder in the same bank.
	 */
	private void updateJointHolder(Customer customer) throws RemoteException {
		JointHolder jointHolder = new JointHolder();
		QueryByExample qbe = new QueryByExample();
		JointHolder jointHolderEx = (JointHolder) qbe
				.makeExamplePO(jointHolderClass == null ? (jointHolderClass = classForName("dm.persist.accounts.JointHolder"))
						: jointHolderClass);
		jointHolderEx.setJointHolderCustIsn(customer.getCustIsn());
		jointHolderEx.setBank(customer.getBank());
		jointHolder.initPrimitivesAsNull();
		jointHolder.setMinorDateOfBirth(customer.getDateOfBirth());
		try {
			getDataMgr().updatePO(jointHolder, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "JOINTHOLDERS" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * Copies name and birth date to every nominee row that names this customer in the same bank.
	 */
	private void updateNominee(Customer customer) throws RemoteException {
		Nominee nominee = new Nominee();
		QueryByExample qbe = new QueryByExample();
		Nominee nomineeEx = (Nominee) qbe
				.makeExamplePO(nomineeClass == null ? (nomineeClass = classForName("dm.persist.accounts.Nominee"))
						: nomineeClass);
		nomineeEx.setNomineeCustIsn(customer.getCustIsn());
		nomineeEx.setBank(customer.getBank());
		nominee.initPrimitivesAsNull();
		nominee.setNomineeDateOfBirth(customer.getDateOfBirth());
		nominee.setNomineeName(customer.getName());
		nominee.setBank(customer.getBank());
		try {
			getDataMgr().updatePO(nominee, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "NOMINEES" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * Copies name and birth date to every partner or official row carrying this customer's Isn in
	 * the same bank.
	 */
	private void updatePartnerOfficial(Customer customer)
			throws RemoteException {
		PartnerOfficial partnerOfficial = new PartnerOfficial();
		QueryByExample qbe = new QueryByExample();
		PartnerOfficial partnerOfficialEx = (PartnerOfficial) qbe
				.makeExamplePO(partnerOfficialClass == null ? (partnerOfficialClass = classForName("dm.persist.accounts.PartnerOfficial"))
						: partnerOfficialClass);
		partnerOfficialEx.setPartnerIsn(customer.getCustIsn());
		partnerOfficialEx.setBank(customer.getBank());
		partnerOfficial.initPrimitivesAsNull();
		partnerOfficial.setName(customer.getName());
		partnerOfficial.setDateOfBirth(customer.getDateOfBirth());
		try {
			getDataMgr().updatePO(partnerOfficial, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "PARTNERSOFFICIALS" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * Renames demand deposit accounts of this customer. Both the long name and the introducer name
	 * are set to the customer name.
	 */
	private void updateDDAccount(Customer customer) throws RemoteException {
		DDAccount ddAccount = new DDAccount();
		QueryByExample qbe = new QueryByExample();
		DDAccount ddAccountEx = (DDAccount) qbe
				.makeExamplePO(ddAccountClass == null ? (ddAccountClass = classForName("dm.persist.accounts.DDAccount"))
						: ddAccountClass);
		ddAccountEx.setCustIsn(customer.getCustIsn());
		ddAccountEx.setBank(customer.getBank());
		// Forcing the false value into the example limits the update to accounts with
		// isNameEditAllowed false. Accounts that allow name edits keep their names.
		ddAccountEx.setIsNameEditAllowed(false);
		ddAccountEx.forceUpdate("isNameEditAllowed");
		ddAccount.initPrimitivesAsNull();
		ddAccount.setNameLong(customer.getName());
		ddAccount.setIntroducerName(customer.getName());
		try {
			getDataMgr().updatePO(ddAccount, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}

	}

	/**
	 * An empty account list does nothing. Otherwise both lists are handed over as arrays, and the
	 * memo list is taken whole.
	 */
	private void saveAccountMemos(ArrayList LedgCustAccount,
			ArrayList LedgAccountMemo, String userCode, Date branchCurDate)
			throws RemoteException {
		CustomerAccount[] customerAccounts = null;
		AccountMemo[] accountMemos = null;
		if (LedgCustAccount.size() > 0) {
			customerAccounts = (CustomerAccount[]) LedgCustAccount
					.toArray(new CustomerAccount[0]);
			accountMemos = (AccountMemo[]) LedgAccountMemo
					.toArray(new AccountMemo[0]);
			copyAccountDetailsToMemos(customerAccounts, accountMemos,
					userCode, branchCurDate);
		}
	}

	/**
	 * Same conversion as saveAccountMemos, but the memos are sent to updateAccountMemos.
	 */
	private void saveAccountMemosAgain(ArrayList LedgCustAccount,
			ArrayList LedgAccountMemo, String userCode, Date branchCurDate)
			throws RemoteException {
		CustomerAccount[] customerAccounts = null;
		AccountMemo[] accountMemos = null;
		if (LedgCustAccount.size() > 0) {
			customerAccounts = (CustomerAccount[]) LedgCustAccount
					.toArray(new CustomerAccount[0]);
			accountMemos = (AccountMemo[]) LedgAccountMemo
					.toArray(new AccountMemo[0]);
			updateAccountMemos(customerAccounts, accountMemos, userCode,
					branchCurDate);
		}
	}

	/**
	 * Applies freeze code "T" to all legs of the listed accounts. An empty list leaves
	 * accountFreezeInfo untouched and calls nothing.
	 */
	private void freezeAccounts(ArrayList custAccountList,
			AccountFreezeInfo accountFreezeInfo) throws RemoteException {
		CustomerAccount[] customerAccounts = null;
		boolean processAllLegs = true;
		if (custAccountList.size() > 0) {
			customerAccounts = (CustomerAccount[]) custAccountList
					.toArray(new CustomerAccount[0]);
			accountFreezeInfo.setFreezeCode("T");
			accountFreezeInfo.setCustomerAccount(customerAccounts);
			getAccountMgr().freezeCustAccounts(accountFreezeInfo,
					processAllLegs);
		}
	}

	/**
	 * Same as freezeAccounts, but with freeze code "D".
	 */
	private void debitFreezeAccounts(ArrayList custAccountList,
			AccountFreezeInfo accountFreezeInfo) throws RemoteException {
		CustomerAccount[] customerAccounts = null;
		boolean processAllLegs = true;
		if (custAccountList.size() > 0) {
			customerAccounts = (CustomerAccount[]) custAccountList
					.toArray(new CustomerAccount[0]);
			accountFreezeInfo.setFreezeCode("D");
			accountFreezeInfo.setCustomerAccount(customerAccounts);
			getAccountMgr().freezeCustAccounts(accountFreezeInfo,
					processAllLegs);
		}
	}

	/**
	 * Fills in the current key numbers before a swap. "P" reads one locker into fromKeyNo. "AL"
	 * reads the from locker into fromKeyNo and the to locker into toKeyNo. Other swap types return
	 * the input unchanged.
	 */
	public LockerHireInfo fetchLockerKeyInfo(LockerHireInfo lockerHireInfo)
			throws RemoteException {
		LockerKeyRegister lockerKeyRegister = lockerHireInfo
				.getLockerKeyRegister();
		if (lockerHireInfo.getSwapType().equalsIgnoreCase("P")) {
			LockerKeyRegister lkr = fetchLockerKeyRegister(
					lockerKeyRegister.getBank(),
					lockerKeyRegister.getBranch(),
					lockerKeyRegister.getLockerType(),
					lockerKeyRegister.getLockerNo());
			validateKeyRegister(lkr);
			lockerHireInfo.setFromKeyNo(lkr.getKeyNo());
		} else if (lockerHireInfo.getSwapType().equalsIgnoreCase("AL")) {
			LockerKeyRegister lkr1 = fetchLockerKeyRegister(
					lockerKeyRegister.getBank(),
					lockerKeyRegister.getBranch(),
					lockerKeyRegister.getFromLockerType(),
					lockerKeyRegister.getFromLockerNo());
			validateKeyRegister(lkr1);
			lockerHireInfo.setFromKeyNo(lkr1.getKeyNo());
			LockerKeyRegister lkr2 = fetchLockerKeyRegister(
					lockerKeyRegister.getBank(),
					lockerKeyRegister.getBranch(),
					lockerKeyRegister.getToLockerType(),
					lockerKeyRegister.getToLockerNo());
			validateKeyRegister(lkr2);
			lockerHireInfo.setToKeyNo(lkr2.getKeyNo());
		}
		return lockerHireInfo;
	}

	/**
	 * Applies a key swap prepared by fetchLockerKeyInfo. Swap type "P" gives one locker a new key.
	 * "AL" exchanges keys between two lockers. Any other swap type changes nothing.
	 */
	public void addUpdateLockerKeySwap(LockerHireInfo lockerHireInfo)
			throws RemoteException {
		LockerKeyRegister lockerKeyRegister = lockerHireInfo
				.getLockerKeyRegister();
		if (lockerHireInfo.getSwapType().equalsIgnoreCase("P")) {
			updateLockerKeyRegister(lockerKeyRegister, lockerKeyRegister
					.getLockerType(), lockerKeyRegister.getLockerNo(),
					lockerHireInfo.getFromKeyNo(), lockerKeyRegister
							.getKeyNo());
			updateLockerNumber(lockerKeyRegister, lockerKeyRegister
					.getLockerType(), lockerKeyRegister.getLockerNo(),
					lockerHireInfo.getFromKeyNo(), lockerKeyRegister
							.getKeyNo());
			// The history check must stay before the history insert. In the other order it would
			// always find the row just written and reject every swap.
			checkLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getLockerType(), lockerKeyRegister.getLockerNo());
			insertLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getLockerType(), lockerKeyRegister.getLockerNo(),
					lockerHireInfo.getFromKeyNo());
		}
		// Keys move crosswise. The from locker gets the to key, and the to locker gets the from
		// key. Both directions run the same four steps, so a duplicate swap on either locker
		// rejects the call.
		if (lockerHireInfo.getSwapType().equalsIgnoreCase("AL")) {
			// From Process
			updateLockerKeyRegister(lockerKeyRegister, lockerKeyRegister
					.getFromLockerType(), lockerKeyRegister.getFromLockerNo(),
					lockerHireInfo.getFromKeyNo(), lockerHireInfo
							.getToKeyNo());
			updateLockerNumber(lockerKeyRegister, lockerKeyRegister
					.getFromLockerType(), lockerKeyRegister.getFromLockerNo(),
					lockerHireInfo.getFromKeyNo(), lockerHireInfo
							.getToKeyNo());
			checkLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getFromLockerType(), lockerKeyRegister.getFromLockerNo());
			// The key recorded in history is the one the locker held before the swap (fromKeyNo
			// here, toKeyNo for the to locker).
			insertLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getFromLockerType(),
					lockerKeyRegister.getFromLockerNo(), lockerHireInfo
							.getFromKeyNo());

			// To Process
			updateLockerKeyRegister(lockerKeyRegister, lockerKeyRegister
					.getToLockerType(),
					lockerKeyRegister.getToLockerNo(), lockerHireInfo
							.getToKeyNo(), lockerHireInfo.getFromKeyNo());
			updateLockerNumber(lockerKeyRegister, lockerKeyRegister
					.getToLockerType(),
					lockerKeyRegister.getToLockerNo(), lockerHireInfo
							.getToKeyNo(), lockerHireInfo.getFromKeyNo());
			checkLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getToLockerType(), lockerKeyRegister.getToLockerNo());
			insertLockerKeyHistory(lockerHireInfo, lockerKeyRegister
					.getToLockerType(),
					lockerKeyRegister.getToLockerNo(), lockerHireInfo
							.getToKeyNo());
		}
	}

	/**
	 * Rows are matched on bank, branch, locker type, locker number and the key the locker
	 * currently holds. A register row whose key has already changed is therefore not touched.
	 */
	private void updateLockerKeyRegister(LockerKeyRegister lockerKeyRegister,
			String lockerTypeTo, int LockerNoTo, String swappedFromKey,
			String keyNo) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		LockerKeyRegister lkrEx = (LockerKeyRegister) qbe
				.makeExamplePO(lockerKeyRegisterClass == null ? (lockerKeyRegisterClass = classForName("dm.persist.cust.LockerKeyRegister"))
						: lockerKeyRegisterClass);
		lkrEx.setBank(lockerKeyRegister.getBank());
		lkrEx.setBranch(lockerKeyRegister.getBranch());
		lkrEx.setLockerType(lockerTypeTo);
		lkrEx.setLockerNo(LockerNoTo);
		lkrEx.setKeyNo(swappedFromKey);
		// With no new key, only rows with status "C" match. Rows in any other status are left as
		// they are.
		if (keyNo == null) {
			lkrEx.setKeyStatus("C");
		}
		LockerKeyRegister lkr = new LockerKeyRegister();
		// A matched row always ends with status "A", whether or not a key is supplied.
		lkr.setKeyStatus("A");

		// A null or blank key leaves the stored key number unchanged. For example, "  " trims to
		// length 0 and is skipped.
		if (keyNo != null && keyNo.trim().length() > 0) {
			lkr.setKeyNo(keyNo);
		}
		try {
			getDataMgr().updatePO(lkr, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "LOCKERKEYREGISTER" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * The locker master row is matched the same way as the register: bank, branch, type, number
	 * and current key.
	 */
	private void updateLockerNumber(LockerKeyRegister lockerKeyRegister,
			String lockerTypeTo, int LockerNoTo, String swappedFromKey,
			String keyNo) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		LockerNumber lkrEx = (LockerNumber) qbe
				.makeExamplePO(lockerNumberClass == null ? (lockerNumberClass = classForName("dm.persist.cust.LockerNumber"))
						: lockerNumberClass);
		lkrEx.setBank(lockerKeyRegister.getBank());
		lkrEx.setBranch(lockerKeyRegister.getBranch());
		lkrEx.setLockerType(lockerTypeTo);
		lkrEx.setLockerNo(LockerNoTo);
		lkrEx.setKeyNo(swappedFromKey);
		LockerNumber lkr = new LockerNumber();
		// The status defaults to "S" and becomes "A" only when a non-blank new key is given. For a
		// locker, a key of "  " therefore yields "S" with the old key number kept.
		lkr.setLockerStatus("S");
		if (keyNo != null && keyNo.trim().length() > 0) {
			lkr.setLockerStatus("A");
			lkr.setKeyNo(keyNo);
		}
		try {
			getDataMgr().updatePO(lkr, qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "LOCKERNMBRMASTER" };
			throw new DMEjbException(new ExCode(
					"error.upd.table", errorParams), sqle);
		}
	}

	/**
	 * Allows one swap per locker per branch business date. Rows are counted by bank, branch,
	 * locker type, locker number and the branch current date. Bank and branch come from
	 * lockerHireInfo here, not from the key register.
	 */
	private void checkLockerKeyHistory(LockerHireInfo lockerHireInfo,
			String lockerType, int LockerNo) throws RemoteException {
		int count = 0;
		QueryByExample qbe = new QueryByExample();
		LockerKeyHistory lkrEx = (LockerKeyHistory) qbe
				.makeExamplePO(lockerKeyHistoryClass == null ? (lockerKeyHistoryClass = classForName("dm.persist.cust.LockerKeyHistory"))
						: lockerKeyHistoryClass);
		lkrEx.setBank(lockerHireInfo.getBankCode());
		lkrEx.setBranch(lockerHireInfo.getBranchCode());
		lkrEx.setLockerType(lockerType);
		lkrEx.setLockerNo(LockerNo);
		lkrEx.setSwappedDate(lockerHireInfo.getBranchCurrDate());
		try {
			count = getDataMgr().getCountRows(qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "LOCKERKEYHISTORY" };
			throw new DMEjbException(new ExCode(
					"error.fetch.table", errorParams), sqle);
		}
		// Which error is thrown depends on swap type. A swap type other than "P" or "AL" passes
		// even when a row exists.
		if (count > 0) {
			if (lockerHireInfo.getSwapType().equalsIgnoreCase("P"))
				throw new DMEjbException(new ExCode(
						"key.swap.from.pool.already.done"));
			else if (lockerHireInfo.getSwapType().equalsIgnoreCase("AL"))
				throw new DMEjbException(new ExCode(
						"key.swap.from.locker.already.done"));
		}
	}

	/**
	 * Writes one history row per locker touched, stamped with the branch current date.
	 * checkLockerKeyHistory later counts these rows to block a second swap that day.
	 */
	private void insertLockerKeyHistory(LockerHireInfo lockerHireInfo,
			String lockerType, int LockerNo, String keyNo)
			throws RemoteException {
		LockerKeyHistory lkrEx = new LockerKeyHistory();
		lkrEx.setBank(lockerHireInfo.getBankCode());
		lkrEx.setBranch(lockerHireInfo.getBranchCode());
		lkrEx.setKeyNo(keyNo);
		lkrEx.setLockerType(lockerType);
		lkrEx.setLockerNo(LockerNo);
		lkrEx.setSwappedDate(lockerHireInfo.getBranchCurrDate());
		lkrEx.setOfficerId(lockerHireInfo.getUserCode());
		try {
			getDataMgr().insertPO(lkrEx);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "LOCKERKEYHISTORY" };
			throw new DMEjbException(new ExCode(
					"error.ins.table", errorParams), sqle);
		}
	}

	/**
	 * Returns whatever the example query yields for the bank, branch, type and number. The result
	 * can be null, which validateKeyRegister turns into an error.
	 */
	private LockerKeyRegister fetchLockerKeyRegister(String bank,
			String branch, String lockerType, int LockerNo)
			throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		LockerKeyRegister lkrEx = (LockerKeyRegister) qbe
				.makeExamplePO(lockerKeyRegisterClass == null ? (lockerKeyRegisterClass = classForName("dm.persist.cust.LockerKeyRegister"))
						: lockerKeyRegisterClass);
		lkrEx.setBank(bank);
		lkrEx.setBranch(branch);
		lkrEx.setLockerType(lockerType);
		lkrEx.setLockerNo(LockerNo);
		LockerKeyRegister lkr = null;
		try {
			lkr = (LockerKeyRegister) getDataMgr().getPO(qbe);
		} catch (SQLException sqle) {
			Object[] errorParams = new Object[] { "LOCKERKEYREGISTER" };
			throw new DMEjbException(new ExCode(
					"error.fetch.table", errorParams), sqle);
		}
		return lkr;
	}

	/**
	 * Rejects a missing register row, and a row whose key status is "C". The error carries locker
	 * type and number as parameters.
	 */
	private void validateKeyRegister(LockerKeyRegister lockerKeyRegister) {
		if (lockerKeyRegister == null) {
			throw new DMEjbException(new ExCode(
					"locker.key.details.not.available"));
		}
		if (lockerKeyRegister.getKeyStatus().equalsIgnoreCase("C")) {
			Object[] errorParams = new Object[] {
					lockerKeyRegister.getLockerType(),
					String.valueOf(lockerKeyRegister.getLockerNo()) };
			throw new DMEjbException(new ExCode(
					"locker.is.active.cannot.swap.keys", errorParams));
		}
	}

  public static Class lockerAttendenceRegClass;
  public static Class lockerRentTransactionClass;
  public static Class netCustomerMasterClass;
  public static Class beneficiaryAccountsClass;

 public LockerHireInfo getLockerHireDetailsforAuth(LockerHire lockerHire) throws RemoteException {
    LockerHireInfo lockerHireInfo = new LockerHireInfo();
          LockerType lockerType = this.findLockerType(lockerHire);
        lockerHireInfo.setLockerType(lockerType);
        LockerHire dbLockerHire = this.fetchLockerHireForAuth(lockerHire);
        lockerHireInfo.setLockerHire(dbLockerHire);
          checkCustIdMatch(dbLockerHire.getCustId(), lockerHire.getCustId());
          getMainMgr().isCreatorAuthoriserSame(lockerHire.getBank(),lockerHire.getBranch(), lockerHire.getOperatorId(),dbLockerHire.getOperatorId());
          if (this.getCustomer(lockerHire.getBank(), lockerHire.getCustId()) == null) {
             ExCode exCode = new ExCode("no.rec.for.auth");
             throw new DMEjbException(exCode);
           }
           dbLockerHire = this.fillDebitDescriptions(dbLockerHire);
           dbLockerHire = this.fillTdDescriptions(dbLockerHire);
           lockerHireInfo.setLockerHire(dbLockerHire);
           if (dbLockerHire.isJointOperators()) {
               lockerHireInfo = this.addJointOperatorInfo(lockerHireInfo,lockerHire);
           }
           if (dbLockerHire.hasNominee()) {
               lockerHireInfo.setLockerNominee(this.fetchNominees(lockerHire.getBank(), lockerHire.getBranch(), lockerHire.getLockerType(), lockerHire.getLockerNo(), lockerHire.getDateOfHire()));
           }
          lockerHireInfo.setPowerOfAttorney(this.fetchPowerOfAttorney(lockerHire.getBank(), lockerHire.getBranch(), lockerHire.getLockerType(), lockerHire.getLockerNo()));
    return lockerHireInfo;
 }


   private void checkCustIdMatch(String dbCustId, String inputCustId) {
    if(!(dbCustId.equalsIgnoreCase(inputCustId)))
    {
       ExCode exCode = new ExCode("entered.custid.doesnot.match.with.locker.custid");
       throw new DMEjbException(exCode);
    }
  }



   private LockerHire fillDebitDescriptions(LockerHire lockerHire) throws RemoteException {
    if ((lockerHire.getDebitModule() !=null && !lockerHire.getDebitModule().equals("")) &&
         (lockerHire.getDebitScheme()!=null && !lockerHire.getDebitScheme().equals("")) &&
         (lockerHire.getDebitAcctNo()!=null && !lockerHire.getDebitAcctNo().equals("")) )
{
        lockerHire.setDebitModuleDesc(AppParams.getModule(lockerHire.getBank(),lockerHire.getDebitModule()).getDesc());
        lockerHire.setDebitSchemeDesc(AppParams.getImplementedScheme(lockerHire.getBank(),lockerHire.getBranch(),lockerHire.getDebitModule(),lockerHire.getDebitScheme()).getName());

        AccountKey accountKey = new AccountKey(lockerHire.getBank(), lockerHire.getBranch(), lockerHire.getDebitModule(), lockerHire.getDebitScheme(), lockerHire.getDebitAcctNo());
        String name ="";
          name = getAccountMgrUnchecked().getAccountName(accountKey, false, false);
          lockerHire.setDebitAcctNoDesc(name);
     }
     return lockerHire;
 }



   private LockerHire fillTdDescriptions(LockerHire lockerHire) throws RemoteException{
         if ((lockerHire.getTdModule()!=null && !lockerHire.getTdModule().equals("")) && (lockerHire.getTdScheme()!=null && !lockerHire.getTdScheme().equals("")) && (lockerHire.getTdAcctNo()!=null && !lockerHire.getTdAcctNo().equals("")))
    {
       lockerHire.setTdModuleDesc(AppParams.getModule(lockerHire.getBank(), lockerHire.getTdModule()).getDesc());
       lockerHire.setTdSchemeDesc(AppParams.getImplementedScheme(lockerHire.getBank() , lockerHire.getBranch(),lockerHire.getTdModule() , lockerHire.getTdScheme()).getName());
       AccountKey accountKey = new AccountKey(lockerHire.getBank(), lockerHire.getBranch(), lockerHire.getTdModule(), lockerHire.getTdScheme(), lockerHire.getTdAcctNo());
     String name="";
        name =  getAccountMgrUnchecked().getAccountName(accountKey, false, false);
       lockerHire.setTdAcctNoDesc(name);
    }
    return lockerHire;


  }

 

private LockerType findLockerType(LockerHire hire) throws RemoteException {
        LockerType lockerType = this.fetchLockerTypeSize(hire);
        if (lockerType == null) {
            ExCode exCode = new ExCode("locker.type.is.not.available");
            throw new DMEjbException(exCode);
        }
        return lockerType;
    }
   
   private LockerType fetchLockerTypeSize(LockerHire hire) throws RemoteException {
        LockerType lockerType = new LockerType();
        QueryByExample queryByExample = new QueryByExample();
        lockerType = (LockerType) queryByExample.makeExamplePO(lockerTypeClass == null? (lockerTypeClass = classForName("dm.persist.cust.LockerType")):lockerTypeClass);
        lockerType.setBank(hire.getBank());
        lockerType.setBranch(hire.getBranch());
        lockerType.setLockerType(hire.getLockerType());
        queryByExample.setSelectFields(new String[]{lockerType.getDbColumnFor("SizeWidth"), lockerType.getDbColumnFor("SizeDepth"), lockerType.getDbColumnFor("SizeHeight"), lockerType.getDbColumnFor("UnitOfMeasure")});
        try {
            lockerType = (LockerType) this.getDataMgr().getPO(queryByExample);
            return lockerType;
        }
        catch (SQLException ex) {
            Object args[]  = { "LOCKERTYPEMASTER"};
            ExCode exCode = new ExCode("error.fetch.table", args);
            throw new DMEjbException(exCode, ex);
        }

    }

   
   private LockerHire fetchLockerHireForAuth(LockerHire lockerHire) throws RemoteException {
          LockerHire tempLockerHire = this.fetchLockerHire(lockerHire, true);//True to include dateOfHire in criteria.
          if (tempLockerHire == null) {
          ExCode exCode = new ExCode("locker.is.already.auth.reject");
          throw new DMEjbException(exCode);
         }
         return tempLockerHire;
   }

    private LockerHire fetchLockerHire(LockerHire lockerHire, boolean includeDateOfHireInCriteria) throws RemoteException {
        LockerHire tempLockerHire = new LockerHire();
        QueryByExample queryByExample = new QueryByExample();
        tempLockerHire = (LockerHire) queryByExample.makeExamplePO(lockerHireClass == null? (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);
        tempLockerHire.setBank(lockerHire.getBank());
        tempLockerHire.setBranch(lockerHire.getBranch());
        tempLockerHire.setLockerType(lockerHire.getLockerType());
        tempLockerHire.setLockerNo(lockerHire.getLockerNo());
        if (includeDateOfHireInCriteria) {
            tempLockerHire.setDateOfHire(lockerHire.getDateOfHire());
        }
        if ((lockerHire.getCustId() != null) && (!lockerHire.getCustId().equals(""))) {
            tempLockerHire.setCustId(lockerHire.getCustId());
        }
        tempLockerHire.setLockerStatus(lockerHire.getLockerStatus());
        queryByExample.addRestriction("LockerStatus", RestrictionConstants.IN_CONDITION);
        try {
            tempLockerHire = (LockerHire) this.getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
            Object args[]  = { "LCKHIREREGISTER"};
            ExCode exCode = new ExCode("error.fetch.table", args);
            throw new DMEjbException(exCode, ex);
        }
        return tempLockerHire;
    }

private LockerHireInfo addJointOperatorInfo(LockerHireInfo lockerHireInfo, LockerHire lockerHire) throws RemoteException {
        LockerJointOperator[] jntOps = this.fetchJointOperators(lockerHire.getBank(), lockerHire.getBranch(), lockerHire.getLockerType(), lockerHire.getLockerNo(), lockerHire.getCustId());
        if (jntOps != null) {
            lockerHireInfo.setLockerJointOperator(jntOps);
            lockerHireInfo.setAddress(this.fetchJointOperatorAddresses(jntOps));
        }
        return lockerHireInfo;
    }

    private LockerJointOperator[] fetchJointOperators(String bank, String branch, String lockerType, int lockerNo, String custid) throws RemoteException {
        LockerJointOperator[] jntOperator = null;
        LockerJointOperator operator = null;
        QueryByExample queryByExample = new QueryByExample();
        operator = (LockerJointOperator) queryByExample.makeExamplePO(lockerJointOperatorClass == null?(lockerJointOperatorClass = classForName("dm.persist.cust.LockerJointOperator")):lockerJointOperatorClass);
        operator.setBank(bank);
        operator.setBranch(branch);
        operator.setLockerType(lockerType);
        operator.setLockerNo(lockerNo);
        operator.setLockerCustId(custid);

        queryByExample.addRestriction("AuthoriserId", RestrictionConstants.IS_NULL_CONDITION);
        try {
            jntOperator = (LockerJointOperator[]) this.getDataMgr().getPOList(queryByExample);
        }
        catch (SQLException ex) {
                Object args[]  = { "LCKJOINTOPERATOR"};
                ExCode exCode = new ExCode("error.fetch.table", args);
                throw new DMEjbException(exCode, ex);
        }
        return jntOperator;
    }

      private Address[][] fetchJointOperatorAddresses(LockerJointOperator[] jntOperators) throws RemoteException {
        Address addresses[][] = null;
        List addressesList = new ArrayList();
        Address[] address = null;
        for (int i = 0; i < jntOperators.length; i++) {
            address = this.fetchHolderAddresses(jntOperators[i].getHolderCustId());
            if (address != null) {
                addressesList.add(address);
            }
        }
        addresses = new Address[addressesList.size()][];
        for (int i = 0; i < addressesList.size(); i++) {
            addresses[i] = (Address[]) addressesList.get(i);
        }
        return addresses;
    }

      private Address[] fetchHolderAddresses(String customerId) throws RemoteException {
        Address holderAddresses[] = null;
        Object[] parms = {customerId};
        RowSet rs = null;
        String query = "SELECT DISTINCT A.ADDRESS1 ADDRESS1, A.ADDRESS2 ADDRESS2, A.ADDRESS3 ADDRESS3, T.DESCRIPTION DESCR" + " FROM ADDRESSES A, LCKJOINTOPERATOR L, ADDRESSTYPES T" + " WHERE A.ISN = L.HOLDERISN AND A.CUSTOMERID = ? AND A.ADDRESSTYPE = T.ADDRESSTYPE";

        try {
            rs = this.getDataMgr().getRowSet(query, parms);
            if ((rs != null) && (rs.first())) {
                holderAddresses = this.toAddresses(rs);
            }
            return holderAddresses;
        }
        catch (SQLException ex) {
            Object args[]  = { "ADDRESSES"};
            ExCode exCode = new ExCode("error.fetch.table", args);
            throw new DMEjbException(exCode, ex);
        }
    }


    private Address[] toAddresses(RowSet rs) throws SQLException {
        Address[] addresses;
        rs.last();
        int i = 0;
        addresses = new Address[rs.getRow()];
        rs.beforeFirst();
        while (rs.next()) {
            addresses[i] = new Address(rs);
            addresses[i].setAddrTypeDesc(rs.getString("DESCR"));
            i++;
        }
        return addresses;
    }

     public void authOrRejectLockerHire(LockerHire hire, String authstatus, String authRemark) throws RemoteException {
        String bank=hire.getBank();
        String branch=hire.getBranch();

        String lockerType = hire.getLockerType();
        int lockerNo = hire.getLockerNo();
        String keyNo=hire.getKeyNo();
        Date systemDate = AppParams.getBranchParam(bank,branch).getCurrentDay();
        int[] outParamTypes={java.sql.Types.INTEGER,java.sql.Types.VARCHAR};

        SPInfo spinfo = null;
        Object[]inp={bank,branch,systemDate,authstatus,authRemark,lockerType,new Integer(lockerNo),keyNo};
        try{
         spinfo =     this.getDataMgr().callProcedure("{call DMSP_AUTHLOCKERHIRE( ?,?,?,?,?,?,?,?,?,?)}", inp, outParamTypes);
       }catch (SQLException ex) {
         Object[] pobjects = { "DMSP_AUTHLOCKERHIRE" };
         ExCode s = new ExCode("proc.call.exception", pobjects);
         throw new DMEjbException(s, ex);
       }
        if (authstatus.equalsIgnoreCase("R") && (hire.getModeOfOperationForPOA()!=null) && hire.getModeOfOperationForPOA().equalsIgnoreCase("Y"))
        {
                       auditPowerOfAttorneyForHire(hire);
                       deletePowerOfAttorney(hire);
        }


        if (Integer.parseInt(spinfo.getReturnCode()) == -1) {
            Object [] pParams ={spinfo.getDisplayMessage()};
            ExCode excode = new ExCode("proc.failed.with.reason", pParams);
            throw new DMEjbException(excode);
        }


        }


   
    /**
     * Fetches the active row in LCKHIREREGISTER for the locker to be surrendered and
     * checks that the last attendance has a leaving entry, that the rent is paid
     * till the surrender date and that no rent entry is pending for authorisation.
     */
  public LockerHire fetchLckHireRegForLockerSurrender(LockerHire lockerHire) throws RemoteException {
        Date surrenderDate = lockerHire.getDateOfHire();//Holding the surrender date
        boolean hasRentApplicable = this.hasRentApplicable(lockerHire);
        LockerHire dbLckHire = this.fetchActiveLockerHire(lockerHire);  //active hire for bank, branch, locker type and locker number

        if (dbLckHire == null) {
            ExCode exCode = new ExCode("locker.info.not.available.check.entered.detail");
            throw new DMEjbException(exCode);
        }
        LockerAttendenceReg lckAttedaneReg = this.fetchLastAttendance(dbLckHire, surrenderDate);
        this.checkLeavingTimeEntered(lckAttedaneReg);
        this.checkRentPaidTill(dbLckHire, hasRentApplicable, surrenderDate);



        LockerRentTransaction[] pendingEntries = this.fetchPendingRentTransactions(dbLckHire.getBank(), dbLckHire.getBranch());
        this.checkNoPendingRentEntry(pendingEntries, dbLckHire.getLockerType(), dbLckHire.getLockerNo());
        return dbLckHire;
  }

    private boolean hasRentApplicable(LockerHire lockerHire) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        LockerType lockerType = (LockerType) queryByExample.makeExamplePO(lockerTypeClass == null? (lockerTypeClass = classForName("dm.persist.cust.LockerType")):lockerTypeClass);
        lockerType.setBank(lockerHire.getBank());
        lockerType.setBranch(lockerHire.getBranch());
        lockerType.setLockerType(lockerHire.getLockerType());

        queryByExample.setSelectFields(new String[]{lockerType.getDbColumnFor("hasRentApplicable")});

        try {
            lockerType = (LockerType) getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
            Object args[] = {"LOCKERTYPEMASTER"}  ;
            ExCode excode = new ExCode("error.fetch.table",args);
            throw new DMEjbException(excode, ex);
        }
        if (lockerType != null) {
            return lockerType.hasRentApplicable();
        }
        return false;
    }

    private LockerAttendenceReg fetchLastAttendance(LockerHire lockerHire, Date arrivalDate) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        LockerAttendenceReg lockerAttReg = (LockerAttendenceReg) queryByExample.makeExamplePO(lockerAttendenceRegClass == null? (lockerAttendenceRegClass = classForName("dm.persist.cust.LockerAttendenceReg")):lockerAttendenceRegClass);
        lockerAttReg.setBank(lockerHire.getBank());
        lockerAttReg.setBranch(lockerHire.getBranch());
        lockerAttReg.setLockerType(lockerHire.getLockerType());
        lockerAttReg.setLockerNo(lockerHire.getLockerNo());
        lockerAttReg.setArrivalDate(arrivalDate);
        queryByExample.setOrderByFields(new String[]{lockerAttReg.getDbColumnFor("LeavingTime")+" DESC"});  //last attendance out must be seen.

        try {
            lockerAttReg = (LockerAttendenceReg) getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
            Object[] objects = {"LCKATNDNCRGSTR"};
            ExCode excode = new ExCode("error.fetch.table",objects);
            throw new DMEjbException(excode, ex);
        }
        return lockerAttReg;
    }

    private void checkLeavingTimeEntered(LockerAttendenceReg lckAttedns) {
    if (lckAttedns != null){
        if ( (lckAttedns.getArrivalDate() != null)&&(lckAttedns.getOfficerIdLeaving().trim().equalsIgnoreCase("")) ) {
            Object[] objects = {lckAttedns.getLockerType(), String.valueOf(lckAttedns.getLockerNo())};
            ExCode excode = new ExCode("leaving.time.not.entered.for.lockertype.and.lockerno",objects);
            throw new DMEjbException(excode);
         }
    }
  }

    private void checkRentPaidTill(LockerHire hire, boolean hasRentApplicable,Date surredredDate) {
      if( hasRentApplicable && (hire.getRentPaidTill() == null || hire.getRentPaidTill().compareTo(surredredDate) < 0)) {
          ExCode excode = new ExCode("locker.rent.paid.till.date.is.less.than.current.date.please.pay.full.rent");
          throw new DMEjbException(excode);
      }
    }

    /**
     * Returns the active row in LCKHIREREGISTER for the bank, branch, locker type and
     * locker number of the given hire, or null if there is none.
     */
    private LockerHire fetchActiveLockerHire(LockerHire hire) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        LockerHire dbHires = (LockerHire) queryByExample.makeExamplePO(lockerHireClass == null ? (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);
        dbHires.setBank(hire.getBank());
        dbHires.setBranch(hire.getBranch());
        dbHires.setLockerType(hire.getLockerType());
        dbHires.setLockerNo(hire.getLockerNo());
        dbHires.setLockerStatus("A");

        try {
            dbHires = (LockerHire) getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
           Object args[] = {"LCKHIREREGISTER"};
           ExCode excode = new ExCode("error.fetch.table",args);
           throw new DMEjbException(excode, ex);
        }
        return dbHires;
    }

    private LockerRentTransaction[] fetchPendingRentTransactions(String bank, String branch) throws RemoteException {
      LockerRentTransaction[] dbLockerRentTxns = null;  //intialized to null.
      QueryByExample queryByExample = new QueryByExample();
      LockerRentTransaction dbLckRentTxn = (LockerRentTransaction) queryByExample.makeExamplePO(lockerRentTransactionClass == null ? (lockerRentTransactionClass = classForName("dm.persist.cust.LockerRentTransaction")):lockerRentTransactionClass);
      dbLckRentTxn.setBank(bank);
      dbLckRentTxn.setBranch(branch);
      dbLckRentTxn.setTransactionStatus("E");

      try {
          dbLockerRentTxns = (LockerRentTransaction[]) getDataMgr().getPOList(queryByExample);
      }
      catch (SQLException ex) {
        Object [] objects = {"LOCKERRENTTXN"} ;
        ExCode excode = new ExCode("error.fetch.table",objects);
        throw new DMEjbException(excode, ex);
      }
      return dbLockerRentTxns;
    }



    private void checkNoPendingRentEntry(LockerRentTransaction[] pendingRentTxn, String lockerType, int lockerNo) {
      if (pendingRentTxn != null) {
          for (int i=0; i < pendingRentTxn.length; i++) {
              if (pendingRentTxn[i].getLockerType().equalsIgnoreCase(lockerType) && pendingRentTxn[i].getLockerNo() == lockerNo ){
                  ExCode excode = new ExCode("locker.rent.received.entry.is.pending.for.auth.cannot.be.surrender");
                  throw new DMEjbException(excode);
              }
          }
      }
    }



    public void performLockerSurrender(LockerHire hire) throws RemoteException {

        LockerKeyRegister keyRegister = new LockerKeyRegister();          //A dummy key register.
        keyRegister.setBank(hire.getBank());
        keyRegister.setBranch(hire.getBranch());
        this.markHireSurrendered(hire );  //Criteria bank+branch+lockerType+lockerNo
        this.updateLockerNumber(keyRegister, hire.getLockerType(), hire.getLockerNo(), null, null);
        this.updateLockerKeyRegister(keyRegister, hire.getLockerType(), hire.getLockerNo(),null, null );
        AccountKey acctKey = new AccountKey();
        acctKey.setBank(hire.getBank());
        acctKey.setBranch(hire.getBranch());
        acctKey.setAcctISN(hire.getCustIsn());
        try {
                deleteSignatures(acctKey, hire.getLockerType(), hire.getLockerNo());
        }
        catch(SQLException e){
                Object[] strings = {"SIGNATUREMASTER"};
                ExCode excode = new ExCode("error.fetch.table",strings);
                throw new DMEjbException(excode , e);
        }
    }

    private void deleteSignatures(AccountKey acctKey, String lockerType, int lockerNo) throws RemoteException, SQLException {
         Signature editSignatures[] = this.fetchSignatures(acctKey.getBank(),acctKey.getBranch(),acctKey.getAcctISN(),lockerType,lockerNo);
         // keep a copy of each photo and signature in the history before deleting
         if (editSignatures != null){
             for(int i = 0; i < editSignatures.length; i++){
             getDataMgr().uploadPhotoAndSignatureInHist(editSignatures[i],  editSignatures[i].getSignature().getBytes(),  editSignatures[i].getPhoto().getBytes() );
             }
         }
         if (editSignatures != null){
          for (int i=0; i < editSignatures.length; i++){
          this.deleteSignature(acctKey, editSignatures[i].getSignatureSerialNo());
          }
          }
         }

        private Signature[] fetchSignatures(String bank, String branch, long accountISN, String lockerType, int lockerNo) {
      Signature[] signatures = null;
      QueryByExample queryByExample = new QueryByExample();
      Signature signature1 = (Signature) queryByExample.makeExamplePO(signatureClass == null? (signatureClass = classForName("dm.persist.cust.Signature")):signatureClass);
      signature1.setBank(bank);
      signature1.setBranch(branch);
      signature1.setLockerType(lockerType);
      signature1.setLockerNo(lockerNo);
      signature1.setAcctIsn(accountISN);
      try {
          signatures = (Signature[]) this.getDataMgr().getPOList(queryByExample);
      }
      catch (Exception ex) {
          ExCode exCode = new ExCode("error.fetch.count.rows");
          throw new DMEjbException(exCode);
      }
      return signatures;
  }


       private void markHireSurrendered(LockerHire hire) throws RemoteException{
        QueryByExample queryByExample = new QueryByExample();
        LockerHire dbLockerHire = (LockerHire) queryByExample.makeExamplePO(lockerHireClass == null? (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);
        dbLockerHire.setBank(hire.getBank());
        dbLockerHire.setBranch(hire.getBranch());
        dbLockerHire.setLockerType(hire.getLockerType());
        dbLockerHire.setLockerNo(hire.getLockerNo());
        LockerHire updateHire = new LockerHire();                       //This instance is used for updating current hire.
        updateHire.initPrimitivesAsNull();
        updateHire.setDateOfSurrender(hire.getDateOfHire());
        updateHire.setLockerStatus("S");
        updateHire.setSurrenderOfficerId(hire.getOperatorId());
        updateHire.setTimeOfSurrender(DateUtil.getTimestamp(hire.getDateOfHire()));

        try {
            getDataMgr().updatePO(updateHire ,queryByExample);
        }
        catch (SQLException ex) {
            Object[] args={"LCKHIREREGISTER"};
            ExCode excode = new ExCode("error.upd.table", args);
            throw new DMEjbException(excode, ex);
        }
    }
  
   public Contact fetchContact(String custId, String contactNo, String contactCode) throws RemoteException{
        Contact contact;
        QueryByExample queryByExample = new QueryByExample();
        contact = (Contact) queryByExample.makeExamplePO(contactClass == null? (contactClass = classForName("dm.persist.cust.Contact")):contactClass);
        contact.setContactCode(contactCode);
        contact.setContactNo(contactNo);
        contact.setCustId(custId);
        try {
             contact = (Contact) getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
            Object[] args = {"CONTACTS"} ;
            ExCode excode = new ExCode("error.fetch.table", args );
            throw new DMEjbException(excode, ex);
        }
        return contact;
    }

  
   public boolean validateIpin(String custId, String ipin) throws RemoteException{
        NetCustomerMaster netCustomerMaster = null;
        QueryByExample queryByExample = new QueryByExample();
        netCustomerMaster = (NetCustomerMaster) queryByExample.makeExamplePO(netCustomerMasterClass == null? (netCustomerMasterClass = classForName("dm.persist.common.NetCustomerMaster")):netCustomerMasterClass);
        netCustomerMaster.setCustId(custId);
        netCustomerMaster.setIpin(ipin);
        try {
            netCustomerMaster = (NetCustomerMaster) getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
                Object[] args={"NETCUSTOMERMASTER"};
                ExCode excode = new ExCode("error.fetch.table", args);
                throw new DMEjbException(excode, ex);
        }
        if (netCustomerMaster == null) {
            return false;
        }
        return true;
    }  

    public LockerHire[] getLockerHires(LockerHire lckHire ) throws RemoteException {
        LockerHire lockerHires[] = null;

        QueryByExample query = new QueryByExample();
        LockerHire lockerHire = null;
        lockerHire = (LockerHire) query.makeExamplePO(lockerHireClass == null? (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);
        lockerHire.setBank(lckHire.getBank());
        lockerHire.setBranch(lckHire.getBranch());
        lockerHire.setTdModule(lckHire.getTdModule());
        lockerHire.setTdScheme(lckHire.getTdScheme());
        lockerHire.setTdAcctNo(lckHire.getTdAcctNo());
        try {
                lockerHires = (LockerHire[]) getDataMgr().getPOList(query);
        }
        catch (Exception ex) {
                ExCode exCode = new ExCode("error.fetch.count.rows");
                throw new DMEjbException(exCode);
        }
        return lockerHires;
 }


  /**
     * Fetches the beneficiary accounts of the customer.
     * @param bank
     * @param custId
     * @return the beneficiary accounts of the customer
     * @throws java.rmi.RemoteException
     */
    
   public BeneficiaryAccounts[] fetchCustomerBenificiaryAccount(String bank,String custId) throws RemoteException{
        BeneficiaryAccounts[] beneficiaryAccounts = null;

         QueryByExample query = new QueryByExample();
     BeneficiaryAccounts beneficiaryAccount = null;
     beneficiaryAccount = (BeneficiaryAccounts) query.makeExamplePO(beneficiaryAccountsClass == null? (beneficiaryAccountsClass = classForName("dm.persist.cust.BeneficiaryAccounts")):beneficiaryAccountsClass);
     beneficiaryAccount.setBank(bank);
     beneficiaryAccount.setCustId(custId);
        try {
                beneficiaryAccounts = (BeneficiaryAccounts[]) getDataMgr().getPOList(query);
        }
        catch (Exception ex) {
                ExCode exCode = new ExCode("error.fetch.count.rows");
                throw new DMEjbException(exCode);
        }
        return beneficiaryAccounts;
 }


	//***************** Start of QUERY_BY_EXAMPLE Operations ************
	public CustomerTDS fetchCustomerIdForTDS(String bankCode, String branchCode,
											 int finyear, long isn)throws java.rmi.RemoteException {
		CustomerTDS cTds = null;
		QueryByExample qbeObj = new QueryByExample();
		CustomerTDS custIDTds = (CustomerTDS)qbeObj.makeExamplePO(customerTdsClass != null?customerTdsClass:(customerTdsClass = classForName("dm.persist.cust.CustomerTDS")));
		custIDTds.setBank(bankCode);
		// When the bank's bank-wise TDS flag is "N", the branch goes into the example, so the
		// lookup is per branch. Any other value leaves the branch unset, so the record is matched
		// across every branch of the bank.
		if(AppParams.getBankParam(bankCode).getBankWiseTds().equalsIgnoreCase("N"))
			custIDTds.setBranch(branchCode);
		custIDTds.setCustIsn(isn);
		custIDTds.setFinancialYear(finyear);
		 try {
			cTds = (CustomerTDS)getDataMgr().getPO(qbeObj);
		 }catch(SQLException ex) {
			// Any SQL failure is rethrown as a fetch error naming CUSTIDFORTDS. A missing row is
			// not an error and returns null.
			Object args[] = {"CUSTIDFORTDS"};
			ExCode exCode = new ExCode("error.fetch.table", args);
			throw new DMEjbException(exCode, ex);
		 }
		 return cTds;
	}

	/**
	 * Writes the Audit trail for changes made in the CUSTIDFORTDS table.
	 */
	private void auditTdsUpdate(CustomerTDS cTds,AccountInfo acInfo)throws RemoteException {
		CustomerTDS oldCTds = acInfo.getCustomerTds();
		CustomerAccount custAcct = acInfo.getCustomerAccount();
		AuditTrail audit = new AuditTrail();
		audit.setBank(custAcct.getBank());
		audit.setBranch(custAcct.getBranch());
		audit.setModule(custAcct.getModule());
		audit.setScheme(custAcct.getScheme());
		audit.setAcctNo(custAcct.getAcctNo());
		audit.setAcctIsn(custAcct.getAcctIsn());
		audit.setCustIsn(custAcct.getCustIsn());
		audit.setColumnTableName("CUSTIDFORTDS");
		audit.setOperatorId(acInfo.getUserCode());
		audit.setAuthoriserId(acInfo.getUserCode());
		audit.setApplicationDate(acInfo.getCurrentDate());
		audit.setMachineId(acInfo.getMachineID());
		audit.setChangeIndicator("M");
		// acInfo must already hold the previous TDS record, because it is used as the old side of
		// the comparison.
		getMainMgr().insertColumnWiseAuditTrailsForUpdate(oldCTds,cTds,audit);
		// This extra row is written only when exemption changes from off to on. It reuses the
		// audit object filled above, so bank, account, operator and change indicator carry over to
		// it.
		if(cTds.isTaxExempted() && !oldCTds.isTaxExempted()) {
			audit.setColumnName(oldCTds.getDbColumnFor("DateOfExemption"));
			audit.setOldValue(DateUtil.formatDate(cTds.getDateOfExemption(),AppParams.getBankParam(custAcct.getBank()).getDateFormat()));
			audit.setNewValue("");
			getMainMgr().insertAuditTrail(audit);
		}
	}

	/**
	 * Checks is any of the members of <code>custAccounts</code> Array is frozen or not
	 * @param custAccounts CustomerAccount Array
	 * @throws java.rmi.RemoteException
	 */
	private void checkAccountsNotFrozen(CustomerAccount[] custAccounts)throws java.rmi.RemoteException{
		if(custAccounts != null && custAccounts.length > 0) {
			for(int i = 0; i < custAccounts.length; i++)
				checkAccountFreeze(custAccounts[i]);
		}
	}

	/**
	 * Check whether an account of a given customer has a freeze pending authorisation.
	 * If so, changes are not allowed in the account.
	 * @param custAcct account corresponding to the current customer.
	 * @throws java.rmi.RemoteException
	 */
	private void checkAccountFreeze(CustomerAccount custAcct)throws java.rmi.RemoteException{
		QueryByExample qbeObj = new QueryByExample();

		FreezeRegister adFRObj = (FreezeRegister)qbeObj.makeExamplePO(freezeRegisterClass != null?freezeRegisterClass:(freezeRegisterClass = classForName("dm.persist.accounts.FreezeRegister")));
		adFRObj.setBank(custAcct.getBank());
		adFRObj.setBranch(custAcct.getBranch());
		adFRObj.setAcctIsn(custAcct.getAcctIsn());
		// The freeze type holds a quoted, comma-separated list rather than one code, so the
		// restriction set on FreezeType below can match any of the three codes in one count query.
		adFRObj.setFreezeType("'P','D','T'");
		qbeObj.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
		qbeObj.addRestriction("FreezeType", RestrictionConstants.IN_CONDITION);


		int noOfPendingFrozen;

		try {
			noOfPendingFrozen = getDataMgr().getCountRows(qbeObj);
		}catch(SQLException ex) {
			ExCode ec = new ExCode("error.fetch.count.rows");
			throw new DMEjbException(ec, ex);
		}

		// A single matching freeze row is enough to reject. Because the caller loops account by
		// account, the first account with such a row aborts the whole operation and later accounts
		// are not checked.
		if(noOfPendingFrozen > 0) {
			ExCode ec = new ExCode("acct.of.entered.cust.id.pending.for.freeze.auth",
									new Object[] {custAcct.getModule(),custAcct.getScheme(),
													custAcct.getAcctNo()});
			throw new DMEjbException(ec);
		}
	}

	/**
	 * Fills the rest of the <code>CustomerInfo</code> details, given its bank, branch
	 * and customerID, from the customer's record and accounts.
	 *
	 * @param inputCustInfo CustomerInfo Object
	 * @return CustomerInfo Object with rest of the details filled in it.
	 * @throws java.rmi.RemoteException
	 */
	private CustomerInfo completeCustomerInfo(CustomerInfo inputCustInfo)throws java.rmi.RemoteException{
		String bank = inputCustInfo.getBankCode();
		String custId = inputCustInfo.getCustomerID();
		Customer c = getActiveCustomer(bank, custId,false,true);
		validateCustomerDeathMarkable(c,inputCustInfo.getBranchCode());
		long cIsn = c.getCustIsn();
		int connAddrNo = c.getAddrForCorresp();
		inputCustInfo.setAddress(getAddressBySerialNo(bank, inputCustInfo.getBranchCode(), connAddrNo, cIsn, c.getName()));
		inputCustInfo.setCustomerID(custId);
		inputCustInfo.setCustomer(c);
		// The selection flags are reset so that choices from an earlier use of this info object do
		// not carry over to the newly filled accounts.
		inputCustInfo.setCustAcctsSelected(false);
		inputCustInfo.setLockersSelected(false);
		inputCustInfo.setJointHoldersSel(false);
		inputCustInfo.setPartnersSelected(false);

		CustomerAccount[] accts = fetchCustomerAccounts(inputCustInfo);
		checkAccountsNotFrozen(accts);

		inputCustInfo.setCustomerAccts(accts);

		Date acctOpenDate = inputCustInfo.getAcctOpenDate();
		acctOpenDate = earliestOpenDate(accts,acctOpenDate);

		inputCustInfo.setAcctOpenDate(acctOpenDate);

		return inputCustInfo;
	}

	public Address[] fetchAddress(String bankCode,String branchCode,long cIsn)
	throws RemoteException {
		Address[]  addr = null;
		QueryByExample qbeObj = new QueryByExample();
		// Returns every address of the customer within the given branch. The array may be null or
		// empty if none match.
		Address addrPO = (Address)qbeObj.makeExamplePO(addressClass == null?(addressClass = classForName("dm.persist.cust.Address")):addressClass);
		addrPO.setBank(bankCode);
		addrPO.setBranch(branchCode);
		addrPO.setCustIsn(cIsn);
		try {
			Object obj = getDataMgr().getPOList(qbeObj);
			addr = ((Address[])obj);
		} catch(SQLException e) {
			Object[] tabName = {"ADDRESSES"};
			ExCode exCode = new ExCode("error.fetch.table",tabName);
			throw new DMEjbException(exCode,e);
		}
		return addr;
	}

	/**
	 * A non-null date passed in always wins and the accounts are not looked at. A null or empty
	 * array returns the given value unchanged. With exactly one account, its open date is returned
	 * with no review-date fallback.
	 */
	private Date earliestOpenDate(CustomerAccount[] accts, Date acctOpenDate) {
		if(acctOpenDate == null) {
			if(accts != null && accts.length > 0) {
				if(accts.length == 1)
					acctOpenDate = accts[0].getOpenDate();
				for(int i = 0; i < (accts.length-1);i++)
					acctOpenDate = compareOpenDates(acctOpenDate,accts,i);
			}
		}
		return acctOpenDate;
	}

	/**
	 * This mutates the caller's array: a null open date is overwritten with the review date. If
	 * both dates are null, compareTo fails, so every account compared here needs at least one of
	 * them.
	 */
	private Date compareOpenDates(Date openDate, CustomerAccount[] accts, int index) {
		if(accts[index].getOpenDate() == null)
			accts[index].setOpenDate(accts[index].getReviewDate());
		if(accts[index+1].getOpenDate() == null)
			accts[index+1].setOpenDate(accts[index+1].getReviewDate());
		if(accts[index].getOpenDate().compareTo(accts[index+1].getOpenDate()) <= 0)
			openDate = accts[index].getOpenDate();
		return openDate;
	}


	/**
	 * jtHolds must not be null, because it is sized here without a check, unlike the guardian
	 * variant. Each holder's account gets its memo replaced by remarks if one exists, or a new
	 * memo inserted otherwise. The two holder lists and two memo lists are filled in step, so
	 * index i in each refers to the same account.
	 */
	private void saveJointHolderMemos(JointHolder[] jtHolds, String remarks, String op, Date currentDate)throws java.rmi.RemoteException{
		AccountMemo[] oldMemos = new AccountMemo[jtHolds.length];
		ArrayList newJTHolds = new ArrayList();
		ArrayList repJTHolds = new ArrayList();
		ArrayList newJTWiseAcctMemos = new ArrayList();
		ArrayList repJTWiseAcctMemos = new ArrayList();
		for(int i = 0; i < jtHolds.length; i++) {
			oldMemos[i] = fetchAccountMemo(jtHolds[i].getBank(), jtHolds[i].getBranch(), jtHolds[i].getAcctIsn());
			if(oldMemos[i] != null) {
				repJTHolds.add(jtHolds[i]);
				oldMemos[i].setMemo(remarks);
				repJTWiseAcctMemos.add(oldMemos[i]);
			} else {
				oldMemos[i] = new AccountMemo();
				newJTHolds.add(jtHolds[i]);
				oldMemos[i].setMemo(remarks);
				newJTWiseAcctMemos.add(oldMemos[i]);
			}
		}
		//insert new jointHolders
		insertJointHolderMemos(newJTHolds, newJTWiseAcctMemos, op, currentDate);
		//replace jointHolders
		updateJointHolderMemos(repJTHolds, repJTWiseAcctMemos, op, currentDate);
	}

	private void insertJointHolderMemos(ArrayList newJTHolds, ArrayList jtWiseAcctMemos,
										String op, Date currentDate)throws java.rmi.RemoteException {
		if(newJTHolds.size() > 0) {
			AccountMemo[] accMemos = null;
			JointHolder[] jTHolds = null;
			jTHolds = (JointHolder[])newJTHolds.toArray(new JointHolder[0]);
			accMemos = (AccountMemo[])jtWiseAcctMemos.toArray(new AccountMemo[0]);
			populateJointHolderMemos(jTHolds,accMemos, op, currentDate);
		}
	}


	private void updateJointHolderMemos(ArrayList jtHolds, ArrayList accounts,
										String op, Date currentDate)throws java.rmi.RemoteException {
		if(jtHolds.size() > 0) {
			AccountMemo[] accountMemos = null;
			JointHolder[] jointHolds = null;
			jointHolds = (JointHolder[])jtHolds.toArray(new JointHolder[0]);
			accountMemos = (AccountMemo[])accounts.toArray(new AccountMemo[0]);
			prepareJointHolderMemoUpdates(jointHolds,accountMemos, op, currentDate);
		}
	}

	private void prepareJointHolderMemoUpdates(JointHolder[] jointHolds,
											   AccountMemo[] accountMemos, String op,
											   Date currentDate) throws java.rmi.RemoteException {
		QueryByExample[] accountsArrObj = new QueryByExample[jointHolds.length];
		AccountMemo[] exAccountsObj = new AccountMemo[jointHolds.length];
		String memo = "";
		for(int i = 0; i < jointHolds.length; i++) {
			accountsArrObj[i] = new QueryByExample();
			// The example row carries only bank, branch and account ISN, so the update hits every
			// memo row of that account, whoever wrote it.
			exAccountsObj[i] = (AccountMemo)accountsArrObj[i].makeExamplePO(accountMemoClass == null?(accountMemoClass = classForName("dm.persist.accounts.AccountMemo")):accountMemoClass);
			exAccountsObj[i].setBank(jointHolds[i].getBank());
			exAccountsObj[i].setBranch(jointHolds[i].getBranch());
			exAccountsObj[i].setAcctIsn(jointHolds[i].getAcctIsn());
			memo = accountMemos[i].getMemo();
			// The memo text is read before this reset and written back after it, so the new
			// remarks survive. Only memo, operator, officer and entered date are then set for the
			// update.
			accountMemos[i].initPrimitivesAsNull();
			accountMemos[i].setMemo(memo);
			accountMemos[i].setOperatorId(op);
			accountMemos[i].setOfficerId(op);
			accountMemos[i].setEnteredDate(currentDate);
		}
		updateAccountMemos(accountMemos, accountsArrObj);
	}


	private void populateJointHolderMemos(JointHolder[] jointHolds,
											AccountMemo[] accountMemos, String op,
											Date currentDate) throws java.rmi.RemoteException {
		String memo = "";
		for(int i = 0; i < jointHolds.length; i++) {
			memo = accountMemos[i].getMemo();
			accountMemos[i].setBank(jointHolds[i].getBank());
			accountMemos[i].setBranch(jointHolds[i].getBranch());
			accountMemos[i].setModule(jointHolds[i].getModule());
			accountMemos[i].setScheme(jointHolds[i].getScheme());
			accountMemos[i].setAcctNo(jointHolds[i].getAcctNo());
			accountMemos[i].setAcctIsn(jointHolds[i].getAcctIsn());
			accountMemos[i].setMemo(memo);
			accountMemos[i].setOperatorId(op);
			accountMemos[i].setOfficerId(op);
			accountMemos[i].setEnteredDate(currentDate);
			// The memo is stored under the joint holder's own customer ISN, not under the account
			// holder's.
			accountMemos[i].setCustIsn(jointHolds[i].getJointHolderCustIsn());
			// New memos are marked as updated by "M" with event number 0, the same values used for
			// partner and guardian memos.
			accountMemos[i].setUpdatedBy("M");
			accountMemos[i].setEventNo(0);
		}
		this.insertAccountMemos(accountMemos);
	}

	private void insertAccountMemos(AccountMemo[] accMemos)throws java.rmi.RemoteException {
		try {
			// All memos go in one batch. Any SQL failure is reported as a single ACCOUNTMEMO
			// insert error, with no detail on which row failed.
			getDataMgr().insertPOBatch(accMemos);
		} catch(SQLException e) {
			Object[] tabName = {"ACCOUNTMEMO"};
			ExCode exCode = new ExCode("error.ins.table", tabName);
			throw new DMEjbException(exCode, e);
		}

	}

	private void updateAccountMemos(AccountMemo[] accMemos,
											QueryByExample[] examples)throws java.rmi.RemoteException {
		try {
			getDataMgr().updatePOBatch(accMemos, examples);
		} catch(SQLException e) {
			Object[] tabName = {"ACCOUNTMEMO"};
			ExCode exCode = new ExCode("error.upd.table", tabName);
			throw new DMEjbException(exCode, e);
		}
	}

	private void savePartnerMemos(PartnerOfficial[] partners, String remarks,
								   String op, Date currentDate)throws java.rmi.RemoteException {
		AccountMemo[] oldMemos = new AccountMemo[partners.length];
		ArrayList newPartners = new ArrayList();
		ArrayList repPartners = new ArrayList();
		ArrayList newMemos = new ArrayList();
		ArrayList repMemos = new ArrayList();
		for(int i = 0; i < partners.length; i++) {
			oldMemos[i] =  fetchAccountMemo(partners[i].getBank(), partners[i].getBranch(), partners[i].getAcctIsn());
			if(oldMemos[i] != null) {
				repPartners.add(partners[i]);
				oldMemos[i].setMemo(remarks);
				repMemos.add(oldMemos[i]);
			} else {
				oldMemos[i] =  new AccountMemo();
				newPartners.add(partners[i]);
				oldMemos[i].setMemo(remarks);
				newMemos.add(oldMemos[i]);
			}
		}
		insertPartnerMemos(newPartners, newMemos, op, currentDate);
		updatePartnerMemos(repPartners, repMemos, op, currentDate);
	}

	private void insertPartnerMemos(ArrayList partners, ArrayList memos,
									String op, Date currentDate)throws java.rmi.RemoteException {
		if(partners.size() > 0) {
			PartnerOfficial[] powArr = null;
			AccountMemo[] accountMemos = null;
			powArr = (PartnerOfficial[])partners.toArray(new PartnerOfficial[0]);
			accountMemos = (AccountMemo[])memos.toArray(new AccountMemo[0]);
			populatePartnerMemos(powArr, accountMemos, op, currentDate);
		}
	}


	private void updatePartnerMemos(ArrayList partners, ArrayList memos,
									String op, Date currentDate)throws java.rmi.RemoteException{
		if(partners.size() > 0) {
			PartnerOfficial[] powArr = null;
			AccountMemo[] accountMemos = null;
			powArr = (PartnerOfficial[])partners.toArray(new PartnerOfficial[0]);
			accountMemos = (AccountMemo[])memos.toArray(new AccountMemo[0]);
			preparePartnerMemoUpdates(powArr,accountMemos, op, currentDate);
		}
	}

	private void preparePartnerMemoUpdates(PartnerOfficial[] partners,
											   AccountMemo[] accountMemos, String op,
											   Date currentDate) throws java.rmi.RemoteException {
		QueryByExample[] accountsArrObj = new QueryByExample[partners.length];
		AccountMemo[] exAccountsObj = new AccountMemo[partners.length];
		String memo = "";
		for(int i = 0; i < partners.length; i++) {
			accountsArrObj[i] = new QueryByExample();
			exAccountsObj[i] = (AccountMemo)accountsArrObj[i].makeExamplePO(accountMemoClass == null?(accountMemoClass = classForName("dm.persist.accounts.AccountMemo")):accountMemoClass);
			exAccountsObj[i].setBank(partners[i].getBank());
			exAccountsObj[i].setBranch(partners[i].getBranch());
			exAccountsObj[i].setAcctIsn(partners[i].getAcctIsn());
			memo = accountMemos[i].getMemo();
			accountMemos[i].initPrimitivesAsNull();
			accountMemos[i].setMemo(memo);
			accountMemos[i].setOperatorId(op);
			accountMemos[i].setOfficerId(op);
			accountMemos[i].setEnteredDate(currentDate);
		}
		updateAccountMemos(accountMemos, accountsArrObj);
	}


	private void populatePartnerMemos(PartnerOfficial[] partners,
										AccountMemo[] accountMemos, String op,
										Date currentDate) throws java.rmi.RemoteException {
		String memo = "";
		for(int i = 0; i < partners.length; i++) {
			memo = accountMemos[i].getMemo();
			accountMemos[i].setBank(partners[i].getBank());
			accountMemos[i].setBranch(partners[i].getBranch());
			accountMemos[i].setModule(partners[i].getModule());
			accountMemos[i].setScheme(partners[i].getScheme());
			accountMemos[i].setAcctNo(partners[i].getAcctNo());
			accountMemos[i].setAcctIsn(partners[i].getAcctIsn());
			accountMemos[i].setMemo(memo);
			accountMemos[i].setOperatorId(op);
			accountMemos[i].setOfficerId(op);
			accountMemos[i].setEnteredDate(currentDate);
			// The partner's ISN is stored as the memo's customer ISN.
			accountMemos[i].setCustIsn(partners[i].getPartnerIsn());
			accountMemos[i].setUpdatedBy("M");
			accountMemos[i].setEventNo(0);
		}
		this.insertAccountMemos(accountMemos);
	}


	/**
	 * Unlike the joint-holder and partner variants, a null or empty guardian array is accepted
	 * here and does nothing.
	 */
	private void saveGuardianMemos(Guardian[] guardians, String remarks,
								    String op, Date currentDate) throws java.rmi.RemoteException {
		if(guardians != null && guardians.length > 0) {
			AccountMemo[] oldMemos = new AccountMemo[guardians.length];
			ArrayList newGuards = new ArrayList();
			ArrayList repGuards = new ArrayList();
			ArrayList newMemos = new ArrayList();
			ArrayList repMemos = new ArrayList();
			for(int i = 0; i < guardians.length; i++) {
				oldMemos[i] = fetchAccountMemo(guardians[i].getBank(), guardians[i].getBranch(), guardians[i].getAcctIsn());
				if(oldMemos[i] != null) {
					repGuards.add(guardians[i]);
					oldMemos[i].setMemo(remarks);
					repMemos.add(oldMemos[i]);
				} else {
					oldMemos[i] = new AccountMemo();
					newGuards.add(guardians[i]);
					oldMemos[i].setMemo(remarks);
					newMemos.add(oldMemos[i]);
				}
			}
			insertGuardianMemos(newGuards, newMemos, op, currentDate);
			updateGuardianMemos(repGuards, repMemos, op, currentDate);
		}
	}


	private void insertGuardianMemos(ArrayList guardians, ArrayList memos,
									   String op, Date currentDate)throws java.rmi.RemoteException {
		if(guardians.size() > 0) {
			Guardian[] guardsArr = null;
			AccountMemo[] accountMemos = null;
			guardsArr = (Guardian[])guardians.toArray(new Guardian[0]);
			accountMemos = (AccountMemo[])memos.toArray(new AccountMemo[0]);
			populateGuardianMemos(guardsArr, accountMemos, op, currentDate);
		}
	}

	private void updateGuardianMemos(ArrayList guardians, ArrayList memos, String op,
									  Date currentDate) throws java.rmi.RemoteException {
		if(guardians.size() > 0) {
			Guardian[] guardsArr = null;
			AccountMemo[] accountMemos = null;
			guardsArr = (Guardian[])guardians.toArray(new Guardian[0]);
			accountMemos = (AccountMemo[])memos.toArray(new AccountMemo[0]);
			prepareGuardianMemoUpdates(guardsArr,accountMemos, op, currentDate);
		}
	}

	private void prepareGuardianMemoUpdates(Guardian[] guardians,
											   AccountMemo[] accountMemos, String op,
											   Date currentDate) throws java.rmi.RemoteException {
		QueryByExample[] accountsArrObj = new QueryByExample[guardians.length];
		AccountMemo[] exAccountsObj = new AccountMemo[guardians.length];
		String memo = "";
		for(int i = 0; i < guardians.length; i++) {
			accountsArrObj[i] = new QueryByExample();
			exAccountsObj[i] = (AccountMemo)accountsArrObj[i].makeExamplePO(accountMemoClass == null?(accountMemoClass = classForName("dm.persist.accounts.AccountMemo")):accountMemoClass);
			exAccountsObj[i].setBank(guardians[i].getBank());
			exAccountsObj[i].setBranch(guardians[i].getBranch());
			exAccountsObj[i].setAcctIsn(guardians[i].getAcctIsn());
			memo = accountMemos[i].getMemo();
			accountMemos[i].initPrimitivesAsNull();
			accountMemos[i].setMemo(memo);
			accountMemos[i].setOperatorId(op);
			accountMemos[i].setOfficerId(op);
			accountMemos[i].setEnteredDate(currentDate);
		}

		updateAccountMemos(accountMemos, accountsArrObj);
	}



	private void populateGuardianMemos(Guardian[] guardians,
										AccountMemo[] accountMemos, String op,
										Date currentDate) throws java.rmi.RemoteException {
		String memo = "";
		for(int i = 0; i < guardians.length; i++) {
			memo = accountMemos[i].getMemo();
			accountMemos[i].setBank(guardians[i].getBank());
			accountMemos[i].setBranch(guardians[i].getBranch());
			accountMemos[i].setModule(guardians[i].getModule());
			accountMemos[i].setScheme(guardians[i].getScheme());
			accountMemos[i].setAcctNo(guardians[i].getAcctNo());
			accountMemos[i].setAcctIsn(guardians[i].getAcctIsn());
			accountMemos[i].setMemo(memo);
			accountMemos[i].setOperatorId(op);
			accountMemos[i].setOfficerId(op);
			accountMemos[i].setEnteredDate(currentDate);
			// The guardian's ISN is stored as the memo's customer ISN.
			accountMemos[i].setCustIsn(guardians[i].getGuardianIsn());
			accountMemos[i].setUpdatedBy("M");
			accountMemos[i].setEventNo(0);
		}
		this.insertAccountMemos(accountMemos);
	}

	private Guardian[] fetchGuardians(String bank, String branch, long custIsn)throws java.rmi.RemoteException {
		QueryByExample obj = new QueryByExample();
		Guardian grd = (Guardian)obj.makeExamplePO(guardianClass == null?(guardianClass = classForName("dm.persist.accounts.Guardian")):guardianClass);
		grd.setBank(bank);
		grd.setBranch(branch);
		// Matches on guardian ISN, so the result lists the accounts where this customer is the
		// guardian, not the accounts the customer holds.
		grd.setGuardianIsn(custIsn);
		Guardian[] g = null;
		try {
			Object o = getDataMgr().getPOList(obj);
			g = ((Guardian[])o);
		} catch(SQLException e) {
			Object[] tabName = {"ACMINORS"};
			ExCode exCode = new ExCode("error.fetch.table",tabName);
			throw new DMEjbException(exCode, e);
		}
		return g;
	}

    /**
     * Runs the stored procedure that fills REPORTDISPLAY, then reads the installments from it.
     */
    public LoanInstallments[] fetchLoanInstallmentInfo(
        String bankCode,
        String branchCode, long custIsn)
        throws java.rmi.RemoteException {
        Object[] parameters = new Object[4];
        String loanAcctNo = "";
        parameters[0] = bankCode;
        parameters[1] = loanAcctNo;
        parameters[2] = new Long(custIsn);
        parameters[3] = "";
        // The procedure must run first, because the installments are read back from the
        // REPORTDISPLAY table it fills. The account number and the last argument are passed as
        // empty strings, so only bank and customer ISN narrow the run.
        callInterestProcedure(parameters);
        return fetchLoanInstallmentsFromReport(bankCode);
    }

    private LoanInstallments[] fetchLoanInstallmentsFromReport(String bankCode)
        throws java.rmi.RemoteException {
        Object[] buffContent = new Object[0];
        // The query has no WHERE clause. It returns whatever REPORTDISPLAY holds at this moment,
        // so it depends on the procedure call just before it.
        String sqlQuery =
            "SELECT COL1, COL2, COL3, COL4, COL5, "
                + " COL6, COL7, COL8, COL9 FROM REPORTDISPLAY";
        RowSet rs = null;
		LoanInstallments[]  loanInst = null;
		String dateFmt = AppParams.getBankParam(bankCode).getDateFormat();
        try {
			rs = getDataMgr().getRowSet(sqlQuery, buffContent);
            // An empty result is an error, not an empty array. Callers never receive a zero-length
            // installment list from here.
            if (rs == null || (!rs.first())) {

                Object[] tabName = { "LOANINSTALLMENTS" };
                ExCode exCode = new ExCode("no.recs.in.table", tabName);
                throw new DMEjbException(exCode);
            }

			if(rs != null && rs.first())
			{
				// The row count comes from moving to the last row, which needs a scrollable
				// RowSet. The cursor is then rewound so the loop sees every row once.
				rs.last();
				int rows = rs.getRow();
				rs.beforeFirst();
				loanInst = new LoanInstallments[rows];
				int current = 0;
				while(rs.next())
				{
					loanInst[current] = new LoanInstallments(rs);

					loanInst[current].setInstsrno(rs.getInt("COL1"));
					// A null or empty COL2 leaves the installment date unset. Otherwise the text
					// is parsed with the bank's own date format.
					if(rs.getString("COL2") != null && rs.getString("COL2").length() > 0) {
							Date instEffDate = DateUtil.parseSqlDate(rs.getString("COL2"), dateFmt);
						   loanInst[current].setInstdate(instEffDate);
					}
					loanInst[current].setInstamt(rs.getDouble("COL3"));
					loanInst[current].setInstcredit(rs.getDouble("COL4"));
					loanInst[current].setInstbalance(rs.getDouble("COL5"));
					loanInst[current].setPendingInstBal(rs.getDouble("COL6"));
					loanInst[current].setCurrInstBal(rs.getDouble("COL7"));
					loanInst[current].setFutureInstBal(rs.getDouble("COL8"));
					current++;
				}
				rs.close();
			}
        } catch (SQLException e) {

            Object[] tabName = { "LOANINSTALLMENTS" };
            ExCode exCode = new ExCode("error.fetch.table", tabName);
            throw new DMEjbException(exCode, e);
        }
        return loanInst;
    }

    private void callInterestProcedure(Object[] parameters)
        throws java.rmi.RemoteException {
        String callStr = "{call DMSP_AGRIACVIEW(?,?,?,?)}";
        int[] outParms = new int[0];
        try {
            getDataMgr().callProcedure(callStr, parameters, outParms);
        } catch (SQLException sqe) {

            // Any failure of the procedure call is reported as an interest calculation failure. No
            // out parameters are registered.
            ExCode exCode = new ExCode("failed.to.calculate.interest");
            throw new DMEjbException(exCode, sqe);
        }
    }

	public LockerHireInfo getLockHireDetails(LockerHire lockHire)
	throws RemoteException {
		LockerHire lh = fetchLockerHire(lockHire,false);

		// No matching locker hire is an error. Nothing below runs without one.
		if(lh == null) {
			ExCode exCode = new ExCode("no.locker.details");
			throw new DMEjbException(exCode);
		}

		LockerHire temp = fillDebitDescriptions(lh);
		LockerHire currLockHire = fillTdDescriptions(temp);
		LockerHireInfo  lhInfo = new LockerHireInfo();
		// The power of attorney and joint operators are fetched with the keys of the request
		// object. Nominees use the loaded record's keys plus its date of hire.
		lhInfo.setPowerOfAttorney(fetchPowerOfAttorney(lockHire.getBank(),
											lockHire.getBranch(),
											lockHire.getLockerType(),
											lockHire.getLockerNo()));
		// Joint operators and nominees are fetched only when the loaded record flags them.
		// Otherwise those fields of the info object are left unset.
		if(currLockHire.isJointOperators())
			lhInfo.setLockerJointOperators(toExistingOperatorList(fetchJointOperators(lockHire.getBank(),
												lockHire.getBranch(),
												lockHire.getLockerType(),
												lockHire.getLockerNo())));

		if(currLockHire.hasNominee())
			lhInfo.setLockerNominee(fetchNominees(currLockHire.getBank(),
													currLockHire.getBranch(),
													currLockHire.getLockerType(),
													currLockHire.getLockerNo(),
													currLockHire.getDateOfHire()));
		lhInfo.setLockerHire(currLockHire);

		return lhInfo;
	}

  // cached Class references, resolved lazily by name
  public static Class cachedClassB;
  public static Class cachedClassE;
  public static Class cachedClassH;
  public static Class cachedClassI;
  public static Class columnClass;
  public static Class additionalInfoValuesClass;

  /**
   * Marks every operator as already in the database and returns them in array order. A null array
   * gives an empty list.
   */
  private ArrayList toExistingOperatorList(LockerJointOperator aJointOperators[]) {
    ArrayList existingJointOperators = new ArrayList();
    int oprNmbr = 0;
    if (aJointOperators != null)
      oprNmbr = aJointOperators.length;

    for (int i = 0; i < oprNmbr; i++) {
      aJointOperators[i].setExistInDB(true);
      existingJointOperators.add(aJointOperators[i]);
    }
    return existingJointOperators;
  }

  /**
   * Will return the AccountKey object after populating it with the customer's
   * account details from accounts database
   */
  public AccountKey getLockerDebitAcctDetails(AccountKey actKey, String custId) throws RemoteException {
    WarningInfo validation = null;

    // If module, scheme and account number are all blank, no checks run and the key comes back
    // with its warning info cleared to null.
    if (hasAnyAcctKeyPart(actKey.getModule(), actKey.getScheme(), actKey.getAcctNo())) {
      // The product type is checked before the account is fetched, so a disallowed module fails
      // without an account lookup.
      checkDebitAcctModule(actKey);

      CustomerAccount custAccount = getAccountMgrUnchecked().getCustomerAccount(actKey, true);
      checkAcctStatus(custAccount.getAcctStatus());
      checkAcctBelongsToCustomer(custId, custAccount.getCustId());
      // The account number and ISN are overwritten with the values stored for the account.
      actKey.setAcctNo(custAccount.getAcctNo());
      actKey.setAcctISN(custAccount.getAcctIsn());
      validation = validateAccountWarnings(custAccount);
    }
    actKey.setWarnInfo(validation);
    return actKey;
  }

  /**
   * A blank custId skips the ownership check. Otherwise both ids are trimmed and compared ignoring
   * case, so " c01 " matches "C01".
   */
  private void checkAcctBelongsToCustomer(String custId, String accountCustId) {
    if (custId == null || custId.trim().equals(""))
      return;
        
    if (!custId.trim().equalsIgnoreCase(accountCustId.trim())) {
      throw new DMEjbException(new ExCode("acctno.does.not.belong.to.customer"));
    }
  }

  /**
   * Only product types 1 and 2 may be debited. The empty branches accept them, and any other type
   * throws.
   */
  private void checkDebitAcctModule(AccountKey actKey) throws DMEjbException {
    Module mod = AppParams.getModule(actKey.getBank(), actKey.getModule());
    String productType = mod.getProductType();
    if (Module.compareProductType(productType, 1)) {
      ;
    } else if (Module.compareProductType(productType, 2)) {
      ;
    } else {
      throw new DMEjbException(new ExCode("debit.ac.not.allow"));
    }
    // The result is discarded, so this call matters only for its side effects or any exception it
    // raises.
    AppParams.getImplementedScheme(actKey.getBank(), actKey.getBranch(), actKey.getModule(), actKey.getScheme());
  }

  /**
   * Returns true if at least one of the three parts has non-whitespace text. Null and blank parts
   * count as absent.
   */
  private boolean hasAnyAcctKeyPart(String module, String scheme, String acctNo) {
    if ((module != null && !module.trim().equals("")) || (scheme != null && !scheme.trim().equals(""))
        || (acctNo != null && !acctNo.trim().equals("")))
      return true;

    return false;
  }

  /**
   * A null status passes. Blank text or the literal text "null" means the account is still pending
   * authorisation. Only an untrimmed "C" or "c" counts as closed, and every other value passes.
   */
  private void checkAcctStatus(String sAcctStatus) {
    if (sAcctStatus != null) {
      if (sAcctStatus.trim().equals("") || sAcctStatus.trim().equalsIgnoreCase("null")) {
        throw new DMEjbException(new ExCode("acct.is.pending.for.authorisation"));
      } else if (sAcctStatus.equalsIgnoreCase("C")) {
        throw new DMEjbException(new ExCode("closed.acct"));
      }
    }
  }

  private void checkNotProcessedForMaturity(boolean blnMatured, String sAcctNo) {
    if (blnMatured) {
      Object errArgs[] = { sAcctNo };
      throw new DMEjbException(new ExCode("acct.processed.for.maturity", errArgs));
    }
  }

  /**
   * The account name is attached only when warnings come back. Null means no warnings.
   */
  private WarningInfo validateAccountWarnings(CustomerAccount account) throws RemoteException {
    WarningInfo anyWarnings = getMainMgr().validateAccount(account.getAcctKey(), "");
    if (anyWarnings != null)
      anyWarnings.setName(account.getNameLong());

    return anyWarnings;
  }

  /**
   * Only term-deposit accounts (product type 3) are accepted. A matured account is rejected before
   * the key is filled in.
   */
  public AccountKey getLockerTDAcctDetails(AccountKey oAcctKey, String lockerType) throws RemoteException {
    if (hasAnyAcctKeyPart(oAcctKey.getModule(), oAcctKey.getScheme(), oAcctKey.getAcctNo())) {
      Module objModule = AppParams.getModule(oAcctKey.getBank(), oAcctKey.getModule());
      if (!Module.compareProductType(objModule.getProductType(), 3))
        throw new DMEjbException(new ExCode("only.prod.type.td.allow"));

      AppParams.getImplementedScheme(oAcctKey.getBank(), oAcctKey.getBranch(), oAcctKey.getModule(), oAcctKey
          .getScheme());
      CustomerAccount oCustAccount = getAccountMgrUnchecked().getCustomerAccount(oAcctKey, true);
      checkAcctStatus(oCustAccount.getAcctStatus());
      // The account number is passed as the message argument if the account was processed for
      // maturity.
      checkNotProcessedForMaturity(oCustAccount.isProcessedFormTrType(), oCustAccount.getAcctNo());
      oAcctKey.setAcctNo(oCustAccount.getAcctNo());
      oAcctKey.setAcctISN(oCustAccount.getAcctIsn());
      LockerType oLockerType = new LockerType();
      oLockerType = fetchLockerType(oAcctKey, lockerType);
      oLockerType.setCustomerAccount(oCustAccount);

      /*
       * Updating the RentSIDetails if required
       */
      boolean bTDInterest = (oLockerType != null && oLockerType.hasRentApplicable() ? true : false);
      // This runs only when the locker type has no rent applicable. In that case, if the TD
      // account has interest standing-instruction details, the rent record SI details are updated
      // from the second locker system parameter set.
      if (!bTDInterest) {

        String sBank = oAcctKey.getBank();
        String sBranch = oAcctKey.getBranch();
        String sModule = oAcctKey.getModule();
        String sScheme = oAcctKey.getScheme();
        String sACNo = oAcctKey.getAcctNo();
        // The interest standing-instruction lookup uses the account number just copied from the
        // stored account.
        if (new AccountOtherTransHelper().getTdInterestSiDetails(sBank, sBranch, sModule, sScheme, sACNo) != null) {
          updateRentRecordSiDetails(fetchLockerSysParam2(sBank, sBranch), oAcctKey);
        }
      }
    }
    return oAcctKey;
  }

  /**
   * The register row is matched by bank, branch, locker type, locker number and date of hire. The
   * audit trail compares the new hire against the old one.
   */
  private void updateLockerHire(LockerHire aNewLockerHire, LockerHire aOldLockerHire, AuditTrail aAuditTrail,
      LockerNominee[] lockerNominee, LockerJointOperator[] lockerJointOperators) throws RemoteException {
    QueryByExample lockerHireQuery = new QueryByExample();
    LockerHire lockerHireTemplate = (LockerHire) lockerHireQuery
        .makeExamplePO((lockerHireClass == null) ? (lockerHireClass = classForName("dm.persist.cust.LockerHire"))
            : lockerHireClass);
    lockerHireTemplate.setBank(aNewLockerHire.getBank());
    lockerHireTemplate.setBranch(aNewLockerHire.getBranch());
    lockerHireTemplate.setLockerType(aNewLockerHire.getLockerType());
    lockerHireTemplate.setLockerNo(aNewLockerHire.getLockerNo());
    lockerHireTemplate.setDateOfHire(aNewLockerHire.getDateOfHire());

    // These are the same four flags forced in hireLocker. Keep both lists in step.
    aNewLockerHire.forceUpdate("isJointOperators");
    aNewLockerHire.forceUpdate("isLockerAgreement");
    aNewLockerHire.forceUpdate("isStaffConcession");
    aNewLockerHire.forceUpdate("hasNominee");
    updateLockerHireTable(aNewLockerHire, lockerHireQuery);
    // inserting audit trail
    getMainMgr().insertColumnWiseAuditTrailsForUpdate(aNewLockerHire, aOldLockerHire, aAuditTrail);
    AuditTrail auditTrail = aAuditTrail;
    // Existing joint operators and nominees are deleted only when the flag is now off and the
    // caller passed the records. Each deletion gets its own delete audit trail.
    if (!aNewLockerHire.isJointOperators() && lockerJointOperators != null && lockerJointOperators.length > 0) {
      deleteJointOperators(lockerJointOperators, auditTrail);
    }
    if (!aNewLockerHire.hasNominee() && lockerNominee != null && lockerNominee.length > 0) {
      deleteNominees(lockerNominee, auditTrail);
    }
  }

  /**
   * Each operator is deleted and then audited in turn. The caller guarantees a non-null array.
   */
  private void deleteJointOperators(LockerJointOperator[] lockerJointOpr, AuditTrail auditTrail)
      throws RemoteException {
    for (int jointOperatorsCnt = 0; jointOperatorsCnt < lockerJointOpr.length; jointOperatorsCnt++) {
      deleteJointOperator(lockerJointOpr[jointOperatorsCnt]);
      // inserting audit trail
      getMainMgr().insertColumnWiseAuditTrailsForDelete(lockerJointOpr[jointOperatorsCnt], auditTrail);
    }
  }

  private void deleteNominees(LockerNominee[] lockerNominee, AuditTrail auditTrail) throws RemoteException {
    for (int nomineesCnt = 0; nomineesCnt < lockerNominee.length; nomineesCnt++) {
      deleteNominee(lockerNominee[nomineesCnt]);
      // inserting audit trail
      getMainMgr().insertColumnWiseAuditTrailsForDelete(lockerNominee[nomineesCnt], auditTrail);
    }
  }

  private void updateLockerHireTable(LockerHire aNewLockerHire, QueryByExample aLockerHireQuery)
      throws RemoteException {
    try {
      getDataMgr().updatePO(aNewLockerHire, aLockerHireQuery);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LCKHIREREGISTER" };
      throw new DMEjbException(new ExCode("error.upd.table", errArgs), sqle);
    }
  }

  /**
   * Operators are matched by locker only. Hire date is not part of this match.
   */
  private LockerJointOperator[] fetchJointOperators(String aBank, String aBranch, String aLockerType,
      int aLockerNumber) throws RemoteException {
    QueryByExample lockerJointOprQuery = new QueryByExample();
    LockerJointOperator lockerJointOprTemplate = (LockerJointOperator) lockerJointOprQuery
        .makeExamplePO((lockerJointOperatorClass == null) ? (lockerJointOperatorClass = classForName("dm.persist.cust.LockerJointOperator"))
            : lockerJointOperatorClass);
    lockerJointOprTemplate.setBank(aBank);
    lockerJointOprTemplate.setBranch(aBranch);
    lockerJointOprTemplate.setLockerType(aLockerType);
    lockerJointOprTemplate.setLockerNo(aLockerNumber);
    try {
      return (LockerJointOperator[]) getDataMgr().getPOList(lockerJointOprQuery);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LCKJOINTOPERATOR" };
      throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqle);
    }
  }

  private void insertJointOperator(LockerJointOperator aLockerJointOpr) throws RemoteException {
    try {
      getDataMgr().insertPO(aLockerJointOpr);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LCKJOINTOPERATOR" };
      throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqle);
    }
  }

  /**
   * Exactly one operator is removed, matched by bank, branch, locker type, locker number and
   * holder ISN.
   */
  private void deleteJointOperator(LockerJointOperator aLockerJointOpr) throws RemoteException {
    QueryByExample lockerJointOprQuery = new QueryByExample();
    LockerJointOperator lockerJointOprTemplate = (LockerJointOperator) lockerJointOprQuery
        .makeExamplePO((lockerJointOperatorClass == null) ? (lockerJointOperatorClass = classForName("dm.persist.cust.LockerJointOperator"))
            : lockerJointOperatorClass);
    lockerJointOprTemplate.setBank(aLockerJointOpr.getBank());
    lockerJointOprTemplate.setBranch(aLockerJointOpr.getBranch());
    lockerJointOprTemplate.setLockerType(aLockerJointOpr.getLockerType());
    lockerJointOprTemplate.setLockerNo(aLockerJointOpr.getLockerNo());
    lockerJointOprTemplate.setHolderIsn(aLockerJointOpr.getHolderIsn());

    try {
      getDataMgr().deletePO(lockerJointOprQuery);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LCKJOINTOPERATOR" };
      throw new DMEjbException(new ExCode("error.del.table", errArgs), sqle);
    }
  }

  /**
   * If no customer id is given, it is taken from the account the key points to.
   */
  public Customer getActiveCustomer(String aBank, AccountKey aAccountKey, String aCustId) throws RemoteException {
    if (aCustId == null || aCustId.trim().equals("")) {
      CustomerAccount aCustAcctEJB = getAccountMgrUnchecked().getCustomerAccount(aAccountKey, true);
      aCustId = aCustAcctEJB.getCustId();
    }
    return getActiveCustomer(aBank, aCustId);
  }

  /**
   * Copies the min and max joint holder counts and the allowed type from the mode-of-operation
   * link. When joint operators are flagged, a link with a type allowed is required.
   */
  public LockerHire getModeOfJointLink(LockerHire aLockerHire) throws RemoteException {
    String ModeOfOpn = fetchFixedCodeLookup(aLockerHire.getBank(), "MODEOFOPERATION").getMainCode();
    JointHolderLink aJointHolderLink = getAccountMgrUnchecked().fetchJointHolderAllowed(aLockerHire.getBank(), ModeOfOpn,
        aLockerHire.getModeOfOperation());

    if (aJointHolderLink != null) {
      aLockerHire.setMinNoOfJointHolder(aJointHolderLink.getNumJointHolders());
      aLockerHire.setMaxNoOfJointHolder(aJointHolderLink.getMaxJointHoldersAllowed());
      aLockerHire.setTypeOfJointHolderAllowed(aJointHolderLink.getTypeOfJointHolderAllowed());
    }
    if (aLockerHire.isJointOperators() && (aJointHolderLink == null || aLockerHire.getTypeOfJointHolderAllowed() == null)) {
      throw new DMEjbException(new ExCode("select.valid.mode.of.operation.to.enter.jointholder.details"));
    }
    return aLockerHire;
  }

  /**
   * The left outer join keeps nominees without a guardian. Their GUARDIANCUSTID is then null.
   */
  private ArrayList fetchNominees(String aBank, String aBranch, String aLockerType, int aLockerNumber, Date aHireDate)
      throws RemoteException {
    Object[] params = { aBank, aBranch, aLockerType, new Integer(aLockerNumber), aHireDate };
    try {
      RowSet rsNominees = getDataMgr()
          .getRowSet(
              "SELECT C.CUSTOMERID GUARDIANCUSTID,N.* FROM LOCKERNOMINEE N LEFT OUTER JOIN CUSTOMER C ON N.GUARDIAN = C.CUSTOMERISN WHERE N.BANK = ? AND N.BRANCH = ? AND N.LOCKERTYPE = ? AND N.LOCKERNUMBER = ? AND N.LOCKERHIREDATE = ?",
              params);
      return toNomineeList(rsNominees);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LOCKERNOMINEE" };
      throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqle);
    }
  }

  /**
   * The rowset is rewound before reading and closed after. Every nominee built here is marked as
   * already present in the database.
   */
  private ArrayList toNomineeList(RowSet aNomineeRs) throws SQLException {
    ArrayList alNominees = new ArrayList();
    aNomineeRs.beforeFirst();
    LockerNominee oNominee = null;
    while (aNomineeRs.next()) {
      oNominee = new LockerNominee(aNomineeRs);
      oNominee.setGuardianCustId(aNomineeRs.getString("GUARDIANCUSTID"));
      oNominee.setExistInDB(true);
      alNominees.add(oNominee);
    }
    aNomineeRs.close();
    return alNominees;
  }

  /**
   * The order is: insert the register row, mark the locker number master with status "R" and the
   * hire date and time, then insert joint operators, nominees and power of attorney, each only
   * when its flag is set.
   */
  public void hireLocker(LockerHireInfo aLockerHireInfo) throws RemoteException {
    LockerHire oLockerHire = aLockerHireInfo.getLockerHire();

    oLockerHire.forceUpdate("isJointOperators");
    oLockerHire.forceUpdate("isLockerAgreement");
    oLockerHire.forceUpdate("isStaffConcession");
    oLockerHire.forceUpdate("hasNominee");

    insertLckHireRegister(oLockerHire);

    // Only the fields set here are passed as update values to the locker number master.
    LockerNumber updVal = new LockerNumber();
    updVal.setDateOfHire(oLockerHire.getDateOfHire());
    updVal.setLockerStatus("R");
    updVal.setTimeOfHire(oLockerHire.getTimeOfHire());
    updateLockerNmbrMaster(updVal, oLockerHire);

    /*
     * Insert LockerJointOperator details in case joint operators are there
     */
    if (oLockerHire.isJointOperators()) {
      LockerJointOperator[] oLockerJointOpr = aLockerHireInfo.getLockerJointOperators();
      insertJointOperators(oLockerJointOpr);
    }

    /*
     * Insert LockerNominee details in case hasNominee flag is 'Y'
     */
    if (oLockerHire.hasNominee()) {
      LockerNominee[] oLockerNominee = aLockerHireInfo.getLockerNominee();
      insertNominees(oLockerNominee);
    }
    /*
     * Insert Power of attorney details in case POA flag is 'Y'
     */
    if (aLockerHireInfo.isPOA()) {
      addPOADetails(aLockerHireInfo.getPowerOfAttorney());
    }
  }

  /**
   * A null array inserts nothing.
   */
  private void insertNominees(LockerNominee[] lockerNominee) throws RemoteException {
    int holdrCntr = 0;
    if (lockerNominee != null)
      holdrCntr = lockerNominee.length;

    for (int nomineesCnt = 0; nomineesCnt < holdrCntr; nomineesCnt++) {
      insertNominee(lockerNominee[nomineesCnt]);
    }
  }

  /**
   * The serial is assigned just before the insert, so each nominee in a batch sees the rows
   * inserted before it.
   */
  private void insertNominee(LockerNominee aLockerNominee) throws RemoteException {
    try {
      aLockerNominee.setNomineeSerial(nextNomineeSerial(aLockerNominee.getBank(), aLockerNominee.getBranch(),
          aLockerNominee.getLockerType(), aLockerNominee.getLockerNumber(), aLockerNominee.getLockerHireDate()));
      aLockerNominee.forceUpdate("isMinor");
      getDataMgr().insertPO(aLockerNominee);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LOCKERNOMINEE" };
      throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqle);
    }
  }

  /**
   * Next serial is MAX(NomineeSerial + 1) for this locker and hire date, or 1 when it has no
   * nominees yet. For example, existing serials 1 and 2 give 3. DMSF_NVLINT supplies the 1 for the
   * empty case.
   */
  private int nextNomineeSerial(String aBank, String aBranch, String aLockerType, int aLockerNumber, Date aHireDate)
      throws RemoteException {
    QueryByExample aQBECol = new QueryByExample();
    LockerNominee aLockerNomineePO = (LockerNominee) aQBECol
        .makeExamplePO((lockerNomineeClass == null) ? (lockerNomineeClass = classForName("dm.persist.cust.LockerNominee"))
            : lockerNomineeClass);
    aLockerNomineePO.setBank(aBank);
    aLockerNomineePO.setBranch(aBranch);
    aLockerNomineePO.setLockerType(aLockerType);
    aLockerNomineePO.setLockerNumber(aLockerNumber);
    aLockerNomineePO.setLockerHireDate(aHireDate);
    // Next nominee serial: DMSF_NVLINT(MAX(NomineeSerial + 1), 1)
    String[] selectAs = { "DMSF_NVLINT(MAX(" + aLockerNomineePO.getDbColumnFor("NomineeSerial") + " + 1), 1) AS "
        + aLockerNomineePO.getDbColumnFor("NomineeSerial") };
    aQBECol.setSelectFields(selectAs);
    LockerNominee nominee = null;
    try {
      // An aggregate query returns a row even when nothing matches, so a null here is treated as a
      // failure.
      if ((nominee = (LockerNominee) getDataMgr().getPO(aQBECol)) == null) {
        throw new DMEjbException(new ExCode("error.in.fetching.nominee.serial.no"));
      }
    } catch (SQLException sqle) {
      Object errArgs[] = { "LOCKERNOMINEE" };
      throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqle);
    }
    return nominee.getNomineeSerial();
  }

  private void insertJointOperators(LockerJointOperator[] lockerJointOpr) throws RemoteException {
    int opCntr = 0;
    if (lockerJointOpr != null)
      opCntr = lockerJointOpr.length;

    for (int jointOperatorsCnt = 0; jointOperatorsCnt < opCntr; jointOperatorsCnt++) {
      insertJointOperator(lockerJointOpr[jointOperatorsCnt]);
    }
  }

  /**
   * The order is: update the hire register and drop children whose flag was switched off, then
   * apply nominee and joint-operator action flags, then add or delete the power of attorney.
   * Nominees and operators deleted by updateLockerHire are never reapplied here, because the flag
   * checks below are the opposite ones.
   */
  public void modifyLocker(LockerHireInfo lockerHireInfo, AuditTrail auditTrail) throws RemoteException {
    LockerHire oLockerHire = lockerHireInfo.getLockerHire();
    /*
     * Updating the records in 'LckHireRegister' table
     */
    updateLockerHire(oLockerHire, lockerHireInfo.getOldLockerHire(), auditTrail, lockerHireInfo.getLockerNominee(),
        lockerHireInfo.getLockerJointOperators());
    /*
     * Updating the records in 'LockerNominee' table
     */
    if (oLockerHire.hasNominee() && lockerHireInfo.getLockerNominee() != null) {
      LockerNominee[] lockerNominee = lockerHireInfo.getLockerNominee();
      applyNomineeChanges(lockerNominee, auditTrail);
    }
    /*
     * Inserting & Deleting the records into/from 'LCKJOINTOPERATOR' table
     */
    if (oLockerHire.isJointOperators() && lockerHireInfo.getLockerJointOperators() != null) {
      LockerJointOperator[] lockerJointOpr = lockerHireInfo.getLockerJointOperators();
      applyJointOperatorChanges(lockerJointOpr, auditTrail);
    }
    /*
     * Inserting & Deleting the records into/from 'POWEROFATTORNEY' table
     */
    if (lockerHireInfo.isPOA() && lockerHireInfo.getPowerOfAttorney() != null) {
      // The POA is added when the flag is set and deleted when it is cleared. Either way it is
      // audited, and nothing happens when no POA object is supplied.
      addPOADetails(lockerHireInfo.getPowerOfAttorney());
      // inserting audit trial
      getMainMgr().insertColumnWiseAuditTrailsForCreate(lockerHireInfo.getPowerOfAttorney(), auditTrail);
    } else if (!lockerHireInfo.isPOA() && lockerHireInfo.getPowerOfAttorney() != null) {
      deletePowerOfAttorney(oLockerHire);
      // inserting audit trial
      getMainMgr().insertColumnWiseAuditTrailsForDelete(lockerHireInfo.getPowerOfAttorney(), auditTrail);
    }
  }

  /**
   * Action flag 1 inserts and 3 deletes, each with its own audit trail. Any other flag leaves the
   * nominee untouched.
   */
  private void applyNomineeChanges(LockerNominee[] lockerNominee, AuditTrail auditTrail) throws RemoteException {
    int nomineesCnt;
    for (nomineesCnt = 0; nomineesCnt < lockerNominee.length; nomineesCnt++) {
      int actionFlag = lockerNominee[nomineesCnt].getActionFlag();

      if (actionFlag == 1) {
        insertNominee(lockerNominee[nomineesCnt]);
        // inserting audit trial
        getMainMgr().insertColumnWiseAuditTrailsForCreate(lockerNominee[nomineesCnt], auditTrail);
      } else if (actionFlag == 3) {
        deleteNominee(lockerNominee[nomineesCnt]);
        // inserting audit trial
        getMainMgr().insertColumnWiseAuditTrailsForDelete(lockerNominee[nomineesCnt], auditTrail);
      }
    }
  }

  /**
   * Matches by bank, branch, locker type, locker number and nominee serial. Returns the deleted
   * row count.
   */
  private int deleteNominee(LockerNominee aLockerNominee) throws RemoteException {
    QueryByExample lockerNomineeQuery = new QueryByExample();
    LockerNominee lockerNomineeTemplate = (LockerNominee) lockerNomineeQuery
        .makeExamplePO((lockerNomineeClass == null) ? (lockerNomineeClass = classForName("dm.persist.cust.LockerNominee"))
            : lockerNomineeClass);
    lockerNomineeTemplate.setBank(aLockerNominee.getBank());
    lockerNomineeTemplate.setBranch(aLockerNominee.getBranch());
    lockerNomineeTemplate.setLockerType(aLockerNominee.getLockerType());
    lockerNomineeTemplate.setLockerNumber(aLockerNominee.getLockerNumber());
    lockerNomineeTemplate.setNomineeSerial(aLockerNominee.getNomineeSerial());

    try {
      return getDataMgr().deletePO(lockerNomineeQuery);
    } catch (SQLException sqle) {
      Object errArgs[] = { "LOCKERNOMINEE" };
      throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqle);
    }
  }

  /**
   * Uses the same action flags as the nominees: 1 inserts and 3 deletes, and other values are
   * skipped.
   */
  private void applyJointOperatorChanges(LockerJointOperator[] oLockerJointOpr, AuditTrail auditTrail)
      throws RemoteException {
    int opCntr = oLockerJointOpr.length;
    for (int jointOperatorsCnt = 0; jointOperatorsCnt < opCntr; jointOperatorsCnt++) {
      if (oLockerJointOpr[jointOperatorsCnt].getActionFlag() == 1) {
        insertJointOperator(oLockerJointOpr[jointOperatorsCnt]);
        // inserting audit trial
        getMainMgr().insertColumnWiseAuditTrailsForCreate(oLockerJointOpr[jointOperatorsCnt], auditTrail);
      }

      else if (oLockerJointOpr[jointOperatorsCnt].getActionFlag() == 3) {
        deleteJointOperator(oLockerJointOpr[jointOperatorsCnt]);
        // inserting audit trial
        getMainMgr().insertColumnWiseAuditTrailsForDelete(oLockerJointOpr[jointOperatorsCnt], auditTrail);
      }
    }
  }

  /**
   * Returns one page of columns for the bank plus the bank's total column count for paging.
   */
  public AdditionalInfo getAdditionalInfo(AdditionalInfo addInfo) throws RemoteException {
    String bankCode = addInfo.getBankCode();
    Column[] columns = fetchColumns(bankCode, addInfo.getStartRow(), addInfo.getEndRow());
    int totalColumns = countColumns(bankCode);
    addInfo.setColumns(columns);
    addInfo.setTotalColumns(totalColumns);
    return addInfo;
  }

  private Column[] fetchColumns(String aBankCode, int aStartRow, int aEndRow) throws RemoteException {
    Column[] columns = null;

    QueryByExample queryColumns = new QueryByExample();
    Column columnTemplate = (Column) queryColumns
        .makeExamplePO((columnClass == null) ? (columnClass = classForName("dm.persist.cust.Column"))
            : columnClass);
    columnTemplate.setBank(aBankCode);

    // Sorting by ColumnNo keeps the row ranges stable between pages.
    String[] sortFields = { columnTemplate.getDbColumnFor("ColumnNo") };
    queryColumns.setOrderByFields(sortFields);

    try {
      columns = (Column[]) getDataMgr().getRowsInRange(queryColumns, aStartRow, aEndRow);
    } catch (SQLException aSQLEx) {
      Object errArgs[] = { "COLUMNMASTER" };
      throw new DMEjbException(new ExCode("error.fetch.table", errArgs), aSQLEx);
    }
    return columns;
  }

  private int countColumns(String aBankCode) throws RemoteException {
    QueryByExample queryColumns = new QueryByExample();
    Column columnTemplate = (Column) queryColumns
        .makeExamplePO((columnClass == null) ? (columnClass = classForName("dm.persist.cust.Column"))
            : columnClass);
    columnTemplate.setBank(aBankCode);

    int count = 0;
    try {
      count = getDataMgr().getCountRows(queryColumns);
    } catch (SQLException aSQLEx) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), aSQLEx);
    }
    return count;
  }

  /**
   * A column number may appear only once per bank.
   */
  public void addNewColumn(Column oColumn) throws RemoteException {
    if (columnExists(oColumn)) {
      Object errArgs[] = { String.valueOf(oColumn.getColumnNo()) };
      throw new DMEjbException(new ExCode("entered.record.already.exist", errArgs));
    }
    insertColumn(oColumn);
  }

  private boolean columnExists(Column oColumn) throws RemoteException {
    int count = 0;
    QueryByExample queryColumns = new QueryByExample();
    Column columnTemplate = (Column) queryColumns
        .makeExamplePO((columnClass == null) ? (columnClass = classForName("dm.persist.cust.Column"))
            : columnClass);
    columnTemplate.setBank(oColumn.getBank());
    columnTemplate.setColumnNo(oColumn.getColumnNo());
    try {
      count = getDataMgr().getCountRows(queryColumns);
    } catch (SQLException aSQLEx) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), aSQLEx);
    }
    /*
     * Implies that column already exists
     */
    if (count > 0) {
      return true;
    }

    return false;
  }

  private void insertColumn(Column aColumn) throws RemoteException {
    try {
      getDataMgr().insertPO(aColumn);
    } catch (SQLException sqle) {
      Object errArgs[] = { "COLUMNMASTER" };
      throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqle);
    }
  }

  /**
   * The row is found by the bank and column number of the first argument and rewritten from the
   * second.
   */
  public void updateColumn(Column oColumnFrmTMP, Column column) throws RemoteException {
    QueryByExample queryColumns = new QueryByExample();
    Column columnTemplate = (Column) queryColumns
        .makeExamplePO((columnClass == null) ? (columnClass = classForName("dm.persist.cust.Column"))
            : columnClass);
    columnTemplate.setBank(oColumnFrmTMP.getBank());
    columnTemplate.setColumnNo(oColumnFrmTMP.getColumnNo());

    try {
      getDataMgr().updatePO(column, queryColumns);
    } catch (SQLException sqle) {
      Object errArgs[] = { "COLUMNMASTER" };
      throw new DMEjbException(new ExCode("error.upd.table", errArgs), sqle);
    }
  }

  /**
   * Deletion is refused while any value exists for this column at the login branch. The column row
   * is removed for the whole bank, and then its links for the login branch only.
   */
  public void deleteColumn(Column oColumnFrmTMP, String aLoginBranch) throws RemoteException {
    /*
     * Checks whether values are present for the corresponding column number or
     * not
     */
    if (countColumnValuesInUse(oColumnFrmTMP, aLoginBranch) > 0) {
      Object errArgs[] = { String.valueOf(oColumnFrmTMP.getColumnNo()) };
      throw new DMEjbException(new ExCode("value.present.for.entered.column.no", errArgs));
    }

    QueryByExample queryColumns = new QueryByExample();
    Column columnTemplate = (Column) queryColumns
        .makeExamplePO((columnClass == null) ? (columnClass = classForName("dm.persist.cust.Column"))
            : columnClass);
    columnTemplate.setBank(oColumnFrmTMP.getBank());
    columnTemplate.setColumnNo(oColumnFrmTMP.getColumnNo());

    try {
      getDataMgr().deletePO(queryColumns);
    } catch (SQLException sqle) {
      Object errArgs[] = { "COLUMNMASTER" };
      throw new DMEjbException(new ExCode("error.del.table", errArgs), sqle);
    }
    deleteColumnLinks(oColumnFrmTMP, aLoginBranch);
  }

  private int countColumnValuesInUse(Column aColumn, String aBranchCode) throws RemoteException {
    QueryByExample queryColumns = new QueryByExample();
    AdditionalInfoValues infoValuesTemplate = (AdditionalInfoValues) queryColumns
        .makeExamplePO((additionalInfoValuesClass == null) ? (additionalInfoValuesClass = classForName("dm.persist.cust.AdditionalInfoValues"))
            : additionalInfoValuesClass);
    infoValuesTemplate.setBank(aColumn.getBank());
    infoValuesTemplate.setBranch(aBranchCode);
    infoValuesTemplate.setColumnNo(aColumn.getColumnNo());
    int count = 0;
    try {
      count = getDataMgr().getCountRows(queryColumns);
    } catch (SQLException aSQLEx) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), aSQLEx);
    }
    return count;

  }

  private void deleteColumnLinks(Column aColumn, String aBranchCode) throws RemoteException {
    QueryByExample queryColumnLinks = new QueryByExample();

    ColumnLinks columnLinksTemplate = (ColumnLinks) queryColumnLinks
        .makeExamplePO((columnLinksClass == null) ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks"))
            : columnLinksClass);
    columnLinksTemplate.setBank(aColumn.getBank());
    columnLinksTemplate.setBranch(aBranchCode);
    columnLinksTemplate.setColumnNo(aColumn.getColumnNo());

    try {
      getDataMgr().deletePO(queryColumnLinks);
    } catch (SQLException sqle) {
      Object errArgs[] = { "COLUMNLINKS" };
      throw new DMEjbException(new ExCode("error.del.table", errArgs), sqle);
    }
  }

//----------------------------ADDITIONALINFOVALUES STARTS--------------------------------------------------------------------------
/**
 * Fetches the column links in the requested row range together with their total count.
 * @param info with bank, branch, columnNo and the row range entered by the user
 * @ retuns the info with columnLinks and totalColumnLinks set.
 */
//fetchColumnLinks method brings all the rows between those bounds and sets the property columnLinks array.
  public AdditionalInfo getAdditionalInfoLink(AdditionalInfo info) throws java.rmi.RemoteException {
    String bankCode = info.getBankCode();
    String branchCode = info.getBranchCode();
    int startRow = info.getStartRow();
    int endRow = info.getEndRow();
    int columnNo = info.getColumnNo();
    
    ColumnLinks[] linkss = fetchColumnLinks(bankCode, branchCode, columnNo, startRow, endRow);
    int linkCount = countColumnLinks(bankCode, branchCode, columnNo);
    info.setColumnLinks(linkss);
    info.setTotalColumnLinks(linkCount);
    return info;
  }

  private ColumnLinks[] fetchColumnLinks(String bank, String branch, int columnNo, int startRow, int endRow) throws java.rmi.RemoteException {
    RowSet rowSet = null;
    
    QueryByExample example = new QueryByExample();
    ColumnLinks columnLinks = (ColumnLinks) example.makeExamplePO(columnLinksClass == null ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks")) : columnLinksClass);
    columnLinks.setBank(bank);
    columnLinks.setBranch(branch);
    columnLinks.setColumnNo(columnNo);
    example.setOrderByFields(new String[]{columnLinks.getDbColumnFor("ColumnNo")});
    try {
      return (ColumnLinks[]) getDataMgr().getRowsInRange(example, startRow, endRow);
    }
    catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"COLUMNMASTER"}), ex);
    }
  }
  /**
   * Returns the number of column links for the bank, branch and column number.
   */
  private int countColumnLinks(String bank, String branch, int columnNo) throws java.rmi.RemoteException {
    int rowCount = 0;
    
    QueryByExample example = new QueryByExample();
    ColumnLinks columnLinks = (ColumnLinks) example.makeExamplePO(columnLinksClass == null ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks")) : columnLinksClass);
    columnLinks.setBank(bank);
    columnLinks.setBranch(branch);
    columnLinks.setColumnNo(columnNo);
    try {
      return  getDataMgr().getCountRows(example);
    }
    catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), ex);
    }
  }
  /**
   * If a record is passed in that already exists an exception will be thrown
   */
  public void addNewColumnLink(ColumnLinks columnLinks) throws java.rmi.RemoteException {
    if(countColumnLinksByType(columnLinks.getBank(), columnLinks.getBranch(), columnLinks.getTransactionType(), columnLinks.getColumnNo()) > 0){
      throw new DMEjbException(new ExCode("entered.record.already.exist"));    
    }
    columnLinks.forceUpdate("isMandatory");
    insertColumnLink(columnLinks);
  }

  private int countColumnLinksByType(String bank, String branch, String transactionType, int columnNo) throws java.rmi.RemoteException {
    int rowCount = 0;
    QueryByExample example = new QueryByExample();
    ColumnLinks columnLinks = (ColumnLinks)example.makeExamplePO(columnLinksClass == null ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks")) : columnLinksClass);
    columnLinks.setBank(bank);
    columnLinks.setBranch(branch);
    columnLinks.setTransactionType(transactionType);
    columnLinks.setColumnNo(columnNo);
    
    try {
      return  getDataMgr().getCountRows(example);
    }
    catch(SQLException ex){
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), ex);
    }
  }

  private void insertColumnLink(ColumnLinks columnLinks) throws java.rmi.RemoteException {
    try{
      getDataMgr().insertPO(columnLinks);
    } catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"COLUMNLINKS"}), ex);
    }
  }

  /**
    * The key fields of the old column link select the row that is updated
    * with the current column link.
    */
  public void updateColumnLink(ColumnLinks oldColumnLinks, ColumnLinks currColumnLinks) throws java.rmi.RemoteException {
    QueryByExample colLinkExample = new QueryByExample();
    ColumnLinks colLink = (ColumnLinks)colLinkExample.makeExamplePO(columnLinksClass == null ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks")) : columnLinksClass);
    
    colLink.setBank(oldColumnLinks.getBank());
    colLink.setBranch(oldColumnLinks.getBranch());
    colLink.setTransactionType(oldColumnLinks.getTransactionType());
    colLink.setColumnNo(oldColumnLinks.getColumnNo());
    
    currColumnLinks.forceUpdate("isMandatory");
    try{
      getDataMgr().updatePO(currColumnLinks, colLinkExample);
    }
    catch(SQLException ex){
      
      throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"COLUMNLINKS"}), ex);
    }
  }
  /***
  * Checks if this record is linked to any transactions. If so will throw an exception
  */
  public void deleteColumnLink(ColumnLinks columnLinks) throws java.rmi.RemoteException {
    if(countAdditionalInfoValuesForLink(columnLinks) > 0) {
      throw new DMEjbException(new ExCode("record.linked.with.transactions"));    
    }
    QueryByExample example = new QueryByExample();
    ColumnLinks rejColumnLinks = (ColumnLinks)example.makeExamplePO(columnLinksClass == null ? (columnLinksClass = classForName("dm.persist.cust.ColumnLinks")) : columnLinksClass);
    rejColumnLinks.setBank(columnLinks.getBank());
    rejColumnLinks.setBranch(columnLinks.getBranch());
    rejColumnLinks.setTransactionType(columnLinks.getTransactionType());
    rejColumnLinks.setColumnNo(columnLinks.getColumnNo());
    try{
      getDataMgr().deletePO(example);
    }catch(SQLException ex){
      throw new DMEjbException(new ExCode("error.del.table",new Object[]{"COLUMNLINKS"}), ex);
    }
  }
  
  private int countAdditionalInfoValuesForLink(ColumnLinks columnLinks) throws java.rmi.RemoteException {
    int rowCount = 0;
    QueryByExample example = new QueryByExample();
    AdditionalInfoValues infoValues = (AdditionalInfoValues)example.makeExamplePO(additionalInfoValuesClass == null ? (additionalInfoValuesClass = classForName("dm.persist.cust.AdditionalInfoValues")) : additionalInfoValuesClass);
    infoValues.setBank(columnLinks.getBank());
    infoValues.setBranch(columnLinks.getBranch());
    infoValues.setTransactionType(columnLinks.getTransactionType());
    infoValues.setColumnNo(columnLinks.getColumnNo());
    try {
      return  getDataMgr().getCountRows(example);
    }
    catch(SQLException ex){
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), ex);
    }
  }
//---------ADDITIONAL INFO VALUES ENTITY STARTS HERE------------------------------
/**
 * All the key information is there in the object(info) and the application will 
 * go the 'ADDITIONALINFOVALUES' table to fetch the rows->value,
 * and the 'COLUMNLINKS'->for mandatory field
 * and the 'COLUMNMASTER'->for columnName and data type for each column
 * The info is returned with the columns, the total column count and the mandatory page list set.
 */
  public AdditionalInfo getAdditionalInfoValues(AdditionalInfo info) throws java.rmi.RemoteException {
    String bankCode = info.getBankCode();
    String branchCode = info.getBranchCode();
    String transactionType = info.getTransactionType();
    long identityIsn = info.getIdentityIsn();
    int enteredColumnValuesCount = countAdditionalInfoColumns(bankCode, branchCode, transactionType, identityIsn);
    int endRow = info.getEndRow();
    String lockerHires=null;
    //check if valid option selected
    if(enteredColumnValuesCount == 0)
      throw new DMEjbException(new ExCode("no.details.linked.to.option"));
    //get the details of the user inputed columns and columns that have to be entered
    Column[] columns = fetchAdditionalInfoColumns(info);
    info.setTotalColNo(enteredColumnValuesCount);
    lockerHires = getMissingMandatoryPositions(fetchAllAdditionalInfoColumns(info), endRow);
    //For testing if any value in the string
    if((lockerHires.length() == 2))lockerHires = null;
    boolean isMandatory = false;
    if(lockerHires!=null&&lockerHires.length()>0)
      isMandatory = true;
    info.setColumns(columns);
    info.setMandatory(isMandatory);
    info.setMandatoryPageList(lockerHires);
    return info;
  }
  /**
   * Returns the number of columns linked to the transaction type,
   * both those with a value in the ADDITIONALINFOVALUES table and those without.
   */
  private int countAdditionalInfoColumns(String bank, String branch, String transactionType, long identityIsn) throws java.rmi.RemoteException {
    int rowCount = 0;
    RowSet rowSet = null;
    Object objs[] = {bank, branch, transactionType, new Long(identityIsn), bank, branch, transactionType, bank, branch, transactionType, new Long(identityIsn)};
    QueryByExample example = null;
    String sql = "SELECT COUNT(*) AS TOTAL FROM (SELECT COLUMNNO FROM "+
                 "(SELECT P.COLUMNNO FROM ADDITIONALINFOVALUES P, COLUMNLINKS CL " +
                 "WHERE P.BANK = ? AND P.BRANCH = ? AND P.TXNTYPE = ? AND P.IDENTITYISN = ? "+
                 "AND P.BANK= CL.BANK AND P.BRANCH= CL.BRANCH AND P.TXNTYPE = CL.TXNTYPE " +
                 "AND P.COLUMNNO=CL.COLUMNNO) A "+
                 " UNION SELECT COLUMNNO FROM (SELECT CL.COLUMNNO FROM  COLUMNLINKS CL "+
                 "WHERE CL.BANK = ? AND CL.BRANCH = ? AND CL.TXNTYPE = ? AND CL.COLUMNNO NOT IN "+
                 " (SELECT PA.COLUMNNO FROM ADDITIONALINFOVALUES PA WHERE PA.BANK = ? AND PA.BRANCH = ? "+
                 "AND PA.TXNTYPE = ? AND PA.IDENTITYISN = ? ) ) C ) B";
    try{
      rowSet = getDataMgr().getRowSet(sql, objs);
      //The first time should always return a record
      if(rowSet != null && rowSet.first()) {
        rowSet.first();
        rowCount = rowSet.getInt("TOTAL");
        rowSet.close();
        rowSet = null;
      }
    } catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ADDITIONALINFOVALUES"}), ex);
    }
    return rowCount;
  }
//--------------------------REFERS TO A COMPLEX QUERY-FOR MANDATORY, INFO STORED IN BOTH ADDITIONALINFOVALUES AND COLUMNLINKS---------
    /**
     * Inner join query between 'ADDITIONALINFOVALUES'->for values that are entered
     * 'COLUMNLINKS'-> to see if the value entered above is mandatory
     * It is connected to 'ADDITIONALINFOVALUES'->to get bank and columnNo
     * Apart from the above 'COLUMNMASTER' is used to get the name and data type
     * Only the rows between startRow and endRow are fetched
     * It has two inner joins, first gives the result of columns entered by user,the second gives the user columns not entered though they are part of the transaction(Merge these two results)
     */
  private Column[] fetchAdditionalInfoColumns(AdditionalInfo info) throws java.rmi.RemoteException {
    Column columns[] = null;
    String bankCode = info.getBankCode();
    String branchCode = info.getBranchCode();
    String transactionType = info.getTransactionType();
    long identityIsn = info.getIdentityIsn();
    int startRow = info.getStartRow();
    int endRow = info.getEndRow();
    Object objs[] = {bankCode, branchCode, transactionType, new Long(identityIsn), bankCode, branchCode, transactionType, bankCode, branchCode, transactionType, new Long(identityIsn)};
    QueryByExample example = null;
    String sql= "SELECT BANK, COLUMNNO, MANDATORY, COLUMNNAME, COLDATATYPE,COLSIZE, VALUE, ORDERNO FROM (SELECT P.BANK, P.COLUMNNO, "+
                "CL.MANDATORY, CM.COLUMNNAME, CM.COLDATATYPE, CM.COLSIZE, P.VALUE, CL.ORDERNO FROM ADDITIONALINFOVALUES P, COLUMNLINKS CL, "+
                "COLUMNMASTER CM WHERE P.BANK = ? AND P.BRANCH = ? AND P.TXNTYPE = ? AND P.IDENTITYISN = ? AND CM.COLUMNNO = P.COLUMNNO "+
                "AND P.BANK = CL.BANK AND P.BRANCH = CL.BRANCH AND P.TXNTYPE = CL.TXNTYPE AND P.COLUMNNO = CL.COLUMNNO "+
                "AND CL.BANK = CM.BANK AND CL.COLUMNNO = CM.COLUMNNO ) A UNION SELECT BANK, COLUMNNO, MANDATORY, COLUMNNAME, "+
                "COLDATATYPE, COLSIZE, VALUE, ORDERNO FROM (SELECT CL.BANK, CL.COLUMNNO, CL.MANDATORY, CM.COLUMNNAME, "+
                "CM.COLDATATYPE, CM.COLSIZE,'.' VALUE,CL.ORDERNO FROM  COLUMNLINKS CL, COLUMNMASTER CM "+
                "WHERE CL.BANK = ? AND CL.BRANCH = ? AND CL.TXNTYPE = ? AND CM.COLUMNNO = CL.COLUMNNO AND CL.COLUMNNO NOT IN "+
                "(SELECT PA.COLUMNNO FROM ADDITIONALINFOVALUES PA WHERE PA.BANK = ? AND PA.BRANCH = ? AND PA.TXNTYPE = ? AND PA.IDENTITYISN = ? AND CM.COLUMNNO = PA.COLUMNNO)) B ORDER BY ORDERNO ";
    try{
      //startRow and endRow(last row);
      RowSet rs = getDataMgr().getRowsInRange(sql, objs, startRow, endRow);
      
      if(rs==null||!rs.first())
        throw new DMEjbException(new ExCode("no.recs.in.table"));
      rs.last();
      int totalRows = rs.getRow();
      rs.beforeFirst();
      columns = new Column[totalRows];
      int i = 0;
      boolean mandatory;
      while(rs.next()) {
        mandatory = false;
        columns[i] = new Column(rs);
        String str=rs.getString("VALUE");
        columns[i].setValue(str);
        if(rs.getString("MANDATORY").equalsIgnoreCase("Y"))
            mandatory=true;
        columns[i].setMandatory(mandatory);
        i++;
      }
      rs.close();
      rs = null;
    } catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"COLUMNMASTER"}), ex);
    }
    return columns;
  }
/**
 * Inserts the values entered for new columns, updates the values of existing ones
 * and deletes those whose value has been cleared.
 **/
  public void addUpdateColsInAdditionalInfoValues(AdditionalInfo info) throws java.rmi.RemoteException {
    int count=0;
    AdditionalInfoValues infoValues[] = info.getAdditionalInfoValues();
    int noOfRecs = infoValues.length;
    ArrayList toInsertInfoValues = new ArrayList();
    ArrayList toUpdateInfoValues = new ArrayList();
    
    // Starting for the loop for processing records
    for (int i = 0; i < noOfRecs; i++) {
      infoValues[i].setBank(info.getBankCode());
      infoValues[i].setBranch(info.getBranchCode());
      infoValues[i].setTransactionType(info.getTransactionType());
      infoValues[i].setIdentityIsn(info.getIdentityIsn());
      //For an already existing record
      //For deleting from addInfo values when user has changed a value t0 *null
      if(countAdditionalInfoValues(infoValues[i])>0){
	      //For updating a column Value
        //For deleting a value by entering a value null in the table
        if(infoValues[i].getValue()!=null&&(!infoValues[i].getValue().equalsIgnoreCase("")))
          toUpdateInfoValues.add(infoValues[i]);
        else
          deleteAdditionalInfoValues(infoValues[i]);
	    }
      //For a new record with a value
      else if(infoValues[i].getValue()!=null&&(!infoValues[i].getValue().equalsIgnoreCase("")))
              toInsertInfoValues.add(infoValues[i]);
    }
    //Creating arraylist of rows to be inserted in AdditionalInfoValuess Table
    AdditionalInfoValues[] newInfoValues = (AdditionalInfoValues[]) toInsertInfoValues.toArray(new AdditionalInfoValues[0]);
    //Creating arraylist of rows to be updated in AdditionalInfoValuess Table
    AdditionalInfoValues[] updatedInfoValues = (AdditionalInfoValues[]) toUpdateInfoValues.toArray(new AdditionalInfoValues[0]);
    //Now update updated rows
    if(updatedInfoValues.length > 0)
        updateAdditionalInfoValues(updatedInfoValues);
    //Now insert new entered rows
    if(newInfoValues.length > 0)
        insertAdditionalInfoValues(newInfoValues);
  }
  
  //AdditionalInfo Values--COunt info for a particular column no
  private int countAdditionalInfoValues(AdditionalInfoValues infoValues) throws java.rmi.RemoteException {
    int rowCount = 0;
    QueryByExample example = new QueryByExample();
    AdditionalInfoValues infoPO = (AdditionalInfoValues)example.makeExamplePO(additionalInfoValuesClass == null ? (additionalInfoValuesClass = classForName("dm.persist.cust.AdditionalInfoValues")) : additionalInfoValuesClass);
    infoPO.setBank(infoValues.getBank());
    infoPO.setBranch(infoValues.getBranch());
    infoPO.setTransactionType(infoValues.getTransactionType());
    infoPO.setIdentityIsn(infoValues.getIdentityIsn());
    if(infoValues.getColumnNo()!= 0)//0 then the column No can be anything
      infoPO.setColumnNo(infoValues.getColumnNo());
    try{
      return getDataMgr().getCountRows(example);
    }catch(SQLException ex){
      throw new DMEjbException(new ExCode("error.fetch.count.rows",new Object[] {"ADDITIONALINFOVALUES"}), ex);
    }
  }
  //update column to additional info table
  private void updateAdditionalInfoValues(AdditionalInfoValues[] infoValues) throws java.rmi.RemoteException {
    QueryByExample[] examples = new QueryByExample[infoValues.length];
    for(int i = 0; i <  infoValues.length; i++) {
      examples[i] = new QueryByExample();
      AdditionalInfoValues infoPO = (AdditionalInfoValues) examples[i].makeExamplePO(additionalInfoValuesClass == null ? (additionalInfoValuesClass = classForName("dm.persist.cust.AdditionalInfoValues")) : additionalInfoValuesClass);
      infoPO.setBank(infoValues[i].getBank());
      infoPO.setBranch(infoValues[i].getBranch());
      infoPO.setTransactionType(infoValues[i].getTransactionType());
      infoPO.setIdentityIsn(infoValues[i].getIdentityIsn());
      infoPO.setColumnNo(infoValues[i].getColumnNo());
      String value = infoValues[i].getValue();
      Date date =  infoValues[i].getCurrentDate();
      infoValues[i].initPrimitivesAsNull();
      infoValues[i].setValue(value);//stored value
      infoValues[i].setCurrentDate(date);
    }
    try {
      getDataMgr().updatePOBatch(infoValues, examples);
    } catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[] {"ADDITIONALINFOVALUES"}), ex);
    }
  }
  //Add column to additional info
  private int[] insertAdditionalInfoValues(AdditionalInfoValues infoValues[]) throws java.rmi.RemoteException {
    int i[] = null;
    try {
      i = getDataMgr().insertPOBatch(infoValues);
    } catch (SQLException ex) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"ADDITIONALINFOVALUES"}), ex);
    }
    return i;
  }
  
  private void deleteAdditionalInfoValues(AdditionalInfoValues infoValues) throws java.rmi.RemoteException{
    QueryByExample example = new QueryByExample();
    AdditionalInfoValues infoValuesPO = (AdditionalInfoValues)example.makeExamplePO(additionalInfoValuesClass == null ? (additionalInfoValuesClass = classForName("dm.persist.cust.AdditionalInfoValues")) : additionalInfoValuesClass);
    infoValuesPO.setBank(infoValues.getBank());
    infoValuesPO.setBranch(infoValues.getBranch());
    infoValuesPO.setTransactionType(infoValues.getTransactionType());
    infoValuesPO.setIdentityIsn(infoValues.getIdentityIsn());
    infoValuesPO.setColumnNo(infoValues.getColumnNo());
    try{
      getDataMgr().deletePO(example);
    }catch(SQLException ex){
      throw new DMEjbException(new ExCode("error.del.table",new Object[]{"ADDITIONALINFOVALUES"}), ex);
    }
  }

//------------------------------MISSUBCODE STARTS HERE-------------------------------
//------------Entities in missubcode------------------
//MisSubCode-------->direct query return a POJO->with mis description
  public MisSubCode getMisSubCode(String bank, String misCode, String subCode) throws java.rmi.RemoteException {
    MisSubCode misSubCode = fetchMisSubCode2(bank, misCode, subCode);
    if(misSubCode==null)
      throw new DMEjbException(new ExCode("missubcode.does.not.exist", new Object[] {"MISSUBCODES"}));
    return misSubCode;
  }

  private MisSubCode fetchMisSubCode2(String bank, String misCode, String subCode) throws java.rmi.RemoteException {
    MisSubCode misSubCode = null;
    QueryByExample example = new QueryByExample();
    misSubCode = (MisSubCode)example.makeExamplePO(misSubCodeClass == null ? (misSubCodeClass = classForName("dm.persist.cust.MisSubCode")) : misSubCodeClass);
    RowSet rs = null;
    misSubCode.setBank(bank);
    misSubCode.setMisCode(misCode);
    misSubCode.setSubCode(subCode);
    try {
      misSubCode = (MisSubCode)getDataMgr().getPO(example);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new  Object[] {"ACCSTATUSHIST"}), e);
    }
    return misSubCode;
  }
//-----------------------------LockerKeyRegister-------------------------------------
//Entities in lockerKeyReg------------------------------------------------------
//LockerNumber,LockerHire
  public LockerHireInfo validateLockerDetails(String bank, String branch, String lockerType, int lockerNo) throws java.rmi.RemoteException {
    LockerHireInfo lockerHireInfo = new LockerHireInfo();
    LockerType lockerTypePO = fetchLockerType(bank, branch, lockerType);
    LockerNumber lockerNumberPO = fetchLockerNumberExcludingStatus(bank, branch, lockerType, lockerNo, "'S'");
    LockerHire lockerHire;
    if(lockerNumberPO.getLockerStatus().equalsIgnoreCase("R")) {
      lockerHire = fetchAuthorizedLockerHire(bank, branch, lockerType, lockerNo);
      lockerHire.setCustomerName(getCustomer(bank, lockerHire.getCustId()).getName());
      lockerHireInfo.setLockerHire(lockerHire);
    }
    lockerHireInfo.setLockerType(lockerTypePO);
    lockerHireInfo.setLockerNumber(lockerNumberPO);
    return lockerHireInfo;
  }

  private LockerType fetchLockerType(String bank, String branch, String lockerType) throws java.rmi.RemoteException {
    LockerType lockerTypePO = queryLockerType(bank, branch, lockerType);
    if(lockerTypePO==null)
      throw new DMEjbException(new ExCode("invalid.locker.type", new Object[] {lockerType}));
    return lockerTypePO;
  }

  private LockerType queryLockerType(String bank, String branch, String lockerType) throws java.rmi.RemoteException {
    LockerType lockerTypePO = null;
    RowSet rs = null;
    QueryByExample example = new QueryByExample();
    lockerTypePO = (LockerType)example.makeExamplePO(lockerTypeClass == null ? (lockerTypeClass = classForName("dm.persist.cust.LockerType")) : lockerTypeClass);
    lockerTypePO.setBank(bank);
    lockerTypePO.setBranch(branch);
    lockerTypePO.setLockerType(lockerType);
    try {
      lockerTypePO = (LockerType)getDataMgr().getPO(example);
    } catch(SQLException e) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"LOCKERTYPEMASTER"}), e);
    }
    return lockerTypePO;
  }

  private LockerNumber fetchLockerNumberExcludingStatus(String bank, String branch, String lockerType, int lockerNo, String lockerStatus) throws java.rmi.RemoteException {
    LockerNumber lockerNumberPO = queryLockerNumber(bank, branch, lockerType, lockerNo, lockerStatus);
    if(lockerNumberPO==null)
      throw new DMEjbException(new ExCode("invalid.locker.number")); 
    return lockerNumberPO;
  }

  private LockerNumber queryLockerNumber(String bank, String branch, String lockerType, int lockerNo, String lockerStatus) throws java.rmi.RemoteException {
    LockerNumber lockerNumberPO = null;
    RowSet rs = null;
    QueryByExample example = new QueryByExample();
    lockerNumberPO = (LockerNumber)example.makeExamplePO(lockerNumberClass == null ? (lockerNumberClass = classForName("dm.persist.cust.LockerNumber")) : lockerNumberClass);
    lockerNumberPO.setBank(bank);
    lockerNumberPO.setBranch(branch);
    lockerNumberPO.setLockerType(lockerType);
    lockerNumberPO.setLockerNo(lockerNo);
    if(lockerStatus!=null) {
      lockerNumberPO.setLockerStatus(lockerStatus);
      example.addRestriction("LockerStatus", RestrictionConstants.NOT_IN_CONDITION);
    }
    try {
      lockerNumberPO = (LockerNumber)getDataMgr().getPO(example);
    } catch(SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new  Object[] {"LOCKERNMBRMASTER"}), e);
    }
    return lockerNumberPO;
  }
//lckKeyLosBrokeHist
//When the key is changed the new key number is written to the key register, the locker number
//and, for a hired locker, the locker hire. The history record is always inserted.
  public void saveLockerKeyLostBrokenHistDtls(LockerHireInfo lockerHireInfo) throws java.rmi.RemoteException {
    LockerKeyLostBrokenHistory lockerKeyLostBrokenHist = lockerHireInfo.getLockerKeyLostBrokenHist();
    String bank = lockerKeyLostBrokenHist.getBank();
    String branch = lockerKeyLostBrokenHist.getBranch();
    String lockerType = lockerKeyLostBrokenHist.getLockerType();
    int lockerNo = lockerKeyLostBrokenHist.getLockerNo();
    String newKeyNo = lockerKeyLostBrokenHist.getNewKeyNo();
    Date entryDate = lockerKeyLostBrokenHist.getEntryDate();
    assertLockerKeyLostBrokenAbsent(bank, branch, lockerType, lockerNo, entryDate);
    if(lockerKeyLostBrokenHist.isKeyChanged()) {
      LockerKeyRegister lckKeyReg = new LockerKeyRegister();
      lckKeyReg.setBank(bank);
      lckKeyReg.setBranch(branch);
      lckKeyReg.setLockerType(lockerType);
      lckKeyReg.setLockerNo(lockerNo);
      updateLockerKeyRegisterKeyNo(lckKeyReg, newKeyNo);
      updateLockerNumberKeyNo(lckKeyReg, newKeyNo);
      if(lockerHireInfo.getLockerNumber().getLockerStatus().equalsIgnoreCase("R")) 
        updateLockerHireKeyNo(lckKeyReg, newKeyNo);
    }
    insertKeyLostBrokenHistory(lockerKeyLostBrokenHist);
  }
  private int insertKeyLostBrokenHistory(LockerKeyLostBrokenHistory lockerKeyLostBrokenHistory) throws java.rmi.RemoteException {
    lockerKeyLostBrokenHistory.forceUpdate("isKeyChanged");
    int i = 0;
    try {
      i = getDataMgr().insertPO(lockerKeyLostBrokenHistory);
    } catch(SQLException ex) {
      throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"LCKKEYLOSBROKEHIST"}), ex);
    }
    return i;
  }


  private void updateLockerHireKeyNo(LockerKeyRegister lockerKeyRegister, String keyNo) throws RemoteException {

    QueryByExample query = new QueryByExample();
    // The Class is resolved on first use and then cached in the static field. The same pattern is
    // used for every example PO in this class.
    LockerHire lockerHire = (LockerHire) query.makeExamplePO(lockerHireClass == null ? lockerHireClass = classForName("dm.persist.cust.LockerHire") : lockerHireClass);
    lockerHire.setBank(lockerKeyRegister.getBank());
    lockerHire.setBranch(lockerKeyRegister.getBranch());
    lockerHire.setLockerType(lockerKeyRegister.getLockerType());
    lockerHire.setLockerNo(lockerKeyRegister.getLockerNo());
    // Only hire rows with status "A" for this locker get the new key number.
    lockerHire.setLockerStatus("A");

    LockerHire lockerHireUpd = new LockerHire();
    lockerHireUpd.initPrimitivesAsNull();
    lockerHireUpd.setKeyNo(keyNo);
    try {
      getDataMgr().updatePO(lockerHireUpd, query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"LCKHIREREGISTER"}), e);
    }
  }

  private void updateLockerNumberKeyNo(LockerKeyRegister lockerKeyRegister, String keyNo) throws RemoteException {

    QueryByExample query = new QueryByExample();
    LockerNumber lockerNumber = (LockerNumber) query.makeExamplePO(lockerNumberClass == null ? lockerNumberClass = classForName("dm.persist.cust.LockerNumber") : lockerNumberClass);
    lockerNumber.setBank(lockerKeyRegister.getBank());
    lockerNumber.setBranch(lockerKeyRegister.getBranch());
    lockerNumber.setLockerType(lockerKeyRegister.getLockerType());
    lockerNumber.setLockerNo(lockerKeyRegister.getLockerNo());

    LockerNumber lockerNmbrUpd = new LockerNumber();
    lockerNmbrUpd.setKeyNo(keyNo);
    try {
      getDataMgr().updatePO(lockerNmbrUpd, query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"LOCKERNMBRMASTER"}), e);
    }
  }

  private void updateLockerKeyRegisterKeyNo(LockerKeyRegister lockerKeyRegister, String keyNo) throws RemoteException {

    QueryByExample query = new QueryByExample();
    LockerKeyRegister lockerKeyRegister1 = (LockerKeyRegister) query.makeExamplePO(lockerKeyRegisterClass == null ? lockerKeyRegisterClass = classForName("dm.persist.cust.LockerKeyRegister") : lockerKeyRegisterClass);
    lockerKeyRegister1.setBank(lockerKeyRegister.getBank());
    lockerKeyRegister1.setBranch(lockerKeyRegister.getBranch());
    lockerKeyRegister1.setLockerType(lockerKeyRegister.getLockerType());
    lockerKeyRegister1.setLockerNo(lockerKeyRegister.getLockerNo());

    LockerKeyRegister lockerKeyReg = new LockerKeyRegister();
    lockerKeyReg.setKeyNo(keyNo);

    try {
      getDataMgr().updatePO(lockerKeyReg, query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"LOCKERKEYREGISTER"}), e);
    }
  }

  /**
   * Changes the sub code of the MIS row matched by account ISN and main code.
   */
  private void updateAcctMisCode(long acctIsn, String mainCode, String subCode) throws RemoteException {

    AcctMisCode acctMisCode = new AcctMisCode();
    acctMisCode.initPrimitivesAsNull();
    acctMisCode.setSubCode(subCode);

    QueryByExample query = new QueryByExample();
    AcctMisCode acctMisCodeKey = (AcctMisCode) query.makeExamplePO(acctMisCodeClass == null ? acctMisCodeClass = classForName("dm.persist.accounts.AcctMisCode") : acctMisCodeClass);
    acctMisCodeKey.setAcctIsn(acctIsn);
    acctMisCodeKey.setMainCode(mainCode);

    try {
      getDataMgr().updatePO(acctMisCode, query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"ACMISCODES"}), e);
    }
  }

  /**
   * Throws if a lost or broken key entry already exists for this locker on this date. Otherwise it
   * returns false, so it never returns true.
   */
  private boolean assertLockerKeyLostBrokenAbsent(String bank, String branch, String lockerType, int lockerNo, java.sql.Date date) throws RemoteException {

    int count = countLockerKeyLostBrokenHistory(bank, branch, lockerType, lockerNo, date);
    if (count > 0) {
      throw new DMEjbException(new ExCode("locker.key.lost.broken.dtls.already.entered"));
    }
    return false;
  }

  private int countLockerKeyLostBrokenHistory(String bank, String branch, String lockerType, int lockerNo, java.sql.Date date) throws RemoteException {

    QueryByExample query = new QueryByExample();
    LockerKeyLostBrokenHistory lockerKeyLostBrokenHistory = (LockerKeyLostBrokenHistory) query.makeExamplePO(lockerKeyLostBrokenHistoryClass == null ? lockerKeyLostBrokenHistoryClass = classForName("dm.persist.cust.LockerKeyLostBrokenHistory") : lockerKeyLostBrokenHistoryClass);
    lockerKeyLostBrokenHistory.setBank(bank);
    lockerKeyLostBrokenHistory.setBranch(branch);
    lockerKeyLostBrokenHistory.setLockerType(lockerType);
    lockerKeyLostBrokenHistory.setLockerNo(lockerNo);
    lockerKeyLostBrokenHistory.setEventDate(date);

    int count = 0;
    try {
      count = getDataMgr().getCountRows(query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LCKKEYLOSBROKEHIST"}), e);
    }
    return count;
  }

  /**
   * Throws when fetchLockerHire finds no matching hire, so callers always receive a hire row.
   */
  private LockerHire fetchAuthorizedLockerHire(String bank, String branch, String lockerType, int lockerNo) throws RemoteException {

    LockerHire lockerHireKey = new LockerHire();
    lockerHireKey.setBank(bank);
    lockerHireKey.setBranch(branch);
    lockerHireKey.setLockerType(lockerType);
    lockerHireKey.setLockerNo(lockerNo);
    lockerHireKey.setLockerStatus("'A'");
    LockerHire lockerHire = this.fetchLockerHire(lockerHireKey, false);
    if (lockerHire == null) {
      throw new DMEjbException(new ExCode("locker.no.is.not.authorized", new Object[]{new Integer(lockerNo)}));
    }
    return lockerHire;
  }

  /**
   * Marks which rows of a grid hold an empty mandatory column, where each row has colsInRows
   * columns. Null, "" and the "." placeholder from fetchAllAdditionalInfoColumns count as empty. The
   * result is the TreeSet's text form, sorted and without duplicates: with colsInRows 3, gaps at
   * indexes 1, 2 and 7 give "[1, 3]". No gaps gives "[]".
   */
  private String getMissingMandatoryPositions(Column[] column, int colsInRows) {

    SortedSet soretedSet = new TreeSet();
    for (int i = 0, n = 0; column != null && i < column.length; i++) {
      if (column[i].isMandatory() && (column[i].getValue() == null || column[i].getValue().equals("") || column[i].getValue().equals("."))) {
        // Turns the index into a 1-based row number, so index 0 is row 1 and index colsInRows is
        // row 2. A colsInRows of zero throws here, but only once an empty mandatory column is
        // found.
        n = (i / colsInRows) + 1;
        soretedSet.add(new Integer(n));
      }
    }
    return soretedSet.toString();
  }

  private Column[] fetchAllAdditionalInfoColumns(AdditionalInfo additionalInfo) throws RemoteException {

    RowSet rowset = null;
    String bank = additionalInfo.getBankCode();
    String branch = additionalInfo.getBranchCode();
    String txnType = additionalInfo.getTransactionType();
    long identityIsn = additionalInfo.getIdentityIsn();

    // Eleven binds in query order: four for the saved-values branch, three for the link filter of
    // the second branch, and four for its NOT IN subquery.
    Object[] objArr = {bank, branch, txnType, new Long(identityIsn), bank, branch, txnType, bank, branch, txnType, new Long(identityIsn)};

    try {
        // The first branch returns columns that already have a saved value. The second returns
        // linked columns with no saved value, giving them "." as the value. Both are merged and
        // sorted by ORDERNO.
        rowset = getDataMgr().getRowSet("SELECT BANK, COLUMNNO, MANDATORY, COLUMNNAME, COLDATATYPE,COLSIZE, VALUE, ORDERNO " +
                        "FROM (SELECT P.BANK, P.COLUMNNO, CL.MANDATORY, CM.COLUMNNAME, CM.COLDATATYPE, CM.COLSIZE, P.VALUE, CL.ORDERNO " +
                        "FROM ADDITIONALINFOVALUES P, COLUMNLINKS CL, COLUMNMASTER CM " +
                        "WHERE P.BANK = ? " +
                        "AND P.BRANCH = ? " +
                        "AND P.TXNTYPE = ? " +
                        "AND P.IDENTITYISN = ? " +
                        "AND CM.COLUMNNO = P.COLUMNNO " +
                        "AND P.BANK = CL.BANK " +
                        "AND P.BRANCH = CL.BRANCH " +
                        "AND P.TXNTYPE = CL.TXNTYPE " +
                        "AND P.COLUMNNO = CL.COLUMNNO " +
                        "AND CL.BANK = CM.BANK " +
                        "AND CL.COLUMNNO = CM.COLUMNNO " +
                        ") A " +
                        "UNION " +
                        "SELECT BANK, COLUMNNO, MANDATORY, COLUMNNAME, COLDATATYPE, COLSIZE, VALUE, ORDERNO " +
                        "FROM (SELECT CL.BANK, CL.COLUMNNO, CL.MANDATORY, CM.COLUMNNAME, CM.COLDATATYPE, CM.COLSIZE,'.' VALUE,CL.ORDERNO " +
                        "FROM  COLUMNLINKS CL, COLUMNMASTER CM " +
                        "WHERE CL.BANK = ? " +
                        "AND CL.BRANCH = ? " +
                        "AND CL.TXNTYPE = ? " +
                        "AND CM.COLUMNNO = CL.COLUMNNO " +
                        "AND CL.COLUMNNO NOT IN (SELECT PA.COLUMNNO FROM ADDITIONALINFOVALUES PA " +
                        "WHERE PA.BANK = ? " +
                        "AND PA.BRANCH = ? " +
                        "AND PA.TXNTYPE = ? " +
                        "AND PA.IDENTITYISN = ? " +
                        "AND CM.COLUMNNO = PA.COLUMNNO)" +
                        ") B " +
                        "ORDER BY ORDERNO "
                , objArr);

        // An empty result means the transaction type has no linked columns, so this is reported as
        // an error instead of returning an empty array.
        if (rowset == null || !rowset.first()) {
            throw new DMEjbException(new ExCode("no.recs.in.table"));
        }

        // Moves to the last row to size the array, then rewinds, so the rowset must be scrollable.
        rowset.last();
        Column[] column = new Column[rowset.getRow()];
        rowset.beforeFirst();
        for (int i = 0; rowset.next(); i++) {
            column[i] = new Column(rowset);
            String value = rowset.getString("VALUE");

            column[i].setValue(value);

            boolean mandatory = false;
            // Only "Y", in either case, marks a column as mandatory.
            if (rowset.getString("MANDATORY").equalsIgnoreCase("Y")) {
                mandatory = true;
            }
            column[i].setMandatory(mandatory);
        }
        rowset.close();
        return column;
    } catch (SQLException e) {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"COLUMNMASTER"}), e);
    }

  }

  public int modifyPanNo(AuditTrail auditTrail, String custId, String custName)
          throws RemoteException, Exception {
    int isFraud = 0;
    getDataMgr();
    // custIsn is read before initPrimitivesAsNull below and set again afterwards, so the audit row
    // keeps the customer.
    long custIsn = auditTrail.getCustIsn();
    String newValue = auditTrail.getNewValue();
    String changeIndicator = "M";
    auditTrail.getOldValue();
    // The fraud check runs on the new PAN before the update. Its result is what this method
    // returns.
    isFraud = isFraudCustOrPanExist(custName, custId, auditTrail.getNewValue());
    updatePanNo(auditTrail.getBank(), custId, newValue, false);
    auditTrail.initPrimitivesAsNull();
    auditTrail.setColumnName("PANGIRNO");
    auditTrail.setColumnTableName("CUSTOMER");
    auditTrail.setChangeIndicator(changeIndicator);
    auditTrail.setCustIsn(custIsn);

    try {
      getMainMgr().insertAuditTrail(auditTrail);
    } catch (Exception e) {
      // a failed audit trail insert does not fail the PAN update
    }
    return isFraud;

  }

  public void rejectSignPhoto(String bank, String branch, long isn, long signIsn, Date transDate) throws RemoteException, Exception {
    int[] inOutParamTypes = {Types.INTEGER, Types.VARCHAR};
    Object[] inOutParams = {bank, new Long(isn), new Long(signIsn), branch, transDate};
    try {
      getDataMgr().callProcedure("{call dmsp_rejectsignature(?,?,?,?,?,?,?)}", inOutParams, inOutParamTypes);
    } catch (Exception e) {
      throw new Exception(e.getMessage());
    }
  }

  /**
   * Builds one Customer per ACCOUNTMASTER row of the customer id. The first next() only checks
   * that at least one row exists. Each row also looks up the account ISN through getAccountMgrUnchecked,
   * which is one extra call per account.
   */
  public Customer[] fetchCustId(String custId) throws RemoteException {

    RowSet rowset = null;
    Customer[] acctCustomers = null;
    AccountKey accountKey = null;
    Object[] objArray = {custId};
    Object[] objAccountMaster = {"ACCOUNTMASTER"};
    try {
      rowset = getDataMgr().getRowSet("SELECT * FROM ACCOUNTMASTER WHERE CUSTOMERID = ?", objArray);
      if (rowset == null || !rowset.next()) {
        throw new DMEjbException(new ExCode("no.recs.in.table", objAccountMaster));
      }

      // Sizes the array from the last row number, then rewinds to read from the start.
      rowset.last();
      acctCustomers = new Customer[rowset.getRow()];

      rowset.beforeFirst();
      for (int i = 0; rowset.next(); i++) {
        acctCustomers[i] = new Customer();
        accountKey = new AccountKey();
        accountKey.setBank(rowset.getString("BANK"));
        accountKey.setBranch(rowset.getString("BRANCH"));
        accountKey.setModule(rowset.getString("MODULE"));
        accountKey.setScheme(rowset.getString("SCHEME"));
        accountKey.setAcctNo(rowset.getString("ACCOUNTNO"));
        accountKey.setAcctISN(getAccountMgrUnchecked().getCustomerAccount(accountKey, true).getAcctIsn());
        acctCustomers[i].setCustId(rowset.getString("CUSTOMERID"));
        acctCustomers[i].setName(rowset.getString("NAMELONG"));
        acctCustomers[i].setAcctKey(accountKey);
        acctCustomers[i].setStatus(rowset.getString("ACCOUNTSTATUS"));
        acctCustomers[i].setLocalLedgerBalance(rowset.getDouble("LOCALLEDGERBALANCE"));
      }
      rowset.close();
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", objAccountMaster), e);
    }
    return acctCustomers;
  }

  /**
   * Sets FRAUDCUST to "Y" on the customer row matched by bank and customer id.
   */
  public void updateFraudCust(String bank, String custId) throws RemoteException {

    Customer custmrReg = new Customer();
    custmrReg.initPrimitivesAsNull();
    custmrReg.setFraudCust("Y");

    QueryByExample queryCust = new QueryByExample();
    Customer custmrRegKey = (Customer) queryCust.makeExamplePO(customerClass == null ? customerClass = classForName("dm.persist.cust.Customer") : customerClass);
    custmrRegKey.setBank(bank);
    custmrRegKey.setCustId(custId);

    try {
      getDataMgr().updatePO(custmrReg, queryCust);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"CUSTOMER"}), e);
    }
  }

  /**
   * Sets freeze code 'T' on every account of the customer, across all banks and branches.
   */
  public void updateAccountStatus(String custId) throws RemoteException {

    String query = null;

    try {
      Object[] objArray = {custId};
      query = "UPDATE ACCOUNTMASTER "
              + "SET FREEZECODE = 'T' "
              + "WHERE CUSTOMERID = ? ";

      getDataMgr().updateRecord(query, objArray);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
    }
  }

  /**
   * A null array writes nothing. Each account gets its own register row with action "F" and freeze
   * type "T", which is the same code updateAccountStatus writes to ACCOUNTMASTER.
   */
  public void insertFreezRegister(Customer[] customer, String tellerId, java.sql.Date transDate, String recordAtBranch) throws RemoteException {
    int serialNo = 0;
    String reason = "CUSTOMER IS A FRAUD";
    if (customer != null) {
      for (int i = 0; i < customer.length; i++) {
        // The serial number is fetched for each row just before that row is inserted.
        serialNo = fetchNextFreezeSerialNo(customer[i].getCustId(), transDate);
        FreezeRegister freez = new FreezeRegister();
        freez.setBank(customer[i].getAcctKey().getBank());
        freez.setBranch(customer[i].getAcctKey().getBranch());
        freez.setModule(customer[i].getAcctKey().getModule());
        freez.setScheme(customer[i].getAcctKey().getScheme());
        freez.setAcctNo(customer[i].getAcctKey().getAcctNo());
        freez.setAcctIsn(customer[i].getAcctKey().getAcctISN());
        freez.setAction("F");
        freez.setFreezeType("T");
        freez.setOperatorId(tellerId);
        freez.setOfficerId(tellerId);
        freez.setTransactionDate(transDate);
        freez.setReason(reason);
        freez.setRecordedAtBranch(recordAtBranch);
        freez.setTime(DateUtil.getTimestamp(transDate));
        freez.setCustId(customer[i].getCustId());
        freez.setSerialNo(serialNo);
        // An insert failure stops the loop, so rows already inserted for earlier accounts stay
        // written.
        try {
          getDataMgr().insertPO(freez);
        } catch (SQLException e) {
          throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"FREEZEREGISTER"}), e);
        }
      }
    }
  }

  /**
   * True when any fraud row exists for the customer id, whatever the bank.
   */
  private boolean isFraudCustomerId(String custId) throws RemoteException {

    int count = 0;
    QueryByExample query = new QueryByExample();
    FraudCustomer fraudCust = (FraudCustomer) query.makeExamplePO(fraudCustomerClass == null ? fraudCustomerClass = classForName("dm.persist.cust.FraudCustomer") : fraudCustomerClass);
    fraudCust.setCustId(custId);

    try {
      count = getDataMgr().getCountRows(query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), e);
    }
    if (count > 0) {
      return true;
    } else {
      return false;
    }
  }

  public ShareMember fetchShareMemberMaster(String shareHolderNo, boolean raiseException) throws RemoteException {

    ShareMember shareMember = null;
    QueryByExample query = new QueryByExample();
    ShareMember shareMemberKey = (ShareMember) query.makeExamplePO(shareMemberClass == null ? shareMemberClass = classForName("dm.persist.trans.ShareMember") : shareMemberClass);
    shareMemberKey.setShareHolderNo(shareHolderNo);

    try {
      shareMember = (ShareMember) getDataMgr().getPO(query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table"));
    }

    // With raiseException false, a missing share holder is returned as null.
    if (shareMember == null) {
      if (raiseException) {
        throw new DMEjbException(new ExCode("please.enter.valid.share.holder.no"));
      }
    }

    return shareMember;
  }

  /**
   * Returns null when no rows match. Only MIS codes grouped "I" or "B" are included, and an empty
   * grouping counts as "B". The order follows ORDEROFENTRY.
   */
  public MisCode[] getMISCodesDetails(String bank, String module, String scheme) throws RemoteException {

    RowSet rowSet = null;
    MisCode[] misCode = null;
    String optional = null;
    Object[] objArr = null;
    objArr = new Object[]{bank, module, scheme};

    try {
      rowSet = getDataMgr().getRowSet(
              "SELECT A.*, B.DESCRIPTION,B.MISGROUPING, B.APPLICABLEFOR"
              + " FROM MDLMISCDREQMT A, MISCODES B "
              + " WHERE A.BANK=? AND A.MODULE=? AND A.SCHEME=?"
              + " AND A.BANK = B.BANK"
              + " AND A.MISCODE = B.MISCODE AND NVL(B.MISGROUPING, 'B') IN ('I', 'B')"
              + " ORDER BY A.ORDEROFENTRY", objArr);

      rowSet.last();
      int rows = rowSet.getRow();
      rowSet.beforeFirst();

      if (rowSet != null && rowSet.next()) {
        misCode = new MisCode[rows];
        rowSet.beforeFirst();

        int i = 0;
        while (rowSet.next()) {
          misCode[i] = new MisCode();
          optional = rowSet.getString("OPTIONAL");
          if (optional != null && optional.equalsIgnoreCase("Y")) {
            misCode[i].setOptional(false);
          } else {
            misCode[i].setOptional(true);
          }

          i++;
        }
      }
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table",
              new Object[]{"MISCODES"}), e);
    }
    return misCode;
  }

  /**
   * The financial year is the year of the branch's year-begin date.
   */
  private void updateCustomerTds(AccountInfo accountInfo) throws RemoteException {

    String bank = accountInfo.getBank();
    String branch = accountInfo.getBranch();

    CustomerTDS custTds = new CustomerTDS();
    int finYear = DateUtil.getYear(AppParams.getBranchParam(bank, branch).getYearBeginDate());

    QueryByExample queryAcctCust = new QueryByExample();
    CustomerTDS customerTdsKey = (CustomerTDS) queryAcctCust.makeExamplePO(customerTdsClass == null ? customerTdsClass = classForName("dm.persist.cust.CustomerTDS") : customerTdsClass);
    customerTdsKey.setBank(bank);

    // When TDS is not kept bank-wide, the branch is added to the key. Otherwise the update reaches
    // the customer's TDS rows in every branch of the bank for that year.
    if (AppParams.getBankParam(bank).getBankWiseTds().equalsIgnoreCase("N")) {
      customerTdsKey.setBranch(branch);
    }

    customerTdsKey.setFinancialYear(finYear);
    customerTdsKey.setCustIsn(accountInfo.getCustomerAccount().getCustIsn());

    custTds.initPrimitivesAsNull();
    custTds.setDateOfExemption(accountInfo.getCustomerTds().getDateOfExemption());
    custTds.setTdsExemptReason(accountInfo.getCustomerTds().getTdsExemptReason());
    // After the primitives are nulled, isTaxExempted is forced into the update, so the flag is
    // written whether it is true or false.
    custTds.forceUpdate("isTaxExempted");
    custTds.setIsTaxExempted(accountInfo.getCustomerTds().isTaxExempted());
    try {
      getDataMgr().updatePO(custTds, queryAcctCust);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"CUSTIDFORTDS"}), e);
    }
  }

  /**
   * The type is checked first, so a bad or closed type is reported before any locker number error.
   */
  public LockerHire validateLockerTypeAndNo(Signature signature) throws RemoteException {

    LockerHire lockerHire = null;
    validateLockerType(signature);
    lockerHire = fetchLockerHireOfSignature(signature);
    return lockerHire;
  }

  /**
   * Rejects a type that is missing or whose status is "O" or "W" in any case. A null status
   * passes.
   */
  private void validateLockerType(Signature signature) throws RemoteException {

    QueryByExample query = new QueryByExample();
    LockerType lockerType = (LockerType) query.makeExamplePO(lockerTypeClass == null ? lockerTypeClass = classForName("dm.persist.cust.LockerType") : lockerTypeClass);
    lockerType.setBank(signature.getBank());
    lockerType.setBranch(signature.getBranch());
    lockerType.setLockerType(signature.getLockerType());

    LockerType lockerTypeRet = null;
    try {
      lockerTypeRet = (LockerType) getDataMgr().getPO(query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LOCKERTYPEMASTER"}));
    }

    if (lockerTypeRet == null) {
      throw new DMEjbException(new ExCode("invalid.locker.type", new Object[]{signature.getLockerType()}));
    }

    String stat = lockerTypeRet.getLockerStatus();

    if (stat != null) {
      if ((stat.equalsIgnoreCase("O")) || (stat.equalsIgnoreCase("W"))) {
        throw new DMEjbException(new ExCode("invalid.locker.type", new Object[]{signature.getLockerType()}));
      }
    }
  }

  private LockerHire fetchLockerHireOfSignature(Signature signature) throws RemoteException {

    QueryByExample query = new QueryByExample();
    LockerHire lockerHire = (LockerHire) query.makeExamplePO(lockerHireClass == null ? lockerHireClass = classForName("dm.persist.cust.LockerHire") : lockerHireClass);
    lockerHire.setBank(signature.getBank());
    lockerHire.setBranch(signature.getBranch());
    lockerHire.setLockerType(signature.getLockerType());
    lockerHire.setLockerNo(signature.getLockerNo());

    // The status filter applies only when the signature supplies one. Otherwise a hire in any
    // status matches.
    if (signature.getLockerStatus() != null) {
      lockerHire.setLockerStatus(signature.getLockerStatus());
    }

    LockerHire lockerHireRet = null;
    try {
      lockerHireRet = (LockerHire) getDataMgr().getPO(query);
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LCKHIREREGISTER"}));
    }
    if (lockerHireRet == null) {
      throw new DMEjbException(new ExCode("invalid.locker.number"));
    }

    return lockerHireRet;
  }

    public static Class tdInterestSiClass;
	public boolean isSignAuthorizedForLocker(AccountKey acctKey,
			String lockerType, int lockerNo) throws RemoteException {
		 
		String				strAcctNo			= null ;
		QueryByExample		qbe 				= new QueryByExample();
		Signature 			signatureRec  		= (Signature) qbe.makeExamplePO(signatureClass == null ? 
				(signatureClass = classForName("dm.persist.cust.Signature")) :
					signatureClass );

		// Format the key and issue the query to the Database.
		// Only the signature status column is selected.
		qbe.setSelectFields( new String[] { signatureRec.getDbColumnFor("SignatureStatus")});
		signatureRec.setBank( acctKey.getBank() );
		signatureRec.setBranch( acctKey.getBranch());

		// A non-empty module selects by module, scheme and account number. Otherwise the account
		// ISN alone identifies the account. Locker type and number filter in both cases.
		if( acctKey.getModule() != null && !acctKey.getModule().equalsIgnoreCase("")) {
			signatureRec.setModule( acctKey.getModule() );
			signatureRec.setScheme( acctKey.getScheme() );
			signatureRec.setAcctNo( acctKey.getAcctNo() );
			signatureRec.setLockerType( lockerType );
			signatureRec.setLockerNo( lockerNo );
		} else {
			signatureRec.setAcctIsn( acctKey.getAcctISN() );
			signatureRec.setLockerType( lockerType );
			signatureRec.setLockerNo( lockerNo );
		}

		try {
			Signature[] signatures = (Signature[]) getDataMgr().getPOList(qbe);
			// No signature rows is treated as an error rather than as authorised.
			if( signatures == null ) {
				Object[] args = new Object[] { acctKey.getAcctNo() };
				throw new DMEjbException(new ExCode("signature.not.available.for.this.account", args));
			}

			/* if this method finds any one of the signature status is suspended
			   then the return value will be false. */
			return allSignaturesNotSuspended(signatures) ;

		} catch(SQLException sqle) {
			Object[] args = new Object[] {"SIGNATUREMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}		
	}
	public Date fetchShareMembershipDate(String custId) throws RemoteException {
		ShareMember			shareMember = null;
		QueryByExample qbe = new QueryByExample();
		 
		ShareMember sharemem = ( ShareMember)qbe.makeExamplePO(shareMemberClass == null ? (shareMemberClass = classForName("dm.persist.trans.ShareMember")) : shareMemberClass ); 
		//Setting the key fields to fetch the data from the DB
		sharemem.setCustomerId(custId);
		//Fetching the ShareMembershipDate for the given custId.
		try{
			shareMember = (ShareMember)getDataMgr().getPO(qbe);
		}catch(SQLException e){
			// Returns null when the customer has no share member row. The SQL cause is not
			// attached to the exception.
			throw new DMEjbException(new ExCode("error.fetch.table")); 
		} 
		if(shareMember != null)
			return shareMember.getMembershipDate();
		return null;
	}
	/**
	 * Checks whether a signature record exists for the given account isn,
	 * locker type and locker number.
	 * @param	acctIsn		Account Isn
	 * @param	lockerType	Locker Type
	 * @param	lockerNo	Locker Number
	 * @return	true if a record exists.
	 */
	public boolean isRecordExistForAcctNo(long acctIsn, String lockerType, int lockerNo) throws RemoteException {
		try {
			// Only presence matters, so a single column is fetched.
			String[] columnNames = {"SIGNSRLNO"};
			QueryByExample qbe = new QueryByExample();
			Signature signature = (Signature) qbe.makeExamplePO(
					signatureClass == null ? (signatureClass = classForName("dm.persist.cust.Signature")) : signatureClass);
			qbe.setSelectFields(columnNames);
			signature.setAcctIsn(acctIsn);
			signature.setLockerType(lockerType);
			signature.setLockerNo(lockerNo);
			// Any one matching row is enough to return true.
			if ((Signature) getDataMgr().getPO(qbe) != null) {
				return true;
			}
			return false;
		} catch (SQLException sqle) {
			Object[] args = new Object[] {"SignatureMaster"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}
	}
	/**
	* Fetches the next possible SrlNo for the Freeze details for the given use
	* This method finds MAX(SrlNo + 1) in all the records of the FreezeRegister
	* in which the Customer Id and Transaction Date are equal and returns the MAX.
	* @param	custId  Customer Id
	* @param	date	Transaction Date.
	* @return	int		next serial no. for the freeze details for the given custid.
	*/

	private int fetchNextFreezeSerialNo(String custId,java.sql.Date date) throws RemoteException	{

		FreezeRegister			freezeRegister  =   null;
		IDataMgr				dataMgr 		= getDataMgr();
		QueryByExample			qbe 			= new QueryByExample();			
		freezeRegister	=	(FreezeRegister)	qbe.makeExamplePO( freezeRegisterClass == null ? (freezeRegisterClass = classForName("dm.persist.accounts.FreezeRegister")) : freezeRegisterClass );
		//Setting the CustId and TransactionDate for the values of columns to query the table.
		freezeRegister.setCustId(custId);
		freezeRegister.setTransactionDate(date);

		//Selecting the maximum serial no plus one for the give column fields.
		qbe.setSelectFields( new String[]{"dmsf_nvlint(MAX(SrlNo + 1), 1) AS SRLNO"});				

		try{
			freezeRegister =(FreezeRegister)dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			Object[] args = new Object[] {"FREEZEREGISTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
		}

    	return freezeRegister.getSerialNo();
	}

	public boolean checkIsPasswordRequired(String bank,String branch) throws RemoteException {
		LockerSysParam 		lockerSysParam  	=	null; 
        IDataMgr 			dataMgr 			= 	getDataMgr();         
        QueryByExample 		qbe 				= 	new QueryByExample(); 
        lockerSysParam = (LockerSysParam) qbe.makeExamplePO( lockerSysParamClass ==null?(lockerSysParamClass = classForName("dm.persist.cust.LockerSysParam")) : lockerSysParamClass );
      
		lockerSysParam.setBank(bank);
		lockerSysParam.setBranch(branch);
        
		try {                                                     
            lockerSysParam   =   (LockerSysParam)dataMgr.getPO(qbe);
        }catch (SQLException sqle) {
            Object[] args = new Object[] {"LCKSYSTMPARAMETER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }   
        
		// A parameter row must exist for the bank and branch, because the result is dereferenced
		// directly.
		return lockerSysParam.isPasswordRequired();
	}
	/**
	 * This method returns a array of LockerNominee corresponding to the filter 
	 * criteria.
	 * @param	String  Bank
	 * @param	String  Branch	
	 * @param	java.sql.Date   As On Date required for retrieving the data for.
	 * @param	int   Locker Number
	 * @param	String  Locker Type.
	 */
    
	public LockerNominee[] fetchLockerNomineeDetails(String bank,String branch, java.sql.Date asOnDate,int lockerNo,String lockerType) throws RemoteException {
		LockerNominee [] 	lockerNominee  		= 	null;
        IDataMgr 			dataMgr 			= 	getDataMgr();                               
        QueryByExample 		qbe 				= 	new QueryByExample(); 
        LockerNominee 		 tmpLockerNominee 	= 	(LockerNominee) qbe.makeExamplePO(
        									lockerNomineeClass == null 
                                            ? (lockerNomineeClass = classForName("dm.persist.cust.LockerNominee")) : lockerNomineeClass );                
        
       	tmpLockerNominee.setBank(bank);    	
      	tmpLockerNominee.setBranch(branch);
      	// The hire date filters only when one is given. A null date matches every hire date.
      	if(asOnDate!=null) 
        	tmpLockerNominee.setLockerHireDate(asOnDate);

      	tmpLockerNominee.setLockerNumber(lockerNo);
      	tmpLockerNominee.setLockerType(lockerType);

      	try {
            lockerNominee   =   (LockerNominee[])dataMgr.getPOList(qbe);
        } catch (SQLException sqle) {
            Object[] args = new Object[] {"LOCKERNOMINEE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }        
        // May be null when no nominee matches.
        return lockerNominee;
	}

	/**
	   * Fetch details from LockerType corresponding to the primary key and
	   * attaches the customer account. If rent is not applicable for the locker
	   * type and TD interest SI details exist for the account, the rent record
	   * SI details are updated from the locker system parameters.
  	   */
	public LockerType fetchLockerDetails(AccountKey acctKey,String lockerType) throws RemoteException {
		LockerType 			lockTypeRec 		= null;
		
		lockTypeRec = new LockerType();

		lockTypeRec = fetchLockerType(acctKey,lockerType); 
		// The customer account is attached before the rent check and is returned whether or not
		// the SI update runs.
		lockTypeRec.setCustomerAccount(getAccountMgr().getCustomerAccount(acctKey,true));


		// fetchLockerType throws when no row exists, so lockTypeRec is never null here. The SI
		// update runs only when rent is not applicable and TD interest SI details exist for the
		// account.
		if(lockTypeRec != null && !lockTypeRec.hasRentApplicable()){
			
			String 				bank 				= acctKey.getBank(); 
			String 				branch 				= acctKey.getBranch();
			String 				module 				= acctKey.getModule(); 
			String 				scheme 				= acctKey.getScheme();
			String 				acctNo 				= acctKey.getAcctNo();
            		TDInterestSI tdIntsiDetails = new AccountOtherTransHelper().getTdInterestSiDetails
			(bank, branch, module, scheme, acctNo);
            	if(tdIntsiDetails != null)
                	updateRentRecordSiDetails(fetchLockerSysParam2(bank,branch),acctKey);
		}

		return lockTypeRec ;
	}
	/**
	 * Fetches record from table LOCKERTYPEMASTER, corresponding to locker type,
	 * bank,branch.
	 * @param	accKey		Account Key holding bank and branch
	 * @param	lockerType	Locker Type
	 * @return	LockerType	the locker type record
	 */
	private LockerType fetchLockerType(AccountKey accKey,String lockerType) throws RemoteException {
		LockerType 	lockerType2  = 	null;
        IDataMgr 	dataMgr =   	getDataMgr();  

		QueryByExample 	qbe  		= 	new QueryByExample();
      	LockerType 	lockerTypeRec 	= 	(LockerType) qbe.makeExamplePO(
      		lockerTypeClass == null ? (lockerTypeClass = classForName("dm.persist.cust.LockerType")) : lockerTypeClass);

      	lockerTypeRec.setBank(accKey.getBank());
      	lockerTypeRec.setBranch(accKey.getBranch());
      	lockerTypeRec.setLockerType(lockerType);
      
      	try {                                                     
            lockerType2   =   (LockerType)dataMgr.getPO(qbe);
			
			if(lockerType2 == null){
				Object[] args = new Object[] {"LOCKERTYPEMASTER"};
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
			}
        }catch (SQLException sqle) {
            Object[] args = new Object[] {"LOCKERTYPEMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }   
		
		return lockerType2;
    }
	/**
	   * Fetches  record from table LCKSYSTMPARAMETER,corresponding to bank and
	   * branch.
	   * return	LockerSysParam	
	   */
	private LockerSysParam fetchLockerSysParam2(String bank,String branch) throws RemoteException {
		LockerSysParam 		lockerSysParam 	= null;
        IDataMgr 			dataMgr =   getDataMgr();   
        QueryByExample qbe = new QueryByExample();
        lockerSysParam = (LockerSysParam) qbe.makeExamplePO(
            lockerSysParamClass == null 
                                    ? (lockerSysParamClass = classForName("dm.persist.cust.LockerSysParam")) : lockerSysParamClass);

      		//Setting the key fields to fetch the rec.
      		lockerSysParam.setBank(bank);
      		lockerSysParam.setBranch(branch);
      	try{   
            // A missing row is not turned into an error here. It is returned as is.
            lockerSysParam   =   (LockerSysParam)dataMgr.getPO(qbe);
        }catch (SQLException sqle) {
            Object[] args = new Object[] {"LCKSYSTMPARAMETER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }   
		return lockerSysParam ; 
	}

	/**
	   * This method will Update the corresponding record  on the TdIntrstSiDetail
	   * with the rent record SI account taken from the locker system parameters.
	   * param 	LockerSysParam lockerSysParam    Locker system parameters (rent record details)
 	   * param 	AccountKey   accKey  Key value for getting the corresponding record.
	   */
    	private void updateRentRecordSiDetails(LockerSysParam 	lockerSysParam,AccountKey accKey)throws RemoteException {
		IDataMgr         	dataMgr = getDataMgr();
		TDInterestSI		tdIntSi = new TDInterestSI();

		// Use a QBE to form the where clause.
		QueryByExample      qbe 			= 	new QueryByExample();

		TDInterestSI        keyTdIntSi      =  	(TDInterestSI) qbe.makeExamplePO(
                tdInterestSiClass == null ? (tdInterestSiClass = classForName("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);

		//Setting the Key value.
		keyTdIntSi.setBank(accKey.getBank());
		keyTdIntSi.setBranch(accKey.getBranch());
		keyTdIntSi.setModule(accKey.getModule());
		keyTdIntSi.setScheme(accKey.getScheme());
		keyTdIntSi.setAcctNo(accKey.getAcctNo());
	
		// Primitives are marked null first so that only the SI fields set below hold values in
		// this update record.
		tdIntSi.initPrimitivesAsNull();
                tdIntSi.setSiModule( lockerSysParam.getRentRecordModule());
                tdIntSi.setSiScheme( lockerSysParam.getRentRecordScheme());
                tdIntSi.setSiAcctNo( lockerSysParam.getRentRecordAcctNo());
                tdIntSi.setSiAcctIsn( lockerSysParam.getRentRecdAcctIsn());

		String []columnNames = {"SiAcctIsn"};

		try {			
			// tdIntSi carries the new SI values and the example inside qbe carries the key. Every
			// row matching bank, branch, module, scheme and account number is updated. Only
			// SiAcctIsn is passed as the column list, so any other SI column to be written must be
			// added to columnNames.
			dataMgr.updatePO(tdIntSi,qbe,columnNames) ;
		} catch (SQLException sqle) {
            		Object[] args = new Object[] {"TDINTRSTSIDETAIL"};
            		throw new DMEjbException(new ExCode("error.upd.table", args), sqle);
        	}   	
		
    	}

	public Customer checkActiveCustomer(String bank,String custId,String shareHolderNo)throws RemoteException {
		AccountInfo accountInfo=new AccountInfo();
		accountInfo.setShareHolderNo(shareHolderNo);
		// The factory key "TL" decides the account type used to carry the customer id.
		CustomerAccount customerAccount=(CustomerAccount)new AccountFactory().makeInstance("TL");
		customerAccount.setCustId(custId);
		accountInfo.setCustomerAccount(customerAccount);
		// The share holder number is recorded for the customer before the active customer is
		// fetched. If the update throws, the lookup never runs.
		getAccountMgr().updateShareMember(accountInfo);
		return getActiveCustomer(bank,custId,false,false);
		
	}
	/**
	 * This method fetches the customer for the given customer isn and returns
	 * the share member details if the customer is registered as shareHolder.
	 * @param  bank is the field used to refer the class Bank
	 * @param  branch is the field used to refer the class Branch
	 * @param  shareholderNo is the field used to refer the class ShareHolderNo
	 * @param  customerIsn is the fiels used to refre the class ShareMemberMaster.
	 * @return share member details.
	 */
	public ShareMember fetchShareMemberMasterCust(String bank,String branch,String shareholderNo,long customerIsn)throws RemoteException{
		boolean isFound = false;
		ShareMember tmpShareMember = null;
		//Fetching the customerId for the passing customerIsn.
		String customerId = fetchCustomerByIsn(bank,customerIsn).getCustId();

		QueryByExample 		qbe = 	new QueryByExample();
		ShareMember 		sharemem = (ShareMember) qbe.makeExamplePO(
			shareMemberClass == null ? (shareMemberClass = classForName("dm.persist.trans.ShareMember")) : shareMemberClass);
		//Setting the KeyFields for the select query to be executed.	
		sharemem.setCustomerId(customerId);

		try{
			//Query execution to fetch the ShareMember
			tmpShareMember = (ShareMember)getDataMgr().getPO(qbe);
		}catch(SQLException sqle){
			// The SQL cause is not attached to this exception.
			throw new DMEjbException(new ExCode("error.fetch.table"));
		}
		String shareHolderNo =null;
		if (tmpShareMember != null ){
			//Selecting the ShareHolderNo
			shareHolderNo = tmpShareMember.getShareHolderNo();
		}
		//Fetching the ShareMember master details
		return getShareMemberNo(tmpShareMember,shareHolderNo);
	}
		/**
	* Fetch records from SHARE_MEMBER_MASTER and CERTIFICATE_DETAILS on shareholderno.
	* @param	String 	shareholderno	Share holder no.
	* @return	ShareMember ShareMember Details.
	*/

	public ShareMember getShareMemberNo(ShareMember shareMemberData,String shareHolderNo) throws RemoteException{

		ShareMember shareMember  =   null;

		QueryByExample qbe = new QueryByExample();
		ShareMember		sharemem = (ShareMember) qbe.makeExamplePO(
							shareMemberClass == null ? (shareMemberClass = classForName("dm.persist.trans.ShareMember")) : shareMemberClass );

		//Fetches the M.No(shareholder no),name, shares, amount  and membership date
		Object[] args = new Object[] {shareHolderNo};
    		// This is an inner join, so a member with no certificate rows yields no row and the
    		// method returns null. The amounts and share counts are summed per member, and only
    		// the first row is read.
    		String queryStr		= "SELECT SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE," +
    		                              "SUM(CD.SHARE_AMOUNT)AMOUNT, SUM(CD.NO_OF_SHARES) SHARES " +
    		                              "FROM SHARE_MEMBER_MASTER SMM, CERTIFICATE_DETAILS CD " +
    		                              "WHERE  SMM.SHARE_MEMBER_NUMBER =? " +
            							  " AND  SMM.SHARE_MEMBER_NUMBER = CD.SHARE_MEMBER_NUMBER " +
            		 					  " GROUP BY SMM.SHARE_MEMBER_NUMBER, SMM.NAME ," +
										   "SMM.MEMBERSHIP_DATE";

		try{
	            	RowSet rowSet = getDataMgr().getRowSet(queryStr,args) ;

	            	if( rowSet != null && rowSet.next() ) {
	                	shareMember = new ShareMember();
	                	// The member number and name columns are resolved through the ShareMember
	                	// mapping, while the sums and the date use the aliases written in the
	                	// query.
	                	shareMember.setShareHolderNo( rowSet.getString(sharemem.getDbColumnFor("ShareHolderNo")) );
	                	shareMember.setName( rowSet.getString(sharemem.getDbColumnFor("Name")) );
	                	shareMember.setTotNoOfShares( rowSet.getInt("SHARES") );
	                	shareMember.setTotShareAmount( rowSet.getDouble("AMOUNT") );
	                	shareMember.setMembershipDate(rowSet.getDate("MEMBERSHIP_DATE")) ;
                }

                rowSet.close() ;

		}catch(SQLException sqle){
			Object[] args1 = new Object[] {"SHARE_MEMBER_MASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", args1), sqle);
		}
		return shareMember;
	}
	/**
	   * Fetches  record from table CUSTOMER,corresponding to bank and
	   * CustIsn
	   * 
	   * return	Customer	the customer record
	   */

	private Customer fetchCustomerByIsn(String bank,long customerIsn) throws RemoteException{
		Customer customer = null;
		customer = new Customer();
		QueryByExample 	qbe                 =   new QueryByExample();
		customer            				= (Customer) qbe.makeExamplePO(
											customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer")) : customerClass);
		customer.setBank( bank );
        customer.setCustIsn( customerIsn );
		try{
			customer = (Customer)getDataMgr().getPO(qbe);
		}catch(SQLException sqle){
			Object[] args = new Object[]{"CUSTOMER"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),sqle);
		}
		return customer;
	}

	/**
	 * Fetches all the Live accounts for a customer.
	 *
	 * @param	bank		Bank Code
	 * @param	custId		Customer Id
	 * @return	CustomerAccount[]
	 */

	public CustomerAccount[] fetchCustomerAccount(String bank,String custId)
							throws RemoteException {

        // The customer is checked first so that an unknown id reports invalid.cust.id rather than
        // a no-live-accounts error.
        if(getCustomer(bank, custId) == null){
			Object[] args = new Object[] {custId};
			throw new DMEjbException(new ExCode("invalid.cust.id", args));
        }

        IDataMgr	dataMgr = getDataMgr();
        QueryByExample qbe = new QueryByExample();
		// The account factory is set so that the rows come back as account objects that can be
		// cast to CustomerAccount.
		qbe.setPOFactory( new AccountFactory() );

		DDAccount ddAccount = (DDAccount) qbe.makeExamplePO(
									ddAccountClass ==null ? (ddAccountClass = classForName("dm.persist.accounts.DDAccount")) : ddAccountClass );

		// Query for the Live Accounts.
		ddAccount.setBank( bank );
		ddAccount.setCustId( custId );
		// Only accounts with status "L" are returned.
		ddAccount.setAcctStatus("L");

		CustomerAccount[] custAccounts = null;                                                                                                                                 
									
		Object[] args = new Object[] {"ACCOUNTMASTER"};
		try{
			DMPersist[] customerDMAccounts = dataMgr.getPOList(qbe);
			if( customerDMAccounts != null ) {
				custAccounts = new CustomerAccount[customerDMAccounts.length];

				for( int i=0; i<custAccounts.length; ++i ){
					custAccounts[i] = (CustomerAccount)customerDMAccounts[i];
				}
			}
		}catch(SQLException sqle){
			throw new DMEjbException( new ExCode("error.fetch.table", args));
		}
		// An empty array from getPOList is returned as is. Only a null result is reported as
		// having no live accounts.
		if( custAccounts == null){
			throw new DMEjbException( new ExCode("Customer.is.not.having.live.accounts"));
		}
		return custAccounts;
	}
	/**
	 * Fetches all the signatures pertaining to the Account passed in the AccountKey.
	 *
	 * @param	key 	AccountKey
	 * @return	Signature[]
	 */

	public Signature[] fetchSignature(AccountKey key) throws RemoteException {           
		IDataMgr            dataMgr = getDataMgr();
                Signature[]         signatures = null;                                                     

                QueryByExample qbe = new QueryByExample();	
                Signature signature = (Signature) qbe.makeExamplePO(
										signatureClass == null
                                                    ? (signatureClass = classForName("dm.persist.cust.Signature")) : signatureClass);
                signature.setBank( key.getBank() );
                signature.setBranch( key.getBranch() );
                signature.setModule( key.getModule() );
                signature.setScheme( key.getScheme() );
                signature.setAcctNo( key.getAcctNo() );

                try {                                                     
                    signatures   =   (Signature[])dataMgr.getPOList(qbe);
                }catch (SQLException sqle) {
                    Object[] args = new Object[] {"SIGNATUREMASTER"};
                    throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
                }   
                return signatures;                                                                             
     }
	/**
	 * Fetches details of the signatures pertaining to the acctIsn.
	 *
	 * @param	acctIsn	 (long)
	 * @return	Signature[]
	 */
	public Signature[] fetchSignatureDetails(long acctIsn) throws RemoteException {
		IDataMgr 	dataMgr 	= 	getDataMgr(); 
		Signature 	signature   =   null;         
        QueryByExample qbe = new QueryByExample();
        
        signature =   (Signature) qbe.makeExamplePO( 
                                    signatureClass ==  null 
                                            ? (signatureClass = classForName("dm.persist.cust.Signature")) : signatureClass);
        signature.setAcctIsn(acctIsn);
        Signature [] signatures=null;
        try {                                                     
            signatures   =   (Signature[])dataMgr.getPOList(qbe);
            
        } catch (SQLException sqle) {
            Object[] args = new Object[] {"SIGNATUREMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqle);
        }   
		return signatures;
	}
	/**
	 * Validates customer id for signature upload, ie.,customer details avail or not
	 * ,customer is operative or not,signatures are authorised or not. 
	 *
	 * @param	bank 	bank.
	 * @param	custid	customer Id.
	 * @return	customer name if success.
	 */

	public String validateCustomerForSignUpload(String bank,String custId)
		throws RemoteException {
                Customer customer = getCustomer(bank, custId);
                if (customer == null) {
                    throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
                }
                // Only status "A" counts as operative. Checks run in order: customer exists,
                // customer is operative, then no account has a suspended signature.
                if (!customer.getStatus().equalsIgnoreCase("A")) {
                    throw new DMEjbException(new ExCode("customer.is.not.operative"));
                }
                // fetchCustomerAccount throws when the customer has no live accounts, so the
                // checks below never see a null array. An empty array skips the loop.
                final CustomerAccount[] customerAccounts = fetchCustomerAccount(bank, custId);

				Signature[] signature = null;
				AccountKey accKey = new AccountKey();
				accKey.setBank(bank);

				int loopCtr1 = 0;
				int loopCtr2 = 0;

				// Validate all its accounts for active signatures also.
				if((customerAccounts != null) && (customerAccounts.length > 0)) {
					for(loopCtr1 = 0; loopCtr1 < customerAccounts.length; loopCtr1++){
						// accKey is reused for every account. Branch, module, scheme and account
						// number are overwritten on each pass, while the bank stays fixed.
						accKey.setBranch(customerAccounts[loopCtr1].getBranch());
						accKey.setModule(customerAccounts[loopCtr1].getModule());
                        accKey.setScheme(customerAccounts[loopCtr1].getScheme());
                        accKey.setAcctNo(customerAccounts[loopCtr1].getAcctNo());
						
						//Any suspended signature fails the validation.
						signature = fetchSignature(accKey);
                        if (signature != null) {
                            for(loopCtr2 = 0; loopCtr2 < signature.length; loopCtr2++) {
                                // Status "S" on any signature of any live account fails the whole
                                // validation.
                                if(signature[loopCtr2].getSignatureStatus().equalsIgnoreCase("S")) {
                                    throw new DMEjbException(new ExCode("signature.is.not.authorised"));
                                }
                            }
						}
					}
				}

				return customer.getName();
	}

	/** This method for getting data like signature data,module desc,scheme 
	    desc,record exist for the Account. 
	* @param	AcctKey   AccountKey
	* @return	SignatureInfo getParticular signatureInfo details from the acctKey  
	* 
	*/

	public SignatureInfo getAcctInfoForSignUploadForAccounts(AccountKey accountKey)
										throws RemoteException {
		final String moduleDesc = AppParams.getModule(accountKey.getBank(),accountKey.getModule()).getDesc();
		final String schemeDesc = AppParams.getImplementedScheme(accountKey.getBank(),accountKey.getBranch(),
					accountKey.getModule(),accountKey.getScheme()).getName();
        final CustomerAccount custAccount = getAccountMgr().getCustomerAccount(accountKey,true);
		// Closed, inoperative, dormant, pending or frozen accounts are rejected before any
		// SignatureInfo is built.
		validateCustAccount(custAccount.getBank(),custAccount.getAcctNo(),custAccount.getAcctStatus(),custAccount.getFreezeCode(),custAccount.getClosingDate());

		long accountIsn = custAccount.getAcctIsn();
		SignatureInfo returnSignature = new SignatureInfo();
		Signature signature = new Signature();
		// This updates the caller's AccountKey in place, so the caller sees the account number and
		// ISN afterwards.
		accountKey.setAcctNo(custAccount.getAcctNo());
		accountKey.setAcctISN(accountIsn);
		signature.setAccountKey(accountKey);

		returnSignature.setSignature(signature);
		returnSignature.setNameLong(custAccount.getNameLong());
		returnSignature.setModuleDesc(moduleDesc);
		returnSignature.setSchemeDesc(schemeDesc);
		returnSignature.setRecordExist(isRecordExistForAcctNo(accountIsn));
		return returnSignature;
	}

	/**
	 * Validates both source account and destination account and make sure
	 * that source account number and destination account are not equal.
	 * @param	signatureInfo   Signature Info objects
	 * @return Returns SignatureInfo objects after validating the parameters
	 */

	public SignatureInfo doAccountValidation(SignatureInfo signatureInfo) throws RemoteException {
		// The source is validated first, so a source failure is reported even when the destination
		// is also invalid.
		signatureInfo = validateSourceAccount(signatureInfo);
		signatureInfo = validateDestAccount(signatureInfo);

	    // Runs after both validations, so the account numbers compared are the ones taken from the
	    // account records. Only module, scheme and account number are compared,
	    // case-insensitively. Two accounts that differ only in bank or branch pass this check.
	    if (signatureInfo.getSourceAccountKey().getModule().equalsIgnoreCase(
            signatureInfo.getDestAccountKey().getModule()) &&
            signatureInfo.getSourceAccountKey().getScheme().equalsIgnoreCase(
            signatureInfo.getDestAccountKey().getScheme()) &&
            signatureInfo.getSourceAccountKey().getAcctNo().equalsIgnoreCase(
                signatureInfo.getDestAccountKey().getAcctNo()
            )){
                throw new DMEjbException(new ExCode("source.account.no.and.dest.account.no.can.not.same"));
        }
		return signatureInfo;
	}

	private SignatureInfo validateSourceAccount(SignatureInfo signatureInfo) throws RemoteException {
		AccountKey accountKey = signatureInfo.getSourceAccountKey();
		CustomerAccount custAcctSource = getAccountMgr().getCustomerAccount(accountKey,true);

		// The source account is checked only for authorised signatures. Its status and freeze code
		// are not checked here, unlike the destination.
		checkSignaturesAuthorised(custAcctSource.getAcctNo(),custAcctSource.getAcctIsn());

		// The caller's key is updated in place with the account number and ISN from the account
		// record.
		accountKey.setAcctNo(custAcctSource.getAcctNo());
		accountKey.setAcctISN(custAcctSource.getAcctIsn());

		signatureInfo.setSourceAccountKey(accountKey);
		signatureInfo.setCustId(custAcctSource.getCustId());
		return signatureInfo;
    }

	private SignatureInfo validateDestAccount(SignatureInfo signatureInfo) throws RemoteException {
		Signature sig =signatureInfo.getSignature();
		AccountKey accountKey = signatureInfo.getDestAccountKey();
		CustomerAccount custAcctDestination = getAccountMgr().getCustomerAccount(accountKey,true);
		// The destination is checked for status and freeze code, but not for signatures.
		validateCustAccount(custAcctDestination.getBank(),custAcctDestination.getAcctNo(),custAcctDestination.getAcctStatus(),custAcctDestination.getFreezeCode(),custAcctDestination.getClosingDate()); 

		signatureInfo.setNameLong(custAcctDestination.getNameLong());
		accountKey.setAcctNo(custAcctDestination.getAcctNo());
		accountKey.setAcctISN(custAcctDestination.getAcctIsn());
		signatureInfo.setSignature(sig);
		signatureInfo.setDestinatnCustId(custAcctDestination.getCustId());
		signatureInfo.setDestAccountKey(accountKey);
		return signatureInfo;
	}

	public void validateCustAccount(String bank,String accountNo,String accountStatus,String accountFreezeCode,java.sql.Date closingDate) throws RemoteException {
		Object[] args = new Object[] {accountNo};
		boolean isValid = true;
		// Order matters: the status is checked before the freeze code, so a closed, inoperative or
		// dormant account reports its status even if it is also frozen. An empty status means the
		// account is still pending authorisation. accountStatus and accountFreezeCode must be
		// non-null.
		if( accountStatus.equalsIgnoreCase(""))
			throw new DMEjbException(new ExCode("acct.is.pending.for.authorisation"));
		else if( accountStatus.equalsIgnoreCase("C"))
		{
			// The closed message carries the closing date, formatted with the bank's own date
			// format.
			args = new Object[] {accountNo,DateUtil.formatDate(closingDate,(AppParams.getBankParam(bank)).getDateFormat())};
			throw new DMEjbException(new ExCode("acct.closed.on",args));
		}
		else if( accountStatus.equalsIgnoreCase("I"))
			throw new DMEjbException(new ExCode("inoperative.account",args));
		else if( accountStatus.equalsIgnoreCase("D"))
			throw new DMEjbException(new ExCode("dormant.account",args));
		else
		{
			// Freeze codes are checked only for accounts that passed every status check above.
			if( accountFreezeCode.equalsIgnoreCase("T"))	
				throw new DMEjbException(new ExCode("totally.freeze.account",args));
			if( accountFreezeCode.equalsIgnoreCase("D"))	
				throw new DMEjbException(new ExCode("account.freeze.for.dr",args));
			if( accountFreezeCode.equalsIgnoreCase("P"))	
				throw new DMEjbException(new ExCode("account.partially.freeze",args));
			// Only "N" or a blank code (after trim) passes. Any other code, for example "X" on a
			// live account, raises acct.mark.freeze.
			if( accountFreezeCode.equalsIgnoreCase("N") || accountFreezeCode.trim().equalsIgnoreCase(""))
			{
			}else
				isValid = false;
			if(!isValid)
				throw new DMEjbException(new ExCode("acct.mark.freeze",args));
		}
	}

	private Signature[] checkSignaturesAuthorised(String accountNo,long accountIsn) throws RemoteException {
        Signature[] signature = fetchSignatureStatuses(accountIsn);
		Object[] args = new Object[] {accountNo};
        if(signature == null){
            throw new DMEjbException(new ExCode("signature.not.available.for.this.account",args));
		}else {
            for(int count = 0; count < signature.length; count++) {
                // A null list and any signature in status "S" both fail. On success the fetched
                // statuses are returned.
                if(signature[count].getSignatureStatus().equalsIgnoreCase("S")) {
                    throw new DMEjbException(new ExCode("signature.is.not.authorise",args));
                }
            }
		}
		return signature;
	}


	public void copySignature(SignatureInfo signatureInfo)throws RemoteException  {
		int signCnt= 0;

		AccountKey acctKeySrc= signatureInfo.getSourceAccountKey();
		Signature sourceSignature= signatureInfo.getSignature();
		String operatorId= sourceSignature.getOperatorId();
		java.sql.Date signatureValidFromDate= sourceSignature.getSignatureValidFromDate();
		AccountKey acctKeyDest= signatureInfo.getDestAccountKey();
		// The destination key takes the source signature's valid-from date as its branch current
		// date, so the copied rows carry that date.
		acctKeyDest.setBranchCurrDate(signatureValidFromDate);
		// Counts the source account's existing signature rows by bank, branch and account ISN. The
		// data manager uses this count when inserting the copies.
		signCnt= countSignatureRows(acctKeySrc.getBank(),acctKeySrc.getBranch(),acctKeySrc.getAcctISN());
		getDataMgr().copySignature(acctKeySrc,acctKeyDest,signCnt,operatorId, signatureValidFromDate);
	}

	
	//code for counting the rows available in the signature master table for particular signature
	//this no of rows will be used for insertion of data in to the signature master table.
	
	private int countSignatureRows(String bank, String branch, long accountIsn) throws RemoteException 
	{
		QueryByExample query=null;
		Signature signatures=null;
		int rowCount=0;
		query=new QueryByExample(); 
		signatures=(Signature)query.makeExamplePO(
		signatureClass==null? (signatureClass=classForName("dm.persist.cust.Signature")):signatureClass);
		signatures.setBank(bank);
 		signatures.setBranch(branch);
		signatures.setAcctIsn(accountIsn);
		
		try 
		{
			rowCount= getDataMgr().getCountRows(query);
		}
		catch (SQLException e)
		{
			Object [] items = {"SIGNATUREMASTER"};
			throw new DMEjbException(new ExCode ("error.fetch.table",items), e);
		}
		
		return rowCount;
	}


   private Signature[] fetchSignatureStatuses(long accountIsn) throws RemoteException
  {
	Signature[] signatureArray= null;
	Signature signature= null;
	QueryByExample query= new QueryByExample();
    	IDataMgr dataMgr= getDataMgr();
	// Only the SignatureStatus field is requested, and rows are matched by account ISN alone, not
	// by bank or branch.
	String [] signatureFields={"SignatureStatus"};

	query.setSelectFields(signatureFields);
	            signature= (Signature)query.makeExamplePO(
		signatureClass==null? (signatureClass=classForName("dm.persist.cust.Signature")):signatureClass);

	signature.setAcctIsn(accountIsn);
	try
	  {
		signatureArray= (Signature[])dataMgr.getPOList(query);
	  }
	catch (SQLException se)
	  {
		Object [] items = {"SIGNATUREMASTER"};
		throw new DMEjbException(new ExCode ("error.fetch.table",items), se);
	  }
	return signatureArray;
}	


	/**
	 * Only signatures with status "S" (any case) are rejected and returned. The result is a new
	 * SignatureInfo; the input is left unchanged.
	 */
	public SignatureInfo rejectSignatureForCust(String bank, String branch, SignatureInfo signatureInfo, java.sql.Date dateCurr) throws RemoteException,Exception {
	Signature[] signatureArray=null;
	long accountIsn=0;
	AccountKey accountKey= null;
	SignatureInfo si=null;
	Signature [] sigArray = null;
	CustomerAccount [] custAccount = null;
	ArrayList sigAL = new ArrayList();
	
	accountKey = new AccountKey();
	si = new SignatureInfo();
	
custAccount = signatureInfo.getSignature().getCustomerAccounts();
	for (int i=0 ;i<custAccount.length;i++ )
	{
		accountIsn = custAccount[i].getAcctIsn();
		signatureArray = fetchSignatureDetails(accountIsn);
		if (signatureArray != null)
		{
			for (int j = 0;j<signatureArray.length;j++ )
			{
				if (signatureArray[j].getSignatureStatus().equalsIgnoreCase("S"))
				{
					sigAL.add(signatureArray[j]);
					
					// The rejection is made per signature serial number, so each status-S row of
					// the account is handled separately.
					rejectSignPhoto(bank,branch,accountIsn,signatureArray[j].getSignatureSerialNo(),dateCurr);
				}
			}
		}
	}

	//create signature [] for rejected records start
	sigArray = new Signature[sigAL.size()];
	sigArray =(Signature[])sigAL.toArray(new Signature[sigAL.size()]);
	//create signature [] for rejected records end
	si.setSignatureArray(sigArray);

	if (si.getSignatureArray() == null)
	{
		throw new DMEjbException( new ExCode ("signature.already.rejected"));
	}

		
	return si;
}


/**
 * Authorises every status-S signature of each linked account. Unlike the reject path, this fills
 * and returns the SignatureInfo passed in.
 */
public SignatureInfo  authSignPhotoCust(String bank, SignatureInfo signatureInfo) throws RemoteException{
		Signature[] signatureArray=null;
		long accountIsn=0;
		CustomerAccount [] custAccount = null;
		ArrayList sigAL = new ArrayList();
		Signature [] sigArray = null;
		custAccount = signatureInfo.getSignature().getCustomerAccounts();
		for (int i=0 ;i<custAccount.length;i++ )
			{
				accountIsn = custAccount[i].getAcctIsn();
				signatureArray = fetchSignatureDetails(accountIsn);
				if (signatureArray != null)
				{
					for (int j = 0;j<signatureArray.length;j++ )
					{
						if (signatureArray[j].getSignatureStatus().equalsIgnoreCase("S"))
						{
							sigAL.add(signatureArray[j]);
							// The call takes the authorising user and the account ISN, and it runs
							// once for each status-S signature found on that account.
							authSignPhoto(signatureInfo.getUserCode(),accountIsn);
						}
					}
				}
			}

		//create signature [] for authorised records start
		sigArray = new Signature[sigAL.size()];
		sigArray =(Signature[])sigAL.toArray(new Signature[sigAL.size()]);
		//create signature [] for authorised records end
		signatureInfo.setSignatureArray(sigArray);

		if (signatureInfo.getSignatureArray() == null)
			{
				throw new DMEjbException( new ExCode ("signature.already.authorised"));
			}
		
		return signatureInfo;
}


	/**
	 * The fraud-list check comes first and throws on a match. A null or empty PAN skips the PAN
	 * count, and 0 is returned.
	 */
	public int isFraudCustOrPanExist(String name, String custId, String panNo)throws RemoteException 
	{
		int panCount=0;
		boolean fraudCust= false;
		fraudCust=isFraudCustomer(name,custId);
		if(fraudCust)
		{
			throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
		}
		else
		{
			if(panNo != null && !panNo.equalsIgnoreCase(""))
			{
				panCount=getCountOfPanNoExist(custId,panNo);
			}
		}
		return panCount; 
	}


	public int getCountOfPanNoExist(String custId, String panNo) throws RemoteException {

		QueryByExample query=new QueryByExample();
		int cnt=0;

		Customer po=(Customer)query.makeExamplePO(
		customerClass==null? (customerClass=classForName("dm.persist.cust.Customer")):customerClass);

		RowSet rs=null;

		try {
		 // With a customer ID, that customer's own row is left out of the count, so re-saving a
		 // customer does not count its own PAN. Without one, every row with this PAN is counted.
		 if(custId != null && !custId.equalsIgnoreCase(""))
		 {
			Object [] items = {custId, panNo};
			rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND PANGIRNO = ?",items);
		 }
		 else{
		 Object [] items = {panNo};
		 rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE PANGIRNO = ?",items);
		 }

		// If no row comes back, the count stays 0.
		if(rs	!= null && rs.first()){		
			cnt = rs.getInt(1);
		}

		rs.close();
}
		catch (SQLException se)
		{
			Object [] items = {"CUSTOMER"};
			throw new DMEjbException(new ExCode ("error.fetch.table",items), se);
		}
		return cnt;
}

	public void isPanNoExist(String custId,String panNo) throws RemoteException 
	{
		int cnt=0;
		// A null or empty PAN is not checked. Any other customer holding the PAN raises the error.
		if(panNo != null && !panNo.equalsIgnoreCase(""))
		{
			 cnt = getCountOfPanNoExist(custId,panNo);
			 if(cnt>0)
			 {
				throw new DMEjbException(new ExCode("pan.details.already.entered.for.another.customer"));
			 }
		}
	}

	public NominalMemberMaster validateNominalGuarantorForShareHolder(String bank, String branch, String nominalMemberNumber, String name) throws RemoteException,DMException{
	QueryByExample query = new QueryByExample();
	NominalMemberMaster po = null;
	NominalMemberMaster stn = new NominalMemberMaster();
	int holderCount = 0;

	
    //proceed for member no validations
    po=(NominalMemberMaster)query.makeExamplePO(
	nominalMemberMasterClass==null? (nominalMemberMasterClass=classForName("dm.persist.trans.NominalMemberMaster")):nominalMemberMasterClass);
    po.setNominalMemberNo(nominalMemberNumber);

    	try
			{
			po=(NominalMemberMaster)getDataMgr().getPO(query);
			}
		catch(SQLException sqle)
    		  {
		throw new DMEjbException(new ExCode("error.fetch.table"));
    		  }

		if (po != null)
		{
			// Receives true when the member's liability has expired or the member is not
			// authorised "A".
			stn.setAuthStatusAndDateVliadte(isAuthorisedAndValid(bank,branch,po));
		}
		else
		{
			// Reached only when no nominal member has this number.
			stn.setNominalMemberNoVliadte(true);
		}

		return stn;
	}	

// Returns true when the member's liability has expired or the member is not authorised.
private boolean isAuthorisedAndValid(String bank,String branch,NominalMemberMaster po)throws RemoteException, DMException
{

		String au = po.getAuthoriseStatus();	
		boolean authorisedAndValid = false;
		java.sql.Date dateS = AppParams.getBranchParam(bank, branch).getCurrentDay();
		java.sql.Date dateX = null;

		if(po.getLiabilityExpDate() == null)
		{
			// With no liability expiry date, the expiry is set to one day after the branch current
			// day, so the date test fails. The result then depends only on the authorise status.
			dateX = DateUtil.addDate(dateS,1);
		}
		else
		{
			dateX = po.getLiabilityExpDate();
		}

		// The liability counts as expired on the expiry day itself. For example, current day 10
		// and expiry day 10 gives true.
		if(dateS.compareTo(dateX)>=0)
		{
			authorisedAndValid=true;
		}
		else if(!au.equalsIgnoreCase("A"))
		{
			authorisedAndValid=true;
		}
		return authorisedAndValid;
}
	
	
	public CustomerInfo fetchContactAddressAndDocDetails(CustomerAccount ca)throws RemoteException{

	Customer customer = null;

	CustomerInfo ci = fetchContactAndAddress(ca);
	Address address = ci.getAddress();

		if(address!=null)
		{
	Address add = fetchStateAndCountryDesc(address.getCountryCode(),address.getStateCode());

	address.setCountryCodeDesc(add.getCountryCodeDesc());
	address.setStateCodeDesc(add.getStateCodeDesc());
		}

	String docDesc = fetchDocumentDesc(ca);
	customer = getCustomer(ca.getBank(),ca.getCustId());

	ci.setDocumentDesc(docDesc);
	ci.setAddress(address);
	ci.setContact(ci.getContact());
	ci.setCustomer(customer);
	
	return ci;
} 


private CustomerInfo fetchContactAndAddress(CustomerAccount ca) throws RemoteException
{
	RowSet rs = null;
	CustomerInfo ci = new CustomerInfo();
	Address add = new Address();
	Contact con = new Contact();

	// The address serial number is matched against the account's correspondence-address number,
	// passed as a string.
	Object [] items = {ca.getBank(),ca.getBranch(),ca.getModule(),ca.getScheme(),ca.getAcctNo(), new Long(ca.getAddrForCorresp()).toString()};
	try
	{
	// The (+) outer joins keep the address row when there is no matching contact, in which case
	// CONTACTNO is null.
	rs = getDataMgr().getRowSet("SELECT  C.CONTACTNO, A.CITY , A.COUNTRYCODE , A.PINCODE , A.STATECODE , A.ACCOUNTNO , C.ACCOUNTNO FROM ADDRESSES A, CONTACTS C "+ "  WHERE A.BANK =? AND A.BRANCH =? AND A.MODULE =? AND A.SCHEME =? AND A.ACCOUNTNO =?"+"AND A.SRLNO =? AND A.BANK = C.BANK(+) AND A.BRANCH = C.BRANCH(+) AND A.MODULE = C.MODULE(+) AND A.SCHEME = C.SCHEME(+) AND A.ACCOUNTNO = C.ACCOUNTNO(+) AND A.CUSTOMERID = C.CUSTOMERID(+) AND A.ISN = C.ISN(+)",items);

	// Only the first row is used. The next() test moves the cursor, so beforeFirst() and next()
	// return it to row one before reading.
	if(rs != null && rs.next())
		{
			rs.beforeFirst();
			rs.next();
			add.setStateCode(rs.getString("STATECODE"));
			add.setCity(rs.getString("CITY"));
			add.setPincode(rs.getString("PINCODE"));
			add.setCountryCode(rs.getString("COUNTRYCODE"));

			con.setContactNo(rs.getString("CONTACTNO"));
	}
	
	rs.close();
	
	// With no matching row, an empty Contact and Address are still set, never null.
	ci.setContact(con);
	ci.setAddress(add);
	}
	catch (SQLException e)
	{
		Object [] items2 = {"ADDRESSES"};
		throw new DMEjbException(new ExCode ("error.fetch.table",items2), e);
	}
	
	return ci;
}



private Address fetchStateAndCountryDesc(String country, String state)throws RemoteException
{
	RowSet rs = null;
	Address add = new Address();

	Object [] items = {country,state};

	try{
	rs = getDataMgr().getRowSet("SELECT S.DESCRIPTION STATEDESC , C.DESCRIPTION COUNTRYDESC FROM STATES S , COUNTRIES C WHERE  S.COUNTRYCODE = ? AND S.STATECODE = ? AND S.COUNTRYCODE = C.COUNTRYCODE ",items);

	// When no state/country pair matches, both descriptions are left unset.
	if(rs != null && rs.next())
		{
			rs.beforeFirst();
			rs.next();
			add.setCountryCodeDesc(rs.getString("COUNTRYDESC"));
			add.setStateCodeDesc(rs.getString("STATEDESC"));
		}
	
	rs.close();
}
	catch (SQLException e)
	{
		Object [] items2 = {"STATES"};
		throw new DMEjbException(new ExCode ("error.fetch.table",items2), e);
	}
	
	return add;
}


private String fetchDocumentDesc(CustomerAccount ca) throws RemoteException
{
	RowSet rs = null;
	DocType doc = new DocType();

	Object [] items = {ca.getBank(),ca.getBranch(),ca.getModule(),ca.getScheme(),ca.getAcctNo(),new Long(ca.getAcctIsn())};
	try{
	rs = getDataMgr().getRowSet("SELECT D.DOCUMENTCODE , D.DESCRIPTION , A.DOCUMENTCODE , A.MODULE , A.SCHEME , A.ACCOUNTNO FROM  ACDOCUMENTS A , DOCUMENTTYPES D WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME =? AND A.ACCOUNTNO =? AND A.ACCOUNTISN =? AND A.DOCUMENTCODE = D.DOCUMENTCODE",items);	

	// Only the first matching document's description is taken.
	if(rs != null && rs.next())
		{
			rs.beforeFirst();
			rs.next();
			doc.setDesc(rs.getString("DESCRIPTION"));
		}
	
	rs.close();
	}
	catch (SQLException e)
	{
		Object [] items2 = {"DOCUMENTTYPES"};
		throw new DMEjbException(new ExCode ("error.fetch.table",items2), e);
	}	
	return doc.getDesc();
}

private boolean isMisRelationExist(String bank, String misCode) throws RemoteException {
	QueryByExample query=null;
	MisRelation misrel=null;
	int rowCount=0;
	
	query= new QueryByExample();
	misrel=(MisRelation)query.makeExamplePO(misRelationClass==null?(misRelationClass=classForName("dm.persist.cust.MisRelation")):misRelationClass);
	
	misrel.setBank(bank);
	misrel.setFirstPairMisCode(misCode);

	try {	
		rowCount=getDataMgr().getCountRows(query);		
	}
	
	catch (SQLException e) {
		Object [] items = {"MISRELATIONS"};
		throw new DMEjbException(new ExCode ("error.fetch.table",items), e);
	}
	
	// True when the bank has at least one MIS relation whose first-pair code is misCode.
	if(rowCount>0) {
			return true;
	}
	return false;
}



public int validateGuardian(String guardianName, String guardianCustId, String pan)throws RemoteException 
	{
		int panCount = 0;
		boolean fraudCust = false;
		
		fraudCust=isFraudCustomer(guardianName,guardianCustId);
		if(fraudCust)
		{
			throw new DMEjbException(new ExCode("name.exist.in.fraud.list"));
		}
		else
		{
			if(pan != null && !pan.equalsIgnoreCase(""))
			{
				panCount=getCountOfPanNoExist(guardianCustId, pan);
			}
		}
		return panCount;
	}

/*--Code for Customer Code Assignment screen..*/
public void saveCustomerDetails(String bank, String branch, String start, String end) throws RemoteException
{
	// Both range ends must exist and, where their created-at branch is set, belong to the login
	// branch. Customers inside the range are filtered one by one in processCustomerCode.
	validateCustomersSameBranch(bank,branch,start,end);
	String suffix="";
	String prefix="";
	String pad="Z";
	long [] customerIsn=null;
	int cnt=0;
	int padLen=0;
	int len=0;
	
	// A single customer ID needs no prefix/suffix parsing.
	if(start.equalsIgnoreCase(end))
	{
		cnt=processCustomerCode(bank,branch,start,cnt);
	}
	else
	{
		suffix=AppParams.getBankParam(bank).getSuffix();
		prefix=AppParams.getBankParam(bank).getPrefix();

		prefix=prefix!=null?prefix.trim():"";
		int prelen = prefix.length();
		suffix = suffix!=null?suffix.trim():"";
		int suflen = suffix.length();
		customerIsn = parseCustomerIdRange(bank,branch,start,end);
		len=start.length();

		String padStr = "";
		String p="";

		// The range is inclusive. If start parses higher than end, the loop does not run and the
		// no-record error follows.
		for(long i=customerIsn[0];i<=customerIsn[1];i++)
		{
			String custIdPart= TextUtil.doPadding(String.valueOf(i),pad,len);
			// This is the room left for the numeric part after the prefix and suffix. Example:
			// start "AB00012X", prefix "AB", suffix "X" gives 8-(2+1)=5. With custIdPart "12",
			// three zeros are added, giving "AB00012X".
			padLen = len-(prelen+suflen);
			padStr = "";
			p = "0";

			for(int k=0;k<(padLen-custIdPart.length());k++)
			{
				padStr += p;
			}
			String id= prefix +padStr +custIdPart +suffix;
			cnt=processCustomerCode(bank,branch,id,cnt);
		}  
	}

	// cnt counts only the customers that actually got a new code.
	if(cnt==0)
	{
		throw new DMEjbException(new ExCode("no.record.found.for.updation"));
	}
}

private int processCustomerCode(String bank, String branch,String custId,int cnt)throws RemoteException
{
	Customer customer = null;

	//update Customer Code. 
	customer = getCustomer(bank,custId);
	
	if(customer!=null)
	{
		// Only customers created at the login branch whose status is neither "P" nor "U" get a
		// code. Others are skipped silently.
		if(branch.equalsIgnoreCase(customer.getCreatedAtBranch()) && !(customer.getStatus().equalsIgnoreCase("P")) && !(customer.getStatus().equalsIgnoreCase("U"))) 
		{
			cnt=assignCustomerCode(bank,branch,customer,cnt);
		}
	}
	return cnt;
}

private long[] parseCustomerIdRange(String bank, String branch,String start,String end)throws RemoteException
{
	String suffix="";
	String prefix="";
	long startIsn=0L;
	long endIsn=0L;
	
	suffix=AppParams.getBankParam(bank).getSuffix();
	prefix=AppParams.getBankParam(bank).getPrefix();

	prefix=prefix!=null?prefix.trim():"";
	int prelen = prefix.length();
	suffix = suffix!=null?suffix.trim():"";
	int suflen = suffix.length();

	String startStr = start;
	String endStr = end;

	// Prefix and suffix are removed by length alone, and the rest must parse as a long. Example:
	// "AB00012X" with prefix "AB" and suffix "X" gives "00012", which is 12. A non-numeric middle
	// throws NumberFormatException.
	if(prelen>0)
	{
		startStr = startStr.substring(prelen,start.length());
		endStr = endStr.substring(prelen,endStr.length());
	}
	if(suflen>0)
	{
		startStr = startStr.substring(0,startStr.length()-suflen);
		endStr = endStr.substring(0,endStr.length()-suflen);
	}

	startIsn=Long.parseLong(startStr);
	endIsn=Long.parseLong(endStr);
	
	long [] customerIsn = new long[]{startIsn,endIsn};
	
	return customerIsn;
}

private int assignCustomerCode(String bank, String branch,Customer customer,int cnt)throws RemoteException
{
	Customer customer1 = new Customer();
	QueryByExample query = null;
	String pad="Z";
	String unassignedCode = customer.getCustomerCode();
	int len=6;	
	// Customers that already have a code are left alone and not counted.
	if(unassignedCode==null || unassignedCode.length()<=0)
	{
		// A new "J" sequence number is drawn for each customer coded here.
		long centercode = getMainMgr().getNextSequenceNumber("J",bank,branch);
		query= new QueryByExample(); 
		// The example PO picks the row by bank, customer ID and ISN. customer1 carries only the
		// new code.
		Customer customerNew = (Customer)query.makeExamplePO(customerClass==null? (customerClass=classForName("dm.persist.cust.Customer")):customerClass);
		String strCCode=TextUtil.doPadding(String.valueOf(centercode),pad,len);

		// updatePO would store an unset code as " ", hence initPrimitivesAsNull()
		customerNew.setBank(customer.getBank());
		customerNew.setCustId(customer.getCustId());
		customerNew.setCustIsn(customer.getCustIsn());
		customer1.initPrimitivesAsNull();	
		customer1.setCustomerCode(strCCode);
		try
		{
 			getDataMgr().updatePO(customer1, query);
			cnt++;
				}
		catch (SQLException e)
		{
			Object [] items1 = {"CUSTOMER"};
			throw new DMEjbException(new ExCode ("error.upd.table",items1), e);			
		}
	}
	return cnt;
}

		private void validateCustomersSameBranch(String bank, String loginBranch,String start,String end) throws RemoteException
		{
			Customer customerStart=getCustomer(bank,start);
			Customer customerEnd=getCustomer(bank,end);
			// A missing start or end customer is reported before any branch check.
			if(customerStart==null || customerEnd==null)
			{
				throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
			}
			else if((customerStart.getCreatedAtBranch()!=null && !loginBranch.equalsIgnoreCase(customerStart.getCreatedAtBranch())) || (customerEnd.getCreatedAtBranch()!=null && !loginBranch.equalsIgnoreCase(customerEnd.getCreatedAtBranch())) )
			{
				throw new DMEjbException(new ExCode("cust.is.not.from.login.branch"));
			}
		}

public ShareMember fetchShareHolderDetails(String shareHolderNo) throws RemoteException
{
	ShareMember shar = null;
	RowSet rs = null;

	ShareMember search = (ShareMember)new QueryByExample().makeExamplePO(shareMemberClass==null? (shareMemberClass=classForName("dm.persist.trans.ShareMember")):shareMemberClass);

	Object[] items = {shareHolderNo,"M"};
	try
	{
		// The inner join to CERTIFICATE_DETAILS means a status-"M" member with no certificates
		// returns no row and is reported as invalid. Amounts and share counts are summed over all
		// the member's certificates.
		rs = getDataMgr().getRowSet("SELECT SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE,SMM.DATE_OF_BIRTH,SMM.CUSTOMERID,SUM(CD.SHARE_AMOUNT)AMOUNT, SUM(CD.NO_OF_SHARES) SHARES FROM SHARE_MEMBER_MASTER SMM, CERTIFICATE_DETAILS CD WHERE  SMM.SHARE_MEMBER_NUMBER =?  AND SMM.STATUS = ? AND  SMM.SHARE_MEMBER_NUMBER = CD.SHARE_MEMBER_NUMBER  GROUP BY SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE,SMM.DATE_OF_BIRTH,SMM.CUSTOMERID",items);

		if(rs!=null && rs.first())
		{
		}
		else
		{
			throw new DMEjbException( new ExCode( "please.enter.valid.share.holder.no") );
		}

		
	if(rs!=null && rs.first())

		{
			rs.beforeFirst();
			rs.next();
		shar = new ShareMember();
		// Mapped fields use the PO's column names. The aggregates are read by their SQL aliases.
		shar.setShareHolderNo(rs.getString(search.getDbColumnFor("ShareHolderNo")));
		shar.setName(rs.getString(search.getDbColumnFor("Name")));
		shar.setDateOfBirth(rs.getDate(search.getDbColumnFor("DateOfBirth")));
		shar.setCustomerId(rs.getString(search.getDbColumnFor("CustomerId")));
		shar.setTotNoOfShares(rs.getInt("SHARES"));
		shar.setTotShareAmount(rs.getDouble("AMOUNT"));
		shar.setMembershipDate(rs.getDate("MEMBERSHIP_DATE"));
		}
		rs.close();

	}
	catch(SQLException e)
	{
			Object [] items1 = {"SHARE_MEMBER_MASTER"};
			throw new DMEjbException(new ExCode ("error.fetch.table",items1), e);			
	}
	return shar;
}
public dm.persist.trans.ShareMember fetchShareMemberDetails(String bank,String branch,String custId, long custIsn)throws RemoteException
	{
		QueryByExample query= null;
		ShareMember po  = null;
		query= new QueryByExample();
		po=(dm.persist.trans.ShareMember)query.makeExamplePO(shareMemberClass==null? (shareMemberClass=classForName("dm.persist.trans.ShareMember")):shareMemberClass);
		po.setCustomerId(custId);	
		
		try
			{
		po=(dm.persist.trans.ShareMember)getDataMgr().getPO(query);
			}	
			catch (SQLException se)
			{
				throw new DMEjbException(new ExCode("error.fetch.table"));
			}
			// When the customer has a share holder number, the bare PO is replaced by the full
			// details, which throws if that member is not status "M" with certificates. Otherwise
			// the PO, or null, is returned as fetched.
			if (po!=null && po.getShareHolderNo()!=null && !po.getShareHolderNo().equalsIgnoreCase(""))
			{	
		po =  fetchShareHolderDetails(po.getShareHolderNo());
						
			}
			return po;
	}

	public Customer[] getCustomerDetails(Customer customer) throws RemoteException{
	 	long count=0;
	 	Customer customerArray[] = null;
	 	// Count first, so an empty search raises the no-details error instead of returning an
	 	// empty array.
	 	count = getSearchMgr().getCustCount(customer,customer.getSearchWithCriteria());
	 	if(count>0){
			customerArray = getSearchMgr().getCustomerId(customer,customer.getSearchWithCriteria(),customer.getDisplayStart(),customer.getDisplayEnd());
			// The total matching count, not the page size, is stored on the first element only.
			// The display start/end select the page.
			customerArray[0].setRecordCount(count); // count set in the first array object
	 }
	 else{
		 throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));	 
		 } 
	 	return  customerArray;
	}

    public static Class userClass;
    public static Class userBioMasterClass, userBioHistClass, powerOfAttorneyClass;
    
    /**
    Fetches the <code>CustomerAccount</code>s from <code>ACCOUNTMASTER</code> table related to passed
    cust id. Throws if the customer does not exist.
    */
    
    public CustomerAccount[] fetchCustAccount(String bank, String custId) throws RemoteException{
        DMPersist[] dmPersist = null;
        CustomerAccount[] custAccount = null;
        // The customer must exist. Otherwise invalid.cust.id is thrown, rather than an empty
        // account list being returned.
        if(getCustomer(bank, custId) == null){
            Object[] msgArgs = new Object[]{custId};
            ExCode exCode = new ExCode("invalid.cust.id", msgArgs);
            throw new DMEjbException(exCode);
        }else{
            QueryByExample qbe = new QueryByExample();
            qbe.setPOFactory(new AccountFactory());
            DDAccount ddAccount = (DDAccount)qbe.makeExamplePO
            ((ddAccountClass != null)? ddAccountClass:(ddAccountClass = classForName("dm.persist.accounts.DDAccount")));
            ddAccount.setBank(bank);
            ddAccount.setCustId(custId);
            try{
                dmPersist = getDataMgr().getPOList(qbe);
                // Gives null if getPOList returns null, and an empty array if the customer has no
                // accounts. Every returned PO must be a CustomerAccount.
                if(dmPersist != null){
                    custAccount = new CustomerAccount[dmPersist.length];
                    for(int ndx = 0; ndx < custAccount.length; ndx++){
                        custAccount[ndx] = (CustomerAccount)dmPersist[ndx];
                    }
                }   
            }catch(SQLException se){
                Object[] msgArgs = new Object[]{"ACCOUNTMASTER"};
                ExCode exCode = new ExCode("error.fetch.table", msgArgs);
                throw new DMEjbException(exCode);
            }
        }
        return custAccount;
    }    
    
    public CustomerAccount[] getCustAcctDetails(String bank, Customer customer,String product,String productType) throws RemoteException{
        CustomerAccount[] custAccount = null;
        String searchText = "";
        long recordCount =0;
        
        checkModuleAndScheme(bank,customer,product,productType);
        
        searchText = customer.getName();
        searchText = (searchText != null)?searchText:"";
        
        String searchWithcriteria = customer.getSearchWithCriteria();
        // Default is a contains match. NS makes it starts-with and NE makes it ends-with: a name
        // of RAM gives %RAM%, RAM% or %RAM. The pattern always holds a %, so it never equals
        // 'ALL'. An empty name gives %, which matches every non-null NAMELONG. searchWithCriteria
        // must not be null.
        String nameSearchStr = "%"+searchText+"%";
        if(searchWithcriteria.equalsIgnoreCase("NS"))
            nameSearchStr = searchText+"%";
        else if(searchWithcriteria.equalsIgnoreCase("NE"))
            nameSearchStr = "%"+searchText;
        
        custAccount = fetchAccountRows(product,productType,customer,nameSearchStr);
        // The count uses the same parameters as the fetch but no display range, so it gives the
        // total across all pages rather than the size of this page.
        recordCount=countAccountRows(product,productType,customer,nameSearchStr);
        // The total for the whole filter travels on the first element only. fetchAccountRows
        // throws when the page is empty, so index 0 always exists here.
        custAccount[0].setRecordCount(recordCount);      
        return custAccount;
    }    
    /**
     * Modules whose product type is OT are rejected whenever a product is given. The scheme lookup
     * runs only when product and product type are both non-empty and the customer's created-at
     * branch is non-empty. The lookup's result is not used here, and getCreatedAtBranch() must not
     * be null.
     */
    private void checkModuleAndScheme(String bank, Customer customer,String product,String productType) throws RemoteException{
        if(product!=null && !product.equalsIgnoreCase("")){
            Module module =AppParams.getModule(customer.getBank(),product);
            if(module!=null && module.getProductType().equalsIgnoreCase("OT")){
                ExCode exCode =new ExCode("ot.type.module.not.allowed");    
                throw new DMEjbException(exCode);                
            }
        }
        if(productType!=null && !productType.equalsIgnoreCase("") && product!=null && !product.equalsIgnoreCase("")){
            if(!customer.getCreatedAtBranch().equalsIgnoreCase("")){
                AppParams.getImplementedScheme(customer.getBank(), bank,product,productType);
            } 
        } 
    }    
    private CustomerAccount[] fetchAccountRows(String product,String productType,Customer customer,String nameSearchStr) throws RemoteException{
        Object[] queryParams=null;
        CustomerAccount[] custAccount = null;
        RowSet rs = null;
        queryParams = buildQueryParams(product,productType,customer,nameSearchStr);
        Object[] msgArgs = new Object[]{"ACCOUNTMASTER"};
               
        String query ="";
            query = "SELECT   A.BRANCH,A.CUSTOMERID,A.CUSTOMERISN,A.MODULE, A.SCHEME, A.NAMELONG, A.ACCOUNTNO,A.ACCOUNTISN, " +
            "A.ACCOUNTSTATUS,B.DATEOFBIRTH " +
            "FROM ACCOUNTMASTER A, CUSTOMER B " +
            "WHERE A.BANK = ? " +
            "AND A.BRANCH = DECODE (?, 'ALL', A.BRANCH, ?) " +
            "AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) " +
            "AND A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) " +
            "AND A.NAMELONG LIKE DECODE (?, 'ALL', A.NAMELONG, ?) " +
            "AND A.ACCOUNTSTATUS = DECODE (?, 'ALL', A.ACCOUNTSTATUS, ?)" +
            "AND A.BANK = B.BANK " +
            "AND A.CUSTOMERID = B.CUSTOMERID " +
            "ORDER BY MODULE, SCHEME, ACCOUNTNO";
        try{
            // Only rows from display start to display end are returned, in module, scheme and
            // account-number order.
            rs = getDataMgr().getRowsInRange(query, queryParams, customer.getDisplayStart(), customer.getDisplayEnd());
            // An empty page is reported as no.recs.in.table rather than returned as an empty
            // array, so callers always get at least one account.
            if(rs == null || rs.next() == false){
                throw new DMEjbException(new ExCode("no.recs.in.table", msgArgs));
            }   
            if(rs != null){
                custAccount = toDDAccounts(rs);
            }
            return custAccount;
        }catch(SQLException se){
            throw new DMEjbException(new ExCode("error.fetch.table", msgArgs));
        }
    }
    // Empty filters become 'ALL', which the DECODE clauses treat as "no restriction".
    private Object[] buildQueryParams(String product, String productType,Customer customer,String nameSearchStr)throws RemoteException{
        String masterBranch = customer.getMasterBranch();
        masterBranch = (masterBranch == null || masterBranch.equalsIgnoreCase(""))?"ALL":masterBranch;
        product = (product == null || product.equalsIgnoreCase(""))?"ALL":product;
        productType = (productType == null || productType.equalsIgnoreCase(""))?"ALL":productType;
        String acctStatus = customer.getAcctStatus();
        
        acctStatus = (acctStatus == null || acctStatus.equalsIgnoreCase(""))?"ALL":acctStatus;        
        // Order must match the placeholders in both account queries: bank first, then each filter
        // twice because every DECODE reads it twice, 11 values in all. Changing a WHERE clause in
        // one query means changing the other query and this array together.
        return new Object[]{customer.getBank(),masterBranch,masterBranch,product, product,
        productType,productType,nameSearchStr,nameSearchStr,acctStatus, acctStatus};
    }
    private long countAccountRows(String product, String productType,Customer customer,String nameSearchStr) throws RemoteException{       
        long recordCount =0;
        RowSet rs = null;
        Object[] queryParams = null;
        queryParams = buildQueryParams(product,productType,customer,nameSearchStr); 
        Object[] msgArgs = new Object[]{"ACCOUNTMASTER"};
        
        String nameWithoutCaseQuery = "SELECT COUNT(*) ROW_COUNT " +
            "FROM ACCOUNTMASTER A, CUSTOMER B " +
            "WHERE A.BANK = ? " +   
            "AND A.BRANCH = DECODE (?, 'ALL', A.BRANCH, ?) " +
            "AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) " +
            "AND A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) " +
            "AND A.NAMELONG LIKE DECODE (?, 'ALL', A.NAMELONG, ?) " +
            "AND A.ACCOUNTSTATUS = DECODE (?, 'ALL', A.ACCOUNTSTATUS, ?)" +
            "AND A.BANK = B.BANK " +
            "AND A.CUSTOMERID = B.CUSTOMERID " +
            "ORDER BY MODULE, SCHEME, ACCOUNTNO";
            
        String query = nameWithoutCaseQuery; 
        try{
            rs = getDataMgr().getRowSet(query, queryParams);
            if(rs == null || rs.next() == false){
                throw new DMEjbException(new ExCode("no.recs.in.table", msgArgs));
            }else if(rs != null){
                // COUNT(*) yields exactly one row, so ROW_COUNT is read from it.
                recordCount = rs.getLong("ROW_COUNT");
            }            
            return recordCount;
        }catch(SQLException sqe){
            throw new DMEjbException(new ExCode("error.fetch.table", msgArgs));
        }        
    }    
    
    private CustomerAccount[] toDDAccounts(RowSet rs)throws RemoteException, SQLException{
        DDAccount[] ddAccount = null;
        // The caller's rs.next() has already moved the cursor. last() lets getRow() give the row
        // count (25 rows on the page make an array of 25), and beforeFirst() rewinds so the loop
        // below also reads the first row. This needs a scrollable RowSet.
        rs.last();
        ddAccount = new DDAccount[rs.getRow()];
        rs.beforeFirst();
        int ndx = 0;
        while(rs.next()){
            ddAccount[ndx] = new DDAccount(rs);
            ++ndx;
        }
        return ddAccount;
    }
    
    /**
    Inserts the passed in userbiomaster objects.
    
    */
    public void insertFingerPrints(UserBioMaster[] userBioMasterArr)throws RemoteException{
        // A null or empty array is a no-op. Otherwise all rows go in one batch, and an SQL failure
        // becomes error.ins.table with the cause attached.
        if(userBioMasterArr != null && userBioMasterArr.length > 0){
            try{
                getDataMgr().insertPOBatch(userBioMasterArr);
            }catch(SQLException sqe){
                Object[] msgArgs = new Object[]{"USERBIOMASTER"};
                ExCode exCode = new ExCode("error.ins.table", msgArgs);
                throw new DMEjbException(exCode, sqe);
            }
        }
    }
    
    private static ILoginMgr getLoginMgr() throws RemoteException{
        ILoginMgr loginMgr = null;
        ILoginMgrHome loginMgrHome = null;
        // A new cache object is created on every call. A failed create() becomes the unchecked
        // DMRuntimeException, not DMEjbException.
        EJBHomeCache ejbHomeCache = new EJBHomeCache();        
        try{
            loginMgrHome = (ILoginMgrHome)ejbHomeCache.getHome("dm.bean.common.ILoginMgrHome", "ILoginMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            loginMgr = loginMgrHome.create();                           
        }catch(CreateException ce){
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
        return loginMgr;
    }
    
    public UserBioMaster[] fetchUserDetails(UserBioMaster userBioMaster)throws RemoteException{        
        checkUserExists(userBioMaster);
        return validateFingerprints(userBioMaster);
    }
    
    private int countUserRows(UserBioMaster userBioMaster, boolean isVaultCustomers)throws RemoteException{
        int rows = 0;
        QueryByExample query = new QueryByExample();
        User user = (User)query.makeExamplePO
        ((userClass != null)? userClass:(userClass = classForName("dm.persist.common.User")));
        user.setParentBank(userBioMaster.getBank());
        user.setParentBranch(userBioMaster.getBranch());
        user.setUserCode(userBioMaster.getUserCode());
        // Only users that are active (A) and enabled (E) under the given parent bank, branch and
        // user code are counted, with the vault flag also matched.
        user.setActive("A");
        user.setIsVault(isVaultCustomers);
        user.setEnabled("E");
        try{
            return getDataMgr().getCountRows(query);
        }catch(SQLException sqe){
            Object[] msgArgs = new Object[]{"USERMASTER"};
            ExCode exCode = new ExCode("error.fetch.table", msgArgs);
            throw new DMEjbException(exCode);
        }
    }
    
    public void updateUserFingerPrints(UserBioMaster newUserBioMaster, AuditTrail auditTrail)throws RemoteException{
        // The old row is read before the master is overwritten, because the history record takes
        // its old finger index and prints from it. It must be found, since buildBioHistChange
        // reads its fields.
        UserBioMaster oldUserBioMaster = fetchUserBioMaster(newUserBioMaster);
        UserBioHist userBioHist = null;
        UserBioHist userBioHistOld = fetchUserBioHist(newUserBioMaster);
        // Both branches build the same record. An existing history row with the same bank,
        // operator id, model date and serial number is overwritten, otherwise a new one is
        // inserted.
        if(userBioHistOld != null){
            userBioHist = buildBioHistChange(newUserBioMaster, oldUserBioMaster);
            updateUserBioHist(userBioHist);
        }else{
            userBioHist = buildBioHistChange(newUserBioMaster, oldUserBioMaster);
            insertUserBioHist(userBioHist);
        }    
        updateUserBioMaster(newUserBioMaster);
        // Fingerprint data is blanked on both the caller's object and the stored copy before
        // auditing, so the column-wise audit trail never records it. This runs after the master
        // update, so the stored row keeps the new prints.
        newUserBioMaster.setFingerPrints("");
        oldUserBioMaster.setFingerPrints("");
        getMainMgr().insertColumnWiseAuditTrailsForUpdate(newUserBioMaster, oldUserBioMaster, auditTrail);
    }
    
    public UserBioMaster fetchUserBioMaster(UserBioMaster userBioMaster)throws RemoteException{
        UserBioMaster oldUserBioMaster = null;
        QueryByExample query = new QueryByExample();
        UserBioMaster userBioMaster1 = (UserBioMaster)query.makeExamplePO
        ((userBioMasterClass != null)? userBioMasterClass:(userBioMasterClass = classForName("dm.persist.admin.UserBioMaster")));
        userBioMaster1.setBank(userBioMaster.getBank());
        // The lookup keys on getOperatorId, while updateUserBioMaster and deleteUserBioMaster key
        // on getUserCode. Both must name the same user for an update to hit the row read here.
        userBioMaster1.setUserCode(userBioMaster.getOperatorId());
        userBioMaster1.setFingerIndex(userBioMaster.getFingerIndex());
        userBioMaster1.setSerialNo(userBioMaster.getSerialNo());
        // getPO returns a single record. Ordering by finger index decides which row that is when
        // several match.
        query.setOrderByFields(new String[]{userBioMaster1.getDbColumnFor("FingerIndex")});
        try{
            oldUserBioMaster = (UserBioMaster)getDataMgr().getPO(query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOMASTER"};
            ExCode excode = new ExCode("error.fetch.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
        return oldUserBioMaster;
    }
    
    private void updateUserBioMaster(UserBioMaster newUserBioMaster)throws RemoteException{
        QueryByExample query = new QueryByExample();
        UserBioMaster userBioMaster = (UserBioMaster)query.makeExamplePO
        ((userBioMasterClass != null)? userBioMasterClass:(userBioMasterClass = classForName("dm.persist.admin.UserBioMaster")));
        userBioMaster.setBank(newUserBioMaster.getBank());
        userBioMaster.setFingerIndex(newUserBioMaster.getFingerIndex());
        userBioMaster.setUserCode(newUserBioMaster.getUserCode());
        userBioMaster.setSerialNo(newUserBioMaster.getSerialNo());
        try{
            getDataMgr().updatePO(newUserBioMaster, query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOMASTER"};
            ExCode excode = new ExCode("error.upd.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }
    
    private void insertUserBioHist(UserBioHist userBioHist)throws RemoteException{
        try{
            getDataMgr().insertPO(userBioHist);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOHIST"};
            ExCode excode = new ExCode("error.ins.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }
    
    public void deleteUserFingerPrints(UserBioMaster oldUserBioMaster, AuditTrail auditTrail)throws RemoteException{
        // The master row is removed first. The history then records the old finger from the
        // caller's object, not from the database, and buildUserBioHist sets no new-finger fields.
        deleteUserBioMaster(oldUserBioMaster);
        
        UserBioHist oldUserBioHist = fetchUserBioHist(oldUserBioMaster);
        UserBioHist userBioHist = buildUserBioHist(oldUserBioMaster);
        
        if(oldUserBioHist != null){
            updateUserBioHist(userBioHist);
        }else{
            insertUserBioHist(userBioHist);
        }
        oldUserBioMaster.setFingerPrints("");
        getMainMgr().insertColumnWiseAuditTrailsForDelete(oldUserBioMaster, auditTrail);
    }
    
    private void deleteUserBioMaster(UserBioMaster oldUserBioMaster)throws RemoteException{
        QueryByExample query = new QueryByExample();
        UserBioMaster userBioMaster = (UserBioMaster)query.makeExamplePO
        ((userBioMasterClass != null)? userBioMasterClass:(userBioMasterClass = classForName("dm.persist.admin.UserBioMaster")));
        userBioMaster.setBank(oldUserBioMaster.getBank());
        userBioMaster.setFingerIndex(oldUserBioMaster.getFingerIndex());
        userBioMaster.setUserCode(oldUserBioMaster.getUserCode());
        userBioMaster.setSerialNo(oldUserBioMaster.getSerialNo());
        try{
            getDataMgr().deletePO(query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOMASTER"};
            ExCode excode = new ExCode("error.upd.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }
    
    public UserBioHist fetchUserBioHist(UserBioMaster userBioMaster)throws RemoteException{
        UserBioHist oldUserBioHist = null;
        QueryByExample query = new QueryByExample();
        UserBioHist userBioHist = (UserBioHist)query.makeExamplePO
        ((userBioHistClass != null)? userBioHistClass:(userBioHistClass = classForName("dm.persist.admin.UserBioHist")));
        userBioHist.setBank(userBioMaster.getBank());
        userBioHist.setUserCode(userBioMaster.getOperatorId());
        userBioHist.setModdelDt(userBioMaster.getModelDate());
        userBioHist.setSerialNo(userBioMaster.getSerialNo());
        try{
            oldUserBioHist = (UserBioHist)getDataMgr().getPO(query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOHIST"};
            ExCode excode = new ExCode("error.fetch.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
        return oldUserBioHist;
    }
    
    private void updateUserBioHist(UserBioHist newUserBioHist)throws RemoteException{
        QueryByExample query = new QueryByExample();
        UserBioHist userBioHist = (UserBioHist)query.makeExamplePO
        ((userBioHistClass != null)? userBioHistClass:(userBioHistClass = classForName("dm.persist.admin.UserBioHist")));
        userBioHist.setBank(newUserBioHist.getBank());
        userBioHist.setModdelDt(newUserBioHist.getModdelDt());
        userBioHist.setUserCode(newUserBioHist.getUserCode());
        userBioHist.setSerialNo(newUserBioHist.getSerialNo());
        try{
            getDataMgr().updatePO(newUserBioHist, query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOHIST"};
            ExCode excode = new ExCode("error.upd.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }
    
    private void checkUserExists(UserBioMaster userBioMaster)throws RemoteException{
        // Vault flag false, so only non-vault users satisfy the existence check.
        int nrOfRows = countUserRows(userBioMaster, false);
        if(nrOfRows == 0){
            Object[] msgArgs = new Object[]{userBioMaster.getUserCode()};
            throw new DMEjbException(new ExCode("user.does.not.exists.in.login.branch.or.is.not.active",msgArgs));
        }
    }
    
    // Action 1 adds a finger; actions 2 and 3 need existing biometric data.
    private UserBioMaster[] validateFingerprints(UserBioMaster userBioMaster)throws RemoteException{
        UserBioMaster[] userBioMasterArr = getLoginMgr().fetchFingers(userBioMaster.getBank(), userBioMaster.getUserCode());
        if(userBioMaster.getAction() == 1){
            // Ten entries means a record already exists for every finger, so there is nothing left
            // to add. Actions other than 1, 2 and 3 pass unchecked.
            if(userBioMasterArr != null  && userBioMasterArr.length == 10){
                throw new DMEjbException(new ExCode("all.fingers.available.for.user"));
            }
        }else if(userBioMaster.getAction() == 2 || userBioMaster.getAction() == 3){
            if(userBioMasterArr == null || userBioMasterArr.length <= 0){
                Object[] msgArgs = new Object[]{userBioMaster.getUserCode()};
                throw new DMEjbException(new ExCode("no.biometric.data.available.for.userid", msgArgs));
            } 
        } 
        return userBioMasterArr; 
    }
    
    private UserBioHist buildUserBioHist(UserBioMaster oldUserBioMaster)throws RemoteException{
        UserBioHist userBioHist = new UserBioHist();
        userBioHist.initPrimitivesAsNull();
        userBioHist.setBank(oldUserBioMaster.getBank());
        userBioHist.setUserCode(oldUserBioMaster.getUserCode());
        userBioHist.setSerialNo(oldUserBioMaster.getSerialNo());
        userBioHist.setModdel(oldUserBioMaster.getModel());
        userBioHist.setModdelDt(oldUserBioMaster.getModelDate());
        userBioHist.setOldFngrNdx(oldUserBioMaster.getFingerIndex());
        userBioHist.setOldFngrPrnts(oldUserBioMaster.getFingerPrints());
        userBioHist.setUserId(oldUserBioMaster.getUserCode());
        userBioHist.setReason(oldUserBioMaster.getReason());
        return userBioHist;
    }
    
    private UserBioHist buildBioHistChange(UserBioMaster newUserBioMaster, UserBioMaster oldUserBioMaster)throws RemoteException{
        UserBioHist userBioHist = new UserBioHist();
        userBioHist.initPrimitivesAsNull();
        userBioHist.setBank(newUserBioMaster.getBank());
        userBioHist.setUserCode(newUserBioMaster.getUserCode());
        userBioHist.setSerialNo(oldUserBioMaster.getSerialNo());
        userBioHist.setModdel(newUserBioMaster.getModel());
        userBioHist.setModdelDt(newUserBioMaster.getModelDate());
        userBioHist.setOldFngrNdx(oldUserBioMaster.getFingerIndex());
        userBioHist.setOldFngrPrnts(oldUserBioMaster.getFingerPrints());
        userBioHist.setNwFngrNdx(newUserBioMaster.getFingerIndex());
        userBioHist.setNwFngrPrnts(newUserBioMaster.getFingerPrints());
        userBioHist.setUserId(newUserBioMaster.getUserCode());
        userBioHist.setReason(newUserBioMaster.getReason());
        return userBioHist;
    }
    
    public void addPOADetails(PowerOfAttorney powerOfAttorney)throws RemoteException{       
        DataCtlr dataCtlr = getDataRemote();        
        // A non-numeric account number throws NumberFormatException. Leading zeros are dropped for
        // the lookup, so 0042 is searched as 42.
        int acctNo = Integer.parseInt(powerOfAttorney.getAcctNo());
        PowerOfAttorney poaOld = fetchPowerOfAttorney(powerOfAttorney.getBank(), powerOfAttorney.getBranch(), powerOfAttorney.getScheme(), acctNo);
        if(poaOld != null){
            updatePowerOfAttorney(poaOld, powerOfAttorney);
        }else{
            PowerOfAttorney poaNew = new PowerOfAttorney();
            poaNew.setBank(powerOfAttorney.getBank());
            poaNew.setBranch(powerOfAttorney.getBranch());
            // Power-of-attorney records handled here are always stored under module LCK, and every
            // lookup, update and delete uses the same value.
            poaNew.setModule("LCK");
            poaNew.setScheme(powerOfAttorney.getScheme());
            poaNew.setAcctNo(powerOfAttorney.getAcctNo());
            poaNew.setDetails(powerOfAttorney.getDetails());
            poaNew.setPoaHolder(powerOfAttorney.getPoaHolder());
            poaNew.setExpiryDate(powerOfAttorney.getExpiryDate());
            try{
                // One value from checkNextISN is used as both the POA ISN and the account ISN of
                // the new row.
                long nextISN = dataCtlr.checkNextISN(powerOfAttorney.getBank(), powerOfAttorney.getBranch());
                poaNew.setPoaIsn(nextISN);
                poaNew.setAcctIsn(nextISN);
                getDataMgr().insertPO(poaNew);
            }catch(SQLException e){
                Object[] msgArgs = new Object[]{"POWEROFATTORNEY"};
                ExCode excode = new ExCode("error.ins.table", msgArgs);
                throw new DMEjbException(excode, e);
            }
        }
    }    
    
    public PowerOfAttorney fetchPowerOfAttorney(String bank, String branch, String scheme, int acctNo)throws RemoteException{
        String lockerNo = String.valueOf(acctNo);
        QueryByExample query = new QueryByExample();
        PowerOfAttorney powerOfAttorney = (PowerOfAttorney)query.makeExamplePO
        ((powerOfAttorneyClass != null)? powerOfAttorneyClass:(powerOfAttorneyClass = classForName("dm.persist.accounts.PowerOfAttorney")));
        powerOfAttorney.setBank(bank);
        powerOfAttorney.setBranch(branch);
        powerOfAttorney.setModule("LCK");
        powerOfAttorney.setScheme(scheme);
        powerOfAttorney.setAcctNo(lockerNo);
        try{
            return (PowerOfAttorney)getDataMgr().getPO(query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"POWEROFATTORNEY"};
            ExCode excode = new ExCode("error.fetch.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }    
    
    /**
     * The match takes bank, branch, scheme, account number and account ISN from the stored record.
     * Only details, expiry date and holder are taken from the incoming object.
     */
    private void updatePowerOfAttorney(PowerOfAttorney poaOrigin, PowerOfAttorney poaNew)throws RemoteException{
        QueryByExample query = new QueryByExample();
        PowerOfAttorney poa = (PowerOfAttorney)query.makeExamplePO
        ((powerOfAttorneyClass != null)? powerOfAttorneyClass:(powerOfAttorneyClass = classForName("dm.persist.accounts.PowerOfAttorney")));
        PowerOfAttorney newPoa = new PowerOfAttorney();
        poa.setBank(poaOrigin.getBank());
        poa.setBranch(poaOrigin.getBranch());
        poa.setModule("LCK");
        poa.setScheme(poaOrigin.getScheme());
        poa.setAcctNo(poaOrigin.getAcctNo());
        poa.setAcctIsn(poaOrigin.getAcctIsn());
        
        newPoa.initPrimitivesAsNull();
        newPoa.setDetails(poaNew.getDetails());
        newPoa.setExpiryDate(poaNew.getExpiryDate());
        newPoa.setPoaHolder(poaNew.getPoaHolder());
        try{
            getDataMgr().updatePO(newPoa, query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"POWEROFATTORNEY"};
            ExCode excode = new ExCode("error.fetch.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }    
    
    /**
     * Locker type is used as the scheme, and locker number as the account number. Every POA row
     * that matches bank, branch, LCK, scheme and account number is deleted.
     */
    public void deletePowerOfAttorney(LockerHire lockerHire)throws RemoteException{    
        new PowerOfAttorney();
        QueryByExample query = new QueryByExample();
        PowerOfAttorney poaNew = (PowerOfAttorney)query.makeExamplePO
        ((powerOfAttorneyClass != null)? powerOfAttorneyClass:(powerOfAttorneyClass = classForName("dm.persist.accounts.PowerOfAttorney")));
        poaNew.setBank(lockerHire.getBank());
        poaNew.setBranch(lockerHire.getBranch());
        poaNew.setModule("LCK");
        poaNew.setScheme(lockerHire.getLockerType());
        poaNew.setAcctNo(String.valueOf(lockerHire.getLockerNo()));
        
        try{
            getDataMgr().deletePO(query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"POWEROFATTORNEY"};
            ExCode excode = new ExCode("error.upd.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }   

/*
 * Session bean for customer and locker work. The static Class fields start null; each one is
 * filled by classForName the first time a query-by-example needs it and reused after that.
 */
	public static Class lockerRentHistoryClass;
	public static Class deathMarkDetailsClass;

	/**
	 * Writes one audit row for each non-null power of attorney column: change indicator "R", the
	 * current value as old value and an empty new value. Precondition: a power of attorney must
	 * exist for this locker, because poa is used without a null check.
	 */
	private void auditPowerOfAttorneyForHire(LockerHire lockerHire) throws RemoteException{
		PowerOfAttorney poa = fetchPowerOfAttorney(lockerHire.getBank(),
													lockerHire.getBranch(),
													lockerHire.getLockerType(),
													lockerHire.getLockerNo());		
		Date curentDate = AppParams.getBranchParam
				 (lockerHire.getBank(),lockerHire.getBranch()).getCurrentDay();
				 
				// The same AuditTrail is reused for every column. auditColumnChange overwrites the
				// column name and values and inserts before the next column is set, so the calls
				// must stay one after another.
				AuditTrail audit = new AuditTrail();
				audit.setColumnTableName("POWEROFATTORNEY");				
				audit.setOperatorId(lockerHire.getOperatorId());
				// Application date and system date are both the branch's current business day, not
				// the machine clock.
				audit.setApplicationDate(curentDate);
				audit.setSystemDate(curentDate);
				audit.setSystemTime(DateUtil.getTimestamp(curentDate));
				audit.setBank(poa.getBank());
				audit.setBranch(poa.getBranch());
				audit.setModule(poa.getModule());
				audit.setScheme(poa.getScheme());
				audit.setAcctNo(poa.getAcctNo());
				audit.setAcctIsn(poa.getAcctIsn());
				
				audit.setChangeIndicator("R");
				audit.setMachineId(lockerHire.getMachinId());
				if(poa.getDetails() != null)	
					auditColumnChange(
						"Details", poa.getDetails(), "", audit);
				if(poa.getPoaHolder() != null)			
					auditColumnChange(
						"PoaHolder", poa.getPoaHolder(), "", audit);				
				if(poa.getExpiryDate() != null)			
					auditColumnChange(
							"ExpiryDate", String.valueOf(poa.getExpiryDate()), String.valueOf(""), audit);
	}

	/**
	 * Changes the caller's audit object in place and inserts it. Every call adds one audit row.
	 */
	private void auditColumnChange(String ChangedColumnNmae, String orgVal, String changedVal,
												AuditTrail audit) throws RemoteException{
		
		IMainMgr mainMgr = getMainMgr();
		
		audit.setColumnName(ChangedColumnNmae);
		audit.setOldValue(orgVal);
		audit.setNewValue(changedVal);
		mainMgr.insertAuditTrail(audit);	
	}

	


	//***********************Locker Start

	public CustomerInfo fetchCustomerAcctDetails(AccountKey acctKey,
		String customerId) throws RemoteException
	{
		CustomerInfo customerInfo = new CustomerInfo();

		try
		{
			// A null or empty customer id means the customer is found through the account. A
			// missing account raises no.recs.in.table for ACCOUNTMASTER.
			if ( (customerId == null) || customerId.equalsIgnoreCase(""))
			{
				CustomerAccount customerAcct = getAccountMgrUnchecked().
											   getCustomerAccount(acctKey, true);
				if (customerAcct == null)
				{
					Object[] params =
						{
						"ACCOUNTMASTER"};
					throw new DMEjbException(new ExCode("no.recs.in.table",
						params));
				}
				customerInfo.setCustomerAcct(customerAcct);
				customerId = customerAcct.getCustId();
			}

			Customer customer = getCustomer(acctKey.getBank(), customerId);
			customerInfo.setCustomer(customer);

			StringBuffer sb = new StringBuffer();
			sb.append(
				"SELECT DISTINCT LM.* , L.LOCKERNO, L.DATEOFHIRE");
			sb.append(" FROM  LCKHIREREGISTER L, CUSTOMER C, ");
			sb.append(" LOCKERTYPEMASTER LM");
			sb.append(" WHERE L.BANK = C.BANK AND L.BANK = LM.BANK ");
			sb.append(" AND L.BRANCH = LM.BRANCH AND L.CUSTOMERID = C.CUSTOMERID");
			// Only active hires (status 'A') are listed, one entry per locker number in ascending
			// order. No rows raises locker.is.not.available.for.this.customer.
			sb.append(" AND L.LOCKERSTATUS = 'A'");
			sb.append(" AND L.LOCKERTYPE = LM.LOCKERTYPE AND L.BANK = ? AND L.BRANCH = ? AND L.CUSTOMERID = ?");
			sb.append(" ORDER BY L.LOCKERNO");

			Object[] testParams =
				{
				acctKey.getBank(), acctKey.getBranch(),
				customerId};
			RowSet custRowSet = getDataMgr().getRowSet(sb.toString(), testParams);
			if ( (custRowSet != null) && (custRowSet.next()))
			{
				LockerType lockerType[] = buildLockerTypes(custRowSet);
				customerInfo.setLockerTypes(lockerType);
			}
			else
				throw new DMEjbException(new ExCode(
				"locker.is.not.available.for.this.customer"));
			return customerInfo;
		}
		catch (SQLException e)
		{
			Object[] params =
				{
				"LOCKERTYPEMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}
	}

	private LockerType[] buildLockerTypes(RowSet lockerRowSet)
	{
		ArrayList lockerTypes = new ArrayList();
		int count = 0;
		LockerType[] result = null;
		try
		{
			// Rewind needed: the caller already called next() to test for rows, so without
			// beforeFirst the first locker would be dropped.
			lockerRowSet.beforeFirst();
			while (lockerRowSet.next())
			{
				LockerType lockerType = new LockerType(lockerRowSet);				
				lockerType.setLockerNo(lockerRowSet.getInt("LOCKERNO") );				
				lockerType.setDateOfHire(lockerRowSet.getDate("DATEOFHIRE"));				
				lockerTypes.add(lockerType);
				count++;
			}
			lockerRowSet.close();
		}
		catch (SQLException e)
		{
			Object[] params =
				{
				"LOCKERTYPEMASTER"};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}
		// Returns null, not an empty array, when there are no rows. The row set is closed only
		// when reading succeeds.
		if (lockerTypes.size() > 0)
			result = (LockerType[])lockerTypes.toArray(new LockerType[count]);
		return result;
	}

	public CustomerInfo fetchCustLockerDetails(CustomerInfo customerInfo) throws RemoteException
	{
		// The returned locker number is not used. The call checks that the locker is on the locker
		// number master and throws invalid.locker.number if it is not.
		fetchLockerNumberExcludingStatus(customerInfo.
						   getLockerHire().
						   getBank(),
						   customerInfo.
						   getLockerHire().
						   getBranch(),
						   customerInfo.
						   getLockerHire().
						   getLockerType(),
						   customerInfo.
						   getLockerHire().
						   getLockerNo(), null);

		fetchLockerType(customerInfo.
						getLockerHire().getBank(),
						customerInfo.getLockerHire().
						getBranch(),
						customerInfo.getLockerHire().
						getLockerType());

		LockerJointOperator[] lockerJointOprts = fetchLockerJointOperators
			(customerInfo.getLockerHire().getBank(),
			 customerInfo.getLockerHire().getBranch(),
			 customerInfo.getLockerHire().getLockerType(),
			 customerInfo.getLockerHire().getLockerNo());

		LockerNominee[] lockerNominees = fetchLockerNomineeDetails(customerInfo.
			getLockerHire().getBank(),
			customerInfo.getLockerHire().getBranch(),
			null,
			customerInfo.getLockerHire().getLockerNo(),
			customerInfo.getLockerHire().
			getLockerType());

		LockerAttendenceReg[] lockerAttendenceReg = fetchLockerAttendenceRegs
			(customerInfo.getLockerHire());

		// Changes the caller's account key: its branch becomes the hire's branch before the type
		// master lookup.
		customerInfo.getAcctKey().setBranch(customerInfo.getLockerHire().getBranch());

		LockerType lockerTypeMaster = fetchLockerType(customerInfo.getAcctKey(),
			customerInfo.getLockerHire().getLockerType());

		// Unlike the other helpers, this one takes the locker number before the locker type.
		LockerHire lockerHire = fetchLockerHire3(customerInfo.getLockerHire().getBank(),
			customerInfo.getLockerHire().getBranch(),
			customerInfo.getLockerHire().getLockerNo(),
			customerInfo.getLockerHire().getLockerType());

		LockerRentHistory lockerRentHistory = fetchLockerRentHistory(lockerHire);

		// The term deposit account is loaded only when branch, module, scheme and account number
		// are all non-empty. Otherwise the term deposit account on customerInfo is left unchanged.
		if (lockerHire != null
			&& lockerHire.getBranch() != null
			&& lockerHire.getTdModule() != null
			&& lockerHire.getTdScheme() != null
			&& lockerHire.getTdAcctNo() != null
			&& !lockerHire.getBranch().equalsIgnoreCase("")
			&& !lockerHire.getTdModule().equalsIgnoreCase("")
			&& !lockerHire.getTdScheme().equalsIgnoreCase("")
			&& !lockerHire.getTdAcctNo().equalsIgnoreCase("")
			)
		{
			AccountKey key = new AccountKey(lockerHire.getBank(),
										lockerHire.getBranch(),
										lockerHire.getTdModule(),
										lockerHire.getTdScheme(),
										lockerHire.getTdAcctNo());

			CustomerAccount tdCustomerAcct = getAccountMgrUnchecked().
										 getCustomerAccount(key, true);
			
			customerInfo.setTdCustomerAccount(tdCustomerAcct);

		}
		// lockerHire is never null here, because fetchLockerHire3 throws when no active hire
		// exists.
		Customer customer = getCustomer(lockerHire.getBank(),
										lockerHire.getCustId());
		
		customerInfo.setCustomer(customer);
		customerInfo.setLockerRentHistory(lockerRentHistory);
		customerInfo.setLockerHire(lockerHire);
		customerInfo.setLockerType(lockerTypeMaster);
		customerInfo.setLockerJointOperators(lockerJointOprts);
		customerInfo.setLockerNominees(lockerNominees);
		customerInfo.setLockerAttendenceReg(lockerAttendenceReg);
		return customerInfo;
	}

	private LockerJointOperator[] fetchLockerJointOperators(String bank, String branch,
		String lockerType, int lockerNo) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		LockerJointOperator sampleLckJOprts = (LockerJointOperator)qbe.makeExamplePO
										(lockerJointOperatorClass == null ?
										(lockerJointOperatorClass =
										classForName("dm.persist.cust.LockerJointOperator"))
										:lockerJointOperatorClass);
		sampleLckJOprts.setBank(bank);
		sampleLckJOprts.setBranch(branch);
		sampleLckJOprts.setLockerType(lockerType);
		sampleLckJOprts.setLockerNo(lockerNo);

		try
		{
			return (LockerJointOperator[])getDataMgr().getPOList(qbe);
		}
		catch (SQLException sexp)
		{
			Object[] param =
				{
				"LCKJOINTOPERATOR"};
			throw new DMEjbException(new ExCode("error.fetch.table", param),
									 sexp);
		}
	}

	private LockerHire fetchLockerHire3(String bank, String branch,
		int lockerNo, String lockerType) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		LockerHire sampleLockerHire = (LockerHire)qbe.makeExamplePO
										(lockerHireClass == null?
										(lockerHireClass = classForName("dm.persist.cust.LockerHire"))
										:lockerHireClass);
		sampleLockerHire.setBank(bank);
		sampleLockerHire.setBranch(branch);
		sampleLockerHire.setLockerNo(lockerNo);
		sampleLockerHire.setLockerType(lockerType);
		// Matches only the hire with status "A". The method never returns null: no match raises
		// no.recs.in.table for LCKHIREREGISTER.
		sampleLockerHire.setLockerStatus("A"); //only one active locker
		LockerHire lockerHire = null;
		Object[] params =
			{"LCKHIREREGISTER"};
		try
		{
			lockerHire = (LockerHire)getDataMgr().getPO(qbe);
			if (lockerHire == null)
				throw new DMEjbException(new ExCode("no.recs.in.table",
												params));
		}
		catch (SQLException sexp)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", params),
									 sexp);
		}
		return lockerHire;

	}

	/**
	 * Matches on bank, branch, locker type and number with no status filter. Returns null when no
	 * history row exists.
	 */
	private LockerRentHistory fetchLockerRentHistory(LockerHire lockerHire) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		LockerRentHistory SampleLockerRentHist = (LockerRentHistory)qbe.makeExamplePO
												(lockerRentHistoryClass == null?
											(lockerRentHistoryClass = classForName("dm.persist.cust.LockerRentHistory")	)
											: lockerRentHistoryClass );
		SampleLockerRentHist.setBank( lockerHire.getBank());
		SampleLockerRentHist.setBranch( lockerHire.getBranch());
		SampleLockerRentHist.setLockerType( lockerHire.getLockerType());
		SampleLockerRentHist.setLockerNo( lockerHire.getLockerNo());
		LockerRentHistory lockerRentHist = null;

		try
		{
			lockerRentHist = (LockerRentHistory)getDataMgr().getPO(qbe);
		}
		catch (SQLException sexp)
		{
			Object[] params =
				{
				"LOCKERRENTHISTORY"};
			throw new DMEjbException(new ExCode("error.fetch.table", params),
									 sexp);
		}
		return lockerRentHist;

	}

	private LockerAttendenceReg[] fetchLockerAttendenceRegs(LockerHire lockerHire)
	throws RemoteException
	{
		RowSet rowset = null;
		try
		{
			StringBuffer sb = new StringBuffer();
			sb.append("SELECT ");
			// The times come back as text in this exact layout because Timestamp.valueOf in
			// buildLockerAttendenceRegs only parses "yyyy-mm-dd hh:mm:ss" style strings. Changing
			// the format mask breaks that parse.
			sb.append(" TO_CHAR (ARRIVALTIME, 'YYYY-MM-DD HH24:MI:SS') AS ARRIVALTIME,");
			sb.append(" TO_CHAR (LEAVINGTIME, 'YYYY-MM-DD HH24:MI:SS') AS LEAVINGTIME");
			sb.append(" FROM LCKATNDNCRGSTR");
			sb.append(" WHERE BANK = ? AND BRANCH = ? ");
			sb.append(" AND LOCKERTYPE = ? AND LOCKERNO = ?");
			// Newest arrival first. Returns null, not an empty array, when the locker has no
			// attendance rows.
			sb.append(" ORDER BY ARRIVALTIME DESC");
			Object[] testParams =
				{
				lockerHire.getBank(), lockerHire.getBranch(),
				lockerHire.getLockerType(), Integer.valueOf(lockerHire.getLockerNo())};
			RowSet lckAttnngRegsRowSet = getDataMgr().getRowSet(sb.toString(),
				testParams);
			if ( (lckAttnngRegsRowSet != null)
				&& (lckAttnngRegsRowSet.next()))
			{
				LockerAttendenceReg lockerAttendenceReg[] = buildLockerAttendenceRegs
					(lckAttnngRegsRowSet);
				return lockerAttendenceReg;
			}
		}
		catch (SQLException sexp)
		{
			Object[] params =
				{
				"LCKATNDNCRGSTR"};
			throw new DMEjbException(new ExCode("error.fetch.table", params),
									 sexp);
		}
		return null;
	}

	private LockerAttendenceReg[] buildLockerAttendenceRegs(RowSet lckAttnngRegsRowSet)
	{
		LockerAttendenceReg[] result = null;
		ArrayList lckAttnngRegList = new ArrayList();
		int count = 0;
		try
		{
			// Rewind needed: fetchLockerAttendenceRegs already called next() to test for rows, so
			// without beforeFirst the newest visit would be dropped.
			lckAttnngRegsRowSet.beforeFirst();
			while (lckAttnngRegsRowSet.next())
			{
				LockerAttendenceReg lckAttndncRegistr = new
					LockerAttendenceReg();
				
				String arrivalTime = lckAttnngRegsRowSet.getString("ARRIVALTIME");
				// Null or empty times are left unset. For example, a visit with no leaving time
				// yet keeps a null leaving time and still gets a register entry.
				if(arrivalTime != null && !arrivalTime.equalsIgnoreCase("")){
					Timestamp tmstp = Timestamp.valueOf(lckAttnngRegsRowSet.getString("ARRIVALTIME")) ;
					lckAttndncRegistr.setArrivalTime(tmstp);
				}
				String leavingTime = lckAttnngRegsRowSet.getString("LEAVINGTIME");
				if(leavingTime!= null && !leavingTime.equalsIgnoreCase("")){
					Timestamp tmstp = Timestamp.valueOf(lckAttnngRegsRowSet.getString("LEAVINGTIME")) ;
					lckAttndncRegistr.setLeavingTime(tmstp);
				}
				lckAttnngRegList.add(lckAttndncRegistr);
				count++;
			}
			lckAttnngRegsRowSet.close();
		}
		catch (SQLException e)
		{
			Object[] params =
				{
				"LCKATNDNCRGSTR"};
			throw new DMEjbException(new ExCode("error.fetch.table", params), e);
		}
		if (lckAttnngRegList.size() > 0)
			result = (LockerAttendenceReg[])lckAttnngRegList.toArray(new
				LockerAttendenceReg[count]);
		return result;

	}


	//***********************Locker End

	public Customer getActiveCustomerForAccModAuth(String bank,
		String branch, String custId, Date authAppDate, String accModule,
		String accScheme)
		throws RemoteException
	{
		//Get customer details
		Customer customer = getCustomer(bank, custId);
		// The customer must exist and must not be on the fraud list. The fraud check uses both
		// name and id. Only after both checks are the customer's accounts attached.
		if (customer == null)
		{
			throw new DMEjbException(new ExCode(
				"no.cust.details.use.cust.entry"));
		}
		else if(isFraudCustomer(customer.getName(),custId))				
				throw new DMEjbException(new ExCode(
						"name.exist.in.fraud.list"));
			
			

		customer = validateActiveCustomer(customer, true);
		//Get customer accounts
		customer.setCustAccounts(getAccountMgrUnchecked().getCustAccountsForAccModAuth(bank,
			branch, custId, 75, authAppDate, accModule,
			accScheme));
		return customer;
	}

    /**
     * The "TL" account instance only carries the customer id into linkNominalMemberToCustomer. The
     * nominal member record is linked to the customer before the active customer check runs.
     */
    public Customer checkActiveCustomerForNominal(String bank,String custId,String nominalMemNo) throws RemoteException{

		AccountInfo accountInfo=new AccountInfo();
		accountInfo.setNominalMemberNo(nominalMemNo);
		AccountFactory accountFactory = new AccountFactory();
		CustomerAccount customerAccount = (CustomerAccount)accountFactory.makeInstance("TL");
		customerAccount.setCustId(custId);
		accountInfo.setCustomerAccount(customerAccount);
		this.linkNominalMemberToCustomer(accountInfo);
		return this.getActiveCustomer(bank,custId,false,false);
	}


	private void linkNominalMemberToCustomer(AccountInfo accountInfo) throws RemoteException{

		QueryByExample qbe = new QueryByExample();
		// The example sets only the nominal member number, so every row with that number gets the
		// customer id, whatever its bank or branch.
		NominalMemberMaster nominalQbe = (NominalMemberMaster)qbe.makeExamplePO(
	    nominalMemberMasterClass == null?
		(nominalMemberMasterClass = classForName("dm.persist.trans.NominalMemberMaster")) :
		nominalMemberMasterClass
		);

		nominalQbe.setNominalMemberNo(accountInfo.getNominalMemberNo());
		NominalMemberMaster nominalUpdate = new NominalMemberMaster();
		// Primitives start as null, so the update object holds only the customer id that is set
		// next.
		nominalUpdate.initPrimitivesAsNull();
		nominalUpdate.setCustomerId(accountInfo.getCustomerAccount().getCustId());

		try
		{
			getDataMgr().updatePO(nominalUpdate, qbe);
		}
		catch (SQLException sexp)
		{
			Object[] params =
				{
				"NOMINAL_MEMBER_MASTER"};
			throw new DMEjbException(new ExCode(
				"error.upd.table", params), sexp);
		}

	}

	/**
	 * Order: hire register row, then locker number master status "R" with hire date and time, then
	 * the nominal member's locker details, then joint operators, nominees and power of attorney,
	 * each only when its flag is set.
	 */
	public void hireLockerNominal(LockerHireInfo lockerHireInfo,String nominalMemNo) throws RemoteException
	{
		LockerHire lockerHire = lockerHireInfo.getLockerHire(); 
		lockerHire.forceUpdate("isJointOperators");
		lockerHire.forceUpdate("isLockerAgreement");
		lockerHire.forceUpdate("isStaffConcession");
		lockerHire.forceUpdate("hasNominee");
		//Add into register
		insertLckHireRegister(lockerHire);

		//Update Hire status in locker number master
		LockerNumber lockerNmbr = new LockerNumber();
		lockerNmbr.setDateOfHire(lockerHire.getDateOfHire());
		lockerNmbr.setLockerStatus("R");
		lockerNmbr.setTimeOfHire(lockerHire.getTimeOfHire() );
		updateLockerNmbrMaster(lockerNmbr, lockerHire);
		//Update nominal member details with locker details 
		this.updateNominalMemberForHire(nominalMemNo, lockerHire);
		
		if (lockerHire.isJointOperators())
		{
			insertJointOperators(lockerHireInfo.getLockerJointOperators() );
		}
		if (lockerHire.hasNominee() )
		{
			insertNominees(lockerHireInfo.getLockerNominee() );
		}
		
		if (lockerHireInfo.isPOA() )
		{
			addPOADetails(
					lockerHireInfo.getPowerOfAttorney() );
		}

	}

	private void updateNominalMemberForHire(String nominalMemNo,
									 LockerHire lockerHire) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		NominalMemberMaster nominalQbe = (NominalMemberMaster)qbe.makeExamplePO(
		nominalMemberMasterClass == null?
		(nominalMemberMasterClass = classForName("dm.persist.trans.NominalMemberMaster")) :
		nominalMemberMasterClass
		);

		nominalQbe.setNominalMemberNo(nominalMemNo);
		// Unlike linkNominalMemberToCustomer, this match is limited to the hire's bank and branch.
		nominalQbe.setBank(lockerHire.getBank());
		nominalQbe.setBranch(lockerHire.getBranch());
		NominalMemberMaster nominalUpdate = new NominalMemberMaster();
		nominalUpdate.initPrimitivesAsNull();
		nominalUpdate.setSchemeCode(lockerHire.getLockerType()); 
		// The locker becomes the nominal member's account: scheme code = locker type, account
		// number = locker number as text (locker 42 gives "42"), account type "LCK".
		nominalUpdate.setAcctNo(String.valueOf(lockerHire.getLockerNo()));
		nominalUpdate.setAccoutType("LCK");
		try
		{
			getDataMgr().updatePO(nominalUpdate, qbe);
		}
		catch (SQLException sexp)
		{
			Object[] params =
				{
				"NOMINAL_MEMBER_MASTER"};
			throw new DMEjbException(new ExCode(
				"error.upd.table", params), sexp);
		}

	}
	
	
	public CustomerInfo fetchCustomerDetail(CustomerInfo custDetails) throws RemoteException{
		
		String bank = custDetails.getBankCode();
		String branch = custDetails.getBranchCode();
		String custId = custDetails.getCustomerID();
		
		AccountKey customerAcctKey = custDetails.getAcctKey();
		
		// With no customer id, the id comes from the account. The module must be markable, the
		// scheme must be implemented and the account must be live. If no account is found the id
		// stays blank.
		if(custId == null || custId.trim().length() == 0){			
					
			String module = customerAcctKey.getModule();	
					
			getMarkableModule(bank, module);
			String scheme = customerAcctKey.getScheme();			
			AppParams.getImplementedScheme(bank, branch, module, scheme);	
			
			CustomerAccount customerAccount =
									getAccountMgrUnchecked().getCustomerAccount(customerAcctKey, true);
			if(customerAccount!=null)
			{
				checkAccountLive(customerAccount.getAcctStatus());
				customerAccount.getNameLong();
				customerAcctKey.setAcctISN(customerAccount.getAcctIsn());
				custDetails.setCustomerID(customerAccount.getCustId());
			}			
		}
		
		Customer customer = getCustomer(bank, custDetails.getCustomerID());
		
		if (customer == null){
			throw new DMEjbException(new ExCode(
				"no.cust.details.use.cust.entry"));
		}
		else if(customer != null && !customer.getStatus().equalsIgnoreCase("D")){
					
			Object[] param	= {custDetails.getCustomerID()};						
			throw new DMEjbException(new ExCode("customer.is.still.alive",param));
		}
		
		custDetails.setCustomer(customer);
		
		custDetails = loadCustomerAccounts(custDetails);		
		
		return custDetails;
	}
	
	private CustomerInfo loadCustomerAccounts(CustomerInfo custdetails) throws RemoteException {
		
		CustomerAccount[] customerAccountsList = null;
		String bankCode = custdetails.getBankCode();
		String branchCode = custdetails.getBranchCode();
		String customerID = custdetails.getCustomerID();
		
		ArrayList arrlist = getAccountMgrUnchecked().getCustAccounts(bankCode,branchCode,customerID,"Live");		
		
		if (arrlist != null && arrlist.size() > 0)
	   		customerAccountsList = (CustomerAccount[])arrlist.toArray(new CustomerAccount[0]);
		
		// A customer with no live accounts is rejected before the frozen check runs.
		if(customerAccountsList == null)
			throw new DMEjbException(new ExCode("Customer.is.not.having.live.accounts"));
		
		checkAccountsNotFrozen(customerAccountsList);
		
		custdetails.setCustomerAccts(customerAccountsList);
		
		return custdetails;
	}	

	/**
	 * Order: restore the customer status and write its audit row, unfreeze every loaded account
	 * with "N" and 0.0, then mark the death record revoked. getCustomerAccts must be filled, as
	 * loadCustomerAccounts does.
	 */
	public void revokeCustomerDetail(CustomerInfo custdetails) throws RemoteException {
		
		restoreCustomerStatus(custdetails);
		
		CustomerAccount[] customerAccounts = custdetails.getCustomerAccts();		
		
		for(int i = 0; i < customerAccounts.length; i++){			
			
			getAccountMgrUnchecked().freezeAcct(customerAccounts[i], "N", 0.0);
		}
		
		revokeDeathMark(custdetails);
	}	
	
	private void restoreCustomerStatus(CustomerInfo custdetails) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		Customer custkey = (Customer) qbe.makeExamplePO(
				customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer"))
				: customerClass);
		
		custkey.setBank(custdetails.getBankCode());
		custkey.setCustId(custdetails.getCustomerID());		
		
		Customer custUpd = new Customer();
		custUpd.initPrimitivesAsNull();
		// The status written is whatever the caller placed on custdetails' customer. The audit row
		// always records D to A, whatever that status is.
		custUpd.setStatus(custdetails.getCustomer().getStatus());

		try {
			getDataMgr().updatePO(custUpd, qbe);
			// The audit row is inserted only after the status update returns without an
			// SQLException.
			insertCustomerRevokeTrail(custdetails);
		} catch (SQLException sexp) {
			Object[] params = { "CUSTOMER" };
			throw new DMEjbException(
					new ExCode("error.upd.table", params), sexp);
		}		
	}
	
	private void revokeDeathMark(CustomerInfo custdetails) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		DeathMarkDetails deathdetail = (DeathMarkDetails) qbe.makeExamplePO(deathMarkDetailsClass == null?
																			(deathMarkDetailsClass =  classForName("dm.persist.cust.DeathMarkDetails")):deathMarkDetailsClass);
		
		deathdetail.setBank(custdetails.getBankCode());
		deathdetail.setCustId(custdetails.getCustomerID());	
		// The death record is matched on bank, customer id and customer ISN. It gets status "R"
		// and the branch current date as revoke date.
		deathdetail.setCustIsn(custdetails.getCustomer().getCustIsn());
		
		DeathMarkDetails deathDetUpdate = new DeathMarkDetails();
		deathDetUpdate.initPrimitivesAsNull();
		deathDetUpdate.setStatus("R");
		deathDetUpdate.setRevokeDate(custdetails.getBranchCurrDate());
		
		try {
			getDataMgr().updatePO(deathDetUpdate, qbe);
		} catch (SQLException sexp) {
			Object[] params = { "CUSTOMER" };
			throw new DMEjbException(
					new ExCode("error.upd.table", params), sexp);
		}		
	}

	private void insertCustomerRevokeTrail(CustomerInfo custdetails) throws RemoteException {
		
		AuditTrail auditTrail = new AuditTrail();
		auditTrail.setBank(custdetails.getBankCode());
		auditTrail.setBranch(custdetails.getBranchCode());
		auditTrail.setCustIsn(custdetails.getCustomer().getCustIsn());
		auditTrail.setColumnTableName("CUSTOMER");	
		auditTrail.setColumnName("Status");
		auditTrail.setOldValue("D");//Set D=>CUSTOMER DEATH
		auditTrail.setNewValue("A");
		// The same user code is recorded as both authoriser and operator, with change indicator
		// "M".
		auditTrail.setAuthoriserId(custdetails.getUserCode());
		auditTrail.setMachineId(custdetails.getMachineID());
		auditTrail.setApplicationDate(custdetails.getBranchCurrDate());
		auditTrail.setOperatorId(custdetails.getUserCode());
		auditTrail.setChangeIndicator("M");

		IMainMgr mainMgr = getMainMgr();
		mainMgr.insertAuditTrail(auditTrail);
	}

	private void checkAccountLive(String accountStatus) throws RemoteException {
		// A null status passes. Any other value but "L" (any case) raises acct.not.live.
		if ((accountStatus != null)
				&& !accountStatus.equalsIgnoreCase("L"))
			throw new DMEjbException(new ExCode("acct.not.live"));
	}

	public CustomerTDSTemp fetchCustomerTdsTempDetails(AccountInfo accountInfo) 
														throws RemoteException{
		long custIsn = accountInfo.getCustomerAccount().getCustIsn();	
		Date yearBegDate = AppParams.getBranchParam(accountInfo.getBank(), 
		                        accountInfo.getBranch()).getYearBeginDate();					  		
		// The fiscal year passed on is the calendar year of the branch's year-begin date.
		int fiscalYear = DateUtil.getYear(yearBegDate);
		
		return fetchCustomerIdForTDSTemp(
					         accountInfo.getBank(), accountInfo.getBranch(),
				             fiscalYear,custIsn);			
	}

	public static Class accountTxnChargesClass;

	public static Class customerTdsTempClass;
	public static Class siDetailClass;
	public static Class siHeaderClass;

	public CustomerTDSTemp fetchCustomerIdForTDSTemp(String bank,String branch,
			int financialYear,long custIsn) throws RemoteException{

		Object[] values=null;
		QueryByExample query = new QueryByExample();
		// The Class object is loaded once and cached in the static field for later calls.
		CustomerTDSTemp po = (CustomerTDSTemp)query.makeExamplePO(customerTdsTempClass == null ? customerTdsTempClass = classForName("dm.persist.cust.CustomerTDSTemp") : customerTdsTempClass);
		po.setBank(bank);
		// When the bank keeps TDS bank-wise (any value other than "N"), the branch is left out of
		// the example. The lookup then covers every branch of the bank.
		String bankWiseTds = AppParams.getBankParam(bank).getBankWiseTds();
		if(bankWiseTds.equalsIgnoreCase("N")) {
			po.setBranch(branch);
		}
		po.setCustIsn(custIsn);
		po.setFinancialYear(financialYear);

		try{
			po=(CustomerTDSTemp)getDataMgr().getPO(query);

		}catch(SQLException e){
			values=new Object[] {"CUSTIDFORTDS"};
			throw new DMEjbException(
				new ExCode("error.fetch.table",values),e);
		}
		return po;
	}
	private void insertMisCodeAuditTrail(String userCode,
			String machineId, Customer custPO,CustomerMisCode misCodePo ,Date currentDate)  throws RemoteException{

		AuditTrail auditTrailPO;

		// The customer audit row is built first, then pointed at CUSTOMERMISCODES with the whole
		// code as the new value. The entering user is also recorded as authoriser.
		auditTrailPO = createAuditTrail(custPO, userCode, currentDate, machineId, "A");
		auditTrailPO.setColumnTableName("CUSTOMERMISCODES");
		auditTrailPO.setColumnName("ALL");
		auditTrailPO.setOldValue("No old Value ");
		auditTrailPO.setNewValue(formatNewValues(misCodePo));
		auditTrailPO.setAuthoriserId(userCode);

		getMainMgr().insertAuditTrail(auditTrailPO);

	}

	private void insertProbableCustAuditTrail(String userCode,
			String machineId, Customer custPO,ProbableCust probableCustPO ,Date currentDate)  throws RemoteException{

		AuditTrail auditTrailPO;

		// Same audit pattern as for MIS codes, recording the whole probable-customer entry against
		// PROBABLECUST.
		auditTrailPO = createAuditTrail(custPO, userCode, currentDate, machineId, "A");
		auditTrailPO.setColumnTableName("PROBABLECUST");
		auditTrailPO.setColumnName("ALL");
		auditTrailPO.setOldValue("No old Value ");
		auditTrailPO.setNewValue(formatNewValues(probableCustPO));
		auditTrailPO.setAuthoriserId(userCode);

		getMainMgr().insertAuditTrail(auditTrailPO);

	}
	/**
	 * This method is used to update the status of the SI once the locker is surrendered.
	 * The fields in sidetails that is revokestatus, revokedate, revokeuserid, revokereason
	 * is modified.
	 * @param hashTable holds Bank, Branch, LockerType, OperatorId and LockerNo
	 */
	public boolean updateSidetail(Hashtable hashTable)throws RemoteException{

	  String bank = (String)hashTable.get("Bank");
      String branch = (String)hashTable.get("Branch");
      String lockerType = (String)hashTable.get("LockerType");
      String userId = (String)hashTable.get("OperatorId");
      // LockerNo must be present and an Integer. A missing key fails with NullPointerException and
      // another type with ClassCastException.
      int  lockerNo = ((Integer)hashTable.get("LockerNo")).intValue();
	  Date currentDate = AppParams.getBranchParam(bank,branch).getCurrentDay();
	  String RevokeReason = "LOCKER SURRENDERED";
	  // For each open SI detail, the detail is marked revoked, then its header, then a SIREVOKED
	  // row is added. With no matching details nothing changes, and the method still returns true.
	  SIDetail sidetailPO[] = fetchLockerSiDetails(bank,branch,lockerType,lockerNo);
		 	if(sidetailPO != null){
				int length = 0;
				length = sidetailPO.length;

			for(int i=0;i<length;i++){
				markSiDetailRevoked(sidetailPO[i],lockerType,lockerNo,currentDate,RevokeReason,userId);
				markSiHeaderRevoked(sidetailPO[i],lockerType,lockerNo,currentDate,RevokeReason,userId);
				insertSiRevoked(sidetailPO[i],lockerType,lockerNo,currentDate,RevokeReason,userId);
			 }
			}
	  return true;
	}
   private SIDetail[] fetchLockerSiDetails(String bank,String branch,String lockerType,int lockerNo ) throws RemoteException{

	  RowSet rs = null;

	  Object[] args;

	  // The guard fires only when branch, locker type and locker number are all missing. A partly
	  // filled key still runs the query.
	  if((branch == null)&&(lockerType == null)&&(lockerNo ==0)){
		  throw new DMEjbException(new ExCode ("no.cust.details.use.cust.entry"));
	  }
	  try{
	  args = new Object[]{bank,branch,lockerType,new Integer(lockerNo)};
	   // Only SI details not yet revoked are selected: status null or 'N', with no revoke user or
	   // officer. A second surrender run therefore finds nothing and changes nothing.
	   rs = getDataMgr().getRowSet("SELECT * FROM sidetail WHERE crbank = ? AND crbranch = ? AND lockertype = ? AND lockerno = ? AND NVL (revokestatus, 'N') = 'N' AND revokeuserid IS NULL AND revokeofficer IS NULL",args);
	  }catch(SQLException e){
	  Object[] values = {"SIDETAIL, MODULETYPES"};
		 throw new DMEjbException(new ExCode("error.fetch.table", values), e);
	  }
	  return toSiDetailArray(rs);

	}

	private SIDetail[] toSiDetailArray(RowSet rs) {
		ArrayList dataList = new ArrayList();
		SIDetail[] siDetailArray = null;
		try {
			// Rewinds the cursor so every row is read even if the row set was already positioned.
			rs.beforeFirst();
			for (int i = 0; rs.next(); i++) {
				dataList.add(new SIDetail(rs));
			}
			rs.close();
		} catch (SQLException e) {
			Object[] values = {"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.fetch.table", values), e);
		}
		// When there are no rows this returns null, not an empty array. updateSidetail relies on
		// its null check for that case.
		if (dataList.size() > 0) siDetailArray = (SIDetail[])dataList.toArray(new SIDetail[0]);

		return siDetailArray;
   }

	private void markSiDetailRevoked(SIDetail sidetail,String lockerType,int lockerNo,Date currentDate,String RevokeReason,String userId)throws RemoteException{

	   SIDetail sidetailPO = new SIDetail();
	   sidetailPO.initPrimitivesAsNull();
	   QueryByExample queryExample = new QueryByExample();
	   SIDetail siDetailExample;

	   sidetailPO.setRevokeStatus("Y");
       sidetailPO.setRevokeDate(currentDate);
       sidetailPO.setRevokeReason(RevokeReason);
       sidetailPO.setRevokeUserId(userId);
       // The revoking user is also recorded as the revoke officer.
       sidetailPO.setRevokeOfficer(userId);
       // The match uses SI number, serial, debit bank and branch plus the locker, so only this one
       // detail row is updated.
       siDetailExample = (SIDetail)queryExample.makeExamplePO((siDetailClass == null) ? siDetailClass = classForName("dm.persist.si.SIDetail"): siDetailClass );
       siDetailExample.setSiNo(sidetail.getSiNo());
	   siDetailExample.setSerialNo(sidetail.getSerialNo());
	   siDetailExample.setDebitBank(sidetail.getDebitBank());
	   siDetailExample.setDebitBranch(sidetail.getDebitBranch());
	   siDetailExample.setLockerType(lockerType);
	   siDetailExample.setLockerNo(lockerNo);

	try{
	    getDataMgr().updatePO(sidetailPO,queryExample);
	}catch (SQLException e){
		Object[] values = {"SIDETAIL"};
		throw new DMEjbException(new ExCode("error.upd.table",values),e);
	}
   }

   private void markSiHeaderRevoked(SIDetail sidetail,String lockerType,int lockerNo,Date currentDate,String RevokeReason,String userId) throws RemoteException{
	   QueryByExample queryExample = new QueryByExample();
	   SIHeader siheaderExample;

	   SIHeader siPO = new SIHeader();
	   siPO.initPrimitivesAsNull();
	   siPO.setRevokeDate(currentDate);
	   siPO.setIsRevokeStatus(true);
	   siPO.setRevokeReason(RevokeReason);
	   siPO.setRevokeUserId(userId);
       siPO.setRevokeOfficer(userId);
       // The boolean flag is forced into the update because primitives were initialised as null
       // above.
       siPO.forceUpdate("isRevokeStatus");
       // The header is matched by SI number and debit bank and branch only. An SI with several
       // surrendered detail rows has its header updated once per row.
       siheaderExample = (SIHeader)queryExample.makeExamplePO((siHeaderClass == null)? siHeaderClass = classForName("dm.persist.si.SIHeader"):siHeaderClass);
       siheaderExample.setSiNo(sidetail.getSiNo());
       siheaderExample.setDebitBank(sidetail.getDebitBank());
       siheaderExample.setDebitBranch(sidetail.getDebitBranch());

	 try{
	   getDataMgr().updatePO(siPO, queryExample);
	 }catch (SQLException e){
	 	Object[] values = {"SIHEADER"};
		throw new DMEjbException(new ExCode("error.upd.table",values),e);
	 }

  }

  private void insertSiRevoked(SIDetail sidetail,String lockerType,int lockerNo,Date currentDate,String RevokeReason,String userId) throws RemoteException{

	  SIRevoked siRevoked = new SIRevoked();
	  // One SIREVOKED row is inserted per detail row, so an SI can get more than one.
	  siRevoked.setSiNo(sidetail.getSiNo());
	  siRevoked.setRevokeDate(currentDate);
	  siRevoked.setUserId(userId);
	  siRevoked.setOfficerId(userId);
	  siRevoked.setDebitBank(sidetail.getDebitBank());
	  siRevoked.setDebitBranch(sidetail.getDebitBranch());

	  try{
		  getDataMgr().insertPO(siRevoked);
	  }catch(SQLException e){
		  Object[]values={"SIREVOKED"};
		  throw new DMEjbException(new ExCode("error.ins.table",values),e);
	  }
  }

  /**
   * Returns the number of unauthorised CUSTOMERNEW entries for the customer on the given date.
   */
  public int getCustNewDetails(String bank,String branch,String custId,Date enteredDate) throws RemoteException
  {
	  
	   RowSet rs = null;
	   Object[] args;
	   int rows = 0;
           String sqlQwery = "";

	   Object[] values = {"CUSTOMERNEW"};

	   args = new Object[] {bank,branch,custId,enteredDate};

	   try
	   {
                // The count covers only rows for that exact entered date that are not yet
                // authorised.
                sqlQwery = "SELECT COUNT (1) FROM CUSTOMERNEW WHERE BANK = ? AND BRANCH = ? AND CUSTOMERID = ? AND ENTEREDDATE = ? AND AUTHORISED IS NULL";
		rs = getDataMgr().getRowSet(sqlQwery,args);
                
		// COUNT always yields one row, so this error is raised only when no row set comes back.
		if (rs == null || !rs.first() )
		{
		   throw new DMEjbException(new ExCode("no.recs.in.table", values));
		}
		
                rs.first();
                rows = rs.getInt(1);
	   }
	   catch(SQLException e)
	   {
		throw new DMEjbException( new ExCode("error.fetch.table", values), e );
	   }

	   return rows;
				
	}	


    public void insertCustExemptionHist(AccountInfo accInfo) throws RemoteException 
	{    
		CustExemptionHist custExemptionHistPO = new CustExemptionHist();     
		custExemptionHistPO.setBank(accInfo.getBank());
		custExemptionHistPO.setBranch(accInfo.getBranch());
		custExemptionHistPO.setModule(accInfo.getCustomerAccount().getModule());
		custExemptionHistPO.setScheme(accInfo.getCustomerAccount().getScheme());
		custExemptionHistPO.setAcctNo(accInfo.getCustomerAccount().getAcctNo());
		custExemptionHistPO.setAcctIsn(accInfo.getCustomerAccount().getAcctIsn());
		custExemptionHistPO.setCustId(accInfo.getCustomerAccount().getCustId());
		custExemptionHistPO.setCustIsn(accInfo.getCustomerAccount().getCustIsn());
		custExemptionHistPO.setTdsCategory(accInfo.getCustomerTds().getTdsCategory()); 
		custExemptionHistPO.setIsTaxExempted(accInfo.getCustomerTds().isTaxExempted());
		custExemptionHistPO.setTdsExemptReason(accInfo.getCustomerTds().getTdsExemptReason());
		// The flag is forced into the insert so it is stored whether it is true or false.
		custExemptionHistPO.forceUpdate("isTaxExempted");
		// The exemption date is recorded only for exempted customers. Here it is the account's
		// current date, while insertCustExemptionHistory takes the date held on the TDS record.
		if(accInfo.getCustomerTds().isTaxExempted()) {
			custExemptionHistPO.setDateOfExemption(accInfo.getCurrentDate());
		}
		custExemptionHistPO.setUserId(accInfo.getUserCode());
		
		try {
			getDataMgr().insertPO(custExemptionHistPO);
		} catch(SQLException e) {
			Object[] value = {"CUSTEXEMPTIONHIST"};
			throw new DMEjbException(new ExCode("error.ins.table",value) ,e);		
		} 
	}
	
	public void insertCustExemptionHistory(CustomerTDS custTdsPO, AccountForTDS accTdsPO) throws RemoteException 
	{   
		CustExemptionHist custExemptionHistPO = new CustExemptionHist();     
		custExemptionHistPO.setBank(accTdsPO.getBank());
		custExemptionHistPO.setBranch(accTdsPO.getBranch());
		custExemptionHistPO.setModule(accTdsPO.getModule());
		custExemptionHistPO.setScheme(accTdsPO.getScheme());
		custExemptionHistPO.setAcctNo(accTdsPO.getAcctNo());
		custExemptionHistPO.setAcctIsn(accTdsPO.getAcctIsn());
		custExemptionHistPO.setCustId(accTdsPO.getCustId());
		custExemptionHistPO.setCustIsn(accTdsPO.getCustIsn());
		custExemptionHistPO.setTdsCategory(custTdsPO.getTdsCategory()); 
		custExemptionHistPO.setIsTaxExempted(custTdsPO.isTaxExempted());
		custExemptionHistPO.setTdsExemptReason(custTdsPO.getTdsExemptReason());
		custExemptionHistPO.forceUpdate("isTaxExempted");
		if(custTdsPO.isTaxExempted()) {
			custExemptionHistPO.setDateOfExemption(custTdsPO.getDateOfExemption());
		}
		custExemptionHistPO.setUserId(custTdsPO.getUserId());
		
		try {
			getDataMgr().insertPO(custExemptionHistPO);
		} catch(SQLException e) {
			Object[] value = {"CUSTEXEMPTIONHIST"};
			throw new DMEjbException(new ExCode("error.ins.table",value) ,e);		
		} 
	}
	
	/**
	 * Returns how many customers other than custId hold this TAN number, or 0 when no row set
	 * comes back.
	 */
	public int getCountOfTanNoExist(String custId, String tanNo) throws RemoteException
	{
		QueryByExample query = new QueryByExample();
		Customer po = (Customer)query.makeExamplePO(customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer")) : customerClass);
		RowSet rs = null;
		int counter = 0;
	
 		try{
			// With a null or empty custId every customer with this TAN is counted. Otherwise the
			// given customer is left out; NOT IN with one value acts as "not equal".
			if(custId != null && !custId.equalsIgnoreCase("")) {
				Object[] args = {custId, tanNo};
				rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND TANNO = ?",args);
			} else {
				Object[] args = {tanNo};
				rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE TANNO = ?" ,args);
			}
			if ( rs != null && rs.first() ){
				counter = rs.getInt(1); 
			}
			rs.close();
		}catch(SQLException e) {
			Object[] values = {"CUSTOMER"};
			throw new DMEjbException(new ExCode("error.fetch.table",values), e);
		}
		return counter;
	}
	/**
	 * When the close account is done or the locker is surrendered the nominee details
	 * present in the Locker Nominee table is to be moved to LockerNomineeHist.
	 */

	private void insertLockerNomineeHist(LockerNominee[] nomineePO) throws RemoteException {

		 if(nomineePO != null){
		 	LockerNomineeHist[] lockerNomineeHist;
		 	if(nomineePO.length > 0)
		 	{
				lockerNomineeHist = new LockerNomineeHist[nomineePO.length];
		 		for (int i = 0; i < nomineePO.length; i++) {
					lockerNomineeHist[i] =   new LockerNomineeHist();
					lockerNomineeHist[i].setBank(nomineePO[i].getBank());
					lockerNomineeHist[i].setBranch(nomineePO[i].getBranch());
					lockerNomineeHist[i].setLockerType(nomineePO[i].getLockerType());
					lockerNomineeHist[i].setLockerType(nomineePO[i].getLockerType());
					lockerNomineeHist[i].setLockerNumber(nomineePO[i].getLockerNumber());
					lockerNomineeHist[i].setLockerHireDate(nomineePO[i].getLockerHireDate());
					lockerNomineeHist[i].setNomineeSerial(nomineePO[i].getNomineeSerial());
					lockerNomineeHist[i].setNomineeCustId(nomineePO[i].getNomineeCustId());
					lockerNomineeHist[i].setNomineeCustIsn(nomineePO[i].getNomineeCustIsn());
					lockerNomineeHist[i].setTitle(nomineePO[i].getTitle());
					lockerNomineeHist[i].setNomineeName(nomineePO[i].getNomineeName());
					lockerNomineeHist[i].setRelation(nomineePO[i].getRelation());
					lockerNomineeHist[i].setIsMinor(nomineePO[i].isMinor());
					lockerNomineeHist[i].forceUpdate("isMinor");
					lockerNomineeHist[i].setNominationRegisterNo(nomineePO[i].getNominationRegisterNo());
					lockerNomineeHist[i].setDateOfRegistration(nomineePO[i].getDateOfRegistration());
					lockerNomineeHist[i].setNomineeDateOfBirth(nomineePO[i].getNomineeDateOfBirth());
					lockerNomineeHist[i].setGuardianTitle(nomineePO[i].getGuardianTitle());
					lockerNomineeHist[i].setGuardianName(nomineePO[i].getGuardianName());
					lockerNomineeHist[i].setRelationWithMinor(nomineePO[i].getRelationWithMinor());
					lockerNomineeHist[i].setGuardian(nomineePO[i].getGuardian());
		 		}

			    	try {
				    // The history rows are inserted as one batch before any nominee is deleted. If
				    // the insert fails, the nominees stay in place. Any failure, including a
				    // failed delete, is reported as an insert error on LOCKERNOMINEEHIST.
				    getDataMgr().insertPOBatch(lockerNomineeHist);
				    for (int i = 0; i < nomineePO.length; i++) {
					deleteNominee(nomineePO[i]);
				    }
			    	}
			    	catch (Exception e) {
					Object[] values = {"LOCKERNOMINEEHIST"};
				   	throw new DMEjbException(new ExCode("error.ins.table",values),e);
			    	}
		 	}
		 }

	}// end of insertLockerNomineeHist()

      /**
      * Moves the given locker joint operators to the table LockerJointOperatorHist
      * and then removes them from the locker joint operator table.
      */

      private void insertLockerJointOperatorHist(LockerJointOperator[] jointOperatorPO) throws RemoteException {

	       if(jointOperatorPO != null){
		       LockerJointOperatorHist[] jointOperatorHist;
		       if(jointOperatorPO.length >0) {
				jointOperatorHist = new LockerJointOperatorHist[jointOperatorPO.length];
				for(int i = 0; i < jointOperatorPO.length; i++) {
					jointOperatorHist[i] = new LockerJointOperatorHist();
					jointOperatorHist[i].setBank(jointOperatorPO[i].getBank());
					jointOperatorHist[i].setBranch(jointOperatorPO[i].getBranch());
					jointOperatorHist[i].setLockerType(jointOperatorPO[i].getLockerType());
					jointOperatorHist[i].setLockerNo(jointOperatorPO[i].getLockerNo());
					jointOperatorHist[i].setHireDate(jointOperatorPO[i].getHireDate());
					jointOperatorHist[i].setJointHolderName(jointOperatorPO[i].getJointHolderName());
					jointOperatorHist[i].setLockerCustId(jointOperatorPO[i].getLockerCustId());
					jointOperatorHist[i].setLockerIsn(jointOperatorPO[i].getLockerIsn());
					jointOperatorHist[i].setHolderCustId(jointOperatorPO[i].getHolderCustId());
					jointOperatorHist[i].setOperatorId(jointOperatorPO[i].getOperatorId());
					jointOperatorHist[i].setAuthoriserId(jointOperatorPO[i].getAuthoriserId());
					jointOperatorHist[i].setDateOfEntry(jointOperatorPO[i].getDateOfEntry());
					jointOperatorHist[i].setHolderIsn(jointOperatorPO[i].getHolderIsn());
				}

				try{
					// As with nominees, the history rows are inserted before the operators are
					// deleted, and any failure is reported as an insert error.
					getDataMgr().insertPOBatch(jointOperatorHist);
					for(int i=0;i < jointOperatorPO.length;i++){
					  deleteJointOperator(jointOperatorPO[i]);
					}
				}
				catch(Exception e){
				       Object[] values = {"LCKJOINTOPERATORHIST"};
					 throw new DMEjbException(new ExCode ("error.ins.table",values),e);
                            }
		      }
	        }

	}// end of insertLockerJointOperatorHist()


	public void updateLockerNomineeJointholderSurrender(Hashtable htype){

		String bank = (String)htype.get("Bank");
		String branch = (String)htype.get("Branch");
		// LockerNo is parsed from its string form, so an Integer or a numeric String both work
		// here. updateSidetail accepts only an Integer.
		int lockerNo = Integer.parseInt(htype.get("LockerNo").toString());
		String lockerType    = (String)htype.get("LockerType");
		try{
		// Nominees are moved before joint operators. A failure while moving the operators does not
		// undo the nominee move made here.
		insertLockerNomineeHist(fetchLockerNomineeDetails(bank,branch,null,lockerNo,lockerType));
		insertLockerJointOperatorHist(fetchLockerJointOperators(bank,branch,lockerType,lockerNo));
		}catch(DMEjbException e){
	   	   throw new DMEjbException(e.getMessage(),e);
		}catch(RemoteException e){
		   throw new DMEjbException(e.getMessage(),e);
		}

	}//end of updateLockerNomineeJointholderSurrender()


   /**
      * This method is used to retrieve the list of Customers, other than the given one,
      * who have the supplied PAN, TAN or registration number.
      */

	public Customer[] fetchDuplicatePanCardCust(String bank,String custId,String panCardNo,String regNoType) throws RemoteException{
		RowSet rs = null;
		Object[] args;
		String pan = "PAN";
		String tanNo = "TAN";
		Customer custExample = null;
	    QueryByExample query = new QueryByExample();
		custExample = (Customer)query.makeExamplePO((customerClass == null) ? (customerClass = classForName("dm.persist.cust.Customer")) : customerClass);


		int i=0;
		Customer[] custArray =null;

		try{
			// regNoType is compared ignoring case. Null or any value other than PAN or TAN
			// searches REGNO. panCardNo carries the number for all three types.
			if(regNoType != null && regNoType.equalsIgnoreCase(pan)){
				if(custId != null && !custId.equalsIgnoreCase("")) {
					args = new Object[] {custId,panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND PANGIRNO = ?", args);
				}
				else{
					args = new Object[]{panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE PANGIRNO = ?",args);
				}
			} else if(regNoType != null && regNoType.equalsIgnoreCase(tanNo)) {
				if(custId != null && !custId.equalsIgnoreCase("")) {
					args = new Object[] {custId,panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND TANNO = ?", args);
				}
				else{
					args = new Object[]{panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE TANNO = ?",args);
				}
			} else {
				if(custId != null && !custId.equalsIgnoreCase("")) {
					args = new Object[] {custId,panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND REGNO = ?", args);
				} else{
					args = new Object[]{panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE REGNO = ?", args);
				}
			}
			if(rs == null){
				Object[] values= {"CUSTOMER"};
				throw new DMEjbException(new ExCode("error.fetch.table",values));
			}

			// The array is sized from the last row number. On an empty result getRow() returns 0,
			// so callers get an empty array, not null.
			rs.last();
			custArray = new Customer[rs.getRow()];
			rs.beforeFirst();
			while(rs.next()){
				custArray[i] = new Customer(rs);
				i++;
			}
			rs.close();
		}catch(SQLException e){
			Object[] values = { "CUSTOMER"};
			throw new DMEjbException(new ExCode("error.fetch.table", values), e);
		}
		return custArray;
	}


	public int getCountOfRegNoExist(String custId, String regNo) throws RemoteException
	{
		QueryByExample query = new QueryByExample();
		Customer po = (Customer)query.makeExamplePO(customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer")) : customerClass);
		RowSet rs = null;
		int counter = 0;

		try{
			if(custId != null && !custId.equalsIgnoreCase("")) {
				Object[] args = {custId, regNo};
				rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND REGNO = ?", args);
			} else {
				Object[] args = {regNo};
				rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE REGNO = ?", args);
			}
			if ( rs != null && rs.first() ){
				counter = rs.getInt(1);
			}
			rs.close();
		}catch(SQLException e) {
			Object[] values = {"CUSTOMER"};
			throw new DMEjbException(new ExCode("error.fetch.table",values), e);
		}
		return counter;
	}

	/**
	 * Updates the customer's PAN and date of birth, records Aadhaar details when they
	 * do not exist yet, saves share holding details and modifies address and contact details.
	 */
	public void updateCustomerMinimumDetails(AccountDetailsInfo accountDetailsInfoPO, AuditTrail auditTrailPO)
			throws RemoteException {

		updateCustomerPanAndDob(accountDetailsInfoPO.getUserCode(), accountDetailsInfoPO.getMachineID(),
				accountDetailsInfoPO.getCustomer(), accountDetailsInfoPO.getBranchCurrDate());
		// Aadhaar details are written only when they do not exist yet and the card number is
		// positive. The account number is padded before the insert.
		if (!accountDetailsInfoPO.isAlreadyExist() && accountDetailsInfoPO.getAdharDeatils().getAdharCardNo() > 0) {
			AdharDetails adharDetails = buildAdharDetails(accountDetailsInfoPO);
			AccountKey key = new AccountKey(adharDetails.getBank(), adharDetails.getBranch(),
					adharDetails.getModule(), adharDetails.getScheme(), adharDetails.getAcctNo());
			adharDetails.setAcctNo(getAccountMgr().padAccountNo(key));
			insertAdharDetails(adharDetails);
	    	getMainMgr().insertColumnWiseAuditTrailsForCreate(adharDetails, auditTrailPO);
		}
		/* Modify customers share holding details */
		if (accountDetailsInfoPO.getCustShareHolding().getShareHolderNo() != null &&
		    !accountDetailsInfoPO.getCustShareHolding().getShareHolderNo().trim().equals(""))
		    modifyOrSaveCustShareHolding(accountDetailsInfoPO);

		modifyCustomerAddressContactDtls(accountDetailsInfoPO);
	}

	private void updateCustomerPanAndDob(String userCode, String machineID, Customer customer, Date branchCurrDate)
	    throws RemoteException {

	    Customer newCustomer = new Customer();
		// Primitives start as null so that only the PAN and the date of birth set below are
		// written. Other customer columns keep their stored values.
		newCustomer.initPrimitivesAsNull();
		newCustomer.setPanGirNo(customer.getPanGirNo());
		newCustomer.setDateOfBirth(customer.getDateOfBirth());

		QueryByExample query = new QueryByExample();
		Customer po = (Customer) query.makeExamplePO(customerClass == null ? (customerClass= classForName("dm.persist.cust.Customer")) : customerClass);

		// The update is matched on bank and customer id only.
		po.setBank(customer.getBank());

		po.setCustId(customer.getCustId());

		try {
			Customer oldCustomer = fetchCustomer(customer.getBank(), customer.getCustId());
			// The old row is read before the update so the audit calls compare the stored PAN and
			// date of birth with the new ones. Fetching it after the update would audit the new
			// values against themselves.
			getDataMgr().updatePO(newCustomer, query);
			auditPanChange(userCode, machineID, customer, oldCustomer, branchCurrDate);
			auditDateOfBirthChange(userCode, machineID, customer, oldCustomer, branchCurrDate);
		} catch (SQLException e) {
			Object[] values = { "CUSTOMER"};
			throw new DMEjbException(new ExCode("error.upd.table", values), e);
		}
	}
    //end of class CustMgrEJB

/*
 * Manages customers and their related records.
 */
    public static Class custKycDocDetailClass;
    public static Class custKycDocClass;
    public static Class kycDocTypeClass;
    
    private  void auditPanChange(String operatorId,String machineId,Customer aPOCustomer,Customer aCustomer,java.sql.Date date) throws RemoteException {
    	AuditTrail auditTrail=new AuditTrail();
    	// The bank, authoriser id and new PAN come from the incoming customer. The branch, customer
    	// ISN and old PAN come from the stored customer.
    	auditTrail.setBank(aPOCustomer.getBank());
		auditTrail.setBranch(aCustomer.getMasterBranch());
		auditTrail.setCustIsn(aCustomer.getCustIsn());
		auditTrail.setColumnTableName("CUSTOMER");
		auditTrail.setColumnName("PanGirNo");
		auditTrail.setOldValue(aCustomer.getPanGirNo());
		auditTrail.setNewValue(aPOCustomer.getPanGirNo());
		auditTrail.setAuthoriserId(aPOCustomer.getUserId());
		auditTrail.setMachineId(machineId);
		auditTrail.setApplicationDate(date);
		auditTrail.setOperatorId(operatorId);
		auditTrail.setChangeIndicator("M");
		getMainMgr().insertAuditTrail(auditTrail);
    }
  private  void auditDateOfBirthChange(String operatorId,String machineId,Customer aPOCustomer,Customer aCustomer,java.sql.Date date) throws RemoteException {
	  AuditTrail auditTrail=new AuditTrail();
	  auditTrail.setBank(aPOCustomer.getBank());
	  auditTrail.setBranch(aCustomer.getMasterBranch());
	  auditTrail.setCustIsn(aCustomer.getCustIsn());
	  auditTrail.setColumnTableName("CUSTOMER");
	  auditTrail.setColumnName("DateOfBirth");
	  // Both dates are formatted with the bank's configured date format, so the audit stores text
	  // rather than a date.
	  auditTrail.setNewValue(DateUtil.formatDate(aPOCustomer.getDateOfBirth(),
				      AppParams.getBankParam(aPOCustomer.getBank()).getDateFormat()));
	  auditTrail.setOldValue(DateUtil.formatDate(aCustomer.getDateOfBirth(),
					  AppParams.getBankParam(aCustomer.getBank()).getDateFormat()));
	  auditTrail.setAuthoriserId(aPOCustomer.getUserId());
	  auditTrail.setMachineId(machineId);
	  auditTrail.setApplicationDate(date);
	  auditTrail.setOperatorId(operatorId);
	  auditTrail.setChangeIndicator("M");
	  getMainMgr().insertAuditTrail(auditTrail);
  }

    /**
     * Inserts the row in the ADHARDETAILS table
     * @param poAdharDetails The value object to insert
     * @exception RemoteException Thrown when unable to insert the row in db
     */
    private void insertAdharDetails(AdharDetails poAdharDetails) throws RemoteException {
        try {
        	   getDataMgr().insertPO(poAdharDetails);        	
        }
        catch(SQLException sqle) {
             	 Object[] params = {"ADHARDETAILS"};
             	 // The SQL failure is kept as the cause of the DMEjbException.
             	 throw new DMEjbException(  new ExCode("error.ins.table",params), sqle);
        }
    }
    
    /**
     * Returns the next serial number for the ADHARDETAILS table
     * @exception RemoteException Thrown when unable to read the table
     */
     private int nextAdharSrNo() throws RemoteException {
    	 	int srNo = 1;
    	 	Object[] param = {"ADHARDETAILS"};
    	 	IDataMgr dataMgr = getDataMgr();
    	 	RowSet rs =null;
    	 	// NVL turns an empty table into 0, so the first serial is 1. If the highest serial is
    	 	// 41, the next is 42.
    	 	String sql = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM ADHARDETAILS";
    	 	try {
    	 			 rs = dataMgr.getRowSet( sql , null);
    	 			 // If no row comes back, the default of 1 is returned.
    	 			 if(rs != null && rs.first()){
    	 				 rs.first();
    	 				 srNo = rs.getInt("SRNO");
    	 				 srNo++;
    	 			 }	
    	 			rs.close();
    	 			rs=null;
    	    } 
    	    catch( SQLException sqe){
    	        	// The SQL error is mapped to a fetch error for ADHARDETAILS, without the cause
    	        	// attached.
    	        	throw new DMEjbException( new ExCode("error.fetch.table",param)); 
    	    }
    	   return srNo;
    }

    private AdharDetails buildAdharDetails(AccountDetailsInfo poAccountDetailsInfo) throws RemoteException {
    	AdharDetails adharDetails = new AdharDetails();
    	adharDetails.setBank(poAccountDetailsInfo.getBankCode());
    	adharDetails.setBranch(poAccountDetailsInfo.getAdharDeatils().getBranch());
    	adharDetails.setModule(poAccountDetailsInfo.getAdharDeatils().getModule());
    	adharDetails.setScheme(poAccountDetailsInfo.getAdharDeatils().getScheme());
    	adharDetails.setAcctNo(poAccountDetailsInfo.getAdharDeatils().getAcctNo());
    	adharDetails.setAcctIsn(poAccountDetailsInfo.getAdharDeatils().getAcctIsn());
    	adharDetails.setCustId(poAccountDetailsInfo.getAdharDeatils().getCustId());
    	adharDetails.setAdharCardNo(poAccountDetailsInfo.getAdharDeatils().getAdharCardNo());
    	adharDetails.setMandateDate(poAccountDetailsInfo.getAdharDeatils().getMandateDate());
    	// The serial number is taken when the object is built, not when it is inserted.
    	adharDetails.setSrNo(nextAdharSrNo());// NEXT SEQNCE NO
    	adharDetails.setStatus("I");
    	adharDetails.setOrgSrNo(0L);
       	adharDetails.setMandateFlag(poAccountDetailsInfo.getAdharDeatils().getMandateFlag());
       	return adharDetails;
    }

    // Action flags: 1 = insert, 2 = update, 3 = delete
    public void saveKycDocumentDetails(CustomerKycDocumentDetail[] kycDocDetails, Customer customerPO,  String branch, int operationFlag) throws RemoteException{
	    	// Defaults are applied before the loop so that bank, customer id and serial number are
	    	// set on every entry before they are used as lookup keys below.
	    	kycDocDetails = assignKycDocDetailDefaults(kycDocDetails, customerPO, branch);
	    	if(kycDocDetails != null && kycDocDetails.length > 0){
			for(int i = 0; i < kycDocDetails.length; i++){
				try{
				// Only action flags 1, 2 and 3 are handled. An entry with any other flag is
				// skipped, though it still received defaults and a serial number.
				if(kycDocDetails[i].getActionFlag() == 1){
					insertKycDocDetail(kycDocDetails[i]);
					// When operationFlag is 2, the row just written is stamped with the customer's
					// user id as officer id. A delete is never stamped.
					if(operationFlag == 2)
						updateKycDocumentDetails(kycDocDetails[i], customerPO.getUserId());
				}
				else if(kycDocDetails[i].getActionFlag() == 2){
					int docCode = kycDocDetails[i].getDocCode();
					// The stored row is copied into the history table before it is overwritten, so
					// history holds the value from before the change.
					CustomerKycDocumentDetail oldKycDocumentDetailPO = fetchKycDocDetail(kycDocDetails[i].getBank(), kycDocDetails[i].getCustId(), kycDocDetails[i].getKycDocType(), kycDocDetails[i].getDocCode());
					if(oldKycDocumentDetailPO != null)
						insertKycDocDetailHist(toKycDocDetailHist(oldKycDocumentDetailPO));
					kycDocDetails[i].setDocCode(docCode);
					updateKycDocDetail(kycDocDetails[i],false);
					if(operationFlag == 2)
						updateKycDocumentDetails(kycDocDetails[i], customerPO.getUserId());
				}
				else if(kycDocDetails[i].getActionFlag() == 3){
					CustomerKycDocumentDetail oldPoCustKycDocDetail = fetchKycDocDetail(kycDocDetails[i].getBank(), kycDocDetails[i].getCustId(), kycDocDetails[i].getKycDocType(), kycDocDetails[i].getDocCode());
					insertKycDocDetailHist(toKycDocDetailHist(oldPoCustKycDocDetail));
					deleteKycDocDetail(kycDocDetails[i]);
				}
				}
				catch(DMEjbException dme) {
					// The first failing entry stops the loop. Entries earlier in the array have
					// already been written by this method.
					throw new DMEjbException(dme);
				}
			}
	    	}
    }
    
    private CustomerKycDocumentDetail[] assignKycDocDetailDefaults(CustomerKycDocumentDetail[] kycDocDetailsArr, Customer customerPO,  String branch){
		// Serial numbers follow array position and overwrite any value supplied. Three entries get
		// 1, 2 and 3.
		int serialNo = 1;
		if(kycDocDetailsArr != null && kycDocDetailsArr.length > 0){
			for(int i = 0; i < kycDocDetailsArr.length;  i++){
				kycDocDetailsArr[i].setBank(customerPO.getBank());
				kycDocDetailsArr[i].setBranch(branch);
				kycDocDetailsArr[i].setCustId(customerPO.getCustId());
				kycDocDetailsArr[i].setCustIsn(customerPO.getCustIsn());
				kycDocDetailsArr[i].setUserId(customerPO.getUserId());
				// The created date is the branch's current business day from AppParams, not the
				// system clock.
				Date currentDate = AppParams.getBranchParam(customerPO.getBank(), branch).getCurrentDay();
				kycDocDetailsArr[i].setCreatedDate(currentDate);
				kycDocDetailsArr[i].setSerialNo(serialNo);
				serialNo++;
			}
		}
		// The same array is returned after being changed in place. Null or empty input is returned
		// unchanged.
		return kycDocDetailsArr;
	}
    
    public String fetchKycDocNoDetail(String kycDocNo, String custId) throws RemoteException{
    	CustomerKycDocumentDetail customerKycDocumentDetail = null;
    	QueryByExample  query = new QueryByExample();
    	// The persistent class is loaded on first use and cached in the static field for later
    	// templates.
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setKycDocno(kycDocNo);
    	// Rows are matched on the document number, narrowed by a QueryByExample restriction on
    	// CustId.
    	query.addRestriction("CustId", RestrictionConstants.NOT_IN_CONDITION,   new Object[]{ custId });
    	try {
    		customerKycDocumentDetail = (CustomerKycDocumentDetail) getDataMgr().getPO(query);
    		// The result is "false#" when no row matches, or "true#" followed by the matching
    		// row's customer id.
    		String returnStr = "false#";
    		if(customerKycDocumentDetail != null)
    			returnStr = "true#" + customerKycDocumentDetail.getCustId();
    		return returnStr;
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOCDET"};
			 throw new DMEjbException(  new ExCode("error.fetch.table",params), sqle);
       }
    }
    
    private void insertKycDocDetail(CustomerKycDocumentDetail poKycDocDetail)  throws RemoteException{
    	 try {
   			  getDataMgr().insertPO(poKycDocDetail);
 	     }
        catch(SQLException sqe){
             Object[] params = {"CUSTKYCDOCDET"};
             throw new DMEjbException(  new ExCode("error.ins.table",params), sqe);
       }
    }
    
    /**
     * With nullifyDoccode true, DocCode is left out of the match, so every row of this KYC
     * document type for the customer is updated.
     */
    private void updateKycDocDetail(CustomerKycDocumentDetail poKycDocDetail, boolean nullifyDoccode)  throws RemoteException{
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setBank(poKycDocDetail.getBank());
    	template.setCustId(poKycDocDetail.getCustId());
    	template.setKycDocType(poKycDocDetail.getKycDocType());
    	if(!nullifyDoccode)
    		template.setDocCode(poKycDocDetail.getDocCode());
    	poKycDocDetail.initPrimitivesAsNull();
		try{
    		getDataMgr().updatePO(poKycDocDetail, query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOCDET"};
        	 throw new DMEjbException(  new ExCode("error.upd.table",params),sqle);
       }
    }
    
    private void deleteKycDocDetail(CustomerKycDocumentDetail poKycDocDetail) throws RemoteException{
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setBank(poKycDocDetail.getBank());
    	template.setCustId(poKycDocDetail.getCustId());
    	template.setKycDocType(poKycDocDetail.getKycDocType());
    	// DocCode is part of the match, so only one document of the type is removed.
    	template.setDocCode(poKycDocDetail.getDocCode());
    	try{
    		getDataMgr().deletePO(query);
    	}
    	catch(SQLException sqe) {
    		Object []params = {"CUSTKYCDOCDET"};
    		throw new DMEjbException(new ExCode("error.upd.table",params),sqe);
    	}
    }
    
    private CustomerKycDocumentDetail fetchKycDocDetail(String bank, String custId,  String kycDocType, int docCode)  throws RemoteException{
    	IDataMgr dataMgr = getDataMgr(); 
    	CustomerKycDocumentDetail customerKycDocumentDetail = null;
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setBank(bank);
    	template.setCustId(custId);
    	template.setKycDocType(kycDocType);
    	template.setDocCode(docCode);
    	try {
    		// Returns null when no row matches. The update path checks for this before writing
    		// history.
    		customerKycDocumentDetail = (CustomerKycDocumentDetail) dataMgr.getPO(query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOCDET"};
			 throw new DMEjbException(  new ExCode("error.fetch.table",params), sqle);
       }
    	return customerKycDocumentDetail;
    }
    
    private CustKycDocumentDtlHist toKycDocDetailHist(CustomerKycDocumentDetail oldPoCustKycDocDetail){
    	CustKycDocumentDtlHist poKycDocDetailHist = new CustKycDocumentDtlHist();
    	poKycDocDetailHist.setBank(oldPoCustKycDocDetail.getBank());
		poKycDocDetailHist.setBranch(oldPoCustKycDocDetail.getBranch());
		poKycDocDetailHist.setCreatedDate(oldPoCustKycDocDetail.getCreatedDate());
		poKycDocDetailHist.setCustId(oldPoCustKycDocDetail.getCustId());
		poKycDocDetailHist.setCustIsn(oldPoCustKycDocDetail.getCustIsn());
		poKycDocDetailHist.setDocCode(oldPoCustKycDocDetail.getDocCode());
		poKycDocDetailHist.setKycDocno(oldPoCustKycDocDetail.getKycDocno());
		poKycDocDetailHist.setKycDocType(oldPoCustKycDocDetail.getKycDocType());
		poKycDocDetailHist.setKycExpDate(oldPoCustKycDocDetail.getKycExpDate());
		poKycDocDetailHist.setSerialNo(oldPoCustKycDocDetail.getSerialNo());
		poKycDocDetailHist.setKycPlace(oldPoCustKycDocDetail.getKycPlace());
		poKycDocDetailHist.setUserId(oldPoCustKycDocDetail.getUserId());
		return poKycDocDetailHist;
    }
    
    private void insertKycDocDetailHist(CustKycDocumentDtlHist poKycDocDetailHist)  throws RemoteException{
    	 try {
   			  getDataMgr().insertPO(poKycDocDetailHist);
 	     }
        catch(SQLException sqe){
             Object[] params = {"CUSTKYCDOCDETHIST"};
             throw new DMEjbException(  new ExCode("error.ins.table",params), sqe);
       }
    }
    
    public CustomerKycDocumentDetail[] getCustKycDetails(String bank, String custId) throws RemoteException{
    	CustomerKycDocumentDetail[] customerKycDocs = fetchKycDocDetails(bank, custId);
    	// A null result from the fetch is passed back unchanged.
    	if(customerKycDocs != null){
    		for(int i = 0; i < customerKycDocs.length; i++){
    			// Each row costs two extra lookups, one for the document description and one for
    			// the type description.
    			customerKycDocs[i].setKycDocCodeDesc(fetchKycDocDesc(bank, customerKycDocs[i].getKycDocType(), customerKycDocs[i].getDocCode()));
    			customerKycDocs[i].setKycDocTypeDesc(fetchKycDocTypeDesc(bank, customerKycDocs[i].getKycDocType()));
    			// Marks each row as loaded from the database, as opposed to being newly added.
    			customerKycDocs[i].setExistInDB(true);
    		}
    	}
    	return customerKycDocs;
    }
    
    private CustomerKycDocumentDetail[] fetchKycDocDetails(String bank, String custId) throws RemoteException{
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setBank(bank);
    	template.setCustId(custId);	
    	// Sorted by SerialNo, which gives the order in which assignKycDocDetailDefaults numbered
    	// the rows.
    	query.setOrderByFields(new String[]{template.getDbColumnFor("SerialNo")});// order by is set
    	try {
    		return (CustomerKycDocumentDetail[]) getDataMgr().getPOList(query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOCDET"};
			 throw new DMEjbException(  new ExCode("error.fetch.table"));
       }
    }
    
    private String fetchKycDocDesc(String bank, String kycDocType, int docCode)  throws RemoteException{
    	IDataMgr dataMgr = getDataMgr(); 
    	CustomerKycDocument customerKycDoc = null;
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocument template = (CustomerKycDocument)query.makeExamplePO((custKycDocClass == null ? (custKycDocClass = classForName("dm.persist.mmaint.CustomerKycDocument")) : custKycDocClass));
    	template.setBank(bank);
    	template.setKycDocType(kycDocType);
    	template.setDocCode(docCode);
    	try {
    		customerKycDoc = (CustomerKycDocument) dataMgr.getPO(query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOC"};
			 throw new DMEjbException(  new ExCode("error.fetch.table",params), sqle);
       }
        return customerKycDoc.getDesc();
    }
 
    private String fetchKycDocTypeDesc(String bank,String kycDocType)  throws RemoteException{
    	IDataMgr dataMgr = getDataMgr(); 
    	KycDocumentType kycDocumentType = null;
    	QueryByExample  query = new QueryByExample();
    	KycDocumentType template = (KycDocumentType)query.makeExamplePO((kycDocTypeClass == null ? (kycDocTypeClass = classForName("dm.persist.mmaint.KycDocumentType")) : kycDocTypeClass));
    	template.setBank(bank);
    	template.setKycDocType(kycDocType);
    	try {
    		kycDocumentType = (KycDocumentType) dataMgr.getPO(query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"KYCDOCTYPE"};
			 throw new DMEjbException(  new ExCode("error.fetch.table",params), sqle);
       }
       return kycDocumentType.getKycDocTypeDesc();
    }
    
    public void updateKycDocumentDetails(CustomerKycDocumentDetail kycDocumentDetail, String officerId)  throws RemoteException{
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setBank(kycDocumentDetail.getBank());
    	template.setCustId(kycDocumentDetail.getCustId());
    	template.setKycDocType(kycDocumentDetail.getKycDocType());
    	template.setDocCode(kycDocumentDetail.getDocCode());
    	// The parameter is replaced by a fresh object holding only the officer id, which is used
    	// as the update source. The caller's object is not changed.
    	kycDocumentDetail = new CustomerKycDocumentDetail();
    	kycDocumentDetail.initPrimitivesAsNull();
    	kycDocumentDetail.setOfficerId(officerId);
		try{
    		getDataMgr().updatePO(kycDocumentDetail, query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOCDET"};
        	 throw new DMEjbException(  new ExCode("error.upd.table",params),sqle);
       }
    }
    
    public void modifyOrSaveCustShareHolding(AccountDetailsInfo poAccountDetailsInfo)  throws RemoteException{
    	CustShareHolding oldPOCustShareHolding=fetchCustShareHoldingDetails(poAccountDetailsInfo.getBankCode(), poAccountDetailsInfo.getCustomer().getCustId());
		CustShareHolding newpoShareHolding=poAccountDetailsInfo.getCustShareHolding();
		String machineId=poAccountDetailsInfo.getMachineID();
		String operatorId=poAccountDetailsInfo.getUserCode();
		java.sql.Date date=poAccountDetailsInfo.getBranchCurrDate();
		Customer customer=poAccountDetailsInfo.getCustomer();

    	// One branch audit trail is built up front, but only the update path uses it. The insert
    	// path writes its own share-holding audit.
    	AuditTrail auditTrail=createBranchAuditTrail(operatorId,date,machineId,customer,poAccountDetailsInfo.getBranchCode());
    	// With no existing share holding for this customer, a new one is inserted; otherwise the
    	// stored one is updated.
    	if(oldPOCustShareHolding==null){
    		saveCustShareHolder(newpoShareHolding,customer);
    		insertShareHoldingAudit(operatorId,machineId,customer,newpoShareHolding,date);
    	}else{
    		updateShareHolding(newpoShareHolding,oldPOCustShareHolding,auditTrail,customer);	
    	}
    	
    }
     
     /**
      * Any exception from the address fetch is reported as a fetch error on ADDRESSES, with the
      * original kept as the cause.
      */
     public Address[] fetchAddress(long custIsn) throws RemoteException
     {	 Address[] addresses = null;
    	try {
    		addresses = fetchAddresses(custIsn);
    	}
    	catch(Exception e){
    		Object[] params = {"ADDRESSES"};
    		throw new DMEjbException(new ExCode("error.fetch.table",params),e);
    	}
    	return addresses;
     }
     
     public void modifyCustomerAddressContactDtls(AccountDetailsInfo poAccountDetailsInfo) throws RemoteException{
    	
    	 	String branchCode = poAccountDetailsInfo.getBranchCode();
    	 	String machineId =poAccountDetailsInfo.getMachineID();
    	 	// Addresses and contacts share this one audit trail. Addresses are processed first.
    	 	AuditTrail auditTrail = createBranchAuditTrail(poAccountDetailsInfo.getUserCode(), poAccountDetailsInfo.getBranchCurrDate(), machineId, poAccountDetailsInfo.getCustomer(), branchCode);
    	 	modifyAddresses(poAccountDetailsInfo,auditTrail);
    	 	modifyContacts(poAccountDetailsInfo,auditTrail);
     }
     
     private void modifyContacts(AccountDetailsInfo poAccountDetailsInfo,AuditTrail auditTrail)throws RemoteException
     {
    	 Contact[]  newContacts  = poAccountDetailsInfo.getContact();
    	 Contact[]  oldContacts  = poAccountDetailsInfo.getOldContact();
    	 Customer   newCustomer = poAccountDetailsInfo.getCustomer();
    	 String machineID = poAccountDetailsInfo.getMachineID();
    	 String userCode = poAccountDetailsInfo.getUserCode();
    	 java.sql.Date currBranchDate = poAccountDetailsInfo.getBranchCurrDate();
    	 String branch = poAccountDetailsInfo.getBranchCode();
    	 
    	 // The bank code is set on the caller's Customer object in place, and the contact keys
    	 // below are copied from it.
    	 newCustomer.setBank(poAccountDetailsInfo.getBankCode());
     	 int CntrDeletedContacts[] = poAccountDetailsInfo.getContactDeletedSrNo();
     	 
     	// Contacts flagged for deletion by serial number are removed before any insert or update
     	// runs.
     	if(CntrDeletedContacts != null)
    			deleteContacts(poAccountDetailsInfo);
    	for(int i = 0 ; newContacts != null && i < newContacts.length; i++)
    	{	
    		newContacts[i].setBank(newCustomer.getBank());
    		newContacts[i].setBranch(branch);
    		newContacts[i].setCustId(newCustomer.getCustId());
    		newContacts[i].setCustIsn(newCustomer.getCustIsn());
    		
    		if(newContacts[i].getActionFlag() == 2){
    			// oldContacts is read at the same index as newContacts. The existing contact
    			// number is the match key, so the update can also change the contact number itself.
    			updateContactNo(newContacts[i],oldContacts[i].getContactNo());
    			getMainMgr().insertColumnWiseAuditTrailsForUpdate(newContacts[i],oldContacts[i],auditTrail);
    			
    		}
    		else if(newContacts[i].getActionFlag() == 1){
    			insertContact(newContacts[i]);
    			addContactAuditTrail(userCode,machineID,newCustomer,newContacts[i],currBranchDate);
    		}
    	}
     }

     // Deletes flagged addresses and renumbers the serial numbers of the remaining ones
     private void  modifyAddresses(AccountDetailsInfo poAccountDetailsInfo,AuditTrail auditTrail) throws RemoteException{
    	 
    	 	Address[]   newAddresses  = poAccountDetailsInfo.getAddress();
 		 	Address[]   oldAddresses   = poAccountDetailsInfo.getOldAddress();
   	 		String machineID		= poAccountDetailsInfo.getMachineID();
   	 		String userCode 		= poAccountDetailsInfo.getUserCode();
   	 		java.sql.Date currBranchDate = poAccountDetailsInfo.getBranchCurrDate();
   	 		String branch			= poAccountDetailsInfo.getBranchCode();
   	 		String bank				= poAccountDetailsInfo.getBankCode();
   	 		// newSerialNo stays 0 until a deleted address is followed by one that is kept. It then
   	 		// takes the deleted row's serial and goes up by one for each later address handled. If
   	 		// serial 2 is deleted and serial 3 kept, it becomes 2.
   	 		int newSerialNo = 0;
 		 	Customer    newCustomer = poAccountDetailsInfo.getCustomer();
   	 		Address address = new Address();
   	 		 
   	 		// First pass: delete and renumber. It must run before the second pass so that new
   	 		// addresses are inserted with the serial numbers assigned here.
   	 		for(int i = 0; newAddresses != null && i< newAddresses.length; i++){
   	 			if(newAddresses[i].getActionFlag() == 3){
   	 				newAddresses[i].setCustIsn(newCustomer.getCustIsn());
   	 				newAddresses[i].setBank(bank);
   	 				newAddresses[i].setBranch(branch);
   	 				newAddresses[i].setCustId(newCustomer.getCustId());
   	 				deleteAddress(newAddresses[i]);
   	 				if(i+1 < newAddresses.length && newAddresses[i + 1].getActionFlag() != 3)
   	 					newSerialNo = newAddresses[i].getSerialNo();
   	 			}
   	 			if(i+1 < newAddresses.length && newAddresses[i+1].getActionFlag() != 3){
   	 				if(newSerialNo != 0){
   	 					// Only rows that already exist are renumbered in the database. New rows
   	 					// (flag 1) have no stored row yet.
   	 					if(newAddresses[i].getActionFlag() != 1){
   	 						address.setCustIsn(newAddresses[i].getCustIsn());
   	 						address.setSerialNo(newAddresses[i].getSerialNo());
   	 						address.setBank(newAddresses[i].getBank());
   	 						shiftAddressSerialNo(address,newSerialNo);
   	 						newSerialNo = newSerialNo + 1;
   	 					}
   	 				}
   	 			}
   	 			else
   	 				if(newSerialNo != 0 && newAddresses[i].getActionFlag() == 1){
   	 					// A new address that is last, or is followed by a deleted one, takes the
   	 					// running number minus one.
   	 					newAddresses[i].setSerialNo(newSerialNo-1);
   	 					newSerialNo = newSerialNo + 1;
   	 				}
   	 		}
   	 		
   	 		// Second pass: updates and inserts. Deleted rows (flag 3) were handled in the first
   	 		// pass and are skipped here.
   	 		for(int i = 0 ; newAddresses != null && i < newAddresses.length; i++)
	     	{	
	     		newAddresses[i].setCustIsn(newCustomer.getCustIsn());
	     		newAddresses[i].setBank(bank);
	     		newAddresses[i].setBranch(branch);
	     		newAddresses[i].setCustId(newCustomer.getCustId());
	     		if(newAddresses[i].getActionFlag() == 2){
	     			// oldAddresses is read at the same index as newAddresses, so the two arrays
	     			// must be parallel for every updated entry.
	     			newAddresses[i].setModule(oldAddresses[i].getModule());
	     			newAddresses[i].setScheme(oldAddresses[i].getScheme());
	     			newAddresses[i].setAcctNo(oldAddresses[i].getAcctNo());
	     			updateAddress(newAddresses[i],oldAddresses[i],auditTrail);
	     		}
	     		else if( newAddresses[i].getActionFlag() == 1) {
	     			insertAddress(newAddresses[i]);
	     			addAddressAuditTrail(userCode,machineID,newCustomer,newAddresses[i],currBranchDate);
	     		}
	     	}
    		 		
     }
     
     private void deleteContacts(AccountDetailsInfo poAccountDetailsInfo) throws RemoteException{
    	 	// Only called when the deleted serial numbers array is non-null.
    	 	int delSrNos[] = poAccountDetailsInfo.getContactDeletedSrNo();
    	 	for(int i = 0; i < delSrNos.length; i++)
    	 		deleteContact(poAccountDetailsInfo.getBankCode(),poAccountDetailsInfo.getCustomer().getCustId(),delSrNos[i]);
     }
    
     	private void updateContactNo(Contact newContact,String  existingNo) throws RemoteException{
			IDataMgr dataMgr = getDataMgr();   			
			QueryByExample query = new QueryByExample();
			Contact template = (Contact)query.makeExamplePO(( contactClass == null ? (contactClass = classForName("dm.persist.cust.Contact"))
		  	           : contactClass ));
			// The row to update is found by customer ISN, old contact number and bank.
			template.setCustIsn(newContact.getCustIsn());
		 	template.setContactNo(existingNo);
		 	template.setBank(newContact.getBank());
		    try{
				dataMgr.updatePO(newContact,query);
				return;
			}
		    catch(SQLException sqe)
			{
		    	Object[] params = {"CONTACTS"};
				throw new DMEjbException( new ExCode(     "error.upd.table", params),sqe);
			}
			
		}

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
     * need not declare it.
     */
    public static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
