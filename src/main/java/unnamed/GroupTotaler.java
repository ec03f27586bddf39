/*
 * Keeps running sums and counts for a grouped report at each level of nesting. The constructor
 * builds an ordered level list with "GrantTotal" at index 0, followed by the grouping columns, and
 * gives each level its own zeroed totals. Detail values go only into the deepest level through
 * addValue. When a group key changes, buildSubtotals prints totals from the deepest level up to
 * the changed one, adds each into its parent and zeroes it, so the top level ends up holding the
 * grand total. Rows are rendered through the writer's writeRule, writeCell and formatting helpers.
 */
package unnamed;

import dm.common.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;

public class GroupTotaler	{

	public GroupTotaler(GroupedReportWriter4 outerInstance, String groupOnColumns, String aggregateColumns)  {

		this.outerInstance = outerInstance;	//innerclass reference
		HashMap initialSums;
		HashMap initialCounts;

		this.groupsByKey = new HashMap() ;
		groupLevels = new ArrayList();
		initialSums = new HashMap() ;
		initialCounts = new HashMap() ;

		// initTotals fills these template maps once, and each level gets a copy of them below.
		initTotals(initialSums, initialCounts, aggregateColumns);
		groupLevels = parseGroupLevels(groupOnColumns);
		// Index 0 is the top node, so the key at position i of a key list belongs to level i+1;
		// findChangedLevel and parentLevel rely on this offset.
		groupLevels.add(0, "GrantTotal");	//top node
		for(Iterator i = groupLevels.iterator(); i.hasNext();){
			String level = (String)i.next();
			// Each level gets clones of the zeroed maps. The values are Double and Long objects
			// that are replaced through put, never changed in place, so the shallow copies keep
			// the levels apart.
			groupsByKey.put(level, new GroupTotals(outerInstance,
					level, (HashMap)initialSums.clone(),
					(HashMap)initialCounts.clone()));
		}
	}

	/* Determines how deep the key changed (if at all) */
	public String findChangedLevel(ArrayList keysGroup, ArrayList keysTest){
		// An empty string means no key differed, and buildSubtotals then writes nothing for it.
		String changedLevel = "";

		// keysTest must be at least as long as keysGroup. Example: levels [GrantTotal, REGION,
		// CITY] with keys [N, A] against [N, B] differ at i=1, which gives CITY.
		for (int i=0; i<keysGroup.size(); i++){
			if(!((String)keysGroup.get(i)).equals((String)keysTest.get(i))){
				changedLevel = (String) groupLevels.get(i+1);
				// Pushing i past the end stops the loop, so the shallowest changed level wins.
				i= keysGroup.size()+1;	// stop at the first changed key
			}
		}
		return changedLevel;
	}	//findChangedLevel

	public void addToGroup(String groupLevel, String key, String value){
		// A level name with no entry in groupsByKey is ignored.
		GroupTotals group = (GroupTotals)groupsByKey.get(groupLevel);
		if(group != null)
			accumulateValue(key, value, group.sums,group.counts);
	}

	/* Accumulates a column value into the deepest group level */
	public void addValue(String key, String value){
		// Raw values reach only the deepest level; the upper levels receive them when
		// buildSubtotals rolls totals up.
		addToGroup((String)(groupLevels.get(groupLevels.size() - 1)), key, value) ;
	}

