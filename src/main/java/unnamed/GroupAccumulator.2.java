package unnamed;

import java.util.HashMap;

/**
 * The GroupAccumulator is a small data-type used to hold the running
 * sums and counts of one group level.
 */
public class GroupAccumulator {


   /** The group key identifying this total. */
   public String groupKey = "";

   /** Running sums per column name. */
   public HashMap sums = new HashMap();

   /** Running counts per column name. */
   public HashMap counts = new HashMap();

   private final GroupedReportWriter3 owner;

   /**
    * Creates a new GroupAccumulator object.
    *
    * @param owner the report writer this group belongs to
    * @param groupKey the group name
    * @param sums initial sums per column name
    * @param counts initial counts per column name
    */
   public GroupAccumulator(GroupedReportWriter3 owner, String groupKey, HashMap sums, HashMap counts) {
     this.owner = owner;
     this.groupKey = groupKey;
     // The maps are kept as given. The tracker passes each level its own clones, so levels never
     // share totals.
     this.sums = sums;
     this.counts = counts;
   }
}
