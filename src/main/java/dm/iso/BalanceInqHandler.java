/*
 * Answers a balance inquiry. The constructor rejects a request missing any of fifteen fields and
 * loads account identifiers into a BalanceInquiryInfo. generateResponse then looks the account up
 * through the IAccountMgr remote bean, stores its local ledger and available balances, and formats
 * both into the private data field. Each failing step sets the inherited actionCode_ (904, 911 or
 * 114) before throwing, and the exception leaves generateResponse, so no reply is built on error.
 */
package dm.iso;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.BalanceInquiryInfo;
import dm.persist.accounts.CustomerAccount;

import java.math.BigDecimal;
import java.rmi.RemoteException;

import javax.rmi.PortableRemoteObject;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class BalanceInqHandler extends FinMsgHandler {
	private ISOMsg request = null;

	private BalanceInquiryInfo balanceInfo;

	public BalanceInqHandler(ISOMsg msg) throws ISOException, Exception {
		request = msg;
		// A missing field sets 904 and throws, so no handler object is returned to the caller.
		if (!validateResponse()) {
			actionCode_ = "904";
			throw new ISOException("Message Does Not have required feilds");
		}

		// Sets the initial Values to BalanceInquiryInfo object
		balanceInfo = new BalanceInquiryInfo(request);
	}

	/*
	 * Returns the response as an ISOMsg struct
	 */
	public ISOMsg generateResponse() throws ISOException {

		// processTransaction fills the balances that buildResponse formats; if it throws,
		// buildResponse is skipped.
		processTransaction();
		return buildResponse();
	}

	/*
	 * Prepares the balance format as in the result is shown on the atm screen.
	 */
	private ISOMsg buildResponse() throws ISOException {
		ISOMsg msg = populateResponseFromRequest(request);

		// The layout is "+", the ledger balance right-aligned in 16 characters, "+", the available
		// balance in 16 characters, then "356" and trailing spaces. For example, a ledger balance
		// of 1234.5 becomes ten spaces followed by "1234.5".
		String balanceFormat = "+"
				+ formatBalance(balanceInfo.getLedgerBal()) + "+"
				+ formatBalance(balanceInfo.getAvailableBal()) + "356              ";

		msg.set(ISOConstant.FLD_ACTION_CODE, actionCode_);
		msg.set(ISOConstant.FLD_ADDI_DATA_PRIVATE, balanceFormat);
		return msg;
	}

	public void processTransaction() throws ISOException {

		IAccountMgr accMgr = null;
		try {
			// The EJBHome class is loaded by reflection on first use and cached in the static
			// ejbHomeClass for later calls.
			Object ref = getRemoteComponent("IAccountMgr");
			accMgr = ((IAccountMgrHome) PortableRemoteObject
					.narrow(
							ref,
							ejbHomeClass == null ? ejbHomeClass = loadClass("javax.ejb.EJBHome")
									: ejbHomeClass)).create();
		} catch (Exception e) {
			// Code 911 marks a failure to look up or create the remote bean.
			actionCode_ = "911";
			throw new ISOException("Error in getting Remote componant", e);
		}

		CustomerAccount accDetails = null;

		try {

			// The account key is built from the five parts that BalanceInquiryInfo extracted from
			// the request.
			accDetails = accMgr.getCustomerAccount(new AccountKey(balanceInfo
					.getBank(), balanceInfo.getBranch(), balanceInfo
					.getModule(), balanceInfo.getScheme(), balanceInfo
					.getAccountNo()), true);
		} catch (RemoteException e) {
			// Only RemoteException is mapped to 114 here; any other exception from the lookup
			// propagates unchanged.
			actionCode_ = "114";
			throw new ISOException("Error in getting account details", e);
		}
		// Local-currency balances are the ones the reply reports.
		balanceInfo.setAvailableBal(accDetails.getLocalAvailableBalance());
		balanceInfo.setLedgerBal(accDetails.getLocalLedgerBalance());

		System.out.println(">>>>>>>*** getLocalLedgerBalance ***<<<<<<<"
				+ accDetails.getLocalLedgerBalance());
	}

	/*
	 * Returns true if the request carries all the required fields
	 */
	public boolean validateResponse() throws ISOException {

		// All fifteen fields must be present; one missing field makes the result false.
		if ((request.hasField(ISOConstant.FLD_PRI_ACC_NO)) && (request.hasField(ISOConstant.FLD_PROCESSING_CODE))
				&& (request.hasField(ISOConstant.FLD_AMT_TRAN)) && (request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO))
				&& (request.hasField(ISOConstant.FLD_DATE_AND_TIME)) && (request.hasField(ISOConstant.FLD_DATE))
				&& (request.hasField(ISOConstant.FLD_FUN_CODE)) && (request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE))
				&& (request.hasField(ISOConstant.FLD_TRACK_2_DATA)) && (request.hasField(ISOConstant.FLD_RETRI_REF_NO))
				&& (request.hasField(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION)) && (request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE))
				&& (request.hasField(ISOConstant.FLD_ACC_ID_1)) && (request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID))
				&& (request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS)))

			return true;

		return false;
	}

	/**
	 * Left-pads with spaces to 16 characters, and longer strings are returned unchanged.
	 * toPlainString avoids exponent notation: 1.0E7 prints as "10000000". BigDecimal.valueOf keeps
	 * the double's shortest form, so 100.0 prints as "100.0".
	 */
	private String formatBalance(double bal) {
		String balStr = BigDecimal.valueOf(bal).toPlainString();
		int balLen = balStr.length();

		// The loop runs 16 minus balLen times; a 6-character value gets 10 spaces.
		if (balLen < 16) {
			for (int jjj = 1; jjj < 17 - balLen; jjj++) {
				balStr = " " + balStr;
			}
		}
		return balStr;
	}

	/**
	 * The cache is shared by all instances and filled lazily by processTransaction.
	 */
	public static Class ejbHomeClass;

	/**
	 * Turns a missing class into NoClassDefFoundError so callers need not handle a checked
	 * exception.
	 */
	public static Class loadClass(String paramName) {
		try {
			return Class.forName(paramName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
