package unnamed;

import java.rmi.RemoteException;

/**
 * Callback that may be invoked remotely.
 */
public interface RemoteRecordCallback {
	/**
	 * Exception already covers RemoteException, so one catch handles both.
	 */
	void onRecord(String record, String string, String timestamp) throws Exception, RemoteException;
}
