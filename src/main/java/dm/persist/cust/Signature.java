/*
 * Extends the SIGNATUREMASTER mapping in SignatureBase with extra state kept around a signature
 * record. That state covers the raw sign and photo bytes with their names, locker status, customer
 * id, name and accounts, and a second set of module, scheme, account number and ISN. A row can
 * arrive as a RowSet, which goes to the base class, or as a plain JDBC ResultSet, which
 * populateFromResultSet copies column by column through the inherited reverse mapping and
 * setValue. The ResultSet path fills only properties registered in the field map of SignatureBase,
 * so the extra fields here are not read from the row. The lookup methods expose custid and name,
 * and AccountKey converts to and from the fields that identify the account.
 */
package dm.persist.cust;

import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.ISupportLookup;
import dm.persist.common.ISupportResultSet;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;

import javax.sql.RowSet;

public class Signature extends SignatureBase implements ISupportResultSet,
		ISupportLookup {

	private byte[] byteArrayOfSign;
	private byte[] byteArrayOfPhoto;

	private String signatureName;
	private String photoName;

	private String lockerStatus;
	private boolean customerSelected;
	private String custid;

	private CustomerAccount customerAccounts[];
	private String name;
	private String nameLong;

	private boolean updateSignPhoto;
	private String signModule;
	private String signScheme;
	private String signAcctNo;
	private long signAcctIsn;

	public static final String SIGNATURE_STATUS_AUTH = "A";
	public static final String SIGNATURE_STATUS_UNAUTH = "S";

	/**
	 * These names are not registered in the field map of SignatureBase, so getReverseMapping never
	 * yields them and populateFromResultSet leaves signModule, signScheme and signAcctNo
	 * untouched.
	 */
	public static final String PROP_SIGN_MODULE = "SignModule";
	public static final String PROP_SIGN_SCHEME = "SignScheme";
	public static final String PROP_SIGN_ACCT_NO = "SignAcctNo";

	public Signature() {
	}

	public Signature(RowSet rs) {
		super(rs);
	}

	/**
	 * A null result set leaves every field at its default. Any SQLException from reading the row
	 * is rethrown unchecked as DMRuntimeException, with code populate.rowset.failed and this class
	 * name as its argument. Unlike the RowSet constructor, this one runs the no-argument base
	 * constructor.
	 */
	public Signature(ResultSet rs) {
		if (rs == null)
			return;
		try {
			populateFromResultSet(rs);
		} catch (SQLException sqle) {
			throw new DMRuntimeException(new ExCode("populate.rowset.failed",
					new Object[] {this.getClass().getName()}), sqle);
		}
	}

	/**
	 * accKey must be non-null; all six fields that identify the account are copied, including the
	 * ISN.
	 */
	public void setAccountKey(AccountKey accKey) {
		this.setBank(accKey.getBank());
		this.setBranch(accKey.getBranch());
		this.setModule(accKey.getModule());
		this.setScheme(accKey.getScheme());
		this.setAcctNo(accKey.getAcctNo());
		this.setAcctIsn(accKey.getAcctISN());
	}

	/**
	 * Returns a new AccountKey on each call; the ISN is set afterwards because the constructor
	 * used here takes only the five string parts.
	 */
	public AccountKey getAccountKey() {
		AccountKey accKey = new AccountKey(this.getBank(), this.getBranch(),	this.getModule(), this.getScheme(), this.getAcctNo());
		accKey.setAcctISN(this.getAcctIsn());
		return accKey;
	}

	public void setByteArrayOfSign(byte[] byteArrayOfSign) {
		this.byteArrayOfSign = byteArrayOfSign;
	}

	public byte[] getByteArrayOfSign() {
		return byteArrayOfSign;
	}

	public void setByteArrayOfPhoto(byte[] byteArrayOfPhoto) {
		this.byteArrayOfPhoto = byteArrayOfPhoto;
	}

	public byte[] getByteArrayOfPhoto() {
		return byteArrayOfPhoto;
	}

	public void setSignatureName(String signatureName) {
		this.signatureName = signatureName;
	}

	public String getSignatureName() {
		return signatureName;
	}

	public void setPhotoName(String photoName) {
		this.photoName = photoName;
	}

	public String getPhotoName() {
		return photoName;
	}

	/**
	 * Walks the columns in JDBC's 1-based order (hence i + 1) and copies each column whose name is
	 * a key of the reverse map, matched exactly as spelled, into the matching property through
	 * setValue; for example, column SIGNSRLNO sets SignatureSerialNo. A column under any other
	 * name is skipped, and a null map leaves the object unchanged.
	 */
	private void populateFromResultSet(ResultSet rs) throws SQLException {

		HashMap reverseMap = getReverseMapping();
		if (reverseMap == null) {
			return;
		}

		ResultSetMetaData rsMetaData = rs.getMetaData();

		int colCount = rsMetaData.getColumnCount();

		for (int i = 0; i < colCount; i++) {
			String dbColName = rsMetaData.getColumnName(i + 1);
			if (reverseMap.containsKey(dbColName)) {
				this.setValue((String) reverseMap.get(dbColName), rs
						.getObject(dbColName));
			}
		}
	}

	public String getLockerStatus() {
		return lockerStatus;
	}
	public void setLockerStatus(String lockerStatus) {
		this.lockerStatus = lockerStatus;
	}

	public boolean isCustomerSelected() {
		return customerSelected;
	}
	public void setCustomerSelected(boolean customerSelected) {
		this.customerSelected = customerSelected;
	}

	public String getCustid() {
		return custid;
	}
	public void setCustid(String custid) {
		this.custid = custid;
	}

	public CustomerAccount[] getCustomerAccounts() {
		return customerAccounts;
	}
	public void setCustomerAccounts(CustomerAccount[] customerAccounts) {
		this.customerAccounts = customerAccounts;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setNameLong(String nameLong) {
		this.nameLong = nameLong;
	}
	public String getNameLong() {
		return nameLong;
	}

	/**
	 * Lookup code and description come from custid and name, not from the signature table fields.
	 */
	public String getLookupCode() {
		return getCustid();
	}
	public String getLookupDesc() {
		return getName();
	}

	public boolean isUpdateSignPhoto() {
		return updateSignPhoto;
	}
	public void setUpdateSignPhoto(boolean updateSignPhoto) {
		this.updateSignPhoto = updateSignPhoto;
	}

	public void setSignModule(String signModule) {
		this.signModule = signModule;
	}
	public String getSignModule() {
		return signModule;
	}
	public void setSignScheme(String signScheme) {
		this.signScheme = signScheme;
	}
	public String getSignScheme() {
		return signScheme;
	}
	public void setSignAcctNo(String signAcctNo) {
		this.signAcctNo = signAcctNo;
	}
	public String getSignAcctNo() {
		return signAcctNo;
	}

	/**
	 * A primitive long, so it reads 0 until set.
	 */
	public void setSignAcctIsn(long signAcctIsn) {
		this.signAcctIsn = signAcctIsn;
	}
	public long getSignAcctIsn() {
		return signAcctIsn;
	}
	
}// eof Signature
