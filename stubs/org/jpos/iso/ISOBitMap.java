/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.iso;

import java.util.BitSet;

/** A message bitmap: bit n set = field n present (bit 1 = secondary bitmap follows). */
public class ISOBitMap extends ISOComponent
{
	private int fieldNumber;
	private BitSet value = new BitSet(129);

	public ISOBitMap(int fieldNumber)
	{
		this.fieldNumber = fieldNumber;
	}

	public int getFieldNumber()
	{
		return fieldNumber;
	}

	public Object getValue()
	{
		return value;
	}

	public void setValue(BitSet value)
	{
		this.value = value;
	}

	public String toString()
	{
		return value.toString();
	}
}
