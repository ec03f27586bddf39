package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountDetailsInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.accounts.TDInterestRateTemp;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TDIntrstSIDetailTmp;
import dm.persist.accounts.TDProvisionInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.cust.CustomerTDS;
import dm.persist.trans.AdharDetails;
import dm.persist.trans.TaxExemptedAccounts;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

/**
 * Term deposit operations covered here: provision runs, TDS on paid interest and its reversal,
 * tax-exempt account lists, and pending interest rate changes. SQL failures are wrapped in
 * DMEjbException, carrying an ExCode message key and usually a table name.
 */
public class TermDepositMgrEJB extends DMBean {

    private void updateInterestSiFromDetailTmp(TDIntrstSIDetailTmp objDetailTmp)
        throws RemoteException {
        final QueryByExample queryByTDSInterest = new QueryByExample();
        // The example PO's class is resolved once through checkKey and cached in a static field
        // for later calls.
        final TDInterestSI siExamplePO = (TDInterestSI) queryByTDSInterest.makeExamplePO((tdInterestSiClass == null)
                ? (tdInterestSiClass = checkKey("dm.persist.accounts.TDInterestSI")) : tdInterestSiClass);
        /**Here we set the key for which the TDINTERESTSI table will be updated */
        siExamplePO.setBank(objDetailTmp.getBank());
        siExamplePO.setBranch(objDetailTmp.getBranch());
        siExamplePO.setAcctIsn(objDetailTmp.getAcctIsn());

        // This PO carries only the columns to change: the SI target account and instrument
        // details. The bank, branch and account ISN that choose the row are on the example PO
        // above.
        TDInterestSI siUpdPO = new TDInterestSI();
        siUpdPO.initPrimitivesAsNull();
        siUpdPO.setSiBranch(objDetailTmp.getSiBranch());
        siUpdPO.setSiModule(objDetailTmp.getSiModule());
        siUpdPO.setSiScheme(objDetailTmp.getSiScheme());
        siUpdPO.setSiAcctNo(objDetailTmp.getSiAcctNo());
        siUpdPO.setSiAcctIsn(objDetailTmp.getSiAcctIsn());
        siUpdPO.setSiBank(objDetailTmp.getSiBank());
        siUpdPO.setSiBank(objDetailTmp.getSiBank());
        siUpdPO.setSiBank(objDetailTmp.getSiBank());
        siUpdPO.setSiBank(objDetailTmp.getSiBank());
        siUpdPO.forceUpdate("isCashSi");
        siUpdPO.setIsCashSi(objDetailTmp.isCashSi());
        siUpdPO.forceUpdate("isRemittanceSi");
        siUpdPO.setIsRemittanceSi(objDetailTmp.isRemittanceSi());
        /* General attributes as below */
        siUpdPO.setInstrumentCode(objDetailTmp.getInstrumentCode());
        siUpdPO.setDraweeBank(objDetailTmp.getDraweeBank());
        siUpdPO.setDraweeBranch(objDetailTmp.getDraweeBranch());
        siUpdPO.setPurchaseDetails(objDetailTmp.getPurchaseDetails());
        siUpdPO.setParticulars(objDetailTmp.getParticulars());
        siUpdPO.setPriority(objDetailTmp.getPriority());
        try {
            final String[] sp_SiAcctIsn = { "SiAcctIsn" };
            getDataMgr().updatePO(siUpdPO, queryByTDSInterest, sp_SiAcctIsn);
        } catch (SQLException sqlEx) {
            Object objParams[] = { "TDINTRSTSIDETAIL" };
            throw new DMEjbException(new ExCode("error.upd.table", objParams), sqlEx);

        }
    }

    public void doTDProvisionForAll(String bank,String branch,
            TDProvisionInfo info, String mod_IndOpt)
        throws RemoteException {
        // Validation runs first, so a module it rejects never reaches either stored procedure.
        validateProvisionModule(bank, info.getModule());

        // The SPInfo from the procedure is not passed back to the caller.
        callProvisionProcedure(bank,branch,info, mod_IndOpt);
    }

