/*
 * Collects column values: addColumnValue appends each one to a list in call order, and
 * getResultItem hands back that same live list.
 */
package dm.persist.utils;

import dm.persist.common.DMInfo;

import java.util.ArrayList;

public class ExportResultItem extends DMInfo
{
	private ArrayList resultItem = new ArrayList ();	
	private ExportSummaryField[] fieldById;
	public ExportResultItem()
	{
		super();
	}
	
	public ArrayList getResultItem()
	{
		return resultItem;
	}
	
	public void addColumnValue(Object columnValue)
	{
		resultItem.add(columnValue);
	}
	
	public ExportSummaryField[] getFieldByID()
	{
		return this.fieldById;
	}
	
}
