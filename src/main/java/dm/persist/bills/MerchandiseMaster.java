/*
 * Merchandise master record usable in lookups, offering its ItchsCode as the lookup code and its
 * description as the display text.
 */
package dm.persist.bills;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class MerchandiseMaster extends MerchandiseMasterBase implements ISupportLookup{
      public MerchandiseMaster() {
        super();
    }

    public MerchandiseMaster(RowSet rs) {
        super(rs);
    }
    
    public String getLookupCode() 
    {
        return getItchsCode();   
    }

    public String getLookupDesc() 
    {
        return getDesc();
    }
}
