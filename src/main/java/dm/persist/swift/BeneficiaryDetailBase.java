/*
 * Maps the BENEFDETAIL table to a bean. One static table links each logical property name to its
 * column name, getter name and modifiable flag, and the static initializer fills it once. The
 * lookup methods all read that table, so a property must be registered there before any of them
 * accept it. A reverse map from column to property is built lazily from the same table and shared
 * by every instance. Each instance holds one row's values in private fields behind plain getters
 * and setters, and the RowSet constructor hands the row to DMPersist.
 */
package dm.persist.swift;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BeneficiaryDetailBase extends DMPersist
{
  /**
   * Shared by all instances. It is keyed by logical property name, and each value is a DbFieldMap
   * holding the column, the getter name and the modifiable flag.
   */
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Volatile so that a map assigned by one thread is seen whole by others. It stays null until the
   * first getReverseMapping call.
   */
  private static volatile HashMap reverseMapping = null;
    public static final String  TABLE_NAME ="BENEFDETAIL" ;
    public static final String  PROP_DEBIT_SERIAL_NO  ="DebitSerialNo" ;
    public static final String  PROP_BENSRLNO  ="Bensrlno" ;
    public static final String  PROP_BENGATEWAY  ="Bengateway" ;
    public static final String  PROP_BENBANK  ="Benbank" ;
    public static final String  PROP_BENBRANCH  ="Benbranch" ;
    public static final String  PROP_BENACCOUNTNO  ="Benaccountno" ;
    public static final String  PROP_BENNAME  ="Benname" ;
    public static final String  PROP_BENADDRESS1  ="Benaddress1" ;
    public static final String  PROP_BENADDRESS2  ="Benaddress2" ;
    public static final String  PROP_BENCITY  ="Bencity" ;
    public static final String  PROP_BENPINCODE  ="Benpincode" ;
    public static final String  PROP_BENSTATECODE  ="Benstatecode" ;
    public static final String  PROP_BENCOUNTRYCODE  ="Bencountrycode" ;
  /**
   * The key order is the debit serial number, then the beneficiary serial number. These are the
   * only two entries registered as not modifiable.
   */
  private static final String[] primaryKeyFields = { "DebitSerialNo", "Bensrlno" };

  static
  {
    // Here the property name differs from its column: DebitSerialNo is stored in DRSRLNO. Every
    // other property uses its own name upper-cased.
    fieldMappings.put( "DebitSerialNo", new DbFieldMap("DebitSerialNo", "DRSRLNO", "getDebitSerialNo", false));
    fieldMappings.put( "Bensrlno", new DbFieldMap("Bensrlno", "BENSRLNO", "getBensrlno", false));
    fieldMappings.put( "Bengateway", new DbFieldMap("Bengateway", "BENGATEWAY", "getBengateway", true));
    fieldMappings.put( "Benbank", new DbFieldMap("Benbank", "BENBANK", "getBenbank", true));
    fieldMappings.put( "Benbranch", new DbFieldMap("Benbranch", "BENBRANCH", "getBenbranch", true));
    fieldMappings.put( "Benaccountno", new DbFieldMap("Benaccountno", "BENACCOUNTNO", "getBenaccountno", true));
    fieldMappings.put( "Benname", new DbFieldMap("Benname", "BENNAME", "getBenname", true));
    fieldMappings.put( "Benaddress1", new DbFieldMap("Benaddress1", "BENADDRESS1", "getBenaddress1", true));
    fieldMappings.put( "Benaddress2", new DbFieldMap("Benaddress2", "BENADDRESS2", "getBenaddress2", true));
    fieldMappings.put( "Bencity", new DbFieldMap("Bencity", "BENCITY", "getBencity", true));
    fieldMappings.put( "Benpincode", new DbFieldMap("Benpincode", "BENPINCODE", "getBenpincode", true));
    fieldMappings.put( "Benstatecode", new DbFieldMap("Benstatecode", "BENSTATECODE", "getBenstatecode", true));
    fieldMappings.put( "Bencountrycode", new DbFieldMap("Bencountrycode", "BENCOUNTRYCODE", "getBencountrycode", true));
  }

  public BeneficiaryDetailBase()
  {
  }

  public BeneficiaryDetailBase( RowSet rs )
  {
    super( rs );
  }

public String[] getPrimaryKeyFields()
  {
  // Returns the static array itself, so a caller that changes an element changes it for every
  // instance.
  return primaryKeyFields;
  }

  public String getTableName()
  {
    return TABLE_NAME;
  }

public String[] getLogicalFields()
  {
    // Builds a fresh array on each call from the registered keys, in the order getOrderedKeyList
    // yields them.
    return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
  }

public String getDbColumnFor(String propertyName)
  {
    // propertyName must be one of the keys registered in the static block; for example, "Benname"
    // yields "BENNAME".
    return( ( DbFieldMap )fieldMappings.get( propertyName ) ).getDbColName();
  }

public boolean isModifiable(String propertyName)
  {
      // False only for the two key properties and true for the other eleven.
      return( ( DbFieldMap )fieldMappings.get( propertyName ) ).isModifiable();
  }

  public String getGetterMethodFor(String propertyName)
  {
      // Returns the getter name as text, for example "getBencity" for "Bencity".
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

		// Two threads that see null at the same time may both build the map. Each builds the same
		// content, and the later assignment wins.
		if ( reverseMapping == null )
		{
			// Populating the HashMap containing DB-column name as the Key and corresponding property Name as value
			HashMap map = new HashMap( fields.length );

			String property;
			String dbColumnName;
			// Inverts each entry, so "DRSRLNO" maps back to "DebitSerialNo". The column names are
			// distinct, so no entry overwrites another.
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

    /**
     * The two long key fields read 0 and the strings read null until they are set.
     */
    private long debitSerialNo;
    private long bensrlno;
    private String bengateway;
    private String benbank;
    private String benbranch;
    private String benaccountno;
    private String benname;
    private String benaddress1;
    private String benaddress2;
    private String bencity;
    private String benpincode;
    private String benstatecode;
    private String bencountrycode;

    public long getDebitSerialNo(  )
      {
        return this.debitSerialNo;
      }

    public void setDebitSerialNo( long debitSerialNo )
      {
        this.debitSerialNo = debitSerialNo;
      }

    public long getBensrlno(  )
      {
        return this.bensrlno;
      }

    public void setBensrlno( long bensrlno )
      {
        this.bensrlno = bensrlno;
      }

    public String getBengateway(  )
      {
        return this.bengateway;
      }

    public void setBengateway( String bengateway )
      {
        this.bengateway = bengateway;
      }

    public String getBenbank(  )
      {
        return this.benbank;
      }

    public void setBenbank( String benbank )
      {
        this.benbank = benbank;
      }

    public String getBenbranch(  )
      {
        return this.benbranch;
      }

    public void setBenbranch( String benbranch )
      {
        this.benbranch = benbranch;
      }

    public String getBenaccountno(  )
      {
        return this.benaccountno;
      }

    public void setBenaccountno( String benaccountno )
      {
        this.benaccountno = benaccountno;
      }

    public String getBenname(  )
      {
        return this.benname;
      }

    public void setBenname( String benname )
      {
        this.benname = benname;
      }

    public String getBenaddress1(  )
      {
        return this.benaddress1;
      }

    public void setBenaddress1( String benaddress1 )
      {
        this.benaddress1 = benaddress1;
      }

    public String getBenaddress2(  )
      {
        return this.benaddress2;
      }

    public void setBenaddress2( String benaddress2 )
      {
        this.benaddress2 = benaddress2;
      }

    public String getBencity(  )
      {
        return this.bencity;
      }

    public void setBencity( String bencity )
      {
        this.bencity = bencity;
      }

    public String getBenpincode(  )
      {
        return this.benpincode;
      }

    public void setBenpincode( String benpincode )
      {
        this.benpincode = benpincode;
      }

    public String getBenstatecode(  )
      {
        return this.benstatecode;
      }

    public void setBenstatecode( String benstatecode )
      {
        this.benstatecode = benstatecode;
      }

    public String getBencountrycode(  )
      {
        return this.bencountrycode;
      }

    public void setBencountrycode( String bencountrycode )
      {
        this.bencountrycode = bencountrycode;
      }

}
