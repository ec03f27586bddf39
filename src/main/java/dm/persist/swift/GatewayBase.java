/*
 * Maps the GATEWAY table to a bean. Each gateway has a minimum amount, a decimal separator, and
 * two sets of module, scheme and account number. One static table, filled once at class load,
 * links each logical property to its column, getter name and modifiable flag, and every lookup
 * method reads it. A column-to-property map is built lazily from that table and shared by all
 * instances.
 */
package dm.persist.swift;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class GatewayBase extends DMPersist
{
  /**
   * Shared by all instances. It is keyed by logical property name, and each value is a DbFieldMap.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Volatile so that a map assigned by one thread is seen whole by others. It stays null until
   * first requested.
   */
  private static volatile HashMap reverseMapping = null;
    public static final String  TABLE_NAME ="GATEWAY" ;
    public static final String  PROP_BANK  ="Bank" ;
    public static final String  PROP_GATEWAY  ="Gateway" ;
    public static final String  PROP_MINIMUM_AMOUNT  ="MinimumAmount" ;
    public static final String  PROP_DECIMAL_SEPRTOR  ="DecimalSeprtor" ;
    public static final String  PROP_MODULE  ="Module" ;
    public static final String  PROP_SCHEME  ="Scheme" ;
    public static final String  PROP_ACCT_NO  ="AcctNo" ;
    public static final String  PROP_CHARGE_MODULE  ="ChargeModule" ;
    public static final String  PROP_CHARGE_SCHEME  ="ChargeScheme" ;
    public static final String  PROP_CHARGE_ACCT_NO  ="ChargeAcctNo" ;
  /**
   * Bank and Gateway form the key and are the only entries registered as not modifiable.
   */
  private static final String[] primaryKeyFields = { "Bank", "Gateway" };

  static
  {
    fieldMappings.put( "Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
    fieldMappings.put( "Gateway", new DbFieldMap("Gateway", "GATEWAY", "getGateway", false));
    fieldMappings.put( "MinimumAmount", new DbFieldMap("MinimumAmount", "MINIMUMAMOUNT", "getMinimumAmount", true));
    fieldMappings.put( "DecimalSeprtor", new DbFieldMap("DecimalSeprtor", "DECIMALSEPRTOR", "getDecimalSeprtor", true));
    fieldMappings.put( "Module", new DbFieldMap("Module", "MODULE", "getModule", true));
    fieldMappings.put( "Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
    // Two columns do not follow the upper-cased property name: AcctNo is stored in ACCOUNTNO, and
    // ChargeAcctNo in CHARGEACCOUNTNO.
    fieldMappings.put( "AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
    fieldMappings.put( "ChargeModule", new DbFieldMap("ChargeModule", "CHARGEMODULE", "getChargeModule", true));
    fieldMappings.put( "ChargeScheme", new DbFieldMap("ChargeScheme", "CHARGESCHEME", "getChargeScheme", true));
    fieldMappings.put( "ChargeAcctNo", new DbFieldMap("ChargeAcctNo", "CHARGEACCOUNTNO", "getChargeAcctNo", true));
  }

  public GatewayBase()
  {
  }

  public GatewayBase( RowSet rs )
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
    // Builds a fresh array on each call, holding the ten registered property names.
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

public String getDbColumnFor(String propertyName)
  {
    // propertyName must be a registered key; "AcctNo" yields "ACCOUNTNO", not "ACCTNO".
    return( ( DbFieldMap )fieldMappings.get( propertyName ) ).getDbColName();
  }

public boolean isModifiable(String propertyName)
  {
      // True for every property except Bank and Gateway.
      return( ( DbFieldMap )fieldMappings.get( propertyName ) ).isModifiable();
  }

  public String getGetterMethodFor(String propertyName)
  {
      // Returns the getter name as text, such as "getMinimumAmount".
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

		// Threads that see null at the same time may each build the map. Every build holds the
		// same ten pairs, and the last assignment wins.
		if ( reverseMapping == null )
		{
			// Populating the HashMap containing DB-column name as the Key and corresponding property Name as value
			HashMap map = new HashMap( fields.length );

			String property;
			String dbColumnName;
			// Inverts each entry, so "CHARGEACCOUNTNO" maps back to "ChargeAcctNo". The column
			// names are distinct, so none overwrites another.
			for ( int index=0; index<fields.length; index++ )
			{
				property = fields[index];
				dbColumnName = getDbColumnFor( property );
				map.put( dbColumnName, property );
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

    private String bank;
    private String gateway;
    /**
     * This is a primitive double, so it reads 0.0 until set rather than null.
     */
    private double minimumAmount;
    private String decimalSeprtor;
    private String module;
    private String scheme;
    private String acctNo;
    private String chargeModule;
    private String chargeScheme;
    private String chargeAcctNo;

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

    public double getMinimumAmount(  )
      {
        return this.minimumAmount;
      }

    public void setMinimumAmount( double minimumAmount )
      {
        this.minimumAmount = minimumAmount;
      }

    public String getDecimalSeprtor(  )
      {
        return this.decimalSeprtor;
      }

    public void setDecimalSeprtor( String decimalSeprtor )
      {
        this.decimalSeprtor = decimalSeprtor;
      }

    public String getModule(  )
      {
        return this.module;
      }

    public void setModule( String module )
      {
        this.module = module;
      }

    public String getScheme(  )
      {
        return this.scheme;
      }

    public void setScheme( String scheme )
      {
        this.scheme = scheme;
      }

    public String getAcctNo(  )
      {
        return this.acctNo;
      }

    public void setAcctNo( String acctNo )
      {
        this.acctNo = acctNo;
      }

    public String getChargeModule(  )
      {
        return this.chargeModule;
      }

    public void setChargeModule( String chargeModule )
      {
        this.chargeModule = chargeModule;
      }

    public String getChargeScheme(  )
      {
        return this.chargeScheme;
      }

    public void setChargeScheme( String chargeScheme )
      {
        this.chargeScheme = chargeScheme;
      }

    public String getChargeAcctNo(  )
      {
        return this.chargeAcctNo;
      }

    public void setChargeAcctNo( String chargeAcctNo )
      {
        this.chargeAcctNo = chargeAcctNo;
      }

}
