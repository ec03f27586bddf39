/*
 * Abstract persistence bean for rows of the INSTRUMENTTYPES table, holding one row's values in
 * plain fields with getters and setters. A static table, filled once by the static initializer
 * when the class loads, maps each logical property name (the PROP_ constants) to its database
 * column, the name of its getter, and whether it may be modified. The metadata methods
 * getTableName, getPrimaryKeyFields, getLogicalFields, getDbColumnFor, isModifiable,
 * getGetterMethodFor and getReverseMapping answer from that table for the MaintainablePO
 * superclass and its callers. getReverseMapping builds a column-to-property map on first use and
 * caches it in a static field shared by all instances.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * This class is the data source bean for the database table INSTRUMENTTYPES
 */
public abstract class InstrumentTypeBase extends MaintainablePO {
  /**
   * Shared by every instance and filled only in the static block below. Keys are logical property
   * names and values are DbFieldMap entries. getLogicalFields takes its order from this table's
   * ordered key list, so the order of the put calls below is the order callers see.
   */
  private static DmHashArray map = new DmHashArray();
  /**
   * Column-name to logical-name map, built on the first getReverseMapping call and shared across
   * all instances afterwards. It is volatile so that a thread reading a non-null value sees the
   * fully filled map that the building thread stored.
   */
  private static volatile HashMap reverseMapping = null;
  /**
   * Returned by getTableName; the column names registered in the static block are columns of this
   * table.
   */
  public static final String TABLE_NAME = "INSTRUMENTTYPES";

  /**
   * Logical property names double as keys in the static table and as the labels callers pass to
   * getDbColumnFor, isModifiable and getGetterMethodFor. Bank is one of the two primary-key
   * properties.
   */
  public static final String PROP_BANK = "Bank";

  /**
   * Second primary-key property, paired with Bank in primaryKeyFields.
   */
  public static final String PROP_INSTRUMENT_CODE = "InstrumentCode";

  public static final String PROP_SHORT_DESC = "ShortDesc";

  public static final String PROP_DESC = "Desc";

  public static final String PROP_INSTRUMENT_GL_ISN = "InstrumentGlIsn";

  public static final String PROP_INSTRUMENT_BANK = "InstrumentBank";

  public static final String PROP_INSTRUMENT_BRANCH = "InstrumentBranch";

  public static final String PROP_INSTRUMENT_MODULE = "InstrumentModule";

  public static final String PROP_INSTRUMENT_SCHEME = "InstrumentScheme";

  public static final String PROP_INSTRUMENT_ACCT_NO = "InstrumentAcctNo";

  public static final String PROP_STALE_PERIOD = "StalePeriod";

  /**
   * Property names that begin with "is" are registered with a getter that begins with "is" (here
   * isInstrumentInventory). Their setters are named setIs..., for example
   * setIsInstrumentInventory.
   */
  public static final String PROP_IS_INSTRUMENT_INVENTORY = "isInstrumentInventory";

  public static final String PROP_MAX_AMOUNT_PER_INSTRUMENT = "MaxAmountPerInstrument";

  public static final String PROP_IS_PAYMENT_BEFORE_RCPTDRADV = "isPaymentBeforeRcptdradv";

  public static final String PROP_CREDIT_GL_ISN = "CreditGlIsn";

  public static final String PROP_CREDIT_GL_BANK = "CreditGlBank";

  public static final String PROP_CREDIT_GL_BRANCH = "CreditGlBranch";

  public static final String PROP_CREDIT_GL_MODULE = "CreditGlModule";

  public static final String PROP_CREDIT_GL_SCHEME = "CreditGlScheme";

  public static final String PROP_CREDIT_GL_ACCT_NO = "CreditGlAcctNo";

  /**
   * Unlike CreditGlIsn, this property and its getter carry no "Isn" suffix; it maps to the DEBITGL
   * column and is held as a long.
   */
  public static final String PROP_DEBIT_GL = "DebitGl";

  public static final String PROP_DEBIT_GL_BANK = "DebitGlBank";

  public static final String PROP_DEBIT_GL_BRANCH = "DebitGlBranch";

  public static final String PROP_DEBIT_GL_MODULE = "DebitGlModule";

  public static final String PROP_DEBIT_GL_SCHEME = "DebitGlScheme";

  public static final String PROP_DEBIT_GL_ACCT_NO = "DebitGlAcctNo";

  public static final String PROP_IS_INSTRUMENT_PRINTING = "isInstrumentPrinting";

  public static final String PROP_PREFIX = "Prefix";

  public static final String PROP_SUFFIX = "Suffix";

  public static final String PROP_SERIAL_NO = "SerialNo";

  public static final String PROP_IS_FOREIGN_CURRENCY_ALLOWED = "isForeignCurrencyAllowed";

  public static final String PROP_IS_REMINDER_TO_ISSUING_BANK_DRAFTS_PAID = "isReminderToIssuingBankDraftsPaid";

  public static final String PROP_IS_VALUE_DATING_ALLOWED = "isValueDatingAllowed";

  public static final String PROP_MIN_AMOUNT_FOR_ISSUING_DRAWING_ADVICE = "MinAmountForIssuingDrawingAdvice";

  public static final String PROP_IS_PASS_CONTRACT = "isPassContract";

  public static final String PROP_CONTRA_GL_ASSET_HEAD_ISN = "ContraGlAssetHeadIsn";

  public static final String PROP_CONTRA_ASSET_BANK = "ContraAssetBank";

  public static final String PROP_CONTRA_ASSET_BRANCH = "ContraAssetBranch";

  public static final String PROP_CONTRA_ASSET_MODULE = "ContraAssetModule";

  public static final String PROP_CONTRA_ASSET_SCHEME = "ContraAssetScheme";

  public static final String PROP_CONTRA_ASSET_ACCT_NO = "ContraAssetAcctNo";

