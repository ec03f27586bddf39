/*
 * Describes a FRAUDLIST row as four fields and maps each field to its column through a static
 * DmHashArray of DbFieldMap entries filled at class load. The lookup methods read that table by
 * logical name. getReverseMapping lazily inverts it into a column-to-name HashMap shared by all
 * instances. SerialNo alone forms the primary key.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class  FraudCustomer extends DMPersist {

	private static DmHashArray fieldMappings=new DmHashArray();
	/**
	 * Assigned once, after the map is complete; volatile makes that finished map visible to other
	 * threads.
	 */
	private static volatile HashMap reverseMapping=null;

	public static final String TABLE_NAME="FRAUDLIST";

	public static final String PROP_FRAUD_NAME="FraudName";
	public static final String PROP_ORGANIZATION_NAME="OrganizationName";
	public static final String PROP_SERIAL_NO="SerialNo";
	public static final String PROP_CUSTOMERID="CustId";


	static{
		// FraudName and OrganizationName pass true as the last argument, while SerialNo and CustId
		// pass false.
		fieldMappings.put(PROP_FRAUD_NAME, new DbFieldMap("FraudName","FRAUDNAME","getFraudName",true));
		fieldMappings.put(PROP_ORGANIZATION_NAME, new DbFieldMap("OrganizationName","ORGANIZATIONNAME","getOrganizationName",true));
		// Logical SerialNo maps to column SRLNO. Its getter getSerialNo returns an int, so an
		// instance that was never given a serial number reports 0.
		fieldMappings.put(PROP_SERIAL_NO, new DbFieldMap("SerialNo","SRLNO","getSerialNo",false));
		fieldMappings.put(PROP_CUSTOMERID, new DbFieldMap("CustId","CUSTOMERID","getCustId",false));
	}

	/**
	 * primary keys for the table FRAUDLIST
	 */
	private static final String[] primaryKeys = new String[] {         "SerialNo"};

	public FraudCustomer(){
	}

	public FraudCustomer(RowSet rowset){
		super(rowset);
	}

	/**
	 * The static array is returned directly, so writing into it alters the key list for every
	 * FraudCustomer.
	 */
	public String[] getPrimaryKeyFields(){
		return primaryKeys;
	}

	public String getTableName(){
		return TABLE_NAME;
	}

	public String[] getLogicalFields(){
			return (String[])fieldMappings.getOrderedKeyList().toArray(new String[]{});
	}

	/**
	 * The name must be one of the four PROP_ constants registered in the static block.
	 */
	public String getDbColumnFor(String logicalFieldName){
		DbFieldMap map=(DbFieldMap)fieldMappings.get(logicalFieldName);
		return map.getDbColName();
	}

	public boolean isModifiable(String logicalFieldName){
		DbFieldMap map=(DbFieldMap)fieldMappings.get(logicalFieldName);
		return map.isModifiable();
	}

	public String getGetterMethodFor(String logicalFieldName){
		DbFieldMap map=(DbFieldMap)fieldMappings.get(logicalFieldName);
		return map.getGetterMethodName();
	}

	/**
	 * The result maps column to logical name, for example "SRLNO" to "SerialNo" and "CUSTOMERID"
	 * to "CustId". Later calls return the cached map without rereading fieldMappings.
	 */
	public java.util.HashMap getReverseMapping(){
		String[] fields=getLogicalFields();
		if(fields==null){
			return null;
		}
		if(reverseMapping==null){
			java.util.HashMap map=new java.util.HashMap(fields.length);
			for(int i=0;i<fields.length;i++){
				String fieldName=fields[i];
				String colName=getDbColumnFor(fieldName);
				map.put(colName,fieldName);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	// Logical fields of FRAUDLIST
	private String fraudName;
	public String getFraudName(){
		return this.fraudName;
	}
	public void setFraudName(String fraudName){
		this.fraudName=fraudName;
	}

	private String organizationName;
	public String getOrganizationName(){
		return this.organizationName;
	}
	public void setOrganizationName(String organizationName){
		this.organizationName=organizationName;
	}

	private int serialNo;
	public int getSerialNo(){
		return this.serialNo;
	}
	public void setSerialNo(int serialNo){
		this.serialNo=serialNo;
	}

	private String custId;
	public String getCustId(){
		return this.custId;
	}
	public void setCustId(String custId){
		this.custId=custId;
	}



}
