/*
 * Maps rows of the ACCOUNTLIMITREGSTRHIST table onto a DMPersist subclass: a static block
 * registers each logical property with its column name, getter name and modifiable flag. The
 * lookup methods read that one shared registry to answer questions about the table. These include
 * the key fields, the ordered field list, the column and getter for a property, and whether it may
 * be changed. getReverseMapping builds, once per class, the inverse from column name back to
 * property. The instance fields hold one row's values behind plain accessors.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

	public abstract class AccountlimitregstrhistBase extends DMPersist
	{
	
		/**
		 * Shared by every instance; filled only by the static block below, keyed by the PROP_
		 * logical names.
		 */
		private static DmHashArray fieldMappings 	= new DmHashArray();
		/**
		 * Column-to-property map built lazily by getReverseMapping; volatile so a map assigned by
		 * one thread is seen whole by others.
		 */
		private static volatile HashMap reverseMapping 	= null;
		
	
	
		public static final String TABLE_NAME		= "ACCOUNTLIMITREGSTRHIST";
		public static final String PROP_BANK		= "Bank";
		public static final String PROP_BRANCH		= "Branch";
		public static final String PROP_MODULE		= "Module";
		public static final String PROP_SCHEME		= "Scheme";
		public static final String PROP_ACCT_NO		= "AcctNo";
		public static final String PROP_ACCT_ISN		= "AcctIsn";
		public static final String PROP_SERIAL_NO		= "SerialNo";
		public static final String PROP_EFFECTIVE_FROM		= "EffectiveFrom";
		public static final String PROP_EFFECTIVE_TO		= "EffectiveTo";
		public static final String PROP_LIMIT		= "Limit";
		public static final String PROP_INTEREST_RATE		= "InterestRate";
		public static final String PROP_DATE_ENTERED		= "DateEntered";
		public static final String PROP_TIME		= "Time";
		public static final String PROP_SANCTION_ATHORITY_CODE		= "SanctionAthorityCode";
		public static final String PROP_SANCTION_DATE		= "SanctionDate";
		public static final String PROP_SANCTION_REFERENCE		= "SanctionReference";
		public static final String PROP_STATUS		= "Status";
		public static final String PROP_OPERATOR_ID		= "OperatorId";
		public static final String PROP_OFFICER_ID		= "OfficerId";
		public static final String PROP_DRAWING_POWER		= "DrawingPower";
		public static final String PROP_IWTXN_NO		= "IwtxnNo";
	
	
		/**
		 * Account ISN, serial number and IWTXN number together identify a row; all three are
		 * registered below as not modifiable.
		 */
		private static final String primaryKeyFields[] 	= new String[] { 
				PROP_ACCT_ISN,
				PROP_SERIAL_NO,
				PROP_IWTXN_NO,
			};
		
		// Put all the mappings in static block
		// so that it is loaded only once	
		static {
			// DbFieldMap arguments are, in order, logical name, column name, getter name and
			// modifiable flag, as the lookup methods read them back.
			fieldMappings.put(PROP_BANK,new DbFieldMap(	PROP_BANK,
							"BANK",
							"getBank",
							true));
			fieldMappings.put(PROP_BRANCH,new DbFieldMap(	PROP_BRANCH,
							"BRANCH",
							"getBranch",
							true));
			fieldMappings.put(PROP_MODULE,new DbFieldMap(	PROP_MODULE,
							"MODULE",
							"getModule",
							true));
			fieldMappings.put(PROP_SCHEME,new DbFieldMap(	PROP_SCHEME,
							"SCHEME",
							"getScheme",
							true));
			fieldMappings.put(PROP_ACCT_NO,new DbFieldMap(	PROP_ACCT_NO,
							"ACCOUNTNO",
							"getAcctNo",
							true));
			fieldMappings.put(PROP_ACCT_ISN,new DbFieldMap(	PROP_ACCT_ISN,
							"ACCOUNTISN",
							"getAcctIsn",
							false));
			fieldMappings.put(PROP_SERIAL_NO,new DbFieldMap(	PROP_SERIAL_NO,
							"SERIALNO",
							"getSerialNo",
							false));
			// Effective dates, limit and drawing power are flagged not modifiable even though they
			// are outside the key.
			fieldMappings.put(PROP_EFFECTIVE_FROM,new DbFieldMap(	PROP_EFFECTIVE_FROM,
							"EFFECTIVEFROM",
							"getEffectiveFrom",
							false));
			fieldMappings.put(PROP_EFFECTIVE_TO,new DbFieldMap(	PROP_EFFECTIVE_TO,
							"EFFECTIVETO",
							"getEffectiveTo",
							false));
			fieldMappings.put(PROP_LIMIT,new DbFieldMap(	PROP_LIMIT,
							"LIMIT",
							"getLimit",
							false));
			fieldMappings.put(PROP_INTEREST_RATE,new DbFieldMap(	PROP_INTEREST_RATE,
							"INTERESTRATE",
							"getInterestRate",
							true));
			fieldMappings.put(PROP_DATE_ENTERED,new DbFieldMap(	PROP_DATE_ENTERED,
							"DATEENTERED",
							"getDateEntered",
							true));
			fieldMappings.put(PROP_TIME,new DbFieldMap(	PROP_TIME,
							"TIME",
							"getTime",
							true));
			// Column names need not match the property: SanctionAthorityCode maps to
			// SNCTNATHRTCODE, and AcctNo to ACCOUNTNO.
			fieldMappings.put(PROP_SANCTION_ATHORITY_CODE,new DbFieldMap(	PROP_SANCTION_ATHORITY_CODE,
							"SNCTNATHRTCODE",
							"getSanctionAthorityCode",
							true));
			fieldMappings.put(PROP_SANCTION_DATE,new DbFieldMap(	PROP_SANCTION_DATE,
							"SANCTIONDATE",
							"getSanctionDate",
							true));
			fieldMappings.put(PROP_SANCTION_REFERENCE,new DbFieldMap(	PROP_SANCTION_REFERENCE,
							"SANCTIONREFERENCE",
							"getSanctionReference",
							true));
			fieldMappings.put(PROP_STATUS,new DbFieldMap(	PROP_STATUS,
							"STATUS",
							"getStatus",
							true));
			fieldMappings.put(PROP_OPERATOR_ID,new DbFieldMap(	PROP_OPERATOR_ID,
							"OPERATORID",
							"getOperatorId",
							true));
			fieldMappings.put(PROP_OFFICER_ID,new DbFieldMap(	PROP_OFFICER_ID,
							"OFFICERID",
							"getOfficerId",
							true));
			fieldMappings.put(PROP_DRAWING_POWER,new DbFieldMap(	PROP_DRAWING_POWER,
							"DRAWINGPOWER",
							"getDrawingPower",
							false));
			fieldMappings.put(PROP_IWTXN_NO,new DbFieldMap(	PROP_IWTXN_NO,
							"IWTXNNO",
							"getIwtxnNo",
							false));
		}
		
	
		private String		bank;
		private String		branch;
		private String		module;
		private String		scheme;
		private String		acctNo;
		/**
		 * Long and double fields default to 0 while Date and Timestamp fields default to null, so
		 * an unset key part reads as 0.
		 */
		private long		acctIsn;
		private long		serialNo;
		private Date		effectiveFrom;
		private Date		effectiveTo;
		private double		limit;
		private double		interestRate;
		private Date		dateEntered;
		private Timestamp		time;
		private String		sanctionAthorityCode;
		private Date		sanctionDate;
		private String		sanctionReference;
		private String		status;
		private String		operatorId;
		private String		officerId;
		private double		drawingPower;
		private long		iwtxnNo;
	
		public AccountlimitregstrhistBase()
		{
			super();
		}
		public AccountlimitregstrhistBase(RowSet rs)
		{
			super(rs);
		}
	
		/**
		 * The same static array goes to every caller, so writing into it changes the key list
		 * everywhere.
		 */
		public String[] getPrimaryKeyFields()
		{
			return primaryKeyFields;
		}
		
		public String getTableName()
		{
			return TABLE_NAME;
		}
		
		/**
		 * Builds a fresh array on each call, in the key order getOrderedKeyList reports from the
		 * registry.
		 */
		public String[] getLogicalFields()
		{
			// Return the ordered array of logical fields
			return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
		}
		
		/**
		 * Looks up the registered DbFieldMap for the property; for example
		 * getDbColumnFor("SanctionAthorityCode") returns "SNCTNATHRTCODE".
		 */
		public String getDbColumnFor(String logicalName)
		{
			DbFieldMap mapping = (DbFieldMap)fieldMappings.get(logicalName);
			return mapping.getDbColName();
		}
	
		/**
		 * For example isModifiable("Limit") is false and isModifiable("Status") is true, per the
		 * flags in the static block.
		 */
		public boolean isModifiable(String logicalName)
		{
			DbFieldMap mapping = (DbFieldMap)fieldMappings.get(logicalName);
			return mapping.isModifiable();
		}
		
		/**
		 * Returns only the getter's name as a string, such as "getDrawingPower" for DrawingPower;
		 * no method is called here.
		 */
		public String getGetterMethodFor(String logicalName)
		{
			DbFieldMap mapping = (DbFieldMap)fieldMappings.get(logicalName);
			return mapping.getGetterMethodName();
		}
		
		public HashMap getReverseMapping()
		{
			String logicalFields[] = getLogicalFields();
			if (logicalFields == null)
			{
				return null;
			}
			
			// Built on first use only; if two threads get here together each builds an equal map
			// from the same registry and either result is kept.
			if (reverseMapping == null)
			{
				// Sized to the field count, which is 21 properties here.
				HashMap map = new HashMap(logicalFields.length);
				for (int i=0; i<logicalFields.length; i++)
				{
					String logicalName 	= logicalFields[i];
					String dbColName	= getDbColumnFor(logicalName);
					// Inverts each pair, so the map holds "SNCTNATHRTCODE" to
					// "SanctionAthorityCode"; distinct column names keep entries from overwriting
					// each other.
					map.put(dbColName, logicalName);
				}
				// Assigned only after the loop finishes, so other threads never see a partly
				// filled map through the volatile field.
				reverseMapping = map;
			}
			
			return reverseMapping;
		}
	
		public String getBank() {
			return bank;
		}
		public void setBank(String bank) {
			this.bank = bank;
		}
		public String getBranch() {
			return branch;
		}
		public void setBranch(String branch) {
			this.branch = branch;
		}
		public String getModule() {
			return module;
		}
		public void setModule(String module) {
			this.module = module;
		}
		public String getScheme() {
			return scheme;
		}
		public void setScheme(String scheme) {
			this.scheme = scheme;
		}
		public String getAcctNo() {
			return acctNo;
		}
		public void setAcctNo(String acctNo) {
			this.acctNo = acctNo;
		}
		public long getAcctIsn() {
			return acctIsn;
		}
		public void setAcctIsn(long acctIsn) {
			this.acctIsn = acctIsn;
		}
		public long getSerialNo() {
			return serialNo;
		}
		public void setSerialNo(long serialNo) {
			this.serialNo = serialNo;
		}
		public long getIwtxnNo() {
			return iwtxnNo;
		}
		public void setIwtxnNo(long iwtxnNo) {
			this.iwtxnNo = iwtxnNo;
		}
		public Date getEffectiveFrom() {
			return effectiveFrom;
		}
		public void setEffectiveFrom(Date effectiveFrom) {
			this.effectiveFrom = effectiveFrom;
		}
		public Date getEffectiveTo() {
			return effectiveTo;
		}
		public void setEffectiveTo(Date effectiveTo) {
			this.effectiveTo = effectiveTo;
		}
		/**
		 * Limit, interest rate and drawing power are binary doubles, so decimal amounts may not be
		 * held exactly.
		 */
		public double getLimit() {
			return limit;
		}
		public void setLimit(double limit) {
			this.limit = limit;
		}
		public double getInterestRate() {
			return interestRate;
		}
		public void setInterestRate(double interestRate) {
			this.interestRate = interestRate;
		}
		public Date getDateEntered() {
			return dateEntered;
		}
		public void setDateEntered(Date dateEntered) {
			this.dateEntered = dateEntered;
		}
		/**
		 * Time is a Timestamp carrying time of day, while dateEntered and the other dates are
		 * java.sql.Date values.
		 */
		public Timestamp getTime() {
			return time;
		}
		public void setTime(Timestamp time) {
			this.time = time;
		}
		public String getSanctionAthorityCode() {
			return sanctionAthorityCode;
		}
		public void setSanctionAthorityCode(String sanctionAthorityCode) {
			this.sanctionAthorityCode = sanctionAthorityCode;
		}
		public Date getSanctionDate() {
			return sanctionDate;
		}
		public void setSanctionDate(Date sanctionDate) {
			this.sanctionDate = sanctionDate;
		}
		public String getSanctionReference() {
			return sanctionReference;
		}
		public void setSanctionReference(String sanctionReference) {
			this.sanctionReference = sanctionReference;
		}
		public String getStatus() {
			return status;
		}
		public void setStatus(String status) {
			this.status = status;
		}
		public String getOperatorId() {
			return operatorId;
		}
		public void setOperatorId(String operatorId) {
			this.operatorId = operatorId;
		}
		public String getOfficerId() {
			return officerId;
		}
		public void setOfficerId(String officerId) {
			this.officerId = officerId;
		}
		public double getDrawingPower() {
			return drawingPower;
		}
		public void setDrawingPower(double drawingPower) {
			this.drawingPower = drawingPower;
		}
	}
