/*
 * Contract each financial handler implements: check required fields, process the transaction and
 * build the response.
 */
package dm.iso;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;

public interface IFinMsgHandler 
{
	public ISOMsg generateResponse() throws ISOException;
	public boolean validateResponse() throws ISOException;
	public void processTransaction() throws ISOException;
}
