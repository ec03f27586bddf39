/*
 * Holds one level's name, its sums (column to Double) and its counts (column to Long); the
 * constructor keeps the passed maps themselves, which GroupTotaler then updates in place.
 */
package unnamed;

import java.util.HashMap;

public class GroupTotals{

	public String groupValue;
	public HashMap sums;
	public HashMap counts;

	private final GroupedReportWriter4 outerInstance;

	public GroupTotals(GroupedReportWriter4 outerInstance, String groupValue, HashMap sums, HashMap counts)	{
		this.outerInstance = outerInstance;	//innerclass reference
		this.groupValue = "";
		this.sums = new HashMap();
		this.counts = new HashMap();

		this.groupValue = groupValue;
		this.sums = sums;
		this.counts = counts;
	}
}	// class
