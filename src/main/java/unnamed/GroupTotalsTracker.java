package unnamed;

import static unnamed.ReportPrinter2.NEWLINE;

import dm.common.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * The GroupTotalsTracker class keeps track of the total amount and total
 * count type of data for the grand total and group totals types
 * of the report. The tracker supports reports with multiple
 * group by keys.
 */
public class GroupTotalsTracker {


   /**
    * There is one accumulator per group name, including the "GrantTotal" entry.
    */
   public HashMap groups = new HashMap();

   /**
    * Index 0 is "GrantTotal", then the group-by columns from outermost to innermost. The last
    * entry is the level that receives detail values.
    */
   public ArrayList groupNames = new ArrayList();

   private final GroupedReportWriter3 owner;

   /**
    * Creates a new GroupTotalsTracker object.
    *
    * @param owner the report writer whose columns are totalled
    * @param groupByColumns The group-by keys. The values extracted from the
    *        result set, used to determine group break.
    * @param summaryParam the SUM and COUNT summary parameters
    */
   public GroupTotalsTracker(GroupedReportWriter3 owner, String groupByColumns, String summaryParam) {
     this.owner = owner;
     HashMap sums = new HashMap();
     HashMap counts = new HashMap();
     // The maps hold immutable Double and Long values, so each shallow clone below gives a level
     // independent totals.
     initSums(sums, counts, summaryParam);

     // groupByColumns determine the group names
     // whose totals we want to keep track of
     groupNames = splitGroupColumns(groupByColumns);
     // This must equal owner.grandTotalLabel and the name used in buildGrandTotal.
     groupNames.add(0, "GrantTotal");

     // the first group name is reserved for grand total:
     for (String name : (ArrayList<String>) groupNames) {
       // A repeated group name replaces the earlier accumulator.
       groups.put(name,
        new GroupAccumulator(owner, name, (HashMap)sums.clone(), (HashMap)counts.clone()));
     }
   }

   /**
    * Given the current group key, compares with last group key
    * and returns the name of the first group level that changed
    */
   public String findChangedGroup(ArrayList lastGroupKeys, ArrayList currentGroupKeys) {
       // Returns "" when no key differs. buildGroupTotals then prints nothing.
       String lastGroup = "";
       for (int i = 0; i < lastGroupKeys.size(); i++) {
        // find first key that has changed with regards to the other
        String keyA = (String)lastGroupKeys.get(i);
        // currentGroupKeys must have at least as many entries as lastGroupKeys.
        String keyB = (String)currentGroupKeys.get(i);
        if (!keyA.equals(keyB)) {
           // The offset of 1 skips "GrantTotal". Keys [X,Y] then [X,Z] give groupNames.get(2).
           lastGroup = (String)groupNames.get(i + 1);
           // Jumping past the end stops the loop at the first key that differs.
           i = lastGroupKeys.size() + 1;
        }

      }

      return lastGroup;
   }

   /**
    * Called for each detail line. The values are added to the groups total.
    *
    * @param groupKey the group to add to
    * @param columnName one of the columns we keep track of
    * @param value value of the column
    */
   public void addValue(String groupKey, String columnName, String value) {
     GroupAccumulator gt =
        (GroupAccumulator)groups.get(groupKey);

     // Values for an unknown group are dropped.
     if (gt != null) {
       addToSums(columnName, value,
         gt.sums, gt.counts);
     }
   }

   public void addToLastGroup(String columnName, String value) {
     // add value to the last grouping
     addValue((String)groupNames.get(groupNames.size()-1), columnName, value);
   }

   /**
    * Adds the value to the running sum of the column, or counts it
    * when the column is a count column. Empty values are skipped.
    */
   private void addToSums(String columnName, String value, HashMap sums, HashMap counts) {
     // Null and empty values are neither summed nor counted.
     if (value == null || value.equals("")) {
       return;
     }
     // A column listed both as SUM and COUNT is only summed.
     if (sums != null && sums.containsKey(columnName)) {
       double current = (Double) sums.get(columnName);
       // A non-numeric value throws NumberFormatException.
       double parsed = Double.parseDouble(value);
       sums.put(columnName, new Double(current + parsed));
     } else if (counts != null && counts.containsKey(columnName)) {
       long current = (Long) counts.get(columnName);
       // A count column counts non-empty values and ignores their content.
       counts.put(columnName, new Long(current + 1L));
     }
   }


