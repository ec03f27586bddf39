/*
 * Maps the REMADVISEHEADER table onto a bean that holds one advice header row. A static map is
 * filled once, when the class loads. It ties each logical property name to a column, a getter name
 * and a flag. Every instance answers getLogicalFields, getDbColumnFor, isModifiable and
 * getGetterMethodFor from that one shared map. getReverseMapping turns the map round, from column
 * to logical name, and caches the result for all instances. The private fields and their plain
 * accessors hold one row's values, keyed by the five primary key names.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RemAdviseHeaderBase extends  DMPersist {

  /**
   * Shared by all instances and keyed by the PROP_* names; it is written only in the static block
   * below and only read after that.
   */
  private static DmHashArray dbFieldMap;
  /**
   * Built on first use and then reused by every instance; volatile makes a map assigned by one
   * thread visible to others.
   */
  private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME="REMADVISEHEADER";
  /**
   * Each value is a logical field name: the key into dbFieldMap and the suffix of its getter, so
   * PROP_BANK pairs with getBank.
   */
  public static final String PROP_BANK="Bank";
  public static final String PROP_BRANCH="Branch";
  public static final String PROP_ADV_BATCH_NO="AdvBatchNo";
  public static final String PROP_ADV_DATE="AdvDate";
  public static final String PROP_FROM_BANK="FromBank";
  public static final String PROP_FROM_BRANCH="FromBranch";
  public static final String PROP_ADV_REFERENCE_NO="AdvReferenceNo";
  public static final String PROP_ADV_AMOUNT="AdvAmount";
  public static final String PROP_CURRENCY_CODE="CurrencyCode";
  public static final String PROP_INSTRUMENT_CODE="InstrumentCode";
  public static final String PROP_ENTERED_DATE="EnteredDate";
  public static final String PROP_USER_ID="UserId";
  public static final String PROP_OFFICER_ID="OfficerId";
  public static final String PROP_ADVBEFOREAFTER="Advbeforeafter";
  public static final String PROP_FORM4_DATE="Form4Date";
  public static final String PROP_ADVICE_STATUS="AdviceStatus";
  public static final String PROP_INSTRUMENT_STATUS="InstrumentStatus";
  public static final String PROP_FORM5_DATE="Form5Date";
  public static final String PROP_FORM6_DATE="Form6Date";
  public static final String PROP_INSTRUMENT_AUTH="InstrumentAuth";
  public static final String PROP_REASON="Reason";
  public static final String PROP_CANCEL_DATE="CancelDate";
  public static final String PROP_IWDRRECSTATUS="IwdrrecStatus";
  public static final String PROP_IWDRRECDATE="IwdrrecDate";
  public static final String PROP_NOADV="Noadv";
  public static final String PROP_REC_STATUS="RecStatus";
  public static final String PROP_STATEMENT_DATE="StatementDate";

  static {
     dbFieldMap = new DmHashArray();
     dbFieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK,"BANK","getBank",false));
     dbFieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",false));
     dbFieldMap.put(PROP_ADV_BATCH_NO, new DbFieldMap(PROP_ADV_BATCH_NO,"ADVBATCHNO","getAdvBatchNo",false));
     dbFieldMap.put(PROP_ADV_DATE, new DbFieldMap(PROP_ADV_DATE,"ADVDATE","getAdvDate",false));
     dbFieldMap.put(PROP_FROM_BANK, new DbFieldMap(PROP_FROM_BANK,"FROMBANK","getFromBank",true));
     dbFieldMap.put(PROP_FROM_BRANCH, new DbFieldMap(PROP_FROM_BRANCH,"FROMBRANCH","getFromBranch",true));
     dbFieldMap.put(PROP_ADV_REFERENCE_NO, new DbFieldMap(PROP_ADV_REFERENCE_NO,"ADVREFNO","getAdvReferenceNo",true));
     dbFieldMap.put(PROP_ADV_AMOUNT, new DbFieldMap(PROP_ADV_AMOUNT,"ADVAMOUNT","getAdvAmount",true));
     dbFieldMap.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE,"CURRENCYCODE","getCurrencyCode",true));
     dbFieldMap.put(PROP_INSTRUMENT_CODE, new DbFieldMap(PROP_INSTRUMENT_CODE,"INSTRUMENTCODE","getInstrumentCode",true));
     dbFieldMap.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE,"ENTEREDDATE","getEnteredDate",false));
     // The two Iwdrrec entries are put here, after EnteredDate, not in the order their constants
     // are declared, so any order taken from the map's key list puts them in this place.
     dbFieldMap.put(PROP_IWDRRECSTATUS, new DbFieldMap(PROP_IWDRRECSTATUS,"IWDRRECSTATUS","getIwdrrecStatus",true));
     dbFieldMap.put(PROP_IWDRRECDATE, new DbFieldMap(PROP_IWDRRECDATE,"IWDRRECDATE","getIwdrrecDate",true));
     dbFieldMap.put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID,"USERID","getUserId",true));
     dbFieldMap.put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,"OFFICERID","getOfficerId",true));
     dbFieldMap.put(PROP_ADVBEFOREAFTER, new DbFieldMap(PROP_ADVBEFOREAFTER,"ADVBEFOREAFTER","getAdvbeforeafter",true));
     dbFieldMap.put(PROP_FORM4_DATE, new DbFieldMap(PROP_FORM4_DATE,"FORM4DATE","getForm4Date",true));
     dbFieldMap.put(PROP_ADVICE_STATUS, new DbFieldMap(PROP_ADVICE_STATUS,"ADVICESTATUS","getAdviceStatus",true));
     dbFieldMap.put(PROP_INSTRUMENT_STATUS, new DbFieldMap(PROP_INSTRUMENT_STATUS,"INSTSTATUS","getInstrumentStatus",true));
     dbFieldMap.put(PROP_FORM5_DATE, new DbFieldMap(PROP_FORM5_DATE,"FORM5DATE","getForm5Date",true));
     dbFieldMap.put(PROP_FORM6_DATE, new DbFieldMap(PROP_FORM6_DATE,"FORM6DATE","getForm6Date",true));
     dbFieldMap.put(PROP_INSTRUMENT_AUTH, new DbFieldMap(PROP_INSTRUMENT_AUTH,"INSTAUTH","getInstrumentAuth",true));
     dbFieldMap.put(PROP_REASON, new DbFieldMap(PROP_REASON,"REASON","getReason",true));
     dbFieldMap.put(PROP_CANCEL_DATE, new DbFieldMap(PROP_CANCEL_DATE,"CANCELDATE","getCancelDate",true));
     dbFieldMap.put(PROP_NOADV, new DbFieldMap(PROP_NOADV,"NOADV","getNoadv",true));
     dbFieldMap.put(PROP_REC_STATUS, new DbFieldMap(PROP_REC_STATUS,"RECSTATUS","getRecStatus",true));
     dbFieldMap.put(PROP_STATEMENT_DATE, new DbFieldMap(PROP_STATEMENT_DATE,"STATEMENTDATE","getStatementDate",true));

  }

  public RemAdviseHeaderBase() { }; 
  /**
   * Hands the row straight to the superclass; this class reads nothing from it itself.
   */
  public RemAdviseHeaderBase(RowSet row) {
    super(row);
  }

  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes
   * the key for every instance.
   */
  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  /**
   * Builds a new array on each call from the map's ordered key list, so callers may change the
   * result freely.
   */
  public String[] getLogicalFields() {
    return (String[])dbFieldMap.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Expects one of the PROP_* names; the map lookup result is cast and used with no null check.
   */
  public String getDbColumnFor(String logicalName) {
    return ((DbFieldMap)dbFieldMap.get(logicalName)).getDbColName();
  }

  public boolean isModifiable(String logicalName) {
    return ((DbFieldMap)dbFieldMap.get(logicalName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalName) {
    return ((DbFieldMap)dbFieldMap.get(logicalName)).getGetterMethodName();
  }


  /**
   * Example: the ADVREFNO column maps back to AdvReferenceNo, and INSTSTATUS maps back to
   * InstrumentStatus.
   */
  public HashMap getReverseMapping() {
      String[] logicalFieldNames = getLogicalFields();
      if(logicalFieldNames == null)
          return null;
      // Two threads can both find the field null and each build a map; both maps hold the same
      // entries, and the last one assigned is kept.
      if (reverseMapping == null) {
          HashMap map = new HashMap(logicalFieldNames.length);
          for (int i = 0; i < logicalFieldNames.length; i++) {
              String logicFieldName = logicalFieldNames[i];
              String dbColName = getDbColumnFor(logicFieldName);
              map.put(dbColName, logicFieldName);
          }
          // The map is filled in a local variable and assigned only once complete, so a reader of
          // the volatile field never sees it half filled.
          reverseMapping = map;
      }
      return reverseMapping;
  }

  /**
   * These strings must equal the values of PROP_BANK, PROP_BRANCH, PROP_ADV_BATCH_NO,
   * PROP_ADV_DATE and PROP_ENTERED_DATE, since they name map keys.
   */
  private static final String[] primaryKeyFields = {"Bank","Branch","AdvBatchNo","AdvDate","EnteredDate"};

  /**
   * Fields that have not been set hold Java defaults: 0 for advBatchNo, 0.0 for advAmount and null
   * for the String and Date fields.
   */
  private String bank;
  private String branch;
  private long advBatchNo;
  private java.sql.Date advDate;
  private String fromBank;
  private String fromBranch;
  private String advReferenceNo;
  /**
   * Held as a double; RemAdviseHeader formats it for lookup display using the bank's decimal
   * places.
   */
  private double advAmount;
  private String currencyCode;
  private String instrumentCode;
  private java.sql.Date enteredDate;
  private String userId;
  private String officerId;
  private String advbeforeafter;
  private java.sql.Date form4Date;
  private String adviceStatus;
  private String instrumentStatus;
  private java.sql.Date form5Date;
  private java.sql.Date form6Date;
  private String instrumentAuth;
  private String reason;
  private java.sql.Date cancelDate;
  private String noadv;
  private String recStatus;
  private java.sql.Date statementDate;
  private java.sql.Date iwdrrecDate;
  private String iwdrrecStatus;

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

  public long getAdvBatchNo() {
    return advBatchNo;
  }

  public void setAdvBatchNo(long advBatchNo) {
    this.advBatchNo = advBatchNo;
  }

  public java.sql.Date getAdvDate() {
    return advDate;
  }

  public void setAdvDate(java.sql.Date advDate) {
    this.advDate = advDate;
  }

  public String getFromBank() {
    return fromBank;
  }

  public void setFromBank(String fromBank) {
    this.fromBank = fromBank;
  }

  public String getFromBranch() {
    return fromBranch;
  }

  public void setFromBranch(String fromBranch) {
    this.fromBranch = fromBranch;
  }

  public String getAdvReferenceNo() {
    return advReferenceNo;
  }

  public void setAdvReferenceNo(String advReferenceNo) {
    this.advReferenceNo = advReferenceNo;
  }

  public double getAdvAmount() {
    return advAmount;
  }

  public void setAdvAmount(double advAmount) {
    this.advAmount = advAmount;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public String getInstrumentCode() {
    return instrumentCode;
  }

  public void setInstrumentCode(String instrumentCode) {
    this.instrumentCode = instrumentCode;
  }

  public java.sql.Date getEnteredDate() {
    return enteredDate;
  }

  public void setEnteredDate(java.sql.Date enteredDate) {
    this.enteredDate = enteredDate;
  }

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getOfficerId() {
    return officerId;
  }

  public void setOfficerId(String officerId) {
    this.officerId = officerId;
  }

  public String getAdvbeforeafter() {
    return advbeforeafter;
  }

  public void setAdvbeforeafter(String advbeforeafter) {
    this.advbeforeafter = advbeforeafter;
  }

  public java.sql.Date getForm4Date() {
    return form4Date;
  }

  public void setForm4Date(java.sql.Date form4Date) {
    this.form4Date = form4Date;
  }

  public String getAdviceStatus() {
    return adviceStatus;
  }

  public void setAdviceStatus(String adviceStatus) {
    this.adviceStatus = adviceStatus;
  }

  public String getInstrumentStatus() {
    return instrumentStatus;
  }

  public void setInstrumentStatus(String instrumentStatus) {
    this.instrumentStatus = instrumentStatus;
  }

  public java.sql.Date getForm5Date() {
    return form5Date;
  }

  public void setForm5Date(java.sql.Date form5Date) {
    this.form5Date = form5Date;
  }

  public java.sql.Date getForm6Date() {
    return form6Date;
  }

  public void setForm6Date(java.sql.Date form6Date) {
    this.form6Date = form6Date;
  }

  public String getInstrumentAuth() {
    return instrumentAuth;
  }

  public void setInstrumentAuth(String instrumentAuth) {
    this.instrumentAuth = instrumentAuth;
  }

  public String getReason() {
    return reason;
  }

  public void setReason(String reason) {
    this.reason = reason;
  }

  public java.sql.Date getCancelDate() {
    return cancelDate;
  }

  public void setCancelDate(java.sql.Date cancelDate) {
    this.cancelDate = cancelDate;
  }

  public String getNoadv() {
    return noadv;
  }

  public void setNoadv(String noadv) {
    this.noadv = noadv;
  }

  public String getRecStatus() {
    return recStatus;
  }

  public void setRecStatus(String recStatus) {
    this.recStatus = recStatus;
  }

  public java.sql.Date getStatementDate() {
    return statementDate;
  }

  public void setStatementDate(java.sql.Date statementDate) {
    this.statementDate = statementDate;
  }
  
  /**
   * Declared last, but the map lists these two directly after EnteredDate.
   */
  public java.sql.Date getIwdrrecDate() {
	    return iwdrrecDate;
	  }
  public void setIwdrrecDate(java.sql.Date iwdrrecDate) {
	    this.iwdrrecDate = iwdrrecDate;
	  }
  public String getIwdrrecStatus() {
	    return iwdrrecStatus;
	  }
  public void setIwdrrecStatus(String iwdrrecStatus) {
	    this.iwdrrecStatus = iwdrrecStatus;
	  }
  
  
}
