/*
 * Maps one row of table TEMPOWUPLOAD onto a Java object in the same way: a static table, filled
 * when the class loads, pairs each of 26 logical property names with a column and a getter name,
 * and the instance fields carry the values through getters and setters. Table name, field list,
 * column, modifiability and getter lookups all read that shared table. getReverseMapping turns it
 * into a column-to-property map, built on first use and cached in a static field for all
 * instances. The class is abstract, and TempOutwardUpload extends it without adding members.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * <p>
 * This is the Base Persistent class for the DAO layer for table TEMPOWUPLOAD.
 * </p>
 *
 */
public abstract class TempOutwardUploadBase extends DMPersist {

	/**
	 * Shared by every instance and written only in the static block. Each key is a PROP_ constant
	 * and each value a DbFieldMap holding the column and getter name.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Cache for getReverseMapping. It stays null until the first call, and volatile makes the
	 * assigned map visible to other threads.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "TEMPOWUPLOAD";
	/**
	 * Logical names follow the getter names without the get prefix, e.g. AccNumber for
	 * getAccNumber; the column names are upper case and can differ, as ACNUMBER does here.
	 */
	public static final String PROP_ACC_NUMBER = "AccNumber";
	public static final String PROP_CURRENCY_CODE = "CurrencyCode";
	public static final String PROP_PRTTXNTAMT = "Prttxntamt";
	public static final String PROP_PRNT_ADV_FLG = "PrntAdvFlg";
	public static final String PROP_PARTICULARS = "Particulars";
	public static final String PROP_INSTRUMENT_ID = "InstrumentId";
	public static final String PROP_INSTRUMENT_AMT = "InstrumentAmt";
	public static final String PROP_TRAN_CODE = "TranCode";
	public static final String PROP_SOFT_CODE = "SoftCode";
	public static final String PROP_BRANCH_CODE = "BranchCode";
	public static final String PROP_BANK_CODE = "BankCode";
	public static final String PROP_LAST_INSTRU = "LastInstru";
	public static final String PROP_LAST_ACTFLG = "LastActflg";
	public static final String PROP_PAY_AC_ID = "PayAcId";
	public static final String PROP_INSTRUMENT_DT = "InstrumentDt";
	public static final String PROP_TXN_REMARKS = "TxnRemarks";
	public static final String PROP_PART_ENTR_TYP = "PartEntrTyp";
	public static final String PROP_PART_ENTR_DSP_ID = "PartEntrDspId";
	public static final String PROP_IBAN_NO = "IbanNo";
	public static final String PROP_PAY_AC_ID_IBAN_NO = "PayAcIdIbanNo";
	public static final String PROP_INSTRU_IMGE_ID = "InstruImgeId";
	public static final String PROP_FREE_TXT_ONE = "FreeTxtOne";
	public static final String PROP_FREE_TXT_TWO = "FreeTxtTwo";
	public static final String PROP_FREE_TXT_THREE = "FreeTxtThree";
	public static final String PROP_FREE_TXT_FOUR = "FreeTxtFour";
	public static final String PROP_FREE_TXT_FIVE = "FreeTxtFive";
	/**
	 * No primary key columns are declared; the same zero-length array is returned every time.
	 */
	private static final String[] primaryKeyFields = new String[] {};
	static {
		// Every entry passes true as its last argument. The getter string must match a method in
		// this class exactly, e.g. getAccNumber, because getGetterMethodFor returns it unchanged.
		fieldMap.put(PROP_ACC_NUMBER, new DbFieldMap(PROP_ACC_NUMBER,
				"ACNUMBER", "getAccNumber", true));
		fieldMap.put(PROP_CURRENCY_CODE, new DbFieldMap(PROP_CURRENCY_CODE,
				"CURRENCYCODE", "getCurrencyCode", true));
		// Here the logical name and the column differ only in case: Prttxntamt against PRTTXNTAMT.
		fieldMap.put(PROP_PRTTXNTAMT, new DbFieldMap(PROP_PRTTXNTAMT,
				"PRTTXNTAMT", "getPrttxntamt", true));
		fieldMap.put(PROP_PRNT_ADV_FLG, new DbFieldMap(PROP_PRNT_ADV_FLG,
				"PRNTADVFLG", "getPrntAdvFlg", true));
		fieldMap.put(PROP_PARTICULARS, new DbFieldMap(PROP_PARTICULARS,
				"PARTICULARS", "getParticulars", true));
		fieldMap.put(PROP_INSTRUMENT_ID, new DbFieldMap(PROP_INSTRUMENT_ID,
				"INSTRUMENTID", "getInstrumentId", true));
		fieldMap.put(PROP_INSTRUMENT_AMT, new DbFieldMap(PROP_INSTRUMENT_AMT,
				"INSTRUMENTAMT", "getInstrumentAmt", true));
		fieldMap.put(PROP_TRAN_CODE, new DbFieldMap(PROP_TRAN_CODE,
				"TRANCODE", "getTranCode", true));
		fieldMap.put(PROP_SOFT_CODE, new DbFieldMap(PROP_SOFT_CODE,
				"SOFTCODE", "getSoftCode", true));
		fieldMap.put(PROP_BRANCH_CODE, new DbFieldMap(PROP_BRANCH_CODE,
				"BRANCHCODE", "getBranchCode", true));
		fieldMap.put(PROP_BANK_CODE, new DbFieldMap(PROP_BANK_CODE,
				"BANKCODE", "getBankCode", true));
		fieldMap.put(PROP_LAST_INSTRU, new DbFieldMap(PROP_LAST_INSTRU,
				"LASTINSTRU", "getLastInstru", true));
		fieldMap.put(PROP_LAST_ACTFLG, new DbFieldMap(PROP_LAST_ACTFLG,
				"LASTACTFLG", "getLastActflg", true));
		fieldMap.put(PROP_PAY_AC_ID, new DbFieldMap(PROP_PAY_AC_ID,
				"PAYACID", "getPayAcId", true));
		fieldMap.put(PROP_INSTRUMENT_DT, new DbFieldMap(PROP_INSTRUMENT_DT,
				"INSTRUMENTDT", "getInstrumentDt", true));
		fieldMap.put(PROP_TXN_REMARKS, new DbFieldMap(PROP_TXN_REMARKS,
				"TXNREMARKS", "getTxnRemarks", true));
		fieldMap.put(PROP_PART_ENTR_TYP, new DbFieldMap(PROP_PART_ENTR_TYP,
				"PARTENTRTYP", "getPartEntrTyp", true));
		fieldMap.put(PROP_PART_ENTR_DSP_ID, new DbFieldMap(PROP_PART_ENTR_DSP_ID,
				"PARTENTRDSPID", "getPartEntrDspId", true));
		fieldMap.put(PROP_IBAN_NO, new DbFieldMap(PROP_IBAN_NO,
				"IBANNO", "getIbanNo", true));
		fieldMap.put(PROP_PAY_AC_ID_IBAN_NO, new DbFieldMap(PROP_PAY_AC_ID_IBAN_NO,
				"PAYACIDIBANNO", "getPayAcIdIbanNo", true));
		fieldMap.put(PROP_INSTRU_IMGE_ID, new DbFieldMap(PROP_INSTRU_IMGE_ID,
				"INSTRUIMGEID", "getInstruImgeId", true));
		fieldMap.put(PROP_FREE_TXT_ONE, new DbFieldMap(PROP_FREE_TXT_ONE,
				"FREETXTONE", "getFreeTxtOne", true));
		fieldMap.put(PROP_FREE_TXT_TWO, new DbFieldMap(PROP_FREE_TXT_TWO,
				"FREETXTTWO", "getFreeTxtTwo", true));
		fieldMap.put(PROP_FREE_TXT_THREE, new DbFieldMap(PROP_FREE_TXT_THREE,
				"FREETXTTHREE", "getFreeTxtThree", true));
		fieldMap.put(PROP_FREE_TXT_FOUR, new DbFieldMap(PROP_FREE_TXT_FOUR,
				"FREETXTFOUR", "getFreeTxtFour", true));
		fieldMap.put(PROP_FREE_TXT_FIVE, new DbFieldMap(PROP_FREE_TXT_FIVE,
				"FREETXTFIVE", "getFreeTxtFive", true));

	}

