/*
 * Maps one row of table RTGSNEFTBENIFAC to a Java object. Each of the 52 logical property names is
 * bound, in one static table, to a database column, the name of its getter, and a flag saying
 * whether the column may be modified. The public lookup methods answer questions by logical name:
 * column, getter name, modifiability, table name and primary key. They can also turn column names
 * back into logical names through a shared reverse map that is built on first use. Row values live
 * in plain private fields with matching getters and setters, and since the class is abstract,
 * instances come from subclasses.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;

import java.util.HashMap;

/**
 * Represents table: RTGSNEFTBENIFAC
 *
 */
public abstract class RtgsNeftBeneficiaryBase extends DMPersist
{

   /**
    * Static and shared by every instance: one DbFieldMap per logical property, holding the column
    * name, getter method name and modifiable flag, keyed by the PROP_ constant. Every answer the
    * lookup methods below give comes from this table, which the static block fills once when the
    * class loads.
    */
   private static DmHashArray fieldMap = new DmHashArray();
   /**
    * Cache from column name to logical name, built on the first call to getReverseMapping and then
    * reused by all instances. volatile makes a fully filled map visible to other threads once it
    * is assigned. Two threads racing on the first call may each build a map; the later assignment
    * stays, and both are built from the same fieldMap entries.
    */
   private static volatile HashMap reverseMapping = null;
   /**
    * Value returned by getTableName for every instance and subclass.
    */
   public static final String TABLE_NAME = "RTGSNEFTBENIFAC";

   /**
    * Logical property names; each is a fieldMap key and the suffix of its getter and setter, so
    * "Bank" pairs with getBank and setBank.
    */
   public static final String PROP_BANK = "Bank";
   public static final String PROP_BRANCH = "Branch";
   public static final String PROP_TX_TYPE = "TxType";
   public static final String PROP_TXN_DATE = "TxnDate";
   public static final String PROP_BATCH_NO = "BatchNo";
   public static final String PROP_SERIAL_NO = "SerialNo";
   public static final String PROP_TXN_AMOUNT = "TxnAmount";
   public static final String PROP_DR_BANK = "DrBank";
   public static final String PROP_DR_BRANCH = "DrBranch";
   public static final String PROP_DR_MODULE = "DrModule";
   public static final String PROP_DR_SCHEME = "DrScheme";
   public static final String PROP_DR_ACCT_NO = "DrAcctNo";
   public static final String PROP_BNFCRY_BANK = "BnfcryBank";
   public static final String PROP_BNFCRY_BRANCH = "BnfcryBranch";
   public static final String PROP_IFSC = "Ifsc";
   public static final String PROP_BNFCRY_NAME = "BnfcryName";
   public static final String PROP_BNFCRY_ACCT_TYPE = "BnfcryAcctType";
   public static final String PROP_BNFCRY_ACCT_NO = "BnfcryAcctNo";
   public static final String PROP_BNFCRY_REMARK = "BnfcryRemark";
   public static final String PROP_TXN_NO = "TxnNo";
   public static final String PROP_ENTER_DATE_TIME = "EnterDateTime";
   public static final String PROP_PROCESS_STATUS = "ProcessStatus";
   public static final String PROP_STATUS_REF_ID = "StatusRefId";
   public static final String PROP_STATUS_DATE = "StatusDate";
   public static final String PROP_CHARGE_AMT = "ChargeAmt";
   public static final String PROP_CHARGE_BATCH_NO = "ChargeBatchNo";
   public static final String PROP_CHARGE_SERIAL_NO = "ChargeSerialNo";
   public static final String PROP_SERVICE_TAX_AMT = "ServiceTaxAmt";
   public static final String PROP_SERVICE_TAX_BATCH_NO = "ServiceTaxBatchNo";
   public static final String PROP_SERVICE_TAX_SERIAL_NO = "ServiceTaxSerialNo";
   public static final String PROP_CESS_TAX_AMT = "CessTaxAmt";
   public static final String PROP_CESS_TAX_BATCH_NO = "CessTaxBatchNo";
   /**
    * Ends in lowercase "no"; the getter string "getCessTaxSerialno" and the declared method keep
    * that exact spelling.
    */
   public static final String PROP_CESS_TAX_SERIALNO = "CessTaxSerialno";
   public static final String PROP_BENEF_ADDRESS = "BenefAddress";
   /**
    * The three c's match the getter getDrAcccountName, though the backing field is drAccountName
    * and the column is DRACNAME.
    */
   public static final String PROP_DR_ACCCOUNT_NAME = "DrAcccountName";
   public static final String PROP_BENF_BANK_NAME = "BenfBankName";
   public static final String PROP_BENF_EMAIL_ID = "BenfEmailId";
   public static final String PROP_FREETEXT1 = "Freetext1";
   public static final String PROP_FREETEXT2 = "Freetext2";
   public static final String PROP_FREETEXT3 = "Freetext3";
   public static final String PROP_FREETEXT4 = "Freetext4";
   public static final String PROP_FREETEXT5 = "Freetext5";
   public static final String PROP_SELECTED = "Selected";
   public static final String PROP_CHARGE_SERIAL_NO_DR = "ChargeSerialNoDr";
   public static final String PROP_SERVICE_TAX_SERIAL_NO_DR = "ServiceTaxSerialNoDr";
   public static final String PROP_CESS_TAX_SERIAL_NO_DR = "CessTaxSerialNoDr";
   public static final String PROP_PROCESS_DATE = "ProcessDate";
   public static final String PROP_TXN_REF_NO = "TxnRefNo";
   public static final String PROP_RTGS_TIME_VARYING_CHARGES = "RtgsTimeVaryingCharges";
   public static final String PROP_BNFCRY_BRANCH_NAME = "BnfcryBranchName";
   public static final String PROP_TIME_VARYING_BATCH_NO = "TimeVaryingBatchNo";
   public static final String PROP_TIME_VARYING_SERIALNO = "TimeVaryingSerialNo";

