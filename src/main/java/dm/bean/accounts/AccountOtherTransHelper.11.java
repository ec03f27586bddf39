/*
 * Supports account work outside ordinary postings. It authorises or rejects transfer-in records
 * and keeps the matching branch reconciliation rows in step, and builds a power-of-attorney memo
 * for an account. For term-deposit screens it fills in lookup lists, rates, maturity value and
 * periodic interest. It runs a pending account-status change through check, record, load, then
 * authorise or reject, using query-by-example rows, and it works out slab-wise interest from loan
 * or scheme rate tables. Persistence goes through getDataMgr() and the other managers inherited
 * from DMBean, and every SQLException is wrapped in a DMEjbException that carries a message key
 * and the table name.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountMemo;
import dm.persist.accounts.AccountStatusHistory;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.LoanAcctIntRate;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.RangeConstraints;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemeProductLink;
import dm.persist.cust.MisCode;
import dm.persist.cust.MisSubCode;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.TransferHistory;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean 
{
	/**
	 * Class objects used to build example POs. Each is loaded through loadClass on first use and
	 * then shared by all instances. The query helpers below fill accountStatusHistoryClass,
	 * loanAcctIntRateClass and schemeInterestRatesClass.
	 */
	public static Class customerAccountClass;
	public static Class accountKeyClass;
	public static Class cachedClassC;
	public static Class tdAccountClass;
	public static Class cachedClassI;
	public static Class accountStatusHistoryClass;
	public static Class loanAcctIntRateClass;
	public static Class schemeInterestRatesClass;
	
    /**
     * Runs the authorisation procedure, then touches recon rows only when the bank requires
     * reconciliation and a type "T" row exists for this batch. On authorise it marks that row "A"
     * with the transfer's officer; on reject it deletes it. Any other operation value leaves recon
     * rows untouched.
     */
    public void authorizeTransferInAccount(TransferHistory transferHistory,String receiverId, int operation) throws RemoteException 
    {
        AccountKey key = transferHistory.getAccountKey();
        String bank = key.getBank();
        String branch;
        long batchNo;
        String operatorId;
        // The procedure call comes before any recon change, so if it throws, the reconciliation
        // rows stay as they were.
        callAuthorizeTransferProcedure(transferHistory, receiverId, operation);
        if(AppParams.getBankParam(bank).isReconRequired())
        {
            branch = key.getBranch();
            batchNo = transferHistory.getBatchNo();
            operatorId = transferHistory.getOfficerId();
            // Recon rows are looked up by the branch's current business day from AppParams, not by
            // any date held on the transfer record.
            Date currentDay = (AppParams.getBranchParam(bank, branch)).getCurrentDay();
            int cnt = getWebLogger().countBranchRecon(bank, branch, currentDay, "T", batchNo);
            if(cnt > 0)
            {
                // 10 = authorise, 11 = reject
                if(operation == 10)
                {
                    // Only the key fields, status "A" and the officer are set on this object
                    // before it is handed to updateBranchReconDetails.
                    BranchRecon br = new BranchRecon();
                    br.setBank(bank);
                    br.setBranch(branch);
                    br.setBatchNo(batchNo);
                    br.setEnteredDate(currentDay);
                    br.setTransactionType("T");
                    br.setStatus("A");
                    br.setOfficerId(operatorId);
                    getWebLogger().updateBranchReconDetails(br);
                } else
                if(operation == 11)
                    getWebLogger().deleteBranchReconDetails(bank, branch, "T", batchNo, -1L);
            }
        }
    }
    
    /**
     * Returns a memo for an unexpired power of attorney on the account, or null when none matches.
     * Expiry must be strictly after the branch's current day.
     */
    public AccountMemo populateAcctMemoForPOADetails(String bank, String branch, long acctIsn) throws RemoteException
    {
        Date currentDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
        Object params[] = {
            bank, branch, new Long(acctIsn), currentDate
        };
        AccountMemo memoPO = null;
        // The memo text is built in SQL by joining holder, details and the expiry date (formatted
        // DD-MON-YYYY) with <BR> separators. A power of attorney that expires exactly on the
        // current day is excluded.
        String queryString = "SELECT 'POA HOLDER-' || POAHOLDER ||'<BR> POA DETAILS-' || DETAILS || '<BR> EXPIRY DATE-' || TO_CHAR(EXPIRYDATE, 'DD-MON-YYYY') MEMO, MODULE, SCHEME, ACCOUNTNO  FROM POWEROFATTORNEY WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND EXPIRYDATE > ?";
        try
        {
            RowSet rowSet = getDataMgr().getRowSet(queryString, params);
            if(!isRowSetEmpty(rowSet))
            {
                // Only the first row is read, so any further unexpired rows are ignored.
                rowSet.first();
                memoPO = new AccountMemo();
                memoPO.setMemo(rowSet.getString("memo"));
                memoPO.setModule(rowSet.getString("module"));
                memoPO.setScheme(rowSet.getString("scheme"));
                memoPO.setAcctNo(rowSet.getString("accountno"));
                rowSet.close();
            }
            return memoPO;
        }
        catch(SQLException sqlEx)
        {
            Object args[] = {
                "POWEROFATTORNEY"
            };
            // The table name is passed as the message argument and the SQLException is kept as the
            // cause.
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }
    }
    
    /**
     * Fills lookup data on the given object and returns that same object. Payment-mode choices are
     * added only when the scheme has no interest payment frequency (null or blank). TDS categories
     * are added only when TDS applies and getTDSCat returns 0. The auto sweep-out flag is always
     * set.
     */
    public TermDepositInfo getTermDepositInfo(TermDepositInfo tdInfo, Scheme scheme)throws RemoteException
    {
        String modeOfPayment = scheme.getInterestPaymentFreq();
        if(modeOfPayment == null || modeOfPayment.trim().equals(""))
            tdInfo.setPaymentModeList(getPaymentModeRanges());
        int countCustIDForTDS = getCustMgr().getTDSCat(tdInfo.getBankCode(), tdInfo.getBranchCode(), tdInfo.getCustAccount().getCustIsn());
        tdInfo.setCountCustIDforTDS(countCustIDForTDS);
        if(scheme.isTdsApplicable() && countCustIDForTDS == 0)
            tdInfo.setTdsCategoryList(getAccountMgr().getTDSCategories(tdInfo.getBankCode()));
        tdInfo.setAutoSweepOut(getAccountMgr().isAutoSweepOut(tdInfo.getAccountKey()));
        return tdInfo;
    }


    /**
     * Reads the allowed values for the account master's TD payment-mode column. A new TDAccount is
     * created only to map the property name TdPaymentMode to its database column.
     */
    private RangeConstraints[] getPaymentModeRanges() throws RemoteException
    {
        CustomerAccount customerAccount = new TDAccount();
        ArrayList vecPaymentModes = getSearchMgr().getRangeConstraintsData("ACCOUNTMASTER", customerAccount.getDbColumnFor("TdPaymentMode"));
        // Copies the untyped ArrayList into a typed array, so an empty list gives an empty array.
        RangeConstraints paymentModeList[] = new RangeConstraints[vecPaymentModes.size()];
        for(int i = 0; i < vecPaymentModes.size(); i++)
            paymentModeList[i] = (RangeConstraints)vecPaymentModes.get(i);

        return paymentModeList;
    }


    /**
     * Order matters here: the rate and maturity value must be on tdInfo before
     * setCalculatedInterest reads them, and rounding applies only to a positive result. For
     * daily-deposit schemes the rate and maturity value already on tdInfo are used unchanged.
     */
    public TermDepositInfo getIntRatesAndMatValueForTDAcct(TermDepositInfo tdInfo,Scheme scheme) throws RemoteException
    {
        CustomerAccount customerAccount = tdInfo.getCustAccount();
        if(!scheme.isDailyDeposit())
            tdInfo = applyRatesAndMaturity(tdInfo, scheme);
        // The scheme's compounding basis is passed as the flag that setCalculatedInterest compares
        // with "N". Any other value makes it show the maturity value instead of periodic interest.
        tdInfo = setCalculatedInterest(tdInfo, scheme.getInterestCompoundingBasis(), scheme.getDaysInYear());
        if(tdInfo.getCalculatedIntValue() > 0.0D)
            tdInfo.setCalculatedIntValue(getAccountMgr().interestRoundingAmount(scheme.getInterestRoundOffFlag(), scheme.getInterestRoundingFactor(), tdInfo.getCalculatedIntValue()));
        // A rate of zero or less does not stop processing; it only adds a localised warning to the
        // returned object.
        if(customerAccount.getInterestRate() <= 0.0D)
            tdInfo.getWarningContainer().addWarning(TextUtil.getLocalizedMessage(new ExCode("td.interest.rates.not.defined")));
        return tdInfo;
    }


    /**
     * Gets the rate in one of two ways. If the scheme calculates it, one stored call returns rate
     * and maturity as out-parameters. Otherwise the rate procedure and the maturity calculation
     * are called separately. Either way the result rate is stored on the account, and maturity and
     * the original rate are written to tdInfo.
     */
    private TermDepositInfo applyRatesAndMaturity(TermDepositInfo tdInfo,Scheme scheme)throws RemoteException
    {
        CustomerAccount customerAccount = tdInfo.getCustAccount();
        double interestRate = 0.0D;
        double maturityValue = 0.0D;
        double originalInterestRate = 0.0D;
        if(scheme.calculateInterestRate())
        {
            Object outValues[] = getAccountMgr().callCalculateInterestRate(customerAccount, customerAccount.getPrincipleAmountLocal()).getOutParamVals();
            // If either out-parameter is null, the account keeps its existing rate, while tdInfo
            // still receives maturity 0.0 and original rate 0.0.
            if(outValues[0] != null && outValues[1] != null)
            {
                // Each out value is accepted as BigDecimal or Double; any other type leaves that
                // value at 0.0.
                if(outValues[0] instanceof BigDecimal)
                    interestRate = ((BigDecimal)outValues[0]).doubleValue();
                else
                if(outValues[0] instanceof Double)
                    interestRate = ((Double)outValues[0]).doubleValue();
                // No discount is recomputed on this path, so the original rate equals the
                // calculated rate.
                originalInterestRate = interestRate;
                if(outValues[1] instanceof BigDecimal)
                    maturityValue = ((BigDecimal)outValues[1]).doubleValue();
                else
                if(outValues[1] instanceof Double)
                    maturityValue = ((Double)outValues[1]).doubleValue();
                customerAccount.setInterestRate(interestRate);
            }
        } else
        {
            // Premature is set to "N" before the rate procedure, which receives tdInfo.
            tdInfo.setPremature("N");
            interestRate = getAccountMgr().calculateInterestProcedure(tdInfo, customerAccount);
            originalInterestRate = interestRate;
            // For monthly-paid deposits with a TD discount, the rate is computed a second time
            // with the discount switched off to get the undiscounted original rate. The flag is
            // then restored, so the discounted rate is the one stored and used for maturity.
            if(customerAccount.applyTdDiscount() && customerAccount.getTdPaymentMode().equalsIgnoreCase("M"))
            {
                customerAccount.setApplyTdDiscount(false);
                originalInterestRate = getAccountMgr().calculateInterestProcedure(tdInfo, customerAccount);
                customerAccount.setApplyTdDiscount(true);
            }
            customerAccount.setInterestRate(interestRate);
            // Maturity is calculated after setInterestRate, so it uses the rate just stored,
            // discounted where that applies.
            maturityValue = getAccountMgr().calculateMaturityValue(scheme, tdInfo, customerAccount);
        }
        tdInfo.setCustAccount(customerAccount);
        tdInfo.setMaturityValue(maturityValue);
        tdInfo.setOriginalIntRate(originalInterestRate);
        return tdInfo;
    }


    /**
     * Computes simple interest from the principal and an annual percentage rate, chosen by payment
     * mode, and writes both the amount and its display message key to tdInfo. Only the value "N"
     * in the second argument reaches the payment-mode branches. An unmatched mode leaves the
     * existing label and value unchanged.
     */
    private TermDepositInfo setCalculatedInterest(TermDepositInfo tdInfo,String isPremature,int daysInYear)
    {
        CustomerAccount customerAccount = tdInfo.getCustAccount();
        long period = customerAccount.getPeriod();
        String unitOfPeriod = customerAccount.getUnitOfPeriod();
        String paymentMode = customerAccount.getTdPaymentMode();
        double interestRate = customerAccount.getInterestRate();
        double matValue = tdInfo.getMaturityValue();
        double principleAmount = customerAccount.getPrincipleAmountLocal();
        double interestAmt = 0.0D;
        if(!isPremature.equalsIgnoreCase("N"))
        {
            tdInfo.setDisplayLabel("maturity.value");
            tdInfo.setCalculatedIntValue(matValue);
        } else
        if(paymentMode.equals("M"))
        {
            // The rate is a yearly percentage, so dividing by 1200 gives one month's share. For
            // example, principal 120000 at 6 gives 120000*6/1200 = 600.
            interestAmt = (principleAmount * interestRate) / 1200D;
            tdInfo.setDisplayLabel("monthly.interest");
            tdInfo.setCalculatedIntValue(interestAmt);
        } else
        if(paymentMode.equals("Q"))
        {
            // Three months of interest: the same example gives 120000*6*3/1200 = 1800.
            interestAmt = ((principleAmount * interestRate) * 3D) / 1200D;
            tdInfo.setDisplayLabel("quarterly.interest");
            tdInfo.setCalculatedIntValue(interestAmt);
        } else
        if(paymentMode.equals("H"))
        {
            // Six months of interest: the same example gives 3600.
            interestAmt = ((principleAmount * interestRate) * 6D) / 1200D;
            tdInfo.setDisplayLabel("half.yearly.interest");
            tdInfo.setCalculatedIntValue(interestAmt);
        } else
        if(paymentMode.equals("Y"))
        {
            // Twelve months, which is a full year of interest: the same example gives 7200.
            interestAmt = ((principleAmount * interestRate) * 12D) / 1200D;
            tdInfo.setDisplayLabel("yearly.interest");
            tdInfo.setCalculatedIntValue(interestAmt);
        } else
        if(paymentMode.equals("O"))
        {
            // Paid at maturity, the interest covers the whole term. A period in months divides by
            // 1200 and a period in days divides by daysInYear*100. For example, 100000 at 6 for 90
            // days with a 365-day year gives 54000000/36500 ≈ 1479.45. Any other unit leaves the
            // value unchanged.
            tdInfo.setDisplayLabel("maturity.interest");
            if(unitOfPeriod.equals("M"))
                tdInfo.setCalculatedIntValue((principleAmount * interestRate * period) / 1200D);
            if(unitOfPeriod.equals("D"))
                tdInfo.setCalculatedIntValue((principleAmount * interestRate * period) / (double)(daysInYear * 100));
        }
        return tdInfo;
    }
    
	/**
	 * Check made before a new status change is created. It counts history rows for the account ISN
	 * that meet restriction code 10 on OfficerId, and throws a pending-authorisation error if any
	 * exist. Otherwise it returns normally.
	 */
	public void fetchAcctStatusHist(String bank, String branch, long acctIsn) throws RemoteException 
    {
        QueryByExample qbe = new QueryByExample();
        // The Class is loaded and cached on first use. The example PO built from it is then given
        // bank, branch and ISN as values to match.
        Class cache = accountStatusHistoryClass == null ? ( accountStatusHistoryClass = loadClass("dm.persist.accounts.AccountStatusHistory")) : accountStatusHistoryClass;
        AccountStatusHistory accStatusHist = (AccountStatusHistory)qbe.makeExamplePO(cache);
        accStatusHist.setBank(bank);
        accStatusHist.setBranch(branch);
        accStatusHist.setAcctIsn(acctIsn);
        qbe.addRestriction("OfficerId", 10);
        int count = 0;
        try
        {
            count = getDataMgr().getCountRows(qbe);
        }
        catch(SQLException sqe)
        {
            Object msgattr[] = new Object[1];
            msgattr[0] = "ACCSTATUSHIST";
            ExCode code = new ExCode("error.fetch.table", msgattr);
            throw new DMEjbException(code, sqe);
        }
        if(count > 0)
            throw new DMEjbException(new ExCode("pending.for.changes.authorization.plz.authorize.changes"));
        else
            return;
    }
    
	/**
	 * Inserts one history row and returns the row count reported by the data manager. A SQL
	 * failure becomes error.ins.table.
	 */
	public int insertAcctStatusHist(AccountStatusHistory accStatusHist) throws RemoteException 
    {
        int rowsAffected = 0;
        try
        {
            rowsAffected = getDataMgr().insertPO(accStatusHist);
        }
        catch(SQLException sqe)
        {
            Object msgattr[] = new Object[1];
            msgattr[0] = "ACCSTATUSHIST";
            ExCode code = new ExCode("error.ins.table", msgattr);
            throw new DMEjbException(code, sqe);
        }
        return rowsAffected;
    }
    
