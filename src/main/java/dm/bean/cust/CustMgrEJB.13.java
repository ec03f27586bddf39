package dm.bean.cust;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.FreezeRegister;
import dm.persist.accounts.Guardian;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.common.AuditTrail;
import dm.persist.cust.Address;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerInfo;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerHireInfo;
import dm.persist.loans.LoanInstallments;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean {

	public DataCtlrHome dataCtlrHome = null;
	/**
	 * These class handles are filled lazily on first use through classForName and then reused by
	 * every instance.
	 */
	public static Class lockerNumberClass;
	public static Class misSubCodeClass;

	public static Class customerClass;
	public static Class customerTdsClass;
    public static Class accountForTdsClass;
    public static Class misCodeClass;
    public static Class relationClass;
    public static Class assetCodeClass;
    public static Class accountMemoClass;
    public static Class guardianClass;
    public static Class addressClass;
    public static Class freezeRegisterClass;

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
		qbeObj.addRestriction("OfficerId", 10);
		qbeObj.addRestriction("FreezeType", 0);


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

		LockerHire temp = loadLockerHireDetails(lh);
		LockerHire currLockHire = completeLockerHire(temp);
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

}