    private SPInfo callProvisionProcedure(String bank,String branch,
        TDProvisionInfo info, String mod_IndOpt) throws RemoteException {
        SPInfo spInfo = null;
	    Object[] procArgObjects  ={
                bank,
                branch,
				info.getModule(),
                info.getScheme(),
                info.getAsOnDate(),
                info.getPrintApply(),
                info.getAccountStatus(),
                info.getPostIntToAcount(),
                info.getUpdateIntPayment(),
                info.getTdsRequired(),
                info.getUserCode()
	    };
	    // The call strings below have two more placeholders than procArgObjects has values (13
	    // against 11), and this array lists exactly two types. Keep all three in step when adding
	    // or removing an argument.
	    int[] procArgTypes = {Types.INTEGER,
	                           Types.VARCHAR
	    };
        //The provision procedure version to call depends on the mod_IndOpt flag
	    try {
            IDataMgr dm = getDataMgr();
            // Only "Y", in any case and with surrounding blanks, selects the first procedure. Any
            // other value, including an empty string, runs the maturity variant. A null flag
            // throws NullPointerException before either procedure is called.
            if (mod_IndOpt.trim().equalsIgnoreCase("Y")) {
                	    spInfo = dm.callProcedure("{call DMSP_TDPROVISION_280313_MDCC(?,?,?,?,?,?,?,?,?,?,?,?,?)}",
	    	                          procArgObjects, procArgTypes);    
              }else {
                     spInfo = dm.callProcedure("{call DMSP_TDPROV_280313_MDCC_MAT(?,?,?,?,?,?,?,?,?,?,?,?,?)}",
     	                            procArgObjects, procArgTypes);    
              }

	    } catch(SQLException sqlEx) {
	        throw new DMEjbException(new ExCode("remote.call.failed"), sqlEx);
	    }
	    return spInfo;
	  }

    public TDInterestPayHist[] fetchTDInterestPaidHistory(AccountKey accKey)
        throws RemoteException {
        double lintTdsGlBal = 0.00;
        TDInterestPayHist[] recrdsArray = null;

        BranchParam branchParamPO = AppParams.getBranchParam(accKey.getBank(), accKey.getBranch());

        CustomerAccount custAcctPO = getAccountMgr().getCustomerAccount(accKey, true);
        validateTdAccount(custAcctPO);
        // The balance is read once and stamped on every returned record, so all records carry the
        // same figure.
        lintTdsGlBal = getTdsGlBalance(branchParamPO, custAcctPO);
        final AccountKey keyAcct = custAcctPO.getAcctKey();

        //Here the records of TDINTPAYHIST table are fetched for the account, with
        //interest payment dates after the review date up to the current day.
        String strQryToFetchTdsIntPaidRecords ="";

        Object arrayObj[] = {
                keyAcct.getBank(), keyAcct.getBranch(), keyAcct.getModule(),
                keyAcct.getScheme(), keyAcct.getAcctNo(),
                new Long(keyAcct.getAcctISN()), custAcctPO.getReviewDate(),
                branchParamPO.getCurrentDay()
            };
        // The window excludes the review date and includes the branch's current day. A payment
        // dated on the review date itself is left out, and one dated on the current day is
        // returned.
        strQryToFetchTdsIntPaidRecords = "SELECT * FROM TDINTPAYHIST WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN  = ?  AND INTPAYMENTDT > ? AND INTPAYMENTDT <= ?";
        try {
            RowSet crsRecSet = getDataMgr()
                                       .getRowSet(strQryToFetchTdsIntPaidRecords,arrayObj);
            // An account with no payments in the window is an error, not an empty array, so
            // callers never get a zero-length result.
            if (crsRecSet == null || !crsRecSet.first()) {
                Object[] param = { "TDINTPAYHIST" };
                throw new DMEjbException(new ExCode("no.recs.in.table", param));
            }
			// The row count comes from moving to the last row and reading its number, which needs
			// a scrollable RowSet. beforeFirst then rewinds so the loop starts at row one and
			// fills every slot. For example, 3 rows give getRow() == 3 and indexes 0 to 2.
			crsRecSet.last();
            int recCount = crsRecSet.getRow();
            recrdsArray = new TDInterestPayHist[recCount];
            crsRecSet.beforeFirst();
            int i = 0;

            while(crsRecSet.next()){
                
                recrdsArray[i] = new TDInterestPayHist(crsRecSet);
                recrdsArray[i].setTdsGlAcctBalance(lintTdsGlBal);
                i++;
            }
            crsRecSet.close();
            crsRecSet = null;
        } catch(SQLException sqlEx) {
            Object objParams[] = { "TDCSHINTPAIDHIST" };
            throw new DMEjbException(new ExCode("error.fetch.table", objParams),
                sqlEx);
        }

        return recrdsArray;
    }

