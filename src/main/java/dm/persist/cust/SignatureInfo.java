package dm.persist.cust;

import dm.persist.accounts.AccountKey;
import dm.persist.common.DMInfo;

import java.util.ArrayList;

/**
 * Carries the state of a signature screen: the current signature, the account keys, the display
 * flags and the collected signatures.
 */
public class SignatureInfo extends DMInfo {

	private Signature signature;
	private String nameLong;
	private boolean recordExist;  
	private boolean imageView;
	private String transactionName;
	private int action;
	private String path;
	private Signature[] arrayOfSignPhoto;
	private String modeOfOperation;
	private String clickSignOrPhoto;
	private boolean fromPopup;
	private String custId;
	private String acctStatus;
	private boolean authForCustomer;
	private String moduleDesc;
	private String schemeDesc;
	private String selectName;
	private AccountKey sourceAccountKey;
	private String destinatnCustId;
	private AccountKey destAccountKey;
	private Signature[] signatureArray;
	/**
	 * count is set independently and is not tied to the size of signatureArray or signatureList.
	 */
	private int count;
	
	private long custIsn;
	
	/**
	 * Values for setAction. A new object has action 0, which is ACTION_VIEW.
	 */
	public static final int ACTION_VIEW=0;
	public static final int ACTION_AUTH=1;
	public static final int ACTION_MOD_DEL=2;
	
	/**
	 * This is created lazily by addSignature and getSignatureList. It is separate from
	 * signatureArray and arrayOfSignPhoto.
	 */
	private ArrayList signatureList;
	

public long getCustIsn() {
	return custIsn;
}

public void setCustIsn(long l) {
	custIsn = l;
}

/**
 * @param signature The signature to set.
 */
public void setSignature(Signature signature) {
	this.signature = signature;
}
/**
 * @return Returns the signature.
 */
public Signature getSignature() {
	return signature;
}

/**
 * @param nameLong The nameLong to set.
 */
public void setNameLong(String nameLong) {
	this.nameLong = nameLong;
}
/**
 * @return Returns the nameLong.
 */
public String getNameLong() {
	return nameLong;
}

/**
 * @return Returns the recordExist.
 */
public boolean isRecordExist() {
	return recordExist;
}
/**
 * @param recordExist The recordExist to set.
 */
public void setRecordExist(boolean recordExist) {
	this.recordExist = recordExist;
}

/**
 * @return Returns the imageView.
 */
public boolean isImageView() {
	return imageView;
}
/**
 * @param imageView The imageView to set.
 */
public void setImageView(boolean imageView) {
	this.imageView = imageView;
}

/**
 * @return Returns the transactionName.
 */
public String getTransactionName() {
	return transactionName;
}
/**
 * @param transactionName The transactionName to set.
 */
public void setTransactionName(String transactionName) {
	this.transactionName = transactionName;
}


/**
 * @param path The path to set.
 */
public void setPath(String path) {
	this.path = path;
}
/**
 * @return Returns the path.
 */
public String getPath() {
	return path;
}

/**
 * @param arrayOfSignPhoto The arrayOfSignPhoto to set.
 */
public void setArrayOfSignPhoto(Signature[] arrayOfSignPhoto) {
	this.arrayOfSignPhoto = arrayOfSignPhoto;
}
/**
 * @return Returns the arrayOfSignPhoto.
 */
public Signature[] getArrayOfSignPhoto() {
	return arrayOfSignPhoto;
}

/**
 * @param modeOfOperation The modeOfOperation to set.
 */
public void setModeOfOperation(String modeOfOperation) {
	this.modeOfOperation = modeOfOperation;
}
/**
 * @return Returns the modeOfOperation.
 */
public String getModeOfOperation() {
	return modeOfOperation;
}

/**
 * @param clickSignOrPhoto The clickSignOrPhoto to set.
 */
public void setClickSignOrPhoto(String clickSignOrPhoto) {
	this.clickSignOrPhoto = clickSignOrPhoto;
}
/**
 * @return Returns the clickSignOrPhoto.
 */
public String getClickSignOrPhoto() {
	return clickSignOrPhoto;
}

/**
 * @param  action The action to set.
 */
public void setAction(int action) {
	this.action = action;
}
/**
 * @return Returns the action.
 */
public int getAction() {
	return action;
}

/**
 * @return Returns the fromPopup.
 */
public boolean isFromPopup() {
	return fromPopup;
}
/**
 * @param fromPopup The fromPopup to set.
 */
public void setFromPopup(boolean fromPopup) {
	this.fromPopup = fromPopup;
}

public String getCustId() {
	return custId;
}

public void setCustId(String string) {
	custId = string;
}

public String getAcctStatus() {
	return acctStatus;
}

public void setAcctStatus(String string) {
	acctStatus = string;
}

public boolean isAuthForCustomer() {
	return authForCustomer;
}

public void setAuthForCustomer(boolean b) {
	authForCustomer = b;
}

public String getModuleDesc() {
	return moduleDesc;
}

public void setModuleDesc(String string) {
	moduleDesc = string;
}

public String getSchemeDesc() {
	return schemeDesc;
}

public void setSchemeDesc(String string) {
	schemeDesc = string;
}

public String getSelectName() {
	return selectName;
}

public void setSelectName(String string) {
	selectName = string;
}

public AccountKey getSourceAccountKey() {
    return sourceAccountKey;
}

public void setSourceAccountKey(
	AccountKey accountKey) {
    sourceAccountKey = accountKey;
}

public String getDestinatnCustId() {
    return destinatnCustId;
}

public void setDestinatnCustId(String string) {
    destinatnCustId = string;
}

public AccountKey getDestAccountKey() {
    return destAccountKey;
}

public void setDestAccountKey(
	AccountKey accountKey) {
    destAccountKey = accountKey;
}

public Signature[] getSignatureArray() {
	return signatureArray;
}

public void setSignatureArray(Signature[] signatures) {
	signatureArray = signatures;
}

public int getCount() {
	return count;
}

public void setCount(int i) {
	count = i;
}

/**
 * Appends in call order. Duplicates and nulls are kept as given.
 */
public void addSignature(Signature signature)
{
	if (signatureList == null)
		signatureList = new ArrayList();
	signatureList.add(signature);
}

/**
 * This returns a new array on each call and never null; an empty list gives a zero-length array.
 * Changes to the returned array do not affect the list.
 */
public Signature[] getSignatureList()
{
	if (signatureList == null)
		signatureList = new ArrayList();
	return (Signature[]) signatureList.toArray(new Signature[0]);
}
}
