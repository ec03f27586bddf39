package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Maps CMDTITEMMSTR with a single key, the item code in column ITMCD.
 */
public abstract class CmdtItemMstrBase extends MaintainablePO 
{
    private static DmHashArray fieldMap = new DmHashArray();

    private static volatile HashMap reverseMapping = null;

 	public static final String TABLE_NAME = "CMDTITEMMSTR";
	
	/**
     * camelCase strings for all the table columns
     */
	 public static final String PROP_ITMCD = "Itmcd";
	 public static final String PROP_CMDTITMNM = "Cmdtitmnm";
	 
	 /**
	  * The only key field, and it is mapped as not modifiable.
	  */
	 private static final String[] primaryKeyFields = new String[] {PROP_ITMCD};
	 
	 static
	 {	
		 // The key is mapped as not modifiable and the item name as modifiable.
		 fieldMap.put ( PROP_ITMCD, new DbFieldMap( PROP_ITMCD,"ITMCD","getItmcd",false) );
		 fieldMap.put ( PROP_CMDTITMNM, new DbFieldMap( PROP_CMDTITMNM,"CMDTITMNM","getCmdtitmnm",true) );
		 
	 }
	  
	 /* primary key */
	private int itmcd;
    private String cmdtitmnm;
    
    /**
     * Constructor
     */
    public CmdtItemMstrBase()
    {
    }

    /**
     * Constructor with RowSet
     * @param rs the RowSet with data to be initialized
     */
    public CmdtItemMstrBase(RowSet rs)
    {
        super(rs);
    }
    
    /**
     * @return Returns the primary key fields of this table
     */
   public String[] getPrimaryKeyFields()
   {
	   return primaryKeyFields;
   }
	   
    /**
     * Get the database table name of this document
     */
    public String getTableName()
    {
        return TABLE_NAME;
    }

/*
     * Ids poached from PROP* constants and returned
     *
     * @see dm.persist.common.DMPersist#getLogicalFields()
     */

	
    public String[] getLogicalFields()
   {
    	 // Two logical names, Itmcd and Cmdtitmnm, in the order given by getOrderedKeyList.
    	 return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * Get the db column name from the field name passed as the argument
     * @param fieldName The field name (will be one of PROP_* constants defined
     *                  in the concrete {@link dm.persist.common.DMPersist} object)
     */
    public String getDbColumnFor(String fieldName)
    {
		return (( DbFieldMap ) fieldMap.get( fieldName )).getDbColName();    
    }
	
	/**
	 * Check if the field corresponding to the Logical field name specified as
	 * argument can be modified (implies not part of primary key and part of
	 
	 * lock fields i.e., fields that do not undergo maker-checker transition.
	 
	 * Typically these will correspond to CONSTANT DATA fields that do not undergo changes from external sources
	 	 
	 * @param fieldName The field name (will be one of PROP_* constants defined
	 *                  in the concrete {@link dm.persist.common.DMPersist} object)
	 */
	public boolean isModifiable(String fieldName) 
	{
		// False for Itmcd, true for Cmdtitmnm.
		return (( DbFieldMap ) fieldMap.get( fieldName )).isModifiable();
	}
	
    /**
     * Returns the getter method name for the logical property passed as the argument
     * @param fieldName The field name (will be one of PROP_* constants defined
     *                  in the concrete {@link dm.persist.common.DMPersist} object)
     */
	public String getGetterMethodFor(String fieldName)
    {
    	return (( DbFieldMap ) fieldMap.get( fieldName )).getGetterMethodName();
    }
	
    /**
     * Maps "ITMCD" to "Itmcd" and "CMDTITMNM" to "Cmdtitmnm". It is built once and shared by all
     * instances.
     */
    public HashMap getReverseMapping()
    {
    	String[] logicalFields = getLogicalFields();
		if( logicalFields == null )
			return null;
		
		if( reverseMapping == null )
		{
			HashMap map = new HashMap(logicalFields.length);
			String logicalName;
			String dbColName;
			for( int i = 0; i < logicalFields.length; i++ )
			{
				logicalName = logicalFields[i];
				dbColName = getDbColumnFor( logicalName );
				
				map.put( dbColName, logicalName );
			}	
			reverseMapping = map;
		}

		return reverseMapping;
    }
    
	/**
	 * A primitive int, so an unset item code reads as 0.
	 */
	public int getItmcd() {
		return itmcd;
	}

	public void setItmcd(int i) {
		itmcd = i;
	}

	public String getCmdtitmnm() {
		return cmdtitmnm;
	}

	public void setCmdtitmnm(String string) {
		cmdtitmnm = string;
	}

}
