package dm.bean.accounts;

import dm.common.DMException;
import dm.persist.accounts.AccountDetailsInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Lien;
import dm.persist.accounts.LienInfo;
import dm.persist.accounts.Products;
import dm.persist.accounts.SaviFixClosureInfo;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDCalculatorInfo;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.accounts.TDInterestRate;
import dm.persist.accounts.TDInterestRateTemp;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TDInterestSIInfo;
import dm.persist.accounts.TDIntrstSIDetailTmp;
import dm.persist.accounts.TDProvisionInfo;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.common.SaviFixSubAcct;
import dm.persist.common.Scheme;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.TdRecptInstrLnk;
import dm.persist.trans.AdharDetails;
import dm.persist.trans.TDPaymentDetail;
import dm.persist.trans.TaxExemptedAccounts;
import dm.persist.trans.TransferInfo;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;

import javax.ejb.EJBObject;

/**
 * Remote business interface of the term deposit bean, obtained from ITermDepositMgrHome.create().
 * Arguments and results cross the remote boundary by value, so they must be serializable. Changes
 * the bean makes to an argument object are not seen by the caller; only the return value carries
 * results back.
 */
public interface ITermDepositMgr extends EJBObject {
    /**
     * The Lien is only the lookup input. The result comes back as a separate LienInfo.
     */
    public LienInfo fetchLienedDetails(Lien lien) throws RemoteException;

    /**
     * Sends the whole array in one remote call. The returned int[] is the only result the caller
     * gets back.
     */
    public int[] saveLienDetails(Lien[] lienArray) throws RemoteException;

    /**
     * status and authStatus are plain strings. Their accepted values are set by the bean, not by
     * this interface.
     */
    public LienInfo fetchAuthAndUnAuthLienedDetails(Lien lien,
                                                    String status, String authStatus) throws RemoteException;

    /**
     * The outcome reaches the caller only through the returned String. Changes made to td on the
     * bean side are not copied back.
     */
    public String lienAuthorisation(TDAccount td, String authstatus,
                                    java.sql.Date lblExpiryDate) throws RemoteException;

    public LienInfo  fetchDetailsForLienRevoke(
            Lien lien, String status
    ) throws RemoteException;

    /**
     * The returned int is the only result the caller sees. voucherNo is passed as a long.
     */
    public int revokeAuthorizedLienMarking(Lien lien, long voucherNo,
                                           String authStatus
    ) throws RemoteException;

    public LienInfo fetchLienedDetailsForRevokeAuth(Lien lien,
                                                    String status, String authStatus) throws RemoteException;

    /**
     * The C-style declarations Lien lien[] and String ids[] have the same types as Lien[] and
     * String[].
     */
    public String  lienRevokeAuthorisation(TDAccount td, String authstatus,
                                           Lien lien[], String ids[]) throws RemoteException;

    /**
     * Use the returned TransferInfo. Fields the bean sets on tInfo do not appear in the caller's
     * copy.
     */
    public TransferInfo getPenalCharges(TransferInfo tInfo) throws
            RemoteException;

    public TDPaymentDetail getTdPaymentDetails(long calculationCode)
            throws RemoteException;

    /**
     * The receipt details come back as a new TermDepositInfo. numberLink is not updated for the
     * caller.
     */
    public TermDepositInfo getCurrentReceiptDetails(TdRecptInstrLnk numberLink) throws
            RemoteException;

    /**
     * Returns nothing, so success shows only as the call returning without an exception.
     */
    public void updateCurrentReceiptNo(TermDepositInfo tdii) throws
            RemoteException;

    /**
     * The lookup keys are separate strings plus a java.sql.Date, and the result is an array.
     */
    public TDInterestRate[] fetchInterestDetails(String bankCode,
                                                 String branchCode,
                                                 String schemeCode,
                                                 java.sql.Date depositDate) throws RemoteException;

    /**
     * The parameter named distance is the TDCalculatorInfo input. The result is a general SPInfo.
     */
    public SPInfo fetchInterestORDepositDetails(TDCalculatorInfo distance)
            throws RemoteException;

