/*
 * Holds one group's running totals: its key, a map of per-column sums and a map of per-column
 * counts, with both maps kept exactly as the caller passes them.
 */
package unnamed;

import java.util.HashMap;

public class GroupAccumulator
{
    public String groupKey;
    public HashMap sums;
    public HashMap counts;
    private final ReportGroupSWriter owner;

    public GroupAccumulator(
            ReportGroupSWriter outer,
            String key,
            HashMap sums,
            HashMap counts)
    {
        this.owner = outer;
        this.groupKey = "";
        this.sums = new HashMap();
        this.counts = new HashMap();
        this.groupKey = key;
        this.sums = sums;
        this.counts = counts;
    }
}
