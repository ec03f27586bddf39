/*
 * Remote contract for the bills bean: lookups keyed by BillsKey, bank code and base currency code,
 * validation calls that return nothing, and OBC, IBC, drawee-limit, realisation and dishonour
 * operations. Many calls pass a holder such as OBCInfo, BillsRegister or RealisationBatchHeader in
 * and get one back. Arguments of a remote call travel by value, so any change the bean makes to an
 * argument stays on the server side and callers must use the returned object. Every method can
 * throw RemoteException.
 */
package dm.bean.bills;

import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillCustMaster;
import dm.persist.bills.BillInfo;
import dm.persist.bills.BillPmtCondnDtl;
import dm.persist.bills.BillStatusHist;
import dm.persist.bills.BillsCharge;
import dm.persist.bills.BillsDocument;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsParameter;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.MerchandiseDtl;
import dm.persist.bills.OBCInfo;
import dm.persist.bills.RealisationBatch;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.common.ISupportLookup;
import dm.persist.common.SPInfo;
import dm.persist.cust.Address;
import dm.persist.cust.Customer;
import dm.persist.loans.DraweeLimit;
import dm.persist.reports.ReportFormInfo;
import dm.persist.tradefin.BgLcParam;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;

import javax.ejb.EJBObject;

public interface IBillMgr extends EJBObject {
	/**
	 * Needs baseCurrCode and bankCode besides the key; not to be confused with
	 * fetchBillRegisterDetails, which takes and returns a ReportFormInfo.
	 */
	public BillsRegister fetchBillsRegisterDetails(BillsKey BillsKey,
			String baseCurrCode, String bankCode) throws RemoteException;

	// To Bill Scheme Details
	public BillsSchemeParam getBillSchemeParamDetail(BillsSchemeParam billsSchemeParamObj)
			throws RemoteException;

	/**
	 * Returns a raw ArrayList, so element types are unchecked at compile time and callers must
	 * cast each element they read.
	 */
	public ArrayList getObcBillScheme(BillsSchemeParam billsSchemeParamObj)
			throws RemoteException;

	/**
	 * Takes the same BillsRegister input as getOBCBillSrlNos, which returns an ISupportLookup
	 * array instead of a raw list.
	 */
	public ArrayList getObcBillSrlNo(BillsRegister billsRegisterObj)
			throws RemoteException;

	public Customer fetchCustNameAddrForCorresp(String custName, long custId)
			throws RemoteException;

	public Address fetchCustomerAddress(String baseCurrCode, long custId,
			int flag) throws RemoteException;

	/**
	 * Returns an OBCInfo; a caller that ignores the result keeps its own unchanged copy, since the
	 * argument is sent by value.
	 */
	public OBCInfo populateCharges(OBCInfo obcInfoObj) throws RemoteException;

	public BillsDocument[] fetchBillDocuments(BillsKey BillsKey)
			throws RemoteException;

	/**
	 * Returns nothing and declares only RemoteException, so a failed check can reach the caller
	 * only as a thrown exception; the other void validate methods below work the same way.
	 */
	public void validateDocumentCode(String bankCode, String docCode)
			throws RemoteException;

	public void validateMerchandiseCode(String merchCode)
			throws RemoteException;

	public void validateConditionCode(String baseCurrCode, String bankCode,
			String payCode) throws RemoteException;

	public BillPmtCondnDtl[] fetchPaymentConds(BillsKey BillsKey)
			throws RemoteException;

	public MerchandiseDtl[] fetchMerchandises(BillsKey BillsKey)
			throws RemoteException;

	public BillsParameter fetchBillsParameter(String baseCurrCode,
			String bankCode, String collDocCode) throws RemoteException;

	public OBCInfo createOBCEntry(OBCInfo obcInfoObj) throws RemoteException;

	/**
	 * Takes two boolean switches, fetchInactiveRecords and excludeNullRecord, alongside the bank,
	 * customer and user filters.
	 */
	public ISupportLookup[] getBillSchemes(String baseCurrCode,
			String custName, String bankCode, boolean fetchInactiveRecords,
			String userId, boolean excludeNullRecord)
			throws RemoteException;

	// To fetch bill history details
	public BillStatusHist fetchBillStatusHist(BillsKey BillsKey, String baseCurrCode)
			throws RemoteException;

	// To Fetch Transfer Details
	public TransferDetail[] fetchTransferDetails(String baseCurrCode,
			String bankCode, long seqNo) throws RemoteException;

	public TransferHeader fetchTransferHeader(String baseCurrCode, String bankCode,
			long seqNo) throws RemoteException;

	public ISupportLookup[] getOBCBillSrlNos(BillsRegister billsRegisterObj)
			throws RemoteException;

