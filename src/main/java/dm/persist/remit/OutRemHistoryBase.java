package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Javabean for Table OUTREMHISTORY
 */

public abstract class OutRemHistoryBase
    extends DMPersist {

  // Set up mappings between DB and logical field names
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Built lazily by getReverseMapping and then kept for the life of the class. Being static, every
   * instance shares the one map.
   */
  private static volatile HashMap reverseMapping = null;

 // Table Name
 public static final String TABLE_NAME = "OUTREMHISTORY";

 // Logical Names of table fields
 	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
	public static final String PROP_SHORT_DESC = "ShortDesc";
	public static final String PROP_INSTRUMENT_SERIES = "InstrumentSeries";
	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
	public static final String PROP_REGISTER_SERIAL_NO = "RegisterSerialNo";
	public static final String PROP_OLD_REGISTERSR_NO = "OldRegistersrNo";
	public static final String PROP_ACTION = "Action";
	public static final String PROP_ACTION_DATE = "ActionDate";
	public static final String PROP_ACTION_TIME = "ActionTime";
	public static final String PROP_ACTION_REASON = "ActionReason";
	public static final String PROP_SANCTION_BY = "SanctionBy";
	public static final String PROP_SANCTION_DATE = "SanctionDate";
	/**
	 * The logical name begins with lowercase "is" and maps to column INDEMNITYBOND. The column
	 * always comes from the mapping, never from this string.
	 */
	public static final String PROP_IS_INDENTITY_BOND = "isIndentityBond";
	public static final String PROP_ACTION_TRANSACTION_NO = "ActionTransactionNo";
	public static final String PROP_USER_ID = "UserId";
	public static final String PROP_OFFICER_ID = "OfficerId";
	public static final String PROP_ACTION_COMMISSION = "ActionCommission";
	public static final String PROP_ACTION_OTHER_CHANGES = "ActionOtherChanges";
	public static final String PROP_DATE_OF_ISSUE = "DateOfIssue";
	public static final String PROP_WAIVER_AMOUNT = "WaiverAmount";
	public static final String PROP_WAIVER_REASON = "WaiverReason";
	public static final String PROP_MODE_OF_PAYMENT = "ModeOfPayment";
	public static final String PROP_TRANSFER_BATCH_NO = "TransferBatchNo";
	public static final String PROP_CHARGE_CODE = "ChargeCode";
	public static final String PROP_PARTICULARS = "Particulars";

 // Static -- define fields on which record can be accessed
 private static final String[] primaryKeyFields = {
		PROP_BANK
		,
		PROP_BRANCH
		,
		PROP_REGISTER_SERIAL_NO
		,
		PROP_ACTION
		,
		PROP_ACTION_DATE
 };


 // Variables
		private String bank;
		private String branch;
		private String instrumentCode;
		private String shortDesc;
		private String instrumentSeries;
		/**
		 * Primitive long, so an unset value reads as 0 rather than null.
		 */
		private long instrumentNo;
		private String registerSerialNo;
		private String oldRegistersrNo;
		private String action;
		/**
		 * ActionDate is a java.sql.Date and is in the key, while ActionTime is not. Two rows for
		 * the same bank, branch, register serial number and action on the same day share a key
		 * even if their times differ.
		 */
		private Date actionDate;
		private Timestamp actionTime;
		private String actionReason;
		private String sanctionBy;
		private Date sanctionDate;
		/**
		 * Defaults to false until set.
		 */
		private boolean indentityBond;
		private long actionTransactionNo;
		private String userId;
		private String officerId;
		/**
		 * The double amounts here default to 0.0 when never set.
		 */
		private double actionCommission;
		private double actionOtherChanges;
		private Date dateOfIssue;
		private double waiverAmount;
		private String waiverReason;
		private String modeOfPayment;
		private long transferBatchNo;
		private String chargeCode;
		private String particulars;


 // == Constructors ==
 public OutRemHistoryBase() {}
 public OutRemHistoryBase(RowSet rs) {super(rs);}
 /**
  * Return the list of table fields which are used in primary/unique key of
  * this table, to uniquely identify each record in this table.
  *
  * @return an array of String consisting of the names of the fields used for
  * primary/unique key column of this table
  */
 public String[] getPrimaryKeyFields() {
    // Returns the shared static array itself. Changing an element through it changes the key for
    // every instance of this table.
    return primaryKeyFields;
 }

 /**
  * Return the name of the database table for which this is persistent.
  *
  * @return the name of the database table for which this is persistent
  */
 public String getTableName() {
    return TABLE_NAME;
 }

 /*
 * Return the array of all field properties. The order need not be
 * alphabetical
 */
 public String[] getLogicalFields() {
   // A new array is built on each call from the keys registered in the static block. The order is
   // the one kept by DmHashArray.getOrderedKeyList.
   return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
 }


 /**
  * Return the corresponding database field/column name for the logical
  * field/column name used in the data object.
  *
  * @param logicalFieldName the name of the field in the data object
  * @return the corresponding field name in the database table
  */
 public String getDbColumnFor(String logicalFieldName) {
   // logicalFieldName must be one of the PROP_ names registered in the static block, and the match
   // is case-sensitive. Column names cannot be derived from logical names (OldRegistersrNo is
   // OLDREGISTERSRNO, TransferBatchNo is XFRBATCHNO, SanctionDate is SANCTIONDT), so callers go
   // through this lookup.
   return ( (DbFieldMap) fieldMappings.get(logicalFieldName)).getDbColName();
 }

 /**
  * Return true if specified logical field can be modified by user. Return false
  * if cannot be modified.Changes are denied, when the field is part of
  * primary key, or some field are meant to be used as keys only
  *
  * @param logicalFieldName the name of the field in the data object
  */
 public boolean isModifiable(String logicalFieldName) {
   return ( (DbFieldMap) fieldMappings.get(logicalFieldName)).isModifiable();
 }

 /**
  * Return the corresponding Getter method name for the logical
  * field/column name used in the data object.
  *
  * @param logicalFieldName the name of the field in the data object
  * @return the corresponding getter method name in the data object
  */
 public String getGetterMethodFor(String logicalFieldName) {
   return ( (DbFieldMap) fieldMappings.get(logicalFieldName)).getGetterMethodName();
 }

 /**
  * @return a map with column name as key, and logical name as value
  */
 public HashMap getReverseMapping() {
   // ----------------
   String[] allFields = this.getLogicalFields();
   // Reached only if a subclass overrides getLogicalFields to return null. The base implementation
   // always returns an array, possibly empty.
   if (allFields == null) {
     return null;
   }
   // ----------------
   if (reverseMapping == null) {
     // Built once, on the first call, from that caller's getLogicalFields and getDbColumnFor.
     // Later calls return the same map even if a subclass would answer differently. Each column
     // appears once in the static block, so no logical name is overwritten.
     HashMap map = new HashMap(allFields.length);
     for (int i = 0; i < allFields.length; i++) {
       String logicalName = allFields[i];
       String columnName = this.getDbColumnFor(logicalName);
       map.put(columnName, logicalName);
     }
     reverseMapping = map;
   }
   return reverseMapping;
 }

 // ===========
 // Initialize Mappings
 static {
	// Static initializers run in textual order, so fieldMappings already exists when these puts
	// run. The five key fields (Bank, Branch, RegisterSerialNo, Action, ActionDate) are registered
	// with false and every other field with true, in step with primaryKeyFields. InstrumentCode
	// and InstrumentNo are true here though false in OUTREMAIMAS, since they are not part of this
	// key. The getter name strings must match the declared methods exactly.
	fieldMappings.put(PROP_BANK,new DbFieldMap(PROP_BANK, "BANK", "getBank",
		false));
	fieldMappings.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",
		false));
	fieldMappings.put(PROP_INSTRUMENT_CODE,new DbFieldMap(PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode",
		true));
	fieldMappings.put(PROP_SHORT_DESC,new DbFieldMap(PROP_SHORT_DESC, "SHORTDESCRIPTION", "getShortDesc",
		true));
	fieldMappings.put(PROP_INSTRUMENT_SERIES,new DbFieldMap(PROP_INSTRUMENT_SERIES, "INSTRUMENTSERIES", "getInstrumentSeries",
		true));
	fieldMappings.put(PROP_INSTRUMENT_NO,new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo",
		true));
	fieldMappings.put(PROP_REGISTER_SERIAL_NO,new DbFieldMap(PROP_REGISTER_SERIAL_NO, "REGISTERSRNO", "getRegisterSerialNo",
		false));
	fieldMappings.put(PROP_OLD_REGISTERSR_NO,new DbFieldMap(PROP_OLD_REGISTERSR_NO, "OLDREGISTERSRNO", "getOldRegistersrNo",
		true));
	fieldMappings.put(PROP_ACTION,new DbFieldMap(PROP_ACTION, "ACTION", "getAction",
		false));
	fieldMappings.put(PROP_ACTION_DATE,new DbFieldMap(PROP_ACTION_DATE, "ACTIONDATE", "getActionDate",
		false));
	fieldMappings.put(PROP_ACTION_TIME,new DbFieldMap(PROP_ACTION_TIME, "ACTIONTIME", "getActionTime",
		true));
	fieldMappings.put(PROP_ACTION_REASON,new DbFieldMap(PROP_ACTION_REASON, "ACTIONREASON", "getActionReason",
		true));
	fieldMappings.put(PROP_SANCTION_BY,new DbFieldMap(PROP_SANCTION_BY, "SANCTIONBY", "getSanctionBy",
		true));
	fieldMappings.put(PROP_SANCTION_DATE,new DbFieldMap(PROP_SANCTION_DATE, "SANCTIONDT", "getSanctionDate",
		true));
	// The boolean's getter is isIndentityBond, not a get-prefixed name, and that is the name
	// registered.
	fieldMappings.put(PROP_IS_INDENTITY_BOND,new DbFieldMap(PROP_IS_INDENTITY_BOND, "INDEMNITYBOND", "isIndentityBond",
		true));
	fieldMappings.put(PROP_ACTION_TRANSACTION_NO,new DbFieldMap(PROP_ACTION_TRANSACTION_NO, "ACTIONTXNNO", "getActionTransactionNo",
		true));
	fieldMappings.put(PROP_USER_ID,new DbFieldMap(PROP_USER_ID, "USERID", "getUserId",
		true));
	fieldMappings.put(PROP_OFFICER_ID,new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId",
		true));
	fieldMappings.put(PROP_ACTION_COMMISSION,new DbFieldMap(PROP_ACTION_COMMISSION, "ACTIONCOMM", "getActionCommission",
		true));
	fieldMappings.put(PROP_ACTION_OTHER_CHANGES,new DbFieldMap(PROP_ACTION_OTHER_CHANGES, "ACTIONOTHCHGES", "getActionOtherChanges",
		true));
	fieldMappings.put(PROP_DATE_OF_ISSUE,new DbFieldMap(PROP_DATE_OF_ISSUE, "DTOFISSUE", "getDateOfIssue",
		true));
	fieldMappings.put(PROP_WAIVER_AMOUNT,new DbFieldMap(PROP_WAIVER_AMOUNT, "WAIVERAMOUNT", "getWaiverAmount",
		true));
	fieldMappings.put(PROP_WAIVER_REASON,new DbFieldMap(PROP_WAIVER_REASON, "WAIVERREASON", "getWaiverReason",
		true));
	fieldMappings.put(PROP_MODE_OF_PAYMENT,new DbFieldMap(PROP_MODE_OF_PAYMENT, "MODEOFPMT", "getModeOfPayment",
		true));
	fieldMappings.put(PROP_TRANSFER_BATCH_NO,new DbFieldMap(PROP_TRANSFER_BATCH_NO, "XFRBATCHNO", "getTransferBatchNo",
		true));
	fieldMappings.put(PROP_CHARGE_CODE,new DbFieldMap(PROP_CHARGE_CODE, "CHARGECODE", "getChargeCode",
		true));
	fieldMappings.put(PROP_PARTICULARS,new DbFieldMap(PROP_PARTICULARS, "PARTICULARS", "getParticulars",
		true));
 }



	public String getBank() {
		return bank;
	}

	public void setBank(String v) {
		bank = v;
	}
	public String getBranch() {
		return branch;
	}

	public void setBranch(String v) {
		branch = v;
	}
	public String getInstrumentCode() {
		return instrumentCode;
	}

	public void setInstrumentCode(String v) {
		instrumentCode = v;
	}
	public String getShortDesc() {
		return shortDesc;
	}

	public void setShortDesc(String v) {
		shortDesc = v;
	}
	public String getInstrumentSeries() {
		return instrumentSeries;
	}

	public void setInstrumentSeries(String v) {
		instrumentSeries = v;
	}
	public long getInstrumentNo() {
		return instrumentNo;
	}

	public void setInstrumentNo(long v) {
		instrumentNo = v;
	}
	public String getRegisterSerialNo() {
		return registerSerialNo;
	}

	public void setRegisterSerialNo(String v) {
		registerSerialNo = v;
	}
	public String getOldRegistersrNo() {
		return oldRegistersrNo;
	}

	public void setOldRegistersrNo(String v) {
		oldRegistersrNo = v;
	}
	public String getAction() {
		return action;
	}

	public void setAction(String v) {
		action = v;
	}
	public Date getActionDate() {
		return actionDate;
	}

	public void setActionDate(Date v) {
		actionDate = v;
	}
	public Timestamp getActionTime() {
		return actionTime;
	}

	public void setActionTime(Timestamp v) {
		actionTime = v;
	}
	public String getActionReason() {
		return actionReason;
	}

	public void setActionReason(String v) {
		actionReason = v;
	}
	public String getSanctionBy() {
		return sanctionBy;
	}

	public void setSanctionBy(String v) {
		sanctionBy = v;
	}
	public Date getSanctionDate() {
		return sanctionDate;
	}

	public void setSanctionDate(Date v) {
		sanctionDate = v;
	}
	public boolean isIndentityBond() {
		return indentityBond;
	}

	public void setIsIndentityBond(boolean v) {
		indentityBond = v;
	}
	public long getActionTransactionNo() {
		return actionTransactionNo;
	}

	public void setActionTransactionNo(long v) {
		actionTransactionNo = v;
	}
	public String getUserId() {
		return userId;
	}

	public void setUserId(String v) {
		userId = v;
	}
	public String getOfficerId() {
		return officerId;
	}

	public void setOfficerId(String v) {
		officerId = v;
	}
	public double getActionCommission() {
		return actionCommission;
	}

	public void setActionCommission(double v) {
		actionCommission = v;
	}
	public double getActionOtherChanges() {
		return actionOtherChanges;
	}

	public void setActionOtherChanges(double v) {
		actionOtherChanges = v;
	}
	public Date getDateOfIssue() {
		return dateOfIssue;
	}

	public void setDateOfIssue(Date v) {
		dateOfIssue = v;
	}
	public double getWaiverAmount() {
		return waiverAmount;
	}

	public void setWaiverAmount(double v) {
		waiverAmount = v;
	}
	public String getWaiverReason() {
		return waiverReason;
	}

	public void setWaiverReason(String v) {
		waiverReason = v;
	}
	public String getModeOfPayment() {
		return modeOfPayment;
	}

	public void setModeOfPayment(String v) {
		modeOfPayment = v;
	}
	public long getTransferBatchNo() {
		return transferBatchNo;
	}

	public void setTransferBatchNo(long v) {
		transferBatchNo = v;
	}
	public String getChargeCode() {
		return chargeCode;
	}

	public void setChargeCode(String v) {
		chargeCode = v;
	}
	public String getParticulars() {
		return particulars;
	}

	public void setParticulars(String v) {
		particulars = v;
	}



 }
