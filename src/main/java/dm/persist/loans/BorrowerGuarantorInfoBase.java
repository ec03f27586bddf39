/*
 * Maps the six properties of a borrower/guarantor row to columns of BORROWERGUARANTORINFO, so
 * callers can look up by logical property name the column, the getter name and the modifiable
 * flag. A static block fills the shared fieldMap once, when the class loads, and every lookup
 * method reads from it. getReverseMapping derives from it a column-to-property map that is built
 * on first use and then shared by all instances. The fourth DbFieldMap argument is false for the
 * five key properties and true only for CoborrGuarantor.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent record for the BORROWERGUARANTORINFO table: one co-borrower or guarantor of a loan
 * case, keyed by bank, branch, case, inward number and serial number.
 */
public abstract class BorrowerGuarantorInfoBase extends DMPersist {

	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Built in a local map and published with a single assignment, so through volatile another
	 * thread sees either null or the complete map.
	 */
	private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "BORROWERGUARANTORINFO";

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_CASE_NO = "CaseNo";
	public static final String PROP_INWARD_NO = "InwardNo";
	public static final String PROP_SERIAL_NUMBER = "SerialNumber";
	public static final String PROP_COBORR_GUARANTOR = "CoborrGuarantor";


	/**
	 * The same static array is returned to every caller, so it must not be altered.
	 */
	private static final String primaryKeyFields[] = {
			PROP_BANK,
			PROP_BRANCH,
			PROP_CASE_NO,
			PROP_INWARD_NO,
			PROP_SERIAL_NUMBER,
		};
	private String bank;
	private String branch;
	private String caseNo;
	private String inwardNo;
	private String serialNumber;
	private String coborrGuarantor;

	static{
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMap.put(PROP_CASE_NO, new DbFieldMap(PROP_CASE_NO, "CASENO", "getCaseNo", false));
		fieldMap.put(PROP_INWARD_NO, new DbFieldMap(PROP_INWARD_NO, "INWARDNO", "getInwardNo", false));
		// The column name differs from the property here: SerialNumber is stored in SRLNUMBER.
		fieldMap.put(PROP_SERIAL_NUMBER, new DbFieldMap(PROP_SERIAL_NUMBER, "SRLNUMBER", "getSerialNumber", false));
		fieldMap.put(PROP_COBORR_GUARANTOR, new DbFieldMap(PROP_COBORR_GUARANTOR, "COBORRGUARANTOR", "getCoborrGuarantor", true));
	}

	public BorrowerGuarantorInfoBase(){
		super();
	}

	public BorrowerGuarantorInfoBase(RowSet rs){
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields(){
		// A new array is made on each call, in the order given by getOrderedKeyList.
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String key) {
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getDbColName();
	}

	public boolean isModifiable(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.isModifiable();
	}

	public String getGetterMethodFor(String key){
		DbFieldMap dbFieldMap = (DbFieldMap) fieldMap.get(key);
		return dbFieldMap.getGetterMethodName();
	}

	public HashMap getReverseMapping(){
		String[] logicalFields = getLogicalFields();
		if(logicalFields == null)
			return null;

		if(reverseMapping == null){
			HashMap map = new HashMap(logicalFields.length);
			for(int i = 0; i < logicalFields.length; i++){
				String logicalField = logicalFields[i];
				String dbField = getDbColumnFor(logicalField);
				// Keys are column names and values are property names, the reverse of
				// getDbColumnFor; for example SRLNUMBER maps back to SerialNumber.
				map.put(dbField, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank){
		this.bank = bank;
	}


	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch){
		this.branch = branch;
	}


	public String getCaseNo() {
		return caseNo;
	}

	public void setCaseNo(String caseNo){
		this.caseNo = caseNo;
	}


	public String getInwardNo() {
		return inwardNo;
	}

	public void setInwardNo(String inwardNo){
		this.inwardNo = inwardNo;
	}


	public String getSerialNumber() {
		return serialNumber;
	}

	public void setSerialNumber(String serialNumber){
		this.serialNumber = serialNumber;
	}


	public String getCoborrGuarantor() {
		return coborrGuarantor;
	}

	public void setCoborrGuarantor(String coborrGuarantor){
		this.coborrGuarantor = coborrGuarantor;
	}


}
