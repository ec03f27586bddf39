package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Javabean for Table OUTREMAIMAS
 */

public abstract class OutRemAIMasBase
    extends DMPersist {

  // Set up mappings between DB and logical field names
  private static DmHashArray fieldMappings = new DmHashArray();
  /**
   * Built lazily by getReverseMapping and then kept for the life of the class. Being static, every
   * instance shares the one map.
   */
  private static volatile HashMap reverseMapping = null;

 // Table Name
 public static final String TABLE_NAME = "OUTREMAIMAS";

 // Logical Names of table fields
 	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";
	public static final String PROP_INSTRUMENT_NO = "InstrumentNo";
	public static final String PROP_REGISTER_SERIAL_NO = "RegisterSerialNo";
	public static final String PROP_DRAWEE_BRANCH = "DraweeBranch";
	public static final String PROP_FORM6_DATE = "Form6Date";
	public static final String PROP_FORM7_RECEIVE_DATE = "Form7ReceiveDate";
	public static final String PROP_PAID_UNPAID = "PaidUnpaid";
	public static final String PROP_PAID_DATE = "PaidDate";
	public static final String PROP_CREDIT_RECEIVE_DATE = "CreditReceiveDate";
	public static final String PROP_CREDIT_RECEIVE_AUTH = "CreditReceiveAuth";
	public static final String PROP_FORM7_AUTH = "Form7Auth";
	public static final String PROP_IS_FORM4_SEND = "isForm4Send";

 // Static -- define fields on which record can be accessed
 private static final String[] primaryKeyFields = {
		PROP_BANK
		,
		PROP_BRANCH
		,
		PROP_INSTRUMENT_CODE
		,
		PROP_INSTRUMENT_NO
		,
		PROP_REGISTER_SERIAL_NO
		,
		PROP_DRAWEE_BRANCH
 };


 // Variables
		private String bank;
		private String branch;
		private String instrumentCode;
		/**
		 * Primitive long and part of the key, so a bean whose setter was never called carries 0,
		 * not null.
		 */
		private long instrumentNo;
		private String registerSerialNo;
		private String draweeBranch;
		private Date form6Date;
		private Date form7ReceiveDate;
		private String paidUnpaid;
		private Date paidDate;
		private Date creditReceiveDate;
		private String creditReceiveAuth;
		private String form7Auth;
		/**
		 * Defaults to false until set.
		 */
		private boolean isForm4Send;


 // == Constructors ==
 public OutRemAIMasBase() {}
 public OutRemAIMasBase(RowSet rs) {super(rs);}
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
   // is case-sensitive: "bank" does not match "Bank". Column names cannot be derived from logical
   // names (RegisterSerialNo is stored as REGISTERSRNO, DraweeBranch as DRAWBRANCH), so callers go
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
	// run. The six key fields are registered with false and every other field with true, in step
	// with primaryKeyFields. Adding a field to the key needs both changes. The getter name strings
	// must match the declared methods exactly, so renaming a getter means changing its string
	// here.
	fieldMappings.put(PROP_BANK,new DbFieldMap(PROP_BANK, "BANK", "getBank",
		false));
	fieldMappings.put(PROP_BRANCH,new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",
		false));
	fieldMappings.put(PROP_INSTRUMENT_CODE,new DbFieldMap(PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode",
		false));
	fieldMappings.put(PROP_INSTRUMENT_NO,new DbFieldMap(PROP_INSTRUMENT_NO, "INSTRUMENTNO", "getInstrumentNo",
		false));
	fieldMappings.put(PROP_REGISTER_SERIAL_NO,new DbFieldMap(PROP_REGISTER_SERIAL_NO, "REGISTERSRNO", "getRegisterSerialNo",
		false));
	fieldMappings.put(PROP_DRAWEE_BRANCH,new DbFieldMap(PROP_DRAWEE_BRANCH, "DRAWBRANCH", "getDraweeBranch",
		false));
	fieldMappings.put(PROP_FORM6_DATE,new DbFieldMap(PROP_FORM6_DATE, "FORM6DATE", "getForm6Date",
		true));
	fieldMappings.put(PROP_FORM7_RECEIVE_DATE,new DbFieldMap(PROP_FORM7_RECEIVE_DATE, "FORM7RECVDATE", "getForm7ReceiveDate",
		true));
	fieldMappings.put(PROP_PAID_UNPAID,new DbFieldMap(PROP_PAID_UNPAID, "PAIDUNPAID", "getPaidUnpaid",
		true));
	fieldMappings.put(PROP_PAID_DATE,new DbFieldMap(PROP_PAID_DATE, "PAIDDATE", "getPaidDate",
		true));
	fieldMappings.put(PROP_CREDIT_RECEIVE_DATE,new DbFieldMap(PROP_CREDIT_RECEIVE_DATE, "CREDITRECVDATE", "getCreditReceiveDate",
		true));
	fieldMappings.put(PROP_CREDIT_RECEIVE_AUTH,new DbFieldMap(PROP_CREDIT_RECEIVE_AUTH, "CREDITRECVAUTH", "getCreditReceiveAuth",
		true));
	fieldMappings.put(PROP_FORM7_AUTH,new DbFieldMap(PROP_FORM7_AUTH, "FORM7AUTH", "getForm7Auth",
		true));
	// The boolean's getter is isForm4Send, not getForm4Send, and that is the name registered.
	fieldMappings.put(PROP_IS_FORM4_SEND,new DbFieldMap(PROP_IS_FORM4_SEND, "FORM4SEND", "isForm4Send",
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
	public String getDraweeBranch() {
		return draweeBranch;
	}

	public void setDraweeBranch(String v) {
		draweeBranch = v;
	}
	public Date getForm6Date() {
		return form6Date;
	}

	public void setForm6Date(Date v) {
		form6Date = v;
	}
	public Date getForm7ReceiveDate() {
		return form7ReceiveDate;
	}

	public void setForm7ReceiveDate(Date v) {
		form7ReceiveDate = v;
	}
	public String getPaidUnpaid() {
		return paidUnpaid;
	}

	public void setPaidUnpaid(String v) {
		paidUnpaid = v;
	}
	public Date getPaidDate() {
		return paidDate;
	}

	public void setPaidDate(Date v) {
		paidDate = v;
	}
	public Date getCreditReceiveDate() {
		return creditReceiveDate;
	}

	public void setCreditReceiveDate(Date v) {
		creditReceiveDate = v;
	}
	public String getCreditReceiveAuth() {
		return creditReceiveAuth;
	}

	public void setCreditReceiveAuth(String v) {
		creditReceiveAuth = v;
	}
	public String getForm7Auth() {
		return form7Auth;
	}

	public void setForm7Auth(String v) {
		form7Auth = v;
	}
	public boolean isForm4Send() {
		return isForm4Send;
	}

	public void setIsForm4Send(boolean v) {
		isForm4Send = v;
	}

 }
