/*
 * Maps numeric exception codes to fixed message texts for display.
 */
package dm.ejb.utils;

public class ExceptionCollection {
    /**
     * method to get exception message
     *
     * @param exceptionCode - int
     * @return String
     */
    public String getException(int exceptionCode) {
        String excptnMsg = "";
        // Codes other than 101, 102 and 103 match no case, so the empty default is returned; each
        // message begins with a space.
        switch (exceptionCode) {
            case 101:
                excptnMsg = " Module Code Does Not Exist";
                break;
            case 102:
                excptnMsg = " Scheme Code Does Not Exist";
                break;
            case 103:
                excptnMsg = " No Records Available For Entered Customer";
                break;
        }
        return excptnMsg;
    }
}
