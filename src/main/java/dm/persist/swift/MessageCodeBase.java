/*
 * Maps the MESSAGECODE table to a bean of four strings, three of which form the key. A static
 * table filled at class load links each property to its column, getter name and modifiable flag. A
 * column-to-property map is built lazily from that table and shared by all instances.
 */
package dm.persist.swift;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class MessageCodeBase extends DMPersist
{
  /**
   * Shared by all instances. It is keyed by property name, and each value is a DbFieldMap.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Volatile so that a map assigned by one thread is seen whole by others. It stays null until
   * first requested.
   */
  private static volatile HashMap reverseMapping = null;
    public static final String  TABLE_NAME ="MESSAGECODE" ;
    public static final String  PROP_BANK  ="Bank" ;
    public static final String  PROP_GATEWAY  ="Gateway" ;
    public static final String  PROP_MESSAGE_CODE  ="MessageCode" ;
    public static final String  PROP_DESC  ="Desc" ;
  /**
   * The three key properties are exactly those registered as not modifiable, which leaves Desc as
   * the only modifiable one.
   */
  private static final String[] primaryKeyFields = { "Bank", "Gateway", "MessageCode" };

  static
  {
    fieldMappings.put( "Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
    fieldMappings.put( "Gateway", new DbFieldMap("Gateway", "GATEWAY", "getGateway", false));
    fieldMappings.put( "MessageCode", new DbFieldMap("MessageCode", "MESSAGECODE", "getMessageCode", false));
    // The property Desc is stored in the DESCRIPTION column.
    fieldMappings.put( "Desc", new DbFieldMap("Desc", "DESCRIPTION", "getDesc", true));
  }

  public MessageCodeBase()
  {
  }

  public MessageCodeBase( RowSet rs )
  {
    super( rs );
  }

public String[] getPrimaryKeyFields()
  {
  // Returns the static array itself, so changing an element changes it for every instance.
  return primaryKeyFields;
  }

  public String getTableName()
  {
    return TABLE_NAME;
  }

public String[] getLogicalFields()
  {
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

public String getDbColumnFor(String propertyName)
  {
    // propertyName must be one of the four registered keys.
    return( ( DbFieldMap )fieldMappings.get( propertyName ) ).getDbColName();
  }

public boolean isModifiable(String propertyName)
  {
      return( ( DbFieldMap )fieldMappings.get( propertyName ) ).isModifiable();
  }

  public String getGetterMethodFor(String propertyName)
  {
      return( ( DbFieldMap )fieldMappings.get( propertyName ) ).getGetterMethodName();
  }

  /*
   *@return   HashMap containing the DB Column as Key and Property Name as value
   */
public HashMap getReverseMapping()
	{
		String[] fields = getLogicalFields();
		if ( fields == null )
		{
			return null;
		}

		// Threads that see null at the same time may each build the same four pairs, and the last
		// assignment wins.
		if ( reverseMapping == null )
		{
			// Populating the HashMap containing DB-column name as the Key and corresponding property Name as value
			HashMap map = new HashMap( fields.length );

			String property;
			String dbColumnName;
			for ( int index=0; index<fields.length; index++ )
			{
				property = fields[index];
				dbColumnName = getDbColumnFor( property );
				// For example, "DESCRIPTION" maps back to "Desc".
				map.put( dbColumnName, property );
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

    private String bank;
    private String gateway;
    private String messageCode;
    private String desc;

    public String getBank(  )
      {
        return this.bank;
      }

    public void setBank( String bank )
      {
        this.bank = bank;
      }

    public String getGateway(  )
      {
        return this.gateway;
      }

    public void setGateway( String gateway )
      {
        this.gateway = gateway;
      }

    public String getMessageCode(  )
      {
        return this.messageCode;
      }

    public void setMessageCode( String messageCode )
      {
        this.messageCode = messageCode;
      }

    public String getDesc(  )
      {
        return this.desc;
      }

    public void setDesc( String desc )
      {
        this.desc = desc;
      }

}