    public int doTDSRecoveredReversal(TDInterestPayHist[] arrRecvTdsRevrs)
        throws RemoteException {
        int recCount = 0;
        recCount = callProcForTDSReverse(arrRecvTdsRevrs);

        return recCount;
    }

    public int callProcForTDSReverse(TDInterestPayHist[] arrRecvTdsRevrs)
        throws RemoteException {
        int INF_RECORCOUNT = 0;
        // One stored procedure call is made per element, in array order. An empty array makes no
        // calls. A failure stops the loop with a DMEjbException, and this method does not undo
        // calls already made for earlier elements.
        for (int n =0; n < arrRecvTdsRevrs.length; n++) {
            Object[] procArgObjects = {
			arrRecvTdsRevrs[n].getBank(),
			arrRecvTdsRevrs[n].getBranch(),
			arrRecvTdsRevrs[n].getModule(),
			arrRecvTdsRevrs[n].getScheme(),
			arrRecvTdsRevrs[n].getAcctNo(),
			arrRecvTdsRevrs[n].getInterestPaymentDate(),
			new Double(arrRecvTdsRevrs[n].getTdsAmount()),
			new Double(arrRecvTdsRevrs[n].getModifiedTDSAmount()),
			arrRecvTdsRevrs[n].getUserCode(),
			arrRecvTdsRevrs[n].getCurrentDate()
            };
             // As in the provision call, the statement has 12 placeholders for the 10 values above
             // plus the two types listed here. Change them together.
             int[] procArgTypes ={Types.INTEGER,
             Types.VARCHAR
            };
            try {
                IDataMgr dm = getDataMgr();
                dm.callProcedure("{call DMSP_TDSREVERSE(?,?,?,?,?,?,?,?,?,?,?,?)}",
                                          procArgObjects, procArgTypes);
            } catch(SQLException sqlEx) {
                Object objParams[] = { "CALL_DMSP_TDSREVERSE" };
                throw new DMEjbException(new ExCode("proc.call.exception",
                                                    objParams), sqlEx);
            }
        }
        return INF_RECORCOUNT;
    }

    private void validateTdAccount(CustomerAccount custAcctPO)
        throws RemoteException {
        String tdaSchProductType = AppParams.getModule(custAcctPO.getAcctKey().getBank(),
                                              custAcctPO.getAcctKey()
                                                        .getModule())
                                    .getProductType();

        Scheme schedPO = AppParams.getImplementedScheme(custAcctPO.getAcctKey().getBank(),
                                                    custAcctPO.getAcctKey()
                                                              .getBranch(),
                                                    custAcctPO.getAcctKey()
                                                              .getModule(),
                                                    custAcctPO.getAcctKey()
                                                              .getScheme());
        // Checks run in a fixed order, and the first one that fails decides the message. The order
        // is product type, bank TDS effective date, scheme TDS flag, renewal type, then
        // checkAccountRules.
        if (!Module.compareProductType(tdaSchProductType,
                                       3)) {
            throw new DMEjbException(new ExCode(
                    "only.term.deposit.type.scheme.allowed"));
        }
        if (AppParams.getBankParam(custAcctPO.getAcctKey().getBank()).getTdsEffectiveDate() == null) {
            throw new DMEjbException(new ExCode("tds.effective.date.not.defined"));
        }
        if (!schedPO.isTdsApplicable()) {
            Object param[] = { custAcctPO.getAcctKey().getScheme() };
            throw new DMEjbException(new ExCode(
                    "tds.is.not.applicable.for.the.scheme", param));
        }
        // The renewal type is read only when the scheme has an auto-renewal limit above zero. A
        // null renewal type then throws NullPointerException.
        if (schedPO.getAutoRenewalLimit() > 0 &&
            custAcctPO.getRenewalType().equalsIgnoreCase("I")) {
            throw new DMEjbException(new ExCode(
                    "acct.auto.renewed.with.interest.principle.maturity.cal.already"));
        }
        checkAccountRules(custAcctPO);
    }

