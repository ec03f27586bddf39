/*
 * Maps a cheque-book request onto the CHQBOOKREQUEST table for the DMPersist layer. A static table
 * built once at class load ties each logical property to its column, the getter that reads it and
 * a modifiable flag, and every per-field query method reads from that table. Bank, branch and
 * request number form the primary key and are the only fields marked non-modifiable.
 * getReverseMapping inverts the table lazily into a column-to-property map shared by all
 * instances. The rest of the class holds one private field per mapped property with a matching
 * getter and setter.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ChqBookRequestBase extends DMPersist
{
	/**
	 * Private to this class, so it is separate from ChequeLeafBase's map even where the property
	 * names match; filled only by the static block below.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built on first call to getReverseMapping; volatile so a reader that sees it non-null sees
	 * the complete map.
	 */
	private static volatile HashMap reverseMapping = null;

	public static final String TABLE_NAME = "CHQBOOKREQUEST";

	public static final String PROP_BANK	= "Bank";
	public static final String PROP_BRANCH	= "Branch";
	public static final String PROP_MODULE	= "Module";
	public static final String PROP_SCHEME	= "Scheme";
	public static final String PROP_ACCT_NO	= "AcctNo";
	public static final String PROP_ACCT_ISN	= "AcctIsn";
	public static final String PROP_SERIES	= "Series";
	public static final String PROP_SERIAL_NO_FROM	= "SerialNoFrom";
	public static final String PROP_SERIAL_NO_TO	= "SerialNoTo";
	public static final String PROP_ISSUED_DATE	= "IssuedDate";
	public static final String PROP_BOOK_STATUS	= "BookStatus";
	public static final String PROP_OPERATOR_ID	= "OperatorId";
	public static final String PROP_NUM_CHEQUE_BOOKS	= "NumChequeBooks";
	public static final String PROP_LEAVES_PER_BOOK	= "LeavesPerBook";
	public static final String PROP_INSTRUMENT_CODE	= "InstrumentCode";
	public static final String PROP_REQUEST_NO	= "RequestNo";
	public static final String PROP_OFFICER_ID	= "OfficerId";
	public static final String PROP_IS_AT_PAR	= "isAtPar";
	public static final String PROP_CHARGE_CODE	= "ChargeCode";
	public static final String PROP_CALC_CHARGES	= "CalcCharges";
	public static final String PROP_ACTUAL_CHARGES	= "ActualCharges";
	public static final String PROP_RECOVERED_CHARGES	= "RecoveredCharges";
	public static final String PROP_WAIVER_RES	= "WaiverRes";
	public static final String PROP_IS_RECOVER_LATER	= "isRecoverLater";
	public static final String PROP_SEND_DATE	= "SendDate";
	public static final String PROP_PROCESS_DATE	= "ProcessDate";
	public static final String PROP_FAILURE_REASON	= "FailureReason";

	/**
	 * A row is identified by all three values together; each is flagged false in fieldMap below.
	 */
	private static final String primaryKeyFields[] = {
		PROP_BANK	, PROP_BRANCH	, PROP_REQUEST_NO	
	};

	static {
		// Entries hold logical name, column name, getter name and modifiable flag; the getter
		// string must match a method of this class exactly.
		fieldMap.put( PROP_BANK, new DbFieldMap( PROP_BANK, "BANK", "getBank", false ) );
		fieldMap.put( PROP_BRANCH, new DbFieldMap( PROP_BRANCH, "BRANCH", "getBranch", false ) );
		fieldMap.put( PROP_MODULE, new DbFieldMap( PROP_MODULE, "MODULE", "getModule", true ) );
		fieldMap.put( PROP_SCHEME, new DbFieldMap( PROP_SCHEME, "SCHEME", "getScheme", true ) );
		fieldMap.put( PROP_ACCT_NO, new DbFieldMap( PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true ) );
		fieldMap.put( PROP_ACCT_ISN, new DbFieldMap( PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", true ) );
		fieldMap.put( PROP_SERIES, new DbFieldMap( PROP_SERIES, "SERIES", "getSeries", true ) );
		fieldMap.put( PROP_SERIAL_NO_FROM, new DbFieldMap( PROP_SERIAL_NO_FROM, "SERIALNOFROM", "getSerialNoFrom", true ) );
		fieldMap.put( PROP_SERIAL_NO_TO, new DbFieldMap( PROP_SERIAL_NO_TO, "SERIALNOTO", "getSerialNoTo", true ) );
		// Column names do not always echo the property name: IssuedDate maps to ISSUEDATE and
		// NumChequeBooks to NOOFCHEQBOOKS.
		fieldMap.put( PROP_ISSUED_DATE, new DbFieldMap( PROP_ISSUED_DATE, "ISSUEDATE", "getIssuedDate", true ) );
		fieldMap.put( PROP_BOOK_STATUS, new DbFieldMap( PROP_BOOK_STATUS, "BOOKSTATUS", "getBookStatus", true ) );
		fieldMap.put( PROP_OPERATOR_ID, new DbFieldMap( PROP_OPERATOR_ID, "OPERATORID", "getOperatorId", true ) );
		fieldMap.put( PROP_NUM_CHEQUE_BOOKS, new DbFieldMap( PROP_NUM_CHEQUE_BOOKS, "NOOFCHEQBOOKS", "getNumChequeBooks", true ) );
		fieldMap.put( PROP_LEAVES_PER_BOOK, new DbFieldMap( PROP_LEAVES_PER_BOOK, "LEAVESPERBOOK", "getLeavesPerBook", true ) );
		fieldMap.put( PROP_INSTRUMENT_CODE, new DbFieldMap( PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", true ) );
		fieldMap.put( PROP_REQUEST_NO, new DbFieldMap( PROP_REQUEST_NO, "REQUESTNO", "getRequestNo", false ) );
		fieldMap.put( PROP_OFFICER_ID, new DbFieldMap( PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true ) );
		// The two boolean properties use lower-case logical names starting with "is" and name the
		// is-style getters, isAtPar and isRecoverLater, while their setters are setIsAtPar and
		// setIsRecoverLater.
		fieldMap.put( PROP_IS_AT_PAR, new DbFieldMap( PROP_IS_AT_PAR, "ATPAR", "isAtPar", true ) );
		fieldMap.put( PROP_CHARGE_CODE, new DbFieldMap( PROP_CHARGE_CODE, "CHARGECODE", "getChargeCode", true ) );
		fieldMap.put( PROP_CALC_CHARGES, new DbFieldMap( PROP_CALC_CHARGES, "CALCCHARGES", "getCalcCharges", true ) );
		fieldMap.put( PROP_ACTUAL_CHARGES, new DbFieldMap( PROP_ACTUAL_CHARGES, "ACTUALCHARGES", "getActualCharges", true ) );
		fieldMap.put( PROP_RECOVERED_CHARGES, new DbFieldMap( PROP_RECOVERED_CHARGES, "RECOVEREDCHARGES", "getRecoveredCharges", true ) );
		fieldMap.put( PROP_WAIVER_RES, new DbFieldMap( PROP_WAIVER_RES, "WAIVERRES", "getWaiverRes", true ) );
		fieldMap.put( PROP_IS_RECOVER_LATER, new DbFieldMap( PROP_IS_RECOVER_LATER, "RECOVERLATER", "isRecoverLater", true ) );
		fieldMap.put( PROP_SEND_DATE, new DbFieldMap( PROP_SEND_DATE, "SENDDATE", "getSendDate", true ) );
		fieldMap.put( PROP_PROCESS_DATE, new DbFieldMap( PROP_PROCESS_DATE, "PROCESSDATE", "getProcessDate", true ) );
		fieldMap.put( PROP_FAILURE_REASON, new DbFieldMap( PROP_FAILURE_REASON, "FAILUREREASON", "getFailureReason", true ) );
	}

	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	/**
	 * Held as a double here, whereas ChequeLeafBase holds its account ISN as a long.
	 */
	private double acctIsn;
	private String series;
	/**
	 * Together with serialNoTo this gives the serial range that ChqBookRequest shows as two string
	 * columns.
	 */
	private long serialNoFrom;
	private long serialNoTo;
	private Date issuedDate;
	private String bookStatus;
	private String operatorId;
	private int numChequeBooks;
	private int leavesPerBook;
	private String instrumentCode;
	private long requestNo;
	private String officerId;
	/**
	 * Defaults to false until setIsAtPar is called.
	 */
	private boolean atPar;
	private String chargeCode;
	private double calcCharges;
	private double actualCharges;
	private double recoveredCharges;
	private String waiverRes;
	private boolean recoverLater;
	private Date sendDate;
	private Date processDate;
	private String failureReason;

	public ChqBookRequestBase()
	{
		super();
	}

	public ChqBookRequestBase( RowSet rs ) 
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
	 * Returns a new array on each call, in the order of fieldMap's ordered key list.
	 */
	public String[] getLogicalFields()
	{
		return (String[]) ( fieldMap.getOrderedKeyList().toArray( new String[0] ) );
	}

	/**
	 * logicalField must be one of the registered PROP_ names; e.g. "NumChequeBooks" gives
	 * "NOOFCHEQBOOKS".
	 */
	public String getDbColumnFor( String logicalField )
	{
		return ( (DbFieldMap) ( fieldMap.get( logicalField ) ) ).getDbColName();
	}

	/**
	 * e.g. "RequestNo" gives false and "ChargeCode" gives true.
	 */
	public boolean isModifiable( String logicalField )
	{
		return ( (DbFieldMap) ( fieldMap.get( logicalField ) ) ).isModifiable();
	}

	/**
	 * e.g. "isRecoverLater" gives "isRecoverLater", not a get-prefixed name.
	 */
	public String getGetterMethodFor( String logicalField )
	{
		return ( (DbFieldMap) ( fieldMap.get( logicalField ) ) ).getGetterMethodName();        
	}

	/**
	 * Fills a local map by asking getDbColumnFor for each logical name and storing column to name,
	 * e.g. "ATPAR" to "isAtPar", then publishes it whole. Concurrent first calls may each build a
	 * map with the same entries; the last assignment is kept. Later calls return that same object,
	 * so changes made by one caller are seen everywhere.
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
			// Sized to the number of logical fields, 27 for this table.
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

	public double getAcctIsn()
	{
		return acctIsn;
	}

	public void setAcctIsn( double acctIsn )
	{
		this.acctIsn	=	acctIsn;
	}

	public String getSeries()
	{
		return series;
	}

	public void setSeries( String series )
	{
		this.series	=	series;
	}

	public long getSerialNoFrom()
	{
		return serialNoFrom;
	}

	public void setSerialNoFrom( long serialNoFrom )
	{
		this.serialNoFrom	=	serialNoFrom;
	}

	public long getSerialNoTo()
	{
		return serialNoTo;
	}

	public void setSerialNoTo( long serialNoTo )
	{
		this.serialNoTo	=	serialNoTo;
	}

	public Date getIssuedDate()
	{
		return issuedDate;
	}

	public void setIssuedDate( Date issuedDate )
	{
		this.issuedDate	=	issuedDate;
	}

	public String getBookStatus()
	{
		return bookStatus;
	}

	public void setBookStatus( String bookStatus )
	{
		this.bookStatus	=	bookStatus;
	}

	public String getOperatorId()
	{
		return operatorId;
	}

	public void setOperatorId( String operatorId )
	{
		this.operatorId	=	operatorId;
	}

	public int getNumChequeBooks()
	{
		return numChequeBooks;
	}

	public void setNumChequeBooks( int numChequeBooks )
	{
		this.numChequeBooks	=	numChequeBooks;
	}

	public int getLeavesPerBook()
	{
		return leavesPerBook;
	}

	public void setLeavesPerBook( int leavesPerBook )
	{
		this.leavesPerBook	=	leavesPerBook;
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
	 * Source of ChqBookRequest's lookup code when its display flag is clear.
	 */
	public long getRequestNo()
	{
		return requestNo;
	}

	public void setRequestNo( long requestNo )
	{
		this.requestNo	=	requestNo;
	}

	public String getOfficerId()
	{
		return officerId;
	}

	public void setOfficerId( String officerId )
	{
		this.officerId	=	officerId;
	}

	/**
	 * Named isAtPar to match the getter string registered for the "isAtPar" entry.
	 */
	public boolean isAtPar()
	{
		return atPar;
	}

	public void setIsAtPar( boolean atPar )
	{
		this.atPar	=	atPar;
	}

	public String getChargeCode()
	{
		return chargeCode;
	}

	public void setChargeCode( String chargeCode )
	{
		this.chargeCode	=	chargeCode;
	}

	public double getCalcCharges()
	{
		return calcCharges;
	}

	public void setCalcCharges( double calcCharges )
	{
		this.calcCharges	=	calcCharges;
	}

	public double getActualCharges()
	{
		return actualCharges;
	}

	public void setActualCharges( double actualCharges )
	{
		this.actualCharges	=	actualCharges;
	}

	public double getRecoveredCharges()
	{
		return recoveredCharges;
	}

	public void setRecoveredCharges( double recoveredCharges )
	{
		this.recoveredCharges	=	recoveredCharges;
	}

	public String getWaiverRes()
	{
		return waiverRes;
	}

	public void setWaiverRes( String waiverRes )
	{
		this.waiverRes	=	waiverRes;
	}

	/**
	 * Named isRecoverLater to match the getter string registered for the "isRecoverLater" entry.
	 */
	public boolean isRecoverLater()
	{
		return recoverLater;
	}

	public void setIsRecoverLater( boolean recoverLater )
	{
		this.recoverLater	=	recoverLater;
	}

	public Date getSendDate()
	{
		return sendDate;
	}

	public void setSendDate( Date sendDate )
	{
		this.sendDate	=	sendDate;
	}

	public Date getProcessDate()
	{
		return processDate;
	}

	public void setProcessDate( Date processDate )
	{
		this.processDate	=	processDate;
	}

	/**
	 * Mapped to FAILUREREASON; like the other non-key properties, it is flagged modifiable.
	 */
	public String getFailureReason()
	{
		return failureReason;
	}

	public void setFailureReason( String failureReason )
	{
		this.failureReason	=	failureReason;
	}

}