   /**
    * Runs once at class load, before any instance exists. Each entry is (logical name, column,
    * getter name, modifiable). Column names do not always follow the logical name: DrAcctNo maps
    * to DRACCOUNTNO, BnfcryAcctNo to BNFCRYACNO, BenfBankName to BENFBKNAME. A new column needs a
    * PROP_ constant, an entry here, a field, and a getter and setter, with the getter string
    * matching the method name exactly.
    */
   static
   {
      // false marks a column as not modifiable; only the five key columns Bank, Branch, TxnDate,
      // BatchNo and SerialNo carry false, and every other entry is true.
      fieldMap.put(PROP_BANK, new dm.persist.common.DbFieldMap(PROP_BANK, "BANK", "getBank", (false)));
      fieldMap.put(PROP_BRANCH, new dm.persist.common.DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", (false)));
      // TxType sits between key columns in this list but is not part of the key, so it stays
      // modifiable.
      fieldMap.put(PROP_TX_TYPE, new dm.persist.common.DbFieldMap(PROP_TX_TYPE, "TXTYPE", "getTxType", (true)));
      fieldMap.put(PROP_TXN_DATE, new dm.persist.common.DbFieldMap(PROP_TXN_DATE, "TXNDATE", "getTxnDate", (false)));
      fieldMap.put(PROP_BATCH_NO, new dm.persist.common.DbFieldMap(PROP_BATCH_NO, "BATCHNO", "getBatchNo", (false)));
      fieldMap.put(PROP_SERIAL_NO, new dm.persist.common.DbFieldMap(PROP_SERIAL_NO, "SERIALNO", "getSerialNo", (false)));
      fieldMap.put(PROP_TXN_AMOUNT, new dm.persist.common.DbFieldMap(PROP_TXN_AMOUNT, "TXNAMOUNT", "getTxnAmount", (true)));
      fieldMap.put(PROP_DR_BANK, new dm.persist.common.DbFieldMap(PROP_DR_BANK, "DRBANK", "getDrBank", (true)));
      fieldMap.put(PROP_DR_BRANCH, new dm.persist.common.DbFieldMap(PROP_DR_BRANCH, "DRBRANCH", "getDrBranch", (true)));
      fieldMap.put(PROP_DR_MODULE, new dm.persist.common.DbFieldMap(PROP_DR_MODULE, "DRMODULE", "getDrModule", (true)));
      fieldMap.put(PROP_DR_SCHEME, new dm.persist.common.DbFieldMap(PROP_DR_SCHEME, "DRSCHEME", "getDrScheme", (true)));
      // A renamed column: getDbColumnFor("DrAcctNo") yields "DRACCOUNTNO", and getReverseMapping
      // maps "DRACCOUNTNO" back to "DrAcctNo".
      fieldMap.put(PROP_DR_ACCT_NO, new dm.persist.common.DbFieldMap(PROP_DR_ACCT_NO, "DRACCOUNTNO", "getDrAcctNo", (true)));
      fieldMap.put(PROP_BNFCRY_BANK, new dm.persist.common.DbFieldMap(PROP_BNFCRY_BANK, "BNFCRYBANK", "getBnfcryBank", (true)));
      fieldMap.put(PROP_BNFCRY_BRANCH, new dm.persist.common.DbFieldMap(PROP_BNFCRY_BRANCH, "BNFCRYBRANCH", "getBnfcryBranch", (true)));
      fieldMap.put(PROP_IFSC, new dm.persist.common.DbFieldMap(PROP_IFSC, "IFSC", "getIfsc", (true)));
      fieldMap.put(PROP_BNFCRY_NAME, new dm.persist.common.DbFieldMap(PROP_BNFCRY_NAME, "BNFCRYNAME", "getBnfcryName", (true)));
      fieldMap.put(PROP_BNFCRY_ACCT_TYPE, new dm.persist.common.DbFieldMap(PROP_BNFCRY_ACCT_TYPE, "BNFCRYACTYPE", "getBnfcryAcctType", (true)));
      fieldMap.put(PROP_BNFCRY_ACCT_NO, new dm.persist.common.DbFieldMap(PROP_BNFCRY_ACCT_NO, "BNFCRYACNO", "getBnfcryAcctNo", (true)));
      fieldMap.put(PROP_BNFCRY_REMARK, new dm.persist.common.DbFieldMap(PROP_BNFCRY_REMARK, "BNFCRYREMARK", "getBnfcryRemark", (true)));
      fieldMap.put(PROP_TXN_NO, new dm.persist.common.DbFieldMap(PROP_TXN_NO, "TXNNO", "getTxnNo", (true)));
      fieldMap.put(PROP_ENTER_DATE_TIME, new dm.persist.common.DbFieldMap(PROP_ENTER_DATE_TIME, "ENTERDATETIME", "getEnterDateTime", (true)));
      fieldMap.put(PROP_PROCESS_STATUS, new dm.persist.common.DbFieldMap(PROP_PROCESS_STATUS, "PROCESSSTATUS", "getProcessStatus", (true)));
      fieldMap.put(PROP_STATUS_REF_ID, new dm.persist.common.DbFieldMap(PROP_STATUS_REF_ID, "STATUSREFID", "getStatusRefId", (true)));
      fieldMap.put(PROP_STATUS_DATE, new dm.persist.common.DbFieldMap(PROP_STATUS_DATE, "STATUSDATE", "getStatusDate", (true)));
      fieldMap.put(PROP_CHARGE_AMT, new dm.persist.common.DbFieldMap(PROP_CHARGE_AMT, "CHARGEAMT", "getChargeAmt", (true)));
      fieldMap.put(PROP_CHARGE_BATCH_NO, new dm.persist.common.DbFieldMap(PROP_CHARGE_BATCH_NO, "CHARGEBATCHNO", "getChargeBatchNo", (true)));
      fieldMap.put(PROP_CHARGE_SERIAL_NO, new dm.persist.common.DbFieldMap(PROP_CHARGE_SERIAL_NO, "CHARGESERIALNO", "getChargeSerialNo", (true)));
      fieldMap.put(PROP_SERVICE_TAX_AMT, new dm.persist.common.DbFieldMap(PROP_SERVICE_TAX_AMT, "SERVICETAXAMT", "getServiceTaxAmt", (true)));
      fieldMap.put(PROP_SERVICE_TAX_BATCH_NO, new dm.persist.common.DbFieldMap(PROP_SERVICE_TAX_BATCH_NO, "SERVICETAXBATCHNO", "getServiceTaxBatchNo", (true)));
      fieldMap.put(PROP_SERVICE_TAX_SERIAL_NO, new dm.persist.common.DbFieldMap(PROP_SERVICE_TAX_SERIAL_NO, "SERVICETAXSERIALNO", "getServiceTaxSerialNo", (true)));
      fieldMap.put(PROP_CESS_TAX_AMT, new dm.persist.common.DbFieldMap(PROP_CESS_TAX_AMT, "CESSTAXAMT", "getCessTaxAmt", (true)));
      fieldMap.put(PROP_CESS_TAX_BATCH_NO, new dm.persist.common.DbFieldMap(PROP_CESS_TAX_BATCH_NO, "CESSTAXBATCHNO", "getCessTaxBatchNo", (true)));
      fieldMap.put(PROP_CESS_TAX_SERIALNO, new dm.persist.common.DbFieldMap(PROP_CESS_TAX_SERIALNO, "CESSTAXSERIALNO", "getCessTaxSerialno", (true)));
      fieldMap.put(PROP_BENEF_ADDRESS, new dm.persist.common.DbFieldMap(PROP_BENEF_ADDRESS, "BENEFADDRESS", "getBenefAddress", (true)));
      // The getter string must equal the declared method name getDrAcccountName, three c's
      // included, even though the field behind it is drAccountName; it is only a name, so nothing
      // here checks that it matches.
      fieldMap.put(PROP_DR_ACCCOUNT_NAME, new dm.persist.common.DbFieldMap(PROP_DR_ACCCOUNT_NAME, "DRACNAME", "getDrAcccountName", (true)));
      fieldMap.put(PROP_BENF_BANK_NAME, new dm.persist.common.DbFieldMap(PROP_BENF_BANK_NAME, "BENFBKNAME", "getBenfBankName", (true)));
      fieldMap.put(PROP_BENF_EMAIL_ID, new dm.persist.common.DbFieldMap(PROP_BENF_EMAIL_ID, "BENFEMAILID", "getBenfEmailId", (true)));
      fieldMap.put(PROP_FREETEXT1, new dm.persist.common.DbFieldMap(PROP_FREETEXT1, "FREETEXT1", "getFreetext1", (true)));
      fieldMap.put(PROP_FREETEXT2, new dm.persist.common.DbFieldMap(PROP_FREETEXT2, "FREETEXT2", "getFreetext2", (true)));
      fieldMap.put(PROP_FREETEXT3, new dm.persist.common.DbFieldMap(PROP_FREETEXT3, "FREETEXT3", "getFreetext3", (true)));
      fieldMap.put(PROP_FREETEXT4, new dm.persist.common.DbFieldMap(PROP_FREETEXT4, "FREETEXT4", "getFreetext4", (true)));
      fieldMap.put(PROP_FREETEXT5, new dm.persist.common.DbFieldMap(PROP_FREETEXT5, "FREETEXT5", "getFreetext5", (true)));
      fieldMap.put(PROP_SELECTED, new dm.persist.common.DbFieldMap(PROP_SELECTED, "SELECTED", "getSelected", (true)));
      fieldMap.put(PROP_CHARGE_SERIAL_NO_DR, new dm.persist.common.DbFieldMap(PROP_CHARGE_SERIAL_NO_DR, "CHARGESERIALNODR", "getChargeSerialNoDr", (true)));
      fieldMap.put(PROP_SERVICE_TAX_SERIAL_NO_DR, new dm.persist.common.DbFieldMap(PROP_SERVICE_TAX_SERIAL_NO_DR, "SERVICETAXSERIALNODR", "getServiceTaxSerialNoDr", (true)));
      fieldMap.put(PROP_CESS_TAX_SERIAL_NO_DR, new dm.persist.common.DbFieldMap(PROP_CESS_TAX_SERIAL_NO_DR, "CESSTAXSERIALNODR", "getCessTaxSerialNoDr", (true)));
      fieldMap.put(PROP_PROCESS_DATE, new dm.persist.common.DbFieldMap(PROP_PROCESS_DATE, "PROCESSDATE", "getProcessDate", (true)));
      fieldMap.put(PROP_TXN_REF_NO, new dm.persist.common.DbFieldMap(PROP_TXN_REF_NO, "TXNREFNO", "getTxnRefNo", (true)));
      fieldMap.put(PROP_RTGS_TIME_VARYING_CHARGES, new dm.persist.common.DbFieldMap(PROP_RTGS_TIME_VARYING_CHARGES, "RTGSTIMEVARYINGCHARGES", "getRtgsTimeVaryingCharges", (true)));
      fieldMap.put(PROP_BNFCRY_BRANCH_NAME, new dm.persist.common.DbFieldMap(PROP_BNFCRY_BRANCH_NAME, "BNFCRYBRANCHNAME", "getBnfcryBranchName", (true)));
      fieldMap.put(PROP_TIME_VARYING_BATCH_NO, new dm.persist.common.DbFieldMap(PROP_TIME_VARYING_BATCH_NO, "TIMEVARYINGBATCHNO", "getTimeVaryingBatchNo", (true)));
      fieldMap.put(PROP_TIME_VARYING_SERIALNO, new dm.persist.common.DbFieldMap(PROP_TIME_VARYING_SERIALNO, "TIMEVARYINGSERIALNO", "getTimeVaryingSerialNo", (true)));
   }

   /**
    * The composite key of a row, in this order; these same five names are the only fieldMap
    * entries flagged as not modifiable.
    */
   private static final String[] primaryKeyFields =
   {
      PROP_BANK,
      PROP_BRANCH,
      PROP_TXN_DATE,
      PROP_BATCH_NO,
      PROP_SERIAL_NO
   };

   public String[] getPrimaryKeyFields()
   {
      // Returns the shared static array itself, not a copy, so a caller writing into it would
      // change the key list seen by every instance.
      return primaryKeyFields;
   }

   public String getTableName()
   {
      return TABLE_NAME;
   }

   public String[] getLogicalFields()
   {
      // Builds a new String array of all 52 logical names from the map's ordered key list on each
      // call. Passing an empty array lets toArray allocate one of the right size.
      // getReverseMapping calls this every time, even once its cache is built.
      return (String[])fieldMap.getOrderedKeyList().toArray(new String[]{});
   }

   public String getDbColumnFor(String logicalField)
   {
      // logicalField must be one of the PROP_ names registered in the static block; the lookup
      // result is cast and dereferenced with no check. Example: "BnfcryAcctType" gives
      // "BNFCRYACTYPE".
      return((dm.persist.common.DbFieldMap)fieldMap.get(logicalField)).getDbColName();
   }

   public boolean isModifiable(String logicalField)
   {
      // Same lookup as getDbColumnFor, returning the flag set in the static block:
      // isModifiable("Bank") is false and isModifiable("TxnAmount") is true.
      return((dm.persist.common.DbFieldMap)fieldMap.get(logicalField)).isModifiable();
   }

   public String getGetterMethodFor(String logicalField)
   {
      // Returns the getter's name as a string, for example "getTxnAmount" for "TxnAmount"; it does
      // not check that such a method exists.
      return((dm.persist.common.DbFieldMap)fieldMap.get(logicalField)).getGetterMethodName();
   }

   public HashMap getReverseMapping()
   {
      // Computed before the cache test, so the full key array is rebuilt on every call even after
      // the map exists.
      String[] logicalKeys = getLogicalFields();

      // With no logical names there is nothing to invert, and the cache is left untouched.
      if (logicalKeys == null)
         return null;

      // Lazy initialisation without a lock; the note on reverseMapping describes what concurrent
      // first calls do.
      if (reverseMapping == null)
      {
          // Sized to the number of logical fields (52) as a capacity hint.
          HashMap map = new HashMap(logicalKeys.length);

          for(int i=0; i<logicalKeys.length; i++)
             {
             String curKey = logicalKeys[i];
             String dbColumn = getDbColumnFor(curKey);
             // Inverts the mapping so the key is the column and the value is the logical name. If
             // two logical fields ever shared one column, the one later in key order would
             // overwrite the earlier.
             map.put(dbColumn,curKey);
             }
          // Assigned only after the loop, so threads reading the volatile field never see a
          // half-filled map.
          reverseMapping = map;
      }

      // Returns the cached map itself, so a caller that puts into it changes it for every
      // instance.
      return reverseMapping;
   }

   /**
    * Row values, one per logical field. Numeric fields start at 0 or 0.0 and reference fields at
    * null until set, so a zero cannot be told apart from a value never loaded.
    */
   private String bank;
   private String branch;
   private String txType;
   /**
    * SQL DATE holds the date only; enterDateTime below is a Timestamp and also keeps the time.
    */
   private java.sql.Date txnDate;
   private long batchNo;
   private long serialNo;
   /**
    * Amounts are held as double: txnAmount, chargeAmt, serviceTaxAmt, cessTaxAmt and
    * rtgsTimeVaryingCharges.
    */
   private double txnAmount;
   private String drBank;
   private String drBranch;
   private String drModule;
   private String drScheme;
   private String drAcctNo;
   private String bnfcryBank;
   private String bnfcryBranch;
   private String ifsc;
   private String bnfcryName;
   private String bnfcryAcctType;
   private String bnfcryAcctNo;
   private String bnfcryRemark;
   private long txnNo;
   private java.sql.Timestamp enterDateTime;
   private String processStatus;
   private String statusRefId;
   private java.sql.Date statusDate;
   private double chargeAmt;
   private long chargeBatchNo;
   private long chargeSerialNo;
   private double serviceTaxAmt;
   private long serviceTaxBatchNo;
   private long serviceTaxSerialNo;
   private double cessTaxAmt;
   private long cessTaxBatchNo;
   private long cessTaxSerialno;
   private String benefAddress;
   /**
    * The field name has two c's, while the property, getter and setter use three.
    */
   private String drAccountName;
   private String benfBankName;
   private String benfEmailId;
   private String freetext1;
   private String freetext2;
   private String freetext3;
   private String freetext4;
   private String freetext5;
   private String selected;
   private long chargeSerialNoDr;
   private long serviceTaxSerialNoDr;
   private long cessTaxSerialNoDr;
   private java.sql.Date processDate;
   private String txnRefNo;
   private double rtgsTimeVaryingCharges;
   private String bnfcryBranchName;
   private long timeVaryingBatchNo;
   private long timeVaryingSerialNo;

   /** Default Constructor */
   public RtgsNeftBeneficiaryBase()
   {
   }

   /** Loads the data from passed rowset to object. */
   public RtgsNeftBeneficiaryBase(javax.sql.RowSet rowset)
   {
      // Hands the rowset to the DMPersist constructor; this class adds no loading of its own.
      super(rowset);
   }
   public String getBank()
   {
      return bank;
   }
   /**
    * One of the five key values named in primaryKeyFields; changing it changes which row the key
    * fields identify.
    */
   public void setBank ( String bank )
   {
      this.bank = bank;
   }
   public String getBranch()
   {
      return branch;
   }
   public void setBranch ( String branch )
   {
      this.branch = branch;
   }
   public String getTxType()
   {
      return txType;
   }
   public void setTxType ( String txType )
   {
      this.txType = txType;
   }
   public java.sql.Date getTxnDate()
   {
      return txnDate;
   }
   /**
    * Key field; the caller's Date object is stored as is, so later changes to that Date show
    * through here.
    */
   public void setTxnDate ( java.sql.Date txnDate )
   {
      this.txnDate = txnDate;
   }
   public long getBatchNo()
   {
      return batchNo;
   }
   /**
    * Key field together with bank, branch, txnDate and serialNo.
    */
   public void setBatchNo ( long batchNo )
   {
      this.batchNo = batchNo;
   }
   public long getSerialNo()
   {
      return serialNo;
   }
   /**
    * Last of the five key fields; its column SERIALNO is flagged not modifiable.
    */
   public void setSerialNo ( long serialNo )
   {
      this.serialNo = serialNo;
   }
   /**
    * Returns 0.0 if the amount was never set or loaded.
    */
   public double getTxnAmount()
   {
      return txnAmount;
   }
   public void setTxnAmount ( double txnAmount )
   {
      this.txnAmount = txnAmount;
   }
   public String getDrBank()
   {
      return drBank;
   }
   public void setDrBank ( String drBank )
   {
      this.drBank = drBank;
   }
   public String getDrBranch()
   {
      return drBranch;
   }
   public void setDrBranch ( String drBranch )
   {
      this.drBranch = drBranch;
   }
   public String getDrModule()
   {
      return drModule;
   }
   public void setDrModule ( String drModule )
   {
      this.drModule = drModule;
   }
   public String getDrScheme()
   {
      return drScheme;
   }
   public void setDrScheme ( String drScheme )
   {
      this.drScheme = drScheme;
   }
   public String getDrAcctNo()
   {
      return drAcctNo;
   }
   public void setDrAcctNo ( String drAcctNo )
   {
      this.drAcctNo = drAcctNo;
   }
   public String getBnfcryBank()
   {
      return bnfcryBank;
   }
   public void setBnfcryBank ( String bnfcryBank )
   {
      this.bnfcryBank = bnfcryBank;
   }
   public String getBnfcryBranch()
   {
      return bnfcryBranch;
   }
   public void setBnfcryBranch ( String bnfcryBranch )
   {
      this.bnfcryBranch = bnfcryBranch;
   }
   public String getIfsc()
   {
      return ifsc;
   }
   public void setIfsc ( String ifsc )
   {
      this.ifsc = ifsc;
   }
   public String getBnfcryName()
   {
      return bnfcryName;
   }
   public void setBnfcryName ( String bnfcryName )
   {
      this.bnfcryName = bnfcryName;
   }
   public String getBnfcryAcctType()
   {
      return bnfcryAcctType;
   }
   public void setBnfcryAcctType ( String bnfcryAcctType )
   {
      this.bnfcryAcctType = bnfcryAcctType;
   }
   public String getBnfcryAcctNo()
   {
      return bnfcryAcctNo;
   }
   public void setBnfcryAcctNo ( String bnfcryAcctNo )
   {
      this.bnfcryAcctNo = bnfcryAcctNo;
   }
   public String getBnfcryRemark()
   {
      return bnfcryRemark;
   }
   public void setBnfcryRemark ( String bnfcryRemark )
   {
      this.bnfcryRemark = bnfcryRemark;
   }
   /**
    * Primitive long, so an unset transaction number reads as 0.
    */
   public long getTxnNo()
   {
      return txnNo;
   }
   public void setTxnNo ( long txnNo )
   {
      this.txnNo = txnNo;
   }
   public java.sql.Timestamp getEnterDateTime()
   {
      return enterDateTime;
   }
   /**
    * Timestamp keeps both date and time and is stored by reference, like the Date fields.
    */
   public void setEnterDateTime ( java.sql.Timestamp enterDateTime )
   {
      this.enterDateTime = enterDateTime;
   }
   public String getProcessStatus()
   {
      return processStatus;
   }
   public void setProcessStatus ( String processStatus )
   {
      this.processStatus = processStatus;
   }
   public String getStatusRefId()
   {
      return statusRefId;
   }
   public void setStatusRefId ( String statusRefId )
   {
      this.statusRefId = statusRefId;
   }
   public java.sql.Date getStatusDate()
   {
      return statusDate;
   }
   public void setStatusDate ( java.sql.Date statusDate )
   {
      this.statusDate = statusDate;
   }
   public double getChargeAmt()
   {
      return chargeAmt;
   }
   public void setChargeAmt ( double chargeAmt )
   {
      this.chargeAmt = chargeAmt;
   }
   public long getChargeBatchNo()
   {
      return chargeBatchNo;
   }
   public void setChargeBatchNo ( long chargeBatchNo )
   {
      this.chargeBatchNo = chargeBatchNo;
   }
   public long getChargeSerialNo()
   {
      return chargeSerialNo;
   }
   public void setChargeSerialNo ( long chargeSerialNo )
   {
      this.chargeSerialNo = chargeSerialNo;
   }
   public double getServiceTaxAmt()
   {
      return serviceTaxAmt;
   }
   public void setServiceTaxAmt ( double serviceTaxAmt )
   {
      this.serviceTaxAmt = serviceTaxAmt;
   }
   public long getServiceTaxBatchNo()
   {
      return serviceTaxBatchNo;
   }
   public void setServiceTaxBatchNo ( long serviceTaxBatchNo )
   {
      this.serviceTaxBatchNo = serviceTaxBatchNo;
   }
   public long getServiceTaxSerialNo()
   {
      return serviceTaxSerialNo;
   }
   public void setServiceTaxSerialNo ( long serviceTaxSerialNo )
   {
      this.serviceTaxSerialNo = serviceTaxSerialNo;
   }
   public double getCessTaxAmt()
   {
      return cessTaxAmt;
   }
   public void setCessTaxAmt ( double cessTaxAmt )
   {
      this.cessTaxAmt = cessTaxAmt;
   }
   public long getCessTaxBatchNo()
   {
      return cessTaxBatchNo;
   }
   public void setCessTaxBatchNo ( long cessTaxBatchNo )
   {
      this.cessTaxBatchNo = cessTaxBatchNo;
   }
   public long getCessTaxSerialno()
   {
      return cessTaxSerialno;
   }
   public void setCessTaxSerialno ( long cessTaxSerialno )
   {
      this.cessTaxSerialno = cessTaxSerialno;
   }
   public String getBenefAddress()
   {
      return benefAddress;
   }
   public void setBenefAddress ( String benefAddress )
   {
      this.benefAddress = benefAddress;
   }
   /**
    * Reads drAccountName; the getter name follows the property spelling "DrAcccountName", not the
    * field's.
    */
   public String getDrAcccountName()
   {
      return drAccountName;
   }
   public void setDrAcccountName ( String drAccountName )
   {
      this.drAccountName = drAccountName;
   }
   public String getBenfBankName()
   {
      return benfBankName;
   }
   public void setBenfBankName ( String benfBankName )
   {
      this.benfBankName = benfBankName;
   }
   public String getBenfEmailId()
   {
      return benfEmailId;
   }
   public void setBenfEmailId ( String benfEmailId )
   {
      this.benfEmailId = benfEmailId;
   }
   public String getFreetext1()
   {
      return freetext1;
   }
   public void setFreetext1 ( String freetext1 )
   {
      this.freetext1 = freetext1;
   }
   public String getFreetext2()
   {
      return freetext2;
   }
   public void setFreetext2 ( String freetext2 )
   {
      this.freetext2 = freetext2;
   }
   public String getFreetext3()
   {
      return freetext3;
   }
   public void setFreetext3 ( String freetext3 )
   {
      this.freetext3 = freetext3;
   }
   public String getFreetext4()
   {
      return freetext4;
   }
   public void setFreetext4 ( String freetext4 )
   {
      this.freetext4 = freetext4;
   }
   public String getFreetext5()
   {
      return freetext5;
   }
   public void setFreetext5 ( String freetext5 )
   {
      this.freetext5 = freetext5;
   }
   public String getSelected()
   {
      return selected;
   }
   /**
    * selected is a String, not a boolean, and is stored exactly as given.
    */
   public void setSelected ( String selected )
   {
      this.selected = selected;
   }
   public long getChargeSerialNoDr()
   {
      return chargeSerialNoDr;
   }
   public void setChargeSerialNoDr ( long chargeSerialNoDr )
   {
      this.chargeSerialNoDr = chargeSerialNoDr;
   }
   public long getServiceTaxSerialNoDr()
   {
      return serviceTaxSerialNoDr;
   }
   public void setServiceTaxSerialNoDr ( long serviceTaxSerialNoDr )
   {
      this.serviceTaxSerialNoDr = serviceTaxSerialNoDr;
   }
   public long getCessTaxSerialNoDr()
   {
      return cessTaxSerialNoDr;
   }
   public void setCessTaxSerialNoDr ( long cessTaxSerialNoDr )
   {
      this.cessTaxSerialNoDr = cessTaxSerialNoDr;
   }
   public java.sql.Date getProcessDate()
   {
      return processDate;
   }
   public void setProcessDate ( java.sql.Date processDate )
   {
      this.processDate = processDate;
   }
   public String getTxnRefNo()
   {
      return txnRefNo;
   }
   public void setTxnRefNo ( String txnRefNo )
   {
      this.txnRefNo = txnRefNo;
   }
   /**
    * Returns 0.0 until set, like the other double amounts.
    */
   public double getRtgsTimeVaryingCharges()
   {
      return rtgsTimeVaryingCharges;
   }
   public void setRtgsTimeVaryingCharges ( double rtgsTimeVaryingCharges )
   {
      this.rtgsTimeVaryingCharges = rtgsTimeVaryingCharges;
   }
   public String getBnfcryBranchName()
   {
      return bnfcryBranchName;
   }
   public void setBnfcryBranchName ( String bnfcryBranchName )
   {
      this.bnfcryBranchName = bnfcryBranchName;
   }
   public long getTimeVaryingBatchNo()
   {
      return timeVaryingBatchNo;
   }
   public void setTimeVaryingBatchNo ( long timeVaryingBatchNo )
   {
      this.timeVaryingBatchNo = timeVaryingBatchNo;
   }
   public long getTimeVaryingSerialNo()
   {
      return timeVaryingSerialNo;
   }
   /**
    * Like every setter in this class, it assigns the value as given, with no range or null check.
    */
   public void setTimeVaryingSerialNo ( long timeVaryingSerialNo )
   {
      this.timeVaryingSerialNo = timeVaryingSerialNo;
   }
}
