package dm.persist.trans;

import java.io.Serializable;

/** Used to hold responses for BatchNo, Code, ErrMessage.
*/

public class ResponseLite implements Serializable{

    /** Batch no of Deposits , Withdrawal , Transfer */
    private long batchNo;

    /** Response code */
    private String value;

    /** Error message */
    private String errMessage;

    /** Whether an error is Occured */
    private boolean error;


    /** Empty Constructor */
    public ResponseLite(){
    }

    /**
     * @return Returns the Batch No.
     */
    public long getBatchNo() {
        return batchNo;
    }
    /**
     * @param batchNo The batchNo to set.
     */
    public void setBatchNo(long batchNo) {
        this.batchNo = batchNo;
    }

    /**
     * @return Returns the value.
     */
    public String getValue() {
        // Holds the response code and is null until set.
        return value;
    }
    /**
     * @param value The value to set.
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * @return Returns the errMessage.
     */
    public String getErrMessage() {
        return errMessage;
    }
    /**
     * @param errMessage The errMessage to set.
     */
    public void setErrMessage(String errMessage) {
        this.errMessage = errMessage;
    }

    /**
     * @return Returns the error.
     */
    public boolean isError() {
        // Defaults to false, so a response on which setError was never called reads as no error.
        return error;
    }
    /**
     * @param error The error to set.
     */
    public void setError(boolean error) {
        // The error flag and errMessage are set separately. Nothing here keeps them consistent.
        this.error = error;
    }

    
}
