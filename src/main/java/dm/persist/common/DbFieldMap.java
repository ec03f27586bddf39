/*
 * Holds one field's mapping: logical name, database column, getter method name and whether the
 * field may be modified. There are no setters, so values are fixed at construction; DeafModuleBase
 * keeps one per field and answers the DMPersist lookups from it.
 */
package dm.persist.common;

public class DbFieldMap
{
	private String logicalName;
	private String dbColName;
	private String getterMethodName;
	private boolean modifiable;
	
	public DbFieldMap(
		String logicalName, String dbColName, String getterMethodName, boolean modifiable)
	{
		super();
		this.logicalName = logicalName;
		this.dbColName = dbColName;
		this.getterMethodName = getterMethodName;
		this.modifiable = modifiable;
	}
	
	public String getLogicalName()
	{
		return logicalName;
	}
	
	public String getDbColName()
	{
		return dbColName;
	}
	
	public String getGetterMethodName()
	{
		return getterMethodName;
	}
	
	public boolean isModifiable()
	{
		return modifiable;
	}

}