/**
 * Records a minor-to-major MIS change. The MINOR fixed-code lookup gives the main code and the
 * current sub-code, and another sub-code under that main code becomes the new one. The main code
 * is the same on both sides, and the row is inserted as pending.
 */
public void updateMinorToMajor(AccountStatusHistory accStatusHist, CustomerAccount customerAccount) throws RemoteException 
    {
        String bank = customerAccount.getBank();
        FixedCodeLookup fixedCodeLookup = getCustMgr().fetchFixedCodeLookup(bank, "MINOR");
        String mainCode = fixedCodeLookup.getMainCode();
        MisCode misCode = getCustMgr().fetchMisCode(bank, mainCode);
        MisSubCode misSubCode[] = getCustMgr().fetchMisSubCodes(misCode.getMisCode(), bank);
        // A null array stops the change. An empty array gets past this check and leaves both
        // sub-codes null.
        if(misSubCode == null)
            throw new DMEjbException(new ExCode("missubcode.does.not.exist"));
        String oldSubCode=null;
		String newSubCode=null;
        // A case-insensitive match with the lookup's sub-code sets the old value, and every other
        // entry overwrites the new value, so the last non-matching entry wins. For example,
        // sub-codes [A, B] with lookup B give old B and new A. If nothing matches, old stays null.
        for(int i = 0; i < misSubCode.length; i++)
            if(misSubCode[i].getSubCode().equalsIgnoreCase(fixedCodeLookup.getSubCode()))
                oldSubCode = fixedCodeLookup.getSubCode();
            else
                newSubCode = misSubCode[i].getSubCode();
        
        accStatusHist.setOldMisMainCode(misCode.getMisCode());
        accStatusHist.setOldMisSubCode(oldSubCode);
        accStatusHist.setNewMisMainCode(misCode.getMisCode());
        accStatusHist.setNewMisSubCode(newSubCode);
        insertAcctStatusHist(accStatusHist);
    }

    
    /**
     * Loads a pending change for authorisation. The account is read first to settle the account
     * number. The pending row is then matched on account key and status date, its creator is
     * compared with the authorising officer, and for MIS changes ("M") both sub-code descriptions
     * are filled in.
     */
    public AccountStatusHistory getAcctStatusHistory(AccountStatusHistory accStatusHist) throws RemoteException 
    {
        AccountKey acctKey = new AccountKey(accStatusHist.getBank(), accStatusHist.getBranch(), accStatusHist.getModule(), accStatusHist.getScheme(), accStatusHist.getAcctNo());
        CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(acctKey, true);
        accStatusHist.setAcctNo(customerAccount.getAcctNo());
        // The officer id is captured before the lookup because findPendingHistory returns a
        // different object, which replaces accStatusHist.
        String officerId = accStatusHist.getOfficerId();
        accStatusHist = findPendingHistory(accStatusHist);
        if(accStatusHist == null)
        {
            Object msgAttr[] = new Object[1];
            msgAttr[0] = "ACCSTATUSHIST";
            ExCode code = new ExCode("no.recs.in.table", msgAttr);
            throw new DMEjbException(code);
        }
        // The creator check compares the row's UserId with the officer id captured from the
        // request.
        getMainMgr().isCreatorAuthoriserSame(accStatusHist.getBank(), accStatusHist.getBranch(), accStatusHist.getUserId(), officerId);
        accStatusHist.setAcctName(customerAccount.getNameLong());
        if(accStatusHist.getChangeIn().equalsIgnoreCase("M"))
        {
            MisSubCode misSubCodeOld = getCustMgr().getMisSubCode(accStatusHist.getBank(), accStatusHist.getOldMisMainCode(), accStatusHist.getOldMisSubCode());
            MisSubCode misSubCodeNew = getCustMgr().getMisSubCode(accStatusHist.getBank(), accStatusHist.getNewMisMainCode(), accStatusHist.getNewMisSubCode());
            accStatusHist.setOldSubCodeDesc(misSubCodeOld.getDesc());
            accStatusHist.setNewSubCodeDesc(misSubCodeNew.getDesc());
        }
        return accStatusHist;
    }
    
    /**
     * Applies the authoriser's decision. On "A", a status change ("S") reactivates the account and
     * an MIS change ("M") processes the customer's active accounts and then updates the MIS code;
     * after that the officer id is stamped on the pending rows. On "R" the pending rows are
     * deleted. Null or any other status does nothing.
     */
    public void updateAcctLiveMajor(AccountStatusHistory accStatusHist, String status) throws RemoteException 
    {
        String bank = accStatusHist.getBank();
        String branch = accStatusHist.getBranch();
        String module = accStatusHist.getModule();
        long acctIsn = accStatusHist.getAcctIsn();
        Date operatingDate = (AppParams.getBranchParam(bank, branch)).getCurrentDay();
        if(status != null && status.equalsIgnoreCase("A"))
        {
            if(accStatusHist.getChangeIn().equalsIgnoreCase("S"))
                reactivateAccount(bank, branch, module, acctIsn, operatingDate);
            else
            if(accStatusHist.getChangeIn().equalsIgnoreCase("M"))
            {
                processActiveAccounts(bank, accStatusHist.getCustId());
                getCustMgr().updateMisCodeForMarkAcctMajor(accStatusHist);
            }
            // Stamping comes after the change itself, so if the change throws, the rows stay
            // pending.
            clearPendingOfficer(accStatusHist);
        } else
        if(status != null && status.equalsIgnoreCase("R"))
            deletePendingHistory(accStatusHist);
    }
    
	 /**
	  * Fetches the single row that matches the account key and status date under restriction code
	  * 10 on OfficerId. getAcctStatusHistory treats a null result as no pending record.
	  */
	 private AccountStatusHistory findPendingHistory(AccountStatusHistory accStatusHist) throws RemoteException 
	    {
	        QueryByExample qbe = new QueryByExample();
	        Class cache = accountStatusHistoryClass == null ? ( accountStatusHistoryClass = loadClass("dm.persist.accounts.AccountStatusHistory")) : accountStatusHistoryClass;
	        AccountStatusHistory accStatusHistHelper = (AccountStatusHistory)qbe.makeExamplePO(cache);
	        accStatusHistHelper.setBank(accStatusHist.getBank());
	        accStatusHistHelper.setBranch(accStatusHist.getBranch());
	        accStatusHistHelper.setModule(accStatusHist.getModule());
	        accStatusHistHelper.setScheme(accStatusHist.getScheme());
	        accStatusHistHelper.setAcctNo(accStatusHist.getAcctNo());
	        accStatusHistHelper.setStatusDate(accStatusHist.getStatusDate());
	        qbe.addRestriction("OfficerId", 10);
	        try
	        {
	            return (AccountStatusHistory)getDataMgr().getPO(qbe);
	        }
	        catch(SQLException sqe)
	        {
	            Object msgattr[] = new Object[1];
	            msgattr[0] = "ACCSTATUSHIST";
	            ExCode code = new ExCode("error.fetch.table", msgattr);
	            throw new DMEjbException(code, sqe);
	        }
	    }
	 
	 /**
	  * Updates every history row of the account, matched on bank, branch, module, scheme and
	  * account number with no status-date filter, and sets OfficerId from the given object.
	  */
	 private void clearPendingOfficer(AccountStatusHistory accStatusHist) throws RemoteException 
	    {
	        QueryByExample queryByExample = new QueryByExample();
	        Class cache = accountStatusHistoryClass == null ? ( accountStatusHistoryClass = loadClass("dm.persist.accounts.AccountStatusHistory")) : accountStatusHistoryClass;
	        AccountStatusHistory where = (AccountStatusHistory)queryByExample.makeExamplePO(cache);
	        where.setBank(accStatusHist.getBank());
	        where.setBranch(accStatusHist.getBranch());
	        where.setModule(accStatusHist.getModule());
	        where.setScheme(accStatusHist.getScheme());
	        where.setAcctNo(accStatusHist.getAcctNo());
	        AccountStatusHistory what = new AccountStatusHistory();
	        // initPrimitivesAsNull runs before OfficerId is set, so the update object starts with
	        // its primitive fields marked null.
	        what.initPrimitivesAsNull();
	        what.setOfficerId(accStatusHist.getOfficerId());
	        try
	        {
	            getDataMgr().updatePO(what, queryByExample);
	        }
	        catch(SQLException sqe)
	        {
	            Object msgattr[] = new Object[1];
	            msgattr[0] = "ACCSTATUSHIST";
	            ExCode code = new ExCode("error.upd.table", msgattr);
	            throw new DMEjbException(code, sqe);
	        }
	    }
	 
	 /**
	  * Deletes every history row for the account key, not only the row for one status date.
	  */
	 private void deletePendingHistory(AccountStatusHistory accStatusHist) throws RemoteException 
	    {
	        QueryByExample queryByExample = new QueryByExample();
	        Class cache = accountStatusHistoryClass == null ? (accountStatusHistoryClass = loadClass("dm.persist.accounts.AccountStatusHistory")) : accountStatusHistoryClass;
	        AccountStatusHistory where = (AccountStatusHistory)queryByExample.makeExamplePO(cache);
	        where.setBank(accStatusHist.getBank());
	        where.setBranch(accStatusHist.getBranch());
	        where.setModule(accStatusHist.getModule());
	        where.setScheme(accStatusHist.getScheme());
	        where.setAcctNo(accStatusHist.getAcctNo());
	        try
	        {
	            getDataMgr().deletePO(queryByExample);
	        }
	        catch(SQLException sqe)
	        {
	            Object msgattr[] = new Object[1];
	            msgattr[0] = "ACCSTATUSHIST";
	            ExCode code = new ExCode("error.upd.table", msgattr);
	            throw new DMEjbException(code, sqe);
	        }
	    }
	 
	 /**
	  * Calls deleteGuardians for each account of the active customer. It is reached when an "M"
	  * change is authorised.
	  */
	 private void processActiveAccounts(String bank, String clientId) throws RemoteException 
	    {
	        CustomerAccount catAcctsObjects[] = getCustMgr().getActiveCustomer(bank, clientId, true).getCustAccounts();
	        for(int i = 0; i < catAcctsObjects.length; i++)
	        {
	            deleteGuardians(bank, catAcctsObjects[i].getAcctIsn());
	        }
	
		}
	  
	/**
	 * Chooses the rate table from two scheme-product flags. Banded ("B") looks up rows for the
	 * balance slab, while any other value fetches the rates in effect. Debit ("D") tries the
	 * account's loan rates first and falls back to scheme rates with no category; any other value
	 * uses scheme rates for the account's category. flag records which array is passed to
	 * calculateInterest.
	 */
	public double calculateSlabWiseInterest(CustomerAccount customerAccount, SchemeProductLink schemeProdLink, double balance, String interestCode) throws RemoteException 
    {
        AccountKey acctKey = customerAccount.getAcctKey();
        String bandedOrTiered = schemeProdLink.getTieredOrBanded();
        String creditOrDebit = schemeProdLink.getDebitCreditFlag();
        double interestAmount = 0.0D;
        LoanAcctIntRate loanAcctIntRates[] = null;
        SchemeInterestRates schemeIntRates[] = null;
        long acctIsn = customerAccount.getAcctIsn();
        Date operatingDate = (AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch())).getCurrentDay();
        String category = customerAccount.getCategory();
        boolean flag = false;
        if(bandedOrTiered.equalsIgnoreCase("B"))
        {
            if(creditOrDebit.equalsIgnoreCase("D"))
            {
                loanAcctIntRates = fetchLoanIntRates(acctIsn, interestCode, balance, operatingDate);
                // The fallback to scheme rates is triggered by null alone.
                if(loanAcctIntRates == null)
                {
                    schemeIntRates = fetchSchemeIntRates(acctKey, interestCode, balance, operatingDate, null);
                    flag = true;
                }
            } else
            {
                schemeIntRates = fetchSchemeIntRates(acctKey, interestCode, balance, operatingDate, category);
                flag = true;
            }
        } else
        if(creditOrDebit.equalsIgnoreCase("D"))
        {
            loanAcctIntRates = getLoanAcctIntRates(acctIsn, interestCode, operatingDate);
            if(loanAcctIntRates == null)
            {
                schemeIntRates = getSchemeInterestRates(acctKey, null, operatingDate);
                flag = true;
            }
        } else
        {
            schemeIntRates = getSchemeInterestRates(acctKey, category, operatingDate);
            flag = true;
        }
        // flag is true whenever scheme rates were fetched, so calculateInterest gets the array
        // that matches the flag.
        if(flag)
            interestAmount = calculateInterest(acctKey, schemeProdLink, schemeIntRates, flag, balance);
        else
            interestAmount = calculateInterest(acctKey, schemeProdLink, loanAcctIntRates, flag, balance);
        return interestAmount;
    }
    
    /**
     * Fetches loan rates for the account ISN and interest code. Slab amount and effective date are
     * compared against the balance and the current day under restriction codes 9 and 8, and
     * results are ordered by slab then effective date. The result is returned as-is so that the
     * caller can test for null.
     */
    private LoanAcctIntRate[] fetchLoanIntRates(long acctIsn, String interestCode, double slabAmount, Date operatingDate) throws RemoteException 
    {
        IDataMgr dataMgr = getDataMgr();
        QueryByExample queryByExp = new QueryByExample();
        Class cache = loanAcctIntRateClass == null ? ( loanAcctIntRateClass = loadClass("dm.persist.accounts.LoanAcctIntRate")) : loanAcctIntRateClass;
        LoanAcctIntRate maxLoanAcctIntRate = (LoanAcctIntRate)queryByExp.makeExamplePO(cache);
        maxLoanAcctIntRate.setAcctIsn(acctIsn);
        maxLoanAcctIntRate.setInterestCode(interestCode);
        maxLoanAcctIntRate.setSlabAmount(slabAmount);
        queryByExp.addRestriction("SlabAmount", 9);
        maxLoanAcctIntRate.setEffectiveDate(operatingDate);
        queryByExp.addRestriction("EffectiveDate", 8);
        queryByExp.setOrderByFields(new String[]{
            maxLoanAcctIntRate.getDbColumnFor("SlabAmount"), "EffectiveDate"
        });
        LoanAcctIntRate poArr[] = null;
        try
        {
            poArr = (LoanAcctIntRate[])dataMgr.getPOList(queryByExp);
        }
        catch(SQLException sqe)
        {
            Object msgattr[] = new Object[1];
            msgattr[0] = "ADVACINTRATES";
            ExCode code = new ExCode("error.fetch.table", msgattr);
            throw new DMEjbException(code, sqe);
        }
        return poArr;
    }
    
