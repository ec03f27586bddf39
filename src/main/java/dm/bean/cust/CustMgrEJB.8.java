package dm.bean.cust;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountFreezeInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.PartnerOfficial;
import dm.persist.accounts.TLAccount;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.cust.Address;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerInfo;
import dm.persist.cust.CustomerNew;
import dm.persist.cust.DeathMarkDetails;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerJointOperator;
import dm.persist.si.SIDetail;
import dm.persist.si.SIMaintenanceInfo;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean {
    public DataCtlrHome dataCtlrHome = null;
    // cached Class objects, resolved lazily through classForName
    public static Class lockerNumberClass;
    public static Class customerClass;
    public static Class resolvedClass;
    public static Class loadedClass;
    public static Class lookupClass;
    public static Class customerNewClass;
    public static Class lockerHireClass;
    public static Class storedClass;
    public static Class lockerJointOperatorClass;
    public static Class jointHolderClass;
    public static Class partnerOfficialClass;
    public static Class accountMemoClass;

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

            acctBase = getWebLogger().getAccount(acctKey, true, false);
            long acctISN = acctBase.getAcctKey().getAcctISN();
            String acctDesc = acctBase.getNameLong();

            acctKey.setAcctISN(acctISN);
            CustomerAccount custAccount = getWebLogger().getCustomerAccount(acctKey, true);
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
            ArrayList custAccounts = getWebLogger().getCustAccounts(bankCode, branchCode, customerID, "");
            if ((custAccounts != null) && (custAccounts.size() > 0)) {
                customerAccounts = (CustomerAccount [])custAccounts.toArray(new CustomerAccount[0]);
            }
        } else {
            acctKey = custInfo.getAcctKey();
            // The account ISN is resolved first, because the customer account lookup uses this
            // key.
            acctKey.setAcctISN(getWebLogger().getAccount(acctKey, true, false).getAcctKey().getAcctISN());
            customerAccounts = new CustomerAccount[1];
            customerAccounts[0] = getWebLogger().getCustomerAccount(acctKey, true);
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
        updateAccountMemoBatch(acctMemos, qbes);
    }
}
