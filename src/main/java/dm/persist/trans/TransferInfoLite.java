package dm.persist.trans;

import java.io.Serializable;

/**
 * Value object for TransferInfoLite
 * This vo object has the Credit and Debit details in a single Object.
 */
public class TransferInfoLite implements Serializable {

	/**
	 * Either part stays null until its setter is called. Because this class is Serializable, any
	 * debit or credit object set here must be serializable too, or writing this object fails.
	 */
	private TransferDRInfoLite debitInfo;
	private TransferCRInfoLite creditInfo;
	
	/**
	 * Get the credit information details
	 * @return creditInfo
	 */
	public TransferCRInfoLite getTransferCRInfoLite() {
		return creditInfo;
	}
	/**
	 * set the credit information details to the TransferInfoLite vo object
	 * @param creditInfo.
	 */
	 public void setTransferCRInfoLite(TransferCRInfoLite creditInfo) {
		this.creditInfo = creditInfo;
	}
	/**
	 * Get the debit information details
	 * @return debitInfo
	 */
	public TransferDRInfoLite getTransferDRInfoLite() {
		return debitInfo;
	}
	/**
	 * set the debit information details to the TransferInfoLite vo object
	 * @param debitInfo
	 */
	public void setTransferDRInfoLite(TransferDRInfoLite debitInfo) {
		this.debitInfo = debitInfo;
	}
	
}