    /**
     * The updated calculator data is the returned object. The caller's tdCalculatorInfo stays as
     * it was.
     */
    public TDCalculatorInfo fetchInterestRate(TDCalculatorInfo tdCalculatorInfo,
                                              double actualInterestRate) throws RemoteException;

    /**
     * Takes the account as the general CustomerAccount type. Old and new rates travel in the same
     * call.
     */
    public void changeAsOnDate(CustomerAccount tdAccount, java.sql.Date asOnDate,
                               double oldInterestRate,
                               double newInterestRate) throws RemoteException;

    /**
     * Overloaded: fetchTDSIDetails(long, long) returns a TDInterestSI instead of a
     * TDInterestSIInfo, and the argument types pick the overload.
     */
    public TDInterestSIInfo fetchTDSIDetails(AccountKey accountKey) throws
            RemoteException;

    /**
     * The result is the return value. The caller's value and key are not changed by this call.
     */
    public TDInterestSIInfo tdSIChange(TDInterestSIInfo value,
                                       AccountKey key) throws RemoteException;

    /**
     * Returns nothing, so success shows only as the call returning without an exception.
     */
    public void modifyTSSIAcctChange(TDInterestSIInfo value) throws RemoteException;

    public TDInterestSIInfo fetchTDSIDetailsForIntPayMode(AccountKey accountKey) throws
            RemoteException;

    /**
     * tdiInfo is a TDInterestSI here, not the TDInterestSIInfo taken by the neighbouring methods.
     */
    public InstrumentType fetchNewRemmitenceDetails(TDInterestSI tdiInfo)
            throws RemoteException;

    /**
     * Description :update the total work done updating CASH SI
     *
     * @param tdiiArray TDInterestSIInfo
     * @name updateCashSI
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void updateCashSI(TDInterestSIInfo tdiiArray) throws RemoteException;

    /**
     * Description :update the work done by updation Remiterence SI
     *
     * @param tdiiArray TDInterestSIInfo
     * @name updateRemmitenceSI
     * @see dm.bean.accounts.ITermDepositMgr
     * @return int
     */
    public int updateRemmitenceSI(TDInterestSIInfo tdiiArray) throws
            RemoteException;

    /**
     * Description Builds new Account Transfer details
     *
     * @param info TDInterestSIInfo
     * @name buildNewAcctTransDetails
     * @see dm.bean.accounts.ITermDepositMgr
     * @return TDInterestSIInfo
     */
    public TDInterestSIInfo buildNewAcctTransDetails(TDInterestSIInfo info) throws
            RemoteException;

    /**
     * Description :update the work done by updation Account Transfer SI to Main Functionality
     *
     * @param tdiiArray TDInterestSIInfo
     * @name updateAcctTransSI
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void updateAcctTransSI(TDInterestSIInfo tdiiArray) throws
            RemoteException;

    /**
     * @param oldInterestRate double
     * @param newInterestRate double
     * @name tdIntRateChange
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void tdIntRateChange(CustomerAccount tdAccount,
                                double oldInterestRate, double newInterestRate, String userRemarks)
            throws RemoteException;

    /**
     * Description :Fetch TD Payment details
     *
     * @param vouId long
     * @name fetchTDPaymentDetails
     * @see dm.bean.accounts.ITermDepositMgr
     * @return TDPaymentDetail
     */
    public TDPaymentDetail fetchTDPaymentDetails(long vouId) throws
            RemoteException;

    /**
     * Description : Update TD Payment details
     *
     * @param newInterestAmount double
     * @param newServiceTax double
     * @param tds           double
     * @param newRemarks    String
     * @param voucherNo     long
     * @name modifyTdPayDetails
     * @see dm.bean.accounts.ITermDepositMgr
     * @return int
     */
    public int modifyTdPayDetails(double newInterestAmount, double newServiceTax,
                                  double tds, String newRemarks,
                                  long voucherNo) throws RemoteException;

    /**
     * Description :Staff Security deposit Transfer from Cashier to Casher
     *
     * @param bankCode String
     * @name staffSecurityDeposit
     * @see dm.bean.accounts.ITermDepositMgr
     * @return String
     */
    public String staffSecurityDeposit(AccountKey accountKey, String bankCode) throws
            RemoteException;

