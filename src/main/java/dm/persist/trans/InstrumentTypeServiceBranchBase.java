/*
 * Describes one row of the INSTRUMENTTYPESSB table for the MaintainablePO persistence layer. A
 * static table shared by every instance ties each logical property name to a database column, an
 * accessor name and a modifiable flag. The mapping methods answer lookups from that table, and
 * getReverseMapping inverts it so a column name leads back to its property. Plain fields with
 * getters and setters hold the row's values, and the class is abstract, so a subclass completes
 * it.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class InstrumentTypeServiceBranchBase extends MaintainablePO
{
	/**
	 * Shared by all instances, filled once by the static block below and only read afterwards; its
	 * ordered key list is what getLogicalFields returns.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	/**
	 * Column-to-property map built on the first getReverseMapping call and reused after that;
	 * being volatile, a thread that reads the reference also sees the map fully filled.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "INSTRUMENTTYPESSB";
	
	
	public static final String PROP_INSTRUMENT_BANK = "InstrumentBank";
	public static final String PROP_INSTRUMENT_BRANCH = "InstrumentBranch";
	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
	public static final String PROP_INSTRUMENT_MODULE = "InstrumentModule";
	public static final String PROP_INSTRUMENT_SCHEME = "InstrumentScheme";
	public static final String PROP_INSTRUMENT_ACCT_NO = "InstrumentAcctNo";
	public static final String PROP_INSTRUMENT_GL_ISN = "InstrumentGlIsn";
	public static final String PROP_IS_ADVICE_REQUIRED = "isAdviceRequired";
	public static final String PROP_OWN_DD = "OwnDd";
	public static final String PROP_IS_RECON_REQUIRED = "isReconRequired";
	
	static
	{
		// Each entry gives the property name, the column, the name of an accessor declared on this
		// class and whether the field may be modified; the three entries flagged false are exactly
		// the fields in primaryKeyFields.
		fieldMappings.put(PROP_INSTRUMENT_BANK, new DbFieldMap(PROP_INSTRUMENT_BANK, "INSTRBANK", "getInstrumentBank", false));
		fieldMappings.put(PROP_INSTRUMENT_BRANCH, new DbFieldMap(PROP_INSTRUMENT_BRANCH, "INSTRBRANCH", "getInstrumentBranch", false));
		fieldMappings.put(PROP_INSTRUMENT_CODE, new DbFieldMap(PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", false));
		fieldMappings.put(PROP_INSTRUMENT_MODULE, new DbFieldMap(PROP_INSTRUMENT_MODULE, "INSTRMODULE", "getInstrumentModule", true));
		fieldMappings.put(PROP_INSTRUMENT_SCHEME, new DbFieldMap(PROP_INSTRUMENT_SCHEME, "INSTRSCHEME", "getInstrumentScheme", true));
		fieldMappings.put(PROP_INSTRUMENT_ACCT_NO, new DbFieldMap(PROP_INSTRUMENT_ACCT_NO, "INSTRACCOUNTNO", "getInstrumentAcctNo", true));
		fieldMappings.put(PROP_INSTRUMENT_GL_ISN, new DbFieldMap(PROP_INSTRUMENT_GL_ISN, "INSTRMNTGLISN", "getInstrumentGlIsn", true));
		// The accessor named here is isAdviceRequired, matching the boolean getter below, while
		// the setter is setIsAdviceRequired.
		fieldMappings.put(PROP_IS_ADVICE_REQUIRED, new DbFieldMap(PROP_IS_ADVICE_REQUIRED, "ADVICEREQ", "isAdviceRequired", true));
		fieldMappings.put(PROP_OWN_DD, new DbFieldMap(PROP_OWN_DD, "OWNDD", "getOwnDd", true));
		fieldMappings.put(PROP_IS_RECON_REQUIRED, new DbFieldMap(PROP_IS_RECON_REQUIRED, "RECONREQ", "isReconRequired", true));
	}
	
	public InstrumentTypeServiceBranchBase()
	{
		super();
	}
	
	public InstrumentTypeServiceBranchBase(RowSet rowset)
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
	 * Returns the column for a property, e.g. InstrumentCode gives INSTRUMENTCODE; the lookup
	 * result is dereferenced without a check, here and in the two methods below, so only names
	 * from the static block may be passed.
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

		// Built only while the cache is empty; two threads arriving together may each build a map
		// from the same static table, and either result ends up cached.
		if (reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);

			for (int i=0; i<logicalFields.length; i++)
			{
				String logicalFldName = logicalFields[i];
				String dbFldName = getDbColumnFor(logicalFldName);

				// Keyed by column, so INSTRSCHEME leads back to InstrumentScheme; the map returned
				// is the shared cached one, so a change to it is seen by every caller.
				map.put(dbFldName, logicalFldName);
			}
			reverseMapping = map;
		}

		return reverseMapping;
	}


	/**
	 * Bank, branch and code together identify a row, and none of the three may be modified.
	 */
	private static final String[] primaryKeyFields = new String[] {PROP_INSTRUMENT_BANK, PROP_INSTRUMENT_BRANCH, PROP_INSTRUMENT_CODE };

	public String getInstrumentBank()
	{
		return instrumentBank;
	}

       public void setInstrumentBank(String instrumentBank)
       {
		this.instrumentBank = instrumentBank;
    	}
    	private String instrumentBank;

	public String getInstrumentBranch()
	{
		return instrumentBranch;
	}

       public void setInstrumentBranch(String instrumentBranch)
       {
		this.instrumentBranch = instrumentBranch;
    	}
    	private String instrumentBranch;

	public String getInstrumentCode()
	{
		return instrumentCode;
	}

       public void setInstrumentCode(String instrumentCode)
       {
		this.instrumentCode = instrumentCode;
    	}
    	private String instrumentCode;

	public String getInstrumentModule()
	{
		return instrumentModule;
	}

       public void setInstrumentModule(String instrumentModule)
       {
		this.instrumentModule = instrumentModule;
    	}
    	private String instrumentModule;

	public String getInstrumentScheme()
	{
		return instrumentScheme;
	}

       public void setInstrumentScheme(String instrumentScheme)
       {
		this.instrumentScheme = instrumentScheme;
    	}
    	private String instrumentScheme;

	public String getInstrumentAcctNo()
	{
		return instrumentAcctNo;
	}

       public void setInstrumentAcctNo(String instrumentAcctNo)
       {
		this.instrumentAcctNo = instrumentAcctNo;
    	}
    	private String instrumentAcctNo;

	public long getInstrumentGlIsn()
	{
		return instrumentGlIsn;
	}

       public void setInstrumentGlIsn(long instrumentGlIsn)
       {
		this.instrumentGlIsn = instrumentGlIsn;
    	}
    	/**
    	 * A long, so it reads 0 when never set, where the String fields read null.
    	 */
    	private long instrumentGlIsn;

	public boolean isAdviceRequired()
	{
		return adviceRequired;
	}

       public void setIsAdviceRequired(boolean adviceRequired)
       {
		this.adviceRequired = adviceRequired;
    	}
    	private boolean adviceRequired;

	public String getOwnDd()
	{
		return ownDd;
	}

       public void setOwnDd(String ownDd)
       {
		this.ownDd = ownDd;
    	}
    	private String ownDd;

	public boolean isReconRequired()
	{
		return reconRequired;
	}

       public void setIsReconRequired(boolean reconRequired)
       {
		this.reconRequired = reconRequired;
    	}
    	private boolean reconRequired;


}
