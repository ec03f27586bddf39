package dm.iso;

import java.io.IOException;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public class ChequeBookReqHandler extends AdminMsgHandler {

	private ISOMsg request2 = null;

	public ChequeBookReqHandler(ISOMsg msg) throws ISOException, IOException,
			Exception {
		super(msg);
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
		iSOinfo.set(39, property_.getProperty("ActionCode"));
		return iSOinfo;
	}

	private boolean hasRequiredFields() {

		if ((request2.hasField(2)) && (request2.hasField(3))
				&& (request2.hasField(11)) && (request2.hasField(12))
				&& (request2.hasField(17)) && (request2.hasField(24))
				&& (request2.hasField(37)) && (request2.hasField(49)))

			return true;

		return false;
	}
}
