/*
 * Concrete row class over AdditionalInfoValuesBase that adds two label constants and passes a
 * RowSet straight to the base constructor.
 */
package dm.persist.cust;

import javax.sql.RowSet;

public class AdditionalInfoValues extends AdditionalInfoValuesBase{

	public static final String ADHAR_CARD_NO = "ADHAR CARD NO";
	
	public static final String ADHAR_MANDATE_DATE = "ADHAR MANDATE DATE";
	
	public AdditionalInfoValues() {
    }

    public AdditionalInfoValues(RowSet rs) {
      super(rs);
    }
}