    private double getTdsGlBalance(BranchParam branchParamPO,
        CustomerAccount custAcctPO) throws RemoteException {
        double lintTdsGlBal = 0.00;
        GeneralLedger objGLAcct = null;
        AppParams.getImplementedScheme(custAcctPO.getAcctKey().getBank(),
                                                    custAcctPO.getAcctKey()
                                                              .getBranch(),
                                                    custAcctPO.getAcctKey()
                                                              .getModule(),
                                                    custAcctPO.getAcctKey()
                                                              .getScheme());
        objGLAcct = ensureTimingStorage().getGLAcctDetails(branchParamPO.getTdsPayableGlIsn());
        if (null == objGLAcct) {
            throw new DMEjbException(new ExCode("no.gl.info"));
        }
        // The figure is the opening balance of the branch's TDS payable GL account.
        lintTdsGlBal = objGLAcct.getOpeningBal();

        return lintTdsGlBal;
    }

    public CustomerTDS getCustIDFORTDS(String bank, long custIsn, int financialYear)
        throws RemoteException {
        final QueryByExample queryCustomerTDS = new QueryByExample();
        CustomerTDS CustomerTDSPO = null;
        // Matches one row by bank, customer ISN and financial year.
        final CustomerTDS customerTDSExamplePO1 = (CustomerTDS) queryCustomerTDS.makeExamplePO((customerTdsClass == null)
                ? (customerTdsClass = checkKey("dm.persist.cust.CustomerTDS"))
                : customerTdsClass);

        customerTDSExamplePO1.setBank(bank);
        customerTDSExamplePO1.setCustIsn(custIsn);
        customerTDSExamplePO1.setFinancialYear(financialYear);

        try {
            CustomerTDSPO = (CustomerTDS) getDataMgr().getPO(queryCustomerTDS);
        } catch(SQLException sqlEx) {
            Object objParams[] = { "CUSTIDFORTDS" };
            throw new DMEjbException(new ExCode("error.fetch.table", objParams),
                sqlEx);
        }

        return CustomerTDSPO;
    }

    public AccountDetailsInfo fetchCustomerAcctsList(AccountDetailsInfo accountDetailsInfo,
                                                     String indicator)
        throws RemoteException {
        CustomerAccount[] arrCustAccts = null;
        TaxExemptedAccounts[] arrTaxExemptAccts = null;
        Object param[] = { "ACCOUNTMASTER" };

        arrTaxExemptAccts = fetchTaxExemptedAccounts(accountDetailsInfo.getBankCode(),
                                                     accountDetailsInfo.getCustId(),
                                                     indicator,accountDetailsInfo.getBranchCode());
        arrCustAccts = fetchCustomerAccounts(accountDetailsInfo,
                                             accountDetailsInfo.getBranchCode(),
                                             indicator);

        // The error is raised only when both lists are null; either list alone is enough. A null
        // list leaves the matching field of accountDetailsInfo unchanged.
        if ((arrCustAccts == null) && (arrTaxExemptAccts == null)) {
            throw new DMEjbException(new ExCode("no.recs.in.table", param));
        } else {
            if (arrTaxExemptAccts != null) {
                accountDetailsInfo.setTaxExemAccts(arrTaxExemptAccts);
            }
            if (arrCustAccts != null) {
                accountDetailsInfo.setCustAccts(arrCustAccts);
            }
        }
        // This runs after the lists are stored and throws when the customer has no date of birth,
        // so a customer with accounts still gets an error.
        accountDetailsInfo.setTaxExemptReason(determineTaxExemptReason(accountDetailsInfo));

        return accountDetailsInfo;
    }

