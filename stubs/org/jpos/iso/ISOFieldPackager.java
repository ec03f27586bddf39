/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only; the field format work is done by j8583.
 */
package org.jpos.iso;

import java.io.ByteArrayOutputStream;

import com.solab.iso8583.IsoType;
import com.solab.iso8583.IsoValue;
import com.solab.iso8583.parse.FieldParseInfo;
import com.solab.iso8583.util.HexCodec;

/** Packs/unpacks one ASCII field of a given j8583 type and (maximum) length. */
public class ISOFieldPackager
{
	public static final String ENCODING = "ISO-8859-1";

	protected FieldParseInfo parser;

	public ISOFieldPackager(IsoType type, int length)
	{
		parser = FieldParseInfo.getInstance(type, length, ENCODING);
	}

	public FieldParseInfo getParser()
	{
		return parser;
	}

	public ISOComponent createComponent(int fldno)
	{
		return new ISOField(fldno, null);
	}

	/** Reads the field at offset into c (as text; binary as hex) and returns the bytes used. */
	public int unpack(ISOComponent c, byte[] b, int offset) throws ISOException
	{
		try
		{
			IsoValue v = parser.parse(c.getFieldNumber(), b, offset, null);
			((ISOField) c).setValue(v.toString());
			ByteArrayOutputStream used = new ByteArrayOutputStream();
			v.write(used, false, false);
			return used.size();
		}
		catch (Exception e)
		{
			throw new ISOException("Can't unpack field " + c.getFieldNumber(), e);
		}
	}

	/** The j8583 value for a field text (binary fields are given as hex). */
	public IsoValue value(String text)
	{
		IsoType type = parser.getType();
		boolean binary = type == IsoType.BINARY || type == IsoType.LLBIN || type == IsoType.LLLBIN;
		IsoValue v = new IsoValue(type, binary ? (Object) HexCodec.hexDecode(text) : text, parser.getLength());
		v.setCharacterEncoding(ENCODING);
		return v;
	}
}
