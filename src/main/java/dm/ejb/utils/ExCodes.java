/*
 * Serializable holder of an exception code, its message and a warning flag.
 */
package dm.ejb.utils;

import java.io.Serializable;

public class ExCodes implements Serializable {
    public String strExcptnCode;
    public String strExcptnMsg;
    public String strExcptnWarningFlag;

    public void ErrorCode() {
    }

}
