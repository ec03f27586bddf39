package unnamed;

import java.util.HashMap;

//////////////////////////////////////////////////
//	This class holds accumulators for a particular 
//	level (and a copy for each level) until a level 
//  break occurs.
//////////////////////////////////////////////////
public class LevelTotals
{
    public String levelName;
    public HashMap sums;
    public HashMap counts;
    private final GroupedReportWriter report;

    /**
     * The maps are stored as given, not copied. TotalsTracker passes each level its own clones, so
     * levels never share accumulators.
     */
    public LevelTotals(GroupedReportWriter report, String levelName, HashMap sums, HashMap counts)
    {
        this.report = report;

        this.levelName = "";
        this.sums = new HashMap();
        this.counts = new HashMap();
        this.levelName = levelName;
        this.sums = sums;
        this.counts = counts;
    }

}
