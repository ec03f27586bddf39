/*
 * Keeps running SUM and COUNT totals for every level of a report's grouping and turns them into
 * total rows. The constructor parses the group-by text into an ordered key list with the grand
 * total key first, and gives each key its own accumulator seeded from the parsed summary columns.
 * Detail values go into the innermost group. When a group changes, buildSummary prints totals from
 * the innermost level outward to the changed one, rolling each level into its parent and zeroing
 * it, so the grand total ends up holding everything. Column lists, formats, widths and flags are
 * read from the owning writer.
 */
package unnamed;

import dm.common.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public class GroupSummary
{
    /**
     * Accumulators keyed by group key, including the grand total key.
     */
    public HashMap groupTotals;
    /**
     * Keys run from outermost to innermost, with the grand total key at index 0, so index i+1
     * matches position i in a row's key list.
     */
    public ArrayList groupKeys;
    private final ReportGroupSWriter owner;

    public GroupSummary(
            ReportGroupSWriter outer,
            String groupStr,
            String summary)
    {
        this.owner = outer;
    	groupTotals = new HashMap();
        groupKeys = new ArrayList();
        HashMap dTotals = new HashMap();
        HashMap iTotals = new HashMap();

        // Example: "SUM(AMT),COUNT(ID)" gives dTotals {AMT=0.0} and iTotals {ID=0}.
        parseAggregates(dTotals, iTotals, summary);

        // parse the keys into an array list
        groupKeys = parseGroupKeys(groupStr);

        //add grand total key
        groupKeys.add(0, "GrantTotal");

        // add the hashmap of totals
        Iterator iter = groupKeys.iterator();
        while (iter.hasNext())  {
            String key = (String) iter.next();
            // Each group gets its own map copies. The copies share the boxed zeros, which is
            // harmless because Double and Long are immutable and every update puts a new object.
            groupTotals.put(key, new GroupAccumulator(outer, key, (HashMap) dTotals.clone(), (HashMap) iTotals.clone()));
        }
    }

    /** return changed group */
    public String findChangedKey(ArrayList prev, ArrayList cur)
    {
    	// "" is returned when no position differs.
    	String key = "";

        // Takes the first position that differs, and cur must have at least as many entries as
        // prev. Example: with keys [GrantTotal, REGION, BRANCH], prev [North, A] and cur [North,
        // B] differ at index 1, giving BRANCH.
        for (int i=0; i < prev.size(); i++)  {
            String prevKey = (String) prev.get(i);
            String curKey = (String) cur.get(i);

            if (prevKey.equals(curKey) == false)  {
                //get previous group for summary out
                key = (String) groupKeys.get(i + 1);
                // Pushing i past the end stops the loop after the first mismatch.
                i = prev.size() + 1;
            }
        }
        return key;
    }

    /** data from current row */
    public void addValue(String key, String dbColumn, String value)
    {
        // A key not in groupTotals is ignored, so its value is dropped.
        GroupAccumulator ga = (GroupAccumulator) groupTotals.get(key);
        if (ga != null)
            accumulate(dbColumn, value, ga.sums, ga.counts);
    }

    /** add to innermost group */
    public void addToLastGroup(String dbColumn, String value)
    {
        // The last key is the innermost group. Outer levels only receive values when totals are
        // rolled up.
        addValue((String) groupKeys.get(groupKeys.size() - 1),
        		dbColumn, value);
    }

    /** total data by column */
    private void accumulate(
            String key,
            String doubleVal,
            HashMap dTotals,
            HashMap iTotals)
    {
        // Null and empty values add nothing. Only columns named in the summary parameter are
        // totalled. Sums parse the value as a double, while counts add one per value.
        if (doubleVal == null || doubleVal.equals(""))
            return;

        // Sums are checked first, so a column listed under both SUM and COUNT is only summed.
        // Column names must match the upper-cased names from parseAggregates, and a non-numeric
        // value makes parseDouble throw NumberFormatException.
        if (dTotals != null && dTotals.containsKey(key))  {
            double val = ((Double) dTotals.get(key)).doubleValue();

            double uval = Double.parseDouble(doubleVal);
            dTotals.put(key, new Double(val + uval));
        } else if (iTotals != null && iTotals.containsKey(key))  {
            long val = ((Long) iTotals.get(key)).longValue();

            iTotals.put(key,new Long(++val));
        }
    }

    /** --------------------------- SUMMARY ---------------------------- */
    public String buildSummary(String prevKey)
    {
        HashMap dSummary;
        HashMap iSummary;
        StringBuffer summary = new StringBuffer();
        summary.append(ReportTags.totalOpen);

        // With printTotal off, nothing is printed or rolled up and only the empty total tags are
        // returned.
        if (this.owner.printTotal)  {
        	
            String firstKey = (String) groupKeys.get(groupKeys.size() - 1);

            // A prevKey that is not in groupKeys, "" included, also yields just the tags.
            if(-1 != groupKeys.indexOf(prevKey))
            {
                int keyDepth = 0;
                summary.append(ReportGroupSWriter.separatorFor(this.owner, this.owner.lineWidth) + ReportPrinter2.NEWLINE);
                // Starts at the innermost group and moves one level outward per pass: it prints
                // that level, rolls it into its parent, zeroes it, and stops once the parent lies
                // above prevKey. Example with [GrantTotal, REGION, BRANCH] and prevKey REGION: it
                // prints BRANCH and rolls it into REGION, then prints REGION and rolls it into
                // GrantTotal; index 0 is below 1, so the loop ends.
                do  {
                	GroupAccumulator ga = (GroupAccumulator) groupTotals.get(firstKey);
                    dSummary = ga.sums;
                    iSummary = ga.counts;
                    summary.append(ReportTags.rowOpen);
                    summary.append(formatTotalRow(firstKey, "total", owner.decimalPlaces));
                    summary.append(ReportTags.rowClose);
                    String nextKey = previousKey(firstKey);

                    resetGroup(nextKey, dSummary, iSummary);

                    firstKey =  nextKey;
                    keyDepth =  groupKeys.indexOf(prevKey);
                } while(keyDepth <= groupKeys.indexOf(firstKey));
            }
        }
        
        summary.append(ReportTags.totalClose);
        return summary.toString();
    } //end buildsummary

    /* roll the totals up into the given group and reset them */
    private void resetGroup(String prevKey, HashMap dTotals, HashMap iTotals)
    {
    	// prevKey here is the parent that receives the totals, while dTotals and iTotals are the
    	// child's maps, which get zeroed.
    	GroupAccumulator ga = (GroupAccumulator) groupTotals.get(prevKey);
        HashMap dSummary = ga.sums;
        HashMap iSummary = ga.counts;

        // Only the owner's columns are rolled up, in its column order.
        for (int col=0; col < this.owner.columnNames.size(); col++)  {

        	String key1 = (String)owner.columnNames.get(col);
            String stringVal = " ";

            if (dTotals.containsKey(key1)) {
                double doubleVal = 0;

                    // The sum passes through accumulate as text, which parses it back and adds it
                    // to the parent.
                    stringVal = dTotals.get(key1).toString();

                    accumulate(key1, stringVal, dSummary, iSummary);
                    dTotals.put(key1, new Double(0));

            }
            else if (iTotals.containsKey(key1)) {
                stringVal = iTotals.get(key1).toString();
                
                // Counts are added directly because accumulate would add one rather than the
                // child's count. The parent has the same count keys because every accumulator
                // started from the same parsed maps.
                long curVal  = ((Long) iTotals.get(key1)).longValue();
                long prevVal = ((Long) iSummary.get(key1)).longValue();
                iSummary.put(key1, new Long(curVal+prevVal));
                iTotals.put(key1, new Long(0));
            }
        }
    }

    private String previousKey(String key1)
    {
        // Returns the key one level outward, or "" for the grand total key or an unknown key.
        int ind = groupKeys.indexOf(key1);
        String prevKey = "";
        if (ind > 0)
            prevKey = (String) groupKeys.get(ind - 1);
        
        return prevKey;
    }

    /* Presentation format */
/*--------------------------------------------------------------------------*/
    private String formatTotalRow(String key1, String title, int decPl)
    {
        String fmt;
        HashMap dSummary;
        HashMap iSummary;
        StringBuffer summary = new StringBuffer();
        long lVal = 0;

        GroupAccumulator ga = (GroupAccumulator) groupTotals.get(key1);
        dSummary = ga.sums;
        iSummary = ga.counts;
        // Skips the group-key columns. With n distinct group keys there are n+1 accumulators, so
        // column n is the first non-group column and carries the row label. Example: two group
        // columns give 3 accumulators, so the row starts at column 2.
        int startCol = this.groupTotals.size()-1; 
        for (int col=startCol; col < this.owner.columnNames.size(); col++)  {

            StringBuffer valBuffer = new StringBuffer();
            String key = (String) this.owner.columnNames.get(col);
            String stringVal = "";
            double doubleVal = 0;

            if (col==(this.groupTotals.size()-1))
            {
                String totalTitle = TextUtil.getLocalizedLabel(title);

                // Needs a localized label of at least 7 characters here and 3 otherwise; the
                // group name is cut to at most 3.
                if(key1.equals("GrantTotal"))
                	valBuffer.append(totalTitle.substring(0, 7)+" ");
                else
                	valBuffer.append(totalTitle.substring(0, 3)+"-"+key1.substring(0, Math.min(3, key1.length()))+" ");
            }

            //to avoid NULLPOINTEREXCEPTION
            if (dSummary != null && dSummary.containsKey(key)) {
            	
            	fmt = (String) this.owner.formats.get(col);
                String val = "";
                
                // "integer" columns truncate the sum to a long, while other formats use the
                // requested decimal places.
                if (fmt.equalsIgnoreCase("integer"))  {
                	lVal = ((Double)dSummary.get(key)).longValue();
                	val = this.owner.formatLongAmount(lVal);
                	valBuffer.append(val);
                }
                else {
                	doubleVal = ((Double) dSummary.get(key)).doubleValue();
                	val = this.owner.formatAmount(doubleVal, decPl);
                	valBuffer.append(val);
                }
            } //end total row
            else if (iSummary != null && iSummary.containsKey(key))
                valBuffer.append(((Long) iSummary.get(key)).toString());

            else if(key1.equalsIgnoreCase(key))
            	valBuffer.append(this.owner.localizeLabel(key));
            else
            	valBuffer.append(this.owner.buildSpaces(key.length()));
            
            int width = ((Integer) this.owner.widths.get(col)).intValue();
            // The cell width is the column's share of the line width, as computed by the owner's
            // percent.
            int percentWidth = this.owner.percent(width, this.owner.lineWidth);
            String align = (String) this.owner.alignments.get(col);
            summary.append(ReportTags.tableCellWithWidth(percentWidth, align) + ReportGroupSWriter.formatCellFor(this.owner, valBuffer.toString(), col) + "</td>");
            
            valBuffer = null;
        } //end for

        summary.append(ReportPrinter2.NEWLINE + ReportGroupSWriter.separatorFor(this.owner, this.owner.lineWidth) + ReportPrinter2.NEWLINE);
        return summary.toString();
    } //end format total row

/*--------------------------------------------------------------------------*/
	private ArrayList parseGroupKeys(String groupStr)  {

        ArrayList  keys = new ArrayList();
        // "A,B#C" gives [A, B, C]. Keys are neither trimmed nor upper-cased.
        String[] categories = groupStr.split("#");

        for(int x = 0; x < categories.length; x++) {

        	String[] cats = categories[x].split(",");
        	
            for(int y = 0; y < cats.length; y++)
                keys.add(cats[y]);
        }

        return keys;
    }

/*--------------------------------------------------------------------------*/
	private void parseAggregates(HashMap dHash, HashMap iHash, String summary)  {

        String key = "";
        String elem = "";
        StringTokenizer tokens = new StringTokenizer(summary, ",", false);

        while (tokens.hasMoreTokens())  {
        	// Tokens are trimmed and upper-cased, and a token starting with neither COUNT nor SUM
        	// is ignored.
        	elem = tokens.nextToken().trim().toUpperCase();

            if (elem.startsWith("COUNT"))  {
                // Accepts COUNT(COL) and SUM(COL): 6 and 4 strip the name and opening parenthesis.
                key = elem.substring(6, elem.length() - 1).toUpperCase();
                // The last character is dropped as the closing parenthesis, and a repeated column
                // keeps a single zero entry.
                iHash.put(key, new Long(0));
            }
            else if (elem.startsWith("SUM")) {
                //4 is length of SUM(
                key = elem.substring(4, elem.length() - 1).toUpperCase();
                dHash.put(key, new Double(0));
            }
        }
    }

/*--------------------------------------------------------------------------*/
	private String buildGrandTotal(int decimalPlaces) {
		
		StringBuffer sb = new StringBuffer();
		
        // With printTotal off, no summary has rolled anything into the grand total yet. This call
        // runs the outermost group's summary only for its roll-up, discards the text, and leaves
        // the owner's printTotal set to true.
        if (this.groupKeys.size() > 1 && this.owner.printTotal == false) {
			
            String lastTotalKey = (String) groupKeys.get(1);
            this.owner.printTotal = true;
            buildSummary(lastTotalKey);
        }
		
		sb.append(ReportTags.totalOpen);
		sb.append(ReportTags.rowOpen);
		sb.append(this.owner.repeatChar(this.owner.lineWidth, '=') + ReportPrinter2.NEWLINE);
		// The grand total row reads the GrantTotal accumulator, which holds only what earlier
		// roll-ups moved into it.
		sb.append(formatTotalRow("GrantTotal", "grand.total", decimalPlaces));
		sb.append(ReportTags.rowClose);
		sb.append(ReportTags.totalClose);
		
		return sb.toString();
	}

	/**
	 * Lets the writer reach the private grand total builder.
	 */
	public static String grandTotalFor(GroupSummary g, int decPl) {
		return g.buildGrandTotal(decPl);
	}
}
