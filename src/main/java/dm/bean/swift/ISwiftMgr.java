/*
 * Remote business interface for the SWIFT manager bean: it checks a message detail and lists
 * sender-to-receiver information for a bank and gateway.
 */
package dm.bean.swift;

import dm.persist.swift.MessageDetail;
import dm.persist.swift.SenderToReceiverInformation;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

public interface ISwiftMgr extends EJBObject
{
	public void getSwiftData(MessageDetail messageDetail) throws RemoteException;
	
	public SenderToReceiverInformation[] fetchAdditionalInfo(String bank,String gateway,String branch) throws RemoteException;
}