  /**
   * Like DebitGl, this long-valued property has no "Isn" suffix and maps to CONTRAGLLIABILITYHEAD.
   */
  public static final String PROP_CONTRA_GL_LIABILITY_HEAD = "ContraGlLiabilityHead";

  public static final String PROP_CONTRA_LIABILITY_BANK = "ContraLiabilityBank";

  public static final String PROP_CONTRA_LIABILITY_BRANCH = "ContraLiabilityBranch";

  public static final String PROP_CONTRA_LIABILITY_MODULE = "ContraLiabilityModule";

  public static final String PROP_CONTRA_LIABILITY_SCHEME = "ContraLiabilityScheme";

  public static final String PROP_CONTRA_LIABILITY_ACCT_NO = "ContraLiabilityAcctNo";

  public static final String PROP_EXCHANGE_RATE_AS_PER = "ExchangeRateAsPer";

  public static final String PROP_IS_REVALIDATION_ALLOWED = "isRevalidationAllowed";

  public static final String PROP_CURRENCY_CODE = "CurrencyCode";

  public static final String PROP_IS_INWARD_REMIT_ALLOWED = "isInwardRemitAllowed";

  public static final String PROP_IS_OUTWARD_REMIT_ALLOWED = "isOutwardRemitAllowed";

  public static final String PROP_IS_CASH_RECEIPTS_ALLOWED = "isCashReceiptsAllowed";

  public static final String PROP_IS_CASH_PAY_ALLOWED = "isCashPayAllowed";

  public static final String PROP_IS_TRANSFER_DEBIT_ALLOWED = "isTransferDebitAllowed";

  public static final String PROP_IS_CLEARING_GCRD_ALLOWED = "isClearingGcrdAllowed";

  public static final String PROP_IS_CLEARING_DEBIT_ALLOWED = "isClearingDebitAllowed";

  public static final String PROP_SERIAL_NO_BRANCH_WISE = "SerialNoBranchWise";

  public static final String PROP_IS_DENOM_REQUIRED = "isDenomRequired";

  public static final String PROP_IS_TRANSFER_CREDIT_ALLOWED = "isTransferCreditAllowed";

  public static final String PROP_EXADV_GL_BANK = "ExadvGlBank";

  public static final String PROP_EXADV_GL_BRANCH = "ExadvGlBranch";

  public static final String PROP_EXADV_GL_MODULE = "ExadvGlModule";

  public static final String PROP_EXADV_GL_SCHEME = "ExadvGlScheme";

  public static final String PROP_EXADV_GL_ACCT = "ExadvGlAcct";

  public static final String PROP_EXADV_GL_ISN = "ExadvGlIsn";

  public static final String PROP_INSTRUMENT_OF_TYPE = "InstrumentOfType";

  public static final String PROP_IS_VALIDATE = "isValidate";

  public static final String PROP_IS_ADVICE_VOUCHER_REQUIRED = "isAdviceVoucherRequired";

  /**
   * Last of the 70 property names; each one has exactly one map.put in the static block and one
   * backing field below.
   */
  public static final String PROP_MULTIPLE_INST = "MultipleInst";
  /**
   * Returned as-is by getPrimaryKeyFields, so the same array instance reaches every caller and any
   * change made to its elements is visible to all instances. Both names are registered as not
   * modifiable in the static block.
   */
  private static final String primaryKeyFields[] = {
    PROP_BANK, 
    PROP_INSTRUMENT_CODE
  };
  /**
   * One field per logical property. Primitive fields start at 0 or false and String fields start
   * at null until set.
   */
  private String bank;
  private String instrumentCode;
  private String shortDesc;
  private String desc;
  /**
   * General-ledger ISN held as a long, so an unset value reads as 0 rather than null.
   */
  private long instrumentGlIsn;
  private String instrumentBank;
  private String instrumentBranch;
  private String instrumentModule;
  private String instrumentScheme;
  private String instrumentAcctNo;
  /**
   * Held as an int, registered under the STALEPERIOD column.
   */
  private int stalePeriod;
  private boolean instrumentInventory;
  /**
   * Monetary limits in this bean are held as double.
   */
  private double maxAmountPerInstrument;
  private boolean paymentBeforeRcptdradv;
  private long creditGlIsn;
  private String creditGlBank;
  private String creditGlBranch;
  private String creditGlModule;
  private String creditGlScheme;
  private String creditGlAcctNo;
  /**
   * Backs the DebitGl property (column DEBITGL).
   */
  private long debitGl;
  private String debitGlBank;
  private String debitGlBranch;
  private String debitGlModule;
  private String debitGlScheme;
  private String debitGlAcctNo;
  private boolean instrumentPrinting;
  private String prefix;
  private String suffix;
  /**
   * Held as a long alongside the separate prefix and suffix strings.
   */
  private long serialNo;
  private boolean foreignCurrencyAllowed;
  private boolean reminderToIssuingBankDraftsPaid;
  private boolean valueDatingAllowed;
  private double minAmountForIssuingDrawingAdvice;
  private boolean passContract;
  private long contraGlAssetHeadIsn;
  private String contraAssetBank;
  private String contraAssetBranch;
  private String contraAssetModule;
  private String contraAssetScheme;
  private String contraAssetAcctNo;
  private long contraGlLiabilityHead;
  private String contraLiabilityBank;
  private String contraLiabilityBranch;
  private String contraLiabilityModule;
  private String contraLiabilityScheme;
  private String contraLiabilityAcctNo;
  private String exchangeRateAsPer;
  private boolean revalidationAllowed;
  private String currencyCode;
  private boolean inwardRemitAllowed;
  private boolean outwardRemitAllowed;
  private boolean cashReceiptsAllowed;
  private boolean cashPayAllowed;
  private boolean transferDebitAllowed;
  private boolean clearingGcrdAllowed;
  private boolean clearingDebitAllowed;
  /**
   * Held as a String even though the similarly named serialNo is a long.
   */
  private String serialNoBranchWise;
  private boolean denomRequired;
  private boolean transferCreditAllowed;
  private String exadvGlBank;
  private String exadvGlBranch;
  private String exadvGlModule;
  private String exadvGlScheme;
  private String exadvGlAcct;
  private long exadvGlIsn;
  private String instrumentOfType;
  private boolean validate;
  private boolean adviceVoucherRequired;
  /**
   * Last field, read through getMultipleInst, which the final static-table entry names.
   */
  private String multipleInst;

