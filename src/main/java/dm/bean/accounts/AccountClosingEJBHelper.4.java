package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountClosingCharges;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.ServiceChargesInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.CurrencyWiseGL;
import dm.persist.trans.DenomInfo;
import dm.persist.trans.TempXfrTxn;
import dm.persist.trans.Transaction;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Helper for account closing: warnings and duplicate checks for transfer rows, voucher batching
 * and posting, and closing charges.
 */
public class AccountClosingEJBHelper extends DMBean
{
	/**
	 * Class handles for query-by-example, filled lazily on first use.
	 */
	public static Class branchParamClass;
	public static Class branchReconClass2;
	public static Class chequeLeafClass;
	public static Class customerAccountClass;
	public static Class CcOdTransferCaClass;
	public static Class schemeClass;
	public static Class changesTxnClass;
	public static Class voucherHeaderClass;

    /**
     * Validation gets both the amount and its local equivalent (amount times the closing exchange
     * rate). Results are merged into an existing warning. Otherwise a new warning is created and
     * tagged with the account and the given name. A null validation result returns the input
     * warning unchanged, which may itself be null.
     */
    private WarningInfo addAmountWarning(WarningInfo warningInfo, AccountClosingInfo closingInfo, AccountKey acctKey, String name, double amount)
            throws RemoteException
    {
        WarningInfo validationInfo = getMainMgr().validateAmount(acctKey, amount, closingInfo.getUserCode(), "W", amount * closingInfo.getExRate());
        if(validationInfo != null)
        {
            if(warningInfo != null)
            {
                fillWarningInfo(validationInfo.getExceptionCodes(), validationInfo.getExceptionMessages(), validationInfo.getWarnings(), warningInfo);
            } else
            {
                warningInfo = new WarningInfo();
                fillWarningInfo(validationInfo.getExceptionCodes(), validationInfo.getExceptionMessages(), validationInfo.getWarnings(), warningInfo);
                warningInfo.setModule(acctKey.getModule());
                warningInfo.setScheme(acctKey.getScheme());
                warningInfo.setAcctNo(acctKey.getAcctNo());
                warningInfo.setName(name);
            }
        }
        return warningInfo;
    }

    private WarningInfo fillWarningInfo(String exceptionCodes, String exceptionMessages[], String warnings[], WarningInfo warningInfo)
    {
        // comma-separated exception codes are paired with their messages by position
        if(exceptionCodes != null && exceptionCodes.length() > 0)
        {
            // exceptionMessages must have at least as many entries as there are codes.
            String codes[] = exceptionCodes.split(",");
            for(int i = 0; i < codes.length; i++)
                warningInfo.addExceptionCodes(codes[i], exceptionMessages[i]);
        } else
        {
            // Plain warnings are recorded only when there are no exception codes, so codes take
            // precedence.
            warningInfo.addWarnings(warnings);
        }
        return warningInfo;
    }

    /**
     * functionID 1 appends the current warning, and 2 updates the entry for the row at pos. Any
     * other value leaves the warnings unchanged.
     */
    private AccountClosingInfo applyWarningInfo(int functionID, int pos, AccountClosingInfo closingInfo)
    {
        WarningInfo warnInfo = closingInfo.getWarnInfo();
        if(warnInfo != null && functionID == 1)
            closingInfo.addWarningInfo(warnInfo);
        if(functionID == 2)
            closingInfo = updateEditedWarningInfo(closingInfo, pos);
        return closingInfo;
    }

