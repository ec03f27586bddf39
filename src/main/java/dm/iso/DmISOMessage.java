/*
 * ISOMsg variant that keeps a DmISOPackager so it can be unpacked with a bitmap string supplied
 * apart from the bytes. setPackager casts its argument, so any other packager type fails.
 */
package dm.iso;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOPackager;

public class DmISOMessage extends ISOMsg {
	public DmISOPackager packager;

	public void setPackager(ISOPackager packager) {
		this.packager = (DmISOPackager) (packager);
	}

	public DmISOMessage() {
	}

	public DmISOMessage(int mti) {
		super(mti);
	}

	public DmISOMessage(String mti) {
		super(mti);
	}

	public int unpack(byte[] b, String strBitMap) throws ISOException {
		// Locking on the message keeps two unpacks of the same instance from interleaving.
		synchronized (this) {
			return packager.unpack(this, b, strBitMap);
		}
	}
}
