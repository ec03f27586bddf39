/*
 * Stand-in for the ISO 8583 library interface of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.iso;

import java.io.IOException;

/** Where a message came from and where its reply goes. */
public interface ISOSource
{
	void send(ISOMsg m) throws IOException, ISOException;
}
