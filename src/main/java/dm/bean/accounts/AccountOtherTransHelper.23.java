/*
 * Manages pending nominal member records: it loads one for authorisation, authorises or rejects
 * it, pages through name searches, and resolves related customer, bill, guarantee, voucher,
 * contact and document data. Authorising and rejecting both start with fetchNominalMemberNoMaster,
 * which refuses records already authorised and fills in display names. Authorising then bumps the
 * change number and status in place. Rejecting deletes the master row, passes its key fields to
 * copyNominalHistoryToMaster, and re-types the linked cash transaction through
 * updateTransactionTypeByMode. Every read and write goes through getDataMgr(), and each
 * SQLException is rethrown as a DMEjbException whose ExCode names the table involved.
 */
package dm.bean.accounts;

import dm.bean.bills.IBillMgr;
import dm.bean.bills.IBillMgrHome;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.EmailRegistration;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsRegister;
import dm.persist.common.AuditTrail;
import dm.persist.cust.Contact;
import dm.persist.cust.Customer;
import dm.persist.cust.DocForScheme;
import dm.persist.tradefin.BgRegister;
import dm.persist.trans.NominalMemberMaster;
import dm.persist.trans.NominalMemberMasterHistory;
import dm.persist.trans.Transaction;
import dm.persist.trans.TxnHistory;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {
	// Lazily loaded persistence classes used to build query-by-example models
	public static Class freezeRegisterClass;
	/**
	 * These fields are public, static and non-final, so each loaded Class is shared by every
	 * instance. Each one is set on first use by the "field == null ? field = loadClass(...) :
	 * field" idiom repeated in the methods below.
	 */
	public static Class cachedPersistClass;
	public static Class cachedModelClass;
	public static Class accountKeyClass;
	public static Class tdAccountClass;
	public static Class emailRegistrationClass;
	public static Class voucherHeaderClass;
	public static Class nominalMemberMasterClass;
	public static Class transactionClass;
	public static Class txnHistoryClass;
	public static Class bgRegisterClass;

	/**
	 * Method to fetch nominal member master information   
	 * @param nominalMemberNo, transDate
	 * @return Nominal member master
	 * @throws RemoteException
	 */
	public NominalMemberMaster fetchNominalMemberNoMaster(String nominalMemberNo, Date transDate) throws RemoteException{
		NominalMemberMaster nominalMemberMasterDetails = new NominalMemberMaster();
		QueryByExample query = new QueryByExample();
		// The model returned by makeExamplePO stays tied to query, so the setters called on it
		// next become the lookup criteria passed through getPO(query).
		NominalMemberMaster member = (NominalMemberMaster)query.makeExamplePO((nominalMemberMasterClass == null ?
				nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster") : nominalMemberMasterClass));
		// The lookup key is the fixed org code "O001" plus the member number.
		member.setOrgCode("O001");
		member.setNominalMemberNo(nominalMemberNo);
		Object[] strArr = {"NOMINAL_MEMBER_MASTER"};	
		
		try{
			nominalMemberMasterDetails = (NominalMemberMaster)getDataMgr().getPO(query);
		}catch(SQLException exp){
			throw new DMEjbException(new ExCode("error.fetch.table",strArr),exp);
		}
		// A null result means no matching row. A row whose AuthoriseStatus is "A" in any case is
		// refused, so authorise and reject only ever act on pending records.
		if(nominalMemberMasterDetails == null){
			throw new DMEjbException(new ExCode("no.recs.in.table",strArr));
		}else if(nominalMemberMasterDetails.getAuthoriseStatus().equalsIgnoreCase("A")){
			throw new DMEjbException(new ExCode("record.already.authorize"));
		}
		// The account and customer names are filled in before returning, so callers receive a
		// display-ready record.
		nominalMemberMasterDetails = this.fillNominalMemberNames(nominalMemberMasterDetails);
		return nominalMemberMasterDetails;
	}

    /**
     * Method to authorize a nominal member
     * @param nominalMemberNo, transDate, authOfficerId
     * @return nominal member number
     * @throws RemoteException
     */
    public String doAuthorizeNominalMember(String nominalMemberNo, Date transDate, String authOfficerId) throws RemoteException {
        QueryByExample qry = new QueryByExample();
        long refLastChangeNo = 0;
        String btnClicked = "";
        NominalMemberMaster withLastNominalMember = new NominalMemberMaster();
        NominalMemberMaster nominalMemberMaster = new NominalMemberMaster();
        nominalMemberMaster = (NominalMemberMaster)qry.makeExamplePO((nominalMemberMasterClass == null ?
				nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster") : nominalMemberMasterClass));
        // The fetch runs first so that a missing or already-authorised member throws before any
        // update is built.
        withLastNominalMember = this.fetchNominalMemberNoMaster(nominalMemberNo, transDate);
        
		nominalMemberMaster.setOrgCode("O001");
		nominalMemberMaster.setNominalMemberNo(nominalMemberNo);
		// The fetched row's own transaction date is added to the criteria, so the update matches
		// that exact row rather than every row with this member number.
		nominalMemberMaster.setTransactionDate(withLastNominalMember.getTransactionDate());
		refLastChangeNo = withLastNominalMember.getLastchangeno();
		// The change number is incremented from the stored value; for example, a stored 4 is
		// written back as 5.
		refLastChangeNo = refLastChangeNo + 1;
		withLastNominalMember.setLastchangeno(refLastChangeNo);
		withLastNominalMember.setAuthoriseStatus("A");
		withLastNominalMember.setAuthorisingId(authOfficerId);
		// AuthoriseStatus is marked with forceUpdate before the update, alongside the new status
		// "A" and the authorising officer id.
		withLastNominalMember.forceUpdate("AuthoriseStatus");

        try {
            // The new values come from withLastNominalMember and the row selection comes from the
            // example inside qry.
            getDataMgr().updatePO(withLastNominalMember,qry);
            return nominalMemberNo;
        } catch (SQLException sqlExp) {
            Object[] strArr = {"NOMINAL_MEMBER_MASTER"};
            throw new DMEjbException(new ExCode("error.upd.table", strArr), sqlExp);
        }
    }

	/**
	 * Method to reject particular nominal member
	 * @param nominalMemberNo, businessDate
	 * @return nominal member number
	 * @throws RemoteException
	 */
	public String doRejectNominalMember(String nominalMemberNo, Date businessDate) throws RemoteException{
		QueryByExample qry = new QueryByExample();
		NominalMemberMaster nominalMemberMaster = (NominalMemberMaster)qry.makeExamplePO((nominalMemberMasterClass == null ?
				nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster") : nominalMemberMasterClass));
		NominalMemberMaster withLastNominalMember = new NominalMemberMaster();
		NominalMemberMasterHistory nominalHistory = new NominalMemberMasterHistory();
		// Fetching first rejects missing or already-authorised members, and it also supplies the
		// transaction date and payment details used in the steps below.
		withLastNominalMember = this.fetchNominalMemberNoMaster(nominalMemberNo, businessDate);
		
		nominalMemberMaster.setOrgCode("O001");
		nominalMemberMaster.setNominalMemberNo(nominalMemberNo);
		nominalMemberMaster.setTransactionDate(withLastNominalMember.getTransactionDate());
		
		try {
			// The master row is deleted before any history copy or transaction re-typing. If the
			// delete fails, the method throws and none of the later steps run.
			getDataMgr().deletePO(qry);
		} catch (SQLException sqlExp) {
			Object[] strArr = { "NOMINAL_MEMBER_MASTER" };
			throw new DMEjbException(new ExCode("error.del.table", strArr),sqlExp);
		}
		
		// A member entered before the business date has its transaction in the history table
		if(withLastNominalMember.getTransactionDate().compareTo(businessDate) < 0){
			withLastNominalMember.setHistoryCurrentEntry("H");	
		}
			
		// Only the key columns and the change number are carried into the history model.
		nominalHistory.setBankcode(withLastNominalMember.getBankCode());
		nominalHistory.setBranchCode(withLastNominalMember.getBranchCode());
		nominalHistory.setOrgcode(withLastNominalMember.getOrgCode());
		nominalHistory.setNominalmemberno(withLastNominalMember.getNominalMemberNo());
		nominalHistory.setTransactiondate(withLastNominalMember.getTransactionDate());
		nominalHistory.setLastchangeno(withLastNominalMember.getLastchangeno());
						
		this.copyNominalHistoryToMaster(nominalHistory);	
		// This runs after HistoryCurrentEntry may have been set to "H" above, because that flag
		// decides which table is updated.
		this.updateTransactionTypeByMode(withLastNominalMember);
		
        return nominalMemberNo;
	}

    /**
	 * Method to update Transaction Type 
	 * based on Mode Of Payment linked with nominalMemberMaster
	 * @param nominalMemberMaster
	 * @throws RemoteException
	 */
	private void updateTransactionTypeByMode(NominalMemberMaster nominalMemberMaster) throws RemoteException {
		String serialNumber = "";
		String txnType;
		// Payment mode maps case-insensitively: "C" gives type "S", "T" gives "T", and anything
		// else, including null, gives "N".
		if (nominalMemberMaster.getModeOfPayment() != null
				&& nominalMemberMaster.getModeOfPayment().equalsIgnoreCase(
						"C")) {
			txnType = "S";
		} else if (nominalMemberMaster.getModeOfPayment() != null
				&& nominalMemberMaster.getModeOfPayment().equalsIgnoreCase(
						"T")) {
			txnType = "T";
		} else {
			txnType = "N";
		}

		// An "H" entry, in any case, updates TxnHistory; every other value, including null,
		// updates Transactions.
		if (nominalMemberMaster.getHistoryCurrentEntry() != null
				&& nominalMemberMaster.getHistoryCurrentEntry().equalsIgnoreCase(
						"H")) {
			this.setTxnHistoryType(nominalMemberMaster, txnType);
		} else {
			this.setTransactionsType(nominalMemberMaster, txnType);
		}
	}

	private void setTransactionsType(NominalMemberMaster nominalMemberMaster,
			String txnType) throws RemoteException {
		QueryByExample transQuery = new QueryByExample();
		Transaction transector = (Transaction) transQuery
		.makeExamplePO((transactionClass == null ? transactionClass = loadClass("dm.persist.trans.Transaction")
				: transactionClass));
		// Rows are matched on the member's cash transaction number and its transaction date, which
		// is used as the entered date.
		transector.setTransactionNo(nominalMemberMaster
				.getCashTxnNo());
		transector.setEnteredDate(nominalMemberMaster
				.getTransactionDate());

		// The new model starts with its primitives set to null and only TransactionType forced and
		// set, so the update carries just the new type to the matched rows.
		Transaction transectore = new Transaction();
		transectore.initPrimitivesAsNull();
		transectore.forceUpdate("TransactionType");
		transectore.setTransactionType(txnType);
		try {
			getDataMgr().updatePO(transectore, transQuery);
		} catch (SQLException sqlExp) {
			Object[] strArr = { "TRANSACTIONS" };
			throw new DMEjbException(new ExCode("error.upd.table", strArr),
					sqlExp);
		}
	}
	
	private void setTxnHistoryType(NominalMemberMaster nominalMemberMaster,
			String txnType) throws RemoteException {
		QueryByExample transHisQuery = new QueryByExample();
		TxnHistory hTransactions = (TxnHistory) transHisQuery
		.makeExamplePO((txnHistoryClass == null ? txnHistoryClass = loadClass("dm.persist.trans.TxnHistory")
				: txnHistoryClass));
		// This mirrors setTransactionsType against TxnHistory, with the same criteria and a table
		// name of TXNHISTORY in its error.
		hTransactions
				.setTransactionNo(nominalMemberMaster
						.getCashTxnNo());
		hTransactions
				.setEnteredDate(nominalMemberMaster.getTransactionDate());

		TxnHistory hTransection = new TxnHistory();
		hTransection.initPrimitivesAsNull();
		hTransection.forceUpdate("TransactionType");
		hTransection.setTransactionType(txnType);
		try {
			getDataMgr().updatePO(hTransection, transHisQuery);
		} catch (SQLException sqlExp) {
			Object[] strArr = { "TXNHISTORY" };
			throw new DMEjbException(new ExCode("error.upd.table", strArr),
					sqlExp);
		}
	}

	/**
	 * Method to store the nominal member as the last nominal member
	 * in the share parameter file valid on the given date
	 * @param withLastNominalMember, busDate
	 * @throws RemoteException
	 */
	private void updateLastNominalMember(NominalMemberMaster withLastNominalMember,Date busDate) throws RemoteException{
		try{
			String nominalMemberNo = withLastNominalMember.getNominalMemberNo();
			String orgCode="O001";
			// The parameters follow the placeholders in order: member number, org code, busDate,
			// and the org code again for the subquery.
			Object[] param = {nominalMemberNo,orgCode,busDate,orgCode};
			// The row updated is the one with the greatest PARAMETER_KEY not after busDate. For
			// example, with keys K1 < K2 < K3 and busDate between K2 and K3, the K2 row is
			// updated.
			getDataMgr().updateRecord("UPDATE SHARE_PARAMETER_FILE SET LAST_NOMINAL_MEMBER = ? WHERE ORGCODE = ? AND PARAMETER_KEY = (SELECT MAX (PARAMETER_KEY)  "+ 
				"FROM SHARE_PARAMETER_FILE WHERE PARAMETER_KEY <= ? AND ORGCODE = ?) ", param);			
		}catch(SQLException se){
			Object []strArr = {"SHARE_PARAMETER_FILE"};
			throw new DMEjbException(new ExCode("error.upd.table", strArr), se);
		}
	}

	/**
	 * Method to set the Transaction Type of the nominal member's transaction to 'N',
	 * in TxnHistory for history entries and in Transactions otherwise
	 * @param nominalMemberMaster
	 * @throws RemoteException
	 */
	private void resetTransactionTypeToNominal(NominalMemberMaster nominalMemberMaster) throws RemoteException {
		QueryByExample transQuery = new QueryByExample();
		QueryByExample transHisQuery = new QueryByExample();
		Transaction transector = (Transaction) transQuery
		.makeExamplePO((transactionClass == null ? transactionClass = loadClass("dm.persist.trans.Transaction")
				: transactionClass));
		// Both example queries match on the transaction number, entered date, bank and branch
		// taken from the member's linked Transaction.
		transector.setTransactionNo(nominalMemberMaster.getTransaction().getTransactionNo());
		transector.setEnteredDate(nominalMemberMaster.getTransaction().getEnteredDate());
		transector.setBank(nominalMemberMaster.getTransaction().getBank());
		transector.setBranch(nominalMemberMaster.getTransaction().getBranch());

		Transaction transectore = new Transaction();
		transectore.initPrimitivesAsNull();
		transectore.forceUpdate("TransactionType");
		transectore.setTransactionType("N");

		TxnHistory hTransactions = (TxnHistory) transHisQuery
		.makeExamplePO((txnHistoryClass == null ? txnHistoryClass = loadClass("dm.persist.trans.TxnHistory")
				: txnHistoryClass));
		hTransactions.setTransactionNo(nominalMemberMaster.getTransaction().getTransactionNo());
		hTransactions.setEnteredDate(nominalMemberMaster.getTransaction().getEnteredDate());
		hTransactions.setBank(nominalMemberMaster.getTransaction().getBank());
		hTransactions.setBranch(nominalMemberMaster.getTransaction().getBranch());

		TxnHistory hTransection = new TxnHistory();
		hTransection.initPrimitivesAsNull();
		hTransection.forceUpdate("TransactionType");
		hTransection.setTransactionType("N");
		// Both models are built, but only one update runs: TxnHistory for "H" entries and
		// Transactions otherwise. Either failure is reported with the TRANSACTIONS table name.
		try {
			if (nominalMemberMaster.getHistoryCurrentEntry() != null
					&& nominalMemberMaster.getHistoryCurrentEntry().equalsIgnoreCase("H")) {
				getDataMgr().updatePO(hTransection, transHisQuery);
			} else {
				getDataMgr().updatePO(transectore, transQuery);
			}
		} catch (SQLException sqlExp) {
			Object[] strArr = { "TRANSACTIONS" };
			throw new DMEjbException(new ExCode("error.upd.table", strArr),
					sqlExp);
		}
	}

	/**
	 * Method to fetch txn details(TxnHistory table) with reference to Nominalmember
	 * @param txnNo, enteredDate, value
	 * @return the matching transaction
	 * @throws RemoteException
	 */
	private Transaction fetchTxnHistoryForNominal(long txnNo, Date enteredDate, String value) throws RemoteException{
		Object [] param = {new Long(txnNo), enteredDate};
		Transaction trnModel = new Transaction();
        // The query joins the history row to the SHARE_PARAMETER_FILE row with the highest
        // PARAMETER_KEY, taken across all org codes. It keeps the row only if its module, scheme
        // and account number equal that row's nominal fee account columns.
        String query = "SELECT  *  FROM TXNHISTORY T,SHARE_PARAMETER_FILE S WHERE T.TXNNO = ? AND T.ENTEREDDATE = ? AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE)" +
                " AND T.MODULE = S.NOMINAL_FEE_AC_TYPE AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE AND T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO";
		// The value "new", in any case, adds a filter that drops history rows whose TXNTYPE is
		// 'N'.
		if(value != null && value.equalsIgnoreCase("new")){
			query = query + " AND T.TXNTYPE <> 'N' ";
		}
		try{
			RowSet txnHistoryRs = getDataMgr().getRowSet(query,param);
			// A missing or empty row set is reported as no records in TXNHISTORY.
			if(txnHistoryRs != null && txnHistoryRs.first()){
			}else{
				Object [] strArr = {"TXNHISTORY"};
				throw new DMEjbException(new ExCode("no.recs.in.table",strArr));
			}if(txnHistoryRs != null && txnHistoryRs.first()){
				// Only the first matching row is turned into the returned Transaction, and the row
				// set is closed afterwards.
				trnModel = new Transaction(txnHistoryRs);
				txnHistoryRs.close();
			}
		}catch(SQLException exp){
			Object [] strArr = {"TRANSACTIONS"};
			throw new DMEjbException(new ExCode("error.fetch.table",strArr), exp);
			}
		return trnModel;
	}

	/**
     * get the authorised, not deleted nominal members of the account's customer from the nominal_member_master
     * @param objCustomerAct
     * @return the nominal members of the customer
     * @throws RemoteException
     */
    public NominalMemberMaster[] getNominalMemberNo(CustomerAccount objCustomerAct) throws RemoteException {

        NominalMemberMaster[] nominalMemberNo = null;

        try {
            Object[] objSSParams = {objCustomerAct.getCustId()};
            // Only authorised members of the account's customer are read, and rows with DELETED
            // set to 'N' or NULL count as not deleted.
            RowSet rsNomineeMember = getDataMgr().getRowSet(" SELECT * FROM NOMINAL_MEMBER_MASTER WHERE CUSTOMERID = ? AND AUTHORISE_STATUS = 'A' AND (DELETED = 'N' OR DELETED IS NULL)", objSSParams);
            int i = 0;
            // Moving to the last row makes getRow() the row count; for example, three rows give an
            // array of length 3, and an empty result gives row 0 and an empty array.
            rsNomineeMember.last();
            nominalMemberNo = new NominalMemberMaster[rsNomineeMember.getRow()];
            // The cursor is rewound so that the loop reads from the first row.
            rsNomineeMember.beforeFirst();
            while (rsNomineeMember.next()) {
                nominalMemberNo[i] = new NominalMemberMaster(rsNomineeMember);
                i++;
            }
        } catch (SQLException sExp) {
            Object[] objRFParams = {"NOMINAL_MEMBER_MASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", objRFParams));
        }
        return nominalMemberNo;
    }

	private NominalMemberMaster[] queryNominalMemberPage(String searchKey, int rangeStart, int rangeEnd, String criteriaDesc) 
    throws RemoteException {
		NominalMemberMaster[] nominalMemberMasterInfo = null;
		Object[] strArr = {"NOMINAL_MEMBER_MASTER"};
		
		QueryByExample qry = new QueryByExample();
		NominalMemberMaster model = (NominalMemberMaster)qry.makeExamplePO((nominalMemberMasterClass == null ?
				nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster") : nominalMemberMasterClass));

		model.setOrgCode("O001");

		// The search key becomes a wildcard pattern: "WC" gives %key%, "NS" gives key%, and "NE"
		// gives %key. For example, "RAM" with "WC" becomes "%RAM%". Any other criteria value
		// leaves Name unset.
		if(criteriaDesc.equalsIgnoreCase("WC")){
			model.setName("%" + searchKey + "%");
		}else if(criteriaDesc.equalsIgnoreCase("NS")){
			model.setName(searchKey + "%");
		}else if(criteriaDesc.equalsIgnoreCase("NE")){
            model.setName("%" + searchKey);
	    }
		qry.addRestriction("Name", 5);		
		// Ordering by member number keeps rows in the same order from one page request to the
		// next.
		qry.setOrderByFields(new String[] { "NOMINAL_MEMBER_NO" });

		try{
            nominalMemberMasterInfo = (NominalMemberMaster[]) getDataMgr().getRowsInRange(qry, rangeStart, rangeEnd);
        }
        catch (SQLException sqlExp) {
			throw new DMEjbException(new ExCode("error.fetch.table", strArr), sqlExp);
		}
        // A null result from getRowsInRange is reported as no records.
        if (nominalMemberMasterInfo == null) {
            throw new DMEjbException(new ExCode("no.recs.in.table", strArr));
        }

		return nominalMemberMasterInfo;
	}

	private int countNominalMembers(String searchKey, String criteriaDesc) throws RemoteException{
		int nominalMemberCount = 0;
		Object[] strArr = {"NOMINAL_MEMBER_MASTER"};
		QueryByExample qry = new QueryByExample();
		// The criteria must match queryNominalMemberPage exactly, so that the count agrees with
		// the rows that can be paged.
		NominalMemberMaster model = (NominalMemberMaster)qry.makeExamplePO((nominalMemberMasterClass == null ?
				nominalMemberMasterClass = loadClass("dm.persist.trans.NominalMemberMaster") : nominalMemberMasterClass));
		model.setOrgCode("O001");
		if(criteriaDesc.equalsIgnoreCase("WC")){
			model.setName("%" + searchKey + "%");
		}else if(criteriaDesc.equalsIgnoreCase("NS")){
			model.setName(searchKey + "%");
		}else if(criteriaDesc.equalsIgnoreCase("NE")){
            model.setName("%" + searchKey);
		}
		qry.addRestriction("Name", 5);

		qry.setOrderByFields(new String[] { "NOMINAL_MEMBER_NO" });
		try{
            nominalMemberCount = getDataMgr().getCountRows(qry);
        }
        catch (SQLException sqlExp) {
			throw new DMEjbException(new ExCode("error.fetch.table", strArr), sqlExp);
		}
        return nominalMemberCount;
	}
	
	public NominalMemberMaster[] fetchNominalMemberDetails(String searchKey, int rangeStart, int rangeEnd, String criteriaDesc) throws RemoteException {
		NominalMemberMaster[] nominalMemberMasterInfo = null;
		int totalCount = 0;
		// The total is counted before the page is fetched, because it is returned with the page.
		totalCount = countNominalMembers(searchKey,criteriaDesc);
		nominalMemberMasterInfo = queryNominalMemberPage(searchKey, rangeStart, rangeEnd, criteriaDesc);
		// The total match count travels back on the first element's NoOfRecord, so the caller gets
		// the page and the overall count in one array.
		nominalMemberMasterInfo[0].setNoOfRecord(totalCount);
			
		return nominalMemberMasterInfo;
	
	}
	
	private static IBillMgr getBillMgr() throws RemoteException {
		try {
			// The bill manager home is looked up through a new EJBHomeCache using the DMServers
			// settings, and a session is created on every call.
			IBillMgrHome sessionHome = (IBillMgrHome) new EJBHomeCache()
					.getHome("dm.bean.bills.IBillMgrHome", "IBillMgr",
							DMServers.SERVERIP, DMServers.PORTNO,
							DMServers.SERVERNAME);
			return sessionHome.create();
		} catch (CreateException sExp) {
			// A CreateException becomes an unchecked DMRuntimeException with the
			// "remote.call.failed" code, and the original exception is not attached.
			throw new DMRuntimeException(
					new ExCode("remote.call.failed"));

		}
	}
	
	private Customer getCustomerForNominal(String module, AccountKey accountKey, NominalMemberMaster nominalMemberMaster) throws RemoteException{
		CustomerAccount custAcc = null;
		
		// For bills ("BL"), the bill register record locates the customer account. For bank
		// guarantees ("BG"), the guarantee register does. Only these two modules are handled.
		if(module.equalsIgnoreCase("BL")){
			// The bill key combines the caller's bank and branch with the member's account type,
			// scheme code and account number.
			BillsKey billsKey = new BillsKey(accountKey.getBank(), accountKey.getBranch(), nominalMemberMaster.getAccoutType(), nominalMemberMaster.getSchemeCode(), nominalMemberMaster.getAcctNo());
			BillsRegister billsRegister = getBillMgr().fetchBillsRegisterDetails(billsKey, null, "E");
			AccountKey custAccKey = new AccountKey(
					accountKey.getBank(), 
					billsRegister.getCustomerBranch(), 
					billsRegister.getCustModule(), 
					billsRegister.getCustScheme(), 
					billsRegister.getCustAcctNo());
			custAcc = getAccountManager().getCustomerAccount(custAccKey, true);
			
		}else if(module.equalsIgnoreCase("BG")){
			BgRegister bgReg = this.fetchBgRegister(accountKey, nominalMemberMaster);
			AccountKey custAccKey = new AccountKey(
					accountKey.getBank(), 
					bgReg.getBranch(), 
					bgReg.getCustModule(), 
					bgReg.getCustScheme(), 
					bgReg.getCustAcctNo());
			
			custAcc = getAccountManager().getCustomerAccount(custAccKey, true);
		}
		
		// The customer is looked up by the caller's bank and the ISN of the customer account
		// resolved above.
		return getCustMgr().getCustomer(accountKey.getBank(), custAcc.getCustIsn());
	}
	
	private BgRegister fetchBgRegister(AccountKey acctKey, NominalMemberMaster nominalMemberMaster) throws RemoteException{
		BgRegister bgRegObj = null;
		QueryByExample bgQuery = new QueryByExample();
		bgRegObj = (BgRegister)bgQuery.makeExamplePO((bgRegisterClass == null ?
				bgRegisterClass = loadClass("dm.persist.tradefin.BgRegister") : 
					bgRegisterClass));

		// The guarantee is matched on bank and branch from the key, with the member's scheme code
		// as the guarantee scheme and its account number as the serial number.
		bgRegObj.setBank(acctKey.getBank());
		bgRegObj.setBranch(acctKey.getBranch());
		bgRegObj.setBankGuaranteeScheme(nominalMemberMaster.getSchemeCode());
		bgRegObj.setBankGuaranteeSerialNo(nominalMemberMaster.getAcctNo());
		
		try{
			bgRegObj = (BgRegister) getDataMgr().getPO(bgQuery);
		}catch (SQLException sqlExp) {
			Object[] objRFParams = { "BGREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table",
					objRFParams));
		}
		return bgRegObj;
	}
	
	private EmailRegistration fetchEmailRegistration (String branch, long regNo) throws RemoteException{
		QueryByExample qry = new QueryByExample();
		EmailRegistration emailReg = (EmailRegistration)qry.makeExamplePO((emailRegistrationClass == null ?
						emailRegistrationClass = loadClass("dm.persist.accounts.EmailRegistration"):
							emailRegistrationClass));
		// A registration is identified by branch plus registration number.
		emailReg.setBranch(branch);
		emailReg.setRegistrationno(regNo);
				
		try{
			emailReg = (EmailRegistration)getDataMgr().getPO(qry);
		}
		catch(SQLException sExp){
			Object[] strArr = {"EMAILREGISTRATION"};
			throw new DMEjbException(new ExCode("error.fetch.table", strArr), sExp);
		}
		return emailReg;
	}
	public DocForScheme[] populateDocumentDetail(RowSet documentRows) 
	throws RemoteException {
		ArrayList <DocForScheme>docList = new ArrayList<DocForScheme>();
		DocForScheme[] schemeDocuments = null;
		try {
			// The row set is rewound first, so rows already read by the caller are still included.
			documentRows.beforeFirst();
			int i = 0;
			while (documentRows.next()) {

				// Each row first builds a DocForScheme from the row itself. The code, group code,
				// both descriptions and the mandatory count are then set from named columns.
				DocForScheme docForScheme1 = new DocForScheme(
						documentRows);
				docForScheme1.setDocumentCode(documentRows
						.getString("DOCUMENTCODE"));
				docForScheme1.setDocumentGroupCode(documentRows
						.getString("DOCGRPCODE"));
				docForScheme1.setDocumentGrpCodeDesc(documentRows
						.getString("DOCGRPNAME"));
				docForScheme1.setDocumentCodeDesc(documentRows
						.getString("DESCRIPTION"));
				docForScheme1.setMandatoryCount(documentRows.getInt("MANDATORYCOUNT"));
				docList.add(docForScheme1);
				i++;
			}
			// The row set is closed here, so the caller cannot read it again after this call.
			documentRows.close();
		}
		catch (SQLException sqlExp) {
			Object[] strArr = { "DOCSFORSCHEME" };
			throw new DMEjbException(new ExCode("error.fetch.table", strArr),
					sqlExp);
		}
		// An empty row set returns null rather than an empty array.
		if(docList.size()>0)
		{
			schemeDocuments =docList.toArray(new DocForScheme[0]);
		}
		return schemeDocuments;
	}
	
    public VoucherHeader getVoucherHeader(CustomerAccount account, java.sql.Date entryDate , String voucherType) throws RemoteException {

		IDataMgr dataMgr            = this.getDataMgr();
		QueryByExample qryVouchHead = new QueryByExample();
		VoucherHeader vchHead       = null;
		vchHead                     = (VoucherHeader)qryVouchHead.makeExamplePO((voucherHeaderClass == null ?
																				 voucherHeaderClass = loadClass("dm.persist.trans.VoucherHeader") : 
																				 voucherHeaderClass));
		// The voucher is matched on the account's full identity (bank, branch, module, scheme,
		// number and ISN), the voucher type and the effective date.
		vchHead.setBank          ( account.getBank()      );
		vchHead.setBranch        ( account.getBranch()    );
		vchHead.setModule        ( account.getModule()    );
		vchHead.setScheme        ( account.getScheme()    );
		vchHead.setAcctNo        ( account.getAcctNo()    );
		vchHead.setAcctIsn       ( account.getAcctIsn()   );
		vchHead.setTransactionType(voucherType);
		vchHead.setEffectiveDate ( entryDate              );

		// OfficerId gets restriction code 10 on this query.
		qryVouchHead.addRestriction("OfficerId",10);
		// Clearing the local reference does not clear the criteria, which stay in qryVouchHead for
		// the getPO call.
		vchHead = null;
		try{
			vchHead = (dm.persist.trans.VoucherHeader)dataMgr.getPO(qryVouchHead);
		}
		catch (java.sql.SQLException sqlExp) {
			Object [] strArr = {"VOUCHERHEADER"};
			throw new DMEjbException(new ExCode("error.fetch.table", strArr), sqlExp);
		}

		return vchHead;

    }

    /**
     * Method to fill contactnumbers for the nominal member
     * @param long, NominalMemberMaster
     * @return NominalMemberMaster
     * @throws RemoteException
     */
	private NominalMemberMaster fillContactNumbers(long accTenantAcctNo, NominalMemberMaster nominalMem) throws RemoteException{
		// Contacts of type "TE" fill the phone numbers. The first always goes to TelephoneNo1, and
		// the second goes to TelephoneNo2 only when there are exactly two; with three or more,
		// only the first is used.
		Contact[] contacts = this.fetchContacts(accTenantAcctNo,"TE");
		int i=0;
		if(contacts != null && contacts.length >0){
			int telNo = contacts.length;
			// A null contact number is stored as an empty string here and in the fax, telex and
			// email cases below.
			nominalMem.setTelephoneNo1(contacts[i].getContactNo() != null ?contacts[i].getContactNo():"");
			if(telNo==2){
				nominalMem.setTelephoneNo2(contacts[i+1].getContactNo() != null ? contacts[i+1].getContactNo():"");  
			}	
		}
		// For fax ("FAX"), telex ("TLX") and email ("EMA"), only the first contact of each type is
		// used, since i is still 0.
		Contact[] contacts1 = this.fetchContacts(accTenantAcctNo,"FAX");
		
		if(contacts1 != null && contacts1.length > 0){
			nominalMem.setFaxNo(contacts1[i].getContactNo() != null ?contacts1[i].getContactNo():"");	
		}
		Contact[] contacts2 = this.fetchContacts(accTenantAcctNo,"TLX");
		if(contacts2 != null && contacts2.length > 0){
			nominalMem.setTelexNo(contacts2[i].getContactNo() != null ?contacts2[i].getContactNo():"");
		}
		Contact[] contacts3 = this.fetchContacts(accTenantAcctNo,"EMA");
		if(contacts3 != null && contacts3.length > 0){
			nominalMem.setEMailAddress(contacts3[i].getContactNo() != null ?contacts3[i].getContactNo():"");	
		}
		return nominalMem;
	}
	private NominalMemberMaster fillNominalMemberNames(NominalMemberMaster nominalMem) throws RemoteException{
		// The account name is looked up only when the membership purpose is "ACCOUNT HOLDERS" and
		// the account type is not "LCK". Both comparisons ignore case.
		if(nominalMem.getPurposeForMembersh().equalsIgnoreCase("ACCOUNT HOLDERS") && !nominalMem.getAccoutType().equalsIgnoreCase("LCK")){
			AccountKey acctKey = new AccountKey(nominalMem.getBankCode(), nominalMem.getBranchCode(), nominalMem.getAccoutType(), nominalMem.getSchemeCode(), nominalMem.getAcctNo());
			String acctName = this.getAccountMgr().getAccountName(acctKey,true);
			nominalMem.setAcctName(acctName);
		}
		// The customer name is set only when an active customer is found, so the existing CustName
		// is kept otherwise.
		Customer customer = this.getCustMgr().getActiveCustomer(nominalMem.getBank(),nominalMem.getCustomerId());
		if(customer != null){
			nominalMem.setCustName(customer.getName());
		}
		return nominalMem;
	}
	
	private void insertNominalAuditTrail(NominalMemberMaster modelbean,
			AuditTrail auditTrail) throws RemoteException {
		// The trail records a deletion as the isDeleted column changing from "N" to "Y" with
		// change indicator "D", keyed by the member's account type, scheme and account number. The
		// caller supplies the other audit fields.
		auditTrail.setColumnTableName("NOMINAL_MEMBER_MASTER");
		auditTrail.setColumnName("isDeleted");
		auditTrail.setOldValue("N");
		auditTrail.setNewValue("Y");
		auditTrail.setChangeIndicator("D");
		auditTrail.setModule(modelbean.getAccoutType());
		auditTrail.setScheme(modelbean.getSchemeCode());
		auditTrail.setAcctNo(modelbean.getAcctNo());
		getMainMgr().insertAuditTrail(auditTrail);
	}
}
