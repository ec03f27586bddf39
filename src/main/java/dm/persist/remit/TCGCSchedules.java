package dm.persist.remit;

import dm.bean.cache.AppParams;
import dm.common.DateUtil;
import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class TCGCSchedules extends TCGCSchedulesBase implements ISupportLookup {
	
	//constants
	
	public static final String SCHEDULE_FOR_ISSUE = "I"; //issue
	public static final String SCHEDULE_FOR_PURCHASE = "P"; //purchase
    
    public static final String SCHEDULE_STATUS_OPEN = "O"; //open
	public static final String SCHEDULE_STATUS_CLOSED = "C"; //closed

    /**
     * Default CTR.
     */
    public TCGCSchedules() {
        super();
    }

    public TCGCSchedules(RowSet rs) {
        super(rs);
    }

    public String getLookupCode() {
        return String.valueOf(this.getScheduleNo());
    }

    public String getLookupDesc() {

        // get the schedule date formatted as per bank params
        String dtFormat = AppParams.getBankParam(this.getBank()).getDateFormat();
        // The format string comes from the parameters of this schedule's own bank, so the same
        // date may render differently for different banks.
        return DateUtil.formatDate(this.getScheduleDate(), dtFormat);
    }

    /**
     * returns the agent code and the schedule-for label, shown alongside the
     * lookup description
     * 
     * @see #getLookupDesc
     */
    public Object[] getLookupAdditionalDisplay() {
        // The order must match getAdditionalDataHeaders: agent code first, then the schedule-for
        // label.
        return new Object[] {this.getAgentCode(), this.getScheduleForLabel()};
    }

    /**
     * returns the localized headers corresponding to the additional data
     */
    public String[] getAdditionalDataHeaders() {

        String agtCodeKey = "agent.code";
        String schForKey = "schedule.for";

        String[] headers =
                new String[] {TextUtil.getLocalizedLabel(agtCodeKey),
                        TextUtil.getLocalizedLabel(schForKey)};
        return headers;
    }
    
    /**
     * returns text string corresponding to value stored in schedule_for
     */
    private String getScheduleForLabel() {
        
        // Only "I", in either case, gives "Issue"; "P" and any other value give "Payment". A null
        // schedule-for throws NullPointerException.
        return this.getScheduleFor().equalsIgnoreCase(SCHEDULE_FOR_ISSUE) ? "Issue" : "Payment";
    }
}
