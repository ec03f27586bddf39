package dm.iso;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class AdminMsgHandler extends ISOMessageHandler {

	private ISOMsg request = null;

	private int transType = 0;

	public AdminMsgHandler(ISOMsg msg) throws ISOException {
		request = msg;
	}

	public ISOMsg processRequest() throws ISOException {

		transType = getTransType(request);
		return dispatchResponse();
	}

	public int getTransType(ISOMsg msg) throws ISOException {

		String procCode = (String) msg.getValue(3);
		String code = procCode.substring(0, 2);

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
		return 0;
	}

	private ISOMsg dispatchResponse() throws ISOException {

		ISOMsg response = null;
		switch (transType) {
		case 7:
			System.out.println("<<<<<< In CHEQUEBOOK REQ Response >>>>>");
			try {
				response = new ChequeBookReqHandler(request).generateResponse();
			} catch (Exception e) {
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

		ISOMsg response = new ISOMsg();
		response.set(0, ISOConstant.MTI_ADMIN_MSG_RESP);
		if (request.hasField(2))
			response.set(2, (String) request.getValue(2));
		if (request.hasField(3))
			response.set(3, (String) request.getValue(3));
		if (request.hasField(11))
			response.set(11, (String) request.getValue(11));
		if (request.hasField(12))
			response.set(12, (String) request.getValue(12));
		if (request.hasField(17))
			response.set(17, (String) request.getValue(17));
		if (request.hasField(32))
			response.set(32, (String) request.getValue(32));
		if (request.hasField(37))
			response.set(37, (String) request.getValue(37));
		if (request.hasField(49))
			response.set(49, (String) request.getValue(49));
		if (request.hasField(102))
			response.set(102, (String) request.getValue(102));
		if (request.hasField(123))
			response.set(123, (String) request.getValue(123));
		if (request.hasField(124))
			response.set(124, (String) request.getValue(124));
		if (request.hasField(126))
			response.set(126, (String) request.getValue(126));
		return response;
	}
}
