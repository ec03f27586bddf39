/*
 * Looks up the status of a single cheque leaf. The constructor checks sixteen fields, the fifteen
 * used by balance inquiries plus the cheque details field, and parses the account into a
 * BalanceInquiryInfo. processTransaction obtains the account and instrument beans, fetches the
 * account, then asks for the leaf numbered in the cheque details field and keeps its status.
 * generateResponse builds the reply after every attempt, carrying actionCode_ and chequeStatus.
 */
package dm.iso;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.BalanceInquiryInfo;
import dm.persist.accounts.CustomerAccount;

import java.io.IOException;

import javax.ejb.EJBHome;
import javax.rmi.PortableRemoteObject;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class ChequeStatusReqHandler extends FinMsgHandler {

	private ISOMsg request = null;

	private BalanceInquiryInfo accountInfo;

	/**
	 * The status keeps the one-space default when the lookup does not complete.
	 */
	private String chequeStatus = " ";

	public ChequeStatusReqHandler(ISOMsg msg) throws ISOException,
			IOException, Exception {
		request = msg;
		if (!validateResponse())
			throw new ISOException("Message Does  Not have required feilds");
		accountInfo = new BalanceInquiryInfo(request);
	}

	public ISOMsg generateResponse() throws ISOException {

		// Every failure inside processTransaction is rethrown as ISOException, so this catch
		// absorbs them all and the reply is still built.
		try {
			processTransaction();
		} catch (ISOException e) {
		}
		return populateResponse();
	}

	public ISOMsg populateResponse() throws ISOException {

		ISOMsg iSOinfo = populateResponseFromRequest(request);
		iSOinfo.set(ISOConstant.FLD_ACTION_CODE, actionCode_);
		// The cheque status goes in the private field.
		iSOinfo.set(ISOConstant.FLD_PRIVATE, chequeStatus);
		return iSOinfo;
	}

	public void processTransaction() throws ISOException {

		IAccountMgr accMgr = null;
		IInstrumentMgr insMgr = null;
		try {
			// Narrows against EJBHome.class directly, so no reflective class cache is used here.
			accMgr = ((IAccountMgrHome) PortableRemoteObject.narrow(getRemoteComponent("IAccountMgr"), EJBHome.class)).create();
			insMgr = ((IInstrumentMgrHome) PortableRemoteObject.narrow(getRemoteComponent("IInstrumentMgr"), EJBHome.class)).create();
		} catch (Exception e) {
			actionCode_ = "911";
			throw new ISOException("Error in getting Remote componant", e);
		}

		CustomerAccount account = null;
		try {
			account = accMgr.getCustomerAccount(new AccountKey(accountInfo.getBank(), accountInfo.getBranch(),
					accountInfo.getModule(), accountInfo.getScheme(), accountInfo.getAccountNo()), true);
		} catch (Exception e) {
			// Code 114 marks a failed account lookup.
			actionCode_ = "114";
			throw new ISOException("Error in getting account details", e);
		}

		/*
		 * The status letter of the leaf of field 62
		 */
		try {
			// The cheque number is the trimmed cheque details value parsed as a long, so "
			// 000123" becomes 123. Non-numeric text throws NumberFormatException, and a null
			// account throws NullPointerException; both are reported as 913.
			chequeStatus = insMgr.getChequeLeaf(account.getAcctIsn(), Long.parseLong(((String) request
					.getValue(ISOConstant.FLD_CHEQUE_DETAILS)).trim()), "").getChequeStatus();
		} catch (Exception e) {
			actionCode_ = "913";
			throw new ISOException("Error in getting cheque details", e);
		}
	}

	public boolean validateResponse() {

		// All sixteen fields must be present; one missing field makes the result false.
		if ((request.hasField(ISOConstant.FLD_PRI_ACC_NO)) && (request.hasField(ISOConstant.FLD_PROCESSING_CODE))
				&& (request.hasField(ISOConstant.FLD_AMT_TRAN)) && (request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO))
				&& (request.hasField(ISOConstant.FLD_DATE_AND_TIME)) && (request.hasField(ISOConstant.FLD_DATE))
				&& (request.hasField(ISOConstant.FLD_FUN_CODE)) && (request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE))
				&& (request.hasField(ISOConstant.FLD_TRACK_2_DATA)) && (request.hasField(ISOConstant.FLD_RETRI_REF_NO))
				&& (request.hasField(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION)) && (request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE))
				&& (request.hasField(ISOConstant.FLD_CHEQUE_DETAILS)) && (request.hasField(ISOConstant.FLD_ACC_ID_1))
				&& (request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID)) && (request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS)))

			return true;

		return false;
	}
}
