/*
 * Checked exception that keeps its message and a separate exception-code string in public fields.
 */
package dm.ejb.common;

public class AmountException extends Exception {
	public String strMessage;
    public String strExceptionCodes;
    
    public AmountException(String message,String exceptionCodes) {
        super(message);
        strMessage = message;
        strExceptionCodes = exceptionCodes;
    }    
}
