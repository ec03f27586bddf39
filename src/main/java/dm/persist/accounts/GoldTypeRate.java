/*
 * Gold type rate record with no behaviour of its own beyond its base class.
 */
package dm.persist.accounts;

import javax.sql.RowSet;

@SuppressWarnings("serial")
public class GoldTypeRate extends GoldTypeRateBase{
  public GoldTypeRate(){
    super();
  }

  public GoldTypeRate(RowSet rs){
    super(rs);
  }
}