	public BillCustMaster[] getBuyerSellerCodes(String baseCurrCode,
			String bankCode, String custName) throws RemoteException;

	public ReportFormInfo fetchBillRegisterDetails(ReportFormInfo reportFormObj)
			throws RemoteException;

	public double fetchTotalLimitAmount(long custId) throws RemoteException;

	public BillInfo fetchAccountDetails(BillInfo billInfoObj)
			throws RemoteException;

	public BillInfo fetchDraweeDetails(BillInfo billInfoObj)
			throws RemoteException;

	/**
	 * Returns nothing, so any value the bean sets on billInfoObj stays on the server side of the
	 * call.
	 */
	public void insertDraweeDetails(BillInfo billInfoObj)
			throws RemoteException;

	public BillChargeHist[] fetchBillChargeHist(BillsKey billsKey,
			String baseCurrCode) throws RemoteException;

	public OBCInfo getIBCDetails(OBCInfo obcInfoObj) throws RemoteException;

	public OBCInfo generateBillsCharges(String chargeCode, OBCInfo obcInfoObj)
			throws RemoteException;

	public DraweeLimit getDraweeDtls(DraweeLimit draweeLimitObj,
			AccountKey acctKey) throws RemoteException;

	public void bpbdDraweeLimitAuthReject(int authFlag,DraweeLimit draweeLimitObj)
          throws RemoteException;

	public BillInfo fetchDraweeLimitDetails(DraweeLimit draweeLimitObj)
			throws RemoteException;

	/**
	 * Sends both the edited and the previous DraweeLimit, plus an int entry flag whose values this
	 * interface does not define.
	 */
	public void doBPBDDraweeLimitTransaction(DraweeLimit draweeLimitObj,
			DraweeLimit draweeLimitOldObj, int bpbdEntryFlag)
			throws RemoteException;
	/**
	 * autoF is a boolean here, while authRejectOBCOrIBCRlsnAuth takes a parameter of the same name
	 * as a String.
	 */
	public BillsRegister fetchIBCDishonourAuthDetails(String bankCode,
			BillsKey billsKeyObj, Date authDate, boolean autoF, long transferId)
			throws RemoteException;

	public TransferDetail[] authOrRejectIBCDishonour(String baseCurrCode,
			String bankCode, Date authDate, BillsKey billsKeyObj, long instrumentNo)
			throws RemoteException;

	public BillInfo getCheqBillPurchaseDetail(BillInfo billInfoObj)
			throws RemoteException;

	/**
	 * Same shape as authRejectIbcObcEntry: a register, a bank code and an authorisation string,
	 * with no result.
	 */
	public void authRejectCheqBillPurchase(BillsRegister billsRegisterObj,
			String bankCode, String authNo) throws RemoteException;

	public OBCInfo getOBCRealizationDetail(OBCInfo obcInfoObj)
			throws RemoteException;

	public RealisationBatch[] fetchRealisationBatchDetailsForRlsnAuth(
			BillsRegister billsRegisterObj) throws RemoteException;

	public BillsCharge[] fetchRealisationChargesDetailForRlsn(
			BillsRegister billsRegisterObj, boolean normalFlag)
			throws RemoteException;

	/**
	 * authId is a long here, but a String in authRejectOBCOrIBCRlsnAuth,
	 * fetchObcDetailForReturnUnpaid and authObcDishonour.
	 */
	public OWInstrument[] fetchOWInstrumentDetail(BillsRegister billsRegisterObj,
			String bankCode, long authId, Date authDate, long entryNo)
			throws RemoteException;

	/**
	 * The only method here that returns SPInfo; autoF arrives as a String, not a boolean.
	 */
	public SPInfo authRejectOBCOrIBCRlsnAuth(BillsRegister billsRegisterObj,
			RealisationBatchHeader realisationBatchHeaderObj, String baseCurrCode,
			String authId, String autoF) throws RemoteException;

	public OBCInfo fetchRealisationBatchDetails(OBCInfo obcInfoObj)
			throws RemoteException;

	public RealisationBatchHeader fetchDebitAcctDetails(BillsRegister billsRegisterObj,
			RealisationBatchHeader realisationBatchHeaderObj)
			throws RemoteException;

	public OBCInfo fetchBillsRealisationDetails(OBCInfo obcInfoObj)
			throws RemoteException;

	public RealisationBatchHeader fetchClearingRealisaton(
			RealisationBatchHeader realisationBatchHeaderObj)
			throws RemoteException;

	public RealisationBatchHeader fetchInstrumentDetails(
			RealisationBatchHeader realisationBatchHeaderObj, Date authDate)
			throws RemoteException;

