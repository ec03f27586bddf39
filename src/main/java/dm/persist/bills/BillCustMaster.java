/*
 * Adds lookup support to the customer row in BillCustMasterBase: the buyer/seller code becomes the
 * lookup code and the name its description. When forValueTransfer is set, seven address values and
 * their localized headers are filled at matching positions: three address lines, city, pin code,
 * country code and state code. Otherwise both arrays come back with seven null entries.
 */
package dm.persist.bills;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

public class BillCustMaster extends BillCustMasterBase implements ISupportLookup{
        
    public static final String LOCAL_FOREIGN = "L";
    public static final String BUYER_SELLER = "B";
    public static final String SELLER_BUYER = "S";
    /**
     * Defaults to false, so the additional display stays empty until setForValueTransfer(true) is
     * called.
     */
    private boolean forValueTransfer;
        
    
        public BillCustMaster() {
                super();
        }

        public BillCustMaster(javax.sql.RowSet rs) {
                super(rs);
        }
        
        public String getLookupCode() {
        	// String.valueOf turns the buyer/seller code into the text used as the lookup key.
        	return String.valueOf(getBuyerSellerCode());
        }

        public String getLookupDesc() {
            return getName();
        }

        public Object[] getLookupAdditionalDisplay() {
        	// Always length seven, so values line up by index with getAdditionalDataHeaders. Index
        	// 5 holds the country code and index 6 the state code in both arrays.
        	Object[] retObj = new Object[7];
        	
        	
        	if(needForValueTransfer()){
				// A missing value displays as an empty cell.
				retObj[0] = java.util.Objects.toString(getAddr1(), "");
				retObj[1] = java.util.Objects.toString(getAddr2(), "");
				retObj[2] = java.util.Objects.toString(getAddr3(), "");
				retObj[3] = java.util.Objects.toString(getCityName(), "");
				retObj[4] = java.util.Objects.toString(getPincode(), "");
				retObj[5] = java.util.Objects.toString(getCountryCode(), "");
				retObj[6] = java.util.Objects.toString(getStateCode(), "");
        	}	
        	
			return retObj;
        }

        /**
         * Must keep the same order as getLookupAdditionalDisplay, since position i here labels
         * position i there.
         */
        public String[] getAdditionalDataHeaders() {
            final String[] retVal= new String[7];
            
            if(needForValueTransfer()){
            	retVal[0]=TextUtil.getLocalizedLabel("addr1");
                retVal[1]=TextUtil.getLocalizedLabel("addr2");
                retVal[2]=TextUtil.getLocalizedLabel("addr3");
                retVal[3]=TextUtil.getLocalizedLabel("city.name");
                retVal[4]=TextUtil.getLocalizedLabel("pin.code");
                retVal[5]=TextUtil.getLocalizedLabel("country.code");
                retVal[6]=TextUtil.getLocalizedLabel("state.code");
            }
            
            return retVal;
        }

		public void setForValueTransfer(boolean forValueTransfer) {
			this.forValueTransfer = forValueTransfer;
		}

		public boolean needForValueTransfer() {
			return forValueTransfer;
		}
}
