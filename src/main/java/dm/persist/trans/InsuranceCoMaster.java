/*
 * Maps the INSURANCECOMASTER table, one insurance company per row keyed by an integer code, onto
 * the MaintainablePO persistence layer and offers each row as a lookup entry. A static table
 * shared by all instances ties each property to its column, its accessor name and whether it may
 * be modified. The mapping methods read that table, and getReverseMapping inverts it once into a
 * cached column-to-property map. Unlike the abstract base classes beside it, this one concrete
 * class holds the fields, the mappings and the ISupportLookup methods, which draw on the code and
 * description fields.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.common.ISupportLookup;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class InsuranceCoMaster extends MaintainablePO implements ISupportLookup
{
	/**
	 * Filled once by the static block and only read afterwards; getLogicalFields returns its
	 * ordered keys.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Built lazily by getReverseMapping and then shared by every instance; volatile so a thread
	 * reading the reference sees the completed map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "INSURANCECOMASTER";
	
	public static final String PROP_INSURANCE_COMPANY_CODE = "InsuranceCompanyCode";
	/**
	 * The property is Desc but its column is DESCRIPTION, so going from a column back to a
	 * property needs getReverseMapping rather than a name rule.
	 */
	public static final String PROP_DESC = "Desc";
	public static final String PROP_INSURANCE_COMPANY_ADDR1 = "InsuranceCompanyAddr1";
	public static final String PROP_INSURANCE_COMPANY_ADDR2 = "InsuranceCompanyAddr2";
	public static final String PROP_INSURANCE_COMPANY_ADDR3 = "InsuranceCompanyAddr3";
	public static final String PROP_CITY = "City";
	public static final String PROP_PINCODE = "Pincode";
	public static final String PROP_STATE = "State";
	public static final String PROP_COUNTRY = "Country";
	public static final String PROP_CONTACT_PERSON = "ContactPerson";
	public static final String PROP_CONTACT_PHONE = "ContactPhone";
	public static final String PROP_CONTACT_FAX = "ContactFax";
	public static final String PROP_CONTACT_MAIL = "ContactMail";
	
	static
	{
		// Only the company code is flagged not modifiable, and it is also the sole primary key
		// field.
		fieldMappings.put(PROP_INSURANCE_COMPANY_CODE, new DbFieldMap(PROP_INSURANCE_COMPANY_CODE, "INSURANCECOCODE", "getInsuranceCompanyCode", false));
		fieldMappings.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
		fieldMappings.put(PROP_INSURANCE_COMPANY_ADDR1, new DbFieldMap(PROP_INSURANCE_COMPANY_ADDR1, "INSURANCECOADD1", "getInsuranceCompanyAddr1", true));
		fieldMappings.put(PROP_INSURANCE_COMPANY_ADDR2, new DbFieldMap(PROP_INSURANCE_COMPANY_ADDR2, "INSURANCECOADD2", "getInsuranceCompanyAddr2", true));
		fieldMappings.put(PROP_INSURANCE_COMPANY_ADDR3, new DbFieldMap(PROP_INSURANCE_COMPANY_ADDR3, "INSURANCECOADD3", "getInsuranceCompanyAddr3", true));
		fieldMappings.put(PROP_CITY, new DbFieldMap(PROP_CITY, "CITY", "getCity", true));
		fieldMappings.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE, "PINCODE", "getPincode", true));
		fieldMappings.put(PROP_STATE, new DbFieldMap(PROP_STATE, "STATE", "getState", true));
		fieldMappings.put(PROP_COUNTRY, new DbFieldMap(PROP_COUNTRY, "COUNTRY", "getCountry", true));
		fieldMappings.put(PROP_CONTACT_PERSON, new DbFieldMap(PROP_CONTACT_PERSON, "CONTACTPERSON", "getContactPerson", true));
		fieldMappings.put(PROP_CONTACT_PHONE, new DbFieldMap(PROP_CONTACT_PHONE, "CONTACTPHONE", "getContactPhone", true));
		fieldMappings.put(PROP_CONTACT_FAX, new DbFieldMap(PROP_CONTACT_FAX, "CONTACTFAX", "getContactFax", true));
		fieldMappings.put(PROP_CONTACT_MAIL, new DbFieldMap(PROP_CONTACT_MAIL, "CONTACTMAIL", "getContactMail", true));
	}
	
	public InsuranceCoMaster()
	{
		super();
	}
	
	public InsuranceCoMaster(RowSet rowset)
	{
        super(rowset);	
	}



	public String[] getPrimaryKeyFields()
	{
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

	/**
	 * Returns the column for a property, e.g. City gives CITY; the lookup result is used without a
	 * check, as in isModifiable and getGetterMethodFor, so only names from the static block may be
	 * passed.
	 */
	public String getDbColumnFor(String logicalFieldName) 
	{
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
	}
	
	public boolean isModifiable(String logicalFieldName)
	{
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable();
	}

	public String getGetterMethodFor(String logicalFieldName)
	{
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName();
	}

	public HashMap getReverseMapping() 
	{
		String[] logicalFields = getLogicalFields();
		if (logicalFields == null)
			return null;

		// Built only while the cache is empty; concurrent first calls may each build an identical
		// map from the same static table, and either one ends up cached.
		if (reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);

			for (int i=0; i<logicalFields.length; i++)
			{
				String logicalFldName = logicalFields[i];
				String dbFldName = getDbColumnFor(logicalFldName);

				// Keyed by column, so INSURANCECOADD2 leads back to InsuranceCompanyAddr2; the
				// returned map is the shared cached instance, so changes to it reach every caller.
				map.put(dbFldName, logicalFldName);
			}
			reverseMapping = map;
		}

		return reverseMapping;
	}


	/**
	 * The single key field; a row is found by its company code alone.
	 */
	private static final String[] primaryKeyFields = new String[] {PROP_INSURANCE_COMPANY_CODE};

	public int getInsuranceCompanyCode()
	{
		return insuranceCompanyCode;
	}

       public void setInsuranceCompanyCode(int insuranceCompanyCode)
       {
		this.insuranceCompanyCode = insuranceCompanyCode;
    	}
    	/**
    	 * An int, so a row whose code was never set reads as 0.
    	 */
    	private int insuranceCompanyCode;

	public String getDesc()
	{
		return desc;
	}

       public void setDesc(String desc)
       {
		this.desc = desc;
    	}
    	private String desc;

	public String getInsuranceCompanyAddr1()
	{
		return insuranceCompanyAddr1;
	}

       public void setInsuranceCompanyAddr1(String insuranceCompanyAddr1)
       {
		this.insuranceCompanyAddr1 = insuranceCompanyAddr1;
    	}
    	private String insuranceCompanyAddr1;

	public String getInsuranceCompanyAddr2()
	{
		return insuranceCompanyAddr2;
	}

       public void setInsuranceCompanyAddr2(String insuranceCompanyAddr2)
       {
		this.insuranceCompanyAddr2 = insuranceCompanyAddr2;
    	}
    	private String insuranceCompanyAddr2;

	public String getInsuranceCompanyAddr3()
	{
		return insuranceCompanyAddr3;
	}

       public void setInsuranceCompanyAddr3(String insuranceCompanyAddr3)
       {
		this.insuranceCompanyAddr3 = insuranceCompanyAddr3;
    	}
    	private String insuranceCompanyAddr3;

	public String getCity()
	{
		return city;
	}

       public void setCity(String city)
       {
		this.city = city;
    	}
    	private String city;

	public String getPincode()
	{
		return pincode;
	}

       public void setPincode(String pincode)
       {
		this.pincode = pincode;
    	}
    	private String pincode;

	public String getState()
	{
		return state;
	}

       public void setState(String state)
       {
		this.state = state;
    	}
    	private String state;

	public String getCountry()
	{
		return country;
	}

       public void setCountry(String country)
       {
		this.country = country;
    	}
    	private String country;

	public String getContactPerson()
	{
		return contactPerson;
	}

       public void setContactPerson(String contactPerson)
       {
		this.contactPerson = contactPerson;
    	}
    	private String contactPerson;

	public String getContactPhone()
	{
		return contactPhone;
	}

       public void setContactPhone(String contactPhone)
       {
		this.contactPhone = contactPhone;
    	}
    	private String contactPhone;

	public String getContactFax()
	{
		return contactFax;
	}

       public void setContactFax(String contactFax)
       {
		this.contactFax = contactFax;
    	}
    	private String contactFax;

	public String getContactMail()
	{
		return contactMail;
	}

       public void setContactMail(String contactMail)
       {
		this.contactMail = contactMail;
    	}
    	private String contactMail;


	/**
	 * Renders the int code as decimal text for use as the lookup key, e.g. 42 gives "42"; an unset
	 * code gives "0".
	 */
	public String getLookupCode()
	{
		return new Integer(getInsuranceCompanyCode()).toString();
	}
	
	/**
	 * The text shown beside the code in a lookup, null if no description was set.
	 */
	public String getLookupDesc()
	{
		return getDesc();
	}

	
}