    /**
     * @param accountKey AccountKey
     * @param fromDate   java.sql.Date
     * @name fetchAccounts
     * @see dm.bean.accounts.ITermDepositMgr
     * @return CustomerAccount[]
     */
    public CustomerAccount[] fetchAccounts(AccountKey accountKey,
                                           java.sql.Date fromDate) throws RemoteException;

    /**
     * @param scheme          Scheme
     * @param customerAccount CustomerAccount[]
     * @param bankCode        String
     * @param modFlag         String
     * @name tdBatchInterestRateChange
     * @see dm.bean.accounts.ITermDepositMgr
     * @return WarningInfo[]
     */
    public WarningInfo[] tdBatchInterestRateChange(Scheme scheme,
                                                   CustomerAccount[] customerAccount, String bankCode,
                                                   String modFlag) throws RemoteException;

    /**
     * @param accountKey AccountKey
     * @name fetchTDReceiptNo
     * @see dm.bean.accounts.ITermDepositMgr
     * @return TermDepositInfo
     */
    public TermDepositInfo fetchTDReceiptNo(AccountKey accountKey) throws
            RemoteException;

    /**
     * @param tdReceiptInfo TermDepositInfo
     * @name validateNewReceiptDetails
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void validateNewReceiptDetails(TermDepositInfo tdReceiptInfo) throws
            RemoteException;

    /**
     * Description :Customer Account Receipt No Change menu
     *
     * @param info TermDepositInfo
     * @name acctReceiptNoChange
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void acctReceiptNoChange(TermDepositInfo info) throws RemoteException;

    /**
     * @param accountKey AccountKey
     * @param reason     java.sql.Date
     * @name fetchAcctDetailsForTDReceiptAuth
     * @see dm.bean.accounts.ITermDepositMgr
     * @return TermDepositInfo
     */
    public TermDepositInfo fetchAcctDetailsForTDReceiptAuth(AccountKey
                                                                    accountKey, java.sql.Date reason) throws RemoteException;

    /**
     * @param tdReceiptNo      TermDepositInfo
     * @param authUnauthStatus String
     * @name authTDReceiptNoChange
     * @see dm.bean.accounts.ITermDepositMgr
     * @return String
     */
    public String authTDReceiptNoChange(TermDepositInfo tdReceiptNo,
                                        String authUnauthStatus) throws RemoteException;

    /**
     * Description :Call the staff security deposit transfer
     *
     * @param fromBankCode   String
     * @param fromModuleCode String
     * @param staffAccNo     String
     * @param toBankCode     String
     * @param toModuleCode   String
     * @name callStaffSecurityDepositTrf
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void callStaffSecurityDepositTrf(String fromBankCode,
                                            String fromModuleCode, String staffAccNo,
                                            String toBankCode, String toModuleCode) throws RemoteException;

    /**
     * @param existingPeriod long
     * @param newPeriod      long
     * @name fetchTDSIDetails
     * @see dm.bean.accounts.ITermDepositMgr
     * @return TDInterestSI
     */
    public TDInterestSI fetchTDSIDetails(long existingPeriod, long newPeriod) throws
            RemoteException;

    /**
     * @param entryNo long
     * @name isTDAccountReceiptNoEntryExists
     * @see dm.bean.accounts.ITermDepositMgr
     * @return boolean
     */
    public boolean isTDAccountReceiptNoEntryExists(long entryNo) throws
            RemoteException;

    /**
     * @param accountKey AccountKey
     * @name getAccountDetails
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void getAccountDetails(AccountKey accountKey) throws RemoteException;

    /**
     * @param accountKey AccountKey
     * @name getAcctDetailsForAcctReceiptNoChange
     * @see dm.bean.accounts.ITermDepositMgr
     * @return CustomerAccount
     */
    public CustomerAccount getAcctDetailsForAcctReceiptNoChange(AccountKey
            accountKey) throws RemoteException;

    /**
     * @param accountKey AccountKey
     * @name getTDSIDetailsForModification
     * @see dm.bean.accounts.ITermDepositMgr
     * @return TDInterestSIInfo
     */
    public TDInterestSIInfo getTDSIDetailsForModification(AccountKey accountKey) throws
            RemoteException;

