package dm.persist.mmaint;

import java.util.HashMap;

/**
 * A class representing a set of {@link MMField MMField} 
 * bound together in order to represent a set of delete constraints which may
 * exist when updating or deleting data by dm Persistence.
 */
public class MMDelConstraint extends MMConstraint
{
	/**
	 * An array of Strings representing the names used to refer to each {@link MMField MMField}
	 * in the class model.
	 */
	private String mapToFieldNames[];
	/**
	 * Maps each name in <code>mapToFieldNames</code> to the corresponding field name.
	 */
	private HashMap fieldMap;

	/**
	 * Constructs a new MMDelConstraint.
	 * @param physicalTableName table which may be constrained (physical table name)
	 * @param fieldNames  a collection of names used to reference each field corresponds
	 * in the parent transaction
	 * @param mapToFieldNames a collection of names, used to refer to each constrained field,
	 * in the class model.
	 */
	public MMDelConstraint(String physicalTableName, String fieldNames[], String mapToFieldNames[])
	{
		// fieldNames holds the foreignKey texts and mapToFieldNames the logical field names;
		// mapToFieldNames must be at least as long as fieldNames.
		super(physicalTableName, fieldNames);
		this.mapToFieldNames = mapToFieldNames;
		this.fieldMap = new HashMap();
		// The map is keyed by the class-model name, so a repeated name keeps only its last field
		// name.
		for (int i = 0; i < fieldNames.length; ++i)
			fieldMap.put(mapToFieldNames[i], fieldNames[i]);
	}

	/**
	 * Returns names, used to refer to each constrained field, in the class model,
	 * which may exist when updating or deleting a record in dm Persistence.
	 * @return an array of Strings representing the names used to refer to each constrained field,
	 * in the class model
	 */
	public String[] getMapToFieldNames()
	{
		return mapToFieldNames;
	}
}
