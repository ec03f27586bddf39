/*
 * Records and maintains nominal member rows in NOMINAL_MEMBER_MASTER, each tied to a fee
 * transaction posted to the nominal-fee account named in SHARE_PARAMETER_FILE.
 * insertNominalMemberMaster is the main entry point. It attaches the fee transaction, finds a
 * customer by purpose code (or uses only a typed name), loads that customer's newest address, and
 * then creates or updates the row according to the action NEW or MODIFY. A new number is the last
 * number in the share parameter row plus one, and updateLastNominalMember is called right after it
 * is set. fetchNominalMemberMaster is run before every update and before the soft delete, so
 * members that are pending, deleted or linked are refused on those paths. Every row is keyed under
 * organisation code O001.
 */
package dm.bean.accounts;

import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.AuditTrail;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.cust.Customer;
import dm.persist.trans.NominalMemberMaster;
import dm.persist.trans.NominalMemberMasterHistory;
import dm.persist.trans.ShareParam;
import dm.persist.trans.Transaction;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {

    /**
     * These Class objects are held in static fields shared by all instances. The first method that
     * needs one for makeExamplePO fills it through loadClass, and later calls reuse it.
     */
    public static Class customerAccountClass;
    public static Class accountKeyClass;
    public static Class tdAccountClass;
    public static Class cachedClassI;
    public static Class freezeRegisterClass;
    public static Class contactClass;
    public static Class nominalMemberMasterClass;

    /**
     * Builds an AuditTrail for one changed column of the given account. The account identity comes
     * from custAccount, and the user, date and machine come from accountInfo. The column table
     * name is always ACCOUNTMASTER and the change indicator is always "A". The object is only
     * returned here, so the caller must store it.
     */
    public AuditTrail populateAndInsertAuditTrail(AccountInfo accountInfo, CustomerAccount custAccount, String tableName, String columnName, String oldVal, String newVal) throws RemoteException {

        AuditTrail auditTrail = new AuditTrail();
        auditTrail.setBank(custAccount.getBank());
        auditTrail.setBranch(custAccount.getBranch());
        auditTrail.setModule(custAccount.getModule());
        auditTrail.setScheme(custAccount.getScheme());
        auditTrail.setAcctNo(custAccount.getAcctNo());
        auditTrail.setAcctIsn(custAccount.getAcctIsn());
        auditTrail.setCustIsn(custAccount.getCustIsn());

        auditTrail.setColumnTableName("ACCOUNTMASTER");
        auditTrail.setColumnName(columnName);
        auditTrail.setOldValue(oldVal);
        auditTrail.setNewValue(newVal);
        auditTrail.setOperatorId(accountInfo.getUserCode());
        // The same user code fills both the operator and the authoriser, so both roles name one
        // user.
        auditTrail.setAuthoriserId(accountInfo.getUserCode());
        auditTrail.setApplicationDate(accountInfo.getCurrentDate());
        auditTrail.setMachineId(accountInfo.getMachineID());
        auditTrail.setChangeIndicator("A");

        return auditTrail;
    }

    /**
     * Returns the nominal member number that was created or updated. It returns "" when no branch
     * below applies: an action other than NEW or MODIFY, or purpose O with neither a name nor a
     * customer id. The transaction is attached first because every create and update path reads
     * its amount and type.
     */
    public String insertNominalMemberMaster(AccountKey key, NominalMemberMaster nominalMemberMaster, Date date, AuditTrail auditTrail) throws RemoteException {
        // An entry flagged "H" (compared ignoring case) takes its transaction from
        // fetchTxnHistoryForNominal. Any other value, including null, uses fetchTransaction, which
        // throws when no matching fee transaction exists. deleteNominalMemberMaster sets this same
        // flag when a member's transaction date is before the current date.
        if (nominalMemberMaster.getHistoryCurrentEntry() != null && nominalMemberMaster.getHistoryCurrentEntry().equalsIgnoreCase("H")) {
            nominalMemberMaster.setTransaction(fetchTxnHistoryForNominal(nominalMemberMaster.getCashTxnNo(), nominalMemberMaster.getTransactionDate(), nominalMemberMaster.getAction()));
        } else {
            nominalMemberMaster.setTransaction(fetchTransaction(nominalMemberMaster.getCashTxnNo(), nominalMemberMaster.getTransactionDate(), nominalMemberMaster.getAction()));
        }
        String purp = nominalMemberMaster.getPurposeAction();

        String nominalMemberNo = "";
        // Purpose O allows a member given only by name. With a name, registerNominalMember inserts
        // it without any customer lookup. With a customer id, createNominalMember copies the
        // customer's data in. If both are set, both insert paths run and the number returned is
        // the one from createNominalMember.
        if (purp.equalsIgnoreCase("O")) {
            if (nominalMemberMaster.getAction().equalsIgnoreCase("NEW")) {
                if (nominalMemberMaster.getName() != null) {
                    nominalMemberNo = registerNominalMember(nominalMemberMaster, date, key);
                }
                if (nominalMemberMaster.getCustomerId() != null) {
                    Customer obj1 = getCustMgr().getActiveCustomer(nominalMemberMaster.getBank(), nominalMemberMaster.getCustomerId(), false, true);
                    Address address = fetchAddress2(obj1.getCustIsn());
                    nominalMemberNo = createNominalMember(key, nominalMemberMaster, address, date, obj1);
                    resetTransactionTypes(nominalMemberMaster);
                }
            } else if (nominalMemberMaster.getAction().equalsIgnoreCase("MODIFY")) {
                if (nominalMemberMaster.getCustomerId() != null) {
                    Customer obj1 = getCustMgr().getActiveCustomer(nominalMemberMaster.getBank(), nominalMemberMaster.getCustomerId(), false, true);
                    Address address = fetchAddress2(obj1.getCustIsn());
                    updateNominalMember(key, nominalMemberMaster, address, date, obj1);
                    nominalMemberNo = nominalMemberMaster.getNominalMemberNo();
                    resetTransactionTypes(nominalMemberMaster);
                } else if (nominalMemberMaster.getName() != null) {
                    updatePendingNominalMember(nominalMemberMaster, date, key);
                    nominalMemberNo = nominalMemberMaster.getNominalMemberNo();
                    resetTransactionTypes(nominalMemberMaster);
                }
            }
        } else {
            Customer customer = null;
            // Every other purpose needs a customer. J and G look it up by the customer id on the
            // master. A goes through the account in key and first calls checkAccountStatus with
            // the account's status, freeze code and closing date. Any remaining code is resolved
            // by getCustomerForNominal.
            if (purp.equalsIgnoreCase("J")||purp.equalsIgnoreCase("G")) {
                customer = getCustMgr().getActiveCustomer(nominalMemberMaster.getBank(), nominalMemberMaster.getCustomerId(), false, true);
            } else if (purp.equalsIgnoreCase("A")) {
                CustomerAccount accInfo = getAccountManager().getCustomerAccount(key, true);
                checkAccountStatus(accInfo.getBank(), accInfo.getAcctStatus(), accInfo.getFreezeCode(), accInfo.getClosingDate());
                customer = getCustMgr().getCustomer(key.getBank(), accInfo.getCustIsn());
            } else {
                customer = getCustomerForNominal(purp, key, nominalMemberMaster);
            }

            // The customer's newest address is loaded before branching on the action.
            // fetchAddress2 throws when the customer has no address, so neither the create nor the
            // update runs without one.
            Address address = fetchAddress2(customer.getCustIsn());
            if (nominalMemberMaster.getAction().equalsIgnoreCase("NEW")) {

                nominalMemberNo = createNominalMember(key, nominalMemberMaster, address, date, customer);
                resetTransactionTypes(nominalMemberMaster);
            } else if (nominalMemberMaster.getAction().equalsIgnoreCase("MODIFY")) {

                updateNominalMember(key, nominalMemberMaster, address, date, customer);
                nominalMemberNo = nominalMemberMaster.getNominalMemberNo();
                resetTransactionTypes(nominalMemberMaster);
            }
        }
        return nominalMemberNo;
    }

    /**
     * Fetches the nominal fee transaction with the given transaction number and entered date.
     */
    private Transaction fetchTransaction(long cashTxnNo, Date trxdate, String action) throws RemoteException {
        // The parameters must follow the placeholder order, TXNNO then ENTEREDDATE. The primitive
        // number is boxed as a Long for binding.
        Object[] parts = { new Long(cashTxnNo), trxdate };
        Transaction response = new Transaction();

        // The join keeps only a transaction posted to the nominal-fee account type, scheme and
        // account number of the share parameter row with the greatest PARAMETER_KEY in the whole
        // table. generateNominalMemberNo differs: it limits that row by organisation and date.
        String query = "SELECT  *  FROM TRANSACTIONS T,SHARE_PARAMETER_FILE S WHERE T.TXNNO = ? AND T.ENTEREDDATE = ? AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE) AND T.MODULE = S.NOMINAL_FEE_AC_TYPE AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE AND T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO";

        // For action "new" (in any case), transactions of type N are excluded. For MODIFY and
        // every other action they still match.
        if (action != null && action.equalsIgnoreCase("new")) {
            query = query + " AND T.TXNTYPE <> 'N' ";
        }

        try {
            RowSet rs = getDataMgr().getRowSet(query, parts);
            // No row becomes a no.recs.in.table error naming TRANSACTIONS. Otherwise only the
            // first row is mapped into the Transaction.
            if (rs == null || !rs.first()) {
                Object[] tableParam = { "TRANSACTIONS" };
                throw new DMEjbException(new ExCode("no.recs.in.table", tableParam));
            }
            if (rs != null && rs.first()) {
                response = new Transaction(rs);
                rs.close();
            }
        } catch (SQLException se) {
            Object[] tableParam = { "TRANSACTIONS" };
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }

        return response;
    }

    private Address fetchAddress2(long customerNo) throws RemoteException {
        // The customer number is bound twice because the subquery has its own placeholder.
        // Together they select the address with the highest SRLNO for that ISN. With SRLNO 1, 2
        // and 3 on file, row 3 is returned.
        Object[] parts = { new Long(customerNo), new Long(customerNo) };
        Address response = new Address();

        try {
            RowSet rs = getDataMgr().getRowSet("SELECT * FROM ADDRESSES WHERE ISN = ? AND SRLNO = (SELECT MAX(SRLNO) FROM ADDRESSES WHERE ISN = ?)", parts);
            if (rs == null || !rs.first()) {
                Object[] tableParam = { "ADDRESSES" };
                throw new DMEjbException(new ExCode("no.recs.in.table", tableParam));
            }
            if (rs != null && rs.first()) {
                response = new Address(rs);
                rs.close();
            }
        } catch (SQLException se) {
            Object[] tableParam = { "ADDRESSES" };
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }

        return response;
    }

    private Contact[] fetchContacts(long custISN, String contactCode) throws RemoteException {
        Object[] parts = null;
        QueryByExample qbe = new QueryByExample();
        // The customer ISN and contact code are set on the example object made by qbe. Results are
        // ordered by the column that getDbColumnFor maps from ContactSerialNo.
        Contact con = (Contact) qbe.makeExamplePO((contactClass == null) ? (contactClass = loadClass("dm.persist.cust.Contact")) : contactClass);
        con.setCustIsn(custISN);
        qbe.setOrderByFields(new String[] { con.getDbColumnFor("ContactSerialNo") });
        // A "%" is appended to the given code before it is set, and ContactCode is registered with
        // restriction 5. A null contactCode becomes the text "null%" here through string
        // concatenation.
        contactCode = contactCode + "%";

        con.setContactCode(contactCode);
        qbe.addRestriction("ContactCode", 5);

        try {
            return (Contact[]) getDataMgr().getPOList(qbe);
        } catch (SQLException se) {
            Object[] tableParam = { "CONTACTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }
    }

    /**
     * Fills a new master from the customer and address, inserts it with status E and returns the
     * generated number. The number is set on the master before updateLastNominalMember is called,
     * so that call receives a master already carrying it. An insert failure after that point
     * surfaces as a DMEjbException.
     */
    private String createNominalMember(AccountKey accKey, NominalMemberMaster nominalMemberMaster, Address address, Date currentDate, Customer customer) throws RemoteException {
        NominalMemberMasterHistory nominalMemberMasterHistory = new NominalMemberMasterHistory();
        String nominalMemberNo = "";
        String purposeAction = nominalMemberMaster.getPurposeAction();
        int lastchangeno = 0;
        //*********Generate nominal member Number********
        nominalMemberNo = generateNominalMemberNo(nominalMemberMaster, currentDate);
        nominalMemberMaster.setNominalMemberNo(nominalMemberNo);

        updateLastNominalMember(nominalMemberMaster, currentDate);
        nominalMemberMaster.setOrgCode("O001");

        //*********Get the name of the customer*******/
        String name = "";
        name = customer.getName();
        // A null customer name is stored as an empty string, as are the null address parts and
        // state below.
        nominalMemberMaster.setName((name != null) ? name : "");

        //*********Get the address from the customer's address********************/
        String add1 = "";
        String add2 = "";
        String add3 = "";
        String city = "";
        String pincode = "";
        String state = "";

        add1 = address.getAddr1();
        add2 = address.getAddr2();
        add3 = address.getAddr3();
        city = address.getCity();

        nominalMemberMaster.setAddress1((add1 != null) ? add1 : "");
        nominalMemberMaster.setAddress2((add2 != null) ? add2 : "");
        nominalMemberMaster.setAddress3((add3 != null) ? add3 : "");
        nominalMemberMaster.setCity((city != null) ? city : "");
        //******Convert the String pincode to integer, keeping at most 6 characters
        if (address.getPincode() != null && !address.getPincode().equalsIgnoreCase("")) {
            pincode = address.getPincode().trim();
            if (pincode.length() > 6) {
                pincode = address.getPincode().trim().substring(0, 6);
            }
            nominalMemberMaster.setPinCode(Integer.parseInt(pincode));
        }
        state = address.getStateCode();
        nominalMemberMaster.setState((state != null) ? state : "");

        java.sql.Date dob = null;
        if (customer.getDateOfBirth() != null) {
            dob = customer.getDateOfBirth();
            nominalMemberMaster.setDateOfBirth(dob);
        }

        //***********Get Contact No *********************/
        nominalMemberMaster = fillContactNumbers(customer.getCustIsn(), nominalMemberMaster);
        //*****Reset the Occupation when the customer has one
        if (customer.getOccupation() != null && !customer.getOccupation().equalsIgnoreCase("")) {
            nominalMemberMaster.setOccupation(0);
        }

        // Security and sanctioned amounts start at zero, the membership date is taken from the fee
        // transaction's date, and the change number starts at 0.
        nominalMemberMaster.setSecurityAmount(0.0);
        nominalMemberMaster.setAmountSanctioned(0.0);
        nominalMemberMaster.setDateOfMembership(nominalMemberMaster.getTransactionDate());
        nominalMemberMaster.setLastchangeno(lastchangeno);

        // The branch fields depend on purpose. A copies the branch and the full account identity
        // from the key. J and G take the customer's master branch. Every other purpose takes only
        // the key's branch.
        if (purposeAction.equalsIgnoreCase("A")) {
            nominalMemberMaster.setBranchCode(accKey.getBranch());
            nominalMemberMaster.setBranchCodeA(accKey.getBranch());
            nominalMemberMaster.setAccoutType(accKey.getModule());
            nominalMemberMaster.setSchemeCode(accKey.getScheme());
            nominalMemberMaster.setAcctNo(accKey.getAcctNo());
        } else if (purposeAction.equalsIgnoreCase("J")||purposeAction.equalsIgnoreCase("G")) {
            nominalMemberMaster.setBranchCode(customer.getMasterBranch());
            nominalMemberMaster.setBranchCodeA(customer.getMasterBranch());
        } else {
            nominalMemberMaster.setBranchCode(accKey.getBranch());
            nominalMemberMaster.setBranchCodeA(accKey.getBranch());
        }

        // E is the status fetchNominalMemberMaster refuses as pending. A member just created
        // therefore cannot go through updateNominalMember or deleteNominalMemberMaster until its
        // status changes.
        nominalMemberMaster.setAuthoriseStatus("E");
        // The fee amount comes from the attached transaction. Transaction types C and S give
        // payment mode C; any other type, including null, gives T.
        nominalMemberMaster.setFeesAmount(nominalMemberMaster.getTransaction().getTransactionAmount());
        if (nominalMemberMaster.getTransaction().getTransactionType() != null && (nominalMemberMaster.getTransaction().getTransactionType().equalsIgnoreCase("C") || nominalMemberMaster.getTransaction().getTransactionType().equalsIgnoreCase("S"))) {
            nominalMemberMaster.setModeOfPayment("C");
        } else {
            nominalMemberMaster.setModeOfPayment("T");
        }
        nominalMemberMaster.setBankCode(accKey.getBank());
        nominalMemberMaster.setEnteredDate(currentDate);
        // The customer's id is copied in, or an empty string when the customer has none.
        nominalMemberMaster.setCustomerId((customer.getCustId() != null) ? customer.getCustId() : "");

        try {
            getDataMgr().insertPO(nominalMemberMaster);

        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }

        return nominalMemberNo;
    }

    /**
     * Reads the O001 share parameter row whose PARAMETER_KEY is the greatest one not after
     * currentDate, among rows with a nominal-fee account type. It returns that row's last nominal
     * member number plus one, as text. For example, a last number of "41" yields "42", and a null
     * or blank value counts as 0 and yields "1". Non-numeric text makes Integer.parseInt throw
     * NumberFormatException. Nothing is written here; the callers follow with
     * updateLastNominalMember.
     */
    private String generateNominalMemberNo(NominalMemberMaster nominalMemberMaster, Date currentDate) throws RemoteException {
        String result = "";
        String lastNomineeNo;
        String orgCode = "O001";
        // The values follow the placeholders in order: the outer ORGCODE, the PARAMETER_KEY date
        // limit, then the subquery's ORGCODE.
        Object[] parts = { orgCode, currentDate, orgCode };
        ShareParam shareParam = new ShareParam();
        Object[] tableParam = { "SHARE_PARAMETER_FILE" };
        try {
            RowSet rs = getDataMgr().getRowSet("SELECT * FROM SHARE_PARAMETER_FILE WHERE ORGCODE = ? AND PARAMETER_KEY = (SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE WHERE PARAMETER_KEY <= ? AND ORGCODE = ? AND NOMINAL_FEE_AC_TYPE IS NOT NULL)", parts);
            if (rs != null && rs.first()) {
                shareParam = new ShareParam(rs);
                rs.close();
            }
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }
        if (shareParam == null) {
            throw new DMEjbException(new ExCode("no.recs.in.table", tableParam));
        }
        lastNomineeNo = shareParam.getLastNominalMember();
        if (lastNomineeNo == null || lastNomineeNo.trim().length() == 0) {
            lastNomineeNo = "0";
        }
        int lastNo = Integer.parseInt(lastNomineeNo.trim());

        result = (lastNo + 1) + "";
        return result;
    }

    /**
     * Loads the O001 master with the given number and refuses it, in this order, when it is
     * missing, pending with status E, deleted, or of account type LCK. In the LCK case the message
     * carries the number, scheme and account number. A record that passes every check goes through
     * fillNominalMemberNames before it is returned. The update and delete methods use this as
     * their precondition check.
     */
    public NominalMemberMaster fetchNominalMemberMaster(String nominalMemberNo, Date currentDate) throws RemoteException {

        NominalMemberMaster response = new NominalMemberMaster();
        QueryByExample qbe = new QueryByExample();
        NominalMemberMaster nominalMemberMasterPO   = (NominalMemberMaster)qbe.makeExamplePO((nominalMemberMasterClass==null)? (nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster")) :nominalMemberMasterClass);
          
        nominalMemberMasterPO.setOrgCode("O001");
        nominalMemberMasterPO.setNominalMemberNo(nominalMemberNo);

        try {
            response = (NominalMemberMaster) getDataMgr().getPO(qbe);
        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            DMEjbException dm = new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }

        if (response == null) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            throw new DMEjbException(new ExCode("no.recs.in.table", tableParam));
        }

        if (response.getAuthoriseStatus().equalsIgnoreCase("E")) {
            throw new DMEjbException(new ExCode("nominal.member.number.is.pending.for.authorisation"));
        }
        if (response.isDeleted()) {
            throw new DMEjbException(new ExCode("nominal.member.number.is.already.deleted"));
        }
        if (response.getAccoutType() != null && response.getAccoutType().equalsIgnoreCase("LCK")) {
            Object[] codes = new Object[] { nominalMemberNo, response.getSchemeCode(), response.getAcctNo() };
            throw new DMEjbException(new ExCode("this.nominal.member.number.is.already.link", codes));
        }
        response = fillNominalMemberNames(response);
        return (response);
    }

    /**
     * Overwrites an existing master from the customer and address and writes it back with status
     * M. qbe selects the row by organisation O001, member number and transaction date, so the
     * incoming master must carry the same transaction date as the stored row.
     */
    private void updateNominalMember(AccountKey accKey, NominalMemberMaster nominalMemberMasterPO, Address address, Date currentDate, Customer customer) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        NominalMemberMaster nominalMemberMasterPO1 = (NominalMemberMaster) qbe.makeExamplePO((nominalMemberMasterClass == null) ? (nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster")) : nominalMemberMasterClass);
        nominalMemberMasterPO1.setOrgCode("O001");
        nominalMemberMasterPO1.setNominalMemberNo(nominalMemberMasterPO.getNominalMemberNo());
        nominalMemberMasterPO1.setTransactionDate(nominalMemberMasterPO.getTransactionDate());
        int lastchangeno = 0;

        // A null DateOfBirth or LiabilityExpDate is named in forceUpdate before the fields are
        // filled. DateOfBirth may still be replaced by the customer's date of birth below.
        if (nominalMemberMasterPO.getDateOfBirth() == null) {
            nominalMemberMasterPO.forceUpdate("DateOfBirth");
        }
        if (nominalMemberMasterPO.getLiabilityExpDate() == null) {
            nominalMemberMasterPO.forceUpdate("LiabilityExpDate");
        }
        String purpose = nominalMemberMasterPO.getPurposeAction();

        nominalMemberMasterPO.setOrgCode("O001");

        //*********Get the name of the customer*******/
        String name = "";
        name = customer.getName();
        nominalMemberMasterPO.setName((name != null) ? name : "");
        //*********Get the address from the customer's address********************/
        String add1 = "";
        String add2 = "";
        String add3 = "";
        String city = "";
        String pincode = "";
        String state = "";

        add1 = address.getAddr1();
        add2 = address.getAddr2();
        add3 = address.getAddr3();
        city = address.getCity();
        nominalMemberMasterPO.setAddress1((add1 != null) ? add1 : "");
        nominalMemberMasterPO.setAddress2((add2 != null) ? add2 : "");
        nominalMemberMasterPO.setAddress3((add3 != null) ? add3 : "");
        nominalMemberMasterPO.setCity((city != null) ? city : "");
        //******Convert the String pincode to integer, keeping at most 6 characters
        if (address.getPincode() != null && !address.getPincode().equalsIgnoreCase("")) {
            pincode = address.getPincode().trim();
            if (pincode.length() > 6) {
                pincode = address.getPincode().trim().substring(0, 6);
            }
            nominalMemberMasterPO.setPinCode(Integer.parseInt(pincode));
        }
        state = address.getStateCode();
        nominalMemberMasterPO.setState((state != null) ? state : "");
        java.sql.Date dob = null;
        if (customer.getDateOfBirth() != null) {
            dob = customer.getDateOfBirth();
            nominalMemberMasterPO.setDateOfBirth(dob);
        }

        //***********Get Contact No *********************/
        nominalMemberMasterPO = fillContactNumbers(customer.getCustIsn(), nominalMemberMasterPO);
        // Unlike createNominalMember, this resets occupation to 0 every time.
        nominalMemberMasterPO.setOccupation(0);

        nominalMemberMasterPO.setSecurityAmount(0.0);
        nominalMemberMasterPO.setAmountSanctioned(0.0);
        nominalMemberMasterPO.setDateOfMembership(nominalMemberMasterPO.getTransactionDate());

        // A copies the account identity from the key. J and G take the customer's master branch
        // and put "0" into the account fields. BG and BL keep whatever account fields arrived. Any
        // other code gets "0". The bank code set to "0" here is replaced further down by the key's
        // bank.
        if (purpose.equalsIgnoreCase("A")) {
            nominalMemberMasterPO.setBranchCode(accKey.getBranch());
            nominalMemberMasterPO.setBranchCodeA(accKey.getBranch());
            nominalMemberMasterPO.setAccoutType(accKey.getModule());
            nominalMemberMasterPO.setSchemeCode(accKey.getScheme());
            nominalMemberMasterPO.setAcctNo(accKey.getAcctNo());
        } else if (purpose.equalsIgnoreCase("J")||purpose.equalsIgnoreCase("G")) {
            nominalMemberMasterPO.setBranchCode(customer.getMasterBranch());
            nominalMemberMasterPO.setBranchCodeA("0");
            nominalMemberMasterPO.setAccoutType("0");
            nominalMemberMasterPO.setSchemeCode("0");
            nominalMemberMasterPO.setAcctNo("0");
            nominalMemberMasterPO.setBankCode("0");
        } else {
            if (!purpose.equalsIgnoreCase("BG") && !purpose.equalsIgnoreCase("BL") && !purpose.equalsIgnoreCase("A") && !purpose.equalsIgnoreCase("J") && !purpose.equalsIgnoreCase("G")) {
                nominalMemberMasterPO.setAccoutType("0");
                nominalMemberMasterPO.setBankCode("0");
                nominalMemberMasterPO.setSchemeCode("0");
                nominalMemberMasterPO.setAcctNo("0");
                nominalMemberMasterPO.setBranchCodeA("0");
            }
        }

        // The stored row is fetched after the new values are prepared. Because the fetch throws
        // for pending, deleted or linked members, no update happens in those cases. It also
        // supplies the lastchangeno, which is carried over unchanged.
        NominalMemberMaster nominalMemberMaster = fetchNominalMemberMaster(nominalMemberMasterPO.getNominalMemberNo(), currentDate);
        nominalMemberMasterPO.setAuthoriseStatus("M");

        nominalMemberMasterPO.setFeesAmount(nominalMemberMasterPO.getTransaction().getTransactionAmount());
        nominalMemberMasterPO.setLastchangeno(nominalMemberMaster.getLastchangeno());
        // Payment mode is recalculated only for a non-null type other than N. For N or null, the
        // incoming mode is kept. fetchTransaction excludes type N only for NEW, so a MODIFY can
        // carry one.
        if (nominalMemberMasterPO.getTransaction().getTransactionType() != null && !nominalMemberMasterPO.getTransaction().getTransactionType().equalsIgnoreCase("N")) {
            if (nominalMemberMasterPO.getTransaction().getTransactionType().equalsIgnoreCase("C") || nominalMemberMasterPO.getTransaction().getTransactionType().equalsIgnoreCase("S")) {
                nominalMemberMasterPO.setModeOfPayment("C");
            } else {
                nominalMemberMasterPO.setModeOfPayment("T");
            }
        }
        nominalMemberMasterPO.setBankCode(accKey.getBank());
        nominalMemberMasterPO.setEnteredDate(currentDate);
        nominalMemberMasterPO.setCustomerId((customer.getCustId() != null) ? customer.getCustId() : "");
        try {
            getDataMgr().updatePO(nominalMemberMasterPO, qbe);

        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            DMEjbException dm = new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }
    }

    /**
     * Inserts a member known only by name, with no customer or address. Number generation and the
     * updateLastNominalMember call work as in createNominalMember. The status is E, the bank and
     * both branch codes come from key, and no customer id is set here.
     */
    private String registerNominalMember(NominalMemberMaster nominalMemberMaster, Date currentDate, AccountKey key) throws RemoteException {
        String nominalMemberNo = "";
        String purpose = nominalMemberMaster.getPurposeAction();

        //*********Generate nominal member Number********
        nominalMemberNo = generateNominalMemberNo(nominalMemberMaster, currentDate);
        nominalMemberMaster.setNominalMemberNo(nominalMemberNo);

        updateLastNominalMember(nominalMemberMaster, currentDate);
        nominalMemberMaster.setOrgCode("O001");

        String name = "";
        name = nominalMemberMaster.getName();
        nominalMemberMaster.setName((name != null) ? name : "");

        nominalMemberMaster.setAuthoriseStatus("E");
        nominalMemberMaster.setFeesAmount(nominalMemberMaster.getTransaction().getTransactionAmount());
        if (nominalMemberMaster.getTransaction().getTransactionType() != null && (nominalMemberMaster.getTransaction().getTransactionType().equalsIgnoreCase("C") || nominalMemberMaster.getTransaction().getTransactionType().equalsIgnoreCase("S"))) {
            nominalMemberMaster.setModeOfPayment("C");
        } else {
            nominalMemberMaster.setModeOfPayment("T");
        }

        nominalMemberMaster.setBankCode(key.getBank());
        nominalMemberMaster.setBranchCode(key.getBranch());
        nominalMemberMaster.setBranchCodeA(key.getBranch());
        nominalMemberMaster.setEnteredDate(currentDate);
        try {
            getDataMgr().insertPO(nominalMemberMaster);

        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }

        return nominalMemberNo;
    }
    /**
     * Updates a member known only by name. The stored row is fetched first, and that fetch throws
     * for pending, deleted or linked members. The row to write is selected by O001, member number
     * and transaction date, as in updateNominalMember.
     */
    private  void updatePendingNominalMember(NominalMemberMaster nominalMemberMasterPO, Date currentDate, AccountKey key) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        NominalMemberMaster nominalMemberMasterPO1 = (NominalMemberMaster) qbe.makeExamplePO((nominalMemberMasterClass == null) ? (nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster")) : nominalMemberMasterClass);
        NominalMemberMaster nmm = fetchNominalMemberMaster(nominalMemberMasterPO.getNominalMemberNo(), currentDate);
        nominalMemberMasterPO1.setOrgCode("O001");
        nominalMemberMasterPO1.setNominalMemberNo(nominalMemberMasterPO.getNominalMemberNo());
        nominalMemberMasterPO1.setTransactionDate(nominalMemberMasterPO.getTransactionDate());
        int lastchangeno = 0;

        if (nominalMemberMasterPO.getDateOfBirth() == null) {
            nominalMemberMasterPO.forceUpdate("DateOfBirth");
        }
        if (nominalMemberMasterPO.getLiabilityExpDate() == null) {
            nominalMemberMasterPO.forceUpdate("LiabilityExpDate");
        }
        String purpose = nominalMemberMasterPO.getPurposeAction();
        nominalMemberMasterPO.setOrgCode("O001");

        String name = "";
        name = nominalMemberMasterPO.getName();
        nominalMemberMasterPO.setName((name != null) ? name : "");

        nominalMemberMasterPO.setDateOfMembership(nominalMemberMasterPO.getTransactionDate());
        nominalMemberMasterPO.setBranchCode(key.getBranch());
        nominalMemberMasterPO.setBranchCodeA(key.getBranch());
        // Status E is already refused by the fetch above, so the new status is A when the stored
        // one is A and E for any other stored status.
        nominalMemberMasterPO.setAuthoriseStatus(((nmm.getAuthoriseStatus().equalsIgnoreCase("A")) ? "A" : "E"));
        nominalMemberMasterPO.setFeesAmount(nominalMemberMasterPO.getTransaction().getTransactionAmount());
        if (nominalMemberMasterPO.getTransaction().getTransactionType() != null && (nominalMemberMasterPO.getTransaction().getTransactionType().equalsIgnoreCase("C") || nominalMemberMasterPO.getTransaction().getTransactionType().equalsIgnoreCase("S"))) {
            nominalMemberMasterPO.setModeOfPayment("C");
        } else {
            nominalMemberMasterPO.setModeOfPayment("T");
        }
        nominalMemberMasterPO.setBankCode(key.getBank());
        nominalMemberMasterPO.setEnteredDate(currentDate);
        // The customer id and the account type, scheme and number are cleared to empty strings,
        // since this member has no customer or account.
        nominalMemberMasterPO.setCustomerId("");
        nominalMemberMasterPO.setAccoutType("");
        nominalMemberMasterPO.setSchemeCode("");
        nominalMemberMasterPO.setAcctNo("");
        try {
            getDataMgr().updatePO(nominalMemberMasterPO, qbe);

        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            DMEjbException dm = new DMEjbException(new ExCode("error.fetch.table", tableParam), se);
        }
    }

    /**
     * Soft-deletes a member and returns the same number it was given. fetchNominalMemberMaster
     * runs first, so a missing, pending, deleted or linked member throws before anything is
     * written. The fetched transaction date completes the key that selects the row to flag.
     */
    public String deleteNominalMemberMaster(String nominalMemberNo, Date currentDate, AuditTrail auditTrail) throws RemoteException {

        NominalMemberMaster nominalMember = fetchNominalMemberMaster(nominalMemberNo, currentDate);

        QueryByExample qbe = new QueryByExample();
        NominalMemberMaster nominalMemberMaster = (NominalMemberMaster) qbe.makeExamplePO((nominalMemberMasterClass == null) ? (nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster")) : nominalMemberMasterClass);
        nominalMemberMaster.setOrgCode("O001");
        nominalMemberMaster.setTransactionDate(nominalMember.getTransactionDate());
        nominalMemberMaster.setNominalMemberNo(nominalMemberNo);
        
        // Soft delete: only the isDeleted flag is written
        NominalMemberMaster po = new NominalMemberMaster();
        // Starts from a blank master whose primitives are set to null before the flag is set, and
        // then isDeleted is named in forceUpdate.
        po.initPrimitivesAsNull();
        po.setIsDeleted(true);
        po.forceUpdate("isDeleted");
        
        try {
            getDataMgr().updatePO(po, qbe);

        } catch (SQLException se) {
            Object[] tableParam = { "NOMINAL_MEMBER_MASTER" };
            throw new DMEjbException(new ExCode("error.del.table", tableParam), se);
        }

        // The audit trail is inserted only after the update succeeds, because an update failure
        // throws error.del.table first.
        insertNominalAuditTrail(nominalMember, auditTrail);

        // A member whose transaction date is before currentDate is marked H before being passed to
        // updateTransactionTypeByMode. This is the same flag that makes insertNominalMemberMaster
        // take its transaction from fetchTxnHistoryForNominal. A same-day member keeps its
        // existing flag.
        if(nominalMember.getTransactionDate().compareTo(currentDate)<0) 
            nominalMember.setHistoryCurrentEntry("H");
        
        updateTransactionTypeByMode(nominalMember);       
        
        return nominalMemberNo;
    }

}
