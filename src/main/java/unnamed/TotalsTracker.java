package unnamed;

import dm.common.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

//////////////////////////////////////////////////
//	This class holds the totals for the current level and all 
//  parents of the current level for the report.  
//  It cascades totals of lower levels onto each parent's totals,  
//  with grand total being the topmost parent.
//
//  Breaks are based upon the "group by" parameter
//////////////////////////////////////////////////
public class TotalsTracker
{
    public HashMap levelTotals = new HashMap();
    /**
     * Index 0 is the grand total, followed by the group levels in the order of the group-by
     * string.
     */
    public ArrayList groupLevels = new ArrayList();
    private final GroupedReportWriter report;

    public TotalsTracker(GroupedReportWriter report, String groupBy, String summaryParameter)
    {
        this.report = report;

        levelTotals = new HashMap();
        groupLevels = new ArrayList();

        HashMap totals = new HashMap();
        HashMap counts = new HashMap();
        parseAggregates(totals, counts, summaryParameter);

        groupLevels = splitGroupLevels(groupBy);
        // add grand total as highest level parent
        groupLevels.add(0, "GrantTotal");

        // make a set of aggregates for every level
        Iterator levels = groupLevels.iterator();
        while (levels.hasNext()) {
            String level = (String) levels.next();
            // Each level gets its own clone of the zeroed maps. Values are replaced on update,
            // never changed in place, so a shallow copy keeps levels apart.
            levelTotals.put(level, new LevelTotals(report, level, (HashMap) totals.clone(), (HashMap) counts.clone()));
        }
    }

    //find the highest level that need a subtotal
    // if 3 levels have changed, go with the outermost parent that's changed
    public String findChangedLevel(ArrayList oldLevels, ArrayList newLevels)
    {
        String toReturn = "";
        for (int i = 0; i < oldLevels.size(); i++) {
            if (!((String) oldLevels.get(i)).equals((String) newLevels.get(i))) {
                // groupLevels starts with the grand total
                toReturn = (String) groupLevels.get(i + 1);
                // Ends the loop at the first, outermost, change.
                i = oldLevels.size() + 1;
            }
        }
        return toReturn;
    }

    // add number to level totals
    public void accumulate(String level, String column, String totalNumber)
    {
        LevelTotals totalsHolder = (LevelTotals) levelTotals.get(level);
        if (totalsHolder != null)
            addToSumsAndCounts(column, totalNumber, totalsHolder.sums, totalsHolder.counts);
    }

    // add number to the totals of the innermost level
    public void accumulateTotal(String column, String totalNumber)
    {
        // Values are added only at the innermost level; higher levels receive them when
        // buildSubtotal rolls totals up.
        accumulate((String) groupLevels.get(groupLevels.size() - 1), column, totalNumber);
    }

    private void addToSumsAndCounts(String column, String totalNumber, HashMap sums, HashMap counts)
    {
        // skip null and empty values
        if (totalNumber == null || totalNumber.equals(""))
            return;
        // add to sums
        if ((sums != null) && sums.containsKey(column)) {
            // A column listed for both SUM and COUNT is only summed. A non-numeric value makes
            // parseDouble throw NumberFormatException.
            double currentTotal = ((Double) sums.get(column)).doubleValue();
            double newValue = Double.parseDouble(totalNumber);
            sums.put(column, new Double(currentTotal + newValue));
        } // add to counts
        else if ((counts != null) && counts.containsKey(column)) {
            // A count adds one for each non-empty value, whatever it holds.
            long currentTotal = ((Long) counts.get(column)).longValue();
            currentTotal++;
            counts.put(column, new Long(currentTotal));
        }
    }

    //roll up subtotals from current level up to specified level 
    //show subtotal line of all subtotals and then reset each totals
    public String buildSubtotal(String levelToBreak)
    {
        StringBuffer out = new StringBuffer();
        int decimalPlaces = report.decimalPlaces;
        String currentLevel = (String) groupLevels.get(groupLevels.size() - 1);
        // A level not in groupLevels gives an empty string.
        if (-1 != groupLevels.indexOf(levelToBreak)) {
            out.append((new StringBuffer()).append(GroupedReportWriter.equalsLineOf(report, report.lineWidth)).append(ReportPrinter2.NEWLINE).toString());
            // Walks from the innermost level outward, printing each level's line and folding it
            // into its parent, until the break level is done. With [GrantTotal, A, B, C] and a
            // break at B, lines for C and B are printed, and A keeps the folded totals.
            do {
                LevelTotals current = (LevelTotals) levelTotals.get(currentLevel);
                HashMap levelSums = current.sums;
                HashMap levelCounts = current.counts;
                if (report.printTotalFlag) {
                    out.append(formatTotalLine(currentLevel, "total", decimalPlaces));
                }
                String parentLevel = previousLevel(currentLevel);
                resetLevel(parentLevel, levelSums, levelCounts);
                currentLevel = parentLevel;
            } while (groupLevels.indexOf(levelToBreak) <= groupLevels.indexOf(currentLevel));
        }
        return out.toString();
    }

