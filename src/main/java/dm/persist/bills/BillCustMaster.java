package dm.persist.bills;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

/**
 * Makes customer records usable as lookup rows: the code, a name and seven optional extra columns.
 */
public class BillCustMaster extends BillCustMasterBase implements ISupportLookup{
        
    /**
     * Single-letter codes held as constants. Nothing in this class reads them.
     */
    public static final String LOCAL_FOREIGN = "L";
    public static final String BUYER_SELLER = "B";
    public static final String SELLER_BUYER = "S";
    /**
     * Defaults to false, so the extra lookup columns stay empty until this is set.
     */
    private boolean forValueTransfer;
        
    
        public BillCustMaster() {
                super();
        }

        public BillCustMaster(javax.sql.RowSet rs) {
                super(rs);
        }
        
        /**
         * String.valueOf turns a null object into the text "null" rather than an empty string.
         */
        public String getLookupCode() {
        	return String.valueOf(getBuyerSellerCode());
        }

        public String getLookupDesc() {
            return getName();
        }

        /**
         * Always seven entries. When forValueTransfer is false, every entry is null. Indexes must
         * stay aligned with getAdditionalDataHeaders.
         */
        public Object[] getLookupAdditionalDisplay() {
        	Object[] retObj = new Object[7];
        	
        	
        	if(needForValueTransfer()){
				// A missing value displays as an empty cell.
				retObj[0] = textOrEmpty(getAddr1());
				retObj[1] = textOrEmpty(getAddr2());
				retObj[2] = textOrEmpty(getAddr3());
				retObj[3] = textOrEmpty(getCityName());
				retObj[4] = textOrEmpty(getPincode());
				retObj[5] = textOrEmpty(getCountryCode());
				retObj[6] = textOrEmpty(getStateCode());
        	}	
        	
			return retObj;
        }

        private static String textOrEmpty(Object value) {
            return value == null ? "" : String.valueOf(value);
        }
        
        /**
         * Same length and order as getLookupAdditionalDisplay, with headers left null unless
         * forValueTransfer is set. Reordering one array without the other mislabels columns.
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