    /**
     * @param tdiiInfo    TDInterestSIInfo
     * @param auditTrail  AuditTrail
     * @param newAcctNo   String
     * @name saveRenewalModification
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void saveRenewalModification(TDInterestSIInfo tdiiInfo,
                                        AuditTrail auditTrail, String newAcctNo) throws RemoteException;

    /**
     * Same parameter list as saveRenewalModification; only the name differs, so a call to the
     * wrong one still compiles.
     */
    public void saveRenewalModificationWithSi(TDInterestSIInfo tdiiInfo,
                                              AuditTrail auditTrail, String newAcctNo) throws
            RemoteException;

    /**
     * Description :Fetch the TDS Recoverabel at on date
     *
     * @param accountKey AccountKey
     * @name fetchTDSRecoverableAmount
     * @see dm.bean.accounts.ITermDepositMgr
     * @return TermDepositInfo
     */
    public TermDepositInfo fetchTDSRecoverableAmount(AccountKey accountKey) throws
            RemoteException;

    /**
     * @param tdAcct  CustomerAccount
     * @param entryId double
     * @name updateTDSRecoverableAmount
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void updateTDSRecoverableAmount(CustomerAccount tdAcct,
                                           double entryId) throws RemoteException;

    /**
     * @param accountKey AccountKey
     * @name getTDIntPayMarkDetail
     * @see dm.bean.accounts.ITermDepositMgr
     * @return VoucherHeader
     */
    public VoucherHeader getTDIntPayMarkDetail(AccountKey accountKey) throws
            RemoteException;

    /**
     * Description :Authorisation Reject
     *
     * @param header       VoucherHeader
     * @param status       String
     * @param authResponse String
     * @name authRejectTDIntPayMark
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void authRejectTDIntPayMark(VoucherHeader header, String status,
                                       String authResponse) throws RemoteException;

    /**
     * @param accountKey AccountKey
     * @param isTransfer boolean
     * @name fetchAcctDetailsForTDInterest
     * @see dm.bean.accounts.ITermDepositMgr
     * @return CustomerAccount
     */
    public CustomerAccount fetchAcctDetailsForTDInterest(AccountKey accountKey,
                                                         boolean isTransfer) throws RemoteException;

    /**
     * @return RangeConstraints[]
     */
    public RangeConstraints[] fetchExchangeRates() throws RemoteException;

    /**
     * entryId is a double and authChar a String. Both are passed to the bean as given.
     */
    public CustomerAccount fetchTfrAcctDetailsForTDInterest(AccountKey
                                                                    accountKey, double entryId, String authChar) throws RemoteException;

    /**
     * Description :Mark the TD interest payment
     *
     * @param tdiInfo  TermDepositInfo
     * @param voucher2 Voucher[]
     * @name markTDInterestPayment
     * @see dm.bean.accounts.ITermDepositMgr
     * @return TermDepositInfo
     */
    public TermDepositInfo markTDInterestPayment(TermDepositInfo tdiInfo,
                                                 Voucher[] voucher2) throws RemoteException;

    /**
     * Description :Fetch the Savi Fix Sep Account Details
     *
     * @param accountKey AccountKey
     * @name fetchSaviFixSubAcctDetails
     * @see dm.bean.accounts.ITermDepositMgr
     * @return SaviFixSubAcct[]
     */
    public SaviFixSubAcct[] fetchSaviFixSubAcctDetails(AccountKey accountKey) throws
            RemoteException;

    /**
     * @param subSeqNo  String[]
     * @param isMaturity boolean
     * @name closeSaviFixAcctUnits
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void closeSaviFixAcctUnits(SaviFixClosureInfo mainAcctDetail,
                                      String[] subSeqNo, boolean isMaturity) throws RemoteException;

    /**
     * Description :Call Provision procedure
     *
     * @param info TDProvisionInfo
     * @name callTdProvisionProcedure
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void callTdProvisionProcedure(TDProvisionInfo info) throws
            RemoteException;

    /**
     * Description :Fetch the Savi Fix Acct details for the Authorise module.
     *
     * @param saviFixClosureMaster SaviFixClosureInfo
     * @name fetchSaviFixSubAcctDetailsForAuth
     * @see dm.bean.accounts.ITermDepositMgr
     * @return SaviFixClosureInfo
     */
    public SaviFixClosureInfo fetchSaviFixSubAcctDetailsForAuth(
            SaviFixClosureInfo saviFixClosureMaster) throws RemoteException;

