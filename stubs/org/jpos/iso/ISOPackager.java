/*
 * Stand-in for the ISO 8583 library interface of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.iso;

/** Turns a message into its wire bytes (without the length header) and back. */
public interface ISOPackager
{
	byte[] pack(ISOComponent m) throws ISOException;

	/** Fills m from b and returns the number of bytes used. */
	int unpack(ISOComponent m, byte[] b) throws ISOException;
}