    public CustomerAccount[] fetchCustomerAccounts(AccountDetailsInfo accountDetailsInfo,
                                                   String brCode,
                                                   String indicator)
        throws RemoteException {
        CustomerAccount[] arrCustAcctPO = null;
        AccountFactory aakFactory = null;
        // The year begin date always comes from brCode's branch parameters, even when the query
        // spans all branches.
        BranchParam param =  AppParams.getBranchParam(accountDetailsInfo.getBankCode(), brCode);
        aakFactory = new AccountFactory();
        RowSet strQry = null;
        Object param1[] = { "ACCOUNTMASTER" };
        try {
            Object arrObj[] = null;
            // With indicator "N" the search is limited to brCode, and the exclusion subquery also
            // matches on branch. Any other indicator, or null, searches every networked branch of
            // the bank. It then drops an account whose ISN has an exemption row anywhere for that
            // bank and customer.
            if ((indicator !=
                         null) &&
                indicator != "" &&
                indicator.equalsIgnoreCase("N")){
                  arrObj = new Object[] {
                                             accountDetailsInfo.getBankCode(),
                                             accountDetailsInfo.getCustId(), brCode,
                                             param.getYearBeginDate()
                                         };
                                strQry =
                                    getDataMgr().getRowSet("SELECT AC.BANK, AC.BRANCH, AC.MODULE, AC.SCHEME, AC.ACCOUNTNO, AC.ACCOUNTISN, AC.NAMELONG"
                                                         +    " FROM ACCOUNTMASTER AC, BRANCHPARAMETERS BR, MODULETYPES MT"
                                                         +    " WHERE AC.BANK = ? AND AC.CUSTOMERID = ? AND AC.BRANCH = ? AND (AC.ACCOUNTSTATUS = 'L' OR CLOSINGDATE >= ?)"
                                              +" AND MT.PRODUCTTYPE = 'TD' AND AC.BANK = MT.BANK AND AC.MODULE = MT.MODULE"
                                              +" AND AC.BANK = BR.BANK AND AC.BRANCH = BR.BRANCH AND BR.NETWORKED = 'Y'"
                                              +" AND AC.ACCOUNTISN NOT IN ( SELECT ACCOUNTISN FROM TAXEXEMPTACCOUNTS TA"
                                              +				 " WHERE TA.BANK = AC.BANK AND TA.BRANCH = AC.BRANCH AND TA.CUSTOMERID = AC.CUSTOMERID)",
                                                           arrObj);
                                                       
            } else {
                arrObj = new Object[] {
                                           accountDetailsInfo.getBankCode(),
                                           accountDetailsInfo.getCustId(),param.getYearBeginDate()
                                       };
                               strQry =
                                   getDataMgr().getRowSet("SELECT AC.BANK, AC.BRANCH, AC.MODULE, AC.SCHEME, AC.ACCOUNTNO,AC.ACCOUNTISN, AC.NAMELONG FROM ACCOUNTMASTER AC, BRANCHPARAMETERS BR, MODULETYPES MT WHERE AC.BANK = ? AND AC.CUSTOMERID = ? AND (AC.ACCOUNTSTATUS = 'L' OR CLOSINGDATE >= ?) "
                                                                   +" AND MT.PRODUCTTYPE = 'TD' AND AC.BANK = MT.BANK AND AC.MODULE = MT.MODULE"
                                                                               +" AND AC.BANK = BR.BANK AND AC.BRANCH = BR.BRANCH AND BR.NETWORKED = 'Y'"
                                                                               +" AND AC.ACCOUNTISN NOT IN (SELECT ACCOUNTISN "
                                                                               +" FROM TAXEXEMPTACCOUNTS TA"
                                                                               +" WHERE TA.BANK = AC.BANK AND TA.CUSTOMERID = AC.CUSTOMERID)",
                                                                   arrObj);
            }
            int recCount = 0;
            // Same count-then-rewind pattern as the history fetch: the array is sized from the
            // last row's number before it is filled.
            strQry.last();
            recCount = strQry.getRow();
            arrCustAcctPO = new CustomerAccount[recCount];
            strQry.beforeFirst();
            int n = 0;
            while(strQry.next()){
                arrCustAcctPO[n++] =  (CustomerAccount) aakFactory.makeInstance(strQry);
            }
            //No rows found: report no accounts
            if (strQry == null || !strQry.first()) {
                       arrCustAcctPO = null;   
                    } 
        } catch(SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table", param1),
                                     sqlEx);
        }

