/*
 * Transaction-type bean whose two constructors just forward to RtgsNeftTxnTypeBase.
 */
package dm.persist.rtgs;

import javax.sql.RowSet;

public    class  RtgsNeftTxnType    extends RtgsNeftTxnTypeBase
 {

    public RtgsNeftTxnType()
    {
        super();
    }

    public RtgsNeftTxnType(RowSet p_rsRowset)
    {
        super(p_rsRowset);
    }



}
