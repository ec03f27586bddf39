/*
 * Answers ISO 8583 cash withdrawal requests (type 1) and balance inquiry requests (type 2) by
 * building a reply with MTI 1210. processRequest stores the request and its type in fields, loads
 * BlackBox.properties into config, and then calls buildResponse. buildResponse checks the required
 * fields and picks a builder. Both builders copy request fields into the reply and add an action
 * code from config. The withdrawal builder also takes its additional data from config, while the
 * balance builder first runs loadBalance, which fills additionalData from the account's balances.
 * Each call overwrites all per-request values held in instance fields.
 */
package dm.utils;

import dm.bean.cache.AppParams;
import dm.common.DMEjbException;
import dm.iso.ISOConstant;
import dm.persist.accounts.BalanceInquiryInfo;
import dm.persist.common.BankParam;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Properties;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

/**
 * Builds ISO 8583 responses for cash withdrawal and balance inquiry requests,
 * using settings read from BlackBox.properties.
 **/

public class BlackBox implements Serializable {

	/**
	 * Each build rewrites this field and the request-derived fields below it with the value just
	 * copied into the reply.
	 */
	private String pan = "";

	private String processingCode = "";

	private String amount = "";

	private String stan = "";

	private String localTime = "";

	private String localDate = "";

	private String acquirerId = "";

	private String retrievalRef = "";

	/**
	 * Taken from the ActionCode property for both kinds of reply.
	 */
	private String actionCode = "";

	private String terminalId = "";

	private String cardAcceptorId = "";

	private String feeAmounts = "";

	/**
	 * The withdrawal reply sets this from the AdditionalData property, and loadBalance sets it
	 * from the balances. buildBalanceResponse reads it after loadBalance has run.
	 */
	private String additionalData = "";

	private String currencyCode = "";

	private String reserved123 = "";

	private String reserved124 = "";

	private String reserved126 = "";

	/**
	 * A value of 1 selects the withdrawal reply and 2 selects the balance reply. Any other value
	 * makes buildResponse return null.
	 */
	private int requestType = 0;

	/**
	 * The builders and field checks read the request from here rather than taking it as a
	 * parameter, so it must be assigned before buildResponse runs.
	 */
	private ISOMsg request = null;

	/**
	 * Replaced on every processRequest call, so a changed properties file takes effect on the next
	 * request.
	 */
	private Properties config = null;

	public ISOMsg processRequest(ISOMsg requestMsg, int reqType) throws ISOException,
			IOException {

		System.out.println("<<<**1**>>>");
		// The request and type go into fields first because buildResponse and the builders read
		// them only from these fields.
		request = requestMsg;
		System.out.println("<<<**1**>>>");
		requestType = reqType;

		ISOMsg responseMsg = null;

		String strHashtableKey = "";
		
		System.out.println("<<<**1**>>>");

		// The path is relative, so it resolves against the process working directory. A missing
		// file raises FileNotFoundException before any field is checked.
		FileInputStream fis = new FileInputStream("../../BlackBox.properties");
		System.out.println("<<<**1**>>>");
		BufferedInputStream bis = new BufferedInputStream(fis);

		config = new Properties();
		System.out.println("<<<**1**>>>");
		config.load(bis);
		System.out.println("<<<**1**>>>");
		bis.close();

		System.out.println("<<<**1**>>>");
		// Returns null when reqType is neither 1 nor 2.
		responseMsg = buildResponse();

		return responseMsg;
	}

	/**
	 * A request missing any required field raises ISOException instead of producing a partial
	 * reply.
	 */
	private ISOMsg buildResponse() throws ISOException {
		System.out.println("<<<**1**>>>" + requestType);
		switch (requestType) {
		case 1:
			System.out.println("<<<<<<<<<< In CWD Response >>>>>>>>>");
			if (hasCwdFields())
				return buildCwdResponse();
			else
				throw new ISOException("Message Does Not have required feilds");

		case 2:
			System.out.println("<<<<<<<<<< In BALANCE INQUIRY Response >>>>>>>>>");
			if (hasBalanceFields())
				return buildBalanceResponse();
			else
				throw new ISOException("Message Does Not have required feilds");

		default:
			break;
		}
		return null;
	}

