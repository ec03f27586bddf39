/*
 * Performs an ATM cash withdrawal. The constructor checks the same fifteen fields as a balance
 * inquiry and builds a CashWithdrawalInfo. processTransaction obtains the IMainMgr and ICashMgr
 * beans, fills in account details, validates the amount and records the withdrawal, in that order,
 * setting actionCode_ to 911, 114, 116 or 913 at the step that fails. generateResponse discards
 * exceptions, so a reply is built every time. Only a "000" code adds the computed new balance to
 * that reply.
 */
package dm.iso;

import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.persist.accounts.CustomerAccount;
import dm.persist.trans.CashWithdrawalInfo;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;

import javax.rmi.PortableRemoteObject;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class CashWithdrawalHandler extends FinMsgHandler {

	private ISOMsg request = null;

	private CashWithdrawalInfo withdrawalInfo;

	public CashWithdrawalHandler(ISOMsg msg) throws ISOException, IOException,
			Exception {

		request = msg;
		// Unlike the balance inquiry, no action code is set before this throw.
		if (!validateResponse())
			throw new ISOException("Message Does Not have required feilds");

		withdrawalInfo = new CashWithdrawalInfo(request);

	}

	public ISOMsg generateResponse() throws ISOException {

		// Any exception from processTransaction is dropped here; the failure reaches the reply
		// only through the actionCode_ set before each throw.
		try {
			processTransaction();
		} catch (Exception e) {
		}
		return populateResponse();
	}

	public void processTransaction() throws ISOException {

		IMainMgr mgr = null;
		ICashMgr cmgr = null;
		try {
			Object ref = getRemoteComponent("IMainMgr");
			Object ref1 = getRemoteComponent("ICashMgr");
			// Both homes are narrowed against the same cached EJBHome class, which is loaded on
			// the first call.
			mgr = ((IMainMgrHome) PortableRemoteObject
					.narrow(
							ref,
							ejbHomeClass == null ? ejbHomeClass = loadClass("javax.ejb.EJBHome")
									: ejbHomeClass)).create();
			cmgr = ((ICashMgrHome) PortableRemoteObject
					.narrow(
							ref1,
							ejbHomeClass == null ? ejbHomeClass = loadClass("javax.ejb.EJBHome")
									: ejbHomeClass)).create();
		} catch (Exception e) {
			actionCode_ = "911";
			throw new ISOException("Error in getting Remote componant", e);
		}

		/*
		 * Prepare Account Details
		 */
		try {
			System.out.println("Account key "
					+ withdrawalInfo.getAccountKey());
			// withdrawalInfo is replaced by the instance the bean returns; later steps read the
			// customer account from that object.
			withdrawalInfo = (CashWithdrawalInfo) cmgr
					.populateAccountDetails(withdrawalInfo);
		} catch (Exception e) {
			actionCode_ = "114";
			throw new ISOException("Error in getting AccountDetails", e);
		}

		/*
		 * Check account balance is sufficient for withdrawl
		 */
		try {
			// If no customer account was populated, accDetails stays null and the next call throws
			// NullPointerException, which is reported as 116.
			CustomerAccount accDetails = null;
			if (withdrawalInfo.getCustAccount() != null)
				accDetails = withdrawalInfo.getCustAccount();

			mgr.validateAmount(accDetails.getAcctKey(), withdrawalInfo
					.getTotalTransactionAmt(), "", "W");
		} catch (Exception e) {
			actionCode_ = "116";
			throw new ISOException("Error validating amount", e);
		}

		/*
		 * Records the ATM withdrawal
		 */
		try {

			// Recording runs only after validation succeeds; a failure here is reported as 913.
			cmgr.doWithdrawalForATM(withdrawalInfo);
		} catch (Exception e) {
			actionCode_ = "913";
			throw new ISOException("Error inserting data ", e);
		}
	}

	public ISOMsg populateResponse() throws ISOException {

		ISOMsg msg = populateResponseFromRequest(request);
		msg.set(ISOConstant.FLD_ACTION_CODE, actionCode_);
		// Any code other than "000" sends a single space in the private data field.
		if (actionCode_.equals("000")) {

			double availBal = withdrawalInfo.getCustAccount()
					.getLocalAvailableBalance();
			// The new balance is the available balance in withdrawalInfo minus the total amount,
			// e.g. 5000.0 - 1200.0 = 3800.0.
			double newBal = (availBal - withdrawalInfo
					.getTotalTransactionAmt());
			// Continuing the example, 3800.0 becomes "3800.0" padded to 16 characters; adding
			// "356" and 14 spaces gives 33 characters.
			String newBalStr = formatAmount(newBal);
			newBalStr = newBalStr + "356";
			String optData = padString(newBalStr);
			msg.set(ISOConstant.FLD_ADDI_DATA_PRIVATE, optData);
		} else
			msg.set(ISOConstant.FLD_ADDI_DATA_PRIVATE, " ");
		return msg;
	}

	public boolean validateResponse() {
		if ((request.hasField(ISOConstant.FLD_PRI_ACC_NO)) && (request.hasField(ISOConstant.FLD_PROCESSING_CODE))
				&& (request.hasField(ISOConstant.FLD_AMT_TRAN)) && (request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO))
				&& (request.hasField(ISOConstant.FLD_DATE_AND_TIME)) && (request.hasField(ISOConstant.FLD_DATE))
				&& (request.hasField(ISOConstant.FLD_FUN_CODE)) && (request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE))
				&& (request.hasField(ISOConstant.FLD_TRACK_2_DATA)) && (request.hasField(ISOConstant.FLD_RETRI_REF_NO))
				&& (request.hasField(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION)) && (request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE))
				&& (request.hasField(ISOConstant.FLD_ACC_ID_1)) && (request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID))
				&& (request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS)))

			return true;
		else
			return false;
	}

	/**
	 * Shared formatting for amounts: rounds to two decimals only when there are more, then
	 * left-pads to 16 characters.
	 */
	static String formatAmount(double actualBal) {

		BigDecimal bal = BigDecimal.valueOf(actualBal);
		// For example, 10.125 rounds HALF_UP to 10.13, while 10.5 keeps its single decimal and
		// prints as "10.5".
		if (bal.scale() > 2)
			bal = bal.setScale(2, RoundingMode.HALF_UP);
		String amount = bal.toPlainString();

		int len = amount.length();
		if (len < 16)
			for (int jjj = 1; jjj < 17 - len; jjj++)
				amount = " " + amount;
		return amount;
	}

	/**
	 * Always appends exactly 14 spaces, whatever the input length.
	 */
	private String padString(String optData) {

		for (int i = 0; i < 14; i++)
			optData = optData + " ";
		return optData;
	}

	/**
	 * This is a separate cache from BalanceInqHandler's, filled the same way.
	 */
	public static Class ejbHomeClass;

	public static Class loadClass(String paramName) {
		try {
			return Class.forName(paramName);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
