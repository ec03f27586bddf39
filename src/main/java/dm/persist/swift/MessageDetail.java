/*
 * Adds only constructors to MessageDetailBase: an empty one and one taking a RowSet.
 */
package dm.persist.swift;

import javax.sql.RowSet;

public class MessageDetail extends MessageDetailBase
{
public MessageDetail()
{
}

public MessageDetail( RowSet rs )
{
  super( rs );
}
}
