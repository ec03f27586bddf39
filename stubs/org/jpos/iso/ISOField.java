/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.iso;

/** One field of a message; every value is kept as text (the MTI is field 0). */
public class ISOField extends ISOComponent
{
	private int fieldNumber;
	private String value;

	public ISOField(int fieldNumber, String value)
	{
		this.fieldNumber = fieldNumber;
		this.value = value;
	}

	public int getFieldNumber()
	{
		return fieldNumber;
	}

	public Object getValue()
	{
		return value;
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	public String toString()
	{
		return value;
	}
}