   /**
    * Adds the given level's values to the named group and resets them to 0
    *
    * @param groupName The name of the group receiving the values
    */
   private void resetGroup(String groupName, HashMap sums, HashMap counts) {
     // Adds one level's totals into groupName and zeroes them, so the level starts fresh for its
     // next group.
     GroupAccumulator group = (GroupAccumulator)groups.get(groupName);
     HashMap gsums = group.sums;
     HashMap gcounts = group.counts;
     // for each column name, check if there is a "level" value
     for (int i = 0; i < owner.columnNames.size(); i++) {
        String colName = (String)owner.columnNames.get(i);
        String totalTxt = "";
        // Case when column is amount
        if (sums.containsKey(colName)) {

          // The Double is turned into text and parsed again by addToSums.
          totalTxt = sums.get(colName).toString();
          // add the value to the parent total
          addToSums(colName, totalTxt, gsums, gcounts);

          // reset
          sums.put(colName, new Double(0));

        // Case when column is count
        } else
          if (counts.containsKey(colName)) {
            totalTxt = counts.get(colName).toString();
            long countTotal = ((Long)counts.get(colName)).longValue();
            // get the running grant total
            long grandTotal = ((Long)gcounts.get(colName)).longValue();

            // Every accumulator is cloned from the same template, so the parent always has an
            // entry for this column.
            gcounts.put(colName, new Long( countTotal + grandTotal ) );

            // reset the incremental count
            counts.put(colName, new Long(0L));

          }

     }
     // Finished - values are reset to 0 for currente level
   }

   /**
   * Builde one line of totals for the given key/level/group node
   *
   * @param groupName one of the group names which represents a level.
   * @param txtId localization key of the total label
   * @param decimals number of decimal places
   * @return String the total row
   */
   private String buildTotalRow(String groupName, String txtId, int decimals) {
    StringBuffer sb = new StringBuffer();
     // get the totals objects to which keys map to

     GroupAccumulator grandSet = (GroupAccumulator)groups.get(groupName);
     HashMap sums = (grandSet.sums);
     // Total cells start after the group key columns. With 2 group columns, groups.size() is 3 and
     // the loop starts at column 2.
     HashMap counts = (grandSet.counts);

     // totals start at the column after the group key columns
     for (int i = groups.size() - 1; i < owner.columnNames.size(); i++) {

        // handle group label
        StringBuffer recordBuf = new StringBuffer();

        double total = 0;
        long recCount = 0;

        // handle column name
        String colName = (String)owner.columnNames.get(i);

        String grantLabel = "";
        if (i == groups.size() - 1) {
          // The grand total uses the first 7 characters of the label. A level uses 3 label
          // characters, "-" and 3 of the group name, such as "Sub-REG " for a "Subtotal" label and
          // group REGION.
          grantLabel = TextUtil.getLocalizedLabel(txtId);
          // create a group label specifically for this field
          if (groupName.equals(owner.grandTotalLabel))
            recordBuf.append( "" + grantLabel.substring(0, 7) + " ");
          else
            recordBuf.append( "" + grantLabel.substring(0, 3) + "-"
            + groupName.substring(0, Math.min(3, groupName.length())) + " ");

        }
        // add column group label

          if (sums != null
           && sums.containsKey( colName )) {
           // longValue drops the fraction, so 12.9 prints as 12.
           if (((String)owner.columnFormats.get(i)).equalsIgnoreCase("integer")) {
             long ttl = ((Double)sums.get(colName)).longValue();
             recordBuf.append(
               owner.formatLong(ttl) );
           } else {
             total = ((Double)sums.get(colName)).doubleValue();
             recordBuf.append(
               owner.formatAmount(total, decimals)
             );
           }
        } else if (counts != null
            && counts.containsKey( colName )) {
             recCount = ((Long)counts.get(colName)).longValue();
             recordBuf.append(
                "" + recCount
             );
        } else {
           // A column named like the group shows its localized name. Other columns are padded
           // blank.
           if (groupName.equalsIgnoreCase(colName)) {
             recordBuf.append(
                owner.localizeLabel(colName)
             );


           } else {

             // pad with the length of the column name
             recordBuf.append(
               owner.spaces(colName.length())
             );
           }
        }

        sb.append(GroupedReportWriter3.cellOf(owner, recordBuf.toString(), i));

      }

      // Each total row ends with its own rule.
      sb.append(
        NEWLINE
        + GroupedReportWriter3.lineOf(owner, owner.lineWidth)
        + NEWLINE
      );

    return sb.toString();
  }

   /**
    * Returns the group one level above the given group
    */
    private String previousGroup(String currentGroup) {
      int index = groupNames.indexOf(currentGroup);
      String returnGroup = "";
      // Returns "" for the grand total entry or an unknown name.
      if (index > 0)
        returnGroup = (String)groupNames.get(index - 1);
      return returnGroup;
    }

