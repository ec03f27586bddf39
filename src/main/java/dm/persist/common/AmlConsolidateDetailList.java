/*
 * Concrete bean for AMLCONSOLIDATEDDETAILLIST rows; delegates construction to its base and adds
 * two public name constants.
 */
package dm.persist.common;

public class AmlConsolidateDetailList extends AmlConsolidateDetailListBase {

public static final String PROP_INDIVIDUAL_ALIAS = "INDIVIDUAL_ALIAS";
public static final String PROP_ALIAS_NAME = "ALIAS_NAME";
    public AmlConsolidateDetailList()

        {
        super();
        }

	public AmlConsolidateDetailList (javax.sql.RowSet rs)
        {
        super(rs);
        }
}
