/*
 * Presents a message code row as a lookup entry, with the message code as its code and the
 * description as its text.
 */
package dm.persist.swift;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class MessageCode extends MessageCodeBase implements ISupportLookup
{
public MessageCode()
{
}

public MessageCode( RowSet rs )
{
  super( rs );
}

public String getLookupCode()
{
  return getMessageCode();
}

public String getLookupDesc()
{
  return getDesc();
}
}
