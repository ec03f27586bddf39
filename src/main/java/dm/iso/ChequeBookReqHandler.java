/*
 * Replies to a cheque-book request by copying the echo fields through AdminMsgHandler and setting
 * the action code from the "ActionCode" entry of the inherited property_. The constructor rejects
 * a request missing any of eight fields.
 */
package dm.iso;

import java.io.IOException;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class ChequeBookReqHandler extends AdminMsgHandler {

	private ISOMsg request2 = null;

	public ChequeBookReqHandler(ISOMsg msg) throws ISOException, IOException,
			Exception {
		super(msg);
		// A separate reference is kept because the parent's request field is private.
		request2 = msg;
		if (!hasRequiredFields()) {

			throw new ISOException("Message Does Not have required feilds");
		}

	}

	public ISOMsg generateResponse() throws ISOException {
		return populateResponse();
	}

	public ISOMsg populateResponse() throws ISOException {

		ISOMsg iSOinfo = populateResponseFromRequest();
		// The action code comes from configuration, not from any processing.
		iSOinfo.set(ISOConstant.FLD_ACTION_CODE, property_.getProperty("ActionCode"));
		return iSOinfo;
	}

	private boolean hasRequiredFields() {

		// All eight fields must be present; one missing field makes the result false.
		if ((request2.hasField(ISOConstant.FLD_PRI_ACC_NO)) && (request2.hasField(ISOConstant.FLD_PROCESSING_CODE))
				&& (request2.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO)) && (request2.hasField(ISOConstant.FLD_DATE_AND_TIME))
				&& (request2.hasField(ISOConstant.FLD_DATE)) && (request2.hasField(ISOConstant.FLD_FUN_CODE))
				&& (request2.hasField(ISOConstant.FLD_RETRI_REF_NO)) && (request2.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE)))

			return true;

		return false;
	}
}
