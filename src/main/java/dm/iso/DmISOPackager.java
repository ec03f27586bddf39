/*
 * Unpacks an ISO 93 message whose bitmap arrives as separate text instead of being read from the
 * bytes. Field 0 is read from the start of b, the bitmap is parsed from strBitMap, and consumed
 * moves forward by half of what the bitmap packager reports. Each field set in the bitmap is then
 * read from b at the running offset. Positions 129 to 191 are read through the bitmap held in
 * field 65. The method returns the total bytes consumed and only warns when that total differs
 * from b.length.
 */
package dm.iso;

import java.util.BitSet;

import org.jpos.iso.ISOBitMap;
import org.jpos.iso.ISOBitMapPackager;
import org.jpos.iso.ISOComponent;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOMsg;
import org.jpos.iso.ISOMsgFieldPackager;
import org.jpos.iso.ISOUtil;
import org.jpos.iso.packager.ISO93APackager;
import org.jpos.util.LogEvent;
import org.jpos.util.Logger;

public class DmISOPackager extends ISO93APackager {

	public int unpack(ISOComponent m, byte[] b, String strBitMap)
			throws ISOException {

		LogEvent evt = new LogEvent(this, "unpack");
		try {
			System.out.println("::::::::::::::::::::::::::::::");
			System.out.println(ISOUtil.hexString(b));
			System.out.println("::::::::::::::::::::::::::::::");
			// Only a composite message can receive child fields.
			if (m.getComposite() != m)
				throw new ISOException("Can't call packager on non Composite");

			if (logger != null)
				evt.addMessage(ISOUtil.hexString(b));
			int consumed = 0;
			// Field 0 is read here only when its packager is neither a message nor a bitmap
			// packager.
			if (!(fld[0] instanceof ISOMsgFieldPackager)
					&& !(fld[0] instanceof ISOBitMapPackager)) {

				ISOComponent c = fld[0].createComponent(0);
				System.out.println("Field Class :" + 0 + "  "
						+ fld[0].getClass().getName());
				consumed = fld[0].unpack(c, b, 0);
				m.set(c);
				System.out.println("::::::::::::::::::::::::::::::");
				System.out.println("consumed    " + consumed);
				System.out.println("::::::::::::::::::::::::::::::");
			}

			BitSet bmap = null;
			// Scanning starts at the full field table and is capped below by the bitmap's size.
			int maxField = fld.length;

			if (emitBitMap()) {
				ISOBitMap idx = new ISOBitMap(-1);
				System.out.println("BitMapfieldPackagerName : "
						+ getBitMapfieldPackager().getClass().getName());
				// the bitmap comes in separately as hex text, so half of its length is consumed
				consumed += getBitMapfieldPackager().unpack(idx,
						strBitMap.getBytes(), 0) / 2;

				System.out.println("::::::::::::::::::::::::::::::");
				System.out.println("consumed    " + consumed);
				System.out.println("::::::::::::::::::::::::::::::");
				System.out.println("Bitmap:" + idx);
				bmap = (BitSet) idx.getValue();

				System.out.println("::::::::::::::::::::::::::::::");
				System.out.println("bmap    " + bmap);
				System.out.println("::::::::::::::::::::::::::::::");

				if (logger != null)
					evt.addMessage("<bitmap>" + bmap.toString() + "</bitmap>");

				m.set(idx);

				// BitSet.size() is the bit capacity, such as 64 or 128, not the number of set
				// bits.
				maxField = Math.min(maxField, bmap.size());
			}
			// Starts at getFirstField, which skips the positions already handled above.
			for (int i = getFirstField(); i < maxField; i++) {
				// With no bitmap, every field that has a packager is read in order.
				if ((bmap == null || bmap.get(i)) && fld[i] != null) {
					ISOComponent c = fld[i].createComponent(i);
					System.out.println("Field Class : " + i + "  "
							+ fld[i].getClass().getName());
					// Each field reads from b at offset consumed and returns the bytes it used, so
					// each offset depends on exact counts from every earlier field.
					consumed += fld[i].unpack(c, b, consumed);
					if (logger != null) {
						evt.addMessage("<unpack fld=\"" + i + "\" packager=\""
								+ fld[i].getClass().getName() + "\">");
						if (c.getValue() instanceof ISOMsg)
							evt.addMessage(c.getValue());
						else
							evt.addMessage("  <value>" + c.getValue().toString()
									+ "</value>");
						evt.addMessage("</unpack>");
					}
					m.set(c);
				}
			}
			// The extra block needs bit 65 set, a table longer than 128 entries and a bitmap
			// packager at 65.
			if (bmap != null && bmap.get(65) && fld.length > 128
					&& fld[65] instanceof ISOBitMapPackager) {
				ISOComponent bitmap = (ISOComponent) m.getChildren()
						.get(new Integer(65));
				BitSet b2 = (BitSet) bitmap.getValue();
				// i runs from 1 to 63, so positions 129 to 191 are covered. A null bitmap makes
				// every one of them be read.
				for (int i = 1; i < 64; i++) {
					if (b2 == null || b2.get(i)) {
						ISOComponent c = fld[i + 128].createComponent(i);
						consumed += fld[i + 128].unpack(c, b, consumed);
						if (logger != null) {
							evt.addMessage("<unpack fld=\"" + (i + 128)
									+ "\" packager=\""
									+ fld[i + 128].getClass().getName() + "\">");
							evt.addMessage("  <value>"
									+ c.getValue().toString() + "</value>");
							evt.addMessage("</unpack>");
						}
						m.set(c);
					}
				}
			}
			// A length mismatch is only recorded on the log event; the consumed count is still
			// returned.
			if (b.length != consumed) {
				evt.addMessage("WARNING: unpack len=" + b.length + " consumed="
						+ consumed);
			}
			return consumed;
		} catch (ISOException e) {
			evt.addMessage(e);
			throw e;
		} catch (Exception e) {
			e.printStackTrace();
			evt.addMessage(e);
			throw new ISOException(e);
		} finally {
			Logger.log(evt);
		}
	}
}
