/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only; the work is done by j8583.
 */
package org.jpos.iso;

import com.solab.iso8583.util.HexCodec;

public class ISOUtil
{
	public static String hexString(byte[] b)
	{
		return HexCodec.hexEncode(b, 0, b.length);
	}
}
