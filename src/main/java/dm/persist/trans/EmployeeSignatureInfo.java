/*
 * Carries an EmployeeSignature record together with screen state for the DMInfo layer. That state
 * covers display flags, the chosen action, mode and path strings, and an array of signature and
 * photo records. The class only stores values: nothing here reads the wrapped bean or keeps its
 * fields in step with this holder's own fields.
 */
package dm.persist.trans;

import dm.persist.common.DMInfo;

/**
 * Wrapper bean around the EmployeeSignature bean, holding the additional
 * properties needed for screen population.
 */
public class EmployeeSignatureInfo extends DMInfo{
    
    /**
     * Values for the action field; a new object starts at 0, which equals ACTION_VIEW.
     */
    public static final int ACTION_VIEW    = 0;
    public static final int ACTION_AUTH    = 1;
    public static final int ACTION_MOD_DEL = 2;
    
    private EmployeeSignature employeeSignature;
    private String nameLong;
    /**
     * Held apart from the employee code of the wrapped EmployeeSignature; setting one does not
     * change the other.
     */
    private String employeeCode;
    private String acctStatus;
    private String modeOfOperation;
    private String clickSignOrPhoto;
    private String transactionName;
    private String path;
    /**
     * The boolean flags are false on a new object.
     */
    private boolean recordExist;
    private boolean imageView;
    private boolean fromPopup;
    private int action;
    /**
     * Holds several records at once, alongside the single employeeSignature; the array is stored
     * as given.
     */
    private EmployeeSignature[] arrayOfSignPhoto;

    /**
     * Keeps the reference given, so later changes to the bean show through this holder.
     */
    public void setEmployeeSignature(EmployeeSignature signatureMaster) {

		employeeSignature = signatureMaster;
	}

	public EmployeeSignature getEmployeeSignature() {

		return employeeSignature;
	}

	public void setNameLong(String nameLong) {

		this.nameLong = nameLong;
	}

	public String getNameLong() {

		return nameLong;
	}
	
	public boolean isRecordExist() {
		return recordExist;
	}

	public void setRecordExist(boolean recordExist) {
		this.recordExist = recordExist;
	}

	public boolean isImageView() {
		return imageView;
	}

	public void setImageView(boolean imageView) {
		this.imageView = imageView;
	}
	
	public String getTransactionName() {
		return transactionName;
	}

	public void setTransactionName(String transactionName) {
		this.transactionName = transactionName;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setArrayOfSignPhoto(EmployeeSignature[] arrayOfSignPhoto) {
		this.arrayOfSignPhoto = arrayOfSignPhoto;
	}

	public EmployeeSignature[] getArrayOfSignPhoto() {
		return arrayOfSignPhoto;
	}

	public void setModeOfOperation(String modeOfOperation) {
		this.modeOfOperation = modeOfOperation;
	}

	public String getModeOfOperation() {
		return modeOfOperation;
	}

	public void setClickSignOrPhoto(String clickSignOrPhoto) {
		this.clickSignOrPhoto = clickSignOrPhoto;
	}

	public String getClickSignOrPhoto() {
		return clickSignOrPhoto;
	}

	public void setAction(int action) {
		this.action = action;
	}

	public int getAction() {
		return action;
	}

	public boolean isFromPopup() {
		return fromPopup;
	}

	public void setFromPopup(boolean fromPopup) {
		this.fromPopup = fromPopup;
	}

    public String getEmployeeCode() {
        return employeeCode;
    }

    public void setEmployeeCode(String employeeCode) {
        this.employeeCode = employeeCode;
    }

    public String getAcctStatus() {
        return acctStatus;
    }

    public void setAcctStatus(String acctStatus) {
        this.acctStatus = acctStatus;
    }

}
