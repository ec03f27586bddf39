/*
 * Maps a cheque leaf onto the CHQLEAFDETAILS table for the DMPersist layer. A static table, built
 * once when the class loads, ties each logical property name to its column, the name of the getter
 * that reads it and a modifiable flag; the per-field query methods all read from that one table.
 * Account ISN and cheque number form the primary key and are the only entries marked
 * non-modifiable. getReverseMapping inverts the table lazily into a column-to-property map that is
 * cached for all instances.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ChequeLeafBase extends DMPersist
{
	/**
	 * Shared by every instance and subclass of this class and filled only by the static block
	 * below.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-to-property map built on first use by getReverseMapping; volatile so a thread that
	 * reads it as non-null sees the fully built map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "CHQLEAFDETAILS";

	public static final String PROP_BANK	= "Bank";
	public static final String PROP_BRANCH	= "Branch";
	public static final String PROP_MODULE	= "Module";
	public static final String PROP_SCHEME	= "Scheme";
	public static final String PROP_ACCT_NO	= "AcctNo";
	public static final String PROP_ACCT_ISN	= "AcctIsn";
	public static final String PROP_CHEQUE_NO	= "ChequeNo";
	public static final String PROP_CHEQUE_STATUS	= "ChequeStatus";
	public static final String PROP_CHEQUE_STATUS_DATE	= "ChequeStatusDate";
	public static final String PROP_OPERATOR_ID	= "OperatorId";
	public static final String PROP_OFFICER_ID	= "OfficerId";
	public static final String PROP_INSTRUMENT_CODE	= "InstrumentCode";
	public static final String PROP_SERIES	= "Series";

	/**
	 * Rows are keyed on both values together; both are flagged false (non-modifiable) in fieldMap
	 * below.
	 */
	private static final String primaryKeyFields[] = {
		PROP_ACCT_ISN	,	PROP_CHEQUE_NO	
	};

	static {
		// Each entry holds the logical name, the column name, the name of the getter in this class
		// that reads the value, and the modifiable flag; keep the getter string identical to the
		// method name, e.g. "getChequeNo" for getChequeNo().
		fieldMap.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", true ) );
		fieldMap.put( PROP_BRANCH, new DbFieldMap( PROP_BRANCH, "BRANCH", "getBranch", true ) );
		fieldMap.put( PROP_MODULE, new DbFieldMap( PROP_MODULE, "MODULE", "getModule", true ) );
		fieldMap.put( PROP_SCHEME, new DbFieldMap( PROP_SCHEME, "SCHEME", "getScheme", true ) );
		fieldMap.put( PROP_ACCT_NO, new DbFieldMap( PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true ) );
		// Only the two key fields carry false; every other entry carries true.
		fieldMap.put( PROP_ACCT_ISN, new DbFieldMap( PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false ) );
		fieldMap.put( PROP_CHEQUE_NO, new DbFieldMap( PROP_CHEQUE_NO, "CHEQUENO", "getChequeNo", false ) );
		fieldMap.put( PROP_CHEQUE_STATUS, new DbFieldMap( PROP_CHEQUE_STATUS, "CHEQUESTATUS", "getChequeStatus", true ) );
		fieldMap.put( PROP_CHEQUE_STATUS_DATE, new DbFieldMap( PROP_CHEQUE_STATUS_DATE, "CHEQUESTATUSDATE", "getChequeStatusDate", true ) );
		fieldMap.put( PROP_OPERATOR_ID, new DbFieldMap( PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true ) );
		fieldMap.put( PROP_OFFICER_ID, new DbFieldMap( PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true ) );
		fieldMap.put( PROP_INSTRUMENT_CODE, new DbFieldMap( PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", true ) );
		fieldMap.put( PROP_SERIES, new DbFieldMap( PROP_SERIES, "SERIES", "getSeries", true ) );
	}

	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private long chequeNo;
	private String chequeStatus;
	private Date chequeStatusDate;
	private String operatorId;
	private String officerId;
	private String instrumentCode;
	private String series;

	public ChequeLeafBase()
	{
		super();
	}

    public ChequeLeafBase( RowSet rs ) 
    {
        super( rs );
    }

    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    /**
     * Copies the names from fieldMap's ordered key list into a new array on each call, so a caller
     * may change the returned array without touching the map.
     */
    public String[] getLogicalFields()
    {
        return (String[]) ( fieldMap.getOrderedKeyList().toArray( new String[0] ) );
    }

    /**
     * logicalField must be one of the PROP_ names registered above; e.g. "AcctNo" gives
     * "ACCOUNTNO".
     */
    public String getDbColumnFor( String logicalField )
    {
        return ( (DbFieldMap) ( fieldMap.get( logicalField ) ) ).getDbColName();
    }

    /**
     * Reads the flag from the same entry, e.g. "ChequeNo" gives false and "Series" gives true.
     */
    public boolean isModifiable( String logicalField )
    {
        return ( (DbFieldMap) ( fieldMap.get( logicalField ) ) ).isModifiable();
    }

    /**
     * e.g. "ChequeStatusDate" gives "getChequeStatusDate".
     */
    public String getGetterMethodFor( String logicalField )
    {
        return ( (DbFieldMap) ( fieldMap.get( logicalField ) ) ).getGetterMethodName();        
    }

    /**
     * Builds the map by asking getDbColumnFor for each logical name and storing column to name,
     * e.g. "ACCOUNTISN" to "AcctIsn". The map is filled in a local and published only when
     * complete; two threads arriving together may each build one, and the last assignment is kept,
     * both holding the same entries. Later calls return the cached map itself, so an edit by one
     * caller is seen by every instance.
     */
    public HashMap getReverseMapping()
    {
		String[] logicalFields = getLogicalFields();
		String logicalField  = null;
		String dbField = null;

		if( logicalFields == null )
		{
			return null;
		}

		if( reverseMapping == null )
		{        	
			// Sized to the number of logical fields, 13 for this table.
			HashMap map = new HashMap( logicalFields.length );
			for( int i=0; i< logicalFields.length; i++ )
			{
				logicalField = logicalFields[i];
				dbField = getDbColumnFor( logicalField );
				map.put( dbField, logicalField );
			}
			reverseMapping = map;
		}

		return reverseMapping;
    }

	public String getBank()
	{
		return bank;
	}

	public void setBank( String bank )
	{
		this.bank	=	bank;
	}

	public String getBranch()
	{
		return branch;
	}

	public void setBranch( String branch )
	{
		this.branch	=	branch;
	}

	public String getModule()
	{
		return module;
	}

	public void setModule( String module )
	{
		this.module	=	module;
	}

	public String getScheme()
	{
		return scheme;
	}

	public void setScheme( String scheme )
	{
		this.scheme	=	scheme;
	}

	public String getAcctNo()
	{
		return acctNo;
	}

	public void setAcctNo( String acctNo )
	{
		this.acctNo	=	acctNo;
	}

	public long getAcctIsn()
	{
		return acctIsn;
	}

	public void setAcctIsn( long acctIsn )
	{
		this.acctIsn	=	acctIsn;
	}

	/**
	 * Source of ChequeLeaf's lookup code.
	 */
	public long getChequeNo()
	{
		return chequeNo;
	}

	public void setChequeNo( long chequeNo )
	{
		this.chequeNo	=	chequeNo;
	}

	public String getChequeStatus()
	{
		return chequeStatus;
	}

	public void setChequeStatus( String chequeStatus )
	{
		this.chequeStatus	=	chequeStatus;
	}

	public Date getChequeStatusDate()
	{
		return chequeStatusDate;
	}

	public void setChequeStatusDate( Date chequeStatusDate )
	{
		this.chequeStatusDate	=	chequeStatusDate;
	}

	public String getOperatorId()
	{
		return operatorId;
	}

	public void setOperatorId( String operatorId )
	{
		this.operatorId	=	operatorId;
	}

	public String getOfficerId()
	{
		return officerId;
	}

	public void setOfficerId( String officerId )
	{
		this.officerId	=	officerId;
	}

	public String getInstrumentCode()
	{
		return instrumentCode;
	}

	public void setInstrumentCode( String instrumentCode )
	{
		this.instrumentCode	=	instrumentCode;
	}

	/**
	 * Series is the value ChequeLeafPopup returns as its lookup code.
	 */
	public String getSeries()
	{
		return series;
	}

	public void setSeries( String series )
	{
		this.series	=	series;
	}

}
