/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.iso;

import java.util.BitSet;

import com.solab.iso8583.IsoType;
import com.solab.iso8583.util.HexCodec;

/** Reads a bitmap written as hex text: 16 digits, or 32 when bit 1 (secondary bitmap) is set. */
public class ISOBitMapPackager extends ISOFieldPackager
{
	public ISOBitMapPackager()
	{
		super(IsoType.BINARY, 8);
	}

	public ISOComponent createComponent(int fldno)
	{
		return new ISOBitMap(fldno);
	}

	public int unpack(ISOComponent c, byte[] b, int offset) throws ISOException
	{
		try
		{
			int len = (Character.digit(b[offset], 16) & 8) != 0 ? 32 : 16;
			byte[] bytes = HexCodec.hexDecode(new String(b, offset, len, ENCODING));
			BitSet bits = new BitSet(129);
			for (int i = 0; i < len * 4; i++)
				if ((bytes[i / 8] & (0x80 >> (i % 8))) != 0)
					bits.set(i + 1);
			((ISOBitMap) c).setValue(bits);
			return len;
		}
		catch (Exception e)
		{
			throw new ISOException("Can't unpack bitmap", e);
		}
	}
}
