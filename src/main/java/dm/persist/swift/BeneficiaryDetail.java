/*
 * Exposes a beneficiary row as a lookup entry. The account number is the code and the name is the
 * description. Six further values appear as extra columns, and their localized headers line up
 * with them by index.
 */
package dm.persist.swift;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class BeneficiaryDetail extends BeneficiaryDetailBase implements ISupportLookup
{
public BeneficiaryDetail()
{
}

public BeneficiaryDetail( RowSet rs )
{
  super( rs );
}

public String getLookupCode()
{
  return getBenaccountno();
}

public String getLookupDesc()
{
  return getBenname();
}

/**
 * Each slot matches the header at the same index in getAdditionalDataHeaders. The serial number is
 * turned into text, so 7 becomes "7".
 */
public Object[] getLookupAdditionalDisplay()
{
  Object o = null;
  Object[] additionalDisplay = new Object[6];

  additionalDisplay[0] = String.valueOf( getBensrlno() );
  additionalDisplay[1] = getBenbank();
  additionalDisplay[2] = getBenbranch();
  additionalDisplay[3] = getBenaddress1();
  additionalDisplay[4] = getBenaddress2();
  additionalDisplay[5] = getBencity();


  return additionalDisplay;
}

public String[] getAdditionalDataHeaders()
{
  Object o = null;

  String[] headers = new String[6];
  headers[0] = TextUtil.getLocalizedLabel( "sr.no" );
  headers[1] = TextUtil.getLocalizedLabel( "ben.bank" );
  headers[2] = TextUtil.getLocalizedLabel( "ben.branch" );
  headers[3] = TextUtil.getLocalizedLabel( "ben.add1" );
  headers[4] = TextUtil.getLocalizedLabel( "ben.add2" );
  headers[5] = TextUtil.getLocalizedLabel( "ben.city");

  return headers;
}

/**
 * Answers true for every instance.
 */
public boolean displayAdditionalDataBeforeCode()
{
  return true;
}
}
