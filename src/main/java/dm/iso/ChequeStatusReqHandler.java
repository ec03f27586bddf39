package dm.iso;

import java.io.IOException;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class ChequeStatusReqHandler extends FinMsgHandler {

	private ISOMsg request = null;

	public ChequeStatusReqHandler(ISOMsg msg) throws ISOException,
			IOException, Exception {
		request = msg;
		if (!validateResponse())
			throw new ISOException("Message Does  Not have required feilds");

	}

	public ISOMsg generateResponse() throws ISOException {

		processTransaction();
		return populateResponse();
	}

	public ISOMsg populateResponse() throws ISOException {

		ISOMsg iSOinfo = populateResponseFromRequest(request);
		iSOinfo.set(39, property_.getProperty("ActionCode"));
		iSOinfo.set(125, "P");
		return iSOinfo;
	}

	public void processTransaction() throws ISOException {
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
