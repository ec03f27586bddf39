/*
 * Stand-in for the ISO 8583 library class of the same name (that library may not be used here):
 * written from this project's callers only.
 */
package org.jpos.iso;

import java.util.Collections;
import java.util.Map;

/** A part of an ISO 8583 message: a field, a bitmap or a whole message (the composite). */
public abstract class ISOComponent
{
	/** The field number this component stands at in its message (0 = MTI). */
	public abstract int getFieldNumber();

	public abstract Object getValue() throws ISOException;

	/** The composite holding children; leaves have none. */
	public ISOComponent getComposite()
	{
		return null;
	}

	public void set(ISOComponent c) throws ISOException
	{
		throw new ISOException("Can't add to a leaf component");
	}

	/** Children by field number (empty for leaves). */
	public Map getChildren()
	{
		return Collections.EMPTY_MAP;
	}
}
