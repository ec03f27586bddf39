/*
 * Gold type record that also serves lookups, giving its gold type code as the lookup code and its
 * description as the lookup description.
 */
package dm.persist.accounts;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

@SuppressWarnings("serial")
public class GoldType extends GoldTypeBase implements ISupportLookup{
  public GoldType(){
    super();
  }

  public GoldType(RowSet rs){
    super(rs);
  }

  public String getLookupCode(){
    return this.getGoldType();
  }

  public String getLookupDesc(){
    return this.getDesc();
  }
}
