package dm.bean.cust;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.Scheme;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.CustomerTDSTemp;
import dm.persist.cust.MisCode;
import dm.persist.cust.MisSubCode;
import dm.persist.cust.MisSubInfo;
import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

/**
 * <p>Title: CustMgrEJB.java </p>
 * <p>Description: The CustMgrEJB contains business logic for storing and
 * retrieving information on Customer Entity/Object.
 *
 * @extends DMBean
 */

public class CustMgrEJB extends DMBean {
    /**
     * Stores a reference to the Datacontroller's home for retrieving the
     * DataController when required.
     */
    public DataCtlrHome dataCtlrHome = null;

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
                mc.setMisSubCode(fetchMisSubCodes(bank, misCode));
                mc.setHasMisRelation(hasMisRelation);
                miscCodeList.add(mc);
            }
        }
        // No rows give an empty array, not null.
        return (MisCode[]) miscCodeList.toArray(new MisCode[0]);
    }

    private MisSubCode[] fetchMisSubCodes(String bank, String misCode) throws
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
            qbe.addRestriction("LookUpIdentifier", 0);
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

        RowSet rs = ensureTimingStorage().getCustAccounts(bank, branch, custId, "Unauthorised");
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
            rs = fetchAccountRowSet(key, moduleCode, misGroupCode, runType);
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

}