	/**
	 * Twenty-six fields, one per registered property. The trailing comments name each field's
	 * column as registered above.
	 */
	private String accNumber; //ACNUMBER
	private String currencyCode; //CURRENCYCODE
	/**
	 * Held as a double, so amounts are binary floating point and no rounding is applied in this
	 * class.
	 */
	private double prttxntamt; //PRTTXNTAMT
	private String prntAdvFlg; //PRNTADVFLG
	private String particulars; //PARTICULARS
	private long instrumentId; //INSTRUMENTID
	private double instrumentAmt; //INSTRUMENTAMT
	private int tranCode; //TRANCODE
	private long softCode; //SOFTCODE
	private int branchCode; //BRANCHCODE
	private int bankCode; //BANKCODE
	private String lastInstru; //LASTINSTRU
	private String lastActflg; //LASTACTFLG
	private long payAcId; //PAYACID
	private java.sql.Date instrumentDt; //INSTRUMENTDT
	private String txnRemarks; //TXNREMARKS
	private String partEntrTyp; //PARTENTRTYP
	private long partEntrDspId; //PARTENTRDSPID
	private String ibanNo; //IBANNO
	private String payAcIdIbanNo; //PAYACIDIBANNO
	private String instruImgeId; //INSTRUIMGEID
	private String freeTxtOne; //FREETXTONE
	private String freeTxtTwo; //FREETXTTWO
	private String freeTxtThree; //FREETXTTHREE
	private String freeTxtFour; //FREETXTFOUR
	private String freeTxtFive; //FREETXTFIVE

