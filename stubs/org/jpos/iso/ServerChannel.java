/*
 * Stand-in for the ISO 8583 library interface of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.iso;

import java.io.IOException;
import java.net.ServerSocket;

/** A channel that is opened by accepting a connection. */
public interface ServerChannel extends ISOChannel
{
	void accept(ServerSocket s) throws IOException;
}