    /**
     * Prints each level from the deepest up to groupKey, rolling each into its parent. With
     * [GrantTotal, REGION, BRANCH] and key REGION, BRANCH is printed and rolled into REGION, then
     * REGION is printed and rolled into GrantTotal.
     */
    public String buildGroupTotals(String groupKey) {
      StringBuffer sb = new StringBuffer();
      GroupAccumulator grandSet;

      // Without printTotalFlag nothing is printed or rolled up, and totals stay at the deepest
      // level.
      if (owner.printTotalFlag) {

        String parentGroup = (String)groupNames.get(groupNames.size() - 1);
        if (-1 != groupNames.indexOf(groupKey)) {
          // Output starts with the "=" rule that printReport looks for.
          sb.append(
            GroupedReportWriter3.lineOf(owner, owner.lineWidth) + NEWLINE);
          do {
            grandSet = (GroupAccumulator)groups.get(parentGroup);
            // Build the total row only on this column level
            HashMap gsums = grandSet.sums;
            HashMap gcounts = grandSet.counts;

            // just print out and advance the grand total/level
            sb.append(buildTotalRow(parentGroup, "total", owner.decimalPlaces));

            // get the one above this group
            String nextGroup = previousGroup(parentGroup);
            // and roll this level's values up into it
            resetGroup(nextGroup, gsums, gcounts);
            parentGroup = nextGroup;

          } while (groupNames.indexOf(groupKey) <= groupNames.indexOf(parentGroup));
        }
      }

      return sb.toString();
    }

   /**
    * Splits the group by parameter into the list of group names,
    * levels separated by '#' and columns by ','
    */
   private ArrayList splitGroupColumns(String groupByColumns) {
     ArrayList list = new ArrayList();
     // Levels split on '#' and columns on ',', all flattened into one list: "A,B#C" gives [A, B,
     // C]. Names are not trimmed.
     String[] levels = groupByColumns.split("#");
     for (int i = 0; i < levels.length; i++) {
       String[] columns = levels[i].split(",");
       for (int i1 = 0; i1 < columns.length; i1++) {
         list.add(columns[i1]);
       }
     }
     return list;
   }

   /**
    * Initialized sums and count objects
    * Build list of columns we should keep track of
    * Capture all SUM and COUNT keywords
    */
   private void initSums(HashMap sums, HashMap counts, String summaryParam) {
     StringTokenizer tokens;
     String token;
     String columnName = "";

     tokens = new StringTokenizer(summaryParam, ",", false);
     while (tokens.hasMoreTokens()) {
       token = tokens.nextToken().trim().toUpperCase();
       if (token.startsWith("COUNT")) {
         // "count(qty)" becomes "COUNT(QTY)", and the substring gives "QTY".
         columnName = token.substring(6, token.length() - 1).toUpperCase();

         // create an entry for the column name
         counts.put(columnName,
           new Long(0L));

       } else if (token.startsWith("SUM")) {
         columnName = token.substring(4, token.length() - 1).toUpperCase();
         // create an entry for the column name
         sums.put(columnName,
           new Double(0D));
       }
     }
   }

   /**
    * Returns the grand total lines
    *
    * @return String Visual representation of the grand total
    */
   private String buildGrandTotal(int decimalPlaces) {
     // With one or more group-by columns and subtotals off, the lower levels are rolled up first
     // so the grand total includes them.
     StringBuffer buf = new StringBuffer();
     // if summary lines are not printed yet but there are group levels,
     // roll the group totals up into the grand total
     if (groupNames.size() > 1 && !owner.printTotalFlag) {
       // alter the printTotalFlag
       String groupKey = (String)groupNames.get(1);
       // The flag stays true afterwards, which printReport sees when it decides on the extra
       // spacing.
       owner.printTotalFlag = true;
       // called for its effect of rolling up the group totals;
       // the text is not printed
       this.buildGroupTotals(groupKey);
     }

    buf.append(
      owner.repeatChar(owner.lineWidth, '=')
      + NEWLINE);


     // The roll-up above walks up to "GrantTotal", so this row holds every level's values.
     buf.append(buildTotalRow("GrantTotal", "grand.total", decimalPlaces));

     return buf.toString();
   }

   public static String grandTotalText(GroupTotalsTracker toolbox, int decimalPlaces) {
      return toolbox.buildGrandTotal(decimalPlaces);
   }

   /**
    * The GroupAccumulator is a small data-type used to hold the running
    * sums and counts of one group level.
    */
   static class GroupAccumulator {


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
}
