/*
 * Checked exception that keeps its message and an exception-code string in public fields.
 */
package dm.ejb.accounts;

public class AccountException extends Exception {
	public String strMessage;
	public String strExceptionCodes;

	public AccountException( String strMessage, String strExceptionCodes ) {

		super( strMessage );
		this.strMessage = strMessage;
		this.strExceptionCodes = strExceptionCodes;
	}
}
