/*
 * Adds lookup-list behaviour and screen-only state to the DEMANDHEADER row that DemandHeaderBase
 * maps. The ISupportLookup methods turn a row into three parts: a code, which is the demand
 * number; a description, which is the demand date in the bank's own format; and extra columns.
 * Both the extra column values and their headers depend on the needDisplayCol flag. The remaining
 * fields are plain properties held only on the object, and none of them is registered in the base
 * class's field map.
 */
package dm.persist.trans;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class DemandHeader extends DemandHeaderBase implements ISupportLookup {
   
	/**
	 * Chooses between one extra lookup column and two. Set it before calling
	 * getLookupAdditionalDisplay and getAdditionalDataHeaders so the value array and the header
	 * array line up position by position.
	 */
	private boolean needDisplayCol; 
	private int displayStart; 
	private int displayEnd; 
	private int recordCount; 
	private String accountName;
	private String custName;
	private String groupWise;
	
    public static final String DEMAND_FOR = "DEMANDFOR";

    public static final String PROP_DEMAND_STATUS_EE = "EE";    
    public static final String PROP_DEMAND_STATUS_EA = "EA";
    public static final String PROP_DEMAND_STATUS_RE = "RE";
    
    public static final String PROP_PAGAR_KENDRA = "PAGAR KENDRA";
    

    public DemandHeader(){
        super();
    }

    public DemandHeader(RowSet set){
        super(set);
    }

    public String getLookupCode(){
        // A demand number of 1045 gives the code "1045".
        return String.valueOf(this.getDemandNo());        
    }

    public String getLookupDesc(){
    	// Uses the date format configured for this row's bank, so the bank must be set before the
    	// description is requested.
    	return DateUtil.formatDate(this.getDemandDate(),
				AppParams.getBankParam(this.getBank()).getDateFormat()); 
    }

    public Object[] getLookupAdditionalDisplay() {
        Object[] additionalDataHeaders = null;
		if(needDisplayCol()){
           additionalDataHeaders = new Object[2]; 
           // String.valueOf turns a null demandFor or status into the text "null" instead of
           // failing.
           additionalDataHeaders[0]=String.valueOf(this.getDemandFor());
           additionalDataHeaders[1]=String.valueOf(this.getStatus());
        }
        else{
           additionalDataHeaders = new Object[1]; 
           additionalDataHeaders[0]=String.valueOf(this.getDemandFor());
        }
        return additionalDataHeaders;
    }
    
    public String[] getAdditionalDataHeaders() {

		String[] headers = null;
		if (needDisplayCol()) {
			headers = new String[2];

			headers[0] = TextUtil.getLocalizedLabel("demand.for");
			headers[1] = TextUtil.getLocalizedLabel("status");
		} else {
			headers = new String[1];

			headers[0] = TextUtil.getLocalizedLabel("demand.for");
		}
		return headers;
	}

	public void setNeedDisplayCol(boolean needDisplayCol) {
		this.needDisplayCol = needDisplayCol;
	}

	public boolean needDisplayCol() {
		return this.needDisplayCol;
	}

	public int getDisplayStart() {
		return displayStart;
	}

	public void setDisplayStart(int displayStart) {
		this.displayStart = displayStart;
	}

	public int getDisplayEnd() {
		return displayEnd;
	}

	public void setDisplayEnd(int displayEnd) {
		this.displayEnd = displayEnd;
	}

	public int getRecordCount() {
		return recordCount;
	}

	public void setRecordCount(int recordCount) {
		this.recordCount = recordCount;
	}
	public String getAccountName() {
		return accountName;
	}

	public void setAccountName(String accountName) {
		this.accountName = accountName;
	}

	public String getCustName() {
		return custName;
	}

	public void setCustName(String custName) {
		this.custName = custName;
	}
	

	public String getGroupWise() {
		return groupWise;
	}
	
	public void setGroupWise(String groupWise) {
		this.groupWise = groupWise;
	}
}