/**
 * Same slab and date query as for loan rates, but over scheme rates for the account's bank,
 * branch, module and scheme.
 */
private SchemeInterestRates[] fetchSchemeIntRates(AccountKey accountKey, String interestCode, double slabAmount, Date operatingDate, String category) throws RemoteException 
    {
        IDataMgr dataMgr = getDataMgr();
        QueryByExample queryByExample = new QueryByExample();
        Class cache = schemeInterestRatesClass == null ? ( schemeInterestRatesClass = loadClass("dm.persist.common.SchemeInterestRates")) : schemeInterestRatesClass;
        SchemeInterestRates intRates = (SchemeInterestRates)queryByExample.makeExamplePO(cache);
        intRates.setBank(accountKey.getBank());
        intRates.setBranch(accountKey.getBranch());
        intRates.setInterestCode(interestCode);
        intRates.setModule(accountKey.getModule());
        intRates.setScheme(accountKey.getScheme());
        intRates.setSlabAmount(slabAmount);
        queryByExample.addRestriction("SlabAmount", 9);
        intRates.setEffectiveDate(operatingDate);
        queryByExample.addRestriction("EffectiveDate", 8);
        queryByExample.setOrderByFields(new String[]{
            intRates.getDbColumnFor("SlabAmount"), intRates.getDbColumnFor("EffectiveDate")
        });
        // The category is matched as given. When it is null, restriction code 10 is added on
        // Category, which the debit fallback relies on.
        intRates.setCategory(category);
        if(category == null)
            queryByExample.addRestriction("Category", 10);
        SchemeInterestRates dbPoArr[] = null;
        try
        {
            dbPoArr = (SchemeInterestRates[])dataMgr.getPOList(queryByExample);
            // Unlike fetchLoanIntRates, a null result here is an error, because there is no
            // further table to fall back to.
            if(dbPoArr == null)
                throw new DMEjbException(new ExCode("no.slab.interest.info.available.for.the.sent.acct.module.scheme"));
        }
        catch(SQLException sqe)
        {
            Object msgattr[] = new Object[1];
            msgattr[0] = "SCHDEFINTRATES";
            ExCode code = new ExCode("error.fetch.table", msgattr);
            throw new DMEjbException(code, sqe);
        }
        return dbPoArr;
    }
    
   
}