	public TempOutwardUploadBase() {
		super();
	}

	/**
	 * Hands the RowSet straight to DMPersist's constructor; this class does not read it.
	 */
	public TempOutwardUploadBase(RowSet rs) {
		super(rs);
	}

	/**
	 * Returns the shared empty array itself.
	 */
	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	/**
	 * Returns a fresh array of the 26 names in the order fieldMap's ordered key list gives, so the
	 * caller can alter it without touching the mapping.
	 */
	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The argument must be a registered PROP_ constant; the lookup result is cast and dereferenced
	 * with no check for a missing entry. Example: PayAcIdIbanNo gives PAYACIDIBANNO.
	 */
	public String getDbColumnFor(String logicalPropertyName) {
		return ((DbFieldMap) fieldMap.get(logicalPropertyName)).getDbColName();
	}

	/**
	 * Same lookup as getDbColumnFor, reading the flag stored with the entry; every entry here was
	 * registered with true.
	 */
	public boolean isModifiable(String logicalPropertyName) {
		return ((DbFieldMap) fieldMap.get(logicalPropertyName)).isModifiable();
	}

	/**
	 * Returns the stored getter name, e.g. getFreeTxtFive for FreeTxtFive; whether the method
	 * exists is not checked.
	 */
	public String getGetterMethodFor(String logicalPropertyName) {
		return ((DbFieldMap) fieldMap.get(logicalPropertyName))
				.getGetterMethodName();
	}

	/**
	 * Returns the mapping of DB column names to logical property names,
	 * built once and cached.
	 * 
	 * @returns HashMap with columns as keys and logical names as value
	 */
	public HashMap getReverseMapping() {
		// A null list of names returns null before the cache is checked or built.
		String[] allFields = getLogicalFields();
		if (allFields == null) {
			return null;
		}
		// The check and build run without a lock, so concurrent first calls may each build a map;
		// they hold identical entries, and whichever is assigned last stays.
		if (reverseMapping == null) {
			// Initial capacity equals the property count, 26.
			HashMap map = new HashMap(allFields.length);
			for (int i = 0; i < allFields.length; i++) {
				// for each logical property
				String logicalProp = allFields[i];
				// get the DB Column name
				String dbColName = getDbColumnFor(logicalProp);
				// put the details in the Map
				map.put(dbColName, logicalProp);
			}
			// Published only once fully filled. All 26 columns are distinct, so each gets one
			// entry, e.g. ACNUMBER maps to AccNumber; a repeated column would keep only the last
			// property put.
			reverseMapping = map;
		}
		// The cached map is shared, so callers should not modify it.
		return reverseMapping;
	}

	public String getAccNumber() {
		return this.accNumber;
	}

	public void setAccNumber(String accNumber) {
		this.accNumber = accNumber;
	}

