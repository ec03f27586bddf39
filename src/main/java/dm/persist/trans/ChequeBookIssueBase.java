/*
 * Maps one row of the CHQBOOKISSUE table to a Java object for DMPersist. A static table, filled
 * once when the class loads, ties each logical property name to its database column, its getter's
 * name and a modifiable flag. The DMPersist overrides all answer from that table: getDbColumnFor,
 * isModifiable and getGetterMethodFor look up the same entry, and getReverseMapping inverts the
 * table from column to property once and caches the result. The six primary key fields are exactly
 * the entries flagged not modifiable. Below the mapping, each column has a plain field with a
 * getter and a setter.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class ChequeBookIssueBase extends DMPersist{
	
	
	/**
	 * Shared by every instance and subclass and filled only by the static block below. A new
	 * column therefore needs an entry there, a PROP_ constant and a matching getter.
	 */
	private static DmHashArray dbFieldMaps = new DmHashArray();
	/**
	 * Built on the first call to getReverseMapping and then reused by every instance; volatile, so
	 * a thread that sees the reference also sees the filled map.
	 */
	private static volatile HashMap reverseMappingCache=null;

  	public static final String TABLE_NAME = "CHQBOOKISSUE";
 	public static final String PROP_BANK = "Bank";
 	public static final String PROP_BRANCH = "Branch";
 	public static final String PROP_MODULE = "Module";
 	public static final String PROP_SCHEME = "Scheme";
 	public static final String PROP_ACCT_NO = "AcctNo";
 	public static final String PROP_ACCT_ISN = "AcctIsn";
 	public static final String PROP_SERIES = "Series";
 	public static final String PROP_SERIAL_NO_FROM = "SerialNoFrom";
 	public static final String PROP_SERIAL_NO_TO = "SerialNoTo";
 	public static final String PROP_ISSUED_DATE = "IssuedDate";
 	public static final String PROP_BOOK_STATUS = "BookStatus";
 	public static final String PROP_OPERATOR_ID = "OperatorId";
 	public static final String PROP_OFFICER_ID = "OfficerId";
 	public static final String PROP_CHARGE_AMOUNT = "ChargeAmount";
 	public static final String PROP_NUM_CHEQUE_BOOKS = "NumChequeBooks";
 	public static final String PROP_LEAVES_PER_BOOK = "LeavesPerBook";
 	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
 	public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
 	public static final String PROP_DEFAULT_CHARGES = "DefaultCharges";
 	public static final String PROP_WAIVER_REASON = "WaiverReason";

	static{
		 // Each entry gives the logical name, the column, the getter name as text and the flag
		 // read back by isModifiable. Because the getter is named only as a string, renaming a
		 // getter below without changing its string here leaves the entry naming a method that
		 // does not exist.
		 dbFieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK,"BANK","getBank",false));

		 dbFieldMaps.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));

		 dbFieldMaps.put(PROP_MODULE, new DbFieldMap(PROP_MODULE,"MODULE","getModule",true));

		 dbFieldMaps.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));

		 // Some logical and column names differ: AcctNo maps to ACCOUNTNO, IssuedDate to
		 // ISSUEDATE, NumChequeBooks to NOOFCHEQBOOKS and TransferBatchNo to XFRBATCHNO. Get the
		 // column through getDbColumnFor rather than deriving it from the property name.
		 dbFieldMaps.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));

		 dbFieldMaps.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",false));

		 dbFieldMaps.put(PROP_SERIES, new DbFieldMap(PROP_SERIES,"SERIES","getSeries",false));

		 dbFieldMaps.put(PROP_SERIAL_NO_FROM, new DbFieldMap(PROP_SERIAL_NO_FROM,"SERIALNOFROM","getSerialNoFrom",false));

		 dbFieldMaps.put(PROP_SERIAL_NO_TO, new DbFieldMap(PROP_SERIAL_NO_TO,"SERIALNOTO","getSerialNoTo",false));

		 dbFieldMaps.put(PROP_ISSUED_DATE, new DbFieldMap(PROP_ISSUED_DATE,"ISSUEDATE","getIssuedDate",true));

		 dbFieldMaps.put(PROP_BOOK_STATUS, new DbFieldMap(PROP_BOOK_STATUS,"BOOKSTATUS","getBookStatus",true));

		 dbFieldMaps.put(PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID,"OPERATORID","getOperatorId",true));

		 dbFieldMaps.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,"OFFICERID","getOfficerId",true));

		 dbFieldMaps.put(PROP_CHARGE_AMOUNT, new DbFieldMap(PROP_CHARGE_AMOUNT,"CHARGEAMOUNT","getChargeAmount",true));

		 dbFieldMaps.put(PROP_NUM_CHEQUE_BOOKS, new DbFieldMap(PROP_NUM_CHEQUE_BOOKS,"NOOFCHEQBOOKS","getNumChequeBooks",true));

		 dbFieldMaps.put(PROP_LEAVES_PER_BOOK, new DbFieldMap(PROP_LEAVES_PER_BOOK,"LEAVESPERBOOK","getLeavesPerBook",true));

		 dbFieldMaps.put(PROP_INSTRUMENT_CODE, new DbFieldMap(PROP_INSTRUMENT_CODE,"INSTRUMENTCODE","getInstrumentCode",true));

		 dbFieldMaps.put(PROP_TRANSFER_BATCH_NO, new DbFieldMap(PROP_TRANSFER_BATCH_NO,"XFRBATCHNO","getTransferBatchNo",true));

		 dbFieldMaps.put(PROP_DEFAULT_CHARGES, new DbFieldMap(PROP_DEFAULT_CHARGES,"DEFAULTCHARGES","getDefaultCharges",true));

		 dbFieldMaps.put(PROP_WAIVER_REASON, new DbFieldMap(PROP_WAIVER_REASON,"WAIVERREASON","getWaiverReason",true));
 }

	/**
	 * These are the same six entries flagged false above, so no key field is reported as
	 * modifiable; changing this list without changing those flags breaks that match.
	 */
	private static final String[] primaryKeyFields = {PROP_BANK,
		PROP_BRANCH,
		PROP_ACCT_ISN,
		PROP_SERIES,
		PROP_SERIAL_NO_FROM,
		PROP_SERIAL_NO_TO};

 	private String  bank;
 	private String  branch;
 	private String  module;
 	private String  scheme;
 	private String  acctNo;
 	/**
 	 * acctIsn is a key field held as a double, and the serial range below is held as two longs;
 	 * all three are 0 until set.
 	 */
 	private double  acctIsn;
 	private String  series;
 	private long  serialNoFrom;
 	private long  serialNoTo;
 	private Date  issuedDate;
 	private String  bookStatus;
 	private String  operatorId;
 	private String  officerId;
 	private double  chargeAmount;
 	private int  numChequeBooks;
 	private int  leavesPerBook;
 	private String  instrumentCode;
 	private long  transferBatchNo;
 	private double  defaultCharges;
 	private String  waiverReason;

	/**
	 * Empty constructor
	 */
	public ChequeBookIssueBase(){

	}
	
	/**
	 * @param rs
	 * 		-RowSet object which holds the data to populate
	 */
	public ChequeBookIssueBase(RowSet rs) {
		super(rs);
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getPrimaryKeyFields()
	 */
	public String[] getPrimaryKeyFields() {
		// Returns the shared static array itself, so a caller that writes into it changes the key
		// for every instance.
		return primaryKeyFields;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getTableName()
	 */
	public String getTableName() {
		return TABLE_NAME;
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getLogicalFields()
	 */
	public String[] getLogicalFields() {
		// Copies the keys of dbFieldMaps into a String array, in the order getOrderedKeyList gives
		// them; getReverseMapping walks this list.
		return (String[])dbFieldMaps.getOrderedKeyList().toArray(new String[]{});
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getDbColumnFor(java.lang.String)
	 */
	public String getDbColumnFor(String logicalField) {
		// logicalField must be one of the PROP_ names registered above; the result of get is cast
		// straight to DbFieldMap with no check.
		return ((DbFieldMap)dbFieldMaps.get(logicalField)).getDbColName();
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#isModifiable(java.lang.String)
	 */
	public boolean isModifiable(String logicalField) {
		return ((DbFieldMap)dbFieldMaps.get(logicalField)).isModifiable();
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getGetterMethodFor(java.lang.String)
	 */
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap)dbFieldMaps.get(logicalField)).getGetterMethodName();
	}

	/* (non-Javadoc)
	 * @see dm.persist.common.DMPersist#getReverseMapping()
	 */
	public HashMap getReverseMapping() {
		// Example: the PROP_ACCT_NO entry yields the pair "ACCOUNTNO" -> "AcctNo", so a column
		// name read from a row can be turned back into a property name.
		String[] logicalFields=getLogicalFields();
		// The null check only matters if a subclass overrides getLogicalFields; the version here
		// always returns an array.
		if(logicalFields==null)
			return null;
		// The cache is static and built from the first caller's fields. Two threads that both find
		// it null each build an equal map, and one assignment wins.
		if (reverseMappingCache==null) {
			int numLogicalFields = logicalFields.length;
			HashMap map=new HashMap(numLogicalFields);
			for(int i=0;i<logicalFields.length;i++) {
				String logicalFieldName = logicalFields[i];
				String columnName =getDbColumnFor(logicalFieldName);
				map.put(columnName,logicalFieldName);
			}
			// Assigned only after the loop has filled the map, so no other caller can see a partly
			// filled map.
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}

	public String getBank(){
		return this.bank ;
	}
	public void setBank(String bank){
		this.bank = bank ;
	}

	public String getBranch(){
		return this.branch ;
	}
	public void setBranch(String branch){
		this.branch = branch ;
	}

	public String getModule(){
		return this.module ;
	}
	public void setModule(String module){
		this.module = module ;
	}

	public String getScheme(){
		return this.scheme ;
	}
	public void setScheme(String scheme){
		this.scheme = scheme ;
	}

	public String getAcctNo(){
		return this.acctNo ;
	}
	public void setAcctNo(String acctNo){
		this.acctNo = acctNo ;
	}

	public double getAcctIsn(){
		return this.acctIsn ;
	}
	public void setAcctIsn(double acctIsn){
		this.acctIsn = acctIsn ;
	}

	public String getSeries(){
		return this.series ;
	}
	public void setSeries(String series){
		this.series = series ;
	}

	public long getSerialNoFrom(){
		return this.serialNoFrom ;
	}
	/**
	 * setSerialNoFrom and setSerialNoTo store any values; nothing here requires from to be at most
	 * to.
	 */
	public void setSerialNoFrom(long serialNoFrom){
		this.serialNoFrom = serialNoFrom ;
	}

	public long getSerialNoTo(){
		return this.serialNoTo ;
	}
	public void setSerialNoTo(long serialNoTo){
		this.serialNoTo = serialNoTo ;
	}

	public Date getIssuedDate(){
		return this.issuedDate ;
	}
	public void setIssuedDate(Date issuedDate){
		this.issuedDate = issuedDate ;
	}

	public String getBookStatus(){
		return this.bookStatus ;
	}
	/**
	 * Stores any string; ChequeBookIssue declares "E", "A" and "K" as status constants, but none
	 * is enforced here.
	 */
	public void setBookStatus(String bookStatus){
		this.bookStatus = bookStatus ;
	}

	public String getOperatorId(){
		return this.operatorId ;
	}
	public void setOperatorId(String operatorId){
		this.operatorId = operatorId ;
	}

	public String getOfficerId(){
		return this.officerId ;
	}
	public void setOfficerId(String officerId){
		this.officerId = officerId ;
	}

	public double getChargeAmount(){
		return this.chargeAmount ;
	}
	public void setChargeAmount(double chargeAmount){
		this.chargeAmount = chargeAmount ;
	}

	public int getNumChequeBooks(){
		return this.numChequeBooks ;
	}
	public void setNumChequeBooks(int numChequeBooks){
		this.numChequeBooks = numChequeBooks ;
	}

	public int getLeavesPerBook(){
		return this.leavesPerBook ;
	}
	public void setLeavesPerBook(int leavesPerBook){
		this.leavesPerBook = leavesPerBook ;
	}

	public String getInstrumentCode(){
		return this.instrumentCode ;
	}
	public void setInstrumentCode(String instrumentCode){
		this.instrumentCode = instrumentCode ;
	}

	public long getTransferBatchNo(){
		return this.transferBatchNo ;
	}
	public void setTransferBatchNo(long transferBatchNo){
		this.transferBatchNo = transferBatchNo ;
	}

	public double getDefaultCharges(){
		return this.defaultCharges ;
	}
	public void setDefaultCharges(double defaultCharges){
		this.defaultCharges = defaultCharges ;
	}

	public String getWaiverReason(){
		return this.waiverReason ;
	}
	public void setWaiverReason(String waiverReason){
		this.waiverReason = waiverReason ;
	}
}