	/**
	 * Every Date parameter in this interface is java.sql.Date, not java.util.Date, because of the
	 * import.
	 */
	public BillsRegister calculateInterest(BillsRegister billsRegisterObj,
			BillsSchemeParam billsSchemeParamObj, Date authDate)
			throws RemoteException;

	public OBCInfo doBillsRealisation(OBCInfo obcInfoObj)
			throws RemoteException;

	/**
	 * The meaning of the int status values is not defined in this interface.
	 */
	public OBCInfo deleteBillRealisation(OBCInfo obcInfoObj, int status)
			throws RemoteException;

	public void validateChequeDetailsForIBC(OBCInfo obcInfoObj)
			throws RemoteException;

	public OBCInfo fetchBillChqPurchaseDetail(OBCInfo obcInfoObj)
			throws RemoteException;

	public BillsRegister getBaseAccountDetail(BillsRegister billsRegisterObj)
			throws RemoteException;

	public OBCInfo getClearingDetail(OBCInfo obcInfoObj) throws RemoteException;

	// for Bill Purchase
	public BillsRegister fetchBillsRegDetailsForBP(String collDocCode,String baseCurrCode) throws RemoteException;

	/**
	 * Takes and returns OBCInfo, like calculateInterestDetailForBP and createBillCheqPurchEntry
	 * that follow, so a caller chaining them passes each returned OBCInfo on to the next.
	 */
	public OBCInfo getOBCDetailsForBP(OBCInfo obcInfoObj) throws RemoteException;
	
	public OBCInfo calculateInterestDetailForBP(OBCInfo obcInfoObj) throws RemoteException;

	public OBCInfo createBillCheqPurchEntry(OBCInfo obcInfoObj) throws RemoteException;

	public OBCInfo fetchObcDetailForReturnUnpaid(BillsKey billsKeyObj, Date authDate,
			long entryNo, String authId) throws RemoteException;

	/**
	 * Receives the existing holder as obcInfoObjOld and returns a separate OBCInfo rather than
	 * updating it.
	 */
	public OBCInfo fetchObcChargesDetails(BillsKey billsKeyObj, String baseCurrCode,
			OBCInfo obcInfoObjOld) throws RemoteException;

	/**
	 * Returns TransferDetail rows, the same result type as authOrRejectIBCDishonour.
	 */
	public TransferDetail[] authObcDishonour(OBCInfo obcInfoObj,
			BillsKey billsKeyObj, String authId) throws RemoteException;

	// for get OBC or Import Bills Detail
	public OBCInfo getOBCDetails(OBCInfo obcInfoObj) throws RemoteException;

	public OBCInfo getOBCDishonourDetails(OBCInfo obcInfoObj) throws RemoteException;

	public OBCInfo generateOBCDISTxnDetails(String instrumentMode,
			OBCInfo obcInfoObj) throws RemoteException;

	public void authRejectIbcObcEntry(BillsRegister billsRegisterObj,
			String bankCode, String authCode) throws RemoteException;

	/**
	 * Unlike the void validate methods, this check returns a RealisationBatchHeader to the caller.
	 */
	public RealisationBatchHeader valdateIBCClearingDetails(
			RealisationBatchHeader realisationBatchHeaderObj)
			throws RemoteException;

	public BillsRegister getBillRegisterAndCharges(BillsKey billsKeyObj,
			String baseCurrCode, String custName, AccountKey acctKey, String status)
			throws RemoteException;

	public OBCInfo doIBCRealisation(OBCInfo obcInfoObj) throws RemoteException;

	public OBCInfo getIBCBatchDetails(String baseCurrCode, String bankCode,
			long authId) throws RemoteException;

	/**
	 * Returns nothing, so any count the bean writes into billsRegisterObj is lost to the caller;
	 * the same holds for countNoOfChequeForIBCEntryModify.
	 */
	public void countNoOfChequeForIBCEntry(BillsRegister billsRegisterObj)
			throws RemoteException;

	public void countNoOfChequeForIBCEntryModify(
			BillsRegister billsRegisterObj) throws RemoteException;

	/**
	 * Returns a String array, not a single status value.
	 */
	public String[] checkBillStatus(BillsRegister billsRegisterObj) throws RemoteException;

	public GeneralLedger getGLAccount(AccountKey acctKeyObj, boolean isBOP)
			throws RemoteException;
	
	/**
	 * Takes the current base currency code and bank code, the same pair as fetchBgLcParamDetails
	 * below.
	 */
	public BillsSchemeParam[] fetchBillSchemeParamDetails(String currentBaseCurrCode,String bankCode)  throws RemoteException; 	
	   
	public BgLcParam[] fetchBgLcParamDetails(String currentBaseCurrCode,String bankCode)  throws RemoteException;

}
