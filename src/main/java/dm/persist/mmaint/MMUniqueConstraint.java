package dm.persist.mmaint;

/**
 * A class representing a set of {@link MMField MMField} 
 * bound together in order to represent a set of uniqueness constraints which may
 * exist when adding, updating or deleting data by dm Persistence.
 */
public class MMUniqueConstraint extends MMConstraint
{
	/**
	 * Constructs a new MMUniqueConstraint which does not need an associated 
	 * physical table name
	 * @param fieldNames  a collection of names which uniquely identifies a record
	 */
	public MMUniqueConstraint(String fieldNames[])
	{
		// The table name is left empty; only the field names define this constraint.
		super("", fieldNames);
	}
}