  static {
    // Each entry is keyed by the same constant passed as its first argument, then gives the column
    // name, the getter name as text, and the modifiable flag. The getter name is plain text, so
    // renaming a getter below requires changing the matching string here.
    map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
    // Both primary-key entries are registered with modifiable set to false. Every entry after this
    // one passes true.
    map.put(PROP_INSTRUMENT_CODE, new DbFieldMap(PROP_INSTRUMENT_CODE, "INSTRUMENTCODE", "getInstrumentCode", false));
    // Column names are often abbreviated and differ from the property names. They are kept exactly
    // as spelled because getDbColumnFor returns them verbatim.
    map.put(PROP_SHORT_DESC, new DbFieldMap(PROP_SHORT_DESC, "SHORTDESCRIPTION", "getShortDesc", true));
    map.put(PROP_DESC, new DbFieldMap(PROP_DESC, "DESCRIPTION", "getDesc", true));
    map.put(PROP_INSTRUMENT_GL_ISN, new DbFieldMap(PROP_INSTRUMENT_GL_ISN, "INSTRMNTGLISN", "getInstrumentGlIsn", true));
    map.put(PROP_INSTRUMENT_BANK, new DbFieldMap(PROP_INSTRUMENT_BANK, "INSTRBANK", "getInstrumentBank", true));
    map.put(PROP_INSTRUMENT_BRANCH, new DbFieldMap(PROP_INSTRUMENT_BRANCH, "INSTRBRANCH", "getInstrumentBranch", true));
    map.put(PROP_INSTRUMENT_MODULE, new DbFieldMap(PROP_INSTRUMENT_MODULE, "INSTRMODULE", "getInstrumentModule", true));
    map.put(PROP_INSTRUMENT_SCHEME, new DbFieldMap(PROP_INSTRUMENT_SCHEME, "INSTRSCHEME", "getInstrumentScheme", true));
    map.put(PROP_INSTRUMENT_ACCT_NO, new DbFieldMap(PROP_INSTRUMENT_ACCT_NO, "INSTRACCOUNTNO", "getInstrumentAcctNo", true));
    map.put(PROP_STALE_PERIOD, new DbFieldMap(PROP_STALE_PERIOD, "STALEPERIOD", "getStalePeriod", true));
    // Boolean properties register an "is" getter name rather than a "get" name.
    map.put(PROP_IS_INSTRUMENT_INVENTORY, new DbFieldMap(PROP_IS_INSTRUMENT_INVENTORY, "INSTRUMENTINVENTORY", "isInstrumentInventory", true));
    map.put(PROP_MAX_AMOUNT_PER_INSTRUMENT, new DbFieldMap(PROP_MAX_AMOUNT_PER_INSTRUMENT, "MAXAMTPERINSTRMNT", "getMaxAmountPerInstrument", true));
    map.put(PROP_IS_PAYMENT_BEFORE_RCPTDRADV, new DbFieldMap(PROP_IS_PAYMENT_BEFORE_RCPTDRADV, "PMTBFRRCPTDRADV", "isPaymentBeforeRcptdradv", true));
    map.put(PROP_CREDIT_GL_ISN, new DbFieldMap(PROP_CREDIT_GL_ISN, "CREDITGLISN", "getCreditGlIsn", true));
    map.put(PROP_CREDIT_GL_BANK, new DbFieldMap(PROP_CREDIT_GL_BANK, "CRGLBANK", "getCreditGlBank", true));
    map.put(PROP_CREDIT_GL_BRANCH, new DbFieldMap(PROP_CREDIT_GL_BRANCH, "CRGLBRANCH", "getCreditGlBranch", true));
    map.put(PROP_CREDIT_GL_MODULE, new DbFieldMap(PROP_CREDIT_GL_MODULE, "CRGLMODULE", "getCreditGlModule", true));
    map.put(PROP_CREDIT_GL_SCHEME, new DbFieldMap(PROP_CREDIT_GL_SCHEME, "CRGLSCHEME", "getCreditGlScheme", true));
    map.put(PROP_CREDIT_GL_ACCT_NO, new DbFieldMap(PROP_CREDIT_GL_ACCT_NO, "CRGLACCOUNTNO", "getCreditGlAcctNo", true));
    // The DebitGl property maps to column DEBITGL through getter getDebitGl.
    map.put(PROP_DEBIT_GL, new DbFieldMap(PROP_DEBIT_GL, "DEBITGL", "getDebitGl", true));
    map.put(PROP_DEBIT_GL_BANK, new DbFieldMap(PROP_DEBIT_GL_BANK, "DRGLBANK", "getDebitGlBank", true));
    map.put(PROP_DEBIT_GL_BRANCH, new DbFieldMap(PROP_DEBIT_GL_BRANCH, "DRGLBRANCH", "getDebitGlBranch", true));
    map.put(PROP_DEBIT_GL_MODULE, new DbFieldMap(PROP_DEBIT_GL_MODULE, "DRGLMODULE", "getDebitGlModule", true));
    map.put(PROP_DEBIT_GL_SCHEME, new DbFieldMap(PROP_DEBIT_GL_SCHEME, "DRGLSCHEME", "getDebitGlScheme", true));
    map.put(PROP_DEBIT_GL_ACCT_NO, new DbFieldMap(PROP_DEBIT_GL_ACCT_NO, "DRGLACCOUNTNO", "getDebitGlAcctNo", true));
    map.put(PROP_IS_INSTRUMENT_PRINTING, new DbFieldMap(PROP_IS_INSTRUMENT_PRINTING, "INSTRMNTPRINTING", "isInstrumentPrinting", true));
    map.put(PROP_PREFIX, new DbFieldMap(PROP_PREFIX, "PREFIX", "getPrefix", true));
    map.put(PROP_SUFFIX, new DbFieldMap(PROP_SUFFIX, "SUFFIX", "getSuffix", true));
    map.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SERIALNO", "getSerialNo", true));
    map.put(PROP_IS_FOREIGN_CURRENCY_ALLOWED, new DbFieldMap(PROP_IS_FOREIGN_CURRENCY_ALLOWED, "FRGNCURRALLOWED", "isForeignCurrencyAllowed", true));
    map.put(PROP_IS_REMINDER_TO_ISSUING_BANK_DRAFTS_PAID, new DbFieldMap(PROP_IS_REMINDER_TO_ISSUING_BANK_DRAFTS_PAID, "RMNDRISNGBNKDRPD", "isReminderToIssuingBankDraftsPaid", true));
    map.put(PROP_IS_VALUE_DATING_ALLOWED, new DbFieldMap(PROP_IS_VALUE_DATING_ALLOWED, "VALUEDATINGALLOWED", "isValueDatingAllowed", true));
    map.put(PROP_MIN_AMOUNT_FOR_ISSUING_DRAWING_ADVICE, new DbFieldMap(PROP_MIN_AMOUNT_FOR_ISSUING_DRAWING_ADVICE, "MINAMTFRISNGDRADV", "getMinAmountForIssuingDrawingAdvice", true));
    // Registers isPassContract under column PASSCONTRA; the column name is used exactly as spelled
    // here.
    map.put(PROP_IS_PASS_CONTRACT, new DbFieldMap(PROP_IS_PASS_CONTRACT, "PASSCONTRA", "isPassContract", true));
    map.put(PROP_CONTRA_GL_ASSET_HEAD_ISN, new DbFieldMap(PROP_CONTRA_GL_ASSET_HEAD_ISN, "CONTRAGLASSETHEADISN", "getContraGlAssetHeadIsn", true));
    map.put(PROP_CONTRA_ASSET_BANK, new DbFieldMap(PROP_CONTRA_ASSET_BANK, "CABANK", "getContraAssetBank", true));
    map.put(PROP_CONTRA_ASSET_BRANCH, new DbFieldMap(PROP_CONTRA_ASSET_BRANCH, "CABRANCH", "getContraAssetBranch", true));
    map.put(PROP_CONTRA_ASSET_MODULE, new DbFieldMap(PROP_CONTRA_ASSET_MODULE, "CAMODULE", "getContraAssetModule", true));
    map.put(PROP_CONTRA_ASSET_SCHEME, new DbFieldMap(PROP_CONTRA_ASSET_SCHEME, "CASCHEME", "getContraAssetScheme", true));
    map.put(PROP_CONTRA_ASSET_ACCT_NO, new DbFieldMap(PROP_CONTRA_ASSET_ACCT_NO, "CAACCOUNTNO", "getContraAssetAcctNo", true));
    map.put(PROP_CONTRA_GL_LIABILITY_HEAD, new DbFieldMap(PROP_CONTRA_GL_LIABILITY_HEAD, "CONTRAGLLIABILITYHEAD", "getContraGlLiabilityHead", true));
    map.put(PROP_CONTRA_LIABILITY_BANK, new DbFieldMap(PROP_CONTRA_LIABILITY_BANK, "CLBANK", "getContraLiabilityBank", true));
    map.put(PROP_CONTRA_LIABILITY_BRANCH, new DbFieldMap(PROP_CONTRA_LIABILITY_BRANCH, "CLBRANCH", "getContraLiabilityBranch", true));
    map.put(PROP_CONTRA_LIABILITY_MODULE, new DbFieldMap(PROP_CONTRA_LIABILITY_MODULE, "CLMODULE", "getContraLiabilityModule", true));
    map.put(PROP_CONTRA_LIABILITY_SCHEME, new DbFieldMap(PROP_CONTRA_LIABILITY_SCHEME, "CLSCHEME", "getContraLiabilityScheme", true));
    map.put(PROP_CONTRA_LIABILITY_ACCT_NO, new DbFieldMap(PROP_CONTRA_LIABILITY_ACCT_NO, "CLACCOUNTNO", "getContraLiabilityAcctNo", true));
    map.put(PROP_EXCHANGE_RATE_AS_PER, new DbFieldMap(PROP_EXCHANGE_RATE_AS_PER, "EXCHANGERATEASPER", "getExchangeRateAsPer", true));
    map.put(PROP_IS_REVALIDATION_ALLOWED, new DbFieldMap(PROP_IS_REVALIDATION_ALLOWED, "RVLDTNALLOWED", "isRevalidationAllowed", true));
    map.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE, "CURRENCYCODE", "getCurrencyCode", true));
    map.put(PROP_IS_INWARD_REMIT_ALLOWED, new DbFieldMap(PROP_IS_INWARD_REMIT_ALLOWED, "IWREMITALLOWED", "isInwardRemitAllowed", true));
    map.put(PROP_IS_OUTWARD_REMIT_ALLOWED, new DbFieldMap(PROP_IS_OUTWARD_REMIT_ALLOWED, "OWREMITALLOWED", "isOutwardRemitAllowed", true));
    map.put(PROP_IS_CASH_RECEIPTS_ALLOWED, new DbFieldMap(PROP_IS_CASH_RECEIPTS_ALLOWED, "CSHRCPTSALLOWED", "isCashReceiptsAllowed", true));
    // Column name used exactly as spelled; getReverseMapping keys on this string, so a lookup by
    // column must use the same spelling.
    map.put(PROP_IS_CASH_PAY_ALLOWED, new DbFieldMap(PROP_IS_CASH_PAY_ALLOWED, "CAHPAYALLOWED", "isCashPayAllowed", true));
    map.put(PROP_IS_TRANSFER_DEBIT_ALLOWED, new DbFieldMap(PROP_IS_TRANSFER_DEBIT_ALLOWED, "TRNSFRDBTALLOWED", "isTransferDebitAllowed", true));
    map.put(PROP_IS_CLEARING_GCRD_ALLOWED, new DbFieldMap(PROP_IS_CLEARING_GCRD_ALLOWED, "CLRNGCRDALLOWED", "isClearingGcrdAllowed", true));
    map.put(PROP_IS_CLEARING_DEBIT_ALLOWED, new DbFieldMap(PROP_IS_CLEARING_DEBIT_ALLOWED, "CLRNGDBTALLOWED", "isClearingDebitAllowed", true));
    map.put(PROP_SERIAL_NO_BRANCH_WISE, new DbFieldMap(PROP_SERIAL_NO_BRANCH_WISE, "SRLNOBRNCHWISE", "getSerialNoBranchWise", true));
    map.put(PROP_IS_DENOM_REQUIRED, new DbFieldMap(PROP_IS_DENOM_REQUIRED, "DENOMREQUIRED", "isDenomRequired", true));
    map.put(PROP_IS_TRANSFER_CREDIT_ALLOWED, new DbFieldMap(PROP_IS_TRANSFER_CREDIT_ALLOWED, "TRNSFRCRALLOWED", "isTransferCreditAllowed", true));
    map.put(PROP_EXADV_GL_BANK, new DbFieldMap(PROP_EXADV_GL_BANK, "EXADVGLBANK", "getExadvGlBank", true));
    map.put(PROP_EXADV_GL_BRANCH, new DbFieldMap(PROP_EXADV_GL_BRANCH, "EXADVGLBRANCH", "getExadvGlBranch", true));
    map.put(PROP_EXADV_GL_MODULE, new DbFieldMap(PROP_EXADV_GL_MODULE, "EXADVGLMODULE", "getExadvGlModule", true));
    map.put(PROP_EXADV_GL_SCHEME, new DbFieldMap(PROP_EXADV_GL_SCHEME, "EXADVGLSCHEME", "getExadvGlScheme", true));
    map.put(PROP_EXADV_GL_ACCT, new DbFieldMap(PROP_EXADV_GL_ACCT, "EXADVGLACCT", "getExadvGlAcct", true));
    map.put(PROP_EXADV_GL_ISN, new DbFieldMap(PROP_EXADV_GL_ISN, "EXADVGLISN", "getExadvGlIsn", true));
    map.put(PROP_INSTRUMENT_OF_TYPE, new DbFieldMap(PROP_INSTRUMENT_OF_TYPE, "INSTRUMENTOFTYPE", "getInstrumentOfType", true));
    map.put(PROP_IS_VALIDATE, new DbFieldMap(PROP_IS_VALIDATE, "ISVALIDATE", "isValidate", true));
    map.put(PROP_IS_ADVICE_VOUCHER_REQUIRED, new DbFieldMap(PROP_IS_ADVICE_VOUCHER_REQUIRED, "ADVVOUREQ", "isAdviceVoucherRequired", true));
    // Final registration; with this entry the table holds all 70 properties.
    map.put(PROP_MULTIPLE_INST, new DbFieldMap(PROP_MULTIPLE_INST, "MULTIPLEINST", "getMultipleInst", true));
  }

  /**
   * No-argument construction delegates to MaintainablePO; all fields keep their defaults until
   * setters are called.
   */
  public InstrumentTypeBase() {
    super();
  }

  /**
   * Passes the rowset to MaintainablePO, which handles whatever loading it performs; nothing in
   * this class reads the rowset directly.
   */
  public InstrumentTypeBase(RowSet rowset) {
    super(rowset);
  }

  /**
   * Returns the shared static array rather than a copy.
   */
  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  /**
   * Always returns INSTRUMENTTYPES, whatever the instance's state.
   */
  public String getTableName() {
    return TABLE_NAME;
  }

  /**
   * Builds a new String array on each call from the static table's ordered key list. Callers may
   * change the returned array without affecting the table, but the call allocates every time.
   */
  public String[] getLogicalFields() {
    return (String[])map.getOrderedKeyList().toArray(new String[0]);
  }

  /**
   * Looks up the DbFieldMap for the logical name and returns its column. For example,
   * getDbColumnFor("ShortDesc") returns "SHORTDESCRIPTION". The result of map.get is cast and
   * dereferenced with no null check, so callers should pass one of the PROP_ names.
   */
  public String getDbColumnFor(String logicalFieldName) {
    return ((DbFieldMap)map.get(logicalFieldName)).getDbColName();
  }

  /**
   * Reads the modifiable flag from the same entry. For example, "Bank" gives false and "Desc"
   * gives true. The same no-null-check rule as getDbColumnFor applies.
   */
  public boolean isModifiable(String logicalFieldName) {
    return ((DbFieldMap)map.get(logicalFieldName)).isModifiable();
  }

  /**
   * Returns the getter name stored as text in the static table. For example,
   * PROP_IS_INSTRUMENT_INVENTORY gives "isInstrumentInventory" and PROP_DESC gives "getDesc".
   */
  public String getGetterMethodFor(String logicalFieldName) {
    return ((DbFieldMap)map.get(logicalFieldName)).getGetterMethodName();
  }

  /**
   * Inverts the static table so a database column name yields its logical property name. For
   * example, "SHORTDESCRIPTION" maps to "ShortDesc" and "INSTRUMENTCODE" maps to "InstrumentCode".
   * The result is computed once and then returned from the static cache on every later call.
   */
  public HashMap getReverseMapping() {
    // Computed on every call, including calls after the cache is built, because the null check
    // uses it first.
    String logicalFields[] = getLogicalFields();
    // Returns null without touching the cache when there are no logical fields.
    if(logicalFields == null)
      return null;
    // The check is not synchronized, so concurrent first calls may each build a map. Each build
    // reads the same static table and stores equal contents, and the last assignment stays.
    if(reverseMapping == null) {
      // This local HashMap shadows the static field named map within the block. getDbColumnFor
      // still reads the static table because it is a separate method. Capacity starts at the
      // number of logical fields.
      HashMap map = new HashMap(logicalFields.length);
      for(int i = 0; i < logicalFields.length; i++) {
        String key = logicalFields[i];
        String value = getDbColumnFor(key);
        // Column names become keys and logical names become values. If two properties ever shared
        // a column name, the one visited later would overwrite the earlier one.
        map.put(value, key);
      }
      // Assigned only after the loop has filled every entry, so the volatile field never holds a
      // partly filled map.
      reverseMapping = map;

    }
    // Returns the shared cached map itself, so changes a caller makes to it are seen by every
    // later caller.
    return reverseMapping;
  }

  /**
   * Key field registered as not modifiable; the setter below still assigns it freely on the bean
   * itself.
   */
  public String getBank() {
    return bank;
  }

  public void setBank(String bank) {
    this.bank = bank;
  }

  /**
   * Second key field, also registered with modifiable set to false.
   */
  public String getInstrumentCode() {
    return instrumentCode;
  }

  public void setInstrumentCode(String instrumentCode) {
    this.instrumentCode = instrumentCode;
  }

  public String getShortDesc() {
    return shortDesc;
  }

  public void setShortDesc(String shortDesc) {
    this.shortDesc = shortDesc;
  }

  public String getDesc() {
    return desc;
  }

  public void setDesc(String desc) {
    this.desc = desc;
  }

  /**
   * Returns 0 when never set, since the field is a primitive long.
   */
  public long getInstrumentGlIsn() {
    return instrumentGlIsn;
  }

  public void setInstrumentGlIsn(long instrumentGlIsn) {
    this.instrumentGlIsn = instrumentGlIsn;
  }

  public String getInstrumentBank() {
    return instrumentBank;
  }

  public void setInstrumentBank(String instrumentBank) {
    this.instrumentBank = instrumentBank;
  }

  public String getInstrumentBranch() {
    return instrumentBranch;
  }

  public void setInstrumentBranch(String instrumentBranch) {
    this.instrumentBranch = instrumentBranch;
  }

  public String getInstrumentModule() {
    return instrumentModule;
  }

  public void setInstrumentModule(String instrumentModule) {
    this.instrumentModule = instrumentModule;
  }

  public String getInstrumentScheme() {
    return instrumentScheme;
  }

  public void setInstrumentScheme(String instrumentScheme) {
    this.instrumentScheme = instrumentScheme;
  }

  public String getInstrumentAcctNo() {
    return instrumentAcctNo;
  }

  public void setInstrumentAcctNo(String instrumentAcctNo) {
    this.instrumentAcctNo = instrumentAcctNo;
  }

  /**
   * Value stored under STALEPERIOD; returns 0 when never set.
   */
  public int getStalePeriod() {
    return stalePeriod;
  }

  public void setStalePeriod(int stalePeriod) {
    this.stalePeriod = stalePeriod;
  }

  /**
   * Registered in the static table as the getter for isInstrumentInventory; its setter is named
   * setIsInstrumentInventory.
   */
  public boolean isInstrumentInventory() {
    return instrumentInventory;
  }

  /**
   * Setter for a boolean property; boolean setters in this class follow the setIs... form while
   * their getters use is....
   */
  public void setIsInstrumentInventory(boolean instrumentInventory) {
    this.instrumentInventory = instrumentInventory;
  }

  /**
   * Double-valued limit stored under MAXAMTPERINSTRMNT.
   */
  public double getMaxAmountPerInstrument() {
    return maxAmountPerInstrument;
  }

  public void setMaxAmountPerInstrument(double maxAmountPerInstrument) {
    this.maxAmountPerInstrument = maxAmountPerInstrument;
  }

  public boolean isPaymentBeforeRcptdradv() {
    return paymentBeforeRcptdradv;
  }

  public void setIsPaymentBeforeRcptdradv(boolean paymentBeforeRcptdradv) {
    this.paymentBeforeRcptdradv = paymentBeforeRcptdradv;
  }

  public long getCreditGlIsn() {
    return creditGlIsn;
  }

  public void setCreditGlIsn(long creditGlIsn) {
    this.creditGlIsn = creditGlIsn;
  }

  public String getCreditGlBank() {
    return creditGlBank;
  }

  public void setCreditGlBank(String creditGlBank) {
    this.creditGlBank = creditGlBank;
  }

  public String getCreditGlBranch() {
    return creditGlBranch;
  }

  public void setCreditGlBranch(String creditGlBranch) {
    this.creditGlBranch = creditGlBranch;
  }

  public String getCreditGlModule() {
    return creditGlModule;
  }

  public void setCreditGlModule(String creditGlModule) {
    this.creditGlModule = creditGlModule;
  }

  public String getCreditGlScheme() {
    return creditGlScheme;
  }

  public void setCreditGlScheme(String creditGlScheme) {
    this.creditGlScheme = creditGlScheme;
  }

  public String getCreditGlAcctNo() {
    return creditGlAcctNo;
  }

  public void setCreditGlAcctNo(String creditGlAcctNo) {
    this.creditGlAcctNo = creditGlAcctNo;
  }

  /**
   * Getter registered for DEBITGL; the name has no "Isn" suffix, unlike getCreditGlIsn.
   */
  public long getDebitGl() {
    return debitGl;
  }

  public void setDebitGl(long debitGl) {
    this.debitGl = debitGl;
  }

  public String getDebitGlBank() {
    return debitGlBank;
  }

  public void setDebitGlBank(String debitGlBank) {
    this.debitGlBank = debitGlBank;
  }

  public String getDebitGlBranch() {
    return debitGlBranch;
  }

  public void setDebitGlBranch(String debitGlBranch) {
    this.debitGlBranch = debitGlBranch;
  }

  public String getDebitGlModule() {
    return debitGlModule;
  }

  public void setDebitGlModule(String debitGlModule) {
    this.debitGlModule = debitGlModule;
  }

  public String getDebitGlScheme() {
    return debitGlScheme;
  }

  public void setDebitGlScheme(String debitGlScheme) {
    this.debitGlScheme = debitGlScheme;
  }

  public String getDebitGlAcctNo() {
    return debitGlAcctNo;
  }

  public void setDebitGlAcctNo(String debitGlAcctNo) {
    this.debitGlAcctNo = debitGlAcctNo;
  }

  public boolean isInstrumentPrinting() {
    return instrumentPrinting;
  }

  public void setIsInstrumentPrinting(boolean instrumentPrinting) {
    this.instrumentPrinting = instrumentPrinting;
  }

  public String getPrefix() {
    return prefix;
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
  }

  public String getSuffix() {
    return suffix;
  }

  public void setSuffix(String suffix) {
    this.suffix = suffix;
  }

  /**
   * Returns the long serial number; prefix and suffix are held separately as strings and are not
   * combined here.
   */
  public long getSerialNo() {
    return serialNo;
  }

  public void setSerialNo(long serialNo) {
    this.serialNo = serialNo;
  }

  public boolean isForeignCurrencyAllowed() {
    return foreignCurrencyAllowed;
  }

  public void setIsForeignCurrencyAllowed(boolean foreignCurrencyAllowed) {
    this.foreignCurrencyAllowed = foreignCurrencyAllowed;
  }

  public boolean isReminderToIssuingBankDraftsPaid() {
    return reminderToIssuingBankDraftsPaid;
  }

  public void setIsReminderToIssuingBankDraftsPaid(boolean reminderToIssuingBankDraftsPaid) {
    this.reminderToIssuingBankDraftsPaid = reminderToIssuingBankDraftsPaid;
  }

  public boolean isValueDatingAllowed() {
    return valueDatingAllowed;
  }

  public void setIsValueDatingAllowed(boolean valueDatingAllowed) {
    this.valueDatingAllowed = valueDatingAllowed;
  }

  public double getMinAmountForIssuingDrawingAdvice() {
    return minAmountForIssuingDrawingAdvice;
  }

  public void setMinAmountForIssuingDrawingAdvice(double minAmountForIssuingDrawingAdvice) {
    this.minAmountForIssuingDrawingAdvice = minAmountForIssuingDrawingAdvice;
  }

  /**
   * Registered as the getter for the PASSCONTRA column.
   */
  public boolean isPassContract() {
    return passContract;
  }

  public void setIsPassContract(boolean passContract) {
    this.passContract = passContract;
  }

  public long getContraGlAssetHeadIsn() {
    return contraGlAssetHeadIsn;
  }

  public void setContraGlAssetHeadIsn(long contraGlAssetHeadIsn) {
    this.contraGlAssetHeadIsn = contraGlAssetHeadIsn;
  }

  public String getContraAssetBank() {
    return contraAssetBank;
  }

  public void setContraAssetBank(String contraAssetBank) {
    this.contraAssetBank = contraAssetBank;
  }

  public String getContraAssetBranch() {
    return contraAssetBranch;
  }

  public void setContraAssetBranch(String contraAssetBranch) {
    this.contraAssetBranch = contraAssetBranch;
  }

  public String getContraAssetModule() {
    return contraAssetModule;
  }

  public void setContraAssetModule(String contraAssetModule) {
    this.contraAssetModule = contraAssetModule;
  }

  public String getContraAssetScheme() {
    return contraAssetScheme;
  }

  public void setContraAssetScheme(String contraAssetScheme) {
    this.contraAssetScheme = contraAssetScheme;
  }

  public String getContraAssetAcctNo() {
    return contraAssetAcctNo;
  }

  public void setContraAssetAcctNo(String contraAssetAcctNo) {
    this.contraAssetAcctNo = contraAssetAcctNo;
  }

  /**
   * Long-valued getter for CONTRAGLLIABILITYHEAD, named without an "Isn" suffix.
   */
  public long getContraGlLiabilityHead() {
    return contraGlLiabilityHead;
  }

  public void setContraGlLiabilityHead(long contraGlLiabilityHead) {
    this.contraGlLiabilityHead = contraGlLiabilityHead;
  }

  public String getContraLiabilityBank() {
    return contraLiabilityBank;
  }

  public void setContraLiabilityBank(String contraLiabilityBank) {
    this.contraLiabilityBank = contraLiabilityBank;
  }

  public String getContraLiabilityBranch() {
    return contraLiabilityBranch;
  }

  public void setContraLiabilityBranch(String contraLiabilityBranch) {
    this.contraLiabilityBranch = contraLiabilityBranch;
  }

  public String getContraLiabilityModule() {
    return contraLiabilityModule;
  }

  public void setContraLiabilityModule(String contraLiabilityModule) {
    this.contraLiabilityModule = contraLiabilityModule;
  }

  public String getContraLiabilityScheme() {
    return contraLiabilityScheme;
  }

  public void setContraLiabilityScheme(String contraLiabilityScheme) {
    this.contraLiabilityScheme = contraLiabilityScheme;
  }

  public String getContraLiabilityAcctNo() {
    return contraLiabilityAcctNo;
  }

  public void setContraLiabilityAcctNo(String contraLiabilityAcctNo) {
    this.contraLiabilityAcctNo = contraLiabilityAcctNo;
  }

  public String getExchangeRateAsPer() {
    return exchangeRateAsPer;
  }

  public void setExchangeRateAsPer(String exchangeRateAsPer) {
    this.exchangeRateAsPer = exchangeRateAsPer;
  }

  public boolean isRevalidationAllowed() {
    return revalidationAllowed;
  }

  public void setIsRevalidationAllowed(boolean revalidationAllowed) {
    this.revalidationAllowed = revalidationAllowed;
  }

  public String getCurrencyCode() {
    return currencyCode;
  }

  public void setCurrencyCode(String currencyCode) {
    this.currencyCode = currencyCode;
  }

  public boolean isInwardRemitAllowed() {
    return inwardRemitAllowed;
  }

  public void setIsInwardRemitAllowed(boolean inwardRemitAllowed) {
    this.inwardRemitAllowed = inwardRemitAllowed;
  }

  public boolean isOutwardRemitAllowed() {
    return outwardRemitAllowed;
  }

  public void setIsOutwardRemitAllowed(boolean outwardRemitAllowed) {
    this.outwardRemitAllowed = outwardRemitAllowed;
  }

  public boolean isCashReceiptsAllowed() {
    return cashReceiptsAllowed;
  }

  public void setIsCashReceiptsAllowed(boolean cashReceiptsAllowed) {
    this.cashReceiptsAllowed = cashReceiptsAllowed;
  }

  /**
   * Registered as the getter for the CAHPAYALLOWED column.
   */
  public boolean isCashPayAllowed() {
    return cashPayAllowed;
  }

  public void setIsCashPayAllowed(boolean cashPayAllowed) {
    this.cashPayAllowed = cashPayAllowed;
  }

  public boolean isTransferDebitAllowed() {
    return transferDebitAllowed;
  }

  public void setIsTransferDebitAllowed(boolean transferDebitAllowed) {
    this.transferDebitAllowed = transferDebitAllowed;
  }

  public boolean isClearingGcrdAllowed() {
    return clearingGcrdAllowed;
  }

  public void setIsClearingGcrdAllowed(boolean clearingGcrdAllowed) {
    this.clearingGcrdAllowed = clearingGcrdAllowed;
  }

  public boolean isClearingDebitAllowed() {
    return clearingDebitAllowed;
  }

  public void setIsClearingDebitAllowed(boolean clearingDebitAllowed) {
    this.clearingDebitAllowed = clearingDebitAllowed;
  }

  /**
   * Returns the String held for SRLNOBRNCHWISE, not a boolean, even though the name reads like a
   * flag.
   */
  public String getSerialNoBranchWise() {
    return serialNoBranchWise;
  }

  public void setSerialNoBranchWise(String serialNoBranchWise) {
    this.serialNoBranchWise = serialNoBranchWise;
  }

  public boolean isDenomRequired() {
    return denomRequired;
  }

  public void setIsDenomRequired(boolean denomRequired) {
    this.denomRequired = denomRequired;
  }

  public boolean isTransferCreditAllowed() {
    return transferCreditAllowed;
  }

  public void setIsTransferCreditAllowed(boolean transferCreditAllowed) {
    this.transferCreditAllowed = transferCreditAllowed;
  }

  public String getExadvGlBank() {
    return exadvGlBank;
  }

  public void setExadvGlBank(String exadvGlBank) {
    this.exadvGlBank = exadvGlBank;
  }

  public String getExadvGlBranch() {
    return exadvGlBranch;
  }

  public void setExadvGlBranch(String exadvGlBranch) {
    this.exadvGlBranch = exadvGlBranch;
  }

  public String getExadvGlModule() {
    return exadvGlModule;
  }

  public void setExadvGlModule(String exadvGlModule) {
    this.exadvGlModule = exadvGlModule;
  }

  public String getExadvGlScheme() {
    return exadvGlScheme;
  }

  public void setExadvGlScheme(String exadvGlScheme) {
    this.exadvGlScheme = exadvGlScheme;
  }

  public String getExadvGlAcct() {
    return exadvGlAcct;
  }

  public void setExadvGlAcct(String exadvGlAcct) {
    this.exadvGlAcct = exadvGlAcct;
  }

  public long getExadvGlIsn() {
    return exadvGlIsn;
  }

  public void setExadvGlIsn(long exadvGlIsn) {
    this.exadvGlIsn = exadvGlIsn;
  }

  public String getInstrumentOfType() {
    return instrumentOfType;
  }

  public void setInstrumentOfType(String instrumentOfType) {
    this.instrumentOfType = instrumentOfType;
  }

  /**
   * Getter for the ISVALIDATE column; as a plain field read it performs no validation.
   */
  public boolean isValidate() {
    return validate;
  }

  public void setIsValidate(boolean validate) {
    this.validate = validate;
  }

  public boolean isAdviceVoucherRequired() {
    return adviceVoucherRequired;
  }

  public void setIsAdviceVoucherRequired(boolean adviceVoucherRequired) {
    this.adviceVoucherRequired = adviceVoucherRequired;
  }

  /**
   * The setter here appears before its getter, unlike the rest of the class; the order has no
   * effect on behavior.
   */
  public void setMultipleInst(String multipleInst) {
    this.multipleInst = multipleInst;
  }

  /**
   * Named exactly as in the final static-table entry for MULTIPLEINST, so renaming it requires
   * changing that string too.
   */
  public String getMultipleInst() {
    return multipleInst;
  }
}