    private void resetLevel(String levelName, HashMap levelSums, HashMap levelCounts)
    {
        LevelTotals targetLevel = (LevelTotals) levelTotals.get(levelName);
        HashMap targetSums = targetLevel.sums;
        HashMap targetCounts = targetLevel.counts;
        for (int i = 0; i < report.columnNames.size(); i++) {
            String label = (String) report.columnNames.get(i);
            long itemCount = 0L;
            if (levelSums.containsKey(label)) {
                // Double.toString gives text that parseDouble reads back. The sum is then zeroed
                // so the next group starts from nothing.
                addToSumsAndCounts(label, levelSums.get(label).toString(), targetSums, targetCounts);
                levelSums.put(label, new Double(0.0));
                continue;
            }
            if (levelCounts.containsKey(label)) {
                String totalSum = levelCounts.get(label).toString();
                itemCount = ((Long) levelCounts.get(label)).longValue();
                // Counts are added directly; the target holds the same keys because every level
                // was cloned from one map.
                long total = ((Long) targetCounts.get(label)).longValue();
                targetCounts.put(label, new Long(total + itemCount));
                levelCounts.put(label, new Long(0L));
                continue;
            }
        }
    }

    private String previousLevel(String level)
    {
        int pos = groupLevels.indexOf(level);
        String previousLevel = "";
        // The grand total has no parent and gives "".
        if (pos > 0)
            previousLevel = (String) groupLevels.get(pos - 1);
        return previousLevel;
    }

    private String formatTotalLine(String level, String totalName, int decimalPlaces)
    {
        StringBuffer out = new StringBuffer();
        LevelTotals totals = (LevelTotals) levelTotals.get(level);
        HashMap sums = totals.sums;
        HashMap counts = totals.counts;
        for (int pos = 0; pos < report.columnNames.size(); pos++) {
            String totalStrOut = "";
            String label = (String) report.columnNames.get(pos);
            double sum = 0.0D;
            if ((sums != null) && sums.containsKey(label)) {
                if (((String) report.columnFormats.get(pos)).equalsIgnoreCase("integer")) {
                    // Integer columns drop the fraction toward zero: 12.9 prints as 12, -3.7 as
                    // -3.
                    long totalForLog = ((Double) sums.get(label)).longValue();
                    totalStrOut = (new StringBuffer()).append("").append(totalForLog).toString();
                } else {
                    totalStrOut = report.formatAmount(((Double) sums.get(label)).doubleValue(), decimalPlaces);
                }
            } else if ((counts != null) && counts.containsKey(label))
                totalStrOut = ((Long) counts.get(label)).toString();
            else if (level.equalsIgnoreCase(label)) {
                totalStrOut = report.localizeLabel(label);
            } else
                totalStrOut = report.spaces(label.length());
            // The first column is prefixed with the localized totalName and a colon.
            if (pos == 0) {
                totalName = TextUtil.getLocalizedLabel(totalName);
                totalStrOut = (new StringBuffer()).append(totalName).append(": ").append(totalStrOut).toString();
            }
            out.append(GroupedReportWriter.formatCellOf(report, totalStrOut, pos));
        }

        out.append((new StringBuffer()).append(GroupedReportWriter.equalsLineOf(report, report.lineWidth)).append(ReportPrinter2.NEWLINE).toString());
        return out.toString();
    }

    private ArrayList splitGroupLevels(String groupLevels)
    {
        ArrayList toReturn = new ArrayList();
        // "A#B,C" gives [A, B, C]; both separators start a new level.
        String levels[] = groupLevels.split("#");
        for (int lvl = 0; lvl < levels.length; lvl++) {
            String sublevels[] = levels[lvl].split(",");
            for (int sublvl = 0; sublvl < sublevels.length; sublvl++)
                toReturn.add(sublevels[sublvl].trim());

        }

        return toReturn;
    }

    // load up all the columns that need sums and which ones need counts
    // zero totals for each
    private void parseAggregates(HashMap totals, HashMap counts, String itemsToAccumulate)
    {
        String item = "";
        for (StringTokenizer st = new StringTokenizer(itemsToAccumulate, ",", false); st
                .hasMoreTokens();) {
            // The name is cut from inside the parentheses: "SUM(AMT)" gives AMT,
            // "COUNT(ID)" gives ID. Keys are upper case, so only columns named in upper case
            // accumulate. A null parameter makes StringTokenizer throw.
            item = st.nextToken().trim().toUpperCase();
            if (item.startsWith("COUNT"))
                counts
                        .put(item.substring(6, item.length() - 1)
                                .toUpperCase(), new Long(0L));
            else if (item.startsWith("SUM"))
                totals.put(item.substring(4, item.length() - 1)
                        .toUpperCase(), new Double(0.0D));
        }

    }

    private String buildGrandTotal(int decimalPlaces)
    {
        StringBuffer out = new StringBuffer();
        // With more than one group level and totals off, the outermost group is broken so every
        // lower level folds into the grand total. Its text is not used, and printTotalFlag stays
        // true afterwards.
        if (groupLevels.size() > 2 && !report.printTotalFlag) {
            String lastGroup = (String) groupLevels.get(1);
            report.printTotalFlag = true;
            buildSubtotal(lastGroup);
        }
        out.append((new StringBuffer()).append(ReportPrinter2.NEWLINE).append(report.repeatChar(report.lineWidth, '=')).append(ReportPrinter2.NEWLINE).toString());
        out.append(formatTotalLine("GrantTotal", "grand.total", decimalPlaces));
        return out.toString();
    }

    // lets the report reach the private grand total line
    public static String grandTotalOf(TotalsTracker tracker, int decimalPlaces)
    {
        return tracker.buildGrandTotal(decimalPlaces);
    }

}
