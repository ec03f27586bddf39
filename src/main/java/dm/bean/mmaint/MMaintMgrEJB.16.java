package dm.bean.mmaint;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.Registration;
import dm.persist.common.CustomeMessages;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.cust.Customer;
import dm.persist.trans.AdharDetails;
import dm.persist.trans.ApyPranMaster;
import dm.persist.trans.AtalPentionPolicyMaster;
import dm.persist.trans.PMJBPolicyDetails;
import dm.persist.trans.RejectionCode;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Checks accounts and customers for PMJB and Atal pension policy entry, and reads the related
 * policy, PRAN, address and contact records. Each example class is loaded on first use and kept in
 * a static field shared by all instances.
 */
public class MMaintMgrEJB extends DMBean {
	// Lazily loaded persistence classes used to build query-by-example objects
	public static Class cachedClassA;
	public static Class cachedClassB;
	public static Class cachedClassE;
	public static Class cachedClassG;
	public static Class cachedClassI;
	public static Class customerClass;
	public static Class jointHolderClass;
	public static Class adharDetailsClass;
	public static Class registrationClass;
	public static Class atalPolicyMasterClass;
	public static Class apyPranMasterClass;
	public static Class customeMessagesClass;

	public Customer getCustomer(String bank, String custId) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		Customer customer = null;

		QueryByExample example = new QueryByExample();
		if (customerClass == null)
			customerClass = loadClassByName("dm.persist.cust.Customer");
		customer = (Customer) example.makeExamplePO(customerClass);
		customer.setBank(bank);
		customer.setCustId(custId);
		try {
			customer = (Customer) dataMgr.getPO(example);
		} catch (SQLException e) {
			Object args[] = { "CUSTOMER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		// A missing customer raises an error rather than returning null.
		if (customer == null)
			throw new DMEjbException(new ExCode("no.cust.details.use.cust.entry"));
		return customer;
	}

	public JointHolder[] validatejointDetail(PMJBPolicyDetails pMJBPolicyDetails) throws RemoteException {
		// Later checks use the object returned by validatePolicyAccount, not the argument.
		pMJBPolicyDetails = validatePolicyAccount(pMJBPolicyDetails);

		checkCustIdNotLinked(pMJBPolicyDetails);
		checkAgeEligibility(pMJBPolicyDetails);

		JointHolder[] jointHolders = getAccountMgr().fetchJointHolderList(pMJBPolicyDetails.getBank(),
				pMJBPolicyDetails.getAccountIsn());

		return jointHolders;
	}

	/**
	 * Returns how many joint holder rows exist for the account. The account is read through the
	 * key, so it must exist.
	 */
	public int jointHolderRowCount(String bank, PMJBPolicyDetails pMJBPolicyDetails) throws RemoteException {
		AccountKey accountKey = new AccountKey();
		accountKey.setBank(bank);
		accountKey.setBranch(pMJBPolicyDetails.getBranch());
		accountKey.setModule(pMJBPolicyDetails.getModule());
		accountKey.setScheme(pMJBPolicyDetails.getScheme());
		accountKey.setAcctNo(pMJBPolicyDetails.getAcctNo());

		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
		JointHolder jointHolder = null;
		QueryByExample queryByExample = new QueryByExample();
		if (jointHolderClass == null)
			jointHolderClass = loadClassByName("dm.persist.accounts.JointHolder");
		jointHolder = (JointHolder) queryByExample.makeExamplePO(jointHolderClass);

		// Joint holders are counted by the account's own bank and ISN, not the bank argument.
		jointHolder.setBank(customerAccount.getBank());
		jointHolder.setAcctIsn(customerAccount.getAcctIsn());
		int rowCount = 0;
		try {
			rowCount = getDataMgr().getCountRows(queryByExample);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table"), e);
		}
		return rowCount;
	}

	/**
	 * Same checks as validatejointDetail, without fetching joint holders.
	 */
	public void validateAccountPMJB(PMJBPolicyDetails pMJBPolicyDetails) throws RemoteException {
		pMJBPolicyDetails = validatePolicyAccount(pMJBPolicyDetails);
		checkCustIdNotLinked(pMJBPolicyDetails);
		checkAgeEligibility(pMJBPolicyDetails);
	}

	public PMJBPolicyDetails validateJointAccountPMJB(JointHolder jointHolder, PMJBPolicyDetails pMJBPolicyDetails)
			throws RemoteException {
		Module module = null;
		AccountKey accountKey = new AccountKey();
		String bank = pMJBPolicyDetails.getBank();
		String branch = pMJBPolicyDetails.getBranch();
		String modul = pMJBPolicyDetails.getModule();
		String scheme = pMJBPolicyDetails.getScheme();
		String accNo = pMJBPolicyDetails.getAcctNo();
		Customer customer = null;
		AdharDetails adhardetails = null;

		accountKey.setBank(bank);
		accountKey.setBranch(branch);
		accountKey.setModule(modul);
		accountKey.setScheme(scheme);
		accountKey.setAcctNo(accNo);

		module = AppParams.getModule(bank, modul);
		CustomerAccount customerAccount = null;
		customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);

		ICustMgr cMgr = getCustMgr();
		customer = cMgr.getCustomer(bank, jointHolder.getJointHolderCustId());
		adhardetails = fetchAdharDeatail(customer);
		// The joint holder's customer id, birth date and Adhar number replace those on the
		// details. The eligibility checks below therefore run against the joint holder.
		pMJBPolicyDetails.setCustId(customer.getCustId());
		pMJBPolicyDetails.setDateOfBitrh(customer.getDateOfBirth());

		// With no Adhar record the details keep their previous Adhar number.
		if (adhardetails != null)
			pMJBPolicyDetails.setAdharNo(Long.toString(adhardetails.getAdharCardNo()));

		getMainMgr().validateAccount(accountKey, "W");
		// Only freeze code "P" triggers a check of the total premium against the frozen amount. A
		// null or any other code skips it.
		if (((customerAccount.getFreezeCode() == null) || (!customerAccount.getFreezeCode().equalsIgnoreCase("P")))) {

		} else {
			getCashMgr().validateFreezeAmt(customerAccount.getBank(), pMJBPolicyDetails.getTotalPremiumAmt(),
					customerAccount.getFreezeAmount(), customerAccount, module);
		}

		checkCustIdNotLinked(pMJBPolicyDetails);
		checkAgeEligibility(pMJBPolicyDetails);

		return pMJBPolicyDetails;
	}