	/* Builds output for all subtotal rows */
	public String buildSubtotals(String firstChangedLevel){
		StringBuffer buf = new StringBuffer() ;
		String level, parent;
		GroupTotals group ;
		HashMap accumulatedSubtotals ;
		HashMap accumulatedCounts ;

		// The walk always starts at the deepest level, whichever level changed.
		level = (String)(groupLevels.get(groupLevels.size( ) - 1)) ;

		if ( (groupLevels.indexOf(firstChangedLevel)) != -1) {
			buf.append(outerInstance.writeRule(outerInstance, outerInstance.lineWidth) + ReportPrinter.NEWLINE);

			// Example with levels [GrantTotal, A, B] and A changed: B is printed, added into A and
			// zeroed; A is printed, added into GrantTotal and zeroed; the loop then stops because
			// GrantTotal's index 0 is below A's index 1.
			do {
				group = (GroupTotals)groupsByKey.get(level) ;
				accumulatedSubtotals = group.sums ;
				accumulatedCounts = group.counts ;
				// When printTotal is false the rows are skipped, but the roll-up below still runs.
				if(outerInstance.printTotal == true)
					buf.append(buildTotalRow(level,"total", outerInstance.decimalPlaces));

				parent = parentLevel(level) ;

				resetGroup(parent, accumulatedSubtotals, accumulatedCounts) ;
				level = parent ;

			} while ((groupLevels.indexOf(firstChangedLevel))
					<= (groupLevels.indexOf(level)) ) ;
		}	//if level
return buf.toString();

	}	//buildSubtotals

	/**
	 * keys and counts are the child level's maps. Each sum column is added into the parent's sums
	 * and zeroed in the child, and each count column is added into the parent's count and zeroed.
	 * Only columns listed in the writer's columnNames are rolled up.
	 */
	private void resetGroup(String groupLevel,HashMap keys,HashMap counts){
		GroupTotals group = (GroupTotals)groupsByKey.get(groupLevel);
		HashMap Sums = group.sums;
		HashMap Counts =  group.counts;

		for(int i= 0; i < outerInstance.columnNames.size(); i++){
			String key = (String)outerInstance.columnNames.get(i);
			String count = "";

			// A column present in both maps is handled as a sum only.
			if(keys.containsKey(key)){
				accumulateValue(key, (keys.get(key)).toString(), Sums, Counts);
				keys.put(key, new Double(0.0));	// reset
			}
			else if(counts.containsKey(key)){
				count = counts.get(key).toString();
				long Count = ((Long)counts.get(key)).longValue();
				long finalCount = ((Long)Counts.get(key)).longValue();
				Counts.put(key, new Long(Count + finalCount));	//subtotal
				counts.put(key, new Long(0));	//reset
			}

		}	// for
	}	// resetGroup

	/*Parent level of specified key in group arrayList */
	private String parentLevel(String level){
		// The top level (index 0) and unknown names both yield "".
		int index = groupLevels.indexOf(level);
		String parent = "";
		if(index >0)
			parent = (String)groupLevels.get(index-1);

		return parent;
	}	//parentLevel

	private String buildTotalRow(String level, String label, int decimalPlaces){
		StringBuffer  buf = new StringBuffer();

		buf.append(ReportTags.totalOpen);
		buf.append(ReportTags.rowOpen);

		GroupTotals group = (GroupTotals)groupsByKey.get(level);
		HashMap sums = group.sums;
		HashMap counts = group.counts;
		for(int i= 0; i < outerInstance.columnNames.size(); i++){
			String leftover = "";
			String key = (String)outerInstance.columnNames.get(i);
			String Value = "";

			// Sums are formatted by the column's entry in formats: "integer" truncates through
			// longValue, and any other format uses formatAmount with decimalPlaces.
			if(sums != null && sums.containsKey(key)){
				String format = (String)outerInstance.formats.get(i);
				if(format.equalsIgnoreCase("integer")){
					long val = ((Double)sums.get(key)).longValue();
					Value = "" + val ;
				}
				else{
					double val = ((Double)sums.get(key)).doubleValue();
					Value = outerInstance.formatAmount(val, decimalPlaces);
				}
			}
			else if(counts != null && counts.containsKey(key))
				Value = ((Long)counts.get(key)).toString();
			else if(level.equalsIgnoreCase(key))
				Value = outerInstance.localizeLabel(key);
			else
				Value =  outerInstance.buildSpaces(key.length());

			// The first cell also carries the row label, such as "total" or "grand.total",
			// localized through TextUtil.
			if(i == 0){	//first column
				String levelDesc = TextUtil.getLocalizedLabel( label);
				Value = levelDesc + ": " + Value;
			}

			buf.append(outerInstance.writeCell(outerInstance, Value, i));
		}	// for col
		buf.append(ReportTags.rowClose);
		buf.append(ReportTags.totalClose);

		return buf.toString();
	}	//buildTotalRow