    /**
     * @param saviFixClosureMaster SaviFixClosureInfo
     * @param acctTpe              String
     * @name modifySaviFixAcctClosureStatus
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void modifySaviFixAcctClosureStatus(
            SaviFixClosureInfo saviFixClosureMaster, String acctTpe) throws
            RemoteException;

    /**
     * @param bankCode   String
     * @param accountNo  String
     * @param depositOn  long
     * @param customerNo int
     * @name getCustomerTDSRecoverable
     * @see dm.bean.accounts.ITermDepositMgr
     * @return double
     */
    public double getCustomerTDSRecoverable(String bankCode, String accountNo,
                                            long depositOn,
                                            int customerNo) throws RemoteException;

    /**
     * Description :Fetch TDAccount details
     *
     * @param key         AccountKey
     * @param totAcctInfo long
     * @name fetchTDAccount
     * @see dm.bean.accounts.ITermDepositMgr
     * @return TDAccount
     */
    public TDAccount fetchTDAccount(AccountKey key, long totAcctInfo) throws
            RemoteException;

    /**
     * @param tdiiInfo TermDepositInfo
     * @name openTDAccount
     * @see dm.bean.accounts.ITermDepositMgr
     * @return AccountKey
     */
    public AccountKey openTDAccount(TermDepositInfo tdiiInfo) throws
            RemoteException;

    /**
     * @param key AccountKey
     * @name validateTDReceipt
     * @see dm.bean.accounts.ITermDepositMgr
     * @return void
     */
    public void validateTDReceipt(AccountKey key) throws RemoteException;

    /**
     * @param tdiiInfo   TermDepositInfo
     * @param intVoucher Voucher[]
     * @name markTDSimpleInterestPayment
     * @see dm.bean.accounts.ITermDepositMgr
     * @return TermDepositInfo
     */
    public TermDepositInfo markTDSimpleInterestPayment(TermDepositInfo tdiiInfo,
                                                       Voucher[] intVoucher) throws RemoteException;

    /**
     * @param tdiiInfo TermDepositInfo
     * @name markTDSimpleInterestPayment
     * @see dm.bean.accounts.ITermDepositMgr
     * @return long
     */
    public long markTDSimpleInterestPayment(TermDepositInfo tdiiInfo) throws
            RemoteException;

    /**
     * accountNo is a long here, while getDetailsLienAccount takes it as a String.
     */
    public CustomerAccount getDetailsForLienAccount(String bankCode,
                                                    String glCode,
                                                    long accountNo
    ) throws RemoteException;

    /**
     * To fetch Reason codes for the lien marking
     * @return RangeConstraints[]
     * @throws RemoteException
     */
    public RangeConstraints[] fetchReasonCode() throws RemoteException;

    /**
     * The result comes back as the general SPInfo type, not as a change to tdCalculatorInfo.
     */
    public SPInfo getRDPenals(TDCalculatorInfo tdCalculatorInfo,
                              String accountNo) throws RemoteException;

    /**
     * @param tdCalculatorInfo TDCalculatorInfo
     * @name getPenalCodeInterest
     * @see dm.bean.accounts.ITermDepositMgr
     * @return Products[]
     */
    public Products[] getPenalCodeInterest(TDCalculatorInfo
                                                   tdCalculatorInfo) throws RemoteException;

    /**
     * Date is java.sql.Date from the imports, not java.util.Date.
     */
    public Lien[] getDetailsLienAccount(String bankCode, String moduleCode,
                                        String accountNo,
                                        String userStatus, Date fromDate,
                                        String branch
    ) throws RemoteException;