    /**
     * Finds the first warning for the same transfer account as the row at pos, comparing without
     * regard to case. A new warning replaces it, and a null warning removes it. If nothing
     * matched, a non-null warning is appended. pos must be a valid index into the transfer rows.
     */
    private AccountClosingInfo updateEditedWarningInfo(AccountClosingInfo closingInfo, int pos)
    {
        WarningInfo warnInfo = closingInfo.getWarnInfo();
        TempXfrTxn tempXfrTxns[] = closingInfo.getTempXfrTxns();
        WarningInfo warningInfos[] = closingInfo.getWarningInfos();
        int replaced = 0;
        for(int i = 0; i < warningInfos.length; i++)
        {
            TempXfrTxn tempXfrTxn = tempXfrTxns[pos];
            WarningInfo existingInfo = warningInfos[i];
            String transferModule = tempXfrTxn.getTransferModule();
            String transferScheme = tempXfrTxn.getTransferScheme();
            String transferAcctNo = tempXfrTxn.getTransferAcctNo();
            String module = existingInfo.getModule();
            String scheme = existingInfo.getScheme();
            String acctNo = existingInfo.getAcctNo();
            if(transferModule.equalsIgnoreCase(module) && transferScheme.equalsIgnoreCase(scheme) && transferAcctNo.equalsIgnoreCase(acctNo))
            {
                if(warnInfo != null)
                {
                    replaced = 1;
                    closingInfo.replaceWarningInfo(i, warnInfo);
                    break;
                }
                if(warnInfo == null)
                {
                    closingInfo.removeWarningInfo(i);
                    break;
                }
            }
        }

        if(warnInfo != null && replaced == 0)
            closingInfo.addWarningInfo(warnInfo);
        return closingInfo;
    }
    