	private ICustMgr getCustMgr() throws RemoteException {
		Object objEJBHome = null;
		try {
			EJBHomeCache homeCache = new EJBHomeCache();
			// The home is looked up and a new session bean created on every call.
			objEJBHome = homeCache.getHome("dm.bean.cust.ICustMgrHome", "ICustMgr", DMServers.SERVERIP,
					DMServers.PORTNO, DMServers.SERVERNAME);
			return ((ICustMgrHome) objEJBHome).create();
		} catch (CreateException ce) {
			throw new DMEjbException(new ExCode("home.create.failed"));
		}
	}

	public AdharDetails fetchAdharDeatail(Customer customer) throws RemoteException {
		AdharDetails adharDetails = null;
		QueryByExample queryByExample = new QueryByExample();
		if (adharDetailsClass == null)
			adharDetailsClass = loadClassByName("dm.persist.trans.AdharDetails");
		adharDetails = (AdharDetails) queryByExample.makeExamplePO(adharDetailsClass);

		adharDetails.setBank(customer.getBank());
		adharDetails.setCustId(customer.getCustId());
		// Only records with status "I" are matched. A null result means no such record, and
		// callers handle it.
		adharDetails.setStatus("I");

		try {
			adharDetails = (AdharDetails) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
			Object args[] = { "ADHARDETAILS" };
			// The error code names an insert although this is a read; callers see that message on
			// a fetch failure.
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
		return adharDetails;
	}

	public JointHolder[] validateModifyJointDetail(PMJBPolicyDetails pMJBPolicyDetails) throws RemoteException {

		String bank = pMJBPolicyDetails.getBank();
		String branch = pMJBPolicyDetails.getBranch();
		String modul = pMJBPolicyDetails.getModule();
		String scheme = pMJBPolicyDetails.getScheme();

		JointHolder[] jointDtl = null;
		CustomerAccount customerAccount = null;

		Module moduleValue = AppParams.getModule(bank, modul);

		// Branch access is checked first, before any account data is read.
		getAccountMgr().isCheckRemoteBranch(bank, branch, pMJBPolicyDetails.getLoginBranch());

		// Only module code "10" passes. Every other code is rejected as not a savings account.
		if (moduleValue.getModule().equalsIgnoreCase("10") && !(moduleValue.getModule().equalsIgnoreCase("SB"))) {

		} else {
			throw new DMEjbException(new ExCode("only.saving.account.allowed"));
		}

		AppParams.getImplementedScheme(bank, branch, modul, scheme);

		AccountKey accountKey = new AccountKey();
		accountKey.setBank(bank);
		accountKey.setBranch(branch);
		accountKey.setModule(modul);
		accountKey.setScheme(scheme);
		accountKey.setAcctNo(pMJBPolicyDetails.getAcctNo());

		customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
		getMainMgr().validateAccount(accountKey, "W");
		// Only freeze code "P" triggers a check of the total premium against the frozen amount.
		if (((customerAccount.getFreezeCode() == null) || (!customerAccount.getFreezeCode().equalsIgnoreCase("P")))) {

		} else {
			getCashMgr().validateFreezeAmt(customerAccount.getBank(), pMJBPolicyDetails.getTotalPremiumAmt(),
					customerAccount.getFreezeAmount(), customerAccount, moduleValue);
		}

		// An account in status M must be authorised before it can be used here. The status is
		// trimmed before comparing.
		if (customerAccount.getAcctStatus().trim().equalsIgnoreCase("M")) {
			throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
		}

		// Birth date is taken from the customer record, so the age check does not rely on the
		// caller's value.
		Customer cust = getCustMgr().getCustomer(pMJBPolicyDetails.getBank(), pMJBPolicyDetails.getCustId());

		pMJBPolicyDetails.setDateOfBitrh(cust.getDateOfBirth());

		// The account ISN must be set before the joint holders are fetched by it.
		pMJBPolicyDetails.setAccountIsn(customerAccount.getAcctIsn());
		checkAgeEligibility(pMJBPolicyDetails);
		jointDtl = getAccountMgr().fetchJointHolderList(pMJBPolicyDetails.getBank(), pMJBPolicyDetails.getAccountIsn());
		return jointDtl;

	}

	public String fetchAdharCardNo(AccountKey accountKey) throws RemoteException {
		// "0" is returned when no record exists or the stored number is not positive.
		String adharCardNo = "0";
		long adhar = 0;
		AdharDetails details = fetchAdharDetails(accountKey);
		if (details != null) {
			adhar = details.getAdharCardNo();
			if (adhar > 0) {
				adharCardNo = String.valueOf(adhar);
			}
		}
		return adharCardNo;
	}

	private AdharDetails fetchAdharDetails(AccountKey paramAccountKey) throws RemoteException {
		AdharDetails details = null;
		// The account number is padded to the bank's configured form before matching, as stored
		// Adhar rows hold it that way.
		String accountPad = TextUtil.doPadding(paramAccountKey.getAcctNo(),
				AppParams.getBankParam(paramAccountKey.getBank()).getAcctNoPadding(),
				AppParams.getBankParam(paramAccountKey.getBank()).getTotalLengthOfAcctNo());
		QueryByExample queryByExample = new QueryByExample();
		if (adharDetailsClass == null)
			adharDetailsClass = loadClassByName("dm.persist.trans.AdharDetails");
		details = (AdharDetails) queryByExample.makeExamplePO(adharDetailsClass);

		details.setBank(paramAccountKey.getBank());
		details.setBranch(paramAccountKey.getBranch());
		details.setModule(paramAccountKey.getModule());
		details.setScheme(paramAccountKey.getScheme());
		details.setAcctNo(accountPad);
		// Only records with status "I" are matched.
		details.setStatus("I");
		try {
			details = (AdharDetails) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
			Object args[] = { "ADHARDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}

		return details;
	}

	public AtalPentionPolicyMaster[] getATALMasterRecords(AtalPentionPolicyMaster atalPentionPolicyMaster)
			throws RemoteException {
		AtalPentionPolicyMaster atalRowMaster = null;
		RejectionCode rejectionCode = null;
		AtalPentionPolicyMaster atalPentionPolicyMasterList[] = null;
		RowSet rs = null;
		Object args[] = null;

		try {
			args = new Object[3];

			args[0] = atalPentionPolicyMaster.getBank();
			args[1] = atalPentionPolicyMaster.getBranch();
			args[2] = new Long(atalPentionPolicyMaster.getProcessNo());
			String query = "SELECT * FROM APYPOLICYDETAILS WHERE BANK = ? AND BRANCH= ? AND PROCESSNO=? AND STATUS='E' ORDER BY RECORDSEQNO";
			rs = getDataMgr().getRowsInRange(query, args, atalPentionPolicyMaster.getStartRow(),
					atalPentionPolicyMaster.getNoOfRows());
			// The array is sized from the last row's number, so the row set must be scrollable. An
			// empty result gives getRow() 0 and an empty array.
			rs.last();
			atalPentionPolicyMasterList = new AtalPentionPolicyMaster[rs.getRow()];
			rs.beforeFirst();
			int i = 0;
			rs.beforeFirst();
			while (rs.next()) {
				atalRowMaster = new AtalPentionPolicyMaster(rs);
				atalPentionPolicyMasterList[i] = atalRowMaster;
				// Status "00" reads "Valid". Any other non-blank status is looked up as a
				// rejection code of type "C", falling back to "Invalid". A null or blank status
				// leaves the reason unset. The "00" test is untrimmed, so a padded value goes to
				// the lookup instead.
				if ((atalPentionPolicyMasterList[i].getRecordStatus() != null)
						&& (atalPentionPolicyMasterList[i].getRecordStatus().equalsIgnoreCase("00"))) {
					atalPentionPolicyMasterList[i].setRejectReason("Valid");
				} else if ((atalPentionPolicyMasterList[i].getRecordStatus() != null)
						&& (!atalPentionPolicyMasterList[i].getRecordStatus().trim().equals(""))) {
					rejectionCode = fetchRejectionCode(atalPentionPolicyMaster.getBank(),
							atalPentionPolicyMasterList[i].getRecordStatus(), "C");
					if (rejectionCode != null) {
						atalPentionPolicyMasterList[i].setRejectReason(rejectionCode.getRejectionReason());
					} else {
						atalPentionPolicyMasterList[i].setRejectReason("Invalid");
					}
				}
				atalPentionPolicyMasterList[i] = enrichDescriptions(atalPentionPolicyMasterList[i]);
				i++;
			}
			rs.close();
			return atalPentionPolicyMasterList;
		} catch (SQLException e) {
			Object objArray[] = { "APYPOLICYDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", objArray), e);
		}

	}

	private AtalPentionPolicyMaster enrichDescriptions(AtalPentionPolicyMaster atalPentionPolicyMaster)
			throws RemoteException {
		// Descriptions are filled only for non-blank codes. The branch name needs bank and branch;
		// scheme and module names also need module and scheme.
		if ((atalPentionPolicyMaster.getBank() != null) && (atalPentionPolicyMaster.getBranch() != null)) {
			if ((!atalPentionPolicyMaster.getBank().trim().equals(""))
					&& (!atalPentionPolicyMaster.getBranch().trim().equals(""))) {
				atalPentionPolicyMaster.setBranchDesc(AppParams.getBranchParam(atalPentionPolicyMaster.getBank(),
						atalPentionPolicyMaster.getBranch()).getBranchName());
			}
			if ((atalPentionPolicyMaster.getModule() != null)
					&& (!atalPentionPolicyMaster.getModule().trim().equals(""))
					&& (atalPentionPolicyMaster.getScheme() != null)
					&& (!atalPentionPolicyMaster.getScheme().trim().equals(""))) {
				atalPentionPolicyMaster.setSchemeDesc(AppParams.getImplementedScheme(atalPentionPolicyMaster.getBank(),
						atalPentionPolicyMaster.getBranch(), atalPentionPolicyMaster.getModule(),
						atalPentionPolicyMaster.getScheme()).getName());
				Module module = AppParams.getModule(atalPentionPolicyMaster.getBank(),
						atalPentionPolicyMaster.getModule());
				atalPentionPolicyMaster.setModuleDesc(module.getDesc());
			}
		}

		return atalPentionPolicyMaster;
	}

	public AtalPentionPolicyMaster fetchAccountDetails(AtalPentionPolicyMaster atalPentionPolicyMaster)
			throws RemoteException {
		String bank = atalPentionPolicyMaster.getBank();
		String branch = atalPentionPolicyMaster.getBranch();
		String modul = atalPentionPolicyMaster.getModule();
		String scheme = atalPentionPolicyMaster.getScheme();
		CustomerAccount customerAccount = null;
		String adharCardNo = null;
		// Padded first, so the duplicate check, the account key and the returned master all use
		// the padded number.
		String accountPad = TextUtil.doPadding(atalPentionPolicyMaster.getAcctNo(),
				AppParams.getBankParam(bank).getAcctNoPadding(),
				AppParams.getBankParam(bank).getTotalLengthOfAcctNo());
		atalPentionPolicyMaster.setAcctNo(accountPad);

		AppParams.getModule(bank, modul);
		// Any existing policy row for this account blocks a new entry, whatever its status.
		checkAccountNotExists(atalPentionPolicyMaster);

		// Tests the module code as entered on the master, not the AppParams module. Only "10"
		// passes.
		if (atalPentionPolicyMaster.getModule().equalsIgnoreCase("10")
				&& !(atalPentionPolicyMaster.getModule().equalsIgnoreCase("SB"))) {

		} else {
			throw new DMEjbException(new ExCode("only.saving.account.allowed"));
		}

		AppParams.getImplementedScheme(bank, branch, modul, scheme);

		AccountKey accountKey = new AccountKey();
		accountKey.setBank(bank);
		accountKey.setBranch(branch);
		accountKey.setModule(modul);
		accountKey.setScheme(scheme);
		accountKey.setAcctNo(accountPad);

		customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);

		getMainMgr().validateAccount(accountKey, "W");

		// An account in status M must be authorised before a policy can be entered for it.
		if (customerAccount.getAcctStatus().trim().equalsIgnoreCase("M")) {
			throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
		}

		Customer cust = getCustMgr().getCustomer(bank, customerAccount.getCustId());
		// The birth date comes from the customer that owns the account.
		atalPentionPolicyMaster.setDob(cust.getDateOfBirth());

		adharCardNo = fetchAdharCardNo(accountKey);

		atalPentionPolicyMaster.setAcctNoDesc(customerAccount.getNameLong());
		atalPentionPolicyMaster.setAdharNo(adharCardNo);
		atalPentionPolicyMaster.setAcctIsn(customerAccount.getAcctIsn());
		atalPentionPolicyMaster.setPanNo(cust.getPanGirNo());
		atalPentionPolicyMaster.setMobileNo(fetchMobileNo(accountKey));
		atalPentionPolicyMaster.setCustId(customerAccount.getCustId());
		// Email and address are copied into the master, which is then returned with a new record
		// sequence number.
		atalPentionPolicyMaster = fetchEmailId(atalPentionPolicyMaster);
		atalPentionPolicyMaster = fetchAddressDetails(cust.getCustId(), cust.getCustIsn(), atalPentionPolicyMaster);
		atalPentionPolicyMaster.setRecordSeqNo(getNextSeqNo());
		return atalPentionPolicyMaster;
	}

	private long fetchMobileNo(AccountKey accountKey) throws RemoteException {
		Registration registration = null;
		long mobileNo = 0;
		QueryByExample queryByExample = new QueryByExample();
		if (registrationClass == null)
			registrationClass = loadClassByName("dm.persist.accounts.Registration");
		registration = (Registration) queryByExample.makeExamplePO(registrationClass);
		// Matched by branch, module, scheme and account number only.
		registration.setBranch(accountKey.getBranch());
		registration.setModule(accountKey.getModule());
		registration.setScheme(accountKey.getScheme());
		registration.setAccountNo(accountKey.getAcctNo());

		try {
			registration = (Registration) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
			Object args[] = { "REGISTRATION" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		// 0 is returned when no registration row matches.
		if (registration != null)
			mobileNo = registration.getMobileNumber();
		return mobileNo;
	}

	private AtalPentionPolicyMaster fetchEmailId(AtalPentionPolicyMaster atalPentionPolicyMaster)
			throws RemoteException {
		Object args[] = null;
		args = new Object[5];
		args[0] = atalPentionPolicyMaster.getBank();
		args[1] = atalPentionPolicyMaster.getBranch();
		args[2] = atalPentionPolicyMaster.getModule();
		args[3] = atalPentionPolicyMaster.getScheme();
		args[4] = atalPentionPolicyMaster.getAcctNo();

		IDataMgr dataMgr = getDataMgr();
		RowSet rowSet = null;

		// Takes the EMA contact with the highest serial number for the account's customer. The
		// branch is left-padded with zeros to four characters, so "12" matches a stored "0012".
		String query = "SELECT C.CONTACTNO FROM ACCOUNTMASTER A ,CONTACTS C " + " WHERE A.BANK= ?"
				+ " AND A.BRANCH=LPAD(? ,4,0)" + " AND A.MODULE= ?" + " AND A.SCHEME= ? "
				+ " AND A.ACCOUNTNO= ? " + " AND A.CUSTOMERISN=C.ISN " + " AND C.CONTACTCODE='EMA'"

				+ " AND C.MODULE = A.MODULE " + " AND C.SCHEME = A.SCHEME " + " AND C.ACCOUNTNO = A.ACCOUNTNO "
				+ " AND C.CONTACTSRLNO=(SELECT MAX(X.CONTACTSRLNO) FROM  CONTACTS X  " + " WHERE X.BANK=C.BANK "
				+ " AND X.BRANCH=C.BRANCH " + " AND X.MODULE=C.MODULE" + " AND X.SCHEME=C.SCHEME "
				+ " AND X.ISN=C.ISN " + " AND X.CONTACTCODE= C.CONTACTCODE)";

		try {
			rowSet = dataMgr.getRowSet(query, args);
			// Only the first row is used. With no row the email id keeps its previous value.
			if (rowSet.first()) {
				atalPentionPolicyMaster.setEmailId(rowSet.getString("CONTACTNO"));
			}
			rowSet.close();
		} catch (SQLException e) {
			Object objArray[] = { "APYPOLICYDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", objArray), e);
		}
		return atalPentionPolicyMaster;
	}

	public AtalPentionPolicyMaster fetchAddressDetails(String custId, long isn,
			AtalPentionPolicyMaster atalPentionPolicyMaster) throws RemoteException {
		Object args[] = null;
		args = new Object[2];
		args[0] = custId;
		args[1] = new Long(isn);

		IDataMgr dataMgr = getDataMgr();
		RowSet rowSet = null;

		// Picks the residential address with the highest serial number for this ISN.
		String query = "SELECT ADDRESS1, ADDRESS2, CITY, PINCODE, COUNTRYCODE" + " FROM ADDRESSES A"
				+ " WHERE  A.CUSTOMERID = ?" + " AND A.ADDRESSTYPE = 'RES'" + " AND ISN = ?"
				+ " AND SRLNO = (SELECT MAX (B.SRLNO)" + " FROM ADDRESSES B " + " WHERE B.ISN = A.ISN"
				+ " AND B.ADDRESSTYPE = 'RES')";

		try {
			rowSet = dataMgr.getRowSet(query, args);
			// With no row, the address fields keep whatever the master already held.
			if (rowSet.first()) {
				atalPentionPolicyMaster.setAddr1(rowSet.getString("ADDRESS1"));
				atalPentionPolicyMaster.setAddr2(rowSet.getString("ADDRESS2"));
				atalPentionPolicyMaster.setPinCode(rowSet.getString("PINCODE"));
				atalPentionPolicyMaster.setCountryCode(rowSet.getString("COUNTRYCODE"));
				atalPentionPolicyMaster.setCity(rowSet.getString("CITY"));
			}
			rowSet.close();
		} catch (SQLException e) {
			Object objArray[] = { "ADDRESSES" };
			throw new DMEjbException(new ExCode("error.fetch.table", objArray), e);
		}
		return atalPentionPolicyMaster;

	}

	public double getAtalPensionInstAmount(Date date, String partner, double APYPenAmount) throws RemoteException {
		double instAmt = 0;
		String sql = "{? = call DMSF_GETATALINSTAMT(?,?,?)}";
		// Arguments follow the function's three parameters in order: pension amount, partner,
		// date.
		Object[] args = new Object[3];
		args[0] = new Double(APYPenAmount);
		args[1] = partner;
		args[2] = date;
		int[] indexes = new int[0];
		int jdbcType = java.sql.Types.DOUBLE;
		SPInfo spInfo = null;
		IDataMgr dataMgr = getDataMgr();
		try {
			spInfo = dataMgr.callFunction(sql, args, jdbcType, indexes);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.in.fetching.overdue.amt"), e);
		}
		// A non-positive amount from the function means the customer is not eligible for the
		// scheme.
		if (spInfo.getDouble() <= 0)
			throw new DMEjbException(new ExCode("cust.not.eligible.for.this.scheme"));

		instAmt = spInfo.getDouble();
		return instAmt;
	}

	public String getAtalPensionPranNumber(String bank) throws RemoteException {
		String pranNo = "";
		IDataMgr dataMgr = getDataMgr();
		QueryByExample queryByExample = new QueryByExample();

		// Returns the lowest PRAN with status N and no allocation date. Reading it does not claim
		// it; updatePranStatus changes its status and date. Throws when none is free.
		String sql = "SELECT PRANNUMBER FROM APYPRANMASTER WHERE BANK = ? AND STATUS= 'N' AND ALLOCATIONDATE IS NULL ORDER BY PRANNUMBER";
		RowSet rowSet = null;
		Object args[] = { bank };
		try {
			rowSet = dataMgr.getRowSet(sql, args);
			if (rowSet != null && rowSet.first()) {
				pranNo = rowSet.getString("PRANNUMBER");
			} else {
				Object objArray[] = { "APYPRANMASTER" };
				throw new DMEjbException(new ExCode("no.record.found.in.table", objArray));
			}
		} catch (SQLException e) {
			Object objArray[] = { "APYPRANMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", objArray), e);
		}
		return pranNo;
	}

	private void checkAccountNotExists(AtalPentionPolicyMaster atalPentionPolicyMaster) throws RemoteException {
		int rowCount = 0;
		QueryByExample example = null;
		example = new QueryByExample();
		AtalPentionPolicyMaster atalMasterExam = null;
		if (atalPolicyMasterClass == null)
			atalPolicyMasterClass = loadClassByName("dm.persist.trans.AtalPentionPolicyMaster");
		atalMasterExam = (AtalPentionPolicyMaster) example.makeExamplePO(atalPolicyMasterClass);
		atalMasterExam.setBank(atalPentionPolicyMaster.getBank());
		atalMasterExam.setBranch(atalPentionPolicyMaster.getBranch());
		atalMasterExam.setModule(atalPentionPolicyMaster.getModule());
		atalMasterExam.setScheme(atalPentionPolicyMaster.getScheme());
		atalMasterExam.setAcctNo(atalPentionPolicyMaster.getAcctNo());
		try {
			rowCount = getDataMgr().getCountRows(example);
		} catch (SQLException e) {
			Object objArray[] = { "APYPOLICYDETAILS" };
			throw new DMEjbException(new ExCode("error.fetch.table", objArray), e);
		}
		if (rowCount > 0)
			throw new DMEjbException(new ExCode("record.already.exists.for.entered.data"));
	}

	public void updatePranStatus(String pranNumber, String status, Date txndate, boolean isExecuted)
			throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		ApyPranMaster apyPranMasterExample = null;
		apyPranMasterExample = (ApyPranMaster) queryByExample
				.makeExamplePO(apyPranMasterClass == null
						? (apyPranMasterClass = loadClassByName("dm.persist.trans.ApyPranMaster"))
						: apyPranMasterClass);
		apyPranMasterExample.setPranNumber(pranNumber);

		ApyPranMaster apyPranMaster = new ApyPranMaster();
		apyPranMaster.initPrimitivesAsNull();
		apyPranMaster.setStatus(status);
		// AllocationDate is forced into the update in both branches. An executed PRAN gets its
		// date cleared; otherwise it gets the transaction date. The search for free PRANs only
		// takes rows with no allocation date.
		if (!isExecuted) {
			apyPranMaster.setAllocationDate(txndate);
			apyPranMaster.forceUpdate("AllocationDate");
		} else {
			apyPranMaster.setAllocationDate(null);
			apyPranMaster.forceUpdate("AllocationDate");
		}
		try {
			getDataMgr().updatePO(apyPranMaster, queryByExample);
		} catch (SQLException e) {
			Object objArray[] = { "APYPRANMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", objArray), e);
		}

	}

	public int fetchMaxSequenceNo() throws RemoteException {
		QueryByExample queryByExample = null;
		CustomeMessages customMasterExample = null;
		int maxSeqNo = 0;
		queryByExample = new QueryByExample();
		if (customeMessagesClass == null)
			customeMessagesClass = loadClassByName("dm.persist.common.CustomeMessages");
		customMasterExample = (CustomeMessages) queryByExample.makeExamplePO(customeMessagesClass);

		// Selects the highest SEQNO plus one, so a top value of 41 yields 42. A zero result, as
		// from an empty table, becomes 1.
		queryByExample.setSelectFields(new String[] { " MAX(SEQNO+ 1) SEQNO" });
		try {
			customMasterExample = (CustomeMessages) getDataMgr().getPO(queryByExample);
			if (customMasterExample != null) {
				maxSeqNo = customMasterExample.getSeqNo();
			}
			if (maxSeqNo == 0) {
				maxSeqNo = 1;
			}
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.sequence.no"), e);
		}
		return maxSeqNo;

	}

	public int fetchCustomeMessagesMaster(int seqNo) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		CustomeMessages custExample = null;
		CustomeMessages[] customMessagesList = null;
		QueryByExample queryByExample = new QueryByExample();
		int customeMessagesListLength = 0;
		custExample = (CustomeMessages) queryByExample
				.makeExamplePO(customeMessagesClass == null
						? (customeMessagesClass = loadClassByName("dm.persist.common.CustomeMessages"))
						: customeMessagesClass);
		custExample.setSeqNo(seqNo);
		try {
			customMessagesList = (CustomeMessages[]) dataMgr.getPOList(queryByExample);
		} catch (SQLException e) {
			Object[] args = { "CUSTOM_MESSAGES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}
		// Returns the number of message rows with this sequence number, 0 when the list is null.
		if (customMessagesList != null) {
			customeMessagesListLength = customMessagesList.length;
		}
		return customeMessagesListLength;
	}

}