	/**
	 * True only when all fifteen listed fields are present. hasBalanceFields checks the same set.
	 */
	private boolean hasCwdFields() {
		if (request.hasField(ISOConstant.FLD_PRI_ACC_NO) && request.hasField(ISOConstant.FLD_PROCESSING_CODE) && request.hasField(ISOConstant.FLD_AMT_TRAN)
				&& request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO) && request.hasField(ISOConstant.FLD_DATE_AND_TIME)
				&& request.hasField(ISOConstant.FLD_DATE) && request.hasField(ISOConstant.FLD_FUN_CODE)
				&& request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE) && request.hasField(ISOConstant.FLD_TRACK_2_DATA)
				&& request.hasField(ISOConstant.FLD_RETRI_REF_NO) && request.hasField(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION)
				&& request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE) && request.hasField(ISOConstant.FLD_ACC_ID_1)
				&& request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID) && request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS))
			return true;
		else
			return false;
	}

	/**
	 * Builds a new 1210 message by echoing request fields. The card acceptor ID and fees are
	 * copied only when present, and every other listed field is copied unconditionally. ActionCode
	 * and AdditionalData come from the properties loaded in processRequest, so config must already
	 * be loaded.
	 */
	private ISOMsg buildCwdResponse() throws ISOException {
		ISOMsg mso = new ISOMsg();

		mso.set(ISOConstant.FLD_MTI, "1210");
		pan = (String) request.getValue(ISOConstant.FLD_PRI_ACC_NO);
		mso.set(ISOConstant.FLD_PRI_ACC_NO, pan);
		processingCode = (String) request.getValue(ISOConstant.FLD_PROCESSING_CODE);
		mso.set(ISOConstant.FLD_PROCESSING_CODE, processingCode);
		amount = (String) request.getValue(ISOConstant.FLD_AMT_TRAN);
		mso.set(ISOConstant.FLD_AMT_TRAN, amount);
		stan = (String) request.getValue(ISOConstant.FLD_SYS_TRACE_AUDIT_NO);
		mso.set(ISOConstant.FLD_SYS_TRACE_AUDIT_NO, stan);
		localTime = (String) request.getValue(ISOConstant.FLD_DATE_AND_TIME);
		mso.set(ISOConstant.FLD_DATE_AND_TIME, localTime);
		localDate = (String) request.getValue(ISOConstant.FLD_DATE);
		mso.set(ISOConstant.FLD_DATE, localDate);
		acquirerId = (String) request.getValue(ISOConstant.FLD_ACQ_INSTI_ID_CODE);
		mso.set(ISOConstant.FLD_ACQ_INSTI_ID_CODE, acquirerId);
		retrievalRef = (String) request.getValue(ISOConstant.FLD_RETRI_REF_NO);
		mso.set(ISOConstant.FLD_RETRI_REF_NO, retrievalRef);
		terminalId = (String) request.getValue(ISOConstant.FLD_CARD_ACCEP_TERMI_ID);
		mso.set(ISOConstant.FLD_CARD_ACCEP_TERMI_ID, terminalId);

		// Optional in the request: the reply carries it only when the request does.
		if (request.hasField(ISOConstant.FLD_CARD_ACCEP_ID_CODE)) {
			cardAcceptorId = (String) request.getValue(ISOConstant.FLD_CARD_ACCEP_ID_CODE);
			mso.set(ISOConstant.FLD_CARD_ACCEP_ID_CODE, cardAcceptorId);
		}

		if (request.hasField(ISOConstant.FLD_AMT_FEES)) {
			feeAmounts = (String) request.getValue(ISOConstant.FLD_AMT_FEES);
			mso.set(ISOConstant.FLD_AMT_FEES, feeAmounts);
		}
		currencyCode = (String) request.getValue(ISOConstant.FLD_TRAN_CURRENCY_CODE);
		mso.set(ISOConstant.FLD_TRAN_CURRENCY_CODE, currencyCode);
		reserved123 = (String) request.getValue(ISOConstant.FLD_DELI_CHAN_CONTR_ID);
		mso.set(ISOConstant.FLD_DELI_CHAN_CONTR_ID, reserved123);
		reserved124 = (String) request.getValue(ISOConstant.FLD_TERMI_TYPE);
		mso.set(ISOConstant.FLD_TERMI_TYPE, reserved124);
		reserved126 = (String) request.getValue(ISOConstant.FLD_ADDI_DATA_YEARS);
		mso.set(ISOConstant.FLD_ADDI_DATA_YEARS, reserved126);

		// Unlike the fields above, these two values come from configuration rather than from the
		// request.
		actionCode = config.getProperty("ActionCode");
		mso.set(ISOConstant.FLD_ACTION_CODE, actionCode);
		additionalData = config.getProperty("AdditionalData");
		mso.set(ISOConstant.FLD_ADDI_DATA_PRIVATE, additionalData);
		return mso;
	}

	/**
	 * Runs loadBalance before building anything, because that call sets additionalData, which goes
	 * into the private-data field at the end. Unlike the withdrawal reply, this reply does not use
	 * the AdditionalData property.
	 */
	private ISOMsg buildBalanceResponse() throws ISOException {

		ISOMsg mso = new ISOMsg();

		if (loadBalance()) {
			mso.set(ISOConstant.FLD_MTI, "1210");
			pan = (String) request.getValue(ISOConstant.FLD_PRI_ACC_NO);
			mso.set(ISOConstant.FLD_PRI_ACC_NO, pan);
			processingCode = (String) request.getValue(ISOConstant.FLD_PROCESSING_CODE);
			mso.set(ISOConstant.FLD_PROCESSING_CODE, processingCode);
			amount = (String) request.getValue(ISOConstant.FLD_AMT_TRAN);
			mso.set(ISOConstant.FLD_AMT_TRAN, amount);
			stan = (String) request.getValue(ISOConstant.FLD_SYS_TRACE_AUDIT_NO);
			mso.set(ISOConstant.FLD_SYS_TRACE_AUDIT_NO, stan);
			localTime = (String) request.getValue(ISOConstant.FLD_DATE_AND_TIME);
			mso.set(ISOConstant.FLD_DATE_AND_TIME, localTime);
			localDate = (String) request.getValue(ISOConstant.FLD_DATE);
			mso.set(ISOConstant.FLD_DATE, localDate);
			acquirerId = (String) request.getValue(ISOConstant.FLD_ACQ_INSTI_ID_CODE);
			mso.set(ISOConstant.FLD_ACQ_INSTI_ID_CODE, acquirerId);
			retrievalRef = (String) request.getValue(ISOConstant.FLD_RETRI_REF_NO);
			mso.set(ISOConstant.FLD_RETRI_REF_NO, retrievalRef);
			terminalId = (String) request.getValue(ISOConstant.FLD_CARD_ACCEP_TERMI_ID);
			mso.set(ISOConstant.FLD_CARD_ACCEP_TERMI_ID, terminalId);

			if (request.hasField(ISOConstant.FLD_CARD_ACCEP_ID_CODE)) {
				cardAcceptorId = (String) request.getValue(ISOConstant.FLD_CARD_ACCEP_ID_CODE);
				mso.set(ISOConstant.FLD_CARD_ACCEP_ID_CODE, cardAcceptorId);
			}

			if (request.hasField(ISOConstant.FLD_AMT_FEES)) {
				feeAmounts = (String) request.getValue(ISOConstant.FLD_AMT_FEES);
				mso.set(ISOConstant.FLD_AMT_FEES, feeAmounts);
			}
			currencyCode = (String) request.getValue(ISOConstant.FLD_TRAN_CURRENCY_CODE);
			mso.set(ISOConstant.FLD_TRAN_CURRENCY_CODE, currencyCode);
			reserved123 = (String) request.getValue(ISOConstant.FLD_DELI_CHAN_CONTR_ID);
			mso.set(ISOConstant.FLD_DELI_CHAN_CONTR_ID, reserved123);
			reserved124 = (String) request.getValue(ISOConstant.FLD_TERMI_TYPE);
			mso.set(ISOConstant.FLD_TERMI_TYPE, reserved124);
			reserved126 = (String) request.getValue(ISOConstant.FLD_ADDI_DATA_YEARS);
			mso.set(ISOConstant.FLD_ADDI_DATA_YEARS, reserved126);

			actionCode = config.getProperty("ActionCode");
			mso.set(ISOConstant.FLD_ACTION_CODE, actionCode);

			// Carries the balance string built by loadBalance, not a property value.
			mso.set(ISOConstant.FLD_ADDI_DATA_PRIVATE, additionalData);
			return mso;
		} else {

			throw new ISOException("Trasaction Unsuccessful");
		}

	}

	/**
	 * Builds a BalanceInquiryInfo from the request, replaces its bank with the one from the bank
	 * parameters, and splits the account ID into branch, module, scheme and account number. It
	 * then formats the two balances into additionalData. It returns true whenever it completes,
	 * and any failure surfaces as an exception.
	 */
	private boolean loadBalance() throws ISOException {

		System.out.println(">>>>>>>*** 1 ***<<<<<<<");
		BalanceInquiryInfo inq = new BalanceInquiryInfo(request);

		System.out.println(">>>>>>>*** 2 ***<<<<<<<");

		System.out.println(">>>>>>>*** 3 ***<<<<<<<");
		BankParam bp = null;
		try {
			System.out.println(">>>>>>>*** 4 ***<<<<<<<");
			// A DMEjbException from the lookup is rethrown as ISOException with the original as
			// its cause, so callers deal with a single exception type.
			bp = AppParams.getBankParam(inq.getBank());
		} catch (DMEjbException ee) {
			throw new ISOException(
					"Problem in getting Bank Details through Application Paramaters",
					ee);
		}

		System.out.println(">>>>>>>*** 5 ***<<<<<<<" + bp.getBank());
		inq.setBank(bp.getBank());
		System.out.println(">>>>>>>*** 6 ***<<<<<<<");
		// The account ID needs at least 19 characters: positions 0-3 hold the branch, 4-5 the
		// module, 6-8 the scheme and 9-18 the account number. A shorter value throws
		// StringIndexOutOfBoundsException. For a 19-character ID, substring(9, 19) takes the last
		// ten characters.
		String acctID = (String) request.getValue(ISOConstant.FLD_ACC_ID_1);
		System.out.println(">>>>>>>***acctID***<<<<<<<" + acctID);
		inq.setBranch(acctID.substring(0, 4));
		inq.setModule(acctID.substring(4, 6));
		inq.setScheme(acctID.substring(6, 9));
		inq.setAccountNo(acctID.substring(9, 19));

		// The layout is "+", the ledger balance padded to 16, "+", the available balance padded to
		// 16, and then the fixed suffix "356". When both amounts are under 16 characters the
		// result is 37 characters long (1 + 16 + 1 + 16 + 3).
		additionalData = "+" + formatAmount(inq.getLedgerBal()) + "+"
				+ formatAmount(inq.getAvailableBal()) + "356";

		return true;

	}

	/**
	 * Left-pads with spaces to 16 characters. For example, 1234.5 gives "1234.5" (6 characters)
	 * plus 10 spaces. Strings of 16 or more characters are returned unchanged. Amounts from 1.0E7
	 * upward are written out in full, not in exponent form.
	 */
	private String formatAmount(double bal) {

		// BigDecimal.valueOf goes through Double.toString, so 1234.5 stays "1234.5" and 100.0
		// becomes "100.0" with its trailing zero kept.
		String strBal = BigDecimal.valueOf(bal).toPlainString();
		int i = strBal.length();

		System.out.println(" i " + i);

		if (i < 16) {
			System.out.println(" i " + (16 - i));
			// Because j starts at 1 and stops before 17 - i, the loop runs exactly 16 - i times;
			// for i = 6 it prefixes 10 spaces.
			for (int j = 1; j < 17 - i; j++) {
				System.out.println(" i " + j);
				strBal = " " + strBal;
			}
		}

		return strBal;
	}

	/**
	 * Same required set as hasCwdFields. The account ID field in it is the one loadBalance splits,
	 * but this check verifies only that the field is present, not its length.
	 */
	private boolean hasBalanceFields() {

		if (request.hasField(ISOConstant.FLD_PRI_ACC_NO) && request.hasField(ISOConstant.FLD_PROCESSING_CODE) && request.hasField(ISOConstant.FLD_AMT_TRAN)
				&& request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO) && request.hasField(ISOConstant.FLD_DATE_AND_TIME)
				&& request.hasField(ISOConstant.FLD_DATE) && request.hasField(ISOConstant.FLD_FUN_CODE)
				&& request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE) && request.hasField(ISOConstant.FLD_TRACK_2_DATA)
				&& request.hasField(ISOConstant.FLD_RETRI_REF_NO) && request.hasField(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION)
				&& request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE) && request.hasField(ISOConstant.FLD_ACC_ID_1)
				&& request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID) && request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS))
			return true;
		else
			return false;
	}

}
