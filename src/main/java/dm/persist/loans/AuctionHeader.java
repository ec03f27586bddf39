/*
 * Concrete auction header record offering its serial number as lookup code, with no description
 * text.
 */
package dm.persist.loans;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class AuctionHeader extends AuctionHeaderBase implements ISupportLookup {

	public AuctionHeader (){
	}

	public AuctionHeader (RowSet rs){
		super (rs);
	}

	public String getLookupCode() {
		return String.valueOf(getAuctionSrlNo());
	}

	public String getLookupDesc() {
		return "";
	}
}