    /**
     * to fetch TDCalculatorInfo for customer
     *
     * @param custTDAccountKey AccountKey
     * @param toDate           Date
     * @param interestRate     double
     * @param daysForProvision double
     * @param customerAccount  CustomerAccount
     * @return TDCalculatorInfo
     */
    public TDCalculatorInfo getTDCalculatorInfo(AccountKey custTDAccountKey,
                                                Date toDate,
                                                double interestRate,
                                                double daysForProvision,
                                                CustomerAccount customerAccount) throws
            RemoteException;

    /**
     * Account Master Updation.
     *
     * @param accountKey AccountKey
     */
    public void saveAccountMaster(AccountKey accountKey, double creditAmt,
                                  double debitAmt,
                                  double lastBalance,
                                  double asOnCrDrBal) throws RemoteException;

    /**
     * fetchTDInterestPaidHistory has the same parameter and return types; only the name tells the
     * two apart.
     */
    public TDInterestPayHist[] fetchTDInterestPaidHist(AccountKey accountKey) throws
            RemoteException;

    /**
     * The name differs from fetchTDSIDetails by one letter, and this method returns a
     * VoucherHeader.
     */
    public VoucherHeader fetchTDSIDetail(AccountKey accountKey) throws
            RemoteException;

    /**
     * Returns nothing, so success shows only as the call returning without an exception.
     */
    public void doTdPeriodAuthReject(VoucherHeader voucherHeader,
                                     String authResponse) throws RemoteException;

    public TDIntrstSIDetailTmp fetchTDInsrstSIDetailTemp(CustomerAccount
            acctKey) throws RemoteException;

    public TDInterestSI fetchTDIntrstSIDetail(CustomerAccount acctKey) throws
            RemoteException;

    /**
     * userStatus and authStatus are plain strings whose accepted values the bean decides.
     */
    public void doTdSiIntPayModeChagAuthReject(TDInterestSIInfo tdInterestSIInfo,
                                               String userStatus,
                                               String authStatus) throws RemoteException;

    /**
     * Bank, module and session branch are separate strings sent with the provision data.
     */
    public void doTDProvisionForAll(String bankCode, String moduleCode,
                                    TDProvisionInfo provisionMaster,
                                    String sessionBranch) throws
            RemoteException;

    /**
     * Same signature shape as fetchTDInterestPaidHist; check which name the caller needs.
     */
    public TDInterestPayHist[] fetchTDInterestPaidHistory(AccountKey
                                                                  accountKey) throws RemoteException;

    /**
     * The records to reverse go in one array. The returned int is the only result reported.
     */
    public int doTDSRecoveredReversal(TDInterestPayHist[] reversalTDSRecoverable) throws RemoteException;

    /**
     * The filled result is the returned AccountDetailsInfo. The argument is not updated in place
     * for the caller.
     */
    public AccountDetailsInfo fetchCustomerAcctsList(AccountDetailsInfo
                                                             accountDetailsInfo,
                                                     String accountType) throws RemoteException;

    /**
     * Sends the whole array in one remote call and returns nothing.
     */
    public void saveTaxExemptAccountsDetails(TaxExemptedAccounts[] taxExemptedAccounts) throws RemoteException;

    /**
     * Takes no arguments, so every value comes from the bean side.
     */
    public String getNextUniqueNo() throws RemoteException;

    public AdharDetails fetchAdharDeatail(String bankCode, String adharNo) throws RemoteException;

    /**
     * nextAuthTime is passed as a String, not as a date type.
     */
    public void updatetdInterestRateTemp(CustomerAccount customerAccount, double interestrate, double penalInterest, String nextAuthTime)throws RemoteException;

    /**
     * Keyed on the same CustomerAccount as the other TdInterestRateTemp methods.
     */
    public void deleteTdInterestRateTemp(CustomerAccount customerAccount)throws RemoteException;
    
    /**
     * The returned TDInterestRateTemp is a copy; changing it does not change the bean's data.
     */
    public TDInterestRateTemp getTdInterestRateTemp(CustomerAccount customerAccount)throws RemoteException;
    
    /**
     * The only method here that also declares DMException, so callers must catch or declare it as
     * well as RemoteException.
     */
    public int getCountForTdIntRateTemp(CustomerAccount customerAccount)throws DMException, RemoteException;
}
