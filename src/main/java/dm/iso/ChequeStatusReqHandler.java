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

	private String chequeStatus = " ";

	public ChequeStatusReqHandler(ISOMsg msg) throws ISOException,
			IOException, Exception {
		request = msg;
		if (!validateResponse())
			throw new ISOException("Message Does  Not have required feilds");
		accountInfo = new BalanceInquiryInfo(request);
	}

	public ISOMsg generateResponse() throws ISOException {

		try {
			processTransaction();
		} catch (ISOException e) {
		}
		return populateResponse();
	}

	public ISOMsg populateResponse() throws ISOException {

		ISOMsg iSOinfo = populateResponseFromRequest(request);
		iSOinfo.set(39, actionCode_);
		iSOinfo.set(125, chequeStatus);
		return iSOinfo;
	}

	public void processTransaction() throws ISOException {

		IAccountMgr accMgr = null;
		IInstrumentMgr insMgr = null;
		try {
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
			actionCode_ = "114";
			throw new ISOException("Error in getting account details", e);
		}

		/*
		 * The status letter of the leaf of field 62
		 */
		try {
			chequeStatus = insMgr.getChequeLeaf(account.getAcctIsn(), Long.parseLong(((String) request
					.getValue(ISOConstant.FLD_CHEQUE_DETAILS)).trim()), "").getChequeStatus();
		} catch (Exception e) {
			actionCode_ = "913";
			throw new ISOException("Error in getting cheque details", e);
		}
	}

	public boolean validateResponse() {

		if ((request.hasField(2)) && (request.hasField(3))
				&& (request.hasField(4)) && (request.hasField(11))
				&& (request.hasField(12)) && (request.hasField(17))
				&& (request.hasField(24)) && (request.hasField(32))
				&& (request.hasField(35)) && (request.hasField(37))
				&& (request.hasField(43)) && (request.hasField(49))
				&& (request.hasField(62)) && (request.hasField(102))
				&& (request.hasField(123)) && (request.hasField(126)))

			return true;

		return false;
	}
}
