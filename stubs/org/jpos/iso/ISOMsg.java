/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only; packing is left to the packager (j8583 underneath).
 */
package org.jpos.iso;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** An ISO 8583 message: its fields by number (0 = MTI), every value as text. */
public class ISOMsg extends ISOComponent
{
	private int fieldNumber = -1;
	private TreeMap fields = new TreeMap();
	private ISOPackager packager;

	public ISOMsg()
	{
	}

	/** A message standing as field fieldNumber of another message. */
	public ISOMsg(int fieldNumber)
	{
		this.fieldNumber = fieldNumber;
	}

	public ISOMsg(String mti)
	{
		set(0, mti);
	}

	public int getFieldNumber()
	{
		return fieldNumber;
	}

	public boolean hasField(int fldno)
	{
		return fields.containsKey(new Integer(fldno));
	}

	/** The field's text (the MTI for 0), or null when absent. */
	public Object getValue(int fldno) throws ISOException
	{
		ISOComponent c = (ISOComponent) fields.get(new Integer(fldno));
		return c == null ? null : c.getValue();
	}

	/** Sets a field; a null value removes it. */
	public void set(int fldno, String value)
	{
		if (value == null)
			fields.remove(new Integer(fldno));
		else
			fields.put(new Integer(fldno), new ISOField(fldno, value));
	}

	public void set(ISOComponent c) throws ISOException
	{
		fields.put(new Integer(c.getFieldNumber()), c);
	}

	public Object getValue()
	{
		return this;
	}

	public ISOComponent getComposite()
	{
		return this;
	}

	public Map getChildren()
	{
		return fields;
	}

	public void setPackager(ISOPackager packager)
	{
		this.packager = packager;
	}

	public ISOPackager getPackager()
	{
		return packager;
	}

	public byte[] pack() throws ISOException
	{
		return packager.pack(this);
	}

	public int unpack(byte[] b) throws ISOException
	{
		return packager.unpack(this, b);
	}

	public void dump(PrintStream p, String indent)
	{
		p.println(indent + "<isomsg>");
		for (Iterator it = fields.values().iterator(); it.hasNext();)
		{
			ISOComponent c = (ISOComponent) it.next();
			p.println(indent + "  <field id=\"" + c.getFieldNumber() + "\" value=\"" + c + "\"/>");
		}
		p.println(indent + "</isomsg>");
	}

	public String toString()
	{
		return "ISOMsg" + fields;
	}
}
