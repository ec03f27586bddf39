/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.iso;

/** Raised when an ISO 8583 message cannot be built, packed, unpacked or processed. */
public class ISOException extends Exception
{
	public ISOException(String message)
	{
		super(message);
	}

	public ISOException(String message, Throwable cause)
	{
		super(message, cause);
	}

	public ISOException(Throwable cause)
	{
		super(cause);
	}
}
