/*
 * Stand-in for the ISO 8583 library interface of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.iso;

import java.io.IOException;

/** A connection carrying ISO 8583 messages, packed with its packager. */
public interface ISOChannel extends ISOSource
{
	ISOMsg receive() throws IOException, ISOException;

	void disconnect() throws IOException;

	void setPackager(ISOPackager p);

	ISOPackager getPackager();
}