    /**
     * Applies only to A or L balance directions when the check is requested; otherwise it returns
     * null. Today's DR transactions are added back and all other transactions are subtracted. The
     * indicator must be at least four characters long. The returned value is a localized message
     * text, not a code.
     */
    private String checkBalanceDirection(AccountKey acctKey, String balanceDirection, double workingBalance,
            double minBal, boolean balanceDirChk)
            throws RemoteException
    {
        String errorCode = null;
        Date currentDate = AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch()).getCurrentDay();
        if((balanceDirection.equalsIgnoreCase("A") || balanceDirection.equalsIgnoreCase("L")) && balanceDirChk)
        {
            Transaction transDetail[] = fetchTransactions(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN(), currentDate);
            for(int i = 0; i < transDetail.length; i++)
                if(transDetail[i].getTransactionIndicator().substring(2, 4).equalsIgnoreCase("DR"))
                    workingBalance += transDetail[i].getLocalCurrencyEquivalent();
                else
                    workingBalance -= transDetail[i].getLocalCurrencyEquivalent();

            // With a balance of -150 and a minBal of 50, -150 + 50 is not above zero, but -150 -
            // 50 is below zero, so the debit message is returned.
            if(workingBalance + minBal > 0.0D)
                errorCode = TextUtil.getLocalizedMessage(new ExCode("gl.head.going.into.credit"));
            else
            if(workingBalance - minBal < 0.0D)
                errorCode = TextUtil.getLocalizedMessage(new ExCode("gl.head.going.into.debit"));
        }
        return errorCode;
    }

    private Transaction[] fetchTransactions(String bank, String branch, long acctISN, Date currentDate)
            throws RemoteException
    {
        Transaction transaction[] = getTxnMgr().fetchTransactionList(bank, branch, acctISN, currentDate);
        // Only a null list is rejected. An empty list passes and leaves the balance unchanged.
        if(transaction == null)
        {
            Object args[] = {
                "TRANSACTIONS"
            };
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        } else
        {
            return transaction;
        }
    }

    private void checkNotSameAccount(long acctISN, long closedAcctISN)
    {
        if(acctISN == closedAcctISN)
            throw new DMEjbException(new ExCode("amount.cannot.be.debited.or.credited.to.the.same.account"));
        else
            return;
    }

    /**
     * A null flag passes. Only "I", in either case, is rejected.
     */
    private void checkNotInoperative(String freezeFlag)
    {
        if(freezeFlag != null)
        {
            if(freezeFlag.equalsIgnoreCase("I"))
                throw new DMEjbException(new ExCode("inoperative.acct"));
        } else
        {
            return;
        }
    }

    /**
     * Adding (1) rejects a transfer account already in the list. Editing (2) ignores the row being
     * edited so it does not match itself. Module, scheme and account number are compared without
     * regard to case.
     */
    private void checkDuplicateTransfer(TempXfrTxn tempXfrTxns[], TempXfrTxn tempXfrTxn, int functionID, int pos)
    {
        if(functionID == 1)
        {
            for(int i = 0; i < tempXfrTxns.length; i++)
                if(tempXfrTxns[i].getTransferModule().equalsIgnoreCase(tempXfrTxn.getTransferModule()) && tempXfrTxns[i].getTransferScheme().equalsIgnoreCase(tempXfrTxn.getTransferScheme()) && tempXfrTxns[i].getTransferAcctNo().equalsIgnoreCase(tempXfrTxn.getTransferAcctNo()))
                    throw new DMEjbException(new ExCode("multiple.transactions.not.allowed.for.same.acct"));

        } else
        if(functionID == 2)
            checkDuplicateTransferExcept(tempXfrTxns, tempXfrTxn, pos);
    }

    private void checkDuplicateTransferExcept(TempXfrTxn tempXfrTxns[], TempXfrTxn tempXfrTxn, int pos)
    {
        for(int i = 0; i < tempXfrTxns.length; i++)
            if(i != pos && tempXfrTxns[i].getTransferModule().equalsIgnoreCase(tempXfrTxn.getTransferModule()) && tempXfrTxns[i].getTransferScheme().equalsIgnoreCase(tempXfrTxn.getTransferScheme()) && tempXfrTxns[i].getTransferAcctNo().equalsIgnoreCase(tempXfrTxn.getTransferAcctNo()))
                throw new DMEjbException(new ExCode("multiple.transactions.not.allowed.for.same.acct"));

    }

    /**
     * Copies the closed account's identity and the closing currency, rate and indicator onto the
     * transfer row. The same object is modified and returned.
     */
    private TempXfrTxn setClosedAccountDetails(AccountClosingInfo closePO, TempXfrTxn tempXfrTxn, AccountKey acctKey, String userCode)
    {
        tempXfrTxn.setClosedBank(acctKey.getBank());
        tempXfrTxn.setClosedBranch(acctKey.getBranch());
        tempXfrTxn.setClosedModule(acctKey.getModule());
        tempXfrTxn.setClosedScheme(acctKey.getScheme());
        tempXfrTxn.setClosedAcctNo(acctKey.getAcctNo());
        tempXfrTxn.setClosedAcctIsn(acctKey.getAcctISN());
        tempXfrTxn.setCurrencyCode(closePO.getTxnCurrencyCode());
        tempXfrTxn.setExchangeRate(closePO.getExRate());
        tempXfrTxn.setUserId(userCode);
        tempXfrTxn.setTransferInd(closePO.getTxnIndicator());
        return tempXfrTxn;
    }

    /**
     * Closes a DD account.
     * @param closingInfo the AccountClosingInfo object contains information of the selected account.
     * @param vouchers the Voucher object contains information of the selected account.
     * @return AccountClosingInfo the AccountClosingInfo object contains information of the closed account.
     * @exception RemoteException
     */
    public AccountClosingInfo doDDAccountClosing(AccountClosingInfo closingInfo, DenomInfo denomInfo, Voucher vouchers[])
            throws RemoteException
    {
        AccountKey acctKey = closingInfo.getCustAccount().getAcctKey();
        String userCode = closingInfo.getUserCode();
        updateTokenStatus(acctKey, closingInfo.getTokenNo(), userCode);
        getInstrumentMgr().modifyChequeStatusOfLeaf(acctKey, "I", "U", closingInfo.getBranchCurrDate(), closingInfo.getInstrumentNo());
       if(vouchers != null)
        	closingInfo = addVoucherInfo(closingInfo, vouchers, false);
        saveServiceChargeEntries(closingInfo.getAcctKey(), closingInfo.getServChargeInfo());
        computeClosingTotals(closingInfo, userCode, 0.0D, 0.0D, 0.0D);
        markAccountClosed(acctKey, closingInfo.getBranchCurrDate());
    	closingInfo.setPenalInterest(0);
    	// The header reads the totals after computeClosingTotals has run. With credits of 1000 and
    	// debits of 250, the voucher amount is 750. Penal interest is zeroed first, so the net
    	// amount equals the gross.
    	double voucherAmount = closingInfo.getTotalCreditAmt() - closingInfo.getTotalDebitAmt();
        insertVoucherHeader(closingInfo, voucherAmount, voucherAmount - closingInfo.getPenalInterest());
        closeAccount(closingInfo);
        updateBranchRecons(closingInfo);
        updateAccountClosureType(acctKey, "C");
        checkAcCloseRegisterExists(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN());
        // The returned object replaces closingInfo, so later steps see the refreshed cash and
        // transfer vouchers.
        closingInfo = getVouchersOfCashAndTransfer(closingInfo);
        saveDenomAndUpdateCurrency(closingInfo, denomInfo);
        recordTransferOut(closingInfo);
        ChangesTxn chgTxns[] = fetchInactiveChangesTxns(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), acctKey.getAcctNo());
        insertChangesTxnEntries(closingInfo, chgTxns);
        return closingInfo;
    }

    private ChangesTxn[] fetchChangesTxns(String bankCode, String branchCode, long acctISN)
            throws RemoteException
    {
        // The example row matches inactive ("I") changes for the given bank, branch and account
        // ISN.
        QueryByExample queryExamp = new QueryByExample();
        // The class handle is loaded on first use and cached in the static field.
        ChangesTxn changesTxn = (ChangesTxn)queryExamp.makeExamplePO(changesTxnClass == null ? changesTxnClass = loadClassByName("dm.persist.accounts.ChangesTxn") : changesTxnClass);
        changesTxn.setBank(bankCode);
        changesTxn.setBranch(branchCode);
        changesTxn.setAcctIsn(acctISN);
        changesTxn.setStatus("I");
        queryExamp.addRestriction("Options", 11);
        ChangesTxn chgTxns[] = null;
        try
        {
            chgTxns = (ChangesTxn[])getDataMgr().getPOList(queryExamp);
        }
        catch(SQLException issue)
        {
            Object args[] = {
                "CHANGESTXN"
            };
            // A database failure is rethrown with the table name and keeps the SQL exception as
            // its cause.
            throw new DMEjbException(new ExCode("error.fetch.table", args), issue);
        }
        return chgTxns;
    }

    private AccountClosingInfo addVoucherInfo(AccountClosingInfo closingInfo, Voucher vouchers[], boolean recordTxnEntry)
            throws RemoteException
    {
        AccountKey acctKey = closingInfo.getAcctKey();
        VoucherInfo voucherInfo = new VoucherInfo();
        voucherInfo.setAcctCurrency(closingInfo.getAcctCurrencyCode());
        voucherInfo.setBaseCurrency(closingInfo.getBaseCurrency());
        voucherInfo.setTxnCurrency(closingInfo.getTxnCurrencyCode());
        voucherInfo.setBranchCurrDate(closingInfo.getBranchCurrDate());
        voucherInfo.setUserCode(closingInfo.getUserCode());
        voucherInfo.setVouchers(vouchers);
        voucherInfo.setTokenNo(closingInfo.getTokenNo());
        voucherInfo.setCustClose(closingInfo.isCustClose());
        closingInfo.setVoucherInfo(voucherGeneration(voucherInfo, acctKey, closingInfo.getNotionalRate(), recordTxnEntry));
        long transferBatchNo = 0L;
        long cashBatchNo = 0L;
        // The batch numbers read here are the ones just set by voucherGeneration. If several
        // vouchers share a kind, the last one wins, and a kind with no voucher stays 0.
        for(int i = 0; i < vouchers.length; i++)
        {
            String indicator = vouchers[i].getTxnIndicatorString();
            if(indicator.substring(0, 2).equalsIgnoreCase("TR"))
                transferBatchNo = Long.parseLong(vouchers[i].getBatchNo());
            else
            if(indicator.substring(0, 2).equalsIgnoreCase("CS"))
                cashBatchNo = Long.parseLong(vouchers[i].getBatchNo());
        }

        closingInfo.setTransferBatchNo(transferBatchNo);
        closingInfo.setCashBatchNo(cashBatchNo);
        return closingInfo;
    }

    /**
     * Returns 0 when tokens are not required, when tokenNo is not positive, or when the flag is
     * anything other than "Y". The cash key uses module "ALL" with the account's bank and branch.
     */
    private int updateTokenStatus(AccountKey acctKey, long tokenNo, String closeTxn)
            throws RemoteException
    {
        int updateYN = 0;
        String tokenRequired = AppParams.getBankParam(acctKey.getBank()).getTokenRequired();
        if(tokenRequired.equalsIgnoreCase("N"))
            return updateYN;
        AccountKey acctKeyCash = new AccountKey();
        acctKeyCash.setBank(acctKey.getBank());
        acctKeyCash.setBranch(acctKey.getBranch());
        acctKeyCash.setModule("ALL");
        if(tokenNo > 0L && tokenRequired.equalsIgnoreCase("Y"))
            updateYN = getCashMgr().updateTokenStatusOfUserWiseToken(acctKeyCash, tokenNo, closeTxn, "C");
        return updateYN;
    }

    /**
     * Nothing is saved unless the sum of actual charges is positive. Each category is added only
     * if its own actual amount is positive. For example, a min-balance charge of 10, a folio
     * charge of 0 and an early-closure charge of 5 give two rows, inserted in one batch.
     */
    private void saveServiceChargeEntries(AccountKey accountKey, ServiceChargesInfo serviceChargesInfo)
            throws RemoteException
    {
        String reason = serviceChargesInfo.getWaiverReason();
        double sumActual = serviceChargesInfo.getSumOfActualCharges();
        if(sumActual > 0.0D)
        {
            List charges = new ArrayList();
            addMinBalCharge(charges, serviceChargesInfo.getActualMinBalCharges(), serviceChargesInfo.getMinBalCharges());
            addFolioCharge(charges, serviceChargesInfo.getActualFolioCharges(), serviceChargesInfo.getFolioCharges());
            addMaxWithdrawalCharge(charges, serviceChargesInfo.getActualMaxWithDrawlCharges(), serviceChargesInfo.getMaxWithDrawlCharges());
            addEarlyCharge(charges, serviceChargesInfo.getActualEarlyCharges(), serviceChargesInfo.getEarlyClosureCharges());
            addOtherCharge(charges, serviceChargesInfo.getActualOtherCharges(), serviceChargesInfo.getOtherCharges());
            AccountClosingCharges closingCharges[] = (AccountClosingCharges[])charges.toArray(new AccountClosingCharges[0]);
            for(int i = 0; i < closingCharges.length; i++)
            {
                closingCharges[i].setBank(accountKey.getBank());
                closingCharges[i].setBranch(accountKey.getBranch());
                closingCharges[i].setModule(accountKey.getModule());
                closingCharges[i].setScheme(accountKey.getScheme());
                closingCharges[i].setAcctNo(accountKey.getAcctNo());
                closingCharges[i].setAcctIsn(accountKey.getAcctISN());
                closingCharges[i].setWaiverReason(reason);
            }

            insertClosingCharges(closingCharges);
        }
    }

    private List addMinBalCharge(List acctClosingCharges, double actual, double calculated)
    {
        if(actual > 0.0D)
            acctClosingCharges = addChargeEntry(acctClosingCharges, "MINBALCHARGES", actual, calculated);
        return acctClosingCharges;
    }

    private List addFolioCharge(List acctClosingCharges, double actual, double calculated)
    {
        if(actual > 0.0D)
            acctClosingCharges = addChargeEntry(acctClosingCharges, "FOLIOCHARGES", actual, calculated);
        return acctClosingCharges;
    }

    private List addMaxWithdrawalCharge(List acctClosingCharges, double actual, double calculated)
    {
        if(actual > 0.0D)
            acctClosingCharges = addChargeEntry(acctClosingCharges, "MAXWITHDRAWALCHARGES", actual, calculated);
        return acctClosingCharges;
    }

    private List addEarlyCharge(List acctClosingCharges, double actual, double calculated)
    {
        if(actual > 0.0D)
            acctClosingCharges = addChargeEntry(acctClosingCharges, "EARLYCLOSURECHARGES", actual, calculated);
        return acctClosingCharges;
    }

    private List addOtherCharge(List acctClosingCharges, double actual, double calculated)
    {
        if(actual > 0.0D)
            acctClosingCharges = addChargeEntry(acctClosingCharges, "OTHERCHARGES", actual, calculated);
        return acctClosingCharges;
    }

    private List addChargeEntry(List acctClosingCharges, String description, double actual, double calculated)
    {
        AccountClosingCharges accCharges = new AccountClosingCharges();
        accCharges.setChargedDesc(description);
        // The charge code is left blank; rows are told apart by description. Both the calculated
        // and the charged amounts are kept.
        accCharges.setChargeCode("");
        accCharges.setCalculatedAmount(calculated);
        accCharges.setChargesAmount(actual);
        acctClosingCharges.add(accCharges);
        return acctClosingCharges;
    }

    private int[] insertClosingCharges(AccountClosingCharges acctClosingCharges[])
            throws RemoteException
    {
        int result[] = null;
        try
        {
            result = (int[])getDataMgr().insertPOBatch(acctClosingCharges);
        }
        catch(SQLException issue)
        {
            Object args[] = {
                "ACCTCLOSINGCHRGS"
            };
            // A database failure is rethrown with the table name and keeps the SQL exception as
            // its cause.
            throw new DMEjbException(new ExCode("error.ins.table", args), issue);
        }
        return result;
    }

    /**
     * Stamps the common fields on every voucher and gives it a batch number. All transfer vouchers
     * share one batch, and all cash vouchers share another. A batch number comes from the vouchers
     * themselves if present; otherwise it is drawn from the "B" or "C" sequence once, on first
     * need.
     */
    public VoucherInfo voucherGeneration(VoucherInfo voucherInfo, AccountKey acctKey, double rate, boolean recordTxnEntry)
            throws RemoteException
    {
        Voucher vouchers[] = voucherInfo.getVouchers();
        String accntCurrency = voucherInfo.getAcctCurrency();
        String baseCurrency = voucherInfo.getBaseCurrency();
        String transCurrency = voucherInfo.getTxnCurrency();
        java.sql.Date currentDate = voucherInfo.getBranchCurrDate();
        long batchNoTr = 0L;
        long batchNoCs = 0L;
        for(int i = 0; i < vouchers.length; i++)
        {
        	// Any non-blank positive batch number, on a cash voucher as well as a transfer
        	// voucher, becomes the transfer batch number for the vouchers that follow. A blank or
        	// null batch number is skipped, but any other value must parse as a long.
        	if(vouchers[i].getBatchNo()!=null && vouchers[i].getBatchNo().trim().length()>0)
        	{	
	            long count = Long.parseLong(vouchers[i].getBatchNo());
	            if(count>0)
	            	batchNoTr = count;
	        }
            vouchers[i].setBranchCurrDate(currentDate);
            vouchers[i].setBaseCurrency(baseCurrency);
            vouchers[i].setUserCode(voucherInfo.getUserCode());
            vouchers[i].setCustClose(voucherInfo.isCustClose());
            String bankCode = vouchers[i].getBankCode();
            String branchCode = vouchers[i].getBranchCode();
            String indicator = vouchers[i].getTxnIndicatorString();
            if(indicator.substring(0, 2).equalsIgnoreCase("TR"))
            {
                if(batchNoTr == 0L)
                    batchNoTr = getMainMgr().getNextSequenceNumber("B", bankCode, branchCode);
                vouchers[i].setBatchNo(batchNoTr);
                processTransferVoucher(vouchers[i], acctKey, transCurrency, accntCurrency, rate);
            } else
            if(indicator.substring(0, 2).equalsIgnoreCase("CS"))
            {
                long tokenNo = 0L;
                // An empty token string means no token (0). Any other value must be numeric.
                if(!voucherInfo.getTokenNo().equalsIgnoreCase(""))
                    tokenNo = Long.parseLong(voucherInfo.getTokenNo());
                if(vouchers[i].getBatchNo()!=null && vouchers[i].getBatchNo().trim().length()>0)
                {	
	                long cCount = Long.parseLong(vouchers[i].getBatchNo());
	                if(cCount>0)
	                	batchNoCs = cCount;
	            }
                if(batchNoCs == 0L)
                {
                    batchNoCs = getMainMgr().getNextSequenceNumber("C", bankCode, branchCode);
                    vouchers[i].setBatchNo(batchNoCs);
                    // The cash batch header is written as soon as a new cash batch number is
                    // drawn, and gets the transfer batch number known at that moment. A transfer
                    // voucher later in the array is therefore not reflected in it, so voucher
                    // order matters.
                    saveCashTxnBatchHeader(vouchers[i], tokenNo, false, recordTxnEntry, batchNoTr);
                    if(voucherInfo.isManualBif())
                        insertAwcVoucher(bankCode, branchCode, voucherInfo.getUserCode(), batchNoCs, currentDate);
                }
                vouchers[i].setBatchNo(batchNoCs);
                processCashVoucher(vouchers[i], acctKey, transCurrency, accntCurrency, rate, tokenNo, recordTxnEntry, batchNoTr);
            }
        }

        voucherInfo.setVouchers(vouchers);
        return voucherInfo;
    }

    private void processTransferVoucher(Voucher voucher, AccountKey acctKey, String transCurrency, String accntCurrency, double rate)
            throws RemoteException
    {
        String indicator = voucher.getTxnIndicatorString();
        String bankCode = voucher.getBankCode();
        String branchCode = voucher.getBranchCode();
        String module = voucher.getModule();
        // The amount is read before applyVoucherTypeRules may rescale it, so the shadow balance
        // uses the amount as received times the voucher rate. For example, 100 at rate 82.5 gives
        // 8250.
        double transAmount = voucher.getTxnAmount();
        double exchangeRate = voucher.getExRate();
        long accntISN = voucher.getAcctIsn();
        long transferBatchNo = Long.parseLong(voucher.getBatchNo());
        boolean batchNo = getTransferMgr().doesBatchExistInTransferHeader(bankCode, branchCode, transferBatchNo, voucher.getBranchCurrDate());
        applyVoucherTypeRules(voucher, acctKey, transCurrency, accntCurrency, rate, batchNo);
        saveTransferBatchHeader(voucher, transCurrency, batchNo);
        double txnAmount = transAmount * exchangeRate;
        updateShadowBalance(bankCode, indicator, module, txnAmount, accntISN);
    }

    private void processCashVoucher(Voucher voucher, AccountKey acctKey, String transCurrency, String accntCurrency, double rate, long tokenNo, boolean recordTxnEntry, long transferBatchNo)
            throws RemoteException
    {
        String indicator = voucher.getTxnIndicatorString();
        String bankCode = voucher.getBankCode();
        String branchCode = voucher.getBranchCode();
        String module = voucher.getModule();
        double transAmount = voucher.getTxnAmount();
        double exchangeRate = voucher.getExRate();
        long accntISN = voucher.getAcctIsn();
        long cashBatchNo = Long.parseLong(voucher.getBatchNo());
        boolean batchNoExists = false;
        if(getCashMgr().countBatchNoInCashBatchHdr(bankCode, branchCode, voucher.getBranchCurrDate(), cashBatchNo) > 0)
            batchNoExists = true;
        applyCashVoucherTypeRules(voucher, acctKey, transCurrency, accntCurrency, rate, batchNoExists);
        saveCashTxnBatchHeader(voucher, tokenNo, batchNoExists, recordTxnEntry, transferBatchNo);
        double txnAmount = transAmount * exchangeRate;
        updateShadowBalance(bankCode, indicator, module, txnAmount, accntISN);
    }

    private void applyVoucherTypeRules(Voucher voucher, AccountKey acctKey, String transCurrency, String accntCurrency, double rate, boolean batchNoExists)
            throws RemoteException
    {
        String baseCurrency = voucher.getBaseCurrency();
        String indicator = voucher.getTxnIndicatorString();
        java.sql.Date currentDate = voucher.getBranchCurrDate();
        double exchangeRate = voucher.getExRate();
        long transferBatchNo = Long.parseLong(voucher.getBatchNo());
        long serialNo = 0L;
        long contSerialNo = 0L;
        long calcSerialNo = -1L;
        // The voucher type comes from the combination of account, base and transaction currency.
        // Types 2 and 3 post several legs, and the other types post one detail.
        int voucherType = AppParams.getCurrencyWiseTxnType(accntCurrency, baseCurrency, transCurrency);
        // an existing batch continues after its last serial number
        if(batchNoExists)
        {
            if(voucher.isCustClose())
            {
                if(indicator!=null && indicator.equalsIgnoreCase("TRCR"))
                	serialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(acctKey.getBank(), acctKey.getBranch(), transferBatchNo,indicator) + 2L;
                else
                	serialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(acctKey.getBank(), acctKey.getBranch(), transferBatchNo,indicator) + 2L;
            } else
            {
                serialNo = getTransferMgr().fetchLastSrlNoFromTransDetail(acctKey.getBank(), acctKey.getBranch(), transferBatchNo, currentDate) + 1L;
            }
        } else
        {
            serialNo = 1L;
        }
        
        // A positive serial number already on the voucher overrides the computed one.
        if(voucher.getSerialNo() > 0)
        {
        	serialNo = voucher.getSerialNo();
        }
        
        // When the transaction is in base currency but the account is not, the amount is converted
        // with the voucher rate before posting. For example, 100 at 82.5 becomes 8250.
        if(transCurrency.equalsIgnoreCase(baseCurrency) && !transCurrency.equalsIgnoreCase(accntCurrency))
            voucher.setTxnAmount(voucher.getTxnAmount() * exchangeRate);
        switch(voucherType)
        {
        case 0: // '\0'
        case 1: // '\001'
            addTransferDetail2(voucher, exchangeRate, serialNo);
            break;

        case 2: // '\002'
        case 3: // '\003'
            // The key, indicator, serial number, local equivalent and amount arrays are combined
            // by position, so each must list its legs in the same order.
            AccountKey acctKeys[] = buildAccountKeys(acctKey, accntCurrency, transCurrency, voucherType);
            String indicators[] = buildTxnIndicators(indicator, voucherType);
            long serialNos[] = buildSerialNos(indicator, serialNo, voucherType, batchNoExists);
            double localEquivalents[] = buildLocalEquivalents(voucher.getTxnAmount(), exchangeRate, rate, voucherType);
            double amounts[] = buildAmounts(exchangeRate, rate, voucherType);
            addTransferDetails(createVouchers(voucher, acctKeys, indicators, localEquivalents, amounts, serialNos));
            break;

        // Type 4 uses the passed notional rate instead of the voucher's own rate.
        case 4: // '\004'
            addTransferDetail2(voucher, rate, serialNo);
            break;
        }
    }

    /**
     * Returns keys in leg order: five for type 2 and seven for type 3. Every other type gets an
     * empty array.
     */
    private AccountKey[] buildAccountKeys(AccountKey accountKey, String accntCurrency, String transCurrency, int voucherType)
            throws RemoteException
    {
        String bankCode = accountKey.getBank();
        AccountKey accountKeyBase = findCurrencyGLKey(bankCode, accntCurrency);
        AccountKey accountKeyNostro = findNostroAccountKey(accountKey, accntCurrency);
        List accountKeys = new ArrayList();
        AccountKey acctKeyTrans;
        switch(voucherType)
        {
        case 2: // '\002'
            accountKeys.add(accountKeyBase);
            accountKeys.add(accountKeyBase);
            accountKeys.add(accountKeyNostro);
            accountKeys.add(accountKeyNostro);
            accountKeys.add(accountKey);
            break;

        case 3: // '\003'
            acctKeyTrans = findCurrencyGLKey(bankCode, transCurrency);
            accountKeys.add(acctKeyTrans);
            accountKeys.add(acctKeyTrans);
            accountKeys.add(accountKeyBase);
            accountKeys.add(accountKeyNostro);
            accountKeys.add(accountKeyBase);
            accountKeys.add(accountKeyNostro);
            accountKeys.add(accountKey);
            break;

        case 0: // '\0'
        case 1: // '\001'
        case 4: // '\004'
        default:
            break;
        }
        return (AccountKey[])accountKeys.toArray(new AccountKey[0]);
    }

    /**
     * Resolves the currency-wise GL to its mirror account. It then reads the key back through the
     * GL account details rather than using the constructed key as is.
     */
    private AccountKey findCurrencyGLKey(String bankCode, String curencyCode)
            throws RemoteException
    {
        CurrencyWiseGL currencyWiseGL = getMainMgr().fetchCurrWiseGL(curencyCode, bankCode);
        AccountKey accountKey = new AccountKey(currencyWiseGL.getBank(), currencyWiseGL.getBranch(), currencyWiseGL.getMirrorModule(), currencyWiseGL.getMirrorScheme(), currencyWiseGL.getMirrorAcctNo());
        return getAccountMgr().getGLAcctDetails(accountKey).getAcctKey();
    }

}