	/*	Returns ordered list of hierachy levels */
	private ArrayList parseGroupLevels(String groupConfiguration){
		ArrayList levels = new ArrayList();
		// Example: "A#B,C" gives [A, B, C]; names are trimmed but not upper-cased.
		String[] levelGroup = groupConfiguration.split("#");

		for (int i = 0; i < levelGroup.length; i++)	{
			String key =  levelGroup[i];

			String [] keys = key.split(",");

			for (int j = 0; j < keys.length; j++)
				levels.add(keys[j].trim());

		}

		return levels;
	}

	/*	Sets up zeroed sum and count totals for the columns subject to aggregation	*/
	private void initTotals(HashMap initialSums, HashMap initialCounts, String aggregateColumns)  {
		String replace = "";
		StringTokenizer st = new StringTokenizer(aggregateColumns, ",", false);

		while(st.hasMoreTokens()){
			String colName = st.nextToken().trim().toUpperCase();	//case-insensitive

			// "COUNT(X)" and "SUM(X)" give key X by cutting off the prefix and the closing
			// bracket. A token in any other form is ignored.
			if(colName.startsWith("COUNT") )
				initialCounts.put(colName.substring(6,colName.length()-1).toUpperCase(),
						new Long(0));
			else if(colName.startsWith("SUM"))
				initialSums.put(colName.substring(4,colName.length()-1).toUpperCase(),
						new Double(0.0));
		}	// while
	}

	private void accumulateValue(String key, String value, HashMap sums, HashMap counts){
		// Null and empty values are skipped. A count rises by one per non-empty value whatever it
		// holds; a sum needs a number, or parseDouble throws.
		if(value == null || value.equals("")) return;	//bad input
		if(sums != null && sums.containsKey(key)){
			double total = ((Double)sums.get(key)).doubleValue();
			double val = Double.parseDouble(value) ;
			sums.put(key, new Double(total+val));
		}
		else if(counts != null && counts.containsKey(key)){
			long val = ((Long)counts.get(key)).longValue();
			counts.put(key, new Long(++val));
		}

	}	//accumulateValue

	/* Rolls pending subtotals up into their parent levels before
	 * building the grand total row */
	private String buildGrandTotal(int decimalPlaces){
		StringBuffer buf = new StringBuffer() ;

		// More than two levels means at least two group columns. Setting printTotal first makes
		// buildSubtotals roll the pending lower-level totals into GrantTotal; the rows it builds
		// are discarded, and the flag stays true afterwards.
		if(groupLevels.size( ) >2 && !outerInstance.printTotal){
			String firstGroupLevel = (String)(groupLevels.get(1));
			outerInstance.printTotal = true;
			buildSubtotals(firstGroupLevel);
		}

		// A line of '=' characters lineWidth long sets the grand total row apart.
		buf.append("" + ReportPrinter.NEWLINE +outerInstance.repeatChar(outerInstance.lineWidth, '=') +ReportPrinter.NEWLINE);
		buf.append(buildTotalRow("GrantTotal", "grand.total", decimalPlaces));
return buf.toString();
	}	//buildGrandTotal

	/**
	 * Static entry point that the writer calls for the final row.
	 */
	public static String grandTotalRow(GroupTotaler gt, int decimalPlaces){
		return gt.buildGrandTotal(decimalPlaces);
	}

	/**
	 * Maps each level name to its GroupTotals.
	 */
	public HashMap groupsByKey;
	/**
	 * Level names in nesting order: index 0 is "GrantTotal" and the last entry is the deepest
	 * group column.
	 */
	public ArrayList groupLevels;
	/**
	 * Supplies column names, formats and cell rendering.
	 */
	private final GroupedReportWriter4 outerInstance;

}	// class
