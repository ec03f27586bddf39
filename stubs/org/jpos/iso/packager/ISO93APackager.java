/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only; MTI, bitmap and field packing are done by j8583.
 */
package org.jpos.iso.packager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import com.solab.iso8583.IsoMessage;
import com.solab.iso8583.IsoType;
import com.solab.iso8583.MessageFactory;

import org.jpos.iso.ISOBitMapPackager;
import org.jpos.iso.ISOComponent;
import org.jpos.iso.ISOException;
import org.jpos.iso.ISOField;
import org.jpos.iso.ISOFieldPackager;
import org.jpos.iso.ISOPackager;
import org.jpos.util.LogSource;
import org.jpos.util.Logger;

/**
 * ISO 8583:1993 in ASCII: 4-digit MTI, hex bitmap (secondary when a field above 64 is set),
 * ASCII fields with decimal LL/LLL length prefixes, binary fields as hex.
 */
public class ISO93APackager implements ISOPackager, LogSource
{
	/**
	 * Field formats by number (ISO 8583:1993): N = numeric, A = fixed text, B = binary (bytes),
	 * LL / LLL = text with a 2 / 3 digit length (maximum given), LLB / LLLB = binary likewise.
	 * Field 1 is the bitmap.
	 */
	private static final String[] FIELDS = {
		"N4", "B8", "LL19", "N6", "N12", "N12", "N12", "N10", "N8", "N8",                          //   0-9
		"N8", "N6", "N12", "N4", "N4", "N6", "N4", "N4", "N4", "N3",                               //  10-19
		"N3", "N3", "A12", "N3", "N3", "N4", "N4", "N1", "N6", "N3",                               //  20-29
		"N24", "LL99", "LL11", "LL11", "LL28", "LL37", "LLL104", "A12", "A6", "N3",                //  30-39
		"N3", "A8", "A15", "LL99", "LL99", "LL76", "LLL204", "LLL999", "LLL999", "A3",             //  40-49
		"A3", "A3", "B8", "LLB48", "LLL120", "LLLB255", "LL35", "N3", "LL11", "LLL999",            //  50-59
		"LLL999", "LLL999", "LLL999", "LLL999", "B8", "B8", "LLL204", "N2", "N3", "N3",            //  60-69
		"N3", "N8", "LLL999", "N6", "N10", "N10", "N10", "N10", "N10", "N10",                      //  70-79
		"N10", "N10", "N10", "N10", "N10", "N10", "N16", "N16", "N16", "N16",                      //  80-89
		"N10", "N3", "N3", "LL11", "LL11", "LL99", "LLLB999", "A17", "A25", "LL11",                //  90-99
		"LL11", "LL17", "LL28", "LL28", "LLL100", "N16", "N16", "N10", "N10", "LL84",              // 100-109
		"LL84", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", // 110-119
		"LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "LLL999", "B8" };    // 120-128

	protected ISOFieldPackager[] fld;
	protected Logger logger;
	protected String realm;
	private MessageFactory factory = new MessageFactory();
	private Map parseGuide = new HashMap();

	public ISO93APackager()
	{
		this(FIELDS);
	}

	protected ISO93APackager(String[] formats)
	{
		fld = new ISOFieldPackager[formats.length];
		for (int i = 0; i < formats.length; i++)
		{
			fld[i] = i == 1 ? new ISOBitMapPackager() : field(formats[i]);
			if (i > 1)
				parseGuide.put(new Integer(i), fld[i].getParser());
		}
		factory.setCharacterEncoding(ISOFieldPackager.ENCODING);
		factory.setUseBinaryBitmap(false);
	}

	private static ISOFieldPackager field(String format)
	{
		String kind = format.replaceAll("[0-9]", "");
		int length = Integer.parseInt(format.substring(kind.length()));
		IsoType type = kind.equals("N") ? IsoType.NUMERIC : kind.equals("A") ? IsoType.ALPHA
				: kind.equals("B") ? IsoType.BINARY : kind.equals("LL") ? IsoType.LLVAR
				: kind.equals("LLL") ? IsoType.LLLVAR : kind.equals("LLB") ? IsoType.LLBIN : IsoType.LLLBIN;
		return new ISOFieldPackager(type, length);
	}

	public byte[] pack(ISOComponent m) throws ISOException
	{
		try
		{
			IsoMessage iso = new IsoMessage();
			iso.setCharacterEncoding(ISOFieldPackager.ENCODING);
			iso.setBinaryBitmap(false);
			for (Iterator it = m.getChildren().values().iterator(); it.hasNext();)
			{
				ISOComponent c = (ISOComponent) it.next();
				int n = c.getFieldNumber();
				if (n == 0)
					iso.setType(Integer.parseInt((String) c.getValue(), 16));
				else if (n > 1 && n < fld.length)
					iso.setField(n, fld[n].value((String) c.getValue()));
			}
			if (!m.getChildren().containsKey(new Integer(0)))
				throw new ISOException("Message has no MTI");
			return iso.writeData();
		}
		catch (RuntimeException e)
		{
			throw new ISOException("Can't pack message", e);
		}
	}

	public synchronized int unpack(ISOComponent m, byte[] b) throws ISOException
	{
		try
		{
			int type = Integer.parseInt(new String(b, 0, 4, ISOFieldPackager.ENCODING), 16);
			factory.setParseMap(type, parseGuide);
			IsoMessage iso = factory.parseMessage(b, 0);
			m.set(new ISOField(0, String.format("%04x", new Integer(iso.getType()))));
			for (int i = 2; i < fld.length; i++)
				if (iso.hasField(i))
					m.set(new ISOField(i, iso.getField(i).toString()));
			// Returns the whole array length even when j8583 stops before the end, whereas jPOS
			// packagers return the count of bytes their field packagers actually consumed.
			return b.length;
		}
		catch (ISOException e)
		{
			throw e;
		}
		catch (Exception e)
		{
			throw new ISOException("Can't unpack message", e);
		}
	}

	protected boolean emitBitMap()
	{
		return true;
	}

	protected ISOFieldPackager getBitMapfieldPackager()
	{
		return fld[1];
	}

	/** The first field after the MTI and the bitmap. */
	protected int getFirstField()
	{
		return 2;
	}

	public void setLogger(Logger logger, String realm)
	{
		// Only stored here and never used, whereas jPOS packagers log their pack and unpack events
		// to the logger once one is set.
		this.logger = logger;
		this.realm = realm;
	}

	public String getRealm()
	{
		return realm;
	}

	public Logger getLogger()
	{
		return logger;
	}
}
