/*
 * Presents a gateway row as a lookup entry keyed by its gateway value, with no description.
 */
package dm.persist.swift;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class Gateway extends GatewayBase implements ISupportLookup
{
public Gateway()
{
}

public Gateway( RowSet rs )
{
  super( rs );
}

public String getLookupCode()
{
  return getGateway();
}

public String getLookupDesc()
{
  return null;
}
}
