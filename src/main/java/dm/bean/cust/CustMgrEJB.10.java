package dm.bean.cust;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.common.AuditTrail;
import dm.persist.common.DMPersist;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.cust.CreateCustomerInfo;
import dm.persist.cust.CustLoanAvailed;
import dm.persist.cust.CustLoanIntended;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerAsset;
import dm.persist.cust.CustomerNew;
import dm.persist.cust.ProbableCust;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

// Update and insert handling for a customer's probable customers, addresses, contacts, assets and loans,
// with their audit trails.
public class CustMgrEJB extends DMBean {
    public DataCtlrHome dataCtlrHome = null;
    /**
     * These Class fields start null and are filled by classForName on first use. Later calls reuse
     * the cached value.
     */
    public static Class lockerNumberClass;
    public static Class customerClass;
    public static Class customerTdsClass;
    public static Class accountForTdsClass;
    public static Class assetCodeClass;
    public static Class customerNewClass;
    public static Class probableCustClass;
    public static Class addressClass;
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
                addProbableCustAuditTrail(userCode, machineID, customer, probableCusts[i], currentSystemDate);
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
}
