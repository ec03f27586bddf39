package dm.persist.cust;

import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

/**
 * Key register record usable in lookups. Adds from and to locker fields that are declared only on
 * this class.
 */
public class LockerKeyRegister extends LockerKeyRegisterBase implements ISupportLookup {
	/**
	 * Codes named for the swap target and the key status. Compare them with equals, not ==.
	 */
	public static final String KEY_SWAP_FOR_POOL = "P";
	public static final String KEY_SWAP_FOR_ANOTHER_LOCKER = "AL";
	public static final String KEY_STATUS_AVALIABLE = "A";
	public static final String KEY_STATUS_WITH_CUST = "C";

	private String fromLockerType;
	/**
	 * Reads as 0 until set; toLockerNo behaves the same way.
	 */
	private int fromLockerNo;
	private String fromLockerDesc;
	private String toLockerType;
	private int toLockerNo;
	private String toLockerDesc;
	public LockerKeyRegister(){
		super();
	}

	public LockerKeyRegister(RowSet rs){
		super(rs);
	}

	/**
	 * The lookup code is the locker number as text, e.g. 42 gives "42". An unset number gives "0".
	 */
	public String getLookupCode() {
		return String.valueOf(getLockerNo());
	}

	/**
	 * Always null, so lookups get no description.
	 */
	public String getLookupDesc() {
		return null;
	}

	/**
	 * @return Returns the fromLockerDesc.
	 */
	public String getFromLockerDesc() {
		return this.fromLockerDesc;
	}

	/**
	 * @param fromLockerDesc The fromLockerDesc to set.
	 */
	public void setFromLockerDesc(String fromLockerDesc) {
		this.fromLockerDesc = fromLockerDesc;
	}

	/**
	 * @return Returns the fromLockerNo.
	 */
	public int getFromLockerNo() {
		return this.fromLockerNo;
	}

	/**
	 * @param fromLockerNo The fromLockerNo to set.
	 */
	public void setFromLockerNo(int fromLockerNo) {
		this.fromLockerNo = fromLockerNo;
	}

	/**
	 * @return Returns the fromLockerType.
	 */
	public String getFromLockerType() {
		return this.fromLockerType;
	}

	/**
	 * @param fromLockerType The fromLockerType to set.
	 */
	public void setFromLockerType(String fromLockerType) {
		this.fromLockerType = fromLockerType;
	}

	/**
	 * @return Returns the toLockerDesc.
	 */
	public String getToLockerDesc() {
		return this.toLockerDesc;
	}

	/**
	 * @param toLockerDesc The toLockerDesc to set.
	 */
	public void setToLockerDesc(String toLockerDesc) {
		this.toLockerDesc = toLockerDesc;
	}

	/**
	 * @return Returns the toLockerNo.
	 */
	public int getToLockerNo() {
		return this.toLockerNo;
	}

	/**
	 * @param toLockerNo The toLockerNo to set.
	 */
	public void setToLockerNo(int toLockerNo) {
		this.toLockerNo = toLockerNo;
	}

	/**
	 * @return Returns the toLockerType.
	 */
	public String getToLockerType() {
		return this.toLockerType;
	}

	/**
	 * @param toLockerType The toLockerType to set.
	 */
	public void setToLockerType(String toLockerType) {
		this.toLockerType = toLockerType;
	}

}
