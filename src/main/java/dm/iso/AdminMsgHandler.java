/*
 * Answers an administrative request by reading the first two digits of its processing code. Code
 * 38 maps to type 8, a statement request, and code 39 maps to type 7, a cheque-book request.
 * processRequest stores that type in transType, and dispatchResponse then hands the same request
 * to StatementReqHandler or ChequeBookReqHandler to build the reply. The request passed to the
 * constructor is read by every method. populateResponseFromRequest starts a reply with the admin
 * response MTI, and ChequeBookReqHandler calls it.
 */
package dm.iso;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class AdminMsgHandler extends ISOMessageHandler {

	private ISOMsg request = null;

	/**
	 * Stays 0 until processRequest runs, then holds 7, 8 or 0; dispatchResponse only reads this
	 * field and never recomputes it.
	 */
	private int transType = 0;

	public AdminMsgHandler(ISOMsg msg) throws ISOException {
		request = msg;
	}

	public ISOMsg processRequest() throws ISOException {

		// This must run before dispatchResponse, because dispatchResponse reads only the stored
		// transType.
		transType = getTransType(request);
		return dispatchResponse();
	}

	public int getTransType(ISOMsg msg) throws ISOException {

		String procCode = (String) msg.getValue(ISOConstant.FLD_PROCESSING_CODE);
		// The processing code must have at least two leading digits; a shorter value makes
		// substring throw, and non-digits make parseInt throw, both unchecked.
		String code = procCode.substring(0, 2);

		// For example, the code "390000" gives "39", then 39, then type 7, which is the
		// cheque-book branch.
		switch (new Integer(Integer.parseInt(code)).intValue()) {
		case 38:
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			System.out.println("Responding to Statement Request");
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");

			return 8;

		case 39:
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			System.out.println("Responding to ChequeBook Request");
			System.out.println("@@@@====@@@@====@@@@====@@@@====@@@@");
			return 7;

		}
		// Any other leading pair, such as "31", falls through to 0, which dispatchResponse matches
		// to no handler.
		return 0;
	}

	private ISOMsg dispatchResponse() throws ISOException {

		ISOMsg response = null;
		// Type 0 matches no case, so response stays null and processRequest returns null.
		switch (transType) {
		case 7:
			System.out.println("<<<<<< In CHEQUEBOOK REQ Response >>>>>");
			try {
				// The new handler's constructor rechecks required fields on the same request and
				// throws if any are missing.
				response = new ChequeBookReqHandler(request).generateResponse();
			} catch (Exception e) {
				// Every failure, including the handler constructor's missing-field ISOException,
				// surfaces here wrapped in a new ISOException.
				throw new ISOException(e);
			}
			break;

		case 8:
			System.out.println("<<<<<< In STATEMENT REQ Response >>>>>>");
			try {
				response = new StatementReqHandler(request).generateResponse();
			} catch (Exception e) {
				throw new ISOException(e);
			}
			break;

		}
		return response;
	}

	public ISOMsg populateResponseFromRequest() throws ISOException {

		// Only fields present in the request are copied, so a field the request lacks is also
		// absent from the reply.
		ISOMsg response = new ISOMsg();
		response.set(ISOConstant.FLD_MTI, ISOConstant.MTI_ADMIN_MSG_RESP);
		// Each copied value is cast to String, so these fields must hold string values rather than
		// binary or composite ones.
		if (request.hasField(ISOConstant.FLD_PRI_ACC_NO))
			response.set(ISOConstant.FLD_PRI_ACC_NO, (String) request.getValue(ISOConstant.FLD_PRI_ACC_NO));
		if (request.hasField(ISOConstant.FLD_PROCESSING_CODE))
			response.set(ISOConstant.FLD_PROCESSING_CODE, (String) request.getValue(ISOConstant.FLD_PROCESSING_CODE));
		if (request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO))
			response.set(ISOConstant.FLD_SYS_TRACE_AUDIT_NO, (String) request.getValue(ISOConstant.FLD_SYS_TRACE_AUDIT_NO));
		if (request.hasField(ISOConstant.FLD_DATE_AND_TIME))
			response.set(ISOConstant.FLD_DATE_AND_TIME, (String) request.getValue(ISOConstant.FLD_DATE_AND_TIME));
		if (request.hasField(ISOConstant.FLD_DATE))
			response.set(ISOConstant.FLD_DATE, (String) request.getValue(ISOConstant.FLD_DATE));
		if (request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE))
			response.set(ISOConstant.FLD_ACQ_INSTI_ID_CODE, (String) request.getValue(ISOConstant.FLD_ACQ_INSTI_ID_CODE));
		if (request.hasField(ISOConstant.FLD_RETRI_REF_NO))
			response.set(ISOConstant.FLD_RETRI_REF_NO, (String) request.getValue(ISOConstant.FLD_RETRI_REF_NO));
		if (request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE))
			response.set(ISOConstant.FLD_TRAN_CURRENCY_CODE, (String) request.getValue(ISOConstant.FLD_TRAN_CURRENCY_CODE));
		if (request.hasField(ISOConstant.FLD_ACC_ID_1))
			response.set(ISOConstant.FLD_ACC_ID_1, (String) request.getValue(ISOConstant.FLD_ACC_ID_1));
		if (request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID))
			response.set(ISOConstant.FLD_DELI_CHAN_CONTR_ID, (String) request.getValue(ISOConstant.FLD_DELI_CHAN_CONTR_ID));
		if (request.hasField(ISOConstant.FLD_TERMI_TYPE))
			response.set(ISOConstant.FLD_TERMI_TYPE, (String) request.getValue(ISOConstant.FLD_TERMI_TYPE));
		if (request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS))
			response.set(ISOConstant.FLD_ADDI_DATA_YEARS, (String) request.getValue(ISOConstant.FLD_ADDI_DATA_YEARS));
		return response;
	}
}