        return arrCustAcctPO;
    }

    private TaxExemptedAccounts[] fetchTaxExemptedAccounts(String bankCode,
                                                           String custId,
                                                           String indicator,String branchCode)
        throws RemoteException {
        TaxExemptedAccounts[] arrTaxExAcctPO = null;
        final QueryByExample queryTaxExAccts = new QueryByExample();
        final TaxExemptedAccounts taxExAcExamplePO = (TaxExemptedAccounts) queryTaxExAccts.makeExamplePO((taxExemptedAccountsClass == null)
                                                                                                                 ? (taxExemptedAccountsClass = checkKey("dm.persist.trans.TaxExemptedAccounts")) : taxExemptedAccountsClass);

        taxExAcExamplePO.setBank(bankCode);
        // The branch filter applies only for indicator "N" with a non-blank branch. This mirrors
        // fetchCustomerAccounts, so both lists cover the same branches.
        if ((indicator !=
                null) &&
            indicator != "" &&
            indicator.equalsIgnoreCase("N") && branchCode != null && !branchCode.equalsIgnoreCase("")){
           taxExAcExamplePO.setBranch(branchCode);
        }
        taxExAcExamplePO.setCustId(custId);

        try {
            arrTaxExAcctPO = (TaxExemptedAccounts[]) getDataMgr()
                                                         .getPOList(queryTaxExAccts);
        } catch(SQLException sqlEx) {
            Object objParams[] = { "TAXEXEMPTACCOUNTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", objParams),
                sqlEx);
        }

        return arrTaxExAcctPO;
    }

    /**
     * Stores the reason on accountDetailsInfo and also returns it; the caller sets the same value
     * again from the return.
     */
    private String determineTaxExemptReason(AccountDetailsInfo accountDetailsInfo)
        throws RemoteException {
        if (accountDetailsInfo.getCustomer().getDateOfBirth() != null) {
            int diffInYears = DateUtil.diffYears(accountDetailsInfo.getCustomer()
                                                                   .getDateOfBirth(),
                                                 accountDetailsInfo.getBranchCurrDate());
            // Age is counted in whole years up to the branch's current date, not the system clock.
            // 59 gives "15G"; 60 or more gives "15H".
            if (diffInYears < 60) {
                accountDetailsInfo.setTaxExemptReason("15G");
            } else {
                accountDetailsInfo.setTaxExemptReason("15H");
            }
        } else {
            Object objParams[] = { accountDetailsInfo.getCustomer()
                                                     .getCustId() };
            throw new DMEjbException(new ExCode(
                    "plz.update.customer.date.of.birth.first", objParams));
        }

        return accountDetailsInfo.getTaxExemptReason();
    }

    public void saveTaxExemptAccountsDetails(TaxExemptedAccounts[] arrTxExAcctPO)
        throws RemoteException {
        insertTaxExemptAccounts(arrTxExAcctPO);
    }

    private void insertTaxExemptAccounts(TaxExemptedAccounts[] arrTxExAcctPO)
        throws RemoteException {
        try {
            // All entries go in one batch call, and a failure is reported as a single error for
            // the whole array.
            getDataMgr().insertPOBatch(arrTxExAcctPO);
        } catch (SQLException sqlEx) {
            Object objParams[] = { "TAXEXEMPTACCOUNTS" };
            throw new DMEjbException(new ExCode("error.ins.table", objParams), sqlEx);
        }
    }
    
    
    public String getNextUniqueNo()throws RemoteException{
        String strCurrentSqNo = "";
        String auniqueno = "";
        RowSet rsNextUQNo = null;
        try {
            // Each call draws a new value from the sequence even if the caller discards it, so
            // issued numbers can have gaps.
            String strQryForRateValues = "SELECT SEQ_UNIQUE_NO_15GH.NEXTVAL UNIQUENO FROM DUAL";
            rsNextUQNo = getDataMgr().getRowSet(strQryForRateValues,null);
            rsNextUQNo.first();
            auniqueno = rsNextUQNo.getString("UNIQUENO");  
                  
        }
        catch (SQLException e){
            throw new DMEjbException(new ExCode("error.fetch.sequence.no"));
        }
        
        // Left-pads the sequence value with '0' to 10 characters, so "4821" becomes "0000004821".
        strCurrentSqNo=TextUtil.leftPad(auniqueno,'0', 10);
        return strCurrentSqNo;
    }
    
    public AdharDetails fetchAdharDeatail(String bank,String custId)throws RemoteException{        
        AdharDetails objAdharDetails=null;
        final QueryByExample queryAdharDetails = new QueryByExample();
        final AdharDetails objEqAdharDetails = (AdharDetails) queryAdharDetails.makeExamplePO((adharDetailsClass == null)
                                                                                  ? (adharDetailsClass = checkKey("dm.persist.trans.AdharDetails")) : adharDetailsClass);
        objEqAdharDetails.setBank(bank);        
        objEqAdharDetails.setCustId(custId);
        // Only rows with status "I" are matched.
        objEqAdharDetails.setStatus("I");
        try {
            objAdharDetails= (AdharDetails) getDataMgr().getPO(queryAdharDetails);
        } catch (SQLException sqlEx) {
            Object objParams[] = { "ADHARDETAILS" };
            throw new DMEjbException(new ExCode("error.ins.table", objParams), sqlEx);
        }
        return objAdharDetails;
    }    
    public void updatetdInterestRateTemp(CustomerAccount custAcctPO,double interestRate, double modifiedMatAmt,String userCode)throws RemoteException{
                 AppParams.getModule(custAcctPO.getBank(), custAcctPO.getModule()).getProductType();
                      
                 Scheme schedPO =AppParams.getImplementedScheme(custAcctPO.getBank(), custAcctPO.getBranch(),custAcctPO.getModule(), custAcctPO.getScheme());                 
                  double mintermAmountInPaise =   calculatePeriodInterest(custAcctPO.getTdPaymentMode(), custAcctPO.getPrincipleAmountLocal(), interestRate,custAcctPO.applyTdDiscount());
                  ensureTimingStorage()
                                               .interestRoundingAmount(schedPO.getInterestRoundOffFlag(), schedPO.getInterestRoundingFactor(), mintermAmountInPaise);
                
                 BranchParam paramPo = AppParams.getBranchParam(custAcctPO.getBank(), custAcctPO.getBranch());
                 TDInterestRateTemp tdInterestRateTemp=new TDInterestRateTemp();
                 tdInterestRateTemp.setBank(custAcctPO.getBank());
                 tdInterestRateTemp.setBranch(custAcctPO.getBranch());
                 tdInterestRateTemp.setModule(custAcctPO.getModule());
                 tdInterestRateTemp.setScheme(custAcctPO.getScheme());
                 tdInterestRateTemp.setAcctNo(custAcctPO.getAcctNo());
                 // The row pairs the account's current rate and maturity amount with the new
                 // values passed in.
                 tdInterestRateTemp.setOldInterestRate(custAcctPO.getInterestRate());
                 tdInterestRateTemp.setNewInterestRate(interestRate);
                 tdInterestRateTemp.setOldMaturityAmount(custAcctPO.getMatAmountPayableLocal());
                 tdInterestRateTemp.setNewMaturityAmount(modifiedMatAmt);
                 tdInterestRateTemp.setUserId(custAcctPO.getUserId());
                 // The created date is the branch's current business day, not the system date.
                 tdInterestRateTemp.setDateCreated(paramPo.getCurrentDay());
      
                 try {
                     getDataMgr().insertPO(tdInterestRateTemp);
                 } catch (SQLException sqlEx) {
                     Object objParams[] = { "TDINTERESTRATETEMP" };
                     throw new DMEjbException(new ExCode("error.ins.table", objParams), sqlEx);
                 }
         }
    public void deleteTdInterestRateTemp(CustomerAccount custAcctPO)throws RemoteException{
        // Rows are keyed by bank, branch, module, scheme and account number. The delete, fetch and
        // count methods use the same five fields, as does the insert in updatetdInterestRateTemp.
        // Keep them in step.
        final QueryByExample queryTdInterestRateTemp = new QueryByExample();
        final TDInterestRateTemp objTDInterestRateTemp = (TDInterestRateTemp) queryTdInterestRateTemp.makeExamplePO((remoteExceptionClass == null)
                ? (remoteExceptionClass = checkKey("dm.persist.accounts.TDInterestRateTemp")) : remoteExceptionClass);
        objTDInterestRateTemp.setBank(custAcctPO.getBank());
        objTDInterestRateTemp.setBranch(custAcctPO.getBranch());
        objTDInterestRateTemp.setModule(custAcctPO.getModule());
        objTDInterestRateTemp.setScheme(custAcctPO.getScheme());
        objTDInterestRateTemp.setAcctNo(custAcctPO.getAcctNo());
       try{
           getDataMgr().deletePO(queryTdInterestRateTemp);
       }catch(SQLException sqlEx){
            Object objParams[] = { "TDINTERESTRATETEMP" };
            throw new DMEjbException(new ExCode("error.del.table", objParams));
           }
    }
    public TDInterestRateTemp getTdInterestRateTemp(CustomerAccount custAcctPO)throws RemoteException{
        TDInterestRateTemp objTdInterestRateTemp=null;
        final QueryByExample queryTdInterestRateTemp = new QueryByExample();
        final TDInterestRateTemp objTDInterestRateTemp = (TDInterestRateTemp) queryTdInterestRateTemp.makeExamplePO((remoteExceptionClass == null)
                ? (remoteExceptionClass = checkKey("dm.persist.accounts.TDInterestRateTemp")) : remoteExceptionClass);
        objTDInterestRateTemp.setBank(custAcctPO.getBank());
        objTDInterestRateTemp.setBranch(custAcctPO.getBranch());
        objTDInterestRateTemp.setModule(custAcctPO.getModule());
        objTDInterestRateTemp.setScheme(custAcctPO.getScheme());
        objTDInterestRateTemp.setAcctNo(custAcctPO.getAcctNo());
      try{
         objTdInterestRateTemp=(TDInterestRateTemp) getDataMgr().getPO(queryTdInterestRateTemp);
        }  
        catch (SQLException sqlEx) {
            Object objParams[] = { "TDINTERESTRATETEMP" };
            throw new DMEjbException(new ExCode("error.ins.table", objParams), sqlEx);

        }      
    return objTdInterestRateTemp;
    }
    public int getCountForTdIntRateTemp(CustomerAccount custAcctPO) throws DMException ,RemoteException {
        int tdIntRateTempCnt = 0;
        final QueryByExample queryTdInterestRateTemp = new QueryByExample();
        final TDInterestRateTemp objTDInterestRateTemp = (TDInterestRateTemp) queryTdInterestRateTemp.makeExamplePO((remoteExceptionClass == null)
                ? (remoteExceptionClass = checkKey("dm.persist.accounts.TDInterestRateTemp")) : remoteExceptionClass);
        objTDInterestRateTemp.setBank(custAcctPO.getBank());
        objTDInterestRateTemp.setBranch(custAcctPO.getBranch());
        objTDInterestRateTemp.setModule(custAcctPO.getModule());
        objTDInterestRateTemp.setScheme(custAcctPO.getScheme());
        objTDInterestRateTemp.setAcctNo(custAcctPO.getAcctNo());
        try {
            // Counts the rows matching this account's five-field key.
            tdIntRateTempCnt= getDataMgr().getCountRows(queryTdInterestRateTemp);
        } catch (SQLException sqlEx) {
            Object objParams[] = { "TDINTERESTRATETEMP" };
            throw new DMEjbException(new ExCode("error.ins.table", objParams), sqlEx);
        }
        return tdIntRateTempCnt;
    }
    /**
     * These Class objects are filled lazily by checkKey on first use and reused afterwards.
     * Assignment is unsynchronized, so two first calls may both load the class; each stores what
     * Class.forName returned.
     */
    public static Class lienClass;
    public static Class tdAccountClass;
    public static Class customerAccountClass;
    public static Class tdInterestSiClass;
    public static Class customerTdsClass;
    public static Class taxExemptedAccountsClass;
    public static Class adharDetailsClass;
    public static Class remoteExceptionClass;

    /**
     * Loads the named class, rethrowing a missing class as NoClassDefFoundError.
     */
    public static Class checkKey(final String value) {
        try {
            return Class.forName(value);
        } catch(final ClassNotFoundException classNotFoundException) {
            throw new NoClassDefFoundError(classNotFoundException.getMessage());
        }
    }
}