	public String getCurrencyCode() {
		return this.currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public double getPrttxntamt() {
		return this.prttxntamt;
	}

	public void setPrttxntamt(double prttxntamt) {
		this.prttxntamt = prttxntamt;
	}

	public String getPrntAdvFlg() {
		return this.prntAdvFlg;
	}

	public void setPrntAdvFlg(String prntAdvFlg) {
		this.prntAdvFlg = prntAdvFlg;
	}

	public String getParticulars() {
		return this.particulars;
	}

	public void setParticulars(String particulars) {
		this.particulars = particulars;
	}

	public long getInstrumentId() {
		return this.instrumentId;
	}

	public void setInstrumentId(long instrumentId) {
		this.instrumentId = instrumentId;
	}

	/**
	 * A double like prttxntamt, not a long as in the inward clearing class.
	 */
	public double getInstrumentAmt() {
		return this.instrumentAmt;
	}

	public void setInstrumentAmt(double instrumentAmt) {
		this.instrumentAmt = instrumentAmt;
	}

	public int getTranCode() {
		return this.tranCode;
	}

	public void setTranCode(int tranCode) {
		this.tranCode = tranCode;
	}

	public long getSoftCode() {
		return this.softCode;
	}

	public void setSoftCode(long softCode) {
		this.softCode = softCode;
	}

	public int getBranchCode() {
		return this.branchCode;
	}

	public void setBranchCode(int branchCode) {
		this.branchCode = branchCode;
	}

	public int getBankCode() {
		return this.bankCode;
	}

	public void setBankCode(int bankCode) {
		this.bankCode = bankCode;
	}

	public String getLastInstru() {
		return this.lastInstru;
	}

	public void setLastInstru(String lastInstru) {
		this.lastInstru = lastInstru;
	}

	public String getLastActflg() {
		return this.lastActflg;
	}

	public void setLastActflg(String lastActflg) {
		this.lastActflg = lastActflg;
	}

	public long getPayAcId() {
		return this.payAcId;
	}

	public void setPayAcId(long payAcId) {
		this.payAcId = payAcId;
	}

	/**
	 * Returns the stored java.sql.Date reference itself; a caller that changes it changes this
	 * row's value.
	 */
	public java.sql.Date getInstrumentDt() {
		return this.instrumentDt;
	}

	public void setInstrumentDt(java.sql.Date instrumentDt) {
		this.instrumentDt = instrumentDt;
	}

	public String getTxnRemarks() {
		return this.txnRemarks;
	}

	public void setTxnRemarks(String txnRemarks) {
		this.txnRemarks = txnRemarks;
	}

	public String getPartEntrTyp() {
		return this.partEntrTyp;
	}

	public void setPartEntrTyp(String partEntrTyp) {
		this.partEntrTyp = partEntrTyp;
	}

	public long getPartEntrDspId() {
		return this.partEntrDspId;
	}

	public void setPartEntrDspId(long partEntrDspId) {
		this.partEntrDspId = partEntrDspId;
	}

	public String getIbanNo() {
		return this.ibanNo;
	}

	public void setIbanNo(String ibanNo) {
		this.ibanNo = ibanNo;
	}

	/**
	 * Independent of ibanNo and payAcId; no value is derived from either here.
	 */
	public String getPayAcIdIbanNo() {
		return this.payAcIdIbanNo;
	}

	public void setPayAcIdIbanNo(String payAcIdIbanNo) {
		this.payAcIdIbanNo = payAcIdIbanNo;
	}

	public String getInstruImgeId() {
		return this.instruImgeId;
	}

	public void setInstruImgeId(String instruImgeId) {
		this.instruImgeId = instruImgeId;
	}

	public String getFreeTxtOne() {
		return this.freeTxtOne;
	}

	public void setFreeTxtOne(String freeTxtOne) {
		this.freeTxtOne = freeTxtOne;
	}

	public String getFreeTxtTwo() {
		return this.freeTxtTwo;
	}

	public void setFreeTxtTwo(String freeTxtTwo) {
		this.freeTxtTwo = freeTxtTwo;
	}

	public String getFreeTxtThree() {
		return this.freeTxtThree;
	}

	public void setFreeTxtThree(String freeTxtThree) {
		this.freeTxtThree = freeTxtThree;
	}

	public String getFreeTxtFour() {
		return this.freeTxtFour;
	}

	public void setFreeTxtFour(String freeTxtFour) {
		this.freeTxtFour = freeTxtFour;
	}

	/**
	 * Plain accessor for FREETXTFIVE, the last entry registered in fieldMap.
	 */
	public String getFreeTxtFive() {
		return this.freeTxtFive;
	}

	public void setFreeTxtFive(String freeTxtFive) {
		this.freeTxtFive = freeTxtFive;
	}

}
